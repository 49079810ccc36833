/*
 * Exposes part of the commons-lang StringUtils through reflection so the code runs against either
 * the lang or the lang3 class, whichever CommonUtil loads first, with lang preferred. getType,
 * getExtends and getFilter return values keyed to that choice. Each string method looks up its
 * Method on first use, trying a CharSequence signature and then a String one, and caches it.
 * Failures are rethrown as IReportRuntimeException. The EMPTY constant is read once during class
 * initialisation, with "" as the fallback.
 */
package com.security.logserver.module.condition.util.apache;

import com.security.ireport.util.IReportRuntimeException;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 通过反射调用对应版本的StringUtils
 * 
 * 
 */
public final class StringUtils
{
	private static final String LONG_CLASSNAME = "org.apache.commons.lang.StringUtils";
	/**
	 * The lang3 class; getType, getExtends and getFilter take the second branch when this is the
	 * one loaded.
	 */
	private static final String LONG_CLASSNAME_FOR3 = "org.apache.commons.lang3.StringUtils";
	private static final String OLD_VERSION = "0";
	private static final String OLD_EXTENDS = "struts-default";
	/**
	 * XML declaring a "json" result type and a "json" interceptor backed by the jsonplugin
	 * classes; getFilter returns it only when the lang class was loaded.
	 */
	private static final String OLD_FILTER = "<result-types>\n" +
							"<result-type name=\"json\" class=\"com.googlecode.jsonplugin.JSONResult\" />\n" +
							"</result-types>" +  
							"<interceptors>\n"   + 
							"<interceptor name=\"json\" class=\"com.googlecode.jsonplugin.JSONInterceptor\" />\n" +
							"</interceptors>";	//仅限于低版本的Struts2 	
	private static final String NEW_VERSION = "3";
	private static final String NEW_EXTENDS = "json-default";
	/**
	 * With lang3 loaded there is nothing to declare, so getFilter returns an empty string.
	 */
	private static final String NEW_FILTER = "";
	private static Class<?> targetClass;
	/**
	 * Java runs static initializers in textual order, so this block must stay above the next one,
	 * which reads targetClass.
	 */
	static
	{
		targetClass = CommonUtil.loadClass(LONG_CLASSNAME,LONG_CLASSNAME_FOR3);
	}
	private static String empty;
	static
	{
		// With no class loaded, targetClass is null and getField throws NullPointerException,
		// which the RuntimeException branch turns into "".
		try
		{
			// 处理不兼容的常量
			empty  =(String)targetClass.getField("EMPTY").get(targetClass);
		}
		catch (NoSuchFieldException e)
		{
		    // 若发生错误，将字段设置为空
			empty = "";
		}
		catch (IllegalAccessException e)
        {
            // 若发生错误，将字段设置为空
            empty = "";
        }
		catch (RuntimeException e)
        {
            // 若发生错误，将字段设置为空
            empty = "";
        }
		
	}
	/**
	 * Each Method is resolved on its method's first call and cached without synchronization, so
	 * concurrent first calls may each resolve it.
	 */
	private static Method isNotEmptyMethod;
	private static Method replaceMethod;
	private static Method isBlankMethod;
	private static Method isNotBlankMethod;
	

	private StringUtils()
	{
		
	}
	
	/**
	 * 返回版本
	 * @return
	 */
	public static String getType()
	{
		// Only an exact match with the lang class name gives "0"; any other loaded class gives
		// "3".
		if(LONG_CLASSNAME.equals(targetClass.getName()))
		{
			return OLD_VERSION;
		}
		else
		{
			return NEW_VERSION;
		}
	}
	
	/**
	 * 返回继承
	 * @return
	 */
	public static String getExtends()
	{
		// Same test as getType: "struts-default" with the lang class, "json-default" otherwise.
		if(LONG_CLASSNAME.equals(targetClass.getName()))
		{
			return OLD_EXTENDS;
		}
		else
		{
			return NEW_EXTENDS;
		}
	}
	
	/**
	 * 返回 filter
	 * @return
	 */
	public static String getFilter()
	{
		if(LONG_CLASSNAME.equals(targetClass.getName()))
		{
			return OLD_FILTER;
		}
		else
		{
			return NEW_FILTER;
		}
	}
	
	/**
	 * isNotEmpty
	 * @param cs
	 * @return
	 */
	public static boolean isNotEmpty(CharSequence cs)
	{
		try 
		{
			if(null == isNotEmptyMethod)
			{
				try
				{
					// The CharSequence signature is tried first; when it is absent, the String
					// signature is used.
					isNotEmptyMethod = targetClass.getMethod("isNotEmpty", new Class[]{CharSequence.class});
				}
				catch (NoSuchMethodException e)
				{
					isNotEmptyMethod = targetClass.getMethod("isNotEmpty", new Class[]{String.class});
				}
	            catch (RuntimeException e)
                {
                    isNotEmptyMethod = targetClass.getMethod("isNotEmpty", new Class[]{String.class});
                }
			}
			// With the String signature bound, passing a CharSequence that is not a String makes
			// invoke throw IllegalArgumentException, which is rethrown wrapped.
			return (Boolean) isNotEmptyMethod.invoke(targetClass, new Object[]{cs});
		}
		catch (IllegalAccessException e)
		{
			throw new IReportRuntimeException(e);
		}
		catch (InvocationTargetException e)
		{
			throw new IReportRuntimeException(e);
		}
		catch (NoSuchMethodException e)
		{
			throw new IReportRuntimeException(e);
		}
		catch (RuntimeException e)
		{
			throw new IReportRuntimeException(e);
		}
		
	}
	
	/**
	 * replace
	 * @param text
	 * @param searchString
	 * @param replacement
	 * @return
	 */
	public static String replace(String text, String searchString, String replacement)
	{
		try 
		{
			if(null == replaceMethod)
			{
				// The String, String, String signature is used with both lang and lang3, so no
				// fallback lookup is needed.
				replaceMethod = targetClass.getMethod("replace", new Class[]{String.class,String.class,String.class});
			}
			return (String) replaceMethod.invoke(targetClass, new Object[]{text,searchString,replacement});
		}
		catch (IllegalAccessException e)
		{
			throw new IReportRuntimeException(e);
		}
		catch (InvocationTargetException e)
		{
			throw new IReportRuntimeException(e);
		}
		catch (NoSuchMethodException e)
		{
			throw new IReportRuntimeException(e);
		}
		catch (RuntimeException e)
		{
			throw new IReportRuntimeException(e);
		}
		
	}

	
	/**
	 * isBlank
	 * @param cs
	 * @return
	 */
	public static boolean isBlank(CharSequence cs)
	{
		try 
		{
			if(null == isBlankMethod)
			{
				try
				{
					// Same two-step lookup as isNotEmpty: CharSequence first, then String.
					isBlankMethod = targetClass.getMethod("isBlank", new Class[]{CharSequence.class});
				}
				catch (NoSuchMethodException e)
				{
					isBlankMethod = targetClass.getMethod("isBlank", new Class[]{String.class});
				}
	            catch (RuntimeException e)
                {
                    isBlankMethod = targetClass.getMethod("isBlank", new Class[]{String.class});
                }
			}
			return (Boolean) isBlankMethod.invoke(targetClass, new Object[]{cs});
		}
		catch (IllegalAccessException e)
		{
			throw new IReportRuntimeException(e);
		}
		catch (InvocationTargetException e)
		{
			throw new IReportRuntimeException(e);
		}
		catch (NoSuchMethodException e)
		{
			throw new IReportRuntimeException(e);
		}
		catch (RuntimeException e)
		{
			throw new IReportRuntimeException(e);
		}
		
	}
	

	/**
	 * isNotBlank
	 * @param cs
	 * @return
	 */
	public static boolean isNotBlank(CharSequence cs) 
	  {
		try 
		{
			if(null == isNotBlankMethod)
			{
				try
				{
					// Same two-step lookup; ResourceELFunction and ResourceProcessAction call this
					// method.
					isNotBlankMethod = targetClass.getMethod("isNotBlank", new Class[]{CharSequence.class});
				}
				catch (NoSuchMethodException e)
				{
					isNotBlankMethod = targetClass.getMethod("isNotBlank", new Class[]{String.class});
				}
	            catch (RuntimeException e)
                {
                	isNotBlankMethod = targetClass.getMethod("isNotBlank", new Class[]{String.class});
                }
			}
			// The Boolean result from invoke is unboxed.
			return (Boolean) isNotBlankMethod.invoke(targetClass, new Object[]{cs});
		}
		catch (IllegalAccessException e)
		{
			throw new IReportRuntimeException(e);
		}
		catch (NoSuchMethodException e)
		{
			throw new IReportRuntimeException(e);
		}
		catch (InvocationTargetException e)
		{
			throw new IReportRuntimeException(e);
		}
		catch (RuntimeException e)
		{
			throw new IReportRuntimeException(e);
		}
	  }
	/**
	 * 获取EMPTY
	 * @return
	 */
	public static String getEmpty()
	{
		// Returns the value set in the static initializer, so it is "" when EMPTY could not be
		// read.
		return empty;
	}
}
