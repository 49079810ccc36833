package com.huawei.atic.sdk.bis.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Stored defend group; the DAO queries it by id, name, upstream group id and devices. Devices
 * holds firewall ids as a comma separated string without spaces.
 */
public class DefendGroup implements Serializable {
    /**
     * serial version UID
     */
    private static final long serialVersionUID = -2840526668635580986L;
    private Long id;
    private Long upstreamGroupId;
    private String remark;
    private String groupName;
    private String devices;
    private Integer detectMode;
    /**
     * Cleared to null with upstreamGroupId when the upstream group is detached in the DAO update.
     */
    private Integer cleanMode;// 流量清洗模式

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
     * @return Long
     */
    public Long getId()
    {
        return id;
    }

    /**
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
     * getRemark
     * 
     * @return String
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
     * @return String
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
     * @return String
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
        // Null is ignored, so an existing devices value cannot be cleared through this setter.
        if (devices != null) {
            // Removing spaces keeps the stored string in the ",id," form that
            // getDefendGroupByDevId matches against.
            this.devices = devices.replaceAll(" ", "");
        }
    }

    /**
     * getDetectMode
     * 
     * @return Integer
     */
    public Integer getDetectMode() {
        return detectMode;
    }

    /**
     * setDetectMode
     * 
     * @param detectMode
     *            detectMode
     */
    public void setDetectMode(Integer detectMode) {
        this.detectMode = detectMode;
    }

    /**
     * 
     * getFirewallIds
     * 
     * @return List<Long> List<Long>
     */
    public List<Long> getFirewallIds() {
        List<Long> firewallIds = new ArrayList<Long>();
        // An empty or null devices string gives an empty list, not an error.
        if (devices == null || devices.length() == 0)
            return firewallIds;
        // For "10,20" the result is [10, 20]; a non-numeric or empty inner item throws
        // NumberFormatException.
        String[] firewallArray = devices.split(",");
        for (String firewallId : firewallArray) {
            firewallIds.add(Long.valueOf(firewallId));
        }
        return firewallIds;
    }

}
