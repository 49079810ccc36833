/*
 * Fetches three whole default-mapping tables (default zone ids, default business ids and
 * user-defined business info) from remote services looked up by name through
 * CommonUtil.retreiveAticRmiService. Each service proxy is looked up on first use and kept in a
 * field. Each query method returns the service's map as is, or null when the lookup gives nothing
 * or the call throws. A throw also clears that method's cached proxy, so the next call looks the
 * service up again instead of reusing the old one.
 */
package com.hs.atic.collector.util;

import com.hs.atic.collector.entity.BizInfoEntity;
import com.hs.atic.collector.entity.DefaultBizMappingEntity;
import com.hs.atic.rmi.BizInfoService;
import com.hs.atic.rmi.DevZoneMapService;
import com.hs.atic.rmi.DevcBizMapService;

import java.util.Map;

import org.apache.log4j.Logger;

public class FoundDefaultIdService {
    
    /**
     * 日志输出Logger
     */
    private static final Logger LOGGER =
            LogManager.getInstance().getReceiveLog();
    
    /**
     * Lookup names passed to CommonUtil.retreiveAticRmiService; each constant serves one of the
     * cached proxy fields below.
     */
    private static final String DEV_ZONE_MAP_SERVICE = "DevZoneMapService";
    
    private static final String ZONE_BIZ_MAP_SERVICE = "DevcBizMapService";
    
    private static final String BIZ_INFO_SERVICE = "BizInfoService";
    
    /**
     * Cached proxies, null until the first successful lookup and set back to null after any failed
     * call.
     */
    private DevZoneMapService devZoneMapService = null;
    
    private DevcBizMapService devcBizMapService = null;
    
    private BizInfoService bizInfoService = null;
    
    /**
     * query Default ZoneId
     * 
     * @return default zone ids, or null on failure
     */
    public Map<String, Long> queryDefaultZone() {

        try {
            if (null == devZoneMapService) {
                devZoneMapService = (DevZoneMapService) CommonUtil
                        .retreiveAticRmiService(DEV_ZONE_MAP_SERVICE);
            }
            
            // The lookup can itself yield null, so the method returns null rather than calling
            // through it.
            if (null == devZoneMapService) {
                return null;
            }
            Map<String, Long> allDefZoneIds = devZoneMapService.getAllDefaultZoneId();
            LOGGER.info("query allDefZoneIds are : " + allDefZoneIds);
            
            return allDefZoneIds;
        } catch (Exception e) {
            LOGGER.error("get zone info error!" + e.getMessage());
            // Drop the proxy so the next call repeats the lookup.
            devZoneMapService = null;
            return null;
        }
    }
    
    /**
     * query Def Default Biz
     * @return (bizid,zoneid)
     */
    public Map<DefaultBizMappingEntity, Long> queryDefaultBiz() {
        
        try {
            if (null == devcBizMapService) {
                devcBizMapService = (DevcBizMapService) CommonUtil
                        .retreiveAticRmiService(ZONE_BIZ_MAP_SERVICE);
            }
            
            if (null == devcBizMapService) {
                return null;
            }
            
            Map<DefaultBizMappingEntity, Long> allDefBizIds = devcBizMapService.getAllDefaultBizId();
            LOGGER.info("query AllDefaultBizId are : " + allDefBizIds);
            
            return allDefBizIds;
        } catch (Exception e) {
            LOGGER.error("get AllDefaultBizId info error!" + e.getMessage());
            devcBizMapService = null;
            return null;
        }
    }
    
    /**
     * queryUserDefBiz-userDefBizId
     * 
     * @return <bizEntity, zoneId>
     */
    public Map<BizInfoEntity, Long> queryUserDefBiz() {
        
        try {
            if (bizInfoService == null) {
                bizInfoService = (BizInfoService) CommonUtil
                        .retreiveAticRmiService(BIZ_INFO_SERVICE);
            }
            
            if (null == bizInfoService) {
                return null;
            }
            
            Map<BizInfoEntity, Long> bizMap = bizInfoService
                    .getAllBizInfo();
            LOGGER.info("query allUserDefBiz are : " + bizMap);
            
            return bizMap;
        } catch (Exception e) {
            // Same recovery as the other two queries: forget the proxy and report the failure as
            // null.
            bizInfoService = null;
            LOGGER.error("get biz info error!" + e.getMessage());
            return null;
        }
    }
    
   
}
