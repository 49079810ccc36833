/*
 * Loads a class by name, trying the first name and then the second, each with this class's own
 * loader before the thread context loader. It returns null when neither name loads, and logs each
 * name that fails in both loaders.
 */
package com.security.logserver.module.condition.util.apache;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

/**
 * 类加载工具，按顺序尝试加载两个候选类
 */
public final class CommonUtil
{
    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_REPORT);
    private CommonUtil()
    {

    }

    /**
     * 功能描述:加载Class
     *
     * @param className1 类名1 低版本
     * @param className2 类名2 高版本
     * @return resultClass class对象
     */
    public static Class<?> loadClass(String className1, String className2)
    {
        Class<?> resultClass = null;
        try
        {
            resultClass = CommonUtil.class.getClassLoader().loadClass(className1);
        }
        catch (ClassNotFoundException e)
        {
            try
            {
                // The context loader is consulted only when this class's loader cannot see the
                // class, as can happen when the two loaders differ.
                resultClass = Thread.currentThread().getContextClassLoader().loadClass(className1);
            }
            catch (ClassNotFoundException e1)
            {
            	LOGGER.error("loadClass classNotFoundException");
            }
        }
        // The second name is tried only after the first failed in both loaders, so when both are
        // present the first always wins; with commons-lang and lang3 both available, the lang
        // class is returned.
        if (null == resultClass)
        {
            try
            {
                resultClass = CommonUtil.class.getClassLoader().loadClass(className2);
            }
            catch (ClassNotFoundException e)
            {
                try
                {
                    resultClass = Thread.currentThread().getContextClassLoader().loadClass(className2);
                }
                catch (ClassNotFoundException e1)
                {
                	LOGGER.error("loadClass classNotFoundException");
                }
            }
        }
        return resultClass;
    }
}
