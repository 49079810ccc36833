package com.huawei.atic.collector.entity;

import java.io.Serializable;

/**
 * Serializable data holder for one collector, with its identity, address, resource usage,
 * per-category capacity counters and key. Every field is read and written only through plain
 * setters and getters, so no range or relation between fields is enforced here. For example,
 * sysUsed may exceed sysTotal and cpuUsed may be negative; callers must check such values
 * themselves.
 */
public class CollectorInfo implements Serializable {
    /**
     * Fixed serial version. Change it only when the serialized form is meant to become
     * incompatible, because already stored or transmitted instances will then fail to deserialize.
     */
    private static final long serialVersionUID = 7731420776465334275L;
    /**
     * collector id.
     */
    private long id;
    /**
     * collector name.
     */
    private String name;
    /**
     * ip address.
     */
    private String ipAddress;
    /**
     * collector type.
     */
    private int type = 3;
    /**
     * collector type string.
     */
    private String typeStr;
    /**
     * status.
     */
    private int status;
    /**
     * cpu used.
     */
    private int cpuUsed;
    /**
     * memory used .
     */
    private int memoryUsed;
    /**
     * disk info used .
     */
    private String diskInfo;

    /**
     * sys total count.
     */
    private int sysTotal;

    /**
     * sys used count .
     */
    private int sysUsed;

    /**
     * online total count.
     */
    private int onlineTotal;

    /**
     * online used count .
     */
    private int onlineUsed;

    /**
     * dump total count.
     */
    private int dumpTotal;

    /**
     * dump used count .
     */
    private int dumpUsed;

    /**
     * sum device .
     */
    private int deviceCount;
    
    /**
     * encryp key.
     */
    private String encrypKey;
    
    /**
     * Get Encryp Key
     * @return encrypKey
     */
    public String getEncrypKey() {
        // Returns the stored key as is, with no copy or masking. toString leaves this field out so
        // the key does not reach logs through string conversion.
        return encrypKey;
    }

    /**
     * Set Encryp Key
     * @param key encryp key
     */
    public void setEncrypKey(String key) {
        this.encrypKey = key;
    }

    /**
     * Get Id.
     * @return Get Id
     */
    public long getId() {
        return id;
    }

    /**
     * Set Id.
     * @param collectorId The collector Id.
     */
    public void setId(long collectorId) {
        this.id = collectorId;
    }

    /**
     * Get Collector Name.
     * @return Return the Collector Name.
     */
    public String getName() {
        return name;
    }

    /**
     * Set the Collector Name.
     * @param collectorName Collector Name.
     */
    public void setName(String collectorName) {
        this.name = collectorName;
    }

    /**
     * Get IP Address.
     * @return Return the IP Address.
     */
    public String getIpAddress() {
        return ipAddress;
    }

    /**
     * Set the IP Address.
     * @param address Address.
     */
    public void setIpAddress(String address) {
        this.ipAddress = address;
    }

    /**
     * Get the type of Collector.
     * @return Return the type of Collector.
     */
    public int getType() {
        return type;
    }

    /**
     * Set the type of Collector.
     * @param type Type of Collector.
     */
    public void setType(int type) {
        // Overwrites the default type of 3 that a new instance starts with; the object has no
        // other way to restore that default.
        this.type = type;
    }

    /**
     * Get Status.
     * @return Return the Status.
     */
    public int getStatus() {
        return status;
    }

    /**
     * Set the Status.
     * @param status Status.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Get CPU Used.
     * @return Return the CPU Used.
     */
    public int getCpuUsed() {
        return cpuUsed;
    }

    /**
     * Set CPU Used.
     * @param cpuUsed Used.
     */
    public void setCpuUsed(int cpuUsed) {
        this.cpuUsed = cpuUsed;
    }

    /**
     * Get Memory Used.
     * @return Return the Memory Used.
     */
    public int getMemoryUsed() {
        return memoryUsed;
    }

    /**
     * Set the Memory Used.
     * @param memoryUsed Used.
     */
    public void setMemoryUsed(int memoryUsed) {
        this.memoryUsed = memoryUsed;
    }

    /**
     * get disk information.
     * @return disk information
     */
    public String getDiskInfo() {
        return diskInfo;
    }

    /**
     * set disk information.
     * @param diskInfo disk information
     */
    public void setDiskInfo(String diskInfo) {
        // Disk usage is kept as free text, unlike CPU and memory, which are ints; nothing here
        // parses or validates its format.
        this.diskInfo = diskInfo;
    }

    /**
     * get device count
     * @return device count
     */
    public int getDeviceCount() {
        return deviceCount;
    }

    /**
     * set device count.
     * @param deviceCount device count
     */
    public void setDeviceCount(int deviceCount) {
        this.deviceCount = deviceCount;
    }

    /**
     * get type string.
     * @return type string
     */
    public String getTypeStr() {
        return typeStr;
    }

    /**
     * set type string.
     * @param typeStr type string
     */
    public void setTypeStr(String typeStr) {
        this.typeStr = typeStr;
    }


    /**
     * get sysTotal.
     *
     * @return the sysTotal
     */
    public int getSysTotal() {
        return sysTotal;
    }


    /**
     * set sysTotal.
     *
     * @param sysTotal the sysTotal to set
     */
    public void setSysTotal(int sysTotal) {
        this.sysTotal = sysTotal;
    }


    /**
     * get sysUsed.
     *
     * @return the sysUsed
     */
    public int getSysUsed() {
        return sysUsed;
    }


    /**
     * set sysUsed.
     *
     * @param sysUsed the sysUsed to set
     */
    public void setSysUsed(int sysUsed) {
        this.sysUsed = sysUsed;
    }


    /**
     * get onlineTotal.
     *
     * @return the onlineTotal
     */
    public int getOnlineTotal() {
        return onlineTotal;
    }


    /**
     * set onlineTotal.
     *
     * @param onlineTotal the onlineTotal to set
     */
    public void setOnlineTotal(int onlineTotal) {
        this.onlineTotal = onlineTotal;
    }


    /**
     * get onlineUsed.
     *
     * @return the onlineUsed
     */
    public int getOnlineUsed() {
        return onlineUsed;
    }


    /**
     * set onlineUsed.
     *
     * @param onlineUsed the onlineUsed to set
     */
    public void setOnlineUsed(int onlineUsed) {
        this.onlineUsed = onlineUsed;
    }


    /**
     * get dumpTotal.
     *
     * @return the dumpTotal
     */
    public int getDumpTotal() {
        return dumpTotal;
    }


    /**
     * set dumpTotal.
     *
     * @param dumpTotal the dumpTotal to set
     */
    public void setDumpTotal(int dumpTotal) {
        this.dumpTotal = dumpTotal;
    }


    /**
     * get dumpUsed.
     *
     * @return the dumpUsed
     */
    public int getDumpUsed() {
        return dumpUsed;
    }


    /**
     * set dumpUsed.
     *
     * @param dumpUsed the dumpUsed to set
     */
    public void setDumpUsed(int dumpUsed) {
        this.dumpUsed = dumpUsed;
    }


    /**
     * {@inheritDoc}.
     */
    @Override
    public String toString() {
        // Lists every field except encrypKey. Keep that field out of this string when adding
        // fields, so the key cannot leak through logging.
        return "CollectorInfo [id=" + id + ", name=" + name + ", ipAddress=" + ipAddress + ", type=" + type
                + ", typeStr=" + typeStr + ", status=" + status + ", cpuUsed=" + cpuUsed + ", memoryUsed="
                + memoryUsed + ", diskInfo=" + diskInfo + ", sysTotal=" + sysTotal + ", sysUsed=" + sysUsed
                + ", onlineTotal=" + onlineTotal + ", onlineUsed=" + onlineUsed + ", dumpTotal=" + dumpTotal
                + ", dumpUsed=" + dumpUsed + ", deviceCount=" + deviceCount + "]";
    }
    
}
