/*
 * Serializable record for one managed DDoS device, holding its identity, type codes, status, CPU
 * layout, FTP or SFTP access settings, RESTful access settings and encryption mode. Public int
 * constants name the codes used by the int fields. Several constant families reuse the same
 * numbers, such as CLEAN, FTP, HTTPS_TYPE and DEVICE_STATUS_ONLINE all being 0, so a value is only
 * meaningful alongside the field it sits in. Defaults favour SFTP on port 22, HTTPS on port 8447
 * with RESTful access off, and the old-device encryption type. getName is the only accessor that
 * changes state: it strips single quotes from the stored name.
 */
package com.huawei.atic.device.model;

import java.io.Serializable;

/**
 * 类AticDevice.DDOS设备
 *
 */
public class AticDevice implements Serializable {
    /**
     * 设备类型:清洗
     */
    public static final int CLEAN = 0;
    /**
     * 设备类型:发现
     */
    public static final int DETECT = 1;
    /**
     * 设备类型:清洗和发现cpu都有的混合设备
     */
    public static final int MIX = 2;
    /**
     * 设备类型:未识别
     */
    public static final int UNKNOWN = 3;
    /**
     * Anti-DDoS
     */
    public static final int ANTI_DDOS_DEVICE = 1;
    /**
     * Syslog Service Center
     */
    public static final int SYSLOG_DEVICE = 3;
    /**
     * 路由器
     */
    public static final int ROUTER_DEVICE = 6;
    /**
     * NP设备
     */
    public static final int ANTI_DDOS_1820_N = 8;
    /**
     * NP集群
     */
    public static final int ANTI_DDOS_1820_N_CLUSTER = 9;

    /**
     * 设备状态：在线
     */
    public static final int DEVICE_STATUS_ONLINE = 0;
    /**
     * 设备状态：离线
     */
    public static final int DEVICE_STATUS_OFFLINE = -1;
    /**
     * 设备状态：未受支持的设备
     */
    public static final int DEVICE_STATUS_UNSUPPORT = -2;
    /**
     * FTP协议
     */
    public static final int FTP = 0;
    /**
     * SFTP协议
     */
    public static final int SFTP = 1;
    /**
     * FTP端口
     */
    public static final int FTP_PORT = 21;
    /**
     * SFTP端口
     */
    public static final int SFTP_PORT = 22;
    /**
     * HTTPS协议
     */
    public static final int HTTPS_TYPE = 0;
    /**
     * HTTP协议
     */
    public static final int HTTP_TYPE = 1;
    /**
     * HTTPS端口
     */
    public static final int HTTPS_PORT = 8447;

    /**
     * 老设备
     */
    public static final int ENCRYPT_TYPE_OLD_DEVICE = 0;

    /**
     * 新架构下的从设备
     */
    public static final int ENCRYPT_TYPE_NEW_YES = 1;

    /**
     * 新架构下的主设备
     */
    public static final int ENCRYPT_TYPE_NEW_NO = 2;

    /**
     * 序列号
     */
    private static final long serialVersionUID = -4459693367465981943L;

    /**
     * ddos设备id
     */
    private long moId;

    /**
     * ddos设备ip地址
     */
    private String ipAddress;

    /**
     * ddos设备log ip
     */
    private String logIp;

    /**
     * ddos设备名称
     */
    private String name;

    /**
     * 设备型号
     */
    private String deviceModel = "";

    /**
     * 设备类型，默认为1
     */
    private int deviceType = 1;

    /**
     * DDOS设备类型
     */
    private int ddosType = 0;

    /**
     * 设备版本号
     */
    private String version;

    /**
     * CPU数量
     */
    private int cpuNumber = 1;

    /**
     * 设备状态
     */
    private int status;

    /**
     * 设备最新状态值
     */
    private String deviceStateVal;

    /**
     * FTP协议类型(0:ftp,1:sftp)
     */
    private int ftpType = 1;

    /**
     * ftp用户名
     */
    private String ftpUser;

    /**
     * ftp密码
     */
    private String ftpPassword;

    /** 清洗CPU数量 */
    private Integer cleanCpuNumber;

    /** 发现CPU数量 */
    private Integer detectCpuNumber;

    /** SPU槽位 */
    private String spuSlot;

    /** ftp端口号 */
    private int ftpPort = SFTP_PORT;
    /**
     * sftp公钥
     */
    private String sshPublicKey;

    /**
     * 开发日志密码
     */
    private String logPwd;

    /**
     * 加密类型0：老设备，1：新架构从设备，2：新架构主设备
     */
    private int encryptType = ENCRYPT_TYPE_OLD_DEVICE;

    /**
     * 联通转发机类型
     */
    private int unicomSwitchType = 0;

    /**
     * 区分是否过滤版本号、CPU使用率、内存使用率等状态
     */
    private boolean filterDefineState;

    /** 部署状态 */
    private String deployState;

    /**
     * Boxed Boolean defaulting to false; the setter accepts null, and a caller unboxing a null
     * from getRestfulEnable would get a NullPointerException.
     */
    private Boolean restfulEnable = false;

    /**
     * Defaults to HTTPS_TYPE (0); HTTP_TYPE is 1.
     */
    private Integer restfulType = HTTPS_TYPE;

    /**
     * Defaults to HTTPS_PORT 8447, and this field is set separately from restfulType, so switching
     * the type to HTTP_TYPE leaves the port at 8447 unless setRestfulPort is also called.
     */
    private Integer restfulPort = HTTPS_PORT;

    /**
     * A separate address from ipAddress and logIp; nothing here copies one into another.
     */
    private String restfulIp;

    private String restfulUser;

    private String restfulPassword;

    private String restfulCertAlias;

    /** esn **/
    private String deviceEsn;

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

    /**
     * ftpType defaults to 1 (SFTP), and the matching ftpPort default is SFTP_PORT 22.
     */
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

    /**
     * The port is stored independently of ftpType, so setFtpType(FTP) alone keeps port 22 rather
     * than FTP_PORT 21.
     */
    public void setFtpPort(int ftpPort) {
        this.ftpPort = ftpPort;
    }

    /**
     * No check against the constant families; deviceType defaults to the literal 1.
     */
    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    /**
     * 获取设备类型
     * @return 设备类型
     */
    public int getDeviceType() {
        return deviceType;
    }

    /**
     * 设置设备的moId
     * @param moId DDOS设备标识id
     */
    public void setMoId(long moId) {
        this.moId = moId;
    }

    /**
     * 获取设备的moId
     * @return DDOS设备标识id
     */
    public long getMoId() {
        return moId;
    }

    /**
     * 设置设备的ipAddress
     * @param ipAddress DDOS设备ip地址
     */
    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    /**
     * 获取设备的ipAddress
     * @return DDOS设备ip地址
     */
    public String getIpAddress() {
        return ipAddress;
    }

    /**
     * 设置设备的name
     * @param name DDOS设备名称
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * 获取设备的name，并去掉其中的单引号
     * @return DDOS设备名称
     */
    public String getName() {
        // Checks for null first so a device with no name returns null instead of throwing.
        if (null != name && name.contains("'")) {
            // The stripped value is written back into the field, so after the first call toString
            // also shows the name without quotes; for example "core'01" is returned as "core01"
            // and stays "core01".
            name = name.replace("'", "");
        }
        return name;
    }

    /**
     * 获取设备的status
     * @return 设备状态
     */
    public int getStatus() {
        return status;
    }

    /**
     * 设置设备的status
     * @param status status
     */
    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Unlike cpuNumber, which defaults to 1, the clean and detect CPU counts are boxed and stay
     * null until set; no code here keeps them summing to cpuNumber.
     */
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

    /**
     * Holds ENCRYPT_TYPE_OLD_DEVICE (0), ENCRYPT_TYPE_NEW_YES (1) or ENCRYPT_TYPE_NEW_NO (2); the
     * setter accepts any int.
     */
    public int getEncryptType() {
        return encryptType;
    }

    public void setEncryptType(int encryptType) {
        this.encryptType = encryptType;
    }

    public int getUnicomSwitchType() {
        return unicomSwitchType;
    }

    public void setUnicomSwitchType(int unicomSwitchType) {
        this.unicomSwitchType = unicomSwitchType;
    }

    public String getDeviceStateVal() {
        return deviceStateVal;
    }

    public void setDeviceStateVal(String deviceStateVal) {
        this.deviceStateVal = deviceStateVal;
    }

    /**
     * Defaults to false when not set.
     */
    public boolean isFilterDefineState() {
        return filterDefineState;
    }

    public void setFilterDefineState(boolean filterDefineState) {
        this.filterDefineState = filterDefineState;
    }

    public String getDeployState() {
        return deployState;
    }

    public void setDeployState(String deployState) {
        this.deployState = deployState;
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

    public String getDeviceEsn() {
        return deviceEsn;
    }

    public void setDeviceEsn(String deviceEsn) {
        this.deviceEsn = deviceEsn;
    }

    /**
     * Lists the identity, type, status, CPU, FTP type and port and RESTful enable, type, port and
     * address fields. It leaves out ftpUser, ftpPassword, sshPublicKey, logPwd, restfulUser,
     * restfulPassword, restfulCertAlias and deviceEsn.
     */
    @Override
    public String toString() {
        // Reads the name field directly rather than through getName, so single quotes still appear
        // if getName has not yet run.
        return "AticDevice [moId=" + moId + ", ipAddress=" + ipAddress
                + ", logIp=" + logIp + ", name=" + name + ", deviceModel="
                + deviceModel + ", deviceType=" + deviceType + ", ddosType="
                + ddosType + ", version=" + version + ", cpuNumber=" + cpuNumber
                + ", status=" + status + ", deviceStateVal=" + deviceStateVal
                + ", ftpType=" + ftpType + ", cleanCpuNumber=" + cleanCpuNumber
                + ", detectCpuNumber=" + detectCpuNumber + ", spuSlot="
                + spuSlot + ", ftpPort=" + ftpPort + ", encryptType="
                + encryptType + ", unicomSwitchType=" + unicomSwitchType
                + ", filterDefineState=" + filterDefineState + ", deployState="
                + deployState + ", restfulEnable=" + restfulEnable
                + ", restfulType=" + restfulType + ", restfulPort="
                + restfulPort + ", restfulIp=" + restfulIp + "]";
    }
}
