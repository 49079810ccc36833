/*
 * Manages the third-party JKS trust store under the runtime's cert directory: delete, import,
 * check or fetch a certificate by alias. Every method builds the store path from the install path,
 * reads and decrypts the store password from the cert properties, and loads the whole store from
 * disk on each call. No store is cached between calls. Changes are written back by rewriting the
 * file. Each method catches its checked exceptions, logs them, and returns false or null instead
 * of throwing, and the streams it opens are closed in finally.
 */
package com.hs.atic.util;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.dataprotect.util.DataProtectServiceConst;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.util.AticInstallUtil;
import com.huawei.atic.util.CertFileUtil;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Properties;

/**
 * 证书管理工具类
 *
 */
public class CertManagementUtil {
    /**
     * Shared by the static and instance helpers; used only for error logging.
     */
    private static Log logger = LogFactory.getInstance(Module.ATIC_CORE_BASE);

    /**
     * Created eagerly when the class loads, so getInstance needs no locking and always returns
     * this one object.
     */
    private static final CertManagementUtil INSTANCE = new CertManagementUtil();

    /**
     * 不允许外部创建
     */
    private CertManagementUtil() {
    }

    public static CertManagementUtil getInstance() {
        return INSTANCE;
    }

    /**
     * Base directory for the store path built in deleteCert and importCert; the two lookup methods
     * call AticInstallUtil directly for the same value.
     */
    public static String getInstallPath() {
        return AticInstallUtil.getInstance().getAticInstallPath();
    }

    /**
     * 获取配置文件中存放的证书库密码
     */
    public String getThridCertPwdFromCfg() {
        Properties properties = CertFileUtil.getInstance().loadLegoCertInfoProperties();
        // The property holds the password in protected form; it is passed through
        // sdpDecryptInitData before use. The result is used both to load and to store the key
        // store.
        String certPwd = DataProtectServiceConst.sdpDecryptInitData(properties.getProperty("truststore.third.password"));
        return certPwd;
    }

    /**
     * 据alias删除证书
     *
     * @param alias String
     * @return boolean
     */
    public boolean deleteCert(String alias) {
        // Resolves to <install>/LegoRuntime/cert/third_truststore; the same path is built in every
        // public method.
        String keystore = getInstallPath() + File.separator + "LegoRuntime" + File.separator + "cert" + File.separator + "third_truststore";
        String pwd = getThridCertPwdFromCfg();
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            // A missing store file raises FileNotFoundException here, which is logged, and false
            // is returned before anything is written.
            inputStream = new FileInputStream(keystore);
            KeyStore keyStore = KeyStore.getInstance("JKS");
            keyStore.load(inputStream, pwd.toCharArray());
            keyStore.deleteEntry(alias);
            // The output stream is opened only after load has finished, because FileOutputStream
            // truncates the file. Opening it earlier would destroy the store before it was read.
            outputStream = new FileOutputStream(new File(keystore));
            // 保存证书到证书库中 pwd 证书库密码
            keyStore.store(outputStream, pwd.toCharArray());
            // true means the store was rewritten without the entry.
            return true;
        } catch (KeyStoreException e) {
            logger.error("KeyStoreException keyStore.load  deleteCert error : " + e.getMessage());
            return false;
        } catch (CertificateException e) {
            logger.error("CertificateException keyStore.load  deleteCert error : " + e.getMessage());
            return false;
        } catch (NoSuchAlgorithmException e) {
            logger.error("NoSuchAlgorithmException keyStore.load  deleteCert error : " + e.getMessage());
            return false;
        } catch (FileNotFoundException e) {
            logger.error("FileNotFoundException keyStore.load  deleteCert error : " + e.getMessage());
            return false;
        } catch (IOException e) {
            logger.error("IOException keyStore.load  deleteCert error : " + e.getMessage());
            return false;
        } finally {

            // Close failures are only logged, so they cannot replace the boolean already chosen.
            closeOutStream(outputStream);
            closeInStream(inputStream);
        }
    }

    /**
     * 据字节数组类型证书内容导入证书
     *
     * @param alias      String
     * @param coloneArr byte[]
     * @return boolean
     */
    public boolean importCert(String alias, byte[] coloneArr) {
        InputStream inputStream = null;
        OutputStream outputStream = null;
        ByteArrayInputStream byteArrayInputStream = null;
        try {
            // 证书库文件
            String keystore = getInstallPath() + File.separator + "LegoRuntime" + File.separator + "cert" + File.separator + "third_truststore";
            String pwd = getThridCertPwdFromCfg();
            inputStream = new FileInputStream(keystore);
            byteArrayInputStream = new ByteArrayInputStream(coloneArr);
            // The bytes are parsed as X.509 before the store is opened for writing. Input that is
            // not a certificate ends in CertificateException and false, and the file is left
            // untouched.
            X509Certificate x509Certificate = (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(byteArrayInputStream);
            KeyStore keyStore = KeyStore.getInstance("JKS");
            keyStore.load(inputStream, pwd.toCharArray());
            // Per the KeyStore contract, an alias that already names a trusted certificate is
            // overwritten, so importing under an existing alias replaces that certificate.
            keyStore.setCertificateEntry(alias, x509Certificate);
            outputStream = new FileOutputStream(new File(keystore));
            // 保存证书到证书库中 pwd 证书库密码
            keyStore.store(outputStream, pwd.toCharArray());
            return true;
        } catch (KeyStoreException e) {
            logger.error("KeyStoreException keyStore.load  importCert error : " + e.getMessage());
            return false;
        } catch (CertificateException e) {
            logger.error("CertificateException keyStore.load importCert  error : " + e.getMessage());
            return false;
        } catch (NoSuchAlgorithmException e) {
            logger.error("NoSuchAlgorithmException keyStore.load importCert error : " + e.getMessage());
            return false;
        } catch (IOException e) {
            logger.error("IOException keyStore.load importCert error : " + e.getMessage());
            return false;
        } finally {
            // All three streams are closed in finally whether the import succeeded or failed.
            closeByteArrayInStream(byteArrayInputStream);
            closeOutStream(outputStream);
            closeInStream(inputStream);
        }
    }

    /**
     * isExistByAlias 据alias判断证书是否存在
     *
     * @param alias String
     * @return boolean
     */
    public boolean isExistByAlias(String alias) {
        String thirdTruststorePath = null;
        InputStream inputStream = null;
        try {
            // A null alias, as judged by AticUtil.isNull, answers false without touching the store
            // file.
            if (AticUtil.isNull(alias)) {
                return false;
            }
            thirdTruststorePath =
                    AticInstallUtil.getInstance().getAticInstallPath() + File.separator + "LegoRuntime" + File.separator + "cert" + File.separator
                            + "third_truststore";
            String pwd = getThridCertPwdFromCfg();
            inputStream = new FileInputStream(thirdTruststorePath);
            KeyStore keyStore = KeyStore.getInstance("JKS");
            keyStore.load(inputStream, pwd.toCharArray());
            // Any load or lookup failure is also reported as false, so false does not prove the
            // alias is absent.
            if (!keyStore.containsAlias(alias)) {
                return false;
            }
            return true;
        } catch (NoSuchAlgorithmException e) {
            logger.error("NoSuchAlgorithmException keyStore.load  isExistByAlias error : " + e.getMessage());
            return false;
        } catch (KeyStoreException e) {
            logger.error("KeyStoreException keyStore.load  isExistByAlias error : " + e.getMessage());
            return false;
        } catch (CertificateException e) {
            logger.error("CertificateException keyStore.load isExistByAlias  error : " + e.getMessage());
            return false;
        } catch (IOException e) {
            logger.error("IOException keyStore.load  error : " + e.getMessage());
            return false;
        } finally {
            closeInStream(inputStream);
        }
    }

    /**
     * 据alias获取证书
     *
     * @param alias String 证书别名
     * @return X509Certificate
     */
    public X509Certificate getCertByAlias(String alias) {
        String thirdTruststorePath = null;
        InputStream inputStream = null;
        try {
            // Returns null for a null alias, an unknown alias, a certificate that is not X.509, or
            // any load error; callers cannot tell these cases apart.
            if (AticUtil.isNull(alias)) {
                return null;
            }
            thirdTruststorePath =
                    AticInstallUtil.getInstance().getAticInstallPath() + File.separator + "LegoRuntime" + File.separator + "cert" + File.separator
                            + "third_truststore";
            String pwd = getThridCertPwdFromCfg();
            inputStream = new FileInputStream(thirdTruststorePath);
            KeyStore keyStore = KeyStore.getInstance("JKS");
            keyStore.load(inputStream, pwd.toCharArray());
            Certificate cert = keyStore.getCertificate(alias);
            if (null == cert || !(cert instanceof X509Certificate)) {
                return null;
            }
            return (X509Certificate) cert;
        } catch (NoSuchAlgorithmException e) {
            logger.error("NoSuchAlgorithmException keyStore.load getCertByAlias error : " + e.getMessage());
            return null;
        } catch (KeyStoreException e) {
            logger.error("KeyStoreException keyStore.load getCertByAlias error : " + e.getMessage());
            return null;
        } catch (CertificateException e) {
            logger.error("CertificateException keyStore.load getCertByAlias error : " + e.getMessage());
            return null;
        } catch (IOException e) {
            logger.error("IOException keyStore.load getCertByAlias error : " + e.getMessage());
            return null;
        } finally {
            closeInStream(inputStream);
        }
    }

    /**
     * close InputStream
     *
     * @param in InputStream
     * @return void
     */
    private static void closeInStream(InputStream in) {
        // Failures are logged, not rethrown, so closing inside finally never masks the method's
        // result.
        if (null != in) {
            try {
                in.close();
            } catch (IOException e) {
                logger.error("close inputStream error");
            }
        }
    }

    /**
     * close OutputStream
     *
     * @param out OutputStream
     * @return void
     */
    private void closeOutStream(OutputStream out) {
        if (null != out) {
            try {
                out.close();
            } catch (IOException e) {
                logger.error("close OutputStream error");
            }
        }
    }

    /**
     * close ByteArrayInputStream
     *
     * @param byteArrayInputStream ByteArrayInputStream
     * @return void
     */
    private void closeByteArrayInStream(ByteArrayInputStream byteArrayInputStream) {
        if (null != byteArrayInputStream) {
            try {
                byteArrayInputStream.close();
            } catch (IOException e) {
                logger.error("close ByteArrayInputStream error");
            }
        }
    }
}
