/*
 * Starts, stops and lists application components through an injected IAppManager. The constructor
 * reads the hidden-component names once from LegoProperties. getBundles drops apps whose names are
 * on that list and hands the rest to LogTranslateObject for conversion. setAppManager must be
 * called before any of the three ICompMonitor methods, because each one dereferences the manager.
 */
package com.hs.lego.core.system.sysmonitor.service.compmoniservice;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.IAppManager;
import com.hs.lego.core.sdk.base.model.AppInfo;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.LegoProperties;
import com.hs.lego.core.system.sysmonitor.sdk.model.SyslogOptType;

import java.util.ArrayList;
import java.util.List;

/**
 * 组件的管理 <br/>
 * 
 */
public class CompMonitorImpl implements ICompMonitor
{
    /**
     * 日志映射
     */
    protected final transient Log log = LogFactory.getInstance(Module.ATIC_CBB_LOG);

    /**
     * filter里，定义需要系统隐藏不显示的服务组件
     */
    public static final String KEY_HIDE_SERVICES = "hide_services";
    /**
     * 注入的appManager
     */
    private IAppManager appManager;
    
    private String[] filterApp = null;

    public CompMonitorImpl()
    {
        // Names are split on bare commas with no trimming, so a value like "a, b" keeps the
        // leading space and the second name never matches.
        String hideServices = LegoProperties.getInstance().getProperty(KEY_HIDE_SERVICES,
                "DomainApplicaton,webnms,mediation,discover");
        filterApp = hideServices.split(",");
    }

    @Override
    public void stopBundle(List<String> lstBundle)
    {
        // Names go to the manager one at a time in list order, and an exception from one call
        // stops the remaining ones.
        for (String sBundle : lstBundle)
        {
            appManager.stop(sBundle);
        }
    }

    public IAppManager getAppManager()
    {
        return appManager;
    }

    public void setAppManager(IAppManager appManager)
    {
        this.appManager = appManager;
    }

    @Override
    public void startBundle(List<String> lstBundle)
    {
        for (String sBundle : lstBundle)
        {
            appManager.start(sBundle);
        }
    }

    /**
     * 判断AppInfo是否属于需要隐藏的服务组件
     * @param ai 目标待过滤的AppInfo对象
     * @return 该AppInfo是否需要被过滤
     */
    private boolean findFilterAppName(AppInfo ai)
    {
        
        // The match is exact and case-sensitive, and an app whose name is null never matches and
        // is kept.
        for (String s : filterApp)
        {
            if (s.equals(ai.getAppName()))
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public List<SyslogOptType> getBundles()
    {
        List<AppInfo> tmpAppInfo = appManager.getAppList();

        // 过滤的对象准备
        List<AppInfo> returnAppInfo = new ArrayList<AppInfo>();
        // If walking the list fails, the warning is logged and the apps collected so far are still
        // translated.
        try
        {
        for (AppInfo ai : tmpAppInfo)
        {
            if (findFilterAppName(ai))
            {
                continue;
            }
            else
            {
                returnAppInfo.add(ai);
            }
        }
        }
        catch(Exception e)
        {
            log.warn(e.getMessage() + 653110169305088L);
        }

        return LogTranslateObject.translateAppInfoToBundle(returnAppInfo);
    }
}
