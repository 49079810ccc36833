/*
 * Singleton that hands out one DefaultDbFileLoader per table group, each running on its own named
 * thread. Groups come from prefixes read from tables/tableNames.txt when the instance is built. A
 * table whose name contains a listed prefix shares that prefix's loader, and every other table
 * shares one "OtherTableLoader". Loaders and their threads are created on first request and kept
 * in a HashMap for the life of the process.
 */
package com.hs.atic.collector.db;

import com.hs.atic.collector.util.CommonUtil;
import com.hs.atic.collector.util.CrashThreadHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 为每个表分配一个loader
 *
 * @classname DefaultDbFileLoaderFactory
 *
 */
public final class DefaultDbFileLoaderFactory implements DbFileLoaderFactory {
    
    /**
     * 工厂实例
     */
    private static DefaultDbFileLoaderFactory factory = new DefaultDbFileLoaderFactory();
    
    /**
     * Prefixes are kept in file order; the first prefix contained in a table name decides its
     * group.
     */
    private List<String> dayTableList = new ArrayList<String>();
    
    /**
     * Maps a group key such as "<prefix>Loader" to the loader already started for that group.
     */
    private Map<String, DbFileLoader> cache = new HashMap<String, DbFileLoader>();
    
    /**
     * 构造方法
     */
    private DefaultDbFileLoaderFactory()
    {
        
        // The prefixes must be loaded before any getLoader call, because grouping depends on them.
        loadDayTables(); //初始化dayTable
        
    }
    
    /**
     * 获取工厂获取当前实例
     *
     * @return
     */
    public static DefaultDbFileLoaderFactory getInstance()
    {
        
        return factory;
        
    }
    
    /**
     * 获取带天表的表面
     */
    private void loadDayTables()
    {
        
        String path = "tables" + File.separator + "tableNames.txt";
        List<String> tableNames = CommonUtil.getTables(path);
        dayTableList.addAll(tableNames);
        
    }
    
    /**
     * 获取leader
     *
     * @return DbFileLoader
     */
    @Override
    public DbFileLoader getLoader(String tableName)
    {
        
        DbFileLoader loader = null;
        String key = getKeyByTableName(tableName);
        
        if (cache.containsKey(key))
        {
            
            loader = cache.get(key);
            
        }
        else
        {
            
            // The loader is started on its own thread before being cached; the thread waits until
            // tasks arrive.
            loader = new DefaultDbFileLoader();
            Thread thread = new Thread((Runnable) loader);
            // Thread name equals the group key, so prefix ATIC_X gives a thread named
            // ATIC_XLoader.
            thread.setName(key);
            thread.setUncaughtExceptionHandler(CrashThreadHandler.getInstance());
            thread.start(); //启动线程
            cache.put(key, loader); //添加到缓存
        }
        
        return loader;
        
    }
    
    /**
     *
     * @param tableName
     * @return String
     */
    private String getKeyByTableName(String tableName)
    {
        
        String name = getDayTableName(tableName);
        if (null != name)
        {
            
            return name + "Loader";
            
        }
        else
        {
            
            return "OtherTable" + "Loader";
            
        }
        
    }
    
    /**
     * 返回表名中包含的天表前缀，无则返回null
     *
     * @param tableName
     * @return
     */
    private String getDayTableName(String tableName)
    {
        
        for (String tablePrefix : dayTableList)
        {
            
            // contains, not startsWith: with prefixes [A, AB], table AB_1 matches A first and
            // joins the A group.
            if (tableName.contains(tablePrefix))
            {
                
                return tablePrefix;
                
            }
            
        }
        return null;
        
    }
}
