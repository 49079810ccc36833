/*
 * Checks the peer node of an HA pair by sending it a heartbeat over RMI, and turns the results
 * into a health index. monitorHaIndex runs checkHeartbeat. For each configured link it marks the
 * local address up or down, sends a heartbeat to the remote address and port, and records the
 * peer's primary flag, token and run date in Manager. getActionType then reads Manager state,
 * including the same-role flag written by the last successful heartbeat, so its answer depends on
 * checks having run first.
 */
package com.hs.ha.monitor;

import com.hs.ha.Configer;
import com.hs.ha.HaRmi;
import com.hs.ha.LogManager;
import com.hs.ha.LogUtil;
import com.hs.ha.Manager;
import com.hs.ha.RmiServiceUtil;
import com.hs.ha.vo.MonitorInfo;

import java.net.NetworkInterface;
import java.rmi.NotBoundException;
import java.rmi.RemoteException;

import org.apache.log4j.Logger;

public class HeartbeatMonitor extends BasicMonitor {
	private static final int HEARTBEAT_THRESHOLD = 1;
	private static Logger logger = LogManager.getInstance().getHaLog();
 
	/**
	 * Holds the reply of the latest heartbeat and is overwritten for each link, so it only means
	 * something within one checkHeartbeat pass.
	 */
	private String remoteHeartResult ="";
 
	public HeartbeatMonitor() {
		super();
		setMonitorThreshold(HEARTBEAT_THRESHOLD);
		setName("heratbeat");
	}
	
	/**
	 * Returns the percentage of links whose remote heartbeat succeeded, using integer division:
	 * with three links and two replies the index is 100*2/3 = 66, and with no links it stays 100.
	 * A link whose local interface is down is still logged and reported, but the remote attempt
	 * goes ahead and the count is not affected.
	 */
	private int checkHeartbeat(){
		int index = 100;
		int sucessed=0;
		for (int i =0;i<monitorInfoList.size();i++){
			MonitorInfo monitorInfo =  monitorInfoList.get(i);
			String localIp =  monitorInfo.getLocalConfig();
			String remoteIp =  monitorInfo.getRemoteConfig();
			String port =  monitorInfo.getRemoteDetail();
			NetworkInterface localIf = NetUtil.getNetworkInterface(localIp);
			if(localIf ==null){
				monitorInfo.setLocalStatus("down");
				logger.info(LogUtil.getInfoMessage(Configer.getInstance().getLogMessage(10),"failure",monitorInfoList.get(i).getName(),localIp));
				HaRmi.getInstance().resetHeartUpRmiList(localIp,remoteIp,Integer.parseInt(port),"down");//处理心跳的地址
			}else{
				monitorInfo.setLocalStatus("up");
				logger.info(LogUtil.getInfoMessage(Configer.getInstance().getLogMessage(10),"success",monitorInfoList.get(i).getName(),localIp));
			}
			try{
				// A reply is expected as three semicolon-separated fields: the peer's primary
				// flag, an integer token and a long run date. A null or empty reply counts as
				// down. A non-numeric field raises NumberFormatException and too few fields raise
				// ArrayIndexOutOfBoundsException; both are caught below and marked down.
				remoteHeartResult = RmiServiceUtil.sendPairHeartbeat(remoteIp,port);
				if (remoteHeartResult!=null && !remoteHeartResult.equals("")){
					Manager.getInstance().setRemoteHaPrimaryToken(Integer.parseInt(remoteHeartResult.split(";")[1])); 
					Manager.getInstance().setRemoteHaRunDate(Long.parseLong(remoteHeartResult.split(";")[2])); 
					logger.debug("!!!!!!!!!!!!!!!!!!local=" + Manager.getInstance().isCurrHaPrimary()+ ";remote=" +remoteHeartResult.split(";")[0]);
					// When several links answer, the last successful reply decides the token, run
					// date and same-role flag. If none answer, the earlier same-role value stays
					// in Manager.
					if (Manager.getInstance().isCurrHaPrimary() == Boolean.parseBoolean(remoteHeartResult.split(";")[0])){
						Manager.getInstance().setSameRole(true);
					}else{
						Manager.getInstance().setSameRole(false);
					}

					monitorInfo.setRemoteStatus("up");
					logger.info(LogUtil.getInfoMessage(Configer.getInstance().getLogMessage(11),"success",monitorInfoList.get(i).getName(),remoteIp));
					sucessed++;
					HaRmi.getInstance().resetHeartUpRmiList(localIp, remoteIp,Integer.parseInt(port),"up");//处理心跳的地址
				}else{
					monitorInfo.setRemoteStatus("down");
					logger.info(LogUtil.getInfoMessage(Configer.getInstance().getLogMessage(11),"failure",monitorInfoList.get(i).getName(),remoteIp));
					HaRmi.getInstance().resetHeartUpRmiList(localIp, remoteIp,Integer.parseInt(port),"down");//处理心跳的地址
				}
				
			}catch (NumberFormatException e) {
				monitorInfo.setRemoteStatus("down");
				logger.info(LogUtil.getInfoMessage(Configer.getInstance().getLogMessage(11),"failure",monitorInfoList.get(i).getName(),remoteIp));
				HaRmi.getInstance().resetHeartUpRmiList(localIp, remoteIp,Integer.parseInt(port),"down");//处理心跳的地址
			} catch (RemoteException e) {
				monitorInfo.setRemoteStatus("down");
				logger.info(LogUtil.getInfoMessage(Configer.getInstance().getLogMessage(11),"failure",monitorInfoList.get(i).getName(),remoteIp));
				HaRmi.getInstance().resetHeartUpRmiList(localIp, remoteIp,Integer.parseInt(port),"down");//处理心跳的地址
			} catch (NotBoundException e) {
				monitorInfo.setRemoteStatus("down");
				logger.info(LogUtil.getInfoMessage(Configer.getInstance().getLogMessage(11),"failure",monitorInfoList.get(i).getName(),remoteIp));
				HaRmi.getInstance().resetHeartUpRmiList(localIp, remoteIp,Integer.parseInt(port),"down");//处理心跳的地址
			}catch(RuntimeException e){
				monitorInfo.setRemoteStatus("down");
				logger.info(LogUtil.getInfoMessage(Configer.getInstance().getLogMessage(11),"failure",monitorInfoList.get(i).getName(),remoteIp));
				HaRmi.getInstance().resetHeartUpRmiList(localIp, remoteIp,Integer.parseInt(port),"down");//处理心跳的地址
			}
			monitorInfo.setTime(System.currentTimeMillis());
			logger.debug(monitorInfo.toString());
		}
		// One successful link is enough to report the remote HA as up.
		if (sucessed==0){
			setRemoteHaStatus("down");
		}else{
			setRemoteHaStatus("up");
		}
		if (monitorInfoList.size()>0){
			index = 100*sucessed/monitorInfoList.size();
		}
		return index;
	}

	private void setRemoteHaStatus(String status){
		for (MonitorInfo monitorInfo:Manager.getInstance().getMonitorInfoList()){
			if (monitorInfo.getName().equals("name")){
				monitorInfo.setRemoteStatus(status);
				break;
			}
		}
	}
		
	@Override
	public void start() throws Exception {
		
	}

	@Override
	public void stop() throws Exception {
	}

	@Override
	protected int monitorHaIndex() {
		return checkHeartbeat();
	}

	/**
	 * Requires the failure count to reach the limit, automatic switching and pairing to be
	 * enabled, and this node not to be primary, so only the standby acts on a lost heartbeat.
	 */
	private boolean needAction(){
		return getFailedTimes() >=getMaxFaileTimes() 
				&&Manager.getInstance().isAutoSwitch() 
				&& Manager.getInstance().isHaPair() 
				&& !Manager.getInstance().isCurrHaPrimary() ;
	      
	}

	@Override
	public int getActionType() {
		// Returns 3 when needAction holds. Otherwise it returns 5 only if both nodes report the
		// same role and both sides say they can be arranged, and 0 in every other case.
		if (needAction()){
			return 3;
		}else{
			try {
				logger.debug("^^^^^^^^^^^^^^^^^^Manager.getInstance().isSameRole()="+Manager.getInstance().isSameRole());
				logger.debug("^^^^^^^^^^^^^^^^^^Manager.getInstance().canBeArranged()="+Manager.getInstance().canBeArranged());
				boolean remoteCanBeArranged=false;
				// The pair's message service is looked up once for the null check and again for
				// the call. If it is absent, the remote side counts as unable to be arranged. RMI
				// failures are logged and end in 0.
				if(RmiServiceUtil.getPairMessageService()!=null){
					remoteCanBeArranged = RmiServiceUtil.getPairMessageService().canBeArranged();
				}
				
				if (Manager.getInstance().isSameRole() && Manager.getInstance().canBeArranged() && remoteCanBeArranged) {
					return 5;
				}
			}catch (RemoteException e) {
				logger.error("getActionType RmiServiceUtil error :RemoteException");
			}catch (NotBoundException e) {
				logger.error("error:"+e.getMessage());
			}
			return 0;
		}
	}
}
