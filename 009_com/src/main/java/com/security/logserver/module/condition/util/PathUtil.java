/*
 * Resolves absolute paths either from the classpath root or from the web application root, the
 * directory that holds WEB-INF, and URL-decodes the result as UTF-8. getRealPathByType chooses
 * between the two roots and appends the relative path. getRealPath cuts the classpath at
 * "/WEB-INF/". When decoding fails, the error goes to the "elog" logger and the undecoded path is
 * returned.
 */
package com.security.logserver.module.condition.util;

import java.net.URLDecoder;

import org.apache.log4j.Logger;

/**
 * 
 * Title: PathUtil<br>
 * Description: 路径工具类 <br>
 */
public final class PathUtil
{
	private static final String ELOG = "elog";
	
    /** 从classes路径下读取 */
    public static final String SRC_PATH_TYPE = "src";
    
    /** 从WEB路径下读取 */
    public static final String WEB_PATH_TYPE = "web";
    /**
     * Created on the first call to the synchronized getElogLog and reused after that.
     */
    private static Logger elogLogger = null;
    
    /**
     * 延迟创建logger
     * @return
     */
    public static synchronized Logger getElogLog()
    {
    	if(null == elogLogger)
    	{
    		elogLogger = Logger.getLogger(ELOG);
    	}
    	return elogLogger;
    }
    
    /**
     * 禁止创建
     */
    private PathUtil()
    {
        
    }
    
    /**
     * 
     * 功能描述:通过类型获得文件路径 
     *
     * @param pathType 路径类型
     * @param path 相对路径
     * @return  绝对路径
     */
    public static String getRealPathByType(String pathType,String path)
    {
    	String realPath="";
    	// The type is compared ignoring case; anything other than "web", including null, resolves
    	// against the classes root. For example, ("web", "/a.xml") with the web root "/opt/app"
    	// gives "/opt/app/a.xml".
    	if(WEB_PATH_TYPE.equalsIgnoreCase(pathType))
        {
    		realPath= getRealPath()+path;
    	}
    	else
        {
    		realPath= PathUtil.class.getResource("/").getPath()+path;
    	}
    	
    	// 进行解码
        try
        {
            // URLDecoder turns %20 into a space and also turns any '+' into a space.
            realPath = URLDecoder.decode(realPath,"utf-8");
        }
        catch (Exception e)
        {
        	getElogLog().error("getRealPathByType error");
        }
    	
    	return realPath;
    }
    
    /**
     * 获得web路径
     * @return
     */
    public static String getRealPath()
    {
    	String realPath="";
    	String osname = System.getProperty("os.name");
        // Windows is detected by "Windows" appearing anywhere in the OS name. On Windows the
        // leading slash of "/C:/app/WEB-INF/classes/" is dropped, giving "C:/app".
        boolean windows = osname.indexOf("Windows") >= 0;
        String classPath = PathUtil.class.getResource("/").getPath(); 
        if(windows)
        {
        	realPath = classPath.substring(1,classPath.indexOf("/WEB-INF/"));
        }
        else
        {
        	realPath = classPath.substring(0,classPath.indexOf("/WEB-INF/"));
        }
        
		// 进行解码
        try
        {
        	realPath = URLDecoder.decode(realPath,"utf-8");
        }
        catch (Exception e)
        {
        	getElogLog().error("getRealPath error");
        }
		
    	return realPath;
    }
    
}
