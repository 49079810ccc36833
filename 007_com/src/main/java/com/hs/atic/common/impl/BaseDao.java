/*
 * Generic Hibernate DAO for one entity class: it provides lookups by id, merge-based saves,
 * deletes and paged HQL queries built from a query map. queryByPage builds the HQL with initQuery
 * and binds the returned values as positional parameters. It then runs the page query and a
 * derived count query over the same HQL, and the count query has its order by removed. Subclasses
 * add filtering by overriding conditionHql, which appends a where clause and returns the values
 * for it.
 */
package com.hs.atic.common.impl;

import com.hs.atic.util.AticUtil;
import com.hs.lego.core.sdk.comm.Paging;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import org.hibernate.Session;
import org.hibernate.query.Query;
import org.springframework.orm.hibernate5.HibernateCallback;
import org.springframework.orm.hibernate5.HibernateTemplate;
import org.springframework.orm.hibernate5.support.HibernateDaoSupport;

/**
 * T is the mapped entity and PK its identifier type; persistentClass drives both get and the base
 * "from" clause.
 */
public class BaseDao<T, PK extends Serializable> extends HibernateDaoSupport {
    protected Class<T> persistentClass;

    public BaseDao(Class<T> persistentClass) {
        this.persistentClass = persistentClass;
    }

    /**
     * 以hql形式进行分页查询
     *
     * @return 当前页数据
     */

    public List<T> findPageByHql(final String hq, final int start, final int pageSize, final Map<Integer, String> param) {
        // A fresh HibernateTemplate over the DAO's session factory runs the callback, so the query
        // is built and listed within one Hibernate session.
        return (List<T>) new HibernateTemplate(getSessionFactory()).execute(new HibernateCallback() {
            public Object doInHibernate(Session session) {
                Query query = session.createQuery(hq);
                // 设置参数
                Set<Map.Entry<Integer, String>> entrys = param.entrySet();
                for (Map.Entry<Integer, String> entry : entrys) {
                    // Parameters are bound by their integer key as strings, so condition values
                    // reach the query as text whatever their original type.
                    query.setString(entry.getKey(), entry.getValue());
                }
                // 设置开始位置
                query.setFirstResult(start);
                // A page size of 0 means no row limit: every row from start onward is returned.
                if (pageSize != 0) {
                    // 设置每页显示记录数
                    query.setMaxResults(pageSize);
                }
                return query.list();
            }
        });

    }


    /**
     * 分页查询
     *
     * @param queryMap  查询条件
     * @param first     int 起始行
     * @param pageSize  int 每页行数
     * @return 分页查询结果
     */
    public Paging queryByPage(Map<String, String> queryMap, int first, int pageSize) {
        StringBuffer hql = new StringBuffer();
        Map<Integer, String> param = new HashMap<Integer, String>();
        // initQuery fills hql with the from clause, conditions and optional order by, and returns
        // the condition values in placeholder order; index i here becomes the positional key bound
        // in findPageByHql.
        List<Object> objects = initQuery(queryMap, hql);
        for (int i = 0; i < objects.size(); i++) {
            param.put(i, String.valueOf(objects.get(i)));
        }

        // 执行查询
        List<T> list = findPageByHql(hql.toString(), first, pageSize, param);
        Paging page = new Paging();
        page.setData(list);
        // The count reuses the same HQL with the raw values array. For example, first 20 and
        // pageSize 10 return rows 21 to 30, while count holds the full total.
        page.setCount(getRowCountByHsql(hql.toString(), objects.toArray()));
        return page;
    }

    public void remove(PK id) {
        // Looking the entity up first turns removal of an absent id into a silent no-op instead of
        // a delete call on null.
        T t = get(id);
        if (t == null) {
            return;
        }
        getHibernateTemplate().delete(t);
    }

    public T get(PK id) {
        return getHibernateTemplate().get(persistentClass, id);
    }

    public T save(T object) {
        // merge copies the state onto a persistent instance and returns it; callers should keep
        // the returned object, not the argument.
        return getHibernateTemplate().merge(object);
    }

    public List<T> getAll() {
        return findByHql(basicHql());
    }


    /**
     * 根据hsql来生成计算总行数的hsql
     *
     * @param hsql
     * @return 行数的hsql
     */
    protected String generateRowCountSqlByHsql(String hsql) {
        String hsqlLowerCase = hsql.toLowerCase(Locale.getDefault());
        // Positions found in the lowercased copy are used to cut the original string, so entity
        // and property names keep their case.
        int sqlFrom = hsqlLowerCase.indexOf("from ");
        int sqlOrderby = hsqlLowerCase.lastIndexOf("order by");
        int sqlGroupby = hsqlLowerCase.lastIndexOf("group by");
        String rowCountSql = "";
        // For "from User order by name" the result is "select count(*) AS rowCount from User ",
        // dropping the ordering; a group by before the order by is kept and handled below.
        if (sqlOrderby > 0)
            hsql = hsql.substring(0, sqlOrderby);
        if (sqlGroupby > 0)  {
            // With a group by, each group yields one row, so the grouped query becomes a subquery
            // and the outer count counts groups.
            rowCountSql = "select count(*) from (select count(*) AS rowCount " + hsql.substring(sqlFrom) + ") as tab";
        }
        else
            rowCountSql = "select count(*) AS rowCount " + hsql.substring(sqlFrom);

        return rowCountSql;
    }

    public int getRowCountByHsql(String hsql) {
        // The count query returns one row; its value is converted through toString and parsed as
        // an int.
        return Integer.parseInt(super.getHibernateTemplate().find(generateRowCountSqlByHsql(hsql)).get(0).toString());
    }

    //Spring中hql参数自动处理成数组形式
    public int getRowCountByHsql(String hsql, Object[] objects) {
        return Integer.parseInt(super.getHibernateTemplate().find(generateRowCountSqlByHsql(hsql), objects).get(0).toString());
    }

    public List<T> findByHql(final String hql) {
        return (List<T>) super.getHibernateTemplate().find(hql);
    }

    public List<T> findByHql(final String hql, final Object num) {
        return (List<T>) super.getHibernateTemplate().find(hql, new Object[]{num});
    }

    public List<T> findByHql(final String hql, final Object[] objects) {
        return (List<T>) super.getHibernateTemplate().find(hql, objects);
    }

    /**
     * 初始化hql语句
     *
     * @param queryMap 查询条件
     * @param hql
     * @return List<Object> 查询参数列表
     */
    protected List<Object> initQuery(Map<String, String> queryMap, StringBuffer hql) {
        // From clause first, then the where conditions, then the order by, so subclass conditions
        // always precede the sort.
        basicHql(hql);
        List<Object> param = conditionHql(queryMap, hql);
        sortHql(queryMap, hql);
        return param;
    }

    /**
     * Subclasses override this to append a where clause and return its placeholder values in
     * order; the base version adds no condition.
     */
    protected List<Object> conditionHql(Map<String, String> queryMap, StringBuffer hql) {
        // 没有任何查询条件
        return new ArrayList<Object>();
    }

    protected String basicHql() {
        StringBuffer hql = new StringBuffer();
        basicHql(hql);
        return hql.toString();
    }

    private void basicHql(StringBuffer hql) {
        String hqlp = "from ";
        String clazz = persistentClass.getSimpleName();
        // For a persistentClass named User this yields "from User", which getAll runs unchanged.
        hql.append(hqlp + clazz);
    }

    protected void sortHql(Map<String, String> queryMap, StringBuffer hql) {
        String sortType = queryMap.get("sortType");
        String sortName = queryMap.get("sortName");
        // Sorting is added only when both keys are present, the name matches the pattern and the
        // type is asc or desc; otherwise the query stays unsorted.
        if (!AticUtil.isNull(sortType) && !AticUtil.isNull(sortName)) {
            // 排序字段名只允许字母、数字和下划线，防止注入
            String regular = "^[A-Za-z0-9|_]+$";
            if (Pattern.matches(regular, sortName)) {
                if (sortType.trim().equalsIgnoreCase("desc") || sortType.trim().equalsIgnoreCase("asc")) {
                    hql.append(" order by ").append(sortName).append(' ').append(sortType);
                }
            }
        }
    }


    public void update(T object) {
        getHibernateTemplate().update(object);
    }
}
