/*
 * Loads every BlackholeWhiteTime record and deletes all records for one blackhole IP, using HQL
 * through the common DAO base.
 */
package com.hs.atic.bis.dao;

import com.hs.atic.bis.model.BlackholeWhiteTime;
import com.hs.lego.core.base.persistance.dao.CommonDaoImpl;

import java.util.List;

public class BlackHoleWhiteTimeDao extends CommonDaoImpl {

    public List<BlackholeWhiteTime> queryAllWhiteTime() {
        String hql = "from BlackholeWhiteTime ";
        List<?> result = findByHql(hql);
        if (result != null && !result.isEmpty()) {
            return (List<BlackholeWhiteTime>) result;
        }
        // Returns null rather than an empty list when no row exists, so callers must check for
        // null.
        return null;
    }

    public void deleteBWhiteTimeByIp(String ip) {
        String hql = "delete from BlackholeWhiteTime where blackholeIp = ?0 ";
        getHibernateTemplate().bulkUpdate(hql, new Object[] {
                ip });
    }
}
