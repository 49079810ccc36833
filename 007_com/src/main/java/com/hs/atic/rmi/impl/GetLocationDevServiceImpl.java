/*
 * Returns all location-device records over RMI, converted from persistence entities into
 * LocationDev objects. The DAO comes from the setter or, while still null, from the zone collector
 * proxy service on the first call. It is then kept for later calls.
 */
package com.hs.atic.rmi.impl;

import com.hs.atic.bis.dao.LocationDevEntityDao;
import com.hs.atic.bis.model.LocationDevEntity;
import com.hs.atic.bis.service.IZoneCollectorRmiProxyService;
import com.hs.atic.collector.entity.LocationDev;
import com.hs.atic.rmi.ClientSocketFactory;
import com.hs.atic.rmi.GetLocationDevService;
import com.hs.atic.rmi.ServerSocketFactory;
import com.hs.atic.util.AticUtil;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.List;

public class GetLocationDevServiceImpl extends UnicastRemoteObject implements
        GetLocationDevService {

    private static final long serialVersionUID = 7406541789415240085L;
    /**
     * Transient and lazily filled. Null means getAllLocationDevs must still fetch it from the
     * proxy service.
     */
    private transient LocationDevEntityDao locationDevEntityDao;

    protected GetLocationDevServiceImpl() throws RemoteException {
    }

    public GetLocationDevServiceImpl(int port, ClientSocketFactory csf,
            ServerSocketFactory ssf) throws RemoteException {
        super(port, csf, ssf);
    }

    public LocationDevEntityDao getLocationDevEntityDao() {
        return locationDevEntityDao;
    }

    public void setLocationDevEntityDao(
            LocationDevEntityDao locationDevEntityDao) {
        this.locationDevEntityDao = locationDevEntityDao;
    }

    /**
     * Converts each entity in the DAO's order into a new LocationDev. The entity list is iterated
     * without a null check, so the DAO must return a list, and an empty one gives an empty result.
     */
    @Override
    public List<LocationDev> getAllLocationDevs() throws RemoteException {
        if (null == this.locationDevEntityDao) {
            IZoneCollectorRmiProxyService zoneCollectorRmiProxyService = ZoneReferUtil
                    .getZoneCollectorRmiProxyService();
            this.locationDevEntityDao = zoneCollectorRmiProxyService
                    .getLocationDevEntityDao();
        }
        List<LocationDevEntity> locationDevEntityList = this.locationDevEntityDao
                .getAllLocationDevEntitys();
        List<LocationDev> locationDevList = new ArrayList<LocationDev>();
        for (LocationDevEntity locationDevEntity : locationDevEntityList) {
            // The value returned by copyProperties, not the argument passed in, is what gets added
            // to the list.
            LocationDev locationDev = AticUtil.copyProperties(
                    locationDevEntity, new LocationDev());
            locationDevList.add(locationDev);
        }
        return locationDevList;
    }

}
