/*
 * A serializable bean that holds one security device's properties: ids, a VPN name, a type code, a
 * description, a route distinguisher, two CRC values, a license flag, a location and a group id.
 * Each accessor only reads or writes its field, with no checks. equals and hashCode are not
 * overridden, so two instances compare by identity.
 */
package com.huawei.atic.cbb.devicegroup.sdk.hibernate.model;

import java.io.Serializable;

public class SecurityDeviceBase implements Serializable{
    private static final long serialVersionUID = 8250328789720649081L;
    private Long id;
    /**
     * Kept apart from id; the class never relates the two.
     */
    private Long deviceId;
    private String vpnName;
    /**
     * This is a primitive, so it defaults to 0 and can never be null, unlike every other property
     * here.
     */
    private int deviceType;
    private String description;
    private String routeDistinguisher;
    /**
     * The deployed and current CRC values are stored separately; nothing in this class compares
     * them.
     */
    private Long deployedCrc;
    private Long currentCrc;
    /**
     * A Boolean wrapper, so it can hold true, false or null.
     */
    private Boolean licenseState;
    private String location;
    private Long groupId;
    
    public Long getId()
    {
        return id;
    }
    public void setId(Long idSec)
    {
        this.id = idSec;
    }
    public Long getDeviceId()
    {
        return deviceId;
    }
    public void setDeviceId(Long deviceIdSec)
    {
        this.deviceId = deviceIdSec;
    }
    public String getVpnName()
    {
        return vpnName;
    }
    public void setVpnName(String vpnNameSec)
    {
        this.vpnName = vpnNameSec;
    }
    public int getDeviceType()
    {
        return deviceType;
    }
    public void setDeviceType(int deviceTypeSec)
    {
        this.deviceType = deviceTypeSec;
    }
    public String getDescription()
    {
        return description;
    }
    public void setDescription(String descriptionSec)
    {
        this.description = descriptionSec;
    }
    public String getRouteDistinguisher()
    {
        return routeDistinguisher;
    }
    public void setRouteDistinguisher(String routeDistinguisherSec)
    {
        this.routeDistinguisher = routeDistinguisherSec;
    }

	public Long getCurrentCrc() {
		return currentCrc;
	}
	public void setCurrentCrc(Long currentCrcSec) {
		this.currentCrc = currentCrcSec;
	}
	public Long getDeployedCrc() {
		return deployedCrc;
	}
	public void setDeployedCrc(Long deployedCrcSec) {
		this.deployedCrc = deployedCrcSec;
	}
	
	public Boolean getLicenseState() {
		return licenseState;
	}
	
	public void setLicenseState(Boolean licenseState) {
		this.licenseState = licenseState;
	}

    public String getLocation()
    {
        return location;
    }

    public void setLocation(String location)
    {
        this.location = location;
    }
    public Long getGroupId() {
        return groupId;
    }
    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }
    
}
