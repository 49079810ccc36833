/*
 * Loads the HA node's settings and turns them into typed values and ready-to-run monitor objects.
 * A single eager instance reads key-value pairs from config.txt through one shared ConfigUtil, and
 * reads localized text, log messages and keystore entries from three other property files. Each
 * build*Monitor method creates a monitor, adds one MonitorInfo row for each valid configured or
 * built-in target, and reads its cycle and failure limit only when at least one row was added.
 * Those two values are clamped by parseCycle and parseMaxFailedTimes. saveConfig writes a
 * ConfigInfo back through the same ConfigUtil that the getters read.
 */
package com.hs.ha;

import com.hs.ha.monitor.DatabaseMonitor;
import com.hs.ha.monitor.DatabaseUtil;
import com.hs.ha.monitor.FileMonitor;
import com.hs.ha.monitor.FileUtil;
import com.hs.ha.monitor.HaSwitchMonitor;
import com.hs.ha.monitor.HeartbeatMonitor;
import com.hs.ha.monitor.MysqlSlaveMonitor;
import com.hs.ha.monitor.NetInterfaceMonitor;
import com.hs.ha.monitor.NetUtil;
import com.hs.ha.monitor.WinServiceMonitor;
import com.hs.ha.vo.ConfigInfo;
import com.hs.ha.vo.MonitorInfo;

import java.io.File;
import java.io.IOException;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.apache.log4j.Logger;

/**
 * Singleton with a private constructor; every accessor reads the static configUtil or one of the
 * three per-instance ConfigUtil objects.
 */
public final class Configer {
	/**
	 * Database port used by both database monitor builders when database.port is missing or blank.
	 */
	public static final int DATABASE_PORT = 13306;

	/**
	 * Fallback for getHeartRmiPort when heartbeat.port is not an integer.
	 */
	public static final int HEARTBEAT_PORT = 11089;

	public static final String PRIMARY = "primary";
	public static final String STANDBY = "standby";

	/**
	 * Several of these status constants share the value "up", so comparing a status string by
	 * value cannot tell them apart.
	 */
	public static final String MONITOR_INFO_FILE_SEND = "up";
	public static final String MONITOR_INFO_FILE_RECEIVE = "up";
	public static final String MONITOR_INFO_OK = "up";
	public static final String MONITOR_INFO_ERROR = "down";
	public static final String MONITOR_INFO_PRIMARY = "primary";
	public static final String MONITOR_INFO_STANDBY = "standby";
	public static final String MONITOR_INFO_MIRROR = "up";
	public static final String MONITOR_INFO_IGNORE = "offline";
	public static final String MONITOR_INFO_BLANK = "--";

	private static final Logger LOGGER = LogManager.getInstance().getHaLog();

	/**
	 * Relative path, so config.txt is resolved against the process working directory.
	 */
	private static String configFile = "config" + System.getProperty("file.separator") + "config.txt";

	/**
	 * Cycle bounds are in seconds; parseCycle multiplies the accepted value by SECOND to get
	 * milliseconds.
	 */
	private static final int DEFAULT_CYCLE = 60;
	private static final int MIN_CYCLE = 1;
	private static final int MAX_CYCLE = 3600;

	/**
	 * Inclusive bounds for a monitor's failure limit; values outside them fall back to
	 * DEFAULT_FAILED_TIMES.
	 */
	private static final int DEFAULT_FAILED_TIMES = 3;
	private static final int MIN_FAILED_TIMES = 1;
	private static final int MAX_FAILED_TIMES = 100;

	private static final int SECOND = 1000;
	/**
	 * instance is created before configUtil is assigned on the next line. This works only because
	 * neither the constructor nor the instance field initializers touch configUtil.
	 */
	private static Configer instance = new Configer();
	private static ConfigUtil configUtil = new ConfigUtil(configFile);
	/**
	 * Instance fields initialize in textual order, so these path strings must stay above the
	 * ConfigUtil fields that use them; moving them below would pass null.
	 */
	private String globalConfigFile = "config" + System.getProperty("file.separator") + "global.properties";
	private String logConfigFile = "config" +  System.getProperty("file.separator") + "log.properties";
	private String keystoreConfigFile = "config" + System.getProperty("file.separator") + "keystore.properties";

	private ConfigUtil logConfig = new ConfigUtil(logConfigFile);
	private ConfigUtil globalConfig = new ConfigUtil(globalConfigFile);
	private ConfigUtil keystoreConfig = new ConfigUtil(keystoreConfigFile);

	private Configer() {

	}

	/**
	 * Returns the shared static ConfigUtil, so callers read and write the same settings as this
	 * class.
	 */
	public ConfigUtil getConfigUtil() {
		return configUtil;
	}

	public static Configer getInstance() {
		return Configer.instance;
	}

	/**
	 * Boolean.parseBoolean yields false for null or for anything other than "true" in any case, so
	 * a missing key means false. The same holds for the other boolean getters.
	 */
	public boolean isHaPair() {
		return Boolean.parseBoolean(configUtil.getParamenter("haPair"));
	}

	public String getManageLocalIp() {
		return configUtil.getParamenter("managerIp.local");
	}
	
	public String getManageRemoteIp() {
		return configUtil.getParamenter("managerIp.remote");
	}

	public boolean isHaPrimary() {
	    return Boolean.parseBoolean(configUtil.getParamenter("haPrimary"));
	}

	public boolean isHaEnabled() {
		return Boolean.parseBoolean(configUtil.getParamenter("haEnabled"));
	}

	public boolean isAutoSwitch() {
		return Boolean.parseBoolean(configUtil.getParamenter("autoSwitch"));
	}

	/**
	 * There is no fallback here: a missing or non-numeric value throws NumberFormatException to
	 * the caller.
	 */
	public int getDatabaseNumber() {
		return Integer.parseInt(configUtil.getParamenter("database.number"));
	}

	public int getInterfaceNumber() {
		return Integer.parseInt(configUtil.getParamenter("interface.number"));
	}
	
	/**
	 * The key is built from the number, e.g. sn 5 reads "log.message.5".
	 */
	public String getLogMessage(int sn) {
		return logConfig.getParamenter("log.message." + sn);
	}
	
	public String getKeystoreInfo(String key) {
		return keystoreConfig.getParamenter(key);
	}
	
	// values are stored as "cn;en", the "lang" setting selects the part
	public String getGlobalInfo(String key) {
		// Any lang other than cn or en leaves the result empty. For example, a stored value "A;B"
		// gives "A" for cn and "B" for en.
		String param = "";
		if(globalConfig.getParamenter("lang").equalsIgnoreCase("cn")){
			param = globalConfig.getParamenter(key).split(";")[0];
		}
		if(globalConfig.getParamenter("lang").equalsIgnoreCase("en")){
			param = globalConfig.getParamenter(key).split(";")[1];
		}		
		return param;
	}
	
	public int getSwitchModifyTimes(){
		return Integer.parseInt(configUtil.getParamenter("ha.switch.modify.times"));
	}

	public String getLocalHeartRmiIp() {
		return configUtil.getParamenter("heartbeat.local");
	}

	public String getRemoteHeartRmiIp() {
		return configUtil.getParamenter("heartbeat.remote");
	}

	public int getHeartRmiPort() {
		// Unlike getDatabaseNumber, a bad value is logged and replaced. For example, "abc" returns
		// 11089 and "2000" returns 2000. No range check is applied.
		int rmiPort = Configer.HEARTBEAT_PORT;
		String port = configUtil.getParamenter("heartbeat.port");

		try {
			rmiPort = Integer.parseInt(port);
		} catch (NumberFormatException e) {
			LOGGER.error("error:" + e.getMessage());
		}

		return rmiPort;
	}

	public boolean isFloatIP() {
		return Boolean.parseBoolean(configUtil.getParamenter("float"));
	}

	public String getFloatIP() {
		return configUtil.getParamenter("float.ip");
	}
	
	public String getFloatInterface() {
		return configUtil.getParamenter("float.interface");
	}
	
	public String getFloatSubmask() {
		return configUtil.getParamenter("float.submask");
	}
	
	public String getFloatGateway() {
		return configUtil.getParamenter("float.gateway");
	}

	public String getInstallPath() {

		// A configured install.path wins. When it is missing or blank, the installer's path is
		// used with a separator appended, so relative directories can be concatenated directly.
		String installPath = configUtil.getParamenter("install.path");
		if (null == installPath || "".equals(installPath)) {
			installPath = AticInstallUtil.getInstance().getInstallPath() + File.separator;
		}
		return installPath;
	}

	/**
	 * Builds the single haRole row. The first block fills config, detail and status from the
	 * configured haPrimary flag. The second block then overwrites only the status fields from the
	 * runtime role held by Manager. For example, a node configured primary that now runs as
	 * standby shows localConfig primary, localStatus standby and remoteStatus primary.
	 */
	public List<MonitorInfo> buildGlobleMonitorInfo() {
		List<MonitorInfo> monitorInfoList = new Vector<MonitorInfo>();

		MonitorInfo haRoleInfo = new MonitorInfo();
		haRoleInfo.setName("haRole");
		// 设置配置信息
		if (isHaPrimary()) {
			haRoleInfo.setLocalConfig(Configer.MONITOR_INFO_PRIMARY);
			haRoleInfo.setLocalDetail(Configer.MONITOR_INFO_PRIMARY);
			haRoleInfo.setLocalStatus(Configer.MONITOR_INFO_PRIMARY);

			if (isHaPair()) {
				haRoleInfo.setRemoteConfig(Configer.MONITOR_INFO_STANDBY);
				haRoleInfo.setRemoteDetail(Configer.MONITOR_INFO_STANDBY);
				haRoleInfo.setRemoteStatus(Configer.MONITOR_INFO_STANDBY);
			}
		} else {
			haRoleInfo.setLocalConfig(Configer.MONITOR_INFO_STANDBY);
			haRoleInfo.setRemoteConfig(Configer.MONITOR_INFO_PRIMARY);

			haRoleInfo.setLocalDetail(Configer.MONITOR_INFO_STANDBY);
			haRoleInfo.setRemoteDetail(Configer.MONITOR_INFO_PRIMARY);

			haRoleInfo.setLocalStatus(Configer.MONITOR_INFO_STANDBY);
			haRoleInfo.setRemoteStatus(Configer.MONITOR_INFO_PRIMARY);
		}

		// 设置监测信息
		if (Manager.getInstance().isCurrHaPrimary()) {
			haRoleInfo.setLocalStatus(Configer.MONITOR_INFO_PRIMARY);

			if (isHaPair()) {
				haRoleInfo.setRemoteStatus(Configer.MONITOR_INFO_STANDBY);
			}
		} else {
			haRoleInfo.setLocalStatus(Configer.MONITOR_INFO_STANDBY);
			haRoleInfo.setRemoteStatus(Configer.MONITOR_INFO_PRIMARY);
		}

		monitorInfoList.add(haRoleInfo);

		return monitorInfoList;
	}

	/**
	 * Uses fixed values with no config lookup: "2" and "1" become a 2000 ms cycle and a limit of 1
	 * failure. No MonitorInfo rows are added.
	 */
	public HaSwitchMonitor buildHaSwitchMonitor() {
		HaSwitchMonitor haSwitchMonitor = new HaSwitchMonitor();

		String cycle = "2";
		String maxFailedTimes = "1";
		haSwitchMonitor.setCycle(parseCycle(cycle));
		haSwitchMonitor.setMaxFaileTimes(parseMaxFailedTimes(maxFailedTimes));
		return haSwitchMonitor;
	}

	public HeartbeatMonitor buildHeartbeatMonitor() {
		HeartbeatMonitor heartbeatMonitor = new HeartbeatMonitor();

		String localIp = configUtil.getParamenter("heartbeat.local");
		String remoteIp = configUtil.getParamenter("heartbeat.remote");
		String port = configUtil.getParamenter("heartbeat.port");
		// A heartbeat row is added only when both IPs pass the IPv4 check. The port is copied into
		// the detail fields as read, without validation.
		if (checkHeartbeat(localIp, remoteIp)) {
			MonitorInfo monitorInfo = new MonitorInfo();
			monitorInfo.setName("heartbeat");
			monitorInfo.setLocalConfig(localIp);
			monitorInfo.setLocalDetail(port);
			monitorInfo.setRemoteConfig(remoteIp);
			monitorInfo.setRemoteDetail(port);

			heartbeatMonitor.addMonitorInfo(monitorInfo);
		}

		// Without a heartbeat row, the monitor is returned with no cycle set, and HaRmi is told to
		// configure its message RMI instead.
		if (heartbeatMonitor.getMonitorInfoList().size() > 0) {
			String cycle = configUtil.getParamenter("heartbeat.cycle");
			String maxFailedTimes = configUtil.getParamenter("heartbeat.maxFailedTimes");

			heartbeatMonitor.setCycle(parseCycle(cycle));
			heartbeatMonitor.setMaxFaileTimes(parseMaxFailedTimes(maxFailedTimes));
		} else {
			HaRmi.getInstance().setMessageRmiConfig();
		}

		return heartbeatMonitor;
	}

	public DatabaseMonitor buildDatabaseMonitor() {
		DatabaseMonitor databaseMonitor = new DatabaseMonitor();

		String ip = "";
		String port = "";
		String type = "";
		String username = "";
		String password = "";
		String testSql = "";

		List<String> databaseNameList = new ArrayList<String>();
		// The database names are fixed. Rows are named from the 1-based loop index, giving
		// database.1 for the first name and database.2 for the second.
		databaseNameList.add("lego");
		databaseNameList.add("collector");

		type = "mysql";
		testSql = "select @@version";

		ip = configUtil.getParamenter("database.ip");
		port = configUtil.getParamenter("database.port");
		username = configUtil.getParamenter("database.username");
		password = configUtil.getParamenter("database.password");
		// Blank or missing address and port fall back to the loopback address and DATABASE_PORT
		// before validation.
		if (ip == null || ip.equals(""))
			ip = "127.0.0.1";
		if (port == null || port.equals(""))
			port = String.valueOf(Configer.DATABASE_PORT);

		for (int i = 1; i <= databaseNameList.size(); i++) {
			String name = databaseNameList.get(i - 1);

			// checkDatabase validates only the address, port, type and name; username, password
			// and test SQL pass through unchecked. All names share one address and port, and every
			// name is non-blank, so either every database is added or none is.
			if (checkDatabase(ip, port, type, name, username, password, testSql)) {
				DatabaseUtil db = new DatabaseUtil(ip, port, type, name, username, password, testSql);

				databaseMonitor.addDatabase(db);
				MonitorInfo monitorInfo = new MonitorInfo();
				monitorInfo.setName("database." + i);
				monitorInfo.setLocalConfig(db.getName());
				monitorInfo.setLocalDetail(db.toString());

				databaseMonitor.addMonitorInfo(monitorInfo);
			}
		}

		// Cycle and failure limit are read only when a row exists; otherwise the monitor keeps its
		// own defaults.
		if (databaseMonitor.getMonitorInfoList().size() > 0) {
			String cycle = configUtil.getParamenter("database.cycle");
			String maxFailedTimes = configUtil.getParamenter("database.maxFailedTimes");

			databaseMonitor.setCycle(parseCycle(cycle));
			databaseMonitor.setMaxFaileTimes(parseMaxFailedTimes(maxFailedTimes));
		}

		return databaseMonitor;
	}
	
	/**
	 * Uses the same database settings and validation as buildDatabaseMonitor but with one name.
	 * Its row has a fixed name, databaseHA, and a fixed local-config key instead of an indexed
	 * one.
	 */
	public MysqlSlaveMonitor buildMysqlSlaveMonitor() {
		MysqlSlaveMonitor mysqlSlaveMonitor = new MysqlSlaveMonitor();

		String ip = "";
		String port = "";
		String type = "";
		String username = "";
		String password = "";
		String testSql = "";

		List<String> databaseNameList = new ArrayList<String>();
		databaseNameList.add("lego");

		type = "mysql";
		testSql = "select @@version";

		ip = configUtil.getParamenter("database.ip");
		port = configUtil.getParamenter("database.port");
		username = configUtil.getParamenter("database.username");
		password = configUtil.getParamenter("database.password");
		if (ip == null || ip.equals(""))
			ip = "127.0.0.1";
		if (port == null || port.equals(""))
			port = String.valueOf(Configer.DATABASE_PORT);

		for (int i = 1; i <= databaseNameList.size(); i++) {
			String name = databaseNameList.get(i - 1);

			if (checkDatabase(ip, port, type, name, username, password, testSql)) {
				DatabaseUtil db = new DatabaseUtil(ip, port, type, name, username, password, testSql);

				mysqlSlaveMonitor.addDatabase(db);
				MonitorInfo monitorInfo = new MonitorInfo();
				monitorInfo.setName("databaseHA");
				monitorInfo.setLocalConfig("lego.sys.ha.slavestatus");
				monitorInfo.setLocalDetail(db.toString());

				mysqlSlaveMonitor.addMonitorInfo(monitorInfo);
			}
		}

		if (mysqlSlaveMonitor.getMonitorInfoList().size() > 0) {
			String cycle = configUtil.getParamenter("database.cycle");
			String maxFailedTimes = configUtil.getParamenter("database.maxFailedTimes");

			mysqlSlaveMonitor.setCycle(parseCycle(cycle));
			mysqlSlaveMonitor.setMaxFaileTimes(parseMaxFailedTimes(maxFailedTimes));
		}

		return mysqlSlaveMonitor;
	}

	public NetInterfaceMonitor buildNetInterfaceMonitor() {
		NetInterfaceMonitor netInterfaceMonitor = new NetInterfaceMonitor();

		int maxNetInterface = 3;

		// interface.maxNumber sets how many interface.N.ip slots are scanned. If it is missing or
		// non-numeric, NumberFormatException is thrown.
		maxNetInterface = Integer.parseInt(configUtil.getParamenter("interface.maxNumber"));
		for (int i = 1; i <= maxNetInterface; i++) {
			String ifIp = configUtil.getParamenter("interface." + i + ".ip");

			// Invalid slots are skipped but keep their number. For example, if only slots 1 and 3
			// hold IPv4 addresses, the rows are interface.1 and interface.3.
			if (NetUtil.checkIpv4(ifIp)) {
				MonitorInfo monitorInfo = new MonitorInfo();
				monitorInfo.setName("interface." + i);
				monitorInfo.setLocalConfig(ifIp);

				// The detail gets a display name only when a local interface carries that address;
				// otherwise the detail stays unset.
				NetworkInterface nif = NetUtil.getNetworkInterface(ifIp);
				if (nif != null) {
					monitorInfo.setLocalDetail(nif.getDisplayName());
				}
				netInterfaceMonitor.addMonitorInfo(monitorInfo);
			}
		}

		if (netInterfaceMonitor.getMonitorInfoList().size() > 0) {
			String cycle = configUtil.getParamenter("interface.cycle");
			String maxFailedTimes = configUtil.getParamenter("interface.maxFailedTimes");

			netInterfaceMonitor.setCycle(parseCycle(cycle));
			netInterfaceMonitor.setMaxFaileTimes(parseMaxFailedTimes(maxFailedTimes));
		}

		return netInterfaceMonitor;
	}

	public WinServiceMonitor buildWinServiceMonitor() {
		WinServiceMonitor winServiceMonitor = new WinServiceMonitor();

		// The ignore flag goes into each row's detail. The loop sets it to "0" for mysqlservice
		// and "1" for every other service, and the rows are numbered winService.1 to winService.5
		// in list order.
		String serviceIgnore = "1";
		String serviceIsBat = "no";
		// 添加atic及SDP的监控服务进程
		List<String> serviceList = new ArrayList<String>();
		serviceList.add("mysqlservice");
		serviceList.add("LEGOWebSrv");
		serviceList.add("LEGOMonitor");
		serviceList.add("Anti-DDoS Collector Service");
		serviceList.add("Anti-DDoS Collector Monitor Service");

		for (int i = 1; i <= serviceList.size(); i++) {
			String serviceName = serviceList.get(i - 1);
			// Any serviceIsBat value other than true, false or no is normalized to "no".
			if (!serviceIsBat.equalsIgnoreCase("true") && !serviceIsBat.equalsIgnoreCase("false") && !serviceIsBat.equalsIgnoreCase("no")) {
				serviceIsBat = "no";
			}

			if (null != serviceName && !"".equals(serviceName)) {
				// only the mysql service is not ignored
				if (serviceName.equals("mysqlservice")) {
					serviceIgnore = "0";
				} else {
					serviceIgnore = "1";
				}
				
				MonitorInfo monitorInfo = new MonitorInfo();
				monitorInfo.setName("winService." + i);
				monitorInfo.setLocalConfig(serviceName);

				if (!"".equals(serviceIgnore)) {
					monitorInfo.setLocalDetail(serviceIgnore);
				} else {
					monitorInfo.setLocalDetail("0");
				}
				winServiceMonitor.addMonitorInfo(monitorInfo);

				// A start-services entry is registered only for true or false. Boolean.valueOf
				// maps "true" in any case to true and "false" to false.
				if (!serviceIsBat.equalsIgnoreCase("no")) {
					winServiceMonitor.addStartServicesMap(serviceName, Boolean.valueOf(serviceIsBat));
				}
			}
		}

		if (winServiceMonitor.getMonitorInfoList().size() > 0) {
			String cycle = configUtil.getParamenter("service.cycle");
			String maxFailedTimes = configUtil.getParamenter("service.maxFailedTimes");

			winServiceMonitor.setCycle(parseCycle(cycle));
			winServiceMonitor.setMaxFaileTimes(parseMaxFailedTimes(maxFailedTimes));
		}

		return winServiceMonitor;
	}

	/**
	 * Builds the monitor for the directories mirrored between the HA nodes,
	 * relative to the install path and depending on the install OS.
	 * 
	 * @return the file monitor
	 */
	public FileMonitor buildFileMonitor() {
		FileMonitor fileMonitor = new FileMonitor();
		// Uses the same fallback as getInstallPath, so the two must stay in step.
		String installPath = configUtil.getParamenter("install.path");
		if (null == installPath || "".equals(installPath)) {
			installPath = AticInstallUtil.getInstance().getInstallPath() + File.separator;
		}

		List<String> fileList = new ArrayList<String>();
		// An install OS value of 1 selects the nine-entry layout under "components" and
		// "engineering". Any other value selects the eight-entry layout.
		if (AticInstallUtil.getInstance().getAticInstallOS() == 1) {
			fileList.add("components" + File.separator +  "atic" + File.separator  + "LegoRuntime" + File.separator +"conf" + File.separator );
			fileList.add("components" + File.separator +  "atic" + File.separator +"LegoRuntime" + File.separator +"datastorage" + File.separator		 );
			fileList.add("components" + File.separator +  "atic" + File.separator +"Tomcat6" + File.separator +"Lego-UI-Plat" + File.separator +"iReport"+ File.separator +"iReportBiz"+ File.separator +"customReport" + File.separator		 );
			fileList.add("components" + File.separator +  "atic" + File.separator +"Tomcat6" + File.separator +"Lego-UI-Plat" + File.separator +"WEB-INF"+ File.separator +"lib"+ File.separator			 );
			fileList.add("components" + File.separator +  "antiddos_collector" + File.separator + "conf" + File.separator );
			fileList.add("engineering" + File.separator + "bin" + File.separator +  "etc" + File.separator +"config" + File.separator +"sdp" + File.separator);
			fileList.add("components" + File.separator + "common" + File.separator  + "sdp" + File.separator);
			fileList.add("components" + File.separator + "atic" + File.separator  + "vsm_conf" + File.separator);
			fileList.add("components" + File.separator + "atic" + File.separator  + "LegoRuntime" + File.separator+"spconfig" + File.separator + "sgip" + File.separator);
		} else {
			fileList.add("Runtime" + File.separator + "LegoRuntime" + File.separator + "conf" + File.separator);
			fileList.add("Runtime" + File.separator + "LegoRuntime" + File.separator + "datastorage" + File.separator);
			fileList.add("Runtime" + File.separator + "Tomcat6" + File.separator + "Lego-UI-Plat" + File.separator + "iReport" + File.separator + "iReportBiz" + File.separator + "customReport" + File.separator);
			fileList.add("Runtime" + File.separator + "Tomcat6" + File.separator + "Lego-UI-Plat" + File.separator + "WEB-INF" + File.separator + "lib" + File.separator);
			fileList.add("antiddos_collector" + File.separator + "conf" + File.separator);
			fileList.add("Runtime" + File.separator + "bin" + File.separator + "etc" + File.separator + "config" + File.separator + "sdp" + File.separator);
			fileList.add("Runtime" + File.separator + "vsm_conf" + File.separator);
			fileList.add("Runtime" + File.separator + "LegoRuntime" + File.separator+"spconfig" + File.separator + "sgip" + File.separator);
		}
		for (int i = 1; i <= fileList.size(); i++) {
			// Each root is the install path plus a relative directory with a trailing separator,
			// e.g. "/opt/app/" plus "Runtime/LegoRuntime/conf/". Rows are named file.1 upward.
			String rootpath = installPath + fileList.get(i - 1);
			if (!rootpath.equals("")) {
				MonitorInfo monitorInfo = new MonitorInfo();
				monitorInfo.setName("file." + i);
				monitorInfo.setLocalConfig(rootpath);
				monitorInfo.setLocalDetail("");
				fileMonitor.addMonitorInfo(monitorInfo);
				FileUtil fileUtil = new FileUtil(rootpath);
				fileMonitor.addFileUtil(fileUtil);
				// Called inside the loop, so it runs once for each entry, right after that entry's
				// FileUtil is added.
				fileMonitor.deleteHaTempFilesAtBeginning();
			}
		}

		if (fileMonitor.getMonitorInfoList().size() > 0) {
			String cycle = configUtil.getParamenter("file.cycle");
			// Fixed at 100, which equals MAX_FAILED_TIMES; the inclusive upper bound accepts it
			// unchanged.
			String maxFailedTimes = "100";
			fileMonitor.setCycle(parseCycle(cycle));
			fileMonitor.setMaxFaileTimes(parseMaxFailedTimes(maxFailedTimes));
		}

		return fileMonitor;
	}

	private boolean checkHeartbeat(String localIp, String remoteIp) {
		return NetUtil.checkIpv4(localIp) && NetUtil.checkIpv4(remoteIp);
	}

	private boolean checkDatabase(String ip, String port, String type, String name, String username, String password, String testSql) {
		// Username, password and test SQL are accepted but not checked here.
		return NetUtil.checkIpv4(ip) && NetUtil.checkPort(port) && DatabaseUtil.checkDbType(type) && null != name && !name.equals("");
	}

	// returns the cycle in milliseconds
	private int parseCycle(String cycle) {
		// The result is in milliseconds. For example, "30" gives 30000; "0" or "5000" gives 60000
		// as out of range; null or "abc" is logged and also gives 60000.
		int c = Configer.DEFAULT_CYCLE;

		try {
			c = Integer.parseInt(cycle);
			if (c < Configer.MIN_CYCLE || c > Configer.MAX_CYCLE) {
				c = Configer.DEFAULT_CYCLE;
			}
		} catch (NumberFormatException e) {
			LOGGER.error("error:" + e.getMessage());
		}

		return c * Configer.SECOND;
	}

	private int parseMaxFailedTimes(String failedTimes) {
		// For example, "5" gives 5; "0" or "101" gives 3; null or a non-numeric value is logged
		// and gives 3.
		int max = Configer.DEFAULT_FAILED_TIMES;

		try {
			max = Integer.parseInt(failedTimes);
			if (max < Configer.MIN_FAILED_TIMES || max > Configer.MAX_FAILED_TIMES) {
				max = Configer.DEFAULT_FAILED_TIMES;
			}
		} catch (NumberFormatException e) {
			LOGGER.error("error:" + e.getMessage());
		}

		return max;
	}

	public void saveConfig(ConfigInfo configInfo) {
		// The boolean flags are normalized so the file only ever holds "true" or "false"; anything
		// but "true" becomes false.
		if ("true".equalsIgnoreCase(configInfo.getHaEnabled())) {
			configUtil.setParamenter("haEnabled", "true");
		} else {
			configUtil.setParamenter("haEnabled", "false");
		}
		
		if ("true".equalsIgnoreCase(configInfo.getHaPair())) {
			configUtil.setParamenter("haPair", "true");
		} else {
			configUtil.setParamenter("haPair", "false");
		}

		if ("true".equalsIgnoreCase(configInfo.getAutoSwitch())) {
			configUtil.setParamenter("autoSwitch", "true");
		} else {
			configUtil.setParamenter("autoSwitch", "false");
		}

		// Any role other than primary, including null, is stored as standby.
		if (Configer.PRIMARY.equalsIgnoreCase(configInfo.getInitRole())) {
			configUtil.setParamenter("initRole", "primary");
		} else {
			configUtil.setParamenter("initRole", "standby");
		}

		// The remaining values are copied as given, without validation. A bad cycle or failure
		// limit is only corrected later, when parseCycle and parseMaxFailedTimes read it.
		configUtil.setParamenter("managerIp.local", configInfo.getManageIpLocal());

		configUtil.setParamenter("heartbeat.cycle", configInfo.getHeartbeatCycle());
		configUtil.setParamenter("heartbeat.maxFailedTimes", configInfo.getHeartbeatMaxFailedTimes());
		configUtil.setParamenter("heartbeat.local", configInfo.getHeartbeatLocal());
		configUtil.setParamenter("heartbeat.remote", configInfo.getHeartbeatRemote());

		configUtil.setParamenter("interface.cycle", configInfo.getNetInterfaceCycle());
		configUtil.setParamenter("interface.maxFailedTimes", configInfo.getNetInterfaceMaxFailedTimes());
		configUtil.setParamenter("netInterface.1.local", configInfo.getNetInterface1Local());

		configUtil.setParamenter("service.cycle", configInfo.getWinServiceCycle());
		configUtil.setParamenter("service.maxFailedTimes", configInfo.getWinServiceMaxFailedTimes());

		configUtil.setParamenter("database.cycle", configInfo.getDatabaseCycle());
		configUtil.setParamenter("database.maxFailedTimes", configInfo.getDatabaseMaxFailedTimes());
		configUtil.setParamenter("database.username", configInfo.getDatabaseUsername());
		configUtil.setParamenter("database.password", configInfo.getDatabase1Password());

		// Persists once, after every value has been set on configUtil.
		configUtil.save();
	}

	/***
	 * 得到启动脚本的全路径
	 * 
	 * @return String
	 */
	public String getStartBatPath() {
		// Starts from service.start.bat and queries the installed service with sc, filtered by a
		// localized label from global.properties. If the output contains Runtime followed by bin,
		// and the configured path is missing, blank or lacks ".bat", the path is rebuilt from the
		// output. The rebuild takes the text inside the first pair of quotes, keeps what precedes
		// legosvc.exe and appends startSystem.bat. On IOException the configured value is
		// returned.
		String path = "";
		try {
			path = configUtil.getParamenter("service.start.bat");
			String result = CmdUtil.execCmdResult("sc qc LEGOV1R1SVC|find \""+ getGlobalInfo("sc.qc.binary.path.name") +"\"").toString();
			if (!"".equalsIgnoreCase(result)) {
				if (result.indexOf("Runtime" + File.separator + "bin") >= 0) {
					if (path == null || "".equalsIgnoreCase(path) || path.indexOf(".bat") < 0) {
						// For example, an output containing "C:\app\Runtime\bin\legosvc.exe" gives
						// "C:\app\Runtime\bin\startSystem.bat".
						path = result.split("\"")[1].split("legosvc.exe")[0] + "startSystem.bat";
					}
				}
			}
		} catch (IOException e) {
			LOGGER.error("getStartBatPath get path error");
		}
		return path;
	}

	/***
	 * 得到停止脚本的全路径
	 * 
	 * @return String
	 */
	public String getStopBatPath() {
		// Mirrors getStartBatPath, reading service.end.bat and appending shutdownSystem.bat when
		// the configured path has to be rebuilt from the sc output.
		String path = "";
		try {
			path = configUtil.getParamenter("service.end.bat");
			String result = CmdUtil.execCmdResult("sc qc LEGOV1R1SVC|find \"" + getGlobalInfo("sc.qc.binary.path.name") + "\"").toString();
			if (!"".equalsIgnoreCase(result)) {
				// The path is rebuilt only when the binary path contains Runtime followed by bin;
				// otherwise the configured value is returned as read, even if it is null or blank.
				if (result.indexOf("Runtime" + File.separator + "bin") >= 0) {
					if (path == null || "".equalsIgnoreCase(path) || path.indexOf(".bat") < 0) {
						path = result.split("\"")[1].split("legosvc.exe")[0] + "shutdownSystem.bat";
					}
				}
			}
		} catch (IOException e) {
			LOGGER.error("getStopBatPath execution command error");
		}
		return path;
	}
}
