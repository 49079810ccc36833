/*
 * Wraps a report data source that is a user-supplied Java class loaded from a plugin directory,
 * and serves its rows to the report engine page by page. The config constructor, or the first
 * prepareData, splitTask or isShowReport call, loads the class and creates the IJavaDataSource
 * instance, and every data call then delegates to that instance. loadData fills curPageData,
 * either from the instance or from cachedData once a full fetch has been cached. getValue reads a
 * cell by calling the row object's getter for the column. clean empties both lists and drops the
 * instance.
 */
package com.security.ireport.engine.dataset;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.security.ireport.engine.definition.IRDataSource;
import com.security.ireport.util.HotSwapClassLoader;
import com.security.ireport.util.IReportUtil;
import com.security.ireport.util.ProductFaceUtil;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 数据源类型CLASS，工作在引擎中的进程中
 *
 */
public class JavaDataSourceCollector extends IDataSourceCollector
{

    private static final transient Log LOG = LogFactory
            .getInstance(Module.ATIC_CBB_REPORT);

    /**
     * Holds every row of the first full fetch (page 0, size 0) when caching is on; once
     * hasCacheData is true, all later pages are cut from it.
     */
    private List<Object> cachedData = new ArrayList<Object>();
    /**
     * Rows of the last loadData call, indexed by the row argument of getValue.
     */
    private List<Object> curPageData = new ArrayList<Object>();
    private String dataSourceId;
    /**
     * Becomes true only after a full fetch is copied into cachedData, and switches loadData to the
     * cache path from then on.
     */
    private boolean hasCacheData = false;
    /**
     * Whether a full fetch should be cached; set by the constructors or setCacheData.
     */
    private boolean isCacheData;
    private String javaClass;
    private String classPath;
    private String pojo;
    private IJavaDataSource javaDataSource;
    /**
     * Replaced by the session id of each prepareData, splitTask and isShowReport call, and passed
     * to getAllCount and fetchData.
     */
    private long sessionId;
    
    public JavaDataSourceCollector()
    {
        // Creates no data source instance; javaClass and classPath must be set through the setters
        // before prepareData, splitTask or isShowReport creates it.
        this(false);
    }
    
    public JavaDataSourceCollector(boolean catchData)
    {
        isCacheData = catchData;
    }

    public JavaDataSourceCollector(IRDataSource dsCfg, long sessionId)
    {
        this.isCacheData = dsCfg.isCache();
        this.dataSourceId = dsCfg.getId();
        this.javaClass = dsCfg.getClassName();
        this.classPath = dsCfg.getPath();
        this.pojo = dsCfg.getPojo();
        this.sessionId = sessionId;
        // Creates the instance at once, so a failed load only shows up in the log and leaves
        // javaDataSource null.
        this.createJavaDataInstance();
    }

    /**
     * 加载java数据集；如果该预处理方法，那么映射一个此类的实例。
     */
    private void createJavaDataInstance()
    {
        // Loads each other .class file in classPath under the data source class's package, then
        // loads that class itself from classPath and instantiates it with its no-argument
        // constructor. For example, class a.b.MyDs with path /p loads /p/Helper.class as
        // a.b.Helper, then /p/MyDs.class as a.b.MyDs. Every checked failure and any Error is only
        // logged, so callers must cope with javaDataSource staying null.
        String simpleClsName = IReportUtil.getSimpleClassName(this.javaClass);
        String packageName = IReportUtil.getClassPackage(this.javaClass);
        String classFilePath = this.classPath + File.separator + simpleClsName
                + ".class";
        try
        {
            File directory = new File(this.classPath);
            File[] files = directory.listFiles();
            if (null != files)
            {
                for (File file : files)
                {
                    // Skips the data source class file itself, because it is loaded separately
                    // below.
                    if (file.isFile()
                            && !file.getName().equals(simpleClsName + ".class")
                            && file.getName().endsWith(".class"))
                    {
                        String filePathName = file.getPath();
                        String className = packageName + "."
                                + IReportUtil.getFileNameNotSuffix(file.getName());
                        HotSwapClassLoader.getInstance().load(className,
                                filePathName);
                    }
                }
            }
            else
            {
                LOG.error("files is null.");
            }

            LOG.debug("load class" + directory.getName());
            @SuppressWarnings("rawtypes")
            Class cls = HotSwapClassLoader.getInstance().load(this.javaClass,
                    classFilePath);
            this.javaDataSource = (IJavaDataSource) cls.newInstance();

        }
        catch (ClassNotFoundException e)
        {
            LOG.error("createJavaDataInstance load class failed ClassNotFoundException.");

        }
        catch (InstantiationException e)
        {
            LOG.error("createJavaDataInstance load class failed InstantiationException." );
            

        }
        catch (IllegalAccessException e)
        {
            LOG.error("createJavaDataInstance load class failed IllegalAccessException." );

        }
		 catch (Error e)
        {
            LOG.error("createJavaDataInstance load class error." );

        }
    }

    /**
     * Loads the pojo class from classPath and returns one FieldInfo per declared field, with the
     * simple type name such as int or String. A failed load is logged and the fields gathered so
     * far are returned, which is an empty list.
     */
    @Override
    public List<FieldInfo> getAllFieldInfo()
    {
        List<FieldInfo> fieldInfos = new ArrayList<FieldInfo>();

        try
        {
            String simpleClsName = IReportUtil.getSimpleClassName(this.pojo);
            String packageName = IReportUtil.getClassPackage(this.pojo);
            String path = this.classPath + "/" + simpleClsName + ".class";
            String className = packageName + "." + simpleClsName;
            @SuppressWarnings("rawtypes")
            Class pojoClass = HotSwapClassLoader.getInstance().load(className,
                    path);
            Field[] fields = pojoClass.getDeclaredFields();
            for (Field field : fields)
            {
                FieldInfo info = new FieldInfo();
                info.setFieldName(field.getName());
                info.setFieldType(field.getType().getSimpleName());
                fieldInfos.add(info);
            }
        }
        catch (ClassNotFoundException e)
        {
            LOG.error("getAllFieldInfo load class failed.");
        }
		catch (RuntimeException e)
        {
            LOG.error("getAllFieldInfo load class failed.");
        }

        return fieldInfos;
    }

    @Override
    public long getCurPageCount()
    {
        return curPageData.size();
    }

    @Override
    public void setCacheData(boolean cacheData)
    {
        this.isCacheData = cacheData;
    }
    
    @Override
    public long getAllCount()
    {
        try
        {
            // Any Exception or Error from the plugin is logged and reported as a count of 0.
            return javaDataSource.getAllCount(dataSourceId, sessionId);
        }
        catch (Exception e)
        {
            LOG.error("reportPlugin configure javaDataSource class getAllCount method exception! " + e.getMessage());
            return 0;
        }
		catch (Error e)
        {
            LOG.error("reportPlugin configure javaDataSource class getAllCount method Error! " + e.getMessage());
            return 0;
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void loadData(long pgIndex, long pgSize, OrderInfo sortList)
    {
        // The cache path treats pgIndex as 1-based. Page 0 with size 0 returns all cached rows.
        // For example, pgIndex 2, pgSize 10 and 15 cached rows gives start 10 and end 20, clamped
        // to 15, so rows 10 to 14 are returned. pgIndex 0 with pgSize 10 clamps start to 0 and
        // ends at 0, giving an empty page.
        if (hasCacheData)
        {
            LOG.debug("load data fro cache. pageIndex=" + pgIndex + "; pgSize="
                    + pgSize);
            curPageData.clear();
            if (0 == pgIndex && 0 == pgSize)
            {
                curPageData.addAll(cachedData);
            }
            else
            {
                long startIndex = (pgIndex - 1) * pgSize;
                if (startIndex < 0)
                {
                    startIndex = 0;
                }
                if (startIndex >= cachedData.size())
                {
                    startIndex = cachedData.size();
                }
                long endIndex = pgIndex * pgSize;
                if (endIndex >= cachedData.size())
                {
                    endIndex = cachedData.size();
                }

                for (long i = startIndex; i < endIndex; i++)
                {
                    curPageData.add(cachedData.get((int)i));
                }
            }
        }
        else
        {
            LOG.debug("load data fro java interface. pageIndex=" + pgIndex
                    + "; pgSize=" + pgSize);
            try
            {
                // curPageData is replaced by the returned list only when fetchData returns
                // normally; paging and sorting are left to the plugin.
                curPageData = (List<Object>) javaDataSource.fetchData(pgIndex, pgSize,
                        sortList, this.dataSourceId, sessionId);            
            }
            catch (Exception e)
            {
                LOG.error("reportPlugin configure javaDataSource class fetchData method exception! " + e.getMessage());
                // Business exceptions go to ProductFaceUtil.throwProductException at INFO level;
                // other exceptions are only logged.
                if(ProductFaceUtil.getInstance().isBusinessException(e)) {
                    ProductFaceUtil.getInstance().throwProductException(e.getMessage(), "INFO",e);
                }
                
            }
			catch (Error e)
            {
                LOG.error("reportPlugin configure javaDataSource class fetchData method Error! " + e.getMessage());
                
            }
            // Only a full fetch (page 0, size 0) with caching on fills the cache.
            if (this.isCacheData && 0 == pgIndex && 0 == pgSize)
            {
                hasCacheData = true;
                cachedData.addAll(curPageData);
            }
        }
    }

    @Override
    public Object getValue(long row, String colName)
    {
        // The column name maps to a getter: colName "userName" calls getUserName(). A row index
        // out of range, or an empty colName, throws outside the try block. Reflection failures are
        // logged and return null.
        Object obj = curPageData.get((int)row);
        Object value = null;
        // get方法名称 例如 第一个字母大写加get
        String methodName = "get"
                + colName.substring(0, 1).toUpperCase(Locale.US)
                + colName.substring(1);
        try
        {
            Method getMethod = obj.getClass().getMethod(methodName);
            value = getMethod.invoke(obj);
        }
        catch (Exception e)
        {
            LOG.error("get value failed. " + e.getMessage());
        }
        
        return value;
    }

    /**
     * Returns the whole row object of the current page without reflection.
     */
    public Object getValue(long row)
    {
        return curPageData.get((int)row);
    }

    public List<IFlexTableData> getFlexTableHeader()
    {
        return javaDataSource.getFlexTableHeader();
    }

    /**
     * Returns 0 to go on with the report and 1 to stop it. It stops when the plugin's prepareData
     * returns anything but 0, when isShowReport is false, or when either throws. Business
     * exceptions are first passed to ProductFaceUtil before logging.
     */
    @Override
    public int prepareData(String reportId,
            String dataSourceIdNew,
            Map<?, ?> queryCond,
            long sessId)
    {
        this.sessionId = sessId;
        if (null == this.javaDataSource)
        {
            this.createJavaDataInstance();
        }

        try
        {
            int isPrepare = this.javaDataSource.prepareData(reportId,
                    dataSourceIdNew,
                    queryCond,
                    sessionId);
            if (0 != isPrepare)
            { // 终止报表
                return 1;
            }

            boolean isShowReport = this.javaDataSource.isShowReport(sessionId,
                    queryCond);
            if (!isShowReport)
            {
                return 1;
            }
            return 0;
                    
        }
        catch (Exception e)
        {
            if(ProductFaceUtil.getInstance().isBusinessException(e)) {
                ProductFaceUtil.getInstance().throwProductException(e.getMessage(), "INFO",e);
            }
            LOG.error("reportPlugin configure javaDataSource class prepareData method exception! " + e.getMessage());
            return 1;
        }
		catch (Error e)
        {
            LOG.error("reportPlugin configure javaDataSource class prepareData method Error! " + e.getMessage());
            return 1;
        }

    }

    /**
     * Creates the instance on demand and returns the plugin's answer, or false when it throws an
     * Exception.
     */
    @Override
    public boolean splitTask(String reportId,
            String dataSourceIdNew,
            Map<?, ?> queryCond,
            long sessId)
    {
        boolean result = false;
        this.sessionId = sessId;

        if (null == this.javaDataSource)
        {
            this.createJavaDataInstance();
        }
        try
        {
            boolean isSplite = this.javaDataSource.splitTask(reportId,
                    dataSourceIdNew,
                    queryCond,
                    sessionId);
            result = isSplite;
        }
        catch (Exception e)
        {
            LOG.error("reportPlugin configure javaDataSource class spliteTask method exception! " + e.getMessage());
            return result;
        }

        return result;
    }

    public String getDataSourceId()
    {
        return dataSourceId;
    }

    public void setDataSourceId(String dataSourceId)
    {
        this.dataSourceId = dataSourceId;
    }

    public String getJavaClass()
    {
        return javaClass;
    }

    public void setJavaClass(String javaClass)
    {
        this.javaClass = javaClass;
    }

    public String getPojo()
    {
        return pojo;
    }

    public void setPojo(String pojo)
    {
        this.pojo = pojo;
    }
    
    public long getSessionId() 
    {
        return sessionId;
    }

    public void setSessionId(long sessionId) 
    {
        this.sessionId = sessionId;
    }

    public String getClassPath()
    {
        return classPath;
    }

    public void setClassPath(String classPath)
    {
        this.classPath = classPath;
    }

    /**
     * Stores the session id and creates the instance on demand before asking the plugin.
     */
    @Override
    public boolean isShowReport(long sessionIdNew, Map<?, ?> cond)
    {
        this.sessionId = sessionIdNew;
        if (null == this.javaDataSource)
        {
            this.createJavaDataInstance();
        }

        return javaDataSource.isShowReport(sessionIdNew, cond);
        
    }
    
    /**
     * Delegates using the caller's ids rather than the stored fields, and does not create the
     * instance on demand.
     */
    @Override
    public Map<String, List<String>> getPrepareParasMap(String reportId,
            String dataSourceIdNew,
            Map<?, ?> queryCondNew,
            long sessionIdNew)
    {
        return this.javaDataSource.getPrepareParasMap(reportId,
                dataSourceIdNew,
                queryCondNew,
                sessionIdNew);
    }

    /**
     * After clean, the next prepareData, splitTask or isShowReport call reloads the class and
     * creates a new instance.
     */
    @Override
    public void clean()
    {
        this.cachedData.clear();
        this.curPageData.clear();
        this.javaDataSource = null;
    }

}
