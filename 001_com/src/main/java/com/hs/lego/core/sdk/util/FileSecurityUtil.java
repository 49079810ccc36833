package com.hs.lego.core.sdk.util;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.io.File;
import java.io.IOException;

/**
 * A security util for file utility.
 * 
 */
public class FileSecurityUtil {

    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CORE_BASE);

    /**
     * Get security file path.
     * 
     * @param filePathName
     * @return security file path;
     */
    public static String getSecurityPath(String filePathName) {
        File file = new File(filePathName);
        String canonicalPath = null;
        try {
            canonicalPath = file.getCanonicalPath();
        } catch (IOException e) {
            LOGGER.error("Error when try to get canonical path.");
        }
        // Returns null when the canonical path cannot be resolved, so callers must handle null.
        return canonicalPath;
    }
}
