package com.torvirio.service.impl;

import com.fasterxml.jackson.core.type.TypeReference;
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
import com.torvirio.util.JSONUtil;
import com.torvirio.util.RestAuthUtil;
import com.torvirio.util.RestLogInfo;
import com.torvirio.util.RestUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.ws.rs.Consumes;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import org.apache.struts2.ServletActionContext;

@Path("ddos")
public class RestZoneServiceImpl implements RestZoneService {
    private static class MyTypeReference<T> extends TypeReference<T> {

        public MyTypeReference() {
            super();
        }
    }

    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_REST);

    private IPermissionService permissionService;

    /**
     * This builds the error reply for paths that write a system log but no operation log. It
     * releases the API invoke slot first, so call it exactly once per request and only after
     * acquireApiInvoke succeeded. The body is {"errorCode": code, "errorMsg": message}; if JSON
     * conversion fails, the reply keeps its status code with no body.
     */
    private Response noOpeLogExit(RestLogInfo logInfo) {
        VsmUtil.getInstance().releaseApiInvoke(logInfo.getApiName());
        RestUtil.processSysLog(logInfo.getRequestMsg(), logInfo.getResponseCode(), logInfo.getResponseMsg());
        Response.ResponseBuilder responseBuilder = Response.ok();
        responseBuilder = responseBuilder.status(logInfo.getResponseCode());
        Map<String, String> responseObj = new HashMap<String, String>();
        responseObj.put("errorCode", logInfo.getResponseCode()+"");
        responseObj.put("errorMsg", logInfo.getResponseMsg());
        try {
            responseBuilder.entity(JSONUtil.getInstance().toJSON(responseObj));
        } catch (IOException e) {
            logger.error("logExitThird obj to json error obj : " + responseObj);
        }
        return responseBuilder.build();
    }

    /**
     * This returns true or throws, never returns false. Null, blank or any non-digit character,
     * including a leading '+' or '-', throws IllegalArgumentException with the same message, and
     * the caller sends that message back as a 400 reply.
     */
    private static boolean isNumeric(String str) {
        if (null == str || str.trim().length() == 0) {
            throw new IllegalArgumentException("the mask is not number.");
        }
        int i = str.length();
        // The scan runs from the last character to the first. Any non-digit stops it at once.
        while (--i >= 0) {
            if (!Character.isDigit(str.charAt(i))) {
                throw new IllegalArgumentException("the mask is not number.");
            }
        }
        return true;
    }

    @Override
    @POST
    @Path("/zone_ip/ipmask")
    @Produces(MediaType.APPLICATION_JSON)
    @Consumes(MediaType.APPLICATION_JSON)
    public Response deleteZoneIpWithMask(String zoneIpWithMaskJson) {
        logger.info("--------deleteZoneIpWithMask-------- start : " + System.currentTimeMillis());
        Response.ResponseBuilder responseBuilder = Response.ok();
        RestLogInfo logInfo = new RestLogInfo();

        HttpServletRequest request = ServletActionContext.getRequest();
        // A null or empty user name here means the token check failed. The request is then
        // rejected with 412 before any invoke slot is taken.
        String userName = RestAuthUtil.isLegalToken(request, "ddos/zone_ip/ipmask");
        String requestMsg = "deleteZoneIpWithMask. restful request is null.";
        String terminalIp = "127.0.0.1";
        String url = "null";
        String json = zoneIpWithMaskJson;
        if (null != request) {
            url = RestAuthUtil.getRequestURL(request, "ddos/zone_ip/ipmask");
            requestMsg = "restful request url : " + url + ".";
            terminalIp = request.getRemoteAddr();
        }
        String responseMsg = "";
        int responseCode = 500;
        // Index 2 is left empty until a diversion delete runs, then it is filled with the response
        // code for the operation log.
        String[] detailPara = new String[3];
        detailPara[0] = url;
        detailPara[1] = json;

        logInfo.setUrl(url);
        logInfo.setJson(json);
        logInfo.setUserName(userName);
        logInfo.setTerminalIp(terminalIp);
        logInfo.setOperation("atic.restful.delete.zoneip");
        logInfo.setTargetLocal(false);
        String apiName = "deleteZoneIpWithMask";
        logInfo.setApiName(apiName);
        if (AticUtil.isNull(userName)) {
            responseCode = 412;
            RestUtil.processSysLog(requestMsg, responseCode, "illegal token.");
            responseBuilder = responseBuilder.status(responseCode);
            generateResponseJson(responseBuilder, responseCode, "illegal token.");
            VsmUtil.getInstance().releaseApiInvoke(logInfo.getApiName());
            return responseBuilder.build();
        }
        logger.info("deleteZoneIpWithMask : is Legal Token" + requestMsg);
        String zoneNameInfo = null;
        try {
            // Every exit after this point must release the invoke slot taken here, which is why
            // each return goes through noOpeLogExit, logExitThird or an explicit releaseApiInvoke.
            // The illegal-token branch above also releases, though it returns before acquiring.
            if (!VsmUtil.getInstance().acquireApiInvoke(apiName)) {
                Response response = handleOverAPInvokeLimit(logInfo, responseBuilder);
                return response;
            }
            ZoneInfoForm zoneForm = null;
            IZoneService zoneService = ZoneReferUtil.getZoneService();
            IZonePolicyMgrService zonePolicyMgrService = ZoneReferUtil.getZonePolicyMgrService();
            Map<String, String> paramsMap = null;
            try {
                // An IllegalArgumentException from checkJson sends its own message back to the
                // client. Any other failure while parsing is reported only as "json format
                // error.".
                checkJson(zoneIpWithMaskJson);
                paramsMap = (Map) JSONUtil.getInstance().fromJSON(zoneIpWithMaskJson, new MyTypeReference());
            } catch (IllegalArgumentException e) {
                logger.error("deleteZoneIpWithMask : delete zoneIp with mask error , json : " + json + " " + e.getMessage());
                responseMsg = e.getMessage();
                responseCode = 400;
                logInfo.setResponseMsg(responseMsg);
                logInfo.setResponseCode(responseCode);
                logInfo.setResponseDetail(responseCode + "," + responseMsg);
                return noOpeLogExit(logInfo);
            } catch (Exception e) {
                logger.error("deleteZoneIpWithMask : delete zoneIp with mask error , json : " + json + " " + e.getMessage());
                responseMsg = "json format error.";
                responseCode = 400;
                logInfo.setResponseMsg(responseMsg);
                logInfo.setResponseCode(responseCode);
                logInfo.setResponseDetail(responseCode + "," + responseMsg);
                return noOpeLogExit(logInfo);
            }

            // Only the exact user name "admin" skips both the operation-id check and the per-zone
            // resource checks below.
            boolean isAdmin = "admin".equals(userName);
            if (!isAdmin) {
                List<Long> operationIds = permissionService.queryUserOperationId(userName);
                // A user who is not "admin" must hold all four operation ids; if any one is
                // missing, or the list is null, the request gets 455.
                if (null == operationIds || !operationIds.contains(2423L)
                        || !operationIds.contains(2202L)
                        || !operationIds.contains(2226L)
                        || !operationIds.contains(2223L)) {
                    responseMsg = "current user can not delete zone ip with mask.";
                    responseCode = 455;
                    logInfo.setResponseMsg(responseMsg);
                    logInfo.setResponseCode(responseCode);
                    logInfo.setResponseDetail(responseCode + "," + responseMsg);
                    return noOpeLogExit(logInfo);
                }
            }
            String zoneIpWithMask = null == paramsMap ? null : paramsMap.get("zone_ip");
            if (null == zoneIpWithMask || zoneIpWithMask.trim().length() == 0 || !zoneIpWithMask.contains("/")) {
                logger.error("deleteZoneIpWithMask : delete zoneIp with mask error , zoneIp is null , zoneIpWithMask : " + zoneIpWithMask);
                responseMsg = "illegal parameter.";
                responseCode = 400;
                logInfo.setResponseMsg(responseMsg);
                logInfo.setResponseCode(responseCode);
                logInfo.setResponseDetail(responseCode + "," + responseMsg);
                return noOpeLogExit(logInfo);
            }
            String[] ipWithMask = zoneIpWithMask.split("/");
            String zoneIp = ipWithMask[0];
            if (!IPUtil.isIpv4(zoneIp) && !IPUtil.isIpv6(zoneIp)) {
                responseCode = 400;
                responseMsg = "illegal parameter.";
                logInfo.setResponseMsg(responseMsg);
                logInfo.setResponseCode(responseCode);
                logInfo.setResponseDetail(String.valueOf(responseCode));
                return noOpeLogExit(logInfo);
            }
            String maskStr = ipWithMask[1];
            try {
                isNumeric(maskStr);
                // Digits-only text can still overflow an int; for example, "99999999999" throws
                // NumberFormatException here, which is also answered with a 400.
                int mask = Integer.parseInt(maskStr);
                String type = IPUtil.isIpv4(zoneIp) ? "ipv4" : "ipv6";
                checkMask(mask, type);
            } catch (Exception e) {
                logger.error("RestConstants.REQUEST_ERROR:" + e.getMessage());
                responseCode = 400;
                responseMsg = e.getMessage();
                logInfo.setResponseMsg(responseMsg);
                logInfo.setResponseCode(responseCode);
                logInfo.setResponseDetail(String.valueOf(responseCode));
                return noOpeLogExit(logInfo);
            }

            ZoneIpForm iptemp = new ZoneIpForm();
            String[] rangeIps = null;
            try {
                rangeIps = IPUtil.getSubnetRange(zoneIp, Integer.parseInt(maskStr));
            } catch (IllegalArgumentException e) {
                responseCode = 400;
                responseMsg = "illegal parameter.";
                logInfo.setResponseMsg(responseMsg);
                logInfo.setResponseCode(responseCode);
                logInfo.setResponseDetail(responseCode + "," + responseMsg);
                logger.error("exception : " + e.getMessage());
                return noOpeLogExit(logInfo);
            } catch (RuntimeException e) {
                responseCode = 400;
                responseMsg = "illegal parameter.";
                logInfo.setResponseMsg(responseMsg);
                logInfo.setResponseCode(responseCode);
                logInfo.setResponseDetail(responseCode + "," + responseMsg);
                logger.error("exception : " + e.getMessage());
                return noOpeLogExit(logInfo);
            }
            logger.info("deleteZoneIpWithMask : hhhhis Legal Token" + requestMsg);

            boolean isIpv4 = IPUtil.isIpv4(zoneIp);
            iptemp.setZoneIp(zoneIp);
            iptemp.setMask(Integer.parseInt(maskStr));
            iptemp.setStartIp(rangeIps[0]);
            iptemp.setEndIp(rangeIps[1]);
            List<String> restIps = new ArrayList<String>();
            restIps.add(zoneIp + "/" + maskStr);
            ZoneIpForm oldZoneIpForm = null;
            List<ZoneIpForm> existForms = zoneService.findExistIp(iptemp);
            logger.warn("deleteZoneIpWithMask : zoneService.findExistIp(zoneIpForm).existForms is " + existForms + "; " + requestMsg);
            if (null != existForms && !existForms.isEmpty()) {
                // Only the first matching form is used, so its zone is the one the address is
                // deleted from.
                oldZoneIpForm = existForms.get(0);
                Long zoneId = oldZoneIpForm.getZoneId();
                logger.warn("deleteZoneIpWithMask : zoneService.findExistIp(zoneIpForm).existForms is exist zoneId: " + zoneId + "; " + requestMsg);
                zoneForm = zoneService.getZoneNOIpById(zoneId);
                if (null != zoneForm) {
                    List<Long> zoneIdList = new ArrayList<Long>();
                    zoneIdList.add(zoneId);
                    // This is recorded before the permission and deploy steps so that a later
                    // RuntimeException can still be logged against the zone name.
                    zoneNameInfo = zoneForm.getZoneName();
                    if (!isAdmin) {
                        List<Long> moIdList = new ArrayList<Long>();
                        moIdList.add(zoneForm.getMoId());
                        try {
                            IUserMgr userMgr = ZoneReferUtil.getUserMgr();
                            long userId = userMgr.getUserInfoByName(userName).getId();
                            BisUtil.checkRestfulUserSecurity(moIdList, userId, isAdmin);
                        } catch (LegoCheckedException e) {
                            // Resource-check error 630114 becomes a 455 and 570506 becomes a 500;
                            // any other checked error goes to buildErrorResponse.
                            if (630114L == e.getErrorCode()) {
                                responseCode = 455;
                                responseMsg = "The current user does not have the resources for this zone.";
                                logInfo.setResponseMsg(responseMsg);
                                logInfo.setResponseCode(responseCode);
                                return noOpeLogExit(logInfo);
                            } else if (570506L == e.getErrorCode()) {
                                responseCode = 500;
                                responseMsg = "Unable to get the service published in the background.";
                                logInfo.setResponseMsg(responseMsg);
                                logInfo.setResponseCode(responseCode);
                                return noOpeLogExit(logInfo);
                            } else {
                                return buildErrorResponse(logInfo, e);
                            }
                        }

                        try {
                            checkDevicePermissionByUserName(userName, zoneIdList);
                        } catch (LegoCheckedException e) {
                            return buildErrorResponse(logInfo, e);
                        }
                    }
                    // Only the lookup, lock check and delete run under this class-wide lock, so
                    // two requests cannot both see the same subnet and both delete it; the deploy
                    // below runs outside the lock.
                    synchronized (RestZoneServiceImpl.class) {
                        // The subnet is searched again inside the lock because another request may
                        // have removed it since the first lookup; if it is gone, the reply is a
                        // 404.
                        List<ZoneListIpForm> zoneListIpSigForms = zoneService.findExistByIpMask(zoneIp, isIpv4, Integer.parseInt(maskStr));
                        if (null == zoneListIpSigForms || zoneListIpSigForms.isEmpty()) {
                            responseCode = 404;
                            responseMsg = "zone ip address is not exist.";
                            logInfo.setResponseMsg(responseMsg);
                            logInfo.setResponseCode(responseCode);
                            logInfo.setResponseDetail(String.valueOf(responseCode));
                            return noOpeLogExit(logInfo);
                        }
                        String zoneName = zoneForm.getZoneName();
                        // If the zone is locked by another request, the reply is a 423 and nothing
                        // is deleted.
                        if (VsmUtil.getInstance().isLockedZones(zoneIdList)) {
                            responseCode = 423;
                            responseMsg = String.format("Zone %s is Locked by other request.",
                                    zoneName);
                            logInfo.setResponseMsg(responseMsg);
                            logInfo.setResponseCode(responseCode);
                            logInfo.setResponseDetail(String.valueOf(responseCode));
                            logInfo.setTarget(zoneName);
                            return logExitThird(logInfo);
                        }
                        zoneService.deleteZoneIpAndZoneIpList(oldZoneIpForm, zoneId, zoneIp);
                    }
                    try {
                        zonePolicyMgrService.deployInRest(zoneIdList, initFeatures("deleteZoneIp"), restIps);
                    } catch (LegoCheckedException e) {
                        // The database rows were already deleted before the deploy, so a failed
                        // deploy restores them with the same form, zone id and address to keep the
                        // database in line with what the devices still hold.
                        zoneService.saveOrUpdateZoneIpAndZoneIpList(oldZoneIpForm, zoneId, zoneIp);
                        String errorMsg = AticUtil.getText("lego.err." + e.getErrorCode(), new Locale("en"));
                        responseMsg = "deploy failed. zoneName is " + zoneForm.getZoneDesc() + "; zone_ip is :" + zoneIp + "; error message is : " + errorMsg;
                        responseCode = 507;
                        logInfo.setResponseMsg(responseMsg);
                        logInfo.setResponseCode(responseCode);
                        logInfo.setResponseDetail(responseCode + "," + responseMsg);
                        logInfo.setTarget(zoneForm.getZoneName());
                        logger.error("exception : " + e.getMessage());
                        return logExitThird(logInfo);
                    } catch (Exception e) {
                        // Unknown error.
                        // Delete ip failed.
                        zoneService.saveOrUpdateZoneIpAndZoneIpList(oldZoneIpForm, zoneId, zoneIp);
                        responseMsg = "ATIC inner error occurred while deploy zone. zoneName is " + zoneForm.getZoneDesc() + "; zone_ip is : " + zoneIp;
                        responseCode = 507;
                        logInfo.setResponseMsg(responseMsg);
                        logInfo.setResponseCode(responseCode);
                        logInfo.setResponseDetail(responseCode + "," + responseMsg);
                        logInfo.setTarget(zoneForm.getZoneName());
                        logger.error("exception : " + e.getMessage());
                        return logExitThird(logInfo);
                    }
                    // After a deploy that threw nothing, the zone's stored addresses are read
                    // again; if the "ip/mask" text sent to the deploy is still among them, the
                    // delete is treated as failed and the rows are restored.
                    List<ZoneListIpForm> newDbZoneListIps = zoneService.getListIpByZoneId(zoneForm.getZoneId());
                    if (!newDbZoneListIps.isEmpty()) {
                        for (ZoneListIpForm zoneListIpForm : newDbZoneListIps) {
                            if (restIps.contains(zoneListIpForm.getZoneIp())) {
                                logger.error("deleteZoneIpWithMask fail. zone_ip is : " + zoneIp + "-------");
                                zoneService.saveOrUpdateZoneIpAndZoneIpList(oldZoneIpForm, zoneId, zoneIp);
                                responseMsg = "deploy failed. zoneName is " + zoneForm.getZoneName() + "; zone_ip is :" + zoneIp;
                                responseCode = 507;
                                logInfo.setResponseMsg(responseMsg);
                                logInfo.setResponseCode(responseCode);
                                logInfo.setResponseDetail(responseCode + "," + responseMsg);
                                logInfo.setTarget(zoneForm.getZoneName());
                                return logExitThird(logInfo);
                            }
                        }
                    }
                    // Delete the diversion tactics found for the start and end IP of the deleted subnet.
                    IDivertForPolicy divertTacticsService = ZoneReferUtil.getDivertForPolicyService();
                    List<DivertTacticsForm> divertTacticsForms = divertTacticsService.getDivertTacticsByIp(iptemp.getStartIp(), iptemp.getEndIp());
                    // The zone address is already gone by this point. A failed diversion delete
                    // therefore still answers 500, but the message says the address delete
                    // succeeded.
                    if (!divertTacticsForms.isEmpty()) {
                        List<BatchOperation> boList = new ArrayList<BatchOperation>();
                        for (DivertTacticsForm divertTacticsForm : divertTacticsForms) {
                            BatchOperation bo = new BatchOperation();
                            bo.setTargetId(divertTacticsForm.getId());
                            bo.setTargetName("(" + divertTacticsForm.getDeviceName() + ", IP :" + zoneIp + ")");
                            boList.add(bo);
                        }
                        // The user name and terminal address "(restful)" passed here are recorded
                        // as the operator of the batch delete.
                        BatchOperationResult boResult = divertTacticsService.deleteDivertTactics(boList, true, userName, terminalIp + "(restful)");
                        if (boResult.getFailCount() > 0) {
                            responseCode = 500;
                            RestUtil.processSysLog(requestMsg, responseCode, "delete diversion task failed.");
                            detailPara[2] = responseCode + "";
                            String[] params = {terminalIp, userName, "atic.bis.divert.tactics.operate.type.delete", zoneForm.getZoneName()};
                            RestUtil.processOpeLogByTarget(detailPara, responseCode, params, false);
                            responseBuilder = responseBuilder.status(responseCode);
                            responseBuilder.entity("delete Zone Ip succeed, but delete divert failed.");
                            Map<String, String> responseObj = new HashMap<String, String>();
                            responseObj.put("errorCode", responseCode+"");
                            responseObj.put("errorMsg", "delete Zone Ip succeed ,but delete divert failed.");
                            try {
                                responseBuilder.entity(JSONUtil.getInstance().toJSON(responseObj));
                            } catch (IOException e) {
                                logger.error("logExitThird obj to json error obj : " + responseObj + " " + e.getMessage());
                            }
                            VsmUtil.getInstance().releaseApiInvoke(logInfo.getApiName());
                            return responseBuilder.build();
                        } else {
                            responseCode = 200;
                            RestUtil.processSysLog(requestMsg, responseCode, "delete diversion succeed.");
                            detailPara[2] = responseCode + "";
                            String[] params = {terminalIp, userName, "atic.bis.divert.tactics.operate.type.delete", zoneForm.getZoneName()};
                            RestUtil.processOpeLogByTarget(detailPara, responseCode, params, false);
                        }
                    }

                    logger.info("--------deleteZoneIpWithMask-------- end : " + System.currentTimeMillis());
                    responseCode = 200;
                    responseMsg = "delete Zone Ip succeed.";
                    logInfo.setResponseMsg(responseMsg);
                    logInfo.setResponseCode(responseCode);
                    logInfo.setResponseDetail(String.valueOf(responseCode));
                    logInfo.setTarget(zoneForm.getZoneName());
                    return logExitThird(logInfo);
                }
                // The address matched a stored zone id, but no zone with that id was found.
                responseCode = 500;
                responseMsg = "zoneForm is not exist.";
                logInfo.setResponseMsg(responseMsg);
                logInfo.setResponseCode(responseCode);
                logInfo.setResponseDetail(String.valueOf(responseCode));
                return noOpeLogExit(logInfo);
            }
            responseCode = 404;
            responseMsg = "zone ip address is not existing.";
            logInfo.setResponseMsg(responseMsg);
            logInfo.setResponseCode(responseCode);
            logInfo.setResponseDetail(String.valueOf(responseCode));
            return noOpeLogExit(logInfo);
        } catch (RuntimeException e) {
            responseCode = 500;
            responseMsg = "deleteZoneIpWithMask failed.";
            logInfo.setResponseMsg(responseMsg);
            logInfo.setResponseCode(responseCode);
            logInfo.setResponseDetail(String.valueOf(responseCode));
            if (zoneNameInfo == null) {
                return noOpeLogExit(logInfo);
            }
            logInfo.setTarget(zoneNameInfo);
            logger.error("exception : " + e.getMessage());
            return logExitThird(logInfo);
        }
    }

}
