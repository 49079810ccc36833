/*
 * Reads CPU and memory figures on Windows through the native ResourceCbb component, and lists disk
 * roots with their space in gigabytes. The CPU and memory getters all go through getCPUAndMenInfo,
 * which asks the component for one key, copies a fixed 20-byte result and parses it as a long
 * after byteToString cuts it at the first zero byte. getPercentMemInfo combines two such lookups,
 * total and available. getDisk works separately from the java.io.File roots and is the only method
 * that takes the lock.
 */
package com.hs.lego.core.system.sysmonitor.service.hostserver;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.MathUtil;
import com.hs.atic.bis.model.ResourceResult;
import com.hs.atic.ui.model.DiskResouceUse;
import com.hs.atic.collector.util.ResourceCbb;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 
 * windows获取系统当前cpu,内存，磁盘使用情况
 * 
 */
public class WindowsSystemTool implements ISystemTool
{

	/**
	 * Number of bytes copied from the native result; a result shorter than this makes
	 * System.arraycopy throw, and longer text is cut at this length.
	 */
	public static final int MAX_BUFFER_LEN = 20;

	private static final String CPU_USE_PERCENT = "CPU";

	private static final String MEM_TOTALMEM = "TOTALMEM";

	private static final String MEM_AVAILMEM = "AVAILMEM";

	/**
	 * Bytes per gigabyte, 1024^3 = 1,073,741,824, used to turn File sizes into GB.
	 */
	private static final long GB = 1024 * 1024 * 1024;

	private static final double DBHUNDRED = 100.0;

	private static final double LHUNDRED = 100L;

	private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_SYSTEM_COMMON);

    /**
     * 锁对象
     */
    private final Object lock = new Object();

	public double getCpuInfo()
	{
		long percent = 0;
		try
		{
			percent = getCPUAndMenInfo(CPU_USE_PERCENT);
		} catch (Exception e)
		{
			LOGGER.error(e.getMessage());
		}
		return percent;
	}

	public long getPercentMemInfo()
	{
		long total = getTotalMemInfo();
		long avail = getAvailMemInfo();
		long use = total - avail;
		// Used memory as a percentage of total, truncated by the cast: total 8192 and available
		// 2048 give 6144 * 100 / 8192 = 75. If both lookups fail, each returns 1, so use is 0 and
		// the result is 0.
		double percent = (use * DBHUNDRED / total);
		return (long) percent;
	}

	public long getAvailMemInfo()
	{
		return getCPUAndMenInfo(MEM_AVAILMEM);
	}

	public long getTotalMemInfo()
	{
		return getCPUAndMenInfo(MEM_TOTALMEM);
	}

	public static String byteToString(byte[] buffer)
	{
		try
		{
			// length ends as the count of bytes before the first zero, or the whole buffer when no
			// byte is zero; for {'4','2',0,...} it is 2 and the text is "42".
			int length = 0;
			for (int i = 0; i < buffer.length; i++)
			{
				// stop at the first terminating zero byte
				if (0 == buffer[i])
					break;
				length = i + 1;
			}
			return new String(buffer, 0, length, "UTF-8");
		} catch (Exception e)
		{
			LOGGER.error("UnsupportedEncodingException: " + e.getMessage());
			return null;
		}
	}

	private long getCPUAndMenInfo(String para)
	{
		// 1 is returned when the native call, the copy or the parse fails, since each error is
		// only logged.
		long returnVaule = 1;
		ResourceCbb resourceCbb = null;
		try
		{
			byte[] bytes = new byte[MAX_BUFFER_LEN];
			resourceCbb = ResourceCbb.SYNC_INSTANCE;
			ResourceResult.ByReference result = new ResourceResult.ByReference();
			resourceCbb.getWindowsResource(para, result);
			System.arraycopy(result.getRetStr(), 0, bytes, 0, MAX_BUFFER_LEN);
			// A buffer holding "8192" then zeros parses to 8192; empty or non-numeric text, or a
			// null from byteToString, throws and leaves the default.
			returnVaule = Long.parseLong(byteToString(bytes));
		} catch (Exception e)
		{
			LOGGER.error("getCPUAndMenInfo error! " + e.getMessage());
		}
		return returnVaule;
	}

	/**
	 * 获取磁盘信息
	 */
	public List<DiskResouceUse> getDisk()
	{
		// Serialises concurrent getDisk calls on the per-instance lock; the CPU and memory methods
		// do not take it.
		synchronized (lock)
		{
			File[] roots = File.listRoots();

			List<DiskResouceUse> list = new ArrayList<DiskResouceUse>();
			if (roots == null)
			{
				return list;
			}

			for (File file : roots)
			{
				DiskResouceUse disktemp = new DiskResouceUse();
				disktemp.setDiskName(file.getPath());

				double totalSpace = file.getTotalSpace();
				double usableSpace = file.getUsableSpace();

				// Roots with no total space, or that cannot be written, are left out of
				// the result.
				if (totalSpace > 0 && file.canWrite() && usableSpace >= 0)
				{
					double total = MathUtil.getDoubleValue(totalSpace / GB);
					disktemp.setTotal(total + " G");

					double useableGB = MathUtil.getDoubleValue(usableSpace / GB);
					// Used space is derived from the already converted total and usable GB values
					// rather than from raw bytes.
					double used = MathUtil.getDoubleValue(total - useableGB);
					disktemp.setUsed(used + " G");

					// 程序里返回的都是GB，直接写死
					disktemp.setUnit("GB");

					disktemp.setAvail(useableGB + " G");

					// The fraction comes from raw byte counts and goes through
					// MathUtil.getDoubleValue before the multiplication by 100; for 100 GB total
					// and 25 GB usable it is 0.75, shown as "75.0%".
					double percent = (totalSpace - usableSpace) / totalSpace;
					percent = MathUtil.getDoubleValue(percent);
					percent = percent * 100;
					disktemp.setPercent(percent + "%");

					list.add(disktemp);
				}
			}
			return list;
		}
	}

}
