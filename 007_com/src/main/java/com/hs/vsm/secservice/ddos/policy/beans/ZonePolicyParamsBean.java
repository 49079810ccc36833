package com.hs.vsm.secservice.ddos.policy.beans;

import com.hs.vsm.secservice.sdk.module.ddos.form.ZonePolicyApplyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneServiceForm;
import com.huawei.atic.device.model.AticDevice;

import java.util.Map;

/**
 * Parameter holder for applying a zone policy. It combines service and device data read from the
 * database with the service and policy forms parsed from XML.
 */
public class ZonePolicyParamsBean {
    //数据库ZoneServiceForm信息
    private Map<String,ZoneServiceForm> dbZoneServiceMap;
    private ZoneServiceForm xmlServiceForm;
    private ZonePolicyApplyForm xmlPolicyForm;

    
    //当前的业务端口值
    private String servicePort;
    //当前操作的设备业务关联id
    private Long zoneInfoId;
    /**
     * Device map from the database, keyed by String. It is held as the exact instance passed to
     * the setter, so changes made by the caller remain visible here.
     */
    private Map<String, AticDevice> dbZoneDeviceMap;
    /**
     * @return the dbZoneServiceMap
     */
    public Map<String, ZoneServiceForm> getDbZoneServiceMap() {
        return dbZoneServiceMap;
    }
    /**
     * @param dbZoneServiceMap the dbZoneServiceMap to set
     */
    public void setDbZoneServiceMap(Map<String, ZoneServiceForm> dbZoneServiceMap) {
        this.dbZoneServiceMap = dbZoneServiceMap;
    }
    /**
     * @return the xmlServiceForm
     */
    public ZoneServiceForm getXmlServiceForm() {
        return xmlServiceForm;
    }
    /**
     * @param xmlServiceForm the xmlServiceForm to set
     */
    public void setXmlServiceForm(ZoneServiceForm xmlServiceForm) {
        this.xmlServiceForm = xmlServiceForm;
    }
    /**
     * @return the xmlPolicyForm
     */
    public ZonePolicyApplyForm getXmlPolicyForm() {
        return xmlPolicyForm;
    }
    /**
     * @param xmlPolicyForm the xmlPolicyForm to set
     */
    public void setXmlPolicyForm(ZonePolicyApplyForm xmlPolicyForm) {
        this.xmlPolicyForm = xmlPolicyForm;
    }
    /**
     * @return the servicePort
     */
    public String getServicePort() {
        return servicePort;
    }
    /**
     * @param servicePort the servicePort to set
     */
    public void setServicePort(String servicePort) {
        this.servicePort = servicePort;
    }
   
    
    /**
     * @return the zoneInfoId
     */
    public Long getZoneInfoId() {
        return zoneInfoId;
    }
    /**
     * @param zoneInfoId the zoneInfoId to set
     */
    public void setZoneInfoId(Long zoneInfoId) {
        this.zoneInfoId = zoneInfoId;
    }
    public Map<String, AticDevice> getDbZoneDeviceMap() {
        return dbZoneDeviceMap;
    }
    public void setDbZoneDeviceMap(Map<String, AticDevice> dbZoneDeviceMap) {
        this.dbZoneDeviceMap = dbZoneDeviceMap;
    }
    
    
}
