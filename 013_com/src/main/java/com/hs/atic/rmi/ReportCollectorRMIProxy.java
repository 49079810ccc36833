/*
 * Turns a collector IP into typed stubs for four report services; each public getter passes a
 * fixed binding name to lookup and casts the result. lookup first gets a registry from
 * getCollectorRegistry, which keeps one registry per IP in a map guarded by the instance lock.
 * LocateRegistry.getRegistry does not contact the host, so an unreachable collector usually shows
 * up as a failed lookup rather than a null registry.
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
 * Looks up the collector's report RMI services by collector IP, caching one registry per address.
 * Each getter returns null when the registry is unavailable or the lookup fails.
 */
public class ReportCollectorRMIProxy implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 采集器RMI注册端口
     */
    private static final int COLLECTOR_RMI_PORT = 11099;

    private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

    /**
     * Marked transient, so the map is null after deserialization; getCollectorRegistry recreates
     * it on first use.
     */
    private transient Map<String, Registry> map = new HashMap<String, Registry>();

    public DataStatService getDataStatService(String collectorIpStr) {
        // The cast is not guarded, so a bound object of another type raises ClassCastException
        // here instead of returning null.
        return (DataStatService) lookup(collectorIpStr, "dataStatService");
    }

    public FlowCompareService getFlowCompareService(String collectorIpStr) {
        return (FlowCompareService) lookup(collectorIpStr, "flowCompareService");
    }

    public AnalyzeSuccessRateService getAnalyzeSuccessRateService(String collectorIpStr) {
        return (AnalyzeSuccessRateService) lookup(collectorIpStr, "analyzeSuccessRateService");
    }

    public NormalAndExceptService getNormalAndExceptionService(String collectorIpStr) {
        return (NormalAndExceptService) lookup(collectorIpStr, "normalAndExceptionService");
    }

    private Object lookup(String collectorIpStr, String serviceName) {
        Registry registry = getCollectorRegistry(collectorIpStr);
        if (null == registry) {
            return null;
        }
        try {
            // Any exception from the lookup is logged with its message and becomes null. The
            // cached registry is kept, so later calls reuse it.
            return registry.lookup(serviceName);
        } catch (Exception e) {
            logger.error("Get " + serviceName + " interface object failed !" + e.getMessage());
            return null;
        }
    }

    private String getcleanedMessage(String message) {
        if (message == null) {
            return "";
        }
        // Replaces line breaks with underscores so an IP string cannot split a log line; null
        // becomes an empty string.
        return message.replace('\n', '_').replace('\r', '_');
    }

    private synchronized Registry getCollectorRegistry(String collectorIpStr) {
        if (null == map) {
            map = new HashMap<String, Registry>();
        }
        if (null != map.get(collectorIpStr)) {
            return map.get(collectorIpStr);
        }
        Registry registry = null;
        try {
            // The registry is cached before any call over it has succeeded, so a collector that
            // later proves unreachable stays in the map.
            registry = LocateRegistry.getRegistry(collectorIpStr, COLLECTOR_RMI_PORT, new ClientSocketFactory(true));
            map.put(collectorIpStr, registry);
        } catch (Exception e) {
            logger.error("Get registry of collector " + getcleanedMessage(collectorIpStr) + " failed !"
                + e.getMessage());
        }
        return registry;
    }
}
