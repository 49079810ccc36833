/*
 * Serializable record of a device: its id, addresses, login password, service type, encryption
 * type and device role. Identity for equals and hashCode rests only on deviceIp and serviceType.
 * Two objects with different moId, role or credentials therefore still count as the same device in
 * sets and maps. A static helper turns the role code into a display label.
 */
package com.hs.atic.collector.entity.monitor;

import java.io.Serializable;
import java.util.Objects;

/**
 * 
 * collector信息实体
 *
 */
public class DeviceObj implements Serializable {
    private static final long serialVersionUID = -7493334255146522190L;

    /**
     * 设备Id
     */
    private long moId;

    /**
     * 设备Ip
     */
    private String deviceIp;

    /**
     * 探测设备管理地址
     */
    private String logIp;

    /**
     * 探测设备登陆密码
     */
    private String logPwd;

    /**
     * collector服务类型
     */
    private int serviceType;
    
    /**
     * 表示设备是否是新加密类型
     */
    private int encryptType;
    
    /**
     * 代表collector设备，清洗设备,探测设备
     */
    private int deviceType;
    /**
     * 清洗设备
     */
    public static final int CLEAN_DEVICE = 0;
    /**
     * 探测设备
     */
    public static final int DETECT_DEVICE = 1;
    
    /**
     * 探测清洗设备
     */
    public static final int DETECT_CLEAN_DEVICE = 3;

    /**
     * 集团老加密类型
     */
    public static final int ENCRYPT_TYPE_OLD_DEVICE=0;
    
    /**
     * 分布式新加密类型
     */
    public static final int ENCRYPT_TYPE_NEW_YES=1;
    
    /**
     * 集团采集类型
     */
    public static final int ENCRYPT_TYPE_NEW_NO=2;

    /**
     * Maps 0 and 1 to their own labels. Every other value returns "DETECT CLEAN DEVICE", including
     * DETECT_CLEAN_DEVICE (3) and any unassigned code such as 2.
     */
    public static String getDeviceTypeDescriptor(int deviceType) {
        if (deviceType == CLEAN_DEVICE) {
            return "CLEAN DEVICE";
        } else if (deviceType == DETECT_DEVICE) {
            return "DETECT DEVICE";
        } else {
            return "DETECT CLEAN DEVICE";
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof DeviceObj) {
            DeviceObj device = (DeviceObj) obj;
            // Objects.equals lets two null IPs match, and instances of subclasses also compare by
            // these two fields.
            if (Objects.equals(device.getDeviceIp(), deviceIp) && device.getServiceType() == serviceType) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * @return the deviceIp
     */
    public String getDeviceIp() {
        return deviceIp;
    }

    /**
     * @return the deviceType
     */
    public int getDeviceType() {
        return deviceType;
    }

    /**
     * @return the moId
     */
    public long getMoId() {
        return moId;
    }

    /**
     * @return the serviceType
     */
    public int getServiceType() {
        return serviceType;
    }

    /**
     * Uses the same two fields as equals, so equal objects get equal hashes. With a null IP and
     * serviceType 2 the result is 19*19*2 = 722; a non-null IP adds 17 + 19*ip.hashCode() to that.
     */
    @Override
    public int hashCode() {
        if (null != deviceIp) {
            return 17 + 19 * deviceIp.hashCode() + 19 * 19 * serviceType;
        } else {
            return 19 * 19 * serviceType;
        }
    }

    /**
     * @param deviceIp the deviceIp to set
     */
    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    /**
     * @param deviceType the deviceType to set
     */
    public void setDeviceType(int deviceType) {
        // Accepts any int; values other than the role constants are labelled DETECT CLEAN DEVICE
        // by getDeviceTypeDescriptor.
        this.deviceType = deviceType;
    }

    /**
     * @param moId the moId to set
     */
    public void setMoId(long moId) {
        this.moId = moId;
    }

    /**
     * @param serviceType the serviceType to set
     */
    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }

    /**
     * @return logIp
     */
    public String getLogIp() {
        return logIp;
    }

    /**
     * @param logIp 设置 logIp
     */
    public void setLogIp(String logIp) {
        this.logIp = logIp;
    }

    /**
     * @return logPwd
     */
    public String getLogPwd() {
        return logPwd;
    }

    /**
     * @param logPwd 设置 logPwd
     */
    public void setLogPwd(String logPwd) {
        this.logPwd = logPwd;
    }

    /**
     * @return encryptType
     */
    public int getEncryptType() {
        return encryptType;
    }

    /**
     * @param encryptType 设置 encryptType
     */
    public void setEncryptType(int encryptType) {
        // Stores any int unchecked; ENCRYPT_TYPE_OLD_DEVICE, ENCRYPT_TYPE_NEW_YES and
        // ENCRYPT_TYPE_NEW_NO name the values 0, 1 and 2.
        this.encryptType = encryptType;
    }

}
