package com.hs.lego.core.sdk.base;

/**
 * 应用的状态 .
 * 
 */
public enum AppStatus {

    /**
     * 状态未知
     */
    illegal
}
