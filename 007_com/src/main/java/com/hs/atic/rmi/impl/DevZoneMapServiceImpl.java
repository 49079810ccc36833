/*
 * Serves zone and filter lookup tables over RMI: default zone ids keyed by string, zone
 * descriptions by zone id, and filter names by filter id. Each remote method first checks its
 * collaborator field and, if the field is null, fetches the collaborator from the zone collector
 * proxy service and caches it. Setters can therefore pre-empt the lookup. Regular filters and NP
 * filters are merged into one map, with NP filter indexes offset to keep them apart.
 */
package com.hs.atic.rmi.impl;

import com.hs.atic.bis.service.IZoneCollectorRmiProxyService;
import com.hs.atic.common.service.impl.FoundDefaultIdCommonServiceImpl;
import com.hs.atic.rmi.ClientSocketFactory;
import com.hs.atic.rmi.DevZoneMapService;
import com.hs.atic.rmi.ServerSocketFactory;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.sdk.module.ddos.form.FilterForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.NPFilterForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IFilterService;
import com.hs.vsm.secservice.sdk.module.ddos.service.INpFilterService;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DevZoneMapServiceImpl extends UnicastRemoteObject implements
        DevZoneMapService {

    private static final long serialVersionUID = 799291747791174543L;

    /**
     * These transient fields start null. Each is filled either by its setter or on first use by
     * the remote method that needs it.
     */
    private transient FoundDefaultIdCommonServiceImpl foundDefaultIdCommonServiceImpl;

    private transient IFilterService filterService;
    private transient INpFilterService npFilterService;

    private transient IZoneService zoneService;

    protected DevZoneMapServiceImpl() throws RemoteException {
    }

    public DevZoneMapServiceImpl(int port, ClientSocketFactory csf,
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

    public IZoneService getZoneService() {
        return zoneService;
    }

    public void setZoneService(IZoneService zoneService) {
        this.zoneService = zoneService;
    }

    public IFilterService getFilterService() {
        return filterService;
    }

    public void setFilterService(IFilterService filterService) {
        this.filterService = filterService;
    }

    @Override
    public Map<String, Long> getAllDefaultZoneId() throws RemoteException {
        if (null == this.foundDefaultIdCommonServiceImpl) {
            IZoneCollectorRmiProxyService foundDefaultIdService = ZoneReferUtil
                    .getZoneCollectorRmiProxyService();
            this.foundDefaultIdCommonServiceImpl = foundDefaultIdService
                    .getFoundDefaultIdCommonServiceImpl();
        }
        return this.foundDefaultIdCommonServiceImpl.getAllDefaultZoneId();
    }

    /**
     * Maps each zone id to its description. A null or empty zone list gives an empty map, and a
     * later zone with a duplicate id replaces the earlier entry.
     */
    @Override
    public Map<Long, String> getAllZoneDesc() throws RemoteException {
        Map<Long, String> zoneNameMap = new HashMap<Long, String>();
        if (null == this.zoneService) {
            IZoneCollectorRmiProxyService foundDefaultIdService = ZoneReferUtil
                    .getZoneCollectorRmiProxyService();
            this.zoneService = foundDefaultIdService.getZoneService();
        }
        List<ZoneInfoForm> listForm = this.zoneService.getAll();
        if ((null == listForm) || (listForm.isEmpty())) {
            return zoneNameMap;
        }
        for (ZoneInfoForm zoneForm : listForm) {
            zoneNameMap.put(zoneForm.getZoneId(), zoneForm.getZoneDesc());
        }
        return zoneNameMap;
    }

    /**
     * Regular filters are added first under their own ids, then NP filters under index plus 80000,
     * so NP index 3 lands at key 80003. NP entries are put last, so any regular id equal to a
     * shifted NP id ends up holding the NP name.
     */
    @Override
    public Map<Integer, String> getAllFilters() throws RemoteException {
        Map<Integer, String> filters = new HashMap<Integer, String>();

        if (null == filterService) {
            IZoneCollectorRmiProxyService foundDefaultIdService = ZoneReferUtil
                    .getZoneCollectorRmiProxyService();
            this.filterService = foundDefaultIdService.getFilterService();
        }
        // findAll's result is iterated without a null check, so the filter service must return a
        // list, possibly empty.
        List<FilterForm> filterForms = this.filterService.findAll();
        for (FilterForm filterForm : filterForms) {
            filters.put(filterForm.getFilterId(),
                    filterForm.getFilterName());
        }
        // This is resolved independently of filterService, so one may already be cached while the
        // other is still looked up.
        if (null == npFilterService) {
            IZoneCollectorRmiProxyService zoneCollectorRmiProxyService = ZoneReferUtil
                    .getZoneCollectorRmiProxyService();
            this.npFilterService = zoneCollectorRmiProxyService.getNpFilterService();
        }
        // Same rule as findAll: the NP list must be non-null. getFilterIndex must also be non-null
        // for intValue to succeed.
        List<NPFilterForm> npfilterTempList = this.npFilterService
                .getAllNpFilter();
        for (NPFilterForm npfilterTemp : npfilterTempList) {
            // NP filter ids are shifted by 80000 so they share the map with regular filter ids
            Integer npFilterId = Integer.valueOf(npfilterTemp.getFilterIndex()
                    .intValue() + 80000);
            filters.put(npFilterId, npfilterTemp.getFilterName());
        }
        return filters;
    }

    public INpFilterService getNpFilterService() {
        return npFilterService;
    }

    public void setNpFilterService(INpFilterService npFilterService) {
        this.npFilterService = npFilterService;
    }
}
