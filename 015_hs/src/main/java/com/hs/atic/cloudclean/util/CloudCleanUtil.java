/*
 * Drives a remote cleaning platform's REST API over HTTPS. Four instance methods create a cleaning
 * event, delete it, read its status and read the account's token counts, and two static helpers
 * fetch platform services by name from ServiceContext. Each of the four operations first signs its
 * request with buildAuthInfo4HW, which hashes the path, the optional event id and the JSON body
 * with HmacSHA256 and Base64-encodes "key:hash". It then hands the path and that auth map to the
 * POST, GET or DELETE sender. Each sender opens its own TLSv1.2 client, reads the whole body as
 * UTF-8, closes everything and passes the status to dealStatusCode, which turns non-200 codes into
 * LegoCheckedException codes. The caller then checks the body with validateResult and parses it
 * with a lenient Jackson mapper. No instance state is kept, so calls share only the static logger.
 */
package com.hs.atic.cloudclean.util;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.hs.atic.sdk.cloudclean.service.ICloudCleanService;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.torvirio.util.HttpsConnection;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLException;
import javax.net.ssl.TrustManager;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.codec.binary.Hex;
import org.apache.commons.lang3.StringUtils;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.config.CookieSpecs;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ssl.SSLConnectionSocketFactory;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;

/**
 * 快清云THA平台对接工具类
 */
public class CloudCleanUtil {
    //云THA服务提供商标识
    public static final String CLOUD_CLEAN_SP_HW = "HW";
    //云THA创建，删除快清事件url
    public static final String CLOUD_CLEAN_METHOD_HW_EVENT = "/api/events/";
    //云THA获取清洗账户信息url
    public static final String CLOUD_CLEAN_METHOD_HW_ACCOUNT = "/api/profiling/";

    //打印日志使用
    private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_CLOUDCLEAN);
    
    //单例对象实例
    private static final CloudCleanUtil INSTANCE = new CloudCleanUtil();
    
    /**
     * 获取单例对象
     *
     * @return 返回单例对象
     */
    public static CloudCleanUtil getInstance() {
        // The class has no instance fields, so every caller of this shared object gets the same
        // stateless helper. Each request builds and closes its own HTTP client, so concurrent
        // calls share nothing but the logger.
        return INSTANCE;
    }
    
    /**
     * 获取syslog服务
     *
     * @return 日志服务
     */
    public static ISysOptLog getSysOptLog() {
        // Looks the service up under the name "sysLogService". A missing ServiceContext or a
        // missing service both end in an error log and a null return, so callers must check for
        // null before use.
        ServiceContext context = ServiceContext.getInstance();

        if (null != context) {
            ISysOptLog sysOptLog = context.getService("sysLogService", ISysOptLog.class);

            if (null != sysOptLog) {
                return sysOptLog;
            }
            logger.error("get system/sysLogService service error");
        }
        logger.error("get system/sysLogService service error");
        return null;
    }
    
    /**
     * 获取快清服务
     *
     * @return 快清服务
     */
    public static ICloudCleanService getCloudCleanService() {
        // Same lookup as getSysOptLog, under the name "cloudCleanService". A null context or an
        // unregistered service returns null after logging.
        ServiceContext context = ServiceContext.getInstance();
        if (null != context) {
            ICloudCleanService sysOptLog = context.getService("cloudCleanService", ICloudCleanService.class);

            if (null != sysOptLog) {
                return sysOptLog;
            }
            logger.error("get AticBis/cloudCleanService service error");
        }
        logger.error("get AticBis/cloudCleanService service error");
        return null;
    }

    /**
     * 创建快清事件，即触发快清功能开启
     *
     * @param targetURL 快清平台地址
     * @param accessKey 安全凭证key
     * @param secretKey 安全凭证密钥
     * @param params    快清参数：curFlow 带宽，ipMask 待清洗ip网段，defendAction 清洗动作，alias 证书别名
     * @return 快清事件id
     */
    public String enableCloudClean4HW(String targetURL, StringBuffer accessKey, StringBuffer secretKey, Map<String, String> params) {
        //带宽
        String curFlow = params.get("curFlow");
        // A missing curFlow becomes an empty string, so the body carries "curr_bandwidth": ""
        // instead of the text null.
        if (null == curFlow) {
            curFlow = "";
        }
        //创建快清事件的json构造，需要提供带宽，待清洗ip网段的cidr，清洗动作
        String json = "{\"curr_bandwidth\": \"" + curFlow + "\", \"attack_type\": \"" + "" + "\", " +
                "\"cidr\": \"" + params.get("ipMask") + "\", \"clean_country\": \"" + "" + "\"" +
                ", \"action\": \"" + params.get("defendAction") + "\"}";
        //返回的响应体
        String result = "";
        try {
            // buildAuthInfo4HW is called inside the argument list, so each attempt gets a fresh
            // tonce. The signed path is the bare event path because creation has no event id yet.
            result = connectRestByPost(targetURL, CLOUD_CLEAN_METHOD_HW_EVENT, json,
                    buildAuthInfo4HW(accessKey, secretKey, CLOUD_CLEAN_METHOD_HW_EVENT, json, null), params.get("alias"));
        } catch(LegoCheckedException e) {
            //异常重试一次
            try {
                // Single retry after any LegoCheckedException from the first attempt. That
                // includes non-200 statuses mapped by dealStatusCode and TLS failures, so at most
                // two POSTs are sent.
                result = connectRestByPost(targetURL, CLOUD_CLEAN_METHOD_HW_EVENT, json,
                        buildAuthInfo4HW(accessKey, secretKey, CLOUD_CLEAN_METHOD_HW_EVENT, json, null), params.get("alias"));
            } catch (LegoCheckedException e1) {
                // Rewrapping keeps the error code of the second failure. The first failure's
                // exception is not kept.
                throw new LegoCheckedException(e1.getErrorCode(), e1);
            }
        }
        // Stays null when the body is null (non-https URL or empty response), when it contains
        // "has ended", or when it cannot be parsed.
        String event_id = null;
        //响应体数据校验
        if (validateResult(result)) {
            //放宽解析，兼容未规范转义的响应内容
            ObjectMapper mapper = new ObjectMapper();
            // configure, if not configured default is true, parser will
            // only accept properly quoted strings
            mapper.configure(JsonParser.Feature.ALLOW_SINGLE_QUOTES, true);
            //configure, if not configured default is false, parser will
            // not accept unquoted space, tab, line feed and carriage return characters
            // within String values
            mapper.configure(JsonParser.Feature.ALLOW_UNQUOTED_CONTROL_CHARS, true);

            // Keeps polymorphic default typing off for this mapper. readValue with Map.class then
            // yields only nested maps, lists and scalars.
            mapper.disableDefaultTyping();
            try {
                //获取快清事件id
                Map<?, ?> jsonObject = mapper.readValue(result, Map.class);
                // id may arrive as a JSON number or a string, and toString turns either into text;
                // e.g. 123 becomes "123".
                event_id = jsonObject.get("id").toString();
            } catch (IOException io) {
                // A parse failure is only logged, and the caller receives a null event id rather
                // than an exception.
                logger.error("json format error:" + io.getMessage());
            }

            logger.info("enableCloudClean4HW, eventId=" + event_id);
        }
        return event_id;
    }

    /**
     * 云THA关闭快清
     *
     * @param targetURL 快清平台地址
     * @param accessKey 安全凭证key
     * @param secretKey 安全凭证密钥
     * @param eventId   快清的事件id
     * @param alias     证书别名
     */
    public void disableCloudClean4HW(String targetURL, StringBuffer accessKey, StringBuffer secretKey, String eventId, String alias) {
        logger.info("disableCloudClean4HW start for eventId " + eventId);
        //删除事件的url，就是创建的url加上eventId
        String url = CLOUD_CLEAN_METHOD_HW_EVENT;
        // A null or empty eventId returns before any request is made. Nothing is deleted and no
        // exception reaches the caller, only an error log.
        if (StringUtils.isEmpty(eventId)) {
            logger.error("cannot disableCloudClean4HW because eventId is null");
            return;
        }
        // Example: eventId "42" gives the path "/api/events/42/", which connectRestByDel appends
        // to targetURL.
        url = url + eventId + "/";
        String result = "";
        try {
            //执行删除，安全凭证中包含eventId
            result = connectRestByDel(targetURL, url,
                    buildAuthInfo4HW(accessKey, secretKey, CLOUD_CLEAN_METHOD_HW_EVENT, null, eventId), alias);
        } catch(LegoCheckedException e) {
            //异常重试
            try {
                // Second attempt. Like the first, it re-signs with a new tonce.
                result = connectRestByDel(targetURL, url,
                        buildAuthInfo4HW(accessKey, secretKey, CLOUD_CLEAN_METHOD_HW_EVENT, null, eventId), alias);
            } catch (LegoCheckedException e1) {
                //异常再重试一次
                try {
                    // Third and last attempt: DELETE gets two retries, while create and status get
                    // one each.
                    result = connectRestByDel(targetURL, url,
                            buildAuthInfo4HW(accessKey, secretKey, CLOUD_CLEAN_METHOD_HW_EVENT, null, eventId), alias);
                } catch (LegoCheckedException e2) {
                    logger.error("disableCloudClean4HW failed, eventId=" + eventId);
                    // Only the third failure's error code reaches the caller; the earlier
                    // exceptions are not kept.
                    throw new LegoCheckedException(e2.getErrorCode(), e2);
                }
            }
        }
        //响应体数据校验
        if (validateResult(result)) {
            //放宽解析，兼容未规范转义的响应内容
            ObjectMapper mapper = new ObjectMapper();
            // configure, if not configured default is true, parser will
            // only accept properly quoted strings
            mapper.configure(JsonParser.Feature.ALLOW_SINGLE_QUOTES, true);
            // configure, if not configured default is false, parser will
            // not accept unquoted space, tab, line feed and carriage return characters
            // within String values
            mapper.configure(JsonParser.Feature.ALLOW_UNQUOTED_CONTROL_CHARS, true);
            // The parsed fields are used only for the log line. The method returns nothing, so
            // success is signalled by returning without an exception.
            mapper.disableDefaultTyping();
            try {
                Map<?, ?> jsonObject = mapper.readValue(result, Map.class);
                //eventId
                String id = jsonObject.get("id").toString();
                //开起时间
                String startTime = jsonObject.get("start_time").toString();
                //结束时间
                String endTime = jsonObject.get("end_time").toString();
                logger.info("disableCloudClean4HW success, eventId=" + id + ", startTime=" + startTime + ", endTime=" + endTime);
            } catch (IOException io) {
                logger.error("json format error:" + io.getMessage());
            } catch (Exception e) {
                // Catches any other failure while reading the fields, such as a missing key whose
                // get returns null before toString. A delete that the server accepted therefore
                // does not fail on its log line.
                logger.error("disableCloudClean4HW happens error:" + e.getMessage());
            }
        }
    }

    /**
     * 云THA查询快清状态
     *
     * @param targetURL 快清平台地址
     * @param accessKey 安全凭证key
     * @param secretKey 安全凭证密钥
     * @param eventId   快清的事件id
     * @param alias     证书别名
     * @return 快清状态
     */
    public String getCloudCleanStatus4HW(String targetURL, StringBuffer accessKey, StringBuffer secretKey, String eventId, String alias) {
        //查询快清状态的url，url中含有eventId
        String url = CLOUD_CLEAN_METHOD_HW_EVENT;
        // null is returned for an empty eventId, a non-https URL, a body containing "has ended",
        // or an unparsable body.
        String status = null;

        if (StringUtils.isEmpty(eventId)) {
            logger.error("getCloudCleanStatus4HW failed, eventId is null");
            return status;
        }
        url = url + eventId + "/";
        String result = "";
        // Same path shape and signature as disableCloudClean4HW, sent as a GET with one retry.
        try {
            //执行查询，安全凭证中包含eventId
            result = connectRestByGet(targetURL, url,
                    buildAuthInfo4HW(accessKey, secretKey, CLOUD_CLEAN_METHOD_HW_EVENT, null, eventId), alias);
        } catch(LegoCheckedException e) {
            //异常重试一次
            try {
                result = connectRestByGet(targetURL, url,
                        buildAuthInfo4HW(accessKey, secretKey, CLOUD_CLEAN_METHOD_HW_EVENT, null, eventId), alias);
            } catch (LegoCheckedException e1) {
                throw new LegoCheckedException(e1.getErrorCode(), e1);
            }
        }
        if (validateResult(result)) {
            //放宽解析，兼容未规范转义的响应内容
            ObjectMapper mapper = new ObjectMapper();
            // configure, if not configured default is true, parser will
            // only accept properly quoted strings
            mapper.configure(JsonParser.Feature.ALLOW_SINGLE_QUOTES, true);
            //configure, if not configured default is false, parser will
            // not accept unquoted space, tab, line feed and carriage return characters
            // within String values
            mapper.configure(JsonParser.Feature.ALLOW_UNQUOTED_CONTROL_CHARS, true);
            mapper.disableDefaultTyping();
            try {
                // end_time is read with String.valueOf below, so a null or absent end time is
                // logged as the text "null". id, start_time and status use toString.
                Map<?, ?> jsonObject = mapper.readValue(result, Map.class);
                //eventId
                String id = jsonObject.get("id").toString();
                //开起时间
                String startTime = jsonObject.get("start_time").toString();
                //结束时间
                String endTime = String.valueOf(jsonObject.get("end_time"));
                //状态
                status = jsonObject.get("status").toString();
                logger.info("getCloudCleanStatus4HW, eventId=" + id + ", status=" + status + ", startTime=" + startTime + ", endTime=" + endTime);
            } catch (IOException io) {
                logger.error("json format error:" + io.getMessage());
            }
        }
        // The status text is returned exactly as the platform sent it; no mapping to local values
        // happens here.
        return status;
    }

    /**
     * 云THA获取清洗账户信息
     *
     * @param targetURL 快清平台地址
     * @param accessKey 安全凭证key
     * @param secretKey 安全凭证密钥
     * @param alias     证书别名
     * @return 清洗账户信息total：总次数，remaining：剩余次数，name：账户名称
     */
    public Map<String, String> getAccountInfo4HW(String targetURL, StringBuffer accessKey, StringBuffer secretKey, String alias) {
        //查询清洗信息的url，url中无eventId
        String url = CLOUD_CLEAN_METHOD_HW_ACCOUNT;
        // json response
        String json = null;
        // Stays null unless the body passes validateResult, parses, and has a clean_tokens entry.
        Map<String, String> map = null;
        try {
            // No retry here: a single GET is made, and any failure is rethrown with the same error
            // code. The signed text is "/api/profiling/{}".
            json = connectRestByGet(targetURL, url,
                    buildAuthInfo4HW(accessKey, secretKey, CLOUD_CLEAN_METHOD_HW_ACCOUNT, null, null), alias);
        } catch(LegoCheckedException e) {
            throw new LegoCheckedException(e.getErrorCode(), e);
        }
        if (validateResult(json)) {
            //放宽解析，兼容未规范转义的响应内容
            ObjectMapper mapper = new ObjectMapper();
            // configure, if not configured default is true, parser will
            // only accept properly quoted strings
            mapper.configure(JsonParser.Feature.ALLOW_SINGLE_QUOTES, true);
            //configure, if not configured default is false, parser will
            // not accept unquoted space, tab, line feed and carriage return characters
            // within String values
            mapper.configure(JsonParser.Feature.ALLOW_UNQUOTED_CONTROL_CHARS, true);
            mapper.disableDefaultTyping();
            try {
                // JSON objects parse to nested maps, which is why clean_tokens can be cast to Map
                // below.
                Map<?, ?> jsonObject = mapper.readValue(json, Map.class);
                // Without clean_tokens no map is built, so null is returned even though the
                // request itself succeeded.
                if (jsonObject.containsKey("clean_tokens")) {
                    //清洗次数信息
                    Map<?, ?> cleanTokens = (Map<?, ?>) jsonObject.get("clean_tokens");
                    //customer_name含有注册快清平台的账户名称
                    String name = jsonObject.containsKey("customer_name") ? jsonObject.get("customer_name").toString() : "";
                    //此账户总次数
                    String total = cleanTokens.containsKey("total") ? cleanTokens.get("total").toString() : "";
                    //此账户剩余次数
                    String remaining = cleanTokens.containsKey("remaining") ? cleanTokens.get("remaining").toString() : "";
                    // Missing sub-fields are stored as empty strings, so the map always holds
                    // exactly the keys name, total and remaining. Example:
                    // {"customer_name":"a","clean_tokens":{"total":10}} gives name "a", total "10"
                    // and remaining "".
                    map = new HashMap<String, String>();
                    map.put("name", name);
                    map.put("total", total);
                    map.put("remaining", remaining);
                    // name and remaining pass through getcleanedMessage, so line breaks in them
                    // cannot split the log entry.
                    logger.info("getAccountInfo4HW, name=" + getcleanedMessage(name) + ", total=" + total + ", remaining=" + getcleanedMessage(remaining));
                }
            } catch (IOException io) {
                logger.error("json format error:" + io.getMessage());
            }
        }
        return map;
    }

    /**
     * 云THA构造安全凭证
     *
     * @param key     安全凭证key
     * @param secret  安全凭证密钥
     * @param url     功能操作url
     * @param json    json请求体
     * @param eventId 快清事件id
     * @return 安全凭证map格式，auth：安全凭证，tonce：时间戳
     */
    private static Map<String, String> buildAuthInfo4HW(StringBuffer key, StringBuffer secret, String url, String json, String eventId) {
        Map<String, String> map = new HashMap<String, String>();
        // Whole seconds since the epoch as text; e.g. 12345678 ms gives "12345". The senders put
        // it in the Date header.
        String tonce = String.valueOf(System.currentTimeMillis() / 1000);//秒
        StringBuffer signature = new StringBuffer();
        // A null or empty body is signed as "{}", which is how every GET and DELETE in this class
        // is signed.
        if (StringUtils.isEmpty(json)) {
            json = "{}";
        }

        // Without an event id the signed text is path + body, e.g. "/api/profiling/{}". With one
        // it is path + id + "/" + body, e.g. "/api/events/42/{}".
        if (StringUtils.isEmpty(eventId)) {
            signature.append(url).append(json);
        } else {
            signature.append(url).append(eventId).append("/").append(json);
        }
        //生成hash-based message authentication code
        String macMessage = hmac256(signature, secret);
        //生成符合官方API要求的认证格式
        String auth = getBASE64(key + ":" + macMessage);
        // auth is the Base64 of the key text, a colon and the 64 hex characters of the HMAC. The
        // senders send it as "Basic <auth>" in Authorization and send tonce as Date.
        map.put("tonce", tonce);
        map.put("auth", auth);
        return map;
    }

    /**
     * post方式调用快清功能，post必须含有json请求体
     *
     * @param serverUrl 连接url
     * @param methodUrl 功能url
     * @param json      请求体
     * @param authInfo  安全凭证和时间戳
     * @param alias     证书别名
     * @return 快清Rest响应体
     */
    private String connectRestByPost(String serverUrl, String methodUrl, String json, Map<String, String> authInfo, String alias) {
        //返回的响应体
        String result = null;
        InputStream in = null;
        //返回的状态码
        int state = -1;
        CloseableHttpClient httpClient = null;
        // A URL not starting with "https" (case-sensitive) returns null before any request or
        // status check. Callers then treat it as an empty body.
        if (!serverUrl.startsWith("https")) {
            return null;
        }
        CloseableHttpResponse response = null;
        byte[] respByte = null;

        try {
            //创建post请求
            HttpPost method = new HttpPost(serverUrl + methodUrl);
            //设置超时时间
            RequestConfig globalConfig = RequestConfig.custom().setCookieSpec(CookieSpecs.IGNORE_COOKIES)
                    .setSocketTimeout(10000)
                    .setConnectTimeout(10000)
                    .build();
            // Connect and socket timeouts are each 10000 ms. Cookies are ignored, so no session
            // state carries between calls.
            method.setConfig(globalConfig);
            //设置数据类型
            method.setHeader("Content-type", "application/json");

            //设置时间戳和安全凭证
            method.setHeader("Date", authInfo.get("tonce"));
            method.setHeader("Authorization", "Basic " + authInfo.get("auth"));

            // Only TLSv1.2 with the single cipher suite below is offered. A server that accepts
            // neither fails the handshake with an SSLException, handled below.
            SSLContext sslcontext = SSLContext.getInstance("TLSv1.2");
            // Certificate trust and host name checks are delegated to HttpsConnection helpers,
            // built from the certificate alias and the server URL.
            sslcontext.init(null, new TrustManager[]{new HttpsConnection.HttpsConnectionX509TrustManager(alias)}, new SecureRandom());
            SSLConnectionSocketFactory sslsf = new SSLConnectionSocketFactory(sslcontext, new String[]{"TLSv1.2"},
                    new String[]{"TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256"},
                    new HttpsConnection.HttpsConnectionHostnameVerifier(serverUrl));

            // A new client is built per call and closed in finally, so connections are not pooled
            // across requests.
            httpClient = HttpClients.custom().setSSLSocketFactory(sslsf).build();

            // The entity is encoded as UTF-8, so any non-ASCII text in the JSON is sent as UTF-8
            // bytes.
            StringEntity myEntity = new StringEntity(json, ContentType.create("text/plain", "UTF-8"));
            method.setEntity(myEntity);
            response = httpClient.execute(method);

            // The status is stored before the body is read, so dealStatusCode can check it once
            // the finally block has run.
            state = response.getStatusLine().getStatusCode();
            logger.info("connectRestByPost, StatusCode = " + state);

            // The body is read unless a Content-Length of zero is announced. A response without
            // one (for example, chunked) is read until the stream ends. An empty body leaves
            // result null.
            int contentLength = (int)response.getEntity().getContentLength();
            if (contentLength != 0) {
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                in = response.getEntity().getContent();
                // Reads in 1024-byte chunks until end of stream, whatever length the server
                // announced.
                byte[] tmp = new byte[1024];
                int len = 0;
                while((len = in.read(tmp)) != -1) {
                    bos.write(tmp, 0, len);
                }
                respByte = bos.toByteArray();
                // An empty stream leaves result null rather than an empty string.
                if (respByte.length > 0) {
                    result = new String(respByte, "UTF-8");
                }
            }

            logger.info("connectRestByPost, result = " + getcleanedMessage(result));
        } catch (SSLException e) {
            // This catch must come before the IOException one because SSLException is a subclass
            // of IOException. The message is searched for the codes below in order and the first
            // match wins, so a message containing both 9600100 and 9600300 yields 9600100. Any
            // other message becomes 9600400.
            logger.error("CloudCleanUtil cloud connectRestByPost SSLException e" + e.getMessage());

            long errId = 0L;

            if (e.getMessage().contains("9600100")) {
                errId = 9600100L;
            } else if (e.getMessage().contains("9600200")) {
                errId = 9600200L;
            } else if (e.getMessage().contains("9600300")) {
                errId = 9600300L;
            } else {
                errId = 9600400L;
            }
            // Thrown without a cause, unlike the branches below, which wrap the original exception
            // under 571971.
            throw new LegoCheckedException(errId);
        } catch (KeyManagementException e) {
            logger.error("connectRestByPost error" + getcleanedMessage(e.getMessage()));

            throw new LegoCheckedException(571971L, e);
        } catch (NoSuchAlgorithmException e) {
            logger.error("connectRestByPost error" + getcleanedMessage(e.getMessage()));

            throw new LegoCheckedException(571971L, e);
        } catch (ClientProtocolException e) {
            logger.error("connectRestByPost error" + getcleanedMessage(e.getMessage()));

            throw new LegoCheckedException(571971L, e);
        } catch (LegoCheckedException e) {
            logger.error("LegoCheckedException error" + getcleanedMessage(e.getMessage()));
            // A LegoCheckedException raised inside the try is rewrapped, so its own code is
            // replaced by 571971.
            throw new LegoCheckedException(571971L, e);
        } catch (IOException e) {
            logger.error("connectRestByPost error");
            throw new LegoCheckedException(571971L, e);
        } catch (RuntimeException e) {
            logger.error("connectRestByPost error" + getcleanedMessage(e.getMessage()));
            throw new LegoCheckedException(571971L, e);
        } finally {
            // Closes the stream, then the response, then the client, each in its own try so one
            // close failure does not skip the rest.
            if (null != in) {
                try {
                    in.close();
                }catch (IOException e) {
                    logger.error("connectRestByPost close in error");
                }
            }

            if (null != response) {
                try {
                    response.close();
                } catch (IOException e) {
                    logger.error("response close in error");
                }
            }

            if (null != httpClient) {
                try {
                    httpClient.close();
                } catch (IOException e) {
                    logger.error("httpClient close in error");
                }
            }
        }
        // Reached only after a status was read. No body is passed, so a 400 from a POST always
        // throws.
        dealStatusCode("HW", state, null);
        return result;
    }

    /**
     * get方式调用快清功能
     *
     * @param serverUrl 连接url
     * @param methodUrl 功能url
     * @param authInfo  安全凭证和时间戳
     * @param alias     证书别名
     * @return 快清Rest响应体
     */
    private String connectRestByGet(String serverUrl, String methodUrl, Map<String, String> authInfo, String alias) {
        //返回的响应体
        String result = null;
        //返回的状态码
        int state = -1;
        InputStream in = null;
        CloseableHttpClient httpClient = null;
        // Same early null return for a non-https URL as connectRestByPost, with no status check.
        if (!serverUrl.startsWith("https")) {
            return null;
        }
        CloseableHttpResponse response = null;
        byte[] respByte = null;

        try {
            //创建get请求
            HttpGet method = new HttpGet(serverUrl + methodUrl);

            //设置超时时间
            RequestConfig globalConfig = RequestConfig.custom().setCookieSpec(CookieSpecs.IGNORE_COOKIES)
                    .setSocketTimeout(10000)
                    .setConnectTimeout(10000)
                    .build();
            method.setConfig(globalConfig);

            //设置数据类型
            method.setHeader("Content-type", "application/json");

            //设置时间戳和安全凭证
            method.setHeader("Date", authInfo.get("tonce"));
            method.setHeader("Authorization", "Basic " + authInfo.get("auth"));

            SSLContext sslcontext = SSLContext.getInstance("TLSv1.2");
            sslcontext.init(null, new TrustManager[]{new HttpsConnection.HttpsConnectionX509TrustManager(alias)}, new SecureRandom());
            SSLConnectionSocketFactory sslsf = new SSLConnectionSocketFactory(sslcontext, new String[]{"TLSv1.2"},
                    new String[]{"TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256"},
                    new HttpsConnection.HttpsConnectionHostnameVerifier(serverUrl));

            httpClient = HttpClients.custom().setSSLSocketFactory(sslsf).build();
            response = httpClient.execute(method);

            state = response.getStatusLine().getStatusCode();
            logger.info("connectRestByGet, StatusCode = " + state);

            // A length of -1, reported when no Content-Length is sent, is non-zero and so still
            // triggers reading. Only an explicit 0 skips the body.
            int contentLength = (int)response.getEntity().getContentLength();
            if (contentLength != 0) {
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                in = response.getEntity().getContent();
                byte[] tmp = new byte[1024];
                int len = 0;
                while((len = in.read(tmp)) != -1) {
                    bos.write(tmp, 0, len);
                }
                respByte = bos.toByteArray();
                if (respByte.length > 0) {
                    result = new String(respByte, "UTF-8");
                }
            }
            logger.info("connectRestByGet, result = " + getcleanedMessage(result));
        } catch (SSLException e) {
            logger.error("CloudCleanUtil cloud connectRestByGet SSLException e" + e.getMessage());

            long errId = 0L;

            // Same message-to-code mapping as the POST sender, with the same first-match order.
            if (e.getMessage().contains("9600100")) {
                errId = 9600100L;
            } else if (e.getMessage().contains("9600200")) {
                errId = 9600200L;
            } else if (e.getMessage().contains("9600300")) {
                errId = 9600300L;
            } else {
                errId = 9600400L;
            }
            throw new LegoCheckedException(errId);
        } catch (ClientProtocolException e) {
            logger.error("connectRestByGet error" + getcleanedMessage(e.getMessage()));

            throw new LegoCheckedException(571971L, e);
        } catch (LegoCheckedException e) {
            logger.error("LegoCheckedException error" + getcleanedMessage(e.getMessage()));
            throw new LegoCheckedException(571971L, e);
        } catch (IOException e) {
            logger.error("connectRestByGet error");
            throw new LegoCheckedException(571971L, e);
        } catch (KeyManagementException e) {
            logger.error("connectRestByGet error" + getcleanedMessage(e.getMessage()));

            throw new LegoCheckedException(571971L, e);
        } catch (NoSuchAlgorithmException e) {
            logger.error("connectRestByGet error" + getcleanedMessage(e.getMessage()));
            throw new LegoCheckedException(571971L, e);
        } catch (RuntimeException e) {
            logger.error("connectRestByGet error" + getcleanedMessage(e.getMessage()));
            throw new LegoCheckedException(571971L, e);
        } finally {
            if (null != in) {
                try {
                    in.close();
                }catch (IOException e) {
                    logger.error("connectRestByGet close in error");
                }
            }

            if (null != response) {
                try {
                    response.close();
                } catch (IOException e) {
                    logger.error("response close in error");
                }
            }

            if (null != httpClient) {
                try {
                    httpClient.close();
                } catch (IOException e) {
                    logger.error("httpClient close in error");
                }
            }
        }
        // GET also passes no body, so the "has ended" exception for 400 applies only to DELETE.
        dealStatusCode("HW", state, null);
        return result;
    }

    /**
     * delete方式调用快清功能，DELETE不含请求体
     *
     * @param serverUrl 连接url
     * @param methodUrl 功能url(DELETE中必须含有事件id)
     * @param authInfo  安全凭证和时间戳
     * @param alias     证书别名
     * @return 快清Rest响应体
     */
    private String connectRestByDel(String serverUrl, String methodUrl, Map<String, String> authInfo, String alias) {
        //返回的响应体
        String result = null;

        //返回的状态码
        int state = -1;

        InputStream in = null;
        CloseableHttpClient httpClient = null;
        if (!serverUrl.startsWith("https")) {
            return null;
        }
        CloseableHttpResponse response = null;
        byte[] respByte = null;

        try {
            //创建delete请求
            HttpDelete method = new HttpDelete(serverUrl + methodUrl);

            //设置超时时间
            RequestConfig globalConfig = RequestConfig.custom().setCookieSpec(CookieSpecs.IGNORE_COOKIES)
                    .setSocketTimeout(10000)
                    .setConnectTimeout(10000)
                    .build();
            method.setConfig(globalConfig);

            //设置数据类型
            method.setHeader("Content-type", "application/json");

            //设置时间戳和安全凭证
            method.setHeader("Date", authInfo.get("tonce"));
            method.setHeader("Authorization", "Basic " + authInfo.get("auth"));

            SSLContext sslcontext = SSLContext.getInstance("TLSv1.2");
            sslcontext.init(null, new TrustManager[]{new HttpsConnection.HttpsConnectionX509TrustManager(alias)}, new SecureRandom());
            SSLConnectionSocketFactory sslsf = new SSLConnectionSocketFactory(sslcontext, new String[]{"TLSv1.2"},
                    new String[]{"TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256"},
                    new HttpsConnection.HttpsConnectionHostnameVerifier(serverUrl));

            httpClient = HttpClients.custom().setSSLSocketFactory(sslsf).build();

            // No entity is attached to the DELETE, which is why its signature was computed over
            // "{}".
            response = httpClient.execute(method);

            state = response.getStatusLine().getStatusCode();
            logger.info("connectRestByDel, StatusCode = " + state);

            int contentLength = (int)response.getEntity().getContentLength();
            if (contentLength != 0) {
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                in = response.getEntity().getContent();
                byte[] tmp = new byte[1024];
                int len = 0;
                while((len = in.read(tmp)) != -1) {
                    bos.write(tmp, 0, len);
                }
                respByte = bos.toByteArray();
                if (respByte.length > 0) {
                    result = new String(respByte, "UTF-8");
                }
            }
            logger.info("connectRestByDel, result = " + getcleanedMessage(result));
        } catch (SSLException e) {
            logger.error("CloudCleanUtil cloud connectRestByDel SSLException e" + e.getMessage());

            long errId = 0L;

            // Same SSLException message-to-code mapping as the other two senders.
            if (e.getMessage().contains("9600100")) {
                errId = 9600100L;
            } else if (e.getMessage().contains("9600200")) {
                errId = 9600200L;
            } else if (e.getMessage().contains("9600300")) {
                errId = 9600300L;
            } else {
                errId = 9600400L;
            }
            throw new LegoCheckedException(errId);
        } catch (KeyManagementException e) {
            logger.error("connectRestByDel error: " + e.getMessage());
            throw new LegoCheckedException(571971L, e);
        } catch (NoSuchAlgorithmException e) {
            logger.error("connectRestByDel error: " + e.getMessage());
            throw new LegoCheckedException(571971L, e);
        } catch (LegoCheckedException e) {
            logger.error("LegoCheckedException error: " + e.getMessage());
            throw new LegoCheckedException(571971L, e);
        } catch (IOException e) {
            logger.error("connectRestByDel error: " + e.getMessage());
            throw new LegoCheckedException(571971L, e);
        } catch (RuntimeException e) {
            logger.error("connectRestByDel error" + e.getMessage());
            throw new LegoCheckedException(571971L, e);
        } finally {
            // Same ordered, individually guarded close sequence as the other senders.
            if (null != in) {
                try {
                    in.close();
                }catch (IOException e) {
                    logger.error("connectRestByDel close in error");
                }
            }

            if (null != response) {
                try {
                    response.close();
                } catch (IOException e) {
                    logger.error("response close in error");
                }
            }

            if (null != httpClient) {
                try {
                    httpClient.close();
                } catch (IOException e) {
                    logger.error("httpClient close in error");
                }
            }
        }
        // Only this sender passes the body. A 400 whose body contains "has ended" then returns
        // normally, validateResult returns false for it, and disableCloudClean4HW skips parsing
        // and returns quietly.
        dealStatusCode("HW", state, result);
        return result;
    }

    /**
     * HmacSHA256加密算法得出密文
     *
     * @param macData 加密体
     * @param macKey  加密密钥
     * @return 密文
     */
    private static String hmac256(StringBuffer macData, StringBuffer macKey) {
        String encodeStr = null;
        Mac mac = null;
        try {
            // The MAC of SHA-256 is 32 bytes, which Hex encodes as 64 lowercase characters.
            mac = Mac.getInstance("HmacSHA256");
            // Key and data are the UTF-8 bytes of the StringBuffer contents at the time of the
            // call.
            byte[] secretBytes = macKey.toString().getBytes("UTF-8");
            byte[] dataBytes = macData.toString().getBytes("UTF-8");
            SecretKey secretKey = new SecretKeySpec(secretBytes, "HMACSHA256");
            mac.init(secretKey);
            byte[] doFinal = mac.doFinal(dataBytes);
            byte[] hexB = new Hex().encode(doFinal);
            encodeStr = new String(hexB, "utf-8");
        } catch (NoSuchAlgorithmException e) {
            logger.error("hmac256 method is error: " + e.getMessage());
        } catch (InvalidKeyException e) {
            logger.error("hmac256 method is error: " + e.getMessage());
        } catch (UnsupportedEncodingException e) {
            logger.error("hmac256 method is error: " + e.getMessage());
        } catch (Exception e) {
            logger.error("hmac256 method is error: " + e.getMessage());
        }

        // Any failure is only logged, and null is returned in place of the hex text.
        return encodeStr;
    }

    /**
     * http方式返回码异常
     *
     * @param sp     服务提供商标识
     * @param state  原始的http方式状态码
     * @param result 响应体
     */
    private static void dealStatusCode(String sp, int state, String result) {
        // -1 means no status code was recorded during the request.
        if (-1 == state) {
            throw new LegoCheckedException(571971L);
        } else if (200 == state) {//处理正确，并返回结果
            return;
        } else if (CLOUD_CLEAN_SP_HW.equals(sp)) {
            // A 400 is accepted only when the body is present and contains "has ended"; otherwise
            // it throws 571968.
            if (400 == state) {
                //处理错误状态码，说明数据格式错误
                //快清已结束时返回的400，在逻辑上是正确的
                if (null != result && getcleanedMessage(result).contains("has ended")) {
                    return;
                } else {
                    throw new LegoCheckedException(571968L);
                }
            } else if (401 == state) {
                //处理错误状态码，授权错误。返回错误信息：认证失败或无认证信息
                throw new LegoCheckedException(571951L);
            } else if (404 == state) {
                //处理错误状态码，请求的页面不存在。返回错误信息：请求错误
                throw new LegoCheckedException(571954L);
            } else if (402 == state) {
                //处理错误状态码402
                throw new LegoCheckedException(571952L);
            } else if (403 == state) {
                //处理错误状态码403，不支持该操作
                throw new LegoCheckedException(571953L);
            } else {
                // Any other code, such as 500 or 302, gets the same error code as a rejected 400.
                throw new LegoCheckedException(571968L);
            }
        }
    }

    /**
     * 获得字符串的base64编码后的字符串
     *
     * @param strData 字符串
     * @return 转换后的字符串
     */
    private static String getBASE64(String strData) {
        // A null input returns null without encoding.
        if (strData == null) {
            return null;
        }

        String result = null;
        try {
            // Standard Base64 of the UTF-8 bytes, without line breaks; e.g. "ab:cd" becomes
            // "YWI6Y2Q=".
            result = new String(Base64.encodeBase64(strData.getBytes("utf-8")), "utf-8");
        } catch (UnsupportedEncodingException e) {
            logger.error(e.getMessage());
        }
        return result;
    }

    /**
     * 校验解析http响应结果
     *
     * @param json 响应结果
     * @return 可以解析，返回真；否则，返回假
     */
    private static boolean validateResult(String json) {
        boolean result = false;
        if (null != json) {
            // Trimming first means surrounding whitespace or a trailing newline does not break the
            // brace checks below.
            json = json.trim();
            // Checked before the format test, so even a well-formed JSON body containing "has
            // ended" is reported as not parseable.
            if (json.contains("has ended")) {//清洗已经结束
                result = false;
            } else if (json.startsWith("{") && json.endsWith("}") && json.contains(":")) {//采用json格式
                result = true;
            } else {//不满足快清json返回结果的形式
                logger.error("validateResult, json content is illegal, json=" + getcleanedMessage(json));
                // Thrown outside the callers' retry blocks, so a malformed body is not retried and
                // goes straight to the caller.
                throw  new LegoCheckedException(571971L);
            }
        }

        return result;
    }

    /**
     * 提供日志清理换行的工具
     *
     * @param message 日志信息
     * @return 清理后的日志信息
     */
    private static String getcleanedMessage(String message) {
        if (message == null) {
            return "";
        }

        // Each carriage return and line feed becomes an underscore, one for one; e.g. "a\r\nb"
        // becomes "a__b", so one message stays on one log line.
        return message.replace('\n', '_').replace('\r', '_');
    }
}
