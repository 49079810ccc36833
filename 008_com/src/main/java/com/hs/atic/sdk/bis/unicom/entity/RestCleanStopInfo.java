package com.hs.atic.sdk.bis.unicom.entity;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Body of a cleanStop request: the command and the task id (JSON key task_id).
 */
public class RestCleanStopInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Only task_id is annotated. command maps by its own name.
     */
    private String command;

    /**
     * The key matches cleanStart's task_id, so a stop refers to the start it ends.
     */
    @JsonProperty("task_id")
    private String taskId;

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
}
