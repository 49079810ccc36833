/*
 * Keeps eight fault counters in one shared singleton. Callers adjust the counters one alert at a
 * time through add, confirm, cancel-confirm and clear. A background task started by setFaultDao
 * overwrites them with counts read from the DAO, so drift between the two sources is corrected
 * every 300 seconds. setFaultDao must be called before any periodic sync happens, and destroy
 * stops that task.
 */
package com.hs.lego.cbb.fault.util;

import com.hs.lego.cbb.fault.dao.FaultDao;
import com.hs.lego.cbb.util.ArrayDeepClone;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 目前只统计未恢复和未确认的故障数量，一共8个数值
 * 下标0-3：级别1-4的未恢复故障数
 * 下标4-7：级别1-4的未确认故障数
 */ 
public final class FaultStatisticUtil {
	/**
	 * Guards the lazy creation of the singleton in getInstance.
	 */
	private static final Object LOCK = new Object();
	private static FaultStatisticUtil instance = null;
	// 未恢复和未确认
	private long[] faultData = new long[8];

	/**
	 * Stays null until setFaultDao runs, and synchroizeFaultFromDB does nothing while it is null.
	 */
	private FaultDao faultDao;

	private ScheduledExecutorService scheduler = null;
	private final static Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_FAULT);

	private FaultStatisticUtil() {
	}

	/**
	 * The first call creates the instance inside the lock, and every later call returns that same
	 * object.
	 */
	public static FaultStatisticUtil getInstance() {
		synchronized (LOCK) {
			if (instance == null) {
				instance = new FaultStatisticUtil();
			}
			return instance;
		}

	}

	private void init() {
		// A single scheduler thread means two sync runs never overlap.
		scheduler = Executors.newSingleThreadScheduledExecutor();
		// 启动后1秒开始计时同步故障统计，300秒同步一次
		scheduler.scheduleAtFixedRate(new Runnable() {
			@Override
			public void run() {
				synchroizeFaultFromDB();
			}
		}, 1, 300L, TimeUnit.SECONDS);
	}

	/**
	 * <b>synchroizeFaultFromDB:数据库中故障统计同步到系统中</b>
	 */
	public void synchroizeFaultFromDB() {
		// Catching here keeps the periodic task alive, because an exception escaping
		// scheduleAtFixedRate's task would cancel all later runs.
		try {
			if (faultDao != null) {
				long[] data = faultDao.getFaultStatistic();
				// Copies only data.length entries, so a shorter result leaves the remaining slots
				// unchanged. A longer one, or null, throws a RuntimeException that is caught and
				// logged.
				System.arraycopy(data, 0, faultData, 0, data.length);
			}
		} catch (RuntimeException e) {
			LOGGER.error("synchroizeFaultFromDB error." + e.getMessage());
		}
	}

	public void destroy() {
		if (scheduler != null) {
			scheduler.shutdown();
		}
	}

	/**
	 * <b>addFault:增加一个告警，未确认和未恢复各自增加1个记录</b>
	 * 
	 * @param severity
	 */
	public void addFault(Byte severity) {
		// Severity 1 to 4 maps to slot severity-1 (uncleared) and slot severity+3 (unconfirmed).
		// For example, severity 2 increments slots 1 and 5, and a null Byte throws on unboxing.
		faultData[severity - 1] += 1;
		faultData[severity + 3] += 1;
	}

	/**
	 * <b>confirmFault:进行确认，未确认的故障减少1个记录</b>
	 * 
	 * @param severity
	 */
	public void confirmFault(Byte severity) {
		// Decrements only while positive, so the count never goes below zero.
		if (faultData[severity + 3] > 0) {
			faultData[severity + 3] -= 1;
		} else {
			faultData[severity + 3] = 0;
		}
	}
	
	/**
	 * <b>cancelConfirmFault:取消确认，未确认的故障增加1个记录</b>
	 * 
	 * @param severity
	 */
	public void cancelConfirmFault(Byte severity){
		faultData[severity + 3] += 1;
	}

	/**
	 * <b>clearFault:自动恢复，未恢复和未确认的故障各减少1个记录</b>
	 * 
	 * @param severity
	 */
	public void clearFault(Byte severity) {
		// Clearing lowers both counters for the severity, with the same floor at zero.
		if (faultData[severity - 1] > 0) {
			faultData[severity - 1] -= 1;
		} else {
			faultData[severity - 1] = 0;
		}
		if (faultData[severity + 3] > 0) {
			faultData[severity + 3] -= 1;
		} else {
			faultData[severity + 3] = 0;
		}
	}

	/**
	 * <b>resetAllFault:清除所有统计</b>
	 */
	public void resetAllFault() {
		for (int i = 0; i < 8; i++) {
			faultData[i] = 0;
		}
	}

	/**
	 * <b>getStatistic:获取故障统计数据</b>
	 * 
	 * @return
	 */
	public long[] getStatistic() {
		return ArrayDeepClone.deepClone(faultData);
	}

	/**
	 * Every call runs init, which creates and starts a new scheduler.
	 */
	public void setFaultDao(FaultDao faultDao) {
		this.faultDao = faultDao;
		init();
	}

}
