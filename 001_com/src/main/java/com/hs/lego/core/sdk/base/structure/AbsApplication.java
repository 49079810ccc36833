/*
 * Base lifecycle for an application that holds its IService objects, its AppInfo, its hosting
 * ISystem and its status listeners. initialize publishes each ILifecycle service to the container
 * and initializes it under the container's context class loader, and start starts those services.
 * stop works from the AppInfo's service records instead: it stops, unpublishes and removes each
 * one. After each phase the application fires the matching Status through EventTrigger, and
 * initialize and start first invoke the callbacks on this application. Spring calls destroy on
 * disposal.
 */
package com.hs.lego.core.sdk.base.structure;

import com.hs.lego.core.sdk.base.event.ApplicationStatusChangedListener;
import com.hs.lego.core.sdk.base.event.EventTrigger;
import com.hs.lego.core.sdk.base.event.StatusChangedListener;
import com.hs.lego.core.sdk.base.model.AppInfo;
import com.hs.lego.core.sdk.base.model.ServiceInfo;
import com.hs.lego.core.sdk.base.model.Status;

import java.util.ArrayList;
import java.util.EventListener;
import java.util.Iterator;
import java.util.List;

import org.springframework.beans.factory.DisposableBean;

/**
 * 抽象的应用。<br/>
 * 
 */
public abstract class AbsApplication implements IApplication, ILifecycle, DisposableBean {

    /**
     * Filled by addService and iterated by initialize and start, whereas stop works from appinfo's
     * service list.
     */
    protected List<IService> services = new ArrayList<IService>();

    protected List<StatusChangedListener> listeners = new ArrayList<StatusChangedListener>();

    protected AppInfo appinfo;

    /**
     * Changes only through setCurrentStatus, because the lifecycle methods here fire events but
     * never assign it.
     */
    protected Status status;

    protected ISystem container;

    private ClassLoader curLoader;

    private String identify;

    private final Object lock = new Object();

    /**
     * choose unique constraint
     * 
     * @param uuid
     */
    public void setIdentify(String uuid) {
        this.identify = uuid;
    }

    public String getIdentify() {
        return identify;
    }

    public ClassLoader getCurLoader() {
        return curLoader;
    }

    public void setCurLoader(ClassLoader curLoader) {
        this.curLoader = curLoader;
    }

    public void registerService(IService service) {
    }

    public void setContainer(ISystem container) {
        this.container = container;
    }

    public ISystem getContainer() {
        return container;
    }

    public AppInfo getInfor() {
        return appinfo;
    }

    public void setAppInfor(AppInfo appInfor) {
        this.appinfo = appInfor;
    }

    public IApplication getSelf() {
        return this;
    }

    public void addService(IService service) {
        services.add(service);
    }

    public List<IService> getServices() {
        return services;
    }

    @Deprecated
    public void initialize(ICallback[] callback) {
        Thread.currentThread().setContextClassLoader(container.getContextClassLoader());

        if (!services.isEmpty()) {
            for (IService service : services) {
                if (service instanceof ILifecycle) {
                    container.publishService(appinfo, service);
                    ((ILifecycle) service).initialize(callback);
                }
            }
        }

        // 还原当前应用的classloader
        Thread.currentThread().setContextClassLoader(curLoader);

        for (ICallback call : callback) {
            call.invoke(this);
        }
        EventTrigger.getInstance().fireEventListener(this, listeners, Status.STATUS_INIT);
    }

    /**
     * Starts each ILifecycle service and passes the same callback list down to it, then invokes
     * the callbacks on this application and fires STATUS_STARTED. Unlike initialize, it leaves the
     * thread's context class loader unchanged.
     */
    public void start(List<ICallback> callback) {
        if (!services.isEmpty()) {
            for (IService service : services) {
                if (service instanceof ILifecycle) {
                    ((ILifecycle) service).start(callback);
                }
            }
        }

        for (ICallback call : callback) {
            call.invoke(this);
        }
        EventTrigger.getInstance().fireEventListener(this, listeners, Status.STATUS_STARTED);
    }

    @Deprecated
    public void stop(ICallback[] callback) {
        if (null == appinfo) return;

        List<ServiceInfo<?>> srvInfors = appinfo.getServices();
        if (!srvInfors.isEmpty()) {
            Iterator<ServiceInfo<?>> iterator = srvInfors.iterator();
            while (iterator.hasNext()) {
                ServiceInfo<?> srvInfor = iterator.next();
                IService service = (IService) srvInfor.getService();
                if (service instanceof ILifecycle) {
                    ((ILifecycle) service).stop(callback);
                }

                container.unpublishService(service);
                iterator.remove();
            }
        }
        EventTrigger.getInstance().fireEventListener(this, listeners, Status.STATUS_STOPED);
    }

    public void initialize(List<ICallback> callback) {
        // The container must be set before this runs, because a null container throws
        // NullPointerException here.
        Thread.currentThread().setContextClassLoader(container.getContextClassLoader());

        if (!services.isEmpty()) {
            for (IService service : services) {
                if (service instanceof ILifecycle) {
                    // Each service is published before its own initialize runs. A service that
                    // throws is therefore already published, and the thread keeps the container's
                    // loader.
                    container.publishService(appinfo, service);

                    ((ILifecycle) service).initialize(callback);
                }
            }
        }

        // 还原当前应用的classloader
        Thread.currentThread().setContextClassLoader(curLoader);

        // The callbacks run only after all services are initialized and the thread's loader is
        // back to curLoader.
        for (ICallback call : callback) {
            call.invoke(this);
        }

        EventTrigger.getInstance().fireEventListener(this, listeners, Status.STATUS_INIT);

    }

    @Deprecated
    public void start(ICallback[] callback) {
        if (!services.isEmpty()) {
            for (IService service : services) {
                if (service instanceof ILifecycle) {
                    ((ILifecycle) service).start(callback);
                }
            }
        }

        for (ICallback call : callback) {
            call.invoke(this);
        }

        EventTrigger.getInstance().fireEventListener(this, listeners, Status.STATUS_STARTED);
    }

    public void stop(List<ICallback> callback) {
        // Without an AppInfo nothing is stopped, and no STATUS_STOPED event fires.
        if (null == appinfo) return;

        // Iterates appinfo's ServiceInfo records rather than the services field, so only services
        // recorded in AppInfo are stopped and unpublished.
        List<ServiceInfo<?>> srvInfors = appinfo.getServices();
        if (!srvInfors.isEmpty()) {
            Iterator<ServiceInfo<?>> iterator = srvInfors.iterator();
            while (iterator.hasNext()) {
                ServiceInfo<?> srvInfor = iterator.next();
                IService service = (IService) srvInfor.getService();
                if (service instanceof ILifecycle) {
                    ((ILifecycle) service).stop(callback);
                }

                container.unpublishService(service);
                // Removing through the iterator empties appinfo's list as it goes, so a second
                // stop finds nothing left to stop.
                iterator.remove();
            }
        }
        // stop only passes the callbacks down to the services and never invokes them on this
        // application itself.
        EventTrigger.getInstance().fireEventListener(this, listeners, Status.STATUS_STOPED);
    }

    /**
     * Any other EventListener type is ignored. A listener added twice is kept twice and receives
     * each event twice.
     */
    public void addStatusChangeListener(EventListener listener) {
        if (listener instanceof ApplicationStatusChangedListener) {
            synchronized (lock) {
                listeners.add((ApplicationStatusChangedListener) listener);
            }
        }
    }

    public List<StatusChangedListener> getStatusChangeLiserners() {
        return listeners;
    }

    /**
     * Removes a single occurrence, so a listener that was added twice stays registered once.
     */
    public void remStatusChangeListener(EventListener listener) {
        synchronized (lock) {
            listeners.remove(listener);
        }
    }

    public Status getCurrentStatus() {
        return status;
    }

    public void setCurrentStatus(Status statusParam) {
        status = statusParam;
    }

    /**
     * stop runs with an empty callback list. When appinfo is set, listeners then receive
     * STATUS_STOPED followed by STATUS_DESTROYED. After the list is cleared, later events reach no
     * one.
     */
    public void destroy() {
        stop(new ArrayList<ICallback>());
        EventTrigger.getInstance().fireEventListener(this, listeners, Status.STATUS_DESTROYED);

        listeners.clear();
    }
}
