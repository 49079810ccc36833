/*
 * Maintains FilterDeviceInfo rows, which link a filter to a device. It reads them with
 * HibernateTemplate.find and removes them with bulkUpdate. Each Object array lists the parameters
 * in ?0, ?1, ?2 order. The deletes run as bulk HQL statements, so no entities are loaded first.
 */
package com.hs.vsm.secservice.ddos.dao;

import com.hs.vsm.secservice.ddos.model.FilterDeviceInfo;
import com.hs.vsm.secservice.sdk.common.dao.BaseDao;

import java.util.List;

public class FilterDeviceDao extends BaseDao<FilterDeviceInfo, Long> {

	public FilterDeviceDao() {
		super(FilterDeviceInfo.class);
	}

	public List<FilterDeviceInfo> getByFilterIdAndDeviceId(Long filterId, Long deviceId) {
		String hql = "from FilterDeviceInfo where filterId = ?0 and deviceId = ?1";

		return (List<FilterDeviceInfo>) getHibernateTemplate().find(hql, new Object[] { filterId, deviceId });
	}

	public void deleteByFilterIdAndDeviceId(Long filterId, Long deviceId) {
		String hql = "delete from FilterDeviceInfo where filterId = ?0 and deviceId = ?1";

		getHibernateTemplate().bulkUpdate(hql, new Object[] { filterId, deviceId });
	}
	
	/**
	 * Adds a direction condition, so only that direction's link is removed. The two-argument
	 * overload removes the links for every direction.
	 */
	public void deleteByFilterIdAndDeviceId(Long filterId, Long deviceId, int direction) {
		String hql = "delete from FilterDeviceInfo where filterId = ?0 and deviceId = ?1 and direction = ?2";

		getHibernateTemplate().bulkUpdate(hql, new Object[] { filterId, deviceId, direction });
	}

	public List<FilterDeviceInfo> getByFilterId(Long filterId) {
		String hql = "from FilterDeviceInfo where filterId = ?0";

		return (List<FilterDeviceInfo>) getHibernateTemplate().find(hql, new Object[] { filterId });
	}

	/**
	 * Removes every link of the device, whatever the filter.
	 */
	public void deleteByDeviceId(Long deviceId) {
		String hql = "delete from FilterDeviceInfo where deviceId = ?0";
		getHibernateTemplate().bulkUpdate(hql, new Object[] { deviceId });
	}
}
