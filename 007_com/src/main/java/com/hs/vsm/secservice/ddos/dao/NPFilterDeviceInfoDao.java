/*
 * Queries and deletes the links between NP filters and devices, keyed by filterId and deviceId.
 * Lookups use findByHql or the Hibernate template with positional ?n parameters. Most list queries
 * fall back to a new empty list when nothing matches. getByFilterIdAuthority instead returns the
 * template's list as is, after narrowing a non-admin user's devices to those granted through the
 * object text from CheckChildrenMoUtil. Deletes run as HQL bulk statements on one or both keys.
 */
package com.hs.vsm.secservice.ddos.dao;

import com.hs.lego.cbb.user.sdk.service.CheckChildrenMoUtil;
import com.hs.vsm.secservice.ddos.model.NPFilterDeviceInfo;
import com.hs.vsm.secservice.sdk.common.dao.BaseDao;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NPFilterDeviceInfoDao extends BaseDao<NPFilterDeviceInfo,Long> {
    
    public NPFilterDeviceInfoDao() {
        super(NPFilterDeviceInfo.class);
    }
    
    public List<NPFilterDeviceInfo> getByFilterId(Long filterId) {
        String hql = "from NPFilterDeviceInfo where filterId=?0";
        List<NPFilterDeviceInfo> npFilterDeviceList = findByHql(hql, filterId);
        if(null != npFilterDeviceList && !npFilterDeviceList.isEmpty()){
            return npFilterDeviceList;
        }
        return new ArrayList<NPFilterDeviceInfo>();
    }
    
    /**
     * 根据filterId查询设备，非管理员只返回有权限的设备
     * @param queryMap
     */
    public List<NPFilterDeviceInfo> getByFilterIdAuthority(Map<String,String> queryMap) {
        // userId and filterId must both be present and numeric in the map, or Long.valueOf throws
        // NumberFormatException.
        Long userId = Long.valueOf(queryMap.get("userId"));
        Long filterId = Long.valueOf(queryMap.get("filterId"));
        StringBuffer hql = new StringBuffer();
        List<Object> params = new ArrayList<Object>();
        // Each placeholder number is taken from params.size() before the matching add, so ?0 binds
        // filterId and ?1 binds userId, keeping indexes and array positions in step.
        hql.append("from NPFilterDeviceInfo f where filterId = ?"+params.size());
        params.add(filterId);
        // The device restriction is added only when the isAdmin key exists and its value is
        // anything other than "true" in any case. A missing isAdmin key is treated like an admin
        // and returns every device of the filter.
        if (queryMap.containsKey("isAdmin") && !Boolean.valueOf(queryMap.get("isAdmin"))) {
            hql.append(" and f.deviceId IN(SELECT info.moId FROM AticDevice info");
            // The grant text from getGrantHqlObj must declare the alias u that the following WHERE
            // clause uses for moId and userId.
            hql.append("," + CheckChildrenMoUtil.getInstanse().getGrantHqlObj());
            hql.append(" WHERE info.moId = u.id.moId");
            hql.append(" and u.id.userId = ?" + params.size() + ")");
            params.add(userId);
        }
        return (List<NPFilterDeviceInfo>) getHibernateTemplate().find(hql.toString(),params.toArray());
    }
    
    public NPFilterDeviceInfo getInfoByFilterIdAndDeviceId(Long filterId, Long deviceId) {
        // Returns the first link row for the filter and device pair, or null when there is none.
        String hql = "from NPFilterDeviceInfo where filterId = ?0 and deviceId = ?1";
        Object[] objArr = {filterId, deviceId};
        List<NPFilterDeviceInfo> npFilterDeviceInfoList = (List<NPFilterDeviceInfo>) this.getHibernateTemplate().find(hql, objArr);
        if (npFilterDeviceInfoList != null && !npFilterDeviceInfoList.isEmpty()) {
            return npFilterDeviceInfoList.get(0);
        }
        return null;
    }
    
    public void deleteByFilterIdAndDeviceId(Long filterId, Long deviceId) {
        String hql = "delete from NPFilterDeviceInfo where filterId = ?0 and deviceId = ?1";
        Object[] objArr = {filterId, deviceId};
        this.getHibernateTemplate().bulkUpdate(hql, objArr);
    }
    
    public void deleteByDeviceId(Long deviceId) {
        String hql = "delete from NPFilterDeviceInfo where deviceId = ?0";
        Object[] objArr = {deviceId};
        this.getHibernateTemplate().bulkUpdate(hql, objArr);
    }
    
    public void deleteByFilterId(Long filterId) {
        String hql = "delete from NPFilterDeviceInfo where filterId = ?0";
        Object[] objArr = {filterId};
        this.getHibernateTemplate().bulkUpdate(hql, objArr);
    }

    public List<NPFilterDeviceInfo> queryNpFilterByDeviceId(Long deviceId) {
        String hql = "from NPFilterDeviceInfo where deviceId = ?0";
        List<NPFilterDeviceInfo> npFilterDeviceInfoList = this.findByHql(hql, deviceId);
        if(null != npFilterDeviceInfoList && !npFilterDeviceInfoList.isEmpty()){
            return npFilterDeviceInfoList;
        }
        return new ArrayList<NPFilterDeviceInfo>();
    }

    public List<NPFilterDeviceInfo> queryNpFilterByDeviceIdNotFilterId(Long deviceId, Long filterId) {
        String hql = "from NPFilterDeviceInfo where deviceId = ?0 ";
        Object[] objArr = null;
        // A null filterId lists every filter link on the device. Otherwise that filter is
        // excluded, and the parameter array is sized to match the placeholders in use.
        if(null == filterId) {
            objArr = new Object[] { deviceId };
        } else {
            hql += " and filterId <> ?1";
            objArr = new Object[] { deviceId, filterId };
        }
        List<NPFilterDeviceInfo> npFilterDeviceInfoList = this.findByHql(hql, objArr);
        if(null != npFilterDeviceInfoList && !npFilterDeviceInfoList.isEmpty()){
            return npFilterDeviceInfoList;
        }
        return new ArrayList<NPFilterDeviceInfo>();
    }
}
