package com.torvirio.service.impl;
import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.permission.service.IPermissionService;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.form.ZoneIpForm;
import com.hs.atic.sdk.zone.form.ZoneListIpForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.cbb.user.sdk.service.IUserMgr;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.vsm.common.sdk.util.IPUtil4Atic;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.sdk.common.util.VsmUtil;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyMgrService;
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
import javax.ws.rs.core.Response;
import org.apache.struts2.ServletActionContext;

/**
 * REST entry point for adding IP ranges to an existing DDoS zone; each request holds one
 * API-invoke slot from VsmUtil, which every early exit before logExit hands back with
 * releaseApiInvoke.
 */
@Path("ddos")
public class RestZoneServiceImpl implements RestZoneService
{
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_REST);
    
    private IPermissionService permissionService;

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
                restZoneInfo = (RestZoneInfo) JSONUtil.getInstance().fromJSON(json, RestZoneInfo.class);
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
}
