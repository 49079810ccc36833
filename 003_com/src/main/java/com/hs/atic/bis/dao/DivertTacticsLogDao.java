/*
 * Records and queries the divert-tactics operation log through HQL, using the inherited
 * CommonDaoImpl helpers. saveDivertLog copies a DivertTactics into a new log row stamped in epoch
 * seconds. queryByPage builds a filtered, permission-scoped and optionally sorted page over those
 * rows. The delete methods trim the table by time, by device or entirely, and queryAndDeleteLog
 * pairs a row count with deleteByTime so the table can be capped by size.
 */
package com.hs.atic.bis.dao;

import com.hs.atic.bis.model.DivertTactics;
import com.hs.atic.bis.model.DivertTacticsLog;
import com.hs.atic.util.AticUtil;
import com.hs.lego.cbb.user.sdk.service.CheckChildrenMoUtil;
import com.hs.lego.core.base.persistance.dao.CommonDaoImpl;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.vsm.common.sdk.util.IPUtil4Atic;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class DivertTacticsLogDao extends CommonDaoImpl{
	
	/**
	 * Looks up one log row by primary key, binding the id as a string positional parameter, and
	 * returns the first match or null when none exists.
	 */
	public DivertTacticsLog get(long id){
		String hql = "from DivertTacticsLog where id = ?0 ";
		Map<Integer, String> param = new HashMap<>();
		param.put(0, String.valueOf(id)); 
		
		List<?> logList = super.findByHql(hql, param);
		if (null == logList || logList.isEmpty()){
			return null;
		}
		return (DivertTacticsLog)logList.get(0);
	}
	
	/**
	 * 保存操作日志
	 * 
	 * @param divertTactics :策略信息
	 * @param operType : 操作类型
	 * @param remark: 备注
	 * @param level: 日志等级
	 */
	public void saveDivertLog(DivertTactics divertTactics,Integer operType,String remark,Integer level){
		DivertTacticsLog divertLog= new DivertTacticsLog();
		// logTime holds epoch seconds, so the startTime and endTime bounds in queryByPage and the
		// cutoff in betchDelete are compared in that unit.
		divertLog.setLogTime(System.currentTimeMillis() / 1000);
		divertLog.setDeviceId(divertTactics.getDeviceId());
		divertLog.setDivertIp(divertTactics.getDivertIp());
		divertLog.setMask(divertTactics.getMask());
		
		// Start and end IPs are stored after convert2CompleteIp, and the divertIp range filter in
		// queryByPage compares against these stored strings.
		divertLog.setStartIp(IPUtil4Atic.convert2CompleteIp(divertTactics.getStartIp()));
		divertLog.setEndIp(IPUtil4Atic.convert2CompleteIp(divertTactics.getEndIp()));
		divertLog.setDivertMode(divertTactics.getDivertMode());
		divertLog.setOperType(operType);
		divertLog.setRemark(remark);
		divertLog.setLevel(level);
		
		save(divertLog);
	}
	
	/**
	 * 分页查询日志
	 * 
	 * @param conditionMap :查询条件
	 * divertIp 策略IP
	 * deviceId 设备ID
	 * zoneId 防护区域ID
	 * startTime 开始时间
	 * endTime 结束时间
	 * divertMode 防护模式
	 * operator 操作人
	 * level 日志等级
	 * sortType 排序类型
	 * sortName 排序名称
	 * clientIp 操作人IP
	 * currentUserIsAdmin true或者false
	 * @param start 分页开始位置
	 * @param pageSize 分页数量
	 * @return 分页的日志列表
	 */
	public Paging queryByPage(Map<String, String> conditionMap, int start, int pageSize) {
		Paging page = new Paging();
		Map<Integer, String> queryMap = new HashMap<>();
		String hql = "from DivertTacticsLog where (1=1) ";
		String hql4Count = "select count(* ) as rowCount ";
		// index numbers the positional placeholders: each filter appends "?index", stores its
		// value under the same key and then increments. With startTime and deviceId set, the
		// clause reads "logTime >= ?0 and deviceId = ?1" and queryMap holds keys 0 and 1.
		int index = 0;
		
		String userId= conditionMap.get("currentUserId");
		String isAdmin = conditionMap.get("currentUserIsAdmin");
		// Results are scoped only when a user id is given and currentUserIsAdmin is "false" in any
		// case: devices must fall in the permission subquery, and zones must belong to an mo in
		// that same subquery. A missing or different flag applies no scope, and a non-numeric user
		// id makes Long.parseLong throw NumberFormatException.
		if (null!=userId && isAdmin!=null && isAdmin.equalsIgnoreCase("false") ) {
			long uid=Long.parseLong(userId);
			String authHql=CheckChildrenMoUtil.getInstanse().getHql(uid);
			hql=hql+" and deviceId in ("+authHql+") ";
			hql=hql+" and zoneId in (select zoneId from ZoneInfo "
					+ "where moId in ("+authHql+")) ";
			
		}
		
		String startTime = conditionMap.get("startTime");
		// A value of "0" is treated like an absent bound, as it is for deviceId below.
		if (!AticUtil.isNull(startTime) && !startTime.equals("0")) {
			hql = hql + " and logTime >= ?" + index;
			queryMap.put(index++, startTime.trim());
		}

		String endTime = conditionMap.get("endTime");
		if (!AticUtil.isNull(endTime) && !endTime.equals("0")) {
			hql = hql + " and logTime <= ?" + index;
			queryMap.put(index++, endTime.trim());
		}
		
		String deviceId = conditionMap.get("deviceId");
		if (!AticUtil.isNull(deviceId) && !"0".equals(deviceId)) {
			hql = hql + " and deviceId = ?" + index;
			queryMap.put(index++, deviceId.trim());
		}
		String divertIp=conditionMap.get("divertIp");
		if (!AticUtil.isNull(divertIp)) {
			// Two placeholders bound to the same IP keep the logs whose stored range contains it,
			// that is startIp <= divertIp <= endIp.
			hql = hql + " and endIp >= ?" + index;
			queryMap.put(index++, divertIp.trim());
			hql = hql + " and startIp <= ?" + index;
			queryMap.put(index++, divertIp.trim());
		}
		
		
		String zoneId = conditionMap.get("zoneId");
		if (!AticUtil.isNull(zoneId)) {
			hql = hql + " and zoneId = ?" + index;
			queryMap.put(index++, zoneId.trim());
		}
		
		String divertMode = conditionMap.get("divertMode");
		if (!AticUtil.isNull(divertMode)) {
			hql = hql + " and divertMode = ?" + index;
			queryMap.put(index++, divertMode.trim());
		}
		
		String level = conditionMap.get("level");
		if (!AticUtil.isNull(level)) {
			hql = hql + " and level = ?" + index;
			queryMap.put(index++, level.trim());
		}
		
		String operPerson = conditionMap.get("operator");
		if (!AticUtil.isNull(operPerson)) {
			hql = hql + " and operator = ?" + index;
			queryMap.put(index++, operPerson.trim());
		}
		
		String clientIp = conditionMap.get("clientIp");
		if (!AticUtil.isNull(clientIp)) {
			hql = hql + " and clientIp = ?" + index;
			queryMap.put(index++, clientIp.trim());
		}
		
		// The count query reuses the filtered HQL before any order by is appended, so sorting
		// never affects the total.
		hql4Count += hql;
		Long count = getTotalCount(hql4Count, queryMap);
		
		String sortType = conditionMap.get("sortType");
		String sortName = conditionMap.get("sortName");
		// sortName and sortType are concatenated into HQL, so they are applied only once
		// checkParams accepts them; otherwise the page keeps the database order.
		if (this.checkParams(sortName, sortType)) {
			hql += " order by " + sortName + " " + sortType;
		}
		
		List<?> logList = findPage(hql, start, pageSize, queryMap);
		page.setCount(count.intValue());
		page.setData(logList);
		
		return page;
	}
	
	//验证排序参数类型是否正确
	private boolean checkParams(String name,String type){
		// Accepts a name made only of letters, digits, '_' or '|', and a type equal to asc or desc
		// ignoring case and surrounding spaces; null or empty inputs are rejected.
		if (AticUtil.isNull(type) || AticUtil.isNull(name)) {
			return false;
		}
		
		String regular = "^[A-Za-z0-9|_]+$";
		if(Pattern.matches(regular,name) && (type.trim().equalsIgnoreCase("desc") || type.trim().equalsIgnoreCase("asc"))){
			return true;
		}
		
		return false;
	}
	/**
	 * 根据logTime时间批量删除的日志记录
	 * 
	 * @param endTime 删除的结束时间
	 * @return 删除的记录数
	 */
	
	public int betchDelete(Long endTime) {
		// Removes every row whose logTime is at or before endTime (epoch seconds) and returns the
		// row count reported by bulkUpdate.
		String hql = "delete from DivertTacticsLog where logTime <= ?0";
		Object[] val = new Object[] { endTime };
		int total = getHibernateTemplate().bulkUpdate(hql, val);

		return total;
	}
	
	/**
	 * 删除所有日志记录
	 * @return 删除的记录数
	 */
	
	public int deleteAll() {
		String hql = "delete from DivertTacticsLog";
		Object[] val = new Object[0];
		int total = getHibernateTemplate().bulkUpdate(hql, val);
		return total;
	}
	
	/**
	 * 根据设备ID删除日志记录
	 * @param deviceId :设备ID
	 */
	
	public void deleteByDeviceId(Long deviceId) {
		String hql = "delete from DivertTacticsLog where deviceId = ?0";
		Object[] val = new Object[] { deviceId };
		getHibernateTemplate().bulkUpdate(hql, val);
	}
	
	
	/**
	 * 查看在DivertTacticsLog中条数是否大于maxLimit，如果大于maxLimit删除排在前listMax条记录
	 * @param maxLimit 最大数据条数限制
	 * @param listMax 删除的记录
	 * @return 是否执行了删除
	 */
	public boolean queryAndDeleteLog(int maxLimit, int listMax) {
		String hql = "select count(* ) as rowCount from DivertTacticsLog";

		long i = this.getTotalCount(hql);
		// The trim runs only when the count strictly exceeds maxLimit: with maxLimit 1000, a count
		// of 1000 deletes nothing, while 1001 calls deleteByTime.
		if (i > maxLimit) {
			this.deleteByTime(listMax);
			return true;
		}

		return false;
	}

	/**
	 * 按时间升序排序，批量删除前listMax条记录
	 * @param listMax 删除的记录条数
	 */
	private void deleteByTime(int listMax) {

		String hql = "from DivertTacticsLog where 1=1 order by logTime asc";

		// Fetches a single row at offset listMax in ascending logTime order, following the
		// start-then-size argument order that queryByPage uses for findPage.
		List<DivertTacticsLog> list = (List<DivertTacticsLog>) this.findPage(hql, listMax, 1);

		if (null != list && !list.isEmpty()) {
			// Deletes every row whose id is below that row's id; if no row exists at that offset,
			// the list is empty and nothing is deleted.
			String delHql = "delete from DivertTacticsLog where id < ?0";
			Object[] val = new Object[] { list.get(0).getId() };
			updateByHql(delHql, val);
		}
	}
}
