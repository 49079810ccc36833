/*
 * Stores, reads and deletes TaskResult entities through Spring's HibernateTemplate. The paged
 * query puts the task id directly into the HQL and fetches one window ordered by endTime
 * descending through QueryTaskResultCallBack. It then counts every match with getCount on the same
 * HQL without its order clause. Delete detaches the result from its parent's collection first and
 * logs failures instead of rethrowing them.
 */
package com.hs.lego.cbb.task.dao.impl;

import com.hs.lego.cbb.task.dao.ITaskResultDAO;
import com.hs.lego.cbb.task.sdk.model.TaskResult;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;

import java.util.List;

import org.hibernate.Query;
import org.hibernate.Session;
import org.springframework.dao.DataAccessException;
import org.springframework.orm.hibernate5.HibernateCallback;
import org.springframework.orm.hibernate5.support.HibernateDaoSupport;

/**
 * 任务执行结果实体操作DAO实现
 * 
 */
@SuppressWarnings("unchecked")
public class TaskResultDAOImpl extends HibernateDaoSupport implements ITaskResultDAO {

	/**
	 * 构造器
	 */
	public TaskResultDAOImpl() {
	}

	/**
	 * 查询任务结果
	 */
	@Override
	public List<TaskResult> queryTaskResult(long taskId) {
		StringBuilder hql = new StringBuilder(
				"from TaskResult t where t.taskId = ?0");
		// ?0 is bound to taskId, and every match is returned with no ordering.
		List<TaskResult> result = (List) super.getHibernateTemplate().find(hql.toString(), taskId);
		return result;
	}

	/**
	 * 查询任务结果，回调加返回分页对象 
	 */
	@Override
	public Paging queryTaskResult(long taskId, int firstRowIndex, int totalRow) {
		StringBuilder hql = new StringBuilder(
				"from TaskResult t where t.taskId = ");
		// For taskId 7 this gives "from TaskResult t where t.taskId = 7 order by endTime desc".
		// The count step later cuts this string at " order by ".
		hql.append(taskId).append(" order by endTime desc");
		QueryTaskResultCallBack callBack = new QueryTaskResultCallBack(
				hql.toString(), firstRowIndex, totalRow);
		List<TaskResult> task = (List<TaskResult>) this.getHibernateTemplate()
				.execute(callBack);
		Paging rePaging = new Paging();
		rePaging.setData(task);
		long iCount = 0;
		// The total is counted with the same HQL, without its order by clause and without the
		// paging window.
		iCount = getCount(hql.substring(0, hql.lastIndexOf(" order by ")));
		rePaging.setCount((int) iCount);
		return rePaging;
	}

	/**
	 * 查询回调. 
	 */
	private static final class QueryTaskResultCallBack implements HibernateCallback  {

		private String hql;

		private int firstRowIndex;

		private int totalRow;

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
		 */
		public QueryTaskResultCallBack(String hql, int firstRowIndex,
				int totalRow) {
			this.hql = hql;
			this.firstRowIndex = firstRowIndex;
			this.totalRow = totalRow;
		}

		/**
		 * 执行查询
		 */
		@Override
		public Object doInHibernate(Session session){
			Query q = session.createQuery(this.hql);
			// firstRowIndex is a zero-based offset and totalRow is the maximum number of rows
			// returned.
			q.setFirstResult(this.firstRowIndex);
			q.setMaxResults(this.totalRow);
			return q.list();
		}
	}

	/**
	 * 添加结果
	 */
	@Override
	public long addTaskResult(TaskResult taskResult) {
		long rst = -1;
		// The cast assumes the TaskResult identifier is mapped as a Long. The -1 is always
		// replaced.
		Long id = (Long)super.getHibernateTemplate().save(taskResult);
		rst = id.longValue();
		return rst;
	}

	/**
	 * 删除结果
	 */
	@Override
	public void deleteTaskResult(long taskResultId) {
		TaskResult result = super.getHibernateTemplate().get(TaskResult.class, taskResultId);
		if(null != result){
			try {
				// The result is removed from its parent task's results collection and the back
				// reference is cleared before deleting. After that, the loaded parent no longer
				// holds the deleted entity.
				result.getTaskId().getResults().remove(result);
				result.setTaskId(null);
				super.getHibernateTemplate().delete(result);
			} catch (DataAccessException e) {
				// Errors go only to the logger inherited from HibernateDaoSupport, so the caller
				// sees a normal return.
				logger.error("delete taskResult failed!"+e.getMessage());
			} catch (RuntimeException e) {
				logger.error("delete taskResult failed!"+e.getMessage());
			}
		}else{
			// An unknown id throws code 201. An id that exists but fails to delete does not throw.
			throw new LegoCheckedException(201L);
		}
	}
	
	/**
	 * 查询任务结果
	 */
	@Override
	public TaskResult readTaskResult(long resultId) {
		// get returns null when no row has this id, and that null goes straight back to the
		// caller.
		TaskResult result = super.getHibernateTemplate().get(TaskResult.class, resultId);
		return result;
	}

	/**
	 * 查询条数
	 * 
	 * @param hql
	 *            查询条件
	 * @return 总条数
	 */
	private long getCount(String hql) {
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
	 * @return 总条数
	 */
	private long getTotalCount(String hql) {
		List<?> totalCount = super.getHibernateTemplate().find(hql);
		// A count(*) query yields one Long row, which is taken as the total.
		return (Long) totalCount.listIterator().next();
	}
}
