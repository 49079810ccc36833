/*
 * Hands out increasing report session ids that survive restarts by keeping the last issued id as
 * decimal text in a sessionId file under WEB-INF/db below the application's real path. The static
 * block creates the directory and opens the file once; getNextSessionId then reads, increments and
 * rewrites the value under a fair lock, so concurrent callers in this JVM are served one at a
 * time.
 */
package com.security.ireport.util;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 产生报表会话id
 */
public abstract class CreateReportSessionId {
    
    private static final ReentrantLock LOCK = new ReentrantLock(true);

    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

    private static String filePath;

    private static String fileForId;

    private static long maxId = 0L;

    private static RandomAccessFile idFile;

    static {
        idFile = null;
        filePath = IReportUtil.getRealPath() + File.separator + "WEB-INF" + File.separator + "db";
        fileForId = filePath + File.separator +"sessionId";
        try {
            File path = new File(filePath);
            if(!path.exists()) {
                boolean mkdirs = path.mkdirs();
                if(!mkdirs) {
                    LOGGER.error("mkdirs : "+mkdirs);
                }
            }
            // Mode rws writes content and metadata through to storage on each update; if opening
            // fails, idFile stays null.
            idFile = new RandomAccessFile(fileForId,"rws");
        } catch (IOException e) {
            LOGGER.error("create file failed IOException");
        } catch (RuntimeException e) {
            LOGGER.error("create file failed RuntimeException");
        }
    }

    /**
     * 获取下一个sessionId
     * 
     * @return 会话id
     */
    public static long getNextSessionId() {
        long id;
        LOCK.lock();
        try {
            idFile.seek(0L);
            String line = idFile.readLine();
            // An empty file leaves maxId as it is, so on a fresh class and empty file the first id
            // is 1.
            if (null != line) {
                maxId = Long.parseLong(line);
            }
            idFile.seek(0L);
            idFile.writeBytes(String.valueOf(maxId + 1L));
        } catch (IOException e) {
            LOGGER.error("create sessionId failure IOException");
            // Any failure, including a null idFile left by the static block, sets maxId to -1 so
            // the finally step returns 0.
            maxId = -1L;
        } catch (RuntimeException e) {
            LOGGER.error("create sessionId failure RuntimeException");
            maxId = -1L;
        } finally {
            // Incremented and read while the lock is held.
            maxId += 1L;
            id = maxId;
            LOCK.unlock();
        }

        return id;
    }
}
