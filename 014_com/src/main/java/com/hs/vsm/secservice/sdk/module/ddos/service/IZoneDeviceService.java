/*
 * Specializes the generic DAO contract to zone-device association records keyed by Long and adds
 * zone-to-device and device-to-zone lookups, single-pair lookups, deletions by device or by pair,
 * and a zone update-state notification.
 */
package com.hs.vsm.secservice.sdk.module.ddos.service;

import com.hs.vsm.secservice.sdk.common.service.IDAOService;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceForm;

import java.util.List;

/**
 * <P>
 * Title : ZoneDevice service interface 
 * </P>
 *
 */
public interface IZoneDeviceService extends IDAOService<ZoneDeviceForm, Long>{

    public List<ZoneDeviceForm> queryZoneDeviceFormsByZoneID(Long zoneID);

    public List<Long> getZonesByDevId(Long devId);
   
    public Long getDefaultZoneIdByDevId(Long devId);

    public List<Long> getDeviceIdsByZoneId(Long zoneid);

    public void deleteByDeviceId(Long devId);

    public List<Long> findPkIdByZoneIdAndDeviceId(Long zoneid, List<Long> devIds);
    
    public ZoneDeviceForm findZoneDeviceFormByZoneIdAndDeviceId(Long zoneId, Long deviceId);

    public List<ZoneDeviceForm> getByZoneId(Long zoneId);

    public List<ZoneDeviceForm> queryZoneDeviceFormsByZoneID(Long zoneId, long start, boolean isDESC);

    public List<ZoneDeviceForm> getByDeviceId(Long devid);

    public void updateDeviceIdByZoneId(Long devid, Long zoneid, Long ddosType);

    /**
     * The parameters are primitive long, so passing a null Long unboxes and throws
     * NullPointerException; zone id comes first here, while the method name lists the device
     * first.
     */
    public void deleteByDeviceIdAndZoneId(long zoneid, long devId);

    public ZoneDeviceForm getByZoneIdAndDeviceid(Long zoneId, Long devid);

    public List<ZoneDeviceForm> queryByZoneIdExpDevId(Long zoneId, Long devId);

    public void notifyZoneUpdateState(List<Long> zoneId);

    public List<ZoneDeviceForm> queryAllDeviceAssociatedZone();
}
