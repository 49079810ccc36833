/*
 * Reads disk-space figures for the user databases of a MySQL or SQL Server instance through native
 * SQL run by Hibernate, and builds DataBaseInfo entries with size, free space, usage percent and
 * data-file details. getDbInfo picks one listing statement from sqlTypeName, runs it through
 * findBySql and hands each row to getDatabaseInfos; for SQL Server that runs a per-database size
 * query, then getDatabaseInfo builds the entry and attaches file details. On MySQL, free space and
 * file details are reported only when sustainDataFree finds a new enough version, read once
 * through getMySqlVersion and cached.
 */
package com.hs.lego.core.system.sysmonitor.service.dbmoniservice;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.MathUtil;
import com.hs.lego.core.system.sysmonitor.sdk.model.DataBaseFileInfo;
import com.hs.lego.core.system.sysmonitor.sdk.model.DataBaseInfo;
import com.hs.lego.core.system.sysmonitor.sdk.model.ResourceUse;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.hibernate.Session;
import org.springframework.orm.hibernate5.HibernateCallback;
import org.springframework.orm.hibernate5.support.HibernateDaoSupport;

/**
 * 监控数据库资源
 */
public class DbResourceDao extends HibernateDaoSupport implements IDbResourceDao {

    protected final static transient Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_LOG);

    private static final int ONE = 1;

    private static final int TWO = 2;

    /**
     * Minimum MySQL version, compared part by part in sustainDataFree: the main, second and third
     * numbers are checked against 5, 1 and 25.
     */
    private static final int VERSION_MAIN = 5;

    private static final int VERSION_SUB_MAIN = 1;

    private static final int VERSION_SUB = 25;

    /**
     * Server version text from SELECT VERSION(); it is static, so one read is shared by all
     * instances, and it stays empty, and is queried again, until a query returns a row.
     */
    private static String sqlversion = "";

    /**
     * Selects the SQL dialect; only "MySQL" and "Microsoft SQL Server" lead to a listing
     * statement, and any other value makes getDbInfo return null.
     */
    private String sqlTypeName = "";

    /**
     * Set true on the first sustainDataFree call, so the version is parsed once per instance even
     * when no version could be read.
     */
    private boolean checkMysqlVersion = Boolean.FALSE;

    /**
     * Cached result of that single parse; it stays false if the version was empty on the first
     * call.
     */
    private boolean checkSustainDataFree = Boolean.FALSE;

    @Override
    public ResourceUse queryResource(String tableSpacePath) {
        return null;
    }

    @Override
    public List<DataBaseInfo> getDbInfo() throws SQLException {

        // Stays null when there is no statement for the type or the query gives no result, so
        // callers get null rather than an empty list in those cases.
        List<DataBaseInfo> databaseList = null;

        if (null == sqlTypeName || sqlTypeName.equalsIgnoreCase("")) {
            getSqlType();
        }

        String sqlTyepe = sqlTypeName;

        String hsql = getSql(sqlTypeName);
        if ("".equals(hsql)) {
            return databaseList;
        }

        List<?> rs = null;
        rs = findBySql(hsql);
        if (null == rs) {
            return databaseList;
        }

        // Each MySQL row holds schema name, summed DATA_LENGTH and summed DATA_FREE; from each
        // sp_helpdb row only the first column, the database name, is used.
        int rsindex = rs.size();
        databaseList = new ArrayList<DataBaseInfo>();

        for (int i = 0; i < rsindex; i++) {
            Object[] objs = (Object[]) rs.get(i);
            DataBaseInfo tempInfo = getDatabaseInfos(objs, sqlTyepe);
            // Null comes back for system databases and for SQL Server databases whose size query
            // returned nothing; those are left out.
            if (null != tempInfo) {
                databaseList.add(tempInfo);
            }
        }
        return databaseList;
    }

    /**
     * An empty string means no statement; ORACLE is mapped to one explicitly, so it yields no list
     * either.
     */
    private String getSql(String sqlType) {
        String sql = "";
        if ("MySQL".equals(sqlType)) {
            sql = "select table_schema, sum(`DATA_LENGTH`),sum(`DATA_FREE`) from information_schema.`TABLES`"
                    + " group by table_schema";
        } else if ("Microsoft SQL Server".equals(sqlType)) {
            sql = "sp_helpdb";
        } else if ("ORACLE".equals(sqlType)) {
            sql = "";
        }
        return sql;
    }

    /**
     * 根据不同的数据库类型，获取数据库信息
     * @param objs
     * @param sqlType
     * @return
     */
    private DataBaseInfo getDatabaseInfos(Object[] objs, String sqlType) {
        // MySQL rows already carry the sizes, so they go straight to getDatabaseInfo with an empty
        // name; the type label then gets the version appended, e.g. "MySQL 5.7.20-log".
        DataBaseInfo tempInfo = null;
        if ("MySQL".equals(sqlType)) {
            tempInfo = getDatabaseInfo(objs, "");
            if (null != tempInfo) {
                tempInfo.setSqlTypeName("MySQL " + getMySqlVersion());
            }
        } else if ("Microsoft SQL Server".equals(sqlType)) {
            // SQL Server rows give only the name; the sizes come from a second query against that
            // database's sysfiles, with the name bracket-quoted.
            String dbName = objs[0].toString();
            String quotedName = quoteName(dbName);
            List<?> rs = null;
            // Sums size * 8 three ways over sysfiles: files with the 0x40 status bit as log, the
            // others as data, and all files as total; column 2, total, is read later as capacity
            // in KB.
            String hsql = "select log,data,total from (select log=sum(size * 8) from "
                    + quotedName
                    + ".dbo.sysfiles where status& 0x40 = 0x40 ) a,"
                    + "(select data=sum(size * 8) from "
                    + quotedName
                    + ".dbo.sysfiles where status& 0x40 != 0x40) b,(select total=sum(size * 8) from "
                    + quotedName + ".dbo.sysfiles) c";
            rs = findBySql(hsql);
            if (null == rs) {
                return tempInfo;
            }

            if (!rs.isEmpty()) {
                int rsindex = rs.size();

                // Each row replaces tempInfo, so only the last row's entry is returned; the three
                // ungrouped sums each give one row, so the cross join gives one row.
                for (int i = 0; i < rsindex; i++) {
                    Object[] tempObjs = (Object[]) rs.get(i);
                    tempInfo = getDatabaseInfo(tempObjs, dbName);
                    if (null != tempInfo) {
                        tempInfo.setSqlTypeName("Microsoft SQL Server");
                    }
                }
            }
        }
        return tempInfo;

    }

    /**
     * 把 SQL Server 数据库名包在方括号里，以便安全地拼接到语句中
     * @param name
     * @return
     */
    private static String quoteName(String name) {
        // Null passes through unchanged; otherwise each ']' is doubled, so a name a]b becomes
        // [a]]b].
        if (null == name) {
            return name;
        }
        return "[" + name.replace("]", "]]") + "]";
    }

    /**
     * 设置 sqlserver 类型文件符息
     * @param tempInfo
     * @return
     */
    private DataBaseFileInfo getSqlserverFileInfo(DataBaseInfo tempInfo) {

        DataBaseFileInfo fileInfo = new DataBaseFileInfo();

        String dbName = tempInfo.getDataBaseName();
        // 获取文件自动增长
        String hsql = "select name,status,maxsize,filename from " + quoteName(dbName) + ".dbo.sysfiles";
        List<?> rs = null;
        rs = findBySql(hsql);
        if (null == rs) {
            return fileInfo;
        }
        // Each row overwrites maxSize and fileName, and the first file with maxsize -1 stops the
        // loop, so fileInfo describes the first auto-growing file, or else the last file listed.
        boolean autoIncrease = false;
        if (!rs.isEmpty()) {
            int rsindex = rs.size();
            for (int i = 0; i < rsindex; i++) {
                Object[] tempObjs = (Object[]) rs.get(i);
                String maxSize = tempObjs[2].toString();
                fileInfo.setMaxSize(Long.parseLong(maxSize));// 文件的最大容量
                fileInfo.setFileName(tempObjs[3].toString());// 文件路径
                if (maxSize.equalsIgnoreCase("-1")) {// 自动增长
                    autoIncrease = true;
                    fileInfo.setAutoIncrease(Boolean.TRUE);
                    break;
                }
            }
        }
        // The database entry is updated in place as well as the file info being returned.
        tempInfo.setAutoIncrease(autoIncrease);// 是否自动增长标识
        tempInfo.setBaseFileInfo(fileInfo);
        return fileInfo;
    }

    /**
     * Reads the data directory path into the file info and marks the database auto-growing; below
     * the version threshold it returns an empty file info and leaves the entry untouched.
     */
    private DataBaseFileInfo getMySqlDataBaseFileInfo(DataBaseInfo tempInfo) {
        // 剩余容量可用,数据库的自动增长默认开启
        String hsql = "SELECT * from performance_schema.GLOBAL_VARIABLES where VARIABLE_NAME = 'datadir'";
        List<?> rs = null;

        DataBaseFileInfo fileInfo = new DataBaseFileInfo();

        if (!sustainDataFree()) {
            // 剩余容量获取不到，不继续获取数据库文件信息
            return fileInfo;
        }

        rs = findBySql(hsql);
        if (null == rs) {
            return fileInfo;
        }
        if (!rs.isEmpty()) {
            int rsindex = rs.size();
            for (int i = 0; i < rsindex; i++) {
                // Column 1 of the global_variables row is the variable's value, here the datadir
                // path; maxSize -1 is the same no-limit marker the SQL Server path tests for.
                Object[] tempObjs = (Object[]) rs.get(i);
                String filePath = tempObjs[1].toString();
                fileInfo.setFileName(filePath);// 文件路径
                fileInfo.setMaxSize(-1L);// 文件的最大容量
            }
        }

        tempInfo.setAutoIncrease(true);// 是否自动增长标识
        tempInfo.setBaseFileInfo(fileInfo);
        return fileInfo;
    }

    /**
     * 构造数据库信息
     * @param objs
     * @param dateBaseName
     * @return
     */
    private DataBaseInfo getDatabaseInfo(Object[] objs, String dateBaseName) {
        // Dispatch uses the sqlTypeName field, not a parameter; both branches attach file details
        // here, and the helpers also set them on the entry themselves.
        DataBaseInfo dataBaseInfo = null;
        if (null != objs && objs.length >= 3) {
            if ("MySQL".equals(sqlTypeName)) {
                dataBaseInfo = getMysqlDatabaseInfo(objs);
                if (null != dataBaseInfo) {
                    DataBaseFileInfo fileInfo = getMySqlDataBaseFileInfo(dataBaseInfo);
                    dataBaseInfo.setBaseFileInfo(fileInfo);
                }
            }
            if ("Microsoft SQL Server".equals(sqlTypeName)) {
                dataBaseInfo = getSQLServerDatabaseInfo(objs, dateBaseName);
                if (null != dataBaseInfo) {
                    DataBaseFileInfo fileInfo = getSqlserverFileInfo(dataBaseInfo);
                    dataBaseInfo.setBaseFileInfo(fileInfo);
                }
            }
            return dataBaseInfo;
        }

        // Rows that are null or shorter than three columns give an empty DataBaseInfo rather than
        // null, so getDbInfo still adds an entry for them.
        return new DataBaseInfo();
    }

    /**
     * 获取 SQL Server 数据库信息
     * @param objs
     * @param dateBaseName
     * @return
     */
    private DataBaseInfo getSQLServerDatabaseInfo(Object[] objs, String dateBaseName) {
        DataBaseInfo dataBaseInfo = null;

        // Null for a missing name and for the system databases listed below, which getDbInfo then
        // skips.
        if (null == dateBaseName || dateBaseName.isEmpty()) {
            return dataBaseInfo;
        }

        boolean dbNameVal1 = dateBaseName.equals("master") || dateBaseName.equals("tempdb")
                || dateBaseName.equals("model");
        boolean dbNameVal2 = dateBaseName.equals("msdb")
                || dateBaseName.equals("public static final String REPORT_MSDB")
                || dateBaseName.equals("ReportServer")
                || dateBaseName.equals("ReportServerTempDB");

        boolean dbNameVal = dbNameVal1 || dbNameVal2;
        if (dbNameVal) {
            LOGGER.debug("system database");
            return dataBaseInfo;
        }

        // Column 2 is the total in KB from the size query; for example 10240 KB becomes 10240 /
        // 1024 = 10 MB.
        String dataTotal = objs[2].toString().trim();
        double dbRemainCapacity = 0.00;
        // SQL容量是KB得到的是MB
        double dbCapacity = Float.valueOf(dataTotal) / 1024;
        dbCapacity = MathUtil.getDoubleValue(dbCapacity);

        List<?> rs = null;
        // Runs sp_spaceused in that database's context; column 2 of each row is the unallocated
        // space as text such as "2.50 MB", stripped of its unit before parsing, and the last row
        // read wins.
        String hsql = quoteName(dateBaseName) + ".dbo.sp_spaceused";
        rs = findBySql(hsql);
        if (null != rs) {
            int rsindex = rs.size();
            for (int i = 0; i < rsindex; i++) {
                Object[] tempObjs = (Object[]) rs.get(i);
                String tempdbR = tempObjs[2].toString();
                String temp = "";
                if (tempdbR.contains("MB")) {
                    temp = tempdbR.replace(" MB", "");
                } else {
                    temp = tempdbR.trim();
                }
                dbRemainCapacity = Double.valueOf(temp);
            }
        }

        // Used is capacity minus unallocated, percent is used over capacity: 10 MB with 2.5 MB
        // free gives 7.5 MB used and 0.75, which is 75 after multiplying by 100 if getDoubleValue
        // leaves it unchanged.
        double used = MathUtil.getDoubleValue(dbCapacity - dbRemainCapacity);
        double pecent = MathUtil.getDoubleValue(used / dbCapacity) * 100;
        dbRemainCapacity = MathUtil.getDoubleValue(dbRemainCapacity);
        dataBaseInfo = new DataBaseInfo();
        dataBaseInfo.setDataBaseName(dateBaseName);
        dataBaseInfo.setTotal(dbCapacity + " MB");
        dataBaseInfo.setRemainCapacity(dbRemainCapacity + " MB");
        dataBaseInfo.setRemain(dbRemainCapacity + " MB");
        dataBaseInfo.setUsed(used + " MB");
        dataBaseInfo.setPercent(pecent + "%");
        return dataBaseInfo;
    }

    /**
     * 获取 MySQL 数据库信息，系统库返回 null
     * @param objs
     * @return
     */
    private DataBaseInfo getMysqlDatabaseInfo(Object[] objs) {
        DataBaseInfo dataBaseInfo = null;
        // An empty name and the schemas mysql, performance_schema and information_schema count as
        // system schemas and give null.
        String dbName = objs[0].toString();
        if (dbName.isEmpty() || dbName.equals("mysql")
                || dbName.equals("performance_schema")
                || dbName.equals("information_schema")) {
            LOGGER.debug("system database");
            return dataBaseInfo;
        }
        try {
            // The sums are byte counts; a value that is not a whole number is caught below and
            // logged, leaving null so the schema is skipped.
            double dbCapacity = Long.parseLong(objs[1].toString());// 数据库容量
            double dbRemainCapacity = Long.parseLong(objs[2].toString());// 空闲容量
            double dbCapacityMb = dbCapacity / (1024 * 1024);// 换算成MB
            dbCapacityMb = MathUtil.getDoubleValue(dbCapacityMb);
            double tempRemainCapMb = dbRemainCapacity / (1024 * 1024);
            tempRemainCapMb = MathUtil.getDoubleValue(tempRemainCapMb);
            // Total is used plus free, e.g. 3 MB of data and 1 MB free give 4 MB, and percent is
            // used over total, 0.75 times 100; it stays 0 when nothing is used.
            double total = dbCapacityMb + tempRemainCapMb;
            double percent = 0.00;
            if (dbCapacityMb > 0) {
                percent = MathUtil.getDoubleValue(dbCapacityMb / total) * 100;
            }
            dataBaseInfo = new DataBaseInfo();
            dataBaseInfo.setDataBaseName(dbName);
            dataBaseInfo.setTotal(total + " MB");
            dataBaseInfo.setUsed(dbCapacityMb + " MB");

            // Below the version threshold DATA_FREE is not relied on, so free space and percent
            // become N/A and the version is recorded instead.
            if (sustainDataFree()) {
                // 满足条件可获取空闲容量
                LOGGER.debug("current dataBase version is " + getMySqlVersion());
                dataBaseInfo.setRemainCapacity(tempRemainCapMb + " MB");
                dataBaseInfo.setRemain(tempRemainCapMb + " MB");
                dataBaseInfo.setPercent(percent + "%");
            } else {
                // 不满足条件则不能获取空闲容量
                dataBaseInfo.setRemainCapacity("N/A");
                dataBaseInfo.setRemain("N/A");
                dataBaseInfo.setPercent("N/A");
                dataBaseInfo.setVersion(getMySqlVersion());
            }

        } catch (NumberFormatException e) {
            LOGGER.error(e.getMessage());
        }
        return dataBaseInfo;
    }

    public String getSqlTypeName() {
        return sqlTypeName;
    }

    /**
     * Must be "MySQL" or "Microsoft SQL Server" before getDbInfo runs for any data to come back.
     */
    public void setSqlTypeName(String sqlTypeName) {
        this.sqlTypeName = sqlTypeName;
    }

    private String getMySqlVersion() {
        // Queries only while nothing is cached; the last row's value is kept, and a null or empty
        // result leaves the cache empty for the next call.
        if (sqlversion == null || sqlversion.equalsIgnoreCase("")) {
            String hsql = "SELECT VERSION()";
            if (!hsql.equals("")) {
                List<?> rs = null;
                rs = findBySql(hsql);
                if (null == rs) {
                    return sqlversion;
                }
                int rsindex = rs.size();
                for (int i = 0; i < rsindex; i++) {
                    sqlversion = rs.get(i).toString();
                }
            }
        }
        return sqlversion;
    }

    /**
     * mysql version >= 5.1.25 时才有 DATA_FREE value
     * @return
     */
    private boolean sustainDataFree() {
        // The parse runs only on the first call per instance; later calls return the cached flag
        // even if sqlversion changes.
        boolean enable = false;
        // '5.1.49-community','5.7.20-log','5.6.16'
        String mysqlVersion = getMySqlVersion();
        if (!checkMysqlVersion) {
            checkMysqlVersion = Boolean.TRUE;
            if (null == mysqlVersion || mysqlVersion.equals("")) {
                // 检测数据库版本失败
                return enable;
            }
            // Text after the first '-' is dropped and the rest split on dots, missing parts
            // staying 0: "5.7.20-log" gives 5, 7, 20 and passes since 7 > 1, while "5.1.24" fails
            // because 24 < 25.
            String[] version = mysqlVersion.split("-");
            String[] vers = version[0].split("\\.");
            int version1 = 0;// 主版本
            int version2 = 0;// 子版本
            int version3 = 0;// 子版本后缀
            if (vers.length == 3) {
                version1 = Integer.parseInt(vers[0]);
                version2 = Integer.parseInt(vers[1]);
                version3 = Integer.parseInt(vers[2]);
            } else if (vers.length == 2) {
                version1 = Integer.parseInt(vers[0]);
                version2 = Integer.parseInt(vers[1]);
            } else if (vers.length == 1) {
                version1 = Integer.parseInt(vers[0]);
            }
            if (version1 > VERSION_MAIN) {// 版本号第一位
                enable = true;
            } else if (version1 == VERSION_MAIN) {
                if (version2 > VERSION_SUB_MAIN) {// 版本号第二位
                    enable = true;
                } else if (version2 == VERSION_SUB_MAIN && version3 >= VERSION_SUB) {// 版本号第三位
                    enable = true;
                }
            }
            checkSustainDataFree = enable;
        }
        return checkSustainDataFree;
    }

    private void getSqlType() {
    }

    /**
     * Runs the string as native SQL through the HibernateTemplate; multi-column rows come back as
     * Object[], hence the casts in the callers, and single-column results as plain values.
     */
    private List<?> findBySql(String sql) {
        HibernateCallback callback = new FindBySqlCallBack(sql);
        return (List<?>) super.getHibernateTemplate().execute(callback);
    }

    /**
     * Holds the SQL text; the template supplies the Session, and the query's list becomes the
     * callback's result.
     */
    private static final class FindBySqlCallBack implements HibernateCallback {
        private String sql;

        public FindBySqlCallBack(String sql) {
            this.sql = sql;
        }

        @Override
        public Object doInHibernate(Session session) {
            return session.createSQLQuery(this.sql).list();
        }
    }
}
