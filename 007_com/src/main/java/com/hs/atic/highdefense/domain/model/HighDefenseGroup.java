package com.hs.atic.highdefense.domain.model;

import com.fasterxml.jackson.annotation.JsonFilter;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * The "fieldFilter" filter must be registered with the ObjectMapper when serializing, or Jackson
 * fails.
 */
@JsonFilter("fieldFilter")
public class HighDefenseGroup implements Serializable{

    private static final long serialVersionUID = 8471526676360029509L;

    
    /**
     * Serialized under the JSON name "userName" rather than uname.
     */
    @JsonProperty("userName")
    private String uname;

    /**
     * Huawei Cloud workflow id.
     */
    private String groupId;//华为云工作流id

    private String groupName;// --"group_name"

    /**
     * Defaults to an empty string instead of null, so the field is still present when it is never
     * set.
     */
    private String groupDesc = "";// --"group_desc": "",

    // ---针对IP转发场景必选的参数---
    private String domainName;// --"domain_name"

    /**
     * Defaults to 1.
     */
    private int type = 1;// --"type": 1 默认1

    private int dispatchType = 0;// --"dispatchtype": 0,

    /**
     * Has no initializer, so it stays 0 unless it is set.
     */
    private int switchType ; // --"switch_type"

    private int selectMode = 1;// --"selectmode": 1

    private String notifyURL = ""; // --"notify_url": "",

    private String shareKey = ""; // --"sharekey": "",

    private int escapeTimes = 0; // --"escapetimes": 0,

    // --当用户配的是域名时才有的参数
    private int dnsFastRefreshSwitch = 0; // --"dnsfastrefreshswitch"

    private String cname =""; // --"cname"

    /**
     * Held as a String here, unlike the LocalDate in DefenseConfig, so any conversion happens
     * elsewhere.
     */
    private String expirationDate; // --"expiration_date"
    
    /**
     * Business type: 1 for website, which is the default, and 2 for zone/server.
     */
    private int bizType = 1;//--业务类型，默认为1：网站，2：区服 

    
    /**
     * @return the bizType
     */
    public int getBizType() {
        return bizType;
    }

    /**
     * @param bizType the bizType to set
     */
    public void setBizType(int bizType) {
        this.bizType = bizType;
    }

    /**
     * @return the uname
     */
    public String getUname() {
        return uname;
    }

    /**
     * @param uname the uname to set
     */
    public void setUname(String uname) {
        this.uname = uname;
    }

    /**
     * @return the groupId
     */
    public String getGroupId() {
        return groupId;
    }

    /**
     * @param groupId the groupId to set
     */
    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    /**
     * @return the groupName
     */
    public String getGroupName() {
        return groupName;
    }

    /**
     * @param groupName the groupName to set
     */
    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    /**
     * @return the groupDesc
     */
    public String getGroupDesc() {
        return groupDesc;
    }

    /**
     * @param groupDesc the groupDesc to set
     */
    public void setGroupDesc(String groupDesc) {
        this.groupDesc = groupDesc;
    }

    /**
     * @return the domainName
     */
    public String getDomainName() {
        return domainName;
    }

    /**
     * @param domainName the domainName to set
     */
    public void setDomainName(String domainName) {
        this.domainName = domainName;
    }

    /**
     * @return the type
     */
    public int getType() {
        return type;
    }

    /**
     * @param type the type to set
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * @return the dispatchType
     */
    public int getDispatchType() {
        return dispatchType;
    }

    /**
     * @param dispatchType the dispatchType to set
     */
    public void setDispatchType(int dispatchType) {
        this.dispatchType = dispatchType;
    }

    /**
     * @return the switchType
     */
    public int getSwitchType() {
        return switchType;
    }

    /**
     * @param switchType the switchType to set
     */
    public void setSwitchType(int switchType) {
        this.switchType = switchType;
    }


    /**
     * @return the selectMode
     */
    public int getSelectMode() {
        return selectMode;
    }

    /**
     * @param selectMode the selectMode to set
     */
    public void setSelectMode(int selectMode) {
        this.selectMode = selectMode;
    }


    /**
     * @return the notifyURL
     */
    public String getNotifyURL() {
        return notifyURL;
    }

    /**
     * @param notifyURL the notifyURL to set
     */
    public void setNotifyURL(String notifyURL) {
        this.notifyURL = notifyURL;
    }

    /**
     * @return the shareKey
     */
    public String getShareKey() {
        return shareKey;
    }

    /**
     * @param shareKey the shareKey to set
     */
    public void setShareKey(String shareKey) {
        this.shareKey = shareKey;
    }

    /**
     * @return the escapeTimes
     */
    public int getEscapeTimes() {
        return escapeTimes;
    }

    /**
     * @param escapeTimes the escapeTimes to set
     */
    public void setEscapeTimes(int escapeTimes) {
        this.escapeTimes = escapeTimes;
    }

    /**
     * @return the dnsFastRefreshSwitch
     */
    public int getDnsFastRefreshSwitch() {
        return dnsFastRefreshSwitch;
    }

    /**
     * @param dnsFastRefreshSwitch the dnsFastRefreshSwitch to set
     */
    public void setDnsFastRefreshSwitch(int dnsFastRefreshSwitch) {
        this.dnsFastRefreshSwitch = dnsFastRefreshSwitch;
    }

    /**
     * @return the cname
     */
    public String getCname() {
        return cname;
    }

    /**
     * @param cname the cname to set
     */
    public void setCname(String cname) {
        this.cname = cname;
    }

    /**
     * @return the expirationDate
     */
    public String getExpirationDate() {
        return expirationDate;
    }

    /**
     * @param expirationDate the expirationDate to set
     */
    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

}
