package com.hs.vsm.secservice.sdk.common.util;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.Enumeration;

/**
 * Server side helpers: install path, the third-party trust store password and file, and a
 * readable summary of a key store.
 */
public final class ServerVsmUtil {
    private static final Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    private static final ServerVsmUtil INSTANCE = new ServerVsmUtil();

    private ServerVsmUtil() {
    }

    public static ServerVsmUtil getInstance() {
        return INSTANCE;
    }

    /**
     * Install path of the server, as VsmUtil gives it.
     */
    public static String getInstallPath() {
        return VsmUtil.getInstallPath();
    }

    /**
     * Password of the third-party trust store, read from the certificate configuration.
     */
    public String getThridCertPwdFromCfg() {
        return VsmUtil.getInstance().getThridCertPwdFromCfg();
    }

    /**
     * Content of a file of the certificate folder; an empty array when it does not exist.
     */
    public byte[] getFileBytes(String fileName) {
        return VsmUtil.getInstance().getFileBytes(fileName);
    }

    /**
     * Describes the certificates of a key store: for each entry its alias, subject, issuer, serial
     * number and validity.
     *
     * @param keystorePath path of the key store file
     * @param password password of the key store
     * @return the description, one line per item
     */
    public String printKeystoreInfo(String keystorePath, String password) {
        StringBuilder info = new StringBuilder();
        // A null password is passed through as null, since KeyStore.load accepts one.
        char[] pwd = (null == password) ? null : password.toCharArray();
        // try-with-resources closes the file on success and on every exception.
        try (InputStream in = new FileInputStream(keystorePath)) {
            // Uses the JVM default key store type, so a file of another type fails to load and
            // ends in the IllegalStateException below.
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            keyStore.load(in, pwd);
            // SimpleDateFormat is not thread-safe, so each call makes its own. Times use the JVM
            // default time zone.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Enumeration<String> aliases = keyStore.aliases();
            while (aliases.hasMoreElements()) {
                String alias = aliases.nextElement();
                info.append("Alias: ").append(alias).append('\n');
                Certificate cert = keyStore.getCertificate(alias);
                // Entries without an X.509 certificate, such as secret keys, still get their alias
                // line and the blank separator.
                if (cert instanceof X509Certificate) {
                    X509Certificate x509 = (X509Certificate) cert;
                    info.append("Subject: ").append(x509.getSubjectX500Principal().getName()).append('\n');
                    info.append("Issuer: ").append(x509.getIssuerX500Principal().getName()).append('\n');
                    // The serial is printed in hexadecimal, for example 255 prints as ff.
                    info.append("Serial number: ").append(x509.getSerialNumber().toString(16)).append('\n');
                    info.append("Valid from: ").append(format.format(x509.getNotBefore())).append('\n');
                    info.append("Valid until: ").append(format.format(x509.getNotAfter())).append('\n');
                }
                info.append('\n');
            }
        } catch (IOException | GeneralSecurityException e) {
            // IO and key store errors both end here. Only the message is logged, and the cause
            // travels in the thrown exception.
            logger.error("read keystore failed: " + e.getMessage());
            throw new IllegalStateException("read keystore failed", e);
        }
        return info.toString();
    }
}
