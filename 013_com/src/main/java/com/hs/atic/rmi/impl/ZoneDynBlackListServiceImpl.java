/*
 * Exposes the zone dynamic blacklist over RMI as thin wrappers around ZoneDynBlackListDb. Each
 * call checks its argument, creates a new ZoneDynBlackListDb, and returns that object's query or
 * update result unchanged. Entries can be listed by zone id, by a list of device addresses joined
 * into a comma-separated condition, or by a ZoneBlackCondition. A count query and a state update
 * by pkids are also exposed.
 */
package com.hs.atic.rmi.impl;

import com.hs.atic.collector.db.zonedynblacklist.ZoneDynBlackListDb;
import com.hs.atic.collector.entity.log.ZoneBlackCondition;
import com.hs.atic.collector.entity.zonedynblacklist.ZoneDynBlackListObj;
import com.hs.atic.collector.util.LogManager;
import com.hs.atic.rmi.ClientSocketFactory;
import com.hs.atic.rmi.ServerSocketFactory;
import com.hs.atic.rmi.ZoneDynBlackListService;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class ZoneDynBlackListServiceImpl extends UnicastRemoteObject implements ZoneDynBlackListService {

    private static final long serialVersionUID = -4691598192348276633L;
    private static final Logger LOGGER = LogManager.getInstance().getRMILog();

    /**
     * The implicit super() call exports this object on an anonymous port with default socket
     * factories.
     */
    public ZoneDynBlackListServiceImpl() throws RemoteException {

    }

    public ZoneDynBlackListServiceImpl(int port, ClientSocketFactory csf,
            ServerSocketFactory ssf) throws RemoteException {
        super(port, csf, ssf);
    }

    /**
     * The zone id is boxed and passed on without any range check.
     */
    @Override
    public List<ZoneDynBlackListObj> getZoneDynBlackList(long zoneId) throws RemoteException {
        LOGGER.info("Get zone dynamic black list.");
        ZoneDynBlackListDb zoneDynBlackListDb = new ZoneDynBlackListDb();
        List<ZoneDynBlackListObj> blist = zoneDynBlackListDb.queryDynBlackList(Long.valueOf(zoneId));
        LOGGER.info(blist);
        return blist;
    }

    @Override
    public int modifyBlackListState(List<Long> pkids, int enable) throws RemoteException {

        // A null list or one with more than 10000 ids returns -1 without reaching the database. An
        // empty list is passed through to updateBlackListState.
        if (null ==pkids || pkids.size()> 10000) {
            LOGGER.error("input pkids is error");
            return -1;
        }

        LOGGER.info("Update zone dynmaic black list state.");
        ZoneDynBlackListDb zoneDynBlackListDb = new ZoneDynBlackListDb();
        return zoneDynBlackListDb.updateBlackListState(pkids, enable);
    }

    @Override
    public List<ZoneDynBlackListObj> getZoneDynBlackList(List<Long> deviceIpList) throws RemoteException {
        // Invalid input here returns null, whereas the condition-based lookup below returns an
        // empty list.
        if (null == deviceIpList || deviceIpList.size()> 10000) {
            LOGGER.error("input param is error.");
            return null;
        }
        LOGGER.info("Get default zone dynamic black list.");
        String conditon = this.getQueryCondition(deviceIpList);
        LOGGER.info(" And devices is " + conditon);
        ZoneDynBlackListDb zoneDynBlackListDb = new ZoneDynBlackListDb();
        List<ZoneDynBlackListObj> blist = zoneDynBlackListDb.queryDynBlackListForDefaultZone(conditon);
        LOGGER.info(blist);
        return blist;
    }

    /**
     * Joins the numeric addresses with commas, for example [1, 2, 3] becomes "1,2,3". An empty
     * list gives "", because there is no separator to remove.
     */
    private String getQueryCondition(List<Long> deviceIpList) {
        StringBuffer devIpBuffer = new StringBuffer();
        for (Long deviceIp : deviceIpList) {
            devIpBuffer.append(deviceIp);
            devIpBuffer.append(',');
        }
        // drop the trailing separator, if any
        int index = devIpBuffer.lastIndexOf(",");
        if (index >= 0) {
            devIpBuffer.deleteCharAt(index);
        }
        return devIpBuffer.toString();
    }

    @Override
    public List<ZoneDynBlackListObj> getZoneDynBlackList(ZoneBlackCondition condition) throws RemoteException {
        // A null condition gives an empty list here and 0 from the count method below, so callers
        // never get null from either.
        if (null == condition) {
            LOGGER.error("input param is null.");
            return new ArrayList<ZoneDynBlackListObj>();
        }
        ZoneDynBlackListDb zoneDynBlackListDb = new ZoneDynBlackListDb();
        return zoneDynBlackListDb.queryDynBlackList(condition);
    }

    @Override
    public Long getZoneDynBlackListNumber(ZoneBlackCondition condition) throws RemoteException {
        if (null == condition) {
            LOGGER.error("input param is null.");
            return 0L;
        }
        ZoneDynBlackListDb zoneDynBlackListDb = new ZoneDynBlackListDb();
        return zoneDynBlackListDb.queryDynBlackListCount(condition);
    }

}
