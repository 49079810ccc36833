/*
 * Supplies the JRE trust store as a single keystore entry. Its path and encrypted password come
 * from cacerts.properties under the install path. The password is decrypted before it is stored on
 * the entry. It offers no separate certificates.
 */
package com.huawei.atic.system.service;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.dataprotect.util.LegoDataProtector;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.util.AticInstallUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class JRECacertsProvider implements ICertificateProvider {
	
    
    private static final String FILE_PATH = "truststore.jre.path";
    
    private static final String FILE_PWORD = "truststore.jre.password";
    
    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_SECNE);

    /* (non-Javadoc)
     * @see com.huawei.atic.system.service.ICertificateProvider#getKeyStores()
     */
    @Override
    public List<CertificateValidity> getKeyStores() {
        // Always one entry named jre_truststore. Its path is used as read, without the install
        // path added in front.
        List<CertificateValidity> certList = new ArrayList<CertificateValidity>();
        Properties prop = cacertsProps();
        CertificateValidity cert = new CertificateValidity();
        cert.setPath(prop.getProperty(FILE_PATH));
        cert.setName("jre_truststore");
        // The stored password is decrypted with key index 0 before it is placed on the entry.
        String pword = LegoDataProtector.sdpDecrypt(0L, prop.getProperty(FILE_PWORD));
        cert.setKeyStorePass(pword);
        certList.add(cert);
        return certList;        
    }

    /* (non-Javadoc)
     * @see com.huawei.atic.system.service.ICertificateProvider#getCertificates()
     */
    @Override
    public List<CertificateValidity> getCertificates() {
        // Returns null rather than an empty list, so a caller must check for null before looping.
        return null;
    }
    
    private Properties cacertsProps(){
        String propPath = null;
        // Install path, then LegoRuntime, cert and the file name, joined with the platform
        // separator.
        propPath = AticInstallUtil.getInstance().getAticInstallPath()
                + File.separator + "LegoRuntime"
                + File.separator + "cert"
                + File.separator + "cacerts.properties";
        FileInputStream fis = null;
        Properties prop = new Properties();
        try {
			File file = new File(propPath);
            fis = new FileInputStream(file);
            prop.load(fis);
        } catch (IOException e) {
            LOGGER.error("NoPropertiesFileFound error!");
        } finally {
            closeStream(fis);
        }
        
        return prop;
    }

    /**
     * Does nothing for null, and only logs a failure to close.
     */
    private static void closeStream(InputStream is) {
        if (null != is) {
            try {
                is.close();
            } catch (IOException e) {
                LOGGER.error("SysLogClient-closeStream");
            }
        }
    }

}
