/*
 * Data access for TopNStudyInfo records, adding a single-record lookup by service id to the
 * inherited BaseDao operations.
 */
package com.hs.vsm.secservice.ddos.dao;

import com.hs.vsm.secservice.ddos.model.TopNStudyInfo;
import com.hs.vsm.secservice.sdk.common.dao.BaseDao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TopnStudyDefendDao extends BaseDao<TopNStudyInfo, Long>
{
    public TopnStudyDefendDao() {
        super(TopNStudyInfo.class);
    }

    /**
     * Queries on serviceId through positional parameter ?0 and returns the first row, or null when
     * the list is null or empty.
     */
    public TopNStudyInfo queryByServiceId(Long serviceId) {
        Map<Integer,Object> condition = new HashMap<Integer,Object>();
        StringBuffer hql = new StringBuffer();
        hql.append("from ").append(this.persistentClass.getSimpleName()).append(" where serviceId = ?0 ");
        condition.put(0, serviceId);
        
        TopNStudyInfo topNStudyInfo = null;
        List<TopNStudyInfo> list = this.queryByHql(hql.toString(), condition);
        if(list != null && !list.isEmpty())
        {
            topNStudyInfo = list.get(0);
        }
        
        return topNStudyInfo;
    }
    
}
