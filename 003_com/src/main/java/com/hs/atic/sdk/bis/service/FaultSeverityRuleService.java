package com.hs.atic.sdk.bis.service;

import com.hs.atic.sdk.bis.form.FaultSeverityRuleForm;

import java.rmi.RemoteException;
import java.util.List;
import java.util.Map;

/**
 * Alarm severity rules of zones: the default rule (zone id 0) and per-zone rules, kept in the
 * database and pushed to the collectors.
 */
public interface FaultSeverityRuleService {

    /**
     * The default rule.
     */
    FaultSeverityRuleForm listRule();

    /**
     * The rule of a zone for one traffic direction.
     */
    FaultSeverityRuleForm getZoneSeverityRuleByZoneId(Long zoneId, Integer direction);

    /**
     * Saves a rule and pushes it to the collectors.
     */
    boolean saveRule(FaultSeverityRuleForm form) throws RemoteException;

    /**
     * Saves a rule given through the REST interface.
     *
     * @return the result code and its message
     */
    String[] saveRuleForRestful(FaultSeverityRuleForm form) throws RemoteException;

    /**
     * Saves the same rule settings for several zones.
     *
     * @param ruleMap rule settings
     * @param zondIds comma separated zone ids
     */
    boolean batchSaveZonesRule(Map<String, Integer> ruleMap, String zondIds) throws RemoteException;

    /**
     * All rules.
     */
    List<FaultSeverityRuleForm> getAllRules();

    /**
     * Deletes the rules of the given zones.
     */
    Boolean deleteRule(List<Long> zoneIds) throws RemoteException;
}
