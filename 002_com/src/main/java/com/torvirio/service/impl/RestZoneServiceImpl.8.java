package com.torvirio.service.impl;

import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.permission.service.IPermissionService;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.cbb.user.sdk.service.IUserMgr;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.ddos.model.ZoneDeviceDeployStatusInfo;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.ddos.policy.util.ZoneUtil;
import com.hs.vsm.secservice.sdk.common.util.VsmUtil;
import com.hs.vsm.secservice.sdk.module.ddos.form.IcmpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.TcpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.UdpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceDeployStatusForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZonePolicyApplyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneServiceForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyApplyServiceSimple;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyMgrService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneServiceService;
import com.torvirio.model.RestPolicyParamsInfo;
import com.torvirio.service.RestZoneService;
import com.torvirio.util.JSONUtil;
import com.torvirio.util.RestAuthUtil;
import com.torvirio.util.RestLogInfo;
import com.torvirio.util.RestUtil;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.ws.rs.Consumes;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import org.apache.struts2.ServletActionContext;

@Path("ddos")
public class RestZoneServiceImpl implements RestZoneService {

	private Log logger = LogFactory.getInstance(Module.ATIC_CBB_REST);

	private IPermissionService permissionService;

	@Override
	@PUT
	@Path("/policy_v1/{zone_name}")
	@Produces({MediaType.APPLICATION_JSON})
	@Consumes({MediaType.APPLICATION_JSON})
	public Response updatePolicy(@PathParam("zone_name") String zoneName, String json) {
		Response.ResponseBuilder responseBuilder = Response.ok();
		RestLogInfo logInfo = new RestLogInfo();

		String responseMsg;
		int responseCode = HttpServletResponse.SC_INTERNAL_SERVER_ERROR;

		HttpServletRequest request=ServletActionContext.getRequest();
		String requestMsg = "updatePolicy. restful request is null. json string is :" + json + ". ";
		String url;
		String terminalIp = "127.0.0.1";


		// Without a servlet request there is no token to check, so the call is refused with 400
		// before any invoke slot is taken.
		if (null == request) {
			responseCode = 400;
			RestUtil.processSysLog(requestMsg, responseCode, "updatePolicy. restful request is null.");

			Response.ResponseBuilder builder = Response.status(responseCode);
			builder.entity("param is out of range");
			return builder.build();
		}
		// The name of the zone taken from the path is part of the logged URL, while the token is
		// checked against the route template, not against this concrete path.
		url = RestAuthUtil.getRequestURL(request,"ddos/policy_v1/"+zoneName);
		requestMsg = "restful request url : " + url + ". json string is :" + json + ". ";
		terminalIp = request.getRemoteAddr();


		final String userName = RestAuthUtil.isLegalToken(request,"ddos/policy_v1/{zone_name}");

		logInfo.setUrl(url);
		logInfo.setJson(json);
		logInfo.setUserName(userName);
		logInfo.setTerminalIp(terminalIp);
		logInfo.setOperation("atic.restful.update.policy");
		logInfo.setTarget(zoneName);
		logInfo.setTargetLocal(false);
		logInfo.setRequestMsg(requestMsg);
		// An empty or missing user name from the token check means authentication failed and leads
		// to 412.
		if (AticUtil.isNull(userName)) {
			responseCode = HttpServletResponse.SC_PRECONDITION_FAILED;
			RestUtil.processSysLog(requestMsg, responseCode, "illegal token.");
			logger.error("updatePolicy. illegal token. clientIp: " + request.getRemoteAddr()+ "; json string is :" + json);

			responseBuilder = responseBuilder.status(responseCode);
			responseBuilder.entity("illegal token.");
			return responseBuilder.build();
		}
		logger.info("updatePolicy. clientIp: " + request.getRemoteAddr());
		RestPolicyParamsInfo restPolicyParamsInfo = null;
		//接口调用次数限制检查
		final String apiName = "updatePolicy";
		logInfo.setApiName(apiName);
		// The invoke limit is checked only after the token is verified, so rejected tokens never
		// take a slot; from here on each exit path releases it, or hands off to a helper or
		// logExit.
		if (!VsmUtil.getInstance().acquireApiInvoke(apiName)) {
			Response response = handleOverAPInvokeLimit(logInfo, responseBuilder);
			return response;
		}

		try {
			checkJson(json);
			restPolicyParamsInfo = (RestPolicyParamsInfo) JSONUtil.getInstance().fromJSON(json, RestPolicyParamsInfo.class);
		} catch(Exception e) {
			responseMsg = "json format error";
			responseCode = 400;
			logger.error("convert the json to java object failed. json string is " + json + " " + e.getMessage());
			// Every early return after acquireApiInvoke succeeds must release the invocation slot,
			// or the per-API limit stays consumed for this request.
			VsmUtil.getInstance().releaseApiInvoke(logInfo.getApiName());
			RestUtil.processSysLog(requestMsg, responseCode, responseMsg);

			responseBuilder = responseBuilder.status(responseCode);
			responseBuilder.entity(responseMsg);
			return responseBuilder.build();
		}

		//超级管理员或者当前用户的权限组中拥有Zone相关的权限，则允许执行此操作
		boolean isAdmin = "admin".equals(userName);
		if (!isAdmin) {
			List<Long> operationIds = permissionService.queryUserOperationId(userName);
			// A non-admin needs both operation IDs 2206 and 2202; a null list from the permission
			// service is treated the same as lacking them.
			if (null == operationIds || !(operationIds.contains(2206L) && operationIds.contains(2202L))) {
				responseMsg = "current user can not update policy";
				responseCode = 455;
				VsmUtil.getInstance().releaseApiInvoke(logInfo.getApiName());
				RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
				responseBuilder = responseBuilder.status(responseCode);
				responseBuilder.entity(responseMsg);
				return responseBuilder.build();
			}
		}
		// Range checks run after the JSON is parsed and the user's permission is confirmed, so an
		// unauthorized caller gets 455 rather than a parameter error.
		if (!checkParams(restPolicyParamsInfo)) {
			responseCode = 400;
			responseMsg = "zoneName is null. param is out of range";
			VsmUtil.getInstance().releaseApiInvoke(logInfo.getApiName());
			RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
			responseBuilder = responseBuilder.status(responseCode);
			responseBuilder.entity(responseMsg);
			return responseBuilder.build();
		}
		if (!ZoneUtil.isValidZoneName(zoneName)) {
			responseCode = 400;
			responseMsg = "zoneName is illegal";
			VsmUtil.getInstance().releaseApiInvoke(logInfo.getApiName());
			RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
			responseBuilder = responseBuilder.status(responseCode);
			responseBuilder.entity(responseMsg);
			return responseBuilder.build();
		}
		ZoneInfoForm zoneForm = null;
		ZoneServiceForm zoneServiceForm = null;
		IZoneService zoneService = ZoneReferUtil.getZoneService();
		IZoneServiceService serviceService = ZoneReferUtil.getZoneServiceService();
		IZonePolicyMgrService zonePolicyMgrService = ZoneReferUtil.getZonePolicyMgrService();
		IZonePolicyApplyServiceSimple zonePolicyService = (IZonePolicyApplyServiceSimple) ServiceContext
				.getInstance().getService("policyApplyServiceSimple", IZonePolicyApplyServiceSimple.class);
		// 检查用户操作权限
		zoneForm = zoneService.getZoneByName(zoneName);
		List<Long> zoneIdList = new ArrayList<>();
		// The path's zone name must match an existing zone; zoneIdList then always holds exactly
		// that one zone's ID.
		if (null != zoneForm) {
			zoneIdList.add(zoneForm.getZoneId());
		}
		else { //zoneName无效时返回404
			responseMsg = "updatePolicy. zoneForm is not exist. zone json string:  " + json;
			responseCode = 404;
			VsmUtil.getInstance().releaseApiInvoke(logInfo.getApiName());
			RestUtil.processSysLog(requestMsg, responseCode, responseMsg);

			responseBuilder = responseBuilder.status(responseCode);
			responseBuilder.entity(responseMsg);
			return responseBuilder.build();
		}
		
		
			
		// Admins skip both the topology (BIS) check and the device permission check; non-admins
		// must pass both before anything is changed.
		if (!isAdmin) {
			//通过BIS前置校验当前用户通过拓扑权限访问该防护域的权限，无权访问返回失败
			List<Long> moIdList = new ArrayList<>();
			moIdList.add(zoneForm.getMoId());
			try {
				IUserMgr userMgr = ZoneReferUtil.getUserMgr();
				// The user ID comes from the user manager by name, because the BIS check works on
				// IDs, not on the token's user name.
				long userId = userMgr.getUserInfoByName(userName).getId();
				BisUtil.checkRestfulUserSecurity(moIdList, userId, isAdmin);
			} catch (LegoCheckedException e) {
				// Error 630114 means the user's topology lacks this zone's MO and maps to 455;
				// error 570506 means the backend service could not be reached and maps to 500.
				if (630114 == e.getErrorCode()) {
					responseCode = 455;
					responseMsg = "The current user does not have the resources for this zone.";
					VsmUtil.getInstance().releaseApiInvoke(logInfo.getApiName());
					RestUtil.processSysLog(requestMsg, responseCode, responseMsg);

					responseBuilder = responseBuilder.status(responseCode);
					responseBuilder.entity(responseMsg);
					return responseBuilder.build();
				} else if (570506 == e.getErrorCode()) {
					responseCode = 500;
					responseMsg = "Unable to get the service published in the background.";
					VsmUtil.getInstance().releaseApiInvoke(logInfo.getApiName());
					RestUtil.processSysLog(requestMsg, responseCode, responseMsg);

					responseBuilder = responseBuilder.status(responseCode);
					responseBuilder.entity(responseMsg);
					return responseBuilder.build();
				} else {
					return buildErrorResponse(responseBuilder, logInfo, e);
				}
			}
			
			
			// 设备权限校验
			try {
				checkDevicePermissionByUserName(userName, zoneIdList);
			} catch (LegoCheckedException e) {
				return buildErrorResponse(responseBuilder, logInfo, e);
			}

		}

		// The apply records and device deploy status are captured before any service is rewritten,
		// because deployRestZone receives these "before" snapshots along with the new state.
		List<ZonePolicyApplyForm> beforeZoneApplys = zonePolicyService
				.queryByZoneIds(zoneIdList);

		Map<Long, List<ZoneDeviceDeployStatusInfo>> beforeZoneDeviceStatus = zonePolicyMgrService.queryByZoneIds(zoneIdList);
		// get defend services of current zone
		Map<String, String> queryMap = new HashMap<>();
		queryMap.put("zoneId", String.valueOf(zoneForm.getZoneId()));
		queryMap.put("protocol", "DEFAULT");
		// Fetching page 0 with Integer.MAX_VALUE rows loads every DEFAULT-protocol service of the
		// zone in one call.
		Paging result = serviceService.queryByPage(queryMap, 0, Integer.MAX_VALUE);
		List<ZoneServiceForm> defaultServices = result.getData();
		// If the zone has no DEFAULT services, nothing is modified but the zone is still deployed
		// and its deploy result checked.
		if (!defaultServices.isEmpty()) {
			for (ZoneServiceForm service : defaultServices) {
				// Each service is reloaded in full by its pkid, so the whole form with its nested
				// TCP, UDP and ICMP policies is written back, not only the changed fields.
				zoneServiceForm = (ZoneServiceForm) serviceService.query(service.getPkid());
				// update the tcp policy
				TcpDefendPolicyForm tcp = zoneServiceForm.getTcpDefendPolicyForm();
				if (null != tcp) {
					//Tcp abnormal packet rate limit(pps)
					if (0 != restPolicyParamsInfo.getTcpAbnormalPps()) {
						tcp.setTcpBlock(false);
						tcp.setTcpDefendEnable(true);
						tcp.setTcpAbnormalEnable(true);
						tcp.setTcpAbnormalAlertRate(restPolicyParamsInfo.getTcpAbnormalPps());
					}
					//Tcp FIN/RST flood rate limit(pps)
					if (0 != restPolicyParamsInfo.getTcpFinRstPps()) {
						tcp.setTcpBlock(false);
						tcp.setTcpDefendEnable(true);
						tcp.setTcpBasicEnable(true);
						tcp.setFinRstFloodEnable(true);
						tcp.setFinRstFloodAlertRate(restPolicyParamsInfo.getTcpFinRstPps());
					}
					//Tcp fragment flood rate limit(pps)
					if (0 != restPolicyParamsInfo.getTcpFragmentPps()) {
						tcp.setTcpBlock(false);
						tcp.setTcpDefendEnable(true);
						tcp.setTcpBasicEnable(true);
						tcp.setTcpFragEnable(true);
						tcp.setTcpFragAlertRate(restPolicyParamsInfo.getTcpFragmentPps());
					}
					//Syn flood rate limit(pps)
					if (0 != restPolicyParamsInfo.getTcpSynPps()) {
						tcp.setTcpBlock(false);
						tcp.setTcpDefendEnable(true);
						tcp.setTcpBasicEnable(true);
						tcp.setSynfloodEnable(true);
						tcp.setSynfloodAlertRate(restPolicyParamsInfo.getTcpSynPps());
					}
				}

				// update the udp policy
				UdpDefendPolicyForm udp = zoneServiceForm.getUdpDefendPolicyForm();
				if (null != udp) {
					//Udp fragment flood rate limit(Mbps)
					if (0 != restPolicyParamsInfo.getUdpFragmentLimitMbps()) {
						udp.setUdpBlock(false);
						udp.setUdpLimitEnable(true);
						udp.setUdpFragMaxSpeedEnable(true);
						udp.setUdpFragMaxSpeed(restPolicyParamsInfo.getUdpFragmentLimitMbps());
					}
					//Udp flood rate limit(Mbps)
					if (0 != restPolicyParamsInfo.getUdpLimitMbps()) {
						udp.setUdpBlock(false);
						udp.setUdpLimitEnable(true);
						udp.setUdpMaxSpeedEnable(true);
						udp.setUdpMaxSpeed(restPolicyParamsInfo.getUdpLimitMbps());
					}
				}

				// update the icmp policy
				IcmpDefendPolicyForm icmp = zoneServiceForm.getIcmpDefendPolicyForm();
				if (null != icmp) {
					//Icmp pakcet rate limit
					if (0 != restPolicyParamsInfo.getIcmpLimitPps()) {
						icmp.setIcmpBlockEnable(false);
						icmp.setIcmpMaxSpeedEnable(true);
						icmp.setIcmpLimitSubEnable(true);
						icmp.setIcmpMaxSpeed(restPolicyParamsInfo.getIcmpLimitPps());
					}
				}

				// 更新策略
				try {
					// Each service is saved as soon as it is changed; if a later service fails,
					// the earlier ones stay saved and deployment is skipped.
					serviceService.create(zoneServiceForm);
				} catch (LegoCheckedException e) {
					// Error 630154 means the zone is locked by a concurrent operation and maps to
					// 423; any other failure maps to 500.
					if (e.getErrorCode() == 630154L) {
						responseCode = 423;
						responseMsg = "Another administrator is operating this Zone.";
					} else {
						responseCode = 500;
						responseMsg = "update policy fail.";
					}
					logger.error(responseMsg + "; json string is :" + json + " " + e.getMessage());

					logInfo.setResponseMsg(responseMsg);
					logInfo.setResponseCode(responseCode);
					logInfo.setResponseDetail(responseCode+","+responseMsg);
					logger.error("Exception :" + e.getMessage());
					return logExit(logInfo);
				} catch (Exception e) {
					responseCode = 500;
					responseMsg = "update policy fail.";

					logInfo.setResponseMsg(responseMsg);
					logInfo.setResponseCode(responseCode);
					logInfo.setResponseDetail(responseCode+","+responseMsg);
					logger.error("Exception :" + e.getMessage());
					return logExit(logInfo);
				}
			}
		}

		try {
			// deploy zone
			zonePolicyMgrService.deployRestZone(zoneIdList, initFeatures("updatePolicy"),
					beforeZoneApplys, beforeZoneDeviceStatus);
		} catch (LegoCheckedException e) {
			// The error code is turned into an English message through the "lego.err." key prefix,
			// so the client gets readable text instead of a raw code.
			String errorMsg = AticUtil.getText("lego.err." + e.getErrorCode(), new Locale(
					"en"));
			responseMsg = "updatePolicy. deploy failed. zoneName is " + zoneName + "; error message is : " + errorMsg;
			responseCode = 507;
			logger.error(responseMsg + "; json string is :" + json + " " + e.getMessage());

			logInfo.setResponseMsg(responseMsg);
			logInfo.setResponseCode(responseCode);
			logInfo.setResponseDetail(responseCode+","+responseMsg);
			logger.error("Exception :" + e.getMessage());
			return logExit(logInfo);
		} catch (Exception e) {
			responseMsg = "updatePolicy. ATIC inner error occurred while deploy zone. zoneName is " + zoneName + "; json string is :" + json;
			responseCode = 507;

			logInfo.setResponseMsg(responseMsg);
			logInfo.setResponseCode(responseCode);
			logInfo.setResponseDetail(responseCode+","+responseMsg);
			logger.error("Exception :" + e.getMessage());
			return logExit(logInfo);
		}

		// make sure the deploy succeed
		List<ZoneDeviceDeployStatusForm> listResult = zonePolicyMgrService
				.queryDeployResultByZoneId(zoneForm.getZoneId());
		// Deployment can return without throwing while single devices still fail, so each device
		// status is checked; the first failure with a usable message key ends the request with
		// 507.
		for (ZoneDeviceDeployStatusForm form : listResult) {
			if (!form.getDeployState()) {
				responseCode = 507;
				String errorMsgKey = form.getErrorMsgKey();
				//忽略key值无效信息
				if (isInvalidErrorMsgKey(errorMsgKey)) {
					continue;
				}
				String errorMsg = AticUtil.getText(errorMsgKey,
						new Locale("en"));
				String errorParam = form.getErrorParam();
				// The message template holds a "$0" placeholder, which is replaced by the device's
				// error parameter, or removed if the parameter is null.
				errorMsg = errorMsg.replaceFirst("\\$0", (errorParam == null ? ""
						: errorParam));
				responseMsg = "updatePolicy. deploy failed. zoneName is " + zoneForm.getZoneDesc() + "; error message is : " + errorMsg;

				logger.error(responseMsg + "; json string is :" + json);
				logInfo.setResponseMsg(responseMsg);
				logInfo.setResponseCode(responseCode);
				logInfo.setResponseDetail(responseCode+","+responseMsg);
				return logExit(logInfo);
			}
		}

		// Success is reported only after the service updates, the deployment and the per-device
		// result check have all passed.
		responseCode = HttpServletResponse.SC_OK;
		logger.info("updatePolicy succeed. zone json string:  " + json);
		responseMsg = "updatePolicy succeed.";

		logInfo.setResponseMsg(responseMsg);
		logInfo.setResponseCode(responseCode);
		logInfo.setResponseDetail(String.valueOf(responseCode));
		return logExit(logInfo);
	}

	/**
	 *  防护域DDOS策略参数范围校验。
	 */
	private boolean checkParams(RestPolicyParamsInfo restPolicyParamsInfo) {
		if (!(restPolicyParamsInfo.getIcmpLimitPps() >= 0 && restPolicyParamsInfo.getIcmpLimitPps() <= 2000000)) {
			return false;
		}
		if (!(restPolicyParamsInfo.getTcpAbnormalPps() >= 0 && restPolicyParamsInfo.getTcpAbnormalPps() <= 80000000)) {
			return false;
		}
		if (!(restPolicyParamsInfo.getTcpFinRstPps() >= 0 && restPolicyParamsInfo.getTcpFinRstPps() <= 80000000)) {
			return false;
		}
		if (!(restPolicyParamsInfo.getTcpFragmentPps() >= 0 && restPolicyParamsInfo.getTcpFragmentPps() <= 80000000)) {
			return false;
		}
		if (!(restPolicyParamsInfo.getTcpSynPps() >= 0 && restPolicyParamsInfo.getTcpSynPps() <= 80000000)) {
			return false;
		}
		if (!(restPolicyParamsInfo.getUdpFragmentLimitMbps() >= 0 && restPolicyParamsInfo.getUdpFragmentLimitMbps() <= 2000000)) {
			return false;
		}
		if (!(restPolicyParamsInfo.getUdpLimitMbps() >= 0 && restPolicyParamsInfo.getUdpLimitMbps() <= 2000000)) {
			return false;
		}
		return true;
	}

}
