/*
 * Process-wide bounded buffers, reached through one singleton, that hold IP state updates and
 * blackhole forms between producers and consumers. Both lists are static, and every access goes
 * through one ReentrantLock, which also guards lazy creation of the instance. Producers add lists,
 * and entries beyond 10,000 are dropped. Consumers take batches of at most 40 from the head in
 * FIFO order. Dropping IP state data raises a drop alarm once, and a clear alarm follows only
 * after a later add leaves fewer than 8,000 entries without dropping.
 */
package com.hs.atic.util;

import com.hs.atic.rmi.IpStateData;
import com.hs.atic.sdk.bis.form.BlackholeNpForm;
import com.hs.atic.sdk.bis.model.AticAlarmObject;
import com.hs.atic.sdk.bis.service.IAlarmService;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.nem.fault.sdk.model.FaultEnum;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

public final class IpStateDataBuffer {

    private static IpStateDataBuffer instance = null;

    // 最大任务个数
    private static final int TASK_MAX_SIZE = 10000;
    // 低于多少个时清除告警
    private static final int ALARM_STOP_SIZE = 8000;
    // BATCH_SIZE
    private static final int BATCH_SIZE = 40;

    // 缓冲列表
    private static List<IpStateData> ipStateList = new ArrayList<IpStateData>(TASK_MAX_SIZE);
    /**
     * Has the same 10,000 cap as ipStateList but no alarm.
     */
    private static List<BlackholeNpForm> blackholeNpFormList = new ArrayList<BlackholeNpForm>();

    // 锁
    private static ReentrantLock lock = new ReentrantLock();
    // log
    private final Log logger = LogFactory.getInstance(Module.ATIC_CBB_DIVERSION_DIVERT);
    // drop 告警状态
    private boolean dropAlarmWarn = false;
    // 告警对象
    private IAlarmService alarmService;
    
    private IpStateDataBuffer() {
    }

    /**
     * Creation uses the same lock as the data, so only one instance is ever made, and the value
     * read after unlock is the one set inside.
     */
    public static IpStateDataBuffer getInstance() {
        lock.lock();

        try {
            if (instance == null) {
                instance = new IpStateDataBuffer();
            }
        } finally {
            lock.unlock();
        }

        return instance;
    }

    /**
     * 生成DROP DIVER LOG 告警对象
     * @return
     */
    private AticAlarmObject generateDropDiverLogAlarm(boolean curState) {
        // Parameters are the current buffer size and the 10,000 cap. The only call path runs
        // inside addIpStateData, which holds the lock. A RuntimeException while filling is logged,
        // and the partly filled object is still returned.
        AticAlarmObject alarmObject = new AticAlarmObject();
        try {
            String[] param = new String[2];
            param[0] = String.valueOf(ipStateList.size());
            param[1] = String.valueOf(TASK_MAX_SIZE);

            alarmObject.setMoId(1L);
            alarmObject.setMoName("system");
            alarmObject.setIsAlarm(curState);
            alarmObject.setAlertLevel(FaultEnum.AlarmSeverity.MAJOR);
            alarmObject.setAlarmId("0x0000000803240843");
            alarmObject.setAlertTime(System.currentTimeMillis());
            alarmObject.setAlarmParam(param);
        } catch (RuntimeException e) {
            logger.error("generateCycleAlarm error!! "+e.getMessage());
        }
        return alarmObject;
    }

    /**
     * 发送DROP ALARM WARN 告警.
     * @param curState
     */
    private void sendDorpAlarmWarn(boolean curState){
        // Alarm service failures are logged and swallowed so that addIpStateData, which holds the
        // lock, still finishes. The state line is logged at error level even when sending failed.
        try{
            AticAlarmObject alarmObject = this.generateDropDiverLogAlarm(curState);
            this.alarmService.callAlarmQueue(alarmObject);
        }
        catch (Exception e) {
            logger.error("sendDorpAlarmWarn: " + e.getMessage());
        }

        logger.error("sendDorpAlarmWarn warn state [ " + curState + " ].");
        return;
    }

    /**
     * A raise is sent only on the change from not alarmed to alarmed, so repeated drops send one
     * alarm. A clear needs an earlier raise and fewer than 8,000 entries after a call that dropped
     * nothing. For example, 7,950 queued plus 40 added gives 7,990 and clears, while plus 60 gives
     * 8,010 and waits for a later call.
     */
    private void checkDropAlarmWarn(boolean curState) {
        if (curState) {
            // 只要告警就告警
            if (!this.dropAlarmWarn) {
                this.dropAlarmWarn = true;
                this.sendDorpAlarmWarn(curState);
            }
        } else {
            // 只有之前告警了而且低于阀值了才会去发清除告警
            if (this.dropAlarmWarn && (ipStateList.size() < ALARM_STOP_SIZE)) {
                this.dropAlarmWarn = false;
                this.sendDorpAlarmWarn(curState);
            }
        }
    }

    /**
     * Adds in order until the list holds 10,000 and drops the rest of the input. For example, with
     * 9,990 queued and 25 offered, 10 are added, 15 are dropped and the alarm check sees a drop.
     */
    public void addIpStateData(List<IpStateData> list) {
        lock.lock();
        try {
            boolean curState = false;
            // check data
            for (IpStateData data : list) {
                if (ipStateList.size() >= TASK_MAX_SIZE) {
                    curState = true;
                    // 缓冲已满，丢弃剩余数据
                    logger.error("The size of buffer has exceed " + TASK_MAX_SIZE + ", drop some divert task.");
                    break;
                }
                // add data;
                ipStateList.add(data);
            }

            this.checkDropAlarmWarn(curState);
        } finally {
            lock.unlock();
        }
    }

    /**
     * 每次最多取出40条
     */
    public List<IpStateData> getIpStateData() {
        // Removes and returns the oldest entries, at most 40, in insertion order. Clearing the
        // subList view deletes them from the backing list, and an empty buffer yields an empty
        // list.
        lock.lock();
        try {
            // check data
            List<IpStateData> result = new ArrayList<IpStateData>(ipStateList.size());
            if (ipStateList.size() > BATCH_SIZE) {
                // 存在，就取出，复制，同时从队列中删除。
                result.addAll(ipStateList.subList(0, BATCH_SIZE));
                ipStateList.subList(0, BATCH_SIZE).clear();
            } else {
                // 存在，就取出，复制，同时从队列中删除。
                result.addAll(ipStateList);
                ipStateList.clear();
            }

            return result;
        } finally {
            lock.unlock();
        }
    }

    /**
     * addBlackholeNpFormList
     */
    public void addBlackholeNpFormList(List<BlackholeNpForm> list) {
        lock.lock();
        try {
            //遍历要持久化的数据. control data size
            for (BlackholeNpForm blackholeNpForm : list) {
                // Stops at the first form that finds 10,000 queued and returns; the finally block
                // still releases the lock. These drops raise no alarm.
                if(blackholeNpFormList.size() < TASK_MAX_SIZE) {
                    blackholeNpFormList.add(blackholeNpForm);
                } else {
                    logger.error("The size of buffer has exceed " + TASK_MAX_SIZE
                                 + ", drop some blackhole np form task.");
                    return;
                }
            }

        } finally {
            lock.unlock();
        }
    }

    /**
     * getBlackholeNpFormList
     * 每次最多取出40条
     * @return
     */
    public List<BlackholeNpForm> getBlackholeNpFormList() {
        lock.lock();
        try {
            // check data
            List<BlackholeNpForm> result = new ArrayList<BlackholeNpForm>(BATCH_SIZE);
            // Same head-first batch of at most 40 as getIpStateData.
            if(blackholeNpFormList.size() > BATCH_SIZE) {
                result.addAll(blackholeNpFormList.subList(0, BATCH_SIZE));
                blackholeNpFormList.subList(0, BATCH_SIZE).clear();
            } else {
                result.addAll(blackholeNpFormList);
                blackholeNpFormList.clear();
            }
    
            return result;
        } finally {
            lock.unlock();
        }
    }

    /**
     * 清除所有的导流数据
     */
    public void clearAllDivertList() {
        lock.lock();
        try {
            // Clears only the IP state list and leaves the blackhole forms and the alarm flag. A
            // raised drop alarm is therefore cleared only by a later addIpStateData call.
            ipStateList.clear();
            logger.warn("Clear all divert by user.");
        } finally {
            lock.unlock();
        }

    }

    /**
     * @return the alarmService
     */
    public IAlarmService getAlarmService() {
        return alarmService;
    }

    /**
     * @param alarmService the alarmService to set
     */
    public void setAlarmService(IAlarmService alarmService) {
        // Needed before any alarm is sent; a failing call inside sendDorpAlarmWarn is only logged.
        this.alarmService = alarmService;
    }
}
