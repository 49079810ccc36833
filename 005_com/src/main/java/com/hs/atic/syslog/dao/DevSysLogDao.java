/*
 * Reads and deletes device-sent syslog rows of DevSendSysLogEntity through the Hibernate helpers
 * inherited from CommonDaoImpl. queryByPage builds an HQL string and a map of positional
 * parameters step by step. It counts the filtered rows, then adds ordering and fetches one page.
 * checkParams decides whether caller-supplied sort fields may be pasted into that HQL. The delete
 * methods trim the table either by rank in time order or by a time cutoff, and getByIds loads a
 * chosen set of rows, highest id first.
 */
package com.hs.atic.syslog.dao;

import com.hs.atic.syslog.entity.DevSendSysLogEntity;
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

public class DevSysLogDao extends CommonDaoImpl{
	
	/**
	 * Each optional filter adds a clause with the next positional marker and stores its value
	 * under the same number in queryMap, so markers and keys stay in step. For example, a start
	 * time and a device IP give aticTime >= ?0 and devIp = ?1, with keys 0 and 1.
	 */
	public Paging queryByPage(Map<String, String> conditionMap, int start, int pageSize) {
		Paging page = new Paging();
		Map<Integer, String> queryMap = new HashMap<Integer, String>();
		String hql = "from DevSendSysLogEntity where (1=1) ";
		String hql4Count = "select count(*) as rowCount ";
		int index = 0;

		//权限
		String userId = conditionMap.get("currentUserId");
		String isAdmin = conditionMap.get("currentUserIsAdmin");
		// Only a user whose currentUserIsAdmin is the text false, in any case, is limited to the
		// device ids from the subquery built for that user. A missing flag or id leaves all rows
		// visible, and a non-numeric id makes Long.parseLong throw NumberFormatException.
		if (null != userId && isAdmin!= null && isAdmin.equalsIgnoreCase("false")) {
			long uid = Long.parseLong(userId);
			hql=hql+" and deviceId in ("+CheckChildrenMoUtil.getInstanse().getHql(uid)+") ";
		}

		//起始时间
		String startTime = conditionMap.get("startTime");
		// An empty start time or the value 0 means no lower bound; the end time below follows the
		// same rule.
		if (!AticUtil.isNull(startTime) && !startTime.equals("0")) {
			hql += " and aticTime >= ?" + index;
			queryMap.put(index++, startTime.trim());
		}
		//终止时间
		String endTime = conditionMap.get("endTime");
		if (!AticUtil.isNull(endTime) && !endTime.equals("0")) {
			hql += " and aticTime <= ?" + index;
			queryMap.put(index++, endTime.trim());
		}
		//设备IP
		String devIp = conditionMap.get("devIp");
		if (!AticUtil.isNull(devIp)) {
			hql += " and devIp = ?" + index;
			queryMap.put(index++, devIp.trim());
		}
		//终端IP
		String terminalIp = conditionMap.get("terminalIp");
		if (!AticUtil.isNull(terminalIp)) {
			hql += " and terminalIp = ?" + index;
			queryMap.put(index++, terminalIp.trim());
		}
		//用户
		String user = conditionMap.get("user");
		if (!AticUtil.isNull(user)) {
			// User and command filters are case-insensitive substring matches: the value is
			// trimmed, lowered with the English locale and wrapped in %, so Admin becomes %admin%.
			hql += " and lower(user) like ?" + index;
			queryMap.put(index++, "%" + user.trim().toLowerCase(Locale.ENGLISH) + "%");
		}
		//命令
		String command = conditionMap.get("command");
		if (!AticUtil.isNull(command)) {
			hql += " and lower(detail) like ?" + index;
			queryMap.put(index++, "%" + command.trim().toLowerCase(Locale.ENGLISH) + "%");
		}
		
		// The count query is built before any order by is appended, so it gives the total of all
		// matching rows rather than of the page.
		hql4Count += hql;
		Long count = getTotalCount(hql4Count, queryMap);
		
		String sortType = conditionMap.get("sortType");
		String sortName = conditionMap.get("sortName");
		// Sort fields are concatenated into the HQL, so they are used only when checkParams
		// accepts them; aticTime desc is the final tiebreak or the default.
		if(checkParams(sortName,sortType)) {
			hql = hql + " order by " + sortName + " " + sortType;
			hql = hql + ", aticTime desc";
		}else {
			hql = hql + " order by aticTime desc";
		}

		List<?> logList = this.findPage(hql, start, pageSize, queryMap);
		
		page.setCount(count.intValue());
		page.setData(logList);
		
		return page;
	}
	/**
	 * 此方法主要防止非法字符的sql注入
	 * 
	 * @param name
	 * @param type
	 * @return
	 */
	private boolean checkParams(String name,String type) {
		if(AticUtil.isNull(type)||AticUtil.isNull(name)) {
			return false;
		}
		// Sorting is accepted only when both values are present, the whole name matches this
		// pattern and the direction is asc or desc, ignoring case and surrounding spaces.
		String regular = "^[A-Za-z0-9|_]+$";
		if(Pattern.matches(regular, name)
				&&(type.trim().equalsIgnoreCase("desc")
				||type.trim().equalsIgnoreCase("asc"))) {
			return true;
		}
		return false;
	}
	
	public long getTotalCount() {
		String hql = "select count(*) as rowCount from DevSendSysLogEntity where (1=1) ";
		return this.getTotalCount(hql);
	}
	
	public void deleteByTime(int limit) {
		String hql = "from DevSendSysLogEntity where (1=1) order by aticTime asc";
		// Takes the single row at offset limit in oldest-first order and deletes every row whose
		// id is lower than that row's id. If no row exists at that offset, nothing is deleted.
		List<DevSendSysLogEntity> list = this.findPage(hql, limit, 1);
		if(null != list && !list.isEmpty()){
			String delHql = "delete from DevSendSysLogEntity where id < ?0";
			updateByHql(delHql, new Object[]{list.get(0).getId()});
		}
	}
	
	/**
	 * 批量删除日志
	 * 
	 * @param endTime
	 * @return
	 */
	public int batchDel(Long endTime) {
		String hql = "delete from DevSendSysLogEntity where aticTime <= ?0";
		// bulkUpdate returns the number of rows removed, which is passed back to the caller; rows
		// exactly at endTime are included.
		return this.getHibernateTemplate().bulkUpdate(hql, new Object[] { endTime });
	}
	/**
	 * 根据id集合，获取一组日志对象
	 * 
	 * @param ids
	 * @return
	 */
	public List<DevSendSysLogEntity> getByIds(String ids) {
		// A null input yields an empty list. Otherwise each comma-separated piece becomes its own
		// positional parameter, so 5,9 produces in ( ?0,?1) with keys 0 and 1.
		if (null == ids) {
			return new ArrayList<DevSendSysLogEntity>();
		}
		String[] idList = ids.split(",");
		
		Map<Integer, String> queryMap = new HashMap<Integer, String>();
		StringBuffer hql = new StringBuffer();
		hql.append("from DevSendSysLogEntity where id in ( ");
		for(int i = 0; i<idList.length;i++) {
			queryMap.put(i, idList[i]);
			if(0 ==i ) {
				hql.append("?"+i);
			}else {
				hql.append(",?"+i);
			}
		}
		hql.append(") ORDER BY id DESC");
		
		List<?> result = findByHql(hql.toString(), queryMap);
		// A null result from findByHql is replaced by an empty list, so callers can iterate
		// without a null check.
		if(null != result) {
			return (List<DevSendSysLogEntity>) result;
		}else {
			return new ArrayList<DevSendSysLogEntity>();
		}
	}

}
