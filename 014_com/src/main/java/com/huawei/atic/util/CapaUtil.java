/*
 * Looks up device details through the platform service registry. getServiceContext caches the
 * registry instance in a static field on its first call. getAticDeviceService fetches the device
 * service from that registry by name on every call. getDevTypeInfo uses that service to copy a
 * device's model and version onto a DeviceTypeInfo, while getParaType maps a text name to a
 * ParaType constant.
 */
package com.huawei.atic.util;

import com.hs.lego.core.sdk.base.ServiceContext;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.adapter.capability.model.DeviceTypeInfo;
import com.huawei.atic.secne.adapter.capability.model.ParaType;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;

/**
 * 获取CAPA的设备信息.
 * 
 *
 */
public final class CapaUtil {
    
    /**
     * ServiceContext
     */
    private static ServiceContext context;
    

    /**
     * 构造函数.
     */
    private CapaUtil() {

    }
    
    /**
     * 获取ServiceContext实例.
     * 
     * @return ServiceContext
     */
    public static ServiceContext getServiceContext() {
        // The registry instance is fetched only once; later calls reuse the cached field.
        if (null == context) {
            context = ServiceContext.getInstance();
        }
        
        return context;
    }
    
    /**
     * 获取设备信息接口.
     * 
     * @return AticDeviceService
     */
    public static IAticDeviceService getAticDeviceService() {
        IAticDeviceService aticDeviceService = getServiceContext().getService("aticDeviceService",
                IAticDeviceService.class);
        
        return aticDeviceService;
    }
    
    /**
     * 获取设备信息对象，包括版本号等.
     * 
     * @param devid Param
     * @return DeviceTypeInfo
     */
    public static DeviceTypeInfo getDevTypeInfo(final long devid) {
        AticDevice device = getAticDeviceService().getDeviceByMoid(devid);
        DeviceTypeInfo info = new DeviceTypeInfo();
        // Only device types 1 and 8 are copied; an unknown id or any other type yields a
        // DeviceTypeInfo with nothing set. The same version string fills both the OS version and
        // the device version.
        if (device != null && (device.getDeviceType() == 1 || device.getDeviceType() == 8)) {
            info.setDevType(device.getDeviceModel());
            info.setDevOSVersion(device.getVersion());
            info.setDevVersion(device.getVersion());
        } 
        return info;
    }
    
    /**
     * 获取设备信息对象，当前返回空的设备信息对象.
     * 
     * @param devid Param.
     * @return DeviceTypeInfo
     */
    public static DeviceTypeInfo getDevTypeRealInfo(final long devid) {
        // devid is not read; every call returns a fresh object with nothing set.
        DeviceTypeInfo info = new DeviceTypeInfo();
        return info;
    }
    
    /**
     * 获取参数类型.
     * 
     * @param strParaType String
     * @return ParaType
     */
    public static ParaType getParaType(final String strParaType) {
        ParaType paraType = null;
        // The match ignores case against each constant's toString, so "int" or "Int" gives INT.
        // Null or any unmatched text falls through to OTHER.
        if (ParaType.INT.toString().equalsIgnoreCase(strParaType)) {
            paraType = ParaType.INT;
        } else if (ParaType.ENUM.toString().equalsIgnoreCase(strParaType)) {
            paraType = ParaType.ENUM;
        } else if (ParaType.STR.toString().equalsIgnoreCase(strParaType)) {
            paraType = ParaType.STR;
        } else if (ParaType.PERF.toString().equalsIgnoreCase(strParaType)) {
            paraType = ParaType.PERF;
        } else {
            paraType = ParaType.OTHER;
        }

        return paraType;
    }
    
}
