package com.hs.atic.intelligentdefense.dao;

import com.hs.atic.intelligentdefense.entity.StreamMonitorRuleZoneMapping;
import com.hs.lego.core.base.persistance.dao.CommonDaoImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StreamMonitorRuleZoneMappingDao extends CommonDaoImpl
{

    /**
     * save the StreamMonitorRuleZoneMapping
     * @param ruleZones : StreamMonitorRuleZoneMapping List
     */
    public void save(List<StreamMonitorRuleZoneMapping> ruleZones)
    {
        // Mappings are saved one by one in list order.
        for (StreamMonitorRuleZoneMapping ruleZone : ruleZones)
        {
            saveOrUpdate(ruleZone);
        }
    }

    /**
     * remove the StreamMonitorRuleZoneMapping by id
     * @param id
     */
    public void remove(int id)
    {
        String hql = "delete from StreamMonitorRuleZoneMapping where id = ?0 ";
        getHibernateTemplate().bulkUpdate(hql, id);
    }

    /**
     * remove the StreamMonitorRuleZoneMapping by ruleId and zoneIds
     * @param ruleId : int rule Id
     * @param zoneIds : zone id list
     */
    public void removeByRuleZoneId(int ruleId, List<Long> zoneIds)
    {
        // A zero rule id or no zone ids means nothing is deleted; an empty list would also make
        // "in ( )" invalid.
        if (ruleId == 0 || zoneIds == null || zoneIds.isEmpty())
        {
            return;
        }

        String hql = "delete from StreamMonitorRuleZoneMapping where ruleId = ?0 and zoneId in ( ";
        Map<Integer, Object> params = new HashMap<Integer, Object>();
        // The rule id takes ?0, so zone placeholders begin at ?1.
        params.put(0, ruleId);
        StringBuffer hqlBuffer = new StringBuffer();
        hqlBuffer.append(hql);
        // Appends one placeholder per zone id, numbered after the params already present.
        getHqlParams(hqlBuffer, zoneIds, params);
        hqlBuffer.append(")");
        hql = hqlBuffer.toString();
        deleteBatch(hql, params);

    }

    /**
     * remove the StreamMonitorRuleZoneMapping by zoneIds
     * @param zoneIds : zone id list
     */
    public void removeByZoneId(List<Long> zoneIds)
    {
        if (zoneIds == null || zoneIds.isEmpty())
        {
            return;
        }
        String hql = "delete from StreamMonitorRuleZoneMapping where zoneId in ( ";
        StringBuffer hqlBuffer = new StringBuffer();
        hqlBuffer.append(hql);
        Map<Integer, Object> params = new HashMap<>();
        getHqlParams(hqlBuffer, zoneIds, params);
        hqlBuffer.append(")");
        hql = hqlBuffer.toString();
        deleteBatch(hql, params);
    }

    /**
     *  get the ruleIds by zoneId
     * @return rule id list
     */
    public List<Integer> getRuleIdByZoneId(List<Long> zoneIds)
    {
        List<Integer> ruleIds = new ArrayList<Integer>();
        if (zoneIds == null || zoneIds.isEmpty())
        {
            return ruleIds;
        }
        // The ids are bound as one list parameter, so each id is compared as its own list item.
        String hql = "select ruleId from StreamMonitorRuleZoneMapping where zoneId in (:zoneIds) ";
        Map<String, Object> params = new HashMap<>();
        params.put("zoneIds", zoneIds);
        List<?> tempRuleIds = findByHqlKey(hql, params);
        for (int i = 0; i < tempRuleIds.size(); i++)
        {
            // Each result is cast to Integer; a different numeric type throws ClassCastException
            // here, since no catch surrounds this loop.
            ruleIds.add((Integer) tempRuleIds.get(i));
        }
        return ruleIds;

    }

    /**
     * get a list of StreamMonitorRuleZoneMapping
     * @param ruleIds
     */
    public List<StreamMonitorRuleZoneMapping> getByRuleId(List<Integer> ruleIds)
    {
        List<StreamMonitorRuleZoneMapping> mappings = new ArrayList<StreamMonitorRuleZoneMapping>();
        if (ruleIds == null || ruleIds.isEmpty())
        {
            return mappings;
        }
        String hql = "from StreamMonitorRuleZoneMapping where ruleId in (:ruleIds) ";
        Map<String, Object> params = new HashMap<>();
        // Same list binding as for zones: [1, 2] gives two list items.
        params.put("ruleIds", ruleIds);
        List<?> tempMappings = findByHqlKey(hql, params);

        for (int i = 0; i < tempMappings.size(); i++)
        {
            mappings.add((StreamMonitorRuleZoneMapping) tempMappings.get(i));
        }
        return mappings;
    }

    /**
     * get a list of StreamMonitorRuleZoneMapping
     * @param zoneIds
     */
    public List<StreamMonitorRuleZoneMapping> getByZoneId(List<Long> zoneIds)
    {
        List<StreamMonitorRuleZoneMapping> mappings = new ArrayList<StreamMonitorRuleZoneMapping>();
        if (zoneIds == null || zoneIds.isEmpty())
        {
            return mappings;
        }
        String hql = "from StreamMonitorRuleZoneMapping where zoneId in (:zoneIds) ";
        Map<String, Object> params = new HashMap<>();
        params.put("zoneIds", zoneIds);
        List<?> tempMappings = findByHqlKey(hql, params);

        for (int i = 0; i < tempMappings.size(); i++)
        {
            mappings.add((StreamMonitorRuleZoneMapping) tempMappings.get(i));
        }
        return mappings;
    }

    /**
     * append a placeholder per zone id to the hql and add the zone ids to the params
     * @param hql
     * @param zoneIds
     * @param params
     */
    private void getHqlParams(StringBuffer hql, List<Long> zoneIds, Map<Integer, Object> params)
    {
        for (int i = 0; i < zoneIds.size(); i++)
        {
            if (0 == i)
            {
                hql.append("?" + params.size());
            }
            else
            {
                hql.append(",?" + params.size());
            }
            params.put(params.size(), zoneIds.get(i));
        }
    }
}
