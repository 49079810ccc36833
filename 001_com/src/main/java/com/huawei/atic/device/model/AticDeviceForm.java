/*
 * Serializable data holder describing one managed device: its address, name, model, type, status,
 * and its FTP/SFTP and RESTful connection settings. The public constants are the numeric codes
 * that the int fields are meant to take, and the field defaults are built from them. The class
 * only stores values: each setter assigns its field with no checking, so callers must keep related
 * fields consistent themselves. Fields stay null until set, except those with explicit defaults
 * and primitive fields, which start at zero unless initialised.
 */
package com.huawei.atic.device.model;

import java.io.Serializable;

public class AticDeviceForm implements Serializable {

    /**
     * The codes in this group run from 0 to 3. No field in this class reads them, so their use
     * lies with callers. Their values overlap other groups (DETECT and ANTI_DDOS_DEVICE are both
     * 1), so compare a code only against constants from its own group.
     */
    public static final int CLEAN = 0;

    public static final int DETECT = 1;

    public static final int MIX = 2;

    public static final int UNKNOWN = 3;

    /**
     * Device type codes skip 2 and 4. The deviceType field defaults to ANTI_DDOS_DEVICE, so a form
     * that never calls setDeviceType reports 1.
     */
    public static final int ANTI_DDOS_DEVICE = 1;

    public static final int SYSLOG_DEVICE = 3;

    public static final int NFA2000V_DEVICE = 5;

    public static final int ROUTER_DEVICE = 6;

    public static final int NFA_CLUSTER = 7;

    /**
     * Status codes put online at 0 and failure states below it. Because status is an int that is
     * never initialised, a new form reads as DEVICE_STATUS_ONLINE until setStatus is called.
     */
    public static final int DEVICE_STATUS_ONLINE = 0;

    public static final int DEVICE_STATUS_OFFLINE = -1;

    public static final int DEVICE_STATUS_UNSUPPORT = -2;

    /**
     * Transfer protocol codes paired with their usual ports. The defaults below pair SFTP with
     * SFTP_PORT, but setFtpType never touches ftpPort. Switching to FTP therefore leaves the port
     * at 22 unless setFtpPort(FTP_PORT) is also called.
     */
    public static final int FTP = 0;

    public static final int SFTP = 1;

    public static final int FTP_PORT = 21;

    public static final int SFTP_PORT = 22;

    /**
     * RESTful access scheme codes. Only HTTPS has a matching port constant; for HTTP_TYPE the port
     * must be supplied by the caller.
     */
    public static final int HTTPS_TYPE = 0;

    public static final int HTTP_TYPE = 1;

    public static final int HTTPS_PORT = 8447;

    /**
     * Codes for the encryptType field. It defaults to ENCRYPT_TYPE_OLD_DEVICE, which is 0.
     */
    public static final int ENCRYPT_TYPE_OLD_DEVICE = 0;

    public static final int ENCRYPT_TYPE_NEW_YES = 1;

    public static final int ENCRYPT_TYPE_NEW_NO = 2;

    /**
     * Fixed so that serialised forms stay readable after compatible field changes. Removing or
     * retyping a field breaks old streams regardless of this value.
     */
    private static final long serialVersionUID = -4459693367465981943L;

    private long moId;

    private String ipAddress;

    private String logIp;

    private String name;
    
    /**
     * Starts as the empty string rather than null. This differs from version and name, which start
     * null.
     */
    private String deviceModel = "";

    private int deviceType = ANTI_DDOS_DEVICE;

    private int ddosType = 0;

    private String version;

    /**
     * Defaults to one CPU. cleanCpuNumber and detectCpuNumber are boxed and start null, so callers
     * can tell "not given" apart from zero.
     */
    private int cpuNumber = 1;

    private int status;

    private int ftpType = SFTP;

    private String ftpUser;

    private String ftpPassword;

    private Integer cleanCpuNumber;

    private Integer detectCpuNumber;

    private String spuSlot;

    private int ftpPort = SFTP_PORT;

    private String sshPublicKey;

    private String logPwd;

    private int encryptType = ENCRYPT_TYPE_OLD_DEVICE;

    private int flowspec;

    private int unicomSwitchType = 0;

    /**
     * Boxed and defaulting to false. setRestfulEnable(null) is still accepted, so readers that
     * unbox it must handle null.
     */
    private Boolean restfulEnable = Boolean.valueOf(false);

    /**
     * Defaults to HTTPS on HTTPS_PORT (8447). Both fields are boxed and can be set to null.
     */
    private Integer restfulType = HTTPS_TYPE;

    private Integer restfulPort = HTTPS_PORT;

    private String restfulIp;

    private String restfulUser;

    private String restfulPassword;

    private String restfulCertAlias;

    public String getDeviceModel() {
		return deviceModel;
	}

	public void setDeviceModel(String deviceModel) {
		this.deviceModel = deviceModel;
	}

	public int getDdosType() {
        return ddosType;
    }

    public void setDdosType(int ddosType) {
        this.ddosType = ddosType;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public int getCpuNumber() {
        return cpuNumber;
    }

    public void setCpuNumber(int cpuNumber) {
        this.cpuNumber = cpuNumber;
    }

    public int getFtpType() {
        return ftpType;
    }

    public void setFtpType(int ftpType) {
        this.ftpType = ftpType;
    }

    public String getFtpUser() {
        return ftpUser;
    }

    public void setFtpUser(String ftpUser) {
        this.ftpUser = ftpUser;
    }

    public String getFtpPassword() {
        return ftpPassword;
    }

    public void setFtpPassword(String ftpPassword) {
        this.ftpPassword = ftpPassword;
    }

    public int getFtpPort() {
        return ftpPort;
    }

    public void setFtpPort(int ftpPort) {
        this.ftpPort = ftpPort;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setMoId(long moId) {
        this.moId = moId;
    }

    public long getMoId() {
        return moId;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Integer getCleanCpuNumber() {
        return cleanCpuNumber;
    }

    public void setCleanCpuNumber(Integer cleanCpuNumber) {
        this.cleanCpuNumber = cleanCpuNumber;
    }

    public Integer getDetectCpuNumber() {
        return detectCpuNumber;
    }

    public void setDetectCpuNumber(Integer detectCpuNumber) {
        this.detectCpuNumber = detectCpuNumber;
    }

    public String getSpuSlot() {
        return spuSlot;
    }

    public void setSpuSlot(String spuSlot) {
        this.spuSlot = spuSlot;
    }

    public String getLogIp() {
        return logIp;
    }

    public void setLogIp(String logIp) {
        this.logIp = logIp;
    }

    public String getSshPublicKey() {
        return sshPublicKey;
    }

    public void setSshPublicKey(String sshPublicKey) {
        this.sshPublicKey = sshPublicKey;
    }

    public String getLogPwd() {
        return logPwd;
    }

    public void setLogPwd(String logPwd) {
        this.logPwd = logPwd;
    }

    public int getEncryptType() {
        return encryptType;
    }

    public void setEncryptType(int encryptType) {
        this.encryptType = encryptType;
    }

    public int getFlowspec() {
        return flowspec;
    }

    public void setFlowspec(int flowspec) {
        this.flowspec = flowspec;
    }

    public int getUnicomSwitchType() {
        return unicomSwitchType;
    }

    public void setUnicomSwitchType(int unicomSwitchType) {
        this.unicomSwitchType = unicomSwitchType;
    }

    public Boolean getRestfulEnable() {
        return restfulEnable;
    }

    public void setRestfulEnable(Boolean restfulEnable) {
        this.restfulEnable = restfulEnable;
    }

    public Integer getRestfulType() {
        return restfulType;
    }

    public void setRestfulType(Integer restfulType) {
        this.restfulType = restfulType;
    }

    public Integer getRestfulPort() {
        return restfulPort;
    }

    public void setRestfulPort(Integer restfulPort) {
        this.restfulPort = restfulPort;
    }

    public String getRestfulIp() {
        return restfulIp;
    }

    public void setRestfulIp(String restfulIp) {
        this.restfulIp = restfulIp;
    }

    public String getRestfulUser() {
        return restfulUser;
    }

    public void setRestfulUser(String restfulUser) {
        this.restfulUser = restfulUser;
    }

    public String getRestfulPassword() {
        return restfulPassword;
    }

    public void setRestfulPassword(String restfulPassword) {
        this.restfulPassword = restfulPassword;
    }

    public String getRestfulCertAlias() {
        return restfulCertAlias;
    }

    public void setRestfulCertAlias(String restfulCertAlias) {
        this.restfulCertAlias = restfulCertAlias;
    }

    /**
     * Lists most fields but leaves out ftpUser, ftpPassword, logPwd, restfulUser, restfulPassword
     * and restfulCertAlias. Any new field appears here only if it is added to the concatenation by
     * hand.
     */
    @Override
    public String toString() {
        return "AticDeviceForm [moId=" + moId + ", ipAddress=" + ipAddress + ", logIp=" + logIp
                + ", name=" + name + ", deviceModel=" + deviceModel + ", deviceType=" + deviceType + ", ddosType="
                + ddosType + ", version=" + version + ", cpuNumber=" + cpuNumber + ", status=" + status + ", ftpType="
                + ftpType + ", cleanCpuNumber=" + cleanCpuNumber + ", detectCpuNumber=" + detectCpuNumber +
                ", spuSlot=" + spuSlot + ", ftpPort=" + ftpPort + ", sshPublicKey=" + sshPublicKey + ", encryptType="
                + encryptType + ", flowspec=" + flowspec + ", unicomSwitchType=" + unicomSwitchType
                + ", restfulEnable=" + restfulEnable + ", restfulType=" + restfulType + ", restfulPort="
                + restfulPort + ", restfulIp=" + restfulIp + "]";
    }
}
