/*
 * Background thread that, every 30 seconds, tries to run the daily summary for the next
 * unsummarized day. Progress is kept in conf/DailySummary.conf as one line of the form
 * "dayStart,status" and cached in dailySummaryConf, where "-1" means not yet loaded. Before
 * summarizing, status 1 is written. After success the line becomes today's start with status 0. A
 * run that stops midway therefore leaves status 1, and the next pass clears that day's partial
 * data before retrying.
 */
package com.hs.atic.collector.db.daemon;

import com.hs.atic.collector.util.CommonUtil;
import com.hs.atic.collector.util.LogManager;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.Calendar;

import org.apache.log4j.Logger;

public class SummaryThread extends Thread {
	private static final Logger LOGGER = LogManager.getInstance()
			.getDaySummLog();
	/**
	 * Pause of 30000 ms between passes, applied after both success and failure.
	 */
	private static final int I_WANNA_SLEEP_FOR_A_WHILE = 30 * 1000;
	private static final String DAILY_SUMMARY_CONF_FILE_PATH = "conf//DailySummary.conf";
	/**
	 * "-1" is the sentinel for a cache not yet loaded. isDailySummaryConfValid tests against it.
	 */
	private String dailySummaryConf = "-1";

	public SummaryThread() {
		this.setName("SummaryThread");
	}

	public void run() {
		// The loop has no exit. An interrupt during sleep is only logged, so the thread keeps
		// running.
		while (true) {
			try {
				startDailySummary();
			} catch (Exception e) {
				LOGGER.error("Starting daily summary failed." + e.getMessage());
			}

			try {
				Thread.sleep(I_WANNA_SLEEP_FOR_A_WHILE);
			} catch (InterruptedException e) {
				LOGGER.error("Interrupted Exception occurred when starting daily & monthly summary."
						+ e.getMessage());
			}
		}
	}

	private void startDailySummary() {
		if (!isDailySummaryConfValid()) {
			try {
				// A null or empty read falls back to the sentinel. A read failure also leaves it,
				// so the block below seeds the file with today's start and status 0.
				dailySummaryConf = readSummaryConfFile(DAILY_SUMMARY_CONF_FILE_PATH);
				if (CommonUtil.isNull(dailySummaryConf)) {
					dailySummaryConf = "-1";
				}
			} catch (IOException e) {
				LOGGER.error("Read config file error.");
			}
			if (!isDailySummaryConfValid()) {
				dailySummaryConf = summaryConfForToday();
				try {
					writeSummaryConfFile(DAILY_SUMMARY_CONF_FILE_PATH,
							dailySummaryConf);
				} catch (IOException e) {
					LOGGER.error("write config files error,system will retry ");
					return;
				}
			}
		}

		// Day values are in the same seconds-based units as time4TodayBeginning, so one day is
		// 86400.
		long dateTobeSummarized = getDateTobeSummarized(dailySummaryConf);
		long status = getStatus(dailySummaryConf);
		final long today = CommonUtil.time4TodayBeginning();

		// Nothing is done until the stored day is earlier than today's start. For example, after a
		// successful run stores today, each pass returns here until midnight.
		if (dateTobeSummarized >= today) {
			return;
		}

		// When more than one day behind, for example three days, only that oldest day is cleared
		// and summarized, with errors just logged. The conf then jumps to yesterday with status 0,
		// so the days in between are skipped.
		if (today - dateTobeSummarized > 24 * 60 * 60) {
			LOGGER.info("Some data will be throw because of overtime ");
			try {
				SummaryManager.clearData(dateTobeSummarized);
				try {
					SummaryManager.doDailySummary(dateTobeSummarized);
				} catch (Exception e) {
					LOGGER.error("summary data failure,Time is "
							+ dateTobeSummarized + ". " + e.getMessage());
				}

				// skip ahead to yesterday
				dateTobeSummarized = today - 24 * 60 * 60;
				status = 0l;
				dailySummaryConf = dateTobeSummarized + "," + status;

				writeSummaryConfFile(DAILY_SUMMARY_CONF_FILE_PATH, today
						- 24 * 60 * 60 + "," + 0);

			} catch (IOException e) {
				LOGGER.error("write config files error,system will retry ");
				return;
			}

		}

		LOGGER.info("Summary begin");
		Calendar rightNow = Calendar.getInstance();
		int newHour = rightNow.get(Calendar.HOUR_OF_DAY);
		// No summary runs during local hour 0; the pass returns and tries again 30 seconds later.
		if (newHour == 0) {
			return;
		}

		// delete the data in DB;
		if (status != 0l) {
			if (SummaryManager.clearData(dateTobeSummarized)) {
				LOGGER.info("Deleting trash data succeeded");
			} else {
				LOGGER.info("system will retry ");
				return;
			}
		}

		// The day is marked in progress before summarizing, so an interrupted run is detected on
		// the next pass.
		dailySummaryConf = dateTobeSummarized + ",1";
		boolean isSucess = false;
		try {
			writeSummaryConfFile(DAILY_SUMMARY_CONF_FILE_PATH,
					dailySummaryConf);
			isSucess = true;
		} catch (IOException e1) {
			LOGGER.error("write config files error,system will retry ");
			return;
		}

		try {
			// On an exception the day's data is cleared and the file keeps status 1, so the next
			// pass clears again and retries. A false return also leaves status 1.
			isSucess = SummaryManager.doDailySummary(dateTobeSummarized);
		} catch (Exception e) {
			LOGGER.error("SummaryManager.doDailySummary!" + e.getMessage());
			SummaryManager.clearData(dateTobeSummarized);
			return;
		}

		if (isSucess) {
			// Moving the conf to today's start makes later passes stop at the date check until the
			// next day.
			dailySummaryConf = summaryConfForToday();
			try {
				writeSummaryConfFile(DAILY_SUMMARY_CONF_FILE_PATH,
						dailySummaryConf);
			} catch (IOException e) {
				LOGGER.error("write config files error,system will retry ");
				return;
			}
			LOGGER.info("Summary sucessed!!!");
		}

	}

	private String readSummaryConfFile(String filePath) throws IOException {
		// Only the first line is read. An empty file yields "-1", and a missing file throws from
		// the stream constructor to the caller.
		String summaryConf = "-1";
		BufferedReader bufferedReader = new BufferedReader(
				new InputStreamReader(new FileInputStream(filePath), "utf-8"));
		try {
			if (bufferedReader.ready()) {
				summaryConf = bufferedReader.readLine();
			}
		} catch (IOException e) {
			LOGGER.error("bufferedReader read error");
			return summaryConf;
		} finally {
			bufferedReader.close();
		}
		return summaryConf;
	}

	private void writeSummaryConfFile(String filePath,
			String summaryConfForToday) throws IOException {
		// Each write replaces the whole file with the given line, with no trailing newline.
		BufferedWriter fileWriter = new BufferedWriter(
				new OutputStreamWriter(new FileOutputStream(filePath), "UTF-8"));
		try {
			fileWriter.write(summaryConfForToday);
		} catch (IOException e) {
			LOGGER.error("fileWriter write in error");
			return;
		} finally {
			fileWriter.close();
		}
	}

	private boolean isDailySummaryConfValid() {
		return !this.dailySummaryConf.equals("-1");
	}

	private String summaryConfForToday() {
		return CommonUtil.time4TodayBeginning() + "," + 0;
	}

	/**
	 * Both parsers expect "day,status". A malformed line throws a runtime exception, which run
	 * catches and logs before the next pass.
	 */
	private long getDateTobeSummarized(String summaryConf) {
		String[] temp = summaryConf.split(",");
		return Long.parseLong(temp[0]);
	}

	private long getStatus(String summaryConf) {
		String[] temp = summaryConf.split(",");
		return Long.parseLong(temp[1]);
	}

}
