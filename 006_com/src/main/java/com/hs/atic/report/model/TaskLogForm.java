/*
 * Mutable record of one task run: its key, result text, run time text, cost time, numeric state
 * and report name, each stored and returned unchanged through plain getters and setters.
 */
package com.hs.atic.report.model;

public class TaskLogForm {

    /**
     * pkId is a boxed Integer and stays null until set, while costTime and state are primitives
     * that start at 0.
     */
    private Integer pkId;

    private String resultInfo;

    private String runTime;

    private long costTime;

    private int state;

    private String reportName;

    public Integer getPkId() {
        return pkId;
    }

    public void setPkId(Integer pkId) {
        this.pkId = pkId;
    }

    public String getResultInfo() {
        return resultInfo;
    }

    public void setResultInfo(String resultInfo) {
        this.resultInfo = resultInfo;
    }

    public long getCostTime() {
        return costTime;
    }

    public void setCostTime(long costTime) {
        this.costTime = costTime;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getReportName() {
        return reportName;
    }

    public void setReportName(String reportName) {
        this.reportName = reportName;
    }

    public String getRunTime() {
        return runTime;
    }

    public void setRunTime(String runTime) {
        this.runTime = runTime;
    }

}
