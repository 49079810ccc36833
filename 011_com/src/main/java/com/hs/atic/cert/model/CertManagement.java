/*
 * Persistent certificate record, named CertManagement in HQL, keyed by pkid and looked up by
 * alias. The service copies it to and from CertManagementForm by matching property names, so the
 * two classes' property names must stay aligned.
 */
package com.hs.atic.cert.model;

import java.io.Serializable;

public class CertManagement implements Serializable {
    private static final long serialVersionUID = 5086159195948629198L;

    /**
     * 主键
     */
    private long pkid;
    /**
     * 设备证书别名
     */
    private String alias;
    /**
     * 证书类型
     */
    private String certType;
    /**
     * 证书文件
     */
    private String certFile;
    private String dname;
    private String validityPeriod;

    public long getPkid() {
        return pkid;
    }

    public void setPkid(long pkid) {
        this.pkid = pkid;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getCertType() {
        return certType;
    }

    public void setCertType(String certType) {
        this.certType = certType;
    }

    public String getCertFile() {
        return certFile;
    }

    public void setCertFile(String certFile) {
        this.certFile = certFile;
    }

    public String getDname() {
        return dname;
    }

    public void setDname(String dname) {
        this.dname = dname;
    }

    public String getValidityPeriod() {
        return validityPeriod;
    }

    public void setValidityPeriod(String validityPeriod) {
        this.validityPeriod = validityPeriod;
    }

}
