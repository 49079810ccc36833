/*
 * Manages LocationIp rows: deletes them in bulk by location, lists them a page at a time filtered
 * by location id and optionally sorted, and lists them all. Queries use the inherited
 * CommonDaoImpl helpers with positional ?N parameters.
 */
package com.hs.atic.bis.dao;

import com.hs.atic.bis.model.LocationIp;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.persistance.dao.CommonDaoImpl;
import com.hs.lego.core.sdk.comm.Paging;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class LocationIpDao extends CommonDaoImpl {

    /**
     * Delete LocationIp entries of the specified location.
     * @param locationId locationId
     */
    public void deleteLocationIpByLocId(long locationId) {
        String delStatusHQL = "DELETE FROM LocationIp WHERE locationId= ?0 ";
        // Removes every entry of the location in one statement, without loading any of them.
        getHibernateTemplate().bulkUpdate(delStatusHQL, new Object[] {locationId});
    }
    
    /**
     * 分页排序展示自定义IP列表信息.
     * @param conditionMap conditionMap
     * @param start start
     * @param pageSize pageSize
     * @return Paging
     */
    public Paging queryByPage(Map<String, String> conditionMap, int start, int pageSize) {
        Paging page = new Paging();
        Map<Integer, String> queryMap = new HashMap<Integer, String>();
        String hql = "from LocationIp where (1=1) ";
        String hql4Count = "select count(*) as rowCount ";
        // There is only one filter, so index stays 0 and the trimmed location id binds ?0; without
        // that id, the count and the page cover all entries.
        int index = 0;
        String locationId = conditionMap.get("locationId");
        if (!AticUtil.isNull(locationId)) {
            hql += " and locationId = ?" + index;
            queryMap.put(index, locationId.trim());
        }
        // The count is taken before any order by is added, so it counts all matching rows.
        hql4Count = hql4Count + hql;
        Long count = this.getTotalCount(hql4Count, queryMap);
        // 排序
        String sortType = conditionMap.get("sortType");
        String sortName = conditionMap.get("sortName");
        if (!AticUtil.isNull(sortType) && !AticUtil.isNull(sortName)) {
            // The sort column may contain only letters, digits, underscores or '|', and the
            // direction must be asc or desc; otherwise the page is unsorted.
            String regular = "^[A-Za-z0-9|_]+$";
            if (Pattern.matches(regular, sortName)) {
                if (sortType.trim().equalsIgnoreCase("desc") || sortType.trim().equalsIgnoreCase("asc")) {
                    hql += " order by " + sortName + " " + sortType;
                }
            }
        }
        @SuppressWarnings("rawtypes")
		List result = findPage(hql, start, pageSize, queryMap);
        page.setCount(count.intValue());
        page.setData(result);
        return page;
    }

    /**
     * 查询所有自定义IP位置信息.
     * @return List
     */
    @SuppressWarnings("unchecked")
    public List<LocationIp> getAll() {
        // The list starts empty so a null from the helper still yields an empty result.
        List<LocationIp> locCusList = new ArrayList<LocationIp>();
        String selectLocCusDeployStatusHQL = "from LocationIp";
        List<?> result = findByHql(selectLocCusDeployStatusHQL);
        if (result != null) {
            locCusList = (List<LocationIp>)result;
        }
        return locCusList;
    }

}
