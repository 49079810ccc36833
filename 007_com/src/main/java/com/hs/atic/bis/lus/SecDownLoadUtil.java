/*
 * Queries a cloud update server for the latest library and engine versions of each entry in the
 * bundled libraryFile.xml, downloads the ones not yet imported, and records them through the
 * library file service and the system operation log. downloadSecLibFile drives the flow:
 * syncloadLibFile calls getUpdateInfo, checkDownload and download, then each configured entry is
 * matched by mode and product name against the results and stored by saveLibFile. For IPS entries,
 * getUpdateInfo fills the per-product name maps and the ipsLibFileName field. syncloadLibFile then
 * reads them to download, write an offline ini file, zip the parts into one offline package and
 * delete the loose parts, so getUpdateInfo must run first on the same instance. Separate public
 * methods handle IP reputation libraries: they raise an alarm for an old deployment, prune old
 * imports and start a deploy thread toward AntiDDoS devices.
 */
package com.hs.atic.bis.lus;

import com.hs.atic.bis.lus.model.FeatureModel;
import com.hs.atic.bis.lus.model.FsmProductParam;
import com.hs.atic.bis.lus.model.FsmProxyParam;
import com.hs.atic.bis.lus.model.FsmServerParam;
import com.hs.atic.bis.lus.model.FsmUpdateParam;
import com.hs.atic.bis.lus.model.LatestVersionTag;
import com.hs.atic.bis.lus.model.UpdateModel;
import com.hs.atic.bis.lus.util.AppSumCbbLibrary;
import com.hs.atic.bis.lus.util.DownloadSignature;
import com.hs.atic.bis.lus.util.SHA256Digester;
import com.hs.atic.bis.model.LibraryFile;
import com.hs.atic.bis.util.DeployLibFileThread;
import com.hs.atic.sdk.bis.form.LibraryFileForm;
import com.hs.atic.sdk.bis.service.ILibraryFileService;
import com.hs.atic.util.AticUtil;
import com.hs.atic.util.CrashThreadHandler;
import com.hs.atic.util.LibFilePathUtil;
import com.hs.atic.util.XmlUtil;
import com.hs.lego.cbb.fault.sdk.model.FaultVO;
import com.hs.lego.cbb.fault.sdk.service.FaultService;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.atic.secne.service.impl.AticDeviceServiceImpl;
import com.huawei.fds.util.PackUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.UUID;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Node;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

/**
 * 云端病毒库自动下载类
 */
public class SecDownLoadUtil {
	/**日志 */
	private final Log log = LogFactory.getInstance(Module.ATIC_CBB_POLICY);
	
	/**病毒库服务服务 */
	private transient ILibraryFileService libraryFileService;
	
	/**最大病毒库文件个数 */
	private int allLibFileNum = 40;
	
	/**病毒库文件大小单位*/
	private int libFileSizeUnit = 1024;
	
	/**病毒库文件大小 */
	private int libFileSize = 50;
	
	/**延时时间，超出延时时间未应用，则发送告警 */
	private long deployedOutTime = 30L * 24 * 60 * 60 * 1000;
	
	/**自动应用的延迟时间，10分钟 */
	private long autoDeployTime = 10 * 60 * 1000;
	
	/**云端病毒库下载路径 */
	private String libFilePath;
	/** 云端IPS引擎库文件名map，用以支持分设备类型，可能会有多个引擎版本*/
    private Map<String,String> ipsEngFileName = new HashMap<String,String>();
    
	/** 云端IPS库文件名（包含版本号） */
	private String ipsLibFileName;
	
	/** 云端IPS库文件名map，按设备型号区分 */
	private Map<String,String> ipsLibFileNames = new HashMap<String,String>();
	
	/** 云端IPS离线升级配置文件名（包含版本号） */
	private String ipsOfflineIniFileName;
	
	/** 云端IPS离线升级包文件名map，按设备型号区分*/
    private Map<String,String> ipsOfflineFileName = new HashMap<String,String>();
	
	/**设备服务 */
	private transient IAticDeviceService aticDeviceService;
	
	public Map<String, String> getIpsOfflineFileName() {
		// Returns the live map rather than a copy, so addLibFileToSyncList sees the names
		// getUpdateInfo stored.
		return ipsOfflineFileName;
	}

	/**
     * 防止日志伪造
     * 
     * @param message 需要清理的日志对象
     * @return 清理成功的日志对象
     */
    private static String getcleanedMessage(String message) {
        if (message == null) {
            return "";
        }
        // Replacing CR and LF keeps a value from starting a new log line, e.g. "a\nb" is logged as
        // "a_b"; null becomes "".
        message = message.replace('\n', '_').replace('\r', '_');
        return message;
    }
	
	/**
	 * 获取服务器esn作为注册标识，esn为空时使用随机UUID
	 */
	private void getRegist(){
		// The fetched service is also kept in the field for later calls.
		libraryFileService = ServiceContext.getInstance().getService("libraryFileService",ILibraryFileService.class);	
		String esn = getEsn4LibFileUpdate();
		// The registration id is static, so once set it is reused by every instance; with no
		// server ESN it is a 32-character hex UUID with hyphens removed.
		if(AticUtil.isNull(esn)){
			regist = UUID.randomUUID().toString().replaceAll("-", "");
		}else{
			regist = esn;
		}
	}
	
	/**
	 * 获取esn
	 *
	 * @return String 
	 *
	 */
	private String getEsn4LibFileUpdate() {
		// Concatenates all server ESNs with no separator, e.g. ["A1","B2"] gives "A1B2"; a null or
		// empty list gives "".
		StringBuffer esn = new StringBuffer();
        List<String> esnList =ServerEsnBuilder.getInstance().getServerEsns();
        if(null!=esnList&&!esnList.isEmpty()){
            for(String tempEsn:esnList){
            	esn.append(tempEsn);
            }
        }    	
		return esn.toString();
	}
	
	/**
	 * 告警编码 ALARM_IPREPUTATION_WORKING ip信誉告警
	 */
	public static final String ALARM_IPREPUTATION_WORKING = "0x10010016";
	
	/**
     * 创建ip信誉告警
     * @param params
     */
    private void createIPReputationAlarm(List<String> params) {
        // Each list entry becomes one positional fault parameter; checkLibFileAndSendAlarm passes
        // just the library name.
        String[] faultParams = new String[params.size()];
        params.toArray(faultParams);        
        FaultVO fault = new FaultVO();
        fault.setFaultDefineId(ALARM_IPREPUTATION_WORKING);
        fault.setMoId(-1L);
        fault.setSource("System");
        fault.setParam(faultParams);
        FaultService faultService 
            = ServiceContext.getInstance().getService("faultService", FaultService.class);
        faultService.createFault(fault);
    }
	
	/**
	 * 发送告警
	 */
	public void checkLibFileAndSendAlarm(){
		libraryFileService = ServiceContext.getInstance().getService("libraryFileService",ILibraryFileService.class);
		LibraryFile libFile = libraryFileService.getDeployedIPReputationLibFile();
		
		// Deploy times are stored in seconds, so the 30-day cutoff in milliseconds is converted
		// before comparing. Example: now = 1,700,000,000,000 ms gives a cutoff of
		// (1,700,000,000,000 - 2,592,000,000) / 1000 = 1,697,408,000 s, so a library deployed at
		// 1,697,000,000 s raises the alarm.
		if(null != libFile && libFile.getDeployTime() < (System.currentTimeMillis() - deployedOutTime) / 1000){
			List<String> alarmParams = new ArrayList<String>();
			alarmParams.add(libFile.getLibName());
			createIPReputationAlarm(alarmParams);
		}
	}
	
	/**
	 * 保留近三个IPReputation类型的病毒库（包含已应用和未应用的），其余的删除
	 */
	public void keepLastThreeIPReputationLibFile(){
		libraryFileService = ServiceContext.getInstance().getService("libraryFileService",ILibraryFileService.class);
		List<LibraryFile> liFileList = libraryFileService.getAutoIPReputationLibFile();
		// With three or fewer records nothing is removed.
		if(liFileList == null || liFileList.size() <= 3)
			return;
		
		// Entries from index 3 onward are removed, so the service's list order decides which three
		// survive.
		for(int i = 3; i < liFileList.size(); i++){
			String libFilePath = LibFilePathUtil.getLibFilePath() + liFileList.get(i).getLibName();
			File file = new File(libFilePath);
			if(file.exists() && file.isFile()){
				// The database record is removed only after the file itself is deleted; a missing
				// file or a failed delete leaves the record in place.
				if(file.delete()){
					//删除文件对象
					libraryFileService.delById(liFileList.get(i).getPkId());
				}
			}
		}
	}
	
	/**
	 * 创建应用列表
	 * @param libFile
	 * @return
	 */
	private Map<String,String> createDeployuConditionMap(LibraryFile libFile){
		// Builds the condition map handed to DeployLibFileThread, with the full file path formed
		// from the library directory plus the stored library name.
		Map<String,String> condtionMap = new HashMap<String,String>();
		
		condtionMap.put("ddosVersion", libFile.getDdosVersion());
		condtionMap.put("objectId", String.valueOf(libFile.getPkId()));
		condtionMap.put("objectType", String.valueOf(libFile.getLibType()));
		condtionMap.put("libFilePath", LibFilePathUtil.getLibFilePath() + libFile.getLibName());
		
		return condtionMap;
	}
	
	/**
	 * 如果最新自动下载的病毒库未应用且比已应用的新，则将该病毒库应用到抗DDOS
	 */
	public void deployIPRPULibFile(){
		libraryFileService = ServiceContext.getInstance().getService("libraryFileService",ILibraryFileService.class);
		aticDeviceService = ServiceContext.getInstance().getService("aticDeviceService",IAticDeviceService.class);
		
		LibraryFile newLibFile = libraryFileService.getLastAutoIPReputationLibFile();
		LibraryFile deployLibFile = libraryFileService.getDeployIPReputationLibFile();
		
		// Deploys only when the newest automatically imported library has never been deployed
		// (deploy time 0, as saveLibFile stores it) and either nothing is deployed yet or its
		// import time, in seconds, is later than that of the deployed one.
		if ((newLibFile != null) 
				&& (newLibFile.getDeployTime().longValue() == 0)
				&& ((deployLibFile == null) || (newLibFile.getImportTime() > deployLibFile.getImportTime()))) {
			try{
				// Deployment runs on its own thread toward all AntiDDoS devices, so this method
				// returns at once; a failure to create or start the thread is only logged.
				DeployLibFileThread deployLibFileThread =new DeployLibFileThread(createDeployuConditionMap(newLibFile), aticDeviceService.getAntiDDoSDevice());
				deployLibFileThread.setUncaughtExceptionHandler(CrashThreadHandler.getInstance());
				deployLibFileThread.start();
			}catch (Exception e) {
				log.error("deployLibFileThread start error "+ e.toString());
			}
		}
	}
	
	/**
	 * 下载病毒库
	 */
	public void downloadSecLibFile() {
			// The result list may be null when the server reported nothing; addLibFileToSyncList
			// then writes a failure log for each configured entry.
			List<UpdateModel> updateInfoList = syncloadLibFile();
			// These are fresh models rebuilt from the XML; they serve only as keys, matched
			// against the results by mode and product name.
			List<UpdateModel> umList = getLibraryFileUpdateModelInfo();
			for(UpdateModel um:umList){
				addLibFileToSyncList(updateInfoList,um);
			}
	}

	/**
	 * 下载云端库文件并返回更新结果
	 * @return
	 */
	public List<UpdateModel> syncloadLibFile(){
		// Each result model leaves with a message code: "420" when the file already exists or the
		// model is inactive, "571903" when the 40-file cap would be passed, "421" when an IPS
		// download or packaging step fails, otherwise the server query code "0".
		Map<String, List<UpdateModel>> updateInfoMap = getUpdateInfo();
		
		// getUpdateInfo never returns null, so an empty map is the only way to reach this early
		// return.
		if (updateInfoMap.isEmpty()) {
			log.info("updateInfoMap is null or Empty");
			return null;
		}
		Set<Entry<String, List<UpdateModel>>> updateInfoEntries = updateInfoMap.entrySet();
		List<UpdateModel> updateInfoList = new ArrayList<UpdateModel>();
		
		// 系统最多接受40个数据库文件，超过40个不再接收
		setLibraryFileService(ServiceContext.getInstance().getService("libraryFileService",ILibraryFileService.class));
		int countLibraryFile = libraryFileService.getLibFileCount();
		
		for (Entry<String, List<UpdateModel>> updateListEntry : updateInfoEntries) {
		    // Keys are mode name plus product name, e.g. "IPS_E" + "AntiDDoS8000", so the prefix
		    // identifies IPS entries.
		    boolean isIps = updateListEntry.getKey().startsWith("IPS");
			List<UpdateModel> updateList = updateListEntry.getValue();
			if (null == updateList) {
				log.info("updateInfoList is null. updateListEntry.getKey() is :" +getcleanedMessage( updateListEntry.getKey()));
			}
			Map<UpdateModel, Boolean> checkResult = checkDownload(updateList);
			for (Entry<UpdateModel, Boolean> entry : checkResult.entrySet()) {
			    String libFileName = "";
	            if (null != entry.getKey()) {
	                if(isIps){
	                    // The key's tail from "AntiDDoS" onward is the product name, which is the
	                    // key of the IPS name maps; without that marker the name stays "".
	                    int mapIndex = updateListEntry.getKey().indexOf(ANTI_DDOS);
	                    if(mapIndex < 0){
	                        libFileName = "";
	                    }else{
	                        libFileName = ipsOfflineFileName.get(updateListEntry.getKey().substring(mapIndex));
	                    }
	                }else{
	                    // Besides returning the name, this sets the model's library version as a
	                    // side effect of getFileNameByFeatureModel.
	                    libFileName = getLibFileNameFromUpdateInfo(entry.getKey());
	                }
	            }
				if (libraryFileService.isExists(libFileName) || !entry.getValue()) {
					entry.getKey().setMessageCode("420");
					updateInfoList.add(entry.getKey());
					continue;
				}
				
				// The counter is incremented before the check and decremented again on a failed
				// download, so only successful downloads use up slots. Example: 38 stored files
				// and three new ones give 39 and 40, which are accepted, and 41, which gets
				// "571903".
				countLibraryFile++;
				if(countLibraryFile > allLibFileNum){
					entry.getKey().setMessageCode("571903");
					updateInfoList.add(entry.getKey());
					continue;
				}
				
				if(entry.getValue()){
                    boolean isDownload = false;
                    if(isIps){ //IPS
                        int mapIndex = updateListEntry.getKey().indexOf(ANTI_DDOS);
                        String ipsEngName = "";
                        if(mapIndex < 0){
                            ipsEngName = "";
                        }else{
                            ipsEngName = ipsEngFileName.get(updateListEntry.getKey().substring(mapIndex));
                            // Sets the shared ipsLibFileName that creatOfflineIniFile,
                            // packSecIpsLib and deleteIpsFile read next; without the marker it
                            // keeps the previous product's value.
                            ipsLibFileName = ipsLibFileNames.get(updateListEntry.getKey().substring(mapIndex));
                        }
                        if (null == updateList) {
                            log.info("updateList is null.");
                            break;
                        }
                        // getUpdateInfo puts a single model in each list; the loop stops at the
                        // first failed download.
                        for(UpdateModel updateModel:updateList){
                            isDownload = download(updateModel);
                            if(!isDownload){
                                break;
                            }
                        }
                        // Each step runs only if the previous one succeeded: downloads, then the
                        // ini file, then the zip named after the offline package.
                        if(isDownload){
                            isDownload = creatOfflineIniFile(entry.getKey()); 
                            if(isDownload){
                                isDownload = packSecIpsLib(libFileName,ipsEngName);
                            }
                        }
                        
                        if(!isDownload){
                            entry.getKey().setMessageCode("421"); //下载IPS文件失败
                        }
                        
                        // Runs whether or not packaging succeeded, removing the engine, library
                        // and ini files while the offline zip stays.
                        deleteIpsFile(ipsEngName);
                    }else{
                        isDownload = download(entry.getKey());
                    }
                    // 下载成功
                    if(isDownload){
                        entry.getKey().setDownLoad(true);
                    }else{
                        countLibraryFile--;
                    }
				}
				
				updateInfoList.add(entry.getKey());
			}
		}
		
		return updateInfoList;
	}
	
	/**AntiDDoS产品名前缀*/
	private static final String ANTI_DDOS = "AntiDDoS";
	
	/**离线升级文件名标记*/
	private static final String OFFLINE = "offline";
	
	/** 库文件更新使用的注册标识（服务器esn） */
	private static String regist = "";

	/**
	 * 云端获取云端库路径信息以及其他参数
	 * 
	 * @return Map类型的列表
	 */
	@SuppressWarnings("deprecation")
	public Map<String, List<UpdateModel>> getUpdateInfo() {
			// Returns a map from mode name plus product name to a one-element list holding the
			// queried model; entries whose query fails or returns no version are left out, so no
			// result or log is produced for them later.
			libraryFileService = ServiceContext.getInstance().getService("libraryFileService",ILibraryFileService.class);
			// 服务器信息
			FsmServerParam.ByReference fsmServerParam = new FsmServerParam.ByReference(); 
			try {
				fsmServerParam.setSzRemoteAddr(libraryFileService.getSecDownHttpUrl());
			} catch (UnsupportedEncodingException e1) {
				log.error("RemoteAddr i18n is error." + e1.getMessage());
			}
			// A port that is not a number or exceeds 32767 makes parseShort throw
			// NumberFormatException, which ends the whole query.
			fsmServerParam.setUsRemotePort(Short.parseShort(libraryFileService.getSecDownHttpPort()));
			// 代理信息
			FsmProxyParam.ByReference fsmProxyParam = new FsmProxyParam.ByReference(); // 需设定代理
			// 产品信息
			FsmProductParam.ByReference fsmProductParam = new FsmProductParam.ByReference(); 
			Map<String, List<UpdateModel>> updateMap = new HashMap<String, List<UpdateModel>>();

			// 升级信息
			// 临时文件位置
            if (AticUtil.isNull(libFilePath)) {
                libFilePath = LibFilePathUtil.getLibFilePath();
            }
			List<UpdateModel> needUpdata = getLibraryFileUpdateModelInfo();
			
			
			for (UpdateModel updateModel : needUpdata) {
				// 返回信息
				String ipsFileDDoSVer="";
				List<UpdateModel> updateList = new ArrayList<UpdateModel>();
				String modeName = updateModel.getModeName();
				FsmUpdateParam.ByReference fsmUpdateParam = new FsmUpdateParam.ByReference(); 
				LatestVersionTag.ByReference latestVersionTag = new LatestVersionTag.ByReference();
				try {
					fsmUpdateParam.setSzLocalPath(libFilePath);
					fsmProductParam.setSzPrdName(updateModel.getProductName());
					fsmProductParam.setSzPrdVer(updateModel.getProductVersion());
					fsmProductParam.setSzDevEsn(updateModel.getEsn());
					fsmUpdateParam.setSzSdbCtrlItem(updateModel.getModeName());
				} catch (UnsupportedEncodingException e1) {
					log.error("SzLocalPath or SzPrdName or SzPrdVer or SzDevEsn SzSdbCtrlItem i18n error");
				}
				AppSumCbbLibrary library = AppSumCbbLibrary.SYNC_INSTANCE;
				int result = library.libGetVersion(fsmServerParam, fsmProxyParam,
						fsmProductParam, fsmUpdateParam, latestVersionTag);
				String szLatestVer = "";
				String szIpsEngineVer = "";
				try {
					// String.trim drops every character up to U+0020, including NUL padding, so
					// fixed-size byte buffers become plain strings; an empty library version marks
					// the query as having nothing.
					szLatestVer = new String(latestVersionTag.getSzLatestVer(), "utf-8").trim();
					szIpsEngineVer = new String(latestVersionTag.getSzIpsEngineVer(), "utf-8").trim();
				} catch (UnsupportedEncodingException e) {
					log.error("connectServerfailed!" + e.getMessage());
				}
				if (0 == result && !szLatestVer.isEmpty()) {
					Map<String, FeatureModel> featureMap = new HashMap<String, FeatureModel>();
					FeatureModel versionFeatureModel = new FeatureModel();
					versionFeatureModel.setFeatureVersion(szLatestVer);
					versionFeatureModel.setFeatureType("LIBRARY");
					// The feature map is keyed by version string, with a LIBRARY entry and, when
					// an engine version is given, an ENGINE entry.
					featureMap.put(szLatestVer, versionFeatureModel);
					
					if(updateModel.getModeName().startsWith("IPS")){
						// For an IPS mode such as "IPS_E" with version "V100" this yields
						// "IPS_H_V100.zip", stored per product for the later ini and zip steps.
						ipsLibFileName = getFileNameByFeatureModel(updateModel,versionFeatureModel);
						ipsLibFileNames.put(updateModel.getProductName(), ipsLibFileName);
						log.info("ipsLibFileName:"+getcleanedMessage(ipsLibFileName));
					}
					
					String ipsEngineVersion = szIpsEngineVer.trim();
					versionFeatureModel.setEngineVersion(ipsEngineVersion);
					if(!ipsEngineVersion.isEmpty()){	
						FeatureModel ipsEngineFeatureModel = new FeatureModel();
						ipsEngineFeatureModel.setFeatureVersion(szIpsEngineVer);
						ipsEngineFeatureModel.setFeatureType("ENGINE");
						ipsEngineFeatureModel.setEngineVersion(ipsEngineVersion);
						featureMap.put(szIpsEngineVer,ipsEngineFeatureModel);
						
						ipsEngFileName.put(updateModel.getProductName(),
								getFileNameByFeatureModel(updateModel,ipsEngineFeatureModel));
						log.info("ipsEngFileName:"+getcleanedMessage(ipsEngFileName.get(updateModel.getProductName()))+":ProductName"+updateModel.getProductName());
						
						// The offline package name is built from the engine version. Example: mode
						// "IPS_E", product "AntiDDoS8000" and engine "V500" give
						// "IPS_H_8000_V500.zip", then "IPS_H_8000_V500_offline.zip".
						ipsFileDDoSVer = getIPSFileNameByFeatureModel(updateModel,ipsEngineFeatureModel);
						
						// 由库文件名去掉扩展名后生成离线升级包文件名
						
						Integer dotLastIndex=ipsFileDDoSVer.lastIndexOf('.');
						if(dotLastIndex!=-1){
							
							ipsOfflineFileName.put(updateModel.getProductName(), 
									ipsFileDDoSVer.substring(0,dotLastIndex)+"_"+OFFLINE+".zip");
						}else{
							
							ipsOfflineFileName.put(updateModel.getProductName(), 
									"");
							
						}
									
									
						log.info("ipsOfflineFileName:"+getcleanedMessage(ipsOfflineFileName.get(updateModel.getProductName()))+":updateModel.getProductName():"+updateModel.getProductName());
				
					}
					updateModel.setFeatureMap(featureMap);
					updateModel.setMessageCode(String.valueOf(result));
					updateList.add(updateModel);
					// A later model with the same mode and product replaces the earlier entry.
					updateMap.put(modeName + updateModel.getProductName(),
							updateList);
				} else {
					log.info("no version exist or query result failed. result="
							+ result);
					continue;
				}
			}

			return updateMap;
	
	}
	

	/**
	 * 删除下载的IPS文件
	 * 
	 * @param ipsEngName 引擎名字
	 */
	private void deleteIpsFile(String ipsEngName) {
		// Paths are the library directory plus each stored name; the ini name is set only after
		// creatOfflineIniFile has run.
		if (AticUtil.isNull(libFilePath)) {
			libFilePath = LibFilePathUtil.getLibFilePath();
		}
		if(null!=ipsEngFileName){
			deleteFile(libFilePath + ipsEngName);
		}
		if(null!=ipsLibFileName){
			deleteFile(libFilePath + ipsLibFileName);
		}
		if(null!=ipsOfflineIniFileName){
			deleteFile(libFilePath + ipsOfflineIniFileName);
		}
		
	}
	
	/**
	 * 删除文件
	 *
	 * @param fileAllpath 文件包括路径
	 *
	 */
	private void deleteFile(String fileAllpath) {
		File file = new File(fileAllpath);
		// A missing file is ignored and a failed delete is only logged, so cleanup never stops the
		// caller.
		if (file.exists()) {
			if (!file.delete()) {
				log.error("file.delete() failed");
			}
		}
	}

	/**
	 * 更新
	 *
	 * @param updateInfoList
	 * @param um 更新模型
	 *
	 */
	private void addLibFileToSyncList(List<UpdateModel> updateInfoList, UpdateModel um){
		// The same log object is reused and its fields overwritten for each entry written below.
		SysOptLog syncSysLog = new SysOptLog();
		syncSysLog.setOperation("atic.bis.libraryFile.autosecdownload");
		syncSysLog.setModule("lego.dic.module.AticBis");
		syncSysLog.setLevel(SysoplogLevel.normal.getValue());
		syncSysLog.setOperator("system");
		syncSysLog.setTerminalIp("127.0.0.1");
		ISysOptLog sysOptLog = ServiceContext.getInstance().getService(
				"sysLogService", ISysOptLog.class);
		String modeName = um.getModeName().trim();
		if(null != updateInfoList){
			for(UpdateModel updateModel:updateInfoList){
				// Matching uses trimmed mode and product names, so each result from the sync is
				// logged under the configured entry it came from.
				if(updateModel.getModeName().trim().equals(modeName)&&updateModel.getProductName().trim().equals(um.getProductName().trim())){
					// Code "0" means the version query succeeded; the file may still be missing if
					// its download failed, in which case the existence check below fails and a
					// failure log is written.
					if (updateModel.getMessageCode().equals(String.valueOf(0))){
						boolean isSave = false;
						String libFilePathStr = LibFilePathUtil.getLibFilePath();
						String libFileName = "";
                        if (updateModel.getModeName().startsWith("IPS")) {
                            // IPS results are stored under their offline package name; other types
                            // under the name built from their features.
                            libFileName = getIpsOfflineFileName().get(updateModel.getProductName());
                        }else{
                            libFileName = getLibFileNameFromUpdateInfo(updateModel);
                        }
						String sha256 = getLibFileSHA256FromUpdateInfo(updateModel);
						File libFile = new File(libFilePathStr + libFileName);
                        if(!(AticUtil.isNull(libFileName))&&libFile.exists()){
                            isSave = saveLibFile(libFileName,libFile,sha256,updateModel);
                        }
						if(isSave){
							syncSysLog.setResult(1);
							syncSysLog.setTarget(libFileName);
							syncSysLog.setDetail("atic.bis.libraryFile.autosecdownload.success");
							sysOptLog.writeOptLog(syncSysLog);
						}else{
							syncSysLog.setResult(0);
							syncSysLog.setTarget(libFileName);
							syncSysLog.setDetail("atic.bis.libraryFile.autosecdownload.fail");
							sysOptLog.writeOptLog(syncSysLog);
						}
					}else{
						String messageCode = "atic.bis.libraryFile.sync.error."
						+ updateModel.getMessageCode();
						// Code "420" (already present or inactive) is logged as a success under
						// the remote file name.
						if("420".equals(updateModel.getMessageCode())){
							String remotelibFileName = getLibFileNameFromUpdateInfo(updateModel);
							log.info("remotelibFileName:"+remotelibFileName+";"+updateModel.getProductName());
							syncSysLog.setResult(1);
							syncSysLog.setTarget(remotelibFileName);
							syncSysLog.setDetail(messageCode);
							sysOptLog.writeOptLog(syncSysLog);
							
						}else{
						String message = AticUtil
								.getText(messageCode);
						// When AticUtil.getText returns the key unchanged, no text exists for that
						// code, so the generic unknown-error key is logged instead.
						if (message.equals(messageCode)) {
							syncSysLog.setResult(0);
							syncSysLog.setTarget(modeName);
							syncSysLog.setDetail("atic.bis.libraryFile.sync.error.unkonw");
							sysOptLog.writeOptLog(syncSysLog);
						}else{
							syncSysLog.setResult(0);
							syncSysLog.setTarget(modeName);
							syncSysLog.setDetail(messageCode);
							sysOptLog.writeOptLog(syncSysLog);
						}
						}
					}
				}
			}
		}else{
			log.warn("updateInfoList is null");
			syncSysLog.setResult(0);
			syncSysLog.setTarget(modeName);
			syncSysLog.setDetail("lego.err.571917");
			sysOptLog.writeOptLog(syncSysLog);
		}
	}
	
	
	/**
	 * 入库
	 *
	 * @param libFileName
	 * @param libFile 病毒库文件
	 * @param sha256 
	 * @return boolean 
	 *
	 */
	private boolean saveLibFile(String libFileName,File libFile,String sha256,UpdateModel updateModel){
		// Returns false for every rejection; each LegoCheckedException carries its error code, and
		// it is only logged here.
		try {
			String libType = getLibType(libFileName);
			// Size in KB, always rounded up by one: 2048 bytes give 3, an empty file gives 1.
			int libSize = (int) (libFile.length() / libFileSizeUnit + 1);
			long importTime = System.currentTimeMillis() / 1000;
			String importType = "Update";
			String deployStatus = "undeployed";
			// Rejects files above 51200 KB (50 MB) with error 571912.
			if (libSize > (libFileSize * libFileSizeUnit)) {
				throw new LegoCheckedException(571912L);
			}
			libraryFileService = ServiceContext
					.getInstance().getService("libraryFileService",
							ILibraryFileService.class);
			if (libraryFileService.isExists(libFileName)) {
				throw new LegoCheckedException(571901L);
			}
			// Repeats the 40-file cap against the current count, since files may have been saved
			// after syncloadLibFile counted.
			if (libraryFileService.getLibFileCount() >= allLibFileNum) {
				throw new LegoCheckedException(571903L);
			}
			LibraryFileForm libraryFileForm = new LibraryFileForm();
			if(updateModel.getModeName().startsWith("IPS")){
				libraryFileForm.setDdosVersion(updateModel.getProductName());
			}else {
				libraryFileForm.setDdosVersion("--");
			}
			
			// An empty version is stored as "--"; a null one is passed through unchanged.
			if("".equals(updateModel.getLibFileVersion()))
				libraryFileForm.setLibVersion("--");
			else
				libraryFileForm.setLibVersion(updateModel.getLibFileVersion());
			libraryFileForm.setLibType(libType);
			libraryFileForm.setLibName(libFileName);
			libraryFileForm.setLibSize(libSize);
			libraryFileForm.setImportTime(importTime);
			libraryFileForm.setImportType(importType);
			libraryFileForm.setDeployStatus(deployStatus);
			libraryFileForm.setDeployTime((long) 0);
			//赋值sha256code
			if(null != sha256 && !"".equals(sha256)){
				libraryFileForm.setHashCode(sha256);
			}else{
				// Without a server-supplied SHA-256, the digest is taken of the file name passed
				// here.
				libraryFileForm.setHashCode(SHA256Digester.getInstance().digest(libFileName));
			}
			
			Long pkid = libraryFileService.saveLibraryFile(libraryFileForm);
			// A null id fails on unboxing and is caught below, also returning false.
			if (pkid <= 0) {
				return false;
			}
			
			return true;
		} catch (LegoCheckedException e) {
			log.error("autoSecDownload.saveLibFile4DBAndFirstInstall LegoCheckedException"
					+ e.getErrorCode());
			return false;
		} catch (Exception e) {
			log.error("autoSecDownload.saveLibFile4DBAndFirstInstall Exception."
					+ e.getMessage());
			return false;
		}
	}
	
	/**
	 * 根据库文件名的前缀和后缀获取库文件类型
	 * @param libName
	 * @return
	 */
	public String getLibType(String libName) {
		String libType = "";
		// Matches by prefix and suffix, e.g. "IPRPU_H10010001_V1.zip" gives "Lib_IpReputation";
		// any name not matched returns "".
		if (libName.startsWith("location_sdb") && libName.endsWith(".zip")) {
			libType = "Lib_Location";
		} else if (libName.startsWith("REGION_H") && libName.endsWith(".zip")) {
			libType = "Lib_Location";
		} else if (libName.startsWith("IPS_H") && libName.endsWith(".zip")) {
			libType = "Lib_IPS";
		}else if (libName.startsWith("CNC_H") && libName.endsWith(".zip")) {
			libType = "Lib_CNC";
		}else if (libName.startsWith("IPRPU_H") && libName.endsWith(".zip")) {
			libType = "Lib_IpReputation";
		}else if (libName.startsWith("CSG_H") && libName.endsWith(".mod")) {
			libType = "Lib_SSLDetec";
		}
		return libType;
	}
	
	/**
	 * 获取库文件名
	 *
	 * @param updateModel 更新模型
	 * @return String 
	 *
	 */
	public String getLibFileNameFromUpdateInfo(UpdateModel updateModel){
		// Names are gathered in the feature map's iteration order and de-duplicated; the first is
		// returned, and each call also overwrites the model's library version.
		List<String> libFileNameList = new ArrayList<String>();
		String libFileTemp = "";
		if (null != updateModel) {
			if(null != updateModel.getFeatureMap()){
				for (FeatureModel featureModel : updateModel.getFeatureMap().values()) {
				libFileTemp = getFileNameByFeatureModel(updateModel,featureModel);
				if (!libFileNameList.contains(libFileTemp)) {
					libFileNameList.add(libFileTemp);
					}
				}
				if(!libFileNameList.isEmpty())
					return libFileNameList.get(0);
				
			}
		}
		return "";
	}
	/**
	 * 获取库文件sha256
	 *
	 * @param updateModel 更新模型
	 * @return String 
	 *
	 */
	public String getLibFileSHA256FromUpdateInfo(UpdateModel updateModel){
		// Returns the first distinct hash in the map's iteration order, which may be null if no
		// hash was set; saveLibFile treats null and "" alike. The model's feature map must be set.
		List<String> sha256List = new ArrayList<String>();
		String sha256 = "";
		if (null != updateModel) {
			for (FeatureModel featureModel : updateModel.getFeatureMap().values()) {
				sha256 = featureModel.getFeatureSHA256();

				if (!sha256List.contains(sha256)) {
					sha256List.add(sha256);
				}
			}
			if(!sha256List.isEmpty())
				return sha256List.get(0);
		}
		return "";
	}
	
	/**
	 * 下载
	 *
	 * @param updateModel 更新模型
	 * @return boolean 
	 *
	 */
	public boolean download(UpdateModel updateModel) {
		libraryFileService = ServiceContext.getInstance().getService("libraryFileService",ILibraryFileService.class);
		AppSumCbbLibrary library = AppSumCbbLibrary.SYNC_INSTANCE;
		// 服务器信息
		FsmServerParam.ByReference fsmServerParam = new FsmServerParam.ByReference();
		// The address is set inside the try below; an encoding error there leaves it unset, but
		// the update call still proceeds.
		fsmServerParam.setUsRemotePort(Short.parseShort(libraryFileService.getSecDownHttpPort())); 
		// 代理信息
		FsmProxyParam.ByReference fsmProxyParam = new FsmProxyParam.ByReference(); // 需设定代理
		// 产品信息
		FsmProductParam.ByReference fsmProductParam = new FsmProductParam.ByReference(); 
		// 升级信息
		FsmUpdateParam.ByReference fsmUpdateParam = new FsmUpdateParam.ByReference(); // 需设定临时文件位置和差分参数
		
		try {
			fsmServerParam.setSzRemoteAddr(libraryFileService.getSecDownHttpUrl());
			fsmProductParam.setSzPrdName(updateModel.getProductName());
			fsmProductParam.setSzPrdVer(updateModel.getProductVersion());
			fsmProductParam.setSzDevEsn(updateModel.getEsn());
			fsmUpdateParam.setSzLocalPath(LibFilePathUtil.getLibFilePath());
			fsmUpdateParam.setSzSdbCtrlItem(updateModel.getModeName());
		} catch (UnsupportedEncodingException e1) {
			log.error("SzRemoteAddr or SzPrdName or SzPrdVer or SzDevEsn or SzLocalPath or SzSdbCtrlItem i18n error." + e1.getMessage());
		}
		
		int downloadStatus = 0;
		UpdateModel um = updateModel;
		boolean downLoadResult = true;
		// For IPS, each feature is fetched with its own update parameter; a LIBRARY feature also
		// names the "IPS" engine, type 1 and its engine version, while an ENGINE feature sends
		// only the path and control item.
		if(updateModel.getModeName().startsWith("IPS")){
			Collection<FeatureModel> features = um.getFeatureMap().values();
			for (FeatureModel featureModel : features) {
				FsmUpdateParam.ByReference fsmParam = new FsmUpdateParam.ByReference(); // 需设定临时文件位置和差分参数
				try {
					fsmParam.setSzLocalPath(LibFilePathUtil.getLibFilePath());
					fsmParam.setSzSdbCtrlItem(updateModel.getModeName());
					
				} catch (UnsupportedEncodingException e1) {
					log.error("SzRemoteAddr or SzPrdName or SzPrdVer or SzDevEsn or SzLocalPath or SzSdbCtrlItem i18n error");
				}
				if("LIBRARY".equalsIgnoreCase(featureModel.getFeatureType())){
					try {
						fsmParam.setSzEngName("IPS");
						fsmParam.setUlP2sType(1);
						fsmParam.setSzEngVer(featureModel.getEngineVersion());
					} catch (UnsupportedEncodingException e) {
						log.error("SzEngName or SzEngVer i18n error." + e.getMessage());
					}
				}
				
			       try {
			    	   // The first exception or non-zero status ends the IPS loop with false,
			    	   // leaving any remaining features undownloaded.
			    	   downloadStatus = library.libUpdate(fsmServerParam, fsmProxyParam,fsmProductParam, fsmParam);
			       }catch (Exception e) {
			    	   log.error("download error:" + e.getMessage());
			    	   downLoadResult = false;
			    	   return downLoadResult;
			       }
			       
				if (downloadStatus != 0) {
					log.error("download fail,downloadStatus:" + downloadStatus);
					downLoadResult = false;
					return downLoadResult;
				}
			}
		}else{
			// Other modes make one call; a RuntimeException or a non-zero status gives false.
			try {
				downloadStatus = library.libUpdate(fsmServerParam, fsmProxyParam,fsmProductParam, fsmUpdateParam);
			} catch (RuntimeException e) {
				log.error("download fail");
				downLoadResult = false;
			}
			if (downloadStatus != 0) {
				log.error("download fail downloadStatus:" + downloadStatus);
				downLoadResult = false;
			}
		}
		return downLoadResult;
	}
	
	/**
	 * 生成IPS离线升级ini文件
	 *
     * @param updateModel 更新模型
	 * @return boolean 
	 *
	 */
	private boolean creatOfflineIniFile(UpdateModel updateModel){
		// Derived from the current ipsLibFileName, e.g. "IPS_H_V100.zip" gives
		// "IPS_H_V100_offline.ini"; a name without a dot makes substring throw.
		ipsOfflineIniFileName = 
		        ipsLibFileName.substring(0, ipsLibFileName.lastIndexOf('.'))+"_"+ OFFLINE + ".ini";
		log.info("ipsOfflineIniFileName:"+getcleanedMessage(ipsOfflineIniFileName));
		DownloadSignature downloadSignature = new DownloadSignature();
	    return downloadSignature.writeNewIniFile(updateModel, libFilePath,ipsOfflineIniFileName);
	}

	/**
	 * 将IPS升级文件压缩为zip
	 *
	 * @param libFileName 名字
	 * @param ipsEngName 引擎文件名
	 *
	 */
	private boolean packSecIpsLib(String libFileName,String ipsEngName) {
		boolean isSuccess = false;
		// The three parts are read from the library directory and zipped into the offline package
		// named by libFileName; only an IOException is caught and turned into false.
		File sdbFile = new File(libFilePath + ipsLibFileName);
		File engineFile = new File(libFilePath + ipsEngName);
		File newIniFile = new File(libFilePath + ipsOfflineIniFileName);
		String zipFilePath = libFilePath + libFileName;
		File zipFile = new File(zipFilePath);
        Collection<File> resFileList = new ArrayList<File>();
        resFileList.add(sdbFile);
        resFileList.add(engineFile);
        resFileList.add(newIniFile);
        try {
            PackUtil.zipFiles(resFileList, zipFile);
            isSuccess = true;
        } catch (IOException e) {
            log.error("packSecIpsLib filed IOException" + e.getMessage());
        }
        return isSuccess;
	}

	/**
	 * 检查是否需要下载
	 *
	 * @param updateList 更新列表
	 * @return Map<UpdateModel, Boolean> 
	 *
	 */
	public Map<UpdateModel, Boolean> checkDownload(List<UpdateModel> updateList) {
		// Maps each model to whether it should be downloaded; a null or empty list gives an empty
		// map.
		Map<UpdateModel, Boolean> checkResult = new HashMap<UpdateModel, Boolean>();
		// isActive is not reset per model, so once one model qualifies, later models in the same
		// list are also marked true.
		boolean isActive = false;
		if(null==updateList||updateList.isEmpty()){
			return checkResult;
		}
		
		ILibraryFileService libraryFileServices = ServiceContext
				.getInstance().getService("libraryFileService",
						ILibraryFileService.class);
		for (Iterator<UpdateModel> updateModel = updateList.iterator(); updateModel
				.hasNext();) {
			UpdateModel um = updateModel.next();
				if (um.getMessageCode().equals(String.valueOf(0))) {
					Map<String, FeatureModel> features = um.getFeatureMap();
					Set<Map.Entry<String, FeatureModel>> featureSet = features.entrySet();
					for (Iterator<Entry<String, FeatureModel>> it = featureSet
							.iterator(); it.hasNext();) {
						Entry<String, FeatureModel> entry = it.next();
						Map<String, String> queryMap = createCondition(um,entry);
						// The count of matching stored files is only logged and does not change
						// the result.
						int libraryFileCount = libraryFileServices.queryByPage(queryMap, 0, 0).getCount();
						if (libraryFileCount > 0) {
							log.info("atic has the last lib file.");
						}
					}
					// Only models with query code "0" and a non-empty feature map become active.
					if(um.getFeatureMap().isEmpty()){
						log.info("no lib file to down.");
					}else{
						log.info("has lib file to down, productName : "+getcleanedMessage(um.getProductName()));
						isActive = true;
					}
					
				}
				checkResult.put(um, isActive);
		}
		return checkResult;
	}

	/**
	 * 创建查询是否存在同名同类型文件的查询语句
	 *
	 * @param um
	 * @param entry
	 * @return
	 *
	 */
	private Map<String, String> createCondition(UpdateModel um,
			Entry<String, FeatureModel> entry) {
		String libName = "";
		if(um.getModeName().startsWith("IPS")){
			libName = getIPSFileNameByFeatureModel(um,entry.getValue());
		}else{
			libName = getFileNameByFeatureModel(um,entry.getValue());
		}
		String libType = "";
		// Only the exact product name "AntiDDoS" maps to "Lib_BOT"; every other product is queried
		// as "Lib_Location".
		if(ANTI_DDOS.equals(um.getProductName())){
			libType = "Lib_BOT";
		}else{
			libType = "Lib_Location";
		}

		Map<String, String> queryMap = new HashMap<String, String>();
		queryMap.put("libName", libName);
		queryMap.put("libType", libType);
		queryMap.put("importType", "Update");
		return queryMap;
	}
	/**
	 * 依据IPM返回库文件和引擎的名字
	 *
	 * @param um 模型
	 * @param featureModel 特征模型
	 * @return String 
	 *
	 */
	private String getFileNameByFeatureModel(UpdateModel um,FeatureModel featureModel){
		// Setting the library version is a side effect each caller triggers; the last call decides
		// the stored version.
		um.setLibFileVersion(featureModel.getFeatureVersion());

		// Engine names keep the mode name unchanged, e.g. "IPS_E" and "V500" give
		// "IPS_E_V500.zip". The model's library file type must be non-null for the next branch.
		if ("ENGINE".equalsIgnoreCase(featureModel.getFeatureType())) {
			return um.getModeName() + "_" + featureModel.getFeatureVersion()
					+ ".zip";
		} else {
			if(um.getLibFileType().contains("SSLDetec"))
				return featureModel.getFeatureVersion() + ".mod";
			
			// Product names starting "AntiDDoS18" and "AntiDDoS8" are distinct prefixes, so at
			// most one IPRPU rule applies; otherwise every "_E" becomes "_H", e.g. "CNC_E" and
			// "V2" give "CNC_H_V2.zip".
			if (um.getProductName().startsWith("AntiDDoS18")
					&& um.getModeName().startsWith("IPRPU")) {
				log.info("get IPRPU_H10010001");
				return "IPRPU_H10010001" + "_" + featureModel.getFeatureVersion()+ ".zip";
			}
	        if (um.getProductName().startsWith("AntiDDoS8")
	                && um.getModeName().startsWith("IPRPU")) {
	            log.info("get IPRPU_H10010000");
	            return "IPRPU_H20010000" + "_" + featureModel.getFeatureVersion()+ ".zip";	
	        }
			log.info("other ModeName():"+um.getModeName());
			return um.getModeName().replaceAll("_E", "_H") + "_"
					+ featureModel.getFeatureVersion() + ".zip";
		}
	}

	/**
	 * 依据IPM返回库文件的名字，包含型号
	 *
	 * @param um 模型
	 * @param featureModel 特征模型
	 * @return String 
	 *
	 */
	private String getIPSFileNameByFeatureModel(UpdateModel um,FeatureModel featureModel){
		log.info("get IPS " + um.getProductName());
		// The product name must be at least as long as "AntiDDoS"; e.g. "IPS_E", "AntiDDoS8000"
		// and "V100" give "IPS_H_8000_V100.zip".
		return um.getModeName().replaceAll("_E", "_H") + "_"
				+ um.getProductName().substring(ANTI_DDOS.length()) + "_"
				+ featureModel.getFeatureVersion() + ".zip";
	}
	
	/**
	 * 获取AntiDDoS版本,以xml的libaryFile属性ProductName作为判断类型
	 *
	 * @return List<String> 
	 *
	 */
	public List<String> getLibraryIPSDDoSVersion() {
		log.info("get ddosmodel start");
		Document document = openXML("/libraryFile.xml");
		List<String> umList = new ArrayList<String>();
		if(null == document){
			log.info("document is null.");
			return umList;
		}
		// Each libraryFile node must have a modeName attribute, and IPS ones a productName, or
		// selectSingleNode returns null and getText throws.
		List<Node> list = document.selectNodes("//libraryFiles/libraryFile");
		for (Node node : list) {
			String productName = "";
			String modeName = node.selectSingleNode("@modeName").getText();
			if(modeName.toUpperCase(Locale.US).startsWith("IPS")){
				productName = node.selectSingleNode("@productName").getText();
				umList.add(productName);
			}
		}
		return umList;
	}
	
	/**
	 * 获取EPN库文件信息和AntiDDoS防火墙信息
	 * 为每种类型的库文件和同一类型不同版本的库文件生成UpdateModel
	 * @return
	 *
	 */
	public List<UpdateModel> getLibraryFileUpdateModelInfo() {
		log.info("get ddosmodel start");
		AticDeviceServiceImpl aticDeviceService = ServiceContext
				.getInstance().getService("aticDeviceService",
						AticDeviceServiceImpl.class);
		Boolean hasAntiDDoS1825 = false;
		Boolean hasAntiDDoS80 = false;
		Boolean hasAntiDDoS1820 = false;
		List<AticDevice> allDdosFirewall = aticDeviceService.getAntiDDoSDevice();
		Set<String> ddosModelSet = new HashSet<String>();
		for (AticDevice firewall : allDdosFirewall) {
			ddosModelSet.add(firewall.getDeviceModel().toUpperCase(Locale.US));
			// The 1825 prefix is tested before the broader 18 prefix, so a 1825 device does not
			// set the 1820 flag; "ANTIDDOS8" does not match 18xx models.
			if (firewall.getDeviceModel().toUpperCase(Locale.US).startsWith("ANTIDDOS8")) {
				hasAntiDDoS80 = true;
			} else if (firewall.getDeviceModel().toUpperCase(Locale.US).startsWith("ANTIDDOS1825")) {
                hasAntiDDoS1825 = true;
            }else if (firewall.getDeviceModel().toUpperCase(Locale.US).startsWith("ANTIDDOS18")) {
                hasAntiDDoS1820 = true;
            }
		}
		log.info("get ddosmodel end");
		Document document = openXML("/libraryFile.xml");
		List<UpdateModel> umList = new ArrayList<UpdateModel>();
		if(null == document){
			log.info("document is null.");
			return umList;
		}
		List<Node> list = document.selectNodes("//libraryFiles/libraryFile");
		
		for (Node node : list) {
			String type = node.selectSingleNode("@type").getText();
			String productName = node.selectSingleNode("@productName").getText();
			String productVersion = node.selectSingleNode("@productVersion")
					.getText();
			String modeName = node.selectSingleNode("@modeName").getText();
			if (modeName.toUpperCase(Locale.US).startsWith("IPRPU")) {
				// When any AntiDDoS device exists, an IPRPU entry is skipped if its product family
				// has no matching device. Example: with only an "AntiDDoS8080" device, an
				// "AntiDDoS1880" IPRPU entry is skipped; with no devices, all IPRPU entries are
				// kept.
				if (hasAntiDDoS80 || hasAntiDDoS1820 || hasAntiDDoS1825) {
					if ((productName.toUpperCase(Locale.US).startsWith("ANTIDDOS8") && !hasAntiDDoS80)
					        || (productName.toUpperCase(Locale.US).startsWith("ANTIDDOS18") && !hasAntiDDoS1820
					        && !hasAntiDDoS1825)) {
						continue;
					}						
				} else {
					log.debug("without antiddos device,so download all IPRPU");
				}
			}
			if (modeName.toUpperCase(Locale.US).startsWith("IPS")) {
				if (ddosModelSet.isEmpty()) {
					log.debug("without antiddos device,so not download IPS");
					continue;
				}
				// IPS entries are kept only when their product name equals a connected device
				// model, ignoring case.
				if(!ddosModelSet.contains(productName.toUpperCase(Locale.US))){
					continue;
				}
			}
			UpdateModel um = new UpdateModel();
			um.setLibFileType(type);
			um.setModeName(modeName);
			um.setCurVer(findLibFileMaxVer(type,productName));
			// The registration id is resolved once and reused as the ESN and, with the type
			// appended, as the lac value.
			if (AticUtil.isNull(regist)) {
				getRegist();
			}
			um.setEsn(regist);
			um.setLac(regist+"_"+type);
			um.setProductName(productName);
			um.setProductVersion(productVersion);
			umList.add(um);
		}
		return umList;
	}

	/**
	 * 根据库文件名称和类型获取本地最高版本
	 * @param libFileType
	 * @param productName
	 * @return
	 *
	 */
	private String findLibFileMaxVer(String libFileType, String productName) {
		String libFileMaxVer = "";
		libraryFileService = ServiceContext.getInstance()
				.getService("libraryFileService", ILibraryFileService.class);
		LibraryFileForm libFileForm = libraryFileService
				.getMaxVerLibFile(libFileType,productName);
		// Only Lib_BOT records yield a version: the third underscore-separated part with its last
		// four characters dropped, e.g. "BOT_H_V100.zip" gives "V100". Other types give "".
		if (null != libFileForm && libFileType.equalsIgnoreCase("Lib_BOT")) {
			String maxVer = libFileForm.getLibName().split("_")[2];
			libFileMaxVer = maxVer.substring(0, maxVer.length() - 4);
		}
		return libFileMaxVer;
	}

	/**
	 * 操作xml文件
	 *
	 * @param path 路径
	 * @return Document 
	 *
	 */
	private Document openXML(String path) {
		Document document = null;
		InputStream inputStream = null;
		try {
			// Reads from the classpath; XmlUtil sets reader features before parsing. Parse errors
			// are logged and null is returned, and the stream is closed in every case.
			inputStream = SecDownLoadUtil.class.getResourceAsStream(path);
			SAXReader reader = new SAXReader();
			XmlUtil.setSecureFeatureForSaxReader(reader);
			document = reader.read(inputStream);
		} catch (SAXException e) {
			log.error("openXML() read failed SAXException");
		} catch (DocumentException e) {
			log.error("openXML() read failed DocumentException");
		} finally {
			if (null != inputStream) {
				try {
					inputStream.close();
				} catch (IOException e) {
					log.error("openXML() inputStream.close() Exception");
				}
			}
		}
		return document;
	}

	/**
	 * 将Deploying状态的病毒库改成Failure状态
	 */
	public void changeLibFileDeployingToFail() {
		libraryFileService = ServiceContext.getInstance()
				.getService("libraryFileService", ILibraryFileService.class);
		// Every record still marked "deploying" is set to "failure" one by one.
		List<LibraryFile> files = libraryFileService.queryByDeployStatus("deploying");
		for(LibraryFile file :files)
			libraryFileService.setLibFileDepolyStatus("failure", file.getPkId());
	}

	public ILibraryFileService getLibraryFileService() {
		return libraryFileService;
	}

	/**
	 * syncloadLibFile stores the looked-up service through this setter before counting files.
	 */
	public void setLibraryFileService(ILibraryFileService libraryFileService) {
		this.libraryFileService = libraryFileService;
	}
}
