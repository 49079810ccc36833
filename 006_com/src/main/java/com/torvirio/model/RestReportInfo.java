/*
 * Carries a device IP array, topN and a start and end time as text for Jackson binding. The array
 * is copied on the way in and out so this object and its callers never share it.
 */
package com.torvirio.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class RestReportInfo {

    @JsonProperty("device_ip_list")
    private String[] deviceIpList;

    /**
     * topN is held as text here, not as a number.
     */
    @JsonProperty("topN")
    private String topN;

    @JsonProperty("start_time")
    private String startTime;

    @JsonProperty("end_time")
    private String endTime;

    /**
     * @return 对象的deviceIpList
     */
     
    public String[] getDeviceIpList() {
        // Returns a copy of the stored array, or a new empty array when none is set, so callers
        // never get null and cannot change the stored array.
        if (null != deviceIpList)
        {
            return deviceIpList.clone();
        }
        else
        {
            return new String[0];
        }
    }

    /**
     * @param 对deviceIpList进行赋值
     */
    public void setDeviceIpList(String[] deviceIpList) {
        // Stores a copy, so later changes to the caller's array do not reach this object. Null
        // clears the field, which getDeviceIpList then reports as an empty array.
        if (null != deviceIpList)
        {
            this.deviceIpList = deviceIpList.clone();
        }
        else
        {
            this.deviceIpList = null;
        }
    }

    /**
     * @return 对象的topN
     */
    public String getTopN() {
        return topN;
    }

    /**
     * @param 对topN进行赋值
     */
    public void setTopN(String topN) {
        this.topN = topN;
    }

    /**
     * @return 对象的startTime
     */
    public String getStartTime() {
        return startTime;
    }

    /**
     * @param 对startTime进行赋值
     */
    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    /**
     * @return 对象的endTime
     */
    public String getEndTime() {
        return endTime;
    }

    /**
     * @param 对endTime进行赋值
     */
    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

 
}
