/*
 * Holds the credentials and connection settings for the cloud anti-DDoS account: management-plane
 * access key, secret, account and project names and URL, control-plane user, password and
 * bandwidth, plus AAD-related fields. The Jackson annotations decide what JSON can carry. Fields
 * marked JsonIgnore are skipped in both directions, so they can only be set through their setters.
 * Only bandwidth, name, pwd, domainName, projectName and the three unannotated fields
 * (isAadAccount and the two certificate aliases) are bound.
 */
package com.hs.atic.highdefense.domain.model.form;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.hs.atic.util.ProxyInfo;

import java.io.Serializable;

/**
 * proxyInfo is neither transient nor static, so Java serialization writes it along with the
 * credential fields.
 */
public class HuaweiCloudIdentityForm implements Serializable
{

    /** seriableUID */
    private static final long serialVersionUID = 3567973932550623044L;
    
    /** 主键 */
    @JsonIgnore
    private long pkid;
    
    /** URL地址 */
    @JsonIgnore
    private String url;
    
    /** 管理平面身份凭证,AK */
    @JsonIgnore
    private String userIdentity;
    
    /** 管理平面身份凭证,SK */
    @JsonIgnore
    private String pwdIdentity;
    
    /** 管理平面身份凭证,账号名称 */
    @JsonIgnore
    private String domainName;
    
    /** 高防控制面身份凭证,项目名 */
    @JsonIgnore
    private String projectName;

    /** 高防控制面身份凭证，高防带宽 */
    @JsonProperty("bandwidth")
    private int huaweiCloudBandWidth;
    
    /** 高防控制面身份凭证，高防账户 */
    @JsonProperty("name")
    private String highDefenseUser;
    
    /** 高防控制面身份凭证，高防密码 */
    @JsonProperty("pwd")
    private String highDefensePwd;

    /** 高防控制面身份凭证，坏凭证删除的时候使用 */
    @JsonProperty("domainName")
    private String domain;

    /** 坏凭证删除的时候使用 */
    @JsonProperty("projectName")
    private String project;

    /** 高防控制面身份凭证，域名ID */
    @JsonIgnore
    private String domainId;

    /** 是否是AAD账号 */
    private Integer isAadAccount;

    /**
     * Excluded from JSON and never derived from other fields; it is null until setProxyInfo is
     * called.
     */
    @JsonIgnore
    private ProxyInfo proxyInfo;

    /** AAD高防云的高防域名地址 */
    @JsonIgnore
    private String highDefenseUrl;

    /** AAD账号的高防云高防的证书鉴别 */
    private String defenceAuthCertAlias;

    /** 高级增强证书的唯一标识*/
    private String defenceAuthAdvancedCertAlias;

    public long getPkid()
    {
        return pkid;
    }

    public void setPkid(long pkid)
    {
        this.pkid = pkid;
    }

    public String getUrl()
    {
        return url;
    }

    public void setUrl(String url)
    {
        this.url = url;
    }

    public String getUserIdentity()
    {
        return userIdentity;
    }

    public void setUserIdentity(String userIdentity)
    {
        this.userIdentity = userIdentity;
    }

    public String getPwdIdentity()
    {
        return pwdIdentity;
    }

    public void setPwdIdentity(String pwdIdentity)
    {
        this.pwdIdentity = pwdIdentity;
    }

    /**
     * This field is ignored by JSON; the JSON key "domainName" is bound to the separate field
     * domain, so reading that key never fills this value.
     */
    public String getDomainName()
    {
        return domainName;
    }

    public void setDomainName(String domainName)
    {
        this.domainName = domainName;
    }

    /**
     * Likewise ignored by JSON; the key "projectName" fills project, not this field.
     */
    public String getProjectName()
    {
        return projectName;
    }

    public void setProjectName(String projectName)
    {
        this.projectName = projectName;
    }

    public String getHighDefenseUser()
    {
        return highDefenseUser;
    }

    public void setHighDefenseUser(String highDefenseUser)
    {
        this.highDefenseUser = highDefenseUser;
    }

    /**
     * Bound to the JSON key "pwd", so it is written whenever this object is serialized with
     * Jackson.
     */
    public String getHighDefensePwd()
    {
        return highDefensePwd;
    }

    public void setHighDefensePwd(String highDefensePwd)
    {
        this.highDefensePwd = highDefensePwd;
    }

    /**
     * Bound to the JSON key "bandwidth"; when the key is absent the value stays 0.
     */
    public int getHuaweiCloudBandWidth() {
        return huaweiCloudBandWidth;
    }

    public void setHuaweiCloudBandWidth(int huaweiCloudBandWidth) {
        this.huaweiCloudBandWidth = huaweiCloudBandWidth;
    }

    public String getDomainId() {
        return domainId;
    }

    public void setDomainId(String domainId) {
        this.domainId = domainId;
    }

    public String getProject() {
        return project;
    }

    public void setProject(String project) {
        this.project = project;
    }

    public ProxyInfo getProxyInfo() {
        return proxyInfo;
    }

    public void setProxyInfo(ProxyInfo proxyInfo) {
        this.proxyInfo = proxyInfo;
    }

    /**
     * Holds whatever arrived under the JSON key "domainName", independent of domainName.
     */
    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getHighDefenseUrl() {
        return highDefenseUrl;
    }

    public void setHighDefenseUrl(String highDefenseUrl) {
        this.highDefenseUrl = highDefenseUrl;
    }

    /**
     * A boxed Integer that stays null when JSON omits it; unboxing it to an int without a null
     * check throws NullPointerException.
     */
    public Integer getIsAadAccount() {
        return isAadAccount;
    }

    public void setIsAadAccount(Integer isAadAccount) {
        this.isAadAccount = isAadAccount;
    }

    public String getDefenceAuthCertAlias() {
        return defenceAuthCertAlias;
    }

    public void setDefenceAuthCertAlias(String defenceAuthCertAlias) {
        this.defenceAuthCertAlias = defenceAuthCertAlias;
    }

    /**
     * Bound to JSON under its own field name, as is defenceAuthCertAlias.
     */
    public String getDefenceAuthAdvancedCertAlias() {
        return defenceAuthAdvancedCertAlias;
    }

    public void setDefenceAuthAdvancedCertAlias(String defenceAuthAdvancedCertAlias) {
        this.defenceAuthAdvancedCertAlias = defenceAuthAdvancedCertAlias;
    }
}
