/*
 * Reads host CPU, memory and disk usage from the ISystemTool that SystemToolFactory returns,
 * fetched again on every public call. It packs the values into ResourceUse and
 * HostServerMonitorInfo objects whose percentages are strings ending in "%". getHostServerInfo
 * always fills CPU and memory but reads disks only on selected calls. The private helpers turn the
 * raw numbers into display strings.
 */
package com.hs.lego.core.system.sysmonitor.service.hostserver;

import com.hs.lego.core.sdk.util.MathUtil;
import com.hs.atic.ui.model.DiskResouceUse;
import com.hs.lego.core.system.sysmonitor.sdk.model.HostServerMonitorInfo;
import com.hs.lego.core.system.sysmonitor.sdk.model.ResourceUse;

import java.util.List;

/**
 * 主机监控服务实现类
 */
public class HostServerMonitorImpl implements IhostServerMonitor {

    /**
     * Divisor for the MB strings. Long division drops the remainder, so the sizes are whole
     * numbers.
     */
    private final static int MB = 1024;

    private final static int HUNDRED = 100;

	/**
	 * Disk data is read only when the caller's count equals exactly this value or on first start.
	 * On other calls the disk list is not set here.
	 */
	private static final int DEFULT_COUNT = 120;

    private ISystemTool systemTool;

    @Override
	public HostServerMonitorInfo getHostServerInfo(int count, boolean firstStart) {
        HostServerMonitorInfo hostServerMonitorInfo = new HostServerMonitorInfo();
        systemTool = SystemToolFactory.getSystemTool();
        //计数达到上限或首次启动时才更新磁盘使用状态信息
		if(DEFULT_COUNT == count || firstStart ){
			List<DiskResouceUse> diskInfo = systemTool.getDisk();
	        hostServerMonitorInfo.setDiskInfo(diskInfo);
		}
        
        long totalMem = 0, availMem = 0;
        double percent = 0;
        // The raw CPU value goes to the private getCpuInfo, which turns negatives into 0.
        percent = systemTool.getCpuInfo();
        totalMem = systemTool.getTotalMemInfo();
        availMem = systemTool.getAvailMemInfo();
        ResourceUse memoryInfo = getMemoryInfo(totalMem, availMem);
        ResourceUse cpuInfo = getCpuInfo(percent);

        hostServerMonitorInfo.setCpuInfo(cpuInfo);
        hostServerMonitorInfo.setMemoryInfo(memoryInfo);

        return hostServerMonitorInfo;
    }

    @Override
    public ResourceUse getMemoryInfo() {

        systemTool = SystemToolFactory.getSystemTool();

        long totalMem = systemTool.getTotalMemInfo();
        long availMem = systemTool.getAvailMemInfo();

        ResourceUse memory = getMemoryInfo(totalMem, availMem);
        return memory;
    }

    /**
     * 根据物理内存获取内存数据
     * 
     * @param totalMem
     *            总物理内存
     * @param availMem
     *            可用物理内存
     * @return 内存属性封装
     */
    private ResourceUse getMemoryInfo(long totalMem, long availMem) {
        ResourceUse memory = new ResourceUse();
        String totalMB = totalMem / MB + " MB";
        String usedMB = (totalMem - availMem) / MB + " MB";
        String remain = availMem / MB + " MB";
        memory.setTotal(totalMB);
        memory.setUsed(usedMB);
        memory.setRemain(remain);

        long used = 0;
        double percent = 0;
        // With total 8388608 and avail 2097152, the strings are 8192 MB total, 6144 MB used and
        // 2048 MB remain, and 629145600 / 8388608 gives 75.0 before MathUtil.getDoubleValue. A
        // total of zero or less leaves percent at 0, giving "0.0%".
        if (totalMem > 0) {
            used = (totalMem - availMem) * HUNDRED;
            percent = (double) used / totalMem;
            percent = MathUtil.getDoubleValue(percent);
        }
        memory.setPercent(percent + "%");
        return memory;
    }

    @Override
    public ResourceUse getCpuInfo() {
        systemTool = SystemToolFactory.getSystemTool();

        double percent = systemTool.getCpuInfo();
        ResourceUse cpuInfo = null;
        // A negative reading is reported as "0.0%" instead of a negative share.
        if (percent < 0) {
            cpuInfo = getCpuInfo(0);
        }
        else {
            cpuInfo = getCpuInfo(percent);
        }
        return cpuInfo;
    }

    /**
     * 根据百分比获取数据
     * 
     * @param percentParam
     *            CPU使用百分比
     * @return CPU属性封装
     */
    private ResourceUse getCpuInfo(double percentParam) {
        double percent = percentParam;
        ResourceUse cpuInfo = new ResourceUse();
        if (percent < 0) {
            percent = 0;
        }
        cpuInfo.setPercent(percent + "%");
        return cpuInfo;
    }

    @Override
    public List<DiskResouceUse> getDiskInfo() {

        systemTool = SystemToolFactory.getSystemTool();

    	// Reads disks on every call, unlike getHostServerInfo, which reads them only on its count
    	// or first-start condition.
    	List<DiskResouceUse> diskInfo = systemTool.getDisk();
        return diskInfo;
    }

}
