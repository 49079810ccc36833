/*
 * Declares storage of NFA policy forms keyed by Long id, with queries by zone and by zone plus
 * device. getOutboundNfaPolicyForm is a separate query from getNfaPolicyForm for the same zone and
 * device.
 */
package com.hs.vsm.secservice.sdk.module.ddos.service;

import com.hs.vsm.secservice.sdk.common.service.IDAOService;
import com.hs.vsm.secservice.sdk.module.ddos.form.NfaPolicyForm;

import java.util.List;

public interface INfaPolicyService extends IDAOService<NfaPolicyForm, Long> {

    // 根据zoneId查询
    public List<NfaPolicyForm> queryByZoneId(Long zoneId);

    /**
     * 查询某zone某设备下的防火墙策略
     * @param zoneId
     * @param deviceId
     * @return
     */
    public List<NfaPolicyForm> getNfaPolicyForm(Long zoneId, Long deviceId);

    /**
     * @param zoneId
     * @param deviceId
     * @return
     */
    public List<NfaPolicyForm> getOutboundNfaPolicyForm(Long zoneId, Long deviceId);
}
