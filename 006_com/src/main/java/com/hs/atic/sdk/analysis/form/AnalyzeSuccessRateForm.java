package com.hs.atic.sdk.analysis.form;

import java.io.Serializable;
import java.text.DecimalFormat;

/**
 * One DNS success-rate point returned by a collector: the request and reply rates at one time,
 * and the reply to request rate worked out from them.
 */
public class AnalyzeSuccessRateForm implements Serializable {

    private static final long serialVersionUID = 1L;

    private String deviceIp;

    private Long logTime;

    private Long requestPps;

    private Long replyPps;

    /**
     * successRate and successRatePercent stay null until processRateAndPercent runs, and their
     * setters can overwrite them independently.
     */
    private Double successRate;

    private String successRatePercent;

    /**
     * Works out successRate as replyPps / requestPps (0 when there are no requests) and
     * successRatePercent as that rate in percent with two decimals, e.g. 0.5 gives "50.00%".
     */
    public void processRateAndPercent() {
        // A null rate counts as 0, so a missing value gives rate 0 instead of an unboxing error.
        long request = (null == requestPps) ? 0L : requestPps;
        long reply = (null == replyPps) ? 0L : replyPps;
        // The cast comes before the division to avoid integer division. For example, reply 3 and
        // request 4 give 0.75, not 0.
        successRate = (0L == request) ? 0.0 : (double) reply / request;
        // A rate above 1 shows over 100%, e.g. 1.5 gives "150.00%". The decimal separator follows
        // the default locale.
        successRatePercent = new DecimalFormat("0.00").format(successRate * 100) + "%";
    }

    public String getDeviceIp() {
        return deviceIp;
    }

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    public Long getLogTime() {
        return logTime;
    }

    public void setLogTime(Long logTime) {
        this.logTime = logTime;
    }

    public Long getRequestPps() {
        return requestPps;
    }

    public void setRequestPps(Long requestPps) {
        this.requestPps = requestPps;
    }

    public Long getReplyPps() {
        return replyPps;
    }

    public void setReplyPps(Long replyPps) {
        this.replyPps = replyPps;
    }

    public Double getSuccessRate() {
        return successRate;
    }

    public void setSuccessRate(Double successRate) {
        this.successRate = successRate;
    }

    public String getSuccessRatePercent() {
        return successRatePercent;
    }

    public void setSuccessRatePercent(String successRatePercent) {
        this.successRatePercent = successRatePercent;
    }
}
