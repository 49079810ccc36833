/*
 * Records the deployment status of one filter on one device: state, error code and parameter, a
 * CRC of what was deployed and the server time of deployment. Defaults make errorParam an empty
 * string and deployCrc the CRC of the Long 0, so a fresh instance carries a known checksum before
 * any deploy.
 */
package com.hs.vsm.secservice.ddos.model;

import com.hs.vsm.secservice.sdk.common.util.CrcUtil;

import java.io.Serializable;
import java.util.Date;

public class NPFilterDeviceStatusInfo implements Serializable {

	private static final long serialVersionUID = -5869958468607711404L;
	private Long id;
	private Long filterId;
	private Long deviceId;
	private String deployState;
	private String errorCode;
	/**
	 * Starts as empty text so getErrorParam returns non-null until a caller sets null.
	 */
	private String errorParam = "";
	
	/**下发内容的crc值，默认为0的crc值**/
	private Long deployCrc = CrcUtil.getCrcValue(Long.valueOf(0L));
	
	private Date deployTime;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getFilterId() {
		return filterId;
	}

	public void setFilterId(Long filterId) {
		this.filterId = filterId;
	}

	public Long getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(Long deviceId) {
		this.deviceId = deviceId;
	}

	public String getDeployState() {
		return deployState;
	}

	public Long getDeployCrc() {
		return deployCrc;
	}

	public void setDeployCrc(Long deployCrc) {
		this.deployCrc = deployCrc;
	}

	/**
	 * 策略下发的服务器时间
	 */
	public Date getDeployTime() {
		// Getter and setter both clone the Date, so changing a Date passed in or returned leaves
		// the stored time untouched; null passes through as null.
		if(null != deployTime) {
			return (Date) deployTime.clone();
		}
		
		return null;
	}

	
	/**
	 * 策略下发的服务器时间
	 */
	public void setDeployTime(Date deployTime) {
		if(null != deployTime) {
			this.deployTime = (Date) deployTime.clone();
		} else {
			this.deployTime = null;
		}
	}

	public void setDeployState(String deployState) {
		this.deployState = deployState;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public String getErrorParam() {
		return errorParam;
	}

	public void setErrorParam(String errorParam) {
		this.errorParam = errorParam;
	}

}
