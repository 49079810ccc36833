/*
 * Serializable description of one application: its name, address, version, creation time, status,
 * bundle identity and the services it exposes. Scalar fields start as empty strings, 0 or -1
 * instead of null; only the creation date starts as null. The creation date passes through
 * ArrayDeepClone.deepClone on both set and get. The services list is a synchronized list, and the
 * add, remove, get and toString methods also lock on this AppInfo. AbsApplication.stop walks this
 * list to stop, unpublish and remove each service.
 */
package com.hs.lego.core.sdk.base.model;

import com.hs.lego.cbb.util.ArrayDeepClone;
import com.hs.lego.core.sdk.base.AppStatus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * 应用描述模型 .
 * 
 */
public class AppInfo implements Serializable {

    private static final long serialVersionUID = -1540461680500754992L;

    /**
     * 应用的通用名字
     */
    private String appName = "";

    /**
     * 高可用时候的浮动虚拟ip
     */
    private String ip = "";

    /**
     * 端口号
     */
    private int port = 0;

    /**
     * 描述
     */
    private String desc = "";

    /**
     * 版本号
     */
    private String version = "";

    /**
     * 应用创建时间.
     */
    private Date createDate = null;

    /**
     * 应用的状态
     */
    private AppStatus status = AppStatus.illegal;

    private String bundleName = "";

    private String type = "";

    /**
     * Stays -1 until setBundleID assigns a value.
     */
    private long bundleID = -1;

    // 线程安全的服务列表
    private List<ServiceInfo<?>> services = Collections.synchronizedList(new ArrayList<ServiceInfo<?>>());

    public AppInfo() {
    }

    public long getBundleID() {
		return bundleID;
	}

	public void setBundleID(long bundleID) {
		this.bundleID = bundleID;
	}

	public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Returns ArrayDeepClone.deepClone of the stored date, which is null until setCreateDate is
     * called.
     */
    public Date getCreateDate() {
        return ArrayDeepClone.deepClone(createDate);
    }

    public void setCreateDate(Date createDate) {
        this.createDate = ArrayDeepClone.deepClone(createDate);
    }

    /**
     * Returns the live list rather than a snapshot, and AbsApplication.stop removes entries from
     * it through its iterator.
     */
    public synchronized List<ServiceInfo<?>> getServices() {
        return services;
    }

    public synchronized void addService(ServiceInfo<?> service) {
        services.add(service);
    }

    /**
     * Removes only the first service whose name equals srvName, ignoring case, and then stops. An
     * empty list, a null srvName or a name with no match leaves the list unchanged.
     */
    public synchronized void removeService(String srvName) {
        if (!services.isEmpty()) {
            Iterator<ServiceInfo<?>> iterator = services.iterator();
            while (iterator.hasNext()) {
                ServiceInfo<?> info = (ServiceInfo<?>) iterator.next();
                if (info.getName().equalsIgnoreCase(srvName)) {
                    iterator.remove();
                    break;
                }
            }
        }
    }

    public AppStatus getStatus() {
        return status;
    }

    public void setStatus(AppStatus status) {
        this.status = status;
    }

    public String getBundleName() {
        return bundleName;
    }

    public void setBundleName(String bundleName) {
        this.bundleName = bundleName;
    }

    /**
     * The create date part is left out while no date is set. The services part uses the list's
     * toString, which prints each ServiceInfo as its name and interfaceName only.
     */
    public synchronized String toString() {
        StringBuffer buff = new StringBuffer();
        buff.append("product:");
        buff.append(appName);
        buff.append(",version:");
        buff.append(version);
        if (null != createDate) {
            buff.append(",create date:");
            buff.append(createDate.toString());
        }
        buff.append(",ip:");
        buff.append(ip);
        buff.append(",port:");
        buff.append(port);
        buff.append(",desc:");
        buff.append(desc);
        buff.append(",bundleName:");
        buff.append(bundleName);
        buff.append(",status:");
        buff.append(status);
        buff.append(",services:");
        buff.append(services);
        return buff.toString();
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
