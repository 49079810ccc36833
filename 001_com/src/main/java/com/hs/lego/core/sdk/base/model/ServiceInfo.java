/*
 * Serializable record of one service: its name, interface name, owning AppInfo, ServiceType,
 * registry URLs and the live service object of type T. AbsApplication.stop reads the service
 * object back from here, casts it to IService, stops it and unpublishes it.
 */
package com.hs.lego.core.sdk.base.model;

import java.io.Serializable;
import java.net.URL;
import java.util.List;

/**
 * 服务相关的信息 .
 * 
 */
public class ServiceInfo<T> implements Serializable {

    private static final long serialVersionUID = -5473816092741756307L;

    /**
     * 父级Application信息
     */
    private AppInfo app = null;

    /**
     * 服务名字
     */
    private String name = "";

    /**
     * 服务接口名字
     */
    private String interfaceName = "";

    /**
     * Transient, so a ServiceInfo that has been serialized and restored has a null service and
     * keeps only the descriptive fields.
     */
    private transient T service;

    private ServiceType type = ServiceType.GENERAL_SERVICE;

    private List<URL> registries;

    public ServiceType getType() {
        return type;
    }

    public void setType(ServiceType type) {
        this.type = type;
    }

    public AppInfo getApp() {
        return app;
    }

    public void setApp(AppInfo app) {
        this.app = app;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getInterfaceName() {
        return interfaceName;
    }

    public void setInterfaceName(String interfaceName) {
        this.interfaceName = interfaceName;
    }

    public T getService() {
        return service;
    }

    public void setService(T service) {
        this.service = service;
    }

    /**
     * Prints only name and interfaceName. This keeps AppInfo.toString, which prints its service
     * list, from following the app field back into itself.
     */
    public String toString() {
        StringBuffer buff = new StringBuffer();
        buff.append("name:");
        buff.append(name);
        buff.append(",interfaceName:");
        buff.append(interfaceName);
        return buff.toString();
    }

    public void setRegistries(List<URL> registries) {
        this.registries = registries;
    }

    public List<URL> getRegistries() {
        return registries;
    }
}
