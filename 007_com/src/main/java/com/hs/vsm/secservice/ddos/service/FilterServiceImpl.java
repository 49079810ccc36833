/*
 * Manages anti-DDoS filter records and their bindings to devices and zones. Filter forms are
 * copied into FilterInfo rows and saved through the DAO, then their HTTP sub-filters are stored,
 * then filter–device–zone relation rows are written, each with a preference per device, zone and
 * direction. Deletion sends command batches to each bound device to remove zone applications and
 * then filter definitions, and only after that clears the database rows. Several checks count
 * relations per device or zone against limits, three of them against the shared static
 * filterNumberLimit. After create and batch delete, the full filter id-to-name map is sent to
 * every collector over RMI, and doDeployFilter maps device command output to error resource keys
 * through the regex patterns in errorMapping.
 */
package com.hs.vsm.secservice.ddos.service;

import com.hs.atic.rmi.SysManagerService;
import com.hs.atic.rmi.ZoneCollectorRMIProxy;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.ddos.common.CmdUtil;
import com.hs.vsm.secservice.ddos.common.ErrorMsg2ResKey;
import com.hs.vsm.secservice.ddos.dao.FilterDao;
import com.hs.vsm.secservice.ddos.dao.FilterDeviceZoneInfoDao;
import com.hs.vsm.secservice.ddos.dao.FilterDeviceZoneStatusDao;
import com.hs.vsm.secservice.ddos.dao.NPFilterDao;
import com.hs.vsm.secservice.ddos.dao.ZonePolicyApplyDao;
import com.hs.vsm.secservice.ddos.model.FilterDeviceZoneInfo;
import com.hs.vsm.secservice.ddos.model.FilterDeviceZoneStatusInfo;
import com.hs.vsm.secservice.ddos.model.FilterInfo;
import com.hs.vsm.secservice.ddos.model.HttpFilterInfo;
import com.hs.vsm.secservice.ddos.model.NPFilterInfo;
import com.hs.vsm.secservice.ddos.model.ZonePolicyApplyInfo;
import com.hs.vsm.secservice.ddos.service.data.feature.FilterData;
import com.hs.vsm.secservice.ddos.service.data.feature.FilterZoneData;
import com.hs.vsm.secservice.ddos.service.function.deploy.FilterDeployCtrl;
import com.hs.vsm.secservice.sdk.common.util.ProgressBar;
import com.hs.vsm.secservice.sdk.common.util.VsmUtil;
import com.hs.vsm.secservice.sdk.frame.model.LogicDev;
import com.hs.vsm.secservice.sdk.module.ddos.Constant;
import com.hs.vsm.secservice.sdk.module.ddos.form.FilterDeviceZoneForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.FilterForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.HttpFilterForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZonePolicyApplyForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IFilterDeviceZoneInfoService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IFilterService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IHttpFilterService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneDeviceService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyApplyService;
import com.huawei.atic.collector.entity.CollectorInfo;
import com.huawei.atic.collector.service.ICollectorService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.device.model.AticDeviceNfaCluster;
import com.huawei.atic.parents.servcice.FilterParentService;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.atic.secne.sdk.service.IClusterService;
import com.huawei.atic.secservice.sdk.module.ddos.service.ICommonUtilService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * the ddos filter service implement class
 * @Module DDOS
 */
// CHECKSTYLE:OFF
@SuppressWarnings("checkstyle:MultipleStringLiterals")
public class FilterServiceImpl implements IFilterService, FilterParentService {
    /****************************************/
    /** Attibutes.                         **/
    /****************************************/

    /** The deploy status of fail. */
    public static final String DEPLOY_STATUS_OF_FAIL = "FAIL";

    /** The filter number limit. */
    private static int filterNumberLimit = 512;

    /**
     * Minimize parameter filterId.
     */
    private static final int FILTER_ID_MIN = 1;

    /**
     * Inclusive upper bound of the range that calculationFilterId scans for a free filter id; the
     * scan starts at FILTER_ID_MIN.
     */
    private static final int FILTER_ID_MAX = 65535;

    /**
     * Stores FilterInfo rows; create, save and update write through it, and
     * addFilterInfosByCollectorId reads every row from it on each attempt to build the collector
     * map.
     */
    private FilterDao dao;

    private NPFilterDao npFilterDao;

    private IHttpFilterService httpFilterService;

    private IAticDeviceService aticDeviceService;

    private ICommonUtilService commonUtilService;

    private IZoneDeviceService zoneDeviceService;

    /**
     * Resolves a zone id to its ZoneInfoForm; delete needs the zone name from it to enter each
     * zone before removing the filter application there.
     */
    private IZoneService userService;
    /**
     * Holds the filter–device–zone relation rows, with zone id 0 for device-wide ones; relation
     * writes, preference lookups and most limit checks in this class go through it.
     */
    private FilterDeviceZoneInfoDao filterDeviceZoneInfoDao;

    /**
     * Persists the ZonePolicyApplyInfo whose filter and deploy states create(FilterForm,
     * ZonePolicyApplyInfo) moves to INCREAMENT_UNDEPLOY.
     */
    private ZonePolicyApplyDao userPolicyApplyDao;
    /**
     * Holds per-filter zone status rows; deleteInBatch refuses a filter that still has deployed
     * zones here, and delete clears this filter's rows as its last step.
     */
    private FilterDeviceZoneStatusDao filterDeviceZoneStatusDao;

    private IZonePolicyApplyService zonePolicyService;

    /**
     * Runs deployment by filter id and the destination-IP deploy and undeploy paths; this class
     * only forwards those calls to it.
     */
    private FilterDeployCtrl filterDeployCtrl;

    /**
     * Updates relation deploy and define states, and deletes relations, while doDeployFilter
     * processes each form.
     */
    private IFilterDeviceZoneInfoService filterDeviceZoneInfoService;

    /**
     * Maps regex patterns to error resource keys; checkCmdResultList lowercases both each pattern
     * and each output line before matching, so matching ignores case. It is filled once from the
     * ErrorMsg2ResKey singleton when the object is built and can be replaced through
     * setErrorMapping.
     */
    private Map<String, String> errorMapping = ErrorMsg2ResKey.getInstance().getErrorMsgKeyMapping();

    private IClusterService clusterService;

    private ICollectorService collectorService;

    /**
     * Gives the RMI system manager service for a collector IP address; a null service makes
     * addFilterInfosByCollectorId count that collector as done without sending anything.
     */
    private ZoneCollectorRMIProxy collectorRMIProxy;

    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    /****************************************/
    /** public method.                     **/
    /****************************************/
    public FilterServiceImpl() {

    }

    /**
     * Persists a new filter from the form and binds it. The DAO save must come first because it
     * assigns the pkid that is written back into the form and then read by createHttpFilter and by
     * the relation builders through form.getPkid(). The collector map is refreshed as soon as the
     * row exists, before relations are stored. Edit-global or global-config forms bind the filter
     * to whole devices (zone id 0) from deviceIdList; other forms bind it to every device of each
     * listed zone.
     */
    @Override
    public Long create(FilterForm form) {
        FilterInfo info = new FilterInfo();
        VsmUtil.getInstance().copyProperties(form, info);
        processFilter(info);
        dao.saveOrUpdate(info);
        addFilterInfos();
        Long pkid = info.getPkid();
        form.setPkid(pkid);
        createHttpFilter(form, pkid);
        if (form.isEditGloFilter() || form.isGlobalFilterConfig()) {
            // 创建全局过滤器
            saveFilterZoneDeviceForGlo(form);
        } else {
            saveFilterZoneDevice(form);
        }
        return pkid;
    }

    /**
     * 将过滤器类型修改为大写
     *
     * @param filterInfo the filterinfo
     */
    public void processFilter(FilterInfo filterInfo) {
        if (null == filterInfo) {
            return;
        }
        // deviceType must be non-null. Any casing of all, for example "all" or "All", becomes
        // exactly "ALL", which saveDeviceZoneInfo compares with case-sensitive equals; other
        // device types are left as given.
        if (filterInfo.getDeviceType().equalsIgnoreCase("ALL")) {
            filterInfo.setDeviceType("ALL");
        }
        // filterType must be non-null; Locale.ENGLISH keeps the upper-casing independent of the
        // server's default locale.
        filterInfo.setFilterType(filterInfo.getFilterType().toUpperCase(Locale.ENGLISH));
    }

    /**
     * Same persistence and zone binding as create(FilterForm) but without the global branch, then
     * marks the zone policy for incremental redeploy. info must be non-null. Each of its two
     * states moves to INCREAMENT_UNDEPLOY unless it is UNDEPLOY, and each change is saved at once,
     * so the row may be written twice; for example a filter state other than UNDEPLOY with deploy
     * state UNDEPLOY gives one save with only the filter state changed.
     */
    @Override
    public Long create(FilterForm form, ZonePolicyApplyInfo info) {
        FilterInfo filterInfo = new FilterInfo();
        VsmUtil.getInstance().copyProperties(form, filterInfo);
        processFilter(filterInfo);
        dao.saveOrUpdate(filterInfo);
        addFilterInfos();
        Long pkid = filterInfo.getPkid();
        form.setPkid(pkid);
        createHttpFilter(form, pkid);
        saveFilterZoneDevice(form);
        if (!"UNDEPLOY".equals(info.getFilterState())) {
            info.setFilterState("INCREAMENT_UNDEPLOY");
            userPolicyApplyDao.saveOrUpdate(info);
        }
        if (!"UNDEPLOY".equals(info.getDeployState())) {
            info.setDeployState("INCREAMENT_UNDEPLOY");
            userPolicyApplyDao.saveOrUpdate(info);
        }
        return pkid;
    }

    /**
     * A null pkid marks a form that was never saved, so it goes through create; any other pkid
     * goes through update, which does not refresh the collector map.
     */
    @Override
    public void createOrUpdate(FilterForm form) {
        if (null == form.getPkid()) {
            create(form);
        } else {
            update(form);
        }
    }

    @Override
    public void delete(FilterForm form) {

    }

    @Override
    public void delete(Long id) {
        // An unknown id is logged and ignored, and nothing is sent to devices.
        FilterInfo info = dao.get(id);
        if (null == info) {
            logger.error("info is null");
            return;
        }

        //step 1:下发apply zone  undo命令 引用をなくす
        List<FilterDeviceZoneInfo> filterDeviceZoneInfos = filterDeviceZoneInfoDao.getByFilterId(id);
        // Groups zone ids by device id; for example relations (device 1, zone 5), (device 1, zone
        // 0) and (device 2, zone 7) give {1: [5, 0], 2: [7]}, so step 2 sends one definition undo
        // per device and not one per relation.
        Map<Long, List<Long>> deviceZoneIds = new HashMap<Long, List<Long>>();
        for (FilterDeviceZoneInfo finfo : filterDeviceZoneInfos) {
            if (!deviceZoneIds.containsKey(finfo.getDeviceId())) {
                deviceZoneIds.put(finfo.getDeviceId(), new ArrayList<Long>());
            }
            deviceZoneIds.get(finfo.getDeviceId()).add(finfo.getZoneId());
        }
        // Each command batch opens with systemView and closes with quitCmd; the same strings are
        // reused in both steps.
        String systemView = "sy";
        String undoDeployZoneFilterCmd = "undo apply anti-ddos filter name " + info.getFilterName();
        String quitCmd = "q";
        if (!deviceZoneIds.isEmpty()) {
            for (Map.Entry<Long, List<Long>> entry : deviceZoneIds.entrySet()) {
                for (Long zoneId : entry.getValue()) {
                    // Zone id 0 marks a device-wide relation with no zone to leave. Every other
                    // zone id referenced by a relation must still resolve; a null zone form
                    // throws NullPointerException before any further command is sent.
                    if (Long.valueOf(0L).equals(zoneId)) {
                        continue;
                    }
                    ZoneInfoForm zoneInfoForm = userService.getById(zoneId);
                    String zoneViewCmd = "ddos-zone name " + zoneInfoForm.getZoneName();

                    // One batch per device and zone: enter the zone by name, undo this filter's
                    // application, quit. CmdUtil.execCmds sends it to the device id that is the
                    // map key.
                    List<String> deployFilterZoneCmdList = new ArrayList<String>();
                    deployFilterZoneCmdList.add(systemView);
                    deployFilterZoneCmdList.add(zoneViewCmd);
                    deployFilterZoneCmdList.add(undoDeployZoneFilterCmd);
                    deployFilterZoneCmdList.add(quitCmd);
                    CmdUtil.execCmds(entry.getKey(), deployFilterZoneCmdList);
                }

            }
        }
        //step 2:下发filter  undo命令 情报そのもの削除
        String undoFilterCmd = "undo filter name " + info.getFilterName();
        // Runs only for devices that held at least one relation; a filter with no relations skips
        // both command steps and is only removed from the database.
        for (Map.Entry<Long, List<Long>> entry : deviceZoneIds.entrySet()) {
            List<String> undoFilterCmdList = new ArrayList<String>();
            undoFilterCmdList.add(systemView);
            undoFilterCmdList.add(undoFilterCmd);
            undoFilterCmdList.add(quitCmd);
            CmdUtil.execCmds(entry.getKey(), undoFilterCmdList);
        }

        //step3：删除db
        dao.delete(info);
        //删除http_filter表中数据
        deleteHttpFilterInfo(info);
        // Relation and status rows are removed after the filter row and its HTTP filters, and only
        // after every device command call has returned.
        filterDeviceZoneInfoDao.deleteByFilterId(id);
        filterDeviceZoneStatusDao.deleteByFilterId(id);
    }

    /**
     * delete http filter info.
     *
     * @param info the entity info
     */
    private void deleteHttpFilterInfo(FilterInfo info) {
        // A null list from the HTTP filter service means there is nothing to delete; each child is
        // removed by its own pkid.
        List<HttpFilterForm> httpFilterFormList = httpFilterService.queryByFilterId(info.getPkid());
        if (null != httpFilterFormList) {
            for (HttpFilterForm httpFilterForm : httpFilterFormList) {
                httpFilterService.delete(httpFilterForm.getPkid());
            }
        }
    }

    /**
     * delete object in batch.
     *
     * @param boList the batch operation object.
     * @return the result of batch operation.
     */
    @Override
    public BatchOperationResult deleteInBatch(List<BatchOperation> boList) {
        // Handles each operation independently and records failures on the operation itself, so
        // one failure never stops the batch.
        BatchOperationResult result = new BatchOperationResult();
        int fail = 0;
        for (BatchOperation bo : boList) {
            try {
                // A filter with any deployed zone status is refused with error code 670820 and
                // left untouched; a RuntimeException from the lookup or from delete sets error
                // code 630158 instead.
                List<FilterDeviceZoneStatusInfo> filterDeviceZoneStatusInfoList = filterDeviceZoneStatusDao
                        .getDeployZonesByFilterId(bo.getTargetId());
                if (null != filterDeviceZoneStatusInfoList && !filterDeviceZoneStatusInfoList.isEmpty()) {
                    bo.setErrorCode(670820L);
                    fail++;
                } else {
                    delete(Long.valueOf(bo.getTargetId()));
                }
            } catch (RuntimeException e) {
                bo.setErrorCode(630158L);
                fail++;
            }
        }
        // The collector map is sent once per batch, and only when at least one operation did not
        // fail; for example 3 operations with 1 refused give fail 1, success 2 and one refresh. An
        // empty list gives all counts 0 and no refresh.
        if (fail != boList.size()) {
            logger.info("delete filter ");
            addFilterInfos();
        }
        result.setTotalCount(boList.size());
        result.setSucceedCount(boList.size() - fail);
        result.setFailCount(fail);
        result.setResult(boList);
        return result;
    }

    @Override
    public FilterForm query(Long id) {
        // The filter row is copied into a new form; relations are then folded into distinct zone
        // and device id lists in first-seen order, and the raw relation rows are returned as well.
        // A device-wide relation adds zone id 0 to zoneIdList.
        FilterInfo filterInfo = dao.get(id);
        FilterForm filterForm = new FilterForm();
        VsmUtil.getInstance().copyProperties(filterInfo, filterForm);

        //query the httpfilter list with this filter

        List<HttpFilterForm> httpFilterFormList = httpFilterService.queryByFilterId(id);
        filterForm.setHttpFilterFormList(httpFilterFormList);
        List<Long> zoneIdList = new ArrayList<Long>();
        List<Long> deviceIdList = new ArrayList<Long>();
        List<FilterDeviceZoneInfo> filterDeviceZoneInfoList = filterDeviceZoneInfoDao.getByFilterId(id);
        for (FilterDeviceZoneInfo filterDeviceZoneInfo : filterDeviceZoneInfoList) {
            if (!zoneIdList.contains(filterDeviceZoneInfo.getZoneId())) {
                zoneIdList.add(filterDeviceZoneInfo.getZoneId());
            }
            if (!deviceIdList.contains(filterDeviceZoneInfo.getDeviceId())) {
                deviceIdList.add(filterDeviceZoneInfo.getDeviceId());
            }
        }
        filterForm.setZoneIdList(zoneIdList);
        filterForm.setDeviceIdList(deviceIdList);
        filterForm.setFilterDeviceZoneInfos(filterDeviceZoneInfoList);
        return filterForm;
    }

    /**
     * the function of query filter by id.
     *
     * @param filterId the id of filter
     * @param globalApplyFlag the apply flag
     * @return the list of filterForm
     */
    @Override
    public FilterForm queryForGlo(Long filterId, int globalApplyFlag) {
        // Like query, but relations are read filtered by the global apply flag and only the device
        // list is filled; zoneIdList is not set here.
        FilterInfo filterInfo = dao.get(filterId);
        FilterForm filterForm = new FilterForm();
        VsmUtil.getInstance().copyProperties(filterInfo, filterForm);

        //query the httpfilter list with this filter

        List<HttpFilterForm> httpFilterFormList = httpFilterService.queryByFilterId(filterId);
        filterForm.setHttpFilterFormList(httpFilterFormList);
        List<Long> deviceIdList = new ArrayList<Long>();
        List<FilterDeviceZoneInfo> filterDeviceZoneInfoList = filterDeviceZoneInfoDao
                .getByFilterIdForGlo(filterId, globalApplyFlag);
        for (FilterDeviceZoneInfo filterDeviceZoneInfo : filterDeviceZoneInfoList) {
            if (!deviceIdList.contains(filterDeviceZoneInfo.getDeviceId())) {
                deviceIdList.add(filterDeviceZoneInfo.getDeviceId());
            }
        }
        filterForm.setDeviceIdList(deviceIdList);
        filterForm.setFilterDeviceZoneInfos(filterDeviceZoneInfoList);
        return filterForm;

    }

    /**
     * query page by queryMap,start row and pageSize.
     * 
     * @param queryMap the map which contains query attr, start row and pageSize.
     * @param start the start row
     * @param pageSize the amount of object
     * @return Paging.
     */
    @Override
    public Paging queryByPage(Map<String, String> queryMap, int start, int pageSize) {
        // The DAO page holds FilterInfo rows, which are swapped for FilterForm copies in the same
        // order. With a count of 0 the data becomes an empty list, whatever the DAO put there.
        Paging page = dao.queryByPage(queryMap, start, pageSize);
        List<FilterForm> froms = new ArrayList<FilterForm>();

        if (page.getCount() > 0) {
            List<FilterInfo> infos = page.getData();
            for (FilterInfo info : infos) {
                FilterForm form = new FilterForm();
                VsmUtil.getInstance().copyProperties(info, form);
                froms.add(form);
            }
        }
        page.setData(froms);
        return page;
    }

    @Override
    public void save(FilterForm form) {
        // Writes the row with dao.save, reconciles the HTTP filters against the stored set, then
        // adds device-wide relations from deviceIdList. Unlike create, it sends no collector map,
        // and form.getPkid() must already be set for the HTTP sync and the relations.
        FilterInfo info = tranForm2Info(form);
        //if change filter info, update the info.
        dao.save(info);
        saveHttpFilter(form);
        saveFilterZoneDeviceForGlo(form);

    }

    private void saveFilterZoneDevice(FilterForm form) {
        // For each zone, every device in its zone policy is offered to saveDeviceZoneInfo, which
        // keeps only devices whose type matches the filter's device type; devices the device
        // service cannot find are skipped.
        List<Long> zoneIdList = form.getZoneIdList();
        if (null != zoneIdList) {
            ZonePolicyApplyForm zonePolicyForm = null;
            for (Long zoneId : zoneIdList) {
                zonePolicyForm = zonePolicyService.queryByZoneId(zoneId);
                if (null != zonePolicyForm && null != zonePolicyForm.getZoneDeviceForms()) {
                    for (ZoneDeviceForm zoneDeviceForm : zonePolicyForm.getZoneDeviceForms()) {
                        AticDevice aticDevice = aticDeviceService.getDeviceByMoid(zoneDeviceForm.getDeviceId());
                        if (null == aticDevice) {
                            continue;
                        }
                        int deviceType = aticDevice.getDeviceType();
                        String filterDeviceType = form.getDeviceType();
                        saveDeviceZoneInfo(deviceType, filterDeviceType, zoneDeviceForm, form);
                    }
                }
            }
        }

        // delete the relations of zones which are not in the zone list.
        if (!form.isGlobalFilterConfig()) {
            // After the additions, this filter's relations in zones outside zoneIdList are
            // deleted, so for zone-bound forms the list is the complete set of zones;
            // global-config forms keep their other relations.
            filterDeviceZoneInfoDao.deleteByFilterIdExceptionZoneId(form.getPkid(), zoneIdList);
        }
    }

    // 保存或更新非zone类型的过滤器
    private void saveFilterZoneDeviceForGlo(FilterForm form) {
        // 创建filterDeviceZoneInfo;
        List<Long> deviceIdList = form.getDeviceIdList();
        // A null device list adds nothing. Each listed device must resolve in the device service,
        // since its type is read without a null check.
        if (null == deviceIdList) {
            return;
        }
        for (Long deviceId : deviceIdList) {
            AticDevice aticDevice = aticDeviceService.getDeviceByMoid(deviceId);
            int deviceType = aticDevice.getDeviceType();
            String filterDeviceType = form.getDeviceType();
            // Device type 9 is not bound itself: one device-wide relation is made for each cluster
            // that clusterService reports as bound to it, with the cluster id as device id, while
            // the type check still uses 9. Any other type gets a single relation with zone id 0.
            if (deviceType == 9) {
                List<AticDeviceNfaCluster> nfaClusters = clusterService.getBindNfaDevice(aticDevice.getMoId());
                for (AticDeviceNfaCluster aticDeviceNfaCluster : nfaClusters) {
                    ZoneDeviceForm zoneDeviceForm = new ZoneDeviceForm();
                    zoneDeviceForm.setDeviceId(aticDeviceNfaCluster.getClusterId());
                    zoneDeviceForm.setZoneId(0L);
                    saveDeviceZoneInfo(deviceType, filterDeviceType, zoneDeviceForm, form);
                }
            } else {
                ZoneDeviceForm zoneDeviceForm = new ZoneDeviceForm();
                zoneDeviceForm.setDeviceId(deviceId);
                zoneDeviceForm.setZoneId(0L);
                saveDeviceZoneInfo(deviceType, filterDeviceType, zoneDeviceForm, form);
            }

        }
    }

    /**
     * bind device zone object and filter object.
     * @param deviceType device type
     * @param filterDeviceType filter device type
     * @param zoneDeviceForm device zone ralation object
     * @param form filter object
     */
    private void saveDeviceZoneInfo(int deviceType, String filterDeviceType, ZoneDeviceForm zoneDeviceForm,
            FilterForm form) {
        // Decides by exact, case-sensitive string match whether a relation is created: "ALL"
        // accepts any device type, the first specific type string only type 1, and the second only
        // types 8 and 9. Any other combination, including a null filter device type, returns
        // without saving; for example the first specific string with device type 8 creates
        // nothing.
        if (null != filterDeviceType && "ALL".equals(filterDeviceType)) {
            createFilterDeviceZoneInfo(zoneDeviceForm, form);
        } else if (null != filterDeviceType && "AntiDDoS".equals(filterDeviceType) && (1 == deviceType)) {
            createFilterDeviceZoneInfo(zoneDeviceForm, form);
        } else if (null != filterDeviceType
                && "AntiDDoS1820-N".equals(filterDeviceType)
                && (8 == deviceType || 9 == deviceType)) {
            createFilterDeviceZoneInfo(zoneDeviceForm, form);
        }
    }

    /**
     * create filter device zone info
     * @param zoneDeviceForm Zone Device Form
     * @param form filter object
     */
    private void createFilterDeviceZoneInfo(ZoneDeviceForm zoneDeviceForm, FilterForm form) {
        // Builds one relation from the zone-device pair and the form; form.getPkid() must already
        // hold the saved filter id.
        FilterDeviceZoneInfo info = new FilterDeviceZoneInfo();
        info.setDeviceId(zoneDeviceForm.getDeviceId());
        info.setZoneId(zoneDeviceForm.getZoneId());
        info.setFilterId(form.getPkid());
        info.setDirection(form.getDirection());
        //用户编辑触发部署标志
        info.setGloApplyFlag(form.isDeployApply() ? 1 : 0);
        //新建生成过滤器部署进去后，删除标志为0
        info.setDeleteFlag(0L);
        // Import sets the apply flag to 1 whatever isDeployApply returned, overriding the value
        // set just above.
        if (form.getImportGlobalFilter()) {
            //此标识用户判断是否是网管增量下发
            info.setGloApplyFlag(1);
        }
        //创建全局过滤器，先保存到预定义filter表
        if (form.isGlobalFilterConfig()) {
            // Global configs start as UNDEPLOY. An existing relation with the same filter, device,
            // zone and direction keeps its define state and its non-zero preference, so saving
            // again does not change the filter's order; otherwise the preference is one above the
            // current maximum, for example existing preferences 3 and 5 give 6, and none give 1.
            info.setDeployState("UNDEPLOY");
            //先查询是否已经有预定义过了，有修改参与下/无重新定义则重新定义
            FilterDeviceZoneInfo filterDeviceZoneInfo = filterDeviceZoneInfoDao.
                    getByFilterIdAndDeviceIdAndZoneId(form.getPkid(), info.getDeviceId(),
                    info.getZoneId(), info.getDirection());
            if (null != filterDeviceZoneInfo) {
                info.setFilterDefineState(filterDeviceZoneInfo.getFilterDefineState());
            } else {
                info.setFilterDefineState(false);
            }
            //Global filter Preference use local getPreference, not from database;
            if (null != filterDeviceZoneInfo
                    && filterDeviceZoneInfo.getPreference() != null
                    && filterDeviceZoneInfo.getPreference() != 0) {
                info.setPreference(filterDeviceZoneInfo.getPreference());
            } else {
                Long preferecne = getPreference(info.getDeviceId(), info.getZoneId(), info.getDirection());
                info.setPreference(preferecne + Constant.NUM_1L);
            }
            filterDeviceZoneInfoDao.saveForGlo(info);
        } else {
            // Zone-bound relations always take the DAO's preference query plus one, unboxed,
            // without reusing an existing relation's preference; saveForZone stores the row.
            Long preference = filterDeviceZoneInfoDao.queryPreference(
                    info.getDeviceId(), info.getZoneId(), info.getDirection()) + Constant.NUM_1L;
            info.setPreference(preference);
            filterDeviceZoneInfoDao.saveForZone(info);
        }
    }

    /**
     * get the max preference of the filter device zone info
     * @param deviceId param
     * @param zoneId param
     * @param direction param
     * @return Long
     */
    private Long getPreference(Long deviceId, Long zoneId, int direction) {
        // Finds the largest preference among the relations for this device, zone and direction. A
        // null or empty list gives 0. A null element stops the scan and returns the maximum seen
        // so far, for example [2, null, 9] gives 2. Each element's preference must be non-null for
        // the comparison to unbox.
        List<FilterDeviceZoneInfo> list = filterDeviceZoneInfoDao.getFilteIds(deviceId, zoneId, direction);
        Long maxPreference = 0L;
        if (null == list || list.isEmpty()) {
            return maxPreference;
        }
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) == null) {
                return maxPreference;
            }
            if (maxPreference < list.get(i).getPreference()) {
                maxPreference = list.get(i).getPreference();
            }
        }
        return maxPreference;
    }

    /**
     * save the http filter info.
     *
     * @param form the filter form
     */
    private void saveHttpFilter(FilterForm form) {
        // Reconciles the stored HTTP filters with the form's list by pkid: stored entries missing
        // from the new list are deleted, a null new list deletes all stored entries, then each new
        // entry is saved if it has a pkid or created and given the returned pkid. Example: stored
        // {10, 11} and form {11, new} delete 10, save 11 and create the new one. An empty,
        // non-null form list deletes every stored entry.
        List<HttpFilterForm> httpFilterFormList = form.getHttpFilterFormList();
        List<HttpFilterForm> oldHttpFilterFormList = httpFilterService.queryByFilterId(form.getPkid());

        if (null != oldHttpFilterFormList && null != httpFilterFormList) {
            for (HttpFilterForm oldHttpFilterForm : oldHttpFilterFormList) {
                boolean isExist = false;

                for (HttpFilterForm httpFilterForm : httpFilterFormList) {
                    // Each stored pkid must be non-null; a new entry with a null pkid never
                    // matches, so it cannot keep a stored entry alive.
                    if (oldHttpFilterForm.getPkid().equals(httpFilterForm.getPkid())) {
                        isExist = true;
                    }
                }

                if (!isExist) {
                    httpFilterService.delete(oldHttpFilterForm.getPkid());
                }
            }
        }
        if (null != oldHttpFilterFormList && null == httpFilterFormList) {
            for (HttpFilterForm oldHttpFilterForm : oldHttpFilterFormList) {
                httpFilterService.delete(oldHttpFilterForm.getPkid());
            }
        }

        if (null != httpFilterFormList) {
            for (HttpFilterForm httpFilterForm : httpFilterFormList) {
                httpFilterForm.setFilterId(form.getPkid());
                if (httpFilterForm.getPkid() != null) {
                    httpFilterService.save(httpFilterForm);
                } else {
                    httpFilterForm.setPkid(httpFilterService.create(httpFilterForm));
                }
            }
        }
    }

    /**
     * create the http filter info.
     *
     * @param form the filter form
     * @param filterId the filter id
     */
    private void createHttpFilter(FilterForm form, Long filterId) {
        // Points every HTTP filter at filterId before writing; entries that already carry a pkid
        // are saved, others are created and the returned pkid is written back into the form.
        // Stored entries not in the list are left alone, unlike in saveHttpFilter.
        List<HttpFilterForm> httpFilterFormList = form.getHttpFilterFormList();

        if (null != httpFilterFormList) {
            for (HttpFilterForm httpFilterForm : httpFilterFormList) {
                httpFilterForm.setFilterId(filterId);
                if (httpFilterForm.getPkid() != null) {
                    httpFilterService.save(httpFilterForm);
                } else {
                    httpFilterForm.setPkid(httpFilterService.create(httpFilterForm));
                }
            }
        }
    }

    @Override
    public void update(FilterForm form) {
        // Without the edit-global flag, the filter row is updated, HTTP filters are reconciled and
        // device-wide relations from deviceIdList are added. With the flag, only relations are
        // written and the filter row and HTTP filters stay unchanged. No path here refreshes the
        // collector map.
        if (!form.isEditGloFilter()) {
            FilterInfo info = tranForm2Info(form);
            dao.update(info);
            saveHttpFilter(form);
            saveFilterZoneDeviceForGlo(form);
        } else {
            if (form.isGlobalFilterConfig() || form.isEditGloFilter()) {
                // 创建全局过滤器
                saveFilterZoneDeviceForGlo(form);
            } else {
                saveFilterZoneDevice(form);
            }
        }

    }

    /**
     * try to transfer the object-form to object-info.
     *
     * @param form the object-form
     * @return the object-info transfered from object-form
     */
    private FilterInfo tranForm2Info(FilterForm form) {
        // A null form yields null rather than an empty FilterInfo.
        FilterInfo info = null;
        if (null != form) {
            info = new FilterInfo();
            VsmUtil.getInstance().copyProperties(form, info);
        }
        return info;
    }

    /**
     * do the deploy operation.
     *
     */
    public void doDeploy(Long filterId) {
        // Only the filter id is supplied; the other arguments are fixed to null and false.
        filterDeployCtrl.doDeployWithFilter(filterId, null, null, null, null, false);
    }

    /**
     * do the deploy operation.
     *
     */
    @Override
    public List<FilterDeviceZoneForm> doDeploy(FilterForm filterForm, List<Long> zoneIdList) {
        doDeploy(filterForm.getPkid());

        List<FilterDeviceZoneForm> resultList = new ArrayList<FilterDeviceZoneForm>();

        return resultList;

    }

    /**
     * check the the filter exsit in the table by filter name.
     *
     * @param filterName the name of filter
     * @return true if exsit else false
     */
    @Override
    public Boolean filterNameExsit(Long pkid, String filterName) {
        return dao.filterNameExsit(pkid, filterName);
    }

    /**
     * check the filter number limit.
     * return the device id which out of limit if exist else null.
     *
     * @param filterForm the filter
     * return the deviceId which out of limit ,but null means that all device in the zones list are not out of limit.
     */
    @Override
    public String checkFilterNumberLimit(FilterForm filterForm) {
        // Collects the distinct device ids of every zone policy for the form's zones, in
        // first-seen order; each zone policy must carry a non-null device list.
        List<Long> deviceIdList = new ArrayList<Long>();
        List<ZonePolicyApplyForm> zonePolicyFormList = zonePolicyService.queryByZoneIds(filterForm.getZoneIdList());
        for (ZonePolicyApplyForm zonePolicyApplyForm : zonePolicyFormList) {
            List<ZoneDeviceForm> zoneDeviceFormList = zonePolicyApplyForm.getZoneDeviceForms();
            for (ZoneDeviceForm zoneDeviceForm : zoneDeviceFormList) {
                if (!deviceIdList.contains(zoneDeviceForm.getDeviceId())) {
                    deviceIdList.add(zoneDeviceForm.getDeviceId());
                }
            }
        }
        for (Long deviceId : deviceIdList) {
            //step1:查询device的filter关系并去除传过来的过滤器；
            List<FilterDeviceZoneInfo> filterDeviceZoneInfoList = filterDeviceZoneInfoDao.getByDeviceIdExceptionFilterId(
                    deviceId, filterForm.getPkid());
            Map<String, Integer> keyNnmberMap = new HashMap<String, Integer>();
            //step2*：若device关联的过滤器个数 >=10，直接返回该device
            if (filterDeviceZoneInfoList.size() >= 10) {

                // A device already related to 10 or more rows of other filters is returned at once
                // as its id in text, for example "7". Rows are relations, so one filter bound in
                // two zones of the same device counts twice.
                return String.valueOf(deviceId);
            }
            //step2:查询该device下的不同过滤器所包含的httpfilter关键字，生成map；
            for (FilterDeviceZoneInfo filterDeviceZoneInfo : filterDeviceZoneInfoList) {

                // Counts HTTP filter keys over the filters of those relations, then adds the
                // form's own HTTP filters; a filter related to the device several times adds its
                // keys that many times.
                List<HttpFilterForm> httpFilterFormList = httpFilterService.queryByFilterId(filterDeviceZoneInfo
                        .getFilterId());
                for (HttpFilterForm httpFilterForm : httpFilterFormList) {
                    if (keyNnmberMap.containsKey(httpFilterForm.getFilterKey())) {
                        keyNnmberMap.put(httpFilterForm.getFilterKey(),
                                keyNnmberMap.get(httpFilterForm.getFilterKey()) + 1);
                    } else {
                        keyNnmberMap.put(httpFilterForm.getFilterKey(), 1);
                    }
                }
            }
            //step3:add传入filter的httpfilter每一关联关键字。
            if (null != filterForm.getHttpFilterFormList()) {
                for (HttpFilterForm httpFilterForm : filterForm.getHttpFilterFormList()) {
                    if (keyNnmberMap.containsKey(httpFilterForm.getFilterKey())) {
                        keyNnmberMap.put(httpFilterForm.getFilterKey(),
                                keyNnmberMap.get(httpFilterForm.getFilterKey()) + 1);
                    } else {
                        keyNnmberMap.put(httpFilterForm.getFilterKey(), 1);
                    }
                }
            }
            //step4:判断每一个关键字关联的http filter是否超过上限；
            for (Map.Entry<String, Integer> entry : keyNnmberMap.entrySet()) {
                // The first key whose count exceeds filterNumberLimit returns "deviceId,key"; with
                // the default 512, a key counted 513 times on device 7 gives "7," followed by the
                // key. HashMap order decides which key is reported when several exceed. A null
                // return means every device passed.
                if (entry.getValue() > filterNumberLimit) {
                    return deviceId + "," + entry.getKey();
                }
            }
        }
        return null;
    }

    /**
     *check filter number limit.
     */
    @Override
    public Long checkFilterNumberLimitByDevice(FilterForm filterForm) {
        // Returns the first device, among the devices of the form's zones, whose other filters
        // (grouped by filter id) already reach filterNumberLimit; null when there are no zones, no
        // devices or no device at the limit. With the default 512, a device holding exactly 512
        // other filters is returned, since one more would make 513.
        List<FilterDeviceZoneInfo> infoList = null;
        List<ZoneDeviceForm> zoneDeviceFormList = new ArrayList<ZoneDeviceForm>();
        List<Long> deviceIdList = new ArrayList<Long>();
        List<Long> zoneIdList = filterForm.getZoneIdList();
        List<Long> filterIdList = new ArrayList<Long>();

        // A new form has no pkid, so the exclusion list stays empty and every existing filter on
        // the device counts.
        if (null != filterForm.getPkid()) {
            filterIdList.add(filterForm.getPkid());
        }
        if (zoneIdList == null || zoneIdList.isEmpty()) {
            return null;
        }

        for (Long zoneId : zoneIdList) {
            zoneDeviceFormList.addAll(zoneDeviceService.getByZoneId(zoneId));
        }

        if (zoneDeviceFormList.isEmpty()) {
            return null;
        }

        for (ZoneDeviceForm form : zoneDeviceFormList) {
            if (!deviceIdList.contains(form.getDeviceId())) {
                deviceIdList.add(form.getDeviceId());
            }
        }

        if (deviceIdList.isEmpty()) {
            return null;
        }

        for (Long devicdId : deviceIdList) {
            infoList = filterDeviceZoneInfoDao.getByDeviceIdExceptionFilterIdGroupByFilterIds(
                    devicdId, filterIdList);
            if (infoList.size() >= filterNumberLimit) {
                return devicdId;
            }
        }


        return null;
    }

    @Override
    public Long checkFilterNumberLimitByDevice(Long zoneId, List<Long> newFilterIdList, List<Long> deleteFilterIdList) {
        // Checks one zone's devices for a planned change that adds newFilterIdList and removes
        // deleteFilterIdList. newFilterIdList must be non-null because it seeds exceptionList; a
        // zone without devices returns null.
        Long deviceId = null;
        List<FilterDeviceZoneInfo> infoList = null;
        List<FilterDeviceZoneInfo> tempInfoList = null;

        List<ZoneDeviceForm> zoneDeviceFormList = zoneDeviceService.getByZoneId(zoneId);
        List<Long> exceptionList = new ArrayList<Long>(newFilterIdList);

        if (zoneDeviceFormList == null || zoneDeviceFormList.isEmpty()) {
            return null;
        }

        for (ZoneDeviceForm form : zoneDeviceFormList) {
            deviceId = form.getDeviceId();

            // A filter being removed is left out of the count for a device only when it has no
            // relation on that device outside this zone; if it is also bound in another zone
            // there, it still takes a slot. exceptionList is not reset between devices, so ids
            // added for one device stay excluded for the devices after it.
            if (deleteFilterIdList != null && !deleteFilterIdList.isEmpty()) {
                for (Long filterId : deleteFilterIdList) {
                    tempInfoList = filterDeviceZoneInfoDao.getByFilterIdAndDeviceIdExceptZoneId(filterId, deviceId,
                            zoneId);
                    if (tempInfoList.isEmpty()) {
                        exceptionList.add(filterId);
                    }
                }
            }

            // New filters are excluded from the stored count and then added by list size, so each
            // counts once whether or not it is already related; for example limit 512 with 2 new
            // and 511 others gives 513, and the device is returned.
            infoList = filterDeviceZoneInfoDao.getByDeviceIdExceptionFilterIdGroupByFilterIds(deviceId, exceptionList);
            if (newFilterIdList.size() + infoList.size() > filterNumberLimit) {
                return deviceId;
            }
        }

        return null;
    }

    /**
     *check filter number limit.
     */
    @Override
    public Long checkFilterNumberLimitByZone(FilterForm filterForm) {
        // Returns the first zone that already has 20 or more other filters, counted grouped by
        // filter id and excluding this form's pkid; for example a zone with exactly 20 others is
        // returned. A null DAO result skips the zone, and an empty zone list gives null.
        List<Long> zoneIdList = filterForm.getZoneIdList();
        List<FilterDeviceZoneInfo> infoList = null;
        if (zoneIdList == null || zoneIdList.isEmpty()) {
            return null;
        }

        for (Long zoneId : zoneIdList) {
            infoList = filterDeviceZoneInfoDao.getByZoneIdExceptionFilterIdGroupByFilterId(zoneId,
                    filterForm.getPkid());
            if (infoList == null) {
                continue;
            }

            if (infoList.size() >= 20) {
                return zoneId;
            }
        }

        return null;
    }

    /**
     * @return the dao
     */
    public FilterDao getDao() {
        return dao;
    }

    /**
     * @param dao the dao to set
     */
    public void setDao(FilterDao dao) {
        this.dao = dao;
    }

    /**
     * @return the httpFilterService
     */
    public IHttpFilterService getHttpFilterService() {
        return httpFilterService;
    }

    /**
     * @param httpFilterService the httpFilterService to set
     */
    public void setHttpFilterService(IHttpFilterService httpFilterService) {
        this.httpFilterService = httpFilterService;
    }

    /**
     * @return the zoneDeviceService
     */
    public IZoneDeviceService getZoneDeviceService() {
        return zoneDeviceService;
    }

    /**
     * @param zoneDeviceService the zoneDeviceService to set
     */
    public void setZoneDeviceService(IZoneDeviceService zoneDeviceService) {
        this.zoneDeviceService = zoneDeviceService;
    }

    /**
     * @return the userService
     */
    public IZoneService getUserService() {
        return userService;
    }

    /**
     * @param userService the userService to set
     */
    public void setUserService(IZoneService userService) {
        this.userService = userService;
    }

    /**
     * @return the filterDeviceZoneInfoDao
     */
    public FilterDeviceZoneInfoDao getFilterDeviceZoneInfoDao() {
        return filterDeviceZoneInfoDao;
    }

    /**
     * @param filterDeviceZoneInfoDao the filterDeviceZoneInfoDao to set
     */
    public void setFilterDeviceZoneInfoDao(FilterDeviceZoneInfoDao filterDeviceZoneInfoDao) {
        this.filterDeviceZoneInfoDao = filterDeviceZoneInfoDao;
    }

    /**
     * @return the userPolicyApplyDao
     */
    public ZonePolicyApplyDao getUserPolicyApplyDao() {
        return userPolicyApplyDao;
    }

    /**
     * @param userPolicyApplyDao the userPolicyApplyDao to set
     */
    public void setUserPolicyApplyDao(ZonePolicyApplyDao userPolicyApplyDao) {
        this.userPolicyApplyDao = userPolicyApplyDao;
    }

    public ICommonUtilService getCommonUtilService() {
        return commonUtilService;
    }

    public void setCommonUtilService(ICommonUtilService commonUtilService) {
        this.commonUtilService = commonUtilService;
    }

    public IZonePolicyApplyService getZonePolicyService() {
        return zonePolicyService;
    }

    public void setZonePolicyService(IZonePolicyApplyService zonePolicyService) {
        this.zonePolicyService = zonePolicyService;
    }

    public FilterDeployCtrl getFilterDeployCtrl() {
        return filterDeployCtrl;
    }

    public void setFilterDeployCtrl(FilterDeployCtrl filterDeployCtrl) {
        this.filterDeployCtrl = filterDeployCtrl;
    }

    @Override
    public List<FilterForm> findAll() {
        List<FilterForm> filterFormList = new ArrayList<FilterForm>();
        // The DAO list must be non-null; each row is copied with AticUtil into a new form, keeping
        // the DAO order.
        List<FilterInfo> filterInfoList = getDao().getAllfilterByName();
        if (!filterInfoList.isEmpty()) {
            for (FilterInfo info : filterInfoList) {
                FilterForm filterForm = new FilterForm();
                AticUtil.copyProperties(info, filterForm);
                filterFormList.add(filterForm);
            }
        }

        return filterFormList;

    }

    @Override
    public List<FilterForm> queryByFilterIds(String filterIds) {
        List<FilterForm> filterForms = new ArrayList<FilterForm>();
        List<FilterInfo> filterInfos = getDao().queryByFilterIds(filterIds);
        for (FilterInfo filterInfo : filterInfos) {
            FilterForm filterForm = new FilterForm();
            VsmUtil.getInstance().copyProperties(filterInfo, filterForm);
            filterForms.add(filterForm);
        }

        return filterForms;
    }

    /**
     * update the preference for filterDeviceZoneInfo using the curruent zoneid
     * @param zoneIdList the param
     */
    @Override
    public void updatePreference(List<Long> zoneIdList) {
        // Renumbers the preferences of each zone's relations as 1, 2, 3 and so on in the order the
        // DAO returns them, saving each row; for example three relations get 1, 2 and 3. Zones are
        // numbered independently, a null relation list skips the zone, and a null or empty zone
        // list does nothing.
        if (null == zoneIdList || zoneIdList.isEmpty()) {
            return;
        }
        for (int i = 0; i < zoneIdList.size(); i++) {
            List<FilterDeviceZoneInfo> infoList = filterDeviceZoneInfoDao.queryByZoneId(zoneIdList.get(i));
            if (null == infoList) {
                continue;
            }
            for (int j = 0; j < infoList.size(); j++) {
                FilterDeviceZoneInfo info = infoList.get(j);
                info.setPreference((j + 1) * Constant.NUM_1L);
                filterDeviceZoneInfoDao.save(info);
            }
        }
    }

    public void setAticDeviceService(IAticDeviceService aticDeviceService) {
        this.aticDeviceService = aticDeviceService;
    }

    public IAticDeviceService getAticDeviceService() {
        return aticDeviceService;
    }

    @Override
    public List<Integer> getCurExistFilterIds() {
        // The DAO list must be non-null; calculationFilterId reads it as the set of filter ids in
        // use.
        List<Integer> list = dao.queryAllFilterId();
        return list;
    }

    @Override
    public Integer calculationFilterId() {
        // Returns the smallest unused id from FILTER_ID_MIN to FILTER_ID_MAX: with ids [1, 2, 4]
        // in use the result is 3, and with none in use it is 1. When all 65535 are taken the loop
        // ends without a match and 0 is returned.
        List<Integer> list = this.getCurExistFilterIds();
        Integer filterIdValue = 0;
        if (list.isEmpty()) {
            filterIdValue = FILTER_ID_MIN;
            return filterIdValue;
        }
        for (int i = FILTER_ID_MIN; i <= FILTER_ID_MAX; i++) {
            if (!list.contains(Integer.valueOf(i))) {
                filterIdValue = i;
                break;
            }
        }
        return filterIdValue;
    }

    @Override
    public FilterForm queryFilterName(Long underFilterId) {
        // Looks a filter up by its under-filter id; a null id or no matching row gives null rather
        // than an empty form.
        if (null == underFilterId) {
            return null;
        }
        FilterForm form = new FilterForm();
        FilterInfo info = dao.queryByUnderFilterId(underFilterId);
        if (null == info) {
            return null;
        } else {
            VsmUtil.getInstance().copyProperties(info, form);
            return form;
        }
    }

    @Override
    public FilterForm queryByName(String filterName) {
        // Null when the name has no row; otherwise a new form copied with AticUtil.
        FilterInfo filterInfo = dao.queryByName(filterName);
        if (null != filterInfo) {
            FilterForm filterForm = new FilterForm();
            AticUtil.copyProperties(filterInfo, filterForm);
            return filterForm;
        }

        return null;
    }

    @Override
    public Map<Long, List<String>> doDeployFilter(ProgressBar progressBar, Long deviceId,
            List<FilterForm> listFilterForms) {
        // Deploys or removes each filter form on one device as a device-wide binding (zone id 0),
        // and advances the progress bar once per form on every path. Only failures get an entry in
        // the returned map, keyed by the form's pkid; each entry is a list of "key::value" strings
        // for status, error code, filter name, filter id and preference. Successful and skipped
        // forms have no entry.
        Map<Long, List<String>> filterResult = new HashMap<Long, List<String>>();
        List<HttpFilterForm> httFilterForms = null;
        // errorCode holds the last command check result, and both "--" and "" mean no error. The
        // catch block reports its value at that moment, which is "--" only if no check has run yet
        // in this call.
        String errorCode = "--";

        for (FilterForm filterForm : listFilterForms) {
            try {
                httFilterForms =
                        filterForm.getHttpFilterFormList();
                List<HttpFilterInfo> httFilterInfos = new ArrayList<HttpFilterInfo>();
                // Each form's HTTP filter list must be non-null; its entries are copied into
                // HttpFilterInfo objects for the deploy data.
                for (HttpFilterForm httForm : httFilterForms) {
                    HttpFilterInfo httpInfo = new HttpFilterInfo();
                    VsmUtil.getInstance().copyProperties(httForm, httpInfo);
                    httFilterInfos.add(httpInfo);
                }

                FilterInfo filterInfo = new FilterInfo();
                VsmUtil.getInstance().copyProperties(filterForm, filterInfo);

                // FilterData carries the filter definition and FilterZoneData its application to
                // zone 0 on the device; both wrap the same FilterInfo copy.
                FilterData filterData = new FilterData("", null, filterInfo, httFilterInfos);
                ZoneInfoForm zoneInfo = new ZoneInfoForm();
                zoneInfo.setZoneId(Long.valueOf(0));
                FilterZoneData filterZoneData = new FilterZoneData(null, null,
                        filterInfo, zoneInfo, 1);

                LogicDev logicDev = new LogicDev();
                logicDev.setDeviceId(deviceId);
                Long zoneId = Long.valueOf(0);
                // deleteFlag must be non-null, since it is unboxed in the comparisons; values
                // other than 0 and 1 do nothing but advance the progress bar.
                Long deleteFlag = filterInfo.getDeleteFlag();
                String deployState = filterInfo.getDeployState();
                boolean defineState = filterInfo.isDefineState();
                List<String> deployResuList = new ArrayList<String>();
                // 删除标记为1时每次都下发undo命令，不判断部署状态
                if (deleteFlag != 1 && ("SUCCESS"
                        .equals(deployState)) && defineState) {
                    // 跳过已定义且部署成功的过滤器
                    progressBar.next();
                    continue;
                } else {
                    if (deleteFlag == 1) {
                        //undeploy apply_filter
                        List<String> undoApplyResult = (List) filterZoneData.doUndeploy(logicDev, null);
                        // A failed undo of the application reports the filter and skips the
                        // definition undo; a successful one sets the relation to UNDEPLOY before
                        // the definition is undone.
                        errorCode = checkCmdResultList(undoApplyResult);
                        if (!errorCode.equals("--") && !errorCode.equals("")) {
                            deployResuList.add("FAIL".concat("::").concat(DEPLOY_STATUS_OF_FAIL));
                            deployResuList.add("ERRORCODE".concat("::").concat(errorCode));
                            deployResuList.add("filterName::" + filterForm.getFilterName());
                            deployResuList.add("filterId::" + "--");
                            deployResuList.add("preference::" + "--");
                            filterResult.put(filterForm.getPkid(), deployResuList);
                            progressBar.next();
                            continue;
                        }
                        // 取消应用成功，更新部署状态
                        filterDeviceZoneInfoService.updateFilterRelationDeployState(
                                filterInfo.getPkid(), deviceId, zoneId, "UNDEPLOY", 0);

                        // 撤销过滤器定义
                        List<String> doUndeploy = (List) filterData.doUndeploy(logicDev, filterInfo);
                        errorCode = checkCmdResultList(doUndeploy);
                        // A failed definition undo is only logged and adds nothing to the result;
                        // the relation row is deleted only when the undo succeeds, otherwise it is
                        // kept.
                        if (!errorCode.equals("--") && !errorCode.equals("")) {
                            logger.warn("undeploy filter define failed." + filterInfo.getPkid());
                        } else {
                            // 删除过滤器与设备的绑定关系
                            filterDeviceZoneInfoService.delFilterRelationUndoDeploy(filterInfo.getPkid(), deviceId,
                                    zoneId);
                            logger.info("delete filter define success." + filterInfo.getPkid());
                        }
                    } else if (deleteFlag == 0) {
                        // 增量部署动作，先部署filter
                        List<String> doResult = (List) filterData.doDeploy(logicDev, filterInfo);
                        // The definition is sent first; if it fails, its define state is set to
                        // false and the application is not attempted.
                        errorCode = checkCmdResultList(doResult);
                        if (!errorCode.equals("--") && !errorCode.equals("")) {
                            // 部署失败，定义状态置为false
                            filterDeviceZoneInfoService.updateGloFilterDeployState(
                                    filterInfo.getPkid(), deviceId, zoneId, false);
                            deployResuList.add("FAIL".concat("::").concat(DEPLOY_STATUS_OF_FAIL));
                            deployResuList.add("ERRORCODE".concat("::").concat(errorCode));
                            deployResuList.add("filterName::" + filterForm.getFilterName());
                            deployResuList.add("filterId::" + filterForm.getFilterId());
                            deployResuList.add("preference::" + "--");
                            filterResult.put(filterForm.getPkid(), deployResuList);
                            progressBar.next();
                            continue;
                        }
                        // 将defineState置为true;
                        filterDeviceZoneInfoService.updateGloFilterDeployState(
                                filterInfo.getPkid(), deviceId, zoneId, true);
                        // 部署filter成功后再部署apply
                        filterInfo.setDefineState(true);
                        // The in-memory FilterInfo is marked as defined and to be applied, and is
                        // set again on filterZoneData before the application is sent; the relation
                        // state then becomes SUCCESS or FAIL, both with flag 1.
                        filterInfo.setDeployApply(true);
                        filterZoneData.setFilterInfo(filterInfo);
                        List<String> doApplyResult = (List) filterZoneData.doDeploy(logicDev, null);
                        errorCode = checkCmdResultList(doApplyResult);
                        if (!errorCode.equals("--") && !errorCode.equals("")) {
                            // 部署apply失败，状态置为 fail,给部署失败提示。
                            filterDeviceZoneInfoService.updateFilterRelationDeployState(
                                    filterInfo.getPkid(), deviceId, zoneId, DEPLOY_STATUS_OF_FAIL, 1);
                            deployResuList.add("FAIL".concat("::").concat(DEPLOY_STATUS_OF_FAIL));
                            deployResuList.add("ERRORCODE".concat("::").concat(errorCode));
                            deployResuList.add("filterName::" + filterForm.getFilterName());
                            deployResuList.add("filterId::" + "--");
                            deployResuList.add("preference::" + filterForm.getPreference());
                            filterResult.put(filterForm.getPkid(), deployResuList);
                        } else {
                            // 部署apply成功，状态置为SUCCESS,不给提示
                            filterDeviceZoneInfoService.updateFilterRelationDeployState(
                                    filterInfo.getPkid(), deviceId, zoneId, "SUCCESS", 1);
                        }
                    }

                }
                // Reached by the undo path and by the apply path whether the apply succeeded or
                // failed, so every form advances the bar exactly once.
                progressBar.next();
            } catch (LegoCheckedException e) {
                List<String> catchErrorList = new ArrayList<String>();
                catchErrorList.add("FAIL".concat("::").concat(DEPLOY_STATUS_OF_FAIL));
                catchErrorList.add("ERRORCODE".concat("::").concat(errorCode));
                catchErrorList.add("filterName::" + filterForm.getFilterName());
                catchErrorList.add("filterId::" + "--");
                catchErrorList.add("preference::" + "--");
                filterResult.put(filterForm.getPkid(), catchErrorList);
                progressBar.next();
            }

        }
        return filterResult;
    }


    /**
     * Resolve and compare every line of the result list of command
     * execution.
     *
     * @param cmdResultList
     *            the result list
     * @return result String which execute command result
     */
    private String checkCmdResultList(List<String> cmdResultList) {
        // Returns the resource key of the first error pattern found in the command output, or "--"
        // when none matches. Lines are checked in order, each against the mapping entries in the
        // map's iteration order; empty lines are skipped but still counted.
        String resultString;
        String key;
        int count = 0;
        for (String resultStringTemp : cmdResultList) {
            resultString = resultStringTemp;
            resultString = resultString.toLowerCase(Locale.ENGLISH);
            count++;
            if (!"".equals(resultString)) {
                // error message check
                for (Map.Entry<String, String> entry : errorMapping.entrySet()) {
                    key = entry.getKey().toLowerCase(Locale.ENGLISH);
                    // Each pattern is compiled again for every non-empty line; a key that is not a
                    // valid regex throws PatternSyntaxException.
                    Pattern p = Pattern.compile(key);
                    Matcher matcher = p.matcher(resultString);
                    if (matcher.find()) {
                        // A pattern mapped to lego.err.631003 that matches the third line is
                        // ignored when that line contains -filter-, and the search goes on with
                        // the next mapping entry; on any other line it is returned like the rest.
                        if ("lego.err.631003".equals(entry.getValue())
                                && count == 3) {
                            Pattern p1 = Pattern.compile("-filter-");
                            Matcher matcher1 = p1.matcher(resultString);
                            if (matcher1.find()) {
                                continue;
                            } else {
                                return entry.getValue();
                            }
                        }

                        // Two keys are translated before returning, lego.err.631065 to
                        // lego.err.631066 and lego.err.631042 to lego.err.631071; every other
                        // match returns its key unchanged.
                        if ("lego.err.631065".equals(entry.getValue())) {
                            return "lego.err.631066";
                        }
                        if ("lego.err.631042".equals(entry.getValue())) {
                            return "lego.err.631071";
                        }
                        return entry.getValue();
                    }
                }
            }
        }

        return "--";
    }

    @Override
    public FilterForm queryRelationFilter(Long id, int direction) {
        // Without relations for this filter and direction the result is an empty FilterForm, not
        // null, and the filter row is not read; otherwise the form holds the filter copy, its HTTP
        // filters, the distinct zone ids and the relation rows.
        FilterForm filterForm = new FilterForm();
        List<Long> zoneIdList = new ArrayList<Long>();
        List<FilterDeviceZoneInfo> filterDeviceZoneInfoList = filterDeviceZoneInfoDao.getByFilterId(
                id, direction);
        if (null != filterDeviceZoneInfoList && !filterDeviceZoneInfoList.isEmpty()) {
            for (FilterDeviceZoneInfo filterDeviceZoneInfo : filterDeviceZoneInfoList) {
                if (!zoneIdList.contains(filterDeviceZoneInfo.getZoneId())) {
                    zoneIdList.add(filterDeviceZoneInfo.getZoneId());
                }
            }
            FilterInfo filterInfo = dao.get(id);
            VsmUtil.getInstance().copyProperties(filterInfo, filterForm);

            //query the httpfilter list with this filter

            List<HttpFilterForm> httpFilterFormList = httpFilterService.queryByFilterId(id);
            filterForm.setHttpFilterFormList(httpFilterFormList);

            filterForm.setZoneIdList(zoneIdList);
            filterForm.setFilterDeviceZoneInfos(filterDeviceZoneInfoList);
        }

        return filterForm;
    }

    @Override
    public void addFilterInfos() {
        // Sends the filter map to each collector that listCollector returns for a null argument.
        // The loop tries once and then retries while ++flag stays at most 3, so a collector gets
        // at most four attempts: failures at flag 1, 2 and 3 retry, and the fourth failure ends
        // the loop. A LegoCheckedException thrown for a missing collector is not caught here and
        // stops the remaining collectors.
        List<CollectorInfo> collectorList = collectorService.listCollector(null);
        for (CollectorInfo collectorInfo : collectorList) {
            int flag = 0;
            // retry up to three more times when sending to the collector fails
            while (!addFilterInfosByCollectorId(Long.valueOf(collectorInfo.getId())) && 3 >= ++flag) {
                continue;
            }
        }
    }

    private boolean addFilterInfosByCollectorId(Long collectorId) {

        // The collector is fetched again by id; a null result throws error 201 instead of
        // returning false, so it is not retried.
        CollectorInfo cInfo = collectorService.getCollectorInfo(collectorId);
        if (null == cInfo) {
            throw new LegoCheckedException(201L);
        }
        SysManagerService sysManagerService = collectorRMIProxy.getSysManagerService(cInfo.getIpAddress());
        // Without an RMI service for the collector's IP address nothing is sent and true is
        // returned, so the caller does not retry.
        if (null != sysManagerService) {
            Map<Integer, String> filterMap = new HashMap<Integer, String>();
            // The map is rebuilt from the database on every attempt: each FilterInfo maps filterId
            // to its name, then each NP filter maps its index plus 80000, for example index 12
            // becomes key 80012. An NP key equal to a filter id replaces that name because it is
            // put later.
            List<FilterInfo> filterInfos = dao.getAllfilterByName();
            for (FilterInfo filterInfo : filterInfos) {
                filterMap.put(filterInfo.getFilterId(), filterInfo.getFilterName());
            }
            List<NPFilterInfo> npFilterInfosList = npFilterDao.getAllFilter();
            for (NPFilterInfo npFilterInfo : npFilterInfosList) {
                Integer npFilterId = npFilterInfo.getFilterIndex().intValue() + 80000;
                filterMap.put(npFilterId, npFilterInfo.getFilterName());
            }

            logger.info("send collector filterMap.size:" + filterMap.size());
            // Any exception from the RMI call is logged with the collector id and the filter list
            // and turned into false, which the caller's loop retries.
            try {
                sysManagerService.setFilterInfos(filterMap);
            } catch (LegoCheckedException e) {
                logger.error("save Collector FilterInfos failed! collectorId:" + collectorId + "List<FilterInfo>: "
                        + filterInfos.toString() + " " + e.getMessage());
                return false;
            } catch (Exception e) {
                logger.error("save Collector FilterInfos failed! collectorId:" + collectorId + "List<FilterInfo>: "
                        + filterInfos.toString() + " " + e.getMessage());
                return false;
            }

        }
        return true;
    }


    //CHECKSTYLE:OFF

    /**
     * @return the filterNumberLimit
     */
    public static int getFilterNumberLimit() {
        // filterNumberLimit is static, so a value set through the setter applies to every instance
        // and to all three checks that compare against it.
        return filterNumberLimit;
    }

    /**
     * @param filterNumberLimit the filterNumberLimit to set
     */
    public static void setFilterNumberLimit(int filterNumberLimit) {
        FilterServiceImpl.filterNumberLimit = filterNumberLimit;
    }

    /**
     * @return the filterDeviceZoneInfoService
     */
    public IFilterDeviceZoneInfoService getFilterDeviceZoneInfoService() {
        return filterDeviceZoneInfoService;
    }

    /**
     * @param filterDeviceZoneInfoService the filterDeviceZoneInfoService to set
     */
    public void setFilterDeviceZoneInfoService(IFilterDeviceZoneInfoService filterDeviceZoneInfoService) {
        this.filterDeviceZoneInfoService = filterDeviceZoneInfoService;
    }

    /**
     * @return the errorMapping
     */

    public Map<String, String> getErrorMapping() {
        return errorMapping;
    }

    /**
     * @param errorMapping the errorMapping to set
     */
    public void setErrorMapping(Map<String, String> errorMapping) {
        this.errorMapping = errorMapping;
    }

    /**
     * @return the filterDeviceZoneStatusDao
     */
    public FilterDeviceZoneStatusDao getFilterDeviceZoneStatusDao() {
        return filterDeviceZoneStatusDao;
    }

    /**
     * @param filterDeviceZoneStatusDao the filterDeviceZoneStatusDao to set
     */
    public void setFilterDeviceZoneStatusDao(FilterDeviceZoneStatusDao filterDeviceZoneStatusDao) {
        this.filterDeviceZoneStatusDao = filterDeviceZoneStatusDao;
    }

    /**
     * @return the clusterService
     */
    public IClusterService getClusterService() {
        return clusterService;
    }

    /**
     * @param clusterService the clusterService to set
     */
    public void setClusterService(IClusterService clusterService) {
        this.clusterService = clusterService;
    }

    /**
     * @return the collectorService
     */
    public ICollectorService getCollectorService() {
        return collectorService;
    }

    /**
     * @param collectorService the collectorService to set
     */
    public void setCollectorService(ICollectorService collectorService) {
        this.collectorService = collectorService;
    }

    /**
     * @return the collectorRMIProxy
     */
    public ZoneCollectorRMIProxy getCollectorRMIProxy() {
        return collectorRMIProxy;
    }

    /**
     * @param collectorRMIProxy the collectorRMIProxy to set
     */
    public void setCollectorRMIProxy(ZoneCollectorRMIProxy collectorRMIProxy) {
        this.collectorRMIProxy = collectorRMIProxy;
    }

    public Map<Integer, String> getFilterMap() {
        // Builds the filter id-to-name map from findAll only, so unlike the collector map it has
        // no NP filter entries; a later duplicate filter id replaces the earlier name.
        Map<Integer, String> filterMap = new HashMap<Integer, String>();
        List<FilterForm> filterForms = this.findAll();
        for (FilterForm filterForm : filterForms) {
            filterMap.put(filterForm.getFilterId(), filterForm.getFilterName());
        }
        return filterMap;
    }

    @Override
    public void doDeployFilterDstIp(FilterForm filter) {
        filterDeployCtrl.doDeployWithFilterDstIp(filter);
    }

    @Override
    public void doUndeployFilterDstIp(FilterForm filter) {
        filterDeployCtrl.doUnDeployWithFilterDstIp(filter);
    }

    @Override
    public List<FilterForm> queryGloFilterTemplate() {
        List<FilterForm> filterList = new ArrayList<FilterForm>();
        // Copies each row of the DAO's global filter query into a new form, keeping the DAO order.
        List<FilterInfo> gloFilterTemp = dao.queryGloFilter();
        for (FilterInfo filterInfo : gloFilterTemp) {
            FilterForm filterForm = new FilterForm();
            VsmUtil.getInstance().copyProperties(filterInfo, filterForm);
            filterList.add(filterForm);
        }
        return filterList;
    }

    public NPFilterDao getNpFilterDao() {
        return npFilterDao;
    }

    public void setNpFilterDao(NPFilterDao npFilterDao) {
        this.npFilterDao = npFilterDao;
    }

    @Override
    public void saveFilterZone(FilterForm form) {
        // Saves the filter and its HTTP filters and binds it to the devices of the listed zones
        // like create, but never takes the global path, sends no collector map and returns
        // nothing; the pkid is still written back into the form.
        FilterInfo info = new FilterInfo();
        VsmUtil.getInstance().copyProperties(form, info);
        processFilter(info);
        dao.saveOrUpdate(info);
        Long pkid = info.getPkid();
        form.setPkid(pkid);
        createHttpFilter(form, pkid);
        saveFilterZoneDevice(form);
    }
    //CHECKSTYLE:ON
}
