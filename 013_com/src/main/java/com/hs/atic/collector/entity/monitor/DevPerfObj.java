package com.hs.atic.collector.entity.monitor;

import java.io.Serializable;

/**
 * 功能描述 ： 设备性能
 */
public class DevPerfObj implements Serializable
{

    /**
     * Fixed so serialized instances stay readable while the field set is unchanged.
     */
    private static final long serialVersionUID = -5720269792204786062L;

    /** 创建时间（采集时间） */
    private long monitorTime;

    /** 地址 */
    private long deviceIp;

    /** 槽位索引 */
    private int boardSn;

    /** CPU索引 */
    private int cpuSn;

    /** CPU占用率 */
    private int cpuUseRatio;

    /** 内存利用率 */
    private int memUseRatio;

    /**
     * 构造函数
     * 
     * @param monitorTime
     * @param deviceIp
     * @param constructInt 依次为槽位索引、CPU索引、CPU占用率、内存利用率
     */
    public DevPerfObj(long monitorTime, long deviceIp, int[] constructInt)
    {
        // The array must hold at least four entries, in the order slot index, CPU index, CPU
        // usage, memory usage. A shorter array throws ArrayIndexOutOfBoundsException before any
        // field is set.
        this.boardSn = constructInt[0];
        this.cpuSn = constructInt[1];
        this.cpuUseRatio = constructInt[2];
        this.memUseRatio = constructInt[3];
        this.monitorTime = monitorTime;
        this.deviceIp = deviceIp;
    }

    /**
     * No-argument form leaves every field at zero, for callers that fill the object through the
     * setters.
     */
    public DevPerfObj()
    {
    }

    /**
     * <p>
     * 功能描述：获取getMonitorTime
     * </p>
     * 
     * @return
     */

    public long getMonitorTime()
    {
        return monitorTime;
    }

    /**
     * <p>
     * 功能描述：设置setMonitorTime
     * </p>
     * 
     * @param monitorTime
     */

    public void setMonitorTime(long monitorTime)
    {
        this.monitorTime = monitorTime;
    }

    /**
     * <p>
     * 功能描述：获取getDeviceIp
     * </p>
     * 
     * @return
     */

    public long getDeviceIp()
    {
        return deviceIp;
    }

    /**
     * <p>
     * 功能描述：设置setDeviceIp
     * </p>
     * 
     * @param deviceIp
     */

    public void setDeviceIp(long deviceIp)
    {
        this.deviceIp = deviceIp;
    }

    /**
     * <p>
     * 功能描述：获取getBoardSn
     * </p>
     * 
     * @return
     */

    public int getBoardSn()
    {
        return boardSn;
    }

    /**
     * <p>
     * 功能描述：设置setBoardSn
     * </p>
     * 
     * @param boardSn
     */

    public void setBoardSn(int boardSn)
    {
        this.boardSn = boardSn;
    }

    /**
     * <p>
     * 功能描述：获取getCpuSn
     * </p>
     * 
     * @return
     */

    public int getCpuSn()
    {
        return cpuSn;
    }

    /**
     * <p>
     * 功能描述：设置setCpuSn
     * </p>
     * 
     * @param cpuSn
     */

    public void setCpuSn(int cpuSn)
    {
        this.cpuSn = cpuSn;
    }

    /**
     * <p>
     * 功能描述：获取getCpuUseRatio
     * </p>
     * 
     * @return
     */

    public int getCpuUseRatio()
    {
        return cpuUseRatio;
    }

    /**
     * <p>
     * 功能描述：设置setCpuUseRatio
     * </p>
     * 
     * @param cpuUseRatio
     */

    public void setCpuUseRatio(int cpuUseRatio)
    {
        this.cpuUseRatio = cpuUseRatio;
    }

    /**
     * <p>
     * 功能描述：获取getMemUseRatio
     * </p>
     * 
     * @return
     */

    public int getMemUseRatio()
    {
        return memUseRatio;
    }

    /**
     * <p>
     * 功能描述：设置setMemUseRatio
     * </p>
     * 
     * @param memUseRatio
     */

    public void setMemUseRatio(int memUseRatio)
    {
        this.memUseRatio = memUseRatio;
    }

    /**
     * toString
     * 
     * @return
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString()
    {
        // Fields are joined with ";" and there is no space before the closing bracket. Log parsers
        // that split this text rely on that layout.
        String devPerfInfo = "DevPerfObj [ " + "monitorTime:" + monitorTime + ";"
                + "deviceIp:" + deviceIp + ";" + "boardSn:" + boardSn + ";"
                + "cpuSn:" + cpuSn + ";" + "cpuUseRatio:" + cpuUseRatio + ";"
                + "memUseRatio:" + memUseRatio + "]" ;
        return devPerfInfo;
    }

}
