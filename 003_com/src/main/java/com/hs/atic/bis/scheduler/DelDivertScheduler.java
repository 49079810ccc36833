/*
 * Buffers alarm and clear events for diversion and releases them to IpStateDataBuffer from a loop
 * that runs every 100 ms. addIpStateData sorts each item: alarms go to the start list at once,
 * while clears wait in a stop map until the divert delay has passed. Alarms with policy 9 open a
 * hold window in a force-stop map; when the window expires, an item whose latest state is alarming
 * with another policy moves to the start list. All three collections are touched only while
 * holding this instance's lock, so callers and the loop do not interleave.
 */
package com.hs.atic.bis.scheduler;

import com.hs.atic.rmi.IpStateData;
import com.hs.atic.sdk.system.form.LogHoldTimeForm;
import com.hs.atic.util.IpStateDataBuffer;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.parents.servcice.ILogHoldTimeService;
import com.huawei.atic.policy.third.service.IDelDivertScheduler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DelDivertScheduler extends Thread implements IDelDivertScheduler {
	protected static final String SERVICE_NAME = "IpStateService";
	protected static final long SLEEP_TIME = 100;
	private static final int DELAY_TIME = 300000;
	private static final long REFRESHINTERVAL4STOPDIVERT_DELAYTIME = 10000;
	
	private final Log logger = LogFactory.getInstance(Module.ATIC_CBB_DIVERSION_DIVERT);
	
	private List<IpStateData> startDataList = new ArrayList<IpStateData>();

	/**
	 * Clear time per item; the item is released once it is older than stopDivertDelayTime, and is
	 * dropped if an alarm for it arrives first.
	 */
	private Map<IpStateData, Long> stopDataList = new HashMap<IpStateData, Long>();
	
	/**
	 * Hold start time per item that alarmed with policy 9; while an item is held, its new alarms
	 * are not put on the start list.
	 */
	private Map<IpStateData, Long> forceStopDataList = new HashMap<IpStateData, Long>();

	private ILogHoldTimeService logHoldTimeService;

	private int stopDivertDelayTime = DELAY_TIME;
	
	private int forceStopDelayTime = DELAY_TIME;

	/**
	 * Time of the last delay reload; it starts at zero, so the first loop always reloads.
	 * Force-stop expiry is measured against this value rather than the current time, so a window
	 * can close up to about 10 s late.
	 */
	private long initTimeOfstopDivertDelayTime;
		
	@Override
	public void run() {
		while (true) {
			try {
				refreshStopDivertDelayTime();
				checkLocalDataToBuffer();
			} catch (Exception e) {
				logger.error("notify ip fail. " + e.getMessage());
			}
			try {
				Thread.sleep(SLEEP_TIME);
			} catch (InterruptedException e) {	
				logger.error("when sleep ,error happend. " + e.getMessage());
			}
		}
	}
	/**
	 * 每次循环结束后，将数据向缓存中存入，涉及startDataList和stopDataList的使用，用同一把锁保证线程顺序
	 */
	private synchronized void checkLocalDataToBuffer() {
		List<IpStateData> result = new ArrayList<IpStateData>();
		result.addAll(this.startDataList);
		long currentTime = System.currentTimeMillis();
		for (Map.Entry<IpStateData, Long> each : stopDataList.entrySet()) {
			// Example: with a 60 s delay, a clear stored at t=0 is released on the first pass
			// after t=60000 ms.
			if (currentTime - each.getValue() > stopDivertDelayTime) {
				result.add(each.getKey());
			}
		}

		if (!result.isEmpty()) {
			logger.info("Divert policy. Data size = " + result.size() + ", content = " + result);
			IpStateDataBuffer.getInstance().addIpStateData(result);
			// Once the start items are removed, result holds only the released stop entries, which
			// are then taken out of the stop map; the start list was sent in full, so it is
			// emptied.
			result.removeAll(this.startDataList);
			this.startDataList.clear();
			for (IpStateData data : result) {
				stopDataList.remove(data);
			}
		}
	}
	private synchronized void refreshStopDivertDelayTime() {
		try {
			if ((System.currentTimeMillis() - this.initTimeOfstopDivertDelayTime) > REFRESHINTERVAL4STOPDIVERT_DELAYTIME) {
				// The timestamp is set before the lookup, so if the settings list is empty or the
				// call fails, the reload waits another 10 s and the force-stop scan is skipped on
				// this call.
				this.initTimeOfstopDivertDelayTime = System.currentTimeMillis();
				// The setting is in seconds; for example, 60 becomes 60000 ms.
				this.stopDivertDelayTime = ((LogHoldTimeForm) logHoldTimeService.findLogHoldTime().get(0)).getDivertDelayTime() * 1000;
			}
			/*
			 * 检查强制停机延时的缓存，超过强制停机延时的数据从缓存中移除;
			 * 其中仍在告警且默认策略不为9的数据转入startDataList
			 */
			Iterator<Map.Entry<IpStateData, Long>> iterator = forceStopDataList.entrySet().iterator();
			while (iterator.hasNext()) {
				Map.Entry<IpStateData, Long> data = iterator.next();
				// Example: an item held at t=0 expires on the first reload check after t=300000
				// ms, and it is removed whether or not it is queued to start.
				if ((initTimeOfstopDivertDelayTime - this.forceStopDataList.get(data.getKey()))> forceStopDelayTime) {
					if(data.getKey().isAlarm() && data.getKey().getPolicy() != 9){//如果告警了，并且默认策略不为9，才下发引流
						startDataList.add(data.getKey());
						stopDataList.remove(data.getKey());
					}
					iterator.remove();
				} 
			}
		} catch (Exception e) {
			logger.error("get devert delay time error." + e.getMessage());
		}
	}

	@Override
	public void addIpStateData(List<IpStateData> dataList) {
		synchronized (this) {
			for (IpStateData data : dataList) {
				long currentTime = System.currentTimeMillis();
				if (data.isAlarm()) {
					if (!forceStopDataList.containsKey(data)) {
						startDataList.add(data);
						stopDataList.remove(data);
					} else {
						logger.info("false");
					}
					//告警且默认策略为9时，保存到强制停机缓存并更新时间
					if(data.getPolicy() == 9){
						// Each policy 9 alarm resets the hold time, so the window restarts while
						// such alarms keep arriving.
						forceStopDataList.put(data, currentTime);
					}
				} else {
					stopDataList.put(data, currentTime);
					startDataList.remove(data);
				}
				// Removing and reinserting keeps the original hold time but stores this newest
				// object as the key, since a plain put keeps the old key. The expiry check reads
				// isAlarm and getPolicy from that key.
				if(forceStopDataList.containsKey(data)){
					long forceStopTime = forceStopDataList.get(data);
					forceStopDataList.remove(data);
					forceStopDataList.put(data,forceStopTime);		
				}
			}	
		}
	}
	public ILogHoldTimeService getLogHoldTimeService() {
		return logHoldTimeService;
	}

	public void setLogHoldTimeService(ILogHoldTimeService logHoldTimeService) {
		this.logHoldTimeService = logHoldTimeService;
	}
}
