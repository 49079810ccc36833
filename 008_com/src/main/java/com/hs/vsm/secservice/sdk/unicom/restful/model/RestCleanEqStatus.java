package com.hs.vsm.secservice.sdk.unicom.restful.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Result of a start or stop task on one clean device: status "0" success, "1" failure, and the
 * operation details joined in msg.
 */
public class RestCleanEqStatus implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Only clean_eq_ip is renamed. status and msg map by their own names.
     */
    @JsonProperty( "clean_eq_ip" )
    private String cleanEqIp;

    /**
     * "0" means success and "1" means failure, both as strings.
     */
    private String status;

    private String msg;

    public String getCleanEqIp() {
        return cleanEqIp;
    }

    public void setCleanEqIp(String cleanEqIp) {
        this.cleanEqIp = cleanEqIp;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
