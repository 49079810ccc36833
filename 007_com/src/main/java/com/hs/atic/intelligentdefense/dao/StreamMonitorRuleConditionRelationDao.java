/*
 * Stores, deletes and looks up relationship records that pair a rule id with a condition id, using
 * HQL through the inherited persistence helpers. Single lookups return the first match or null,
 * and list lookups copy results into typed lists, logging and stopping at the first row that fails
 * a cast. Bulk deletion builds an id IN list of numbered placeholders via getHqlParams, whose map
 * keys match the numbers it appends.
 */
package com.hs.atic.intelligentdefense.dao;

import com.hs.atic.intelligentdefense.entity.StreamMonitorRuleConditionRelationship;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.base.persistance.dao.CommonDaoImpl;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StreamMonitorRuleConditionRelationDao extends CommonDaoImpl
{
    /**
     * Shared by the list lookups to report cast failures.
     */
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    /**
     * save the StreamMonitorRuleConditionRelationship
     * @param ruleConditionRelationships : StreamMonitorRuleConditionRelationship List
     */
    public void save(List<StreamMonitorRuleConditionRelationship> ruleConditionRelationships)
    {
        // Each element is passed to the inherited saveOrUpdate one at a time, in list order.
        for (StreamMonitorRuleConditionRelationship relationship : ruleConditionRelationships)
        {
            saveOrUpdate(relationship);
        }
    }

    /**
     * remove the StreamMonitorRuleConditionRelationship by id
     * @param id
     */
    public void remove(int id)
    {
        String hql = "delete from StreamMonitorRuleConditionRelationship where id = ?0 ";
        // bulkUpdate runs the HQL delete directly with the id filling ?0 and returns a row count,
        // which is not used here.
        getHibernateTemplate().bulkUpdate(hql, id);
    }

    /**
     * remove the StreamMonitorRuleConditionRelationship by ids
     * @param ids
     */
    public void remove(List<Integer> ids)
    {
        // Needed because an empty list would leave the statement as "in ()" with no placeholders.
        if (null == ids || ids.size() == 0)
        {
            return;
        }
        String hql = "delete from StreamMonitorRuleConditionRelationship where id in (";
        StringBuffer hqlBuffer = new StringBuffer();
        hqlBuffer.append(hql);
        // Appends the placeholders and returns their values: for ids [4, 8] the text becomes "...
        // in (?0,?1" and the map {0=4, 1=8}, then the closing parenthesis follows.
        Map<Integer, Object> params = getHqlParams(hqlBuffer, ids);
        hqlBuffer.append(")");
        hql = hqlBuffer.toString();
        deleteBatch(hql, params);
    }

    /**
     * get the StreamMonitorRuleConditionRelationship by id
     * @param id
     * @return StreamMonitorRuleConditionRelationship
     */
    public StreamMonitorRuleConditionRelationship get(int id)
    {
        String hql = "from StreamMonitorRuleConditionRelationship where id = ?0 ";
        Map<Integer, String> param = new HashMap<Integer, String>();
        // Bound as the string form of the id, as in the other lookups.
        param.put(0, String.valueOf(id));
        List<?> ruleConditionRelationships = findByHql(hql, param);
        // No match gives null; if several rows match, only the first is returned.
        if (ruleConditionRelationships == null || ruleConditionRelationships.isEmpty())
        {
            return null;
        }
        return (StreamMonitorRuleConditionRelationship) ruleConditionRelationships.get(0);
    }
     
    /**
     * get all records of the StreamMonitorRuleConditionRelationship
     */
    public List<StreamMonitorRuleConditionRelationship> getAll()
    {
        String hql = "from StreamMonitorRuleConditionRelationship";
        // Unlike the other lookups there is no filter, so every relationship row is read.
        List<?> ruleConditionRelationships = findByHql(hql);
        List<StreamMonitorRuleConditionRelationship> relationships = 
            new ArrayList<StreamMonitorRuleConditionRelationship>();
        try
        {
            // A null result or a failed cast lands in the catch, leaving the rows copied so far.
            for (int i = 0; i < ruleConditionRelationships.size(); i++)
            {
                relationships.add((StreamMonitorRuleConditionRelationship) ruleConditionRelationships.get(i));
            }
        }
        catch (Exception ex)
        {
            logger.error("type conversion error." + ex.getMessage());
        }
        return relationships;
    }

    /**
     * get the relationships by rule id
     * @param ruleId
     */
    public List<StreamMonitorRuleConditionRelationship> getRelationshipsByRuleId(int ruleId)
    {
        List<StreamMonitorRuleConditionRelationship> relationships = 
            new ArrayList<StreamMonitorRuleConditionRelationship>();
        String hql = "from StreamMonitorRuleConditionRelationship where ruleId = ?0";
        Map<Integer, String> param = new HashMap<Integer, String>();
        param.put(0, String.valueOf(ruleId));
        // All relationships of the rule come back; an unknown rule id gives an empty list.
        List<?> ruleConditionRelationships = findByHql(hql, param);
        try
        {
            for (int i = 0; i < ruleConditionRelationships.size(); i++)
            {
                relationships.add((StreamMonitorRuleConditionRelationship) ruleConditionRelationships.get(i));
            }
        }
        catch (Exception ex)
        {
            logger.error("type conversion error." + ex.getMessage());
        }
        return relationships;
    }

    /**
     * get the StreamMonitorRuleConditionRelationship by rule id and condition Id 
     * @param ruleId  
     * @param conditionId
     */
    public StreamMonitorRuleConditionRelationship getByRuleConditionId(int ruleId,int conditionId)
    {
        String hql = "from StreamMonitorRuleConditionRelationship where ruleId = ?0 and conditionId = ?1";
        Map<Integer, String> param = new HashMap<Integer, String>();
        param.put(0, String.valueOf(ruleId));
        param.put(1, String.valueOf(conditionId));
        // Both ids are bound as strings to ?0 and ?1; the first matching row is returned, or null.
        List<?> ruleConditionRelationships = findByHql(hql, param);
        if (ruleConditionRelationships == null || ruleConditionRelationships.isEmpty())
        {
            return null;
        }
        return (StreamMonitorRuleConditionRelationship) ruleConditionRelationships.get(0);
    }

    /**
     * get the condition ids by rule id
     * @param ruleId : rule id
     * @return condition id list, or null if there is none
     */
    public List<Integer> getCondtionIdsByRuleId(int ruleId)
    {
        List<Integer> conditionIds = null;
        String hql = "SELECT conditionId from StreamMonitorRuleConditionRelationship where ruleId = ?0";
        Map<Integer, String> param = new HashMap<Integer, String>();
        param.put(0, String.valueOf(ruleId));
        List<?> streamMonitorRuleConditionIds = findByHql(hql, param);
        // Returns null, not an empty list, when nothing matches, so callers must check for null.
        if (streamMonitorRuleConditionIds == null || streamMonitorRuleConditionIds.isEmpty())
        {
            return null;
        }
        conditionIds = new ArrayList<Integer>();
        try
        {
            for (int i = 0; i < streamMonitorRuleConditionIds.size(); i++)
            {
                // Each selected conditionId is cast to Integer; a failed cast logs and returns the
                // ids gathered so far.
                conditionIds.add((Integer) streamMonitorRuleConditionIds.get(i));
            }
        }
        catch (Exception ex)
        {
            logger.error("type conversion error." + ex.getMessage());
        }
        return conditionIds;
    }

    /**
     * get the params
     * @param hql
     * @param ids
     * @return Map
     */
    private Map<Integer, Object> getHqlParams(StringBuffer hql, List<Integer> ids)
    {
        // Keys are the same indexes written into the text, so placeholder ?i takes ids.get(i).
        Map<Integer, Object> queryMap = new HashMap<>();
        for (int i = 0; i < ids.size(); i++)
        {
            // Only the first placeholder lacks a leading comma, so three ids give "?0,?1,?2".
            if (0 == i)
            {
                hql.append("?" + i);
            }
            else
            {
                hql.append(",?" + i);
            }
            queryMap.put(i, ids.get(i));
        }
        return queryMap;
    }
}
