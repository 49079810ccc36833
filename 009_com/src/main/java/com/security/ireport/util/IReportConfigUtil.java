/*
 * Serves report settings read from iReport.conf under the application's real path, along with a
 * few fixed connection values and a settable context path. getConfig reloads the shared Properties
 * only when the file's modification time is newer than the last load, so most lookups only read
 * memory. The typed getters go through getConfig and substitute defaults when a value is missing
 * or out of range. setConfig rewrites the file with one key changed; the next getConfig then sees
 * a newer timestamp and reloads. Both methods hold the same lock while they touch the file.
 */
package com.security.ireport.util;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.security.ireport.engine.definition.IReport;
import com.security.ireport.model.vo.ReportPlugVO;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.MessageFormat;
import java.util.Properties;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class IReportConfigUtil {
	/**
	 * LOGGER
	 */
	private static final transient Log LOGGER = LogFactory
			.getInstance(Module.ATIC_CBB_REPORT);
	/**
	 * properties
	 */
	private static Properties properties = null;

	/**
	 * 单例实例
	 */
	private static IReportConfigUtil pluginConfigUtil = null;

	/**
	 * None of these four fields has a setter in this class, so their getters always return these
	 * initial literals.
	 */
	private String   fileDbUserName=   "" ;

	private String   fileDbPwd =    "";


	private String   csvDbUserName=   "sa" ;

	private String   csvDbPwd =    "" ;

	/**
	 * Stays empty until setContextPath is called.
	 */
	private String contextPath = "";

	/**
	 * ireportConf配置文件lastModifyTime
	 */
	private long iReportConfLastModifyTime = 0;

	/**
	 * ireportConfLock
	 */
	private Lock ireportConfLock = new ReentrantLock();

	/**
	 * 单例模式
	 */
	private IReportConfigUtil() {
	}

	public String getFileDbUserName() {
		return fileDbUserName;
	}

	public String getFileDbPwd() {
		return fileDbPwd;
	}

	public String getCsvDbUserName() {
		return csvDbUserName;
	}

	public String getCsvDbPwd() {
		return csvDbPwd;
	}

	/**
	 * 获取单例实例
	 * 
	 * @return 返回IReportConfigUtil
	 */
	public static IReportConfigUtil getInstance() {
		// Created on the first call and reused afterwards.
		if (null == pluginConfigUtil) {
			pluginConfigUtil = new IReportConfigUtil();
		}
		return pluginConfigUtil;
	}

	

	/**
	 * 获取自定义扩展名字段的配置情况
	 * 
	 * @return 扩展名配置
	 */
	public String getIReportExtConfig() {
		return getConfig("ireport.extension");
	}

	/**
	 * 获取导出分页大小
	 * 
	 * @return 导出分页大小
	 */
	public int getExportPageSize() {
		final String str = getConfig("ireport.export.page.size");
		// Any value of 1 or below falls back to 65534; for example 0 or 1 becomes 65534 and 2
		// stays 2.
		int result = IReportConfCheckUtil.getInteger(str);
		if (result <= 1) {
			result = 65534;
		}
		return result;
	}

	/**
	 * 获取 第一个查询线程池报表条目数
	 * 
	 * @return 表条数
	 */
	public int getFirstRSessionQueueLength() {
		final String str = getConfig("first.reportSession.queue.length");
		int result = IReportConfCheckUtil.getInteger(str);
		// Values below 1 are raised to 1, so the queue length is never less than one.
		if (result < 1) {
			result = 1;
		}
		return result;
	}

	/**
	 * 获取 第二个查询线程池报表条目数
	 * 
	 * @return 表条数
	 */
	public int getSecondRSessionQueueLength() {
		final String str = getConfig("second.reportSession.queue.length");
		int result = IReportConfCheckUtil.getInteger(str);
		if (result < 1) {
			result = 1;
		}
		return result;
	}

	/**
	 * 获取导出 超出数量的提示阈值
	 * 
	 * @return 导出 超出数量的提示阈值
	 */
	public int getCsvExportAlertCount() {
		final String str = getConfig("csv.export.alert.count");
		int result = IReportConfCheckUtil.getInteger(str);
		// Same fallback as the export page size: a value of 1 or below becomes 65534.
		if (result <= 1) {
			result = 65534;
		}
		return result;
	}

	/**
	 * 获取导出CSV文件超阈值的提示
	 * 
	 * @return 返回消息内容
	 */
	public String getCsvExportAlert() {
		final int count = getCsvExportAlertCount();
		// The message is a MessageFormat pattern whose {0} is filled with the threshold count.
		String str = LocaleUtil.getProperty("csv.export.alert");
		String productName = IReportConfigUtil.getInstance()
				.getConfig("report.productName");
		// A different message key is used unless the configured product name matches the one name
		// compared here, ignoring case.
		if (!productName.equalsIgnoreCase("SIG V1")) {
			str = LocaleUtil.getProperty("ireport.vsm.csv.export.alert");
		}
		// MessageFormat formats a Number argument with the locale's number format, so 65534 can
		// appear as "65,534" in an English locale.
		final Object[] objs = { count };
		return MessageFormat.format(str, objs);
	}

	/**
	 * 获取ireport.config 中 获取 iReport.db.type
	 * 
	 * @return 数据库配置信息
	 */
	public String getDBType() {
		return getConfig("ireport.db.type");
	}

	/**
	 * 获取配置文件 iReport.conf 内容信息
	 * 
	 * @param key
	 *            key
	 * @return 返回配置文件内容
	 */
	public String getConfig(final String key) {
		LOGGER.info("get iReport.conf");
		String returnValue = null;
		// The lock keeps a reload in this method from overlapping the file rewrite in setConfig.
		ireportConfLock.lock();
		// 通过对配置文件的 lastModifyTime 来判定是否重新加载控制。
		InputStream inStream = null;
		try {
			final String fileName = IReportUtil.getRealPath() + "/iReport/iReportBiz/config/"
					+ "iReport.conf";
			final File file = new File(fileName);
			// For a missing file, lastModified is 0 and never exceeds the stored time, so nothing
			// is loaded; while properties is still null the lookup then fails, the Throwable
			// handler logs it, and null is returned.
			if (file.lastModified() > iReportConfLastModifyTime) {
				if (null == properties) {
					properties = new Properties();
				}
				iReportConfLastModifyTime = file.lastModified();
				inStream = new FileInputStream(file);
				// Loading into the existing object adds and overwrites keys, but keys deleted from
				// the file keep their earlier values.
				properties.load(inStream);
			}
			returnValue = properties.getProperty(key);
		} catch (IOException e) {
			LOGGER.error("load param.properties error IOException");
		} catch (Throwable e) {
			LOGGER.error("load param.properties error Throwable");
		} finally {
			ireportConfLock.unlock();
			try {
				if (null != inStream) {
					inStream.close();
				}
			} catch (IOException e) {
				LOGGER.error("Close param.properties error IOException");
			}
		}

		// Null when the key is absent or loading failed.
		return returnValue;
	}

	/**
	 * 获取配置文件的int类型内容
	 * 
	 * @param key
	 *            key
	 * @param defaultValue
	 *            defaultValue
	 * @return 配置的int值，无效时为defaultValue
	 */
	public int getIntValue(final String key, final int defaultValue) {
		// Falls back to defaultValue for a missing, unparsable or non-positive value; for example
		// "8" gives 8, while "0" or "abc" gives the default.
		int ret = defaultValue;
		try {
			final String poolSize = this.getConfig(key);
			if (poolSize != null) {
				final int value = Integer.parseInt(poolSize);
				if (value > 0) {
					ret = value;
				}
			}
		} catch (Exception e) {
			LOGGER.error("Configure parameters item with error,will use default value:" + e.getMessage());
			ret = defaultValue;
		}
		return ret;
	}

	/**
	 * 获取报表名称设置最大长度
	 * 
	 * @return 报表名称设置最大长度 缺省为32
	 */
	public int getReportNameMaxLen() {
		// 32 is used when the key is absent, unparsable or not positive; for example "-5" gives 32
		// and "40" gives 40.
		final String nameLength = this.getConfig("report.name.max.length");
		int maxLen = 32;
		if (null != nameLength) {
			try {
				maxLen = Integer.parseInt(nameLength);
			} catch (Exception e) {
				LOGGER.error("iReport.conf property report.name.max.length ="
						+ nameLength + " invalid. maxLen reset to default=" + maxLen);
			}
		}
		if (0 >= maxLen) {
			maxLen = 32;
		}
		return maxLen;
	}

	/**
	 * iReport.conf report.productName
	 * 
	 * @return 产品名称
	 */
	public String getProductName() {
		return getConfig("report.productName");
	}

	/**
	 * 设置iReport.conf 内容
	 * 
	 * @param key
	 *            参数一
	 * @param value
	 *            参数二
	 * @return 修改是否成功
	 */
	public boolean setConfig(final String key, final String value) {
		LOGGER.info("set iReport.conf");
		boolean result = false;
		ireportConfLock.lock();
		InputStream inStream = null;
		OutputStream os = null;
		try {
			final String fileName = IReportUtil.getRealPath() + "/iReport/iReportBiz/config/"
					+ "iReport.conf";
			// The file is read fresh into a new Properties object, so the cached properties change
			// only when getConfig later sees the newer timestamp.
			inStream = new FileInputStream(fileName);
			Properties propertiesNew = new Properties();
			propertiesNew.load(inStream);
			propertiesNew.put(key, value);
			os = new FileOutputStream(fileName);
			// store writes the key as a header comment plus a date comment line and then all
			// entries, so comments that were in the file before are not kept.
			propertiesNew.store(os, key);
			os.flush();

			// Set only after reading, updating and writing have all succeeded.
			result = true;
		} catch (IOException e) {
			LOGGER.error("load param.properties error IOException");
		} finally {
			ireportConfLock.unlock();
			try {
				if (null != os) {
					os.close();
				}
			} catch (IOException e) {
				LOGGER.error("Close param.properties error IOException");
			} finally {
				// The nested finally closes the input stream even if closing the output stream
				// throws.
				try {
					if (null != inStream) {
						inStream.close();
					}
				} catch (IOException e) {
					LOGGER.error("Close param.properties error IOException");
				}
			}
		}

		return result;
	}

	/**
	 * 对象转对象
	 * 
	 * @param iReport
	 *            参数一
	 * @return 返回ReportPlugVO
	 */
	public static ReportPlugVO ireportToVO(final IReport iReport) {
		final String ext = getInstance().getIReportExtConfig();
		final ReportPlugVO reportPlugVO = new ReportPlugVO();
		reportPlugVO.setReportId(iReport.getId());
		reportPlugVO.setReportName(iReport.getName());
		reportPlugVO.setVersion(iReport.getVersion());
		reportPlugVO.setIsCorrectVersion(iReport.getIsCorrectVersion());
		// For example, an extension of ".action" and id 7 give
		// "atic/ireport/reportPage.action?reportId=7".
		reportPlugVO.setUrl("atic/ireport/reportPage" + ext + "?reportId="
				+ iReport.getId());
		return reportPlugVO;
	}

	/**
	 * contextPath get
	 * 
	 * @return 返回contextPath
	 */
	public String getContextPath() {
		return contextPath;
	}

	/**
	 * contextPath set
	 * 
	 * @param contextPath
	 *            contextPath
	 */
	public void setContextPath(final String contextPath) {
		this.contextPath = contextPath;
	}

	/**
	 * 获取设置pdf字体信息
	 * 
	 * @return 字体信息
	 */
	public String getJasperPdfFontName() {
		return getConfig("jasper.pdf.pdfFontName");
	}

}
