/*
 * Shared constants: message texts, operation identifiers, a certificate directory path, truststore
 * file and property names, and failure strings.
 */
package com.hs.vsm.secservice.sdk.common;

import com.huawei.atic.util.AticInstallUtil;

import java.io.File;

public final class Constant
{
    public static final Long LOG_CODE = 653110177562624L;

    public static final String IGNORE_ERROR_INFO = "Error: Service name conflicts";

    public static final String TREAT_AS_ERROR_INFO = "Please specify zone ID first";
    /**
     * Operation definition of deploy or undeploy
     */
    public static final String OPERATION_DEPLOY_UNDEPLOY = "deployOrUndeploy";
    /**
     * Operation definition of persist editing
     */
    public static final String OPERATION_EDIT_POLICY = "editPolicy";
    /* 证书存放目录 */
    public static final String PATH_LEGORUNTIME = AticInstallUtil.getInstance().getAticInstallPath() + "LegoRuntime" + 
                                                  File.separator + "cert" + File.separator;
    /**
     * File name to append to the certificate directory above. That path is computed once at class
     * load from the install path and already ends with a separator.
     */
    public static final String LEGO_CERT_INFO = "legoCertInfo.properties";
    public static final String THIRD_TRUST_KEYSTORE = "third_truststore";
    public static final String THIRD_TRUSTSTORE_PWD_KEY = "truststore.third.password";
    
    
    public static final String FAILED = "Analysis failed.";
    /**
     * Unlike FAILED, this holds a dotted key rather than readable text.
     */
    public static final String SSL_ERROR = "lego.err.632003";
}
