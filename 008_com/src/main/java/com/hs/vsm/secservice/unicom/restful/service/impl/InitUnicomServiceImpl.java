/*
 * Runs two background threads while the bean is alive, provided unicomEnable equals "true" at
 * startup. The log thread drains batches from cleanLogBuffer and matches each entry to a starting
 * task by clean device IP and protected subnet. It then groups the matched entries per task into
 * command objects of at most 100 logs and posts them through restfulCleanService, retrying
 * failures. The alarm thread pings every clean device and posts one alarm string per device that
 * does not answer. Both loops share the volatile running flag, which destroy clears.
 */
package com.hs.vsm.secservice.unicom.restful.service.impl;

import com.hs.atic.bis.unicom.dao.OperateTaskUnicomDao;
import com.hs.atic.rmi.unicom.AticCleanLogService;
import com.hs.atic.rmi.unicom.CleanLogEntity;
import com.hs.atic.sdk.bis.unicom.entity.CleanAlarmObject;
import com.hs.atic.sdk.bis.unicom.entity.CleanLogCommandObject;
import com.hs.atic.sdk.bis.unicom.entity.CleanLogObject;
import com.hs.atic.sdk.bis.unicom.entity.TaskOperateUnicomEntity;
import com.hs.atic.util.AticUtil;
import com.hs.atic.util.CrashThreadHandler;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.vsm.secservice.unicom.restful.service.RestfulUnicomService;
import com.hs.vsm.secservice.unicom.rmi.model.CleanLogBuffer;
import com.hs.vsm.secservice.unicom.util.UnicomUtil;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.atic.secservice.nfa.restful.model.Result;
import com.huawei.atic.util.AticInstallUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.springframework.beans.factory.DisposableBean;
import org.springframework.beans.factory.InitializingBean;

/**
 * 1.读取Buff里的清洗日志并上传联通 2.检测清洗设备，发送清洗告警消息到联通
 */
public class InitUnicomServiceImpl implements InitializingBean, DisposableBean {
    /** 上传重试次数 */
    private static final int UPLOAD_RETRY_TIME = 3;

    /**
     * Starts two worker threads, which run until destroy: one forwards buffered clean logs and one
     * pings clean devices and reports those that are unreachable.
     */
    private Log logger = LogFactory.getInstance(Module.ATIC_UNICOM_SOC);

    /**
     * Limits how many command objects are uploaded per cycle; each object holds up to 100 logs.
     * When the limit is reached, only the last maxSize objects of the built list are sent.
     */
    private int maxSize = 10000;

    /**
     * The command name written into every CleanLogCommandObject built by createCleanLogObject.
     */
    private String upLoadCleanLogCommand = "cleanTaskLog";

    private long outTime = 5000; // ping等待最长时间

    /**
     * ping reports success only when the number of reply lines equals this count, so one lost
     * packet out of five marks the device as unreachable.
     */
    private long pingTimes = 5; //ping次数

    /**
     * splitStr, alarmLevel and alarmStr are joined around the IP and time. The result is
     * <ip>|0|0||<time>|1|0|1|CLEAN_SYS| CLEAN_SYS |5200|The device Ping is blocked.
     */
    private String splitStr = "|0|0||";

    private String alarmLevel = "|1";

    private String alarmStr = "|0|1|CLEAN_SYS| CLEAN_SYS |5200|";

    /**
     * upLoad pauses one second after every splitSize requests to limit the request rate.
     */
    private int splitSize = 100;

    /**
     * Each thread waits this long at the start of every loop pass, including passes that find
     * nothing to do.
     */
    private long sleepTime = 1000;

    /**
     * Only the exact, case-sensitive string "true" starts the threads.
     */
    private String unicomEnable = "true";

    private UnicomUtil unicomUtil;

    private CleanLogBuffer cleanLogBuffer;

    private AticCleanLogService aticReceiveCleanLog;

    private RestfulUnicomService restfulCleanService;

    private IAticDeviceService aticDeviceService;

    private OperateTaskUnicomDao operateTaskUnicomDao;

    private UploadCleanLogTread uploadCleanLogTread = null;

    private UploadCleanAlarmTread uploadCleanAlarmTread = null;

    /**
     * Staging list used only by the log thread. It collects the entities polled in one cycle and
     * is cleared after they are converted.
     */
    private List<CleanLogEntity> bufferTemp = new CopyOnWriteArrayList<CleanLogEntity>();

    /**
     * Volatile so that the thread calling destroy and both worker threads see the same value.
     */
    private volatile boolean running = true;

    /**
    * 停止时调用
    */
    public void destroy() throws Exception {

        // Both threads leave their loops at the next cycle check, so an upload in progress is
        // allowed to finish.
        running = false;

    }

    /** 
    * 系统启动时调用此类
    */
    public void afterPropertiesSet() throws Exception {

        //获取联通配置
        getUnicomConfigData();
        if (this.unicomEnable.equals("true")) {

            uploadCleanLogTread = new UploadCleanLogTread();
            uploadCleanLogTread.setName("uploadCleanLogTread");
            uploadCleanLogTread.setUncaughtExceptionHandler(CrashThreadHandler.getInstance());
            uploadCleanLogTread.start();

            uploadCleanAlarmTread = new UploadCleanAlarmTread();
            uploadCleanAlarmTread.setName("uploadCleanAlarmTread");
            uploadCleanAlarmTread.setUncaughtExceptionHandler(CrashThreadHandler.getInstance());
            uploadCleanAlarmTread.start();

        } else {
            logger.info("unicomEnable value is" + unicomEnable + ",can not start UploadCleanLogTread");
        }

    }

    /**
     * 上传清洗设备告警线程
     */
    private class UploadCleanAlarmTread extends Thread {
        @Override
        public void run() {

            logger.info("start to execute UploadCleanAlarmTread");
            while (running) {
                //使线程休眠1s
                try {
                    // An interrupted sleep is only logged. The loop stops only when running
                    // becomes false.
                    Thread.sleep(sleepTime);
                } catch (InterruptedException e) {
                    logger.error("sleep UploadCleanAlarmTread error: " + e.getMessage());
                }
                try {
                    logger.debug("UploadCleanAlarmTread start to do ...");

                    //查询所有清洗设备
                    List<AticDevice> cleanDevices = aticDeviceService.getCleanDevice();
                    // Devices are pinged one after another. Each ping sends five packets, so one
                    // pass takes at least as long as all the pings together.
                    List<String> unicomAlarms = getCleanAlarm(cleanDevices);
                    logger.debug("The current CleanAlarmList is:" + unicomAlarms);

                    // When every device answers, the list is empty and nothing is posted.
                    if (null != unicomAlarms && unicomAlarms.size() != 0) {
                        CleanAlarmObject cleanAlarmObject = new CleanAlarmObject("warnDatas", unicomAlarms);
                        logger.info("The current CleanAlarmObject is:" + cleanAlarmObject.toString());

                        Result result = restfulCleanService.upLoadAlarm(cleanAlarmObject);
                        // A null result ends this pass. The alarms are not resent, but the next
                        // pass pings again and rebuilds them.
                        if (null == result) {
                            logger.warn("upLoadAlarm action result null");
                            continue;
                        }

                    }

                } catch (RuntimeException e) {
                    // RuntimeExceptions are caught so that one bad pass does not stop the thread.
                    logger.error("execute UploadCleanAlarmTread error.");

                }
                logger.debug("UploadCleanAlarmTread end");
            }
        }
    }

    /**
     * 依次ping 清洗设备
     * 
     * @param cleanAlarms 清洗设备list
     * @return 联通规则格式的list
     */
    public List<String> getCleanAlarm(List<AticDevice> cleanAlarms) {
        // Returns alarm strings only for devices that fail the ping. When every device answers,
        // the list is empty.
        List<String> returnList = new ArrayList<String>();
        for (AticDevice device : cleanAlarms) {
            boolean pingFlag = ping(device.getIpAddress(), pingTimes, outTime);
            String cleanAlarmString = null;
            if (pingFlag) {
                logger.info(device.getIpAddress() + "can ping success");
            } else {
                //根据联通规则拼接告警字符串
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String alarmTime = dateFormat.format(new Date(System.currentTimeMillis()));
                cleanAlarmString = device.getIpAddress() + splitStr + alarmTime + alarmLevel + alarmStr
                        + "The device Ping is blocked";
                logger.info(device.getIpAddress() + "ping faild");
                returnList.add(cleanAlarmString);
            }
        }
        return returnList;
    }

    /**
     * 通过命令，先检查 clean 设备是否联通
     * @param ipAddress 地址
     * @param pingTimes2 ping包数
     * @param outTime2 延时
     * @return true/false
     */
    public boolean ping(String ipAddress, long pingTimes2, long outTime2) {
        // Runs the system ping command and counts the output lines that show a reply. It returns
        // true only if every requested packet was answered.
        BufferedReader in = null;
        Runtime r = Runtime.getRuntime();
        String pingCommand = null;
        // An address that is neither IPv4 nor IPv6 returns false without running a command, so the
        // caller raises an alarm for it.
        if (!AticUtil.validateIpv4(ipAddress)) {
            if (!IPUtil.isIpv6(ipAddress)) {
                return false;
            }
        }

        int version = AticInstallUtil.getInstance().getAticInstallOS();
        // A value of 1 selects the -c count syntax, which has no timeout option. Any other value
        // uses -n for the count and -w with outTime2 as the wait.
        if (1 == version) {
            pingCommand = "ping " + ipAddress + " -c " + pingTimes2;
        } else {//如果为window系统，或者其他系统

            //将要执行的ping命令

            pingCommand = "ping " + ipAddress + " -n " + pingTimes2 + " -w " + outTime2;
        }

        try {
            // 执行命令并获取输出
            logger.info("ping cleanDevice:" + pingCommand);
            // Runtime.exec splits this single string on whitespace into the command and its
            // arguments.
            Process p = r.exec(pingCommand);

            in = new BufferedReader(new InputStreamReader(p.getInputStream(), "UTF-8"));
            int connectedCount = 0;
            // 获取ping结果
            String line = null;

            // The loop reads output until the stream ends, which happens when the ping process
            // finishes.
            while ((line = in.readLine()) != null) {
                connectedCount += getCheckResult(line);

            }

            // Example: with pingTimes2 = 5, four reply lines give 4 != 5, so the result is false.
            return (connectedCount == pingTimes2);

        } catch (IOException ex) {
            logger.error("IOException error: " + ex.getMessage());

            // Any I/O or runtime failure counts as unreachable.
            return false;
        } catch (RuntimeException ex) {
            logger.error("RuntimeException error: " + ex.getMessage());

            return false;
        } finally {
            try {
                if (null != in) {
                    in.close();
                }
            } catch (IOException e) {
                logger.error(e.getMessage());
            }
        }
    }

    /*
     * 检查命令行返回信息是否成功 
     * 
     * @param line
     * @return
     */
    private static int getCheckResult(String line) {

        // Returns 1 for a line that looks like a single ping reply and 0 otherwise, so the caller
        // can add up the results. The first pattern matches text such as "time=1ms TTL=128". The
        // second matches text such as "ttl=64 time=0.045 ms". Matching ignores case. Summary lines
        // match neither pattern.
        Pattern pattern = Pattern.compile("(\\d+ms)(\\s+)(TTL=\\d+)", Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(line);

        Pattern patternLinux = Pattern.compile("(ttl=\\d+)(\\s+)(time=[\\d+\\.]+\\s*ms)", Pattern.CASE_INSENSITIVE);
        Matcher matcherLinux = patternLinux.matcher(line);
        if (matcher.find() || matcherLinux.find()) {
            return 1;
        } else {
            return 0;
        }

    }

    /**
     * Each pass takes the batches queued so far, converts them into command objects and uploads
     * them. upLoad blocks during its retries, so new batches wait in the queue until it returns.
     */
    private class UploadCleanLogTread extends Thread {
        @Override
        public void run() {
            logger.info("start to execute UploadCleanLogTread");
            while (running) {
                //使线程休眠1s

                try {
                    Thread.sleep(sleepTime);
                } catch (InterruptedException e) {
                    logger.error("UploadCleanLogTread sleep error! " + e.getMessage());
                }
                try {
                    // The queue size is read once, so batches that arrive during this pass are
                    // left for the next pass.
                    int uploadQueueSize = cleanLogBuffer.getUploadQueue().size();
                    //从buff队列中取出来数据，转发联通且成功之后，才能再取一波
                    if (uploadQueueSize <= 0) {
                        continue;
                    }

                    logger.info("received cleanLogBuffer,and UploadQueue() size is:" + uploadQueueSize);
                    for (int i = 0; i < uploadQueueSize; i++) {

                        // Each queue element is a collection of entities, so its contents are
                        // added rather than the element itself.
                        bufferTemp.addAll(cleanLogBuffer.getUploadQueue().poll(500, TimeUnit.MILLISECONDS));

                    }
                    logger.info("received cleanLogBuffer,and cleanLogList.size from collector is:"
                            + bufferTemp.size());

                    List<CleanLogCommandObject> cleanLogListTemp = createCleanLogObject(bufferTemp);
                    // The list is cleared only after conversion succeeds. If createCleanLogObject
                    // throws, the entities stay and are merged with the next pass.
                    bufferTemp.clear();
                    // The list is empty when there is no starting task or no entity matched a
                    // task. Those entities have already been cleared and are not sent.
                    if (cleanLogListTemp.isEmpty()) {

                        logger.info("after createCleanLog,The cleanLogListTemp is null");
                        //如果从队列中取出的日志为空，那么不向联通上传
                        continue;

                    }

                    logger.info("after createCleanLog,The cleanLogListTemp.size() is:" + cleanLogListTemp.size());

                    //只传最新的10000条
                    if (cleanLogListTemp.size() < maxSize) {
                        // Example: 10,250 objects go to the else branch, and subList(250, 10250)
                        // sends the last 10,000. Exactly 10,000 objects also go to the else branch
                        // and are sent in full.
                        upLoad(cleanLogListTemp, 0);
                    } else {
                        upLoad(cleanLogListTemp.subList(cleanLogListTemp.size() - maxSize, cleanLogListTemp.size()),
                                0);
                    }
                } catch (RuntimeException e) {

                    logger.error("execute UploadCleanLogTread run function error.");
                } catch (InterruptedException e) {
                    // An InterruptedException can come from the timed poll. It is logged and the
                    // loop goes on.
                    logger.error("execute UploadCleanLogTread run function error.");
                }

            }

        }
    }

    /**
     * 上传，若失败，丢弃
     * 
     * @param objects 消息
     * @param upLoadTime 如果上传失败，重试次数
     */
    private void upLoad(List<CleanLogCommandObject> objects, int upLoadTime) {

        // Calls with upLoadTime 0, 1 and 2 each make one full pass. The call with 3 drops whatever
        // is left, so there are at most three passes and three 60-second waits.
        if (upLoadTime >= UPLOAD_RETRY_TIME) {
            logger.error("upLoad error for 3 times. drop clean logs size=" + objects.size());
            return;
        }

        int index = 0;
        Iterator<CleanLogCommandObject> iterator = objects.iterator();
        while (iterator.hasNext()) {

            index++;
            CleanLogCommandObject obj = iterator.next();
            Result result = restfulCleanService.upLoadCleanLog(obj);

            // A null response abandons this object and every object after it. The caller keeps no
            // other copy, so they are lost.
            if (null == result) {
                logger.warn("upLoadCleanLog action return null");
                //如果返回结果为null，直接跳出，不在发送
                return;
            } else if (result.getStatusCode() == 200) {
                // The removal goes through the iterator so that the list can be changed while it
                // is being walked. Objects with a non-200 status stay for the retry.
                iterator.remove();
            }

            // index counts every request, including failed ones, so the pause falls after every
            // 100th post.
            if (0 == index % splitSize) {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {

                    logger.error("UploadCleanLogTread sleep error!" + e.getMessage());
                }
            }
        }

        // Only objects that were not accepted remain in the list at this point.
        if (!objects.isEmpty()) {
            try {
                Thread.sleep(60000);
            } catch (InterruptedException e) {
                logger.error("UploadCleanLogTread sleep error! " + e.getMessage());
            }
            upLoadTime = upLoadTime + 1;
            upLoad(objects, upLoadTime);
        }
    }

    /**
     * 将获取到的清洗日志进行封装到CleanLogCommandObject中
     */
    private List<CleanLogCommandObject> createCleanLogObject(List<CleanLogEntity> cleanLogList) {

        List<CleanLogCommandObject> tempCleanLogList = new ArrayList<CleanLogCommandObject>();
        Map<String, List<CleanLogObject>> taskMap = new HashMap<String, List<CleanLogObject>>();

        List<TaskOperateUnicomEntity> taskList = operateTaskUnicomDao.getAllStartingTaskList();
        // With no starting task, no entity can be matched, so the whole batch is dropped.
        if (taskList.isEmpty()) {
            logger.error("getAllStartingTaskList return empty, not create clean log");
            return tempCleanLogList;
        }

        for (CleanLogEntity entity : cleanLogList) {
            // 找到攻击目标ip对应的taskId
            String protectIp = entity.getProtectIp();
            String cleanEqIp = entity.getCleanDeviceIp();
            String taskId = getStartingTaskId(protectIp, cleanEqIp, taskList);
            // An entity without a matching task is skipped and not sent.
            if (null == taskId || taskId.isEmpty()) {
                logger.error("getStartingTaskId return null,do not send clean log ," + "protectIp=" + protectIp
                        + ", cleanEqIp=" + cleanEqIp);
                continue;
            }
            logger.info("taskId from db is:" + taskId);

            logger.info("start to createCleanLog by entity:" + entity.toString());
            CleanLogObject logObject = unicomUtil.createCleanLog(entity);
            logger.info("end to createCleanLog by entity:" + logObject.toString());

            // A new list is created on every pass but is used only when the taskId has not been
            // seen before.
            List<CleanLogObject> objectList = new ArrayList<CleanLogObject>();
            logObject.setTaskId(taskId);
            objectList.add(logObject);

            if (null != taskMap.get(taskId)) {
                taskMap.get(taskId).add(logObject);
            } else {
                taskMap.put(taskId, objectList);
            }

        }

        if (taskMap.size() <= 0) {
            logger.info("Map<String, List<CleanLogObject>> taskMap is null");
            return tempCleanLogList;
        }
        CleanLogCommandObject object = null;
        Iterator<Map.Entry<String, List<CleanLogObject>>> iter = taskMap.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String, List<CleanLogObject>> entry = iter.next();
            List<CleanLogObject> logList = entry.getValue();
            int logSize = logList.size();
            int onceNum = 100;
            // 每100条日志封装为一个对象
            for (int i = 0; i * onceNum < logSize; i++) {
                object = new CleanLogCommandObject();
                object.setCommand(upLoadCleanLogCommand);
                int startIndex = i * onceNum;
                int lastIndex = startIndex + onceNum < logSize ? startIndex + onceNum : logSize;
                object.setLogs(logList.subList(startIndex, lastIndex));
                tempCleanLogList.add(object);
            }
        }

        return tempCleanLogList;
    }

    /**
     * 根据被保护IP和清洗设备IP查找启动中的任务ID
     */
    private String getStartingTaskId(String protectIp, String cleanEqIp, List<TaskOperateUnicomEntity> taskList) {
        logger.info("taskList size :" + taskList.size());

        for (TaskOperateUnicomEntity task : taskList) {
            String protectIpRange = task.getProtectIp();
            // Tasks whose protectIp is not in "ip/prefix" form are skipped. Tasks with a non-numeric
            // prefix are skipped too.
            String[] ipmask = protectIpRange.split("/");
            if (!(ipmask.length == 2)) {
                continue;
            }
            // The clean device is compared before the prefix is parsed, so tasks on other devices
            // are never parsed.
            if (!cleanEqIp.equals(task.getCleanEq())) {
                continue;
            }
            int prefix;
            try {
                prefix = Integer.parseInt(ipmask[1]);
            } catch (NumberFormatException e) {
                logger.info("prefix invalid,protectIpRange is :" + protectIpRange);
                continue;
            }
            // For a task "<net>/24", this gives the address range of that /24 subnet, which is
            // then checked against protectIp.
            String[] ipRanges = IPUtil.getSubnetRange(ipmask[0], prefix);

            try {
                if (IPUtil.isInIpRange(ipRanges, protectIp)) {
                    return task.getTaskId();
                }
            } catch (IllegalArgumentException e) {
                // An invalid range or IP only skips this task, and the scan goes on.
                logger.info("ip invalid,ipRanges is :" + Arrays.toString(ipRanges) + ";protectIp is :" + protectIp);
            }

        }
        return null;
    }

    public void getUnicomConfigData() {
    }

    public AticCleanLogService getAticReceiveCleanLog() {
        return aticReceiveCleanLog;
    }

    public void setAticReceiveCleanLog(AticCleanLogService aticReceiveCleanLog) {
        this.aticReceiveCleanLog = aticReceiveCleanLog;
    }

    public RestfulUnicomService getRestfulCleanService() {
        return restfulCleanService;
    }

    public void setRestfulCleanService(RestfulUnicomService restfulCleanService) {
        this.restfulCleanService = restfulCleanService;
    }

    public CleanLogBuffer getCleanLogBuffer() {
        return cleanLogBuffer;
    }

    public void setCleanLogBuffer(CleanLogBuffer cleanLogBuffer) {
        this.cleanLogBuffer = cleanLogBuffer;
    }

    public OperateTaskUnicomDao getOperateTaskUnicomDao() {
        return operateTaskUnicomDao;
    }

    public void setOperateTaskUnicomDao(OperateTaskUnicomDao operateTaskUnicomDao) {
        this.operateTaskUnicomDao = operateTaskUnicomDao;
    }

    public IAticDeviceService getAticDeviceService() {
        return aticDeviceService;
    }

    public void setAticDeviceService(IAticDeviceService aticDeviceService) {
        this.aticDeviceService = aticDeviceService;
    }

    public UnicomUtil getUnicomUtil() {
        return unicomUtil;
    }

    public void setUnicomUtil(UnicomUtil unicomUtil) {
        this.unicomUtil = unicomUtil;
    }

}
