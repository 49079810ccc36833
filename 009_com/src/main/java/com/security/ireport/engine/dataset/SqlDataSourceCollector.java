/*
 * Supplies report rows from a SQL database, one page at a time. The constructor resolves the
 * database type. When the config asks for it, the constructor also loads a user class implementing
 * ISqlDataSource from a class folder through HotSwapClassLoader. prepareData must run first: it
 * builds sqlSectionList either from that class or from the configured SQL templates and the query
 * conditions, and it reads an optional fixed record count. getAllCount and loadData then turn
 * sqlSectionList into count and page queries, each borrowing a connection from the database's
 * DBPool and releasing it in a finally block, while getValue reads from the page loadData kept.
 */
package com.security.ireport.engine.dataset;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.security.ireport.connpool.DBPool;
import com.security.ireport.connpool.DBPoolFactory;
import com.security.ireport.engine.definition.IRDataSource;
import com.security.ireport.model.vo.JsonValueObj;
import com.security.ireport.util.HotSwapClassLoader;
import com.security.ireport.util.IReportConfCheckUtil;
import com.security.ireport.util.IReportUtil;
import com.security.ireport.util.JSONUtil;
import com.security.ireport.util.SqlUtil;

import java.io.File;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * SQL数据源采集器
 */
public class SqlDataSourceCollector extends IDataSourceCollector {

    /** 日志对象 */
    private static final transient Log LOG = LogFactory.getInstance(Module.ATIC_CBB_REPORT);
    
    /** 当前页数据 */
    private List<Object[]> curPageData = new ArrayList<Object[]>();
    
    /** 数据配置 */
    private IRDataSource dataSourceCfg = null;
    
    /** 数据库类型 */
    private String dataBaseType = null;
    
    /** sql列表 */
    private List<String> sqlSectionList = null;
    
    /** 固定记录数 */
    private long fixCount = 0;
    
    /**
     * sql数据源接口
     */
    private ISqlDataSource sqlInterface;
    
    /**
     * <默认构造函数>
     * @param dsCfg 数据配置
     */
    public SqlDataSourceCollector(IRDataSource dsCfg) {
        dataSourceCfg = dsCfg;
        String classPath = dsCfg.getPath();
        // The connection type is looked up once here and later passed to SqlUtil when loadData
        // builds the paging SQL; no SQL is built until prepareData.
        dataBaseType = DBConnectionManager.getInstance().getConnectionType(dataSourceCfg.getDatabase());
        String javaClass = dsCfg.getClassName();
        // sqlInterface is assigned only when useSqlInterface is set, a class name is given and the
        // loaded object implements ISqlDataSource; in every other case it stays null.
        if (dsCfg.isUseSqlInterface() &&!IReportConfCheckUtil.isStringEmpty(javaClass)) {
            Object obj = createJavaDataInstance(classPath, javaClass);
            if (obj != null && obj instanceof ISqlDataSource) {
                sqlInterface = (ISqlDataSource) obj;
            } else {
                LOG.error("Error to get ISqlDataSource.");
            }
        }
    }
    
    /**
     * 创建sql拦截类的对象
     * 
     * @param classPath 类路径
     * @param javaClass 类名
     * @return 对象
     */
    private Object createJavaDataInstance(String classPath,String javaClass) {
        // Example: if the simple name is Foo, the main class is loaded last from
        // classPath/Foo.class, while another file such as Foo$Row.class is loaded first as the
        // package name plus Foo$Row.
        String simpleClsName = IReportUtil.getSimpleClassName(javaClass);
        String packageName = IReportUtil.getClassPackage(javaClass);
        String classFilePath = classPath + File.separator + simpleClsName + ".class";
        Class<?> cls;
        try {
            //遍历文件夹. 加载里面的内部类
            File directory = new File(classPath);
            File[] files = directory.listFiles();
            if (null != files) {
                // Every .class file except the main one is loaded under the main class's package;
                // the main file is skipped because it is loaded separately below.
                for (File file : files) {
                    //过滤自身class类. 部分内部类由两个以上class类
                    if (file.isFile() && (!file.getName().equals(simpleClsName + ".class")) 
                            && file.getName().endsWith(".class")) {
                        String fileName = file.getName();
                        String filePathName = file.getPath();
                        String className = packageName + "." + IReportUtil.getFileNameNotSuffix(fileName);
                        HotSwapClassLoader.getInstance().load(className, filePathName);
                    }
                }
            } else {
                // When classPath is not a readable directory listFiles gives null; this is only
                // logged, and loading the main class is still tried.
                LOG.error("files is null.");
            }
            //实例化主类
            cls = HotSwapClassLoader.getInstance().load(javaClass, classFilePath);
            // newInstance needs an accessible no-argument constructor; each failure falls into the
            // catches below and the method returns null, which the constructor logs.
            return cls.newInstance();
        } catch (ClassNotFoundException e) {
            LOG.error("createJavaDataInstance load class failed ClassNotFoundException.");
        } catch (IllegalAccessException e) {
            LOG.error("createJavaDataInstance load class failed IllegalAccessException.");
        } catch (InstantiationException e) {
            LOG.error("createJavaDataInstance load class failed InstantiationException .");
        } catch (java.lang.Error e) {
            LOG.error("createJavaDataInstance load class error.");
        }
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setCacheData(boolean cache) {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public long getAllCount() {
        // The count query is built from sqlSectionList, so prepareData must have run first; 0 is
        // returned when no pool exists for the database id, and also when the query fails or
        // yields no rows.
        long recordCount = 0;
        DBPool dbPool = DBPoolFactory.getInstance().getDBPool(dataSourceCfg.getDatabase());
        if (null == dbPool) {
            return 0;
        }
        try {
            Connection conn = dbPool.getConnection();
            String sqlCount = SqlUtil.getCountSql(sqlSectionList);
            List<Object[]> result = SqlUtil.execusePrepareQuery(sqlCount, conn, 
                    dataSourceCfg.getParaList().getParaList(), getAllFieldInfo());
            if (result != null && !result.isEmpty()) {
                // The first column of the first row is taken as the total.
                recordCount = IReportConfCheckUtil.getLong(result.get(0)[0]);
            }
        } catch (SQLException e) {
            //获取连接错误
            LOG.error(" get getDBPool failed. dbConnId=" + dataSourceCfg.getDatabase());
        } finally {
            // Releases the connection taken above even when the query throws.
            dbPool.closeConnection();
        }
        // A positive fixCount caps the total: fixCount 50 with 120 rows gives 50, while fixCount
        // 200 or 0 leaves 120.
        if (fixCount > 0 && fixCount < recordCount) {
            return fixCount;
        }
        return recordCount;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public long getCurPageCount() {
        // Counts only the rows kept by the last loadData, not the whole result.
        return curPageData.size();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object getValue(long row, String colName) {
        // Looks only within the current page's rows, using the configured field list to locate
        // colName.
        return SqlUtil.getValue(row, colName, curPageData, getAllFieldInfo());
        
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void loadData(long pgIndex, long pgSize, OrderInfo sortList) {
        // Clearing first means a missing pool or a failed query leaves an empty page rather than
        // the previous one.
        curPageData.clear();
        String sql = SqlUtil.getFullSql(sqlSectionList);
        String sqlFilter = SqlUtil.getSqlFilterByDataType(sql, pgIndex, pgSize, sortList, 
                dataBaseType);
        if (null != sortList) {
            LOG.info("sqlFilter->pgIndex=" + pgIndex + ",pgSize=" + pgSize + ",orderField="
                    + sortList.getOrderField() + ",orderType=" + sortList.getOrderType());
        }
        DBPool dbPool = DBPoolFactory.getInstance().getDBPool(dataSourceCfg.getDatabase());
        if (null == dbPool) {
            return;
        }
        try {
            Connection conn = dbPool.getConnection();
            
            List<Object[]> result = 
                    SqlUtil.execusePrepareQuery(sqlFilter, conn, dataSourceCfg.getParaList().getParaList(), 
                            getAllFieldInfo());
            if (result != null && !result.isEmpty()) {
                //从单页数据中，提取剩余未读取的数据
                long allCount = getAllCount();
                allCount -= ((pgIndex - 1) * pgSize);
                if (pgSize > 0) {
                    allCount = (pgSize > allCount) ? allCount : pgSize;
                } else {
                    allCount = (result.size() > allCount) ? allCount : result.size();
                }
                for (int i = 0; i < allCount; i ++) {
                    curPageData.add(result.get(i));
                }
            }
        } catch (SQLException e) {
            //获取连接错误
            LOG.error(" get getDBPool failed. dbConnId=" + dataSourceCfg.getDatabase());
        } finally {
            dbPool.closeConnection();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int prepareData(String reportId, String dataSourceId, Map<?,?> queryConds,long sessionId) {
        // queryConds is taken to map String keys to JsonValueObj; the cast is unchecked, so a map
        // of other types fails only where its values are used.
        @SuppressWarnings("unchecked")
        Map<String, JsonValueObj> queryCond = (Map<String,JsonValueObj>) queryConds;
        Map<String, List<String>> paramKeyValueMap = JSONUtil.transformKeyValueMap(queryCond);
        // With the interface option the whole SQL comes from the user class; otherwise the
        // configured templates are filled from paramKeyValueMap.
        if (dataSourceCfg.isUseSqlInterface()) {
            String filterSql = sqlInterface.prepareSql(reportId, dataSourceId, queryCond);
            sqlSectionList =  SqlUtil.decomposeSql(filterSql);
        } else {
            sqlSectionList  = createSqlSectionList(paramKeyValueMap);
        }
        // Only the first value of FIX_RECORD_COUNT is parsed, and a non-numeric value throws
        // NumberFormatException; when the key is absent fixCount keeps its earlier value, 0 at
        // first.
        if (paramKeyValueMap.containsKey("FIX_RECORD_COUNT")) {
            List<String> value = paramKeyValueMap.get("FIX_RECORD_COUNT");
            fixCount = Long.parseLong(value.get(0));
        }
        // 0 is returned on every path that completes normally.
        return 0;
    }
    
    /**
     * 根据查询条件生成sql分段列表
     * @param paramKeyValueMap 条件map
     * @return 列表
     */
    private List<String> createSqlSectionList(Map<String, List<String>> paramKeyValueMap) {
        // Optional SQL sections are formatted with the conditions, and any section for which
        // formatSQLSection returns null is dropped.
        List<String> otherSqlList = new ArrayList<String>();
        if (dataSourceCfg.getSqlSectionList() != null) {
            List<String> tempSqlList = dataSourceCfg.getSqlSectionList().getSqlSectionList();
            String otherSql = null;
            for (String tempSql : tempSqlList) {
                    otherSql = SqlUtil.formatSQLSection(tempSql, paramKeyValueMap);
                    if (null != otherSql) {
                        otherSqlList.add(otherSql);
                    }
            }
        }
            
        // A null main SQL leaves an empty buffer, so the sections alone make up the statement;
        // each section is appended after a single space.
        String tempSql = SqlUtil.formatSQL(dataSourceCfg.getSql(), paramKeyValueMap);
        //把sql语句拆分开
        StringBuffer filterSql = null;
        if (null != tempSql) {
            filterSql = new StringBuffer(tempSql);
        } else {
            filterSql = new StringBuffer();
        }
        if (!otherSqlList.isEmpty()) {
            for (String item: otherSqlList) {
                filterSql.append(' ').append(item);
            }
        }
        // The decomposed list must hold at least two parts; element 1 is treated as the WHERE part
        // and is rewritten below.
        List<String> sqlSectionListNew = SqlUtil.decomposeSql(filterSql.toString());
        //移除WHERE语句中未输入查询条件语句
        List<Integer> nullKeyIndex = SqlUtil.getNullKeyIndex(paramKeyValueMap, 
                    dataSourceCfg.getParaList().getParaList());
        // Conditions whose parameters received no input are removed by the indices from
        // getNullKeyIndex, then replaceKeyMulValueSql rewrites what remains against the configured
        // parameter list.
        String whereSql = SqlUtil.removeWhereNullKey(sqlSectionListNew.get(1), nullKeyIndex);
        //重新组织SQL语句
        whereSql = SqlUtil.replaceKeyMulValueSql(whereSql, dataSourceCfg.getParaList().getParaList());
        // Removing and then inserting at index 1 swaps in the rewritten WHERE part while keeping
        // every other part in its place.
        sqlSectionListNew.remove(1);
        sqlSectionListNew.add(1, whereSql);
        return sqlSectionListNew;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<FieldInfo> getAllFieldInfo() {
        // The same field list drives both queries above and the column lookup in getValue.
        return dataSourceCfg.getFieldList().getFieldList();
    }
}
