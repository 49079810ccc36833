/*
 * Carries a list of device IPs, a start and end time as text, a topN number and a flow type, each
 * bound by Jackson to the JSON key in its annotation and exposed through plain getters and
 * setters.
 */
package com.torvirio.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class RestAttackTypeDistribution {

    /**
     * The Java names are camelCase while the JSON keys are snake_case, apart from "topN".
     */
    @JsonProperty("device_ip_list")
    private List<String> deviceIpList;
    
    @JsonProperty("start_time")
    private String startTime;

    @JsonProperty("end_time")
    private String endTime;
    
    /**
     * topN and flowType are primitive ints, so a JSON body without these keys leaves them at 0
     * rather than null.
     */
    @JsonProperty("topN")
    private int topN;
    
    @JsonProperty("flow_type")
    private int flowType;

    /**
     * @return 对象的deviceIpList
     */
    public List<String> getDeviceIpList() {
        return deviceIpList;
    }

    /**
     * @param 对deviceIpList进行赋值
     */
    public void setDeviceIpList(List<String> deviceIpList) {
        this.deviceIpList = deviceIpList;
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

    /**
     * @return 对象的topN
     */
    public int getTopN() {
        return topN;
    }

    /**
     * @param 对topN进行赋值
     */
    public void setTopN(int topN) {
        this.topN = topN;
    }

    /**
     * @return 对象的flowType
     */
    public int getFlowType() {
        return flowType;
    }

    /**
     * @param 对flowType进行赋值
     */
    public void setFlowType(int flowType) {
        this.flowType = flowType;
    }




}
