package com.hs.vsm.common.ireport.model;

import java.io.Serializable;

/**
 * 邮件信息模型
 * 
 */

public class ReportEmailInfo implements Serializable{

	/**
	 * Fixed serial version for the serialized form.
	 */
	private static final long serialVersionUID = 4228436670290446664L;
	
	private Long id;
	/**
	 * taskId, conditionId and authId together are the lookup key that ReportEmailInfoDao uses for
	 * find, delete and update.
	 */
	private Integer 	taskId;
	private Integer 	conditionId;
	private String 	authId;
	private Long zoneId;
	/**
	 * Holds the stored form, which ReportEmailInfoDao decrypts on read through sdpDecryptLocal.
	 */
	private String emailInfo;

	/**
	 * @return the id
	 */
	public Long getId() {
		return id;
	}

	/**
	 * @param id
	 *            the id to set
	 */
	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * @return the taskId
	 */
	public Integer getTaskId() {
		return taskId;
	}

	/**
	 * @param taskId
	 *            the taskId to set
	 */
	public void setTaskId(Integer taskId) {
		this.taskId = taskId;
	}

	/**
	 * @return the conditionId
	 */
	public Integer getConditionId() {
		return conditionId;
	}

	/**
	 * @param conditionId
	 *            the conditionId to set
	 */
	public void setConditionId(Integer conditionId) {
		this.conditionId = conditionId;
	}

	/**
	 * @return the authId
	 */
	public String getAuthId() {
		return authId;
	}

	/**
	 * @param authId
	 *            the authId to set
	 */
	public void setAuthId(String authId) {
		this.authId = authId;
	}

	/**
	 * @return the zoneId
	 */
	public Long getZoneId() {
		return zoneId;
	}

	/**
	 * @param zoneId
	 *            the zoneId to set
	 */
	public void setZoneId(Long zoneId) {
		this.zoneId = zoneId;
	}

	public String getEmailInfo() {
		return emailInfo;
	}

	public void setEmailInfo(String emailInfo) {
		this.emailInfo = emailInfo;
	}
}
