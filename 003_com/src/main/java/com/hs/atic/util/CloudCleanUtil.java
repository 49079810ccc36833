/*
 * Sends IP block, IP unblock and account queries to a CTCC endpoint over TLS 1.2, and turns
 * response codes into LegoCheckedException errors. When CTCC answers 403 and the
 * hwCloudCTCC.properties flag is on, the request goes a second way, through a HW cloud REST
 * service. Each public method builds a JSON params array and calls connectRestful4CTCC, which
 * signs the request with an HMAC-SHA256 tonce header and may route it through a proxy read from
 * system config. The reply is then shape-checked with validateResult, parsed with Jackson, and
 * each code is passed to dealStatusCode. For the fallback, handleHWCloudCTCCRequest reparses the
 * same params text into a map, connectHWCloudCTCC posts it, and handleHWCloudCTCCReponse maps the
 * reply's code or error_code. The properties file and proxy settings are read again on each call
 * rather than cached.
 */
package com.hs.atic.util;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.hs.atic.highdefense.util.RestInvoker;
import com.hs.atic.system.service.SysConfigManagerImpl;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.EncryptData;
import com.torvirio.util.HttpsConnection;
import com.torvirio.util.JSONUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLException;
import javax.net.ssl.TrustManager;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.codec.binary.Hex;
import org.apache.http.HttpHost;
import org.apache.http.auth.AuthScope;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.CredentialsProvider;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ssl.SSLConnectionSocketFactory;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.BasicCredentialsProvider;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.DefaultProxyRoutePlanner;

/**
 * Has no instance fields; every request builds its own HTTP client, JSON mapper and properties, so
 * calls share nothing but the logger.
 */
public class CloudCleanUtil {

  ///////////////////////////////////////////////////////////////
  // Service Provider Type
  ///////////////////////////////////////////////////////////////
  public static final String CLOUD_CLEAN_SP_CTCC = "CTCC";
  ///////////////////////////////////////////////////////////////
  // Service Provider Type
  ///////////////////////////////////////////////////////////////
  public static final String CLOUD_CLEAN_SP_HWCLOUD_CTCC = "HW_CLOUD_CTCC";
  
  ///////////////////////////////////////////////////////////////
  // Rest Call Method
  ///////////////////////////////////////////////////////////////
  /**
   * CTCC enable rest call port method
   */
  public static final String CLOUD_CLEAN_METHOD_CTCC_ENABLE = "blockIP";

  /**
   * CTCC disable rest call port method
   */
  public static final String CLOUD_CLEAN_METHOD_CTCC_DISABLE = "unblockIP";

  /**
   *  CTCC getaccountinfo rest call port method
   */
  public static final String CLOUD_CLEAN_METHOD_CTCC_ACCOUNT = "getAccountInfo";

  private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_DIVERSION);

  /**
   * Eagerly created shared instance; both the enable path and the static disable path reach
   * connectRestful4CTCC through it.
   */
  private static final CloudCleanUtil INSTANCE = new CloudCleanUtil();
  
  public static CloudCleanUtil getInstance() {
    return INSTANCE;
  }
  
  /**
   * enableCloudClean4CTCC.
   * @param targetURL targetURL
   * @param accessKey accessKey
   * @param secretKey secretKey
   * @param params key value pairs of params
   */
  public void enableCloudClean4CTCC(String targetURL, StringBuffer accessKey, StringBuffer secretKey,
      Map<String, String> params) {

    boolean notOperatableException = false;
    // The enabled property is read afresh on each call and must be present, since its value is
    // converted with toString; only the text true, in any case, turns on the HW cloud fallback.
    boolean hwCloudCCTCEnabled = Boolean.parseBoolean(getHWCloudConfig().get("enabled").toString());
    String ip = params.get("ipMask");
    if(null != params.get("ipMask")){
        ip = ip.split("/")[0];
    }
    
    String paramStr = "[\"" + ip + "\"," + params.get("zone") + "," + params.get("unblockTime") + "]";
    String json = getInstance().connectRestful4CTCC(targetURL, accessKey, secretKey,
            CLOUD_CLEAN_METHOD_CTCC_ENABLE, paramStr, params.get("alias"));

    // A null body makes validateResult return false and ends in the 571961 throw below; text that
    // is not brace-wrapped with a colon throws 571971 inside validateResult instead.
    if (validateResult(json)) {
      ObjectMapper mapper = new ObjectMapper();
      // Single-quoted strings and raw control characters are accepted and polymorphic typing stays
      // off, so the body is read only as plain maps, lists and scalars.
      mapper.configure(JsonParser.Feature.ALLOW_SINGLE_QUOTES, true);
      mapper.configure(JsonParser.Feature.ALLOW_UNQUOTED_CONTROL_CHARS, true);
      mapper.disableDefaultTyping();
      try {
        Map<?,?> responseMap = mapper.readValue(json, Map.class);

        // Three reply shapes are tried in order: a result object whose first errorList entry
        // carries the code, an error object with a code, or a bare top-level code. A result with a
        // missing or empty errorList counts as success with no code check.
        if (responseMap.containsKey("result")) {

          Map<?, ?> resultMap = (Map<?, ?>) responseMap.get("result");
          List<?> array = (List<?>) resultMap.get("errorList");
          
          if (null != array && !array.isEmpty()) {
              Map<?, ?> errorMap = (Map<?, ?>) array.get(0);
              // A 403 with the fallback on only sets the flag; dealStatusCode then returns instead
              // of throwing, so control reaches the HW cloud request after parsing.
              if (403 == Integer.parseInt(errorMap.get("code").toString())  && hwCloudCCTCEnabled) {
                  notOperatableException = true;
                  logger.error("CTCC error code: 403 - no right to operate ");
              }
              
              // Any code other than 200, except a 403 with the fallback enabled, makes dealStatusCode
              // throw a LegoCheckedException. That
              // exception is not caught by the IOException handler below, so it leaves this
              // method.
              dealStatusCode(CLOUD_CLEAN_SP_CTCC,
                      hwCloudCCTCEnabled,
                      Integer.parseInt(errorMap.get("code").toString()),
                      "");
              // Reached only for 200 or the tolerated 403, since every other code has already
              // thrown.
              logger.info("enableCloudClean4CTCC, statusCode=" + getcleanedMessage(errorMap.get("code").toString()));
          }
            
        } else if (responseMap.containsKey("error")) {
          Map<?, ?> errorMap = (Map<?, ?>) responseMap.get("error");
          if (403 == Integer.parseInt(errorMap.get("code").toString())  && hwCloudCCTCEnabled) {
              notOperatableException = true;
              logger.error("CTCC error code: 403 - no right to operate ");
          }
          
          dealStatusCode(CLOUD_CLEAN_SP_CTCC,
                  hwCloudCCTCEnabled,
                  Integer.parseInt(errorMap.get("code").toString()),
                  "");
          logger.info("enableCloudClean4CTCC, statusCode=" + getcleanedMessage(errorMap.get("code").toString()));
        } else {
          logger.error("enableCloudClean4CTCC can't parse response, "
              + "response=" + getcleanedMessage(json));
          if (responseMap.containsKey("code")) {
            String code = responseMap.get("code").toString();
            // The two-argument overload passes the fallback as off, so a top-level 403 here throws
            // rather than taking the HW cloud route; a reply with no code at all ends the method
            // quietly.
            dealStatusCode(CLOUD_CLEAN_SP_CTCC, Integer.parseInt(code));
          }
        }
      } catch (IOException io) {
        // A parse failure is only logged and no exception leaves the method; the fallback below
        // runs only if the flag was set before the failure.
        logger.error("json format error:" + io.getMessage());
      }
      
      if (notOperatableException) {
          // Rebuilt with the unstripped ipMask, because handleHWCloudCTCCRequest splits this text
          // on commas and slices off the bracket and quotes to recover IP, zone and minutes.
          paramStr = "[\"" + params.get("ipMask") + "\"," + params.get("zone") + "," + params.get("unblockTime") + "]";
          json = handleHWCloudCTCCRequest(targetURL, CLOUD_CLEAN_METHOD_CTCC_ENABLE, paramStr);
          // Any non-200 code or error_code reply from HW cloud throws from
          // handleHWCloudCTCCReponse, and an empty reply throws 571971 from its validateResult
          // check.
          handleHWCloudCTCCReponse(CLOUD_CLEAN_SP_HWCLOUD_CTCC, json);
      }

    } else {
      throw new LegoCheckedException(571961L);
    }
  }

  /**
   * disableCloudClean4CTCC.
   * @param targetURL targetURL
   * @param accessKey accessKey
   * @param secretKey secretKey
   * @param params key value pairs of params
   * @param alias alias
   */
  public static void disableCloudClean4CTCC(String targetURL, StringBuffer accessKey, StringBuffer secretKey,
      String params, String alias) {

      boolean notOperatableException = false;
      boolean hwCloudCCTCEnabled = Boolean.parseBoolean(getHWCloudConfig().get("enabled").toString());

      String paramStr = "[\"" + params + "\"]";
      String json = getInstance().connectRestful4CTCC(targetURL, accessKey, secretKey,
        CLOUD_CLEAN_METHOD_CTCC_DISABLE, paramStr, alias);

    if (validateResult(json)) {
      ObjectMapper mapper = new ObjectMapper();
      mapper.configure(JsonParser.Feature.ALLOW_SINGLE_QUOTES, true);
      mapper.configure(JsonParser.Feature.ALLOW_UNQUOTED_CONTROL_CHARS, true);
      mapper.disableDefaultTyping();
      try {
        Map<?,?> jsonObject = mapper.readValue(json, Map.class);

        // Unlike the enable path, the result object is only inspected when a top-level code is
        // also present.
        if (jsonObject.containsKey("code")) {

          logger.info("jsonObject : " + jsonObject);
          Map<?,?> resultMap;
          List<?> jsonArray;
          Map<?,?> errorEntry;

          if (jsonObject.containsKey("result")) {
            resultMap = (Map<?,?>)jsonObject.get("result");
            logger.info("obj4 : " + resultMap);
            if (resultMap.containsKey("errorList")) {
              jsonArray = (List<?>)resultMap.get("errorList");
              logger.info("jsonArray : " + jsonArray);

              if (null != jsonArray && !jsonArray.isEmpty()) {
                errorEntry = (Map<?,?>)jsonArray.get(0);
                logger.info("obj5 : " + errorEntry);
                // A 409 in the first errorList entry is logged as an already disabled blackhole
                // and returns early, before the top-level code check and without any fallback.
                if (errorEntry.containsKey("code") && 409 == Integer.parseInt(errorEntry.get("code").toString())) {
                  logger.warn("this blackhole is disabled. param : " + params);
                  return;
                }
              }
            }
          }

          // Other errorList codes are not examined; the outcome rests on the top-level code, so
          // code 200 returns normally and code 404 throws 571963.
          String code = jsonObject.get("code").toString();
          if (403 == Integer.parseInt(code) && hwCloudCCTCEnabled) {
              notOperatableException = true;
              logger.error("CTCC error code: 403 - no right to operate ");
          }
          
          dealStatusCode(CLOUD_CLEAN_SP_CTCC,
                  hwCloudCCTCEnabled, 
                  Integer.parseInt(code),
                  "");
          logger.info("disableCloudClean4CTCC, statusCode=" + getcleanedMessage(code));

        } else if (jsonObject.containsKey("error")) {
            Map<?, ?> errorMap = (Map<?, ?>) jsonObject.get("error");
            if (403 == Integer.parseInt(errorMap.get("code").toString())  && hwCloudCCTCEnabled) {
                notOperatableException = true;
                logger.error("CTCC error code: 403 - no right to operate ");
            }
            
            dealStatusCode(CLOUD_CLEAN_SP_CTCC,
                    hwCloudCCTCEnabled, 
                    Integer.parseInt(errorMap.get("code").toString()),
                    "");
            logger.info("disableCloudClean4CTCC, statusCode=" + getcleanedMessage(errorMap.get("code").toString()));

        } else {
          // No code is checked in this branch, so an unrecognised reply shape ends the method
          // without an exception.
          logger.error("disableCloudClean4CTCC can't parse response, "
              + "response=" + getcleanedMessage(json));
        }
      } catch (IOException io) {
        logger.error("json format error:" + io.getMessage());
      }
      
      if (hwCloudCCTCEnabled) {
          if (notOperatableException) {
              // paramStr is passed unchanged, since handleHWCloudCTCCRequest strips its first two
              // and last two characters to get the IP.
              json = handleHWCloudCTCCRequest(targetURL, CLOUD_CLEAN_METHOD_CTCC_DISABLE, paramStr);
              handleHWCloudCTCCReponse(CLOUD_CLEAN_SP_HWCLOUD_CTCC, json);
          }
      }
    } else {
      throw new LegoCheckedException(571961L);
    }
  }
  
  /**
   * get HW cloud CTCC config
   */
  private static Properties getHWCloudConfig() {
      // On a read error the message is logged and an empty Properties is returned, so a later get
      // of any key yields null.
      Properties props = new Properties();
      InputStream is = null;
      try {
          is = CloudCleanUtil.class.getResourceAsStream("/hwCloudCTCC.properties");
          props.load(is);
      } catch (IOException e) {
          logger.error("File open error");
      } finally {
          if(null != is) {
              try {
                  is.close();
              } catch (IOException e) {
                  logger.error("Stream close error");
              }
          }
      }
      
      return props;
  }

  /**
   * getAccountInfo4CTCC.
   * @param targetURL targetURL
   * @param accessKey accessKey
   * @param secretKey secretKey
   * @param alias alias
   */
  public Map<String, String> getAccountInfo4CTCC(String targetURL, StringBuffer accessKey, StringBuffer secretKey,
      String alias) {

    Map<String, String> accountInfo = null;

    // An empty params string is turned into [] inside connectRestful4CTCC, so the request body and
    // the signature both carry an empty array.
    String json = connectRestful4CTCC(targetURL, accessKey, secretKey,
         CLOUD_CLEAN_METHOD_CTCC_ACCOUNT, "", alias);
    if (validateResult(json)) {
      ObjectMapper mapper = new ObjectMapper();
      mapper.configure(JsonParser.Feature.ALLOW_SINGLE_QUOTES, true);
      mapper.configure(JsonParser.Feature.ALLOW_UNQUOTED_CONTROL_CHARS, true);
      mapper.disableDefaultTyping();
      try {

        Map<?,?> responseMap = mapper.readValue(json, Map.class);

        if (responseMap.containsKey("code")) {

          // The two-argument dealStatusCode throws for every code but 200, so the account fields
          // are read only on success; each missing field becomes an empty string.
          dealStatusCode(CLOUD_CLEAN_SP_CTCC, Integer.parseInt(responseMap.get("code").toString()));
          Map<?, ?> resultMap = (Map<?, ?>) responseMap.get("result");
          Map<?, ?> accountMap = (Map<?, ?>) resultMap.get("account");
          String name = accountMap.containsKey("name") ? accountMap.get("name").toString() : "";
          String amount = accountMap.containsKey("amount") ? accountMap.get("amount").toString() : "";
          String remainAmount = accountMap.containsKey("remainAmount") ? accountMap.get("remainAmount").toString() : "";
          String remainChannel = accountMap.containsKey("remainChannel") ? accountMap.get("remainChannel").toString() : "";
          accountInfo = new HashMap<>();
          accountInfo.put("name", name);
          accountInfo.put("amount", amount);
          accountInfo.put("remainAmount", remainAmount);
          accountInfo.put("remainChannel", remainChannel);
          logger.info("getAccountInfo4CTCC, name=" + getcleanedMessage(name) +
              ", amount=" + amount +
              ", remainAmount=" + remainAmount +
              ", remainChannel=" + getcleanedMessage(remainChannel));

        } else if (responseMap.containsKey("error")) {
          Map<?, ?> errorMap = (Map<?, ?>) responseMap.get("error");
          // Any code other than 200 throws here; otherwise accountInfo stays null and null is
          // returned, as it also is after a parse failure or an unknown reply shape.
          dealStatusCode(CLOUD_CLEAN_SP_CTCC, Integer.parseInt(errorMap.get("code").toString()));
          logger.info("getAccountInfo4CTCC, statusCode=" + getcleanedMessage(errorMap.get("code").toString()));
        } else {
          logger.error("getAccountInfo4CTCC can't parse response, "
              + "response=" + getcleanedMessage(json));
        }
      } catch (IOException io) {
        logger.error("json format error:" + io.getMessage());
      }
      return accountInfo;
    } else {
      throw new LegoCheckedException(571961L);
    }
  }

  /**
   * connectRestful4CTCC.
   * @param targetURL targetURL
   * @param accessKey accessKey
   * @param secretKey secretKey
   * @param method method
   * @param params key value pairs of params
   * @param alias alias
   */
  private String connectRestful4CTCC(String targetURL, StringBuffer accessKey,
      StringBuffer secretKey, String method, String params, String alias) {

    // Returns the UTF-8 body, or null when the body is empty. Failures after the https check are
    // rethrown as LegoCheckedException 571971, except SSL errors, which get their own ids.
    String result = null;
    InputStream in = null;
    int statusCode = -1;

    // CTCC only supports https
    if (!targetURL.startsWith("https")) {
      // The prefix test is case-sensitive, so a URL starting with HTTPS or http: throws 571974
      // before any connection is made.
      throw new LegoCheckedException(571974L);
    }

    if (org.apache.commons.lang3.StringUtils.isEmpty(params)) {
      // Defaulting happens before signing so that the signed params text is the same as the params
      // text in the body; the HMAC covers exactly these bytes.
      params = "[]";
    }

    CloseableHttpClient httpClient = null;
    CloseableHttpResponse response = null;
    byte[] responseContentB = null;

    ProxyInfo proxyInfo = getProxyInfo();
    HttpHost proxy = null;
    // A proxy is used only when system config yields a non-empty host and a positive port, and it
    // is reached over plain http.
    if (null != proxyInfo && !org.apache.commons.lang3.StringUtils.isEmpty(proxyInfo.getProxy())
        && proxyInfo.getPort() > 0) {
      proxy = new HttpHost(proxyInfo.getProxy(), proxyInfo.getPort(), "http");
    }

    CredentialsProvider credsProvider = null;
    DefaultProxyRoutePlanner routePlanner = null;
    // Proxy credentials need a proxy host plus both a user and a password. AuthScope is built
    // from proxy.
    if (null != proxy && !org.apache.commons.lang3.StringUtils.isEmpty(proxyInfo.getUserDomain())
        && !org.apache.commons.lang3.StringUtils.isEmpty(proxyInfo.getPwd())) {
      credsProvider = new BasicCredentialsProvider();
      credsProvider.setCredentials(new AuthScope(proxy),
      new UsernamePasswordCredentials(proxyInfo.getUserDomain(), proxyInfo.getPwd()));
    }
    // A DefaultProxyRoutePlanner is installed only when the proxy needs no credentials, while
    // setProxy below is applied in both cases.
    if (null != proxy && credsProvider == null) {
      routePlanner = new DefaultProxyRoutePlanner(proxy);
    }
    try {
      Map<String, String> authInfo = buildAuthInfo4CTCC(accessKey, secretKey, method, params);
      // create http param object
      HttpPost postMethod = new HttpPost(targetURL);

      // request config
      RequestConfig globalConfig = RequestConfig.custom().setCookieSpec("ignoreCookies")
          .setSocketTimeout(10000).setConnectTimeout(10000).build();
      postMethod.setConfig(globalConfig);
      // request heades
      postMethod.setHeader("Content-type", "text/json");
      // The tonce header must carry the same timestamp that was signed, which is why both values
      // come from the one buildAuthInfo4CTCC map.
      postMethod.setHeader("Json-Rpc-Tonce", authInfo.get("tonce"));
      postMethod.setHeader("Authorization", "Basic " + authInfo.get("auth"));

      // Only TLS 1.2 is offered, with the cipher list from AticConstants, the standard hostname
      // check and a trust manager chosen by alias.
      SSLContext sslcontext = SSLContext.getInstance("TLSv1.2");
      sslcontext.init(null, new TrustManager[] {new HttpsConnection.HttpsConnectionX509TrustManager(alias)},
          new SecureRandom());
      HttpClientBuilder httpClientBuilder = HttpClients.custom()
        .setSSLSocketFactory(new SSLConnectionSocketFactory(sslcontext, new String[]{"TLSv1.2"}, 
          AticConstants.getHttpSslSupportCiphersuites(), 
          SSLConnectionSocketFactory.getDefaultHostnameVerifier()));

      if (null != routePlanner) {
        httpClientBuilder = httpClientBuilder.setRoutePlanner(routePlanner);
      }
      if (null != credsProvider) {
        httpClientBuilder = httpClientBuilder.setDefaultCredentialsProvider(credsProvider);
      }
      if (null != proxy) {
        httpClientBuilder = httpClientBuilder.setProxy(proxy);
      }

      httpClient = httpClientBuilder.build();
      String json = "{\"method\":\"" + method
          + "\",\"params\":" + params + "}";
      logger.info("connectRestful4CTCC json is:" + json);
      StringEntity myEntity = new StringEntity(json, ContentType.create(
          "text/plain", "UTF-8"));
      postMethod.setEntity(myEntity);

      response = httpClient.execute(postMethod);
      // The HTTP status is only logged; success is judged by the callers from the JSON body, so a
      // non-200 status with a JSON body is still parsed as usual.
      statusCode = response.getStatusLine().getStatusCode();
      logger.info("connectRestful4CTCC, statusCode = " + statusCode);

      // The body is read unless Content-Length is 0. With -1, meaning unknown or chunked, it is
      // read until the stream ends. An empty body leaves result null.
      long responseContentLen = response.getEntity().getContentLength();
      if (responseContentLen != 0) {
        ByteArrayOutputStream contentOut = new ByteArrayOutputStream();
        in = response.getEntity().getContent();
        byte[] buffer = new byte[1024];
        int readLength = 0;
        // Reads never go past the declared length: a Content-Length of 2500 gives reads of 1024,
        // 1024 and 452 bytes before remaining reaches zero.
        long remaining = responseContentLen < 0 ? Long.MAX_VALUE : responseContentLen;
        while (remaining > 0
            && (readLength = in.read(buffer, 0, (int) Math.min(buffer.length, remaining))) != -1) {
          contentOut.write(buffer, 0, readLength);
          remaining = remaining - readLength;
        }
        responseContentB = contentOut.toByteArray();

        if (responseContentB.length > 0) {
          result = new String(responseContentB, "utf-8");
        }
      }

      logger.info("connectRestful4CTCC, result = " + getcleanedMessage(result));
    } catch (SSLException e) {
      // Java requires this handler, like the next two for IOException subclasses, to come before
      // the IOException handler. The message is searched for three markers in order; the first one
      // found picks the id, and anything else becomes 9600400.
      logger.error("CloudClean diversion connectRestful4CTCC SSLException e"+ e.getMessage());
      long errorId = 0l;
      if (e.getMessage().contains("9600100")) {
        errorId = 9600100L;
      } else if (e.getMessage().contains("9600200")) {
        errorId = 9600200L;
      } else if (e.getMessage().contains("9600300")) {
        errorId = 9600300L;
      } else {
        errorId = 9600400L;
      }
      throw new LegoCheckedException(errorId);
    } catch (UnsupportedEncodingException e) {
      logger.error("connectRestful4CTCC error" + getcleanedMessage(e.getMessage()));
      throw new LegoCheckedException(
          571971L, e);

    } catch (ClientProtocolException e) {
      logger.error("connectRestful4CTCC error" + getcleanedMessage(e.getMessage()));
      throw new LegoCheckedException(
          571971L, e);

    } catch (LegoCheckedException e){
      // Any LegoCheckedException raised inside the try is wrapped as 571971, with the original
      // kept as the cause, so callers see only that id.
      logger.error("LegoCheckedException error" + getcleanedMessage(e.getMessage()));
      throw new LegoCheckedException(
          571971L, e);
    } catch (IOException e) {
      logger.error("connectRestful4CTCC error" + getcleanedMessage(e.getMessage()));
      throw new LegoCheckedException(
          571971L, e);
    } catch (KeyManagementException e) {
      logger.error("connectRestful4CTCC error");
      throw new LegoCheckedException(
          571971L, e);
    } catch (NoSuchAlgorithmException e) {
      logger.error("connectRestful4CTCC error" + getcleanedMessage(e.getMessage()));
      throw new LegoCheckedException(
          571971L, e);
    } catch (RuntimeException e) {
      logger.error("connectRestful4CTCC error" + getcleanedMessage(e.getMessage()));
      throw new LegoCheckedException(
          571971L, e);
    } finally {
      // Closes the content stream, then the client, then the response, each in its own try so that
      // one failed close does not skip the others.
      if (null != in) {
        try {
          in.close();
        } catch (IOException e) {
          logger.error("connectRestful4CTCC close in error");
        }
      }
      if (null != httpClient) {
        try {
          httpClient.close();
        } catch (IOException e) {
          logger.error("httpClient close in error");
        }
      }

      if (null != response) {
        try {
          response.close();
        } catch (IOException e) {
          logger.error("response close in error");
        }
      }
    }
    return result;
  }
  
  /**
   * handleHWCloudCTCCRequest.
   * @param targetURL targetURL
   * @param method method
   * @param params key value pairs of params
   */
  private static String handleHWCloudCTCCRequest(String targetURL, String method, String params) {
      
      // Returns an empty string for an unknown method or malformed params, which
      // handleHWCloudCTCCReponse then rejects with 571971 in validateResult.
      String hwCloudCTCCResult = "";
      try {
          String hwTargetUrl = "";
          // CTCC block ip post body
          Map<String, Object> paramsMap = new HashMap<>();
          
          // CTCC request method
          String httpMethod = "";
          if (CLOUD_CLEAN_METHOD_CTCC_ENABLE.equals(method)) {
              hwTargetUrl = "/v1/{domain_id}/dpp/block-ip";
              
              // parse input params string for block ip post body
              String[] paramArray = params.split(",");
              if (paramArray.length <= 2) {
                  logger.error("input params " + params + " is not in correct format!");
                  return hwCloudCTCCResult;
              }
              
              paramsMap.put("ip", paramArray[0].substring(2, paramArray[0].length() - 1));
              String zone = paramArray[1].substring(0, paramArray[1].length());
              paramsMap.put("zone", getCTCCZoneName(zone));               
              // convert minutes to seconds
              int durationInSeconds = Integer.parseInt(paramArray[2].substring(0, paramArray[2].length() - 1)) * 60;
              paramsMap.put("duration", String.valueOf(durationInSeconds));
              
              httpMethod = "POST";
              hwCloudCTCCResult = connectHWCloudCTCC(hwTargetUrl, paramsMap, httpMethod);
          } else if (CLOUD_CLEAN_METHOD_CTCC_DISABLE.equals(method)) {
              // CTCC unblock IP
              hwTargetUrl = "/v1/{domain_id}/dpp/unblock-ip?ip={ip}&observe={true}";
              paramsMap.put("ip", params.substring(2, params.length() - 2));
              paramsMap.put("observe", "true");
              
              httpMethod = "POST";
              hwCloudCTCCResult = connectHWCloudCTCC(hwTargetUrl, paramsMap, httpMethod);
          }
          
          logger.info("HW Cloud CTCC Response:" + hwCloudCTCCResult);
      } catch (NumberFormatException nfe) {
          logger.error("params not in correct format.");
      } catch (LegoCheckedException lex) {
          String err = lex.getMessage();
          // Keeps the text from the first { through the first } of the exception message and
          // returns it as the response, so HW cloud errors thrown by connectHWCloudCTCC still
          // reach handleHWCloudCTCCReponse for mapping.
          hwCloudCTCCResult = err.substring(err.indexOf("{"), err.indexOf("}") + 1);
          logger.error("hwCloudCTCCResult:" + hwCloudCTCCResult);
      } catch (Exception ex) {
          // Any other exception is logged and the method returns whatever result text it already
          // held.
          logger.error(ex.getMessage());
      }
      
      return hwCloudCTCCResult;
  }
  
  /**
   * huawei cloud CTCC zone map.
   * @param cTCCZoneId cTCCZoneId
   */
  private static String getCTCCZoneName(String cTCCZoneId) {
    
    String zoneName = "";
    // Zone ids 1 to 4 map to HW cloud zone names, e.g. 1 gives CT_Backbone_All; any other id is
    // logged and yields an empty string, which is still put into the request map.
    switch (cTCCZoneId) {
      case "1": zoneName = "CT_Backbone_All";
                break;
      case "2": zoneName = "CT_Backbone_DomesticExchangeEdge";
                break;
      case "3": zoneName = "CT_Backbone_InternationalExchangeEdge";
                break;
      case "4": zoneName = "CT_Backbone_ExchangeEdge";
                break;
      default: logger.error("input CTCC zone Id is not correct!");
               break;
    }
    return zoneName;
  }
  
  /**
   * handleHWCloudCTCCReponse.
   * @param serviceProvider serviceProvider
   * @param response response
   */
  private static void handleHWCloudCTCCReponse(String serviceProvider, String response) {
      logger.info("response:" + response);
      // A null response makes validateResult return false and the method does nothing, while an
      // empty or non-JSON response throws 571971.
      if (validateResult(response)) {
          ObjectMapper mapper = new ObjectMapper();
          mapper.configure(JsonParser.Feature.ALLOW_SINGLE_QUOTES, true);
          mapper.configure(JsonParser.Feature.ALLOW_UNQUOTED_CONTROL_CHARS, true);
          mapper.disableDefaultTyping();
          try {
              Map<?,?> responseMap = mapper.readValue(response, Map.class);

              if (responseMap.containsKey("code")) {
                  // Uses the two-argument overload, so a non-200 code reaches the HW cloud branch
                  // of dealStatusCode with a null message and throws 577001, while 200 returns.
                  dealStatusCode(serviceProvider, Integer.parseInt(responseMap.get("code").toString()));
              } else if (responseMap.containsKey("error_description")) {
                  logger.info("error_code:" + responseMap.get("error_code").toString());
                  logger.info("error_description:" + responseMap.get("error_description").toString());
                  // Code 0 passes the -1 and 200 checks, so the error_code text alone picks the
                  // exception; text containing DPP.5301 throws 577005.
                  dealStatusCode(serviceProvider,
                          true,
                          0,
                          responseMap.get("error_code").toString());
                  logger.info("enableCloudClean4CTCC, statusCode=" + getcleanedMessage(responseMap.get("error_code").toString()));
              } else {
                  logger.error("enableCloudClean4CTCC can't parse response, "
                      + "response=" + getcleanedMessage(response));
                  if (responseMap.containsKey("code")) {
                      String code = responseMap.get("code").toString();
                      dealStatusCode(CLOUD_CLEAN_SP_CTCC, Integer.parseInt(code));
                  }
              }
          } catch (IOException io) {
              logger.error("json format error:" + io.getMessage());
          }
      }
  }

  /**
   * getProxyInfo.
   */
  private static ProxyInfo getProxyInfo() {
    ProxyInfo proxyInfo = null;
    // sysConfigMgr is looked up from the ServiceContext on every call.
    SysConfigManagerImpl sysConfigMgr = ServiceContext.getInstance()
        .getService("sysConfigMgr", SysConfigManagerImpl.class);
    try {
      String json = sysConfigMgr.getSystemValue("huaweiCloudIdentity");

      if (null == json) {
        // A missing system value returns null, and connectRestful4CTCC then sends the request
        // without a proxy.
        return proxyInfo;
      } else {
        proxyInfo = JSONUtil.getInstance().
          fromJSON(json, ProxyInfo.class);
        // Only non-empty values are passed to decryptdata, so an unset user or password stays
        // empty and the caller skips proxy authentication.
        String userDomain = org.apache.commons.lang3.StringUtils.isEmpty(proxyInfo.getUserDomain())
          ? "" : EncryptData.getInstanse().decryptdata(proxyInfo.getUserDomain());
        String pwd = org.apache.commons.lang3.StringUtils.isEmpty(proxyInfo.getPwd())
          ? "" : EncryptData.getInstanse().decryptdata(proxyInfo.getPwd());

        proxyInfo.setUserDomain(userDomain);
        proxyInfo.setPwd(pwd);

        if (org.apache.commons.lang3.StringUtils.isEmpty(userDomain)
                || org.apache.commons.lang3.StringUtils.isEmpty(pwd)) {
          return proxyInfo;
        }

        proxyInfo.setUserDomain(userDomain);
        proxyInfo.setPwd(pwd);

      }
    } catch (IOException e) {
      // If the JSON cannot be read, the error is logged and proxyInfo is left as it stands; when
      // fromJSON fails it is still null, so no proxy is used.
      logger.error("proxyInfo json error");
    }
    return proxyInfo;
  }
  
  /**
   * connectHWCloudCTCC.
   * @param targetUrl targetUrl
   * @param params params
   * @param method method
   */
  private static String connectHWCloudCTCC(String targetUrl, Map<String, Object> params, String method) {
      String result    = "";
      // Missing arguments return an error sentence instead of JSON, which handleHWCloudCTCCReponse
      // rejects with 571971 through validateResult.
      if (    (null == params)
          ||  (org.apache.commons.lang3.StringUtils.isEmpty(targetUrl))
          ||  (org.apache.commons.lang3.StringUtils.isEmpty(method)))  {
          logger.error("input arugment is empty.");
          return "input arugment is empty.";
      }
      
      int retryThreeTimes = 3;
      try {
          ObjectMapper objectMapper = new ObjectMapper();
          // The whole params map becomes the body, so for unblock the ip and observe entries are
          // sent in the body as well as substituted into the URL.
          String bodyJson = objectMapper.writeValueAsString(params);
          
          // Only POST does any work; GET, PUT, DELETE and any other value fall through and return
          // an empty string.
          switch (method) {
              case "GET":
                      break;
              case "POST":
                      if (targetUrl.contains("{ip}")) {
                          targetUrl = targetUrl.replace("{ip}", params.get("ip").toString());
                      }
                      if (targetUrl.contains("{true}")) {
                          targetUrl = targetUrl.replace("{true}", params.get("observe").toString());
                      }
                      
                      logger.info("targetUrl: " + targetUrl);
                      logger.info("bodyJson: " + bodyJson);
                      // retryThreeTimes, set to 3, is passed as the third argument of
                      // RestInvoker.post.
                      result = RestInvoker.post(targetUrl, bodyJson, retryThreeTimes);
                      break;
              case "PUT":
                      break;
              case "DELETE":
                      break;
              default:
                      break;
          } 
      } catch (LegoCheckedException lex) {
          // LegoCheckedException and other exceptions are rethrown as they are for
          // handleHWCloudCTCCRequest to handle; only a JSON write failure is logged here, leaving
          // the result empty.
          throw lex;
      } catch (IOException io) {
          logger.error("json format error:" + io.getMessage());
      } catch (Exception ex) {
          throw ex;
      } 

      return result;
  }

  /**
   * build auth info.
   * @param accessKey access key
   * @param secretKey secret key
   * @param method method
   * @param params params
   * @return auth info
   */
  private static Map<String, String> buildAuthInfo4CTCC(StringBuffer accessKey, StringBuffer secretKey,
      String method, String params) {

    Map<String, String> authInfo = new HashMap<>();
    // The millisecond clock is multiplied by 1000 to give a microsecond-scale tonce, so 1234 ms
    // becomes 1234000.
    String timestamp = String.valueOf(System.currentTimeMillis() * 1000L);
    StringBuffer signature = new StringBuffer();
    // The signed text is "tonce=T&accesskey=A&method=M&params=P", with the fields in exactly this
    // order.
    signature.append("tonce=").append(timestamp).append("&accesskey=").
    append(accessKey).append("&method=").append(method).append("&params=").append(params);
    // The Basic credential is Base64 of the access key, a colon and the lowercase hex HMAC of the
    // signed text keyed by secretKey.
    String hmacStr = hmac256(signature, secretKey);
    String auth = getBASE64(accessKey + ":" + hmacStr);

    authInfo.put("tonce", timestamp);
    authInfo.put("auth", auth);

    return authInfo;
  }

  /**
   * hmac256.
   * @param macData macData
   * @param macKey macKey
   */
  private static String hmac256(StringBuffer macData, StringBuffer macKey) {
      String result = null;
      Mac hmac = null;
      try {
          // Keys HmacSHA256 with the UTF-8 bytes of macKey and returns the lowercase hex digest,
          // 64 characters for the 32-byte MAC; any failure is logged and null is returned.
          hmac = Mac.getInstance("HmacSHA256");
          byte[] secretByte = macKey.toString().getBytes("UTF-8");
          byte[] dataBytes = macData.toString().getBytes("UTF-8");
          SecretKey secret = new SecretKeySpec(secretByte, "HMACSHA256");
          hmac.init(secret);
          byte[] doFinal = hmac.doFinal(dataBytes);
          byte[] hexB = new Hex().encode(doFinal);  
          result = new String(hexB, "utf-8");
      } catch (NoSuchAlgorithmException e) {
          logger.error("hmac256 method is error: " + e.getMessage());
      } catch (InvalidKeyException e) {
          logger.error("hmac256 method is error: " + e.getMessage());
      } catch (UnsupportedEncodingException e) {
          logger.error("hmac256 method is error: " + e.getMessage());
      } catch (Exception e) {
          logger.error("hmac256 method is error: " + e.getMessage());
      }
      
      return result;
  }
  
  /**
   * deal response status code from service provider.
   * @param sp serviceprovider
   * @param code code
   */
  private static void dealStatusCode(String sp, int code) {
      // Runs the full check with the fallback off and a null message, so a CTCC 403 throws 571962
      // and any non-200 HW cloud code throws 577001.
      dealStatusCode(sp, false, code, null);
  }
  
  private static void dealStatusCode(String sp, boolean hwCloudCCTCEnabled, int code, String message) {
    logger.info("return code: " + code + ", message: " + message);
    // Code -1 means no usable status. Code 200 is the only success. Any other code throws for
    // CTCC, except a 403 left to the enabled HW cloud fallback, while other providers fall
    // through silently.
    if (-1 == code) {
      throw new LegoCheckedException(571971L);
    } else if (200 == code) {
      return;
    } else {
    	// Worked cases for CTCC: 404 throws 571963, 205 is not treated as success and throws
    	// 571969, and an unlisted code such as 502 throws 571968.
    	if (CLOUD_CLEAN_SP_CTCC.equals(sp)) {
    		if (405 == code) {
    			throw new LegoCheckedException(571964L);
    		} else if (401 == code) {
    			throw new LegoCheckedException(571961L);
    		} else if (403 == code) {
    			if (hwCloudCCTCEnabled) {
    				return;
    			}
    			throw new LegoCheckedException(571962L);
    		} else if (404 == code) {
    			throw new LegoCheckedException(571963L);
    		} else if (410 == code) {
    			throw new LegoCheckedException(571965L);
    		} else if (415 == code) {
    			throw new LegoCheckedException(571966L);
    		} else if (420 == code) {
    			throw new LegoCheckedException(571967L);
    		} else if (205 == code) {
    			throw new LegoCheckedException(571969L);
    		} else if (500 == code) {
    			throw new LegoCheckedException(571968L);
    		} else if (430 == code) {
    			throw new LegoCheckedException(571970L);
    		} else {
    			throw new LegoCheckedException(571968L);
    		}
    	} else if (CLOUD_CLEAN_SP_HWCLOUD_CTCC.equals(sp)) {
            // generate error code for HW cloud CTCC request
            if (null == message) {
                // Markers are matched by substring in the order listed, so the first match
                // decides. DPP.5400, DPP.5402, DPP.5403 and DPP.5404 are logged with their own
                // numbers but raise the generic 577001.
                throw new LegoCheckedException(577001L);
            } else if (message.contains("AAD.1101")) {
                throw new LegoCheckedException(577002L);
            } else if (message.contains("AAD.1120")) {
                throw new LegoCheckedException(577003L);
            } else if (message.contains("DPP.5301")) {
                throw new LegoCheckedException(577005L);
            } else if (message.contains("DPP.5304")) {
                throw new LegoCheckedException(577006L);
            } else if (message.contains("DPP.5400")) {
                logger.error(String.valueOf(577004));
                throw new LegoCheckedException(577001L);
            } else if (message.contains("DPP.5401")) {
                throw new LegoCheckedException(577007L);
            } else if (message.contains("DPP.5402")) {
                logger.error("ATIC　error code:" + 577008);
                throw new LegoCheckedException(577001L);
            } else if (message.contains("DPP.5403")) {
                logger.error("ATIC　error code:" + 577009);
                throw new LegoCheckedException(577001L);        
            } else if (message.contains("DPP.5404")) {
                logger.error("ATIC　error code:" + 577010);
                throw new LegoCheckedException(577001L);
            } else if (message.contains("DPP.5405")) {
                throw new LegoCheckedException(577011L);
            } else if (message.contains("DPP.5406")) {
                throw new LegoCheckedException(577012L);
            } else if (message.contains("DPP.5407")) {
                throw new LegoCheckedException(577013L);
            } else if (message.contains("DPP.5408")) {
                throw new LegoCheckedException(577014L);
            } else if (message.contains("DPP.5409")) {
                throw new LegoCheckedException(577015L);     
            } else if (message.contains("AAD.1200")) {
                throw new LegoCheckedException(577016L);
            } else {
                throw new LegoCheckedException(577001L);
            }
    	}
    }
  } // end of dealStatusCode

  /**
   * get BASE64 encoder.
   * @param source source
   * @return BASE64 encoder
   */
  private static String getBASE64(String source){
    // Encodes the UTF-8 bytes as standard Base64 with no line breaks, so ab gives YWI=; null input
    // or a failed encoding returns null.
    if(source==null){
      return null;
    }
    try{
      return new String((Base64.encodeBase64(source.getBytes("utf-8"))),"utf-8");
    }catch( UnsupportedEncodingException e ){
      logger.error(e.getMessage());
      return null;
    }
  }

  /**
   * validateResult.
   * @param json json
   * @return json is valid json string?
   */
  private static boolean validateResult(String json) {
    boolean result = false;
    // A null returns false, so each caller picks its own outcome. Non-null text is trimmed and
    // must start with {, end with } and contain a colon, so {} fails and throws 571971; the test
    // checks only the shape, and full parsing is left to Jackson.
    if (null != json) {
      json = json.trim();
      if (!json.startsWith("{") || !json.endsWith("}") || !json.contains(":")) {
        logger.error("validateResult, json content is illegal, json=" + getcleanedMessage(json));
        throw new LegoCheckedException(571971L);
      } else {
        result = true;
      }
    }

    return result;
  }

  /**
   * replace '\n' and '\r' of message to '_' to prevent log forging
   * @param message
   * @return
   */
  private static String getcleanedMessage(String message) {
    if(message == null) {
      // Null becomes an empty string so that callers can concatenate the result straight into log
      // text.
      return "";
    }

    // Keeps each log entry on one line, so a, newline, b becomes a_b.
    message = message.replace('\n', '_').replace('\r', '_');

    return message;
  }

}
