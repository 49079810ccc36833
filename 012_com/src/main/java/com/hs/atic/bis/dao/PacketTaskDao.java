/*
 * Reads and deletes PacketTask records with HQL built on CommonDaoImpl. Lookups bind their values
 * as a map from placeholder index to String, so each ?0, ?1 in the HQL must match a key put in the
 * map. Name lookups trim and lower-case the input with the English locale and compare it with
 * lower(pcapTaskName), which makes them case-insensitive. queryByPage, getSecurityData and
 * getSecurityDataIds add the same ownership clause for non-admin users, built from the HQL
 * fragment CheckChildrenMoUtil returns. List lookups turn a null findByHql result into a new empty
 * list.
 */
package com.hs.atic.bis.dao;

import com.hs.atic.bis.model.PacketTask;
import com.hs.atic.util.AticUtil;
import com.hs.lego.cbb.user.sdk.service.CheckChildrenMoUtil;
import com.hs.lego.core.base.persistance.dao.CommonDaoImpl;
import com.hs.lego.core.sdk.comm.Paging;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

public class PacketTaskDao extends CommonDaoImpl{

	/**
	 * Binds the id as a String under placeholder 0 and returns the first match, or null when
	 * nothing matches.
	 */
	public PacketTask get(long pcapId) {

		String hql = "from PacketTask where id = ?0 ";
		Map<Integer, String> param = new HashMap<Integer, String>();
		param.put(0, String.valueOf(pcapId));
		List<?> result = findByHql(hql, param);
		if (result != null && result.isEmpty() == false) {
			return (PacketTask)result.get(0);
		}
		
		return null;
	}

	/**
	 * Deletes with a bulk HQL statement straight in the database, binding the id as a long rather
	 * than a String; an unknown id deletes nothing.
	 */
	public void remove(long id) {
		
		String hql = "delete from PacketTask where id = ?0 ";
		this.getHibernateTemplate().bulkUpdate(hql, new Object[]{id});
	}

	/**
	 * Exact, case-insensitive name check: " Task1 " becomes "task1" and matches a stored "TASK1".
	 * A null name answers false without querying.
	 */
	public boolean isPacketTaskExists(String packetName) {

		if (packetName == null) {
			return false;
		}

		String hql = "from PacketTask where lower(pcapTaskName) = ?0 ";

		Map<Integer, String> param = new HashMap<Integer, String>();
		param.put(0, packetName.trim().toLowerCase(Locale.ENGLISH));
        
		List<?> result = findByHql(hql, param);
		
		if (result != null && result.isEmpty() == false) {
			return true;
		}
		
		return false;
	}
	
	/**
	 * Besides the exact match on placeholder 0, placeholder 1 matches names that extend the given
	 * one after an underscore: for "Task1" the pattern becomes task1\_% after trimming and
	 * lower-casing.
	 */
	public boolean isTaskExistByFuzzyQuery(String packetName) {
		if (packetName == null) {
			return false;
		}

		String hql = "from PacketTask where lower(pcapTaskName) = ?0 or lower(pcapTaskName) like ?1";

		Map<Integer, String> param = new HashMap<Integer, String>();
		param.put(0, packetName.trim().toLowerCase(Locale.ENGLISH));
		param.put(1, (packetName.trim() + "\\_").toLowerCase(Locale.ENGLISH) + "%");

		List<?> result = findByHql(hql, param);

		if (result != null && result.isEmpty() == false) {
			return true;
		}

		return false;
	}

	/**
	 * Returns every task whose name equals the input, ignoring case and surrounding spaces; unlike
	 * findPacketTaskListByName it does not match substrings.
	 */
	public List<PacketTask> findPacketTaskByName(String packetName) {
		
		if (packetName == null) {
			return new ArrayList<PacketTask>();
		}

		String hql = "from PacketTask where lower(pcapTaskName) = ?0 ";

		Map<Integer, String> param = new HashMap<Integer, String>();
		param.put(0, packetName.trim().toLowerCase(Locale.ENGLISH));
        
		List<?> result = findByHql(hql, param);
		
		if (result == null) {
			return new ArrayList<PacketTask>();
		}
		
		return (List<PacketTask>)result;
	}
	
	/**
	 * The device id is bound as its decimal String; a null id returns an empty list without
	 * querying.
	 */
	public List<PacketTask> findPacketTaskByDevId(Long devId) {
		
		if (devId == null) {
			return new ArrayList<PacketTask>();
		}

		String hql = "from PacketTask where pcapDeviceId = ?0 ";

		Map<Integer, String> param = new HashMap<Integer, String>();
		param.put(0, devId.toString());
        
		List<?> result = findByHql(hql, param);
		
		if (result == null) {
			return new ArrayList<PacketTask>();
		}
		
		return (List<PacketTask>)result;
	}
	
	public List<PacketTask> findPacketTaskByZoneId(Long zoneId) {
		
		if (zoneId == null) {
			return new ArrayList<PacketTask>();
		}

		String hql = "from PacketTask where zoneId = ?0 ";

		Map<Integer, String> param = new HashMap<Integer, String>();
		param.put(0, zoneId.toString());
        
		List<?> result = findByHql(hql, param);
		
		if (result == null) {
			return new ArrayList<PacketTask>();
		}
		
		return (List<PacketTask>)result;
	}
	
	/**
	 * Both ids are required; if either is null the method returns an empty list without querying.
	 */
	public List<PacketTask> findPacketTaskByZoneIdAndDevId(Long zoneId, Long devId) {
		
		if (zoneId == null) {
			return new ArrayList<PacketTask>();
		}
		
		if (devId == null) {
			return new ArrayList<PacketTask>();
		}
		
		String hql = "from PacketTask where zoneId = ?0 and pcapDeviceId = ?1";

		Map<Integer, String> param = new HashMap<Integer, String>();
		param.put(0, zoneId.toString());
		param.put(1, devId.toString());
        
		List<?> result = findByHql(hql, param);
		
		if (result == null) {
			return new ArrayList<PacketTask>();
		}
		
		return (List<PacketTask>)result;
	}

	/**
	 * Substring search: "ab" becomes %ab%, so any name containing ab in any case matches; a blank
	 * input becomes %% and matches every non-null name.
	 */
	public List<PacketTask> findPacketTaskListByName(String packetName) {
		
		if (packetName == null) {
			return new ArrayList<PacketTask>();
		}

		String hql = "from PacketTask where lower(pcapTaskName) like ?0 ";

		Map<Integer, String> param = new HashMap<Integer, String>();
		param.put(0, '%' + packetName.trim().toLowerCase(Locale.ENGLISH) + '%');
        
		List<?> result = findByHql(hql, param);
		
		if (result == null) {
			return new ArrayList<PacketTask>();
		}
		
		return (List<PacketTask>)result;
	}

	// 检查同一个监听设备上、同一个监听类型的任务（类型大于1时还按可用区）是否有启动的。
	public boolean isSameTypeTaskStart(Long devId, Integer pcapType, Long zoneId) {
		
		// A null device or type answers false.
		if (devId == null || pcapType == null) {
			return false;
		}
		
		String hql = "from PacketTask where pcapDeviceId=?0 and pcapType=?1 and pcapTaskState=1";

		Map<Integer, String> param = new HashMap<Integer, String>();
		param.put(0, devId.toString());
		param.put(1, pcapType.toString());
		
		// The zone narrows the check only for types above 1: pcapType 2 with zoneId 5 adds
		// zoneId=?2, while pcapType 1 ignores zoneId even when it is given.
		if (pcapType.intValue() > 1 && zoneId != null) {
			hql += " and zoneId=?2";
			param.put(2, zoneId.toString());
		}
        
		List<?> result = findByHql(hql, param);
		
		if (result != null && result.isEmpty() == false) {
			return true;
		}
		
		return false;
	}

	public List<Object> getDistinctDeviceId() {
		
		String hql = "select distinct pcapDeviceId from PacketTask where pcapDeviceId <> NULL";
		
		List<?> result = findByHql(hql);
		
		if (result == null) {
			return new ArrayList<Object>();
		}
		
		return (List<Object>)result;
	}
	
	public List<Object> getDistinctZoneId() {
		
		String hql = "select distinct zoneId from PacketTask where zoneId <> NULL";
		
		List<?> result = findByHql(hql);
		
		if (result == null) {
			return new ArrayList<Object>();
		}
		
		return (List<Object>)result;
	}
	
	/**
	 * Builds one filtered HQL body, counts it, then fetches one page of it. Filters come from the
	 * queryMap keys pcapDeviceId, pcapTaskState, pcapType, zoneId and taskName, and a value
	 * AticUtil.isNull reports is skipped.
	 */
	public Paging queryByPage(Map<String, String> queryMap, int start,
			int limit) {
		Paging page = new Paging();

		Map<Integer, String> queryParamMap = new HashMap<Integer, String>();
		// base
		String squl = "from PacketTask where (1=1) ";
		// count
		String countSql = "select count(*) as rowCount ";

		String isAdmin = queryMap.get("currentUserIsAdmin");
		String userId = queryMap.get("currentUserId");
		// Scoping applies only when currentUserIsAdmin equals "false" ignoring case and
		// currentUserId is present. A task must then sit on a device in the user's fragment and
		// have no zone, zone 0, or a zone whose moId is in that fragment. A non-numeric
		// currentUserId throws NumberFormatException.
		if ((isAdmin != null) && (userId != null) && isAdmin.equalsIgnoreCase("false")) {
			long LongUserId = Long.parseLong(userId);
			String userIdStrHql = CheckChildrenMoUtil.getInstanse().getHql(LongUserId);
			squl += " and pcapDeviceId in (" + userIdStrHql 
					+ ") and (zoneId is null or zoneId = 0 or zoneId in (select zoneId from ZoneInfo where moId in (" + userIdStrHql + ")))";
		}

		// pos advances only when a filter is added, so placeholders stay contiguous from 0: with
		// only pcapTaskState and taskName given they become ?0 and ?1, matching map keys 0 and 1.
		int pos = 0;
		String temp = queryMap.get("pcapDeviceId");// 任务设备
		if (!AticUtil.isNull(temp)) {
			squl += " and pcapDeviceId = ?" + pos;
			queryParamMap.put(pos++, temp.trim());
		}

		temp = queryMap.get("pcapTaskState");// 任务状态
		if (!AticUtil.isNull(temp)) {
			squl += " and pcapTaskState = ?" + pos;
			queryParamMap.put(pos++, temp.trim());
		}

		temp = queryMap.get("pcapType");
		if (!AticUtil.isNull(temp)) { // 任务类型
			squl += " and pcapType = ?" + pos;
			queryParamMap.put(pos++, temp.trim());
		}

		temp = queryMap.get("zoneId");
		if (!AticUtil.isNull(temp)) { // 可用区
			squl += " and zoneId = ?" + pos;
			queryParamMap.put(pos++, temp.trim());
		}

		temp = queryMap.get("taskName");// 任务名
		if (!AticUtil.isNull(temp)) {
			squl += " and lower(pcapTaskName)" + " like ?" + pos;
			queryParamMap.put(pos++, '%'
					+ temp.trim().toLowerCase(Locale.ENGLISH) + '%');// 忽略大小写
		}

		// 获取拼装好的总数
		countSql += squl;
		// The count is taken before any order by is appended, so total covers all matches whatever
		// the sort.
		Long total = getTotalCount(countSql, queryParamMap);


		String sortType = queryMap.get("sortType");// 排序方式 asc升序 desc降序
		String sortName = queryMap.get("sortName");
		// Sorting is added only when both values are given, sortName contains only letters,
		// digits, underscores or the | character, and sortType is asc or desc ignoring case;
		// otherwise no order by is added.
		if (!(AticUtil.isNull(sortType)) && !(AticUtil.isNull(sortName))) {
			String sortNameRegular = "^[A-Za-z0-9|_]+$";
			if (Pattern.matches(sortNameRegular, sortName)) {
				if (sortType.trim().equalsIgnoreCase("desc")
						|| sortType.trim().equalsIgnoreCase("asc"))

					squl += " order by " + sortName + " " + sortType;
			}

		}

		@SuppressWarnings("unchecked")
		List<PacketTask> result = (List<PacketTask>) findPage(squl, start,
				limit, queryParamMap);

		page.setCount(total.intValue());

		page.setData(result);

		return page;
	}
	
	/**
	 * Returns every PacketTask the user in conditionMap may see, with the same scoping rule as
	 * queryByPage and no other filters. A result that is not an ArrayList is replaced by an empty
	 * list.
	 */
	public List<PacketTask> getSecurityData(Map<String, String> conditionMap) {
		// base
		String squl = " from PacketTask where (1=1) ";

		String isAdmin = conditionMap.get("currentUserIsAdmin");
		String userId = conditionMap.get("currentUserId");
		if ((isAdmin != null) && (userId != null) && isAdmin.equalsIgnoreCase("false")) {
			long longUserId = Long.parseLong(userId);
			String userIdStrHql = CheckChildrenMoUtil.getInstanse().getHql(longUserId);
			squl += " and pcapDeviceId in (" + userIdStrHql 
					+ ") and (zoneId is null or zoneId = 0 or zoneId in (select zoneId from ZoneInfo where moId in (" + userIdStrHql + ")))";
		}
		
		List<?> result = findByHql(squl);
		if (result == null) {
			return new ArrayList<PacketTask>();
		}

		if (result instanceof ArrayList<?>) {
			return (ArrayList<PacketTask>)result;
		}

		return new ArrayList<PacketTask>();
	}
	
	/**
	 * Same scoping as getSecurityData, but selects only the id column, so the elements are ids
	 * rather than entities.
	 */
	public List<Long> getSecurityDataIds(Map<String, String> conditionMap) {
		// base
		String squl = "select id from PacketTask where (1=1) ";

		String isAdmin = conditionMap.get("currentUserIsAdmin");
		String userId = conditionMap.get("currentUserId"); 
		if ((isAdmin != null) && (userId != null) && isAdmin.equalsIgnoreCase("false")) {
			long longUserId = Long.parseLong(userId);
			String userIdStrHql = CheckChildrenMoUtil.getInstanse().getHql(longUserId);
			squl += " and pcapDeviceId in (" + userIdStrHql 
					+ ") and (zoneId is null  or zoneId = 0 or zoneId in (select zoneId from ZoneInfo where moId in (" + userIdStrHql + ")))";
		}
		
		List<?> result = findByHql(squl);	
		if (result == null) {
			return new ArrayList<Long>();
		}

		if (result instanceof ArrayList<?>) {
			return (ArrayList<Long>)result;
		}

		return new ArrayList<Long>();
	}
	
}
