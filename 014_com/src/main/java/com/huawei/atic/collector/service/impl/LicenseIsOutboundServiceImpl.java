/*
 * RMI remote object that answers the outbound-support query with a fixed true. Extending
 * UnicastRemoteObject exports it on construction, which is why the constructor declares
 * RemoteException.
 */
package com.huawei.atic.collector.service.impl;

import com.huawei.atic.sdk.license.service.ILicenseIsOutboundService;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

/**
 * 授权获取出方向是否支持接口
 */
public class LicenseIsOutboundServiceImpl extends UnicastRemoteObject implements ILicenseIsOutboundService
{

    private static final long serialVersionUID = 7311956924104990848L;

    protected LicenseIsOutboundServiceImpl() throws RemoteException
    {
        super();
    }

    @Override
    public boolean isSupportOutbound()
    {
        return true;
    }

}
