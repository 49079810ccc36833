/*
 * Holds a query for device power-off periods as a plain serializable bean with no checks between
 * its fields. Unlike the analysis condition forms it does not extend BaseConditionForm, so it
 * carries no business, session or zone conditions.
 */
package com.hs.atic.sdk.analysis.form;

import java.io.Serializable;
import java.util.List;

/**
 * Query of device power-off periods: the devices, the device service type and the time range.
 */
public class StopTimeQueryForm implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The caller's list is stored by reference, not copied.
     */
    private List<String> deviceIpList;

    private Integer devSerType;

    private Long startTime;

    private Long endTime;

    public List<String> getDeviceIpList() {
        return deviceIpList;
    }

    public void setDeviceIpList(List<String> deviceIpList) {
        this.deviceIpList = deviceIpList;
    }

    public Integer getDevSerType() {
        return devSerType;
    }

    public void setDevSerType(Integer devSerType) {
        this.devSerType = devSerType;
    }

    public Long getStartTime() {
        return startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }
}
