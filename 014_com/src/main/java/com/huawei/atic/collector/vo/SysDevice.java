/*
 * Describes one device as a serializable mutable bean: numeric id, version and type; text name,
 * address, descriptions, result and time zone; and two arrays of collector modes. Scalar accessors
 * pass values through unchanged. The two array properties are copied on both set and get, so a
 * caller never holds the array this object stores. toString uses reflection, so every instance
 * field, the arrays included, appears in its output.
 */
package com.huawei.atic.collector.vo;

import java.io.Serializable;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 设备信息类.
 * 
 */

public class SysDevice implements Serializable {
	/**
	 * Fixed at 1; deserializing data written with a different value fails.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Primitive int, so it is 0 until set, and the same holds for version and deviceType.
	 */
	private int deviceID;

	private int version;

	private String deviceName;

	private String ipAddress;

	private int deviceType;

	private String deviceTypeName;

	private String desc;

	private String altDesc;

	private String reserve;
	
	private String deviceVersion;
	
	private String result;
	
	/**
	 * Held as a String rather than a boolean, and no accepted values are checked here.
	 */
	private String isAdd;
	
	/**
	 * May be null internally, but its getter never returns null, so a caller cannot tell a value
	 * that was never set from one set to an empty array.
	 */
	private String[] collectorModes;
	
    /**
     * Kept separately from collectorModes, and nothing here keeps the two arrays the same length
     * or in step.
     */
    private String[] collectorModesMapping;
    
    private String timeZone;
	
    public String getDeviceName() {
		return deviceName;
	}

	public void setDeviceName(String deviceName) {
		this.deviceName = deviceName;
	}

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public int getDeviceID() {
		return deviceID;
	}

	public void setDeviceID(int deviceID) {
		this.deviceID = deviceID;
	}

	public int getVersion() {
		return version;
	}

	public void setVersion(int version) {
		this.version = version;
	}

	/**
	 * @return the ipAddress
	 */
	public String getIpAddress() {
		return ipAddress;
	}

	/**
	 * @param ipAddress
	 *            the ipAddress to set
	 */
	public void setIpAddress(String ipAddress) {
		this.ipAddress = ipAddress;
	}

	/**
	 * @return the deviceType
	 */
	public int getDeviceType() {
		return deviceType;
	}

	/**
	 * @param deviceType
	 *            the deviceType to set
	 */
	public void setDeviceType(int deviceType) {
		this.deviceType = deviceType;
	}

	/**
	 * @return the deviceTypeName
	 */
	public String getDeviceTypeName() {
		return deviceTypeName;
	}

	/**
	 * @param deviceTypeName
	 *            the deviceTypeName to set
	 */
	public void setDeviceTypeName(String deviceTypeName) {
		this.deviceTypeName = deviceTypeName;
	}

	/**
	 * @return the desc
	 */
	public String getDesc() {
		return desc;
	}

	/**
	 * @param desc
	 *            the desc to set
	 */
	public void setDesc(String desc) {
		this.desc = desc;
	}

	/**
	 * @return the altDesc
	 */
	public String getAltDesc() {
		return altDesc;
	}

	/**
	 * @param altDesc
	 *            the altDesc to set
	 */
	public void setAltDesc(String altDesc) {
		this.altDesc = altDesc;
	}

	/**
	 * @return the reserve
	 */
	public String getReserve() {
		return reserve;
	}

	/**
	 * @param reserve
	 *            the reserve to set
	 */
	public void setReserve(String reserve) {
		this.reserve = reserve;
	}
	
	public String getIsAdd() {
		return isAdd;
	}

	public void setIsAdd(String isAdd) {
		this.isAdd = isAdd;
	}

	public String[] getCollectorModes() {
		// Returns a clone, so writes to the returned array do not alter this object, and a null
		// field becomes a new empty array. Example: after setCollectorModes(null),
		// getCollectorModes().length is 0.
		if(null != collectorModes)
        {
            return collectorModes.clone();
        }
        else
        {
            return new String[0];
        }
	}

	public void setCollectorModes(String[] collectorModes) {
        // Copies the input, so later writes to the caller's array do not reach this object; null
        // is stored as null, not as an empty array.
        if(null != collectorModes)
        {
            this.collectorModes = collectorModes.clone();
        }
        else
        {
            this.collectorModes = null;
        }
	}

	public String[] getCollectorModesMapping() {
		// Same rule as getCollectorModes: returns a copy, or a fresh empty array when the field is
		// null.
		if(null != collectorModesMapping)
        {
            return collectorModesMapping.clone();
        }
        else
        {
            return new String[0];
        }
	}

	public void setCollectorModesMapping(String[] collectorModesMapping) {
        // Same rule as setCollectorModes: the input is cloned, and null is kept as null.
        if(null != collectorModesMapping)
        {
            this.collectorModesMapping = collectorModesMapping.clone();
        }
        else
        {
            this.collectorModesMapping = null;
        }
	}

	
	public String getDeviceVersion() {
		return deviceVersion;
	}

	public void setDeviceVersion(String deviceVersion) {
		this.deviceVersion = deviceVersion;
	}

	/**
     * @return String
     */
    public String getTimeZone() {
        return timeZone;
    }

    /**
     * @param timeZone
     */
    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    /**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// SIMPLE_STYLE prints values without field names or class name. The array fields are
		// printed element by element, and a null array shows as <null>, not as an empty array.
		return ReflectionToStringBuilder.toString(this, ToStringStyle.SIMPLE_STYLE);
	}
}
