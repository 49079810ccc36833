/*
 * Holds a clean-start task: command, task id, protected IPs, protect details, and the user name
 * and client IP of the request. The static convertRestCleanStartInfo builds one from a
 * RestCleanStartInfo plus the caller's user name and client IP, and CleanTaskBuffer keeps
 * instances of this type in its start queue. Unlike the detail and result classes, it has no JSON
 * key annotations.
 */
package com.hs.atic.sdk.bis.unicom.entity;

import java.io.Serializable;
import java.util.List;

public class RestCleanStartTaskInfo implements Serializable{
	private static final long serialVersionUID = 1L;
    private String command;
    private String taskId;
    private List<String> protectIPs;
	private List<RestCleanStartProtectDetailInfo> protectDetail;
    private String userName;
    private String clientIp;

	public String getCommand() {
		return command;
	}

	public void setCommand(String command) {
		this.command = command;
	}

	public String getTaskId() {
		return taskId;
	}

	public void setTaskId(String taskId) {
		this.taskId = taskId;
	}

	public List<String> getProtectIPs() {
		return protectIPs;
	}

	public void setProtectIPs(List<String> protectIPs) {
		this.protectIPs = protectIPs;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getClientIp() {
		return clientIp;
	}

	public void setClientIp(String clientIp) {
		this.clientIp = clientIp;
	}


	public List<RestCleanStartProtectDetailInfo> getProtectDetail() {
		return protectDetail;
	}

	public void setProtectDetail(List<RestCleanStartProtectDetailInfo> protectDetail) {
		this.protectDetail = protectDetail;
	}

	/**
	 * Returns null for a null cleanTaskInfo. Otherwise it copies command, task id and protected
	 * IPs directly, then sets protect details, client IP and user name only when each is non-null,
	 * so a null argument leaves that field at its default null.
	 */
	public static RestCleanStartTaskInfo convertRestCleanStartInfo(RestCleanStartInfo cleanTaskInfo,String userName,String clientIp){
		// Stays null unless the input is present, and that null is what a null input returns.
		RestCleanStartTaskInfo taskInfo = null;

		if(null != cleanTaskInfo) {
			taskInfo = new RestCleanStartTaskInfo();
			taskInfo.setCommand(cleanTaskInfo.getCommand());
			taskInfo.setTaskId(cleanTaskInfo.getTaskId());
			taskInfo.setProtectIPs(cleanTaskInfo.getProtectIPs());

			List<RestCleanStartProtectDetailInfo> protectDetail = cleanTaskInfo.getProtectDetail();
            if (null != protectDetail) {
                taskInfo.setProtectDetail(protectDetail);
            }

            // User name and client IP come from the caller, not from cleanTaskInfo; for example,
            // calling with "admin" and null gives userName "admin" and clientIp null.
            if(null != clientIp){
				taskInfo.setClientIp(clientIp);
			}

			if(null != userName){
				taskInfo.setUserName(userName);
			}

		}

		return taskInfo;
	}
}
