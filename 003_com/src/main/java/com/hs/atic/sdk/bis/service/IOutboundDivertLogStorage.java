package com.hs.atic.sdk.bis.service;

import com.hs.atic.bis.model.OutboundDivertTacticsLog;

import java.io.File;
import java.util.List;

/**
 * Writes outbound divert tactic logs for a time range into the given temporary file; logNum is the
 * total count of matching logs.
 */
public interface IOutboundDivertLogStorage {
	/**
	 * 导出数据
	 * @param outboundDivertTacticsLogs
	 * @param startTime
	 * @param endTime
	 * @param tempFile
	 * @param userName
	 * @param logNum
	 */
	void logExport(List<OutboundDivertTacticsLog> outboundDivertTacticsLogs, String startTime, String endTime, File tempFile, String userName, int logNum);

}
