/*
 * Stores the port-mapping rows of each zone (ZonePortMapInfo), using the same deployState and
 * deleteFlag lifecycle as the zone IP rows. Rows not yet deployed and not flagged are waiting to
 * be deployed, flagged rows are waiting to be undone, and the updateDeployState methods reset or
 * set deployment. Writes are HQL bulk statements that skip entities already loaded in the session.
 * deleteIpByPortMapIds runs its statement on currentSession with a bound id list instead of going
 * through HibernateTemplate.
 */
package com.hs.atic.zone.dao;

import com.hs.atic.zone.model.ZonePortMapInfo;
import com.hs.lego.core.base.persistance.dao.CommonDaoImpl;

import java.util.List;

/**
 * 端口映射Dao类。
 */
public class ZoneListPortMapDao extends CommonDaoImpl {
    /**
     * 根据zoneId字段，删除zone对应的未标记删除的端口映射列表信息。
     * @param zoneId ZoneId
     */
    public void deleteByZoneId(Long zoneId) {
        // Keeps rows flagged for deletion, so they can still be found and undone. Here a null
        // deleteFlag counts as not flagged.
        String hql = "delete from ZonePortMapInfo where zoneId = ?0 and (deleteFlag IS NULL OR deleteFlag = 0)";

        this.getHibernateTemplate().bulkUpdate(hql, zoneId);
    }

    /**
     * 根据zoneId删除对应的端口映射信息。
     * @param zoneId ZoneId
     */
    public void deleteAllByZoneId(Long zoneId) {
        // Unlike deleteByZoneId, this removes flagged rows as well.
        String hql = "delete from ZonePortMapInfo where zoneId = ?0";

        this.getHibernateTemplate().bulkUpdate(hql, zoneId);
    }

    /**
     * 通过zoneId获取对应的端口映射信息。
     * @param zoneId ZoneId
     * @return 端口映射信息列表
     */
    public List<ZonePortMapInfo> getByZoneId(Long zoneId) {
        String hql = "from ZonePortMapInfo where zoneId = ?0";
        return (List<ZonePortMapInfo>) getHibernateTemplate().find(hql, zoneId);
    }

    /**
     * 获取未下发的端口映射数据。
     *    deployState 为false。
     * @param zoneId ZoneId
     * @return 端口映射列表
     */
    public List<ZonePortMapInfo> getPortMapUndeployDataByZoneId(Long zoneId) {
        // "deleteFlag = 0" does not match rows whose flag is null, unlike deleteByZoneId, which
        // treats null as unflagged.
        String hql = "from ZonePortMapInfo where zoneId = ?0 and deployState = false and deleteFlag = 0";
        return (List<ZonePortMapInfo>) getHibernateTemplate().find(hql, zoneId);
    }

    /**
     * 获取取消下发的端口映射：
     *     deleteFlag state=1 。
     * @param zoneId ZoneId
     * @return 端口映射列表
     */
    public List<ZonePortMapInfo> getPortMapUndoDataByZoneId(Long zoneId) {
        // Returns flagged rows whether or not they were ever deployed.
        String hql = "from ZonePortMapInfo where zoneId = ?0 and deleteFlag = 1";
        return (List<ZonePortMapInfo>) getHibernateTemplate().find(hql, zoneId);
    }

    /**
     * 通过zoneId获取端口映射记录主键列表。
     * @param zoneId ZoneId
     * @return 记录主键列表
     */
    public List<Long> getPkIdsByZoneId(Long zoneId) {
        String hql = "select id from ZonePortMapInfo where zoneId = ?0";
        return (List<Long>) getHibernateTemplate().find(hql, zoneId);
    }

    /**
     * 根据zoneId更新zone对应的端口映射信息的下发状态。
     * @param zoneId ZoneId
     */
    public void updateDeployStateByZoneId(Long zoneId) {
        // Marks every port mapping of the zone as undeployed and leaves deleteFlag unchanged.
        String hql = "update ZonePortMapInfo  set deployState = false  where zoneId = ?0";
        getHibernateTemplate().bulkUpdate(hql, zoneId);
    }

    /**
     * 根据主键ID，更新对应端口映射信息的下发状态。
     * @param pkid 主键ID
     * @param deployState 下发状态
     */
    public void updateDeployStateById(Long pkid, boolean deployState) {
        String hql = "update ZonePortMapInfo  set deployState = ?0  where id = ?1";
        // deployState binds to ?0 and pkid to ?1, the reverse of the method's parameter order.
        getHibernateTemplate().bulkUpdate(hql, deployState, pkid);
    }

    /**
     * 根据zoneId获取已下发且标记删除的端口映射信息。
     * @param zoneId ZoneId
     * @return 端口映射信息列表
     */
    public List<ZonePortMapInfo> getByZoneIdAndFlag(Long zoneId) {
        // Selects port mappings that are deployed and flagged for deletion, so their deployment
        // has to be undone.
        String hql = "from ZonePortMapInfo where zoneId = ?0 and deployState = true and deleteFlag = 1";
        return (List<ZonePortMapInfo>) getHibernateTemplate().find(hql, zoneId);
    }

    /**
     * 通过指定的主键来删除对应的端口映射信息。
     * @param pkid 主键ID
     */
    public void deleteById(Long pkid) {
        String hql = "delete from ZonePortMapInfo where id = ?0";
        getHibernateTemplate().bulkUpdate(hql, pkid);
    }

    /**
     * 功能描述：根据端口映射ID列表删除zone对应的端口映射信息。
     * 方法名称：deleteIpByPortMapIds
     * 返 回 值：void
     * @param protMapIdList ID列表
     */
    public void deleteIpByPortMapIds(List<Long> protMapIdList) {
        String hql = "delete from ZonePortMapInfo where id in (:ids)";

        // setParameterList expands :ids into one placeholder per id; the deleted-row count from
        // executeUpdate is discarded.
        currentSession().createQuery(hql).setParameterList("ids", protMapIdList).executeUpdate();
    }
}
