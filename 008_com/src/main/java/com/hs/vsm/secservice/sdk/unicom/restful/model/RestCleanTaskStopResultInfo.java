/*
 * Holds the result of stopping a clean task as exchanged in JSON: command, task id, stop time,
 * status, message, and per-device statuses. It mirrors the start result field for field and uses
 * the same RestCleanEqStatus element type.
 */
package com.hs.vsm.secservice.sdk.unicom.restful.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

public class RestCleanTaskStopResultInfo implements Serializable{

	private static final long serialVersionUID = -2633397684558004689L;

	/**
	 * Has no annotation, so it is read and written under the key command.
	 */
	private String command;

	@JsonProperty( "task_id" )
	private String taskId;

	@JsonProperty( "stop_time" )
	private String stopTime;

	@JsonProperty( "stop_status" )
	private String stopStatus;

	@JsonProperty( "stop_msg" )
	private String stopMsg;

	@JsonProperty( "clean_eq_status" )
	private List<RestCleanEqStatus> cleanEqStatus;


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

	public String getStopTime() {
		return stopTime;
	}

	public void setStopTime(String stopTime) {
		this.stopTime = stopTime;
	}

	public String getStopStatus() {
		return stopStatus;
	}

	public void setStopStatus(String stopStatus) {
		this.stopStatus = stopStatus;
	}

	public String getStopMsg() {
		return stopMsg;
	}

	public void setStopMsg(String stopMsg) {
		this.stopMsg = stopMsg;
	}

	public List<RestCleanEqStatus> getCleanEqStatus() {
		return cleanEqStatus;
	}

	public void setCleanEqStatus(List<RestCleanEqStatus> cleanEqStatus) {
		this.cleanEqStatus = cleanEqStatus;
	}
}
