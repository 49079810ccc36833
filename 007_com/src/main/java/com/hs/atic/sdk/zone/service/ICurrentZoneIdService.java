package com.hs.atic.sdk.zone.service;

import com.hs.atic.sdk.zone.form.ZoneInfoForm;

/**
 * Fills in the zone id of a zone from its IP.
 */
public interface ICurrentZoneIdService {
    /**
     * 根据IP初始化防护组
     * @param zoneInfo 防护组
     * @return ZoneInfoForm
     */
    ZoneInfoForm initZoneId(ZoneInfoForm zoneInfo);
}
