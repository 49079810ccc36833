/*
 * Builds the key-store and certificate entries that an ICertificateProvider caller works through.
 * getKeyStores reads four local entries from the properties loaded by DumpVsmUtil, with paths
 * under the install path. It then refreshes the LegoRuntime/collectorCerts directory: it clears
 * the old files and downloads three store files from each collector over its FileTransService.
 * Finally it appends one entry per cert info that each collector reports. Downloaded files and
 * reported entries are both named "<ip>_<name>" in that directory, so an entry's path points at a
 * downloaded file only when the reported name equals one of the three downloaded names. The
 * collector list is fetched separately in each of the two passes.
 */
package com.hs.atic.system.service;

import com.hs.atic.collector.entity.CertInfoEntity;
import com.hs.atic.rmi.CollectorRMIProxy;
import com.hs.atic.rmi.FileTransService;
import com.hs.lego.cbb.validity.CertificateValidity;
import com.hs.lego.cbb.validity.service.ICertificateProvider;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.dataprotect.service.IDataProtectService;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.sdk.common.util.DumpVsmUtil;
import com.huawei.atic.collector.entity.CollectorInfo;
import com.huawei.atic.collector.service.ICollectorService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class CertificateValidityImpl implements ICertificateProvider
{

	protected Log logger = LogFactory.getInstance(Module.ATIC_SYSTEM_DUMP);
	/**
	 * Injected through the setters below; getKeyStores uses all three without null checks, so they
	 * must be set before it is called.
	 */
	private IDataProtectService dataProtectService;
	private ICollectorService collectorService;
	private CollectorRMIProxy collectorRMIProxy;

	public CollectorRMIProxy getCollectorRMIProxy() {
		return collectorRMIProxy;
	}

	public void setCollectorRMIProxy(CollectorRMIProxy collectorRMIProxy) {
		this.collectorRMIProxy = collectorRMIProxy;
	}

	/**
	 * getter method
	 * @return the collectorService
	 */
	public ICollectorService getCollectorService() {
		return collectorService;
	}

	/**
	 * setter method
	 * @param collectorService
	 */
	public void setCollectorService(ICollectorService collectorService) {
		this.collectorService = collectorService;
	}
	/**
	 * getter method
	 * @see IDataProtectService
	 * @return the dataProtectService
	 */
	public IDataProtectService getDataProtectService() {
		return dataProtectService;
	}

	/**
	 * setter method
	 * @see IDataProtectService
	 * @param dataProtectService
	 */
	public void setDataProtectService(IDataProtectService dataProtectService) {
		this.dataProtectService = dataProtectService;
	}
	@Override
	public List<CertificateValidity> getKeyStores() {
		List<CertificateValidity> keyStoreList = new ArrayList<CertificateValidity>();
		CertificateValidity certificateValidity = null;
		// One Properties object serves all four entries; a missing key yields null, and the path
		// concatenation then ends in the text "null" rather than failing.
		Properties properties = DumpVsmUtil.getInstance().loadLegoCertInfoProperties();
		//lego keystore
		certificateValidity = new CertificateValidity();
		certificateValidity.setName(properties.getProperty("keystore.lego.name"));
		// The install path and the property value are joined directly, so the property value must
		// carry its own leading separator.
		certificateValidity.setPath(DumpVsmUtil.getInstance().getInstallPath()+properties.getProperty("keystore.lego.path"));
		// The stored password property is passed through dataProtectService.sdpDecryptInitData,
		// and the result becomes the entry's key-store password.
		certificateValidity.setKeyStorePass(dataProtectService.sdpDecryptInitData(properties.getProperty("keystore.lego.password")));
		keyStoreList.add(certificateValidity);
		//mc keystore
		certificateValidity = new CertificateValidity();
		certificateValidity.setName(properties.getProperty("keystore.mc.name"));
		certificateValidity.setPath(DumpVsmUtil.getInstance().getInstallPath()+properties.getProperty("keystore.mc.path"));
		certificateValidity.setKeyStorePass(dataProtectService.sdpDecryptInitData(properties.getProperty("keystore.mc.password")));
		keyStoreList.add(certificateValidity);
		//mc truststore
		certificateValidity = new CertificateValidity();
		certificateValidity.setName(properties.getProperty("truststore.mc.name"));
		certificateValidity.setPath(DumpVsmUtil.getInstance().getInstallPath()+properties.getProperty("truststore.mc.path"));
		certificateValidity.setKeyStorePass(dataProtectService.sdpDecryptInitData(properties.getProperty("truststore.mc.password")));
		keyStoreList.add(certificateValidity);
		//third truststore
		certificateValidity = new CertificateValidity();
		certificateValidity.setName(properties.getProperty("truststore.third.name"));
		certificateValidity.setPath(DumpVsmUtil.getInstance().getInstallPath()+properties.getProperty("truststore.third.path"));
		certificateValidity.setKeyStorePass(dataProtectService.sdpDecryptInitData(properties.getProperty("truststore.third.password")));
		keyStoreList.add(certificateValidity);

		//采集前置证书
		getAllCollectorCertFiles();
		// The downloads run before this call, so the paths built here point at files stored in the
		// same call; the entries are still appended if the directory step failed.
		keyStoreList.addAll(getAllCollectorCertInfos());
		return keyStoreList;

	}

	//获取所有采集前置证书到LegoRuntime/collectorCerts目录下
	private void getAllCollectorCertFiles() {

		FileTransService fileTransService = null;
		// An empty condition map is passed to listCollector, just as in getAllCollectorCertInfos.
		Map<String, String> conditions = new HashMap<String, String>();

		//检测并清理采集前置证书目录
		if(!checkDirectory(DumpVsmUtil.getInstance().getInstallPath()+"/LegoRuntime/collectorCerts")) {
			logger.error("getAllCollectorCertFiles create or clean directory error");
			return;
		}

		try {
			//获取采集前置列表
			List<CollectorInfo> collectors = collectorService.listCollector(conditions);

			//采集前置远程接口下载采集前置证书
			for (CollectorInfo collector : collectors) {
				fileTransService = collectorRMIProxy.getFileTransService(collector.getIpAddress());
				if(null == fileTransService) {
					logger.error("fileTransService is null");
					// Skips only this collector, so the files of later collectors are still
					// downloaded.
					continue;
				}

				byte[] certBytes = fileTransService.getFile("collector_keystore");
				saveFile(certBytes, getCollectorCertPath(collector.getIpAddress() + "_collector_keystore"));
				certBytes = fileTransService.getFile("collector_truststore");
				saveFile(certBytes, getCollectorCertPath(collector.getIpAddress() + "_collector_truststore"));
				certBytes = fileTransService.getFile("third_truststore");
				saveFile(certBytes, getCollectorCertPath(collector.getIpAddress() + "_third_truststore"));
			}

		} catch (IOException e2) {
			// An exception from any collector ends the whole loop, so collectors after it get no
			// files; the error is only logged.
			logger.error("getAllCollectorCertFiles getFile error");
		}catch(RuntimeException ex){
			logger.error("getAllCollectorCertFiles error");
		}
	}

	/**
	 * Asks each collector for its cert infos and turns each into an entry whose path lies in the
	 * collectorCerts directory; an exception ends the loop and the entries collected up to then
	 * are returned.
	 */
	private List<CertificateValidity> getAllCollectorCertInfos() {
		FileTransService fileTransService = null;
		CertificateValidity certificateValidity = null;
		List<CertificateValidity> collectorKeyStoreList = new ArrayList<CertificateValidity>();
		Map<String, String> conditions = new HashMap<String, String>();

		try {
			//获取采集前置列表
			List<CollectorInfo> collectors = collectorService.listCollector(conditions);
			//采集前置远程接口获取采集前置证书信息
			for (CollectorInfo collector : collectors) {
				fileTransService = collectorRMIProxy.getFileTransService(collector.getIpAddress());
				if(null == fileTransService) {
					logger.error(getcleanedMessage(collector.getIpAddress()) + "-fileTransService is null");
					continue;
				}
				List<CertInfoEntity> certInfoEntities = fileTransService.getCertInfos();

				for (CertInfoEntity certInfoEntity : certInfoEntities) {
					certificateValidity = new CertificateValidity();
					certificateValidity.setName(collector.getIpAddress() + '_' + certInfoEntity.getName());
					certificateValidity.setPath(getCollectorCertPath(certificateValidity.getName()));
					// This entry's password comes as the collector reports it, with no
					// sdpDecryptInitData call, unlike the four local entries.
					certificateValidity.setKeyStorePass(certInfoEntity.getKeyStorePwd());
					collectorKeyStoreList.add(certificateValidity);
				}
			}
		} catch (RemoteException e2) {
			logger.error("getAllCollectorCertInfos getCertInfos error");
		}catch(RuntimeException ex){
			logger.error("getAllCollectorCertInfos error");
		}
		return collectorKeyStoreList;
	}


	
	/**
	 * 
	 * [清理消息中的换行符]
	 * @param message 消息
	 * @return 清理后的消息
	 */
	private String getcleanedMessage(String message) {
		if (message == null) {
			return "";
		} else {
			// CR and LF become underscores so that an IP value can't split the log line it is
			// written into; null becomes an empty string.
			message = message.replace('\n', '_').replace('\r', '_');
		}
		return message;
	}

	@Override
	public List<CertificateValidity> getCertificates() {
		// Holds a single entry with a name and a path; no key-store password is set for it.
		List<CertificateValidity> certList = new ArrayList<CertificateValidity>();
		CertificateValidity certificateValidity = new CertificateValidity();
		Properties properties = DumpVsmUtil.getInstance().loadLegoCertInfoProperties();
		certificateValidity.setName(properties.getProperty("cer.nfa.name"));
		certificateValidity.setPath(DumpVsmUtil.getInstance().getInstallPath()+properties.getProperty("cer.nfa.path"));
		certList.add(certificateValidity);
		return certList;

	}
	/**
	 * to build collector cert path
	 * @param certName
	 * @return
	 */
	private String getCollectorCertPath(String certName) {
		String path = null;
		// The result is an absolute path in the same directory that checkDirectory clears.
		path = DumpVsmUtil.getInstance().getInstallPath()+"/LegoRuntime/collectorCerts/"+certName;
		logger.error("getCollectorCertName is: " + certName);
		return path;
	}
	/**
	 * A missing path is created with mkdir, and its result is returned. For an existing directory
	 * only plain files are deleted, and subdirectories stay. The first failed delete returns false
	 * with the remaining files left in place. An existing path that isn't a directory returns true
	 * unchanged.
	 */
	private boolean checkDirectory(String filePath){
		boolean ret = false;
		File file = new File(filePath);
		if(!file.exists()){//create directory
			ret = file.mkdir();
			return ret;
		}

		if(file.isDirectory()){
			File[] files = file.listFiles();
			if(null != files){
				for(int i = 0; i < files.length; i++){
					if(files[i].isFile()){
						ret = files[i].delete();
						if(!ret){
							return false;
						}
					}
				}
			}

		}
		return true;
	}
	/**
	 * to save file
	 * @param fileBytes file data
	 * @param saveFilePath
	 */
	private void saveFile(byte[] fileBytes, String saveFilePath){
		// Overwrites any existing file at the path; an IOException is logged and not rethrown, so
		// the caller goes on to the next file.
		FileOutputStream fileOutput = null;
		try {
			fileOutput = new FileOutputStream(saveFilePath);
			fileOutput.write(fileBytes);
			fileOutput.flush();
		} catch (IOException e1) {
			logger.error("saveFile fileOutput write error");
		}finally{
			if(fileOutput != null){
				try {
					fileOutput.close();
				} catch (IOException e) {
					fileOutput=null;
				}
				fileOutput=null;
			}
		}
	}
}
