/*
 * Declares zone state operations: setting a zone's abnormal state, listing deploy zones, resetting
 * all zone states and reading one zone's state.
 */
package com.hs.vsm.secservice.sdk.module.ddos.service;

import java.util.List;

/**
 * 区域策略更新service
 */
public interface IZonePolicyCustomService {
    /**
     * 更新区域表状态
     * @param zoneId
     * @param abnormalState
     */
    void updateZonePolicyApplyOfAbnormalState(Long zoneId, int abnormalState);

    List<Long> queryAllDeployZones();

    void resetAllZoneState();

    public String getZoneStateByZoneID(final Long zoneId);
}
