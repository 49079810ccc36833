/*
 * Holds fixed values shared across the module: a log system code, two error-message texts,
 * operation type names, the certificate directory, and the file and key names used to find the
 * third-party truststore password. PATH_LEGORUNTIME is built once, when the class loads, from the
 * install path that AticInstallUtil reports.
 */
package com.hs.vsm.secservice.sdk.common;

import com.huawei.atic.util.AticInstallUtil;

import java.io.File;

/**
 * Constant Define
 * 
 */
public final class Constant {
    
 // 日志系统标识
    public static final Long LOG_CODE = 653110177562624L;

    /**
     * Stored as an exact literal, so any comparison against it depends on the message wording and
     * case matching precisely.
     */
    public static final String IGNORE_ERROR_INFO= "Error: Service name conflicts";
    
    /**
     * Also an exact literal; callers decide how text matching it is handled.
     */
    public static final String TREAT_AS_ERROR_INFO= "Please specify zone ID first";
    
    /**
     * 部署操作类型
     */
    public static final String OPERATION_DEPLOY_UNDEPLOY = "deployOrUndeploy";
    
    /**
     * 策略编辑操作类型
     */
    public static final String OPERATION_EDIT_POLICY = "editPolicy";
    
    /**
     * lego证书目录
     */
    public static final String PATH_LEGORUNTIME = AticInstallUtil.getInstance().getAticInstallPath() + File.separator + "cert"+ File.separator;
    
    /**
     * lego证书信息
     */
    public static final String LEGO_CERT_INFO = "legoCertInfo.properties";
    
    /**
     * 第三方信任仓名称
     */
    public static final String THIRD_TRUST_KEYSTORE = "third_truststore";
    
    /**
     * 第三方信任仓密码key
     */
    public static final String THIRD_TRUSTSTORE_PWD_KEY = "truststore.third.password";
    
    /**
     * 通用的解析失败文字
     */
    public static final String FAILED = "Analysis failed.";
    
    /**
     * 处理ssl异常webservice返回给页面的错误码
     * SSL连接异常,无法获取到分区信息
     */
    public static final String SSL_ERROR = "lego.err.632003";
}
