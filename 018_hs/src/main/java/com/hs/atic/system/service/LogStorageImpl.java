/*
 * Exports log rows older than a cutoff into a timestamped zip under the dump path, then deletes
 * those rows from their tables. transferLog covers the system operation log and both divert logs,
 * while transferDivertTacticsLog covers only the divert logs and skips any table whose count does
 * not exceed minCount. Both follow the same order: memory check, capacity check, counts, export of
 * each table into a subdirectory of the timestamped folder, zip, removal of the folder, row
 * deletion, and an operation-log record. The operation log is queried and deleted in milliseconds
 * and the divert tables in seconds, so each call derives the divert cutoff from endTime.
 */
package com.hs.atic.system.service;

import com.hs.atic.sdk.bis.service.IDivertTacticsLogService;
import com.hs.atic.sdk.bis.service.IOutboundDivertTacticsLogService;
import com.hs.lego.cbb.validity.service.ILogStorage;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.file.util.FileZip;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.LogStorageUtil;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class LogStorageImpl implements ILogStorage
{
	protected Log logger = LogFactory.getInstance(Module.ATIC_SYSTEM_DUMP);
	/**
	 * All three services are injected through the setters and used without null checks.
	 */
	private ISysOptLog sysOptLog;
	private IDivertTacticsLogService divertTacticsLogService;
	private IOutboundDivertTacticsLogService outboundDivertTacticsLogService;
	/**
	 * Inbound and outbound divert logs are stored in seconds while endTime is in milliseconds; for example
	 * 1700000000123 ms becomes 1700000000 s.
	 */
	private static int SECOND = 1000;
	/*
	 * 将截止时间之前的日志表数据导成文件供外部切换/导出使用
	 * 
	 * 流程:
	 * 1 生成以当前时间命名的目录
	 * 2 将系统操作日志、进出境定向日志、外发定向日志分别导出到该目录下的子目录
	 * 3 压缩目录并删除原目录
	 * 4 调用 deleteAllLog 删除数据表中的历史数据
	 * 5 记录切换日志
	 * 
	 * 返回值:
	 * 	成功：返回 zip 的文件名
	 * 	内存不足：返回空串
	 * 	无日志：返回 lego.dic.warningaralm.noexist
	 *
	 */
	@Override
	public String transferLog(String fileType,long endTime,String lang){
			
		if(!LogStorageUtil.hasEnoughMemory()){
				return "";
		}
		sysOptLog.judgingCapacity("log_bk");
		logger.info("System transferLog begin");
		int optLogTotalNum = getCountWithOptLog(endTime);
		// Integer division truncates, e.g. endTime 1700000000999 gives divertEndTime 1700000000,
		// so "logTime < divertEndTime" leaves out rows stamped in that last second.
		long divertEndTime = endTime/SECOND;
		int inboundLogTotalNum = getCountWithInboundDivertLog(divertEndTime);
	   	int outboundLogTotalNum = getCountWithOutboundDivertLog(divertEndTime);
	   	// One positive count is enough to build an archive; only when all three are zero or less
	   	// is the no-log record written.
	   	if(optLogTotalNum <= 0 && inboundLogTotalNum <= 0 && outboundLogTotalNum <= 0){
	   		writeOptLogNoFile();
	   		return "lego.dic.warningaralm.noexist";
	   	}
	   	
	   	Date date = new Date();
		// The formatted current time names the folder, the zip and the logged file, so all three
		// share one base name.
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss-ms");
		String dateTime = dateFormat.format(date);
	   	String tempfileName = dateTime;
	   	// The timestamped folder is created under this dump root, which is created first if
	   	// needed.
	   	String currentPath = LogStorageUtil.getDumpPathByDateType("log_bk");
	   	LogStorageUtil.createDirectory(currentPath);
	   	
		logger.info("log dump create:"+dateTime);
		
		// The whole timestamped folder, deleted once the zip has been written.
		File tempFileDir= new File(currentPath + File.separator + tempfileName);
		logger.info("log dump ,endTime:" + endTime + "optLogTotalNum:" + optLogTotalNum + "inboundLogTotal:" + inboundLogTotalNum );

		if(optLogTotalNum > 0) {
			// Each query uses the same time unit as its table, so the divert logs use divertEndTime
			// and the operation log uses endTime.
			StringBuffer sBufQObj = new StringBuffer("FROM OptLogMo where opTime < " + endTime); 
			//日志类型为系统操作日志
			File tempFileDir1 = new File(currentPath + File.separator + tempfileName + File.separator + "systemOptLog");
			// The operation-log export also gets a detail subdirectory, while transLog2File
			// receives the systemOptLog parent.
			LogStorageUtil.createDirectory(currentPath + File.separator + tempfileName + File.separator + "systemOptLog" + File.separator + "detail");
			sysOptLog.transLog2File(optLogTotalNum, sBufQObj, fileType, lang, tempFileDir1, tempfileName);
		}
		
		if(inboundLogTotalNum > 0) {
			StringBuffer sBufQObj = new StringBuffer("FROM DivertTacticsLog where logTime < " + divertEndTime);//进出境定向日志DivertTacticsLog
			//日志类型为进出境定向日志
			File tempFileDir1 = new File(currentPath + File.separator + tempfileName + File.separator + "inboundDivertLog");
			LogStorageUtil.createDirectory(currentPath + File.separator + tempfileName + File.separator + "inboundDivertLog");
			// Each service gets its count, its query, the output directory and the shared base
			// name, so all exports land in the same folder.
			divertTacticsLogService.transLog2File(inboundLogTotalNum, sBufQObj, fileType, lang, tempFileDir1, tempfileName);
		}
		
		if(outboundLogTotalNum > 0) {
			StringBuffer sBufQObj = new StringBuffer("FROM OutboundDivertTacticsLog where logTime < " + divertEndTime); //外发定向日志OutboundDivertTacticsLog
			//日志类型为外发定向日志
			File tempFileDir1 = new File(currentPath + File.separator + tempfileName	 + File.separator + "outboundDivertLog");
			LogStorageUtil.createDirectory(currentPath + File.separator + tempfileName + File.separator + "outboundDivertLog");
			outboundDivertTacticsLogService.transLog2File(outboundLogTotalNum, sBufQObj, fileType, lang, tempFileDir1, tempfileName);
		}
			
		
		
		// A zip failure returns an empty string; no rows are deleted.
		try {
		  //压缩文件夹
		  FileZip.zip(currentPath + File.separator + tempfileName, currentPath + File.separator + tempfileName + ".zip", tempfileName);
		  //删除原文件夹
		  FileZip.getInstance().deleteFile(tempFileDir);
		}catch (Exception e) {
		  logger.error("zip file error!" + e.getMessage());
		  return "";
		}
		//删除数据表中的历史数据
		deleteAllLog(endTime);
		
		// The count written to the record is the operation-log count only; the divert counts are
		// not included.
		writetTransferLog(endTime, tempfileName, optLogTotalNum);
		// The name is relative to the dump root, e.g. <timestamp>.zip.
		return tempfileName+".zip";
	}
	//传输进出境定向日志和外发定向日志
	@Override
	public String transferDivertTacticsLog(String fileType,long endTime,String lang, long minCount){
		
		// Example: minCount 1000 with inbound 1500 and outbound 800 exports and deletes only the
		// inbound rows; the outbound rows stay in their table.
		if(!LogStorageUtil.hasEnoughMemory()){
			return "";
		}
		// The capacity check uses "divert_log_bk", but the archive below is written under the
		// "log_bk" dump root.
		sysOptLog.judgingCapacity("divert_log_bk");		
		logger.info("System transfer devert Log begin");
		long divertEndTime = endTime/SECOND;
		int inboundLogTotalNum = getCountWithInboundDivertLog(divertEndTime);
	   	int outboundLogTotalNum = getCountWithOutboundDivertLog(divertEndTime);
	   	
	   	// With minCount 0 this matches the divert part of transferLog's test, since counts of zero
	   	// or less skip the archive.
	   	if(inboundLogTotalNum <=  minCount && outboundLogTotalNum <= minCount){
	   		writeOptLogNoFile();
	   		return "lego.dic.warningaralm.noexist";
	   	}
	   	
	   	Date date = new Date();
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss-ms");
		String dateTime = dateFormat.format(date);
	   	String tempfileName = dateTime;
	   	String currentPath = LogStorageUtil.getDumpPathByDateType("log_bk");
	   	LogStorageUtil.createDirectory(currentPath);
	   	
		logger.info("create dateTime:" + dateTime + ",endTime:" + endTime + ",TotalNum:" + inboundLogTotalNum);
		
		File tempFileDir= new File(currentPath + File.separator + tempfileName);	
		
		if(inboundLogTotalNum > minCount) {
			StringBuffer sBufQObj = new StringBuffer("FROM DivertTacticsLog where logTime < " + divertEndTime);//进出境定向日志DivertTacticsLog
			
			//日志类型为进出境定向日志
			File tempFileDir1 = new File(currentPath + File.separator + tempfileName + File.separator + "inboundDivertLog");
			LogStorageUtil.createDirectory(currentPath + File.separator + tempfileName + File.separator + "inboundDivertLog");
			divertTacticsLogService.transLog2File(inboundLogTotalNum, sBufQObj, fileType, lang, tempFileDir1, tempfileName);
		}
		
		if(outboundLogTotalNum > minCount) {
			StringBuffer sBufQObj = new StringBuffer("FROM OutboundDivertTacticsLog where logTime < " + divertEndTime); //外发定向日志OutboundDivertTacticsLog
			//日志类型为外发定向日志
			File tempFileDir1 = new File(currentPath + File.separator + tempfileName	 + File.separator + "outboundDivertLog");
			LogStorageUtil.createDirectory(currentPath + File.separator + tempfileName + File.separator + "outboundDivertLog");
			outboundDivertTacticsLogService.transLog2File(outboundLogTotalNum, sBufQObj, fileType, lang, tempFileDir1, tempfileName);
		}
			
			
		logger.info("create dateTime2:" + dateTime);
		try {
		  //压缩文件夹
		  FileZip.zip(currentPath + File.separator + tempfileName, currentPath + File.separator + tempfileName + ".zip", tempfileName);
		  //删除原文件夹
		  FileZip.getInstance().deleteFile(tempFileDir);
		}catch (Exception e) {
		  logger.error("zip file error!" + e.getMessage());
		  return "";
		}
		//删除数据表中的历史数据
		if(inboundLogTotalNum > minCount) {
			divertTacticsLogService.deleteLog(divertEndTime);
		}
		if(outboundLogTotalNum > minCount) {
			outboundDivertTacticsLogService.deleteLog(divertEndTime);
		}
		// The record's count is the inbound count only.
		writetTransferLog(endTime, tempfileName, inboundLogTotalNum);
		return tempfileName+".zip";
	}
	
	/**
	 * 记录切换日志
	 * @param endTime
	 * @param tempfileName
	 * @param totalNum
	 */
	private void writetTransferLog(long endTime, String tempfileName, int totalNum) {
		// Writes a success record whose detail parameters are, in order, the cutoff formatted as
		// yyyy-MM-dd HH:mm:ss in the default time zone, the count as text, and the zip name.
		SysOptLog oOptLog = new SysOptLog();
		oOptLog.setTarget("lego.sys.sysLog.operLog");
		oOptLog.setTargetLocal(true);
		oOptLog.setDate(new Date());
		oOptLog.setDetail("lego.ver.storage.sysOptLog");
		oOptLog.setLevel(1);
		oOptLog.setModule("lego.dic.module.system");
		oOptLog.setOperation("lego.lab.storage.sysOptLog");
		oOptLog.setResult(1);
		oOptLog.setTerminalIp("127.0.0.1");

		// endTime is still in milliseconds here, so it goes to Date unchanged.
		Date da = new Date(endTime);
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String dt = df.format(da);
		String filePathTemp = tempfileName + ".zip";
		String[] para = new String[] { dt, "" + totalNum, filePathTemp };
		oOptLog.setDetailPara(para);
		oOptLog.setOperator("system");
		sysOptLog.writeOptLog(oOptLog);
	}
	
	/**
	 * 提示无日志可切换
	 */
	private void writeOptLogNoFile() {
		// Uses the same fields as the transfer record but carries the no-log key as detail and no
		// detail parameters; callers return that same key.
		SysOptLog oOptLog = new SysOptLog();
		oOptLog.setTarget("lego.sys.sysLog.operLog");
		oOptLog.setTargetLocal(true);
		oOptLog.setDate(new Date());
		oOptLog.setDetail("lego.dic.warningaralm.noexist");
		oOptLog.setLevel(1);
		oOptLog.setModule("lego.dic.module.system");
		oOptLog.setOperation("lego.lab.storage.sysOptLog");
		oOptLog.setResult(1);
		oOptLog.setOperator("system");
		oOptLog.setTerminalIp("127.0.0.1");

		sysOptLog.writeOptLog(oOptLog);		
	}
	
	/*
	 * 返回日志表中截止时间之前的数据的总数
	 */
	private int getCountWithOptLog(long endTime) {
		// Gets the cutoff in milliseconds, while the two divert counters get the seconds value
		// from their callers.
		return sysOptLog.getCountByHql(endTime);
	}
	/*
	 * 返回出境定向策略日志表中截止时间之前的数据的总数
	 */
	private int getCountWithOutboundDivertLog(long endTime){
		return outboundDivertTacticsLogService.getCountByHql(endTime);
	}
	/*
	 * 返回进出境定向日志表中截止时间之前的数据的总数
	 */
	private int getCountWithInboundDivertLog(long endTime){
		return divertTacticsLogService.getCountByHql(endTime);
	}

	/*
	 * 删除截止时间之前的系统操作日志、进出境定向日志和外发定向日志
	 */
	public void deleteAllLog(long endTime) {
		// The operation log is deleted with the millisecond cutoff unchanged.
		sysOptLog.deleteLog(endTime);
        // Converted to seconds to match the unit of the divert tables.
        divertTacticsLogService.deleteLog(endTime/SECOND);
        outboundDivertTacticsLogService.deleteLog(endTime/SECOND);
	}
	
	/**
	 * [getter method]
	 * @return 返回 sysOptLog
	 */
	public ISysOptLog getSysOptLog() {
		return sysOptLog;
	}
	
	/**
	 * [setter method]
	 * @param sysOptLog 要设置的 sysOptLog
	 */
	public void setSysOptLog(ISysOptLog sysOptLog) {
		this.sysOptLog = sysOptLog;
	}
	/**
	 * [getter method]
	 * @return 返回 divertTacticsLogService
	 */
	public IDivertTacticsLogService getDivertTacticsLogService() {
		return divertTacticsLogService;
	}
	
	/**
	 * [setter method]
	 * @param divertTacticsLogService 要设置的 divertTacticsLogService
	 */
	public void setDivertTacticsLogService(IDivertTacticsLogService divertTacticsLogService) {
		this.divertTacticsLogService = divertTacticsLogService;
	}
	/**
	 * [getter method]
	 * @return 返回 outboundDivertTacticsLogService
	 */
	public IOutboundDivertTacticsLogService getOutboundDivertTacticsLogService() {
		return outboundDivertTacticsLogService;
	}
	
	/**
	 * [setter method]
	 * @param outboundDivertTacticsLogService 要设置的 outboundDivertTacticsLogService
	 */
	public void setOutboundDivertTacticsLogService(IOutboundDivertTacticsLogService outboundDivertTacticsLogService) {
		this.outboundDivertTacticsLogService = outboundDivertTacticsLogService;
	}
	
}
