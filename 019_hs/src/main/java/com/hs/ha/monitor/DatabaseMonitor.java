/*
 * Database health monitor. Each cycle it opens a test connection to every registered DatabaseUtil,
 * marks the matching MonitorInfo up or down, and turns the share of reachable databases into an
 * index from 0 to 100. Because the threshold is 100, a single unreachable database makes monitor()
 * count a failure. After maxFailedTimes consecutive failures it asks for SWITCH, but only on the
 * primary of a configured pair with automatic switching on.
 */
package com.hs.ha.monitor;

import com.hs.ha.Configer;
import com.hs.ha.LogManager;
import com.hs.ha.LogUtil;
import com.hs.ha.Manager;
import com.hs.ha.vo.MonitorInfo;

import java.util.ArrayList;

import org.apache.log4j.Logger;

/**
 * 数据库监控
 * */
public class DatabaseMonitor extends BasicMonitor {

    /** 数据库监控阈值100 */
    private static final int DATABASE_THRESHOLD = 100;

    private static Logger logger = LogManager.getInstance().getHaLog();

    /** 数据库列表,需要监控的数据库 */
    ArrayList<DatabaseUtil> databaseList = new ArrayList<DatabaseUtil>();

    public DatabaseMonitor() {
        // Set in the constructor, so a later setMonitorThreshold call can still override it.
        setMonitorThreshold(DATABASE_THRESHOLD);
        setName("database");
    }

    /**
     * 添加一个监控的数据库
     * */
    public void addDatabase(DatabaseUtil db) {
        databaseList.add(db);
    }

    /**
     * 实现start方法，数据库监控不需要启动，所以什么都不用做
     * */
    @Override
    public void start() throws Exception {

    }

    /**
     * 实现stop方法，数据库监控不需要停止，所以什么都不用做
     * */
    @Override
    public void stop() throws Exception {

    }

    /**
     * 监控Ha索引
     * */
    @Override
    public int monitorHaIndex() {
        return checkDatabase();
    }

    /**
     * 检测数据库连接状态
     * */
    public int checkDatabase() {
        int index = MAX_INDEX;
        int sucessed = 0;

        try {
            for (int i = 0; i < databaseList.size(); i++) {
                // monitorInfoList is read by position, so it must hold at least as many entries as
                // databaseList, in the same order. A shorter list throws
                // IndexOutOfBoundsException, which the catch below handles.
                MonitorInfo monitorInfo = monitorInfoList.get(i);
                DatabaseUtil du = databaseList.get(i);

                // HA为备机，并且为sqlserver时，不检测数据库连接，且还是显示正常
                if (Manager.getInstance().isCurrHaPrimary() || !(du.getType()
                        .equals(DatabaseUtil.SQLSERVER))) {
                    if (du.testConn()) {
                        sucessed++;
                        monitorInfo.setLocalStatus("up");

                        logger.info(LogUtil.getInfoMessage(Configer
                                .getInstance().getLogMessage(9), "success",
                                monitorInfo.getName(), du.getName()));
                    } else {
                        monitorInfo.setLocalStatus("down");
                        logger.info(LogUtil.getInfoMessage(Configer
                                .getInstance().getLogMessage(9), "failure",
                                monitorInfo.getName(), du.getName()));
                    }
                    monitorInfo.setTime(System.currentTimeMillis());
                } else {
                    // On a standby, a sqlserver database is counted as reachable without
                    // connecting, and its time is not updated.
                    sucessed++;
                    monitorInfo.setLocalStatus("up");
                }
            }
        } catch (RuntimeException e) {
            // A runtime failure stops the loop, and the index is then computed from the successes
            // counted so far. For example, 1 success before a failure on the second of 3 databases
            // gives 33.
            logger.error("error:" + e.getMessage());
        }
        if (databaseList.size() > 0) {
            // The divisor is the number of databases. For example,
            // 2 successes out of 3 databases gives 100*2/3 = 66, which is below the threshold of
            // 100. With no databases the index stays at MAX_INDEX.
            index = (MAX_INDEX * sucessed) / databaseList.size();
        }
        return index;
    }

    /**
     * 判断是否需要动作的依据，决定是否需要动作
     * */
    private boolean needAction() {
        // All four conditions must hold: enough consecutive failures, automatic switching on, the
        // pair configured, and this node the primary. If any one is missing, the result is
        // NOACTION.
        return getFailedTimes() >= getMaxFaileTimes()
                && Manager.getInstance().isAutoSwitch()
                && Manager.getInstance().isHaPair()
                && Manager.getInstance().isCurrHaPrimary();
    }

    /**
     * 返回是否执行动作的结果，决定是否需要动作
     * */
    @Override
    public int getActionType() {
        if (needAction()) {
            return BasicMonitor.SWITCH;
        } else {
            return BasicMonitor.NOACTION;
        }
    }
}
