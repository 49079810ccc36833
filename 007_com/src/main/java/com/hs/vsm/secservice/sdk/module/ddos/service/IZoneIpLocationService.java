/*
 * Declares reads and writes of zone IP-to-location rows: fetched per zone or all at once, deleted
 * per zone, and saved from location info lists.
 */
package com.hs.vsm.secservice.sdk.module.ddos.service;

import com.hs.vsm.secservice.ddos.model.ZoneIpLocationInfo;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneIpLocationForm;

import java.util.List;

/**
 * 描述：ZoneIpLocation表的操作接口
 */

public interface IZoneIpLocationService {
    /**
     * Takes a primitive long, so passing a null Long here throws on unboxing.
     */
    List<ZoneIpLocationForm> getByZoneId(long zoneId);

    List<ZoneIpLocationForm> getAll();

    void deleteByZoneId(Long zoneId);

    /**
     * 根据sdk设置的ip地址--地域映射表 保存起来
     *
     * @param ipLocationInfoList
     */
    public void saveIpLocation(List<ZoneIpLocationInfo> ipLocationInfoList);
}
