/*
 * Mirrors a local directory tree onto a paired standby machine over RMI, and also handles the
 * receiving end of that transfer. A sync cycle scans the tree into localFileMap and fetches the
 * peer's listing into remoteFileMap. It then derives deletions from the previous scan and files to
 * send from modify-date comparison, and deleteFiles and sendFiles push those changes. Files that
 * fail to send collect in failedFileMap for resendFailedFiles. Each file travels under a temporary
 * name ending in POSTFIX and is renamed by markAcceptFile when the final mark arrives. While
 * deletions are pending, both the delete baseline and the send computation are held back.
 */
package com.hs.ha.monitor;

import com.hs.ha.AticInstallUtil;
import com.hs.ha.Configer;
import com.hs.ha.LogManager;
import com.hs.ha.LogUtil;
import com.hs.ha.RmiServiceUtil;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.rmi.AccessException;
import java.rmi.NotBoundException;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * 文件同步工具类
 */
public class FileUtil {
	public static final String FILE_TYPE = "file";
	public static final String DOCUMENT_TYPE = "document";
	/**
	 * A name counts as a temporary file only when it ends with this suffix. Scans skip such files
	 * and deleteCurrentFolderHaTempFiles removes them.
	 */
	public static final String POSTFIX = ".ha!";
	private static Logger logger = LogManager.getInstance().getHaLog();

	/**
	 * Passed to markFile: RUNNING goes out before the first byte batch with a date of 0, and OVER
	 * goes out after the last batch with the file's real modify date.
	 */
	private static final int SEND_MARK_RUNNING = 0;
	private static final int SEND_MARK_OVER = 1;

	/**
	 * Serves as both the chunk size and the number of chunks per batch, so a full sendFileByte
	 * call carries 1024 × 1024 bytes, the same value as MAX_BYTE.
	 */
	private static final int MAX_READ_BYTE = 1024;
	private static final int MAX_BYTE = 1024 * 1024;

	private String rootpath;

	private boolean isLocalExist = false;
	private boolean isRemoteExist = false;
	/**
	 * Local scan from the previous cycle, used as the baseline for detecting deletions. It is
	 * refreshed only while no deletions are pending.
	 */
	private Map<String, FileInfo> lastLocalFileMap = new HashMap<String, FileInfo>();
	/**
	 * Latest local scan. Keys are type + name + "_" + parent path, for example
	 * "filea.txt_/opt/x/", so a name can repeat across folders without clashing.
	 */
	private Map<String, FileInfo> localFileMap = new HashMap<String, FileInfo>();
	/**
	 * Peer listing under the same key scheme. compareSendFilesInfo updates it in place so that an
	 * entry is not queued twice before the next fetch.
	 */
	private Map<String, FileInfo> remoteFileMap = new HashMap<String, FileInfo>();
	/**
	 * Entries that disappeared locally and still have to be deleted on the peer. While this map is
	 * non-empty, compareDeleteFilesInfo and compareSendFilesInfo return early.
	 */
	private Map<String, FileInfo> deleteFileMap = new HashMap<String, FileInfo>();
	private Map<String, FileInfo> sendFileMap = new HashMap<String, FileInfo>();
	/**
	 * Entries whose transfer failed. They stay here until resendFailedFiles succeeds or finds the
	 * local file gone, and resendAFile also adds to it.
	 */
	private Map<String, FileInfo> failedFileMap = new HashMap<String, FileInfo>();
	/**
	 * Receiving-side record of the single file currently arriving. markAcceptFile uses it to
	 * notice when a different file starts before the current one finished.
	 */
	private FileInfo notCompleteFile = new FileInfo();
	/**
	 * Set for the duration of deleteFiles and sendFiles/resendFailedFiles, and exposed through
	 * getters so callers can see that an operation is running.
	 */
	private boolean isDeleting = false;
	private boolean isSending = false;

	public FileUtil(String rootpath) {
		this.rootpath = rootpath;
	}

	public boolean isLocalExist() {
		return isLocalExist;
	}

	public boolean isRemoteExist() {
		return isRemoteExist;
	}

	public String getRootpath() {
		return rootpath;
	}

	public Map<String, FileInfo> getLastLocalFileMap() {
		return lastLocalFileMap;
	}

	public Map<String, FileInfo> getLocalFileMap() {
		// Scans into a new map on every call and leaves localFileMap and the delete baseline
		// untouched.
		Map<String, FileInfo> tempMap = new HashMap<String, FileInfo>();
		readCurrentFolderFilesInfoMap(tempMap, rootpath);
		return tempMap;
	}

	public boolean isDeleting() {
		return isDeleting;
	}

	public boolean isSending() {
		return isSending;
	}

	public void resetLocalFileUtilRemoteFileMap() {
		this.remoteFileMap = new HashMap<String, FileInfo>();
		setRemoteFileUtilRemoteFileMap();
	}

	/**
	 * 获取备机文件信息列表
	 * 
	 * @return 执行结果
	 */
	public boolean setRemoteFileUtilRemoteFileMap() {
		// Replaces remoteFileMap before the RMI call, so on any failure the map is left empty. An
		// empty map then makes compareSendFilesInfo treat every local entry as missing remotely.
		boolean is = true;
		try {
			remoteFileMap = new HashMap<String, FileInfo>();
			// A null rootpath returns true with an empty map, so readAllFilesInfo still counts the
			// remote side as present.
			if (null != rootpath) {
				if (null != RmiServiceUtil.getPairMessageService()) {
					Map<String, FileInfo> tempFileMap = RmiServiceUtil.getPairMessageService().getRemoteFileMap(rootpath);
					if (null != tempFileMap) {
						if (tempFileMap.size() > 0) {
							remoteFileMap.putAll(tempFileMap);
						}

						is = true;
						LogUtil.getInfoMessage(Configer.getInstance().getLogMessage(31), "success", FILE_TYPE);
					} else {
						is = false;
						LogUtil.getInfoMessage(Configer.getInstance().getLogMessage(31), "failure", FILE_TYPE);
					}
				} else {
					is = false;
					LogUtil.getInfoMessage(Configer.getInstance().getLogMessage(31), "failure", FILE_TYPE);
				}
			} else {
				return is;
			}
		} catch (AccessException e) {
			logger.info("AccessException error ");
			is = false;
		} catch (RemoteException e) {
			logger.info("RemoteException error ");
			is = false;
		} catch (NotBoundException e) {
			logger.info("RemoteException error ");
			is = false;
		} catch (RuntimeException e) {
			logger.info("Exception error fail ");
			is = false;
		}
		return is;
	}

	/**
	 * 检测目录是否存在并读取本地文件信息列表
	 * 
	 * @return 执行结果
	 */
	public boolean readAllFilesInfo() {
		boolean is = false;
		// The previous scan is copied into the baseline only when no deletions are pending. While
		// deletions are pending, the baseline cleared by compareDeleteFilesInfo stays empty.
		if (0 == deleteFileMap.size()) {
			lastLocalFileMap = new HashMap<String, FileInfo>();
			this.lastLocalFileMap.putAll(localFileMap);
		}

		this.localFileMap = new HashMap<String, FileInfo>();
		// The scan fills localFileMap through the field, which is why the field is replaced with a
		// new map first.
		isLocalExist = readCurrentFolderFilesInfo(rootpath);

		if (isLocalExist) {
			LogUtil.getInfoMessage(Configer.getInstance().getLogMessage(25), "success", FILE_TYPE);
		} else {
			LogUtil.getInfoMessage(Configer.getInstance().getLogMessage(25), "failure", FILE_TYPE);
		}

		// The peer listing is refreshed on every call whatever the local result, and isRemoteExist
		// records whether that fetch worked.
		isRemoteExist = setRemoteFileUtilRemoteFileMap();
		if (isLocalExist && isRemoteExist) {
			is = true;
		}

		return is;
	}

	/**
	 * 检测目录是否存在
	 * 
	 * @return 执行结果
	 */
	public boolean checkFileDirectory() {
		boolean is = false;
		// Short-circuit evaluation means the peer is queried only when the local root is an
		// existing directory.
		isLocalExist = checkCurrentFile(rootpath);
		if (isLocalExist && checkRemoteFile()) {
			is = true;
		}

		return is;
	}

	/**
	 * 检测目录是否存在
	 * 
	 * @param path
	 * @return 执行结果
	 */
	public boolean checkCurrentFile(String path) {
		boolean is = false;
		File file = new File(path);
		// A path that exists but is a regular file also yields false; only a missing path is
		// logged.
		if (file.exists()) {
			if (file.isDirectory()) {
				is = true;
			}
		} else {
			is = false;
			logger.info(LogUtil.getInfoMessage(Configer.getInstance().getLogMessage(26), "failure", file.getName()));
		}

		return is;
	}

	private boolean checkRemoteFile() {
		boolean is = false;
		try {
			if (null != rootpath) {
				if (null != RmiServiceUtil.getPairMessageService()) {
					is = RmiServiceUtil.getPairMessageService().remoteFileDirectoryExist(rootpath);
				}
			}
		} catch (RemoteException e) {
			logger.info("RemoteException error fail ");
		} catch (NotBoundException e) {
			logger.info("NotBoundException error fail ");
		} catch (RuntimeException e) {
			logger.info("Exception error fail ");
		}

		return is;
	}

	/**
	 * 比较新的本地文件信息和最后的本地文件信息列表
	 */
	public void compareDeleteFilesInfo() {
		// Pending deletions are left as they are, so entries are not recomputed against a baseline
		// that was already cleared.
		if (deleteFileMap.size() > 0) {
			return;
		}

		// An entry is a deletion when its key was in the previous scan but is absent now. For
		// example, removing /r/a.txt leaves "filea.txt_/r/" only in the baseline.
		for (Map.Entry<String, FileInfo> last : lastLocalFileMap.entrySet()) {
			if (null == localFileMap.get(last.getKey())) {
				deleteFileMap.put(last.getKey(), last.getValue());
			}
		}

		// The baseline is emptied once deletions are found, so a later call cannot report them
		// again.
		if (deleteFileMap.size() > 0) {
			lastLocalFileMap = new HashMap<String, FileInfo>();
		}
	}

	private boolean readCurrentFolderFilesInfo(String path) {
		// Returns true whenever path is a directory, even an empty one. The results of recursive
		// calls into subdirectories are ignored.
		boolean is = false;
		File filedir = new File(path);
		if (filedir.isDirectory()) {
			File[] farray = filedir.listFiles();
			FileInfo fi;
			String key = "";
			if (null != farray) {
				if (farray.length > 0) {
					for (File f : farray) {
						fi = new FileInfo();
						// This amounts to an "ends with POSTFIX" test. "a.txt.ha!" is skipped,
						// while "a.ha!b" is kept because the text from its last ".ha!" is ".ha!b".
						if (f.getName().indexOf(POSTFIX) >= 0 && f.getName().substring(f.getName().lastIndexOf(POSTFIX), f.getName().length()).equals(POSTFIX)) {
							// 跳过.ha!临时文件
						} else {
							fi.setName(f.getName());
							fi.setParent(f.getParent());
							// Path is the directory that was listed, not the entry's own path.
							// sendFiles later opens getPath() + getName(), so this path must end
							// with a separator.
							fi.setPath(path);
							fi.setModifyDate(f.lastModified());
							if (f.isDirectory()) {
								fi.setType(FileUtil.DOCUMENT_TYPE);
								key = FileUtil.DOCUMENT_TYPE + fi.getName() + "_" + fi.getPath();
								localFileMap.put(key, fi);
								// The separator is appended so that child entries get a path
								// ending in a separator, which keeps path + name concatenation
								// valid at every depth.
								readCurrentFolderFilesInfo(f.getPath() + System.getProperty("file.separator"));
							} else {
								fi.setType(FileUtil.FILE_TYPE);
								key = FileUtil.FILE_TYPE + fi.getName() + "_" + fi.getPath();
								localFileMap.put(key, fi);
							}
						}
					}
				}
			}
			is = true;
		} else {
			is = false;
			logger.info(LogUtil.getInfoMessage(Configer.getInstance().getLogMessage(26), "failure", filedir.getName()));
		}

		return is;
	}
	
	/**
	 * Works like readCurrentFolderFilesInfo but writes into the supplied map, so a caller can scan
	 * without disturbing localFileMap.
	 */
	private Map<String, FileInfo> readCurrentFolderFilesInfoMap(Map<String, FileInfo> tempMap, String path) {
		File filedir = new File(path);
		if (filedir.isDirectory()) {
			File[] farray = filedir.listFiles();
			FileInfo fi;
			String key = "";
			if (null != farray) {
					for (File f : farray) {
						fi = new FileInfo();
						if (f.getName().indexOf(POSTFIX) >= 0 && f.getName().substring(f.getName().lastIndexOf(POSTFIX), f.getName().length()).equals(POSTFIX)) {
							// 跳过.ha!临时文件
						} else {
							fi.setName(f.getName());
							fi.setParent(f.getParent());
							fi.setPath(path);
							fi.setModifyDate(f.lastModified());
							if (f.isDirectory()) {
								fi.setType(FileUtil.DOCUMENT_TYPE);
								key = FileUtil.DOCUMENT_TYPE + fi.getName() + "_" + fi.getPath();
								tempMap.put(key, fi);
								readCurrentFolderFilesInfoMap(tempMap, f.getPath() + System.getProperty("file.separator"));
							} else {
								fi.setType(FileUtil.FILE_TYPE);
								key = FileUtil.FILE_TYPE + fi.getName() + "_" + fi.getPath();
								tempMap.put(key, fi);
							}
						}
					}
				}
		} else {
			logger.info(LogUtil.getInfoMessage(Configer.getInstance().getLogMessage(26), "failure", filedir.getName()));
		}
		return tempMap;
	}

	/**
	 * 遍历目录删除.ha!临时文件
	 * 
	 * @param path
	 */
	public void deleteCurrentFolderHaTempFiles(String path) {
		// Recurses into every subdirectory, including ones whose names end with POSTFIX, and
		// deletes only regular files with the suffix. A failed delete is reported through LogUtil
		// and does not stop the walk.
		File filedir = new File(path);
		if (filedir.isDirectory()) {
			File[] farray = filedir.listFiles();
			if (null != farray) {
				for (File f : farray) {
					if (f.isDirectory()) {
						deleteCurrentFolderHaTempFiles(f.getPath() + System.getProperty("file.separator"));
					} else {
						if (f.getName().indexOf(POSTFIX) >= 0 && f.getName().substring(f.getName().lastIndexOf(POSTFIX), f.getName().length()).equals(POSTFIX)) {
							if (f.delete()) {
								LogUtil.getInfoMessage(Configer.getInstance().getLogMessage(41), "success", f.getName());
							} else {
								LogUtil.getInfoMessage(Configer.getInstance().getLogMessage(41), "failure", f.getName());
							}
						}
					}
				}
			}

			logger.info(LogUtil.getInfoMessage(Configer.getInstance().getLogMessage(39), "success", filedir.getName()));
		} else {
			logger.info(LogUtil.getInfoMessage(Configer.getInstance().getLogMessage(39), "failure", filedir.getName()));
		}
	}

	/**
	 * 比较新的本地文件信息和备机列表
	 */
	public void compareSendFilesInfo() {
		// While deletions are pending no sends are computed, so deletes reach the peer before new
		// content does.
		if (deleteFileMap.size() > 0) {
			return;
		}

		sendFileMap = new HashMap<String, FileInfo>();
		for (Map.Entry<String, FileInfo> local : localFileMap.entrySet()) {
			// Because && binds tighter than ||, the entry is skipped when its key contains the
			// first path, or when it contains both the collector conf path and
			// "collector_service_ip".
			if (local.getKey().contains("Tomcat6" + File.separator + "Lego-UI-Plat" + File.separator + "WEB-INF" + File.separator + "lib")
					|| local.getKey().contains("components" + File.separator + "antiddos_collector" + File.separator + "conf")
					&& local.getKey().contains("collector_service_ip")) {
				continue;
			}
			FileInfo localFile = local.getValue();
			FileInfo remoteFile = remoteFileMap.get(local.getKey());
			if (null != remoteFile) {
				// For the named configuration files under the listed folders, any difference in
				// modify date triggers a send, even when the peer's copy is newer, so the local
				// copy wins.
				if (remoteFile.getModifyDate() != localFile.getModifyDate()) {
					if (localFile.getName().equals("db.conf") && localFile.getPath().contains("antiddos_collector" + File.separator + "conf")) {
						sendFileMap.put(local.getKey(), localFile);
						remoteFile.setModifyDate(localFile.getModifyDate());
						continue;
					} else if (localFile.getName().equals("jdbc.properties") && localFile.getPath().contains("LegoRuntime" + File.separator + "conf")) {
						sendFileMap.put(local.getKey(), localFile);
						remoteFile.setModifyDate(localFile.getModifyDate());
						continue;
					} else if ((localFile.getName().equals("keystore.txt") || localFile.getName().equals("keystorebackup.txt")
							|| localFile.getName().equals("kkeeyystore.txt") || localFile.getName().equals("kkeeyystorebackup.txt"))
							&& localFile.getPath().contains("bin" + File.separator + "etc" + File.separator + "config" + File.separator + "sdp")) {
						sendFileMap.put(local.getKey(), localFile);
						remoteFile.setModifyDate(localFile.getModifyDate());
						continue;
					} else if ((localFile.getName().equals("kkeeyystore.txt") || localFile.getName().equals("kkeeyystorebackup.txt"))
							&& localFile.getPath().contains(File.separator + "components" + File.separator + "common" + File.separator + "sdp")) {
						sendFileMap.put(local.getKey(), localFile);
						remoteFile.setModifyDate(localFile.getModifyDate());
						continue;
					} else if (localFile.getName().equals("sgipConf.properties") && localFile.getPath().contains("LegoRuntime" + File.separator + "spconfig" + File.separator + "sgip")) {
						sendFileMap.put(local.getKey(), localFile);
						remoteFile.setModifyDate(localFile.getModifyDate());
						continue;
					}
				}

				// Every other file is sent only when the local copy is newer. For example, a
				// remote date of 1000 against a local date of 2000 queues the file, while 3000
				// against 2000 does not.
				if (remoteFile.getModifyDate() < localFile.getModifyDate()) {
					sendFileMap.put(local.getKey(), localFile);
					remoteFile.setModifyDate(localFile.getModifyDate());
				}
			} else {
				// Entries under this path are never created on the peer when they are absent
				// there; they are only sent once the peer already has them.
				if (localFile.getPath().contains("bin" + File.separator + "etc" + File.separator + "config" + File.separator + "sdp")) {
					continue;
				}
				// The entry is recorded in remoteFileMap as present so it is not queued again
				// before the next listing fetch.
				remoteFileMap.put(local.getKey(), local.getValue());
				sendFileMap.put(local.getKey(), local.getValue());
			}
		}
	}

	/**
	 * 删除文件
	 */
	public void deleteFiles() {
		// The flag is cleared on every path out, including early returns when no RMI service can
		// be obtained.
		isDeleting = true;
		try {
			if (null == RmiServiceUtil.getPairMessageService()) {
				isDeleting = false;
				return;
			}
		} catch (RemoteException e) {
			isDeleting = false;
			return;
		} catch (NotBoundException e) {
			isDeleting = false;
			return;
		}

		try {
			int deleteCount = deleteFileMap.size();
			// The peer returns the entries it could not delete. If the call throws, deleteFileMap
			// stays as it was and is retried on the next cycle.
			Map<String, FileInfo> falseDeleteFileMap = RmiServiceUtil.getPairMessageService().deleteFiles(this.rootpath, deleteFileMap);
			if (falseDeleteFileMap.size() == 0) {
				this.deleteFileMap = new HashMap<String, FileInfo>();
				LogUtil.getInfoMessage(Configer.getInstance().getLogMessage(43), "success", String.valueOf(deleteCount), this.rootpath);
			} else {
				// Only the entries that failed remain, which keeps the compare methods blocked
				// until they also succeed.
				this.deleteFileMap = new HashMap<String, FileInfo>();
				this.deleteFileMap.putAll(falseDeleteFileMap);
				LogUtil.getInfoMessage(Configer.getInstance().getLogMessage(43), "success",
						String.valueOf(deleteCount - falseDeleteFileMap.size()), this.rootpath);
				LogUtil.getInfoMessage(Configer.getInstance().getLogMessage(43), "failure", falseDeleteFileMap.size(),
						this.rootpath);
			}
		} catch (AccessException e) {
			logger.error("deleteFiles access failed");
		} catch (RemoteException e) {
			logger.error("error:" + e.getMessage());
		} catch (NotBoundException e) {
			logger.error("error:" + e.getMessage());
		}

		isDeleting = false;
	}

	/**
	 * 发送文件至备机
	 * 
	 * @throws IOException
	 */
	public void sendFiles() throws IOException {
		// Works through sendFileMap in order. Directories are created remotely with their date;
		// files are streamed to a temporary name and finished with markFile OVER.
		isSending = true;
		try {
			if (null == RmiServiceUtil.getPairMessageService()) {
				isSending = false;
				return;
			}

		} catch (RemoteException e) {
			isSending = false;
			return;
		} catch (NotBoundException e) {
			isSending = false;
			return;
		}

		boolean isRecived = false;
		String tempFileName = "";
		for (Map.Entry<String, FileInfo> sendEntry : sendFileMap.entrySet()) {
			FileInfo send = sendEntry.getValue();
			FileInputStream fis = null;
			try {
				// A document entry goes through makeDir only and is never added to failedFileMap
				// by this branch.
				if (send.getType().endsWith(DOCUMENT_TYPE)) {
					RmiServiceUtil.getPairMessageService().makeDir(send.getPath(), send.getName(), send.getModifyDate());
				} else {
					fis = new FileInputStream(send.getPath() + send.getName());
					tempFileName = send.getName() + POSTFIX;
					// The peer first creates the file under the temporary name. If it refuses, the
					// entry is skipped without being recorded in failedFileMap.
					isRecived = RmiServiceUtil.getPairMessageService().makeFile(send.getPath(), tempFileName, send.getModifyDate());
					if (isRecived) {
						byte[] b = new byte[MAX_READ_BYTE];
						List<byte[]> streamByte = new ArrayList<byte[]>();
						int endLength = 1024;
						int len = 0;
						RmiServiceUtil.getPairMessageService().markFile(send.getPath(), tempFileName, SEND_MARK_RUNNING, 0);
						while ((len = fis.read(b)) != -1) {
							// endLength tells the peer how many bytes of the last chunk are valid.
							// A 2500-byte file reads 1024, 1024 and 452 bytes, so the final batch
							// carries three chunks with endLength 452. A 2048-byte file keeps
							// endLength at 1024.
							if(len < MAX_READ_BYTE) {
								endLength = len;
							}
							// The buffer is cloned because it is reused by the next read. Bytes
							// after len in a short chunk are leftovers from the previous read,
							// which endLength excludes.
							streamByte.add(b.clone());
							// A batch goes out each time 1024 chunks have accumulated, and the
							// list is replaced rather than cleared so the data already sent is not
							// touched.
							if (streamByte.size() == MAX_READ_BYTE) {
								isRecived = RmiServiceUtil.getPairMessageService().sendFileByte(send.getPath(), tempFileName, streamByte, endLength);
								if (!isRecived) {
									failedFileMap.put(sendEntry.getKey(), send);
									break;
								} else {
									streamByte = new ArrayList<byte[]>();
								}
							}
						}
						
						// Unless a batch failed, this sends whatever chunks remain after the loop,
						// even an empty list, so a zero-length file still completes the send.
						isRecived = isRecived && RmiServiceUtil.getPairMessageService().sendFileByte(send.getPath(), tempFileName, streamByte, endLength);

						if (!isRecived) {
							failedFileMap.put(sendEntry.getKey(), send);
						} else {
							// The real modify date is passed only with OVER; RUNNING was sent with
							// 0.
							RmiServiceUtil.getPairMessageService().markFile(send.getPath(), tempFileName, SEND_MARK_OVER, send.getModifyDate());
						}
					} else {
						continue;
					}
					fis.close();
				}
			} catch (FileNotFoundException e) {
				failedFileMap.put(sendEntry.getKey(), send);
			} catch (IOException e) {
				failedFileMap.put(sendEntry.getKey(), send);
			} catch (NotBoundException e) {
				failedFileMap.put(sendEntry.getKey(), send);
			} finally {
				if (null != fis) {
					fis.close();
				}
			}
		}
		isSending = false;
	}

	/**
	 * 重发备机同步失败文件
	 * 
	 * @throws IOException
	 */
	public void resendFailedFiles() throws IOException {
		// Iterates over a copy because successful entries are removed from failedFileMap inside
		// the loop.
		isSending = true;
		try {
			if (null == RmiServiceUtil.getPairMessageService()) {
				isSending = false;
				return;
			}

		} catch (RemoteException e) {
			isSending = false;
			return;
		} catch (NotBoundException e) {
			isSending = false;
			return;
		}

		boolean isRecived = false;
		String tempFileName = "";
		Map<String, FileInfo> tempFileMap = new HashMap<String, FileInfo>(failedFileMap);
		for (Map.Entry<String, FileInfo> sendEntry : tempFileMap.entrySet()) {
			FileInfo send = sendEntry.getValue();
			FileInputStream fis = null;
			try {
				if (send.getType().endsWith(DOCUMENT_TYPE)) {
					RmiServiceUtil.getPairMessageService().makeDir(send.getPath(), send.getName(), send.getModifyDate());
				} else {
					fis = new FileInputStream(send.getPath() + send.getName());
					tempFileName = send.getName() + POSTFIX;
					isRecived = RmiServiceUtil.getPairMessageService().makeFile(send.getPath(), tempFileName, send.getModifyDate());
					if (isRecived) {
						byte[] b = new byte[MAX_READ_BYTE];
						List<byte[]> streamByte = new ArrayList<byte[]>();
						int endLength = 1024;
						int len = 0;
						RmiServiceUtil.getPairMessageService().markFile(send.getPath(), tempFileName, SEND_MARK_RUNNING, 0);
						while ((len = fis.read(b)) != -1) {
							if(len < MAX_READ_BYTE) {
								endLength = len;
							}
							streamByte.add(b.clone());
							if (streamByte.size() == MAX_READ_BYTE) {
								isRecived = RmiServiceUtil.getPairMessageService().sendFileByte(send.getPath(), tempFileName, streamByte, endLength);

								if (!isRecived) {
									break;
								} else {
									streamByte = new ArrayList<byte[]>();
								}
							}
						}
						
						isRecived = isRecived && RmiServiceUtil.getPairMessageService().sendFileByte(send.getPath(), tempFileName, streamByte, endLength);
						
						if (isRecived) {
							RmiServiceUtil.getPairMessageService().markFile(send.getPath(), tempFileName, SEND_MARK_OVER, send.getModifyDate());
							// An entry is removed only after the last batch and the OVER mark both
							// succeed. A batch failure simply leaves the entry for the next
							// attempt.
							failedFileMap.remove(sendEntry.getKey());
						}
					}
					fis.close();
				}
			} catch (FileNotFoundException e) {
				// If a file with that name, matched without regard to case, is still listed, the
				// entry is kept for a later retry. If it has vanished locally, the entry is
				// dropped.
				if (isFileExist(send.getName(), send.getPath())) {
					continue;
				} else {
					failedFileMap.remove(sendEntry.getKey());
				}

			} catch (IOException e) {
				// IOException and NotBoundException only log, so the entry remains in
				// failedFileMap.
				logger.error("resendFailedFiles  error");
			} catch (NotBoundException e) {
				logger.error("error:" + e.getMessage());
			} finally {
				if (null != fis) {
					fis.close();
				}
			}
		}

		isSending = false;
	}

	/**
	 * Compares names case-insensitively against a directory listing and returns false when path is
	 * not a directory.
	 */
	private boolean isFileExist(String fileName, String path) {
		boolean is = false;
		File filedir = new File(path);
		if (filedir.isDirectory()) {
			File[] farray = filedir.listFiles();
			if (null != farray) {
				for (File f : farray) {
					if (f.getName().equalsIgnoreCase(fileName)) {
						is = true;
						break;
					}
				}
			}
		}

		return is;
	}

	/**
	 * 标记发送后的文件
	 * 
	 * @param name
	 * @param path
	 * @param mark
	 * @param modifyDate
	 * @return 执行结果
	 */
	public boolean markAcceptFile(String name, String path, int mark, long modifyDate) {
		// Receiving-side handler that tracks one incoming file at a time. A call naming the
		// pending file succeeds, and with the OVER mark the temporary file is renamed to its final
		// name. A call naming a different file discards the pending one, asks the sender to resend
		// it, and makes the new file pending.
		boolean is = false;
		// Anything whose canonical location falls outside rootpath is refused before any state
		// changes.
		if (!isWithinRoot(new File(path + name))) {
			return is;
		}
		// 判断已收到文件包是否连续
		if (notCompleteFile.getName() != null && notCompleteFile.getName().equalsIgnoreCase(name) && notCompleteFile.getPath() != null
				&& notCompleteFile.getPath().equalsIgnoreCase(path)) {
			is = true;
			// With OVER, name is expected to end with POSTFIX. Without the suffix, lastIndexOf
			// returns -1 and substring throws.
			if (mark == SEND_MARK_OVER) {
				File file = new File(path + name);
				// The final name strips the suffix, so "a.txt.ha!" becomes "a.txt" in the same
				// directory.
				File dest = new File(path + name.substring(0, name.lastIndexOf(POSTFIX)));
				if (isWithinRoot(dest)) {
					if (dest.setLastModified(modifyDate)) {
						LogUtil.getInfoMessage(Configer.getInstance().getLogMessage(40), "success", dest.getName());
					}
					if (file.setLastModified(modifyDate)) {
						LogUtil.getInfoMessage(Configer.getInstance().getLogMessage(40), "success", file.getName());
					}

					String lastName = file.getName();
					// The temporary file already carries modifyDate, so the renamed file keeps the
					// sender's timestamp.
					if (file.renameTo(dest)) {
						LogUtil.getInfoMessage(Configer.getInstance().getLogMessage(42), "success", lastName, dest.getName());
					}
				}
				notCompleteFile = new FileInfo();
			}
		}

		// Reached on the first chunk of a new file, and also when a different file arrives while
		// another is still pending.
		if (!is) {
			if (notCompleteFile.getName() != null && notCompleteFile.getPath() != null) {
				File file = new File(notCompleteFile.getPath() + notCompleteFile.getName());
				if(file.exists()) {
					is = file.delete();
				}
				
				try {
					// The partial file is deleted before the resend request, so the next transfer
					// starts from an empty temporary file.
					RmiServiceUtil.getPairMessageService().resendFile(notCompleteFile.getPath(), notCompleteFile.getName());
				} catch (RemoteException e) {
					logger.error("error:" + e.getMessage());
				} catch (NotBoundException e) {
					logger.error("error:" + e.getMessage());
				}
			}
			// The new file becomes pending. This branch always returns true, even when the old
			// file could not be deleted.
			notCompleteFile = new FileInfo();
			notCompleteFile.setName(name);
			notCompleteFile.setPath(path);
			notCompleteFile.setMark(mark);
			is = true;
		}
		return is;
	}

	/**
	 * Canonical paths resolve ".." and symbolic links, so "/data/root/../etc" resolves outside
	 * "/data/root" and is rejected. Any resolution error also counts as outside.
	 */
	private boolean isWithinRoot(File file) {
		if (null == rootpath) {
			return false;
		}
		try {
			String base = new File(rootpath).getCanonicalPath();
			String target = file.getCanonicalPath();
			// Matching against base plus a separator stops "/data/root2/x" from passing as a child
			// of "/data/root".
			String prefix = base.endsWith(File.separator) ? base : base + File.separator;
			return target.equals(base) || target.startsWith(prefix);
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * 针对文件转存失败，重发文件
	 * 
	 * @param name
	 * @param path
	 */
	public void resendAFile(String name, String path) {
		// Queues a single file for resendFailedFiles. No modify date is set on the entry.
		FileInfo resend = new FileInfo();
		resend.setName(name);
		resend.setPath(path);
		resend.setType(FILE_TYPE);
		// Built like the scan keys for files, so it replaces any failed entry with the same name
		// and path.
		String key = FILE_TYPE + name + "_" + path;
		failedFileMap.put(key, resend);
	}

	public void isInList(FileUtil fileUtil, ArrayList<FileUtil> fileList) {

	}

	/**
	 * 获取待发送字典表中的元素个数
	 * 
	 * @return int
	 */
	public int getSendFileMapSize() {
		return sendFileMap.size();
	}

	/**
	 * 获取待发送失败字典表中的元素个数
	 * 
	 * @return int
	 */
	public int getFailedFileMapSize() {
		return failedFileMap.size();
	}

	/**
	 * 获取删除文件字典表中的元素个数
	 * 
	 * @return int
	 */
	public int getDeleteFileMapSize() {
		return deleteFileMap.size();
	}

	@Override
	public String toString() {
		return "FileUtil [rootpath=" + rootpath + ", isLocalExist=" + isLocalExist + ", isRemoteExist=" + isRemoteExist + ", lastLocalFileMap=" + lastLocalFileMap
				+ ", localFileMap=" + localFileMap + ", remoteFileMap=" + remoteFileMap + ", deleteFileMap=" + deleteFileMap + ", sendFileMap=" + sendFileMap
				+ ", failedFileMap=" + failedFileMap + ", notCompleteFile=" + notCompleteFile + ", isDeleting=" + isDeleting + ", isSending=" + isSending + "]";
	}

	/**
	 * Overwrites the collector's IP file with the bytes of the atic IP file. It returns false when
	 * the source is missing or copying fails. compareSendFilesInfo does not send files whose keys
	 * contain this file's name.
	 */
	public static boolean modifyRemoteCollectorIp() {
		FileInputStream in = null;
		FileOutputStream out = null;
		try {
			String installPath = AticInstallUtil.getInstance().getInstallPath();
			File aticServiceIpPath = new File(installPath + "/components/atic/conf/atic_service_ip");
			if (!aticServiceIpPath.exists()) {
				return false;
			}

			// The destination is created or truncated by FileOutputStream, so a copy that fails
			// partway can leave it incomplete.
			File collectorIpPath = new File(installPath + "/components/antiddos_collector/conf/collector_service_ip");
			in = new FileInputStream(aticServiceIpPath);
			out = new FileOutputStream(collectorIpPath);
			byte[] temp = new byte[1024];
			int length = 0;
			while ((length = in.read(temp)) != -1) {
				out.write(temp, 0, length);
			}
		} catch (IOException e) {
			logger.error("modifyRemoteCollectorIp error");
			return false;
		} finally {
			closeIn(in);
			closeOut(out);
		}

		return true;
	}

	/**
	 * Closes the stream if it is open and logs any close error instead of throwing, so the finally
	 * block can close both streams independently.
	 */
	private static void closeOut(OutputStream out) {
		if (null != out) {
			try {
				out.close();
			} catch (IOException e) {
				logger.error("closeOut out close error");
			}
		}
	}

	private static void closeIn(InputStream in) {
		if (null != in) {
			try {
				in.close();
			} catch (IOException e) {
				logger.error("closeIn error");
			}
		}
	}

	/**
	 * Rewrites atic_web_ip in the platform default charset. The file is truncated on open, so an
	 * empty floatIP leaves it empty. floatIP must not be null, because isEmpty would throw outside
	 * the IOException handler.
	 */
	public static void modifyAticWebIp(String floatIP) {
		String csn = Charset.defaultCharset().name();
		BufferedWriter bw = null;
		OutputStreamWriter osw = null;
		FileOutputStream fos = null;
		try {
			String path = AticInstallUtil.getInstance().getInstallPath() + "/components/atic/conf/atic_web_ip";
			fos = new FileOutputStream(path);
			osw = new OutputStreamWriter(fos, csn);
			bw = new BufferedWriter(osw);
			if (!floatIP.isEmpty()) {
				bw.write(floatIP);
			}
		} catch (IOException e) {
			logger.error("modifyAticWebIp error");
		} finally {
			try {
				// Closing the BufferedWriter flushes the IP text and closes the streams beneath
				// it. The later closes act on streams that are already closed.
				if (null != bw) {
					bw.close();
				}
			} catch (IOException e) {
				logger.error("modifyAticWebIp bw close error");
			}

			if (null != osw) {
				try {
					osw.close();
				} catch (IOException e) {
					logger.error("modifyAticWebIp buffer close error");
				}
			}
			if (null != fos) {
				try {
					fos.close();
				} catch (IOException e) {
					logger.error("modifyAticWebIp FileOutputStream error");
				}
			}
		}
	}

}
