/*
 * Runs native SQL through the Hibernate template to supply MySQL monitoring data: per-schema size
 * sums from INFORMATION_SCHEMA.TABLES with the system schemas removed, the server version, and the
 * data directory. Every query goes through findBySql, which wraps the SQL in a callback that
 * returns the raw result list. The directory lookup switches to the information_schema variables
 * table when the performance_schema query throws a DataAccessException, and it reads the base
 * directory when no data directory value is found.
 */
package com.hs.lego.core.system.sysmonitor.service.db.mysql;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.Session;
import org.springframework.dao.DataAccessException;
import org.springframework.orm.hibernate5.HibernateCallback;
import org.springframework.orm.hibernate5.support.HibernateDaoSupport;

/**
 * <per>
 * MySql监控Dao
 * </per>
 * <p>
 * <p>
 * <per>
 */
public class MysqlMonitorDao extends HibernateDaoSupport implements IMysqlMonitorDao {

    /** 查询库列表，库大小 */
    
    private static final String DB_SIZE_SQL = "SELECT TABLE_SCHEMA, SUM(DATA_LENGTH) AS DATA_SIZE, SUM(INDEX_LENGTH) AS INDEX_SIZE, SUM(DATA_FREE) AS UNUSED_SIZE, SUM(MAX_DATA_LENGTH) AS MAX_DATA_SIZE FROM INFORMATION_SCHEMA.TABLES GROUP BY TABLE_SCHEMA";

    /** 查询库文件目录 */
    private static final String DB_FILE_SQL = "SELECT VARIABLE_VALUE FROM performance_schema.GLOBAL_VARIABLES WHERE VARIABLE_NAME = 'DATADIR'";

    /** 查询库文件目录 (MariaDB: its server variables stand in information_schema) */
    private static final String DB_FILE_SQL_MARIADB = "SELECT VARIABLE_VALUE FROM information_schema.GLOBAL_VARIABLES WHERE VARIABLE_NAME = 'DATADIR'";

    /** 查询库基础目录 */
    private static final String DB_BASE_SQL = "SELECT VARIABLE_VALUE FROM performance_schema.GLOBAL_VARIABLES WHERE VARIABLE_NAME = 'BASEDIR'";

    /** 查询数据库版本号 */
    private static final String DB_VERSION_SQL = "SELECT VERSION()";
    
    /** information_schema数据库名称 */
    private static final String DBMS_INFORMATION_SCHEMA = "information_schema";
    
    /** performance_schema数据库名称 */
    private static final String DBMS_PERF_SCHEMA = "performance_schema";
    
    /** mysql数据库名称 */
    private static final String DBMS_MYSQL_SCHEMA = "mysql";


    /**
     * 获取库列表，库大小
     *
     * @return
     */
    public List<Object[]> getDbSize() {
        // Returns null only when the query result is null; otherwise it returns a list, which may
        // be empty.
        List<Object[]> dbList = null;
        List<?> rs = findBySql(DB_SIZE_SQL);
        if (null == rs) {
            return dbList;
        }

        dbList = new ArrayList<Object[]>();
        // 过滤空库名及系统库
        for(Object obj:rs){
            Object[] objs = (Object[]) obj;
            String dbName = objs[0].toString();
            // Skips the empty name and the information_schema, mysql and performance_schema
            // schemas; the comparison is case-sensitive.
            if(dbName.isEmpty()||DBMS_INFORMATION_SCHEMA.equals(dbName)||DBMS_MYSQL_SCHEMA.equals(dbName)||DBMS_PERF_SCHEMA.equals(dbName))
                continue;
            dbList.add(objs);
        }

        return dbList;
    }

    /**
     * 获取版本号
     *
     * @return
     */
    public String getDBVersion() {
        String dbVersion = null;
        List<?> rs = null;
        rs = findBySql(DB_VERSION_SQL);
        if (null != rs) {
            // If several rows come back, the last one's text is kept; with no rows the result
            // stays null.
            for (Object obj : rs) {
                dbVersion = obj.toString();
            }
        }

        return dbVersion;
    }

    /**
     * 获取数据库目录
     *
     * @return
     */
    public String getDBFilePath() {
        String dbPath = null;
        List<?> rs = null;
        try {
            // A failure of the first query leads to the second one; an exception from the second
            // query propagates to the caller.
            rs = findBySql(DB_FILE_SQL);
        } catch (DataAccessException e) {
            rs = findBySql(DB_FILE_SQL_MARIADB);
        }
        if (null != rs) {
            for (Object obj : rs) {
                dbPath = obj.toString();
            }
        }
        // 判空，找不到，则查询基础路径
        if (dbPath == null || "".equals(dbPath.trim())) {
            // This query also reads performance_schema and has no fallback; a blank value is
            // returned as it is.
            rs = findBySql(DB_BASE_SQL);
            if (null != rs) {
                for (Object obj : rs) {
                    dbPath = obj.toString();
                }
            }
        }
        return dbPath;
    }


    /**
     * sql查询，用于查询此service无需对应实体时使用
     *
     * @param sql
     * @return
     */
    @SuppressWarnings("rawtypes")
    private List<?> findBySql(String sql) {
        FindBySqlCallBack callback = new FindBySqlCallBack(sql);
        return (List) super.getHibernateTemplate().execute(callback);
    }

    /**
     * sql查询回调类
     *
     */
    private static final class FindBySqlCallBack implements HibernateCallback {
        private String sql;

        public FindBySqlCallBack(String sql) {
            this.sql = sql;
        }

        public Object doInHibernate(Session session) {
            // With several selected columns each row is an Object[], and with one column it is a
            // single value, which is why size rows are cast to arrays while version and path rows
            // are read with toString.
            List<?> list = session.createNativeQuery(this.sql).getResultList();
            return list;
        }
    }
}
