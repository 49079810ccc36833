/*
 * Adds and removes lines made of an IP, one space and the same IP in the Windows hosts file under
 * the SystemRoot directory. Every public method first builds and checks the path and stops when it
 * is unusable. Adding appends the line only when no identical line is already there, creating the
 * file if needed. Removing reads all lines, drops repeated lines, deletes the matching records and
 * rewrites the whole file through a temporary file. A removal therefore also collapses any other
 * duplicate lines in the file, blank lines included.
 */
package com.hs.atic.collector.util;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Class 描述: 注册Collector IP到本地操作系统
 *
 */
public final class HostIpSysFileManager {
    /**
     * LOGGER
     */
    private static final Logger LOGGER = 
            Logger.getLogger(HostIpSysFileManager.class.getName());
    
    /**
     * constructor
     * private constructor for disable automatic instance
     */
    private HostIpSysFileManager() {
    }
    
    /**
     * Method 描述:写采集节点的IP到本地操作系统
     * 
     * @param content 要写入系统的内容
     * 
     * 
     */
    public static void writeIpRecordToSystemFile(String content) {
        // Callers stop here when CommonUtil.isNull rejects the path; getSystemPath yields an empty
        // string for an invalid path.
        String filePath = getSystemPath();
        if (CommonUtil.isNull(filePath)) {
            return;
        }
        String ipRecord = "\r\n" +
                content + " "
                + content;
        String compairRecord = content + " "
                + content;
        
        // 首先判断系统文件是否存在, 不存在则先创建之
        createWinHostFile(filePath);
        
        // 判断本地system文件中是否含有待插入的记录
        boolean isRecordDuplicate = isRecordDuplicate(filePath, compairRecord);
        
        // 如果system文件中无本记录则添加之
        if (!isRecordDuplicate) {
            BufferedWriter out = null;
            try {
                
                // Opens in append mode so existing entries are kept. The match in
                // isRecordDuplicate must be exact, so the same record with extra spaces or a
                // trailing comment is appended again.
                out = new BufferedWriter(new OutputStreamWriter(
                          new FileOutputStream(filePath, true), "utf-8"));
                out.write(ipRecord);
            } catch (UnsupportedEncodingException e) {
                LOGGER.error(
                "write collector IP to system file failed!" + e.getMessage());
            } catch (FileNotFoundException e) {
                LOGGER.error("write collector IP to system file failed!");
            } catch (IOException e) {
                LOGGER.error("write collector IP to system file failed!");
            } finally {
                try {
                	if(out != null){
                		out.close();
                	}
                } catch (IOException e) {
                    LOGGER.error("Close BufferedWriter error!");
                }
            }
        }
    }
    
    /**
     * Method 描述:删除操作系统中采集器的IP记录
     * 
     * @param collectorIpRecordList 要删除的服务记录
     * 
     */
    public static void deleteIpRecordFromSystemFile(
            List<String> collectorIpRecordList) {
        
        // 获取系统文件的路径
        String filePath = getSystemPath();
        if (CommonUtil.isNull(filePath)) {
            return;
        }
        // readSystemFile returns an empty list both for an empty file and on a read error, so in
        // either case the file is left untouched instead of being rewritten empty.
        List<String> sysFileContent = readSystemFile(filePath);
        if (!sysFileContent.isEmpty()) {
            List<String> sysFileNoDuplicate = new ArrayList<String>();
            // Keeps the first occurrence of each line in its original order. Example: for lines A,
            // B, A, C the list starts as A; the loop then finds A repeated, adds B, skips the
            // second A and adds C, giving A, B, C.
            sysFileNoDuplicate.add(sysFileContent.get(0));
            
            // 去重
            for (String sTmp : sysFileContent) {
                boolean isDuplicate = false;
                for (int k = 0; k < sysFileNoDuplicate.size(); k++) {
                    if (sTmp.equals(sysFileNoDuplicate.get(k))) {
                        isDuplicate = true;
                        break;
                    }
                }
                if (!isDuplicate) {
                    sysFileNoDuplicate.add(sTmp);
                }
            }
            
            // 删除本地IP记录
            for (int j = 0; j < collectorIpRecordList.size(); j++) {
                for (int i = 0; i < sysFileNoDuplicate.size(); i++) {
                    if (sysFileNoDuplicate.get(i).equals(
                            collectorIpRecordList.get(j))) {
                        sysFileNoDuplicate.remove(i);
                        break;
                    }
                }
            }
            
            // 完成删除后重新写文件
            rewriteRecordToSysFile(filePath, sysFileNoDuplicate);
        }
    }
    
    /**
     * Method 描述:获取系统文件的路径
     * 
     * 
     * @return String System File Path
     * 
     */
    private static String getSystemPath() {
        // 获取win操作系统的系统目录路径
        String strOSPath = System.getenv(
                "SystemRoot");
        // StringBuffer.append writes the text null when SystemRoot is unset, so the path check
        // below decides the outcome.
        StringBuffer filePath = new StringBuffer();
        filePath.append(strOSPath)
            .append(File.separator)
            .append("system32")
            .append(File.separator)
            .append("drivers")
            .append(File.separator)
            .append("etc")
            .append(File.separator)
            .append("hosts");
        
        // check System file path is valid
        if (checkSystemPath(filePath.toString())) {
            return filePath.toString();
        }
        return "";
    }
    
    /**
     * Check System File Path
     * @param systemPath System File Path
     * @return true -> valid
     */
    private static boolean checkSystemPath(String systemPath) {
        // The path passes only if the file exists and the given path begins with its canonical
        // path, compared ignoring case. A path that resolves elsewhere, for example through
        // relative parts, is rejected, and an IOException also counts as invalid.
        File tempFile = new File(systemPath);
        try {
            if (tempFile.exists() 
                    && systemPath.regionMatches(true, 0, tempFile.getCanonicalPath(),
                            0, tempFile.getCanonicalPath().length())) {
                return true;
            }
            return false;
        } catch (IOException e) {
            LOGGER.error("get systemPath error");
            return false;
        }
    }
    
    /**
     * Method 描述:删除操作系统中采集器的IP记录
     * 
     * @param ip IP 
     * 
     */
    public static void deleteIpRecordFromSystemFile(String ip) {
        
        // 获取系统文件的路径
        String filePath = getSystemPath();
        if (CommonUtil.isNull(filePath)) {
            return;
        }
        // Only lines equal to the IP, one space and the IP are removed; to remove several records,
        // use the list overload.
        String ipRecord = ip + " " + ip;
        List<String> sysFileContent = readSystemFile(filePath);
        if (!sysFileContent.isEmpty()) {
            List<String> sysFileNoDuplicate = new ArrayList<String>();
            // Same de-duplication as the list overload, so unrelated repeated lines are also
            // collapsed when the file is rewritten.
            sysFileNoDuplicate.add(sysFileContent.get(0));
            
            // 去重
            for (String sTmp : sysFileContent) {
                boolean isDuplicate = false;
                for (int k = 0; k < sysFileNoDuplicate.size(); k++) {
                    if (sTmp.equals(sysFileNoDuplicate.get(k))) {
                        isDuplicate = true;
                        break;
                    }
                }
                if (!isDuplicate) {
                    sysFileNoDuplicate.add(sTmp);
                }
            }
            
            // 删除本地IP记录
            for (int i = 0; i < sysFileNoDuplicate.size(); i++) {
                if (sysFileNoDuplicate.get(i).equals(
                        ipRecord)) {
                    sysFileNoDuplicate.remove(i);
                    break;
                }
            }
            
            // 完成删除后重新写文件
            rewriteRecordToSysFile(filePath, sysFileNoDuplicate);
        }
    }
    
    /**
     * Method 描述:创建Windows系统文件
     * 
     * @param filePath 系统文件的路径
     * 
     */
    private static void createWinHostFile(String filePath) {
        File newFile = new File(filePath);
        // A failed creation is only logged, and the caller continues.
        if (!newFile.exists()) {
            try {
                if (!newFile.createNewFile()) {
                    LOGGER.error("create new file failed!");
                }
            } catch (IOException e) {
                LOGGER.error("create new file failed!");
            }
        }
    }
    
    /**
     * Method 描述:将去重完毕的记录重新写入文件
     * 
     * @param filePath 文件路径
     * @param hostsIp IP记录
     * 
     */
    private static void rewriteRecordToSysFile(String filePath,
            List<String> hostsIp) {
        File sysFile = new File(filePath);
        // The records are written to a temporary file beside the system file, which then
        // replaces it, so a failure partway through leaves the original file as it was.
        File tmpFile = new File(filePath + ".tmp");
        BufferedWriter out = null;
        try {
            out = new BufferedWriter(new OutputStreamWriter(
                    new FileOutputStream(tmpFile, false), "utf-8"));
            // Lines are joined with CRLF and no line break follows the last one, which matches the
            // append path that puts CRLF before each new record.
            for (int i = 0; i < hostsIp.size(); i++) {
                String oneLine = hostsIp.get(i);
                if (i != hostsIp.size() - 1) {
                    oneLine += "\r\n";
                }
                out.write(oneLine);
            }
            // Closing here flushes the data before the move; clearing out keeps the finally block
            // from closing it twice.
            out.close();
            out = null;
            Files.move(tmpFile.toPath(), sysFile.toPath(),
                    StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            LOGGER.error("rewrite sysFile in error");
            // On failure the leftover temporary file is deleted.
            if (tmpFile.exists() && !tmpFile.delete()) {
                LOGGER.error("delete temporary sysFile in error");
            }
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                LOGGER.error("close BufferedWriter error!");
            }
        }
    }
    
    /**
     * Method 描述:读取系统文件
     * 
     * @param filePath 文件路径
     * @return List<String>
     * 
     */
    private static List<String> readSystemFile(String filePath) {
        File file = new File(filePath);
        BufferedReader reader = null;
        List<String> hostsRecord = new ArrayList<String>();
        try {
            // Reads as UTF-8 to match the encoding used when writing; readLine drops the line
            // endings, so stored lines compare without CR or LF.
            reader = new BufferedReader(new InputStreamReader(
                                         new FileInputStream(file), "UTF-8"));
            String tempString = null;
            while ((tempString = reader.readLine()) != null) {
                hostsRecord.add(tempString);
            }
        } catch (RuntimeException e) {
            LOGGER.error("Read system file failed!" + e.getMessage());
        } catch (UnsupportedEncodingException e) {
            LOGGER.error("Read system file failed!" + e.getMessage());
        } catch (FileNotFoundException e) {
            LOGGER.error("Read system file failed!");
        } catch (IOException e) {
            LOGGER.error("Read system file failed!");
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                   LOGGER.error("Close file reader failed!");
                }
            }
        }
        // Errors are only logged, so the list may hold the lines read before a failure, or be
        // empty.
        return hostsRecord;
    }
    
    /**
     * Method 描述:判断指定的IP记录是否在文件中重复
     * 
     * @param filePath 文件路径
     * @param compairRecord 待判断的IP记录
     * @return true -> 重复
     * 
     */
    private static boolean isRecordDuplicate(String filePath,
                                                    String compairRecord) {
        boolean isDuplicate = false;
        List<String> sysFileContent = readSystemFile(filePath);
        // Exact, case-sensitive whole-line match: leading spaces, or tabs between the two
        // addresses, make a line not count.
        for (String sTmp : sysFileContent) {
            if (sTmp.equals(compairRecord)) {
                isDuplicate = true;
                break;
            }
        }
        return isDuplicate;
    }
}
