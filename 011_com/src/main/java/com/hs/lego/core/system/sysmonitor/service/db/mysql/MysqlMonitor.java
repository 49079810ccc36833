/*
 * Builds one usage row per schema of a MySQL server from three Dao queries: schema sizes, server
 * version and data directory. When a disk list is passed and the version is at least 5.1.28, the
 * free space of the mount holding the data directory is added to each schema's used size to form
 * its total; otherwise nothing is added. The version check runs once per instance and its result
 * is kept in fields for later calls. Calling the no-argument getDbInfo marks the instance as
 * remote, which blanks the percentage on that call and on every later one.
 */
package com.hs.lego.core.system.sysmonitor.service.db.mysql;

import com.hs.lego.core.system.sysmonitor.sdk.model.DataBaseInfo;
import com.hs.atic.ui.model.DiskResouceUse;
import com.hs.lego.core.system.sysmonitor.service.db.Monitor;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * <per>
 * mysql数据库监控
 * </per>
 * <p>
 * <p>
 * <per>
 */
public class MysqlMonitor implements Monitor {
    /** 最低查询文件系统版本号：5.1.28之后开始支持 */

    private static final int VERSION_MAIN = 5;

    private static final int VERSION_SUB_MAIN = 1;

    private static final int VERSION_SUB = 28;

    /** db版本号 */
    private static String dbVersion = "";

    /** db版本号未校验 */
    private boolean noCheckDBVersion = true;

    /** 支持获取文件系统信息 */
    private boolean supportFreeSpace = false;

    /**
     * Without a Dao, every getDbInfo call returns an empty list.
     */
    private IMysqlMonitorDao monitorDao;

    /**
     * Never reset once set, so every later row gets percent N/A.
     */
    private boolean remoteDB = false;

    /**
     * 获取数据库类型
     *
     * @return
     */
    public String getDBType() {
        return "MySQL";
    }

    /**
     * 获取数据库使用信息
     *
     * @return
     */
    public List<DataBaseInfo> getDbInfo() {
        // Passing null skips the disk lookup, so diskFreeSpace stays 0 and each total equals the
        // used size unless MAX_DATA_SIZE caps it lower.
        this.remoteDB = true;
        return getDbInfo(null);
    }

    /**
     * 获取数据库使用信息
     *
     * @param diskList
     * @return
     */
    public List<DataBaseInfo> getDbInfo(List<DiskResouceUse> diskList) {
        if (null == monitorDao) {
            return Collections.EMPTY_LIST;
        }
        // 获取数据库文件夹索引磁盘剩余空间
        long diskFreeSpace = 0;
        // 读取数据库文件系统信息
        if (diskList != null && queryFreeSpace()) {
            // 获取数据库文件夹
            String path = monitorDao.getDBFilePath();
            // When the data directory cannot be read, no rows are returned, not even the schema
            // sizes.
            if (null == path) {
                return Collections.EMPTY_LIST;
            }
            // 判断磁盘
            path = path.toUpperCase(Locale.US);
            // 确定该程序在linux上
            boolean isLinux = path.startsWith("/");
            // rootSize keeps the free space of the mount named "/", used as the fallback when no
            // other mount prefixes the path.
            long rootSize = 0;
            boolean noFind = true;

            // realDisk holds the deepest matching mount so far, measured by path segments.
            // Example: for path /VAR/LIB/MYSQL, the mounts /VAR and /VAR/LIB both match;
            // "/VAR/LIB" splits into 3 parts against 2 for "/VAR", so the free space of /VAR/LIB
            // is used.
            String realDisk = "/";
            for (DiskResouceUse disk : diskList) {
                if (isLinux) {
                    if ("/".equals(disk.getDiskName())) {
                        rootSize = diskCorventB(disk.getAvail());
                    } else if (path.startsWith(disk.getDiskName().toUpperCase(Locale.US))) {
                        if ("/".equals(realDisk)) {
                            realDisk = disk.getDiskName().toUpperCase(Locale.US);
                            diskFreeSpace = diskCorventB(disk.getAvail());
                            noFind = false;
                        } else if (null != disk.getDiskName().toUpperCase(Locale.US)&&
                            !"".equals(disk.getDiskName().toUpperCase(Locale.US))&&
                        realDisk.split("/").length < disk.getDiskName().toUpperCase(Locale.US).split("/").length) {
                            realDisk = disk.getDiskName().toUpperCase(Locale.US);
                            diskFreeSpace = diskCorventB(disk.getAvail());
                            noFind = false;
                        }
                    }
                } else {
                    // For paths not starting with "/", the first mount whose upper-cased name
                    // prefixes the path wins, and the loop stops there; the root fallback does not
                    // apply.
                    if (path.startsWith(disk.getDiskName().toUpperCase(Locale.US))) {
                        diskFreeSpace = diskCorventB(disk.getAvail());
                        noFind = false;
                        break;
                    }
                }
            }

            // 避免未找到，则获取使用根目录剩余空间
            if (isLinux && noFind)
                diskFreeSpace = rootSize;
        }

        // 获取数据库列表，数据库大小
        List<?> dblist = monitorDao.getDbSize();
        // A null result returns an empty list; an empty result also gives an empty list, through
        // the loop below.
        if (null == dblist) {
            return Collections.EMPTY_LIST;
        }

        // 计算数据库使用比例
        List<DataBaseInfo> databaseList = new ArrayList<>();
        for (Object object : dblist) {
            // Each row is [schema name, data length, index length, data free, max data length],
            // following the Dao's size query; index 3 is not read here.
            Object[] db = (Object[]) object;
            // 库内数据大小和
            double dbSize = Long.parseLong(db[1].toString()) + Long.parseLong(db[2].toString());
            // 磁盘上库可使用容量：数据库已用空间 + 数据文件文件系统剩余空间
            double maxSize = dbSize + diskFreeSpace;

            // 最大数据长度小于可用容量时，以其为上限
            double maxDbSize = Long.parseLong(db[4].toString());
            // A non-positive cap leaves the total as used plus free space. Example: used 100 MB,
            // free 900 MB and cap 500 MB give total 500 MB, remain 400 MB and percent 20.0.
            if(maxDbSize > 0 && maxDbSize < maxSize){
                maxSize = maxDbSize;
            }

            double remain = maxSize - dbSize;
            // When diskFreeSpace is 0 and no cap applies, maxSize equals dbSize and this is 100;
            // an empty schema (dbSize and maxSize 0) gives 0 rather than NaN.
            double usedCapacity = maxSize == 0 ? 0 : (dbSize / maxSize) * 100;
            // Rounds half-up to two decimals, e.g. 33.3333 becomes 33.33.
            usedCapacity = new BigDecimal(usedCapacity).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

            // 构建库信息
            DataBaseInfo dataBaseInfo = new DataBaseInfo();
            dataBaseInfo.setDataBaseName(db[0].toString());
            dataBaseInfo.setTotal(corventReadable(maxSize));
            dataBaseInfo.setUsed(corventReadable(dbSize));
            // The support check is cached after its first run, so this does not query the version
            // again; below 5.1.28, remain and percent show N/A.
            if (queryFreeSpace()) {
                dataBaseInfo.setRemain(corventReadable(remain));
                dataBaseInfo.setPercent(usedCapacity + "%");
            } else {
                dataBaseInfo.setRemainCapacity("N/A");
                dataBaseInfo.setRemain("N/A");
                dataBaseInfo.setPercent("N/A");
            }
            dataBaseInfo.setVersion(getDBType() + " " + getDBVersion());
            dataBaseInfo.setAutoIncrease(true);
            // Placed after the branch above so that it overrides a computed percentage.
            if (remoteDB) {
                dataBaseInfo.setPercent("N/A");
            }
            databaseList.add(dataBaseInfo);
        }

        return databaseList;
    }

    /**
     * 获取数据库版本号
     *
     * @return
     */
    private String getDBVersion() {
        // dbVersion is static, so the first value read is shared by every instance in the JVM. An
        // empty string triggers a query, and if the Dao returns null, the next call queries again.
        if (dbVersion == null || (dbVersion.isEmpty() && null != monitorDao)) {
            dbVersion = monitorDao.getDBVersion();
        }
        return dbVersion;
    }

    /**
     * 判断版本号，是否查询文件系统大小
     *
     * @return
     */
    private boolean queryFreeSpace() {
        // The flag is cleared before parsing, so every later call returns the stored answer
        // without reading the version again.
        if (noCheckDBVersion) {
            // 不查询文件系统，不支持剩余空间查询
            boolean enable = false;
            String mysqlVersion = getDBVersion();
            // 不执行版本校验
            noCheckDBVersion = false;
            if (null != mysqlVersion && !mysqlVersion.equals("")) {
                // Text after the first '-' is dropped and the rest is split on dots: "5.7.30-log"
                // gives 5, 7, 30, and missing parts count as 0, so "8.0" is read as 8.0.0.
                String[] version = mysqlVersion.split("-");
                String[] vers = version[0].split("\\.");
                // 处理版本号
                int version1 = 0;
                int version2 = 0;
                int version3 = 0;
                // 主
                if (vers.length > 0) {
                    version1 = Integer.parseInt(vers[0]);
                }
                // 子主
                if (vers.length > 1) {
                    version2 = Integer.parseInt(vers[1]);
                }
                // 子
                if (vers.length > 2) {
                    version3 = Integer.parseInt(vers[2]);
                }
                // 比较是否支持
                if (version1 > VERSION_MAIN) {
                    // 支持
                    enable = true;
                } else if (version1 == VERSION_MAIN) {
                    // Example: 5.1.27 fails on the third part, while 5.5.0 passes on the second.
                    if (version2 > VERSION_SUB_MAIN) {
                        // 支持
                        enable = true;
                    } else if (version2 == VERSION_SUB_MAIN) {
                        if (version3 >= VERSION_SUB) {
                            // 支持
                            enable = true;
                        }
                    }
                }
            }
            supportFreeSpace = enable;
        }
        return supportFreeSpace;
    }

    /**
     * BYTE转单位
     *
     * @param space
     * @return
     */
    private String corventReadable(double space) {
        // Bytes to megabytes with two decimals, e.g. 1572864 bytes gives "1.5 MB".
        return new BigDecimal(space / (1024.0 * 1024.0)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + " MB";
    }

    /**
     * 磁盘信息转字节
     */
    private long diskCorventB(String disk) {
        // Unit letters are checked in the order K, M, G, T, and each scales by a power of 1024,
        // e.g. "2.5G" gives 2684354560 bytes.
        double size = 0.0;
        if (disk.contains("K")) {
            size = Double.parseDouble(disk.replace("K", "").trim());
            size = size * 1024;
        } else if (disk.contains("M")) {
            size = Double.parseDouble(disk.replace("M", "").trim());
            size = size * 1024 * 1024;
        } else if (disk.contains("G")) {
            size = Double.parseDouble(disk.replace("G", "").trim());
            size = size * 1024 * 1024 * 1024;
        } else if (disk.contains("T")) {
            size = Double.parseDouble(disk.replace("T", "").trim());
            size = size * 1024 * 1024 * 1024 * 1024;
        } else {
            // With no unit letter, a value that is not plain digits with an optional fraction
            // loses its last character before parsing, so "512B" is read as 512.
            if (!disk.matches("[0-9]*(\\.[0-9]*){0,1}")) {
                disk = disk.trim().substring(0, disk.length() - 1);
            }

            size = Double.parseDouble(disk.trim());
        }

        // Rounded to the nearest whole byte.
        return Math.round(size);
    }

    /**
     * @param monitorDao
     *            the monitorDao to set
     */
    public void setMonitorDao(IMysqlMonitorDao monitorDao) {
        this.monitorDao = monitorDao;
    }

}
