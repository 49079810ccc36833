/*
 * Builds the per-zone policy forms used for XML export, either for every zone a device belongs to
 * or for a given list of zones. Both entry points first load all devices and map each device moId
 * to its IP address. They then hand each zone id, a device id list and that map to
 * queryByZoneIdForCreateZoneXml of the zone policy apply service through findZoneByZoneId. The
 * services and DAOs are injected through the setters and must be in place before any query method
 * runs, or the call fails with a NullPointerException.
 */
package com.hs.atic.zone.service.impl;

import com.hs.atic.bis.dao.LocationDevEntityDao;
import com.hs.atic.sdk.bis.service.ILocationCustomService;
import com.hs.atic.sdk.bis.service.ILocationIpService;
import com.hs.atic.sdk.zone.service.ICreateExportXmlFormService;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.ddos.dao.ZoneIpLocationDao;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZonePolicyApplyForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IFilterDeviceZoneInfoService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IFilterService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IHttpFilterService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneDeviceService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneIpLocationService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyApplyService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CreateExportXmlFormServiceImpl implements ICreateExportXmlFormService {
    private final Log log = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    /**
     * Produces the form for one zone; every zone goes through it.
     */
    private IZonePolicyApplyService zonePolicyApplyService;

    /**
     * Source of the full device list from which the moId-to-IP map is rebuilt on each call.
     */
    private IAticDeviceService aticDeviceService;

    /**
     * Gives the zone memberships of a device in getAllZoneByDeviceId.
     */
    private IZoneDeviceService zoneDeviceService;

    private ILocationCustomService locationCustomService;

    private IZoneIpLocationService zoneIpLocationService;

    private ILocationIpService locationIpService;

    private IFilterDeviceZoneInfoService filterDeviceZoneInfoService;

    private IFilterService filterService;

    private IHttpFilterService httpFilterService;

    private LocationDevEntityDao locationDevEntityDao;

    private ZoneIpLocationDao zoneIpLocationDao;

    public ZoneIpLocationDao getZoneIpLocationDao() {
        return zoneIpLocationDao;
    }

    public void setZoneIpLocationDao(ZoneIpLocationDao zoneIpLocationDao) {
        this.zoneIpLocationDao = zoneIpLocationDao;
    }

    public IZonePolicyApplyService getZonePolicyApplyService() {
        return zonePolicyApplyService;
    }

    public void setZonePolicyApplyService(IZonePolicyApplyService zonePolicyApplyService) {
        this.zonePolicyApplyService = zonePolicyApplyService;
    }

    public IAticDeviceService getAticDeviceService() {
        return aticDeviceService;
    }

    public void setAticDeviceService(IAticDeviceService aticDeviceService) {
        this.aticDeviceService = aticDeviceService;
    }

    public IZoneDeviceService getZoneDeviceService() {
        return zoneDeviceService;
    }

    public void setZoneDeviceService(IZoneDeviceService zoneDeviceService) {
        this.zoneDeviceService = zoneDeviceService;
    }

    public ILocationCustomService getLocationCustomService() {
        return locationCustomService;
    }

    public void setLocationCustomService(ILocationCustomService locationCustomService) {
        this.locationCustomService = locationCustomService;
    }

    public IZoneIpLocationService getZoneIpLocationService() {
        return zoneIpLocationService;
    }

    public void setZoneIpLocationService(IZoneIpLocationService zoneIpLocationService) {
        this.zoneIpLocationService = zoneIpLocationService;
    }

    public ILocationIpService getLocationIpService() {
        return locationIpService;
    }

    public void setLocationIpService(ILocationIpService locationIpService) {
        this.locationIpService = locationIpService;
    }

    public IFilterDeviceZoneInfoService getFilterDeviceZoneInfoService() {
        return filterDeviceZoneInfoService;
    }

    public void setFilterDeviceZoneInfoService(IFilterDeviceZoneInfoService filterDeviceZoneInfoService) {
        this.filterDeviceZoneInfoService = filterDeviceZoneInfoService;
    }

    public IFilterService getFilterService() {
        return filterService;
    }

    public void setFilterService(IFilterService filterService) {
        this.filterService = filterService;
    }

    public IHttpFilterService getHttpFilterService() {
        return httpFilterService;
    }

    public void setHttpFilterService(IHttpFilterService httpFilterService) {
        this.httpFilterService = httpFilterService;
    }

    public LocationDevEntityDao getLocationDevEntityDao() {
        return locationDevEntityDao;
    }

    public void setLocationDevEntityDao(LocationDevEntityDao locationDevEntityDao) {
        this.locationDevEntityDao = locationDevEntityDao;
    }

    /**
     * Thin pass-through: the result, including null, comes straight from the policy apply service,
     * so callers decide what to do with a missing zone.
     */
    public ZonePolicyApplyForm findZoneByZoneId(Long zoneId, List<Long> deviceIds, Map<Long, String> deviceMap) {
        ZonePolicyApplyForm form = zonePolicyApplyService.queryByZoneIdForCreateZoneXml(zoneId, deviceIds,
                deviceMap);
        return form;
    }

    public List<ZonePolicyApplyForm> getAllZoneByDeviceId(Long deviceId) {
        // The map is rebuilt from all devices on every call rather than cached, so it reflects the
        // current device list; if two devices share a moId, the one listed later wins.
        List<AticDevice> deviceList = aticDeviceService.getAllDevice();
        Map<Long, String> deviceMap = new HashMap<Long, String>();
        for (AticDevice aticDevice : deviceList) {
            deviceMap.put(aticDevice.getMoId(), aticDevice.getIpAddress());
        }
        List<ZoneDeviceForm> list = zoneDeviceService.getByDeviceId(deviceId);
        List<ZonePolicyApplyForm> zoneFormList = new ArrayList<ZonePolicyApplyForm>();
        // The export is narrowed to this one device: every zone gets the same single-element list,
        // so device 5 in zones 3 and 7 yields two calls, each with [5].
        List<Long> listId = new ArrayList<Long>();
        listId.add(deviceId);
        // A null or empty membership list gives an empty result, though the device map has still
        // been built.
        if (null != list && !list.isEmpty()) {
            for (ZoneDeviceForm zoneDeviceForm : list) {
                ZonePolicyApplyForm zonePolicyApplyForm = findZoneByZoneId(zoneDeviceForm.getZoneId(), listId,
                        deviceMap);
                // Added without a null check, so a zone the service cannot resolve shows up as a
                // null entry, and a zone listed twice for the device appears twice.
                zoneFormList.add(zonePolicyApplyForm);
            }
        }
        return zoneFormList;
    }

    @Override
    public List<ZonePolicyApplyForm> getAllZoneByZoneId(List<Long> zoneIds, List<Long> deviceIds) {
        log.info("createZonePolicyIoForm by zone start");
        List<AticDevice> deviceList = aticDeviceService.getAllDevice();
        Map<Long, String> deviceMap = new HashMap<Long, String>();
        for (AticDevice aticDevice : deviceList) {
            deviceMap.put(aticDevice.getMoId(), aticDevice.getIpAddress());
        }
        List<ZonePolicyApplyForm> zoneFormList = new ArrayList<ZonePolicyApplyForm>();
        for (Long id : zoneIds) {
            ZonePolicyApplyForm zonePolicyApplyForm = findZoneByZoneId(id, deviceIds, deviceMap);

            // Zones with no form are dropped, so the result can be shorter than zoneIds and its
            // positions do not line up with it; for ids [1, 2, 3] where 2 resolves to null, the
            // list holds two forms.
            if (null != zonePolicyApplyForm) {
                zoneFormList.add(zonePolicyApplyForm);
            }
            // Logged for every id, including those just skipped.
            log.info("createZonePolicyIoForm by zone zonePolicyApplyForm id: " + id);
        }
        log.info("createZonePolicyIoForm by zone end");
        return zoneFormList;
    }

}
