package com.hs.lego.core.sdk.base.event;

/**
 * 系统状态监听
 * 
 */
public interface SystemStatusChangedListener extends StatusChangedListener {
}
