package com.hs.atic.intelligentdefense.dao;

import com.hs.atic.intelligentdefense.entity.StreamMonitorRule;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.persistance.dao.CommonDaoImpl;
import com.hs.lego.core.sdk.comm.Paging;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StreamMonitorRuleDao extends CommonDaoImpl
{

    /**
     * save the StreamMonitorRule
     * @param rules : StreamMonitorRule List
     */
    public void save(List<StreamMonitorRule> rules)
    {
        // Saves each rule in list order; a null list throws NullPointerException.
        for (StreamMonitorRule rule : rules)
        {
            saveOrUpdate(rule);
        }
    }

    /**
     * remove the StreamMonitorRule by id
     * @param id
     */
    public void remove(int id)
    {
        String hql = "delete from StreamMonitorRule where id = ?0 ";
        getHibernateTemplate().bulkUpdate(hql, id);
    }

    /**
     * get the StreamMonitorRule by id
     * @param id
     * @return StreamMonitorRule
     */
    public StreamMonitorRule get(int id)
    {
        String hql = "from StreamMonitorRule where id = ?0 ";
        Map<Integer, String> param = new HashMap<Integer, String>();
        param.put(0, String.valueOf(id));
        List<?> rules = findByHql(hql, param);
        if (rules == null || rules.isEmpty())
        {
            return null;
        }
        return (StreamMonitorRule) rules.get(0);
    }

    /**
     * get the StreamMonitorRule by rule Name
     * @param ruleName
     * @return StreamMonitorRule
     */
    public StreamMonitorRule getByName(String ruleName)
    {
        // The name is compared exactly (no lowercasing), and only the first match is returned.
        String hql = "from StreamMonitorRule where rulename = ?0 ";
        Map<Integer, String> param = new HashMap<Integer, String>();
        param.put(0, String.valueOf(ruleName));
        List<?> rules = findByHql(hql, param);
        if (rules == null || rules.isEmpty())
        {
            return null;
        }
        return (StreamMonitorRule) rules.get(0);
    }

    /**
     * get all records of the StreamMonitorRule
     */
    public List<StreamMonitorRule> getAll()
    {
        List<StreamMonitorRule> rules = new ArrayList<StreamMonitorRule>();
        String hql = "from StreamMonitorRule s";
        List<?> streamMonitorRules = findByHql(hql);
        // An empty list, never null, is returned when there are no rules.
        if (null == streamMonitorRules || streamMonitorRules.isEmpty())
        {
            return rules;
        }
        for (int i = 0; i < streamMonitorRules.size(); i++)
        {
            rules.add((StreamMonitorRule) streamMonitorRules.get(i));
        }
        return rules;
    }

    /**
     * get a list of StreamMonitorRule By ZoneId
     * @param zoneId
     */
    public List<StreamMonitorRule> getRulesByZoneId(Long zoneId)
    {
        List<StreamMonitorRule> rules = new ArrayList<StreamMonitorRule>();
        // zoneId is concatenated into the HQL text rather than bound; a null zoneId yields
        // "z.zoneId = null", which matches no rows.
        String hql = "from StreamMonitorRule s where s.id in "
                     + "(select z.ruleId from StreamMonitorRuleZoneMapping z where z.zoneId = " + zoneId + ")";
        List<?> streamMonitorRules = findByHql(hql);
        if (null == streamMonitorRules || streamMonitorRules.isEmpty())
        {
            return rules;
        }
        for (int i = 0; i < streamMonitorRules.size(); i++)
        {
            rules.add((StreamMonitorRule) streamMonitorRules.get(i));
        }
        return rules;
    }

   /**
    * Query the MonitorRule list by the Condition
    * @param conditionMap
    * @param start
    * @param pageSize
    */
    public Paging queryByPage(Map<String, String> conditionMap, int start, int pageSize)
    {
        Paging page = new Paging();
        Map<Integer, String> queryMap = new HashMap<Integer, String>();
        // "(1=1)" lets optional filters always be appended with " and ...".
        String hql = "from StreamMonitorRule where (1=1) ";
        String hql4Count = "select count(*) as rowCount ";
        String ruleName = conditionMap.get("ruleName");
        if (!AticUtil.isNull(ruleName))
        {
            // Both the column and the search text are lowercased, so matching ignores case.
            hql += " and lower(ruleName) like ?0 ";
            // Trimmed, lowercased and wrapped in % for a contains match; "Abc " becomes "%abc%".
            queryMap.put(0, "%" + ruleName.trim().toLowerCase() + "%");
        }
        // The count query reuses the same filter and params, so count and page stay consistent.
        hql4Count += hql;
        Long count = getTotalCount(hql4Count, queryMap);
        List<?> result = findPage(hql, start, pageSize, queryMap);
        // count is a Long narrowed to int for the page.
        page.setCount(count.intValue());
        page.setData(result);
        return page;
    }

}
