/*
 * Picks one host-resource reader for the running operating system and hands the same instance to
 * every later caller. The choice is made under a lock from the os.name property. Windows gets
 * WindowsSystemTool, and Linux gets a thin adapter that forwards each ISystemTool call to
 * LinuxSystemTool.
 */
package com.hs.lego.core.system.sysmonitor.service.hostserver;

import com.hs.atic.ui.model.DiskResouceUse;
import com.hs.atic.util.LinuxSystemTool;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.util.List;
import java.util.Locale;

/**
 * 按操作系统创建主机资源查询工具：Windows使用WindowsSystemTool，Linux使用读取/proc等信息的LinuxSystemTool.
 */
public final class SystemToolFactory
{
    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_SYSTEM_COMMON);

    private static final Object LOCK = new Object();

    private static ISystemTool systemTool = null;

    private SystemToolFactory()
    {
    }

    /**
     * 取主机资源查询工具，创建后缓存；既非Windows也非Linux（或取不到os.name）时返回null.
     *
     * @return ISystemTool
     */
    public static ISystemTool getSystemTool()
    {
        // The whole check-and-create step runs under LOCK, so concurrent first calls create at
        // most one tool. Later calls still take the lock before returning the cached instance.
        synchronized (LOCK)
        {
            if (null != systemTool)
            {
                return systemTool;
            }
            String osName = System.getProperty("os.name");
            // Nothing is cached on this path, so the next call reads the property again.
            if (null == osName)
            {
                return null;
            }
            // Locale.US keeps the lower-casing independent of the default locale. For example,
            // "Windows Server" becomes "windows server", which contains "win".
            String os = osName.toLowerCase(Locale.US);
            if (os.contains("win"))
            {
                systemTool = new WindowsSystemTool();
                LOGGER.info("use windows system tool");
            }
            else if (os.contains("linux"))
            {
                systemTool = new LinuxTool(new LinuxSystemTool());
                LOGGER.info("use linux system tool");
            }
            // On an operating system that matches neither branch, systemTool is still null here.
            // The call returns null, and detection repeats on every call.
            return systemTool;
        }
    }

    /**
     * Linux下的资源查询，委托给LinuxSystemTool.
     */
    private static final class LinuxTool implements ISystemTool
    {
        /**
         * Every method below forwards to this reader unchanged, and the adapter adds no caching or
         * conversion.
         */
        private final LinuxSystemTool tool;

        private LinuxTool(LinuxSystemTool tool)
        {
            this.tool = tool;
        }

        @Override
        public long getPercentMemInfo()
        {
            return tool.getPercentMemInfo();
        }

        @Override
        public long getTotalMemInfo()
        {
            return tool.getTotalMemInfo();
        }

        @Override
        public long getAvailMemInfo()
        {
            return tool.getAvailMemInfo();
        }

        @Override
        public double getCpuInfo()
        {
            return tool.getCpuInfo();
        }

        @Override
        public List<DiskResouceUse> getDisk()
        {
            return tool.getDisk();
        }
    }
}
