package com.hs.ha.rmi;

import com.hs.ha.monitor.FileInfo;
import com.hs.ha.vo.MonitorInfo;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;
import java.util.Map;

/**
 * ha message service for connect each other
 */
public interface PairMessageService extends Remote {

	/**
	 * Calls one HA node makes on its peer. File calls append name directly to path, so path must
	 * end with a separator. makeFile expects a name containing ".ha!" and removes the file named
	 * without that suffix first. sendFileByte appends, writing only endLength bytes of the last
	 * chunk. deleteFiles returns the entries it could not delete. getRemoteFileMap returns null
	 * when no monitored root equals path or that root is missing locally. Every write, create and
	 * delete is refused (false, or kept out of the work) for targets outside the monitored file
	 * roots. sendHeartbeat answers "primary;token;runDate;ok".
	 */
	List<MonitorInfo> getMonitorInfoList() throws RemoteException;
	
	/**
	 * send heartbeat
	 * 
	 * @param ip
	 * @return
	 * @throws RemoteException
	 */
	String sendHeartbeat(String ip) throws RemoteException;
	
	/**
	 * check is remote ha status ok
	 * @return
	 */
	boolean isHaStatusOk() throws RemoteException;
	
	/**
	 * check both sides can be arranged
	 * 
	 * @return
	 * @throws RemoteException
	 */
	boolean canBeArranged() throws RemoteException;
	
	/**
	 * notify ha switch
	 * @return
	 */
	boolean notifyHaSwitch() throws RemoteException;
	
	/**
	 * notify ha start
	 * @return
	 */
	boolean notifyHaStart() throws RemoteException;
	
	/**
	 * notify ha stop
	 * @return
	 */
	boolean notifyHaStop() throws RemoteException;
	
	/**
	 * get file map
	 * @param path path to monitor
	 * @return
	 */
	Map<String, FileInfo> getRemoteFileMap(String path) throws RemoteException;

	/**
	 * create directory
	 * @param path
	 * @throws RemoteException
	 */
	boolean makeDir(String path, String name, long modifyDate) throws RemoteException;
	
	/**
	 * create file
	 * @param path
	 * @throws RemoteException
	 */
	boolean makeFile(String path, String name, long modifyDate) throws RemoteException;
	
	/**
	 * send file in string
	 * @param path
	 * @param name
	 * @param docStr
	 * @throws RemoteException
	 */
	boolean sendFileString(String path, String name, String docStr) throws RemoteException;
	
	/**
	 * send file in byte list
	 * @param path
	 * @param name
	 * @param byteList
	 * @param endLength
	 * @throws RemoteException
	 */
	boolean sendFileByte(String path, String name, List<byte[]> byteList, int endLength) throws RemoteException;
	
	/**
	 * mark save path ok
	 * 
	 * @param path
	 * @param name
	 * @param ok
	 * @return
	 * @throws RemoteException
	 */
	boolean markFile(String path, String name, int ok, long modifyDate) throws RemoteException;
	
	/**
	 * notify remote side to resend a file
	 * @param path file path
	 * @param name
	 * @return
	 */
	boolean resendFile(String path, String name) throws RemoteException;
	
	/**
	 * check remote file is sending now
	 * @param path
	 * @return
	 * @throws RemoteException
	 */
	boolean isSendFile(String path) throws RemoteException;
	
	/**
	 * delete files and folders
	 * @param path 
	 * @param deleteFileMap
	 * @return
	 * @throws RemoteException
	 */
	Map<String, FileInfo>  deleteFiles(String path, Map<String, FileInfo> deleteFileMap) throws RemoteException;
	
	/**
	 * check remote file is deleting now
	 * @param path
	 * @return
	 * @throws RemoteException
	 */
	boolean isDeleteFile(String path) throws RemoteException;
	
	/**
	 * modify install xml on remote side
	 * @param legoDbPwd
	 * @param esightDbPwd
	 */
	boolean modifyRemoteInstallXml(String legoDbPwd, String esightDbPwd)throws RemoteException;
	
	/**
	 * modify tomcat keystorePass
	 * @param keystorePass
	 * @param conkeystorePass
	 * @return
	 * @throws RemoteException
	 */
	boolean modifyTomcatKeystorePass(String keystorePass,String conkeystorePass) throws RemoteException;
	
	/**
	 * check remote side have float ip
	 * @return
	 * @throws RemoteException
	 */
	boolean isHaveFloatIp() throws RemoteException;
	
	/**
	 * modify the remote collector.ip
	 * @return
	 */
	boolean modifyRemoteCollectorIp() throws RemoteException;
	
	/**
	 * check remote file exist or not
	 * @param path
	 * @return
	 * @throws RemoteException
	 */
	boolean remoteFileDirectoryExist(String path) throws RemoteException;
	
}
