/*
 * Singleton that stages lines for the database in a file in the event directory named
 * "<table>-<random>". It writes under a .part suffix and renames the file to .txt only after
 * writing finishes. DbImportTool lists .txt files only, so it sees finished files and never one
 * that is still being written.
 */
package com.hs.atic.collector.db;

import com.hs.atic.collector.util.EventUtil;
import com.hs.atic.collector.util.LogManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.SecureRandom;

import org.apache.log4j.Logger;

public final class DbWriteTool {

    private static DbWriteTool instance = new DbWriteTool();

    private static final Logger LOGGER = LogManager.getInstance().getDBLog();

    /**
     * Upper bound for nextInt, which excludes it, so the suffix ranges from 0 to 2147483646.
     */
    private static final int MAX_RANDOM = 0x7fffffff;

    private SecureRandom random = new SecureRandom();

    private DbWriteTool() {

    }

    public static DbWriteTool getInstance() {
        return instance;
    }

    /**
     *
     * @param tableName
     *            表名
     * @param lines
     *            日志信息
     */
    public void writeToDb(String tableName, String[] lines) {
        String absolutePath = null;
        try {

            // For table "alarm" and random value 42 this yields <dir>/alarm-42. The table name
            // must not contain '-', because the importer takes the text before the first '-' as
            // the table name.
            absolutePath = new StringBuilder().append(EventUtil.EVENT_FILE_DIRECTORY).append(File.separator)
                    .append(tableName).append('-').append(random.nextInt(MAX_RANDOM)).toString();
            write2TempFile(absolutePath, lines);
        } catch (RuntimeException e) {
            LOGGER.error("when write to file ,error happend");
        }
    }

    private void write2TempFile(String absolutePath, String[] values) {
        File file = new File(absolutePath + ".part");
        FileOutputStream stream = null;
        try {
            stream = new FileOutputStream(file);
            for (int i = 0; i < values.length; i++) {
                // Each string is written as-is with nothing added, so every element must already
                // end with its line terminator.
                stream.write(values[i].getBytes("utf-8"));
            }
        } catch (FileNotFoundException e1) {
            LOGGER.error("stream.write");
            // Each early return skips the rename, so a failed write never produces a .txt file.
            return;
        } catch (UnsupportedEncodingException e) {
            LOGGER.error("stream.write " + e.getMessage());
            return;
        } catch (IOException e) {
            LOGGER.error("stream.write");
            return;
        } finally {
            try {
                if (stream != null) {
                    stream.close();
                }
            } catch (IOException e) {
                LOGGER.error("stream.close() IOException");
            }
        }
        // The rename runs only when every line was written, so a partial file stays under .part.
        if (!file.renameTo(new File(absolutePath + ".txt"))) {
            LOGGER.error("file rename in error");
        }
    }
}
