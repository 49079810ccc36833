/*
 * Serializable holder for the deploy result of one filter on one device and zone, with an error
 * code, preference and direction.
 */
package com.hs.vsm.secservice.ddos.model;

import java.io.Serializable;

public class FilterDeviceZoneStatusInfo implements Serializable {
  private static final long serialVersionUID = -5869958468607711404L;

  private Long id;
  private Long filterId;
  private Long deviceId;
  private Long zoneId;
  /**
   * A Boolean here, whereas the other filter beans keep deployState as a String, so it can also be
   * null.
   */
  private Boolean deployState;
  private String errorCode;
  private Boolean filterDefineState;
  /**
   * Named filterPreference here, where FilterDeviceZoneInfo and FilterInfo call the same kind of
   * value preference.
   */
  private Long filterPreference;
  /**
   * Primitive int, so it defaults to 0 rather than null when never set.
   */
  private int direction;

public Boolean getFilterDefineState() {
	return filterDefineState;
}

public void setFilterDefineState(Boolean filterDefineState) {
	this.filterDefineState = filterDefineState;
}

public Long getFilterPreference() {
	return filterPreference;
}

public void setFilterPreference(Long filterPreference) {
	this.filterPreference = filterPreference;
}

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

public Boolean getDeployState() {
	return deployState;
}

public void setDeployState(Boolean deployState) {
	this.deployState = deployState;
}

public Long getZoneId() {
	return zoneId;
}

public void setZoneId(Long zoneId) {
	this.zoneId = zoneId;
}

public String getErrorCode() {
	return errorCode;
}

public void setErrorCode(String errorCode) {
	this.errorCode = errorCode;
}

public int getDirection() {
    return direction;
}

public void setDirection(int direction) {
    this.direction = direction;
}
}
