/*
 * Reads and changes ZonePortMapStatusInfo rows, each tying a port map to a device with a deploy
 * flag, through HQL on the Hibernate access inherited from CommonDaoImpl. Lookups go by zone, by
 * port map and device, or pick only undeployed rows. Changes are bulk HQL statements that run
 * straight in the database, so entities already loaded in the current session do not see them.
 * updateDeployStateByZoneId and getPortMapUndeployDataByZoneId work as a pair: after the first
 * runs, the second returns every row of that zone.
 */
package com.hs.atic.zone.dao;

import com.hs.atic.zone.model.ZonePortMapStatusInfo;
import com.hs.lego.core.base.persistance.dao.CommonDaoImpl;

import java.util.ArrayList;
import java.util.List;

public class ZoneListPortMapStateDao extends CommonDaoImpl {

    public void deleteAllByZoneId(Long zoneId) {
        String hql = "delete from ZonePortMapStatusInfo where zoneId = ?0";
        getHibernateTemplate().bulkUpdate(hql, zoneId);
    }

    public List<ZonePortMapStatusInfo> getByZoneId(Long zoneId) {
        String hql = "from ZonePortMapStatusInfo where zoneId = ?0";
        return (List<ZonePortMapStatusInfo>) getHibernateTemplate().find(hql, zoneId);
    }

    public List<ZonePortMapStatusInfo> getPortMapUndeployDataByZoneId(Long zoneId) {
        String hql = "from ZonePortMapStatusInfo where zoneId = ?0 and deployState = false";
        return (List<ZonePortMapStatusInfo>) getHibernateTemplate().find(hql, zoneId);
    }

    public List<ZonePortMapStatusInfo> findByIdAndDeviceId(Long portMapId, Long deviceId) {
        // Null ids return an empty, modifiable list without running a query, and a null query
        // result is replaced by one as well, so callers never get null.
        if (null == portMapId || null == deviceId) {
            return new ArrayList<ZonePortMapStatusInfo>();
        }
        String hql = "from ZonePortMapStatusInfo where portMapId = ?0 and deviceId = ?1";
        @SuppressWarnings("unchecked")
        List<ZonePortMapStatusInfo> result = (List<ZonePortMapStatusInfo>) findByHql(hql,
                new Object[] {portMapId, deviceId});
        if (result == null) {
            return new ArrayList<ZonePortMapStatusInfo>();
        }
        return result;
    }

    /**
     * Resets the flag to false for the whole zone, marking every row of it as needing deployment
     * again.
     */
    public void updateDeployStateByZoneId(Long zoneId) {
        String hql = "update ZonePortMapStatusInfo  set deployState = false  where zoneId = ?0";
        getHibernateTemplate().bulkUpdate(hql, zoneId);

    }

    /**
     * 根据ID修改下发状态
     * 
     * @param pkid
     * @param deployState
     */
    public void updateDeployStateById(Long pkid, boolean deployState) {

        // The boolean is bound to ?0 and the id to ?1, so the argument order of bulkUpdate follows
        // the placeholders, not the method's own parameter order.
        String hql = "update ZonePortMapStatusInfo  set deployState = ?0  where id = ?1";
        getHibernateTemplate().bulkUpdate(hql, deployState, pkid);
    }

    public void deleteById(Long pkid) {
        String hql = "delete from ZonePortMapStatusInfo where id = ?0";
        getHibernateTemplate().bulkUpdate(hql, pkid);

    }

    public void deleteByDeviceId(Long deviceId) {
        String hql = "delete from ZonePortMapStatusInfo where deviceId = ?0";
        getHibernateTemplate().bulkUpdate(hql, deviceId);
    }

    /**
     * 根据portMapId删除端口映射和设备关系
     * 
     * @param protMapIdList
     */
    public void deleteIpByPortMapIds(List<Long> protMapIdList) {
        String hql = "delete from ZonePortMapStatusInfo where portMapId in (:ids)";
        currentSession().createQuery(hql).setParameterList("ids", protMapIdList).executeUpdate();
    }

    /**
     * 根据portMapId和设备Id删除端口映射和设备关系
     * 
     * @param pkidList
     * @param deviceId
     */
    public void deleteIpByPkIdsAndDeviceId(List<Long> pkidList, Long deviceId) {
        // The values of pkidList are matched against portMapId, and only rows of the given device
        // are removed.
        String hql = "delete from ZonePortMapStatusInfo where deviceId = :deviceId and portMapId in (:ids)";
        currentSession().createQuery(hql).setParameter("deviceId",deviceId).setParameterList("ids", pkidList)
                .executeUpdate();
    }
}
