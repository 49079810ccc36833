/*
 * Posts a JSON payload to an HTTPS URI and reports the outcome as a Result. Each call builds its
 * own TLS 1.2 socket factory, whose trust manager is keyed on the certificate alias and whose
 * hostname verifier is built from the URI. It then creates a fresh pooling connection manager and
 * client, sends the payload as a URL-encoded form field named Content, and reads the body of a 200
 * response up to about 10000 characters. Everything is closed in finally. Failures while setting
 * up TLS or executing the request come back as fixed messages in the Result's JSON text instead of
 * being thrown. The singleton holds only a logger, so concurrent calls share no connection state.
 */
package com.hs.vsm.secservice.unicom.util;

import com.hs.atic.util.AticConstants;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.secne.sdk.common.StringUtils;
import com.huawei.atic.secservice.nfa.restful.model.Result;
import com.torvirio.util.HttpsConnection;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLException;
import javax.net.ssl.TrustManager;

import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.client.config.AuthSchemes;
import org.apache.http.client.config.CookieSpecs;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.entity.UrlEncodedFormEntity;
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
import org.apache.http.message.BasicNameValuePair;

/**
 * use https to post data to the http server.
 * 
 */
public final class UnicomHttpsClient
{
    /**
     * Eagerly created; the private constructor makes this the only instance.
     */
    private static final UnicomHttpsClient INSTANCE = new UnicomHttpsClient();

    /**
     * log
     */
    private Log logger = LogFactory.getInstance(Module.ATIC_UNICOM_SOC);

    private UnicomHttpsClient()
    {

    }

    /**
     * getInstance.
     * 
     * @return UnicomHttpsClient client
     */
    public static UnicomHttpsClient getInstance()
    {
        return INSTANCE;
    }

    /**
     * doHttpsPost.
     * 
     * @param objectJson
     *            String
     * @param uri
     *            String
     * @param alias
     *            String
     * @return Result entity
     * @throws IOException
     *             exception
     */
    public Result doHttpsPost(String objectJson, String uri,String alias) throws IOException
    {
        // Logs the whole payload and URI at info level.
        logger.info("doHttpsPost is start.objectJson is:"+objectJson+",and uri is:"+uri);
        Result result = new Result();

        SSLConnectionSocketFactory sslsf = null;
        try
        {
            // enableSSL handles its checked exceptions itself and returns null, so this catch sees
            // only runtime exceptions.
            sslsf = enableSSL(alias,uri);
        }
        catch (Exception e1)
        {
            result.setJson("certificate is error");
            return result;
        }
        
        // Strict cookie handling and expect-continue, with NTLM then Digest preferred for the
        // target and Basic for a proxy.
        RequestConfig defaultRequestConfig = RequestConfig.custom().setCookieSpec(CookieSpecs.STANDARD_STRICT)
				.setExpectContinueEnabled(true).setTargetPreferredAuthSchemes(Arrays.asList(AuthSchemes.NTLM, AuthSchemes.DIGEST))
				.setProxyPreferredAuthSchemes(Arrays.asList(AuthSchemes.BASIC)).build();

		// Plain http uses the default factory; https uses the alias-specific factory built above.
		Registry<ConnectionSocketFactory> socketFactoryRegistry = RegistryBuilder.<ConnectionSocketFactory> create()
				.register("http", PlainConnectionSocketFactory.getSocketFactory()).register("https", sslsf).build();

		// A new pool and client on every call, closed in finally, so no connection is reused
		// between posts.
		PoolingHttpClientConnectionManager cm = new PoolingHttpClientConnectionManager(socketFactoryRegistry);

		CloseableHttpClient httpClient = HttpClients.custom().setConnectionManager(cm).setDefaultRequestConfig(defaultRequestConfig).build();

		CloseableHttpResponse response = null;
		HttpEntity entity;
		InputStream is = null;
		InputStreamReader isr = null;
		BufferedReader br = null;
		try
		{
			HttpPost httpPost = new HttpPost(uri);
			// The request body is the form entity set below; this JSON entity is only stored as a
			// request parameter.
			StringEntity inputEntity = new StringEntity(objectJson);
			inputEntity.setContentEncoding("utf-8");
			inputEntity.setContentType("application/json");
			List<NameValuePair> nvps = new ArrayList<NameValuePair>();

			nvps.add(new BasicNameValuePair("Content", objectJson));
			// The body is application/x-www-form-urlencoded with a single field; for {"a":1} it
			// becomes Content=%7B%22a%22%3A1%7D.
			UrlEncodedFormEntity uefEntity = new UrlEncodedFormEntity(nvps, "UTF-8");
			httpPost.setEntity(uefEntity);
			httpPost.getParams().setParameter("Content", inputEntity);
			try
			{
				response = httpClient.execute(httpPost);
			}
			catch (SSLException e)
			{
				// SSLException is a subclass of IOException, so this catch must stay ahead of the
				// general one.
				logger.error("UnicomHttpsClient doHttpsPost SSLException e" + e.getMessage());
                result.setJson("certificate is error");
                return result;
			}
			catch(IOException e)
			{
			    // Known message fragments map to fixed texts; a null message or any other text
			    // falls through to "certificate is error" below.
			    if(null!=e.getMessage())
			    {
			        if(e.getMessage().contains("certificate is illegal"))
	                {
	                    result.setJson("certificate is illegal");
	                }
			        else if(e.getMessage().contains("Connection timed out"))
	                {
	                    result.setJson("Connection timed out");
	                }
			    }
			    if(StringUtils.isEmpty(result.getJson()))
			    {
		            result.setJson("certificate is error");
			    }
                logger.error("doHttpsPost is over,and send data error.");
                return result;
			}
			if (response != null)
			{
                int httpCode = response.getStatusLine().getStatusCode();
                // The status code is recorded for every response, but the body is read only for
                // 200, so other codes leave the JSON text unset.
                result.setStatusCode(httpCode);

				if (httpCode == 200)
				{
					entity = response.getEntity();
					is = entity.getContent();
					isr = new InputStreamReader(is, "utf-8");
					br = new BufferedReader(isr);
					StringBuffer sb = new StringBuffer();
					// Reads 2048-char chunks and stops once 10000 or more are gathered; five full
					// chunks give 10240, and the JSON becomes "", while a 9999-char body is kept
					// and trimmed.
					char[] buffer = new char[2048];
					int lenBuffer = 0;
					while ((lenBuffer = br.read(buffer)) > 0)
					{
						sb.append(buffer, 0, lenBuffer);
						if (sb.length() >= 10000)
						{
							break;
						}
					}
					if (sb.length() >= 10000)
					{
						result.setJson("");
					}
					else
					{
						result.setJson(sb.toString().trim());
					}
				}
				logger.info("doHttpsPost is over, result = " + result + ";json =" + objectJson);
			}
		}
		finally
		{
			// Each closer logs and swallows its IOException, so a failure closing one resource
			// does not skip the others or replace the result.
			closeReader(br);
			closeInputStreamAndInputStreamReader(is, isr);
			closeHttpClient(httpClient);
		}
		logger.info("doHttpsPost is end:objectJson is:"+objectJson+",and uri is:"+uri +" and result is:"+result);
        return result;
	}

    private void closeHttpClient(CloseableHttpClient httpClient)
    {
        try 
        {
            if (null != httpClient)
            {
                httpClient.close();
            }
        } catch (IOException e) 
        {
            logger.error("closeHttpClient is failed, result = " + e.getMessage());
        }finally
        {
            httpClient = null;
        }
    }

    private void closeReader(BufferedReader br) 
    {
        try 
        {
            if (null != br)
            {
                br.close();
            }
        } catch (IOException e2)
        {
           logger.error("closeReader reader close failed.");
        }finally
        {
            br = null;
        }
    }

    private void closeInputStreamAndInputStreamReader(InputStream is, InputStreamReader isr)
    {
        try 
        {
            if (null != isr)
            {
                isr.close();
            }
            if (null != is)
            {
                is.close();
            }
            
        } catch (IOException e1)
        {
            logger.error("close inputStreamReader or inputStream failed!");
        }finally
        {
            isr = null;
            is = null;
        }
    }
    
   
    /**
     * Returns a factory limited to TLSv1.2 and the cipher suites from AticConstants, or null if
     * the context cannot be created or initialized.
     */
    private SSLConnectionSocketFactory enableSSL(String alias, String url)
    {
        SSLContext sslcontext = null;
        try
        {
            // Server certificates are checked by this trust manager keyed on the alias; the
            // hostname verifier below is built from the target URL.
            HttpsConnection.HttpsConnectionX509TrustManager x509m = new HttpsConnection.HttpsConnectionX509TrustManager(alias);
            sslcontext = SSLContext.getInstance("TLSv1.2");
            // Only the trust manager is supplied; key managers are left to the default.
            sslcontext.init(null, new TrustManager[]
            {x509m}, new SecureRandom());
           return  new SSLConnectionSocketFactory(sslcontext, new String[]
                    {"TLSv1.2"}, AticConstants.getHttpSslSupportCiphersuites(), 
                            new HttpsConnection.HttpsConnectionHostnameVerifier(url));
        }
        catch (NoSuchAlgorithmException e)
        {
        	logger.error("enableSSL get context error,algorithm exception");
        }
        catch (KeyManagementException e)
        {
        	logger.error("enableSSL is error for key management exception");
        }
		// Reached only after one of the two logged exceptions.
		return null;
    }
    
    
}
