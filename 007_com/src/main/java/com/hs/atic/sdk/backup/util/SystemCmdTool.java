/*
 * Runs system commands and manages backup files for a config backup module, choosing between a
 * shell branch and a Windows-style branch from the install OS value. exeCmd is the one place where
 * processes start, and queryServiceState, deleteFileLinux and chownFileLinux all go through it.
 * The copy methods write and check a trailer made of file info, a fingerprint and a SHA-256
 * confirm code. readFileBackupInfo parses that trailer, and copyFileWithoutBackupInfo recomputes
 * the hash to check it. The monitor methods read and rewrite the "check" flags in hmonitor.xml.
 * All methods are static and share one logger, which setLogger can replace.
 */
package com.hs.atic.sdk.backup.util;

import com.hs.atic.sdk.backup.exception.ConfigBackupException;
import com.hs.atic.sdk.backup.form.BackupFile;
import com.hs.atic.sdk.backup.form.BackupInfo;
import com.hs.atic.sdk.backup.form.CmdResult;
import com.hs.atic.sdk.backup.form.ConfigBackupDBBean;
import com.hs.atic.util.XmlUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.util.AticInstallUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.regex.Pattern;

import org.apache.commons.io.FileUtils;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.SAXReader;
import org.dom4j.io.XMLWriter;
import org.xml.sax.SAXException;

public final class SystemCmdTool {
	public final static int QUERY_MAX_TIME = 300;
	public final static String SERVICE_STATE_STOP_PENDING = "STOP_PENDING";
	public final static String SERVICE_STATE_START_PENDING = "START_PENDING";
	/**
	 * Shared by every static method; setLogger swaps it for all callers at once.
	 */
	private static Log log = LogFactory.getInstance(Module.ATIC_CBB_POLICY);
	private static final String SC_OPT_QUERY = "sc query ";
	/**
	 * Cap on collected stdout characters in exeCmd. The check runs before each line is read, so
	 * the buffer can go past this by up to one line.
	 */
	private static final int MAX_COUNT = 1048576;
	
	private static final String SERVICE_DDOS_LEGOMONITOR = "LEGOMonitor";
	private static final String SERVICE_DDOS_LEGOSERVICE = "LEGOService";
	private static final String SERVICE_DDOS_MYSQLSERVICE = "mysqlservice";
	private static final String SERVICE_DDOS_COLLECTOR = "DDOSCOLLECTORSVC";
	private static final String SERVICE_DDOS_COLLECTOR_MONITOR = "ATICCOLLECTORGUARDSERVICE";
	
	/**
	 * Prints the PIDs of matching processes one per line; exeCmd joins them with no separator, so
	 * "12" and "34" become "1234".
	 */
	private static final String SERVICE_DDOS_MYSQLSERVICE_LINUX = "ps -ef | grep mysqld | grep mysqld_safe | grep atic | grep -v grep | awk '{print $2}'";
	private static final String SERVICE_DDOS_COLLECTOR_LINUX = "ps -ef | grep java | grep antiddos_collector | grep -v grep | awk '{print $2}'";
	/**
	 * Resolved once at class load from the install path. Both monitor methods read this file, and
	 * changeMonitorState4Linux writes it back.
	 */
	private static final String MONITOR_FILE_PATH_LINUX = AticInstallUtil.getInstance().getInstallPath()
					+ File.separator + "engineering" + File.separator
					+ "hmonitor" + File.separator + "conf"
					+ File.separator + "hmonitor.xml";
	/**
	 * Ends with a space; deleteFileLinux adds another space and the quoted path after it.
	 */
	private static final String DELETE_CMD_LINUX = "sudo " + File.separator + "opt" + File.separator + "huawei" + File.separator + "atic" + File.separator
	+ "components" + File.separator + "atic" + File.separator
	+ "backup" + File.separator + "atic_delete.sh ";

	private static final String CHOWN_CMD_LINUX = "sudo " + File.separator + "opt" + File.separator + "huawei" + File.separator + "atic" + File.separator
			+ "components" + File.separator + "atic" + File.separator
			+ "backup" + File.separator + "atic_chown.sh ";
	
	private SystemCmdTool() {
	}

	/**
	 * Affects later log output from every method of this class, because the field is static.
	 */
	public static void setLogger(Log logger) {
		log = logger;
	}

	
	/**
	 * Starts the process, reads all of stdout and then all of stderr, and reports success unless
	 * stderr has content. The exit code is not read. Reader and encoding failures become
	 * ConfigBackupException; the streams are closed in finally.
	 */
	private static CmdResult exeCmd(String cmd) throws ConfigBackupException {
		String csn = Charset.defaultCharset().name();

		InputStream in = null;
		InputStream errorIn = null;
		BufferedReader read = null;
		BufferedReader errorRead = null;
		CmdResult cmdResult = new CmdResult();
		cmdResult.setCmd(cmd);
		cmdResult.setSuccess(true);

		try {
			Process p = null;
			
			// A value of 1 runs the string through /bin/sh -c, so pipes and quotes in the command
			// take effect. Any other value passes the string straight to Runtime.exec, which
			// splits it on whitespace.
			int version = AticInstallUtil.getInstance().getAticInstallOS();
			if(1 == version){
				String[] cmdPara = new String[] { "/bin/sh", "-c", cmd };
				p = Runtime.getRuntime().exec(cmdPara);
			}else{
				p = Runtime.getRuntime().exec(cmd);
			}
			StringBuffer buffer = new StringBuffer();
			in = p.getInputStream();
			if (null != in) {
				read = new BufferedReader(new InputStreamReader(in, csn));
				String line;
				// readLine drops line ends, so the display message is all lines joined with no
				// separator.
				while (buffer.length() <= MAX_COUNT && (line = read.readLine()) != null) {
					buffer.append(line);
				}
			}

			cmdResult.setDisplayMessage(buffer.toString());
			log.info("run result:" + getcleanedMessage(cmdResult.getDisplayMessage()));
			StringBuffer errorBuffer = new StringBuffer();
			errorIn = p.getErrorStream();
			if (null != errorIn) {
				errorRead = new BufferedReader(new InputStreamReader(errorIn, csn));
				String line;
				while ((line = errorRead.readLine()) != null) {
					errorBuffer.append(line);
				}
				if(errorBuffer.length() > 0) {
					log.error("errorBuffer content is:" + getcleanedMessage(errorBuffer.toString()));
				}
			}

			// Stderr that carries the mysql password-on-command-line warning still counts as
			// success; any other non-empty stderr marks failure and is kept as the error message.
			if (errorBuffer.length() > 0 && !errorBuffer.toString()
					.contains("Using a password on the command line interface can be insecure")) {

				cmdResult.setSuccess(false);
				cmdResult.setErrorMessage(errorBuffer.toString());
			}
		} catch (UnsupportedEncodingException e) {
			throw new ConfigBackupException(571636,
					new String[] { e.getMessage() }, e);
		} catch (IOException e) {
			throw new ConfigBackupException(571636,
					new String[] { e.getMessage() }, e);
		} finally {
			if (null != in) {
				try {
					in.close();
				} catch (Exception e) {
					logErrorSafely(e);
				}
			}
			if (null != read) {
				try {
					read.close();
				} catch (Exception e) {
					logErrorSafely(e);
				}
			}
			closeErrorStream(errorIn, errorRead);
		}
		return cmdResult;
	}

	/**
	 * Closes each of the two independently, so a failure on one is only logged and does not skip
	 * the other.
	 */
	public static void closeErrorStream(InputStream errorIn, BufferedReader errorRead) {
		if (null != errorIn) {
			try {
				errorIn.close();
			} catch (Exception e) {
				logErrorSafely(e);
			}
		}
		if (null != errorRead) {
			try {
				errorRead.close();
			} catch (Exception e) {
				logErrorSafely(e);
			}
		}
	}

	/**
	 * Polls once a second until the service leaves the given pending state, returning false on
	 * command failure or when retries run out. A maxTimes of 0 or less never stops retrying. In
	 * the shell branch, only a fixed set of names is handled; LEGOService and unknown names return
	 * false at once.
	 */
	public static boolean queryServiceState(String serviceName, String stateMatchedContinue, int maxTimes)
			throws InterruptedException, ConfigBackupException {
		log.info("begin to query:" + serviceName + ",query times:" + maxTimes);
		int version = AticInstallUtil.getInstance().getAticInstallOS();
		if(1 == version){
			String cmdQueryService = null;
			// Only letters, digits and '@' pass, so no shell characters can reach a command.
			if(!java.util.regex.Pattern.matches("[0-9A-Za-z@]+", serviceName)) {
				log.error("serviceName error : " + getcleanedMessage(serviceName));
				return false;
			}
			if(SERVICE_DDOS_MYSQLSERVICE.equals(serviceName)) {
				cmdQueryService = SERVICE_DDOS_MYSQLSERVICE_LINUX;
			} else if((SERVICE_DDOS_COLLECTOR_MONITOR.equals(serviceName) || 
					SERVICE_DDOS_LEGOMONITOR.equals(serviceName))
					&& SERVICE_STATE_START_PENDING.equals(stateMatchedContinue)) {
				// service status query
				return isMonitorRunning4Linux(serviceName);
			} else if((SERVICE_DDOS_COLLECTOR_MONITOR.equals(serviceName) || 
					SERVICE_DDOS_LEGOMONITOR.equals(serviceName))
					&& SERVICE_STATE_STOP_PENDING.equals(stateMatchedContinue)) {
				// service status query
				return !isMonitorRunning4Linux(serviceName);
			} else if(SERVICE_DDOS_COLLECTOR.equals(serviceName)) {
				cmdQueryService = SERVICE_DDOS_COLLECTOR_LINUX;
			} else if(SERVICE_DDOS_LEGOSERVICE.equals(serviceName)) {
				return false;
			} else {
				return false;
			}
		// One or more digits or spaces, meaning at least one PID was printed; an empty string does
		// not match.
		String regSuccess = "^[\\d ]+$";

		CmdResult result = null;
		int trytimes = 0;
		while (true) {
			result = exeCmd(cmdQueryService);
			if (!result.isSuccess()) {
				log.error("queryServiceState result is not Successful.");
				return false;
			}
			// Output made only of PIDs ends with true whatever the state. Under STOP_PENDING,
			// empty output or "not exist" ends with false. Any other output, including empty
			// output under START_PENDING, is tried again.
			if(Pattern.matches(regSuccess, result.getDisplayMessage())){
				return true;
			} else if (SERVICE_STATE_STOP_PENDING.equals(stateMatchedContinue) 
					&& "".equals(result.getDisplayMessage())) {
				return false;
			} else if (SERVICE_STATE_STOP_PENDING.equals(stateMatchedContinue) 
					&& "not exist".equals(result.getDisplayMessage())) {
				return false;
			}
			trytimes++;
			// With maxTimes 3, attempts 1 to 3 fail and sleep, and attempt 4 sets trytimes to 4 >
			// 3 and returns false. That makes maxTimes+1 queries and maxTimes sleeps.
			if (maxTimes > 0) {
				if (trytimes > maxTimes) {
					log.error("try max times :" + trytimes);
					return false;
				}
			}
			Thread.sleep(1000L);
		}
	} else {
		// Built before the name check, but only run after the check passes.
		String cmdQueryService = SC_OPT_QUERY + serviceName;
		if(!java.util.regex.Pattern.matches("[0-9A-Za-z@]+", serviceName)) {
			log.error("serviceName error : " + getcleanedMessage(serviceName));
			return false;
		}
		CmdResult result = null;
		int trytimes = 0;
		while (true) {
			result = exeCmd(cmdQueryService);
			if (!result.isSuccess()) {
				log.error("queryServiceState result is not Successful.");
				return false;
			}
			// True as soon as the sc output stops containing the state text, e.g. once
			// "STOP_PENDING" no longer appears.
			if (!result.getDisplayMessage().contains(stateMatchedContinue)) {
				return true;
			}
			trytimes++;
			if (maxTimes > 0) {
				if (trytimes > maxTimes) {
					log.error("try max times :" + trytimes);
					return false;
				}
			}
			Thread.sleep(1000L);
		}
	}
	}
	
	/**
	 * Dispatches on the OS value on every call, so deleteFileWindow's recursion also comes back
	 * through here.
	 */
	public static boolean deleteFile(String fileName) {
		int version = AticInstallUtil.getInstance().getAticInstallOS();
		if(1 == version){
			return deleteFileLinux(fileName);
		}else{
			return deleteFileWindow(fileName);
		}
	}
	
	/**
	 * A path that does not exist returns true. Children are deleted first, and their results are
	 * ignored. The result is only whether the file itself, or the emptied directory, was deleted.
	 */
	private static boolean deleteFileWindow(String fileName) {
		File dirFile = new File(fileName);
		if (dirFile.exists()) {
			if (dirFile.isFile()) {
				return dirFile.delete();
			} else if (dirFile.isDirectory()) {
				File[] files = dirFile.listFiles();
				if (null != files && files.length > 0) {
					for (int i = 0; i < files.length; i++) {
						try {
							// getCanonicalPath can throw; that child is then logged and skipped.
							deleteFile(files[i].getCanonicalPath());
						} catch (IOException e) {
							log.error("IOException :" + files[i].getName());
						}
					}
				}
				return dirFile.delete();
			}
		}
		return true;
	}

	// wraps an argument in single quotes so the shell passes it on literally
	private static String quoteShellArg(String arg) {
		// "it's" becomes 'it'\''s': the quote is closed, an escaped quote is added, then the quote
		// is reopened. A null arg becomes 'null'.
		return "'" + String.valueOf(arg).replace("'", "'\\''") + "'";
	}

	/**
	 * Returns true when the file is missing, or when the script ran even with stderr output. False
	 * comes only from a ConfigBackupException thrown by exeCmd.
	 */
	public static boolean chownFileLinux(String userGroup, String fileName){
		File dirFile = new File(fileName);
		if(dirFile.exists()){
			try {
				log.info("chown file is " + dirFile.getName());
				CmdResult rs = exeCmd(CHOWN_CMD_LINUX + " " + quoteShellArg(userGroup) + " " + quoteShellArg(fileName));
				log.info("chown rs is " + rs.getErrorMessage());
			} catch (ConfigBackupException e) {
				log.error("chown file failed");
				return false;
			}
		}
		
		return true;
	}
	
	
	
	/**
	 * Same result rule as chownFileLinux: the script's output is only logged, and only an
	 * exception gives false.
	 */
	private static boolean deleteFileLinux(String fileName) {
		File dirFile = new File(fileName);
		if(dirFile.exists()){
			try {
				CmdResult rs = exeCmd(DELETE_CMD_LINUX + " " + quoteShellArg(fileName));
				log.info("delete rs is {}" + rs.getErrorMessage());
			} catch (ConfigBackupException e) {
				log.error("delete file failed");
				return false;
			}
		}
		return true;
	}

	/**
	 * Scans lines for the file-info and fingerprint markers and stops at the first confirm line. A
	 * later file-info or fingerprint line replaces an earlier one. A marker that is not found
	 * stays "". An unsupported charSet surfaces as the IOException branch.
	 */
	public static BackupInfo readFileBackupInfo(File fromfile, String charSet, boolean isOnlyFileInfo)
			throws ConfigBackupException {
		log.info("readFileBackupInfo-> isOnlyFileInfo:" + isOnlyFileInfo);
		FileInputStream from = null;
		BufferedReader in = null;
		String fi = "";
		String fp = "";
		String cf = "";
		try {

			from = new FileInputStream(fromfile);
			in = new BufferedReader(new InputStreamReader(from, charSet));
			for (String buff = in.readLine(); buff != null; buff = in.readLine()) {
				if (BackupCheckKit.isMatchFileInfo(buff)) {
					fi = buff;
					log.info("fi:" + getcleanedMessage(fi));
				} else if (BackupCheckKit.isMatchFingerPrint(buff)) {
					fp = buff;
					log.info("fp:" + getcleanedMessage(fp));
				} else if (BackupCheckKit.isMatchCF(buff)) {
					cf = buff;
					log.info("cf:" + getcleanedMessage(cf));
					break;
				}
			}

		} catch (IOException e) {
			throw new ConfigBackupException(571622, e);
		} finally {
			try {
				if (null != from) {
					try {
						from.close();
					} catch (Exception e) {
						logErrorSafely(e);
					}
				}
			} finally {
				if (null != in) {
					try {
						in.close();
					} catch (Exception e) {
						logErrorSafely(e);
					}
				}
			}
		}
		// Builds the file info from the last matched lines once the streams are closed.
		BackupFile fileinfoObj = BackupCheckKit.getFileInfoFromUploadFile(fi, fp, isOnlyFileInfo);
		BackupInfo backupInfo = new BackupInfo(fp, cf, fileinfoObj);
		return backupInfo;
	}

	/**
	 * Turns CR and LF into '_', so "a\r\nb" logs as "a__b" and each message stays on one line;
	 * null logs as "".
	 */
	private static String getcleanedMessage(String message) {
		if(message == null) {
			return "";
		}
		message = message.replace('\n', '_').replace('\r', '_');
		return message;
	}

	/**
	 * Appends the file-info text to the end of an existing readable and writable file. Each of the
	 * three checks has its own error code.
	 */
	public static void appendInfoToFile(BackupFile backupFile) throws ConfigBackupException {
		String fileInfo = BackupCheckKit.getBackupFileInfo(backupFile);
		log.info("appendInfoToFile-> fileInfo:" + getcleanedMessage(fileInfo) + " file:");
		File fromFile = new File(backupFile.getFilePath());
		if (!fromFile.exists()) {
			throw new ConfigBackupException(571618,
					new String[] { backupFile.getFilePath() });
		} else if (!fromFile.isFile()) {
			throw new ConfigBackupException(571619,
					new String[] { backupFile.getFilePath() });
		} else if (!fromFile.canRead() || !fromFile.canWrite()) {
			throw new ConfigBackupException(571620,
					new String[] { backupFile.getFilePath() });
		}
		RandomAccessFile randomFile = null;
		try {
			randomFile = new RandomAccessFile(backupFile.getFilePath(), "rw");
			long fileLength = randomFile.length();
			randomFile.seek(fileLength);
			// writeBytes keeps only the low eight bits of each char.
			randomFile.writeBytes(fileInfo);
		} catch (FileNotFoundException e) {
			log.error("File(" + fromFile.getName() + ") not found!");
			throw new ConfigBackupException(571621, e);
		} catch (IOException e) {
			throw new ConfigBackupException(571621, e);
		} catch (RuntimeException e) {
			throw new ConfigBackupException(571621, e);
		} finally {
			if (randomFile != null) {
				try {
					randomFile.close();
				} catch (Exception e) {
					logErrorSafely(e);
				}
			}
		}
	}

	/**
	 * Uses a different install-path getter per OS. If canonicalisation fails the result is "", and
	 * callers then fall back to the bare file name.
	 */
	private static String deleteInstallPath(File file) {
		String installPath = "";
		
		int version = AticInstallUtil.getInstance().getAticInstallOS();
		if(1 == version){
			installPath = AticInstallUtil.getInstance().getAticInstallPath();
		}else{
			installPath = AticInstallUtil.getInstance().getInstallPath();
		}
		String result = "";
		try {
			result = file.getCanonicalPath();
		} catch (IOException e) {
			log.error("deleteInstallPath()---- getCanonicalPath() throws IOException");
		}
		// With install path "/opt/x" and file "/opt/x/data/a.bak", the result is "/data/a.bak".
		if (result.startsWith(installPath)) {
			result = result.substring(installPath.length(), result.length());
		}
		return result;
	}

	/**
	 * Checks the source (exists, is a file, readable), then the destination. An existing
	 * destination must be writable; a new one needs a parent that exists, is a directory and is
	 * writable. Error arguments use install-relative paths or bare names, never full paths.
	 */
	private static void checkCopyFilesForUpload(File fromfile, File tofile) throws ConfigBackupException {
		String fromFileName = "";
		String toFilePath = "";
		try {
			fromFileName = fromfile.getName();
			toFilePath = deleteInstallPath(tofile);
			if (toFilePath.isEmpty()) {
				toFilePath = tofile.getName();
			}
		} catch (Exception e) {
			log.error("checkCopyFilesForUpload ---- failed to get fromFileName or toFilePath");
		}
		if (!fromfile.exists()) {
			throw new ConfigBackupException(571623,
					new String[] { fromFileName });
		} else if (!fromfile.isFile()) {
			throw new ConfigBackupException(571624,
					new String[] { fromFileName });
		} else if (!fromfile.canRead()) {
			throw new ConfigBackupException(571625,
					new String[] { fromFileName });
		} else if (tofile.isDirectory()) {
			throw new ConfigBackupException(571626,
					new String[] { toFilePath });
		} else if (tofile.exists()) {
			if (!tofile.canWrite()) {
				throw new ConfigBackupException(571627,
						new String[] { toFilePath });
			}
		} else {
			String parent = tofile.getParent();
			// A bare relative name has no parent, so it resolves against the working directory.
			if (parent == null) {
				parent = System.getProperty("user.dir");
			}
			File dir = new File(parent);
			String parentDirName = "";
			try {
				parentDirName = deleteInstallPath(dir);
				if (parentDirName.isEmpty()) {
					parentDirName = dir.getName();
				}
			} catch (Exception e) {
				log.error("checkCopyFilesForUpload ---- failed to get parentDirName");
			}
			if (!dir.exists()) {
				throw new ConfigBackupException(571628,
						new String[] { parentDirName });
			} else if (dir.isFile()) {
				throw new ConfigBackupException(571629,
						new String[] { parentDirName });
			} else if (!dir.canWrite()) {
				throw new ConfigBackupException(571630,
						new String[] { parentDirName });
			}
		}
	}

	/**
	 * Checks an uploaded file's fingerprint by copying only its payload bytes while hashing them,
	 * then hashing in the fingerprint. The recomputed code goes to checkFingerprintFromUploadFile
	 * against the stored confirm line. The copy is deleted in finally, so only the returned file
	 * info remains. Failures before the try block leave no copy to delete.
	 */
	public static BackupFile copyFileWithoutBackupInfo(String uploadFile, String toname, String charSet)
			throws ConfigBackupException {
		log.info("copyFileWithoutBackupInfo->");
		String csn = Charset.defaultCharset().name();
		File fromFile = new File(uploadFile);
		File toFile = new File(toname);
		log.info("copyFileWithoutBackupInfo-> uploadFile:" + fromFile.getName() + " to_name:" + toFile.getName());
		checkCopyFilesForUpload(fromFile, toFile);

		FileInputStream from = null;
		FileOutputStream to = null;
		MessageDigest digest = null;
		/**
		 * 读取上传文件的文件信息和指纹信息。
		 */
		BackupInfo backupInfo = readFileBackupInfo(fromFile, charSet, false);
		try {
			from = new FileInputStream(fromFile);
			to = new FileOutputStream(toFile);
			digest = MessageDigest.getInstance("SHA-256");
			byte[] buffer = new byte[1024];
			int bytesRead;
			long filesize = backupInfo.getFileinfoObj().getSize();
			long totalRead = 0;
			long preTotalRead = 0L;
			while ((bytesRead = from.read(buffer)) != -1) {
				preTotalRead = totalRead;
				totalRead += bytesRead;
				 // With size 2500 and a 1024-byte buffer, the third read brings the total to 3072.
				 // Then rest = 2500 - 2048 = 452 bytes are written and the loop stops. A total
				 // equal to the size is not cut.
				 if (totalRead > filesize) {
				    int rest = (int) (filesize - preTotalRead);
					to.write(buffer, 0, rest);
					digest.update(buffer, 0, rest);
					break;
				}
				to.write(buffer, 0, bytesRead);
				digest.update(buffer, 0, bytesRead);
			}
			// 去掉指纹上下标识
			String fp = backupInfo.getFp().substring(4,
					backupInfo.getFp().length() - 4);
			// Uses the default charset, as copyFileWithBackupInfo does, so both hashes agree only
			// when the default charset matches.
			digest.update(fp.getBytes(csn));
			// As unsigned hex, leading zeros are dropped, so the code can be shorter than 64
			// digits. copyFileWithBackupInfo produces its code the same way.
			BigInteger bigInt = new BigInteger(1, digest.digest());
			// 重新计算生成的指纹信息
			String filecf = bigInt.toString(16);
			log.info(
					"copyFileWithoutBackupInfo-> filecf:" + getcleanedMessage(filecf) + "  backupInfo.getCf():" + getcleanedMessage(backupInfo.getCf()));
			backupInfo.getFileinfoObj().setFilePath(toFile.getCanonicalPath());
			BackupCheckKit.checkFingerprintFromUploadFile(backupInfo.getFileinfoObj(), filecf, backupInfo.getCf());
		} catch (IOException e) {
			throw new ConfigBackupException(571631, e);
		} catch (NoSuchAlgorithmException e) {
			throw new ConfigBackupException(571607,
					new String[] { "SHA-256" }, e);
		} finally {
			if (null != from) {
				try {
					from.close();
				} catch (Exception e) {
					logErrorSafely(e);
				}
			}
			if (null != to) {
				try {
					to.close();
				} catch (Exception e) {
					logErrorSafely(e);
				}
			}
			try {
				// forceDelete throws if the file is gone, and that is only logged.
				FileUtils.forceDelete(toFile);
			} catch (IOException e) {
				logErrorSafely(e);
			}
		}
		return backupInfo.getFileinfoObj();
	}

	/**
	 * Same order of checks as checkCopyFilesForUpload, but with canonical paths in the messages.
	 * These are null if canonicalisation failed, and the source uses other error codes.
	 */
	private static void checkCopyFiles(File fromfile, File tofile) throws ConfigBackupException {
		String fromFilePath = null;
		String toFilePath = null;
		try {
			fromFilePath = fromfile.getCanonicalPath();
			toFilePath = tofile.getCanonicalPath();
		} catch (IOException e) {
			log.error("checkCopyFiles()----getCanonicalPath() throws IOException");
		}

		if (!fromfile.exists()) {
			throw new ConfigBackupException(571633, new String[] { fromFilePath });
		} else if (!fromfile.isFile()) {
			throw new ConfigBackupException(571634, new String[] { fromFilePath });
		} else if (!fromfile.canRead()) {
			throw new ConfigBackupException(571635, new String[] { fromFilePath });
		} else if (tofile.isDirectory()) {
			throw new ConfigBackupException(571626, new String[] { toFilePath });
		} else if (tofile.exists()) {
			if (!tofile.canWrite()) {
				throw new ConfigBackupException(571627,
						new String[] { toFilePath });
			}
		} else {
			String parent = tofile.getParent();
			if (parent == null) {
				parent = System.getProperty("user.dir");
			}
			File dir = new File(parent);
			if (!dir.exists()) {
				throw new ConfigBackupException(571628,
						new String[] { parent });
			} else if (dir.isFile()) {
				throw new ConfigBackupException(571629,
						new String[] { parent });
			} else if (!dir.canWrite()) {
				throw new ConfigBackupException(571630,
						new String[] { parent });
			}
		}
	}

	/**
	 * Writes the backup file, then its fingerprint block, then a confirm code. The code is the
	 * SHA-256 of the file bytes, the fingerprint, and an extra marker string.
	 */
	public static void copyFileWithBackupInfo(ConfigBackupDBBean file, String toname)
			throws ConfigBackupException {
		String fpCode = BackupCheckKit.getBackupFileFPInfo(file);
		String csn = Charset.defaultCharset().name();
		String backupFilePath = file.getBackupBase();
		log.info("copyFileWithBackupInfo-> backupFilePath.");
		File fromFile = new File(backupFilePath);
		File toFile = new File(toname);
		checkCopyFiles(fromFile, toFile);
		FileInputStream from = null;
		FileOutputStream to = null;
		try {
			MessageDigest digest = null;
			from = new FileInputStream(fromFile);
			to = new FileOutputStream(toFile);
			byte[] buffer = new byte[4096];
			int bytesRead;
			digest = MessageDigest.getInstance("SHA-256");
			while ((bytesRead = from.read(buffer)) != -1) {
				to.write(buffer, 0, bytesRead);
				digest.update(buffer, 0, bytesRead);
			}

			to.write(fpCode.getBytes(csn));
			digest.update(fpCode.getBytes(csn));
			// This marker only goes into the hash; it is not written to the output.
			String str = "/*======F\n";
			digest.update(str.getBytes(csn));

			BigInteger bigInt = new BigInteger(1, digest.digest());
			// 重新计算生成的指纹信息
			String cf = bigInt.toString(16);
			log.info("copyFileWithBackupInfo-> cf:" + getcleanedMessage(cf));
			// Written last, so the confirm line ends the file, which is where readFileBackupInfo
			// stops scanning.
			to.write(BackupCheckKit.getFileConfirmInfo(cf));
		} catch (IOException e) {
			throw new ConfigBackupException(571631, e);
		} catch (NoSuchAlgorithmException e) {
			throw new ConfigBackupException(571607,
					new String[] { "SHA-256" }, e);
		} finally {
			try {
			if (from != null) {
					try {
						from.close();
					} catch (Exception e) {
						logErrorSafely(e);
					}
				}
			} finally {
				if (to != null) {
					try {
						to.close();
					} catch (Exception e) {
						logErrorSafely(e);
					}
				}
			}
		}
	}

	/**
	 * Logs only the message text; if that call throws, it logs again with a fixed prefix.
	 */
	public static void logErrorSafely(Throwable e) {
		try {
			log.error(e.getMessage());
		} catch (Exception ex) {
			log.error("log." + "error." + e.getMessage());
		}
	}
	
	/**
	 * True if any root child whose name attribute equals the service has a "check" child with text
	 * "yes", in any case. A missing entry or a parse error gives false.
	 */
	private static boolean isMonitorRunning4Linux(String service) {
		SAXReader saxReader = new SAXReader();
		Document document;
		try {
			XmlUtil.setSecureFeatureForSaxReader(saxReader);
			document = saxReader.read(MONITOR_FILE_PATH_LINUX);
			if(document != null) {
				Element rootElement = document.getRootElement(); 
				List<Element> elements = rootElement.elements();
				for(Element ele : elements) {
					if(null == ele.attribute("name"))continue;
					if(!service.equals(ele.attribute("name").getValue())) continue;
					List<Element> eles = ele.elements();
					for(Element element : eles) {
						if(!("check".equals(element.getName())))continue;
						if((null != element.getText())
								&& (("yes").equalsIgnoreCase(element.getText()))) {
							return true;
						}
					}
				}
				return false;
			} else {
				return false;
			}
		} catch (DocumentException e) {
			log.error("read monitor file filed: " + service);
			return false;
		} catch (SAXException e) {
			log.error("read monitor file filed: " + service);
			return false;
		}
	}
	
	/**
	 * Maps the two monitor names to their entries in hmonitor.xml and sets the first "check" flag
	 * found to "yes" or "no". The file is rewritten only when the value changes. An unknown name,
	 * no matching entry or a parse error returns false.
	 */
	public static boolean changeMonitorState4Linux(String serviceName, boolean isOn) {
		String service = null;
		if(SERVICE_DDOS_COLLECTOR_MONITOR.equals(serviceName)) {
			service = "antiddos_collector";
		} else if(SERVICE_DDOS_LEGOMONITOR.equals(serviceName)) {
			service = "atic";
		}
		if(null == service) {
			return false;
		}
		
		SAXReader saxReader = new SAXReader();
		Document document;
		try {
			XmlUtil.setSecureFeatureForSaxReader(saxReader);
			document = saxReader.read(MONITOR_FILE_PATH_LINUX);
			if(document != null) {
				String checkYes = "yes";
				String checkNo = "no";
				Element rootElement = document.getRootElement(); 
				List<Element> elements = rootElement.elements();
				for(Element ele : elements) {
					if(null == ele.attribute("name"))continue;
					if(!service.equals(ele.attribute("name").getValue())) continue;
					List<Element> eles = ele.elements();
					for(Element element : eles) {
						if(!("check".equals(element.getName())))continue;
						// This match is case-sensitive, unlike the one in isMonitorRunning4Linux,
						// so "YES" counts as a change and is rewritten.
						if(isOn && (checkYes.equals(element.getText()))) {
							log.info("monitor no change :" + service + "," + isOn);
							return true;
						}
						if(!isOn && (checkNo.equals(element.getText()))) {
							log.info("monitor no change :" + service + "," + isOn);
							return true;
						}
						if(isOn) {
							element.setText(checkYes);
						} else {
							element.setText(checkNo);
						}
						// Only the first "check" element of the first matching entry is ever
						// handled.
						return outputXml(MONITOR_FILE_PATH_LINUX, document);
					}
				}
				return false;
			} else {
				return false;
			}
		} catch (DocumentException e) {
			log.error("read monitor file filed: " + service);
			return false;
		} catch (SAXException e) {
			log.error("read monitor file filed: " + service);
			return false;
		}
	}
	
	/**
	 * Writes the document back as pretty-printed UTF-8. It returns false without writing when the
	 * file does not exist, or when an IO error occurs.
	 */
	private static boolean outputXml(String path, Document doc) {
		XMLWriter writer = null;
		FileOutputStream out = null;
		File f = new File(path);
		boolean isSuccessful = false;
		if (!f.exists()) {
			return isSuccessful;
		}
		try {
			// Opening this stream empties the existing file before the document is written.
			out = new FileOutputStream(path);
			OutputFormat format = OutputFormat.createPrettyPrint();
			format.setEncoding("UTF-8");
			writer = new XMLWriter(out, format);
			writer.write(doc);
			log.error("write xml success.");
			isSuccessful = true;
		} catch (FileNotFoundException e) {
			log.error("file not find:" + f.getName());
		} catch (UnsupportedEncodingException e) {
			log.error("unsupport encoding:" + f.getName());
		} catch (IOException ex) {
			log.error("IO exception:" + f.getName());
		} finally {
			try {
				if (null != writer) {
					writer.close();
				}
				if (null != out) {
					out.close();
				}
			} catch (IOException e) {
				log.error("Close io error" + f.getName());
			}
		}
		return isSuccessful;
	}
}
