/*
 * Finds the operation ids a user holds through roles by joining users to roles to operations in a
 * native SQL query. It reuses the session bound to the current context when there is one.
 * Otherwise it opens its own session and closes it after reading.
 */
package com.hs.atic.permission.dao;

import com.hs.lego.core.base.persistance.dao.CommonDaoImpl;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.hibernate.Criteria;
import org.hibernate.FlushMode;
import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;
import org.springframework.orm.hibernate5.SessionFactoryUtils;

public class PermissionDao extends CommonDaoImpl {
    public List<Long> getUserOperationId(String userName) {
        // The left joins keep a user with no roles as one row with a null opt_id, which is skipped
        // below. An operation granted by two roles appears twice, since there is no DISTINCT.
        String sql = "SELECT operation.opt_id " +
                "FROM t_user AS user " +
                "LEFT JOIN t_user_r_role AS role ON user.user_id = role.user_id " +
                "LEFT JOIN t_operation_r_role AS operation ON role.role_id = operation.role_id " +
                "WHERE user.user_name = ?0";

        //获取当前session，如果当前存在就直接返回
        Session session = null;
        boolean isNew = false;
        try {
            session = getSessionFactory().getCurrentSession();
        } catch (HibernateException ex) {
            logger.info("Could not retrieve pre-bound Hibernate session");
        }
        // A new session gets manual flush mode, so this read does not flush pending changes; isNew
        // marks the session as owned here and closed below.
        if (session == null) {
            //新开一个session，并刷新策略定位手动刷新
            session = getSessionFactory().openSession();
            session.setFlushMode(FlushMode.MANUAL);
            isNew = true;
        }


        Query query = session.createSQLQuery(sql);
        query.setString(0,userName);
        query.setResultTransformer(Criteria.ALIAS_TO_ENTITY_MAP);
        List<Map<String,Object>> results = query.list();
        Object optId = null;
        List<Long> operationIds = new ArrayList<Long>();
        for(Map<String,Object> result:results) {
            optId = result.get("opt_id");
            if (null != optId) {
                // Expects the driver to return opt_id as a BigInteger; any other numeric type
                // would fail this cast.
                Long operationId = ((BigInteger) optId).longValue();
                operationIds.add(operationId);
            }
        }
        if(isNew)
            SessionFactoryUtils.closeSession(session);
        return operationIds;
    }

}
