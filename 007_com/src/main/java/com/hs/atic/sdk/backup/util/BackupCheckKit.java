package com.hs.atic.sdk.backup.util;

import com.hs.atic.sdk.backup.exception.ConfigBackupException;
import com.hs.atic.sdk.backup.form.BackupConfig;
import com.hs.atic.sdk.backup.form.BackupFile;
import com.hs.atic.sdk.backup.form.BackupMoInfo;
import com.hs.atic.sdk.backup.form.ConfigBackupDBBean;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.apache.commons.lang3.StringUtils;

/**
 * 备份文件校验工具类。
 * 生成/获取/校验 备份文件指纹。
 * 获取/校验 备份文件信息。
 *  
 */
public final class BackupCheckKit {
    /**
     * All members are static, so the class is never instantiated.
     */
    private BackupCheckKit() {

    }

    /** 换行符 */
    public static final char RT = '\n';
    /** 确认码前缀 */
    public static final String COMFIRM_CODE = "/*======F\n";
    /**
     * Shared by every static method; setLogger swaps it for all callers at once, not per call.
     */
    private static Log log = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    /**
     * 这里要设置日志
     * 
     * @param logger
     */
    public static void setLogger(Log logger) {
        log = logger;
    }

    /**
     * Labels and delimiters of the fingerprint and confirm blocks. Parsers search for the READ
     * postfix; the two WRITE postfixes decide whether a newline follows the block.
     */
    private static final String MD_CF = "CF:";
    private static final String MD_FP = "FP:";
    private static final String MD_SIZE = "SIZE:";
    private static final String MD_PREFIX = "/*======";
    private static final String MD_POSTFIX_READ = "*/";
    private static final String MD_POSTFIX_WRITE = "*/\n";
    private static final String MD_POSTFIX_WRITE_NEW = "*/";

    private static final String FI_PREFIX = "/*######";
    private static final String FI_POSTFIX_READ = "*/";
    private static final String FI_POSTFIX_WRITE = "*/\n";
    
    /**
     * Field labels of the info block, written in the order MOCount, MaxMOID, WebNmsdbMOCount,
     * WebNmsdbMaxMOID, VER, TIME, NAME. The parser relies on that order: "MOCount:" and "MaxMOID:"
     * also occur inside the longer master labels, so indexOf finds the slave labels only because
     * they come first.
     */
    private static final String MO_MASTER_COUNT = "WebNmsdbMOCount:";
    private static final String MO_MASTER_MAX_ID = "WebNmsdbMaxMOID:";
    private static final String MO_SLAVE_COUNT = "MOCount:";
    private static final String MO_SLAVE_MAX_ID = "MaxMOID:";
    private static final String FI_VER = "VER:";
    private static final String FI_TIME = "TIME:";
    private static final String FI_NAME = "NAME:";
    private static final String SPACE = " ";

    /**
     * 获取文件的sha-hash值；
     * 用于备份完成后写入配置文件信息中作为备份文件的指纹；
     * 用于恢复时先校验文件的一致性；
     * 
     * @param file
     * @return
     * @throws ConfigBackupException
     * @see
     */
    public static String getFileHash(File file) throws ConfigBackupException {
        // A missing path and a directory are both rejected before any stream is opened. The
        // canonical path is only used as the exception argument, so if resolving it fails the
        // argument is null.
        if (!file.isFile()) {
            String path = null;
            try {
                path = file.getCanonicalPath();
            } catch (IOException e) {
                log.error("getCanonicalPath() throws IOException");
            }
            throw new ConfigBackupException(571605, new String[]{path});
        }

        /** 源文件指纹 */
        MessageDigest digest = null;
        /** 输入流 */
        FileInputStream in = null;

        /* 输入缓存 */
        byte[] buffer = new byte[1024];
        // 一次读取数据的大小
        int len;
        // Any error in getting the algorithm, opening the file or reading it is turned into a
        // ConfigBackupException with its own code.
        try {
            digest = MessageDigest.getInstance("SHA-256");
            in = new FileInputStream(file);
            // read returns -1 at end of file. Only the len bytes just read are fed to the digest,
            // so a short last chunk does not hash leftover bytes from the previous read.
            while ((len = in.read(buffer, 0, buffer.length)) != -1) {
                digest.update(buffer, 0, len);
            }
            // Signum 1 makes the digest bytes a positive number. toString(16) drops leading zeros,
            // so a digest starting with byte 0x0a gives 63 hex digits instead of 64. Comparisons
            // elsewhere use strings built the same way, so they stay consistent.
            BigInteger bigInt = new BigInteger(1, digest.digest());
            return bigInt.toString(16);
        } catch (NoSuchAlgorithmException e) {
            throw new ConfigBackupException(571607, new String[]{"SHA-256"}, e);
        } catch (FileNotFoundException e) {
            log.error("getCanonicalPath() throws IOException"
                    + file.getName());
            throw new ConfigBackupException(571604, e);
        } catch (IOException e) {
            log.error("getCanonicalPath() throws IOException");
            throw new ConfigBackupException(571606, e);
        } finally {
            // Runs on success and on every exception. A failed close is only logged, so it neither
            // replaces the returned hash nor hides the exception already in flight.
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                log.error("getCanonicalPath() throws IOException");
            }
        }
    }

    /**
     * Description: 获得文件的MD5指纹码<br>
     * 
     * @param file
     * @return
     * @throws ConfigBackupException
     */
    public static String getFileHashMD(File file) throws ConfigBackupException {
        if (!file.isFile()) {
            String path = null;
            try {
                path = file.getCanonicalPath();
            } catch (IOException e) {
                log.error("getCanonicalPath() throws IOException."
                        + e.getMessage());
            }
            throw new ConfigBackupException(571605, new String[]{path});
        }

        /** 源文件指纹 */
        MessageDigest digest = null;
        /** 输入流 */
        FileInputStream in = null;

        /* 输入缓存 */
        byte[] buffer = new byte[1024];
        // 一次读取数据的大小
        int len;
        try {
            // Same streaming as getFileHash but with MD5, giving at most 32 hex digits, again
            // without leading zeros.
            digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            while ((len = in.read(buffer, 0, buffer.length)) != -1) {
                digest.update(buffer, 0, len);
            }
            BigInteger bigInt = new BigInteger(1, digest.digest());
            return bigInt.toString(16);
        } catch (NoSuchAlgorithmException e) {
            throw new ConfigBackupException(571607, new String[]{"SHA-256"}, e);
        } catch (FileNotFoundException e) {
            log.error("getCanonicalPath() throws IOException"
                    + file.getName());
            throw new ConfigBackupException(571604, e);
        } catch (IOException e) {
            log.error("getCanonicalPath() throws IOException."+ e.getMessage());
            throw new ConfigBackupException(571606, e);
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                log.error(e.getMessage());
            }
        }
    }

    /**
     * 将文件信息追加到备份文件末尾，并生成备份文件指纹
     * 
     * @param filePath
     * @param fileName
     * @param version
     * @param backuptime
     * @param bmo
     * @return
     * @throws ConfigBackupException
     */
    public static BackupFile fileFingerprintGeneratorWithInfo(
            String filePath, String fileName, String version,
            Long backuptime, BackupMoInfo bmo) throws ConfigBackupException {
        // Existence and file type are checked separately, so a missing path and a non-file path
        // raise different codes.
        File file = new File(filePath);
        if (!file.exists()) {
            throw new ConfigBackupException(571604, new String[]{filePath});
        }

        if (!file.isFile()) {
            throw new ConfigBackupException(571605, new String[]{filePath});
        }

        BackupFile backupFile = new BackupFile();
        backupFile.setFilePath(filePath);
        backupFile.setVersion(version);
        backupFile.setBackupTime(backuptime);
        backupFile.setBackupMoInfo(bmo);
        backupFile.setFileName(fileName);

        // The append runs before hashing, so the fingerprint and size stored in the result
        // describe the file as it is after the info block is added. Hashing first would record a
        // fingerprint that no longer matches the file on disk.
        SystemCmdTool.appendInfoToFile(backupFile);
        // 获取备份文件指纹
        String fileFingerprint = getFileHash(file);
        backupFile.setFingerprint(fileFingerprint);
        // The length is also read after the append, for the same reason.
        backupFile.setSize(file.length());

        return backupFile;
    }

    /**
     * 生成备份文件指纹
     * 
     * @param filePath
     * @return
     * @throws ConfigBackupException
     * @see
     */
    public static String fileFingerprintGenerator(String filePath)
            throws ConfigBackupException {
        /** 操作备份文件 */
        File file = new File(filePath);
        if (!file.exists()) {
            throw new ConfigBackupException(571604, new String[]{filePath});
        }

        if (!file.isFile()) {
            throw new ConfigBackupException(571605, new String[]{filePath});
        }
        // 获取备份文件指纹
        String fileFingerprint = getFileHash(file);
        return fileFingerprint;
    }

    /**
     * 备份数据库中的文件指纹信息生成
     * 
     * @param bean
     * @return
     * @see
     */
    public static String getBackupFileFPInfo(ConfigBackupDBBean bean)
            throws ConfigBackupException {
        // 生成当前备份文件的指纹信息
        String backupFileFP = bean.getFileHashCode();
        // The recomputed hash must equal the stored one, or the method throws before any block
        // text is built.
        String fingerprint = fileFingerprintGenerator(bean.getBackupBase());
        // The size is taken from the file itself at call time, not from the bean.
        File file = new File(bean.getBackupBase());// 不存储文件本身的指纹信息，所以从文件本身得到大小信息

        log.info("getBackupFileFPInfo-> file:" + bean.getBackupBase()+
                " backupFileFP:" + backupFileFP + " fingerprint:" + fingerprint);
        // 比较文件指纹信息
        if (!fingerprint.equals(backupFileFP)) {
            throw new ConfigBackupException(571609, new String[]{bean.getBackupBase()});
        }

        /** 存入文件信息的buff */
        StringBuffer buff = new StringBuffer();

        buff.append(MD_PREFIX).append(MD_FP).append(backupFileFP).append(SPACE);
        buff.append(MD_SIZE).append(file.length()).append(SPACE).append(MD_POSTFIX_WRITE);

        return buff.toString();
    }

    /**
     * 生成备份文件中的文件信息内容
     * 将文件信息存入文件中，仅作参考用
     * 
     * @param backupFile
     * @return
     * @throws ConfigBackupException 
     * @see
     */
    public static String getBackupFileInfo(BackupFile backupFile)
            throws ConfigBackupException {
    	// A null backup time becomes the text "null" through String.valueOf.
    	String backupFileVersion = backupFile.getVersion();
        String backupTime = String.valueOf(backupFile.getBackupTime());
        String backupFileName = backupFile.getFileName();
        BackupMoInfo bmo = backupFile.getBackupMoInfo();

        /** 存入文件信息的buff */
        StringBuffer buff = new StringBuffer();

        // bmo's getters are called directly, so the BackupFile must carry MO info.
        buff.append(FI_PREFIX).append(MO_SLAVE_COUNT).append(bmo.getMoCount()).append(SPACE);
        buff.append(MO_SLAVE_MAX_ID).append(bmo.getMaxMOId()).append(SPACE);
        // 以下信息为空
        buff.append(MO_MASTER_COUNT).append(SPACE);
        buff.append(MO_MASTER_MAX_ID).append(SPACE);
        buff.append(FI_VER).append(backupFileVersion).append(SPACE).
                append(FI_TIME).append(backupTime).append(SPACE);
        buff.append(FI_NAME).append(backupFileName).append(SPACE).
                append(FI_POSTFIX_WRITE);

        return buff.toString();
    }

    /**
     * 上传文件时，获取备份文件的fp信息和文件大小
     * 
     * @param fpInfo
     * @param fileInfoObj
     * @throws ConfigBackupException
     */
    public static void getFpCodeFromFile(String fpInfo,
            BackupFile fileInfoObj) throws ConfigBackupException {
        try {
            log.info("getFpCodeFromFile-> fpInfo:" + fpInfo);
            String fpCode = fpInfo.substring(fpInfo.indexOf(MD_FP) +
                    MD_FP.length(), fpInfo.indexOf(MD_SIZE) - 1);
            String fileSize = fpInfo.substring(fpInfo.indexOf(MD_SIZE) +
                    MD_SIZE.length(), fpInfo.indexOf(FI_POSTFIX_READ) - 1);
            // 获取备份文件指纹
            fileInfoObj.setFingerprint(fpCode);
            fileInfoObj.setSize(Long.parseLong(fileSize));
        } catch (Exception e) {
            throw new ConfigBackupException(571608, e);
        }
    }

    /**
     * 上传文件时，读取文件fp与文件信息，在BackupFile中作为参考用的文件信息
     * 
     * @param fileInfo
     * @param fpInfo
     * @param isOnlyFileInfo
     * @return
     * @throws ConfigBackupException
     * @see
     */
    public static BackupFile getFileInfoFromUploadFile(String fileInfo,
            String fpInfo, boolean isOnlyFileInfo)
            throws ConfigBackupException {
        BackupFile fileInfoObj = new BackupFile();
        try {
            // With null or empty info text, the info fields are left unset. Only
            // ConfigBackupException is caught and rewrapped here; exceptions thrown by substring
            // or parseInt in this block pass through unchanged.
            if (StringUtils.isNotEmpty(fileInfo)) {
                // Field extraction mirrors getFpCodeFromFile: each value ends one character before
                // the following label.
                String slaveCount = fileInfo
                        .substring(fileInfo.indexOf(MO_SLAVE_COUNT) + MO_SLAVE_COUNT.length(),
                                fileInfo.indexOf(MO_SLAVE_MAX_ID) - 1);
                // The slave max ID ends just before "WebNmsdbMOCount:", which skips the empty
                // master fields.
                String slaveMaxId = fileInfo
                        .substring(fileInfo.indexOf(MO_SLAVE_MAX_ID) + MO_SLAVE_MAX_ID.length(),
                                fileInfo.indexOf(MO_MASTER_COUNT) - 1);
                String version = fileInfo
                        .substring(fileInfo.indexOf(FI_VER) + FI_VER.length(),
                                fileInfo.indexOf(FI_TIME) - 1);
                String fileTime = fileInfo
                        .substring(fileInfo.indexOf(FI_TIME) + FI_TIME.length(),    
                                fileInfo.indexOf(FI_NAME) - 1);
                String fileName = fileInfo
                        .substring(fileInfo.indexOf(FI_NAME) + FI_NAME.length(), 
                                fileInfo.indexOf(FI_POSTFIX_READ) - 1);
                BackupMoInfo backupMoInfo = new BackupMoInfo();
                backupMoInfo.setMaxMOId(Integer.parseInt(slaveMaxId));
                backupMoInfo.setMoCount(Integer.parseInt(slaveCount));
                fileInfoObj.setFileName(fileName);
                fileInfoObj.setBackupTime(Long.valueOf(fileTime));
                fileInfoObj.setVersion(version);
                fileInfoObj.setBackupMoInfo(backupMoInfo);
            }
            // The fingerprint block is read only when more than file info is wanted. When
            // isOnlyFileInfo is true, fpInfo is never touched.
            if (!isOnlyFileInfo) {
                getFpCodeFromFile(fpInfo, fileInfoObj);
            }
            return fileInfoObj;
        } catch (ConfigBackupException e) {
            throw new ConfigBackupException(571610, e);
        }
    }

    /**
     * 上传文件，读取文件时，进行上传成功的校验
     * 
     * @param fileInfo
     * @param comfirmCode
     * @param comfirmInfo
     * @throws ConfigBackupException
     */
    public static void checkFingerprintFromUploadFile(BackupFile fileInfo,
            String comfirmCode, String comfirmInfo)
            throws ConfigBackupException {
        // If extraction fails, the error is only logged and cfCode keeps this initial value, so
        // the comparison below decides the outcome.
        String cfCode = "";
        try {
            cfCode = comfirmInfo.substring(
                    comfirmInfo.indexOf(MD_CF) + MD_CF.length(),
                    comfirmInfo.indexOf(MD_POSTFIX_READ) - 1);
        } catch (Exception e) {
            log.error("comfirmInfo.substring error." + e.getMessage());
        }
        log.info("checkFingerprintFromUploadFile -> cfCode:" + cfCode
                + " comfirmCode:" + comfirmCode);
        // 比较备份成功的确认码，不一致则返回失败
        if (!comfirmCode.equals(cfCode)) {
            // 删除上传文件
            SystemCmdTool.deleteFile(fileInfo.getFilePath());
            // The uploaded file at the BackupFile's path has already been passed to deleteFile
            // when this is thrown.
            throw new ConfigBackupException(571611);
        }

        // 生成的上传文件的指纹
        String upfp = fileFingerprintGenerator(fileInfo.getFilePath());
        // The fingerprint is recomputed from the uploaded file and compared with the one parsed
        // from its fingerprint block. This runs only after the confirm code has matched.
        log.info("checkFingerprintFromUploadFile -> fp:" + fileInfo.getFingerprint());
        if (!upfp.equals(fileInfo.getFingerprint())) {
            // 删除上传文件
            SystemCmdTool.deleteFile(fileInfo.getFilePath());
            // 上传文件指纹检测失败
            throw new ConfigBackupException(571632);
        }
    }
    
    /**
     * 生成备份成功的确认码
     * 
     * @param cf
     * @return
     * @see
     */
    public static byte[] getFileConfirmInfo(String cf) {
        /** 存入文件信息的buff */
        StringBuffer flagbuff = new StringBuffer();
        // The bytes depend on the JVM's default charset. If the encoding step throws, the error is
        // logged and null is returned.
        String csn = Charset.defaultCharset().name();
        flagbuff.append(MD_PREFIX).append(MD_CF).append(cf).append(SPACE).append(MD_POSTFIX_WRITE);
        /** 确认码对应的byte[] */
        byte[] byts = null;
        try {
            byts = flagbuff.toString().getBytes(csn);
        } catch (UnsupportedEncodingException e) {
            log.error(e.getMessage());
        }
        return byts;
    }

    /**
     * Description: 生成不带换行的确认码信息<br>
     * 
     * @param cf
     * @return
     */
    public static String getFileCFInfo(String cf) {
        /** 存入文件信息的buff */
        StringBuffer flagbuff = new StringBuffer();

        // Same text as getFileConfirmInfo but returned as a String without the trailing newline.
        flagbuff.append(MD_PREFIX).append(MD_CF).append(cf).append(SPACE).append(MD_POSTFIX_WRITE_NEW);

        return flagbuff.toString();
    }

    /**
     * 判断上传备份文件的信息格式是否合法。
     * 
     * @param info
     * @return
     * @see
     */
    public static boolean isMatchFileInfo(String info) {
        int hdindex = info.indexOf(FI_PREFIX);
        int scindex = info.indexOf(MO_SLAVE_COUNT);
        int smiindex = info.indexOf(MO_SLAVE_MAX_ID);
        int verindex = info.indexOf(FI_VER);
        int rtindex = info.indexOf(FI_POSTFIX_READ);
        if (hdindex == 0 && scindex > hdindex
                && smiindex > scindex && rtindex > verindex) {
            return true;
        }
        return false;
    }

    /**
     * 判断上传备份文件的指纹格式是否合法。
     * 
     * @param info
     * @return
     * @see
     */
    public static boolean isMatchFingerPrint(String info) {

        int hdindex = info.indexOf(MD_PREFIX);
        int fpindex = info.indexOf(MD_FP);
        int szindex = info.indexOf(MD_SIZE);
        int rtindex = info.indexOf(MD_POSTFIX_READ);
        if (hdindex == 4 && hdindex < fpindex && fpindex < szindex
            && szindex < rtindex) {
            return true;
        }

        return false;
    }

    /**
     * 判断上传备份文件的确认码格式是否合法。
     * 
     * @param info
     * @return
     * @see
     */
    public static boolean isMatchCF(String info) {

        int hdindex = info.indexOf(MD_PREFIX);
        int cfindex = info.indexOf(MD_CF);
        int rtindex = info.indexOf(MD_POSTFIX_READ);
        if (hdindex == 4 && hdindex < cfindex && cfindex < rtindex) {
            return true;
        }

        return false;
    }
    
    /**
     * 检查MO校验结果是否满足恢复条件（结果值见checkMOForRestore）。
     * @param moResult
     * @param checkedMOResult
     * @throws ConfigBackupException 
     */
    public static void isMoCheckSuccess(int moResult, int checkedMOResult) throws ConfigBackupException {
        log.info("isMoCheckSuccess(2)-> moResult:" + moResult +
                " checkedMOResult:" + checkedMOResult);
        // The mode is read from the current config on every call, so a config change takes effect
        // on the next check.
        BackupConfig backupConfig = BackupConfigUtil.getCurrentBackupConfig();
        // Loose mode accepts result 2, and result 1 unless checkedMOResult is 2. Example: (1, 0)
        // passes, (1, 2) throws 571613, and (0, x) or (3, x) throws 571612. Any other mode accepts
        // only 2.
        if("loose".equalsIgnoreCase(
        		backupConfig.getMoCheckMode())){
            // 宽松模式：允许MO相等(2)或备份文件MO更多(1)
            if (2 != moResult && 1 != moResult) {
                throw new ConfigBackupException(571612);
            } else if (1 == moResult && 2 == checkedMOResult) {
                throw new ConfigBackupException(571613);
            }            
        }else{
            if (2 != moResult) {
                throw new ConfigBackupException(571613);
            }
        }        
    }
    
    /**
     * 检查MO校验结果是否满足恢复条件（结果值见checkMOForRestore）。
     * @param moResult
     * @throws ConfigBackupException 
     */
    public static void isMoCheckSuccess(int moResult) throws ConfigBackupException {
        log.info("isMoCheckSuccess(1)-> moResult:" + moResult);
        // Same mode rules as the two-argument form but without the second check, so in loose mode
        // result 1 always passes.
        BackupConfig backupConfig = BackupConfigUtil.getCurrentBackupConfig();
        if("loose".equalsIgnoreCase(
        		backupConfig.getMoCheckMode())){
            if (2 != moResult && 1 != moResult) {
                throw new ConfigBackupException(571612);
            } 
        }else{
            if (2 != moResult) {
                throw new ConfigBackupException(571613);
            }
        }
    }

    /**
     * 恢复时检查文件的mo是否合法
     * 
     * @param backupFileMO
     * @param currentMOInfo
     * @return 0:备份文件MO少于当前; 1:备份文件MO数量更多; 2:相等; 3:最大MO ID更大而数量相等
     * @see
     */
    public static int checkMOForRestore(BackupMoInfo backupFileMO,
            BackupMoInfo currentMOInfo) throws ConfigBackupException {
        log.info("checkMOForRestore start");
        // Both MO snapshots are required; a null on either side throws instead of returning a
        // code.
        if (null != backupFileMO && null != currentMOInfo) {
            log.info("checkMOForRestore-> backupFileMO.getMaxMOId():" + backupFileMO.getMaxMOId() +
                    " currentMOInfo.getMaxMOId():" + currentMOInfo.getMaxMOId());
            log.info("checkMOForRestore-> backupFileMO.getMoCount():" + backupFileMO.getMoCount() +
                    " currentMOInfo.getMoCount():" + currentMOInfo.getMoCount());
            // Backup (57,10) against current (60,12) gives 0, because a smaller max ID or count
            // fails. Backup (60,12) against (57,10) gives 1, equal pairs give 2, and (60,10)
            // against (57,10) gives 3, where counts match but the backup's max ID is larger.
            if (!(backupFileMO.getMaxMOId() >= currentMOInfo.getMaxMOId()
                    && backupFileMO.getMoCount() >= currentMOInfo.getMoCount())) {
                return 0;
            } else {
                if (backupFileMO.getMaxMOId() >= currentMOInfo.getMaxMOId()
                        && backupFileMO.getMoCount() > currentMOInfo.getMoCount()) {
                    return 1;
                } else {
                    if (backupFileMO.getMaxMOId() == currentMOInfo.getMaxMOId()
                            && backupFileMO.getMoCount() == currentMOInfo.getMoCount()) {
                        return 2;
                    } else {
                        return 3;
                    }
                }
            }
        }else{
            throw new ConfigBackupException(571614);
        }


    }
    
    /**
     * Description: mo检查是否合法<br>
     * 
     * @param bmo
     * @param amo
     * @throws ConfigBackupException
     */
    public static void checkMOForBackup(BackupMoInfo bmo,BackupMoInfo amo) 
            throws ConfigBackupException {
        // Both snapshots must be present and agree exactly on max ID and count; any difference,
        // larger or smaller, raises the same code.
        if (null != bmo && null != amo) {
            if (bmo.getMaxMOId() != amo.getMaxMOId()
                    || bmo.getMoCount() != amo.getMoCount()) {
                throw new ConfigBackupException(571616);
            } 
        } else {
            throw new ConfigBackupException(571615);
        }
    }

    /**
     * Description: 文件指纹码等信息<br>
     * 
     * @param filePath
     * @param fileFingerprint
     * @return
     */
    public static String getFileFingerprintInfo(String filePath,String fileFingerprint) {
        /** 存入文件信息的buff */
        StringBuffer buff = new StringBuffer();
        // The size is read from the file at filePath when called; File.length gives 0 for a path
        // that does not exist. Unlike getBackupFileFPInfo, the block ends without a newline and
        // the fingerprint is not checked against the file.
        buff.append(MD_PREFIX).append(MD_FP).append(fileFingerprint).append(SPACE);
        buff.append(MD_SIZE).append(new File(filePath).length()).append(SPACE).append(MD_POSTFIX_WRITE_NEW);

        return buff.toString();
    }
}
