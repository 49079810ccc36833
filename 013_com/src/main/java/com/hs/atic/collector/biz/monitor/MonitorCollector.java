/*
 * Samples the host each time monitor is called. It stores the disk list and CPU/memory figures in
 * the database, works out free space on the drive holding the collector install, and raises or
 * clears a disk-space alarm through AlarmThread. Two static flags, shared by every instance, keep
 * the alarm state between calls, so an alarm or clear is queued only when free space moves into a
 * different band. isDiskOk exposes one of those flags to other code.
 */
package com.hs.atic.collector.biz.monitor;

import com.hs.atic.collector.biz.alarm.AlarmThread;
import com.hs.atic.collector.db.monitor.DBCollectorDisk;
import com.hs.atic.collector.db.monitor.DBCollectorPerf;
import com.hs.atic.collector.db.monitor.DBSysConf;
import com.hs.atic.collector.entity.alarm.DiskSpaceAlarmEntity;
import com.hs.atic.collector.entity.monitor.CollectorDiskObj;
import com.hs.atic.collector.entity.monitor.CollectorPerfObj;
import com.hs.atic.collector.util.AticInstallUtil;
import com.hs.atic.collector.util.LogManager;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.log4j.Logger;

public class MonitorCollector {
	private static final int DISK_ALARM_RANGE = 5012;
	private static final Logger LOGGER = LogManager.getInstance().getSystemLog();
	/**
	 * True until free space drops below diskThreshold; starting true lets the first low reading
	 * raise an alarm.
	 */
	private static AtomicBoolean  diskOk = new AtomicBoolean(true);
	/**
	 * Starts false, so the first reading at or above diskEnoughThreshold queues a clearing entity.
	 */
	private static AtomicBoolean  diskEnough = new AtomicBoolean(false);
	private int diskThreshold = DISK_ALARM_RANGE;
	private int diskEnoughThreshold = diskThreshold + DISK_ALARM_RANGE;
	private String diskName = "D";
	
	public MonitorCollector() {
		String currPath = AticInstallUtil.getInstance().getCollectorInstallPath();
		// Keeps only the first character of the install path, the drive letter on Windows, to
		// match against CollectorDiskObj names.
		diskName = currPath.substring(0,1);
		LOGGER.info("diskName="+diskName);
	}
	
	public void monitor ( ) {
		ISystemTool systemTool = SystemToolFactory.getSystemTool();
		long monitorTime = System.currentTimeMillis() / 1000L;
		try {
			if(null == systemTool) {
				LOGGER.error("MonitorCollector monitor run error : systemTool is null");
				return;
			}
			List<CollectorDiskObj> diskInfoList = systemTool.getDisk(monitorTime);
			saveDiskInfo2DB(diskInfoList);
			// Stays 0 when no disk matches diskName, which then lands in the lowest band below.
			int freeSpace = 0;
			for (CollectorDiskObj disk : diskInfoList) {
				if(disk.getDiskName().equalsIgnoreCase(diskName)) {
					int diskSize =  disk.getDiskSize();
					int diskUseRatio = disk.getDiskUseRatio();
					// With diskSize 100000 and ratio 90, 100000 - 9000000/100 = 10000; integer
					// division truncates.
					freeSpace = diskSize-(diskSize*diskUseRatio)/100;
					break;
				}
			}
			try {
				DBSysConf db = new DBSysConf();
				// Re-read on every call; if the query or parse fails, the previous thresholds stay
				// in effect.
				String threshold = db.querySysValue("disk_threshold");
				diskThreshold = Integer.parseInt(threshold);
				diskEnoughThreshold = diskThreshold + DISK_ALARM_RANGE;
			} catch (Exception e) {
				LOGGER.error("Get disk_threshold error." + e.getMessage());
			}
			DiskSpaceAlarmEntity diskEntity = null;
			// There are three bands: below diskThreshold, between it and diskEnoughThreshold, and
			// at or above diskEnoughThreshold. With the default threshold of 5012 the upper bound
			// is 10024, so 10000 falls in the middle band.
			if (freeSpace < diskThreshold ) {
				if(diskOk.get()) {
					diskEntity = initDiskAlarmEntity(diskThreshold, freeSpace, 4, true);
					LOGGER.error("set diskOk = false: the collector can not receive packge, send alarm. freeSpace:"+ freeSpace+", diskThreshold:"+diskThreshold+".");
					diskOk.set(false);
				}
			} else if(freeSpace >= diskThreshold && freeSpace < diskEnoughThreshold) {
				if(!diskOk.get()) {
					LOGGER.info("set diskOk = true: the collector can receive packge, freeSpace:"+freeSpace+", diskThreshold:"+diskThreshold+".");
					diskOk.set(true);
				}
				if(diskEnough.get()) {
					// The middle-band alarm has severity 3 and is queued only once, when coming
					// down from the enough band.
					diskEntity = initDiskAlarmEntity(diskThreshold, freeSpace, 3, true);
					LOGGER.info("set diskEnough = false, send alarm. freeSpace:"+ freeSpace+" < diskEnoughThreshold:"+diskEnoughThreshold+".");
					diskEnough.set(false);
				}
			} else if(freeSpace >= diskEnoughThreshold) {
				if(!diskOk.get()) {
					LOGGER.info("set diskOk = true: the collector can receive packge, freeSpace:"+freeSpace+", diskThreshold:"+diskThreshold+".");
					diskOk.set(true);
				}
				if(!diskEnough.get()) {
					diskEntity = initDiskAlarmEntity(diskThreshold, freeSpace, 3, false);
					LOGGER.info("set diskEnough = true, send alarm clean. "+" freeSpace:"+freeSpace+" >= diskEnoughThreshold:"+diskEnoughThreshold+".");
					diskEnough.set(true);
				}
			}
			if(diskEntity != null) {
				AlarmThread.getInstance().addDiskSpaceAlarm(diskEntity);
			}
			// Performance sampling runs after the alarm logic, so a RuntimeException earlier skips
			// it for this call.
			CollectorPerfObj collectorPerfObj = new CollectorPerfObj();
			collectorPerfObj.setCpuUseRatio(systemTool.getCpuInfo());
			collectorPerfObj.setMemUseRatio(systemTool.getPercentMemInfo());
			collectorPerfObj.setMonitorTime(monitorTime);
			saveCollectorPerf2DB(collectorPerfObj);
		} catch (RuntimeException e) {
			LOGGER.error("When monitor collector, some errors happened : " + e.getMessage());
		}
	}
	
	/**
	 * Builds the entity handed to AlarmThread; freeSpace is stored as a string in the
	 * current-percent field, and the disk name comes from the instance.
	 */
	private DiskSpaceAlarmEntity initDiskAlarmEntity(int threshold, int freeSpace,  int severity, boolean isAlarm) {
		DiskSpaceAlarmEntity diskEntity = new DiskSpaceAlarmEntity();
		diskEntity.setAlarm(isAlarm);
		diskEntity.setThreshold(String.valueOf(threshold));
		diskEntity.setCrrentPercent(String.valueOf(freeSpace));
		diskEntity.setSeverity(severity);
		diskEntity.setDiskName(diskName);
		return diskEntity;
	}

	private void saveDiskInfo2DB(List<CollectorDiskObj> collectorDiskList) {
		if(collectorDiskList != null && !collectorDiskList.isEmpty()) {
			DBCollectorDisk cddb = new DBCollectorDisk();
			cddb.add(collectorDiskList);
		}
	}

	private void saveCollectorPerf2DB(CollectorPerfObj collectorPerfObj) {
		// A zero monitor time means there is no sample, so nothing is written.
		if(collectorPerfObj.getMonitorTime() != 0) {
			DBCollectorPerf cpdb = new DBCollectorPerf();
			cpdb.add(collectorPerfObj);
		}
	}

	/**
	 * Reads the shared flag, which is false while free space is below the threshold.
	 */
	public static boolean isDiskOk() {
		return diskOk.get();
	}
	

}
