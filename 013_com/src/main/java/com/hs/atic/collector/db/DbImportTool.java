/*
 * Singleton polling loop that feeds staged text files to the database loaders. Once a second it
 * lists the .txt files in the event directory and groups them by the table name in each file name.
 * It builds one DbFileTask per table and passes each task to the loader that the factory returns
 * for that table. A file stays in the directory, and is listed again on each pass, until something
 * removes it.
 */
package com.hs.atic.collector.db;

import com.hs.atic.collector.util.EventUtil;
import com.hs.atic.collector.util.LogManager;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

public final class DbImportTool implements Runnable {
    private static final Logger LOGGER = LogManager.getInstance().getSysLogLogger();

    private static DbImportTool instance = new DbImportTool();

    private DbFileLoaderFactory factory = DefaultDbFileLoaderFactory.getInstance();

    private DbImportTool() {

    }

    public static DbImportTool getInstance() {
        return instance;
    }

    /**
     * Keyed by table name, so all files for one table end up in a single task. If an IOException
     * occurs, the remaining files are skipped for this pass, and the tasks built so far are still
     * returned.
     */
    private Collection<DbFileTask> createTask(File[] files) {
        Map<String, DbFileTask> tasks = new HashMap<String, DbFileTask>();
        try {
            for (File file : files) {

                String tableName = getTableNameByFileName(file.getName());
                if (tasks.containsKey(tableName)) {
                    tasks.get(tableName).addFile(file.getCanonicalPath());
                } else {
                    DbFileTask task = new DbFileTask();
                    task.setTableName(tableName);
                    task.addFile(file.getCanonicalPath());
                    tasks.put(tableName, task);
                }
            }
        } catch (IOException e) {
            LOGGER.error("getCanonicalPath() throws IOException");
        }
        return tasks.values();
    }

    private String getTableNameByFileName(String fileName) {
        // The table name is the text before the first '-', e.g. "alarm-42.txt" gives "alarm". A
        // name with no '-' gives index -1, and substring throws StringIndexOutOfBoundsException;
        // run catches it and drops that whole pass.
        int beginIndex = fileName.indexOf('-');
        return fileName.substring(0, beginIndex);
    }

    @Override
    // CHECKSTYLE:OFF
    public void run() {

        // The loop has no exit condition, and an interrupt during sleep is only logged.
        while (true) {

            try {
                File[] files = scanFile();
                Collection<DbFileTask> tasks = createTask(files);
                for (DbFileTask task : tasks) {
                    factory.getLoader(task.getTableName()).loadFile2Db(task);
                }
            } catch (RuntimeException e) {
                LOGGER.error("unKnow RuntimeException: " + e.getMessage());
            }
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                LOGGER.error("unKnow: " + e.getMessage());
            }
        }
        // CHECKSTYLE:ON
    }

    private File[] scanFile() {
        File directory = new File(EventUtil.EVENT_FILE_DIRECTORY);
        File[] files = directory.listFiles(new FilenameFilterImpl());
        // listFiles returns null when the directory is missing or unreadable; an empty array lets
        // the pass do nothing instead of failing.
        if (files == null) {
            files = new File[0];
        }
        return files;
    }

    private static class FilenameFilterImpl implements FilenameFilter {
        @Override
        public boolean accept(File dir, String name) {
            // Only .txt names are accepted, so the .part files that DbWriteTool is still writing
            // are never picked up.
            return name.endsWith(".txt");
        }
    }

}
