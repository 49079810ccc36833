/*
 * Carries the state of one zone import as a plain mutable bean. Callers fill it through the
 * setters and read the same values back through the getters, with no checks, copying or derived
 * values in between. Every reference field starts as null and restful starts as false, so a reader
 * must handle fields that were never set. No method depends on another, so the setters may be
 * called in any order.
 */
package com.hs.atic.zone.util;

import com.hs.vsm.secservice.sdk.module.ddos.form.ZonePolicyIOForm;

import javax.servlet.http.HttpSession;

/**
 * The state of one zone import run: who runs it, its progress bar, the parsed file and the texts for its log.
 */
public class ImportZoneData {
    /**
     * Stays false unless setRestful(true) is called; as a primitive it can never read as null.
     */
    private boolean restful = false;
    /**
     * Kept exactly as set; nothing here checks its form or whether it is blank.
     */
    private String remoteAddr;
    /**
     * This field and the string fields down to importResultFailed are log texts set from outside.
     * The bean only stores them, so a text that was never set reads back as null.
     */
    private String blackLiString;
    private String whiteLiString;
    private String abnormalString;
    private String importString;
    private String policyString;
    private String filterString;
    private String zoneString;
    private String iplocationString;
    private String sysTargetString;
    private String importTargetString;
    private String importResultSucess;
    private String importResultFailed;
    /**
     * userId and progressBarId are boxed Long values, so they read as null until set. Unboxing one
     * that was never set into a long throws NullPointerException.
     */
    private Long userId;
    /**
     * The setter stores the form object itself, not a copy, so later changes made to it through
     * another reference are seen here too.
     */
    private ZonePolicyIOForm zonePolicyForm;
    private Long progressBarId;
    /**
     * Holds a reference to the caller's HttpSession rather than copying anything out of it, so
     * reads through it see the session's current state.
     */
    private HttpSession session;
    /**
     * Like remoteAddr, stored as given, with no check for null or blank.
     */
    private String operator;

    public boolean isRestful() {
        return restful;
    }

    public void setRestful(boolean restful) {
        this.restful = restful;
    }

    public String getRemoteAddr() {
        return remoteAddr;
    }

    public void setRemoteAddr(String remoteAddr) {
        this.remoteAddr = remoteAddr;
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

    public ZonePolicyIOForm getZonePolicyForm() {
        return zonePolicyForm;
    }

    public void setZonePolicyForm(ZonePolicyIOForm zonePolicyForm) {
        this.zonePolicyForm = zonePolicyForm;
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

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }
}
