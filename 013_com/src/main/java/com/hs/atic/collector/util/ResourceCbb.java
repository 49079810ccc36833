/*
 * Binds Java to a native resource-query library through JNA, loaded once at interface
 * initialization. The Linux or Windows library file is picked from the os.name property, and both
 * are placed under the collector install path. SYNC_INSTANCE wraps INSTANCE so that concurrent
 * callers are serialized. getWindowsResource takes a command-type string and has the native code
 * fill a ResourceResult passed by reference.
 */
package com.hs.atic.collector.util;

import com.hs.atic.bis.model.ResourceResult;
import com.sun.jna.Library;
import com.sun.jna.Native;

import java.io.File;
import java.util.Locale;

/**
 * 这个类用于访问内存查询的Jna接口
 */
public interface ResourceCbb extends Library {

    /**
     * These constants are evaluated when the interface initializes, so the install path must
     * already be resolvable.
     */
    String DLL_PATH_BASE = AticInstallUtil.getInstance().getCollectorInstallPath()
            + File.separator + "win32-x86-64" + File.separator;
    String SO_PATH_BASE = AticInstallUtil.getInstance().getCollectorInstallPath() + File.separator + "win32-x86-64"
            + File.separator;
    String WINDOWS_DLL_PATH = DLL_PATH_BASE + "Resource.dll";
    String LINUX_SO_PATH = DLL_PATH_BASE + "libResource.so";

    // 按操作系统加载对应的动态链接库
    ResourceCbb INSTANCE = Native.loadLibrary(isLinux() ? LINUX_SO_PATH : WINDOWS_DLL_PATH,
            ResourceCbb.class);
    // 同步访问的实例,供多线程调用
    ResourceCbb SYNC_INSTANCE = (ResourceCbb) Native.synchronizedLibrary(INSTANCE);

    /**
     * The native code writes the query result into resourceResult; the int it returns goes
     * straight back to the caller.
     */
    int getWindowsResource(String cmdType, ResourceResult.ByReference resourceResult);

    static boolean isWindows() {
        if (null != System.getProperty("os.name")) {
            return System.getProperty("os.name").toLowerCase(Locale.getDefault()).indexOf("windows") != -1;
        } else {
            return true;
        }
    }

    /**
     * A missing os.name gives false, which makes INSTANCE load the Windows library file.
     */
    static boolean isLinux() {
        if (null != System.getProperty("os.name")) {
            return System.getProperty("os.name").toLowerCase(Locale.getDefault()).indexOf("linux") != -1;
        } else {
            return false;
        }
    }
}
