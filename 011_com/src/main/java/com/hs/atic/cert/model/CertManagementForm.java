/*
 * Transfer object holding the same properties as CertManagement, so BeanUtils can copy between the
 * two by property name. It adds pkids, which the entity lacks.
 */
package com.hs.atic.cert.model;

import java.io.Serializable;

public class CertManagementForm implements Serializable {
    private static final long serialVersionUID = -6254327796809683267L;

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

    /**
     * pkids
     */
    private String pkids;

    /**
     * Copied to and from the entity under the same property name, so a rename here must be matched
     * there.
     */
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

    /**
     * Comma-separated primary keys read by deleteCert, where each entry is trimmed and parsed as a
     * long. Copying form to entity skips this property because the entity has no pkids.
     */
    public String getPkids() {
        return pkids;
    }

    public void setPkids(String pkids) {
        this.pkids = pkids;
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
