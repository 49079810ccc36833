package com.huawei.atic.sdk.bis.form;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Form-side copy of a defend group, carrying display fields such as the upstream group name and a
 * separate devices string alongside the stored fields. Devices is a comma separated list of
 * firewall ids.
 */
public class DefendGroupForm implements Serializable {
    /**
     * serial version id
     */
    private static final long serialVersionUID = -540396686797396389L;
    private Long id;
    private Long upstreamGroupId;
    private String upstreamGroupName;
    private String remark;
    private String groupName;
    private String devices;
    private String devicesStr;
    private Integer detectMode;
    /**
     * Null means no mode has been set; the umbrella update in the DAO resets it to null together
     * with the upstream link.
     */
    private Integer cleanMode;// 流量清洗模式

    /**
     * constructor
     */
    public DefendGroupForm()
    {

    }

    /**
     * constructor
     * 
     * @param id
     *            id
     * @param groupName
     *            groupName
     * @param remark
     *            remark
     */
    public DefendGroupForm(Long id, String groupName, String remark)
    {
        // Only id, name and remark are set here; devices stays null, so getFirewallIds returns an
        // empty list until setDevices is called.
        this.id = id;
        this.groupName = groupName;
        this.remark = remark;
    }

    /**
     * @return the cleanMode
     */
    public Integer getCleanMode() {
        return cleanMode;
    }

    /**
     * @param cleanMode
     *            the cleanMode to set
     */
    public void setCleanMode(Integer cleanMode) {
        this.cleanMode = cleanMode;
    }

    /**
     * 
     * getId
     * 
     * @return Long Long
     */
    public Long getId()
    {
        return id;
    }

    /**
     * 
     * setId
     * 
     * @param id
     *            id
     */
    public void setId(Long id)
    {
        this.id = id;
    }

    /**
     * 
     * getUpstreamGroupId
     * 
     * @return Long Long
     */
    public Long getUpstreamGroupId()
    {
        return upstreamGroupId;
    }

    /**
     * 
     * setUpstreamGroupId
     * 
     * @param upstreamGroupId
     *            upstreamGroupId
     */
    public void setUpstreamGroupId(Long upstreamGroupId)
    {
        this.upstreamGroupId = upstreamGroupId;
    }

    /**
     * 
     * get the UpstreamGroupName
     * 
     * @return String String
     */
    public String getUpstreamGroupName() {
        return upstreamGroupName;
    }

    /**
     * 
     * set the UpstreamGroupName
     * 
     * @param upstreamGroupName
     *            upstreamGroupName
     */
    public void setUpstreamGroupName(String upstreamGroupName) {
        this.upstreamGroupName = upstreamGroupName;
    }

    /**
     * getRemark
     * 
     * @return remark
     */
    public String getRemark()
    {
        return remark;
    }

    /**
     * setRemark
     * 
     * @param remark
     *            remark
     */
    public void setRemark(String remark)
    {
        this.remark = remark;
    }

    /**
     * getGroupName
     * 
     * @return String String
     */
    public String getGroupName()
    {
        return groupName;
    }

    /**
     * setGroupName
     * 
     * @param groupName
     *            groupName
     */
    public void setGroupName(String groupName)
    {
        this.groupName = groupName;
    }

    /**
     * getDevices
     * 
     * @return String String
     */
    public String getDevices()
    {
        return devices;
    }

    /**
     * setDevices, spaces are removed; null is ignored
     * 
     * @param devices
     *            devices
     */
    public void setDevices(String devices)
    {
        // A null argument leaves the previous value in place rather than clearing it, so this
        // setter cannot reset devices to null.
        if (devices != null) {
            // Spaces are stripped so that " 1, 2" is stored as "1,2" and each part parses as a
            // long later on.
            this.devices = devices.replaceAll(" ", "");
        }
    }

    /**
     * getDevicesStr
     * 
     * @return String String
     */
    public String getDevicesStr() {
        return devicesStr;
    }

    /**
     * setDevicesStr
     * 
     * @param devicesStr
     *            devicesStr
     */
    public void setDevicesStr(String devicesStr) {
        this.devicesStr = devicesStr;
    }

    /**
     * 
     * get detect mode
     * 
     * @return the detectMode
     */
    public Integer getDetectMode() {
        return detectMode;
    }

    /**
     * 
     * set the detect mode
     * 
     * @param detectMode
     *            the detectMode to set
     */
    public void setDetectMode(Integer detectMode) {
        this.detectMode = detectMode;
    }

    /**
     * getFirewallIds
     * 
     * @return List<Long>
     */
    public List<Long> getFirewallIds() {
        List<Long> firewallIds = new ArrayList<Long>();
        // Null or empty devices yield an empty, modifiable list instead of a failure in the parse
        // below.
        if ((null == devices) || "".equals(devices))
            return firewallIds;

        // Parsing follows the comma list: "3,7" gives [3, 7]. A trailing comma is dropped by
        // split, but an empty middle item such as "3,,7" or any non-numeric part throws
        // NumberFormatException.
        String[] firewallArray = devices.split(",");
        for (String firewallId : firewallArray) {
            firewallIds.add(Long.valueOf(firewallId));
        }
        return firewallIds;
    }
}
