/*
 * Groups static helpers: hex digests of byte arrays, extracting text from the first square-bracket
 * pair, and single-level file chores. These chores are making or emptying a directory, moving a
 * file into a backup folder and listing XML file names. File failures are mostly logged at info
 * level and the call carries on; only moveFile2Backup can throw IOException.
 */
package com.huawei.fds.util;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.ddos.policy.util.ZoneUtil;

import java.io.File;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.io.FileUtils;

public final class FileUtil {
    private static FileUtil instance = null;
    private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);
    private static ReentrantLock lock = new ReentrantLock();

    private FileUtil() {
    }

    /**
     * Creates the instance once under the lock, via reflection on the private constructor; either
     * reflection exception makes it return null.
     */
    public static FileUtil geInstance() {
        lock.lock();
        try {
            if (instance == null) {
                instance = FileUtil.class.newInstance();
            }
            return instance;
        } catch (InstantiationException e) {
            return null;
        } catch (IllegalAccessException e) {
            return null;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Both digests come back as lowercase hex: 64 characters for SHA-256 and 32 for MD5.
     */
    public static String hashCode(byte[] inputText) {
        return encrypt(inputText, "SHA-256");
    }

    public static String hashCodeMD(byte[] inputText) {
        return encrypt(inputText, "MD5");
    }

    /**
     * With matches() the whole string must fit, and the lazy groups pick the first '[' and the
     * nearest ']' after it. So "a[b]c[d]" gives "b", "a[]" gives an empty string, and text with no
     * brackets gives null.
     */
    public static String parenthesesFilter(String str) {
        String innerContent = null;
        String regx = ".*?\\[(.*?)\\].*?";
        Pattern pattern = Pattern.compile(regx);
        Matcher matcher = pattern.matcher(str);
        if (matcher.matches()) {
            innerContent = matcher.group(1);
        }
        return innerContent; 
    }

    /**
     * A null array is rejected with IllegalArgumentException; an algorithm name the runtime lacks
     * is logged and yields null.
     */
    private static String encrypt(byte[] inputText, String algorithmName) {

        if (inputText == null) {
            throw new IllegalArgumentException("inputText is null");
        }
        String encryptText = null;
        try {
            MessageDigest m = MessageDigest.getInstance(algorithmName);
            m.update(inputText);
            byte[] s = m.digest();
            return hex(s);

        } catch (NoSuchAlgorithmException e) {
            logger.error(e.getMessage());
            return encryptText;

        }
    }

    private static String hex(byte[] arr) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < arr.length; i++) {
            // OR-ing 0x100 forces a three-digit hex string, and only its last two digits are kept,
            // so every byte becomes exactly two digits: 0x0A gives "10a", then "0a".
            sb.append(Integer.toHexString((arr[i] & 0xFF) | 0x100).substring(1, 3));
        }
        return sb.toString();
    }

    /**
     * Creates only the last path element, because mkdir does not make missing parents; an existing
     * path is left alone and a failed mkdir is just logged.
     */
    public static void createDirectory(String path) {
        File file = new File(path);
        if (!file.exists() && !file.isDirectory()) {
            if (!file.mkdir()) {
                logger.info("file.mkdir( ) failed!");
            }
        }
    }

    /**
     * A file path deletes that file. Otherwise only the directory's direct child files are deleted
     * and subdirectories stay, while a missing path returns quietly because listFiles gives null.
     */
    public static void cleanDirectory(String path) {
        File file = new File(path);

        if (file.isFile()) {
            if (!file.delete()) {
                logger.info("file.delete() failed!");
            }
        }

        else {
            File[] files = file.listFiles();
            if (null == files) {
                return;
            }

            for (int i = 0; i < files.length; i++) {
                if (!(files[i].isDirectory())) {
                    if (!files[i].delete()) {
                        logger.info("backupFile.delete() failed!");
                    }
                }
            }
        }
    }

    /* 
     * Moves a file from import4restful into import4restful/backup, e.g.
     * /ffam/import4restful/fwm-srcIp-ip -> /ffam/import4restful/backup/fwm-srcIp-ip
     */
    public static void moveFile2Backup(String curDirPath) throws IOException {
        // String.replace swaps every occurrence of the segment, not just the first.
        String backupDirPath = curDirPath.replace("import4restful", "import4restful" + File.separator + "backup");
        File curFile = new File(curDirPath);
        File backupFile = new File(backupDirPath);
        // A leftover backup of the same name is removed first so the move does not meet an
        // existing file. When the source is missing, nothing is moved.
        if (backupFile.exists()) {
            if (!backupFile.delete()) {
                logger.info("backupFile.delete() failed!");
            }
        }

        if (curFile.exists()) {
            if(!backupFile.getParentFile().exists())
            {
                if(!backupFile.getParentFile().mkdir())
                {
                    logger.info("backupFile.getParentFile().mkdir() failed!");
                }
            }
            FileUtils.moveFileToDirectory(curFile, backupFile.getParentFile(), true);
        }
    }

    /**
     * Returns bare names, not paths, of files ZoneUtil judges to be XML: the path itself if it is
     * such a file, else its direct children without recursion. A non-XML file path falls into the
     * listing branch, where listFiles returns null, so the result is empty.
     */
    public static List<String> getFileNameList(String path) {
        List<String> fileNameList = new ArrayList<String>();

        File file = new File(path);
        if (file.isFile() && ZoneUtil.checkFileTypeIsXml(file)) {
            fileNameList.add(file.getName());
        } else {
            File[] files = file.listFiles();
            if (null == files || files.length <= 0) {
                return fileNameList;
            }
            for (int i = 0; i < files.length; i++) {
                File curFile = files[i];
                if (curFile.isFile() && ZoneUtil.checkFileTypeIsXml(curFile)) {
                    fileNameList.add(curFile.getName());
                }
            }
        }

        return fileNameList;
    }

}
