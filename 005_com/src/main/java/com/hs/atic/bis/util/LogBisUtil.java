/*
 * Static helpers that fetch services from the lego ServiceContext by bean name, plus one that
 * builds localized export column titles. The lookups differ in how they handle a missing service.
 * getIFirewallService and getNfaAnomalyService throw LegoCheckedException instead of returning
 * null. getDevSyslogService and getClusterService return the lookup result unchecked.
 * getSyslogServerService returns null when no ServiceContext instance exists.
 */
package com.hs.atic.bis.util;

import com.hs.atic.sdk.syslog.service.IDevSyslogService;
import com.hs.atic.sdk.syslog.service.INfaAnomalyService;
import com.hs.atic.sdk.syslog.service.ISyslogServerService;
import com.hs.atic.sdk.util.AticErrorCodeDef;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.atic.secne.sdk.service.IClusterService;

/**
 * log util class.
 */
public final class LogBisUtil {

    /**
     * Private constructor, so the class is used only through its static methods.
     */
    private LogBisUtil() {
    }

    /** 防火墙日志service .@return */
    public static IDevSyslogService getDevSyslogService() {
        return ServiceContext.getInstance()
                .getService("devSyslogService", IDevSyslogService.class);
    }

    /** 和防火墙的通信接口 .@return */
    public static IAticDeviceService getIFirewallService() {
        IAticDeviceService aticDeviceService = ServiceContext.getInstance()
                .getService("aticDeviceService", IAticDeviceService.class);
        // A null lookup becomes a LegoCheckedException with the service-lookup error code, so
        // callers never receive null from this method.
        if (aticDeviceService != null) {
            return aticDeviceService;
        } else {
            throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_GETSERVICE_ERROR);
        }

    }

    /**
     * 集群信息查询接口.
     * @return
     */
    public static IClusterService getClusterService() {
        // No null check here: whatever the context returns, including null, reaches the caller.
        return ServiceContext.getInstance()
                .getService("clusterService", IClusterService.class);
    }

    /**
     * 流量分析的service.
     * @return
     */
    public static INfaAnomalyService getNfaAnomalyService() {
        INfaAnomalyService nfaAnomalyService = ServiceContext.getInstance()
                .getService("nfaAnomalyService", INfaAnomalyService.class);
        // Same rule as getIFirewallService: a missing service throws rather than returning null.
        if (nfaAnomalyService != null) {
            return nfaAnomalyService;
        } else {
            throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_GETSERVICE_ERROR);
        }
    }

    /**
     * 导出logTime,deviceIp,detail的多国语言title.
     * @return string
     */
    public static String[] generateSysLinkExportTitles() {
        // The three titles are returned in a fixed order: log time, device IP, detail.
        return new String[]{
            AticUtil.getText("atic.system.devsyslog.logTime"),
            AticUtil.getText("atic.system.devsyslog.devIp"),
            AticUtil.getText("atic.system.devsyslog.detail")
        };
    }

    /**
     * 用于获取syslogserver的service.
     * @return
     */
    public static ISyslogServerService getSyslogServerService() {
        ServiceContext context = ServiceContext.getInstance();
        ISyslogServerService service = null;
        // Without a context the lookup is skipped, so the method returns null instead of failing
        // on getInstance().getService.
        if(context != null) {
            service = ServiceContext.getInstance()
                    .getService("syslogServerService", ISyslogServerService.class);
        }
        return service;
    }
}
