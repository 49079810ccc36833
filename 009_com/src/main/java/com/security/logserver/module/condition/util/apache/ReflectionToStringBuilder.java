/*
 * Builds a string of an object's fields with the commons-lang
 * ReflectionToStringBuilder.toString(Object, ToStringStyle) and the SIMPLE_STYLE constant,
 * choosing lang or lang3 through CommonUtil with lang tried first. Both classes and the style
 * constant are resolved in the static initializer, and a failure there fails class initialisation.
 * The Method is looked up once and reused, and every failure is rethrown as
 * IReportRuntimeException.
 */
package com.security.logserver.module.condition.util.apache;

import com.security.ireport.util.IReportRuntimeException;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 适用于lang2 lang3
 * 
 */
public final class ReflectionToStringBuilder
{
	private static final String LONG_CLASSNAME ="org.apache.commons.lang.builder.ReflectionToStringBuilder";
	private static final String DEPEND_LONG_CLASSNAME ="org.apache.commons.lang.builder.ToStringStyle";
	private static final String LONG_CLASSNAME_FOR3 ="org.apache.commons.lang3.builder.ReflectionToStringBuilder";
	private static final String DEPEND_LONG_CLASSNAME_FOR3 ="org.apache.commons.lang3.builder.ToStringStyle";
	private static Class<?> targetClass;
	private static Class<?> dependClass;
	private static Object dependObject;
	static
	{
		targetClass = CommonUtil.loadClass(LONG_CLASSNAME,LONG_CLASSNAME_FOR3);
		dependClass = CommonUtil.loadClass(DEPEND_LONG_CLASSNAME,DEPEND_LONG_CLASSNAME_FOR3);
		try
		{
			// SIMPLE_STYLE is a static field, so it is read once here and the same style object is
			// passed on every call.
			dependObject = dependClass.getField("SIMPLE_STYLE").get(dependClass);
		}
		catch (Exception e)
		{
			throw new IReportRuntimeException(e);
		}		
	}
	private static Method toStringMethod;

	private ReflectionToStringBuilder()
	{
		
	}
	
	/**
	 * toString
	 * @param object
	 * @return
	 */
	public static String toString(Object object)
	{
		try 
		{
			if(null == toStringMethod)
			{
				// The parameter types must match the loaded ToStringStyle class exactly for
				// getMethod to find the overload.
				toStringMethod  =targetClass.getMethod("toString", new Class[]{Object.class,dependClass});
			}
			// Static method, so the invoke target is ignored; the object and the style are passed
			// as the two arguments.
			return (String) toStringMethod.invoke(targetClass, new Object[]{object,dependObject});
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

}
