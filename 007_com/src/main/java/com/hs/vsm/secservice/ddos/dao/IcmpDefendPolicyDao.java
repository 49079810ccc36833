/*
 * Looks up the ICMP defend policy of a service with one HQL query on the entity class given to the
 * BaseDao constructor, keeping only the first row found.
 */
package com.hs.vsm.secservice.ddos.dao;

import com.hs.vsm.secservice.ddos.model.IcmpDefendPolicyInfo;
import com.hs.vsm.secservice.sdk.common.dao.BaseDao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IcmpDefendPolicyDao extends BaseDao<IcmpDefendPolicyInfo, Long> {
	public IcmpDefendPolicyDao() {
		super(IcmpDefendPolicyInfo.class);
	}
	
	/**
	 * 根据ServiceId查询
	 * @param serviceId
	 */
	public IcmpDefendPolicyInfo queryByServiceId(Long serviceId) {
		Map<Integer,Object> condition = new HashMap<Integer,Object>();
		StringBuffer hql = new StringBuffer();
		hql.append("from ").append(persistentClass.getSimpleName())
		.append(" where serviceId = ?0 ");
		condition.put(0, serviceId);
		List<IcmpDefendPolicyInfo> list= queryByHql(hql.toString(), condition);
		// Stays null when the list is null or empty; if several rows share the serviceId, only the
		// first is returned.
		IcmpDefendPolicyInfo info = null;
		if(null != list && !list.isEmpty()){
			info = list.get(0);
		}
		return info;
	}
}
