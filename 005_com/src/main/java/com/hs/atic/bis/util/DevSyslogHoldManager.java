/*
 * Deletes device syslog records older than the configured hold time and records each run as a
 * system operation log entry. deleteDevSyslogData looks up the syslog service, turns the hold
 * setting into a cutoff in epoch seconds and deletes everything before it. It then passes the
 * deleted count and the readable cutoff to processOpeLog. Both catch branches also end in
 * processOpeLog, with an error key instead, so success and failure leave the same kind of entry.
 */
package com.hs.atic.bis.util;

import com.hs.atic.analysis.util.SysOptLogAnalysisUtil;
import com.hs.atic.sdk.syslog.service.IDevSyslogService;
import com.hs.atic.system.util.SystemUtil;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;

import java.util.Date;

/**
 * 防火墙日志自动删除类.
 *
 */
public class DevSyslogHoldManager {

    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_LOG);

    /**
     * Reassigned at the start of each deleteDevSyslogData run, so it always holds the most recent
     * lookup.
     */
    private IDevSyslogService devSyslogService;

    public void deleteDevSyslogData() {
        try {
            logger.info("start deleteDevsyslog");
            // The lookup has no null check, so a missing service surfaces as a
            // NullPointerException on delectLog and ends in the generic catch branch.
            devSyslogService = LogBisUtil.getDevSyslogService();
            Integer devSyslogHoldTime = SystemUtil.getLogHoldTime().getDevSyslogTime();
            // The result is subtracted from a seconds timestamp below, so it is used as a duration
            // in seconds.
            Long dataKeepTime = SystemUtil.getDataKeepTime(1, devSyslogHoldTime);
            Long currentTime = System.currentTimeMillis() / 1000;
            // Example: current time 1,000,000 s and keep time 86,400 s give a cutoff of 913,600,
            // and records before that are deleted.
            Long endTime = currentTime - dataKeepTime;
            //删除
            int totalNum = devSyslogService.delectLog(endTime);
            // The cutoff is formatted once and used both in the info log and as a detail parameter
            // of the operation log.
            String logTime = AticUtil.convertTimeLong(endTime);
            logger.info("deleteDevsyslog totalNum" + totalNum + ", the time before " + logTime);
            processOpeLog(totalNum, true, logTime, "",
                    "atic.system.devsyslog.panle.title", true);
        } catch (LegoCheckedException lego) {
            logger.error("deleteDevsyslog error. " + lego.getMessage());
            // The detail key is built from the checked exception's error code, so each failure
            // reason keeps its own message key.
            processOpeLog(0, false, "",
                    "lego.err." + lego.getErrorCode(),
                    "atic.system.devsyslog.panle.title", true);
        } catch (Exception e) {
            logger.error("deleteDevsyslog error. " + e.getMessage());
            // Any other exception, including a null service, is reported under one fixed error
            // key.
            processOpeLog(0, false, "", "lego.err.570507", 
                "atic.system.devsyslog.panle.title", true);
        }

    }

    /**
     * Builds one operation log entry with a fixed module, operation and operator "system". num and
     * time are used only when sucess is true, and errorInfo only when it is false.
     */
    private void processOpeLog(int num, Boolean sucess, String time, String errorInfo,
                               String target, boolean targetLocal) {
        ISysOptLog sysOptLogMgr = SysOptLogAnalysisUtil.getSysOptLog();
        SysOptLog sysOptLogLego = new SysOptLog();
        sysOptLogLego.setDate(new Date());
        sysOptLogLego.setLevel(SysoplogLevel.info.getValue());
        sysOptLogLego.setModule("lego.dic.module.AticBis");
        sysOptLogLego.setOperation("atic.system.devsyslog.timeDel");
        sysOptLogLego.setOperator("system");
        // set target as page's name
        sysOptLogLego.setTarget(target);
        sysOptLogLego.setTargetLocal(targetLocal);

        // deal with return code
        if (sucess) {
            sysOptLogLego.setResult(1);
            sysOptLogLego.setDetail("atic.system.devsyslog.timeDel.success");
            // The parameters go in the order cutoff time, then deleted count, as strings.
            String[] para = {time, String.valueOf(num)};
            sysOptLogLego.setDetailPara(para);
        } else {
            sysOptLogLego.setResult(0);
            sysOptLogLego.setDetail(errorInfo);
        }
        // 定时任务无客户端，终端ip使用本机地址
        String terminalIp = "127.0.0.1";
        sysOptLogLego.setTerminalIp(terminalIp);
        sysOptLogMgr.writeOptLog(sysOptLogLego);
    }
}
