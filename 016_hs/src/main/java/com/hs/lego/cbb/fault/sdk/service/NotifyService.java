package com.hs.lego.cbb.fault.sdk.service;

import com.hs.lego.cbb.fault.sdk.model.FaultDefine;
import com.hs.lego.cbb.fault.sdk.model.NotifyRule;
import com.hs.lego.cbb.fault.sdk.model.NotifyRuleQueryCondition;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;

import java.util.List;

/**
 * Define a service interface of the alarm notification rule.<br>
 */
public interface NotifyService {
    /**
     * The list of notification rules.<br>
     * 
     * @param condition
     *            The query condition
     * @return The list of notification rules
     */
    Paging listNotifyRule(NotifyRuleQueryCondition condition);

    /**
     * Get an alarm notification rule based on the ID.<br>
     * 
     * @param ruleId
     *            Rule ID
     * @return An alarm notification rule object
     **/
    NotifyRule getNotifyRule(Long ruleId);

    /**
     * get all alarm definitions.<br>
     * 
     * @return the list of alarm definitions
     */
    List<FaultDefine> getFaultDefine();

    /**
     * Obtained according to the severity of the type of alarm.<br>
     * 
     * @param severity
     *            The level of severity
     * @return The list of alarm definition types
     */
    List<FaultDefine> getFaultDefine(Byte severity);

    /**
     * Add alarm notification rules.<br>
     * 
     * @param rule
     *            The alarm notification rules
     */
    void addNotifyRule(NotifyRule rule);

    /**
     * Update alarm notification rules.<br>
     * 
     * @param rule
     *            The alarm notification rules
     */
    void updateNotifyRule(NotifyRule rule);

    /**
     * Delete alarm notification rules.<br>
     * 
     * @param ruleIds
     *            Rule ID
     * @return Deletion result
     */
    BatchOperationResult deleteNotifyRule(Long[] ruleIds);

    /**
     * Batch enable alarm notification rules.<br>
     * 
     * @param ruleIds
     *            Rule ID
     * @return Operating result
     */
    BatchOperationResult enableNotifyRule(Long[] ruleIds);

    /**
     * Block alarm notification rules.<br>
     * 
     * @param ruleIds
     *            Rule ID
     * @return Operating result
     */
    BatchOperationResult disableNotifyRule(Long[] ruleIds);
}
