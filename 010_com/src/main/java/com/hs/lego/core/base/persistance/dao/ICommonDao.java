/*
 * Declares the persistence contract that CommonDaoImpl fulfils. It covers entity save, update,
 * delete and get; HQL queries with optional paging and counting, with parameters given as varargs,
 * positional string maps or named maps; and native SQL queries and updates. Paging takes a
 * zero-based first row and a maximum row count.
 */
package com.hs.lego.core.base.persistance.dao;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract interface ICommonDao {
    // *持久化对象Save,Update,Delete,Get***********************************************************************

    public abstract Serializable save(Object entity);

    /**
     * CommonDaoImpl flushes and clears the session first, so entities loaded earlier become
     * detached after this call.
     */
    public abstract void saveOrUpdate(Object entity);

    public abstract void saveAll(Set<?> entity);

    public abstract void delete(Object entity);

    public abstract void deleteAll(List<?> list);

    public abstract void update(Object entity);

    public abstract Object get(Class<?> entityClass, Serializable id);

    // *查询Find(HQL)*********************************************************************************************

    public abstract List find(String hql, Object value);

    // *查询FindPage(HQL)*****************************************************************************************

    public abstract List findPage(String hql, int firstRowIndex, int totalRow);

    /**
     * Rows are mapped onto entityClass, so the SQL must select that entity's columns.
     */
    public abstract List findPageBySql(Class<?> entityClass, String sql, int firstRowIndex, int totalRow);

    /**
     * Map keys are parameter positions, and the values are bound as strings.
     */
    public abstract List findPage(String hql, int firstRowIndex, int totalRow, Map<Integer, String> param);


    // *查询count(HQL)********************************************************************************************

    public abstract long getTotalCount(String hql);

    /**
     * Values fill positional parameters in order, and the query must return a Long as its first
     * result.
     */
    public abstract long getTotalCount(String hql, Object... values);

    public abstract long getTotalCount(String hql, Map<Integer, String> param);

    // *查询findByHQL********************************************************************************************

    public abstract List findByHql(String hql);

    public abstract List findByHql(String hql, Object... values);

    public abstract List findByHql(String hql, Map<Integer, String> param);

    /**
     * Keys are parameter names; collection or array values expand into list parameters.
     */
    public abstract List findByHqlKey(String hql, Map<String, Object> params);

    // *更新update(HQL)********************************************************************************************

    public abstract int updateByHql(String hql);

    // *查询findBySql********************************************************************************************

    public abstract List findBySql(String sql);

    public abstract List findBySql(String sql, Object... values);

    // *更新updateBySQL********************************************************************************************

    public abstract int updateBySql(String sql);

    /**
     * Returns the affected row count boxed, whereas the overload without values returns an int.
     */
    public abstract Integer updateBySql(String sql, Object... values);

}
