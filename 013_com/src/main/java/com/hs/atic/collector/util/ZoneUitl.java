/*
 * Keeps a shared cache from zone id to zone name, filled from a remote DevZoneMapService that is
 * looked up on demand. getZoneNameById reloads the whole map when it is null or empty, or when an
 * id is missing and more than five minutes have passed since the last reload. It then answers from
 * the map and returns "" for unknown ids. A failed fetch drops the service reference, so the next
 * reload looks the service up again.
 */
package com.hs.atic.collector.util;

import com.hs.atic.rmi.DevZoneMapService;

import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

public final class ZoneUitl {
	private static final long INTERVAL  = 5 * 60 * 1000;
	private static final String DEV_ZONE_MAP_SERVICE = "DevZoneMapService";
	private static Logger      logger   = LogManager.getInstance().getReceiveLog();
	private static ZoneUitl    instance = new ZoneUitl();
	private static Map<Long, String> allZoneDescMap = new HashMap<Long, String>();  //区域对应
	private long               zoneIdLastQueryTime  = 0;
	private DevZoneMapService  devZoneMapService = null;
	private ZoneUitl() {
		
	}
	public static ZoneUitl getInstance() {
		return instance;
	}
	
	public String getZoneNameById(Long zoneId) {
		if (null == zoneId) {
			return "";
		}
		
		String zoneName = null;
		Long currTime = System.currentTimeMillis();
		if (null == allZoneDescMap || allZoneDescMap.isEmpty() || 
				(!allZoneDescMap.containsKey(zoneId)  && (currTime - zoneIdLastQueryTime > INTERVAL))) {
			logger.debug("getZoneNameById: begin getAllZoneName zoneId = " + zoneId);
			getAllZoneName();
			logger.debug("getZoneNameById: end   getAllZoneName zoneId = " + zoneId);
			zoneIdLastQueryTime = currTime;
		}
		if (null != allZoneDescMap) {
			zoneName = allZoneDescMap.get(zoneId);
		}	
		if (null == zoneName) {
			zoneName = "";
		}			
		logger.debug("getZoneNameById: id=" + zoneId + ", name=" + zoneName);
		return zoneName;	
	}
	
    private static String getcleanedMessage(String message) {
        if (message == null) {
            return "";
        }

        // Line breaks become '_' so that a map dump stays on one log line.
        message = message.replace('\n', '_').replace('\r', '_');
        return message;
    }		
	
	private void  getAllZoneName() {  		
		try {
			if (null == devZoneMapService) {
				devZoneMapService = (DevZoneMapService) CommonUtil.retreiveAticRmiService(DEV_ZONE_MAP_SERVICE);
			}
			if (null != devZoneMapService) {
				setAllZoneDescMap(devZoneMapService.getAllZoneDesc());
				logger.debug("query allZoneNameMap are : "+getcleanedMessage(allZoneDescMap.toString()));
			}

    	} catch (Exception e){
    		  logger.error("get zone name map error!" + e.getMessage());
    		  devZoneMapService = null;   		  
   		}  		 	
	}

    public static Map<Long, String> getAllZoneDescMap() {
    	return allZoneDescMap; 
    }
    
    public static void setAllZoneDescMap(Map<Long, String> allZoneDescMap) {
    	ZoneUitl.allZoneDescMap = allZoneDescMap; 
    }	
	

}
