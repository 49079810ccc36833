/*
 * Coordinates HA monitoring as a singleton: it reads the configured role and mode from Configer,
 * builds one monitor per configured check, wraps each in a MonitorThread, and gathers the
 * monitors' MonitorInfo entries into a shared status list. Monitor threads push monitors that need
 * an action into actionList, and consumers read it through getFirstAction and removeFirstAction.
 * switchHa flips the current primary/standby role under a shared lock, moves the float IP, updates
 * the haRole status entry and starts or stops the Windows service monitor. start must run before
 * the switch and query methods see any threads, and stop clears every list so a later start
 * rebuilds them.
 */
package com.hs.ha;

import com.hs.ha.monitor.BasicMonitor;
import com.hs.ha.monitor.DatabaseMonitor;
import com.hs.ha.monitor.FileMonitor;
import com.hs.ha.monitor.HaSwitchMonitor;
import com.hs.ha.monitor.HeartbeatMonitor;
import com.hs.ha.monitor.MysqlSlaveMonitor;
import com.hs.ha.monitor.NetInterfaceMonitor;
import com.hs.ha.monitor.WinServiceMonitor;
import com.hs.ha.rmi.PairMessageService;
import com.hs.ha.vo.MonitorInfo;

import java.io.IOException;
import java.rmi.NotBoundException;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.TimeUnit;

import org.apache.log4j.Logger;

public final class Manager {
	public static final String PAIR = "pair";
	public static final String SINGLE = "single";

	public static final String PRIMARY = "primary";
	public static final String STANDBY = "standby";

	public static final long HA_START_SLEEP_TIME = 5000L;

	private static Logger logger = LogManager.getInstance().getHaLog();

	// 监视线程队列
	private static List<MonitorThread> monitorThreadList = new Vector<MonitorThread>();
	// 监视信息队列
	private static List<MonitorInfo> monitorInfoList = new Vector<MonitorInfo>();
	// 触发动作队列
	private static List<BasicMonitor> actionList = new Vector<BasicMonitor>();

	/**
	 * Static fields initialise in textual order, so configer must stay above manager; the Manager
	 * constructor calls initConfig, which reads configer.
	 */
	private static Configer configer = Configer.getInstance();
	private static Manager manager = new Manager();
	/**
	 * Created up front so stop() has an object to call setStop on even before start(); start()
	 * replaces it with a fresh ActionThread.
	 */
	private ActionThread actionThread = new ActionThread();

	/** 管理IP */
	private String manageIp;

	/** HA是否为双机模式 */
	private boolean haPair = false;
	/** 本机在双机模式下配置的角色 */
	private boolean haPrimary = true;
	/** 本机在双机模式下当前的角色 */
	private boolean currHaPrimary = true;

	/** HA监控是否已启动 */
	private boolean haEnabled = false;
	/** 是否自动进行主从切换 */
	private boolean autoSwitch = false;

	/** 是否正在进行主从切换 */
	private boolean isSwitch = false;
	/** 是否正在进行vsm更改 */
	private boolean isModifyingVsmServer = false;
	/** 双机角色是否相同 */
	private boolean isSameRole = false;

	/**
	 * Guards start, stop, switchHa and isInActionList, while the synchronized instance methods
	 * (addAction, getFirstAction, isHaStatusOk and others) lock on the Manager object itself, so
	 * the two groups do not exclude each other.
	 */
	private static final Object lock = new Object();

	/**
	 * Runs once, from the static manager field, so the configured role and mode are loaded before
	 * any caller can reach getInstance().
	 */
	private Manager() {
		initConfig();
	}

	public boolean isModifyingVsmServer() {
		return isModifyingVsmServer;
	}

	public void setModifyingVsmServer(boolean isModifyingVsmServer) {
		this.isModifyingVsmServer = isModifyingVsmServer;
	}

	public List<MonitorThread> getMonitorThreadList() {
		return monitorThreadList;
	}

	public static Manager getInstance() {
		return manager;
	}

	/**
	 * The haswitch monitor is built first, so its thread is always first in monitorThreadList. The
	 * heartbeat and file monitors are added only in pair mode, and any other monitor whose info
	 * list is empty gets no thread.
	 */
	private void initThread() {
		this.initHaSwitchThread();
		this.initHaNameAndRole();
		this.initHeartbeatThread();
		this.initNetInterfaceThread();
		this.initMysqlSlaveThread();
		this.initDatabaseThread();
		this.initWinServiceThread();
		this.initFileThread();
	}

	/**
	 * 根据配置初始化相关状态
	 */
	private synchronized void initConfig() {

		this.autoSwitch = configer.isAutoSwitch();
		this.haPrimary = configer.isHaPrimary();
		// The current role starts equal to the configured role and afterwards changes only through
		// switchHa or setCurrHaPrimary.
		this.currHaPrimary = this.haPrimary;
		this.setHaPair(configer.isHaPair());
		this.manageIp = configer.getManageLocalIp();
	}

	private void initHaNameAndRole() {
		// Adds global status entries that have no monitor thread of their own; switchHa later
		// searches this list for the entry named "haRole".
		monitorInfoList.addAll(Configer.getInstance().buildGlobleMonitorInfo());
	}

	/**
	 * 建立HaSwitchMonitor线程
	 */
	private void initHaSwitchThread() {
		HaSwitchMonitor haSwitchMonitor = configer.buildHaSwitchMonitor();
		MonitorThread thread = new MonitorThread(haSwitchMonitor);
		monitorThreadList.add(thread);
	}

	/**
	 * 建立HeartbeatMonitor线程
	 */
	private void initHeartbeatThread() {
		// In single mode there is no peer, so no heartbeat monitor is built at all.
		if (this.isHaPair()) {
			HeartbeatMonitor heartbeatMonitor = configer.buildHeartbeatMonitor();
			// A monitor that produced no MonitorInfo entries is dropped, so it never runs and
			// never appears in monitorThreadList.
			if (heartbeatMonitor.getMonitorInfoList().size() > 0) {
				monitorInfoList.addAll(heartbeatMonitor.getMonitorInfoList());
				MonitorThread heartbeatThread = new MonitorThread(heartbeatMonitor);
				monitorThreadList.add(heartbeatThread);
			}
		}

	}

	/**
	 * 建立NetInterfaceMonitor线程
	 */
	private void initNetInterfaceThread() {
		NetInterfaceMonitor netInterfaceMonitor = configer.buildNetInterfaceMonitor();
		if (netInterfaceMonitor.getMonitorInfoList().size() > 0) {
			monitorInfoList.addAll(netInterfaceMonitor.getMonitorInfoList());
			MonitorThread thread = new MonitorThread(netInterfaceMonitor);
			monitorThreadList.add(thread);
		}
	}

	/**
	 * 建立DatabaseMonitor线程
	 */
	private void initDatabaseThread() {
		DatabaseMonitor databaseMonitor = configer.buildDatabaseMonitor();
		if (databaseMonitor.getMonitorInfoList().size() > 0) {
			monitorInfoList.addAll(databaseMonitor.getMonitorInfoList());
			MonitorThread thread = new MonitorThread(databaseMonitor);
			monitorThreadList.add(thread);
		}
	}

	/**
	 * 建立MysqlSlaveMonitor线程
	 */
	private void initMysqlSlaveThread() {
		MysqlSlaveMonitor mysqlSlaveMonitor = configer.buildMysqlSlaveMonitor();
		if (mysqlSlaveMonitor.getMonitorInfoList().size() > 0) {
			monitorInfoList.addAll(mysqlSlaveMonitor.getMonitorInfoList());
			MonitorThread thread = new MonitorThread(mysqlSlaveMonitor);
			monitorThreadList.add(thread);
		}
	}

	/**
	 * 建立WinServiceMonitor线程
	 */
	private void initWinServiceThread() {
		WinServiceMonitor winServiceMonitor = configer.buildWinServiceMonitor();
		if (winServiceMonitor.getMonitorInfoList().size() > 0) {
			monitorInfoList.addAll(winServiceMonitor.getMonitorInfoList());
			MonitorThread thread = new MonitorThread(winServiceMonitor);
			monitorThreadList.add(thread);
		}
	}

	/**
	 * 建立FileMonitor线程
	 */
	private void initFileThread() {
		// File monitoring exists only in pair mode, so resetFileMonitor finds nothing to reset on
		// a single node.
		if (this.isHaPair()) {
			FileMonitor fileMonitor = configer.buildFileMonitor();
			if (fileMonitor.getMonitorInfoList().size() > 0) {
				monitorInfoList.addAll(fileMonitor.getMonitorInfoList());
				MonitorThread thread = new MonitorThread(fileMonitor);
				monitorThreadList.add(thread);
			}
		}
	}

	public boolean checkMonitorRunning() {
		return haEnabled;
	}

	/**
	 * 启动监控线程
	 */
	public void start() {
		// initThread appends to the static lists without clearing them, so start must be preceded
		// by stop (or be the first call), otherwise a second set of monitor threads would be added
		// and started.
		synchronized (lock) {
			haEnabled = true;
			initThread();
			logger.info(LogUtil.getInfoMessage(Configer.getInstance().getLogMessage(12), String.valueOf(getInstance().isCurrHaPrimary())));
			for (MonitorThread monitorThread : monitorThreadList) {
				monitorThread.start();
				logger.info(LogUtil.getInfoMessage(Configer.getInstance().getLogMessage(1), "running", monitorThread.getName()));
			}
			// A Thread cannot be started twice, so each start creates a new ActionThread instead
			// of reusing the one made at construction.
			actionThread = new ActionThread();
			actionThread.start();
			logger.info(LogUtil.getInfoMessage(Configer.getInstance().getLogMessage(1), "running", "action"));
		}
	}

	/**
	 * 停止监控线程
	 */
	public void stop() {
		// Only sets stop flags; each thread leaves its loop after its current check and sleep,
		// while the lists are emptied at once, so the name lookups in notifySwitch, changeFloatIp
		// and similar methods find nothing afterwards.
		synchronized (lock) {
			haEnabled = false;
			actionThread.setStop();
			for (MonitorThread monitorThread : monitorThreadList) {
				monitorThread.setStop();
			}
			monitorThreadList.clear();
			monitorInfoList.clear();
			actionList.clear();
		}
	}

	/**
	 * 通知HaSwitchMonitor进行主从切换
	 */
	public void notifySwitch() {
		// The match is case-insensitive on the monitor name; with no haswitch thread (for example
		// after stop) the call has no effect.
		for (MonitorThread monitorThread : monitorThreadList) {
			if (monitorThread.getMonitor().getName().equalsIgnoreCase("haswitch")) {
				((HaSwitchMonitor) monitorThread.getMonitor()).setSwitch(true);
			}
		}
	}

	/**
	 * 进行主从切换：切换为主机前先确认本机浮动IP可用，然后切换角色状态、浮动IP及服务
	 */
	public void switchHa() {
		// Runs entirely under lock, so start and stop cannot run while a role switch is in
		// progress.
		synchronized (lock) {
			//切换为主机前先添加浮动IP，直到本机浮动IP可用，或远端仍拥有浮动IP时放弃切换
			if(Configer.getInstance().isFloatIP()){
				// The local float IP is always removed first; it is re-added below only when this
				// node is about to become primary.
				deleteFloatIp();
				String addCmd = "";
				String cmd = "";
				// The float IP loop runs only when the current role is standby, i.e. when this
				// switch will make the node primary.
				if(!currHaPrimary){
					boolean isFloatIpAvailable = false;
					boolean isRemoteFloatIpAvailable = false;
					// When getAticInstallOS() returns 1 the float IP is added as an ifconfig
					// alias; otherwise two netsh commands add the address and then the gateway.
					if(AticInstallUtil.getInstance().getAticInstallOS() == 1){
						addCmd = "sudo ifconfig "+ Configer.getInstance().getFloatInterface()+":flo " + Configer.getInstance().getFloatIP() + " netmask " +  Configer.getInstance().getFloatSubmask();
					} else {
						addCmd = "netsh interface ip add address name=\"" + Configer.getInstance().getFloatInterface() + "\" addr=" + Configer.getInstance().getFloatIP() + " mask=" + Configer.getInstance().getFloatSubmask();
						cmd = "netsh interface ip add address name=\"" + Configer.getInstance().getFloatInterface() + "\" gateway=" + Configer.getInstance().getFloatGateway() + " gwmetric=auto";
						
					}
					
					// Retries until NetInterfaceMonitor reports the float IP is present locally.
					// The only other way out is the return below, which leaves the role unchanged
					// and isSwitch unset.
					while(!isFloatIpAvailable){
						try{
							CmdUtil.execCmd(addCmd);
							CmdUtil.execCmd(cmd);
							// The check runs right after both commands, so an address that is not
							// up immediately costs one more 10-second round.
							if(NetInterfaceMonitor.isHaveFloatIP()){
								isFloatIpAvailable = true;
								logger.info("float ip is available,  start switch");
							}else {
								logger.error("switchHa float ip is invalid, retry after 10 seconds");
							}
							//检查远端的浮动IP是否有效
							/**
							 * 如果远端主机浮动IP有效，则切换无法进行
							 */
							if(!isFloatIpAvailable){
								// The peer is asked only while the local address is still missing;
								// if the peer reports holding the float IP, the switch is
								// abandoned.
								PairMessageService pairMessageService = RmiServiceUtil.getPairMessageService(Configer.getInstance().getRemoteHeartRmiIp(),String.valueOf(Configer.getInstance().getHeartRmiPort()));
								if(null != pairMessageService){
									isRemoteFloatIpAvailable = pairMessageService.isHaveFloatIp();
									if(isRemoteFloatIpAvailable){
										logger.error("switchHa isRemoteFloatIpAvailable is true, switch will exit");
										return;
									}
									logger.error("switchHa isRemoteFloatIpAvailable is false, check float will go on");
								}else{
									logger.error("switchHa pairMessageService is null, check float will go on");
								}
							}
							// The sleep also runs after a successful attempt, so a switch to
							// primary waits at least 10 seconds here. Any caught exception skips
							// the sleep, and the loop retries at once.
							TimeUnit.SECONDS.sleep(10);
						} catch (IOException e) {
							logger.error("switchHa check float ip available for io error");
						} catch (InterruptedException e) {
							logger.error("check float ip available sleep error!" + e.getMessage());
						} catch (NotBoundException e) {
							//rmi远程调用失败，不能检查远端浮动IP的状态，保持切换状态，不再退出
							logger.error("get remote float ip error, switch failed!" + e.getMessage());
						} catch (RuntimeException e){
							logger.error("switchHa check float ip available error");
						}
					}
				}
			}
			// While isSwitch is true, isHaStatusOk and canBeArranged return false; it is cleared
			// only at the end of this method.
			setSwitch(true);
			currHaPrimary = !currHaPrimary;
			// Actions queued under the previous role are discarded.
			actionList.clear();
			//更新主从角色状态
			for (MonitorInfo monitorInfo : monitorInfoList) {
				if (!monitorInfo.getName().equals("haRole")) {
					continue;
				}
				if (currHaPrimary) {
					//角色切换
					monitorInfo.setLocalStatus(Manager.PRIMARY);
					monitorInfo.setRemoteStatus(Manager.STANDBY);
				} else {
					//角色切换
					monitorInfo.setLocalStatus(Manager.STANDBY);
					monitorInfo.setRemoteStatus(Manager.PRIMARY);
				}
				break;
			}
			
			//切换浮动IP
			if(Configer.getInstance().isFloatIP()){
				// Delegates to the netinterface monitor; the one-second sleep follows the float IP
				// change before services are started or stopped.
				changeFloatIp();
				try {
					TimeUnit.SECONDS.sleep(1);
					
				} catch (InterruptedException e) {
					logger.error("switchHa sleep error!" + e.getMessage());
				}
			}

			// Only the first WinServiceMonitor is handled: its threshold is reset, then it is
			// started when the node is now primary and stopped when it is now standby; a failure
			// is logged and the switch continues.
			for (MonitorThread monitorThread : monitorThreadList) {

				BasicMonitor monitor = monitorThread.getMonitor();

				if (!(monitor instanceof WinServiceMonitor)) {
					continue;
				}
				((WinServiceMonitor) monitor).resetThreshold();
				try {
					if (currHaPrimary) {
						monitor.start();
					} else {
						monitor.stop();
					}
				} catch (Exception e) {
					logger.error("error:" + e.getMessage());

				}

				break;

			}

			if (currHaPrimary) {
				logger.info(LogUtil.getInfoMessage(Configer.getInstance().getLogMessage(2), String.valueOf(true)));
				// true resets the haswitch monitor's modify counter to 0 before flagging a VSM
				// server change.
				modifyVsmServer(true);
			}
			logger.info(LogUtil.getInfoMessage(Configer.getInstance().getLogMessage(12), String.valueOf(getInstance().isCurrHaPrimary())));
			if (currHaPrimary) {
				// A new primary takes a token one above the peer's last known token; for example,
				// remote token 4 gives local token 5.
				setLocalHaPrimaryToken(getRemoteHaPrimaryToken() + 1);
			}
			if(currHaPrimary){
				resetFileMonitor();
			}
			setSwitch(false);
		}
	}
	
	/**
	 * Matches the monitor named "file" case-insensitively and resets only the first match.
	 */
	public void resetFileMonitor(){
		for (MonitorThread monitorThread : monitorThreadList) {
			if (monitorThread.getMonitor().getName().equalsIgnoreCase("file")) {
				((FileMonitor) monitorThread.getMonitor()).resetFileUtil();
				break;
			}
		}
	}
	
	/**
	 * Delegates to the first monitor named "netinterface"; the cast assumes that name always
	 * belongs to a NetInterfaceMonitor.
	 */
	public void changeFloatIp(){
		for (MonitorThread monitorThread : monitorThreadList) {
			if (monitorThread.getMonitor().getName().equalsIgnoreCase("netinterface")) {
				((NetInterfaceMonitor) monitorThread.getMonitor()).changeFloatIp();
				break;
			}
		}
	}
	
	/**
	 * Same lookup as changeFloatIp, but calls checkFloatIp on the network interface monitor.
	 */
	public void checkFloatIp(){
		for (MonitorThread monitorThread : monitorThreadList) {
			if (monitorThread.getMonitor().getName().equalsIgnoreCase("netinterface")) {
				((NetInterfaceMonitor) monitorThread.getMonitor()).checkFloatIp();
				break;
			}
		}
	}

	/**
	 * 通知HaSwitchMonitor重新设置VsmServer
	 */
	public void modifyVsmServer(boolean isFirstTry) {
		// Every haswitch thread found is flagged; isModifyingVsmServer is set here, and while it
		// is true isHaStatusOk and canBeArranged return false.
		for (MonitorThread monitorThread : monitorThreadList) {
			if (monitorThread.getMonitor().getName().equalsIgnoreCase("haswitch")) {
				// Only a first try zeroes the monitor's modify counter, so repeated calls with
				// false keep counting from the earlier value.
				if (isFirstTry) {
					//首次初始化尝试次数
					((HaSwitchMonitor) monitorThread.getMonitor()).setModifyVsmServerTimes(0);
				}
				this.setModifyingVsmServer(true);
				((HaSwitchMonitor) monitorThread.getMonitor()).setVsmServerModify(true);
			}
		}
	}

	public List<MonitorInfo> getMonitorInfoList() {
		return monitorInfoList;
	}

	public String getAvailableRemoteIp() {
		return configer.getManageRemoteIp();
	}

	/**
	 * 取得ActionList中的第一个来执行动作
	 */
	public synchronized BasicMonitor getFirstAction() {
		// Peeks without removing; removeFirstAction must follow to pop the same head. Both methods
		// synchronize on this Manager object, so addAction cannot interleave with either call.
		BasicMonitor action = null;
		if (!actionList.isEmpty()) {
			action = actionList.get(0);
		}
		return action;
	}

	/**
	 * 删除ActionList中的第一个
	 */
	public synchronized void removeFirstAction() {
		if (!actionList.isEmpty()) {
			actionList.remove(0);
		}
	}

	/**
	 * 将actionList中尚无的action添加入列队
	 * @param action
	 */
	public synchronized void addAction(BasicMonitor action) {
		// A null action is ignored. contains() keeps each monitor queued at most once, so a
		// MonitorThread that re-adds the same monitor every cycle while its action type is nonzero
		// does not grow the queue.
		if (action == null) {
			return;
		}
		if (!actionList.contains(action)) {
			actionList.add(action);
		}
	}

	public String getManageIp() {
		return manageIp;
	}

	public void setManageIp(String manageIp) {
		this.manageIp = manageIp;
	}

	public boolean isAutoSwitch() {
		return autoSwitch;
	}

	public void setAutoSwitch(boolean autoSwitch) {
		this.autoSwitch = autoSwitch;
	}

	public synchronized void setHaPair(boolean haPair) {
		this.haPair = haPair;
	}

	public synchronized boolean isHaPair() {
		return haPair;
	}

	public boolean isHaEnabled() {
		return haEnabled;
	}

	public void setHaEnabled(boolean haEnabled) {
		this.haEnabled = haEnabled;
	}

	public synchronized boolean isHaPrimary() {
		return haPrimary;
	}

	public synchronized void setHaPrimary(boolean haPrimary) {
		this.haPrimary = haPrimary;
	}

	public boolean isSameRole() {
		return isSameRole;
	}

	public void setSameRole(boolean isSameRole) {
		this.isSameRole = isSameRole;
	}

	/**
	 * Role tokens for this node and the peer; switchHa sets the local token from the remote one
	 * when this node becomes primary.
	 */
	private int localHaPrimaryToken = 0;
	private int remoteHaPrimaryToken = 0;

	public int getLocalHaPrimaryToken() {
		return localHaPrimaryToken;
	}

	public void setLocalHaPrimaryToken(int localHaPrimaryToken) {
		this.localHaPrimaryToken = localHaPrimaryToken;
	}

	public int getRemoteHaPrimaryToken() {
		return remoteHaPrimaryToken;
	}

	public void setRemoteHaPrimaryToken(int remoteHaPrimaryToken) {
		this.remoteHaPrimaryToken = remoteHaPrimaryToken;
	}

	private long localHaRunDate = 0L;
	private long remoteHaRunDate = 0L;

	public long getLocalHaRunDate() {
		return localHaRunDate;
	}

	public void setLocalHaRunDate(long localHaRunDate) {
		this.localHaRunDate = localHaRunDate;
	}

	public long getRemoteHaRunDate() {
		return remoteHaRunDate;
	}

	public void setRemoteHaRunDate(long remoteHaRunDate) {
		this.remoteHaRunDate = remoteHaRunDate;
	}

	public synchronized boolean isCurrHaPrimary() {
		return currHaPrimary;
	}

	public synchronized void setCurrHaPrimary(boolean currHaPrimary) {
		this.currHaPrimary = currHaPrimary;
	}

	public boolean isSwitch() {
		return isSwitch;
	}

	public void setSwitch(boolean isSwitch) {
		this.isSwitch = isSwitch;
	}

	/**
	 * 检查双机状态是否正常，只有系统状态正常时，才可进行主从切换
	 */
	public synchronized boolean isHaStatusOk() {
		// Returns false during a switch, during a VSM server change, when any queued action has
		// type 1, 2, 3 or 4, when the database, winservicebase or netinterface thread has a
		// failure count above 0, or when the haswitch monitor reports a pending switch.
		boolean isOk = true;
		logger.debug("---------------Manager.isHaStatusOk.isSwitch="+isSwitch());
		if (isSwitch()) {
			return false;
		}
		logger.debug("---------------Manager.isHaStatusOk.isModifyingVsmServer="+isModifyingVsmServer());
		if (isModifyingVsmServer()) {
			return false;
		}
		//判断是否有正在执行的actionList
		logger.debug("---------------Manager.actionList");
		logger.debug("---------------Manager.actionList.size()="+actionList.size());
		int actionType = 0;
		// Queued actions with any other type, including 0, do not block.
		for (int i = 0; i < actionList.size(); i++) {
			logger.debug("---------------Manager.actionList."+i+"="+actionList.get(i).getName());
			BasicMonitor monitor = actionList.get(i);
			actionType = monitor.getActionType();
			logger.debug("---------------Manager.actionList.actionType."+i+"="+actionType);
			if (
					actionType == 2
					|| actionType == 1
					|| actionType == 3 
					|| actionType == 4 ) {
				isOk = false;
				break;
			}
		}
		//判断监控项目是否有失败或正在进行主从切换
		logger.debug("---------------Manager.monitorThreadList");
		logger.debug("---------------Manager.monitorThreadList.size()="+monitorThreadList.size());
		for (int i = 0; i < monitorThreadList.size(); i++) {
			MonitorThread monitorThread = monitorThreadList.get(i);
			logger.debug("---------------Manager.monitorThreadList."+i+".getName="+monitorThread.getName()+";monitorThread.getMonitor().getFailedTimes()="+monitorThread.getMonitor().getFailedTimes());
			// These three thread names are compared case-sensitively, unlike the case-insensitive
			// haswitch check below.
			if (monitorThread.getName().equals("database") || 
				monitorThread.getName().equals("winservicebase") ||
				monitorThread.getName().equals("netinterface")
			) {
				if (monitorThread.getMonitor().getFailedTimes() > 0) {
					isOk = false;
					break;
				}
			} else {
				if (monitorThread.getName().equalsIgnoreCase("haswitch")) {
					logger.debug("---------------((HaSwitchMonitor) monitorThread.getMonitor()).isSwitch()="+((HaSwitchMonitor) monitorThread.getMonitor()).isSwitch());
					if (((HaSwitchMonitor) monitorThread.getMonitor()).isSwitch()) {
						isOk = false;
						break;
					}
				}
			}
		}	
		return isOk;
	}
	
	public boolean isInActionList(String monitorName){
		// Uses lock, not this object, so it can run while a synchronized method such as addAction
		// is changing actionList.
		synchronized (lock){
			boolean is = false;
			for (BasicMonitor monitor : actionList) {
				if (monitor.getName().equalsIgnoreCase(monitorName)) {
					is = true;
					break;
				}
			}
			return is;
		}		
	}

	/**
	 * 检查双机状态是否正常，只有系统状态正常时，才可进行节点编排
	 */
	public synchronized boolean canBeArranged() {
		// Differs from isHaStatusOk in two ways: queued actions named "heratbeat" are skipped, and
		// monitor failure counts are not checked, so only a switch, a VSM server change, a
		// blocking action type or a pending haswitch switch prevents arrangement.
		boolean isOk = true;
		logger.debug("---------------Manager.isHaStatusOk.isSwitch="+isSwitch());
		if (isSwitch()) {
			return false;
		}
		logger.debug("---------------Manager.isHaStatusOk.isModifyingVsmServer="+isModifyingVsmServer());
		if (isModifyingVsmServer()) {
			return false;
		}
		//判断是否有正在执行的actionList
		logger.debug("---------------Manager.actionList");
		logger.debug("---------------Manager.actionList.size()="+actionList.size());
		int actionType = 0;
		for (int i = 0; i < actionList.size(); i++) {
			logger.debug("---------------Manager.actionList."+i+"="+actionList.get(i).getName());
			BasicMonitor monitor = actionList.get(i);
			if (monitor.getName().equals("heratbeat")) {
				//监控项目为heartbeat时屏蔽，不阻塞编排
				continue;
			}
			actionType = monitor.getActionType();
			logger.debug("---------------Manager.actionList.actionType."+i+"="+actionType);
			if (
					actionType == 2
					|| actionType == 1
					|| actionType == 3 
					|| actionType == 4 ) {
				isOk = false;
				break;
			}
		}
		//判断是否正在进行主从切换
		logger.debug("---------------Manager.monitorThreadList");
		logger.debug("---------------Manager.monitorThreadList.size()="+monitorThreadList.size());
		for (int i = 0; i < monitorThreadList.size(); i++) {
			MonitorThread monitorThread = monitorThreadList.get(i);
			logger.debug("---------------Manager.monitorThreadList."+i+".getName="+monitorThread.getName()+";monitorThread.getMonitor().getFailedTimes()="+monitorThread.getMonitor().getFailedTimes());
			if (monitorThread.getName().equalsIgnoreCase("haswitch")) {
				logger.debug("---------------((HaSwitchMonitor) monitorThread.getMonitor()).isSwitch()="+((HaSwitchMonitor) monitorThread.getMonitor()).isSwitch());
				if (((HaSwitchMonitor) monitorThread.getMonitor()).isSwitch()) {
					isOk = false;
					break;
				}
			}
		}	
		return isOk;
	}
	
	/**
	 * 删除本机上的浮动IP
	 */
	public synchronized void deleteFloatIp(){
		// A failure to run the delete command is logged and swallowed, so switchHa goes on as if
		// the address had been removed.
		try{
			if(Configer.getInstance().isFloatIP()){
				String deleteCmd = "";
				if(AticInstallUtil.getInstance().getAticInstallOS() == 1){
					deleteCmd = "sudo ifconfig "+ Configer.getInstance().getFloatInterface()+":flo "+ Configer.getInstance().getFloatIP() + " down";
				}else {
					deleteCmd = "netsh interface ip delete address name=\"" + Configer.getInstance().getFloatInterface() + "\" addr=" + Configer.getInstance().getFloatIP();
				}
				CmdUtil.execCmd(deleteCmd);
			}
		}catch(IOException e){
			logger.error("deleteFloatIp delete float ip error");
		}
	}

}
