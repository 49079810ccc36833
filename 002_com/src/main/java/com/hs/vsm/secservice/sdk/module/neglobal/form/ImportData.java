/*
 * Mutable holder of state for one import run, passed around as a single object instead of many
 * parameters. It carries the caller's address and proxy string, a restful flag, a group of String
 * fields named for blacklist, whitelist, domain whitelist, abnormal, import, policy, filter, zone,
 * IP location and target content, success and failure result strings, the user and operator, the
 * ImportForm, and progress data: a ProgressState, a progress bar id, the HttpSession and step and
 * row counters. No method does more than get or set, so each value is whatever the last setter
 * stored and no field is checked against another. Unlike the form classes in this package it does
 * not implement Serializable.
 */
package com.hs.vsm.secservice.sdk.module.neglobal.form;

import com.hs.atic.sdk.zone.util.ProgressState;

import javax.servlet.http.HttpSession;

public class ImportData {

    /**
     * Has no access modifier, so other classes in this package can read or replace it directly as
     * well as through the accessors; it stays null until set.
     */
    ProgressState                progressState = null;
    /**
     * Starts false and is read through isRestful, the JavaBeans form for a primitive boolean
     * getter.
     */
    private boolean              restful       = false;
    private String               remoteAddr;
    private String               proxyIpString;
    private String               blackLiString;
    private String               whiteLiString;
    private String domainWhiteLiString;
    private String               abnormalString;
    private String               importString;
    private String               policyString;
    private String               filterString;

    private String               zoneString;
    private String               iplocationString;

    private String               sysTargetString;
    private String               importTargetString;

    /**
     * The spelling importResultSucess is carried into the accessor names, so any binding by bean
     * property name has to use it as written.
     */
    private String               importResultSucess;
    private String               importResultFailed;

    private Long                 userId;
    /**
     * Stored by reference, so changes made through the object returned by getImportForm are seen
     * by every holder of this ImportData.
     */
    private ImportForm           importForm;

    private Long                 progressBarId;
    /**
     * Only the reference is kept; the setter stores whatever is passed, null included.
     */
    private HttpSession          session;
    /**
     * currentStep, totalRow and totalStep start at 0 and their setters take any int, so negatives
     * or a currentStep above totalStep are kept as given, and integer division by a totalStep
     * still at 0 would throw ArithmeticException.
     */
    private int                  currentStep   = 0;
    private String               operator;
    private int                  totalRow      = 0;
    private int                  totalStep     = 0;

    public String getProxyIpString() {
        return proxyIpString;
    }

    public void setProxyIpString(String proxyIpString) {
        this.proxyIpString = proxyIpString;
    }

    public String getBlackLiString() {
        return blackLiString;
    }

    public void setBlackLiString(String blackLiString) {
        this.blackLiString = blackLiString;
    }

    public String getWhiteLiString() {
        return whiteLiString;
    }

    public void setWhiteLiString(String whiteLiString) {
        this.whiteLiString = whiteLiString;
    }

    public String getAbnormalString() {
        return abnormalString;
    }

    public void setAbnormalString(String abnormalString) {
        this.abnormalString = abnormalString;
    }

    public String getImportString() {
        return importString;
    }

    public void setImportString(String importString) {
        this.importString = importString;
    }

    public String getPolicyString() {
        return policyString;
    }

    public void setPolicyString(String policyString) {
        this.policyString = policyString;
    }

    public String getFilterString() {
        return filterString;
    }

    public void setFilterString(String filterString) {
        this.filterString = filterString;
    }

    public String getZoneString() {
        return zoneString;
    }

    public void setZoneString(String zoneString) {
        this.zoneString = zoneString;
    }

    public String getIplocationString() {
        return iplocationString;
    }

    public void setIplocationString(String iplocationString) {
        this.iplocationString = iplocationString;
    }

    public String getSysTargetString() {
        return sysTargetString;
    }

    public void setSysTargetString(String sysTargetString) {
        this.sysTargetString = sysTargetString;
    }

    public String getImportTargetString() {
        return importTargetString;
    }

    public void setImportTargetString(String importTargetString) {
        this.importTargetString = importTargetString;
    }

    public String getImportResultSucess() {
        return importResultSucess;
    }

    public void setImportResultSucess(String importResultSucess) {
        this.importResultSucess = importResultSucess;
    }

    public String getImportResultFailed() {
        return importResultFailed;
    }

    public void setImportResultFailed(String importResultFailed) {
        this.importResultFailed = importResultFailed;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public ImportForm getImportForm() {
        return importForm;
    }

    public void setImportForm(ImportForm importForm) {
        this.importForm = importForm;
    }

    public Long getProgressBarId() {
        return progressBarId;
    }

    public void setProgressBarId(Long progressBarId) {
        this.progressBarId = progressBarId;
    }

    public HttpSession getSession() {
        return session;
    }

    public void setSession(HttpSession session) {
        this.session = session;
    }

    public int getCurrentStep() {
        return currentStep;
    }

    public void setCurrentStep(int currentStep) {
        this.currentStep = currentStep;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public int getTotalRow() {
        return totalRow;
    }

    public void setTotalRow(int totalRow) {
        this.totalRow = totalRow;
    }

    public int getTotalStep() {
        return totalStep;
    }

    public void setTotalStep(int totalStep) {
        this.totalStep = totalStep;
    }

    public ProgressState getProgressState() {
        return progressState;
    }

    public void setProgressState(ProgressState progressState) {
        this.progressState = progressState;
    }

    public String getRemoteAddr() {
        return remoteAddr;
    }

    public void setRemoteAddr(String remoteAddr) {
        this.remoteAddr = remoteAddr;
    }

    public boolean isRestful() {
        return restful;
    }

    public void setRestful(boolean restful) {
        this.restful = restful;
    }

	public String getDomainWhiteLiString() {
		return domainWhiteLiString;
	}

	public void setDomainWhiteLiString(String domainWhiteLiString) {
		this.domainWhiteLiString = domainWhiteLiString;
	}

}
