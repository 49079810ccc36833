package com.hs.lego.core.system.sysmonitor.service.compmoniservice;

import com.hs.lego.core.system.sysmonitor.sdk.model.SyslogOptType;

import java.util.List;

/**
 * 查询组件信息
 *
 */
public interface ICompMonitor
{

    /**
     * 停止组件接口
     * @param lstBundle 需要停止的组件名列表
     */
    void stopBundle(List<String> lstBundle);

    /**
     * 启动组件接口
     * @param lstBundle 需要启动的组件名列表
     */
    void startBundle(List<String> lstBundle);
    /**
     * 获取组件信息
     * @return 返回所有bundle的信息列表
     */
    List<SyslogOptType> getBundles();
}
