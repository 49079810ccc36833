/*
 * Exposes the per-interface traffic lists held by the DevIfData4IfFlow singleton, either as the
 * whole map keyed by IfMemoryDataKey or as one list looked up by key.
 */
package com.hs.atic.homepage.service;

import com.hs.atic.homepage.util.DevIfData4IfFlow;
import com.hs.atic.sdk.homepage.model.DevTrafficObj;
import com.hs.atic.sdk.homepage.model.IfMemoryDataKey;
import com.hs.atic.sdk.homepage.service.IDevIfTrafficService;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DevIfTrafficServiceImpl implements IDevIfTrafficService {
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_DASHBOARD);

	@Override
    public Map<IfMemoryDataKey,List<DevTrafficObj>> getAllDevIfTrafficData() {

        // Returns whatever getAllDevIfDataMap yields, without filtering or wrapping.
        return DevIfData4IfFlow.getInstance().getAllDevIfDataMap();
    }

	@Override
	public List<DevTrafficObj> getDevIfTrafficData(IfMemoryDataKey ifMemoryDataKey) {
	    // A null key throws NullPointerException here, before any lookup.
	    logger.info("deviceIp: " + ifMemoryDataKey.getDeviceIp() + ",interface:" + ifMemoryDataKey.getIfIndex());
	    List<DevTrafficObj> returnList = DevIfData4IfFlow.getInstance().getAllDevIfDataMap().get(ifMemoryDataKey);
	    // A missing list and an empty list are both replaced by a new empty list, so callers never
	    // receive null; for an empty stored list the returned list is a different instance.
	    if (null != returnList && !returnList.isEmpty()) {
	        logger.info("deviceIp: " + ifMemoryDataKey.getDeviceIp() + ",interface:" + ifMemoryDataKey.getIfIndex() + ",dataSize:" + returnList.size());
	    } else {
	        logger.info("deviceIp: " + ifMemoryDataKey.getDeviceIp() + ",interface:" + ifMemoryDataKey.getIfIndex() + ",dataSize:0");
	        returnList = new ArrayList<DevTrafficObj>();
	    }
	    
        return returnList;
	}

}
