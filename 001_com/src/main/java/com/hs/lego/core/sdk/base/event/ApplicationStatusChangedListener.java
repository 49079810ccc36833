package com.hs.lego.core.sdk.base.event;

/**
 * 应用状态改变监听
 * 
 */
public interface ApplicationStatusChangedListener extends StatusChangedListener {
}
