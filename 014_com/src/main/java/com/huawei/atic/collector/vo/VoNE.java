package com.huawei.atic.collector.vo;

/**
 * Carries one network element's attributes as plain fields. Only ddosType has a default; every
 * other field reads null until set.
 */
public class VoNE {
	
	/**设备IP地址*/
    private String ipaddress;
    
    /**网元描述*/
    private String sysDescr;
    
    /**网元OID*/
    private String sysObjectid;
    
    /**运行时间*/
    private String sysUpTime;
    
    /**联系方式*/
    private String sysContact;
    
    /**系统名称*/
    private String systemName;
    
    /**系统位置*/
    private String sysLocation;
    
    /**网元MAC地址*/
    private String macAddress;
    
    /**网元类型*/
    private String devTypeName;
    
    /**父节点*/
    private String parentType;    
    
    /**子节点*/
    private String childType;
    
    /**操作系统版本名称*/
    private String devOSVersionName;
    
    /**采集项ID*/
    private Long aticCollectMoid;
    
    /**DDOS类型*/
    private int ddosType = 3;
    
    /**DeviceDiscoveredDateTime*/
    private String discoveredDateTime;
    
    /**IsHasSubSlot*/
    private String isHasSubSlot;
    
    /**devVersionName*/
    private String devVersionName;
    
    /**moId*/
    private Long moId;
    
    /**status*/
    private Integer status;

	/**
	 * @return the ipaddress
	 */
	public String getIpaddress() {
		return ipaddress;
	}

	/**
	 * @param ipaddress the ipaddress to set
	 */
	public void setIpaddress(String ipaddress) {
		this.ipaddress = ipaddress;
	}

	/**
	 * @return the sysDescr
	 */
	public String getSysDescr() {
		return sysDescr;
	}

	/**
	 * @param sysDescr the sysDescr to set
	 */
	public void setSysDescr(String sysDescr) {
		this.sysDescr = sysDescr;
	}

	/**
	 * @return the sysObjectid
	 */
	public String getSysObjectid() {
		return sysObjectid;
	}

	/**
	 * @param sysObjectid the sysObjectid to set
	 */
	public void setSysObjectid(String sysObjectid) {
		this.sysObjectid = sysObjectid;
	}

	/**
	 * @return the sysUpTime
	 */
	public String getSysUpTime() {
		return sysUpTime;
	}

	/**
	 * @param sysUpTime the sysUpTime to set
	 */
	public void setSysUpTime(String sysUpTime) {
		this.sysUpTime = sysUpTime;
	}

	/**
	 * @return the sysContact
	 */
	public String getSysContact() {
		return sysContact;
	}

	/**
	 * @param sysContact the sysContact to set
	 */
	public void setSysContact(String sysContact) {
		this.sysContact = sysContact;
	}

	/**
	 * @return the systemName
	 */
	public String getSystemName() {
		return systemName;
	}

	/**
	 * @param systemName the systemName to set
	 */
	public void setSystemName(String systemName) {
		this.systemName = systemName;
	}

	/**
	 * @return the sysLocation
	 */
	public String getSysLocation() {
		return sysLocation;
	}

	/**
	 * @param sysLocation the sysLocation to set
	 */
	public void setSysLocation(String sysLocation) {
		this.sysLocation = sysLocation;
	}

	/**
	 * @return the macAddress
	 */
	public String getMacAddress() {
		return macAddress;
	}

	/**
	 * @param macAddress the macAddress to set
	 */
	public void setMacAddress(String macAddress) {
		this.macAddress = macAddress;
	}

	/**
	 * @return the devTypeName
	 */
	public String getDevTypeName() {
		return devTypeName;
	}

	/**
	 * @param devTypeName the devTypeName to set
	 */
	public void setDevTypeName(String devTypeName) {
		this.devTypeName = devTypeName;
	}

	/**
	 * @return the parentType
	 */
	public String getParentType() {
		return parentType;
	}

	/**
	 * @param parentType the parentType to set
	 */
	public void setParentType(String parentType) {
		this.parentType = parentType;
	}

	/**
	 * @return the childType
	 */
	public String getChildType() {
		return childType;
	}

	/**
	 * @param childType the childType to set
	 */
	public void setChildType(String childType) {
		this.childType = childType;
	}

	/**
	 * @return the devOSVersionName
	 */
	public String getDevOSVersionName() {
		return devOSVersionName;
	}

	/**
	 * @param devOSVersionName the devOSVersionName to set
	 */
	public void setDevOSVersionName(String devOSVersionName) {
		this.devOSVersionName = devOSVersionName;
	}

	/**
	 * @return the aticCollectMoid
	 */
	public Long getAticCollectMoid() {
		return aticCollectMoid;
	}

	/**
	 * @param aticCollectMoid the aticCollectMoid to set
	 */
	public void setAticCollectMoid(Long aticCollectMoid) {
		this.aticCollectMoid = aticCollectMoid;
	}

	/**
	 * @return the ddosType
	 */
	public int getDdosType() {
		return ddosType;
	}

	/**
	 * @param ddosType the ddosType to set
	 */
	public void setDdosType(int ddosType) {
		this.ddosType = ddosType;
	}

	/**
	 * @return the discoveredDateTime
	 */
	public String getDiscoveredDateTime() {
		return discoveredDateTime;
	}

	/**
	 * @param discoveredDateTime the discoveredDateTime to set
	 */
	public void setDiscoveredDateTime(String discoveredDateTime) {
		this.discoveredDateTime = discoveredDateTime;
	}

	/**
	 * @return the isHasSubSlot
	 */
	public String getIsHasSubSlot() {
		return isHasSubSlot;
	}

	/**
	 * @param isHasSubSlot the isHasSubSlot to set
	 */
	public void setIsHasSubSlot(String isHasSubSlot) {
		this.isHasSubSlot = isHasSubSlot;
	}

	/**
	 * @return the devVersionName
	 */
	public String getDevVersionName() {
		return devVersionName;
	}

	/**
	 * @param devVersionName the devVersionName to set
	 */
	public void setDevVersionName(String devVersionName) {
		this.devVersionName = devVersionName;
	}

	/**
	 * Returns the boxed value as is, which may be null.
	 */
	public Long getMoId() {
		return moId;
	}

	public void setMoId(Long moId) {
		this.moId = moId;
	}

	/**
	 * May return null; check before unboxing to int.
	 */
	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}
    
    
}
