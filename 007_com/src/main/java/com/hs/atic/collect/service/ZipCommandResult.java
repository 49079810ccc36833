/*
 * Writes command output to UTF-8 text files, packs folder trees into a ZipOutputStream, and reads
 * per-device text files back into a map. The per-device writer lays files out as
 * {webPath}{EXPORT_DIR}{progressId}/{device name}/{command}.txt and also prepares the
 * {webPath}{PACKAGE_DIR}{progressId} folder. readesultToFile walks an EXPORT_DIR/{progressId} tree
 * with one subfolder per device. Errors are logged and swallowed throughout, so callers get no
 * exception and must check the files or the map themselves.
 */
package com.hs.atic.collect.service;

import com.hs.atic.collect.util.ConstantUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.device.model.AticDevice;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.commons.io.LineIterator;

public class ZipCommandResult {

	private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

	/**
	 * 将命令结果写入 {webPath}{EXPORT_DIR}{progressId}/{设备名}/{commandName}.txt，
	 * 同时确保打包目录 {webPath}{PACKAGE_DIR}{progressId} 存在
	 */
	public static void fillResultToFile(
			List<String> result, String commandName, String webPath,
			long progressId, AticDevice aticDevice) {

		doFill(result, commandName, webPath, progressId, aticDevice);
	}
	
	/**
	 * Writes result to {dstPath}/{name}.txt, creating dstPath first if needed. An existing file is
	 * overwritten.
	 */
	public static void fillResultToFile(List<String> result, String name, String dstPath) {
		doFill(result, name, dstPath);
	}

	private static void doFill(List<String> result, String name, String dstPath) {
		
		// A failed mkdirs is only logged. Opening the stream below then throws; that exception is
		// caught and logged, so nothing is written.
		File dir = new File(dstPath);
		if (!dir.exists()) {
			boolean created = dir.mkdirs();
			if (!created) {
				logger.error(dir.getName() + "dir mkdirs error");
			}
		}
		
		File file = new File(dstPath + File.separator + name + ".txt");
		OutputStream os = null;
		OutputStreamWriter osw = null;
		BufferedWriter writer = null;
		
		try {
			os = new FileOutputStream(file);
			osw = new OutputStreamWriter(os, Charset.forName("utf-8"));
			writer = new BufferedWriter(osw);
			
			// Strings are written as given with no separator added, so each entry must carry its
			// own line break if separate lines are wanted.
			for (String string : result) {
				writer.write(string);
			}
		} catch (IOException e) {
			logger.error("fillResultToFile error");
			// The finally block still runs after this return, so the streams are closed either
			// way.
			return ;
		} finally {
			close(os, osw, writer);
		}
	}

	private static void doFill(List<String> result, String commandName, String webPath,
			long progressId, AticDevice aticDevice) {
		
		// FileOutputStream truncates the file created beforehand, so a repeated command name
		// replaces the earlier output.
		File file = createFile(commandName, webPath, progressId, aticDevice);
		OutputStream os = null;
		OutputStreamWriter osw = null;
		BufferedWriter writer = null;
		
		try {
			os = new FileOutputStream(file);
			osw = new OutputStreamWriter(os, Charset.forName("utf-8"));
			writer = new BufferedWriter(osw);
			
			for (String string : result) {
				writer.write(string);
			}
		} catch (IOException e) {
			logger.error("fillResultToFile error");
			return ;
		} finally {
			close(os, osw, writer);
		}
	}

	private static File createFile(String commandName, String webPath,
			long progressId, AticDevice aticDevice) {
		
		// Example: webPath "/w/", progressId 7 and device name "fw1" give /w/, then EXPORT_DIR's
		// value, then 7/fw1 as the device folder.
		String dir = webPath + ConstantUtil.EXPORT_DIR + progressId + File.separator + aticDevice.getName();
		String packageDir = webPath + ConstantUtil.PACKAGE_DIR + progressId;
		File dirFile = new File(dir);
		File packageDirFile = new File(packageDir);
		
		if (!dirFile.exists()) {
			boolean created = dirFile.mkdirs();
			if (!created) {
				logger.error(dirFile.getName() + "dirFile.mkdirs error");
			}
		}
		if (!packageDirFile.exists()) {
			boolean created = packageDirFile.mkdirs();
			if (!created) {
				logger.error(packageDirFile.getName() + "packageDirFile.mkdirs error");
			}
		}
		
		File exportFile = new File(dir + File.separator + commandName + ".txt");
		try {

			if (!exportFile.exists()) {
				boolean created = exportFile.createNewFile();
				if (!created) {
					logger.error(exportFile.getName() + "exportFile.createNewFile error");
				}
			}
		} catch (IOException e) {
			logger.error("createFile error");
		}
		return exportFile;
	}

	/**
	 * Closes the outermost wrapper first, so the BufferedWriter flushes its buffer before the
	 * underlying stream closes. Each close has its own try, so one failure does not skip the rest.
	 */
	private static void close(OutputStream os, OutputStreamWriter osw, BufferedWriter writer) {
		try {
			if (null != writer) {
				writer.close();
			}
		} catch (IOException e) {
			logger.error("close stream error");
		}
		try {
			if (null != osw) {
				osw.close();
			}
		} catch (IOException e) {
			logger.error("close stream error");
		}
		try {
			if (null != os) {
				os.close();
			}
		} catch (IOException e) {
			logger.error("close stream error");
		}
	}

	/**
	 * dirName names only the top folder in the archive; recursive calls pass null, so nested
	 * folders keep their own names. Example: zipFile(folder "abc", zos, "", "pkg") with
	 * abc/dev1/a.txt yields the entry pkg/dev1/a.txt, joined with File.separator. With dirName
	 * null it would be abc/dev1/a.txt. An empty folder adds no entry.
	 */
	public static void zipFile(File inFile, ZipOutputStream zos, String dir, String dirName) {
		if (inFile.isDirectory()) {
			File[] files = inFile.listFiles();
			if (null != files) {
				for (File file : files) {
					if (null == dirName) {
						dirName = inFile.getName();
					}
					zipFile(file, zos, dir + dirName + File.separator, null);
				}
			}
		} else {

			String entryName = null;
			if (!"".equals(dir)) {
				entryName = dir + inFile.getName();
			} else {
				entryName = inFile.getName();
			}

			ZipEntry entry = new ZipEntry(entryName);
			FileInputStream fis = null;
			BufferedInputStream is = null;
			try {
				// A failure in putNextEntry or during the copy is only logged, and the caller
				// carries on writing the archive.
				zos.putNextEntry(entry);
				fis = new FileInputStream(inFile);
				is = new BufferedInputStream(fis);
				int len = 0;
				byte[] datas = new byte[2048];
				while ((len = is.read(datas)) != -1) {
					zos.write(datas, 0, len);
				}
			} catch (IOException e) {
				logger.error("zipFile IOException");
			} finally {
				try {
					if (null != is) {
						is.close();
					}
					if (null != fis) {
						fis.close();
					}
				} catch (IOException e) {
					logger.error("close stream error");
				}
			}
		}
	}

	public static ConcurrentHashMap<String, List<String>> readesultToFile(long progressId) {
		// The path is built only from EXPORT_DIR and progressId.
		String dir = ConstantUtil.EXPORT_DIR + progressId + File.separator;
		ConcurrentHashMap<String, List<String>> device2List = new ConcurrentHashMap<>();

		File dirFile = new File(dir);
		if (!dirFile.exists() || !dirFile.isDirectory()) {
			return device2List;
		}
		File[] subDirs = dirFile.listFiles();
		if (null != subDirs) {
			for (File subDir : subDirs) {
				readOneDir(device2List, subDir);
			}
		}

		return device2List;
	}

	/**
	 * Entries that are not folders are skipped, so loose files directly under the progress folder
	 * are ignored.
	 */
	private static void readOneDir(Map<String, List<String>> device2List, File subDir) {
		if (!subDir.exists() || !subDir.isDirectory()) {
			return ;
		}
		File[] txts = subDir.listFiles();
		if (null == txts) {
			return ;
		}
		// Every text file in a folder is stored under the same device-name key. The map keeps the
		// lines of whichever file is read last, and listFiles gives no fixed order.
		for (File txt : txts) {
			readOne(device2List, subDir.getName(), txt);
		}
		
	}

	private static void readOne(Map<String, List<String>> device2List, String key, File txt) {
		List<String> ret = new ArrayList<>();

		FileInputStream is = null;
		InputStreamReader osr = null;
		BufferedReader reader = null;
		
		LineIterator lineIterator = null;

		try {

			is = new FileInputStream(txt);
			osr = new InputStreamReader(is, Charset.forName("utf-8"));
			reader = new BufferedReader(osr);
			lineIterator = new LineIterator(reader);

			while(lineIterator.hasNext()) {
				ret.add(lineIterator.nextLine());
			}
			
			// The put happens only after the whole file is read, so a read error leaves no entry
			// for that file.
			device2List.put(key, ret);
		} catch (IOException e) {
			logger.error("read txt : " + txt.getName() + " error");
			return ;
		} finally {
			// Closing the iterator closes the reader it wraps. The close call below then repeats
			// this for each stream, each inside its own try.
			if (null != lineIterator) {
				try {
					LineIterator.closeQuietly(lineIterator);
				}catch(Exception e) {
					logger.error(e.getMessage());
				}
			}
			close(is, osr, reader);
		}
	}

	private static void close(InputStream is, InputStreamReader osr, BufferedReader reader) {
		if (null != reader) {
			try {
				reader.close();
			} catch (IOException e) {
				logger.error("close reader error");
			}
		}
		if (null != osr) {
			try {
				osr.close();
			} catch (IOException e) {
				logger.error("close inputStreamReader error");
			}
		}
		if (null != is) {
			try {
				is.close();
			} catch (IOException e) {
				logger.error("close inputStream error");
			}
		}
	}
}
