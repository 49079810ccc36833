/*
 * Works out which NP filter/device pairs must be deployed or undeployed for one filter, runs one
 * deploy thread per device, then writes the outcomes back to the status and device-info tables.
 * doDeployWithFilter builds the pair lists and calls doDeploy. doDeploy fills a per-run
 * NPFilterDeployInfo in a fixed order: undeploy data, then deploy data, CRCs and a thread pool,
 * then the threads, then result handling. The threads receive that same NPFilterDeployInfo, and
 * dealDeployResult reads its two result maps once the pool has shut down or the ten-minute wait
 * has passed. getReturnResultMap reduces those results to the set of device ids that reported an
 * error.
 */
package com.hs.vsm.secservice.ddos.service.npfilter.data;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.ddos.common.FilterDevicePair;
import com.hs.vsm.secservice.ddos.dao.NPFilterDao;
import com.hs.vsm.secservice.ddos.dao.NPFilterDeviceInfoDao;
import com.hs.vsm.secservice.ddos.dao.NPFilterDeviceStatusDao;
import com.hs.vsm.secservice.ddos.dao.NPFilterRuleDao;
import com.hs.vsm.secservice.ddos.model.NPFilterDeviceInfo;
import com.hs.vsm.secservice.ddos.model.NPFilterDeviceStatusInfo;
import com.hs.vsm.secservice.ddos.model.NPFilterInfo;
import com.hs.vsm.secservice.ddos.model.NPFilterRuleInfo;
import com.hs.vsm.secservice.ddos.service.data.feature.NPFilterData;
import com.hs.vsm.secservice.sdk.common.util.CrcUtil;
import com.hs.vsm.secservice.sdk.common.util.ProgressBar;
import com.hs.vsm.secservice.sdk.common.util.VsmUtil;
import com.hs.vsm.secservice.sdk.frame.model.IFeature;
import com.hs.vsm.secservice.sdk.frame.model.LogicDev;
import com.hs.vsm.secservice.sdk.module.ddos.form.NPFilterForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.NPFilterRuleForm;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class NPFilterDeployCtrl {

    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    /**
     * The DAOs and the device service are set through the setters at the end of the class; every
     * deploy path uses them, so all must be set before doDeployWithFilter or doDeploy runs.
     */
    private NPFilterDao npFilterDao;
    private NPFilterRuleDao npFilterRuleDao;

    /**
     * npFilterDeviceInfoDao
     */
    private NPFilterDeviceInfoDao npFilterDeviceInfoDao;

    /**
     * npFilterDeviceStatusDao
     */
    private NPFilterDeviceStatusDao npFilterDeviceStatusDao;

    private IAticDeviceService aticDeviceService;

    /**
     * Returns a map keyed by the ids of devices whose deploy or undeploy reported an error, each
     * mapped to an empty set, or null when nothing failed-free or failed was recorded or doDeploy
     * failed; progressBarId and progressBar are only handed on through NPFilterDeployInfo, and
     * adminId is not read here.
     */
    public Map<Long, Set<Long>> doDeployWithFilter(Long filterId, Long progressBarId, ProgressBar progressBar, Long adminId) {
        logger.info("NPFilter -> into doDeployWithFilter, filterId : " + filterId);

        List<FilterDevicePair> deployTempList = new ArrayList<FilterDevicePair>();

        List<FilterDevicePair> undeployTempList = new ArrayList<FilterDevicePair>();

        List<FilterDevicePair> deployedTempList = new ArrayList<FilterDevicePair>();

        // Three views of the same filter: the pairs it is configured on, the pairs with any status
        // row, and the pairs with a deployed status row; only the last two are null-checked below.
        List<NPFilterDeviceInfo> filterDeviceInfoList = npFilterDeviceInfoDao.getByFilterId(filterId);
        List<NPFilterDeviceStatusInfo> filterDeviceStatusInfoList = npFilterDeviceStatusDao.getInfoByFilterId(filterId);
        List<NPFilterDeviceStatusInfo> filterDeviceDeployInfoList =
                npFilterDeviceStatusDao.getDeployedByFilterId(filterId);

        for (NPFilterDeviceInfo filterDeviceInfo : filterDeviceInfoList) {
            FilterDevicePair filterDevicePair =
                    new FilterDevicePair(filterDeviceInfo.getFilterId(), filterDeviceInfo.getDeviceId());
            deployTempList.add(filterDevicePair);
            logger.info("NPFilter -> pre to deploy info : " + filterDevicePair.toString());
        }

        if (filterDeviceStatusInfoList != null) {
            for (NPFilterDeviceStatusInfo filterDeviceStatusInfo : filterDeviceStatusInfoList) {
                FilterDevicePair filterDevicePair =
                        new FilterDevicePair(filterDeviceStatusInfo.getFilterId(), filterDeviceStatusInfo.getDeviceId());
                undeployTempList.add(filterDevicePair);
                logger.info("NPFilter -> deployed info : " + filterDevicePair.toString());
            }
        }

        if (filterDeviceDeployInfoList != null) {
            for (NPFilterDeviceStatusInfo filterDeviceStatusInfo : filterDeviceDeployInfoList) {
                FilterDevicePair filterDevicePair =
                        new FilterDevicePair(filterDeviceStatusInfo.getFilterId(), filterDeviceStatusInfo.getDeviceId());
                deployedTempList.add(filterDevicePair);
                logger.info("NPFilter -> deployed info : " + filterDevicePair.toString());
            }
        }

        // The pair lists are diffed through FilterDevicePair equality: configured {A,B}, status
        // {B,C}, deployed {B} gives undeploy {C} (status minus configured) and deploy {A}
        // (configured minus deployed).
        List<FilterDevicePair> deployFilterDevicePairTempList = new ArrayList<FilterDevicePair>(deployTempList);

        List<FilterDevicePair> undeployFilterDevicePairTempList = new ArrayList<FilterDevicePair>(undeployTempList);
        undeployFilterDevicePairTempList.removeAll(deployTempList);

        deployFilterDevicePairTempList.removeAll(deployedTempList);

        // A fresh NPFilterDeployInfo per call keeps device sets, caches, results and the thread
        // pool separate between runs.
        NPFilterDeployInfo filterDeployInfo = new NPFilterDeployInfo();

        filterDeployInfo.setProgressBar(progressBar);
        filterDeployInfo.setProgressBarId(progressBarId);

        filterDeployInfo = doDeploy(deployFilterDevicePairTempList, undeployFilterDevicePairTempList, filterDeployInfo);

        Map<Long, Set<Long>> resultMap = getReturnResultMap(filterDeployInfo);
        logger.info("NPFilter -> deploy filter, filterId : " + filterId + ", result : " + resultMap);

        return resultMap;
    }

    /**
     * Order matters: the undeploy step adds its devices to the device set first,
     * initFilterDeployInfo then adds deploy devices and creates the thread pool that
     * startNPFilterDeployThreads needs. Any exception in these steps is logged and turns the whole
     * result into null, so no database writeback happens for that run.
     */
    public NPFilterDeployInfo doDeploy(List<FilterDevicePair> deployFilterDevicePairList,
            List<FilterDevicePair> undeployFilterDevicePairList, NPFilterDeployInfo filterDeployInfo) {
        try {
            initDeviceUnDeployFilterMap(undeployFilterDevicePairList, filterDeployInfo);
            initFilterDeployInfo(deployFilterDevicePairList, filterDeployInfo);
            startNPFilterDeployThreads(filterDeployInfo);
            dealDeployResult(filterDeployInfo);
        } catch (Exception e) {
            logger.error("NPFilter -> deploy NPFilter error : " + e.getMessage());
            return null;
        }

        return filterDeployInfo;
    }

    /**
     * Merges the failed device ids from the deploy and undeploy results; returns null when the
     * info is null or both result maps are empty, and an empty map when entries exist but none
     * carries an error key.
     */
    private Map<Long, Set<Long>> getReturnResultMap(NPFilterDeployInfo filterDeployInfo) {
        Map<Long, Set<Long>> returnResultMap = null;
        if (null != filterDeployInfo) {
            Map<Long, Set<Long>> filterDeployResultMap = getResultMapWithFilterDeploy(filterDeployInfo
                    .getFilterDeployResult());
            Map<Long, Set<Long>> filterUnDeployResultMap = getResultMapWithFilterDeploy(filterDeployInfo
                    .getFilterUnDeployResult());
            if (null != filterDeployResultMap || null != filterUnDeployResultMap) {
                returnResultMap = new HashMap<Long, Set<Long>>();
                if (null != filterDeployResultMap) {
                    returnResultMap.putAll(filterDeployResultMap);
                }
                if (null != filterUnDeployResultMap) {
                    // Values are always empty sets, so an undeploy entry that replaces a deploy
                    // entry for the same device changes nothing.
                    returnResultMap.putAll(filterUnDeployResultMap);
                }
            }
        }
        return returnResultMap;

    }

    /**
     * Keeps only pairs whose errorMsgKey is non-null and non-empty, keyed by device id, so two
     * failing filters on one device yield one key. Returns null only when the input map is empty.
     */
    private Map<Long, Set<Long>> getResultMapWithFilterDeploy(Map<FilterDevicePair, NPFilterDeployResult> filterDeployResult) {
        if (filterDeployResult.isEmpty()) {
            return null;
        }
        Map<Long, Set<Long>> filterDeployResultMap = new HashMap<Long, Set<Long>>();
        for (Map.Entry<FilterDevicePair, NPFilterDeployResult> resultMapEntry : filterDeployResult.entrySet()) {
            Long deviceId = resultMapEntry.getKey().getDeviceId();
            String errorCode = resultMapEntry.getValue().getErrorMsgKey();
            if (errorCode != null && !"".equals(errorCode) && filterDeployResultMap.get(deviceId) == null) {
                filterDeployResultMap.put(deviceId, new HashSet<Long>());
            }
        }
        return filterDeployResultMap;
    }

    /**
     * For each pair to undeploy, registers its device and adds an NPFilterData built from the
     * filter record alone, without rule data. Pairs whose device or filter no longer exists are
     * logged and skipped.
     */
    private void initDeviceUnDeployFilterMap(List<FilterDevicePair> undeployFilterDevicePairList,
            NPFilterDeployInfo filterDeployInfo) {
        Map<Long, List<IFeature>> deviceUnDeployFilterMap = new HashMap<Long, List<IFeature>>();

        if (undeployFilterDevicePairList != null && !undeployFilterDevicePairList.isEmpty()) {
            for (FilterDevicePair filterDevicePair : undeployFilterDevicePairList) {
                Long filterId = filterDevicePair.getFilterId();
                Long deviceId = filterDevicePair.getDeviceId();

                // The device lookup is done only the first time a device id is seen, so a device
                // already in the set is not checked again.
                if (!filterDeployInfo.getDeviceIdSet().contains(deviceId)) {
                    AticDevice aticDevice = aticDeviceService.getDeviceByMoid(deviceId);
                    if (null == aticDevice) {
                        logger.warn("NPFilter -> Device deviceId : " + deviceId + " is not exist.");
                        continue;
                    }

                    filterDeployInfo.addDeviceId4Set(deviceId);
                }

                NPFilterInfo npFilterInfo = npFilterDao.getById(filterId);
                if (null != npFilterInfo) {
                    NPFilterData npFilterData = new NPFilterData(npFilterInfo);

                    if (null == deviceUnDeployFilterMap.get(deviceId)) {
                        deviceUnDeployFilterMap.put(deviceId, new ArrayList<IFeature>());
                    }
                    deviceUnDeployFilterMap.get(deviceId).add(npFilterData);
                } else {
                    logger.error("NPFilter -> NPFilterInfo filterId : " + filterId + " is not exist.");
                }

            }

            // When the list is null or empty, this is not called and the undeploy data stays null
            // in NPFilterDeployInfo.
            filterDeployInfo.setFilterInfoToUnDeployData(deviceUnDeployFilterMap);
        }
    }

    private void dealDeployResult(NPFilterDeployInfo filterDeployInfo) {

        dealFilterUnDeployResult(filterDeployInfo.getFilterUnDeployResult());
        dealFilterDeployResult(filterDeployInfo.getFilterDeployResult(), filterDeployInfo.getNpFilterCrcMap());

    }

    /**
     * An empty errorMsgKey means success and the status row is deleted. Any other value, including
     * null, keeps the pair by recreating its configured device-info record.
     */
    private void dealFilterUnDeployResult(Map<FilterDevicePair, NPFilterDeployResult> filterUnDeployResult) {
        for (Map.Entry<FilterDevicePair, NPFilterDeployResult> filterUnDeployResultEntry : filterUnDeployResult
                .entrySet()) {
            Long filterId = filterUnDeployResultEntry.getKey().getFilterId();
            Long deviceId = filterUnDeployResultEntry.getKey().getDeviceId();
            if (("").equals(filterUnDeployResultEntry.getValue().getErrorMsgKey())) {
                npFilterDeviceStatusDao.deleteByFilterIdAndDeviceId(filterId, deviceId);
            } else {
                NPFilterDeviceInfo npfilterDeviceInfo = new NPFilterDeviceInfo();
                npfilterDeviceInfo.setDeviceId(deviceId);
                npfilterDeviceInfo.setFilterId(filterId);
                npFilterDeviceInfoDao.create(npfilterDeviceInfo);
            }
        }
    }

    /**
     * Upserts one status row per deployed pair with state, error code and parameters, the current
     * time and the filter CRC computed in initFilterDeployInfo.
     */
    private void dealFilterDeployResult(Map<FilterDevicePair, NPFilterDeployResult> filterDeployResult,
            Map<Long, Long> filterCrcMap) {
        for (Map.Entry<FilterDevicePair, NPFilterDeployResult> filterDeployResultEntry : filterDeployResult.entrySet()) {
            Long filterId = filterDeployResultEntry.getKey().getFilterId();
            Long deviceId = filterDeployResultEntry.getKey().getDeviceId();
            String errCode = filterDeployResultEntry.getValue().getErrorMsgKey();
            String errParam = filterDeployResultEntry.getValue().getErrorParam();
            // An existing row is updated in place, so repeated deploys keep one status row per
            // pair.
            NPFilterDeviceStatusInfo info = npFilterDeviceStatusDao.getInfoByFilterIdAndDeviceId(filterId, deviceId);

            if (null == info) {
                info = new NPFilterDeviceStatusInfo();
                info.setFilterId(filterId);
                info.setDeviceId(deviceId);
            }

            if (("").equals(errCode)) {
                info.setDeployState("SUCCESS");
                info.setErrorCode("--");
                info.setErrorParam(null);
            } else {
                info.setDeployState("FAIL");
                info.setErrorCode(errCode);
                info.setErrorParam(errParam);
            }

            // A filter with no CRC entry, for example one skipped during init because its record
            // was missing, gets the CRC of the value 0.
            Long crc = filterCrcMap.get(filterId);
            if (null == crc) {
                crc = CrcUtil.getCrcValue(Long.valueOf(0));
            }

            info.setDeployTime(new Date());
            info.setDeployCrc(crc);
            npFilterDeviceStatusDao.createOrUpdate(info);

        }
    }

    /**
     * Submits one NPFilterDeployThread per device in the set, each sharing the same
     * NPFilterDeployInfo, then shuts the pool down so no further tasks are accepted.
     */
    private void startNPFilterDeployThreads(NPFilterDeployInfo filterDeployInfo) {
        Set<Long> deviceIdSet = filterDeployInfo.getDeviceIdSet();

        for (Long deviceId : deviceIdSet) {
            LogicDev logicDev = new LogicDev(deviceId, 1, "--");
            NPFilterDeployThread filterDeployThread = new NPFilterDeployThread(logicDev, filterDeployInfo);
            filterDeployInfo.getFilterDeployThreadPool().submit(filterDeployThread);
            logger.info("NPFilter -> start NPFilter deploy thread , deviceId : " + deviceId);
        }
        filterDeployInfo.getFilterDeployThreadPool().shutdown();

        try {
            // On a false return the ten minutes have elapsed and the method still returns, so
            // results are processed as they stand at that moment.
            if (filterDeployInfo.getFilterDeployThreadPool().awaitTermination(10, TimeUnit.MINUTES)) {
                logger.info("NPFilter -> NPFilter deploy thread execute finished.");
            }
        } catch (InterruptedException e1) {
            logger.error("NPFilter -> NPFilter deploy thread execute timeout." + e1.getMessage());
        }
    }

    /**
     * For each pair to deploy, loads the filter and its optional rule, groups NPFilterData by
     * device, registers the device and records the filter CRC. Pairs whose filter record is
     * missing are skipped.
     */
    private void initFilterDeployInfo(List<FilterDevicePair> deployFilterDevicePairList,
            NPFilterDeployInfo filterDeployInfo) {

        logger.info("NPFilter -> init NPFilter deploy info");

        Map<Long, List<IFeature>> deviceDeployFilterMap = new HashMap<Long, List<IFeature>>();

        if (deployFilterDevicePairList != null && !deployFilterDevicePairList.isEmpty()) {
            for (FilterDevicePair filterDevicePair : deployFilterDevicePairList) {
                Long filterId = filterDevicePair.getFilterId();
                Long deviceId = filterDevicePair.getDeviceId();
                // The filter and rule records are cached per filter id, so a filter deployed to
                // several devices is read from the DAO once.
                NPFilterInfo npFilterInfo = filterDeployInfo.getNpFilterInfoByFilterId(filterId);
                if (null == npFilterInfo) {
                    npFilterInfo = npFilterDao.getById(filterId);
                    if (null == npFilterInfo) {
                        logger.error("NPFilter -> NPFilter filterId : " + filterId + " is not exist.");
                        continue;
                    }
                    filterDeployInfo.addNpFilterInfo4Map(filterId, npFilterInfo);
                }

                NPFilterRuleInfo npFilterRuleInfo = filterDeployInfo.getNpFilterRuleInfoByFilterId(filterId);
                if (null == npFilterRuleInfo) {
                    // A missing rule is allowed: NPFilterData and the form are then built without
                    // rule data, and it is fetched again for the next pair of the same filter.
                    npFilterRuleInfo = npFilterRuleDao.queryByFilterId(filterId);
                    if (null != npFilterRuleInfo) {
                        filterDeployInfo.addNpFilterRuleInfo4Map(filterId, npFilterRuleInfo);
                    }
                }

                NPFilterData npFilterData = new NPFilterData(npFilterInfo, npFilterRuleInfo);

                if (null == deviceDeployFilterMap.get(deviceId)) {
                    deviceDeployFilterMap.put(deviceId, new ArrayList<IFeature>());
                }

                deviceDeployFilterMap.get(deviceId).add(npFilterData);

                // Unlike the undeploy step, deploy devices are added without checking that the
                // device exists.
                filterDeployInfo.addDeviceId4Set(deviceId);

                NPFilterForm npFilterForm = new NPFilterForm();
                VsmUtil.getInstance().copyProperties(npFilterInfo, npFilterForm);
                if (null != npFilterRuleInfo) {
                    NPFilterRuleForm npFilterRuleForm = new NPFilterRuleForm();
                    VsmUtil.getInstance().copyProperties(npFilterRuleInfo, npFilterRuleForm);
                    npFilterForm.setNpFilterRuleForm(npFilterRuleForm);
                }
                // The CRC is taken from the form copy of the filter plus rule, and the last pair
                // of a filter overwrites earlier entries with the same value.
                Long crc = npFilterForm.getBasicCalcCrc();
                filterDeployInfo.addNpFilterCrc4Map(filterId, crc);

            }
            filterDeployInfo.setFilterInfoToDeployData(deviceDeployFilterMap);
        }

        // The pool is created even when nothing is to be deployed, because
        // startNPFilterDeployThreads dereferences it unconditionally.
        ThreadPoolExecutor filterDeployThreadPool = initFilterDeployThreadPool();

        filterDeployInfo.setFilterDeployThreadPool(filterDeployThreadPool);
    }

    private ThreadPoolExecutor initFilterDeployThreadPool() {

        logger.info("NPFilter -> init NPFilter deploy thread pool");

        // A cached pool starts threads on demand without a fixed bound, so all per-device tasks
        // can run at once; the cast holds because newCachedThreadPool returns a
        // ThreadPoolExecutor.
        ThreadPoolExecutor filterDeployThreadPool =
                (ThreadPoolExecutor) Executors.newCachedThreadPool();

        return filterDeployThreadPool;
    }

    public NPFilterDao getNpFilterDao() {
        return npFilterDao;
    }

    public void setNpFilterDao(NPFilterDao npFilterDao) {
        this.npFilterDao = npFilterDao;
    }

    public NPFilterRuleDao getNpFilterRuleDao() {
        return npFilterRuleDao;
    }

    public void setNpFilterRuleDao(NPFilterRuleDao npFilterRuleDao) {
        this.npFilterRuleDao = npFilterRuleDao;
    }

    /**
     * @return the npFilterDeviceInfoDao
     */
    public NPFilterDeviceInfoDao getNpFilterDeviceInfoDao() {
        return npFilterDeviceInfoDao;
    }

    /**
     * @param npFilterDeviceInfoDao
     *            the npFilterDeviceInfoDao to set
     */
    public void setNpFilterDeviceInfoDao(NPFilterDeviceInfoDao npFilterDeviceInfoDao) {
        this.npFilterDeviceInfoDao = npFilterDeviceInfoDao;
    }

    /**
     * @return the npFilterDeviceStatusDao
     */
    public NPFilterDeviceStatusDao getNpFilterDeviceStatusDao() {
        return npFilterDeviceStatusDao;
    }

    /**
     * @param npFilterDeviceStatusDao
     *            the npFilterDeviceStatusDao to set
     */
    public void setNpFilterDeviceStatusDao(NPFilterDeviceStatusDao npFilterDeviceStatusDao) {
        this.npFilterDeviceStatusDao = npFilterDeviceStatusDao;
    }

    public IAticDeviceService getAticDeviceService() {
        return aticDeviceService;
    }

    public void setAticDeviceService(IAticDeviceService aticDeviceService) {
        this.aticDeviceService = aticDeviceService;
    }

}
