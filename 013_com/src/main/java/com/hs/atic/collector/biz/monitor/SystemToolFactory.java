/*
 * Chooses and caches the ISystemTool for the running OS from the os.name property, under a lock so
 * concurrent callers share one instance. isLinuxSystem makes the same Linux check on every call
 * without using the cache.
 */
package com.hs.atic.collector.biz.monitor;

import com.hs.atic.collector.util.LogManager;

import java.util.Locale;

import org.apache.log4j.Logger;

public final class SystemToolFactory {
    private static final Logger LOGGER =  LogManager.getInstance().getMonitorLog();
    private static final Object LOCK = new Object();
    private static ISystemTool systemTool = null;
    private SystemToolFactory() {
    }
    
    /**
     * 创建ISystemTool的实例,支持Linux和Windows
     * @return ISystemTool
     */
    public static ISystemTool getSystemTool() {
        // The lock covers both the cache check and the assignment, so only one tool is built.
        synchronized (LOCK) {
            if (systemTool != null) {
                return systemTool;
            }
            String osName = System.getProperty("os.name");
            if(null == osName) {
                // Nothing is cached on this path, so a later call tries again.
                return null;
            }
            String os = osName.toLowerCase(Locale.US);
            if (os.contains("win")) {
                try {
                    // If construction throws, systemTool stays null and the call returns null; the
                    // log line that follows still runs.
                    systemTool = new WindowsSystemTool();
                } catch (Exception e) {
                    LOGGER.info("init resource tool failed!" + e.getMessage());
                }
                LOGGER.info("use windows system tool");
            }
            // An os.name that matches neither test leaves systemTool null, and each later call
            // repeats the lookup.
            if (os.contains("linux")) {
                systemTool = new LinuxSystemTool();
                LOGGER.info("use linux system tool");
            }
            return systemTool;
        }
    }
    
    public static boolean isLinuxSystem() {
    	String osName = System.getProperty("os.name");
        if(null == osName) {
			return false;
		}
        String os = osName.toLowerCase(Locale.US);
        if (os.contains("linux")) {
			return true;
		} else {
    		return false;
    	}
    }
}
