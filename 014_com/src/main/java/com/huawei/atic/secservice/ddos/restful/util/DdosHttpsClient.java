/*
 * Sends one XML payload per call to a device as an HTTP or HTTPS POST and turns the outcome into a
 * Result holding a status code and a text body. doHttpsPost first builds the TLS socket factory
 * through enableSSL. It then builds a fresh connection pool and client for this request alone,
 * adds an Authorization header and the XML body, executes the request and reads a bounded
 * response. Transport failures become HTTP-like codes by matching exception messages instead of
 * being thrown. All it opens is closed in the finally block, so no connection is reused between
 * calls.
 */
package com.huawei.atic.secservice.ddos.restful.util;

import com.hs.atic.util.AticConstants;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.secservice.ddos.restful.model.RequestURLForm;
import com.huawei.atic.secservice.nfa.restful.model.Result;
import com.torvirio.util.HttpsConnection;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLException;
import javax.net.ssl.TrustManager;

import org.apache.commons.lang3.StringUtils;
import org.apache.http.HttpEntity;
import org.apache.http.client.config.AuthSchemes;
import org.apache.http.client.config.CookieSpecs;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.config.Registry;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.HttpClientConnectionManager;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.conn.ssl.SSLConnectionSocketFactory;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;

/**
 * DdosHttpsClient单例子模式
 * 
 * 
 */
public final class DdosHttpsClient {
    /**
     * 日志对象
     */
    private Log logger = null;

    /**
     * DdosHttpsClient单例
     */
    private static final DdosHttpsClient INSTANCE = new DdosHttpsClient();

    /**
     * 私有的构造方法
     */
    private DdosHttpsClient() {
        logger = LogFactory.getInstance(Module.ATIC_CBB_REST_DDOS);
    }

    /**
     * @return 返回DdosHttpsClient单例
     */
    public static DdosHttpsClient getInstance() {
        return INSTANCE;
    }

    /**
     * 初始化https连接使用的SSL配置
     * @param requestURLForm 设备连接信息
     * @return SSL连接工厂，初始化失败时返回null
     */
    private SSLConnectionSocketFactory enableSSL(RequestURLForm requestURLForm) {
        try {
            // 为空时使用平台默认的证书校验
            TrustManager tm = null;
            
            // Only a protocol of "http", in any case, skips the certificate-checking trust
            // manager. Null or any other value, such as "HTTPS", gets one built from the form's
            // certificate name.
            if(null==requestURLForm.getProtocolType()||
                    !requestURLForm.getProtocolType().equalsIgnoreCase("http")){
                tm = new HttpsConnection.HttpsConnectionX509TrustManager(
                        requestURLForm.getCertName());
            }
            SSLContext context = SSLContext.getInstance("TLSv1.2");
            context.init(null, null == tm ? null : new TrustManager[] { tm }, new SecureRandom());
            return new SSLConnectionSocketFactory(context, new String[] { "TLSv1.2" }, 
                    AticConstants.getHttpSslSupportCiphersuites(), 
                    new HttpsConnection.HttpsConnectionHostnameVerifier(
                    requestURLForm.getProtocolType()+"://"+
                    requestURLForm.getIpAdress()+":"+
                    requestURLForm.getPort()+
                    requestURLForm.getUrl()));
        } catch (NoSuchAlgorithmException e) {
            logger.error("SSL is error,"+e.getMessage());
        } catch (KeyManagementException e) {
            logger.error("SSL is error,"+e.getMessage());
        }
        // Reached only after one of the two caught exceptions, and the caller then gets a null
        // factory.
        return null;
    }

    /**
     * restful 请求与响应
     * 
     * @return httpclient请求结果
     * @throws IOException io异常
     */
    public Result doHttpsPost(Object xmlData, RequestURLForm requestURLForm)
            throws IOException {
        logger.info("doHttpsPost is start, requestURLForm = "+requestURLForm);

        // Filled in on every normal return, and which fields are set depends on where the request
        // stops.
        Result result = new Result();
        
        SSLConnectionSocketFactory sslsf = null;
        try {
            // 进行https的证书校验及参数初始化
            sslsf = enableSSL(requestURLForm);
        } catch (Exception e) {
            logger.error("doHttpsPost method is exception."+e.getMessage());
            result.setJson("certificate is error");
            return result;
        }
        // Connecting and leasing a pooled connection each wait at most 3000 ms, and reading waits
        // at most 300000 ms. Strict cookie handling, expect-continue, NTLM or Digest for the
        // target and Basic for a proxy are requested.
        RequestConfig defaultRequestConfig = RequestConfig.custom()
                .setCookieSpec(CookieSpecs.STANDARD_STRICT)
                .setConnectTimeout(RestDdosConstant.REQUEST_TIME_OUT)
                .setConnectionRequestTimeout(RestDdosConstant.REQUEST_TIME_OUT)
                .setSocketTimeout(RestDdosConstant.RECEIVE_TIME_OUT)
                .setExpectContinueEnabled(true)
                .setTargetPreferredAuthSchemes(Arrays.asList(
                        AuthSchemes.NTLM, AuthSchemes.DIGEST))
                .setProxyPreferredAuthSchemes(
                        Arrays.asList(AuthSchemes.BASIC)).build();

        // "http" URLs use plain sockets and "https" URLs use the factory from enableSSL, so the
        // scheme of the request URL picks the transport.
        Registry<ConnectionSocketFactory> socketFactoryRegistry = RegistryBuilder
                .<ConnectionSocketFactory> create()
                .register(RestDdosConstant.REST_HTTP,
                        PlainConnectionSocketFactory.INSTANCE)
                .register(RestDdosConstant.REST_HTTPS, sslsf).build();
        // 连接池管理器
        HttpClientConnectionManager connectionManager = new PoolingHttpClientConnectionManager(
                socketFactoryRegistry);
        CloseableHttpClient httpClient = HttpClients.custom()
                .setConnectionManager(connectionManager)
                .setDefaultRequestConfig(defaultRequestConfig).build();

        HttpPost httpPost = null;
        CloseableHttpResponse httpResponse = null;
        InputStream inputStream = null;
        InputStreamReader inputStreamReader = null;
        BufferedReader reader = null;

        try {
            if (null == requestURLForm) {
                result.setStatusCode(RestDdosConstant.REST_STATUSCODE_BAD_REQUEST);
                result.setJson("request information is null");
                logger.error("doHttpsPost error, request information is null");
                return result;
            } else {
                String url = RestDdosUtil.getURI(requestURLForm);
                logger.info("doHttpsPost url:" + url);
                // Post请求
                httpPost = new HttpPost(url);
                
                //添加鉴权信息
                String encoding = RestDdosUtil.getBASE64Encoder(requestURLForm);
                httpPost.setHeader(RestDdosConstant.REST_AUTH, encoding);
                // 设置参数
                StringEntity se = new StringEntity(xmlData.toString(), RestDdosConstant.REST_UTF_8);
                se.setContentEncoding(RestDdosConstant.REST_UTF_8);
                se.setContentType(RestDdosConstant.REST_XML);
                httpPost.setEntity(se);
            }
            
            //发送请求
            try{
                httpResponse = httpClient.execute(httpPost);
            } catch(SSLException e) {
                logger.error("DdosHttpsClient doHttpsPost SSLException e"+e.getMessage());
                result.setStatusCode(RestDdosConstant.REST_STATUSCODE_UNAUTHORIZED);
                result.setJson(RestDdosUtil.packageResultJson("certificate is error"));
                return result;
            } catch(Exception e) {
                if(null!=e.getMessage()) {
                    logger.error("doHttpsPost e.getMessage() = "+getcleanedMessage(e.getMessage()));
                    // Messages are tested in this order and the first contained phrase wins.
                    // "certificate is illegal" gives 401, "connect timed out" and "Read timed out"
                    // give 408, and refusal, no response or reset give 403. For example, a message
                    // holding "Read timed out" yields 408.
                    if(e.getMessage().contains("certificate is illegal")) {
                        result.setStatusCode(RestDdosConstant.REST_STATUSCODE_UNAUTHORIZED);
                        result.setJson(RestDdosUtil.packageResultJson("certificate is illegal"));
                    } else if(e.getMessage().contains("connect timed out")) {
                        result.setStatusCode(RestDdosConstant.REST_STATUSCODE_CONNECT_OUT);
                        result.setJson(RestDdosUtil.packageResultJson("Connection timed out"));
                    } else if(e.getMessage().contains("Connection refused: connect")) {
                        result.setStatusCode(RestDdosConstant.REST_STATUSCODE_FORBIDDEN);
                        result.setJson(RestDdosUtil.packageResultJson("Connection refused: connect"));
                    } else if(e.getMessage().contains("failed to respond")) {
                        result.setStatusCode(RestDdosConstant.REST_STATUSCODE_FORBIDDEN);
                        result.setJson(RestDdosUtil.packageResultJson("Server failed to respond"));
                    } else if(e.getMessage().contains("Connection reset")) {
                        result.setStatusCode(RestDdosConstant.REST_STATUSCODE_FORBIDDEN);
                        result.setJson(RestDdosUtil.packageResultJson("Connection reset"));
                    }else if(e.getMessage().contains(RestDdosConstant.ERROR_MSG_SERVER_RESPONSE_OUT)) {
                        result.setStatusCode(RestDdosConstant.REST_STATUSCODE_CONNECT_OUT);
                        result.setJson(RestDdosUtil.packageResultJson("Read timed out"));
                    }
                }
                // When the message is null or matches no phrase, the json still gets a packaged
                // "certificate is error", and this branch sets no status code.
                if(StringUtils.isEmpty(result.getJson())){
                    result.setJson(RestDdosUtil.packageResultJson("certificate is error"));
                }
                
                // The request body is logged with CR and LF replaced, keeping each log entry on
                // one line.
                logger.error("doHttpsPost is over, result = "+result
                        +";json ="+getcleanedMessage(xmlData.toString()));
                
                logger.error("doHttpsPost method is exception."+e.getMessage());
                return result;
            }
            
            // 返回数据类型判断
            if (httpResponse != null) {
                // Any status from the device, success or error, is copied unchanged, and no branch
                // here treats one code differently.
                int httpCode = httpResponse.getStatusLine().getStatusCode();
                //返回状态码
                result.setStatusCode(httpCode);
                //返回信息
                HttpEntity responseEntity = httpResponse.getEntity();

                // An IOException while reading the body is not caught here and leaves the method
                // after the finally block closes everything.
                inputStream = responseEntity.getContent();
                inputStreamReader = new InputStreamReader(inputStream,
                        RestDdosConstant.REST_UTF_8);
                reader = new BufferedReader(inputStreamReader);
                //返回字符串拼接与返回长度限制,最大长度为10000
                StringBuffer lstrresult = new StringBuffer();
                // Reads in 2048-char chunks and stops once 10000 or more chars are buffered, or
                // when read returns -1 at end of stream. For a 12000-char body, five reads give
                // 10240 chars and the loop breaks.
                char[] tempStr = new char[2048];
                int len = 0;
                while ((len = reader.read(tempStr)) > 0) {
                    lstrresult.append(tempStr, 0, len);
                    if (lstrresult.length() >= RestDdosConstant.LENGTH_OF_RESULT) {
                        break;
                    }
                }
                // A body that reached the limit is replaced by an empty string rather than cut
                // short. A shorter body, e.g. 9000 chars read in five chunks, is kept with
                // surrounding whitespace trimmed.
                if (lstrresult.length() >= RestDdosConstant.LENGTH_OF_RESULT) {
                    result.setJson("");
                } else {
                    result.setJson(lstrresult.toString().trim());
                }
            }
            
            logger.info("doHttpsPost is over, result = "+result
                    +";json ="+getcleanedMessage(xmlData.toString()));
            return result;
        } finally {
            // Closing runs on every exit, including early returns, from the innermost reader out
            // to the client, whose close also shuts its connection pool.
            closeReader(reader);
            closeInputStreamAndInputStreamReader(inputStream, inputStreamReader);
            closeHttpResponse(httpResponse);
            closeHttpClient(httpClient);
        }
    }

    /**
     * 过滤回车、换行符
     * @param message 待处理字符串
     * @return 处理后字符串
     */
    private String getcleanedMessage(String message){
        if(message==null){
            return "";
        }
        // Replacing CR and LF with '_' stops a logged value from starting a new log line, and a
        // null message yields an empty string.
        message = message.replace('\n', '_').replace('\r', '_');  
        return message;
    }
    
    /**
     * @param httpClient
     *            CloseableHttpClient
     */
    private void closeHttpClient(CloseableHttpClient httpClient) {
        // Each close helper logs and swallows its own IOException, so a close failure never
        // replaces the method's result or stops the later closes in the finally block.
        try {
            if (null != httpClient) {
                httpClient.close();
            }
        } catch (IOException e) {
            logger.error("closeHttpClient is failed IOException");
        } finally {
            httpClient = null;
        }
    }

    /**
     * @param response
     *            CloseableHttpResponse
     */
    private void closeHttpResponse(CloseableHttpResponse response) {
        try {
            if (null != response) {
                response.close();
            }
        } catch (IOException e) {
            logger.error("closeHttpResponse is failed IOException");
        } finally {
            response = null;
        }
    }

    /**
     * @param reader
     */
    private void closeReader(BufferedReader reader) {
        try {
            if (null != reader) {
                reader.close();
            }
        } catch (IOException e) {
            logger.error("closeReader is failed IOException");
        } finally {
            reader = null;
        }
    }

    /**
     * @param inputStream
     * @param inputStreamReader
     */
    private void closeInputStreamAndInputStreamReader(
            InputStream inputStream, InputStreamReader inputStreamReader) {
        try {
            // Closing the InputStreamReader also closes the stream it wraps.
            if (null != inputStreamReader) {
                inputStreamReader.close();
            }
            if (null != inputStream) {
                inputStream.close();
            }
        } catch (IOException e) {
            logger.error("close inputStreamReader or inputStream failed!");
        } finally {
            inputStreamReader = null;
            inputStream = null;
        }
    }
}
