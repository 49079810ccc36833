/*
 * Looks up the HttpsDefendPolicyInfo row for a service through the inherited queryByHql, with the
 * entity name taken from the persistentClass set in the constructor.
 */
package com.hs.vsm.secservice.ddos.dao;

import com.hs.vsm.secservice.ddos.model.HttpsDefendPolicyInfo;
import com.hs.vsm.secservice.sdk.common.dao.BaseDao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HttpsDefendPolicyDao extends BaseDao<HttpsDefendPolicyInfo, Long> {

	public HttpsDefendPolicyDao() {
		super(HttpsDefendPolicyInfo.class);
	}

	/**
	 * Binds serviceId as ?0 and returns the first matching row, or null when the list is null or
	 * empty.
	 */
	public HttpsDefendPolicyInfo queryByServiceId(Long serviceId) {
		Map<Integer, Object> condition = new HashMap<Integer, Object>();
		StringBuffer hql = new StringBuffer();
		hql.append("from ").append(persistentClass.getSimpleName()).append(" where serviceId = ?0 ");

		condition.put(0, serviceId);
		List<HttpsDefendPolicyInfo> list = this.queryByHql(hql.toString(), condition);
		HttpsDefendPolicyInfo httpsInfo = null;
		if (!((null == list) || list.isEmpty())) {
			httpsInfo = list.get(0);
		}

		return httpsInfo;
	}
}
