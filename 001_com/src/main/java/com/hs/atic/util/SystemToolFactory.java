/*
 * Picks and caches one operating-system tool for resource queries, then uses it to find the free
 * space on the disk that holds the install path. getSystemTool creates the tool on first use under
 * a shared lock and returns the cached instance after that. getMinsize calls getSystemTool, reads
 * the tool's disk list and parses the free-space text of the matching entry.
 */
package com.hs.atic.util;

import com.hs.atic.ui.model.DiskResouceUse;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.util.AticInstallUtil;

import java.util.List;
import java.util.Locale;

public final class SystemToolFactory {
    private static final Log LOGGER = LogFactory
            .getInstance(Module.ATIC_SYSTEM_COMMON);
    private static final Object LOCK = new Object();

    private SystemToolFactory() {
    }

    /**
     * Cached tool, guarded by LOCK; it stays null when creation fails or the OS is neither Windows
     * nor Linux, so the next call tries again.
     */
    private static ISystemTool systemTool = null;
    private static final long GB = 1024L * 1024L * 1024L;

    public static ISystemTool getSystemTool() {
        synchronized (LOCK) {
            if (null != systemTool) {
                return systemTool;
            }

            String osName = System.getProperty("os.name");
            if(null == osName){
                return null;
            }
            osName = osName.toLowerCase(Locale.US);
            if (osName.contains("win")) {
                try {
                    systemTool = new WindowsSystemTool();
                } catch (Exception e) {
                    LOGGER.info("init resource tool failed!" + e.getMessage());
                }
                LOGGER.info("use windows system tool");
            }

            if (osName.contains("linux")) {
                systemTool = new LinuxSystemTool();
                LOGGER.info("use linux system tool");
            }

            return systemTool;
        }
    }

    /**
     * Defaults to 1 GB when no tool exists or when no disk name is a prefix of the install path;
     * if several disks match, the last one in the list wins.
     */
    public static long getMinsize() {
        long min = GB;
        ISystemTool iSystemTool = getSystemTool();
        if (null == iSystemTool) {
            return min;
        }
        List<DiskResouceUse> diskinfo = iSystemTool.getDisk();
        String aticInstallPath = AticInstallUtil.getInstance().getAticInstallPath();
        boolean result = false;
        if (null != diskinfo && !diskinfo.isEmpty()) {
            for (DiskResouceUse info : diskinfo) {
                String diskName = info.getDiskName();
                if (aticInstallPath.startsWith(diskName)) {
                    String avail = info.getAvail();
                    // The cast applies to the parsed number before multiplying, so "37.5 G"
                    // becomes 37.5, then 37, then 37 * GB bytes.
                    min = (long) Double.parseDouble(avail.replace("G", "").trim()) * GB;
                    result = true;
                }
            }
        }
        if (!result) {
            LOGGER.error("getMinsize error.");
        }
        return min;
    }
}
