/*
 * Loads DNS defence policy records through BaseDao and adds a lookup of a single policy by its
 * serviceId.
 */
package com.hs.vsm.secservice.ddos.dao;

import com.hs.vsm.secservice.ddos.model.DnsDefendPolicyInfo;
import com.hs.vsm.secservice.sdk.common.dao.BaseDao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/***
 * 
 * 
 * Module: 策略对象的增删改查
 * 
 */
public class DnsDefendPolicyDao extends BaseDao<DnsDefendPolicyInfo, Long>
{
    public DnsDefendPolicyDao()
    {
        super(DnsDefendPolicyInfo.class);
    }
    
    /***
     * 
     * Module: 策略对象_根据服务器ID查询
     */
    public DnsDefendPolicyInfo queryByServiceId(Long serviceId)
    {
        StringBuffer hql = new StringBuffer();
        Map<Integer, Object> condition = new HashMap<Integer, Object>();
        // The entity name is taken from persistentClass's simple name, so the query follows
        // whichever class BaseDao holds.
        hql.append("from ").append(persistentClass.getSimpleName());
        hql.append(" where serviceId = ?0 ");
        condition.put(0, serviceId);
        List<DnsDefendPolicyInfo> list = queryByHql(hql.toString(), condition);
        
        DnsDefendPolicyInfo info = null;
        // Returns the first match, or null when no policy has this serviceId.
        if (!list.isEmpty())
        {
            info = list.get(0);
        }
        return info;
    }
}
