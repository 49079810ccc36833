/*
 * Static helpers for resource queries. One builds an HQL subquery that selects the managed-object
 * ids linked to a user, which the device DAO nests inside its own queries. Another turns native
 * SQL result rows into ManagedObject instances. The third runs a native SQL query on a caller's
 * session inside a transaction and then closes that session.
 */
package com.hs.lego.cbb.resource.common;

import com.hs.lego.cbb.resource.sdk.model.ManagedObject;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoExceptionTranslator;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.Transaction;

/**
 * <p>
 * ResourceConstDefine 一些常用的方法
 */
public abstract class ResourceConstDefine {

    private static final Log LOG = LogFactory.getInstance(Module.ATIC_CORE_BASE);

    public static String getHQueryStringbyUserId(Long userId) {

        StringBuilder sql = new StringBuilder();
        // The id is appended as text, so userId 7 yields "... where u.id.userId = 7". The result
        // is meant to sit inside an "in ( ... )" clause.
        sql.append("select u.id.moId from UserRelMoInfo u where u.id.userId = ");
        sql.append(userId);

        return sql.toString();
    }

    public static List<ManagedObject> getListManagedObjectBySqlResult(List<Object[]> input) {

        List<ManagedObject> result = new ArrayList<ManagedObject>();
        // Each row must hold at least five columns in this order: id, name, group flag, type,
        // status. For example, {12, "core", true, "router", 1} becomes a ManagedObject with moId
        // 12. An empty input gives an empty list.
        int indexOfMoId = 0;
        int indexofName = 1;
        int indexOfIsGroup = 2;
        int indexOfType = 3;
        int indexOfStatus = 4;
        for (Object[] obj : input) {
            ManagedObject mo = new ManagedObject();
            // The id is parsed from its string form, so any numeric column type the driver returns
            // is accepted.
            mo.setMoId(Long.valueOf(obj[indexOfMoId].toString()));
            mo.setName((String) obj[indexofName]);
            mo.setIsGroup((Boolean) obj[indexOfIsGroup]);
            mo.setType((String) obj[indexOfType]);
            mo.setStatus((Integer) obj[indexOfStatus]);
            result.add(mo);
        }
        return result;
    }

    public static List<?> queryDataBySesson(Session session, String sql) {

        Transaction tx = null;
        try {
            tx = session.beginTransaction();
            Query query = session.createSQLQuery(sql);
            tx.commit();
            return query.list();
        } catch (HibernateException e) {
            if (null != tx) {
                tx.rollback();
            }
            throw LegoExceptionTranslator.convert(e);
        } finally {
            // The session is closed on success and on failure alike, so callers must not reuse it
            // afterwards; a failure while closing is only logged.
            try {
                if (null != session) {
                    session.close();
                }
            } catch (HibernateException e) {
                LOG.error("close session error");
            }
        }
    }
}
