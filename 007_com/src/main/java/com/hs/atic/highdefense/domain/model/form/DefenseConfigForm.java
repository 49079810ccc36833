/*
 * Holds one protection configuration as a mutable, serializable bean: a root domain and its
 * origin, the protection IP and device it is bound to, the listener group, automatic switching
 * settings, ports, CNAME, a numeric state, expiry and last update time. Every field is read and
 * written through plain accessors with no validation or derived values. A few fields carry request
 * context rather than configuration, such as the raw id list, the edit and undo flags and the
 * operator id. toString gives a one-line dump of most fields, and clone gives a shallow copy that
 * callers can change without touching the original.
 */
package com.hs.atic.highdefense.domain.model.form;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.io.Serializable;
import java.time.LocalDate;
import java.time.LocalDateTime;

/**
 * Implementing Cloneable is what lets Object.clone succeed in clone below; removing it would make
 * every clone call return null.
 */
public class DefenseConfigForm implements Serializable, Cloneable
{
    /**
     * An instance field that is neither static nor transient, so it is copied by reference in
     * clone and included when the object is serialized; clone is its only user here.
     */
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    /**
     * Changing this value makes streams written with the old value fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 2305561823902045716L;

    /** 非持久化属性，仅用于解析批量删除，启用，停用前端传来的用，逗号分隔 */
    private String ids;
    
    /** 主键id */
    private long id;
    
    /** 域名证书办理编号 */
    private String licenseNumber;
    
    /** 根域名 */
    private String domainName;
    
    /** 源站id */
    private long zoneId;
    
    /** 源站ip */
    private String zoneIp;
    
     /** ipid */
    private String ipId;
    
    /** 防护IP主键 */
    private long deviceId;
    
    /** 防护IP地址 */
    private String deviceIp;
    
    /** 高防设备名称 */
    private String deviceName;
    
    /** 防护IP所在区域 */
    private String deviceArea;
    
    /** 防护IP所在区域名称 */
    private String deviceAreaName;
    
    /** 防护IP所在线路 */
    private String deviceLine;
    
    /** 防护IP所在线路名称 */
    private String deviceLineName;
    
    /** 备源地址IP */
    private String backIp;
    
    /** 监听组id */
    private String groupId;
    
    /** 监听组名 */
    private String groupName;
    
    /** 
     * <p>
     * 自动切转策略，按峰值<br/>
     */
    private int switchToOnline;
    
    /**
     * 自动切转策略，按连接数<br/>
     */
    private int switchToOffline;

    /**
     * <p>
     * 自动切转策略，策略,0：人工查询1;1：自动切回2：自动阻断 <br/>
     */
    private int switchToDNSRefresh;
    
    /**
     * 自动切转带宽
     */
    private long switchBandwidth;
    
    /** TCP端口 */
    private String tcpPort;

    /** UDP端口 */
    private String udpPort;
    
    /** CNAME地址 */
    private String cname;
    
    /**
     * <p>
     * 防护状态。取值： <br/>
     * 0：正常防护状态 <br/>
     * 1：防护状态停止中 <br/>
     * 2：已阻断状态 <br/>
     * 3：未防护状态<br/>
     * 4: 上线暂停状态<br/>
     * 5: 下线暂停状态<br/>
     * 6: 线上防护带宽，由于华为云API限制已达到阈值<br/>
     * 7: 套餐已到期，请联系厂商去云端控制台操作<br/>
     * 8: 未防护<br/>
     * 9: 测试状态 <br/>
     */
    private int state;
    
    /** 到期时间 */
    private LocalDate expirationDate;
    
    /**用于JSON的对象**/
    private String expirationDateString;
    
    /** 最新数据更新时刻 */
    private LocalDateTime updatedDateTime;
    
    /** 界面保护带宽设置值 */
    private int defenseBindwidth;
    
    /** 是否是编辑,不需要持久化 */
    private boolean edit;
    
    /** 是否撤销了权重 */
    private boolean undo;

    /** 操作用户ID */
    private long curUserId;

    /**
     * Has no description; like ids, licenseNumber, ipId, the area and line names, edit, undo and
     * curUserId, it is left out of toString.
     */
    private String companyName;

    /**
     * id is a primitive, so an unset id reads as 0, never null, and callers cannot tell "not
     * assigned" from a real 0 by this value alone.
     */
    public long getId()
    {
        return id;
    }

    public void setId(long id)
    {
        this.id = id;
    }

    public String getLicenseNumber()
    {
        return licenseNumber;
    }
    
    public void setLicenseNumber(String licenseNumber)
    {
        this.licenseNumber = licenseNumber;
    }

    public String getDomainName()
    {
        return domainName;
    }
    
    public void setDomainName(String domainName)
    {
        this.domainName = domainName;
    }
    
    public long getZoneId()
    {
        return zoneId;
    }

    public void setZoneId(long zoneId)
    {
        this.zoneId = zoneId;
    }

    public String getZoneIp()
    {
        return zoneIp;
    }
    
    public void setZoneIp(String zoneIp)
    {
        this.zoneIp = zoneIp;
    }

    public String getIpId()
    {
        return ipId;
    }

    public void setIpId(String ipId)
    {
        this.ipId = ipId;
    }

    /**
     * Defaults to 0 when unset, the same as id and zoneId.
     */
    public long getDeviceId()
    {
        return deviceId;
    }

    public void setDeviceId(long deviceId)
    {
        this.deviceId = deviceId;
    }

    public String getDeviceIp()
    {
        return deviceIp;
    }
    
    public void setDeviceIp(String deviceIp)
    {
        this.deviceIp = deviceIp;
    }
    
    public String getDeviceName()
    {
        return deviceName;
    }

    public void setDeviceName(String deviceName)
    {
        this.deviceName = deviceName;
    }

    public String getDeviceArea()
    {
        return deviceArea;
    }

    public void setDeviceArea(String deviceArea)
    {
        this.deviceArea = deviceArea;
    }

    public String getDeviceLine()
    {
        return deviceLine;
    }

    public void setDeviceLine(String deviceLine)
    {
        this.deviceLine = deviceLine;
    }

    public String getBackIp()
    {
        return backIp;
    }

    public void setBackIp(String backIp)
    {
        this.backIp = backIp;
    }

    public String getGroupId()
    {
        return groupId;
    }

    public void setGroupId(String groupId)
    {
        this.groupId = groupId;
    }

    public String getGroupName()
    {
        return groupName;
    }

    public void setGroupName(String groupName)
    {
        this.groupName = groupName;
    }

    public int getSwitchToOnline()
    {
        return switchToOnline;
    }

    public void setSwitchToOnline(int switchToOnline)
    {
        this.switchToOnline = switchToOnline;
    }

    public int getSwitchToOffline()
    {
        return switchToOffline;
    }

    public void setSwitchToOffline(int switchToOffline)
    {
        this.switchToOffline = switchToOffline;
    }

    public int getSwitchToDNSRefresh() {
        return switchToDNSRefresh;
    }

    public void setSwitchToDNSRefresh(int switchToDNSRefresh) {
        this.switchToDNSRefresh = switchToDNSRefresh;
    }

    /**
     * switchBandwidth is a long while defenseBindwidth is an int; the two are stored separately
     * and neither is derived from the other.
     */
    public long getSwitchBandwidth() {
        return switchBandwidth;
    }

    public void setSwitchBandwidth(long switchBandwidth) {
        this.switchBandwidth = switchBandwidth;
    }

    public String getTcpPort()
    {
        return tcpPort;
    }

    public void setTcpPort(String tcpPort)
    {
        this.tcpPort = tcpPort;
    }

    public String getUdpPort()
    {
        return udpPort;
    }

    public void setUdpPort(String udpPort)
    {
        this.udpPort = udpPort;
    }

    public String getCname()
    {
        return cname;
    }

    public void setCname(String cname)
    {
        this.cname = cname;
    }

    /**
     * The documented codes run from 0 to 9, but nothing here enforces that range.
     */
    public int getState()
    {
        return state;
    }

    /**
     * Accepts any int, including values outside 0–9; checking the code is left to the caller.
     */
    public void setState(int state)
    {
        this.state = state;
    }

    public LocalDate getExpirationDate() {
        return expirationDate;
    }

    /**
     * Setting the date does not update expirationDateString; the two fields are independent, so
     * callers that fill one for JSON must keep the other in step themselves.
     */
    public void setExpirationDate(LocalDate expirationDate) {
        this.expirationDate = expirationDate;
    }

    public LocalDateTime getUpdatedDateTime() {
        return updatedDateTime;
    }

    /**
     * Not stamped automatically; the time is whatever the caller last set, or null.
     */
    public void setUpdatedDateTime(LocalDateTime updatedDateTime) {
        this.updatedDateTime = updatedDateTime;
    }

    public String getExpirationDateString() {
        return expirationDateString;
    }

    /**
     * Stored as given, with no parsing; a value here does not change expirationDate.
     */
    public void setExpirationDateString(String expirationDateString) {
        this.expirationDateString = expirationDateString;
    }

    public int getDefenseBindwidth() {
        return defenseBindwidth;
    }

    public void setDefenseBindwidth(int defenseBindwidth) {
        this.defenseBindwidth = defenseBindwidth;
    }

    /**
     * Defaults to false, like edit.
     */
    public boolean isUndo() {
        return undo;
    }

    public void setUndo(boolean undo) {
        this.undo = undo;
    }

    /**
     * Null strings and dates print as "null"; a value such as state=3 appears as a bare number,
     * not as its meaning.
     */
    @Override
    public String toString()
    {
        return "DefenseConfigForm [id=" + id + ", domainName=" + domainName + ", zoneId=" + zoneId + ", zoneIp=" + zoneIp + ", deviceId="
            + deviceId + ", deviceIp=" + deviceIp + ", deviceName=" + deviceName + ", deviceArea=" + deviceArea + ", deviceLine=" + deviceLine + ", backIp=" + backIp
            + ", groupId=" + groupId + ", groupName=" + groupName + ", switchToOnline=" + switchToOnline + ", switchToOffline=" + switchToOffline + ", switchBandwidth="
            + switchBandwidth + ",switchToDNSRefresh=" + switchToDNSRefresh + ", tcpPort=" + tcpPort + ", udpPort=" + udpPort + ", cname="
            + cname + ", state=" + state + ", expirationDate=" + expirationDate + ", expirationDateString=" + expirationDateString + ", updatedDateTime=" + updatedDateTime + ", defenseBindwidth=" + defenseBindwidth + "]";
    }
    
    /**
     * Object.clone makes a field-by-field shallow copy. All fields are primitives, Strings or the
     * immutable LocalDate and LocalDateTime, plus the shared logger, so changing a field on the
     * copy never changes the original.
     */
    @Override
    public DefenseConfigForm clone()
    {
        DefenseConfigForm defenseConfigForm = null;
        try
        {
            defenseConfigForm = (DefenseConfigForm)super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            // Object.clone throws this only when the class does not implement Cloneable, which
            // this class does; if it ever happened, only the message is logged and null is
            // returned.
            logger.error(e.getMessage());
        }
        return defenseConfigForm;
    }

    /**
     * Defaults to false; there is no link between this flag and whether id is set.
     */
    public boolean isEdit() {
        return edit;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }

    public String getDeviceAreaName() {
        return deviceAreaName;
    }

    public void setDeviceAreaName(String deviceAreaName) {
        this.deviceAreaName = deviceAreaName;
    }

    public String getDeviceLineName() {
        return deviceLineName;
    }

    public void setDeviceLineName(String deviceLineName) {
        this.deviceLineName = deviceLineName;
    }

    /**
     * Returned as the raw comma-separated string, for example "3,7,9"; nothing in this class
     * splits it or checks its entries.
     */
    public String getIds()
    {
        return ids;
    }
    
    public void setIds(String ids)
    {
        this.ids = ids;
    }
    
    /**
     * Primitive, so an unset operator reads as 0.
     */
    public long getCurUserId()
    {
        return curUserId;
    }

    public void setCurUserId(long curUserId)
    {
        this.curUserId = curUserId;
    }
    
    public String getCompanyName()
    {
        return companyName;
    }

    public void setCompanyName(String companyName)
    {
        this.companyName = companyName;
    }

}
