/*
 * Describes one device type: its name, plus a map from version key to the DevVer2PkgNameBean that
 * gives the package name. DevPkgManager treats each key as a regular expression matched against a
 * device's OS version, so the keys are patterns, not plain versions.
 */
package com.huawei.atic.secne.adapter.frame.model;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * <诊断适配 xml的javabean>
 * 说明：用于解析诊断适配xml中设备类型
 */
public class DeviceTypeBean {
    /**
     * 设备类型名称
     */
    private String devType = "";

    /**
     * 设备版本与诊断设备包名的对应Map
     */
    private Map<String, DevVer2PkgNameBean> ver2PkgMap = null;

    /**
     * 构造函数
     */
    public DeviceTypeBean() {
        ver2PkgMap = new HashMap<String, DevVer2PkgNameBean>();
    }

    /**
     * 获取设备类型名称
     * 
     * @return the devType
     */
    public String getDevType() {
        return devType;
    }

    /**
     * 设置设备类型名称
     * 
     * @param devType
     *            the devType to set
     */
    public void setDevType(String devType) {
        this.devType = devType;
    }

    /**
     * 获取诊断设备包名
     * 
     * @return the ver2PkgMap
     */
    public Map<String, DevVer2PkgNameBean> getDevVer2PkgBeanMap() {
        return ver2PkgMap;
    }

    /**
     * 设置诊断设备包名
     * 
     * @param ver2PkgBean
     *            包名Bean
     */
    public void addVer2PkgBean(DevVer2PkgNameBean ver2PkgBean) {
        String ver = ver2PkgBean.getVersions();
        // Only the first bean for a version key is kept and later ones with the same key are
        // ignored, so this method cannot replace the package for a key.
        if (!ver2PkgMap.containsKey(ver)) {
            ver2PkgMap.put(ver, ver2PkgBean);
        }
    }

    /**
     * toString
     * 
     * @return 字符串描述
     */
    @Override
    public String toString() {
        StringBuffer sbuf = new StringBuffer();
        sbuf.append("DevType :" + devType + "\n");
        // HashMap values come out in no fixed order, so the printed version order may differ from
        // the order in which they were added.
        Collection<DevVer2PkgNameBean> ver2PkgList = ver2PkgMap.values();
        for (DevVer2PkgNameBean bean : ver2PkgList) {
            sbuf.append(bean + "\n");
        }
        return sbuf.toString();
    }
}
