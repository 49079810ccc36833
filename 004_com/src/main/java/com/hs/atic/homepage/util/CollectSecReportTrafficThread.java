/*
 * Runs CollectSecReportTraffic.collect in an endless loop and pauses ten seconds after each run.
 * Because the pause follows the collect, the period is the collect time plus 10 s. An exception
 * from collect or an interrupted sleep is only logged, and the loop continues.
 */
package com.hs.atic.homepage.util;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

public class CollectSecReportTrafficThread implements Runnable{
	
	/** sleep 10s */
	private static final int SLEEP_FOR_A_WHILE = 1000 * 10;
	
	private static CollectSecReportTrafficThread collectSecReportTraffic = null;
	
	private Log logger = LogFactory.getInstance(Module.ATIC_CBB_DASHBOARD);
	
	/**
	 * Creates the instance on the first call and returns that same instance on later calls.
	 */
	public static CollectSecReportTrafficThread getInstance(){
		if(null == collectSecReportTraffic){
			collectSecReportTraffic = new CollectSecReportTrafficThread();
		}
		return collectSecReportTraffic;
	}
	
	/**************************************************************************************************
	 * Function Name	: run
	 *
	 * @see Runnable#run()
	 * @description	 	: run collect thread 
	 **************************************************************************************************/
	public void run() {
		CollectSecReportTraffic collectSecReportTraffics = null;
		
		try {
			collectSecReportTraffics = new CollectSecReportTraffic();
		} catch (Exception e) {
			logger.error("CollectSecReportTrafficThread unknow error. " + e.getMessage());
		}
		
		// The loop has no exit, so the thread running it never ends on its own. An interrupt only
		// cuts one pause short.
		while (true) {
			try {
			    collectSecReportTraffics.collect();
			} catch (Exception e) {
				logger.error("When CollectSecReportTrafficThread thread run,some errors happend. "
						+ e.getMessage());
			}
			try {
				Thread.sleep(SLEEP_FOR_A_WHILE);
			} catch (InterruptedException e) {
				logger.error("CollectSecReportTrafficThread InterruptedException happened. " + e.getMessage());
			}
		}
	}
	
    
	
}
