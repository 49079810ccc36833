package com.hs.atic.sdk.bis.unicom.entity;

import java.io.Serializable;

/**
 * A checked cleanStop request as queued for the stop thread, with the user and client ip that
 * sent it.
 */
public class RestCleanStopTaskInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * There are no JSON annotations here. This is an internal queue item, and its key names differ
     * from the request's task_id.
     */
    private String command;
    private String taskId;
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

    /**
     * Returns null when cleanStopInfo is null. A null userName or clientIp leaves the field null.
     */
    public static RestCleanStopTaskInfo convertRestCleanStopInfo(RestCleanStopInfo cleanStopInfo,
            String userName, String clientIp) {
        // The result stays null when no request is given.
        RestCleanStopTaskInfo taskInfo = null;

        if (null != cleanStopInfo) {
            taskInfo = new RestCleanStopTaskInfo();
            // Command and task id are copied as sent; nothing is checked here.
            taskInfo.setCommand(cleanStopInfo.getCommand());
            taskInfo.setTaskId(cleanStopInfo.getTaskId());

            // These checks only skip the setter call, because the fields are null by default. A
            // null argument gives the same result either way.
            if (null != clientIp) {
                taskInfo.setClientIp(clientIp);
            }

            if (null != userName) {
                taskInfo.setUserName(userName);
            }
        }

        return taskInfo;
    }
}
