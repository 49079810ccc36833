/*
 * Reads operate-task rows of TaskOperateUnicomEntity through HQL with positional parameters, and
 * each method returns an empty result rather than null when nothing matches. Lookups filter by
 * task id, and some also filter by command. The paged variant counts all matches before it fetches
 * one page.
 */
package com.hs.atic.bis.unicom.dao;

import com.hs.atic.sdk.bis.unicom.entity.TaskOperateUnicomEntity;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.base.persistance.dao.CommonDaoImpl;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OperateTaskUnicomDao extends CommonDaoImpl {
	/**
	 * Only getAllStartingTaskList uses this logger, to record query failures and result sizes.
	 */
	private Log logger = LogFactory.getInstance(Module.ATIC_UNICOM_SOC);

	@SuppressWarnings("unchecked")
	public List<TaskOperateUnicomEntity> getOperateTaskUnicom(String command, String taskId) {
		String hql = "from TaskOperateUnicomEntity where command = ?0 and taskId = ?1";
		Map<Integer, String> param = new HashMap<Integer, String>();
		// The map keys match the ?0 and ?1 placeholders in the HQL.
		param.put(0, command);
		param.put(1, taskId);
		List<?> findByHql = findByHql(hql, param);
		if (null != findByHql && !findByHql.isEmpty()) {
			return (List<TaskOperateUnicomEntity>) findByHql;
		}
		return new ArrayList<TaskOperateUnicomEntity>();
	}

	public Paging getOperateTaskUnicomByTaskId(String taskId, int start, int pageSize) {
		Paging page = new Paging();
		String hql = "from TaskOperateUnicomEntity where taskId = ?0 order by executTime desc,command desc";
		Map<Integer, String> param = new HashMap<Integer, String>();
		param.put(0, taskId);
		List<?> findByHql = findByHql(hql, param);
		// When nothing matches, neither count nor data is set, so the returned Paging keeps its
		// defaults.
		if (null != findByHql && !findByHql.isEmpty()) {
			// The count is the size of the full unpaged result, so the query runs twice: once
			// whole here, then through findPage for the slice beginning at start with pageSize
			// rows.
			page.setCount(findByHql.size());
			List<?> findPage = findPage(hql, start, pageSize, param);
			page.setData(findPage);
		}
		return page;
	}

	/**
	 * 查询所有启动中（STATUS = 0）的部署zoneip命令，按id倒序
	 */
	@SuppressWarnings("unchecked")
	public List<TaskOperateUnicomEntity> getAllStartingTaskList() {
		List<?> findByHql = null;
		try {
			String hql = "from TaskOperateUnicomEntity where command = 'deployZoneIp' and STATUS = 0 order by id desc";
			findByHql = findByHql(hql);
		} catch (RuntimeException e) {
			logger.error("getAllStartingTaskList hql execute failed");
			return new ArrayList<TaskOperateUnicomEntity>();
		}

		if (null != findByHql && !findByHql.isEmpty()) {
			logger.info("getAllStartingTaskList find all starting task size=" + findByHql.size());
			return (List<TaskOperateUnicomEntity>) findByHql;
		} else {
			logger.info("getAllStartingTaskList find all starting task is empty.");
			return new ArrayList<TaskOperateUnicomEntity>();
		}
	}
}
