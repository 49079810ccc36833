/*
 * Checks certificate chains against a JKS truststore whose path and encrypted password come from
 * the cert-info properties loaded by CertFileUtil. The constructor opens the file under the
 * install path, decrypts the password, and loads the store. It then initialises a SunX509
 * TrustManagerFactory and keeps the first X509TrustManager it yields as the delegate. When any
 * step fails, the error is logged and the delegate stays null, so both check methods throw
 * CertificateException and getAcceptedIssuers returns an empty array.
 */
package com.hs.atic.bis.util;

import com.hs.atic.util.CertManagementUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.dataprotect.util.DataProtectServiceConst;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.util.CertFileUtil;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Properties;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class SCPX509TrustManager implements X509TrustManager
{
    /**
     * Property key naming the truststore path, which is appended to the install path as is.
     */
    private static final String FILE_PATH = "truststore.third.path";

    /**
     * Property key whose value is decrypted before it is used as the store password.
     */
    private static final String FILE_PKEY = "truststore.third.password";

    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    // 由信任库初始化的校验器，证书校验委托给它
    private X509TrustManager delegateTrustManager;

    /**
     * Only the four checked exception types are caught. A runtime exception, such as one from a
     * null properties object, leaves the constructor after the finally block runs.
     */
    public SCPX509TrustManager()
    {
        InputStream tis = null;
        Properties prop = CertFileUtil.getInstance().loadLegoCertInfoProperties();
        try
        {
            String truststorePath = prop.getProperty(FILE_PATH);

            // the path is relative to the install folder, as the other readers of legoCertInfo.properties take it
            tis = new FileInputStream(CertManagementUtil.getInstallPath() + truststorePath);

            KeyStore ts = java.security.KeyStore.getInstance("JKS");

            StringBuffer pkey = DataProtectServiceConst.sdpDecryptInitDataBuffer(prop
                    .getProperty(FILE_PKEY));

            // A wrong password or a damaged file makes load throw IOException, which is logged
            // below with the delegate left null.
            ts.load(tis, pkey.toString().toCharArray());

            TrustManagerFactory tmf = TrustManagerFactory.getInstance("SunX509");

            tmf.init(ts);

            // Only the first X509TrustManager is kept; if the factory yields none, the delegate
            // stays null.
            for (TrustManager tm : tmf.getTrustManagers())
            {
                if (tm instanceof X509TrustManager)
                {
                    delegateTrustManager = (X509TrustManager) tm;
                    break;
                }
            }
        }
        catch (CertificateException e)
        {
            LOGGER.error("SCPX509TrustManager-CertificateException error."+e.getMessage());
        }
        catch (NoSuchAlgorithmException e)
        {
            LOGGER.error("SCPX509TrustManager-NoSuchAlgorithmException error."+e.getMessage());
        }
        catch (KeyStoreException e)
        {
            LOGGER.error("SCPX509TrustManager-KeyStoreException error."+e.getMessage());
        }
        catch (IOException e)
        {
            LOGGER.error("SCPX509TrustManager-getSSLContext error."+e.getMessage());
        }
        finally
        {
            // tis is still null when the file could not be opened, and closeStream skips it.
            closeStream(tis);
        }
    }
    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType)
            throws CertificateException
    {
        LOGGER.info("checkClientTrusted start");
        // A store that failed to load therefore rejects every chain instead of accepting it.
        if (null == delegateTrustManager)
        {
            throw new CertificateException("trust manager is not initialized");
        }
        delegateTrustManager.checkClientTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType)
            throws CertificateException
    {
        LOGGER.info("checkServerTrusted start");
        if (null == delegateTrustManager)
        {
            throw new CertificateException("trust manager is not initialized");
        }
        delegateTrustManager.checkServerTrusted(chain, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers()
    {
        // Returns an empty array rather than null when no delegate was set up.
        if (null == delegateTrustManager)
        {
            return new X509Certificate[0];
        }
        return delegateTrustManager.getAcceptedIssuers();
    }

    private static void closeStream(InputStream is)
    {
        if (null != is)
        {
            try
            {
                is.close();
            }
            catch (IOException e)
            {
                // A close failure is logged without its message and is not rethrown.
                LOGGER.error("SCPX509TrustManager-closeStream");
            }
        }
    }

}
