/*
 * Looks up remote RMI services for a two-node HA pair and wraps calls to them. The peer's message
 * service is found through a plain registry at the address and port in HaRmi's message config,
 * bound as "messageService". The notify and status wrappers log failures and return false instead
 * of throwing. The VSM switch service is found through an SSL registry at the local or the remote
 * management IP, chosen by whether this node is currently primary. Because getSSLRegistry sets
 * JVM-wide SSL properties, each lookup of the switch service also changes SSL settings for the
 * whole process.
 */
package com.hs.ha;

import com.hs.atic.rmi.ClientSocketFactory;
import com.hs.atic.rmi.DualHostSwitchService;
import com.hs.ha.rmi.PairMessageService;
import com.hs.ha.vo.MonitorInfo;

import java.rmi.AccessException;
import java.rmi.NotBoundException;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.util.List;
import java.util.Vector;

import org.apache.log4j.Logger;

public class RmiServiceUtil {
	private static Logger logger = LogManager.getInstance().getHaLog();
	

	public static PairMessageService getPairMessageService() throws RemoteException,
			NotBoundException {
		// A null config means no peer is configured, so callers get null rather than an exception;
		// getPairMonitorInfoList turns that into an empty list.
		if (HaRmi.getInstance().getMessageRmiConfig() == null) {
			return null;
		}
		String remoteIp = HaRmi.getInstance().getMessageRmiConfig().getRemoteIp();
		String remotePort = String.valueOf(HaRmi.getInstance().getMessageRmiConfig().getPort());
		return getPairMessageService(remoteIp, remotePort);
	}
	public static PairMessageService getPairMessageService(String remoteIp, String remotePort) throws RemoteException,
			NotBoundException {
		PairMessageService messageService = null;
		// A non-numeric port throws NumberFormatException, which is unchecked and is not caught
		// here.
		int port = Integer.parseInt(remotePort);
		// getRegistry only builds a stub and does not connect, so an unreachable host shows up at
		// lookup, where the catch turns it into a null result.
		Registry registry = LocateRegistry.getRegistry(remoteIp, port);
		try {
			messageService = (PairMessageService) registry.lookup("messageService");
		} catch (Exception e) {//可能是没有bind
			logger.error("Failed to get Message Service." + e.getMessage());
			return null;
		}
		return messageService;
	}
	/**
	 * 发送心跳
	 * 
	 * @param remoteIp
	 * @param port
	 * @return
	 * @throws RemoteException
	 * @throws NotBoundException
	 */
	public static String sendPairHeartbeat(String remoteIp, String port)
			throws RemoteException, NotBoundException {
		PairMessageService messageService = getPairMessageService(remoteIp, port);
		if (null != messageService) {
			return messageService.sendHeartbeat(remoteIp);
		}
		// An empty string means no service was found, which keeps it apart from a real reply from
		// the peer.
		return "";
	}
	public static List<MonitorInfo> getPairMonitorInfoList() throws Exception {
		// Starts as an empty Vector so callers get a zero-length list when nothing is reachable.
		// Otherwise the list the peer returns replaces it as a whole.
		List<MonitorInfo> monifoInfoList = new Vector<MonitorInfo>();
		PairMessageService messageService = getPairMessageService();
		if (messageService != null) {//可能是之前没有远程调用成功(即 registry或messageService有为null的情况),返回长度为0的list
			monifoInfoList = messageService.getMonitorInfoList();
		}
		return monifoInfoList;
	}
	
	public static boolean notifyHaSwitch() {
		String infoStr = "failure";
		boolean result = false;
		try {
			PairMessageService messageService = getPairMessageService();
			// Returns the peer's own boolean, unlike notifyHaStart and notifyHaStop, which report
			// true as soon as the remote call returns without throwing.
			result = messageService.notifyHaSwitch();
		} catch (RemoteException e) {
			logger.error(LogUtil.getInfoMessage(Configer.getInstance().getLogMessage(4), infoStr));
		} catch (NotBoundException e) {
			logger.error(LogUtil.getInfoMessage(Configer.getInstance().getLogMessage(5), infoStr));
		}catch (RuntimeException e) {//例如 messageService 为 null
			logger.error("error:" + e.getMessage());
		}
		return result;
	}
	
	public static boolean notifyHaStart() {
		boolean result = false;
		try {
			PairMessageService messageService = getPairMessageService();
			messageService.notifyHaStart();
			// Reached only when the remote call returns normally, so any caught exception leaves
			// the result false.
			result = true;
		} catch (RemoteException e) {
			logger.error(LogUtil.getInfoMessage(Configer.getInstance().getLogMessage(4), "failure"));
		} catch (NotBoundException e) {
			logger.error(LogUtil.getInfoMessage(Configer.getInstance().getLogMessage(5), "failure"));
		}catch (RuntimeException e) {//例如 messageService 为 null
			logger.error("error:" + e.getMessage());
		}
		return result;
	}
	
	public static boolean notifyHaStop() {
		boolean result = false;
		try {
			PairMessageService messageService = getPairMessageService();
			messageService.notifyHaStop();
			result = true;
		} catch (RemoteException e) {
			// Stop logs messages 6 and 7, while start and switch log 4 and 5 for the same two
			// exception types.
			logger.error(LogUtil.getInfoMessage(Configer.getInstance().getLogMessage(6), "failure"));
		} catch (NotBoundException e) {
			logger.error(LogUtil.getInfoMessage(Configer.getInstance().getLogMessage(7), "failure"));
		}catch (RuntimeException e) {//例如 messageService 为 null
			logger.error("error:" + e.getMessage());
		}
		return result;
	}

    /**
     * ATIC RMI Service Port
     */
    private static  int aticRmiServicePort = 11098;

	/**
	 * 获取VSM的DualHostSwitchService
	 */
	public static DualHostSwitchService getVSMDualHostSwitchService() throws Exception {
		//VSM服务在相对本地IP,对于主机为本地Ip,对于备机为对端Ip
		String vsmRmiIp="";
		// Selects the host: a primary node reaches its own management IP, and a standby node
		// reaches its peer's.
		boolean isCurPrimary = Manager.getInstance().isCurrHaPrimary();
		if (isCurPrimary) {
			//本机为主机,VSM服务在本机
			vsmRmiIp =Configer.getInstance().getManageLocalIp();
			logger.info("vsmRmiCollectorIp:localIp:"+vsmRmiIp);
		} else {
			//本机位备机,VSM服务在另一台机器
			vsmRmiIp=Configer.getInstance().getManageRemoteIp();
			logger.info("vsmRmiCollectorIp:remoteIp:"+vsmRmiIp);
		}
		
		
		// Both roles connect on the fixed port held in aticRmiServicePort.
		Registry registry = getSSLRegistry(vsmRmiIp,aticRmiServicePort);
		if(null==registry){
			logger.error("getVSMDualHostSwitchService error, registry is null");
			return null;
		}
		logger.debug("get the registry");
		
		// A missing binding or a failed connection throws NotBoundException or RemoteException
		// here, which passes to the caller through throws Exception.
		DualHostSwitchService dualHostSwitchService = (DualHostSwitchService)registry.lookup("DualHostSwitchService");
		logger.info("get dualHostSwitchService");
		if(null==dualHostSwitchService){
			logger.error("getVSMDualHostSwitchService error, dualHostSwitchService is null");
			return null;
		}
		
		return dualHostSwitchService;
		
	}
	
	public static boolean isHaStatusOk() {
		boolean result = false;
		try {
			PairMessageService messageService = getPairMessageService();
			// Returns false at once, without logging, when no peer service could be found.
			if(messageService == null)return false;
			result = messageService.isHaStatusOk();
		} catch (AccessException e) {
			logger.error("isHaStatusOk access error"+e.getMessage());
		} catch (RemoteException e) {
			logger.error("error:" + e.getMessage());
		} catch (NotBoundException e) {
			logger.error("error:" + e.getMessage());
		}
		return result;
		}
	
	public static Registry getSSLRegistry(String vsmRmiIp,int port){
		Registry registry = null;
		// These are JVM-wide properties, rewritten on every call before the SSL socket factory is
		// built, so they affect every SSL connection made in this process. The store passwords are
		// in config/keystore.properties (written by setup.sh with the stores).
		System.setProperty("javax.net.ssl.keyStore", "ha_keystore");
		System.setProperty("javax.net.ssl.keyStorePassword", Configer.getInstance().getKeystoreInfo("keystore.ha.password"));
		System.setProperty("javax.net.ssl.trustStore", "ha_truststore");
		System.setProperty("javax.net.ssl.trustStorePassword", Configer.getInstance().getKeystoreInfo("truststore.ha.password"));
		try {
			
			//使用SSL客户端套接字工厂连接注册表
			ClientSocketFactory csf = new ClientSocketFactory(true);
			// Nothing connects yet, so SSL handshake and connection errors appear later at lookup
			// in the caller, not in this catch.
			registry = LocateRegistry.getRegistry(vsmRmiIp, port, csf);
		}catch(Exception e){
			logger.error("getSSLRegistry Regist failed !" + e.getMessage());
			registry = null;
		}
		return registry;
	}
	
}
