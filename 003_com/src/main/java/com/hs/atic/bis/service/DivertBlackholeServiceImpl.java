/*
 * Keeps diverted blackhole records in step with where each blackhole is applied. A record either
 * has a device, where it is deployed or undeployed as a device command (through a DeviceProxy, or
 * through a VTY command list in the *Vty variants), or it has no device and carries a provider
 * key, in which case it is enabled or disabled through CloudCleanUtil. Around each change the code
 * may send a block or unblock notice, whether before or after the action depending on
 * NotifyBlackholeIp settings. It also raises or clears alarms, writes operation logs, and saves
 * the outcome through DivertBlackholeDao. Batch methods load each BatchOperation's record, act on
 * it, and sum failures into a BatchOperationResult. Device paths follow one order: create the
 * proxy, run the command, persist the status in a finally block, then close the proxy and drop the
 * device id from a static set.
 */
package com.hs.atic.bis.service;

import com.hs.atic.bis.dao.DivertBlackholeDao;
import com.hs.atic.bis.model.DivertBlackhole;
import com.hs.atic.restful.client.NotifyBlackholeIp;
import com.hs.atic.restful.client.model.NotifyBlackholeForm;
import com.hs.atic.rmi.DataStatService;
import com.hs.atic.rmi.ZoneCollectorRMIProxy;
import com.hs.atic.sdk.bis.form.ConfigBlackholeApiForm;
import com.hs.atic.sdk.bis.form.DivertBlackholeForm;
import com.hs.atic.sdk.bis.service.IConfigBlackholeService;
import com.hs.atic.sdk.bis.service.IDivertBlackholeService;
import com.hs.atic.util.AticDiversionUtil;
import com.hs.atic.util.AticUtil;
import com.hs.atic.util.BlackholeAlarmHandler;
import com.hs.atic.util.CloudCleanUtil;
import com.hs.atic.util.DeviceProxy;
import com.hs.atic.util.DeviceProxyFactory;
import com.hs.lego.cbb.fault.sdk.model.PageSizeConfig;
import com.hs.lego.cbb.fault.sdk.service.PageSizeConfigService;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.base.dataprotect.service.IDataProtectService;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.vsm.secservice.ddos.common.CmdUtil;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZonePolicyApplyForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyApplyService;
import com.huawei.atic.collector.entity.CollectorInfo;
import com.huawei.atic.collector.service.ICollectorDeviceService;
import com.huawei.atic.collector.service.ICollectorService;
import com.huawei.atic.collector.service.dao.BlackholeNpDao;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.device.model.AticDeviceForm;
import com.huawei.atic.device.model.ConfigBlackholeNp;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.atic.util.DeviceCmdMessageManager;

import java.rmi.RemoteException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.springframework.dao.DataAccessException;

/**
 * Collaborators arrive through the setters at the end of the class. The logger is the only field
 * set at construction, and currentDeviceSet is the only state shared across instances.
 */
public class DivertBlackholeServiceImpl implements IDivertBlackholeService {
	/**
	 * Attempt limit for the undeploy loop in stopAndDeleteDivertBlackhole. deployTimes is 1 on the
	 * first pass and another pass runs only while it is below this value, so there are at most
	 * three attempts, with a one-second sleep between them.
	 */
	private static final int RETRY_TIMES = 3;

	/**
	 * Command id passed to AticDiversionUtil to pick the deploy command, for both the board
	 * (blackholeMode 2) and the normal command builder.
	 */
	private static final String COMMAND_DEPLOY_DIVERT_BLACKHOLE_ID = "DEPLOY_DIVERT_BLACKHOLE";

	/**
	 * Command id for the undeploy command; the stop paths pass it to the same two builders.
	 */
	private static final String COMMAND_UNDEPLOY_DIVERT_BLACKHOLE_ID = "UNDEPLOY_DIVERT_BLACKHOLE";

	/**
	 * Static, so every instance shares it. The shown code only removes ids, and it does so while
	 * holding the set's own monitor, so any code that adds ids must lock the same object.
	 */
	private static Set<Long> currentDeviceSet = new HashSet<Long>();

	private IConfigBlackholeService configBlackholeService;

	private IDataProtectService dataProtectService;
	
	private ICollectorDeviceService collectorDeviceService;

	private ICollectorService collectorService;
	
	private ZoneCollectorRMIProxy collectorRMIProxy;
	
	private final Log logger = LogFactory
			.getInstance(Module.ATIC_CBB_DIVERSION_BLACKHOLE);

	private DivertBlackholeDao divertBlackholeDao;

	private IAticDeviceService aticDeviceService;

	private NotifyBlackholeIp notifyBlackholeIp;

	private BlackholeNpDao blackholeNpDao;

	private ISysOptLog sysOptLog;

	private BlackholeAlarmHandler blackholeAlarmHandler;

	/**
	 * Turns raw device output into an error code through DeviceCmdMessageManager. Every caller
	 * passes the result straight to checkCmdResult, which treats 1 as success.
	 */
	private Integer cmdResult(String cmdResult){
		return DeviceCmdMessageManager.getErrorCode(cmdResult);
	}

	/**
	 * Stamps one error code, parameter array and detail onto every operation in the list, and does
	 * nothing for a null or empty list. Callers add the list size to their own fail counter,
	 * because this method counts nothing.
	 */
	private void batchDivertBlackholeFailed(long errorCode, String[] params, String detail,
			List<BatchOperation> deviceBoList) {
		if (isCollectionEmpty(deviceBoList)) {
			return;
		}
		for(BatchOperation bo : deviceBoList){
			bo.setErrorCode(errorCode);
			bo.setDetailParam(params);
			bo.setOptDetail(detail);
		}
	}

	/**
	 * Keys the map by target id, not by device, so each entry holds a list with exactly one
	 * operation. Every operation first gets error code 0, and its loaded form is stored as the ext
	 * target id. When loading throws, the operation gets the mapped code (571804 for database
	 * errors, 571805 for others) and stays out of the map, so later loops never see it. If a
	 * target id appears twice, the later operation replaces the earlier list. The failure count
	 * goes into result, and callers read it back as their starting fail value.
	 */
	private Map<String, List<BatchOperation>> groupDivertBlackholesByDevice(
			BatchOperationResult result) {
		Map<String, List<BatchOperation>> groupMap = new HashMap<String, List<BatchOperation>>();
		List<BatchOperation> boList = result.getResult();
		int failed = 0;
		for (BatchOperation bo : boList) {
			Long id = bo.getTargetId();
			bo.setErrorCode(0L);
			DivertBlackholeForm divertBlackholeForm = null;
			try {
				divertBlackholeForm = getDivertBlackholeById(id);
				bo.setExtTargetId(divertBlackholeForm);
				List<BatchOperation> bolist = new ArrayList<BatchOperation>();
				bolist.add(bo);
				groupMap.put(String.valueOf(bo.getTargetId()), bolist);
			} catch (LegoCheckedException e) {
				failed++;
				bo.setErrorCode(e.getErrorCode());
				logger.error(e.getMessage());
			} catch (DataAccessException e) {
				failed++;
				bo.setErrorCode(571804L);
				logger.error(e.getMessage());
			} catch (Exception e) {
				failed++;
				bo.setErrorCode(571805L);
				logger.error(e.getMessage());
			}

		}
		result.setFailCount(failed);
		return groupMap;
	}

	/**
	 * Returns silently only for code 1. Code 571813 is thrown with the raw command output as its
	 * single parameter, which setLogForDelNeParam later reads back as parameters[0]. Any other
	 * code is thrown bare. A null errorCode fails on intValue.
	 */
	public void checkCmdResult(Integer errorCode, String cmdResult) {
		if (errorCode.intValue() != 1) {
			if (errorCode.intValue() == 571813) {
				throw new LegoCheckedException(errorCode.intValue(), new String[]{cmdResult});
			} else {
				throw new LegoCheckedException(errorCode.intValue());
			}
		}
	}


	/**
	 * Checks run in this order: null form (571809), an unknown device when a device id is given
	 * (571205), and a duplicate found by isExist (571810). Only then are createTime and the record
	 * saved. Database errors become 571804, LegoCheckedExceptions pass through unchanged, and
	 * anything else becomes 571805.
	 */
	@Override
	public DivertBlackholeForm createDivertBlackhole(DivertBlackholeForm divertBlackholeForm) {
		if(null==divertBlackholeForm){
			throw new LegoCheckedException(571809L);
		}
		try {
			if (null != divertBlackholeForm.getDeviceId()) {
				AticDevice device = aticDeviceService.getDeviceByMoid(divertBlackholeForm.getDeviceId());
				if (null == device) {
					logger.error("createDivertBlackhole failed, device is null. deviceId="
							+ divertBlackholeForm.getDeviceId() + ", blackIp=" + divertBlackholeForm.getBlackIP()+" ,blackMode"+divertBlackholeForm
							.getBlackholeMode());
					throw new LegoCheckedException(571205L);
				}
			}
			if (isExist(divertBlackholeForm)) {
				logger.error("the divert divertBlackhole is existed, blackIp=" + divertBlackholeForm.getBlackIP()
						+" ,blackMode"+divertBlackholeForm.getBlackholeMode());
				throw new LegoCheckedException(571810L);
			}
			divertBlackholeForm.setCreateTime(System.currentTimeMillis());

			return saveDivertBlackhole(divertBlackholeForm);
		} catch (DataAccessException e) {
			logger.error("createDivertBlackhole error: " + e.getMessage());
			throw new LegoCheckedException(571804L, e);
		} catch (LegoCheckedException e) {
			logger.error("createDivertBlackhole error: " + e.getMessage());
			throw e;
		} catch (Exception e) {
			logger.error("createDivertBlackhole exception: " + e.getMessage());
			throw new LegoCheckedException(571805L, e);
		}
	}

	/**
	 * Undeploys and deletes every record of a device that is being removed. A busy-device error
	 * (571808) from proxy creation is rethrown so that deleteBlackholesForDelNeMsgWithTryMax can
	 * retry. The finally block closes the proxy and unlocks the device on that path as well.
	 * batchDeleteBlackholeForDelNeMsg catches runtime failures itself, so the catch block here
	 * mostly sees failures from proxy creation.
	 */
	@SuppressWarnings("rawtypes")
	public void stopAndDeleteDivertBlackholesForDelNeMsg(AticDevice device,
			List<DivertBlackholeForm> list) {

		if(isCollectionEmpty(list)){
			logger.error("list is empty");
			return;
		}

		logger.info("stopAndDeleteDivertBlackholesForDelNeMsg-> device.getMoId()="+device.getMoId()+", DivertBlackholeForm size="+list.size()
		+", deviceIp="+getcleanedMessage(device.getIpAddress()));

		DeviceProxy proxy = null;
		try {

			proxy = DeviceProxyFactory.createDeviceProxy(device.getMoId(), aticDeviceService);
			// When proxy creation fails for any reason other than a busy device (571808), the
			// same batch runs again with a null proxy and the exception. The rows are then only
			// removed from the database, and each log entry records why.
			batchDeleteBlackholeForDelNeMsg(device,list, proxy, null);
		}catch(Exception e){
			// Only the busy code escapes. Any other failure falls through to the database-only
			// pass below.
			if(e instanceof LegoCheckedException && ((LegoCheckedException)e).getErrorCode() == 571808L){
				throw (LegoCheckedException)e;
			}
			batchDeleteBlackholeForDelNeMsg(device,list, proxy, e);
			logger.error(e.getMessage());
			return;
		}finally {
			closeProxyAndUnLockDevice(device.getMoId(), proxy);
		}
	}

	/**
	 * Returns the enable-status resource key and sets the log level. A null status gives warning
	 * with the unknown key. Status 1 gives warning with the enable key. Status 0 gives normal with
	 * the disable key. Any other value gives normal with the unknown key.
	 */
	private String setLogForDelNeInitLevel(SysOptLog sysoptlog,
			DivertBlackholeForm stoptDivertBlackholeForm) {
		int level = SysoplogLevel.normal.getValue();
		String enableStatus = "atic.bis.blackhole.divert.unknown";
		if(null == stoptDivertBlackholeForm.getEnableStatus()){
			level = SysoplogLevel.warning.getValue();
		} else if(stoptDivertBlackholeForm.getEnableStatus().intValue() == 1){
			enableStatus = "atic.bis.blackhole.divert.enable";
			level = SysoplogLevel.warning.getValue();
		} else if(stoptDivertBlackholeForm.getEnableStatus().intValue() == 0){
			enableStatus = "atic.bis.blackhole.divert.disable";
		}

		sysoptlog.setLevel(level);
		return enableStatus;
	}

	/**
	 * Reads slots [1] and [2] of the exception array; callers invoke it only when slot [1] is set.
	 * When slot [2] is null, the entry stays a success with its level raised to warning and
	 * paraSuccess[5] set to the slot [1] detail. Otherwise the result becomes failed and
	 * paraFailed[5] and [6] get both details. Code 571802 in slot [1] leaves its detail as "-".
	 * Example: slot [1] with code 571805 and slot [2] null gives paraSuccess[5] =
	 * "lego.err.571805", result 1, level warning.
	 */
	private void setLogForDelNEDetailForError(SysOptLog sysoptlog, String[] paraFailed, String[] paraSuccess,
			Exception[] exceptionArray) {
		Exception e1 = exceptionArray[1];
		Exception e2 = exceptionArray[2];
		if(e1 instanceof DataAccessException){
			sysoptlog.setResult(0);
			paraFailed[5] = e1.getMessage();
			paraFailed[6] = "-";
		}else{

			String detailmsg1 = "-";
			String detailmsg2 = "-";
			if(e1 instanceof LegoCheckedException){
				long errorCode1 = ((LegoCheckedException)e1).getErrorCode();
				if(errorCode1 != 571802L){
					detailmsg1 = "lego.err."+errorCode1;
				}
			}else{
				detailmsg1 = e1.getMessage();
			}

			if(e2 != null){
				if(e2 instanceof LegoCheckedException){
					long errorCode2 = ((LegoCheckedException)e2).getErrorCode();
					detailmsg2 = "lego.err."+errorCode2;
				}else{
					detailmsg2 = e2.getMessage();
				}
				sysoptlog.setResult(0);
				paraFailed[5] = detailmsg1;
				paraFailed[6] = detailmsg2;
			}else{
				sysoptlog.setLevel(SysoplogLevel.warning.getValue());
				paraSuccess[5] = detailmsg1;
			}
		}
	}

	/**
	 * The result starts at 1 (success). The failed array has seven entries and the success array
	 * six, and the detail key chosen at the end must match the array length. A command failure
	 * (571813) replaces everything with the device's own output, CRLF turned into spaces, and
	 * returns early. In that case the result stays whatever setLogForDelNEDetailForError left. The
	 * pre-proxy exception in slot [0] is used only when slot [1] is empty.
	 */
	private void setLogForDelNeParam(Exception[] exceptionArray, AticDevice device,
			DivertBlackholeForm stoptDivertBlackholeForm, SysOptLog sysoptlog) {
		sysoptlog.setResult(1);
		Exception preException = exceptionArray[0];

		String enableStatus = setLogForDelNeInitLevel(sysoptlog,stoptDivertBlackholeForm);
		String[] paraFailed = new String[]{device.getName(),stoptDivertBlackholeForm.getBlackIP(),
				stoptDivertBlackholeForm.getVpn(),stoptDivertBlackholeForm.getNexthopIP(),enableStatus,
				"-","-"};
		String[] paraSuccess = new String[]{device.getName(),stoptDivertBlackholeForm.getBlackIP(),
				stoptDivertBlackholeForm.getVpn(),stoptDivertBlackholeForm.getNexthopIP(),enableStatus,
				"-"};
		if(exceptionArray[1] != null){
			setLogForDelNEDetailForError(sysoptlog, paraFailed, paraSuccess, exceptionArray);
			if(exceptionArray[1] instanceof LegoCheckedException){
				LegoCheckedException le = (LegoCheckedException)exceptionArray[1];
				if(le.getErrorCode() == 571813L){
					sysoptlog.setDetail("atic.bis.blackhole.divert.operation.detail.cmd.failed");
					String cmdError = "-";
					if(le.getParameters() != null && le.getParameters().length > 0){
						if(le.getParameters()[0] != null){
							cmdError = le.getParameters()[0];
						}
					}

					//replacing newline with space
					paraFailed = new String[] { device.getName(),
							stoptDivertBlackholeForm.getBlackIP(), stoptDivertBlackholeForm.getVpn(),
							stoptDivertBlackholeForm.getNexthopIP(), enableStatus,
							cmdError.replaceAll("\r\n", " ") };
					sysoptlog.setDetailPara(paraFailed);
					return;
				}
			}
		}else if(preException != null){
			String detailmsgPre = "-";
			if(preException instanceof LegoCheckedException){
				long errorCodePre = ((LegoCheckedException)preException).getErrorCode();
				detailmsgPre = "lego.err."+errorCodePre;
			}else{
				detailmsgPre = preException.getMessage();
			}
			paraSuccess[5] = detailmsgPre;
		}

		// The result chosen above selects both the detail key and the parameter array it is paired
		// with.
		if(sysoptlog.getResult() == 1){

			sysoptlog.setDetail("atic.bis.blackhole.divert.operation.msg.delete.detail.success");

			sysoptlog.setDetailPara(paraSuccess);
		}else{

			sysoptlog.setDetail("atic.bis.blackhole.divert.operation.msg.delete.detail.failed");

			sysoptlog.setDetailPara(paraFailed);
		}
	}

	/**
	 * A null exception array means retries for a busy device ran out. That entry is logged as a
	 * failure at risk level with the fixed code lego.err.571808. Any error while building or
	 * writing the log is only logged, so one bad entry does not stop the loop in the caller. The
	 * operator is "system" and the terminal is the loopback address, because no user request
	 * starts this path.
	 */
	private void recordLogForDelNeMsg(Exception[] exceptionArray,
			DivertBlackholeForm stoptDivertBlackholeForm, AticDevice device) {

		try{
			String operation = "atic.bis.blackhole.divert.operation.msg.delete";
			SysOptLog sysoptlog = new SysOptLog();

			sysoptlog.setDate(new Date());
			sysoptlog.setModule("lego.dic.module.AticBis");

			sysoptlog.setOperation(operation);
			sysoptlog.setOperator("system");
			sysoptlog.setTarget("Device:" + device.getIpAddress());
			if(exceptionArray == null){
				sysoptlog.setResult(0);
				sysoptlog.setLevel(SysoplogLevel.risk.getValue());
				String[] paraFailed = new String[]{device.getName(),stoptDivertBlackholeForm.getBlackIP(),
						stoptDivertBlackholeForm.getVpn(),stoptDivertBlackholeForm.getNexthopIP(),
						"atic.bis.blackhole.divert.unknown",
						"lego.err.571808","-"
				};

				sysoptlog.setDetail("atic.bis.blackhole.divert.operation.msg.delete.detail.failed");

				sysoptlog.setDetailPara(paraFailed);
			}else{
				setLogForDelNeParam(exceptionArray, device, stoptDivertBlackholeForm, sysoptlog);
			}
			String terminalIp = "127.0.0.1";
			sysoptlog.setTerminalIp(terminalIp);
			sysOptLog.writeOptLog(sysoptlog);
		} catch (Exception t){
			logger.error(t.getMessage());
		}
	}


	/**
	 * Picks the operation key from blackholeMode and mode. Mode 0 gives delete. Mode 1 with mode 1
	 * gives delete.api, and mode 1 with mode 0 gives disable.api. Mode 2 gives board.delete, and
	 * anything else gives delete. A null blackholeMode fails here, and with blackholeMode 1 a null
	 * mode fails too. errorCode 0 means success. The log is written only when sysOptLog has been
	 * set.
	 */
	private void addOperaLog(long errorCode,DivertBlackholeForm returnForm) {
		SysOptLog sysOptLogLego = new SysOptLog();
		sysOptLogLego.setDate(new Date());
		sysOptLogLego.setModule("lego.dic.module.AticBis");
		if (0 == returnForm.getBlackholeMode().intValue()) {
			sysOptLogLego
					.setOperation("atic.bis.blackhole.divert.operation.delete");
		} else if (1 == returnForm.getBlackholeMode().intValue()&&returnForm.getMode().intValue()==1) {
			sysOptLogLego
					.setOperation("atic.bis.blackhole.divert.operation.delete.api");
		} else if (1 == returnForm.getBlackholeMode().intValue()&&returnForm.getMode().intValue()==0) {
			sysOptLogLego
					.setOperation("atic.bis.blackhole.divert.operation.disable.api");
		}else if(2 == returnForm.getBlackholeMode().intValue()){
            sysOptLogLego
                    .setOperation("atic.bis.blackhole.divert.operation.board.delete");
        }else {
			sysOptLogLego
					.setOperation("atic.bis.blackhole.divert.operation.delete");
		}
		sysOptLogLego.setOperator("system");
		sysOptLogLego.setLevel(SysoplogLevel.info.getValue());
		String blackIp = IPUtil.compressIPv6(returnForm.getBlackIP());
		if (errorCode == 0L) {
			sysOptLogLego
					.setResult(1);
			// API records log the IP as stored, together with the provider resource key. Other
			// records log the compressed IPv6 form together with the device IP.
			if(1 == returnForm.getBlackholeMode().intValue()){
				// detail
				sysOptLogLego
						.setDetail("atic.bis.blackhole.divert.operation.dynamic.api.success");
				// Both assignments use the same key, so every provider value gets it.
				String isp = "atic.bis.blackhole.api.sp.ctcc";
				if("CTCC".equals(returnForm.getServiceProvider())){
					isp = "atic.bis.blackhole.api.sp.ctcc";
				}
				String[] paraDetail = { returnForm.getBlackIP(),
						returnForm.getBlackMask(), isp,
						returnForm.getVpn() };
				sysOptLogLego.setDetailPara(paraDetail);

			}else{
				// detail
				sysOptLogLego
						.setDetail("atic.bis.blackhole.divert.operation.dynamic.success");
				String[] paraDetail = { blackIp,
						returnForm.getBlackMask(), returnForm.getDeviceIP(),
						returnForm.getVpn() };
				sysOptLogLego.setDetailPara(paraDetail);
			}
		} else {
			sysOptLogLego.setResult(0);
			// detail
			if (errorCode == 571801L
					|| errorCode == 571804L
					|| errorCode == 571810L
					|| errorCode == 571818L
					|| 571813L == errorCode
                    || 571819L == errorCode
					|| 571217L == errorCode
					|| 571817L == errorCode ) {
				sysOptLogLego.setDetail("atic.bis.blackhole.divert.operation.fail."
						+ errorCode);
			} else if(514L == errorCode
					|| 517L == errorCode){
				sysOptLogLego.setDetail("atic.bis.blackhole.divert.operation.fail.517");
			}else{
				sysOptLogLego.setDetail("atic.bis.blackhole.divert.operation.fail.other");

			}
			String[] paraDetail = { blackIp,
					returnForm.getBlackMask(), returnForm.getDeviceIP(),
					returnForm.getVpn() };
			sysOptLogLego.setDetailPara(paraDetail);
		}
		sysOptLogLego.setTarget(blackIp);
		sysOptLogLego.setTargetLocal(false);
		String terminalIp = "127.0.0.1";
		sysOptLogLego.setTerminalIp(terminalIp);
		if(null != sysOptLog) {
			sysOptLog.writeOptLog(sysOptLogLego);
		}
	}

	/**
	 * For each form: with a proxy, it notifies and undeploys with isDel set, which removes the row
	 * on success. Without a proxy it only removes the row. Null entries are skipped. The outer
	 * RuntimeException catch ends the loop quietly, so forms after an unexpected failure are
	 * neither processed nor logged.
	 */
	private void batchDeleteBlackholeForDelNeMsg(AticDevice device,List<DivertBlackholeForm> list,
			DeviceProxy proxy,Exception preException) {
		try{
			for (DivertBlackholeForm stoptDivertBlackholeForm : list) {
				if(null == stoptDivertBlackholeForm){
					logger.error("stoptDivertBlackholeForm is null");
					continue;
				}
				long state = 0L;
				LegoCheckedException legoCheckedException = null;
				Exception exception = null;
				try {
					if(proxy != null){
						if (isNotifyReleaseFirst()) {
							sendBlackHoleIp(stoptDivertBlackholeForm, "unblock");
						}
						boolean isDel = true;
						exeCmdStopSingleDivertBlackhole(stoptDivertBlackholeForm,proxy,isDel);
						if (!isNotifyReleaseFirst()) {
							sendBlackHoleIp(stoptDivertBlackholeForm, "unblock");
						}
					}else{
						removeDivertBlackhole(stoptDivertBlackholeForm);
					}
				} catch (DataAccessException e) {
					exception = e;
					state = 571804L;
					logger.error(e.getMessage());
				} catch (LegoCheckedException e) {
					legoCheckedException = e;
					state = e.getErrorCode();
					logger.error(e.getMessage());
				} catch (Exception e) {
					exception = e;
					state = 571805L;
					logger.error(e.getMessage());
				} finally {
					// The row is removed again unless the undeploy failed with a database error
					// (571804). This covers command failures, so a deleted device leaves no rows
					// behind. A failure here overwrites the exception slot that the log reads.
					if(state != 571804L) {
						try{
							removeDivertBlackhole(stoptDivertBlackholeForm);
						}catch(DataAccessException e){
							exception = e;
							logger.error(e.getMessage());
						}catch(Exception e){
							exception = e;
							logger.error(e.getMessage());
						}
					}

					// The slot order is fixed: [0] the error that prevented a proxy, [1] the
					// LegoCheckedException, [2] any other failure. setLogForDelNeParam and
					// setLogForDelNEDetailForError read these exact indexes.
					Exception[] es = new Exception[]{preException,legoCheckedException,exception};
					recordLogForDelNeMsg(es,stoptDivertBlackholeForm,device);
				}
			}

		} catch (RuntimeException e) {
			logger.error(e.getMessage());
		}
	}

	/**
	 * Handles each loaded operation in one of two ways. If the provider key equals the literal
	 * compared below, an enabled record is disabled at the provider, notified and removed, and a
	 * disabled one is only removed. Otherwise the record is treated as a device record: an enabled
	 * one is undeployed with isDel set, which removes the row inside, and a disabled one is
	 * removed directly. The provider config is fetched and its password decrypted for every
	 * operation, device records included.
	 */
	@SuppressWarnings("rawtypes")
	@Override
	public BatchOperationResult stopAndDeleteDivertBlackholes(
			List<BatchOperation> boList) {
		if (isCollectionEmpty(boList)) { throw new LegoCheckedException(
				571809L); }
		BatchOperationResult result = new BatchOperationResult();
		result.setResult(boList);
		Map<String, List<BatchOperation>> divertBlackholesMap = groupDivertBlackholesByDevice(result);
		int fail = result.getFailCount();
		Set<Map.Entry<String, List<BatchOperation>>> set = divertBlackholesMap
				.entrySet();
		for (Map.Entry<String, List<BatchOperation>> entry : set) {
			List<BatchOperation> deviceBoList = entry.getValue();
			try {
				for (BatchOperation bo : deviceBoList) {
					DivertBlackholeForm divertBlackholeForm = (DivertBlackholeForm) bo
							.getExtTargetId();
					String ip = divertBlackholeForm.getBlackIP();
					String key = divertBlackholeForm.getServiceProvider();

					ConfigBlackholeApiForm configBlackholeApiForm = configBlackholeService
							.getConfigApi(key);
					String url = configBlackholeApiForm.getUrl();
					StringBuffer accessKey = new StringBuffer();
					StringBuffer secretKey = new StringBuffer();
					accessKey.append(configBlackholeApiForm.getUserName());
					secretKey.append(dataProtectService.sdpDecrypt(configBlackholeApiForm.getPassword(), 0L));

					ZonePolicyApplyForm zonePolicyApplyForm = getZonePolicyForm(divertBlackholeForm);
					if("CTCC".equals(key)){
						try {

							//an enabled blackhole is disabled at the provider before removal
							if(null!= divertBlackholeForm.getEnableStatus()&&1 == divertBlackholeForm.getEnableStatus().intValue()){
								if(isNotifyReleaseFirst()){
									logger.info("mode: "+divertBlackholeForm.getMode());
									sendBlackHoleIp(divertBlackholeForm, "unblock");
								}
								CloudCleanUtil.getInstance();
								CloudCleanUtil.disableCloudClean4CTCC(url,accessKey,secretKey,ip,configBlackholeApiForm.getCertAlias());
								divertBlackholeForm.setEnableStatus(0);
								if(!isNotifyReleaseFirst()){
									logger.info("mode: "+divertBlackholeForm.getMode());
									sendBlackHoleIp(divertBlackholeForm, "unblock");
								}
								removeDivertBlackhole(divertBlackholeForm);
							}else{
								// Zone mode 2 needs an unblock notice even for a record that was
								// never enabled. Removal follows either way.
								if (2 == zonePolicyApplyForm.getBlackholeMode().intValue()) {
									sendBlackHoleIp(divertBlackholeForm, "unblock");
								}
								removeDivertBlackhole(divertBlackholeForm);
							}
						} catch (LegoCheckedException e) {
							batchDivertBlackholeFailed(e.getErrorCode(), e.getParameters(),
									e.getMessage(), deviceBoList);
							fail += deviceBoList.size();
							logger.error("disable DamDDoS fail: " + e.getMessage());
						} catch (Exception e) {
							batchDivertBlackholeFailed(
									571805L, null,
									e.getMessage(), deviceBoList);
							fail += deviceBoList.size();
							logger.error("disable DamDDoS fail: "
									+ e.getMessage());
						}
					} else {
						Long deviceId = divertBlackholeForm.getDeviceId();
						// Throws 571811 for a vanished device. The outer catch then fails the
						// group and deletes its rows through batchDeleteBlackholeNENotExist.
						AticDevice device = this.checkNEByMoId(deviceId);

						DeviceProxy proxy = null;
						// An operation that already carries an error is skipped without being
						// counted again. The check comes after checkNEByMoId, so a missing device
						// still throws first.
						if (bo.getErrorCode() > 0L) {
							logger.error("bo has error");
							continue;
						}

						DivertBlackholeForm stoptDivertBlackholeForm = (DivertBlackholeForm) bo
								.getExtTargetId();
						if (null == stoptDivertBlackholeForm) {
							fail++;
							bo.setErrorCode(571803L);
							logger.error("stoptDivertBlackholeForm is null");
							continue;
						}
						if (null != stoptDivertBlackholeForm.getEnableStatus()&&1 == stoptDivertBlackholeForm.getEnableStatus().intValue()) {

							try {
								if(isNotifyReleaseFirst()){
									sendBlackHoleIp(stoptDivertBlackholeForm, "unblock");
								}
								// The device IP and name are copied onto the form so that the
								// command builder, the alarms and blackholeOperCompleted's log all
								// see them. blackholeOperCompleted restores them after its save.
								proxy = DeviceProxyFactory.createDeviceProxy(
										device.getMoId(), aticDeviceService);
								stoptDivertBlackholeForm.setDeviceIP(device.getIpAddress());
								stoptDivertBlackholeForm.setDeviceName(device.getName());
								boolean isDel = true;
								exeCmdStopSingleDivertBlackhole(
										stoptDivertBlackholeForm, proxy, isDel);
								if(!isNotifyReleaseFirst()){
									sendBlackHoleIp(stoptDivertBlackholeForm, "unblock");
								}
							} catch (LegoCheckedException e) {
								fail++;
								bo.setErrorCode(e.getErrorCode());
								bo.setDetailParam(e.getParameters());
								logger.error("disable Routing blackhole fail: "
										+ e.getMessage());
							} catch (DataAccessException e) {
								fail++;
								bo.setErrorCode(571804L);
								logger.error("disable Routing blackhole fail: "
										+ e.getMessage());
							} catch (Exception e) {
								fail++;
								bo.setErrorCode(571805L);
								logger.error("disable Routing blackhole fail: "
										+ e.getMessage());
							} finally {
								// Runs for every enabled record, even when proxy creation threw,
								// so the device id is always dropped from the shared set.
								closeProxyAndUnLockDevice(deviceId, proxy);
							}
						} else {
							if (2 == zonePolicyApplyForm.getBlackholeMode().intValue()) {
								sendBlackHoleIp(stoptDivertBlackholeForm, "unblock");
							}
							removeDivertBlackhole(stoptDivertBlackholeForm);
						}
					}

				}
			} catch (LegoCheckedException e) {
				batchDivertBlackholeFailed(e.getErrorCode(), e.getParameters(),
						e.getMessage(), deviceBoList);
				fail += deviceBoList.size();
				// A missing device still counts as failed, but its rows are deleted so they do not
				// reappear in later batches.
				if (e.getErrorCode() == 571811L) {
					batchDeleteBlackholeNENotExist(deviceBoList);
				}
				logger.error("stopAndDeleteDivertBlackholes error: "
						+ e.getMessage());
			} catch (RuntimeException e) {
				batchDivertBlackholeFailed(
						571805L, null,
						e.getMessage(), deviceBoList);
				fail += deviceBoList.size();
				logger.error("stopAndDeleteDivertBlackholes error: "
						+ e.getMessage());
			}
		}
		// Success is derived as total minus failures. Example: 5 operations, one fails to load
		// during grouping and one fails to undeploy, giving fail 2 and succeed 3.
		result.setFailCount(fail);
		result.setTotalCount(boList.size());
		result.setSucceedCount(boList.size() - fail);
		logger.info("Batch stop And Delete DivertBlackhole result : success : "
				+ result.getSucceedCount() + ", failed : "
				+ result.getFailCount() + ", total : " + result.getTotalCount());
		return result;
	}

	/**
	 * Deletes the stored rows of a group whose device no longer exists, skipping null operations
	 * and forms. A failure is logged per row, so the rest are still attempted.
	 */
	private void batchDeleteBlackholeNENotExist(
			List<BatchOperation> deviceBoList) {
		if (isCollectionEmpty(deviceBoList)) { return; }
		for (BatchOperation bo : deviceBoList) {
			if (null == bo) {
				continue;
			}
			DivertBlackholeForm divertBlackholeForm = (DivertBlackholeForm) bo
					.getExtTargetId();
			if (null == divertBlackholeForm) {
				continue;
			}
			try {
				removeDivertBlackhole(divertBlackholeForm);
			} catch (Exception e) {
				logger.error(e.getMessage());
			}
		}
    }

	/**
	 * Refreshes enableTime, clears detail, and confirms the row still exists (571803 otherwise)
	 * before saving. The save copies every form field onto the stored row. The returned status is
	 * the form's own, which the exeCmd* methods keep as the fallback when a command outcome is not
	 * recognized.
	 */
	private Integer updateDivertPolicy(DivertBlackholeForm divertBlackholeForm) {
		divertBlackholeForm.setEnableTime(System.currentTimeMillis());
		divertBlackholeForm.setEnableStatus(divertBlackholeForm
				.getEnableStatus());
		divertBlackholeForm.setDetail("");
		DivertBlackhole divertBlackhole = divertBlackholeDao.get(divertBlackholeForm.getId());

		if (null == divertBlackhole) { throw new LegoCheckedException(
				571803L); }

		saveDivertBlackhole(divertBlackholeForm);

		return divertBlackholeForm.getEnableStatus();
	}

	/**
	 * Records the outcome of a start (operType 1) or stop (any other value): the new status, the
	 * error code as text in detail, and the time. The save sits in finally so that a failure while
	 * building the log line cannot skip it. The device IP and name are captured first and set back
	 * after the saved row is copied into the form, so the caller keeps the values it filled in.
	 */
	private void blackholeOperCompleted(
			DivertBlackholeForm divertBlackholeForm, int operType,
			Integer status,Integer errorCode) {
		divertBlackholeForm.setEnableTime(System.currentTimeMillis());

		divertBlackholeForm.setEnableStatus(status);
		divertBlackholeForm.setDetail(String.valueOf(errorCode));

		String deviceIP = divertBlackholeForm.getDeviceIP();
		String deviceName = divertBlackholeForm.getDeviceName();
		try{
			String operMsg = "stop divert blackhole : ";
			if(operType == 1){
				operMsg = "start divert blackhole : ";
			}
			String msg = operMsg + divertBlackholeForm.getDeviceId() + ", "
					+ divertBlackholeForm.getDeviceIP() + ", "
					+ divertBlackholeForm.getDeviceName() + ", "
					+ IPUtil.compressIPv6(divertBlackholeForm.getBlackIP())
					+ divertBlackholeForm.getBlackMask() + ", "
					+ divertBlackholeForm.getNexthopIP() + ", "
					+ divertBlackholeForm.getEnableStatus() + " compelete. "
					+ " errorCode=" + errorCode;
			logger.info(getcleanedMessage(msg));
		}finally{
			DivertBlackholeForm ret = saveDivertBlackhole(divertBlackholeForm);
			AticUtil.copyProperties(ret, divertBlackholeForm);
			divertBlackholeForm.setDeviceIP(deviceIP);
			divertBlackholeForm.setDeviceName(deviceName);
		}
    }

	/**
	 * Create, then start. If starting throws, the row already saved by createDivertBlackhole stays
	 * in the store.
	 */
	@Override
	public DivertBlackholeForm createAndDeployDivertBlackhole(DivertBlackholeForm divertBlackholeForm)  {
		DivertBlackholeForm retDvertBlackholeForm = createDivertBlackhole(divertBlackholeForm);
		return startDivertBlackhole(retDvertBlackholeForm);
	}
	/**
	 * Same as createAndDeployDivertBlackhole, but the device command goes over the VTY command
	 * list.
	 */
	@Override
	public DivertBlackholeForm createAndDeployDivertBlackholeVty(DivertBlackholeForm divertBlackholeForm) {
	    DivertBlackholeForm retDvertBlackholeForm = createDivertBlackhole(divertBlackholeForm);
        return startDivertBlackholeVty(retDvertBlackholeForm);
    }

	/**
	 * Counts set bits by clearing the lowest one each pass. Example: 240 (11110000) takes four
	 * passes and returns 4.
	 */
	private int countNumberOf1(int number) {
		int count = 0;
		while (0 != number) {
			count++;
			number &= (number - 1);
		}
		return count;
	}

	private static boolean isNetmask(String netmask) {
		String mask =
				"^(255|254|252|248|240|224|192|128|0)\\.0\\.0\\.0|255\\.(255|254|252|248|240|224|192|128|0)\\.0\\.0|255\\.255\\.(255|254|252|248|240|224|192|128|0)\\.0|255\\.255\\.255\\.(255|254|252|248|240|224|192|128|0)$";
		Pattern pattern = Pattern.compile(mask);
		Matcher matcher = pattern.matcher(netmask);
		return matcher.matches();
    }

	private int mask2Length(String mask) {
		if (!isNetmask(mask)) {
			return 0;
		}
		int nMask = 0;
		String[] ipArr = mask.split("\\.");
		nMask += countNumberOf1(Integer.parseInt(ipArr[0]));
		nMask += countNumberOf1(Integer.parseInt(ipArr[1]));
		nMask += countNumberOf1(Integer.parseInt(ipArr[2]));
		nMask += countNumberOf1(Integer.parseInt(ipArr[3]));
		return nMask;
	}

	/**
	 * Normalizes the form's mask to a prefix length in place, so the caller sees the change. Modes
	 * other than 0 and 2 ask the DAO through isExistApi, and a query failure there counts as "not
	 * existing". Modes 0 and 2 compare the subnet range of the new entry with each candidate from
	 * isExist1. A match needs each list to contain all entries of the other, so order and repeats
	 * do not matter. A mask that is neither dotted nor numeric throws NumberFormatException.
	 */
	@Override
	public boolean isExist(DivertBlackholeForm divertBlackholeForm) {
		if (isNetmask(divertBlackholeForm.getBlackMask())) {
			divertBlackholeForm.setBlackMask(mask2Length(divertBlackholeForm
					.getBlackMask()) + "");
		}
		DivertBlackhole divertBlackhole = new DivertBlackhole();
		AticUtil.copyProperties(divertBlackholeForm, divertBlackhole);
		if (divertBlackholeForm.getBlackholeMode().intValue() != 0 && divertBlackholeForm.getBlackholeMode().intValue() != 2) {
			try {
				return divertBlackholeDao.isExistApi(divertBlackhole);
			} catch (Exception e) {
				logger.error("isExist same Blackhole eror: " + e.getMessage());
				return false;
			}
		} else {
			String[] subnetRange = IPUtil.getSubnetRange(divertBlackhole.getBlackIP(),
					Integer.parseInt(divertBlackhole.getBlackMask()));
			List<DivertBlackhole> diverBlackholeByVpn = divertBlackholeDao.isExist1(divertBlackhole);
			List<String> newblackholeList = null;
			for (DivertBlackhole blackhole : diverBlackholeByVpn) {
				String blackHoleMask = blackhole.getBlackMask();
				if (isNetmask(blackHoleMask)) {
					blackHoleMask = mask2Length(blackhole.getBlackMask()) + "";
				}
				String[] subnetRange2 = IPUtil.getSubnetRange(blackhole.getBlackIP(), Integer.parseInt(blackHoleMask));
				newblackholeList = Arrays.asList(subnetRange);
				List<String> blackholeList = Arrays.asList(subnetRange2);
				if (newblackholeList.containsAll(blackholeList) && blackholeList.containsAll(newblackholeList)) {
					return true;
				}
			}
			return false;
		}
	}
	
	/**
	 * Replaces the page data with forms. Each form gets the device name and IP when the device is
	 * found, and "--" when the row has no device. A lookup failure is logged, and the form is
	 * still added without device fields, so the page size never shrinks.
	 */
	@Override
	public Paging queryByPage(Map<String, String> queryMap, int start, int pageSize){
	    List<DivertBlackholeForm> divertBlackholeFormList = new ArrayList<DivertBlackholeForm>();
	    Paging page  = divertBlackholeDao.queryByPage(queryMap, start, pageSize);
	    List<DivertBlackhole> divertBlackholeList = (List<DivertBlackhole>) page.getData();
	    if(!isCollectionEmpty(divertBlackholeList)){
	        DivertBlackholeForm form = null;
	        for(DivertBlackhole divertBlackhole:divertBlackholeList){
	        	form = AticUtil.copyProperties(divertBlackhole, new DivertBlackholeForm());
	            try {
	            	if(null!=divertBlackhole.getDeviceId()){
	            		AticDevice device = aticDeviceService.getDeviceByMoid(divertBlackhole.getDeviceId());
	            		if(device!=null){
	            			form.setDeviceName(device.getName());
	            			form.setDeviceIP(device.getIpAddress());
	            		}
	            	} else{
	            		form.setDeviceName("--");
	            		form.setDeviceIP("--");
	            	}
                } catch (Exception e) {
                    logger.error(e.getMessage());
                }
	            divertBlackholeFormList.add(form);
	        }
	    }
	    page.setData(divertBlackholeFormList);
        logger.info("query divert Blackhole list. size = "+divertBlackholeFormList.size());
	    return page;
	}


	/**
	 * A null form or id only logs, so calling this on a row that another step already deleted
	 * raises nothing from here.
	 */
	private void removeDivertBlackhole(DivertBlackholeForm divertBlackholeForm){
		if (null != divertBlackholeForm && null != divertBlackholeForm.getId()){
			divertBlackholeDao.remove(divertBlackholeForm.getId());
		}
		else
			logger.error("can't delete DivertBlackhole by null id");

	}

	/**
	 * An existing row is loaded and overwritten from the form; a form without an id creates a new
	 * row. The stored values, including a generated id, are then copied back into the form, which
	 * is why callers can read the id after saving.
	 */
	private DivertBlackholeForm saveDivertBlackhole(
			DivertBlackholeForm divertBlackholeForm) {
		logger.info("save DivertBlackholeForm, balckIp="
				+ divertBlackholeForm.getBlackIP() + " ,blackMode="
				+ divertBlackholeForm.getBlackholeMode());
		DivertBlackhole divertBlackhole;
		if (null == divertBlackholeForm.getId()) {
			divertBlackhole = new DivertBlackhole();
		} else {
			divertBlackhole = divertBlackholeDao.get(divertBlackholeForm.getId());
		}

		divertBlackhole = AticUtil.copyProperties(divertBlackholeForm, divertBlackhole);
		divertBlackholeDao.saveOrUpdate(divertBlackhole);

		return AticUtil.copyProperties(divertBlackhole, divertBlackholeForm);
	}

	/**
	 * A record with no device is handled only when its provider key equals the literal compared
	 * below. An operation with any other key gets no action and is counted as succeeded. Device
	 * records are deployed through exeCmdStartDivertBlackhole, which saves the status. Groups hold
	 * one operation each, so a failure that fails the whole group adds 1.
	 */
	@SuppressWarnings("rawtypes")
	@Override
	public BatchOperationResult startDivertBlackholes(List<BatchOperation> boList) {

		if(isCollectionEmpty(boList))
			throw new LegoCheckedException(571809L);

		BatchOperationResult result = new BatchOperationResult();
		result.setResult(boList);
		Map<String, List<BatchOperation>> divertBlackholesMap = groupDivertBlackholesByDevice(result);
		int fail = result.getFailCount();
		Set<Map.Entry<String, List<BatchOperation>>> set = divertBlackholesMap.entrySet();

		for (Map.Entry<String, List<BatchOperation>> entry : set) {

			List<BatchOperation> deviceBoList = entry.getValue();
			try{

				for(BatchOperation bo: deviceBoList){
                    Map<String,String> params = new HashMap<String,String>();
					DivertBlackholeForm divertBlackholeForm = (DivertBlackholeForm) bo.getExtTargetId();
                    String ip = divertBlackholeForm.getBlackIP();
                    String mask = divertBlackholeForm.getBlackMask();
                    
					if(null == divertBlackholeForm.getDeviceId()){
						String key = divertBlackholeForm.getServiceProvider();


						ConfigBlackholeApiForm configBlackholeApiForm = configBlackholeService.getConfigApi(key);
						String url = configBlackholeApiForm.getUrl();
						StringBuffer accessKey =new StringBuffer("null");
						if(null!=configBlackholeApiForm.getUserName())
						{
							accessKey =new StringBuffer(configBlackholeApiForm.getUserName());
						}

						StringBuffer secretKey = new StringBuffer(dataProtectService.sdpDecrypt(configBlackholeApiForm.getPassword(), 0L));
						//set the cloud clean parameter
                    	String defendScope = configBlackholeApiForm.getDefendScope();
        	            Integer unblockTime = configBlackholeApiForm.getUnblockTime();
                        params.put("ipMask", ip + "/" + mask);
                        // The stored unblock time is multiplied by 60 before it is sent, so a
                        // stored 30 is sent as "1800". A null unblock time fails on intValue.
                        params.put("unblockTime", String.valueOf(unblockTime.intValue()*60));
						if("CTCC".equals(key)){
							params.put("zone", defendScope);
							params.put("alias", configBlackholeApiForm.getCertAlias());
							try {
								if(isNotifyFirst()){
									logger.info("mode: "+divertBlackholeForm.getMode());
									sendBlackHoleIp(divertBlackholeForm, "block");
								}
								// The enabled status is saved only after the provider call
								// returns, so a provider failure leaves the stored status
								// unchanged.
								CloudCleanUtil.getInstance().enableCloudClean4CTCC(url,accessKey,secretKey,params);
								divertBlackholeForm.setEnableStatus(1);
								updateDivertPolicy(divertBlackholeForm);
								if(!isNotifyFirst()){
									logger.info("mode: "+divertBlackholeForm.getMode());
									sendBlackHoleIp(divertBlackholeForm, "block");
								}
	                        } catch (LegoCheckedException e) {
	                        	batchDivertBlackholeFailed(e.getErrorCode(), e.getParameters(),
										e.getMessage(), deviceBoList);
								fail += deviceBoList.size();
								logger.error("enable CTCC fail: "+e.getMessage());
							}catch(Exception e){
								batchDivertBlackholeFailed(571805L, null,
										e.getMessage(), deviceBoList);
								fail += deviceBoList.size();
								logger.error("enable CTCC fail: "+e.getMessage());
							}
						}
					} else {
						Long deviceId = divertBlackholeForm.getDeviceId();
						AticDevice device = this.checkNEByMoId(deviceId);

						DeviceProxy proxy = null;
						try {
							// The proxy is created before the error check, so a skipped operation
							// still opens a proxy. The continue still runs the finally block,
							// which closes it.
							proxy = DeviceProxyFactory.createDeviceProxy(deviceId, aticDeviceService);
							if (bo.getErrorCode() > 0L) {
								logger.error("bo has error.error code:" + bo.getErrorCode());
								continue;
							}

							try {
								divertBlackholeForm.setDeviceIP(device.getIpAddress());
								divertBlackholeForm.setDeviceName(device.getName());
								if (isNotifyFirst()) {
									logger.info("mode: "+divertBlackholeForm.getMode());
									sendBlackHoleIp(divertBlackholeForm, "block");
								}
								logger.info("begin to start divert blackhole.");
								exeCmdStartDivertBlackhole(divertBlackholeForm, proxy);
								logger.info("start divert blackhole success.");
								if (!isNotifyFirst()) {
									sendBlackHoleIp(divertBlackholeForm, "block");
								}
							} catch (LegoCheckedException e) {
								fail++;
								bo.setErrorCode(e.getErrorCode());
								bo.setDetailParam(e.getParameters());
								logger.error(e.getMessage());
							} catch (Exception e) {
								fail++;
								bo.setErrorCode(571805L);
								logger.error(e.getMessage());
							}
						} finally {
							// Skips cleanup when the proxy was never created. When proxy creation
							// throws, the device id stays in the shared set.
							if (null != deviceId && null != proxy) {
								closeProxyAndUnLockDevice(deviceId, proxy);
							}
						}
					}
				}//for

			}catch (LegoCheckedException e){

				batchDivertBlackholeFailed(e.getErrorCode(), e.getParameters(), e.getMessage(), deviceBoList);
				fail += deviceBoList.size();
				logger.error(e.getMessage());
			}catch (RuntimeException e){

				batchDivertBlackholeFailed(571805L, null, e.getMessage(), deviceBoList);
				fail += deviceBoList.size();
				logger.error(e.getMessage());
			}
		}//for
		result.setFailCount(fail);
		result.setTotalCount(boList.size());
		result.setSucceedCount(boList.size() - fail);
		logger.info("Batch start DivertBlackhole result : success : "
				+ result.getSucceedCount() + ", failed : "
				+ result.getFailCount() + ", total : " + result.getTotalCount());
		return result;
	}

	/**
	 * Uses the caller's enableStatus, not the stored one, to choose the path. The stored row
	 * supplies the fields for commands, alarms and logs. isRestful suppresses operation logs but
	 * not alarms. The provider path only logs its failures and sends alarms. The device path
	 * retries and rethrows after the last attempt. The disabled path removes the row, except for
	 * static API records.
	 */
	@Override
	public DivertBlackholeForm stopAndDeleteDivertBlackhole(DivertBlackholeForm divertBlackholeForm,boolean isRestful) {

		if (null == divertBlackholeForm || null == divertBlackholeForm.getId())
			throw new LegoCheckedException(571809L);

		DivertBlackholeForm stoptDivertBlackholeForm = getDivertBlackholeByIdWithoutNEInfo(divertBlackholeForm.getId());
		stoptDivertBlackholeForm.setDeviceIP(divertBlackholeForm.getDeviceIP());

		ZonePolicyApplyForm zonePolicyApplyForm = getZonePolicyForm(stoptDivertBlackholeForm);
		Long zoneId = zonePolicyApplyForm.getZoneId();

		if (null != divertBlackholeForm.getEnableStatus()
				&& divertBlackholeForm.getEnableStatus().intValue() == 1) {
		    // a board blackhole whose inbound flow still exceeds the threshold is kept and reported again
            if(null != zonePolicyApplyForm.getBlackholeEnable()
                    && zonePolicyApplyForm.getBlackholeEnable() && 2 == divertBlackholeForm.getBlackholeMode().intValue()
                    && ipFlowBiggerBlackholeThreshold(zonePolicyApplyForm, divertBlackholeForm.getBlackIP())){
                stoptDivertBlackholeForm.setCreateTime(System.currentTimeMillis());
                this.saveDivertBlackhole(stoptDivertBlackholeForm);
                sendBlackholeStartAlarm(stoptDivertBlackholeForm);
                addOperaLog(571819L, stoptDivertBlackholeForm);
                return stoptDivertBlackholeForm;
            }
			Long deviceId = stoptDivertBlackholeForm.getDeviceId();
			String serviceProvider = stoptDivertBlackholeForm.getServiceProvider();
			// A null provider also passes this test, because only the empty string is excluded.
			if(null == deviceId && !"".equals(serviceProvider)){
				String ip = stoptDivertBlackholeForm.getBlackIP();

				ConfigBlackholeApiForm configBlackholeApiForm = configBlackholeService.getConfigApi(serviceProvider);
				String url = configBlackholeApiForm.getUrl();

				StringBuffer accessKey = new StringBuffer("null");
				if(null != configBlackholeApiForm.getUserName()) {
					 accessKey = new StringBuffer(configBlackholeApiForm.getUserName());
				}

				StringBuffer secretKey = new StringBuffer(dataProtectService.sdpDecrypt(configBlackholeApiForm.getPassword(), 0L));
				if("CTCC".equals(serviceProvider)){
					try {
                    	stoptDivertBlackholeForm.setServiceProvider(serviceProvider);
                    	stoptDivertBlackholeForm.setDeviceIP("--");
						stoptDivertBlackholeForm.setDeviceName("--");
                    	stoptDivertBlackholeForm.setZoneId(zoneId);
                    	if(isNotifyReleaseFirst()){
							// The notice uses the caller's form, so its mode and zone decide
							// whether a notice goes out.
							sendBlackHoleIp(divertBlackholeForm, "unblock");
						}
                		CloudCleanUtil.getInstance();
                		CloudCleanUtil.disableCloudClean4CTCC(url,accessKey,secretKey,ip,configBlackholeApiForm.getCertAlias());
						if(!isNotifyReleaseFirst()){
							sendBlackHoleIp(divertBlackholeForm, "unblock");
						}
						divertBlackholeForm.setEnableStatus(0);
						// Mode 1 rows are deleted once disabled. Other modes keep the row, saved
						// with status 0 through updateDivertPolicy.
						if(divertBlackholeForm.getMode().intValue()==1){
							logger.info("timeout, this is dynamic blackhole API, remove it. ip : "+ stoptDivertBlackholeForm.getBlackIP());
							removeDivertBlackhole(stoptDivertBlackholeForm);
						}else{
							logger.info("timeout, this is static blackhole API, only update it. ip : "+ stoptDivertBlackholeForm.getBlackIP());
							updateDivertPolicy(divertBlackholeForm);
						}
						if (!isRestful) {
							addOperaLog(0L, stoptDivertBlackholeForm);
						}
						sendBlackholeAPIAlarm(stoptDivertBlackholeForm,true);
					}catch(LegoCheckedException e){
						sendBlackholeAPIAlarm(stoptDivertBlackholeForm,true);
						sendBlackholeAPIAlarm(stoptDivertBlackholeForm,false);
						logger.error("stopAndDeleteDivertBlackhole CTCC error."+e.getMessage());
					}catch(Exception e){
						sendBlackholeAPIAlarm(stoptDivertBlackholeForm,true);
						sendBlackholeAPIAlarm(stoptDivertBlackholeForm,false);
						logger.error("stopAndDeleteDivertBlackhole CTCC fail."+e.getMessage());
					}
				}
			}else{
				try {
					AticDevice device = this.checkNEByMoId(stoptDivertBlackholeForm.getDeviceId());
					stoptDivertBlackholeForm.setDeviceIP(device.getIpAddress());
					stoptDivertBlackholeForm.setDeviceName(device.getName());
					stoptDivertBlackholeForm.setServiceProvider("--");
				} catch (LegoCheckedException e){
					// Any error other than a missing device propagates. For a missing device the
					// row is removed and the loop below still runs with the stored device id.
					if (e.getErrorCode() != 571811L) {
						throw e;
					}
					try {
						removeDivertBlackhole(stoptDivertBlackholeForm);
					} catch (Exception ex) {
						logger.error(e.getMessage());
					}
				}

				boolean canDeploy = true;
				int deployTimes = 0;
				// Each pass undeploys with isDel set, so success removes the row inside
				// exeCmdStopSingleDivertBlackhole. Example: the first two attempts throw and the
				// third succeeds. Unless isRestful is set, that writes two failure logs and one
				// success log, clears the alarm, and returns. If all three attempts fail, the
				// failed alarm is sent and the last exception is rethrown, with non-Lego failures
				// wrapped as 571805.
				while(canDeploy){

					deployTimes ++;
					logger.info("DeployTimes = " + deployTimes);
					canDeploy = false;
					try {
						DeviceProxy proxy = null;
						try {
							if (isNotifyReleaseFirst()) {
								sendBlackHoleIp(divertBlackholeForm, "unblock");
							}
							proxy = DeviceProxyFactory.createDeviceProxy(stoptDivertBlackholeForm.getDeviceId(), aticDeviceService);
							boolean isDel = true;
							exeCmdStopSingleDivertBlackhole(stoptDivertBlackholeForm, proxy, isDel);
							if (!isNotifyReleaseFirst()) {
								sendBlackHoleIp(divertBlackholeForm, "unblock");
							}
							if (!isRestful)
								addOperaLog(0L, stoptDivertBlackholeForm);
							sendBlackholeAlarm(stoptDivertBlackholeForm,true);
							// The return runs the inner finally first, so the proxy is closed and
							// the device unlocked before the caller continues.
							return stoptDivertBlackholeForm;
						} finally {
							closeProxyAndUnLockDevice(stoptDivertBlackholeForm.getDeviceId(), proxy);
						}
					} catch (LegoCheckedException e) {
						logger.error(e.getMessage());
						if (!isRestful)
							addOperaLog(e.getErrorCode(), stoptDivertBlackholeForm);
						if(deployTimes < RETRY_TIMES){
							canDeploy = true;
							try {
								// An interrupt during the pause is only logged, and the loop still
								// retries.
								Thread.sleep(1000L);
							} catch (InterruptedException e1) {
								logger.error("Failed to undeploy and need retry, Failed times = " + deployTimes);
							}
							logger.info("Failed to undeploy and need retry, Failed times = " + deployTimes);
						}else{

							sendBlackholeAlarm(stoptDivertBlackholeForm,false);
							throw e;
						}
					} catch (Exception e) {
						logger.error(e.getMessage());
						if (!isRestful)
							addOperaLog(1L, stoptDivertBlackholeForm);
						if(deployTimes < RETRY_TIMES){
							canDeploy = true;
							try {
								Thread.sleep(1000L);
							} catch (InterruptedException e1) {
								logger.error("Failed to undeploy and need retry, Failed times = " + deployTimes);
							}
							logger.info("Failed to undeploy and need retry, Failed times = " + deployTimes);
						}else{

							sendBlackholeAlarm(stoptDivertBlackholeForm,false);
							throw new LegoCheckedException(571805L, e);
						}
					}
				}
			}
		} else {
			// For a record that is not enabled, no device command runs. Zone mode 2 still gets an
			// unblock notice. Static API records (no device, provider set, mode other than 1) are
			// kept; everything else is logged and removed.
			if (2 == zonePolicyApplyForm.getBlackholeMode().intValue()) {
				sendBlackHoleIp(divertBlackholeForm, "unblock");
			}
			if((null == divertBlackholeForm.getDeviceId() && !"".equals(divertBlackholeForm.getServiceProvider())) && divertBlackholeForm.getMode().intValue() != 1){
				logger.warn("this is static blackhole API, don't remove. divertBlackhole ip : "+ divertBlackholeForm.getBlackIP());
				return stoptDivertBlackholeForm;
			}
			if (!isRestful)
				addOperaLog(0L, stoptDivertBlackholeForm);
			removeDivertBlackhole(stoptDivertBlackholeForm);
			return stoptDivertBlackholeForm;
		}
		return stoptDivertBlackholeForm;
	}

	/**
	 * Asks each zone device's collector for the IP's 70-second inbound flow and returns true on
	 * the first value strictly above the zone threshold. A device with no collector id, no
	 * collector record or no client, or whose RMI call fails, is skipped, so an unreachable
	 * collector counts as "not above". Collector info is cached per collector id for this call
	 * only. The threshold must be non-null whenever a flow value comes back, since the comparison
	 * unboxes it.
	 */
	private boolean ipFlowBiggerBlackholeThreshold(ZonePolicyApplyForm zonePolicyApplyForm,
			String blackholeIp){
		List<ZoneDeviceForm> deviceForms = zonePolicyApplyForm.getZoneDeviceForms();
		Long blackholeThreashold = zonePolicyApplyForm.getBlackholeThreshold();
		Map<Long, CollectorInfo> collectorMap = new HashMap<Long, CollectorInfo>();
		for (ZoneDeviceForm devForm : deviceForms) {
			Long collectId = collectorDeviceService.getCollectorIdByDevId(devForm.getDeviceId());
			if (null == collectId){
				logger.warn("ipFlowBiggerBlackholeThreshold error for: collector id is not found in t_collector_device table, deviceId : "+ devForm.getDeviceId());
				continue;
			}

			CollectorInfo collectorInfo = collectorMap.get(collectId);
			if (null == collectorInfo) {
				collectorInfo = collectorService.getCollectorInfo(collectId);
				if (null == collectorInfo) {
					continue;
				}
				collectorMap.put(collectId, collectorInfo);
			}
			DataStatService client = collectorRMIProxy.getDataStatService(collectorInfo
					.getIpAddress());
			if (null == client) {

				logger.warn("get collector service failed! collector ip:" + collectorInfo.getIpAddress());
				continue;
			}
			try {
				Long ipInFlow = client.get70secIpInboundInFLow(devForm.getDeviceIp(),
						blackholeIp, devForm.getDdosType(),zonePolicyApplyForm.getZoneId());

				if (ipInFlow != null && ipInFlow > blackholeThreashold){
					logger.warn("The blackhole cannot stop when timeout because of ipInflow>blackholeThreashold, "
									+ "ipInfolow=" + ipInFlow +", blackholeThreadshold=" + blackholeThreashold +", blackholeIp="+ blackholeIp
									+"deviceIP=" + devForm.getDeviceIp() +", deviceType="+devForm.getDdosType()
									+", zoneId="+zonePolicyApplyForm.getZoneId());
					return true;
				}
			} catch (RemoteException e) {
				logger.error("get70secIpInboundInFLow error from collcetor "+ collectorInfo.getIpAddress() +", blackholeIp=" + blackholeIp
					+", e.getMessage="+ e.getMessage());
			}
		}
		return false;
	}

	/**
	 * Fetches the config service from ServiceContext instead of the field. A true flag clears the
	 * API alarm, and a false flag raises the disable-failed alarm, both carrying the provider's
	 * unblock time and provider name. A null unblock time fails when unboxed to int.
	 */
	private void sendBlackholeAPIAlarm(DivertBlackholeForm stoptDivertBlackholeForm,
			boolean isSuccess) {
		IConfigBlackholeService service = ServiceContext.getInstance().getService("configBlackholeService", IConfigBlackholeService.class);
		ConfigBlackholeApiForm configApi = service.getConfigApi(stoptDivertBlackholeForm.getServiceProvider());
		int unBlockTime = configApi.getUnblockTime();
		String isp = configApi.getServiceProvider();
		if(isSuccess){
			blackholeAlarmHandler.clearBlackholeAPIAlarm(stoptDivertBlackholeForm.getDeviceName(),
					stoptDivertBlackholeForm.getDeviceIP(),stoptDivertBlackholeForm.getBlackIP()+'/'+stoptDivertBlackholeForm.getBlackMask(),
					stoptDivertBlackholeForm.getZoneId(),unBlockTime,isp);
		}else{
			blackholeAlarmHandler.disableBlackholeAPIFailedAlarm(stoptDivertBlackholeForm.getDeviceName(),stoptDivertBlackholeForm.getDeviceName(),
					stoptDivertBlackholeForm.getBlackIP()+'/'+stoptDivertBlackholeForm.getBlackMask(),stoptDivertBlackholeForm.getVpn(),
					stoptDivertBlackholeForm.getDeviceIP(),stoptDivertBlackholeForm.getDeviceId(),unBlockTime,isp);
		}
	}


    /**
     * Success clears an alarm that matches the record's kind. Board records (mode 2) of type 1
     * clear the NP alarm, using the enabled NP config keyed "ip/mask". Other board records clear
     * the board alarm. Everything else clears the zone alarm, with IPv6 compressed. On failure,
     * board type-1 records raise no alarm. The mask must be a prefix length, since it is parsed as
     * an int for the zone lookup.
     */
    private void sendBlackholeAlarm(DivertBlackholeForm stoptDivertBlackholeForm,
			boolean isSuccess) {
		if(isSuccess){
			String zoneName = AticDiversionUtil.getZoneInfoByIpMask(stoptDivertBlackholeForm.getBlackIP(),
					Integer.parseInt(stoptDivertBlackholeForm.getBlackMask()));
			if(2 == stoptDivertBlackholeForm.getBlackholeMode().intValue()){
				if(null != stoptDivertBlackholeForm.getBlackholeType() && stoptDivertBlackholeForm.getBlackholeType().intValue() == 1){
					String npIp = stoptDivertBlackholeForm.getBlackIP() + "/" + stoptDivertBlackholeForm.getBlackMask();
                    Map<String, ConfigBlackholeNp> divertBlackholeNpMap = blackholeNpDao.blackholeNpByEnableStatus();
					ConfigBlackholeNp configBlackholeNp = divertBlackholeNpMap.get(npIp);
					blackholeAlarmHandler.blackholeNpAlarmBoardClear(stoptDivertBlackholeForm, configBlackholeNp);
				} else{
					blackholeAlarmHandler.blackholeAlarmBoardClear(stoptDivertBlackholeForm.getDeviceName(),
							stoptDivertBlackholeForm.getDeviceIP(), stoptDivertBlackholeForm.getBlackIP()+'/'+stoptDivertBlackholeForm.getBlackMask(),
							stoptDivertBlackholeForm.getDeviceId());
				}
			}else{
				blackholeAlarmHandler.blackholeAlarmClear(zoneName,stoptDivertBlackholeForm.getDeviceName(),
						stoptDivertBlackholeForm.getDeviceIP(),IPUtil.compressIPv6(stoptDivertBlackholeForm.getBlackIP())+'/'+stoptDivertBlackholeForm.getBlackMask(),
						stoptDivertBlackholeForm.getVpn(),stoptDivertBlackholeForm.getDeviceId());
			}
		}else{
			String zoneName = AticDiversionUtil.getZoneInfoByIpMask(stoptDivertBlackholeForm.getBlackIP(),
					Integer.parseInt(stoptDivertBlackholeForm.getBlackMask()));
			if(2 == stoptDivertBlackholeForm.getBlackholeMode().intValue()){
				if(null == stoptDivertBlackholeForm.getBlackholeType() || stoptDivertBlackholeForm.getBlackholeType().intValue() != 1){
					blackholeAlarmHandler.blackholeAlarmBoardReportStopFailed(stoptDivertBlackholeForm.getDeviceName(),
							stoptDivertBlackholeForm.getBlackIP()+'/'+stoptDivertBlackholeForm.getBlackMask(), stoptDivertBlackholeForm.getDeviceIP(),
							stoptDivertBlackholeForm.getDeviceId());
				}
			}else{
				blackholeAlarmHandler.blackholeAlarmReportStopFailed(zoneName,stoptDivertBlackholeForm.getDeviceName(),IPUtil.compressIPv6(stoptDivertBlackholeForm.getBlackIP())+'/'+stoptDivertBlackholeForm.getBlackMask(),
						stoptDivertBlackholeForm.getVpn(), stoptDivertBlackholeForm.getDeviceIP(),stoptDivertBlackholeForm.getDeviceId());
			}
		}
	}

    /**
     * Raises the start alarm with the same branching as the clear in sendBlackholeAlarm: NP alarm
     * for board type 1, board alarm for other board records, zone alarm otherwise.
     */
    private void sendBlackholeStartAlarm(
            DivertBlackholeForm stoptDivertBlackholeForm) {
        String zoneName = AticDiversionUtil.getZoneInfoByIpMask(stoptDivertBlackholeForm.getBlackIP(),
                Integer.parseInt(stoptDivertBlackholeForm.getBlackMask()));
        if(2 == stoptDivertBlackholeForm.getBlackholeMode().intValue()){
            if(null != stoptDivertBlackholeForm.getBlackholeType() && stoptDivertBlackholeForm.getBlackholeType().intValue() == 1){
                String npIp = stoptDivertBlackholeForm.getBlackIP() + "/" + stoptDivertBlackholeForm.getBlackMask();
                Map<String, ConfigBlackholeNp> divertBlackholeNpMap = blackholeNpDao.blackholeNpByEnableStatus();
                ConfigBlackholeNp configBlackholeNp = divertBlackholeNpMap.get(npIp);
                blackholeAlarmHandler.blackholeNpAlarmBoardReport(stoptDivertBlackholeForm, configBlackholeNp);
            } else {
                blackholeAlarmHandler.blackholeAlarmBoardReport(stoptDivertBlackholeForm.getDeviceName(),stoptDivertBlackholeForm.getDeviceIP(),
                        stoptDivertBlackholeForm.getBlackIP() + '/'+stoptDivertBlackholeForm.getBlackMask(),stoptDivertBlackholeForm.getDeviceId());
            }
        } else {
            blackholeAlarmHandler.blackholeAlarmReport(zoneName,stoptDivertBlackholeForm.getDeviceName(),
                    stoptDivertBlackholeForm.getDeviceIP(),stoptDivertBlackholeForm.getBlackIP()+'/'+stoptDivertBlackholeForm.getBlackMask(),
                    stoptDivertBlackholeForm.getVpn(),stoptDivertBlackholeForm.getDeviceId());
        }
    }



	/**
	 * A VTY-based stop and delete with no retries, no operation logs and no API alarms. The zone
	 * policy comes from the caller's form. A missing device removes the row, and every
	 * device-lookup error is rethrown. Provider failures are only logged, and the form is returned
	 * as if nothing had happened.
	 */
	@Override
	public DivertBlackholeForm stopAndDeleteDivertBlackholeVty(DivertBlackholeForm divertBlackholeForm) {
		if (null == divertBlackholeForm || null == divertBlackholeForm.getId())
			throw new LegoCheckedException(571809L);

		DivertBlackholeForm stoptDivertBlackholeForm = getDivertBlackholeByIdWithoutNEInfo(divertBlackholeForm.getId());
		ZonePolicyApplyForm zonePolicyApplyForm = getZonePolicyForm(divertBlackholeForm);
		if (null != divertBlackholeForm.getEnableStatus()
				&& divertBlackholeForm.getEnableStatus().intValue() == 1) {
			Long deviceId = stoptDivertBlackholeForm.getDeviceId();
			String serviceProvider = stoptDivertBlackholeForm.getServiceProvider();
			if(null == deviceId && !"".equals(serviceProvider)){
				String ip = stoptDivertBlackholeForm.getBlackIP();

				ConfigBlackholeApiForm configBlackholeApiForm = configBlackholeService.getConfigApi(serviceProvider);
				String url = configBlackholeApiForm.getUrl();

				StringBuffer accessKey = new StringBuffer("null");
				if(null != configBlackholeApiForm.getUserName()) {
					 accessKey = new StringBuffer(configBlackholeApiForm.getUserName());
				}

				StringBuffer secretKey = new StringBuffer(dataProtectService.sdpDecrypt(configBlackholeApiForm.getPassword(), 0L));
				if("CTCC".equals(serviceProvider)){
					try {
						if(isNotifyReleaseFirst()){
							logger.info("mode: "+divertBlackholeForm.getMode());
							sendBlackHoleIp(divertBlackholeForm, "unblock");
						}
                		CloudCleanUtil.getInstance();
                		CloudCleanUtil.disableCloudClean4CTCC(url,accessKey,secretKey,ip,configBlackholeApiForm.getCertAlias());
						if(!isNotifyReleaseFirst()){
							logger.info("mode: "+divertBlackholeForm.getMode());
							sendBlackHoleIp(divertBlackholeForm, "unblock");
						}
                		divertBlackholeForm.setEnableStatus(0);
                		removeDivertBlackhole(stoptDivertBlackholeForm);
					}catch(LegoCheckedException e){
						logger.error("stopAndDeleteDivertBlackhole CTCC error."+e.getMessage());
					}catch(Exception e){
						logger.error("stopAndDeleteDivertBlackhole CTCC fail."+e.getMessage());
					}
				}
			}else{
				try {
					AticDevice device = this.checkNEByMoId(stoptDivertBlackholeForm.getDeviceId());
					stoptDivertBlackholeForm.setDeviceIP(device.getIpAddress());
					stoptDivertBlackholeForm.setDeviceName(device.getName());
					stoptDivertBlackholeForm.setServiceProvider("--");
				} catch (LegoCheckedException e){
					if (e.getErrorCode() == 571811L) {
						try {
							removeDivertBlackhole(stoptDivertBlackholeForm);
						} catch (Exception ex) {
							logger.error(e.getMessage());
						}
					}
					throw e;
				}

				try {
					if (isNotifyReleaseFirst()) {
						sendBlackHoleIp(divertBlackholeForm, "unblock");
					}
					boolean isDel = true;
					// isDel is set, so on success, or on a tolerated or missing-device code, the
					// row is deleted inside the call after its final status is saved.
					exeCmdStopSingleDivertBlackholeVty(stoptDivertBlackholeForm, isDel);
					if (!isNotifyReleaseFirst()) {
						sendBlackHoleIp(divertBlackholeForm, "unblock");
					}
					return stoptDivertBlackholeForm;
				} catch (DataAccessException e) {
					logger.error(e.getMessage());
					throw new LegoCheckedException(571804L, e);
				} catch (LegoCheckedException e) {
					logger.error(e.getMessage());
					throw e;
				} catch (Exception e) {
					logger.error(e.getMessage());
					throw new LegoCheckedException(571805L, e);
				}
			}
		} else {
			if (2 == zonePolicyApplyForm.getBlackholeMode().intValue()) {
				sendBlackHoleIp(divertBlackholeForm, "unblock");
			}
			removeDivertBlackhole(stoptDivertBlackholeForm);
			return stoptDivertBlackholeForm;
		}
		return stoptDivertBlackholeForm;
	}

	/**
	 * Disables without deleting. A provider record is disabled at the provider and saved with
	 * status 0. A device record is undeployed with isDel false, so the row stays with its new
	 * status. Groups hold one operation each, so a group failure adds 1 to fail.
	 */
	@SuppressWarnings("rawtypes")
	@Override
	public BatchOperationResult stopDivertBlackholes(
			List<BatchOperation> boList) {
		if (isCollectionEmpty(boList)) { throw new LegoCheckedException(
				571809L); }
		BatchOperationResult result = new BatchOperationResult();
		result.setResult(boList);
		Map<String, List<BatchOperation>> divertBlackholesMap = groupDivertBlackholesByDevice(result);
		int fail = result.getFailCount();
		Set<Map.Entry<String, List<BatchOperation>>> set = divertBlackholesMap
				.entrySet();
		for (Map.Entry<String, List<BatchOperation>> entry : set) {
			List<BatchOperation> deviceBoList = entry.getValue();
			try {
				for (BatchOperation bo : deviceBoList) {
					DivertBlackholeForm divertBlackholeForm = (DivertBlackholeForm) bo
							.getExtTargetId();
					String ip = divertBlackholeForm.getBlackIP();
					String key = divertBlackholeForm.getServiceProvider();

					ConfigBlackholeApiForm configBlackholeApiForm = configBlackholeService
							.getConfigApi(key);
					String url = configBlackholeApiForm.getUrl();
					StringBuffer accessKey = new StringBuffer("null");
					if(null != configBlackholeApiForm.getUserName()) {
						 accessKey = new StringBuffer(configBlackholeApiForm.getUserName());
					}
					StringBuffer secretKey = new StringBuffer(dataProtectService.sdpDecrypt(configBlackholeApiForm.getPassword(), 0L));
					ZonePolicyApplyForm zonePolicyApplyForm = getZonePolicyForm(divertBlackholeForm);
					if("CTCC".equals(key)){
						try {
							// No notice goes out for a dynamic record (mode 1) whose zone uses
							// blackholeMode 2. Example: mode 1 with zone mode 2 skips both
							// notices; mode 0 with zone mode 2 sends one.
							if (isNotifyReleaseFirst() && !(1 == divertBlackholeForm.getMode().intValue() && 2 == zonePolicyApplyForm.getBlackholeMode().intValue())) {
								logger.info("mode: "+divertBlackholeForm.getMode());
								sendBlackHoleIp(divertBlackholeForm, "unblock");
							}
                    		CloudCleanUtil.getInstance();
                    		CloudCleanUtil.disableCloudClean4CTCC(url,accessKey,secretKey,ip,configBlackholeApiForm.getCertAlias());
							if (!isNotifyReleaseFirst() && !(1 == divertBlackholeForm.getMode().intValue() && 2 == zonePolicyApplyForm.getBlackholeMode().intValue())) {
								logger.info("mode: "+divertBlackholeForm.getMode());
								sendBlackHoleIp(divertBlackholeForm, "unblock");
							}
                    		divertBlackholeForm.setEnableStatus(0);
                    		updateDivertPolicy(divertBlackholeForm);
                        } catch (LegoCheckedException e) {
                        	batchDivertBlackholeFailed(e.getErrorCode(), e.getParameters(), e.getMessage(), deviceBoList);
							fail += deviceBoList.size();
							logger.error("disable CTCC error");
						} catch (Exception e) {
							batchDivertBlackholeFailed(571805L, null, e.getMessage(), deviceBoList);
							fail += deviceBoList.size();
							logger.error("disable CTCC fail");
						}
					} else {
						Long deviceId = divertBlackholeForm.getDeviceId();
						AticDevice device = this.checkNEByMoId(deviceId);

						DeviceProxy proxy = null;
						try {
							// As in startDivertBlackholes, the proxy opens before the error check,
							// and the finally block below closes it for skipped operations too.
							proxy = DeviceProxyFactory.createDeviceProxy(deviceId, aticDeviceService);
							if (bo.getErrorCode() > 0L) {
								logger.error("bo has error");
								continue;
							}
							try {
								if (isNotifyReleaseFirst() && !(1 == divertBlackholeForm.getMode().intValue() && 2 == zonePolicyApplyForm.getBlackholeMode().intValue())) {
									sendBlackHoleIp(divertBlackholeForm, "unblock");
								}
								divertBlackholeForm.setDeviceIP(device.getIpAddress());
								divertBlackholeForm.setDeviceName(device.getName());
								boolean isDel = false;
								exeCmdStopSingleDivertBlackhole(divertBlackholeForm, proxy, isDel);
								if (!isNotifyReleaseFirst() && !(1 == divertBlackholeForm.getMode().intValue() && 2 == zonePolicyApplyForm.getBlackholeMode().intValue())) {
									sendBlackHoleIp(divertBlackholeForm, "unblock");
								}
							} catch (DataAccessException e) {
								fail++;
								bo.setErrorCode(571804L);
								logger.error(e.getMessage());
							} catch (LegoCheckedException e) {
								fail++;
								bo.setErrorCode(e.getErrorCode());
								bo.setDetailParam(e.getParameters());
								logger.error(e.getMessage());
							} catch (Exception e) {
								fail++;
								bo.setErrorCode(571805L);
								logger.error(e.getMessage());
							}
						} finally {
							closeProxyAndUnLockDevice(deviceId, proxy);
						}
					}
				}
			} catch (LegoCheckedException e) {
				batchDivertBlackholeFailed(e.getErrorCode(), e.getParameters(),
						e.getMessage(), deviceBoList);
				fail += deviceBoList.size();
				logger.error(e.getMessage());
			} catch (RuntimeException e) {
				batchDivertBlackholeFailed(
						571805L, null,
						e.getMessage(), deviceBoList);
				fail += deviceBoList.size();
				logger.error(e.getMessage());
			}
		}
		result.setFailCount(fail);
		result.setTotalCount(boList.size());
		result.setSucceedCount(boList.size() - fail);
		logger.info("Batch stop DivertBlackhole result : success : "
				+ result.getSucceedCount() + ", failed : "
				+ result.getFailCount() + ", total : " + result.getTotalCount());
		return result;
	}

	/**
	 * Saves the form first through updateDivertPolicy, which keeps its status as the fallback. It
	 * then builds the board or normal undeploy command, runs it, and clears the alarm on success.
	 * Code 571802 is tolerated as success. 571814 is tolerated only when isDel is set and the code
	 * came from the command output. The finally block always saves the outcome, and when isDel is
	 * set it deletes the row on code 1 or 571811, even though 571811 is still rethrown.
	 */
	private void exeCmdStopSingleDivertBlackhole(
			DivertBlackholeForm stoptDivertBlackholeForm, DeviceProxy proxy,
			boolean isDel) {
		Integer errorCode = 0;
		LegoCheckedException exception = null;
		Integer enableStatusDB = null;
		try {
			enableStatusDB = updateDivertPolicy(stoptDivertBlackholeForm);

			String command = null;
			if (2 == stoptDivertBlackholeForm.getBlackholeMode().intValue()) {
				command = AticDiversionUtil.getDivertBoardBlackholeCommand(
						stoptDivertBlackholeForm,
						COMMAND_UNDEPLOY_DIVERT_BLACKHOLE_ID);
			} else {
				command = AticDiversionUtil.getDivertBlackholeCommand(
						stoptDivertBlackholeForm,
						COMMAND_UNDEPLOY_DIVERT_BLACKHOLE_ID);
			}
			logger.info("undeploy command is " + getcleanedMessage(command));
			String cmdResult = proxy.executeCommand(command);
			logger.info("undeploy cmdResult is " + cmdResult);
			errorCode = cmdResult(cmdResult);
			logger.info("undeploy command result errorCode  is " + errorCode);
			checkCmdResult(errorCode, cmdResult);
			logger.info("start to clear blachole divert alarm. stoptDivertBlackholeForm:" + getcleanedMessage(stoptDivertBlackholeForm.toString()));
			sendBlackholeAlarm(stoptDivertBlackholeForm,true);
		} catch (LegoCheckedException e) {
			if (e.getErrorCode() == 571802L) {
				errorCode = 1;
				logger.warn(e.getMessage());
			} else if (isDel && errorCode.intValue() == 571814) {
				errorCode = 1;
				logger.warn(e.getMessage());
			} else {
				// The LegoCheckedException's long code is narrowed to Integer through its text, so
				// resetDivertBlackholeStatus and the delete test see the same value.
				errorCode = Integer.valueOf(String.valueOf(e.getErrorCode()));
				exception = e;
				throw exception;
			}
		} catch (DataAccessException e) {
			logger.error(e.getMessage());
			errorCode = 571804;
			exception = new LegoCheckedException(errorCode.intValue(), e);
			throw exception;
		} catch (Exception e) {
			logger.error(e.getMessage());
			errorCode = 571805;
			exception = new LegoCheckedException(errorCode.intValue(), e);
			throw exception;
		} finally {
			// The status is saved before any delete, so a save failure throws from finally and
			// replaces the original exception. Example: with isDel set and output code 571814,
			// errorCode becomes 1, status 0 is saved, the row is deleted, and nothing is thrown.
			Integer enableStatus = resetDivertBlackholeStatus(errorCode, false, enableStatusDB);
			blackholeOperCompleted(stoptDivertBlackholeForm, 2, enableStatus, errorCode);
			if (isDel && (errorCode.intValue() == 1 || errorCode.intValue() == 571811)) {
				removeDivertBlackhole(stoptDivertBlackholeForm);
			}
		}
	}

	/**
	 * Same flow as exeCmdStopSingleDivertBlackhole, but the command is sent by device id with
	 * "return" and "system" before it. Index 2 of the results is therefore the undeploy command's
	 * own output. The alarm clearing is inline and uses the IP as stored.
	 */
	private void exeCmdStopSingleDivertBlackholeVty(
			DivertBlackholeForm stoptDivertBlackholeForm, boolean isDel) {
		Integer errorCode = 0;
		LegoCheckedException exception = null;
		Integer enableStatusDB = null;
		try {
			enableStatusDB = updateDivertPolicy(stoptDivertBlackholeForm);

			String command = null;
			if (2 == stoptDivertBlackholeForm.getBlackholeMode().intValue()) {
				command = AticDiversionUtil.getDivertBoardBlackholeCommand(
						stoptDivertBlackholeForm,
						COMMAND_UNDEPLOY_DIVERT_BLACKHOLE_ID);
			} else {
				command = AticDiversionUtil.getDivertBlackholeCommand(
						stoptDivertBlackholeForm,
						COMMAND_UNDEPLOY_DIVERT_BLACKHOLE_ID);
			}
			logger.info("undeploy command is " + getcleanedMessage(command));
			List<String> cmdList = new ArrayList<String>();
			cmdList.add("return");
			cmdList.add("system");
			cmdList.add(command);
			String cmdResult = (CmdUtil.execCmds(
					stoptDivertBlackholeForm.getDeviceId(), cmdList)).get(2);
			logger.info("undeploy cmdResult is " + cmdResult);
			errorCode = cmdResult(cmdResult);
			logger.info("undeploy command result errorCode  is " + errorCode);
			checkCmdResult(errorCode, cmdResult);

			logger.info("start to clear blachole divert alarm. stoptDivertBlackholeForm:" + getcleanedMessage(stoptDivertBlackholeForm.toString()));
			String zoneName = AticDiversionUtil.getZoneInfoByIpMask(stoptDivertBlackholeForm.getBlackIP(),
					Integer.parseInt(stoptDivertBlackholeForm.getBlackMask()));
			if(2 == stoptDivertBlackholeForm.getBlackholeMode().intValue()){
				if(null != stoptDivertBlackholeForm.getBlackholeType() && stoptDivertBlackholeForm.getBlackholeType().intValue() == 1){
					String npIp = stoptDivertBlackholeForm.getBlackIP() + "/" + stoptDivertBlackholeForm.getBlackMask();
                    Map<String, ConfigBlackholeNp> divertBlackholeNpMap = blackholeNpDao.blackholeNpByEnableStatus();
					ConfigBlackholeNp configBlackholeNp = divertBlackholeNpMap.get(npIp);
					blackholeAlarmHandler.blackholeNpAlarmBoardClear(stoptDivertBlackholeForm, configBlackholeNp);
				} else{
					blackholeAlarmHandler.blackholeAlarmBoardClear(stoptDivertBlackholeForm.getDeviceName(),
							stoptDivertBlackholeForm.getDeviceIP(), stoptDivertBlackholeForm.getBlackIP()+'/'+stoptDivertBlackholeForm.getBlackMask(),
							stoptDivertBlackholeForm.getDeviceId());
				}
			} else {
				blackholeAlarmHandler.blackholeAlarmClear(zoneName,stoptDivertBlackholeForm.getDeviceName(),
						stoptDivertBlackholeForm.getDeviceIP(),stoptDivertBlackholeForm.getBlackIP()+'/'+stoptDivertBlackholeForm.getBlackMask(),
						stoptDivertBlackholeForm.getVpn(), stoptDivertBlackholeForm.getDeviceId());
			}
		} catch (LegoCheckedException e) {
			if (e.getErrorCode() == 571802L) {
				errorCode = 1;
				logger.warn(e.getMessage());
			} else if (isDel && errorCode.intValue() == 571814) {
				errorCode = 1;
				logger.warn(e.getMessage());
			} else {
				errorCode = Integer.valueOf(String.valueOf(e.getErrorCode()));
				exception = e;
				throw exception;
			}
		} catch (DataAccessException e) {
			logger.error(e.getMessage());
			errorCode = 571804;
			exception = new LegoCheckedException(errorCode.intValue(), e);
			throw exception;
		} catch (Exception e) {
			logger.error(e.getMessage());
			errorCode = 571805;
			exception = new LegoCheckedException(errorCode.intValue(), e);
			throw exception;
		} finally {
			Integer enableStatus = resetDivertBlackholeStatus(errorCode, false, enableStatusDB);
			blackholeOperCompleted(stoptDivertBlackholeForm, 2, enableStatus, errorCode);
			if (isDel && (errorCode.intValue() == 1 || errorCode.intValue() == 571811)) {
				removeDivertBlackhole(stoptDivertBlackholeForm);
			}
		}
	}


	/**
	 * Runs while holding the set's own monitor, because the set is a static HashSet shared by
	 * every instance.
	 */
	private static void removeCurrentDevice(Long deviceId) {
		synchronized (currentDeviceSet) {
			currentDeviceSet.remove(deviceId);
		}
	}

	/**
	 * A null id throws 571812 and an unknown device throws 571811. Several callers catch 571811
	 * specifically to delete the rows of a vanished device.
	 */
	private AticDevice checkNEByMoId(Long deviceId) {
		if (null == deviceId)
			throw new LegoCheckedException(571812L);
		AticDevice device = aticDeviceService.getDeviceByMoid(deviceId);
		if (null == device)
			throw new LegoCheckedException(571811L);

		return device;
	}


	/**
	 * Stop only, for device records: isDel is false, so the row stays with its new status. A
	 * record without a device fails with 571812 from checkNEByMoId. The proxy is closed even when
	 * the stop throws. Errors map to 571804, rethrown as they are, or 571805.
	 */
	@Override
	public DivertBlackholeForm stopSingleDivertBlackhole(DivertBlackholeForm divertBlackholeForm) {

		if (null == divertBlackholeForm || null == divertBlackholeForm.getId())
			throw new LegoCheckedException(571809L);
		DivertBlackholeForm stoptDivertBlackholeForm = null;
		try {
			stoptDivertBlackholeForm = getDivertBlackholeByIdWithoutNEInfo(divertBlackholeForm.getId());
			AticDevice device = this.checkNEByMoId(stoptDivertBlackholeForm.getDeviceId());
			stoptDivertBlackholeForm.setDeviceIP(device.getIpAddress());
			stoptDivertBlackholeForm.setDeviceName(device.getName());
			DeviceProxy proxy = null;
			try {
				proxy = DeviceProxyFactory.createDeviceProxy(stoptDivertBlackholeForm.getDeviceId(), aticDeviceService);
				boolean isDel = false;
				exeCmdStopSingleDivertBlackhole(stoptDivertBlackholeForm, proxy, isDel);
				return stoptDivertBlackholeForm;
			}finally {
				closeProxyAndUnLockDevice(stoptDivertBlackholeForm.getDeviceId(), proxy);
			}

		} catch (DataAccessException e) {
			logger.error(e.getMessage());
			throw new LegoCheckedException(571804L, e);
		} catch (LegoCheckedException e) {
			logger.error(e.getMessage());
			throw e;
		} catch (Exception e) {
			logger.error(e.getMessage());
			throw new LegoCheckedException(571805L, e);
		}
	}

	/**
	 * Fails with 571803 for an unknown id. No device lookup is made, so device name and IP are
	 * whatever the copy left, and callers fill them in.
	 */
	private DivertBlackholeForm getDivertBlackholeByIdWithoutNEInfo(Long id) {
		DivertBlackhole divertBlackhole = divertBlackholeDao.get(id);
		if (null == divertBlackhole)
			throw new LegoCheckedException(571803L);
		DivertBlackholeForm divertBlackholeForm = AticUtil.copyProperties(divertBlackhole,
				new DivertBlackholeForm());
		return divertBlackholeForm;
	}

	/**
	 * Fails with 571803 for an unknown id. A record with a device gets its name and IP. If the
	 * device is missing, the failure is logged and the form comes back without them. A record
	 * without a device shows "--" as its IP.
	 */
	@Override
	public DivertBlackholeForm getDivertBlackholeById(Long id) {
		DivertBlackhole divertBlackhole = divertBlackholeDao.get(id);

		if (null == divertBlackhole) { throw new LegoCheckedException(
				571803L); }
		DivertBlackholeForm divertBlackholeForm = AticUtil.copyProperties(divertBlackhole,
				new DivertBlackholeForm());
		try {
			Long deviceId = divertBlackhole.getDeviceId();
			if (null != deviceId){
			    AticDevice device = aticDeviceService.getDeviceByMoid(deviceId);
	            divertBlackholeForm.setDeviceName(device.getName());
	            divertBlackholeForm.setDeviceIP(device.getIpAddress());
            } else{
                divertBlackholeForm.setDeviceIP("--");
                divertBlackholeForm.setBlackMask(divertBlackhole.getBlackMask());
                divertBlackholeForm.setServiceProvider(divertBlackhole.getServiceProvider());
            }

		} catch (Exception e) {
			logger.error(e.getMessage());
		}

		return divertBlackholeForm;
	}

	/**
	 * Maps a command outcome to the status to save. Code 1 gives 1 for a start and 0 for a stop.
	 * 571801 on a start gives 1. 571802 on a stop gives 0. 571814 gives 0 in both directions. Any
	 * other code falls back to enableStatusDB, which is null when updateDivertPolicy itself
	 * failed. Example: a stop failing with 571805 saves the status the form held before the
	 * command.
	 */
	private Integer resetDivertBlackholeStatus(Integer errorCode,
			boolean isEnableDivertBlackhole, Integer enableStatusDB) {

		Integer enableStatus = null;
		if (errorCode.intValue() == 1)
			if (isEnableDivertBlackhole)
				enableStatus = 1;
			else
				enableStatus = 0;
		else if (isEnableDivertBlackhole
				&& errorCode.intValue() == 571801)
			enableStatus = 1;
		else if (!isEnableDivertBlackhole
				&& errorCode.intValue() == 571802)
			enableStatus = 0;
		else if(errorCode.intValue() == 571814){
			enableStatus = 0;
		} else{
			enableStatus = enableStatusDB;
		}
		return enableStatus;
	}

	/**
	 * Replaces CR and LF with underscores so that each log entry stays on one line, and turns null
	 * into an empty string.
	 */
	private String getcleanedMessage(String message) {
		if ((message == null)) { return ""; }
		message = message.replace('\n', '_').replace('\r', '_');
		return message;
	}

	/**
	 * Mirrors the stop flow with the deploy command. Code 571801 counts as success, the status is
	 * resolved with isEnableDivertBlackhole set, and the finally block saves it. No alarm is sent
	 * and no row is deleted.
	 */
	private void exeCmdStartDivertBlackhole(
			DivertBlackholeForm startDivertBlackholeForm, DeviceProxy proxy) {
		Integer errorCode = 0;
		LegoCheckedException exception = null;
		Integer enableStatusDB = null;
		try {
			enableStatusDB = updateDivertPolicy(startDivertBlackholeForm);

			String command = null;
			if (2 == startDivertBlackholeForm.getBlackholeMode().intValue()) {
				command = AticDiversionUtil.getDivertBoardBlackholeCommand(
						startDivertBlackholeForm,
						COMMAND_DEPLOY_DIVERT_BLACKHOLE_ID);
			} else {
				command = AticDiversionUtil.getDivertBlackholeCommand(
						startDivertBlackholeForm,
						COMMAND_DEPLOY_DIVERT_BLACKHOLE_ID);
			}

			logger.info("deploy command is " + getcleanedMessage(command));

			String cmdResult = proxy.executeCommand(command);

			logger.info("deploy cmdResult is " + getcleanedMessage(cmdResult));

			errorCode = cmdResult(cmdResult);

			logger.info("deploy command result errorCode  is " + errorCode);
			checkCmdResult(errorCode, cmdResult);
		} catch (LegoCheckedException e) {
			if (e.getErrorCode() == 571801L){
				errorCode = 1;
				logger.warn(e.getMessage());
			}else{
				errorCode = Integer.valueOf(String.valueOf(e.getErrorCode()));
				exception = e;
				throw exception;
			}

		} catch (DataAccessException e) {
			errorCode = 571804;
			exception = new LegoCheckedException(errorCode.intValue(), e);
			throw exception;
		} catch (Exception e) {
			errorCode = 571805;
			exception = new LegoCheckedException(errorCode.intValue(), e);
			throw exception;
		} finally {
			Integer enableStatus = resetDivertBlackholeStatus(errorCode, true, enableStatusDB);
			blackholeOperCompleted(startDivertBlackholeForm, 1,	enableStatus, errorCode);
		}
	}

	/**
	 * Mirrors exeCmdStartDivertBlackhole, but sends "return", "system" and the command by device
	 * id, and reads the command's output from index 2.
	 */
	private void exeCmdStartDivertBlackholeVty(
			DivertBlackholeForm startDivertBlackholeForm) {
		Integer errorCode = 0;
		LegoCheckedException exception = null;
		Integer enableStatusDB = null;
		try {
			enableStatusDB = updateDivertPolicy(startDivertBlackholeForm);

			String command = null;
			if (2 == startDivertBlackholeForm.getBlackholeMode().intValue()) {
				command = AticDiversionUtil.getDivertBoardBlackholeCommand(
						startDivertBlackholeForm,
						COMMAND_DEPLOY_DIVERT_BLACKHOLE_ID);
			} else {
				command = AticDiversionUtil.getDivertBlackholeCommand(
						startDivertBlackholeForm,
						COMMAND_DEPLOY_DIVERT_BLACKHOLE_ID);
			}

			logger.info("deploy command is " + getcleanedMessage(command));
			List<String> cmdList = new ArrayList<String>();
			cmdList.add("return");
			cmdList.add("system");
			cmdList.add(command);
			String cmdResult = (CmdUtil.execCmds(
					startDivertBlackholeForm.getDeviceId(), cmdList)).get(2);

			logger.info("deploy cmdResult is " + getcleanedMessage(cmdResult));

			errorCode = cmdResult(cmdResult);

			logger.info("deploy command result errorCode  is " + errorCode);
			checkCmdResult(errorCode, cmdResult);
		} catch (LegoCheckedException e) {
			if (e.getErrorCode() == 571801L){
				errorCode = 1;
				logger.warn(e.getMessage());
			}else{
				errorCode = Integer.valueOf(String.valueOf(e.getErrorCode()));
				exception = e;
				throw exception;
			}

		} catch (DataAccessException e) {
			errorCode = 571804;
			exception = new LegoCheckedException(errorCode.intValue(), e);
			throw exception;
		} catch (Exception e) {
			errorCode = 571805;
			exception = new LegoCheckedException(errorCode.intValue(), e);
			throw exception;
		} finally {
			Integer enableStatus = resetDivertBlackholeStatus(errorCode, true,enableStatusDB);
			blackholeOperCompleted(startDivertBlackholeForm, 1, enableStatus,
					errorCode);
		}
	}


	/**
	 * The inner finally unlocks the device even when close throws. The outer catch only logs, so a
	 * cleanup error never replaces the exception already leaving the caller's try. A null proxy is
	 * allowed.
	 */
	private void closeProxyAndUnLockDevice(Long deviceId, DeviceProxy proxy) {
		try{
			try{
				if (proxy != null)
					proxy.close();
			}finally{
				removeCurrentDevice(deviceId);
			}
		}catch(Exception e){
			logger.error(e.getMessage());
		}

	}

	/**
	 * Loads the stored record and takes the zone policy from the caller's form. The provider path
	 * and the device path share one gate. A device proxy is created only when the gate passes, so
	 * a flow-triggered dynamic record in a zone with blackholeMode 2 is notified but neither
	 * enabled nor deployed. The returned form gets device fields and the caller's enableStatus,
	 * not the status the command saved.
	 */
	@Override
	public DivertBlackholeForm startDivertBlackhole(DivertBlackholeForm divertBlackholeForm) {
		if (null == divertBlackholeForm || null == divertBlackholeForm.getId())
			throw new LegoCheckedException(571809L);

        DivertBlackholeForm startDivertBlackholeForm = null;
		DeviceProxy proxy = null;
		try {
			startDivertBlackholeForm = getDivertBlackholeByIdWithoutNEInfo(divertBlackholeForm.getId());
			Long deviceId = startDivertBlackholeForm.getDeviceId();
			if(null == deviceId){

				String serviceProvider = startDivertBlackholeForm.getServiceProvider();
				Map<String,String> params = new HashMap<String,String>();

                String ip = startDivertBlackholeForm.getBlackIP();
                String mask = startDivertBlackholeForm.getBlackMask();

                ConfigBlackholeApiForm configBlackholeApiForm = configBlackholeService.getConfigApi(serviceProvider);
                String url = configBlackholeApiForm.getUrl();
                StringBuffer accessKey = new StringBuffer("null");
				if(null != configBlackholeApiForm.getUserName()) {
					accessKey = new StringBuffer(configBlackholeApiForm.getUserName());
				}
                StringBuffer secretKey = new StringBuffer(dataProtectService.sdpDecrypt(configBlackholeApiForm.getPassword(), 0L));

            	String defendScope = configBlackholeApiForm.getDefendScope();
	            Integer unblockTime = configBlackholeApiForm.getUnblockTime();
                params.put("ipMask", ip + "/" + mask);
                params.put("unblockTime", String.valueOf(unblockTime.intValue()*60));
                if("CTCC".equals(serviceProvider)){
					params.put("zone", defendScope);
					params.put("alias", configBlackholeApiForm.getCertAlias());
	                try {
	                	ZonePolicyApplyForm zonePolicyApplyForm = getZonePolicyForm(divertBlackholeForm);
	                	startDivertBlackholeForm.setDynamicBlackholeMode(zonePolicyApplyForm.getBlackholeMode());
	                	if(isNotifyFirst()){
							sendBlackHoleIp(divertBlackholeForm, "block");
						}
	                	// Example: mode 1, zone mode 2 and isFlowTrigger true skips the provider
	                	// call. The row is still saved with the caller's form. A missing zone id
	                	// makes the zone mode 1, so the gate passes.
	                	if (0 == divertBlackholeForm.getMode().intValue() || 1 == zonePolicyApplyForm.getBlackholeMode().intValue() ||
	                			(2 == zonePolicyApplyForm.getBlackholeMode().intValue() && !divertBlackholeForm.isFlowTrigger())){
							CloudCleanUtil.getInstance().enableCloudClean4CTCC(url,accessKey,secretKey,params);
							divertBlackholeForm.setEnableStatus(1);
	                	}
						if(!isNotifyFirst()){
							sendBlackHoleIp(divertBlackholeForm, "block");
						}
						// Saves the caller's form, not the loaded one, so its fields become the
						// stored values.
						updateDivertPolicy(divertBlackholeForm);
                    } catch (LegoCheckedException e) {
						logger.error("enable CTCC fail."+e.getMessage());
						throw new LegoCheckedException(e.getErrorCode(),e);
					} catch (Exception e) {
						logger.error("enable CTCC fail."+e.getMessage());
						throw new LegoCheckedException(571805L, e);
					}
                }
			}else{
				AticDevice device = this.checkNEByMoId(deviceId);
				startDivertBlackholeForm.setDeviceIP(device.getIpAddress());
				startDivertBlackholeForm.setDeviceName(device.getName());
				startDivertBlackholeForm.setServiceProvider("--");
				ZonePolicyApplyForm zonePolicyApplyForm = getZonePolicyForm(divertBlackholeForm);
				startDivertBlackholeForm.setDynamicBlackholeMode(zonePolicyApplyForm.getBlackholeMode());
				try {
					if (isNotifyFirst()) {
						sendBlackHoleIp(divertBlackholeForm, "block");
					}
					logger.info("zonePolicyApplyForm : "+zonePolicyApplyForm);
					if(0 == divertBlackholeForm.getMode().intValue() || 1 == zonePolicyApplyForm.getBlackholeMode().intValue() ||
							(2 == zonePolicyApplyForm.getBlackholeMode().intValue() && !divertBlackholeForm.isFlowTrigger())){
						proxy = DeviceProxyFactory.createDeviceProxy(deviceId, aticDeviceService);
						exeCmdStartDivertBlackhole(startDivertBlackholeForm, proxy);
					}
					if (!isNotifyFirst()) {
						sendBlackHoleIp(divertBlackholeForm, "block");
					}
				} finally {
					closeProxyAndUnLockDevice(deviceId, proxy);
				}
			}
		} catch (DataAccessException e) {
			logger.error(e.getMessage());
			throw new LegoCheckedException(571804L, e);
		} catch (LegoCheckedException e) {
			logger.error(e.getMessage());
			throw e;
		} catch (RuntimeException e) {
			logger.error(e.getMessage());
			throw new LegoCheckedException(571805L, e);
		}

		// The record is reloaded from device data after the try. A failed lookup here is only
		// logged, because the command has already run.
		if (null == startDivertBlackholeForm.getDeviceId()) {
			startDivertBlackholeForm.setDeviceIP("--");
			startDivertBlackholeForm.setDeviceId(null);
			startDivertBlackholeForm.setDeviceName("--");
			startDivertBlackholeForm.setEnableStatus(divertBlackholeForm.getEnableStatus());
		} else {
			try {
				Long deviceId = startDivertBlackholeForm.getDeviceId();
				AticDevice device = aticDeviceService.getDeviceByMoid(deviceId);
				startDivertBlackholeForm.setDeviceName(device.getName());
				startDivertBlackholeForm.setDeviceIP(device.getIpAddress());
				startDivertBlackholeForm.setEnableStatus(divertBlackholeForm.getEnableStatus());
			} catch (RuntimeException e) {
				logger.error("aticDeviceService.getDeviceByMoid error");
			}
		}
		return startDivertBlackholeForm;
	}
	/**
	 * Like startDivertBlackhole but with no mode or zone gate: it always enables at the provider
	 * or deploys over VTY. The returned form keeps the status saved by the command.
	 */
	@Override
	public DivertBlackholeForm startDivertBlackholeVty(
			DivertBlackholeForm divertBlackholeForm) {
		if (null == divertBlackholeForm || null == divertBlackholeForm.getId())
			throw new LegoCheckedException(571809L);

        DivertBlackholeForm startDivertBlackholeForm = null;
		try {
			startDivertBlackholeForm = getDivertBlackholeByIdWithoutNEInfo(divertBlackholeForm.getId());
			Long deviceId = startDivertBlackholeForm.getDeviceId();
			if(null == deviceId){
				String serviceProvider = startDivertBlackholeForm.getServiceProvider();
                Map<String,String> params = new HashMap<String,String>();
                String ip = startDivertBlackholeForm.getBlackIP();
                String mask = startDivertBlackholeForm.getBlackMask();
                ConfigBlackholeApiForm configBlackholeApiForm = configBlackholeService.getConfigApi(serviceProvider);
                String url = configBlackholeApiForm.getUrl();
                StringBuffer accessKey = new StringBuffer("null");
				if(null != configBlackholeApiForm.getUserName()) {
					accessKey = new StringBuffer(configBlackholeApiForm.getUserName());
				}
                StringBuffer secretKey = new StringBuffer(dataProtectService.sdpDecrypt(configBlackholeApiForm.getPassword(), 0L));

               	String defendScope = configBlackholeApiForm.getDefendScope();
   				Integer unblockTime = configBlackholeApiForm.getUnblockTime();
	            params.put("ipMask", ip + "/" + mask);
                params.put("unblockTime", String.valueOf(unblockTime.intValue()*60));
                if("CTCC".equals(serviceProvider)){
					params.put("zone", defendScope);
					params.put("alias", configBlackholeApiForm.getCertAlias());
	                try {
						if(isNotifyFirst()){
							logger.info("mode: "+divertBlackholeForm.getMode());
							sendBlackHoleIp(divertBlackholeForm, "block");
						}
	                	CloudCleanUtil.getInstance().enableCloudClean4CTCC(url,accessKey,secretKey,params);
						if(!isNotifyFirst()){
							logger.info("mode: "+divertBlackholeForm.getMode());
							sendBlackHoleIp(divertBlackholeForm, "block");
						}
	                	divertBlackholeForm.setEnableStatus(1);
	                	updateDivertPolicy(divertBlackholeForm);
                    } catch (LegoCheckedException e) {
						logger.error("enable CTCC fail."+e.getMessage());
						throw new LegoCheckedException(e.getErrorCode(),e);
					} catch (Exception e) {
						logger.error("enable CTCC fail."+e.getMessage());
						throw new LegoCheckedException(571805L, e);
					}
                }
			}else{
				AticDevice device = this.checkNEByMoId(deviceId);
				startDivertBlackholeForm.setDeviceIP(device.getIpAddress());
				startDivertBlackholeForm.setDeviceName(device.getName());
				startDivertBlackholeForm.setServiceProvider("--");
				if(isNotifyFirst()){
					sendBlackHoleIp(divertBlackholeForm, "block");
				}
				exeCmdStartDivertBlackholeVty(startDivertBlackholeForm);
				if(!isNotifyFirst()){
					sendBlackHoleIp(divertBlackholeForm, "block");
				}
			}
		} catch (DataAccessException e) {
			logger.error(e.getMessage());
			throw new LegoCheckedException(
					571804L,
					e);
		} catch (LegoCheckedException e) {
			logger.error(e.getMessage());
			throw e;
		} catch (RuntimeException e) {
			logger.error(e.getMessage());
			throw new LegoCheckedException(571805L, e);
		}

		return startDivertBlackholeForm;
	}

	/**
	 * A null id gives an empty list. The forms carry stored fields only, with no device lookup.
	 */
	public List<DivertBlackholeForm> getDivertBlackholeFormByDeviceId(
			Long deviceId) {
		List<DivertBlackholeForm> result = new ArrayList<DivertBlackholeForm>();
		if (deviceId == null) {
			logger.warn("param deviceId is null.");
			return result;
		}
		List<DivertBlackhole> list = divertBlackholeDao
				.getDivertBlackholeByDeviceId(deviceId);

		if (list == null || list.isEmpty()) { return result; }
		DivertBlackholeForm form = null;
		for (DivertBlackhole divertBlackhole : list) {
			form = AticUtil.copyProperties(
					divertBlackhole, new DivertBlackholeForm());
			result.add(form);
		}
		return result;
	}

    /**
     * A null condition map gives an empty list, and the DAO decides which conditions apply.
     */
    @Override
    public List<DivertBlackholeForm> getDivertByBlackHoleMode(
            Map<String, String> conditionMap) {
        List<DivertBlackholeForm> result = new ArrayList<DivertBlackholeForm>();
        if(null == conditionMap){
            logger.warn("param blackHoleModes is null.");
            return result;
        }
        List<DivertBlackhole> list = divertBlackholeDao.getDivertByBlackHoleMode(conditionMap);
        if (list == null || list.isEmpty()) { return result; }
        DivertBlackholeForm form = null;
        for(DivertBlackhole divertBlackhole : list){
            form = AticUtil.copyProperties(divertBlackhole, new DivertBlackholeForm());
            result.add(form);
        }
        return result;
    }

	/**
	 * Retries only on the busy code 571808, pausing two seconds each time. count is incremented
	 * before each attempt and the check is count > 10, so the method makes up to 11 attempts.
	 * After that it writes a busy-failure log for every form. Other failures end the loop, and any
	 * exception escaping the outer try is only logged.
	 */
	private void deleteBlackholesForDelNeMsgWithTryMax(AticDevice firewall,
			List<DivertBlackholeForm> result) {

		try{
			boolean retry = false;
			int count = 0;
			int max = 10;
			do {
				if(count > max){
					logger.error("deleteBlackholesForDelNeMsg-> firewallName:"+getcleanedMessage(firewall.getName())+"firewall ip:"+getcleanedMessage(firewall.getIpAddress())+
							" try max times " + count);
					for (DivertBlackholeForm stoptDivertBlackholeForm : result) {
						recordLogForDelNeMsg(null, stoptDivertBlackholeForm, firewall);
					}
					retry = false;
				}else{
					try {
						count++;
						stopAndDeleteDivertBlackholesForDelNeMsg(firewall, result);
						retry = false;
					} catch (LegoCheckedException e) {
						if (e.getErrorCode() == 571808L) {
							logger.error("deleteBlackholesForDelNeMsg-> device busy now ,need retry,current count="
											+ count);
							// devices is busy ,start for undeploying next time
							retry = true;
							try {
								Thread.sleep(2000L);
							} catch (InterruptedException e1) {
								logger.error(e.getMessage());
							}
						}
					}
				}
			} while (retry);
		}catch(Exception t){
			logger.error(t.getMessage());
		}


    }

	/**
	 * Each non-null device whose type is 1 and that has rows gets them undeployed and deleted;
	 * other types are only logged. Each device is wrapped in its own try, so one failure does not
	 * stop the rest. A null list fails on iteration.
	 */
	@Override
	public void respondMsgDelDevice(List<AticDeviceForm> deviceList) {
		logger.info("respondMsgDelDevice");
		for(AticDeviceForm device :deviceList){
			try{
				if(null!= device){
					logger.info("respondMsgDelDevice->deviceId:"+device.getMoId());

					List<DivertBlackholeForm> result = getDivertBlackholeFormByDeviceId(device.getMoId());
					if(!result.isEmpty()){
						if (device.getDeviceType() == 1 ) {
							AticDevice aticDevice = new AticDevice();
							AticUtil.copyProperties(device, aticDevice);
							deleteBlackholesForDelNeMsgWithTryMax(aticDevice, result);
						} else {
							logger.warn(" neObject==null || neObject not instanceof ANTI_DDOS_DEVICE");
						}
					}
				}
			}catch(Exception e){
				logger.error(e.getMessage());
			}
		}
	}

	/**
	 * Converts the timed-out records that the DAO selects with the given map into forms, without
	 * device lookup.
	 */
	@Override
	public List<DivertBlackholeForm> getTimeoutDiversionList(
			Map<String, Integer> blackHoleTimeOutMap) {
		List<DivertBlackholeForm> result = new ArrayList<DivertBlackholeForm>();
		List<DivertBlackhole> dbs = divertBlackholeDao
				.getTimeoutDiversionList(blackHoleTimeOutMap);
		for (DivertBlackhole db : dbs) {
			DivertBlackholeForm form = AticUtil
					.copyProperties(db, new DivertBlackholeForm());
			result.add(form);
		}
		return result;
	}

	/**
	 * Sets blackIPAndMask to "ip/mask", the same key format as the NP config map that
	 * getUnblockTime matches against.
	 */
	@Override
	public List<DivertBlackholeForm> getEnableDiversionList() {
		List<DivertBlackholeForm> result = new ArrayList<DivertBlackholeForm>();
		List<DivertBlackhole> dbs = divertBlackholeDao.getEnableDiversionList();
		for (DivertBlackhole db : dbs) {
			DivertBlackholeForm form = AticUtil.copyProperties(db, new DivertBlackholeForm());
			String blackIPAndMask = form.getBlackIP()+"/"+form.getBlackMask();
			form.setBlackIPAndMask(blackIPAndMask);
			result.add(form);
		}
		return result;
	}


	/**
	 * Only deletes the stored row; no device command or notice is sent.
	 */
	@Override
	public DivertBlackholeForm removeBlackholeNpOfDeployFail(DivertBlackholeForm startDivertBlackholeForm) {
		removeDivertBlackhole(startDivertBlackholeForm);
		return startDivertBlackholeForm;
	}



	private boolean isCollectionEmpty(Collection coll){
		return null == coll || coll.isEmpty();
	}

	/**
	 * Sends a notice only in three cases: mode 0 when the static-notify setting is "2"; mode 1
	 * block when the record is flow-triggered and the zone's notify flag is 1; mode 1 unblock when
	 * that flag is 1. Example: mode 1 "block" without flow trigger sends nothing. For mode 1, a
	 * zone form whose notify flag is null fails when it is unboxed.
	 */
	private void sendBlackHoleIp(DivertBlackholeForm divertBlackholeForm,
			String type) {
		ZonePolicyApplyForm zonePolicyApplyForm = getZonePolicyForm(divertBlackholeForm);
		logger.info("blackhole ip : " + divertBlackholeForm.getBlackIP()
				+ " , blackhole mode: " + divertBlackholeForm.getMode()
				+ " , blackhole notify enable is "
				+ zonePolicyApplyForm.getBlackholeNotifyEnable());
		logger.info("isTraffic : " + divertBlackholeForm.isFlowTrigger());
		if (0 == divertBlackholeForm.getMode().intValue() && isNotifyStatic()) {
			notify(divertBlackholeForm, type);
		} else if (1 == divertBlackholeForm.getMode().intValue()
				&& "block".equals(type)
				&& divertBlackholeForm.isFlowTrigger()) {
			if (zonePolicyApplyForm.getBlackholeNotifyEnable().intValue() == 1) {
				notify(divertBlackholeForm, type);
			}
		} else if (1 == divertBlackholeForm.getMode().intValue()
				&& "unblock".equals(type)
				&& zonePolicyApplyForm.getBlackholeNotifyEnable().intValue() == 1) {
			notify(divertBlackholeForm, type);
		}
	}

	/**
	 * A single host (/32 for IPv4, /128 for IPv6) goes into the IP list, and any wider prefix goes
	 * into the mask list as "ip/mask". A value that is neither IPv4 nor IPv6 leaves both lists
	 * empty, and the notice is still sent.
	 */
	private void notify(DivertBlackholeForm divertBlackholeForm,
			String type) {
		String blackIP = divertBlackholeForm.getBlackIP();
		String blackMask = divertBlackholeForm.getBlackMask();
		List<String> ipList = new ArrayList<String>();
		List<String> maskList = new ArrayList<String>();
		if (IPUtil.isIpv4(blackIP)) {
			if ("32".equals(blackMask))
				ipList.add(blackIP);
			else {
				maskList.add(blackIP + "/" + blackMask);
			}
		} else if (IPUtil.isIpv6(blackIP)) {
			if ("128".equals(blackMask)) {
				ipList.add(blackIP);
			} else {
				maskList.add(blackIP + "/" + blackMask);
			}
		}

		String logTime = getUnblockTime(divertBlackholeForm);
		String enableTime = getEnableTime(divertBlackholeForm);
		String blackholeType = getBlackholeType(divertBlackholeForm);

		NotifyBlackholeForm form = new NotifyBlackholeForm(ipList,
				maskList, type, blackholeType, logTime,enableTime);
		notifyBlackholeIp.sendBlackholeIp(form);
	}

	/**
	 * With no enable time set, the current time is formatted as yyyy-MM-dd HH:mm:ss. Otherwise the
	 * form's own formatted string is used.
	 */
	private String getEnableTime(DivertBlackholeForm divertBlackholeForm){
		String enableTimeStr = "";
		Long enableTime = divertBlackholeForm.getEnableTime();
		if(null == enableTime){
			enableTime = System.currentTimeMillis();
			Date date = new Date(enableTime.longValue());
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			enableTimeStr = format.format(date);
		}else{
			enableTimeStr = divertBlackholeForm.getEnableTimeStr();
		}
		return enableTimeStr;
	}

	/**
	 * blackholeMode 1 gives "blackholeAPI", mode 2 gives "blackholeNp", and any other mode gives
	 * "blackhole".
	 */
	private String getBlackholeType(DivertBlackholeForm divertBlackholeForm){
		String blackholeType = "blackhole";
		if(1 == divertBlackholeForm.getBlackholeMode().intValue()){
			blackholeType = "blackholeAPI";
		}
		if(2 == divertBlackholeForm.getBlackholeMode().intValue()){
			blackholeType = "blackholeNp";
		}
		return blackholeType;
	}

	/**
	 * The first source that applies wins: a positive blackholeTime on the record; "--" for mode 0;
	 * the timeLong of the enabled NP config whose "ip/mask" matches; for the provider literal, the
	 * first API config's unblock time; otherwise the system "unblockTime" setting. Example:
	 * blackholeTime 0, mode 2, and an NP config with timeLong 600 gives "600". A null
	 * blackholeTime fails at the first check.
	 */
	private String getUnblockTime(DivertBlackholeForm divertBlackholeForm){
		String logTime = "--";
		Integer blackholeTime = divertBlackholeForm.getBlackholeTime();
		if(blackholeTime.intValue()>0){
			logTime = blackholeTime.toString();
		}else{
			if(0 == divertBlackholeForm.getBlackholeMode().intValue()){
				return logTime;
			}
			List<DivertBlackholeForm> divertBlackholeNpFormList = getEnableDiversionList();
            Map<String, ConfigBlackholeNp> divertBlackholeNpMap = blackholeNpDao.blackholeNpByEnableStatus();
			for (DivertBlackholeForm form : divertBlackholeNpFormList) {
				if (form.getBlackIPAndMask().equals(divertBlackholeForm.getBlackIP()+"/"+divertBlackholeForm.getBlackMask())) {
					ConfigBlackholeNp configBlackholeNp = divertBlackholeNpMap.get(form.getBlackIPAndMask());
					if (null != configBlackholeNp) {
						logTime = configBlackholeNp.getTimeLong().toString();
						return logTime;
					}
				}
			}
			if("CTCC".equals(divertBlackholeForm.getServiceProvider())){
				List<ConfigBlackholeApiForm> configBlackholeApiForms = configBlackholeService.getServiceProvider();
				if(null == configBlackholeApiForms || configBlackholeApiForms.isEmpty()) {
					return logTime;
				}
				logTime = configBlackholeApiForms.get(0).getUnblockTime().toString();
			}else{
				PageSizeConfigService pageSizeConfigService = ServiceContext.getInstance()
                        .getService("pageSizeConfigService", PageSizeConfigService.class);
            	List<PageSizeConfig> sysConfigs = pageSizeConfigService.findPageSizeNum("unblockTime");
            	if(null == sysConfigs || sysConfigs.isEmpty()) {
					return logTime;
				}
            	Integer unBolockTime = Integer.valueOf(sysConfigs.get(0).getSysValue());
            	logTime = unBolockTime.toString();
			}
		}
		return logTime;
	}



	/**
	 * Without a zone id, or when the query finds nothing, the result is a fresh form with
	 * blackholeMode 1, and its other fields, notify flag included, stay unset. The service comes
	 * from ServiceContext on every call.
	 */
	private ZonePolicyApplyForm getZonePolicyForm(
			DivertBlackholeForm divertBlackholeForm) {
		String blackIP = divertBlackholeForm.getBlackIP();
		String blackMask = divertBlackholeForm.getBlackMask();
		Long zoneId = divertBlackholeForm.getZoneId();
		if (null == blackMask || "".equals(blackMask)) {
			blackMask = IPUtil.isIpv4(blackIP) ? "32" : "128";
		}

		IZonePolicyApplyService zonePolicyApplyService = ServiceContext.getInstance()
				.getService("zonePolicyApplyService", IZonePolicyApplyService.class);
		ZonePolicyApplyForm zonePolicyApplyForm = new ZonePolicyApplyForm();
		if (null != zoneId) {
			zonePolicyApplyForm = zonePolicyApplyService.query(zoneId);
			if (null == zonePolicyApplyForm) {
				zonePolicyApplyForm = new ZonePolicyApplyForm();
				zonePolicyApplyForm.setBlackholeMode(1);
			}
		} else {
			zonePolicyApplyForm.setBlackholeMode(1);
		}
		logger.info("is notify : " + zonePolicyApplyForm.getBlackholeNotifyEnable());
		return zonePolicyApplyForm;
	}

	/**
	 * "1" means block notices go out before the provider or device action; any other value sends
	 * them after it.
	 */
	private boolean isNotifyFirst() {
		return "1".equals(notifyBlackholeIp.getNotifyTime());
	}

	/**
	 * "1" means unblock notices go out before the disable or undeploy; any other value sends them
	 * after it.
	 */
	private boolean isNotifyReleaseFirst() {
		return "1".equals(notifyBlackholeIp.getNotifyReleaseTime());
	}

	/**
	 * "2" enables notices for static (mode 0) records in sendBlackHoleIp.
	 */
	private boolean isNotifyStatic() {
		return "2".equals(notifyBlackholeIp.getNotifyStaticBlackhole());
	}


	public BlackholeAlarmHandler getBlackholeAlarmHandler() {
		return blackholeAlarmHandler;
	}

	public void setBlackholeAlarmHandler(BlackholeAlarmHandler blackholeAlarmHandler) {
		this.blackholeAlarmHandler = blackholeAlarmHandler;
	}

	public void setAticDeviceService(IAticDeviceService aticDeviceService) {
		this.aticDeviceService = aticDeviceService;
	}

	public IAticDeviceService getAticDeviceService() { return aticDeviceService; }

	public IConfigBlackholeService getConfigBlackholeService() {
		return configBlackholeService;
	}

	public void setConfigBlackholeService(
			IConfigBlackholeService configBlackholeService) {
		this.configBlackholeService = configBlackholeService;
	}

	public IDataProtectService getDataProtectService() {
		return dataProtectService;
	}

	public void setDataProtectService(IDataProtectService dataProtectService) {
		this.dataProtectService = dataProtectService;
	}

	public ISysOptLog getSysOptLog() {
		return sysOptLog;
	}

	public void setSysOptLog(ISysOptLog sysOptLog) {
		this.sysOptLog = sysOptLog;
	}

	public DivertBlackholeDao getDivertBlackholeDao() {
		return divertBlackholeDao;
	}

	public void setDivertBlackholeDao(DivertBlackholeDao divertBlackholeDao) {
		this.divertBlackholeDao = divertBlackholeDao;
	}

	public BlackholeNpDao getBlackholeNpDao() {
		return blackholeNpDao;
	}

	public void setBlackholeNpDao(BlackholeNpDao blackholeNpDao) {
		this.blackholeNpDao = blackholeNpDao;
	}

	public NotifyBlackholeIp getNotifyBlackholeIp() {
		return notifyBlackholeIp;
	}

	public void setNotifyBlackholeIp(NotifyBlackholeIp notifyBlackholeIp) {
		this.notifyBlackholeIp = notifyBlackholeIp;
	}

    /**
     * The collector dependencies set here are used only by ipFlowBiggerBlackholeThreshold.
     */
    public void setCollectorDeviceService(ICollectorDeviceService collectorDeviceService) {
        this.collectorDeviceService = collectorDeviceService;
    }

    public void setCollectorService(ICollectorService collectorService) {
        this.collectorService = collectorService;
    }

    public void setCollectorRMIProxy(ZoneCollectorRMIProxy collectorRMIProxy) {
        this.collectorRMIProxy = collectorRMIProxy;
    }
}
