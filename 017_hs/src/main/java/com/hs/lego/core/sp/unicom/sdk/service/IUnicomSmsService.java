package com.hs.lego.core.sp.unicom.sdk.service;

import com.hs.lego.core.sp.unicom.sdk.model.UnicomSpConfig;

/**
 * 联通短信网关配置服务
 */
public interface IUnicomSmsService {

    /**
     * The stored gateway settings.
     */
    UnicomSpConfig getUnicomSpConfig();

    /**
     * Saves the gateway settings; false when nothing was saved.
     */
    boolean modifyUnicomSpConfig(UnicomSpConfig config);
}
