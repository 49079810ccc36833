/*
 * Holds one device's abnormal-traffic defence settings together with a deploy state and error key
 * for each separately deployed part: main config, bypass, blacklist, proxy IP, domain whitelist
 * and filter. Every state string starts as "UNDEPLOY" and every error key as "--".
 * getCalcCrcString renders deviceId, params and the mode, switch and threshold fields into one
 * string, keeping the state, error, name, id and CRC fields out of it, while toString prints a
 * different set for logs. Getters and setters store and return values without checks.
 */
package com.hs.vsm.secservice.sdk.module.neglobal.form;

import com.hs.vsm.secservice.sdk.common.util.CrcUtil;

import java.io.Serializable;

public class FWDefenceAbnormalForm implements Serializable {
	
	private static final long serialVersionUID = -324020860646204053L;

    // 主键ID
    private Long id;
	
	
	//设备ID
	private Long deviceId;
	
	/**
	 * deviceName appears in toString but not in getCalcCrcString, so renaming a device leaves the
	 * CRC string unchanged.
	 */
	private String deviceName;
	
	//所属管理员ID
	private Long adminId;
	
	//参数内容
	private String params;
	//下发状态
	private String deployState = "UNDEPLOY";
	//bypass下发状态
	private String bypassDeployState = "UNDEPLOY";
    //防火墙黑白名单下发状态
    private String blistDeployState = "UNDEPLOY";


	//当前CRC
	private Long currentCrc = CrcUtil.getCrcValue("0");
	
	//本地下发成功CRC
	private Long deployedCrc = CrcUtil.getCrcValue("0");
	//错误消息的key
	private String errorMsgKey = "--";

    //错误消息的key
    private String bypassErrorMsgKey = "--";

    /**
     * Each deployed part has its own error key, so a failure recorded for one part does not
     * overwrite another part's key.
     */
    private String blistErrorMsgKey = "--";

    private String proxyIpErrorMsgKey = "--";
    
    // 代理地址下发状态
    private String proxyIpDeployState = "UNDEPLOY";
    
    // 域名白名单下发状态
    private String domainDeployState = "UNDEPLOY";
    
    //错误消息的key
    private String domainErrorMsgKey = "--";

    /**
     * pcapMode (default 1) and pcapLength (default 0) feed getCalcCrcString but are absent from
     * toString; pcapModeStr feeds neither.
     */
    private Integer pcapMode = 1;

    private Integer blackholeMode = 1;

    // SSL加密代理开关 0：关闭 1:开启
    private Integer sslDecryption = 0;

    private String pcapModeStr;

    private Integer pcapLength = 0;

    /**
     * Primitive long, so it reads 0 until set; neither string method includes it.
     */
    private long recentSaveTime;

    /**
     * Kept out of both getCalcCrcString and toString.
     */
    private String modifyDetail;

    private String filterDeployState = "UNDEPLOY";

    /**
     * Filter failures use this key plus filterErrorParam below, both starting as "--".
     */
    private String filterErrorMsgKey = "--";

    //返回error信息
    private String filterErrorParam = "--";
    
    /**
     * Defaults to 0 and is left out of getCalcCrcString, so changing only this switch does not
     * change the CRC string.
     */
    private Integer locationSwitch= 0;
    
    // 信誉分析开关   0：关闭 1：开启
    private Integer ipRepuationEnable = 0;
    
    // 黑白名单 阀值
    private Integer grayThreshold = 3;
    /**
     * Defaults give gray 3 and black 6, but nothing here keeps gray below black; setters accept
     * any Integer, including null.
     */
    private Integer blackThreshold = 6;
    
    private Integer statisticsFeedback = 0;
    
    /**
     * Defaults to 7 and is the last value appended to the CRC string.
     */
    private Integer sampleRate = 7;
	/**
	 * Leaves every field at its initialiser, including both CRC fields, which each call
	 * CrcUtil.getCrcValue("0") once per new instance.
	 */
	public FWDefenceAbnormalForm() {
		
	}
	
	public String getModifyDetail() {
		return modifyDetail;
	}
	public void setModifyDetail(String modifyDetail) {
		this.modifyDetail = modifyDetail;
	}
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

    public String getPcapModeStr() {
        return pcapModeStr;
    }

    public void setPcapModeStr(String pcapModeStr) {
        this.pcapModeStr = pcapModeStr;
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

    public String getDeviceName() {
		return deviceName;
	}
	public void setDeviceName(String deviceName) {
		this.deviceName = deviceName;
	}
	public Long getDeviceId() {
		return deviceId;
	}
	public void setDeviceId(Long deviceId) {
		this.deviceId = deviceId;
	}
	public Long getAdminId() {
		return adminId;
	}
	public void setAdminId(Long adminId) {
		this.adminId = adminId;
	}
	public String getParams() {
		return params;
	}
	public void setParams(String params) {
		this.params = params;
	}
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public String getDeployState() {
		return deployState;
	}
	/**
	 * Accepts any string; nothing here checks it against the status constants.
	 */
	public void setDeployState(String deployState) {
		this.deployState = deployState;
	}

	public Long getCurrentCrc() {
		return currentCrc;
	}
	/**
	 * The form never recomputes currentCrc from its own fields; it changes only through this
	 * setter.
	 */
	public void setCurrentCrc(Long currentCrc) {
		this.currentCrc = currentCrc;
	}
	public Long getDeployedCrc() {
		return deployedCrc;
	}
	public void setDeployedCrc(Long deployedCrc) {
		this.deployedCrc = deployedCrc;
	}

	public String getErrorMsgKey() {
		return errorMsgKey;
	}
	public void setErrorMsgKey(String errorMsgKey) {
		this.errorMsgKey = errorMsgKey;
	}
	public Integer getLocationSwitch() {
		return locationSwitch;
	}
	public void setLocationSwitch(Integer locationSwitch) {
		this.locationSwitch = locationSwitch;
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
	public Integer getBlackholeMode() {
		return blackholeMode;
	}
	public void setBlackholeMode(Integer blackholeMode) {
		this.blackholeMode = blackholeMode;
	}

    public String getProxyIpErrorMsgKey() {
        return proxyIpErrorMsgKey;
    }

    public void setProxyIpErrorMsgKey(String proxyIpErrorMsgKey) {
        this.proxyIpErrorMsgKey = proxyIpErrorMsgKey;
    }
    
	public String getProxyIpDeployState() {
		return proxyIpDeployState;
	}
	
	public void setProxyIpDeployState(String proxyIpDeployState) {
		this.proxyIpDeployState = proxyIpDeployState;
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
	/**
	 * Includes id, deviceName, both CRCs, deployState, the domain state and key and the reputation
	 * fields, but leaves out adminId, pcapMode, pcapLength, locationSwitch and the bypass,
	 * blacklist, proxy IP and filter states and keys.
	 */
	@Override
	public String toString() {
		return "FWDefenceAbnormalForm [currentCrc=" + currentCrc
				+ ", deployState=" + deployState + ", deployedCrc="
				+ deployedCrc + ", deviceId=" + deviceId + ", deviceName="
				+ deviceName + ", id=" + id + ", params=" + params
				+ ", blackholeMode=" + blackholeMode + ", sslDecryption="
				+ sslDecryption + ", domainDeployState=" + domainDeployState
				+ ", domainErrorMsgKey=" + domainErrorMsgKey
				+ ", ipRepuationEnable=" + ipRepuationEnable
				+ ", grayThreshold=" + grayThreshold + ", blackThreshold="
				+ blackThreshold + ", statisticsFeedback=" + statisticsFeedback
				+ ", sampleRate=" + sampleRate + "]";
	}
	
	/**
	 * 
	 * 构造用于CRC计算的串
	 * 
	 * @return String
	 */
	public String getCalcCrcString() {

		// The prefix comes from getSimpleName, so it reads "FWDefenceAbnormalForm [" and changes
		// if the class is renamed; with deviceId 7, params "a" and all defaults the result is
		// "FWDefenceAbnormalForm [deviceId=7, params=a, pcapMode=1,pcapLength=0, blackholeMode=1,
		// sslDecryption=0, ipRepuationEnable=0, grayThreshold=3, blackThreshold=6,
		// statisticsFeedback=0, sampleRate=7]".
		StringBuffer buf = new StringBuffer(FWDefenceAbnormalForm.class
				.getSimpleName()
				+ " [");

		// The append order fixes the output, so reordering these lines changes the string even
		// when every value is the same; a null field appends "null".
		buf.append("deviceId=").append(deviceId).append(", ");
		buf.append("params=").append(params).append(", ");
		// The separator after pcapMode is "," with no space, unlike the others; any edit here
		// changes every string produced.
		buf.append("pcapMode=").append(pcapMode).append(",");
		buf.append("pcapLength=").append(pcapLength).append(", ");
		buf.append("blackholeMode=").append(blackholeMode).append(", ");
        buf.append("sslDecryption=").append(sslDecryption).append(", ");
        
        buf.append("ipRepuationEnable=").append(ipRepuationEnable).append(", ");
        buf.append("grayThreshold=").append(grayThreshold).append(", ");
        buf.append("blackThreshold=").append(blackThreshold).append(", ");
        buf.append("statisticsFeedback=").append(statisticsFeedback).append(", ");
        buf.append("sampleRate=").append(sampleRate).append("]");
		
		return buf.toString();
	}
	

}
