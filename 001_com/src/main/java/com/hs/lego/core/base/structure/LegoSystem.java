/*
 * On the first context refresh, gives every IApplication bean this container and collects it, then
 * runs two passes over the collected applications: each AbsApplication is initialized and marked
 * initialized, then the listener beans are told; each is started and marked started, then the
 * listeners are told again. Publishing a service records it in its application's info, and
 * unpublishService finds it again by scanning the mounted applications. destroy tells the
 * listeners the system has stopped and empties the application list.
 */
package com.hs.lego.core.base.structure;

import com.hs.lego.cbb.resource.sdk.model.ManagedObject;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.event.EventTrigger;
import com.hs.lego.core.sdk.base.event.StatusChangedListener;
import com.hs.lego.core.sdk.base.event.SystemStatusChangedListener;
import com.hs.lego.core.sdk.base.model.AppInfo;
import com.hs.lego.core.sdk.base.model.ServiceInfo;
import com.hs.lego.core.sdk.base.model.Status;
import com.hs.lego.core.sdk.base.structure.AbsApplication;
import com.hs.lego.core.sdk.base.structure.IApplication;
import com.hs.lego.core.sdk.base.structure.ICallback;
import com.hs.lego.core.sdk.base.structure.IService;
import com.hs.lego.core.sdk.base.structure.ISystem;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.springframework.context.ApplicationListener;
import org.springframework.context.event.ContextRefreshedEvent;

/**
 * The platform's container of the web application: once the Spring context is up, it mounts the
 * context's applications (its IApplication beans), initializes and starts them, and tells the
 * system's status listeners (its SystemStatusChangedListener beans: the task manager, the monitors)
 * that the system is initialized, then started.
 */
public class LegoSystem implements ISystem, ApplicationListener<ContextRefreshedEvent> {

    private final Log log = LogFactory.getInstance(Module.ATIC_CORE_BASE);

    /**
     * Copy-on-write, so findApp, unpublishService and the two passes can iterate while
     * applications are mounted or removed without a ConcurrentModificationException.
     */
    private final List<IApplication> applications = new CopyOnWriteArrayList<IApplication>();

    /**
     * Filled once from the listener beans on the first refresh; destroy fires to this same list.
     */
    private final List<StatusChangedListener> listeners = new ArrayList<StatusChangedListener>();

    /**
     * Captured on the constructing thread at construction; getContextClassLoader returns this
     * loader, not the caller's current one.
     */
    private final ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();

    private ManagedObject systemMO;

    /**
     * Blocks any later ContextRefreshedEvent from mounting and starting the applications again;
     * destroy does not reset it.
     */
    private boolean started;

    @Override
    public void afterPropertiesSet() {
    }

    /**
     * The context is up: the applications are initialized and started, and the listeners told.
     */
    @Override
    public synchronized void onApplicationEvent(ContextRefreshedEvent event) {
        if (started) {
            return;
        }
        // Set before any work, so a refresh that fails partway still cannot run a second time.
        started = true;
        for (IApplication app : event.getApplicationContext().getBeansOfType(IApplication.class).values()) {
            mountApp(app, null);
        }
        listeners.addAll(event.getApplicationContext().getBeansOfType(SystemStatusChangedListener.class).values());
        log.info("the system mounts " + applications.size() + " applications, " + listeners.size() + " listeners");
        // The same list object is passed to every application's initialize and start.
        List<ICallback> callbacks = new ArrayList<ICallback>();
        // The refreshing thread's loader is the one handed to each application, and it may differ
        // from the loader captured at construction.
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        for (IApplication app : applications) {
            try {
                // Applications that are not AbsApplication are mounted but are not initialized,
                // started or given a status here.
                if (app instanceof AbsApplication) {
                    ((AbsApplication) app).setCurLoader(loader);
                    ((AbsApplication) app).initialize(callbacks);
                    ((AbsApplication) app).setCurrentStatus(Status.STATUS_INIT);
                }
            } catch (RuntimeException e) {
                // Only the message is logged, the loop goes on to the next application, and the
                // failed one still goes through the start pass.
                log.error("application " + app.getInfor().getAppName() + " init error: " + e.getMessage());
            }
        }
        // Fired once every application has been through initialization and before any of them is
        // started.
        EventTrigger.getInstance().fireEventListener(this, listeners, Status.STATUS_INIT);
        for (IApplication app : applications) {
            try {
                if (app instanceof AbsApplication) {
                    ((AbsApplication) app).start(callbacks);
                    ((AbsApplication) app).setCurrentStatus(Status.STATUS_STARTED);
                }
            } catch (RuntimeException e) {
                log.error("application " + app.getInfor().getAppName() + " start error: " + e.getMessage());
            }
        }
        EventTrigger.getInstance().fireEventListener(this, listeners, Status.STATUS_STARTED);
        log.info("the system is started");
    }

    @Override
    public void mountApp(IApplication application, Map<?, ?> defaultProperties) {
        application.setContainer(this);
        // A missing info is filled in with the class's simple name, so findApp and the log lines
        // have an info to read.
        if (null == application.getInfor()) {
            AppInfo info = new AppInfo();
            info.setAppName(application.getClass().getSimpleName());
            application.setAppInfor(info);
        }
        // There is no duplicate check, so mounting the same application twice lists it twice.
        applications.add(application);
    }

    @Override
    public void umountApp(IApplication application, Map<?, ?> defaultProperties) {
        // Removes the first occurrence only, and the application keeps this object as its
        // container.
        applications.remove(application);
    }

    @Override
    public IApplication findApp(String appName) {
        // Returns the first match in mount order; the name must match exactly, and null comes back
        // when nothing matches.
        for (IApplication app : applications) {
            if (app.getInfor().getAppName().equals(appName)) {
                return app;
            }
        }
        return null;
    }

    @Override
    public List<IApplication> getAllApplications() {
        // Returns a snapshot, so changing it leaves the mounted list untouched.
        return new ArrayList<IApplication>(applications);
    }

    @Override
    public ManagedObject getSystemMO() {
        return systemMO;
    }

    @Override
    public void setSystemMO(ManagedObject mo) {
        this.systemMO = mo;
    }

    @Override
    public void publishService(AppInfo appInfo, IService service) {
        // The service is registered under its class's full name, and the service and the app info
        // share one ServiceInfo.
        ServiceInfo<IService> info = new ServiceInfo<IService>();
        info.setApp(appInfo);
        info.setName(service.getClass().getName());
        info.setService(service);
        service.setServiceInfor(info);
        appInfo.getServices().add(info);
    }

    @Override
    public void unpublishService(IService service) {
        for (IApplication app : applications) {
            // Matches by identity in every mounted application, so a service recorded only in an
            // unmounted application's info is left in place.
            app.getInfor().getServices().removeIf(info -> info.getService() == service);
        }
    }

    @Override
    public ClassLoader getContextClassLoader() {
        return contextClassLoader;
    }

    @Override
    public void destroy() {
        // The listeners are told before the list is cleared; the applications themselves are not
        // stopped here.
        EventTrigger.getInstance().fireEventListener(this, listeners, Status.STATUS_STOPED);
        applications.clear();
    }
}
