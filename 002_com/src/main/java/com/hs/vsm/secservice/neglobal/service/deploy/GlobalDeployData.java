/*
 * Per-call working state for GlobalDeployCtrl.doDeploy. doDeploy sets the device id, progress bar,
 * its id and the caller's two maps. initData then adds the loaded forms, and sizes the bar from
 * them, and the thread pool. doDeploy copies most of these values into a CreateGlobalDeployParam
 * and uses the pool to run and await the deploy task. The class holds plain accessors only and
 * does no work of its own.
 */
package com.hs.vsm.secservice.neglobal.service.deploy;

import com.hs.vsm.secservice.sdk.common.util.ProgressBar;
import com.hs.vsm.secservice.sdk.module.ddos.form.FilterForm;
import com.hs.vsm.secservice.sdk.module.neglobal.form.FWDefenceAbnormalForm;
import com.hs.vsm.secservice.sdk.module.neglobal.form.GloBlackListForm;
import com.hs.vsm.secservice.sdk.module.neglobal.form.GloCdnIpListForm;
import com.hs.vsm.secservice.sdk.module.neglobal.form.GloWhiteListForm;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

public class GlobalDeployData {

    /**
     * Package-private unlike the other fields, so code in this package can reach it directly; it
     * holds the caller's error map instance itself.
     */
    Map<Long, String> errorDetai;

    private Long deviceId;
    
    private ProgressBar progressBar;

    private Long progressBarId;

    /**
     * Stays null until initData stores the pool, so getThreadPool must not be used before initData
     * has run.
     */
    private ThreadPoolExecutor threadPool = null;

    /**
     * Null when the query returns none; calcTotalStep then counts no step for it.
     */
    private FWDefenceAbnormalForm form;

    private List<GloBlackListForm> listBlackForms;

    private List<GloWhiteListForm> listWhiteForms;

    private List<GloCdnIpListForm> cdnIpListForms;
    /**
     * Filled from a separate call on the CDN service and counted apart from cdnIpListForms.
     */
    private List<GloCdnIpListForm> undoCdnIpListForms;

    /**
     * The caller's map reference, passed on to the parameter object unchanged.
     */
    private Map<Long, String> result;
    
    private List<FilterForm> listFilterForms;

    public Map<Long, String> getErrorDetai() {
        return errorDetai;
    }

    public void setErrorDetai(Map<Long, String> errorDetai) {
        this.errorDetai = errorDetai;
    }

    public Long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }

    public Long getProgressBarId() {
        return progressBarId;
    }

    public void setProgressBarId(Long progressBarId) {
        this.progressBarId = progressBarId;
    }

    /**
     * doDeploy calls this for submit, shutdown and awaitTermination, all on the one pool that
     * initData created.
     */
    public ThreadPoolExecutor getThreadPool() {
        return threadPool;
    }

    public void setThreadPool(ThreadPoolExecutor threadPool) {
        this.threadPool = threadPool;
    }

    public FWDefenceAbnormalForm getForm() {
        return form;
    }

    public void setForm(FWDefenceAbnormalForm form) {
        this.form = form;
    }

    public List<GloBlackListForm> getListBlackForms() {
        return listBlackForms;
    }

    public void setListBlackForms(List<GloBlackListForm> listBlackForms) {
        this.listBlackForms = listBlackForms;
    }

    public List<GloWhiteListForm> getListWhiteForms() {
        return listWhiteForms;
    }

    public void setListWhiteForms(List<GloWhiteListForm> listWhiteForms) {
        this.listWhiteForms = listWhiteForms;
    }

    public Map<Long, String> getResult() {
        return result;
    }

    public void setResult(Map<Long, String> result) {
        this.result = result;
    }

    public List<GloCdnIpListForm> getCdnIpListForms() {
        return cdnIpListForms;
    }

    public void setCdnIpListForms(List<GloCdnIpListForm> cdnIpListForms) {
        this.cdnIpListForms = cdnIpListForms;
    }

    public List<GloCdnIpListForm> getUndoCdnIpListForms() {
        return undoCdnIpListForms;
    }

    public void setUndoCdnIpListForms(List<GloCdnIpListForm> undoCdnIpListForms) {
        this.undoCdnIpListForms = undoCdnIpListForms;
    }

    public List<FilterForm> getListFilterForms() {
        return listFilterForms;
    }

    public void setListFilterForms(List<FilterForm> listFilterForms) {
        this.listFilterForms = listFilterForms;
    }

    /**
     * The bar created in doDeploy; initData sets its total step count through this getter.
     */
    public ProgressBar getProgressBar() {
        return progressBar;
    }

    public void setProgressBar(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }
    
}
