/*
 * Carries the state of one zone undeploy job: the zone configuration, the ids of the zones
 * involved, a map from each logical device to the features to undo on it, the progress bar and its
 * id, the thread pool, and the result object. Each map entry has the same shape as the device and
 * feature list that ZoneUndeployThread takes. The result type is the one that thread fills.
 */
package com.hs.vsm.secservice.ddos.service.function.undeploy;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.ddos.service.data.ZoneConfigData;
import com.hs.vsm.secservice.ddos.service.data.ZoneUndeployResult;
import com.hs.vsm.secservice.sdk.common.util.ProgressBar;
import com.hs.vsm.secservice.sdk.frame.model.IFeature;
import com.hs.vsm.secservice.sdk.frame.model.LogicDev;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * @ClassName: ZoneUndeployData
 * @Description: zone undeploy data
 */
public class ZoneUndeployData {

    private Log logger = LogFactory
            .getInstance(Module.ATIC_CBB_POLICY);
    
    /**
     * zone config info
     */
    private ZoneConfigData zoneConfigData;

    /**
     * result data
     */
    private ZoneUndeployResult result;

    /**
     * zone id list for transfer
     */
    private List<Long> zoneIdList;
    /**
     * progress bar
     */

    private ProgressBar progressBar;

    /**
     * progress bar id
     */
    private Long progressBarId;

    /**
     * undeploy data
     */
    private Map<LogicDev, List<IFeature>> toUndeployData;

    /**
     * undeploy thread pool
     */
    private ThreadPoolExecutor threadPool = null;

    /**
     * Creates a fresh ZoneUndeployResult, so getResult returns a usable object unless setResult
     * replaces it.
     */
    public ZoneUndeployData() {
        logger.info("enter ZoneDeployData");
        result = new ZoneUndeployResult();
        logger.info("leave ZoneDeployData");
    }

    public ZoneUndeployResult getResult() {
        return result;
    }

    public void setResult(ZoneUndeployResult result) {
        this.result = result;
    }

    /**
     * Null until setZoneIdList is called; no empty list is created by default.
     */
    public List<Long> getZoneIdList() {
        return zoneIdList;
    }

    public void setZoneIdList(List<Long> zoneIdList) {
        this.zoneIdList = zoneIdList;
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    public void setProgressBar(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    public Long getProgressBarId() {
        return progressBarId;
    }

    public void setProgressBarId(Long progressBarId) {
        this.progressBarId = progressBarId;
    }

    /**
     * Keyed by LogicDev, so lookups depend on LogicDev's equals and hashCode; the field is null
     * until it is set.
     */
    public Map<LogicDev, List<IFeature>> getToUndeployData() {
        return toUndeployData;
    }

    public void setToUndeployData(Map<LogicDev, List<IFeature>> toUndeployData) {
        this.toUndeployData = toUndeployData;
    }

    /**
     * Null until setThreadPool is called.
     */
    public ThreadPoolExecutor getThreadPool() {
        return threadPool;
    }

    public void setThreadPool(ThreadPoolExecutor threadPool) {
        this.threadPool = threadPool;
    }

    public ZoneConfigData getZoneConfigData() {
        return zoneConfigData;
    }

    public void setZoneConfigData(ZoneConfigData zoneConfigData) {
        this.zoneConfigData = zoneConfigData;
    }
}
