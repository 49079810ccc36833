/*
 * Remote RMI interface for managing stream-monitor rules: it adds or updates a single rule from a
 * StreamMonitorRuleDetail, or removes several rules by their integer IDs.
 */
package com.hs.atic.rmi;

import com.hs.atic.intelligentdefense.entity.StreamMonitorRuleDetail;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;

public interface IntelligentDefenseConfigService extends Remote {
    void addRule(StreamMonitorRuleDetail vo) throws RemoteException;
	
    void removeRule(List<Integer> ruleIds) throws RemoteException;
	
    void updateRule(StreamMonitorRuleDetail vo) throws RemoteException;
}
