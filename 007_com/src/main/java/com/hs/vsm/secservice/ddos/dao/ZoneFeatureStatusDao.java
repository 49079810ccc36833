/*
 * Manages feature status rows keyed by zoneId, deviceId, featureType and featureId. Queries and
 * deletes are HQL with ordinal placeholders, bound either through the inherited
 * queryByHql/executeHql with a position-to-value map or through HibernateTemplate with an array in
 * placeholder order. The two queryByZoneId4Secutity overloads, one for a single zone and one for a
 * list of zones, narrow results by a user grant clause for non-admin callers. Single-row getters
 * return the first match or null.
 */
package com.hs.vsm.secservice.ddos.dao;

import com.hs.lego.cbb.user.sdk.service.CheckChildrenMoUtil;
import com.hs.vsm.secservice.ddos.model.ZoneFeatureStatusInfo;
import com.hs.vsm.secservice.sdk.common.dao.BaseDao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZoneFeatureStatusDao extends BaseDao<ZoneFeatureStatusInfo, Long> {


    public ZoneFeatureStatusDao() {
        super(ZoneFeatureStatusInfo.class);
    }

    public List<ZoneFeatureStatusInfo> queryByZoneId(Long zoneId) {
        StringBuffer hql = new StringBuffer();
        Map<Integer, Object> condition = new HashMap<Integer, Object>();
        hql.append("from ").append(persistentClass.getSimpleName()).append(" where zoneId = ?0 ");
        condition.put(0, zoneId);

        List<ZoneFeatureStatusInfo> list = queryByHql(hql.toString(), condition);
        return list;
    }

    public List<ZoneFeatureStatusInfo> queryByZoneId4Secutity(Long zoneId, Boolean isAdmin, Long userId) {
        Map<Integer, Object> condition = new HashMap<Integer, Object>();
        StringBuffer hql = new StringBuffer();
        hql.append("select zoneFeatureStatusInfo from ").append(persistentClass.getSimpleName()).append(" zoneFeatureStatusInfo ");
        // 如果是admin用户查到分区归属的所有设备
        if (null != userId && !isAdmin) {
            hql.append("," + CheckChildrenMoUtil.getInstanse().getGrantHqlObj());
        }
        hql.append(" where zoneFeatureStatusInfo.zoneId = ?0 ");

        condition.put(0, zoneId);
        // admin用户查到分区归属的所有设备
        if (null != userId && !isAdmin) {
            // The grant fragment carries userId as text built by CheckChildrenMoUtil, so the
            // condition map holds only ?0.
            hql.append(" and zoneFeatureStatusInfo.deviceId " + " = " + CheckChildrenMoUtil.getInstanse().getGrantHql(userId));
        }
        List<ZoneFeatureStatusInfo> list = queryByHql(hql.toString(), condition);
        return list;
    }

    public List<ZoneFeatureStatusInfo> queryByZoneId4Secutity(List<Long> zoneIds, Boolean isAdmin, Long userId) {
        Map<Integer, Object> condition = new HashMap<Integer, Object>();
        StringBuffer hql = new StringBuffer();
        hql.append("select zoneFeatureStatusInfo from ").append(persistentClass.getSimpleName()).append(" zoneFeatureStatusInfo ");
        // 如果是admin用户查到分区归属的所有设备
        if (null != userId && !isAdmin) {
            hql.append("," + CheckChildrenMoUtil.getInstanse().getGrantHqlObj());
        }
        hql.append(" where zoneFeatureStatusInfo.zoneId in ( ");
        // 只查这部分条件
        for (int i = 0; i < zoneIds.size(); i++) {
            condition.put(i, zoneIds.get(i));
            if (0 == i) {
                hql.append("?" + i);
            } else {
                hql.append(",?" + i);
            }
        }
        // Closing the list before the grant clause keeps the deviceId condition outside the IN
        // parentheses.
        hql.append(')');
        // admin用户查到分区归属的所有设备
        if (null != userId && !isAdmin) {
            hql.append(" and zoneFeatureStatusInfo.deviceId " + " =" + CheckChildrenMoUtil.getInstanse().getGrantHql(userId));
        }
        List<ZoneFeatureStatusInfo> list = queryByHql(hql.toString(), condition);
        return list;
    }

    public List<ZoneFeatureStatusInfo> queryByDeviceId(Long deviceId) {
        Map<Integer, Object> condition = new HashMap<Integer, Object>();
        StringBuffer hql = new StringBuffer();
        hql.append("from ").append(persistentClass.getSimpleName()).append(" where deviceId = ?0 ");
        condition.put(0, deviceId);

        List<ZoneFeatureStatusInfo> list = queryByHql(hql.toString(), condition);
        return list;
    }


    public List<ZoneFeatureStatusInfo> queryByZoneIdWithDefend(Long zoneId) {
        Map<Integer, Object> condition = new HashMap<Integer, Object>();
        StringBuffer hql = new StringBuffer();
        // The zone id is bound twice, as zoneId and as featureId, so only the
        // ZoneDefendModeFeature row whose feature id equals the zone id is matched.
        hql.append("from ").append(persistentClass.getSimpleName()).append(" where zoneId = ?0 and featureType= ?1 and featureId= ?2");
        condition.put(0, zoneId);
        condition.put(1, "ZoneDefendModeFeature");
        condition.put(2, zoneId);
        List<ZoneFeatureStatusInfo> list = queryByHql(hql.toString(), condition);
        return list;
    }

    /**
     * 根据设备ID删除该设备下所有分区的特征下发状态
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

    public ZoneFeatureStatusInfo getZoneFeatureByZoneIdAndDeviceId(Long zoneId, Long deviceId, String featureType, Long featureId) {
        Map<Integer, Object> condition = new HashMap<Integer, Object>();
        StringBuffer hql = new StringBuffer();
        // Placeholders run zoneId, featureType, deviceId, featureId, which differs from the
        // argument order, so the map keys follow the string rather than the signature.
        hql.append("from ").append(persistentClass.getSimpleName()).append(" where zoneId = ?0 and featureType= ?1 and deviceId= ?2 and featureId= ?3");
        condition.put(0, zoneId);
        condition.put(1, featureType);
        condition.put(2, deviceId);
        condition.put(3, featureId);
        List<ZoneFeatureStatusInfo> list = queryByHql(hql.toString(), condition);
        if (null != list && !list.isEmpty()) {
            return list.get(0);
        }
        return null;
    }

    public ZoneFeatureStatusInfo getByZoneIdAndDeviceIdAndTypeAndFeatureId(Long zoneId, Long deviceId, String featureType, Long featureId) {
        String hql = "from ZoneFeatureStatusInfo where zoneId = ?0 and deviceId = ?1 and featureType = ?2 and featureId = ?3";

        // Matches the same four keys as getZoneFeatureByZoneIdAndDeviceId, but binds them through
        // HibernateTemplate with the array in placeholder order.
        List<ZoneFeatureStatusInfo> list = (List<ZoneFeatureStatusInfo>) getHibernateTemplate().find(hql, new Object[]{zoneId, deviceId, featureType, featureId});
        if (null != list && !list.isEmpty()) {
            return list.get(0);
        }
        return null;
    }

    public List<ZoneFeatureStatusInfo> getByZoneIdAndTypeAndFeatureId(Long zoneId, String featureType, Long featureId) {
        String hql = "from ZoneFeatureStatusInfo where zoneId = ?0 and featureType = ?1 and featureId = ?2";

        List<ZoneFeatureStatusInfo> list = (List<ZoneFeatureStatusInfo>) getHibernateTemplate().find(hql, new Object[]{zoneId, featureType, featureId});
        return list;
    }

    public void updateDeviceIdByZoneId(Long zoneId, Long lastTimeDeviceId, Long deviceId) {
        String hql = "update ZoneFeatureStatusInfo set deviceId = ?0 where zoneId = ?1 and deviceId = ?2";
        // The array follows placeholder order: the new deviceId for ?0, zoneId for ?1 and the
        // previous device for ?2, so only that zone's rows still on the old device move.
        Object[] objArr = {deviceId, zoneId, lastTimeDeviceId};

        getHibernateTemplate().bulkUpdate(hql, objArr);
    }

    /**
     * 根据设备ID和分区ID查询ZoneIpForm类型的特征状态
     *
     * @param deviceId
     * @param zoneId
     * @return
     */
    public ZoneFeatureStatusInfo queryZoneFeature(Long deviceId, Long zoneId) {
        Map<Integer, Object> condition = new HashMap<Integer, Object>();
        // featureType is fixed to the literal ZoneIpForm in the HQL; only deviceId and zoneId are
        // bound.
        String hql = "from  ZoneFeatureStatusInfo where deviceId = ?0 and zoneId = ?1  and featureType ='ZoneIpForm'";
        condition.put(0, deviceId);
        condition.put(1, zoneId);
        List<ZoneFeatureStatusInfo> list = queryByHql(hql, condition);
        if (null != list && !list.isEmpty()) {
            return list.get(0);
        }
        return null;
    }

    public void deleteByDeviceIdAndZoneIdAndFeatureId(Long deviceId, Long zoneId, Long featureId, String featureType) {
        Map<Integer, Object> condition = new HashMap<Integer, Object>();
        StringBuffer hql = new StringBuffer();
        // Only rows matching all four keys are deleted, so other features of the same device and
        // zone remain.
        hql.append("delete from ").append(persistentClass.getSimpleName()).append(" where deviceId = ?0 and zoneId = ?1 and featureId = ?2 and featureType = ?3");
        condition.put(0, deviceId);
        condition.put(1, zoneId);
        condition.put(2, featureId);
        condition.put(3, featureType);

        executeHql(hql.toString(), condition);

    }

}
