/*
 * Background thread that runs a cleanup once per calendar day at or after 03:00 local time. The
 * cleanup asks the packet file service to delete packet files against a cutoff time across all
 * collectors, then writes an operation log entry with the cutoff and the deleted count. run polls
 * every minute, and isTime2Run records the day it last fired in beforeDay. deletePacketFile reads
 * the retention in days from the "packetFile" setting, defaulting to 90. The loop runs until
 * setAlive(false).
 */
package com.hs.atic.bis.util;

import com.hs.atic.sdk.bis.service.IPacketFileService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.cbb.fault.sdk.model.PageSizeConfig;
import com.hs.lego.cbb.fault.sdk.service.PageSizeConfigService;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.huawei.atic.collector.entity.CollectorInfo;
import com.huawei.atic.collector.service.ICollectorService;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 定时任务，每日3:00后检查超过保存时间的包文件，并删掉
 * 
 */
public class PacketFileManager extends Thread
{
    private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_PACKETCAPTURE);
    private static final int SLEEP_FOR_A_WHILE = 60000;
    private IPacketFileService packetFileService;
    private ICollectorService collectorService;
    private PageSizeConfigService pageSizeConfigService;
    /**
     * Checked only at the top of each loop, so after setAlive(false) the thread ends once its
     * current sleep of up to one minute is over.
     */
    private boolean isAlive = true;
    /**
     * Starts at 0, a value DAY_OF_YEAR never returns, so the first check at or after 03:00 fires.
     */
    private int beforeDay = 0;

    @Override
    public void run()
    {
        logger.info("DeletePacketDataThread run!");

        while (isAlive)
        {
            if (isTime2Run(getCurrentDay()))
            {
                // isTime2Run has already marked today as done, so a run that throws here is logged
                // and not retried until the next day.
                try
                {
                    deletePacketFile();
                }
                catch (Exception e)
                {
                    logger.error("packetFileManager some errors happend. " + e.getMessage());
                }
            }
            try
            {
                Thread.sleep(SLEEP_FOR_A_WHILE);
            }
            catch (InterruptedException e)
            {
                // An interrupt only ends the current sleep early; the loop carries on while
                // isAlive is true.
                logger.error("DeletePacketDataThread InterruptedException error: " + e.getMessage());
            }
        }
        logger.info("DeletePacketDataThread stop!");
    }

    // 判断是否需要定时执行
    private Boolean isTime2Run(int currentDay)
    {
        Calendar cal = Calendar.getInstance();
        // Example: a thread started at 01:30 on day 40 gets false until 03:00, then one check
        // returns true and stores 40, and later checks that day return false. The rollover from
        // 365 or 366 to 1 still counts as a new day.
        if (currentDay != beforeDay)
        {
            int hour = cal.get(Calendar.HOUR_OF_DAY);
            if (hour >= 3)
            {
                this.beforeDay = currentDay;
                return true;
            }
        }
        return false;
    }

    // 获取日期
    private int getCurrentDay()
    {
        Calendar cal = Calendar.getInstance();
        int day = cal.get(Calendar.DAY_OF_YEAR);
        return day;
    }

    public void setAlive(boolean isAliveBool)
    {
        logger.info("DeletePacketDataThread isAlive: " + isAliveBool);
        this.isAlive = isAliveBool;
    }

    /**
     * 删除超过保存时间的包文件，并记录操作日志
     */
    public void deletePacketFile()
    {
        int packetFileDelayTime = 90;
        logger.info("start deletePacketFileData");
        this.pageSizeConfigService = ServiceContext.getInstance().getService("pageSizeConfigService", PageSizeConfigService.class);
        collectorService = PacketBisUtil.getICollectorService();
        packetFileService = PacketBisUtil.getPacketFileService();
        // Only this service is null-checked; a missing collector or file service throws when used,
        // and run catches the exception.
        if (null == pageSizeConfigService)
        {
            logger.error(" deletePacketFileData by time is error, getting service is null");
            return;
        }
        List<PageSizeConfig> sysConfigs = pageSizeConfigService.findPageSizeNum("packetFile");

        if (null != sysConfigs && !sysConfigs.isEmpty())
        {
            // Only the first setting is read; a non-numeric value throws NumberFormatException,
            // which run catches, so nothing is deleted that day.
            packetFileDelayTime = Integer.parseInt(sysConfigs.get(0).getSysValue());
        }

        Long dataKeepTime = PacketSystemUtil.getDataKeepTime(1, packetFileDelayTime);
        // The cutoff is in epoch seconds: with the default 90 days, dataKeepTime is 7,776,000, so
        // the cutoff is 90 days before now.
        long deleteTime = System.currentTimeMillis() / 1000 - dataKeepTime;
        // 删除各采集器上早于deleteTime的包文件
        List<CollectorInfo> collectorInfos = collectorService.listCollector(null);

        int deleteNum = packetFileService.delPacketFilesByTime(deleteTime, collectorInfos);
        String logTime = AticUtil.convertTimeLong(deleteTime);
        processOpeLog(deleteNum, true, logTime, "", "atic.pcap.tab.packet.file", true);
        logger.info("end deletePacketFileData, delete file number is :" + deleteNum);
    }

    private void processOpeLog(int num, Boolean sucess, String time, String errorInfo, String target, boolean targetLocal)
    {
        ISysOptLog sysOptLogMgr = ServiceContext.getInstance().getService("sysLogService", ISysOptLog.class);
        SysOptLog sysOptLogLego = new SysOptLog();
        sysOptLogLego.setDate(new Date());
        sysOptLogLego.setLevel(SysoplogLevel.info.getValue());
        sysOptLogLego.setModule("lego.dic.module.AticBis");
        sysOptLogLego.setOperation("atic.bis.packet.file.del.time");
        sysOptLogLego.setOperator("system");
        sysOptLogLego.setTarget(target);
        sysOptLogLego.setTargetLocal(targetLocal);

        // On success the detail is a text key with parameters {time, count}; otherwise errorInfo
        // becomes the detail without parameters.
        if (sucess)
        {
            sysOptLogLego.setResult(1);
            sysOptLogLego.setDetail("atic.bis.packet.file.timeDel.success");
            String[] para =
            { time, String.valueOf(num) };
            sysOptLogLego.setDetailPara(para);
        }
        else
        {
            sysOptLogLego.setResult(0);
            sysOptLogLego.setDetail(errorInfo);
        }

        String terminalIp = "127.0.0.1";
        sysOptLogLego.setTerminalIp(terminalIp);

        sysOptLogMgr.writeOptLog(sysOptLogLego);
    }
}
