/*
 * Holds the length limits and hash widths used by the update code, along with the native library
 * locations, which are built from a base directory resolved once at class load.
 */
package com.hs.atic.bis.lus.util;

import com.hs.atic.util.LibFilePathUtil;

public class AppUpdateConstants
{
    public static final int SIC_MAX_PRDNAME_LEN = 64;
    
    public static final int SIC_MAX_PRDVER_LEN = 32;
    
    public static final int SIC_MAX_SERVER_ADDR_LEN = 128;
    
    public static final int SIC_MAX_ESN_LEN = 2048;
    
    public static final int SIC_MAX_USERNAME_LEN = 64;
    
    public static final int SIC_MAX_PASSWORD_LEN = 64;
    
    public static final int SIC_MAX_FILEPATH_LEN = 128;
    
    public static final int SIC_MAX_SDBNAME_LEN = 64;
    
    public static final int SIC_MAX_ENGNAME_LEN = 64;
    
    public static final int SIC_MAX_ENGVER_LEN = 32;
    
    public static final int SIC_MAX_SDBVER_LEN = 32;
    
    public static final int SIC_MAX_REVERSE_LEN = 3;
    
    /**
     * Width that DownloadSignature.getFileDetailInfo left-pads SHA-256 hex strings to (32 bytes
     * give 64 hex characters).
     */
    public static final int COMPLETE_HASH_LENGTH = 64;
    
    /**
     * Width that DownloadSignature.getFileDetailInfoMD left-pads its hex hash to.
     */
    public static final int COMPLETE_HASH_LENGTH_MD = 32;
    
    /**
     * 调用libupdate.dll 返回结果成功
     */
    public static final int DLL_INVOKE_RESULT_SUCCESS = 0;
    
    /**
     * Computed once at class initialization. The two paths below append a name directly to it, so
     * it must already end with a path separator.
     */
    public static final String DLL_PATH = LibFilePathUtil.getDllFilePath();
    
    public static final String WINDOWS_DLL_PATH = DLL_PATH + "libupdate";
    
    public static final String LINUX_SO_PATH = DLL_PATH + "libAppUpdate_linux.so";
}
