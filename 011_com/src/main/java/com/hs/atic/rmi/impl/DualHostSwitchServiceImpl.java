/*
 * Carries out the master's side of a switch between two hosts as a remote RMI object.
 * modifyOnPassive repoints the collector records from the old active IP to the new one and pushes
 * the new server_ip to the collectors. It then sends commands to each accessed device that undo
 * the old server IP and deploy the new one. Devices that fail are queued on the CollectorIpThread
 * for later redeployment, and switch and deploy alarms are raised. A static status, shared by all
 * instances, reads "danger" while a switch runs and "normal" otherwise, and sendAlarm forwards
 * database HA alarms.
 */
package com.hs.atic.rmi.impl;

import com.ha.atic.alarm.service.HaAlarmHandler;
import com.ha.atic.ha.util.CollectorIpThread;
import com.hs.atic.rmi.ClientSocketFactory;
import com.hs.atic.rmi.DualHostSwitchService;
import com.hs.atic.rmi.SecneCollectorRMIProxy;
import com.hs.atic.rmi.ServerSocketFactory;
import com.hs.atic.rmi.SysManagerService;
import com.hs.atic.util.AticUtil;
import com.hs.atic.util.CrashThreadHandler;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.collector.service.ICollectorDeviceService;
import com.huawei.atic.collector.service.dao.CollectorDao;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.device.model.AticDeviceNfaCluster;
import com.huawei.atic.device.model.Collector;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.atic.secne.sdk.service.IClusterService;
import com.huawei.atic.secservice.policyengine.command.CommandAPI;
import com.huawei.atic.secservice.policyengine.commandutil.CmdParam;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Host switch (the implementation of the service by master)
 * 
 */
public class DualHostSwitchServiceImpl extends UnicastRemoteObject implements
		DualHostSwitchService {
	/**
	 * Holds "danger" from the start of modifyOnPassive until one of its exit paths sets it back to
	 * "normal"; being static, one value is seen through getStatus by every instance.
	 */
	private static String status = "normal";
	
	public static String getStatus() {
		return status;
	}

	public static void setStatus(String status) {
		DualHostSwitchServiceImpl.status = status;
	}

	private static final long serialVersionUID = 5427310856723391728L;

	private Log logger = LogFactory.getInstance(Module.ATIC_SYSTEM_COMMON);

	private CollectorDao collectorDao;

	private ICollectorDeviceService cdService;
	
	private HaAlarmHandler alarmHandler;
	
	private IAticDeviceService aticDeviceService;
	
	private SecneCollectorRMIProxy collectorRMIProxy;
	/**
	 * Exports through UnicastRemoteObject's default constructor but looks up no dependencies, so
	 * every service field stays null.
	 */
	public DualHostSwitchServiceImpl() throws RemoteException {
	}

	/**
	 * Exports the service with the given port and socket factories and
	 * looks up the services it depends on.
	 * 
	 * @param port
	 * @param csf
	 * @param ssf
	 * @throws RemoteException
	 */
	public DualHostSwitchServiceImpl(int port, ClientSocketFactory csf,
			ServerSocketFactory ssf) throws RemoteException {
		// Exports this object on the given port with the given socket factories before the
		// dependencies are looked up from ServiceContext.
		super(port, csf, ssf);
		collectorDao = ServiceContext.getInstance().getService(
				"collectorDao", CollectorDao.class);
		cdService = ServiceContext.getInstance()
				.getService("collectorDeviceService",
						ICollectorDeviceService.class);
		alarmHandler = ServiceContext.getInstance()
				.getService("haAlarmHandler", HaAlarmHandler.class);
		aticDeviceService = ServiceContext.getInstance()
				.getService("aticDeviceService", IAticDeviceService.class);
		collectorRMIProxy = ServiceContext.getInstance()
				.getService("secneCollectorRMIProxy", SecneCollectorRMIProxy.class);
	}

	/**
	 * Replaces each '\n' and '\r' with '_' so a value cannot split a log entry; for example
	 * "a\r\nb" becomes "a__b", and null becomes "".
	 */
	private String getcleanedMessage(String message) {
		if (message == null) {
			return "";
		}
		message = message.replace('\n', '_').replace('\r', '_');
		return message;
	}

	/**
	 * Moves the collectors and their devices from the previous active host to the current one.
	 */
	@Override
	public void modifyOnPassive(String preActiveIp, String currentActiveIp)
			throws RemoteException {
		// Set before any check so that readers of getStatus see the switch as in progress; each
		// early return below resets it.
		setStatus("danger");
		logger.info("enter modifyOnPassive().the input param is preActiveIp:"
				+ AticUtil.getcleanedMessage(preActiveIp)
				+ " currentActiveIp:"+AticUtil.getcleanedMessage(currentActiveIp));
		// currentActiveIp must not be null here, because equals is called on it.
		if (currentActiveIp.equals(preActiveIp)) {
			logger.info("preActiveIp is same with currentActiveIp,return success");
			setStatus("normal");
			return;
		}
		// Snapshot taken before modifyCollectorInfo, which may delete records and then reloads its
		// own list.
		List<Collector> listCollector = collectorDao.getAll();
		
		// execCmd fetches the thread the same way and queues failed devices on it;
		// modifyCollectorInfo activates and starts it.
		CollectorIpThread thread = CollectorIpThread.getInstance(aticDeviceService);
		// On success this is the collector record now carrying currentActiveIp.
		Collector preActive = modifyCollectorInfo(preActiveIp, currentActiveIp, listCollector, thread);
		
		if (null == preActive) {
			logger.error("modifyCollectorInfo return null and execute modifyOnPassive break");
			setStatus("normal");
			return;
		}
		
		// Maps each device whose deployment failed to the new IP; a device that fails more than
		// once keeps a single entry.
		Map<AticDevice, String> faultParam = new HashMap<AticDevice, String>();
		// A null result means there are no collectors, or the new active collector has no accessed
		// devices; dealCollector has already reset the status, so this return does not.
		List<Long> listDevId = dealCollector(currentActiveIp, preActive);
		//don't need to deploy the cmd to device.
		if (null == listDevId) {
			waitingForAlarmFinish(preActiveIp, currentActiveIp);
			return;
		}
		// Stays true only if every execCmd call succeeds, and decides below whether the retry
		// thread is stopped.
		boolean success = true;
		// build the commands that move the server ip on the devices
		List<String> cmds = getCommands(preActiveIp, currentActiveIp);
		// get(0) relies on dealCollector having found the collector list non-empty.
		logger.info("after getCommands the collector ipaddress is " + getcleanedMessage(collectorDao.getAll().get(0).getIpAddress()));

		for (Long devId : listDevId) {
			AticDevice device = aticDeviceService.getDeviceByMoid(devId);
			// Device types 1 and 8 receive the commands directly; any other type gets them on each
			// NFA device bound to it, and failures are recorded under the parent device. For
			// example, a type-3 device with two bound NFA devices leads to two execCmd calls.
			if (device.getDeviceType() != 1
					&& device.getDeviceType() != 8) {
				IClusterService clusterService = ServiceContext
						.getInstance().getService("clusterService",
								IClusterService.class);
				List<AticDeviceNfaCluster> bindNfaDevice = clusterService
						.getBindNfaDevice(devId);
				for (AticDeviceNfaCluster aticDeviceNfaCluster : bindNfaDevice) {
					boolean execCmd = execCmd(cmds, aticDeviceNfaCluster.getDeviceId());
					if (!execCmd) {
						success = false;
						faultParam.put(device, currentActiveIp);
					}
				}
			} else {
				boolean execCmd = execCmd(cmds, devId);
				if (!execCmd) {
					success = false;
					faultParam.put(device, currentActiveIp);
				}
			}
		}
		logger.info("after all execCmds the collector ipaddress is " + getcleanedMessage(collectorDao.getAll().get(0).getIpAddress()));
		// send the switch alarm
		waitingForAlarmFinish(preActiveIp, currentActiveIp);
		// report the devices on which the deployment failed
		deployAlarm(faultParam);
		//when the NCL equipment to reissue issued a complete configuration, then stop thread once
		if (success) {
			// On any failure the thread is left active so that it can redeploy the devices that
			// execCmd queued.
			thread.setIsActive(false);
		}
		setStatus("normal");
		logger.info("leave modifyOnPassive()");
		logger.info("the last collector ipaddress is " + getcleanedMessage(collectorDao.getAll().get(0).getIpAddress()));
	}
	/**
	 * Runs the commands on one device; a RuntimeException or a result that AticUtil.isCmdSucess
	 * rejects queues the device on the retry thread, activates the thread and returns false.
	 */
	private boolean execCmd(List<String> cmds,Long devId) {
		CollectorIpThread thread = CollectorIpThread.getInstance(aticDeviceService);
		List<String> results = null;
		try {
			results = aticDeviceService.execCmd(cmds, devId);
		} catch (RuntimeException e) {
			logger.error("execCmd failed! cmds :"
					+ (cmds == null?"":getcleanedMessage(cmds.toString()))
					+ " Exception:" + e.getMessage());
			thread.addNeedDeployDev(devId);
			thread.setIsActive(true);
			return false;
		}
		if (!AticUtil.isCmdSucess(results)) {
			logger.error("execCmd failed! cmds :"
					+ (cmds == null?"":getcleanedMessage(cmds.toString()))
					+ " results:"
					+ (results == null?"":getcleanedMessage(results.toString())));
			// cache the device so the thread deploys it later
			thread.addNeedDeployDev(devId);
			thread.setIsActive(true);
			return false;
		}
		logger.info("after execCmd the collector ipaddress is " + getcleanedMessage(collectorDao.getAll().get(0).getIpAddress()));
		return true;
	}

	/**
	 * Re-reads the collectors after modifyCollectorInfo, collects the device ids of the collector
	 * at currentActiveIp and pushes server_ip to every reachable collector. If several collectors
	 * match, the device list of the last match is kept. It returns null, with the status reset,
	 * when the list is empty or no matching collector has devices.
	 */
	private List<Long> dealCollector(String currentActiveIp, Collector preActive)
			throws RemoteException {
		List<Collector> listCollector = collectorDao.getAll();

		if (listCollector.isEmpty()) {
			logger.error("after the modify the listCollector is null or empty.");
			setStatus("normal");
			return null;
		}
		
		List<Long> listDevId = null;
		boolean needDeployCmd = false;
		for (Collector collector : listCollector) {
			if (currentActiveIp.equals(collector.getIpAddress())) {
				listDevId = cdService.getDeviceAccess(collector.getMoId());
				if (listDevId != null && !listDevId.isEmpty()) {
					needDeployCmd = true;
				}
			}
			// Every collector is updated, not only the new active one; those without a service are
			// only logged.
			SysManagerService sysManagerService = collectorRMIProxy.getSysManagerService(collector.getIpAddress());
			if (sysManagerService != null) {
				// A RemoteException here resets the status to "normal" and propagates out of
				// modifyOnPassive, unlike modifyCollectorManagerIP, which only logs it.
				try {
					sysManagerService.updateSysVal("server_ip", currentActiveIp);
				} catch (RemoteException e) {
					setStatus("normal");
					throw e;
				}
			}else {
				logger.error("modify collector's server_ip failed! collector ip is :"
						+ getcleanedMessage(collector.getIpAddress()));
			}
		}
		logger.info("preActive.getMoId():" + preActive.getMoId());
		logger.info("after updateSysVal the collector ipaddress is " + getcleanedMessage(collectorDao.getAll().get(0).getIpAddress()));
		//in the first time collector will start this collector service ,
		// but it doesn't add any access.
		if (!needDeployCmd) {
			setStatus("normal");
			logger.error("needDeployCmd is false. Don't need to deploy the cmd to device");
			return null;
		}
		return listDevId;
	}

	/**
	 * Raises the switch alarm for the old and new IP on the HA alarm handler and logs it; no
	 * waiting happens here.
	 */
	private void waitingForAlarmFinish(String preActiveIp, String currentActiveIp) {
        //send switch alarm
        alarmHandler.haSwitchAlarm(preActiveIp, currentActiveIp);
        logger.info("send switch alarm success.");
	}
	
	/**
	 * Updates the collector model information for the new active host.
	 * 
	 * @param preActiveIp
	 * @param currentActiveIp
	 * @param listCollector
	 * @param thread
	 * @return
	 */
	private Collector modifyCollectorInfo(String preActiveIp, String currentActiveIp,
			List<Collector> listCollector,CollectorIpThread thread) {
		
		// Null or equal IPs return null before the retry thread is touched; from then on the
		// thread is marked active and started if it is not alive.
		logger.info("enter modifyCollectorInfo().preActiveIp is " + AticUtil.getcleanedMessage(preActiveIp)
				+ " and currentActiveIp is " +AticUtil.getcleanedMessage(currentActiveIp));
		if (null == preActiveIp) {
			logger.error("preActiveIp is null!");
			return null;
		}
		
		if (preActiveIp.equals(currentActiveIp)) {
			logger.error("preActiveIp equals currentActiveIp!");
			return null;
		}
		thread.setIsActive(true);
		thread.setName("dualhostswitch");
		if (!thread.isAlive()) {
			thread.setUncaughtExceptionHandler(CrashThreadHandler
					.getInstance());
			thread.start();
		}
		logger.info("The thread has already started.");
		
		// This null return comes after the thread has been activated and started.
		if (null == listCollector || listCollector.isEmpty()) {
			logger.error("listCollector is null or empty");
			return null;
		}
		
		Collector preCollector = null ;
		Collector curCollector = null;
		int curDeviceNumber = 0;
		int preDeviceNumber = 0;
		// Counts the devices accessed by the collectors at the new and at the old IP; a null
		// device list counts as 0.
		for (Collector collector : listCollector) {
			if (currentActiveIp.equals(collector.getIpAddress())) {
				curCollector = collector ;
				List<Long> curDevices = cdService.getDeviceAccess(collector.getMoId());
				if (curDevices != null) {
					curDeviceNumber = curDevices.size();
				}
			}else if (preActiveIp.equals(collector.getIpAddress())) {
				preCollector = collector ;
				List<Long> preDevices = cdService.getDeviceAccess(collector.getMoId());
				if (preDevices != null) {
					preDeviceNumber = preDevices.size();
				}
			}
		}
		
		// With both records present, an old record that has no devices is deleted. A new record
		// with no devices is deleted when the old one has some, so that the old record is later
		// renamed. For example, pre=5 and cur=0 deletes cur; pre=0 and cur=0 deletes only pre.
		if (preCollector!=null && curCollector!=null) {
			if (preDeviceNumber == 0) {//delete collector information
				collectorDao.delById(preCollector.getMoId());
				logger.info("delete collector id: " + preCollector.getMoId() + " and name :" + preCollector.getCollectorName() + " and ip:" + getcleanedMessage(preCollector.getIpAddress()));
			}
			if (curDeviceNumber == 0 && preDeviceNumber > 0) {//default collector service
				collectorDao.delById(curCollector.getMoId());
				logger.info("delete collector id: " + curCollector.getMoId() + " and name :" + curCollector.getCollectorName() + " and ip:" + getcleanedMessage(curCollector.getIpAddress()));
			}
			// Reloaded so that deleted records are not picked below.
			listCollector = collectorDao.getAll();
		}
		
		Collector modifyCollector = null;
		// Picks the first collector at either IP. Collectors before it that match neither IP only
		// have their manager IP updated, and the loop stops at the match; dealCollector later
		// pushes server_ip to all of them.
		for (Collector collector:listCollector) {
			if (preActiveIp.equals(collector.getIpAddress())) {
				logger.error("find preActiveIp:" + preActiveIp + ":" + currentActiveIp + ":" + collector.getIpAddress());
				modifyCollector = collector;
				break;
			}else if (currentActiveIp.equals(collector.getIpAddress())) {
				logger.error("find currentActiveIp:" + preActiveIp + ":" + currentActiveIp + ":" + collector.getIpAddress());
				modifyCollector = collector;
				break;
			}else{
				// just modify the manager ip address
				modifyCollectorManagerIP(collector,currentActiveIp);
			}
		}
		
		
		// Reached when no collector holds either IP, which makes modifyOnPassive stop.
		if (null == modifyCollector) {
			logger.info("modifyCollector is null.");
			return null;
		}
		logger.info("before set the ip is :"+ getcleanedMessage(modifyCollector.getIpAddress()));
		// The chosen record takes the new IP and is saved, so dealCollector finds it as the active
		// collector.
		modifyCollector.setIpAddress(currentActiveIp);
		logger.info("after set the ip is :"+ getcleanedMessage(modifyCollector.getIpAddress()));
		collectorDao.saveOrUpdate(modifyCollector);
		return modifyCollector;
	}
	
	
	/**
	 * A RemoteException is only logged and a collector without a service is skipped, so unlike
	 * dealCollector this never aborts the switch.
	 */
	private void modifyCollectorManagerIP(Collector collector, String managerIp) {
		SysManagerService sysManagerService = collectorRMIProxy.getSysManagerService(collector.getIpAddress());
		if (sysManagerService != null) {
			try {
				sysManagerService.updateSysVal("server_ip", managerIp);
			} catch (RemoteException e) {
				logger.error(" modifyCollectorManagerIP error " + e.getMessage());
			}
		}
	}

	/**
	 * Builds three parameters in order: SYS, UNDO_SERVER_IP with undoIp and DEPLOY_SERVER_IP with
	 * deployIp. CommandAPI then translates them with the "collector" entry of
	 * conf/aticCommands.xml into the command strings that execCmd sends.
	 */
	private List<String> getCommands(String undoIp, String deployIp) {
		List<CmdParam> paramList = new ArrayList<CmdParam>();
		
		//First position
		CmdParam tmpCmdParam = new CmdParam();
		tmpCmdParam.setCmdID("SYS");
		paramList.add(tmpCmdParam);
		CmdParam tmpCmdParam1 = new CmdParam();
		tmpCmdParam1.setCmdID("UNDO_SERVER_IP");
		Map<String, String> params = new HashMap<String, String>();
		params.put("serverIp", undoIp);
		tmpCmdParam1.setParams(params);
		paramList.add(tmpCmdParam1);
		CmdParam tmpCmdParam2 = new CmdParam();
		tmpCmdParam2.setCmdID("DEPLOY_SERVER_IP");
		Map<String, String> params2 = new HashMap<String, String>();
		params2.put("serverIp", deployIp);
		tmpCmdParam2.setParams(params2);
		paramList.add(tmpCmdParam2);
	    String xmlPath = "conf/aticCommands.xml";
	    CommandAPI cAPI=new CommandAPI();
	    List<String> list = cAPI.doTranslate(xmlPath, "collector", paramList);
	    logger.info("list:" + list);
	    return list;
	}

	/**
	 * The handler is called even when the map is empty, that is, when every deployment succeeded.
	 */
	private void deployAlarm(Map<AticDevice, String> alarmParam) {
		alarmHandler.haDeployAlarm(alarmParam);
		logger.info("send ha deploy alarm success");
	}

	/**
	 * Sends the database HA alarm.
	 * 
	 * @param param
	 */
	@Override
	public void sendAlarm(Map<String, String> param)
			throws RemoteException {
		
		// Forwards the parameter map unchanged to the HA alarm handler.
		alarmHandler.haDatabaseHaAlarm(param);
		logger.info("send Database HaAlarm success");
	}
}
