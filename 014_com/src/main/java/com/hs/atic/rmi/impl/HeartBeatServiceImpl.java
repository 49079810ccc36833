/*
 * Remote heartbeat endpoint. sayHello answers a fixed string so a caller can check that the object
 * is reachable, and checkDatabaseStatus returns the defend group service's count as a probe that
 * the data layer responds. That service is either injected through the setter or fetched from the
 * service context on the first check and then kept. The three-argument constructor exports the
 * object on the given port with the custom socket factories, while the no-argument one uses
 * UnicastRemoteObject's default anonymous port.
 */
package com.hs.atic.rmi.impl;

import com.hs.atic.rmi.ClientSocketFactory;
import com.hs.atic.rmi.HeartBeatService;
import com.hs.atic.rmi.ServerSocketFactory;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.sdk.bis.service.IDefendGroupService;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

/**
 * 对外提供的接口类.
 */

public class HeartBeatServiceImpl extends UnicastRemoteObject implements
        HeartBeatService {

    private static final long serialVersionUID = -1102201301354908711L;

    /** Log. */
    private transient Log logger = LogFactory.getInstance(Module.ATIC_CBB_SECNE);

    // Defend group service
    private transient IDefendGroupService defendGroupService;
    /**
     * HeartBeatService. constructor
     * 
     * @throws RemoteException
     *             异常
     */
    public HeartBeatServiceImpl() throws RemoteException {

    }

    /**
     * HeartBeatServiceImpl. constructor
     * 
     * @param port
     *            端口
     * @param csf
     *            客户端Socket工厂
     * @param ssf
     *            服务端Socket工厂
     * @throws RemoteException
     *             异常
     */
    public HeartBeatServiceImpl(int port, ClientSocketFactory csf,
            ServerSocketFactory ssf) throws RemoteException {
        super(port, csf, ssf);
    }

    @Override
    public String sayHello() throws RemoteException {
        return "hello";
    }

    @Override
    public int checkDatabaseStatus () throws RemoteException {
        // The service is looked up on first use rather than at construction, so the object can be
        // built and exported before the service context holds the service. Later calls reuse the
        // stored reference.
        if (null == this.defendGroupService) {
            this.defendGroupService = ServiceContext
                    .getInstance().getService("defendGroupService",
                            IDefendGroupService.class);
        }
        return this.defendGroupService.getCounts();
    }

    /**
     * @return the defendGroupService
     */
    public IDefendGroupService getDefendGroupService() {
        return defendGroupService;
    }

    /**
     * @param defendGroupService the defendGroupService to set
     */
    public void setDefendGroupService(IDefendGroupService defendGroupService) {
        this.defendGroupService = defendGroupService;
    }
}
