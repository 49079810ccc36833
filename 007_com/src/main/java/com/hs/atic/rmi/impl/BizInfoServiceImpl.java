/*
 * Serves the full business-info map over RMI by delegating to a shared default-id service. The
 * delegate is resolved lazily on the first getAllBizInfo call from the zone collector proxy
 * service, unless the setter has already supplied one. It is then cached in the field for later
 * calls.
 */
package com.hs.atic.rmi.impl;

import com.hs.atic.bis.service.IZoneCollectorRmiProxyService;
import com.hs.atic.collector.entity.BizInfoEntity;
import com.hs.atic.common.service.impl.FoundDefaultIdCommonServiceImpl;
import com.hs.atic.rmi.BizInfoService;
import com.hs.atic.rmi.ClientSocketFactory;
import com.hs.atic.rmi.ServerSocketFactory;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.Map;

public class BizInfoServiceImpl extends UnicastRemoteObject implements
        BizInfoService {

    private static final long serialVersionUID = 7871042979506864827L;

    /**
     * Transient and initially null. A null value means the lookup in getAllBizInfo has not
     * happened yet, so that call fetches the delegate.
     */
    private transient FoundDefaultIdCommonServiceImpl foundDefaultIdCommonServiceImpl;

    protected BizInfoServiceImpl() throws RemoteException {
    }

    /**
     * Only exports the object with the given port and socket factories. Any service lookup waits
     * until the first remote call.
     */
    public BizInfoServiceImpl(int port, ClientSocketFactory csf,
            ServerSocketFactory ssf) throws RemoteException {
        super(port, csf, ssf);
    }

    public FoundDefaultIdCommonServiceImpl getFoundDefaultIdCommonServiceImpl() {
        return foundDefaultIdCommonServiceImpl;
    }

    public void setFoundDefaultIdCommonServiceImpl(
            FoundDefaultIdCommonServiceImpl foundDefaultIdCommonServiceImpl) {
        this.foundDefaultIdCommonServiceImpl = foundDefaultIdCommonServiceImpl;
    }

    /**
     * The field is resolved once and reused, so a delegate injected through the setter takes
     * precedence over the proxy lookup.
     */
    @Override
    public Map<BizInfoEntity, Long> getAllBizInfo() throws RemoteException {
        if (null == this.foundDefaultIdCommonServiceImpl) {
            IZoneCollectorRmiProxyService foundDefaultIdService = ZoneReferUtil
                    .getZoneCollectorRmiProxyService();
            this.foundDefaultIdCommonServiceImpl = foundDefaultIdService
                    .getFoundDefaultIdCommonServiceImpl();
        }
        return this.foundDefaultIdCommonServiceImpl.getAllBizInfo();
    }

}
