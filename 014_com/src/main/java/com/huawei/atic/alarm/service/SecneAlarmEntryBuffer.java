/*
 * Buffers adapter fault alarms in six separate lists, one per alarm kind: FTP connection, database
 * table, disk space, process cycle, physical memory and dropped logs. Producers append batches
 * through the add methods, and a consumer drains each kind through its get method, which hands
 * back the current list and installs a fresh empty one, so each buffered entry is returned by at
 * most one get. One ReentrantLock guards all six lists, so adds and drains of every kind serialize
 * against each other; the set methods assign a list without taking it.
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

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Description : 适配器故障告警数据缓存
 */

public class SecneAlarmEntryBuffer {

    /**
     * 同步锁，保证只有一个线程在访问数据缓存
     */
    protected ReentrantLock lock = new ReentrantLock();

    /**
     * 日志对象
     */
    private final Log logger = LogFactory.getInstance(Module.ATIC_CBB_SECNE);

    /**
     * ftp连接故障告警缓存
     */
    private List<FtpConnAlarmEntity> ftpConnAlarmList = new ArrayList<FtpConnAlarmEntity>();

    /**
     * 日志入库情况故障告警缓存
     */
    private List<DbTableAlarmEntity> dbTableAlarmList = new ArrayList<DbTableAlarmEntity>();

    /**
     * 磁盘空间故障告警缓存
     */
    private List<DiskSpaceAlarmEntity> diskSpaceAlarmList = new ArrayList<DiskSpaceAlarmEntity>();

    /**
     * 进程周期上报故障告警缓存
     */
    private List<CycleAlarmEntity> cycleAlarmList = new ArrayList<CycleAlarmEntity>();

    /**
     * 物理内存空间故障告警缓存
     */
    private List<MemoryAlarmEntity> memoryAlarmList = new ArrayList<MemoryAlarmEntity>();

    /**
     * 丢弃日志告警实体缓存
     */
    private List<DropLogAlarmEntity> dropLogAlarmList = new ArrayList<DropLogAlarmEntity>();

    /**
     * 描述：ftpConnAlarmList的间接访问接口
     * 
     * @return List<FtpConnAlarmEntity> ftpConnAlarmList列表
     */
    public List<FtpConnAlarmEntity> getFtpConnAlarmList() {
        // Lock before reading the field so no add can slip in between taking the list and
        // replacing it; an entry appended in that gap could land in a list already handed out.
        lock.lock();
        try {
            List<FtpConnAlarmEntity> result = ftpConnAlarmList;
            // Swap in a new empty list rather than clearing, because the caller now owns the
            // returned list and later adds go to the new one; for example, after adds of 2 and 3
            // entities this returns a list of 5, and a second call returns an empty list.
            ftpConnAlarmList = new ArrayList<FtpConnAlarmEntity>();
            return result;
        } finally {
            // Unlock in finally so an exception cannot leave the shared lock held, which would
            // block every add and get on all six kinds.
            lock.unlock();
        }
    }

    /**
     * 描述：ftpConnAlarmList的间接访问接口
     * 
     * @param ftpConnAlarmList ftpConnAlarmList列表
     */
    public void setFtpConnAlarmList(List<FtpConnAlarmEntity> ftpConnAlarmList) {
        // Assigns without the lock; the given list itself becomes the buffer, so the next add
        // appends to it and the next get returns that same object.
        this.ftpConnAlarmList = ftpConnAlarmList;
    }

    /**
     * 描述：将ftp连接故障列表添加到ftp连接的对象里面
     * 
     * @param ftpConnAlarmEntitys ftpConnAlarmList列表
     */
    public void addFtpConnectedList(List<FtpConnAlarmEntity> ftpConnAlarmEntitys) {
        // Appends under the lock, so it is serialized against a concurrent drain
        // swapping the field.
        lock.lock();
        try {
            // addAll copies the entries into the buffer, so the caller's list is not kept; a null
            // argument throws NullPointerException, and the finally still unlocks.
            ftpConnAlarmList.addAll(ftpConnAlarmEntitys);
            // Logs the whole accumulated list rather than just the new batch, so the message grows
            // with every add until the next get drains it.
            logger.info("ftpConnAlarmList is :" + ftpConnAlarmList.toString());
        } finally {
            lock.unlock();
        }
    }

    /**
     * 描述：dbTableAlarmList的间接访问接口
     * 
     * @return List<DbTableAlarmEntity> dbTableAlarmList列表
     */
    public List<DbTableAlarmEntity> getDbTableAlarmList() {
        // Same drain-and-replace as the FTP getter, applied to database table alarms.
        lock.lock();
        try {
            List<DbTableAlarmEntity> result = dbTableAlarmList;
            dbTableAlarmList = new ArrayList<DbTableAlarmEntity>();
            return result;
        } finally {
            lock.unlock();
        }
    }

    /**
     * 描述：dbTableAlarmList的间接访问接口
     * 
     * @param dbTableAlarmList dbTableAlarmList列表
     */
    public void setDbTableAlarmList(List<DbTableAlarmEntity> dbTableAlarmList) {
        this.dbTableAlarmList = dbTableAlarmList;
    }

    /**
     * 描述：将数据库表故障告警列表添加到数据库表的对象里面
     * 
     * @param dbTableAlarmList dbTableAlarmList列表
     */
    public void addDbTableAlarmList(List<DbTableAlarmEntity> dbTableAlarmList) {
        // Append under the lock; a null argument makes addAll throw.
        lock.lock();
        try {
            // The this prefix is needed because the parameter shadows the field of the same name.
            this.dbTableAlarmList.addAll(dbTableAlarmList);
            logger.info("dbTableAlarmList is :" + this.dbTableAlarmList.toString());
        } finally {
            lock.unlock();
        }
    }

    /**
     * 描述：diskSpaceAlarmList的间接访问接口
     * 
     * @return List<DiskSpaceAlarmEntity> diskSpaceAlarmList列表
     */
    public List<DiskSpaceAlarmEntity> getDiskSpaceAlarmList() {
        // Drains disk-space alarms the same way; an empty buffer yields an empty list, not null,
        // unless a setter stored null.
        lock.lock();
        try {
            List<DiskSpaceAlarmEntity> result = diskSpaceAlarmList;
            diskSpaceAlarmList = new ArrayList<DiskSpaceAlarmEntity>();
            return result;
        } finally {
            lock.unlock();
        }
    }

    /**
     * 描述：diskSpaceAlarmList的间接访问接口
     * 
     * @param diskSpaceAlarmList diskSpaceAlarmList列表
     */
    public void setDiskSpaceAlarmList(List<DiskSpaceAlarmEntity> diskSpaceAlarmList) {
        this.diskSpaceAlarmList = diskSpaceAlarmList;
    }

    /**
     * 描述：将磁盘空间故障告警列表添加到磁盘空间的对象里面
     * 
     * @param diskSpaceAlarmList diskSpaceAlarmList列表
     */
    public void addDiskSpaceAlarmList(List<DiskSpaceAlarmEntity> diskSpaceAlarmList) {
        // Append to the disk-space buffer under the lock.
        lock.lock();
        try {
            // The this prefix selects the field, since the parameter shares its name.
            this.diskSpaceAlarmList.addAll(diskSpaceAlarmList);
            logger.info("diskSpaceAlarmList is :" + this.diskSpaceAlarmList.toString());
        } finally {
            lock.unlock();
        }
    }

    /**
     * 描述：cycleAlarmList的间接访问接口
     * 
     * @return List<CycleAlarmEntity> cycleAlarmList列表
     */
    public List<CycleAlarmEntity> getCycleAlarmList() {
        // Drains cycle alarms; because one lock covers all kinds, this waits while any other
        // kind's add or get holds it.
        lock.lock();
        try {
            List<CycleAlarmEntity> result = cycleAlarmList;
            cycleAlarmList = new ArrayList<CycleAlarmEntity>();
            return result;
        } finally {
            lock.unlock();
        }
    }

    /**
     * 描述：cycleAlarmList的间接访问接口
     * 
     * @param cycleAlarmList cycleAlarmList列表
     */
    public void setCycleAlarmList(List<CycleAlarmEntity> cycleAlarmList) {
        this.cycleAlarmList = cycleAlarmList;
    }

    /**
     * 描述：将进程周期故障告警列表添加到进程周期的对象里面
     * 
     * @param cycleAlarmList cycleAlarmList列表
     */
    public void addCycleAlarmList(List<CycleAlarmEntity> cycleAlarmList) {
        // Append to the cycle buffer under the lock.
        lock.lock();
        try {
            this.cycleAlarmList.addAll(cycleAlarmList);
            logger.info("cycleAlarmList is :" + this.cycleAlarmList.toString());
        } finally {
            lock.unlock();
        }
    }

    /**
     * 描述：memoryAlarmList的间接访问接口
     * 
     * @return List<MemoryAlarmEntity> memoryAlarmList列表
     */
    public List<MemoryAlarmEntity> getMemoryAlarmList() {
        // Drains memory alarms with the same swap.
        lock.lock();
        try {
            List<MemoryAlarmEntity> result = memoryAlarmList;
            memoryAlarmList = new ArrayList<MemoryAlarmEntity>();
            return result;
        } finally {
            lock.unlock();
        }
    }

    /**
     * 描述：memoryAlarmList的间接访问接口
     * 
     * @param memoryAlarmList memoryAlarmList列表
     */
    public void setMemoryAlarmList(List<MemoryAlarmEntity> memoryAlarmList) {
        this.memoryAlarmList = memoryAlarmList;
    }

    /**
     * 描述：将物理内存空间故障告警列表添加到内存空间的对象里面
     * 
     * @param memoryAlarmList memoryAlarmList列表
     */
    public void addMemoryAlarmList(List<MemoryAlarmEntity> memoryAlarmList) {
        // Append to the memory buffer under the lock.
        lock.lock();
        try {
            this.memoryAlarmList.addAll(memoryAlarmList);
            logger.info("memoryAlarmList is :" + this.memoryAlarmList.toString());
        } finally {
            lock.unlock();
        }
    }

    /**
     * 描述：dropLogAlarmList的间接访问接口
     * 
     * @return List<DropLogAlarmEntity> dropLogAlarmList列表
     */
    public List<DropLogAlarmEntity> getDropLogAlarmList() {
        // Drains dropped-log alarms with the same swap.
        lock.lock();
        try {
            List<DropLogAlarmEntity> result = dropLogAlarmList;
            dropLogAlarmList = new ArrayList<DropLogAlarmEntity>();
            return result;
        } finally {
            lock.unlock();
        }
    }

    /**
     * 描述：dropLogAlarmList的间接访问接口
     * 
     * @param dropLogAlarmList dropLogAlarmList列表
     */
    public void setDropLogAlarmList(List<DropLogAlarmEntity> dropLogAlarmList) {
        // Unlocked assignment like the other setters; storing null makes the next add throw and
        // the next get return null before a fresh list is installed.
        this.dropLogAlarmList = dropLogAlarmList;
    }

    /**
     * 描述：将丢弃日志故障告警列表添加到丢弃日志的对象里面
     * 
     * @param dropLogAlarmList dropLogAlarmList列表
     */
    public void addDropLogAlarmList(List<DropLogAlarmEntity> dropLogAlarmList) {
        // Append to the dropped-log buffer under the lock.
        lock.lock();
        try {
            // The field and parameter share a name, so the this prefix is what makes the batch go
            // into the buffer.
            this.dropLogAlarmList.addAll(dropLogAlarmList);
            logger.info("dropLogAlarmList is :" + this.dropLogAlarmList.toString());
        } finally {
            lock.unlock();
        }
    }

}
