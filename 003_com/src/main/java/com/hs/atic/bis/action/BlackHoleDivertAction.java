/*
 * Web action behind a blackhole diversion page: it lists entries, shows a create form, creates one
 * entry, and enables, disables or deletes a batch of entries. Request values reach fields through
 * setters before an action method runs, and each action method reads its inputs from those fields.
 * Storage and device work go to the injected services. Batch actions turn the parallel ids and
 * names arrays into BatchOperation objects with batchOperate. They then log every returned result
 * through successProcessOpeLog or failedProcessOpeLog, rewrite each result's target name to
 * "address/mask", and pass the batch to bathResult and responseResult. The public validate methods
 * return false for bad field values instead of throwing, while validateIPMask throws a
 * LegoCheckedException.
 */
package com.hs.atic.bis.action;

import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.sdk.bis.form.ConfigBlackholeApiForm;
import com.hs.atic.sdk.bis.form.DivertBlackholeForm;
import com.hs.atic.sdk.bis.service.IConfigBlackholeService;
import com.hs.atic.sdk.bis.service.IDivertBlackholeService;
import com.hs.atic.ui.model.RadioGroupVO;
import com.hs.atic.util.AticUtil;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.exception.SessionInvalidException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.lego.ui.plat.common.constants.LangPair;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.common.sdk.util.IPUtil4Atic;
import com.hs.vsm.secservice.ddos.policy.util.FilterUtil;
import com.hs.vsm.secservice.nfa.util.JSONUtil;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.opensymphony.xwork2.ActionContext;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts2.ServletActionContext;

/**
 * Holds per-request state in its fields, so a single instance serves one request; start, pageSize,
 * total and batchOperationResult are not declared here and come from BaseAction.
 */
public class BlackHoleDivertAction extends BaseAction {
	private static final long serialVersionUID = -549722260215615942L;
	/**
	 * Logger bound to the blackhole diversion module; every log call in this action goes through
	 * it.
	 */
	private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_DIVERSION_BLACKHOLE);
	/**
	 * Operation keys written to the system operation log. The plain keys go with blackhole mode 0
	 * and the ".api" keys with mode 1; mode 2 uses literal board keys inside the get*OperateName
	 * helpers.
	 */
	public static final String BLACKHOLE_CREATE = "atic.bis.blackhole.divert.operation.create";
	public static final String BLACKHOLEAPI_CREATE = "atic.bis.blackhole.divert.operation.create.api";
	public static final String BLACKHOLE_CREATE_ENABLE = "atic.bis.blackhole.divert.operation.create.and.enable";
	public static final String BLACKHOLEAPI_CREATE_ENABLE = "atic.bis.blackhole.divert.operation.create.and.enable.api";
	public static final String BLACKHOLE_DELETE = "atic.bis.blackhole.divert.operation.delete";
	public static final String BLACKHOLEAPI_DELETE = "atic.bis.blackhole.divert.operation.delete.api";
	public static final String BLACKHOLE_ENABLE = "atic.bis.blackhole.divert.operation.enable";
	public static final String BLACKHOLEAPI_ENABLE = "atic.bis.blackhole.divert.operation.enable.api";
	public static final String BLACKHOLE_DISABLE = "atic.bis.blackhole.divert.operation.disable";
	public static final String BLACKHOLEAPI_DISABLE = "atic.bis.blackhole.divert.operation.disable.api";
	/**
	 * Status keys returned by getDivertStatus and logged as the entry's enable state.
	 */
	public static final String DISABLE = "atic.bis.blackhole.divert.disable";
	public static final String ENABLE = "atic.bis.blackhole.divert.enable";
    public static final String UNKNOWN = "atic.bis.blackhole.divert.unknown";

	/**
	 * 
	 * @return String
	 */
	public String blackHoleDivertList() {
		// Collects the query parameters for queryCommonReatime; the finally block clears it
		// however the query ends.
		Map<String, String> map = new HashMap<String, String>();
		try {
			// On any failure the list becomes empty and total becomes 0, and SUCCESS is still
			// returned, so the page renders an empty table instead of an error.
			queryCommonReatime(map);
		} catch (Exception e) {
			blackHoleList = new ArrayList<DivertBlackholeForm>();
			total = 0;
			logger.error("blackHoleList:" + e.getMessage());
			return SUCCESS;
		} finally {
			map.clear();
		}
		return SUCCESS;
	}

	/**
	 * Counts stored entries in modes 0 and 1 and returns false once there are 10000 or more;
	 * createBlackholeDivert calls it and refuses to create when it returns false. Board entries
	 * (mode 2) are not counted.
	 */
	private boolean checkMaxBlackHoleDivert() {
		Map<String, String> map = new HashMap<String, String>();
		// Modes are passed as one comma-separated string, which the service receives as its
		// filter.
		map.put("blackholeMode", "0,1");
		List<DivertBlackholeForm> forms = divertBlackholeService.getDivertByBlackHoleMode(map);
		// For example, 9999 stored entries still allow one more create, while 10000 block it.
		if (forms.size() >= 10000) {
			logger.error("blackHoleDivert_list_num exceed 10000, blackHoleDivert_list_num=" + (forms.size() + 1));
			return false;
		}
		return true;
	}

	/**
	 * 查询最新数据（无缓存）
	 * 
	 * @param map
	 */
	private void queryCommonReatime(Map<String, String> map) {
		// Requires a logged-in user in the session attribute "currentUser"; the user's id, name
		// and admin flag go into the paging query.
		User currentUser = (User) ServletActionContext.getRequest().getSession().getAttribute("currentUser");
		map.put("currentUserId", String.valueOf(currentUser.getUserID()));
		map.put("userName", currentUser.getUserName());
		map.put("currentUserIsAdmin", currentUser.getIsAdmin());
		// Without a requested sort, the list shows the newest entries first by createTime.
		// sortField is only defaulted together with sortType, so a request that gives sortType but
		// no sortField sends a null sort name.
		if (null == sortType) {
			sortType = "desc";
			sortField = "createTime";
		}
		map.put("sortName", sortField);
		map.put("sortType", sortType);
		logger.info("queryCommonReatime" + start + pageSize);
		// Fetches one page using the inherited start and pageSize values.
		Paging paging = divertBlackholeService.queryByPage(map, start, pageSize);
		blackHoleList = paging.getData();
		// Formats entries for display: every real address is compressed and an empty VPN is shown
		// as "--". Entries whose address is null or "--" keep their VPN value unchanged.
		for (DivertBlackholeForm form : blackHoleList) {
			if(null !=form.getBlackIP() && !"--".equals(form.getBlackIP())){
				form.setBlackIP(IPUtil4Atic.compressIP(form.getBlackIP()));
				if(AticUtil.isNull(form.getVpn())) {
					form.setVpn("--");
				}
			}
		}
		// total is the count the paging result reports, not the size of the returned page.
		total = paging.getCount();
	}

	/**
	 * 
	 * @return String
	 */
	public String showCteatePage() {
		// Prepares everything the create form needs. Each init call fills its own field, so their
		// order does not matter.
		initRadioGroup();
		initDefaultValue();
		initDevicesComb();
		initServiceProviderList();
		return SUCCESS;
	}

	/*
	 * 初始化三个radio (路由下发，API下发,单板)
	 */
	private void initRadioGroup() {
		// Radio keys 0, 1 and 2 are the blackholeMode values that validateIsExist and
		// validateIPMask accept.
		modeList = new ArrayList<RadioGroupVO>();
		RadioGroupVO cleanDevice = new RadioGroupVO();
		cleanDevice.setKey(0);
		cleanDevice.setLabel(this.getText("atic.bis.blackhole.route"));
		RadioGroupVO sp = new RadioGroupVO();
		sp.setKey(1);
		sp.setLabel(this.getText("atic.bis.blackhole.api.tp"));
		RadioGroupVO intefaceBoard = new RadioGroupVO();
		intefaceBoard.setKey(2);
		intefaceBoard.setLabel(this.getText("lego.fault.severity.rule.diversion.interfaceBoard.blackHole"));
		// 路由添加到列表第一个
		modeList.add(cleanDevice);
		modeList.add(sp);
		modeList.add(intefaceBoard);
	}

	private void initDefaultValue() {
		// A form bound from the request is left as it is, so a re-shown form keeps what the user
		// entered; a fresh form defaults to mode 0.
		if (null == divertBlackholeForm) {
			divertBlackholeForm = new DivertBlackholeForm();
			divertBlackholeForm.setBlackholeMode(0);
		}

	}

	/**
	 * start unenabled diverted blackholes
	 */
	public void enableBlackholeDivert() {
		// These values are declared outside the result loop. A result that carries no form
		// therefore reuses the device IP, address, mask and status of the previous result, while
		// vpn resets to "--" on each pass.
		DivertBlackholeForm divertBlackholeFormAfter = null;
		String deviceIP = "--";
		Integer enableState = null;
		String divertStatus = "--";
		String blackMask = "--";
		String dirvertIp = "--";
		List<String> target = new ArrayList<String>();
		// ids must be set, because its length is read here and again in batchOperate.
		logger.info("enableBlackholeDivert ids.length:" + ids.length);
		// Builds the batch, including permission checks, before the try block, so a failure here
		// skips the system log written in the catch blocks.
		List<BatchOperation> batchOpList = batchOperate();
		try {
			// The service answers with one BatchOperation per target, and the loop below logs each
			// of them.
			batchOperationResult = divertBlackholeService.startDivertBlackholes(batchOpList);
			List<BatchOperation> batchOpResult = batchOperationResult.getResult();
			for (BatchOperation result : batchOpResult) {
				String errorCode = "lego.err." + result.getErrorCode();
				// The extended target id carries the entry's form after the operation; when it is
				// null, the values from the target name string are used instead.
				divertBlackholeFormAfter = (DivertBlackholeForm) result.getExtTargetId();
				String vpn = "--";
				if (null != divertBlackholeFormAfter) {
					enableState = divertBlackholeFormAfter.getEnableStatus();
					divertStatus = getDivertStatus(enableState);
					deviceIP = divertBlackholeFormAfter.getDeviceIP();
					dirvertIp = divertBlackholeFormAfter.getBlackIP();
					blackMask = divertBlackholeFormAfter.getBlackMask();
					vpn = AticUtil.isNull(divertBlackholeFormAfter.getVpn()) ? "--" : divertBlackholeFormAfter.getVpn();
				}
				// Error code 0 means success. The target name is the ";" joined string
				// batchOperate built from names[i]. Index 1 goes to the device name slot, index 4
				// to the mask slot and index 3 to the provider slot, matching the five-slot shape
				// that createBlackholeDivert logs: device name, VPN, address, mask, provider.
				if (result.getErrorCode() == 0) {
					String[] params = result.getTargetName().split(";");// returned name
																		// from cs
																		// actionbean
					target.clear();
					target.add(params[1]);
					target.add(vpn);
					target.add(IPUtil.compressIPv6(dirvertIp));
					target.add(params[4]);
					String sp = params[3];
					// Replaces the provider CTCC with a resource key so the log shows a translated
					// label; other providers are logged as given.
					if ("CTCC".equals(sp)) {
						sp = "atic.bis.blackhole.api.sp.ctcc";
					}
					target.add(sp);
					String opertion = "--";
					// The mode stored on the returned form decides the operation key. Without a
					// form, a provider of "--" selects the route key and any other value selects
					// the API key.
					if (null != divertBlackholeFormAfter) {
						opertion = getEnableOperateName(divertBlackholeFormAfter.getBlackholeMode());
					} else if ("--".equals(params[3])) {
						opertion = BLACKHOLE_ENABLE;
					} else {
						opertion = BLACKHOLEAPI_ENABLE;
					}
					// successProcessOpeLog inserts items into target, which is why the list is
					// cleared at the start of each success pass.
					successProcessOpeLog(deviceIP, target, opertion, divertStatus);
				} else {
					// Builds the nine-item array in the exact order failedProcessOpeLog reads it:
					// device name, device IP, VPN, address, mask, provider, operation, status and
					// error key.
					String[] targetParams = result.getTargetName().split(";");// returned name from cs actionbean
					String param0 = targetParams[1];
					String param1 = deviceIP;
					String param2 = targetParams[2];
					String param3 = targetParams[4];
					String param4 = targetParams[3];
					if ("CTCC".equals(param4)) {
						param4 = "atic.bis.blackhole.api.sp.ctcc";
					}
					String param5 = "--";
					if (null != divertBlackholeFormAfter) {
						param5 = getEnableOperateName(divertBlackholeFormAfter.getBlackholeMode());
					} else if ("--".equals(param4)) {
						param5 = BLACKHOLE_ENABLE;
					} else {
						param5 = BLACKHOLEAPI_ENABLE;
					}
					String param6 = divertStatus;
					// The error key is "lego.err." plus the numeric code; for example, code 571813
					// gives "lego.err.571813", which failedProcessOpeLog handles specially by
					// logging the command output.
					String param7 = errorCode;
					String[] params = {param0, param1, vpn, param2, param3, param4, param5, param6, param7 };
					// Receives the raw detail lines, because the authentication text is shortened
					// only after this call.
					failedProcessOpeLog(params,result.getDetailParam());
				}
				String operationObject = IPUtil.compressIPv6(dirvertIp) + "/" + blackMask;
				String[] failDetail = result.getDetailParam();// 执行命令失败的提示
				// Arrays.toString joins the detail lines as "[a, b]". If any line holds the
				// authentication failure text followed by CRLF, CRLF and a Username prompt, the
				// whole detail array is replaced by that single short message.
				boolean failResult = Arrays.toString(failDetail).contains("Error: Authentication fail" + "\r\n\r\nUsername");// 执行命令失败的提示
				if (failResult) {
					failDetail = new String[]{"Error: Authentication fail"}; 
					result.setDetailParam(failDetail);
				}
				result.setTargetName(operationObject);
			}
			// Hands the updated batch to bathResult, then calls responseResult with ERROR whatever
			// the individual results were.
			bathResult(batchOperationResult);
			responseResult(ERROR);
		} catch (RuntimeException e) {
			// Logs the failure under the enable key with the last known address, then rethrows.
			systemOpeLog(BLACKHOLE_ENABLE, "lego.dic.module.AticBis", true, null, null, IPUtil.compressIPv6(dirvertIp), SysoplogLevel.normal.getValue(), false, e);
			throw e;
		} catch (Exception e) {
			systemOpeLog(BLACKHOLE_ENABLE, "lego.dic.module.AticBis", true, null, null, IPUtil.compressIPv6(dirvertIp), SysoplogLevel.normal.getValue(), false, e);
			throw e;
		}
	}

	/**
	 * Maps the stored enable flag to a status key: 0 gives DISABLE, 1 gives ENABLE, and null or
	 * any other value, such as 2, gives UNKNOWN.
	 */
	private String getDivertStatus(Integer status) {
		String divertStatus = "";
		if (null == status) {
			divertStatus =UNKNOWN;
		} else if (status == 0) {
			divertStatus = DISABLE;
		} else if (status == 1) {
			divertStatus = ENABLE;
		}else {
			divertStatus =UNKNOWN;
		}
		return divertStatus;
	}

	/**
	 * Starts from the API create key and overrides it per mode and auto-enable flag. For example,
	 * mode 0 with auto-enable gives BLACKHOLE_CREATE_ENABLE, and mode 1 without it keeps
	 * BLACKHOLEAPI_CREATE. blackHoleMode is unboxed, so a null mode throws NullPointerException.
	 */
	private String getOperateName(boolean autoAvailbleBool, Integer blackHoleMode) {
		String operateName = BLACKHOLEAPI_CREATE;
		if (1 == blackHoleMode && autoAvailbleBool) {
			operateName = BLACKHOLEAPI_CREATE_ENABLE;
		}
		if (0 == blackHoleMode && !autoAvailbleBool) {
			operateName = BLACKHOLE_CREATE;
		}
		if (0 == blackHoleMode && autoAvailbleBool) {
			operateName = BLACKHOLE_CREATE_ENABLE;
		}
       if( 2 == blackHoleMode && !autoAvailbleBool){
    	   operateName ="atic.bis.blackhole.divert.operation.board.create";
		}
       if( 2 == blackHoleMode && autoAvailbleBool){
    	   operateName ="atic.bis.blackhole.divert.operation.board.create.and.enable";
		}
		return operateName;
	}

	/**
	 * Mode 0 gives the route enable key and mode 2 the board key; any other mode, including 1,
	 * gives the API key. A null mode fails on unboxing.
	 */
	private String getEnableOperateName(Integer blackHoleMode) {
		String operateName = BLACKHOLEAPI_ENABLE;
		if (0 == blackHoleMode) {
			operateName = BLACKHOLE_ENABLE;
		}
		if( 2 == blackHoleMode ){
    	   operateName ="atic.bis.blackhole.divert.operation.board.enable";
		}
		return operateName;
	}

	/**
	 * Uses the same mode mapping as getEnableOperateName, but returns disable keys.
	 */
	private String getDisableOperateName(Integer blackHoleMode) {
		String operateName = BLACKHOLEAPI_DISABLE;
		if (0 == blackHoleMode) {
			operateName = BLACKHOLE_DISABLE;
		}
		if( 2 == blackHoleMode ){
    	   operateName ="atic.bis.blackhole.divert.operation.board.disable";
		}
		return operateName;
	}

	/**
	 * Uses the same mode mapping as getEnableOperateName, but returns delete keys.
	 */
	private String getDeleteOperateName(Integer blackHoleMode) {
		String operateName = BLACKHOLEAPI_DELETE;
		if (0 == blackHoleMode) {
			operateName = BLACKHOLE_DELETE;
		}
		if( 2 == blackHoleMode ){
    	   operateName ="atic.bis.blackhole.divert.operation.board.delete";
		}
		return operateName;
	}

	/**
	 * stop enabled diverted blackholes
	 */
	public void disableBlackholeDivert() {
		// Follows the same flow as enableBlackholeDivert with stopDivertBlackholes, except that
		// the batch is built inside the try, so permission and parsing failures are also logged
		// before being rethrown.
		DivertBlackholeForm divertBlackholeFormAfter = null;
		String deviceIP = "--";
		Integer enableState = null;
		String divertStatus = "--";
		String blackMask = "--";
		String dirvertIp = "--";

		List<String> target = new ArrayList<String>();
		logger.info("disableBlackholeDivert ids.length:" + ids.length);
		try {
			List<BatchOperation> batchOpList = batchOperate();
			batchOperationResult = divertBlackholeService.stopDivertBlackholes(batchOpList);
			List<BatchOperation> batchOpResult = batchOperationResult.getResult();
			for (BatchOperation result : batchOpResult) {
				String errorCode = "lego.err." + result.getErrorCode();
				divertBlackholeFormAfter = (DivertBlackholeForm) result.getExtTargetId();
				String vpn = "--";
				if (null != divertBlackholeFormAfter) {
					enableState = divertBlackholeFormAfter.getEnableStatus();
					divertStatus = getDivertStatus(enableState);
					deviceIP = divertBlackholeFormAfter.getDeviceIP();
					blackMask = divertBlackholeFormAfter.getBlackMask();
					dirvertIp = divertBlackholeFormAfter.getBlackIP();
					vpn = AticUtil.isNull(divertBlackholeFormAfter.getVpn()) ? "--" : divertBlackholeFormAfter.getVpn();
				}
				if (result.getErrorCode() == 0) {
					String[] params = result.getTargetName().split(";");// returned name
																		// from cs
																		// actionbean
					target.clear();
					target.add(params[1]);
					target.add(vpn);
					target.add(IPUtil.compressIPv6(dirvertIp));
					target.add(params[4]);
					String isp = params[3];
					if ("CTCC".equals(isp)) {
						isp = "atic.bis.blackhole.api.sp.ctcc";
					}
					target.add(isp);
					String opertion = "--";
					if (null != divertBlackholeFormAfter) {
						opertion = getDisableOperateName(divertBlackholeFormAfter.getBlackholeMode());
					} else if ("--".equals(params[3])) {
						opertion = BLACKHOLE_DISABLE;
					} else {
						opertion = BLACKHOLEAPI_DISABLE;
					}
					successProcessOpeLog(deviceIP, target, opertion, divertStatus);
				} else {
					// Maps the parts of the target name into the nine-item failure array: index 1
					// is the device name, 2 the address, 4 the mask and 3 the provider.
					String[] targetParams = result.getTargetName().split(";");// returned name from cs actionbean
					String deviceNameStr = targetParams[1];
					String iP = deviceIP;
					String divertIP = targetParams[2];
					String ipMask = targetParams[4];
					String serviceProviderStr = targetParams[3];
					if ("CTCC".equals(serviceProviderStr)) {
						serviceProviderStr = "atic.bis.blackhole.api.sp.ctcc";
					}

					String operation = "--";
					if (null != divertBlackholeFormAfter) {
						operation = getDisableOperateName(divertBlackholeFormAfter.getBlackholeMode());
					} else if ("--".equals(serviceProviderStr)) {
						operation = BLACKHOLE_DISABLE;
					} else {
						operation = BLACKHOLEAPI_DISABLE;
					}
					String status = divertStatus;
					String error = errorCode;
					String[] params = {deviceNameStr, iP, vpn, divertIP, ipMask, serviceProviderStr, operation, status, error };
					failedProcessOpeLog(params,result.getDetailParam());
				}
				// Rewrites the target name and shortens the authentication message exactly as the
				// enable path does.
				String operationObject = IPUtil.compressIPv6(dirvertIp) + "/" + blackMask;
				String[] failDetail = result.getDetailParam();// 执行命令失败的提示
				boolean failResult = Arrays.toString(failDetail).contains("Error: Authentication fail" + "\r\n\r\nUsername");// 执行命令失败的提示
				if (failResult) {
					failDetail = new String[]{"Error: Authentication fail"}; 
					result.setDetailParam(failDetail);
				}
				result.setTargetName(operationObject);
			}
			bathResult(batchOperationResult);
			responseResult(ERROR);
		} catch (RuntimeException e) {
			// Logs the failure under the disable key with the last known address, then rethrows.
			systemOpeLog(BLACKHOLE_DISABLE, "lego.dic.module.AticBis", true, null, null, IPUtil.compressIPv6(dirvertIp), SysoplogLevel.normal.getValue(), false, e);
			throw e;
		} catch (Exception e) {
			systemOpeLog(BLACKHOLE_DISABLE, "lego.dic.module.AticBis", true, null, null, IPUtil.compressIPv6(dirvertIp), SysoplogLevel.normal.getValue(), false, e);
			throw e;
		}
	}

	/**
	 * stop and delete diverted blackholes
	 */
	public void deleteBlackholeDivert() {
		// Differs from enable and disable in that the provider is read from the returned form
		// rather than from the target name string.
		DivertBlackholeForm divertBlackholeFormAfter = null;
		String deviceIP = "--";
		String blackMask = "--";
		String dirvertIp = "--";
		Integer enableState = null;
		String divertStatus = "--";
		String serviceProviderStr = "--";
		List<String> target = new ArrayList<String>();
		logger.info("deleteBlackholeDivert ids.length:" + ids.length);
		try {
			List<BatchOperation> batchOpList = batchOperate();
			// Stops and removes each entry in a single service call.
			batchOperationResult = divertBlackholeService.stopAndDeleteDivertBlackholes(batchOpList);
			List<BatchOperation> batchOpResult = batchOperationResult.getResult();
			for (BatchOperation result : batchOpResult) {
				String errorCode = "lego.err." + result.getErrorCode();
				divertBlackholeFormAfter = (DivertBlackholeForm) result.getExtTargetId();// 获取操作对象的值用于记录日志

				String vpn = "--";
				if (null != divertBlackholeFormAfter) {
					enableState = divertBlackholeFormAfter.getEnableStatus();
					divertStatus = getDivertStatus(enableState);
					deviceIP = divertBlackholeFormAfter.getDeviceIP();
					blackMask = divertBlackholeFormAfter.getBlackMask();
					dirvertIp = divertBlackholeFormAfter.getBlackIP();
					// Maps CTCC to its resource key as soon as the form is read, so the success
					// log's provider slot already holds the translated key.
					serviceProviderStr = divertBlackholeFormAfter.getServiceProvider();
					if ("CTCC".equals(serviceProviderStr)) {
						serviceProviderStr = "atic.bis.blackhole.api.sp.ctcc";
					}
					vpn = AticUtil.isNull(divertBlackholeFormAfter.getVpn()) ? "--" : divertBlackholeFormAfter.getVpn();
				}
				if (result.getErrorCode() == 0) {
					// On success only the device name comes from the target string; the VPN,
					// address, mask and provider come from the form.
					String[] params = result.getTargetName().split(";");// returned name from cs actionbean
					target.clear();
					target.add(params[1]);
					target.add(vpn);
					target.add(IPUtil.compressIPv6(dirvertIp));
					target.add(blackMask);
					target.add(serviceProviderStr);
					String opertion = "--";
					if (null != divertBlackholeFormAfter) {
						opertion = getDeleteOperateName(divertBlackholeFormAfter.getBlackholeMode());
					} else if ("--".equals(serviceProviderStr)) {
						opertion = BLACKHOLE_DELETE;
					} else {
						opertion = BLACKHOLEAPI_DELETE;
					}
					successProcessOpeLog(deviceIP, target, opertion, divertStatus);
				} else {
					String[] targetParams = result.getTargetName().split(";");// returned name from cs actionbean
					String deviceNameStr = targetParams[1];
					String iP = deviceIP;
					String divertIPAdd = dirvertIp;
					String ipMask = blackMask;
					String sp = serviceProviderStr;
					// Target strings with more than three parts supply the mask from index 3 and
					// the provider from index 4; shorter strings keep the values taken from the
					// form.
					if (targetParams.length > 3) {// just avoid one of name is null and cause exception
						ipMask = targetParams[3];
						sp = targetParams[4];
						if ("CTCC".equals(serviceProviderStr)) {
							serviceProviderStr = "atic.bis.blackhole.api.sp.ctcc";
						}
					}
					String opertion = "--";
					if (null != divertBlackholeFormAfter) {
						opertion = getDeleteOperateName(divertBlackholeFormAfter.getBlackholeMode());
					} else if ("--".equals(serviceProviderStr)) {
						opertion = BLACKHOLE_DELETE;
					} else {
						opertion = BLACKHOLEAPI_DELETE;
					}
					if ("--".equals(serviceProviderStr)) {
						opertion = BLACKHOLE_DELETE;
					} else {
						opertion = BLACKHOLEAPI_DELETE;
					}
					if ("--".equals(serviceProviderStr)) {
						opertion = BLACKHOLE_DELETE;
					} else {
						opertion = BLACKHOLEAPI_DELETE;
					}
					String status = divertStatus;
					String error = errorCode;
					// Compresses the address in the failure array, while the enable and disable
					// paths log the address taken from the target string as it is.
					String[] params = {deviceNameStr, iP, vpn, IPUtil.compressIPv6(divertIPAdd), ipMask, sp, opertion, status, error };
					failedProcessOpeLog(params,result.getDetailParam());
				}
				String operationObject = IPUtil.compressIPv6(dirvertIp) + "/" + blackMask;
				String[] failDetail = result.getDetailParam();// 执行命令失败的提示
				boolean failResult = Arrays.toString(failDetail).contains("Error: Authentication fail" + "\r\n\r\nUsername");// 执行命令失败的提示
				if (failResult) {
					failDetail = new String[]{"Error: Authentication fail"}; 
					result.setDetailParam(failDetail);
				}
				result.setTargetName(operationObject);
			}
			bathResult(batchOperationResult);
			responseResult(ERROR);
		} catch (SessionInvalidException e) {
			systemOpeLog(BLACKHOLE_DELETE, "lego.dic.module.AticBis", true, null, null, IPUtil.compressIPv6(dirvertIp), SysoplogLevel.normal.getValue(), false, e);
			responseResult(e.getMessage());
		} catch (Exception e) {
			systemOpeLog(BLACKHOLE_DELETE, "lego.dic.module.AticBis", true, null, null, IPUtil.compressIPv6(dirvertIp), SysoplogLevel.normal.getValue(), false, e);
			throw e;
		}

	}

	/**
	 * create a blackhole divert, api modle of normal modle
	 */
	public void createBlackholeDivert() {
		// The new form collects all request values; whether it is stored with or without
		// deployment depends on autoAvailble.
		DivertBlackholeForm divertBlackholeForms = new DivertBlackholeForm();
		User user = (User) fetchRequest().getSession().getAttribute("currentUser");
		AticDevice firewall = null;
		String deviceNameStr = "--";
		String deviceIp = "--";
		// A deviceId of 0 means no device is attached. Any other id must resolve to a device and
		// pass the user security check, otherwise creation stops.
		if ( deviceId != 0) {
			firewall = aticDeviceService.getDeviceByMoid(deviceId);
			if (null == firewall) {
				SysOptLog sysLog = new SysOptLog();
				sysLog.setLevel(SysoplogLevel.normal.getValue());
				sysLog.setOperation(getOperateName(autoAvailble, divertBlackholeForms.getBlackholeMode()));
				sysLog.setModule("lego.dic.module.AticBis");
				sysLog.setDate(new Date());
				sysLog.setTerminalIp(user.getIpAdr());
				sysLog.setOperator(user.getUserName());
				sysLog.setResult(0);
				sysLog.setDetail("atic.bis.blackhole.divert.operation.create.failed");
				sysLog.setTargetLocal(true);
				sysLog.setTarget(sysLog.getOperation());
				sysLogService.writeOptLog(sysLog);
				// The failure is written to the operation log before the exception with code
				// 571811 is thrown.
				throw new LegoCheckedException(571811L);
			}
			List<Long> moIDList = new ArrayList<Long>();
			moIDList.add(Long.valueOf(deviceId));
			BisUtil.checkUserSecurity(moIDList);
			divertBlackholeForms.setDeviceId(deviceId);
			deviceNameStr = firewall.getName();
			divertBlackholeForms.setDeviceName(deviceNameStr);
			divertBlackholeForms.setDeviceIP(firewall.getIpAddress());
			deviceIp = firewall.getIpAddress();
		}
		// Checks the address and mask against the mode and provider, and throws before anything is
		// stored.
		validateIPMask();
		// An empty provider is stored as "--". serviceProvider must not be null here, because
		// equals is called on it.
		if(serviceProvider.equals("")){
			serviceProvider = "--";
		}
		// The address is compressed before it is stored and logged, so the same compressed text
		// appears in the entry and in the log.
		ip=IPUtil.compressIPv6(ip);
		// 设置对象属性
		divertBlackholeForms.setBlackholeMode(blackholeMode);
		divertBlackholeForms.setServiceProvider(serviceProvider);
		divertBlackholeForms.setBlackIP(ip);
		divertBlackholeForms.setBlackMask(mask);
		Integer enableState = null;
		String operateName = "--";
		String deviceIP = "--";
		String divertStatus = "--";
		// An empty VPN name is stored and logged as "--".
		if(AticUtil.isNull(vpnName)){
			vpnName="--";
		}
		divertBlackholeForms.setVpn(vpnName);

		// Builds a preliminary nine-item list in failure order; the success and catch paths below
		// rebuild it before logging.
		List<String> targetName = new ArrayList<String>();
		deviceIP = divertBlackholeForms.getDeviceIP();
		operateName = getOperateName(autoAvailble, divertBlackholeForms.getBlackholeMode());
		String status = divertStatus;
		String errorCode = "--";
		String isp = divertBlackholeForms.getServiceProvider();
		if("CTCC".equals(isp)){
			isp = "atic.bis.blackhole.api.sp.ctcc";
		}
		targetName.add(deviceNameStr);
		targetName.add(deviceIP);
		targetName.add(vpnName);
		targetName.add(ip);
		targetName.add(divertBlackholeForms.getBlackMask());
		targetName.add(divertBlackholeForms.getServiceProvider());
		String opertion = operateName;
		targetName.add(opertion);
		targetName.add(status);
		targetName.add(errorCode);
		// The entry limit is checked only after validation. Reaching it returns the code "574001"
		// and writes no operation log.
		if (!checkMaxBlackHoleDivert()) {
			responseResult("574001");
			return;
		}
		try {
			DivertBlackholeForm retDivertBlackholeForm;
			if (autoAvailble) {
				// 如果设置立即下发
				retDivertBlackholeForm = divertBlackholeService.createAndDeployDivertBlackhole(divertBlackholeForms);
			} else {
				// 仅创建
				if (blackholeMode == 1) {
					divertBlackholeForms.setBlackholeMode(1);
					divertBlackholeForms.setServiceProvider(serviceProvider);
				} else if(blackholeMode == 0 || blackholeMode == 2){
					// 路由和单板，SP都清空
					divertBlackholeForms.setServiceProvider("--");
				}
				retDivertBlackholeForm = divertBlackholeService.createDivertBlackhole(divertBlackholeForms);
			}
			// When the service returns a form, the log list is rebuilt into the five-slot success
			// shape and the status is taken from the stored entry. Without a form, the preliminary
			// list is logged with status "--".
			if (null != retDivertBlackholeForm) {
				operateName = getOperateName(autoAvailble, divertBlackholeForms.getBlackholeMode());
				enableState = retDivertBlackholeForm.getEnableStatus();
				divertStatus = getDivertStatus(enableState);
				targetName.clear();
				targetName.add(deviceNameStr);
				targetName.add(vpnName);
				targetName.add(ip);
				targetName.add(divertBlackholeForms.getBlackMask());
				targetName.add(isp);
			}
			// Logs deviceIp, which holds the IP of the device looked up by deviceId, or "--" when
			// no device was given.
			successProcessOpeLog(deviceIp, targetName, operateName, divertStatus);
		} catch (LegoCheckedException e) {
			enableState = divertBlackholeForms.getEnableStatus();
			divertStatus = getDivertStatus(enableState);
			deviceIP = divertBlackholeForms.getDeviceIP();
			String error = "lego.err." + e.getErrorCode();
			// 设置操作结果
			targetName.clear();
			operateName = getOperateName(autoAvailble,divertBlackholeForms.getBlackholeMode());
			targetName.add(deviceNameStr);
			if(!"--".equals(divertBlackholeForms.getServiceProvider())){
				deviceIP = "--";
			}
			targetName.add(deviceIP);
			targetName.add(vpnName);
			targetName.add(ip);
			targetName.add(divertBlackholeForms.getBlackMask());
			targetName.add(isp);
			targetName.add(operateName);
			targetName.add(divertStatus);
			targetName.add(error);
			String[] params1 = targetName.toArray(new String[0]);
			failedProcessOpeLog(params1,e.getParameters());
			throw e;
		} catch (Exception e) {
			enableState = divertBlackholeForms.getEnableStatus();
			divertStatus = getDivertStatus(enableState);
			deviceIP = divertBlackholeForms.getDeviceIP();
			String error = "lego.err.102";
			// 设置操作结果
			targetName.clear();
			operateName = getOperateName(autoAvailble, divertBlackholeForms.getBlackholeMode());
			targetName.add(deviceNameStr);
			if(!"--".equals(divertBlackholeForms.getServiceProvider())){
				deviceIP = "--";
			}
			targetName.add(deviceIP);
			targetName.add(vpnName);
			targetName.add(ip);
			targetName.add(divertBlackholeForms.getBlackMask());
			targetName.add(isp);
			targetName.add(operateName);
			targetName.add(divertStatus);
			targetName.add(error);
			String[] params1 = targetName.toArray(new String[0]);
			failedProcessOpeLog(params1,null);
			throw e;
		}
		// Reached only when creation and logging both finish without an exception.
		responseResult(SUCCESS);
	}
	/**
	 * get Vpn list from db.
	 */
	public void getVpnListFromDB() {
		// Returns the VPN names stored for the selected device as JSON; deviceId 0 serializes an
		// empty list.
		AticDevice firewall = null;
		List<String> vpnList = new ArrayList<>();
		if (deviceId != 0) {
			firewall = aticDeviceService.getDeviceByMoid(deviceId);
			if (null == firewall) {
				// Rejects an unknown device with code 571811 before the security check runs.
				throw new LegoCheckedException(571811L);
			}
			List<Long> moIDList = new ArrayList<>();
			moIDList.add(Long.valueOf(deviceId));
			BisUtil.checkUserSecurity(moIDList);
			vpnList = aticDeviceService.getVpnListFromDB(firewall.getMoId());
		}
		String json = JSONUtil.getInstance().toJSON(vpnList);
		responseResult(json);
	}

	/**
	 * 验证sp是否为CTCC、BJCT、SHCT、nothing或为空
	 * 
	 * @return
	 */
	public boolean validateServiceProvider() {
		// Accepts only the exact values "", nothing, CTCC, BJCT and SHCT, matched
		// case-sensitively; for example, "ctcc" and null both give false.
		if (null != serviceProvider) {
			String regex = "^(|nothing|CTCC|BJCT|SHCT){1}$";
			Pattern pattern = Pattern.compile(regex);
			if (!pattern.matcher(serviceProvider).matches()) {
				return false;
			}
		} else {
			return false;
		}
		return true;

	}

	/**
	 * IP是否与MASK匹配
	 */
	private void validateIPMask() {
		// Prepares one failure log entry and writes it before each throw below, except the mode-0
		// invalid-address case with code 570505. The log target is the deviceName field.
		User user = (User) fetchRequest().getSession().getAttribute("currentUser");
		SysOptLog sysLog = new SysOptLog();
		sysLog.setLevel(SysoplogLevel.normal.getValue());
		sysLog.setOperation("atic.bis.blackhole.divert.create");
		sysLog.setModule("lego.dic.module.AticBis");
		sysLog.setDate(new Date());
		sysLog.setTerminalIp(user.getIpAdr());
		sysLog.setOperator(user.getUserName());
		sysLog.setResult(0);
		sysLog.setDetail("atic.bis.blackhole.divert.operation.create.failed");
		sysLog.setTarget(deviceName);
		// Mode 1 checks depend on the provider. The provider nothing is rejected. CTCC and BJCT
		// need an IPv4 address and the mask "32". For SHCT, an IPv4 address with a valid IPv4 mask
		// still goes on to the IPv6 mask check. An empty provider passes without checks.
		if(blackholeMode == 1){
			if ("nothing".equals(serviceProvider)) {
				logger.error("validate blackholeApi sp is null");
				sysLogService.writeOptLog(sysLog);
				throw new LegoCheckedException(572214L);
			} else if("CTCC".equals(serviceProvider) || "BJCT".equals(serviceProvider)){
				// ip地址验证,必须是ipv4地址
				if (!IPUtil.isIpv4(ip)) {
					sysLogService.writeOptLog(sysLog);
					throw new LegoCheckedException(572216L);
				}
				if(!isNumber(mask)){
					logger.error("validateIPMask IPV4 mask is " + AticUtil.getcleanedMessage(mask));
					sysLogService.writeOptLog(sysLog);
					throw new LegoCheckedException(572212L);
				}
			} else if("SHCT".equals(serviceProvider)){
				if (IPUtil.isIpv4(ip) && !FilterUtil.isIpv4Mask(mask)) {
						logger.error("validateIPMask IPV4 mask is " + AticUtil.getcleanedMessage(mask));
						sysLogService.writeOptLog(sysLog);
						throw new LegoCheckedException(572215L);
				} else if(!FilterUtil.isIpv6Mask(mask)){
					logger.error("validateIPMask IPV6 mask is " + AticUtil.getcleanedMessage(mask));
					sysLogService.writeOptLog(sysLog);
					throw new LegoCheckedException(572211L);
				}
			}
		} else if(blackholeMode == 0){
			// ip地址验证,必须是ipv4或ipv6地址
			if (!IPUtil.isIpv4(ip) && !IPUtil.isIpv6(ip)) {
				throw new LegoCheckedException(570505L);			
			}
			if (IPUtil.isIpv4(ip)) {
				if(mask.length()>=1 && mask.length()<=2){
					if (!FilterUtil.isIpv4Mask(mask)) {
						logger.error("validateIPMask IPV4 mask is " + AticUtil.getcleanedMessage(mask));
						sysLogService.writeOptLog(sysLog);
						throw new LegoCheckedException(572210L);
					}
				}else if(mask.length()>2 && !isNetmask(mask)){
					logger.error("validateIPMask IPV4 mask is " + AticUtil.getcleanedMessage(mask));
					sysLogService.writeOptLog(sysLog);
					throw new LegoCheckedException(572210L);
				}
			}
			
			// An IPv6 address in mode 0 requires a mask that FilterUtil accepts as an IPv6 mask.
			if (IPUtil.isIpv6(ip) && !FilterUtil.isIpv6Mask(mask)) {
				logger.error("validateIPMask IPV6 mask is " + AticUtil.getcleanedMessage(mask));
				sysLogService.writeOptLog(sysLog);
				throw new LegoCheckedException(572211L);
			}
		}else if(blackholeMode == 2){
			// Board mode accepts IPv4 only and then applies the same mask rules as route mode.
			if(!IPUtil.isIpv4(ip)){
				sysLogService.writeOptLog(sysLog);
				throw new LegoCheckedException(572217L);			
			}
			if (IPUtil.isIpv4(ip)) {
				if(mask.length()>=1 && mask.length()<=2){
					if (!FilterUtil.isIpv4Mask(mask)) {
						logger.error("black hole validateIPv4Mask IPV4 mask is " + AticUtil.getcleanedMessage(mask));
						sysLogService.writeOptLog(sysLog);
						throw new LegoCheckedException(572210L);
					}
				}else if(mask.length()>2 && !isNetmask(mask)){
					logger.error("black hole validateIPv4Mask IPV4 mask is " + AticUtil.getcleanedMessage(mask));
					sysLogService.writeOptLog(sysLog);
					throw new LegoCheckedException(572210L);
				}
			}
		}else {
			// Any mode outside 0, 1 and 2 is rejected with code 572213.
			logger.error("validateIPMask mask is " + AticUtil.getcleanedMessage(mask));
			sysLogService.writeOptLog(sysLog);
			throw new LegoCheckedException(572213L);
		}
	}

	// 判断输入的子网掩码是否合法
	private static boolean isNetmask(String netmask) {
		String mask = "^(255|254|252|248|240|224|192|128|0)\\.0\\.0\\.0|255\\.(255|254|252|248|240|224|192|128|0)\\.0\\.0|255\\.255\\.(255|254|252|248|240|224|192|128|0)\\.0|255\\.255\\.255\\.(255|254|252|248|240|224|192|128|0)$";
		Pattern pattern = Pattern.compile(mask);
		Matcher matcher = pattern.matcher(netmask);
		return matcher.matches();
	}
	
	// 判断输入的是否为32的数字
	private static boolean isNumber(String mask) {
		// Only the exact text "32" passes; null and empty values are rejected by FilterUtil.isNull
		// first.
		String regex = "^32$";
		return !FilterUtil.isNull(mask) && mask.matches(regex);
	}

	/**
	 * 简单模式查询
	 * 
	 * @return String
	 */
	public String simpleQuery() {
		Map<String, String> queryMap = new HashMap<String, String>();
		// A non-empty address must be IPv4 or IPv6, otherwise the query fails with code 570505.
		if(ip != null && !ip.isEmpty()){
			if (!IPUtil.isIpv4(ip) && !IPUtil.isIpv6(ip)) {
				throw new LegoCheckedException(570505L);			
			}
		}
		// An empty address is passed through unchanged; otherwise the compressed form is used,
		// because stored addresses are compressed.
		if (AticUtil.isNull(ip)) {
			queryMap.put("blackIP", ip);
		}else{
			//将ipv6地址压缩处理
			queryMap.put("blackIP", IPUtil.compressIPv6(ip));
		}
		
		User currentUser = (User) ServletActionContext.getRequest().getSession().getAttribute("currentUser");
		queryMap.put("currentUserId", String.valueOf(currentUser.getUserID()));
		queryMap.put("userName", currentUser.getUserName());
		queryMap.put("currentUserIsAdmin", currentUser.getIsAdmin());
		// Uses the same sort defaults as queryCommonReatime.
		if (null == sortType) {
			sortType = "desc";
			sortField = "createTime";
		}
		queryMap.put("sortName", sortField);
		queryMap.put("sortType", sortType);
		
		Paging paging = divertBlackholeService.queryByPage(queryMap, start, pageSize);
		blackHoleList = paging.getData(); 
		total = paging.getCount();
		//ipv6地址按照压缩格式查询后，若与非压缩格式不同，再按照非压缩格式查询一次
		if(!AticUtil.isNull(ip) && IPUtil.isIpv6(ip)){
			if(!IPUtil.compressIPv6(ip).equals(IPUtil.convert2CompleteIpV6AllZero(ip))){
				//按照非压缩格式查询一次
				queryMap.put("blackIP", IPUtil.convert2CompleteIpV6AllZero(ip));
				paging = divertBlackholeService.queryByPage(queryMap, start, pageSize);
				blackHoleList.addAll(paging.getData());
				total += paging.getCount();
			}
		}
		// Normalizes addresses and VPN values for display, as queryCommonReatime does.
		for (DivertBlackholeForm form : blackHoleList) {
			if(null !=form.getBlackIP() && !"--".equals(form.getBlackIP())){
				form.setBlackIP(IPUtil4Atic.compressIP(form.getBlackIP()));
				if(AticUtil.isNull(form.getVpn())) {
					form.setVpn("--");
				}
			}
		}
		return SUCCESS;

	}

	/**
	 * 批量操作
	 * 
	 * @return
	 */
	private List<BatchOperation> batchOperate() {
		// For each index, the user's rights on the entry's device are checked first, which throws
		// if they are not allowed. names[i] is in "key:value;key:value" form and is reduced to its
		// values joined by ";"; for example, "a:7;b:FW1" becomes "7;FW1". names must be at least
		// as long as ids.
		List<BatchOperation> batchOpList = new ArrayList<BatchOperation>();
		for (int i = 0; i < ids.length; i++) {
			BatchOperation bo = new BatchOperation();
			checkUltraVires(ids[i]);
			bo.setTargetId(ids[i]);
			String filterTargetName = filterTargetName(names[i]);
			String[] keyAndValues = filterTargetName.split(";");
			StringBuffer buf = new StringBuffer();
			for (int j = 0; j < keyAndValues.length; j++) {
				String[] keyAndValue = keyAndValues[j].split(":");
				if (j == keyAndValues.length - 1) {
					buf.append(keyAndValue[1]);
				} else {
					buf.append(keyAndValue[1]);
					buf.append(';');
				}
			}
			String values = buf.toString();
			bo.setTargetName(values);
			batchOpList.add(bo);
			// The target name is logged with line breaks replaced, so it stays on one log line.
			logger.info("batch operate targetName = " + getcleanedMessage(bo.getTargetName()));
		}
		return batchOpList;
	}

	/**
	 * 检查操作用户对此设备的权限
	 * 
	 * @param id
	 */
	private void checkUltraVires(Long id) {
		// Loads the entry and checks the user's security on its device; an entry with no device id
		// passes an empty list.
		DivertBlackholeForm divertBlackhole = divertBlackholeService.getDivertBlackholeById(id);
		Long deviceID = divertBlackhole.getDeviceId();
		List<Long> deviceList = new ArrayList<Long>();
		if (null != deviceID) {
			deviceList.add(deviceID);
		}
		BisUtil.checkUserSecurity(deviceList);
	}

	/**
	 * Returns "" for null and turns each CR and LF into "_".
	 */
	private String getcleanedMessage(String message) {
		if (message == null) {
			return "";
		} else {
			message = message.replace('\n', '_').replace('\r', '_');
		}
		return message;
	}

	/**
	 * Turns a null name into "" so that split can run.
	 */
	private String filterTargetName(String targetName) {
		if (null == targetName) {
			return "";
		} else {
			return targetName;
		}

	}

	/**
	 * Lists the devices offered to the current user. A null result becomes an empty list. The list
	 * is sorted by name, ignoring case, and each non-null device becomes a LangPair of its name
	 * and moId.
	 */
	private void initDevicesComb() {
		User currentUser = (User) getSession().getAttribute("currentUser");
		List<AticDevice> devicesList = aticDeviceService.getCleanDevice(currentUser.getUserID());
		if (null == devicesList) {
			devicesList = new ArrayList<AticDevice>();
		}
		firewallList = devicesList;
		Collections.sort(firewallList, comparator);
		strListDeviceSearchComb = new ArrayList<LangPair>();
		if (null != firewallList && !firewallList.isEmpty()) {
			for (int i = 0; i < firewallList.size(); i++) {
				AticDevice firewall = firewallList.get(i);
				if (null != firewall) {
					LangPair ld = new LangPair(firewall.getName(), String.valueOf(firewall.getMoId()));
					strListDeviceSearchComb.add(ld);
				}
			}
		}
	}

	// 初始化服务提供商列表
	private void initServiceProviderList() {
		// Adds a translated label only for the providers BJCT, SHCT and CTCC, in the order the
		// service returns them; any other provider value is left out of the list.
		serviceProviderList = new ArrayList<LangPair>();

		List<ConfigBlackholeApiForm> configBlackholeApiForms = configBlackholeService.getServiceProvider();
		for (ConfigBlackholeApiForm configBlackholeApiForm : configBlackholeApiForms) {
			String serviceProviderStr = configBlackholeApiForm.getServiceProvider();
			if("BJCT".equals(serviceProviderStr)){
				serviceProviderList.add(new LangPair(this.getText("atic.bis.blackhole.api.sp.bjct"), "BJCT"));
			}else if("SHCT".equals(serviceProviderStr)){
				serviceProviderList.add(new LangPair(this.getText("atic.bis.blackhole.api.sp.shct"), "SHCT"));
			}else if("CTCC".equals(serviceProviderStr)){
				serviceProviderList.add(new LangPair(this.getText("atic.bis.blackhole.api.sp.ctcc"), "CTCC"));
			}
		}
	}

	private void successProcessOpeLog(String deviceIP, List<String> targetName, String operation, String enableState) {
		SysOptLog sysOptLogLego = new SysOptLog();
		// 获取浏览器上下文ActionContext
		HttpServletRequest request = (HttpServletRequest) ActionContext.getContext().get("com.opensymphony.xwork2.dispatcher.HttpServletRequest");
		String operator = "";
		String terminalIp = "127.0.0.1";
		if (null != request) {
			terminalIp = request.getRemoteAddr();
			User currentUser = (User) request.getSession().getAttribute("currentUser");
			if (null == currentUser) {
				throw new SessionInvalidException("SEESION-INVALIDA");
			}
			operator = currentUser.getUserName();
		}
		sysOptLogLego.setDate(new Date());
		sysOptLogLego.setLevel(SysoplogLevel.normal.getValue());
		sysOptLogLego.setModule("lego.dic.module.AticBis");
		sysOptLogLego.setOperation(operation);
		sysOptLogLego.setOperator(operator);
		sysOptLogLego.setTarget(targetName.get(2));
		sysOptLogLego.setResult(1);
		targetName.add(0, operation);
		targetName.add(2, deviceIP);
		targetName.add(enableState);
		sysOptLogLego.setDetail("atic.bis.blackhole.divert.operation.enable.success");
		String[] para = targetName.toArray(new String[0]);
		sysOptLogLego.setDetailPara(para);
		sysOptLogLego.setTerminalIp(terminalIp);
		sysLogService.writeOptLog(sysOptLogLego);
	}

	/**
	 * params needs at least nine items in the order the batch and create paths build. The logged
	 * array has ten items, the last being an empty device result.
	 */
	private void failedProcessOpeLog(String[] params,String [] exparams) {
		SysOptLog sysOptLogLego = new SysOptLog();
		// 获取浏览器上下文ActionContext
		HttpServletRequest request = (HttpServletRequest) ActionContext.getContext().get("com.opensymphony.xwork2.dispatcher.HttpServletRequest");
		String terminalIp = "127.0.0.1";
		String operator = "";
		if (null != request) {
			terminalIp = request.getRemoteAddr();
			User currentUser= (User) request.getSession().getAttribute("currentUser");
			operator=currentUser.getUserName();
		}
		sysOptLogLego.setDate(new Date());
		sysOptLogLego.setLevel(SysoplogLevel.normal.getValue());
		sysOptLogLego.setModule("lego.dic.module.AticBis");
		String deviceNameStr = params[0];
		String deviceIP = params[1];
		String vpn = params[2];
		String divertIp = params[3];
		String ipMask = params[4];
		String serviceProviderStr = params[5];
		String operation = params[6];
		String enableState = params[7];
		String errorCode = params[8];

		sysOptLogLego.setOperation(operation);
		sysOptLogLego.setOperator(operator);
		sysOptLogLego.setTarget(divertIp);
		sysOptLogLego.setResult(0);
		String deviceResult ="";
		String[] para ={operation,deviceNameStr,deviceIP,vpn,divertIp,ipMask,serviceProviderStr,enableState,errorCode,deviceResult};
		sysOptLogLego.setDetailPara(para);
		sysOptLogLego.setDetail("atic.bis.blackhole.divert.operation.failed");
		sysOptLogLego.setTerminalIp(terminalIp);
		// For command failures with code 571813, a different detail key is used and the error slot
		// holds the first command output line, with CRLF turned into spaces. For example, "Error:
		// Authentication fail\r\n\r\nUsername:" becomes "Error: Authentication fail  Username:",
		// which is then shortened to "Error: Authentication fail". Without output, the slot holds
		// "-".
		if (errorCode.equalsIgnoreCase("lego.err.571813")) {// 571813类型是命令行执行失败的，需要动态获取具体的错误提示设定到日志中（翻译）
			sysOptLogLego.setDetail("atic.bis.blackhole.divert.operation.cmd.failed");

			String cmdError = "-";
			if (exparams!= null && exparams.length > 0 && exparams[0] != null) {
				cmdError = exparams[0].replaceAll("\r\n", " ");
				if(cmdError.contains("Error: Authentication fail" + "  Username:")) {
					cmdError = "Error: Authentication fail";
				}
			}
			para[8] = cmdError;
			sysOptLogLego.setDetailPara(para);
		}
		sysLogService.writeOptLog(sysOptLogLego);
	}
	
	/**
	 * Radio choices built by initRadioGroup for the create page.
	 */
	private List<RadioGroupVO> modeList;
	private String serviceProviderLabel;
	private String serviceProviderValue;
	/**
	 * Provider choices built by initServiceProviderList.
	 */
	private List<LangPair> serviceProviderList;
	/**
	 * Form shown on the create page; initDefaultValue creates it when the request bound none.
	 */
	private DivertBlackholeForm divertBlackholeForm;
	/**
	 * Mode from the request: 0 route, 1 API, 2 board. It is unboxed in comparisons, so it must be
	 * set before createBlackholeDivert runs.
	 */
	private Integer blackholeMode;
	/**
	 * Provider code from the request; createBlackholeDivert replaces "" with "--".
	 */
	private String serviceProvider;

	private String vpnName = null; //添加VPN表单	

	public String getDynamicEnable() {
		return dynamicEnable;
	}

	public void setDynamicEnable(String dynamicEnable) {
		this.dynamicEnable = dynamicEnable;
	}

	public String getThreshold() {
		return threshold;
	}

	public void setThreshold(String threshold) {
		this.threshold = threshold;
	}

	public String getTimeout() {
		return timeout;
	}

	public void setTimeout(String timeout) {
		this.timeout = timeout;
	}

	/**
	 * Starts empty so the page can read the list before any query.
	 */
	private List<DivertBlackholeForm> blackHoleList = new ArrayList<DivertBlackholeForm>();
	/**
	 * Both sort values stay null until the request sets them or a query applies the createTime
	 * default.
	 */
	private String sortType = null;
	private String sortField = null;
	/**
	 * 0 means no device is selected; create and VPN lookup skip the device steps in that case.
	 */
	private long deviceId = 0;
	/**
	 * ids and names are parallel arrays: names[i] describes the entry with ids[i].
	 */
	private Long[] ids;
	private String[] names;
	/**
	 * Address from the request, compressed in place by createBlackholeDivert.
	 */
	private String ip = null;
	private String mask;
	private String deviceName = null;
	/**
	 * When true, creation also deploys the entry and the create-and-enable operation keys are
	 * logged.
	 */
	private boolean autoAvailble = false;

	private String dynamicEnable;
	private String threshold;
	private String timeout;
	private String nexthopIP = null;
	private List<LangPair> strListDeviceSearchComb;
	/**
	 * Services are injected through setters and marked transient, so they are left out when the
	 * action is serialized.
	 */
	private transient IAticDeviceService aticDeviceService;
	private transient IDivertBlackholeService divertBlackholeService;
	private transient IConfigBlackholeService configBlackholeService;
	private transient ISysOptLog sysLogService;
	/**
	 * Sorted in place by initDevicesComb using the comparator below.
	 */
	List<AticDevice> firewallList;
	private Long zoneId;
	private String defDeviceName;
	private String defDeviceId;
	/**
	 * Orders devices by name, ignoring case. Locale.ENGLISH keeps lower-casing independent of the
	 * server's default locale, for example the Turkish dotted i.
	 */
	static Comparator<AticDevice> comparator = new Comparator<AticDevice>() {
		@Override
		public int compare(AticDevice fw1, AticDevice fw2) {
			return fw1.getName().toLowerCase(Locale.ENGLISH).compareTo(fw2.getName().toLowerCase(Locale.ENGLISH));
		}
	};

	public List<DivertBlackholeForm> getBlackHoleList() {
		return blackHoleList;
	}

	public void setBlackHoleList(List<DivertBlackholeForm> blackHoleList) {
		this.blackHoleList = blackHoleList;
	}

	public String getSortType() {
		return sortType;
	}

	public void setSortType(String sortType) {
		this.sortType = sortType;
	}

	public String getSortField() {
		return sortField;
	}

	public void setSortField(String sortField) {
		this.sortField = sortField;
	}

	public long getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(long deviceId) {
		this.deviceId = deviceId;
	}

	public Long[] getIds() {
		// Never returns null, giving an empty array when unset. The returned copy keeps callers
		// from changing the field.
		return (null != ids) ? ids.clone() : new Long[0];
	}

	/**
	 * Stores a copy, so later changes to the caller's array do not reach the action.
	 */
	public void setIds(Long[] ids) {
		if (null != ids) {
			this.ids = ids.clone();
		} else {
			this.ids = null;
		}
	}

	public String[] getNames() {
		// Returns a copy, or an empty array when unset, as getIds does.
		return (null != names) ? names.clone() : new String[0];
	}

	public void setNames(String[] names) {
		if (null != names) {
			this.names = names.clone();
		} else {
			this.names = null;
		}
	}

	public String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public String getMask() {
		return mask;
	}

	public void setMask(String mask) {
		this.mask = mask;
	}

	public String getDeviceName() {
		return deviceName;
	}

	public void setDeviceName(String deviceName) {
		this.deviceName = deviceName;
	}

	public boolean isAutoAvailble() {
		return autoAvailble;
	}

	public void setAutoAvailble(boolean autoAvailble) {
		this.autoAvailble = autoAvailble;
	}

	public String getNexthopIP() {
		return nexthopIP;
	}

	public void setNexthopIP(String nexthopIP) {
		this.nexthopIP = nexthopIP;
	}

	public List<LangPair> getStrListDeviceSearchComb() {
		return strListDeviceSearchComb;
	}

	public void setStrListDeviceSearchComb(List<LangPair> strListDeviceSearchComb) {
		this.strListDeviceSearchComb = strListDeviceSearchComb;
	}

	public IAticDeviceService getAticDeviceService() {
		return aticDeviceService;
	}

	public void setAticDeviceService(IAticDeviceService aticDeviceService) {
		this.aticDeviceService = aticDeviceService;
	}

	public List<AticDevice> getFirewallList() {
		return firewallList;
	}

	public void setFirewallList(List<AticDevice> firewallList) {
		this.firewallList = firewallList;
	}

	public Long getZoneId() {
		return zoneId;
	}

	public void setZoneId(Long zoneId) {
		this.zoneId = zoneId;
	}

	public String getDefDeviceName() {
		return defDeviceName;
	}

	public void setDefDeviceName(String defDeviceName) {
		this.defDeviceName = defDeviceName;
	}

	public String getDefDeviceId() {
		return defDeviceId;
	}

	public void setDefDeviceId(String defDeviceId) {
		this.defDeviceId = defDeviceId;
	}

	public List<RadioGroupVO> getModeList() {
		return modeList;
	}

	public void setModeList(List<RadioGroupVO> modeList) {
		this.modeList = modeList;
	}

	public String getServiceProviderLabel() {
		return serviceProviderLabel;
	}

	public void setServiceProviderLabel(String serviceProviderLabel) {
		this.serviceProviderLabel = serviceProviderLabel;
	}

	public String getServiceProviderValue() {
		return serviceProviderValue;
	}

	public void setServiceProviderValue(String serviceProviderValue) {
		this.serviceProviderValue = serviceProviderValue;
	}

	public List<LangPair> getServiceProviderList() {
		return serviceProviderList;
	}

	public void setServiceProviderList(List<LangPair> serviceProviderList) {
		this.serviceProviderList = serviceProviderList;
	}

	public DivertBlackholeForm getDivertBlackholeForm() {
		return divertBlackholeForm;
	}

	public void setDivertBlackholeForm(DivertBlackholeForm divertBlackholeForm) {
		this.divertBlackholeForm = divertBlackholeForm;
	}

	public Integer getBlackholeMode() {
		return blackholeMode;
	}

	public void setBlackholeMode(Integer blackholeMode) {
		this.blackholeMode = blackholeMode;
	}

	public String getServiceProvider() {
		return serviceProvider;
	}

	public void setServiceProvider(String serviceProvider) {
		this.serviceProvider = serviceProvider;
	}


	/**
	 * @return the vpnName
	 */
	public String getVpnName() {
		return vpnName;
	}

	/**
	 * @param vpnName the vpnName to set
	 */
	public void setVpnName(String vpnName) {
		this.vpnName = vpnName;
	}

	/**
     * validate the ids counts and ids value
     * 
     * @return
     */
    public boolean validateIds() {
    	// Rejects a missing array, more than 100 ids and any negative id. Zero ids and an empty
    	// array are accepted.
    	if (null == ids) {
    		return false;
    	}
        // 单次操作最大数为100
        if (ids.length > 100) {
            return false;
        }
        for (int i = 0; i < ids.length; i++) {
            if (ids[i] < 0) {
                return false;
            }
        }
        return true;
    }
    
    /**
     * validate the IP with V4 or V6 type
     * 
     * @return
     */
    public boolean validateIp() {
    	// A blank address, as judged by isNullForVpn, is valid here. Only the exact text
    	// "0:0:0:0:0:0:0:0" is rejected among valid addresses.
    	if (AticUtil.isNullForVpn(ip)) {
    		return true;
    	}
    	if (IPUtil.isIpv4(ip) || IPUtil.isIpv6(ip)) { 
    		//如果地址全为0返回false
    		if(ip.equals("0:0:0:0:0:0:0:0")){
    			return false;
    		}
    		return true; 
    	} else {
    		return false;
    	}
    	
    }

    /**
     * validate the IP
     * 
     * @return
     */
    public boolean validateIpAndMask() {
		// Unlike validateIp, a blank address fails, and IPv4 is checked with AticUtil.validateIpv4
		// instead of IPUtil.
		if (AticUtil.isNullForVpn(ip)) {
    		return false;
    	}
    	if (AticUtil.validateIpv4(ip) || IPUtil.isIpv6(ip)) { 
    		//如果地址全为0返回false
    		if(ip.equals("0:0:0:0:0:0:0:0")){
    			return false;
    		}
    		return true; 
    	} else {
    		return false;
    	}
    	
    }
    /**
     * validate the names
     * 
     * @return
     */
    public boolean validateNames() {
    	// Rejects a missing array, more than 100 names, and any null name or name over 256
    	// characters. The regex is one character class where "|" is literal, so "|" is accepted
    	// too, and the empty string matches.
    	if (null != names) {
	        if (names.length > 100) {
	            return false;
	        }
	        for (int i = 0; i < names.length; i++) {
	            String nameRegex = "^[\\w|\\s|\u4e00-\u9fa5|=|\\-|_|!|@|#|$|*|&|:|,|%|;|.|+|}|{|(|)]*$";
	            if (null == names[i]) {
	            	return false;
	            } else if (!names[i].matches(nameRegex) || names[i].length() > 256) {
	                return false;
	            }
	        }
	        return true;
    	}else {
    		return false;
    	}
    }

    
    /**
     * 校验设备名称
     * 
     * @return
     */
    public boolean validateDevicesName() {
        // A blank name passes. Otherwise "null" in any case is rejected, the first character must
        // be a letter, digit, underscore or CJK character, later characters may add "-" and ".",
        // and the length is limited to 32; for example, "fw-01.a" passes and "-fw" fails.
        if (!AticUtil.isNullForVpn(deviceName)) {
        	//设备名称不能为null
			if(deviceName.equalsIgnoreCase("null")) {
				return false;
			}
            String nameRegex = "^(?!null$)[a-zA-Z_0-9\u4e00-\u9fa5]{1}[\\w\\-\u4e00-\u9fa5\\.]*$";
            if (!deviceName.matches(nameRegex) || deviceName.length() > 32) {
                return false;
            }
        }
        return true;
    }

    
    /**
     * 判断黑洞配置模式参数的正确性
     * blackholeMode : 0=route  1=api  2=单板
     * @return 1、API,服务提供商不能为空(nothing)，IP，MASK不能为空 
     * 		2、ROUTE,设备ID，IP，MASK不能为空。在采用其他校验方式
     * 		3、单板，设备ID，IP，MASK不能为空。在采用其他校验方式
     */
    public boolean validateIsExist() {
    	// Requires the mode to be 0, 1 or 2. Mode 1 needs a provider other than empty or nothing,
    	// plus an address and a mask. Modes 0 and 2 need an address, a mask, a non-negative
    	// deviceId and a device name, so deviceId 0 passes here.
    	if (null == blackholeMode||(blackholeMode != 0 && blackholeMode != 1 && blackholeMode!=2)) {
    		return false;
    	}
    	if(blackholeMode == 1){
    		if(null == serviceProvider || "".equals(serviceProvider) || "nothing".equals(serviceProvider)){
    			return false;
    		}
    		if(null == ip || "".equals(ip)){
    			return false;
    		}
    		if(null == mask || "".equals(mask)){
    			return false;
    		}
    	}else{
    		if(null == ip || "".equals(ip)){
    			return false;
    		}
    		if(null == mask || "".equals(mask)){
    			return false;
    		}
    		if (deviceId < 0) {
				return false;
			}
    		if(null == deviceName || "".equals(deviceName)){
    			return false;
    		}
    	}
    	
    	
    	return true;
    }
    

	/**
	 * Injection setter; the list, batch and create actions all call this service.
	 */
	public void setDivertBlackholeService(IDivertBlackholeService divertBlackholeService) {
		this.divertBlackholeService = divertBlackholeService;
	}

	/**
	 * Injection setter for the service that writes every operation log entry in this action.
	 */
	public void setSysLogService(ISysOptLog sysLogService) {
		this.sysLogService = sysLogService;
	}

	public void setConfigBlackholeService(IConfigBlackholeService configBlackholeService) {
		this.configBlackholeService = configBlackholeService;
	}

}
