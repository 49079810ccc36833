package com.torvirio.service.impl;
import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.bis.util.ZoneBisUtil;
import com.hs.atic.permission.service.IPermissionService;
import com.hs.atic.sdk.bis.form.IpLocation;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.cbb.user.sdk.service.IUserMgr;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.ddos.model.ZoneDeviceDeployStatusInfo;
import com.hs.vsm.secservice.ddos.model.ZoneIpLocationInfo;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.sdk.common.util.VsmUtil;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneDeviceDeployStatusService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneIpLocationService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyMgrService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.torvirio.model.IpLocationInfo;
import com.torvirio.model.LocationPolicyInfo;
import com.torvirio.model.LocationPolicyResult;
import com.torvirio.service.RestZoneService;
import com.torvirio.util.IpLocationUtil;
import com.torvirio.util.JSONUtil;
import com.torvirio.util.RestAuthUtil;
import com.torvirio.util.RestLogInfo;
import com.torvirio.util.RestUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.ws.rs.Consumes;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Response;
import org.apache.struts2.ServletActionContext;

@Path("ddos")
public class RestZoneServiceImpl implements RestZoneService
{
    
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_REST);
    
    private IPermissionService permissionService;
    
    @Override
    @POST
    @Path("/zone/updateLocationPolicy")
    @Produces("application/json")
    @Consumes("application/json")
    public Response updateLocationPolicy(String json)
    {
        logger.info("updateLocationPolicy start to do ...and json is:" + json);
        RestLogInfo logInfo = new RestLogInfo();
        String apiName = "updateLocationPolicy";
        Response.ResponseBuilder responseBuilder = Response.ok();
        // 鉴权
        HttpServletRequest request = ServletActionContext.getRequest();
        String userName = RestAuthUtil.isLegalToken(request, "ddos/zone/" + apiName);
        String requestMsg = "updateLocationPolicy. restful request is null. json string is :" + json
            + ". ";
        // These values are used when there is no servlet request. Only then does the log message
        // say the request is null.
        String terminalIp = "127.0.0.1";
        String url = "null";
        if (null != request) {
            url = RestAuthUtil.getRequestURL(request, "ddos/zone/" + apiName);
            requestMsg =
                "restful request url : " + url + ". " + "json string is :" + json + ". ";
            terminalIp = request.getRemoteAddr();
        }
        logger.info("updateLocationPolicy request information:" + requestMsg);
        // 500错误处理
        int responseCode = 500;
        // A null or empty user name stops the request with 412. This happens before
        // acquireApiInvoke, so no invoke slot is taken yet.
        if (AticUtil.isNull(userName)) {
            responseCode = 412;
            RestUtil.processSysLog(requestMsg, responseCode, "illegal token.");
            responseBuilder = responseBuilder.status(responseCode);
            responseBuilder.entity("illegal token.");
            return responseBuilder.build();
        }
        logInfo.setUrl(url);
        logInfo.setJson(json);
        logInfo.setUserName(userName);
        logInfo.setTerminalIp(terminalIp);
        logInfo.setApiName(apiName);
        
        // 增加api调用次数校验
        if (!VsmUtil.getInstance().acquireApiInvoke(apiName)) {
            Response response = handleOverAPInvokeLimit(logInfo, responseBuilder);
            return response;
        }
        LocationPolicyResult locationPolicyResult = new LocationPolicyResult();
        
        // 初始化service和manager服务
        IZoneService zoneService = ZoneReferUtil.getZoneService();
        IZoneIpLocationService locationService = ZoneReferUtil.getZoneIpLocationService();
        
        LocationPolicyInfo locationPolicyInfo = null;
        String zoneAccount = "";
        try {
            // checkJson runs before parsing. A failure in either step ends with 400 and an empty
            // zoneAccount in the result, because the account was never read.
            checkJson(json);
            locationPolicyInfo = (LocationPolicyInfo) JSONUtil.getInstance().fromJSON(json, LocationPolicyInfo.class);
            zoneAccount = locationPolicyInfo.getZoneAccount();
        }
        catch (IOException e) {
            logger.error("updateLocationPolicy request json format error. " + e.getMessage());
            locationPolicyResult.setZoneAccount(zoneAccount);
            locationPolicyResult.setDeployStatus("failure");
            locationPolicyResult.setDetail("json format error");
            responseCode = 400;
            VsmUtil.getInstance().releaseApiInvoke(logInfo.getApiName());
            RestUtil.processSysLog(requestMsg, responseCode, formatResult(locationPolicyResult));
            responseBuilder = responseBuilder.status(responseCode);
            responseBuilder.entity(formatResult(locationPolicyResult));
            return responseBuilder.build();
        }
        
        // user调用接口，校验权限
        boolean isAdmin = "admin".equals(userName);
        if (!isAdmin) {
            List<Long> operationIds = permissionService.queryUserOperationId(userName);
            // A non-admin user needs both operation ids, 2206 and 2202. A null list is treated as
            // having neither.
            if (null == operationIds || !operationIds.contains(2206L)
                || !operationIds.contains(2202L)) {
                locationPolicyResult.setZoneAccount(zoneAccount);
                locationPolicyResult.setDeployStatus("failure");
                locationPolicyResult.setDetail("current user can not update location policy.");
                responseCode = 455;
                VsmUtil.getInstance().releaseApiInvoke(logInfo.getApiName());
                RestUtil.processSysLog(requestMsg, responseCode, formatResult(locationPolicyResult));
                responseBuilder = responseBuilder.status(responseCode);
                responseBuilder.entity(formatResult(locationPolicyResult));
                return responseBuilder.build();
            }
        }
        
        // 校验json数据是否有误
        locationPolicyResult = checkJsonParams(locationPolicyInfo, logInfo);
        if (!locationPolicyResult.getDeployStatus().equals("success")) {
            responseCode = 400;
            VsmUtil.getInstance().releaseApiInvoke(logInfo.getApiName());
            RestUtil.processSysLog(requestMsg, responseCode, formatResult(locationPolicyResult));
            responseBuilder = responseBuilder.status(responseCode);
            responseBuilder.entity(formatResult(locationPolicyResult));
            return responseBuilder.build();
        }
        
        // Zones are looked up by account name. A name with no zone gets 445.
        ZoneInfoForm zoneInfoForm = zoneService.getZoneByName(zoneAccount);
        
        // 保护对象是否存在
        if (null == zoneInfoForm) {
            locationPolicyResult.setZoneAccount(zoneAccount);
            locationPolicyResult.setDeployStatus("failure");
            locationPolicyResult.setDetail("zoneAccount is not exist");
            responseCode = 445;
            VsmUtil.getInstance().releaseApiInvoke(logInfo.getApiName());
            RestUtil.processSysLog(requestMsg, responseCode, formatResult(locationPolicyResult));
            responseBuilder = responseBuilder.status(responseCode);
            responseBuilder.entity(formatResult(locationPolicyResult));
            return responseBuilder.build();
        }
        
        // A single-element list holds the zone id, because the device check and deployInRest both
        // take a list of zone ids.
        List<Long> zoneIdList = new ArrayList<Long>();
        Long zoneId = zoneInfoForm.getZoneId();
        zoneIdList.add(zoneId);
        
        if (!isAdmin) {
            List<Long> moIdList = new ArrayList<Long>();
            // The resource check works on the zone's managed object id, not on its zone id.
            moIdList.add(zoneInfoForm.getMoId());
            // user鉴权
            try {
                IUserMgr userMgr = ZoneReferUtil.getUserMgr();
                long userId = userMgr.getUserInfoByName(userName).getId();
                BisUtil.checkRestfulUserSecurity(moIdList, userId, isAdmin);
            }
            catch (LegoCheckedException e) {
                // Error 630114 means the user lacks the resource and gets 455. Error 570506 gets
                // 500. Any other code is logged and also gets 455.
                if (630114L == e.getErrorCode()) {
                    locationPolicyResult.setZoneAccount(zoneAccount);
                    locationPolicyResult.setDeployStatus("failure");
                    locationPolicyResult.setDetail("The current user does not have the resources for this zone.");
                    responseCode = 455;
                    VsmUtil.getInstance().releaseApiInvoke(logInfo.getApiName());
                    RestUtil.processSysLog(requestMsg,
                        responseCode,
                        formatResult(locationPolicyResult));
                    responseBuilder = responseBuilder.status(responseCode);
                    responseBuilder.entity(formatResult(locationPolicyResult));
                    return responseBuilder.build();
                }
                else if (570506L == e.getErrorCode()) {
                    locationPolicyResult.setZoneAccount(zoneAccount);
                    locationPolicyResult.setDeployStatus("failure");
                    locationPolicyResult.setDetail("Unable to get the service published in the background.");
                    responseCode = 500;
                    VsmUtil.getInstance().releaseApiInvoke(logInfo.getApiName());
                    RestUtil.processSysLog(requestMsg,
                        responseCode,
                        formatResult(locationPolicyResult));
                    responseBuilder = responseBuilder.status(responseCode);
                    responseBuilder.entity(formatResult(locationPolicyResult));
                    return responseBuilder.build();
                }
                else {
                    logger.error("updateLocationPolicy check user security error. " + e.getMessage());
                    locationPolicyResult.setZoneAccount(zoneAccount);
                    locationPolicyResult.setDeployStatus("failure");
                    locationPolicyResult.setDetail("Failed to check the resources of the current user for this zone.");
                    responseCode = 455;
                    VsmUtil.getInstance().releaseApiInvoke(logInfo.getApiName());
                    RestUtil.processSysLog(requestMsg,
                        responseCode,
                        formatResult(locationPolicyResult));
                    responseBuilder = responseBuilder.status(responseCode);
                    responseBuilder.entity(formatResult(locationPolicyResult));
                    return responseBuilder.build();
                }
            }
            // user对设备的鉴权
            try {
                // The device check runs only after the zone resource check has passed. It maps
                // error codes the same way as the check above.
                checkDevicePermissionByUserName(userName, zoneIdList);
            }
            catch (LegoCheckedException e) {
                if (630114L == e.getErrorCode()) {
                    locationPolicyResult.setZoneAccount(zoneAccount);
                    locationPolicyResult.setDeployStatus("failure");
                    locationPolicyResult.setDetail("The current user does not have the device resource permissions associated with the this zone.");
                    responseCode = 455;
                    VsmUtil.getInstance().releaseApiInvoke(logInfo.getApiName());
                    RestUtil.processSysLog(requestMsg,
                        responseCode,
                        formatResult(locationPolicyResult));
                    responseBuilder = responseBuilder.status(responseCode);
                    responseBuilder.entity(formatResult(locationPolicyResult));
                    return responseBuilder.build();
                }
                else if (570506L == e.getErrorCode()) {
                    locationPolicyResult.setZoneAccount(zoneAccount);
                    locationPolicyResult.setDeployStatus("failure");
                    locationPolicyResult.setDetail("Unable to get the service published in the background.");
                    responseCode = 500;
                    VsmUtil.getInstance().releaseApiInvoke(logInfo.getApiName());
                    RestUtil.processSysLog(requestMsg,
                        responseCode,
                        formatResult(locationPolicyResult));
                    responseBuilder = responseBuilder.status(responseCode);
                    responseBuilder.entity(formatResult(locationPolicyResult));
                    return responseBuilder.build();
                }
                else {
                    logger.error("updateLocationPolicy check device permission error. " + e.getMessage());
                    locationPolicyResult.setZoneAccount(zoneAccount);
                    locationPolicyResult.setDeployStatus("failure");
                    locationPolicyResult.setDetail("Failed to check the device resource permissions of the current user for this zone.");
                    responseCode = 455;
                    VsmUtil.getInstance().releaseApiInvoke(logInfo.getApiName());
                    RestUtil.processSysLog(requestMsg,
                        responseCode,
                        formatResult(locationPolicyResult));
                    responseBuilder = responseBuilder.status(responseCode);
                    responseBuilder.entity(formatResult(locationPolicyResult));
                    return responseBuilder.build();
                }
            }
        }
        try {
            // 删除原策略
            locationService.deleteByZoneId(zoneId);
            // 保存地域封禁策略
            List<IpLocationInfo> zones = locationPolicyInfo.getZones();
            if (null != zones && !zones.isEmpty()) {
                List<ZoneIpLocationInfo> infoList = getIpLocation(zoneId, zones);
                locationService.saveIpLocation(infoList);
            }
            else {
                locationService.deleteByZoneId(zoneId);
            }
        }
        catch (LegoCheckedException e) {
            logger.error("updateLocationPolicy saveIpLocation error. " + e.getMessage());
            locationPolicyResult.setZoneAccount(zoneAccount);
            locationPolicyResult.setDeployStatus("failure");
            locationPolicyResult.setDetail("saveIpLocation error");
            responseCode = 400;
            locationPolicyResult(locationPolicyResult, logInfo, zoneAccount, responseCode);
            return logExit(logInfo);
        }
        catch (Exception e) {
            logger.error("updateLocationPolicy saveIpLocation error. " + e.getMessage());
            locationPolicyResult.setZoneAccount(zoneAccount);
            locationPolicyResult.setDeployStatus("failure");
            locationPolicyResult.setDetail("saveIpLocation error");
            responseCode = 400;
            locationPolicyResult(locationPolicyResult, logInfo, zoneAccount, responseCode);
            return logExit(logInfo);
        }
        // 下发策略
        IZonePolicyMgrService zonePolicyMgrService = ZoneReferUtil.getZonePolicyMgrService();
        try {
            // Deployment runs only after the new entries are stored. The deployed policy is built
            // from what the service has stored for the zone.
            zonePolicyMgrService.deployInRest(zoneIdList, initFeatures("updateLocationPolicy"),
                null);
        }
        catch (LegoCheckedException e) {
            logger.error("updateLocationPolicy deployIpLocation error. " + e.getMessage());
            // When deployment throws, the per-device status is still queried, so the detail can
            // list the devices that succeeded and failed instead of giving a bare error.
            String detail = handleDeployRestult(zoneId);
            locationPolicyResult.setZoneAccount(zoneAccount);
            locationPolicyResult.setDeployStatus("failure");
            locationPolicyResult.setDetail(detail);
            responseCode = 400;
            locationPolicyResult(locationPolicyResult, logInfo, zoneAccount, responseCode);
            return logExit(logInfo);
        }
        catch (Exception e) {
            logger.error("updateLocationPolicy deployIpLocation error. " + e.getMessage());
            String detail = handleDeployRestult(zoneId);
            locationPolicyResult.setZoneAccount(zoneAccount);
            locationPolicyResult.setDeployStatus("failure");
            locationPolicyResult.setDetail(detail);
            responseCode = 400;
            locationPolicyResult(locationPolicyResult, logInfo, zoneAccount, responseCode);
            return logExit(logInfo);
        }
        
        // 查看策略下发情况
        String resultDetail = handleDeployRestult(zoneId);
        if (!"success".equals(resultDetail)) {
            locationPolicyResult.setZoneAccount(zoneAccount);
            locationPolicyResult.setDeployStatus("failure");
            locationPolicyResult.setDetail(resultDetail);
            responseCode = 400;
            locationPolicyResult(locationPolicyResult, logInfo, zoneAccount, responseCode);
            return logExit(logInfo);
        }
        
        // 下发成功，返回json
        locationPolicyResult.setZoneAccount(zoneAccount);
        locationPolicyResult.setDeployStatus("success");
        locationPolicyResult.setDetail("");
        responseCode = 200;
        locationPolicyResult(locationPolicyResult, logInfo, zoneAccount, responseCode);
        return logExit(logInfo);
    }
    
    /**
     * Sums up the stored deploy state of each device for the zone. The result is "success" when
     * there are no records at all (null or empty). It is also "success" when every record is a
     * type-1 device that succeeded, and "failure" when every record is a type-1 device that
     * failed. In any other case it is a list of "ip-success;" and "ip-failure;" entries.
     */
    private String handleDeployRestult(Long zoneId)
    {
        // 初始化service和manager服务
        IAticDeviceService aticDeviceService = ZoneBisUtil.getIFirewallService();
        IZoneDeviceDeployStatusService zoneDeviceDeployStatusService = (IZoneDeviceDeployStatusService) ServiceContext.getInstance()
            .getService("zoneDeviceDeployStatusService",
                IZoneDeviceDeployStatusService.class);
        List<ZoneDeviceDeployStatusInfo> deployResult = zoneDeviceDeployStatusService.queryPolicyDeployResult(zoneId);
        String detail = "success";
        int succCount = 0;
        int failCount = 0;
        if (null != deployResult && !deployResult.isEmpty()) {
            StringBuffer msg = new StringBuffer();
            for (ZoneDeviceDeployStatusInfo deStatusForm : deployResult) {
                Long deviceId = deStatusForm.getDeviceId();
                AticDevice aticDevice = aticDeviceService.getDeviceByMoid(deviceId);
                String deviceIp = aticDevice.getIpAddress();
                // Only devices of type 1 are reported. Skipped records still count in
                // deployResult.size(), so one skipped record stops both the "success" and the
                // "failure" summary. For example, with 3 records of which 2 are type-1 successes,
                // the result is "a-success;b-success;" rather than "success".
                if (1 != aticDevice.getDeviceType()) {
                    continue;
                }
                if (true == deStatusForm.getDeployState()) {
                    msg.append(deviceIp + "-success;");
                    succCount++;
                }
                if (false == deStatusForm.getDeployState()) {
                    msg.append(deviceIp + "-failure;");
                    failCount++;
                }
                // detail is rebuilt after each reported device. It keeps the full list unless one
                // of the all-success or all-failure checks below replaces it.
                detail = msg.toString();
            }
            // These checks are separate ifs, not else-if. With a non-empty list, both counts
            // cannot equal the size at the same time, so at most one of them applies.
            if (deployResult.size() == succCount) {
                detail = "success";
            }
            if (deployResult.size() == failCount) {
                detail = "failure";
            }
        }
        return detail;
    }
    
    // 获取地域封禁对象
    private List<ZoneIpLocationInfo> getIpLocation(Long zoneId, List<IpLocationInfo> zones)
    {
        List<ZoneIpLocationInfo> infoList = new ArrayList<ZoneIpLocationInfo>();
        Map<String, IpLocation> location = IpLocationUtil.initIpLocationMapAndIpLocationNameMap();
        for (IpLocationInfo info : zones) {
            ZoneIpLocationInfo zoneIpLocationInfo = new ZoneIpLocationInfo();
            zoneIpLocationInfo.setZoneId(zoneId);
            // "other" is matched without regard to case and gets fixed ids and names. Any other
            // value must be an exact key of the location map.
            if (info.getDeployLocation().equalsIgnoreCase("other")) {
                zoneIpLocationInfo.setLocationId(10000L);
                zoneIpLocationInfo.setLocationNameZh("OtherLocation");
                zoneIpLocationInfo.setLocationNameEn("OtherLocation");
                zoneIpLocationInfo.setShortName("other");
                zoneIpLocationInfo.setLocationAction(IpLocationUtil.locationAction(info.getBolckState()));
                zoneIpLocationInfo.setLocationLimit(info.getThreshold() == null ? null
                    : Integer.valueOf(info.getThreshold()));
                infoList.add(zoneIpLocationInfo);
                // Skips the map lookup, because "other" is not a key in it.
                continue;
            }
            IpLocation iplocation = location.get(info.getDeployLocation());
            zoneIpLocationInfo.setLocationId(iplocation.getLocationId());
            zoneIpLocationInfo.setLocationNameZh(iplocation.getLocationNameZh());
            zoneIpLocationInfo.setLocationNameEn(iplocation.getLocationNameEn());
            // Locale.ENGLISH keeps lower-casing independent of the server's default locale. For
            // example, a Turkish locale would turn "I" into a dotless i.
            zoneIpLocationInfo.setShortName(iplocation.getShortName().toLowerCase(Locale.ENGLISH));
            // 封禁方式
            zoneIpLocationInfo.setLocationAction(IpLocationUtil.locationAction(info.getBolckState()));
            // 限流阀值，未设置则为null
            zoneIpLocationInfo.setLocationLimit(info.getThreshold() == null ? null
                : Integer.valueOf(info.getThreshold()));
            infoList.add(zoneIpLocationInfo);
        }
        return infoList;
    }
    
    // 将封禁策略结果写入日志信息
    private void locationPolicyResult(LocationPolicyResult locationPolicyResult, RestLogInfo logInfo,
                                      String zoneAccount, int responseCode)
    {
        logInfo.setResponseMsg(formatResult(locationPolicyResult));
        logInfo.setResponseCode(responseCode);
        logInfo.setResponseDetail(formatResult(locationPolicyResult));
        logInfo.setOperation("neglobal.location.updateLocationPolicy");
        logInfo.setTarget(zoneAccount);
        logInfo.setTargetLocal(false);
    }
}
