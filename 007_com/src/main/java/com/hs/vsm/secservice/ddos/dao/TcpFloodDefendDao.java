/*
 * Data access for TCP flood defence policy records: the inherited BaseDao operations plus a lookup
 * of one policy by its service id.
 */
package com.hs.vsm.secservice.ddos.dao;

import com.hs.vsm.secservice.ddos.model.TcpFloodDefendPolicyInfo;
import com.hs.vsm.secservice.sdk.common.dao.BaseDao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述: TCPFlood防御的Dao类
 */
public class TcpFloodDefendDao extends BaseDao<TcpFloodDefendPolicyInfo, Long>
{

	public TcpFloodDefendDao()
	{
		super(TcpFloodDefendPolicyInfo.class);
	}

	/**
	 * Builds HQL on the entity's simple class name and binds serviceId to positional parameter ?0.
	 * When several rows match, the first is returned; when the list is null or empty, null is
	 * returned.
	 */
	public TcpFloodDefendPolicyInfo queryByServiceId(Long serviceId) {
	    StringBuffer hql = new StringBuffer();
        Map<Integer,Object> condition = new HashMap<Integer,Object>();
        hql.append("from ").append(this.persistentClass.getSimpleName()).append(" where serviceId = ?0 ");
        condition.put(0,serviceId);
        
        TcpFloodDefendPolicyInfo tcpInfo = null;
        List<TcpFloodDefendPolicyInfo> list = this.queryByHql(hql.toString(),condition);
        
        if(list != null && !list.isEmpty())
        {
            tcpInfo = list.get(0);
        }
        
        return tcpInfo;
    }
	
	
}
