/*
 * Builds one TLSv1.2 SSLContext and its socket factory for the syslog TCP clients, keeps them, and
 * shares them through one singleton. getSsf returns the stored factory or calls getSSLContext.
 * That method loads a JKS key store and a JKS trust store, from the set paths or from files under
 * the collector's cert directory, and decrypts each password from the collector cert properties
 * when none was set. Paths and passwords must be set before the first successful build, because
 * later calls return the stored context. On failure the context stays null and the error is
 * logged, so the next call tries the build again.
 */
package com.huawei.secsyslog;

import com.hs.atic.collector.util.AticInstallUtil;
import com.hs.atic.collector.util.CommonUtil;
import com.hs.atic.collector.util.LogManager;
import com.hs.lego.core.sdk.base.dataprotect.util.AticDataProtector;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.Properties;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

import org.apache.log4j.Logger;

/**
 * TcpSysLogClientUtil.
 *
 */
public class TcpSysLogClientUtil extends Thread {

    private static final Logger LOGGER = LogManager.getInstance().getSysLogLogger();

    /**
     * The single instance is created when the class loads, so every caller shares the same stored
     * context, factory and credentials.
     */
    private static final TcpSysLogClientUtil INSTANCE = new TcpSysLogClientUtil();

    private SSLContext context = null;

    private SSLSocketFactory ssf = null;

    /**
     * A null path or password means the default file or the decrypted property value is used at
     * build time.
     */
    private String keystorePath = null;

    private StringBuffer keystorePass = null;

    private String truststorePath = null;

    private StringBuffer truststorePass = null;

    /**
     * getInstance.
     * 
     * @return TcpSysLogClientUtil
     */
    public static TcpSysLogClientUtil getInstance() {
        return INSTANCE;
    }

    /**
     * Get ssl socket factory.
     * 
     * @return SSLSocketFactory
     */
    public SSLSocketFactory getSsf() {
        // Once built, the factory is returned without touching the stores again.
        if (null != ssf) {
            return ssf;
        }

        LOGGER.debug("SysLogClient-enter tcp workflow");

        SSLContext sslContext = getSSLContext();

        if (null == sslContext) {
            LOGGER.error("SysLogClient-getSSLContext() is null, SysLogClient will exit!");
            // interrupt() marks this singleton's own Thread object, not the thread that called
            // getSsf.
            interrupt();
            return null;
        }
        ssf = sslContext.getSocketFactory();

        return ssf;
    }

    /**
     * Construct practical SSLContext using secure socket protocol.
     * 
     * The keyStorePath must be the absolute path of keyStore jks. keyStorePass is the password string. And so forth for
     * truststore.
     * 
     * @return SSLContext
     */
    public SSLContext getSSLContext() {
        LOGGER.info("SysLogClient-enter getSSLContext!");

        InputStream kis = null;
        InputStream tis = null;

        // Returns before any stream is opened, so nothing needs closing on this path.
        if (null != context) {
            return context;
        }
        final String algorithm = "TLSv1.2";
        try {
            // load collector_keystore
            KeyManagerFactory kmf = null;

            // The properties are read on every call until a context has been built.
            Properties properties = CommonUtil.loadCollectorCertInfoProperties();
            // load keystore path.
            if (null == keystorePath) {
                // The default key store path is <collector install path>/cert/collector_keystore.
                kis = new FileInputStream(AticInstallUtil.getInstance().getCollectorInstallPath() + File.separator
                        + "cert" + File.separator + "collector_keystore");
                LOGGER.info("SysLogClient-keystorePath is null, default keystorePath will be use!");
            } else {
                kis = new FileInputStream(keystorePath);
            }

            // load keystore password.
            if (null == keystorePass) {
                // The decrypted password is kept in the field, so a later build reuses it even if
                // this attempt fails.
                keystorePass = AticDataProtector
                        .sdpDecryptInitData(properties.getProperty("keystore.collector.password"));
                LOGGER.info("SysLogClient-keystorePass is null, default keystorePass will be use!");

                // This return is inside the try, so the finally block still closes the key store
                // stream that is already open.
                if (null == keystorePass) {
                    LOGGER.error("SysLogClient-sdpDecryptLocal failed");
                    interrupt();
                    return null;
                }
            }

            // load third_truststore path.
            if (null == truststorePath) {
                // The default trust store path is <collector install path>/cert/third_truststore.
                tis = new FileInputStream(AticInstallUtil.getInstance().getCollectorInstallPath() + File.separator
                        + "cert" + File.separator + "third_truststore");
                LOGGER.info("SysLogClient-truststorePath is null, default truststorePath will be use!");
            } else {
                tis = new FileInputStream(truststorePath);
            }

            // load third_truststore password.
            if (null == truststorePass) {
                // Kept like the key store password; a null result ends the build before either
                // store is loaded.
                truststorePass = AticDataProtector
                        .sdpDecryptInitData(properties.getProperty("truststore.third.password"));
                LOGGER.info("SysLogClient-truststorePass is null, default truststorePass will be use!");

                if (null == truststorePass) {
                    LOGGER.error("SysLogClient-sdpDecryptLocal failed");
                    interrupt();
                    return null;
                }
            }

            // load keystore
            KeyStore ks = KeyStore.getInstance("JKS");
            // The same password opens the store and, at kmf.init, recovers the private keys, so
            // both must match.
            ks.load(kis, keystorePass.toString().toCharArray());

            LOGGER.debug("SysLogClient-will run KeyManagerFactory");

            // "SunX509" is a provider-specific algorithm name; if it is not available this throws
            // NoSuchAlgorithmException, which is caught below.
            kmf = KeyManagerFactory.getInstance("SunX509");
            LOGGER.debug("SysLogClient-kmf getInstance success");
            kmf.init(ks, keystorePass.toString().toCharArray());

            // load trustStore
            KeyStore ts = KeyStore.getInstance("JKS");
            ts.load(tis, truststorePass.toString().toCharArray());

            LOGGER.debug("SysLogClient-will run TrustManagerFactory");
            TrustManagerFactory tmf = TrustManagerFactory.getInstance("SunX509");
            LOGGER.debug("SysLogClient-tmf getInstance success");
            // The trust manager accepts the certificates in the trust store as issuers for the
            // server's certificate.
            tmf.init(ts);

            TrustManager[] tm = tmf.getTrustManagers();

            context = SSLContext.getInstance(algorithm);

            // Uses the platform's strong SecureRandom; if none is configured,
            // NoSuchAlgorithmException is caught below and the context is not built.
            context.init(kmf.getKeyManagers(), tm, SecureRandom.getInstanceStrong());

        } catch (FileNotFoundException e) {
            // Each handler only logs, so every failure path ends with a null return or a null
            // context.
            LOGGER.error("SysLogClient-getSSLContext FileNotFoundException error.");
        } catch (IOException e) {
            LOGGER.error("SysLogClient-getSSLContext IO error.");
        } catch (KeyStoreException e) {
            LOGGER.error("SysLogClient-getSSLContext KeyStoreException error." + e.getMessage());
        } catch (NoSuchAlgorithmException e) {
            LOGGER.error("SysLogClient-getSSLContext NoSuchAlgorithmException error." + e.getMessage());
        } catch (CertificateException e) {
            LOGGER.error("SysLogClient-getSSLContext CertificateException error." + e.getMessage());
        } catch (UnrecoverableKeyException e) {
            LOGGER.error("SysLogClient-getSSLContext UnrecoverableKeyException error." + e.getMessage());
        } catch (KeyManagementException e) {
            LOGGER.error("SysLogClient-getSSLContext KeyManagementException error." + e.getMessage());
        } finally {
            // Runs on success, on each caught exception and on the early returns inside the try,
            // so both stores' files are released.
            closeStream(tis);
            closeStream(kis);
        }
        // Null when any step failed, and getSsf then reports the failure.
        return context;
    }

    /**
     * closeStream.
     * 
     * @param is InputStream
     */
    private static void closeStream(InputStream is) {
        // Streams that were never opened are null and are skipped.
        if (null != is) {
            try {
                is.close();
            } catch (IOException e) {
                LOGGER.error("SysLogClient-closeStream");
            }
        }
    }

    /**
     * Sets client key store path.
     * 
     * Parameter is the client key store path.
     * 
     * @param keystorePath
     */
    public void setKeystorePath(String keystorePath) {
        // Takes effect only if it is called before the first successful getSSLContext.
        this.keystorePath = keystorePath;
    }

    /**
     * Sets client key store password.
     * 
     * Parameter is the client key store password.
     * 
     * @param keystorePass
     */
    public void setKeystorePass(StringBuffer keystorePass) {
        // Passing null makes the next build decrypt the default password again.
        this.keystorePass = keystorePass;
    }

    /**
     * Gets client truststore path.
     */
    public String getTruststorePath() {
        return truststorePath;
    }

    /**
     * Sets client truststore path.
     * 
     * Parameter is the client truststore path.
     * 
     * @param truststorePath
     */
    public void setTruststorePath(String truststorePath) {
        // Takes effect only if it is called before the first successful getSSLContext.
        this.truststorePath = truststorePath;
    }

}
