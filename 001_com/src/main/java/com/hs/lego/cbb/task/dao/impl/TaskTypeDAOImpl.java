/*
 * Saves and reads TaskType entities through Spring's HibernateTemplate. It offers a list of all
 * types, saving a new type, and lookup by a String identifier.
 */
package com.hs.lego.cbb.task.dao.impl;

import com.hs.lego.cbb.task.dao.ITaskTypeDAO;
import com.hs.lego.cbb.task.sdk.model.TaskType;

import java.util.List;

import org.springframework.orm.hibernate5.support.HibernateDaoSupport;

/**
 * 任务类型实体操作DAO实现
 * 
 */
@SuppressWarnings("unchecked")
public class TaskTypeDAOImpl extends HibernateDaoSupport implements ITaskTypeDAO {

	/**
	 * 构造器
	 */
	public TaskTypeDAOImpl() {
	}

	/**
	 * 查询所有任务类型
	 * 
	 * @param type 任务级别
	 * 
	 * @return 任务类型
	 */
	public List<TaskType> queryTaskType(int type) {
		StringBuilder hql = new StringBuilder("from TaskType t");
		List<TaskType> result = (List) super.getHibernateTemplate().find(hql.toString());
		return result;
	}
	
	/**
	 * 新增任务类型
	 * 
	 * @param taskType
	 */
	public String addTaskType(TaskType taskType){
		// The cast assumes the TaskType identifier is mapped as a String.
		String id = (String)super.getHibernateTemplate().save(taskType);
		return id;
	}
	
	/**
	 * 读取任务类型 
	 */
	@Override
	public TaskType readTaskType(String taskType){
		// Returns null when no task type has this identifier.
		return this.getHibernateTemplate().get(TaskType.class, taskType);
	}
}
