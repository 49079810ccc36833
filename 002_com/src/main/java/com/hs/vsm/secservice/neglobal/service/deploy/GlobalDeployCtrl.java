/*
 * Runs a global deploy for one device. doDeploy wraps the caller's arguments in a
 * GlobalDeployData, and initData loads that device's abnormal-defence form and its black, white
 * and CDN IP lists through the injected services. initData then sizes the progress bar from those
 * results and creates a thread pool. The loaded data and the services are copied into a
 * CreateGlobalDeployParam, which is handed to one GlobalDeployThread on that pool, and the calling
 * thread blocks for up to 30 minutes waiting for the pool. Set the services through the setters
 * before calling doDeploy, because initData calls four of them directly.
 */
package com.hs.vsm.secservice.neglobal.service.deploy;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.sdk.common.util.ProgressBar;
import com.hs.vsm.secservice.sdk.common.util.ProgressMgr;
import com.hs.vsm.secservice.sdk.module.ddos.form.FilterForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IFilterDeviceZoneInfoService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IFilterService;
import com.hs.vsm.secservice.sdk.module.neglobal.form.FWDefenceAbnormalForm;
import com.hs.vsm.secservice.sdk.module.neglobal.form.GloBlackListForm;
import com.hs.vsm.secservice.sdk.module.neglobal.form.GloCdnIpListForm;
import com.hs.vsm.secservice.sdk.module.neglobal.form.GloWhiteListForm;
import com.hs.vsm.secservice.sdk.module.neglobal.service.IFWDefenceAbnormalService;
import com.hs.vsm.secservice.sdk.module.neglobal.service.IGloBlackListService;
import com.hs.vsm.secservice.sdk.module.neglobal.service.IGloCdnIpListService;
import com.hs.vsm.secservice.sdk.module.neglobal.service.IGloDomainWhiteListService;
import com.hs.vsm.secservice.sdk.module.neglobal.service.IGloWhiteListService;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class GlobalDeployCtrl {
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_NEGLOBAL);

    //接口对象
    private IFWDefenceAbnormalService fwDefenceAbnormalService;

    /**
     * Service references are given only through the setters below; none has a default.
     */
    private IGloBlackListService gloBlackListService;

    private IGloWhiteListService gloWhiteListService;
    
    private IGloDomainWhiteListService gloDomainWhiteListService;

    private IGloCdnIpListService gloCdnIpListService;

    private IAticDeviceService aticDeviceService;
    
    private IFilterDeviceZoneInfoService filterDeviceZoneInfoService;
    
    private IFilterService   filterService;

    /**
     * Blocks the caller until the pool ends, the 30-minute wait runs out, or the thread is
     * interrupted. The result and errorDetail maps reach the task as the same instances, so the
     * caller reads any outcome from them. Each call builds its own progress bar, data holder and
     * pool.
     */
    public void doDeploy(Long deviceId, Long progressBarId, Map<Long,String> result, Map<Long, String> errorDetail) {
        logger.info("to deploy device id:" + deviceId + ", progressBarId" + progressBarId);
        GlobalDeployData deployData = new GlobalDeployData();

        // Must run before initData, which reads the bar from deployData and sets its total step
        // count.
        ProgressBar progressBar = ProgressMgr.getInstance().createProgressBar(100, progressBarId);

        deployData.setDeviceId(deviceId);
        deployData.setProgressBar(progressBar);
        deployData.setProgressBarId(progressBarId);
        deployData.setResult(result);
        deployData.setErrorDetai(errorDetail);

        //初始化数据
        this.initData(deployData);

        // Copies everything from deployData and the controller's services. This is done after
        // initData, because the forms and the pool exist only once initData has run.
        CreateGlobalDeployParam createGlobalDeployParam = new CreateGlobalDeployParam();
        createGlobalDeployParam.setDeviceId(deviceId);
        createGlobalDeployParam.setProgressBar(progressBar);
        createGlobalDeployParam.setResult(deployData.getResult());
        createGlobalDeployParam.setErrorDetail(deployData.getErrorDetai());
        createGlobalDeployParam.setForm(deployData.getForm());
       
        createGlobalDeployParam.setListBlackForms(deployData.getListBlackForms());
        createGlobalDeployParam.setListWhiteForms(deployData.getListWhiteForms());
        
        createGlobalDeployParam.setCdnIpListForms(deployData.getCdnIpListForms());
        createGlobalDeployParam.setUndoCdnIpListForms(deployData.getUndoCdnIpListForms());
        createGlobalDeployParam.setListFilterForms(deployData.getListFilterForms());
        createGlobalDeployParam.setFilterService(filterService);
        createGlobalDeployParam.setFilterDeviceZoneInfoService(filterDeviceZoneInfoService);
        
        createGlobalDeployParam.setAbnormalService(fwDefenceAbnormalService);
        createGlobalDeployParam.setBlackListService(gloBlackListService);
        createGlobalDeployParam.setGloWhiteListService(gloWhiteListService);
        createGlobalDeployParam.setGloCdnIpListService(gloCdnIpListService);
        createGlobalDeployParam.setGloDomainWhiteListService(gloDomainWhiteListService);
        createGlobalDeployParam.setAticDeviceService(aticDeviceService);
        createGlobalDeployParam.setProgressBarId(deployData.getProgressBarId());

        // Only one task is submitted, so the pool ever runs just this one deploy.
        GlobalDeployThread task = new GlobalDeployThread(createGlobalDeployParam);
        deployData.getThreadPool().submit(task);

        // Shutdown after submit lets the submitted task finish but refuses new tasks;
        // awaitTermination can return true only because of this call.
        deployData.getThreadPool().shutdown();

        logger.info("leave doDeploy in the GloBalDeployCtrl");

        try {
            // Returns true once the task has ended. If 30 minutes pass first it returns false:
            // nothing is logged and doDeploy returns while the task may still be running.
            if (deployData.getThreadPool().awaitTermination(30, TimeUnit.MINUTES)) {
                logger.info("zone deploy thread execute finished.");
            }
        }
        catch (InterruptedException e) {
            // Only interruption of the waiting thread reaches here; it is logged and turned into
            // LegoCheckedException with code 102.
            logger.error("zone deploy thread execute timeout. " + e.getMessage());
            throw new LegoCheckedException(102);
        }

    }

    /**
     * Loads every per-device input through the services using the same device id, then sets the
     * progress total, and only then creates the pool. doDeploy relies on all three being set on
     * deployData when this returns.
     */
    private void initData(GlobalDeployData deployData) {

        //(1)初始化数据
        FWDefenceAbnormalForm form = fwDefenceAbnormalService.queryByDeviceId(deployData.getDeviceId());

        // Black, white and CDN lists are each fetched from their own service by device id.
        List<GloBlackListForm> listBlackForms = gloBlackListService.initDeployData(deployData.getDeviceId());

        List<GloWhiteListForm> listWhiteForms = gloWhiteListService.initDeployData(deployData.getDeviceId());
        
        List<GloCdnIpListForm> cdnIpListForms = gloCdnIpListService.initDeployData(deployData.getDeviceId());
        // The undo list comes from a separate call on the same CDN service and is stored apart
        // from the deploy list.
        List<GloCdnIpListForm> undoCdnIpListForms = gloCdnIpListService.initUndoDeployData(deployData.getDeviceId());
        List<FilterForm> filterForms = this.getNeedDeployFilterData(deployData.getDeviceId());

        deployData.setForm(form);

        deployData.setListBlackForms(listBlackForms);

        deployData.setListWhiteForms(listWhiteForms);
        
        deployData.setListFilterForms(filterForms);
        
        deployData.setCdnIpListForms(cdnIpListForms);
        deployData.setUndoCdnIpListForms(undoCdnIpListForms);
        
        // Example: a form present, 2 black, 3 white, no undo CDN, 1 CDN and no filter entries give
        // 1+2+3+0+1+0 = 7, and adding the bar's own step gives 8.
        int totalStep = this.calcTotalStep(deployData);
        
        //总步骤加上进度条本身
        totalStep += 1;
        logger.info("initData totalStep:" + totalStep);
        // Set before any task is submitted, so the bar's total is fixed before progress is
        // reported.
        deployData.getProgressBar().setTotalStep(totalStep);

        //(2)初始化线程池
        ThreadPoolExecutor threadPool = (ThreadPoolExecutor) Executors.newCachedThreadPool();
        // The cast holds because Executors.newCachedThreadPool returns a ThreadPoolExecutor; it
        // starts threads on demand, and doDeploy reads the pool back from deployData.
        deployData.setThreadPool(threadPool);

        logger.info("leave initData");
    }

   
    private List<FilterForm> getNeedDeployFilterData(Long deviceId) {
        return new ArrayList<FilterForm>();
    }

    /**
     * Adds one step for a non-null form plus one step per entry in each list. Null and empty lists
     * both add zero, so no null list is ever dereferenced.
     */
    private int calcTotalStep(GlobalDeployData deployData) {
        int totalStep = 0;
        if (null != deployData.getForm()) {
            totalStep += 1;
        }

        if (null != deployData.getListBlackForms() && !deployData.getListBlackForms().isEmpty()) {
            totalStep += deployData.getListBlackForms().size();
        }

        if (null != deployData.getListWhiteForms() && !deployData.getListWhiteForms().isEmpty()) {
            totalStep += deployData.getListWhiteForms().size();
        }
        
        if (null != deployData.getUndoCdnIpListForms() && !deployData.getUndoCdnIpListForms().isEmpty()) {
            totalStep += deployData.getUndoCdnIpListForms().size();
        }
        
        if (null != deployData.getCdnIpListForms() && !deployData.getCdnIpListForms().isEmpty()) {
            totalStep += deployData.getCdnIpListForms().size();
        }

        if (null != deployData.getListFilterForms() && !deployData.getListFilterForms().isEmpty()) {
            totalStep += deployData.getListFilterForms().size();
        }        
        
        return totalStep;
    }

    /**
     * Plain accessors; each setter replaces the reference that the next doDeploy copies into its
     * parameter object.
     */
    public IGloCdnIpListService getGloCdnIpListService() {
        return gloCdnIpListService;
    }

    public void setGloCdnIpListService(IGloCdnIpListService gloCdnIpListService) {
        this.gloCdnIpListService = gloCdnIpListService;
    }

    public IGloDomainWhiteListService getGloDomainWhiteListService() {
        return gloDomainWhiteListService;
    }

    public void setGloDomainWhiteListService(IGloDomainWhiteListService gloDomainWhiteListService) {
        this.gloDomainWhiteListService = gloDomainWhiteListService;
    }

    public IFWDefenceAbnormalService getFwDefenceAbnormalService() {
        return fwDefenceAbnormalService;
    }

    public void setFwDefenceAbnormalService(IFWDefenceAbnormalService fwDefenceAbnormalService) {
        this.fwDefenceAbnormalService = fwDefenceAbnormalService;
    }

    public IGloBlackListService getGloBlackListService() {
        return gloBlackListService;
    }

    public void setGloBlackListService(IGloBlackListService gloBlackListService) {
        this.gloBlackListService = gloBlackListService;
    }

    public IGloWhiteListService getGloWhiteListService() {
        return gloWhiteListService;
    }

    public IAticDeviceService getAticDeviceService() {
        return aticDeviceService;
    }

    public void setAticDeviceService(IAticDeviceService aticDeviceService) {
        this.aticDeviceService = aticDeviceService;
    }

    /**
     * Must be set before doDeploy, since initData calls initDeployData on this service.
     */
    public void setGloWhiteListService(IGloWhiteListService gloWhiteListService) {
        this.gloWhiteListService = gloWhiteListService;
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

    /**
     * Only handed on to the parameter object; initData itself does not call the filter service.
     */
    public void setFilterService(IFilterService filterService) {
        this.filterService = filterService;
    }

}
