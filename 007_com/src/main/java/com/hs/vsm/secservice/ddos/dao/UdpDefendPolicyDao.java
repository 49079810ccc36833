/*
 * Data access for UDP defence policy records. The lookups by primary key and by service id run
 * through the inherited queryByHql and return the first match or null. The batch search builds an
 * IN list with one positional parameter per service id, plus a case-insensitive name prefix. It
 * runs that query through this class's own findByHql, which executes a HibernateCallback that
 * binds each map entry by its integer key.
 */
package com.hs.vsm.secservice.ddos.dao;

import com.hs.vsm.secservice.ddos.model.UdpDefendPolicyInfo;
import com.hs.vsm.secservice.sdk.common.dao.BaseDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.hibernate.Query;
import org.hibernate.Session;
import org.springframework.orm.hibernate5.HibernateCallback;
import org.springframework.orm.hibernate5.HibernateTemplate;

public class UdpDefendPolicyDao extends BaseDao<UdpDefendPolicyInfo, Long>
{
	public UdpDefendPolicyDao() {
		super(UdpDefendPolicyInfo.class);
	}
	
	/**
	 * Looks up by the id property through positional parameter ?0 and returns the first matching
	 * row, or null when nothing matches.
	 */
	public UdpDefendPolicyInfo get(long pkid) {
	    Map<Integer,Object> condition = new HashMap<Integer,Object>();
        StringBuffer hql = new StringBuffer();
        hql.append("from ").append(this.persistentClass.getSimpleName()).append(" where id = ?0 ");
        condition.put(0, pkid);
        List<UdpDefendPolicyInfo> list = this.queryByHql(hql.toString(), condition);
        
        UdpDefendPolicyInfo info = null;
        if(list != null && !list.isEmpty())
        {    
            info = list.get(0);
        }
        
        return info;
	}
	
	/**
	 * 通过业务id获取对应的UDP防护策略
	 * 
	 * @param serviceId
	 * @return
	 */
    public UdpDefendPolicyInfo queryByServiceId(long serviceId) {
        // Same pattern as get, filtered on serviceId; if several policies share a service id, the
        // first row is returned.
        Map<Integer,Object> condition = new HashMap<Integer,Object>();
        StringBuffer hql = new StringBuffer();
        hql.append("from ").append(this.persistentClass.getSimpleName()).append(" where serviceId = ?0 ");
        condition.put(0, serviceId);
        List<UdpDefendPolicyInfo> list = this.queryByHql(hql.toString(), condition);
        
        UdpDefendPolicyInfo info = null;
        if(list != null && !list.isEmpty())
        {    
            info = list.get(0);
        }
        
        return info;
    }
	
	/**
	 * 通过业务id列表，业务名称找到同一区域下匹配的业务 (udp协议的名称，默认与tcp的名称一致)
	 * @param serviceIdList
	 * @param serviceName
	 * @return
	 */
    public List<UdpDefendPolicyInfo> queryBySerIdListAndRelSerName(List<Long> serviceIdList, String serviceName)
    {

        List<UdpDefendPolicyInfo> udpDefendPolicyInfoList = new ArrayList<UdpDefendPolicyInfo>();

        // A null or empty id list returns a new empty list without querying, so no empty IN clause
        // is ever built.
        if (null == serviceIdList || serviceIdList.isEmpty())
        {
            return udpDefendPolicyInfoList;
        }

        Map<Integer, Object> condition = new HashMap<Integer, Object>();
        StringBuffer hql = new StringBuffer();
        int i = 0;
        hql.append("from UdpDefendPolicyInfo where serviceId in ( ");
        // Key i in condition matches placeholder ?i. For ids [3, 7] the HQL becomes "in ( ?0,?1"
        // with 0→3 and 1→7, and the name pattern then takes the next key, 2.
        for (; i < serviceIdList.size(); i++)
        {
            condition.put(i, serviceIdList.get(i));
            if (0 == i)
            {
                hql.append("?" + i);
            }
            else
            {
                hql.append(",?" + i);
            }
        }

        // A trailing "%" makes this a prefix match. Both the column and serviceName are
        // lowercased, so the match ignores case.
        hql.append(" ) and lower(udpRelTcpDefendName) like ?" + serviceIdList.size());
        // Locale.ROOT keeps the lowercasing independent of the default locale, so "Web" becomes
        // "web%". A null serviceName becomes the literal "null%" through string concatenation.
        condition.put(serviceIdList.size(), (serviceName+"%").toLowerCase(Locale.ROOT));
        
        // Any non-null result, including an empty one, is returned through an unchecked cast to
        // the entity list type.
        List<?> qList = this.findByHql(hql.toString(), condition);
        if (qList != null)
        {
            return (List<UdpDefendPolicyInfo>) qList;
        }

        this.queryByHql(hql.toString(), condition);
        
        return udpDefendPolicyInfoList;
    }

    // 重写了findByHql不用拼接参数的方法
    public List<?> findByHql(final String hql, final Map<Integer, Object> param)
    {
        // A new HibernateTemplate is created over the DAO's session factory on each call, and the
        // callback's list is returned.
        HibernateTemplate hibernateTemplate = new HibernateTemplate(getSessionFactory());
        return (List<?>) hibernateTemplate.execute(new HqlCallback(hql, param));
    }

    /**
     * Carries the HQL and parameter map into the Hibernate session; the map keys must be the
     * ordinals used in the HQL's ?N placeholders.
     */
    private static class HqlCallback implements HibernateCallback
    {
        private String hql;
        
        private Map<Integer, Object> param;

        public HqlCallback(String hql, Map<Integer, Object> param)
        {
            this.hql = hql;
            this.param = param;
        }

        @Override
        public Object doInHibernate(Session session)
        {
            // Each entry is bound through setParameter with its integer key as the position, so
            // the HashMap's iteration order does not affect which value fills which placeholder.
            Query query = session.createQuery(hql);
            Set<Map.Entry<Integer, Object>> entrys = param.entrySet();
            for (Map.Entry<Integer, Object> entry : entrys)
            {
                query.setParameter(entry.getKey(), entry.getValue());
            }
            return query.list();
        }
    }
}
