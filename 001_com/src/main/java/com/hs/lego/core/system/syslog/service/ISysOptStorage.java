package com.hs.lego.core.system.syslog.service;

import com.hs.lego.core.system.syslog.sdk.model.OptLogMo;

import java.io.File;
import java.util.List;

/**
 * <b>ISysOptStorage</b>:<br/>
 * 
 * 
 */
public interface ISysOptStorage {

	/**
	 * 
	 * 根据listOpLog的信息生成相应的excel文件<br/>
	 * 
	 * @param listOpLog
	 *            待导出的excel的日志信息集合
	 * @param strExcelName
	 *            导出的excel的文件名
	 */
	void logExport(List<OptLogMo> listOpLog, String sX, String custom,
			File logTmpDir, String strExcelName, int i);

}
