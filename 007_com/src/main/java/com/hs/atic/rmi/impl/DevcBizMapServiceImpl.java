/*
 * Serves the default business-id mapping over RMI by delegating to the shared default-id service.
 * On first use, getAllDefaultBizId resolves that delegate from the zone collector proxy service
 * unless a setter already supplied it. It caches the delegate in the field and returns the
 * delegate's map.
 */
package com.hs.atic.rmi.impl;

import com.hs.atic.bis.service.IZoneCollectorRmiProxyService;
import com.hs.atic.collector.entity.DefaultBizMappingEntity;
import com.hs.atic.common.service.impl.FoundDefaultIdCommonServiceImpl;
import com.hs.atic.rmi.ClientSocketFactory;
import com.hs.atic.rmi.DevcBizMapService;
import com.hs.atic.rmi.ServerSocketFactory;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.Map;

public class DevcBizMapServiceImpl extends UnicastRemoteObject implements
        DevcBizMapService {

    private static final long serialVersionUID = 8490379677800289548L;
    /**
     * Transient. Null means not yet resolved, which triggers the lookup in getAllDefaultBizId.
     */
    private transient FoundDefaultIdCommonServiceImpl foundDefaultIdCommonServiceImpl;

    /**
     * Leaves the delegate null. The first remote call then performs the lookup, so no setter is
     * required.
     */
    protected DevcBizMapServiceImpl() throws RemoteException {
    }

    /**
     * Only exports the object with the given port and socket factories. No lookup happens here.
     */
    public DevcBizMapServiceImpl(int port, ClientSocketFactory csf,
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

    @Override
    public Map<DefaultBizMappingEntity, Long> getAllDefaultBizId()
            throws RemoteException {
        if (null == this.foundDefaultIdCommonServiceImpl) {
            IZoneCollectorRmiProxyService zoneCollectorRmiProxyService = ZoneReferUtil
                    .getZoneCollectorRmiProxyService();
            this.foundDefaultIdCommonServiceImpl = zoneCollectorRmiProxyService
                    .getFoundDefaultIdCommonServiceImpl();
        }
        return this.foundDefaultIdCommonServiceImpl.getAllDefaultBizId();
    }

}
