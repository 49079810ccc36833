/*
 * Posts a JSON body to a URL through an HTTP client that is built afresh for each request.
 * sendRequest gets its client from getHttpClient. getHttpClient takes its https socket factory
 * from enableSSL. enableSSL hands trust checks to a trust manager built with the given certificate
 * alias, and host checks to a verifier built with the URL. Plain http uses the default socket
 * factory. No client or pool is kept between calls: sendRequest closes both the client and the
 * response before returning.
 */
package com.hs.atic.notify.restful.client;

import com.hs.atic.util.AticConstants;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.torvirio.util.HttpsConnection;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Map;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLException;
import javax.net.ssl.TrustManager;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.config.AuthSchemes;
import org.apache.http.client.config.CookieSpecs;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.config.Registry;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.conn.ssl.SSLConnectionSocketFactory;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;

public class HttpRestfulClient {

    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_SERVER);

    /**
     * 调用http post方法
     *
     * @param httpPost http客户端请求对象
     * @param jsonStr  入参json字符串
     * @param httpUrl  http地址
     * @return http客户端响应对象
     */
    public static CloseableHttpResponse sendRequest(HttpPost httpPost, String jsonStr, String httpUrl, Map<String, String> properties, String certAlias) throws UnsupportedEncodingException {
        CloseableHttpResponse response = null;
        // A new client and pool is made on every call. Headers from properties are applied next,
        // so a key there replaces any header of the same name already set on httpPost.
        CloseableHttpClient httpClient = getHttpClient(certAlias, httpUrl);
        StringEntity jsonString = new StringEntity(jsonStr, "UTF-8");
        jsonString.setContentEncoding("utf-8");
        jsonString.setContentType("application/json;charset=utf8");
        for (Map.Entry<String, String> entry : properties.entrySet()) {
            httpPost.setHeader(entry.getKey(), entry.getValue());
        }
        httpPost.setEntity(jsonString);
        try {
            LOGGER.info("httpClient execute start.");
            response = httpClient.execute(httpPost);
            LOGGER.info("httpClient execute end.");
        } catch (SSLException e) {
            LOGGER.error("HttpRestfulClient sendRequest SSLException e" + e.getMessage());
            long errorCode = 0;
            if (e.getMessage().contains("9600100")) {
                errorCode = 9600100L;
            } else if (e.getMessage().contains("9600200")) {
                errorCode = 9600200L;
            } else if (e.getMessage().contains("9600300")) {
                errorCode = 9600300L;
            } else {
                errorCode = 9600400L;
            }
            throw new LegoCheckedException(errorCode);
        } catch (ClientProtocolException e) {
            LOGGER.error("httpClient execute error. " + e.getMessage());
        } catch (IOException e) {
            LOGGER.error("httpClient execute error. " + e.getMessage());
        } finally {
            // Runs on every path, including the TLS throw, so the client and its pool are always
            // released. The response is closed here too, before it is returned.
            if (null != response) {
                try {
                    response.close();
                } catch (IOException e) {
                    LOGGER.error("response close in error");
                }
            }
            if (null != httpClient) {
                try {
                    httpClient.close();
                } catch (IOException e) {
                    LOGGER.error("httpClient close in error");
                }
            }
        }
        // Null when execution failed; otherwise the already closed response, whose status line can
        // still be read.
        return response;
    }

    /**
     * Builds the https socket factory, limited to TLSv1.2 and to the cipher suites from
     * AticConstants. Trust decisions go to the HttpsConnectionX509TrustManager built from the
     * alias, and host checks go to the verifier built from the URL.
     */
    private static SSLConnectionSocketFactory enableSSL(String blackCertAlias, String httpUrl) {
        try {
            HttpsConnection.HttpsConnectionX509TrustManager ntm = new HttpsConnection.HttpsConnectionX509TrustManager(blackCertAlias);
            SSLContext ctx = SSLContext.getInstance("TLSv1.2");
            ctx.init(null, new TrustManager[]{ntm}, new SecureRandom());
            return new SSLConnectionSocketFactory(ctx, new String[]{"TLSv1.2"}, AticConstants.getHttpSslSupportCiphersuites(),
                    new HttpsConnection.HttpsConnectionHostnameVerifier(httpUrl));
        } catch (NoSuchAlgorithmException e) {
            LOGGER.error("SSLContext is error," + e.getMessage());
        } catch (KeyManagementException e) {
            LOGGER.error("SSLContext is error," + e.getMessage());
        }
        // Returned after either context failure has been logged.
        return null;
    }

    /**
     * 获取可重复利用的http客户端
     *
     * @param httpUrl http地址
     * @return http客户端
     */
    private static CloseableHttpClient getHttpClient(String blackCertAlias, String httpUrl) {
        RequestConfig defaultRequestConfig = null;
        PoolingHttpClientConnectionManager connectionManager = null;
        Registry<ConnectionSocketFactory> socketFactoryRegistry = null;
        SSLConnectionSocketFactory socketFactory = null;
        CloseableHttpResponse response = null;
        socketFactory = enableSSL(blackCertAlias, httpUrl);
        // Sets strict cookie parsing and Expect: 100-continue. NTLM then Digest are preferred for
        // server authentication, and Basic for proxy authentication.
        defaultRequestConfig = RequestConfig.custom()
                .setCookieSpec(CookieSpecs.STANDARD_STRICT)
                .setExpectContinueEnabled(true)
                .setTargetPreferredAuthSchemes(Arrays.asList(AuthSchemes.NTLM, AuthSchemes.DIGEST))
                .setProxyPreferredAuthSchemes(Arrays.asList(AuthSchemes.BASIC)).build();
        socketFactoryRegistry = RegistryBuilder.<ConnectionSocketFactory>create()
                .register("http", PlainConnectionSocketFactory.INSTANCE).register("https", socketFactory).build();
        // The pool belongs to this client alone, so closing the client in sendRequest shuts the
        // pool down as well.
        connectionManager = new PoolingHttpClientConnectionManager(socketFactoryRegistry);

        HttpClientBuilder httpClientBuilder = HttpClients.custom()
                .setConnectionManager(connectionManager)
                .setDefaultRequestConfig(defaultRequestConfig);
        return httpClientBuilder.build();
    }

}
