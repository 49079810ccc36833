/*
 * Turns switch and VSM server modify requests, set from outside through the two flags, into
 * actions delivered through the failure counter. While a request is pending, checkHaSwitch()
 * reports MIN_INDEX so that monitor() counts a failure, and it records the wanted action in
 * currentAction. getActionType() returns that action only once failedTimes reaches maxFailedTimes.
 * After MAX_MODIFY_VSM_SERVER_TIMES modify attempts, the next modify request is turned into a
 * switch instead.
 */
package com.hs.ha.monitor;

import com.hs.ha.Configer;
import com.hs.ha.LogManager;
import com.hs.ha.LogUtil;
import com.hs.ha.Manager;

import org.apache.log4j.Logger;

/**
 * HA监控主备切换过程
 * */
public class HaSwitchMonitor extends BasicMonitor {

    /** Ha主备切换的阈值100 */
    private static final int HA_THRESHOLD = 100;

    /** 允许的最大修改VSM地址服务器的次数 */
    private static final int MAX_MODIFY_VSM_SERVER_TIMES = Configer
            .getInstance().getSwitchModifyTimes();

    private static Logger logger = LogManager.getInstance().getHaLog();

    /** 需要进行主备切换的标志 */
    private boolean isSwitch = false;

    /** 修改VSM地址服务器需要处理 */
    private boolean isVsmServerModify = false;

    /** 当前动作，进行切换或者修改VSM地址服务器 */
    private int currentAction = BasicMonitor.NOACTION;

    /** 修改VSM地址服务器次数 */
    private int modifyVsmServerTimes = 0;

    public HaSwitchMonitor() {
        this.setName("haswitch");
        initThreshold();
    }

    private void initThreshold() {
        this.setMonitorThreshold(HA_THRESHOLD);
    }

    /**
     * 监控主备切换的过程，如果监控到currentAction中的动作不是NOACTION，则需要采取动作，否则不需要采取动作
     */
    @Override
    protected int monitorHaIndex() {
        return checkHaSwitch();
    }

    /**
     * 实现start方法，HA的主备切换的监控不需要启动，所以什么动作都不需要做
     * */
    @Override
    public void start() throws Exception {
    }

    /**
     * 实现stop方法，HA的主备切换的监控不需要停止，所以什么动作都不需要做
     * */
    @Override
    public void stop() throws Exception {

    }

    /**
     * 设置主备切换的标志
     * */
    public void setSwitch(boolean isSwitchT) {
        this.isSwitch = isSwitchT;
    }

    /**
     * 判断是否需要主备切换
     * */
    public boolean isSwitch() {
        return isSwitch;
    }

    /**
     * 设置修改VSM地址服务器次数
     * */
    public void setModifyVsmServerTimes(int modifyVsmServerTimes) {
        this.modifyVsmServerTimes = modifyVsmServerTimes;
    }

    /**
     * 设置修改VSM地址服务器的标志
     * */
    public void setVsmServerModify(boolean isVsmServerModifyT) {
        this.isVsmServerModify = isVsmServerModifyT;
    }

    /**
     * 判断是否需要修改VSM地址服务器
     * */
    public boolean isVsmServerModify() {
        return isVsmServerModify;
    }

    private int checkHaSwitch() {
        // HA切换的检测逻辑，首先设置监控表示为正常
        int index = MAX_INDEX;
        // 已经有需要执行的动作时，正常返回
        if (getActionType() != BasicMonitor.NOACTION) {
            // Once the action is visible the check reports healthy, so monitor() clears
            // failedTimes and the action disappears. The caller must read getActionType() before
            // this next cycle.
            return index;
        }
        // 当本轮监控周期中isSwitch为真，则设置动作为切换，失败次数将达到最大值时将isSwitch设置false，监控项设置为异常
        if (isSwitch) {
            index = BasicMonitor.MIN_INDEX;

            setCurrentAction(BasicMonitor.SWITCH);
            // Example with maxFailedTimes 3: isSwitch stays set when the count is 0 or 1. On the
            // cycle where the count is 2 it is cleared, because monitor() then raises the count to
            // 3, which makes SWITCH visible.
            if (getFailedTimes() + 1 >= getMaxFaileTimes()) {
                setSwitch(false);
            }
        } else if (isVsmServerModify) { // 修改VSM服务器地址的逻辑
            if (modifyVsmServerTimes < MAX_MODIFY_VSM_SERVER_TIMES) {
                logger.info(LogUtil.getInfoMessage(Configer.getInstance()
                        .getLogMessage(47), "ignore", modifyVsmServerTimes));
                // 没有达到最大的修改次数，监控项设置为异常
                index = BasicMonitor.MIN_INDEX;
                // 设置当前动作为修改VSM服务器地址
                modifyVsmServerTimes++;
                setCurrentAction(BasicMonitor.VSM_SERVER_MODIFY);
                // The flag is one-shot: unless it is set again before the next cycle, that cycle
                // reports healthy and clears the failure count.
                setVsmServerModify(false);
            } else {
                // 如果达到最大修改VSM服务器地址的次数，监控项保持正常，并设置主备切换标志
                logger.info(LogUtil.getInfoMessage(Configer.getInstance()
                        .getLogMessage(47), "failure", modifyVsmServerTimes));
                // Resets the attempt count and sets isSwitch, so the next cycle takes the switch
                // branch instead.
                modifyVsmServerTimes = 0;
                setCurrentAction(BasicMonitor.NOACTION);
                setVsmServerModify(false);
                Manager.getInstance().setModifyingVsmServer(false);
                setSwitch(true);
            }
        }
        return index;
    }

    /**
     * 设置当前动作
     * */
    public void setCurrentAction(int currentAction) {
        this.currentAction = currentAction;
    }

    private boolean needAction() {
        // There are no role or pair checks here; the failure count alone decides.
        return getFailedTimes() >= getMaxFaileTimes();
    }

    /**
     * 得到当前动作类型，失败次数达到最大值时返回当前动作，否则不需要采取动作
     * */
    @Override
    public int getActionType() {
        if (needAction()) {
            return currentAction;
        }
        return BasicMonitor.NOACTION;
    }
}
