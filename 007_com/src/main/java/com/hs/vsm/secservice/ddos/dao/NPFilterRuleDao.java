/*
 * Fetches and deletes the rule record attached to an NP filter, querying by filterId on the entity
 * class passed to BaseDao.
 */
package com.hs.vsm.secservice.ddos.dao;

import com.hs.vsm.secservice.ddos.model.NPFilterRuleInfo;
import com.hs.vsm.secservice.sdk.common.dao.BaseDao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NPFilterRuleDao extends BaseDao<NPFilterRuleInfo, Long> {
    
    public NPFilterRuleDao() {
        super(NPFilterRuleInfo.class);
    }
    
    /**
     * 根据filterId查询filter规则
     * @param filterId
     */
    public NPFilterRuleInfo queryByFilterId(Long filterId) {
        Map<Integer,Object> condition = new HashMap<Integer,Object>();
        StringBuffer hql = new StringBuffer();
        hql.append("from ").append(persistentClass.getSimpleName())
            .append(" where filterId = ?0 ");
        condition.put(0, filterId);
        List<NPFilterRuleInfo> list= queryByHql(hql.toString(), condition);
        // Only the first rule is returned when several share the filterId; no rows gives null.
        if(null != list && !list.isEmpty()){
            return list.get(0);
        }
        return null;
    }
    
    public void deleteByFilterId(Long filterId) {
        String hql = "delete from NPFilterRuleInfo where filterId = ?0";
        // Removes every rule row of the filter in one HQL bulk statement.
        this.getHibernateTemplate().bulkUpdate(hql, new Object[] { filterId });
    }
}
