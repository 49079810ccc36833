/*
 * Finds the TopNIPFlowRmiService on a collector, given the collector's IP. The registry stub for
 * each IP is created once on TCP port 11099 over SSL sockets, then reused from a static map shared
 * by all instances. The service is then looked up under a fixed binding name. Any failure is
 * logged and turns into a null result.
 */
package com.hs.atic.cloudclean.rmi;

import com.hs.atic.rmi.TopNIPFlowRmiService;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.io.Serializable;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.util.HashMap;
import java.util.Map;

/**
 * related of collector rmi
 *
 */
public class CollectorRMIProxy implements Serializable {

    private static final long serialVersionUID = -7353997750449280835L;

    private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_CLOUDCLEAN);

    /**
     * map of collector register
     */

    private static transient Map<String, Registry> map = new HashMap<String, Registry>();

    /**
     * Returns null when no registry stub is available or the lookup fails, including when the
     * bound object is not a TopNIPFlowRmiService.
     */
    public TopNIPFlowRmiService getTopNIPFlowRmiService(String collectorIpStr) {
        TopNIPFlowRmiService service = null;
        Registry registry = getCollectorRegistry(collectorIpStr);
        if (null != registry) {
            try {
                service = (TopNIPFlowRmiService) registry.lookup("toponIPFlowService");
            } catch (Exception e) {
                logger.error("Get ShowCollectorCounterService interface object failed !" + e.getMessage());
                service = null;
            }
        }
        if (null != service) {
            logger.info("Get ShowCollectorCounterService success:" + service);
        }
        return service;
    }

    private Registry getCollectorRegistry(String collectorIpStr) {
        logger.info("collectorIpStr:" + collectorIpStr);
        // A cached stub is returned without any check, because LocateRegistry.getRegistry does not
        // contact the remote host.
        if (null != map.get(collectorIpStr)) {
            return map.get(collectorIpStr);
        }
        Registry registry = null;
        try {
            ClientSocketFactory csf = new ClientSocketFactory(true);
            registry = LocateRegistry.getRegistry(collectorIpStr,11099,csf);
            // Only a successfully created stub is cached, so a failed attempt is retried on the
            // next call.
            map.put(collectorIpStr, registry);
        } catch (IllegalArgumentException e) {
            logger.error("collectorIpStr:" + collectorIpStr + " have exist in the map. " + e.getMessage());
            return registry;
        } catch (Exception e) {
            logger.error("Regist failed !" + e.getMessage());
            registry = null;
        }
        return registry;
    }

}
