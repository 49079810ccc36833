/*
 * Handles web requests for managing imported certificates. It lists stored certificate records
 * page by page and offers the certificate type choices. Its import path reads an uploaded X.509
 * file, records its subject and validity, puts it in the trust store under an alias and then saves
 * the record. Its delete path removes selected records and their store entries. Request data
 * arrives through framework setters (cert, certManagementForm). Each action returns "success" or
 * "error" and leaves a short reason code in result. Most import and delete outcomes are written to
 * the operation log through log4Options, using the user in the session.
 */
package com.hs.atic.cert.action;

import com.hs.atic.cert.model.CertManagementForm;
import com.hs.atic.cert.service.ICertManagementService;
import com.hs.atic.util.CertManagementUtil;
import com.hs.atic.util.SystemToolFactory;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.Principal;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class CertManagementAction extends BaseAction {

	private static final long serialVersionUID = -6228234772459082609L;
	private Log logger = LogFactory.getInstance(Module.ATIC_SYSTEM_COMMON);
	/**
	 * Uploaded certificate file bound by the framework before saveCert runs.
	 */
	private File cert;
	private CertManagementForm certManagementForm;
	/**
	 * Reason code read by the page after an action: "failed", "diskSpace", "repeat" or "notx509".
	 */
	private String result;
	@Autowired
	private ICertManagementService certManagementService;
	
	private List<CertManagementForm> certList;
	private List<Map<String, String>> classifications;
	
	/**
	 * Passes an empty condition map, so nothing is filtered. start and pageSize come from
	 * BaseAction, and total is set from the page count so paging can work.
	 */
	public String queryCertPage(){
		logger.info("queryCertPage start");
		if (null == certList) {
			certList = new ArrayList<CertManagementForm>();
		}
		final Map<String, String> conditionMap = new HashMap<String, String>();

		final Paging page = certManagementService.queryByPage(conditionMap,start, pageSize);
		certList = page.getData();
		total = page.getCount();
		
		logger.info("queryCertPage end");
		return "success";
	}
	
	/**
	 * Appends six type entries, each with an "id" and a localized "name", to any list already
	 * present instead of replacing it.
	 */
	public String preAddCert(){
		if (null == classifications) {
			classifications = new ArrayList<Map<String, String>>();
		}
		
		Map<String, String> lineModeMap = new HashMap<String, String>();
		lineModeMap.put("name", getText("atic.Certificate.Management.cert.type.cloudclean"));
		lineModeMap.put("id", "cloudclean");
		classifications.add(lineModeMap);
		
		Map<String, String> lineModeMap1 = new HashMap<String, String>();
		lineModeMap1.put("name", getText("atic.Certificate.Management.cert.type.CTCC"));
		lineModeMap1.put("id", "CTCC");
		classifications.add(lineModeMap1);
		
		Map<String, String> lineModeMap2 = new HashMap<String, String>();
		lineModeMap2.put("name", getText("atic.Certificate.Management.cert.type.BlackholeIp"));
		lineModeMap2.put("id", "BlackholeIp");
		classifications.add(lineModeMap2);
		
		Map<String, String> lineModeMap3 = new HashMap<String, String>();
		lineModeMap3.put("name", getText("atic.Certificate.Management.cert.type.huaweicloud"));
		lineModeMap3.put("id", "huaweicloud");
		classifications.add(lineModeMap3);
		
		Map<String, String> lineModeMap4 = new HashMap<String, String>();
		lineModeMap4.put("name", getText("atic.Certificate.Management.cert.type.highdefense"));
		lineModeMap4.put("id", "highdefense");
		classifications.add(lineModeMap4);
		
		Map<String, String> lineModeMap5 = new HashMap<String, String>();
		lineModeMap5.put("name", getText("atic.Certificate.Management.cert.type.Unicom.soc"));
		lineModeMap5.put("id", "Unicomsoc");
		classifications.add(lineModeMap5);
		
		return "success";
	}
	
	/**
	 * Import flow: check the form and alias, compare the file size, reject a duplicate alias, read
	 * the file into memory, parse it as X.509, fill dname and the validity period, import it into
	 * the store, and only then save the record. Every early exit sets result and returns "error".
	 */
	public String saveCert(){
		logger.info("saveCert start");
		if(null == certManagementForm ||  null == certManagementForm.getAlias()){
			logger.error("certManagementForm is null of saveCert action");	
			result = "failed";
			return "error";
		}
			// A file longer than SystemToolFactory.getMinsize() is refused with "diskSpace" before
			// the file is read.
			if (cert.length() > SystemToolFactory.getMinsize()) {
			logger.error("Insufficient certificate import disk space");
			result = "diskSpace";
			return "error";
			}
		 // The alias is checked against the store first, so a duplicate is rejected before the
		 // file is read.
		 boolean isExist = CertManagementUtil.getInstance().isExistByAlias(certManagementForm.getAlias());
		 if(isExist){
			 logger.info("repeat alias of saveCert action");	
			 result = "repeat";
			 log4Options(false, "atic.Certificate.Management", "atic.Certificate.Management.cert.log.save.target", "atic.Certificate.Management.add",
		     "atic.Certificate.Management.cert.log.save.detail.repeat", new String[0]);
		     return "error";
		 }
				InputStream inputStream = null;
				BufferedInputStream bufferedInputStream = null;
				ByteArrayOutputStream byteArrayOutputStream = null;
				try {
					// Reads the whole file into memory in 1 KB chunks; an empty file yields a
					// zero-length array that parsing then rejects.
					inputStream = new FileInputStream(cert);
					bufferedInputStream = new BufferedInputStream(inputStream);
					byteArrayOutputStream = new ByteArrayOutputStream();
					byte[] buf = new byte[1024];
					int len = 0;
					while ((len = bufferedInputStream.read(buf)) != -1) {
						byteArrayOutputStream.write(buf, 0, len);
					}
					byte[] arr = byteArrayOutputStream.toByteArray();
					byte[] coloneArr = new byte[arr.length];
					
					// The same bytes are used both to parse the certificate and to import it into
					// the store.
					System.arraycopy(arr, 0, coloneArr, 0, coloneArr.length);
					//通过证书输入流生成证书对象  
					CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
					// Input that is not an X.509 certificate throws CertificateException, which
					// maps to "notx509".
					X509Certificate x509Certificate = (X509Certificate)certificateFactory.
					generateCertificate(new ByteArrayInputStream(coloneArr));
					//获取证书中的dname
					Principal principal = x509Certificate.getSubjectDN();
					String dname = principal.getName();
					if (null != dname) { 
						// The subject name is cut to its first 1000 characters; a 1200-character
						// name keeps characters 0 to 999.
						certManagementForm.setDname(dname.length() > 1000 ? dname.substring(0, 1000) : dname);
					}
					
					Date notAf = x509Certificate.getNotAfter();
					Date notBefore = x509Certificate.getNotBefore();
					if(null != notAf && null != notBefore){
						// Stored as "yyyy-MM-dd - yyyy-MM-dd", with the start date first and the
						// expiry date second.
						certManagementForm.setValidityPeriod(new SimpleDateFormat("yyyy-MM-dd").format(notBefore)
								+ " - " + new SimpleDateFormat("yyyy-MM-dd").format(notAf));
					}
					
					boolean importSuccess = CertManagementUtil.getInstance().importCert(certManagementForm.getAlias(), coloneArr);
					// A failed store import is reported with the same "notx509" code as a parse
					// failure.
					if(!importSuccess){
						logger.error("CertificateException import third_truststore is failed");
						result = "notx509";
						log4Options(false, "atic.Certificate.Management", "atic.Certificate.Management.cert.log.save.target", "atic.Certificate.Management.add",
					    "atic.Certificate.Management.cert.log.save.detail.notx509", new String[0]);
					    return "error";
					}
				
					
				}catch(IOException e){
					 // IOException gives "failed", and the audit detail is the literal text
					 // "IOException" rather than a message key.
					 log4Options(false, "atic.Certificate.Management", "atic.Certificate.Management.cert.log.save.target", "atic.Certificate.Management.add",
 			    		"IOException", new String[0]);
 			         logger.error("IOException saveCert failed");
 			         result = "failed";
 			         return "error";
				 }catch (CertificateException e) {
					logger.error("CertificateException saveCert failed");
					result = "notx509";
					log4Options(false, "atic.Certificate.Management", "atic.Certificate.Management.cert.log.save.target", "atic.Certificate.Management.add",
		    		"atic.Certificate.Management.cert.log.save.detail.notx509", new String[0]);
		        return "error";
				} catch(RuntimeException e){
					 // Runtime and other exceptions are logged to the audit trail and rethrown, so
					 // result is not set on these paths.
					 log4Options(false, "atic.Certificate.Management", "atic.Certificate.Management.cert.log.save.target", "atic.Certificate.Management.add",
			    		"RuntimeException", new String[0]);
			         logger.error("RuntimeException saveCert failed");
			         throw e;
				 }catch(Exception e){
					 log4Options(false, "atic.Certificate.Management", "atic.Certificate.Management.cert.log.save.target", "atic.Certificate.Management.add",
			    		"Exception", new String[0]);
			         logger.error("Other Exception saveCert failed");
				     throw e;
			   } finally{
					// Runs even when the try block returns early, so the streams are closed on
					// every path.
					closeStream(inputStream, bufferedInputStream,byteArrayOutputStream);
				}
				 
				 // The record is saved only after the store import succeeded, so a failed import
				 // leaves no saved record.
				 certManagementService.saveCert(certManagementForm);
				 logger.info("saveCert end");
			     log4Options(true, "atic.Certificate.Management", "atic.Certificate.Management.cert.log.save.target", "atic.Certificate.Management.add",
			    		 "atic.Certificate.Management.cert.log.save.detail.success", new String[]{certManagementForm.getAlias()});
			     return "success";	
	}

	/**
	 * Each stream is closed in its own try, so one close failure does not skip the others. The
	 * order runs from the byte buffer to the buffered stream to the file stream.
	 */
	private void closeStream(InputStream inputStream, BufferedInputStream bufferedInputStream,
			ByteArrayOutputStream byteArrayOutputStream) {
			 try {
			 	if(null != byteArrayOutputStream){
			 		byteArrayOutputStream.close();
			 	}
			  }catch (IOException e) {
			    logger.error("byteArrayOutputStream.close() failed");
			  }
			 
			 try {
				if(null != bufferedInputStream ){
					bufferedInputStream.close();
				}
			} catch (IOException e) {
				logger.error("bufferedInputStream.close() failed");
			}
			 
			 try {
				if(null != inputStream ){
					inputStream.close();
				}
			} catch (IOException e) {
				logger.error("inputStream.close() failed");
			}
	}
	
	/**
	 * Loads the records for the given ids and deletes each one. A record's store entry, if
	 * present, is removed before its saved record. A failed store removal stops the loop with
	 * "error", and records handled before it stay deleted.
	 */
	public String deleteCert(){
		logger.info("deleteCert start");
		if(null == certManagementForm ){
			logger.error("certManagementForm is null of deleteCert action");	
			result = "failed";
			return "error";
		}
			List<CertManagementForm> list = certManagementService.queryByPkids(certManagementForm.getPkids());
			StringBuilder detailPara = new StringBuilder();
			for (CertManagementForm form : list) {
				boolean isExist = CertManagementUtil.getInstance().isExistByAlias(form.getAlias());
				if (isExist) {
					boolean deleteCert = CertManagementUtil.getInstance().deleteCert(form.getAlias());
					if (!deleteCert) {
						logger.error("CertificateException delete third_truststore is failed");
						result = "failed";
						log4Options(false, "atic.Certificate.Management", "atic.Certificate.Management.cert.log.delete.target", "atic.Certificate.Management.delete",
						"atic.Certificate.Management.cert.log.delete.detail.failed", new String[0]);
						return "error";
					}
				}

				// Collects the aliases for the success audit entry, for example "a; b; ".
				detailPara.append(form.getAlias()).append("; ");
				certManagementService.deleteCertById(form.getPkid());
			}
			
			try{
				// Runs after all deletions. A LegoCheckedException becomes the audit detail key
				// "lego.err." plus its code, so code 123 gives "lego.err.123".
				certManagementService.resetAliasName(list);
			}catch(LegoCheckedException e){
				logger.error("reset cert alias name error.");
				result = "failed";
				long errorCode = e.getErrorCode();
				log4Options(false, "atic.Certificate.Management", "atic.Certificate.Management.cert.log.delete.target", "atic.Certificate.Management.delete",
 			    "lego.err." + errorCode, new String[0]);
 			   return "error";
			}
			
			logger.info("deleteCert end");
			log4Options(true, "atic.Certificate.Management", "atic.Certificate.Management.cert.log.delete.target", "atic.Certificate.Management.delete",
				     "atic.Certificate.Management.cert.log.delete.detail.success", new String[]{detailPara.toString()});
			return "success";
	}
	
	/**
	 * Accepts sizes from 1 to 1048576 bytes; a 0-byte or 1048577-byte file is rejected.
	 */
	public boolean validateCertFile(File certFile){
		if(null == certFile){
			logger.error("certFile is null validateCertFile failed");	
			return false;
		}
		
		if(certFile.length() <= 0 || certFile.length() > 1024 * 1024){
			logger.error("certFile size validateCertFile failed" + certFile.length());	
			return false;
		}
		
		
		return true;
	}
	
	//1-128 number、letter、_
	public boolean validateAlias(String alias){
		if(null == alias){
			return true;
		}
		Pattern pattern = Pattern.compile("^(?!_)(?![0-9])[a-zA-Z_0-9]+$");
		Matcher matcher = pattern.matcher(alias);
		if (!matcher.matches())
		{
			return false;
		}else{
			if(alias.length() <=0 || alias.length() > 128){
				return false;
			}
		}
		return true;
	}
	
	/**
	 * A null value passes. A list of more than 100 comma-separated parts fails. Each part must be
	 * digits only, and the * also allows empty parts, so "12,,34" passes while "12,a" fails.
	 */
	public boolean validatePkids(String  pkids){
		if(null == pkids ){
			return true;
		}
		String[] pkidArry = pkids.split(",");
		if(pkidArry.length > 100){
			return false;
		}
		for(String pkid : pkidArry){
			if (null != pkid && !Pattern.matches("^[0-9]*$", pkid)){
				return false;
			}
		}
		
		return true;
		
	}
	
/**
 * Reads the user from the session attribute "currentUser" and records the trimmed user name and
 * the user's IP. Success is written with result 1 and info level, and failure with result 0 and
 * normal level. Both cases use the given target, detail and detail parameters.
 */
private void log4Options(boolean isSuccess, String module, String target, String operation, String detail, String[] detailPara)
{
    User currentUser = (User)fetchRequest().getSession().getAttribute("currentUser");
    SysOptLog syncSysLog = new SysOptLog();
    syncSysLog.setOperation(operation);
    syncSysLog.setModule(module);
    syncSysLog.setOperator(currentUser.getUserName().trim());
    syncSysLog.setTerminalIp(currentUser.getIpAdr());
    ISysOptLog sysOptLog = ServiceContext.getInstance().getService("sysLogService", ISysOptLog.class);
    syncSysLog.setTargetLocal(true);
    if (isSuccess)
    {
        syncSysLog.setResult(1);
        syncSysLog.setLevel(SysoplogLevel.info.getValue());
        syncSysLog.setTarget(target);
        syncSysLog.setDetail(detail);
        syncSysLog.setDetailPara(detailPara);
        sysOptLog.writeOptLog(syncSysLog);
    }
    else
    {
        syncSysLog.setResult(0);
        syncSysLog.setLevel(SysoplogLevel.normal.getValue());
        syncSysLog.setTarget(target);
        syncSysLog.setDetail(detail);
        syncSysLog.setDetailPara(detailPara);
        sysOptLog.writeOptLog(syncSysLog);
    }
}
	
	
	/**
	 * @return the cert
	 */
	public File getCert() {
		return cert;
	}

	/**
	 * @param cert the cert to set
	 */
	public void setCert(File cert) {
		this.cert = cert;
	}

	/**
	 * @return the certManagementForm
	 */
	public CertManagementForm getCertManagementForm() {
		return certManagementForm;
	}

	/**
	 * @param certManagementForm the certManagementForm to set
	 */
	public void setCertManagementForm(CertManagementForm certManagementForm) {
		this.certManagementForm = certManagementForm;
	}

	/**
	 * @return the result
	 */
	public String getResult() {
		return result;
	}


	/**
	 * @param result the result to set
	 */
	public void setResult(String result) {
		this.result = result;
	}

	public List<CertManagementForm> getCertList() {
		return certList;
	}


	public List<Map<String, String>> getClassifications() {
		return classifications;
	}

	public void setClassifications(List<Map<String, String>> classifications) {
		this.classifications = classifications;
	}

	
	}
