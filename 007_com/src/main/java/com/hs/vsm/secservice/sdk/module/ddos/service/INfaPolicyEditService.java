package com.hs.vsm.secservice.sdk.module.ddos.service;

import com.hs.vsm.secservice.sdk.common.service.IDAOService;
import com.hs.vsm.secservice.sdk.module.ddos.form.NfaPolicyEditForm;

public interface INfaPolicyEditService extends IDAOService<NfaPolicyEditForm, Long> {

    // 根据zoneId删除NfaPolicyEdit
    public void deleteByZoneId(Long zoneId);

    /**
     * queryByServiceId and queryNfaPolicyByServiceId take the same argument but are separate
     * lookups.
     */
    public NfaPolicyEditForm queryByServiceId(Long serviceId);

    public NfaPolicyEditForm queryNfaPolicyByServiceId(Long serviceId);

    /**
     * 得到出区策略
     * 
     * 
     * @param zoneId
     * @param direction
     * @return
     */
    public NfaPolicyEditForm queryOutboundNfaPolicy(Long zoneId, int direction);

    /**
     * @param id
     * @param deviceName
     * @return正在编辑的原型
     */
    public NfaPolicyEditForm queryNfaPolicyByTemplateId(Long id, String deviceName);

    /**
     * @param tempId
     */
    public void deleteByTemplateId(Long tempId);

    /**
     * 某个设备下架了，要删除该该设备的正在编辑信息,若无其他设备册那么直接删除
     * @param deviceId
     * @param zoneId
     */
    public void deleteNfaDevice(Long deviceId, Long zoneId);

    /**
     * 根据ServiceId删除
     * @param serviceId
     */
    public void deleteByServiceId(Long serviceId);

}
