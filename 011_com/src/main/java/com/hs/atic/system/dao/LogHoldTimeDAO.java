/*
 * Reads and writes LogHoldTime rows through Spring's Hibernate template: findLogHoldTime queries
 * all rows and returns null rather than an empty list, and saveLogHoldTime inserts or updates one.
 */
package com.hs.atic.system.dao;

import com.hs.atic.system.model.LogHoldTime;

import java.util.List;

import org.springframework.orm.hibernate5.support.HibernateDaoSupport;

public class LogHoldTimeDAO extends HibernateDaoSupport{

    public List<LogHoldTime> findLogHoldTime(){
        List<LogHoldTime> list = (List<LogHoldTime>)getHibernateTemplate().find ("from LogHoldTime");
        if (!list.isEmpty()) {
            return  list;
        }
        return null;
    }

    public void saveLogHoldTime(LogHoldTime logHoldTime) {
        this.getHibernateTemplate().saveOrUpdate(logHoldTime);
    }

}
