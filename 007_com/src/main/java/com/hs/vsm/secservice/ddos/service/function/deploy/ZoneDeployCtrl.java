/*
 * Deploys zone configuration to logic devices in one run and tracks it on a progress bar. doDeploy
 * builds a ZoneDeployData through initData, which loads config data, builds a per-device map of
 * zone ids to features, sizes the bar and creates a thread pool. It then runs one ZoneDeployThread
 * per device and waits for all of them. Next it optionally deploys filter data, updates deploy
 * status, and notifies the default-zone and divert services. For requests that pass zoneIp, the
 * first recorded zone error is thrown; the finally block moves a non-null bar to its total.
 */
package com.hs.vsm.secservice.ddos.service.function.deploy;

import com.hs.atic.sdk.bis.service.IFoundDefaultIdService;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.ddos.common.FilterDeviceZonePair;
import com.hs.vsm.secservice.ddos.dao.ZoneDeviceDao;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.ddos.service.data.ConfigDataTools;
import com.hs.vsm.secservice.ddos.service.data.UpdateDeployStatusTools;
import com.hs.vsm.secservice.ddos.service.data.ZoneConfigData;
import com.hs.vsm.secservice.ddos.service.data.ZoneToDeployData;
import com.hs.vsm.secservice.ddos.service.function.Util;
import com.hs.vsm.secservice.sdk.common.util.Pair;
import com.hs.vsm.secservice.sdk.common.util.ProgressBar;
import com.hs.vsm.secservice.sdk.common.util.ProgressMgr;
import com.hs.vsm.secservice.sdk.frame.model.IFeature;
import com.hs.vsm.secservice.sdk.frame.model.LogicDev;
import com.hs.vsm.secservice.sdk.module.ddos.Constant;
import com.hs.vsm.secservice.sdk.module.ddos.common.ZonePair;
import com.huawei.atic.policy.third.service.ISynchronizDivertService;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ZoneDeployCtrl {
    /**
     * Milliseconds slept after each lookup attempt in getFoundDefaultIdService; with LOOP_COUNT
     * the lookup can take about 100 seconds before giving up.
     */
    private final static int SLLEEP_TIME = 1000;

    private final static int LOOP_COUNT = 100;

    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    /**
     * Handed to every ZoneToDeployData built in initData, so the same map instance is shared by
     * all deploys run through this object until setRequestMap replaces it.
     */
    private Map<String, String> requestMap = new HashMap<String, String>();

    private ConfigDataTools configDataTools;// 配置数据工具类

    private IAticDeviceService aticDeviceService;// 设备管理

    private IFoundDefaultIdService foundDefaultIdService;

    private ZoneDeviceDao zoneDeviceDao;

    private UpdateDeployStatusTools updateDeployStatusTools;

    private FilterDeployCtrl filterDeployCtrl;

    private IZoneService zoneService;

    public ZoneDeviceDao getZoneDeviceDao() {
        return zoneDeviceDao;
    }

    public void setZoneDeviceDao(ZoneDeviceDao zoneDeviceDao) {
        this.zoneDeviceDao = zoneDeviceDao;
    }

    public IZoneService getZoneService() {
        return zoneService;
    }

    public void setZoneService(IZoneService zoneService) {
        this.zoneService = zoneService;
    }

    public FilterDeployCtrl getFilterDeployCtrl() {
        return filterDeployCtrl;
    }

    public void setFilterDeployCtrl(FilterDeployCtrl filterDeployCtrl) {
        this.filterDeployCtrl = filterDeployCtrl;
    }

    public UpdateDeployStatusTools getUpdateDeployStatusTools() {
        return updateDeployStatusTools;
    }

    public void setUpdateDeployStatusTools(UpdateDeployStatusTools updateDeployStatusTools) {
        this.updateDeployStatusTools = updateDeployStatusTools;
    }

    /**
     * Order matters: the to-deploy map is built from the config data loaded first, and the step
     * count comes from that map. Example: device A has zones with 3 and 1 features and device B
     * has one zone with 2, so calcTotalSteps gives 6 and the bar total becomes 12.
     */
    private void initData(ZoneDeployData deployData,List<String> features, List<String> zoneIp)  {
        logger.info("enter initData");
        //初始化配置数据
        ZoneConfigData zoneConfigData = this.configDataTools.initZoneConfigData(deployData.getZoneIdList(),
                deployData.getProgressBar(),features,zoneIp);
        deployData.setZoneConfigData(zoneConfigData);
        //初始化下发数据
        ZoneToDeployData zoneToDeployData = new ZoneToDeployData();
        zoneToDeployData.setRequestMap(this.getRequestMap());
        zoneToDeployData.initToDeployData(zoneConfigData,features,zoneIp);
        Map<LogicDev, Map<Long, List<IFeature>>> toDeployData = zoneToDeployData.getToDeployData();
        deployData.setToDeployData(toDeployData);
        int totalStep = calcTotalSteps(toDeployData);
        logger.info("initData totalStep:"+totalStep);
        if (null != deployData.getProgressBar())
        {
            // Replaces the 100-step total used at creation with the counted steps plus six more
            // fixed steps.
            deployData.getProgressBar().setTotalStep(totalStep + 6);
        }
        // A new pool is made for each run because doDeploy shuts it down after submitting, and a
        // shut-down executor cannot take new tasks.
        ThreadPoolExecutor threadPool = (ThreadPoolExecutor) Executors.newCachedThreadPool();
        deployData.setThreadPool(threadPool);
        logger.info("leave initData");
    }

    /**
     * Caches the service in the field, so only the first successful call pays for the lookup. Each
     * attempt sleeps one second, even the successful one; exceptions are logged and the loop tries
     * again. After LOOP_COUNT failures it returns null, and the caller's call then fails inside
     * notifyRefeshDefaultZoneData's catch.
     */
    private IFoundDefaultIdService getFoundDefaultIdService(){
        for(int i=0;null == foundDefaultIdService && i < LOOP_COUNT ; i++){
            try {
                foundDefaultIdService =  ZoneReferUtil.getFoundDefaultIdService();
                Thread.sleep(SLLEEP_TIME);
            } catch (Exception e) {
                logger.error(e.getMessage());
            }
        }
        return foundDefaultIdService;
    }

    /**
     * A null features list lets the filter step run. A null zoneIp skips error reporting, while a
     * non-null one makes the method throw LegoCheckedException for a zone error after status and
     * notifications are done.
     */
    public void doDeploy(List<Long> zoneIdList, Long progressBarId,List<String> features, List<String> zoneIp) {
        logger.info("enter doDeploy");
        ZoneDeployData deployData = new ZoneDeployData();
        deployData.setZoneIdList(zoneIdList);

        logger.info("params zoneIdList:" + zoneIdList);

        ProgressBar progressBar = null;
        if (null == progressBarId)
        {
            // With no id given, the current time in whole seconds is used, e.g. 12345678 ms
            // becomes 12345; two calls in the same second get the same id.
            progressBarId = System.currentTimeMillis() / 1000L;
        }
        progressBar = ProgressMgr.getInstance().createProgressBar(100, progressBarId);

        deployData.setProgressBar(progressBar);
        deployData.setProgressBarId(progressBarId);

        logger.info("params progressBarId:" + progressBarId);

        logger.info("---------------------------deployAllZone------------------------ :  initData start ");

        initData(deployData,features, zoneIp);

        logger.info("---------------------------deployAllZone------------------------ :  initData end ");
        List<Pair> pairs = new ArrayList<Pair>();

        try
        {
            // 拼装待下发设备安全域，用于同步
            this.getToDeployAdminPairs(pairs, deployData);
            // Line breaks in the pair list are replaced by underscores so the log entry stays on
            // one line.
            logger.info("current pairs : " + getcleanedMessage(pairs.toString()));
            logger.info("=====submit thread start time : ===== " + System.currentTimeMillis());

            if (null != deployData.getToDeployData() && !deployData.getToDeployData().isEmpty())
            {
                ZoneDeployThread task;
                // Each device gets its own task, but every task shares the same progress bar and
                // the same result object from deployData, which the later steps read.
                for (Entry<LogicDev, Map<Long, List<IFeature>>> deviceData : deployData.getToDeployData().entrySet())
                {
                    task = new ZoneDeployThread(deviceData.getKey(), deviceData.getValue(), progressBar,
                            deployData.getResult());
                    task.setServicePairToFeaturePairMap(deployData.getZoneConfigData().
                            getServicePair2FeaturePair());
                    deployData.getThreadPool().submit(task);
                }
                // shutdown only blocks new submissions; the tasks already submitted still run, and
                // awaitTermination blocks up to 1800 minutes. On timeout it returns false and
                // nothing is logged; on interruption the error is logged. In both cases the flow
                // continues with whatever results exist.
                deployData.getThreadPool().shutdown();

                try
                {
                    // 最多等待1800分钟，直到task执行完毕
                    if (deployData.getThreadPool().awaitTermination(1800L, TimeUnit.MINUTES))
                    {
                        logger.info("zone deploy thread execute finished.");
                    }
                }
                catch (InterruptedException e)
                {
                    logger.error("zone deploy thread execute timeout." + e.getMessage());
                }
            }

            logger.info("=====submit thread end time : ===== " + System.currentTimeMillis());

            // The filter step runs when features is null or names FilterData or FilterZoneData. A
            // failure does not stop the status update and notifications that follow.
            if (null==features || features.contains(Constant.Feature.FilterData.toString()) ||
                    features.contains(com.hs.vsm.secservice.sdk.module.ddos.Constant.Feature.FilterZoneData.toString())) {
                try
                {
                    deployFilter(deployData);
                }
                catch (Exception e)
                {
                    ProgressBar pbr = deployData.getProgressBar();
                    // Fills the rest of the bar after a filter failure, e.g. total 12 and current
                    // 9 gives next(3).
                    if (null != pbr && pbr.getTotalStep() > pbr.getCurrentStep())
                    {
                        pbr.next(pbr.getTotalStep() - pbr.getCurrentStep());
                    }
                    logger.error("deploy filter exception!" + e.getMessage());
                }
            }

            //更新区域下发状态
            updateDeployStatusTools.updateDeployStatus(deployData);
            // 通知更新缺省域信息
            notifyRefeshDefaultZoneData(deployData);
            // 通知分流模块更新区域信息
            notifyRefeshDivertZone(deployData);
            //处理是否需要反馈下发错误
            dealRestfulDeployError(zoneIp, deployData);

        } finally
        {
            // Runs even when a step above throws, including the error thrown by
            // dealRestfulDeployError, so anyone watching the bar still sees it reach its total.
            if (null != deployData.getProgressBar())
            {
                int totalStep = deployData.getProgressBar().getTotalStep();
                int currentStep = deployData.getProgressBar().getCurrentStep();
                if (totalStep > currentStep)
                {
                    progressBar.next(totalStep - currentStep);
                }
            }
        }
        logger.info("leave doDeploy");
    }

    /**
     * Null and "--" mean no error. A message with exactly three dot-separated parts is thrown as a
     * numeric code from its third part, e.g. "x.y.1234" gives 1234, and a non-numeric third part
     * makes parseLong throw NumberFormatException. Any other message is thrown as is. The first
     * error met in map iteration order wins.
     */
    private void dealRestfulDeployError(List<String> zoneIp, ZoneDeployData deployData) {
        if(null != zoneIp){
            Map<ZonePair,String> errorDetail = deployData.getResult().getErrorDetail();
            for (Entry<ZonePair, Boolean> deviceResult : deployData.getResult().getZoneDeployResult().entrySet())
            {
                String errorMsgKey = errorDetail.get(deviceResult.getKey());
                if(null != errorMsgKey && !"--".equals(errorMsgKey)){
                    String[] split = errorMsgKey.split("\\.");
                    if(split.length==3){
                        String string = errorMsgKey.split("\\.")[2];
                        throw new LegoCheckedException(Long.parseLong(string));
                    }else {
                        throw new LegoCheckedException(errorMsgKey);
                    }
                }
            }
        }
    }

    /**
     * Returns an empty string for null, so callers can log the result directly.
     */
    private String getcleanedMessage(String message)
    {
        if (message == null) return "";
        message = message.replace('\n', '_').replace('\r', '_');
        return message;
    }

    /**
     * Filter deploy is run over the same zone ids. An empty error code counts as success, while
     * any non-empty code marks that device/zone pair false in the shared result, overwriting what
     * the zone threads recorded.
     */
    private void deployFilter(ZoneDeployData deployData) {
        logger.info("enter deployFilter");
        FilterDeployInfo filterDeployInfo = filterDeployCtrl.doDeployWithZone(deployData.getZoneIdList(), null, null, null);
        Map<FilterDeviceZonePair, String> zoneDeviceDeployMap = filterDeployCtrl.getZoneDeviceDeployMap(filterDeployInfo.getFilterZoneDeployResult(), filterDeployInfo.getFilterZoneUnDeployResult());
        for (Map.Entry<FilterDeviceZonePair, String> zoneDeviceDeployMapEntry : zoneDeviceDeployMap.entrySet()) {
            FilterDeviceZonePair filterDeviceZonePair = zoneDeviceDeployMapEntry.getKey();
            String errorCode = zoneDeviceDeployMapEntry.getValue();
            if (!"".equals(errorCode)) {
                //有错误码的设备安全域标记为下发失败
                ZonePair zonePair = new ZonePair(filterDeviceZonePair.getDeviceId(), filterDeviceZonePair.getZoneId());
                deployData.getResult().getZoneDeployResult().put(zonePair, false);
            }
        }
        Util.getInstance().processNext(deployData);
        logger.info("leave deployFilter");
    }

    /**
     * Calls synchronizDivert with 3 for every result pair whose zone is default type, whether its
     * deploy succeeded or failed. Any exception is logged and stops the remaining notifications
     * without failing the deploy.
     */
    private void notifyRefeshDivertZone(ZoneDeployData deployData) {
        ISynchronizDivertService synchronizDivertService =  ZoneReferUtil.getSynchronizDivertService();
        try {
            Map<Long, ZoneInfoForm> zoneInfoMap = deployData.getZoneConfigData().getZoneInfoMap();           
            Map<ZonePair, Boolean> resultMap = deployData.getResult().getZoneDeployResult();
            for (Entry<ZonePair, Boolean> entry : resultMap.entrySet()) {
                ZonePair zonePair = entry.getKey();
                Long zoneId = zonePair.getZoneId();
                Long devId = zonePair.getDeviceId();                
                for (Entry<Long, ZoneInfoForm> zoneInfo : zoneInfoMap.entrySet()) {                    
                    if (zoneId.equals(zoneInfo.getKey()) && Constant.ZONE_TYPE_OF_DEFAULT.equals(zoneInfo.getValue().getZoneType())) {                        
                        synchronizDivertService.synchronizDivert(zoneId, devId, 3);                       
                    }                     
                }
            }
        } catch (Exception e) {
            logger.error("RefeshDivertZoneData error : "+e.getMessage());
        }
        
    }

    /**
     * The refresh happens at most once per run, only when at least one zone in the config data is
     * default type; fetching the service may block up to about 100 seconds.
     */
    private void notifyRefeshDefaultZoneData(ZoneDeployData deployData) {
        try {
            Boolean hasDefaultZone = false;
            Map<Long, ZoneInfoForm> zoneInfoMap = deployData.getZoneConfigData().getZoneInfoMap();
            Iterator<Entry<Long, ZoneInfoForm>> iterator = zoneInfoMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Entry<Long, ZoneInfoForm> next = iterator.next();
                if (Constant.ZONE_TYPE_OF_DEFAULT.equals(next.getValue().getZoneType())) {
                    hasDefaultZone = true;
                }
            }
            if (hasDefaultZone) {
                IFoundDefaultIdService foundDefaultIdService = getFoundDefaultIdService();
                foundDefaultIdService.refeshDefaultZoneData();
            }            
        } catch (Exception e) {
            logger.error("refeshDefaultZoneData error : " + e.getMessage());
        }
    }

    /**
     * 获取待下发的安全域与设备对 <p>
     * @param pairs 结果列表
     * @param deployData 下发数据
     */
    private void getToDeployAdminPairs(List<Pair> pairs, ZoneDeployData deployData)
    {
        // Each Pair is (zoneId, deviceId). Duplicates are skipped through contains, which depends
        // on Pair's equals and scans the list for every entry.
        if (null != deployData.getToDeployData() && !deployData.getToDeployData().isEmpty())
        {
            for (Entry<LogicDev, Map<Long, List<IFeature>>> deviceData : deployData.getToDeployData().entrySet())
            {
                if (null != deviceData.getValue() && !deviceData.getValue().isEmpty())
                {
                    for (Entry<Long, List<IFeature>> zoneData : deviceData.getValue().entrySet())
                    {
                        Pair pair = new Pair(zoneData.getKey(), deviceData.getKey().getDeviceId());
                        if (!pairs.contains(pair))
                        {
                            pairs.add(pair);
                        }
                    }
                }
            }
        }
    }

    /**
     * Counts one step per feature across every zone of every device; an empty map gives 0.
     */
    private int calcTotalSteps(Map<LogicDev, Map<Long, List<IFeature>>> toDeployData)
    {
        logger.info("enter calcTotalSteps");
        int steps = 0;
        for (Entry<LogicDev, Map<Long, List<IFeature>>> deviceData : toDeployData.entrySet())
        {

            int zoneCount = 0;
            for (Entry<Long, List<IFeature>> zoneData : deviceData.getValue().entrySet())
            {
                zoneCount += zoneData.getValue().size();
            }

            steps += zoneCount;
        }
        logger.info("leave calcTotalSteps");
        return steps;
    }

    public ConfigDataTools getConfigDataTools() {
        return configDataTools;
    }

    public void setConfigDataTools(ConfigDataTools configDataTools) {
        this.configDataTools = configDataTools;
    }

    /**
     * Deploys every zone that has a logic device, with null features and null zoneIp, so no
     * restful error is thrown. Other exceptions are logged and rethrown to the caller.
     */
    public void deployEachZone(Long progressBarId) {
        logger.info("deployEachZone start: " + new Date(System.currentTimeMillis()));
        //查询有逻辑设备的安全域
        List<Long> allZoneId = zoneDeviceDao.getZoneIdHaveDevice();
        try {
            doDeploy(allZoneId, progressBarId,null,null);
        } catch (Exception e) {
            logger.error("doDeploy each zone error. " + e.getMessage());
            logger.error("---------------------------deployAllZone------------------------ : ");
            throw e;
        }
        logger.info("deployEachZone end: "+new Date(System.currentTimeMillis()));
    }

    /**
     * 设置设备管理
     * @param aticDeviceService 要设置的 aticDeviceService
     */
    public void setAticDeviceService(IAticDeviceService aticDeviceService)
    {
        this.aticDeviceService = aticDeviceService;
    }

    /**
     * 获取设备管理
     * @return 返回 aticDeviceService
     */
    public IAticDeviceService getAticDeviceService()
    {
        return aticDeviceService;
    }

    /**
     * Returns the live map, not a copy; changes made through it reach later deploys.
     */
    public Map<String, String> getRequestMap() {
        return requestMap;
    }

    public void setRequestMap(Map<String, String> requestMap) {
        this.requestMap = requestMap;
    }
}
