/*
 * Reads, writes and prunes OutboundDivertTacticsLog rows with HQL through the inherited
 * CommonDaoImpl helpers. saveDivertLog copies an OutboundDivertTactics into a new row stamped in
 * epoch seconds. queryByPage builds a filtered, optionally permission-scoped and sorted page plus
 * its total. The delete methods remove rows by time, by device, all at once, or by trimming the
 * oldest once the table passes a size. Positional placeholders start at ?0 and must line up with
 * their parameter map keys or array order.
 */
package com.hs.atic.bis.dao;

import com.hs.atic.bis.model.OutboundDivertTactics;
import com.hs.atic.bis.model.OutboundDivertTacticsLog;
import com.hs.atic.util.AticUtil;
import com.hs.lego.cbb.user.sdk.service.CheckChildrenMoUtil;
import com.hs.lego.core.base.persistance.dao.CommonDaoImpl;
import com.hs.lego.core.sdk.comm.Paging;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class OutboundDivertTacticsLogDao extends CommonDaoImpl {
	
	/**
	 * The id is bound as a String to ?0, and the method returns the first match or null when
	 * nothing is found.
	 */
	public OutboundDivertTacticsLog get(long id) {
		String hql = "from OutboundDivertTacticsLog where id = ?0 ";
		Map<Integer, String> param = new HashMap<Integer, String>();
		param.put(0, String.valueOf(id));
		List<?> logList = this.findByHql(hql, param);
		if (logList != null && !logList.isEmpty()) {
			return (OutboundDivertTacticsLog) logList.get(0);
		}
		return null;
	}
	
	/**
	 * 保存流量调度日志信息
	 */
	public void saveDivertLog(OutboundDivertTactics outDivert, Integer operType, String remark, Integer level){
		OutboundDivertTacticsLog divertLog = new OutboundDivertTacticsLog();
		// Log time is kept in whole seconds, the unit betchDelete documents for its cutoff; a null
		// outDivert makes the getters below throw.
		divertLog.setLogTime(System.currentTimeMillis()/1000);
		divertLog.setAction(outDivert.getAction());
		divertLog.setClientIp(outDivert.getClientIp());
		divertLog.setDesIp(outDivert.getDesIp());
		divertLog.setDesPort(outDivert.getDesPort());
		divertLog.setDeviceId(outDivert.getDeviceId());
		divertLog.setDeviceName(outDivert.getDeviceName());
		divertLog.setDivertMode(outDivert.getDivertMode());
		divertLog.setDivertStatus(outDivert.getDivertStatus());
		divertLog.setNextHop(outDivert.getNextHop());
		divertLog.setOperator(outDivert.getOperator());
		divertLog.setProtocol(outDivert.getProtocol());
		divertLog.setSourceIp(outDivert.getSourceIp());
		divertLog.setSourcePort(outDivert.getSourcePort());
		divertLog.setThreshold(outDivert.getThreshold());
		divertLog.setZoneDesc(outDivert.getZoneDesc());
		divertLog.setZoneId(outDivert.getZoneId());
		divertLog.setOperType(operType);
		divertLog.setRemark(remark);
		divertLog.setLevel(level);
		
		this.save(divertLog);
	}

	/**
	 * 查询出站流量调度日志信息
	 * @param conditionMap 查询条件  currentUserId, currentUserIsAdmin 用于权限过滤
	 * @param start 起始记录
	 * @param pageSize 每页条数
	 */
	public Paging queryByPage(Map<String, String> conditionMap, int start,int pageSize) {
		Paging page = new Paging();
		Map<Integer, String> queryMap = new HashMap<Integer, String>();
		String hql = "from OutboundDivertTacticsLog where (1=1) ";// 加上默认true值,避免后面大量判断在开头是否要加AND操作
		String hql4Count = "select count(* ) as rowCount ";
		int index = 0;
		String userId = conditionMap.get("currentUserId");
		String isAdmin = conditionMap.get("currentUserIsAdmin");
		// The device filter applies only when currentUserId is present and currentUserIsAdmin is
		// "false" in any letter case; a non-numeric user id throws NumberFormatException, and the
		// inlined subquery consumes no placeholder index.
		if (null != userId && isAdmin!= null && isAdmin.equalsIgnoreCase("false")) {
			long uid = Long.parseLong(userId);
			String authHql = CheckChildrenMoUtil.getInstanse().getHql(uid);
			hql += " and deviceId in (" + authHql + ") ";
		}
		String startTime = conditionMap.get("startTime");
		// A time of "0" counts as unset, the same as an empty one.
		if (!AticUtil.isNull(startTime) && !startTime.equals("0")) {
			hql += " and logTime >= ?" + index;
			queryMap.put(index++, startTime.trim());
		}
		String endTime = conditionMap.get("endTime");
		if (!AticUtil.isNull(endTime) && !endTime.equals("0")) {
			hql += " and logTime <= ?" + index;
			queryMap.put(index++, endTime.trim());
		}
		String deviceId = conditionMap.get("deviceId");
		if (!AticUtil.isNull(deviceId) && !"0".equals(deviceId)) {//字符串的0其实是无效的
			hql += " and deviceId = ?" + index;
			queryMap.put(index++, deviceId.trim());
		}
		String sourceIp = conditionMap.get("sourceIp");
		if (!AticUtil.isNull(sourceIp)) {
			hql += " and sourceIp = ?" + index;
			queryMap.put(index++, sourceIp.trim());
		}
		String zoneId = conditionMap.get("zoneId");
		if (!AticUtil.isNull(zoneId)) {
			hql += " and zoneId = ?" + index;
			queryMap.put(index++, zoneId.trim());
		}
		String divertMode = conditionMap.get("divertMode");
		if (!AticUtil.isNull(divertMode)) {
			hql += " and divertMode = ?" + index;
			queryMap.put(index++, divertMode.trim());
		}
		String level = conditionMap.get("level");
		if (!AticUtil.isNull(level)) {
			hql += " and level = ?" + index;
			queryMap.put(index++, level.trim());
		}
		String operPerson = conditionMap.get("operator");
		if (!AticUtil.isNull(operPerson)) {
			hql += " and operator = ?" + index;
			queryMap.put(index++, operPerson.trim());
		}
		String clientIp = conditionMap.get("clientIp");
		if (!AticUtil.isNull(clientIp)) {
			hql += " and clientIp = ?" + index;
			queryMap.put(index++, clientIp.trim());
		}
		// The count query is taken before any order by is added, so it shares the page query's
		// filters and parameters.
		hql4Count += hql;
		Long count = this.getTotalCount(hql4Count, queryMap);

		String sortType = conditionMap.get("sortType");
		String sortName = conditionMap.get("sortName");
		// sortName "logTime" with sortType "DESC" appends " order by logTime DESC"; a rejected
		// pair leaves the page unsorted.
		if(checkParams(sortName, sortType)){//检查参数是否有问题
			hql += " order by " + sortName +" " + sortType;
		}
		
		List<?> logList = this.findPage(hql, start, pageSize, queryMap);
		page.setCount(count.intValue());
		page.setData(logList);
		return page;
	}
	
	/**
	 *检查排序参数是否有问题
	 */
	private boolean checkParams(String name, String type){
		// Both values must be non-empty, the name must match the pattern, and the trimmed type
		// must be asc or desc in any case, so a name such as "logTime desc" is refused for its
		// space.
		if(!AticUtil.isNull(type) && !AticUtil.isNull(name)){
			final String regular = "^[A-Za-z0-9|_]+$";//只能由字母、数字、下划线或|组成
			if(Pattern.matches(regular, name)){
				if(type.trim().equalsIgnoreCase("desc") || type.trim().equalsIgnoreCase("asc"))
					return true;
			}
		}
		return false;
	}

	/**
	 * 批量删除
	 * @param endTime 小于等于此时间 unix时间戳 秒
	 */
	public int betchDelete(Long endTime) {
		String hql = "delete from OutboundDivertTacticsLog where logTime <= ?0";
		// Returns the row count bulkUpdate reports, and the cutoff is inclusive.
		return getHibernateTemplate().bulkUpdate(hql, new Object[] {endTime});
	}

	public int deleteAll() {
		String hql = "delete from OutboundDivertTacticsLog";
		return getHibernateTemplate().bulkUpdate(hql, new Object[] {});
	}

	public void deleteByDeviceId(Long deviceId) {
		String hql = "delete from OutboundDivertTacticsLog where deviceId = ?0";
		getHibernateTemplate().bulkUpdate(hql, new Object[] {deviceId});
	}
	
	/**
	 * 查询日志数目，若超过某个值，删除多少条日志
	 * @param total 参阅值
	 * @param limit 删除日志数
	 */
	public boolean queryAndDeleteLog(int total, int limit) {
		String hql = "select count(* ) as rowCount from OutboundDivertTacticsLog";
		long count = this.getTotalCount(hql);
		// The comparison is strict: with total 10000, a trim starts at 10001 rows; true means a
		// trim was tried, not that rows were removed.
		if (count > total) {
			deleteByTime(limit);
			return true;
		}
		return false;
	}

	/**
	 * 根据日志按time asc排列时的条数限定
	 */
	private void deleteByTime(int limit) {
		String hql = "from OutboundDivertTacticsLog where 1=1 order by logTime asc";
		// With start limit and page size 1, this fetches the one row at offset limit in ascending
		// logTime order, e.g. the 1001st oldest for limit 1000; with fewer rows the list is empty
		// and nothing is deleted.
		List<OutboundDivertTacticsLog> list = this.findPage(hql, limit, 1);
		if (null != list && !list.isEmpty()) {
			// Every row whose id is below that row's id is removed in one statement.
			String delHql = "delete from OutboundDivertTacticsLog where id < ?0";
			this.updateByHql(delHql, new Object[] { list.get(0).getId() });
		}
	}

}
