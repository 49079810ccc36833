/*
 * Holds one row of the flow distribution sent to the front end. Each row has a protocol type, its
 * log time, its raw flow and its share of the total, and each numeric value is paired with a
 * display string.
 */
package com.hs.atic.analysis.report.flux.fluxdistribute;

/**
 * 流量分布返回给前台的对象
 * 
 */
public class FluxDistribute {

    /**日志时间	 */
    private long logTime;
    
    /**协议类型	 */
    private String protocolType;
    
    /**流量数值	 */
    private long flow;
    
    /**流量数值	 显示在UI界面的*/
    private String flowStr;
    
    /**
     * Share of the total flow on a 0–100 scale, with one decimal. The TOTAL row built by the data
     * set gets 100.0.
     */
    private double percent;
    
    /**
     * Display form of percent: the number followed by "%", for example "38.0%".
     */
    private String percentStr;
    
    public long getLogTime() {
        return logTime;
    }

    public void setLogTime(long logTime) {
        this.logTime = logTime;
    }

    public String getProtocolType() {
        return protocolType;
    }

    public void setProtocolType(String protocolType) {
        this.protocolType = protocolType;
    }


    public long getFlow() {
        return flow;
    }

    public void setFlow(long flow) {
        this.flow = flow;
    }

    public String getPercentStr() {
        return percentStr;
    }

    public void setPercentStr(String percentStr) {
        this.percentStr = percentStr;
    }

    public double getPercent() {
        return percent;
    }

    public void setPercent(double percent) {
        this.percent = percent;
    }

    public String getFlowStr() {
        return flowStr;
    }

    public void setFlowStr(String flowStr) {
        this.flowStr = flowStr;
    }

    
}
