package com.torvirio.service.impl;

import com.hs.atic.bis.util.BisUtil;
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
import com.hs.vsm.secservice.sdk.common.util.VsmUtil;
import com.torvirio.service.RestZoneService;
import com.torvirio.util.RestAuthUtil;
import com.torvirio.util.RestLogInfo;
import com.torvirio.util.RestUtil;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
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
     * {@inheritDoc}
     */
    @Override
    @DELETE
    @Path("/zone/{zone_name}")
    @Produces("application/json")
    @Consumes("application/json")
    public Response deleteZone(@PathParam("zone_name") String zoneName) {
        Response.ResponseBuilder responseBuilder = Response.ok();

        RestLogInfo logInfo = new RestLogInfo();
        HttpServletRequest httpRequest = ServletActionContext.getRequest();
        // A null or empty user name from the token check means the token is illegal; it is tested
        // further below only after the log info has been filled in.
        String userName = RestAuthUtil.isLegalToken(httpRequest,
                                                    "ddos/zone/{zone_name}");

        String requestMsg = "deleteZone. restful request is null.";

        // Defaults used in the log when no servlet request is available.
        String terminalIp = "127.0.0.1";
        String requestUrl = "null";
        String requestBody = "null";

        // 获取请求中的信息
        if (null != httpRequest) {
            requestUrl = RestAuthUtil.getRequestURL(httpRequest,
                                                    "ddos/zone/" + zoneName);
            requestMsg = "restful request url : " + requestUrl + ".";
            terminalIp = httpRequest.getRemoteAddr();
        }

        int resultCode = 500;
        String resultMsg = "";

        logInfo.setUrl(requestUrl);
        logInfo.setJson(requestBody);
        logInfo.setUserName(userName);
        logInfo.setTerminalIp(terminalIp);
        logInfo.setOperation("atic.restful.delete.zone");
        logInfo.setTargetLocal(false);
        logInfo.setRequestMsg(requestMsg);
        // 非法token
        if (AticUtil.isNull(userName)) {
            resultCode = 412;
            RestUtil.processSysLog(requestMsg, resultCode,
                                   "illegal token.");

            responseBuilder = responseBuilder.status(resultCode);
            responseBuilder.entity("illegal token.");
            return responseBuilder.build();
        }
        logger.info("is Legal Token" + requestMsg + " ,zoneName : " + zoneName);

        String apiName = "deleteZone";
        logInfo.setApiName(apiName);
        // Acquires an API invoke slot; every early return after this point must call
        // releaseApiInvoke, otherwise the slot is never given back. The illegal-token path returns
        // before acquiring, so it releases nothing.
        if (!VsmUtil.getInstance().acquireApiInvoke(apiName)) {
            return handleOverAPInvokeLimit(logInfo, responseBuilder);
        }

        // 判断当前用户是否有删除权限
        boolean isAdmin = "admin".equals(userName);
        if (!isAdmin) {
            List<Long> resultIdList = permissionService.queryUserOperationId(userName);
            // A null id list is treated the same as missing the required operation id and gives
            // 455.
            if (null == resultIdList
                || !resultIdList.contains(2422L)) {
                resultMsg = "current user can not delete zone.";
                resultCode = 455;
                VsmUtil.getInstance().releaseApiInvoke(logInfo.getApiName());
                RestUtil.processSysLog(requestMsg, resultCode, resultMsg);
                responseBuilder = responseBuilder.status(resultCode);
                responseBuilder.entity(resultMsg);
                return responseBuilder.build();
            }
        }

        IZoneService zoneService = ZoneReferUtil.getZoneService();

        // Name must start with a letter and then hold only word characters; "default", "null",
        // "admin" and any name starting with "sig" are rejected. Example: "zone_1" passes, "1zone"
        // and "signal" fail. Length is capped at 32 separately below.
        String zoneNameRegexS = "^(?!default$)(?!null$)(?!sig.*$)(?!admin$)[a-zA-Z]{1}\\w*$";
        // The null check must come before length() and matches() to avoid a NullPointerException
        // on a missing path value.
        if (null == zoneName || zoneName.length() > 32
            || !zoneName.matches(zoneNameRegexS)) {
            resultCode = 400;
            resultMsg = "illegal parameter.";
            VsmUtil.getInstance().releaseApiInvoke(logInfo.getApiName());
            RestUtil.processSysLog(requestMsg, resultCode, resultMsg);
            responseBuilder = responseBuilder.status(resultCode);
            responseBuilder.entity(resultMsg);
            return responseBuilder.build();
        }

        // 判断zone是否存在
        if (!zoneService.isZoneNameExists(zoneName, 0L)) {
            resultCode = 404;
            resultMsg = "deleteZone. zone is not exist.";
            VsmUtil.getInstance().releaseApiInvoke(logInfo.getApiName());
            RestUtil.processSysLog(requestMsg, resultCode, resultMsg);
            responseBuilder = responseBuilder.status(resultCode);
            responseBuilder.entity(resultMsg);
            return responseBuilder.build();
        }
        ZoneInfoForm zone = zoneService.getZoneByName(zoneName);
        // A null zone gives id 0, so the lists below never hold null.
        Long zoneId = zone == null ? Long.valueOf(0L) : zone.getZoneId();
        List<Long> zoneIdList = new ArrayList<Long>();
        zoneIdList.add(zoneId);
        if (!isAdmin) {

            // 判断用户是否有zone下的设备权限
            List<Long> moIdList = new ArrayList<Long>();
            moIdList.add(zone == null ? Long.valueOf(0L) : zone.getMoId());

            try {
                IUserMgr userMgr = ZoneReferUtil.getUserMgr();
                // Assumes the user record exists for a name that passed the token check; a null
                // record would throw here, outside the LegoCheckedException handling.
                long userId = userMgr.getUserInfoByName(userName).getId();
                BisUtil.checkRestfulUserSecurity(moIdList, userId, isAdmin);
            } catch (LegoCheckedException e) {

                // 630114 maps to 455 (no resource for this zone) and 570506 maps to 500
                // (background service unavailable); any other code gives a generic 500 and is
                // logged.
                if (630114L == e.getErrorCode()) {
                    resultCode = 455;
                    resultMsg = "The current user does not have the resources for this zone.";
                    VsmUtil.getInstance().releaseApiInvoke(logInfo.getApiName());
                    RestUtil.processSysLog(requestMsg, resultCode, resultMsg);
                    responseBuilder = responseBuilder.status(resultCode);
                    responseBuilder.entity(resultMsg);
                    return responseBuilder.build();
                } else if (570506L == e.getErrorCode()) {
                    resultCode = 500;
                    resultMsg = "Unable to get the service published in the background.";
                    VsmUtil.getInstance().releaseApiInvoke(logInfo.getApiName());
                    RestUtil.processSysLog(requestMsg, resultCode, resultMsg);
                    responseBuilder = responseBuilder.status(resultCode);
                    responseBuilder.entity(resultMsg);
                    return responseBuilder.build();
                } else {
                    resultCode = 500;
                    resultMsg = "Unable to check the resources of the current user for this zone.";
                    logger.error("Exception :" + e.getMessage());
                    VsmUtil.getInstance().releaseApiInvoke(logInfo.getApiName());
                    RestUtil.processSysLog(requestMsg, resultCode, resultMsg);
                    responseBuilder = responseBuilder.status(resultCode);
                    responseBuilder.entity(resultMsg);
                    return responseBuilder.build();
                }
            }

            try {
                // A second check on the devices under the zone ids; its errors are mapped by
                // buildErrorResponse.
                checkDevicePermissionByUserName(userName, zoneIdList);
            } catch (LegoCheckedException e) {
                return buildErrorResponse(responseBuilder, logInfo, e);
            }
        }

        String result = null;
        try {
            // The zone is locked before deletion so that other lock holders for the same zone ids
            // are excluded while it is deleted.
            VsmUtil.getInstance().lockZones(zoneIdList,
                                            "lockZone");
        } catch (LegoCheckedException le) {
            resultCode = 500;
            resultMsg = String.format("Zone %s is Locked", zoneName);
            logInfo.setResponseMsg(resultMsg);
            logInfo.setResponseCode(resultCode);
            logInfo.setResponseDetail(String.valueOf(resultCode) + "," + resultMsg);
            logInfo.setTarget(zoneName);
            logger.error("Exception :"+ le.getMessage());
            // The lock and delete failure paths hand off to logExit and do not call
            // releaseApiInvoke here, unlike the earlier validation exits.
            return logExit(logInfo);
        }

        try {
            result = zoneService.delZoneByName(zoneName);
        } catch (Exception e) {
            resultCode = 500;
            resultMsg = String.format("delete zone %s is failed", zoneName);
            logInfo.setResponseMsg(resultMsg);
            logInfo.setResponseCode(resultCode);
            logInfo.setResponseDetail(String.valueOf(resultCode) + "," + resultMsg);
            logInfo.setTarget(zoneName);
            logger.error("Exception :" + e.getMessage());
            return logExit(logInfo);
        } finally {
            // Runs whether the delete returns or throws, so the zone lock taken above is always
            // released once it was acquired.
            VsmUtil.getInstance().unlockZones(zoneIdList);
        }

        // Any value other than the exact string "success", including null, is treated as failure,
        // and the returned text becomes the response message.
        if (!"success".equals(result)) {
            resultCode = 500;
            resultMsg = result;
            logInfo.setResponseMsg(resultMsg);
            logInfo.setResponseCode(resultCode);
            logInfo.setResponseDetail(String.valueOf(resultCode) + "," + resultMsg);
            logInfo.setTarget(zoneName);
            return logExit(logInfo);
        }

        resultCode = 200;
        resultMsg = "deleteZone succeed.";
        logInfo.setResponseMsg(resultMsg);
        logInfo.setResponseCode(resultCode);
        logInfo.setResponseDetail(String.valueOf(resultCode));
        logInfo.setTarget(zoneName);

        return logExit(logInfo);
    }

    /**
     * Maps 630114 to 455 and 570506 to 500, releasing the API slot and writing the syslog in both
     * cases. Any other error code releases nothing and returns the builder unchanged, which keeps
     * the 200 OK status it was created with.
     */
    private Response buildErrorResponse(Response.ResponseBuilder responseBuilder,
                                        RestLogInfo logInfo,
                                        LegoCheckedException lce) {
        if (630114L == lce.getErrorCode()) {
            int resultCode = 455;
            String resultMsg = "The current user does not have the device resource permissions associated with the this zone.";
            VsmUtil.getInstance().releaseApiInvoke(logInfo.getApiName());
            RestUtil.processSysLog(logInfo.getRequestMsg(), resultCode,
                                   resultMsg);
            responseBuilder = responseBuilder.status(resultCode);
            responseBuilder.entity(resultMsg);
            return responseBuilder.build();
        } else if (570506L == lce.getErrorCode()) {
            int resultCode = 500;
            String resultMsg = "Unable to get the service published in the background.";
            VsmUtil.getInstance().releaseApiInvoke(logInfo.getApiName());
            RestUtil.processSysLog(logInfo.getRequestMsg(), resultCode,
                                   resultMsg);
            responseBuilder = responseBuilder.status(resultCode);
            responseBuilder.entity(resultMsg);
            return responseBuilder.build();
        }
        return responseBuilder.build();
    }

    /**
     * Variant that records the mapped result in the log info and exits through noOpeLogExit; an
     * unmapped code exits without setting a response code or message.
     */
    private Response buildErrorResponse(RestLogInfo logInfo,
                                        LegoCheckedException lce) {
        if (630114L == lce.getErrorCode()) {
            int resultCode = 455;
            String resultMsg = "The current user does not have the device resource permissions associated with the this zone.";
            logInfo.setResponseMsg(resultMsg);
            logInfo.setResponseCode(resultCode);
            return noOpeLogExit(logInfo);
        } else if (570506L == lce.getErrorCode()) {
            int resultCode = 500;
            String resultMsg = "Unable to get the service published in the background.";
            logInfo.setResponseMsg(resultMsg);
            logInfo.setResponseCode(resultCode);
            return noOpeLogExit(logInfo);
        }
        return noOpeLogExit(logInfo);
    }

}
