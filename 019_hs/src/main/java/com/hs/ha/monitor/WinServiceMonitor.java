/*
 * Checks that each service in the monitor's configured list is running, and scores health as the
 * percentage of services that count as successful. The commands depend on the install OS: version
 * 1 uses ps pipelines, startup and shutdown scripts and kill, and any other version uses net start
 * and net stop. Services named in batServicesMap are started or stopped together through one
 * system-wide script, and the isDoBat flag is true while that script call runs. On the primary
 * node a missing service counts as a failure. On the standby, services whose local detail is "1"
 * count as success when down and are stopped when found running.
 */
package com.hs.ha.monitor;

import com.hs.ha.AticInstallUtil;
import com.hs.ha.CmdUtil;
import com.hs.ha.Configer;
import com.hs.ha.LogManager;
import com.hs.ha.LogUtil;
import com.hs.ha.Manager;
import com.hs.ha.vo.MonitorInfo;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;

public class WinServiceMonitor extends BasicMonitor {
	/**
	 * checkWinService returns 100 only when every listed service counts as successful, so the
	 * primary threshold equals that maximum; the standby threshold of 0 is the lowest value the
	 * index can take.
	 */
	private static final int PRIMARY_WINSERVICE_THRESHOLD = 100;
	private static final int STANDBY_WINSERVICE_THRESHOLD = 0;
	/**
	 * These are the values of each entry's local detail: "0" means the service must run even on
	 * the standby and is started when missing, "1" means the standby expects it down and stops it
	 * if it is running.
	 */
	private static final String STANDBY_WINSERVICE_NOT_IGNORE = "0";
	private static final String STANDBY_WINSERVICE_IGNORE = "1";
	private static final String SERVICE_DDOS_LEGOSERVICE = "LEGOWebSrv";
	private static final String SERVICE_DDOS_LEGOMONITOR = "LEGOMonitor";
	private static final String SERVICE_DDOS_MYSQLSERVICE = "mysqlservice";
	private static final String SERVICE_DDOS_COLLECTOR = "Anti-DDoS Collector Service";
	private static final String SERVICE_DDOS_COLLECTOR_MONITOR = "Anti-DDoS Collector Monitor Service";
	
	/**
	 * Each pipeline prints the PIDs of matching processes, and isHaveService treats output made
	 * only of digits as running.
	 */
	private static final String SERVICE_DDOS_MYSQLSERVICE_LINUX = "ps -ef | grep mysqld | grep mysqld_safe | grep atic | grep -v grep | awk '{print $2}'";
	private static final String SERVICE_DDOS_COLLECTOR_LINUX = "ps -ef | grep java | grep antiddos_collector | grep -v grep | awk '{print $2}'";
	private static final String SERVICE_DDOS_LEGOSERVICE_LINUX = "ps -ef | grep java | grep Tomcat6 | grep atic | grep -v grep | awk '{print $2}'";
	private static final String INSTALL_PATH = Configer.getInstance().getInstallPath();
	/**
	 * Read once when the class loads; the value 1 selects the Linux shell commands throughout this
	 * class.
	 */
	private static int version = AticInstallUtil.getInstance().getAticInstallOS();
	
	private static Logger logger = LogManager.getInstance().getHaLog();
	/**
	 * Membership alone keeps a service out of individual start and stop commands; a true value
	 * also lets start() and checkWinService launch the system-wide script when that service is
	 * missing.
	 */
	private Map<String, Boolean> batServicesMap = new HashMap<String, Boolean>();
	/**
	 * Methods that launch or stop the system-wide script test that this flag is false first, so
	 * they do not start the script while a script call is still running.
	 */
	private boolean isDoBat = false;
	
	public WinServiceMonitor() {
		this.setName("winservicebase");
		initThreshold();
	}

	private boolean isDoBat() {
		return isDoBat;
	}

	private void setDoBat(boolean isDoBatT) {
		this.isDoBat = isDoBatT;
	}
	
	/**
	 * Replaces the map instead of clearing it, so the caller must add the script-managed services
	 * again with addStartServicesMap.
	 */
	public void resetStartServicesMap() {
		this.batServicesMap = new HashMap<String, Boolean>();
	}

	public void addStartServicesMap(String name, Boolean isBat) {
		this.batServicesMap.put(name, isBat);
	}

	/**
	 * initial threshold for primary server and standby server
	 */
	private void initThreshold() {
		if (Manager.getInstance().isCurrHaPrimary()) {
			setMonitorThreshold(PRIMARY_WINSERVICE_THRESHOLD);
		} else {
			setMonitorThreshold(STANDBY_WINSERVICE_THRESHOLD);
		}
	}
	
	/**
	 * reset threshold before do monitor
	 */
	public void resetThreshold() {
		if (Manager.getInstance().isCurrHaPrimary()) {
			setMonitorThreshold(PRIMARY_WINSERVICE_THRESHOLD);
		} else {
			setMonitorThreshold(STANDBY_WINSERVICE_THRESHOLD);
		}
	}
	
	@Override
	public int monitorHaIndex() {
		return checkWinService();
	}

	@Override
	public void start() throws Exception {
		String cmd="";
		String cmdResult = "";
		//Start need directly RunCmd service list
		for (int i = 0; i < monitorInfoList.size(); i++) {
			String serviceName=monitorInfoList.get(i).getLocalConfig();
			if(!batServicesMap.containsKey(serviceName)){
				cmd=queryCheckCmdByInstallOS(serviceName);
				cmdResult=CmdUtil.execCmdResult(cmd).toString();
				if (!isHaveService(cmdResult, serviceName)) {
					// On version 1 the first missing service launches the full startup script and
					// the break ends this loop, so the later services in this loop are not
					// checked.
					if (AticInstallUtil.getInstance().getAticInstallOS() == 1 && !(isDoBat())) {
						logger.info("start011:" + serviceName);
						startVsmSystem();
						break;

					}
					cmd = "net start \"" + serviceName+"\"";
					logger.info("start01" + cmd);
					CmdUtil.execCmd(cmd);
				}
			}
		}
		//ds service need use bat Cmd
		for (int i = 0; i < monitorInfoList.size(); i++) {
			String serviceName=monitorInfoList.get(i).getLocalConfig();
			if(batServicesMap.containsKey(serviceName)&&batServicesMap.get(serviceName)){
				cmd=queryCheckCmdByInstallOS(serviceName);
				cmdResult=CmdUtil.execCmdResult(cmd).toString();
				if ((!isHaveService(cmdResult, serviceName)) && !isDoBat()) {
					logger.info("start02:" + serviceName);
					startVsmSystem();
					return;
				}
			}
		}
	}

	@Override
	public void stop() throws Exception {
		String cmd="";
		String cmdResult = "";
		for (int i = 0; i < monitorInfoList.size(); i++) {
			String serviceName=monitorInfoList.get(i).getLocalConfig();
			String serviceIgnore=monitorInfoList.get(i).getLocalDetail();
			cmd=queryCheckCmdByInstallOS(serviceName);
			cmdResult=CmdUtil.execCmdResult(cmd).toString();
			if (isHaveService(cmdResult, serviceName)) {
				if (serviceIgnore.equalsIgnoreCase(STANDBY_WINSERVICE_IGNORE) && !batServicesMap.containsKey(serviceName)) {
					cmd = queryStopCmdByOs(serviceName, cmdResult);
					cmdResult = CmdUtil.execCmdResult(cmd).toString();
					logger.info("stop011:" + cmdResult);
				} else if (serviceIgnore.equalsIgnoreCase(STANDBY_WINSERVICE_IGNORE) && batServicesMap.containsKey(serviceName)
						&& !isDoBat()) {
					stopVsmSystem();
				}
			} else if (!batServicesMap.containsKey(serviceName)) {
				if (serviceIgnore.equalsIgnoreCase(STANDBY_WINSERVICE_NOT_IGNORE)) {
					cmd = queryStartCmdByOs(serviceName);
					logger.info("stop03:" + cmd);
					CmdUtil.execCmd(cmd);
				}
			}
		}
	}

	/**
	 * Returns 100 times the successes divided by the list size, using integer division: with 4
	 * services and 3 successes the result is 300/4 = 75. An empty list returns 100. An IOException
	 * ends the loop early, but the successes counted so far are still divided by the full list
	 * size.
	 */
	private int checkWinService() {
		int index = 100, sucessed = 0;
		boolean batStarted = false;
		try {
			for (int i = 0; i < monitorInfoList.size(); i++) {
				MonitorInfo monitorInfo = monitorInfoList.get(i);
				String serviceName = monitorInfo.getLocalConfig();
				String serviceIgnore = monitorInfo.getLocalDetail();
				String cmd = queryCheckCmdByInstallOS(serviceName);
				String cmdResult = CmdUtil.execCmdResult(cmd).toString();
				logger.debug(serviceName + " result=" + cmdResult);
				if (!isHaveService(cmdResult, serviceName)) {
					if (serviceIgnore.equalsIgnoreCase(STANDBY_WINSERVICE_NOT_IGNORE)
							&& !batServicesMap.containsKey(serviceName)) {
						cmd = queryStartCmdByOs(serviceName);
						CmdUtil.execCmd(cmd);
					} else if (serviceIgnore.equalsIgnoreCase(STANDBY_WINSERVICE_NOT_IGNORE)
							&& batServicesMap.containsKey(serviceName) && !isDoBat() && !batStarted
							&& batServicesMap.get(serviceName)) {
						// batStarted keeps the startup script to one launch per check, even when
						// several script-managed services are missing.
						batStarted = true;
						startVsmSystem();
					}

					// On the primary, a missing script-managed service counts as success and is
					// marked offline while a script call runs or the VSM server is being modified;
					// in every other case it is marked down.
					if (Manager.getInstance().isCurrHaPrimary()) {
						if (batServicesMap.containsKey(serviceName)
								&& (isDoBat() || Manager.getInstance().isModifyingVsmServer())) {
							sucessed++;
							logger.info(LogUtil.getInfoMessage(Configer.getInstance().getLogMessage(9), "ignore",
									monitorInfo.getName(), serviceName));
							monitorInfo.setLocalStatus("offline");
						} else {
							logger.info(LogUtil.getInfoMessage(Configer.getInstance().getLogMessage(9), "failure",
									monitorInfo.getName(), serviceName));
							logger.info("check01:" + serviceName);
							monitorInfoList.get(i).setLocalStatus("down");
						}
					} else if (serviceIgnore.equalsIgnoreCase(STANDBY_WINSERVICE_IGNORE)) { // for
																							// standby
						sucessed++;
						logger.info(LogUtil.getInfoMessage(Configer.getInstance().getLogMessage(9), "ignore",
								monitorInfo.getName(), serviceName));
						monitorInfo.setLocalStatus("offline");
					} else {
						logger.info(LogUtil.getInfoMessage(Configer.getInstance().getLogMessage(9), "failure",
								monitorInfo.getName(), serviceName));

						logger.info("check02:" + serviceName);
						monitorInfo.setLocalStatus("down");
					}
				} else {
					// A running service always counts as success and is marked up, even when the
					// standby then stops it in this same pass.
					if (!Manager.getInstance().isCurrHaPrimary()) { // just doing
																	// when
																	// current
																	// pairroles
																	// is
																	// standby
						if (serviceIgnore.equalsIgnoreCase(STANDBY_WINSERVICE_IGNORE)
								&& !batServicesMap.containsKey(serviceName)) {
							cmd = queryStopCmdByOs(serviceName, cmdResult);
							CmdUtil.execCmd(cmd);
						} else if (serviceIgnore.equalsIgnoreCase(STANDBY_WINSERVICE_IGNORE)
								&& batServicesMap.containsKey(serviceName) && !isDoBat()) {
							stopVsmSystem();
						}
					}
					sucessed++;
					logger.info(LogUtil.getInfoMessage(Configer.getInstance().getLogMessage(9), "success",
							monitorInfo.getName(), serviceName));
					monitorInfo.setLocalStatus("up");
				}
				// Each entry gets a timestamp whether it was found up, down or offline.
				monitorInfo.setTime(System.currentTimeMillis());
			}
		} catch (IOException e) {
			logger.error("checkWinService error");
		}
		if (monitorInfoList.size() > 0) {
			index = 100 * sucessed / monitorInfoList.size();
		}
		return index;
	}

	/**
	 * On version 1 the collector and LEGOWebSrv use the shared shutdown script, and any other
	 * service is killed using the PID text printed by its check command.
	 */
	private String queryStopCmdByOs(String serviceName, String cmdResult) {
		String cmd = "";
		if (1 == version) {
			if ("Anti-DDoS Collector Service".equals(serviceName) || "LEGOWebSrv".equals(serviceName)) {
				cmd = INSTALL_PATH + "engineering" + File.separator + "tools" + File.separator + "shutdown.sh";
			} else {
				cmd = "kill -9 " + cmdResult;
			}
		} else {
			cmd = "net stop \"" + serviceName + "\"";
		}
		return cmd;
	}
	
	/**
	 * On version 1 a name other than the three known services leaves the command as an empty
	 * string.
	 */
	private String queryStartCmdByOs(String serviceName) {
		String cmd ="";
		if (1 == version) {
			if (SERVICE_DDOS_MYSQLSERVICE.equals(serviceName)) {
				cmd = "sudo service mysql start";
			} else if (SERVICE_DDOS_COLLECTOR.equals(serviceName)) {
				cmd = INSTALL_PATH + "components" + File.separator + "antiddos_collector" + File.separator + "startup.sh";
			} else if (SERVICE_DDOS_LEGOSERVICE.equals(serviceName)) {
				cmd = INSTALL_PATH + "components" + File.separator + "atic" + File.separator + "startup.sh";
			}
		} else {
			cmd = "net start \"" + serviceName + "\"";
		}
		return cmd;
	}

	/**
	 * The monitor services share a process check with their main service, so both get the same
	 * result. On other versions net start lists the running services and find keeps the lines that
	 * contain the name.
	 */
	private String queryCheckCmdByInstallOS(String serviceName) {
		String cmd = "";

		if (1 == version) {
			if (SERVICE_DDOS_MYSQLSERVICE.equals(serviceName)) {
				cmd = SERVICE_DDOS_MYSQLSERVICE_LINUX;
			} else if (SERVICE_DDOS_COLLECTOR.equals(serviceName) || SERVICE_DDOS_COLLECTOR_MONITOR.equals(serviceName)) {
				cmd = SERVICE_DDOS_COLLECTOR_LINUX;
			} else if (SERVICE_DDOS_LEGOSERVICE.equals(serviceName) || SERVICE_DDOS_LEGOMONITOR.equals(serviceName)) {
				cmd = SERVICE_DDOS_LEGOSERVICE_LINUX;
			}
		} else {
			cmd = "net start" + "|find \"" + serviceName + "\"";
		}
		return cmd;

	}

	private boolean needAction() {
		return (getFailedTimes() >= getMaxFaileTimes()) && (Manager.getInstance().isAutoSwitch())
				&& (Manager.getInstance().isHaPair()) && (Manager.getInstance().isCurrHaPrimary())
				&& !Manager.getInstance().isModifyingVsmServer();
	}

	@Override
	public int getActionType() {
		// Returns 3 only when needAction holds, and 0 otherwise.
		if (needAction()) {
			return 3;
		}
		return 0;
	}

	private boolean isHaveService(String result, String serviceName) {
		boolean is = false;
		// On non-1 versions each piece of the output split on three spaces is trimmed and compared
		// with the whole name, ignoring case. For example, "   Foo Service" splits into "" and
		// "Foo Service", which matches. This rejects lines that find kept only because they
		// contain the name as part of a longer name. On version 1 the whole result must be made of
		// digits alone.
		if (1 != version) {
			for (int i = 0; i < result.split("   ").length; i++) {
				// equalsIgnoreCase function compare name by ignoreCase
				if (result.split("   ")[i].trim().equalsIgnoreCase(serviceName)) {
					is = true;
					return is;
				}
			}
		} else {
			is = Pattern.matches("^[\\d]+$", result);
		}
		return is;
	}

	private void startVsmSystem() {
		// The finally block resets the flag even when the command throws, so a failed launch
		// cannot leave later script calls blocked.
		setDoBat(true);
		try {
			if (1 == version) {
				// bat is windows exec file,Can't used for linux
				String path = INSTALL_PATH + "engineering" + File.separator + "tools" + File.separator + "startup.sh";
				CmdUtil.execCmd(path);
			} else {
				// start is the Windows shell command; it runs the batch file path taken from the
				// configuration.
				CmdUtil.execCmd("start " + Configer.getInstance().getStartBatPath());
			}
			logger.info(LogUtil.getInfoMessage(Configer.getInstance().getLogMessage(46), "success"));
		} catch (IOException e) {
			logger.error("startVsmSystem error");
		} finally {
			setDoBat(false);
		}
	}

	private void stopVsmSystem() {
		setDoBat(true);
		try {
			if (1 == version) {
				// bat is windows exec file,Can't used for linux
				String path = INSTALL_PATH + "engineering" + File.separator + "tools" + File.separator + "shutdown.sh";
				CmdUtil.execCmd(path);
			} else {
				CmdUtil.execCmd("start " + Configer.getInstance().getStopBatPath());
			}
			logger.info(LogUtil.getInfoMessage(Configer.getInstance().getLogMessage(48), "success"));
		} catch (IOException e) {
			logger.error("stopVsmSystem error");
		} finally {
			setDoBat(false);
		}
	}
}
