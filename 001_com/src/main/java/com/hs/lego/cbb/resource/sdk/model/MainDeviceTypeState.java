package com.hs.lego.cbb.resource.sdk.model;

import java.io.Serializable;

/**
 * Per-group count of devices of one main device type, used for display.
 */
public class MainDeviceTypeState implements Serializable {
	private static final long serialVersionUID = -2300784230260064290L;

	/**
	 * Defaults of zero and an empty string keep getDisplayInfo free of "null" until set.
	 */
	private Long deviceCount = 0L;
	
	private Long groupId = 0L;

	private String mainDeviceTypeName = "";

	/**
	 * @return the deviceCount
	 */
	public Long getDeviceCount() {
		return deviceCount;
	}
	
	public String getDisplayInfo(){
		// For name "Router" and count 5 this gives "Router[5]".
		return this.mainDeviceTypeName+"["+this.deviceCount+"]";
	}

	/**
	 * @return the groupId
	 */
	public Long getGroupId() {
		return groupId;
	}

	/**
	 * @return String
	 */
	public String getMainDeviceTypeName() {
		return mainDeviceTypeName;
	}

	/**
	 * @param count the deviceCount to set
	 */
	public void setDeviceCount(Long count) {
		this.deviceCount = count;
	}

	/**
	 * @param groupId the groupId to set
	 */
	public void setGroupId(long groupId) {
		// The primitive parameter rejects null, unlike setDeviceCount.
		this.groupId = groupId;
	}

	/**
	 * @param mainDeviceTypeName String
	 */
	public void setMainDeviceTypeName(String mainDeviceTypeName) {
		this.mainDeviceTypeName = mainDeviceTypeName;
	}

	/**
	 * @return String
	 */
	@Override
	public String toString() {
		return "MainDeviceTypeState [deviceCount=" + deviceCount
				+ ", groupId=" + groupId + ", mainDeviceTypeName="
				+ mainDeviceTypeName + "]";
	}
	
	
}
