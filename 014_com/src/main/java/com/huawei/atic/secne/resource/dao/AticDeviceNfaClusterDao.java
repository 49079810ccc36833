/*
 * Reads, deletes and updates AticDeviceNfaCluster rows through HQL on the CommonDaoImpl base,
 * selecting rows by clusterId or deviceId and, in some queries, by deviceType 8 or 6. Lookups put
 * the id as text into a map keyed 0, which binds to the ?0 placeholder, and run findByHql. The
 * delete and update methods pass Object arrays to HibernateTemplate.bulkUpdate, where array
 * position n binds ?n. The methods keep no state between calls and need no call order.
 */
package com.huawei.atic.secne.resource.dao;

import com.hs.lego.core.base.persistance.dao.CommonDaoImpl;
import com.huawei.atic.device.model.AticDeviceNfaCluster;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AticDeviceNfaClusterDao extends CommonDaoImpl {

    /**
     * 根据集群ID查找member表项
     *
     * @param clusterId 集群ID
     * @return 查询结果
     */
    public List<AticDeviceNfaCluster> findRelNfaDevice(Long clusterId) {
        String hql = " from AticDeviceNfaCluster where clusterId = ?0 and deviceType = 8";
        Map<Integer, String> param = new HashMap<Integer, String>();
        // String.valueOf turns a null clusterId into the text "null", so a null id does not fail
        // here.
        param.put(0, String.valueOf(clusterId));
        List<?> list = this.findByHql(hql, param);
        // A null result from findByHql is returned as null rather than as an empty list, so
        // callers must check both cases.
        if (null == list) {
            return null;
        }
        // The cast is unchecked; the elements are taken to be AticDeviceNfaCluster because that
        // entity is the only one in the from clause.
        return (List<AticDeviceNfaCluster>) list;
    }

    /**
     * 根据成员设备id查找member表项
     *
     * @param deviceId 设备ID
     * @return 查询结果
     */
    public List<AticDeviceNfaCluster> findCluster(Long deviceId) {
        String hql = " from AticDeviceNfaCluster where deviceId = ?0  and deviceType = 8";
        Map<Integer, String> param = new HashMap<Integer, String>();
        param.put(0, String.valueOf(deviceId));
        List<?> list = this.findByHql(hql, param);
        if (null == list) {
            return null;
        }
        return (List<AticDeviceNfaCluster>) list;
    }

    /**
     * 根据routerId查询
     *
     * @param routerId 路由器ID
     * @return AticDeviceNfaCluster
     */
    public AticDeviceNfaCluster findClusterByRouterId(Long routerId) {
        // This query uses deviceType 6 instead of the 8 used by findCluster, and the routerId is
        // matched against the deviceId column.
        String hql = "from AticDeviceNfaCluster where deviceId = ?0 and deviceType = 6";
        Map<Integer, String> queryMap = new HashMap<Integer, String>();
        // routerId.toString() throws NullPointerException for a null id, unlike the String.valueOf
        // calls in the other lookups.
        queryMap.put(0, routerId.toString());

        List<AticDeviceNfaCluster> list = super.findByHql(hql, queryMap);

        // Null covers both no match and several matches: two rows with deviceType 6 for the same
        // deviceId give null, not the first row.
        if (null == list || list.size() != 1) {
            return null;
        }
        return list.get(0);
    }

    /**
     * 根据deviceId查询
     *
     * @param deviceId 设备ID
     * @return list
     */
    public List<AticDeviceNfaCluster> findClusterByDeviceId(Long deviceId) {
        // There is no deviceType condition, so rows of every type for the device are returned.
        String hql = " from AticDeviceNfaCluster where deviceId = ?0";
        Map<Integer, String> param = new HashMap<Integer, String>();
        param.put(0, String.valueOf(deviceId));
        List<?> list = this.findByHql(hql, param);
        if (null == list) {
            return null;
        }
        return (List<AticDeviceNfaCluster>) list;
    }

    /**
     * 根据集群ID查询路由器表项
     * 
     * @param clusterId 集群ID
     * @return list
     */
    public List<AticDeviceNfaCluster> findRouterByClusterId(Long clusterId) {
        String hql = " from AticDeviceNfaCluster where clusterId = ?0 and deviceType = 6";
        Map<Integer, String> param = new HashMap<Integer, String>();
        param.put(0, String.valueOf(clusterId));
        List<?> list = this.findByHql(hql, param);
        if (null == list) {
            return null;
        }
        return (List<AticDeviceNfaCluster>) list;
    }


    /**
     * 查询所有deviceId
     *
     * @return list
     */
    public List<Long> findAllDeviceId() {
        // Selecting one property yields its Long values directly, one per row, without distinct,
        // so a deviceId stored on three rows appears three times.
        String hql = "select deviceId from AticDeviceNfaCluster ";
        @SuppressWarnings("unchecked")
        List<Long> idList = (List<Long>) this.getHibernateTemplate().find(hql);
        return idList;
    }

    /**
     * 根据CLUSTER ID删除设备
     * 
     * @param clusterId 集群ID
     */
    public void deleteClusterByClusterId(Long clusterId) {
        String hql = "delete from AticDeviceNfaCluster where clusterId = ?0";

        // The bulk delete runs in the database without loading entities, so objects already held
        // in the session keep their old state.
        this.getHibernateTemplate().bulkUpdate(hql, new Object[] {clusterId });
    }
    
    /**
     * 更新集群的clusterOutbound标识
     *
     * @param clusterId clusterId
     * @param clusterOutbound clusterOutbound
     */
    public void updateClusterOutbound(Long clusterId, Boolean clusterOutbound) {
        String hql = "update AticDeviceNfaCluster set clusterOutbound = ?0 where clusterId = ?1";
        // The array order follows the placeholders: clusterOutbound binds ?0 and clusterId binds
        // ?1, so swapping them would write the id into the flag column.
        Object[] object = { clusterOutbound, clusterId };
        this.getHibernateTemplate().bulkUpdate(hql, object);
    }
    
}
