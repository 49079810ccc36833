/*
 * Gathers the keystores and certificates whose validity is to be reported, as CertificateValidity
 * entries with a name, path and, for stores, a password. Four local stores come from a properties
 * file. Each path is the install path plus the stored relative path, and each password is
 * decrypted through the data protection service. Every collector listed by the collector service
 * is then asked, through its file transfer service from the RMI proxy, for three store files.
 * These are saved into a cleared local folder, and then for its certificate descriptions, which
 * become more entries. The three services are set through setters and must be in place before
 * getKeyStores runs.
 */
package com.huawei.atic.system.service;

import com.hs.atic.collector.entity.CertInfoEntity;
import com.hs.atic.rmi.CollectorRMIProxy;
import com.hs.atic.rmi.FileTransService;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.dataprotect.service.IDataProtectService;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.collector.entity.CollectorInfo;
import com.huawei.atic.collector.service.ICollectorService;
import com.huawei.atic.util.SecneVsmUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class CertificateValidityImpl implements ICertificateProvider {
    
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_SECNE);
    
    private IDataProtectService dataProtectService;
    
    private ICollectorService collectorService;
    
    private CollectorRMIProxy collectorRMIProxy;
    
    /**
     * @return the collectorRMIProxy
     */
    public CollectorRMIProxy getCollectorRMIProxy() {
        return collectorRMIProxy;
    }
    
    /**
     * @param collectorRMIProxy
     *            the collectorRMIProxy to set
     */
    public void setCollectorRMIProxy(CollectorRMIProxy collectorRMIProxy) {
        this.collectorRMIProxy = collectorRMIProxy;
    }
    
    /**
     * @return the collectorService
     */
    public ICollectorService getCollectorService() {
        return collectorService;
    }
    
    /**
     * @param collectorService
     *            the collectorService to set
     */
    public void setCollectorService(ICollectorService collectorService) {
        this.collectorService = collectorService;
    }
    
    /**
     * @return the dataProtectService
     */
    public IDataProtectService getDataProtectService() {
        return dataProtectService;
    }
    
    /**
     * @param dataProtectService
     *            the dataProtectService to set
     */
    public void setDataProtectService(IDataProtectService dataProtectService) {
        this.dataProtectService = dataProtectService;
    }
    
    @Override
    public List<CertificateValidity> getKeyStores() {
        // Fixed order: the four local stores first, then the entries from collectors.
        List<CertificateValidity> keyStoreList = new ArrayList<CertificateValidity>();
        CertificateValidity certificateValidity = null;
        Properties properties = SecneVsmUtil.getInstance().loadLegoCertInfoProperties();
        String path = SecneVsmUtil.getInstallPath();
        // 获取lego keystore 证书
        certificateValidity = new CertificateValidity();
        
        certificateValidity.setName(properties.getProperty("keystore.lego.name"));
        // Plain string joining, so the stored relative path must carry its own leading separator.
        certificateValidity.setPath(path + properties.getProperty("keystore.lego.path"));
        // Stores the decrypted password, not the value held in the properties file.
        certificateValidity.setKeyStorePass(dataProtectService.sdpDecryptInitData(properties.getProperty("keystore.lego.password")));
        keyStoreList.add(certificateValidity);
        // 获取mc keystore 证书
        certificateValidity = new CertificateValidity();
        certificateValidity.setName(properties.getProperty("keystore.mc.name"));
        certificateValidity.setPath(path + properties.getProperty("keystore.mc.path"));
        certificateValidity.setKeyStorePass(dataProtectService.sdpDecryptInitData(properties.getProperty("keystore.mc.password")));
        keyStoreList.add(certificateValidity);
        
        // 获取mc truststore 证书
        certificateValidity = new CertificateValidity();
        certificateValidity.setName(properties.getProperty("truststore.mc.name"));
        certificateValidity.setPath(path + properties.getProperty("truststore.mc.path"));
        certificateValidity.setKeyStorePass(dataProtectService.sdpDecryptInitData(properties.getProperty("truststore.mc.password")));
        keyStoreList.add(certificateValidity);
        
        // 获取third truststore 证书
        certificateValidity = new CertificateValidity();
        certificateValidity.setName(properties.getProperty("truststore.third.name"));
        certificateValidity.setPath(path + properties.getProperty("truststore.third.path"));
        certificateValidity.setKeyStorePass(dataProtectService.sdpDecryptInitData(properties.getProperty("truststore.third.password")));
        keyStoreList.add(certificateValidity);
        // 获取所有collector证书文件到本地
        getAllCollectorCertFiles();
        // 获取所有collector证书文件信息
        keyStoreList.addAll(getAllCollectorCertInfos());
        return keyStoreList;
    }
    
    /**
     * Clears the local collector cert folder, then saves three store files per collector, named by
     * IP plus a suffix. A collector with no file service is skipped and the loop goes on.
     * Errors are only logged.
     */
    private void getAllCollectorCertFiles() {
        FileTransService fileTransService = null;
        byte[] certBytes;
        Map<String, String> conditions = new HashMap<String, String>();
        // 创建存放证书的目录，如果存在，则对目录清空
        if (!checkDirectory(SecneVsmUtil.getInstallPath() + "\\LegoRuntime\\collectorCerts")) {
            logger.error("getAllCollectorCertFiles create or clean directory error");
            return;
        }
        try {
            // An empty condition map is passed as the filter.
            List<CollectorInfo> collectors = collectorService.listCollector(conditions);
            for (CollectorInfo collector : collectors) {
            
                // Looked up per collector by IP address.
                fileTransService = collectorRMIProxy.getFileTransService(collector.getIpAddress());
                if (null == fileTransService) {
                    logger.error("fileTransService is null");
                    continue;
                }
                // 采集器keystore文件保存到本地
                certBytes = fileTransService.getFile("collector_keystore");
                saveFile(certBytes, getCollectorCertPath(collector.getIpAddress() + "_collector_keystore"));
                // 采集器truststore文件保存到本地
                certBytes = fileTransService.getFile("collector_truststore");
                saveFile(certBytes, getCollectorCertPath(collector.getIpAddress() + "_collector_truststore"));
                // third truststore文件保存到本地
                certBytes = fileTransService.getFile("third_truststore");
                saveFile(certBytes, getCollectorCertPath(collector.getIpAddress() + "_third_truststore"));
            }
        
        }
        catch (RuntimeException e) {
            logger.error("getAllCollectorCertFiles error");
        }
        catch (Exception e) {
            logger.error("getAllCollectorCertFiles error");
        }
    }
    
    /**
     * Builds one entry per certificate reported by each collector. As in the file fetch, a
     * collector with no file service is skipped and the loop goes on. On an exception, the entries
     * gathered so far are returned.
     */
    private List<CertificateValidity> getAllCollectorCertInfos() {
        List<CertificateValidity> collectorKeyStoreList = new ArrayList<CertificateValidity>();
        FileTransService fileTransService = null;
        CertificateValidity certificateValidity = null;
        
        Map<String, String> conditions = new HashMap<String, String>();
        
        try {
            List<CollectorInfo> collectors = collectorService.listCollector(conditions);
            for (CollectorInfo collector : collectors) {
                fileTransService = collectorRMIProxy.getFileTransService(collector.getIpAddress());
                if (null == fileTransService) {
                    logger.error(getcleanedMessage(collector.getIpAddress()) + "-fileTransService is null");
                    continue;
                }
                List<CertInfoEntity> certInfoEntities = fileTransService.getCertInfos();
                for (CertInfoEntity certInfoEntity : certInfoEntities) {
                    certificateValidity = new CertificateValidity();
                    // Named IP address, underscore, reported name, the same form the file fetch
                    // uses. The path below therefore names a saved file only when the reported
                    // name is collector_keystore, collector_truststore or third_truststore.
                    certificateValidity.setName(collector.getIpAddress() + '_' + certInfoEntity.getName());
                    certificateValidity.setPath(getCollectorCertPath(certificateValidity.getName()));
                    // The password comes as reported by the collector, without the decryption used
                    // for local stores.
                    certificateValidity.setKeyStorePass(certInfoEntity.getKeyStorePwd());
                    collectorKeyStoreList.add(certificateValidity);
                }
            }
        }
        catch (RuntimeException e) {
            logger.error("getAllCollectorCertInfos error");
        }
        catch (Exception e) {
            logger.error("getAllCollectorCertInfos error");
        }
        
        return collectorKeyStoreList;
    }
    
    private String getcleanedMessage (String message) {
        if(message == null) {
            return "";
        }
        message = message.replace('\n', '_')
               .replace('\r', '_');
        return message;        
    }
    
    @Override
    public List<CertificateValidity> getCertificates() {
        // Always returns exactly one entry, with a name and a path but no password.
        List<CertificateValidity> certList = new ArrayList<CertificateValidity>();
        CertificateValidity certificateValidity = new CertificateValidity();
        Properties properties = SecneVsmUtil.getInstance().loadLegoCertInfoProperties();
        certificateValidity.setName(properties.getProperty("cer.nfa.name"));
        certificateValidity.setPath(SecneVsmUtil.getInstallPath() + properties.getProperty("cer.nfa.path"));
        certList.add(certificateValidity);
        return certList;
    }
    
    /**
     * Joins the install path, the fixed collector cert folder and the given name, and logs the
     * name on every call.
     */
    private String getCollectorCertPath(String certName) {
        String path = null;
        path = SecneVsmUtil.getInstallPath() + "\\LegoRuntime\\collectorCerts\\" + certName;
        logger.error("getCollectorCertName is: " + certName);
        return path;
    }
    
    /**
     * Returns true when the folder is ready and empty of plain files. If the path does not exist,
     * the result is that of File.mkdir, which creates only the last folder and so fails when a
     * parent is missing. If the folder exists, plain files are deleted one by one and false comes
     * back at the first failed delete. Subfolders are left alone, and a path that exists as a
     * plain file is returned as true without any change.
     */
    private boolean checkDirectory(String filePath) {
        boolean ret = false;
        File file = new File(filePath);
        // 文件夹不存在则创建
        if (!file.exists()) {
            ret = file.mkdir();
            return ret;
        }
        
        // 文件夹存在则清空
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (null != files) {
                for (int i = 0; i < files.length; i++) {
                    if (files[i].isFile()) {
                        ret = files[i].delete();
                        if (!ret) {
                            return false;
                        }
                    }
                }
            }
        }
        return true;
    }
    
    /**
     * Creates the file, or truncates one already there, and writes all bytes. An IOException is
     * only logged, so the caller cannot tell that the save failed.
     */
    private void saveFile(byte[] fileBytes, String saveFilePath) {
        FileOutputStream fileOutput = null;
        try {
        
            fileOutput = new FileOutputStream(saveFilePath);
            fileOutput.write(fileBytes);
            fileOutput.flush();
        }
        
        catch (IOException e) {
            logger.error("saveFile error");
        }
        finally {
            // The stream is closed whether or not the write succeeded; a failure while closing is
            // dropped.
            if (fileOutput != null) {
                try {
                    fileOutput.close();
                    fileOutput = null;
                }
                catch (IOException e) {
                    fileOutput = null;
                }
            }
        }
    }
}
