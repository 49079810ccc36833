/*
 * Runs as an endless background task that deletes baseline detail records through the
 * BaseLineEvent repository at most once per calendar day. Every minute it asks isTime2Run whether
 * the day number has changed and the hour is 3 or later. A yes records the day and calls
 * deleteDeailObject, and any failure of that call is logged without ending the loop.
 */
package com.hs.atic.collector.db.daemon;

import com.hs.atic.collector.db.Repository;
import com.hs.atic.collector.db.RepositoryFactory;
import com.hs.atic.collector.entity.event.BaseLineEvent;
import com.hs.atic.collector.util.LogManager;

import java.util.Calendar;

import org.apache.log4j.Logger;

public class BaseLineRecycleThread implements Runnable {
    private static final int SLEEP_FOR_A_WHILE = 60 * 1000;
    private static final Logger LOGGER = LogManager.getInstance()
            .getSystemLog();

    /**
     * Day of year of the last run. It starts at 0, which DAY_OF_YEAR never returns, so the first
     * check at or after 03:00 runs the cleanup.
     */
    private int beforeDay = 0;
    private Repository<BaseLineEvent> resultRepository = RepositoryFactory
            .getInstance().getRepository(BaseLineEvent.class.getName());

    /*
     * 每天清理一次基线的明细数据
     */
    @Override
    public void run() {
        while (true) {
            if (isTime2Run(getCurrentDay())) {
                try {
                    deleteBaseLineDetailData();
                } catch (Exception e) {
                    LOGGER.error("deleteBaseLineDetailData: " + e.getMessage());
                }
            }
            // 等待1分钟后执行
            try {
                Thread.sleep(SLEEP_FOR_A_WHILE);
            } catch (InterruptedException e) {
                // An interrupt only ends the current sleep early; it is logged and the loop goes
                // on polling.
                LOGGER.error("baseLineRecycle thread InterruptedException happened! "
                        + e.getMessage());
            }
        }
    }

    
    private void deleteBaseLineDetailData() {
		resultRepository.deleteDeailObject();
	}


    private int getCurrentDay() {
        final Calendar cal = Calendar.getInstance();
        return cal.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Returns true once per day, after 03:00, and records the day so later checks that day return
     * false. Any change of day number, including the restart of DAY_OF_YEAR at 1 in January,
     * allows the next run.
     */
    private Boolean isTime2Run(final int currentDay) {
        final Calendar cal = Calendar.getInstance();
        if (currentDay != beforeDay) { // 只有当前日期不等于before_day的时候才会执行，但是也可以这么理解，第2天执行才没问题。
            final int hour = cal.get(Calendar.HOUR_OF_DAY);

            // 每天3点之后才执行
            if (hour >= 3) {
                beforeDay = currentDay;
                return true;
            }
        }
        return false;
    }
}
