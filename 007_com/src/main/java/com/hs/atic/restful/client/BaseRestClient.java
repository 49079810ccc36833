/*
 * Provides shared plumbing for REST clients that post JSON over HTTPS. The first constructor call
 * loads an XML properties file into a static Properties shared by every instance, and
 * createExecutor lazily builds a five-thread pool. Each sendRequest call builds a new HttpClient
 * whose https scheme uses the TLSv1.2 socket factory from enableSSL, posts the body with the given
 * headers, then closes both the response and the client before returning. dealResponse maps that
 * response's status code to SUCCESS, TOKEN_ILLEGAL or an empty string.
 */
package com.hs.atic.restful.client;

import com.hs.atic.sdk.bis.model.AticAlarmObject;
import com.hs.atic.sdk.bis.service.IAlarmService;
import com.hs.atic.util.AticConstants;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.torvirio.util.HttpsConnection;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Collections;
import java.util.InvalidPropertiesFormatException;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import javax.net.ssl.SSLContext;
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
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;

public abstract class BaseRestClient {
    /**
     * Resolved against the JVM working directory when the class loads, so the file found depends
     * on where the process was started.
     */
    public static final String FILE_PATH = System.getProperty("user.dir") + "/../../vsm_conf/antiddos/attackIpConfig.xml";
    public static final String DEFAULT_LOGIN_URL = "https://host:port/v3/auth/tokens";

    /**
     * Status code checked for a token request in LoginClient; dealResponse instead treats 200 as
     * success.
     */
    public static final int GET_TOKEN_SUCCESS = 201;
    public static final int RETRY_TIMES = 3;
    public static final String TOKEN_HEADER = "X-Subject-Token";
    public static final String SUCCESS = "success";
    public static final String TOKEN_ILLEGAL = "tokenIllegal";
    public static final String TRUE_STRING = "2";
    public static final String FALSE_STRING = "1";

    protected static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_REST);

    /**
     * Only the exact text "false" makes isOpen() return false; null or any other value counts as
     * open.
     */
    static String isOpen;
    /**
     * Shared by all instances and guarded by the class lock in readConfig; once assigned it stays
     * non-null even if loading failed, so the file is not read again.
     */
    static Properties prop;
    /**
     * 处理发送任务的线程池。
     */
    protected volatile Executor executor;
    protected IAlarmService alarmService;

    public BaseRestClient() {
        // Every construction calls readConfig, but only the first one in the class loader actually
        // reads the file.
        readConfig();
    }

    private void readConfig() {
        File configFile = new File(FILE_PATH);
        LOGGER.info("cloud config fileName : " + configFile.getName());
        // Holding the class lock makes the null check and the assignment of prop one step, so
        // concurrent constructors cannot each load the file.
        synchronized (BaseRestClient.class) {
            if (null != prop) {
                return;
            }
            // Assigned before loading, so a failed read still leaves an empty Properties and later
            // constructors return early instead of retrying.
            prop = new Properties();
            LOGGER.info("first read config file.");
            FileInputStream fileInputStream = null;
            try {
                fileInputStream = new FileInputStream(configFile);
                prop.loadFromXML(fileInputStream);
            } catch (InvalidPropertiesFormatException e) {
                LOGGER.error("read config error." + e.getMessage());
            } catch (FileNotFoundException e) {
                LOGGER.error("read config loadFromXML FileNotFoundException error.");
            } catch (IOException e) {
                LOGGER.error("read config loadFromXML IOException error.");
            } finally {
                if (null != fileInputStream) {
                    try {
                        fileInputStream.close();
                    } catch (IOException e) {
                        LOGGER.error("close stream error.");
                    }
                }
            }
        }
    }

    /**
     * Uses double-checked locking: the volatile read skips the lock once a pool exists, and the
     * second check under the lock stops two threads from each creating a pool.
     */
    protected final void createExecutor() {
        if (null == executor) {
            synchronized (BaseRestClient.class) {
                if (null == executor) {
                    LOGGER.info("first send blackhole ip, init executor,createConnect.");
                    // At most five sends run at the same time; further tasks wait in the pool's
                    // queue.
                    executor = Executors.newFixedThreadPool(5);
                }
            }
        }
    }

    protected boolean isOpen() {
            if ("false".equals(isOpen)) {
                LOGGER.info("send blackhole ip is not opened.");
                return false;
            }
        return true;
    }

    protected final AticAlarmObject generateAlarm(String alarmId, List<String> blackholeIps) {
        AticAlarmObject alarmObject = new AticAlarmObject();
        String[] alarm = {blackholeIps.get(0)};
        alarmObject.setAlarmParam(alarm);
        alarmObject.setAlarmId(alarmId);
        alarmObject.setIsAlarm(true);
        alarmObject.setAlertTime(System.currentTimeMillis());
        alarmObject.setMoName("System");
        alarmObject.setMoIp("127.0.0.1");
        alarmObject.setMoId(1L);
        return alarmObject;
    }

    protected final static void createConnect() {
    }

    /**
     * Builds a new pooled client on every call and keeps no reference to it, so connections are
     * not reused across requests.
     */
    private CloseableHttpClient getHttpClient(String alias, String url) {
        RequestConfig defaultRequestConfig = null;
        Registry<ConnectionSocketFactory> socketFactoryRegistry = null;
        PoolingHttpClientConnectionManager connectionManager = null;
        SSLConnectionSocketFactory socketFactory = null;


        //创建socket工厂
        socketFactory = enableSSL(alias, url);

        //配置默认请求参数
        defaultRequestConfig = RequestConfig.custom()
            .setCookieSpec(CookieSpecs.STANDARD_STRICT)
            .setExpectContinueEnabled(true)
            .setTargetPreferredAuthSchemes(Arrays.asList(AuthSchemes.NTLM, AuthSchemes.DIGEST))
            .setProxyPreferredAuthSchemes(Collections.singletonList(AuthSchemes.BASIC))
            .build();
        //为http和https注册socket工厂
        socketFactoryRegistry = RegistryBuilder.<ConnectionSocketFactory>create()
            .register("http", PlainConnectionSocketFactory.INSTANCE)
            .register("https", socketFactory)
            .build();
        //在https工厂配置下创建连接管理器
        connectionManager = new PoolingHttpClientConnectionManager(socketFactoryRegistry);
        //创建客户端，并配置默认请求参数
        CloseableHttpClient httpClient = HttpClients.custom()
                .setConnectionManager(connectionManager)
                .setDefaultRequestConfig(defaultRequestConfig)
                .build();
        return httpClient;
    }

    /**
     * 发送POST请求。返回的响应已关闭，只可读取状态行和响应头；失败时返回null。
     */
    protected CloseableHttpResponse sendRequest(HttpPost post, String json, String url, Map<String, String> headers, String alias) throws UnsupportedEncodingException {
        CloseableHttpResponse response = null;

        CloseableHttpClient httpClient = getHttpClient(alias, url);

        // The body is encoded as UTF-8 bytes, and the content type declares the same charset.
        StringEntity entity = new StringEntity(json, "UTF-8");
        entity.setContentEncoding("utf-8");
        entity.setContentType("application/json;charset=utf8");

        // setHeader replaces any header of the same name already on post, so entries in the map
        // take precedence.
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            post.setHeader(entry.getKey(), entry.getValue());
        }

        post.setEntity(entity);

        // Protocol and I/O failures are logged and not thrown, and response then stays null; only
        // the UnsupportedEncodingException declared in the signature can leave this method.
        try {
            LOGGER.info("thread : " + Thread.currentThread().getName() + " ,httpClient execute start ");
            response = httpClient.execute(post);
            LOGGER.info("thread : " + Thread.currentThread().getName() + " ,httpClient execute end ");
        } catch (ClientProtocolException e) {
            LOGGER.error("execute error. " + e.getMessage());
        } catch (IOException e) {
            LOGGER.error("execute error. ");
        } finally {
            // The response is closed before the client, and each close failure is logged on its
            // own so one cannot stop the other.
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
        return response;
    }

    /**
     * 创建TLSv1.2的SSL套接字工厂，失败时返回null。
     */
    private static SSLConnectionSocketFactory enableSSL(String alias, String url) {
        // The trust manager is built from the alias, only the TLSv1.2 protocol is offered, and the
        // cipher suites come from AticConstants.
        try {
            HttpsConnection.HttpsConnectionX509TrustManager tm = new HttpsConnection.HttpsConnectionX509TrustManager(alias);
            SSLContext context = SSLContext.getInstance("TLSv1.2");
            context.init(null, new TrustManager[] {tm}, new SecureRandom());
            return new SSLConnectionSocketFactory(context, new String[]{"TLSv1.2"},
                    AticConstants.getHttpSslSupportCiphersuites(),
                    new HttpsConnection.HttpsConnectionHostnameVerifier(url));
        } catch (NoSuchAlgorithmException e) {
            LOGGER.error("SSL is error," + e.getMessage());
        } catch (KeyManagementException e) {
            LOGGER.error("SSL is error," + e.getMessage());
        } catch (LegoCheckedException e) {
            LOGGER.error("LegoCheckedException is error," + e.getMessage());
        }
        return null;
    }

    /**
     *
     * @param response
     * @return success、tokenIllegal或空串
     */
    protected String dealResponse(CloseableHttpResponse response) {
        // Starts as an empty string, so a null response or any status other than 200 or 401 yields
        // ""; for example, a 503 response logs a warning and returns "".
        String result = "";
        if (null != response) {
            int httpCode = response.getStatusLine().getStatusCode();
            if (httpCode == 200) {
                result = SUCCESS;
            } else if (httpCode == 401) {
                result = TOKEN_ILLEGAL;
            } else {
                LOGGER.warn("thread : " + Thread.currentThread().getName() + " ,send faild. httpCode : " + httpCode);
            }
        }
        return result;
    }

    public IAlarmService getAlarmService() {
        return alarmService;
    }

    public void setAlarmService(IAlarmService alarmService) {
        this.alarmService = alarmService;
    }
}
