package com.huawei.atic.sdk.license.service;

/**
 * 获取license Out_bound接口
 */
public interface ILicenseOutboundService {

    /**
     * Reports whether outbound divert is supported, separate from the plain outbound check below.
     */
    boolean isSupportOutboundDivert();

    /**
     * 只判断是否支持outbound功能
     * 
     * @return true 支持outbound，false不支持outbound
     */
    boolean isSupportOutbound();

}
