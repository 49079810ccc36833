package com.huawei.atic.secservice.ddos.restful.util;

/**
 *  常量
 */
public class RestDdosConstant {
    /** REST_HTTPS成员变量 */
    public static final String REST_HTTPS = "https";

    /** REST_HTTP成员变量 */
    public static final String REST_HTTP = "http";

    /** REST_COLON成员变量 */
    public static final String REST_COLON = ":";

    /** REST_DOUBLE_SLASH成员变量 */
    public static final String REST_DOUBLE_SLASH = "//";

    /** REST_UTF_8成员变量 */
    public static final String REST_UTF_8 = "utf-8";

    /** REST_CONTENT_TYPE成员变量 */
    public static final String REST_CONTENT_TYPE = "Content-type";

    /** 请求数据为xml格式*/
    public static final String REST_XML="application/yang-data+xml";
    
    /** REST_API_KEY成员变量 */
    public static final String REST_API_KEY = "X-api-key";

    /** REST认证头 */
    public static final String REST_AUTH = "Authorization";

    /** REST认证头 */
    public static final String REST_BASIC = "Basic ";
    
    /** 返回字符串拼接与返回长度限制*/
    public static final int LENGTH_OF_RESULT = 10000;
    
    /** 连接超时3秒*/
    public static final int REQUEST_TIME_OUT = 3000;
    
    /** 接收响应超时5分钟*/
    public static final int RECEIVE_TIME_OUT = 300000;
    
    /** login认证http返回码 */
    public static final int REST_STATUSCODE_OK = 200;
    
    /** POST，PUT方式http返回码 */
    public static final int REST_STATUSCODE_CREATED_OK = 201;
    
    /** DELETE方式http返回码 */
    public static final int REST_STATUSCODE_NO_CONTENT_OK = 204;
    
    /** 请求错误http返回码 */
    public static final int REST_STATUSCODE_BAD_REQUEST = 400;
    
    /** 验证不通过http返回码 */
    public static final int REST_STATUSCODE_UNAUTHORIZED = 401;
    
    /** 请求被拒绝http返回码 */
    public static final int REST_STATUSCODE_FORBIDDEN = 403;
    
    /** 请求超时http返回码 */
    public static final int REST_STATUSCODE_CONNECT_OUT = 408;
    
    /** 存在返回码 */
    public static final int REST_STATUSCODE_CONFLICT=409;
    
    /** 请求信息超长返回码 */
    public static final int REST_STATUSCODE_URI_TOO_LARGE = 414;
    
    /** 服务器内部错误http返回码 */
    public static final int REST_STATUSCODE_SERVER_ERROR = 500;
    
    /** 不支持指令http返回码 */
    public static final int REST_STATUSCODE_NOT_IMPLEMENTED = 501;
    
    /**连接超时错误信息*/
    public static final String ERROR_MSG_SERVER_CONNECT_OUT = "Connection timed out";
    
    /**接收响应超时错误信息 */
    public static final String ERROR_MSG_SERVER_RESPONSE_OUT = "Read timed out";
    
    /**REST鉴权URL*/
    public static final String REST_AUTH_URL = "/restconf/data/huawei-special-ddos:special-ddos-config/traffic-diversion";
    
    /**引流策略下发、修改URL*/
    public static final String REST_ADD_DIVERTTACTICS_URL = "/restconf/data/huawei-special-ddos:special-ddos-config/traffic-diversion";
    
    /**删除引流策略URL*/
    public static final String REST_DELETE_DIVERTTACTICS_URL = "/restconf/data/huawei-special-ddos:special-ddos-config/traffic-diversion";
}
