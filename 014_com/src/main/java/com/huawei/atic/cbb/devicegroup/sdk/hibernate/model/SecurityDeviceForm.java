/*
 * Adds classification and display strings to SecurityDeviceBase, such as IP, fixture type,
 * category, main and sub type, and a device-or-group marker. It also builds the text used for CRC
 * calculation from three inherited properties.
 */
package com.huawei.atic.cbb.devicegroup.sdk.hibernate.model;

public class SecurityDeviceForm extends SecurityDeviceBase{

    private static final long serialVersionUID = -6826424004212931803L;
    
    private String deviceIp;
    private String fixtureType;
    private String deviceCategory;
    private String mainType;
    private String subType;
    private String deviceOrGroup;

    public String getDeviceIp()
    {
        return deviceIp;
    }

    public void setDeviceIp(String deviceIp)
    {
        this.deviceIp = deviceIp;
    }

    public String getFixtureType()
    {
        return fixtureType;
    }

    public void setFixtureType(String fixtureType)
    {
        this.fixtureType = fixtureType;
    }
    
    /** 计算CRC校验码的字符串
     * @return */
    public String getCalcCrcString(){
        // Only deviceId, vpnName (labelled deviceName) and deviceType go into the text, so changes
        // to any other field leave it unchanged. For example, deviceId 5, vpnName "a" and
        // deviceType 2 give "SecurityDeviceForm [deviceId=5, deviceName=adeviceType=2]". A null
        // deviceId appears as "deviceId=null". Changing this format changes any checksum computed
        // from it.
        StringBuffer sb = new StringBuffer();
        sb.append("SecurityDeviceForm [");
        sb.append("deviceId=" + this.getDeviceId());
        sb.append(", deviceName=" + this.getVpnName());
        sb.append("deviceType=" + this.getDeviceType());
        sb.append(']');
        return sb.toString();
    }

	public String getDeviceCategory() {
		return deviceCategory;
	}

	public void setDeviceCategory(String deviceCategory) {
		this.deviceCategory = deviceCategory;
	}

    public String getDeviceOrGroup() {
        return deviceOrGroup;
    }

    public void setDeviceOrGroup(String deviceOrGroup) {
        this.deviceOrGroup = deviceOrGroup;
    }

    public String getMainType()
    {
        return mainType;
    }

    public void setMainType(String mainType)
    {
        this.mainType = mainType;
    }

    public String getSubType()
    {
        return subType;
    }

    public void setSubType(String subType)
    {
        this.subType = subType;
    }
}
