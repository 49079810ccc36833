package com.hs.atic.sdk.bis.service;

import com.hs.atic.bis.model.DivertTacticsLog;

import java.io.File;
import java.util.List;

/**
 * Writes divert tactic logs for a time range into the given temporary file; logNum is the total
 * count of matching logs.
 */
public interface IDivertLogStorage {
	/**
	 * 导出日志
	 * 
	 * @param divertTacticsLogs
	 *            日志对象
	 * @param startTime
	 *            开始时间
	 * @param endTime
	 *            结束时间
	 * @param tempFile
	 * @param userName
	 * @param logNum
	 *            符合条件的日志总数
	 */
    void logExport(List<DivertTacticsLog> divertTacticsLogs, String startTime, String endTime, File tempFile, String userName, int logNum);
}
