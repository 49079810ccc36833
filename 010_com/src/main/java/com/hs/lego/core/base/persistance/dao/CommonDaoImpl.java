/*
 * Implements the shared data access contract on top of Spring's Hibernate support. Each method
 * either delegates straight to the inherited HibernateTemplate or wraps a query in a small static
 * HibernateCallback that the template runs against its session. The callbacks hold only the query
 * text and the parameters given to their constructors; each builds a Query, binds positional,
 * keyed or list parameters, then lists the results or executes an update. Paging pairs a
 * zero-based first row index with a maximum row count, and counting reads the first value of an
 * aggregate query. A few methods skip the template and work on the session factory's current
 * session or on a session they open themselves.
 */
package com.hs.lego.core.base.persistance.dao;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.SQLQuery;
import org.hibernate.Session;
import org.hibernate.query.NativeQuery;
import org.springframework.orm.hibernate5.HibernateCallback;
import org.springframework.orm.hibernate5.HibernateTemplate;
import org.springframework.orm.hibernate5.support.HibernateDaoSupport;

public class CommonDaoImpl extends HibernateDaoSupport implements ICommonDao {

    /**
     * 日志
     */
    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CORE_BASE);

    /**
     * @param entity
     * @return Serializable
     * @see com.hs.lego.core.base.persistance.dao.ICommonDao#save(Object)
     */
    @Override
    public Serializable save(final Object entity) {
        // Returns the identifier that Hibernate assigns or that the entity already holds; its type
        // depends on the entity's mapping.
        return super.getHibernateTemplate().save(entity);
    }

    /**
     * saveOrUpdate
     *
     * @param entity
     */
    @Override
    public void saveOrUpdate(final Object entity) {
        // Flushing first writes pending changes so the clear that follows cannot discard them.
        // Clearing then detaches every loaded object, so saving a detached copy whose id is
        // already loaded in the session does not clash with that instance. As a result, entities
        // the caller loaded earlier in the same session are no longer tracked after this call.
        super.getHibernateTemplate().flush();
        super.getHibernateTemplate().clear();
        super.getHibernateTemplate().saveOrUpdate(entity);
    }

    /**
     * saveAll
     *
     * @param entity
     */
    @Override
    public void saveAll(final Set<?> entity) {
        // Each element goes through saveOrUpdate one at a time, without the flush and clear that
        // saveOrUpdate(Object) performs; an empty set does nothing.
        Iterator<?> ite = entity.iterator();
        while (ite.hasNext()) {
            Object obj = ite.next();
            super.getHibernateTemplate().saveOrUpdate(obj);
        }
    }


    /**
     * delete(实体)
     *
     * @param entity
     */
    @Override
    public void delete(final Object entity) {
        super.getHibernateTemplate().delete(entity);
    }

    /**
     * Removes every entity in the list with one template call.
     */
    @Override
    public void deleteAll(final List<?> list) {
        super.getHibernateTemplate().deleteAll(list);
    }

    /**
     * update
     *
     * @param entity
     */
    @Override
    public void update(final Object entity) {
        // Uses the same flush-then-clear order as saveOrUpdate, so update can reattach a detached
        // object even when another instance with that id was loaded earlier. Changes made to
        // previously loaded entities are written by the flush rather than lost.
        super.getHibernateTemplate().flush();
        super.getHibernateTemplate().clear();
        super.getHibernateTemplate().update(entity);
    }

    /**
     * get
     *
     * @param entityClass
     * @param id
     * @return Object
     */
    @Override
    public Object get(final Class<?> entityClass, final Serializable id) {
        // Returns null when no row has that id, as HibernateTemplate.get does, rather than
        // throwing.
        return super.getHibernateTemplate().get(entityClass, id);
    }

    /**
     * find(hql)
     *
     * @param hql
     * @param value
     * @return
     */
    @Override
    public List find(final String hql, final Object value) {
        // A null value short-circuits to null, not to an empty list, so callers must check the
        // result; otherwise the value binds to the single positional parameter of the HQL.
        if (null == value) {
            return null;
        }
        return getHibernateTemplate().find(hql, new Object[] {value});

    }

    /**
     * Holds one page request; firstRowIndex is the zero-based offset and totalRow the page size,
     * so 20 and 10 return rows 21 to 30.
     */
    private static final class FindPageHiberCallBack implements HibernateCallback {
        private String hql;

        private int firstRowIndex;

        private int totalRow;

        public FindPageHiberCallBack(final String hql, final int firstRowIndex, final int totalRow) {
            this.hql = hql;
            this.firstRowIndex = firstRowIndex;
            this.totalRow = totalRow;
        }

        @Override
        public Object doInHibernate(final Session session) {
            Query q = session.createQuery(hql);
            q.setFirstResult(firstRowIndex);
            q.setMaxResults(totalRow);
            return q.list();
        }
    }


    @Override
    public List findPage(final String hql, final int firstRowIndex, final int totalRow) {
        // Runs on a new HibernateTemplate built from the same session factory rather than the
        // inherited one, so that template's default settings apply to this query.
        FindPageHiberCallBack callBack = new FindPageHiberCallBack(hql, firstRowIndex, totalRow);

        // 执行回调
        return (List<?>) new HibernateTemplate(getSessionFactory()).execute(callBack);
    }

    /**
     * Works like the plain page callback, but first binds string values from the map, whose keys
     * are parameter positions.
     */
    private static final class FindPageTotalCallBack implements HibernateCallback {
        private String hql;

        private int firstRowIndex;

        private int totalRow;

        private Map<Integer, String> param;

        public FindPageTotalCallBack(final String hql, final int firstRowIndex, final int totalRow,
            final Map<Integer, String> param) {
            this.hql = hql;
            this.firstRowIndex = firstRowIndex;
            this.totalRow = totalRow;
            this.param = param;
        }

        @Override
        public Object doInHibernate(final Session session) {
            Query q = session.createQuery(hql);
            // Entry order does not matter because each key names its own position; a map with keys
            // 0 and 1 fills the first two positional placeholders. A null map throws before paging
            // is applied.
            Iterator<Entry<Integer, String>> it = param.entrySet().iterator();
            while (it.hasNext()) {
                Entry<Integer, String> next = it.next();
                Integer key = next.getKey();
                String value = next.getValue();
                q.setString(key, value);
            }
            q.setFirstResult(firstRowIndex);
            q.setMaxResults(totalRow);
            return q.list();
        }

    }

    @Override
    public List findPage(final String hql, final int firstRowIndex, final int totalRow,
        final Map<Integer, String> param) {
        // Unlike the parameterless findPage, this overload runs through the inherited template.
        FindPageTotalCallBack callBack = new FindPageTotalCallBack(hql, firstRowIndex, totalRow, param);
        return (List<?>) getHibernateTemplate().execute(callBack);
    }

    /**
     * getTotalCount(HQL)
     *
     * @param hql
     * @return
     */
    @SuppressWarnings("unchecked")
    @Override
    public long getTotalCount(final String hql) {
        // Expects an aggregate query, such as a count, whose first row is a Long. An empty result
        // makes next() throw NoSuchElementException, and a first value that is not a Long fails
        // the cast.
        return (Long) super.getHibernateTemplate().find(hql).listIterator().next();
    }

    /**
     * getTotalCount(HQL)
     *
     * @param hql
     * @param values
     * @return long
     */
    @SuppressWarnings("unchecked")
    @Override
    public long getTotalCount(final String hql, final Object... values) {
        // Same as the one-argument count, with the values bound to the query's positional
        // parameters in order.
        return (Long) getHibernateTemplate().find(hql, values).listIterator().next();
    }

    /**
     * 获取结果集的数量
     *
     * @param hql hql
     * @param param param
     * @return long
     */
    @Override
    public long getTotalCount(final String hql, final Map<Integer, String> param) {
        // Opens and closes its own session instead of using the template, so the count runs apart
        // from any session the caller is using.
        Session session = null;
        Query query = null;
        // Starts at 0, so a runtime failure, which is logged and swallowed, makes the method
        // return 0 rather than throw.
        Long totalCount = 0L;
        try {
            session = getHibernateTemplate().getSessionFactory().openSession();
            query = session.createQuery(hql);

            Set<Entry<Integer, String>> entrys = param.entrySet();
            for (Entry<Integer, String> entry : entrys) {
                // Each key is the positional index for its string value, as in the paged variant.
                query.setString(entry.getKey(), entry.getValue());
            }
            totalCount = (Long) query.uniqueResult();
        } catch (RuntimeException e) {
            LOGGER.error("getTotalCount exception when choose database");
        } finally {
            // The session is null only if opening it failed; errors on close are logged, not
            // thrown.
            if (null != session) {
                try {
                    session.close();
                } catch (HibernateException e) {
                    logger.error("getTotalCount session close failed");
                }
            }
        }
        return totalCount;
    }

    @Override
    public List findByHql(final String hql) {
        // Runs the HQL with no parameters and returns every matching row.
        return super.getHibernateTemplate().find(hql);
    }

    /**
     * Binds values to positions by array index, so values[0] fills position 0; a null or empty
     * array runs the query with nothing bound.
     */
    private static final class FindByHqlHqlCallBack implements HibernateCallback {
        private String hql;

        private Object[] values;

        public FindByHqlHqlCallBack(final String hql, final Object[] values) {
            this.hql = hql;
            this.values = values;
        }

        @Override
        public Object doInHibernate(final Session session) {
            Query query = session.createQuery(hql);
            if (values != null && values.length > 0) {
                for (int i = 0; i < values.length; i++) {
                    query.setParameter(i, values[i]);
                }
            }
            return query.list();
        }
    }

    @Override
    public List findByHql(final String hql, final Object... values) {
        FindByHqlHqlCallBack callBack = new FindByHqlHqlCallBack(hql, values);
        return (List<?>) getHibernateTemplate().execute(callBack);

    }

    /**
     * Binds each map value as a string at the position given by its key, then lists every row with
     * no paging.
     */
    private static final class FindByHqlParCallBack implements HibernateCallback {
        private String hql;

        private Map<Integer, String> param;

        public FindByHqlParCallBack(final String hql, final Map<Integer, String> param) {
            this.hql = hql;
            this.param = param;
        }

        @Override
        public Object doInHibernate(final Session session) {
            Query query = session.createQuery(hql);
            Set<Entry<Integer, String>> entrys = param.entrySet();
            for (Entry<Integer, String> entry : entrys) {
                query.setString(entry.getKey(), entry.getValue());
            }
            return query.list();
        }
    }


    @Override
    public List findByHql(final String hql, final Map<Integer, String> param) {
        FindByHqlParCallBack callBack = new FindByHqlParCallBack(hql, param);
        return (List<?>) getHibernateTemplate().execute(callBack);
    }

    /**
     * Binds named parameters, choosing the binding method by the runtime type of each value.
     */
    private static final class FindByHqlKeyCallBack implements HibernateCallback {
        private String hql;

        private Map<String, Object> params;

        public FindByHqlKeyCallBack(final String hql, final Map<String, Object> params) {
            this.hql = hql;
            this.params = params;
        }

        @Override
        public Object doInHibernate(final Session session) {
            Query query = session.createQuery(hql);
            for (Entry<String, Object> entry : params.entrySet()) {
                // Collections and arrays become list parameters, as an IN clause needs; for
                // example, {"ids": [1, 2, 3]} expands to three values. Long and Integer keep their
                // numeric types through a round trip via toString. Any other value is bound as its
                // string form, so a Double 5.0 becomes "5.0", and a null value throws
                // NullPointerException from toString.
                if (entry.getValue() instanceof Collection<?>) {
                    query.setParameterList(entry.getKey(), (Collection<?>) entry.getValue());
                } else if (entry.getValue() instanceof Object[]) {
                    query.setParameterList(entry.getKey(), (Object[]) entry.getValue());
                } else if (entry.getValue() instanceof Long) {
                    query.setLong(entry.getKey(), Long.parseLong(entry.getValue().toString()));
                } else if (entry.getValue() instanceof Integer) {
                    query.setInteger(entry.getKey(), Integer.parseInt(entry.getValue().toString()));
                } else {
                    query.setParameter(entry.getKey(), entry.getValue().toString());
                }
            }
            return query.list();
        }
    }


    @Override
    public List findByHqlKey(final String hql, final Map<String, Object> params) {
        FindByHqlKeyCallBack callBack = new FindByHqlKeyCallBack(hql, params);
        return (List<?>) getHibernateTemplate().execute(callBack);
    }

    @Override
    public int updateByHql(final String hql) {
        // bulkUpdate executes the HQL update or delete and returns the number of rows changed.
        return super.getHibernateTemplate().bulkUpdate(hql);
    }


    /**
     * Binds positional values by array index, as the HQL find callback does, then executeUpdate
     * returns the affected row count.
     */
    private static final class UpdateByHqlCallBack implements HibernateCallback {
        private String hql;

        private Object[] values;

        public UpdateByHqlCallBack(final String hql, final Object[] values) {
            this.hql = hql;
            this.values = values;
        }

        @Override
        public Integer doInHibernate(final Session session) {
            Query query = session.createQuery(hql);
            if (values != null && values.length > 0) {
                for (int i = 0; i < values.length; i++) {
                    query.setParameter(i, values[i]);
                }
            }
            return query.executeUpdate();
        }
    }

    public void updateByHql(final String hql, final Object... values) {
        UpdateByHqlCallBack callBack = new UpdateByHqlCallBack(hql, values);
        // The row count from the callback is discarded, so this overload gives callers no count of
        // changed rows.
        getHibernateTemplate().execute(callBack);
    }


    /**
     * Runs native SQL without parameters; for a multi-column select, each row comes back as an
     * Object[].
     */
    private static final class FindBySqlStrCallBack implements HibernateCallback {
        private String sql;

        public FindBySqlStrCallBack(final String sql) {
            this.sql = sql;
        }

        @Override
        public Object doInHibernate(final Session session) {
            return session.createSQLQuery(sql).list();
        }
    }

    @Override
    public List findBySql(final String sql) {
        FindBySqlStrCallBack callBack = new FindBySqlStrCallBack(sql);
        // The cast is not checked at runtime, so rows from a single-column select still pass
        // through as plain values rather than arrays.
        @SuppressWarnings("unchecked")
        List<Object[]> temp = (List<Object[]>) super.getHibernateTemplate().execute(callBack);
        return temp;
    }

    /**
     * Runs native SQL with values bound by array index and lists all rows.
     */
    private static final class FindBySqlCallBack implements HibernateCallback {
        private String sql;

        private Object[] values;

        public FindBySqlCallBack(final String sql, final Object[] values) {
            this.sql = sql;
            this.values = values;
        }

        @Override
        public Object doInHibernate(final Session session) {
            // The NativeQuery is handled through the older SQLQuery type to bind and list; both
            // references point to the same query object.
            NativeQuery query = session.createSQLQuery(sql);
            if (values != null && values.length > 0) {
                for (int i = 0; i < values.length; i++) {
                    ((SQLQuery) query).setParameter(i, values[i]);
                }
            }
            return ((SQLQuery) query).list();
        }
    }

    @Override
    public List findBySql(final String sql, final Object... values) {
        FindBySqlCallBack callBack = new FindBySqlCallBack(sql, values);
        return (List<?>) super.getHibernateTemplate().execute(callBack);
    }

    private static final class UpdateByStringCallBack implements HibernateCallback {
        private String sql;

        public UpdateByStringCallBack(final String sql) {
            this.sql = sql;
        }

        @Override
        public Object doInHibernate(final Session session) {
            // executeUpdate returns the affected row count, which updateBySql unboxes from the
            // template's result.
            return session.createSQLQuery(sql).executeUpdate();
        }
    }

    @Override
    public int updateBySql(final String sql) {
        UpdateByStringCallBack callback = new UpdateByStringCallBack(sql);
        return (Integer) super.getHibernateTemplate().execute(callback);
    }

    private static final class UpdateBySqlCallBack implements HibernateCallback {
        private String sql;

        private Object[] values;

        public UpdateBySqlCallBack(final String sql, final Object[] values) {
            this.sql = sql;
            this.values = values;
        }

        @Override
        public Integer doInHibernate(final Session session) {
            // createSQLQuery makes the statement native SQL, while the Query type still allows
            // positional binding by index.
            Query query = session.createSQLQuery(sql);
            if (values != null && values.length > 0) {
                for (int i = 0; i < values.length; i++) {
                    query.setParameter(i, values[i]);
                }
            }
            return query.executeUpdate();
        }
    }

    @Override
    public Integer updateBySql(final String sql, final Object... values) {
        UpdateBySqlCallBack callBack = new UpdateBySqlCallBack(sql, values);
        return (Integer) getHibernateTemplate().execute(callBack);
    }

    /**
     * findPageBySql
     *
     * @param entityClass entityClass
     * @param sql sql
     * @param firstRowIndex firstRowIndex
     * @param totalRow totalRow
     */
    @Override
    public List findPageBySql(final Class<?> entityClass, final String sql, final int firstRowIndex,
        final int totalRow) {
        Session session = null;
        Query queryObject = null;
        // getCurrentSession needs a session bound to the current context, such as a Spring-managed
        // transaction; without one, Hibernate throws instead of returning rows.
        session = getHibernateTemplate().getSessionFactory().getCurrentSession();

        // addEntity maps each row onto entityClass, so the selected columns must match that
        // entity's mapping; paging then limits the result to totalRow rows starting at
        // firstRowIndex.
        queryObject = session.createSQLQuery(sql).addEntity(entityClass);

        queryObject.setFirstResult(firstRowIndex);
        queryObject.setMaxResults(totalRow);

        return queryObject.list();
    }

    /**
     * deleteBatch
     *
     * @param hql
     * @param mapParam
     * @return int
     */
    public int deleteBatch(final String hql, final Map<Integer, Object> mapParam) {
        // Uses the current session from HibernateDaoSupport, so it needs an active transactional
        // context. Map keys are positions, and values are bound with their own types rather than
        // as strings. The result is the number of rows executeUpdate affected.
        org.hibernate.query.Query queryNew = currentSession().createQuery(hql);
        Set<Entry<Integer, Object>> entrys = mapParam.entrySet();
        for (Entry<Integer, Object> entry : entrys) {
            queryNew.setParameter(entry.getKey(), entry.getValue());
        }
        return queryNew.executeUpdate();
    }
}
