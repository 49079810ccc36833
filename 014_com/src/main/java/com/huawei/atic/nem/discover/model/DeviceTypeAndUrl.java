/*
 * Carries two maps used by discovery: each main device type to its set of DeviceSubType entries,
 * and each type to a URL string. Getters return the stored maps themselves and setters replace
 * them, so callers fill them in place.
 */
package com.huawei.atic.nem.discover.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 类名：DeviceTypeAndUrl.<br/>
 * 功能：设备类型URL.<br/>
 */
public class DeviceTypeAndUrl implements Serializable {

	private static final long serialVersionUID = -9037393292702977872L;
	
	/**
	 * 成员变量：mainSubTypeMap.<br/>
	 * 功能：设备主类型子类型Map.<br/>
	 */
    private Map<String, Set<DeviceSubType>> mainSubTypeMap = new HashMap<String, Set<DeviceSubType>>();
    
    /**
	 * 成员变量：typeUrlMap.<br/>
	 * 功能：设备URL.<br/>
	 */
    private Map<String, String> typeUrlMap = new HashMap<String, String>();

    
    /**
     * 功能：获取设备主类型子类型Map.<br/>
     * 返回：mainSubTypeMap .<br/>.
     */
    public Map<String, Set<DeviceSubType>> getMainSubTypeMap() {
        // DeviceSubType does not override equals or hashCode, so each set keeps sub-types by
        // identity. Two entries built from the same strings both stay in the set.
        return mainSubTypeMap;
    }

    /**
     * 功能：设置设备主类型子类型Map.<br/>
     */
    public void setMainSubTypeMap(Map<String, Set<DeviceSubType>> mainSubTypeMap) {
        this.mainSubTypeMap = mainSubTypeMap;
    }

    /**
     * 功能：获取设备URL.<br/>
     *  返回：typeUrlMap .<br/>.
     */
    public Map<String, String> getTypeUrlMap() {
        return typeUrlMap;
    }

    /**
     * 功能：设置设备URL.<br/>
     */
    public void setTypeUrlMap(Map<String, String> typeUrlMap) {
        this.typeUrlMap = typeUrlMap;
    }
    
    /**
     * 功能：toString.<br/>
     * 返回：DeviceTypeAndUrl .<br/>.
     */
    public String toString() {
        // Relies on the map and set toString methods. DeviceSubType has no toString of its own, so
        // each sub-type prints as its class name and hash.
        return "DeviceTypeAndUrl [mainSubTypeMap=" + mainSubTypeMap + ", typeUrlMap=" + typeUrlMap + "]";
    }

}
