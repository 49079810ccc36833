/*
 * Serves two pages of a web action that links security devices and zones to a traffic filter.
 * addDevice lists the devices that may still be added, skipping cluster members, ids already on
 * the page and some type codes, and then narrowing by the deviceType value. relationZoneDeploy
 * builds the zone list for filterId, tagging each device with a deploy marker of Y, N or X. When
 * isClearSession is "true" the list is rebuilt from the services and cached in the session;
 * otherwise the cached list is changed by the zones the page adds and removes. Either way the
 * result is paged, and paging state, filterZoneIds and unDeployNumber go into the session; the
 * validate methods bound the size and format of the page-supplied strings.
 */
package com.hs.vsm.secservice.ddos.policy.action;

import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.util.AticUtil;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.sdk.module.ddos.form.FilterDeviceZoneForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.FilterDeviceZoneStatusForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZonePolicyApplyForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IFilterDeviceZoneInfoService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IFilterDeviceZoneStatusService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneMgrNorthSerice;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyApplyService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.device.model.AticDeviceNfaCluster;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.atic.secne.sdk.service.IClusterService;
import com.huawei.atic.secservice.sdk.module.ddos.service.ICommonUtilService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.apache.struts2.ServletActionContext;

/**
 * 查询区域关联安全设备Action
 */
public class FilterTemplateAction extends BaseAction {
    private static final long serialVersionUID = 1L;
    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_POLICY);
    /**
     * Prefix only: the session attribute name adds the session id, so id "AB12" gives the key
     * "zoneIps" + "AB12".
     */
    private static final String SESSION_ZONE_IP = "zoneIps";
    /**
     * 添加安全设备页面已添加设备ID
     */
    private String deviceIdList;
    /**
     * 设备名称
     */
    private String neName;
    /**
     * 安全设备列表
     */
    private List<AticDevice> deviceList;
    /**
     * 安全设备服务
     */
    private transient IAticDeviceService aticDeviceService;
    /**
     * 区域列表
     */
    private List<ZoneInfoForm> zoneInfoList;
    /**
     * 区域名称
     */
    private String zoneName;
    /**
     * 区域id
     */
    private String zoneId;
    /**
     * 区域下发
     */
    private List<ZonePolicyApplyForm> zonePolicyFormList;
    /**
     * 设备类型
     */
    private String deviceType;
    /**
     * 过滤器id
     */
    private Long filterId;

    /**
     * 缓存的区域策略
     */
    private String[] cacheZonePolicyForms;

    /**
     * 删除的区域ID
     */
    private String delCacheZoneIds;
    /**
     * 点击区域绑定的刷新标记
     */
    private String isClearSession;

    /**
     * 过滤器绑定的区域ID
     */
    private String filterZoneIds;
    
    /**
     * 未下发数
     */
    private int unDeployNumber;

    /**
     * 设备列表转发
     *
     * @return List页面
     */
    public String addDevice() {
        // Starts a new list on each call, so the page sees only this request's matches even when
        // the action object is reused.
        deviceList = new ArrayList<AticDevice>();
        Map<String, String> queryMap = getConditions();
        // Filled by dealRelNe with the ids already added on the page, so those devices are not
        // offered again.
        Set<Long> deviceSet = new HashSet<Long>();
        // Used in the loop to drop any device that belongs to a cluster.
        IClusterService clusterService = ZoneReferUtil.getClusterService();
        // 处理已关联设备
        dealRelNe(deviceSet);
        // With no device service the list stays empty, but the method still returns "success" so
        // the page renders with no rows.
        if (null != aticDeviceService) {
            // Offset 0 and a limit of Integer.MAX_VALUE fetch every matching device in one page;
            // any paging of the list is left to the caller.
            Paging page = aticDeviceService.getDeviceByPage(queryMap, 0, Integer.MAX_VALUE);
            List<AticDevice> zoneDevices = page.getData();
            if (null != zoneDevices && !zoneDevices.isEmpty()) {
                for (AticDevice aticDevice : zoneDevices) {
                    // 是否集群设备
                    long deviceId = aticDevice.getMoId();
                    Boolean clusterDevice = clusterService.isBelongCluster(deviceId);
                    // Skips cluster members, ids listed in deviceIdList and type codes 3 and 6;
                    // with deviceIdList "12,15" the device with moId 12 is never listed.
                    if (clusterDevice || deviceSet.contains(deviceId) || (3 == aticDevice.getDeviceType()) || (6 == aticDevice.getDeviceType())) {
                        continue;
                    }
                    if (null != aticDeviceService) {
                        // The numeric status is turned into a display label by getDeviceStateVal
                        // before the device is kept.
                        aticDevice.setDeviceStateVal(getDeviceStateVal(aticDeviceService.getStatusByMoid(aticDevice.getMoId())));
                    } else {
                        LOGGER.error("fail to get device status.");
                    }
                    // Only three deviceType values add anything: "ALL" keeps every remaining
                    // device, the next branch keeps type 1 only and the last keeps types 8 and 9;
                    // a null or other value leaves deviceList empty.
                    if ((null != deviceType) && ("ALL".equals(deviceType))) {
                        deviceList.add(aticDevice);
                    } else if ((null != deviceType) && ("AntiDDoS".equals(deviceType))) {
                        if (1 == aticDevice.getDeviceType()) {
                            deviceList.add(aticDevice);
                        }
                    } else if ((null != deviceType) && ("AntiDDoS1820-N".equals(deviceType))) {
                        // 只查询类型为8或9的设备
                        if ((8 == aticDevice.getDeviceType()) || (9 == aticDevice.getDeviceType())) {
                            deviceList.add(aticDevice);
                        }
                    }
                }
            }
        }
        return "success";
    }

    /**
     * 查询设备条件
     *
     * @return 查询条件
     */
    private Map<String, String> getConditions() {
        // A new map per call, so no search term is carried over from an earlier request.
        Map<String, String> queryMap = new HashMap<String, String>();
        // The length check runs on the untrimmed value, so a name of only spaces still adds
        // "nameOrIp" with an empty string.
        if ((null != neName) && (neName.length() > 0)) {
            queryMap.put("nameOrIp", neName.trim());
        }
        // The session must hold "currentUser"; it is dereferenced with no null check.
        User currentUser = (User) getSession().getAttribute("currentUser");
        // The user id and admin flag go into the query next to this fixed flag, so every device
        // query carries the caller's identity.
        queryMap.put("isDdosType", "true");
        queryMap.put("userId", String.valueOf(currentUser.getUserID()));
        queryMap.put("isAdmin", currentUser.getIsAdmin());
        return queryMap;
    }

    /**
     * 处理已关联设备
     *
     * @param deviceSet 设备集合
     */
    private void dealRelNe(Set<Long> deviceSet) {
        // A null or empty deviceIdList leaves deviceSet empty, so no device is skipped as already
        // added.
        if ((null != deviceIdList) && (deviceIdList.length() > 0)) {
            // 已经添加的设备ID
            String[] deviceArray = deviceIdList.split(",");
            for (String deviceId : deviceArray) {
                // Blank pieces, such as the middle one in "12,,15", are skipped before parsing.
                if (AticUtil.isNull(deviceId)) {
                    continue;
                }
                // A piece that does not parse is logged and dropped, and the other ids are still
                // added.
                try {
                    deviceSet.add(Long.parseLong(deviceId));
                } catch (Exception e) {
                    LOGGER.error("deviceId is not in deviceSet");
                }
            }
        }
        // Copies the parsed ids into a list for checkUserSecurity, which gets the list even when
        // it is empty.
        List<Long> moIdList = new ArrayList<Long>(deviceSet);
        BisUtil.checkUserSecurity(moIdList);
    }

    /**
     * 设备状态
     *
     * @param deviceState 设备当前状态
     * @return 设备状态信息
     */
    private String getDeviceStateVal(int deviceState) {
        // Maps status 0 to online, -1 to offline, -2 to unsupported and any other code to unknown,
        // each read as localized text by resource key.
        if (0 == deviceState) {
            return getText("com.hs.vsm.secservice.ddos.policy.deviceState.online");
        } else if (-1 == deviceState) {
            return getText("com.hs.vsm.secservice.ddos.policy.deviceState.offline");
        } else if (-2 == deviceState) {
            return getText("com.hs.vsm.secservice.ddos.policy.device.unsupported");
        } else {
            return getText("com.hs.vsm.secservice.ddos.policy.device.unknown");
        }
    }

    /**
     * 查询已关联过滤器的区域下发信息
     *
     * @return 返回struts页面
     */
    public String relationZoneDeploy() {
        // 每次重新分页时都清空
        filterZoneIds = "";
        // Both counters are fields that getZoneIdAndUnDeployNumber adds to, so they must be reset
        // at the start of each request or the totals would pile up.
        unDeployNumber = 0;
        // Always a new list; whichever branch runs only appends to it before paging.
        zonePolicyFormList = new ArrayList<ZonePolicyApplyForm>();
        // 获取当前用户
        User currentUser = (User) ServletActionContext.getRequest().getSession().getAttribute("currentUser");
        // "true" rebuilds the zone list from the services; any other value, null included, works
        // from the session cache.
        if ((null != isClearSession) && "true".equals(isClearSession)) {
            // Clears the cache first, so if the device service or the user is missing below, the
            // cache is left null rather than stale.
            setSessionZoneIp(null);
            IFilterDeviceZoneInfoService filterDeviceZoneInfoService = ZoneReferUtil.getFilterDeviceZoneInfoService();
            IZonePolicyApplyService zonePolicyApplyService = ZoneReferUtil.getZonePolicyService();
            User user = (User) getSession().getAttribute("currentUser");
            //查询过滤器关联的区域，判断区域是否被修改,是否存在该区域
            Map<String, String> queryMap = new HashMap<String, String>();
            queryMap.put("userId", String.valueOf(user.getUserID()));
            queryMap.put("isAdmin", user.getIsAdmin());
            // String.valueOf turns a null filterId into the text "null" in the query.
            queryMap.put("filterId", String.valueOf(filterId));
            List<FilterDeviceZoneForm> filterDeviceZoneForms = filterDeviceZoneInfoService.getByFilterIdAuthority(queryMap);
            IZoneMgrNorthSerice zoneMgrNorthSerice = ZoneReferUtil.getZoneMgrNorthSerice();
            // Deploy-state rows for the filter, one per filter, zone and device combination.
            List<FilterDeviceZoneStatusForm> filterDeviceZoneStatusFormList = zoneMgrNorthSerice.getByFilterId(filterId);
            Set<Long> zoneIdExistSet = new HashSet<Long>();
            IFilterDeviceZoneStatusService filterDeviceZoneStatusService = ZoneReferUtil.getFilterDeviceZoneStatusService();
            // A set keeps each zone id once even when the filter is linked to the same zone
            // through several devices.
            for (FilterDeviceZoneForm filterDeviceZoneForm : filterDeviceZoneForms) {
                // 所有关联Filter的区域
                Long zoneId = filterDeviceZoneForm.getZoneId();
                zoneIdExistSet.add(zoneId);

            }
            //区域下发
            Map<String, Boolean> filterDeviceZoneStatusFormMap = new HashMap<String, Boolean>();
            for (FilterDeviceZoneStatusForm filterDeviceZoneStatusForm : filterDeviceZoneStatusFormList) {
                StringBuilder filterDeviceZoneStatus = new StringBuilder("");
                // The key joins filterId, zoneId and deviceId with "_" between them, so filter 1,
                // zone 23, device 4 gives "1_23_4". isDeploy builds
                // its lookup key the same way, so the two must stay in step.
                filterDeviceZoneStatus.append(filterDeviceZoneStatusForm.getFilterId()).append('_').append(filterDeviceZoneStatusForm.getZoneId()).append('_').append(filterDeviceZoneStatusForm.getDeviceId());
                // With two rows for the same key, HashMap.put keeps the last state read.
                filterDeviceZoneStatusFormMap.put(filterDeviceZoneStatus.toString(), filterDeviceZoneStatusForm.getDeployState());
            }
            // Without both the device service and a user, no zones are added and the session cache
            // stays null from the call above.
            if ((aticDeviceService != null) && (currentUser != null)) {
                //某个用户可操作的设备列表
                List<AticDevice> securityNEList = aticDeviceService.getAllDevice(
                        currentUser.getUserID(), "true".equalsIgnoreCase(currentUser.getIsAdmin()));
                List<ZonePolicyApplyForm> zonePolicyApplyFormList = zonePolicyApplyService
                        .queryRelationZoneByZoneId(zoneIdExistSet);
                for (ZonePolicyApplyForm zonePolicyApplyForm : zonePolicyApplyFormList) {
                    // Gives a string such as "fw1Y;fw2N;fw3X", which getZoneIdAndUnDeployNumber
                    // then splits.
                    String deviceNames = queryDeviceNames(filterDeviceZoneStatusFormMap, zonePolicyApplyForm, securityNEList, filterDeviceZoneStatusService);
                    zonePolicyApplyForm.setDeviceNames(deviceNames);
                    zonePolicyFormList.add(zonePolicyApplyForm);
                    // 获取区域ID和未下发设备数
                    getZoneIdAndUnDeployNumber(zonePolicyApplyForm);
                }
                // Caches the full, unpaged list so later requests without the refresh flag can
                // page and filter it.
                setSessionZoneIp(zonePolicyFormList);
            }
        } else {
            //通过获取session里的zoneId和deviceId
            List<ZonePolicyApplyForm> sessionList = getSessionZoneIp();
            // A missing cache starts from an empty list, so the page can still add zones to it.
            if (sessionList == null) {
                sessionList = new ArrayList<ZonePolicyApplyForm>();
            }
            // Adds run before deletes, so a zone that is both added and deleted in the same
            // request ends up removed.
            addSessionZondId(sessionList);
            deleteSessionZondId(sessionList);
            for (ZonePolicyApplyForm zonePolicyApplyForm : sessionList) {
                // 获取区域ID和未下发设备数
                getZoneIdAndUnDeployNumber(zonePolicyApplyForm);
                if ((null != zoneName) && !AticUtil.isNull(zoneName)) {
                    // 区域名称暂支持模糊查询
                    if (zonePolicyApplyForm.getZoneDesc().toLowerCase(Locale.US).contains(zoneName.toLowerCase(Locale.US))) {
                        zonePolicyFormList.add(zonePolicyApplyForm);
                    }
                } else {
                    zonePolicyFormList.add(zonePolicyApplyForm);
                }
            }
        }
        //对获取的数据进行分页
        this.setTotal(zonePolicyFormList.size());
        // The total is set from the full list before it is cut to one page, so the pager shows the
        // overall count.
        zonePolicyFormList = getAttackTypePageData(zonePolicyFormList, this.getStart(), this.getPageSize());
        // Paging state, the search name and the counters go into the session for use outside this
        // action.
        getSession().setAttribute("pageSize", this.getPageSize());
        getSession().setAttribute("start", this.getStart());
        getSession().setAttribute("zoneName", zoneName);
        getSession().setAttribute("filterZoneIds", filterZoneIds);
        getSession().setAttribute("unDeployNumber", unDeployNumber);
        return "success";
    }

    /**
     * 获取区域ID和未下发设备数
     *
     * @param zonePolicyApplyForm zoneForm
     */
    private void getZoneIdAndUnDeployNumber(ZonePolicyApplyForm zonePolicyApplyForm) {
        // Appends each zone id with a trailing comma, so zones 23 and 45 give "23,45,".
        filterZoneIds = filterZoneIds + zonePolicyApplyForm.getZoneId() + ",";
        // "fw1Y;fw2N;fw3X" counts one undeployed device; an empty deviceNames splits to a single
        // empty piece and counts none.
        String[] deviceName = zonePolicyApplyForm.getDeviceNames().split(";");
        for (int i = 0; i < deviceName.length; i++) {
            // 设备名后缀N表示未下发
            if (deviceName[i].endsWith("N")) {
                unDeployNumber++;
            }
        }
    }

    /**
     * 删除session里的区域ID
     *
     * @param sessionList zoneForm
     */
    private void deleteSessionZondId(List<ZonePolicyApplyForm> sessionList) {
        // Ids are comma-separated; a null or empty value removes nothing.
        if ((null != delCacheZoneIds) && !delCacheZoneIds.isEmpty()) {
            //解析待删除的区域ID
            String[] delCacheZoneIdStr = delCacheZoneIds.split(",");
            for (int i = 0; i < delCacheZoneIdStr.length; i++) {
                if ((null != delCacheZoneIdStr[i]) && !delCacheZoneIdStr[i].isEmpty()) {
                    // A non-numeric piece throws NumberFormatException out of the action.
                    Long deleteZondId = Long.parseLong(delCacheZoneIdStr[i]);
                    // The iterator's remove is what allows deleting while walking the list; every
                    // entry with a matching id is removed, not just the first.
                    Iterator<ZonePolicyApplyForm> it = sessionList.iterator();
                    while (it.hasNext()) {
                        Long tmp = it.next().getZoneId();
                        if (tmp.equals(deleteZondId)) {
                            it.remove();
                        }
                    }
                }
            }
        }
    }

    /**
     * 添加session里的区域id
     *
     * @param sessionList zoneForm
     */
    private void addSessionZondId(List<ZonePolicyApplyForm> sessionList) {
        // Each array element holds comma-separated records of the form
        // "zoneId;zoneDesc;device;device..."; "23;ZoneA;fw1Y;fw2N" gives zone 23, description
        // ZoneA and deviceNames "fw1Y;fw2N;".
        if (null != cacheZonePolicyForms) {
            //解析页面缓存的区域信息
            for (int i = 0; i < cacheZonePolicyForms.length; i++) {
                if ((null != cacheZonePolicyForms[i]) && !cacheZonePolicyForms[i].isEmpty()) {
                    String[] cacheZonePolicyFormList = cacheZonePolicyForms[i].split(",");
                    for (int j = 0; j < cacheZonePolicyFormList.length; j++) {
                        String[] cacheZonePolicyForm = cacheZonePolicyFormList[j].split(";");
                        // A non-numeric first part throws NumberFormatException, and a record with
                        // no second part fails when the description is read.
                        long cacheZoneId = Long.parseLong(cacheZonePolicyForm[0]);
                        //session里是否存在
                        boolean isExit = false;
                        // A zone already in the session is left as it is; the page's copy of its
                        // devices is ignored.
                        for (ZonePolicyApplyForm from : sessionList) {
                            if (from.getZoneId() == cacheZoneId) {
                                isExit = true;
                                break;
                            }
                        }
                        if (!isExit) {
                            //session里不存在 增加
                            ZonePolicyApplyForm form = new ZonePolicyApplyForm();
                            form.setZoneId(cacheZoneId);
                            form.setZoneDesc(cacheZonePolicyForm[1]);
                            StringBuilder deviceNames = new StringBuilder();
                            // Parts from index 2 onward are device entries, each followed by ";";
                            // the trailing ";" does no harm because split drops trailing empty
                            // pieces.
                            for (int k = 2; k < cacheZonePolicyForm.length; k++) {
                                deviceNames.append(cacheZonePolicyForm[k]).append(";");
                            }
                            form.setDeviceNames(deviceNames.toString());
                            sessionList.add(form);
                        }
                    }
                }
            }
            // Stores the list again, which is what caches it when the session held none and a new
            // list was made.
            setSessionZoneIp(sessionList);
        }
    }

    /**
     * 分页处理
     *
     * @param allData  区域列表
     * @param start    每页从哪一条开始
     * @param pageSize 每页数据数量
     * @return 当页数据
     */
    private List<ZonePolicyApplyForm> getAttackTypePageData(List<ZonePolicyApplyForm> allData, int start, int pageSize) {
        // A start and page size both of 0 mean no paging, and the whole list is returned.
        if ((start == 0) && (pageSize == 0)) {
            return allData;
        }
        List<ZonePolicyApplyForm> list = new ArrayList<ZonePolicyApplyForm>();
        int startIndex = start;
        // An out-of-range start moves to the last index: with 5 items, start 7 and page size 10,
        // startIndex is 4, endIndex 17 is capped to 5, and one item is returned.
        if ((startIndex < 0) || (startIndex >= allData.size())) {
            startIndex = allData.size() - 1;
        }
        // endIndex comes from the original start, not the adjusted one; a negative sum from int
        // overflow is also capped to the list size.
        int endIndex = start + pageSize;
        if ((endIndex < 0) || (endIndex >= allData.size())) {
            endIndex = allData.size();
        }
        // On an empty list startIndex is -1, so subList must not be called; an empty page is
        // returned.
        if (!allData.isEmpty()) {
            list.addAll(allData.subList(startIndex, endIndex));
        } else {
            return list;
        }
        return list;
    }

    /**
     * 获取前台页面保存的区域信息
     *
     * @return 前台页面保存的区域数组
     */
    private List<ZonePolicyApplyForm> getSessionZoneIp() {
        String sessionId = getSession().getId();
        // The cast is unchecked; the attribute is only written by setSessionZoneIp, always with a
        // list of zone forms or null.
        return (List<ZonePolicyApplyForm>) getSession().getAttribute(SESSION_ZONE_IP + sessionId);
    }

    /**
     * 设置前台页面保存的区域信息
     *
     * @param list 前台页面保存的区域数组
     */
    private void setSessionZoneIp(List<ZonePolicyApplyForm> list) {
        String sessionId = getSession().getId();
        getSession().setAttribute(SESSION_ZONE_IP + sessionId, list);
    }

    /**
     * 查询区域下设备名字
     *
     * @param filterDeviceZoneStatusFormMap 过滤器、区域和设备的下发状态
     * @param zonePolicyForm                区域下区域信息
     * @param securityNEList                某个用户可操作的设备列表
     * @param filterDeviceZoneStatusService 过滤器和区域关系下发接口
     * @return 设备名字组合
     */
    private String queryDeviceNames(Map<String, Boolean> filterDeviceZoneStatusFormMap, ZonePolicyApplyForm zonePolicyForm,
            List<AticDevice> securityNEList, IFilterDeviceZoneStatusService filterDeviceZoneStatusService) {

        // Each of the zone's devices is reported only if it can be loaded and is in the user's
        // device list; others are left out of the string.
        List<ZoneDeviceForm> zoneDevices = zonePolicyForm.getZoneDeviceForms();
        StringBuffer deviceNameBuffer = new StringBuffer();
        ICommonUtilService commonUtilService = ZoneReferUtil.getCommonUtilService();
        IClusterService clusterService = ZoneReferUtil.getClusterService();
        for (ZoneDeviceForm zoneDeviceForm : zoneDevices) {
            AticDevice securityNE = ZoneReferUtil
                    .getDevice(zoneDeviceForm.getDeviceId());
            // With an empty user device list no device passes, and the result is an empty string.
            if ((null != securityNE) && !securityNEList.isEmpty() && belongs(securityNE, securityNEList)) {
                int deviceType = securityNE.getDeviceType();
                String ipAddress = securityNE.getIpAddress();
                String deviceName = securityNE.getName();
                //分为Y,N，X三类，X表示版本不支持过滤器操作，N表示未下发成功，Y表示支持过滤器操作并且下发成功。
                if (!"4".equals(commonUtilService.getDDoSVersion(ipAddress))
                        && ((8 != deviceType) && (9 != deviceType))) {
                    // X is chosen when the version string is not "4" and the type is neither 8 nor
                    // 9, so types 8 and 9 always go on to the deploy check whatever their version.
                    deviceNameBuffer.append(deviceName + "X;");
                    continue;
                } else {
                    // Y when every deploy record checked is true, otherwise N.
                    boolean isDeploy = isDeploy(filterDeviceZoneStatusFormMap, filterDeviceZoneStatusService, clusterService, securityNE, zoneDeviceForm);
                    if (isDeploy) {
                        deviceNameBuffer.append(deviceName + "Y;");
                    } else {
                        deviceNameBuffer.append(deviceName + "N;");
                    }
                }
            }
        }
        // Drops only the last ";", so "fw1Y;fw2N;" becomes "fw1Y;fw2N".
        if (deviceNameBuffer.toString().endsWith(";")) {
            deviceNameBuffer.deleteCharAt(deviceNameBuffer.lastIndexOf(";"));
        }
        return deviceNameBuffer.toString();
    }

    /**
     * 判断是否下发成功
     *
     * @param filterDeviceZoneStatusFormMap     过滤器和区域ID键值对
     * @param filterDeviceZoneStatusService     过滤器和区域关系下发接口
     * @param clusterService                    集群接口
     * @param securityNE                        安全设备
     * @param zoneDeviceForm                    区域安全设备信息
     * @return 是否下发成功
     */
    private boolean isDeploy(
            Map<String, Boolean> filterDeviceZoneStatusFormMap,
            IFilterDeviceZoneStatusService filterDeviceZoneStatusService,
            IClusterService clusterService,
            AticDevice securityNE,
            ZoneDeviceForm zoneDeviceForm) {
        // Type 9 is judged by querying each device bound to the cluster; all other types are
        // looked up in the map built in relationZoneDeploy.
        int deviceType = securityNE.getDeviceType();
        long moId = securityNE.getMoId();
        boolean isDeploy = false;
        // 如果是归一化集群设备需要遍历判断是否所有设备都正常
        if (9 == deviceType) {
            List<AticDeviceNfaCluster> aticDeviceNfaClusters = clusterService.getBindNfaDevice(moId);
            boolean isAllDeploy = isAllDeploy(filterDeviceZoneStatusService,zoneDeviceForm.getZoneId(), aticDeviceNfaClusters);
            if (isAllDeploy) {
                isDeploy = true;
            }
        } else {
            StringBuilder filterDeviceZoneStatus = new StringBuilder("");
            if (null != filterId) {
                // The key is built in the same "_"-separated order as the map keys in
                // relationZoneDeploy. A null filterId skips the lookup, so the device counts as
                // not deployed.
                filterDeviceZoneStatus.append(filterId).append('_').append(zoneDeviceForm.getZoneId())
                        .append('_').append(zoneDeviceForm.getDeviceId());
                // Needs the key to be present and its stored state to be true; a missing key or a
                // false state both give N.
                if (filterDeviceZoneStatusFormMap.containsKey(filterDeviceZoneStatus
                        .toString())
                        && filterDeviceZoneStatusFormMap
                        .get(filterDeviceZoneStatus.toString())) {
                    isDeploy = true;
                }
            }
        }
        return isDeploy;
    }

    /**
     * 判断归一化集群是否下发成功
     * @param filterDeviceZoneStatusService 过滤器和区域关系下发接口
     * @param zoneID 区域ID
     * @param aticDeviceNfaClusters 集群绑定的设备
     * @return 是否全部下发成功
     */
    private boolean isAllDeploy(IFilterDeviceZoneStatusService filterDeviceZoneStatusService, Long zoneID, List<AticDeviceNfaCluster> aticDeviceNfaClusters) {
        // Starts true, so a cluster with no bound devices counts as fully deployed.
        boolean isAllDeploy = true;
        for (AticDeviceNfaCluster aticDeviceNfaCluster : aticDeviceNfaClusters) {
            List<FilterDeviceZoneStatusForm> filterDeviceZoneStatusForms =
                    filterDeviceZoneStatusService
                            .getInfosByFilterIdAndDeviceIdAndZoneId(filterId, aticDeviceNfaCluster.getDeviceId(), zoneID);
            // A device with no status rows counts as not deployed, and the search stops at once.
            if (filterDeviceZoneStatusForms.isEmpty()) {
                isAllDeploy = false;
                break;
            }
            for (FilterDeviceZoneStatusForm filterDeviceZoneStatusForm : filterDeviceZoneStatusForms) {
                if (!filterDeviceZoneStatusForm.getDeployState()) {
                    isAllDeploy = false;
                    break;
                }
            }
            // Leaves the outer loop as well once any false state is found, since the answer cannot
            // change after that.
            if(!isAllDeploy) {
                break;
            }
        }
        return isAllDeploy;
    }


    /**
     * 安全设备是否从属安全设备列表
     *
     * @param securityNE     被判断设备
     * @param securityNEList 设备列表
     * @return 是否从属
     */
    private boolean belongs(AticDevice securityNE, List<AticDevice> securityNEList) {
        // A linear scan by moId, run once for each zone device in queryDeviceNames.
        boolean result = false;
        for (AticDevice item : securityNEList) {
            if (securityNE.getMoId() == item.getMoId()) {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * 校验deviceIdList 格式
     *
     * @return 是否校验通过
     */
    public boolean validateDeviceIdList() {
        //空串校验通过，否则须都是正整数
        if (null == deviceIdList) {
            // Null is rejected while the empty string is accepted, so a missing parameter and an
            // empty one are told apart.
            return false;
        }
        if ("".equals(deviceIdList)) {
            return true;
        }
        String[] id = deviceIdList.split(",");
        // At most 100 ids; split drops trailing empty pieces, so "1,2," counts 2, but "1,,2" keeps
        // an empty piece that fails to parse below.
        if (id.length > 100) {
            return false;
        }
        for (int i = 0; i < id.length; i++) {
            long deviceIdTemp = 0;
            try {
                deviceIdTemp = Long.parseLong(id[i]);
            } catch (NumberFormatException e) {
                return false;
            }
            // Zero and negative ids are rejected; only positive longs pass.
            if (deviceIdTemp < 1) {
                return false;
            }
        }
        return true;
    }

    /**
     * 校验cacheZonePolicyForms  格式
     *
     * @return 是否校验通过
     */
    public boolean validateCacheZonePolicyForms() {
        //不存在待关联区域，校验通过，zoneId;zoneName;deviceName
        if (null == cacheZonePolicyForms) {
            // No cached zones means nothing to check, so null passes.
            return true;
        }
        // More than 100 elements is rejected before any pattern check.
        if (cacheZonePolicyForms.length > 100) {
            return false;
        }
        for (String item : cacheZonePolicyForms) {
            boolean res = item.matches("^(?!null$)[\\w|\\u4e00-\\u9fa5|\\-|!|@|#|$|^|.|+|}|{|;|,]*$");
            if (!res) {
                return false;
            }
        }
        return true;
    }

    /**
     * 校验delCacheZoneIds  格式
     *
     * @return 是否校验通过
     */
    public boolean validateDelCacheZoneIds() {
        //为空时校验通过，否则限制区域ID数量
        if (null != delCacheZoneIds && !delCacheZoneIds.isEmpty()) {
            // Only the count is checked here, up to 100 ids; parsing happens later in
            // deleteSessionZondId.
            String[] vDelCacheZoneIds = delCacheZoneIds.split(",");
            if (vDelCacheZoneIds.length > 100) {
                return false;
            }
        }
        return true;
    }


    public String getDeviceIdList() {
        return deviceIdList;
    }

    public void setDeviceIdList(String deviceIdList) {
        this.deviceIdList = deviceIdList;
    }

    public String getNeName() {
        return neName;
    }

    public void setNeName(String neName) {
        this.neName = neName;
    }

    public List<AticDevice> getDeviceList() {
        return deviceList;
    }

    public void setDeviceList(List<AticDevice> deviceList) {
        this.deviceList = deviceList;
    }

    public IAticDeviceService getAticDeviceService() {
        return aticDeviceService;
    }

    public void setAticDeviceService(IAticDeviceService aticDeviceService) {
        this.aticDeviceService = aticDeviceService;
    }

    public List<ZoneInfoForm> getZoneInfoList() {
        return zoneInfoList;
    }

    public void setZoneInfoList(List<ZoneInfoForm> zoneInfoList) {
        this.zoneInfoList = zoneInfoList;
    }

    public String getZoneName() {
        return zoneName;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    public String getZoneId() {
        return zoneId;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    public List<ZonePolicyApplyForm> getZonePolicyFormList() {
        return zonePolicyFormList;
    }

    public void setZonePolicyFormList(
            List<ZonePolicyApplyForm> zonePolicyFormList) {
        this.zonePolicyFormList = zonePolicyFormList;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public Long getFilterId() {
        return filterId;
    }

    public void setFilterId(Long filterId) {
        this.filterId = filterId;
    }

    public String[] getCacheZonePolicyForms() {
        // Returns a copy, and an empty array when nothing was set, while the field itself stays
        // null so addSessionZondId can tell the two apart.
        if (null != cacheZonePolicyForms) {
            return cacheZonePolicyForms.clone();
        } else {
            return new String[]{};
        }

    }

    public void setCacheZonePolicyForms(String[] cacheZonePolicyForms) {
        if (null != cacheZonePolicyForms) {
            // Keeps a copy, so changes to the caller's array after this call do not reach the
            // action.
            this.cacheZonePolicyForms = cacheZonePolicyForms.clone();
        } else {
            this.cacheZonePolicyForms = null;
        }
    }

    public String getDelCacheZoneIds() {
        return delCacheZoneIds;
    }

    public void setDelCacheZoneIds(String delCacheZoneIds) {
        this.delCacheZoneIds = delCacheZoneIds;
    }

    public String getIsClearSession() {
        return isClearSession;
    }

    public void setIsClearSession(String isClearSession) {
        this.isClearSession = isClearSession;
    }

    public String getFilterZoneIds() {
        // Comma-separated with a trailing comma, and it lists every counted zone, including those
        // the name search hid.
        return filterZoneIds;
    }

    public void setFilterZoneIds(String filterZoneIds) {
        this.filterZoneIds = filterZoneIds;
    }

    public int getUnDeployNumber() {
        // The count of device entries ending in "N" across the counted zones, not only those on
        // the current page.
        return unDeployNumber;
    }

    public void setUnDeployNumber(int unDeployNumber) {
        this.unDeployNumber = unDeployNumber;
    }

}
