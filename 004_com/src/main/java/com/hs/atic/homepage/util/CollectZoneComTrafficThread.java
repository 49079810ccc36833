/*
 * Runs CollectZoneComTraffic.collect in an endless loop and pauses seventy seconds after each run.
 * Because the pause follows the collect, the period is the collect time plus 70 s. An exception
 * from collect or an interrupted sleep is only logged, and the loop continues.
 */
package com.hs.atic.homepage.util;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

public class CollectZoneComTrafficThread implements Runnable{
	
	/** sleep 70s */
	private static final int SLEEP_FOR_A_WHILE = 1000 * 70;
	
	private static CollectZoneComTrafficThread collectZoneComTraffic = null;
	
	private Log logger = LogFactory.getInstance(Module.ATIC_CBB_DASHBOARD);
	
	/**
	 * Creates the instance on the first call and returns that same instance on later calls.
	 */
	public static CollectZoneComTrafficThread getInstance(){
		if(null == collectZoneComTraffic){
			collectZoneComTraffic = new CollectZoneComTrafficThread();
		}
		return collectZoneComTraffic;
	}
	
	/**************************************************************************************************
	 * Function Name	: run
	 *
	 * @see Runnable#run()
	 * @description	 	: run collect thread 
	 **************************************************************************************************/
	public void run() {
		CollectZoneComTraffic collectZoneComTraffics = null;
		
		try {
			collectZoneComTraffics = new CollectZoneComTraffic();
		} catch (Exception e) {
			logger.error("CollectZoneComTrafficThread unknow error. " + e.getMessage());
		}
		
		// The loop has no exit, so the thread running it never ends on its own. An interrupt only
		// cuts one pause short.
		while (true) {
			try {
			    collectZoneComTraffics.collect();
			} catch (Exception e) {
				logger.error("When CollectZoneComTrafficThread thread run,some errors happend. "
						+ e.getMessage());
			}
			try {
				Thread.sleep(SLEEP_FOR_A_WHILE);
			} catch (InterruptedException e) {
				logger.error("CollectZoneComTrafficThread InterruptedException happened. " + e.getMessage());
			}
		}
	}
	
    
	
}
