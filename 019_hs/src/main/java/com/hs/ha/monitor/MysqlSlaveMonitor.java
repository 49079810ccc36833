/*
 * Checks the replication status of a list of databases, reports a health index, and raises or
 * clears a single alarm through the dual-host switch service over RMI. Databases added with
 * addDatabase are paired by position with entries of monitorInfoList, which must hold at least as
 * many entries. A shortfall throws inside the loop and is caught as a RuntimeException. isHasAlarm
 * carries the alarm state between checks, so the alarm is sent only when that state changes.
 */
package com.hs.ha.monitor;

import com.hs.atic.rmi.DualHostSwitchService;
import com.hs.ha.Configer;
import com.hs.ha.LogManager;
import com.hs.ha.LogUtil;
import com.hs.ha.RmiServiceUtil;
import com.hs.ha.vo.MonitorInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

public class MysqlSlaveMonitor extends BasicMonitor {
	private static final int DATABASE_THRESHOLD = 100;
	private static Logger logger = LogManager.getInstance().getHaLog();

	private boolean isHasAlarm = false;
	
	ArrayList<DatabaseUtil> checkList = new ArrayList<DatabaseUtil>();
	
	public MysqlSlaveMonitor(){
		super();
		setMonitorThreshold(DATABASE_THRESHOLD);
		setName("database");
	}
	
	public void addDatabase(DatabaseUtil db) {
		checkList.add(db);
	}
	
	@Override
	public void start() throws Exception {
		
	}
	@Override
	public void stop() throws Exception {
		
	}
	
	@Override
	public int monitorHaIndex() {
		return checkDatabase();
	}
	
	/**
	 * Returns 100 when no databases are registered. An exception midway keeps the count reached so
	 * far and skips the alarm decision for that round.
	 */
	public int checkDatabase(){
			int index = 100;
			int sucessed=0;
			boolean anyFailed = false;
			try{
				for (int i =0;i<checkList.size();i++){
					MonitorInfo monitorInfo =  monitorInfoList.get(i);
					DatabaseUtil du =  checkList.get(i);
					if (du.testSlaveStatus()){
						sucessed++;
						monitorInfo.setLocalStatus("up");
						logger.info(LogUtil.getInfoMessage(Configer.getInstance().getLogMessage(9),"success",monitorInfo.getName(),du.getName()));
					}else{
						sucessed++;
						monitorInfo.setLocalStatus("down");
						anyFailed = true;
						logger.info(LogUtil.getInfoMessage(Configer.getInstance().getLogMessage(9),"failure",monitorInfo.getName(),du.getName()));
					}
					monitorInfo.setTime(System.currentTimeMillis());
				}
				// Raises the alarm once when any database fails, and clears it once all pass
				// again.
				if( anyFailed && !isHasAlarm ) {
					startAlarm();
				} else if( !anyFailed && isHasAlarm ) {
					stopAlarm();
				}
			}catch(RuntimeException e){
				logger.error("MysqlSlaveMonitor-checkDatabase error");
			}
			if (checkList.size()>0){
				// The divisor is the number of databases, the list the guard checks.
				index = 100*sucessed/checkList.size();
			}
			return index;
	}
	
	@Override
	public int getActionType() {
		return 0;
	}

public void startAlarm(){
		
		try {
			DualHostSwitchService dualHostSwitchService = RmiServiceUtil.getVSMDualHostSwitchService();
			if (null != dualHostSwitchService){
				Map<String,String> map = new HashMap<String,String>();
				map.put("alarmId", "0x0000000803240879");
				map.put("isAlarm", "true");
				map.put("ip", Configer.getInstance().getLocalHeartRmiIp());
				
				dualHostSwitchService.sendAlarm(map);
				// The flag is set only after sendAlarm returns. A missing service or a failed send
				// leaves it false, so the next failing check tries again.
				isHasAlarm = true;
			}else{
				logger.error("databaseHaAlarmService is null.");
				isHasAlarm = false;
			}
		} catch (Exception e) {
			logger.error("startAlarm with error.");
			isHasAlarm = false;
		}
		
	}

	public void stopAlarm(){
		// Cleared before sending, so a failed clear is not retried by later checks.
		isHasAlarm = false;
		try {
			DualHostSwitchService dualHostSwitchService = RmiServiceUtil.getVSMDualHostSwitchService();
			if (null != dualHostSwitchService){
				Map<String,String> map = new HashMap<String,String>();
				map.put("alarmId", "0x0000000803240879");
				map.put("isAlarm", "false");
				map.put("ip", Configer.getInstance().getLocalHeartRmiIp());
				dualHostSwitchService.sendAlarm(map);
			}else{
				logger.error("databaseHaAlarmService is null.");
			}
		} catch (Exception e) {
			logger.error("stopAlarm with error.");
		}
		
	}
}
