/*
 * Polls the scrubbing provider for the state of each enabled, non-static cloud-clean policy and
 * tears down the traffic diversion of policies that have stayed stopped or pending long enough.
 * listenAndDeletePolicy builds a delete list from the shared list through getDeleteList, getStatus
 * and checkStatus. When the configured unblock time is zero, it cancels at once through
 * cancelCloudCleanList and cancelSingleCloudClean. Otherwise process4DelayCancel deploys
 * LoopBack200 diversion and queues the entries in delayCancelList, and monitorCancelDelay later
 * closes the provider task, undoes LoopBack100 and then LoopBack200 on the devices recorded in
 * create200SuccessMap, and deletes the successes from the database. Every outcome is written to
 * the operation log and either ends or cancels the traffic alarm, while static maps carry
 * per-event poll counts from one call to the next.
 */
package com.hs.atic.cloudclean.util;

import com.hs.atic.cloudclean.form.CloudCleanConfigForm;
import com.hs.atic.cloudclean.form.CloudCleanProtectIpDeviceForm;
import com.hs.atic.cloudclean.form.CloudCleanProtectIpForm;
import com.hs.atic.cloudclean.model.CloudClean;
import com.hs.atic.cloudclean.model.CloudCleanConfigDevFlow;
import com.hs.atic.sdk.bis.form.CloudCleanForm;
import com.hs.atic.sdk.bis.service.IDateTableFileService;
import com.hs.atic.sdk.cloudclean.service.ICloudCleanConfigService;
import com.hs.atic.sdk.cloudclean.service.ICloudCleanService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.base.dataprotect.service.IDataProtectService;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds the polling state of one shared instance. Its collaborating services are injected through
 * the setters, and some methods fetch cloudCleanService, aticDeviceService or
 * cloudCleanConfigService from ServiceContext by name when the field is still null.
 */
public class CloudCleanThreadDeal
{
    /**
     * 处理成功、失败、结束的文案变量
     */
    public static final String CLOUD_CLEAN_STATUS_STOP = "stop";
    
    //设置某个事件的stop状态次数,只有stop状态次数等于STOP_MAX，该事件ip子网才会被移除分发列表
    public static final int STOP_MAX = 3;
    
    /**
     * Status string counted by checkStatus; an event must return it on PENDING_MAX consecutive
     * polls, six in all, before it is marked for deletion.
     */
    public static final String CLOUD_CLEAN_STATUS_PENDING = "pending";
    
    //设置某个事件的pending状态次数,只有pending状态次数等于PENDING_MAX，该事件ip子网才会被移除分发列表
    public static final int PENDING_MAX = 6;
    
    /**
     * checkStatus has no branch of its own for this value; like any status other than stop or
     * pending, it resets both counters of the event to zero.
     */
    public static final String CLOUD_CLEAN_STATUS_ONGOING = "ongoing";
    
    /**
     * Result code passed to writeSysLog and stored with setResult; cancelCloudCleanList passes the
     * literal 1, which is the same value.
     */
    private static final int SUCCESS = 1;
    
    /**
     * Result code written for a failed step, whether it is a single device or a whole policy.
     */
    private static final int FAIL = 0;
    
    /**
     * pending状态的事件，以及该事件pending的次数
     */
    private static Map<String,Integer> pendingMap = new HashMap<String, Integer>();
    
    /**
     * stop状态的事件，以及该事件stop的次数
     */
    private static Map<String,Integer> stopMap = new HashMap<String, Integer>();
    
    /**
     * Shared instance published by setCloudCleanThreadDeal; getCloudCleanThreadDeal returns null
     * until the setter has been called.
     */
    private static CloudCleanThreadDeal cloudCleanTDeal = null;
    
    /**
     * Last configuration read from the config service. listenAndDeletePolicy and
     * monitorCancelDelay reload it on every run, and other methods load it only when it is still
     * null. volatile makes a reload by one thread visible to the others.
     */
    private volatile CloudCleanConfigForm cloudCleanConfigForm = null;
    
    private final Log logger = LogFactory.getInstance(Module.ATIC_CBB_CLOUDCLEAN);
    
    private ICloudCleanService cloudCleanService;
    
    private IAticDeviceService aticDeviceService;
    
    private ICloudCleanConfigService cloudCleanConfigService;
    
    private IDataProtectService dataProtectService;
    
    /**
     * Policies under watch. The iterators of this list type are snapshots, so getDeleteList can
     * walk it while removeDeleteList or setList change it from another thread without a
     * ConcurrentModificationException.
     */
    private List<CloudClean> list = new CopyOnWriteArrayList<>();
    
    /**
     * Policies whose LoopBack200 diversion is in place and whose final cancel waits for the
     * configured delay. updateDelayList and monitorCancelDelay touch it only inside a synchronized
     * block on the list object itself.
     */
    private List<CloudClean> delayCancelList = new ArrayList<>();
    
    /**
     * key:cloudClean
     * value:create200SuccessList
     */
    private Map<CloudClean, List<AticDevice>> create200SuccessMap = new ConcurrentHashMap<>();
    
    /**
     * Alarm level and template last looked up by device id. It is overwritten before each alarm
     * end or cancel, so it only reflects the most recent policy handled.
     */
    private CloudCleanConfigDevFlow cloudCleanConfigDevFlow;
    
    /**
     * Ends the alarm after a successful teardown and cancels it after a failed one. It is never
     * looked up lazily, so it has to be injected before any cancel runs.
     */
    private CloudCleanAlarmHandler cloudCleanAlarmHandler;
    
    /**
     * Supplies the LoopBack300 switch and its delay. When the switch is on and the delay is 0,
     * LoopBack300 diversion is undone as soon as a policy is cancelled or moved to the delay list.
     */
    private IDateTableFileService dateTableFileService;
    
    /**
     * 表示是否修改了套餐流量的阈值
     */
    private boolean isChangeFlowValue;
    
    public static CloudCleanThreadDeal getCloudCleanThreadDeal()
    {
        return cloudCleanTDeal;
    }
    
    public static void setCloudCleanThreadDeal(CloudCleanThreadDeal cloudCleanThreadDeal)
    {
        cloudCleanTDeal = cloudCleanThreadDeal;
    }
    
    /**
     *
     * 获取数据库中非静态策略的流清信息
     * 保存入list中
     */
    public void getCloudCleanFromDataBase()
    {
        // Replaces the watched list with every policy the service reports as not static;
        // getDeleteList still skips any entry whose policy type is static.
        List<CloudClean> cloudCleanList = cloudCleanService.queryNotStatic();
        setList(cloudCleanList);
    }
    
    /**
     * 遍历list，根据event id查询流清状态，取消需要停止的流清任务
     */
    public void listenAndDeletePolicy()
    {
        logger.info("cloud clean:listenAndDeletePolicy");
        // Reloaded on every run, so a changed unblock time or key pair takes effect on the next
        // poll.
        cloudCleanConfigForm = cloudCleanConfigService.findCloudCleanConfig();
        List<CloudClean> deleteList = getDeleteList();
        
        if (!deleteList.isEmpty())
        {
            // The unblock time is in seconds, since monitorCancelDelay multiplies it by 1000, and
            // it must parse as an integer. getDeleteList returns a non-empty list only when the
            // config is non-null, so the form can be used here.
            String delayTime = cloudCleanConfigForm.getUnblockTime();
            //如果DelayTime值为0，直接取消流清策略
            if (Integer.parseInt(delayTime) == 0)
            {
                cancelCloudCleanList(deleteList);
            }
            else
            {
                // Any other value, for example 60, keeps the provider task running for now:
                // process4DelayCancel adds LoopBack200 diversion and queues the entries, and a
                // later monitorCancelDelay run finishes them once more than 60 seconds have
                // passed.
                process4DelayCancel(deleteList);
            }
            
        }
        else
        {
            logger.info(" cloud clean :deleteList is empty");
        }
    }
    
    /**
     * Returns the enabled, non-static entries whose provider status has now been seen as stop or
     * pending enough times in a row. Entries with a null status or a static policy are skipped
     * without a remote query, and only entries with status enable are polled. If the config cannot
     * be loaded, an empty list comes back and nothing is deleted.
     */
    private List<CloudClean> getDeleteList()
    {
        logger.info("start to get DELETE-LIST from LIST, the size of LIST is " + list.size());
        
        CloudClean form;
        
        // 判断是否删除，并将所有需要删除的放入一个新的list中
        List<CloudClean> deleteList = new ArrayList<CloudClean>();
        
        String cloudCleanStatus = null;
        Boolean needDelete = false;
        if (null == cloudCleanConfigForm)
        {
            cloudCleanConfigForm = cloudCleanConfigService.findCloudCleanConfig();
        }
        if (null == cloudCleanConfigForm)
        {
            logger.error("can't not get cloudCleanConfigForm");
            return deleteList;
        }
        
        for (Iterator<CloudClean> it = list.iterator(); it.hasNext();)
        {
            form = it.next();
            if (null == form.getStatus())
            {
                logger.info(" cloud clean : form.getStatus() is null, ip is " + form.getIpMask());
                continue;
                
            }
            if ("static".equals(form.getPolicyType()))
            {
                logger.info(" cloud clean : form.getStatus() is static, ip is " + form.getIpMask());
                continue;
                
            }
            // Reset for each entry, so a true left by the previous entry does not carry over to an
            // entry that is not enabled.
            needDelete = false;
            if ("enable".equals(form.getStatus()))
            {
                
                // One remote status query per enabled entry per run. A failed query returns null,
                // which checkStatus handles like any uncounted status and resets the counters.
                cloudCleanStatus = getStatus(form, cloudCleanConfigForm);
                needDelete = checkStatus(form.getEventId(), cloudCleanStatus);
                
            }
            if (needDelete)
            {
                deleteList.add(form);
            }
            
        }
        
        if (!deleteList.isEmpty())
        {
            StringBuffer sb = new StringBuffer();
            for (CloudClean cloudClean : deleteList)
            {
                sb.append(cloudClean.getIpMask()).append(", ");
            }
            logger.info("get DELETE-LIST from LIST end, the size of DELETE-LIST is " + deleteList.size()
                + " and the content of DELETE-LIST is " + sb.toString());
        }
        else
        {
            logger.info("get DELETE-LIST from LIST end, but the DELETE-LIST is empty");
        }
        return deleteList;
    }
    
    /**
     * Decrypts the stored key pair and asks the provider for the event's status. A decrypt failure
     * is only logged, and the query still runs with whatever was decrypted before the failure,
     * which is empty if the first key failed. A query failure returns null.
     */
    private String getStatus(CloudClean cloudClean, CloudCleanConfigForm config)
    {
        String status = null;
        StringBuffer pubKey = new StringBuffer();
        StringBuffer priKey = new StringBuffer();
        try
        {
            pubKey.append(dataProtectService.sdpDecrypt(config.getPublicKey(), 0L));
            priKey.append(dataProtectService.sdpDecrypt(config.getPrivateKey(), 0L));
        }
        catch (Exception e)
        {
            logger.error("CloudCleanThreadDeal.getStatus  decrypt failed " + e.getMessage());
        }
        try
        {
            // The URL comes from the config parameter and the certificate alias from the cached
            // field; when getDeleteList is the caller, both refer to the same form object.
            status = CloudCleanUtil.getInstance().getCloudCleanStatus4HW(config.getUrl(),
                pubKey,
                priKey,
                cloudClean.getEventId(),
                cloudCleanConfigForm.getCertAlias());
        }
        catch (LegoCheckedException e)
        {
            logger.error("get status error for " + cloudClean.getIpMask() + " " + e.getMessage());
        }
        
        return status;
    }
    
    /**
     * Counts consecutive polls per event id in the static maps and returns true once the limit is
     * reached. A stop poll zeroes the pending count and a pending poll zeroes the stop count,
     * while any other status zeroes both, so only an unbroken run counts. Example with STOP_MAX 3:
     * poll 1 finds no entry and stores stop=1, poll 2 sees 1 and stores 2, and poll 3 sees 2,
     * which equals STOP_MAX-1, so it removes both entries and returns true. The maps are static
     * HashMaps shared by all instances.
     */
    private Boolean checkStatus(String eventId, String cloudCleanStatus)
    {
        if (CLOUD_CLEAN_STATUS_STOP.equals(cloudCleanStatus))
        {
            
            Integer count = stopMap.get(eventId);
            logger.info("the status for " + eventId + " is " + cloudCleanStatus + " and the num is " + count);
            
            if (null == count)
            {
                // Zeroing the pending counter makes a pending run that is broken by a stop start
                // over from the beginning.
                pendingMap.put(eventId, 0);
                stopMap.put(eventId, 1);
            }
            else if (count == (STOP_MAX - 1))
            {
                // Both entries are dropped, so a later poll of the same event id starts counting
                // from scratch.
                pendingMap.remove(eventId);
                stopMap.remove(eventId);
                return true;
            }
            else if (count < (STOP_MAX - 1))
            {
                pendingMap.put(eventId, 0);
                stopMap.put(eventId, stopMap.get(eventId) + 1);
            }
        }
        else if (CLOUD_CLEAN_STATUS_PENDING.equals(cloudCleanStatus))
        {
            Integer count = pendingMap.get(eventId);
            logger.info("the status for " + eventId + " is " + cloudCleanStatus + " and the num is " + count);
            if (null == count)
            {
                pendingMap.put(eventId, 1);
                stopMap.put(eventId, 0);
            }
            else if (count == (PENDING_MAX - 1))
            {
                pendingMap.remove(eventId);
                stopMap.remove(eventId);
                return true;
            }
            else if (count < (PENDING_MAX - 1))
            {
                stopMap.put(eventId, 0);
                pendingMap.put(eventId, pendingMap.get(eventId) + 1);
            }
        }
        else
        {
            // Reached for ongoing, for any unknown value and for null from a failed query; the
            // next stop or pending poll then counts from 1.
            logger.info("the status for " + eventId + " is " + cloudCleanStatus);
            pendingMap.put(eventId, 0);
            stopMap.put(eventId, 0);
        }
        return false;
    }
    
    //调取删除流清接口，并将取消成功的流清从数据库中移除
    private void cancelCloudCleanList(List<CloudClean> deleteList)
    {
        // Tears down each entry right away through cancelSingleCloudClean, which appends each
        // success to successList. Only those successes are then deleted from the database, each
        // with one delete record, so entries that failed stay in the database.
        logger.info("start cancel cloud clean list when delay-time is 0, the size of DELETE-LIST is "
            + deleteList.size());
        
        // The config service is fetched by name when it was not injected, and the config is loaded
        // if no run has cached it yet.
        if (null == cloudCleanConfigService)
        {
            cloudCleanConfigService = ServiceContext.getInstance()
                .getService("cloudCleanConfigService", ICloudCleanConfigService.class);
        }
        if (null == cloudCleanConfigForm)
        {
            cloudCleanConfigForm = cloudCleanConfigService.findCloudCleanConfig();
        }
        
        List<CloudClean> successList = new ArrayList<CloudClean>();
        //使用循环调取删除流清接口
        for (CloudClean info : deleteList)
        {
            cancelSingleCloudClean(info, successList);
        }
        // Runs once for the whole batch, after every cancel attempt has finished.
        cloudCleanService.deteleByInfo(successList);
        
        StringBuffer sb = new StringBuffer();
        
        for (CloudClean ccdel : successList)
        {
            sb.append(ccdel.getIpMask()).append(", ");
            
            String[] detailParas = {ccdel.getIpMask()};
            writeSysLog("atic.bis.cloud.clean.operation.delete",
                ccdel.getIpMask(),
                "atic.bis.cloudclean.delete.policy.success.oplog.autocreate",
                detailParas,
                1);
        }
        
        logger.info("cancel cloud clean list end when delay-time is 0, the size of SUCCESS-LIST is "
            + successList.size() + " and the content of SUCCESS-LIST is " + sb.toString());
        
    }
    
    /**
     * Only an entry with status enable is torn down. A blank status as judged by AticUtil.isNull
     * is just logged, and any other status does nothing, so neither reaches successList. The order
     * is: undo LoopBack300 if configured, close the provider task, then undo LoopBack100 on each
     * device of the protected IP. One successful device is enough to count the whole entry as
     * cancelled.
     */
    private void cancelSingleCloudClean(CloudClean info, List<CloudClean> successList)
    {
        logger.info("cancel single cloud clean start for " + info.getIpMask());
        
        if (null == cloudCleanService)
        {
            cloudCleanService =
                ServiceContext.getInstance().getService("cloudCleanService", ICloudCleanService.class);
        }
        if (null == aticDeviceService)
        {
            aticDeviceService = ServiceContext.getInstance()
                .getService("aticDeviceService", com.huawei.atic.secne.sdk.service.IAticDeviceService.class);
        }
        
        {
            if (AticUtil.isNull(info.getStatus()))
            {
                logger.info("cloudClean status for " + info.getIpMask() + " is null");
            }
            else if ("enable".equals(info.getStatus()))
            {
                try
                {
                    CloudCleanForm form = new CloudCleanForm();
                    AticUtil.copyProperties(info, form);
                    
                    // Read on each cancel, so the current LoopBack300 setting applies.
                    boolean isOpenLoopBack300 = dateTableFileService.isOpenLoopBack300();
                    int loopBack300DelayTime = dateTableFileService.getLoopBack300DelayTime();
                    if (isOpenLoopBack300 && loopBack300DelayTime == 0)
                    {
                        cloudCleanService.undoDeployDivert300(form);
                    }
                    
                    // 调用删除流清接口
                    closeCloudClean(info, cloudCleanConfigForm);
                    
                    // closeCloudClean declares no throws clause, so the LegoCheckedException it
                    // throws is unchecked. A provider close failure therefore skips the device
                    // loop below and lands in the RuntimeException catch.
                    Boolean result = false;
                    Long protectIpId = info.getProtectIpId();
                    // The devices come from the protected IP record, not from the policy itself,
                    // and a null device row is skipped.
                    CloudCleanProtectIpForm protectIpForm = cloudCleanService.getIpById(protectIpId);
                    List<CloudCleanProtectIpDeviceForm> forms = protectIpForm.getIpDevs();
                    
                    for (CloudCleanProtectIpDeviceForm ipDevform : forms)
                    {
                        AticDevice reInjectDevice = null;
                        if (null != ipDevform)
                        {
                            reInjectDevice = aticDeviceService.getDeviceByMoid(ipDevform.getDevId());
                            // A false result logs a failure for that device and goes on to the
                            // next one; result stays false only if every device failed.
                            Boolean res = cloudCleanService.undoDeployDivert(form, reInjectDevice, "LoopBack100");
                            String[] detailParas =
                                {form.getIpMask(), "LoopBack100", reInjectDevice.getName()};
                            if (!res)
                            {
                                writeSysLog("atic.bis.cloud.clean.operation.undoDeploy",
                                    form.getIpMask(),
                                    "atic.bis.cloudclean.disable.policy.failed.oplog.undoDeployDivert",
                                    detailParas,
                                    FAIL);
                                
                                continue;
                            }
                            result = true;
                            writeSysLog("atic.bis.cloud.clean.operation.undoDeploy",
                                form.getIpMask(),
                                "atic.bis.cloudclean.disable.policy.success.oplog.undoDeployDivert",
                                detailParas,
                                SUCCESS);
                            
                        }
                    }
                    
                    // On success the entry goes to successList whatever the unblock time. The
                    // disable log and the alarm end follow only when the unblock time parses as 0.
                    if (result)
                    {
                        // 移除子网成功，加入成功列表，之后从数据库中删除该对象
                        successList.add(info);
                        if (null == cloudCleanConfigForm)
                        {
                            cloudCleanConfigForm = cloudCleanConfigService.findCloudCleanConfig();
                        }
                        String delayTime = cloudCleanConfigForm.getUnblockTime();
                        //如果DelayTime值为0，写系统日志并恢复告警
                        
                        if (Integer.parseInt(delayTime) == 0)
                        {
                            
                            logger.info("cancel single cloud clean success for " + info.getIpMask());
                            String[] detailParas = {form.getIpMask()};
                            writeSysLog("atic.bis.cloud.clean.operation.disable",
                                form.getIpMask(),
                                "atic.bis.cloudclean.disable.policy.success.oplog.autocreate",
                                detailParas,
                                SUCCESS);
                            //清流结束，恢复告警
                            
                            // 获取根据device id告警等级和模板
                            cloudCleanConfigDevFlow = cloudCleanConfigService
                                .queryDevFlowById(String.valueOf(info.getDeviceId()));
                            logger.info("cloud clean close, alarm recovery start");
                            if (null != cloudCleanConfigDevFlow)
                            {
                                cloudCleanAlarmHandler.cloudCleanAlarmEnd(info,
                                    cloudCleanConfigForm,
                                    cloudCleanConfigDevFlow);
                            }
                            
                            logger.info("cloud clean close, alarm recovery end");
                        }
                    }
                    else
                    {
                        // The entry stays in the database, a disable-failed record is written, and
                        // the alarm is cancelled rather than ended. Unlike the success path, the
                        // handler is called even when the flow lookup returns null.
                        logger.error("cancel single cloud clean failed for " + info.getIpMask()
                            + ", because undo LoopBack100 failed on all reInjectDevices.");
                        
                        String[] detailParas = {form.getIpMask()};
                        writeSysLog("atic.bis.cloud.clean.operation.disable",
                            form.getIpMask(),
                            "atic.bis.cloudclean.disable.policy.failed.oplog.autocreate",
                            detailParas,
                            FAIL);
                        
                        //流量告警处理
                        //获取告警等级和模板
                        if (null == cloudCleanConfigForm)
                        {
                            cloudCleanConfigForm = cloudCleanConfigService.findCloudCleanConfig();
                        }
                        cloudCleanConfigDevFlow = cloudCleanConfigService
                            .queryDevFlowById(String.valueOf(info.getDeviceId()));
                        cloudCleanAlarmHandler.cloudCleanAlarmCancel(info,
                            cloudCleanConfigForm,
                            cloudCleanConfigDevFlow);
                        
                    }
                }
                catch (RuntimeException e)
                {
                    // Any runtime failure in the block above, including a provider close failure
                    // from closeCloudClean, is reported the same way as a failed LoopBack100 undo.
                    String[] detailParas = {info.getIpMask()};
                    writeSysLog("atic.bis.cloud.clean.operation.disable",
                        info.getIpMask(),
                        "atic.bis.cloudclean.disable.policy.failed.oplog.autocreate",
                        detailParas,
                        FAIL);
                    
                    logger.error("cancel single cloud clean failed for " + info.getIpMask()
                        + ", because close cloud clean failed");
                    
                    //流量告警处理
                    //获取告警等级和模板
                    if (null == cloudCleanConfigForm)
                    {
                        cloudCleanConfigForm = cloudCleanConfigService.findCloudCleanConfig();
                    }
                    cloudCleanConfigDevFlow =
                        cloudCleanConfigService.queryDevFlowById(String.valueOf(info.getDeviceId()));
                    cloudCleanAlarmHandler.cloudCleanAlarmCancel(info,
                        cloudCleanConfigForm,
                        cloudCleanConfigDevFlow);
                }
            }
        }
    }
    
    /**
     * First stage of a delayed cancel. It deploys LoopBack200 diversion on each device of the
     * protected IP, and for entries with at least one success it records the start time and the
     * devices that succeeded, then queues them. The provider task is not closed here;
     * monitorCancelDelay does that once the delay has passed. Entries with no successful device
     * get a failure log and an alarm cancel, and they are not queued.
     */
    private void process4DelayCancel(List<CloudClean> deleteList)
    {
        logger.info(
            "start to get CANCEL-DELAY-LIST from DELETE-LIST when delay-time is not 0, the size of DELETE-LIST is "
                + deleteList.size());
        
        List<CloudClean> tempList = new ArrayList<CloudClean>();
        
        if (null == cloudCleanService)
        {
            cloudCleanService =
                ServiceContext.getInstance().getService("cloudCleanService", ICloudCleanService.class);
        }
        if (null == aticDeviceService)
        {
            aticDeviceService = ServiceContext.getInstance()
                .getService("aticDeviceService", com.huawei.atic.secne.sdk.service.IAticDeviceService.class);
        }
        
        for (CloudClean info : deleteList)
        {
            CloudCleanForm form = new CloudCleanForm();
            AticUtil.copyProperties(info, form);
            
            Boolean result = false;
            Long protectIpId = info.getProtectIpId();
            CloudCleanProtectIpForm protectIpForm = cloudCleanService.getIpById(protectIpId);
            List<CloudCleanProtectIpDeviceForm> forms = protectIpForm.getIpDevs();
            
            // Only devices that accepted LoopBack200 are kept, so monitorCancelDelay later undoes
            // diversion on exactly these devices.
            List<AticDevice> create200SuccessList = new ArrayList<AticDevice>();
            for (CloudCleanProtectIpDeviceForm ipDevform : forms)
            {
                AticDevice reInjectDevice = null;
                if (null != ipDevform)
                {
                    reInjectDevice = aticDeviceService.getDeviceByMoid(ipDevform.getDevId());
                    Boolean res = cloudCleanService.deployDivert(form, reInjectDevice, "LoopBack200");
                    String[] detailParas = {form.getIpMask(), "LoopBack200", reInjectDevice.getName()};
                    if (!res)
                    {
                        writeSysLog("atic.bis.cloud.clean.operation.deploy",
                            form.getIpMask(),
                            "atic.bis.cloudclean.disable.policy.failed.oplog.deployDivert",
                            detailParas,
                            FAIL);
                        
                        continue;
                    }
                    result = true;
                    create200SuccessList.add(reInjectDevice);
                    writeSysLog("atic.bis.cloud.clean.operation.deploy",
                        form.getIpMask(),
                        "atic.bis.cloudclean.disable.policy.success.oplog.deployDivert",
                        detailParas,
                        SUCCESS);
                    
                }
            }
            
            if (result)
            {
                //如果开启了LoopBack300且其delaytime为0，则在此时刻取消LoopBack300引流
                boolean isOpenLoopBack300 = dateTableFileService.isOpenLoopBack300();
                int loopBack300DelayTime = dateTableFileService.getLoopBack300DelayTime();
                if (isOpenLoopBack300 && loopBack300DelayTime == 0)
                {
                    cloudCleanService.undoDeployDivert300(form);
                }
                
                // The unblockTime field of the policy is reused to hold the delay start in epoch
                // milliseconds, for example 1,000,000; monitorCancelDelay parses it back with
                // Long.parseLong.
                long currentTime = System.currentTimeMillis();
                info.setUnblockTime(String.valueOf(currentTime));
                tempList.add(info);
                // The map key is the same object that is queued, so monitorCancelDelay finds this
                // device list when it looks up with the queued entry.
                create200SuccessMap.put(info, create200SuccessList);
            }
            else
            {
                logger.error("cancel single cloud clean failed for " + info.getIpMask()
                    + ", because undo LoopBack200 failed on all reInjectDevices.");
                
                String[] detailParas = {form.getIpMask()};
                writeSysLog("atic.bis.cloud.clean.operation.disable",
                    form.getIpMask(),
                    "atic.bis.cloudclean.disable.policy.failed.oplog.autocreate",
                    detailParas,
                    FAIL);
                
                //流量告警处理
                //获取告警等级和模板
                if (null == cloudCleanConfigForm)
                {
                    cloudCleanConfigForm = cloudCleanConfigService.findCloudCleanConfig();
                }
                cloudCleanConfigDevFlow = cloudCleanConfigService
                    .queryDevFlowById(String.valueOf(info.getDeviceId()));
                cloudCleanAlarmHandler.cloudCleanAlarmCancel(info,
                    cloudCleanConfigForm,
                    cloudCleanConfigDevFlow);
                
            }
            
        }
        
        if (!tempList.isEmpty())
        {
            // Queue additions go through one synchronized call for the whole batch.
            updateDelayList(tempList);
        }
        else
        {
            logger.info("skip update CANCEL-DELAY-LIST, because the tempList is empty.");
        }
        
    }
    
    /**
     * Appends under the list's monitor, so monitorCancelDelay never iterates while entries are
     * being added; the rest only logs the new contents.
     */
    private void updateDelayList(List<CloudClean> tempList)
    {
        logger.info("start update CANCEL-DELAY-LIST");
        synchronized (delayCancelList)
        {
            delayCancelList.addAll(tempList);
            
            if (!delayCancelList.isEmpty())
            {
                StringBuffer sb = new StringBuffer();
                for (CloudClean cloudClean : delayCancelList)
                {
                    sb.append(cloudClean.getIpMask()).append(", ");
                }
                logger.info("after update, the size of CANCEL-DELAY-LIST is " + delayCancelList.size()
                    + " and the content of CANCEL-DELAY-LIST is " + sb.toString());
            }
            else
            {
                logger.info("after update, the size of CANCEL-DELAY-LIST is 0");
            }
        }
        
    }
    
    /**
     * Second stage of a delayed cancel, run repeatedly. For each queued entry whose delay has
     * passed, it closes the provider task, then undoes LoopBack100 and then LoopBack200 on the
     * devices recorded by process4DelayCancel. On success it deletes the entry from the database
     * and ends its alarm. Every entry that has come due leaves the queue on this run whatever the
     * outcome, and entries still waiting stay for a later run.
     */
    public void monitorCancelDelay()
    {
        if (null == cloudCleanConfigService)
        {
            cloudCleanConfigService = ServiceContext.getInstance()
                .getService("cloudCleanConfigService", ICloudCleanConfigService.class);
        }
        // Reloaded on each run; without a config nothing is processed and the queue is left
        // unchanged.
        cloudCleanConfigForm = cloudCleanConfigService.findCloudCleanConfig();
        if (null == cloudCleanConfigForm)
        {
            logger.error("cloudCleanConfigForm is null");
            return;
        }
        
        List<CloudClean> successList = new ArrayList<CloudClean>();
        
        // Collects every due entry so they can be removed after the loop, because removing inside
        // a for-each over an ArrayList would throw ConcurrentModificationException.
        List<CloudClean> processedList = new ArrayList<CloudClean>();
        
        String delayTime = cloudCleanConfigForm.getUnblockTime();
        
        long currentTime = System.currentTimeMillis();
        
        synchronized (delayCancelList)
        {
            logger.info("monitor cancel delay cloudclean task, the current time is " + currentTime
                + ", and the delay time is " + delayTime + ", and the size of DELAY-CANCEL-LIST is "
                + delayCancelList.size());
            
            for (CloudClean info : delayCancelList)
            {
                logger.info("the delay start time for " + info.getIpMask() + " is " + info.getUnblockTime());
                // The comparison is strictly greater. With an unblock time of 60 and a start of
                // 1,000,000 ms, the entry is still waiting at 1,060,000, where the difference of
                // 60,000 equals 60 * 1000, and it becomes due at 1,060,001.
                if ((currentTime - Long.parseLong(info.getUnblockTime())) > Long.parseLong(delayTime) * 1000L)
                {
                    
                    // Added before the close attempt, so the entry leaves the queue even if the
                    // close or a later step fails.
                    processedList.add(info);
                    
                    try
                    {
                        // 调用删除流清接口
                        closeCloudClean(info, cloudCleanConfigForm);
                    }
                    catch (RuntimeException e)
                    {
                        
                        // After a failed close, the recorded device list is discarded and the
                        // entry is only logged and its alarm cancelled; no diversion undo is
                        // attempted for it.
                        create200SuccessMap.remove(info);
                        
                        String[] detailParas = {info.getIpMask()};
                        writeSysLog("atic.bis.cloud.clean.operation.disable",
                            info.getIpMask(),
                            "atic.bis.cloudclean.disable.policy.failed.oplog.autocreate",
                            detailParas,
                            FAIL);
                        
                        logger.error("cancel single cloud clean failed for " + info.getIpMask()
                            + ", because close cloud clean failed");
                        
                        //流量告警处理
                        //获取告警等级和模板
                        if (null == cloudCleanConfigForm)
                        {
                            cloudCleanConfigForm = cloudCleanConfigService.findCloudCleanConfig();
                        }
                        cloudCleanConfigDevFlow =
                            cloudCleanConfigService.queryDevFlowById(String.valueOf(info.getDeviceId()));
                        cloudCleanAlarmHandler.cloudCleanAlarmCancel(info,
                            cloudCleanConfigForm,
                            cloudCleanConfigDevFlow);
                        
                        continue;
                    }
                    
                    List<AticDevice> cancel100SuccessList = new ArrayList<AticDevice>();
                    
                    // Null means no device list is stored under this key. This happens, for
                    // example, when an equal policy was already handled earlier in this loop and
                    // its map entry removed further down. The entry still leaves the queue.
                    List<AticDevice> create200SuccessList = create200SuccessMap.get(info);
                    if (null == create200SuccessList)
                    {
                        logger.info("no LoopBack200 device list for " + info.getIpMask()
                            + ", the entry has already been processed");
                        continue;
                    }
                    
                    CloudCleanForm form = new CloudCleanForm();
                    
                    AticUtil.copyProperties(info, form);
                    
                    Boolean result = false;
                    
                    // Undoes LoopBack100 only on devices that accepted LoopBack200, and remembers
                    // which of them succeeded.
                    for (AticDevice reInjectDevice : create200SuccessList)
                    {
                        Boolean res = cloudCleanService.undoDeployDivert(form, reInjectDevice, "LoopBack100");
                        String[] detailParas = {form.getIpMask(), "LoopBack100", reInjectDevice.getName()};
                        if (!res)
                        {
                            writeSysLog("atic.bis.cloud.clean.operation.undoDeploy",
                                form.getIpMask(),
                                "atic.bis.cloudclean.disable.policy.failed.oplog.undoDeployDivert",
                                detailParas,
                                FAIL);
                            
                            continue;
                        }
                        result = true;
                        cancel100SuccessList.add(reInjectDevice);
                        writeSysLog("atic.bis.cloud.clean.operation.undoDeploy",
                            form.getIpMask(),
                            "atic.bis.cloudclean.disable.policy.success.oplog.undoDeployDivert",
                            detailParas,
                            SUCCESS);
                        
                    }
                    // Removed whatever the outcome, since the entry leaves the queue on this run
                    // anyway.
                    create200SuccessMap.remove(info);
                    if (!result)
                    {
                        logger.error("cancel single cloud clean failed for " + info.getIpMask()
                            + ", because undo LoopBack100 failed on all reInjectDevices.");
                        
                        String[] detailParas = {form.getIpMask()};
                        writeSysLog("atic.bis.cloud.clean.operation.disable",
                            form.getIpMask(),
                            "atic.bis.cloudclean.disable.policy.failed.oplog.autocreate",
                            detailParas,
                            FAIL);
                        
                        //流量告警处理
                        //获取告警等级和模板
                        if (null == cloudCleanConfigForm)
                        {
                            cloudCleanConfigForm = cloudCleanConfigService.findCloudCleanConfig();
                        }
                        cloudCleanConfigDevFlow =
                            cloudCleanConfigService.queryDevFlowById(String.valueOf(info.getDeviceId()));
                        cloudCleanAlarmHandler.cloudCleanAlarmCancel(info,
                            cloudCleanConfigForm,
                            cloudCleanConfigDevFlow);
                        continue;
                    }
                    // Reused for the LoopBack200 stage, where it becomes true if at least one
                    // device succeeds there.
                    result = false;
                    
                    // LoopBack200 is undone only on devices whose LoopBack100 undo succeeded, so a
                    // device where that undo failed keeps both diversions as they were.
                    for (AticDevice reInjectDevice : cancel100SuccessList)
                    {
                        Boolean res = cloudCleanService.undoDeployDivert(form, reInjectDevice, "LoopBack200");
                        String[] detailParas = {form.getIpMask(), "LoopBack200", reInjectDevice.getName()};
                        if (!res)
                        {
                            writeSysLog("atic.bis.cloud.clean.operation.undoDeploy",
                                form.getIpMask(),
                                "atic.bis.cloudclean.disable.policy.failed.oplog.undoDeployDivert",
                                detailParas,
                                FAIL);
                            
                            continue;
                        }
                        result = true;
                        
                        writeSysLog("atic.bis.cloud.clean.operation.undoDeploy",
                            form.getIpMask(),
                            "atic.bis.cloudclean.disable.policy.success.oplog.undoDeployDivert",
                            detailParas,
                            SUCCESS);
                        
                    }
                    
                    // Success requires at least one device to pass both undo steps; the alarm end
                    // then depends on a flow setting being found, as in the immediate path.
                    if (result)
                    {
                        // 移除子网成功，加入成功列表，之后从数据库中删除该对象
                        successList.add(info);
                        
                        logger.info("cancel single cloud clean success for " + info.getIpMask());
                        String[] detailParas = {form.getIpMask()};
                        writeSysLog("atic.bis.cloud.clean.operation.disable",
                            form.getIpMask(),
                            "atic.bis.cloudclean.disable.policy.success.oplog.autocreate",
                            detailParas,
                            SUCCESS);
                        //清流结束，恢复告警
                        
                        // 获取根据device id告警等级和模板
                        cloudCleanConfigDevFlow =
                            cloudCleanConfigService.queryDevFlowById(String.valueOf(info.getDeviceId()));
                        logger.info("cloud clean close, alarm recovery start");
                        if (null != cloudCleanConfigDevFlow)
                        {
                            cloudCleanAlarmHandler.cloudCleanAlarmEnd(info,
                                cloudCleanConfigForm,
                                cloudCleanConfigDevFlow);
                        }
                        
                        logger.info("cloud clean close, alarm recovery end");
                        
                    }
                    else
                    {
                        logger.error("cancel single cloud clean failed for " + info.getIpMask()
                            + ", because undo LoopBack200 failed on all reInjectDevices.");
                        
                        String[] detailParas = {form.getIpMask()};
                        writeSysLog("atic.bis.cloud.clean.operation.disable",
                            form.getIpMask(),
                            "atic.bis.cloudclean.disable.policy.failed.oplog.autocreate",
                            detailParas,
                            FAIL);
                        
                        //流量告警处理
                        //获取告警等级和模板
                        if (null == cloudCleanConfigForm)
                        {
                            cloudCleanConfigForm = cloudCleanConfigService.findCloudCleanConfig();
                        }
                        cloudCleanConfigDevFlow =
                            cloudCleanConfigService.queryDevFlowById(String.valueOf(info.getDeviceId()));
                        cloudCleanAlarmHandler.cloudCleanAlarmCancel(info,
                            cloudCleanConfigForm,
                            cloudCleanConfigDevFlow);
                        
                    }
                }
            }
            StringBuffer sb = new StringBuffer();
            
            // The database delete and the delete logs run once per call for all successes, still
            // inside the lock, so updateDelayList waits until they finish.
            cloudCleanService.deteleByInfo(successList);
            
            for (CloudClean ccdel : successList)
            {
                sb.append(ccdel.getIpMask()).append(", ");
                String[] detailParas = {ccdel.getIpMask()};
                writeSysLog("atic.bis.cloud.clean.operation.delete",
                    ccdel.getIpMask(),
                    "atic.bis.cloudclean.delete.policy.success.oplog.autocreate",
                    detailParas,
                    SUCCESS);
            }
            logger.info("cancel cloud clean delay list end when delay-time is not 0, the size of SUCCESS-LIST is "
                + successList.size() + " and the content of SUCCESS-LIST is " + sb.toString());
            
            // Drops every due entry, whether it succeeded or not. removeAll matches by
            // CloudClean's equals, so an equal policy queued twice is removed in both places.
            delayCancelList.removeAll(processedList);
        }
    }
    
    /**
     * Looks up the operation-log service by name and, after logging an error, returns null when
     * the context or the service is not available. writeSysLog in this class uses
     * CloudCleanUtil.getSysOptLog instead.
     */
    public ISysOptLog getSysOptLog()
    {
        ServiceContext context = ServiceContext.getInstance();
        if (context != null)
        {
            ISysOptLog sysOptLog = context.getService("sysLogService", ISysOptLog.class);
            if (sysOptLog != null)
            {
                return sysOptLog;
            }
            logger.error("get system/sysLogService service error");
        }
        logger.error("get system/sysLogService service error");
        return null;
    }
    
    /**
     * Builds one operation-log record attributed to the local system operator at normal level.
     * result is SUCCESS (1) or FAIL (0), and detail and detailPara are stored as given. When no
     * log service is available, the record is dropped without an error.
     */
    private void writeSysLog(String operation, String target, String detail, String[] detailPara,
        int result)
    {
        ISysOptLog sysOptLogMgr = CloudCleanUtil.getSysOptLog();
        SysOptLog sysOptLog = new SysOptLog();
        sysOptLog.setOperation(operation);
        sysOptLog.setModule("atic.bis.cloudClean");
        sysOptLog.setTerminalIp("127.0.0.1");
        sysOptLog.setOperator("system");
        sysOptLog.setLevel(SysoplogLevel.normal.getValue());
        sysOptLog.setResult(result);
        sysOptLog.setTarget(target);
        sysOptLog.setDetail(detail);
        sysOptLog.setDetailPara(detailPara);
        if (null != sysOptLogMgr)
        {
            sysOptLogMgr.writeOptLog(sysOptLog);
        }
    }
    
    /**
     * Closes the provider task only when the configured provider is exactly "HW". For any other
     * provider it does nothing and returns normally, so callers go on as if the close had
     * succeeded. Decryption and remote call failures are both wrapped in LegoCheckedException,
     * which the callers catch as a RuntimeException.
     */
    private void closeCloudClean(CloudClean info, CloudCleanConfigForm configForm)
    {
        
        String serviceProvider = configForm.getServiceProvider();
        // hw的处理流清的办法
        if ("HW".equals(serviceProvider))
        {
            logger.info("close cloud clean :hw");
            
            try
            {
                CloudCleanUtil.getInstance()
                    .disableCloudClean4HW(configForm.getUrl(),
                        dataProtectService.sdpDecrypt(configForm.getPublicKey(), 0L),
                        dataProtectService.sdpDecrypt(configForm.getPrivateKey(), 0L),
                        info.getEventId(),
                        configForm.getCertAlias());
                
            }
            catch (Exception e)
            {
                logger.error("close cloud clean fail for " + info.getIpMask());
                throw new LegoCheckedException("", e);
            }
        }
    }
    
    /**
     * Removes every listed entry from the watched list, matched by equals; null or empty input
     * does nothing.
     */
    public void removeDeleteList(List<CloudClean> deleteList)
    {
        if ((null != deleteList) && (!deleteList.isEmpty()))
        {
            list.removeAll(deleteList);
        }
    }
    
    /**
     * Removes the first entry equal to the given one; null is ignored.
     */
    public void removeDeleteList(CloudClean cloudClean)
    {
        if (null != cloudClean)
        {
            list.remove(cloudClean);
        }
    }
    
    /**
     * Returns the live list, not a copy, so callers see later changes and their own changes affect
     * polling.
     */
    public List<CloudClean> getList()
    {
        return list;
    }
    
    /**
     * Clear and addAll are two separate steps, so a concurrent reader can briefly see an empty
     * list; addList must not be null.
     */
    private void setList(List<CloudClean> addList)
    {
        list.clear();
        list.addAll(addList);
    }
    
    public CloudCleanConfigForm getCloudCleanConfigForm()
    {
        return cloudCleanConfigForm;
    }
    
    public void setCloudCleanConfigForm(CloudCleanConfigForm cloudCleanConfigForm)
    {
        this.cloudCleanConfigForm = cloudCleanConfigForm;
    }
    
    public CloudCleanConfigDevFlow getCloudCleanConfigDevFlow()
    {
        return cloudCleanConfigDevFlow;
    }
    
    public void setCloudCleanConfigDevFlow(CloudCleanConfigDevFlow cloudCleanConfigDevFlow)
    {
        this.cloudCleanConfigDevFlow = cloudCleanConfigDevFlow;
    }
    
    public ICloudCleanService getCloudCleanService()
    {
        return cloudCleanService;
    }
    
    public void setCloudCleanService(ICloudCleanService cloudCleanService)
    {
        this.cloudCleanService = cloudCleanService;
    }
    
    public ICloudCleanConfigService getCloudCleanConfigService()
    {
        return cloudCleanConfigService;
    }
    
    public void setCloudCleanConfigService(ICloudCleanConfigService cloudCleanConfigService)
    {
        this.cloudCleanConfigService = cloudCleanConfigService;
    }
    
    public IAticDeviceService getAticDeviceService()
    {
        return aticDeviceService;
    }
    
    public void setAticDeviceService(IAticDeviceService aticDeviceService)
    {
        this.aticDeviceService = aticDeviceService;
    }
    
    public IDateTableFileService getDateTableFileService()
    {
        return dateTableFileService;
    }
    
    public void setDateTableFileService(IDateTableFileService dateTableFileService)
    {
        this.dateTableFileService = dateTableFileService;
    }
    
    /**
     * The flag is only stored and returned here; no method of this class reads it.
     */
    public boolean isIsChangeFlowValue()
    {
        return isChangeFlowValue;
    }
    
    public void setChangeFlowValue(boolean isChangeFlowValues)
    {
        this.isChangeFlowValue = isChangeFlowValues;
    }
    
    /**
     * The synchronized blocks lock whatever list this field holds when they start, so a list set
     * here becomes both the queue and the lock for later calls.
     */
    public void setDelayCancelList(List<CloudClean> delayCancelList)
    {
        this.delayCancelList = delayCancelList;
    }
    
    public CloudCleanAlarmHandler getCloudCleanAlarmHandler()
    {
        return cloudCleanAlarmHandler;
    }
    
    public void setCloudCleanAlarmHandler(CloudCleanAlarmHandler cloudCleanAlarmHandler)
    {
        this.cloudCleanAlarmHandler = cloudCleanAlarmHandler;
    }
    
    public IDataProtectService getDataProtectService()
    {
        return dataProtectService;
    }
    
    /**
     * Used by getStatus and closeCloudClean to decrypt the key pair. It is never looked up lazily,
     * so it has to be set before any poll or cancel runs.
     */
    public void setDataProtectService(IDataProtectService dataProtectService)
    {
        this.dataProtectService = dataProtectService;
    }
}
