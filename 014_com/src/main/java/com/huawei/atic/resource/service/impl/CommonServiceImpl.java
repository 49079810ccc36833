/*
 * Implements the shared resource-database operations by passing every call, with its arguments
 * unchanged, to one ICommonDao and returning that DAO's result. The class keeps no other state, so
 * saving, deleting, paging, counting and HQL or SQL queries and updates behave exactly as the
 * injected DAO does. The DAO is supplied through setCommonDao, which must run before any
 * operation; until then each method throws a NullPointerException when it dereferences the unset
 * field.
 */
package com.huawei.atic.resource.service.impl;

import com.hs.lego.core.base.persistance.dao.ICommonDao;
import com.huawei.atic.resource.sdk.service.ICommonService;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * <p>Title: CommonServiceImpl.java</p>
 * <p>Description: 对resource库的公共操作</p>
 */
public class CommonServiceImpl implements ICommonService {
    /**
     * The only collaborator; it stays null until setCommonDao is called, and every method below
     * dereferences it.
     */
    private ICommonDao commonDao;


    /* (non-Javadoc)
     * @see com.huawei.atic.resource.sdk.service.ICommonService#save(java.lang.Object)
     */
    @Override
    public Serializable save(Object entity) {
        // Returns whatever identifier object the DAO hands back for the saved entity, without
        // inspecting it.
        return commonDao.save(entity);
    }

    /* (non-Javadoc)
     * @see com.huawei.atic.resource.sdk.service.ICommonService#saveOrUpdate(java.lang.Object)
     */
    @Override
    public void saveOrUpdate(Object entity) {
        commonDao.saveOrUpdate(entity);
    }

    /* (non-Javadoc)
     * @see com.huawei.atic.resource.sdk.service.ICommonService#saveAll(java.util.Set)
     */
    @Override
    public void saveAll(Set<?> set) {
        commonDao.saveAll(set);
    }

    /* (non-Javadoc)
     * @see com.huawei.atic.resource.sdk.service.ICommonService#delete(java.lang.Object)
     */
    @Override
    public void delete(Object entity) {
        commonDao.delete(entity);
    }

    /* (non-Javadoc)
     * @see com.huawei.atic.resource.sdk.service.ICommonService#deleteAll(java.util.List)
     */
    @Override
    public void deleteAll(List<?> list) {
        commonDao.deleteAll(list);
    }

    /* (non-Javadoc)
     * @see com.huawei.atic.resource.sdk.service.ICommonService#update(java.lang.Object)
     */
    @Override
    public void update(Object entity) {
        commonDao.update(entity);

    }

    /* (non-Javadoc)
     * @see com.huawei.atic.resource.sdk.service.ICommonService#get(java.lang.Class, java.io.Serializable)
     */
    @Override
    public Object get(Class<?> entityClass, Serializable id) {
        return commonDao.get(entityClass, id);
    }

    /* (non-Javadoc)
     * @see com.huawei.atic.resource.sdk.service.ICommonService#findPage(java.lang.String, int, int)
     */
    @Override
    public List<?> findPage(String hql, int firstResult, int maxResults) {
        // The interface names these arguments firstRowIndex and totalRow; they reach the DAO in
        // the same order, so (hql, 20, 10) asks for 10 rows starting at row index 20.
        return commonDao.findPage(hql, firstResult, maxResults);
    }

    /* (non-Javadoc)
     * @see com.huawei.atic.resource.sdk.service.ICommonService#findPage(java.lang.String, int, int, java.util.Map)
     */
    @Override
    public List<?> findPage(String hql, int firstResult, int maxResults, Map<Integer, String> replacements) {
        // The Integer-keyed map goes through untouched; the interface documents its values as
        // replacements for the ${} expressions in the HQL.
        return commonDao.findPage(hql, firstResult, maxResults, replacements);
    }

    /* (non-Javadoc)
     * @see com.huawei.atic.resource.sdk.service.ICommonService#getTotalCount(java.lang.String)
     */
    @Override
    public long getTotalCount(String hql) {
        // A call with only a query string binds to this overload, not the varargs one, because
        // Java prefers a method that needs no varargs expansion.
        return commonDao.getTotalCount(hql);
    }

    /* (non-Javadoc)
     * @see com.huawei.atic.resource.sdk.service.ICommonService#getTotalCount(java.lang.String, java.lang.Object[])
     */
    @Override
    public long getTotalCount(String sql, Object... params) {
        // The parameter is named sql here but is the same query string the interface documents as
        // HQL; params is forwarded as a single array.
        return commonDao.getTotalCount(sql, params);
    }

    /* (non-Javadoc)
     * @see com.huawei.atic.resource.sdk.service.ICommonService#getTotalCount(java.lang.String, java.util.Map)
     */
    @Override
    public long getTotalCount(String hql, Map<Integer, String> replacements) {
        return commonDao.getTotalCount(hql, replacements);
    }

    /* (non-Javadoc)
     * @see com.huawei.atic.resource.sdk.service.ICommonService#findByHql(java.lang.String)
     */
    @Override
    public List<?> findByHql(String hql) {
        return commonDao.findByHql(hql);
    }

    /* (non-Javadoc)
     * @see com.huawei.atic.resource.sdk.service.ICommonService#findByHql(java.lang.String, java.util.Map)
     */
    @Override
    public List<?> findByHql(String hql, Map<Integer, String> replacements) {
        return commonDao.findByHql(hql, replacements);
    }

    /* (non-Javadoc)
     * @see com.huawei.atic.resource.sdk.service.ICommonService#updateByHql(java.lang.String)
     */
    @Override
    public int updateByHql(String hql) {
        // The returned int is the DAO's count of changed rows, passed back as is.
        return commonDao.updateByHql(hql);
    }

    /* (non-Javadoc)
     * @see com.huawei.atic.resource.sdk.service.ICommonService#findBySql(java.lang.String)
     */
    @Override
    public List<?> findBySql(String sql) {
        // As with getTotalCount, a lone string argument selects this overload over the varargs
        // findBySql below.
        return commonDao.findBySql(sql);
    }

    /* (non-Javadoc)
     * @see com.huawei.atic.resource.sdk.service.ICommonService#findBySql(java.lang.String, java.lang.Object[])
     */
    @Override
    public List<?> findBySql(String sql, Object... values) {
        return commonDao.findBySql(sql, values);
    }

    /* (non-Javadoc)
     * @see com.huawei.atic.resource.sdk.service.ICommonService#updateBySql(java.lang.String)
     */
    @Override
    public int updateBySql(String sql) {
        return commonDao.updateBySql(sql);
    }


    public ICommonDao getCommonDao() {
        return commonDao;
    }

    /**
     * No method caches the DAO, so a later call to this setter redirects every subsequent
     * operation to the new instance.
     */
    public void setCommonDao(ICommonDao commonDao) {
        this.commonDao = commonDao;
    }

}
