package com.torvirio.service.impl;
import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.permission.service.IPermissionService;
import com.hs.atic.sdk.bis.form.FaultSeverityRuleForm;
import com.hs.atic.sdk.bis.service.FaultSeverityRuleService;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.lego.cbb.user.sdk.service.IUserMgr;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.ddos.policy.util.ZoneUtil;
import com.hs.vsm.secservice.sdk.common.util.VsmUtil;
import com.hs.vsm.secservice.sdk.module.ddos.Constant;
import com.torvirio.model.RestFaultSeverityRuleInfo;
import com.torvirio.service.RestZoneService;
import com.torvirio.util.JSONUtil;
import com.torvirio.util.RestAuthUtil;
import com.torvirio.util.RestLogInfo;
import com.torvirio.util.RestUtil;

import java.io.IOException;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.servlet.http.HttpServletRequest;
import javax.ws.rs.Consumes;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.Response.ResponseBuilder;
import org.apache.commons.lang3.StringUtils;
import org.apache.struts2.ServletActionContext;

@Path("ddos")
public class RestZoneServiceImpl implements RestZoneService
{
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_REST);
    private Map<String,List<String>> featureMap = new ConcurrentHashMap<>();
    private IPermissionService permissionService;
    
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
            ruleInfo = (RestFaultSeverityRuleInfo) JSONUtil.getInstance().fromJSON(json, RestFaultSeverityRuleInfo.class);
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
}
