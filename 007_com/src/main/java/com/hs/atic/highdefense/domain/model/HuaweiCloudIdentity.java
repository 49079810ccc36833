/*
 * Holds one stored cloud account for high defence: a record id, the service URL, the user and
 * password, domain and project, a bandwidth value and an account flag. It is a plain serializable
 * holder whose fields are all set and read through accessors with no checks.
 */
package com.hs.atic.highdefense.domain.model;

import java.io.Serializable;

/**
 * A stored cloud account for high defence: the account, its domain and project, bandwidth and address.
 */
public class HuaweiCloudIdentity implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Primitive long, so a record whose id has not been set reads 0.
     */
    private long pkid;
    private String url;
    private String highDefenseUser;
    /**
     * Kept as a plain String exactly as given to the setter; no encoding or checks are applied
     * here.
     */
    private String highDefensePwd;
    private String domain;
    private String project;
    /**
     * A primitive int, so an unset bandwidth reads 0.
     */
    private int huaweiCloudBandWidth;
    /**
     * Unlike the bandwidth, this is a boxed Integer, so it can be null; callers that unbox it must
     * handle the null case first.
     */
    private Integer isAadAccount;

    public long getPkid() {
        return pkid;
    }

    public void setPkid(long pkid) {
        this.pkid = pkid;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getHighDefenseUser() {
        return highDefenseUser;
    }

    public void setHighDefenseUser(String highDefenseUser) {
        this.highDefenseUser = highDefenseUser;
    }

    public String getHighDefensePwd() {
        return highDefensePwd;
    }

    public void setHighDefensePwd(String highDefensePwd) {
        this.highDefensePwd = highDefensePwd;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getProject() {
        return project;
    }

    public void setProject(String project) {
        this.project = project;
    }

    public int getHuaweiCloudBandWidth() {
        return huaweiCloudBandWidth;
    }

    public void setHuaweiCloudBandWidth(int huaweiCloudBandWidth) {
        this.huaweiCloudBandWidth = huaweiCloudBandWidth;
    }

    public Integer getIsAadAccount() {
        return isAadAccount;
    }

    public void setIsAadAccount(Integer isAadAccount) {
        this.isAadAccount = isAadAccount;
    }
}
