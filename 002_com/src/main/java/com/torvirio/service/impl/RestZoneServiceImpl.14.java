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
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.vsm.secservice.ddos.common.CmdUtil;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.sdk.common.util.VsmUtil;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneDeviceService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyMgrService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.policy.third.service.IDivertForPolicy;
import com.huawei.atic.secne.service.impl.AticDeviceServiceImpl;
import com.huawei.atic.secne.service.impl.ExcmdConnectUtil;
import com.huawei.atic.secne.service.impl.ExcmdConnectionPool;
import com.huawei.atic.south.model.TelnetPara;
import com.torvirio.service.RestZoneService;
import com.torvirio.util.JSONUtil;
import com.torvirio.util.RestAuthUtil;
import com.torvirio.util.RestLogInfo;
import com.torvirio.util.RestUtil;
import java.util.ArrayList;
import java.util.Collections;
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
public class RestZoneServiceImpl implements RestZoneService {
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_REST);

    private IPermissionService permissionService;

    /**
     * Type token used to deserialize request JSON.
     */
    private static class MyTypeReference<T> extends TypeReference<T> {
        public MyTypeReference() {}
    }

    /**
     * Moves a zone IP with its mask from the zone that currently holds it to the given destination zone.
     */
    @Override
    @POST
    @Path("/zone_ip/move")
    @Produces("application/json")
    @Consumes("application/json")
    public Response deleteAndAddZoneIpWithMask(String zoneNameIpJson) {
        Response.ResponseBuilder responseBuilder = Response.ok();

        RestLogInfo logInfo = new RestLogInfo();

        HttpServletRequest request = ServletActionContext.getRequest();
        String userName = RestAuthUtil.isLegalToken(request, "ddos/zone_ip/move");
        String requestMsg = "move zone ip. restful request is null.";
        // These defaults are what gets logged when the servlet request is unavailable.
        String terminalIp = "127.0.0.1";
        String url = "null";
        String json = zoneNameIpJson;
        if (null != request) {
            url = RestAuthUtil.getRequestURL(request, "ddos/zone_ip/move");
            requestMsg = "restful request url : " + url + ".";
            terminalIp = request.getRemoteAddr();
        }
        String responseMsg = "";
        int responseCode = 500;
        // Slot 2 is filled with the final response code only on the diversion-deletion paths.
        String[] detailPara = new String[3];
        detailPara[0] = url;
        detailPara[1] = json;

        // log -----------------
        logInfo.setUrl(url);
        logInfo.setJson(json);
        logInfo.setUserName(userName);
        logInfo.setTerminalIp(terminalIp);
        logInfo.setOperation("atic.restful.move.zoneip");
        String apiName = "deleteAndAddZoneIpWithMask";
        logInfo.setApiName(apiName);
        logInfo.setTargetLocal(false);

        // The token is checked before the invoke slot is acquired, so an illegal token is answered
        // with 412 without consuming the invocation limit.
        if (AticUtil.isNull(userName)) {
            responseCode = 412;
            RestUtil.processSysLog(requestMsg, responseCode, "illegal token.");
            responseBuilder = responseBuilder.status(responseCode);
            generateResponseJson(responseBuilder, responseCode, "illegal token.");
            VsmUtil.getInstance().releaseApiInvoke(logInfo.getApiName());
            return responseBuilder.build();
        }
        logger.info("deleteAndAddZoneIpWithMask : is Legal Token" + requestMsg);

        String zoneNameInfo = null;
        try {
            // A limited number of concurrent calls is allowed per API name. Once over the limit,
            // the request is answered by handleOverAPInvokeLimit and no work is done.
            boolean acquireApiInvoke = VsmUtil.getInstance().acquireApiInvoke(apiName);
            if (!acquireApiInvoke) {
                Response response = handleOverAPInvokeLimit(logInfo, responseBuilder);
                return response;
            }

            ZoneInfoForm sourceZoneForm;
            IZoneService zoneService = ZoneReferUtil.getZoneService();
            Map<String, String> paramsMap = null;
            try {
                // checkJson runs before parsing. Either step failing gives 400 "json format error"
                // with no operation log.
                checkJson(zoneNameIpJson);
                paramsMap = JSONUtil.getInstance().fromJSON(zoneNameIpJson, new MyTypeReference<Map<String, String>>());
            } catch (Exception e) {
                logger.error("deleteAndAddZoneIpWithMask [json format error] , json : " + json + " " + e.getMessage());
                responseMsg = "json format error";
                responseCode = 400;
                logInfo.setResponseMsg(responseMsg);
                logInfo.setResponseCode(responseCode);
                logInfo.setResponseDetail(responseCode + "," + responseMsg);
                return noOpeLogExit(logInfo);
            }

            //operate_id =2423   2202  2226  2223
            boolean isAdmin = "admin".equals(userName);
            if (!isAdmin) {
                List<Long> operationIds = permissionService.queryUserOperationId(userName);
                if (operationIds == null || !operationIds.contains((long) 2423) || !operationIds.contains((long) 2202) ||
                        !operationIds.contains((long) 2226) || !operationIds.contains((long) 2223)) {
                    responseMsg = "current user can not transfer ip between zones.";
                    responseCode = 455;
                    logInfo.setResponseMsg(responseMsg);
                    logInfo.setResponseCode(responseCode);
                    logInfo.setResponseDetail(responseCode + "," + responseMsg);
                    return noOpeLogExit(logInfo);
                }
            }

            // Missing JSON means no map. In that case the IP is null and the zone name is the
            // empty string, and both are then rejected with 400 by the checks below.
            String zoneIpWithMask = null == paramsMap ? null : paramsMap.get("zone_ip");
            String destZoneName = null == paramsMap ? "" : paramsMap.get("zone_name");

            // The destination name must start with one letter followed only by word characters. It
            // must not be exactly "default", "null" or "admin", and must not start with "sig". For
            // example "zoneA_1" passes, while "sigX", "1zone" and "admin" fail. The separate
            // length check caps names at 32 characters.
            final String zoneNameRegexS = "^(?!default$)(?!null$)(?!sig.*$)(?!admin$)[a-zA-Z]{1}\\w*$";
            if (!destZoneName.matches(zoneNameRegexS) || destZoneName.length() > 32) {
                responseCode = 400;
                responseMsg = "illegal parameter, zone name is not correct.";
                logInfo.setResponseMsg(responseMsg);
                logInfo.setResponseCode(responseCode);
                logInfo.setResponseDetail(responseCode + "," + responseMsg);
                return noOpeLogExit(logInfo);
            }
            if (null == zoneIpWithMask || zoneIpWithMask.trim().length() == 0 || !zoneIpWithMask.contains("/")) {
                logger.error("deleteAndAddZoneIpWithMask , zoneIp is not correct , zoneIpWithMask : " + zoneIpWithMask);
                responseMsg = "illegal parameter, zone ip is not correct.";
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
                // isNumeric and checkMask signal bad input by throwing. The exception message
                // becomes the 400 response text, so those messages are shown to the client.
                isNumeric(maskStr);
                int mask = Integer.parseInt(maskStr);
                String type;
                if (IPUtil.isIpv4(zoneIp))
                    type = "ipv4";
                else
                    type = "ipv6";
                // The mask range is checked according to the address family, IPv4 or IPv6, decided
                // from the address itself.
                checkMask(mask, type);
            } catch (Exception e) {
                responseCode = 400;
                responseMsg = e.getMessage();
                logInfo.setResponseMsg(responseMsg);
                logInfo.setResponseCode(responseCode);
                logInfo.setResponseDetail(String.valueOf(responseCode));
                logger.error("Exception :" + e.getMessage());
                return noOpeLogExit(logInfo);
            }
            // The delete deploy takes the bare address and the add deploy takes the address with
            // its mask. Both lists always hold exactly one entry.
            List<String> restIps = new ArrayList<String>();
            List<String> restIps4Add = new ArrayList<String>();
            restIps.add(zoneIp);
            restIps4Add.add(zoneIpWithMask);
            ZoneIpForm zoneIptemp = new ZoneIpForm();
            String[] rangeIps = null;
            try {
                // The subnet start and end addresses are stored on the form. They are used both to
                // find an existing owner and later to find diversion tactics inside the moved
                // range.
                rangeIps = IPUtil.getSubnetRange(zoneIp, Integer.parseInt(maskStr));
            } catch (IllegalArgumentException e) {
                responseCode = 400;
                responseMsg = "illegal parameter.";
                logInfo.setResponseMsg(responseMsg);
                logInfo.setResponseCode(responseCode);
                logInfo.setResponseDetail(responseCode + "," + responseMsg);
                logger.error("Exception : " + e.getMessage());
                return noOpeLogExit(logInfo);
            } catch (RuntimeException e) {
                responseCode = 400;
                responseMsg = "illegal parameter.";
                logInfo.setResponseMsg(responseMsg);
                logInfo.setResponseCode(responseCode);
                logInfo.setResponseDetail(responseCode + "," + responseMsg);
                logger.error("Exception :" + e.getMessage());
                return noOpeLogExit(logInfo);
            }
            boolean isIpv4 = IPUtil.isIpv4(zoneIp);
            zoneIptemp.setZoneIp(zoneIp);
            zoneIptemp.setMask(Integer.parseInt(maskStr));
            zoneIptemp.setStartIp(rangeIps[0]);
            zoneIptemp.setEndIp(rangeIps[1]);
            ZoneIpForm sourceZoneIpForm = null;
            // The first existing record is treated as the source. If nothing is found, the request
            // ends with 404 before the lock is taken.
            List<ZoneIpForm> existForms = zoneService.findExistIp(zoneIptemp);
            logger.warn("deleteAndAddZoneIpWithMask : zoneService.findExistIp(zoneIpForm).existForms is " + existForms + "; " + requestMsg);

            if (null != existForms && !existForms.isEmpty()) {
                sourceZoneIpForm = existForms.get(0);
                Long sourceZoneId = sourceZoneIpForm.getZoneId();
                logger.warn("deleteAndAddZoneIpWithMask : zoneService.findExistIp(zoneIpForm).existForms is exist zoneId: " + sourceZoneId + "; " + requestMsg);
                sourceZoneForm = zoneService.getZoneNOIpById(sourceZoneId);
                if (null == sourceZoneForm) {
                    responseCode = 404;
                    responseMsg = "source zone is not exist.";
                    logInfo.setResponseMsg(responseMsg);
                    logInfo.setResponseCode(responseCode);
                    logInfo.setResponseDetail(String.valueOf(responseCode));
                    return noOpeLogExit(logInfo);
                }
                // Moving an IP into the zone that already owns it is refused with 423 and nothing
                // is changed.
                if (sourceZoneForm.getZoneName().equals(destZoneName)) {
                    responseCode = 423;
                    responseMsg = String.format("source zone is as same as destination zone, source zone: %s, destination zone: %s", sourceZoneForm.getZoneName(), destZoneName);
                    logInfo.setResponseMsg(responseMsg);
                    logInfo.setResponseCode(responseCode);
                    logInfo.setResponseDetail(String.valueOf(responseCode));
                    return noOpeLogExit(logInfo);
                }

                List<Long> sourceZoneIdList = new ArrayList<Long>();
                sourceZoneIdList.add(sourceZoneId);
                try {
                    // Device permission is checked on the source zone only, before the lock. A
                    // failure is reported through buildErrorResponse.
                    checkDevicePermissionByUserName(userName, sourceZoneIdList);
                } catch (LegoCheckedException e) {
                    return buildErrorResponse(logInfo, e);
                }

                // Class-level lock: only one move runs at a time in this JVM. The existence
                // re-check, the zone lock checks, device probing, the database swap and every
                // rollback all happen inside it, so two requests cannot move the same IP at once
                // or interleave their rollbacks.
                synchronized (RestZoneServiceImpl.class) {//加锁时原子性操作
                    // The IP/mask is checked again under the lock, because another move may have
                    // taken it away after findExistIp ran.
                    List<ZoneListIpForm> zoneListIpSigForms = zoneService.findExistByIpMask(zoneIp, isIpv4, Integer.parseInt(maskStr));
                    if (null == zoneListIpSigForms || zoneListIpSigForms.isEmpty()) {
                        responseCode = 404;
                        responseMsg = "source zone ip address is not exist.";
                        logInfo.setResponseMsg(responseMsg);
                        logInfo.setResponseCode(responseCode);
                        logInfo.setResponseDetail(String.valueOf(responseCode));
                        return noOpeLogExit(logInfo);
                    }
                    String sourceZoneName = sourceZoneForm.getZoneName();

                    // Zones locked by another request are refused with 423. The source is checked
                    // before any device work; the destination is checked later, after probing.
                    if (VsmUtil.getInstance().isLockedZones(sourceZoneIdList)) {
                        responseCode = 423;
                        responseMsg = String.format("source Zone %s is Locked by other request.", sourceZoneName);
                        logInfo.setResponseMsg(responseMsg);
                        logInfo.setResponseCode(responseCode);
                        logInfo.setResponseDetail(String.valueOf(responseCode));
                        return noOpeLogExit(logInfo);
                    }
                    zoneService = ZoneReferUtil.getZoneService();
                    // The destination record starts from the same object as the source record. It
                    // is not a fresh copy.
                    ZoneIpForm destZoneIpForm = sourceZoneIpForm;

                    ZoneListIpForm destZoneListIpForm = new ZoneListIpForm();
                    destZoneListIpForm.setEndIp(zoneIptemp.getEndIp());
                    destZoneListIpForm.setStartIp(zoneIptemp.getStartIp());
                    destZoneListIpForm.setIntMask(zoneIptemp.getMask());
                    destZoneListIpForm.setIpType(0);
                    destZoneListIpForm.setMaskType(0);
                    destZoneListIpForm.setZoneIp(zoneIptemp.getZoneIp());
                    destZoneListIpForm.setDeleteFlag(0);

                    // Only custom zones are looked up by name. A name that matches no custom zone
                    // gives 404.
                    ZoneInfoForm destZoneForm = zoneService.getCustomZoneByName(destZoneName);
                    List<Long> destZoneIdList = new ArrayList<Long>();
                    if (null == destZoneForm) {
                        responseCode = 404;
                        responseMsg = "destination zone is not exist.";
                        logInfo.setResponseMsg(responseMsg);
                        logInfo.setResponseCode(responseCode);
                        logInfo.setResponseDetail(String.valueOf(responseCode));
                        return noOpeLogExit(logInfo);
                    }
                    // From here on, runtime failures are logged as operations against the
                    // destination zone, not skipped silently.
                    zoneNameInfo = destZoneName;

                    // Non-admin users must also own both zones' mo ids in their resource domain.
                    // Error code 630114 maps to 455 and 570506 maps to 500. Any other checked
                    // error is passed to buildErrorResponse.
                    if (!isAdmin) {
                        List<Long> moIdList = new ArrayList<Long>();
                        moIdList.add(sourceZoneForm.getMoId());
                        moIdList.add(destZoneForm.getMoId());

                        try {
                            //校验资源域权限,如果resourceValueId对应的moid不在资源域则userName用户不具备权限
                            IUserMgr userMgr = ZoneReferUtil.getUserMgr();
                            long userId = userMgr.getUserInfoByName(userName).getId();
                            BisUtil.checkRestfulUserSecurity(moIdList,userId,isAdmin);
                        } catch (LegoCheckedException e) {
                            if(630114L== e.getErrorCode()) {
                                responseCode = 455;
                                responseMsg = "The current user does not have the resources for this zone.";
                                logInfo.setResponseMsg(responseMsg);
                                logInfo.setResponseCode(responseCode);
                                logInfo.setResponseDetail(String.valueOf(responseCode));
                                return noOpeLogExit(logInfo);
                            }
                            else if(570506L==e.getErrorCode()){
                                responseCode = 500;
                                responseMsg = "Unable to get the service published in the background.";
                                logInfo.setResponseMsg(responseMsg);
                                logInfo.setResponseCode(responseCode);
                                logInfo.setResponseDetail(String.valueOf(responseCode));
                                return noOpeLogExit(logInfo);
                            }
                            else {
                                return buildErrorResponse(logInfo, e);
                            }
                        }
                    }

                    destZoneIdList.add(destZoneForm.getZoneId());

                    IZoneDeviceService zoneDeviceService = ZoneReferUtil.getZoneDeviceService();
                    List<ZoneDeviceForm> sourceZoneDevicelist = zoneDeviceService.queryZoneDeviceFormsByZoneID(sourceZoneForm.getZoneId());
                    // A source zone with no devices cannot be undeployed, so the move stops with
                    // 404 before anything is changed.
                    if (null == sourceZoneDevicelist || sourceZoneDevicelist.size() == 0) {
                        responseCode = 404;
                        responseMsg = "can't find device for source zone";
                        logInfo.setResponseMsg(responseMsg);
                        logInfo.setResponseCode(responseCode);
                        logInfo.setResponseDetail(String.valueOf(responseCode));
                        return noOpeLogExit(logInfo);
                    }
                    AticDeviceServiceImpl aticDeviceService =
                            (AticDeviceServiceImpl) ServiceContext.getInstance().getService("aticDeviceService", AticDeviceServiceImpl.class);
                    // Every source device of a command-capable type must answer "display
                    // ddos-zone" without "Error". A null output line also counts as not deployed.
                    // The connection is returned to the pool in finally on every path, including
                    // the early returns.
                    for (ZoneDeviceForm deviceForm : sourceZoneDevicelist) {
                        TelnetPara telnetPara = aticDeviceService.getDeviceTelnetPara(deviceForm.getDeviceId());
                        AticDevice aticDevice = aticDeviceService.getDeviceByMoid(deviceForm.getDeviceId());
                        if (null == aticDevice || null == telnetPara) {
                            responseCode = 404;
                            responseMsg = String.format("source zone's device is not exist!");
                            logInfo.setResponseMsg(responseMsg);
                            logInfo.setResponseCode(responseCode);
                            logInfo.setResponseDetail(String.valueOf(responseCode));
                            return noOpeLogExit(logInfo);
                        }

                        // device types 8 and 9 are not queried over the command connection
                        if (8 != aticDevice.getDeviceType() && 9 != aticDevice.getDeviceType()) {
                            ExcmdConnectUtil excmdConnectUtil = null;
                            try {
                                excmdConnectUtil = ExcmdConnectionPool.getInstance().getExcmdConnectUtil(telnetPara);
                                List<String> result = CmdUtil.execCmds(excmdConnectUtil, Collections.singletonList("display ddos-zone " + sourceZoneName), true);
                                for (String string : result) {
                                    if (null == string || string.contains("Error")) {
                                        responseCode = 404;
                                        responseMsg = String.format("source zone is not deployed on device %s", aticDevice.getName());
                                        logInfo.setResponseMsg(responseMsg);
                                        logInfo.setResponseCode(responseCode);
                                        logInfo.setResponseDetail(String.valueOf(responseCode));
                                        logInfo.setTarget(destZoneName);
                                        return logExitThird(logInfo);
                                    }
                                }
                            } catch (Exception e) {
                                logger.error("deleteAndAddZoneIpWithMask : " + String.format("source zone is not deployed on device %s", aticDevice.getName()) + " " + e.getMessage());
                                responseCode = 404;
                                responseMsg = String.format("source zone is not deployed on device %s", aticDevice.getName());
                                logInfo.setResponseMsg(responseMsg);
                                logInfo.setResponseCode(responseCode);
                                logInfo.setResponseDetail(String.valueOf(responseCode));
                                logInfo.setTarget(destZoneName);
                                logger.error("Exception :" + e.getMessage());
                                return logExitThird(logInfo);
                            } finally {
                                ExcmdConnectionPool.getInstance().excmdConnectionRelease(aticDevice.getMoId(), excmdConnectUtil);
                            }
                        }
                    }

                    // The destination zone must have at least one device and be deployed on each
                    // command-capable one, checked the same way as the source.
                    List<ZoneDeviceForm> list = zoneDeviceService.queryZoneDeviceFormsByZoneID(destZoneForm.getZoneId());
                    if (null != list && list.size() != 0) {
                        for (ZoneDeviceForm deviceForm : list) {
                            TelnetPara telnetPara = aticDeviceService.getDeviceTelnetPara(deviceForm.getDeviceId());
                            AticDevice aticDevice = aticDeviceService.getDeviceByMoid(deviceForm.getDeviceId());
                            if (null == aticDevice || null == telnetPara) {
                                responseCode = 404;
                                responseMsg = String.format("destination zone's device is not exist!");
                                logInfo.setResponseMsg(responseMsg);
                                logInfo.setResponseCode(responseCode);
                                logInfo.setResponseDetail(String.valueOf(responseCode));
                                return noOpeLogExit(logInfo);
                            }

                            if (8 != aticDevice.getDeviceType() && 9 != aticDevice.getDeviceType()) {
                                ExcmdConnectUtil excmdConnectUtil = null;
                                try {
                                    excmdConnectUtil = ExcmdConnectionPool.getInstance().getExcmdConnectUtil(telnetPara);
                                    List<String> result = CmdUtil.execCmds(excmdConnectUtil, Collections.singletonList("display ddos-zone " + destZoneName), true);
                                    for (String string : result) {
                                        if (null == string || string.contains("Error")) {
                                            responseCode = 404;
                                            responseMsg = String.format("destination zone is not deployed on device %s", aticDevice.getName());
                                            logInfo.setResponseMsg(responseMsg);
                                            logInfo.setResponseCode(responseCode);
                                            logInfo.setResponseDetail(String.valueOf(responseCode));
                                            logInfo.setTarget(destZoneName);
                                            return logExitThird(logInfo);
                                        }
                                    }
                                } catch (Exception e) {
                                    logger.error("deleteAndAddZoneIpWithMask : " + String.format("destination zone is not deployed on device %s", aticDevice.getName()) + " " + e.getMessage());
                                    responseCode = 404;
                                    responseMsg = String.format("destination zone is not deployed on device %s", aticDevice.getName());
                                    logInfo.setResponseMsg(responseMsg);
                                    logInfo.setResponseCode(responseCode);
                                    logInfo.setResponseDetail(String.valueOf(responseCode));
                                    logInfo.setTarget(destZoneName);
                                    return logExitThird(logInfo);
                                } finally {
                                    ExcmdConnectionPool.getInstance().excmdConnectionRelease(aticDevice.getMoId(), excmdConnectUtil);
                                }
                            }
                        }
                    } else {
                        responseCode = 404;
                        responseMsg = "can't find device for destination zone";
                        logInfo.setResponseMsg(responseMsg);
                        logInfo.setResponseCode(responseCode);
                        logInfo.setResponseDetail(String.valueOf(responseCode));
                        return noOpeLogExit(logInfo);
                    }

                    if (VsmUtil.getInstance().isLockedZones(destZoneIdList)) {
                        responseCode = 423;
                        responseMsg = String.format("destination zone %s is Locked by other request.", destZoneName);
                        logInfo.setResponseMsg(responseMsg);
                        logInfo.setResponseCode(responseCode);
                        logInfo.setResponseDetail(String.valueOf(responseCode));
                        logInfo.setTarget(destZoneName);
                        return logExitThird(logInfo);
                    }
                    logger.info("--------deleteAndAddZoneIpWithMask-------- start [ip= " + zoneIptemp.getZoneIp() + " ] : " + System.currentTimeMillis());
                    // The database is changed before any device is touched. Every failure path
                    // after this line first calls one of the update/saveOrUpdate methods with the
                    // same arguments to restore the source/destination records, so the argument
                    // list must stay identical across all of them.
                    zoneService.deleteSourceZoneIpAndZoneIpListAndAddDestZoneIp(sourceZoneIpForm, sourceZoneId, zoneIp, destZoneIpForm, destZoneListIpForm, destZoneForm.getZoneId());
                    try {
                        // Pushes the IP change to the source and destination devices. If it throws
                        // LegoCheckedException, only the database is restored, because no policy
                        // has been deployed yet. The error code is turned into English text
                        // through the "lego.err." key and returned with 507.
                        move(sourceZoneDevicelist, sourceZoneName, list, destZoneName, zoneIptemp, isIpv4);
                    } catch (LegoCheckedException e) {
                        zoneService.updateSourceZoneIpAndZoneIpListAndAddDestZoneIp(sourceZoneIpForm, sourceZoneId, zoneIp, destZoneIpForm, destZoneListIpForm, destZoneForm.getZoneId());
                        String errorMsg = AticUtil.getText("lego.err." + e.getErrorCode(), new Locale("en"));
                        responseMsg = "move ip deploy failed." + errorMsg;
                        responseCode = 507;
                        logInfo.setResponseMsg(responseMsg);
                        logInfo.setResponseCode(responseCode);
                        logInfo.setResponseDetail(responseCode + "," + responseMsg);
                        logInfo.setTarget(destZoneName);
                        logger.error("Exception :" + e.getMessage());
                        return logExitThird(logInfo);
                    }
                    logger.info("--------deleteAndAddZoneIpWithMask-------- middle [ip= " + zoneIptemp.getZoneIp() + " ] : " + System.currentTimeMillis());
                    IZonePolicyMgrService zonePolicyMgrSer = ZoneReferUtil.getZonePolicyMgrService();
                    try {
                        // Deploys the deletion of the bare IP on the source zone. On any failure
                        // the rollback runs in a fixed order: restore the database, remove the IP
                        // from the destination devices, then put it back on the source devices.
                        // The order undoes the steps above in reverse.
                        zonePolicyMgrSer.deployInRest(sourceZoneIdList, initFeatures("deleteZoneIp"), restIps);
                    } catch (LegoCheckedException e) {
                        zoneService.updateSourceZoneIpAndZoneIpListAndAddDestZoneIp(sourceZoneIpForm, sourceZoneId, zoneIp, destZoneIpForm, destZoneListIpForm, destZoneForm.getZoneId());
                        remove(list, destZoneName, zoneIptemp, aticDeviceService, isIpv4);
                        back(sourceZoneDevicelist, sourceZoneName, zoneIptemp, aticDeviceService, isIpv4);
                        String errorMsg = AticUtil.getText("lego.err." + e.getErrorCode(), new Locale("en"));
                        responseMsg = "source zone delete ip : deploy failed. zoneName is " + sourceZoneForm.getZoneDesc()
                                + "; zone_ip is :" + zoneIp + "; error message is : " + errorMsg;
                        responseCode = 507;
                        logInfo.setResponseMsg(responseMsg);
                        logInfo.setResponseCode(responseCode);
                        logInfo.setResponseDetail(responseCode + "," + responseMsg);
                        logInfo.setTarget(destZoneName);
                        logger.error("Exception :" + e.getMessage());
                        return logExitThird(logInfo);
                    } catch (Exception e) {
                        zoneService.updateSourceZoneIpAndZoneIpListAndAddDestZoneIp(sourceZoneIpForm, sourceZoneId, zoneIp, destZoneIpForm, destZoneListIpForm, destZoneForm.getZoneId());
                        remove(list, destZoneName, zoneIptemp, aticDeviceService, isIpv4);
                        back(sourceZoneDevicelist, sourceZoneName, zoneIptemp, aticDeviceService, isIpv4);
                        responseMsg = "ATIC inner error occurred while deploy source zone delete ip : ." + " zoneName is "
                                + sourceZoneForm.getZoneDesc() + "; zone_ip is : " + zoneIp;
                        responseCode = 507;
                        logInfo.setResponseMsg(responseMsg);
                        logInfo.setResponseCode(responseCode);
                        logInfo.setResponseDetail(responseCode + "," + responseMsg);
                        logInfo.setTarget(destZoneName);
                        logger.error("Exception :" + e.getMessage());
                        return logExitThird(logInfo);
                    }
                    // Re-reads the source zone's list IPs to confirm the delete really took
                    // effect. A row that still has this IP and deleteFlag 0 means the deletion did
                    // not apply even though deployInRest returned normally.
                    List<ZoneListIpForm> newDbZoneListIps = zoneService.getListIpByZoneId(sourceZoneForm.getZoneId());

                    if (!newDbZoneListIps.isEmpty()) {
                        for (ZoneListIpForm newZoneListIpForm : newDbZoneListIps) {
                            if (restIps.contains(newZoneListIpForm.getZoneIp()) && 0 == newZoneListIpForm.getDeleteFlag()) {
                                logger.error("deleteZoneIpWithMask fail. zone_ip is : " + zoneIp + "-------");
                                // This branch restores with saveOrUpdate rather than update. It
                                // also redeploys the masked IP to the source zone, since the
                                // source deploy has already run by this point.
                                zoneService.saveOrUpdateSourceZoneIpAndZoneIpListAndAddDestZoneIp(sourceZoneIpForm, sourceZoneId, zoneIp, destZoneIpForm, destZoneListIpForm, destZoneForm.getZoneId());
                                remove(list, destZoneName, zoneIptemp, aticDeviceService, isIpv4);
                                back(sourceZoneDevicelist, sourceZoneName, zoneIptemp, aticDeviceService, isIpv4);
                                zonePolicyMgrSer.deployInRest(sourceZoneIdList, initFeatures("addZoneIp"), restIps4Add);
                                responseMsg = "deploy failed. zoneName is " + sourceZoneForm.getZoneName()
                                        + "; zone_ip is :" + zoneIp;
                                responseCode = 507;
                                logInfo.setResponseMsg(responseMsg);
                                logInfo.setResponseCode(responseCode);
                                logInfo.setResponseDetail(responseCode + "," + responseMsg);
                                logInfo.setTarget(destZoneName);
                                return logExitThird(logInfo);
                            }
                        }
                    }
                    try {
                        zonePolicyMgrSer.deployInRest(destZoneIdList, initFeatures("addZoneIp"), restIps4Add);
                    } catch (LegoCheckedException e) {
                        zoneService.saveOrUpdateSourceZoneIpAndZoneIpListAndAddDestZoneIp(sourceZoneIpForm, sourceZoneId, zoneIp, destZoneIpForm, destZoneListIpForm, destZoneForm.getZoneId());
                        remove(list, destZoneName, zoneIptemp, aticDeviceService, isIpv4);
                        back(sourceZoneDevicelist, sourceZoneName, zoneIptemp, aticDeviceService, isIpv4);
                        zonePolicyMgrSer.deployInRest(sourceZoneIdList, initFeatures("addZoneIp"), restIps4Add);
                        String errorMsg = AticUtil.getText("lego.err." + e.getErrorCode(), new Locale("en"));
                        responseMsg = "move zone ip error while depoly destination zone ip failed. zoneName is " + destZoneForm.getZoneName() + "; error message is : " + errorMsg;
                        responseCode = 507;
                        logInfo.setResponseMsg(responseMsg);
                        logInfo.setResponseCode(responseCode);
                        logInfo.setResponseDetail(responseCode + "," + responseMsg);
                        logInfo.setTarget(destZoneName);
                        logger.error("Exception :" + e.getMessage());
                        return logExitThird(logInfo);
                    } catch (Exception e) {
                        zoneService.saveOrUpdateSourceZoneIpAndZoneIpListAndAddDestZoneIp(sourceZoneIpForm, sourceZoneId, zoneIp, destZoneIpForm, destZoneListIpForm, destZoneForm.getZoneId());
                        remove(list, destZoneName, zoneIptemp, aticDeviceService, isIpv4);
                        back(sourceZoneDevicelist, sourceZoneName, zoneIptemp, aticDeviceService, isIpv4);
                        zonePolicyMgrSer.deployInRest(sourceZoneIdList, initFeatures("addZoneIp"), restIps4Add);
                        responseMsg = "ATIC inner error occurred while deploy zone. zoneName is " + destZoneForm.getZoneName();
                        responseCode = 507;
                        logInfo.setResponseMsg(responseMsg);
                        logInfo.setResponseCode(responseCode);
                        logInfo.setResponseDetail(responseCode + "," + responseMsg);
                        logInfo.setTarget(destZoneName);
                        logger.error("Exception :" + e.getMessage());
                        return logExitThird(logInfo);
                    }
                    logger.info("--------deleteAndAddZoneIpWithMask-------- enddd [ip= " + zoneIptemp.getZoneIp() + " ] : " + System.currentTimeMillis());
                    IDivertForPolicy divertTacticsService = ZoneReferUtil.getDivertForPolicyService();
                    // After a successful move, diversion tactics covering the moved range are
                    // deleted as a batch. A partial failure returns 500 with a message saying the
                    // move itself succeeded, and the IP is not moved back.
                    List<DivertTacticsForm> divertTacticsForms = divertTacticsService.getDivertTacticsByIp(zoneIptemp.getStartIp(), zoneIptemp.getEndIp());
                    if (!divertTacticsForms.isEmpty()) {
                        List<BatchOperation> boList = new ArrayList<BatchOperation>();
                        for (DivertTacticsForm divertTacticsForm : divertTacticsForms) {
                            BatchOperation bo = new BatchOperation();
                            bo.setTargetId(divertTacticsForm.getId());
                            bo.setTargetName("(" + divertTacticsForm.getDeviceName() + ", IP :" + zoneIp + ")");
                            boList.add(bo);
                        }
                        // Deletion is recorded against this user, with the terminal address marked
                        // as coming from the REST interface.
                        BatchOperationResult boResult = divertTacticsService.deleteDivertTactics(boList, true, userName, terminalIp + "(restful)");
                        if (boResult.getFailCount() > 0) {
                            responseCode = 500;
                            RestUtil.processSysLog(requestMsg, responseCode, "deleteAndAddZoneIpWithMask : delete diversion task failed.");

                            detailPara[2] = responseCode + "";
                            String[] params = new String[4];
                            params[0] = terminalIp;
                            params[1] = userName;
                            params[2] = "atic.bis.divert.tactics.operate.type.delete";
                            params[3] = sourceZoneName;
                            RestUtil.processOpeLogByTarget(detailPara, responseCode, params, true);

                            responseBuilder = responseBuilder.status(responseCode);
                            generateResponseJson(responseBuilder, responseCode, "move ip succeed, but delete source zone ip divert failed.");
                            VsmUtil.getInstance().releaseApiInvoke(logInfo.getApiName());
                            return responseBuilder.build();
                        }

                        responseCode = 200;
                        RestUtil.processSysLog(requestMsg, responseCode, "deleteAndAddZoneIpWithMask : delete diversion succeed.");

                        detailPara[2] = responseCode + "";
                        String[] params = new String[4];
                        params[0] = terminalIp;
                        params[1] = userName;
                        params[2] = "atic.bis.divert.tactics.operate.type.delete";
                        params[3] = sourceZoneName;
                        RestUtil.processOpeLogByTarget(detailPara, responseCode, params, true);
                    }
                    logger.info("--------deleteAndAddZoneIpWithMask-------- end [ip= " + zoneIptemp.getZoneIp() + " ] : " + System.currentTimeMillis());
                    responseCode = 200;
                    responseMsg = "move zone ip succeed.";
                    logInfo.setResponseMsg(responseMsg);
                    logInfo.setResponseCode(responseCode);
                    logInfo.setResponseDetail(String.valueOf(responseCode));
                    logInfo.setTarget(destZoneName);
                    return logExitThird(logInfo);
                }
            } else {
                responseCode = 404;
                responseMsg = "source zone ip address is not exist.";
                logInfo.setResponseMsg(responseMsg);
                logInfo.setResponseCode(responseCode);
                logInfo.setResponseDetail(String.valueOf(responseCode));
                return noOpeLogExit(logInfo);
            }
        } catch (RuntimeException e) {
            responseCode = 500;
            responseMsg = "move zone ip failed.";
            logInfo.setResponseMsg(responseMsg);
            logInfo.setResponseCode(responseCode);
            logInfo.setResponseDetail(String.valueOf(responseCode));
            if (zoneNameInfo == null)
                return noOpeLogExit(logInfo);
            logInfo.setTarget(zoneNameInfo);
            logger.error("exception : " + e.getMessage());
            return logExitThird(logInfo);
        }

    }

}
