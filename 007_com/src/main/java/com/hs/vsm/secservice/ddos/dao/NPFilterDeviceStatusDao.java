/*
 * Keeps the deployment status of each NP filter on each device, keyed by filterId and deviceId
 * with a deployState text. Writes go through createOrUpdate or HQL bulk update and delete; reads
 * use the Hibernate template or queryByHql. The two single-row lookups differ when nothing
 * matches: getInfoByFilterIdAndDeviceId returns null, while queryByDeviceFilterId returns a new
 * empty NPFilterDeviceStatusInfo.
 */
package com.hs.vsm.secservice.ddos.dao;

import com.hs.vsm.secservice.ddos.model.NPFilterDeviceStatusInfo;
import com.hs.vsm.secservice.sdk.common.dao.BaseDao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NPFilterDeviceStatusDao extends BaseDao<NPFilterDeviceStatusInfo, Long> {
	
	public NPFilterDeviceStatusDao() {
		super(NPFilterDeviceStatusInfo.class);
	}
	
	/**
	 * 保存或者更新下发状态
	 * @param npFilterDeviceStatusInfo
	 */
	public boolean saveNpFilterDeviceStatus(NPFilterDeviceStatusInfo npFilterDeviceStatusInfo) {
		this.createOrUpdate(npFilterDeviceStatusInfo);
		// Returns true whenever createOrUpdate returns normally; there is no false path.
		return true;
	}
	
	/**
	 * 根据Filter主键找到所有下发成功的设备信息
	 * 
	 * @param filterId
	 */
	public List<NPFilterDeviceStatusInfo> getDeployedByFilterId(Long filterId) {
		// Only rows whose deployState is the literal SUCCESS are returned; other states are left
		// out.
		String hql = "from NPFilterDeviceStatusInfo where filterId = ?0 and deployState = 'SUCCESS'";
		return (List<NPFilterDeviceStatusInfo>) this.getHibernateTemplate().find(hql, new Object[] { filterId });
	}
	
	/**
     * 根据Filter主键找到所有的设备信息
     * 
     * @param filterId
	 */
	public List<NPFilterDeviceStatusInfo> getInfoByFilterId(Long filterId) {
	    String hql = "from NPFilterDeviceStatusInfo where filterId = ?0";
        return (List<NPFilterDeviceStatusInfo>) this.getHibernateTemplate().find(hql, new Object[] { filterId });
	}
	
	public NPFilterDeviceStatusInfo getInfoByFilterIdAndDeviceId(Long filterId, Long deviceId) {
	    String hql = "from NPFilterDeviceStatusInfo where filterId = ?0 and deviceId = ?1";
	    Object[] objArr = {filterId, deviceId};
	    List<NPFilterDeviceStatusInfo> npFilterDeviceStatusInfoList = (List<NPFilterDeviceStatusInfo>) this.getHibernateTemplate().find(hql, objArr);
	    if (npFilterDeviceStatusInfoList != null && !npFilterDeviceStatusInfoList.isEmpty()) {
            return npFilterDeviceStatusInfoList.get(0);
        }
        return null;
    }

	public void deleteByDeviceId(Long deviceId) {
		String hql = "delete from NPFilterDeviceStatusInfo where deviceId = ?0";
		this.getHibernateTemplate().bulkUpdate(hql, new Object[]{deviceId});
	}
	
	public void deleteByFilterId(Long filterId) {
		String hql = "delete from NPFilterDeviceStatusInfo where filterId = ?0";
		this.getHibernateTemplate().bulkUpdate(hql, new Object[]{filterId});
	}
	
	public void deleteByFilterIdAndDeviceId(Long filterId, Long deviceId) {
        String hql = "delete from NPFilterDeviceStatusInfo where filterId = ?0 and deviceId = ?1";
        Object[] objArr = {filterId, deviceId};
        this.getHibernateTemplate().bulkUpdate(hql, objArr);
    }
	
	/**
	 * 返回一个设备里面的一个filter
	 * @param deviceId
	 * @param npFilterId
	 */
	public NPFilterDeviceStatusInfo queryByDeviceFilterId(Long deviceId,Long npFilterId){
		String hql = "from NPFilterDeviceStatusInfo where deviceId=?0 and filterId=?1";
		Map<Integer,Object> condition = new HashMap<Integer,Object>();
		condition.put(0, deviceId);
		condition.put(1, npFilterId);
		List<NPFilterDeviceStatusInfo> dsList = queryByHql(hql, condition);
		if(null != dsList && !dsList.isEmpty()){
			return dsList.get(0);
		}
		// Callers always get an object, even when no row exists, so a null check cannot tell a
		// missing row apart; its fields have to be inspected instead.
		return new NPFilterDeviceStatusInfo();
	}
	
	public void updateDeployStatusByFilterId(Long filterId, String deployState) {
	    // Sets the same state on every device row of the filter in one statement. deployState
	    // comes first in the array because it fills ?0, and filterId fills ?1.
	    String hql = "update NPFilterDeviceStatusInfo set deployState = ?0 where filterId = ?1";
	    Object[] objArr = {deployState, filterId};
	    this.getHibernateTemplate().bulkUpdate(hql, objArr);
	}
}
