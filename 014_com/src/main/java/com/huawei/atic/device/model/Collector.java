package com.huawei.atic.device.model;

import com.hs.lego.cbb.resource.sdk.model.TopoObject;

import java.io.Serializable;

/**
 * 类Collector.流采集器
 * 
 */
public class Collector extends TopoObject implements Serializable {
    /*
     * 序列号id
     */
    private static final long serialVersionUID = 1627235818924066603L;

    /**
     * cpu当前占用率
     */
    private int collectorCpuinfo;

    /**
     * 磁盘使用率
     */
    private String collectorDiskinfo;

    /**
     * 内存占用率
     */
    private int collectorMemoryinfo;

    /**
     * 采集器名称
     */
    private String collectorName;

    /**
     * 类型
     */
    private Integer collectorType;

    /**
     * Collector状态
     */
    private Integer ddosCollectorStatus;

    /**
     * 链路状态
     */
    private Integer linkStatus;

    /**
     * 日志
     */
    private String logServer;

    /**
     * 描述
     */
    private String remark;

    /**
     * xml ftp Server IP
     */
    private String xmlFtpIp;

    /**
     * xml ftp Server UserName
     */
    private String ftpUserName;

    /**
     * xml ftp Server Port
     */
    private String ftpPort;

    /**
     * xml ftp Server Password
     */
    private String ftpPassword;

    /**
     * 采集器的描述
     */
    private String description;

    /**
     * 秘钥
     */
    private String encrypKey = "";

    /**
     * get CollectorCpuinfo
     * @return CollectorCpuinfo
     */
    public int getCollectorCpuinfo() {
        return collectorCpuinfo;
    }

    /**
     * get CollectorDiskinfo
     * @return CollectorDiskinfo
     */
    public String getCollectorDiskinfo() {
        return collectorDiskinfo;
    }

    /**
     * get CollectorMemoryinfo
     * @return CollectorMemoryinfo
     */
    public int getCollectorMemoryinfo() {
        return collectorMemoryinfo;
    }

    /**
     * get CollectorName
     * @return CollectorName
     */
    public String getCollectorName() {
        return collectorName;
    }

    /**
     * get CollectorType
     * @return CollectorType
     */
    public Integer getCollectorType() {
        return collectorType;
    }

    /**
     * get DdosCollectorStatus
     * @return DdosCollectorStatus
     */
    public Integer getDdosCollectorStatus() {
        return ddosCollectorStatus;
    }

    /**
     * get Description
     * @return Description
     */
    public String getDescription() {
        return description;
    }

    /**
     * get FtpPassword
     * @return FtpPassword
     */
    public String getFtpPassword() {
        return ftpPassword;
    }

    /**
     * get FtpPort
     * @return FtpPort
     */
    public String getFtpPort() {
        return ftpPort;
    }

    /**
     * get FtpUserName
     * @return FtpUserName
     */
    public String getFtpUserName() {
        return ftpUserName;
    }

    /**
     * get LinkStatus
     * @return LinkStatus
     */
    public Integer getLinkStatus() {
        return linkStatus;
    }

    /**
     * get LogServer
     * @return LogServer
     */
    public String getLogServer() {
        return logServer;
    }

    /**
     * get Remark
     * @return Remark
     */
    public String getRemark() {
        return remark;
    }

    /**
     * get XmlFtpIp
     * @return XmlFtpIp
     */
    public String getXmlFtpIp() {
        return xmlFtpIp;
    }

    /**
     * set CollectorCpuinfo
     * @param collectorCpuinfo 采集器CPU
     */
    public void setCollectorCpuinfo(int collectorCpuinfo) {
        this.collectorCpuinfo = collectorCpuinfo;
    }

    /**
     * set CollectorDiskinfo
     * @param collectorDiskinfo 采集器磁盘
     */
    public void setCollectorDiskinfo(String collectorDiskinfo) {
        this.collectorDiskinfo = collectorDiskinfo;
    }

    /**
     * set CollectorMemoryinfo
     * @param collectorMemoryinfo 内存
     */
    public void setCollectorMemoryinfo(int collectorMemoryinfo) {
        this.collectorMemoryinfo = collectorMemoryinfo;
    }

    /**
     * set CollectorName
     * @param collectorName 采集器名称
     */
    public void setCollectorName(String collectorName) {
        this.collectorName = collectorName;
    }

    /**
     * set CollectorType
     * @param collectorType 采集器类型
     */
    public void setCollectorType(Integer collectorType) {
        this.collectorType = collectorType;
    }

    /**
     * set DdosCollectorStatus
     * @param ddosCollectorStatus 采集器状态
     */
    public void setDdosCollectorStatus(Integer ddosCollectorStatus) {
        this.ddosCollectorStatus = ddosCollectorStatus;
    }

    /**
     * set Description
     * @param description 采集器描述
     */
    @Override
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * set FtpPassword
     * @param ftpPassword 采集器ftp密码
     */
    public void setFtpPassword(String ftpPassword) {
        this.ftpPassword = ftpPassword;
    }

    /**
     * set FtpPort
     * @param ftpPort 采集器ftp端口
     */
    public void setFtpPort(String ftpPort) {
        // The FTP port is held as a String, so it is not validated as a number here; callers must
        // parse it and handle bad input themselves.
        this.ftpPort = ftpPort;
    }

    /**
     * set FtpUserName
     * @param ftpUserName 采集器ftp用户
     */
    public void setFtpUserName(String ftpUserName) {
        this.ftpUserName = ftpUserName;
    }

    /**
     * set LinkStatus
     * @param linkStatus 链路状态
     */
    public void setLinkStatus(Integer linkStatus) {
        this.linkStatus = linkStatus;
    }

    /**
     * set LogServer
     * @param logServer 采集器日志
     */
    public void setLogServer(String logServer) {
        this.logServer = logServer;
    }

    /**
     * set Remark
     * @param remark 采集器备注
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * set XmlFtpIp
     * @param xmlFtpIp 采集器ftp地址
     */
    public void setXmlFtpIp(String xmlFtpIp) {
        this.xmlFtpIp = xmlFtpIp;
    }

    /**
     * get hashCode
     * @return hashCode
     */
    @Override
    public int hashCode() {
        // Equality and hashing are delegated entirely to TopoObject, so the fields of this class
        // play no part in them; two collectors that differ only here are treated as equal.
        return super.hashCode();
    }

    /**
     * equals
     * @param obj 对象
     * @return 是否相等
     */
    @Override
    public boolean equals(Object obj) {
        return super.equals(obj);
    }

    /**
     * toString
     * @return String
     */
    @Override
    public String toString() {
        // Only the moId inherited from TopoObject and the name are printed, each line ending in
        // CRLF; FTP credentials and the key never appear.
        return "collectorId:" + this.getMoId() + "\r\n" + "name:"
                + collectorName + "\r\n";
    }

    public String getEncrypKey() {
        return encrypKey;
    }

    /**
     * encrypKey starts as an empty string rather than null, but passing null to this setter is
     * accepted.
     */
    public void setEncrypKey(String encrypKey) {
        this.encrypKey = encrypKey;
    }

}
