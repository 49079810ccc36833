/*
 * Sends GET, POST and PUT requests over HTTP or HTTPS, optionally through a proxy, and returns the
 * body as a string, as an object mapped from JSON, or as a model that holds both the response
 * headers and the body. Each public method follows the same steps. It builds a fresh client with
 * getHttpClient, adds JSON content headers and an optional token with initHeaderAuth, and builds
 * the URL with buildUrlWithParams. It then copies the headers onto the request with initHeader and
 * runs the request through one of the two response handlers. Any status outside 2xx becomes a
 * ClientProtocolException. SSL failures become coded LegoCheckedExceptions through globalThrow,
 * and other IO failures become code 7100. The client is closed in a finally block after every
 * call.
 */
package com.hs.atic.util;

import com.fasterxml.jackson.core.type.TypeReference;
import com.hs.atic.sdk.util.StringUtils;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.torvirio.util.HttpsConnection;
import com.torvirio.util.JSONUtil;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLException;
import javax.net.ssl.TrustManager;

import org.apache.commons.io.IOUtils;
import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.auth.AuthScope;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.CredentialsProvider;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.config.Registry;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.conn.ssl.SSLConnectionSocketFactory;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.client.BasicCredentialsProvider;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.DefaultProxyRoutePlanner;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;
import org.apache.http.util.EntityUtils;

/**
 * http调用客户端可以使用get、post
 */
public class HttpClientUtil {

  /**
   * Non-greedy, so it stops at the first '>'. The IO catch blocks use it to pull the fragment that
   * the response handlers wrap in angle brackets out of the full log message. For "...Unexpected
   * response status : 500<response error code : E1>", group() returns "<response error code :
   * E1>", brackets included.
   */
  private static final Pattern PATTERN = Pattern.compile("<(.*?)>");
  /**
   * Used with String.matches, which needs the whole body to match, so it accepts only text with
   * "<html>" followed later by "</html>". The [\s\S] classes let the match run across line breaks.
   */
  private static final String PATTERN_RESPONSE_HTML_REG =
          "([\\s\\S]*)(<html>)([\\s\\S]*)(</html>)([\\s\\S]*)";
  private static final Pattern PATTERN_RESPONSE_HTML =
          Pattern.compile(PATTERN_RESPONSE_HTML_REG);
  /**
   http 状态码 200
   */
  private static final int HTTP_STATUS_OK = 200;

  /**
   HTTP状态码300
   */
  private static final int HTTP_STATUS_OK_RANGE=300;

  private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

  /**
   * Builds a new client for one request. A proxy is used only when it has a non-empty host and a
   * port above zero. Credentials are added only when a proxy exists and both the user and the
   * password are non-empty. certCheckInfo is read without a null check, so callers must supply it.
   * If setting up the TLS context throws KeyManagementException or NoSuchAlgorithmException, the
   * error is logged and a default client is returned, without the proxy, cipher list, trust
   * manager or hostname verifier configured here.
   */
  private static CloseableHttpClient getHttpClient(ProxyInfo proxyInfo,CertCheckInfo certCheckInfo) {

    HttpHost proxy = null;
    DefaultProxyRoutePlanner defaultProxyRoutePlanner = null;
    CredentialsProvider credsProvider = null;

    try {
      // The proxy itself is reached over plain "http", whatever the scheme of the target URL.
      if (null != proxyInfo && !StringUtils.isEmpty(proxyInfo.getProxy()) && proxyInfo.getPort() > 0) {
        // 配置代理
        proxy = new HttpHost(proxyInfo.getProxy(),proxyInfo.getPort(),"http");
      }

      if (null != proxy && null != proxyInfo && !StringUtils.isEmpty(proxyInfo.getUserDomain()) && !StringUtils.isEmpty(proxyInfo.getPwd())) {
        credsProvider = new BasicCredentialsProvider();
        // The credentials are scoped to the proxy's host and port only, so they are not sent to
        // any other host.
        credsProvider.setCredentials(new AuthScope(proxy),
                new UsernamePasswordCredentials(proxyInfo.getUserDomain(), proxyInfo.getPwd()));
      }

      // An explicit route planner is set only when there are no credentials. The proxy is still
      // passed through setProxy further down in both cases.
      if (null != proxy && null == credsProvider) {
        defaultProxyRoutePlanner = new DefaultProxyRoutePlanner(proxy);
      }

      // Only TLSv1.2 is requested. Trust decisions are delegated to the trust manager built from
      // the certificate alias.
      javax.net.ssl.SSLContext sslContext = SSLContext.getInstance("TLSv1.2");
      sslContext.init(null,new TrustManager[] {new HttpsConnection.HttpsConnectionX509TrustManager(certCheckInfo.getAlias())},new java.security.SecureRandom());

      // Limits the handshake to TLSv1.2 and the configured cipher suites. Hostname checking is
      // delegated to the verifier built from the certificate check URL.
      SSLConnectionSocketFactory sslConnectionSocketFactory = new SSLConnectionSocketFactory(sslContext,
              new String[]{"TLSv1.2"},AticConstants.getHttpSslSupportCiphersuites(),new HttpsConnection.HttpsConnectionHostnameVerifier(certCheckInfo.getUrl()));

      // Tells the pool which socket factory to use for each scheme. https connections go through
      // the TLS factory built above.
      Registry<ConnectionSocketFactory> registry = RegistryBuilder.<ConnectionSocketFactory>create()
              .register("http",new PlainConnectionSocketFactory())
              .register("http",PlainConnectionSocketFactory.INSTANCE)
              .register("https",sslConnectionSocketFactory)
              .build();

      // The pool belongs to this one client. The caller closes the client after a single request,
      // so pooled connections are not reused between calls.
      PoolingHttpClientConnectionManager cm = new PoolingHttpClientConnectionManager(registry);

      // Once a connection manager is set, the builder takes its sockets from that manager's
      // registry rather than from setSSLSocketFactory. A new cookie store per client means cookies
      // never carry over from one call to the next.
      final HttpClientBuilder httpClientBuilder = HttpClients.custom()
              .setSSLSocketFactory(sslConnectionSocketFactory)
              .setDefaultCookieStore(new BasicCookieStore())
              .setConnectionManager(cm);

      if (null != defaultProxyRoutePlanner) {
        httpClientBuilder.setRoutePlanner(defaultProxyRoutePlanner);
      }

      if (null != credsProvider) {
        httpClientBuilder.setDefaultCredentialsProvider(credsProvider);
      }

      if (null != proxy) {
        httpClientBuilder.setProxy(proxy);
      }

      CloseableHttpClient httpclient = httpClientBuilder.build();

      return httpclient;
    } catch (KeyManagementException e) {
      logger.error("HttpClientUtil KeyManagementException: " + e.getMessage());
    } catch (NoSuchAlgorithmException e) {
      logger.error("HttpClientUtil NoSuchAlgorithmException: " + e.getMessage());
    }

    // Fallback after a TLS setup failure.
    return HttpClients.createDefault();
  }

  /**
   * Looks for each known code in the exception message, in a fixed order, and throws a
   * LegoCheckedException with the first code it finds. For the message "handshake failed 9600300",
   * it throws 9600300. If no code is present it returns normally, and every caller then throws
   * 9600200 itself.
   */
  private static void globalThrow(SSLException e){
    if(e.getMessage().contains("9600100")){
      /*
       * 证书校验异常
       */
      throw new LegoCheckedException(9600100L);
    }else if(e.getMessage().contains("9600200")){
      /*
       * 证书校验异常
       */
      throw new LegoCheckedException(9600200L);
    }else if(e.getMessage().contains("9600300")){
      /*
       * 证书有效期异常
       */
      throw new LegoCheckedException(9600300L);
    }else if(e.getMessage().contains("9600400")){
      /*
       * 证书吊销异常
       */
      throw new LegoCheckedException(9600400L);
    }
  }
  /**
   * 发送post方式的请求
   */
  public static ResponseHandlerModel postResponse(String uri, String xAuthToken, String bodyJson, Map<String, String> headers,ProxyInfo proxyInfo) {
    // Returns the response headers together with the body. proxyInfo must be non-null, because its
    // certificate info is read before anything else happens. bodyJson is sent exactly as given.
    CloseableHttpClient client = getHttpClient(proxyInfo,proxyInfo.getCertCheckInfo());
    // When headers is non-null, the caller's own map is changed by this call.
    headers = initHeaderAuth(xAuthToken, headers);

    String fullUrl;
    try {
      // With null params the URL is returned unchanged.
      fullUrl = buildUrlWithParams(uri, null);


      HttpPost httpPost = new HttpPost(fullUrl);

      // The charset here only encodes the bytes. The Content-Type header sent on the wire comes
      // from the headers map.
      StringEntity bodyParams = new StringEntity(bodyJson, "UTF-8");
      httpPost.setEntity(bodyParams);
      initHeader(headers, httpPost);

      ResponseHandlerModel responseHandlerModel = client.execute(httpPost,
              getResponseHandlerWithHeader());
      return responseHandlerModel;
    }catch(SSLException e) {
      logger.error("HttpClientUtil ResponseHandlerModel postResponse SSLException e" + e.getMessage());
      // Either throws a code found in the message, or returns so that the line below throws the
      // fallback code.
      globalThrow(e);
      /*
       * 证书校验最外层异常
       */
      throw new LegoCheckedException(9600200L);
    }
    catch (IOException e) {
    	// The message includes the URI and the cause. For a ClientProtocolException raised by a
    	// handler, the cause also carries the status and the bracketed body fragment.
    	String message = String.format("HttpClientUtil-[Post-ResponseHandlerModel]Request url: %s failed. %s", uri, e.getMessage());
    	logger.error(message);
    	String errorMessage = message;
    	Matcher matcher = PATTERN.matcher(errorMessage);
		if (matcher.find()) {
			errorMessage = matcher.group();
		}
		// Carries the bracketed fragment when there is one; otherwise it carries the whole
		// formatted message.
		throw new LegoCheckedException(7100L,
				errorMessage);
    } finally {
      // Runs after the return value or exception is ready and releases the client's pooled
      // connections. A failure while closing is swallowed.
      IOUtils.closeQuietly(client);
    }

  }

  /**
   * 获取资源
   */
  public static String get(String uri, String xAuthToken, Map<String, Object> params,
                           Map<String, String> headers,ProxyInfo proxyInfo) {
    // Returns the raw 2xx body. The private overload closes the client.
    CloseableHttpClient client = getHttpClient(proxyInfo,proxyInfo.getCertCheckInfo());
    headers = initHeaderAuth(xAuthToken, headers);
    return get(client, uri, params, headers);
  }

  /**
   * Sends bodyJson verbatim and returns the raw body. The client is closed by the private
   * overload.
   */
  public static String post(String uri, String xAuthToken, String bodyJson,
                            Map<String, String> headers,ProxyInfo proxyInfo) {
    CloseableHttpClient client = getHttpClient(proxyInfo,proxyInfo.getCertCheckInfo());
    headers = initHeaderAuth(xAuthToken, headers);
    return post(client, uri, headers, bodyJson);
  }

  /**
   * Same as the string GET, but the body is mapped to responseType by the JSON utility.
   */
  public static <T> T get(String uri, String xAuthToken, Map<String, Object> params,
                          Map<String, String> headers, Class<T> responseType,ProxyInfo proxyInfo) {
    CloseableHttpClient client = getHttpClient(proxyInfo,proxyInfo.getCertCheckInfo());
    headers = initHeaderAuth(xAuthToken, headers);
    return get(client, uri, params, headers, responseType);
  }


  /**
   * A String body is sent as-is. Any other body is first serialized to JSON.
   */
  public static <T> T post(String uri, String xAuthToken, Object body, Map<String, String> headers,
                           Class<T> responseType,ProxyInfo proxyInfo) {
    CloseableHttpClient client = getHttpClient(proxyInfo,proxyInfo.getCertCheckInfo());
    headers = initHeaderAuth(xAuthToken, headers);
    return post(client, uri, headers, body,
            responseType);
  }


  /**
   * Uses a TypeReference so that generic targets such as List<Foo> keep their element type during
   * mapping.
   */
  public static <T> T getTypeReference(String uri, String xAuthToken,
                                       Map<String, Object> params, Map<String, String> headers, TypeReference<T> typeReference,ProxyInfo proxyInfo) {
    CloseableHttpClient client = getHttpClient(proxyInfo,proxyInfo.getCertCheckInfo());
    headers = initHeaderAuth(xAuthToken, headers);
    return getTypeReference(client, uri, params, headers, typeReference);
  }


  /**
   * POST counterpart of getTypeReference. It serializes the body the same way as the typed post.
   */
  public static <T> T postTypeReference(String uri, String xAuthToken,
                                        Object body, Map<String, String> headers,
                                        TypeReference<T> typeReference,ProxyInfo proxyInfo) {
    CloseableHttpClient client = getHttpClient(proxyInfo,proxyInfo.getCertCheckInfo());
    headers = initHeaderAuth(xAuthToken, headers);
    return postTypeReference(client, uri, headers, body, typeReference);

  }


  /**
   * Logs the URL and the full response body at info level before returning it.
   */
  private static String get(CloseableHttpClient client, String uri, Map<String, Object> params,
                            Map<String, String> headers) {

    try {
      String httpResponseString = execute(client, uri, params, headers);

      logger.info("URL: " + uri + " String get " + httpResponseString);

      return httpResponseString;
    } catch (SSLException e) {
      logger.error("HttpClientUtil String get SSLException e" + e.getMessage());
      globalThrow(e);
      /*
       * 证书校验最外层异常
       */
      throw new LegoCheckedException(9600200L);
    } catch (IOException e) {
    	String message = String.format("HttpClientUtil-[Get-String]Request url: %s failed. %s", uri, e.getMessage());
    	logger.error(message);
    	String errorMessage = message;
    	Matcher matcher = PATTERN.matcher(errorMessage);
		if (matcher.find()) {
			errorMessage = matcher.group();
		}
		throw new LegoCheckedException(7100L,
				errorMessage);
    } finally {
      IOUtils.closeQuietly(client);
    }


  }


  /**
   * Sends the body string unchanged as UTF-8 and returns the raw 2xx body. A 2xx reply with no
   * entity yields null.
   */
  private static String post(CloseableHttpClient client, String uri, Map<String, String> headers,
                             String bodyJSON) {
    try {
      String fullUrl = buildUrlWithParams(uri, null);
      HttpPost httpPost = new HttpPost(fullUrl);

      StringEntity bodyParams = new StringEntity(bodyJSON, "UTF-8");
      httpPost.setEntity(bodyParams);

      initHeader(headers, httpPost);

      String httpResponseString = client.execute(httpPost, getDefaultResponseHandler());
      logger.info("String post " + httpResponseString);
      return httpResponseString;
    } catch (SSLException e) {
      logger.error("HttpClientUtil String post SSLException e" + e.getMessage());
      globalThrow(e);
      /*
       * 证书校验最外层异常
       */
      throw new LegoCheckedException(9600200L);
    } catch (IOException e) {
    	String message = String.format("HttpClientUtil-[Post-String]Request url: %s failed. %s", uri, e.getMessage());
    	logger.error(message);
    	String errorMessage = message;
    	Matcher matcher = PATTERN.matcher(errorMessage);
		if (matcher.find()) {
			errorMessage = matcher.group();
		}
		throw new LegoCheckedException(7100L,
				errorMessage);
    } finally {
      IOUtils.closeQuietly(client);
    }

  }


  /**
   * The request and status handling are shared with execute. Only the JSON mapping to responseType
   * is added on top.
   */
  private static <T> T get(CloseableHttpClient client, String uri, Map<String, Object> params,
                           Map<String, String> headers, Class<T> responseType) {
    try {
      String httpResponseString = execute(client, uri, params, headers);
      logger.info("<T> T get : " + httpResponseString);
      return JSONUtil.getInstance().fromJSON(httpResponseString, responseType);

    } catch (SSLException e) {
      logger.error("HttpClientUtil <T> T get SSLException e" + e.getMessage());
      globalThrow(e);
      /*
       * 证书校验最外层异常
       */
      throw new LegoCheckedException(9600200L);
    } catch (IOException e) {
    	String message = String.format("HttpClientUtil-[Get]Request url: %s failed. %s", uri, e.getMessage());
    	logger.error(message);
    	String errorMessage = message;
    	Matcher matcher = PATTERN.matcher(errorMessage);
		if (matcher.find()) {
			errorMessage = matcher.group();
		}
		throw new LegoCheckedException(7100L,
				errorMessage);
    } finally {
      IOUtils.closeQuietly(client);
    }


  }

  /**
   * Catches nothing. SSL and IO errors, including a ClientProtocolException for a non-2xx status,
   * reach the caller, which translates them and closes the client.
   */
  private static String execute(CloseableHttpClient client, String uri,
                                Map<String, Object> params, Map<String, String> headers)
          throws IOException {
    String fullUrl = buildUrlWithParams(uri, params);
    HttpGet httpGet = new HttpGet(fullUrl);

    initHeader(headers, httpGet);

    return client.execute(httpGet, getDefaultResponseHandler());
  }


  /**
   * Same error handling as the other private methods. Its own work is serializing a non-String
   * body and mapping the reply to responseType.
   */
  private static <T> T post(CloseableHttpClient client, String uri,
                            Map<String, String> headers,
                            Object body, Class<T> responseType) {
    try {
      String httpResponseString = execute(client, uri, headers, body);
      logger.info("<T> T post : " + httpResponseString);
      return JSONUtil.getInstance().fromJSON(httpResponseString, responseType);
    } catch (SSLException e) {
      logger.error("HttpClientUtil <T> T post SSLException e" + e.getMessage());
      globalThrow(e);
      /*
       * 证书校验最外层异常
       */
      throw new LegoCheckedException(9600200L);
    } catch (IOException e) {
    	String message = String.format("HttpClientUtil-[Post]Request url: %s failed. %s", uri, e.getMessage());
    	logger.error(message);
    	String errorMessage = message;
    	Matcher matcher = PATTERN.matcher(errorMessage);
		if (matcher.find()) {
			errorMessage = matcher.group();
		}
		throw new LegoCheckedException(7100L,
				errorMessage);
    } finally {
      IOUtils.closeQuietly(client);
    }


  }


  /**
   * GET whose body is mapped through a TypeReference. It shares its error mapping and client
   * closing with the other private methods.
   */
  private static <T> T getTypeReference(CloseableHttpClient client,
                                        String uri, Map<String, Object> params,
                                        Map<String, String> headers,
                                        TypeReference<T> typeReference) {
    try {
      String httpResponseString = execute(client, uri, params, headers);
      logger.info("<T> T getTypeReference : " + httpResponseString);
      return JSONUtil.getInstance().fromJSON(httpResponseString, typeReference);
    } catch (SSLException e) {
      logger.error("HttpClientUtil getTypeReference SSLException e" + e.getMessage());
      globalThrow(e);
      /*
       * 证书校验最外层异常
       */
      throw new LegoCheckedException(9600200L);
    } catch (IOException e) {
    	String message = String.format("HttpClientUtil-[getTypeReference]Request url: %s failed. %s", uri, e.getMessage());
    	logger.error(message);
    	String errorMessage = message;
    	Matcher matcher = PATTERN.matcher(errorMessage);
		if (matcher.find()) {
			errorMessage = matcher.group();
		}
		throw new LegoCheckedException(7100L,
				errorMessage);
    } finally {
      IOUtils.closeQuietly(client);
    }


  }


  /**
   * POST whose body is mapped through a TypeReference. It serializes the request body in execute.
   */
  private static <T> T postTypeReference(CloseableHttpClient client,
                                         String uri, Map<String, String> headers,
                                         Object body, TypeReference<T> typeReference) {
    try {
      String httpResponseString = execute(client, uri, headers, body);
      logger.info("<T> T postTypeReference : " + httpResponseString);
      return JSONUtil.getInstance().fromJSON(httpResponseString, typeReference);
    } catch (SSLException e) {
      logger.error("HttpClientUtil postTypeReference SSLException e" + e.getMessage());
      globalThrow(e);
      /*
       * 证书校验最外层异常
       */
      throw new LegoCheckedException(9600200L);
    } catch (IOException e) {
    	String message = String.format("HttpClientUtil-[postTypeReference]Request url: %s failed. %s", uri, e.getMessage());
    	logger.error(message);
    	String errorMessage = message;
    	Matcher matcher = PATTERN.matcher(errorMessage);
		if (matcher.find()) {
			errorMessage = matcher.group();
		}
		throw new LegoCheckedException(7100L,
				errorMessage);
    } finally {
      IOUtils.closeQuietly(client);
    }

  }


  /**
   * For example, the body "{\"a\":1}" is posted verbatim, while a map holding a=1 is serialized by
   * the JSON utility first. Exceptions propagate to the caller.
   */
  private static String execute(CloseableHttpClient client, String uri,
                                Map<String, String> headers, Object body)
          throws IOException {
    String fullUrl = buildUrlWithParams(uri, null);
    HttpPost httpPost = new HttpPost(fullUrl);
    StringEntity bodyParams = new StringEntity(body instanceof String ? body.toString()
            : JSONUtil.getInstance().toJSON(body), "UTF-8");
    httpPost.setEntity(bodyParams);
    initHeader(headers, httpPost);
    return client.execute(httpPost, getDefaultResponseHandler());
  }


  private static String buildUrlWithParams(String uri, Map<String, Object> params)
          throws UnsupportedEncodingException {
    StringBuilder urlBuilder = new StringBuilder(uri);
    if (null != params && !params.isEmpty()) {
      if(!uri.contains("?")){
        urlBuilder.append("?");
      }

      for (Map.Entry<String, Object> entry : params.entrySet()) {
        String key = entry.getKey();
        Object value = entry.getValue();
        String valueStr = null == value ? "" : value.toString();
        // Checking for a trailing '?' keeps the first pair from being preceded by '&'.
        if (!urlBuilder.toString().endsWith("?")) {
          urlBuilder.append("&");
        }

        urlBuilder.append(key).append("=").append(URLEncoder.encode(valueStr, "utf-8"));
      }
    }

    String fullUrl = urlBuilder.toString();



    return fullUrl;
  }


  /**
   * For a 2xx status it returns the body, or null when there is no entity. Any other status,
   * including 0 when the response or status line is missing, becomes a ClientProtocolException.
   * This is an IOException, so callers turn it into code 7100.
   */
  private static ResponseHandler<String> getDefaultResponseHandler() {
    ResponseHandler<String> responseHandler = new ResponseHandler<String>() {
      @Override
      public String handleResponse(final HttpResponse response) throws IOException {
        int status = null != response && null != response.getStatusLine() ? response.getStatusLine().getStatusCode() : 0;
        //返回状态为2xx时返回响应内容，否则抛出异常
        if (status >= HTTP_STATUS_OK && status < HTTP_STATUS_OK_RANGE) {
          HttpEntity entity = response.getEntity();
          return entity != null ? EntityUtils.toString(entity) : null;
        } else {
          // The error body is read so that the server's error text can be put into the message.
          String entityString = null != response && response.getEntity() != null ? EntityUtils.toString(response.getEntity()) : null;
          // Keeps only the text before "<html>", so an HTML error page does not flood the message
          // or break the bracket extraction.
          if(null != entityString && entityString.matches(HttpClientUtil.PATTERN_RESPONSE_HTML_REG)){
            logger.info("entityString with html : " + entityString);
            entityString =  entityString.substring(0,entityString.indexOf("<html>"));
          }

          // Handles "<html>" with no "</html>" after it, which the full regex rejects. After the
          // cut above, no "<html>" is left, so this branch does nothing in that case.
          if(null != entityString && entityString.indexOf("<html>") != -1){
            entityString = entityString.substring(0,entityString.indexOf("<html>"));
          }

          boolean is = null != entityString && entityString.length() > 0;
          // For status 404 with the body "not found<html>...</html>", this gives "...status :
          // 404<response error code : not found>". A body that starts with "<html>" cuts down to
          // empty, so no bracketed part is added.
          String message = "[HttpClientUtil getDefaultResponseHandler request error] Unexpected response status : " +  status + (is ?  "<response error code : " + entityString + ">" : "");
          throw new ClientProtocolException(message);
        }
      }
    };
    return responseHandler;
  }

  /**
   * 发送get方式的请求
   */
  public static ResponseHandlerModel getByProxy(String uri, String xAuthToken, Map<String, Object> params,
          Map<String, String> headers,ProxyInfo proxyInfo) {
    // Returns the response headers and body for a GET. The proxy is applied through the same
    // getHttpClient as every other method.
    CloseableHttpClient client = getHttpClient(proxyInfo,proxyInfo.getCertCheckInfo());
    headers = initHeaderAuth(xAuthToken, headers);
    String fullUrl;
    try {
      fullUrl = buildUrlWithParams(uri, params);
      HttpGet httpGet = new HttpGet(fullUrl);

      initHeader(headers, httpGet);
      // A non-2xx status throws inside the handler and lands in the IOException branch below.
      ResponseHandlerModel httpResponse = client.execute(httpGet,getResponseHandlerWithHeader());
      return httpResponse;
    } catch(SSLException e) {
      logger.error("HttpClientUtil getByProxy SSLException e" + e.getMessage());
      globalThrow(e);
      /*
       * 证书校验最外层异常
       */
      throw new LegoCheckedException(9600200L);
    } catch (IOException e) {
    	String message = String.format("HttpClientUtil-[Get-getByProxy]Request url: %s failed. %s", uri, e.getMessage());
    	logger.error(message);
    	String errorMessage = message;
    	Matcher matcher = PATTERN.matcher(errorMessage);
		if (matcher.find()) {
			errorMessage = matcher.group();
		}
		throw new LegoCheckedException(7100L,
				errorMessage);
    } finally {
      IOUtils.closeQuietly(client);
    }
  }


  /**
   * 发送post方式的请求
   */
  public static ResponseHandlerModel postByProxy(String uri, String xAuthToken, String bodyJson, Map<String, String> headers,ProxyInfo proxyInfo) {
    // Returns the response headers and body for a POST. It behaves exactly like postResponse
    // except for the log text.
    CloseableHttpClient client = getHttpClient(proxyInfo,proxyInfo.getCertCheckInfo());
    headers = initHeaderAuth(xAuthToken, headers);

    String fullUrl;
    try {
      fullUrl = buildUrlWithParams(uri, null);


      HttpPost httpPost = new HttpPost(fullUrl);

      StringEntity bodyParams = new StringEntity(bodyJson, "UTF-8");
      httpPost.setEntity(bodyParams);
      initHeader(headers, httpPost);

      ResponseHandlerModel httpResponse = client.execute(httpPost,getResponseHandlerWithHeader());
      return httpResponse;
    }catch(SSLException e) {
      logger.error("HttpClientUtil postByProxy SSLException e" + e.getMessage());
      globalThrow(e);
      /*
       * 证书校验最外层异常
       */
      throw new LegoCheckedException(9600200L);
    }
    catch (IOException e) {
    	String message = String.format("HttpClientUtil-[Post-postByProxy]Request url: %s failed. %s", uri, e.getMessage());
    	logger.error(message);
    	String errorMessage = message;
    	Matcher matcher = PATTERN.matcher(errorMessage);
		if (matcher.find()) {
			errorMessage = matcher.group();
		}
		throw new LegoCheckedException(7100L,
				errorMessage);
    } finally {
      IOUtils.closeQuietly(client);
    }
  }

  /**
   * A 2xx status returns a model with every response header and the body string, which is null
   * when there is no entity. Other statuses are turned into the same bracketed
   * ClientProtocolException as in the default handler.
   */
  private static ResponseHandler<ResponseHandlerModel> getResponseHandlerWithHeader() {
    ResponseHandler<ResponseHandlerModel> responseHandler = new ResponseHandler<ResponseHandlerModel>() {
      @Override
      public ResponseHandlerModel handleResponse(final HttpResponse response) throws IOException {
        int status = null != response && null != response.getStatusLine() ? response.getStatusLine().getStatusCode() : 0;
        //返回状态为2xx时返回响应头和内容，否则抛出异常
        if (status >= HTTP_STATUS_OK && status < HTTP_STATUS_OK_RANGE) {
          Header[] allHeaders = response.getAllHeaders(); //获取headers
          HttpEntity entity = response.getEntity();
          String entityString = entity != null ? EntityUtils.toString(entity) : null;
          ResponseHandlerModel result = new ResponseHandlerModel();
          // Arrays.asList gives a fixed-size list backed by the header array.
          result.setAllHeaders(Arrays.asList(allHeaders));
          result.setEntityJson(entityString);
          return result;
        } else {
          String entityString = null != response && response.getEntity() != null ? EntityUtils.toString(response.getEntity()) : null;
          if(null != entityString && entityString.matches(HttpClientUtil.PATTERN_RESPONSE_HTML_REG)){
            logger.info("entityString with html : " + entityString);
            entityString =  entityString.substring(0,entityString.indexOf("<html>"));
          }

          if(null != entityString && entityString.indexOf("<html>") != -1){
            entityString = entityString.substring(0,entityString.indexOf("<html>"));
          }

          boolean is = null != entityString && entityString.length() > 0;
          String message = "[HttpClientUtil getResponseHandlerWithHeader request error] Unexpected response status : " +  status + (is ?  "<response error code : " + entityString + ">" : "");
          throw new ClientProtocolException(message);
        }
      }
    };
    return responseHandler;
  }

  /**
   * Same flow as the string POST, but it uses HTTP PUT and sends bodyJson verbatim.
   */
  public static String put(String uri, String xAuthToken, String bodyJson, Map<String, String> headers,ProxyInfo proxyInfo) {
    CloseableHttpClient client = getHttpClient(proxyInfo,proxyInfo.getCertCheckInfo());
    headers = initHeaderAuth(xAuthToken, headers);

    try {
      String fullUrl = buildUrlWithParams(uri, null);


      HttpPut httpPost = new HttpPut(fullUrl);

      StringEntity bodyParams = new StringEntity(bodyJson, "UTF-8");
      httpPost.setEntity(bodyParams);
      initHeader(headers, httpPost);

      String httpResponseString = client.execute(httpPost, getDefaultResponseHandler());
      logger.info("String put " + httpResponseString);
      return httpResponseString;
    } catch(SSLException e) {
      logger.error("HttpClientUtil put SSLException e" + e.getMessage());
      globalThrow(e);
      /*
       * 证书校验最外层异常
       */
      throw new LegoCheckedException(9600200L);
    }catch (IOException e) {
    	String message = String.format("HttpClientUtil-[Put-String]Request url: %s failed. %s", uri, e.getMessage());
    	logger.error(message);
    	String errorMessage = message;
    	Matcher matcher = PATTERN.matcher(errorMessage);
		if (matcher.find()) {
			errorMessage = matcher.group();
		}
		throw new LegoCheckedException(7100L,
				errorMessage);
    } finally {
      IOUtils.closeQuietly(client);
    }
  }


  /**
   * Reuses and changes the caller's map when it is non-null, and creates one otherwise. Any
   * Content-Type or Accept the caller set is overwritten with JSON values. The token is added only
   * when it is non-null and non-empty. An X-Auth-Token already in the map stays when the token is
   * empty.
   */
  private static Map<String, String> initHeaderAuth(String xAuthToken,
                                                    Map<String, String> headers) {
    if (null == headers) {
      headers = new HashMap<>();
    }

    headers.put("Content-Type", "application/json;charset=utf-8");
    headers.put("Accept", "application/json;charset=utf-8");

    if (null != xAuthToken && !"".equals(xAuthToken)) {
      headers.put("X-Auth-Token", xAuthToken);
    }
    return headers;
  }

  /**
   * addHeader appends rather than replaces. Because map keys are unique, each header name is added
   * once from here. A null map adds nothing.
   */
  private static void initHeader(Map<String, String> headers, HttpRequestBase httpRequestBase) {
    if (headers != null) {
      for (Map.Entry<String, String> entry : headers.entrySet()) {
        httpRequestBase.addHeader(entry.getKey(), entry.getValue());
      }
    }
  }

}
