/*
 * Stores one flow-configuration record per device. Lookups and deletes go by device id, and save
 * first looks up any record for that device so that a new object takes over its id.
 */
package com.hs.atic.cloudclean.dao;

import com.hs.atic.cloudclean.model.CloudCleanConfigDevFlow;
import com.hs.vsm.secservice.sdk.common.dao.BaseDao;

import java.util.List;

/**
 * 云清洗设备流量配置接口
 */
public class CloudCleanConfigDevFlowDao extends BaseDao<CloudCleanConfigDevFlow,String> {
	
	public CloudCleanConfigDevFlowDao(){
		super(CloudCleanConfigDevFlow.class);
	}

    public CloudCleanConfigDevFlow findByDeviceId(String deviceId) {
        String hql = "from CloudCleanConfigDevFlow where deviceId= ?0 ";
        // Long.valueOf throws NumberFormatException for a null or non-numeric deviceId before any
        // query runs.
        List<CloudCleanConfigDevFlow> list = findByHql(hql, Long.valueOf(deviceId));
        CloudCleanConfigDevFlow info = null;
		logger.info("findByDeviceId,deviceId=" + deviceId);
        // Only the first match is used; no match or a null list gives null.
        if (null != list && !list.isEmpty()) {
            info = list.get(0);
        }
        return info;
    }
    
    
    public void deleteByDeviceId(Long deviceId){
    	String hql = "delete from CloudCleanConfigDevFlow where deviceId=?0";
    	getHibernateTemplate().bulkUpdate(hql, deviceId);
		logger.info("deleteById,deviceId=" + deviceId);
    }

	/**
	 * 同一设备已有记录时沿用其id，覆盖原记录
	 */
	@Override
	public CloudCleanConfigDevFlow save(CloudCleanConfigDevFlow object) {
		CloudCleanConfigDevFlow result = null;
		// A null object or a null device id skips the save and returns null.
		if(null != object && null != object.getDeviceId()){
			CloudCleanConfigDevFlow flow = this.findByDeviceId(object.getDeviceId().toString());
			if(null != flow){
				object.setId(flow.getId());
			}
			logger.info("save CloudCleanConfigDevFlow deviceId: " + object.getDeviceId());
			result = super.save(object);
		}
		return result;
	}


}
