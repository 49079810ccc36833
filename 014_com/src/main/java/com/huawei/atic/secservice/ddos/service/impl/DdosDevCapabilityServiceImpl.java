/*
 * Exposes DDoS device capability lookups through one shared instance that forwards each call to a
 * DdosDevCapManager. Calls taking a DeviceTypeInfo return a new empty map, ParaBean or set when it
 * is null instead of delegating. The device-id lookup is passed on without a check.
 */
package com.huawei.atic.secservice.ddos.service.impl;

import com.huawei.atic.secne.adapter.capability.model.DeviceTypeInfo;
import com.huawei.atic.secne.adapter.capability.model.ParaBean;
import com.huawei.atic.secne.adapter.capability.service.BaseDevCapaManager;
import com.huawei.atic.secne.adapter.frame.service.DdosDevCapManager;
import com.huawei.atic.secservice.sdk.module.ddos.service.IDdosDevCapabilityService;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * <Description>接口服务类.<br> 
 */
public final class DdosDevCapabilityServiceImpl implements IDdosDevCapabilityService {    
	/**
	 * Created eagerly, and the private constructor makes getInstance the only way to obtain it, so
	 * all callers share one manager.
	 */
	private static final DdosDevCapabilityServiceImpl INSTANCE = new DdosDevCapabilityServiceImpl();
	private BaseDevCapaManager devCapManager = new DdosDevCapManager();
	
	private DdosDevCapabilityServiceImpl(){};
	
	public static DdosDevCapabilityServiceImpl getInstance(){
		return INSTANCE;
	}
	
	@Override
	public Map<String, ParaBean> getAllParaBeanMap(long devid) {
		return devCapManager.getAllParaBeanMap(devid);
	}
	
    @Override
    public Map<String, ParaBean> getAllParaBeanMap(DeviceTypeInfo devInfo) {
    	if (null == devInfo){
    		return new HashMap<String, ParaBean>();
    	}
    	
        return devCapManager.getAllParaBeanMap(devInfo);
    }
    
    @Override
    public ParaBean getParaBean(DeviceTypeInfo devInfo, String paraName) {
    	if (null == devInfo){
    		return new ParaBean();
    	}
    	
        // paraName is passed on as given; only devInfo is checked here.
        return devCapManager.getParaBean(devInfo, paraName);
    }
    
    /**
     *  获取所有模板中支持的属性的集合
     */
    @Override
    public Set<String> getAllSupportedAttr(DeviceTypeInfo devTypeInfo) {
    	if (null == devTypeInfo){
    		return new HashSet<String>();
    	}
    	
        return devCapManager.getAllSupportedAttr(devTypeInfo);
    }
}
