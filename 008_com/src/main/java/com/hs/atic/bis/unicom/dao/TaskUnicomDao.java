/*
 * Queries TaskUnicomEntity rows by task id, protected IP and cleaning-device IP, mostly with
 * substring LIKE matches on the stored IP lists. The list methods return an empty list when
 * nothing matches, while the single-task lookup returns null. getTaskByPage builds its filter from
 * a condition map, counts every match, and then fetches one page with an optional whitelisted
 * sort.
 */
package com.hs.atic.bis.unicom.dao;

import com.hs.atic.sdk.bis.unicom.entity.TaskUnicomEntity;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.persistance.dao.CommonDaoImpl;
import com.hs.lego.core.sdk.comm.Paging;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class TaskUnicomDao extends CommonDaoImpl {

	@SuppressWarnings("unchecked")
	public List<TaskUnicomEntity> getTaskUnicom() {
		String hql = "from TaskUnicomEntity";
		List<?> findByHql = findByHql(hql);
		if (null != findByHql && !findByHql.isEmpty()) {
			return (List<TaskUnicomEntity>) findByHql;
		}
		return new ArrayList<TaskUnicomEntity>();
	}

	@SuppressWarnings("unchecked")
	public List<String> getTaskIds(String protectIp, String cleanEqIp) {
		String sql = "select taskId from TaskUnicomEntity where protectIps like ?0 and cleanEqIps like ?1";
		Map<Integer, String> param = new HashMap<Integer, String>();
		param.put(0,  "%" + protectIp + "%");
		param.put(1, "%" + cleanEqIp + "%");
		List<?> findByHql = findByHql(sql, param);
		if (null != findByHql && !findByHql.isEmpty()) {
			return (List<String>) findByHql;
		}
		return new ArrayList<String>();
	}
	
	public TaskUnicomEntity getTaskUnicomById(String taskId) {
		String hql = "from TaskUnicomEntity where taskId = ?0";
		Map<Integer, String> param = new HashMap<Integer, String>();
		param.put(0, taskId);
		List<?> findByHql = findByHql(hql, param);
		if (null != findByHql && !findByHql.isEmpty()) {
			// If several rows share the task id, only the first one is returned.
			return (TaskUnicomEntity) findByHql.get(0);
		}
		return null;
	}
	
	@SuppressWarnings("unchecked")
	public List<TaskUnicomEntity> getTaskByIdAndCleanEqIp(String taskId, String cleanEqIp) {
		StringBuffer hql = new StringBuffer("from TaskUnicomEntity where ");
		Map<Integer, String> param = new HashMap<Integer, String>();
		
		// index holds the next placeholder number. It is 1 after a task id was added, and that is
		// the case that needs the " and " joiner.
		int index = 0;
		if (null != taskId && !"".equals(taskId)) {
			hql.append("taskId = ?"+index);
			param.put(index, taskId);
			index ++;
		}
		if (null != cleanEqIp && !"".equals(cleanEqIp)) {
			if (index == 1) {
				hql.append(" and ");
			}
			hql.append("cleanEqIps like ?"+index);
			param.put(index, "%" + cleanEqIp + "%");
		}
		
		List<?> findByHql = findByHql(hql.toString(), param);
		if (null != findByHql && !findByHql.isEmpty()) {
			return (List<TaskUnicomEntity>) findByHql;
		}
		return new ArrayList<TaskUnicomEntity>();
	}
	
	@SuppressWarnings("unchecked")
	public List<TaskUnicomEntity> getTaskByCleanEqIp(String cleanEqIp) {
		String hql = "from TaskUnicomEntity where cleanEqIps like ?0";
		Map<Integer, String> param = new HashMap<Integer, String>();
		param.put(0, "%" + cleanEqIp + "%");
		List<?> findByHql = findByHql(hql, param);
		if (null != findByHql && !findByHql.isEmpty()) {
			return (List<TaskUnicomEntity>) findByHql;
		}
		return new ArrayList<TaskUnicomEntity>();
	}
	
	public Paging getTaskByPage(Map<String, String> conditionMap, int start, int pageSize) {
		Paging page = new Paging();
		StringBuffer hql = new StringBuffer("from TaskUnicomEntity where (1=1) ");
		Map<Integer, String> param = new HashMap<Integer, String>();
		// Every key except sortType and sortName becomes a clause, in the map's iteration order.
		// taskId is matched exactly and the rest by substring, so {taskId=t1, status=0} can yield
		// "and taskId = ?0 and status like ?1".
		if(!conditionMap.isEmpty()){
			int index = 0;
			for (Map.Entry<String, String> entry : conditionMap.entrySet()) {
				if("sortType".equalsIgnoreCase(entry.getKey()) || "sortName".equalsIgnoreCase(entry.getKey())){
					continue;
				}
				hql.append(" and ");
				hql.append(entry.getKey());
				String condition = entry.getValue();
				if ("taskId".equalsIgnoreCase(entry.getKey())) {
					hql.append(" = ?"+index); 
					param.put(index, condition);
				} else {
					hql.append(" like ?"+index); 
					param.put(index, "%" + condition + "%");
				}
				index ++;
			}
		}
		// This counting query runs before any order by is appended, so only the page query below
		// is sorted.
		List<?> findByHql = findByHql(hql.toString(), param);
		
		String sortType = conditionMap.get("sortType");
		String sortName = conditionMap.get("sortName"); //排序字段和排序方式只接受白名单内的值
		// A sort is added only when both values are present, sortName is exactly nextHop, status
		// or createTime, and the trimmed sortType is asc or desc in any case. Otherwise the page
		// stays unsorted.
		if(!AticUtil.isNull(sortType) && !AticUtil.isNull(sortName)){
			String regular = "^(nextHop|status|createTime)$";
			if(Pattern.matches(regular, sortName)){
				if(sortType.trim().equalsIgnoreCase("desc") || sortType.trim().equalsIgnoreCase("asc")){
					hql.append(" order by ").append(sortName).append(" ").append(sortType);
				}
			}
		}
		
		if (null != findByHql && !findByHql.isEmpty()) {
			// count is the total number of matches, not the size of the page.
			int count = findByHql.size();
			List<?> findPage = findPage(hql.toString(), start, pageSize, param);
			page.setCount(count);
			page.setData(findPage);
		}
		return page;
	}
}
