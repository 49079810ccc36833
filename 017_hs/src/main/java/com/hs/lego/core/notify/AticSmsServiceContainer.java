/*
 * Keeps a process-wide list of SMS service implementations and hands out the one whose SP type
 * equals the type last read by SpTypeConfig. Instances receive onBind and onUnbind calls that add
 * to or remove from the static list, while lookups go through static methods, so every instance
 * shares that one list.
 */
package com.hs.lego.core.notify;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.notify.config.SpTypeConfig;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sp.sdk.service.IAticSmsService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AticSmsServiceContainer{
	private static List<IAticSmsService> aticSmsServiceList = new ArrayList<>();
	
	private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_SERVER);

	/**
	 * Scans in insertion order and returns the first match. If nothing matches, including when the
	 * list is empty, it logs the current type and returns null, so callers must check for null.
	 */
	public static IAticSmsService getAticSmsService(){
	    for(IAticSmsService aticSmsService:aticSmsServiceList){
	    	if(SpTypeConfig.getSpType()==aticSmsService.getSpType()){
	    		return aticSmsService;
	    	}
	    	
	    }
	    LOGGER.info("not found AticSmsService Implements,spType="+SpTypeConfig.getSpType());
	    return null;
	}
	
	public  void onBind(IAticSmsService service, Map<String,String> properties){
	    if(null==service){
	        LOGGER.info("onBind AticSmsService,service is null.");
	        return;
	    }
	    try {
	    	aticSmsServiceList.add(service);
	        LOGGER.info("onBind AticSmsService:"+service.getClass().getName());
	    } catch (Exception e) {
	        LOGGER.error("onBind AticSmsService exception."+e.getMessage());
	    }
	  
	}
	public  void onUnbind(IAticSmsService service, Map<String,String> properties) {
	    if(null==service){
	        LOGGER.info("onUnBind AticSmsService,service is null.");
	        return;
	    }
	    try {
	    	aticSmsServiceList.remove(service);
	        LOGGER.info("onUnBind AticSmsService:"+service.getClass().getName());
	    } catch (Exception e) {
	        LOGGER.error("onUnBind AticSmsService exception."+e.getMessage());
	    }
	}
    public static List<IAticSmsService> getAticSmsServiceList() {
        return aticSmsServiceList;
    }
    public static void setAticSmsServiceList(List<IAticSmsService> aticSmsServiceList) {
        AticSmsServiceContainer.aticSmsServiceList = aticSmsServiceList;
    }
}
