/*
 * Keeps the current-fault table at or below a configured size by moving rows to history in
 * batches. init reads fault-dump.properties from the classpath into the threshold, stop level,
 * step and check period. It then computes the delay until the next quarter past the hour and
 * starts a Timer that runs CurrentFaultDumper every period hours. Each run compares the DAO's
 * current-alarm count with the threshold; when the threshold is reached, dumpAlarmToHistory asks
 * the DAO to dump rows until the count is at or below the stop level, then resyncs
 * FaultStatisticUtil and records a system operation log. setFaultDao must be called before the
 * first run, because every count and dump goes through faultDao.
 */
package com.hs.lego.cbb.fault.service;

import com.hs.lego.cbb.fault.dao.FaultDao;
import com.hs.lego.cbb.fault.util.FaultStatisticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Properties;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

public class FaultDumpThread {
    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_FAULT);
    
    private static int currentFaultStatus = 1;
    
    /**
     * Pause in milliseconds between dump passes. It is static, so all instances share it.
     */
    private static long sleepPeriod = 1000;
    
    /**
     * Milliseconds from init until the first run. It stays 0 if the target time cannot be parsed,
     * and the task then starts at once.
     */
    private long firstTimeDelay = 0;
    
    private Timer timer = null;
    
    private FaultDao faultDao;
    
    /**
     * Current-alarm count at or above which a dump starts. The config can only set it to a value
     * strictly between 100 and 500000.
     */
    private int currentFaultDumpThreshold = 100000;
    
    /**
     * Level the count is brought down to; it has to stay below the threshold.
     */
    private int currentFaultStopDump = 80000;
    
    /**
     * Number of rows requested per pass after the first pass; it has to stay below the stop level.
     */
    private int currentFaultDumpStep = 10000;
    
    /**
     * Hours between checks, from 1 to 720 (30 days).
     */
    private long dumpCheckPeriod = 1;
    
    /**
     * Properties must be loaded first, because the schedule uses dumpCheckPeriod. The period in
     * milliseconds is hours times 3600000, so 1 hour gives 3600000.
     */
    public void init() {
        initDumpProperties();
        caculateFirstTime();
        timer = new Timer(CurrentFaultDumper.class.getName());
        timer.schedule(new CurrentFaultDumper(), firstTimeDelay, dumpCheckPeriod * 60 * 60 * 1000);
    }
    
    
    /**
     * Targets minute 15 of the current hour when the minute is below 14, otherwise minute 15 of
     * the next hour. At 10:05:30 the delay is 570000 ms; at 10:20:00 it is 3300000 ms (to
     * 11:15:00). At hour 23 the hour text becomes "24", which the lenient default SimpleDateFormat
     * rolls over to 00:15 of the next day.
     */
    private void caculateFirstTime(){
        Date day = new Date();
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        String formatCurrentDayAndTime = format.format(day);
        String currentDay = formatCurrentDayAndTime.substring(0, 8);
        String currentHour = formatCurrentDayAndTime.substring(8, 10);
        String currentMunite = formatCurrentDayAndTime.substring(10, 12);
        
        try {
            if (Integer.parseInt(currentMunite) < 14) {
                firstTimeDelay = format.parse(currentDay + currentHour + "1500").getTime() - day.getTime();
            } else {
                firstTimeDelay = format.parse(currentDay + String.format("%02d", Integer.parseInt(currentHour) + 1) + "1500")
                        .getTime() - day.getTime();
            }
        } catch (ParseException e) {
            LOGGER.error(e.getMessage());
        }
        
        LOGGER.info("Task will be executed in " + firstTimeDelay + " ms later");
    }
    
    /**
     * Keeps the default of 100000 when the key is missing, empty or out of range. A non-numeric
     * value throws NumberFormatException up to initDumpProperties.
     */
    private void configFaultDumpThreshold(Properties properties) {
        String start = (String)properties.get("fault.dump.start");
        if (start != null && !start.isEmpty()) {
            int startInt = Integer.parseInt(start);
            if (startInt > 100 && startInt < 500000) {
                currentFaultDumpThreshold = startInt;
            }
        }
    }
    
    /**
     * Checked against the threshold already chosen, so configFaultDumpThreshold has to run first.
     * A value that is not below the threshold is ignored.
     */
    private void configFaultStopDump(Properties properties) {
        String stop = (String)properties.get("fault.dump.stop");
        if (stop != null && !stop.isEmpty()) {
            int stopInt = Integer.parseInt(stop);
            if (stopInt < currentFaultDumpThreshold) {
                currentFaultStopDump = stopInt;
            }
        }
    }
    
    /**
     * Follows the same pattern as the stop level: the value is accepted only when it is below the
     * stop level picked just before.
     */
    private void configFaultDumpStep(Properties properties) {
        String step = (String)properties.get("fault.dump.step");
        if (step != null && !step.isEmpty()) {
            int stepInt = Integer.parseInt(step);
            if (stepInt < currentFaultStopDump) {
                currentFaultDumpStep = stepInt;
            }
        }
    }
    
    /**
     * Resets all three sizes to their defaults together when the values left in place break the
     * order step <= stop <= threshold. For example, a threshold of 50000 with no stop key leaves
     * stop at 80000, which triggers the reset.
     */
    private void fixErrorConfig() {
        if (currentFaultStopDump > currentFaultDumpThreshold
                || currentFaultDumpStep > currentFaultStopDump) {
            currentFaultDumpThreshold = 100000;
            currentFaultStopDump = 80000;
            currentFaultDumpStep = 10000;
        }
    }
    
    /**
     * Any value outside 1..720 hours falls back to 1 instead of being ignored.
     */
    private void configDumpCheckPeriod(Properties properties) {
        String period = (String)properties.get("fault.dump.period");
        if (period != null && !period.isEmpty()) {
            long periodLong = Long.parseLong(period);
            if (periodLong > 30 * 24 || periodLong < 1) {
                dumpCheckPeriod = 1;
            } else {
                dumpCheckPeriod = periodLong;
            }
        }
    }
    
    /**
     * A missing resource or a failed read leaves every default in place. A NumberFormatException
     * stops at the key that caused it: values set before it stay, and the steps after it are
     * skipped, possibly including fixErrorConfig.
     */
    public void initDumpProperties() {
        InputStream in = null;
        try {
        	URL resource = FaultDumpThread.class.getResource("/fault-dump.properties");
        	if(resource == null){
        		  LOGGER.error("cannot find the url fault-dump.properties");
        		  return;
        	}
            in = resource.openStream();
            if(in == null){
            	return;
            }
            Properties properties = new Properties();
            properties.load(in);
            configFaultDumpThreshold(properties);
            configFaultStopDump(properties);
            configFaultDumpStep(properties);
            fixErrorConfig();
            configDumpCheckPeriod(properties);
        } catch (IOException e) {
            LOGGER.error("initDumpProperties IOException error");
        }catch (NumberFormatException e) {
            LOGGER.error("initDumpProperties NumberFormatException error");
        }finally{
            if (null != in) {
                try {
                    in.close();
                } catch (IOException e) {
                    LOGGER.info("Failed to close thread fault dump properties file.");
                }
            }
        }
    }
    
    /**
     * Catching RuntimeException keeps the Timer thread alive, because an exception escaping a
     * TimerTask cancels the Timer and all later runs.
     */
    class CurrentFaultDumper extends TimerTask {
        @Override
        public void run() {
            try{
            LOGGER.info("begin to check current fault dump process.");
            if (alarmNeedDump()) {
                dumpAlarmToHistory();
                LOGGER.info("success dump current fault to history.");
            }
            }catch(RuntimeException e){
                LOGGER.error("CurrentFaultDumper timertask run with error" + e.getMessage());
            }
        }
    }
    
    /**
     * The first pass requests the count minus the stop level; later passes request the fixed step
     * while the recount stays above the stop level. For example, 105000 alarms with a stop level
     * of 80000 asks for 25000, and if 82000 remain the next pass asks for 10000. total adds up the
     * amounts requested, not the rows confirmed.
     */
    private void dumpAlarmToHistory() {
        Integer currentAlarmCount = getCurrentAlarmCount();
        int dumpSum = (currentAlarmCount - currentFaultStopDump);
        int total = 0;
        // An interrupt ends the loop by setting dumpSum to -1, but the statistics sync and the log
        // entry still run.
        while (dumpSum > 0) {
            total += dumpSum;
            try {
                LOGGER.info("dumpSum = " + dumpSum);
                dumpAlarmsByCount(dumpSum);
                currentAlarmCount = getCurrentAlarmCount();
                dumpSum = currentAlarmCount - currentFaultStopDump;
                if (dumpSum > 0) {
                    dumpSum = currentFaultDumpStep;
                    LOGGER.info("dumpSum = " + dumpSum + ", need another dump, count = " + currentFaultDumpStep);
                }
                TimeUnit.MILLISECONDS.sleep(sleepPeriod);
            } catch (InterruptedException e) {
                LOGGER.error(e.getMessage());
                dumpSum = -1;
            }
        }
        // Refreshes the cached statistics now that the table has changed.
        FaultStatisticUtil.getInstance().synchroizeFaultFromDB();
        SimpleDateFormat localFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The timestamp and the total fill the detail parameters of the log entry.
        String[] args = new String[] {localFormat.format(new Date()), String.valueOf(total)};
        writeOptLog(args);
    }
    
    /**
     * Writes nothing when sysLogService is not registered in the ServiceContext.
     */
    private void writeOptLog(String[] para) {
        SysOptLog oOptLog = new SysOptLog();
        oOptLog.setTarget("lego.evtMgr.curtAlarm");
        oOptLog.setTargetLocal(true);
        oOptLog.setDate(new Date());
        oOptLog.setDetail("lego.ver.storage.fault.current");
        oOptLog.setLevel(1);
        oOptLog.setModule("lego.dic.module.system");
        oOptLog.setOperation("lego.lab.storage.fault.dump.current");
        oOptLog.setResult(1);
        oOptLog.setOperator("system");
        oOptLog.setTerminalIp("127.0.0.1");
        oOptLog.setDetailPara(para);
        
        ServiceContext context = ServiceContext.getInstance();
        ISysOptLog sysOptLog = context.getService("sysLogService", ISysOptLog.class);
        if (null != sysOptLog) {
            sysOptLog.writeOptLog(oOptLog);
        }
    }
    
    private void dumpAlarmsByCount(int dumpSum) {
        faultDao.dumpCurrentAlarmToHistory(dumpSum);
    }
    
    /**
     * Passing through a String turns a count above Integer.MAX_VALUE into a NumberFormatException,
     * which run catches and logs.
     */
    private Integer getCurrentAlarmCount() {
        long totalCount = faultDao.getCurrentAlarmTotalCount();
        String strTotalCount = String.valueOf(totalCount);
        return Integer.valueOf(strTotalCount);
    }
    
    /**
     * Dumping starts when the count equals the threshold, not only when it exceeds it.
     */
    private boolean alarmNeedDump() {
        boolean isDump = false;
        Integer count = getCurrentAlarmCount();
        if (count >= currentFaultDumpThreshold) {
            isDump = true;
            LOGGER.info("Begin to dump current fault, current fault : " + count + ", threashold : "
                    + currentFaultDumpThreshold);
        } else {
            LOGGER.info("No need to dump current fault, current fault : " + count + ", threashold : "
                    + currentFaultDumpThreshold);
        }
        LOGGER.info("is Dump = " + isDump);
        return isDump;
    }
    
    public void setFaultDao(FaultDao faultDao) {
        this.faultDao = faultDao;
    }
}
