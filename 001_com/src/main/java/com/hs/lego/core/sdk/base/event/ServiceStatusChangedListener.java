package com.hs.lego.core.sdk.base.event;

/**
 * 服务状态改变监听
 * 
 */
public interface ServiceStatusChangedListener extends StatusChangedListener {
}
