/*
 * Holds the parsed device adapter configuration as a map from device type name to its
 * DeviceTypeBean. DevPkgManager reads this map to resolve package names, and entries are added one
 * at a time.
 */
package com.huawei.atic.secne.adapter.frame.model;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * <诊断适配 xml的javabean>
 * 说明：用于解析诊断适配xml中设备类型
 */
public class DeviceAdapterBean {
    /**
     * 设备类型名称与设备类型bean的映射
     */
    private Map<String, DeviceTypeBean> devType2BeanMap = null;

    /**
     * 诊断适配 xml的javabean构造函数
     */
    public DeviceAdapterBean() {
        devType2BeanMap = new HashMap<String, DeviceTypeBean>();
    }

    /**
     * 增加一个设备类型
     * 
     * @param devType
     *            设备类型
     */
    public void addDevType(DeviceTypeBean devType) {
        String name = devType.getDevType();
        // If a bean with the same type name is already stored, the later one is dropped without
        // notice, so the first bean added for each name is kept.
        if (!devType2BeanMap.containsKey(name)) {
            devType2BeanMap.put(name, devType);
        }
    }

    /**
     * 获取设备类型
     * 
     * @return the devType2BeanMap
     */
    public Map<String, DeviceTypeBean> getDevType2BeanMap() {
        // The live map is returned, so changes made by callers alter this bean.
        return devType2BeanMap;
    }

    /**
     * toString
     * 
     * @return 字符串描述
     */
    @Override
    public String toString() {
        StringBuffer sbuf = new StringBuffer();
        Collection<DeviceTypeBean> devTypeList = devType2BeanMap.values();
        for (DeviceTypeBean devType : devTypeList) {
            sbuf.append(devType + "\n");
        }
        return sbuf.toString();
    }
}
