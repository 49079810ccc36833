/*
 * Background worker that keeps divert tactics in step with zone changes. Producers call addZone to
 * append ZoneInfoData entries to a shared list. Once isActive is set and the thread is started,
 * run polls that list every second and removes entries in arrival order. It sends each entry, by
 * its proType, to a handler that reads zones through IZoneService and updates or deletes tactics
 * through IDivertTacticsService. One static lock guards singleton creation and the list, and it
 * stays held while each handler runs.
 */
package com.hs.atic.util;

import com.hs.atic.sdk.bis.form.DivertTacticsForm;
import com.hs.atic.sdk.bis.service.IDivertTacticsService;
import com.hs.atic.sdk.util.ZoneInfoData;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.form.ZoneIpForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.sdk.module.ddos.Constant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

/**<p></p>分区线程类
 *  <p>分区变更通过addZone添加到当前队列中。在线程状态为激活时，
 *  从当前队列中取出分区，进行后续逻辑处理。</p>
 */
public final class ZoneThread extends Thread {

    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_DIVERSION);
    /**
     * Pause between polls, in milliseconds (1000 ms = one second).
     */
    private static final int SLEEP_TIME = 1 * 1000;
    /**
     * 分区线程类实例
     */
    private static ZoneThread thread = null;
    /**
     * 分区线程可重入锁
     */
    private static ReentrantLock lock = new ReentrantLock();
    /**
     * 分区线程当前队列
     */
    private List<ZoneInfoData> nowProcessing = new ArrayList<ZoneInfoData>();
    /**
     * 线程是否运行标志
     */
    private Boolean isActive = false;

    private IDivertTacticsService divertTacticsService;
    private IZoneService zoneService;

    public Boolean getIsActive() {
        return isActive;
    }

    /**
     * Set this to true before start(), because run checks the flag on entry and returns at once if
     * it is false. Clearing it stops the drain loop before its next entry and ends run after the
     * current sleep.
     */
    public void setIsActive(Boolean isActive) {
        this.isActive = isActive;
    }

    private ZoneThread(IDivertTacticsService divertTacticsService, IZoneService zoneService) {
        this.divertTacticsService = divertTacticsService;
        this.zoneService = zoneService;


        // A fixed name makes this worker easy to identify in logs and thread dumps.
        this.setName("update divert zoneName");
    }

    /**
     *  单例模式，创建唯一的ZoneThread实例
     * @return intance ZoneThread实例
     */
    public static ZoneThread getInstance(IDivertTacticsService divertTacticsService, IZoneService zoneService) {
        // Only the first call builds the thread, so later calls ignore the services they pass; use
        // the setters to swap services on the existing instance.
        lock.lock();
        try {
            if (null == thread) {
                thread = new ZoneThread(divertTacticsService, zoneService);
            }
            return thread;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Each pass drains the whole list and then sleeps. Errors from draining or sleeping, including
     * an interrupt, are only logged, so the loop keeps running while isActive is true.
     */
    @Override
    public void run() {
        while (isActive) {
            try {
                updateDivertZoneNameFromQueue();
            } catch (Exception e) {
                LOGGER.error(getClass().getSimpleName() + "'s run method failed:" + e.getMessage());
                if (null != lock) {
                    lock.unlock();
                }
            }
            try {
                Thread.sleep(SLEEP_TIME);
            } catch (Exception e) {
                LOGGER.error("sleep failed:" + e.getMessage());
            }
        }
    }

    /**
     * <p>判断当前队列是否为空，如果不为空，取出队列中第一条记录，根据取出的记录中proType，进行相应处理。</p>
     * <p>proType： </p>
     * <p>&nbsp;&nbsp;1 新增分区; 执行操作： 更新分区内调度策略的分区</p>
     * <p>&nbsp;&nbsp;2 修改分区; 执行操作： 更新分区内调度策略的分区，删除已不在分区内的调度策略</p>
     * <p>&nbsp;&nbsp;3 新增默认分区; 执行操作： 重置调度策略的默认分区名</p>
     * <p>&nbsp;&nbsp;4 修改调度模式; 执行操作： 修改分区对应调度策略的调度模式</p>
     */
    public void updateDivertZoneNameFromQueue() {

        // Emptiness is checked under the lock first, so an idle poll costs one quick lock and
        // unlock.
        boolean isEmpty = false;
        try {
            lock.lock();
            isEmpty = nowProcessing.isEmpty();

        } catch (Exception e1) {
            LOGGER.error("lock exception: " + e1.getMessage());
        } finally {
            lock.unlock();
        }

        // isEmpty is refreshed under the lock after each removal, so entries that addZone appends
        // during a pass are handled in that same pass.
        while (isActive && !isEmpty) {
            ZoneInfoData zoneInfoData = null;
            try {
                lock.lock();
                // 取出队列中的第一个元素
                zoneInfoData = nowProcessing.remove(0);
                isEmpty = nowProcessing.isEmpty();
                LOGGER.info("in THREAD'S FromQueue method <----> zoneInfoData zoneId="+zoneInfoData.getZoneId()
                        +" ,devId="+zoneInfoData.getDevId()+" ,type="+zoneInfoData.getProType());
                // 按处理类型分发，循环直到队列为空
                switch (zoneInfoData.getProType()) {
                    case 1:
                        updateDivertZoneNameBySaveZone(zoneInfoData);
                        break;
                    case 2:
                        updateDivertZoneNameByUpdateZone(zoneInfoData);
                        break;
                    case 3:
                        updateDivertZoneNameByDefaultZoneAdd(zoneInfoData);
                        break;
                    case 4:
                        updateDivertMode(zoneInfoData);
                        break;
                    default:
                        LOGGER.warn("enter default the type is "+zoneInfoData.getProType());
                        break;
                }
            } catch (Exception e) {
                LOGGER.error("FromQueue method failed!"+e.getMessage());
            } finally {
                lock.unlock();
            }
        }

    }

    /**
     * Copies the entry's divertMode onto each tactic of the zone whose current mode is not 2, then
     * saves it. Tactics already at mode 2 keep their mode and are not saved.
     */
    private void updateDivertMode(ZoneInfoData zoneInfoData) {
        Long zoneId = zoneInfoData.getZoneId();
        if (null == zoneId) {
            LOGGER.info("zone id is null");
            return;
        }
        List<DivertTacticsForm> divertTacticsForms = divertTacticsService.getDivertTacticsByZoneId(zoneId);

        for (DivertTacticsForm divertTacticsForm : divertTacticsForms) {

            if (2 != divertTacticsForm.getDivertMode().intValue()) {

                LOGGER.info("before update divert mode device is "+divertTacticsForm.getDeviceName()+
                        "zoneid is " + divertTacticsForm.getZoneId()+"divertMode is "+
                        divertTacticsForm.getDivertMode());
                divertTacticsForm.setDivertMode(zoneInfoData.getDivertMode());
                LOGGER.info("after update divert mode device is "+divertTacticsForm.getDeviceName()+
                        "zoneid is " + divertTacticsForm.getZoneId()+"divertMode is "+
                        divertTacticsForm.getDivertMode());

                divertTacticsService.saveDivertTactics(divertTacticsForm);

            }
        }

    }

    /**
     * 加入队列的是新增分区，需要把分区IP段内的调度策略更新到该分区
     * @param zoneInfoData
     */
    private void updateDivertZoneNameBySaveZone(ZoneInfoData zoneInfoData) {
        Long zoneId = zoneInfoData.getZoneId();
        if (null == zoneId) {
            LOGGER.info("zone id is null");
            return;
        }
        // For each IP range of the zone, every tactic the service returns for startIp..endIp gets
        // this zone id. A tactic matched by two overlapping ranges is updated twice.
        List<ZoneIpForm> zoneIpForms = zoneService.findIpByZoneId(zoneId);

        for (ZoneIpForm zoneIpForm : zoneIpForms) {

            String startIp = zoneIpForm.getStartIp();
            String endIp = zoneIpForm.getEndIp();
            List<DivertTacticsForm> divertTacticsForms = divertTacticsService.getDivertTacticsByIp(startIp,endIp);

            for (DivertTacticsForm divertTacticsForm : divertTacticsForms) {
                divertTacticsForm.setZoneId(zoneId);
                divertTacticsService.updateZoneNameForDivert(divertTacticsForm, zoneId);

                LOGGER.info("update ZoneName For Divert .zoneId ="+zoneId+",devip = "+divertTacticsForm.getDivertIp());

            }
        }
    }

    /**
     * Reassigns the zone to the tactics found in its current IP ranges and collects the tactics
     * that were in the zone but that no range matched now. For a non-default zone those leftovers
     * are stopped and deleted.
     */
    private void updateDivertZoneNameByUpdateZone(ZoneInfoData zoneInfoData) {
        Long zoneId = zoneInfoData.getZoneId();
        if (null == zoneId) {
            LOGGER.info("zone id is null");
            return;
        }

        ZoneInfoForm zoneInfoForm = zoneService.getZoneNOIpById(zoneId);
        List<ZoneIpForm> zoneIpForms = zoneService.findIpByZoneId(zoneId);

        // Tactics held by the zone before the update, keyed by id. For example, if the zone held
        // tactics 1, 2 and 3 and the ranges now match 2, 3 and 4, then 2, 3 and 4 get the zone id
        // and only 1 is left here.
        Map<Long,DivertTacticsForm> divertMap = new HashMap<>();
        List<DivertTacticsForm> dTForms =  divertTacticsService.getDivertTacticsByZoneId(zoneId);
        for(DivertTacticsForm dts : dTForms) {
            // Marks each tactic that might be deleted with operator "system" and the client IP
            // from the nms.server.host property. If that property is unset, the client IP is null.
            dts.setOperator("system");
            dts.setClientIp(System.getProperty("nms.server.host"));
            divertMap.put(dts.getId(),dts);
        }

        for (ZoneIpForm zoneIpForm : zoneIpForms) {

            String startIp = zoneIpForm.getStartIp();
            String endIp = zoneIpForm.getEndIp();
            List<DivertTacticsForm> divertTacticsForms = divertTacticsService.getDivertTacticsByIp(startIp,endIp);

            for (DivertTacticsForm divertTacticsForm : divertTacticsForms) {

                // Removing a matched tactic keeps it out of the delete step below.
                if(divertMap.containsKey(divertTacticsForm.getId())){
                    divertMap.remove(divertTacticsForm.getId());
                }

                divertTacticsForm.setZoneId(zoneId);
                divertTacticsService.updateZoneNameForDivert(divertTacticsForm,zoneId);

            }
        }

        // 非默认分区：删除已不在分区IP段内的调度策略
        if(null != zoneInfoForm && zoneInfoForm.getZoneType().intValue() == Constant.ZONE_TYPE_OF_NOTDEFAULT.intValue()){

            for (Map.Entry<Long, DivertTacticsForm> entry : divertMap.entrySet()) {
                divertTacticsService.stopAndDelDivert(entry.getValue());
            }
            
        }

    }

    /**
     * 新增默认分区后重置调度策略的分区名
     * @param zoneInfoData
     */
    private void updateDivertZoneNameByDefaultZoneAdd(ZoneInfoData zoneInfoData) {
        Long zoneId = zoneInfoData.getZoneId();
        Long devId = zoneInfoData.getDevId();
        // Both ids are required because the reset works per zone and per device.
        if (null == zoneId || null == devId) {
            LOGGER.info("zone id or devId is null");
            return;
        }
        divertTacticsService.resetZoneNameForAddDefault(zoneId,devId);
    }

    /**
     * Can be called from any thread, but it waits while an entry is being handled because the
     * handler holds the same lock. Duplicate entries are not merged; each one is processed in
     * turn.
     */
    public void addZone(ZoneInfoData zoneInfoData) {
        lock.lock();
        try {
            nowProcessing.add(zoneInfoData);
        } finally {
            lock.unlock();
        }
    }

    public IDivertTacticsService getDivertTacticsService() {
        return divertTacticsService;
    }

    /**
     * The new service is used by entries handled after this change.
     */
    public void setDivertTacticsService(IDivertTacticsService divertTacticsService) {
        this.divertTacticsService = divertTacticsService;
    }

    public IZoneService getZoneService() {
        return zoneService;
    }

    public void setZoneService(IZoneService zoneService) {
        this.zoneService = zoneService;
    }


}
