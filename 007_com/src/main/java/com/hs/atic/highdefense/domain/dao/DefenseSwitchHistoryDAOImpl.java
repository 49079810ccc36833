/*
 * Returns one page of DefenseSwitchHistory rows and the total matching count. Optional filters are
 * an exact switch IP (trimmed) and an inclusive start and end on switchDateTime; each non-empty
 * filter adds the next numbered placeholder. The count query puts "select count(*)" in front of
 * the same HQL and uses the same parameter map, so both always apply the same filters. Rows come
 * newest first.
 */
package com.hs.atic.highdefense.domain.dao;

import com.hs.lego.core.base.persistance.dao.CommonDaoImpl;
import com.hs.lego.core.sdk.comm.Paging;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository("defenseSwitchHistoryDAO")
public class DefenseSwitchHistoryDAOImpl extends CommonDaoImpl {

    public Paging queryByPage(Map<String, String> conditionMap, int start, int pageSize) {
        Paging page = new Paging();
        Map<Integer, String> queryMap = new HashMap<>();
        StringBuffer hql = new StringBuffer();
        hql.append("from DefenseSwitchHistory where (1=1) ");

        int index = 0;

        // A null or empty value skips the filter; a value of only spaces is not empty, so it is
        // trimmed and bound as an empty string.
        if (null != conditionMap.get("zoneIp") && !conditionMap.get("zoneIp").isEmpty()) {

            hql.append(" and switchIp = ?" + index);

            queryMap.put(index++, conditionMap.get("zoneIp").trim());
        }

        // The start and end times are bound as strings exactly as given; both bounds are
        // inclusive.
        if (null != conditionMap.get("startTime") && !conditionMap.get("startTime").isEmpty()) {

            hql.append(" and switchDateTime >= ?" + index);

            queryMap.put(index++, conditionMap.get("startTime"));
        }

        if (null != conditionMap.get("endTime") && !conditionMap.get("endTime").isEmpty()) {

            hql.append(" and switchDateTime <= ?" + index);

            queryMap.put(index++, conditionMap.get("endTime"));
        }

        // 按照切换时间逆序排序
        hql.append(" order by switchDateTime desc");

        String hql4Count = "select count(*) as rowCount ";

        hql4Count = hql4Count + hql;

        Long count = getTotalCount(hql4Count, queryMap);

        List<?> result = findPage(hql.toString(), start, pageSize, queryMap);

        page.setCount(count.intValue());
        page.setData(result);
        return page;
    }
}
