/*
 * Writes the offline ini file that describes an update package. Its [apply] section holds APPMatch
 * and an AppName built from the first feature's engine version. Its [product_enable] section lists
 * product versions read from the bundled /libraryFile.xml resource, or a fixed list when that
 * resource yields nothing. Its [package] section holds "name,hash" entries for the engine and SDB
 * zip files in the library directory. The same text is collected in memory and hashed, with the
 * SIGN_KEY suffix, to produce the sign line. The SHA-256 lines for both zips are written after it.
 */
package com.hs.atic.bis.lus.util;

import com.hs.atic.bis.lus.SecDownLoadUtil;
import com.hs.atic.bis.lus.model.FeatureModel;
import com.hs.atic.bis.lus.model.UpdateModel;
import com.hs.atic.sdk.backup.exception.ConfigBackupException;
import com.hs.atic.sdk.backup.util.BackupCheckKit;
import com.hs.atic.util.XmlUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.fds.util.FileToolsFactory;
import com.huawei.fds.util.FileUtil;
import com.huawei.fds.util.LineFileWriter;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.security.AccessController;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpServlet;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Node;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

import sun.security.action.GetPropertyAction;

public class DownloadSignature extends HttpServlet {
    /** Regex for SignaturePackage Version */
    public static final String REG_TWO_SIGN_VER = "^(?i)[\\w]{1,64}?$";
    
    /** Regex for SignaturePackage name */
    public static final String REG_SIGNATUR_NEW_FILENAME = "^(?i)[a-z0-9-]{1,16}_[a-z][\\d]{6}[a-f\\d]{2}_"
                        + "[\\d]{8}[a-f\\d]{2}(_[\\d]{8}[a-f\\d]{2})?(T|t)?(\\.[a-z0-9]{1,16})?$";
    
    /** 1. UID */
    private static final long serialVersionUID = 7659210987938232743L;
    
    /** 2.产品key */
    private static final String PRODUCT_ENABLE = "product_enable";
    
    /** 3.apply key */
    private static final String APPLY = "apply";
    
    /** 4.update包版本key */
    private static final String APPMATCH = "APPMatch";
    
    /** 5.更新获取到的特征升级包中的特征名key */
    private static final String APPNAME = "AppName";
    
    /** 6.package key */
    private static final String PACKAGE = "package";
    
    /** 7.特征库特征升级包文件名及其hash值key */
    private static final String ENGINE_FILE = "engineFile";
    
    /** 8.sdb特征升级包文件名及hash值key */
    private static final String SDB_FILE = "sdbFile";
    
    /** 9.mixed（包括APPMatch、AppName、产品以及特征文件信息）的校验值key */
    private static final String SIGN = "sign";
    
    /** 10.特征库特征升级包的SHA256校验值key */
    private static final String ENGINE_FILE_SH = "engineFileSha256";
    
    /** 11.sdb特征升级包的SHA256校验值key */
    private static final String SDB_FILE_SH = "sdbFileSha256";
    
    /** 签名时追加到内容末尾的Key */
    private static final String SIGN_KEY = "engine";
    
    /** New Log */
    private final Log log = LogFactory.getInstance(Module.ATIC_CBB_POLICY);
    
    /**
     * 生成ini文件
     * 
     * @param updateModel
     *            update包信息
     * @param libFilePath
     *            升级包所在目录
     * @param ipsOfflineIniFileName
     *            ini文件名
     * @return 是否写入成功
     */
    public final boolean writeNewIniFile(
            final UpdateModel updateModel, final String libFilePath,
            final String ipsOfflineIniFileName) {
        // Set to true only after every line has been written, so any caught exception leaves the
        // result false.
        boolean isSuccess = false;
        // 设置APPMatch的值
        String appMatch = "ENABLE";
        // 设置AppName的值
        String appNamePostfix = "";
        String appNamePrefix = "IPS ";
        // For example, engine version "V1" gives "IPS V1". An empty feature map gives just "IPS ".
        String appName = appNamePrefix + getEngineVersion(updateModel)
                + appNamePostfix;
        // productEnable
        List<String> productEnables = new ArrayList<String>();
        // 从资源文件中获得IPS产品型号
        Document document = this.openXML("/libraryFile.xml");
        // openXML returns null when the resource cannot be parsed. In that case the same fixed
        // product list as the empty-node case below is used.
        if (null == document) {
            log.info("document is null.");
            productEnables.add("AntiDDoS8030 V500R005C20SPC100");
            productEnables.add("AntiDDoS8080 V500R005C20SPC100");
            productEnables.add("AntiDDoS8160 V500R005C20SPC100");
            productEnables.add("AntiDDoS1820 V600R007C00");
            productEnables.add("AntiDDoS1880 V600R007C00");
            productEnables.add("AntiDDoS1825 V600R007C00");
        } else {
            List<Node> list = document
                    .selectNodes("//libraryFiles/IPSproductEnable");
            if (list == null || list.isEmpty()) {
                log.info("list in document is null.");
                productEnables.add("AntiDDoS8030 V500R005C20SPC100");
                productEnables.add("AntiDDoS8080 V500R005C20SPC100");
                productEnables.add("AntiDDoS8160 V500R005C20SPC100");
                productEnables.add("AntiDDoS1820 V600R007C00");
                productEnables.add("AntiDDoS1880 V600R007C00");
                productEnables.add("AntiDDoS1825 V600R007C00");
            } else {
                log.info("get productEnables list");
                // Each IPSproductEnable node is expected to carry a productVersion attribute. Its
                // text is read once for the log and once more for the list.
                for (Node node : list) {
                    log.info("get productEnables"
                            + node.selectSingleNode("@productVersion").getText());
                    // 获得节点属性值
                    productEnables.add(node.selectSingleNode("@productVersion")
                            .getText());
                }
            }
        }
        // 升级包IPS文件名及其hash值
        String engineDetail = getFileDetailInfo(updateModel, libFilePath, true);
        // 升级包SDB文件名及其hash值
        String sdbDetail = getFileDetailInfo(updateModel, libFilePath, false);
        // 升级包IPS文件名及其hash值 MD5
        String engineDetailMD = getFileDetailInfoMD(updateModel, libFilePath, true);
        // 升级包SDB文件名及其hash值 MD5
        String sdbDetailMD = getFileDetailInfoMD(updateModel, libFilePath, false);
        // Mirrors each line written to the file, from [apply] through sdbFile, with a separator
        // after each one, so the hash below covers exactly those lines.
        StringBuffer newIniContent = new StringBuffer();
        
        // Created before the try block so the finally block can dispose of it on every path,
        // including the early returns from the catch blocks.
        LineFileWriter writer = FileToolsFactory
                .getFileWriter(libFilePath + ipsOfflineIniFileName);
        try {
            // The sign hash depends on this separator. The same content therefore hashes
            // differently where the separator is "\r\n" and where it is "\n".
            String lineSeparator  = AccessController
                    .doPrivileged(new GetPropertyAction("line.separator"));
            
            // The writer must be initialized before any writeLine call.
            writer.init();
            // 开始拼写ini，先拼APPMatch、AppName和产品版本，再拼升级包信息
            // [apply]
            writer.writeLine("[" + APPLY + "]");
            newIniContent.append("[" + APPLY + "]" + lineSeparator);
            // APPMatch=
            writer.writeLine(APPMATCH + "=" + appMatch);
            newIniContent.append(APPMATCH + "=" + appMatch + lineSeparator);
            // AppName=
            writer.writeLine(APPNAME + "=" + appName);
            newIniContent.append(APPNAME + "=" + appName + lineSeparator);
            // [product_enable]
            writer.writeLine("[" + PRODUCT_ENABLE + "]");
            newIniContent.append("[" + PRODUCT_ENABLE + "]" + lineSeparator);
            // product line
            for (String productEnable : productEnables) {
                writer.writeLine(productEnable);
                newIniContent.append(productEnable + lineSeparator);
            }
            
            // [package]
            writer.writeLine("[" + PACKAGE + "]");
            newIniContent.append("[" + PACKAGE + "]" + lineSeparator);
            
            // engineFile
            writer.writeLine(ENGINE_FILE + "=" + engineDetailMD);
            // The [package] entries use the MD form "fileName,hash". The SHA-256 values go only
            // into the trailing lines that are not hashed.
            newIniContent.append(ENGINE_FILE + "=" + engineDetailMD + lineSeparator);
            // sdbFile
            writer.writeLine(SDB_FILE + "=" + sdbDetailMD);
            newIniContent.append(SDB_FILE + "=" + sdbDetailMD + lineSeparator);
            // mixed 签名串信息
            newIniContent.append(SIGN_KEY);
            // Hashes the buffered text plus the trailing "engine", which has no separator after
            // it. The sign, engineFileSha256 and sdbFileSha256 lines are not part of the hashed
            // content.
            String iniHashCode = FileUtil.hashCodeMD(newIniContent.toString()
                    .getBytes("UTF-8"));
            // [sign]
            writer.writeLine(SIGN + "=" + iniHashCode);
            // engineFileSha256 SHA256签名串信息
            writer.writeLine(ENGINE_FILE_SH + "=" + engineDetail);
            // sdbFileSha256 SHA256签名串信息
            writer.writeLine(SDB_FILE_SH + "=" + sdbDetail);
            isSuccess = true;
        } catch (UnsupportedEncodingException e) {
            log.error("write unsupportedEncoding error." + e.getMessage());
            // The finally block still disposes of the writer before this return.
            return isSuccess;
        } catch (IOException e) {
            log.error("write newIni file error");
            return isSuccess;
        } finally {
            writer.dispose();
        }
        return isSuccess;
    }
    
    /**
     * 获取特征库版本
     * 
     * @param updateModel
     *            升级包信息
     * @return 特征库版本
     */
    private String getEngineVersion(final UpdateModel updateModel) {
        // Takes the first value in the map's iteration order. With several features, which engine
        // version is used depends on the map's ordering.
        Iterator<FeatureModel> its = updateModel.getFeatureMap().values()
                .iterator();
        if (its.hasNext()) {
            FeatureModel featureModel = its.next();
            return featureModel.getEngineVersion();
        }
        return "";
    }
    
    /**
     * 获取SDB版本
     * 
     * @param updateModel
     *            升级包信息
     * @return SDB版本
     */
    private String getLibraryVersion(final UpdateModel updateModel) {
        // Returns the version of the first feature whose type equals "LIBRARY", ignoring case. If
        // there is none, the SDB file name ends up like "MODE_.zip".
        for (FeatureModel featureModel : updateModel.getFeatureMap().values()) {
            if ("LIBRARY".equalsIgnoreCase(featureModel
                    .getFeatureType())) {
                return featureModel.getFeatureVersion();
            }
        }
        return "";
    }
    
    /**
     * 获取特征库特征升级包文件名
     * 
     * @param updateModel
     *            升级包信息
     * @return 特征库特征升级包文件名
     */
    private String getEngineFileName(final UpdateModel updateModel) {
        // For example, mode name " IPSE " with engine version "V1" gives "IPSE_V1.zip".
        String fileName = updateModel.getModeName().trim() + "_" + getEngineVersion(updateModel)
                + ".zip";
        return fileName;
    }
    
    /**
     * 预处理避免日志打印非法字符
     * @param message 待转换的信息
     * @return 转换后的信息
     */
    private static String getcleanedMessage(final String message)
    {
        if (message == null) {
            return "";
        }
        // Replaces CR and LF so that a value cannot split a log entry. For example, "a\nb" becomes
        // "a_b".
        String cleanedMessage = message.replace('\n', '_').replace('\r', '_');
        return cleanedMessage;
    }
    
    /**
     * 获取SDB升级包文件名
     * 
     * @param updateModel
     *            升级包信息
     * @return SDB升级包文件名
     */
    private String getLibraryFileName(final UpdateModel updateModel) {
        // replace swaps every 'E', not only the first. For example, "IPSE" with library version
        // "V2" gives "IPSH_V2.zip".
        String fileName = updateModel.getModeName().trim()
                .replace('E', 'H')
                + "_" + getLibraryVersion(updateModel) + ".zip";
        return fileName;
    }
    
    /**
     * 获取本地升级包SHA256 hash值
     * 
     * @param updateModel
     *            升级包信息
     * @param libFilePath
     *            升级包所在目录
     * @param isEngine
     *            是否为特征库升级包
     * @return 升级包hash值，文件不存在时为空串
     */
    public String getFileDetailInfo(final UpdateModel updateModel,
            final String libFilePath, final boolean isEngine) {
        String fileName = "";
        if (isEngine) {
            fileName = getEngineFileName(updateModel);
        } else {
            fileName = getLibraryFileName(updateModel);
        }
        String hashCode = "";
        // 校验本地文件hash
        File file = new File(libFilePath + fileName);
        // When the file is missing, an empty string is returned, and the ini line is written with
        // an empty value.
        if (file.exists()) {
            try {
                hashCode = BackupCheckKit.getFileHash(file);
                // Left-pads to 64 characters. A 62-character result gets two leading '0's; a
                // result already at 64 or longer is left unchanged because the loop runs zero
                // times.
                int hashCodeLen = hashCode.length();
                // 左侧补0至完整长度
                for (int i = 0; i < AppUpdateConstants.COMPLETE_HASH_LENGTH - hashCodeLen; i++) {
                    hashCode = "0" + hashCode;
                }
            } catch (ConfigBackupException e) {
                // The hash call threw before assigning, so the returned value stays empty.
                this.log.error("get hashCode failed. file:"
                        + getcleanedMessage(file.getName()));
            }
        }
        return hashCode;
    }
    
    /**
     * 获取本地升级包MD信息
     * 
     * @param updateModel
     *            升级包信息
     * @param libFilePath
     *            升级包所在目录
     * @param isEngine
     *            是否为特征库升级包
     * @return 升级包文件名及hash值，以逗号分隔
     */
    public String getFileDetailInfoMD(final UpdateModel updateModel,
            final String libFilePath, final boolean isEngine) {
        String fileName = "";
        if (isEngine) {
            fileName = getEngineFileName(updateModel);
        } else {
            fileName = getLibraryFileName(updateModel);
        }
        String hashCode = "";
        // 校验本地文件hash
        File file = new File(libFilePath + fileName);
        if (file.exists()) {
            try {
                hashCode = BackupCheckKit.getFileHashMD(file);
                // The same padding as the SHA-256 variant, but to 32 characters.
                int hashCodeLen = hashCode.length();
                // 左侧补0至完整长度
                for (int i = 0; i < AppUpdateConstants.COMPLETE_HASH_LENGTH_MD - hashCodeLen; i++) {
                    hashCode = "0" + hashCode;
                }
            } catch (ConfigBackupException e) {
                this.log.error("get hashCode failed. file:"
                        + getcleanedMessage(file.getName()) + ", Exception:"
                        + e.getMessage());
            }
        }
        // The name is always returned, even without a hash. A missing file gives, for example,
        // "IPSE_V1.zip,".
        return fileName + "," + hashCode;
    }
    
    /**
     * 打开Xml文件
     * 
     * @param path
     *            资源路径
     * @return Xml文档，读取失败时为null
     */
    private Document openXML(final String path) {
        Document document = null;
        InputStream inputStream = null;
        try {
            // The path is resolved from the classpath root because of the leading slash.
            inputStream = SecDownLoadUtil.class.getResourceAsStream(path);
            
            // 读取文件
            SAXReader reader = new SAXReader();
            // 防止XML外部实体（XXE）注入
            XmlUtil.setSecureFeatureForSaxReader(reader);
            document = reader.read(inputStream);
        } catch (DocumentException e) {
            this.log.error("openXML() read failed DocumentException");
        } catch (SAXException e) {
            this.log.error("openXML() read failed SAXException");
        } finally {
            // The stream is closed on every path. A close failure is only logged and does not
            // replace the result.
            if (null != inputStream) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    this.log.error("openXML() inputStream.close() Exception");
                }
            }
        }
        // null means the read or parse failed. The caller then falls back to its built-in product
        // list.
        return document;
    }
}
