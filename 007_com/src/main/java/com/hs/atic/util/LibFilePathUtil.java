/*
 * Builds paths under the ddosLibFile folder of the ATIC install path. getLibFilePath gives
 * <install>/ddosLibFile/libFile/ and getDllFilePath gives <install>/ddosLibFile/dll/; each ends in
 * a separator so a file name can be appended directly.
 */
package com.hs.atic.util;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.util.AticInstallUtil;

import java.io.File;

/**
 * 获取特征库的相关路径信息
 */
public final class LibFilePathUtil {
    private final static Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    private LibFilePathUtil() {
        /**
         * 私有构造方法
         */
    }


    /**
     * 获取特征库保存路径.
     * 
     * @return String
     */
    public static String getLibFilePath() {
        return getDDosLibFilePath() + "libFile" + File.separator;
    }

    /**
     * DLL文件夹路径.
     * 
     * @return String
     */
    public static String getDllFilePath() {
        return getDDosLibFilePath() + "dll" + File.separator;
    }

    /**
     * libfile的路径
     * 
     * @return String
     */
    private static String getDDosLibFilePath() {
        // The path is computed again and logged on every call.
        String savePath =
                AticInstallUtil.getInstance().getAticInstallPath() + File.separator + "ddosLibFile"
                        + File.separator;

        LOGGER.info("getLibFileSavePath success");
        return savePath;
    }

}
