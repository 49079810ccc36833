/*
 * Exposes two no-argument boolean capability checks on the product version.
 */
package com.hs.atic.sdk.res.service;

public interface ILicenseOutboundService {
    /**
     * 产品版本是否支持出口保护
     */
    boolean isSupportOutbound();

    /**
     * 产品版本是否支持旁路流量的出口保护
     */
    boolean isSupportOutboundDivert();
}
