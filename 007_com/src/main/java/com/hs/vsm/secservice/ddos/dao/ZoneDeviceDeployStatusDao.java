/*
 * Reads, deletes and rewrites deploy status rows, each linking a zone ID and a device ID to a
 * deployType code. HQL is built against the mapped entity name with ordinal placeholders ?0, ?1
 * and so on. Values are bound either through the inherited queryByHql/executeHql with a
 * position-to-value map, or through HibernateTemplate with an array in placeholder order. Two zone
 * lookups narrow results by a user grant clause for non-admin callers. queryAllZonesUDPBlock runs
 * one native SQL query through a static HibernateCallback and returns one ZoneUdpBlockInfo per
 * zone.
 */
package com.hs.vsm.secservice.ddos.dao;

import com.hs.lego.cbb.user.sdk.service.CheckChildrenMoUtil;
import com.hs.vsm.secservice.ddos.model.ZoneDeviceDeployStatusInfo;
import com.hs.vsm.secservice.ddos.service.data.ZoneUdpBlockInfo;
import com.hs.vsm.secservice.sdk.common.dao.BaseDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.Session;
import org.hibernate.query.Query;
import org.hibernate.transform.Transformers;
import org.hibernate.type.LongType;
import org.hibernate.type.StringType;
import org.springframework.orm.hibernate5.HibernateCallback;

public class ZoneDeviceDeployStatusDao extends BaseDao<ZoneDeviceDeployStatusInfo, Long> {

    public ZoneDeviceDeployStatusDao() {
        super(ZoneDeviceDeployStatusInfo.class);
    }

    /**
     * 根据分区ID查找到相应的状态
     */
    public List<ZoneDeviceDeployStatusInfo> queryByZoneId(Long zoneId) {
        Map<Integer, Object> condition = new HashMap<Integer, Object>();
        StringBuffer hql = new StringBuffer();
        // Rows with deployType 2 are left out here; queryByZoneDeviceStatus reads exactly those
        // rows, so the two lookups split a zone's statuses between them.
        hql.append("from ").append(persistentClass.getSimpleName()).append(" where zoneId = ?0 and deployType != 2 ");
        condition.put(0, zoneId);

        List<ZoneDeviceDeployStatusInfo> list = queryByHql(hql.toString(), condition);
        return list;
    }

    /**
     * Matches the zone with no deployType filter, and never returns null: a null or empty query
     * result is replaced by a new empty ArrayList, so callers can iterate without a check.
     */
    public List<ZoneDeviceDeployStatusInfo> queryByZoneId2(Long zoneId) {
        Map<Integer, Object> condition = new HashMap<Integer, Object>();
        StringBuffer hql = new StringBuffer();
        hql.append("from ").append(persistentClass.getSimpleName()).append(" where zoneId = ?0 ");
        condition.put(0, zoneId);

        List<ZoneDeviceDeployStatusInfo> list = queryByHql(hql.toString(), condition);
        if (null != list && !list.isEmpty()) {
            return list;
        }
        return new ArrayList<ZoneDeviceDeployStatusInfo>();
    }

    public List<ZoneDeviceDeployStatusInfo> queryPolicyResultByZoneId(Long zoneId) {
        Map<Integer, Object> condition = new HashMap<Integer, Object>();
        StringBuffer hql = new StringBuffer();
        hql.append("from ").append(persistentClass.getSimpleName()).append(" where zoneId = ?0 ").append(" and deployType = 1");
        condition.put(0, zoneId);

        List<ZoneDeviceDeployStatusInfo> list = queryByHql(hql.toString(), condition);
        return list;
    }

    /**
     * 根据设备ID删除该设备下所有分区的状态
     */
    public void deleteByDeviceId(Long deviceId) {
        Map<Integer, Object> condition = new HashMap<Integer, Object>();
        StringBuffer hql = new StringBuffer();
        hql.append("delete from ").append(persistentClass.getSimpleName()).append(" where deviceId = ?0 ");
        condition.put(0, deviceId);

        executeHql(hql.toString(), condition);
    }

    public void deleteByDeviceIdAndZoneId(Long deviceId, Long zoneId) {
        Map<Integer, Object> condition = new HashMap<Integer, Object>();
        StringBuffer hql = new StringBuffer();
        hql.append("delete from ").append(persistentClass.getSimpleName()).append(" where deviceId = ?0 and zoneId = ?1 ");
        condition.put(0, deviceId);
        condition.put(1, zoneId);

        executeHql(hql.toString(), condition);

    }

    /**
     * 删除分区下的所有状态
     *
     * @param zoneId
     */
    public void deleteByZoneId(long zoneId) {
        Map<Integer, Object> condition = new HashMap<Integer, Object>();
        StringBuffer hql = new StringBuffer();
        hql.append("delete from ").append(persistentClass.getSimpleName()).append(" where zoneId = ?0 ");
        condition.put(0, zoneId);

        executeHql(hql.toString(), condition);
    }

    public void updateDeviceIdByZoneId(Long zoneId, Long lastTimeDeviceId, Long deviceId) {
        String hql = "update ZoneDeviceDeployStatusInfo set deviceId = ?0 where zoneId = ?1 and deviceId = ?2";
        // The array follows the placeholders, not the arguments: ?0 is the new deviceId, ?1 the
        // zoneId and ?2 the previous device, so only rows in that zone still pointing at
        // lastTimeDeviceId are moved.
        Object[] objArr = {deviceId, zoneId, lastTimeDeviceId};

        getHibernateTemplate().bulkUpdate(hql, objArr);
    }

    public List<ZoneDeviceDeployStatusInfo> getByZoneIdAndDeviceId(Long zoneId, Long deviceId) {
        String hql = "from ZoneDeviceDeployStatusInfo where zoneId = ?0 and deviceId = ?1";
        Object[] objArr = {zoneId, deviceId};

        return (List<ZoneDeviceDeployStatusInfo>) getHibernateTemplate().find(hql, objArr);
    }

    /**
     * 根据分区ID和设备ID，下发类型确定唯一的状态
     *
     * @param zoneId
     * @param deviceId
     * @param deployType
     * @return
     */
    public ZoneDeviceDeployStatusInfo getOneByZoneIdAndDeviceId(Long zoneId, Long deviceId, Integer deployType) {
        String hql = "from ZoneDeviceDeployStatusInfo where zoneId = ?0 and deviceId = ?1 and deployType = ?2";
        Object[] objArr = {zoneId, deviceId, deployType};

        List<ZoneDeviceDeployStatusInfo> zoneDeviceDeployStatusInfoList = (List<ZoneDeviceDeployStatusInfo>) getHibernateTemplate().find(hql, objArr);
        // The query has no ORDER BY, so if several rows share the three keys, which one get(0)
        // returns is not fixed; no match yields null.
        if (zoneDeviceDeployStatusInfoList != null && !zoneDeviceDeployStatusInfoList.isEmpty()) {
            return zoneDeviceDeployStatusInfoList.get(0);
        }
        return null;
    }

    public ZoneDeviceDeployStatusInfo queryByZoneDeviceStatus(Long zoneId) {
        // Returns the first deployType 2 row of the zone, or null when there is none.
        String hql = "from ZoneDeviceDeployStatusInfo where zoneId = ?0  and deployType = 2";
        Object[] objArr = {zoneId};

        List<ZoneDeviceDeployStatusInfo> zoneDeviceDeployStatusInfoList = (List<ZoneDeviceDeployStatusInfo>) getHibernateTemplate().find(hql, objArr);
        if (zoneDeviceDeployStatusInfoList != null && !zoneDeviceDeployStatusInfoList.isEmpty()) {
            return zoneDeviceDeployStatusInfoList.get(0);
        }
        return null;
    }


    public List<ZoneDeviceDeployStatusInfo> queryByZoneId4Secutity(Long zoneId, Boolean isAdmin, Long userId) {
        Map<Integer, Object> condition = new HashMap<Integer, Object>();
        StringBuffer hql = new StringBuffer("select zoneStatus from ZoneDeviceDeployStatusInfo zoneStatus ");
        // 如果是admin用户查到分区归属的所有设备
        if (null != userId && !isAdmin) {
            hql.append("," + CheckChildrenMoUtil.getInstanse().getGrantHqlObj());
        }
        hql.append(" where zoneStatus.zoneId = ?0 ");
        condition.put(0, zoneId);

        if (null != userId && !isAdmin) {
            // The grant fragment is built from userId by CheckChildrenMoUtil and appended as text,
            // so the condition map still holds only ?0.
            hql.append(" and zoneStatus.deviceId  =  " + CheckChildrenMoUtil.getInstanse().getGrantHql(userId));
        }

        hql.append(" and (zoneStatus.deployType=1 or zoneStatus.deployType=3)");

        List<ZoneDeviceDeployStatusInfo> list = queryByHql(hql.toString(), condition);
        return list;
    }

    public void deleteNfaDeployType(Long zoneId, int deployType) {
        Map<Integer, Object> condition = new HashMap<Integer, Object>();
        StringBuffer hql = new StringBuffer();
        // Placeholder order is deployType then zoneId, the reverse of the arguments, so map keys 0
        // and 1 follow the string, not the signature.
        hql.append("delete from ").append(persistentClass.getSimpleName()).append(" where deployType = ?0 and zoneId = ?1 ");
        condition.put(0, deployType);
        condition.put(1, zoneId);

        executeHql(hql.toString(), condition);
    }


    /**
     * 获取所有分区udp状态信息
     *
     * @return
     */
    public List<ZoneUdpBlockInfo> queryAllZonesUDPBlock(final long userId, final boolean isAdmin) {
        // An empty or null result is turned into null, not an empty list, so callers must check
        // for null before iterating.
        List<ZoneUdpBlockInfo> find = (List<ZoneUdpBlockInfo>) getHibernateTemplate().execute(new InnerClass(userId, isAdmin));
        if (null != find && !find.isEmpty()) {
            return find;
        }
        return null;
    }

    /**
     * Carries the caller's userId and admin flag into doInHibernate, which builds and runs the
     * native SQL inside the session the template supplies.
     */
    private static class InnerClass implements HibernateCallback {
        private long userId;
        private boolean isAdmin;

        public InnerClass(long userId, boolean isAdmin) {
            this.userId = userId;
            this.isAdmin = isAdmin;
        }

        @Override
        public Object doInHibernate(Session session) {
            StringBuffer hql = new StringBuffer("");
            // Grouping by zone folds each joined device row into comma-separated strings; a null
            // udp_block becomes 0 and a null deploy_state becomes 2, so those lists keep one entry
            // per row. For devices at addresses A (udp_block 1, state 0) and B (no udpflood or
            // status row), udpBlock is "1,0" and deployState "0,2". GROUP_CONCAT skips nulls, and
            // CONCAT gives null when error_param is null, so detail and ipAddress can hold fewer
            // entries.
            hql.append("SELECT u.zone_id AS zoneId,u.zone_name AS zoneName,u.zone_desc AS zoneDesc,GROUP_CONCAT(CONCAT(IFNULL(u.udp_block,0),'') SEPARATOR ',') AS udpBlock,")
                    .append(" group_concat(u.ip_address SEPARATOR ',') as ipAddress,")
                    .append(" GROUP_CONCAT(CONCAT(IFNULL(u.deploy_state,2),'') SEPARATOR ',') AS deployState,")
                    .append(" GROUP_CONCAT(CONCAT(CONCAT(u.ip_address,'_'),u.error_param) SEPARATOR ',') AS detail FROM")
                    .append(" (SELECT s.zone_name,s.zone_desc,d1.udp_block,t.ip_address,t2.deploy_state,t2.error_param ,s.zone_id FROM");
            // Both branches take zones of type 2 joined to their services with direction 1; the
            // non-admin branch also keeps only zones whose moid is mapped to the user, through
            // placeholder ?0.
            if (isAdmin) {// admin用户下发自己设备下所有分区信息
                hql.append(" (SELECT o.zone_name,o.zone_desc,e.device_id,e.pkid,o.zone_id FROM")
                        .append(" t_atic_zone_info o,t_vsm_zone_service e WHERE o.zone_type=2 AND e.direction=1 AND o.zone_id=e.zone_id) s");
            } else {//非admin用户下发自己设备下所有分区信息
                hql.append(" (SELECT o.zone_name,o.zone_desc,e.device_id,e.pkid,o.zone_id FROM")
                        .append(" t_atic_zone_info o,t_vsm_zone_service e WHERE o.zone_type=2 AND e.direction=1 AND o.zone_id=e.zone_id")
                        .append(" AND o.moid in (SELECT user.mo_id from t_user_r_mo user WHERE user.user_id =?0)) s");
            }
            // LEFT JOINs keep each zone service row even without a udpflood, device or status row;
            // the status join matches zone and device together so each device keeps its own state.
            hql.append(" LEFT JOIN t_vsm_zone_udpflood d1 ON s.pkid = d1.service_id")
                    .append(" LEFT JOIN t_atic_device t ON s.device_id = t.moid")
                    .append(" LEFT JOIN t_vsm_zone_device_status t2 ON t2.zone_id=s.zone_id AND t2.device_id=s.device_id) u GROUP BY  u.zone_Id");

            // Each addScalar alias must match a ZoneUdpBlockInfo property for aliasToBean to fill
            // it; zoneId is read as a Long, the other columns as Strings.
            Query query = session.createNativeQuery(hql.toString()).addScalar("zoneId", LongType.INSTANCE)
                    .addScalar("zoneName", StringType.INSTANCE)
                    .addScalar("zoneDesc", StringType.INSTANCE)
                    .addScalar("udpBlock", StringType.INSTANCE)
                    .addScalar("deployState", StringType.INSTANCE)
                    .addScalar("ipAddress", StringType.INSTANCE)
                    .addScalar("detail", StringType.INSTANCE)
                    .setResultTransformer(Transformers.aliasToBean(ZoneUdpBlockInfo.class));

            // Only the non-admin SQL contains ?0, so userId is bound in that case alone.
            if (!isAdmin) {
                query.setLong(0, userId);
            }
            return query.list();
        }
    }

}
