/*
 * Mutable holder for one REST call's log data, filled through setters and read through getters,
 * with no checks or logic. Unset fields stay null, false or 0. Its fields line up with the
 * arguments of RestUtil's log methods: requestMsg, responseCode and responseMsg for processSysLog,
 * and url, json, responseDetail, terminalIp, userName, operation, target and targetLocal for
 * processOpeLogByTarget.
 */
package com.torvirio.util;

/**
 * 一次restful调用的日志信息：请求、调用者、操作及响应，用于写系统日志和操作日志
 */
public class RestLogInfo {

    /** 接口名称，用于并发调用计数 */
    private String apiName;

    /** 请求url */
    private String url;

    /** 请求json */
    private String json;

    /** 请求描述，写入系统日志 */
    private String requestMsg;

    /** 调用者用户名 */
    private String userName;

    /** 调用者IP */
    private String terminalIp;

    /** 操作名称（国际化键） */
    private String operation;

    /** 操作目标 */
    private String target;

    /** 操作目标是否需要国际化 */
    private boolean targetLocal;

    /** 响应码 */
    private int responseCode;

    /** 响应消息 */
    private String responseMsg;

    /** 响应详情，写入操作日志 */
    private String responseDetail;

    public String getApiName() {
        return apiName;
    }

    /**
     * apiName is stored as given; no check is made that it is set or unique.
     */
    public void setApiName(String apiName) {
        this.apiName = apiName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getJson() {
        return json;
    }

    /**
     * The length is not checked here; RestUtil.checkJsonLen is the separate test against its
     * 30000-character limit.
     */
    public void setJson(String json) {
        this.json = json;
    }

    public String getRequestMsg() {
        return requestMsg;
    }

    public void setRequestMsg(String requestMsg) {
        this.requestMsg = requestMsg;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * userName is stored as given, including null when no caller is known.
     */
    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getTerminalIp() {
        return terminalIp;
    }

    public void setTerminalIp(String terminalIp) {
        this.terminalIp = terminalIp;
    }

    public String getOperation() {
        return operation;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public boolean isTargetLocal() {
        return targetLocal;
    }

    public void setTargetLocal(boolean targetLocal) {
        this.targetLocal = targetLocal;
    }

    public int getResponseCode() {
        return responseCode;
    }

    /**
     * Any int is accepted, and the field stays 0 until this is called.
     */
    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public String getResponseMsg() {
        return responseMsg;
    }

    public void setResponseMsg(String responseMsg) {
        this.responseMsg = responseMsg;
    }

    public String getResponseDetail() {
        return responseDetail;
    }

    /**
     * Stored as given, with no length limit.
     */
    public void setResponseDetail(String responseDetail) {
        this.responseDetail = responseDetail;
    }
}
