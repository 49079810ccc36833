/*
 * Exposes stream-monitor rule loading over RMI by delegating to a StreamMonitorRuleManager. The
 * manager can be injected through the setter; if none is set, loadRules fetches it from
 * ZoneReferUtil on first use and keeps it for later calls.
 */
package com.hs.atic.rmi.impl;

import com.hs.atic.intelligentdefense.entity.StreamMonitorRuleDetail;
import com.hs.atic.intelligentdefense.impl.StreamMonitorRuleManager;
import com.hs.atic.rmi.ClientSocketFactory;
import com.hs.atic.rmi.ServerSocketFactory;
import com.hs.atic.rmi.StreamMonitorRuleManagementService;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.List;

public class StreamMonitorRuleManagementServiceImpl extends UnicastRemoteObject
		implements StreamMonitorRuleManagementService {
	private static final long serialVersionUID = -3549255534865683152L;
	private transient StreamMonitorRuleManager streamMonitorRuleManager;
	/**
	 * Exports on an anonymous port with the default socket factories.
	 */
	protected StreamMonitorRuleManagementServiceImpl() throws RemoteException {
		super();
	}
	public StreamMonitorRuleManagementServiceImpl(int port, ClientSocketFactory csf, ServerSocketFactory ssf)
			throws RemoteException {
		super(port, csf, ssf);
	}

	@Override
	public List<StreamMonitorRuleDetail> loadRules() throws RemoteException{
		if (null == streamMonitorRuleManager) {
			streamMonitorRuleManager = ZoneReferUtil.getStreamMonitorRuleManager();
		}
		// Returns the manager's list as it comes, with no filtering or null check.
		List<StreamMonitorRuleDetail> rules = streamMonitorRuleManager.loadRules();
		return rules;
	}
	public StreamMonitorRuleManager getStreamMonitorRuleManager() {
		return streamMonitorRuleManager;
	}
	public void setStreamMonitorRuleManager(StreamMonitorRuleManager streamMonitorRuleManager) {
		this.streamMonitorRuleManager = streamMonitorRuleManager;
	}
}
