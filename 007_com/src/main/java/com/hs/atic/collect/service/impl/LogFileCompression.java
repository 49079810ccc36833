/*
 * Packs a device's exported log directory into one zip archive per task and then hands both the
 * source and the archive to FileUtils.deleteDirectory. execStep builds both paths from the web
 * path, the shared directory constants and the progress bar ID, and it creates the package
 * directory. It streams the source through ZipCommandResult.zipFile, closes the streams and only
 * then does the cleanup. Any failure while zipping sets the inherited interrupt flag.
 */
package com.hs.atic.collect.service.impl;

import com.hs.atic.collect.service.IssuedFileCommandExec;
import com.hs.atic.collect.service.ZipCommandResult;
import com.hs.atic.collect.util.ConstantUtil;
import com.hs.atic.util.FileUtils;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.zip.ZipOutputStream;

public class LogFileCompression extends IssuedFileCommandExec {

	private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

	@Override
	protected void execStep() {

		// the exported log files of this device below the web module directory
		String srcPath = super.getWebPath() + ConstantUtil.EXPORT_FTP_DIR + super.getProgressBar().getProgressBarID()
				+ File.separator + super.getAticDevice().getName();
		// set compressed file dir
		String zipPath = super.getWebPath() + ConstantUtil.PACKAGE_DIR + super.getProgressBar().getProgressBarID();

		File zipDir = new File(zipPath);

		if (!zipDir.exists()) {
			boolean created = zipDir.mkdirs();
			// A failed mkdirs is only logged and the method carries on. The FileOutputStream below
			// then throws FileNotFoundException, which interrupts the step.
			if (!created) {
				logger.error(zipDir.getName() + " create dir fail!");
			}
		}
		// the path for compress file
		File zipFile = new File(zipPath + File.separator + super.getProgressBar().getProgressBarID() + ".zip");
		File inFile = new File(srcPath);

		// zip compressed file output streams
		ZipOutputStream zos = null;
		BufferedOutputStream bos = null;
		FileOutputStream fos = null;
		boolean zipped = false;
		
		try {
			
			// format the progress bar id as a timestamp
			Date date = new Date(super.getProgressBar().getProgressBarID());
			// The ID is read as epoch milliseconds. "SS" prints the millisecond field with at
			// least two digits, so 5 ms becomes "05" and 123 ms stays "123".
			String dirName = new SimpleDateFormat("yyyyMMddHHmmssSS").format(date);
			fos = new FileOutputStream(zipFile);
			bos = new BufferedOutputStream(fos);
			zos = new ZipOutputStream(bos);
			ZipCommandResult.zipFile(inFile, zos, "", dirName);
			// This is reached only when zipFile returns normally, so a failed archive never
			// triggers the cleanup in finally.
			zipped = true;
			
		} catch (FileNotFoundException e) {
			logger.error("LogFileCompression - execStep error!");
			super.setInterrupt(true);
		} catch (Exception e) {
			logger.error("LogFileCompression - execStep error!");
			super.setInterrupt(true);
		} finally {
			// Closing zos first writes the archive's central directory and flushes through bos to
			// fos. Each close has its own try so that one failure does not skip the others.
			try {
				if (null != zos) {
					zos.close();
				}
			} catch (IOException e) {
				logger.error("close stream error");
			}
			try {
				if (null != bos) {
					bos.close();
				}
			} catch (IOException e) {
				logger.error("close stream error");
			}
			try {
				if (null != fos) {
					fos.close();
				}
			} catch (IOException e) {
				logger.error("close stream error");
			}
			try {
				// This runs after every stream is closed, so the archive file is complete and no
				// longer held open.
				if (zipped) {
					FileUtils.deleteDirectory(inFile, zipFile);
				}
			} catch (IOException e) {
				logger.error("log file compression deleteDirectory error");
			}
		}
	}
}
