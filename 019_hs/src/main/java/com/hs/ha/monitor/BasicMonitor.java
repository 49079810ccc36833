/*
 * Base for health monitors that are polled once per cycle. monitor() asks the subclass for a
 * health index between MIN_INDEX and MAX_INDEX and compares it with monitorThreshold. A reading
 * below the threshold adds one to failedTimes, and any other reading resets it, so failedTimes
 * counts consecutive bad cycles. Subclasses compare that count with maxFailedTimes in
 * getActionType() to pick one of the action codes declared here. They also fill monitorInfoList
 * with the entries a GUI shows.
 */
package com.hs.ha.monitor;

import com.hs.ha.Configer;
import com.hs.ha.LogManager;
import com.hs.ha.LogUtil;
import com.hs.ha.Manager;
import com.hs.ha.vo.MonitorInfo;

import java.util.List;
import java.util.Vector;

import org.apache.log4j.Logger;

/**
 * 监控基类，定义监控的基本操作
 * */
public abstract class BasicMonitor {
    /** 无操作 */
    public static final int NOACTION = 0;
    /** 重启指定服务 */
    public static final int RESTART = 1;
    /** 重启操作系统 */
    public static final int REBOOT = 2;
    /** 主备切换 */
    public static final int SWITCH = 3;
    /** 更改设备服务器IP后切换操作 */
    public static final int VSM_SERVER_MODIFY = 4;
    /** HA与Primary重新配对 */
    public static final int HA_PRIMARY_ARRANGE = 5;
    /** 监控项最大值 */
    public static final int MAX_INDEX = 100;
    /** 监控项最小值 */
    public static final int MIN_INDEX = 0;

    /** 日志对象 */
    protected static final Logger LOGGER = LogManager.getInstance().getHaLog();

    /** 监控项列表，用于提供给GUI显示监控结果 */
    protected List<MonitorInfo> monitorInfoList = new Vector<MonitorInfo>();
    /** 监控项名称 */
    private String name;
    /** 监控周期 */
    private int cycle = 5000;
    /** 最大失败次数 */
    private int maxFailedTimes = 3;
    /** 监控阈值 */
    private int monitorThreshold = 50;
    /** 当前失败次数 */
    private int failedTimes = 0;

    /**
     * 启动监控项
     * */
    public abstract void start() throws Exception;

    /**
     * Counterpart of start(); restart() calls it first, before the failure count is cleared.
     */
    public abstract void stop() throws Exception;

    /**
     * 监控方法，被逻辑调用 主要功能：判断是否需要执行动作的依据
     * */
    protected abstract int monitorHaIndex();

    /**
     * 得到应该执行的动作类型 主要功能：说明需要采取的动作，提供给逻辑使用
     * */
    public abstract int getActionType();

    /**
     * 修改监控失败次数
     * */
    public void setFailedTimes(int t) {
        // Unlike the limit and threshold setters, this one has no range check, so any value goes
        // straight into the next comparison with maxFailedTimes.
        this.failedTimes = t;
    }

    /**
     * 监控，步骤：1.得到监控结果 2.根据结果，决定是进行监控失败次数累加还是重置
     * */
    public void monitor() {
        // 当需要监控的模块在处理列表中时，不监控
        if (Manager.getInstance().isInActionList(this.getName())) {
            // The cycle is skipped and failedTimes stays unchanged while the manager already has
            // this monitor's name in its action list.
            return;
        }
        int haIndex = monitorHaIndex();
        // Example with the default threshold 50: an index of 40 raises failedTimes from 2 to 3,
        // and an index of 50 or more resets it to 0. The count is not capped at maxFailedTimes.
        if (haIndex < monitorThreshold) {
            failedTimes++;
            LOGGER.info(LogUtil.getInfoMessage(Configer.getInstance()
                    .getLogMessage(8), String.valueOf(failedTimes), getName(),
                    failedTimes));
        } else {
            clearFailedTimes();
        }
    }

    /**
     * 重启方法，存在失败次数时重启
     * */
    public void restart() throws Exception {
        // Nothing happens when no failure was counted. Otherwise the monitor is stopped, the count
        // is cleared so the restarted monitor begins from zero, and then it is started.
        if (failedTimes > 0) {
            stop();
            clearFailedTimes();
            start();
        }
    }

    /**
     * 清除失败次数
     * */
    public void clearFailedTimes() {
        this.failedTimes = 0;
    }

    /**
     * 获取当前失败次数
     * */
    public int getFailedTimes() {
        return this.failedTimes;
    }

    /**
     * 设置监控周期
     * */
    public void setCycle(int c) {
        this.cycle = c;
    }

    /**
     * 得到监控周期
     * */
    public int getCycle() {
        return this.cycle;
    }

    /**
     * 设置最大失败次数
     * */
    public void setMaxFaileTimes(int maxFailes) {
        // Zero or negative values are ignored, and the previous limit, 3 by default, stays in
        // force.
        if (maxFailes > 0) {
            this.maxFailedTimes = maxFailes;
        }
    }

    /**
     * 获得最大失败次数
     * */
    public int getMaxFaileTimes() {
        return this.maxFailedTimes;
    }

    /**
     * 设置监控阈值
     * */
    public void setMonitorThreshold(int monitorThreshold) {
        // 设置阈值必须大于0而且小于等于100
        if (monitorThreshold > 0 && monitorThreshold <= 100) {
            this.monitorThreshold = monitorThreshold;
        }
    }

    /**
     * 得到监控阈值
     * */
    public int getMonitorThreshold() {
        return this.monitorThreshold;
    }

    /**
     * 设置监控项名称
     * */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * 得到监控项名称
     * */
    public String getName() {
        return this.name;
    }

    /**
     * 增加一个监控项到监控项表中
     * */
    public void addMonitorInfo(MonitorInfo monitorInfo) {
        monitorInfoList.add(monitorInfo);
    }

    /**
     * 得到监控项列表
     * */
    public List<MonitorInfo> getMonitorInfoList() {
        // Returns the live Vector itself, so entries a caller adds or changes are the ones
        // DatabaseMonitor later reads by position.
        return monitorInfoList;
    }
}
