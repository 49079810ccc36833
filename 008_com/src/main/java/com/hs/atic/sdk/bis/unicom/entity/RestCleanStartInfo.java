package com.hs.atic.sdk.bis.unicom.entity;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/**
 * Body of a cleanStart request. The JSON keys are snake_case (task_id, protect_ips,
 * protect_detail); command has no annotation, so its key is command.
 */
public class RestCleanStartInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String command;

    /**
     * cleanStop uses the same task_id key, so a stop names the task it ends by this value.
     */
    @JsonProperty("task_id")
    private String taskId;

    /**
     * Protect ip segments in "ip/mask" form.
     */
    @JsonProperty("protect_ips")
    private List<String> protectIPs;

    /**
     * One detail entry per protected item. The list is null when the key is absent.
     */
    @JsonProperty("protect_detail")
    private List<RestCleanStartProtectDetailInfo> protectDetail;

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

    /**
     * The getter keeps the upper-case IPs. The JSON key comes from the field annotation, not from
     * this name.
     */
    public List<String> getProtectIPs() {
        return protectIPs;
    }

    public void setProtectIPs(List<String> protectIPs) {
        this.protectIPs = protectIPs;
    }

    public List<RestCleanStartProtectDetailInfo> getProtectDetail() {
        return protectDetail;
    }

    public void setProtectDetail(List<RestCleanStartProtectDetailInfo> protectDetail) {
        this.protectDetail = protectDetail;
    }
}
