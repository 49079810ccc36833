/*
 * Holds one point of a system monitoring chart: its series and x-axis label, and the host CPU or
 * memory, disk and database figures. Points compare by time, so a list of them can be sorted along
 * the time axis.
 */
package com.hs.lego.ui.plat.monitor.model;

import java.io.Serializable;

/**
 * 系统监控图表的一个数据点：所属系列、横轴标签或时间，及CPU/内存、磁盘、数据库的取值；按时间排序.
 */
public class SysMonitorView implements Serializable, Comparable<SysMonitorView> {

    private static final long serialVersionUID = 8247886193902853591L;

    /** 系列（图例）名称 */
    private String series;

    /** 横轴标签 */
    private String xLable;

    /** 时间（毫秒） */
    private Long time;

    /** CPU或内存使用率 */
    private double hostCpu;

    /** 磁盘容量 */
    private double hostDisk;

    /** 数据库容量 */
    private double dataBase;

    /**
     * 按时间先后排序，无时间的排在最前.
     */
    @Override
    public int compareTo(SysMonitorView other) {
        // A missing time maps to Long.MIN_VALUE, so a point with no time compares below any point
        // that has one. For example, null against 0 gives a negative result.
        long thisTime = null == time ? Long.MIN_VALUE : time.longValue();
        long otherTime = null == other.time ? Long.MIN_VALUE : other.time.longValue();
        // Long.compare is used instead of subtracting the two times, because the subtraction could
        // overflow once one side is Long.MIN_VALUE.
        return Long.compare(thisTime, otherTime);
    }

    public String getSeries() {
        return series;
    }

    public void setSeries(String series) {
        this.series = series;
    }

    public String getxLable() {
        return xLable;
    }

    public void setxLable(String xLable) {
        this.xLable = xLable;
    }

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public double getHostCpu() {
        return hostCpu;
    }

    public void setHostCpu(double hostCpu) {
        this.hostCpu = hostCpu;
    }

    public double getHostDisk() {
        return hostDisk;
    }

    public void setHostDisk(double hostDisk) {
        this.hostDisk = hostDisk;
    }

    public double getDataBase() {
        return dataBase;
    }

    public void setDataBase(double dataBase) {
        this.dataBase = dataBase;
    }
}
