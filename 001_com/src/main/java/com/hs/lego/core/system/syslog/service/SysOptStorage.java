/*
 * Exports operation-log records to a file whose format is picked by file type, with localized
 * column headers and cell text. logExport first sets the locale from lang, then builds the header
 * row with getColumn and opens the writer at the target path with the chosen charset. It turns
 * each OptLogMo into a row with logToStrWithId, writes the rows and closes the writer in finally.
 * The locale field is set by logExport and read by every getText call, so text is only resolved
 * correctly during an export, and i18nMrg must be injected beforehand.
 */
package com.hs.lego.core.system.syslog.service;

import com.hs.atic.util.AticUtil;
import com.hs.lego.cbb.i18n.sdk.I18nMrg;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.file.util.FileFactory;
import com.hs.lego.core.sdk.file.util.FileUtil;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.system.syslog.sdk.model.OptLogMo;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;

import java.io.File;
import java.io.IOException;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SysOptStorage implements ISysOptStorage {
	/**
	 * An opResult of 2 is shown as half success; 0 is failure and every other value is success.
	 */
	private static final int RESNUM = 2;
	protected final transient Log log = LogFactory.getInstance(Module.ATIC_CORE_BASE);
	private I18nMrg i18nMrg;

	/**
	 * Overwritten at the start of each logExport call and read by getText, so it holds the
	 * language of the most recent export on this instance.
	 */
	private Locale locale = null;

	/**
	 * 导出数据项封装
	 * @param logList 待导出的日志
	 * @param fileType 导出文件类型
	 * @param lang 语言
	 * @param tempFile 导出目录
	 * @param fileNameTmp 文件名前缀
	 * @param serialNum 文件序号
	 */
	@Override
	public void logExport(List<OptLogMo> logList, String fileType, String lang, File tempFile, String fileNameTmp,
			int serialNum) {
		// Only the exact string "en" selects English; null, "EN" or "en-US" all fall back to
		// zh_CN.
		if (null != lang && "en".equals(lang)) {
			this.locale = new Locale(lang);
		} else {
			this.locale = new Locale("zh", "CN");
		}
		String type = fileType;

		// Built after the locale is set, so the headers come out in the export language.
		List<String> column = getColumn(fileType);
		FileUtil fileUtil = null;

		try {
			// For example, directory /tmp/x, prefix "oplog" and serial number 3 give the path
			// /tmp/x/oplog3 once serialNum is appended below.
			String downloadPath = tempFile.getCanonicalPath() + File.separator + fileNameTmp;
			fileUtil = FileFactory.getFileUtil(type);
			// An unsupported file type yields no writer, and the method returns without writing or
			// raising an error.
			if (null != fileUtil) {

				fileUtil.fileSet("", column, downloadPath + serialNum);
				// Uses the same test as the locale choice: UTF-8 for English exports, GBK
				// otherwise.
				if (null != lang && "en".equals(lang)) {
					fileUtil.setStrChar("UTF-8");
				} else {
					fileUtil.setStrChar("GBK");
				}

				// 将日志对象转成字符串列表和一级详情ID列表
				List<List<String>> sysLog = logToStrWithId(logList);
				fileUtil.writeFile(sysLog, "detail" + File.separator);
			}
		} catch (IOException e) {
			log.error("logExport write file error");
		} finally {
			try {
				// Runs even when writing failed, so the writer is closed on every path where one
				// was obtained.
				if (null != fileUtil) {
					fileUtil.closeFile();
				}
			} catch (IOException e) {
				log.error("write file error");
			}
		}
	}

	/**
	 * Builds one ten-cell row per record, in header order: seven cells from getOptLogString, then
	 * target, detail and detail id. Records with a null opName are skipped entirely. The detail
	 * key is localized and, when parameters exist, filled in with MessageFormat. If formatting
	 * fails, the unformatted localized text is kept.
	 */
	private List<List<String>> logToStrWithId(List<OptLogMo> lstLog) {
		List<List<String>> lstStr = new ArrayList<List<String>>();
		for (OptLogMo sOptLog : lstLog) {
			if (null == sOptLog.getOpName()) {
				continue;
			}
			List<String> tempLst = getOptLogString(sOptLog);
			addTarget(sOptLog, tempLst);

			String opDetail = sOptLog.getOpDetail();
			opDetail = (opDetail == null ? "" : opDetail);
			String detail = getText(opDetail);
			String optDetailPama = sOptLog.getOpDetailPama();
			if (null != optDetailPama && !optDetailPama.trim().equals("")) {// 操作详情参数不为空时，参数格式化
				String split = "\n";
				String[] detailParam = null;
				// Parameters were stored joined by "\n", so splitting recovers them in order; each
				// one is itself localized before substitution.
				detailParam = optDetailPama.split(split);
				int detailParamLen = detailParam.length;
				for (int i = 0; i < detailParamLen; i++) {
					detailParam[i] = getText(detailParam[i]);
				}
				try {
					detail = MessageFormat.format(detail, (Object[]) detailParam);
				} catch (Exception ex) {
					log.error("MessageFormat.format(targt, targetParam)." + ex.getMessage());
				}
			}

			// Line-break markup is flattened to spaces so the detail fits in one cell.
			if (detail != null && detail.contains("<br>")) {// 将<br>替换为空格
				detail = detail.replaceAll("<br>", " ");
			}
			tempLst.add(detail);
			// A null cell is added when there is no detail, which keeps every row the same width
			// as the header.
			if (sOptLog.getHasDetail() == 1) {
				tempLst.add(String.valueOf(sOptLog.getId()));
			} else {
				tempLst.add(null);
			}
			lstStr.add(tempLst);
		}
		return lstStr;
	}

	/**
	 * 操作对象处理
	 * @param sOptLog
	 * @param tempLst
	 */
	private void addTarget(OptLogMo sOptLog, List<String> tempLst) {
		// A non-zero targetLocal means the stored target is a message key to localize; zero means
		// it is written as stored. Every branch adds exactly one cell. If parameter formatting
		// fails, the cell is an empty string rather than null.
		if (0 != sOptLog.getTargetLocal()) {
			String split = "\n";
			String param = sOptLog.getOpTargetPama();
			String[] targetParam = null;
			if (null != param && !"".equals(param.trim())) {// 操作对象参数不为空时，参数格式化
				targetParam = param.split(split);
				int targetParamLen = targetParam.length;
				for (int i = 0; i < targetParamLen; i++) {
					targetParam[i] = getText(targetParam[i]);
				}
				String targt = getText(sOptLog.getOpTarget());
				String targetLocal = "";
				try {
					targetLocal = MessageFormat.format(targt, (Object[]) targetParam);
				} catch (Exception ex) {
					log.error("MessageFormat.format(targt, targetParam)." + ex.getMessage());
				}
				tempLst.add(targetLocal);
			} else if (sOptLog.getOpTarget() != null) {
				String targt = getText(sOptLog.getOpTarget());
				tempLst.add(targt);
			} else {
				tempLst.add(null);
			}

		} else {
			tempLst.add(sOptLog.getOpTarget());
		}
	}

	/**
	 * Produces the first seven cells: name, risk level, user, time, module, result and IP. A risk
	 * level that matches none of the three named levels is labelled as info.
	 */
	private List<String> getOptLogString(OptLogMo sOptLog) {
		List<String> tempLst = new ArrayList<String>();
		tempLst.add(getText(sOptLog.getOpName()));
		if (sOptLog.getRiskLevel() == SysoplogLevel.risk.getValue()) {
			tempLst.add(getText("lego.dic.syslog.dangerlevel.risk"));
		} else if (sOptLog.getRiskLevel() == SysoplogLevel.normal.getValue()) {
			tempLst.add(getText("lego.dic.syslog.dangerlevel.normal"));
		} else if (sOptLog.getRiskLevel() == SysoplogLevel.warning.getValue()) {
			tempLst.add(getText("lego.dic.syslog.dangerlevel.warn"));
		} else {
			tempLst.add(getText("lego.dic.syslog.dangerlevel.info"));
		}
		tempLst.add(sOptLog.getOpUser());
		// Created per call; times are formatted to whole seconds in the JVM default time zone.
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		tempLst.add(dateFormat.format(sOptLog.getOpTime()));
		tempLst.add(getText(sOptLog.getOptModuleName()));

		if (0 == sOptLog.getOpResult()) {
			tempLst.add(getText("lego.dic.resulttype.failure"));
		} else if (sOptLog.getOpResult() == RESNUM) {
			tempLst.add(getText("lego.dic.resulttype.halfsuccess"));
		} else {
			tempLst.add(getText("lego.dic.resulttype.success"));
		}
		tempLst.add(sOptLog.getOpIpAddress());

		return tempLst;
	}


	/**
	 * The header order must match the cell order built in logToStrWithId and getOptLogString, or
	 * values land under the wrong column.
	 */
	private List<String> getColumn(String fileType) {
		log.info("fileType: " + AticUtil.getcleanedMessage(fileType));
		List<String> column = new ArrayList<String>();
		column.add(getText("lego.lab.log.oprationname"));
		column.add(getText("lego.lab.log.dangerlevel"));
		column.add(getText("lego.lab.log.oprationuser"));
		column.add(getText("lego.lab.log.oprationtime"));
		column.add(getText("lego.lab.log.oprationtype"));
		column.add(getText("lego.lab.log.oprationresult"));
		column.add(getText("lego.lab.log.oprationip"));
		column.add(getText("lego.lab.log.oprationobj"));
		column.add(getText("lego.lab.log.oprationdetail"));
		column.add(getText("lego.lab.log.detailfile"));
		return column;
	}

	public I18nMrg getI18nMrg() {
		return i18nMrg;
	}

	public void setI18nMrg(I18nMrg i18nMrg) {
		this.i18nMrg = i18nMrg;
	}

	/**
	 * Requires i18nMrg to be set; it resolves keys in the locale chosen by the current export.
	 */
	private String getText(String key) {
		return i18nMrg.getString(key, locale);
	}
}
