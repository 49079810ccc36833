/*
 * Mutable bean for one device's deploy outcome: its ids, a state string, a modification detail, an
 * item name, several separate error message keys and one shared error parameter. Each property is
 * a plain field with an unchecked getter and setter, so callers can fill it in any order and read
 * it back unchanged.
 */
package com.hs.vsm.neglobal.vo;

public class GlobalDeployStatus {
	/**
	 * id and deviceId are primitive longs, so an unset value reads back as 0, never null.
	 */
	private long id;
	private long deviceId;
	private String deployState;
	private String deviceName;
	private String modifyDetail;
    private String itemName;
    /**
     * Every error key starts as "--" instead of null, so a status that never records a failure
     * still returns a non-null placeholder; a setter given null replaces it.
     */
    private String errorMsgKey = "--";
    /**
     * The blist, bpass, proxy, filter and domain keys are kept apart from errorMsgKey, so one
     * category's key can be set without touching the others.
     */
    private String blistErrorMsgKey = "--";
    private String bpassErrorMsgKey = "--";
    private String proxyErrorMsgKey = "--";
    /**
     * errorParam defaults to an empty string rather than "--", unlike every key field here.
     */
    private String errorParam = "";
    private String filterErrorMsgKey = "--";
    private String  domainErrorMsgKey = "--";
 
	public String getItemName() {
		return itemName;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public long getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(long deviceId) {
		this.deviceId = deviceId;
	}

	public String getDeployState() {
		return deployState;
	}

	public void setDeployState(String deployState) {
		this.deployState = deployState;
	}

	public String getErrorMsgKey() {
		return errorMsgKey;
	}

	public void setErrorMsgKey(String errorMsgKey) {
		this.errorMsgKey = errorMsgKey;
	}
    public String getErrorParam() {
        return errorParam;
    }
    public void setErrorParam(String errorParam) {
        this.errorParam = errorParam;
    }
    
    public String getDeviceName() {
        return deviceName;
    }
    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }
    
	public String getModifyDetail() {
		return modifyDetail;
	}

	public void setModifyDetail(String modifyDetail) {
		this.modifyDetail = modifyDetail;
	}

	public String getBlistErrorMsgKey() {
		return blistErrorMsgKey;
	}

	public void setBlistErrorMsgKey(String blistErrorMsgKey) {
		this.blistErrorMsgKey = blistErrorMsgKey;
	}

	public String getBpassErrorMsgKey() {
		return bpassErrorMsgKey;
	}

	public void setBpassErrorMsgKey(String bpassErrorMsgKey) {
		this.bpassErrorMsgKey = bpassErrorMsgKey;
	}

	public String getFilterErrorMsgKey() {
		return filterErrorMsgKey;
	}

	public void setFilterErrorMsgKey(String filterErrorMsgKey) {
		this.filterErrorMsgKey = filterErrorMsgKey;
	}

	public String getProxyErrorMsgKey() {
		return proxyErrorMsgKey;
	}

	public void setProxyErrorMsgKey(String proxyErrorMsgKey) {
		this.proxyErrorMsgKey = proxyErrorMsgKey;
	}

    public String getDomainErrorMsgKey() {
        return domainErrorMsgKey;
    }

    public void setDomainErrorMsgKey(String domainErrorMsgKey) {
        this.domainErrorMsgKey = domainErrorMsgKey;
    }

}
