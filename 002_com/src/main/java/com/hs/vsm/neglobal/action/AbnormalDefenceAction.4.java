package com.hs.vsm.neglobal.action;

import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.util.AticUtil;
import com.hs.atic.util.LocaleUtil;
import com.hs.atic.util.SystemToolFactory;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.file.util.FileUtil;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.lego.core.system.syslog.service.SysOptLogImpl;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.neglobal.vo.LevelVO;
import com.hs.vsm.secservice.ddos.policy.util.ZoneUtil;
import com.hs.vsm.secservice.sdk.common.util.Locker;
import com.hs.vsm.secservice.sdk.common.util.ProgressBar;
import com.hs.vsm.secservice.sdk.module.neglobal.form.FWDefenceAbnormalForm;
import com.hs.vsm.secservice.sdk.module.neglobal.service.IGlobalDeployService;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.apache.struts2.ServletActionContext;

@SuppressWarnings("serial")
public class AbnormalDefenceAction extends BaseAction {

	/**
	 * 日志工具
	 */
	private transient Log logger = LogFactory.getInstance(Module.ATIC_CBB_NEGLOBAL);

	
	/**
	 * 导入标识，device 表示单个设备导入
	 */
	private String importType;

	/**
	 * 设备id
	 */
	private String deviceId;
	
	/**
	 * 勾选的防御项参数，逗号分隔
	 */
	private String levelListCheck = "";

	/**
	 * 上传文件
	 */
	private File fileNameImportZonePolicy;
	
	private String importFileName;
	
	private transient IGlobalDeployService globalDeployService;
	
	
	/**
	 * Each entry of params is read as "name:flag", and a name is listed when its flag is "0".
	 * Names are lowercased first. IP reputation is listed only when it is disabled, and its
	 * statistics feedback only when that is disabled too.
	 */
	private String getConfigDetailUnenable(FWDefenceAbnormalForm form){
		logger.info("enter getConfigDetailUnenable");
		StringBuffer unenableDefend = new StringBuffer();
		
		if(null != form){
			String[] ipList = form.getParams().toLowerCase(Locale.ENGLISH).split(",");
            for(int i = 0; i < ipList.length; i++){
            	String defend = ipList[i];
            	String defendEnable = defend.split(":")[1];
            	if(defendEnable.equals("0")){
            		// Names are followed by an ASCII comma, while the localized texts are followed
            		// by a full-width comma. Either way the trailing separator is one character,
            		// so the trim below removes exactly one.
            		unenableDefend.append(defend.split(":")[0]+",");
            	}
            }

            if(0 == form.getIpRepuationEnable().intValue()){
            	unenableDefend.append(getText("com.hs.vsm.secservice.neglobal.ipReputation.configuration")).append("，");
            	if(0 == form.getStatisticsFeedback().intValue()){
            		unenableDefend.append(getText("com.hs.vsm.secservice.neglobal.ipReputation.statistics")).append("，");
            	}
			}
		}
		//去掉最后一个分隔符
		if(unenableDefend.length() > 0)
			unenableDefend.setLength(unenableDefend.length()-1);
		
		logger.info("leave getConfigDetailUnenable");
		return unenableDefend.toString();
	}
	
	/**
	 * Mirror of getConfigDetailUnenable: lists the names whose flag is "1", plus IP reputation and
	 * its statistics feedback when they are enabled.
	 */
	private String getConfigDetailEnable(FWDefenceAbnormalForm form){
		logger.info("enter getConfigDetailEnable");
		StringBuffer enableDefend = new StringBuffer();
			
		if(null != form){
			String[] ipList = form.getParams().toLowerCase(Locale.ENGLISH).split(",");
			for(int i = 0; i < ipList.length; i++){
				String defend = ipList[i];
				String defendEnable = defend.split(":")[1];
				if(defendEnable.equals("1")){
					enableDefend.append(defend.split(":")[0]+",");
				}
			}

			if(1 == form.getIpRepuationEnable().intValue()){
				enableDefend.append(getText("com.hs.vsm.secservice.neglobal.ipReputation.configuration")).append("，");
				if(1 == form.getStatisticsFeedback().intValue()){
					enableDefend.append(getText("com.hs.vsm.secservice.neglobal.ipReputation.statistics")).append("，");
				}
			}
		}
		//去掉最后一个分隔符
		if(enableDefend.length() > 0)
			enableDefend.setLength(enableDefend.length()-1);
		
		logger.info("leave getConfigDetailEnable");
		return enableDefend.toString();
	}
	
	/**
	 * 将默认参数值整合
	 * @param paramsStr 新的参数，用逗号分隔
	 */
	private String convParams(String paramsStr){
		logger.info("enter convParams");
		// Every known item is rebuilt from paramsStr. An item is marked checked only if
		// levelListCheck holds an entry with the same key, and unmatched items end up unchecked.
		List<LevelVO> oldParams = convToVo(paramsStr);
		// paramsList is split from levelListCheck as it stands here, before the default list below
		// is assigned.
		String[] paramsList = levelListCheck.split(",");
		StringBuffer result = new StringBuffer();
		
		if(StringUtils.isEmpty(levelListCheck)){
			levelListCheck = "FRAGGLE:0:-:-:-:-,"
        		+"ICMP_REDIRECT:0:-:-:-:-,"
        		+"ICMP_UNREACHABLE:0:-:-:-:-,"
        		+"WINNUKE:0:-:-:-:-,"
        		+"LAND:0:-:-:-:-,"
        		+"PING_OF_DEATH:0:-:-:-:-,"
        		+"ROUTE_RECORD:0:-:-:-:-,"
        		+"SMURF:0:-:-:-:-,"
        		+"SOURCE_ROUTE:0:-:-:-:-,"
        		+"TCP_FLAG:0:-:-:-:-,"
        		+"TEARDROP:0:-:-:-:-,"
        		+"LARGE_ICMP:0:4000:Bytes:28:65535,"
        		+"TIME_STAMP:0:-:-:-:-,"
        		+"TRACERT:0:-:-:-:-";
		}
		for(int i=0; i < oldParams.size(); i++){
			oldParams.get(i).setChecked(false);
			for(int j = 0; j < paramsList.length; j++){
				String[] levelStr = paramsList[j].split(":");
				if(levelStr[0].equals(oldParams.get(i).getKey())){
					// For LARGE_ICMP and LARGE_UDP the second field must be an integer from 28 to
					// 65535. For example 27 or "abc" is rejected with 570505, while 28 and 65535
					// pass.
					if(levelStr[0].equals("LARGE_ICMP") || levelStr[0].equals("LARGE_UDP")){
						int largeNum = -1;
						try {
							largeNum = Integer.parseInt(levelStr[1]);
						} catch (NumberFormatException e) {
							logger.error("LARGE_ICMP or LARGE_UDP is error");
							throw new LegoCheckedException(570505L);
						}
						if(largeNum < 28 || largeNum > 65535){
							logger.error("LARGE_ICMP or LARGE_UDP is error");
							throw new LegoCheckedException(570505L);
						}
					}
					oldParams.get(i).setChecked(true);
					// The second field of a matching entry becomes the item's parameter.
					if(!StringUtils.isEmpty(levelStr[1]) || !levelStr[1].equals("-"))
						oldParams.get(i).setParams(levelStr[1]);
				}
			}
			result.append(oldParams.get(i).toString()+",");
		}
		// Removes the comma appended after the last item.
		result.deleteCharAt(result.length()-1);
		logger.info("leave convParams");
		return result.toString();
	}

	/**
	 * 撤销任务(进度条)
	 */
	public void cancelDeployUndeploy() {
		try {
			logger.info("cancelDeployUndeploy is execute");
			// The admin id doubles as the progress bar and task id. The same id is used by
			// doDeploy1 and showProgressbarPage, so one admin tracks one task at a time.
			String pbarId = getAdminId();

			if (null != globalDeployService) {
				globalDeployService.cancleTask(Long.valueOf(pbarId));
				systemOpeLog("com.hs.vsm.secservice.ddos.policy.cancel", 
						"lego.dic.module.neGlobalApp", 
						true, new String[]{},
						"com.hs.vsm.secservice.ddos.policy.canceldeploysucceed", 
						"com.hs.vsm.secservice.ddos.policy.cancel", 
						SysoplogLevel.info.getValue(), 
						true, null);
				logger.info("cancelDeployUndeploy is success,condition is:pbarId="+pbarId);
			} else {
				systemOpeLog("com.hs.vsm.secservice.ddos.policy.cancel", 
						"lego.dic.module.neGlobalApp", 
						true, new String[]{},
						"com.hs.vsm.secservice.ddos.policy.canceldeployfailed", 
						"com.hs.vsm.secservice.ddos.policy.cancel", 
						SysoplogLevel.info.getValue(), 
						false, null);
				logger.error("globalDeployService is null!");
			}
		} catch(LegoCheckedException e) {
			systemOpeLog("com.hs.vsm.secservice.ddos.policy.cancel", 
					"lego.dic.module.neGlobalApp", 
					true, new String[]{},
					"com.hs.vsm.secservice.ddos.policy.canceldeployfailed", 
					"com.hs.vsm.secservice.ddos.policy.cancel", 
					SysoplogLevel.info.getValue(), 
					false, e);
			// The error code is kept so the caller sees the original failure. Other exceptions are
			// reported as the generic 102.
			throw new LegoCheckedException(e.getErrorCode(),e);
		} catch (RuntimeException e) {
			systemOpeLog("com.hs.vsm.secservice.ddos.policy.cancel", 
					"lego.dic.module.neGlobalApp", 
					true, new String[]{},
					"lego.err.102", 
					"com.hs.vsm.secservice.ddos.policy.cancel", 
					SysoplogLevel.info.getValue(), 
					false, e);
			responseResult(getText("lego.err.102"));
			throw new LegoCheckedException(102L);
		} catch (Exception e) {
			systemOpeLog("com.hs.vsm.secservice.ddos.policy.cancel", 
					"lego.dic.module.neGlobalApp", 
					true, new String[]{},
					"lego.err.102", 
					"com.hs.vsm.secservice.ddos.policy.cancel", 
					SysoplogLevel.info.getValue(), 
					false, e);
			responseResult(getText("lego.err.102"));
			throw new LegoCheckedException(102L);
		}
	}
	
	/**
	 * Takes the black-and-white import lock, or fails with 731046 if it is already held. doDeploy1
	 * always clears this flag in its finally block.
	 */
	public void importBlackAndWhiteLockerd(){
		if (Locker.getInstance().isImportBlackAndWhiteFlag()) {
            throw new LegoCheckedException(731046L);
        } else {
            Locker.getInstance().setImportBlackAndWhiteFlag(true);
        }
	}
	
	/**
	 * 启动配置下发任务
	 */
	public void doDeploy1() {
		logger.info("doDeploy is execute");
		String progressBarIdStr = getAdminId();
		Map<Long, String> result = new HashMap<Long, String>();
		Map<Long, String> errorDetail = new HashMap<Long, String>();
        try {
        	List<Long> moIDList = new ArrayList<Long>();
        	// deviceId must parse as a long. Otherwise NumberFormatException is caught below as a
        	// RuntimeException and reported as 102.
        	moIDList.add(Long.parseLong(deviceId));
			// The user's rights on the device are checked before anything is deployed.
			BisUtil.checkUserSecurity(moIDList);
        	
        	if (null != globalDeployService) {
        		// result and errorDetail are filled by the deploy call. The progress bar id lets
        		// showProgressbarPage and cancelDeployUndeploy find this task.
        		globalDeployService.deploy(Long.parseLong(deviceId), Long.parseLong(progressBarIdStr), result, errorDetail);
        		logger.info("doDeploy is success,Object is\r\n" + deviceId);
			}else{
				logger.error("doDeploy1 error,globalDeployService is null!");
			}
        } catch (LegoCheckedException e) {
			String errorInfo = getText("lego.err." + e.getErrorCode());
			Object[] para = e.getParameters();
			String[] parameter = new String[]{};
			if(null != para && para.length > 0){
				// The exception parameters are cast to String[], so they must be strings for the
				// operation log.
				parameter = (String[]) para;
				errorInfo = MessageFormat.format(errorInfo, para);
			}
			systemOpeLog("com.hs.vsm.secservice.ddos.policy.deploy", 
					"lego.dic.module.AticBis", 
					true, parameter,
					"lego.err." + e.getErrorCode(), 
					"com.hs.vsm.secservice.ddos.policy.deploy", 
					SysoplogLevel.normal.getValue(), 
					false, e);
			responseResult(errorInfo);
			throw new LegoCheckedException(e.getErrorCode(), e);
		} catch (RuntimeException e) {
			systemOpeLog("com.hs.vsm.secservice.ddos.policy.deploy", 
					"lego.dic.module.neGlobalApp", 
					true, new String[]{},
					"lego.err.102", 
					"com.hs.vsm.secservice.ddos.policy.deploy", 
					SysoplogLevel.info.getValue(), 
					false, e);
			responseResult(getText("lego.err.102"));
			logger.info("RuntimeException doDeploy1 error. " + e.getMessage());
			Locker.getInstance().setImportBlackAndWhiteFlag(false);
			throw new LegoCheckedException(102L);
		} catch (Exception e) {
			systemOpeLog("com.hs.vsm.secservice.ddos.policy.cancel", 
					"lego.dic.module.neGlobalApp", 
					true, new String[]{},
					"lego.err.102", 
					"com.hs.vsm.secservice.ddos.policy.cancel", 
					SysoplogLevel.info.getValue(), 
					false, e);
			responseResult(getText("lego.err.102"));
			logger.error("Exception doDeploy1 error. " + e.getMessage());
			Locker.getInstance().setImportBlackAndWhiteFlag(false);
			throw new LegoCheckedException(102L);
		} finally {
			// The import lock is released on every path, including success.
			Locker.getInstance().setImportBlackAndWhiteFlag(false);
		}
	}
	
	
	/**
	 * 导入任务上传配置文件
	 */
	@SuppressWarnings("resource")
	public void uploadFileImportPolicy(){
		try{
			//系统操作日志服务对象
			ISysOptLog sysOptLog = (ISysOptLog) ServiceContext.getInstance().getService("sysLogService", SysOptLogImpl.class);
			HttpServletRequest request = fetchRequest();
			// The session must hold currentUser, since its IP and name are written to the
			// operation log.
			User currentUser = (User)request.getSession().getAttribute("currentUser");
			SysOptLog sysLog = new SysOptLog();
			sysLog.setLevel(SysoplogLevel.normal.getValue());
			sysLog.setOperation("atic.zone.export.by.zone.global.policy.import");
			sysLog.setModule("lego.dic.module.neGlobalApp");
			sysLog.setTarget("lego.dic.module.neGlobalApp");
			sysLog.setTargetLocal(true);
			sysLog.setDate(new Date());
			sysLog.setTerminalIp(currentUser.getIpAdr());
			sysLog.setOperator(currentUser.getUserName());
			sysLog.setResult(0);
			// Only one upload runs at a time. A second caller gets 571990 and leaves the held flag
			// untouched, because this return happens before the flag is set.
			if (Locker.getInstance().isImportFlag()) {
				logger.info("Locking failure in the uploadFileImportPolicy");
				responseResult("571990");
				sysLog.setDetail("lego.err.571990");
				sysOptLog.writeOptLog(sysLog);
				return;
			} else {
				Locker.getInstance().setImportFlag(true);
			}
			
			getResponse().setContentType("text/html");
			String importPath = this.getSession().getServletContext()
					.getRealPath("") + File.separator + "import";
			FileUtil.createDirectory(importPath);
			String fileNameTmp = "";
			// The saved name depends only on importType, so each upload of a type overwrites the
			// previous file of that type. importType must not be null.
			if(importType.equals("device"))
				fileNameTmp = "policy-device.xml";
			else
				fileNameTmp = "policy-zone.xml";
			
			boolean result=checkFileNameAndSize();
			if(!result){
				Locker.getInstance().setImportFlag(false);

				logger.info("Import file checkFileName or Size error");	
				sysLog.setDetail("com.hs.vsm.import.result.failed1");
				responseResult(getText("com.hs.vsm.import.result.failed1"));
				sysOptLog.writeOptLog(sysLog);	
				return;
			}
	
			// 验证文件格式为xml类型
			boolean isXml = ZoneUtil.checkFileTypeIsXml(fileNameImportZonePolicy);
			// 如果格式不符合xml类型则失败
			if (!isXml) {
				Locker.getInstance().setImportFlag(false);
				logger.info("Import file type error, import the correct XML file");	
				responseResult("572055");
				sysLog.setDetail("lego.err.572055");
				sysOptLog.writeOptLog(sysLog);
				return;
			}
			// The target path is built only after the name, size and XML checks have passed.
			importPath = importPath + File.separator + fileNameTmp;
			
			// 文件保存
			saveFile(fileNameImportZonePolicy, importPath);
			Locker.getInstance().setImportFlag(false);
			responseResult(fileNameTmp);
		} catch (LegoCheckedException e) {
			systemOpeLog("atic.zone.export.by.zone.global.policy.import", 
					"lego.dic.module.neGlobalApp", 
					true, new String[]{},
					"com.hs.vsm.import.result.failed1", 
					"lego.dic.module.neGlobalApp", 
					SysoplogLevel.normal.getValue(), 
					false, e);
			logger.error("LegoCheckedException unkonw uploadFileImportPolicy error. " + e.getMessage());
			throw new LegoCheckedException(e.getErrorCode(),e);
		} catch (RuntimeException e) {
			systemOpeLog("atic.zone.export.by.zone.global.policy.import", 
					"lego.dic.module.neGlobalApp", 
					true, new String[]{},
					"lego.err.102", 
					"lego.dic.module.neGlobalApp", 
					SysoplogLevel.normal.getValue(), 
					false, e);
			responseResult(getText("com.hs.vsm.import.result.failed1"));
			logger.error("RuntimeException unkonw uploadFileImportPolicy error. " + e.getMessage());
			throw new LegoCheckedException(102L);
		} catch (Exception e) {
			systemOpeLog("atic.zone.export.by.zone.global.policy.import", 
					"lego.dic.module.neGlobalApp", 
					true, new String[]{},
					"lego.err.102", 
					"lego.dic.module.neGlobalApp", 
					SysoplogLevel.normal.getValue(), 
					false, e);
			responseResult(getText("com.hs.vsm.import.result.failed1"));
			logger.error("unkonw uploadFileImportPolicy error. " + e.getMessage());
			throw new LegoCheckedException(102L);
		} finally {
			// Clears the import flag on every exit, including the early returns above.
			Locker.getInstance().setImportFlag(false);
		}
	}
	

	/**
	 * Replaces any existing file at saveFilePath with a copy of sourceFile. If the delete fails,
	 * the output stream still truncates the file when it opens.
	 */
	private void saveFile(File sourceFile,String saveFilePath) {
		File file = new File(saveFilePath);
		logger.info("fileName: "+file.getName());
		if (file.exists()) {
			if (!file.delete()) {
				logger.info("In the saveFile----delete failed. ");
			}
		}

		logger.info("In the saveFile. ");
		// Copy buffer of 1 MiB (1024 * 1024 = 1048576 bytes).
		final int length = 1024*1024;
		BufferedInputStream bis = null;
		BufferedOutputStream bos = null;
		FileInputStream fileInput = null;
		FileOutputStream fileOutput = null;
		try {
			fileInput = new FileInputStream(sourceFile);
			fileOutput = new FileOutputStream(saveFilePath);
			bis = new BufferedInputStream(fileInput);
			bos = new BufferedOutputStream(fileOutput);
			byte[] buff = new byte[length];
			for (int count = 0; -1 != (count = bis.read(buff, 0, buff.length));) {
				bos.write(buff, 0, count);
			}
			bos.flush();
		} catch (IOException e) {
			logger.error("saveFile downloadFile IOException error");
			throw new LegoCheckedException(630090L);
		} finally {
			// The buffered wrappers are closed before the underlying streams. Closing a stream
			// again is tolerated, because close errors are swallowed by the helpers.
			closeInputStream(bis);
			closeOutputStream(bos);
			closeInputStream(fileInput);
			closeOutputStream(fileOutput);
		}
	}
	
	
	/**
	 * Closes quietly: an IOException from close is ignored. Setting the local parameter to null
	 * has no effect on the caller.
	 */
	private void closeInputStream(InputStream input) {
		if (input != null) {
			try {
				input.close();
				input = null;
			} catch (IOException e) {
				input = null;
			} finally {
				input = null;
			}
		}
	}
	
	private void closeOutputStream(OutputStream output) {
		if (output != null) {
			try {
				output.close();
				output = null;
			} catch (IOException e) {
				output = null;
			} finally {
				output = null;
			}
		}
	}
	
	@Override
	public void validate() {
		logger.info("validate AbnormalDefenceAction start...");
		
		// Only when the upload field is the sole field error is the failure logged and reported as
		// 572055. With several errors, normal validation proceeds.
		Map<String, List<String>> fieldErrors = getFieldErrors();
		if(null != fieldErrors){
			if(fieldErrors.containsKey("fileNameImportZonePolicy")){
				if (fieldErrors.size() == 1){
					logger.info("validate AbnormalDefenceAction record...fileNameImportZonePolicy");
					//系统操作日志服务对象
					ISysOptLog sysOptLog = (ISysOptLog) ServiceContext.getInstance().getService("sysLogService", SysOptLogImpl.class);
					HttpServletRequest request = ServletActionContext.getRequest();
					
					// The operation log is written only when the log service, the request and the
					// session user are all present.
					if(null != sysOptLog && null != request && null != request.getSession().getAttribute("currentUser")){
						Object obj = request.getSession().getAttribute("currentUser");
						User currentUser = (User)obj;
						SysOptLog sysLog = new SysOptLog();
						sysLog.setLevel(SysoplogLevel.normal.getValue());
						sysLog.setOperation("atic.zone.export.by.zone.global.policy.import");
						sysLog.setModule("lego.dic.module.neGlobalApp");
						sysLog.setTargetLocal(true);
						sysLog.setTarget("lego.dic.module.neGlobalApp");
						sysLog.setDate(new Date());
						sysLog.setTerminalIp(currentUser.getIpAdr());
						sysLog.setOperator(currentUser.getUserName());
						sysLog.setResult(0);
						sysLog.setDetail("lego.err.572055");
						sysOptLog.writeOptLog(sysLog);
					} else {
						logger.error("validate AbnormalDefenceAction record...null else");
					}
					responseResult("572055");
					throw new AbnormalException(572055L,"fileNameImportZonePolicy");
				}
			}
		}
		super.validate();
	}
	
	public boolean checkFileNameAndSize(){
		// An empty file name passes the check without any size test.
		if(AticUtil.isNull(importFileName)){
			return true;
		}
		String fileNameTemp=importFileName.trim();
		int iLast=fileNameTemp.lastIndexOf(".");
		// The type is the text after the last dot. A name with no dot is compared as a whole, so
		// "xml" alone passes.
		String fileType=fileNameTemp.substring(iLast+1, fileNameTemp.length());		
		if(!"xml".equalsIgnoreCase(fileType)){
			responseResult("572055");
			return false;
		}
		long min = SystemToolFactory.getMinsize();
		//最大支持500M文件导入单位字节，1G=1073741824  1M=1048576
		if(null != fileNameImportZonePolicy && fileNameImportZonePolicy.exists()){
			// The file is rejected above the smaller of the two limits. 524288000 bytes is 500 ×
			// 1048576, that is 500 MB; min is read from SystemToolFactory.
			if (fileNameImportZonePolicy.length() > 524288000L
					|| fileNameImportZonePolicy.length() > min) {
				responseResult(getText("com.hs.vsm.import.file.size.error"));
				return false;
			}
		}
		return true;
	}

	/**
	 * 显示导入配置信息页面
	 *
	 * @return 跳转页面请求
	 */
	public String showImportZoneByDev() {
		Locale locale = LocaleUtil.getInstance().getCurrentUserLocale();
		// Any Chinese locale selects the zh_cn help; all other languages use English.
		if ("zh".equalsIgnoreCase(locale.getLanguage())) {
			this.setHelpLanguage("zh_cn");
		} else {
			this.setHelpLanguage("en");
		}
		logger.info("prepare to import zone info.");
		return SUCCESS;
	}
	
	// 进度条显示
	public void showProgressbarPage() {
		logger.info("showProGressbarPage is execute");

		String pbarId = getAdminId();
		// Reports 0 when the service or the progress bar is missing, so the page receives a number
		// either way.
		int progress = 0;
		if (null != globalDeployService) {
			ProgressBar progressBar = globalDeployService.getProgressBar(Long.valueOf(pbarId));
			if (null != progressBar) {
				progress = progressBar.getProgress();
			} else {
				logger.error("progressBar is null");
			}
		} else {
			logger.error("globalDeployService is null");
		}
		responseResult(String.valueOf(progress));
	}
	
	public String popProgressbarWin() {
		return SUCCESS;
	}
}
