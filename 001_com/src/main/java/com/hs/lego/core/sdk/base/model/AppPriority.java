/*
 * Three startup priority levels, with kernel at 0, important at 1 and normal at 2, as returned by
 * getPriority.
 */
package com.hs.lego.core.sdk.base.model;

/**
 * App的启动优先级
 * 
 */
public enum AppPriority {

    /**
     * 系统
     */
    kernel(0),

    /**
     * 业务
     */
    important(1),

    /**
     * 监控
     */
    normal(2);

    private int value;

    private AppPriority(int value) {
        this.value = value;
    }

    public int getPriority() {
        return value;
    }

}
