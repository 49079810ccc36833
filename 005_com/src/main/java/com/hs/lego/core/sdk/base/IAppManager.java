package com.hs.lego.core.sdk.base;

import com.hs.lego.core.sdk.base.model.AppInfo;
import com.hs.lego.core.sdk.base.model.ServiceInfo;
import com.hs.lego.core.sdk.base.structure.IService;

import java.util.List;
import java.util.Map;

/**
 * app管理服务的接口
 *
 */
@SuppressWarnings("PMD.UseVarargs")
public interface IAppManager extends IService
{

    /**
     * 注册一个app
     * @param appInfo     应用信息
     */
    public void add(final AppInfo appInfo);

    /**
     * Removes the app registered under appName; the name is the same key that queryApp and
     * getAppList report.
     */
    public void remove(final String appName);

    /**
     * 通过服务的名字来获取一个ServiceInfo
     * @param serviceName 服务名字
     * @return 服务的详细信息
     */
    public ServiceInfo<?> queryService(String serviceName);

    /**
     * 通过服务的名字来获取一个ServiceInfo
     * @param serviceName        服务名字
     * @param queryProperties    相关属性的查询条件
     * @return 服务的详细信息
     */
    public ServiceInfo<?> queryService(String serviceName, Map<?, ?> queryProperties);

    /**
     * 获取运行时刻的app信息
     * @return app信息列表
     */
    public List<AppInfo> getAppList();

    /**
     * 根据appname来查询一个app的信息
     * @param appName
     * @return app信息
     */
    public AppInfo queryApp(String appName);

    /**
     * Starts the app named appName; CompMonitorImpl calls this once per entry of the list it is
     * given.
     */
    public void start(String appName);

    /**
     * Stops the app named appName; CompMonitorImpl passes names through unchanged, so they must
     * match registered app names exactly.
     */
    public void stop(String appName);

}
