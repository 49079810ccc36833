/*
 * Holds one point of the client request trend chart: a package-type label, a time, a display
 * string for that time and a packets-per-second value. RequestTrendChartDataSet fills these from
 * RequestTrendForm data.
 */
package com.hs.atic.analysis.report.dns.request;

/**
 * 客户端请求趋势 类 RequestTrend
 *
 */
public class RequestTrend {
    // 包类型
    private String requestPackageName;

    // 时间
    private Long dateTime;

    //时间字符串，用于列表展示时间
    private String disDateTime;

    // PPS
    private Long requestPackagePps;

    public String getRequestPackageName() {
        return requestPackageName;
    }

    public void setRequestPackageName(String requestPackageName) {
        this.requestPackageName = requestPackageName;
    }

    /**
     * When filled by RequestTrendChartDataSet this is the form time multiplied by 1000.
     */
    public Long getDateTime() {
        return dateTime;
    }

    public void setDateTime(Long dateTime) {
        this.dateTime = dateTime;
    }

    public String getDisDateTime() {
        return disDateTime;
    }

    public void setDisDateTime(String disDateTime) {
        this.disDateTime = disDateTime;
    }

    public Long getRequestPackagePps() {
        return requestPackagePps;
    }

    public void setRequestPackagePps(Long requestPackagePps) {
        this.requestPackagePps = requestPackagePps;
    }

}
