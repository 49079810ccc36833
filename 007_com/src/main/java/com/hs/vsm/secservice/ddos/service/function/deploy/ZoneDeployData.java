/*
 * Holds the state of one zone deploy run, passed between ZoneDeployCtrl's steps. It carries the
 * input zone ids, the loaded config data, the device-to-zone-to-features map, the progress bar and
 * its id, the thread pool, and the result that the deploy threads and later steps write into.
 */
package com.hs.vsm.secservice.ddos.service.function.deploy;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.ddos.service.data.ZoneConfigData;
import com.hs.vsm.secservice.ddos.service.data.ZoneDeployResult;
import com.hs.vsm.secservice.sdk.common.util.ProgressBar;
import com.hs.vsm.secservice.sdk.frame.model.IFeature;
import com.hs.vsm.secservice.sdk.frame.model.LogicDev;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

public class ZoneDeployData {
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    /** 配置数据 */
    private ZoneConfigData zoneConfigData;
    
    /**
     * Created in the constructor, so it is non-null unless a caller passes null to setResult; it
     * is the single object every deploy task and the status and error steps share.
     */
    private ZoneDeployResult result;
    
    private List<Long> zoneIdList;
    
    private ProgressBar progressBar;
    
    private Long progressBarId;
    
    /**
     * Keyed by device, then by zone id, with the features to deploy for that zone.
     */
    private Map<LogicDev, Map<Long, List<IFeature>>> toDeployData;
    
    /**
     * Null until initData sets it; shut down after one round of submissions, so it is not reused.
     */
    private ThreadPoolExecutor threadPool = null;

    /**
     * 构造函数 <默认构造函数>
     */
    public ZoneDeployData()
    {
        // Logging around the construction only marks entry and exit; the result is the single
        // member set here.
        logger.info("enter ZoneDeployData");
        result = new ZoneDeployResult();
        logger.info("leave ZoneDeployData");
    }

    public ZoneDeployResult getResult()
    {
        return result;
    }

    public void setResult(ZoneDeployResult result)
    {
        this.result = result;
    }

    public List<Long> getZoneIdList()
    {
        return zoneIdList;
    }

    public void setZoneIdList(List<Long> zoneIdList)
    {
        this.zoneIdList = zoneIdList;
    }

    public ProgressBar getProgressBar()
    {
        return progressBar;
    }

    public void setProgressBar(ProgressBar progressBar)
    {
        this.progressBar = progressBar;
    }

    public Long getProgressBarId()
    {
        return progressBarId;
    }

    public void setProgressBarId(Long progressBarId)
    {
        this.progressBarId = progressBarId;
    }

    public Map<LogicDev, Map<Long, List<IFeature>>> getToDeployData()
    {
        return toDeployData;
    }

    public void setToDeployData(Map<LogicDev, Map<Long, List<IFeature>>> toDeployData)
    {
        this.toDeployData = toDeployData;
    }

    public ThreadPoolExecutor getThreadPool()
    {
        return threadPool;
    }

    public void setThreadPool(ThreadPoolExecutor threadPool)
    {
        this.threadPool = threadPool;
    }

    /**
     * 获取配置数据
     * @return 返回 zoneConfigData
     */
    public ZoneConfigData getZoneConfigData()
    {
        return zoneConfigData;
    }

    /**
     * 设置配置数据
     * @param zoneConfigData 要设置的 zoneConfigData
     */
    public void setZoneConfigData(ZoneConfigData zoneConfigData)
    {
        this.zoneConfigData = zoneConfigData;
    }
    
}
