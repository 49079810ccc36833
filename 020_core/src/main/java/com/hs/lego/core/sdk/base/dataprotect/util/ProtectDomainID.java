package com.hs.lego.core.sdk.base.dataprotect.util;

/**
 * 定义证书域标识类型
 *
 */
public final class ProtectDomainID {

    /**
     * local
     */
    public static final long LOCAL = 0;

    /**
     * corba
     */
    public static final long CORBA = 2;

}
