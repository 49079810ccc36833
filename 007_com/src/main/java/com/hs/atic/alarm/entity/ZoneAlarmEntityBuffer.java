/*
 * Lock-guarded hand-off queues between alarm producers and the polling threads: producers append
 * batches through the add methods, and consumers drain them through the get methods. Every add and
 * get for the six lists takes the one ReentrantLock, so a drain and an append never interleave.
 * Most getters swap in a fresh ArrayList and hand back the old one whole, which gives the caller
 * sole ownership of it. The zone alarm queue instead is capped at MAX_SIZE on add and released at
 * most CURRENT_SIZE entries per get.
 */
package com.hs.atic.alarm.entity;

import com.hs.atic.collector.entity.alarm.AbnormalAlarmEntity;
import com.hs.atic.collector.entity.alarm.DynBlistAlarmEntity;
import com.hs.atic.collector.entity.alarm.IPReputationEntity;
import com.hs.atic.collector.entity.alarm.IpAlarmEntity;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

public class ZoneAlarmEntityBuffer {

    /**
     * Cap on zoneAlarmList, enforced in addZoneAlarmList; incoming entries beyond it are not
     * stored.
     */
    private static final int MAX_SIZE = 10000;

    /**
     * Most zone alarms one getZoneAlarmList call hands out. For example, with 250 queued,
     * successive calls return 100, 100, then 50.
     */
    private static final int CURRENT_SIZE = 100;
    /**
     * Single lock shared by every list, including ipReputationList; it is protected, so subclasses
     * can join the same locking.
     */
    protected ReentrantLock lock = new ReentrantLock();

    private final Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    private List<IpAlarmEntity> zoneAlarmList = new ArrayList<>();

    private List<IpAlarmEntity> zoneBlackholeAlarmList = new ArrayList<>();

    private List<IpAlarmEntity> zoneDivertAlarmList = new ArrayList<>();

    private List<DynBlistAlarmEntity> dynBlackAlarmList = new ArrayList<>();

    private List<AbnormalAlarmEntity> advancedAlarmList = new ArrayList<>();

    /**
     * 〈获取防护域告警>，每次最多取出 CURRENT_SIZE 条
     *
     * @return List<IpAlarmEntity>
     */
    public List<IpAlarmEntity> getZoneAlarmList() {
        lock.lock();
        try {
            List<IpAlarmEntity> result = new ArrayList<>();
            // At or under the limit, the whole list is handed over and replaced, which avoids a
            // copy.
            if (zoneAlarmList.size() <= CURRENT_SIZE) {
                result = zoneAlarmList;
                zoneAlarmList = new ArrayList<>();
            } else {
                // Copies the first 100 into a new list before clearing that range from the live
                // list. Returning the subList view itself would leave the caller with a view that
                // the clear below empties.
                result.addAll(zoneAlarmList.subList(0, CURRENT_SIZE));
                zoneAlarmList.subList(0, CURRENT_SIZE).clear();
            }
            return result;
        } finally {
            lock.unlock();
        }
    }

    /**
     * 〈获取防护域阻断告警>
     *
     * @return List<IpAlarmEntity>
     */
    public List<IpAlarmEntity> getZoneBlackholeAlarmList() {
        lock.lock();
        try {
            // Handing back the old list and installing a new one lets the caller iterate it after
            // the lock is released without seeing later additions.
            List<IpAlarmEntity> result = zoneBlackholeAlarmList;
            zoneBlackholeAlarmList = new ArrayList<>();
            return result;
        } finally {
            lock.unlock();
        }
    }

    /**
     * 〈获取深度抗拒绝攻击告警>
     *
     * @return List<AbnormalAlarmEntity>
     */
    public List<AbnormalAlarmEntity> getAdvancedAlarmList() {
        lock.lock();
        try {
            List<AbnormalAlarmEntity> result = advancedAlarmList;
            advancedAlarmList = new ArrayList<>();
            return result;
        } finally {
            lock.unlock();
        }
    }

    /**
     * 〈获取防护域牵引告警>
     *
     * @return List<IpAlarmEntity>
     */
    public List<IpAlarmEntity> getZoneDivertAlarmList() {
        lock.lock();
        try {
            List<IpAlarmEntity> result = zoneDivertAlarmList;
            zoneDivertAlarmList = new ArrayList<>();
            return result;
        } finally {
            lock.unlock();
        }
    }

    /**
     * 〈添加防护域告警>，缓存最多保留 MAX_SIZE 条
     *
     * @param entities
     */
    public void addZoneAlarmList(List<IpAlarmEntity> entities) {
        lock.lock();
        try {
            // Overflow case: with 9,950 queued and 80 incoming, 50 entries are added to reach
            // exactly 10,000, and the remaining 30 are left out of the queue.
            if (zoneAlarmList.size() + entities.size() > MAX_SIZE) {
                zoneAlarmList.addAll(entities.subList(0, MAX_SIZE - zoneAlarmList.size()));
                logger.warn("the entities has been over " + MAX_SIZE + ", zoneAlarmList size is: " + zoneAlarmList.size()
                        + "entities size is " + entities.size()
                        + entities.subList(entities.size() + zoneAlarmList.size() - MAX_SIZE, entities.size()));
            } else {
                zoneAlarmList.addAll(entities);
                logger.warn("the zoneAlarmList size is," + zoneAlarmList.size() + "the entities size is," +
                        entities.size());
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * Drains every pending dynamic blacklist alarm in one call, using the same swap as the other
     * uncapped getters.
     */
    public List<DynBlistAlarmEntity> getDynBlackAlarmList() {
        lock.lock();
        try {
            List<DynBlistAlarmEntity> result = dynBlackAlarmList;
            dynBlackAlarmList = new ArrayList<>();
            return result;
        } finally {
            lock.unlock();
        }
    }

    public void setDynBlackAlarmList(List<DynBlistAlarmEntity> dynBlackAlarmList) {
        this.dynBlackAlarmList = dynBlackAlarmList;
    }

    /**
     * Adds under the shared lock, so it cannot race with getDynBlackAlarmList swapping the list.
     */
    public void addDynBlackList(List<DynBlistAlarmEntity> entities) {
        lock.lock();
        try {
            dynBlackAlarmList.addAll(entities);
        } finally {
            lock.unlock();
        }
    }

    /**
     * 〈添加防护域阻断告警>
     *
     * @param alarmList
     */
    public void addZoneBlackholeAlarmList(List<IpAlarmEntity> alarmList) {
        lock.lock();
        try {
            // The blackhole, advanced, divert and reputation adds have no size cap, unlike
            // addZoneAlarmList.
            zoneBlackholeAlarmList.addAll(alarmList);
        } finally {
            lock.unlock();
        }
    }

    /**
     * 〈添加深度抗拒绝攻击告警>
     *
     * @param alarmList
     */
    public void addAdvancedAlarmList(List<AbnormalAlarmEntity> alarmList) {
        lock.lock();
        try {
            advancedAlarmList.addAll(alarmList);
        } finally {
            lock.unlock();
        }
    }

    /**
     * 〈添加防护域牵引告警>
     *
     * @param alarmList
     */
    public void addZoneDivertAlarmList(List<IpAlarmEntity> alarmList) {
        lock.lock();
        try {
            zoneDivertAlarmList.addAll(alarmList);
        } finally {
            lock.unlock();
        }
    }


    /**
     * Declared after the methods but guarded by the same lock as the alarm lists. It is filled by
     * addIpreputationList and emptied whole by getIpReputationList.
     */
    private List<IPReputationEntity> ipReputationList = new ArrayList<>();

    /**
     * 〈添加IP信誉表>
     *
     * @param ipReputationEntitys
     */
    public void addIpreputationList(List<IPReputationEntity> ipReputationEntitys) {
        lock.lock();
        try {
            ipReputationList.addAll(ipReputationEntitys);
        } finally {
            lock.unlock();
        }
    }

    /**
     * 〈获取IP信誉列表>
     *
     * @return List<IPReputationEntity>
     */
    public List<IPReputationEntity> getIpReputationList() {
        lock.lock();
        try {
            List<IPReputationEntity> result = ipReputationList;
            ipReputationList = new ArrayList<>();
            return result;
        } finally {
            lock.unlock();
        }
    }
}
