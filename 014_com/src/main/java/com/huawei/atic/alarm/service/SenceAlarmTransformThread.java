/*
 * Runs an endless loop that reads six alarm lists from the shared SecneAlarmEntryBuffer in a fixed
 * order and passes each to the matching SecneAlarmHandler method, then sleeps before the next
 * pass. Both collaborators come from setters and must be set before the thread starts, since run
 * dereferences them on every pass.
 */
package com.huawei.atic.alarm.service;

import com.hs.atic.collector.entity.alarm.CycleAlarmEntity;
import com.hs.atic.collector.entity.alarm.DbTableAlarmEntity;
import com.hs.atic.collector.entity.alarm.DiskSpaceAlarmEntity;
import com.hs.atic.collector.entity.alarm.DropLogAlarmEntity;
import com.hs.atic.collector.entity.alarm.FtpConnAlarmEntity;
import com.hs.atic.collector.entity.alarm.MemoryAlarmEntity;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.util.List;

public class SenceAlarmTransformThread extends Thread
{
    /**
     * Pause in milliseconds between passes, used after a clean pass and after a failure alike, so
     * a repeating error yields about one log entry per pass instead of a tight loop.
     */
    private static final long SLEEP_TIME = 100;
    private final  Log logger = LogFactory.getInstance(Module.ATIC_CBB_SECNE);
    private SecneAlarmEntryBuffer entityBuffer;
    private SecneAlarmHandler alarmHandler;

    
    /**
     * Any exception from a getter or handler call ends the current pass at that step, and the
     * later lists in the sequence wait for the next pass. The loop itself has no exit condition.
     */
    @Override
    public void run()
    {
        while (true)
        {
            try
            {
                List<FtpConnAlarmEntity> ftpConnAlarmList = entityBuffer.getFtpConnAlarmList();
                alarmHandler.ftpConnectedAlarm(ftpConnAlarmList);
                
                List<DbTableAlarmEntity> dbTabledAlarmList = entityBuffer.getDbTableAlarmList();
                alarmHandler.dbTableAlarm(dbTabledAlarmList);
                
                List<DiskSpaceAlarmEntity> diskSpaceList = entityBuffer.getDiskSpaceAlarmList();
                alarmHandler.diskSpaceAlarm(diskSpaceList);
                
                List<CycleAlarmEntity> cycleList = entityBuffer.getCycleAlarmList();
                alarmHandler.cycleAlarm(cycleList);
                
                List<MemoryAlarmEntity> memoryList = entityBuffer.getMemoryAlarmList();
                alarmHandler.memoryAlarm(memoryList);
                
                List<DropLogAlarmEntity> dropLogList = entityBuffer.getDropLogAlarmList();
                alarmHandler.dropLogAlarm(dropLogList);
                
                try
                {
                    Thread.sleep(SLEEP_TIME);
                }
                catch (InterruptedException e1)
                {
                    // An interrupt is only logged and the loop keeps running; because sleep clears
                    // the interrupt flag when it throws, the interrupt is not seen again.
                    logger.error("Thread.sleep error." + e1.getMessage());
                }
            }
            catch (Exception e)
            {
                // Only the message is logged. The same pause follows so that a failing step is not
                // retried at once.
                logger.error("transform alarm data error." + e.getMessage());
                try
                {
                    Thread.sleep(SLEEP_TIME);
                }
                catch (InterruptedException e1)
                {
                    logger.error("Thread.sleep error." + e1.getMessage());
                }
            }
        }
    }

    /**
     * @return the entityBuffer
     */
    public SecneAlarmEntryBuffer getEntityBuffer()
    {
        return entityBuffer;
    }

    /**
     * @param entityBuffer the entityBuffer to set
     */
    public void setEntityBuffer(SecneAlarmEntryBuffer entityBuffer)
    {
        this.entityBuffer = entityBuffer;
    }
    
    /**
     * @return the alarmHandler
     */
    public SecneAlarmHandler getAlarmHandler()
    {
        return alarmHandler;
    }
    /**
     * @param alarmHandler the alarmHandler to set
     */
    public void setAlarmHandler(SecneAlarmHandler alarmHandler)
    {
        this.alarmHandler = alarmHandler;
    }
}
