/*
 * Describes one managed device: its managed-object id, device and login addresses as strings,
 * service and device type, login password and encryption type. equals and hashCode use only
 * deviceIp and serviceType, so one address can appear once per service type in hash-based
 * collections. isValid checks the address formats, the password and the numeric ranges.
 * getDeviceTypeDescriptor turns a device type code into a text label.
 */
package com.hs.atic.collector.entity.monitor;

import com.hs.atic.collector.util.IpTransformer;
import com.hs.atic.collector.util.ParamCheckUtil;

import java.io.Serializable;

public class DeviceObj implements Serializable
{
    /** serialVersionUID */
    private static final long serialVersionUID = -7493334255146522190L;

    /**
     **设备类型 
     */
    public static final int CLEAN_DEVICE = 0 ;
    /**
     * Device type codes are 0, 1 and 3; no constant uses 2.
     */
    public static final int DETECT_DEVICE = 1 ;
    public static final int DETECT_CLEAN_DEVICE = 3 ;

    /**
     **设备加密类型 
     */
    public static final int ENCRYPT_TYPE_OLD_DEVICE = 0 ;
    public static final int ENCRYPT_TYPE_NEW_YES = 1 ;
    public static final int ENCRYPT_TYPE_NEW_NO = 2 ;
    
    /** 被管ID */
    private long moId;

    /** 设备ip */
    private String deviceIp;

    /** snmp登录ip */
    private String logIp;
    
    /** 业务类型 */
    private int serviceType;

    /** 设备类型 */
    private int deviceType;
    
    /** snmp登录密码 */
    private String logPwd;
    
    /** 设备加密类型  0 老设备 1 新设备，有加密 2新设备，没加密           **/
    private int encryptType;


    /**
     * <p>功能描述：获取deviceTypeDescriptor</p>
     * @param deviceType
     * @return
     */

    public static String getDeviceTypeDescriptor(int deviceType)
    {
        // Only 0 and 1 get their own labels. Every other code falls to DETECT CLEAN DEVICE,
        // whether it is 3 or an unlisted value such as 2 or 9.
        if(deviceType==CLEAN_DEVICE)
        {
            return "CLEAN DEVICE";
        }
        else if(deviceType==DETECT_DEVICE)
        {
            return "DETECT DEVICE";
        }
        else
        {
            return "DETECT CLEAN DEVICE";
        }
    }

    /**
     * equals
     *
     * @param obj
     * @return
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj)
    {
        if (obj instanceof DeviceObj)
        {
            DeviceObj device = (DeviceObj) obj;
            // The argument's deviceIp is dereferenced, so it must be non-null before equals is
            // called. moId, logIp, deviceType, logPwd and encryptType play no part in equality.
            if (device.getDeviceIp().equals(deviceIp)
                    && device.getServiceType() == serviceType)
            {
                return true;
            }

        }
        return false;
    }

    /**
     * <p>功能描述：获取deviceIp</p>
     * @return
     */

    public String getDeviceIp()
    {
        return deviceIp;
    }

    /**
     * deviceType。
     */

    public int getDeviceType()
    {
        return deviceType;
    }

    /**
     * <p>功能描述：获取moId</p>
     * @return
     */

    public long getMoId()
    {
        return moId;
    }

    /**
     * <p>功能描述：获取serviceType</p>
     * @return
     */

    public int getServiceType()
    {
        return serviceType;
    }

    /**
     * hashCode
     *
     * @return
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode()
    {
        // Uses the same two fields as equals; 361 is 19 squared. deviceIp must be non-null here
        // too. For example, serviceType 2 adds 722 to 17 plus 19 times the address string's hash.
        return 17 + 19 * deviceIp.hashCode() + 361 * serviceType;
    }

    /**
     * <p>功能描述：设置deviceIp</p>
     * @param deviceIp
     */

    public void setDeviceIp(String deviceIp)
    {
        this.deviceIp = deviceIp;
    }

    /**
     * <p>功能描述：设置deviceType</p>
     * @param deviceType
     */

    public void setDeviceType(int deviceType)
    {
        this.deviceType = deviceType;
    }

    /**
     * <p>功能描述：设置moId</p>
     * @param moId
     */

    public void setMoId(long moId)
    {
        this.moId = moId;
    }

    /**
     * <p>功能描述：设置serviceType</p>
     * @param serviceType
     */

    public void setServiceType(int serviceType)
    {
        this.serviceType = serviceType;
    }

    /**
     * <p>功能描述：获取logIp</p>
     * @return
     */

    public String getLogIp()
    {
        return logIp;
    }

    /**
     * <p>功能描述：设置logIp</p>
     * @param logIp
     */

    public void setLogIp(String logIp)
    {
        this.logIp = logIp;
    }

    /**
     * <p>功能描述：获取logPwd</p>
     * @return
     */

    public String getLogPwd()
    {
        return logPwd;
    }

    /**
     * <p>功能描述：设置logPwd</p>
     * @param logPwd
     */

    public void setLogPwd(String logPwd)
    {
        this.logPwd = logPwd;
    }

    /**
     * <p>功能描述：获取encryptType</p>
     * @return
     */

    public int getEncryptType()
    {
        return encryptType;
    }

    /**
     * <p>功能描述：设置encryptType</p>
     * @param encryptType
     */

    public void setEncryptType(int encryptType)
    {
        this.encryptType = encryptType;
    }

    /**
     * toString
     *
     * @return
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString()
    {
        // logPwd is left out of the text.
        return "DeviceObj [moId=" + moId + ", deviceIp=" + deviceIp + ", logIp=" + logIp + ", serviceType=" + serviceType + ", deviceType="
               + deviceType + ", encryptType=" + encryptType + "]";
    }
    /**
     * Returns false at the first failed check and true only when all five checks pass.
     */
    public boolean isValid(){
        
        if(!IpTransformer.isIpV4(deviceIp))
        {
            return false;
        }
        // logIp is optional: null passes, but a non-null value must pass the same IPv4 test as
        // deviceIp.
        if(null!=logIp && !IpTransformer.isIpV4(logIp))
        {
            return false;
        }
        // The password must pass ParamCheckUtil.isValidStringNotNull with 64 as its bound.
        if(!ParamCheckUtil.isValidStringNotNull(logPwd, 64))
        {
            return false;
        }
        
        // Accepts 0 to 9 inclusive, a wider range than the three type constants, so codes such as
        // 2 or 9 pass here.
        if(deviceType<0||deviceType>9){
            return false;
        }
        // Accepts 0 to 3 inclusive, while the encryption constants run from 0 to 2.
        if(encryptType<0||encryptType>3){
            return false;
        }
        return true;
    }
}
