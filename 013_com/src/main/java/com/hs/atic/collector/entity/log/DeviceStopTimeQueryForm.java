/*
 * Carries the filter for a device downtime query: a list of device IPs, a service type number, and
 * a start and end time. Both times are boxed Longs, and this class does not check that start comes
 * before end.
 */
package com.hs.atic.collector.entity.log;

import java.io.Serializable;
import java.util.List;

/**
 * 设备停机时间查询条件
 */
public class DeviceStopTimeQueryForm implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 设备IP列表 */
    private List<String> deviceIpList;

    /** 设备服务类型 */
    private Integer devSerType;

    /** 开始时间 */
    private Long startTime;

    /** 结束时间 */
    private Long endTime;

    /**
     * Returns the stored list itself, so changes made through it show up in this form.
     */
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
