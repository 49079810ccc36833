package com.hs.lego.core.sdk.base;

/**
 * 应用的状态 .
 * 
 */
public enum AppStatus {

    /**
     * 状态未知
     */
    illegal,

    /**
     * 应用就绪
     */
    ready,

    /**
     * 应用初始化
     */
    initialized,

    /**
     * 应用启动
     */
    started,

    /**
     * 应用挂起
     */
    stopped,

    /**
     * 应用销毁
     */
    destroyed,

    /**
     * 应用发布
     */
    published,

    /**
     * 应用启动结束
     */
    finished
}
