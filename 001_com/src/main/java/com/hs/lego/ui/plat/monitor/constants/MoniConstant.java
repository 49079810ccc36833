package com.hs.lego.ui.plat.monitor.constants;

/**
 * 资产拓扑常量
 */
public interface MoniConstant {
    
    /** 基本属性国际化前缀 */
    public static final String BUNDLE_PRE = "lego.dic.module.";
    
    /** 基本属性描述国际化前缀 */
    public static final String BUNDLE_DSC_PRE = "lego.dic.module.desc.";

    /** 授权模块 */
    public static final String LIC_FEATURE_PRE = "lego.dic.lic.feature.";

    /** 资源名称 */
    public static final String LIC_RESOURCE_PRE = "lego.dic.lic.res.";

    /** 功能模块 */
    public static final String LIC_FUNC_PRE = "lego.dic.lic.function.";
    
    /** 需要授权的登录失败提示 */
    public static final String LOGIN_NEED_LIC = "LOGIN_NEED_LIC ";
 
}
