/*
 * Hands out client stubs for three remote services on a collector, looked up by name in that
 * collector's RMI registry on port 11099. Each public getter goes through getCollectorRegistry,
 * which caches one registry handle per address string in a transient map. The map is rebuilt on
 * demand after deserialization, since transient fields come back null. Failures are logged and
 * turned into a null return, so callers must check for null rather than catch exceptions.
 */
package com.hs.atic.rmi;

import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.io.IOException;
import java.io.Serializable;
import java.rmi.NotBoundException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.util.HashMap;
import java.util.Map;

/**
 * <p>
 * [功能描述]:发送rmi请求到采集器，获取远程RMI服务
 */
public class SecneCollectorRMIProxy implements Serializable {

	private static final long serialVersionUID = -7353997750449280835L;

	// logger.
	private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_SECNE);

	// registries cached by collector address.
	private transient Map<String, Registry> map = new HashMap<String, Registry>();

	/**
	 * getRegistry.
	 * 
	 * @param collectorIpStr
	 * @return
	 */
	private Registry getCollectorRegistry(String collectorIpStr) {
		logger.info("collectorIpStr:"
				+ AticUtil.getcleanedMessage(collectorIpStr));
		if (null == map) {
			map = new HashMap<String, Registry>();
		}
		// A cached handle is returned without any liveness check. LocateRegistry.getRegistry makes
		// no network call, so an unreachable collector only shows up later, when lookup is called.
		if (null != map.get(collectorIpStr)) {
			return map.get(collectorIpStr);
		}
		Registry registry = null;
		try {
			// create registry
			// use customized socket factory.
			ClientSocketFactory csf = new ClientSocketFactory(true);
			// The handle is cached only after creation succeeds, so a failed attempt is tried
			// again on the next call for the same address.
			registry = LocateRegistry.getRegistry(collectorIpStr, 11099, csf);
			map.put(collectorIpStr, registry);
		} catch (IllegalArgumentException e) {
			logger.error("collectorIpStr:" + AticUtil.getcleanedMessage(collectorIpStr)
					+ " have exist in the map!" + e.getMessage());
		} catch (Exception e) {
			logger.error("Regist failed !" + e.getMessage());
			registry = null;
		}
		return registry;
	}

	/**
	 * getShowCollectorCounterService.
	 * 
	 * @param collectorIpStr
	 * @return
	 */
	public ShowCollectorCounterService getShowCollectorCounterService(
			String collectorIpStr) {
		ShowCollectorCounterService service = null;
		Registry registry = getCollectorRegistry(collectorIpStr);
		if (null != registry) {
			try {
				// The lookup name must match the one the collector binds. RemoteException is a
				// subclass of IOException, so an unreachable collector is handled by the first
				// catch.
				service = (ShowCollectorCounterService) registry
						.lookup("showCollectorCounterService");
			} catch (IOException e) {
				logger.error("Get ShowCollectorCounterService interface object failed !"
						+ e.getMessage());
				service = null;
			} catch (NotBoundException e) {
				logger.error("Get ShowCollectorCounterService interface object failed !"
						+ e.getMessage());
				service = null;
			}
		}
		if (service != null) {
			logger.info("Get ShowCollectorCounterService success:" + service);
		}
		return service;
	}

	/**
	 * add device, update device, delete device.
	 */
	public SysManagerService getSysManagerService(String collectorIpStr) {
		SysManagerService sysManagerService = null;
		Registry registry = getCollectorRegistry(collectorIpStr);
		if (null != registry) {
			try {
				// Unlike the counter service lookup, this catches any exception, including a
				// failed cast, and returns null.
				sysManagerService = (SysManagerService) registry
						.lookup("sysManagerService");
			} catch (Exception e) {
				logger.error("Get SysManagerService interface object failed !"
						+ e.getMessage());
				sysManagerService = null;
			}
		}
		if (sysManagerService != null) {
			logger.info("Get sysManagerService success:"
					+ sysManagerService.toString());
		}
		return sysManagerService;
	}

	/**
	 * getNotifyFaultSeverityRuleService.
	 * 
	 * @param collectorIpStr
	 * @return
	 */
	public NotifyFaultSeverityRuleService getNotifyFaultSeverityRuleService(
			String collectorIpStr) {
		NotifyFaultSeverityRuleService service = null;
		Registry registry = getCollectorRegistry(collectorIpStr);
		if (null != registry) {
			try {
				service = (NotifyFaultSeverityRuleService) registry
						.lookup("notifyFaultSeverityRuleService");
			} catch (Exception e) {
				logger.error("Get NotifyFaultSeverityRuleService interface object failed !"
						+ e.getMessage());
				service = null;
			}
		}
		if (service != null) {
			logger.info("Get NotifyFaultSeverityRuleService success:"
					+ service);
		}
		return service;
	}

}
