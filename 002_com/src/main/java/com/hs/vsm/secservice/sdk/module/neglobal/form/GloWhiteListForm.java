/*
 * Serializable holder for one global whitelist address entry: two ids, a device id kept as a
 * String, a mask, start and end addresses, the whitelist address text, and a deploy state and
 * delete flag with String defaults. It inherits Object's equals and hashCode, so identical values
 * in two instances don't make them equal.
 */
package com.hs.vsm.secservice.sdk.module.neglobal.form;

import java.io.Serializable;

public class GloWhiteListForm implements Serializable {
    /**
     * Same number as in GloBlackListIpForm and GloWhiteListIpForm; Java serialization also checks
     * the class name, so the shared value does not make these classes interchangeable.
     */
    private static final long serialVersionUID = 7119460211457098883L;
    private Long wid;
    private String deviceId;
    private Long id;
    private Integer mask;
    private String startIp;
    private String endIp;
    
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getMask() {
        return mask;
    }

    public void setMask(Integer mask) {
        this.mask = mask;
    }

    public String getStartIp() {
        return startIp;
    }

    public void setStartIp(String startIp) {
        this.startIp = startIp;
    }

    /**
     * Declared after some accessors, but like the fields above it is an ordinary instance field
     * whose initialiser runs at construction.
     */
    private String whitelistIp;
    /**
     * These defaults are Strings, "UNDEPLOY" and "0", whereas GloWhiteListIpForm keeps its delete
     * flag as an Integer 0, so moving a value between the two needs an explicit conversion.
     */
    private String deployState="UNDEPLOY";
    private String deleteFlag="0";

    public Long getWid() {
        return wid;
    }

    public void setWid(Long wid) {
        this.wid = wid;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getWhitelistIp() {
        return whitelistIp;
    }

    public void setWhitelistIp(String whitelistIp) {
        this.whitelistIp = whitelistIp;
    }

    public String getDeployState() {
        return deployState;
    }

    public void setDeployState(String deployState) {
        this.deployState = deployState;
    }

    public String getDeleteFlag() {
        return deleteFlag;
    }

    public void setDeleteFlag(String deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

	public String getEndIp() {
		return endIp;
	}

	public void setEndIp(String endIp) {
		this.endIp = endIp;
	}

   

}
