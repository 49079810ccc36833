/*
 * Generic Hibernate DAO for one entity class, built on Spring's HibernateDaoSupport. initQuery
 * builds map-driven queries as "from <entity>", then "where field= ?n" clauses collected into an
 * index-to-value map, then an optional order by. queryByPage runs that HQL for one page and
 * derives a count query bound with the same parameters. Callback methods open their own
 * HibernateTemplate on the session factory; the rest use getHibernateTemplate(). HQL building and
 * id lookups read persistentClass, which only the one-argument constructor sets here.
 */
package com.hs.vsm.secservice.sdk.common.dao;

import com.hs.lego.core.sdk.comm.Paging;

import java.io.Serializable;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import org.hibernate.Session;
import org.hibernate.query.Query;
import org.hibernate.transform.Transformers;
import org.springframework.orm.hibernate5.HibernateCallback;
import org.springframework.orm.hibernate5.HibernateTemplate;
import org.springframework.orm.hibernate5.support.HibernateDaoSupport;

public class BaseDao<T, PK extends Serializable> extends HibernateDaoSupport
{
    /**
     * 实体bean类型
     */
    protected Class<T> persistentClass;

    /**
     * 排序字段名的校验规则
     */
    private static final String REGEX = "^[A-Za-z0-9|_]+$";

    /**
     * persistentClass supplies both the HQL entity name (its simple name) and the type loaded by
     * id.
     */
    public BaseDao(Class<T> persistentClass)
    {
        this.persistentClass = persistentClass;
    }

    /**
     * Leaves persistentClass null, so basicHql and id lookups need a subclass to set it before
     * use.
     */
    public BaseDao()
    {
    }

    /**
     * 用于分页查询（该方法适合做复杂查询分页）
     * 
     * @param hql  需要查询的hql语句
     * @param start 需要查询的起始节点
     * @param pageSize 每页查询的条数，为0时不限制
     * @param condition 查找的条件
     * @return  List<?> 查找的结果  
     */
    public List<T> queryPageByHql(final String hql, final int start, final int pageSize,
            final Map<Integer, String> condition)
    {
        return (List<T>) new HibernateTemplate(getSessionFactory()).execute(new HibernateCallback() {
            public Object doInHibernate(Session session)
            {
                // condition must not be null; each entry binds a String to positional parameter
                // ?key, matching the ?index markers that conditionHql writes.
                Query query = session.createQuery(hql);
                Set<Map.Entry<Integer, String>> entrys = condition.entrySet();
                for (Map.Entry<Integer, String> entry : entrys)
                {
                    query.setString(entry.getKey(), entry.getValue());
                }
                // start is the zero-based offset of the first row, so start 20 with pageSize 10
                // returns rows 21–30.
                query.setFirstResult(start);
                if (pageSize != 0)
                {
                    query.setMaxResults(pageSize);
                }
                return query.getResultList();
            }
        });
    }

    /**
     * 分页查询(根据queryMap查询的结果再进行分页)
     * 
     * @param queryMap
     * @param start
     * @param pageSize
     * @return Paging Paging
     */
    public Paging queryByPage(Map<String, String> queryMap, int start, int pageSize)
    {
        // initQuery fills condition as a side effect, and the same map then binds both the page
        // query and the count query, keeping them consistent.
        Map<Integer, String> condition = new HashMap<Integer, String>();
        String hql = initQuery(queryMap, new StringBuffer(), condition);
        List<T> list = queryPageByHql(hql, start, pageSize, condition);
        Paging page = new Paging();
        page.setData(list);
        // The count runs on the full HQL; generateRowCountSqlByHsql drops any order by from it.
        page.setCount(getRowCountByHsql(hql, condition));
        return page;
    }

    public void delete(PK id)
    {
        // Loads the entity first, so an unknown id is ignored instead of being passed to delete.
        T t = query(id);
        if (t == null)
        {
            return;
        }
        this.getHibernateTemplate().delete(t);
    }
    
    /**
     * 删除并返回
     * @param id
     * @return 被删除的对象，不存在时返回null
     */
    public T deleteByQuery(PK id)
    {
        T t = query(id);
        if (t == null)
        {
            return null;
        }
        this.getHibernateTemplate().delete(t);
        return t;
    }

    public void delete(T t)
    {
        this.getHibernateTemplate().delete(t);
    }

    public T query(PK id)
    {
        // HibernateTemplate.get returns null when no row has this id.
        return this.getHibernateTemplate().get(persistentClass, id);
    }

    public List<T> queryAll()
    {
        // An empty condition map gives a plain "from <entity>" query with no parameters.
        return queryByHql(basicHql(), new HashMap<Integer, Object>());
    }

    public List<T> queryAllByOrder(Map<String, String> queryMap)
    {
        StringBuffer hql = new StringBuffer();
        hql.append(basicHql());
        // Only sortName and sortType are read here; other queryMap keys add no where clause.
        sortHql(queryMap, hql);
        List<T> list = queryByHql(hql.toString(), new HashMap<Integer, Object>());
        return list;
    }

    /**
     * 根据hsql生成对应的计算物理记录数目的Hsql
     * 
     * @param hsql
     *            hsql语句
     * @return String
     */
    protected String generateRowCountSqlByHsql(String hsql)
    {
        // "from User where name= ?0 order by id  asc" has "from " at index 0 and no group by,
        // giving "select count(*) AS rowCount from User where name= ?0 ". The HQL must contain
        // "from " in some letter case, because substring(-1) throws otherwise.
        String hsqlLowerCase = hsql.toLowerCase(Locale.getDefault());
        int sqlFrom = hsqlLowerCase.indexOf("from ");
        // Positions come from the uncut string; cutting at order by leaves sqlFrom valid because
        // "from " comes before it.
        int sqlOrderby = hsqlLowerCase.lastIndexOf("order by");
        int sqlGroupby = hsqlLowerCase.lastIndexOf("group by");
        String rowCountSql = "";
        if (sqlOrderby > 0)
        {
            // The text up to the last "order by" is kept, because an ordering clause is not
            // needed for a count; a group by before it is handled below.
            hsql = hsql.substring(0, sqlOrderby);
        }
        // With group by, a direct count would give one count per group, so the grouped query is
        // wrapped and its rows are counted.
        if (sqlGroupby > 0)
        {
            rowCountSql = "select count(*) from (select count(*) AS rowCount " + hsql.substring(sqlFrom)
                    + ") as tab";
        }
        else
        {
            rowCountSql = "select count(*) AS rowCount " + hsql.substring(sqlFrom);
        }
        return rowCountSql;
    }

    /**
     * 查询总记录数
     * 
     * @param hsql
     *            hsql语句
     * @param condition
     *            查询条件
     * @return int
     */
    public int getRowCountByHsql(final String hsql, final Map<Integer, String> condition)
    {
        return ((Integer) new HibernateTemplate(getSessionFactory()).execute(new HibernateCallback() {
            public Object doInHibernate(Session session)
            {
                // The count HQL is derived here from the plain query passed in, as queryByPage
                // does.
                Query query = session.createQuery(BaseDao.this.generateRowCountSqlByHsql(hsql));
                Set<Map.Entry<Integer, String>> entrys = condition.entrySet();
                for (Map.Entry<Integer, String> entry : entrys)
                {
                    query.setString(entry.getKey(), entry.getValue());
                }
                // The first row holds the count and is converted through its text form, which
                // works whether Hibernate returns a Long or an Integer.
                return Integer.valueOf(query.list().get(0).toString());
            }
        })).intValue();
    }

    /**
     * 查询总记录数
     * 
     * @param hsql
     *            hsql语句
     * @param params
     *            查询条件
     * @return int
     */
    public int getRowCountByHsql(String hsql, Object[] params)
    {
        // params bind positionally in array order through HibernateTemplate.find.
        return Integer.parseInt(super.getHibernateTemplate().find(generateRowCountSqlByHsql(hsql), params).get(0)
                .toString());
    }

    /**
     * 根据参数列表进行hql语句查询
     * 
     * @param hql
     *            hql语句
     * @param condition
     *            查询条件
     * @return List<?>
     */
    public List<T> queryByHql(final String hql, final Map<Integer, Object> condition)
    {
        return (List<T>) new HibernateTemplate(getSessionFactory()).execute(new HibernateCallback() {
            public Object doInHibernate(Session session)
            {
                Query query = session.createQuery(hql);
                Set<Map.Entry<Integer, Object>> entrys = condition.entrySet();
                for (Map.Entry<Integer, Object> entry : entrys)
                {
                    // setParameter keeps each value's own type, unlike queryPageByHql and
                    // getRowCountByHsql, which bind only strings.
                    query.setParameter(entry.getKey(), entry.getValue());
                }
                return query.list();
            }
        });

    }

    public T save(T object)
    {
        // merge copies the state onto a managed instance and returns that instance; callers should
        // use the returned object, which carries any generated id.
        return this.getHibernateTemplate().merge(object);
    }

    protected String initQuery(Map<String, String> queryMap, StringBuffer hql, Map<Integer, String> conditon)
    {
        // Order matters: where clauses must follow the from clause and come before order by.
        basicHql(hql);
        conditionHql(queryMap, hql, conditon);
        sortHql(queryMap, hql);
        return hql.toString();
    }

    protected void conditionHql(Map<String, String> queryMap, StringBuffer hql, Map<Integer, String> condition)
    {
        // {name:"a", sortName:"id", type:"x"} yields " where name= ?0 and type= ?1" with condition
        // {0:"a", 1:"x"}. Clause order follows the map's iteration order, and the index keeps step
        // with it.
        if (!queryMap.isEmpty())
        {
            int index = 0;
            boolean isFirstCondition = true;
            for (Map.Entry<String, String> entry : queryMap.entrySet())
            {
                // sortHql consumes the sort keys, so they are skipped here without using up an
                // index.
                if ("sortName".equals(entry.getKey()) || "sortType".equals(entry.getKey()))
                {
                    continue;
                }
                if (isFirstCondition)
                {
                    isFirstCondition = false;
                    hql.append(" where ");
                }
                else
                {
                    hql.append(" and ");
                }
                String key = entry.getKey();
                String value = entry.getValue();
                // The key is spliced into the HQL text, so it is checked here; values only ever
                // travel as bound parameters.
                if (!isFieldName(key))
                {
                    throw new IllegalArgumentException("Invalid query field name: " + key);
                }
                // Only equality conditions are generated.
                hql.append(key + "= ?" + index);
                condition.put(index++, value);
            }
        }
    }

    private static boolean isFieldName(String key)
    {
        if (null == key)
        {
            return false;
        }
        // Limit -1 keeps empty segments, so "dept.name" passes while "dept..name" or "name." fail,
        // since an empty part cannot match the one-or-more pattern.
        for (String part : key.split("\\.", -1))
        {
            if (!Pattern.matches(REGEX, part))
            {
                return false;
            }
        }
        return true;
    }

    protected String basicHql()
    {
        StringBuffer hql = new StringBuffer();
        this.basicHql(hql);
        return hql.toString();
    }

    private void basicHql(StringBuffer hql)
    {
        // The HQL entity name is the simple class name, so it must match the entity's mapped name.
        hql.append("from ").append(this.persistentClass.getSimpleName());
    }

    protected void sortHql(Map<String, String> queryMap, StringBuffer hql)
    {
        String sortType = queryMap.get("sortType");
        String sortName = queryMap.get("sortName");
        // Sorting needs both keys; values that fail the checks are dropped silently rather than
        // raising an error.
        if (null != sortType && null != sortName)
        {
            // sortName is matched against REGEX as a whole, so unlike condition fields it cannot
            // be a dotted path; sortType is trimmed only for the test and appended as given.
            if (Pattern.matches(REGEX, sortName)
                    && (sortType.trim().equalsIgnoreCase("desc") || sortType.trim().equalsIgnoreCase("asc")))
            {
                hql.append(" order by ").append(sortName).append("  ").append(sortType);
            }
        }
    }

    public void update(T object)
    {
        // update reattaches a detached instance and fails if the session already holds another
        // instance with the same id.
        this.getHibernateTemplate().update(object);
    }

    public Serializable create(T object)
    {
        // Returns the identifier Hibernate assigns on save.
        return this.getHibernateTemplate().save(object);
    }

    public void deleteList(Collection<T> list)
    {
        // Deletes each element in iteration order, each through its own template call.
        for (T t : list)
        {
            this.getHibernateTemplate().delete(t);
        }
    }
    
    public void deleteListByPkId(Collection<PK> list)
    {
        for (PK pk : list)
        {
            // Each id goes through delete(PK), so ids with no row are skipped.
            delete(pk);
        }
    }

    /**
     * 在原有Id的基础上进行更新处理
     * @param object
     */
    public void createOrUpdate(T object){
    	// flush writes pending changes before clear detaches every managed instance, so nothing
    	// unflushed is lost. saveOrUpdate then cannot collide with another instance of the same id
    	// in the session.
    	super.getHibernateTemplate().flush();
    	super.getHibernateTemplate().clear();
    	this.getHibernateTemplate().saveOrUpdate(object);
    }
    
    /**
     * 执行hql语句，更新 OR 删除表内容
     */
    public int executeHql(final String hql, final Map<Integer, Object> condition)
    {
        return ((Integer) new HibernateTemplate(getSessionFactory()).execute(new HibernateCallback() {
            public Object doInHibernate(Session session)
            {
                Query q = session.createQuery(hql);
                Set<Map.Entry<Integer, Object>> entrys = condition.entrySet();
                for (Map.Entry<Integer, Object> entry : entrys)
                {
                    q.setParameter(entry.getKey(), entry.getValue());
                }
                // Returns the number of rows the HQL update or delete affected.
                return q.executeUpdate();
            }
        })).intValue();
    }

    protected void setQueryParameter(Query query, Map<String, Object> params)
    {
        // A null map binds nothing.
        if (params != null)
        {
            Map.Entry<String, Object> param = null;
            for (Iterator<Map.Entry<String, Object>> iter = params.entrySet().iterator(); iter.hasNext(); )
            {
                param = iter.next();
                // Collections and arrays bind as list parameters for IN (:name) clauses; any other
                // value binds as a single value.
                if (param.getValue() instanceof Collection<?>)
                {
                    query.setParameterList(param.getKey(), (Collection<?>) param.getValue());
                }
                else if (param.getValue() instanceof Object[])
                {
                    query.setParameterList(param.getKey(), (Object[]) param.getValue());
                }
                else
                {
                    query.setParameter(param.getKey(), param.getValue());
                }
            }
        }
    }

    public List<?> findByNamedQuery(final String queryName, final Map<String, Object> params)
    {
        return (List<?>) new HibernateTemplate(getSessionFactory()).execute(new HibernateCallback() {
            public Object doInHibernate(Session session)
            {
                // queryName refers to a mapped named query, whose parameters bind by name.
                Query query = session.getNamedQuery(queryName);
                BaseDao.this.setQueryParameter(query, params);
                return query.list();
            }
        });
    }

    public List<?> findBySQLQuery(final String queryName, final Map<String, Object> parameters, final Class<?> clazz)
    {
        return (List<?>) new HibernateTemplate(getSessionFactory()).execute(new HibernateCallback() {
            public Object doInHibernate(Session session)
            {
                Query query = session.getNamedQuery(queryName);
                BaseDao.this.setQueryParameter(query, parameters);
                if (null != clazz)
                {
                    // With clazz set, each row becomes a clazz instance by matching column aliases
                    // to its properties; without it, rows come back in Hibernate's raw form.
                    query.setResultTransformer(Transformers.aliasToBean(clazz));
                }
                return query.list();
            }
        });
    }

    public List<T> findByHql(String hql)
    {
        return (List<T>) super.getHibernateTemplate().find(hql);
    }

    public List<T> findByHql(String hql, Object object)
    {
        // A call with exactly one extra argument picks this overload over the varargs one and
        // binds that argument as the single positional parameter.
        return (List<T>) super.getHibernateTemplate().find(hql, new Object[]{object});
    }

    public List<T> findByHql(String hql, Object... object)
    {
        return (List<T>) super.getHibernateTemplate().find(hql, object);
    }
    
    public void remove(PK id) {
        // Does the same lookup-then-delete as delete(PK); a missing id is ignored.
        T t = get(id);
        if (t == null) {
            return;
        }
        getHibernateTemplate().delete(t);
    }
    
    public T get(PK id) {
        return this.getHibernateTemplate().get(persistentClass, id);
    }
    
    public List<T> getAll() {
        // Runs "from <entity>" through HibernateTemplate.find with no parameters.
        return findByHql(basicHql());
    }

}
