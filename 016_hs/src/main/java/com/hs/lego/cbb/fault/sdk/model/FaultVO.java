package com.hs.lego.cbb.fault.sdk.model;

import com.hs.lego.cbb.util.ArrayDeepClone;

import java.io.Serializable;

/**
 * alarm view object.<br>
 */
public class FaultVO implements Serializable {
    private static final long serialVersionUID = -4977257588982549512L;

    /**
     * Severity Name. <br>
     */
    public enum FaultSeverity {
        /**
         * Each constant carries a fixed code from 1 to 4 that rises with severity, so CRITICAL
         * compares greater than WARNING by code.
         */
        WARNING(1), MINOR(2), MAJOR(3), CRITICAL(4);
        private int value;

        FaultSeverity(int value) {
            this.value = value;
        }

        /**
         * Returns a boxed Byte so the code can go straight into FaultVO.setSeverity; every code
         * fits in a byte, so the cast loses nothing.
         */
        public Byte getValue() {
            return (byte) value;
        }
    }

    /**
     * Source Type Name. <br>
     */
    public enum FaultSourceType {
        /**
         * The codes are not contiguous (1, 2, 4, 6); go by getValue and never by ordinal().
         */
        SYSTEM(1), COLLECTOR(2), DEVICE(4), ZONE(6);
        private int value;

        FaultSourceType(int value) {
            this.value = value;
        }

        /**
         * Returns a boxed Byte matching the sourceType field; all codes fit in a byte.
         */
        public Byte getValue() {
            return (byte) value;
        }
    }

    /**
     * Fault define ID. <br>
     */
    private String faultDefineId;

    /**
     * Fault severity. <br>
     */
    private Byte severity;

    /**
     * Fault source type. <br>
     */
    private Byte sourceType;

    /**
     * The ID of mo corresponding to the fault source. <br>
     */
    private Long moId;

    /**
     * The extended mo id corresponding to the alarm. <br>
     */
    private Long extendMoId;

    /**
     * Source. <br>
     */
    private String source;

    /**
     * The clear status of the fault, 0 by default. <br>
     */
    private Integer clearStatus = 0;

    /**
     * Kept private and copied on both set and get, so callers never share the array with this
     * object.
     */
    private String[] param;

    /**
     * get Fault Define Id.<br>
     * 
     * @return the fault define id
     */
    public String getFaultDefineId() {
        return faultDefineId;
    }

    /**
     * set Fault Define Id.<br>
     * 
     * @param faultDefineId
     *            faultDefineId
     */
    public void setFaultDefineId(String faultDefineId) {
        this.faultDefineId = faultDefineId;
    }

    /**
     * get Severity.<br>
     * 
     * @return the severity
     */
    public Byte getSeverity() {
        return severity;
    }

    /**
     * set Severity.<br>
     * 
     * @param severity
     *            warning/minor/major/critical
     */
    public void setSeverity(Byte severity) {
        this.severity = severity;
    }

    /**
     * get Source Type.<br>
     */
    public Byte getSourceType() {
        return sourceType;
    }

    /**
     * set Source Type.<br>
     * 
     * @param sourceType
     *            sourceType
     */
    public void setSourceType(Byte sourceType) {
        this.sourceType = sourceType;
    }

    /**
     * get Mo Id.<br>
     * 
     * @return the mo id
     */
    public Long getMoId() {
        return moId;
    }

    /**
     * set Mo Id.<br>
     * 
     * @param moId
     *            moId
     */
    public void setMoId(Long moId) {
        this.moId = moId;
    }

    /**
     * @return the extendMoId
     */
    public Long getExtendMoId() {
        return extendMoId;
    }

    /**
     * @param extendMoId
     *            the extendMoId to set
     */
    public void setExtendMoId(Long extendMoId) {
        this.extendMoId = extendMoId;
    }

    /**
     * get Source.<br>
     * 
     * @return the source
     */
    public String getSource() {
        return source;
    }

    /**
     * set Source.<br>
     * 
     * @param source
     *            source
     */
    public void setSource(String source) {
        this.source = source;
    }

    /**
     * get Clear Status.<br>
     * 
     * @return the clear status
     */
    public Integer getClearStatus() {
        return clearStatus;
    }

    /**
     * set Clear Status.<br>
     * 
     * @param clearStatus
     *            clearStatus
     */
    public void setClearStatus(Integer clearStatus) {
        this.clearStatus = clearStatus;
    }

    /**
     * get Param.<br>
     * 
     * @return a deep copy of the params
     */
    public String[] getParam() {
        // Hands back a fresh copy each time; changing the returned array leaves the stored params
        // unchanged.
        return ArrayDeepClone.deepClone(param);
    }

    /**
     * set Param.<br>
     * 
     * @param param
     *            param
     */
    public void setParam(String[] param) {
        // Stores a copy, so later changes to the caller's array do not reach this object.
        this.param = ArrayDeepClone.deepClone(param);
    }
}
