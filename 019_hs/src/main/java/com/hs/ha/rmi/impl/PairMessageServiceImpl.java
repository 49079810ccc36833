/*
 * Answers the calls a pair node makes over RMI. These cover heartbeat and HA state queries, start,
 * stop and switch notifications, and file synchronisation that creates, writes, marks and deletes
 * files. File operations find their FileUtil roots by scanning the Manager's monitor threads for
 * the monitor named "file". Every call that writes, creates or deletes is first gated by
 * isUnderMonitoredRoot. That check canonicalises the target so it must resolve inside a configured
 * root.
 */
package com.hs.ha.rmi.impl;

import com.hs.ha.Configer;
import com.hs.ha.LogManager;
import com.hs.ha.LogUtil;
import com.hs.ha.Manager;
import com.hs.ha.MonitorThread;
import com.hs.ha.XmlUtil;
import com.hs.ha.monitor.FileInfo;
import com.hs.ha.monitor.FileMonitor;
import com.hs.ha.monitor.FileUtil;
import com.hs.ha.monitor.NetInterfaceMonitor;
import com.hs.ha.rmi.PairMessageService;
import com.hs.ha.vo.MonitorInfo;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.rmi.RemoteException;
import java.rmi.server.RMIServerSocketFactory;
import java.rmi.server.UnicastRemoteObject;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * ha message service implementor
 */
public class PairMessageServiceImpl extends UnicastRemoteObject implements PairMessageService {
	private static final long serialVersionUID = -822493647758523970L;

	private static Logger logger =LogManager.getInstance().getHaLog();
	
	/**
	 * initial
	 * @param port
	 * @throws RemoteException
	 */
	public PairMessageServiceImpl(int port) throws RemoteException {
		// Exported on the given port with the default RMI socket factories.
		super(port);
	}

	/**
	 * initial, listening where the server socket factory says
	 * @param port
	 * @param ssf
	 * @throws RemoteException
	 */
	public PairMessageServiceImpl(int port, RMIServerSocketFactory ssf) throws RemoteException {
		// The null client socket factory keeps default client sockets; only the listening socket
		// comes from ssf.
		super(port, null, ssf);
	}

	@Override
	public String sendHeartbeat(String ip) throws RemoteException {
		// Replies "primary;token;runDate;ok", for example "true;<token>;<run date>;ok", with
		// values read from the Manager.
		String heartinfo = String.valueOf(Manager.getInstance().isCurrHaPrimary()) + ";" 
							+ Manager.getInstance().getLocalHaPrimaryToken()+
							";" + Manager.getInstance().getLocalHaRunDate() + ";ok";
		return heartinfo;
	}
	
	@Override
	public boolean isHaStatusOk() throws RemoteException {
		return Manager.getInstance().isHaStatusOk();
	}

	@Override
	public boolean notifyHaSwitch() throws RemoteException {
		// A switch request is accepted only while local HA status is ok; otherwise it is refused
		// with false and nothing changes.
		if (Manager.getInstance().isHaStatusOk()) {
			Manager.getInstance().notifySwitch();
			return true;
		}
		return false;
	}

	@Override
	public boolean notifyHaStart() throws RemoteException {
		// Any exception from starting is swallowed and reported to the caller only as false.
		try {
			logger.info(Configer.getInstance().getLogMessage(21));
			Manager.getInstance().start();
			return true;
		} catch (Exception e) {
		}
		return false;
	}

	@Override
	public boolean notifyHaStop() throws RemoteException {
		try {
			logger.info(Configer.getInstance().getLogMessage(22));
			Manager.getInstance().stop();
			return true;
		} catch (Exception e) {
		}
		return false;
	}
		
	@Override
	public List<MonitorInfo> getMonitorInfoList() throws RemoteException {
		return Manager.getInstance().getMonitorInfoList();
	}

	@Override
	public Map<String, FileInfo> getRemoteFileMap(String path) throws RemoteException {
		
		// Stays null when no root equals path exactly or that root is missing locally. Otherwise
		// the reply is a new HashMap filled from the root's local file map.
		Map<String, FileInfo> rtnValue=null;
		List <MonitorThread> mtList = Manager.getInstance().getMonitorThreadList();
		for (MonitorThread mt :mtList) {
			if (mt.getMonitor().getName().equals("file")) {
				FileMonitor fm = (FileMonitor) mt.getMonitor();
				for (FileUtil fu:fm.getRootList()){
					if (fu.getRootpath().equals(path) && fu.isLocalExist()) {
						rtnValue = new HashMap<String, FileInfo>();
						rtnValue.putAll(fu.getLocalFileMap());
						break;
					}
				}
			}
		}
		return rtnValue;
	}

	public boolean makeDir(String path, String name,long modifyDate) throws RemoteException {
		boolean rtnValue=false;
		// The same directory is built with and without a trailing separator. The root check uses
		// the form without it.
		File dirname=new File(path+name+System.getProperty("file.separator"));	
		File dirname1=new File(path+name);
		if (!isUnderMonitoredRoot(dirname1)) {
			return rtnValue;
		}
		//在对端同步目录的最后修改时间
		if(dirname.setLastModified(modifyDate)){
		logger.debug(LogUtil.getInfoMessage(Configer.getInstance().getLogMessage(40),"success",dirname.getName()));
		}
		if(dirname1.setLastModified(modifyDate)){
			logger.debug(LogUtil.getInfoMessage(Configer.getInstance().getLogMessage(40),"success",dirname1.getName()));
		}
			// Returns true only when it creates the directory here. An existing directory gives
			// false, though its modification time may already be set above.
			if (!dirname.isDirectory()&&!dirname1.isDirectory()){
				if(dirname.mkdir()) {
					rtnValue =true;
					logger.info(LogUtil.getInfoMessage(Configer.getInstance().getLogMessage(28),"success",name+System.getProperty("file.separator")));
				} else { 
					logger.info(LogUtil.getInfoMessage(Configer.getInstance().getLogMessage(28),"failure",name+System.getProperty("file.separator")));
				}
			}
			return rtnValue;
	}

	public boolean makeFile(String path, String name,long modifyDate) throws RemoteException{
		boolean rtnValue=false;
		File filename = new File(path + name);
		// name must contain ".ha!"; the text before its last occurrence is the final file name.
		// For example, "a.txt.ha!" gives dest "a.txt". Without ".ha!", lastIndexOf returns -1 and
		// substring throws StringIndexOutOfBoundsException.
		File dest = new File(path+name.substring(0, name.lastIndexOf(".ha!")));
		if (!isUnderMonitoredRoot(filename) || !isUnderMonitoredRoot(dest)) {
			return rtnValue;
		}
		// An existing final file is removed first. If that delete fails, the call returns false
		// and does not touch the temporary file.
		if (dest.exists()) {
			if (!dest.delete()) {
				return rtnValue;
			}
		}
		//判断在同步这个文件前这个文件是不是存在,如果存在则打开它,不存在则新建它
		if (filename.isFile()) {	
			try{
			// Opening with append=false truncates an existing temporary file to zero bytes, so
			// chunks appended later start from empty.
			FileOutputStream fos = new FileOutputStream( path+name,false);
			fos.close();
			rtnValue=true;
			if(filename.setLastModified(modifyDate)){
			logger.debug(LogUtil.getInfoMessage(Configer.getInstance().getLogMessage(40),"success",filename.getName()));
			}	
			} catch (FileNotFoundException e) {
				rtnValue=false;
				logger.error("makeFile file not found");
			} catch (IOException e) {
				logger.error("makeFile make file fail");
			}
			} else {	
		try {
			// createNewFile returns false when the path already exists; an IOException, such as
			// for a missing parent, also yields false.
			if(filename.createNewFile()) {
				rtnValue=true;
				if(filename.setLastModified(modifyDate)){
					logger.debug(LogUtil.getInfoMessage(Configer.getInstance().getLogMessage(40),"success",filename.getName()));
				}
				logger.info(LogUtil.getInfoMessage(Configer.getInstance().getLogMessage(29),"success",name));
			} else { 
				logger.info(LogUtil.getInfoMessage(Configer.getInstance().getLogMessage(29),"failure",name));
			}
		} catch (IOException e) {
			rtnValue=false;
			logger.error("makeFile invalid file path");
		}
		}
		return rtnValue;
	}
	
	public boolean sendFileString(String path, String name, String docStr) throws RemoteException{
		boolean rtnValue=false;
		OutputStream out = null;
		DataOutputStream dos = null;
		if (!isUnderMonitoredRoot(new File(path+name))) {
			return rtnValue;
		}
		try {
			// The whole file is overwritten with the UTF-8 bytes of docStr.
			out = new FileOutputStream(path+name);
			dos = new DataOutputStream(out);
			dos.write(docStr.getBytes("utf-8"));
			logger.info(LogUtil.getInfoMessage(Configer.getInstance().getLogMessage(30),"success",name));
			rtnValue=true;
		} catch (IOException e) {
			rtnValue=false;
		} finally {
			if (null != dos) {
				try {
					dos.close();
				} catch (IOException e) {
					logger.error("sendFileString dataOutputStream close error");
				}
			}
			if (null != out) {
				try {
					out.close();
				} catch (IOException e) {
					logger.error("sendFileString fileOutputStream close error");
				}
			}
		}
		return rtnValue;
	}
	/**
	 * @功能描述 [字节方式传送文件的一部分,每传送完一个部分就改变文件的最后修改时间]
	 */
	public boolean sendFileByte(String path, String name,List<byte[]> byteList, int endLength)throws RemoteException {
		boolean rtnValue = false;
		OutputStream out = null;
		DataOutputStream dos = null;
		if (!isUnderMonitoredRoot(new File(path + name))) {
			return rtnValue;
		}
		try {
			// Append mode lets successive calls add chunks in order. Only the first endLength
			// bytes of the last array are written. For example, three 1024-byte arrays with
			// endLength 200 add 2248 bytes. An empty list writes nothing yet still returns true.
			out = new FileOutputStream(path + name, true);
			dos = new DataOutputStream(out);
		for (int i = 0; i < byteList.size(); i++) {
			byte[] b = byteList.get(i);
			if (i == byteList.size() - 1) {
				dos.write(b, 0, endLength);
			} else {
				dos.write(b);
			}
		}

		File file=new File(path + name);
		// After each chunk the file's modification time is set to 0, the epoch.
		if(file.setLastModified(0L)){		
		logger.debug(LogUtil.getInfoMessage(Configer.getInstance().getLogMessage(40),"success",file.getName()));
		}
        logger.info(LogUtil.getInfoMessage(Configer.getInstance().getLogMessage(30),"success",name));
        rtnValue = true;
		} catch (IOException e) {
		rtnValue = false;
		} finally {
		if (null != dos) {
			try {
				dos.close();
			} catch (IOException e) {
				logger.error("sendFileByte dataOutputStream close error");
			}
		}
		if (null != out) {
			try {
				out.close();
			} catch (IOException e) {
				logger.error("sendFileByte fileOutputStream close error");
			}
		}
	}
		return rtnValue;
	}
    /**
     * 标识哪个文件夹有状态改变
     */
	public boolean markFile(String path, String name, int mark,long modifyDate) throws RemoteException {
		boolean is=false;
		List <MonitorThread> mtList = Manager.getInstance().getMonitorThreadList();
		for (MonitorThread mt :mtList) {
			if (mt.getMonitor().getName().equals("file")) {
				FileMonitor fm = (FileMonitor) mt.getMonitor();
				for (FileUtil fu:fm.getRootList()){
					// Unlike the other lookups, the root is matched by substring containment in
					// path, so the first root whose path appears anywhere in path receives the
					// mark. If no root matches, the result is false.
					if(path.indexOf(fu.getRootpath())>=0){
						is=fu.markAcceptFile(name, path, mark, modifyDate);
						break;
					}
				}
			}
		}	
		return is;
	}

	public boolean remoteFileDirectoryExist(String path) throws RemoteException {
		boolean isExist =false;
		List <MonitorThread> mtList = Manager.getInstance().getMonitorThreadList();
		for (MonitorThread mt :mtList) {
			if (mt.getMonitor().getName().equals("file")) {
				FileMonitor fm = (FileMonitor) mt.getMonitor();
				for (FileUtil fu:fm.getRootList()){
					if (fu.getRootpath().equals(path)&& fu.isLocalExist()) {
						// Requires an exact root match that exists locally. The answer then comes
						// from that root's checkCurrentFile.
						isExist=fu.checkCurrentFile(path);
						break;
					}
				}
			}
		}
		return isExist;	
	}

	public boolean resendFile(String path, String name) throws RemoteException {
		boolean is=false;
		List <MonitorThread> mtList = Manager.getInstance().getMonitorThreadList();
		for (MonitorThread mt :mtList) {
			if (mt.getMonitor().getName().equals("file")) {
				FileMonitor fm = (FileMonitor) mt.getMonitor();
				for (FileUtil fu:fm.getRootList()){
					// Asks the FileUtil whose root equals path exactly to resend name.
					if (fu.getRootpath().equals(path)) {
						fu.resendAFile(name, path);
						break;
					}
				}
			}
		}	
		return is;
	}

	public boolean isSendFile(String path) throws RemoteException {
		boolean is=false;
		List <MonitorThread> mtList = Manager.getInstance().getMonitorThreadList();
		for (MonitorThread mt :mtList) {
			if (mt.getMonitor().getName().equals("file")) {
				FileMonitor fm = (FileMonitor) mt.getMonitor();
				for (FileUtil fu:fm.getRootList()){
					// False when no root equals path; otherwise the root's current sending flag.
					if (fu.getRootpath().equals(path)) {
						is=fu.isSending();
						break;
					}
				}
			}
		}
    return is;
	}

    public Map<String, FileInfo>  deleteFiles(String path, Map<String, FileInfo> deleteFileMap)throws RemoteException{
    	// Files are deleted in a first pass and directories in a second. Because File.delete fails
    	// on a non-empty directory, clearing files first lets directory deletes succeed. The first
    	// pass skips keys containing "document". Entries that could not be deleted are returned,
    	// so an empty map means nothing failed.
    	Map<String, FileInfo> falseFileMap=new HashMap <String , FileInfo>();//记录文件删除失败的map
    	for (Map.Entry<String, FileInfo> fileInfo:deleteFileMap.entrySet()) {
    		
    			File file = new File( fileInfo.getValue().getPath() + fileInfo.getValue().getName());
    			if (fileInfo.getKey().contains("document") || !isUnderMonitoredRoot(file)) {
    				continue;
    			}
    			if (file.exists() && !file.isDirectory() ) {
					if(!forceDelete(file)){
						falseFileMap.put(fileInfo.getKey(), fileInfo.getValue());
					}
    			}
    	}
    	for (Map.Entry<String, FileInfo> fileInfo:deleteFileMap.entrySet()) {
			File file = new File( fileInfo.getValue().getPath() + fileInfo.getValue().getName());
			// Directories outside the monitored roots are skipped rather than reported as
			// failures.
			if(file.exists() && file.isDirectory() && isUnderMonitoredRoot(file) && !forceDelete(file)){
				falseFileMap.put(fileInfo.getKey(), fileInfo.getValue());
			}
		}
   return falseFileMap;
    }

    /**
	 * 最多循环删除10次
	 * @param f
	 * @return
	 */
	private boolean forceDelete(File f){
		boolean result = false;
		int tryCount = 0;
		// Makes up to ten attempts and stops at the first success. For example, a success on the
		// third try leaves tryCount at 3.
		while(!result && tryCount++ <10){
			logger.debug("try to delete file "+f.getName()+" cnt:"+tryCount);
			result = f.delete();   
		}
		return result;
	}

	/**
	 * check the file lies inside one of the monitored root paths
	 * @param target
	 * @return
	 */
	private boolean isUnderMonitoredRoot(File target) {
		try {
			// Canonical paths resolve ".." and links. For example, with root /data/sync, the
			// target /data/sync/../etc/x becomes /etc/x and is rejected.
			String targetPath = target.getCanonicalPath();
			for (MonitorThread mt : Manager.getInstance().getMonitorThreadList()) {
				if (mt.getMonitor().getName().equals("file")) {
					FileMonitor fm = (FileMonitor) mt.getMonitor();
					for (FileUtil fu : fm.getRootList()) {
						String root = new File(fu.getRootpath()).getCanonicalPath();
						// A separator is added to the root prefix so that /data/sync2 does not
						// match root /data/sync.
						String rootPrefix = root.endsWith(File.separator) ? root : root + File.separator;
						if (targetPath.equals(root) || targetPath.startsWith(rootPrefix)) {
							return true;
						}
					}
				}
			}
		} catch (IOException e) {
			// A path that cannot be canonicalised falls through to false.
			logger.error("invalid file path");
		}
		logger.error("path outside monitored roots: " + target.getName());
		return false;
	}
	
	@Override
	public boolean isDeleteFile(String path) throws RemoteException {
		boolean is=false;
		List <MonitorThread> mtList = Manager.getInstance().getMonitorThreadList();
		for (MonitorThread mt :mtList) {
			if (mt.getMonitor().getName().equals("file")) {
				FileMonitor fm = (FileMonitor) mt.getMonitor();
				for (FileUtil fu:fm.getRootList()){
					// False when no root equals path; otherwise the root's current deleting flag.
					if (fu.getRootpath().equals(path)) {
						is=fu.isDeleting();
						break;
					}
				}
			}
		}
    return is;
	}

	@Override
	public boolean canBeArranged() throws RemoteException {
		return Manager.getInstance().canBeArranged();
	}

	@Override
	public boolean modifyRemoteInstallXml(String legoDbPwd, String eSightDbPwd)
			throws RemoteException {
		// Applies the two values to the install XML on this node and reports XmlUtil's result.
		return XmlUtil.modifyInstallXml(legoDbPwd,eSightDbPwd);
	}

	@Override
	public boolean modifyTomcatKeystorePass(String keystorePass1,String keystorePass2)throws RemoteException {
		return XmlUtil.modifyTomcatKeystorePass(keystorePass1,keystorePass2);
	}

	@Override
	public boolean isHaveFloatIp() throws RemoteException {
		boolean isHave=false;
		// Reports whether this node currently holds the float IP, as NetInterfaceMonitor detects
		// it.
		if(NetInterfaceMonitor.isHaveFloatIP()){
			isHave=true;
		}
		return isHave;
	}

	@Override
	public boolean modifyRemoteCollectorIp() throws RemoteException {
	  return FileUtil.modifyRemoteCollectorIp();
	}
}
