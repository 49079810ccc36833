package com.hs.atic.sdk.bis.model;

import java.io.Serializable;

/**
 * Threshold rule for one severity. Each metric has a status flag, enabled 1 or disabled 0, and a
 * threshold value; diversionAction is 1 to divert or 0 not to.
 */
public class FaultSeverityRule implements Serializable {

    /**
     * int STATUS_ENABLED. 启用状态
     */
    public static final int STATUS_ENABLED = 1;
    /**
     * int STATUS_DISEENABLE. 禁用状态
     */
    public static final int STATUS_DISEENABLE = 0;
    /**
     * int ACTION_DIVERT. 分流
     */
    public static final int ACTION_DIVERT = 1;
    /**
     * int ACTION_NO_DIVERT. 不分流
     */
    public static final int ACTION_NO_DIVERT = 0;

    /**
     * Fixed so serialized instances stay compatible across builds.
     */
    private static final long serialVersionUID = -4136777724459241336L;

    /**
     * id.
     */
    private Long id;

    /**
     * zoneId.
     */
    private Long zoneId;
    
    /**
     * direction.
     */
    private int direction;
    
    /**
     * severity.
     */
    private int severity;

    /**
     * inTrafficppsStatus.
     */
    private int inTrafficppsStatus;

    /**
     * inTrafficpps.
     */
    private int inTrafficpps;

    /**
     * inTrafficMbpsStatus.
     */
    private int inTrafficMbpsStatus;

    /**
     * inTrafficMbps.
     */
    private int inTrafficMbps;

    /**
     * currentConnStatus.
     */
    private int currentConnStatus;

    /**
     * currentConn.
     */
    private int currentConn;

    /**
     * newConnStatus.
     */
    private int newConnStatus;

    /**
     * newConn.
     */
    private int newConn;

    /**
     * durationStatus.
     */
    private int durationStatus;

    /**
     * duration.
     */
    private int duration;

    /**
     * diversionAction.
     */
    private int diversionAction;

    /**
     * @return id.
     */
    public Long getId() {
        return id;
    }

    /**
     * id.
     * 
     * @param id
     *            the id to set
     */
    public void setId(Long id) {
        this.id = id;
    }

    public int getDirection() {
        return direction;
    }
    
    public void setDirection(int direction) {
        this.direction = direction;
    }

    public int getSeverity() {
        return severity;
    }
    
    public void setSeverity(int severity) {
        this.severity = severity;
    }

    /**
     * @return inTrafficppsStatus.
     */
    public int getInTrafficppsStatus() {
        return inTrafficppsStatus;
    }

    /**
     * inTrafficppsStatus.
     * 
     * @param inTrafficppsStatus
     *            the inTrafficppsStatus to set
     */
    public void setInTrafficppsStatus(int inTrafficppsStatus) {
        this.inTrafficppsStatus = inTrafficppsStatus;
    }

    /**
     * @return inTrafficpps.
     */
    public int getInTrafficpps() {
        return inTrafficpps;
    }

    /**
     * inTrafficpps.
     * 
     * @param inTrafficpps
     *            the inTrafficpps to set
     */
    public void setInTrafficpps(int inTrafficpps) {
        this.inTrafficpps = inTrafficpps;
    }

    /**
     * @return inTrafficMbpsStatus.
     */
    public int getInTrafficMbpsStatus() {
        return inTrafficMbpsStatus;
    }

    /**
     * inTrafficMbpsStatus.
     * 
     * @param inTrafficMbpsStatus
     *            the inTrafficMbpsStatus to set
     */
    public void setInTrafficMbpsStatus(int inTrafficMbpsStatus) {
        this.inTrafficMbpsStatus = inTrafficMbpsStatus;
    }

    /**
     * @return inTrafficMbps.
     */
    public int getInTrafficMbps() {
        return inTrafficMbps;
    }

    /**
     * inTrafficMbps.
     * 
     * @param inTrafficMbps
     *            the inTrafficMbps to set
     */
    public void setInTrafficMbps(int inTrafficMbps) {
        this.inTrafficMbps = inTrafficMbps;
    }

    /**
     * @return currentConnStatus.
     */
    public int getCurrentConnStatus() {
        return currentConnStatus;
    }

    /**
     * currentConnStatus.
     * 
     * @param currentConnStatus
     *            the currentConnStatus to set
     */
    public void setCurrentConnStatus(int currentConnStatus) {
        this.currentConnStatus = currentConnStatus;
    }

    /**
     * @return currentConn.
     */
    public int getCurrentConn() {
        return currentConn;
    }

    /**
     * currentConn.
     * 
     * @param currentConn
     *            the currentConn to set
     */
    public void setCurrentConn(int currentConn) {
        this.currentConn = currentConn;
    }

    /**
     * @return newConnStatus.
     */
    public int getNewConnStatus() {
        return newConnStatus;
    }

    /**
     * newConnStatus.
     * 
     * @param newConnStatus
     *            the newConnStatus to set
     */
    public void setNewConnStatus(int newConnStatus) {
        this.newConnStatus = newConnStatus;
    }

    /**
     * @return newConn.
     */
    public int getNewConn() {
        return newConn;
    }

    /**
     * newConn.
     * 
     * @param newConn
     *            the newConn to set
     */
    public void setNewConn(int newConn) {
        this.newConn = newConn;
    }

    /**
     * @return durationStatus.
     */
    public int getDurationStatus() {
        return durationStatus;
    }

    /**
     * durationStatus.
     * 
     * @param durationStatus
     *            the durationStatus to set
     */
    public void setDurationStatus(int durationStatus) {
        this.durationStatus = durationStatus;
    }

    /**
     * @return duration.
     */
    public int getDuration() {
        return duration;
    }

    /**
     * duration.
     * 
     * @param duration
     *            the duration to set
     */
    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * @return diversionAction.
     */
    public int getDiversionAction() {
        return diversionAction;
    }

    /**
     * diversionAction.
     * 
     * @param diversionAction
     *            the diversionAction to set
     */
    public void setDiversionAction(int diversionAction) {
        this.diversionAction = diversionAction;
    }

    public Long getZoneId() {
        return zoneId;
    }

    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }



    @Override
    public String toString() {
        // Direction is left out of this output, so two rules that differ only in direction print
        // the same.
        return "FaultSeverityRule [id=" + id + ", zoneId=" + zoneId
                + ", severity=" + severity + ", inTrafficppsStatus="
                + inTrafficppsStatus + ", inTrafficpps=" + inTrafficpps
                + ", inTrafficMbpsStatus=" + inTrafficMbpsStatus
                + ", inTrafficMbps=" + inTrafficMbps + ", currentConnStatus="
                + currentConnStatus + ", currentConn=" + currentConn
                + ", newConnStatus=" + newConnStatus + ", newConn=" + newConn
                + ", durationStatus=" + durationStatus + ", duration="
                + duration + ", diversionAction=" + diversionAction + "]";
    }



    
}
