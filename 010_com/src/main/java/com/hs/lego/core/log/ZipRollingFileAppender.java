/*
 * A log4j rolling file appender that copies the current log into a timestamped zip beside it
 * before each roll-over, then lets the parent rotate the files as usual. Instances activated from
 * configuration register themselves with LogUtil. The copy constructor reuses a template's name,
 * layout, threshold, encoding and size limits for a new path.
 */
package com.hs.lego.core.log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.log4j.RollingFileAppender;
import org.apache.log4j.helpers.LogLog;

/**
 * 滚动文件日志器: 文件写满时先将其压缩为zip再滚动.
 * 由log4j配置创建时登记到{@link LogUtil}, 供各模块按名称或以默认日志器复制使用.
 */
public class ZipRollingFileAppender extends RollingFileAppender {

	public ZipRollingFileAppender() {
		super();
	}

	/**
	 * 以模板日志器的设置写入另一个文件.
	 *
	 * @param template 模板日志器
	 * @param filePath 日志文件
	 */
	public ZipRollingFileAppender(ZipRollingFileAppender template, String filePath) {
		super();
		setName(template.getName());
		setLayout(template.getLayout());
		setThreshold(template.getThreshold());
		setEncoding(template.getEncoding());
		setMaxBackupIndex(template.getMaxBackupIndex());
		setMaximumFileSize(template.getMaximumFileSize());
		setAppend(template.getAppend());
		setFile(filePath);
		// setFile must come before this call so that the new path is the one opened. The parent's
		// activateOptions is called directly, so this copy is not passed to LogUtil's cache.
		super.activateOptions();
	}

	@Override
	public void activateOptions() {
		super.activateOptions();
		// Registration follows the parent's activation, so the appender is cached with its file
		// already opened.
		LogUtil.getInstance().cacheAppender(this);
	}

	@Override
	public void rollOver() {
		File current = null == fileName ? null : new File(fileName);
		// File.length returns 0 for a missing file, so both an empty log and an absent log skip
		// the zip step.
		if (null != current && current.length() > 0) {
			String stamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
			try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(fileName + "." + stamp + ".zip"));
					InputStream in = new FileInputStream(current)) {
				zip.putNextEntry(new ZipEntry(current.getName()));
				byte[] buf = new byte[8192];
				int len;
				while ((len = in.read(buf)) > 0) {
					zip.write(buf, 0, len);
				}
				zip.closeEntry();
			} catch (IOException e) {
				LogLog.error("zip log file failed: " + fileName, e);
			}
		}
		super.rollOver();
	}
}
