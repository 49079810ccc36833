/*
 * Hands out client stubs for named remote services on collector hosts over Java RMI, with one
 * getter per service. Every getter first calls getCollectorRegistry, which reuses or creates a
 * Registry stub for the given host on port 11099 and caches it in map under the exact address
 * string. The getter then looks up a fixed binding name and casts the result to the service
 * interface. Getters differ in how they fail. Most log and return null, while the attack data,
 * black list, service learning and zone state getters rethrow a failed lookup as
 * LegoCheckedException. When no registry can be obtained, every getter returns null without
 * throwing.
 */
package com.hs.atic.rmi;

import com.hs.atic.system.SysConfigManager;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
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
 * 客户端RMI连接集合.
 */
public class ZoneCollectorRMIProxy implements Serializable {
    /**
     * Binding name passed to registry.lookup in getIntelligentDefenseService, unlike the other
     * getters, which use string literals.
     */
    public static final String COLLECTOR_INTELLIGENT_DEFENSE_CONFIG_SERVICE = "IntelligentDefenseConfigService";
    private static final long serialVersionUID = -7353997750449280835L;
    private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);
    /**
     * Cache of registry stubs keyed by the address string exactly as callers pass it, so two
     * spellings of the same host get separate entries. The shown code adds entries but never
     * removes them. Unlike sysConfigManager this field is not transient, so cached stubs are
     * written out with a serialized proxy.
     */
    private Map<String, Registry> map = new HashMap<String, Registry>();
    /**
     * Transient, so it is null after deserialization until setSysConfigManager is called again.
     * None of the lookups in this class read it.
     */
    private transient SysConfigManager sysConfigManager;

    /**
     * Returns null both when no registry can be obtained and when the lookup or cast fails, so
     * callers must check for null instead of catching an exception.
     */
    public BaseLineDataRmiService getBaselineDataService(String collectorIpStr) {
        BaseLineDataRmiService baseline = null;
        Registry registry = getCollectorRegistry(collectorIpStr);
        if (null != registry) {
            try {
                // The first network contact with the collector happens here, not in
                // getCollectorRegistry. An unreachable host (RemoteException), a missing binding
                // (NotBoundException) or an object of another type (ClassCastException) all land
                // in the catch below.
                baseline = (BaseLineDataRmiService) registry.lookup("zoneBaselineService");
            } catch (Exception e) {
                logger.error("Get zoneBaselineService interface object failed !" + e.getMessage());
            }
        }
        if (baseline != null) {
            logger.info("Get baseline rmi service success:" + baseline.toString());
        }
        return baseline;
    }

    /**
     * Unlike getBaselineDataService, a failed lookup is rethrown as LegoCheckedException with code
     * 570504 and the cause attached. A missing registry still yields null, so callers must handle
     * both a null result and the exception.
     */
    public AttackDataRmiService getAttackDataService(String collectorIpStr) {
        AttackDataRmiService baseline = null;
        Registry registry = getCollectorRegistry(collectorIpStr);
        if (null != registry) {
            try {
                baseline = (AttackDataRmiService) registry.lookup("attackDataService");
            } catch (Exception e) {
                logger.error("Get AttackDataService interface object failed !" + e.getMessage());
                throw new LegoCheckedException(570504L, e);
            }
        }
        if (baseline != null) {
            logger.info("Get AttackDataService rmi service success:" + baseline.toString());
        }
        return baseline;
    }

    /**
     * Same contract as getAttackDataService: null when no registry is available,
     * LegoCheckedException when the lookup or cast fails.
     */
    public BlackListRmiService getBlackListService(String collectorIpStr) {
        BlackListRmiService service = null;
        Registry registry = getCollectorRegistry(collectorIpStr);
        if (null != registry) {
            try {
                service = (BlackListRmiService) registry.lookup("blackListService");
            } catch (Exception e) {
                logger.error("Get getBlackListService interface object failed !" + e.getMessage());
                throw new LegoCheckedException(570504L, e);
            }
        }
        if (service != null) {
            logger.info("Get getBlackListService rmi service success:" + service.toString());
        }
        return service;
    }

    /**
     * Same failure contract as getAttackDataService: null without a registry, otherwise a thrown
     * LegoCheckedException on any lookup failure.
     */
    public ServiceLearningRmiService getServiceLearningRmiService(String collectorIpStr) {
        ServiceLearningRmiService service = null;
        Registry registry = getCollectorRegistry(collectorIpStr);
        if (null != registry) {
            try {
                service = (ServiceLearningRmiService) registry.lookup("serviceLearningService");
            } catch (Exception e) {
                logger.error("Get getServiceLearningRmiService interface object failed !" + e.getMessage());
                throw new LegoCheckedException(570504L, e);
            }
        }
        if (service != null) {
            logger.info("Get getServiceLearningRmiService rmi service success:" + service.toString());
        }
        return service;
    }

    /**
     * Throws on a failed lookup like getAttackDataService, but still returns null when
     * getCollectorRegistry yields nothing.
     */
    public ZoneStateService getZoneStateService(String collectorIpStr) {
        ZoneStateService service = null;
        Registry registry = getCollectorRegistry(collectorIpStr);
        if (null != registry) {
            try {
                service = (ZoneStateService) registry.lookup("zoneStateService");
            } catch (Exception e) {
                logger.error("Get getzoneStateService interface object failed !" + e.getMessage());
                throw new LegoCheckedException(570504L, e);
            }
        }
        if (service != null) {
            logger.info("Get getzoneStateService rmi service success:" + service.toString());
        }
        return service;
    }

    /**
     * Returns null on any failure. Its success log sends the stub's text through
     * getcleanedMessage.
     */
    public DataStatService getDataStatService(String collectorIpStr) {
        DataStatService dataSta = null;
        Registry registry = getCollectorRegistry(collectorIpStr);
        if (null != registry) {
            try {
                dataSta = (DataStatService) registry.lookup("dataStatService");
            }
            catch (Exception e) {
                logger.error("Get DataStatService interface object failed !" + e.getMessage());
                dataSta = null;
            }
        }
        if (dataSta != null) {
            // The stub's toString text may contain line breaks, so it is flattened first to keep
            // the entry on one log line.
            logger.info("Get dataSta success:" + getcleanedMessage(dataSta.toString()));
        }
        return dataSta;
    }

    /**
     * Replaces each line feed and carriage return with an underscore. For example, "ab\ncd\r"
     * becomes "ab_cd_". A null message yields an empty string rather than the text null.
     */
    private String getcleanedMessage(String message) {
        if (message == null) {
            return "";
        }
        message = message.replace('\n', '_').replace('\r', '_');
        return message;
    }

    /**
     * Returns null on any failure and flattens the stub text before logging, as getDataStatService
     * does.
     */
    public FoundDefaultIdRmiService getFoundDefaultIdRelationService(String collectorIpStr) {
        FoundDefaultIdRmiService foundDefaultIdService = null;
        Registry registry = getCollectorRegistry(collectorIpStr);
        if (null != registry) {
            try {
                foundDefaultIdService = (FoundDefaultIdRmiService) registry.lookup("foundDefaultIdRelationService");
            } catch (Exception e) {
                logger.error("Get FoundDefaultIdService interface object failed !" + e.getMessage());
                foundDefaultIdService = null;
            }
        }
        if (foundDefaultIdService != null) {
            logger.info("Get FoundDefaultIdService success:" + getcleanedMessage(foundDefaultIdService.toString()));
        }
        return foundDefaultIdService;
    }

    public NormalAndExceptService getNormalAndExceptionService(String collectorIpStr) {
        NormalAndExceptService normalAndExceptionService = null;
        Registry registry = getCollectorRegistry(collectorIpStr);
        if (null != registry) {
            try {
                normalAndExceptionService = (NormalAndExceptService) registry
                        .lookup("normalAndExceptionService");
            } catch (Exception e) {
                logger.error("Get NormalAndExceptionService interface object failed !" + e.getMessage());
                normalAndExceptionService = null;
            }
        }
        if (normalAndExceptionService != null) {
            logger.info("Get NormalAndExceptionService success:" + normalAndExceptionService);
        }
        return normalAndExceptionService;
    }

    public AnalyzeSuccessRateService getAnalyzeSuccessRateService(String collectorIpStr) {
        AnalyzeSuccessRateService analyzeSuccessRateService = null;
        Registry registry = getCollectorRegistry(collectorIpStr);
        if (null != registry) {
            try {
                analyzeSuccessRateService = (AnalyzeSuccessRateService) registry
                        .lookup("analyzeSuccessRateService");
            } catch (Exception e) {
                logger.error("Get AnalyzeSuccessRateService interface object failed !" + e.getMessage());
                analyzeSuccessRateService = null;
            }
        }
        if (analyzeSuccessRateService != null) {
            logger.info("Get AnalyzeSuccessRateService success:" + analyzeSuccessRateService);
        }
        return analyzeSuccessRateService;
    }

    public FlowCompareService getFlowCompareService(String collectorIpStr) {
        FlowCompareService flowCompareService = null;
        Registry registry = getCollectorRegistry(collectorIpStr);
        if (null != registry) {
            try {
                flowCompareService = (FlowCompareService) registry.lookup("flowCompareService");
            } catch (Exception e) {
                logger.error("Get FlowCompareService interface object failed !" + e.getMessage());
                flowCompareService = null;
            }
        }
        if (flowCompareService != null) {
            logger.info("Get FlowCompareService success:" + flowCompareService);
        }
        return flowCompareService;
    }

    /**
     * Returns null until setSysConfigManager has been called, including on a freshly deserialized
     * proxy.
     */
    public SysConfigManager getSysConfigManager() {
        return sysConfigManager;
    }

    public SysManagerService getSysManagerService(String collectorIpStr) {
        SysManagerService sysManagerService = null;
        Registry registry = getCollectorRegistry(collectorIpStr);
        if (null != registry) {
            try {
                sysManagerService = (SysManagerService) registry.lookup("sysManagerService");
            } catch (Exception e) {
                logger.error("Get SysManagerService interface object failed !" + e.getMessage());
                sysManagerService = null;
            }
        }
        if (sysManagerService != null) {
            logger.info("Get sysManagerService success:" + sysManagerService.toString());
        }
        return sysManagerService;
    }

    /**
     * Returns the registry stub for one collector, reusing the cached one when present. A new stub
     * targets port 11099 through a ClientSocketFactory. LocateRegistry.getRegistry only builds the
     * stub and does not contact the host, so an unreachable collector is noticed by the caller's
     * lookup, not here.
     */
    private Registry getCollectorRegistry(String collectorIpStr) {
        logger.info("collectorIpStr:" + collectorIpStr);
        // HashMap accepts a null key, so a null address is cached like any other. LocateRegistry
        // treats a null host as the local host.
        if (null != map.get(collectorIpStr)) {
            return map.get(collectorIpStr);
        }
        Registry registry = null;
        try {
            ClientSocketFactory csf = new ClientSocketFactory(true);
            registry = LocateRegistry.getRegistry(collectorIpStr, 11099, csf);
            // Only stubs created without an exception are stored, so a failed attempt is retried
            // on the next call with the same address.
            map.put(collectorIpStr, registry);
        } catch (IllegalArgumentException e) {
            logger.error("collectorIpStr:" + collectorIpStr + " have exist in the map." + e.getMessage());
            return registry;
        } catch (Exception e) {
            logger.error("Regist failed !" + e.getMessage());
            registry = null;
        }
        return registry;
    }

    /**
     * Returns null on any failure and, unlike most getters, logs nothing on success.
     */
    public CapturePcapService getCapturePcapService(String collectorIpStr) {
        CapturePcapService capturePcapService = null;
        Registry registry = getCollectorRegistry(collectorIpStr);
        if (null != registry) {
            try {
                capturePcapService = (CapturePcapService) registry.lookup("capturePcapService");
            } catch (Exception e) {
                logger.error("Get CapturePcapService interface object failed !" + e.getMessage());
                capturePcapService = null;
            }
        }
        return capturePcapService;
    }

    public void setSysConfigManager(SysConfigManager sysConfigManager) {
        this.sysConfigManager = sysConfigManager;
    }

    /**
     * The binding name differs from the getter's name. It looks up zoneDnsSrcTopNService.
     */
    public DnsTopNRmiService getDnsTopNRmiService(String collectorIpStr) {
        DnsTopNRmiService dnsTopNService = null;
        Registry registry = getCollectorRegistry(collectorIpStr);
        if (null != registry) {
            try {
                dnsTopNService = (DnsTopNRmiService) registry.lookup("zoneDnsSrcTopNService");
            } catch (Exception e) {
                logger.error("Get DNSTOPN interface object failed !" + e.getMessage());
                dnsTopNService = null;
            }
        }
        if (dnsTopNService != null) {
            logger.info("Get DNSTOPN rmi service success:" + dnsTopNService.toString());
        }
        return dnsTopNService;
    }

    /**
     * Returns null on any lookup failure, like getDataStatService. Its success log concatenates
     * the stub directly, which calls its toString.
     */
    public NotifyFaultSeverityRuleService
    getNotifyFaultSeverityRuleService(String collectorIpStr) {
        NotifyFaultSeverityRuleService service = null;
        Registry registry = getCollectorRegistry(collectorIpStr);
        if (null != registry) {
            try {
                service = (NotifyFaultSeverityRuleService)
                        registry.lookup("notifyFaultSeverityRuleService");
            } catch (Exception e) {
                logger.error("Get NotifyFaultSeverityRuleService interface object failed !"
                        + e.getMessage());
                service = null;
            }
        }
        if (service != null) {
            logger.info("Get NotifyFaultSeverityRuleService success:" + service);
        }
        return service;
    }

    /**
     * 获取收集器统计服务.
     * @param collectorIpStr 收集器IP
     * @return ShowCollectorCounterService
     */
    public ShowCollectorCounterService getShowCollectorCounterService(String collectorIpStr) {
        // Starts as null and stays null if no registry is available or either catch below runs.
        ShowCollectorCounterService service = null;
        Registry registry = getCollectorRegistry(collectorIpStr);
        if (null != registry) {
            try {
                service = (ShowCollectorCounterService)
                        registry.lookup("showCollectorCounterService");
            } catch (IOException e) {
                logger.error("Get ShowCollectorCounterService interface object failed !");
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

    public CollectorSendSyslogService getCollectorSendSyslogService(String collectorIpStr) {
        CollectorSendSyslogService service = null;
        Registry registry = getCollectorRegistry(collectorIpStr);
        if (null != registry) {
            try {
                service = (CollectorSendSyslogService)
                        registry.lookup("collectorSendSyslogService");
            } catch (Exception e) {
                logger.error("Get CollectorSendSyslogService interface object failed !"
                        + e.getMessage());
                service = null;
            }
        }
        if (service != null) {
            logger.info("Get CollectorSendSyslogService success:" + service);
        }
        return service;
    }

    /**
     * Returns null on any failure. Its log lines reuse the text of getCollectorSendSyslogService.
     */
    public CollectorLocationDevService getCollectorLocationDevService(String collectorIpStr) {
        CollectorLocationDevService service = null;
        Registry registry = getCollectorRegistry(collectorIpStr);
        if (null != registry) {
            try {
                service = (CollectorLocationDevService)
                        registry.lookup("collectorLocationDevService");
            } catch (Exception e) {
                logger.error("Get CollectorSendSyslogService interface object failed !"
                        + e.getMessage());
                service = null;
            }
        }
        if (service != null) {
            logger.info("Get CollectorSendSyslogService success:" + service);
        }
        return service;
    }

    /**
     * Returns null on any failure and, like getCapturePcapService, logs nothing on success.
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

    public IntelligentDefenseConfigService getIntelligentDefenseService(String collectorIpStr) {
        IntelligentDefenseConfigService intelligentDefenseConfigService = null;
        Registry registry = getCollectorRegistry(collectorIpStr);
        if (null != registry) {
            try {
                // Looks up the public constant as the binding name. Any failure yields null and
                // success is not logged.
                intelligentDefenseConfigService = (IntelligentDefenseConfigService) registry
                        .lookup(COLLECTOR_INTELLIGENT_DEFENSE_CONFIG_SERVICE);
            } catch (Exception e) {
                logger.error("getIntelligentDefenseService interface object failed !" + e.getMessage());
                intelligentDefenseConfigService = null;
            }
        }
        return intelligentDefenseConfigService;
    }

}
