/*
 * Binds through JNA to a native update library and exposes two native calls: one performs an
 * update, the other fetches the latest version, and both return an int status. The library is
 * loaded once when the interface is initialized. The Linux shared object is picked when the
 * os.name property contains "linux". Every other system, including an unknown one, loads the
 * Windows path. SYNC_INSTANCE wraps the same native handle so that calls made through it run one
 * at a time.
 */
package com.hs.atic.bis.lus.util;

import com.hs.atic.bis.lus.model.FsmProductParam;
import com.hs.atic.bis.lus.model.FsmProxyParam;
import com.hs.atic.bis.lus.model.FsmServerParam;
import com.hs.atic.bis.lus.model.FsmUpdateParam;
import com.hs.atic.bis.lus.model.LatestVersionTag;
import com.sun.jna.Library;
import com.sun.jna.Native;

import java.util.Locale;

public interface AppSumCbbLibrary extends Library
{
    /**
     * Any system that isLinux rejects, such as "Mac OS X", falls through to the Windows path. If
     * loading fails, the error surfaces while this interface is being initialized.
     */
    public static final AppSumCbbLibrary INSTANCE = Native.loadLibrary(AppSumCbbLibrary.isLinux() ?
            AppUpdateConstants.LINUX_SO_PATH : AppUpdateConstants.WINDOWS_DLL_PATH, AppSumCbbLibrary.class);
    
    /**
     * Only calls made through this wrapper are serialized, and they share one lock on the wrapped
     * library. Calls made directly through INSTANCE are not serialized.
     */
    public static final AppSumCbbLibrary SYNC_INSTANCE = (AppSumCbbLibrary)Native
            .synchronizedLibrary(AppSumCbbLibrary.INSTANCE);
    
    /** 升级 */
    public int libUpdate(FsmServerParam.ByReference server, FsmProxyParam.ByReference proxy,
            FsmProductParam.ByReference prdInfo, FsmUpdateParam.ByReference updateParam);
    
    /** 获取最新版本 */
    public int libGetVersion(FsmServerParam.ByReference server,
            FsmProxyParam.ByReference proxy, FsmProductParam.ByReference prdInfo,
            FsmUpdateParam.ByReference updateParam, LatestVersionTag latestTag);
    
    public static boolean isWindows()
    {
        // A missing os.name counts as Windows here, while isLinux treats it as not Linux.
        return null == System.getProperty("os.name")
                || System.getProperty("os.name")
                        .toLowerCase(Locale.getDefault())
                        .indexOf("windows") != -1;
    }
    
    public static boolean isLinux()
    {
        return null != System.getProperty("os.name")
                && System.getProperty("os.name")
                        .toLowerCase(Locale.getDefault())
                        .indexOf("linux") != -1;
    }
}
