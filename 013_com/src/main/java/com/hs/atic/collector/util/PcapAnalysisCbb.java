/*
 * Binds Java to a native packet-fingerprint analysis library through JNA, loading it once when the
 * interface is first used. The Linux .so or the Windows library is chosen from the os.name
 * property, with both paths built from the collector install path. SYNC_INSTANCE wraps INSTANCE so
 * that calls from several threads run one at a time. startFingerAnalysis hands over a file name
 * and gets its results written into a PcapAnalysisResult passed by reference.
 */
package com.hs.atic.collector.util;

import com.hs.atic.bis.model.PcapAnalysisResult;
import com.sun.jna.Library;
import com.sun.jna.Native;

import java.io.File;
import java.util.Locale;

/**
 * 这个类用于打包查询的Jna接口
 */
public interface PcapAnalysisCbb extends Library {

    /**
     * Interface fields are implicitly static final, so these paths are resolved at class
     * initialization, and the install path must be available by then.
     */
    String DLL_PATH_BASE = AticInstallUtil.getInstance().getCollectorInstallPath()
            + File.separator + "win32-x86-64" + File.separator;
    String SO_PATH_BASE = AticInstallUtil.getInstance().getCollectorInstallPath() + File.separator + "dll"
            + File.separator;
    String WINDOWS_DLL_PATH = DLL_PATH_BASE + "FingerAnalysis";
    String LINUX_SO_PATH = SO_PATH_BASE + "libfinger.so";

    // 按操作系统加载对应的动态链接库
    PcapAnalysisCbb INSTANCE = Native.loadLibrary(isLinux() ? LINUX_SO_PATH : WINDOWS_DLL_PATH,
            PcapAnalysisCbb.class);
    // 同步访问的实例,供多线程调用
    PcapAnalysisCbb SYNC_INSTANCE = (PcapAnalysisCbb) Native.synchronizedLibrary(INSTANCE);

    /**
     * The native side fills info in place; the int it returns is passed back to the caller
     * unchanged.
     */
    int startFingerAnalysis(String filename, PcapAnalysisResult.ByReference info);

    static boolean isWindows() {
        if (null != System.getProperty("os.name")) {
            return System.getProperty("os.name").toLowerCase(Locale.getDefault()).indexOf("windows") != -1;
        } else {
            return true;
        }
    }

    /**
     * When os.name is missing this returns false, so INSTANCE falls back to the Windows library
     * path.
     */
    static boolean isLinux() {
        if (null != System.getProperty("os.name")) {
            return System.getProperty("os.name").toLowerCase(Locale.getDefault()).indexOf("linux") != -1;
        } else {
            return false;
        }
    }
}
