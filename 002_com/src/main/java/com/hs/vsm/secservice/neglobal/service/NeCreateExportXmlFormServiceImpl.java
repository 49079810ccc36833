/*
 * Builds the export form for one device: its identity, proxy IPs, global white and black lists,
 * domain whitelist, abnormal defence settings, its zones with their policies, the custom locations
 * tied to those zones, and the filters with their HTTP filters. createZonePolicyIoForm creates an
 * empty ImportForm and hands it to dealByDeviceId, which fills it by calling the injected services
 * and DAOs one after another. Zone forms come from getAllZoneByDeviceId, which calls
 * findZoneByZoneId once for each zone linked to the device. The sorted zone list, cut to the range
 * given by startNum and endNum, is then reused to pick locations and filters, so that range also
 * limits those sections. Each collaborator is set through a setter and must be in place before a
 * query method runs.
 */
package com.hs.vsm.secservice.neglobal.service;

import com.hs.atic.sdk.bis.form.LocationCustomForm;
import com.hs.atic.sdk.bis.form.LocationIpForm;
import com.hs.atic.sdk.bis.service.ILocationCustomService;
import com.hs.atic.sdk.bis.service.ILocationIpService;
import com.hs.atic.zone.util.ZoneUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.ddos.dao.ZoneIpLocationDao;
import com.hs.vsm.secservice.ddos.model.ZoneIpLocationInfo;
import com.hs.vsm.secservice.neglobal.dao.FWDefenceAbnormalDAO;
import com.hs.vsm.secservice.neglobal.model.FWDefenceAbnormalInfo;
import com.hs.vsm.secservice.neglobal.model.GloBlackListInfo;
import com.hs.vsm.secservice.neglobal.model.GloBlackListIpInfo;
import com.hs.vsm.secservice.neglobal.model.GloCdnIpListInfo;
import com.hs.vsm.secservice.neglobal.model.GloWhiteListInfo;
import com.hs.vsm.secservice.neglobal.model.GloWhiteListIpInfo;
import com.hs.vsm.secservice.sdk.common.util.VsmUtil;
import com.hs.vsm.secservice.sdk.module.ddos.form.FilterForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.HttpFilterForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZonePolicyApplyForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IFilterDeviceZoneInfoService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IFilterService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IHttpFilterService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneDeviceService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyApplyService;
import com.hs.vsm.secservice.sdk.module.neglobal.form.FWDefenceAbnormalForm;
import com.hs.vsm.secservice.sdk.module.neglobal.form.GloBlackListForm;
import com.hs.vsm.secservice.sdk.module.neglobal.form.GloBlackListIpForm;
import com.hs.vsm.secservice.sdk.module.neglobal.form.GloCdnIpListForm;
import com.hs.vsm.secservice.sdk.module.neglobal.form.GloWhiteListForm;
import com.hs.vsm.secservice.sdk.module.neglobal.form.GloWhiteListIpForm;
import com.hs.vsm.secservice.sdk.module.neglobal.form.ImportForm;
import com.hs.vsm.secservice.sdk.module.neglobal.service.ICreateExportXmlFormService;
import com.hs.vsm.secservice.sdk.module.neglobal.service.IGloBlackListService;
import com.hs.vsm.secservice.sdk.module.neglobal.service.IGloCdnIpListService;
import com.hs.vsm.secservice.sdk.module.neglobal.service.IGloDomainWhiteListService;
import com.hs.vsm.secservice.sdk.module.neglobal.service.IGloWhiteListService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Keeps no per-call state in fields; every result is built in local variables and in the form
 * passed in.
 */
public class NeCreateExportXmlFormServiceImpl implements ICreateExportXmlFormService {
    /**
     * Logs under the neglobal module; only the start and end of createZonePolicyIoForm are logged
     * here.
     */
    private final Log log = LogFactory.getInstance(Module.ATIC_CBB_NEGLOBAL);

    private IZonePolicyApplyService zonePolicyApplyService;
    private IAticDeviceService aticDeviceService;
    private IZoneDeviceService zoneDeviceService;
    private IGloCdnIpListService gloCdnIpListService;
    private IGloWhiteListService gloWhiteListService;
    private IGloDomainWhiteListService gloDomainWhiteListService;
    private IGloBlackListService gloBlackListService;
    private ILocationCustomService locationCustomService;
    private ILocationIpService locationIpService;
    private IFilterDeviceZoneInfoService filterDeviceZoneInfoService;// 过滤器-设备-区域关系接口
    private IFilterService filterService; // 过滤器接口
    private FWDefenceAbnormalDAO fwDefenceAbnormalDAO; // 异常防御接口
    private IHttpFilterService httpFilterService; // HTTP过滤器接口
    private ZoneIpLocationDao zoneIpLocationDao;

    public IGloDomainWhiteListService getGloDomainWhiteListService() {
        return gloDomainWhiteListService;
    }

    public void setGloDomainWhiteListService(IGloDomainWhiteListService gloDomainWhiteListService) {
        this.gloDomainWhiteListService = gloDomainWhiteListService;
    }

    /**
     * 以设备为维度组建策略和ZONE的关系结构。
     * 
     * @param deviceId
     * @param startNum
     * @param endNum
     * @return 导出表单
     */
    @Override
    public ImportForm createZonePolicyIoForm(Long deviceId, Integer startNum, Integer endNum) {
        // startNum and endNum are 1-based inclusive positions in the sorted zone list; passing
        // either as null exports every zone of the device.
        log.info("createZonePolicyIoForm by device start");
        ImportForm form = new ImportForm();
        dealByDeviceId(form, deviceId, startNum, endNum);
        log.info("createZonePolicyIoForm by device end");
        return form;
    }

    /**
     * 以ZONE为维度组建策略和ZONE的关系结构。
     *
     * @param zoneId
     *            zoneId
     * @param deviceIds
     *            设备列表
     * @return 区域策略表单
     */
    public ZonePolicyApplyForm findZoneByZoneId(Long zoneId, List<Long> deviceIds) {
        // Loads every device on each call to build a moId-to-IP map for the policy query; if two
        // devices share a moId, the one listed last wins.
        List<AticDevice> deviceList = aticDeviceService.getAllDevice();
        // Map<deviceId, ipAddress>
        Map<Long, String> deviceMap = new HashMap<>();
        for (AticDevice aticDevice : deviceList) {
            deviceMap.put(aticDevice.getMoId(), aticDevice.getIpAddress());
        }

        ZonePolicyApplyForm form = zonePolicyApplyService.queryByZoneIdForCreateZoneXml(zoneId, deviceIds, deviceMap);
        return form;
    }

    public List<ZonePolicyApplyForm> getAllZoneByDeviceId(Long deviceId) {
        // 查询对应设备所有的ZoneId
        List<ZoneDeviceForm> list = zoneDeviceService.getByDeviceId(deviceId);
        List<ZonePolicyApplyForm> zoneFormList = new ArrayList<ZonePolicyApplyForm>();
        List<Long> listId = new ArrayList<>();
        listId.add(deviceId);
        // A null or empty relation list yields an empty, non-null list, which dealByDeviceId
        // relies on when it calls isEmpty on the result.
        if (null != list && !list.isEmpty()) {
            for (ZoneDeviceForm zoneDeviceForm : list) {
                // Each zone triggers its own findZoneByZoneId call, so the full device list is
                // reloaded once per zone; listId limits the policy query to this one device.
                ZonePolicyApplyForm zonePolicyApplyForm = this.findZoneByZoneId(zoneDeviceForm.getZoneId(), listId);
                zoneFormList.add(zonePolicyApplyForm);
            }
            
        }
        return zoneFormList;
    }

    public void dealByDeviceId(ImportForm form, Long deviceId, Integer startNum, Integer endNum) {

        // 获取当前设备ID的设备信息
        AticDevice aticDevice = aticDeviceService.getDeviceByMoid(deviceId);
        // deviceId must name an existing device, since the lookup result is dereferenced here
        // without a null check and an unknown id throws NullPointerException.
        form.setDeviceName(aticDevice.getName());
        form.setDeviceIp(aticDevice.getIpAddress());
        form.setDeviceId(String.valueOf(aticDevice.getMoId()));

        // version must be non-null, because it decides below which pair of white and black list
        // queries is used.
        String version = aticDevice.getVersion();

        List<GloCdnIpListInfo> proxyIpList = null;
        List<GloWhiteListInfo> whiteListInfoList = null;
        List<GloBlackListInfo> blackListInfoList = null;
        List<GloWhiteListIpInfo> whiteListIpInfoList = null;
        List<GloBlackListIpInfo> blackListIpInfoList = null;

        // 获取当前设备的代理IP列表,全局黑白名单的查询方式取决于设备版本
        proxyIpList = gloCdnIpListService.queryByDeviceId(deviceId);
        List<GloCdnIpListForm> proxyIpFormList = new ArrayList<GloCdnIpListForm>();
        // Proxy IP entries are copied into forms with ZoneUtil.copyProperties; a null or empty
        // result leaves an empty list on the form.
        if (null != proxyIpList && !proxyIpList.isEmpty()) {
            GloCdnIpListForm proxyIpForm;
            for (GloCdnIpListInfo gloProxyIpInfo : proxyIpList) {
                proxyIpForm = new GloCdnIpListForm();
                ZoneUtil.copyProperties(gloProxyIpInfo, proxyIpForm);
                proxyIpFormList.add(proxyIpForm);
            }
        }
        // Devices whose version string contains either token get per-entry white and black lists,
        // which are regrouped into IP objects below; all other devices get IP-grouped lists
        // directly, and the per-entry variables stay null.
        if (version.contains("V500R001C00") || version.contains("V100R001C00")) {
            // 获取当前设备的白名单
            whiteListInfoList = gloWhiteListService.queryByDeviceIdAndDelFlag(deviceId);
            // 获取当前设备的黑名单
            blackListInfoList = gloBlackListService.queryByDelDeviceIdAndDelFlag(deviceId);
        } else {
            whiteListIpInfoList = gloWhiteListService.findByDeviceIdAndDelFlag(deviceId);
            // 获取当前设备的黑名单
            blackListIpInfoList = gloBlackListService.findByDelDeviceIdAndDelFlag(deviceId);
        }

        // 获取异常防御列表
        FWDefenceAbnormalForm abnormalForm = queryByDeviceId(deviceId);

        // Old-version path only: each entry becomes an IP object carrying just its address, so
        // mask type, start and end IP and the nested entry list keep the new object's defaults
        // when converted below. Two entries with the same IP yield two separate IP objects.
        if (null != whiteListInfoList && !whiteListInfoList.isEmpty()) {
            whiteListIpInfoList = new ArrayList<GloWhiteListIpInfo>();
            for (GloWhiteListInfo gloWhiteListInfo : whiteListInfoList) {
                GloWhiteListIpInfo ipInfo = new GloWhiteListIpInfo();
                ipInfo.setWhitelistIp(gloWhiteListInfo.getWhitelistIp());
                whiteListIpInfoList.add(ipInfo);
            }
        }

        if (null != blackListInfoList && !blackListInfoList.isEmpty()) {
            blackListIpInfoList = new ArrayList<GloBlackListIpInfo>();
            for (GloBlackListInfo gloBlackListInfo : blackListInfoList) {
                GloBlackListIpInfo ipInfo = new GloBlackListIpInfo();
                ipInfo.setBlacklistIp(gloBlackListInfo.getBlacklistIp());
                blackListIpInfoList.add(ipInfo);
            }
        }

        // Both version paths meet here; a null list from either service gives an empty form list
        // rather than null.
        List<GloBlackListIpForm> blackListIpFormList = new ArrayList<GloBlackListIpForm>();
        if (null != blackListIpInfoList && !blackListIpInfoList.isEmpty()) {
            GloBlackListIpForm blackListIpForm = null;
            for (GloBlackListIpInfo gloBlackListIpInfo : blackListIpInfoList) {
                blackListIpForm = null;
                blackListIpForm = blackInfoToForm(gloBlackListIpInfo);
                blackListIpFormList.add(blackListIpForm);
            }
        }
        List<GloWhiteListIpForm> whiteListIpFormList = new ArrayList<GloWhiteListIpForm>();
        if (null != whiteListIpInfoList && !whiteListIpInfoList.isEmpty()) {
            GloWhiteListIpForm whiteListIpForm = null;
            for (GloWhiteListIpInfo gloWhiteListIpInfo : whiteListIpInfoList) {

                whiteListIpForm = null;
                whiteListIpForm = whiteInfoToForm(gloWhiteListIpInfo);
                whiteListIpFormList.add(whiteListIpForm);
            }

        }
        form.setAbnormalForm(abnormalForm);
        form.setProxyIpFormList(proxyIpFormList);
        form.setWhiteListIpFormList(whiteListIpFormList);
        // The domain whitelist comes from the paged query, using a map that holds the device id
        // and null for its other keys, with 0 and Integer.MAX_VALUE as the paging arguments;
        // getData supplies the list placed on the form.
        form.setDomainWhiteListFormList(gloDomainWhiteListService
                .queryByPage(createDomainWhiteQueryAllMap(deviceId), 0, Integer.MAX_VALUE).getData());
        form.setBlackListIpFormList(blackListIpFormList);
        List<ZonePolicyApplyForm> list = getAllZoneByDeviceId(deviceId);

        if (!list.isEmpty()) {
            // Sorting uses the natural ordering of ZonePolicyApplyForm, so the range below counts
            // positions in that order, not in relation-table order.
            Collections.sort(list);
            if (null != startNum && null != endNum) {
                // Converts the 1-based inclusive range to subList's half-open one: startNum 2 and
                // endNum 4 give subList(1, 4), the 2nd to 4th zones. startNum below 1, endNum
                // beyond the size, or startNum greater than endNum + 1 throws
                // IndexOutOfBoundsException. The result is a view backed by the sorted list.
                list = list.subList(startNum - 1, endNum);
            }

        }
        form.setZoneFormList(list);

        // All zone-location rows are read regardless of device and then grouped by zone id; groups
        // for zones outside the selected range are built but never looked up.
        List<ZoneIpLocationInfo> zoneIpLocationList = zoneIpLocationDao.queryAll();

        Map<Long, List<ZoneIpLocationInfo>> zoneIpLocationListMap = new HashMap<Long, List<ZoneIpLocationInfo>>();
        List<ZoneIpLocationInfo> zIpLocationList = null;
        if (null != zoneIpLocationList && !zoneIpLocationList.isEmpty()) {
            // Sorting first means each zone's group keeps the natural order of ZoneIpLocationInfo.
            Collections.sort(zoneIpLocationList);
            for (ZoneIpLocationInfo info : zoneIpLocationList) {

                // Only rows whose location id is at least 3000 are grouped, so lower ids never
                // reach the custom-location lookup. Example: rows (zone 7, loc 3001), (zone 7, loc
                // 12), (zone 7, loc 3005) give zone 7 a group holding 3001 and 3005.
                if (info.getLocationId() >= 3000) {
                    zIpLocationList = zoneIpLocationListMap.get(info.getZoneId());
                    // A group list is stored only after it holds an entry, so the empty branch is
                    // taken only for a zone seen for the first time.
                    if (null != zIpLocationList && !zIpLocationList.isEmpty()) {
                        zIpLocationList.add(info);
                        zoneIpLocationListMap.put(info.getZoneId(), zIpLocationList);
                        continue;
                    } else {
                        zIpLocationList = new ArrayList<ZoneIpLocationInfo>();
                        zIpLocationList.add(info);
                        zoneIpLocationListMap.put(info.getZoneId(), zIpLocationList);
                    }
                }

            }
        }

        // 查询定制化位置
        List<LocationCustomForm> locationFormListByZone = new ArrayList<LocationCustomForm>();
        // Locations are collected only when qualifying rows exist and zones were selected;
        // otherwise setLocationFormList is never called on the form.
        if (!zoneIpLocationListMap.isEmpty() && !list.isEmpty()) {
            for (ZonePolicyApplyForm zonePolicyApplyForm : list) {

                List<ZoneIpLocationInfo> zoneInfoList = zoneIpLocationListMap.get(zonePolicyApplyForm.getZoneId());
                if (null != zoneInfoList && !zoneInfoList.isEmpty()) {
                    for (ZoneIpLocationInfo zoneInfo : zoneInfoList) {
                        // Location ids with no custom location are skipped; each found location
                        // gets its IP list attached before being added, and a location shared by
                        // two selected zones is added once per zone.
                        LocationCustomForm locationCustomForm = locationCustomService.findById(zoneInfo.getLocationId());
                        if (null != locationCustomForm) {
                            List<LocationIpForm> locationIpFormList = locationIpService
                                    .getLocationIpByLocId(locationCustomForm.getPkId());
                            // 重新赋值
                            locationCustomForm.setLocationIpList(locationIpFormList);
                            locationFormListByZone.add(locationCustomForm);
                        }
                    }
                }
            }
            form.setLocationFormList(locationFormListByZone);
        }

        // 收集区域关联的过滤器ID,过滤器包含http过滤器
        List<Long> deviceIds = new ArrayList<Long>();
        deviceIds.add(deviceId);
        Set<Long> filterIdsSet = new HashSet<Long>();
        // Filter ids are gathered into a set, so a filter bound to several selected zones is
        // fetched once.
        if (null != list && !list.isEmpty()) {
            for (ZonePolicyApplyForm zonePolicyApplyForm : list) {
                Set<Long> set = filterDeviceZoneInfoService.queryFilterRelationByDeviceIds(
                        zonePolicyApplyForm.getZoneId(), deviceIds);
                filterIdsSet.addAll(set);
            }
        }

        // Joins the ids with commas; the trailing comma is cut before the query, e.g. {5, 9}
        // becomes "5,9," and then "5,9". HashSet order is unspecified, so the id order in the
        // string can vary.
        StringBuffer filterIds = new StringBuffer();

        for (Long id : filterIdsSet) {
            filterIds.append(id).append(',');
        }

        // 查询对应的过滤器列表
        if (!filterIdsSet.isEmpty()) {
            // Runs only for a non-empty set, so the substring never sees an empty buffer; each
            // filter returned gets its HTTP filters attached, one query per filter. With no ids
            // the form's filter list is left unset.
            List<FilterForm> filterFormList = filterService
                    .queryByFilterIds(filterIds.toString().substring(0, filterIds.toString().length() - 1));
            // 查询每个过滤器的HTTP过滤器
            for (FilterForm filterForm : filterFormList) {
                List<HttpFilterForm> httpFilterFormList = httpFilterService.queryByFilterId(filterForm.getPkid());
                // 设置httpFilterFormList对象
                filterForm.setHttpFilterFormList(httpFilterFormList);
            }
            form.setFilterFormList(filterFormList);
        }

    }

    /**
     * Copies the five address fields one by one, then converts each nested black list entry with
     * ZoneUtil.copyProperties; the nested form list is never null, and is empty when the info has
     * no entries.
     */
    private GloBlackListIpForm blackInfoToForm(GloBlackListIpInfo gloBlackListInfo) {

        GloBlackListIpForm form = new GloBlackListIpForm();
        form.setMaskType(gloBlackListInfo.getMaskType());
        form.setBlacklistIp(gloBlackListInfo.getBlacklistIp());
        form.setIntMask(gloBlackListInfo.getIntMask());
        form.setStartIp(gloBlackListInfo.getStartIp());
        form.setEndIp(gloBlackListInfo.getEndIp());

        List<GloBlackListInfo> infoList = gloBlackListInfo.getGloBlackListInfos();
        List<GloBlackListForm> formList = new ArrayList<GloBlackListForm>();
        if (null != infoList && !infoList.isEmpty()) {
            GloBlackListForm gloBlackLisForm;
            for (GloBlackListInfo blcakInfo : infoList) {
                gloBlackLisForm = new GloBlackListForm();
                ZoneUtil.copyProperties(blcakInfo, gloBlackLisForm);
                formList.add(gloBlackLisForm);
            }
        }
        form.setGloBlackListForms(formList);
        return form;

    }

    /**
     * Works like blackInfoToForm for white list IP objects: the same explicit fields and a nested
     * form list that is never null.
     */
    private GloWhiteListIpForm whiteInfoToForm(GloWhiteListIpInfo gloWhiteListIpInfo) {

        GloWhiteListIpForm form = new GloWhiteListIpForm();
        form.setMaskType(gloWhiteListIpInfo.getMaskType());
        form.setWhitelistIp(gloWhiteListIpInfo.getWhitelistIp());
        form.setIntMask(gloWhiteListIpInfo.getIntMask());
        form.setStartIp(gloWhiteListIpInfo.getStartIp());
        form.setEndIp(gloWhiteListIpInfo.getEndIp());

        List<GloWhiteListInfo> infoList = gloWhiteListIpInfo.getGloWhiteListInfos();
        List<GloWhiteListForm> formList = new ArrayList<GloWhiteListForm>();
        if (null != infoList && !infoList.isEmpty()) {
            GloWhiteListForm gloWhiteListForm;
            for (GloWhiteListInfo whiteListInfo : infoList) {
                gloWhiteListForm = new GloWhiteListForm();
                ZoneUtil.copyProperties(whiteListInfo, gloWhiteListForm);
                formList.add(gloWhiteListForm);
            }
        }
        form.setGloWhiteListForms(formList);
        return form;

    }

    /**
     * Returns null when the DAO finds no record for the device, and dealByDeviceId stores that
     * null on the form as is.
     */
    public FWDefenceAbnormalForm queryByDeviceId(Long deviceId) {
        FWDefenceAbnormalInfo info = fwDefenceAbnormalDAO.queryByDeviceId(deviceId);
        if (null == info) {
            return null;
        }
        FWDefenceAbnormalForm form = new FWDefenceAbnormalForm();
        VsmUtil.getInstance().copyProperties(info, form);
        return form;
    }

    /**
     * Every key is present even when its value is null; only deviceId carries a value, turned into
     * text by String.valueOf, so a null deviceId becomes the string "null".
     */
    private Map<String, String> createDomainWhiteQueryAllMap(Long deviceId) {
        Map<String, String> queryMap = new HashMap<String, String>();
        queryMap.put("deviceId", String.valueOf(deviceId));
        queryMap.put("domainWhite", null);
        queryMap.put("sortName", null);
        queryMap.put("sortType", null);
        return queryMap;
    }

    /**
     * Dependencies are supplied only through these setters, and the class declares no constructor
     * that sets them, so each must be set before createZonePolicyIoForm is called.
     */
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

    public IGloCdnIpListService getGloCdnIpListService() {
        return gloCdnIpListService;
    }

    public void setGloCdnIpListService(IGloCdnIpListService gloCdnIpListService) {
        this.gloCdnIpListService = gloCdnIpListService;
    }

    public IGloWhiteListService getGloWhiteListService() {
        return gloWhiteListService;
    }

    public void setGloWhiteListService(IGloWhiteListService gloWhiteListService) {
        this.gloWhiteListService = gloWhiteListService;
    }

    public IGloBlackListService getGloBlackListService() {
        return gloBlackListService;
    }

    public void setGloBlackListService(IGloBlackListService gloBlackListService) {
        this.gloBlackListService = gloBlackListService;
    }

    public ILocationCustomService getLocationCustomService() {
        return locationCustomService;
    }

    public void setLocationCustomService(ILocationCustomService locationCustomService) {
        this.locationCustomService = locationCustomService;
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

    public FWDefenceAbnormalDAO getFwDefenceAbnormalDAO() {
        return fwDefenceAbnormalDAO;
    }

    public void setFwDefenceAbnormalDAO(FWDefenceAbnormalDAO fwDefenceAbnormalDAO) {
        this.fwDefenceAbnormalDAO = fwDefenceAbnormalDAO;
    }

    public IHttpFilterService getHttpFilterService() {
        return httpFilterService;
    }

    public void setHttpFilterService(IHttpFilterService httpFilterService) {
        this.httpFilterService = httpFilterService;
    }

    public ZoneIpLocationDao getZoneIpLocationDao() {
        return zoneIpLocationDao;
    }
    public void setZoneIpLocationDao(ZoneIpLocationDao zoneIpLocationDao) {
        this.zoneIpLocationDao = zoneIpLocationDao;
    }

}
