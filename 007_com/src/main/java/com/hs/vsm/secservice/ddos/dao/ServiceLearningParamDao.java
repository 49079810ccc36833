/*
 * Finds service learning tasks with taskStatus true in any zone that contains the given device,
 * joining ZoneDeviceInfo and ServiceLearningParamInfo on zoneId and binding the device id to ?0.
 */
package com.hs.vsm.secservice.ddos.dao;

import com.hs.vsm.secservice.ddos.model.ServiceLearningParamInfo;
import com.hs.vsm.secservice.sdk.common.dao.BaseDao;

import java.util.List;

public class ServiceLearningParamDao extends BaseDao<ServiceLearningParamInfo, Long> {

	/**
	 * 构造方法
	 */
	public ServiceLearningParamDao() {
		super(ServiceLearningParamInfo.class);
	}

	public List<ServiceLearningParamInfo> getSrvLearningTaskByDev(Long devId) {
		String hql = "SELECT srv FROM ZoneDeviceInfo info,ServiceLearningParamInfo srv where info.zoneId =srv.zoneId and srv.taskStatus =true and info.deviceId = ?0 ";
		return (List<ServiceLearningParamInfo>) this.getHibernateTemplate().find(hql, new Object[] { devId });
	}

}
