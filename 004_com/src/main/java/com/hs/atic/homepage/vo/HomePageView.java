package com.hs.atic.homepage.vo;

/**
 * View object for one home page entry, carrying its content plus the traffic filters (flow type,
 * device, interface, zone) and a free-form parameter string.
 */
public class HomePageView {
    private Long id;
    private String homePageContent;
    
    /**
     * Boxed, so null means no flow type was given rather than zero.
     */
    private Integer flowType;
    
    private String deviceIp;// 设备ip
    
    private String ifName;// 接口名称
    
    /**
     * Boxed, so null means no zone was chosen.
     */
    private Long zoneId;

    private String parameter;
    

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getHomePageContent() {
        return homePageContent;
    }

    public void setHomePageContent(String homePageContent) {
        this.homePageContent = homePageContent;
    }

    public String getParameter() {
        return parameter;
    }

    public void setParameter(String parameter) {
        this.parameter = parameter;
    }
    
    public Integer getFlowType() {
		return flowType;
	}

	public void setFlowType(Integer flowType) {
		this.flowType = flowType;
	}
	/**
	 * @return the deviceIp
	 */
	public String getDeviceIp() {
		return deviceIp;
	}

	/**
	 * @param deviceIp the deviceIp to set
	 */
	public void setDeviceIp(String deviceIp) {
		this.deviceIp = deviceIp;
	}

	/**
	 * @return the ifName
	 */
	public String getIfName() {
		return ifName;
	}

	/**
	 * @param ifName the ifName to set
	 */
	public void setIfName(String ifName) {
		this.ifName = ifName;
	}

	/**
	 * @return the zoneId
	 */
	public Long getZoneId() {
		return zoneId;
	}

	/**
	 * @param zoneId the zoneId to set
	 */
	public void setZoneId(Long zoneId) {
		this.zoneId = zoneId;
	}

}
