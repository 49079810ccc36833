/*
 * Retries loading intelligent defense rules about once per second, until
 * IntelligentDefenseRuleManage.initialzieRules returns true, and then the thread ends. An
 * exception counts as a failure and is logged before the next attempt.
 */
package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.biz.event.process.IntelligentDefense.IntelligentDefenseRuleManage;
import com.hs.atic.collector.util.LogManager;

import org.apache.log4j.Logger;

/**
 * 类说明：初次拉取数据
 * 
 */
public class InitDataFromAticThread extends Thread {
    /** 日志 */
    private static final Logger LOGGER = LogManager.getInstance().getRMILog();
    /** 初次拉取数据是否成功 */
    private boolean initSucess = false;

    /**
     * The fixed name makes this thread easy to find in thread dumps and logs.
     */
    public InitDataFromAticThread() {
        this.setName("InitDataFromAticThread");
    }

    @Override
    public void run() {
        while (!initSucess) {
            try {
                // 初始化智能防御数据
                boolean initIntelligentDefenseData = IntelligentDefenseRuleManage.getInstance().initialzieRules();
                // 若初始化智能防御数据失败，则保持未成功状态，以便下次重新拉数据。
                if (initIntelligentDefenseData) {
                    initSucess = true;
                }
            } catch (Exception e) {
                LOGGER.error("run error!" + e.getMessage());
            }
            try {
                // The sleep also runs after the successful attempt, so the thread ends about a
                // second after success.
                sleep(1000);
            } catch (InterruptedException e) {
                LOGGER.error("Thread.sleep error!" + e.getMessage());
            }
        }
    }
}
