/*
 * Looks up the HttpDefendPolicyInfo row for a service through the inherited queryByHql, taking the
 * entity name from the persistentClass set in the constructor.
 */
package com.hs.vsm.secservice.ddos.dao;

import com.hs.vsm.secservice.ddos.model.HttpDefendPolicyInfo;
import com.hs.vsm.secservice.sdk.common.dao.BaseDao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HttpDefendDao extends BaseDao<HttpDefendPolicyInfo, Long> {

	public HttpDefendDao() {
		super(HttpDefendPolicyInfo.class);
	}

	/**
	 * Binds serviceId as ?0 and returns the first matching row, or null when the list is null or
	 * empty.
	 */
	public HttpDefendPolicyInfo queryByServiceId(Long serviceId) {
		Map<Integer, Object> condition = new HashMap<Integer, Object>();
		StringBuffer hql = new StringBuffer();
		hql.append("from ").append(persistentClass.getSimpleName()).append(" where serviceId = ?0 ");

		condition.put(0, serviceId);
		List<HttpDefendPolicyInfo> list = this.queryByHql(hql.toString(), condition);
		HttpDefendPolicyInfo httpInfo = null;
		if (!((null == list) || list.isEmpty())) {
			httpInfo = list.get(0);

		}
		return httpInfo;

	}
}
