/*
 * Forwards deserialize(String) to a JSONUtil class through reflection, either the jsonplugin one
 * or the Struts2 one, loaded by CommonUtil with jsonplugin tried first. The Method is looked up on
 * the first call and kept. Unlike the other wrappers here, reflection exceptions go to the caller
 * unwrapped and unlogged.
 */
package com.security.logserver.module.condition.util.apache;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 通过反射调用对应版本的JSONUtil
 * 
 * 
 */
public final class JSONUtil
{
	private static final String LONG_CLASSNAME = "com.googlecode.jsonplugin.JSONUtil";
	private static final String LONG_CLASSNAME_FOR3 = "org.apache.struts2.json.JSONUtil";
	private static Class<?> targetClass;
	static
	{
		// With neither class present this stays null, and the first deserialize call throws
		// NullPointerException from getMethod.
		targetClass = CommonUtil.loadClass(LONG_CLASSNAME,LONG_CLASSNAME_FOR3);
	}
	private static Method deserializeMethod;
	
	
	private JSONUtil()
	{
		
	}
	
	/**
	 * deserialize
	 * @param json
	 * @return
	 * @throws NoSuchMethodException 
	 * @throws IllegalAccessException 
	 * @throws InvocationTargetException 
	 */
	public static Object deserialize(String json)
	      throws NoSuchMethodException, IllegalAccessException, InvocationTargetException
	{
		if(null==deserializeMethod)
		{
			deserializeMethod = targetClass.getMethod("deserialize", new Class[]{String.class});
		}
		// Errors thrown inside the deserializer reach the caller wrapped in
		// InvocationTargetException.
		return deserializeMethod.invoke(targetClass, new Object[]{json});
	}

}
