/*
 * Holds the shared constants for capability parsing: version defaults, an empty missing value, the
 * int sentinel -1, a 1024 size unit and the separators used by the range beans.
 */
package com.huawei.atic.secne.adapter.capability.common;

import java.text.Normalizer;

/**
 * 设备能力常量类
 */
@SuppressWarnings("PMD.StaticAccessToStaticFields")
public class CapabilityConstant {

    public static final String BUNDLE_NAME = "vsm_secne_adapter";

    public static final String DEFAULT_VERSION = "Default";

    public static final String DEV_CAPA_NONE_VALUE = "";

    public static final int DEV_CAPA_INT_DEFAULT_VALUE = -1;

    public static final int FILE_SIZE_TRANSFORM_UNIT = 1024;

    public static final String DEFAULT_OS_VERSION = "DEFAULTOSVERSION";

    /**
     * NFC normalization leaves these one-character ASCII strings unchanged; EnumRangBean uses the
     * comma as a split regex, and IntRangeBean's text uses the dash.
     */
    public static final String DASH_SPLIT = Normalizer.normalize("-", Normalizer.Form.NFC);

    public static final String COMMA_SPLIT = Normalizer.normalize(",", Normalizer.Form.NFC);

}
