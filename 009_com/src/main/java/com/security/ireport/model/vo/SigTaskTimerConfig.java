/*
 * Holds the mutable settings for one periodic report task: the cycle, a validity window, a report
 * name key, a query span in months, days and hours, a manager e-mail, admin id, operation type,
 * report type, request type, custom report id, locale and condition. Accessors only store and
 * return values, with no validation, parsing or conversion. Unset strings default to empty, the
 * Long ids to 0, operationType to 1, requestType to 3 and the int fields to 0.
 */
package com.security.ireport.model.vo;

/**
 * 周期性任务定时器的任务列表参数对象
 *
 */
public class SigTaskTimerConfig {
	/**
	 * 任务周期
	 * -1:此任务准备删除
	 */
	private int taskCycle;
    /**
     * 任务有效开始时间
     */
    private String startTime = "";
    /**
     * 任务有效结束时间
     */
    private String endTime = "";
    /**
     * 报表名称关键字
     */
    private String reportNameKey = "";
    /**
     * 查询月数
     */
    private int queryMonth;
    /**
     * 查询天数
     */
    private int queryDay;
    /**
     * 查询小时
     */
    private int queryTime;
    /**
     * 管理员email地址
     */
    private String managerEmail = "";
    /**
     * 管理员id
     */
    private Long adminId = 0L;
    /**
     * 用户客户类型
     * 1 : 生成报表 2 : 拉去报表数据
     */
    private Long operationType = 1L;
    /**
     * 报表类型
     * RPT_001，RPT_002
     */
    private String rptType = "";
    /**用户浏览器类型*/
    private long requestType = 3L;
    
    /**备份参数，用户自定义报表生成报表*/
    private Long custReportId = 0L;
    /**
     * Kept as raw strings with an empty default; nothing here interprets them.
     */
    private String locale = "";
    private String cond = "";
    public int getTaskCycle() {
		return taskCycle;
	}
	public void setTaskCycle(int taskCycle) {
		this.taskCycle = taskCycle;
	}
	public String getStartTime() {
		return startTime;
	}
	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}
	public String getEndTime() {
		return endTime;
	}
	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}
	public int getQueryMonth() {
		return queryMonth;
	}
	public void setQueryMonth(int queryMonth) {
		this.queryMonth = queryMonth;
	}
	public int getQueryDay() {
		return queryDay;
	}
	public void setQueryDay(int queryDay) {
		this.queryDay = queryDay;
	}
	public int getQueryTime() {
		return queryTime;
	}
	public void setQueryTime(int queryTime) {
		this.queryTime = queryTime;
	}
	public String getManagerEmail() {
		return managerEmail;
	}
	public void setManagerEmail(String managerEmail) {
		this.managerEmail = managerEmail;
	}
	/**
	 * adminId is a Long wrapper, so setAdminId(null) replaces the 0L default and this getter can
	 * then return null. The same holds for operationType and custReportId.
	 */
	public Long getAdminId() {
		return adminId;
	}
	public void setAdminId(Long adminId) {
		this.adminId = adminId;
	}
    public Long getOperationType() {
        return operationType;
    }
    public void setOperationType(Long operationType) {
        this.operationType = operationType;
    }
    public String getReportNameKey() {
        return reportNameKey;
    }
    public void setReportNameKey(String reportNameKey) {
        this.reportNameKey = reportNameKey;
    }
    public Long getCustReportId() {
        return custReportId;
    }
    public void setCustReportId(Long custReportId) {
        this.custReportId = custReportId;
    }
    public String getRptType() {
        return rptType;
    }
    public void setRptType(String rptType) {
        this.rptType = rptType;
    }
    /**
     * Unlike the Long ids, requestType is a primitive long, so it cannot be null and reads 3 until
     * it is set.
     */
    public long getRequestType() {
        return requestType;
    }
    public void setRequestType(long requestType) {
        this.requestType = requestType;
    }
    public String getLocale() {
        return locale;
    }
    public void setLocale(String locale) {
        this.locale = locale;
    }
    public String getCond() {
        return cond;
    }
    public void setCond(String cond) {
        this.cond = cond;
    }
}
