/*
 * Remote interface for zone dynamic blacklist entries. Entries are fetched by a single long, by a
 * list of zone ids or by a ZoneBlackCondition, and the same condition gives a count.
 * modifyBlackListState sets the given state on the entries whose ids are listed and returns an
 * int.
 */
package com.hs.atic.rmi;

import com.hs.atic.collector.entity.log.ZoneBlackCondition;
import com.hs.atic.collector.entity.zonedynblacklist.ZoneDynBlackListObj;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;

public interface ZoneDynBlackListService extends Remote
{
    /**
     * The three getZoneDynBlackList overloads are told apart only by argument type: a long, a
     * List<Long> or a condition object.
     */
    public List<ZoneDynBlackListObj> getZoneDynBlackList(long zoneIp) throws RemoteException;
    
    public List<ZoneDynBlackListObj> getZoneDynBlackList(List<Long> zoneIds) throws RemoteException;

    public Long getZoneDynBlackListNumber(ZoneBlackCondition condition) throws RemoteException;

    public List<ZoneDynBlackListObj> getZoneDynBlackList(ZoneBlackCondition condition) throws RemoteException;

    public int modifyBlackListState(List<Long> ids, int state) throws RemoteException;
}
