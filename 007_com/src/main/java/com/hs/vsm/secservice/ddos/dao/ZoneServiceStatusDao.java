/*
 * Queries and deletes ZoneServiceStatusInfo rows by zone, device and service on BaseDao with Long
 * keys. Each method builds HQL whose entity name is the simple name of the class given to the
 * constructor. It binds the Long ids as objects in a positional map, then runs queryByHql for
 * reads or executeHql for deletes.
 */
package com.hs.vsm.secservice.ddos.dao;

import com.hs.vsm.secservice.ddos.model.ZoneServiceStatusInfo;
import com.hs.vsm.secservice.sdk.common.dao.BaseDao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZoneServiceStatusDao extends BaseDao<ZoneServiceStatusInfo, Long> {
    public ZoneServiceStatusDao() {
        // Sets persistentClass; every query here takes its entity name from it.
        super(ZoneServiceStatusInfo.class);
    }

    public List<ZoneServiceStatusInfo> queryByZoneId(Long zoneId) {
        Map<Integer, Object> condition = new HashMap<Integer, Object>();
        StringBuffer hql = new StringBuffer();

        // Gives "from ZoneServiceStatusInfo where zoneId = ?0 " with the Long zone id bound as is.
        hql.append("from ").append(persistentClass.getSimpleName()).append(" where zoneId = ?0 ");
        condition.put(0, zoneId);

        List<ZoneServiceStatusInfo> list = queryByHql(hql.toString(), condition);

        return list;
    }

    public List<ZoneServiceStatusInfo> queryByDeviceId(Long deviceId) {
        Map<Integer, Object> condition = new HashMap<Integer, Object>();
        StringBuffer hql = new StringBuffer();

        hql.append("from ").append(persistentClass.getSimpleName()).append(" where deviceId = ?0 ");
        condition.put(0, deviceId);

        List<ZoneServiceStatusInfo> list = queryByHql(hql.toString(), condition);

        return list;
    }

    public void deleteByDeviceId(Long deviceId) {
        Map<Integer, Object> condition = new HashMap<Integer, Object>();
        StringBuffer hql = new StringBuffer();

        hql.append("delete from ").append(persistentClass.getSimpleName()).append(" where deviceId = ?0 ");
        condition.put(0, deviceId);

        // Deletes every status row of the device, across all zones.
        this.executeHql(hql.toString(), condition);
    }

    public void deleteByDeviceIdAndZoneId(Long deviceId, Long zoneId) {
        Map<Integer, Object> condition = new HashMap<Integer, Object>();
        StringBuffer hql = new StringBuffer();

        hql.append("delete from ").append(persistentClass.getSimpleName())
                .append(" where deviceId = ?0 and zoneId = ?1 ");
        condition.put(0, deviceId);
        condition.put(1, zoneId);

        this.executeHql(hql.toString(), condition);

    }

    public void deleteByDeviceIdAndZoneIdAndServiceId(Long deviceId, Long zoneId, Long serviceId) {
        Map<Integer, Object> condition = new HashMap<Integer, Object>();

        StringBuffer hql = new StringBuffer();

        // The narrowest delete: it removes only the status of one service for one device and zone,
        // with the ids at ?0, ?1 and ?2 in argument order.
        hql.append("delete from ").append(persistentClass.getSimpleName())
                .append(" where deviceId = ?0 and zoneId = ?1 and serviceId = ?2 ");
        condition.put(0, deviceId);
        condition.put(1, zoneId);
        condition.put(2, serviceId);

        this.executeHql(hql.toString(), condition);

    }

}
