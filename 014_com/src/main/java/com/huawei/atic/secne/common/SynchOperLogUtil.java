/*
 * Writes one system operation log entry each time a device synchronisation finishes. The operation
 * log service is looked up once, when the class loads, and when it was not found each call only
 * logs a warning. The operator and terminal address come from the current user stored in the HTTP
 * session of the active Struts request, so calls are meant for request-handling threads. The
 * detail keys are message keys, and the device name and IP address are passed as their parameters.
 */
package com.huawei.atic.secne.common;

import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogResultLevel;
import com.huawei.atic.device.model.AticDevice;

import java.util.Calendar;

import org.apache.struts2.ServletActionContext;

public final class SynchOperLogUtil {

    /**
     * ISysOptLog接口
     */
    private static ISysOptLog sysOperLog;

    static {
        // A lookup failure leaves sysOperLog null for the life of the class, and every later call
        // then takes the warning branch.
        ServiceContext service = ServiceContext.getInstance();
        sysOperLog = service.getService("sysLogService",
                ISysOptLog.class);

    }

    private SynchOperLogUtil() {

    }

    public static void addSynchOperLog(AticDevice neObj, int synchValue) {
        if (null != sysOperLog) {
            try {
                String[] args = new String[2];
                // Throws when there is no current request, and a null session user fails at
                // getUserName; both end in the catch below.
                User user = (User) ServletActionContext.getRequest()
                        .getSession().getAttribute("currentUser");

                SysOptLog log = new SysOptLog();
                // 日志级别
                Integer level = SysoplogLevel.normal.getValue();
                log.setLevel(level);
                log.setModule("lego.dic.module.ResourceApplication");
                // 操作者
                log.setOperator(user.getUserName());
                log.setTerminalIp(user.getIpAdr());

                log.setOperation("secne.log.module.synchronize");
                // 设备or本地
                boolean isLocal = false;
                log.setTargetLocal(isLocal);

                log.setTarget(neObj.getName());

                // Follows the SecNEConstants task states: 1 success, 2 partial success, 3 all
                // failed. Any other value is logged as unlawful with no detail key set.
                if (1 == synchValue) {
                    log.setResult(SysoplogResultLevel.success.getValue());
                    log.setDetail("secne.log.module.synchronize.detail.success");
                } else if (2 == synchValue) {
                    log.setResult(SysoplogResultLevel.segsuccess.getValue());
                    log.setDetail("secne.log.module.synchronize.detail.part.success");
                } else if (3 == synchValue) {
                    log.setResult(SysoplogResultLevel.failed.getValue());
                    log.setDetail("secne.log.module.synchronize.detail.failed");
                } else {
                    log.setResult(SysoplogResultLevel.unlawful.getValue());
                }
                args[0] = neObj.getName();
                args[1] = neObj.getIpAddress();
                log.setDetailPara(args);

                log.setDate(Calendar.getInstance().getTime());

                sysOperLog.writeOptLog(log);

            } catch (Exception e) {
                // Failures are logged at info level and not rethrown, so a failed log write never
                // disturbs the synchronisation that called this method.
                SecNELogFactory.getInstance().info(e.getMessage());
            }
        } else {
            SecNELogFactory.getInstance().warn(
                    "SysLog Service is not startup,Rrcord operator log "
                            + "failed.");
        }

    }
}
