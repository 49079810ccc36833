/*
 * Reads the SIP defend policy of a service by serviceId, using HQL built on the entity class given
 * to BaseDao and taking only the first row.
 */
package com.hs.vsm.secservice.ddos.dao;

import com.hs.vsm.secservice.ddos.model.SipDefendPolicyInfo;
import com.hs.vsm.secservice.sdk.common.dao.BaseDao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SipDefendPolicyDao extends BaseDao<SipDefendPolicyInfo, Long>{

	/**
	 * 构造方法
	 */
	public SipDefendPolicyDao() {
		super(SipDefendPolicyInfo.class);
	}
	
	/**
	 * 根据ServiceId查询
	 * @param serviceId
	 */
	public SipDefendPolicyInfo queryByServiceId(Long serviceId) {
		StringBuffer hql = new StringBuffer();
		Map<Integer,Object> condition = new HashMap<Integer,Object>();
		hql.append("from ").append(persistentClass.getSimpleName())
		.append(" where serviceId = ?0 ");
		condition.put(0, serviceId);
		List<SipDefendPolicyInfo> list= queryByHql(hql.toString(), condition);
		// Returns null when the service has no policy; extra rows for the same service are
		// ignored.
		SipDefendPolicyInfo httpsInfo = null;
		if(list!= null && !list.isEmpty()){
			httpsInfo = list.get(0);
		}
		return httpsInfo;
	}
}
