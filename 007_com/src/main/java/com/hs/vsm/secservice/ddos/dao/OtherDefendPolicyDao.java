/*
 * Looks up the other-defend policy of a service with one HQL query on the entity class passed to
 * BaseDao, returning the first match.
 */
package com.hs.vsm.secservice.ddos.dao;

import com.hs.vsm.secservice.ddos.model.OtherDefendPolicyInfo;
import com.hs.vsm.secservice.sdk.common.dao.BaseDao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OtherDefendPolicyDao extends BaseDao<OtherDefendPolicyInfo, Long> {
	
	public OtherDefendPolicyDao() {
		super(OtherDefendPolicyInfo.class);
	}
	
	/**
	 * 根据ServiceId查询
	 * @param serviceId
	 */
	public OtherDefendPolicyInfo queryByServiceId(Long serviceId) {
		Map<Integer,Object> condition = new HashMap<Integer,Object>();
		StringBuffer hql = new StringBuffer();
		hql.append("from ").append(persistentClass.getSimpleName())
		.append(" where serviceId = ?0 ");
		condition.put(0, serviceId);
		List<OtherDefendPolicyInfo> list= queryByHql(hql.toString(), condition);
		// Stays null when nothing matches; extra rows for the same service are ignored.
		OtherDefendPolicyInfo httpsInfo = null;
		if(null != list && !list.isEmpty()){
			httpsInfo = list.get(0);
		}
		return httpsInfo;
	}
	
	
}
