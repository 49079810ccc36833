/*
 * Forwards toString(Object) to the commons-lang ArrayUtils through reflection, using whichever of
 * the lang and lang3 classes CommonUtil loads first, with lang tried first. The Method is looked
 * up on the first call and kept for later calls. Every reflection or runtime failure is logged and
 * rethrown as IReportRuntimeException.
 */
package com.security.logserver.module.condition.util.apache;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.security.ireport.util.IReportRuntimeException;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 通过反射调用对应版本的ArrayUtils
 * 
 */
public final class ArrayUtils
{
    private static final String LONG_CLASSNAME = "org.apache.commons.lang.ArrayUtils";
    private static final String LONG_CLASSNAME_FOR3 = "org.apache.commons.lang3.ArrayUtils";
    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_REPORT);
    /**
     * Null when neither class could be loaded; getMethod then throws NullPointerException, which
     * the RuntimeException branch wraps.
     */
    private static Class<?> targetClass;
    private static Method toStringMethod;
    static
    {
    	targetClass = CommonUtil.loadClass(LONG_CLASSNAME,LONG_CLASSNAME_FOR3);
    }

    private ArrayUtils()
    {

    }

    /**
     * toString
     * @param array
     * @return
     */
    public static String toString(Object array)
    {
        try
        {
            // The lookup is not synchronized, so concurrent first calls may each look up and store
            // an equivalent Method.
            if(null == toStringMethod)
            {
                toStringMethod =targetClass.getMethod("toString", new Class[]{Object.class});
            }
            // The method is static, so the target passed to invoke is ignored.
            return (String) toStringMethod.invoke(targetClass, new Object[]{array});
        }
        catch (NoSuchMethodException e)
        {
            LOGGER.error(e.getMessage());
            throw new IReportRuntimeException(e);
        }
        catch (IllegalAccessException e)
        {
            LOGGER.error(e.getMessage());
            throw new IReportRuntimeException(e);
        }
        catch (InvocationTargetException e)
        {
            LOGGER.error(e.getMessage());
            throw new IReportRuntimeException(e);
        }
        catch (RuntimeException e)
        {
            LOGGER.error(e.getMessage());
            throw new IReportRuntimeException(e);
        }
    }

}
