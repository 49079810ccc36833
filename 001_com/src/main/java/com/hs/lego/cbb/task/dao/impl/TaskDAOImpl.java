/*
 * Stores and queries Task entities through Spring's HibernateTemplate. Update, delete and read
 * first load the task by id and throw LegoCheckedException with code 201 when it is missing.
 * queryTask and findPage both use getHqlByCondition, which turns a condition map into HQL and a
 * positional parameter list. findPage runs that HQL through FindPageHiberCallBack to get one page,
 * then counts every match with getTotalCount.
 */
package com.hs.lego.cbb.task.dao.impl;

import com.hs.lego.cbb.task.dao.ITaskDAO;
import com.hs.lego.cbb.task.sdk.model.Task;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.hibernate.Query;
import org.hibernate.Session;
import org.springframework.orm.hibernate5.HibernateCallback;
import org.springframework.orm.hibernate5.support.HibernateDaoSupport;

/**
 * 任务实体操作DAO实现
 * 
 */
@SuppressWarnings("unchecked")
public class TaskDAOImpl extends HibernateDaoSupport implements ITaskDAO {

	/**
	 * 构造器
	 */
	public TaskDAOImpl() {
	}

	/**
	 * 创建任务
	 * 
	 * @param task
	 *            任务实体
	 */
	public long addTask(Task task) {
		// The -1 is always replaced. The cast assumes the Task identifier is mapped as a Long.
		long rst = -1;
		Long id = (Long)super.getHibernateTemplate().save(task);
		rst = id.longValue();
		return rst;
	}

	/**
	 * 更新任务
	 * 
	 * @param task
	 *            新任务实体
	 */
	public void updateTask(Task task) {
		// The lookup only checks that the row exists. merge then copies the caller's state onto
		// the persistent instance.
		Task tempTask = this.getHibernateTemplate().get(Task.class,
				task.getTaskId());
		if (null != tempTask) {
			super.getHibernateTemplate().merge(task);		
		} else {
			throw new LegoCheckedException(201L);
		}
	}

	/**
	 * 删除任务
	 * 
	 * @param task
	 *            任务实体
	 */
	public void deleteTask(Task task) {
		Task tempTask = this.getHibernateTemplate().get(Task.class,
				task.getTaskId());
		if (null != tempTask) {
			// The caller's object is deleted, not the instance just loaded.
			super.getHibernateTemplate().delete(task);			
		} else {
			throw new LegoCheckedException(201L);
		}
	}

	/**
	 * 读取任务
	 * 
	 * @param taskId
	 *            任务ID
	 * @return 任务实体
	 */
	public Task readTask(long taskId) {
		Task task = null;
		// get returns null for an unknown id. That null is turned into an exception, so callers
		// never receive null.
		task = this.getHibernateTemplate().get(Task.class, taskId);
		if (null == task) {
			throw new LegoCheckedException(201L);
		}
		return task;
	}

	/**
	 * 查询任务列表
	 * 
	 * @param condition
	 *            查询条件
	 * @return 任务列表
	 */
	public List<Task> queryTask(Map<String,Object> condition) {
		List<Task> tasks = null;
		List<Object> paramList = new ArrayList<Object>();
		String hql = getHqlByCondition(condition, paramList);
		// Parameters are bound by position in the order getHqlByCondition appended them.
		tasks = (List) super.getHibernateTemplate().find(hql, paramList.toArray());
		return tasks;
	}

	/**
	 * 查询任务列表，带分页
	 * 
	 * @param firstRowIndex
	 *            起始行
	 * @param totalRow
	 *            总行数
	 * @param condition
	 *            查询条件
	 * @return 任务列表
	 */
	public Paging findPage(Map<String, Object> condition, int firstRowIndex,
			int totalRow) {
		List<Object> paramList = new ArrayList<Object>();
		String hql = getHqlByCondition(condition, paramList);
		FindPageHiberCallBack callBack = new FindPageHiberCallBack(hql,
				firstRowIndex, totalRow, paramList);
		List<Task> task = (List<Task>) this.getHibernateTemplate()
				.execute(callBack);
		Paging rePaging = new Paging();
		rePaging.setData(task);
		long iCount = 0;
		// The count reuses the same HQL without its ordering and the same parameters but ignores
		// the paging window, so it reports the total number of matches. The long result is
		// narrowed to int for Paging.
		iCount = getTotalCount("select count(*) " + hql.replaceFirst("order by .*$", ""), paramList.toArray());
		rePaging.setCount((int) iCount);
		return rePaging;
	}

	/**
	 * 查询分页所需的CallBack
	 */
	private static final class FindPageHiberCallBack implements HibernateCallback {

		/**
		 * These fields hold the HQL and parameters built by getHqlByCondition plus the paging
		 * window. They are fixed at construction and read only in doInHibernate.
		 */
		private String hql;

		private int firstRowIndex;

		private int totalRow;

		private List<Object> param;

		/**
		 * 构造器
		 * 该函数主要用于给定查询条件的构造
		 * 
		 * @param hql
		 *            hql拼接语句
		 * @param firstRowIndex
		 *            第一行
		 * @param totalRow
		 *            总行数
		 * @param params
		 *            参数列表 
		 */
		public FindPageHiberCallBack(String hql, int firstRowIndex,
				int totalRow, List<Object> params) {
			this.hql = hql;
			this.firstRowIndex = firstRowIndex;
			this.totalRow = totalRow;
			this.param = params;
		}

		/**
		 * doInHibernate 
		 * 
		 * @param session
		 *            hibernate session
		 * @return 查询得到的结果列表
		 */
		@Override
		public Object doInHibernate(Session session) {
			Query q = session.createQuery(this.hql);
			if (param != null) {
				for (int i = 0; i < param.size(); i++) {
					// Element i is bound to ordinal ?i. This works only because getHqlByCondition
					// numbers each placeholder with the list size at the time it is added.
					q.setParameter(i, param.get(i));
				}
			}
			// firstRowIndex is a zero-based offset and totalRow is the page size. For example, 20
			// and 10 return matches 21 to 30.
			q.setFirstResult(this.firstRowIndex);
			q.setMaxResults(this.totalRow);
			return q.list();
		}
	}
	
	/**
	 * 根据条件拼接HQL 
	 * 
	 * @param condition
	 *            查询条件
	 * @param paramList
	 *            参数列表
	 * @return HQL语句
	 */
	private String getHqlByCondition(Map<String,Object> condition,List<Object> paramList) {
		// The always-present condition on taskId lets every filter be appended with "and". A null
		// map gives the unfiltered query with no ordering.
		StringBuilder hql = new StringBuilder("from Task t where t.taskId > 0 ");
		if(null == condition){
			return hql.toString();
		}
		String orderKey = "";
		String oerder = "";
		int index = 0;
		// Map iteration order decides placeholder order. For example, {taskStatus=1, taskLevel=2}
		// gives "... and t.taskStatus = ?0 and t.taskLevel = ?1" with parameters [1, 2]. Every
		// value must be non-null, because toString is called on each one.
		for(Map.Entry<String, Object> entry: condition.entrySet()) {
			String key = entry.getKey();
			Object value = entry.getValue();
			if("taskName".equalsIgnoreCase(key)){
				// The name is trimmed and wrapped in % so it matches anywhere in taskName.
				paramList.add("%"+value.toString().trim()+"%");
				hql.append(" and t.taskName like ? "+ index );
			}else if("taskType".equalsIgnoreCase(key)){
				paramList.add(value);
				hql.append(" and t.taskType.taskType = ?"+ index );
			}else if("taskLevel".equalsIgnoreCase(key)){
				paramList.add(value);
				hql.append(" and t.taskLevel = ?"+ index );
				
			}else if("taskStatus".equalsIgnoreCase(key)){
				paramList.add(value);
				hql.append(" and t.taskStatus = ?"+ index );
				
			}else if("executeType".equalsIgnoreCase(key)){
				paramList.add(value);
				hql.append(" and t.executeType = ?"+ index );
			}else if("taskCategory".equalsIgnoreCase(key)){
				paramList.add(value);
				hql.append(" and t.taskCategory = ?"+ index );
			}
			// An entry whose key is asc or desc, and whose value is only letters, digits, | or _,
			// sets the ordering and adds no parameter. For example, {desc=createTime} ends the
			// query with "order by createTime desc". A later such entry overrides an earlier one.
			if(checkParams(value.toString().trim(), key)){
				oerder = key;
				orderKey = "order by " + value +" ";
			}
			// 参数序号与参数列表中的位置保持一致
			index = paramList.size();
		}
		// The ordering goes last so it follows every condition. findPage strips it off again with
		// a regex before counting.
		hql.append(orderKey);
		hql.append(oerder);
		return hql.toString();
	}

	/**
	 * name is checked against the identifier pattern and type must be asc or desc, ignoring case.
	 * Both must pass.
	 */
	private boolean checkParams(String name, String type) {
		if (null == name || null == type) {
			return false;
		}
		String regular = "^[A-Za-z0-9|_]+$";
		if (!Pattern.matches(regular, name)) {
			return false;
		}
		if (!(type.trim().equalsIgnoreCase("desc") || type.trim()
				.equalsIgnoreCase("asc"))) {
			return false;
		}
		return true;
	}

	/**
	 * 查询条数
	 * 
	 * @param hql
	 *            查询条件
	 * @return 总条数
	 */
	public long getCount(String hql) {
		// The given HQL must begin with "from" so that the count prefix makes a valid query.
		StringBuffer sBufTotle = new StringBuffer("select count(*) ");
		sBufTotle.append(hql);
		return getTotalCount(sBufTotle.toString());
	}

	/**
	 * 
	 * 查询条数
	 * 
	 * @param hql
	 *            查询条件
	 * @param values
	 *            参数列表
	 * @return 总条数
	 */
	private long getTotalCount(String hql, Object... values) {
		// A count(*) query returns one Long row, so the first element is the total.
		return (Long)super.getHibernateTemplate().find(hql, values).listIterator().next();
		
	}

	/**
	 * 检查任务是否存在
	 */
	@Override
	public Boolean nameIsExist(String taskName) {
		StringBuilder hql = new StringBuilder(
				"from Task t where t.taskName =?0");
		// Only an exact name match counts. Any matching task returns true.
		List<Task> taskList = (List) super.getHibernateTemplate().find(hql.toString(), taskName);
		if (null == taskList || taskList.isEmpty()){
			return false;
		}else{
			return true;
		}
	}
}
