/*
 * Implements the config store with Spring's HibernateTemplate. HQL queries read either all forms
 * or those with a given type. saveOrUpdate inserts or updates by id. evict detaches a form so
 * later changes to it are not flushed.
 */
package com.hs.atic.notify.restful.dao.impl;

import com.hs.atic.notify.restful.dao.RestfulConfigDao;
import com.hs.atic.notify.restful.model.RestfulConfigForm;

import java.util.List;

import org.springframework.orm.hibernate5.support.HibernateDaoSupport;

public class RestfulConfigDaoImpl extends HibernateDaoSupport implements RestfulConfigDao {

    @SuppressWarnings("unchecked")
    @Override
    public List<RestfulConfigForm> getRestfulConfig() {
        String hql = "from RestfulConfigForm";
        return (List<RestfulConfigForm>) this.getHibernateTemplate().find(hql);
    }

    @Override
    public void saveRestfulConfig(RestfulConfigForm form) {
        this.getHibernateTemplate().saveOrUpdate(form);
    }

    @Override
    public void evict(RestfulConfigForm form) {
        this.getHibernateTemplate().evict(form);
    }

    @Override
    public RestfulConfigForm getRestfulConfigByType(int type) {
        String hql = "from RestfulConfigForm where type = ?0";
        @SuppressWarnings("unchecked")
        List<RestfulConfigForm> find = (List<RestfulConfigForm>) this.getHibernateTemplate().find(hql, type);
        // Returns the first match in the order the query yields, since the query sets no ordering,
        // or null when nothing matches.
        if (null != find && !find.isEmpty()) {
            return find.get(0);
        }
        return null;
    }

}
