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
import com.hs.vsm.secservice.sdk.common.util.VsmUtil;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceDeployStatusForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneServiceForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyMgrService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.torvirio.model.DefenseModeParamsInfo;
import com.torvirio.model.PolicyParamsInfo;
import com.torvirio.model.RestPolicyFilterInfo;
import com.torvirio.model.RestfuResult;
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
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Response;
import org.apache.struts2.ServletActionContext;

/**
 * <Description> RestZoneServiceImpl - provides WEB Service API for zone operation
 */
@Path("ddos")
public class RestZoneServiceImpl implements RestZoneService
{
    
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_REST);
    
    private IPermissionService permissionService;
    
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
            restPolicyFilterInfo = (RestPolicyFilterInfo)JSONUtil.getInstance().fromJSON(json,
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
}
