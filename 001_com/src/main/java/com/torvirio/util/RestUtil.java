package com.torvirio.util;

/**
 * restful接口的日志与参数工具：写系统日志、写操作日志（由 {@link LogRestUtil} 完成）及检查请求json长度
 */
public final class RestUtil {

    /** 请求json的最大长度 */
    public static final int MAX_JSON_LENGTH = 30000;

    private RestUtil() {
    }

    /**
     * 写系统日志，并记录异常
     * 
     * @param requestMsg 请求描述
     * @param responseCode 响应码
     * @param responseMsg 响应消息
     * @param e 异常
     */
    public static void processSysLog(final String requestMsg, final int responseCode,
            final String responseMsg, final Exception e) {
        // This only delegates to LogRestUtil.
        LogRestUtil.processSysLog(requestMsg, responseCode, responseMsg, e);
    }

    /**
     * 写系统日志，200、201 为 info 级别，其他为 error 级别
     * 
     * @param requestMsg 请求描述
     * @param responseCode 响应码
     * @param responseMsg 响应消息
     */
    public static void processSysLog(final String requestMsg, final int responseCode, final String responseMsg) {
        LogRestUtil.processSysLog(requestMsg, responseCode, responseMsg);
    }

    /**
     * 写操作日志
     * 
     * @param detailPara 详情参数：url、json、响应详情
     * @param responseCode 响应码，200、201 为成功
     * @param params terminalIp, operator, operation, target
     * @param targetLocal 操作目标是否需要国际化
     */
    public static void processOpeLogByTarget(final String[] detailPara, final int responseCode,
            final String[] params, final boolean targetLocal) {
        // The argument order is fixed and passed through unchanged. detailPara is url, json,
        // response detail; params is terminalIp, operator, operation, target.
        LogRestUtil.processOpeLogByTarget(detailPara, responseCode, params, targetLocal);
    }

    /**
     * 检查请求json长度不超过 {@link #MAX_JSON_LENGTH}
     * 
     * @param json 请求json
     * @return json 不为 null 且长度不超过上限时为 true
     */
    public static boolean checkJsonLen(final String json) {
        // null fails and an empty string passes. Length counts chars, not bytes: 30000 characters
        // pass and 30001 fail.
        return null != json && json.length() <= MAX_JSON_LENGTH;
    }
}
