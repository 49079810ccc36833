/*
 * Resolves the same registry and bindings as the collector proxy, but each instance keeps its own
 * address-to-registry cache. getCollectorSendSyslogService and getFileTransService both go through
 * getCollectorRegistry, which creates at most one stub per address on port 11099 and reuses it,
 * and then look up a fixed binding name. Any failure is logged and returned as null. The cache
 * field is transient, so a deserialized proxy starts with a null map and rebuilds it on first use.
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

/**
 * 分布式采集器RMI操作代理对象
 *
 */
public class ServerCollectorRMIProxy implements Serializable {

    private static final long serialVersionUID = -7353997750449280835L;

    /**
     * logger.
     */
    private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_SERVER);

    /**
     * cached registries by collector ip
     */
    private transient Map<String, Registry> map = new HashMap<String, Registry>();
    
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
        // After deserialization the transient map is null, because field initializers do not run
        // then; recreating it here keeps the first lookup from throwing.
        if (null == map) {
            map = new HashMap<String, Registry>();
        }
        if (null != map.get(collectorIpStr)) {
            return map.get(collectorIpStr);
        } 
        Registry registry = null;
        try {
            ClientSocketFactory csf = new ClientSocketFactory(true);
            registry = LocateRegistry.getRegistry(collectorIpStr,
                    11099, csf);
            map.put(collectorIpStr, registry);
        } catch (IllegalArgumentException e) {
            logger.error("collectorIpStr:"+ collectorIpStr + " have exist in the map!"+e.getMessage());
            // Reached only if getRegistry threw, so registry is null and nothing was cached.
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
        // A null registry skips the lookup and falls through to the null return.
        Registry registry = getCollectorRegistry(collectorIpStr);
        if (null != registry) {
            try {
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
                // Lookup failures, including a collector that is down, come back as null rather
                // than as an exception.
                fileTransService = (FileTransService) registry.lookup("fileTransService");
            } catch (Exception e) { // NOSONAR
                logger.error("getFileTransService interface object failed !" + e.getMessage());
                fileTransService = null;
            }
        }
        return fileTransService;
    }
}
