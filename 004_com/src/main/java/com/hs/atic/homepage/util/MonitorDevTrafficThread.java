/*
 * Runs a background loop that calls monitor on a MonitorDevTraffic object every ten seconds, with
 * that object built once when run starts. Errors from a pass are logged and the loop carries on.
 */
package com.hs.atic.homepage.util;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

/**
 *监控网口数据线程
 */
public class MonitorDevTrafficThread implements Runnable{
    /**每次循环睡眠10秒*/
    private static final int SLEEP_FOR_A_WHILE = 10*1000 ;
	private static MonitorDevTrafficThread monitorDevTraffic = null;
	//log
	private Log logger = LogFactory.getInstance(Module.ATIC_CBB_DASHBOARD);

	/**
	 * Returns one shared Runnable, created on the first call.
	 */
	public static MonitorDevTrafficThread getInstance() {
		if (null == monitorDevTraffic) {
			monitorDevTraffic = new MonitorDevTrafficThread();
		}
		return monitorDevTraffic;
	}



	@Override
	public void run() {
		MonitorDevTraffic monitorDevTraffics = null;
		try {
			monitorDevTraffics = new MonitorDevTraffic();
		}catch(Exception e){
			logger.error("unknow error. " + e.getMessage());
		}
        // The loop has no exit. An interrupt during sleep is logged and the next pass starts at
        // once.
        while(true) {
            try {
                monitorDevTraffics.monitor();
            } catch (Exception e0) {
                logger.error("When monitor device traffic thread run,some errors happend. " + e0.getMessage());
            }

            try {
                Thread.sleep(SLEEP_FOR_A_WHILE);
            } catch (InterruptedException e1) {
                logger.error("Monitor thread InterruptedException happened. " + e1.getMessage());
            }
        }
	}

}
