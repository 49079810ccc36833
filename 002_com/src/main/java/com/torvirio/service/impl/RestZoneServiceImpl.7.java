package com.torvirio.service.impl;
import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.permission.service.IPermissionService;
import com.hs.atic.sdk.bis.form.DivertTacticsForm;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.form.ZoneIpForm;
import com.hs.atic.sdk.zone.form.ZoneListIpForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.cbb.user.sdk.service.IUserMgr;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.sdk.common.util.VsmUtil;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyMgrService;
import com.huawei.atic.policy.third.service.IDivertForPolicy;
import com.torvirio.service.RestZoneService;
import com.torvirio.util.RestAuthUtil;
import com.torvirio.util.RestLogInfo;
import com.torvirio.util.RestUtil;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import org.apache.struts2.ServletActionContext;

@Path("ddos")
public class RestZoneServiceImpl implements RestZoneService {
    private IPermissionService permissionService;

    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_REST);

    @DELETE
    @Path("/zone_ip/{zone_ip}")
    @Produces(MediaType.APPLICATION_JSON)
    @Consumes(MediaType.APPLICATION_JSON)
    @Override
    public Response deleteZoneIp(@PathParam("zone_ip") String zone_ip) {
        Response.ResponseBuilder responseBuilder = Response.ok();
        RestLogInfo logInfo = new RestLogInfo();

        HttpServletRequest request = ServletActionContext.getRequest();

        String pathTemplate = "ddos/zone_ip/{zone_ip}";
        String userName = RestAuthUtil.isLegalToken(request, pathTemplate);
        String requestMsg = "deleteZoneIp. restful request is null.";
        String terminalIp = "127.0.0.1";
        String url = "null";
        String json = "null";

        if (null != request) {
            url = RestAuthUtil.getRequestURL(request, "ddos/zone_ip/" + zone_ip);
            requestMsg = "restful request url : " + url + ".";
            terminalIp = request.getRemoteAddr();
        }

        String response_msg = "";
        int responseCode = Response.Status.INTERNAL_SERVER_ERROR.getStatusCode();
        String[] detailPara = new String[3];
        detailPara[0] = url;
        detailPara[1] = json;

        logInfo.setUrl(url);
        logInfo.setJson(json);
        logInfo.setUserName(userName);
        logInfo.setTerminalIp(terminalIp);
        logInfo.setOperation("atic.restful.delete.zoneip");
        logInfo.setTargetLocal(false);
        logInfo.setRequestMsg(requestMsg);

        // An empty user name means the token failed validation; this exit comes before any API
        // slot is acquired, so nothing has to be released.
        if (AticUtil.isNull(userName)) {
            responseCode = Response.Status.PRECONDITION_FAILED.getStatusCode();//412
            RestUtil.processSysLog(requestMsg, responseCode, "illegal token.");
            responseBuilder = responseBuilder.status(responseCode);
            responseBuilder.entity("illegal token.");
            return responseBuilder.build();
        }
        logger.info("is Legal Token " + requestMsg);

        String zoneNameInfo = null;
        try {
            String apiName = "deleteZoneIp";
            logInfo.setApiName(apiName);
            // A slot is taken from the per-API invocation limit here. From now on every early
            // return built by hand must call releaseApiInvoke, otherwise the slot is never given
            // back; the paths through logExit and buildErrorResponse do not release it here.
            if (!VsmUtil.getInstance().acquireApiInvoke(apiName)) {
                Response response = handleOverAPInvokeLimit(logInfo, responseBuilder);
                return response;
            }

            // Only the exact name "admin" skips the operation-permission, resource and device
            // checks below.
            boolean isAdmin = "admin".equals(userName);

            if (!isAdmin) {
                List<Long> operationIds = permissionService.queryUserOperationId(userName);
                // All four operation ids must be granted; a null list or any single missing id
                // rejects the request with the custom status 455.
                if (null == operationIds || !(operationIds.contains(2423L) && operationIds.contains(2202L) && operationIds.contains(2226L) && operationIds.contains(2223L))) {
                    response_msg = "current user can not delete zone ip";
                    responseCode = 455;
                    RestUtil.processSysLog(requestMsg, responseCode, response_msg);
                    VsmUtil.getInstance().releaseApiInvoke(logInfo.getApiName());
                    responseBuilder = responseBuilder.status(responseCode);
                    responseBuilder.entity(response_msg);
                    return responseBuilder.build();
                }
            }

            ZoneInfoForm zoneForm = null;
            IZoneService zoneService = ZoneReferUtil.getZoneService();
            IZonePolicyMgrService zonePolicyMgrService = ZoneReferUtil.getZonePolicyMgrService();

            // The path value must be a single literal IPv4 or IPv6 address; anything else, ranges
            // included, falls through to the 400 branch.
            if (IPUtil.isIpv4(zone_ip) || IPUtil.isIpv6(zone_ip)) {
                ZoneIpForm iptemp = new ZoneIpForm();
                String zoneIp = zone_ip;
                iptemp.setZoneIp(zoneIp);
                boolean isIpv4 = IPUtil.isIpv4(zone_ip);
                // The address is treated as a host entry: /32 for IPv4, /128 for IPv6, with start
                // and end both set to the address itself.
                if (isIpv4) {
                    iptemp.setMask(32);
                } else {
                    iptemp.setMask(128);
                }
                iptemp.setStartIp(zone_ip);
                iptemp.setEndIp(zone_ip);
                List<String> restIps = new ArrayList<String>();
                restIps.add(zone_ip);
                List<ZoneIpForm> oldZoneIpFormList = new ArrayList<ZoneIpForm>();
                List<ZoneIpForm> existForms = zoneService.findExistIp(iptemp);
                logger.warn("zoneService.findExistIp(zoneIpForm).existForms is " + existForms + "; " + requestMsg);
                // Only the first matching entry is kept for rollback and used to find the owning
                // zone; any further matches are ignored.
                if (null != existForms && !existForms.isEmpty()) {
                    oldZoneIpFormList.add(existForms.get(0));
                    // The id is cleared on the kept copy so that a rollback through saveZoneIps
                    // stores it as a new row instead of reusing the deleted one.
                    existForms.get(0).setId(null);
                    Long zoneId = existForms.get(0).getZoneId();
                    logger.warn("zoneService.findExistIp(zoneIpForm).existForms is exist zoneId: " + zoneId + "; " + requestMsg);
                    zoneForm = zoneService.getZoneNOIpById(zoneId);
                    if (null != zoneForm) {// 检查对象是否存在
                        zoneNameInfo = zoneForm.getZoneName();
                        List<Long> zoneIdList = new ArrayList<Long>();
                        zoneIdList.add(zoneId);
                        if (!isAdmin) {
                            List<Long> moIdList = new ArrayList<Long>();
                            moIdList.add(zoneForm.getMoId());
                            try {
                                IUserMgr userMgr = ZoneReferUtil.getUserMgr();
                                // If the user record cannot be found, getId on the result fails
                                // with a runtime exception, which the outer catch turns into a
                                // 500.
                                long userId = userMgr.getUserInfoByName(userName).getId();
                                BisUtil.checkRestfulUserSecurity(moIdList, userId, isAdmin);
                            } catch (LegoCheckedException e) {
                                // Error 630114 means the zone's managed object is outside the
                                // user's resources and maps to 455; error 570506 means a backend
                                // service lookup failed and maps to 500. Other codes go to
                                // buildErrorResponse.
                                if (630114L == e.getErrorCode()) {
                                    responseCode = 455;
                                    response_msg = "The current user does not have the resources for this zone.";
                                    RestUtil.processSysLog(requestMsg, responseCode, response_msg);
                                    VsmUtil.getInstance().releaseApiInvoke(logInfo.getApiName());
                                    responseBuilder = responseBuilder.status(responseCode);
                                    responseBuilder.entity(response_msg);
                                    return responseBuilder.build();
                                } else if (570506L == e.getErrorCode()) {
                                    responseCode = Response.Status.INTERNAL_SERVER_ERROR.getStatusCode();
                                    response_msg = "Unable to get the service published in the background.";
                                    RestUtil.processSysLog(requestMsg, responseCode, response_msg);
                                    VsmUtil.getInstance().releaseApiInvoke(logInfo.getApiName());
                                    responseBuilder = responseBuilder.status(responseCode);
                                    responseBuilder.entity(response_msg);
                                    return responseBuilder.build();
                                } else {
                                    return buildErrorResponse(responseBuilder, logInfo, e);
                                }
                            }
                            try {
                                checkDevicePermissionByUserName(userName, zoneIdList);
                            } catch (LegoCheckedException e) {
                                return buildErrorResponse(responseBuilder, logInfo, e);
                            }
                        }
                        // Locking on the class object serializes, within this JVM only, the
                        // existence check, the zone-lock check and the two database writes, so two
                        // requests cannot delete the same address at the same time.
                        synchronized (RestZoneServiceImpl.class) {//互斥锁
                            // This second lookup runs inside the lock. A concurrent request may
                            // have removed the address since findExistIp, in which case this
                            // request returns 404.
                            List<ZoneListIpForm> zoneListIpSigForms = zoneService.findExistSigIp(zoneIp, isIpv4);
                            if (null == zoneListIpSigForms || zoneListIpSigForms.isEmpty()) {
                                responseCode = Response.Status.NOT_FOUND.getStatusCode();//404
                                response_msg = "deleteZoneIp. zone ip address is not exist.";
                                RestUtil.processSysLog(requestMsg, responseCode, response_msg);
                                VsmUtil.getInstance().releaseApiInvoke(logInfo.getApiName());
                                responseBuilder = responseBuilder.status(responseCode);
                                responseBuilder.entity(response_msg);
                                return responseBuilder.build();
                            }
                            String zoneName = zoneForm.getZoneName();
                            // A zone held by another request returns 423 without touching the
                            // database.
                            if (VsmUtil.getInstance().isLockedZones(zoneIdList)) {
                                responseCode = 423;
                                response_msg = String.format("Zone %s is Locked by other request.", zoneName);
                                logInfo.setResponseMsg(response_msg);
                                logInfo.setResponseCode(responseCode);
                                logInfo.setResponseDetail(String.valueOf(responseCode));
                                logInfo.setTarget(zoneName);
                                return logExit(logInfo);
                            }
                            // The row is deleted and its flag updated before deployment. Every
                            // deployment failure below must restore the row through saveZoneIps
                            // and reset the flag to 0, or the database and the devices disagree.
                            zoneService.delZoneIpByIp(zone_ip);//修改位置数据库表
                            zoneService.updateZoneIpFlag(zone_ip);
                        }
                        // Deployment runs outside the class lock, so the zone may change between
                        // the database write and the push; only the configured features and this
                        // single address are sent.
                        try {
                            zonePolicyMgrService.deployInRest(zoneIdList, initFeatures("deleteZoneIp"), restIps);
                        } catch (LegoCheckedException e) {
                            saveZoneIps(zoneService, zoneForm.getZoneId(), oldZoneIpFormList, null);
                            zoneService.updateZoneIpFlag(zone_ip, 0);
                            // The error code is turned into the English message text under the key
                            // "lego.err.<code>", so the reply is in English whatever the server
                            // locale.
                            String errorMsg = AticUtil.getText("lego.err." + e.getErrorCode(), new Locale("en"));
                            logger.error("Exception :" + e.getMessage());

                            response_msg = "deleteZoneIp. deploy failed. zoneName is " + zoneForm.getZoneName() + "; zone_ip is :" + zone_ip + "; error message is : " + errorMsg;
                            responseCode = 507;
                            logInfo.setResponseMsg(response_msg);
                            logInfo.setResponseCode(responseCode);
                            logInfo.setResponseDetail(responseCode + "," + response_msg);
                            logInfo.setTarget(zoneForm.getZoneName());
                            return logExit(logInfo);
                        } catch (Exception e) {
                            saveZoneIps(zoneService, zoneForm.getZoneId(), oldZoneIpFormList, null);
                            zoneService.updateZoneIpFlag(zone_ip, 0);
                            logger.error("Exception :" + e.getMessage());

                            response_msg = "ATIC inner error occurred while deploy zone. zoneName is " + zoneForm.getZoneName() + "; zone_ip is : " + zone_ip;
                            responseCode = 507;
                            logInfo.setResponseMsg(response_msg);
                            logInfo.setResponseCode(responseCode);
                            logInfo.setResponseDetail(responseCode + "," + response_msg);
                            logInfo.setTarget(zoneForm.getZoneName());
                            return logExit(logInfo);
                        }
                        // After deployment the zone's address list is read again. If the address
                        // is still listed, the delete is treated as failed and rolled back the
                        // same way as a thrown deploy error, with status 507.
                        List<ZoneListIpForm> newDbZoneListIps = zoneService.getListIpByZoneId(zoneForm.getZoneId());
                        if (!newDbZoneListIps.isEmpty()) {
                            // the deleted IP must no longer be listed for the zone
                            for (ZoneListIpForm zoneListIpForm : newDbZoneListIps) {
                                if (restIps.contains(zoneListIpForm.getZoneIp())) {
                                    logger.error("deleteZoneIp fail. zone_ip is : " + zone_ip + "-------");
                                    saveZoneIps(zoneService, zoneForm.getZoneId(), oldZoneIpFormList, null);
                                    zoneService.updateZoneIpFlag(zone_ip, 0);
                                    response_msg = "deleteZoneIp. deploy failed. zoneName is " + zoneForm.getZoneName() + "; zone_ip is :" + zone_ip;
                                    responseCode = 507;
                                    logInfo.setResponseMsg(response_msg);
                                    logInfo.setResponseCode(responseCode);
                                    logInfo.setResponseDetail(responseCode + "," + response_msg);
                                    logInfo.setTarget(zoneForm.getZoneName());
                                    return logExit(logInfo);
                                }
                            }
                        }
                        // 同步删除诱导、分流策略
                        IDivertForPolicy divertTacticsService = ZoneReferUtil.getDivertForPolicyService();
                        // Diversion tactics are looked up with the address as both range start and
                        // range end, so only tactics covering exactly this address are found.
                        List<DivertTacticsForm> divertTacticsForms = divertTacticsService.getDivertTacticsByIp(zone_ip, zone_ip);
                        if (!divertTacticsForms.isEmpty()) {
                            List<BatchOperation> boList = new ArrayList<BatchOperation>();
                            for (DivertTacticsForm divertTacticsForm : divertTacticsForms) {
                                BatchOperation bo = new BatchOperation();
                                bo.setTargetId(divertTacticsForm.getId());
                                bo.setTargetName("(" + divertTacticsForm.getDeviceName() + ", IP :" + zone_ip + ")");
                                boList.add(bo);
                            }
                            // The operator is recorded as the client address with "(restful)"
                            // appended, so these deletions can be told apart from console actions
                            // in the operation log.
                            BatchOperationResult boResult = divertTacticsService.deleteDivertTactics(boList, true, userName, terminalIp + "(restful)");
                            // Any single failed tactic deletion returns 500 although the address
                            // itself is already removed and deployed; no rollback of the address
                            // is done.
                            if (boResult.getFailCount() > 0) {
                                responseCode = Response.Status.INTERNAL_SERVER_ERROR.getStatusCode();//500
                                RestUtil.processSysLog(requestMsg, responseCode, "delete diversion task failed.");
                                // detailPara carries URL, JSON and the status code as text, in
                                // that order, into the operation log.
                                detailPara[2] = responseCode + "";
                                String[] params = {terminalIp, userName, "atic.bis.divert.tactics.operate.type.delete", zoneForm.getZoneName()};
                                RestUtil.processOpeLogByTarget(detailPara, responseCode, params, false);
                                VsmUtil.getInstance().releaseApiInvoke(logInfo.getApiName());
                                responseBuilder = responseBuilder.status(responseCode);
                                responseBuilder.entity("deleteZoneIp succeed,but delete divert failed.");
                                return responseBuilder.build();
                            }
                            // This only records success of the diversion clean-up; the final
                            // status is set again below.
                            responseCode = Response.Status.OK.getStatusCode();
                            RestUtil.processSysLog(requestMsg, responseCode, "delete diversion succeed.");
                            detailPara[2] = responseCode + "";
                            String[] params = {terminalIp, userName, "atic.bis.divert.tactics.operate.type.delete", zoneForm.getZoneName()};
                            RestUtil.processOpeLogByTarget(detailPara, responseCode, params, false);
                        }
                        responseCode = Response.Status.OK.getStatusCode();
                        response_msg = "deleteZoneIp succeed.";
                        logInfo.setResponseMsg(response_msg);
                        logInfo.setResponseCode(responseCode);
                        logInfo.setResponseDetail(String.valueOf(responseCode));
                        logInfo.setTarget(zoneForm.getZoneName());
                        return logExit(logInfo);
                    } else {
                        // The address exists but its zone id no longer resolves to a zone, so this
                        // is reported as a server error rather than 404.
                        responseCode = Response.Status.INTERNAL_SERVER_ERROR.getStatusCode();//500
                        response_msg = "deleteZoneIp. zoneForm is not exist.";
                        RestUtil.processSysLog(requestMsg, responseCode, response_msg);
                        VsmUtil.getInstance().releaseApiInvoke(logInfo.getApiName());
                        responseBuilder = responseBuilder.status(responseCode);
                        responseBuilder.entity(response_msg);
                        return responseBuilder.build();
                    }
                } else {
                    responseCode = Response.Status.NOT_FOUND.getStatusCode();// 404
                    response_msg = "deleteZoneIp. zone ip address is not existing.";
                    RestUtil.processSysLog(requestMsg, responseCode, response_msg);
                    VsmUtil.getInstance().releaseApiInvoke(logInfo.getApiName());
                    responseBuilder = responseBuilder.status(responseCode);
                    responseBuilder.entity(response_msg);
                    return responseBuilder.build();
                }
            } else {
                responseCode = Response.Status.BAD_REQUEST.getStatusCode();//400
                response_msg = "illegal parameter.";
                RestUtil.processSysLog(requestMsg, responseCode, response_msg);
                VsmUtil.getInstance().releaseApiInvoke(logInfo.getApiName());
                responseBuilder = responseBuilder.status(responseCode);
                responseBuilder.entity(response_msg);
                return responseBuilder.build();
            }
        } catch (RuntimeException e) {
            responseCode = Response.Status.INTERNAL_SERVER_ERROR.getStatusCode();//500
            response_msg = "deleteZoneIp failed.";
            logInfo.setResponseMsg(response_msg);
            logInfo.setResponseCode(responseCode);
            logInfo.setResponseDetail(String.valueOf(responseCode));
            if (zoneNameInfo == null) {
                RestUtil.processSysLog(requestMsg, responseCode, response_msg);
                VsmUtil.getInstance().releaseApiInvoke(logInfo.getApiName());
                responseBuilder = responseBuilder.status(responseCode);
                responseBuilder.entity(response_msg);
                return responseBuilder.build();
            } else {
                logInfo.setTarget(zoneNameInfo);
                logger.error("Exception :" + e.getMessage());
                return logExit(logInfo);
            }
        }
    }

    /**
     * Either list may be null and is then skipped; list entries are restored before single address
     * entries.
     */
    private void saveZoneIps(IZoneService zoneService, Long zoneId,
                             List<ZoneIpForm> zoneIpFormList, List<ZoneListIpForm> zoneListIpFormList) {
        if (null != zoneListIpFormList) {
            zoneService.saveZoneListIps(zoneListIpFormList, zoneId);
        }
        if (null != zoneIpFormList) {
            zoneService.saveZoneIps(zoneIpFormList, zoneId);
        }
    }

    /**
     * Only lengths above 5000 are rejected; null or shorter input passes. Length is counted after
     * trimming surrounding whitespace.
     */
    private void checkJson(String json) {
        if (null != json && json.trim().length() > 5000) {
            throw new IllegalArgumentException("the parameters of json is more than 5000.");
        }
    }
}
