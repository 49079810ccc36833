package com.hs.atic.sdk.backup.form;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * file_info表Bean
 * 
 */
public class ConfigBackupDBBean implements Serializable {
    /**
     * 保留精度
     */
    public static final int ROUND_PRECISION = 2;
    
    /**
     * 文件大小单位
     */
    public static final double FILE_SIZE_UNIT_BYTE = 1024;
    public static final String UNIT_OF_B = "B";
    public static final String UNIT_OF_KB = "KB";
    public static final String UNIT_OF_MB = "MB";
    public static final String UNIT_OF_GB = "GB";
    public static final String UNIT_OF_TB = "TB";

    private static final long serialVersionUID = 8699310449427945160L;

    private int id;

    private String fileName;

    private String version;

    private Long fileSize;

    private String admin;

    private String fileDesc;

    private Long backupTime;

    private String backupTimeStr;

    private String backupBase;

    private String fileHashCode;
    
    private String fileSource;
    
    private int maxMoId;
    
    private int countMoId;
    
    /** 文件大小字符描述 */
    private String fileSizeStr;

    /**
     * @return the id
     */
    public int getId() {
        return id;
    }

    /**
     * @param fileId
     *            the id to set
     */
    public void setId(int fileId) {
        this.id = fileId;
    }

    /**
     * @return the fileName
     */
    public String getFileName() {
        return fileName;
    }

    /**
     * @param fileName
     *            the fileName to set
     */
    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /**
     * @return the version
     */
    public String getVersion() {
        return version;
    }

    /**
     * @param version
     *            the version to set
     */
    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * @return the fileSize
     */
    public Long getFileSize() {
        return fileSize;
    }

    /**
     * @param fileSize
     *            the fileSize to set
     */
    public void setFileSize(Long fileSize) {
        this.fileSize = fileSize;
    }

    /**
     * @return the admin
     */
    public String getAdmin() {
        return admin;
    }

    /**
     * @param admin
     *            the admin to set
     */
    public void setAdmin(String admin) {
        this.admin = admin;
    }

    /**
     * @return the fileDesc
     */
    public String getFileDesc() {
        return fileDesc;
    }

    /**
     * @param fileDesc
     *            the fileDesc to set
     */
    public void setFileDesc(String fileDesc) {
        this.fileDesc = fileDesc;
    }

    /**
     * @return the backupTime
     */
    public Long getBackupTime() {
        return backupTime;
    }

    /**
     * @param backupTime
     *            the backupTime to set
     */
    public void setBackupTime(Long backupTime) {
        this.backupTime = backupTime;
    }

    /**
     * @return the backupBase
     */
    public String getBackupBase() {
        return backupBase;
    }

    /**
     * @param backupBase
     *            the backupBase to set
     */
    public void setBackupBase(String backupBase) {
        this.backupBase = backupBase;
    }

    /**
     * @return the fileHashCode
     */
    public String getFileHashCode() {
        return fileHashCode;
    }

    /**
     * @param fileHashCode
     *            the fileHashCode to set
     */
    public void setFileHashCode(String fileHashCode) {
        this.fileHashCode = fileHashCode;
    }

    /**
     * @return the fileSource
     */
    public String getFileSource() {
        return fileSource;
    }

    /**
     * @param fileSource
     *            the fileSource to set
     */
    public void setFileSource(String fileSource) {
        this.fileSource = fileSource;
    }

    /**
     * 格式化文件备份时间
     * 
     * @return
     */
    public String getBackupTimeStr() {
        // Returns an empty string when backupTime is null. The result overwrites any value given
        // to setBackupTimeStr, and a new formatter is built per call with the default time zone.
        if (null == this.getBackupTime()) {
            return "";
        }
        Date date = new Date(this.getBackupTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        backupTimeStr = format.format(date);

        return backupTimeStr;
    }
    
    /**
     * @return the maxMoId
     */
    public int getMaxMoId() {
        return maxMoId;
    }

    /**
     * @param maxMoId
     *            the maxMoId to set
     */
    public void setMaxMoId(int maxMoId) {
        this.maxMoId = maxMoId;
    }

    /**
     * @return the countMoId
     */
    public int getCountMoId() {
        return countMoId;
    }

    /**
     * @param countMoId
     *            the countMoId to set
     */
    public void setCountMoId(int countMoId) {
        this.countMoId = countMoId;
    }

    /**
     * Description: 生成列名到字段值的映射，描述最长截取65535个字符<br>
     * 
     * @param databaseFlag 为2时只包含描述字段
     * @return
     */
    public Map<String, Object> getSQLMap(int databaseFlag) {
        Map<String, Object> map = new HashMap<String, Object>();

        String descstr = fileDesc;
        // A description longer than 65535 characters is cut to its first 65535; null is passed
        // through unchanged.
        if (null != fileDesc && fileDesc.length() > 65535) {
            descstr = fileDesc.substring(0, 65535);
        }
        // With flag 2 the map holds only file_desc, so every other column is left out of that
        // statement.
        if (2 == databaseFlag) {
            map.put("file_desc", descstr);
        } else {
            map.put("file_name", fileName);
            map.put("VERSION", version);
            // fileSize and backupTime go in as boxed Longs and may be null; maxMoId and countMoId
            // are ints and default to 0.
            map.put("file_size", fileSize);
            map.put("admin", admin);
            map.put("file_desc", descstr);
            map.put("backup_Time", backupTime);
            map.put("backup_base", backupBase);
            map.put("file_Md5", fileHashCode);
            map.put("file_source", fileSource);
            map.put("max_MoId", maxMoId);
            map.put("count_MoId", countMoId);
        }
        
        return map;
    }

    /**
     * Description: 获取当前bean的主键名称<br>
     * 
     * @return
     */
    public String getIdName() {
        return "pkid";
    }

    /**
     * @param backupTimeStr
     *            the backupTimeStr to set
     */
    public void setBackupTimeStr(String backupTimeStr) {
        this.backupTimeStr = backupTimeStr;
    }
    
    /**
     * @return 文件大小字符描述
     */
    public String getFileSizeStr() {
        // When fileSize is null, the last stored fileSizeStr is returned, either from an earlier
        // call or from setFileSizeStr.
        if (null != fileSize) {
            String unit = getUnitByFileSize(fileSize);
            fileSizeStr = getSizeStr(fileSize, unit);
        }
        return fileSizeStr;
    }

    /**
     * 设置文件大小字符描述
     * 
     * @param fileSizeStr
     */
    public void setFileSizeStr(String fileSizeStr) {
        this.fileSizeStr = fileSizeStr;
    }

    /**
     * 返回文件大小
     * 
     * @param fileSize
     *            文件大小
     * @param unit
     *            文件大小单位 B、KB、MB、GB、TB
     * @return 文件大小
     */
    private static String getSizeStr(long fileSize, String unit) {
        // Sizes are scaled by 1024 per unit. For example, 1536 bytes falls in the KB range and
        // 1536 / 1024 = 1.5, which prints as "1.50KB".
        double fileSizeAbs = fileSize;
        String strPre = "";
        if (fileSizeAbs < 0) {
            strPre = "";
        }

        if (unit.equals(UNIT_OF_B)) {
            // The double goes through String.valueOf before BigDecimal, so the decimal text is
            // rounded rather than the exact binary value.
            BigDecimal bFileSize = getRoundData(String.valueOf((fileSizeAbs)));
            return strPre + bFileSize + UNIT_OF_B;
        } else if (unit.equals(UNIT_OF_KB)) {
            BigDecimal kbFileSize = getRoundData(String.valueOf(fileSizeAbs
                    / FILE_SIZE_UNIT_BYTE));
            return strPre + kbFileSize + UNIT_OF_KB;
        } else if (unit.equals(UNIT_OF_MB)) {
            BigDecimal mbFileSize = getRoundData(String.valueOf(fileSizeAbs
                    / (FILE_SIZE_UNIT_BYTE * FILE_SIZE_UNIT_BYTE)));
            return strPre + mbFileSize + UNIT_OF_MB;
        } else if (unit.equals(UNIT_OF_GB)) {
            BigDecimal gbFileSize = getRoundData(String.valueOf(fileSizeAbs
                    / (FILE_SIZE_UNIT_BYTE * FILE_SIZE_UNIT_BYTE * FILE_SIZE_UNIT_BYTE)));
            return strPre + gbFileSize + UNIT_OF_GB;
        } else {
            BigDecimal tbFileSize = getRoundData(String.valueOf(fileSizeAbs 
                                              / (FILE_SIZE_UNIT_BYTE * FILE_SIZE_UNIT_BYTE 
                                              * FILE_SIZE_UNIT_BYTE * FILE_SIZE_UNIT_BYTE)));
            return strPre + tbFileSize + UNIT_OF_TB;
        }
    }

    /**
     * 将数据格式化成保留2位
     * 
     * @param data
     * @return
     */
    private static BigDecimal getRoundData(String data) {
        BigDecimal bd = new BigDecimal(data);
        // HALF_UP to two places, so 0.125 becomes 0.13 and whole numbers gain ".00". For example,
        // 512 bytes prints as "512.00B".
        bd = bd.setScale(ROUND_PRECISION, BigDecimal.ROUND_HALF_UP);
        return bd;
    }

    /**
     * 获得文件大小单位
     * 
     * @param fileSize
     *            文件大小
     * @return 文件大小单位 B、KB、MB、GB、TB
     */
    private static String getUnitByFileSize(long fileSize) {
        long fileSizeAbs = fileSize;

        // Negative sizes are below every threshold, so they always come out as B.
        if (fileSizeAbs < FILE_SIZE_UNIT_BYTE) {
            return UNIT_OF_B;
        } else if (fileSizeAbs < (FILE_SIZE_UNIT_BYTE * FILE_SIZE_UNIT_BYTE)) {
            return UNIT_OF_KB;
        } else if (fileSizeAbs < (FILE_SIZE_UNIT_BYTE * FILE_SIZE_UNIT_BYTE 
                                  * FILE_SIZE_UNIT_BYTE)) {
            return UNIT_OF_MB;
        } else if (fileSizeAbs < (FILE_SIZE_UNIT_BYTE * FILE_SIZE_UNIT_BYTE 
                                  * FILE_SIZE_UNIT_BYTE * FILE_SIZE_UNIT_BYTE)) {
            return UNIT_OF_GB;
        } else {
            return UNIT_OF_TB;
        }
    }
}
