/*
 * Resolves a class from two candidate names, trying two class loaders for each, and returns null
 * instead of throwing when neither name resolves.
 */
package com.security.logserver.module.condition.util.apache;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

/**
 * 通用方法
 *
 */
public final class CommonUtil
{
    private static final Log LOG = LogFactory.getInstance(Module.ATIC_CBB_DASHBOARD);

    private CommonUtil()
    {
    }

    /**
     * 加载类：先加载className1，失败时再加载className2；
     * 每个类名先用本类的类加载器，再用线程上下文类加载器。
     *
     * @param className1 首选类名
     * @param className2 备选类名
     * @return 加载到的类，都加载失败时为null
     */
    public static Class<?> loadClass(String className1, String className2)
    {
        // Stays null until a lookup succeeds, so the check below skips className2 entirely once
        // className1 is found.
        Class<?> resultClass = null;
        try
        {
            resultClass = CommonUtil.class.getClassLoader().loadClass(className1);
        }
        catch (ClassNotFoundException e)
        {
            // Only ClassNotFoundException triggers a fallback; other errors from either loader
            // reach the caller.
            try
            {
                resultClass = Thread.currentThread().getContextClassLoader().loadClass(className1);
            }
            catch (ClassNotFoundException ex)
            {
                LOG.error("loadClass classNotFoundException");
            }
        }

        if (null == resultClass)
        {
            try
            {
                resultClass = CommonUtil.class.getClassLoader().loadClass(className2);
            }
            catch (ClassNotFoundException ex)
            {
                try
                {
                    resultClass = Thread.currentThread().getContextClassLoader().loadClass(className2);
                }
                catch (ClassNotFoundException ex2)
                {
                    LOG.error("loadClass classNotFoundException");
                }
            }
        }

        // Example: if only the context loader knows className2, three lookups fail, one error is
        // logged, and that class is returned.
        return resultClass;
    }

}
