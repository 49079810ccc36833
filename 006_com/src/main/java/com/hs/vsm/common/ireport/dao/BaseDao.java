package com.hs.vsm.common.ireport.dao;

import com.hs.lego.core.sdk.comm.Paging;
import com.hs.vsm.common.ireport.util.IreportUtil;

import java.io.Serializable;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import org.hibernate.Query;
import org.hibernate.Session;
import org.springframework.orm.hibernate5.support.HibernateDaoSupport;

/**
 * BaseDao
 * <p/>
 * <p>
 * <strong>用途：</strong> hibernate DAO基类
 * </p>
 */
public class BaseDao<T, PK extends Serializable> extends HibernateDaoSupport {
	
	/**
	 * 持久类Class
	 */
	protected Class<T> persistentClass;

	/**
	 * 构造方法
	 */
	public BaseDao(Class<T> persistentClass) {
		// Used by get() and by basicHql(), which builds "from <simple class name>", so the entity
		// name must match the class's simple name.
		this.persistentClass = persistentClass;
	}

	/**
	 * The session bound to the current transaction.
	 */
	protected Session getSession() {
		return currentSession();
	}
	
	/**
	 * 根据HQL、开始条数、每页的条数查询
	 * 
	 * @param hql HQL
	 * @param start 开始条数
	 * @param pageSize 每页的条数
	 * @return List<T>
	 */
	public List<T> findPageByHql(String hql, int start, int pageSize) {
		Query query = getSession().createQuery(hql);
		query.setFirstResult(start);// 从第几条记录开始
		// A pageSize of 0 means no row limit; the query still skips the first start rows.
		if (pageSize != 0) {
			query.setMaxResults(pageSize);// 查询多少条记录
		}
		return query.list();
	}
	
	/**
	 * 根据条件查询出当前页条件记录
	 * 
	 * @param queryMap 查询条件
	 * @param start 开始的位置
	 * @param pageSize 页大小
	 * @return Paging
	 */
	public Paging queryByPage(Map<String,String> queryMap, int start, int pageSize) {
		String hql = initQuery(queryMap,new StringBuffer());// 初始化查询条件
		List<T> list = findPageByHql(hql.toString(), start, pageSize);

		Paging page = new Paging();
		page.setData(list); // 当前页记录
		// The total is counted on the full HQL with its conditions and sort, not on the page
		// slice, so it reflects every matching row.
		page.setCount(getRowCountByHsql(hql.toString()));// 总记录数
		return page;
	}
	
	/**
	 * 根据主键删除实体
	 * 
	 * @param id 主键
	 */
	public void remove(PK id) {
		getHibernateTemplate().delete(get(id));
	}

	/**
	 * 根据主键查询实体
	 *
	 * @param id 主键
	 * @return T实体
	 */
	public T get(PK id) {
		return getHibernateTemplate().get(persistentClass, id);
	}

	/**
	 * 保存实体
	 * 
	 * @param object 实体
	 * @return T实体
	 */
	public T save(T object) {
		return getHibernateTemplate().merge(object);
	}

	/**
	 * 查询所有实体
	 * 
	 * @return List<T>
	 */
	public List<T> getAll() {
		return findByHql(basicHql());
	}
	
	/**
	 * 根据HSQL转换成查询记录数的HSQL
	 * 
	 * @param hsql HSQL
	 * @return HSQL
	 */
	protected String generateRowCountSqlByHsql(String hsql) {
		// 装成小写
		String hsqlLowerCase = hsql.toLowerCase(Locale.getDefault());
		// 获取from的位置
		int sqlFrom = hsqlLowerCase.indexOf("from ");
		// 得到order by的位置
		int sqlOrderby = hsqlLowerCase.lastIndexOf("order by");
		// 得到group by的位置
		int sqlGroupby = hsqlLowerCase.lastIndexOf("group by");

		String rowCountSql = "";// 查询所有记录的SQL
		// The order by clause is cut off before counting, for example "from Foo where a=1 order by
		// b" becomes "select count(*) AS rowCount from Foo where a=1 ".
		if (sqlOrderby > 0) {
			hsql = hsql.substring(0, sqlOrderby);
		}
		if(	sqlGroupby >0){
			rowCountSql = "select count(*) from (select count(*) AS rowCount "
					+ hsql.substring(sqlFrom)+") as tab";
		}else{
			rowCountSql = "select count(*) AS rowCount "
					+ hsql.substring(sqlFrom);
		}
		
		return rowCountSql;
	}
	
	/**
	 * 根据SQL获取总的记录数
	 * 
	 * @param hsql HSQL
	 * @return 总的记录数
	 */
	public int getRowCountByHsql(String hsql) {
		// The input is converted to a count query here, so callers pass the plain listing HQL; a
		// query that is already a count query would be converted twice.
		Query query = getSession().createQuery(generateRowCountSqlByHsql(hsql));
		// Only the first result row is read, and it must parse as an int.
		return Integer.parseInt(query.list().get(0).toString());
	}
	
	/**
	 * 根据HSQL查询
	 * 
	 * @param hql HSQL
	 * @return List<T>
	 */
	public List<T> findByHql(String hql) {
		Query query = getSession().createQuery(hql);
		return query.list();
	}
	
	public List<T> findByHql(String hql,Object[] object){
		return (List<T>) super.getHibernateTemplate().find(hql, object);
	}
	
	/**
	 * 初始化查询条件
	 * 
	 * @param queryMap 查询条件
	 * @param hql HSQL
	 * @return HSQL
	 */
	protected String initQuery(Map<String,String> queryMap, StringBuffer hql) {
		// The order of these steps matters: the from clause must come first and any order by last,
		// because generateRowCountSqlByHsql splits the query on them.
		basicHql(hql);
		conditionHql(queryMap, hql);
		sortHql(queryMap, hql);
		return hql.toString();
	}

	/**
	 * 查询条件
	 * 
	 * @param queryMap 查询条件
	 * @param hql HSQL
	 */
	protected void conditionHql(Map<String,String> queryMap, StringBuffer hql) {
	
	}
	
	/**
	 * HSQL 基本条件
	 * 
	 * @return HSQL
	 */
	protected String basicHql() {
		StringBuffer hql = new StringBuffer();
		basicHql(hql);
		return hql.toString();
	}
	
	/**
	 * HSQL 基本条件
	 * 
	 * @param hql HSQL
	 */
	private void basicHql(StringBuffer hql) {
		hql.append("from ").append(persistentClass.getSimpleName());
	}
	
	/**
	 * 排序条件 格式如： order by deviceId desc
	 * 
	 * @param queryMap 查询条件
	 * @param hql HSQL
	 */
	protected void sortHql(Map<String,String> queryMap,StringBuffer hql){
		String sortType = queryMap.get("sortType");
		String sortName = queryMap.get("sortName");
        // Sorting is added only when both sortType and sortName are present; otherwise the query
        // keeps its default order.
        if(!IreportUtil.isNull(sortType) && !IreportUtil.isNull(sortName)){
    		String regular = "^[A-Za-z0-9|_]+$";
    		// A sortName outside letters, digits, '|' and '_' drops sorting altogether, because
    		// the value is spliced into the HQL text as is.
    		if(!Pattern.matches(regular, sortName)){
    			return;
    		}
    		// Only asc or desc in any case is accepted; the untrimmed sortType is what gets
    		// appended.
    		if(sortType.trim().equalsIgnoreCase("desc") || sortType.trim().equalsIgnoreCase("asc")){
				hql.append(" order by ").append(sortName).append(' ').append(sortType);
			}
        }
	}
}
