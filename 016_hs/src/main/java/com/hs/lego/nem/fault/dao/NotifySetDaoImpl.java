/*
 * Reads and writes NotifyPathSet rows through Hibernate. Both reads use getCurrentSession, so they
 * need a session already bound to the calling context. Any exception in a read is logged and
 * turned into an empty list or null instead of being thrown. The save path goes through the
 * Hibernate template and lets exceptions propagate.
 */
package com.hs.lego.nem.fault.dao;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.nem.fault.sdk.model.NotifyPathSet;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.Session;
import org.hibernate.criterion.Restrictions;
import org.springframework.orm.hibernate5.support.HibernateDaoSupport;

public class NotifySetDaoImpl extends HibernateDaoSupport implements INotifySetDao{

    private static final Log LOGGER =LogFactory.getInstance(Module.ATIC_CBB_FAULT);
  
    @SuppressWarnings("unchecked")
    @Override
    public List<NotifyPathSet> getAllNotifyPathSet(){
        List<NotifyPathSet> list = null;
        Session session = null;
        try{
            session = getHibernateTemplate().getSessionFactory().getCurrentSession();
            Criteria criteria = session.createCriteria(NotifyPathSet.class);   
            list = (List<NotifyPathSet>)criteria.list();
            // Callers get an empty list, never null, whether no rows exist or the query fails.
            if (null ==list|| list.isEmpty()) {
                return new ArrayList<NotifyPathSet>();
            }
            return list;
        }catch (Exception e) {
            LOGGER.error("getAllNotifyPathSet: " + e.getMessage());
            return new ArrayList<NotifyPathSet>();
        }
    }
    
    @SuppressWarnings("unchecked")
    @Override
    public NotifyPathSet getNotifyPathSet(long notifyMode) {
        List<NotifyPathSet> list = null;
        Session session = null;
        try {
            session = getHibernateTemplate().getSessionFactory().getCurrentSession();
            Criteria criteria = session.createCriteria(NotifyPathSet.class);   
            // Filters on the notifyMode property. If several rows share a mode, only the first one
            // returned is used; null means no row was found or the query failed.
            criteria.add(Restrictions.eq("notifyMode", notifyMode));
            list = (List<NotifyPathSet>)criteria.list();
            if (null ==list|| list.isEmpty()) {
                return null;
            }
            return list.get(0);
        } catch (Exception e) {
            LOGGER.error("getAllNotifyPathSet: " + e.getMessage());
            return null;
        }
    }

    @Override
    public boolean saveNotifyPathSet(List<NotifyPathSet> notifyPathSetList) {
        // Each entry is inserted or updated by saveOrUpdate. A null list throws here before
        // anything is logged.
        for(NotifyPathSet notifyPathSet : notifyPathSetList){
            super.getHibernateTemplate().saveOrUpdate(notifyPathSet);
        }
        StringBuffer buffer = new StringBuffer();
        buffer.append("saveNotifyPathSet:");
        // Logs the batch as mode=path pairs, for example "saveNotifyPathSet:1=a;2=b;". The method
        // returns true once all saves have run without throwing.
        for(NotifyPathSet notifyPathSet : notifyPathSetList){
            buffer.append(notifyPathSet.getNotifyMode());
            buffer.append('=');
            buffer.append(notifyPathSet.getNotifyPath());
            buffer.append(';');
        }
        LOGGER.info(buffer.toString());
        return true;
    }

}
