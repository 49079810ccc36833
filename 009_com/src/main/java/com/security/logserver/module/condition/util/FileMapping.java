/*
 * Loads XML properties files that map configuration keys to values, and caches each one as a
 * sorted list of key/value pairs. getInstance creates the single instance together with the shared
 * cache map, so every call goes through it first. getMappingList returns the cached list for a
 * path unless debug mode is on. Otherwise it calls getMappingProperties, which reads the file from
 * the classpath under /stub/xml/ and, failing that, from the web root's reportPlugins directory
 * under a name with a language suffix built by convertFilePath. Read errors are logged, and an
 * empty or partly filled Properties is returned in their place.
 */
package com.security.logserver.module.condition.util;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.security.ireport.util.IReportConfCheckUtil;
import com.security.logserver.module.condition.cfg.ConditionConfigParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.InvalidPropertiesFormatException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * 
 * Title: FileMapping<br>
 * Description:加载模块的配置文件通用逻辑 <br>
 */
public final class FileMapping
{
    
    /** 操作系统名称 */
    public static final String OS_NAME = System.getProperty("os.name");
    
    /** 是linux还是windows */
    public static final boolean LINUX = Normalizer.normalize(OS_NAME, Normalizer.Form.NFKC).startsWith("Linux");
    
    /** 语言目录名的最大长度 */
    static final int LOCAL_LENGTH = 6;
    
    /** 文件后缀 */
    static final String FILE_SUFFIX = ".xml";
    
    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_REPORT);
    
    /** 文件缓存 */
    private static Map<String, List<Pair<String, String>>> fileDataCache;
    
    /**  plugin目录*/
    private static final String ROOT_PATH_PLUGIN = "/iReport/iReportBiz/reportPlugins/";
    
    /** class目录*/
    private static final String ROOT_PATH_CLASS = "/stub/xml/";
    
    /** 对象 */
    private static FileMapping mapping;
    
    /** 锁对象 */
    private final Object lock = new Object();
    
    /**
     * 构造器
     */
    private FileMapping()
    {
        
    }
    
    /**
     * 实例化
     * @return 文件映射列表对象
     *
     */
    public static synchronized FileMapping getInstance()
    {
        // The cache map is created only here, together with the instance, so the cache exists
        // whenever an instance can be obtained.
        if (null == mapping)
        {
            mapping = new FileMapping();
            fileDataCache = new HashMap<String, List<Pair<String, String>>>();
        }
        return mapping;
    }
    
    /**
     * 获取文件流
     * @param filePath 文件路径
     * @return  文件流
     * @throws FileNotFoundException 
     *
     */
    private InputStream getInputStream(String filePath)
        throws FileNotFoundException
    {
        return new FileInputStream(new File(filePath));
    }

    /**
     * 
     * 功能描述: 根据请求路径找到对应的配置文件 
     *
     * @param filePath 请求路径
     * @return properties 找到对应的配置文件
     */
    public Properties getMappingProperties(String filePath) {
        synchronized (lock) {
            StringBuilder sbClass = new StringBuilder(ROOT_PATH_CLASS);
            sbClass.append(filePath);

            // This is the URL path of the classpath root; only %20 is turned back into a space,
            // and other escapes stay as they are.
            String classPath = PathUtil.class.getResource("/").getPath();

            classPath = classPath.replaceAll("%20", " ");

            String realPath = null;
            // The classpath must contain "/WEB-INF/", or indexOf returns -1 and substring throws.
            // On Windows a path like "/C:/app/WEB-INF/classes/" loses its first character, giving
            // "C:/app".
            if (LINUX) {
                // linux版本
                realPath = classPath.substring(0, classPath.indexOf("/WEB-INF/"));
            } else {
                // windows版本
                realPath = classPath.substring(1, classPath.indexOf("/WEB-INF/"));
            }

            // For example, "zh/a.xml" becomes realPath +
            // "/iReport/iReportBiz/reportPlugins/a_zh.xml".
            StringBuilder sbPlugin = new StringBuilder(realPath + ROOT_PATH_PLUGIN);
            sbPlugin.append(convertFilePath(filePath));

            Properties pro = new Properties();
            // The classpath lookup uses the unconverted name, e.g. "/stub/xml/zh/a.xml"; the
            // plugin path is used only when this returns null.
            InputStream inputStream = this.getClass().getResourceAsStream(sbClass.toString());

            try {
                if (null != inputStream) {
                    pro.loadFromXML(inputStream);

                } else {
                    inputStream = getInputStream(sbPlugin.toString());
                    pro.loadFromXML(inputStream);
                }
            } catch (InvalidPropertiesFormatException e) {
                LOGGER.error("FileMapping.getMappingProperties() InvalidPropertiesFormatException");
            } catch (FileNotFoundException e) {
                LOGGER.error("FileMapping.getMappingProperties() File not found");
            } catch (IOException e) {
                LOGGER.error("FileMapping.getMappingProperties() IOException");
            } finally {

                // Closes whichever stream was opened, whether it came from the classpath or the
                // plugin file.
                try {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                } catch (Exception e) {
                    LOGGER.error("inputStream not close");
                }
            }

            return pro;
        }

    }

    /**
     * 
     * 功能描述: 映射文件的名称转换，将语言目录前缀转换为文件名的语言后缀
     *
     * @param filePath 原文件名称
     * @return 转换后文件名称
     */
    private String convertFilePath(String filePath)
    {
        // Turns a language directory prefix into a file-name suffix: "zh_CN/report.xml" becomes
        // "report_zh_CN.xml", and "report.xml" with no directory becomes "report_en.xml".
        StringBuffer sb = new StringBuffer();
        
        String local = "en";
        
        // 找文件夹
        int offset = filePath.indexOf("/");
        // A backslash is looked for only when the path has no forward slash at all.
        if (-1 == offset)
        {
            // windows的存在不一样，换一个
            offset = filePath.indexOf("\\");
        }
        
        // 找到语言目录时，取出语言并去掉目录部分
        if (offset != -1 && offset < LOCAL_LENGTH)
        {
            local = filePath.substring(0, offset);
            filePath = filePath.substring(offset + 1);
        }
        
        // 找文件后缀
        offset = filePath.indexOf(FILE_SUFFIX);
        if (offset != -1)
        {
            // The name is cut at the first ".xml", so "a.xml.bak" also becomes "a" before ".xml"
            // is appended again.
            filePath = filePath.substring(0, offset);
        }
        
        // 拼装文件名称
        sb.append(filePath);
        sb.append('_');
        sb.append(local);
        sb.append(FILE_SUFFIX);
        
        return sb.toString();
    }
    
    /**
     * 
     * 功能描述: 获取配置文件信息 
     *
     * @param filePath 配置文件名称
     * @return 配置文件信息
     */
    public List<Pair<String, String>> getMappingList(String filePath) {
        // Holding the class monitor serialises cache checks and reloads for all callers.
        synchronized (FileMapping.class) {
            // 检查缓存中是否已经存在
            try {
                // In debug mode the cache is skipped and the file is re-read on every call, though
                // the new list is still stored. If the debug check throws, the error is logged and
                // the file is loaded.
                if (!ConditionConfigParser.getInstance().isDebug() && fileDataCache.containsKey(filePath)) {
                    return fileDataCache.get(filePath);
                }
            } catch (ElogConditionException e) {
                getElogLog().error("getMappingList():" + e.getMessage());
            }

            // 加载文件
            Properties pro = getMappingProperties(filePath);
            List<Pair<String, String>> list = new ArrayList<Pair<String, String>>();

            Iterator<Entry<Object, Object>> it = pro.entrySet().iterator();
            Entry<Object, Object> entry = null;
            while (it.hasNext()) {
                entry = it.next();
                // Keys and values are turned into strings through getObjectStr before pairing.
                list.add(new Pair<String, String>(IReportConfCheckUtil.getObjectStr(entry.getKey()),
                        IReportConfCheckUtil.getObjectStr(entry.getValue())));
            }

            // Sorted by the natural ordering of Pair; the same list object is both cached and
            // returned, so a caller's changes to it appear in later cache hits.
            Collections.sort(list);
            fileDataCache.put(filePath, list);
            
            return list;
        }
    }
      
    /**
     * Fetches the log4j logger named "elog" on each call.
     */
    private Logger getElogLog(){
    	return Logger.getLogger("elog");
    }
}
