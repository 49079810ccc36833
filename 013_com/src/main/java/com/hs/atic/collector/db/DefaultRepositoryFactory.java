/*
 * Resolves repositories by type name through conf/RepositoryMapping.properties, where each key
 * names a class that is created reflectively with its no-argument constructor. Each created
 * instance is cached per type, so later lookups return the same object. A failed lookup is logged,
 * returns null and caches nothing, so the next call tries again.
 */
package com.hs.atic.collector.db;

import com.hs.atic.collector.util.CommonUtil;
import com.hs.atic.collector.util.LogManager;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * 默认仓库工厂
 *
 * @classname DefaultRepositoryFactory
 *
 */
public class DefaultRepositoryFactory extends RepositoryFactory {
    
    /**
     * log
     */
    private static final Logger LOGGER = LogManager.getInstance().getDBLog();
    
    /**
     * propertie
     */
    private Properties properties = new Properties();
    
    /**
     * 缓存
     */
    private Map<String, Repository> cache = new HashMap<String, Repository>();
    
    private String file = "conf" + File.separator + "RepositoryMapping.properties";
    
    public DefaultRepositoryFactory()
    {
        
        // The loaded properties replace the empty instance created at the field declaration.
        properties = CommonUtil.openPropertyFile(file);
        
    }
    
    /**
     * 获取仓库 , cache中无对应 再从propertie中获取
     */
    @Override
    public Repository getRepository(String type)
    {
        
        Repository repository = cache.get(type);
        if (null != repository)
        {
            
            return repository;
            
        }
        
        return findBaiscType(type);
        
    }
    
    /**
     * 从propertie中获取仓库、
     *
     * @param type
     */
    private Repository findBaiscType(String type)
    {
        
        String className = properties.getProperty(type);
        
        try
        {
            // An unknown type gives a null class name, and Class.forName(null) throws
            // NullPointerException; that, a missing class, or a class that is not a Repository all
            // fall into the catch and yield null.
            Repository value = (Repository) Class.forName(className).newInstance();
            cache.put(type, value); // 获取对应的仓库后 添加到cache 供后续使用
            return value;
            
        }
        catch (Exception e)
        {
            LOGGER.error("get relative repository fail. the event type is " + type
                    + " and the relative repository classname is " + className + ". "
                    + e.getMessage());
        }
        
        return null;
        
    }
    
}
