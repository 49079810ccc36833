package com.torvirio.service.impl;
import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.bis.util.ZoneBisUtil;
import com.hs.atic.permission.service.IPermissionService;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.form.ZoneIpForm;
import com.hs.atic.sdk.zone.form.ZoneListIpForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.cbb.user.sdk.hibernate.model.UserInfo;
import com.hs.lego.cbb.user.sdk.service.IUserMgr;
import com.hs.lego.cbb.user.service.IUserService;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.sdk.common.util.VsmUtil;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceDeployStatusForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneDeviceService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyMgrService;
import com.torvirio.model.RestZoneInfoForMss;
import com.torvirio.model.RestZoneIpInfo;
import com.torvirio.service.RestZoneService;
import com.torvirio.util.JSONUtil;
import com.torvirio.util.RestAuthUtil;
import com.torvirio.util.RestLogInfo;
import com.torvirio.util.RestUtil;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Response;
import org.apache.struts2.ServletActionContext;

@Path("ddos")
public class RestZoneServiceImpl implements RestZoneService {

    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_REST);

    private IPermissionService permissionService;

    /**
     * update a zone.
     *
     */
    @PUT
    @Override
    @Path("/zone/{zone_name}")
    @Produces("application/json")
    @Consumes("application/json")
    public Response updateZone(@PathParam("zone_name") String zoneName, String json) {
        Response.ResponseBuilder responseBuilder = Response.ok();
        RestLogInfo logInfo = new RestLogInfo();
        HttpServletRequest request = ServletActionContext.getRequest();
        String userName = RestAuthUtil.isLegalToken(request, "ddos/zone/{zone_name}");
        String requestMsg = "updateZone. restful request is null. json is :" + json + ". ";
        String terminalIp = "127.0.0.1";
        String url = "null";

        if (null != request) {
            String path = "ddos/zone/" + zoneName;
            url = RestAuthUtil.getRequestURL(request, path);
            requestMsg = "restful request url : " + url + ". json is :" + json + ". ";
            terminalIp = request.getRemoteAddr();
        }
        String responseMsg = "";
        int responseCode = 500;

        logInfo.setUrl(url);
        logInfo.setJson(json);
        logInfo.setUserName(userName);
        logInfo.setTerminalIp(terminalIp);
        logInfo.setOperation("atic.restful.update.zone");
        logInfo.setTargetLocal(false);
        logInfo.setRequestMsg(requestMsg);

        // reject an illegal token.
        if (AticUtil.isNull(userName)) {
            responseCode = 412;
            RestUtil.processSysLog(requestMsg, responseCode, "illegal token.");
            responseBuilder = responseBuilder.status(responseCode);
            responseBuilder.entity("illegal token.");
            return responseBuilder.build();
        }

        String apiName = "updateZone";
        logInfo.setApiName(apiName);
        // check if over api invoke frequency limit.
        if (!VsmUtil.getInstance().acquireApiInvoke(apiName)) {
            return handleOverAPInvokeLimit(logInfo, responseBuilder);
        }

        // Only the exact user name "admin" skips the operation, resource and device checks. Every
        // other user goes through all three.
        boolean isAdmin = "admin".equals(userName);
        if (!isAdmin) {
            // check if the current user has the permission to update zone.
            List<Long> operationIds = permissionService.queryUserOperationId(userName);
            // if current user does not have the permission, just return.
            if (operationIds == null || !operationIds.contains(2423L) || !operationIds.contains(2202L)) {
                responseMsg = "current user can not update zone.";
                responseCode = 455;
                VsmUtil.getInstance().releaseApiInvoke(logInfo.getApiName());
                RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
                responseBuilder = responseBuilder.status(responseCode);
                responseBuilder.entity(responseMsg);
                return responseBuilder.build();
            }
        }

        // check zone name.
        String zoneNameRegexS = "^(?!default$)(?!null$)(?!sig.*$)(?!admin$)[a-zA-Z]{1}\\w*$";
        // The length limit of 32 is checked alongside the pattern. A null zoneName falls into the
        // 400 branch at the end.
        if (null != zoneName && zoneName.length() <= 32 && zoneName.matches(zoneNameRegexS)) {
            logger.info("is Legal Token " + requestMsg);

            //convert the json to pojo bean.
            RestZoneIpInfo restZoneIpInfo = null;
            try {
                // Exceptions from checkJson and from the conversion both map to 422. A body that
                // parses but has no zone_ip may still fail later at getZoneIp().size().
                checkJson(json);
                restZoneIpInfo = (RestZoneIpInfo) JSONUtil.getInstance().fromJSON(json, RestZoneIpInfo.class);
            } catch (Exception e) {
                responseMsg = "json format error, convert the format from java to pojo ip bean failed.";
                responseCode = 422;
                // release api invoke counter
                VsmUtil.getInstance().releaseApiInvoke(logInfo.getApiName());
                RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
                responseBuilder = responseBuilder.status(responseCode);
                responseBuilder.entity(responseMsg);
                logger.error("Exception :" + e.getMessage());
                return responseBuilder.build();
            }

            List<ZoneIpForm> zoneIpForms = new ArrayList<ZoneIpForm>();
            List<ZoneListIpForm> zoneListIpFormList = new ArrayList<ZoneListIpForm>();
            List<String> zoneIps = restZoneIpInfo.getZoneIp();

            // judge the size of zone ip
            if (zoneIps.size() > 50) {
                logger.error("zoneIps length exceeds the 50 limit.");
                responseMsg = "zoneIps length exceeds the 50 limit.";
                responseCode = 413;
                // release api invoke counter
                VsmUtil.getInstance().releaseApiInvoke(logInfo.getApiName());
                Response.ResponseBuilder builder = Response.status(responseCode);
                builder.entity(responseMsg);
                return builder.build();
            }

            for (String zoneIp : zoneIps) {
                // Every entry must be in CIDR form "ip/mask". An entry without "/" stops the whole
                // request with 400, and nothing is saved.
                if (zoneIp.contains("/")) {
                    ZoneIpForm iptemp = new ZoneIpForm();
                    String[] zoneIpDetails = zoneIp.split("/");
                    String[] rangeIps = null;
                    // A mask that is not a number, or an address or mask that getSubnetRange
                    // rejects, returns 400. The mask is parsed again further down, which cannot
                    // fail once this call has succeeded.
                    try {
                        rangeIps = IPUtil.getSubnetRange(zoneIpDetails[0], Integer.parseInt(zoneIpDetails[1]));
                    } catch (Exception e) {
                        responseMsg = "illegal parameter.";
                        responseCode = 400;
                        // release api invoke counter
                        VsmUtil.getInstance().releaseApiInvoke(logInfo.getApiName());
                        RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
                        responseBuilder = responseBuilder.status(responseCode);
                        responseBuilder.entity(responseMsg);
                        logger.error("Exception :" + e.getMessage());
                        return responseBuilder.build();
                    }

                    iptemp.setZoneIp(zoneIpDetails[0]);
                    iptemp.setMask(Integer.valueOf(zoneIpDetails[1]));
                    iptemp.setStartIp(rangeIps[0]);
                    iptemp.setEndIp(rangeIps[1]);
                    zoneIpForms.add(iptemp);

                    ZoneListIpForm zoneListIpForm = new ZoneListIpForm();
                    zoneListIpForm.setEndIp(rangeIps[1]);
                    zoneListIpForm.setStartIp(rangeIps[0]);
                    zoneListIpForm.setIntMask(Integer.parseInt(zoneIpDetails[1]));
                    // The list form is saved as not yet deployed and not deleted, with type 0 for
                    // both IP and mask.
                    zoneListIpForm.setIpType(0);
                    zoneListIpForm.setMaskType(0);
                    zoneListIpForm.setZoneIp(zoneIpDetails[0]);
                    zoneListIpForm.setDeployState(false);
                    zoneListIpForm.setDeleteFlag(0);
                    zoneListIpFormList.add(zoneListIpForm);
                } else {
                    responseCode = 400;
                    responseMsg = "the zone ip format is not correct. zoneIp is " + zoneIp;
                    // release api invoke counter
                    VsmUtil.getInstance().releaseApiInvoke(logInfo.getApiName());
                    RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
                    responseBuilder = responseBuilder.status(responseCode);
                    responseBuilder.entity(responseMsg);
                    return responseBuilder.build();
                }
            }

            ZoneInfoForm zoneForm = null;
            IZoneService zoneService = ZoneReferUtil.getZoneService();
            IZonePolicyMgrService zonePolicyMgrService = ZoneReferUtil.getZonePolicyMgrService();

            zoneForm = zoneService.getCustomZoneByName(zoneName);
            if (null != zoneForm) {
                List<Long> zoneIdList = new ArrayList<Long>();
                zoneIdList.add(zoneForm.getZoneId());

                // Resource and device ownership are checked only after the zone is known to exist,
                // since they need its moId and zoneId.
                if (!isAdmin) {
                    // check resources.
                    List<Long> moIdList = new ArrayList<Long>();
                    moIdList.add(zoneForm.getMoId());
                    try {
                        IUserMgr userMgr = ZoneReferUtil.getUserMgr();
                        long userId = userMgr.getUserInfoByName(userName).getId();
                        BisUtil.checkRestfulUserSecurity(moIdList, userId, isAdmin);
                    } catch (LegoCheckedException e) {
                        // Error 630114 means the user lacks this zone's resources and maps to 455.
                        // Error 570506 maps to 500, and any other code goes to buildErrorResponse.
                        if (630114L == e.getErrorCode()) {
                            responseCode = 455;
                            responseMsg = "The current user does not have the resources for this zone.";
                            // release api invoke counter
                            VsmUtil.getInstance().releaseApiInvoke(logInfo.getApiName());
                            RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
                            responseBuilder = responseBuilder.status(responseCode);
                            responseBuilder.entity(responseMsg);
                            return responseBuilder.build();
                        } else if (570506L == e.getErrorCode()) {
                            responseCode = 500;
                            responseMsg = "Unable to get the service published in the background.";
                            // release api invoke counter
                            VsmUtil.getInstance().releaseApiInvoke(logInfo.getApiName());
                            RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
                            responseBuilder = responseBuilder.status(responseCode);
                            responseBuilder.entity(responseMsg);
                            return responseBuilder.build();
                        } else {
                            return buildErrorResponse(responseBuilder, logInfo, e);
                        }
                    }

                    //check device resource
                    try {
                        checkDevicePermissionByUserName(userName, zoneIdList);
                    } catch (LegoCheckedException e) {
                        return buildErrorResponse(responseBuilder, logInfo, e);
                    }
                }

                // judge ip exist or not.
                for (ZoneIpForm zoneIpForm : zoneIpForms) {
                    List<ZoneIpForm> existForms = zoneService.findExistIp(zoneIpForm);
                    if (null != existForms && !existForms.isEmpty()) {
                        for (ZoneIpForm zif : existForms) {
                            // Zone ids are compared with longValue() because comparing two Long
                            // objects with != tests identity, not value.
                            if (zif.getZoneId().longValue() != zoneForm.getZoneId().longValue()) {
                                responseCode = 409;
                                responseMsg = "updateZone. zone ip already exist. start ip : " + zoneIpForm.getStartIp()
                                    + ", end ip: " + zoneIpForm.getEndIp();
                                // release api invoke counter
                                VsmUtil.getInstance().releaseApiInvoke(logInfo.getApiName());
                                RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
                                responseBuilder = responseBuilder.status(responseCode);
                                responseBuilder.entity(responseMsg);
                                return responseBuilder.build();
                            }
                        }
                    }
                }

                // lock zone.
                try {
                    VsmUtil.getInstance().lockZones(zoneIdList, "lockZone");
                } catch (LegoCheckedException ex) {
                    responseCode = 500;
                    responseMsg = String.format("Zone %s is Locked", zoneName);
                    logInfo.setResponseMsg(responseMsg);
                    logInfo.setResponseCode(responseCode);
                    logInfo.setResponseDetail(responseCode + "," + responseMsg);
                    logInfo.setTarget(zoneName);
                    logger.error("Exception :" + ex.getMessage());
                    return logExit(logInfo);
                }

                // Only the zone being updated is locked, and the finally block unlocks it whether
                // the delete, save and deploy steps succeed or throw. A failure partway through
                // can leave the old IPs deleted while the new ones are not saved or deployed.
                try {
                    // modify the zone and ip.
                    zoneService.deleteZoneIps(zoneForm.getZoneId());
                    zoneService.updateFlagByRestful(zoneForm.getZoneId());
                    saveZoneIps(zoneService, zoneForm.getZoneId(), zoneIpForms, zoneListIpFormList);
                    zonePolicyMgrService.deployInRest(zoneIdList, initFeatures("updateZone"), null);
                } catch (LegoCheckedException e) {
                    // The error text is looked up by the key "lego.err." followed by the error
                    // code, in English.
                    String errorMsg = AticUtil.getText("lego.err." + e.getErrorCode(), new Locale("en"));
                    responseMsg = "updateZone. deploy failed. zoneName is " + zoneName
                        + "; error message is : " + errorMsg;
                    responseCode = 507;
                    logInfo.setResponseMsg(responseMsg);
                    logInfo.setResponseCode(responseCode);
                    logInfo.setResponseDetail(responseCode + "," + responseMsg);
                    logInfo.setTarget(zoneName);
                    logger.error("Exception :" + e.getMessage());
                    return logExit(logInfo);
                } catch (Exception e) {
                    responseMsg = "ATIC inner error occurred while deploy zone. zoneName is " + zoneName;
                    responseCode = 507;
                    logInfo.setResponseMsg(responseMsg);
                    logInfo.setResponseCode(responseCode);
                    logInfo.setResponseDetail(responseCode + "," + responseMsg);
                    logInfo.setTarget(zoneName);
                    logger.error("inner error,Exception: " + e.getMessage());
                    return logExit(logInfo);
                } finally {
                    VsmUtil.getInstance().unlockZones(zoneIdList);
                }

                //check if update zone is deployed to all vsm devices.
                List<ZoneDeviceDeployStatusForm> listResult = zonePolicyMgrService.queryDeployResultByZoneId(zoneForm
                    .getZoneId());
                for (ZoneDeviceDeployStatusForm form : listResult) {

                    if (!form.getDeployState()) {
                        String errorMsgKey = form.getErrorMsgKey();

                        // Failed devices whose error key isInvalidErrorMsgKey rejects are skipped,
                        // so they do not fail the request.
                        if (isInvalidErrorMsgKey(errorMsgKey)) {
                            // errorMsg needn't log.
                            continue;
                        } else {
                            String errorMsg = AticUtil.getText(errorMsgKey, new Locale("en"));

                            String errorParam = form.getErrorParam();
                            // "$0" in the message template is replaced by the device's error
                            // parameter. A null parameter becomes empty text.
                            errorMsg = errorMsg.replaceFirst("\\$0", errorParam == null ? "" : errorParam);

                            // This message names the zone by its description, while the other
                            // messages use the requested name.
                            responseMsg = "updateZone. deploy failed. zoneName is " + zoneForm.getZoneDesc()
                                + "; error message is : " + errorMsg;
                            responseCode = 507;
                            logInfo.setResponseMsg(responseMsg);
                            logInfo.setResponseCode(responseCode);
                            logInfo.setResponseDetail(responseCode + "," + responseMsg);
                            logInfo.setTarget(zoneName);
                            return logExit(logInfo);
                        }
                    }
                }
                responseCode = 200;
                responseMsg = "updateZone succeed.";

                logInfo.setResponseMsg(responseMsg);
                logInfo.setResponseCode(responseCode);
                logInfo.setResponseDetail(String.valueOf(responseCode));

                logInfo.setTarget(zoneName);
                return logExit(logInfo);
            } else {
                responseCode = 404;
                responseMsg = "updateZone. zoneForm is not existing.";
                // release api invoke counter
                VsmUtil.getInstance().releaseApiInvoke(logInfo.getApiName());
                RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
                responseBuilder = responseBuilder.status(responseCode);
                responseBuilder.entity(responseMsg);
                return responseBuilder.build();
            }
        } else {
            responseCode = 400;
            responseMsg = "illegal parameter.";
            // release api invoke counter
            VsmUtil.getInstance().releaseApiInvoke(logInfo.getApiName());
            RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
            responseBuilder = responseBuilder.status(responseCode);
            responseBuilder.entity(responseMsg);
            return responseBuilder.build();
        }
    }

    
    /**
     * The device ids linked to the given zones are collected into a set so that duplicates are
     * checked once. Any LegoCheckedException from the security check reaches the caller.
     */
    private void checkDevicePermissionByUserName(String userName, List<Long> zoneIdList) {
        IZoneDeviceService zoneDeviceService = ZoneBisUtil.getIZoneDeviceService();
        Set<Long> associatedDeviceIds = new HashSet<>();
        for (Long zoneId : zoneIdList) {
            List<ZoneDeviceForm> zoneDeviceForms = zoneDeviceService.queryZoneDeviceFormsByZoneID(zoneId);
            for (ZoneDeviceForm zoneDevice : zoneDeviceForms) {
                associatedDeviceIds.add(zoneDevice.getDeviceId());
            }
        }

        IUserService userService = (IUserService) ServiceContext.getInstance().getService("userService", IUserService.class);
        UserInfo userInfo = userService.getUserInfoByName(userName, false);
        // The check is skipped when the stored user record is flagged as admin, which is separate
        // from the "admin" name test in updateZone.
        if (!userInfo.isIsAdmin()) {
            BisUtil.checkRestfulUserSecurity(new ArrayList<>(associatedDeviceIds), userInfo.getId(), userInfo.isIsAdmin());
        }
    }

    /**
     * get all zones.
     */
    @Override
    @GET
    @Path("/allzone")
    @Produces("application/json")
    @Consumes("application/json")
    public Response queryZone() {
        logger.info("start queryAllZone");
        return queryAllZone(false);
    }

    /**
     * isMss selects the output format. true returns only zones of type 2, converted through
     * copyZone and JSONUtil. false builds the JSON by hand for every zone.
     */
    private Response queryAllZone(boolean isMss) {

        Response.ResponseBuilder responseBuilder = Response.ok();
        HttpServletRequest request = ServletActionContext.getRequest();
        // The token is checked against the path "ddos/allzone4portal" even when this is reached
        // through /allzone.
        String userName = RestAuthUtil.isLegalToken(request, "ddos/allzone4portal");
        String requestMsg = "query all Zone. restful request is null.";
        String url = "null";

        if (null != request) {
            String path = "ddos/allzone4portal";
            url = RestAuthUtil.getRequestURL(request, path);
            requestMsg = "restful request url : " + url + ".";
        }
        String responseMsg = "";
        int responseCode = 500;

        if (AticUtil.isNull(userName)) {
            responseCode = 412;
            RestUtil.processSysLog(requestMsg, responseCode, "illegal token.");
            responseBuilder = responseBuilder.status(responseCode);
            responseBuilder.entity("illegal token.");
            return responseBuilder.build();
        } else {
            logger.info("is Legal Token " + requestMsg);
            boolean isAdmin = "admin".equals(userName);
            if (!isAdmin) {
                // check if the current user has the permission to query all zone.
                List<Long> operationIds = permissionService.queryUserOperationId(userName);
                // if current user does not have the permission, just return.
                if (operationIds == null || !operationIds.contains(2201L)) {
                    responseMsg = "current user can not query all zone.";
                    responseCode = 455;
                    RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
                    responseBuilder = responseBuilder.status(responseCode);
                    responseBuilder.entity(responseMsg);
                    return responseBuilder.build();
                }
            }

            IZoneService zoneService = ZoneReferUtil.getZoneService();
            List<ZoneInfoForm> zoneInfoForms = null;

            IUserMgr userMgr = ZoneReferUtil.getUserMgr();
            long userId = userMgr.getUserInfoByName(userName).getId();
            // getAll is given the user id and the admin flag, so non-admins presumably get only
            // the zones visible to them.
            zoneInfoForms = zoneService.getAll(userId, isAdmin);

            // A null result means the lookup failed and gives 500. An empty list gives 200 with
            // plain text instead of JSON.
            if (null == zoneInfoForms) {
                responseCode = 500;
                RestUtil.processSysLog(requestMsg, responseCode, "zoneService.getAll() failed.");
                responseBuilder = responseBuilder.status(responseCode);
                responseBuilder.entity("get all zone failed");
                return responseBuilder.build();
            } else if (zoneInfoForms.isEmpty()) {
                responseMsg = "No zone exists";
                responseCode = 200;
                RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
                return Response.ok(responseMsg).build();
            } else {
                if (isMss) {
                    List<RestZoneInfoForMss> zones = new ArrayList<RestZoneInfoForMss>();
                    for (ZoneInfoForm zoneInfoForm : zoneInfoForms) {
                        // only zones of type 2 are returned
                        if (2 != zoneInfoForm.getZoneType()) {
                            continue;
                        }
                        RestZoneInfoForMss zone = copyZone(zoneInfoForm, zoneService);
                        zones.add(zone);
                    }
                    responseMsg = "{\"zones\":" + JSONUtil.getInstance().toJSONString(zones) + "}";
                } else {
                    // Values are added as is, without JSON escaping. A name or description
                    // containing a quote would produce invalid JSON.
                    StringBuilder json = new StringBuilder("{\"zones\":[");

                    for (int i = 0; i < zoneInfoForms.size(); i++) {
                        json.append("{\"zone_id\": \"" + zoneInfoForms.get(i).getZoneId() + "\" ,\"zone_name\": \""
                            + zoneInfoForms.get(i).getZoneName() + "\" ,\"zone_desc\": \""
                            + zoneInfoForms.get(i).getZoneDesc() + "\" ,\"zone_ip\":[\"");

                        List<ZoneIpForm> zoneIpFormList = zoneService.findIpByZoneId(zoneInfoForms.get(i).getZoneId());
                        String zongIp = "";
                        for (int j = 0; j < zoneIpFormList.size(); j++) {
                            zongIp = zoneIpFormList.get(j).getZoneIp() + "/" + zoneIpFormList.get(j).getMask();
                            json.append(zongIp);
                            if (j != zoneIpFormList.size() - 1) {
                                json.append("\",\"");
                            }
                        }
                        json.append("\"]}");
                        if (i != zoneInfoForms.size() - 1) {
                            json.append(',');
                        }
                    }
                    json.append("]}");
                    responseMsg = json.toString();
                }
                responseCode = 200;
                RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
                return Response.ok(responseMsg).build();
            }
        }
    }
}
