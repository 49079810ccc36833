/*
 * Declares a smaller set of zone policy apply operations. They add lookups by one zone or a list
 * of zones, and deploy-state updates, to the inherited IDAOService methods on ZonePolicyApplyForm
 * keyed by Long.
 */
package com.hs.vsm.secservice.sdk.module.ddos.service;

import com.hs.vsm.secservice.sdk.common.service.IDAOService;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZonePolicyApplyForm;

import java.util.List;

public interface IZonePolicyApplyServiceSimple extends IDAOService<ZonePolicyApplyForm, Long> {

    public ZonePolicyApplyForm queryByZoneId(Long zoneId);

    public List<ZonePolicyApplyForm>  queryByZoneIds(List<Long> zoneIds);

    /**
     * 更新Zone的自动化防护部署状态
     */
    public void updateDDosPolicyDeployedState(Long zoneId);

    /**
     * 通过zoneid更新部署状态
     *
     * @param zoneId
     * @param deployState
     */
    public void updateDeployStateByZoneId(Long zoneId,String deployState);
    /**
     * Takes a list of property names along with the id.
     */
    ZonePolicyApplyForm query(Long id, List<String> props);
}
