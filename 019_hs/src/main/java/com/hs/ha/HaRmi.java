/*
 * Sets up the RMI registries for the HA node and tracks which heartbeat pairs are up. init must
 * run first. It creates a registry on the heartbeat IP and configured port, and a second registry
 * on the management IP at port 11088. Each registry binds a message service and a manage service,
 * exported on port 11090 through a socket factory tied to that IP. resetHeartUpRmiList then adds
 * or removes pairs as up/down reports arrive. Each time, it rederives messageRmiConfig from the
 * first up pair, or sets it to null when none is left.
 */
package com.hs.ha;

import com.hs.ha.rmi.ManageService;
import com.hs.ha.rmi.PairMessageService;
import com.hs.ha.rmi.impl.ManageServiceImpl;
import com.hs.ha.rmi.impl.PairMessageServiceImpl;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.rmi.AlreadyBoundException;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.RMIServerSocketFactory;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class HaRmi {

	/**
	 * One logger, named "HA", shared with LogUtil.
	 */
	private static Logger logger = LogManager.getInstance().getHaLog();
	
	/**
	 * Created eagerly when the class loads; getInstance always returns this same object.
	 */
	private static HaRmi harmi = new HaRmi();

	/**
	 * Configured heartbeat pairs; only the pair read in init is ever added.
	 */
	private List<RmiConfig> heartRmiList = new ArrayList<RmiConfig>();

	/**
	 * Port on which both service objects are exported, separate from either registry port.
	 */
	private int haRmiServicePort = 11090;
	
	/**
	 * Pairs currently reported up; its first entry decides messageRmiConfig.
	 */
	private List<RmiConfig> heartUpRmiList = new ArrayList<RmiConfig>();
	
	/**
	 * Starts as an empty RmiConfig until setMessageRmiConfig runs; may later become null.
	 */
	private RmiConfig messageRmiConfig = new RmiConfig();
	
	private RmiConfig managerRmiConfig = new RmiConfig();
	
	public static HaRmi getInstance() {
		return harmi;
	}

	/**
	 * Stops at the first failure. If the heartbeat registry fails, both lists stay empty. If only
	 * the management step fails, the heartbeat registry is already running and the lists are
	 * already filled.
	 */
	public boolean init() {
		boolean isSuccess = true;
		String rmiLocalIp = "";
		String rmiRemoteIp = "";

		rmiLocalIp = Configer.getInstance().getLocalHeartRmiIp();
		rmiRemoteIp = Configer.getInstance().getRemoteHeartRmiIp();
		int rmiPort = Configer.getInstance().getHeartRmiPort();

		// 网卡绑定，生成注册中心
		if (rmiLocalIp == null || rmiLocalIp.equals("") || rmiRemoteIp == null
				|| rmiRemoteIp.equals("")) {
			isSuccess = false;
			return isSuccess;
		}
		if (!registryRmi(rmiLocalIp, rmiPort)) {
			isSuccess = false;
			return isSuccess;
		}
		//默认有一对节点配置存在，不进行依赖检测
		RmiConfig tempRmiConfig = new RmiConfig();
		// The same object goes into both lists, so removing it from the up list leaves
		// heartRmiList unchanged.
		tempRmiConfig.setLocalIp(rmiLocalIp);
		tempRmiConfig.setRemoteIp(rmiRemoteIp);
		tempRmiConfig.setPort(rmiPort);
		heartRmiList.add(tempRmiConfig);
		heartUpRmiList.add(tempRmiConfig);
		
		// The management registry has a fixed port and no remote IP.
		rmiPort = 11088;
		rmiLocalIp = Configer.getInstance().getManageLocalIp();
		if ((rmiLocalIp == null || rmiLocalIp.equals(""))
				|| !registryRmi(rmiLocalIp, rmiPort)) {
			isSuccess = false;
			return isSuccess;
		}else{
			managerRmiConfig.setLocalIp(rmiLocalIp);
			managerRmiConfig.setPort(rmiPort);
		}
		return isSuccess;
	}

	public void setHeartUpRmiList(List<RmiConfig> heartUpRmiList) {
		// Replaces the list reference without recomputing messageRmiConfig; call
		// setMessageRmiConfig afterwards for the new list to take effect.
		this.heartUpRmiList = heartUpRmiList;
	}

	/**
	 * 存在主对节点时，取出列表中第一个节点作为发送消息的节点。若主对不存在，则不再通信
	 */
	public void setMessageRmiConfig() {
		// Copies the fields into a new object, so later edits to the list entry do not alter the
		// chosen config.
		if(heartUpRmiList.size() > 0){
			this.messageRmiConfig = new RmiConfig();
			messageRmiConfig.setLocalIp(heartUpRmiList.get(0).getLocalIp());
			messageRmiConfig.setRemoteIp(heartUpRmiList.get(0).getRemoteIp());
			messageRmiConfig.setPort(heartUpRmiList.get(0).getPort());
		}else if(heartUpRmiList.size() == 0){
			this.messageRmiConfig = null;
		}
	}

	/**
	 * 对ip与端口注册Rmi
	 * @param ip HA与PE连接本机的ip
	 * @param rmiPort 对应的端口
	 * @return 注册是否成功
	 */
	private boolean registryRmi(String ip, int rmiPort) {
		boolean isSuccess = true;
		// This is a JVM-wide property, overwritten on every call, so after init it holds the
		// management IP.
		System.setProperty("java.rmi.server.hostname", ip);
		try {
			// Throws RemoteException if the port is already taken, which makes this method return
			// false. The registry and its services listen on this IP only, so that two HA services
			// of one machine (127.0.0.x) keep their own ports.
			RMIServerSocketFactory ssf = new IpServerSocketFactory(ip);
			// The client socket factory is null, so clients use the default sockets.
			Registry registry = LocateRegistry.createRegistry(rmiPort, null, ssf);
			// message
			PairMessageService messageService = new PairMessageServiceImpl(
					this.haRmiServicePort, ssf);

			// A name already bound in this registry raises AlreadyBoundException, which is handled
			// below.
			registry.bind("messageService", messageService);

			// manage
			ManageService manageService = new ManageServiceImpl(
					this.haRmiServicePort, ssf);
			registry.bind("manageService", manageService);

			isSuccess = true;
			// Logs format string 0 with the IP and port, padded with dots to the result word by
			// LogUtil.
			logger.info(LogUtil.getInfoMessage(
					Configer.getInstance().getLogMessage(0),
					LogUtil.MESSAGE_SUCCESS, ip, String.valueOf(rmiPort)));
		} catch (RemoteException e) {
			logger.info(LogUtil.getInfoMessage(
					Configer.getInstance().getLogMessage(0),
					LogUtil.MESSAGE_FAILURE, ip, String.valueOf(rmiPort)));
			isSuccess = false;
		} catch (AlreadyBoundException e) {
			logger.info(LogUtil.getInfoMessage(
					Configer.getInstance().getLogMessage(0),
					LogUtil.MESSAGE_FAILURE, ip, String.valueOf(rmiPort)));
			isSuccess = false;
		}

		return isSuccess;
	}

	public RmiConfig getMessageRmiConfig() {
		return messageRmiConfig;
	}

	public RmiConfig getManagerRmiConfig() {
		return managerRmiConfig;
	}

	/**
	 * 重置主对正常的节点列表
	 * @param localIp HA与pe连接本机的ip
	 * @param remoteIp pe的ip
	 * @param port 主对通信的端口
	 * @param status 状态，可设置为up与down。up代表主对正常连接。down代表主对网络状态不通
	 */
	public void resetHeartUpRmiList(String localIp, String remoteIp,
			int port, String status) {
		boolean isHave = false;
		// Matches on local IP, remote IP and port together; RmiConfig has no equals, so list
		// lookup cannot be used.
		for (RmiConfig rmiConfig : this.heartUpRmiList) {
			if( rmiConfig.getLocalIp().equals(localIp) 
					&& rmiConfig.getRemoteIp().equals(remoteIp)
					&& rmiConfig.getPort() == port){
				if(status.equals("down")){
					// Breaking right after the removal keeps the loop from iterating over the
					// changed list.
					this.heartUpRmiList.remove(rmiConfig);
				}
				isHave = true;
				break;
			}
		}
		// An "up" for a pair not yet listed appends it. For example, ("a","b",9,"up") with an
		// empty list makes messageRmiConfig a,b,9, and a later "down" for the same pair sets it
		// back to null. Other status strings change nothing.
		if( !isHave && status.equals("up")){
			RmiConfig tempRmiConfig = new RmiConfig();
			tempRmiConfig.setLocalIp(localIp);
			tempRmiConfig.setRemoteIp(remoteIp);
			tempRmiConfig.setPort(port);
			this.heartUpRmiList.add(tempRmiConfig);
		}
		
		// Runs on every report, even when the list did not change.
		setMessageRmiConfig();
	}
	
	/**
	 * Server sockets on one IP. Equal for equal IPs, so the services of one IP share a port.
	 */
	private static class IpServerSocketFactory implements RMIServerSocketFactory {
		private final String ip;

		IpServerSocketFactory(String ip) {
			this.ip = ip;
		}

		@Override
		public ServerSocket createServerSocket(int port) throws IOException {
			// A backlog of 0 makes ServerSocket use its default, and binding to the given address
			// keeps the socket off other interfaces.
			return new ServerSocket(port, 0, InetAddress.getByName(ip));
		}

		@Override
		public boolean equals(Object obj) {
			// RMI compares factories with equals to decide whether exports can share a listening
			// socket.
			return obj instanceof IpServerSocketFactory && ip.equals(((IpServerSocketFactory) obj).ip);
		}

		@Override
		public int hashCode() {
			return ip.hashCode();
		}
	}

	/**
	 * Plain mutable holder for one local/remote IP pair and its port.
	 */
	public static class RmiConfig {
		private String localIp;
		private String remoteIp;
		private int port;

		public String getLocalIp() {
			return localIp;
		}

		public void setLocalIp(String localIp) {
			this.localIp = localIp;
		}

		public String getRemoteIp() {
			return remoteIp;
		}

		public void setRemoteIp(String remoteIp) {
			this.remoteIp = remoteIp;
		}

		public int getPort() {
			return port;
		}

		public void setPort(int port) {
			this.port = port;
		}

		@Override
		public String toString() {
			return "RmiConfig [localIp=" + localIp + ", port=" + port
					+ ", remoteIp=" + remoteIp + "]";
		}
	}
}
