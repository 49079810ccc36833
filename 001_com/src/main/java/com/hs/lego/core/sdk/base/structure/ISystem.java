/*
 * Host that mounts, unmounts and finds applications, holds the ManagedObject for the local system,
 * and publishes or unpublishes services. As a Spring InitializingBean and DisposableBean, it also
 * receives the container's init and destroy calls. AbsApplication uses publishService during
 * initialize, unpublishService during stop, and getContextClassLoader for the thread's loader
 * while services initialize.
 */
package com.hs.lego.core.sdk.base.structure;

import com.hs.lego.cbb.resource.sdk.model.ManagedObject;
import com.hs.lego.core.sdk.base.model.AppInfo;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.DisposableBean;
import org.springframework.beans.factory.InitializingBean;

public interface ISystem extends DisposableBean, InitializingBean {
    /**
     * 挂载相关
     * 
     * @param application
     * @param defaultProperties
     */
    public void mountApp(IApplication application, Map<?, ?> defaultProperties);

    /**
     * 卸载相关程序
     * 
     * @param application
     * @param defaultProperties
     */
    public void umountApp(IApplication application, Map<?, ?> defaultProperties);

    /**
     * 根据名称查找App
     * 
     * @param appName
     */
    public IApplication findApp(String appName);

    public List<IApplication> getAllApplications();

    /**
     * 获取本机系统对应的ManagedObject
     * 
     * @return 本机系统对应的ManagedObject
     */
    public ManagedObject getSystemMO();

    /**
     * 设置本机系统对应的ManagedObject
     * 
     * @param mo
     */
    public void setSystemMO(ManagedObject mo);

    public void publishService(AppInfo appInfo, IService service);

    public void unpublishService(IService service);

    public ClassLoader getContextClassLoader();
}
