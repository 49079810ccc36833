package com.hs.vsm.secservice.sdk.module.ddos.service;

import com.hs.vsm.secservice.sdk.common.service.IDAOService;
import com.hs.vsm.secservice.sdk.module.ddos.form.VpnDeviceForm;

/**
 * VPN实例的查询接口
 */
public interface IVpnDeviceService extends IDAOService<VpnDeviceForm, Long> {
    /**
     * 判断vpn 是否被区域排除在外
     *
     * @param deviceId 设备id
     * @param zoneId 防护区域id
     * @param vPNInstance vpn 实例
     * @param type 类型
     * @return true 是
     */
    public boolean isVpnExcluded(Long deviceId, Long zoneId, String vPNInstance, Integer type);

    /**
     * 判断vpn是否被区域包含，只要有一个包含，就认为其包含
     *
     * @param deviceId
     * @param zoneId
     * @return
     */
    public boolean isVpnIncluded(Long deviceId, Long zoneId);

    /**
     * 获取被区域包含的vpn实例
     * @param deviceId
     * @param zoneId
     * @param vPNInstance
     * @param vpnType
     * @return
     */
    public String getIncludedVpn(Long deviceId, Long zoneId, String vPNInstance, Integer vpnType);
    /**
     * 通过数组删除vpn实例
     *
     * @param deviceList
     */
    public void delete(String[] deviceList);

    /**
     * 同步设备关联的包含vpn 到防护区域
     *
     * @param deviceId 设备id
     */
    public void syncIncludeVpn(Long deviceId);

}
