package com.torvirio.service.impl;
import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.bis.util.ZoneBisUtil;
import com.hs.atic.permission.service.IPermissionService;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.cbb.user.sdk.service.IUserMgr;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.ddos.policy.util.ZoneConstants;
import com.hs.vsm.secservice.ddos.service.data.ZoneUdpBlockInfo;
import com.hs.vsm.secservice.sdk.common.util.VsmUtil;
import com.hs.vsm.secservice.sdk.module.ddos.Constant;
import com.hs.vsm.secservice.sdk.module.ddos.form.UdpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceDeployStatusForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneServiceForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyMgrService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneServiceService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.torvirio.model.CommonResult;
import com.torvirio.model.RestUdpPolicyInfo;
import com.torvirio.model.RestfuResult;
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
import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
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
    @GET
    @Path("/zone/udpblock/{zone_name}")
    @Produces(MediaType.APPLICATION_JSON)
    @Consumes(MediaType.APPLICATION_JSON)
    public Response queryZoneUDPBlockStatue(@PathParam("zone_name") String zoneName) {

        RestLogInfo logInfo = new RestLogInfo();
        logInfo.setApiName("/udpblock/{zone_name}");
        String responseMsg = "";

        HttpServletRequest request = ServletActionContext.getRequest();
        String userName = RestAuthUtil.isLegalToken(request, "ddos/zone/" + logInfo.getApiName());

        Response response = checkTokenAndConcurrent(request, userName,
                zoneName, logInfo, "atic.restful.query.zonebyaccount");
        if (null != response) {
            return response;
        }
        boolean isAdmin = "admin".equals(userName);
        if (!isAdmin) {
            // 查询当前用户是否具有该操作权限
            List<Long> operationIds = permissionService.queryUserOperationId(userName);
            if (null == operationIds || !operationIds.contains(2201L)) {
                responseMsg = "current user can not query zone udp block statue";
                int responseCode = 455;
                logInfo.setResponseMsg(responseMsg);
                logInfo.setResponseCode(responseCode);
                return noOpeLogInfoExit(logInfo, null);
            }
        }
        // Default code, kept only until a real code replaces it on every path below.
        int responseCode = 500;
        CommonResult<ZoneInfoForm> commonResult = checkZoneAccount(zoneName);
        if (200 != commonResult.getCode()) {
            logger.error("query zone UDPBlock statue:" + commonResult.getMessage());
            responseMsg = commonResult.getMessage();
            responseCode = commonResult.getCode();
            logInfo.setResponseMsg(responseMsg);
            logInfo.setResponseCode(responseCode);
            return noOpeLogInfoExit(logInfo, null);
        }
        ZoneInfoForm zoneInfoForm = commonResult.getContent();
        // Admin skips both the resource check and the device check. Other users must own the
        // zone's mo id and pass the device check for the zone id.
        if (!isAdmin) {
            List<Long> moIdList = new ArrayList<>();
            moIdList.add(zoneInfoForm.getMoId());
            try {
                IUserMgr userMgr = ZoneReferUtil.getUserMgr();
                long userId = userMgr.getUserInfoByName(userName).getId();
                BisUtil.checkRestfulUserSecurity(moIdList, userId, isAdmin);
            } catch (LegoCheckedException e) {
                // Two known error codes get fixed messages. Code 630114 becomes 455 and code
                // 570506 becomes 500. Any other code is passed to the generic error response.
                if (630114L == e.getErrorCode()) {
                    responseCode = 455;
                    responseMsg = "The current user does not have the resources for this zone.";
                    logInfo.setResponseMsg(responseMsg);
                    logInfo.setResponseCode(responseCode);
                    return noOpeLogInfoExit(logInfo, null);
                } else if (570506L == e.getErrorCode()) {
                    responseCode = 500;
                    responseMsg = "Unable to get the service published in the background.";
                    logInfo.setResponseMsg(responseMsg);
                    logInfo.setResponseCode(responseCode);
                    return noOpeLogInfoExit(logInfo, null);
                } else {
                    return buildErrorResponse(logInfo, e);
                }
            }

            List<Long> zoneIdList = new ArrayList<>();
            zoneIdList.add(zoneInfoForm.getZoneId());
            try {
                checkDevicePermissionByUserName(userName, zoneIdList);
            } catch (LegoCheckedException e) {
                return buildErrorResponse(logInfo, e);
            }
        }
        IZonePolicyMgrService zonePolicyMgrService = ZoneReferUtil.getZonePolicyMgrService();
        List<ZoneDeviceDeployStatusForm> listResult = zonePolicyMgrService
                .queryAllDeployResultByZoneId(zoneInfoForm.getZoneId());

        Map<String, String> map = deployStatus(listResult, zoneName);
        RestfuResult result = new RestfuResult();
        result.setCode(200);
        RestUdpPolicyInfo info = new RestUdpPolicyInfo();
        info.setZoneAccount(zoneName);
        info.setDetail("");
        // Only a fully successful deploy is checked for UDP block state. Any other flag reports
        // "anomaly" with the message from deployStatus. The HTTP code is 200 in every case.
        if ("0".equals(map.get("flag"))) {
            result.setMessage("success!");
            CommonResult<List<String>> commonResult2 = checkUdpBlock(zoneInfoForm, map);
            if (null == commonResult2) {
                result.setMessage("zone not deployment or deployment error");
                info.setDetail("zone not deployment or deployment error ");
                info.setUdpBlock("anomaly");
            } else if ("other".equals(commonResult2.getMessage())) {
                result.setMessage(commonResult2.getMessage());
                List<String> unblockList = commonResult2.getContent();
                // Content is set whenever the message is "other", so unblockList is not null here.
                info.setDetail("unblock device Ip is " + unblockList.toString());
                info.setUdpBlock(commonResult2.getMessage());
            } else {
                result.setMessage(commonResult2.getMessage());
                info.setUdpBlock(commonResult2.getMessage());
            }
        } else {
            result.setMessage(map.get("responseMsg"));
            info.setDetail(zoneName + ":" + map.get("responseMsg"));
            info.setUdpBlock("anomaly");
        }
        logger.info("query zone UDPBlock statue: " + result.getMessage());
        responseCode = result.getCode();
        responseMsg = result.getMessage();
        logInfo.setResponseMsg(responseMsg);
        logInfo.setResponseCode(responseCode);
        String json = JSONUtil.getInstance().toJSONString(info);
        return noOpeLogInfoExit(logInfo, json);
    }

    /**
     * Returns null when the caller may proceed. A non-null value is the final response: 412 for a
     * missing user, or the over-limit response. Only when it returns null has the API slot been
     * acquired, and that slot is released again in noOpeLogInfoExit or logExitReturnInfo.
     */
    private Response checkTokenAndConcurrent(HttpServletRequest request, String userName,
            String param, RestLogInfo logInfo, String operation) {
        String requestMsg = logInfo.getApiName() + ". restful request is null. incoming entry is :" + param + ". ";
        String terminalIp = "127.0.0.1";
        String url = "null";
        if (null != request) {
            // The single-zone API name contains a template placeholder, so the real zone name is
            // put into the URL instead.
            if ("/udpblock/{zone_name}".equals(logInfo.getApiName())) {
                url = RestAuthUtil.getRequestURL(request, "ddos/zone/udpblock/" + param);
            } else {
                url = RestAuthUtil.getRequestURL(request, "ddos/zone/" + logInfo.getApiName());
            }
            requestMsg = "restful request url : " + url;
            terminalIp = request.getRemoteAddr();
        }
        logInfo.setUrl(url);
        logInfo.setJson(param);
        logInfo.setUserName(userName);
        logInfo.setTerminalIp(terminalIp);
        logInfo.setOperation(operation);
        if (null == userName) {
            int responseCode = 412;
            RestUtil.processSysLog(requestMsg, responseCode, "illegal token.");
            logger.error(logInfo.getApiName() + " illegal token. clientIp: " + terminalIp + "; incoming entry is :" + param);
            String resultJson = "{\"detail\": \"illegal token.\"}";
            Response.ResponseBuilder responseBuilder = Response.ok(resultJson);
            responseBuilder = responseBuilder.status(412);
            return responseBuilder.build();
        }

        logger.info(logInfo.getApiName() + " clientIp: " + terminalIp
                + "; isLegalToken :" + userName + " ; requestMsg : " + requestMsg);
        logInfo.setApiName(logInfo.getApiName());
        // 接口调用并发度检测
        if (!VsmUtil.getInstance().acquireApiInvoke(logInfo.getApiName())) {
            Response response = handleOverAPInvokeLimitReturnInfo(logInfo);
            return response;
        }
        return null;
    }

    /**
     * Checks run in a fixed order: empty, then format, then length, then existence, then zone
     * type, then bound default DDoS services. Each failure returns its own code, and the first
     * failure wins.
     */
    private CommonResult<ZoneInfoForm> checkZoneAccount(String zoneAccount) {
        CommonResult<ZoneInfoForm> result = new CommonResult<>();
        result.setCode(200);
        ZoneInfoForm zoneForm = null;
        IZoneService zoneService = ZoneReferUtil.getZoneService();
        // The name must start with a letter and then use only word characters. Names that are
        // exactly "default", "null" or "admin", or that start with "sig", are rejected.
        String zoneNameRegexS = "^(?!default$)(?!null$)(?!sig.*$)(?!admin$)[a-zA-Z]{1}\\w*$";

        if (null == zoneAccount || zoneAccount.trim().isEmpty()) {
            result.setCode(400);
            result.setMessage("zone_account is null or empty!");
            return result;
        }
        if (!zoneAccount.matches(zoneNameRegexS)) {
            result.setCode(404);
            result.setMessage("zone_account:[" + zoneAccount + "] format is error!");
            return result;
        }
        // Checked after the regex, so an overlong name with bad characters is reported as a format
        // error.
        if (zoneAccount.length() > 32) {
            result.setCode(404);
            result.setMessage("Account length exceeds 32 !");
            return result;
        }
        zoneForm = zoneService.getZoneByName(zoneAccount);
        if (null == zoneForm) {
            result.setCode(404);
            result.setMessage("zone_account:[" + zoneAccount + "] not exist!");
            return result;
        }
        if (!ZoneConstants.ZONE_TYPE_CUSTOME.equals(zoneForm.getZoneType())) {
            result.setCode(406);
            result.setMessage("zone_account:[" + zoneAccount + "] type is error!");
            return result;
        }
        List<ZoneServiceForm> defaultServices = getDDOSDefaultZoneServiceForms(zoneForm);
        if (0 >= defaultServices.size()) {
            result.setCode(404);
            result.setMessage("zone_account:[" + zoneAccount + "] not include default service binding ddos device!");
            return result;
        }
        result.setContent(zoneForm);
        return result;
    }

    /**
     * Collapses per-device deploy records into a map with two kinds of keys: device id to IP for
     * type-1 devices, plus "flag" and "responseMsg". Only flag "0" (no failures, at least one
     * type-1 success) lets the caller go on to check UDP block. For example, 2 successes and 0
     * failures gives "0", while 1 success and 1 failure gives "2".
     */
    private Map<String, String> deployStatus(List<ZoneDeviceDeployStatusForm> listResult, String zoneAccount) {

        Map<String, String> map = new HashMap<String, String>(2);
        StringBuilder resopnseM = new StringBuilder();
        boolean flag = true;
        String responseMsg = "";

        int ddosFalse = 0;
        int ddosSuccess = 0;
        IAticDeviceService aticDeviceService = ZoneBisUtil.getIFirewallService();
        try {
            for (ZoneDeviceDeployStatusForm zoneDeviceDeployStatusForm : listResult) {
                Long deviceId = zoneDeviceDeployStatusForm.getDeviceId();
                AticDevice device = aticDeviceService.getDeviceByMoid(deviceId);
                // Records for devices whose type is not 1 are skipped before their IP is put in
                // the map. checkUdpBlock later treats their devices as unknown.
                if (1 != device.getDeviceType()) {
                    continue;
                }
                map.put(String.valueOf(deviceId), device.getIpAddress());
                if (!zoneDeviceDeployStatusForm.getDeployState()) {
                    // 每条下发记录的下发失败处理
                    String errorMsgKey = zoneDeviceDeployStatusForm.getErrorMsgKey();
                    // Failed records with an unusable message key are skipped entirely, so they
                    // count as neither a success nor a failure and do not clear flag.
                    if (isInvalidErrorMsgKey(errorMsgKey)) {
                        continue;
                    }
                    String errorMsg = AticUtil.getText(errorMsgKey, new Locale("en"));
                    String errorParam = zoneDeviceDeployStatusForm.getErrorParam();
                    // Puts the error parameter in place of the first literal "$0" in the localized
                    // text. A null parameter becomes an empty string so the replacement never gets
                    // null.
                    errorMsg = errorMsg.replaceFirst("\\$0", errorParam == null ? "" : errorParam);

                    resopnseM.append("updateZoneUDPPolicy. deploy failed. " + "zoneAccount is ").append(zoneAccount).append("; error message is : ").append(errorMsg);
                    logger.error(resopnseM.toString());
                    // The device IP goes only into the returned message and not the logged one.
                    // Messages from several failed devices are concatenated with no separator.
                    resopnseM.append("; device ip : ").append(device.getIpAddress());
                    if (zoneDeviceDeployStatusForm.getDeployType() == 1) {
                        ddosFalse++;
                    }
                    flag = false;
                } else {
                    if (1 == zoneDeviceDeployStatusForm.getDeployType()) {
                        ddosSuccess++;
                    }
                }
            }
        } catch (LegoCheckedException e) {
            String errorMsg = AticUtil.getText("lego.err." + e.getErrorCode(), new Locale("en"));
            responseMsg = "updateZoneUDPPolicy. happened exception, error message is : " + errorMsg;
            logger.error(responseMsg + " " + e.getMessage());

            flag = false;
        } catch (Exception e) {
            logger.error("updateZoneUDPPolicy. happened exception. " + "zoneAccount is " + zoneAccount + ". " + e.getMessage());
            flag = false;
        }
        // No branch matches when flag is false but both counters are 0, or when flag is true with
        // ddosFalse above 0. The zero-counter case is always set to "4" just below, so "flag" ends
        // up present whenever no type-1 record was counted.
        if (flag && 0 == ddosFalse && ddosSuccess > 0) {
            // 全部成功
            map.put("flag", "0");
        } else if (!flag && 0 == ddosFalse && ddosSuccess > 0) {
            map.put("flag", "1");
        } else if (!flag && ddosFalse > 0 && ddosSuccess > 0) {
            // 部分成功
            map.put("flag", "2");
        } else if (!flag && ddosFalse > 0 && 0 == ddosSuccess) {
            map.put("flag", "3");
        }
        map.put("responseMsg", resopnseM.toString());
        // Runs after the flag chain and overwrites both keys. With no counted type-1 record,
        // including an empty list or an exception on the first device, the result is always "4",
        // whatever earlier branch ran.
        if (0 == ddosFalse && 0 == ddosSuccess) {
            map.put("flag", "4");
            map.put("responseMsg", "The ddos zone deploy error  or zone is not deployed.");
        }
        return map;
    }

    /**
     * Returns null when there are no default services, when any service has no UDP defend policy,
     * or when an unblocked service's device is missing from the map. Otherwise it returns
     * "unblock" if every service is unblocked, "block" if none is, or "other" with the unblocked
     * device IPs. For example, 3 services with 1 unblocked gives "other" with one IP.
     */
    private CommonResult<List<String>> checkUdpBlock(ZoneInfoForm zoneForm, Map<String, String> map) {
        CommonResult<List<String>> result = new CommonResult<>();
        IZoneServiceService serviceService = ZoneReferUtil.getZoneServiceService();
        List<ZoneServiceForm> defaultServices = getDDOSDefaultZoneServiceForms(zoneForm);
        List<String> features = new ArrayList<>();
        features.add(Constant.Feature.ServiceUdpDefendData.toString());

        UdpDefendPolicyForm udp = null;
        ZoneServiceForm zoneServiceForm = null;
        boolean error = true;
        if (!defaultServices.isEmpty()) {
            int num = defaultServices.size();
            List<String> list = new ArrayList<String>(num);
            for (int i = 0; i < num; i++) {
                zoneServiceForm = serviceService.query(defaultServices.get(i).getPkid(), features);
                udp = null == zoneServiceForm ? null : zoneServiceForm.getUdpDefendPolicyForm();
                if (null == udp) {
                    error = false;
                    break;
                }
                // A null UDP block value is treated the same as false, which means unblocked.
                if (null == udp.getUdpBlock() || (!udp.getUdpBlock())) {
                    // The map holds only type-1 devices from deployStatus. A service on any other
                    // device makes the whole result null, so it is reported as not deployed.
                    if (null == map.get(String.valueOf(zoneServiceForm.getDeviceId()))) {
                        error = false;
                        break;
                    }
                    list.add(map.get(String.valueOf(zoneServiceForm.getDeviceId())));
                }
            }

            if (error) {
                // Compares against the number of services, not the number of distinct IPs. Two
                // services on the same device add that IP twice.
                if (num == list.size()) {
                    result.setMessage("unblock");
                } else if (list.size() > 0) {
                    result.setMessage("other");
                    result.setContent(list);
                } else if (0 == list.size()) {
                    result.setMessage("block");
                }
                return result;
            }
            return null;
        }
        return null;

    }

    /**
     * exit InfoLog from log.
     *
     * @param logInfo restful接口离开时的相关日志信息
     * @param json    需要返回的JSON
     * @return Result Resp信息
     */
    private Response logExitReturnInfo(RestLogInfo logInfo, String json) {
        // The slot is released before logging, so a logging failure cannot keep it held. This exit
        // also writes the operation log, which noOpeLogInfoExit does not.
        VsmUtil.getInstance().releaseApiInvoke(logInfo.getApiName());
        // 系统日志
        RestUtil.processSysLog(logInfo.getRequestMsg(), logInfo.getResponseCode(),
                logInfo.getResponseMsg());

        // 运维日志
        String[] params = {logInfo.getTerminalIp(), logInfo.getUserName(), logInfo.getOperation(), logInfo.getTarget()};
        String[] detailPara = {logInfo.getUrl(), logInfo.getJson(), logInfo.getResponseDetail()};
        RestUtil.processOpeLogByTarget(detailPara, logInfo.getResponseCode(), params, logInfo.isTargetLocal());

        if (null == json) {
            // The message is inserted without JSON escaping, so a quote in it would produce
            // malformed JSON.
            json = "{\"detail\": \"" + logInfo.getResponseMsg() + "\"}";
        }

        Response.ResponseBuilder responseBuilder = Response.ok(json);
        // 设置 HTTP 状态
        responseBuilder = responseBuilder.status(logInfo.getResponseCode());

        // 获取 Response 对象
        return responseBuilder.build();
    }

    /**
     * exit NoOpeLogInfo from log.
     *
     * @param logInfo restful接口离开时的相关日志信息
     * @param json    需要返回的JSON
     * @return Result Resp信息
     */
    private Response noOpeLogInfoExit(RestLogInfo logInfo, String json) {
        // 释放资源
        VsmUtil.getInstance().releaseApiInvoke(logInfo.getApiName());
        // 系统日志
        RestUtil.processSysLog(logInfo.getRequestMsg(), logInfo.getResponseCode(),
                logInfo.getResponseMsg());
        // Same fallback body as logExitReturnInfo. Callers pass null to return only the detail
        // message.
        if (null == json) {
            json = "{\"detail\": \"" + logInfo.getResponseMsg() + "\"}";
        }

        Response.ResponseBuilder responseBuilder = Response.ok(json);
        // 设置 HTTP 状态
        responseBuilder = responseBuilder.status(logInfo.getResponseCode());
        // 获取 Response 对象
        return responseBuilder.build();
    }

    @GET
    @Path("/zone/udpblock/allzones")
    @Produces(MediaType.APPLICATION_JSON)
    @Consumes(MediaType.APPLICATION_JSON)
    @Override
    public Response queryAllZonesUDPBlockStatue() {
        HttpServletRequest request = ServletActionContext.getRequest();
        // This endpoint does its own token check instead of using checkTokenAndConcurrent, so no
        // url, user or IP is set on logInfo.
        String userName = RestAuthUtil.isLegalToken(request, "ddos/zone/udpblock/allzones");
        String requestMsg = "query allZones UDPBlock Statue. " + "restful request is null.";
        String url = "null";
        if (null != request) {
            url = RestAuthUtil.getRequestURL(request, "ddos/zone/udpblock/allzones");
            requestMsg = "restful request url : " + url + ".";
        }
        String responseMsg = "";
        int responseCode = 500;

        // Returns before any slot is acquired, so no release is needed on this path.
        if (AticUtil.isNull(userName)) {
            responseCode = 412;
            RestUtil.processSysLog(requestMsg, responseCode, "illegal token.");
            String json = "{\"detail\":\" illegal token.\"}";
            Response.ResponseBuilder responseBuilder = Response.ok(json);
            responseBuilder = responseBuilder.status(responseCode);
            return responseBuilder.build();
        }

        RestLogInfo logInfo = new RestLogInfo();
        logInfo.setApiName("allzones");
        logInfo.setResponseMsg(responseMsg);
        logInfo.setOperation("atic.restful.queryall.zone");


        // 接口调用并发度检测
        if (!VsmUtil.getInstance().acquireApiInvoke(logInfo.getApiName())) {
            Response response = handleOverAPInvokeLimitReturnInfo(logInfo);
            return response;
        }

        logger.info("is Legal Token" + requestMsg);

        boolean isAdmin = "admin".equals(userName);
        if (!isAdmin) {
            // 查询当前用户是否具有该操作权限
            List<Long> operationIds = permissionService.queryUserOperationId(userName);
            if (null == operationIds || !operationIds.contains(2201L)) {
                responseMsg = "current user can not query all zones udp block statue";
                responseCode = 455;
                logInfo.setResponseMsg(responseMsg);
                logInfo.setResponseCode(responseCode);
                return noOpeLogInfoExit(logInfo, null);
            }
        }
        IZonePolicyMgrService zonePolicyMgrService = ZoneReferUtil.getZonePolicyMgrService();
        IUserMgr userMgr = ZoneReferUtil.getUserMgr();
        // Runs for admin too. The service query then receives the admin flag to decide which zones
        // are returned.
        long userId = userMgr.getUserInfoByName(userName).getId();
        List<ZoneUdpBlockInfo> udpList = zonePolicyMgrService.queryAllZonesUDPBlock(userId, isAdmin);
        List<RestUdpPolicyInfo> list = new ArrayList<RestUdpPolicyInfo>();
        // With no zones the device check is skipped, and the response is 200 with an empty "zones"
        // array.
        if (null != udpList && (!udpList.isEmpty())) {

            List<Long> zoneIdList = new ArrayList<>();
            for (ZoneUdpBlockInfo zoneUdpBlockInfo : udpList) {
                zoneIdList.add(zoneUdpBlockInfo.getZoneId());
            }
            try {
                checkDevicePermissionByUserName(userName, zoneIdList);
            } catch (LegoCheckedException e) {
                return buildErrorResponse(logInfo, e);
            }
            // 把ZoneUdpBlockInfo list 转换为 RestUdpPolicyInfo
            transformDataToInfo(udpList, list);
        } else {
            logger.info("allZone UdpBlockState of db_data is empty or null");
        }
        // The list is wrapped in a "zones" object instead of being returned as a bare array.
        String json = "{\"zones\":" + JSONUtil.getInstance().toJSONString(list) + "}";
        logInfo.setResponseMsg(responseMsg);
        logInfo.setResponseCode(200);
        return noOpeLogInfoExit(logInfo, json);
    }


}
