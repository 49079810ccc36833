/*
 * Holds a firewall defence configuration for one device and admin as a serializable bean. It
 * carries a raw params string, CRC values for the current and the deployed configuration, and
 * several deploy-state strings, each next to an error key. It also has numeric settings for
 * capture, blackhole mode, decryption, reputation thresholds and sampling. There is no logic
 * beyond accessors and toString: callers fill it through setters and read it back through getters,
 * and nothing ties one field to another. Several fields start with defaults rather than null, so a
 * fresh instance already carries those values.
 */
package com.hs.vsm.secservice.neglobal.model;

import java.io.Serializable;

public class FWDefenceAbnormalInfo implements Serializable
{
    /**
     * Fixed serialization id; changing it makes streams written with the old value fail to
     * deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 3632101750463719422L;
    
    /**
     * REF is a literal copy of the class simple name, so renaming the class does not change it.
     */
    public static final String REF = "FWDefenceAbnormalInfo";
    /**
     * The PROP_ constants are string literals spelling property names, and the compiler does not
     * tie them to the fields, so renaming a field leaves its constant unchanged. Only eight names
     * are defined, far fewer than the fields below.
     */
    public static final String PROP_DEVICE_ID = "deviceId";
    public static final String PROP_ADMIN_ID = "adminId";
    public static final String PROP_STATE = "state";
    public static final String PROP_DEPLOYED_CRC = "deployedCrc";
    public static final String PROP_DEPLOY_STATE = "deployState";
    public static final String PROP_PARAMS = "params";
    public static final String PROP_ID = "id";
    public static final String PROP_CURRENT_CRC = "currentCrc";

    /**
     * Wrapper-typed fields here and below are null until set, so unboxing one into a primitive
     * throws NullPointerException.
     */
    private Long id;
    private Long deviceId;
    private Long adminId;
    private String params;
    /**
     * The deploy-state strings have no default and stay null until set; the bypass, blacklist,
     * proxy-IP, filter and domain states each sit beside an error key field of the same prefix.
     */
    private String deployState;
    private String bypassDeployState;
    private String blistDeployState;
    private String proxyIpDeployState;
    /**
     * Both CRCs are Long objects; compare them with equals, because == on Long compares references
     * once values leave the small cached range.
     */
    private Long currentCrc;
    private Long deployedCrc;
    /**
     * Error keys start as "--" rather than null, as does filterErrorParam, so a fresh instance
     * shows "--" until a setter overwrites it; passing null to a setter removes that default.
     */
    private String errorMsgKey = "--";
    private String bypassErrorMsgKey="--";
    private String proxyIpErrorMsgKey="--";
    /**
     * locationSwitch starts at 0, unlike most Integer settings here, which start null.
     */
    private Integer locationSwitch=0;
    private String filterDeployState;
    private String filterErrorMsgKey="--";
    private String filterErrorParam="--";
    private String blistErrorMsgKey="--";
    private String domainDeployState;
    private String domainErrorMsgKey="--";
    
    /**
     * Primitive long, so it reads 0 when never set and can never be null, unlike the Integer
     * fields.
     */
    private long recentSaveTime;
    
    private Integer pcapMode;
    private Integer pcapLength;
    /**
     * blackholeMode starts at 1 and sslDecryption at 0; the capture, reputation and sampling
     * settings around them have no default.
     */
    private Integer blackholeMode = 1;
    private Integer sslDecryption = 0;
    private Integer ipRepuationEnable;
    private Integer grayThreshold;
    private Integer blackThreshold;
    private Integer statisticsFeedback;
    private Integer sampleRate;
    
    
    
    public String getBypassDeployState() {
		return bypassDeployState;
	}
	public void setBypassDeployState(String bypassDeployState) {
		this.bypassDeployState = bypassDeployState;
	}
	public String getBlistDeployState() {
		return blistDeployState;
	}
	public void setBlistDeployState(String blistDeployState) {
		this.blistDeployState = blistDeployState;
	}
	public String getBypassErrorMsgKey() {
		return bypassErrorMsgKey;
	}
	public void setBypassErrorMsgKey(String bypassErrorMsgKey) {
		this.bypassErrorMsgKey = bypassErrorMsgKey;
	}
	public String getBlistErrorMsgKey() {
		return blistErrorMsgKey;
	}
	public void setBlistErrorMsgKey(String blistErrorMsgKey) {
		this.blistErrorMsgKey = blistErrorMsgKey;
	}
	public String getFilterDeployState() {
		return filterDeployState;
	}
	public void setFilterDeployState(String filterDeployState) {
		this.filterDeployState = filterDeployState;
	}
	public String getFilterErrorMsgKey() {
		return filterErrorMsgKey;
	}
	public void setFilterErrorMsgKey(String filterErrorMsgKey) {
		this.filterErrorMsgKey = filterErrorMsgKey;
	}
	public String getFilterErrorParam() {
		return filterErrorParam;
	}
	public void setFilterErrorParam(String filterErrorParam) {
		this.filterErrorParam = filterErrorParam;
	}
	public Integer getPcapMode() {
		return pcapMode;
	}
	public void setPcapMode(Integer pcapMode) {
		this.pcapMode = pcapMode;
	}
	public Integer getPcapLength() {
		return pcapLength;
	}
	public void setPcapLength(Integer pcapLength) {
		this.pcapLength = pcapLength;
	}
	public long getRecentSaveTime() {
		return recentSaveTime;
	}
	public void setRecentSaveTime(long recentSaveTime) {
		this.recentSaveTime = recentSaveTime;
	}
	public Integer getIpRepuationEnable() {
		return ipRepuationEnable;
	}
	public void setIpRepuationEnable(Integer ipRepuationEnable) {
		this.ipRepuationEnable = ipRepuationEnable;
	}
	public Integer getGrayThreshold() {
		return grayThreshold;
	}
	public void setGrayThreshold(Integer grayThreshold) {
		this.grayThreshold = grayThreshold;
	}
	public Integer getBlackThreshold() {
		return blackThreshold;
	}
	public void setBlackThreshold(Integer blackThreshold) {
		this.blackThreshold = blackThreshold;
	}
	public Integer getStatisticsFeedback() {
		return statisticsFeedback;
	}
	public void setStatisticsFeedback(Integer statisticsFeedback) {
		this.statisticsFeedback = statisticsFeedback;
	}
	public Integer getSampleRate() {
		return sampleRate;
	}
	public void setSampleRate(Integer sampleRate) {
		this.sampleRate = sampleRate;
	}
	public String getErrorMsgKey() {
        return errorMsgKey;
    }
    public void setErrorMsgKey(String errorMsgKey) {
        this.errorMsgKey = errorMsgKey;
    }
    public Long getId()
    {
        return id;
    }
    public void setId(Long id)
    {
        this.id = id;
    }
    public Long getDeviceId()
    {
        return deviceId;
    }
    public void setDeviceId(Long deviceId)
    {
        this.deviceId = deviceId;
    }
    public Long getAdminId()
    {
        return adminId;
    }
    public void setAdminId(Long adminId)
    {
        this.adminId = adminId;
    }
    public String getParams()
    {
        return params;
    }
    public void setParams(String params)
    {
        this.params = params;
    }
    public String getDeployState()
    {
        return deployState;
    }
    public void setDeployState(String deployState)
    {
        this.deployState = deployState;
    }
    public Long getCurrentCrc()
    {
        return currentCrc;
    }
    public void setCurrentCrc(Long currentCrc)
    {
        this.currentCrc = currentCrc;
    }
    public Long getDeployedCrc()
    {
        return deployedCrc;
    }
    public void setDeployedCrc(Long deployedCrc)
    {
        this.deployedCrc = deployedCrc;
    }
    
	public Integer getLocationSwitch() {
		return locationSwitch;
	}
	
	/**
	 * Stores the value as given, including null, which replaces the initial 0.
	 */
	public void setLocationSwitch(Integer locationSwitch) {
		this.locationSwitch =locationSwitch;
	}
	
	public Integer getBlackholeMode() {
		return blackholeMode;
	}
	public void setBlackholeMode(Integer blackholeMode) {
		this.blackholeMode = blackholeMode;
	}
	public String getProxyIpDeployState() {
		return proxyIpDeployState;
	}
	public void setProxyIpDeployState(String proxyIpDeployState) {
		this.proxyIpDeployState = proxyIpDeployState;
	}
	public String getProxyIpErrorMsgKey() {
		return proxyIpErrorMsgKey;
	}
	public void setProxyIpErrorMsgKey(String proxyIpErrorMsgKey) {
		this.proxyIpErrorMsgKey = proxyIpErrorMsgKey;
	}
	public Integer getSslDecryption() {
		return sslDecryption;
	}
	public void setSslDecryption(Integer sslDecryption) {
		this.sslDecryption = sslDecryption;
	}

	public String getDomainDeployState() {
		return domainDeployState;
	}
	public void setDomainDeployState(String domainDeployState) {
		this.domainDeployState = domainDeployState;
	}
	public String getDomainErrorMsgKey() {
		return domainErrorMsgKey;
	}
	public void setDomainErrorMsgKey(String domainErrorMsgKey) {
		this.domainErrorMsgKey = domainErrorMsgKey;
	}
	/**
	 * Prints only adminId, currentCrc, deployState, deployedCrc, deviceId, id, params,
	 * blackholeMode, sslDecryption and the domain state and key. The other deploy states, error
	 * keys and numeric settings are left out, so a new field must be added to this string to
	 * appear in logs. Null fields print as "null".
	 */
	@Override
    public String toString()
    {
        return "FWDefenceAbnormalInfo [adminId=" + adminId + ", currentCrc=" + currentCrc + ", deployState="
                + deployState + ", deployedCrc=" + deployedCrc + ", deviceId=" + deviceId + ", id=" + id + ", params="
                + params + ", blackholeMode=" + blackholeMode + ", sslDecryption="+ sslDecryption +", domainDeployState=" + domainDeployState + ", domainErrorMsgKey=" + domainErrorMsgKey + "]";
    }
   
}
