/*
 * Hands out RMI stubs for services running on a collector host. Both public getters resolve the
 * host's registry on port 11099 through getCollectorRegistry, which keeps one Registry per address
 * string in a static map shared by every instance. They then look up a fixed binding name. Any
 * failure in either step is logged and becomes a null return, so callers must check for null
 * before making remote calls.
 */
package com.hs.atic.rmi;

import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.io.Serializable;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.util.HashMap;
import java.util.Map;

public class CollectorRMIProxy implements Serializable {

    private static final long serialVersionUID = -7353997750449280835L;

    /**
     * logger.
     */
    private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_SERVER);

    /**
     * cached registries by collector ip
     */
    private static transient Map<String, Registry> map = new HashMap<String, Registry>();
    
    /**
     * 
     * get collector Registry
     *
     *
     * @param collectorIpStr
     * @return Registry
     */
    private Registry getCollectorRegistry(String collectorIpStr) {
    	logger.info("collectorIpStr:" + AticUtil.getcleanedMessage(collectorIpStr));
        // A cached stub is returned without contacting the host again. Entries are never removed,
        // so an address keeps its first stub even after later lookups through it fail.
        if (null != map.get(collectorIpStr)) {
            return map.get(collectorIpStr);
        } 
        Registry registry = null;
        try {
            ClientSocketFactory csf = new ClientSocketFactory(true);
            registry = LocateRegistry.getRegistry(collectorIpStr,
                    11099, csf);
            // Only a stub that was created successfully is cached; on either exception nothing is
            // stored, so the next call for the same address tries again.
            map.put(collectorIpStr, registry);
        } catch (IllegalArgumentException e) {
            logger.error("collectorIpStr:"+ collectorIpStr + " have exist in the map!"+e.getMessage());
            // getRegistry threw before the assignment, so registry is still null and this path
            // also returns null.
            return registry;
        } catch (Exception e) { // NOSONAR
            logger.error("Regist failed !" + e.getMessage());
            registry = null;
        }
        return registry;
    }
    
    /**
     * 
     * 获取日志发送服务RMI接口操作对象
     *
     *
     * @param collectorIpStr collectorIpStr
     * @return CollectorSendSyslogService
     */
    public CollectorSendSyslogService getCollectorSendSyslogService(String collectorIpStr) {
        CollectorSendSyslogService service = null;
        Registry registry = getCollectorRegistry(collectorIpStr);
        if (null != registry) {
            try {
                // The lookup is where the host is first actually contacted; an unreachable
                // collector or a missing binding throws here and is reported as null.
                service = (CollectorSendSyslogService) registry.lookup("collectorSendSyslogService");
            } catch (Exception e) { // NOSONAR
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
     * 
     * 获取文件转输RMI接口操作对象
     *
     *
     * @param collectorIpStr collectorIpStr
     * @return FileTransService
     */
    public FileTransService getFileTransService(String collectorIpStr) {
        FileTransService fileTransService = null;
        Registry registry = getCollectorRegistry(collectorIpStr);
        if (null != registry) {
            try {
                // Same pattern as the syslog service, under the binding "fileTransService"; no
                // success message is logged here.
                fileTransService = (FileTransService) registry.lookup("fileTransService");
            } catch (Exception e) { // NOSONAR
                logger.error("getFileTransService interface object failed !" + e.getMessage());
                fileTransService = null;
            }
        }
        return fileTransService;
    }
}
