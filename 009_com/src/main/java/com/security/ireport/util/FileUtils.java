/*
 * Closes streams without letting an IOException escape, logging the failure instead.
 */
package com.security.ireport.util;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.io.Closeable;
import java.io.IOException;

/**
 * 文件流工具.
 */
public final class FileUtils {

    private static final transient Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

    private FileUtils() {
    }

    /**
     * 关闭流，null忽略，关闭失败只记录日志.
     *
     * @param closeable 流
     */
    public static void closeQuietly(Closeable closeable) {
        if (null == closeable) {
            return;
        }
        try {
            // Only IOException is caught: runtime exceptions from close still propagate, and the
            // log keeps the message but not the stack trace.
            closeable.close();
        } catch (IOException e) {
            LOGGER.error("close stream failed. " + e.getMessage());
        }
    }
}
