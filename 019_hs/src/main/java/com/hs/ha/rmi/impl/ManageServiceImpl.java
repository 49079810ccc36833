/*
 * Serves management requests for the local HA node over RMI. It reports the monitor table, merging
 * in the pair node's view, and starts, stops or switches HA. Each action reads the node's role and
 * state from the Manager singleton, asks the pair through RmiServiceUtil before changing local
 * state, and returns a status string or flag to the caller.
 */
package com.hs.ha.rmi.impl;

import com.hs.ha.Configer;
import com.hs.ha.HaRmi;
import com.hs.ha.LogManager;
import com.hs.ha.Manager;
import com.hs.ha.RmiServiceUtil;
import com.hs.ha.rmi.ManageService;
import com.hs.ha.vo.MonitorInfo;

import java.rmi.NotBoundException;
import java.rmi.RemoteException;
import java.rmi.server.RMIServerSocketFactory;
import java.rmi.server.UnicastRemoteObject;
import java.util.List;
import java.util.Vector;

import org.apache.log4j.Logger;

/**
 * ha manage service implementor
 */
public class ManageServiceImpl extends UnicastRemoteObject implements
		ManageService {
	private static final long serialVersionUID = 7243597064351630270L;

	private static Logger logger = LogManager.getInstance().getHaLog();

	/**
	 * initial
	 * 
	 * @param port
	 * @throws RemoteException
	 */
	public ManageServiceImpl(int port) throws RemoteException {
		// Exported on the given port with the default RMI socket factories.
		super(port);
	}

	/**
	 * initial, listening where the server socket factory says
	 * @param port
	 * @param ssf
	 * @throws RemoteException
	 */
	public ManageServiceImpl(int port, RMIServerSocketFactory ssf) throws RemoteException {
		// The null client socket factory keeps default client sockets; only the listening socket
		// comes from ssf.
		super(port, null, ssf);
	}

	@Override
	public List<MonitorInfo> getMonitorInfoList() throws RemoteException {
		List<MonitorInfo> localList = Manager.getInstance().getMonitorInfoList();
		List<MonitorInfo> remoteList=null;
		// The pair is queried only when this node is paired. Any failure is logged and leaves
		// remoteList null, so the merge treats the pair as unreachable.
		if(Manager.getInstance().isHaPair()){
			try{
				remoteList=RmiServiceUtil.getPairMonitorInfoList();
			}catch(Exception e){
				logger.error("ManageServiceImpl-getMonitorInfoList error");
			}
		}
		return mergeMonitorInfoList(localList,remoteList);	
	}	
    //根据localList和romoteList生成List<MonitorInfo> list
	private List<MonitorInfo> mergeMonitorInfoList(List<MonitorInfo> localList,List<MonitorInfo> remoteList){
		// The entries added here are the objects from localList, so the setters below change those
		// objects in place.
		List<MonitorInfo> list=new Vector<MonitorInfo>();
		if(localList!= null && localList.size()>0){
			list.addAll(localList);
		}
		if(Manager.getInstance().isHaPair()&& remoteList!=null && remoteList.size()>0){
			for(MonitorInfo local:list){
				for(MonitorInfo remote:remoteList){
					// Entries are matched by name, ignoring case, and only the first remote match
					// is used because of the break.
					if(remote.getName().equalsIgnoreCase(local.getName())){
						if(local.getName().indexOf("heartbeat")>=0){
							// For heartbeat entries, one "down" among the four statuses marks both
							// sides down. For example, local up/up and remote up/down gives
							// down/down.
							if(local.getLocalStatus().equals("down")||
								local.getRemoteStatus().equals("down")||
								remote.getLocalStatus().equals("down")||
								remote.getRemoteStatus().equals("down"))
							{
								local.setLocalStatus("down");
								local.setRemoteConfig(remote.getLocalConfig());
								local.setRemoteDetail(remote.getLocalDetail());
								local.setRemoteStatus("down");
							}else{
								local.setRemoteConfig(remote.getLocalConfig());
								local.setRemoteDetail(remote.getLocalDetail());
								local.setRemoteStatus("up");
								
							}
						}else{
							// The pair's own local columns become this entry's remote columns.
							local.setRemoteConfig(remote.getLocalConfig());
							local.setRemoteDetail(remote.getLocalDetail());
							local.setRemoteStatus(remote.getLocalStatus());
						}
							break;
					}
				}
			}
	}else{
		for(MonitorInfo local:list){
			if(local.getName().indexOf("heartbeat")>=0){
				// Heartbeat entries show down on both sides because no pair answer exists.
				local.setLocalStatus("down");
				local.setRemoteStatus("down");
			}else if((local.getName().indexOf("name")>=0||local.getName().indexOf("haRole")>=0)&&Manager.getInstance().isHaPair()){//如果与对端断开连接，name和haRole状态都要显示本端的状态
			}else{
				// "--" fills the remote columns of every other entry.
				local.setRemoteConfig("--");
				local.setRemoteDetail("--");
				local.setRemoteStatus("--"); 
			}
		}
	}
		return list;
	}
	@Override
	public String switchHa() throws RemoteException {
		String remoteIp = "";
		// The switch flag stays set for the whole attempt and is cleared just before returning.
		Manager.getInstance().setSwitch(true);
		remoteIp = Manager.getInstance().getAvailableRemoteIp();
		logger.error(Configer.getInstance().getLogMessage(16));
		// Switching requires this node to be primary, paired and HA enabled. Otherwise the reply
		// is "<remote ip>;false".
		if (Manager.getInstance().isCurrHaPrimary()
				&& Manager.getInstance().isHaPair()
				&& Manager.getInstance().isHaEnabled()) {
			try {
				// switch remote ha
				logger.info(Configer.getInstance().getLogMessage(17));
				// The local switch runs only after the pair accepts the notification. The reply
				// becomes "<remote ip>;true" on success.
				if (RmiServiceUtil.notifyHaSwitch()) {
					Manager.getInstance().switchHa();
					remoteIp = remoteIp + ";" + true;
					logger.info(Configer.getInstance().getLogMessage(18));
				} else {
					remoteIp = remoteIp + ";" + false;
					logger.info(Configer.getInstance().getLogMessage(19));
				}
			}catch(RuntimeException e){	
				remoteIp = remoteIp + ";" + false;
				logger.error("error:"+e.getMessage());
			}
			
		} else {
			remoteIp = remoteIp + ";" + false;
			logger.info(Configer.getInstance().getLogMessage(20));
		}
		Manager.getInstance().setSwitch(false);
		return remoteIp;
	}

	@Override
	public String startHa() throws RemoteException {
		String result = "";
		// Checks run in order: not primary, then already running. Each returns early without
		// contacting the pair.
		if (!Manager.getInstance().isCurrHaPrimary()) {
			result = "remote HA is not primary!";
			return result;
		}
		if (Manager.getInstance().isHaEnabled()) {
			logger.info(Configer.getInstance().getLogMessage(21));
			result = "remote HA is running!";
			return result;
		}
		boolean remoteOk = true;
		// Without a pair or a message RMI config, remoteOk stays true and only the local side
		// starts.
		if (Manager.getInstance().isHaPair()
				&& HaRmi.getInstance().getMessageRmiConfig() != null) {
			remoteOk = RmiServiceUtil.notifyHaStart();
		}
		if (remoteOk) {
			Manager.getInstance().start();
			result = "remote HA start success!";
			logger.info(Configer.getInstance().getLogMessage(21));
		} else {
			result = "remote HA start error!";
		}
		try {
			// The caller always waits about five seconds for the reply, whether the start
			// succeeded or not.
			Thread.sleep(5000);
		} catch (InterruptedException e) {
			logger.error("interrupted exception!"+e.getMessage());
		}
		return result;
	}

	@Override
	public String stopHa() throws RemoteException {
		String result = "";
		if (!Manager.getInstance().isCurrHaPrimary()) {
			result = "remote HA is not primary!";
			return result;
		}
		if (!Manager.getInstance().isHaEnabled()) {
			logger.info(Configer.getInstance().getLogMessage(22));
			result = "remote HA is stoped!";
			return result;
		}
		boolean remoteOk = true;
		if (Manager.getInstance().isHaPair()
				&& HaRmi.getInstance().getMessageRmiConfig() != null) {
			// As in startHa, the pair is told first. The local stop happens only if the pair
			// reports success.
			remoteOk = RmiServiceUtil.notifyHaStop();
		}
		if (remoteOk) {
			Manager.getInstance().stop();
			result = "remote HA stop success!";
			logger.info(Configer.getInstance().getLogMessage(22));
		}
		else {
			result = "remote HA stop error!";
		}
		return result;
	}

	@Override
	public boolean checkHaRunning() throws RemoteException {
		return Manager.getInstance().checkMonitorRunning();
	}

	@Override
	public boolean isAbleToSwitch() throws RemoteException{
		// Returns false at the first failed precondition: not primary, not paired or no message
		// RMI config, or HA disabled. It returns true only when the pair reports its HA status is
		// ok. A NotBoundException while looking up the pair gives false.
		boolean is = false;
		if (!Manager.getInstance().isCurrHaPrimary()) {
			return is;
		}
		if (!Manager.getInstance().isHaPair()
				|| HaRmi.getInstance().getMessageRmiConfig() == null) {
			return is;
		}
		if (!Manager.getInstance().isHaEnabled()) {
			return is;
		}
		try {
			if (RmiServiceUtil.getPairMessageService() != null
					&& RmiServiceUtil.getPairMessageService().isHaStatusOk()) {
				is = true;
			} else {
				is = false;
			}
		} catch (NotBoundException e) {
			is = false;
		}
	    return is;
	}
	
}
