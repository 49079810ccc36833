/*
 * Forwards add, remove and update of stream-monitor rules received over RMI to the
 * IntelligentDefenseRuleManage singleton, with no checks of its own; the singleton is looked up on
 * each call.
 */
package com.hs.atic.rmi.impl;

import com.hs.atic.collector.biz.event.process.IntelligentDefense.IntelligentDefenseRuleManage;
import com.hs.atic.intelligentdefense.entity.StreamMonitorRuleDetail;
import com.hs.atic.rmi.ClientSocketFactory;
import com.hs.atic.rmi.IntelligentDefenseConfigService;
import com.hs.atic.rmi.ServerSocketFactory;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.List;

public class IntelligentDefenseConfigServiceImpl extends UnicastRemoteObject implements IntelligentDefenseConfigService
{

    private static final long serialVersionUID = -2131264809233357621L;

    public IntelligentDefenseConfigServiceImpl() throws RemoteException
    {

    }

    /**
     * Exports on the given port using the supplied socket factories; the no-argument constructor
     * uses the default UnicastRemoteObject export instead.
     */
    public IntelligentDefenseConfigServiceImpl(int serverPort, ClientSocketFactory csf, ServerSocketFactory ssf)
            throws RemoteException
    {
        super(serverPort, csf, ssf);
    }

    @Override
    public void addRule(StreamMonitorRuleDetail rule) throws RemoteException {
        IntelligentDefenseRuleManage.getInstance().addRule(rule);
    }

    @Override
    public void removeRule(List<Integer> ruleIds) throws RemoteException {
        // The id list is passed through as received, whether null or empty.
        IntelligentDefenseRuleManage.getInstance().removeRule(ruleIds);
    }

    @Override
    public void updateRule(StreamMonitorRuleDetail rule) throws RemoteException {
        IntelligentDefenseRuleManage.getInstance().updateRule(rule);
        
    }

}
