/*
 * Gives the install path and the third-party truststore password, read from the lego certificate
 * properties. Both are looked up afresh on every call, and nothing is cached. The single instance
 * is created eagerly when the class loads, but getInstallPath is static and needs no instance.
 */
package com.hs.vsm.secservice.sdk.common.util;

import com.hs.atic.sdk.system.form.BasicInfoForm;
import com.hs.atic.sdk.util.BasicInfoUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.sdk.common.Constant;
import com.huawei.atic.util.CertFileUtil;

import java.util.Properties;

/**
 * vsm模块日志打印工具类
 * <p>
 * 
 */
public final class LogVsmUtil {

    private static final transient Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_LOG);
    
    /**
     * Created when the class loads, so getInstance never returns null.
     */
    private static final LogVsmUtil INSTANCE = new LogVsmUtil();

    /**
     * 日志最大数量 1024 * 1024
     */
    private static final int MAX_COUNT = 1048576;

    /**
     * Private so that the static INSTANCE is the only object of this class.
     */
    private LogVsmUtil() {

    }

    /**
     * getInstance
     * <p>
     * 获取 LogVsmUtil 实例(单例模式)
     * 
     * @return 工具类实例
     */
    public static LogVsmUtil getInstance() {
        return INSTANCE;
    }

    /**
     * 返回安装路径
     * 
     * @return 安装路径
     */
    public static String getInstallPath() {
        String path = null;
        BasicInfoForm basicInfoForm = BasicInfoUtil.getBasicInfo();
        // When no basic info is available, the fixed path "D:/VSM" is returned instead of null.
        if (null == basicInfoForm) {
            path = "D:/VSM";
        } else {
            path = basicInfoForm.getInstallPath();
        }
        return path;
    }
    
    /**
     * 从配置文件legoCertInfo.properties里面获取密码
     * @return 第三方信任仓密码
     */
    public String getThridCertPwdFromCfg(){
        String certPwd = null;
        // The properties are reloaded on every call.
        Properties properties = CertFileUtil.getInstance().loadLegoCertInfoProperties();
        // Returns null if the key is missing. The value is returned as stored, without the
        // decryptInitdata step that SysLogClient applies to this same key.
        certPwd = properties.getProperty(Constant.THIRD_TRUSTSTORE_PWD_KEY);
        return certPwd;
    }
}
