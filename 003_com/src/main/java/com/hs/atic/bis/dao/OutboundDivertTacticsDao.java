/*
 * Provides HQL access to OutboundDivertTactics rows: single lookups by id, device, source IP or
 * zone, list queries, deletions, and a filtered, permission-scoped, sortable page. Single-object
 * lookups return the first match or null. getDivertListByZoneId, getDistinctDevIds,
 * getDivertListWithEnable and queryAll replace a null query result with an empty list, while
 * getBySourceIp returns null when nothing matches.
 */
package com.hs.atic.bis.dao;

import com.hs.atic.bis.model.OutboundDivertTactics;
import com.hs.atic.util.AticUtil;
import com.hs.lego.cbb.user.sdk.service.CheckChildrenMoUtil;
import com.hs.lego.core.base.persistance.dao.CommonDaoImpl;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.util.IPUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class OutboundDivertTacticsDao extends CommonDaoImpl {
	
	/**
	 * Returns the first row with this id, or null; the id is bound in its string form, so a null
	 * id throws NullPointerException at toString.
	 */
	public OutboundDivertTactics get(Long id) {

		String hql = "from OutboundDivertTactics where id = ?0 ";

		Map<Integer, String> param = new HashMap<Integer, String>();
		param.put(0, id.toString());

		List<?> result = findByHql(hql, param);
		if (result == null || result.isEmpty()) {
			return null;
		}

		return (OutboundDivertTactics) result.get(0);
	}

	/**
	 * 通过设备ID查询牵引策略
	 * 
	 * @param deviceId 策略所属设备ID
	 * @return 返回指定设备的第一条牵引策略，不存在时返回空
	 */
	public OutboundDivertTactics getByDeviceId(Long deviceId) {

		// Several rows may share a device, and only the first one returned by the query, in no
		// specified order, is given back.
		String hql = "from OutboundDivertTactics where deviceId = ?0 ";

		Map<Integer, String> param = new HashMap<Integer, String>();
		param.put(0, deviceId.toString());

		List<?> result = findByHql(hql, param);
		if (result == null || result.isEmpty()) {
			return null;
		}

		return (OutboundDivertTactics) result.get(0);
	}

	/**
	 * 通过出口策略源IP查询出口策略。
	 * 
	 * @param sourceIp 出口策略源IP
	 * @return 返回查询到的源IP对应的出口策略列表，不存在时返回空。
	 */
	@SuppressWarnings("unchecked")
	public List<OutboundDivertTactics> getBySourceIp(String sourceIp) {

		// Unlike the other list queries, an empty result yields null here, so callers null-check
		// before iterating.
		String hql = "from OutboundDivertTactics where sourceIp = ?0 ";

		Map<Integer, String> param = new HashMap<Integer, String>();
		param.put(0, sourceIp);

		List<?> result = findByHql(hql, param);
		if (result == null || result.isEmpty()) {
			return null;
		}

		return (List<OutboundDivertTactics>) result;
	}

	/**
	 * 通过防护策略ID删除防护策略。
	 * 
	 * @param id 防护策略ID
	 */
	public void remove(Long id) {
		// bulkUpdate runs the delete directly in the database, and the affected row count is
		// discarded.
		String hql = "delete from OutboundDivertTactics where id = ?0 ";
		Object[] param = new Object[1];
		param[0] = id;

		this.getHibernateTemplate().bulkUpdate(hql, param);
	}

	/**
	 * 删除所有策略信息。
	 */
	public void deleteAll() {
		String hql = "delete from OutboundDivertTactics";

		Object[] parm = new Object[0];
		this.getHibernateTemplate().bulkUpdate(hql, parm);
	}

	/**
	 * 查询出口防御表中不同设备ID。
	 * 
	 * @return 返回设备ID列表
	 */
	@SuppressWarnings("unchecked")
	public List<Long> getDistinctDevIds() {
		// distinct yields each device id once; a null query result becomes an empty list, while an
		// empty result is returned as it is.
		String hql = "select distinct deviceId from OutboundDivertTactics";

		List<?> result = this.findByHql(hql);
		if (result == null) {
			return new ArrayList<Long>();
		}

		return (List<Long>) result;
	}

	/**
	 * 查询指定防护区域ID下的牵引策略列表。
	 * 
	 * @param zoneId 防护区域ID
	 * @return 该ZoneId下的所有牵引策略列表，zoneId为空时返回空列表
	 */
	@SuppressWarnings("unchecked")
	public List<OutboundDivertTactics> getDivertListByZoneId(Long zoneId) {
		// A null zone short-circuits to an empty list without running a query.
		if (zoneId == null) {
			return new ArrayList<OutboundDivertTactics>();
		}

		String hql = "from OutboundDivertTactics where zoneId=?0";
		Map<Integer, String> param = new HashMap<Integer, String>();
		param.put(0, zoneId.toString());

		List<?> result = findByHql(hql, param);
		if (result != null) {
			return (List<OutboundDivertTactics>) result;
		}

		return new ArrayList<OutboundDivertTactics>();
	}

	/**
	 * 查询数据库中状态为激活的所有策略。
	 */
	@SuppressWarnings("unchecked")
	public List<OutboundDivertTactics> getDivertListWithEnable() {
		String hql = "from OutboundDivertTactics where divertStatus=1";

		List<?> result = findByHql(hql);
		if (null != result) {
			return (List<OutboundDivertTactics>) result;
		}

		return new ArrayList<OutboundDivertTactics>();
	}

	/**
	 * 通过被防护IP查询牵引策略。
	 * 
	 * @param zoneIp 被防护IP
	 * @return 如果找到IP的防护策略，返回该防护策略，反之返回空。
	 */
	public OutboundDivertTactics getDivertTacticsByZoneIp(String zoneIp) {
		// Input rejected by AticUtil.isNull returns null before any query runs.
		if (AticUtil.isNull(zoneIp)) {
			return null;
		}

		String hql = "from OutboundDivertTactics where sourceIp=?0";
		Map<Integer, String> param = new HashMap<Integer, String>();
		// sourceIp is matched in prefix form, so the bare address gets a host-length suffix: /32
		// when IPUtil reports IPv4, and /128 for anything else.
		if (IPUtil.isIpv4(zoneIp)) {
			param.put(0, zoneIp + "/32");
		} else {
			param.put(0, zoneIp + "/128");
		}

		List<?> result = findByHql(hql, param);
		if (null != result && !result.isEmpty()) {
			return (OutboundDivertTactics) result.get(0);
		}

		return null;
	}
	
	/**
	 * 查询所有牵引策略
	 * @return 所有牵引策略列表
	 */
	@SuppressWarnings("unchecked")
	public List<OutboundDivertTactics> queryAll(){
		String hql = "from OutboundDivertTactics";
		List<OutboundDivertTactics> result = (List<OutboundDivertTactics>) findByHql(hql);
		if(null == result){
			return new ArrayList<OutboundDivertTactics>();
		}
		return result;
	}
	

	/**
	 * 分页查询出口防护策略信息
	 * 
	 * @param conditionMap 查询条件
	 *            deviceId 设备ID
	 *            zoneId 防护区域ID
	 *            sourceIp 被防护IP
	 *            startTime 创建时间下限
	 *            endTime 创建时间上限
	 *            divertMode 牵引方式
	 *            divertStatus 牵引状态
	 *            sortType 排序类型(升序或者降序)
	 *            sortName 排序字段名称
	 *            currentUserIsAdmin 当前操作人是否是根用户
	 *            currentUserId 当前操作人ID
	 * @param start 分页开始位置
	 * @param pageSize 分页数量
	 * @return 分页的当前防护策略列表
	 */
	public Paging queryByPage(Map<String, String> conditionMap, int start, int pageSize) {
		Paging page = new Paging();
		Map<Integer, String> queryMap = new HashMap<>();

		// Uses the same positional-placeholder scheme as the log query: each condition appends
		// "?index", stores its value under that key, and then index advances.
		String hql = "from OutboundDivertTactics where (1=1) ";

		String hql4Count = "select count(*) as rowCount ";
		int index = 0;
		
		String userId = conditionMap.get("currentUserId");
		String isAdmin = conditionMap.get("currentUserIsAdmin");
		// Scoping applies only when both the user id and the admin flag are present and the flag
		// is "false" in any case. Unlike the log query, only deviceId is restricted, and a
		// non-numeric user id makes Long.parseLong throw.
		if (!AticUtil.isNull(userId)  
				&& !AticUtil.isNull(isAdmin)
				&& "false".equalsIgnoreCase(isAdmin)) {

			long uid = Long.parseLong(userId);
			String authSql = CheckChildrenMoUtil.getInstanse().getHql(uid);
			hql = hql + " and deviceId in (" + authSql + ")";
		}

		String deviceId = conditionMap.get("deviceId");
		if (!AticUtil.isNull(deviceId) && !"0".equals(deviceId)) {
			hql = hql + " and deviceId = ?" + index;
			queryMap.put(index++, deviceId.trim());
		}

		String zoneId = conditionMap.get("zoneId");
		if (!AticUtil.isNull(zoneId)) {
			hql = hql + " and zoneId = ?" + index;
			queryMap.put(index++, zoneId.trim());
		}

		String sourceIp = conditionMap.get("sourceIp");
		if (!AticUtil.isNull(sourceIp)) {
			hql = hql + " and sourceIp = ?" + index;
			// sourceIp is bound without trimming, so it must match the stored prefix form exactly.
			queryMap.put(index++, sourceIp);
		}

		String startTime = conditionMap.get("startTime");
		if (!AticUtil.isNull(startTime) && !"0".equals(startTime)) {
			// startTime and endTime bound createTime, and a value of "0" means no bound.
			hql = hql + " and createTime >= ?" + index;
			queryMap.put(index++, startTime.trim());
		}

		String endTime = conditionMap.get("endTime");
		if (!AticUtil.isNull(endTime) && !"0".equals(endTime)) {
			hql = hql + " and createTime <= ?" + index;
			queryMap.put(index++, endTime.trim());
		}

		String divertMode = conditionMap.get("divertMode");
		if (!AticUtil.isNull(divertMode)) {
			hql = hql + " and divertMode = ?" + index;
			queryMap.put(index++, divertMode.trim());
		}
		
		String divertStatus = conditionMap.get("divertStatus");
		if (!AticUtil.isNull(divertStatus)) {
			hql = hql + " and divertStatus = ?" + index;
			queryMap.put(index++, divertStatus.trim());
		}

		hql4Count += hql;
		// The count runs before the order by is added, so the total reflects the filters only.
		Long count = this.getTotalCount(hql4Count, queryMap);

		// 排序
		String sortType = conditionMap.get("sortType");
		String sortName = conditionMap.get("sortName");
		// sortName and sortType are spliced into HQL, so they are used only when sortName consists
		// of letters, digits, '_' or '|' and sortType is asc or desc ignoring case and spaces;
		// otherwise no ordering is added.
		if (!AticUtil.isNull(sortType) && !AticUtil.isNull(sortName)) {
			String regular = "^[A-Za-z0-9|_]+$";
			if (Pattern.matches(regular, sortName)
					&& ((sortType.trim().equalsIgnoreCase("desc")
							|| sortType.trim().equalsIgnoreCase("asc")))) {
				hql = hql + " order by " + sortName + " " + sortType;
			}
		}

		// 分页查询
		List<?> result = findPage(hql, start, pageSize, queryMap);
		page.setCount(count.intValue());
		page.setData(result);

		return page;
	}
	
	/**
	 * 通过防护区域ID查询牵引策略
	 * @param zoneId 防护区域ID
	 * @return 满足要求的防护策略，如果不存在返回空。
	 */
	public OutboundDivertTactics getDivertTacticsByZoneId(Long zoneId){
		String hql = "from OutboundDivertTactics where zoneId=?0";
		// Binds zoneId through the Object[] overload of findByHql rather than a string map, and
		// returns the first match or null.
		List<?> result = findByHql(hql,new Object[]{zoneId});
		if(null != result && !result.isEmpty()){
			return (OutboundDivertTactics)result.get(0);
		}
		
		return null;
	}
	
}
