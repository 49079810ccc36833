/*
 * Stores deployment status rows keyed by filter, device, zone and direction, each with the flags
 * deployState and filterDefineState and an errorCode. Most queries go through
 * HibernateTemplate.find or bulkUpdate with an Object array in ?N order. Two deletes use the
 * inherited executeHql with an index map instead. Single-row getters return the first match or
 * null. List getters mostly return whatever find returns, but
 * getInfosByFilterIdAndDeviceIdAndZoneId and the null-guarded filterId lookups can return null.
 * The update methods change the flags and errorCode in bulk for a filter, device and zone triple.
 */
package com.hs.vsm.secservice.ddos.dao;

import com.hs.vsm.secservice.ddos.model.FilterDeviceZoneStatusInfo;
import com.hs.vsm.secservice.sdk.common.dao.BaseDao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FilterDeviceZoneStatusDao extends BaseDao<FilterDeviceZoneStatusInfo, Long> {

	public FilterDeviceZoneStatusDao() {
		super(FilterDeviceZoneStatusInfo.class);
	}

	/**
	 * Rows of the filter whose deployState is true.
	 */
	public List<FilterDeviceZoneStatusInfo> getDeployedByFilterId(Long filterId) {
		String hql = "from FilterDeviceZoneStatusInfo where filterId = ?0 and deployState = true";
		return (List<FilterDeviceZoneStatusInfo>) getHibernateTemplate().find(hql, new Object[] { filterId });
	}
	/**
	 * Despite its name, returns the first row of the filter whose deployState is false, or null
	 * when there is none. So a null result means no undeployed row exists.
	 */
	public FilterDeviceZoneStatusInfo isDeployedByFilterId(Long filterId) {
		String hql = "from FilterDeviceZoneStatusInfo where filterId = ?0 and deployState = false";
		List<FilterDeviceZoneStatusInfo> hiList = (List<FilterDeviceZoneStatusInfo>) getHibernateTemplate().find(hql, new Object[] { filterId });
		if ((null == hiList) || hiList.isEmpty()) {
			return null;
		}
		return hiList.get(0);

	}
	/**
	 * Returns the first row of the filter whose errorCode is not the empty string, or null. A null
	 * errorCode also counts as set, because "".equals(null) is false.
	 */
	public FilterDeviceZoneStatusInfo getFilterInfoByFilterId(Long filterId) {
		String hql = "from FilterDeviceZoneStatusInfo where filterId = ?0";
		List<FilterDeviceZoneStatusInfo> hiList = (List<FilterDeviceZoneStatusInfo>) getHibernateTemplate().find(hql, new Object[] { filterId });
		if ((null == hiList) || hiList.isEmpty()) {
			return null;
		}
		for(FilterDeviceZoneStatusInfo info : hiList){
			if(!"".equals(info.getErrorCode())){
				return info;
			}
		}
		return null;

	}

	public List<FilterDeviceZoneStatusInfo> getDeployedByZoneId(Long zoneId) {
		String hql = "from FilterDeviceZoneStatusInfo where zoneId = ?0 and deployState = true";
		return (List<FilterDeviceZoneStatusInfo>) getHibernateTemplate().find(hql, new Object[] { zoneId });
	}

	/**
	 * Rows of the zone whose deployState is false.
	 */
	public List<FilterDeviceZoneStatusInfo> getFailedByZoneId(Long zoneId) {
		String hql = "from FilterDeviceZoneStatusInfo where zoneId = ?0 and deployState = false";
		return (List<FilterDeviceZoneStatusInfo>) getHibernateTemplate().find(hql, new Object[] {zoneId });
	}

	/**
	 * Like getFailedByZoneId, narrowed to one device.
	 */
	public List<FilterDeviceZoneStatusInfo> getFailedByDeviceIdAndZoneId(Long deviceId, Long zoneId) {
		String hql = "from FilterDeviceZoneStatusInfo where deviceId = ?0 and zoneId = ?1 and deployState = false";

		return (List<FilterDeviceZoneStatusInfo>) getHibernateTemplate().find(hql, new Object[] { deviceId, zoneId });
	}
	
	public List<FilterDeviceZoneStatusInfo> getByZoneId(Long zoneId) {
		String hql = "from FilterDeviceZoneStatusInfo where zoneId = ?0 ";

		return (List<FilterDeviceZoneStatusInfo>) getHibernateTemplate().find(hql, new Object[] { zoneId });
	}

	/**
	 * The entity name comes from persistentClass, which the constructor sets to
	 * FilterDeviceZoneStatusInfo. This statement therefore deletes the same table's rows for the
	 * device and zone pair, across all filters and directions.
	 */
	public void deleteByDeviceIdAndZoneId(Long deviceId,Long zoneId) {
		Map<Integer, Object> condition = new HashMap<Integer, Object>();
		StringBuffer hql = new StringBuffer();
		hql.append( "delete from ")
		.append( persistentClass.getSimpleName())
		.append( " where deviceId = ?0  and zoneId = ?1 ");

		condition.put(0, deviceId);
		condition.put(1, zoneId);
		this.executeHql(hql.toString(), condition);
	}
	/**
	 * Deletes every status row of the zone, whatever the filter, device or direction.
	 */
	public void deleteListByZoneId(Long zoneId) {
		Map<Integer, Object> condition = new HashMap<Integer, Object>();
		StringBuffer hql = new StringBuffer();
		hql.append( "delete from ")
		.append( persistentClass.getSimpleName())
		.append( " where zoneId = ?0 ");

		condition.put(0, zoneId);
		this.executeHql(hql.toString(), condition);
	}
	
	/**
	 * Removes all status rows of the filter across devices, zones and directions.
	 */
	public void deleteByFilterId(Long filterId) {
		String hql = "delete from FilterDeviceZoneStatusInfo where filterId = ?0";
		getHibernateTemplate().bulkUpdate(hql, new Object[] { filterId });
	}
	
	public void deleteByFilterIdAndDeviceIdAndZoneId(Long filterId, Long deviceId, Long zoneId) {
		String hql = "delete from FilterDeviceZoneStatusInfo where filterId = ?0 and deviceId = ?1 and zoneId = ?2";
		getHibernateTemplate().bulkUpdate(hql, new Object[] { filterId, deviceId, zoneId });
	}
	
	/**
	 * The direction overload removes one direction only. The three-id form above removes every
	 * direction of the triple.
	 */
	public void deleteByFilterIdAndDeviceIdAndZoneId(Long filterId, Long deviceId, Long zoneId,int direction) {
		String hql = "delete from FilterDeviceZoneStatusInfo where filterId = ?0 and deviceId = ?1 and zoneId = ?2 and direction = ?3";
		getHibernateTemplate().bulkUpdate(hql, new Object[] { filterId, deviceId, zoneId,direction });
	}
	
	/**
	 * First row for the exact filter, device, zone and direction, or null.
	 */
	public FilterDeviceZoneStatusInfo getByFilterIdAndDeviceIdAndZoneId(Long filterId, Long deviceId, Long zoneId,int direction) {
		String hql = "from FilterDeviceZoneStatusInfo where filterId = ?0 and deviceId = ?1 and zoneId =?2 and direction =?3";
		List<FilterDeviceZoneStatusInfo> filterDeviceZoneStatusInfoList =  (List<FilterDeviceZoneStatusInfo>) getHibernateTemplate().find(hql, new Object[] { filterId, deviceId, zoneId,direction});
		if ((null == filterDeviceZoneStatusInfoList) || filterDeviceZoneStatusInfoList.isEmpty()) {
			return null;
		}
		return filterDeviceZoneStatusInfoList.get(0);
	}
	
	/**
	 * Ignores direction and has no ordering. When several directions exist for the triple, which
	 * row comes back depends on the database's result order.
	 */
	public FilterDeviceZoneStatusInfo getByFilterIdAndDeviceIdAndZoneId(Long filterId, Long deviceId, Long zoneId) {
		String hql = "from FilterDeviceZoneStatusInfo where filterId = ?0 and deviceId = ?1 and zoneId =?2";
		List<FilterDeviceZoneStatusInfo> filterDeviceZoneStatusInfoList =  (List<FilterDeviceZoneStatusInfo>) getHibernateTemplate().find(hql, new Object[] { filterId, deviceId, zoneId});
		if ((null == filterDeviceZoneStatusInfoList) || filterDeviceZoneStatusInfoList.isEmpty()) {
			return null;
		}		
		return filterDeviceZoneStatusInfoList.get(0);
	}
	
	/**
	 * Returns null rather than an empty list when no row matches, so callers must check for null
	 * before iterating.
	 */
	public List<FilterDeviceZoneStatusInfo> getInfosByFilterIdAndDeviceIdAndZoneId(Long filterId, Long deviceId, Long zoneId) {
		String hql = "from FilterDeviceZoneStatusInfo where filterId = ?0 and deviceId = ?1 and zoneId =?2";
		List<FilterDeviceZoneStatusInfo> filterDeviceZoneStatusInfoList =  (List<FilterDeviceZoneStatusInfo>) getHibernateTemplate().find(hql, new Object[] { filterId, deviceId, zoneId});
		if ((null == filterDeviceZoneStatusInfoList) || filterDeviceZoneStatusInfoList.isEmpty()) {
			return null;
		}		
		return filterDeviceZoneStatusInfoList;
	}
		/**
		 * A null filterId returns null without querying. The "1=1" base lets each condition be
		 * appended with a leading "and".
		 */
		public List<FilterDeviceZoneStatusInfo> getByFilterId(Long filterId) {
		if(null!=filterId){
			StringBuffer hql = new StringBuffer("from FilterDeviceZoneStatusInfo info where 1=1");
			hql.append(" and info.filterId= ?0");
			return (List<FilterDeviceZoneStatusInfo>) getHibernateTemplate().find(hql.toString(), new Object[] { filterId });
		}
		return null;
	}
	
		/**
		 * Rows of the filter whose filterDefineState is false; null for a null filterId.
		 */
		public List<FilterDeviceZoneStatusInfo> getInitFilterDefineByFilterId(Long filterId) {
			if(null!=filterId){
				StringBuffer hql = new StringBuffer("from FilterDeviceZoneStatusInfo info where 1=1");
				hql.append(" and info.filterId= ?0 and filterDefineState = false");
				return (List<FilterDeviceZoneStatusInfo>) getHibernateTemplate().find(hql.toString(), new Object[] { filterId });
			}
			return null;
		}
	
	/**
	 * Rows of the filter whose filterDefineState is true; null for a null filterId.
	 */
	public List<FilterDeviceZoneStatusInfo> getDeployZonesByFilterId(
			Long filterId) {
		if(null!=filterId){
			StringBuffer hql = new StringBuffer("from FilterDeviceZoneStatusInfo info where 1=1");
			hql.append(" and info.filterId= ?0 and "+ " filterDefineState = true");
			return (List<FilterDeviceZoneStatusInfo>) getHibernateTemplate().find(hql.toString(), new Object[] { filterId });
		}
		return null;
	}
	
	public List<FilterDeviceZoneStatusInfo> getDeployedByZoneIdAndDeviceId(Long zoneId, Long deviceId) {
		String hql = "from FilterDeviceZoneStatusInfo where zoneId = ?0 and deviceId = ?1 and deployState = true";
		return (List<FilterDeviceZoneStatusInfo>) getHibernateTemplate().find(hql, new Object[] { zoneId, deviceId });
	}
	
	public List<FilterDeviceZoneStatusInfo> getDeployedByFilterIdAndDeviceId(Long filterId, Long deviceId) {
		String hql = "from FilterDeviceZoneStatusInfo where filterId = ?0 and deviceId = ?1 and deployState = true";
		return (List<FilterDeviceZoneStatusInfo>) getHibernateTemplate().find(hql, new Object[] { filterId, deviceId });
	}
	
	/**
	 * Same as the previous query, but drops rows whose zoneId is 0.
	 */
	public List<FilterDeviceZoneStatusInfo> getDeployedForZoneByFilterIdAndDeviceId(Long filterId, Long deviceId) {
		String hql = "from FilterDeviceZoneStatusInfo where filterId = ?0 and deviceId = ?1 and deployState = true and zoneId <> 0";
		return (List<FilterDeviceZoneStatusInfo>) getHibernateTemplate().find(hql, new Object[] { filterId, deviceId });
	}
	
	/**
	 * Rows already marked filterDefineState true for the filter and device, excluding zone 0.
	 */
	public List<FilterDeviceZoneStatusInfo> getFilterDefineDeployedByFilterIdAndDeviceId(Long filterId, Long deviceId) {
		String hql = "from FilterDeviceZoneStatusInfo where filterId = ?0 and deviceId = ?1 and filterDefineState = true and zoneId <> 0";
		return (List<FilterDeviceZoneStatusInfo>) getHibernateTemplate().find(hql, new Object[] { filterId, deviceId });
	}
	
	public List<FilterDeviceZoneStatusInfo> getByZoneIdAndDeviceId(Long zoneId, Long deviceId) {
		String hql = "from FilterDeviceZoneStatusInfo where zoneId = ?0 and deviceId = ?1 ";
		return (List<FilterDeviceZoneStatusInfo>) getHibernateTemplate().find(hql, new Object[] { zoneId, deviceId });
	}
	
	/**
	 * Bulk-deletes every status row of the device across filters and zones.
	 */
	public void deleteByDeviceId(Long deviceId) {
		String hql = "delete from FilterDeviceZoneStatusInfo where deviceId = ?0";
		getHibernateTemplate().bulkUpdate(hql, new Object[] { deviceId });
	}
	
	public List<FilterDeviceZoneStatusInfo> findByDeviceId(Long deviceId) {
		String hql = "from FilterDeviceZoneStatusInfo where deviceId = ?0";
		return (List<FilterDeviceZoneStatusInfo>) getHibernateTemplate().find(hql, new Object[] { deviceId });
		
	}
	
	/**
	 * Clears filterDefineState only on rows with direction 1. The matching set below marks every
	 * direction of the triple as true.
	 */
	public void updateFilterDefineState(Long filterId, Long deviceId, Long zoneId){
		String hql = "update FilterDeviceZoneStatusInfo set filterDefineState = false where filterId = ?0 and deviceId=?1 and zoneId=?2 and direction = 1";
		getHibernateTemplate().bulkUpdate(hql, new Object[] { filterId, deviceId , zoneId});
	}

	public void updateDeploydFilterDefineState(Long filterId, Long deviceId, Long zoneId){
		String hql = "update FilterDeviceZoneStatusInfo set filterDefineState = true where filterId = ?0 and deviceId=?1 and zoneId=?2";
		getHibernateTemplate().bulkUpdate(hql, new Object[] { filterId, deviceId , zoneId});
	}
	
	/**
	 * errorCode is placeholder ?0, so it leads the Object array, followed by the three ids for ?1
	 * to ?3.
	 */
	public void updateDeploydFilterErrorCode(Long filterId, Long deviceId, Long zoneId, String errorCode){
		String hql = "update FilterDeviceZoneStatusInfo set errorCode = ?0 where filterId = ?1 and deviceId=?2 and zoneId=?3";
		getHibernateTemplate().bulkUpdate(hql, new Object[] { errorCode, filterId, deviceId, zoneId});
	}

	/**
	 * All status rows of the filter on the device, across zones and directions.
	 */
	public List<FilterDeviceZoneStatusInfo> getByFilterIdAndDeviceId(Long filterId, Long deviceId) {
		String hql = "from FilterDeviceZoneStatusInfo where filterId = ?0 and deviceId = ?1 ";

		return (List<FilterDeviceZoneStatusInfo>) getHibernateTemplate().find(hql, new Object[] { filterId, deviceId });
	}
}
