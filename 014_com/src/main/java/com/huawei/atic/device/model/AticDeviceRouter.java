package com.huawei.atic.device.model;

import java.io.Serializable;

/**
 * 类AticDeviceRouter.路由器参数模板实体
 */
public class AticDeviceRouter implements Serializable {
    private static final long serialVersionUID = 3197395634057494696L;

    /**
     * ddos设备id
     */
    private long moId;

    /**
     * flow数据的源IP地址
     */
    private String flowSrcIp;

    /**
     * flow数据的目的端口
     */
    private Integer flowDstPort;

    /**
     * 数据包统计模式
     */
    private Integer sampleMode;

    /**
     * 取样比率
     */
    private String sampleRatio;

    /**
     * 老化时间
     */
    private Integer ageTime;

    /**
     * 入方向
     */
    private String inbound;

    /**
     * 出方向
     */
    private String outbound;

    /**
     * cpuOid
     */
    private String cpuOid;

    /**
     * memoryOid
     */
    private String memeryOid;

    /**
     * 设备参数模板
     */
    private AticDevice parameter;

    /**
     * 设置模板id
     * @param moId ddos设备id
     */
    public void setMoId(long moId) {
        this.moId = moId;
    }

    /**
     * 获取模板id
     * @return ddos设备id
     */
    public long getMoId() {
        return moId;
    }

    /**
     * 设置流源地址
     * @param flowSrcIp 源ip地址
     */
    public void setFlowSrcIp(String flowSrcIp) {
        this.flowSrcIp = flowSrcIp;
    }

    /**
     * 获取流源地址
     * @return 源ip地址
     */
    public String getFlowSrcIp() {
        return flowSrcIp;
    }

    /**
     * 设置flowDstPort
     * @param flowDstPort 目的端口
     */
    public void setFlowDstPort(Integer flowDstPort) {
        this.flowDstPort = flowDstPort;
    }

    /**
     * 获取flowDstPort
     * @return 目的端口
     */
    public Integer getFlowDstPort() {
        return flowDstPort;
    }

    /**
     * 设置模式
     * @param sampleMode 取样或是全量模式
     */
    public void setSampleMode(Integer sampleMode) {
        this.sampleMode = sampleMode;
    }

    /**
     * 获取sampleMode
     * @return 取样或是全量模式
     */
    public Integer getSampleMode() {
        return sampleMode;
    }

    /**
     * 设置比率
     * @param sampleRatio 取样比例
     */
    public void setSampleRatio(String sampleRatio) {
        this.sampleRatio = sampleRatio;
    }

    /**
     * 获取sampleRatio
     * @return 取样比例
     */
    public String getSampleRatio() {
        return sampleRatio;
    }

    /**
     * 设置ageTime
     * @param ageTime 老化时间
     */
    public void setAgeTime(Integer ageTime) {
        this.ageTime = ageTime;
    }

    /**
     * 获取ageTime
     * @return 老化时间
     */
    public Integer getAgeTime() {
        return ageTime;
    }

    /**
     * 获取cpuOid
     * @return cpuOid
     */
    public String getCpuOid() {
        return cpuOid;
    }

    /**
     * 设置cpuOid
     * @param cpuOid cpu值
     */
    public void setCpuOid(String cpuOid) {
        this.cpuOid = cpuOid;
    }

    /**
     * 获取memeryOid
     * @return memeryOid
     */
    public String getMemeryOid() {
        return memeryOid;
    }

    /**
     * set memeryOid
     * @param memeryOid 内存值
     */
    public void setMemeryOid(String memeryOid) {
        this.memeryOid = memeryOid;
    }

    /**
     * Holds a reference to the AticDevice that is passed in, not a copy, so changes made through
     * either reference are visible through both.
     */
    public AticDevice getParameter() {
        return parameter;
    }

    public void setParameter(AticDevice parameter) {
        this.parameter = parameter;
    }

    /**
     * Inbound and outbound are plain strings with no shown format.
     */
    public void setInbound(String inbound) {
        this.inbound = inbound;
    }

    public String getInbound() {
        return inbound;
    }

    public String getOutbound() {
        return outbound;
    }

    public void setOutbound(String outbound) {
        this.outbound = outbound;
    }

}
