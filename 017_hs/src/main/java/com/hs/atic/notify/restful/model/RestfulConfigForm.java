/*
 * Holds one set of cloud REST settings, read and written by Hibernate through RestfulConfigDaoImpl
 * and looked up by its type field. RestfulServiceImpl stores the password encrypted and returns it
 * decrypted. When saving, it copies id from the stored row of the same type. Its login test passes
 * cloudCertAlias to the TLS setup. toString lists every field except password.
 */
package com.hs.atic.notify.restful.model;

import java.io.Serializable;

public class RestfulConfigForm implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Null until saved, or until saveRestfulConfig copies it from the stored row of the same type.
     * saveOrUpdate inserts when it is null and updates otherwise.
     */
    private Integer id;

    private String attackUrl;

    private String releaseUrl;

    private String loginUrl;

    /**
     * Lookup key: getRestfulConfigByType returns the first row with this value, and saving keeps a
     * single row per type by reusing that row's id.
     */
    private int type;

    private String typeString;

    private String userName;

    /**
     * Encrypted text in storage, plain text after getRestfulConfig decrypts it. A null or empty
     * value on save keeps the stored one.
     */
    private String password;

    /**
     * Null, empty or the literal text domainName makes the login body the short name and password
     * form.
     */
    private String domainName;

    /**
     * Null, empty or the literal text projectName leaves the project out of the login scope.
     */
    private String projectName;

    private String blackCertAlias;

    /**
     * Passed as the certificate alias to the TLS setup when the login URL is tested.
     */
    private String cloudCertAlias;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getAttackUrl() {
        return attackUrl;
    }

    public void setAttackUrl(String attackUrl) {
        this.attackUrl = attackUrl;
    }

    public String getReleaseUrl() {
        return releaseUrl;
    }

    public void setReleaseUrl(String releaseUrl) {
        this.releaseUrl = releaseUrl;
    }

    public String getLoginUrl() {
        return loginUrl;
    }

    public void setLoginUrl(String loginUrl) {
        this.loginUrl = loginUrl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTypeString() {
        return typeString;
    }

    public void setTypeString(String typeString) {
        this.typeString = typeString;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getDomainName() {
        return domainName;
    }

    public void setDomainName(String domainName) {
        this.domainName = domainName;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getBlackCertAlias() {
        return blackCertAlias;
    }

    public void setBlackCertAlias(String blackCertAlias) {
        this.blackCertAlias = blackCertAlias;
    }

    public String getCloudCertAlias() {
        return cloudCertAlias;
    }

    public void setCloudCertAlias(String cloudCertAlias) {
        this.cloudCertAlias = cloudCertAlias;
    }

    @Override
    public String toString() {
        return "RestfulConfigForm [id=" + id + ", attackUrl=" + attackUrl + ", releaseUrl=" + releaseUrl + ", loginUrl=" + loginUrl + ", type=" + type + ", typeString=" + typeString + ", userName=" + userName
                + ", domainName=" + domainName + ", projectName=" + projectName + ", blackCertAlias=" + blackCertAlias + ", cloudCertAlias=" + cloudCertAlias + "]";
    }

}
