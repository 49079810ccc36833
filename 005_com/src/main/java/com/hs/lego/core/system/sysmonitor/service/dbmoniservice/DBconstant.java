package com.hs.lego.core.system.sysmonitor.service.dbmoniservice;

/**
 * 常量类 <br/>
 * 
 * 
 */
public final class DBconstant
{
    /**
     * 100，主要用于将一个基数转成百分之
     */
    public static final int HUNDRED_FOR_PERCENT = 100;

    /**
     * 2^10 ，主要用于KB
     */
    public static final int TWO_OF_TEN_POWER = 1024;

    /**
     * 1024*1024;字节转MB
     */
    public static final int BYTE_TO_MB = 1024 * 1024;

    /**
     * sqlserver 转换
     */
    public static final int SQLSERVER_TRANS_EIGHT = 8;

    /** 数据文件位置 */
    public static final String MYSQL_DB_FILEPATH = "SELECT * from performance_schema.GLOBAL_VARIABLES where VARIABLE_NAME = 'datadir'";

    /** mysql 查询数据库容量 */
    public static final String MYSQL_PERF_SQL = "select table_schema, "
                                                + "sum(`DATA_LENGTH`),"
                                                + "sum(`DATA_FREE`) from "
                                                + "information_schema.`TABLES` group by table_schema";

    /** 获取版本 */
    public static final String MYSQL_GET_VERSION = "SELECT VERSION()";
    /** sqlServer 查询数据文件路径 */
    public static final String SQLSERVER_FILETYPE = "select name,status,maxsize,filename from ";

    /** sqlServer 查询数据库的容量,数据文档库 */
    public static final String SQLSERVER_PERF_SQL = "sp_helpdb";

    /** sqlServer 查询数据库的容量 **/
    public static final String SQLSERVER_PERF_SQL1 = "select log,data,total from (select log=sum(size * 8) from ";

    /** sqlServer 查询数据库的容量 **/
    public static final String SQLSERVER_PERF_SQL2 = ".dbo.sysfiles where status& 0x40 = 0x40 ) a,(select data=sum(size * 8) from ";

    /** sqlServer 查询数据库的容量 **/
    public static final String SQLSERVER_PERF_SQL3 = ".dbo.sysfiles where status& 0x40 != 0x40) b,(select total=sum(size * 8) from ";

    /** sqlServer 查询数据库的容量 **/
    public static final String SQLSERVER_PERF_SQL4 = ".dbo.sysfiles) c";

    /** oracle数据库容量监控 */
    public static final String ORACLE_PERF_SQL = "select b.tablespace_name tabspeName, b.bytes/1024/1024 totalMB , "
            + "sum(nvl(a.bytes, 0)) /1024/1024 FreeMB "
            + "from dba_free_space a, dba_data_files b "
            + "where a.file_id(+) = b.file_id group by b.tablespace_name, b.bytes";

    /** 数据库名与数据库容量的map的KEY */
    public static final String DBNAME_AND_CAPACITY = "DBNameAndCapacity";

    /** 数据库名 */
    public static final String DATABASE_NAME = "DatabaseName";

    /** 数据库容量 */
    public static final String DATABASE_CAPACITY = "DatabaseCapacity";

    /** 数据库剩余容量 */
    public static final String DATABASE_REMAINCAP = "DatabaseRemainCap";

    /** 数据库容量使用率 */
    public static final String DATABASE_CAPUSAGE = "DatabaseCapUsage";

    /** DBDMS mysql 默认SCHEMA，用来过滤排除信息 */
    public static final String DBMS_INFORMATION_SCHEMA = "information_schema";

    /** DBDMS mysql 默认SCHEMA，用来过滤排除信息 */
    public static final String DBMS_PERF_SCHEMA = "performance_schema";

    /** DBDMS mysql 默认SCHEMA，用来过滤排除信息 */
    public static final String DBMS_MYSQL_SCHEMA = "mysql";

    /**
     * SqlServer 默认SCHEMA库
     */
    public static final String DBMS_MASTER = "master";

    /**
     * SqlServer 默认SCHEMA库
     */
    public static final String DBMS_TEMPDB = "tempdb";

    /**
     * SqlServer 默认SCHEMA库
     */
    public static final String DBMS_MODEL = "model";

    /**
     * SqlServer 默认SCHEMA库
     */
    public static final String DBMS_MSDB = "msdb";
    /**
     * SqlServer 报表库
     */
    public static final String REPORT_MSDB = "ReportServer";
    /**
     * SqlServer 报表库
     */
    public static final String REPORT_TEMP_MSDB = "public static final String REPORT_MSDB";
    /**
     * SqlServer 报表库
     */
    public static final String REPORT_TEMP_MSDB_EXT = "ReportServerTempDB";

    /**
     * Oracle 默认SCHEMA库
     */
    public static final String DBMS_SYSTEM = "SYSTEM";

    /**
     * Oracle 默认SCHEMA库
     */
    public static final String DBMS_USERS = "USERS";

    /**
     * Oracle 默认SCHEMA库
     */
    public static final String DBMS_TBS_DATA_PUBLIC = "TBS_DATA_PUBLIC";

    /**
     * Oracle 默认SCHEMA库
     */
    public static final String DBMS_SYSAUX = "SYSAUX";

    /**
     * Oracle 默认SCHEMA库
     */
    public static final String DBMS_UNDOTBS1 = "UNDOTBS1";
}
