/*
 * Exposes zone baseline-study records over RMI as a map from zone id to study id. The constructor
 * exports the object on the given port with the supplied socket factories, then fetches the DAO
 * from the zone collector proxy service. getBaseLineTask relies on that lookup having produced a
 * DAO, and the setter can replace it afterward.
 */
package com.hs.atic.rmi.impl;

import com.hs.atic.bis.dao.ZoneBaseLineStudyDao;
import com.hs.atic.bis.service.IZoneCollectorRmiProxyService;
import com.hs.atic.rmi.BaseLineTaskRmiService;
import com.hs.atic.rmi.ClientSocketFactory;
import com.hs.atic.rmi.ServerSocketFactory;
import com.hs.atic.sdk.bis.model.ZoneBaseLineStudyInfo;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaseLineTaskRmiServiceImpl extends UnicastRemoteObject implements
        BaseLineTaskRmiService {

    private static final long serialVersionUID = 6778877259556753702L;
    /**
     * Transient, so the DAO is not part of the serialized form. It is filled by the public
     * constructor or by the setter.
     */
    private transient ZoneBaseLineStudyDao zoneBaseLineStudyDao = null;

    /**
     * Exports the object through the default UnicastRemoteObject constructor and looks up no DAO.
     * An instance made this way needs setZoneBaseLineStudyDao before getBaseLineTask is called.
     */
    protected BaseLineTaskRmiServiceImpl() throws RemoteException {
    }

    public BaseLineTaskRmiServiceImpl(int port, ClientSocketFactory csf,
            ServerSocketFactory ssf) throws RemoteException {
        super(port, csf, ssf);
        IZoneCollectorRmiProxyService zoneCollectorRmiProxyService = ZoneReferUtil
                .getZoneCollectorRmiProxyService();
        this.zoneBaseLineStudyDao = zoneCollectorRmiProxyService
                .getZoneBaseLineStudyDao();
    }

    public ZoneBaseLineStudyDao getZoneBaseLineStudyDao() {
        return this.zoneBaseLineStudyDao;
    }

    public void setZoneBaseLineStudyDao(
            ZoneBaseLineStudyDao zoneBaseLineStudyDao) {
        this.zoneBaseLineStudyDao = zoneBaseLineStudyDao;
    }

    /**
     * Loads every baseline-study row with an HQL query and keys the rows by zone id. A null or
     * empty query result yields an empty map. When two rows share a zone id, the later one in
     * query order overwrites the earlier: rows (zone 5, study 1) and (zone 5, study 2) leave 5 ->
     * 2.
     */
    @Override
    public Map<Long, Long> getBaseLineTask() throws RemoteException {
        Map<Long, Long> baseLineTaskMap = new HashMap<Long, Long>();
        String hql = "from ZoneBaseLineStudyInfo";
        List<ZoneBaseLineStudyInfo> zoneBaseLineStudyInfos = this.zoneBaseLineStudyDao
                .queryByHql(hql);
        if ((null == zoneBaseLineStudyInfos)
                || (zoneBaseLineStudyInfos.isEmpty())) {
            return baseLineTaskMap;
        }
        for (ZoneBaseLineStudyInfo zoneBaseLineStudyInfo : zoneBaseLineStudyInfos) {
            baseLineTaskMap.put(zoneBaseLineStudyInfo.getZoneId(),
                    zoneBaseLineStudyInfo.getStudyId());
        }
        return baseLineTaskMap;
    }

}
