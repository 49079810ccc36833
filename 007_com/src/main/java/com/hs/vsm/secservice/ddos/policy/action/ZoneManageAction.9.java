package com.hs.vsm.secservice.ddos.policy.action;

import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.bis.util.ZoneBisUtil;
import com.hs.atic.sdk.bis.service.IVpnService;
import com.hs.atic.sdk.zone.service.IZoneImportAndExportXmlService;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.atic.util.AticUtil;
import com.hs.atic.util.CrashThreadHandler;
import com.hs.atic.zone.util.ImportZoneData;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.exception.LegoUncheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.lego.ui.plat.common.exception.LegoSecurityException;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.lego.ui.plat.user.util.LoginMgrUtil;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.ddos.policy.util.ZoneConstants;
import com.hs.vsm.secservice.ddos.policy.util.ZoneUtil;
import com.hs.vsm.secservice.sdk.common.util.Locker;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZonePolicyIOForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IFilterDeviceZoneInfoService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.policy.third.service.IDivertForPolicy;
import com.huawei.atic.policy.third.service.IOutboundDivertForPolicy;
import com.huawei.atic.sdk.bis.form.VpnForm;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.atic.util.AticInstallUtil;
import com.opensymphony.xwork2.ActionContext;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * ZoneMangeAction for zone manager
 * 
 */
public class ZoneManageAction extends BaseAction {
	private static final Log logger = LogFactory
			.getInstance(Module.ATIC_CBB_POLICY);

	/**
	 * import file name
	 */
	private String importFilePath;

	/**
	 * id for seleted one zone
	 */
	private Long zoneId;

	/*
	 * VPN name from user's choice
	 */
	private String neVpnName;

	private List<VpnForm> vpnForms;

	private String deviceVpn;

	/*
	 * what zones are selected to export the policy
	 */
	private String[] zoneIdList;

	/*
	 * what devices are selected to delete the policy
	 */
	private String[] deleteDeviceIdList;

	/*
	 * Name of the file to download
	 */
	private String downFileName;

	/**
	 * id of the import progress bar
	 */
	private String progressId;

	/**
	 * outboundDivertTacticsService
	 */
	private transient IOutboundDivertForPolicy outboundDivertTacticsService;

	/**
	 * importZonePolicy
	 */
	public void importZonePolicy() {
		ISysOptLog sysOptLog = ZoneReferUtil.getSysOptLog();
		HttpServletRequest request = fetchRequest();
		User currentUser = (User) request.getSession().getAttribute(
				"currentUser");
		SysOptLog sysLog = new SysOptLog();
		sysLog.setLevel(SysoplogLevel.normal.getValue());
		sysLog.setOperation("atic.user.title.import");
		sysLog.setModule("lego.dic.module.ddosApp");
		sysLog.setDate(new Date());
		sysLog.setTerminalIp(currentUser.getIpAdr());
		sysLog.setOperator(currentUser.getUserName());
		sysLog.setResult(0);
		sysLog.setTarget(importFilePath);
		if (Locker.getInstance().isImportFlag()) {
			logger.info("Locking failure in the uploadFileImportPolicy");
			responseResult(getText("lego.err.571990"));
			sysLog.setDetail(("lego.err.571990"));
			sysOptLog.writeOptLog(sysLog);
			return;
		} else {
			Locker.getInstance().setImportFlag(true);
		}
		try {
			if (!importFilePath.equals("policy-zone.xml")) {
				logger.error("change xml name");
				responseResult(getText("lego.err.572055"));
				sysLog.setDetail(("lego.err.572055"));
				sysOptLog.writeOptLog(sysLog);
				return;
			}
			IZoneImportAndExportXmlService service = ZoneUtil
					.getZoneImportAndExportService();
			String exportFolderPath = getSession().getServletContext()
					.getRealPath("")
					+ File.separator + "import";
			importFilePath = exportFolderPath + File.separator
					+ importFilePath;
			if (!AticUtil.checkFilePath(exportFolderPath, importFilePath)) {
				logger.error("check file path failed!");
				sysLog.setDetail(("com.hs.vsm.import.result.failed1"));
				sysOptLog.writeOptLog(sysLog);
				fetchRequest().getSession().invalidate();
				sysLog.setLevel(SysoplogLevel.info.getValue());
				sysLog.setResult(1);
				sysLog.setModule("lego.dic.module.user");
				sysLog.setOperation("lego.lab.com.loginout");
				sysLog.setTarget(currentUser.getUserName());
				sysLog.setDetail(("atic.system.check.filepath.error"));
				sysOptLog.writeOptLog(sysLog);
				return;
			}
			ZonePolicyIOForm zonePolicyForm = service
					.importZoneXml(importFilePath);

			ImportZoneData importZoneData = new ImportZoneData();
			initImportZoneData(importZoneData);
			importZoneData.setZonePolicyForm(zonePolicyForm);
			ImportZonePolicyThread task = new ImportZonePolicyThread("zone",
					currentUser);
			task.setImportZoneData(importZoneData);
			task.setUncaughtExceptionHandler(CrashThreadHandler.getInstance());
			task.start();
		} catch (LegoCheckedException e) {
			sysLog.setDetail(("com.hs.vsm.import.result.failed1"));
			sysOptLog.writeOptLog(sysLog);
			Locker.getInstance()
					.setImportFlag(false);
			throw new LegoCheckedException(e.getErrorCode());
		} catch (Exception e) {
			sysLog.setDetail(("com.hs.vsm.import.result.failed1"));
			sysOptLog.writeOptLog(sysLog);
			Locker.getInstance()
					.setImportFlag(false);
			logger.error("parseZoneImport error.");
			throw new LegoUncheckedException(e);
		} finally {
			Locker.getInstance()
					.setImportFlag(false);
			AticUtil.deleteTempFile(importFilePath);
		}

	}

	/**
	 * Fills the import data with request, session, user and message texts.
	 */
	private void initImportZoneData(ImportZoneData importZoneData) {
		if (null == importZoneData) {
			return;
		}
		HttpServletRequest requestImport = (HttpServletRequest) ActionContext
				.getContext().get("com.opensymphony.xwork2.dispatcher.HttpServletRequest");
		String remoteAddr = "127.0.0.1";
		if (null != requestImport) {
			remoteAddr = requestImport.getRemoteAddr();
		}
		importZoneData.setRemoteAddr(remoteAddr);
		importZoneData.setProgressBarId(Long.valueOf(progressId));
		HttpServletRequest request = fetchRequest();
		HttpSession session = request.getSession();
		importZoneData.setSession(session);
		Long userId = getUserId();
		importZoneData.setUserId(userId);
		User currentUser = (User) request.getSession().getAttribute(
				"currentUser");
		String operator = currentUser.getUserName();
		importZoneData.setOperator(operator);
		importZoneData.setBlackLiString(this
				.getText("com.hs.vsm.import.blackList.target"));
		importZoneData.setWhiteLiString(this
				.getText("com.hs.vsm.import.whiteList.target"));
		importZoneData.setAbnormalString(this
				.getText("com.hs.vsm.import.abnormal.target"));
		importZoneData.setImportString(this.getText("com.hs.vsm.import.title"));
		importZoneData.setZoneString(this.getText("com.hs.vsm.import.zone.target"));
		importZoneData.setPolicyString(this.getText("com.hs.vsm.import.policy.zoneservice"));
		importZoneData.setSysTargetString("lego.dic.module.ddosApp");
		importZoneData.setImportResultFailed("com.hs.vsm.import.result.failed");
		importZoneData.setImportResultSucess("com.hs.vsm.import.result.sucess");
		importZoneData.setImportTargetString("com.hs.vsm.import.title");
	}

	private void downloadFile(HttpServletResponse response) {
		String downloadFileName = "";
		try {
			downloadFileName = new String(downFileName.getBytes("ISO-8859-1"),
					"UTF-8");
		} catch (UnsupportedEncodingException e) {
			logger.error("downloadFile: " + e.getMessage());
			throw new LegoUncheckedException(e);
		}
		HttpServletResponse response1 = response;
		response1.setContentType("application/x-download");
		if (downloadFileName.contains("zoneInfo")) {
			response1.addHeader("Content-Disposition",
					"attachment;filename=zoneInfo.xls");
		} else if (downloadFileName.contains("filterInfo")) {
			response1.addHeader("Content-Disposition",
					"attachment;filename=filterInfo.xls");
		} else if (downloadFileName.contains("policy-zone")) {
			response1.addHeader("Content-Disposition",
					"attachment;filename=policy-zone.xml");
		} else if (downloadFileName.contains("policy-device")) {
			String[] args = null;
			int version = AticInstallUtil.getInstance().getAticInstallOS();
			if (1 == version) {
				args = downloadFileName.split("/");
			} else {
				args = downloadFileName.split("\\\\");
			}
			String device = args[args.length - 1];
			String deviceXml = "attachment;filename=" + device;
			response1.addHeader("Content-Disposition", deviceXml);
		} else if (downloadFileName.contains("ipDescription")) {
			response1.addHeader("Content-Disposition",
					"attachment;filename=ipDescription.csv");
		} else {
			throw new LegoSecurityException(206L);
		}
		response.setCharacterEncoding("UTF-8");
		BufferedInputStream bis = null;
		BufferedOutputStream bos = null;
		FileInputStream fileInput = null;
		try {
			fileInput = new FileInputStream(downloadFileName);
			bis = new BufferedInputStream(fileInput);
			bos = new BufferedOutputStream(response.getOutputStream());
			byte[] buff = new byte[1024 * 1024];
			int bytesRead;
			while (-1 != (bytesRead = bis.read(buff, 0, buff.length))) {
				bos.write(buff, 0, bytesRead);
			}
		} catch (IOException e) {
			logger.error("downloadFile IOException");
			throw new LegoSecurityException(206L);
		} finally {
			closeInputStream(fileInput);
			closeInputStream(bis);
			closeOutputStream(bos);
		}
	}

	private void closeInputStream(InputStream input) {
		if (input != null) {
			try {
				input.close();
				input = null;
			} catch (IOException ioe) {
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
			} catch (IOException ioe) {
				output = null;
			} finally {
				output = null;
			}
		}
	}

	@SuppressWarnings("unused")
	private void saveFile(File sourceFile, String saveFilePath) {
		BufferedInputStream bis = null;
		BufferedOutputStream bos = null;
		FileInputStream fileInput = null;
		FileOutputStream fileOutput = null;
		try {
			fileInput = new FileInputStream(sourceFile);
			fileOutput = new FileOutputStream(saveFilePath);
			bis = new BufferedInputStream(fileInput);
			bos = new BufferedOutputStream(fileOutput);
			byte[] buff = new byte[1024 * 1024];
			int bytesRead;
			while (-1 != (bytesRead = bis.read(buff, 0, buff.length))) {
				bos.write(buff, 0, bytesRead);
			}
		} catch (IOException e) {
			logger.error("downloadFile IOException");
		} finally {
			closeInputStream(fileInput);
			closeOutputStream(fileOutput);
			closeInputStream(bis);
			closeOutputStream(bos);
		}
	}

	private boolean createFile(String downloadPath) {
		File file = new File(downloadPath);
		if (!file.exists()) {
			boolean ret = file.mkdir();

			return ret;
		}
		return true;
	}

	public void downloadNameFile() {
		String exportFolderPath = getSession().getServletContext()
				.getRealPath("")
				+ File.separator + "export";
		if (downFileName == null) {
			logger.error("downFileName is invalid!");
			return;
		}
		String key = "ExportByZone";
		if (downFileName.startsWith("filterInfo")) {
			key = "ExportFilterKeyword";
		} else if (downFileName.startsWith("ipDescription")) {
			key = "ExportIpDescription";
		}
		String onlyFileName = downFileName;
		downFileName = exportFolderPath + File.separator + downFileName;
		try {
			if (!existListElementInSession(key, onlyFileName)) {
				logger.error("aggressive download request!");
				return;
			}
			if (!AticUtil.checkFileName(onlyFileName, StringUtils.EMPTY)) {
				LoginMgrUtil.redirectLogin(fetchRequest(), getResponse());
				return;
			}
			if (!AticUtil.checkFilePath(exportFolderPath, downFileName)) {
				LoginMgrUtil.redirectLogin(fetchRequest(), getResponse());
				return;
			}
			File file = FileUtils.getFile(downFileName);
			if (file.exists()) {
				if (AticUtil.checkFileName(downFileName, "xml")
						&& !AticUtil.checkFileType(file, "3C3F786D")
						|| AticUtil.checkFileName(downFileName, "xls")
						&& !AticUtil.checkFileType(file, "D0CF11E0")) {
					LoginMgrUtil.redirectLogin(fetchRequest(), getResponse());
					return;
				}
			}
			downloadFile(getResponse());
		} catch (Exception e) {
			LoginMgrUtil.redirectLogin(fetchRequest(), getResponse());
			return;
		} finally {
			AticUtil.deleteTempFile(downFileName);
			removeListElementInSession(key, onlyFileName);
		}

	}

	/**
	 * 获取自定义类型
	 * 
	 * @return 自定义类型 int
	 */
	public int getCustomeType() {
		return ZoneConstants.ZONE_TYPE_CUSTOME;
	}

	/**
	 * check a task is running or not
	 */
	public void checkDivertTask() {
		Long zoneId = getZoneId();
		Long deviceId = getDeviceId();
		Long moId = ZoneBisUtil.getMoidByZoneid(zoneId);
		List<Long> moIdList = new ArrayList<Long>();
		if (0 != moId) {
			moIdList.add(moId);
		}
		moIdList.add(deviceId);
		BisUtil.checkUserSecurity(moIdList);

		// true : means a task is running on this device
		Boolean hasEnabledDivertTask = ZoneReferUtil
				.getDivertForPolicyService().isHaveStartDivertTask(zoneId,
						deviceId);
		IVpnService service = ZoneReferUtil.getVpnSynchronizeService();
		if (null != neVpnName && !"-1".equals(neVpnName)
				&& !service.isVpnExist(deviceId, neVpnName)) {
			// check vpn exist
			responseResult("inexistent");
		} else if (hasEnabledDivertTask) {
			responseResult("error");
		} else {
			responseResult("success");
		}
	}

	/**
	 * 获取当前设备上的VPN
	 * 
	 * @return action return
	 */
	public String selectDeviceVpn() {
		vpnForms = new ArrayList<VpnForm>();
		IAticDeviceService aticDeviceService = ZoneReferUtil
				.getFirewallService();
		String vpnName = "";
		if (null != neVpnName && !neVpnName.isEmpty()) {
			vpnName = neVpnName.trim();
		}
		String selectedVpnName = "";
		if (null != deviceVpn) {
			selectedVpnName = deviceVpn.trim();
		}
		ArrayList<Long> moIdList = new ArrayList<Long>();
		moIdList.add(getDeviceId());
		BisUtil.checkUserSecurity(moIdList);

		Paging paging = aticDeviceService.queryByPageVpnForm(getDeviceId(),
				vpnName, start, Integer.MAX_VALUE);
		this.vpnForms = (List<VpnForm>) paging.getData();
		// 选中VPN，如果存在则选中
		if (null == this.vpnForms) {
			logger.error("no vpns in this device,vpnForms is null!!");
			return SUCCESS;
		}
		for (VpnForm vpnForm : this.vpnForms) {
			if (null != vpnForm.getVname()
					&& selectedVpnName.equalsIgnoreCase(vpnForm.getVname()
							.trim())) {
				vpnForm.setIsSelect(true);
			}
		}
		total = this.vpnForms.size();
		return SUCCESS;
	}

	/**
	 * 检验zone下是否存在任务正在分流.
	 */
	public void checkZoneDivert() {
		List<Long> zoneIdsToCheck = new ArrayList<Long>();
		for (int i = 0; i < zoneIdList.length; i++) {
			Long zoneIdValue = Long.valueOf(zoneIdList[i]);
			zoneIdsToCheck.add(zoneIdValue);
		}
		ZoneBisUtil.checkUserSecurity("ZoneInfo", zoneIdsToCheck);
		// 获取当前用户
		Map<String, String> queryMap = new HashMap<String, String>();
		User currentUser = (User) getSession().getAttribute("currentUser");
		if (null != currentUser) {
			queryMap.put("currentUserId",
					String.valueOf(currentUser.getUserID()));
			queryMap.put("currentUserIsAdmin", currentUser.getIsAdmin());
		}
		outboundDivertTacticsService = ZoneReferUtil
				.getOutboundDivertForPolicyService();
		IDivertForPolicy divertService = ZoneReferUtil
				.getDivertForPolicyService();
		IZoneService zoneService = ZoneReferUtil.getZoneService();
		StringBuffer zoneName = new StringBuffer();
		for (int i = 0; i < zoneIdList.length; i++) {
			Long zoneIdValue = Long.valueOf(zoneIdList[i]);
			if (divertService.isHaveDivertTask(zoneIdValue)) {
				zoneName.append(zoneService.getById(zoneIdValue)
						.getZoneDesc()).append(',');
			}

			queryMap.put("zoneId", zoneIdList[i]);
			Paging page = outboundDivertTacticsService.queryByPage(queryMap,
					start, pageSize);
			if (null != page && null != page.getData() && page.getCount() > 0) {
				String zName = "," + zoneName.toString() + ",";
				String zDesc = zoneService.getById(zoneIdValue)
						.getZoneDesc();
				// add the zone only if it is not listed yet
				if (StringUtils.isNotEmpty(zName)
						&& !zName.contains("," + zDesc + ",")) {
					zoneName.append(zoneService.getById(zoneIdValue)
							.getZoneDesc()).append(',');
				}
			}
		}
		if (zoneName.length() > 0) {
			// 删除最后一个","
			String finalZoneName = zoneName.substring(0, zoneName.length() - 1);
			finalZoneName = htmlEncodeCore(finalZoneName);
			responseResult(getText("com.hs.vsm.secservice.ddos.quickaddzone.has.divert")
					.replace("{0}", finalZoneName));
		} else {
			responseResult("success");
		}
	}

	/**
	 * check the zone corresponding device is in divert.
	 */
	public void checkZoneDeviceDivert() {
		/* 将选择过滤设备的设备ID封装成List */
		List<Long> deviceIdsToDelete = new ArrayList<Long>();
		StringBuffer deviceName = new StringBuffer();
		/* 检验设备业务是否都已经停止 */
		IDivertForPolicy divertService = ZoneReferUtil
				.getDivertForPolicyService();
		for (int i = 0; i < deleteDeviceIdList.length; i++) {
			Long deviceIdValue = Long.valueOf(deleteDeviceIdList[i]);
			deviceIdsToDelete.add(deviceIdValue);
			if (divertService.isHaveDivertTask(zoneId, deviceIdValue)) {
				deviceName.append(
						ZoneReferUtil.getDevice(deviceIdValue).getName())
						.append(',');
			}
		}
		/* 如果设备业务运行，则提示用户停止业务 */
		if (deviceName.length() > 0) {
			// 删除最后一个","
			String finalDeviceName = deviceName.substring(0, deviceName.length() - 1);
			finalDeviceName = htmlEncodeCore(finalDeviceName);
			responseResult(
					getText("com.hs.vsm.secservice.ddos.quickaddzone.has.divert.device")
							.replace("{0}", finalDeviceName));
		} else {
			// 通过zoneId和deviceId,删除zone对应device关系.
			IFilterDeviceZoneInfoService filterDeviceZoneInfoService = ZoneReferUtil
					.getFilterDeviceZoneInfoService();
			filterDeviceZoneInfoService.delFilterRelationByDeviceIds(zoneId,
					deviceIdsToDelete);
			responseResult("success");
		}
	}

	/**
	 * 根据设备id判断设备id中是否含有NFA和DDOS设备
	 *
	 * @return boolean
	 */
	private boolean isIncludeNfaDdos() {
		List<Long> deviceIdList = splitDeviceIds();

		Boolean hasNfa = false;
		Boolean hasDdos = false;
		IAticDeviceService aticDeviceService = ZoneReferUtil
				.getFirewallService();
		Iterator<Long> deviceIdIt = deviceIdList.iterator();
		while (deviceIdIt.hasNext()) {
			Long deviceId = deviceIdIt.next();
			AticDevice device = aticDeviceService.getDeviceByMoid(deviceId);
			// device types 8 and 9 are NFA devices, type 1 is a DDoS device
			if (!hasNfa
					&& (8 == device.getDeviceType() || 9 == device
							.getDeviceType())) {
				hasNfa = true;
			} else if (!hasDdos
					&& 1 == device.getDeviceType()) {
				hasDdos = true;
			}
			if (hasNfa && hasDdos) {
				return true;
			}
		}

		return hasNfa && hasDdos;
	}
}
