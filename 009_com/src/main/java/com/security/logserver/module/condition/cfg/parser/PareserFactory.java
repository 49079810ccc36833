/*
 * Hands out IParser instances by fully qualified class name from a cache held by the singleton,
 * loading each class by reflection the first time it is asked for. getInstance creates the single
 * factory and seeds it with a BasicParser under DEFAULE_PARSE, which getParser relies on as its
 * fallback.
 */
package com.security.logserver.module.condition.cfg.parser;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.security.logserver.module.condition.util.apache.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * XML解析器的工厂类，要求所有的解析器都需要实现<code>IParser</code>  
 * 
 * 该工厂类以懒加载方式加载解析类
 * 
 */
public final class PareserFactory {
    
    //解析类路径
    public static final String DEFAULE_PARSE = "com.security.logserver.module.condition.cfg.parser.BasicParser";
    
    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_REPORT);
    
    /**
     * 该工厂类的实例对象
     */
    private static PareserFactory factory = null;
    
    /**
     * 按解析器类路径存放的解析器集合
     */
    private Map<String,IParser> parserMap = new HashMap<String,IParser>();

    private PareserFactory() {
    }
    
    /**
     * 按解析器类路径返回已加入到集合中的解析器
     * 
     * @param parserClassPath
     * @return IParser
     */
    public IParser getParser(String parserClassPath) {
        // A blank name, or a class that cannot be loaded or instantiated, yields the BasicParser
        // cached under DEFAULE_PARSE.
        if(StringUtils.isBlank(parserClassPath)) {
            return parserMap.get(DEFAULE_PARSE);
        }
        
        IParser parser = parserMap.get(parserClassPath);

        if (parser != null) {
            return parser;        	
        }
        
        try {
            // The class needs a public no-argument constructor. Failures are logged and not
            // cached, so the next call for the same name tries again.
            parser = (IParser)Class.forName(parserClassPath).newInstance();
            parserMap.put(parserClassPath, parser);
        } catch (InstantiationException e) {
            LOGGER.error("getParser() InstantiationException error");
        } catch (IllegalAccessException e) {
            LOGGER.error("getParser() IllegalAccessException error");
        } catch (ClassNotFoundException e) {
            LOGGER.error("getParser() ClassNotFoundException error");
        }
        
        if(parser != null) {
            return parser;
        }
        
        return parserMap.get(DEFAULE_PARSE);
    }

    /**
     * Synchronized so that concurrent first calls create and seed only one factory.
     */
    public static synchronized PareserFactory getInstance() {
        if (null == factory) {
            factory = new PareserFactory();
            //初始化解析器集合
            factory.parserMap.put(DEFAULE_PARSE, new BasicParser());
        }
        return factory;
    }
}
