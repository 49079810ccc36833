package com.hs.lego.core.sdk.base.service;

import com.hs.lego.core.sdk.base.model.Status;

/**
 * 系统状态维护类
 *
 */
public interface ISystemStatusService
{
    /**
     * 获取系统状态值
     * @return 系统当前状态
     */
    Status getSystemCurrentStatus();
}
