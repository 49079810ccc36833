/*
 * Declares a lookup that returns ZonePolicyApplyForm entries for a list of zone ids together with
 * a second list of other zone ids.
 */
package com.hs.atic.sdk.zone.service;

import com.hs.vsm.secservice.sdk.module.ddos.form.ZonePolicyApplyForm;

import java.util.List;

public interface ICreateExportXmlFormService {

    /**
     * 根据zoneId查询防护组
     * @param zoneIds zoneId列表
     * @return List<ZonePolicyApplyForm>
     */
    public List<ZonePolicyApplyForm> getAllZoneByZoneId(List<Long> zoneIds, List<Long> otherZoneIds);

}
