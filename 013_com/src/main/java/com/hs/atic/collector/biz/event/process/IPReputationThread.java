/*
 * A background thread that buffers IP reputation events handed in by other threads and appends
 * them as semicolon-separated UTF-8 lines to a rolling set of files in the ipReputation folder
 * under the collector install path. Callers use addIPReputation, which appends to a pending list
 * under the lock. run polls every 100 ms, swaps the pending list for a new one under the same
 * lock, and then formats and writes the taken batch without holding the lock. Writes always go to
 * ipReputation_1.log. Once its counted lines pass fileMaxLineCount, every numbered file shifts up
 * by one, the file at fileRollBackCount is overwritten, and a new _1 file is started.
 */
package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.entity.event.IPReputationEvent;
import com.hs.atic.collector.util.AticInstallUtil;
import com.hs.atic.collector.util.LogManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

import org.apache.log4j.Logger;

/**
 * 类说明：文件写到磁盘
 * 
 */
public class IPReputationThread extends Thread {
    /** 日志对象 */
    private static final Logger LOGGER = LogManager.getInstance().getDBLog();
    /** 锁对象 ipReputationList */
    protected ReentrantLock lock = new ReentrantLock();
    /** 回滚的文件个数 */
    protected int fileRollBackCount = 100;
    /** 单个滚动文件最大行数 */
    protected int fileMaxLineCount = 10000;
    /** 待写入的IPReputation事件列表 */
    private List<IPReputationEvent> ipReputationList = new ArrayList<IPReputationEvent>();
    /** ipReputation文件头 */
    private final static String IPREPURU_FILE_HEAD = "ipReputation_";
    /** ipReputation文件扩展名 */
    private final static String IPREPURU_FILE_TAIL = ".log";
    /** ipReputation文件路径 */
    private static final String IPREPURU_FILE_PATH = AticInstallUtil.getInstance().getCollectorInstallPath()
            + File.separator + "ipReputation";
    /** 本地IPReputation默认文件 */
    private final static String DEFAULT_IPREPURU_FILE = AticInstallUtil.getInstance().getCollectorInstallPath()
            + File.separator + "ipReputation" + File.separator + IPREPURU_FILE_HEAD + "1" + IPREPURU_FILE_TAIL;

    /**
     * The worker loop never ends on its own. It creates the folder once, then alternates between
     * draining the pending list and sleeping.
     */
    @Override
    public void run() {
        LOGGER.info("IPReputationThread: start");
        List<IPReputationEvent> ipReputationListTemp = null;
        createIPReputationDirectory();
        while (true) {
            // The emptiness check runs before the lock is taken, so idle polls skip locking. The
            // list is read and replaced only under the lock.
            if (!ipReputationList.isEmpty()) {
                lock.lock();
                try {
                    // Swapping the reference means later addIPReputation calls fill the new list,
                    // while the taken batch can be written without holding the lock.
                    ipReputationListTemp = ipReputationList;
                    ipReputationList = new ArrayList<IPReputationEvent>();
                } finally {
                    lock.unlock();
                }
                // Disk I/O runs outside the lock so that slow writes do not block producers
                // calling addIPReputation.
                createIPReputationFileAndWrite(ipReputationListTemp);
            }
            try {
                // An interrupt is only logged and the loop keeps running, so this thread cannot be
                // stopped by interrupting it.
                sleep(100);
            } catch (InterruptedException e) {
                LOGGER.error("sleep error");
            }
        }
    }

    /**
     * 把IPReputation事件加入列表
     * 
     * @param ipReputationListParam
     *            参数
     */
    public void addIPReputation(List<IPReputationEvent> ipReputationListParam) {
        // Uses the same lock as the swap in run, so each call's events land wholly in one batch. A
        // null argument makes addAll throw a NullPointerException, but the finally block still
        // releases the lock.
        lock.lock();
        try {
            ipReputationList.addAll(ipReputationListParam);
        } finally {
            lock.unlock();
        }
    }

    /**
     * 创建IPReputation存储文件夹
     */
    private void createIPReputationDirectory() {
        try {
            File file = new File(IPREPURU_FILE_PATH);
            if (!file.exists()) {
                // mkdir creates only the last path element. If the install folder is missing, this
                // only logs, and later writes fail when opening the file.
                if (!file.mkdir()) {
                    LOGGER.error("when IPReputation directory,fail.");
                }
            }
        } catch (SecurityException e) {
            LOGGER.error("when IPReputation directory,fail." + e.getMessage());
        } catch (RuntimeException e1) {
            LOGGER.error("when IPReputation directory,runtime Exception." + e1.getMessage());
        }
    }

    /**
     * 创建文件并写入
     * 
     * @param events
     *            IPReputationEvents
     */
    private void createIPReputationFileAndWrite(List<IPReputationEvent> events) {
        // Any exception while formatting or writing is logged here, and the batch is dropped
        // rather than queued again.
        try {
            String[] lines = new String[events.size()];
            int i = 0;
            // 生成每个事件对应的行
            for (IPReputationEvent each : events) {
                // Each element holds one finished line, including its LogManager.NEXT_LINE
                // terminator, so the writer can append the elements unchanged.
                lines[i] = getEventLineString(each) + LogManager.NEXT_LINE;
                i++;
            }
            LOGGER.debug("IPReputationEvent line num=" + i);
            writeIPReputationLinesToFile(lines);
        } catch (Exception e) {
            LOGGER.error("Wirte IPReputationEvent Error", e);
        }
    }

    /**
     * 获取IPReputation文件行数
     * 
     * @return int IPReputation文件行数
     */
    public static int getIPReputationFileLineNum() {
        // Counts lines in ipReputation_1.log as the number of line terminators plus one, or
        // returns -1 if the file is missing or cannot be read. For example, three
        // newline-terminated lines give 4, and an empty file gives 1.
        int lineNumber = 0;
        // IPReputation文件名
        String filePath = DEFAULT_IPREPURU_FILE;
        InputStreamReader reader = null;
        LineNumberReader lineNumberReader = null;
        try {
            FileInputStream fileInputStream = new FileInputStream(filePath);
            reader = new InputStreamReader(fileInputStream, "UTF-8");
            lineNumberReader = new LineNumberReader(reader);
            // 跳过所有的字符
            long oldLineNum = lineNumberReader.skip(Long.MAX_VALUE);
            if (oldLineNum < 0) {
                lineNumber = 0;
            } else {
                lineNumber = lineNumberReader.getLineNumber() + 1;
            }
        } catch (FileNotFoundException e) {
            // 文件不存在
            lineNumber = -1;
            // The -1 result tells writeIPReputationLinesToFile to drop the batch.
            LOGGER.error("file.getFileLineNum() e" + e);
        } catch (IOException e) {
            lineNumber = -1;
            LOGGER.error("file.getFileLineNum() e" + e);
        } finally {
            // Closing the LineNumberReader also closes the reader it wraps. Closing an already
            // closed stream has no effect, so the second close is harmless.
            if (lineNumberReader != null) {
                try {
                    lineNumberReader.close();
                } catch (IOException e) {
                    LOGGER.error("reader.close() IOException", e);
                }
            }
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    LOGGER.error("reader.close() IOException", e);
                }
            }
        }
        return lineNumber;
    }

    /**
     * 新文件输出流
     * 
     * @return OutputStreamWriter 新文件输出流
     */
    private OutputStreamWriter getIPReputationFileOutStream() {
        // Opens ipReputation_1.log for appending as UTF-8, creating it first if needed. Returns
        // null if creation reports failure or an IOException occurs.
        OutputStreamWriter fileOut = null;
        try {
            // 本地IPREPURU文件名
            String filePath = DEFAULT_IPREPURU_FILE;
            File file = new File(filePath);
            // 如果本地IPREPURU文件不存在，则创建
            if (!file.exists()) {
                if (!file.createNewFile()) {
                    LOGGER.error("create new file error");
                    return null;
                } else {
                    LOGGER.debug("file.createNewFile()");
                }
            }
            fileOut = new OutputStreamWriter(new FileOutputStream(DEFAULT_IPREPURU_FILE, true), "UTF-8");
        } catch (IOException e) {
            LOGGER.error("write to srcTopnEvents IOException." + e.getMessage());
        }
        return fileOut;
    }

    /**
     * 关闭文件输出流
     * 
     * @param fileOut
     *            fileOut
     */
    private void closeIPReputationFileOutStream(OutputStreamWriter fileOut) {
        // Accepts null, because this is called both on rollover and in the writer's finally block,
        // even when no stream was opened.
        try {
            if (fileOut != null) {
                fileOut.close();
            }
        } catch (IOException e) {
            LOGGER.error("closeIPReputationFileOutStream.close() IOException", e);
        }
    }

    /**
     * 获取文件名字
     * 
     * @param i
     *            文件后缀序号
     * @return 文件名字
     */
    private String getRollingFileName(int i) {
        // Builds the path for a numbered file. For example, i = 3 gives the install path plus
        // ipReputation/ipReputation_3.log, and i = 1 gives the same path as DEFAULT_IPREPURU_FILE.
        return AticInstallUtil.getInstance().getCollectorInstallPath() + File.separator + "ipReputation"
                + File.separator + IPREPURU_FILE_HEAD + i + IPREPURU_FILE_TAIL;
    }

    /**
     * 文件重命名回滚
     */
    private void rollbackIPReputationFile() {
        try {
            // Walks downward so that each rename target has just been cleared. With a count of
            // 100, the loop deletes _100 and renames _99 to _100, and so on down to deleting _2
            // and renaming _1 to _2. This leaves no _1 file until the next open creates one.
            for (int i = fileRollBackCount; i > 1; i--) {
                String newFileString = getRollingFileName(i);
                File newFile = new File(newFileString);
                if (newFile.exists()) {
                    // The target is deleted first because File.renameTo may fail when the target
                    // already exists on some platforms.
                    if (newFile.delete()) {
                        LOGGER.info("rollbackIPReputationFile delete file success " + newFile.getName());
                    } else {
                        LOGGER.error("rollbackIPReputationFile delete file failed " + newFile.getName());
                    }
                }
                String oldFileString = getRollingFileName(i - 1);
                File oldFile = new File(oldFileString);
                if (oldFile.exists()) {
                    if (oldFile.renameTo(newFile)) {
                        LOGGER.info("rollbackIPReputationFile renameTo file success " + newFile.getName());
                    } else {
                        LOGGER.error("rollbackIPReputationFile renameTo file failed " + oldFile.getName());
                    }
                }
            }
        } catch (Exception e) {
            // Any failure stops the shift where it is, and the shift is not undone.
            LOGGER.error("closeIPReputationFileOutStream.close() IOException", e);
        }
    }

    /**
     * 写行数据至文件
     * 
     * @param lines
     *            写入内容数组
     */
    private void writeIPReputationLinesToFile(String[] lines) {
        OutputStreamWriter fileOut = getIPReputationFileOutStream();
        try {
            // The count includes the extra one from getIPReputationFileLineNum. If 9998
            // newline-terminated lines exist, the count is 9999. The next line makes 10000 and is
            // appended, and the one after makes 10001, which rolls the files over before it is
            // written.
            int fileLastLine = getIPReputationFileLineNum();
            // If the file is missing or unreadable, the whole batch is dropped. The finally block
            // still closes the stream.
            if (fileLastLine < 0) {
                LOGGER.error("writeIPReputationLinesToFile fileLastLine < 0");
                return;
            }
            int currentLine = fileLastLine;
            for (int i = 0; i < lines.length; i++) {
                currentLine++;
                // 文件行数大于最大行数，生成新的文件
                if (currentLine > fileMaxLineCount) {
                    // The open stream is closed before the files are renamed, so the file being
                    // moved has no handle open on it.
                    closeIPReputationFileOutStream(fileOut);
                    rollbackIPReputationFile();
                    fileOut = getIPReputationFileOutStream();
                    // The counter restarts for the new _1 file that was just opened.
                    currentLine = 0;
                }
                fileOut.append(lines[i]);
            }
        } catch (IOException e) {
            LOGGER.error("write to srcTopnEvents IOException." + e.getMessage());
        } finally {
            closeIPReputationFileOutStream(fileOut);
        }
    }

    /**
     * 拿一行记录的字符串
     * 
     * @param event
     *            event
     * @return 一行记录的字符串
     */
    private String getEventLineString(IPReputationEvent event) {
        // Builds one record in a fixed column order, with ';' after every field including the
        // last. Readers of these files parse by position, so adding or reordering fields shifts
        // every later column. getSrcIp fills both the fourth and the seventh column.
        StringBuffer buffer = new StringBuffer();
        // The first column is the event's logTime divided by 1000.
        buffer.append(event.getLogTime() / 1000);
        buffer.append(";");
        buffer.append(event.getDeviceIp());
        buffer.append(";");
        buffer.append(event.getDeviceType());
        buffer.append(";");
        buffer.append(event.getSrcIp());
        buffer.append(";");
        buffer.append(event.getReportTime());
        buffer.append(";");
        buffer.append(event.getSrcIpType());
        buffer.append(";");
        buffer.append(event.getSrcIp());
        buffer.append(";");
        buffer.append(event.getZoneIpRptnEnableTime1());
        buffer.append(";");
        buffer.append(event.getZoneIpRptnEnableTime2());
        buffer.append(";");
        buffer.append(event.getAtkHitTime1());
        buffer.append(";");
        buffer.append(event.getAtkHitTime2());
        buffer.append(";");
        buffer.append(event.getAtkBlockTime1());
        buffer.append(";");
        buffer.append(event.getAtkBlockTime2());
        buffer.append(";");
        buffer.append(event.getPeaceHitTime1());
        buffer.append(";");
        buffer.append(event.getPeaceHitTime2());
        buffer.append(";");
        buffer.append(event.getAtkHitCount());
        buffer.append(";");
        buffer.append(event.getAtkBlockCount());
        buffer.append(";");
        buffer.append(event.getPeaceHitCount());
        buffer.append(";");
        buffer.append(event.getAtkSvcType1());
        buffer.append(";");
        buffer.append(event.getAtkSvcType2());
        buffer.append(";");
        buffer.append(event.getPeaceSvcType1());
        buffer.append(";");
        buffer.append(event.getPeaceSvcType2());
        buffer.append(";");
        buffer.append(event.getAtkDestIp1());
        buffer.append(";");
        buffer.append(event.getAtkDestIp2());
        buffer.append(";");
        buffer.append(event.getPeaceDestIp1());
        buffer.append(";");
        buffer.append(event.getPeaceDestIp2());
        buffer.append(";");
        buffer.append(event.getAtkType1());
        buffer.append(";");
        buffer.append(event.getAtkType2());
        buffer.append(";");
        return buffer.toString();
    }
}
