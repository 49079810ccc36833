/*
 * Background thread that buffers SrcTopnEvent lists from other threads and appends them as
 * semicolon-separated lines to text files under the collector install path. Producers call
 * addSrcTopnEvent under the lock. run polls every 100 ms, swaps the buffer for a new list under
 * the same lock, and writes the taken batch outside it, so producers never wait on file I/O. A new
 * file name is chosen only after FILE_PERIED_TIME milliseconds, stamped at the current time minus
 * timePeriod, which is 0 until set.
 */
package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.entity.event.SrcTopnEvent;
import com.hs.atic.collector.util.AticInstallUtil;
import com.hs.atic.collector.util.LogManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

import org.apache.log4j.Logger;

/**
 * 将SrcTopnEvent事件平行写入文件
 */
public class SrcTopnWirteFileThread extends Thread {
	private static final Logger LOGGER = LogManager.getInstance().getDBLog();
	private static final long FILE_PERIED_TIME = 87381000;
	private static final String FILE_NAME_START = "SrcTopnEvent_";
	private static final String FILE_PATH = AticInstallUtil.getInstance()
			.getCollectorInstallPath() + File.separator + "srcTopnEvents";
    /**
     * Guards srcTopnList between addSrcTopnEvent and the swap in run.
     */
    protected ReentrantLock lock = new ReentrantLock();
    /**
     * The buffer is replaced rather than cleared on each drain, so the taken list belongs to the
     * writer alone.
     */
    private List<SrcTopnEvent> srcTopnList = new ArrayList<SrcTopnEvent>();

	/**
	 * 中间变量，在同一时间，写同一次文件，创建文件的中间变量，不同时间创建不同名文件
	 */
	private long lastFileTime = 0;
	private String curFileName = "";
	/*
	 * 统计时间段
	 */
	private long timePeriod;
	public long getTimePeriod() {
		return timePeriod;
	}

	public void setTimePeriod(long timePeriod) {
		this.timePeriod = timePeriod;
	}
	/**
	 * The list passed in must be non-null; all of its elements are appended under the lock.
	 */
	public void addSrcTopnEvent(List<SrcTopnEvent> addlist) {
		lock.lock();
	    try {
            srcTopnList.addAll(addlist);
        } finally {
            lock.unlock();
        }
	}

	@Override
	public void run() {
		LOGGER.info("SrcTopnWirteFileThread: start");
		List<SrcTopnEvent> tmpSrLlist =null;
		// The directory is created once at start; a failure is only logged, and later writes then
		// fail inside writeLinesToFile, where they are logged.
		createDirectory();
		while (true) {
			if(!srcTopnList.isEmpty()){
				lock.lock();
				try {
					// Events added after this swap go into the new list and are written on a later
					// pass.
					tmpSrLlist = srcTopnList;
					srcTopnList = new ArrayList<SrcTopnEvent>();
				} finally {
					lock.unlock();
				}
				createFileAndWrite(tmpSrLlist);
			}
			try {
				// An interrupt is logged and the loop continues; the loop has no exit.
				sleep(100);
			} catch (InterruptedException e) {
				LOGGER.error("sleep error");
			}
		}
	}

	/**
	 * 创建文件路径
	 */
	private void createDirectory() {
		try {
			File f = new File(FILE_PATH);
			if (!f.exists()) {
				if (!f.mkdir()) {
					LOGGER.error("when srcTopnEvents directory,fail.");
				}
			}
		} catch (SecurityException ee) {
			LOGGER.error("when srcTopnEvents directory,fail."
					+ ee.getMessage());
		} catch (RuntimeException ee) {
			LOGGER.error("when srcTopnEvents directory,"
					+ "runtime Exception." + ee.getMessage());
		}
	}

	/**
	 * 创建文件，写入数据
	 * 
	 * @param srTopnEvents
	 */
	private void createFileAndWrite(List<SrcTopnEvent> srTopnEvents) {
		try {
			String fileName = getFileName();
			// Each event becomes one line ending in LogManager.NEXT_LINE, and the whole batch is
			// written with a single open and close.
			String[] lines = new String[srTopnEvents.size()];
			int tmpIndex = 0;
			for (SrcTopnEvent d : srTopnEvents) {
				lines[tmpIndex] = getDbString(d) + LogManager.NEXT_LINE;
				tmpIndex++;
			}

			LOGGER.debug("src topn events line num=" + tmpIndex);
			writeLinesToFile(fileName, lines);
		} catch (Exception e) {
			LOGGER.error("wirte src topn event error", e);
		}
	}

	private String getFileName() {
		long currTime = System.currentTimeMillis();
		// The first call, or a call after the period has passed, makes a new name; otherwise the
		// previous one is reused. For example, with timePeriod 300000 the name is stamped five
		// minutes before the call.
		if (0 == lastFileTime || currTime - lastFileTime >= FILE_PERIED_TIME) {
			lastFileTime = currTime;
			String time = new SimpleDateFormat("yyyyMMdd_HHmmss").format(currTime - timePeriod);
			this.curFileName = FILE_PATH + File.separator + FILE_NAME_START
					+ time + ".txt";
		}
		return this.curFileName;
	}

	/**
	 * 获得要插入记录中的value字符串
	 * 
	 * @param event
	 * @return
	 */
	private String getDbString(SrcTopnEvent event) {
		StringBuffer sb_Value = new StringBuffer();
		// Log time is converted from milliseconds to seconds. Fields are joined by ';', and a
		// trailing ';' is kept.
		sb_Value.append(event.getLogTime() / 1000);
		sb_Value.append(";");
		sb_Value.append(event.getDeviceIp());
		sb_Value.append(";");
		sb_Value.append(event.getDeviceType());
		sb_Value.append(";");
		sb_Value.append(event.getSrcIp());
		sb_Value.append(";");
		sb_Value.append(event.getRequestPps());
		sb_Value.append(";");
		sb_Value.append(event.getRequestKbps());
		sb_Value.append(";");
		sb_Value.append(event.getAttackDstIp());
		sb_Value.append(";");
		sb_Value.append(event.getUnAttackDstIp());
		sb_Value.append(";");
		return sb_Value.toString();
	}

	/**
	 * 写入文件
	 * 
	 * @param fileName
	 * @param lines
	 */
	private void writeLinesToFile(String fileName, String[] lines) {
		File f = null;
		OutputStreamWriter out = null;
		try {
			f = new File(fileName);
			// A false result from createNewFile is only logged; the append stream that follows
			// opens the file anyway.
			if (!f.exists()) {
				if (!f.createNewFile()) {
					LOGGER.error("create new file error");
				}
				LOGGER.debug("file.createNewFile()");
			}
			// Append mode lets every batch in one period accumulate in the same file.
			out = new OutputStreamWriter(new FileOutputStream(fileName, true),
					"UTF-8");
			for (int index = 0; index < lines.length; index++) {
				out.append(lines[index]);
			}
			LOGGER.debug("File.write() over.");
		} catch (IOException e) {
			LOGGER.error("write to srcTopnEvents IOException."
					+ e.getMessage());
		} finally {
			try {
				if (out != null) {
					out.close();
				}
			} catch (IOException e) {
				LOGGER.error("out.close() IOException", e);
			}
		}
	}
}
