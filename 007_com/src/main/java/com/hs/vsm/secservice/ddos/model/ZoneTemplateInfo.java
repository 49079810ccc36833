/*
 * Holds a zone template's header data (id, name, protocol, device type, description, add time and
 * direction) together with its set of template items. Items can be replaced as a whole through the
 * setter or appended one at a time through addTozoneTemplateItemsInfos, which creates the set on
 * first use.
 */
package com.hs.vsm.secservice.ddos.model;

import java.io.Serializable;
import java.util.Set;
import java.util.TreeSet;

public class ZoneTemplateInfo  implements Serializable {
    
    public ZoneTemplateInfo() {
        
    }
    private static final long serialVersionUID = 3731142222649279184L;

    private Long pkid;
    private String templateName;
    private String protocol;
    private String deviceType;
    private String templateDesc;
    private Long addTime;
    private int direction;

    /**
     * Null until the setter runs or the first item is added, so callers of
     * getZoneTemplateItemsInfos must allow for null.
     */
    private Set<ZoneTemplateItemsInfo> zoneTemplateItemsInfos;

    public Long getPkid() {
        return pkid;
    }
    public void setPkid(Long pkid) {
        this.pkid = pkid;
    }
    public String getTemplateName() {
        return templateName;
    }
    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }
    public String getProtocol() {
        return protocol;
    }
    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }
    public String getDeviceType() {
        return deviceType;
    }
    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }
    public String getTemplateDesc() {
        return templateDesc;
    }
    public void setTemplateDesc(String templateDesc) {
        this.templateDesc = templateDesc;
    }
    
    public Long getAddTime() {
        return addTime;
    }
    public void setAddTime(Long addTime) {
        this.addTime = addTime;
    }
    public Set<ZoneTemplateItemsInfo> getZoneTemplateItemsInfos() {
        return zoneTemplateItemsInfos;
    }
    public void setZoneTemplateItemsInfos(
            Set<ZoneTemplateItemsInfo> zoneTemplateItemsInfos) {
        this.zoneTemplateItemsInfos = zoneTemplateItemsInfos;
    }
    
	public int getDirection() {
		return direction;
	}
	public void setDirection(int direction) {
		this.direction = direction;
	}
    
    /**
     * When no set exists yet, this creates a TreeSet, which orders items by their natural
     * ordering. ZoneTemplateItemsInfo must then be Comparable, items that compare as 0 are kept
     * once, and adding null throws NullPointerException. If a set was supplied through the setter,
     * that set's own rules apply instead.
     */
    public void addTozoneTemplateItemsInfos(ZoneTemplateItemsInfo tInfo){
        if(null == this.getZoneTemplateItemsInfos()){
            this.setZoneTemplateItemsInfos(new TreeSet<ZoneTemplateItemsInfo>());
        }
        this.getZoneTemplateItemsInfos().add(tInfo); 
    }
}
