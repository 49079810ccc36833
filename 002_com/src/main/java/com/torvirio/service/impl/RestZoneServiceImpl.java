package com.torvirio.service.impl;

import com.hs.atic.permission.service.IPermissionService;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.torvirio.service.RestZoneService;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import javax.ws.rs.Path;
import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.bis.util.ZoneBisUtil;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.form.ZoneIpForm;
import com.hs.atic.sdk.zone.form.ZoneListIpForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.atic.util.AticUtil;
import com.hs.atic.util.LocaleUtil;
import com.hs.lego.cbb.user.sdk.hibernate.model.UserInfo;
import com.hs.lego.cbb.user.sdk.service.IUserMgr;
import com.hs.lego.cbb.user.service.IUserService;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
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
import com.torvirio.util.JSONUtil;
import com.torvirio.util.RestAuthUtil;
import com.torvirio.util.RestLogInfo;
import com.torvirio.util.RestUtil;
import java.util.ArrayList;
import java.util.Locale;
import javax.servlet.http.HttpServletRequest;
import javax.ws.rs.Consumes;
import javax.ws.rs.POST;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import org.apache.struts2.ServletActionContext;
import javax.ws.rs.DELETE;
import javax.ws.rs.PathParam;
import com.torvirio.model.RestZoneInfoForMss;
import com.torvirio.model.RestZoneIpInfo;
import java.util.HashSet;
import java.util.Set;
import javax.ws.rs.GET;
import javax.ws.rs.PUT;
import com.hs.lego.core.sdk.comm.Paging;
import java.util.HashMap;
import javax.ws.rs.QueryParam;
import com.hs.atic.sdk.bis.form.DivertTacticsForm;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.huawei.atic.policy.third.service.IDivertForPolicy;
import com.hs.vsm.secservice.ddos.model.ZoneDeviceDeployStatusInfo;
import com.hs.vsm.secservice.ddos.policy.util.ZoneUtil;
import com.hs.vsm.secservice.sdk.module.ddos.form.IcmpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.TcpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.UdpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneServiceForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyApplyServiceSimple;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneServiceService;
import com.torvirio.model.RestPolicyParamsInfo;
import javax.servlet.http.HttpServletResponse;
import com.hs.vsm.secservice.ddos.policy.util.ZoneConstants;
import com.torvirio.model.DefenseModeParamsInfo;
import com.torvirio.model.PolicyParamsInfo;
import com.torvirio.model.RestPolicyFilterInfo;
import com.torvirio.model.RestfuResult;
import com.hs.vsm.secservice.sdk.module.ddos.form.FilterForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IFilterService;
import java.util.Iterator;
import org.apache.commons.lang3.StringUtils;
import com.hs.vsm.secservice.sdk.module.ddos.form.FilterDeviceZoneForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.HttpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IFilterDeviceZoneInfoService;
import org.apache.commons.collections.CollectionUtils;
import com.hs.atic.sdk.bis.form.FaultSeverityRuleForm;
import com.hs.atic.sdk.bis.service.FaultSeverityRuleService;
import com.hs.vsm.secservice.sdk.module.ddos.Constant;
import com.torvirio.model.RestFaultSeverityRuleInfo;
import java.io.IOException;
import java.rmi.RemoteException;
import javax.ws.rs.core.Response.ResponseBuilder;
import com.fasterxml.jackson.core.type.TypeReference;
import com.hs.vsm.secservice.ddos.common.CmdUtil;
import com.huawei.atic.secne.service.impl.AticDeviceServiceImpl;
import com.huawei.atic.secne.service.impl.ExcmdConnectUtil;
import com.huawei.atic.secne.service.impl.ExcmdConnectionPool;
import com.huawei.atic.south.model.TelnetPara;
import java.util.Collections;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneIpLocationForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneModifyDetailForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneDeviceDeployStatusService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneIpLocationService;
import com.torvirio.model.IpLocationInfo;
import com.torvirio.model.ZoneLocationInfo;
import com.torvirio.model.ZoneLocationInfos;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import com.hs.vsm.secservice.ddos.service.data.ZoneUdpBlockInfo;
import com.torvirio.model.CommonResult;
import com.torvirio.model.RestUdpPolicyInfo;
import com.hs.atic.sdk.bis.form.IpLocation;
import com.hs.vsm.secservice.ddos.model.ZoneIpLocationInfo;
import com.torvirio.model.LocationPolicyInfo;
import com.torvirio.model.LocationPolicyResult;
import com.torvirio.util.IpLocationUtil;

/**
 * Resource paths of this service sit under "ddos".
 */
@Path("ddos")
public class RestZoneServiceImpl implements RestZoneService {
    private static final int DEVICE_NAME_LENGTH = 32;
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_REST);
    /**
     * Concurrent map, so threads serving requests on this shared resource can read and write
     * entries without external locking; it never accepts null keys or values.
     */
    private Map<String, List<String>> featureMap = new ConcurrentHashMap<String, List<String>>();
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
            restZoneInfo = JSONUtil.getInstance().fromJSON(json, RestZoneInfo.class);
        } catch (Exception e) {
            responseMsg = "json format error";
            responseCode = 400;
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
        IUserService userService = ServiceContext.getInstance().getService("userService",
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
                restZoneIpInfo = JSONUtil.getInstance().fromJSON(json, RestZoneIpInfo.class);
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

        IUserService userService = ServiceContext.getInstance().getService("userService", IUserService.class);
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
	
	/**
	 * Builds the richer zone view: optional text fields are copied only when non-empty, the
	 * industry code is turned into an English label, and every zone IP is listed as "ip/mask".
	 */
	private RestZoneInfoForMss copyZone(ZoneInfoForm zoneInfoForm, IZoneService zoneService) {
		RestZoneInfoForMss zone = new RestZoneInfoForMss();
		if(null != zoneInfoForm.getZoneId()) {
			zone.setZoneId(zoneInfoForm.getZoneId().toString());
		}
		if(!AticUtil.isNull(zoneInfoForm.getZoneName())) {
			zone.setZoneName(zoneInfoForm.getZoneName());
		}
		if(!AticUtil.isNull(zoneInfoForm.getZoneDesc())) {
			zone.setZoneDesc(zoneInfoForm.getZoneDesc());
		}
		if(!AticUtil.isNull(zoneInfoForm.getContact())) {
			zone.setContact(zoneInfoForm.getContact());
		}
		if(!AticUtil.isNull(zoneInfoForm.getTelephone())) {
			zone.setTelephone(zoneInfoForm.getTelephone());
		}
		if(!AticUtil.isNull(zoneInfoForm.getMobile())) {
			zone.setMobile(zoneInfoForm.getMobile());
		}
		if(!AticUtil.isNull(zoneInfoForm.getEmail())) {
			zone.setEmail(zoneInfoForm.getEmail());
		}
		if(!AticUtil.isNull(zoneInfoForm.getPost())) {
			zone.setPost(zoneInfoForm.getPost());
		}
		if(!AticUtil.isNull(zoneInfoForm.getAddress())) {
			zone.setAddress(zoneInfoForm.getAddress());
		}
		if(!AticUtil.isNull(zoneInfoForm.getIndustry())) {
			// The industry value is used as a key suffix for a localized text lookup, always in
			// English regardless of the request locale.
			zone.setIndustry(AticUtil.getText("com.hs.vsm.secservice.ddos.policy.industry.mode." + zoneInfoForm.getIndustry(), new Locale("en")));
		}
		if(!AticUtil.isNull(zoneInfoForm.getRemark())) {
			zone.setRemark(zoneInfoForm.getRemark());
		}
		List<String> zoneIp = new ArrayList<>();
		List<ZoneIpForm> zoneIpFormList = zoneService.findIpByZoneId(zoneInfoForm.getZoneId());
		// A null IP list yields an empty zoneIp list rather than leaving the field unset.
		if(null!=zoneIpFormList) {
			for(ZoneIpForm zoneIpForm:zoneIpFormList) {
				String zongIp = "";
				zongIp = zoneIpForm.getZoneIp() + "/" + zoneIpForm.getMask();
				zoneIp.add(zongIp);
			}
		}
		zone.setZoneIp(zoneIp);
		return zone;
	}

	/* (non-Javadoc)
	 * @see com.torvirio.service.RestZoneService#queryZone(java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	@GET
	@Path("/zone")
	@Produces("application/json")
	@Consumes("application/json")
	public Response queryZone(@QueryParam("Mbps") String mbps,@QueryParam("pps") String pps,
			@QueryParam("new_conn") String newConn,@QueryParam("curr_conn") String currConn,@QueryParam("http_qps") String httpQps,
			@QueryParam("zone_ip") String zoneIp) {
		Response.ResponseBuilder responseBuilder = Response.ok();
		// Every branch overwrites this before returning; the initial 500 is never sent as-is.
		int responseCode = 500;
		String responseMsg = "";
		HttpServletRequest request = ServletActionContext.getRequest();
		String userName = RestAuthUtil.isLegalToken(request, "ddos/zone");
		String requestMsg = "queryZone by defense policy. restful request is null.";
		if (null != request) {
			String url = RestAuthUtil.getRequestURL(request, "ddos/zone");
			requestMsg = "restful request url : " + url + ".";
		}
		
		// is not legal token 
		if (AticUtil.isNull(userName)) {
			responseCode = 412;
			RestUtil.processSysLog(requestMsg, responseCode, "illegal token.");
			responseBuilder = responseBuilder.status(responseCode);
			responseBuilder.entity("illegal token.");
			return responseBuilder.build();
		}
		logger.info("is Legal Token "+ requestMsg);
		
		// authentication
		boolean isAdmin = "admin".equals(userName);
		// Non-admin users need operation id 2201 in their permission list; a null list is treated
		// as having no permission.
		if (!isAdmin) {
			List<Long> operationIds = permissionService.queryUserOperationId(userName);
			if (null == operationIds || !operationIds.contains(2201L)) {
				responseMsg = "current user can not query zone";
				responseCode = 455;
				RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
				Response.ResponseBuilder builder = Response.status(responseCode);
				builder.entity(responseMsg);
				return builder.build();
			}
		}
		IUserMgr userMgr = ZoneReferUtil.getUserMgr();
		// Looked up before branching so that both the zone_ip path and the policy path have the
		// caller's id for the resource check.
		long userId = userMgr.getUserInfoByName(userName).getId();

		// query by zone_ip when it is given
		if (!AticUtil.isNull(zoneIp)) {
			// A zone_ip that is present takes priority: the five threshold parameters are then
			// ignored entirely, even if supplied.
			if(!IPUtil.isIpv4(zoneIp) && !IPUtil.isIpv6(zoneIp)) {
				responseMsg = "zone_ip format error";
				responseCode = 400;
				RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
				Response.ResponseBuilder builder = Response.status(responseCode);
				builder.entity(responseMsg);
				return builder.build();
			}
			// queryZoneByIp returns either a JSON body or one of the status strings "404", "455"
			// or "500", so the comparisons below must stay in step with the strings it returns.
			responseMsg = queryZoneByIp(zoneIp,userId,isAdmin);
			// is not exist,return 404
			if ("404".equals(responseMsg)) {
				responseCode = 404;
				RestUtil.processSysLog(requestMsg, responseCode, "queryZoneByIp. zoneForm is not exist.");
				responseBuilder = responseBuilder.status(responseCode);
				responseBuilder.entity("queryZoneByIp. zoneForm is not exist.");
				return responseBuilder.build();
			} else if (String.valueOf(455).equals(responseMsg)) {
				responseCode = 455;
				responseMsg = "The current user does not have the resources for this zone.";
				RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
				responseBuilder = responseBuilder.status(responseCode);
				responseBuilder.entity(responseMsg);
				return responseBuilder.build();
			} else if (String.valueOf(500).equals(responseMsg)) {
				responseCode = 500;
				responseMsg = "Unable to get the service published in the background.";
				RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
				responseBuilder = responseBuilder.status(responseCode);
				responseBuilder.entity(responseMsg);
				return responseBuilder.build();
			} 
			
			responseCode = 200;
			RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
			return Response.ok(responseMsg).build();
		}

		// All five thresholds are mandatory once zone_ip is absent; a missing one is reported
		// separately from one that is present but not a valid number.
		if (null == mbps || null == pps || null == newConn
				|| null == currConn || null == httpQps) {
			responseCode = 400;
			RestUtil.processSysLog(requestMsg, responseCode, "Parameters are wrong. Have null parameter.");
			responseBuilder = responseBuilder.status(responseCode);
			responseBuilder.entity("Parameters are wrong. Have null parameter.");
			return responseBuilder.build();
		}
		
		if(!checkParametersIsIllegal(mbps,pps,newConn,currConn,httpQps)) {
			responseCode = 400;
			RestUtil.processSysLog(requestMsg, responseCode, "Parameters are wrong.Have illegal parameter.");
			responseBuilder = responseBuilder.status(responseCode);
			responseBuilder.entity("Parameters are wrong.Have illegal parameter.");
			return responseBuilder.build();
		}
		IZoneService zoneService = ZoneReferUtil.getZoneService();
		ZoneInfoForm zoneForm = null;
		// query zone by defense policy
		zoneForm = zoneService.getZoneByDefPol(mbps, pps, newConn, currConn, httpQps);
		// is not exist,return 404
		if (null == zoneForm) {
			responseCode = 404;
			RestUtil.processSysLog(requestMsg, responseCode, "zoneForm is not exist.");
			responseBuilder = responseBuilder.status(responseCode);
			responseBuilder.entity("zoneForm is not exist.");
			return responseBuilder.build();
		}
		// Admins skip the per-zone resource check; other users must own the zone's MO id.
		if (!isAdmin) {
			List<Long> moIdList = new ArrayList<>();
			moIdList.add(zoneForm.getMoId());
			try {
				BisUtil.checkRestfulUserSecurity(
						moIdList, userId, isAdmin);
			} catch (LegoCheckedException e) {
				// Same error mapping as in queryZoneByIp: 570506 gives 500, every other checked
				// error gives 455.
				if(630114L == e.getErrorCode()) {
					responseCode = 455;
					responseMsg = "The current user does not have the resources for this zone.";
					RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
					responseBuilder = responseBuilder.status(responseCode);
					responseBuilder.entity(responseMsg);
					return responseBuilder.build();
				}
				else if(570506L == e.getErrorCode()) {
					responseCode = 500;
					responseMsg = "Unable to get the service published in the background.";
					RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
					responseBuilder = responseBuilder.status(responseCode);
					responseBuilder.entity(responseMsg);
					return responseBuilder.build();
				}
				else {
					responseCode = 455;
					responseMsg = "The current user does not have the resources for this zone.";
					RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
					responseBuilder = responseBuilder.status(responseCode);
					responseBuilder.entity(responseMsg);
					return responseBuilder.build();
				}
			} 

		}
		// The JSON is built by string concatenation, so names or descriptions containing quotes
		// are not escaped, and a null field is written as the text "null" inside quotes.
		StringBuilder json = new StringBuilder("{\"zone_id\": \"");
		json.append(zoneForm.getZoneId() + "\" ,\"zone_name\": \""
				+ zoneForm.getZoneName() + "\" ,\"zone_desc\": \""
				+ zoneForm.getZoneDesc() + "\"}");
		responseMsg = json.toString();
		responseCode = 200;
		RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
		return Response.ok(responseMsg).build();
	}

	/** 
	 * @Title: checkParametersIsIllegal 
	 * @Description: check that the parameters are numbers within range
	 * @param mbps
	 * @param pps
	 * @param newConn
	 * @param currConn
	 * @param httpQps
	 * @return boolean true if all parameters are legal
	 */
	private boolean checkParametersIsIllegal(String mbps,String pps,
			String newConn,String currConn,String httpQps) {
		// The method returns true when every parameter is legal, despite its name; callers negate
		// the result.
		int queryMbps = -1;
		int queryPps = -1;
		int queryNewConn = -1;
		int queryCurrConn = -1;
		int queryHttpQps = -1;
		// Parsing all five before any range check means any non-integer, including a value beyond
		// int range, returns false via NumberFormatException.
		try {
			queryMbps = Integer.parseInt(mbps);
			queryPps = Integer.parseInt(pps);
			queryNewConn = Integer.parseInt(newConn);
			queryCurrConn = Integer.parseInt(currConn);
			queryHttpQps = Integer.parseInt(httpQps);
		} catch (NumberFormatException e) {
			logger.error("Parameters are wrong.Have illegal parameter.");
			return false;
		}
		// Ranges are inclusive: Mbps 1..2000000, the other four 1..80000000; zero and negative
		// values are rejected.
		if (queryMbps < 1 || queryMbps > 2000000
				|| queryPps < 1 || queryPps > 80000000) {
			logger.error("Parameters are wrong.Have parameter out of range.");
			return false;
		}
		if(queryNewConn < 1 || queryNewConn > 80000000
				|| queryCurrConn < 1 || queryCurrConn > 80000000) {
			logger.error("Parameters are wrong.Have parameter out of range.");
			return false;
		}
		if(queryHttpQps < 1 || queryHttpQps > 80000000) {
			logger.error("Parameters are wrong.Have parameter out of range.");
			return false;
		}
		return true;
	}
	
	
	/** 
	 * @Title: queryZoneByIp 
	 * @Description: queryZoneByIp
	 * @param zoneIp
	 * @param userId
	 * @param isAdmin
	 * @return String 
	 */
	private String queryZoneByIp(String zoneIp,long userId,boolean isAdmin) {
		IZoneService zoneService = ZoneReferUtil.getZoneService();
		Map<String, String> queryMap = new HashMap<>();
		// Start and end are the same address so the range query matches zones covering exactly
		// this IP.
		queryMap.put("startIp", zoneIp);
		queryMap.put("endIp", zoneIp);
		// Only the first page of up to 10 rows is fetched and only the first row is used, so when
		// several zones contain the IP the result depends on the service's ordering.
		Paging page = zoneService.queryByPage(queryMap, 0, 10);
		List<ZoneInfoForm> zoneInfoFormList = page.getData();
		if(null==zoneInfoFormList || zoneInfoFormList.isEmpty()) {
			return "404";
		}
		ZoneInfoForm zoneInfoForm = zoneInfoFormList.get(0);
		if (!isAdmin) {
			List<Long> moIdList = new ArrayList<>();
			moIdList.add(zoneInfoForm.getMoId());
			try {
				BisUtil.checkRestfulUserSecurity(
						moIdList, userId, isAdmin);
			} catch (LegoCheckedException e) {
				// Error 630114 and any other checked error both map to 455; only 570506 maps to
				// 500.
				if(630114L == e.getErrorCode()) {
					return String.valueOf(455);
				}
				else if(570506L == e.getErrorCode()) {
					return String.valueOf(500);
				}
				else {
					return String.valueOf(455);
				}
			} 

		}
		StringBuilder json = new StringBuilder("{\"zone_id\": \"");
		json.append(zoneInfoForm.getZoneId() + "\" ,\"zone_name\": \""
				+ zoneInfoForm.getZoneName() + "\" ,\"zone_desc\": \""
				+ zoneInfoForm.getZoneDesc() + "\"}");
		return json.toString();
	}
	
	/* (non-Javadoc)
	 * @see com.torvirio.service.RestZoneService#queryZone(java.lang.String)
	 */
	@Override
	@GET
	@Path("/zone/{zone_name}")
	@Produces("application/json")
	@Consumes("application/json")
	public Response queryZone(@PathParam("zone_name") String zoneName) {
		// The public by-name endpoint always uses the non-MSS response format, which includes the
		// zone_ip array.
		return queryZoneByName(zoneName,false);
	}
	
	
	private Response queryZoneByName(String zoneName,boolean isMss) {
		Response.ResponseBuilder responseBuilder = Response.ok();
		int responseCode = 500;
		String responseMsg = "";
		HttpServletRequest request = ServletActionContext.getRequest();
		String userName = RestAuthUtil.isLegalToken(request,
				"ddos/zone4portal/{zone_name}");
		String requestMsg = "queryZone by zonename. restful request is null.";
		// Stays "null" when there is no current request; requestMsg then keeps its default text
		// for the system log.
		String url = "null";
		if (null != request) {
			url = RestAuthUtil.getRequestURL(request, "ddos/zone4portal/"
					+ zoneName);
			requestMsg = "restful request url : " + url + ".";
		}
		
		// check zone name is legal 
		String zoneNameRegexS = "^(?!default$)(?!null$)(?!sig.*$)(?!admin$)[a-zA-Z]{1}\\w*$";
		// The length check runs before the regex and null is tested first, so a null or
		// longer-than-32 name is rejected without matching; the regex requires a leading letter
		// followed by word characters and refuses "default", "null", "admin" and any name starting
		// with "sig".
		if (null == zoneName || zoneName.length() > 32
				|| !zoneName.matches(zoneNameRegexS)) {
			responseCode = 400;
			RestUtil.processSysLog(requestMsg, responseCode, "illegal parameter.");
			responseBuilder = responseBuilder.status(responseCode);
			responseBuilder.entity("illegal parameter.");
			return responseBuilder.build();
		}

		// is not legal token 
		if (AticUtil.isNull(userName)) {
			responseCode = 412;
			RestUtil.processSysLog(requestMsg, responseCode, "illegal token.");
			responseBuilder = responseBuilder.status(responseCode);
			responseBuilder.entity("illegal token.");
			return responseBuilder.build();
		}
		logger.info("is Legal Token "+ requestMsg);

		// authentication
		boolean isAdmin = "admin".equals(userName);
		if (!isAdmin) {
			List<Long> operationIds = permissionService
					.queryUserOperationId(userName);
			if (null == operationIds
					|| !operationIds.contains(2201L)) {
				responseMsg = "current user can not query zone";
				responseCode = 455;
				RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
				Response.ResponseBuilder builder = Response.status(responseCode);
				builder.entity(responseMsg);
				return builder.build();
			}
		}

		IZoneService zoneService = ZoneReferUtil.getZoneService();
		ZoneInfoForm zoneForm = null;
		//  query zone by zonename
		zoneForm = zoneService.getZoneByName(zoneName);
		if (null == zoneForm) {
			responseCode = 404;
			RestUtil.processSysLog(requestMsg, responseCode, "zoneForm is not exist.");
			responseBuilder = responseBuilder.status(responseCode);
			responseBuilder.entity("zoneForm is not exist.");
			return responseBuilder.build();
		}
		// The isMss branch returns the full copied zone and performs no per-zone resource check,
		// unlike the other branch.
		if(isMss) {
			RestZoneInfoForMss zone = copyZone(zoneForm,zoneService);
			responseMsg = JSONUtil.getInstance()
					.toJSONString(zone);
		} else {
			if (!isAdmin) {
				List<Long> moIdList = new ArrayList<>();
				moIdList.add(zoneForm.getMoId());
				try {
					// The user id is fetched only for non-admin callers, inside the try, because
					// only the resource check needs it.
					IUserMgr userMgr = ZoneReferUtil.getUserMgr();
					long userId = userMgr.getUserInfoByName(userName).getId();
					BisUtil.checkRestfulUserSecurity(
							moIdList, userId, isAdmin);
				} catch (LegoCheckedException e) {
					if(630114L == e.getErrorCode()) {
						responseCode = 455;
						responseMsg = "The current user does not have the resources for this zone.";
						RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
						responseBuilder = responseBuilder.status(responseCode);
						responseBuilder.entity(responseMsg);
						return responseBuilder.build();
					}
					else if(570506L == e.getErrorCode()) {
						responseCode = 500;
						responseMsg = "Unable to get the service published in the background.";
						RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
						responseBuilder = responseBuilder.status(responseCode);
						responseBuilder.entity(responseMsg);
						return responseBuilder.build();
					}
					else {
						responseCode = 455;
						responseMsg = "The current user does not have the resources for this zone.";
						RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
						responseBuilder = responseBuilder.status(responseCode);
						responseBuilder.entity(responseMsg);
						return responseBuilder.build();
					}
				} 
	
			}
	
			StringBuilder json = new StringBuilder("{\"zone_id\": \"");
			json.append(zoneForm.getZoneId() + "\" ,\"zone_name\": \""
					+ zoneForm.getZoneName() + "\" ,\"zone_desc\": \""
					+ zoneForm.getZoneDesc() + "\" ,\"zone_ip\":[\"");
	
			List<ZoneIpForm> zoneIpFormList = zoneService.findIpByZoneId(zoneForm
					.getZoneId());
	
			String zongIp = "";
			// The separator is skipped after the last element only; with an empty list the loop
			// appends nothing and the closing "\"]}" leaves a single empty string, giving
			// "zone_ip":[""] rather than an empty array.
			for (int i = 0; i < zoneIpFormList.size(); i++) {
				zongIp = zoneIpFormList.get(i).getZoneIp() + "/" + zoneIpFormList.get(i).getMask();
				json.append(zongIp);
				if (i != (zoneIpFormList.size() - 1)) {
					json.append("\",\"");
				}
			}
			json.append("\"]}");
			responseMsg = json.toString();
		}
		responseCode = 200;
		RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
		return Response.ok(responseMsg).build();
	}

    /**
     * {@inheritDoc}
     */
    @Override
    @POST()
    @Produces("application/json")
    @Consumes("application/json")
    @Path("/zone_ip")
    public Response addZoneIp(String json)
    {
        Response.ResponseBuilder responseBuilder = Response.ok();
        RestLogInfo logInfo = new RestLogInfo();
        HttpServletRequest request = ServletActionContext.getRequest();
        
        String userName = RestAuthUtil.isLegalToken(request, "ddos/zone_ip");
        String requestMsg = "addZoneIp. restful request is null. json string is :" + json + ". ";
        String terminalIp = "127.0.0.1";
        String url = "null";
        
        if (null != request)
        {
            url = RestAuthUtil.getRequestURL(request, "ddos/zone_ip");
            requestMsg = "restful request url : " + url + ". json string is :" + json + ". ";
            terminalIp = request.getRemoteAddr();
        }
        
        String responseMsg = "";
        int responseCode = 500;
        
        logInfo.setUrl(url);
        logInfo.setJson(json);
        logInfo.setUserName(userName);
        logInfo.setTerminalIp(terminalIp);
        logInfo.setOperation("atic.restful.add.zoneip");
        logInfo.setRequestMsg(requestMsg);

        if (AticUtil.isNull(userName))
        {
            responseCode = 412;
            RestUtil.processSysLog(requestMsg, responseCode, "illegal token.");
            responseBuilder = responseBuilder.status(responseCode);
            responseBuilder.entity("illegal token.");
            return responseBuilder.build();
        }

        logger.info("is Legal Token " + requestMsg);
        
        try
        {
            String apiName = "addZoneIp";
            logInfo.setApiName(apiName);
            
            // When the invoke limit is reached, the request is rejected before the body is parsed,
            // and no slot is held, so nothing is released.
            if (!VsmUtil.getInstance().acquireApiInvoke(apiName))
            {
                Response response = handleOverAPInvokeLimit(logInfo, responseBuilder);
                return response;
            }
            
            RestZoneInfo restZoneInfo = null;
            
            try
            {
                checkJson(json);
                restZoneInfo = JSONUtil.getInstance().fromJSON(json, RestZoneInfo.class);
            }
            catch (Exception e)
            {
                responseMsg = "json format error, convert the format from java to pojo ip bean failed.";
                responseCode = 400;
                VsmUtil.getInstance().releaseApiInvoke(logInfo.getApiName());
                RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
                responseBuilder = responseBuilder.status(responseCode);
                responseBuilder.entity(responseMsg);
                logger.error("Exception :" + e.getMessage());
                return responseBuilder.build();
            }
            // Only the exact user name "admin" skips both the operation-id check and the per-zone
            // resource and device checks below.
            boolean isAdmin = "admin".equals(userName);

            if(!isAdmin){
                //普通用户新增软清洗权限控制
                List<Long> operationIds = permissionService.queryUserOperationId(userName);
                // A non-admin user must hold both operation ids; a null list or either one missing
                // gives 455.
                if (null == operationIds
                        || !operationIds.contains(2423L)
                        || !operationIds.contains(2202L)){
                    responseMsg = "current user can not add zone ip";
                    responseCode = 455;
                    VsmUtil.getInstance().releaseApiInvoke(logInfo.getApiName());
                    RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
                    responseBuilder = responseBuilder.status(responseCode);
                    responseBuilder.entity(responseMsg);
                    return responseBuilder.build();
                }
            }

            List<ZoneIpForm> zoneIpForms = new ArrayList<ZoneIpForm>();
            List<String> restIps = new ArrayList<String>();
            
            String zoneName = restZoneInfo.getZoneName();
            List<String> zoneIps = restZoneInfo.getZoneIp();
            
            logInfo.setTarget(zoneName);
            logInfo.setTargetLocal(false);
            
            // The name must start with a letter and go on with word characters only; the exact
            // names default, null and admin, and any name starting with "sig", are refused.
            // Together with the length check, a name has 1 to 32 characters.
            String zoneNameRegexS = "^(?!default$)(?!null$)(?!sig.*$)(?!admin$)[a-zA-Z]{1}\\w*$";
            
            if (null == zoneName || zoneName.length() > 32 || !zoneName.matches(zoneNameRegexS))
            {
                responseCode = 400;
                responseMsg = "illegal parameter.";
                VsmUtil.getInstance().releaseApiInvoke(logInfo.getApiName());
                RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
                responseBuilder = responseBuilder.status(responseCode);
                responseBuilder.entity(responseMsg);
                
                return responseBuilder.build();
            }
            
            // More than 50 entries gives 413; this path returns without writing the system log
            // that the other rejections write.
            if (zoneIps.size() > 50)
            {
                logger.error("zoneIps length exceeds the 50 limit.");
                responseMsg = "zoneIps length exceeds the 50 limit.";
                responseCode = 413;
                VsmUtil.getInstance().releaseApiInvoke(logInfo.getApiName());
                Response.ResponseBuilder builder = Response.status(responseCode);
                builder.entity(responseMsg);
                
                return builder.build();
            }
            
            // Every entry must be in CIDR form "address/mask"; one bad entry rejects the whole
            // request before anything is stored.
            for (String zoneIp : zoneIps)
            {
                if (zoneIp.contains("/"))
                {
                    ZoneIpForm iptemp = new ZoneIpForm();
                    // With more than one slash, only the first two parts are used; with a trailing
                    // slash and no mask, index 1 is missing and the RuntimeException branch gives
                    // 400.
                    String[] zoneIpDetails = zoneIp.split("/");

                    String[] rangeIps = null;
                    
                    try
                    {
                        rangeIps = IPUtil.getSubnetRange(zoneIpDetails[0], Integer.parseInt(zoneIpDetails[1]));
                    }
                    catch (IllegalArgumentException e)
                    {
                        responseCode = 400;
                        responseMsg = "illegal parameter.";
                        VsmUtil.getInstance().releaseApiInvoke(logInfo.getApiName());
                        RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
                        responseBuilder = responseBuilder.status(responseCode);
                        responseBuilder.entity(responseMsg);
                        logger.error("Exception :" + e.getMessage());
                        return responseBuilder.build();
                    }
                    catch (RuntimeException e)
                    {
                        responseCode = 400;
                        responseMsg = "illegal parameter.";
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
                    // The bare network address is kept so deployed rows can be matched back to
                    // this request after deployment.
                    restIps.add(zoneIpDetails[0]);
                }
                else
                {
                    responseMsg = "zone ip format error.zoneIp is " + zoneIp;
                    responseCode = 400;
                    VsmUtil.getInstance().releaseApiInvoke(logInfo.getApiName());
                    RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
                    responseBuilder = responseBuilder.status(responseCode);
                    responseBuilder.entity(responseMsg);
                    
                    return responseBuilder.build();
                }
            }
            
            ZoneInfoForm zoneForm = null;
            IZoneService zoneService = ZoneReferUtil.getZoneService();
            List<ZoneListIpForm> zoneListIpFormList = new ArrayList<ZoneListIpForm>();
            IZonePolicyMgrService zonePolicyMgrService = ZoneReferUtil.getZonePolicyMgrService();

            // Only a custom zone found by name is used; when none is found, the request ends with
            // 404 in the else branch.
            zoneForm = zoneService.getCustomZoneByName(zoneName);
           
            List<Long> zoneIdList = new ArrayList<Long>();
            
            if (null != zoneForm)
            {
                long currentZoneId = zoneForm.getZoneId();
                zoneIdList.add(currentZoneId);
                
                if(!isAdmin){
                    List<Long> moIdList = new ArrayList<Long>();
                    moIdList.add(zoneForm.getMoId());
                    
                    try
                    {
                        IUserMgr userMgr = ZoneReferUtil.getUserMgr();
                        long userId = userMgr.getUserInfoByName(userName).getId();

                        // Error 630114 means the user does not own this zone's managed object, and
                        // 570506 means the backing service could not be reached; any other code
                        // goes through buildErrorResponse.
                        BisUtil.checkRestfulUserSecurity(moIdList, userId, isAdmin);
                    }
                    catch (LegoCheckedException e)
                    {
                        if(630114L == e.getErrorCode())
                        {
                            responseCode = 455;
                            responseMsg = "The current user does not have the resources for this zone.";
                            VsmUtil.getInstance().releaseApiInvoke(logInfo.getApiName());
                            RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
                            responseBuilder = responseBuilder.status(responseCode);
                            responseBuilder.entity(responseMsg);
                            
                            return responseBuilder.build();
                        }
                        else if(570506L == e.getErrorCode())
                        {
                            responseCode = 500;
                            responseMsg = "Unable to get the service published in the background.";
                            VsmUtil.getInstance().releaseApiInvoke(logInfo.getApiName());
                            RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
                            responseBuilder = responseBuilder.status(responseCode);
                            responseBuilder.entity(responseMsg);
                            
                            return responseBuilder.build();
                        }
                        // any other error code means the zone resources could not be verified
                        return buildErrorResponse(responseBuilder, logInfo, e);
                    }
                    
                    try
                    {
                        // Device permission is checked separately from the zone's resource
                        // ownership; a failure here also ends the request through
                        // buildErrorResponse.
                        checkDevicePermissionByUserName(userName, zoneIdList);
                    }
                    catch (LegoCheckedException e)
                    {
                        return buildErrorResponse(responseBuilder, logInfo, e);
                    }
                }

                // Checking for existing ranges and saving new ones run under one class-wide lock,
                // so two requests cannot both find a range free and then both insert it; the lock
                // covers this JVM only.
                synchronized (RestZoneServiceImpl.class)
                {
                    for(ZoneIpForm zoneIpForm : zoneIpForms)
                    {
                        List<ZoneIpForm> existForms = zoneService.findExistIp(zoneIpForm);
                        
                        if(!(null != existForms && !existForms.isEmpty()))
                        {
                            ZoneListIpForm zoneListIpForm = new ZoneListIpForm();
                            zoneListIpForm.setEndIp(zoneIpForm.getEndIp());
                            zoneListIpForm.setStartIp(zoneIpForm.getStartIp());
                            zoneListIpForm.setIntMask(zoneIpForm.getMask());
                            zoneListIpForm.setIpType(0);
                            zoneListIpForm.setMaskType(0);
                            zoneListIpForm.setZoneIp(zoneIpForm.getZoneIp());
                            zoneListIpForm.setDeleteFlag(0);
                            zoneListIpFormList.add(zoneListIpForm);
                        }
                        else
                        {
                            long zoneId = existForms.get(0).getZoneId();
                            logger.info("existIPForms zoneId is " + zoneId + ";zoneForm.getZoneId() is " + zoneForm.getZoneId());
                            
                            // the same range already in this zone is accepted, any other overlap is a conflict
                            if(!(1 == existForms.size()
                                    && zoneId == zoneForm.getZoneId().longValue()
                                    && IPUtil4Atic.convert2CompleteIp(zoneIpForm.getStartIp()).equals(existForms.get(0).getStartIp())
                                    && IPUtil4Atic.convert2CompleteIp(zoneIpForm.getEndIp()).equals(existForms.get(0).getEndIp())))
                            {
                                responseCode = 409;
                                responseMsg = "zone ip address is exist already. start ip : " + zoneIpForm.getStartIp() + ", end ip: " + zoneIpForm.getEndIp();
                                VsmUtil.getInstance().releaseApiInvoke(logInfo.getApiName());
                                RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
                                responseBuilder = responseBuilder.status(responseCode);
                                responseBuilder.entity(responseMsg);
                                
                                return responseBuilder.build();
                            }
                        }
                    }
                    
                    // The lock check comes after the conflict scan and before the save, so a zone
                    // held by another request is left untouched; this path returns through logExit
                    // instead of releasing the slot here.
                    if(VsmUtil.getInstance().isLockedZones(zoneIdList))
                    {
                        responseCode = 423;
                        responseMsg = String.format("Zone %s is Locked by other request.", zoneName);
                        logInfo.setResponseMsg(responseMsg);
                        logInfo.setResponseCode(responseCode);
                        logInfo.setResponseDetail(String.valueOf(responseCode));
                        
                        return logExit(logInfo);
                    }
                    
                    // When every submitted range already exists in this zone, nothing is saved,
                    // but deployment below still runs for the zone.
                    if(!zoneListIpFormList.isEmpty())
                    {
                        // All parsed ranges are passed in zoneIpForms, while zoneListIpFormList
                        // holds only the ones not yet stored.
                        saveZoneIps(zoneService, zoneForm.getZoneId(), zoneIpForms, zoneListIpFormList);
                    }
                }
                
                try
                {
                    // Deployment runs outside the lock; the raw entries from the request body are
                    // passed, not the parsed forms.
                    zonePolicyMgrService.deployInRest(zoneIdList, initFeatures("addZoneIp"), restZoneInfo.getZoneIp());
                }
                catch (LegoCheckedException e)
                {
                    // The checked exception's error code is turned into an English message through
                    // the lego.err key, so the caller sees readable text with the 507.
                    String errorMsg = AticUtil.getText("lego.err." + e.getErrorCode(), new Locale("en"));
                    responseMsg = "addZoneIp. deploy failed. zoneName is " + zoneName + "; error message is : " + errorMsg;
                    responseCode = 507;
                    logInfo.setResponseMsg(responseMsg);
                    logInfo.setResponseCode(responseCode);
                    logInfo.setResponseDetail(responseCode + "," + responseMsg);
                    
                    return logExit(logInfo);
                }
                catch (Exception e)
                {
                    responseMsg = "ATIC inner error occurred while deploy zone. zoneName is " + zoneName;
                    responseCode = 507;
                    logInfo.setResponseMsg(responseMsg);
                    logInfo.setResponseCode(responseCode);
                    logInfo.setResponseDetail(responseCode + "," + responseMsg);
                    logger.error("Exception :" + e.getMessage());
                    
                    return logExit(logInfo);
                }
                
                // Success is judged by re-reading the zone's stored ranges after deployment, not
                // by deployInRest returning normally; an empty list counts as a failed deploy.
                List<ZoneListIpForm> newDbZoneListIps = zoneService.getListIpByZoneId(zoneForm.getZoneId());
                
                if (newDbZoneListIps.isEmpty())
                {
                    responseMsg = "addZoneIp. deploy failed. zoneName is " + zoneName + "; zone_ip is : " + restZoneInfo.getZoneIp();
                    responseCode = 507;
                    logInfo.setResponseMsg(responseMsg);
                    logInfo.setResponseCode(responseCode);
                    logInfo.setResponseDetail(responseCode + "," + responseMsg);
                    
                    return logExit(logInfo); 
                }

                // Only undeployed rows whose address was in this request fail the call, so earlier
                // undeployed ranges of the zone do not cause a 507 here.
                for (ZoneListIpForm zoneListIpForm : newDbZoneListIps)
                {
                    if (!zoneListIpForm.isDeployState())
                    {
                        if (restIps.contains(zoneListIpForm.getZoneIp()))
                        {
                            responseMsg = "addZoneIp. deploy failed. zoneName is " + zoneName + "; zone_ip is : " + restZoneInfo.getZoneIp();
                            responseCode = 507;
                            logInfo.setResponseMsg(responseMsg);
                            logInfo.setResponseCode(responseCode);
                            logInfo.setResponseDetail(responseCode + "," + responseMsg);
                            
                            return logExit(logInfo);
                        }
                    }
                }
            }
            else
            {
                responseCode = 404;
                responseMsg = "zoneForm is not exist.";
                VsmUtil.getInstance().releaseApiInvoke(logInfo.getApiName());
                RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
                responseBuilder = responseBuilder.status(responseCode);
                responseBuilder.entity(responseMsg);
                
                return responseBuilder.build();
            }
        
            responseCode = 200;
            responseMsg = "addZoneIp succeed.";
            logInfo.setResponseMsg(responseMsg);
            logInfo.setResponseCode(responseCode);
            logInfo.setResponseDetail(String.valueOf(responseCode));
            
            return logExit(logInfo); 
        }
        catch (RuntimeException e)
        {
            responseCode = 500;
            responseMsg = "addZoneIp failed.";
            logInfo.setResponseMsg(responseMsg);
            logInfo.setResponseCode(responseCode);
            logInfo.setResponseDetail(String.valueOf(responseCode));
            logger.error("Exception :" + e.getMessage());
            
            return logExit(logInfo);
        }
    }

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
			restPolicyParamsInfo = JSONUtil.getInstance().fromJSON(json, RestPolicyParamsInfo.class);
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
		IZonePolicyApplyServiceSimple zonePolicyService = ServiceContext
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
				zoneServiceForm = serviceService.query(service.getPkid());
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
    
    /**
     * 更改zone策略接口
     * 
     * @param json
     *            json
     * @return Response
     */
    @PUT
    @Path("/zone/updateZonePolicy")
    @Produces({"application/json"})
    @Consumes("application/json")
    @Override
    public Response updateZonePolicy(String json)
    {
        Response.ResponseBuilder responseBuilder = Response.ok();
        RestLogInfo logInfo = new RestLogInfo();
        RestfuResult result = null;
        HttpServletRequest request = ServletActionContext.getRequest();
        // Returns the user name for a valid token, or null otherwise. The null case is answered
        // with 412 before any slot is taken, so there is nothing to release.
        String userName = RestAuthUtil.isLegalToken(request, "ddos/zone/updateZonePolicy");
        String responseMsg = "";
        // This default text is replaced when a request is present. It is used in the logs only
        // when the servlet request could not be obtained.
        String requestMsg = "updateZonePolicy. restful request is null. json is :" + json + ". ";
        String terminalIp = "127.0.0.1";
        String url = "null";
        if (null != request)
        {
            url = RestAuthUtil.getRequestURL(request, "ddos/zone/updateZonePolicy");
            requestMsg = "restful request url : " + url + ". json is :" + json + ". ";
            terminalIp = request.getRemoteAddr();
        }
        // Stays 500 unless a later step sets it. The 412 branch sets it explicitly.
        int responseCode = 500;
        
        logInfo.setUrl(url);
        logInfo.setJson(json);
        logInfo.setUserName(userName);
        logInfo.setTerminalIp(terminalIp);
        logInfo.setOperation("atic.restful.update.zone");
        logInfo.setRequestMsg(requestMsg);
        
        if (null == userName)
        {
            responseCode = 412;
            RestUtil.processSysLog(requestMsg, responseCode, "illegal token.");
            logger.error("updateZonePolicy. illegal token. clientIp: " + terminalIp + "; json string is :" + json);
            responseBuilder = responseBuilder.status(412);
            responseBuilder.entity("illegal token.");
            return responseBuilder.build();
        }
        logger.info("updateZonePolicy. clientIp: " + terminalIp + "; isLegalToken :" + userName + " ; requestMsg : "
            + requestMsg);
        
        RestPolicyFilterInfo restPolicyFilterInfo = null;
        String apiName = "updateZonePolicy";
        logInfo.setApiName(apiName);
        // Takes one invocation slot for this API name. From here on, every early return must call
        // releaseApiInvoke before it builds its response, as the branches below do. Only the
        // logExit paths leave the release to logExit.
        if (!VsmUtil.getInstance().acquireApiInvoke(apiName))
        {
            Response response = this.handleOverAPInvokeLimit(logInfo, responseBuilder);
            return response;
        }
        
        try
        {
            // Validation or parse failures of any kind are reported as 400, and the slot is
            // released first.
            this.checkJson(json);
            restPolicyFilterInfo = JSONUtil.getInstance().fromJSON(json,
                RestPolicyFilterInfo.class);
        }
        catch (Exception e)
        {
            responseMsg = "json format error, convert the json to java object failed";
            responseCode = 400;
            logger.error("updateZonePolicy. convert the json to java object failed. json string is " + json + " "
                + e.getMessage());
            VsmUtil.getInstance().releaseApiInvoke(logInfo.getApiName());
            RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
            responseBuilder = responseBuilder.status(responseCode);
            responseBuilder.entity(responseMsg);
            return responseBuilder.build();
        }
        
        // Only the exact user name "admin" bypasses the operation, zone-resource and device
        // permission checks below.
        boolean isAdmin = "admin".equals(userName);
        if (!isAdmin)
        {
            List<Long> operationIds = permissionService.queryUserOperationId(userName);
            // A non-admin user needs both operation ids 2206 and 2202. A null list is treated the
            // same as a missing id.
            if (null == operationIds || !operationIds.contains(2206L) || !operationIds.contains(2202L))
            {
                responseMsg = "current user can not update zone policy";
                responseCode = 455;
                VsmUtil.getInstance().releaseApiInvoke(logInfo.getApiName());
                RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
                responseBuilder = responseBuilder.status(responseCode);
                responseBuilder.entity(responseMsg);
                return responseBuilder.build();
            }
        }
        
        /**
         * 检查PolicyFilterInfo，只要有一项不通过,整个入参校验就错误
         */
        result = this.checkPolicyFilterInfo(restPolicyFilterInfo);
        
        // Any failed field check ends the request with the code and message chosen by
        // checkPolicyFilterInfo.
        if (200 != result.getCode())
        {
            logger.error("updateZonePolicy. " + result.getMessage());
            responseMsg = result.getMessage();
            responseCode = result.getCode();
            VsmUtil.getInstance().releaseApiInvoke(logInfo.getApiName());
            RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
            responseBuilder = responseBuilder.status(responseCode);
            responseBuilder.entity(responseMsg);
            return responseBuilder.build();
        }
        
        String zoneAccount = restPolicyFilterInfo.getZoneAccount();
        
        /**
         * 需要校验用户是否有这个zone的操作权限 具体方法如下
         */
        ZoneInfoForm zoneForm = null;
        IZoneService zoneService = ZoneReferUtil.getZoneService();
        zoneForm = zoneService.getZoneByName(zoneAccount);
        List<Long> zoneIdList = new ArrayList<Long>();
        // A zone that is not found contributes id 0, so the list always holds exactly one entry.
        // The zone was already checked to exist by checkPolicyFilterInfo, so 0 appears only if the
        // zone vanished between the two lookups.
        zoneIdList.add(zoneForm == null ? Long.valueOf(0L) : zoneForm.getZoneId());
        
        logInfo.setTarget(zoneAccount);
        logInfo.setTargetLocal(false);
        if (!isAdmin)
        {
            List<Long> moIdList = new ArrayList<Long>();
            moIdList.add(zoneForm == null ? Long.valueOf(0L) : zoneForm.getMoId());
            try
            {
                IUserMgr userMgr = ZoneReferUtil.getUserMgr();
                long userId = userMgr.getUserInfoByName(userName).getId();
                BisUtil.checkRestfulUserSecurity(moIdList, userId, isAdmin);
            }
            catch (LegoCheckedException e)
            {
                // Only error codes 630114 and 570506 get their own status and message. Every other
                // checked error goes through buildErrorResponse.
                if (630114L == e.getErrorCode())
                {
                    responseCode = 455;
                    responseMsg = "The current user does not have the resources for this zone.";
                    VsmUtil.getInstance().releaseApiInvoke(logInfo.getApiName());
                    RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
                    responseBuilder = responseBuilder.status(responseCode);
                    responseBuilder.entity(responseMsg);
                    return responseBuilder.build();
                }
                else if (570506L == e.getErrorCode())
                {
                    responseCode = 500;
                    responseMsg = "Unable to get the service published in the background.";
                    VsmUtil.getInstance().releaseApiInvoke(logInfo.getApiName());
                    RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
                    responseBuilder = responseBuilder.status(responseCode);
                    responseBuilder.entity(responseMsg);
                    return responseBuilder.build();
                }
                else
                {
                    return buildErrorResponse(responseBuilder, logInfo, e);
                }
            }
            try
            {
                checkDevicePermissionByUserName(userName, zoneIdList);
            }
            catch (LegoCheckedException e)
            {
                return buildErrorResponse(responseBuilder, logInfo, e);
            }
        }
        
        /**
         * 选择更新项，分别进行更新
         */
        boolean updateFlag = false;
        
        /**
         * policy
         */
        String isPolicyEnable = restPolicyFilterInfo.getPolicyInEnable();
        PolicyParamsInfo[] policyParams = restPolicyFilterInfo.getPolicyParams();
        // The policy is updated only when enabled and at least one parameter is given. An enabled
        // flag with an empty array skips the step without error, matching the validation in
        // checkPolicyFilterInfo.
        if ("1".equals(isPolicyEnable) && policyParams.length > 0)
        {
            logger.info("to update policy. ");
            try
            {
                updateFlag = handlePolicy(restPolicyFilterInfo.getPolicyParams(), zoneForm);
                
                if (!updateFlag)
                {
                    responseCode = 500;
                    responseMsg = "update policy fail.";
                }
            }
            catch (LegoCheckedException e)
            {
                logger.error("Exception :" + e.getMessage());
                // Error code 630154 maps to 423 so the caller can tell a concurrent edit of the
                // zone apart from a plain failure, which gets 500.
                if (e.getErrorCode() == 630154L)
                {
                    responseCode = 423;
                    responseMsg = "Another administrator is operating this Zone.";
                }
                else
                {
                    responseCode = 500;
                    responseMsg = "update policy fail.";
                }
            }
            logger.info("update policy over. ");
            
            // Stops before the filter and defense-mode steps, so a failed policy update leaves
            // those untouched and nothing is deployed.
            if (!updateFlag)
            {
                logger.error("update policy fail.");
                logInfo.setResponseMsg(responseMsg);
                logInfo.setResponseCode(responseCode);
                logInfo.setResponseDetail(String.valueOf(responseCode));
                return logExit(logInfo);
            }
        }
        
        /**
         * filter
         */
        String isFilterEnable = restPolicyFilterInfo.getFilterInEnable();
        String[] filterNames = restPolicyFilterInfo.getFilterNames();
        // Unlike policy and defense mode, an enabled filter step runs even when the name array is
        // empty. This passes the empty array on to updateZoneFilter.
        if ("1".equals(isFilterEnable))
        {
            logger.info("to update filter. ");
            updateFlag = updateZoneFilter(filterNames, zoneAccount);
            logger.info("update filter over. ");
            if (!updateFlag)
            {
                logger.error("update filter fail.");
                responseCode = 500;
                responseMsg = "update filter fail.";
                logInfo.setResponseMsg(responseMsg);
                logInfo.setResponseCode(responseCode);
                logInfo.setResponseDetail(String.valueOf(responseCode));
                return logExit(logInfo);
            }
        }
        
        /**
         * defenseMode
         */
        String isDefenseModeEnable = restPolicyFilterInfo.getDefenseModeInEnable();
        DefenseModeParamsInfo[] defenseModeParams = restPolicyFilterInfo.getDefenseModeParams();
        // Defense mode follows the same enable-and-non-empty rule as policy.
        if ("1".equals(isDefenseModeEnable) && defenseModeParams.length > 0)
        {
            logger.info("to update defenseMode. ");
            updateFlag = updateDefenseMode(defenseModeParams, zoneForm);
            logger.info("update defenseMode over. ");
            if (!updateFlag)
            {
                logger.error("update defenseMode fail.");
                responseCode = 500;
                responseMsg = "update defenseMode fail.";
                logInfo.setResponseMsg(responseMsg);
                logInfo.setResponseCode(responseCode);
                logInfo.setResponseDetail(String.valueOf(responseCode));
                return logExit(logInfo);
            }
        }
        
        IZonePolicyMgrService zonePolicyMgrService = ZoneReferUtil.getZonePolicyMgrService();
        
        // Deployment runs only after every enabled update step succeeded. Its result seeds the
        // final reply code.
        result = this.deployZone(zonePolicyMgrService, zoneIdList, zoneAccount);
        
        if (200 != result.getCode())
        {
            logger.error("updateZonePolicy. " + result.getMessage());
            responseCode = result.getCode();
            responseMsg = "updateZonePolicy. " + result.getMessage();
            logInfo.setResponseMsg(responseMsg);
            logInfo.setResponseCode(responseCode);
            logInfo.setResponseDetail(responseCode + " " + responseMsg);
            return logExit(logInfo);
        }
        
        /**
         * 获取域下每个设备的下发结果
         */
        List<ZoneDeviceDeployStatusForm> listResult = zonePolicyMgrService.queryAllDeployResultByZoneId(zoneForm
            .getZoneId());
        
        IAticDeviceService aticDeviceService = ZoneBisUtil.getIFirewallService();
        StringBuilder resopnseMsg = new StringBuilder();
        // Starts true and is cleared only by a device whose deploy state is false and whose error
        // key is usable. Devices skipped for type or for an invalid key never clear it.
        boolean flag = true;
        try
        {
            for (ZoneDeviceDeployStatusForm form : listResult)
            {
                Long deviceId = form.getDeviceId();
                AticDevice device = aticDeviceService.getDeviceByMoid(deviceId);
                // only DDoS devices are reported
                if (!(1 == device.getDeviceType()))
                {
                    continue;
                }
                if (!form.getDeployState())
                {
                    String errorMsgKey = form.getErrorMsgKey();
                    // A failed deploy without a usable message key is skipped, so it neither adds
                    // text nor marks the request as failed.
                    if (isInvalidErrorMsgKey(errorMsgKey))
                    {
                        continue;
                    }
                    String errorMsg = AticUtil.getText(errorMsgKey, new Locale("en"));
                    String errorParam = form.getErrorParam();
                    // The message template's first $0 placeholder takes the device's error
                    // parameter. A null parameter becomes an empty string, so replaceFirst never
                    // receives null.
                    errorMsg = errorMsg.replaceFirst("\\$0", errorParam == null ? "" : errorParam);
                    responseMsg = "updateZonePolicy. deploy failed. zoneAccount is " + zoneAccount
                        + "; error message is : " + errorMsg;
                    logger.error(responseMsg);
                    
                    // Deploy type 1 is reported as policy and type 2 as filter. Any other type
                    // adds nothing to the summary, though a failure of that type still clears
                    // flag.
                    if (1 == form.getDeployType().intValue())
                    {
                        resopnseMsg.append("ddos device name:" + device.getName() + " deploy policy result:" + errorMsg
                            + ";");
                    }
                    else if (2 == form.getDeployType().intValue())
                    {
                        resopnseMsg.append("ddos device name:" + device.getName() + " deploy filter result:" + errorMsg
                            + ";");
                    }
                    flag = false;
                }
                else
                {
                    if (1 == form.getDeployType().intValue())
                    {
                        resopnseMsg.append("ddos device name:" + device.getName()
                            + " deploy policy result: deploy success;");
                    }
                    else if (2 == form.getDeployType().intValue())
                    {
                        resopnseMsg.append("ddos device name:" + device.getName()
                            + " deploy filter result: deploy success;");
                    }
                }
            }
        }
        catch (LegoCheckedException e)
        {
            // The localized text is looked up by the key "lego.err." plus the numeric error code,
            // always in English.
            String errorMsg = AticUtil.getText("lego.err." + e.getErrorCode(), new Locale("en"));
            responseMsg = "updateZonePolicy. happened exception, error message is : " + errorMsg;
            logger.error(responseMsg + " " + e.getMessage());
        }
        catch (Exception e)
        {
            logger.error("updateZonePolicy. happened exception. zoneAccount is " + zoneAccount + " " + e.getMessage());
        }
        
        // Any device that reported a failed deploy turns the reply into 507, carrying the
        // per-device summary. Otherwise the 200 from deployZone stays and only the message
        // changes. An exception while reading results leaves flag true, so the reply then still
        // reads as full success.
        if (!flag)
        {
            result.setCode(507);
            result.setMessage(resopnseMsg.toString());
        }
        else
        {
            result.setMessage("every device deploy zone success!");
        }
        logger.info("updateZonePolicy. " + result.getMessage());
        responseCode = result.getCode();
        responseMsg = result.getMessage();
        logInfo.setResponseMsg(responseMsg);
        logInfo.setResponseCode(responseCode);
        logInfo.setResponseDetail(responseCode + " " + result.getMessage());
        return logExit(logInfo);
    }
    
    /**
     * Validates in a fixed order: name present, name format, zone exists, zone is of the custom
     * type, and zone has a default service bound to a DDoS device. It then checks the policy,
     * filter and defense-mode sections. The first failure is returned, and a fully passing input
     * returns code 200.
     */
    private RestfuResult checkPolicyFilterInfo(RestPolicyFilterInfo policyFilterInfo)
    {
        RestfuResult result = new RestfuResult();
        result.setCode(200);
        
        String zoneAccount = policyFilterInfo.getZoneAccount();
        
        /**
         * step1:校验账户zoneAccount是否存在 step2:校验 入参中已启用的功能所包含的元素 是否做了输入校验
         */
        ZoneInfoForm zoneForm = null;
        IZoneService zoneService = ZoneReferUtil.getZoneService();
        // The lookaheads reject reserved names before the character-class test runs. Only
        // "default", "null" and "admin" are anchored to the full name; "sig" rejects any name with
        // that prefix.
        String zoneNameRegexS = "^(?!default$)(?!null$)(?!sig.*$)(?!admin$)[a-zA-Z]{1}\\w*$";
        // A null or blank name gives 400. A badly formed name, a missing zone or a zone without a
        // default DDoS service gives 404. A zone of the wrong type gives 406.
        if (null == zoneAccount || "".equals(zoneAccount.trim()))
        {
            result.setCode(400);
            result.setMessage("zone_account:[" + zoneAccount + "] is null!");
            return result;
        }
        // The name must start with a letter, followed only by word characters, and be at most 32
        // characters. It must also not be exactly default, null or admin, nor start with sig. For
        // example, "Zone_01" passes, while "sigA", "1zone" and "admin" fail.
        if (!(zoneAccount.matches(zoneNameRegexS) && zoneAccount.length() <= 32))
        {
            result.setCode(404);
            result.setMessage("zone_account:[" + zoneAccount + "] format is error!");
            return result;
        }
        zoneForm = zoneService.getZoneByName(zoneAccount);
        if (null == zoneForm)
        {
            result.setCode(404);
            result.setMessage("zone_account:[" + zoneAccount + "] not exist!");
            return result;
        }
        
        if (!ZoneConstants.ZONE_TYPE_CUSTOME.equals(zoneForm.getZoneType()))
        {
            result.setCode(406);
            result.setMessage("zone_account:[" + zoneAccount + "] type is error!");
            return result;
        }
        
        List<ZoneServiceForm> defaultServices = getDDOSDefaultZoneServiceForms(zoneForm);
        if (0 >= defaultServices.size())
        {
            result.setCode(404);
            result.setMessage("zone_account:[" + zoneAccount + "] not include default service binding ddos device!");
            return result;
        }
        
        /**
         * 对policy进行校验
         */
        String isPolicyEnable = policyFilterInfo.getPolicyInEnable();
        // Each enable flag must be exactly the string "0" or "1". A null or any other value is
        // rejected with 400 even when the section is not used.
        if (!("0".equals(isPolicyEnable) || "1".equals(isPolicyEnable)))
        {
            result.setCode(400);
            result.setMessage("policy_in_enable:[" + isPolicyEnable + "] is error, the value can only be 0 or 1 !");
            return result;
        }
        if ("1".equals(isPolicyEnable))
        {
            PolicyParamsInfo[] policyParams = policyFilterInfo.getPolicyParams();
            // Parameter arrays are checked only when their section is enabled and the array is
            // non-empty. An enabled section with an empty array passes.
            if (policyParams.length > 0)
            {
                result = this.checkPolicyParamsInfo(policyParams, zoneForm);
                if (200 != result.getCode())
                {
                    return result;
                }
            }
        }
        
        /**
         * 对filter进行校验
         */
        String isFilterEnable = policyFilterInfo.getFilterInEnable();
        if (!("0".equals(isFilterEnable) || "1".equals(isFilterEnable)))
        {
            result.setCode(400);
            result.setMessage("filter_in_enable:[" + isFilterEnable + "] is error, the value can only be 0 or 1 !");
            return result;
        }
        if ("1".equals(isFilterEnable))
        {
            String[] filterNames = policyFilterInfo.getFilterNames();
            if (filterNames.length > 0)
            {
                result = checkFilter(filterNames);
                if (200 != result.getCode())
                {
                    return result;
                }
            }
        }
        
        /**
         * 对defenseMode进行校验
         */
        String isDefenseModeEnable = policyFilterInfo.getDefenseModeInEnable();
        if (!("0".equals(isDefenseModeEnable) || "1".equals(isDefenseModeEnable)))
        {
            result.setCode(400);
            result.setMessage("defense_mode_in_enable:[" + isDefenseModeEnable
                + "] is error, the value can only be 0 or 1 !");
            return result;
        }
        if ("1".equals(isDefenseModeEnable))
        {
            DefenseModeParamsInfo[] defenseModeParams = policyFilterInfo.getDefenseModeParams();
            if (defenseModeParams.length > 0)
            {
                result = this.checkDefenseModeParams(defenseModeParams);
                if (200 != result.getCode())
                {
                    return result;
                }
            }
        }
        return result;
    }
	
	/**
	 * Records are checked in array order, and the first failure returns at once with its code.
	 * Later records are not examined after that. A result code of 200 means every record passed.
	 * An attack type must be non-blank, be one of the listed names, and appear only once. Names
	 * are matched case-sensitively.
	 */
	private RestfuResult checkPolicyParamsInfo(PolicyParamsInfo[] policyParams,ZoneInfoForm zoneForm) {
		RestfuResult result = new RestfuResult();
		result.setCode(200);
		List<String> attackTypeTemp = new ArrayList<String>();
		List<String> policyItems = new ArrayList<String>();
		policyItems.add("Tcp_Syn_Flood");
		policyItems.add("Tcp_Fin_Flood");
		policyItems.add("Udp_Traffic_Limiting");
		policyItems.add("Udp_Fragment_Rate_Limiting");
		policyItems.add("Icmp_Traffic_Limiting");
		policyItems.add("Tcp_Abnormal");
		policyItems.add("Tcp_Syn_First_Packet_Check");
		policyItems.add("Tcp_Ack_Flood_Attack");
		policyItems.add("Statistics_Based_On_Destination_Ip");
		policyItems.add("Http_Source_Authentication_Defense");
		int i = 0, length = policyParams.length;
		for (; i < length; i++){
			PolicyParamsInfo policyParamsInfo = policyParams[i];
			String attackType = policyParamsInfo.getAttackType();
			String thresholdStr = policyParamsInfo.getThreshold();
			String enable = policyParamsInfo.getEnable();
			String mode = policyParamsInfo.getMode();
			if (null == attackType || "".equals(attackType.trim())){
				result.setCode(400);
				result.setMessage("attack_type cannot null !");
				return result;
			}else if (!policyItems.contains(attackType)){
				result.setCode(441);
				result.setMessage("attack_type:[" + attackType + "] is not exist!");
				return result;
			}else if (attackTypeTemp.contains(attackType)){
				result.setCode(442);
				result.setMessage("attack_type:[" + attackType + "] is duplicate!");
				return result;
			}else{
				attackTypeTemp.add(attackType);
			}
			// The destination-IP statistics item carries no enable flag, so its enable value is
			// not checked. Every other attack type must send exactly "0" or "1".
			if (!"Statistics_Based_On_Destination_Ip".equals(attackType)){
				if (!"0".equals(enable) && !"1".equals(enable)){
					result.setCode(463);
					result.setMessage("attack_type:[" + attackType
							+ "] enable_status is error, the value can only be 0 or 1!");
					return result;
				}
			}
			// Only these two attack types validate mode. For all other types the mode value is
			// ignored.
			if ("Tcp_Ack_Flood_Attack".equals(attackType) && !"0".equals(mode)
					&& !"1".equals(mode)){
				result.setCode(462);
				result.setMessage("attack_type:[" + attackType
						+ "] mode_type is error, the value can only be 0 or 1!");
				return result;
			}else if ("Http_Source_Authentication_Defense".equals(attackType) && !"1".equals(mode)
						&& !"2".equals(mode) && !"4".equals(mode)){
				result.setCode(462);
				result.setMessage("attack_type:[" + attackType
						+ "] mode_type is error, the value can only be 1 , 2 or 4!");
				return result;
			}
			// flag and errorMsg are reset for each record. A threshold failure is reported with
			// code 443 at the end of this iteration.
			boolean flag = true;
			String errorMsg = "";
			if ("Tcp_Syn_Flood".equals(attackType) || "Tcp_Fin_Flood".equals(attackType)
					|| "Tcp_Abnormal".equals(attackType) || "Tcp_Ack_Flood_Attack".equals(attackType)){
				String rex = "^[1-9]+\\d*$";  
				// The length check of at most 9 digits keeps Integer.parseInt from overflowing.
				// For example, "9999999999" is rejected here instead of throwing. Any 9-digit
				// value still fits in an int and is caught by the range test below.
				if (!StringUtils.isEmpty(thresholdStr) && thresholdStr.matches(rex) && thresholdStr.length() <= 9){
					int threshold = Integer.parseInt(thresholdStr);
					if (threshold < 1 || threshold > 80000000){
						flag = false;
					}
				}else{
					flag = false;
				}
				if (!flag){
					errorMsg = "attack_type:[" + attackType
							+ "] threshold is error,it is null or not a number or below 1 or above 80000000!";
				}
			}else if ("Udp_Traffic_Limiting".equals(attackType) || "Udp_Fragment_Rate_Limiting".equals(attackType)
					||"Icmp_Traffic_Limiting".equals(attackType)){
				String rex = "^[1-9]+\\d*$";  
				if (!StringUtils.isEmpty(thresholdStr) && thresholdStr.matches(rex) && thresholdStr.length() <= 9){
					int threshold = Integer.parseInt(thresholdStr);
					if (threshold < 1 || threshold > 2000000){
						flag = false;
					}
				}else{
					flag = false;
				}
				if (!flag){
					errorMsg = "attack_type:[" + attackType
							+ "] threshold is error,it is null or not a number or below 1 or above 2000000!";
				}
			}else if ("Tcp_Syn_First_Packet_Check".equals(attackType)){
				// This rule is checked before the threshold, so a record that turns on
				// first-packet checking while SYN flood is off gets 464 even if its threshold is
				// also malformed.
				if (!synFloodIsActived(policyParams, zoneForm) && "1".equals(enable)){
					result.setCode(464);
					result.setMessage("attack_type:[" + attackType
							+ "] enable_status is error, because attack_type:[Tcp_Syn_Flood] enable_status is 0 !");
					return result;
				}
				// The pattern admits a first number of 0 to 20 and a second number of 1 to 20, so
				// "0-20" passes and "20-1" fails the later check. The second number must be
				// strictly greater than the first, so "5-5" is rejected.
				String rex = "([0-9]|[1]\\d|[2][0])[-]([1-9]|[1]\\d|[2][0])"; 
				if (!StringUtils.isEmpty(thresholdStr) && thresholdStr.matches(rex)){
					String[] numbers = thresholdStr.split("-");
					int firstNumber = Integer.parseInt(numbers[0]);
					int secondNumber = Integer.parseInt(numbers[1]);
					if (firstNumber >= secondNumber){
						flag = false;
					}
				}else{
					flag = false;
				}
				if (!flag){
					errorMsg = "attack_type:[" + attackType
							+ "] threshold is error,it is null or not correct format or the minimum value is equal or greater than the maximum value !";
				}
			}else if ("Statistics_Based_On_Destination_Ip".equals(attackType)){
				// The whole value must be two positive integers joined by one comma, for example
				// "100,200". Each half is then range-checked on its own with no ordering between
				// them.
				String rex = "([1-9]\\d*)[,]([1-9]\\d*)"; 
				if (!StringUtils.isEmpty(thresholdStr) && thresholdStr.matches(rex)){
					String[] numbers = thresholdStr.split(",");
					String rex1 = "^[1-9]+\\d*$";  
					if (!StringUtils.isEmpty(numbers[0]) && numbers[0].matches(rex1) && numbers[0].length() <= 9){
						int firstNumber = Integer.parseInt(numbers[0]);
						if (firstNumber < 1 || firstNumber > 80000000){
							flag = false;
						}
					}else{
						flag = false;
					}
					if (!StringUtils.isEmpty(numbers[1]) && numbers[1].matches(rex1) && numbers[1].length() <= 9){
						int secondNumber = Integer.parseInt(numbers[1]);
						if (secondNumber < 1 || secondNumber > 80000000){
							flag = false;
						}
					}else{
						flag = false;
					}
					//选中数据目的IP的信任地址时要求开启信任地址认证
					if (flag && !isEnableOfSourceAuth(policyParams, zoneForm)){
						result.setCode(464);
						result.setMessage("attack_type:[" + attackType
								+ "] Cannot assign value, because attack_type:[HTTP_SOURCE_AUTHENTICATION_DEFENSE] not activated !");
						return result;
					}
				}else{
					flag = false;
				}
				if (!flag){
					errorMsg = "attack_type:[" + attackType
							+ "] threshold is error, it is null or format error or below 1 or above 80000000!";
				}
			}else if ("Http_Source_Authentication_Defense".equals(attackType)){
				if ("1".equals(enable) && !isHasVaulueOfDestinationIp(policyParams, zoneForm)){
					result.setCode(465);
					result.setMessage("attack_type:[" + attackType + "] value is null !");
					return result;
				}
			}
			if (!flag){
				result.setCode(443);
				result.setMessage(errorMsg);
				return result;
			}
		}
		return result;
	}
	//查询数据库中tcp syn flood是否开启
	private boolean synFloodIsActived(PolicyParamsInfo[] policyParams,ZoneInfoForm zoneForm){
		boolean isActived = true;
		int i = 0, size = policyParams.length;
		for (; i < size; i++){
			if ("Tcp_Syn_Flood".equals(policyParams[i].getAttackType())){
				if ("1".equals(policyParams[i].getEnable())){
					return true;
				}else{
					return false;
				}
			}
		}
		List<ZoneServiceForm> defaultServices = getDDOSDefaultZoneServiceForms(zoneForm);
		if (defaultServices.isEmpty()){
			isActived = false;
		}else{
			ZoneServiceForm serviceForm = null;
			ZoneServiceForm zoneServiceForm = null;
			IZoneServiceService zoneServiceService = ZoneReferUtil.getZoneServiceService();
			for (Iterator<ZoneServiceForm> it = defaultServices.iterator(); it.hasNext();){
				serviceForm = it.next();
				zoneServiceForm = zoneServiceService.query(serviceForm.getPkid());
				if (null == zoneServiceForm.getTcpDefendPolicyForm().getSynfloodEnable()){
					isActived = false;
					break;
				}
			}
		}
		return isActived;
	}
	
	/**
	 * A Statistics_Based_On_Destination_Ip record anywhere in the request counts as having a
	 * value, even one placed after this record. Without one, every stored default service must
	 * have both HTTP alert rates set. Unlike the other two helpers, an empty list of default
	 * services returns true here.
	 */
	private boolean isHasVaulueOfDestinationIp(PolicyParamsInfo[] policyParams,ZoneInfoForm zoneForm){
		boolean isActived = true;
		int i = 0, size = policyParams.length;
		for (; i < size; i++){
			if ("Statistics_Based_On_Destination_Ip".equals(policyParams[i].getAttackType())){
				return true;
			}
		}
		List<ZoneServiceForm> defaultServices = getDDOSDefaultZoneServiceForms(zoneForm);
		if (!defaultServices.isEmpty()){
			ZoneServiceForm serviceForm = null;
			ZoneServiceForm zoneServiceForm = null;
			IZoneServiceService zoneServiceService = ZoneReferUtil.getZoneServiceService();
			for (Iterator<ZoneServiceForm> it = defaultServices.iterator(); it.hasNext();){
				serviceForm = it.next();
				zoneServiceForm = zoneServiceService.query(serviceForm.getPkid());
				if (null == zoneServiceForm.getHttpDefendPolicyForm().getHttpAlertRate() || 
						null == zoneServiceForm.getHttpDefendPolicyForm().getHttpDestQpsAlertRate()){
					isActived = false;
					break;
				}
			}
		}
		return isActived;
	}
	
	/**
	 * This follows the same precedence as synFloodIsActived. An Http_Source_Authentication_Defense
	 * record in the request decides the result from its enable value, whichever position it holds.
	 * Otherwise every stored default service must carry a source-authentication setting, and an
	 * empty list yields false.
	 */
	private boolean isEnableOfSourceAuth(PolicyParamsInfo[] policyParams,ZoneInfoForm zoneForm){
		boolean isActived = true;
		int i = 0, size = policyParams.length;
		for (; i < size; i++){
			if ("Http_Source_Authentication_Defense".equals(policyParams[i].getAttackType())){
				if ("1".equals(policyParams[i].getEnable())){
					return true;
				}else{
					return false;
				}
			}
		}
		List<ZoneServiceForm> defaultServices = getDDOSDefaultZoneServiceForms(zoneForm);
		if (defaultServices.isEmpty()){
			isActived = false;
		}else{
			ZoneServiceForm serviceForm = null;
			ZoneServiceForm zoneServiceForm = null;
			IZoneServiceService zoneServiceService = ZoneReferUtil.getZoneServiceService();
			for (Iterator<ZoneServiceForm> it = defaultServices.iterator(); it.hasNext();){
				serviceForm = it.next();
				zoneServiceForm = zoneServiceService.query(serviceForm.getPkid());
				if (null == zoneServiceForm.getHttpDefendPolicyForm().getHttpSourceAuthEnable()){
					isActived = false;
					break;
				}
			}
		}
		return isActived;
	}
	
	//校验过滤器及过滤器数量，不能大于20个
	private RestfuResult checkFilter(String[] filterNames){
		RestfuResult result = new RestfuResult();
		result.setCode(200);
		if (20 < filterNames.length){
			result.setCode(452);
			result.setMessage("filter number over max limit(20)!");
			return result;
		}
		IFilterService filterService = ZoneReferUtil.getFilterService();
		FilterForm filterForm = null;
		List<String> filterNameTemp = new ArrayList<String>();
		String filterNameRegex = "^(?!\\s*null$)[a-zA-Z][a-zA-Z0-9_]{0,62}$";
		for (int i = 0, length = filterNames.length; i < length; i++){
			String filterName = filterNames[i];
			if (null == filterName || "".equals(filterName.trim())
					|| !filterName.matches(filterNameRegex)){
				result.setCode(400);
				result.setMessage("filter_in is error");
				return result;
			}
			filterForm = filterService.queryByName(filterName);
			if (null == filterForm){
				result.setCode(450);
				result.setMessage("filter_in:[" + filterName + "] not exist !");
				return result;
			}else if (filterNameTemp.contains(filterName)){
				result.setCode(451);
				result.setMessage("filter_in:[" + filterName + "] duplicate!");
				return result;
			}else{
				filterNameTemp.add(filterName);
			}
		}
		return result;
	}

	/**
	 * This mirrors checkPolicyParamsInfo for defense modes. It stops on the first failing record.
	 * Blackhole_Notify only needs a valid enable flag, because no threshold branch applies to it.
	 */
	private RestfuResult checkDefenseModeParams(DefenseModeParamsInfo[] defenseModeParams) {
		RestfuResult result = new RestfuResult();
		result.setCode(200);
		List<String> attackTypeTemp = new ArrayList<String>();
		List<String> policyItems = new ArrayList<String>();
		policyItems.add("Traffic_Limiting_For_Single_Ip");
		policyItems.add("Blackhole");
		policyItems.add("Blackhole_Notify");
		int i = 0, length = defenseModeParams.length;
		for (; i < length; i++){
			DefenseModeParamsInfo policyParamsInfo = defenseModeParams[i];
			String defenseType = policyParamsInfo.getDefenseType();
			String thresholdStr = policyParamsInfo.getThreshold();
			String enable = policyParamsInfo.getEnable();
			if (null == defenseType || "".equals(defenseType.trim())){
				result.setCode(400);
				result.setMessage("defense_type is null !");
				return result;
			}else if (!policyItems.contains(defenseType)){
				result.setCode(460);
				result.setMessage("defense_type:[" + defenseType + "] is not exist!");
				return result;
			}else if (attackTypeTemp.contains(defenseType)){
				result.setCode(461);
				result.setMessage("defense_type:[" + defenseType + "] is duplicate!");
				return result;
			}else{
				attackTypeTemp.add(defenseType);
			}
			if (!"0".equals(enable) && !"1".equals(enable)){
				result.setCode(463);
				result.setMessage("defense_type:[" + defenseType
						+ "] enable_status is error, the value can only be 0 or 1!");
				return result;
			}
			boolean flag = true;
			String errorMsg = "";
			if ("Blackhole".equals(defenseType)){
				String rex = "^[1-9]+\\d*$";  
				if (!StringUtils.isEmpty(thresholdStr) && thresholdStr.matches(rex) && thresholdStr.length() <= 9){
					int threshold = Integer.parseInt(thresholdStr);
					// Blackhole allows up to 10000000, while single-IP traffic limiting below
					// allows up to 2000000.
					if (threshold < 1 || threshold > 10000000){
						flag = false;
					}
				}else{
					flag = false;
				}
				if (!flag){
					errorMsg = "defense_type:[" + defenseType
							+ "] threshold is error,it is null or not a number or below 1 or above 10000000!";
				}
			}else if ("Traffic_Limiting_For_Single_Ip".equals(defenseType)){
				String rex = "^[1-9]+\\d*$";  
				if (!StringUtils.isEmpty(thresholdStr) && thresholdStr.matches(rex) && thresholdStr.length() <= 9){
					int threshold = Integer.parseInt(thresholdStr);
					if (threshold < 1 || threshold > 2000000){
						flag = false;
					}
				}else{
					flag = false;
				}
				if (!flag){
					errorMsg = "defense_type:[" + defenseType
							+ "] threshold is error,it is null or not a number or below 1 or above 2000000!";
				}
			}
			if (!flag){
				result.setCode(443);
				result.setMessage(errorMsg);
				return result;
			}
		}
		return result;
	}

    /**
     * Applies each policy parameter to every default DDoS zone service on a type 1 device and
     * saves it again. Returns false only when the zone has no such service; parse errors propagate
     * as runtime exceptions, and services saved before the failure stay saved.
     */
    private boolean handlePolicy(PolicyParamsInfo[] policyParams, ZoneInfoForm zoneForm) {
        ZoneServiceForm zoneServiceForm = null;
        IZoneServiceService serviceService = ZoneReferUtil.getZoneServiceService();
        List<ZoneServiceForm> defaultServices = getDDOSDefaultZoneServiceForms(zoneForm);
        if (!defaultServices.isEmpty()) {
            for (ZoneServiceForm service : defaultServices) {
                // Reloads the service by its id so the changes are made on the stored state, not
                // on the paged copy.
                zoneServiceForm = serviceService.query(service.getPkid());
                for (PolicyParamsInfo policyParamsInfo : policyParams) {
                    String attackType = policyParamsInfo.getAttackType();
                    String enalbe = policyParamsInfo.getEnable();
                    String thresholdStr = policyParamsInfo.getThreshold();
                    Integer threshold = null;
                    // Sized 2 so both indexes exist for the split attack types; the split result
                    // replaces it, so input with no separator leaves a one-element array and
                    // reading index 1 throws ArrayIndexOutOfBoundsException.
                    String[] thresholds = new String[2];
                    String modeStr = policyParamsInfo.getMode();
                    Integer mode = null;
                    if (!StringUtils.isEmpty(modeStr)) {
                        mode = Integer.parseInt(modeStr);
                    }
                    // A first-packet-check threshold is a lower and upper limit joined by a dash,
                    // e.g. "100-500" gives lower 100 and upper 500 in the
                    // Tcp_Syn_First_Packet_Check branch.
                    if ("Tcp_Syn_First_Packet_Check".equals(attackType)) {
                        thresholds = thresholdStr.split("-");
                    } else if ("Statistics_Based_On_Destination_Ip".equals(attackType)) {
                        thresholds = thresholdStr.split(",");
                    } else {
                        if (null != thresholdStr) {
                            threshold = Integer.parseInt(thresholdStr);
                        }
                    }
                    // Each enabled branch also clears the matching block flag and turns on the
                    // parent defend switch, since the sub-switch alone would be set under a
                    // disabled or blocking protocol.
                    if ("Tcp_Syn_Flood".equals(attackType)) {
                        TcpDefendPolicyForm tcp = zoneServiceForm.getTcpDefendPolicyForm();
                        if (null != tcp) {
                            if ("1".equals(enalbe)) {
                                tcp.setTcpBlock(false);
                                tcp.setTcpDefendEnable(true);
                                tcp.setTcpBasicEnable(true);
                                tcp.setSynfloodEnable(true);
                                tcp.setSynFloodDefendModeEnable(true);
                                tcp.setSynfloodMode(1);
                                tcp.setSynfloodAlertRate(threshold);

                            } else {
                                tcp.setSynfloodEnable(false);
                                tcp.setSynFloodDefendModeEnable(false);
                                tcp.setSynfloodMode(null);
                                tcp.setSynfloodAlertRate(null);
                                tcp.setSynFirstPacketCheckEnable(false);
                                tcp.setFirstPacketCheckLowerLimit(null);
                                tcp.setFirstPacketCheckLowerLimit(null);
                                tcp.setFirstPacketCheckUpperLimit(null);

                            }
                        }
                    } else if ("Tcp_Fin_Flood".equals(attackType)) {
                        TcpDefendPolicyForm tcp = zoneServiceForm.getTcpDefendPolicyForm();
                        if (null != tcp) {
                            if ("1".equals(enalbe)) {
                                tcp.setTcpBlock(false);
                                tcp.setTcpDefendEnable(true);
                                tcp.setTcpBasicEnable(true);
                                tcp.setFinRstFloodEnable(true);
                                tcp.setFinRstFloodAlertRate(threshold);

                            } else {
                                tcp.setFinRstFloodEnable(false);
                                tcp.setFinRstFloodAlertRate(null);
                            }
                        }
                    } else if ("Udp_Traffic_Limiting".equals(attackType)) {
                        UdpDefendPolicyForm udp = zoneServiceForm.getUdpDefendPolicyForm();
                        if (null != udp) {
                            if ("1".equals(enalbe)) {
                                udp.setUdpBlock(false);
                                udp.setUdpLimitEnable(true);
                                udp.setUdpMaxSpeedEnable(true);
                                udp.setUdpMaxSpeed(threshold);
                            } else {
                                udp.setUdpMaxSpeedEnable(false);
                                udp.setUdpMaxSpeed(null);
                            }
                        }
                    } else if ("Udp_Fragment_Rate_Limiting".equals(attackType)) {
                        UdpDefendPolicyForm udp = zoneServiceForm.getUdpDefendPolicyForm();
                        if (null != udp) {
                            if ("1".equals(enalbe)) {
                                udp.setUdpBlock(false);
                                udp.setUdpLimitEnable(true);
                                udp.setUdpFragMaxSpeedEnable(true);
                                udp.setUdpFragMaxSpeed(threshold);
                            } else {
                                udp.setUdpFragMaxSpeedEnable(false);
                                udp.setUdpFragMaxSpeed(null);
                            }
                        }
                    } else if ("Icmp_Traffic_Limiting".equals(attackType)) {
                        IcmpDefendPolicyForm icmp = zoneServiceForm.getIcmpDefendPolicyForm();
                        if (null != icmp) {
                            if ("1".equals(enalbe)) {
                                icmp.setIcmpBlockEnable(false);
                                icmp.setIcmpMaxSpeedEnable(true);
                                icmp.setIcmpLimitSubEnable(true);
                                icmp.setIcmpMaxSpeed(threshold);
                            } else {
                                icmp.setIcmpLimitSubEnable(false);
                                icmp.setIcmpMaxSpeed(null);
                            }
                        }
                    } else if ("Tcp_Syn_First_Packet_Check".equals(attackType)) {
                        TcpDefendPolicyForm tcp = zoneServiceForm.getTcpDefendPolicyForm();
                        if (null != tcp) {
                            // Lower limit comes from index 0 and upper from index 1; the order of
                            // the two numbers is not checked.
                            if ("1".equals(enalbe)) {
                                tcp.setSynFirstPacketCheckEnable(true);
                                tcp.setFirstPacketCheckLowerLimit(Integer.parseInt(thresholds[0]));
                                tcp.setFirstPacketCheckUpperLimit(Integer.parseInt(thresholds[1]));
                            } else {
                                tcp.setSynFirstPacketCheckEnable(false);
                                tcp.setFirstPacketCheckLowerLimit(null);
                                tcp.setFirstPacketCheckUpperLimit(null);
                            }
                        }
                    } else if ("Tcp_Abnormal".equals(attackType)) {
                        TcpDefendPolicyForm tcp = zoneServiceForm.getTcpDefendPolicyForm();
                        if (null != tcp) {
                            if ("1".equals(enalbe)) {
                                tcp.setTcpBlock(false);
                                tcp.setTcpDefendEnable(true);
                                tcp.setTcpAbnormalEnable(true);
                                tcp.setTcpAbnormalAlertRate(threshold);
                            } else {
                                tcp.setTcpAbnormalEnable(false);
                                tcp.setTcpAbnormalAlertRate(null);
                            }
                        }
                    } else if ("Tcp_Ack_Flood_Attack".equals(attackType)) {
                        TcpDefendPolicyForm tcp = zoneServiceForm.getTcpDefendPolicyForm();
                        if (null != tcp) {
                            if ("1".equals(enalbe)) {
                                tcp.setTcpBlock(false);
                                tcp.setTcpDefendEnable(true);
                                tcp.setTcpBasicEnable(true);
                                tcp.setAckFloodEnable(true);
                                tcp.setAckSessionCheckEnable(true);
                                tcp.setAckFloodAlertRate(threshold);
                                tcp.setAckFloodMode(mode);
                            } else {
                                tcp.setAckFloodEnable(false);
                                tcp.setAckFloodAlertRate(null);
                                tcp.setAckFloodMode(null);
                            }
                        }
                    } else if ("Statistics_Based_On_Destination_Ip".equals(attackType)) {
                        // This type ignores the enable flag: it always switches the
                        // per-destination alert rate off and QPS on.
                        HttpDefendPolicyForm http = zoneServiceForm.getHttpDefendPolicyForm();
                        if (null != http) {
                            http.setHttpDestAlertRateEnable(false);
                            http.setHttpAlertRate(null);
                            http.setHttpDestQpsEnable(true);
                            http.setHttpDestQpsAlertRate(Integer.parseInt(thresholds[1]));
                        }
                    } else if ("Http_Source_Authentication_Defense".equals(attackType)) {
                        HttpDefendPolicyForm http = zoneServiceForm.getHttpDefendPolicyForm();
                        if (null != http) {
                            if ("1".equals(enalbe)) {
                                http.setHttpDefendEnable(true);
                                http.setHttpSourceAuthEnable(true);
                                http.setDefendMode(mode);
                            } else {
                                http.setHttpSourceAuthEnable(false);
                                http.setDefendMode(null);
                                http.setHttpDestAlertRateEnable(false);
                                http.setHttpDestQpsEnable(false);
                                http.setHttpAlertRate(null);
                                http.setHttpDestQpsAlertRate(null);
                            }
                        }
                    }
                }
                // Saved through create with the reloaded form, which still carries its pkid;
                // called once per service after all parameters are applied.
                serviceService.create(zoneServiceForm);
            }
            return true;

        } else {
            return false;
        }

    }




    /**
     * Rewrites the zone's policy-apply record from the given defense modes, always resetting the
     * defend mode to 0 first. Returns false only when the save fails; a null record or a
     * non-numeric threshold throws instead.
     */
    private boolean updateDefenseMode(DefenseModeParamsInfo[] defenseModeParams, ZoneInfoForm zoneForm) {
        IZonePolicyApplyService zonePolicyApplyService = ZoneReferUtil.getZonePolicyService();
        ZonePolicyApplyForm zonePolicyApplyForm = zonePolicyApplyService.queryByZoneId(zoneForm.getZoneId());
        zonePolicyApplyForm.setDefendMode(0);
        for (DefenseModeParamsInfo defenseModeParamInfo : defenseModeParams) {
            String defenseType = defenseModeParamInfo.getDefenseType();
            String enalbe = defenseModeParamInfo.getEnable();
            String threshold = defenseModeParamInfo.getThreshold();
            if ("Traffic_Limiting_For_Single_Ip".equals(defenseType)) {
                if ("1".equals(enalbe)) {
                    zonePolicyApplyForm.setIpLimitEnable(true);
                    // Integer here, while the blackhole threshold below is parsed as Long, so a
                    // value above Integer.MAX_VALUE is accepted only for Blackhole.
                    zonePolicyApplyForm.setIpLimit(Integer.parseInt(threshold));
                } else {
                    zonePolicyApplyForm.setIpLimitEnable(false);
                    zonePolicyApplyForm.setIpLimit(null);
                }

            } else if ("Blackhole".equals(defenseType)) {
                if ("1".equals(enalbe)) {
                    zonePolicyApplyForm.setBlackholeEnable(true);
                    zonePolicyApplyForm.setBlackholeThreshold(Long.parseLong(threshold));
                } else {
                    zonePolicyApplyForm.setBlackholeEnable(false);
                    zonePolicyApplyForm.setBlackholeThreshold(null);
                }

            } else if ("Blackhole_Notify".equals(defenseType)) {
                if ("1".equals(enalbe)) {
                    // The notify flag is an integer code, 1 for on and 2 for off, not a boolean
                    // like the other switches.
                    zonePolicyApplyForm.setBlackholeNotifyEnable(1);
                } else {
                    zonePolicyApplyForm.setBlackholeNotifyEnable(2);

                }

            }
        }
        try {
            zonePolicyApplyService.update(zonePolicyApplyForm);
            return true;
        } catch (LegoCheckedException e) {
            // The error code is turned into an English message key, e.g. code 123 looks up
            // "lego.err.123".
            String errorMsg = AticUtil.getText("lego.err." + e.getErrorCode(), new Locale("en"));
            String responseMsg = "updateDefenseMode. save zonePolicyApplyForm fail. "
                    + "error message is : " + errorMsg;
            logger.error(responseMsg + " " + e.getMessage());
            return false;
        } catch (Exception e) {
            logger.error("updateDefenseMode. save zonePolicyApplyForm fail. error message is : "
                    + e.getMessage());
            return false;
        }


    }


    /**
     * Deploys the updated policies of the given zones; the result code is 200 on success and 507
     * on any failure, with the message set only on failure.
     */
    private RestfuResult deployZone(IZonePolicyMgrService zonePolicyMgrService, List<Long> zoneIdList, String zoneAccount) {
        RestfuResult result = new RestfuResult();
        result.setCode(200);
        try {
            zonePolicyMgrService.deployInRest(zoneIdList, initFeatures("updateZonePolicy"), null);
            return result;
        } catch (LegoCheckedException e) {
            String errorMsg = AticUtil.getText("lego.err." + e.getErrorCode(), new Locale("en"));
            String responseMsg = "deployZone. deploy failed. zoneAccount is "
                    + zoneAccount + "; error message is : " + errorMsg;
            logger.error(responseMsg + " " + e.getMessage());
            // Written as 407 + 100, so the code sent back is 507.
            result.setCode(407 + 100);
            result.setMessage(errorMsg);
            return result;
        } catch (Exception e) {
            logger.error("deployZone. deploy failed. zoneAccount is "
                    + zoneAccount + " " + e.getMessage());
            result.setCode(407 + 100);
            result.setMessage("ATIC inner error occurred while deploy zone.");
            return result;
        }

    }


    /**
     * Lists the zone's DEFAULT protocol services in direction 1, fetched in a single page of up to
     * Integer.MAX_VALUE rows, keeping only those whose device exists and has device type 1.
     */
    private List<ZoneServiceForm> getDDOSDefaultZoneServiceForms(ZoneInfoForm zoneForm) {
        List<ZoneServiceForm> zoneServiceForms = new ArrayList<>();
        IZoneServiceService serviceService = ZoneReferUtil.getZoneServiceService();
        IAticDeviceService aticDeviceService = ZoneBisUtil.getIFirewallService();
        Map<String, String> queryMap = new HashMap<>();
        queryMap.put("zoneId", String.valueOf(zoneForm.getZoneId()));
        queryMap.put("protocol", "DEFAULT");
        queryMap.put("direction", "1");
        Paging result = serviceService.queryByPage(queryMap, 0, Integer.MAX_VALUE);
        List<ZoneServiceForm> defaultServices = result.getData();
        //只保留设备类型为1的默认服务
        if (!defaultServices.isEmpty()) {
            for (ZoneServiceForm service : defaultServices) {
                Long deviceId = service.getDeviceId();
                //获取设备的信息
                AticDevice device = aticDeviceService.getDeviceByMoid(deviceId);
                if (null != device && 1 == device.getDeviceType()) {
                    zoneServiceForms.add(service);
                }
            }


        }


        return zoneServiceForms;
    }


    /**
     * Replaces the zone's filter bindings with the named filters on every type 1 device of the
     * zone. The old bindings are deleted before anything is saved, so a failing save leaves the
     * zone with only the devices saved so far; an empty filter list only removes the bindings.
     */
    private boolean updateZoneFilter(String[] filterNames, String zoneName) {
        List<ZoneDeviceForm> zoneDeviceForms = getZoneDdosDevice(zoneName);//获取所属安全域的设备
        List<FilterForm> filterForms = getFiltersByName(filterNames);

        // 获取设备的信息
        IAticDeviceService aticDeviceService = ZoneBisUtil.getIFirewallService();

        IFilterDeviceZoneInfoService filterDeviceZoneInfoService = ZoneReferUtil.getFilterDeviceZoneInfoService();
        //删除原引用关系
        if (CollectionUtils.isNotEmpty(zoneDeviceForms)) {
            // All device rows belong to the same zone, so the first row's zone id serves for all
            // of them.
            filterDeviceZoneInfoService.delFilterRelationByZoneId(zoneDeviceForms.get(0).getZoneId());
        }
        // 保存新的关联关系
        if (CollectionUtils.isNotEmpty(filterForms) && CollectionUtils.isNotEmpty(zoneDeviceForms)) {
            for (ZoneDeviceForm zoneDeviceForm : zoneDeviceForms) {
                AticDevice aticDevice = aticDeviceService.getDeviceByMoid(zoneDeviceForm.getDeviceId());
                
                // Unlike the default-service lookup, there is no null check here, so a device id
                // with no device record throws NullPointerException.
                if (aticDevice.getDeviceType() != 1) {
                    continue;
                }

                // Preference restarts per device and grows by 10 in filter-name order, e.g. three
                // filters get 10, 20 and 30.
                Long preference = 0L;
                List<FilterDeviceZoneForm> filterDeviceZoneForms = new ArrayList<>();
                for (FilterForm filterForm : filterForms) {
                    FilterDeviceZoneForm filterDeviceZoneForm = new FilterDeviceZoneForm();
                    preference += 10;
                    filterDeviceZoneForm.setFilterId(filterForm.getPkid());
                    filterDeviceZoneForm.setZoneId(zoneDeviceForm.getZoneId());
                    filterDeviceZoneForm.setDeviceId(zoneDeviceForm.getDeviceId());
                    filterDeviceZoneForm.setPreference(preference);
                    filterDeviceZoneForm.setDirection(1);
                    filterDeviceZoneForms.add(filterDeviceZoneForm);
                }
                try {
                    filterDeviceZoneInfoService.saveAll(filterDeviceZoneForms);

                } catch (LegoCheckedException e) {
                    String errorMsg = AticUtil.getText("lego.err." + e.getErrorCode(), new Locale("en"));
                    String responseMsg = "updateZoneFilter. save filter fail. "
                            + "error message is : " + errorMsg;
                    logger.error(responseMsg + " " + e.getMessage());
                    return false;
                } catch (Exception e) {
                    logger.error("updateZoneFilter. save filter fail. error message is : "
                            + e.getMessage());
                    return false;

                }
            }
            return true;
        }
        return true;
    }

    /**
     * Returns an empty list when the zone name is unknown or the device service is absent, so
     * callers need no null check.
     */
    private List<ZoneDeviceForm> getZoneDdosDevice(String zoneName) {
        IZoneService zoneService = ZoneReferUtil.getZoneService();
        IZoneDeviceService zoneDeviceService = ZoneReferUtil.getZoneDeviceService();
        ZoneInfoForm zoneInfoForm = zoneService.getZoneByName(zoneName);
        List<ZoneDeviceForm> zoneDeviceForms = new ArrayList<>();
        if (null != zoneDeviceService && null != zoneInfoForm) {
            zoneDeviceForms = zoneDeviceService.getByZoneId(zoneInfoForm.getZoneId());
        }
        return zoneDeviceForms;
    }

    /**
     * Unknown names are skipped, as are filters of device type "NFA"; a filter with a null device
     * type throws NullPointerException.
     */
    private List<FilterForm> getFiltersByName(String[] filterNames) {
        List<FilterForm> filterForms = new ArrayList<FilterForm>();
        IFilterService filterService = ZoneReferUtil.getFilterService();
        for (String filterName : filterNames) {
            FilterForm filterForm = filterService.queryByName(filterName);
            if (null != filterForm && !filterForm.getDeviceType().equals("NFA")) {
                filterForms.add(filterForm);
            }
        }
        return filterForms;
    }

    /**
     * True for null, empty, "--" or "lego.err.--", that is, keys built from a missing error code.
     */
    private boolean isInvalidErrorMsgKey(String errorMsgKey) {
        if (null == errorMsgKey || "".equals(errorMsgKey) || "--".equals(errorMsgKey)
                || "lego.err.--".equals(errorMsgKey)) {
            return true;
        }
        return false;
    }
    
    @Override
    @PUT
    @Path("/policy/severity")
    @Produces(MediaType.APPLICATION_JSON)
    @Consumes(MediaType.APPLICATION_JSON)
    public Response updateFaultSeverityRule(String json)
    {
        ResponseBuilder responseBuilder = Response.ok();
        HttpServletRequest request = ServletActionContext.getRequest();
        // This default status is overwritten on every return path.
        int responseCode = 412;
        String requestMsg = "";
        // Loopback and "null" remain as log values when there is no servlet request.
        String terminalIp = "127.0.0.1";
        String url = "null";
        
        // Line breaks are flattened to spaces so the request body stays on a single line when
        // written into the system and operation logs.
        json = json.replace('\n', ' ').replace('\r', ' ');
        
        if (null != request)
        {
            url = RestAuthUtil.getRequestURL(request, "ddos/policy/severity");
            requestMsg = "restful request url : " + url + ". json string is :" + json + ".";
            terminalIp = request.getRemoteAddr();
        }
        
        String responseMsg = "";
        String[] detailPara = new String[3];
        detailPara[0] = url;
        detailPara[1] = json;
        
        String userName = RestAuthUtil.isLegalToken(request, "ddos/policy/severity");
        if (null == userName)
        {
            responseCode = 412;
            responseMsg = "illegal token.";
            RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
            logger.error("updateFaultSeverityRule:" + responseMsg + ". clientIp: " + terminalIp + ".");
            responseBuilder = responseBuilder.status(responseCode);
            responseBuilder.entity("illegal token.");
            return responseBuilder.build();
        }
        logger.info("updateFaultSeverityRule:clientIp: " + terminalIp);
        
        // Only the user named exactly "admin" skips the operation, resource and device permission
        // checks.
        boolean isAdmin = "admin".equals(userName);
        // check if the user has the permission to modify the severity policy.
        if (!isAdmin)
        {
            List<Long> operationIds = permissionService.queryUserOperationId(userName);
            // A null operation list is treated the same as a list without operation 2207, and the
            // request gets 455.
            if ((null == operationIds) || !operationIds.contains(2207L))
            {
                responseMsg = "current user can not update fault severity rule.";
                responseCode = 455;
                RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
                responseBuilder = responseBuilder.status(responseCode);
                responseBuilder.entity(responseMsg);
                return responseBuilder.build();
            }
        }
        
        RestFaultSeverityRuleInfo ruleInfo = null;
        try
        {
            checkJson(json);
            // checkJson runs before parsing. Any exception from either call gives 418, and the
            // exception is not rethrown.
            ruleInfo = JSONUtil.getInstance().fromJSON(json, RestFaultSeverityRuleInfo.class);
        }
        catch (Exception e)
        {
            responseCode = 418;
            responseMsg = "json format error.";
            RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
            logger.error("updateFaultSeverityRule:" + responseMsg + ". clientIp: " + terminalIp + "." + e.getMessage());
            ResponseBuilder builder = Response.status(responseCode);
            builder.entity(responseMsg);
            return builder.build();
        }
        
        // The account is taken as sent, and may be empty when only protect_ip is given. It becomes
        // the target of the operation log entry.
        String zoneName = ruleInfo.getAccount();
        String[] paramsUser = new String[] {terminalIp, userName, 
                "lego.fault.severity.rule", zoneName};
        
        // Validation succeeds only when the "code" entry is exactly "200". Any other value is
        // parsed as the HTTP status, so every failure path in checkFaultSeverityRule must put a
        // numeric code.
        Map<String, String> checkResult = checkFaultSeverityRule(ruleInfo);
        if (!"200".equals(checkResult.get("code")))
        {
            responseCode = Integer.parseInt(checkResult.get("code"));
            responseMsg = checkResult.get("codeInfo");
            RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
            logger.error("updateFaultSeverityRule:" + responseMsg + ". clientIp: " + terminalIp + ".");
            ResponseBuilder builder = Response.status(responseCode);
            builder.entity(responseMsg);
            return builder.build();
        }
        
        // zone id 1 stands for an ip that belongs to no zone
        long zoneId = 1L;
        IZoneService zoneService = ZoneReferUtil.getZoneService();
        
        // When account is a valid zone name, it decides the zone even if protect_ip is also given.
        // protect_ip is then only checked for membership in that zone. With account set and
        // protect_ip empty, the membership check is skipped.
        if (ZoneUtil.isValidZoneName(ruleInfo.getAccount()))
        {
            ZoneInfoForm zoneInfoForm = zoneService.getZoneByName(ruleInfo.getAccount());
            if (null == zoneInfoForm)
            {
                responseCode = 404;
                responseMsg = "account is not exist in a zone.";
                RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
                logger.error("updateFaultSeverityRule:" + responseMsg + ". clientIp: " + terminalIp + ".");
                responseBuilder = responseBuilder.status(responseCode);
                responseBuilder.entity(responseMsg);
                return responseBuilder.build();
            }
            zoneId = zoneInfoForm.getZoneId();
            if ((IPUtil.isIpv4(ruleInfo.getProtectIp()) || IPUtil.isIpv6(ruleInfo.getProtectIp())) 
                    && !isIpExistedInPolicy(zoneId, ruleInfo.getProtectIp()))
            {
                responseCode = 409;
                responseMsg = "protect_ip is not in the account protect range.";
                RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
                logger.error("updateFaultSeverityRule:" + responseMsg + ". clientIp: " + terminalIp + ".");
                ResponseBuilder builder = Response.status(responseCode);
                builder.entity(responseMsg);
                return builder.build();
            }
        }
        else if (IPUtil.isIpv4(ruleInfo.getProtectIp()) || IPUtil.isIpv6(ruleInfo.getProtectIp()))
        {
            zoneId = zoneService.getZoneIdByIp(ruleInfo.getProtectIp());
            // getZoneIdByIp returns 1 for an address outside every zone, so 1 is rejected here
            // rather than saved as a real zone.
            if (1L == zoneId)
            {
                responseCode = 404;
                responseMsg = "protect_ip is not exist in a zone.";
                RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
                logger.error("updateFaultSeverityRule:" + responseMsg + ". clientIp: " + terminalIp + ".");
                responseBuilder = responseBuilder.status(responseCode);
                responseBuilder.entity(responseMsg);
                return responseBuilder.build();
            }
        }
        else
        {
            responseCode = 418;
            responseMsg = "format is error.";
            RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
            logger.error("updateFaultSeverityRule:" + responseMsg + ". clientIp: " + terminalIp + ".");
            responseBuilder = responseBuilder.status(responseCode);
            responseBuilder.entity(responseMsg);
            return responseBuilder.build();
        }
        
        // Non-admin users go through two checks before the save: zone resource ownership, then
        // device permissions for the same zone. Either one can end the request.
        if (!isAdmin)
        {
            List<Long> moIdList = new ArrayList<Long>();
            
            ZoneInfoForm zoneInfo = zoneService.getById(zoneId);
            moIdList.add(zoneInfo.getMoId());
            try
            {
                IUserMgr userMgr = ZoneReferUtil.getUserMgr();
                long userId = userMgr.getUserInfoByName(userName).getId();
                BisUtil.checkRestfulUserSecurity(moIdList, userId, isAdmin);
            }
            catch (LegoCheckedException e)
            {
                // Error code 630114 means the check failed for this zone's resources. Error code
                // 570506 is reported as an unavailable background service. Any other code gives a
                // generic 500.
                if (630114L == e.getErrorCode())
                {
                    responseCode = 455;
                    responseMsg = "The current user does not have the resources for this zone.";
                    RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
                    logger.error("updateFaultSeverityRule:" + responseMsg + ". clientIp: " + terminalIp + ".");
                    responseBuilder = responseBuilder.status(responseCode);
                    responseBuilder.entity(responseMsg);
                    return responseBuilder.build();
                }
                else if (570506L == e.getErrorCode())
                {
                    responseCode = 500;
                    responseMsg = "Unable to get the service published in the background.";
                    RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
                    logger.error("updateFaultSeverityRule:" + responseMsg + ". clientIp: " + terminalIp + ".");
                    responseBuilder = responseBuilder.status(responseCode);
                    responseBuilder.entity(responseMsg);
                    return responseBuilder.build();
                }
                else
                {
                    responseCode = 500;
                    responseMsg = "Unable to check the resources of the current user for this zone.";
                    RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
                    logger.error("updateFaultSeverityRule:" + responseMsg + ". clientIp: " + terminalIp + ".");
                    responseBuilder = responseBuilder.status(responseCode);
                    responseBuilder.entity(responseMsg);
                    return responseBuilder.build();
                }
            }
            
            List<Long> zoneIdList = new ArrayList<Long>();
            zoneIdList.add(zoneInfo.getZoneId());
            try
            {
                checkDevicePermissionByUserName(userName, zoneIdList);
            }
            catch (LegoCheckedException e)
            {
                // buildErrorResponse maps only the two known error codes. For any other code it
                // returns the builder unchanged, which still carries the status 200 from
                // Response.ok() and no entity.
                return buildErrorResponse(responseBuilder, requestMsg, e);
            }
        }
        
        // Only this path writes the operation log. Every earlier return writes only the system
        // log.
        Response response = saveSeverityRule(zoneId, ruleInfo, json);
        responseCode = response.getStatus();
        responseMsg = "";
        if (null != response.getEntity())
        {
            responseMsg = response.getEntity().toString();
        }
        RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
        // The third detail slot is filled only here, with the final status as text.
        detailPara[2] = responseCode + "";
        RestUtil.processOpeLogByTarget(detailPara, responseCode, paramsUser, false);
        return response;
    }
    
    private Response buildErrorResponse(ResponseBuilder responseBuilder, String requestMsg, LegoCheckedException e)
    {
        if (630114L == e.getErrorCode())
        {
            int responseCode = 455;
            String responseMsg = "The current user does not have the device resource permissions associated with the this zone.";
            RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
            responseBuilder = responseBuilder.status(responseCode);
            responseBuilder.entity(responseMsg);
            return responseBuilder.build();
        }
        else if (570506L == e.getErrorCode())
        {
            int responseCode = 500;
            String responseMsg = "Unable to get the service published in the background.";
            RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
            responseBuilder = responseBuilder.status(responseCode);
            responseBuilder.entity(responseMsg);
            return responseBuilder.build();
        }
        return responseBuilder.build();
    }
    
    private Map<String, String> checkFaultSeverityRule(RestFaultSeverityRuleInfo ruleInfo)
    {
        Map<String, String> map = new HashMap<String, String>();
        if (null == ruleInfo)
        {
            map.put("code", "418");
            map.put("codeInfo", "format is error.");
            return map;
        }
        
        // The conditions are evaluated in order and stop at the first true one. The regex allows
        // only digits, and the length limit of 8 keeps parseInt within int range before it runs.
        // For example, "0" fails the lower bound, "00000005" passes as 5, and "123456789" fails on
        // length. The upper bound can never trip once the value has at most 8 digits.
        if (StringUtils.isEmpty(ruleInfo.getInTrafficMbps()) 
                || !(ruleInfo.getInTrafficMbps().matches("^[0-9]+$")) 
                || (ruleInfo.getInTrafficMbps().length() > 8) 
                || (1 > Integer.parseInt(ruleInfo.getInTrafficMbps())) 
                || (Integer.parseInt(ruleInfo.getInTrafficMbps()) > 99999999))
        {
            map.put("code", "418");
            map.put("codeInfo", 
                    "traffic_mbps format is error," + "it is null or not a number or below 1 or above 99999999.");
            return map;
        }
        
        // At least one of account and protect_ip must be present. Which of them picks the zone is
        // decided later in updateFaultSeverityRule.
        if (StringUtils.isEmpty(ruleInfo.getAccount()) && StringUtils.isEmpty(ruleInfo.getProtectIp()))
        {
            map.put("code", "418");
            map.put("codeInfo", "account and protect_ip can not be null at the same time.");
            return map;
        }
        
        if (StringUtils.isNotEmpty(ruleInfo.getAccount()))
        {
            // An account that is non-empty but not a valid zone name is rejected, even if a valid
            // protect_ip is also supplied.
            if (ZoneUtil.isValidZoneName(ruleInfo.getAccount()))
            {
                if (!StringUtils.isEmpty(ruleInfo.getProtectIp()))
                {
                    if (!StringUtils.isNotEmpty(ruleInfo.getProtectIp()) 
                            || !(IPUtil.isIpv4(ruleInfo.getProtectIp()) || IPUtil.isIpv6(ruleInfo.getProtectIp())))
                    {
                        map.put("code", "418");
                        map.put("codeInfo", 
                                "protect_ip format error,it is null or not a ip which format is 'x.x.x.x' .");
                        return map;
                    }
                }
                map.put("code", "200");
                map.put("codeInfo", "");
            }
            else
            {
                map.put("code", "418");
                map.put("codeInfo", "account format error.");
                return map;
            }
        }
        else if (StringUtils.isNotEmpty(ruleInfo.getProtectIp()) 
                && (IPUtil.isIpv4(ruleInfo.getProtectIp()) || IPUtil.isIpv6(ruleInfo.getProtectIp())))
        {
            map.put("code", "200");
            map.put("codeInfo", "");
        }
        else
        {
            map.put("code", "418");
            map.put("codeInfo", "protect_ip format error,it is null or not a ip which format is 'x.x.x.x' .");
        }
        return map;
    }
    
    /**
     * Returns true only when the IP resolves to the given zone and that zone is not 1. An address
     * outside every zone therefore never matches, not even when zone 1 is passed in.
     */
    private boolean isIpExistedInPolicy(Long zoneId, String sourceIp)
    {
        if ((null == sourceIp) || (null == zoneId))
        {
            return false;
        }
        IZoneService zoneService = ZoneReferUtil.getZoneService();
        long id = zoneService.getZoneIdByIp(sourceIp);
        if ((1L != zoneId.longValue()) && (zoneId.longValue() == id))
        {
            return true;
        }
        return false;
    }
    
    /**
     * Writes the requested inbound Mbps threshold into the critical rule of the zone and maps the
     * save outcome to 200, 508 or 509.
     */
    private Response saveSeverityRule(Long zoneId, RestFaultSeverityRuleInfo ruleInfo, String json)
    {
        ResponseBuilder responseBuilder = Response.ok();
        FaultSeverityRuleService faultSeverityRuleService = ZoneReferUtil.getFaultSeverityRuleService();
        FaultSeverityRuleForm faultSeverityRule = 
            faultSeverityRuleService.getZoneSeverityRuleByZoneId(zoneId, 1);
        if (null == faultSeverityRule)
        {
            // With no stored rule, all four severity levels are created for this zone and marked
            // new. An existing rule keeps its major, minor and warning settings unchanged.
            faultSeverityRule = new FaultSeverityRuleForm();
            faultSeverityRule.getCriticalRule().setZoneId(zoneId);
            faultSeverityRule.getMajorRule().setZoneId(zoneId);
            faultSeverityRule.getMinorRule().setZoneId(zoneId);
            faultSeverityRule.getWarningRule().setZoneId(zoneId);
            faultSeverityRule.getCriticalRule().setDirection(1);
            faultSeverityRule.getMajorRule().setDirection(1);
            faultSeverityRule.getMinorRule().setDirection(1);
            faultSeverityRule.getWarningRule().setDirection(1);
            faultSeverityRule.setNewRule(true);
        }
        
        // Direction and the critical fields are rewritten on every call, so existing stored values
        // are replaced.
        faultSeverityRule.getCriticalRule().setDirection(1);
        faultSeverityRule.getCriticalRule().setInTrafficMbps(Integer.parseInt(ruleInfo.getInTrafficMbps()));
        faultSeverityRule.getCriticalRule().setDiversionAction(3);
        // Only the Mbps threshold is enabled. The pps, connection and duration criteria are
        // switched off.
        faultSeverityRule.getCriticalRule().setInTrafficMbpsStatus(1);
        faultSeverityRule.getCriticalRule().setInTrafficppsStatus(0);
        faultSeverityRule.getCriticalRule().setCurrentConnStatus(0);
        faultSeverityRule.getCriticalRule().setNewConnStatus(0);
        faultSeverityRule.getCriticalRule().setDurationStatus(0);
        try
        {
            // The result holds collect count, success count, failed count and a state info string,
            // in that order. For example, 3,3,0 is a full success unless the state info contains
            // ",0". Counts of 3,2,0 are reported as a partial save (508), and a success count of 0
            // gives 509.
            String[] result = faultSeverityRuleService.saveRuleForRestful(faultSeverityRule);
            int collectCount = Integer.parseInt(result[0]);
            int successCount = Integer.parseInt(result[1]);
            int failedCount = Integer.parseInt(result[2]);
            String collectStateInfo = result[3];
            // No collects, or no successes, counts as a total failure even when the failed count
            // is also 0.
            if ((collectCount <= 0) || (successCount <= 0))
            {
                logger.info("updateFaultSeverityRule:all collects save failed."
                        + " json string is " + json);
                responseBuilder = responseBuilder.status(509);
                responseBuilder.entity("all collects save failed." + collectStateInfo);
                return responseBuilder.build();
            }
            else if ((collectCount != (successCount + failedCount)) || collectStateInfo.contains(",0"))
            {
                logger.info("updateFaultSeverityRule:part of collects save successfully."
                        + " json string is " + json);
                // The entity is set before the status, but both calls act on the same builder, so
                // the body is kept.
                responseBuilder.entity("part of collects save successfully." + collectStateInfo);
                responseBuilder = responseBuilder.status(508);
                return responseBuilder.build();
            }
            else
            {
                logger.info("updateFaultSeverityRule succeed."
                        + " json string is " + json);
                responseBuilder = responseBuilder.status(200);
                return responseBuilder.build();
            }
        }
        catch (RemoteException e)
        {
            logger.error("updateFaultSeverityRule:save failed." + " json string is " + json + " "
                    + e.getMessage());
            responseBuilder = responseBuilder.status(509);
            responseBuilder.entity("save failed.");
            return responseBuilder.build();
        }
    }
    
    /**
     * The API invoke slot for this API name is released before the 423 response is built, so a
     * rejected call does not keep holding it.
     */
    private Response handleOverAPInvokeLimit(RestLogInfo logInfo, ResponseBuilder responseBuilder)
    {
        VsmUtil.getInstance().releaseApiInvoke(logInfo.getApiName());
        int responseCode = 423;
        String responseMsg = "exceed concurrent api call limit.";
        RestUtil.processSysLog(logInfo.getRequestMsg(), responseCode, responseMsg);
        responseBuilder.status(responseCode);
        responseBuilder.entity(responseMsg);
        return responseBuilder.build();
    }
    
    /**
     * Returns the feature list for a method name and caches it per name. Empty lists are never
     * stored, so "deployPolicy" and unknown names return null rather than an empty list. If two
     * threads miss at the same time, both build the same list and the later put wins, which gives
     * an equal result.
     */
    private List<String> initFeatures(String methodName)
    {
        if (!featureMap.containsKey(methodName))
        {
            List<String> features = new ArrayList<String>();
            switch (methodName)
            {
                // createZone and updateZone share the same four features.
                case "createZone":
                case "updateZone":
                    features.add(Constant.Feature.ZoneDefineInfo.toString());
                    features.add(Constant.Feature.ZoneIpInfo.toString());
                    features.add(Constant.Feature.ZoneDefendModeData.toString());
                    features.add(Constant.Feature.ZoneBasicPolicyInfo.toString());
                    break;
                case "addZoneIp":
                case "deleteZoneIp":
                    features.add(Constant.Feature.ZoneDefineInfo.toString());
                    features.add(Constant.Feature.ZoneIpInfo.toString());
                    break;
                case "updatePolicy":
                    features.add(Constant.Feature.ZoneDefineInfo.toString());
                    features.add(Constant.Feature.ZoneBasicPolicyInfo.toString());
                    features.add(Constant.Feature.ServiceTcpDefendData.toString());
                    features.add(Constant.Feature.ServiceUdpDefendData.toString());
                    features.add(Constant.Feature.ServiceIcmpDefendData.toString());
                    break;
                // updateZonePolicy covers everything in updatePolicy plus HTTP defence and zone
                // filter data.
                case "updateZonePolicy":
                    features.add(Constant.Feature.ZoneDefineInfo.toString());
                    features.add(Constant.Feature.ZoneBasicPolicyInfo.toString());
                    features.add(Constant.Feature.ServiceTcpDefendData.toString());
                    features.add(Constant.Feature.ServiceUdpDefendData.toString());
                    features.add(Constant.Feature.ServiceIcmpDefendData.toString());
                    features.add(Constant.Feature.ServiceHttpDefendData.toString());
                    features.add(Constant.Feature.FilterZoneData.toString());
                    break;
                case "updateLocationPolicy":
                    features.add(Constant.Feature.ZoneIpLocationData.toString());
                    break;
                case "updateZoneUDPPolicy":
                    features.add(Constant.Feature.ServiceUdpDefendData.toString());
                    break;
                case "deployPolicy":
                default:
                    break;
            }
            if (!features.isEmpty())
            {
                featureMap.put(methodName, features);
            }
        }
        return featureMap.get(methodName);
    }
    
    /**
     * Releases the API invoke slot, then writes the system log and the operation log before
     * answering with the logged status and a plain-text message.
     */
    private Response logExit(RestLogInfo logInfo)
    {
        VsmUtil.getInstance().releaseApiInvoke(logInfo.getApiName());
        
        RestUtil.processSysLog(logInfo.getRequestMsg(), logInfo.getResponseCode(), logInfo.getResponseMsg());
        String[] params = {logInfo.getTerminalIp(), logInfo.getUserName(), logInfo.getOperation(), logInfo.getTarget()};
        String[] detailPara = {logInfo.getUrl(), logInfo.getJson(), logInfo.getResponseDetail()};
        RestUtil.processOpeLogByTarget(detailPara, logInfo.getResponseCode(), params, logInfo.isTargetLocal());
        
        ResponseBuilder responseBuilder = Response.ok();
        responseBuilder = responseBuilder.status(logInfo.getResponseCode());
        responseBuilder.entity(logInfo.getResponseMsg());
        return responseBuilder.build();
    }
    
    /**
     * Same sequence as logExit, but the body is a JSON object with errorCode and errorMsg. If
     * serialisation fails, the error is logged and the status is sent with no body.
     */
    private Response logExitThird(RestLogInfo logInfo)
    {
        VsmUtil.getInstance().releaseApiInvoke(logInfo.getApiName());
        
        RestUtil.processSysLog(logInfo.getRequestMsg(), logInfo.getResponseCode(), logInfo.getResponseMsg());
        String[] params = {logInfo.getTerminalIp(), logInfo.getUserName(), logInfo.getOperation(), logInfo.getTarget()};
        String[] detailPara = {logInfo.getUrl(), logInfo.getJson(), logInfo.getResponseDetail()};
        RestUtil.processOpeLogByTarget(detailPara, logInfo.getResponseCode(), params, logInfo.isTargetLocal());
        
        ResponseBuilder responseBuilder = Response.ok();
        responseBuilder = responseBuilder.status(logInfo.getResponseCode());
        Map<String, String> responseObj = new HashMap<>();
        responseObj.put("errorCode", logInfo.getResponseCode() + "");
        responseObj.put("errorMsg", logInfo.getResponseMsg());
        try
        {
            responseBuilder.entity(JSONUtil.getInstance().toJSON(responseObj));
        }
        catch (IOException e)
        {
            logger.error("logExitThird obj to json error obj : " + responseObj);
        }
        return responseBuilder.build();
    }
    private static class MyTypeReference<T> extends TypeReference<T> {

        public MyTypeReference() {
            super();
        }
    }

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
            return responseBuilder.build();
        }
        logger.info("deleteZoneIpWithMask : is Legal Token" + requestMsg);
        String zoneNameInfo = null;
        try {
            // Every exit after this point must release the invoke slot taken here, which is why
            // each return goes through noOpeLogExit, logExitThird or an explicit releaseApiInvoke.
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
                            ServiceContext.getInstance().getService("aticDeviceService", AticDeviceServiceImpl.class);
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
    
    
    /**
     * Rollback of the source zone: on each reachable device the zone's address is undone and then
     * re-added. Failures are only logged, so one bad device does not stop the others from being
     * restored.
     */
    private  void back(List<ZoneDeviceForm> srouceZoneDevicelist,String sourceZoneName,ZoneIpForm zoneIptemp,AticDeviceServiceImpl aticDeviceService,boolean isIpv4)
    {

        String cmdUndo = isIpv4 ? "undo ip address " : "undo ipv6 address ";
        String cmdDo = isIpv4 ? "ip address " : "ipv6 address ";
        for (ZoneDeviceForm deviceForm : srouceZoneDevicelist)
        {
            TelnetPara telnetPara = aticDeviceService.getDeviceTelnetPara(deviceForm.getDeviceId());
            AticDevice aticDevice = aticDeviceService.getDeviceByMoid(deviceForm.getDeviceId());
            
            // Devices that cannot be found, that have no telnet parameters, or that are of type 8
            // or 9 are skipped; they are neither configured nor rolled back.
            if (null == aticDevice || telnetPara==null
                || 8 == aticDevice.getDeviceType()
                || 9 == aticDevice.getDeviceType())
            {
                // 跳过不存在、无连接参数或类型为8、9的设备
                continue;
            }
                
            ExcmdConnectUtil excmdConnectUtil = null;
            
            try
            {
                excmdConnectUtil = ExcmdConnectionPool.getInstance()
                    .getExcmdConnectUtil(telnetPara);
                
                List<String> cmdSys = new ArrayList<>();
                cmdSys.add("sys");
                cmdSys.add("ddos-zone name "+sourceZoneName);
                
                List<String> cmdIp = new ArrayList<>();
                cmdIp.add(cmdUndo + zoneIptemp.getStartIp() + " " + zoneIptemp.getMask());
                cmdIp.add(cmdDo + zoneIptemp.getStartIp() + " " + zoneIptemp.getMask());
                List<String> resultList;
                // "sys" and the zone selection are sent first, so the address commands that follow
                // run in that zone's context. Only the result of the address commands is checked.
                resultList=CmdUtil.execCmds(excmdConnectUtil, cmdSys,true);
                logger.info("info : back move source action error, zone name :" + resultList.toString() );

                resultList=CmdUtil.execCmds(excmdConnectUtil, cmdIp,false);
                logger.info("info : back move source action error, zone name :" + resultList.toString() );
                
                
                Boolean flag = VsmUtil.getInstance().checkCmdResult(resultList);
                if(!flag)
                {
                    logger.error("err : back move source action error, zone name :" + AticUtil.getcleanedMessage(sourceZoneName)+" zone ip :"+zoneIptemp.getStartIp() );
                    logger.error("err : back move source action error, zone name :" + resultList.toString() );
                }
            }
            catch (LegoCheckedException e)
            {
                // 如果发生错误记录错误
                logger.error("back move source action error, zone name :" + AticUtil.getcleanedMessage(sourceZoneName)+" zone ip :"+zoneIptemp.getStartIp() +" "+ e.getMessage());
                // Keeps going with the remaining devices; a rollback never rethrows.
                continue;
            }
            finally
            {
                ExcmdConnectionPool.getInstance().excmdConnectionRelease(
                    aticDevice.getMoId(), excmdConnectUtil);
            }
            
        }

    
        
    }
    
    /**
     * Rollback of the destination zone: on each reachable device the address is undone. Like
     * back(), it only logs failures and never throws.
     */
    private  void remove(List<ZoneDeviceForm> destZoneDevicelist,String destZoneName,ZoneIpForm zoneIptemp,AticDeviceServiceImpl aticDeviceService,boolean isIpv4)
    {

        String cmdUndo = isIpv4 ? "undo ip address " : "undo ipv6 address ";
        for (ZoneDeviceForm deviceForm : destZoneDevicelist)
        {
            TelnetPara telnetPara = aticDeviceService.getDeviceTelnetPara(deviceForm.getDeviceId());
            AticDevice aticDevice = aticDeviceService.getDeviceByMoid(deviceForm.getDeviceId());
            
            if (null == aticDevice || telnetPara==null
                || 8 == aticDevice.getDeviceType()
                || 9 == aticDevice.getDeviceType())
            {
                // 跳过不存在、无连接参数或类型为8、9的设备
                continue;
            }
                
            ExcmdConnectUtil excmdConnectUtil = null;
            
            try
            {
                excmdConnectUtil = ExcmdConnectionPool.getInstance()
                    .getExcmdConnectUtil(telnetPara);
                
                List<String> cmdSys = new ArrayList<>();
                cmdSys.add("sys");
                cmdSys.add("ddos-zone name "+destZoneName);
                
                List<String> cmdIp = new ArrayList<>();
                cmdIp.add(cmdUndo + zoneIptemp.getStartIp() + " " + zoneIptemp.getMask());
                List<String> resultList;
                resultList=CmdUtil.execCmds(excmdConnectUtil, cmdSys,true);
                logger.info("info : back move destination action error, zone name :" + resultList.toString() );

                resultList=CmdUtil.execCmds(excmdConnectUtil, cmdIp,false);
                logger.info("info : back move destination action error, zone name :" + resultList.toString() );
                
                Boolean flag = VsmUtil.getInstance().checkCmdResult(resultList);
                if(!flag)
                {
                    logger.error("err : back move destination action error, zone name :" + AticUtil.getcleanedMessage(destZoneName)+" zone ip :"+zoneIptemp.getStartIp() );
                    logger.error("err : back move destination action error, zone name :" + resultList.toString() );
                }
            }
            catch (LegoCheckedException e)
            {
                // 如果发生错误记录错误
                logger.error("err : back move destination action error, zone name :" + AticUtil.getcleanedMessage(destZoneName)+" zone ip :"+zoneIptemp.getStartIp() +" "+ e.getMessage());
                continue;
            }
            finally
            {
                ExcmdConnectionPool.getInstance().excmdConnectionRelease(
                    aticDevice.getMoId(), excmdConnectUtil);
            }
            
        }

    
        
    }
    
    
    /**
     * 移动,源保护域删除ip，目的保护域添加ip
     */
    private  void move(List<ZoneDeviceForm> srouceZoneDevicelist,String sourceZoneName, List<ZoneDeviceForm> destZoneDevicelist,String destZoneName,ZoneIpForm zoneIptemp,boolean isIpv4)
    {
        // The undo and do prefixes differ only by "ipv6", so the same command lists serve both
        // address families. With isIpv4 false, a start IP of 2001::1 and a mask of 64 the command
        // becomes "undo ipv6 address 2001::1 64".
        String cmdUndo = isIpv4 ? "undo ip address " : "undo ipv6 address ";
        String cmdDo = isIpv4 ? "ip address " : "ipv6 address ";
        AticDeviceServiceImpl aticDeviceService = ServiceContext.getInstance().getService("aticDeviceService", AticDeviceServiceImpl.class);
        /*
         * 源保护域删除ip
         */
        for (ZoneDeviceForm deviceForm : srouceZoneDevicelist)
        {
            TelnetPara telnetPara = aticDeviceService.getDeviceTelnetPara(deviceForm.getDeviceId());
            AticDevice aticDevice = aticDeviceService.getDeviceByMoid(deviceForm.getDeviceId());
            
            if (null == aticDevice || telnetPara==null
                || 8 == aticDevice.getDeviceType()
                || 9 == aticDevice.getDeviceType())
            {
                // 跳过不存在、无连接参数或类型为8、9的设备
                continue;
            }
                
            ExcmdConnectUtil excmdConnectUtil = null;
            
            try
            {
                excmdConnectUtil = ExcmdConnectionPool.getInstance()
                    .getExcmdConnectUtil(telnetPara);
                
                List<String> cmdSys = new ArrayList<>();
                cmdSys.add("sys");
                cmdSys.add("ddos-zone name "+sourceZoneName);
                
                List<String> cmdIp = new ArrayList<>();
                cmdIp.add(cmdUndo+zoneIptemp.getStartIp() + " " + zoneIptemp.getMask());
                
                List<String> result=null;
                result=CmdUtil.execCmds(excmdConnectUtil, cmdSys,true);
                result = CmdUtil.execCmds(excmdConnectUtil, cmdIp,false);
                
                Boolean flag = VsmUtil.getInstance().checkCmdResult(result);
                if(!flag)
                {
                    logger.error("err : move source action error, zone name :" + AticUtil.getcleanedMessage(sourceZoneName)+" zone ip :"+zoneIptemp.getStartIp());
                    /*
                     * 本设备下发失败，回退之前删除的
                     */
                    back(srouceZoneDevicelist, sourceZoneName, zoneIptemp, aticDeviceService, isIpv4);
                    // 向上处理
                    throw new LegoCheckedException(630005L);
                }
            }
            catch (LegoCheckedException e)
            {
                // 如果发生错误记录错误
                logger.error("move source action error, zone name :" + AticUtil.getcleanedMessage(sourceZoneName)+" zone ip :"+zoneIptemp.getStartIp()+" "+ e.getMessage());
                /*
                 * 本设备下发失败，回退之前删除的
                 */
                back(srouceZoneDevicelist, sourceZoneName, zoneIptemp, aticDeviceService, isIpv4);
                // 向上处理
                throw new LegoCheckedException(e.getErrorCode());
            }
            finally
            {
                // The connection is released even after continue or throw. When
                // getExcmdConnectUtil throws, null is passed back to the pool.
                ExcmdConnectionPool.getInstance().excmdConnectionRelease(
                    aticDevice.getMoId(), excmdConnectUtil);
            }
            
        }
        /*
         * 目的保护域添加ip
         */
        for (ZoneDeviceForm deviceForm : destZoneDevicelist)
        {
            TelnetPara telnetPara = aticDeviceService.getDeviceTelnetPara(deviceForm.getDeviceId());
            AticDevice aticDevice = aticDeviceService.getDeviceByMoid(deviceForm.getDeviceId());
            
            if (null == aticDevice || telnetPara==null
                || 8 == aticDevice.getDeviceType()
                || 9 == aticDevice.getDeviceType())
            {
                // 跳过不存在、无连接参数或类型为8、9的设备
                continue;
            }
                
            ExcmdConnectUtil excmdConnectUtil = null;
            
            try
            {
                excmdConnectUtil = ExcmdConnectionPool.getInstance()
                    .getExcmdConnectUtil(telnetPara);
                
                List<String> cmdSys = new ArrayList<>();
                cmdSys.add("sys");
                cmdSys.add("ddos-zone name "+destZoneName);
                
                List<String> cmdIp = new ArrayList<>();
                cmdIp.add(cmdUndo + zoneIptemp.getStartIp() + " " + zoneIptemp.getMask());
                cmdIp.add(cmdDo + zoneIptemp.getStartIp() + " " + zoneIptemp.getMask());
                
                List<String> result=null;
                result=CmdUtil.execCmds(excmdConnectUtil, cmdSys,true);
                result = CmdUtil.execCmds(excmdConnectUtil, cmdIp,false);
                
                Boolean flag = VsmUtil.getInstance().checkCmdResult(result);
                if(!flag)
                {
                    logger.error("err : move destination action error, zone name :" + AticUtil.getcleanedMessage(destZoneName)+" zone ip :"+zoneIptemp.getStartIp() );
                    /*
                     * 本设备下发失败，回退之前删除的
                     */
                    remove(destZoneDevicelist, destZoneName, zoneIptemp, aticDeviceService, isIpv4);
                    // The destination is cleaned up first, so that the address is never held by
                    // both zones once the source has been restored.
                    back(srouceZoneDevicelist, sourceZoneName, zoneIptemp, aticDeviceService, isIpv4);
                    // 向上处理
                    throw new LegoCheckedException(630005L);
                }
            }
            catch (LegoCheckedException e)
            {
                // 如果发生错误记录错误
                logger.error("move destination action error, zone name :" + AticUtil.getcleanedMessage(destZoneName)+" zone ip :"+zoneIptemp.getStartIp()+" "+e.getMessage());
                /*
                 * 本设备下发失败，回退之前删的
                 */
                remove(destZoneDevicelist, destZoneName, zoneIptemp, aticDeviceService, isIpv4);
                back(srouceZoneDevicelist, sourceZoneName, zoneIptemp, aticDeviceService, isIpv4);
                // 向上处理
                throw new LegoCheckedException(e.getErrorCode());
            }
            finally
            {
                ExcmdConnectionPool.getInstance().excmdConnectionRelease(
                    aticDevice.getMoId(), excmdConnectUtil);
            }
            
        }
    }

    /**
     * Builds the {"errorCode","errorMsg"} body. If serialization fails the entity is left unset
     * and only a log entry is written.
     */
    private void generateResponseJson(Response.ResponseBuilder responseBuilder, int responseCode, String responseMsg)
    {
        Map<String, String> responseObj = new HashMap<String, String>();
        responseObj.put("errorCode", responseCode + "");
        responseObj.put("errorMsg", responseMsg);

        try
        {
            String json = JSONUtil.getInstance().toJSON(responseObj);
            responseBuilder.entity(json);
        }
        catch (IOException e)
        {
            logger.error("logExitThird obj to json error obj : " + responseObj + " "
                + e.getMessage());
        }
    }

    /**
     * The mask must lie in 0..32 for "ipv4" and in 0..128 for "ipv6". Any other type string is
     * accepted without a range check. Negative values fail the digit pattern and are rejected as
     * non-numeric.
     */
    private static void checkMask(int subnetmask, String type) {
        String numReg = "([0-9]\\d*)";
        Pattern p = Pattern.compile(numReg);
        Matcher m = p.matcher(String.valueOf(subnetmask));
        if (m.matches()) {
            if ("ipv4".equals(type) && (subnetmask > 32 || subnetmask < 0)) {
                throw new IllegalArgumentException("the subnetmask of ipv4 is must smaller than 32 and bigger than 0.");
            }
            else if ("ipv6".equals(type) && (subnetmask > 128 || subnetmask < 0)) {
                throw new IllegalArgumentException("the subnetmask of ipv6 is must smaller than 128 and bigger than 0.");
            }
        } else {
            throw new IllegalArgumentException("the subnetmask of ip is must number type.");
        }
    }

    @Override
    @GET
    @Path("/zone/location")
    @Produces("application/json")
    @Consumes("application/json")
    public Response queryAllLocationPolicy() {
        
        Response.ResponseBuilder responseBuilder = Response.ok();
        HttpServletRequest request = ServletActionContext.getRequest();
        // A null or empty user name means the token check failed, and the request gets 412 before
        // any other work is done.
        String userName = RestAuthUtil.isLegalToken(request, "ddos/zone/location");
        String requestMsg = "query all zone's location policy. restful request is null.";
        String url = "null";
        if (null != request) {
            url = RestAuthUtil.getRequestURL(request, "ddos/zone/location");
            requestMsg = "restful request url : " + url + ".";
        }
        
        int responseCode = 500;
        if(AticUtil.isNull(userName)) {
            responseCode = 412;
            String responseMsg = "illegal token.";
            RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
            responseBuilder = responseBuilder.status(responseCode);
            responseBuilder.entity(responseMsg);
            return responseBuilder.build();
        }
        
        // "admin" skips the operation check; every other user needs operation 2201. A null
        // operation list is refused with 455.
        boolean isAdmin = "admin".equals(userName);
        if (!isAdmin) {
            List<Long> operationIds = permissionService.queryUserOperationId(userName);
            if (null == operationIds || !operationIds.contains(2201L)) {
                String responseMsg = "current user can not query all location policy.";
                responseCode = 455;
                RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
                responseBuilder = responseBuilder.status(responseCode);
                responseBuilder.entity(responseMsg);
                return responseBuilder.build();
            }
        }
        
        IZoneService zoneService = ServiceContext.getInstance().getService("zoneService", IZoneService.class);
        IUserMgr userMgr = ZoneReferUtil.getUserMgr();
        // Assumes that a user who passed the token check exists in the user manager; a missing
        // user would throw here.
        long userId = userMgr.getUserInfoByName(userName).getId();
        List<ZoneInfoForm> zoneInfoForms = zoneService.getAll(userId, isAdmin);
        
        List<Long> zoneIdList = new ArrayList<Long>();
        for (ZoneInfoForm zoneInfo : zoneInfoForms) {
            zoneIdList.add(zoneInfo.getZoneId());
        }
        
        try
        {
            // Any zone on a device the user may not manage ends the request with the error
            // response built from the exception.
            checkDevicePermissionByUserName(userName, zoneIdList);
        }
        catch (LegoCheckedException e)
        {
            return buildErrorResponse(responseBuilder, requestMsg, e);
        }
        
        
        IZoneIpLocationService zoneIpLocationService = ServiceContext.getInstance().getService("zoneIpLocationService", IZoneIpLocationService.class);
        List<ZoneIpLocationForm> allIpLocation = zoneIpLocationService.getAll();
        
        IZoneDeviceDeployStatusService zoneDeviceDeployStatusService = ServiceContext.getInstance().getService("zoneDeviceDeployStatusService", IZoneDeviceDeployStatusService.class);
        List<ZoneDeviceDeployStatusForm> allStatus = zoneDeviceDeployStatusService.getAllStatus();
        
        String responseMsg;
        String json = null;
        try {
            json = assemblyAllLocationPolicyJson(zoneInfoForms, allIpLocation, allStatus);
        } catch (IOException e) {
            responseMsg = "json format error";
            responseCode = 500;
            // log
            RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
            // response
            responseBuilder = responseBuilder.status(responseCode);
            responseBuilder.entity(responseMsg);
            
            logger.error("json format error ");
            
            return responseBuilder.build();
        }
        
        // success
        responseMsg = "";
        responseCode = 200;
        // log
        RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
        // response
        responseBuilder = responseBuilder.status(responseCode);
        responseBuilder.entity(json);
        return responseBuilder.build();
    }

    private String assemblyAllLocationPolicyJson(List<ZoneInfoForm> zones, List<ZoneIpLocationForm> locations, List<ZoneDeviceDeployStatusForm> statuses) throws IOException
    {
        ZoneLocationInfos infos = new ZoneLocationInfos();
        IpLocationInfo locationInfo = null;
        ZoneLocationInfo info = null;
        List<IpLocationInfo> locationList = null;
        List<ZoneLocationInfo> zoneLocationInfoList = new ArrayList<ZoneLocationInfo>();
        IZonePolicyApplyService service = ServiceContext.getInstance().getService("zonePolicyApplyService", IZonePolicyApplyService.class);
        for (ZoneInfoForm zone : zones) {
            info = new ZoneLocationInfo();
            locationList = new ArrayList<>();
            List<ZoneModifyDetailForm> zoneModifyDetail = service.getZoneModifyDetail(zone.getZoneId());
            boolean partSuccess = false;
            if(null!=zoneModifyDetail) {
                for (ZoneModifyDetailForm zoneModifyDetailForm : zoneModifyDetail) {
                    // A pending location-change detail means the last apply did not fully finish,
                    // so the zone stays "failure" without looking at the device statuses.
                    if("com.hs.vsm.secservice.ddos.policy.zonepolicy.zoneiplocation.info.changed".equals(zoneModifyDetailForm.getModifyDetail())) {
                        partSuccess = true;
                        break;
                    }
                }
            }
            info.setDeployStatus("failure");
            // The status starts as failure and becomes success only when no location change is
            // pending and at least one deploy status exists; an empty or null status list leaves
            // the zone reported as failure.
            if(!partSuccess && null!=statuses && !statuses.isEmpty()) {
                info.setDeployStatus("success");
                for (ZoneDeviceDeployStatusForm status : statuses) {
                    // A status marks the zone as failed only when it belongs to this zone, has
                    // deploy type 1 and carries error key lego.err.630005; the 631045 test can
                    // never be true alongside the 630005 test, so in effect only 630005 counts.
                    if(zone.getZoneId().equals(status.getZoneId())
                            && status.getDeployType() == 1
                            && !"lego.err.631045".equalsIgnoreCase(status.getErrorMsgKey())
                            && "lego.err.630005".equalsIgnoreCase(status.getErrorMsgKey())
                            ) {
                        info.setDeployStatus("failure");
                        break;
                    }
                }
            }
            for (ZoneIpLocationForm location : locations) {
                // Zone ids are compared with ==, so the match holds only when both getters return
                // equal values under ==; for boxed Long values this depends on identity rather
                // than numeric value, unlike the equals test used for the statuses above.
                if(zone.getZoneId()==location.getZoneId()) {
                    locationInfo = new IpLocationInfo();
                    String state = "pass";
                    // Action 3 is reported as "limit" together with its threshold, action 2 as
                    // "block", and anything else as "pass". getLocationLimit must be non-null when
                    // the action is 3.
                    if(location.getLocationAction().intValue() == 3) {
                        state = "limit";
                        locationInfo.setThreshold(location.getLocationLimit().toString());
                    }
                    else if(location.getLocationAction().intValue() == 2) {
                        state = "block";
                    }
                    // The location named "OtherLocation" is reported as "other"; every other name
                    // is passed through unchanged.
                    if("OtherLocation".equals(location.getLocationNameEn())) {
                        locationInfo.setDeployLocation("other");
                    }
                    else {
                        locationInfo.setDeployLocation(location.getLocationNameEn());
                    }
                    locationInfo.setBolckState(state);
                    locationList.add(locationInfo);
                }
            }
            info.setZoneAccount(zone.getZoneName());
            info.setZones(locationList);
            zoneLocationInfoList.add(info);
        }
        // The total is the number of zones the user can see, including zones that have no location
        // entries, whose zones list is then empty.
        infos.setTotal(zones.size());
        infos.setZones(zoneLocationInfoList);
        String json = JSONUtil.getInstance().toJSON(infos);
        return json;
    }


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

    /**
     * <p>
     * Description:transform ZoneUdpBlockInfo to RestUdpPolicyInfo<br>
     * </p>
     */
    private void transformDataToInfo(List<ZoneUdpBlockInfo> udpList,
            List<RestUdpPolicyInfo> list) {
        // These locals are reused across iterations. deployState, udpBlock and the split arrays
        // are reassigned per zone before use, so stale values from a previous zone are not read.
        RestUdpPolicyInfo info = null;
        String udpBlock = "anomaly";
        String deployState = "";
        String[] statu = null;
        String[] blocks = null;

        for (ZoneUdpBlockInfo zoneUdpBlockInfo : udpList) {
            info = new RestUdpPolicyInfo();
            info.setZoneAccount(zoneUdpBlockInfo.getZoneName());
            info.setDetail("");
            // The info is added before its fields are settled, so every zone yields exactly one
            // entry even when its data is invalid. Later branches mutate the object already in the
            // list.
            list.add(info);
            boolean state = true;

            // 用deployState字段来做判断
            deployState = zoneUdpBlockInfo.getDeployState();
            if ((null == deployState) || deployState.trim().isEmpty()) {
                state = false;
            } else {
                deployState = deployState.trim();
                statu = deployState.split(",");
                for (String string : statu) {
                    state = string.matches("[0-2]");
                    if (!state) {
                        break;
                    }
                }

                // Every deploy state is now a single digit 0-2. Any "0" or "2" anywhere marks the
                // zone not deployed or failed, and the UDP state is then not read. Only an all-"1"
                // list goes on to the block check. For example, "1,1" continues and "1,2" reports
                // anomaly.
                if (state) {
                    if ((deployState.indexOf("2") > -1)
                            || (deployState.indexOf("0") > -1)) {
                        info.setUdpBlock("anomaly");
                        info.setDetail(
                                "zone not deployment or deployment error");
                    } else {
                        // 获取到UDP信息
                        udpBlock = zoneUdpBlockInfo.getUdpBlock();
                        if ((null == udpBlock) || udpBlock.trim().isEmpty()) {
                            state = false;
                        } else {
                            udpBlock = udpBlock.trim();
                            blocks = udpBlock.split(",");
                            for (String string : blocks) {
                                state = string.trim().matches("[0-1]");
                                if (!state) {
                                    break;
                                }
                            }

                            if (state) {
                                // 判断一下UDP的状态是不是一致,不一致标记为其他
                                if (-1 == udpBlock.indexOf("0")) {
                                    info.setUdpBlock("block");
                                } else if (-1 == udpBlock.indexOf("1")) {
                                    info.setUdpBlock("unblock");
                                } else {
                                    StringBuffer detail = new StringBuffer("");
                                    info.setUdpBlock("other");

                                    String[] ipAddresss = zoneUdpBlockInfo
                                            .getIpAddress().split(",");

                                    // Walks blocks by index into ipAddresss, so it assumes the IP
                                    // list has at least as many comma-separated entries as
                                    // udpBlock. For "1,0" with "a,b" the detail becomes "b  is
                                    // unblock". Only untrimmed "0" entries are matched, although
                                    // validation above trimmed each one.
                                    for (int i = 0; i < blocks.length; i++) {
                                        if ("0".equals(blocks[i])) {
                                            detail.append(
                                                    ipAddresss[i] + " ");
                                        }
                                    }
                                    info.setDetail(
                                            detail.toString() + " is unblock");
                                }
                            }
                        }
                    }
                }
            }

            // Reached when deployState or udpBlock is empty or holds a value outside its allowed
            // digits. This overrides any partial result, since udpBlock and detail are reset here.
            if (!state) {
                info.setUdpBlock("anomaly");
                info.setDetail("db data error");
            }
        }
    }



    @Override
    @PUT
    @Path("/zone/updateZoneUDPPolicy")
    @Produces("application/json")
    @Consumes("application/json")
    public Response updateZoneUDPPolicy(String json) {
        RestLogInfo logInfo = new RestLogInfo();
        logInfo.setApiName("updateZoneUDPPolicy");
        String responseMsg = "";
        // step1. token check
        HttpServletRequest request = ServletActionContext.getRequest();
        String userName = RestAuthUtil
                .isLegalToken(request, "ddos/zone/" + logInfo.getApiName());
        // step2. concurrent count check
        Response response = this.checkTokenAndConcurrent(request, userName,
                json, logInfo, "atic.restful.update.zone");
        if (null != response) {
            return response;
        }
        // step3. user operation check
        boolean isAdmin = "admin".equals(userName);
        if (!isAdmin) {
            List<Long> operationIds = this.permissionService
                    .queryUserOperationId(userName);
            // A non-admin needs both operation ids 2206 and 2202. A null list or missing either id
            // is rejected with 455.
            if ((null == operationIds)
                    || (!operationIds.contains(2206L) || !operationIds
                            .contains(2202L))) {
                responseMsg = "current user can not update zone udp policy.";
                int responseCode = 455;
                logInfo.setResponseMsg(responseMsg);
                logInfo.setResponseCode(responseCode);
                return this.noOpeLogInfoExit(logInfo, null);
            }
        }

        // step4. parameters check
        int responseCode = 500;
        Map<String, String> paramsMap = null;
        try {
            this.checkJson(json);

            paramsMap = JSONUtil.getInstance().fromJSON(
                    json, new MyTypeReference<Map<String, String>>());
        } catch (Exception e) {
            responseMsg = "param  or request  error";
            responseCode = 400;
            logger.error("json format error. json string is " + json + " "
                    + e.getMessage());
            logInfo.setResponseMsg(responseMsg);
            logInfo.setResponseCode(responseCode);
            return this.noOpeLogInfoExit(logInfo, null);
        }
        // Parsing can succeed yet yield null, for example for a literal JSON null body, so this is
        // checked separately from the parse exception.
        if (null == paramsMap) {
            responseMsg = "param JSON is null";
            responseCode = 400;
            logger.error("json format error. json string is " + json);
            logInfo.setResponseMsg(responseMsg);
            logInfo.setResponseCode(responseCode);
            return this.noOpeLogInfoExit(logInfo, null);
        }

        CommonResult<ZoneInfoForm> commonResult = this
                .checkUdpUpdateParams(paramsMap);
        // checkUdpUpdateParams returns 200 only with a resolved zone in the content. Any other
        // code carries its own message and status straight to the client.
        if (200 != commonResult.getCode()) {
            logger.error(
                    "updateZoneUDPPolicy. " + commonResult.getMessage());
            responseMsg = commonResult.getMessage();
            responseCode = commonResult.getCode();
            logInfo.setResponseMsg(responseMsg);
            logInfo.setResponseCode(responseCode);
            return this.noOpeLogInfoExit(logInfo, null);
        }
        ZoneInfoForm zoneForm = commonResult.getContent();

        // step4.1 log target
        logInfo.setTarget(zoneForm.getZoneName());
        logInfo.setTargetLocal(false);

        // step5. check resources privilege
        if (!isAdmin) {
            List<Long> moIdList = new ArrayList<Long>();
            moIdList.add(zoneForm.getMoId());
            try {
                IUserMgr userMgr = ZoneReferUtil.getUserMgr();
                long userId = userMgr.getUserInfoByName(userName).getId();
                BisUtil.checkRestfulUserSecurity(moIdList, userId, isAdmin);
            } catch (LegoCheckedException e) {
                // 630114 means the zone's resources are not assigned to the user, and 570506 means
                // the backing service could not be reached. Other codes are mapped by
                // buildErrorResponse.
                if (630114L == e
                        .getErrorCode()) {
                    responseCode = 455;
                    responseMsg = "The current user does not have the resources for this zone.";
                    logInfo.setResponseMsg(responseMsg);
                    logInfo.setResponseCode(responseCode);
                    return this.noOpeLogInfoExit(logInfo, null);
                } else if (570506L == e
                        .getErrorCode()) {
                    responseCode = 500;
                    responseMsg = "Unable to get the service published in the background.";
                    logInfo.setResponseMsg(responseMsg);
                    logInfo.setResponseCode(responseCode);
                    return this.noOpeLogInfoExit(logInfo, null);
                } else {
                    return this.buildErrorResponse(logInfo, e);
                }
            }

            // step5.1 device permission check
            List<Long> zoneIdList = new ArrayList<Long>();
            zoneIdList.add(zoneForm.getZoneId());
            try {
                this.checkDevicePermissionByUserName(userName, zoneIdList);
            } catch (LegoCheckedException e) {
                return this.buildErrorResponse(logInfo, e);
            }
        }

        // step6.update UDP policy
        boolean updateFlag = false;
        try {
            // step6.1 handle UDP policy
            updateFlag = this.handleUDPPolicy(paramsMap, zoneForm);
            if (!updateFlag) {
                responseCode = 500;
                responseMsg = "update zone UDP-Policy  fail.";
            }
        } catch (LegoCheckedException e) {
            logger.error("Exception :" + e.getMessage());
            // 630154 is mapped to 423 so a concurrent edit of the same zone is reported as a lock
            // rather than a server error.
            if (e.getErrorCode() == 630154L) {
                responseCode = 423;
                responseMsg = "Another administrator is operating this Zone.";
            } else {
                responseCode = 500;
                responseMsg = "update zone UDP-Policy error.";
            }
        }
        logger.info("update zone UDP-Policy over. ");

        // Deployment runs only after the policy was stored, so a failed or empty update never
        // pushes configuration to devices.
        if (!updateFlag) {
            logger.error("update zone UDP-Policy fail.");
            logInfo.setResponseMsg(responseMsg);
            logInfo.setResponseCode(responseCode);
            logInfo.setResponseDetail(String.valueOf(responseCode));
            return this.logExitReturnInfo(logInfo, null);
        }

        // step7.deploy just Zone Udp policy
        IZonePolicyMgrService zonePolicyMgrService = ZoneReferUtil
                .getZonePolicyMgrService();
        List<Long> zoneIdList = new ArrayList<Long>();
        zoneIdList.add(zoneForm.getZoneId());
        // zone_name is taken from the request rather than the form, and is used only for messages.
        String zoneAccount = paramsMap.get("zone_name");
        RestfuResult result = this.deployZoneUdp(zonePolicyMgrService,
                zoneIdList, zoneAccount);
        if (200 != result.getCode()) {
            logger.error("updateZoneUDPPolicy. " + result.getMessage());
            responseCode = result.getCode();
            responseMsg = "updateZoneUDPPolicy. " + result.getMessage();
            logInfo.setResponseMsg(responseMsg);
            logInfo.setResponseCode(responseCode);
            logInfo.setResponseDetail(responseCode + " " + responseMsg);
            return this.logExitReturnInfo(logInfo, null);
        }

        // step8. query deploy status
        List<ZoneDeviceDeployStatusForm> listResult = zonePolicyMgrService
                .queryAllDeployResultByZoneId(zoneForm.getZoneId());
        Map<String, String> map = this.deployStatus(listResult, zoneAccount);
        // Translates the deploy status flag into a response code: 0 keeps 200, while 1, 2, 3 and 4
        // map to 508, 509, 507 and 510. An absent or unknown flag also keeps 200 but leaves the
        // message from deployZoneUdp unchanged.
        if (("0").equals(map.get("flag"))) {
            result.setMessage("success!");
        } else if (("1").equals(map.get("flag"))) {
            result.setCode(508);
            result.setMessage(map.get("responseMsg"));
        } else if (("2").equals(map.get("flag"))) {
            result.setCode(509);
            result.setMessage(map.get("responseMsg"));
        } else if (("3").equals(map.get("flag"))) {
            result.setCode(507);
            result.setMessage(map.get("responseMsg"));
        } else if (("4").equals(map.get("flag"))) {
            result.setCode(510);
            result.setMessage(map.get("responseMsg"));
        }
        logger.info("updateZoneUDPPolicy. " + result.getMessage());

        responseCode = result.getCode();
        responseMsg = result.getMessage();
        logInfo.setResponseMsg(responseMsg);
        logInfo.setResponseCode(responseCode);
        logInfo.setResponseDetail(responseCode + " " + result.getMessage());
        return this.logExitReturnInfo(logInfo, null);
    }


    /**
     * Description: deploy the zone UDP policy and report the result<br>
     */
    private RestfuResult deployZoneUdp(
            IZonePolicyMgrService zonePolicyMgrService, List<Long> zoneIdList,
            String zoneAccount) {
        // Starts at 200 and is downgraded to 507 on any failure, so callers test only the code.
        RestfuResult result = new RestfuResult();
        result.setCode(200);
        try {
            List<String> features = this
                    .initFeatures("updateZoneUDPPolicy");
            zonePolicyMgrService.deployInRest(zoneIdList, features, null);
        } catch (LegoCheckedException e) {
            // The error code is turned into an English message key so the REST client gets text
            // independent of the server locale.
            String errorMsg = AticUtil.getText(
                    "lego.err." + e.getErrorCode(),
                    new Locale("en"));
            String responseMsg = "ZoneUdpPolicy."
                    + " deploy failed. zoneAccount is " + zoneAccount
                    + "; error message is : " + errorMsg;
            logger.error(responseMsg + e.getMessage());
            result.setCode(507);
            result.setMessage(errorMsg);
        } catch (Exception e) {
            logger.error("ZoneUdpPolicy. " + "deploy failed. zoneAccount is "
                    + zoneAccount + ". " + e.getMessage());
            result.setCode(507);
            result.setMessage(
                    "ATIC inner error occurred while  deploy udpPolicy.");
        }

        return result;
    }

    /**
     * <p>
     * Description: for update zone UDP policy<br>
     * </p>
     */
    private CommonResult<ZoneInfoForm> checkUdpUpdateParams(
            final Map<String, String> params) {
        CommonResult<ZoneInfoForm> result = new CommonResult<ZoneInfoForm>();
        result.setCode(200);
        // Exactly two keys are accepted, so extra fields are rejected rather than ignored.
        if (2 != params.size()) {
            result.setCode(400);
            result.setMessage("params size  can only be 2 !");
            return result;
        }
        if (params.containsKey("zone_name")
                && params.containsKey("udp_block")) {
            String zoneAccount = params.get("zone_name");
            String block = params.get("udp_block");
            // The comparison is case-sensitive, so only the exact lowercase "block" or "unblock"
            // is allowed.
            if (!"block".equals(block)
                    && !"unblock".equals(block)) {
                result.setCode(400);
                result.setMessage("udp_block:[" + block
                        + "] is error, the value can only be block or unblock !");
                return result;
            }
            // Zone lookup runs only after the shape of the request is valid. Its result, including
            // the ZoneInfoForm, is returned as is.
            return this.checkZoneAccount(zoneAccount);
        }
        result.setCode(400);
        result.setMessage("params must contain: zone_name and udp_block!");
        return result;

    }

    /**
     * <p>
     * Description: handle udp policy<br>
     * </p>
     */
    private boolean handleUDPPolicy(final Map<String, String> params,
            final ZoneInfoForm zoneForm) {
        ZoneServiceForm zoneServiceForm = null;
        IZoneServiceService serviceService = ZoneReferUtil
                .getZoneServiceService();

        List<ZoneServiceForm> defaultServices = this
                .getDDOSDefaultZoneServiceForms(zoneForm);
        List<String> features = new ArrayList<String>();
        features.add(Constant.Feature.ServiceUdpDefendData.toString());
        UdpDefendPolicyForm udp = null;
        String block = params.get("udp_block");
        // With no default services the update is reported as failed. Otherwise true is returned
        // even if every service was skipped because it already had the requested state.
        if (!defaultServices.isEmpty()) {
            for (ZoneServiceForm service : defaultServices) {
                zoneServiceForm = serviceService.query(service.getPkid(),
                        features);
                // Services with no stored form or no UDP policy are skipped silently.
                udp = null == zoneServiceForm ? null
                        : zoneServiceForm.getUdpDefendPolicyForm();
                if (null != udp) {
                    if ("block".equals(block)) {
                        // A null UDP block flag counts as unblocked, so "unblock" skips it and
                        // "block" sets it to true.
                        if ((null != udp.getUdpBlock())
                                && udp.getUdpBlock()) {
                            continue;
                        } else {
                            udp.setUdpBlock(true);
                        }
                    } else {
                        if ((null == udp.getUdpBlock())
                                || !udp.getUdpBlock()) {
                            continue;
                        } else {
                            udp.setUdpBlock(false);
                        }
                    }

                    // Only services whose flag actually changed are written back.
                    serviceService.create(zoneServiceForm);
                }
            }
        } else {
            return false;
        }

        return true;
    }

    /**
     * <p>
     * Description:handle exceeding concurrency limit return response
     * info<br>
     * </p>
     */
    private Response handleOverAPInvokeLimitReturnInfo(
            final RestLogInfo logInfo) {
        // Same 423 status as the zone lock conflict; the message tells them apart.
        int responseCode = 423;
        String responseMsg = "exceed concurrent api call limit.";
        logInfo.setResponseCode(responseCode);
        logInfo.setResponseMsg(responseMsg);
        logInfo.setResponseDetail(responseCode + "," + responseMsg);
        return this.noOpeLogInfoExit(logInfo, null);
    }
    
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
            locationPolicyInfo = JSONUtil.getInstance().fromJSON(json, LocationPolicyInfo.class);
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
        IZoneDeviceDeployStatusService zoneDeviceDeployStatusService = ServiceContext.getInstance()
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

    /**
     * 
     * Judge whether the parameters in the json are legal.
     */
    private LocationPolicyResult checkJsonParams(LocationPolicyInfo locationPolicyInfo,
    		RestLogInfo logInfo){
    	
    	// Every failure path returns early with deployStatus "failure" and a detail message. Only
    	// a fully valid request reaches the "success" result at the end.
    	LocationPolicyResult locationPolicyResult = new LocationPolicyResult();
    	
    	String zoneAccount =locationPolicyInfo.getZoneAccount();
    	int responseCode = 200;
    	// The account must start with a letter and then hold only word characters, and it may not
    	// be exactly "default", "null" or "admin" or begin with "sig". For example, "zone_1"
    	// passes, while "1zone" and "signal" fail. The length limit of 32 is checked separately
    	// below.
    	String zoneAccoutReg = "^(?!default$)(?!null$)(?!sig.*$)(?!admin$)[a-zA-Z]{1}\\w*$";
    	if(AticUtil.isNull(zoneAccount)) {
    		logger.warn("zoneAccount is null!");
    	    locationPolicyResult.setZoneAccount(zoneAccount);
    	    locationPolicyResult.setDeployStatus("failure");
    	    locationPolicyResult.setDetail("zoneAccount is null");
    	    responseCode = 445;
    	    return locationPolicyResult;
    	} else if(!zoneAccount.matches(zoneAccoutReg) || zoneAccount.length()>32){
    		logger.warn("zoneAccount is illegal!");
    	    locationPolicyResult.setZoneAccount(zoneAccount);
    	    locationPolicyResult.setDeployStatus("failure");
    	    locationPolicyResult.setDetail("zoneAccount is illegal");
    	    responseCode = 445;
    	    return locationPolicyResult;
    	}
    	List<IpLocationInfo> zones = locationPolicyInfo.getZones();
    	// A null or empty zone list skips all per-zone checks, so only the account is validated.
    	if(null != zones && !zones.isEmpty()){
    		List<String> names = IpLocationUtil.getLocationNames();
    		// Validation stops at the first bad entry, and the result reports only that entry's
    		// problem.
    		for(IpLocationInfo ipLocationInfo : zones){
    			
    			String deployLocation = ipLocationInfo.getDeployLocation();
    			String blockState = ipLocationInfo.getBolckState();
    			String threshold = ipLocationInfo.getThreshold();
    			if(AticUtil.isNull(deployLocation)) {
    				logger.warn("deployLocation is null");
        		    locationPolicyResult.setZoneAccount(zoneAccount);
        		    locationPolicyResult.setDeployStatus("failure");
        		    locationPolicyResult.setDetail("deployLocation is null");
        		    responseCode = 404;
        		    return locationPolicyResult;
        		} else if(!deployLocation.equals("Other") && !names.contains(deployLocation)) {
        			logger.warn("deployLocation is not defaultLocation");
        		    locationPolicyResult.setZoneAccount(zoneAccount);
        		    locationPolicyResult.setDeployStatus("failure");
        		    locationPolicyResult.setDetail("deployLocation is not defaultLocation");
        		    responseCode = 404;
        		    return locationPolicyResult;
        		}
    			
    			if(AticUtil.isNull(blockState)) {
    				logger.warn("blockState is null");
        		    locationPolicyResult.setZoneAccount(zoneAccount);
        		    locationPolicyResult.setDeployStatus("failure");
        		    locationPolicyResult.setDetail("blockState is null");
        		    responseCode = 404;
        		    return locationPolicyResult;
        		} else if(!blockState.equals("block") && !blockState.equals("pass") && !blockState.equals("limit")) {
        			logger.warn("blockState is wrong");
        		    locationPolicyResult.setZoneAccount(zoneAccount);
        		    locationPolicyResult.setDeployStatus("failure");
        		    locationPolicyResult.setDetail("blockState is wrong");
        		    responseCode = 404;
        		    return locationPolicyResult;
        		}
    			
    			// The threshold is optional. When it is present, it must parse as a base-10 int
    			// within 1..10240, so "0", "10241" and "1.5" are all rejected.
    			if(null != threshold) {
    				int th = -1;
    				try{
    					th = Integer.parseInt(threshold);
    				}catch(NumberFormatException e) {
    		    	    logger.warn("threshold is wrong");
    		    	    locationPolicyResult.setZoneAccount(zoneAccount);
    		    	    locationPolicyResult.setDeployStatus("failure");
    		    	    locationPolicyResult.setDetail("threshold is wrong");
    		    	    responseCode = 404;
    		    	    return locationPolicyResult;
    				}
    				if(th < 1 || th > 10240) {
    					logger.warn("threshold is out of range");
    		    	    locationPolicyResult.setZoneAccount(zoneAccount);
    		    	    locationPolicyResult.setDeployStatus("failure");
    		    	    locationPolicyResult.setDetail("threshold is out of range");
    		    	    responseCode = 404;
    		    	    return locationPolicyResult;
    				}
    			}
    		}
    		
    	}
    	locationPolicyResult.setZoneAccount(zoneAccount);
    	locationPolicyResult.setDeployStatus("success");
	    locationPolicyResult.setDetail("");
	    responseCode = 200;
	    return locationPolicyResult;
    }
    /**
     * formatResult.
     */
    private String formatResult(LocationPolicyResult resultBean) {
        // An empty string is returned when serialisation fails. The failure is written to the
        // system log with code 500 rather than thrown.
        String jsonResult = "";
        try {
            jsonResult = JSONUtil.getInstance().toJSON(resultBean);
            logger.info("updateLocationPolicy response result :"+jsonResult);
        } catch (Exception e) {
            RestUtil.processSysLog("divert", 500, "convert the format from java to json  failed.", e);
            logger.error("updateLocationPolicy LocationPolicyResult convert the format from java to json  failed." + e.getMessage());
        }
        return jsonResult;
    }

    @Override
    @GET
    @Path("/zone/location/{zone_account}")
    @Produces("application/json")
    @Consumes("application/json")
	public Response queryLocation(@PathParam("zone_account") String zoneAccount) {
        
        Response.ResponseBuilder responseBuilder = Response.ok();
        
        
        HttpServletRequest request = ServletActionContext.getRequest();
        // The token is checked before the request is logged. A null or empty user name from this
        // call is answered with 412 before any zone lookup runs.
        String userName = RestAuthUtil.isLegalToken(request,"zone/location/"+zoneAccount);
        String requestMsg = "query One Zone. restful request is null."; 
        if (null != request){
            String url = RestAuthUtil.getRequestURL(request, "zone/location/" + zoneAccount);
            requestMsg = "restful request url : " + url + ".";
        }
        
        String responseMsg = ""; 
        int responseCode = 500;
        
        if (AticUtil.isNull(userName)) {
            responseCode = 412;
            RestUtil.processSysLog(requestMsg ,responseCode,"illegal token.");
            responseBuilder = responseBuilder.status(responseCode);
            responseBuilder.entity("illegal token.");
            return responseBuilder.build();
        } else if (!ZoneUtil.isValidZoneName(zoneAccount)) {
            responseCode = 404;
            RestUtil.processSysLog(requestMsg ,responseCode,"illegal zoneAccount.");
            responseBuilder = responseBuilder.status(responseCode);
            responseBuilder.entity("illegal zoneAccount.");
            return responseBuilder.build();
        }
        
        // Only the exact user name "admin" bypasses the operation check, the resource check and
        // the device check below.
        boolean isAdmin = "admin".equals(userName);
        
        /* 1. query the user's authority by token. */
        if(!isAdmin){
            List<Long> operationIds = permissionService.queryUserOperationId(userName);
            // Non-admin users need operation id 2201 in their permission list. A null list is
            // treated the same as a list that lacks the id, and both get 455.
            if (null == operationIds || !operationIds.contains(2201L)) {
                responseMsg = "current user can not query location.";
                responseCode = 455;
                RestUtil.processSysLog(requestMsg ,responseCode,responseMsg);
                responseBuilder = responseBuilder.status(responseCode);
                responseBuilder.entity(responseMsg);
                return responseBuilder.build();
            }
        }
        
        IZoneService zoneService = ZoneReferUtil.getZoneService();
        IZoneDeviceDeployStatusService zoneDeviceDeployStatusService = ZoneReferUtil.getZoneDeviceDeployStatusService();
        IZonePolicyApplyService service = ServiceContext.getInstance().getService("zonePolicyApplyService", IZonePolicyApplyService.class);
        
        /* 2. query the zone from db by zoneAccount. */
        ZoneInfoForm zoneInfoForm = zoneService.getZoneByName(zoneAccount);
        // An unknown zone name returns 404 before any deploy status is queried.
        if (null == zoneInfoForm) {
            responseCode = 404;
            RestUtil.processSysLog(requestMsg ,responseCode,"zoneService.getZoneByName() failed.");
            responseBuilder = responseBuilder.status(responseCode);
            responseBuilder.entity("get zone by name failed");
            return responseBuilder.build();
        }

        // The zone's MO id is checked against the user's resources. Error code 630114 becomes 455
        // and 570506 becomes 500. Any other checked error is handed to buildErrorResponse.
        if (!isAdmin) {
            List<Long> moIdList = new ArrayList<Long>();
            moIdList.add(zoneInfoForm.getMoId());

            try {
                IUserMgr userMgr = ZoneReferUtil.getUserMgr();
                // getUserInfoByName is dereferenced directly. Only LegoCheckedException is caught
                // here, so other exceptions propagate out of this method.
                long userId = userMgr.getUserInfoByName(userName).getId();
                BisUtil.checkRestfulUserSecurity(moIdList, userId, isAdmin);
            } catch (LegoCheckedException e) {
                if (630114L == e.getErrorCode()) {
                    responseCode = 455;
                    responseMsg = "The current user does not have the resources for this zone.";
                    RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
                    responseBuilder = responseBuilder.status(responseCode);
                    responseBuilder.entity(responseMsg);
                    return responseBuilder.build();
                } else if (570506L == e.getErrorCode()) {
                    responseCode = 500;
                    responseMsg = "Unable to get the service published in the background.";
                    RestUtil.processSysLog(requestMsg,responseCode,responseMsg);
                    responseBuilder = responseBuilder.status(responseCode);
                    responseBuilder.entity(responseMsg);
                    return responseBuilder.build();
                } else {
                    return buildErrorResponse(responseBuilder, requestMsg, e);
                }
            }
        }

        /* check the user against the devices of the zone to judge whether the user has permission. -S- */
        if (!isAdmin) {
            List<Long> zoneIdList = new ArrayList<Long>();
            zoneIdList.add(zoneInfoForm.getZoneId());

            try {
                checkDevicePermissionByUserName(userName, zoneIdList);
            } catch (LegoCheckedException e) {
                return buildErrorResponse(responseBuilder, requestMsg, e);
            }
        }
        /* end of check. -E- */
        /* 3. query the policy from vsm. */
        ZoneLocationInfo zoneLocation = new ZoneLocationInfo();
    	// A zone with no device deploy status records gets deployStatus "failure" and no account
    	// or location list. It is still answered with 200.
    	List<ZoneDeviceDeployStatusForm> zoneDeviceStatusList = zoneDeviceDeployStatusService.queryByZoneId(zoneInfoForm.getZoneId());
        if(null != zoneDeviceStatusList && !zoneDeviceStatusList.isEmpty()) {
        	IZoneIpLocationService zoneIpLocationService = ZoneReferUtil.getZoneIpLocationService();
        	List<ZoneModifyDetailForm> zoneModifyDetail = service.getZoneModifyDetail(zoneInfoForm.getZoneId());
        	boolean partSuccess = false;
        	if(null != zoneModifyDetail) {
        		for(ZoneModifyDetailForm zoneModifyDetailForm : zoneModifyDetail) {
	        		// If any recorded modification carries the zone IP location changed key, the
	        		// location state stays "failure" and the per-device error scan below is
	        		// skipped; a single match is enough.
	        		if("com.hs.vsm.secservice.ddos.policy.zonepolicy.zoneiplocation.info.changed".equals(zoneModifyDetailForm.getModifyDetail())) {
	        			partSuccess = true;
	        		}
	        	}
        	}
        	String deployLocationState = "failure";
            // With no such modification, the state starts as "success" and drops to "failure" at
            // the first device whose error key equals lego.err.631045 or lego.err.630005, compared
            // without regard to case.
            if(!partSuccess) {
            	deployLocationState = "success";
            	for(ZoneDeviceDeployStatusForm statusForm : zoneDeviceStatusList) {
            		if("lego.err.631045".equalsIgnoreCase(statusForm.getErrorMsgKey()) || "lego.err.630005".equalsIgnoreCase(statusForm.getErrorMsgKey())){
            			deployLocationState = "failure";
            			break;
            		}
            	}
            }
            
            zoneLocation.setZoneAccount(zoneInfoForm.getZoneName());
            zoneLocation.setDeployStatus(deployLocationState);
            
        	List<ZoneIpLocationForm> zoneIpLocationList = zoneIpLocationService.getByZoneId(zoneInfoForm.getZoneId());
        	
        	// The zones list is set only when at least one location record exists. Otherwise it
        	// stays unset in the JSON.
        	if(null != zoneIpLocationList && !zoneIpLocationList.isEmpty()) {
        		
        		List<IpLocationInfo> ipLocationList = new ArrayList<IpLocationInfo>();
        		
        		for(ZoneIpLocationForm zoneIpLocationForm : zoneIpLocationList) {
        			IpLocationInfo ipLocation = new IpLocationInfo();
        			
        			// The stored name "OtherLocation" is reported as lowercase "other". Every
        			// other stored English name is returned unchanged.
        			if("OtherLocation".equals(zoneIpLocationForm.getLocationNameEn())){
            			ipLocation.setDeployLocation("other");
            		} else {
            			ipLocation.setDeployLocation(zoneIpLocationForm.getLocationNameEn());
            		}
        			
        			// An action of 1 maps to "pass" and 2 maps to "block". Any other value maps to
        			// "limit" and is the only case that fills the threshold. The intValue calls
        			// assume the stored action is never null.
        			if(zoneIpLocationForm.getLocationAction().intValue()==1){
            			ipLocation.setBolckState("pass");
            		} else if (zoneIpLocationForm.getLocationAction().intValue()==2){
            			ipLocation.setBolckState("block");
            		} else {
            			ipLocation.setBolckState("limit");
            			ipLocation.setThreshold(String.valueOf(zoneIpLocationForm.getLocationLimit()));
            		}
        			
        			ipLocationList.add(ipLocation);
        		}
        		zoneLocation.setZones(ipLocationList);
        	}
        	
        } else {
        	zoneLocation.setDeployStatus("failure");
        }
        
        // The success body is the serialised ZoneLocationInfo and is also written to the system
        // log.
        responseMsg = JSONUtil.getInstance().toJSONString(zoneLocation);
        responseCode = 200;
        RestUtil.processSysLog(requestMsg ,responseCode,responseMsg);
        return Response.ok(responseMsg).build();
    }
    
    /**
     * permissionService setter.
     * @param permissionService permissionService
     */
    public void setPermissionService(IPermissionService permissionService) {
        this.permissionService = permissionService;
    }
}
