/*
 * Reads and deletes NFA anomaly log rows of NfaAnomalyEntity using the Hibernate helpers inherited
 * from CommonDaoImpl. Single rows are looked up by id, optionally also requiring the detail text
 * to contain a fragment. queryByPage builds an HQL filter with numbered parameters, counts the
 * matches, then adds a checked or default ordering and fetches one page. deleteByTime prunes by
 * rank in time order, and getByIds returns a set of rows ordered by descending id.
 */
package com.hs.atic.syslog.dao;

import com.hs.atic.syslog.entity.NfaAnomalyEntity;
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

public class NfaAnomalyDao extends CommonDaoImpl {

	/**
	 * 根据id获取一条日志
	 * @param id
	 * @return
	 */
	public NfaAnomalyEntity getById(long id) {
		// The id is bound as its decimal text, matching the string-valued parameter map. The first
		// row is returned, or null when nothing matches.
		String hql = "from NfaAnomalyEntity where id = ?0 ";
        Map<Integer, String> param = new HashMap<Integer, String>();
        param.put(0, String.valueOf(id));
		List<?> result=findByHql(hql, param);
		if (result != null && !result.isEmpty()) {
			return (NfaAnomalyEntity) result.get(0);
		} else {
			return null;
		}
	}
	public NfaAnomalyEntity getByIdAndDetail(long id, String detail) {
		String hql = "from NfaAnomalyEntity where id = ?0 and detail like ?1";
        Map<Integer, String> param = new HashMap<Integer, String>();
        param.put(0, String.valueOf(id));
        // Wrapping detail in % turns the like into a containment test, so a fragment of the stored
        // text is enough to match.
        param.put(1, "%"+detail+"%");
		List<?> result=findByHql(hql, param);
		if (result != null && !result.isEmpty()) {
			return (NfaAnomalyEntity) result.get(0);
		} else {
			return null;
		}
	}
	/**
	 * 审计日志查询
	 * @param conditionMap
	 * @param start
	 * @param pageSize
	 * @return
	 */
	public Paging queryByPage(Map<String, String> conditionMap, int start, int pageSize) {
		Paging page = new Paging();
		Map<Integer, String> queryMap = new HashMap<Integer, String>();
		String hql = "from NfaAnomalyEntity where (1=1) ";
		String hql4Count = "select count(*) as rowCount ";
		int index = 0;

		//权限
		String userId = conditionMap.get("currentUserId");
		String isAdmin = conditionMap.get("currentUserIsAdmin");
		// Non-admin users, flagged by the text false in any case, see only devices from the
		// subquery built for their numeric id. A non-numeric id throws NumberFormatException from
		// Long.parseLong.
		if (null != userId && isAdmin!= null && isAdmin.equalsIgnoreCase("false")) {
			long uid = Long.parseLong(userId);
			hql=hql+" and deviceId in ("+CheckChildrenMoUtil.getInstanse().getHql(uid)+") ";
		}
		
		//起始时间
		String startTime = conditionMap.get("startTime");
		// Both time bounds are skipped when empty or equal to 0, and each added clause takes the
		// next marker number, which matches its key in queryMap.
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
		// 设备IP
		String devIp = conditionMap.get("devIp");
		if (!AticUtil.isNull(devIp)) {
			hql += " and devIp = ?" + index;
			queryMap.put(index++, devIp.trim());
		}
		//Detail
		String detail = conditionMap.get("detail");
		if (!AticUtil.isNull(detail)) {
			// The detail filter lowercases both the column and the search value with the English
			// locale, so searching ERROR finds error anywhere in the text.
			hql += " and lower(detail) like ?" + index;
			queryMap.put(index++, "%" + detail.trim().toLowerCase(Locale.ENGLISH) + "%");
		}
		
		// Counting uses the same filter and parameters before the ordering is attached, so the
		// count covers every matching row.
		hql4Count += hql;
		Long count = getTotalCount(hql4Count, queryMap);
		
		String sortType = conditionMap.get("sortType");
		String sortName = conditionMap.get("sortName");
		// Only sort values that pass checkParams reach the HQL text; otherwise the page falls back
		// to newest aticTime first.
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
		// Both arguments must be present, the whole column name must match this pattern, and the
		// direction must be asc or desc after trimming, in any case.
		String regular = "^[A-Za-z0-9|_]+$";
		if(Pattern.matches(regular, name)
				&&(type.trim().equalsIgnoreCase("desc")
				||type.trim().equalsIgnoreCase("asc"))) {
			return true;
		}
		return false;
	}
	
	public long getTotalCount() {
		String hql = "select count(*) as rowCount from NfaAnomalyEntity where (1=1) ";
		return this.getTotalCount(hql);
	}

	public void deleteByTime(int limit) {
		String hql = "from NfaAnomalyEntity where 1=1 order by aticTime asc";
		// The row at offset limit in oldest-first order sets the cutoff, and all rows with a
		// smaller id are deleted. When the table has no row at that offset, nothing happens.
		List<NfaAnomalyEntity> list=this.findPage(hql, limit, 1);
		if(null!=list && !list.isEmpty()){
			String delHql = "delete from NfaAnomalyEntity where id < ?0";
			updateByHql(delHql, new Object[]{list.get(0).getId()});
		}
	}
	
	/**
	 * 根据id集合，获取一组日志对象
	 * 
	 * @param ids
	 * @return
	 */
	public List<NfaAnomalyEntity> getByIds(String ids) {
		if (null == ids) {
			return new ArrayList<NfaAnomalyEntity>();
		}
		// Every piece of the split string becomes one parameter, so ids 4,8,15 give in (?0,?1,?2 )
		// with keys 0 to 2, and rows come back highest id first.
		String[] idList = ids.split(",");
		Map<Integer, String> queryMap = new HashMap<Integer, String>();
		StringBuffer hql = new StringBuffer("from NfaAnomalyEntity where id in (");
		for (int i = 0; i < idList.length; i++) {
			queryMap.put(i, idList[i]);
			if (0 == i) {
				hql.append("?" + i);
			} else {
				hql.append(",?" + i);
			}
		}
		hql.append(" ) ORDER BY id DESC");
		List<?> result = findByHql(hql.toString(), queryMap);
		// An empty list replaces a null result, so callers always receive a list once ids is
		// non-null.
		if (null != result) {
			return (List<NfaAnomalyEntity>) result;
		} else {
			return new ArrayList<NfaAnomalyEntity>();
		}
	}
}
