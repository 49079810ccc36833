/*
 * Reads and deletes ZoneIpStatusInfo rows, which record per IP record id (ipId) and device id
 * whether the entry was deployed. The finders return an empty list when a required argument is
 * null or the query gives null, so callers need not check for null. The deletes by a list of ids
 * go through small HibernateCallback classes. These bind the list to a named IN parameter with
 * setParameterList and run executeUpdate inside the session that HibernateTemplate supplies.
 */
package com.hs.atic.zone.dao;

import com.hs.atic.zone.model.ZoneIpStatusInfo;
import com.hs.lego.core.base.persistance.dao.CommonDaoImpl;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.Query;
import org.hibernate.Session;
import org.springframework.orm.hibernate5.HibernateCallback;

/**
 * 下发状态管理Dao类。
 */
public class ZoneIpStatusDao extends CommonDaoImpl {
    /**
     * 根据ip主键，查询下发状态列表。
     * @param ipId Ip记录主键
     * @return 下发状态列表
     */
    public List<ZoneIpStatusInfo> findByIpIdAndState(Long ipId) {
        // A null ipId returns an empty list without running a query.
        if (ipId == null) {
            return new ArrayList<ZoneIpStatusInfo>();
        }

        // Only rows with deployState true are returned; status rows that are not deployed are
        // ignored.
        String hql = "from ZoneIpStatusInfo where ipId = ?0 and deployState = true";
        List<?> result = this.findByHql(hql, new Object[]{ipId});

        //返回list列表
        if (result == null) {
            return new ArrayList<ZoneIpStatusInfo>();
        }
        return (List<ZoneIpStatusInfo>) result;
    }

    /**
     * 根据ip主键和设备Id，查询下发状态。
     * @param ipId Ip主键
     * @param deviceId 设备识别串
     * @return 状态信息列表
     */
    public List<ZoneIpStatusInfo> findByIpIdAndDeviceId(Long ipId, Long deviceId) {
        // If either id is null, the method returns an empty list instead of querying with a null
        // parameter.
        if (null == ipId || null == deviceId) {
            return new ArrayList<ZoneIpStatusInfo>();
        }

        String hql = "from ZoneIpStatusInfo where ipId = ?0 and deviceId = ?1";
        List<?> result = this.findByHql(hql, new Object[]{ipId, deviceId});

        //返回list列表
        if (result == null) {
            return new ArrayList<ZoneIpStatusInfo>();
        }
        return (List<ZoneIpStatusInfo>) result;
    }

    /**
     * 根据设备ID查询ip状态。
     * @param deviceId 设备ID
     * @return 状态信息列表
     */
    public List<ZoneIpStatusInfo> findByDeviceId(Long deviceId) {
        if (null == deviceId) {
            return new ArrayList<ZoneIpStatusInfo>();
        }

        String hql = "from ZoneIpStatusInfo where deviceId = ?0";
        List<?> result = this.findByHql(hql, new Object[]{deviceId});

        //返回list列表
        if (result == null) {
            return new ArrayList<ZoneIpStatusInfo>();
        }
        return (List<ZoneIpStatusInfo>) result;
    }


    /**
     * 根据设备ID删除ip状态。
     * @param deviceId 设备ID
     */
    public void deleteIpByDeviceId(Long deviceId) {
        String hql = "delete from ZoneIpStatusInfo where deviceId = ?0";

        // Removes every status row of the device, whatever its deployState.
        this.getHibernateTemplate().bulkUpdate(hql, deviceId);
    }

    /**
     * 根据ip主键，删除ip状态。
     * @param pkidList ip主键列表
     */
    public void deleteIpByPkIds(List<Long> pkidList) {
        // The named parameter :ids is expanded by setParameterList into one placeholder per list
        // element.
        String hql = "delete from ZoneIpStatusInfo where ipId in (:ids)";
        InnerClassDelete innerClass = new InnerClassDelete(hql, pkidList);
        super.getHibernateTemplate().execute(innerClass);
    }

    /**
     * Holds the HQL and id list until HibernateTemplate calls doInHibernate with a session. The
     * affected-row count it returns is discarded by deleteIpByPkIds.
     */
    private static class InnerClassDelete implements HibernateCallback {
        private String hql;
        private List<Long> ids;

        public InnerClassDelete(String hql, List<Long> ids) {
            super();
            this.hql = hql;
            this.ids = ids;
        }

        @Override
        public Object doInHibernate(Session session) {
            Query q = session.createQuery(hql);    
            //setParameterList用多key-IN条件设置
            q.setParameterList("ids", ids);    
            // executeUpdate returns the number of rows deleted.
            return q.executeUpdate();    
        }
    }

    /**
     * 根据ip主键,ID删除ip状态。
     * @param pkidList ip主键列表
     * @param deviceId ID
     */
    public void deleteIpByPkIdsAndDeviceId(List<Long> pkidList, Long deviceId) {
        // Both conditions must hold, so only the listed ipIds of this one device are removed; the
        // same ipIds on other devices stay.
        String hql = "delete from ZoneIpStatusInfo where deviceId = :deviceId and ipId in (:ids)";
        InnerClassDelete1 innerClass = new InnerClassDelete1(hql, pkidList, deviceId);
        super.getHibernateTemplate().execute(innerClass);
    }

    /**
     * Same as InnerClassDelete but with an extra deviceId bound as a named parameter.
     */
    private static class InnerClassDelete1 implements HibernateCallback {
        private String hql;
        private List<Long> ids;
        private Long deviceId;

        public InnerClassDelete1(String hql, List<Long> ids, Long deviceId) {
            super();
            this.hql = hql;
            this.ids = ids;
            this.deviceId = deviceId;
        }

        @Override
        public Object doInHibernate(Session session) {
            Query q = session.createQuery(hql);
            // deviceId is bound by name before the list, and this order has no effect because both
            // are named parameters.
            q.setParameter("deviceId", deviceId);
            //setParameterList用多key-IN条件设置
            q.setParameterList("ids", ids);
            return q.executeUpdate();
        }
    }
}
