/*
 * Holds one record of a report task run: the task, report, user and condition it belongs to, its
 * timing, and its result file and message. All numeric fields are boxed types, so a field that has
 * not been set reads as null and not as zero. Only the primary key can be given at construction;
 * everything else goes through the setters.
 */
package com.security.ireport.model.vo;

public class TaskLog {
	private Integer pkId;
	private String reportName;
	private Long runTime;
	private String resultFile;
	private Integer taskId;
	private String resultInfo;
	private Long endTime;
	private String authId;
	private String userName;
	private Integer conditionId;
	private Integer schedule;

	public TaskLog() {
	}

	/**
	 * Sets only pkId and leaves every other field null.
	 */
	public TaskLog(Integer id) {
		this.pkId = id;
	}

	public Integer getSchedule() {
		return schedule;
	}

	public void setSchedule(Integer schedule) {
		this.schedule = schedule;
	}

	public Integer getConditionId() {
		return conditionId;
	}

	public void setConditionId(Integer conditionId) {
		this.conditionId = conditionId;
	}

	public String getAuthId() {
		return authId;
	}

	public void setAuthId(String authId) {
		this.authId = authId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public Integer getPkId() {
		return pkId;
	}

	/**
	 * The parameter is named id, but it writes pkId, the same field the one-argument constructor
	 * sets.
	 */
	public void setPkId(Integer id) {
		this.pkId = id;
	}

	public String getReportName() {
		return reportName;
	}

	public void setReportName(String reportName) {
		this.reportName = reportName;
	}

	public Long getRunTime() {
		return runTime;
	}

	public void setRunTime(Long runTime) {
		this.runTime = runTime;
	}

	public String getResultFile() {
		return resultFile;
	}

	public void setResultFile(String resultFile) {
		this.resultFile = resultFile;
	}

	public Integer getTaskId() {
		return taskId;
	}

	public void setTaskId(Integer taskId) {
		this.taskId = taskId;
	}

	public String getResultInfo() {
		return resultInfo;
	}

	public void setResultInfo(String resultInfo) {
		this.resultInfo = resultInfo;
	}

	public Long getEndTime() {
		return endTime;
	}

	public void setEndTime(Long endTime) {
		this.endTime = endTime;
	}

}
