/*
 * Serves certificate material to remote callers. It reads a named file from the collector's cert
 * directory, writes a third-party truststore into the runtime path, and lists the collector
 * keystore, collector truststore and third truststore with decrypted passwords. getFile keeps
 * lookups inside the cert directory by comparing canonical paths in isInsideDirectory.
 * getCertInfos takes names, paths and encrypted passwords from cert/collectorCertInfo.properties
 * via loadProperties. Read and write failures are logged and answered with an empty array or
 * false.
 */
package com.hs.atic.rmi.impl;

import com.hs.atic.collector.entity.CertInfoEntity;
import com.hs.atic.collector.util.AticInstallUtil;
import com.hs.atic.collector.util.CollectorConstants;
import com.hs.atic.collector.util.LogManager;
import com.hs.atic.collector.util.ParamCheckUtil;
import com.hs.atic.rmi.ClientSocketFactory;
import com.hs.atic.rmi.FileTransService;
import com.hs.atic.rmi.ServerSocketFactory;
import com.hs.lego.core.sdk.base.dataprotect.util.AticDataProtector;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.apache.log4j.Logger;

public class FileTransServiceImpl extends UnicastRemoteObject implements FileTransService {

    // for collector Log
    protected static final Logger LOGGER = LogManager.getInstance().getFileTransLogger();

    
    private static final long serialVersionUID = 1L;
    
    public FileTransServiceImpl() throws RemoteException {
        super();
    }

    public FileTransServiceImpl(int port, ClientSocketFactory csf, ServerSocketFactory ssf)
            throws RemoteException {
        super(port, csf, ssf);
    }
    /**
     * 功能描述: 读取cert目录下的指定文件<br>
     *
     * @param fileName
     * @return 文件内容，文件不存在时返回空字节数组
     */
    
    @Override
    public byte[] getFile(String fileName) {

        // A null name or one over the limit of 256 gets an empty array back, the same result as a
        // missing file.
        if(!ParamCheckUtil.isValidStringNotNull(fileName, 256)){
            LOGGER.error("input fileName is not valid");
            return new byte[0];
        }
        
        String rootPath = AticInstallUtil.getInstance().getCollectorInstallPath();
        String certPath = rootPath + File.separator + "cert";
        String filePath = certPath + File.separator + fileName;
        File findFile =  new File(filePath);
        // Rejects names that resolve outside cert after canonicalisation, such as "../conf/x",
        // which would otherwise escape the directory through the concatenated path.
        if(!isInsideDirectory(new File(certPath), findFile)){
            LOGGER.error("input fileName is not valid");
            return new byte[0];
        }
        //文件如果存在则读入并返回，否则返回空字节数组
        if(findFile.exists() && !findFile.isDirectory()){
            // The buffer is sized from the file length cast to int, so the whole file is held in
            // memory at once.
            byte[] b = new byte[(int) findFile.length()];
            BufferedInputStream is = null;
            try {
                is = new BufferedInputStream(new FileInputStream(findFile));
                //文件是否完整读入
                if(is.read(b) != (int)findFile.length()) {
                    // A single read may return fewer bytes than requested; the mismatch is only
                    // logged, and the buffer is still returned with any unread tail left as zeros.
                    LOGGER.error("stream read error");
                }
            } catch (FileNotFoundException e) {
                LOGGER.error("file not foud");
            } catch (IOException e) {
                LOGGER.error("getFile IOException");
            }finally {
                try {
                    if(null != is) {
                        is.close();
                    }
                } catch (IOException e) {
                    LOGGER.error("close bufferedInputStream error");
                }
            }
            
            // Read errors also fall through to here, so the caller may receive a zero-filled array
            // of the file's length.
            return b;
            
        }else{
            return new byte[0];
        }
    }



    /**
     * 
     * 功能描述: 接收third_truststore文件内容并保存 <br>
     *
     * @param fileBytes
     * @return
     */
    @Override
    public boolean saveFile(byte[] fileBytes) {
        boolean result =  true;
        FileOutputStream fileOutput = null;
        try {
            // The target name is fixed and FileOutputStream truncates an existing file, so every
            // call replaces the previous third_truststore contents in full.
            String saveFilePath=CollectorConstants.PATH_LEGORUNTIME +"third_truststore";
            fileOutput = new FileOutputStream(saveFilePath);
            fileOutput.write(fileBytes);
            fileOutput.flush();
        } catch (IOException e) {
            // Only IOException turns the result to false; the close below runs in both cases, and
            // a failure to close is ignored.
            result =false;
            LOGGER.error("saveFile error");
        }finally{
            if(null != fileOutput){ 
                try {
                    fileOutput.close();
                } catch (IOException e) {
                    //No process
                }finally{
                    fileOutput = null;
                }
            }
        }
        return result;

        
    }
    @Override
    public List<CertInfoEntity> getCertInfos() throws RemoteException{
        CertInfoEntity certInfoEntity = null;
        List<CertInfoEntity> certInfoEntities = new ArrayList<CertInfoEntity>();
        
        //load properties
        Properties properties = loadProperties();
        
        //keystore.collector
        certInfoEntity = new CertInfoEntity();
        certInfoEntity.setName(properties.getProperty("keystore.collector.name"));
        // The property value is appended directly to the install path with no separator added, so
        // each *.path entry has to start with one.
        certInfoEntity.setPath(AticInstallUtil.getInstance().getCollectorInstallPath() + properties.getProperty("keystore.collector.path"));
        // Passwords are stored encrypted in the properties and decrypted per entry, and the
        // decrypted value is converted with toString before it goes into the entity.
        certInfoEntity.setKeyStorePwd(AticDataProtector.sdpDecryptInitData(properties.getProperty("keystore.collector.password")).toString());
        certInfoEntities.add(certInfoEntity);
        //truststore.collector
        certInfoEntity = new CertInfoEntity();
        certInfoEntity.setName(properties.getProperty("truststore.collector.name"));
        certInfoEntity.setPath(AticInstallUtil.getInstance().getCollectorInstallPath() + properties.getProperty("truststore.collector.path"));
        certInfoEntity.setKeyStorePwd(AticDataProtector.sdpDecryptInitData(properties.getProperty("truststore.collector.password")).toString());
        certInfoEntities.add(certInfoEntity);
        //truststore.third
        certInfoEntity = new CertInfoEntity();
        certInfoEntity.setName(properties.getProperty("truststore.third.name"));
        certInfoEntity.setPath(AticInstallUtil.getInstance().getCollectorInstallPath() + properties.getProperty("truststore.third.path"));
        certInfoEntity.setKeyStorePwd(AticDataProtector.sdpDecryptInitData(properties.getProperty("truststore.third.password")).toString());
        certInfoEntities.add(certInfoEntity);
        // The list always has three entries, in the fixed order keystore, collector truststore,
        // third truststore.
        return certInfoEntities;
    }
    
    private static boolean isInsideDirectory(File dir, File file) {
        try {
            String basePath = dir.getCanonicalPath();
            // A trailing separator is forced so that a sibling such as cert2 cannot pass the
            // prefix test: "/opt/c/cert2/x" does not start with "/opt/c/cert/".
            if(!basePath.endsWith(File.separator)) {
                basePath = basePath + File.separator;
            }
            return file.getCanonicalPath().startsWith(basePath);
        } catch (IOException e) {
            // A failure to canonicalise counts as outside, so getFile returns an empty array.
            return false;
        }
    }

    private Properties loadProperties(){
        InputStream inputStream = null;
        Properties properties = new Properties();
        try {
            String path = AticInstallUtil.getInstance().getCollectorInstallPath() + File.separator + "cert" + File.separator + "collectorCertInfo.properties";
            inputStream = new FileInputStream(path);
            properties.load(inputStream);
        } catch (IOException e) {
            LOGGER.error("load collectorCertInfo.properties error");
        } catch (RuntimeException e) {
            LOGGER.error("load collectorCertInfo.properties error, "+e.getMessage());
        } finally {
            if(null != inputStream){
                try {
                    inputStream.close();
                } catch (IOException e) {
                    LOGGER.error("close inputStream error ");
                }
            }
        }
        return properties;
    }
}
