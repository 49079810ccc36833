/*
 * Supplies CPU, memory and disk figures on Windows. CPU and memory values come from a native
 * resource call through ResourceCbb that returns text, which is parsed as a long. Disk figures
 * come from java.io.File roots, converted to megabytes and rounded to two decimal places.
 */
package com.hs.atic.collector.biz.monitor;

import com.hs.atic.bis.model.ResourceResult;
import com.hs.atic.collector.entity.monitor.CollectorDiskObj;
import com.hs.atic.collector.util.LogManager;
import com.hs.atic.collector.util.ResourceCbb;
import com.hs.atic.rmi.PcapAnalysisUtil;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class WindowsSystemTool implements ISystemTool {
	/**
	 * Number of bytes copied from the native result before parsing.
	 */
	public static final int MAX_BUFFER_LEN = 20;
	private static final String CPU_USE_PERCENT = "CPU";
	private static final String MEM_TOTALMEM = "TOTALMEM";
	private static final String MEM_AVAILMEM = "AVAILMEM";
	private static final long MB = 1024 * 1024;
	private static final double DBHUNDRED = 100.0;
	private static final double LHUNDRED = 100.0;

	private static final Logger LOGGER =  LogManager.getInstance().getMonitorLog();
	

	@Override
	public int getCpuInfo() {
		long percent = 0;
		try {
			percent = getCPUAndMenInfo(CPU_USE_PERCENT);
		} catch (Exception e) {
			LOGGER.error(e.getMessage());
		}
		// A failed read yields 1 from getCPUAndMenInfo rather than an exception.
		return (int)percent;
	}

	@Override
	public int getPercentMemInfo() {
		long total = getTotalMemInfo();
		long avail = getAvailMemInfo();
		long use = total - avail;
		// For total 8000 and available 2000, 6000 * 100 / 8000 = 75.
		double percent = (use * DBHUNDRED) / total;
		return (int) percent;
	}

	@Override
	public long getAvailMemInfo() {
		return getCPUAndMenInfo(MEM_AVAILMEM);
	}

	@Override
	public long getTotalMemInfo() {
		return getCPUAndMenInfo(MEM_TOTALMEM);
	}

	/**
	 * Synchronized so calls into the shared ResourceCbb instance do not overlap.
	 */
	private synchronized long getCPUAndMenInfo(String para) {
		// Returned unchanged when the native call, the copy or the parse fails.
		long returnVaule = 1;
		ResourceCbb resourceCbb = null;
		try {
			byte[] bytes = new byte[MAX_BUFFER_LEN];
			resourceCbb = ResourceCbb.SYNC_INSTANCE;
			ResourceResult.ByReference result = new ResourceResult.ByReference();
			resourceCbb.getWindowsResource(para, result);
			// If the native string is shorter than MAX_BUFFER_LEN, arraycopy throws and the
			// default 1 is returned.
			System.arraycopy(result.getRetStr(), 0, bytes, 0, MAX_BUFFER_LEN);
			returnVaule = Long.parseLong(PcapAnalysisUtil.byteToString(bytes));
		} catch (Exception e) {
			LOGGER.error("getCPUAndMenInfo error! " + e.getMessage());
		}
		return returnVaule;
	}

	@Override
	public synchronized List<CollectorDiskObj> getDisk(long monitorTime) {
		File[] roots = File.listRoots();
		List<CollectorDiskObj> list = new ArrayList<>();
		if (roots == null) {
			return list;
		}
		for (File file : roots) {
			CollectorDiskObj disktemp = new CollectorDiskObj();
			// A root such as C:\ gives the name C, matching MonitorCollector's drive letter.
			disktemp.setDiskName(file.getPath().substring(0,1));
			disktemp.setMonitorTime(monitorTime);
			double totalSpace = file.getTotalSpace();
			double usableSpace = file.getUsableSpace();
			// Roots with no size, that are not writable, or that report negative usable space are
			// left out of the list.
			if (totalSpace > 0 && file.canWrite() && usableSpace >= 0) {
				double total = getDoubleValue(totalSpace / MB);// 单位为M
				disktemp.setDiskSize((int) total);
				double useableGB = getDoubleValue(usableSpace / MB);
				// With total 100000 MB and usable 25000 MB, (100000 - 25000) / 100000 = 0.75,
				// which times 100 gives 75.
				double percent = getDoubleValue((total - useableGB) / total)* LHUNDRED;
				disktemp.setDiskUseRatio((int) percent);
				list.add(disktemp);
			}
		}
		return list;
	}

	/**
	 * 四舍五入获取两位小数
	 * 
	 * @param value
	 *   保留的小数值
	 */
	private double getDoubleValue(double value) {
		// new BigDecimal(double) keeps the exact binary value, which is then rounded half-up to
		// two places.
		BigDecimal capacity = new BigDecimal(value);
		return capacity.setScale(2, BigDecimal.ROUND_HALF_UP)
				.doubleValue();
	}
}
