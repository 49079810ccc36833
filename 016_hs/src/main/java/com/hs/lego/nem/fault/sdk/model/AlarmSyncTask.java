/*
 * Holds one alarm synchronization task as a serializable bean, read and written through plain
 * accessors. The start mode is kept as a FaultEnum.AlarmSyncType constant. The status is a bare
 * int and the last sync time a long, and both read 0 until they are set.
 */
package com.hs.lego.nem.fault.sdk.model;

import java.io.Serializable;

/**
 * Alarm synchronization task of one managed object: which MO, how it is started and the state
 * of its last run.
 */
public class AlarmSyncTask implements Serializable {

    /**
     * Fixed version id for Java serialization of task records.
     */
    private static final long serialVersionUID = 7720961850213349457L;

    /**
     * ID
     */
    private long id;

    /**
     * MO ID
     */
    private long moId;

    /**
     * MO类型
     */
    private String moType;

    /**
     * MO名称
     */
    private String moName;

    /**
     * 同步方式
     */
    private FaultEnum.AlarmSyncType syncType;

    /**
     * 同步状态
     */
    private int synStatus;

    /**
     * 最近同步时间
     */
    private long lastSyncTime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getMoId() {
        return moId;
    }

    public void setMoId(long moId) {
        this.moId = moId;
    }

    public String getMoType() {
        return moType;
    }

    public void setMoType(String moType) {
        this.moType = moType;
    }

    public String getMoName() {
        return moName;
    }

    public void setMoName(String moName) {
        this.moName = moName;
    }

    /**
     * Returns the enum constant itself, or null when it was never set; its numeric code comes from
     * getValue, 1 for AUTO and 2 for MANUAL.
     */
    public FaultEnum.AlarmSyncType getSyncType() {
        return syncType;
    }

    public void setSyncType(FaultEnum.AlarmSyncType syncType) {
        this.syncType = syncType;
    }

    public int getSynStatus() {
        return synStatus;
    }

    public void setSynStatus(int synStatus) {
        this.synStatus = synStatus;
    }

    public long getLastSyncTime() {
        return lastSyncTime;
    }

    public void setLastSyncTime(long lastSyncTime) {
        this.lastSyncTime = lastSyncTime;
    }
}
