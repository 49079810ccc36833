/*
 * Reads and deletes AticDeviceRouter rows keyed by moId. Both queryAll versions leave out any
 * router whose moId appears as a routerId in AticDeviceNfaRouter, and sort the rest by ascending
 * moId. The user-scoped version can also limit rows with an HQL subquery from CheckChildrenMoUtil.
 * A batch lookup binds a list of moIds as a named parameter on the current session.
 */
package com.huawei.atic.secne.resource.dao;

import com.hs.lego.cbb.user.sdk.service.CheckChildrenMoUtil;
import com.hs.lego.core.base.persistance.dao.CommonDaoImpl;
import com.huawei.atic.device.model.AticDeviceRouter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.Query;

public class AticDeviceRouterDao extends CommonDaoImpl {
    
    public int deleteByMoid(long moid) {
        String hql = "delete from AticDeviceRouter where moId = ?0 ";
        // Returns the number of rows the bulk delete removed, which is 0 when no row has this
        // moId.
        return super.getHibernateTemplate().bulkUpdate(hql, new Object[] {moid});
    }
    
    public List<AticDeviceRouter> queryAll() {
        String hql = "from AticDeviceRouter where moId not in "
                + "(select distinct routerId from AticDeviceNfaRouter) order by moId asc";

        return super.findByHql(hql);
    }
    
    public List<AticDeviceRouter> queryAll(long userId, boolean adminFlag) {
        StringBuffer hql = new StringBuffer();
        hql.append("from AticDeviceRouter where moId not in (select distinct routerId "
                + "from AticDeviceNfaRouter) ");
        // The per-user filter applies only when userId is above 1 and adminFlag is false, so
        // userId 0 or 1, or any admin, gets every router not linked in AticDeviceNfaRouter.
        if(userId>1L && !adminFlag){
            // The text from CheckChildrenMoUtil is spliced into the query as a subquery, so it
            // must be an HQL select that yields moId values.
            hql.append(" and  moId in ("
                    +CheckChildrenMoUtil.getInstanse().getHql(userId)+")");
        }
        hql.append(" order by moId asc");

        return super.findByHql(hql.toString());
    }
    
    public List<AticDeviceRouter> queryListByMoId(List<Long> moIdList) {
        // A null or empty list returns a new empty ArrayList without building a query.
        if(null == moIdList || moIdList.isEmpty()){
            return new ArrayList<AticDeviceRouter>();
        }
        String hql = "from AticDeviceRouter where moId in (:moIdList)";
        Query query = super.currentSession().createQuery(hql);
        // setParameterList expands the collection into the IN clause, one bound value per element.
        query.setParameterList("moIdList", moIdList);
        return query.list();
    }
    
    /**
     * @param moId
     *            设备ID
     */
    public AticDeviceRouter findByMoId(long moId) {
        String hql = " from AticDeviceRouter where moId = ?0 ";
        Map<Integer, String> param = new HashMap<Integer, String>();
        param.put(0, String.valueOf(moId));
        List<?> list = this.findByHql(hql, param);
        // When several rows share a moId, the first row is returned; no row gives null.
        if (null != list && !list.isEmpty()) {
            return (AticDeviceRouter) list.get(0);
        }
        return null;
    }
    
}
