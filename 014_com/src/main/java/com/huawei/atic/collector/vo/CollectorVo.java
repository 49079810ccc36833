/*
 * Holds one collector's settings as a plain mutable bean: SNMP values, FTP connection values,
 * status strings, name, IP address, type and identifier. Each value is read and written through a
 * matching getter and setter, with no checks or conversion. Most String fields start as the empty
 * string, so a new instance returns "" rather than null for them. The exceptions are logServerIps,
 * which starts as null, and collectorId and collectorType, which start at 0. The class does not
 * implement Serializable and keeps Object's toString.
 */
package com.huawei.atic.collector.vo;

public class CollectorVo {
    /**
     * Defaults to "", like most String fields here, but passing null to the setter replaces that
     * default, so a non-null value is only certain before any write.
     */
    private String ddosCollectorStatus = "";
    
    private String snmpSet="";
    
    private String snmpGet="";
    
    private String snmpVersion="";
    
    /**
     * Kept as text, so no numeric range or format is enforced and any string, including "", is
     * accepted.
     */
    private String ftpPort ="";
    
    private String remark="";
    
    private String collectorName="";
    
    /**
     * No initializer, so it is 0 until setCollectorId is called, and an unset id cannot be told
     * apart from an id of 0.
     */
    private long collectorId;
 
    private String xmlFtpIp = "";
    
    /**
     * A plain int with no allowed range checked here; it is 0 when never set.
     */
    private int collectorType;
    
    /**
     * The only String field without a "" default, so code reading it must handle null on a fresh
     * instance.
     */
    private String logServerIps;
    
    private String description="";
    
    private String ftpUserName = "";
    
    private String linkStatus = "";

    /**
     * Stored and returned exactly as given, with no transformation in either direction.
     */
    private String ftpPassword = "";
    
    private String collectorIp ="";
    
    /**
     * Like the other defaulted String fields, it starts as "" and is passed through unchanged by
     * its accessors.
     */
    private String encrypKey="";

    /**
     * @return ddosCollectorStatus
     */
    public String getDdosCollectorStatus() {
        return ddosCollectorStatus;
    }

    /**
     * @param ddosCollectorStatus
     */
    public void setDdosCollectorStatus(String ddosCollectorStatus) {
        this.ddosCollectorStatus = ddosCollectorStatus;
    }

    /**
     * @return snmpSet
     */
    public String getSnmpSet() {
        return snmpSet;
    }

    /**
     * @param snmpSet
     */
    public void setSnmpSet(String snmpSet) {
        this.snmpSet = snmpSet;
    }

    /**
     * @return snmpGet
     */
    public String getSnmpGet() {
        return snmpGet;
    }

    /**
     * @param snmpGet
     */
    public void setSnmpGet(String snmpGet) {
        this.snmpGet = snmpGet;
    }

    /**
     * @return snmpVersion
     */
    public String getSnmpVersion() {
        return snmpVersion;
    }

    /**
     * @param snmpVersion
     */
    public void setSnmpVersion(String snmpVersion) {
        this.snmpVersion = snmpVersion;
    }

    /**
     * @return ftpPort
     */
    public String getFtpPort() {
        return ftpPort;
    }

    /**
     * @param ftpPort
     */
    public void setFtpPort(String ftpPort) {
        this.ftpPort = ftpPort;
    }

    /**
     * @return remark
     */
    public String getRemark() {
        return remark;
    }

    /**
     * @param remark
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * @return collectorName
     */
    public String getCollectorName() {
        return collectorName;
    }

    /**
     * @param collectorName
     */
    public void setCollectorName(String collectorName) {
        this.collectorName = collectorName;
    }

    /**
     * @return xmlFtpIp
     */
    public String getXmlFtpIp() {
        return xmlFtpIp;
    }

    /**
     * @param xmlFtpIp
     */
    public void setXmlFtpIp(String xmlFtpIp) {
        this.xmlFtpIp = xmlFtpIp;
    }

    /**
     * @return collectorType
     */
    public int getCollectorType() {
        return collectorType;
    }

    /**
     * @param collectorType
     */
    public void setCollectorType(int collectorType) {
        this.collectorType = collectorType;
    }

    /**
     * @return description
     */
    public String getDescription() {
        return description;
    }

    /**
     * @param description
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * @return ftpUserName
     */
    public String getFtpUserName() {
        return ftpUserName;
    }

    /**
     * @param ftpUserName
     */
    public void setFtpUserName(String ftpUserName) {
        this.ftpUserName = ftpUserName;
    }

    /**
     * @return linkStatus
     */
    public String getLinkStatus() {
        return linkStatus;
    }

    /**
     * @param linkStatus
     */
    public void setLinkStatus(String linkStatus) {
        this.linkStatus = linkStatus;
    }

    /**
     * @return ftpPassword
     */
    public String getFtpPassword() {
        return ftpPassword;
    }

    /**
     * @param ftpPassword
     */
    public void setFtpPassword(String ftpPassword) {
        this.ftpPassword = ftpPassword;
    }

    /**
     * @return logServerIps
     */
    public String getLogServerIps() {
        // Returns null unless a value was set, unlike most String getters in this class, which
        // return "" by default.
        return logServerIps;
    }

    /**
     * @param logServerIps
     */
    public void setLogServerIps(String logServerIps) {
        this.logServerIps = logServerIps;
    }

    /**
     * @return collectorIp
     */
    public String getCollectorIp() {
        return collectorIp;
    }

    /**
     * @param collectorIp
     */
    public void setCollectorIp(String collectorIp) {
        this.collectorIp = collectorIp;
    }

    /**
     * @return collectorId
     */
    public long getCollectorId() {
        return collectorId;
    }

    /**
     * @param collectorId
     */
    public void setCollectorId(long collectorId) {
        // Accepts any long, including 0 and negative values, and checks no uniqueness.
        this.collectorId = collectorId;
    }

	public String getEncrypKey() {
		return encrypKey;
	}

	public void setEncrypKey(String encrypKey) {
		this.encrypKey = encrypKey;
	}    
}
