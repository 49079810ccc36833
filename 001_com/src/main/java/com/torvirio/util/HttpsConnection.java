/*
 * Checks that an HTTPS URL answers and presents the certificate stored under a given alias.
 * doHttpsRequest builds a TLSv1.2 context whose only trust manager is pinned to that certificate,
 * then sends a GET with a hostname verifier built from the same URI. It reads the response and
 * turns each failure into a LegoCheckedException with a numeric id. The trust manager reports its
 * verdict as an id inside its CertificateException message, and the SSLException handler reads
 * that id back. The class holds no state; the holder class provides the single instance.
 */
package com.torvirio.util;

import com.hs.atic.util.CertManagementUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Date;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import org.apache.commons.io.IOUtils;

/**
 * <p>第三方证书的请求发送</p>
 */
public class HttpsConnection {
    /**
     * Shared by the nested trust manager and hostname verifier as well as the request method.
     */
    private static Log LOGGER = LogFactory.getInstance(Module.ATIC_CORE_BASE);
    /**
     * 构造函数
     */
    private HttpsConnection() {
    }

    /**
     * 单例类
     * 
     * @return HttpsConnection 实例
     */
    public static HttpsConnection getInstance() {
        return HttpsConnectionHolder.INSTANCE;
    }

    /**
     * @see HttpsConnection
     */
    private static class HttpsConnectionHolder {
        /**
         * The JVM initializes the holder class once, on the first getInstance call, so exactly one
         * instance is created.
         */
        public static HttpsConnection INSTANCE = new HttpsConnection();
    }

    /**
     * @see HttpsConnection
     * @param uri uri
     * @param alias alias
     * @throws LegoCheckedException LegoCheckedException
     */
    public void doHttpsRequest(String uri, String alias) {

        SSLContext sc = null;
        try {
            sc = SSLContext.getInstance("TLSv1.2");
            // Building the trust manager throws LegoCheckedException 9600300 for an unknown alias,
            // before any connection is opened.
            sc.init(null, new TrustManager[] {new HttpsConnectionX509TrustManager(alias)}, new SecureRandom());
        } catch (KeyManagementException e) {
            LOGGER.error("KeyManagementException SSLContext.init error alias= " + alias);
            return;
        } catch (NoSuchAlgorithmException e) {
            LOGGER.error("NoSuchAlgorithmException SSLContext.getInstance error alias= " + alias);
            return;
        } 
        catch(LegoCheckedException e){
            throw e;
        }

        InputStream inputStream = null;
        InputStreamReader inputStreamReader = null;
        BufferedReader bufferedReader = null;
        HttpsURLConnection conn = null;

        try {
            // 通过https请求获取返回信息，然后通过ssl中的ca中的信息完成证书校验，流程就是服务端返回证书，校验证书的合法性以及证书域名的合法性
            URL url = new URL(uri);
            conn = (HttpsURLConnection) url.openConnection();
            // 设置域名校验策略 (per connection, not process-wide)
            conn.setHostnameVerifier(new HttpsConnectionHostnameVerifier(uri));
            // sc is non-null here, because every failure while building it either returned or
            // threw.
            conn.setSSLSocketFactory(sc.getSocketFactory());
            conn.setRequestMethod("GET");
            // A connect timeout of 5000 ms surfaces as an IOException and maps to 9600500.
            conn.setConnectTimeout(5000);
            // Connecting, the TLS handshake, checkServerTrusted and the hostname verifier all run
            // inside this call.
            inputStream = conn.getInputStream();
            inputStreamReader = new InputStreamReader(inputStream, "UTF-8");
            bufferedReader = new BufferedReader(inputStreamReader);
            String line = null;
            StringBuffer buffer = new StringBuffer();
            // The method returns nothing; returning normally means the URL answered and passed
            // both the certificate check and the host check.
            while ((line = bufferedReader.readLine()) != null) {
                buffer.append(line).append("\n");
            }
        }catch (IllegalArgumentException e){
            LOGGER.error("HttpsConnection IllegalArgumentException e" + e.getMessage());
            if(e.getMessage().contains("port out of range")){
                throw new LegoCheckedException(9600500L);
            }
        }
        catch (SSLException e) {
            LOGGER.error("HttpsConnection SSLException e" + e.getMessage());
            long errorId = 0L;
            if (e.getMessage().contains("9600100")) {
                errorId = 9600100L;
            } else if (e.getMessage().contains("9600200")) {
                errorId = 9600200L;
            } else if (e.getMessage().contains("9600300")) {
                errorId = 9600300L;
            }else{
                errorId = 9600400L;
            }
            throw new LegoCheckedException(errorId);
        }catch (MalformedURLException e) {
            LOGGER.error("MalformedURLException url= " + e.getMessage());
            throw new LegoCheckedException(9600500L);
        } catch (UnknownHostException e){
            LOGGER.error("UnknownHostException url= " + e.getMessage());
            throw new LegoCheckedException(9600500L);
        }catch (ClassCastException e){
            LOGGER.error("ClassCastException url= " + e.getMessage());
            throw new LegoCheckedException(9600500L);
        }
        catch (IOException e) {
            LOGGER.error("doHttpsRequest IOException " + e.getMessage());
            LOGGER.error("IOException alias= " + alias);
            // A hostname mismatch is 9600600; any other IOException (refused, timed out, error
            // status) fails the check as an unreachable URL, 9600500.
            if(null != e.getMessage() && e.getMessage().contains("hostname wrong")){
                throw new LegoCheckedException(9600600L);
            }
            throw new LegoCheckedException(9600500L);
        } finally {
            // closeQuietly ignores null and close errors, so cleanup works even when the failure
            // came before the streams were opened.
            IOUtils.closeQuietly(bufferedReader);
            IOUtils.closeQuietly(inputStreamReader);
            IOUtils.closeQuietly(inputStream);
            if (null != conn) {
                conn.disconnect();
            }
        }
    }

    /**
     * <p>X509TrustManager</p>
     */
    public static class HttpsConnectionX509TrustManager implements X509TrustManager {
        /**
         * The pinned certificate, loaded once by the constructor; checkServerTrusted still checks
         * it for null in case the lookup returned none.
         */
        private X509Certificate x509TrustCert = null;

        /**
         * 构造函数
         * 
         * @param alias alias
         */
        public HttpsConnectionX509TrustManager(String alias) {
            // An unknown alias fails at construction with 9600300, so no handshake is attempted.
            if (CertManagementUtil.getInstance().isExistByAlias(alias)) {
                x509TrustCert = CertManagementUtil.getInstance().getCertByAlias(alias);
            } else {
                throw new LegoCheckedException(9600300L);
            }
        }

        @Override
        public void checkClientTrusted(X509Certificate[] x509Certificates, String s) throws CertificateException {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] x509Certificates, String s) throws CertificateException {
            if (null == x509TrustCert) {
                throw new CertificateException("9600300");
            }
            if (null == x509Certificates || x509Certificates.length == 0) {
                throw new CertificateException("9600100");
            }
            boolean isValidation = false;
            // Walks the chain in order and checks expiry on each non-null certificate until one
            // equals the pinned certificate. For a chain [leaf, intermediate] with the
            // intermediate pinned, an expired leaf still fails with 9600400.
            for (X509Certificate serverCert : x509Certificates) {
                if (null != serverCert) {
                    if (serverCert.getNotAfter().before(new Date())) {
                        throw new CertificateException("9600400");
                    }else{
                        // Certificate.equals compares encoded forms, so only a byte-identical
                        // certificate passes.
                        if (x509TrustCert.equals(serverCert)) {
                            isValidation = true;
                            break;
                        }
                    }
                }
            }
            if (!isValidation) {
                LOGGER.info("CertificateException checkServerTrusted falied ");
                throw new CertificateException("9600200");
            }
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            // Offers the pinned certificate as the only accepted issuer.
            return new X509Certificate[]{x509TrustCert};
        }
    }

    /**
     * <p>HostnameVerifier</p>
     */
    public static class HttpsConnectionHostnameVerifier implements HostnameVerifier {
        private String uri;
        /**
         * Parsed from the URI in the constructor; it stays null when the URI is malformed, and
         * then verify returns false for every name.
         */
        private String hostname;

        /**
         * 构造函数
         * 
         * @param uri uri
         */
        public HttpsConnectionHostnameVerifier(String uri) {
            this.uri = uri;
            try {
                URL url = new URL(uri);
                this.hostname = url.getHost();
            } catch (MalformedURLException e) {
                LOGGER.error("HttpsConnectionHostnameVerifier uri= " + uri);
            }
        }

        @Override
        public boolean verify(String s, SSLSession sslSession) {
            if (null == s) {
                LOGGER.error("HttpsConnectionHostnameVerifier verify failed cause of s is null, uri= " + uri);
                return false;
            }
            LOGGER.info("HttpsConnectionHostnameVerifier verify failed, uri= " + uri + ", s= " + s);
            // The comparison is exact and case-sensitive, so "Example.com" does not match a parsed
            // host of "example.com".
            return s.equals(hostname);
        }
    }
}
