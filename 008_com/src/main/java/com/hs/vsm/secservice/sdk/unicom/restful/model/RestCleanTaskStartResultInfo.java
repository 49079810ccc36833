/*
 * Holds the result of starting a clean task as exchanged in JSON: command, task id, start time,
 * status, message, and a list of per-device statuses. The snake_case keys map onto camelCase
 * fields through @JsonProperty, and RestCleanTaskStopResultInfo has the same shape with stop_ keys
 * in place of start_ ones.
 */
package com.hs.vsm.secservice.sdk.unicom.restful.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

public class RestCleanTaskStartResultInfo implements Serializable{

    private static final long serialVersionUID = 6947069013228452647L;

    private String command;

    @JsonProperty( "task_id" )
    private String taskId;

    @JsonProperty( "start_time" )
    private String startTime;

    @JsonProperty( "start_status" )
    private String startStatus;

    @JsonProperty( "start_msg" )
    private String startMsg;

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

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStartStatus() {
        return startStatus;
    }

    public void setStartStatus(String startStatus) {
        this.startStatus = startStatus;
    }

    public String getStartMsg() {
        return startMsg;
    }

    public void setStartMsg(String startMsg) {
        this.startMsg = startMsg;
    }

    public List<RestCleanEqStatus> getCleanEqStatus() {
        return cleanEqStatus;
    }

    public void setCleanEqStatus(List<RestCleanEqStatus> cleanEqStatus) {
        this.cleanEqStatus = cleanEqStatus;
    }
}
