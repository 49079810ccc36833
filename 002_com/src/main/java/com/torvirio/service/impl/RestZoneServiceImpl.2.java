package com.torvirio.service.impl;

import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.bis.util.ZoneBisUtil;
import com.hs.atic.permission.service.IPermissionService;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.form.ZoneIpForm;
import com.hs.atic.sdk.zone.form.ZoneListIpForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.atic.util.AticUtil;
import com.hs.atic.util.LocaleUtil;
import com.hs.lego.cbb.user.sdk.hibernate.model.UserInfo;
import com.hs.lego.cbb.user.sdk.service.IUserMgr;
import com.hs.lego.cbb.user.service.IUserService;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.vsm.common.sdk.util.IPUtil4Atic;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.sdk.common.util.VsmUtil;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceDeployStatusForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZonePolicyApplyForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneDeviceService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyApplyService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyMgrService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.torvirio.model.RestZoneInfo;
import com.torvirio.service.RestZoneService;
import com.torvirio.util.JSONUtil;
import com.torvirio.util.RestAuthUtil;
import com.torvirio.util.RestLogInfo;
import com.torvirio.util.RestUtil;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.ws.rs.Consumes;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import org.apache.struts2.ServletActionContext;

@Path("ddos")
public class RestZoneServiceImpl implements RestZoneService{

    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_REST);

    private IPermissionService permissionService;

    @Override
    @POST
    @Path("/zone")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Response createZone(String json){

        Response.ResponseBuilder responseBuilder = Response.ok();
        String responseMsg;
        int responseCode = 500;
        RestLogInfo logInfo = new RestLogInfo();

        // auth user
        HttpServletRequest request = ServletActionContext.getRequest();
        String legalToken = "ddos/zone";
        String userName = RestAuthUtil.isLegalToken(request, legalToken);

        String requestMsg = "createZone. restful request is null. json string is :" + json + ". ";
        // These are the values logged when no servlet request is available.
        String terminalIp = "127.0.0.1";
        String url = "null";
        if(null != request ){
            url = RestAuthUtil.getRequestURL(request, legalToken);
            requestMsg = "restful request url : " + url + ". json string is :" + json + ". ";
            terminalIp = request.getRemoteAddr();
        }

        logInfo.setUrl(url);
        logInfo.setJson(json);
        logInfo.setUserName(userName);
        logInfo.setTerminalIp(terminalIp);
        logInfo.setOperation("atic.restful.create.zone");
        logInfo.setTargetLocal(false);


        RestZoneInfo restZoneInfo = null;
        String apiName = "createZone";
        logInfo.setApiName(apiName);
        try {
            checkJson(json);
            // Any parse or validation failure of the body is answered with 400 before the token is
            // checked.
            restZoneInfo = (RestZoneInfo) JSONUtil.getInstance().fromJSON(json, RestZoneInfo.class);
        } catch (Exception e) {
            responseMsg = "json format error";
            responseCode = 400;
            VsmUtil.getInstance().releaseApiInvoke(logInfo.getApiName());
            RestUtil.processSysLog(requestMsg,responseCode,responseMsg);
            responseBuilder = responseBuilder.status(responseCode);
            responseBuilder.entity(responseMsg);
            logger.error("Exception :" + e.getMessage());
            return responseBuilder.build();
        }
        String zoneName = restZoneInfo.getZoneName();

        if(AticUtil.isNull(userName)) {
            responseCode = 412;
            RestUtil.processSysLog(requestMsg, responseCode, "illegal token.");
            responseBuilder = responseBuilder.status(responseCode);
            responseBuilder.entity("illegal token.");
            return responseBuilder.build();
        }else{
            logger.info("is Legal Token " + requestMsg);
        }
        // The per-API invocation slot is acquired here. Every later early return releases it
        // through releaseApiInvoke or exits through logExit.
        if(!VsmUtil.getInstance().acquireApiInvoke(apiName)){
            Response response = handleOverAPInvokeLimit(logInfo, responseBuilder);
            return response;
        }

        // Only the literal user name "admin" skips the operation check. Any other user must hold
        // all three listed operation ids, otherwise the call returns 455.
        boolean isAdmin = "admin".equals(userName);
        if (!isAdmin) {

            // A null operation list is treated the same as missing permissions.
            List<Long> operationIds = permissionService.queryUserOperationId(userName);
            if (null == operationIds || (false == operationIds.contains(2421l))
                    || (false == operationIds.contains(2423l))
                    || (false == operationIds.contains(2202l)) )   {
                responseMsg = "current user can not create zone.";
                responseCode = 455;
                VsmUtil.getInstance().releaseApiInvoke(logInfo.getApiName());
                RestUtil.processSysLog(requestMsg,responseCode,responseMsg);
                responseBuilder = responseBuilder.status(responseCode);
                responseBuilder.entity(responseMsg);
                return responseBuilder.build();
            }

        }

        ZoneInfoForm zoneForm = new ZoneInfoForm();
        // The literal string "null" is rejected along with null and blank names.
        if(zoneName == null || "".equals(zoneName.trim()) || "null".equals(zoneName)) {
            responseCode = 400;
            responseMsg = "zoneName cannot be empty";
            VsmUtil.getInstance().releaseApiInvoke(logInfo.getApiName());
            RestUtil.processSysLog(requestMsg,responseCode,responseMsg);
            responseBuilder = responseBuilder.status(responseCode);
            responseBuilder.entity(responseMsg);
            return responseBuilder.build();
        }

        // Names longer than 32 characters are rejected before the pattern checks run.
        if (32 < zoneName.length()) {
            responseCode = 400;
            responseMsg = "zoneName's length is more than 32. zoneName is:" + zoneName;
            VsmUtil.getInstance().releaseApiInvoke(logInfo.getApiName());
            RestUtil.processSysLog(requestMsg,responseCode,responseMsg);
            responseBuilder = responseBuilder.status(responseCode);
            responseBuilder.entity(responseMsg);
            return responseBuilder.build();
        }

        // the zone name is used as both name and description, so it must satisfy both patterns
        String zoneDescRegex = "^(?!null$)[^, \\'\\<\\>\\\\\\|\\&%/;:\\*\\?\"=][^, \\'\\<\\>\\\\\\|\\&%/;:\\*\\?\"=]*?$";
        String zoneNameRegex = "^(?!default$)(?!null$)(?!sig.*$)(?!admin$)[a-zA-Z]{1}\\w*$";
        // The name must pass both patterns because it is stored as both name and description. The
        // description pattern rejects commas, spaces, quotes, angle brackets, backslash, pipe,
        // ampersand, percent, slash, semicolon, colon, asterisk, question mark and equals, plus
        // the exact value "null". The name pattern needs a leading letter followed only by
        // letters, digits or underscores, and rejects "default", "null", "admin" and anything
        // starting with "sig". For example "Game_01" passes, while "sigZone", "1zone" and "my
        // zone" fail.
        if (!zoneName.matches(zoneDescRegex) || !zoneName.matches(zoneNameRegex)) {
            responseCode = 400;
            responseMsg = "illegal parameter.";
            VsmUtil.getInstance().releaseApiInvoke(logInfo.getApiName());
            RestUtil.processSysLog(requestMsg,responseCode,responseMsg);
            responseBuilder = responseBuilder.status(responseCode);
            responseBuilder.entity(responseMsg);
            return responseBuilder.build();
        }

        zoneForm.setZoneName(restZoneInfo.getZoneName());
        zoneForm.setZoneDesc(restZoneInfo.getZoneName());
        zoneForm.setZoneType(2);
        zoneForm.setRemark("");
        List<ZoneIpForm> zoneIpForms = new ArrayList<ZoneIpForm>();
        List<ZoneListIpForm> zoneListIpFormList = new ArrayList<ZoneListIpForm>();
        List<String> zoneIpsTemp = new ArrayList<String>();
        List<String> zoneIps = restZoneInfo.getZoneIp();
        // At most 50 subnets are accepted per request; 51 or more return 413.
        if (zoneIps.size() > 50) {
        	logger.error("zoneIps length exceeds the 50 limit.");
        	responseMsg = "zoneIps length exceeds the 50 limit.";
        	responseCode = 413;
        	Response.ResponseBuilder builder = Response.status(responseCode);
        	builder.entity(responseMsg);
        	VsmUtil.getInstance().releaseApiInvoke(logInfo.getApiName());
        	return builder.build();
        }
        
        for(String zoneIp : zoneIps) {
            if (zoneIp.contains("/")) {
                ZoneIpForm iptemp = new ZoneIpForm();
                String[] zoneIpDetails = zoneIp.split("/");
                String[] rangeIps = null;
                try {
                    // A mask that is not a number, or an address or mask that getSubnetRange
                    // rejects, returns 400. Both forms built below take their start and end from
                    // the same computed range.
                    rangeIps = IPUtil.getSubnetRange(zoneIpDetails[0], Integer.parseInt(zoneIpDetails[1]));
                } catch (RuntimeException e) {
                    responseCode = 400;
                    responseMsg = "illegal parameter.";
                    VsmUtil.getInstance().releaseApiInvoke(logInfo.getApiName());
                    RestUtil.processSysLog(requestMsg,responseCode,responseMsg);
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
                zoneListIpForm.setIpType(0);
                zoneListIpForm.setMaskType(0);
                zoneListIpForm.setZoneIp(zoneIpDetails[0]);
                zoneListIpForm.setDeployState(false);
                zoneListIpForm.setDeleteFlag(0);
                zoneListIpFormList.add(zoneListIpForm);
                // This stores the normalised "address/mask" string in request order, so it can be
                // compared with an existing zone's list.
                zoneIpsTemp.add(IPUtil4Atic.convert2CompleteIp(zoneIpDetails[0]) + "/" + zoneIpDetails[1]);
            } else {
                responseCode = 409;
                responseMsg = "the zone ip format is not correct. zoneIp is " + zoneIp;
                VsmUtil.getInstance().releaseApiInvoke(logInfo.getApiName());
                RestUtil.processSysLog(requestMsg,responseCode,responseMsg);
                responseBuilder = responseBuilder.status(responseCode);
                responseBuilder.entity(responseMsg);
                return responseBuilder.build();
            }
        }

        IZoneService zoneService = ZoneReferUtil.getZoneService();

        // A repeated create is accepted when it matches an existing zone exactly. The zone must be
        // type 2, its name and description must equal the request name ignoring case, and its list
        // IPs must match the requested subnets in the same order. In that case the stored zone is
        // saved again and redeployed instead of returning 409.
        boolean isSameZone = false;
        IUserMgr userMgr = ZoneReferUtil.getUserMgr();
        long userId = userMgr.getUserInfoByName(userName).getId();
        // 查新zone信息并赋值
        List<ZoneInfoForm> zoneInfoFormList = zoneService.getZoneByNameOrDesc(zoneForm.getZoneName(), zoneForm.getZoneName());
        if (null != zoneInfoFormList && !zoneInfoFormList.isEmpty()) {
            if (1 == zoneInfoFormList.size()) {
                ZoneInfoForm zoneInfoForm = zoneInfoFormList.get(0);
                if(null != zoneInfoForm.getZoneType() && 2 == zoneInfoForm.getZoneType()
                        && zoneName.equalsIgnoreCase(zoneInfoForm.getZoneName())
                        && zoneName.equalsIgnoreCase(zoneInfoForm.getZoneDesc())) {
                    if (!isAdmin) {
                        List<Long> moIdList = new ArrayList<Long>();
                        moIdList.add(zoneInfoForm.getMoId());
                        try {
                            // The error codes 630114 and 570506 are each mapped to their own
                            // response. Any other checked error from this call is ignored and
                            // processing continues.
                            BisUtil.checkRestfulUserSecurity(moIdList,userId,isAdmin);
                        }catch (LegoCheckedException e) {
                            if (630114l == e.getErrorCode()) {
                                responseCode = 455;
                                responseMsg = "The current user does not have the resources for this zone.";
                                VsmUtil.getInstance().releaseApiInvoke(logInfo.getApiName());
                                RestUtil.processSysLog(requestMsg,responseCode,responseMsg);
                                responseBuilder = responseBuilder.status(responseCode);
                                responseBuilder.entity(responseMsg);
                                logger.error("Exception :" + e.getMessage());
                                return responseBuilder.build();
                            }else if (570506l == e.getErrorCode()) {
                                responseCode = 500;
                                responseMsg = "Unable to get the service published in the background.";
                                VsmUtil.getInstance().releaseApiInvoke(logInfo.getApiName());
                                RestUtil.processSysLog(requestMsg,responseCode,responseMsg);
                                responseBuilder = responseBuilder.status(responseCode);
                                responseBuilder.entity(responseMsg);
                                logger.error("Exception :" + e.getMessage());
                                return responseBuilder.build();
                            }
                        }
                    }
                    // 设置zoneId
                    zoneForm = zoneInfoForm;
                    List<ZoneListIpForm> zoneListIpForms = zoneService.getListIpByZoneId(zoneInfoForm.getZoneId());
                    // Both the count and the order must match. The loop stops at the first entry
                    // with ipType 1, so any such entry makes the collected list shorter than the
                    // request and the zone is treated as different.
                    if (null != zoneListIpForms && zoneListIpForms.size() == zoneIps.size()) {
                        List<String> zoneListIpFormTemp = new ArrayList<String>();
                        for (ZoneListIpForm zoneListIpForm : zoneListIpForms) {
                            if (1 == zoneListIpForm.getIpType()) {
                                break;
                            }
                            // Addresses are normalised with convert2CompleteIp on both sides, as
                            // in zoneIpsTemp. This lets an abbreviated and a full form of the same
                            // address compare equal as strings.
                            zoneListIpFormTemp.add(IPUtil4Atic.convert2CompleteIp(zoneListIpForm.getZoneIp()) + "/" + zoneListIpForm.getIntMask());
                        }
                        if (zoneListIpFormTemp.size() == zoneIps.size() && zoneListIpFormTemp.equals(zoneIpsTemp)) {
                            isSameZone = true;
                            // 设置zoneListIpFormList
                            zoneListIpFormList = zoneListIpForms;
                        }
                    }
                }
            }
            // Any name or description clash that is not an exact repeat is reported as 409,
            // including the case where more than one zone matched.
            if (!isSameZone) {
                responseCode = 409;
                responseMsg = "createZone. zone is exist already.";
                VsmUtil.getInstance().releaseApiInvoke(logInfo.getApiName());
                RestUtil.processSysLog(requestMsg,responseCode,responseMsg);
                responseBuilder = responseBuilder.status(responseCode);
                responseBuilder.entity(responseMsg);
                return responseBuilder.build();
            }
        } else {
            // For a new zone, each subnet that overlaps an already stored IP range is rejected
            // with 409.
            for (ZoneIpForm zoneIpForm : zoneIpForms) {
                List<ZoneIpForm> existForms = zoneService.findExistIp(zoneIpForm);
                if (null != existForms && !existForms.isEmpty()) {
                    responseCode = 409;
                    responseMsg = "createZone. zone ip address is exist already. start ip : "
                            + zoneIpForm.getStartIp() + ", end ip: "
                            + zoneIpForm.getEndIp();
                    VsmUtil.getInstance().releaseApiInvoke(logInfo.getApiName());
                    RestUtil.processSysLog(requestMsg,responseCode,responseMsg);
                    responseBuilder = responseBuilder.status(responseCode);
                    responseBuilder.entity(responseMsg);
                    return responseBuilder.build();
                }
            }
        }

        zoneForm.setZoneIpFormList(zoneIpForms);
        zoneForm.setZoneListIpFormList(zoneListIpFormList);
        zoneForm.setIndustry("Gaming");


        Long zoneId =0L ;
        List<Long> zoneIdList = new ArrayList<Long>();

        // Only an existing zone is locked, because a new zone has no id until saveZone returns.
        // The lock is released in the finally after savePolicy only when that step fails.
        // Otherwise it is released in the finally after deployInRest, so it stays held across both
        // steps.
        if (isSameZone) {
            ZoneInfoForm zoneInfoForm = zoneService.getZoneByName(zoneName);
            zoneId = zoneInfoForm == null ? Long.valueOf(0L) : zoneInfoForm.getZoneId();
            zoneIdList.add(zoneId);
            try {
                VsmUtil.getInstance().lockSet(zoneIdList, "createZone");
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
        }

        // get userInfo by userName
        IUserService userService = (IUserService) ServiceContext.getInstance().getService("userService",
                IUserService.class);

        if (null != userService) {
            try {
                UserInfo userInfoByName = userService.getUserInfoByName(userName, false);
                if (null != userInfoByName) {
                    // The last argument tells saveZone whether this is a new zone; a reused zone
                    // passes false. Any exception is only logged, so failure is detected below
                    // through a zoneId that is still null or 0.
                    zoneId = zoneService.saveZone(zoneForm, userInfoByName.getId(), !isSameZone);
                }
            } catch (Exception e) {
                logger.error("save zone failed. " + e.getMessage());
            }

        }

        // A zoneId of 0 (the initial value, or the fallback when getZoneByName returns null)
        // counts as a failed save and returns 500.
        if (null == zoneId || 0L == zoneId) {
            responseCode = 500;
            responseMsg = "createZone. saveZone failed.";
            logInfo.setResponseMsg(responseMsg);
            logInfo.setResponseCode(responseCode);
            logInfo.setResponseDetail(String.valueOf(responseCode));
            logInfo.setTarget(zoneName);
            return logExit(logInfo);
        }

        // For a new zone the id exists only now, so it is added to zoneIdList here. A reused zone
        // was already added before locking.
        if (!isSameZone) {
            zoneForm.setZoneId(zoneId);
            zoneIdList.add(zoneId);
        }

        IZonePolicyApplyService zonePolicyApplyService = ZoneReferUtil.getZonePolicyService();
        ZonePolicyApplyForm zonePolicyApplyForm = zonePolicyApplyService
                .queryByZoneId(zoneId);

        IZoneDeviceService zoneDeviceService = ZoneBisUtil.getIZoneDeviceService();
        IAticDeviceService aticDeviceService = ZoneBisUtil.getIFirewallService();
        List<ZoneDeviceForm> zoneDeviceForms = zoneDeviceService.queryZoneDeviceFormsByZoneID(zonePolicyApplyForm.getZoneId());
        List<AticDevice> ddosNeList = aticDeviceService.getAntiDDoSDevice(userId);
        // When no devices are bound to the zone yet, every anti-DDoS device returned for this user
        // is bound to it. With an empty device list the policy is saved with no devices.
        if (zoneDeviceForms == null || zoneDeviceForms.isEmpty()) {
            zoneDeviceForms = new ArrayList<>();
            for (AticDevice ne : ddosNeList) {
                ZoneDeviceForm form = new ZoneDeviceForm();
                form.setDeviceId(ne.getMoId());
                form.setZoneId(zonePolicyApplyForm.getZoneId());
                zoneDeviceForms.add(form);
            }
        }
        zonePolicyApplyForm.setZoneDeviceForms(zoneDeviceForms);

        zonePolicyApplyForm.setDefendMode(0);
        zonePolicyApplyForm.setDirection(1);

        boolean isError = false;
        try {
            zonePolicyApplyService.savePolicy(zonePolicyApplyForm, false);
        } catch (LegoCheckedException e) {
            isError = true;
            // Error code 630154 is reported to the caller as 423 with a locked message; every
            // other checked error becomes 500.
            if (630154 == e.getErrorCode()) {
                responseCode = 423;
                responseMsg = String.format("Zone %s is Locked", zoneName);
            } else {
                responseCode = 500;
                responseMsg = String.format("createZone. save zonePolicyApplyForm happen exception ,"
                        + "Zone %s .", zoneName);
            }
            logInfo.setResponseMsg(responseMsg);
            logInfo.setResponseCode(responseCode);
            logInfo.setResponseDetail(responseCode + "," + responseMsg);
            logInfo.setTarget(zoneName);
            logger.error("Exception :" + e.getMessage());
            return logExit(logInfo);
        } catch (Exception e) {
            isError = true;
            responseCode = 500;
            responseMsg = String.format("createZone. save zonePolicyApplyForm happen exception ,"
                    + "Zone is %s .", zoneName);
            logInfo.setResponseMsg(responseMsg);
            logInfo.setResponseCode(responseCode);
            logInfo.setResponseDetail(responseCode + "," + responseMsg);
            logInfo.setTarget(zoneName);
            logger.error("Exception :" + e.getMessage());
            return logExit(logInfo);
        } finally {
            if (isError && isSameZone) {
                VsmUtil.getInstance().unLockSet(zoneIdList, "createZone");
            }
        }

        IZonePolicyMgrService zonePolicyMgrService = ZoneReferUtil.getZonePolicyMgrService();

        try {
            zonePolicyMgrService.deployInRest(zoneIdList, initFeatures(apiName),null);
        } catch (LegoCheckedException e) {
            // The error text is always looked up in English, whatever the user's locale.
            String errorMsg =  AticUtil.getText("lego.err." + e.getErrorCode(), new Locale("en"));
            responseMsg =  "createZone. deploy failed. zoneName is " + zoneForm.getZoneDesc() + "; "
                    + "error message is : " + errorMsg;
            responseCode = 507;
            logInfo.setResponseMsg(responseMsg);
            logInfo.setResponseCode(responseCode);
            logInfo.setResponseDetail(responseCode + ","+ responseMsg );
            logInfo.setTarget(zoneName);
            logger.error("Exception :" + e.getMessage());
            return logExit(logInfo);
        } catch (Exception e) {
            responseMsg =  "ATIC inner error occurred while deploy zone. zoneName is " + zoneForm.getZoneDesc();
            responseCode = 507;
            logInfo.setResponseMsg(responseMsg);
            logInfo.setResponseCode(responseCode);
            logInfo.setResponseDetail(responseCode+ ","+ responseMsg );
            logInfo.setTarget(zoneName);
            logger.error("deploy inner error,Exception: " + e.getMessage());
            return logExit(logInfo);
        } finally {
            if (isSameZone) {
                VsmUtil.getInstance().unLockSet(zoneIdList, "createZone");
            }
        }


        // Only the first failed entry with deployType 1 and a usable message is reported, as 507.
        // Entries whose translated message fails isInvalidErrorMsgKey are skipped, and if every
        // failure is skipped the call reports success.
        List<ZoneDeviceDeployStatusForm> listResult = zonePolicyMgrService.queryDeployResultByZoneId(zoneId);
        for (ZoneDeviceDeployStatusForm form : listResult) {
            if (1 == form.getDeployType() && false == form.getDeployState()) {
                String errorMsgKey = form.getErrorMsgKey();
                Locale locale = LocaleUtil.getInstance().getCurrentUserLocale();
                errorMsgKey = AticUtil.getText(errorMsgKey, locale);
                if (isInvalidErrorMsgKey(errorMsgKey)) {
                    continue;
                }
                String errorParam = form.getErrorParam();
                // The "$0" placeholder in the message is replaced by the entry's error parameter,
                // or by an empty string when there is none. For example "device $0 failed" with
                // parameter "FW1" becomes "device FW1 failed".
                errorMsgKey = errorMsgKey.replaceFirst("\\$0" ,errorParam== null ? "" : errorParam);
                responseMsg =  "createZone. deploy failed. zoneName is " + zoneForm.getZoneDesc() + "; "
                        + "error message is : " + errorMsgKey;
                responseCode = 507;
                logInfo.setResponseMsg(responseMsg);
                logInfo.setResponseCode(responseCode);
                logInfo.setResponseDetail(responseCode + ","+ responseMsg );
                logInfo.setTarget(zoneName);
                return logExit(logInfo);
            }
        }

        responseCode = 201;
        responseMsg = "createZone succeed.";
        logInfo.setResponseMsg(responseMsg);
        logInfo.setResponseCode(responseCode);
        logInfo.setResponseDetail(String.valueOf(responseCode));
        logInfo.setTarget(zoneName);
        return logExit(logInfo);
    }

}
