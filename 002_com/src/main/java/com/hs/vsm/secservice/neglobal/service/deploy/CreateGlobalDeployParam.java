/*
 * Mutable holder that bundles everything one device's deploy task needs: the device id, the shared
 * progress bar and its id, the caller's result and error-detail maps, the forms loaded for that
 * device, and the service objects that act on them. GlobalDeployCtrl.doDeploy fills it from a
 * GlobalDeployData and its own injected services, then passes it as the single argument to the
 * GlobalDeployThread it submits to the pool. It holds no logic: each of the nineteen fields has
 * only a plain getter and a setter that stores the given reference.
 */
package com.hs.vsm.secservice.neglobal.service.deploy;

import com.hs.vsm.secservice.sdk.common.util.ProgressBar;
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

import java.util.List;
import java.util.Map;

/**
 * Fields are package-private, so code in this package can read them directly without the getters;
 * any field never set stays null.
 */
public class CreateGlobalDeployParam {
    Long deviceId;
    
    /**
     * Same ProgressBar instance whose total step count initData has already set, so steps recorded
     * through it show up on that bar.
     */
    ProgressBar progressBar;
    
    /**
     * Same map instance the caller passed to doDeploy, so entries put here can be read by the
     * caller once doDeploy returns.
     */
    Map<Long,String> result;
    
    /**
     * Shared with the caller in the same way as result; keyed by Long like result.
     */
    Map<Long,String> errorDetail;
    
    /**
     * May be null; calcTotalStep adds one progress step only when it is non-null.
     */
    FWDefenceAbnormalForm form;
    
    /**
     * Each entry in this list counts as one progress step in calcTotalStep.
     */
    List<GloBlackListForm> listBlackForms;
    
    List<GloWhiteListForm> listWhiteForms;
    
    List<GloCdnIpListForm> cdnIpListForms;
    
    /**
     * Loaded by a separate call from cdnIpListForms, and its entries are counted as their own
     * progress steps.
     */
    List<GloCdnIpListForm> undoCdnIpListForms;
    
    /**
     * Counted in the step total like the other lists; a null or empty list adds no steps.
     */
    List<FilterForm>         listFilterForms;
    
    /**
     * This and the service fields below are the controller's own references copied over, so they
     * are null whenever the controller's matching setter was never called.
     */
    IFWDefenceAbnormalService abnormalService;
    
    IGloBlackListService blackListService;
    
    IGloWhiteListService gloWhiteListService;
    
    IGloCdnIpListService gloCdnIpListService;
    
    IGloDomainWhiteListService gloDomainWhiteListService;
    
    IFilterService   filterService;
    
    IAticDeviceService aticDeviceService;
    
    IFilterDeviceZoneInfoService filterDeviceZoneInfoService;
    
    /**
     * Set from the same id that doDeploy passed to createProgressBar when it made progressBar.
     */
    Long progressBarId;

    
    
    public Long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    public void setProgressBar(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    public Map<Long, String> getResult() {
        return result;
    }

    public void setResult(Map<Long, String> result) {
        this.result = result;
    }

    public Map<Long, String> getErrorDetail() {
        return errorDetail;
    }

    public void setErrorDetail(Map<Long, String> errorDetail) {
        this.errorDetail = errorDetail;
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

    /**
     * Stores the list reference without copying, so later changes to that list are seen here too.
     */
    public void setListBlackForms(List<GloBlackListForm> listBlackForms) {
        this.listBlackForms = listBlackForms;
    }

    public List<GloWhiteListForm> getListWhiteForms() {
        return listWhiteForms;
    }

    public void setListWhiteForms(List<GloWhiteListForm> listWhiteForms) {
        this.listWhiteForms = listWhiteForms;
    }

    public IFWDefenceAbnormalService getAbnormalService() {
        return abnormalService;
    }

    public void setAbnormalService(IFWDefenceAbnormalService abnormalService) {
        this.abnormalService = abnormalService;
    }

    public IGloBlackListService getBlackListService() {
        return blackListService;
    }

    public void setBlackListService(IGloBlackListService blackListService) {
        this.blackListService = blackListService;
    }

    public IGloWhiteListService getGloWhiteListService() {
        return gloWhiteListService;
    }

    public void setGloWhiteListService(IGloWhiteListService gloWhiteListService) {
        this.gloWhiteListService = gloWhiteListService;
    }

    public IAticDeviceService getAticDeviceService() {
        return aticDeviceService;
    }

    public void setAticDeviceService(IAticDeviceService aticDeviceService) {
        this.aticDeviceService = aticDeviceService;
    }

    public Long getProgressBarId() {
        return progressBarId;
    }

    public void setProgressBarId(Long progressBarId) {
        this.progressBarId = progressBarId;
    }

    public List<GloCdnIpListForm> getCdnIpListForms() {
        return cdnIpListForms;
    }

    /**
     * Stores the reference as given; the deploy and undo lists are kept in separate fields.
     */
    public void setCdnIpListForms(List<GloCdnIpListForm> cdnIpListForms) {
        this.cdnIpListForms = cdnIpListForms;
    }

    public List<GloCdnIpListForm> getUndoCdnIpListForms() {
        return undoCdnIpListForms;
    }

    public void setUndoCdnIpListForms(List<GloCdnIpListForm> undoCdnIpListForms) {
        this.undoCdnIpListForms = undoCdnIpListForms;
    }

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

    public List<FilterForm> getListFilterForms() {
        return listFilterForms;
    }

    public void setListFilterForms(List<FilterForm> listFilterForms) {
        this.listFilterForms = listFilterForms;
    }

    public IFilterService getFilterService() {
        return filterService;
    }

    public void setFilterService(IFilterService filterService) {
        this.filterService = filterService;
    }

    public IFilterDeviceZoneInfoService getFilterDeviceZoneInfoService() {
        return filterDeviceZoneInfoService;
    }

    /**
     * Plain setter, like the others; doDeploy calls it with the controller's own
     * filterDeviceZoneInfoService.
     */
    public void setFilterDeviceZoneInfoService(IFilterDeviceZoneInfoService filterDeviceZoneInfoService) {
        this.filterDeviceZoneInfoService = filterDeviceZoneInfoService;
    }
    
}
