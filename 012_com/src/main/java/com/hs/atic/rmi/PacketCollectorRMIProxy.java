/*
 * Hands out typed stubs for remote services on a packet collector. Each public getter calls
 * getCollectorRegistry for the given IP, which returns a cached registry or creates one on port
 * 11099. The getter then looks up one fixed binding name in that registry and casts the result.
 * Any lookup or cast failure is logged and turned into null, so callers must check for null before
 * use. All getters of one instance share the same cache.
 */
package com.hs.atic.rmi;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.io.Serializable;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.util.HashMap;
import java.util.Map;

/**
 * Looks up collector RMI services by IP, caching one registry per address; the cache map is
 * transient and is made anew on the first lookup after deserialization.
 */
public class PacketCollectorRMIProxy implements Serializable {

	private static final long serialVersionUID = 3859996055091097765L;
	
	private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_PACKETCAPTURE);

	private transient Map<String, Registry> map = new HashMap<String, Registry>();

	public DataStatService getDataStatService(String collectorIpStr) {
		DataStatService dataSta = null;
		Registry registry = getCollectorRegistry(collectorIpStr);
		if (null != registry) {
			try {
				// A missing binding, an unreachable host or a stub of another type all throw here
				// and end in the catch. The method then returns null instead of propagating the
				// error.
				dataSta = (DataStatService) registry.lookup("dataStatService");
			} catch (Exception e) {
				logger.error("Get DataStatService interface object failed !" + e.getMessage());
				dataSta = null;
			}
		}
		if (dataSta != null) {
			// The stub's text goes through getcleanedMessage so it cannot split the log entry
			// across lines.
			logger.info("Get dataSta success:" + getcleanedMessage(dataSta.toString()));
		}
		return dataSta;
	}

	/**
	 * Returns "" for null and replaces each CR and LF with an underscore, so "a\r\nb" becomes
	 * "a__b".
	 */
	private  String getcleanedMessage(String message){
		if(message == null){
			return "";
		}
		message = message.replace('\n', '_').replace('\r', '_');
		return message;
		
	}
	
	public CapturePcapService getCapturePcapService(String collectorIpStr) {
		CapturePcapService capturePcapService = null;
		Registry registry = getCollectorRegistry(collectorIpStr);
		if (null != registry) {
			try {
				capturePcapService = (CapturePcapService) registry
						.lookup("capturePcapService");
			} catch (Exception e) {
				logger.error("Get CapturePcapService interface object failed !"
						+ e.getMessage());
				capturePcapService = null;
			}
		}
		return capturePcapService;
	}

	public ZonePacketService getZonePacketService(String collectorIpStr) {
		ZonePacketService zonePacketService = null;
		Registry registry = getCollectorRegistry(collectorIpStr);
		if (null != registry) {
			try {
				zonePacketService = (ZonePacketService) registry
						.lookup("zonePacketService");
			} catch (Exception e) {
				logger.error("Get ZonePacketService interface object failed !"
						+ e.getMessage());
				zonePacketService = null;
			}
		}
		return zonePacketService;
	}
	
	public PcapProtocolQueryService getPcapProtocolQueryService(
			String collectorIpStr) {
		PcapProtocolQueryService pcapProtocolQueryService = null;
		Registry registry = getCollectorRegistry(collectorIpStr);
		if (null != registry) {
			try {
				pcapProtocolQueryService = (PcapProtocolQueryService) registry
						.lookup("pcapProtocolQueryService");
			} catch (Exception e) {
				logger.error("Get pcapProtocolQueryService interface object failed !"
						+ e.getMessage());
				pcapProtocolQueryService = null;
			}
		}

		return pcapProtocolQueryService;
	}

	public CollectorSendSyslogService getCollectorSendSyslogService(String collectorIpStr) {
		CollectorSendSyslogService service = null;
		Registry registry = getCollectorRegistry(collectorIpStr);

		if (null != registry) {
			try {
				service = (CollectorSendSyslogService) registry.lookup("collectorSendSyslogService");
			} catch (Exception e) {
				logger.error("Get CollectorSendSyslogService interface object failed !" + e.getMessage());
				service = null;
			}
		}
		if (service != null) {
			logger.info("Get CollectorSendSyslogService success:" + service);
		}
		return service;
	}

	/**
	 * 获取远程文件传输服务
	 *
	 * @param collectorIpStr
	 * @return FileTransService
	 */
	public FileTransService getFileTransService(String collectorIpStr) {
		FileTransService fileTransService = null;
		Registry registry = getCollectorRegistry(collectorIpStr);
		if (null != registry) {
			try {
				fileTransService = (FileTransService) registry.lookup("fileTransService");
			} catch (Exception e) {
				logger.error("getFileTransService interface object failed !" + e.getMessage());
				fileTransService = null;
			}
		}
		return fileTransService;
	}

	
	
	private Registry getCollectorRegistry(String collectorIpStr) {
		logger.info("collectorIpStr:"+collectorIpStr);
		if (null == map) {
			map = new HashMap<String, Registry>();
		}
		// Only non-null registries are ever stored, so a hit is returned at once. A cached stub is
		// kept even when later lookups through it fail.
		if (null != map.get(collectorIpStr)) {
			return map.get(collectorIpStr);
		}

		Registry registry = null;
		try {
			// Each new registry uses a ClientSocketFactory built with true, and cached registries
			// keep the factory they were made with.
			ClientSocketFactory csf = new ClientSocketFactory(true);
			// getRegistry only builds a stub and does not contact the host. Connection problems
			// therefore show up later, in the getters' lookup calls, not here.
			registry = LocateRegistry.getRegistry(collectorIpStr, 11099, csf);
			map.put(collectorIpStr, registry);
		} catch(IllegalArgumentException e) {
			logger.error("collectorIpStr:"+getcleanedMessage(collectorIpStr)+" have exist in the map. "+e.getMessage());
			// registry is still null at this point because getRegistry threw before the
			// assignment. This path returns null, just like the general catch, and stores nothing
			// in the cache.
			return registry;
		
		}catch (Exception e) {
			logger.error("Regist failed !" + e.getMessage());
			registry = null;
		}

		return registry;
	}
}
