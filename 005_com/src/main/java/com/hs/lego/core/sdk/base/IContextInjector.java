/*
 * Declares how module contexts are located and read: locateContext takes a holder map, and
 * getContext returns a map for a module key such as the four layer names below.
 */
package com.hs.lego.core.sdk.base;

import java.util.Map;

/**
 * 上下文注入接口
 */

public interface IContextInjector
{
    public static final String CONTEXT_DOMAIN = "com.hs.lego.core.domain";// 领域层
    public static final String CONTEXT_UI = "com.hs.lego.core.ui";// 表现层
    public static final String CONTEXT_POLICY = "com.hs.lego.core.policy";// 策略层
    public static final String CONTEXT_TOPO = "com.hs.lego.nem.topo";// 拓扑层

    /**
     * 定位
     */
    public void locateContext(Map<?, ?> holder);

    /**
     * 获取上下文信息
     * 
     * @param module
     */
    public Map<?, ?> getContext(String module);
}
