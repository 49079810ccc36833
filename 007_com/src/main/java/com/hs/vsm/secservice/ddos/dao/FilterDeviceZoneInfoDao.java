/*
 * Stores and queries the rows that tie a filter to a device, a zone and a traffic direction,
 * together with their preference, deploy state and flags. Every query is HQL with 0-based
 * positional parameters, bound either in varargs order through HibernateTemplate.find/bulkUpdate
 * or through BaseDao.queryByHql/executeHql with a map keyed by parameter index. Rows with zoneId 0
 * are the ones the global-application methods read and write, through gloApplyFlag,
 * filterDefineState and deployState, and mostly only for direction 1. Removal is either immediate
 * or two-step: updateDeleteFlag marks a row with deleteFlag 1, and delFilterRelationAferUno later
 * deletes the marked direction-1 rows. saveForZone and saveForGlo look up an existing row by
 * device, filter, zone and direction before writing, so they update that row instead of adding
 * another.
 */
package com.hs.vsm.secservice.ddos.dao;

import com.hs.lego.cbb.user.sdk.service.CheckChildrenMoUtil;
import com.hs.vsm.secservice.ddos.model.FilterDeviceZoneInfo;
import com.hs.vsm.secservice.sdk.common.dao.BaseDao;
import com.hs.vsm.secservice.sdk.module.ddos.Constant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * DAO keyed by Long ids; the inherited helpers (queryByHql, executeHql, createOrUpdate,
 * getHibernateTemplate) do the actual session work.
 */
public class FilterDeviceZoneInfoDao extends BaseDao<FilterDeviceZoneInfo, Long> {

	/**
	 * Passing the entity class sets persistentClass in BaseDao, which deleteByFilterId reads to
	 * build its entity name.
	 */
	public FilterDeviceZoneInfoDao() {
		super(FilterDeviceZoneInfo.class);
	}

	/**
	 * 
	 * @param filterId
	 * @param direction
	 *            流量处理方向 0入方向 1出方向
	 * @return
	 */
	public List<FilterDeviceZoneInfo> getByFilterId(Long filterId, int direction) {
		// Parameters are numbered from ?0, and find binds the varargs in the order given, so
		// filterId goes to ?0 and direction to ?1.
		String hql = "from FilterDeviceZoneInfo where filterId = ?0 and direction = ?1";
		return (List<FilterDeviceZoneInfo>) this.getHibernateTemplate().find(hql, filterId, direction);
	}
	
	/**
	 * 获取所有设备的所有区域关联关系
	 * 
	 * @param filterId
	 * @return
	 */
	public List<FilterDeviceZoneInfo> getByFilterId(Long filterId) {
		String hql = "from FilterDeviceZoneInfo where filterId = ?0";
		return (List<FilterDeviceZoneInfo>) this.getHibernateTemplate().find(hql, filterId);
	}

	/**
	 * 
	 * 根据过滤器id 获取 过滤器全局应用信息
	 *
	 * @param filterId
	 * @param globalApplyFlag 未使用，查询固定为 gloApplyFlag = 1
	 * @return
	 *
	 */
	public List<FilterDeviceZoneInfo> getByFilterIdForGlo(Long filterId, int globalApplyFlag) {
		// The zoneId = 0 condition keeps this to global rows only, so per-zone deployments of the
		// same filter are never returned.
		String hql = "from FilterDeviceZoneInfo where filterId = ?0 and zoneId = 0 and  gloApplyFlag = 1";
		return (List<FilterDeviceZoneInfo>) this.getHibernateTemplate().find(hql, filterId);
	}

	/**
	 * Both userId and filterId must be numeric strings in the map; Long.valueOf throws
	 * NumberFormatException for a missing or non-numeric value, and it does so even for admins,
	 * because userId is parsed before the check.
	 */
	public List<FilterDeviceZoneInfo> getByFilterIdAuthority(
			Map<String, String> queryMap) {
		Long userId = Long.valueOf(queryMap.get("userId"));
		Long filterId = Long.valueOf(queryMap.get("filterId"));
		StringBuffer hql = new StringBuffer();
		List<Object> params = new ArrayList<Object>();
		// Each placeholder takes its number from params.size() just before the matching add, so
		// the numbers and the array order stay aligned: filterId is ?0, the zone-check userId is
		// ?1 and the device-check userId is ?2.
		hql.append("from FilterDeviceZoneInfo f where filterId = ?"
				+ params.size());
		params.add(filterId);
		// The restriction is added only when isAdmin is present and does not parse to true; if the
		// key is absent entirely, the query returns every row of the filter unrestricted.
		if (queryMap.containsKey("isAdmin") && !Boolean.valueOf(queryMap.get("isAdmin"))) {
			hql.append(" and (f.zoneId IN(SELECT info.zoneId FROM ZoneInfo info");
			// The HQL fragment from getGrantHqlObj is joined into the subquery's FROM list, and
			// the WHERE clause below refers to it as u, so that fragment must declare the alias u.
			hql.append("," + CheckChildrenMoUtil.getInstanse().getGrantHqlObj());
			hql.append(" WHERE info.moId = u.id.moId");
			hql.append(" and u.id.userId = ?" + params.size()+" )");
			params.add(userId);
			hql.append(" and f.deviceId IN(SELECT info.moId FROM AticDevice info");
			hql.append("," + CheckChildrenMoUtil.getInstanse().getGrantHqlObj());
			hql.append(" WHERE info.moId = u.id.moId");
			// The closing "))" ends both the device subquery and the parenthesis opened before the
			// zone subquery, so the two IN checks are combined with AND.
			hql.append(" and u.id.userId = ?" + params.size()+" ))");
			params.add(userId);
		}
		return (List<FilterDeviceZoneInfo>) this.getHibernateTemplate().find(hql.toString(), params.toArray());
	}
	/**
	 * Same map contract as getByFilterIdAuthority, but a non-admin is restricted only by device
	 * grant, so there is a single userId parameter at ?1.
	 */
	public List<FilterDeviceZoneInfo> getByFilterIdAuthority1(
			Map<String, String> queryMap) {
		Long userId = Long.valueOf(queryMap.get("userId"));
		Long filterId = Long.valueOf(queryMap.get("filterId"));
		StringBuffer hql = new StringBuffer();
		List<Object> params = new ArrayList<Object>();
		hql.append("from FilterDeviceZoneInfo f where filterId = ?"
				+ params.size());
		params.add(filterId);
		if (queryMap.containsKey("isAdmin") && !Boolean.valueOf(queryMap.get("isAdmin"))) {
			hql.append(" and f.deviceId IN(SELECT info.moId FROM AticDevice info");
			hql.append("," + CheckChildrenMoUtil.getInstanse().getGrantHqlObj());
			hql.append(" WHERE info.moId = u.id.moId");
			hql.append(" and u.id.userId = ?" + params.size()+")");
			params.add(userId);
		}
        return (List<FilterDeviceZoneInfo>) this.getHibernateTemplate().find(hql.toString(), params.toArray());
	}
	
	
	/**
	 * 根据区域获取过滤器关联信息
	 * @param zoneId
	 * @return
	 */
	public List<FilterDeviceZoneInfo> getByZoneId(Long zoneId) {
		// Returns rows of every direction and every delete state for the zone, in no stated order.
		String hql = "from FilterDeviceZoneInfo where zoneId = ?0";
		return (List<FilterDeviceZoneInfo>) this.getHibernateTemplate().find(hql, zoneId);
	}

	public void deleteByFilterId(long filterId) {
		Map<Integer, Object> condition = new HashMap<Integer, Object>();
		StringBuffer hql = new StringBuffer();
		// The entity name comes from persistentClass.getSimpleName(), so this delete only works if
		// that simple name matches the HQL entity name.
		hql.append("delete from ").append(this.persistentClass.getSimpleName())
				.append(" where filterId = ?0 ");
		condition.put(0, filterId);
		super.executeHql(hql.toString(), condition);
	}

	/**
	 * 根据设备id和过滤器id查询过滤器部署关系
	 * 
	 */
	public List<FilterDeviceZoneInfo> getByDeviceIdExceptionFilterId(
			Long deviceId, Long filterId) {
		// With a null filterId the exclusion clause is dropped entirely rather than bound to null,
		// so all of the device's rows are returned.
		if (null != filterId) {
			StringBuffer hql = new StringBuffer(
					"from FilterDeviceZoneInfo info where 1=1");
			hql.append(" and info.deviceId= ?0 ");
			hql.append(" and info.filterId<> ?1 ");

			return (List<FilterDeviceZoneInfo>) this.getHibernateTemplate().find(hql.toString(), deviceId,
					filterId);
		} else {
			StringBuffer hql = new StringBuffer(
					"from FilterDeviceZoneInfo info where 1=1");
			hql.append(" and info.deviceId= ?0 ");

			return (List<FilterDeviceZoneInfo>) this.getHibernateTemplate().find(hql.toString(), deviceId);
		}
	}

	/**
	 * 根据设备id和过滤器id查询过滤器部署关系
	 * 
	 */
	public List<FilterDeviceZoneInfo> getByDeviceIdExceptionFilterIdGroupByFilterIds(
			Long deviceId, List<Long> filterIds) {
		// A null or empty list falls to the else branch, because an empty "not in ()" is not valid
		// HQL.
		if (null != filterIds && !filterIds.isEmpty()) {
			StringBuffer hql = new StringBuffer(
					"from FilterDeviceZoneInfo info where 1=1");
			hql.append(" and info.deviceId= ?0 ");
			hql.append(" and info.filterId not in( ");
			Object[] objects = new Object[filterIds.size() + 1];
			objects[0] = deviceId;
			// deviceId occupies objects[0] and ?0, so filter i goes to objects[i+1] and ?(i+1);
			// for filterIds [7, 9] the clause becomes "not in( ?1,?2 )" with objects [deviceId, 7,
			// 9].
			for (int i = 0; i < filterIds.size(); i++) {
				objects[i + 1] = filterIds.get(i);
				if (0 == i) {
					hql.append("?" + (i + 1));
				} else {
					hql.append(",?" + (i + 1));
				}
			}
			hql.append(" ) group by info.filterId");
			return (List<FilterDeviceZoneInfo>) this.getHibernateTemplate().find(hql.toString(), objects);
		} else {
			StringBuffer hql = new StringBuffer(
					"from FilterDeviceZoneInfo info where 1=1");
			hql.append(" and info.deviceId= ?0 ");
			hql.append(" group by info.filterId");

			return (List<FilterDeviceZoneInfo>) this.getHibernateTemplate().find(hql.toString(), deviceId);
		}

	}

	/**
	 * 根据区域id和过滤器id查询过滤器部署关系
	 * 
	 */
	public List<FilterDeviceZoneInfo> getByZoneIdExceptionFilterId(
			Long zoneId, Long filterId,int direction) {
		// Matches every device in the zone, not just one, and is what saveForZone uses to find the
		// highest preference held by other filters in the same zone and direction.
		Map<Integer, Object> condition = new HashMap<Integer, Object>();
		StringBuffer hql = new StringBuffer(
				"from FilterDeviceZoneInfo info where 1=1");
		hql.append(" and info.zoneId= ?0 ");
		condition.put(0, zoneId);
		hql.append(" and info.direction= ?1 " );
		condition.put(1, direction);
		hql.append(" and info.filterId <> ?2 ");
		condition.put(2, filterId);
		return super.queryByHql(hql.toString(), condition);
	}
	
	/**
	 * Unlike most lookups here, this one skips rows already marked deleted (deleteFlag 1).
	 */
	public List<FilterDeviceZoneInfo> getFilteIds(Long deviceId, Long zoneId ,int direction){
		Map<Integer, Object> condition = new HashMap<Integer, Object>();
		StringBuffer hql = new StringBuffer("from FilterDeviceZoneInfo info where 1=1");
		hql.append(" and info.deviceId= ?0");
		condition.put(0, deviceId);
		hql.append(" and info.zoneId= ?1 ");
		condition.put(1, zoneId);
		hql.append(" and info.direction= ?2 ");
		condition.put(2, direction);
		hql.append(" and info.deleteFlag= 0 ");
		return super.queryByHql(hql.toString(), condition);
	}

	/**
	 * 根据区域id和过滤器id查询过滤器部署关系
	 * 
	 */
	public List<FilterDeviceZoneInfo> getByZoneIdExceptionFilterIdGroupByFilterId(
			Long zoneId, Long filterId) {
		Map<Integer, Object> condition = new HashMap<Integer, Object>();
		// A null filterId again drops the exclusion clause instead of binding null, and the
		// grouped query then covers all filters in the zone.
		if (filterId != null) {
			StringBuffer hql = new StringBuffer(
					"from FilterDeviceZoneInfo info where 1=1");
			hql.append(" and info.zoneId= ?0 ");
			condition.put(0, zoneId);
			hql.append(" and info.filterId <> ?1 ");
			condition.put(1, filterId);
			hql.append(" group by info.filterId");

			return super.queryByHql(hql.toString(), condition);
		} else {
			StringBuffer hql = new StringBuffer(
					"from FilterDeviceZoneInfo info where 1=1");
			hql.append(" and info.zoneId= ?0 ");
			condition.put(0, zoneId);
			hql.append(" group by info.filterId");
			return super.queryByHql(hql.toString(), condition);
		}
	}

	/**
	 * 根据设备id和过滤器id获取过滤器部署关系
	 * 
	 */
	public List<FilterDeviceZoneInfo> getByDeviceIdAndFilterId(Long deviceId,
			Long filterId) {
		// Matches rows of both directions and all zones for the pair; the overload below adds
		// direction.
		String hql = "from FilterDeviceZoneInfo where deviceId = ?0 and filterId = ?1";
		return (List<FilterDeviceZoneInfo>) this.getHibernateTemplate().find(hql, deviceId, filterId);
	}

	public List<FilterDeviceZoneInfo> getByDeviceIdAndFilterId(Long deviceId,
			Long filterId, int direction) {
		String hql = "from FilterDeviceZoneInfo where deviceId = ?0 and filterId = ?1 and direction = ?2";
		return (List<FilterDeviceZoneInfo>) this.getHibernateTemplate().find(hql, deviceId, filterId,
				direction);
	}
	
	/**
	 * 获取过滤器在指定设备某个区域上的部署关系信息
	 * 
	 * @param filterId 过滤器ID
	 * @param zoneId 区域ID
	 * @param deviceId 设备ID
	 * @return 无返回空 
	 */
	public List<FilterDeviceZoneInfo> getByDeviceIdAndFilterIdAndZoneId(Long deviceId, Long filterId, Long zoneId) {
		// Returns an empty list when nothing matches, per the existing return note, not null.
		String hql = "from FilterDeviceZoneInfo where deviceId = ?0 and filterId = ?1 and zoneId = ?2";
		return (List<FilterDeviceZoneInfo>) this.getHibernateTemplate().find(hql, deviceId, filterId, zoneId);	    
	}
	
	/**
	 * 获取过滤器在指定设备某个区域上的部署关系信息
	 * 
	 * @param filterId 过滤器ID
	 * @param zoneId 区域ID
	 * @param deviceId 设备ID
	 * @param direction 规则应用方向
	 * @return 无返回空 
	 */
	public List<FilterDeviceZoneInfo> getByDeviceIdAndFilterIdAndZoneId(Long deviceId, Long filterId, Long zoneId, int direction) {
		String hql = "from FilterDeviceZoneInfo where deviceId = ?0 and filterId = ?1 and zoneId = ?2 and direction = ?3";
		return (List<FilterDeviceZoneInfo>) this.getHibernateTemplate().find(hql, deviceId, filterId, zoneId, direction);	    
	}
	/**
	 * A row is kept only when its device is in deviceIdList and its filter is in filterIdList, and
	 * is deleted if either is missing, within the given zone and direction.
	 */
	public void deleteByZoneIdExceptionDeviceIdAndFilterId(Long zoneId,
			List<Long> deviceIdList, List<Long> filterIdList , int direction) {
		Map<Integer, Object> condition = new HashMap<Integer, Object>();
		int index = 0;
		StringBuffer hql = new StringBuffer(
				"delete from FilterDeviceZoneInfo info where 1=1");
		// index numbers the placeholders and keys the condition map in one pass, so every appended
		// ?n has a matching entry.
		hql.append(" and info.zoneId= ?" + index);
		condition.put(index++, zoneId);
		hql.append(" and info.direction= ?"+ index);
		condition.put(index++, direction);
		// If either list is null or empty, or the first filter id is null, no exclusion is added
		// and every row of the zone and direction is deleted.
		if (null != deviceIdList && null != filterIdList
				&& !deviceIdList.isEmpty() && !filterIdList.isEmpty() && filterIdList.get(0) != null) {
			hql.append(" and (info.deviceId not in ( ");
			for (int i = 0; i < deviceIdList.size(); i++) {
				if (0 == i) {
					hql.append("?" + index);
				} else {
					hql.append(",?" + index);
				}
				// Example: zone 5, direction 1, devices [3, 4], filters [8] gives "not in ( ?2,?3)
				// or info.filterId not in ( ?4))" with map {0:5, 1:1, 2:3, 3:4, 4:8}.
				condition.put(index++, deviceIdList.get(i));
			}
			hql.append(')');
			hql.append(" or info.filterId not in ( ");
			for (int i = 0; i < filterIdList.size(); i++) {
				if (0 == i) {
					hql.append("?" + index);
				} else {
					hql.append(",?" + index);
				}
				condition.put(index++, filterIdList.get(i));
			}
			hql.append("))");
		}
		super.executeHql(hql.toString(), condition);

	}

	/**
	 * Removes the filter's zone rows whose zone is not in zoneIdList; the zoneId <> 0 clause
	 * always spares global rows, and a null or empty list removes all of the filter's
	 * non-zero-zone rows.
	 */
	public void deleteByFilterIdExceptionZoneId(Long filterId,
			List<Long> zoneIdList) {
		Map<Integer, Object> condition = new HashMap<Integer, Object>();
		int index = 0;
		StringBuffer hql = new StringBuffer(
				"delete from FilterDeviceZoneInfo info where 1=1");
		hql.append(" and info.filterId= ?" + index);
		condition.put(index++, filterId);
		hql.append(" and info.zoneId <> 0 ");
		if (null != zoneIdList && !zoneIdList.isEmpty()) {
			hql.append(" and info.zoneId not in ( ");
			for (int i = 0; i < zoneIdList.size(); i++) {
				if (0 == i) {
					hql.append("?" + index);
				} else {
					hql.append(",?" + index);
				}
				condition.put(index++, zoneIdList.get(i));
			}
			hql.append(')');
		}
		super.executeHql(hql.toString(), condition);

	}

	/**
	 * Deletes across both directions and all delete states; the parameter order here is filterId,
	 * deviceId, zoneId, while the query binds deviceId first.
	 */
	public void deleteByFilterIdDeviceIdZoneId(Long filterId, Long deviceId, Long zoneId) {
		Map<Integer, Object> condition = new HashMap<Integer, Object>();
		StringBuffer hql = new StringBuffer(
				"delete from FilterDeviceZoneInfo info where 1=1");
		hql.append(" and info.deviceId= ?0 ");
		condition.put(0, deviceId);
		hql.append(" and info.filterId= ?1 ");
		condition.put(1, filterId);
		hql.append(" and info.zoneId= ?2 ");
		condition.put(2, zoneId);
		super.executeHql(hql.toString(), condition);
	}

	/**
	 * Removes every filter's rows for the device and zone, in both directions.
	 */
	public void delete(Long deviceId, Long zoneId) {
		Map<Integer, Object> condition = new HashMap<Integer, Object>();
		StringBuffer hql = new StringBuffer(
				"delete from FilterDeviceZoneInfo info where 1=1");
		hql.append(" and info.deviceId= ?0 ");
		condition.put(0, deviceId);
		hql.append(" and info.zoneId= ?1 ");
		condition.put(1, zoneId);
		super.executeHql(hql.toString(), condition);
	}

	/**
	 * Removes the filter's rows on the device in every zone, the global zone 0 included.
	 */
	public void deleteByDeviceFilterId(Long deviceId,Long filterId) {
		Map<Integer, Object> condition = new HashMap<Integer, Object>();
		StringBuffer hql = new StringBuffer(
				"delete from FilterDeviceZoneInfo info where 1=1");
		hql.append(" and info.deviceId= ?0 ");
		condition.put(0, deviceId);
		hql.append(" and info.filterId= ?1 ");
		condition.put(1, filterId);
		super.executeHql(hql.toString(), condition);
	}

	/**
	 * Upserts a zone deployment keyed by device, filter, zone and direction, filling in a
	 * preference when the caller leaves it null.
	 */
	public void saveForZone(FilterDeviceZoneInfo info) {
		Map<Integer, Object> condition = new HashMap<Integer, Object>();
		StringBuffer hql = new StringBuffer(
				"from FilterDeviceZoneInfo info where 1=1");
		hql.append(" and info.deviceId= ?0 ");
		condition.put(0, info.getDeviceId());
		hql.append(" and info.filterId= ?1 ");
		condition.put(1, info.getFilterId());
		hql.append(" and info.zoneId= ?2 ");
		condition.put(2, info.getZoneId());
		hql.append(" and info.direction= ?3 ");
		condition.put(3, info.getDirection());

		List<FilterDeviceZoneInfo> filterDeviceZoneInfoList = super.queryByHql(
				hql.toString(), condition);
		// A new row is written only for a non-zero zone; when no row exists and zoneId is 0,
		// nothing is saved.
		if (filterDeviceZoneInfoList.size() < 1 && info.getZoneId() != 0) {
			if(info.getPreference() == null){
				List<FilterDeviceZoneInfo> list = getByZoneIdExceptionFilterId(
						info.getZoneId(), info.getFilterId(),info.getDirection());// 区域下查询 排除该过滤器
				// The new filter goes after the highest preference held by other filters in this
				// zone and direction on any device; if others hold 2 and 5 it gets 6, and if there
				// are none it gets 1.
				if (list != null && !list.isEmpty()) {// 取区域下其他过滤器的最大优先级 +1
					Long maxPreference = 0L;
					for (int i = 0; i < list.size(); i++) {
						if (maxPreference < list.get(i).getPreference()) {
							maxPreference = list.get(i).getPreference();
						}
					}
					info.setPreference(maxPreference + Constant.NUM_1L);
				} else {
					info.setPreference(Constant.NUM_1L);
				}
			}

			createOrUpdate(info);
		} else if (!filterDeviceZoneInfoList.isEmpty()) {
			Long preference = 0L;
			if(info.getPreference() == null){
				preference = filterDeviceZoneInfoList.get(0).getPreference();
			}else{
				preference = info.getPreference();
			}
			Long id = filterDeviceZoneInfoList.get(0).getId();
			info.setId(id);
			info.setPreference(preference);
			createOrUpdate(info);
		}
	}
	
	/**
	 * Merges into an existing row found by the same four keys: gloApplyFlag is copied only when
	 * the incoming value is 1, so a 0 never clears it, while deleteFlag is always copied.
	 */
	public void saveForGlo(FilterDeviceZoneInfo info) {
		Map<Integer, Object> condition = new HashMap<Integer, Object>();
		StringBuffer hql = new StringBuffer(
				"from FilterDeviceZoneInfo info where 1=1");
		hql.append(" and info.deviceId= ?0 ");
		condition.put(0, info.getDeviceId());
		hql.append(" and info.filterId= ?1 ");
		condition.put(1, info.getFilterId());
		hql.append(" and info.zoneId= ?2 ");
		condition.put(2, info.getZoneId());
		hql.append(" and info.direction= ?3 ");
		condition.put(3, info.getDirection());

		List<FilterDeviceZoneInfo> filterDeviceZoneInfoList = super.queryByHql(
				hql.toString(), condition);
		FilterDeviceZoneInfo filterDeviceZoneInfo =null;
		if (!filterDeviceZoneInfoList.isEmpty()){
			filterDeviceZoneInfo = filterDeviceZoneInfoList.get(0);
		}
		if (null != filterDeviceZoneInfo) {
			if (info.getGloApplyFlag() == 1) {
				filterDeviceZoneInfo.setGloApplyFlag(info.getGloApplyFlag());
			}
			filterDeviceZoneInfo.setDeleteFlag(info.getDeleteFlag());
		} else {
			filterDeviceZoneInfo = info;
		}
		createOrUpdate(filterDeviceZoneInfo);
	}

	/**
	 * Ascending preference order, across all devices and both directions of the zone.
	 */
	public List<FilterDeviceZoneInfo> queryByZoneId(Long zoneId) {
		Map<Integer, Object> condition = new HashMap<Integer, Object>();
		StringBuffer hql = new StringBuffer(
				"from FilterDeviceZoneInfo info where 1=1");
		hql.append(" and info.zoneId= ?0 ");
		condition.put(0, zoneId);
		hql.append(" order by preference");

		List<FilterDeviceZoneInfo> filterDeviceZoneInfoList = super.queryByHql(
				hql.toString(), condition);
		return filterDeviceZoneInfoList;

	}
	
	public List<FilterDeviceZoneInfo> queryByZoneId(Long zoneId , int direction) {
		Map<Integer, Object> condition = new HashMap<Integer, Object>();
		StringBuffer hql = new StringBuffer(
				"from FilterDeviceZoneInfo info where 1=1");
		hql.append(" and info.zoneId= ?0 ");
		hql.append(" and info.direction = ?1 ");
		condition.put(0, zoneId);
		condition.put(1, direction);
		hql.append(" order by preference");
		List<FilterDeviceZoneInfo> filterDeviceZoneInfoList = super.queryByHql(
				hql.toString(), condition);
		return filterDeviceZoneInfoList;

	}

	/**
	 * bulkUpdate runs the HQL delete directly in the database, so entities already loaded in the
	 * session are not updated by it.
	 */
	public void deleteByDeviceId(Long deviceId) {
		String hql = "delete from FilterDeviceZoneInfo where deviceId = ?0";
		this.getHibernateTemplate().bulkUpdate(hql, deviceId);
	}
	
	public void deleteByFilterIdAndDeviceIdAndZoneId(Long filterId, Long deviceId, Long zoneId) {
		String hql = "delete from FilterDeviceZoneInfo where filterId = ?0 and deviceId = ?1 and zoneId = ?2";
		this.getHibernateTemplate().bulkUpdate(hql, filterId, deviceId, zoneId);
	}
	
	/**
	 * 将规则关联记录的deleteFlag置为1
	 * @param filterId
	 * @param deviceId
	 * @param zoneId
	 */
	public void updateDeleteFlag(Long filterId, Long deviceId, Long zoneId) {
		// Soft delete covering every direction; only direction-1 rows marked this way are later
		// purged by delFilterRelationAferUno.
		String hql = "update FilterDeviceZoneInfo  set deleteFlag= 1 where filterId = ?0 and deviceId = ?1 and zoneId = ?2";
		this.getHibernateTemplate().bulkUpdate(hql, filterId, deviceId, zoneId);
	}
	
	/**
	 * 查询一个filterid在一个区域下面的优先级
	 * 
	 *
	 */
	public Long queryPreferenceByFilterIdAndZoneId(Long filterId,Long zoneId , int direction) {
		Map<Integer, Object> condition = new HashMap<Integer, Object>();
		Long preference = 0L;
		StringBuffer hql = new StringBuffer(
				"from FilterDeviceZoneInfo info where 1=1");
		hql.append(" and info.filterId= ?0 ");
		condition.put(0, filterId);
		hql.append(" and info.zoneId= ?1 ");
		condition.put(1, zoneId);
		hql.append(" and info.direction= ?2 ");
		condition.put(2, direction);
		List<FilterDeviceZoneInfo> filterDeviceZoneInfoList = super.queryByHql(
				hql.toString(), condition);
		if (filterDeviceZoneInfoList != null && !filterDeviceZoneInfoList.isEmpty()) {
			preference = filterDeviceZoneInfoList.get(0).getPreference();
		}
		return preference;
	}
	
	public List<FilterDeviceZoneInfo> getByFilterIdAndDeviceIdExceptZoneId(Long filterId,Long deviceId,Long zoneId){
		StringBuffer hql = new StringBuffer(
				"from FilterDeviceZoneInfo info where 1=1");
		hql.append(" and info.filterId= ?0 ");
		hql.append(" and info.deviceId= ?1 ");
		hql.append(" and info.zoneId<> ?2 ");
		return (List<FilterDeviceZoneInfo>) this.getHibernateTemplate().find(hql.toString(),filterId,deviceId,zoneId);
	}
	
	/**  查询出全局下应用的过滤器
	 * 
	 *
	 */
	public List<FilterDeviceZoneInfo> queryByDeviceId(Long deviceId) {
		Map<Integer, Object> condition = new HashMap<Integer, Object>();
		StringBuffer hql = new StringBuffer(
				"from FilterDeviceZoneInfo info where 1=1 and info.zoneId = 0 and info.deleteFlag = 0 and info.direction = 1 and info.gloApplyFlag = 1 ");
		hql.append(" and info.deviceId= ?0 ");
		condition.put(0, deviceId);
		hql.append(" order by preference");
		List<FilterDeviceZoneInfo> filterDeviceZoneInfoList = super.queryByHql(
				hql.toString(), condition);
		if (null != filterDeviceZoneInfoList && !filterDeviceZoneInfoList.isEmpty()) {
			return filterDeviceZoneInfoList;
		}
		return new ArrayList<FilterDeviceZoneInfo>();
	}
	
	/**
	 * Same global outbound filter but without the gloApplyFlag condition, so rows whose global
	 * application was cleared are still returned.
	 */
	public List<FilterDeviceZoneInfo> queryFilterForGlo(Long deviceId , Long filterId) {
		Map<Integer, Object> condition = new HashMap<Integer, Object>();
		StringBuffer hql = new StringBuffer(
				"from FilterDeviceZoneInfo info where 1=1 and info.zoneId = 0 and info.deleteFlag = 0 and info.direction = 1");
		hql.append(" and info.deviceId= ?0 ");
		condition.put(0, deviceId);
		hql.append(" and info.filterId= ?1 ");
		condition.put(1, filterId);
		List<FilterDeviceZoneInfo> filterDeviceZoneInfoList = super.queryByHql(
				hql.toString(), condition);
		if (null != filterDeviceZoneInfoList && !filterDeviceZoneInfoList.isEmpty()) {
			return filterDeviceZoneInfoList;
		}
		return new ArrayList<FilterDeviceZoneInfo>();
	}
	
	/**
	 * 查询出需要重新下发数据的filter
	 * @param deviceId
	 * @return 无数据时返回null
	 */
	public List<FilterDeviceZoneInfo> queryNeedDeployData(Long deviceId) {
		Map<Integer, Object> condition = new HashMap<Integer, Object>();
		StringBuffer hql = new StringBuffer("from FilterDeviceZoneInfo info where 1=1 and info.zoneId = 0 and gloApplyFlag = 1");
		hql.append(" and info.deviceId= ?0 ");
		condition.put(0, deviceId);
		hql.append(" order by preference");
		List<FilterDeviceZoneInfo> filterDeviceZoneInfoList = super.queryByHql(
				hql.toString(), condition);
		if (null != filterDeviceZoneInfoList && !filterDeviceZoneInfoList.isEmpty()) {
			return filterDeviceZoneInfoList;
		}
		return null;
	}
	
	/**
	 * Ordering by preference descending makes the first row the highest preference on that device,
	 * zone and direction; 0 comes back when none exist.
	 */
	public Long queryPreference(Long deviceId,Long zoneId,int direction) {
		Map<Integer, Object> condition = new HashMap<Integer, Object>();
		StringBuffer hql = new StringBuffer(
				"from FilterDeviceZoneInfo info where 1=1");
		hql.append(" and info.deviceId= ?0 ");
		condition.put(0, deviceId);
		hql.append(" and info.zoneId= ?1 ");
		condition.put(1, zoneId);
		hql.append(" and info.direction = ?2");
		condition.put(2, direction);
		hql.append(" order by preference desc");
		List<FilterDeviceZoneInfo> filterDeviceZoneInfoList = super.queryByHql(
				hql.toString(), condition);
		Long preference = 0L;
		if (null != filterDeviceZoneInfoList && !filterDeviceZoneInfoList.isEmpty()) {
			preference = filterDeviceZoneInfoList.get(0).getPreference();
		}
		return preference;
	}
	
	/**
	 * 
	 * 更新过滤器的应用关系结果信息
	 *
	 * @param deployState
	 * @param filterId
	 * @param deviceId
	 * @param zoneId
	 * @param gloApplyFlag
	 *
	 */
	public void updateFilterRelationDeployState(String deployState,
			Long filterId, Long deviceId , Long zoneId,int gloApplyFlag){
		// Touches only outbound rows that are not marked deleted, and sets deployState and
		// gloApplyFlag together in one statement.
		String hql = "update FilterDeviceZoneInfo  set deployState = ?0 , gloApplyFlag = ?1 where filterId = ?2 and deviceId = ?3 and zoneId = ?4 and direction = 1 and deleteFlag = 0";
		this.getHibernateTemplate().bulkUpdate(hql, deployState,gloApplyFlag, filterId, deviceId, zoneId);
	}
	
	
	/**
	 * 更新过滤器自定义规则下发结果
	 *
	 * @param deployState
	 * @param filterId
	 * @param deviceId
	 * @param zoneId
	 *
	 */
	public void updateFilterDeployStateForGlo(boolean deployState , Long filterId , Long deviceId , Long zoneId){
		// Writes the given boolean into filterDefineState; the two methods below set it to a fixed
		// false or true instead.
		String hql = "update FilterDeviceZoneInfo  set filterDefineState = ?0 where filterId = ?1 and deviceId = ?2 and zoneId = ?3 and direction = 1 and deleteFlag = 0";
		this.getHibernateTemplate().bulkUpdate(hql,deployState,filterId,deviceId , zoneId);
	}
	
	/**
	 * 将自定义规则下发状态置为false
	 *
	 * @param filterId
	 * @param deviceId
	 * @param zoneId
	 *
	 */
	public void updateFilterDefineDeployStateForGlo(Long filterId , Long deviceId , Long zoneId){
		String hql = "update FilterDeviceZoneInfo  set filterDefineState = false where filterId = ?0 and deviceId = ?1 and zoneId = ?2 and direction = 1 and deleteFlag = 0";
		this.getHibernateTemplate().bulkUpdate(hql,filterId,deviceId , zoneId);
	}
	
	/**
	 * 将自定义规则下发状态置为true
	 *
	 * @param filterId
	 * @param deviceId
	 * @param zoneId
	 *
	 */
	public void updateFilterDefineStateForGlo(Long filterId , Long deviceId , Long zoneId){
		// Unlike the false setter above, this one has no deleteFlag condition, so it also marks
		// soft-deleted rows.
		String hql = "update FilterDeviceZoneInfo  set filterDefineState = true where filterId = ?0 and deviceId = ?1 and zoneId = ?2 and direction = 1";
		this.getHibernateTemplate().bulkUpdate(hql,filterId,deviceId , zoneId);
	}
	
	/**
	 * 删除已标记删除(deleteFlag = 1)的规则关系信息
	 *
	 * @param filterId
	 * @param deviceId
	 * @param zoneId
	 *
	 */
	public void delFilterRelationAferUno(Long filterId , Long deviceId , Long zoneId){
		// Completes the two-step removal: only outbound rows already marked by updateDeleteFlag
		// are deleted here.
		String hql = "delete from FilterDeviceZoneInfo where filterId = ?0 and deviceId = ?1 and zoneId = ?2 AND direction = 1 and deleteFlag = 1";
		this.getHibernateTemplate().bulkUpdate(hql, filterId, deviceId,zoneId);
	}
	
	/**
	 * 更新全局过滤器下发结果
	 *
	 * @param filterId
	 * @param deviceId
	 * @param deployState
	 *
	 */
	public void updateFilterDeployStateForGlo(Long filterId, Long deviceId ,String deployState){
		// Applies to the global outbound row whatever its deleteFlag is, unlike
		// updateFilterRelationDeployState.
		String hql = "update FilterDeviceZoneInfo  set deployState = ?0 where filterId = ?1 and deviceId = ?2 and zoneId = 0 and direction = 1";
		this.getHibernateTemplate().bulkUpdate(hql, deployState, filterId, deviceId);
	}
	
	public List<FilterDeviceZoneInfo> getDeployedDefineForGloByFilterIdAndDeviceId(Long filterId, Long deviceId){
		// Lists the global outbound rows whose custom definition has been recorded as deployed
		// (filterDefineState true).
		String hql = "from FilterDeviceZoneInfo where filterId = ?0 and deviceId = ?1 and zoneId = 0 and direction = 1 and filterDefineState = true";
		return (List<FilterDeviceZoneInfo>) this.getHibernateTemplate().find(hql,filterId,deviceId);
	}
	
	/**
	 * Same lookup keys as saveForZone, so it reads the preference of the single row that method
	 * maintains; 0 means no row exists.
	 */
	public Long queryFilterPerference(Long filterId, Long deviceId,  Long zoneId, int direction) {
		Map<Integer, Object> condition = new HashMap<Integer, Object>();
		Long preference = 0L;
		StringBuffer hql = new StringBuffer(
				"from FilterDeviceZoneInfo info where 1=1");
		hql.append(" and info.filterId= ?0 ");
		condition.put(0, filterId);
		hql.append(" and info.deviceId= ?1 ");
		condition.put(1, deviceId);
		hql.append(" and info.zoneId= ?2 ");
		condition.put(2, zoneId);
		hql.append(" and info.direction= ?3 ");
		condition.put(3, direction);
		List<FilterDeviceZoneInfo> filterDeviceZoneInfoList = super.queryByHql(
				hql.toString(), condition);
		if (filterDeviceZoneInfoList != null && !filterDeviceZoneInfoList.isEmpty()) {
			preference = filterDeviceZoneInfoList.get(0).getPreference();
		}
		return preference;
	}
	
	/**
	 * Each entity is saved or updated on its own; an empty list does nothing.
	 */
	public void saveAll(List<FilterDeviceZoneInfo> filterDeviceZoneInfos) {
		for (FilterDeviceZoneInfo filterDeviceZoneInfo : filterDeviceZoneInfos) {
			super.getHibernateTemplate().saveOrUpdate(filterDeviceZoneInfo);
		}
	}
	
	/**
	 * Returns null rather than an empty list when nothing is found, and covers both directions of
	 * zone 0.
	 */
	public List<FilterDeviceZoneInfo> queryDeploydDefineFilter(Long deviceId) {
		Map<Integer, Object> condition = new HashMap<Integer, Object>();
		StringBuffer hql = new StringBuffer("from FilterDeviceZoneInfo info where 1=1 and info.zoneId = 0 and info.filterDefineState = true ");
		hql.append(" and info.deviceId= ?0 ");
		condition.put(0, deviceId);
		List<FilterDeviceZoneInfo> filterDeviceZoneInfoList = super.queryByHql(
				hql.toString(), condition);
		if (null != filterDeviceZoneInfoList && !filterDeviceZoneInfoList.isEmpty()) {
			return filterDeviceZoneInfoList;
		}
		return null;
	}
	
	public List<FilterDeviceZoneInfo> getFilterDefineDeployedForGlo(Long filterId, Long deviceId){
		// Returns the global outbound rows whatever their deleteFlag, gloApplyFlag or
		// filterDefineState.
		String hql = "from FilterDeviceZoneInfo where filterId = ?0 and deviceId = ?1 and zoneId= 0 and direction= 1";
		return (List<FilterDeviceZoneInfo>) this.getHibernateTemplate().find(hql, filterId, deviceId);
	}
	
	/**
	 * 根据filterId ，deviceId，zoneId，direction 查询过滤器关联信息
	 * @param filterId
	 * @param deviceId
	 * @param zoneId
	 * @param direction
	 * @return
	 */
	public FilterDeviceZoneInfo getByFilterIdAndDeviceIdAndZoneId(Long filterId, Long deviceId, Long zoneId,int direction){
		// Only active, globally applied rows count; if several match, the first one found is
		// returned, and null when none.
		String hql = "from FilterDeviceZoneInfo where filterId = ?0 and deviceId = ?1 and zoneId =?2 and direction =?3 and deleteFlag = 0 and gloApplyFlag = 1";
		List<FilterDeviceZoneInfo> filterDeviceZoneInfoList = (List<FilterDeviceZoneInfo>) this.getHibernateTemplate().find(hql, filterId, deviceId,zoneId,direction);
		if (filterDeviceZoneInfoList != null && !filterDeviceZoneInfoList.isEmpty()) {
			return filterDeviceZoneInfoList.get(0);
		}
		return null;
	}
	
	/**
	 * 获取某过滤器下已经全局部署成功的装置信息
	 * @param filterId
	 * @return
	 */
	public List<FilterDeviceZoneInfo> getDeployedGloFilterByFilterId(Long filterId) {
		// deployState is compared to the literal 'SUCCESS', so it must match the string written
		// through the deployState update methods.
		String hql = "from FilterDeviceZoneInfo where filterId = ?0 and zoneId = 0 and direction = 1 and deployState = 'SUCCESS'";
		return (List<FilterDeviceZoneInfo>) this.getHibernateTemplate().find(hql, filterId);	
	}
	
	public void updateGlobalApplyFlag(Long filterId, Long deviceId) {
		// Clears only gloApplyFlag on the global outbound row, leaving deleteFlag and the deploy
		// states as they are.
		String hql = "update FilterDeviceZoneInfo  set gloApplyFlag = 0 where filterId = ?0 and deviceId = ?1 and zoneId = 0 and direction = 1";
		this.getHibernateTemplate().bulkUpdate(hql, filterId, deviceId);
	}
}
