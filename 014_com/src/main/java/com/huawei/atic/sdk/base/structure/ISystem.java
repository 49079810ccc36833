package com.huawei.atic.sdk.base.structure;

import com.hs.lego.cbb.resource.sdk.model.ManagedObject;
import com.hs.lego.core.sdk.base.model.AppInfo;
import com.hs.lego.core.sdk.base.structure.IApplication;
import com.hs.lego.core.sdk.base.structure.IService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.DisposableBean;
import org.springframework.beans.factory.InitializingBean;

/**
 * Lifecycle hooks come from the Spring bean contracts, so a container creates and destroys
 * implementations through afterPropertiesSet and destroy. Mounting and unmounting take the
 * application together with its properties map. Published services are tied to the AppInfo they
 * belong to.
 */
public interface ISystem extends DisposableBean, InitializingBean {

    /**
     * mountApp
     * 
     * @param app
     *            app
     * @param appProperties
     *            appProperties
     */
    void mountApp(IApplication app, Map<?, ?> appProperties);

    /**
     * umountApp
     * 
     * @param app
     *            app
     * @param appProperties
     *            appProperties
     */
    void umountApp(IApplication app, Map<?, ?> appProperties);

    /**
     * find the app
     * 
     * @param appCodeName
     *            App code name
     * @return IApplication application
     */
    IApplication findApp(String appCodeName);

    /**
     * get all the application
     * 
     * @return List all the applications
     */
    List<IApplication> getAllApplications();

    /**
     * 
     * get the ManagedObject for this system
     * 
     * @return ManagedObject ManagedObject
     */
    ManagedObject getSystemMO();

    /**
     * 
     * set SystemMO
     * 
     * @param systemMO
     *            systemMO
     */
    void setSystemMO(ManagedObject systemMO);

    /**
     * publish service
     * 
     * @param app
     *            app
     * @param service
     *            service
     */
    void publishService(AppInfo app, IService service);

    /**
     * 
     * unPublish service
     * 
     * @param service
     *            service
     */
    void unpublishService(IService service);

    /**
     * 
     * get ContextClassLoader
     * 
     * @return ClassLoader ClassLoader
     */
    ClassLoader getContextClassLoader();

}
