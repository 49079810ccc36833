/*
 * Turns collector alarm records into AticAlarmObject instances and hands them to the injected
 * IAlarmService through callAlarmQueue. Each list method returns at once on an empty list.
 * Otherwise it builds one object per entity with its private helper, which looks the collector up
 * by IP through CollectorDao to fill the managed-object fields, and then queues the results; four
 * of the six do this in batches. The offline methods instead build a single raise or clear object
 * from their arguments and queue it straight away. Both injected fields are shared by every method
 * and must be set through their setters before any method runs.
 */
package com.huawei.atic.alarm.service;

import com.hs.atic.collector.entity.alarm.CycleAlarmEntity;
import com.hs.atic.collector.entity.alarm.DbTableAlarmEntity;
import com.hs.atic.collector.entity.alarm.DiskSpaceAlarmEntity;
import com.hs.atic.collector.entity.alarm.DropLogAlarmEntity;
import com.hs.atic.collector.entity.alarm.FtpConnAlarmEntity;
import com.hs.atic.collector.entity.alarm.MemoryAlarmEntity;
import com.hs.atic.sdk.bis.model.AticAlarmObject;
import com.hs.atic.sdk.bis.service.IAlarmService;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.nem.fault.sdk.model.FaultEnum;
import com.huawei.atic.collector.service.dao.CollectorDao;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.device.model.Collector;

import java.util.ArrayList;
import java.util.List;

public class SecneAlarmHandler
{
    /**
     * Static, so every handler instance logs under the same module.
     */
    private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_SECNE);
    
    /**
     * Receives every built alarm, sometimes as a single object and sometimes as a list; it stays
     * null until setAlarmService is called.
     */
    private IAlarmService alarmService;
    
    /**
     * Every list method consults it once per entity to map a collector IP to that collector's name
     * and MoId; the offline methods take those values as arguments instead.
     */
    private CollectorDao collectorDao;

    
    /**
     * Queues one alarm per table entity in a single call with no batch limit, unlike the disk,
     * cycle, memory and drop-log methods. Nothing here catches exceptions, so a failure in the DAO
     * or the alarm service reaches the caller. The list must not be null, because isEmpty is
     * called on it first.
     */
    public void dbTableAlarm(List<DbTableAlarmEntity> dbTabledAlarmList)
    {
        if (dbTabledAlarmList.isEmpty())
        {
            return;
        }
        
        List<AticAlarmObject> alarmObjectList = new ArrayList<AticAlarmObject>();
        for (DbTableAlarmEntity entity : dbTabledAlarmList)
        {
            AticAlarmObject  obj = generateDbTableAlarm(entity);
            alarmObjectList.add(obj);
        }
        
        if (!alarmObjectList.isEmpty())
        {
            alarmService.callAlarmQueue(alarmObjectList);
        }
    }
    
    /**
     * Fills a three-slot parameter array with collector name, collector IP and table name, always
     * at CRITICAL level, and stamps the current time. If the DAO finds no collector for the IP,
     * the object is returned with no field set, and the caller still adds it to the list.
     */
    private AticAlarmObject generateDbTableAlarm(DbTableAlarmEntity entity)
    {
        AticAlarmObject alarmObject = new AticAlarmObject();
        
        String tableName  = entity.getTableName();
        String collectorIp = entity.getCollectorIp();
        
        String[] param = new String[3];
        Collector collector = collectorDao.getCollectorEntryByIp(collectorIp);
        if (null == collector)
        {
            return alarmObject;
        }
        
        param[0] = collector.getCollectorName();
        param[1] = collectorIp;
        param[2] = tableName;
        
        alarmObject.setAlarmId("0x0000000803240817");
        alarmObject.setAlarmParam(param);
        alarmObject.setIsAlarm(entity.isAlarm());
        
        alarmObject.setMoId(collector.getMoId());
        // MoId and extended MoId both take the collector's MoId here, whereas the FTP alarm sets
        // the extended id to 0.
        alarmObject.setExtendMoId(collector.getMoId());
        alarmObject.setMoName(collector.getCollectorName());
        alarmObject.setMoIp(collectorIp);
        alarmObject.setAlertLevel(FaultEnum.AlarmSeverity.CRITICAL);
        alarmObject.setAlertTime(System.currentTimeMillis());
        
        return alarmObject;
    }
    
    /**
     * Flushes the batch as soon as it holds more than alarmMaxNum objects, so each full call
     * carries 1001. For example, 2500 entities go out as 1001, 1001 and a final 498.
     */
    public void diskSpaceAlarm(List<DiskSpaceAlarmEntity> diskSpaceList)
    {
        if (diskSpaceList.isEmpty())
        {
            return;
        }

        List<AticAlarmObject> alarmObjects = new ArrayList<AticAlarmObject>();
        int alarmMaxNum = 1000;
        
        for (DiskSpaceAlarmEntity entity : diskSpaceList)
        {
            AticAlarmObject  obj = generateDiskSpaceAlarm(entity);

            alarmObjects.add(obj);
            
            if (alarmObjects.size() > alarmMaxNum) 
            {
                alarmService.callAlarmQueue(alarmObjects);
                // The same list instance is reused after each flush; clearing it keeps
                // already-queued objects out of the next batch.
                alarmObjects.clear();
            }
        }
        
        // Sends the remainder that never reached the limit. With exactly 1001 entities the in-loop
        // flush empties the list, so this call is skipped.
        if (!alarmObjects.isEmpty())
        {
            alarmService.callAlarmQueue(alarmObjects);
        }
    }
    
    /**
     * Builds a five-slot parameter array: collector name, IP, disk name, then the threshold and
     * current values after integer division by 1024. A RuntimeException, such as
     * NumberFormatException from Long.parseLong on non-numeric text, is logged with the collector
     * IP. The object is then returned with whatever was set before the failure.
     */
    private AticAlarmObject generateDiskSpaceAlarm(DiskSpaceAlarmEntity entity)
    {
        AticAlarmObject alarmObject = new AticAlarmObject();
        
        try
        {
            String collectorIp = entity.getCollectorIp();
            
            String[] param = new String[5];
            Collector collector = collectorDao.getCollectorEntryByIp(collectorIp);
            if (null == collector)
            {
                return alarmObject;
            }
            
            // Example: a threshold of "5120" becomes 5 and "1000" becomes 0, because long division
            // truncates.
            int thousand = 1024;
            // Parsing runs before any setter on the object, so a parse failure leaves it with no
            // field set.
            Long threshold = Long.parseLong(entity.getThreshold()) / thousand;
            Long crrentPercent = Long.parseLong(entity.getCrrentPercent()) / thousand;
            
            param[0] = collector.getCollectorName();
            param[1] = collectorIp;
            param[2] = entity.getDiskName();
            param[3] = threshold.toString();
            param[4] = crrentPercent.toString();
            
            // Severity 3 maps to MAJOR; every other value, including 0, maps to CRITICAL.
            int severity = entity.getSeverity();
            if (3 == severity)
            {
                alarmObject.setAlertLevel(FaultEnum.AlarmSeverity.MAJOR);
            }
            else
            {
                alarmObject.setAlertLevel(FaultEnum.AlarmSeverity.CRITICAL);
            }
            
            alarmObject.setAlarmId("0x0000000803240822");
            alarmObject.setAlarmParam(param);
            alarmObject.setIsAlarm(entity.isAlarm());
            
            alarmObject.setMoId(collector.getMoId());
            alarmObject.setExtendMoId(collector.getMoId());
            alarmObject.setMoName(collector.getCollectorName());
            alarmObject.setMoIp(collectorIp);
            alarmObject.setAlertTime(System.currentTimeMillis());
        }
        catch(RuntimeException e)
        {
            // The exception is swallowed, so the caller still receives and queues the returned
            // object.
            logger.error("generateDiskSpaceAlarm error!! " +entity.getCollectorIp());
        }
        
        return alarmObject;
    }
    
    
    /**
     * Uses the same batching as diskSpaceAlarm: a flush once the list passes 1000 objects, a
     * clear, and a last call for the remainder.
     */
    public void cycleAlarm(List<CycleAlarmEntity> cycleList)
    {
        if (cycleList.isEmpty())
        {
            return;
        }

        List<AticAlarmObject> alarmObjects = new ArrayList<AticAlarmObject>();
        int alarmMaxNum = 1000;
        
        for (CycleAlarmEntity entity : cycleList)
        {
            AticAlarmObject  obj = generateCycleAlarm(entity);
            alarmObjects.add(obj);
            
            if (alarmObjects.size() > alarmMaxNum) 
            {
                alarmService.callAlarmQueue(alarmObjects);
                alarmObjects.clear();
            }
        }
        
        if (!alarmObjects.isEmpty())
        {
            alarmService.callAlarmQueue(alarmObjects);
        }
    }
    
    /**
     * Parameters are collector name, collector IP, device IP and the getLearnCycle and
     * getConfigCycle strings, copied without parsing. Only the DAO lookup or a getter can
     * therefore throw into the catch below.
     */
    private AticAlarmObject generateCycleAlarm(CycleAlarmEntity entity)
    {
        AticAlarmObject alarmObject = new AticAlarmObject();
        
        try
        {
            String collectorIp = entity.getCollectorIp();
            
            String[] param = new String[5];
            Collector collector = collectorDao.getCollectorEntryByIp(collectorIp);
            if (null == collector)
            {
                return alarmObject;
            }
            
            param[0] = collector.getCollectorName();
            param[1] = collectorIp;
            param[2] = entity.getDeviceIp();
            param[3] = entity.getLearnCycle();
            param[4] = entity.getConfigCycle();
            
            int severity = entity.getSeverity();
            if (3 == severity)
            {
                alarmObject.setAlertLevel(FaultEnum.AlarmSeverity.MAJOR);
            }
            else
            {
                alarmObject.setAlertLevel(FaultEnum.AlarmSeverity.CRITICAL);
            }
            
            alarmObject.setAlarmId("0x0000000803240837");
            alarmObject.setAlarmParam(param);
            alarmObject.setIsAlarm(entity.isAlarm());
            
            alarmObject.setMoId(collector.getMoId());
            alarmObject.setExtendMoId(collector.getMoId());
            alarmObject.setMoName(collector.getCollectorName());
            alarmObject.setMoIp(collectorIp);
            alarmObject.setAlertTime(System.currentTimeMillis());
        }
        catch(RuntimeException e)
        {
            logger.error("generateCycleAlarm error!! " +entity.getCollectorIp());
        }
        
        return alarmObject;
    }
    
    /**
     * Batches the same way as diskSpaceAlarm, flushing at 1001 objects and sending the remainder
     * at the end.
     */
    public void memoryAlarm(List<MemoryAlarmEntity> memoryList)
    {
        if (memoryList.isEmpty())
        {
            return;
        }

        List<AticAlarmObject> alarmObjects = new ArrayList<AticAlarmObject>();
        int alarmMaxNum = 1000;
        
        for (MemoryAlarmEntity entity : memoryList)
        {
            AticAlarmObject  obj = generateMemoryAlarm(entity);
            alarmObjects.add(obj);
            
            if (alarmObjects.size() > alarmMaxNum) 
            {
                alarmService.callAlarmQueue(alarmObjects);
                alarmObjects.clear();
            }
        }
        
        if (!alarmObjects.isEmpty())
        {
            alarmService.callAlarmQueue(alarmObjects);
        }
    }
    
    /**
     * Fills fifteen slots: collector name and IP, then used and maximum pairs for memory, flow,
     * abnormal, source-and-content and capture, then the two used blacklist values and one maximum
     * blacklist value. All values are copied as strings. The slot order is what the alarm service
     * receives, so reordering changes which value lands in which parameter.
     */
    private AticAlarmObject generateMemoryAlarm(MemoryAlarmEntity entity)
    {
        AticAlarmObject alarmObject = new AticAlarmObject();
        
        try
        {
            String collectorIp = entity.getCollectorIp();
            
            String[] param = new String[15];
            Collector collector = collectorDao.getCollectorEntryByIp(collectorIp);
            if (null == collector)
            {
                return alarmObject;
            }
            
            param[0] = collector.getCollectorName();
            param[1] = collectorIp;
            param[2] = entity.getUsedMemory();
            param[3] = entity.getMaxMemory();
            param[4] = entity.getUsedFlow();
            param[5] = entity.getMaxFlow();
            param[6] = entity.getUsedAbnormal();
            param[7] = entity.getMaxAbnormal();
            param[8] = entity.getUsedSrcAndContent();
            param[9] = entity.getMaxSrcAndContent();
            param[10] = entity.getUsedCapture();
            param[11] = entity.getMaxCapture();
            param[12] = entity.getUsedCacheBlack();
            param[13] = entity.getUsedParseBlack();
            param[14] = entity.getMaxBlacklist();
            
            int severity = entity.getSeverity();
            if (3 == severity)
            {
                alarmObject.setAlertLevel(FaultEnum.AlarmSeverity.MAJOR);
            }
            else
            {
                alarmObject.setAlertLevel(FaultEnum.AlarmSeverity.CRITICAL);
            }
            
            alarmObject.setAlarmId("0x0000000803240838");
            alarmObject.setAlarmParam(param);
            alarmObject.setIsAlarm(entity.isAlarm());
            
            alarmObject.setMoId(collector.getMoId());
            alarmObject.setExtendMoId(collector.getMoId());
            alarmObject.setMoName(collector.getCollectorName());
            alarmObject.setMoIp(collectorIp);
            alarmObject.setAlertTime(System.currentTimeMillis());
        }
        catch(RuntimeException e)
        {
            logger.error("generateCycleAlarm error!! " +entity.getCollectorIp());
        }
        
        return alarmObject;
    }
    
    /**
     * Batches the same way as diskSpaceAlarm, flushing at 1001 objects and sending the remainder
     * at the end.
     */
    public void dropLogAlarm(List<DropLogAlarmEntity> dropLogList)
    {
        if (dropLogList.isEmpty())
        {
            return;
        }

        List<AticAlarmObject> alarmObjects = new ArrayList<AticAlarmObject>();
        int alarmMaxNum = 1000;
        
        for (DropLogAlarmEntity entity : dropLogList)
        {
            AticAlarmObject  obj = generateDropLogAlarm(entity);
            alarmObjects.add(obj);
            
            if (alarmObjects.size() > alarmMaxNum) 
            {
                alarmService.callAlarmQueue(alarmObjects);
                alarmObjects.clear();
            }
        }
        
        if (!alarmObjects.isEmpty())
        {
            alarmService.callAlarmQueue(alarmObjects);
        }
    }
    
    /**
     * Seven slots: collector name, collector IP, the log level as decimal text, then used and
     * maximum memory and used and maximum count. The log type does not go into the parameters; it
     * only picks the alarm id below.
     */
    private AticAlarmObject generateDropLogAlarm(DropLogAlarmEntity entity)
    {
        AticAlarmObject alarmObject = new AticAlarmObject();
        
        try
        {
            String collectorIp = entity.getCollectorIp();
            
            String[] param = new String[7];
            Collector collector = collectorDao.getCollectorEntryByIp(collectorIp);
            if (null == collector)
            {
                return alarmObject;
            }
            
            int logType = entity.getLogType();
            int logLevel = entity.getLogLevel();
            int severity = entity.getSeverity();
            
            param[0] = collector.getCollectorName();
            param[1] = collectorIp;
            // Example: a log level of 2 becomes the string "2".
            param[2] = Integer.toString(logLevel);
            param[3] = entity.getUsedMemory();
            param[4] = entity.getMaxMemory();
            param[5] = entity.getUsedCount();
            param[6] = entity.getMaxCount();
            
            if (3 == severity)
            {
                alarmObject.setAlertLevel(FaultEnum.AlarmSeverity.MAJOR);
            }
            else
            {
                alarmObject.setAlertLevel(FaultEnum.AlarmSeverity.CRITICAL);
            }
            
            // a positive log type and the rest map to different alarm ids
            if (logType > 0)
            {
                alarmObject.setAlarmId("0x0000000803240841");
            }
            else
            {
                alarmObject.setAlarmId("0x0000000803240842");
            }
            
            alarmObject.setAlarmParam(param);
            alarmObject.setIsAlarm(entity.isAlarm());
            
            alarmObject.setMoId(collector.getMoId());
            alarmObject.setExtendMoId(collector.getMoId());
            alarmObject.setMoName(collector.getCollectorName());
            alarmObject.setMoIp(collectorIp);
            alarmObject.setAlertTime(System.currentTimeMillis());
        }
        catch(RuntimeException e)
        {
            logger.error("generateCycleAlarm error!! " +entity.getCollectorIp());
        }
        
        return alarmObject;
    }

    
    /**
     * Raises the offline alarm for one collector from caller-supplied values, without a DAO
     * lookup; it sets no alert level and no extended MoId. collectorOffLineResume builds the same
     * id and parameters, and the two differ only in the isAlarm flag. A failure in the queue call
     * is logged with the IP by the inner catch, and anything thrown earlier falls to the outer
     * catch, so no exception leaves this method.
     */
    public void collectorOffLineAlarm(String collectorIp, String collectorName, Long moId)
    {
        try
        {
            AticAlarmObject alarmObject = new AticAlarmObject();

            String[] alarmParam = assembleCcoOffLineAlert(collectorIp, collectorName);

            alarmObject.setAlarmId("0x0000000803240802");
            alarmObject.setAlarmParam(alarmParam);
            alarmObject.setIsAlarm(true);

            alarmObject.setMoId(moId);
            alarmObject.setMoName(collectorName);
            alarmObject.setMoIp(collectorIp);
            alarmObject.setAlertTime(System.currentTimeMillis());
            
            try
            {
                alarmService.callAlarmQueue(alarmObject);
            }
            catch (Exception e)
            {
                logger.error("collectorOffLineAlarm error:" + collectorIp);
            }
        }
        catch (Exception e)
        {
            logger.error("manuleDivertAlarm error!" + e.getMessage());
        }
    }
    
    /**
     * Returns a new two-slot array with the name first and the IP second, the same order as slots
     * 0 and 1 of the list alarms; neither value is checked for null.
     */
    private String[] assembleCcoOffLineAlert(String collectorIp, String collectorName)
    {
        String[] param = new String[2];
        
        param[0] = collectorName;
        param[1] = collectorIp;
        
        return param;
        
    }
    
    /**
     * Counterpart of collectorOffLineAlarm with isAlarm false; everything else, including both
     * catch levels, is built the same way.
     */
    public void collectorOffLineResume(String collectorIp, String collectorName, Long moId)
    {
        try
        {
            AticAlarmObject alarmObject = new AticAlarmObject();

            String[] alarmParam = assembleCcoOffLineAlert(collectorIp, collectorName);

            alarmObject.setAlarmId("0x0000000803240802");
            alarmObject.setAlarmParam(alarmParam);
            alarmObject.setIsAlarm(false);

            alarmObject.setMoId(moId);
            alarmObject.setMoName(collectorName);
            alarmObject.setMoIp(collectorIp);
            alarmObject.setAlertTime(System.currentTimeMillis());
            
            try
            {
                alarmService.callAlarmQueue(alarmObject);
            }
            catch (Exception e)
            {
                logger.error("collectorOffLineResume error:" + collectorIp);
            }
        }
        catch (Exception e)
        {
            logger.error("manuleDivertAlarm error!" + e.getMessage());
        }
    }
    
    /**
     * Queues a CRITICAL raise that uses the caller's parameter array as given. With a device, its
     * MoId, name and IP address fill the managed-object fields; with null, MoId is 0 and name and
     * IP stay unset.
     */
    public void nfaOfflineAlarmStart(AticDevice device, String[] param)
    {
        try
        {
            AticAlarmObject alarmObject = new AticAlarmObject();
            
            alarmObject.setAlarmId("0x000803220005");
            alarmObject.setAlarmParam(param);
            alarmObject.setAlertTime(System.currentTimeMillis());
            alarmObject.setIsAlarm(true);
            alarmObject.setAlertLevel(FaultEnum.AlarmSeverity.CRITICAL);
            
            if (null != device) 
            {
                alarmObject.setMoId(device.getMoId());
                alarmObject.setMoName(device.getName());
                alarmObject.setMoIp(device.getIpAddress());
            }
            else 
            {
                alarmObject.setMoId(0L);
            }
            
            try
            {
                alarmService.callAlarmQueue(alarmObject);
            }
            catch (Exception e)
            {
                // The device name passes through getcleanedMessage, so line breaks inside it
                // cannot split the log entry.
                logger.error("nfaOfflineAlarmStartExecute error:" + this.getcleanedMessage(device.getName()));
            }
        }
        catch (Exception e)
        {
            logger.error("nfaOfflineAlarmStart error!" + e.getMessage());
        }
    }
    
    /**
     * Mirror of nfaOfflineAlarmStart with isAlarm false; the id, level and device handling are
     * identical.
     */
    public void nfaOfflineAlarmResume(AticDevice device, String[] param)
    {
        try
        {
            AticAlarmObject alarmObject = new AticAlarmObject();
            
            alarmObject.setAlarmId("0x000803220005");
            alarmObject.setAlarmParam(param);
            alarmObject.setAlertTime(System.currentTimeMillis());
            alarmObject.setIsAlarm(false);
            alarmObject.setAlertLevel(FaultEnum.AlarmSeverity.CRITICAL);
            
            if (null != device)
            {
                alarmObject.setMoId(device.getMoId());
                alarmObject.setMoName(device.getName());
                alarmObject.setMoIp(device.getIpAddress());
            }
            else 
            {
                alarmObject.setMoId(0L);
            }
            
            try
            {
                alarmService.callAlarmQueue(alarmObject);
            }
            catch (Exception e)
            {
                logger.error("nfaOfflineAlarmResumeExecute error:" + this.getcleanedMessage(device.getName()));
            }
        }
        catch (Exception e)
        {
            logger.error("nfaOfflineAlarmResume error!" + e.getMessage());
        }
    }

    /**
     * Builds one alarm per entity, whose only parameter is the collector IP. Entities with no
     * matching collector are skipped, not added unfilled. All remaining objects go to the alarm
     * service in one call with no batch limit, and a failure there is logged, not thrown.
     */
    public void ftpConnectedAlarm(List<FtpConnAlarmEntity> ftpConnectedAlarmList)
    {
        if (ftpConnectedAlarmList.isEmpty())
        {
            return;
        }

        List<AticAlarmObject> alarmObjects = new ArrayList<AticAlarmObject>();
        
        for (FtpConnAlarmEntity entity : ftpConnectedAlarmList)
        {
            String[] alarmParam = new String[1];
            alarmParam[0] = entity.getCollectorIp();
            
            AticAlarmObject alarmObject = new AticAlarmObject();
            alarmObject.setAlarmId("0x0000000803240811");
            alarmObject.setAlertTime(System.currentTimeMillis());
            alarmObject.setIsAlarm(entity.isAlarm());
            alarmObject.setAlarmParam(alarmParam);

            // The lookup runs after the object is built, so a skipped entity simply discards it.
            Collector collector = collectorDao.getCollectorEntryByIp(entity.getCollectorIp());
            if (null == collector)
            {
                continue;
            }
            
            alarmObject.setMoId(collector.getMoId());
            // Extended MoId is fixed at 0 here, and the IP comes from the collector record rather
            // than from the entity.
            alarmObject.setExtendMoId(0L);
            alarmObject.setMoName(collector.getCollectorName());
            alarmObject.setMoIp(collector.getIpAddress());
            
            alarmObjects.add(alarmObject);
        }
        
        // Runs even when every entity was skipped, so the service can receive an empty list.
        try
        {
            alarmService.callAlarmQueue(alarmObjects);
        }
        catch (Exception e)
        {
            logger.error("generateEvent error :" + e.getMessage());
        }
    }

    
    /**
     * Replaces every line feed and carriage return with an underscore so the value stays on one
     * log line; null yields an empty string. Example: "dev\nA" becomes "dev_A".
     */
    private String getcleanedMessage(String message)
    {       
        if (message == null)
        {
            return "";
        }
        
        message = message.replace('\n', '_').replace('\r', '_');
        return message;
    }
    /**
     * @return the alarmService
     */
    public IAlarmService getAlarmService()
    {
        return alarmService;
    }
    /**
     * @param alarmService the alarmService to set
     */
    public void setAlarmService(IAlarmService alarmService)
    {
        // Set once when the handler is wired up; every queueing path reads this field.
        this.alarmService = alarmService;
    }
    /**
     * @return the collectorDao
     */
    public CollectorDao getCollectorDao()
    {
        return collectorDao;
    }
    /**
     * @param collectorDao the collectorDao to set
     */
    public void setCollectorDao(CollectorDao collectorDao)
    {
        // Must be set before any list method runs, since each one dereferences it per entity.
        this.collectorDao = collectorDao;
    }
}
