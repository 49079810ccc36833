/*
 * A JAX-RS resource for DDoS traffic diversion with three endpoints. A POST deploys divert tactics
 * for a list of zone ip/mask entries on the caller's clean devices, a DELETE removes the tactics
 * that cover an IP or range, and a GET reports per-device diversion status for a single address.
 * Each endpoint takes the servlet request from the Struts action context and resolves the caller
 * from the token through RestAuthUtil. Unless the user is "admin", it then checks operation ids
 * from the permission service before calling the injected services. Every outcome goes to the
 * system log, and create and delete also write an operation log; results are returned as the
 * status codes chosen here. Create checks every zone IP and looks for conflicts on every device
 * before it deploys anything.
 */
package com.torvirio.impl;

import com.hs.atic.collect.util.ConstantUtil;
import com.hs.atic.permission.service.IPermissionService;
import com.hs.atic.sdk.bis.form.DivertTacticsForm;
import com.hs.atic.sdk.bis.service.IDivertTacticsService;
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
import com.hs.vsm.common.sdk.util.IPUtil4Atic;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceDeployStatusForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneDeviceDeployStatusService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.torvirio.model.RestDivertStatusResult;
import com.torvirio.model.RestZoneIpInfo;
import com.torvirio.model.RestfuDivertStatusInfo;
import com.torvirio.service.RestDivertService;
import com.torvirio.util.JSONUtil;
import com.torvirio.util.PermissionCheckUtil;
import com.torvirio.util.RestAuthUtil;
import com.torvirio.util.RestUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Map.Entry;

import javax.servlet.http.HttpServletRequest;
import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.Response.ResponseBuilder;

import org.apache.struts2.ServletActionContext;

/**
 * Each method's path is added to this prefix. Create answers POST ddos/divert/, delete answers
 * DELETE ddos/divert/{zone_ip}, and status answers GET ddos/divert/divertstatus/{divert_ip}.
 */
@Path("ddos/divert")
public class RestDivertServiceImpl implements RestDivertService
{
    /**
     * 日志处理对象
     */
    private static final Log LOG = LogFactory.getInstance(Module.ATIC_CBB_DIVERSION);
    /**
     * The collaborating services, filled in through the setters below before any endpoint runs.
     * Each endpoint dereferences them directly.
     */
    private IAticDeviceService aticDeviceService;
    private IDivertTacticsService divertTacticsService;
    private IZoneService zoneService;
    private IZoneDeviceDeployStatusService zoneDeviceDeployStatusService;
    private IPermissionService permissionService;
    
    /**
     * Setter used to inject the zone-to-device deploy status lookup that isDeliverTrafficDiversion
     * consults.
     */
    public void setZoneDeviceDeployStatusService(IZoneDeviceDeployStatusService zoneDeviceDeployStatusService)
    {
        this.zoneDeviceDeployStatusService = zoneDeviceDeployStatusService;
    }
    
    public void setZoneService(IZoneService zoneService)
    {
        this.zoneService = zoneService;
    }
    public void setDivertTacticsService(IDivertTacticsService divertTacticsService)
    {
        this.divertTacticsService = divertTacticsService;
    }
    
    public void setAticDeviceService(IAticDeviceService aticDeviceService)
    {
        this.aticDeviceService = aticDeviceService;
    }
    
    public void setPermissionService(IPermissionService permissionService)
    {
        this.permissionService = permissionService;
    }
    
    /**
     * Creates diversions in two passes. The first pass walks every zone IP against every clean
     * device, rejecting bad formats and conflicting tactics, and collects zone IP to device lists
     * in a map. The second pass deploys each map entry through deployDivesion. Any rejection in
     * the first pass returns before anything is deployed. Success answers 201 with a JSON body of
     * errorCode and errorDetail.
     */
    @POST
    @Path("/")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    @Override
    public Response createDivert(String json)
    {
        // Starts as 200, and every return path below overrides the status.
        ResponseBuilder responseBuilder = Response.ok();
        
        HttpServletRequest request = ServletActionContext.getRequest();
        // The token check yields the user name. An empty result, as AticUtil.isNull judges it, is
        // treated as an illegal token below.
        String userName = RestAuthUtil.isLegalToken(request, "ddos/divert");

        
        // These defaults are used for logging when no servlet request is bound to the thread: the
        // URL is the text "null" and the client address is loopback.
        String requestMsg = "createDivert by zoneip. restful request is null. json :" + json;
        String terminalIp = "127.0.0.1";
        String url = "null";
        if (null != request)
        {
            url = RestAuthUtil.getRequestURL(request, "ddos/divert");
            requestMsg = "createDivert by zoneip. restful request url : " + url + ". json :" + json;
            terminalIp = request.getRemoteAddr();
        }
        String responseMsg = "";
        int responseCode = 500;
        
        // Operation log details: slot 0 is the URL, slot 1 is the raw JSON, and slot 2 is filled
        // with the response code, plus a message in one case, just before each operation log
        // write.
        String[] detailPara = new String[3];
        detailPara[0] = url;
        detailPara[1] = json;
        
        // A missing user answers 412 with a JSON body and writes only the system log, not the
        // operation log.
        if (AticUtil.isNull(userName))
        {
            responseCode = 412;
            
            RestUtil.processSysLog(requestMsg, responseCode, "illegal token.");

            responseBuilder = responseBuilder.status(responseCode);
            
            String jsonResult = createJsonResult(responseCode, "Illegal token");
            
            return responseBuilder.entity(jsonResult).build();
        }
        
        LOG.info("is Legal Token,json: " + json);
        
        // 检查请求对象和参数
        RestZoneIpInfo restZoneIpInfo = null;
        // checkJson throws for bodies over 5000 characters after trimming. That exception and any
        // parse failure both fall into the catch, so an oversized body also answers 400 "Json
        // format error".
        try
        {
            checkJson(json);
            restZoneIpInfo = JSONUtil.getInstance().fromJSON(json, RestZoneIpInfo.class);
        }
        catch (Exception e)
        {
            responseMsg = "json format error";
            responseCode = 400;
            
            RestUtil.processSysLog(requestMsg,
                responseCode,
                "convert the format from java to pojo bean failed.",
                e);
            
            ResponseBuilder builder = Response.status(responseCode);

            builder.entity(responseMsg);
            String jsonResult = createJsonResult(responseCode, "Json format error");
            
            return builder.entity(jsonResult).build();
        }
        
        // Only the exact user name "admin" skips the operation id check. Any other user needs both
        // ids 2222 and 2225, and a null id list counts as denied.
        boolean isAdmin = "admin".equals(userName);
        
        if (!isAdmin)
        {
            List<Long> operationIds = permissionService.queryUserOperationId(userName);
            
            if (null == operationIds || !(operationIds.contains(2222L)
                && operationIds.contains(2225L)))
            {
                responseMsg = "current user can not create divert.";
                responseCode = 455;
                
                RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
                
                ResponseBuilder builder = Response.status(responseCode);
                builder.entity(responseMsg);
                
                String jsonResult = createJsonResult(responseCode, responseMsg);
                
                return builder.entity(jsonResult).build();
            }
        }
        
        // 获取ZoneIPs
        List<String> zoneIps = restZoneIpInfo.getZoneIp();
        
        // A missing or empty zoneIp list answers 400 with the same message as an unparsable body.
        if (null == zoneIps || zoneIps.size() < 1)
        {
            responseMsg = "json format error";
            responseCode = 400;
            
            RestUtil.processSysLog(requestMsg,
                responseCode,
                "json format error.");
            
            ResponseBuilder builder = Response.status(responseCode);

            builder.entity(responseMsg);
            String jsonResult = createJsonResult(responseCode, "Json format error");
            
            return builder.entity(jsonResult).build();
        }
        
        // More than 50 zone IPs answers 413. Unlike the other rejections here, this one writes no
        // system log and returns the plain message as the body instead of JSON.
        if (zoneIps.size() > 50)
        {
            LOG.error("createDivert zoneIps length exceeds the 50 limit.");
            responseMsg = "createDivert zoneIps length exceeds the 50 limit.";
            responseCode = 413;
            
            ResponseBuilder builder = Response.status(responseCode);
            
            builder.entity(responseMsg);
            
            return builder.build();
        }
        
        // Only clean devices visible to this user are candidates. The user id comes from the user
        // manager by name.
        IUserMgr userMgr = ZoneReferUtil.getUserMgr();
        long userId = userMgr.getUserInfoByName(userName).getId();
        List<AticDevice> cleanNeList = aticDeviceService.getCleanDevice(userId);
        
        // With no clean devices the request answers 455 and is recorded in both logs. Slot 2 here
        // carries the code and the message, for example "455, The current user does not have the
        // resources for this".
        if (cleanNeList.isEmpty())
        {
            responseMsg = "The current user does not have the resources for this";
            responseCode = 455;
            
            RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
            
            detailPara[2] = responseCode + ", " + responseMsg;
            String[] params = {terminalIp,
                userName,
                "atic.restful.create.divert.byzoneip",
                "atic.restful.device"};
            RestUtil.processOpeLogByTarget(detailPara, responseCode, params, true);
            return responseBuilder.status(responseCode).entity(responseMsg).build();
        }
        
        // Maps each accepted zone IP string to the devices it will be deployed on. A zone IP is
        // absent when no device was selected for it.
        Map<String, List<AticDevice>> diverts = new HashMap<String, List<AticDevice>>();
        for (String zoneIp : zoneIps)
        {
            List<AticDevice> cleanNes = new ArrayList<AticDevice>();
            for (AticDevice cleanNe : cleanNeList)
            {
                // The format check runs inside the device loop. Since the device list is non-empty
                // at this point, a malformed zone IP is always reached and rejected on the first
                // device.
                if (checkIpMark(zoneIp))
                {
                    String[] zoneIpDetails = zoneIp.split("/");
                    
                    String[] rangeIps = null;
                    rangeIps = IPUtil.getSubnetRange(zoneIpDetails[0], Integer.parseInt(zoneIpDetails[1]));
                    
                    // 查询阻断信息中是否有重复的记录
                    DivertTacticsForm divertTacticsForm = new DivertTacticsForm();
                    
                    divertTacticsForm.setDeviceId(cleanNe.getMoId());
                    divertTacticsForm.setStartIp(rangeIps[0]);
                    divertTacticsForm.setEndIp(rangeIps[1]);
                    
                    //根据设备ID、开始ip、结束IP查询冲突的引流策略列表
                    List<DivertTacticsForm> existForms = divertTacticsService.getConflictDivert(divertTacticsForm);
                    // Conflicts are looked up per device over the computed start and end IPs. An
                    // empty or null result means the range is free on this device.
                    if (null != existForms && !existForms.isEmpty())
                    {
                        // A lone existing tactic with exactly the same span, compared after
                        // convert2CompleteIp on the computed IPs, is not a conflict. Anything
                        // else, including a partial overlap or two hits, is a conflict.
                        if (1 == existForms.size()
                            && IPUtil4Atic.convert2CompleteIp(rangeIps[0])
                                .equals(existForms.get(0).getStartIp())
                            && IPUtil4Atic.convert2CompleteIp(rangeIps[1]).equals(existForms.get(0)
                                .getEndIp()))
                        {
                            // An exact match whose divert status is 0 is selected again for
                            // deployment. With any other status the device is skipped. If every
                            // device is skipped, the zone IP gets no map entry and is left as it
                            // is while the request can still succeed.
                            if (0 == existForms.get(0)
                                .getDivertStatus()
                                .intValue())
                            {
                                cleanNes.add(cleanNe);
                                diverts.put(zoneIp, cleanNes);
                            }
                            // Skips the generic add below, which would otherwise add this device a
                            // second time.
                            continue;
                        }
                        else
                        {
                            // An overlapping tactic on any device stops the whole request with 409
                            // and an empty message. createJsonResult then fills the detail from
                            // the resource key for 409.
                            responseCode = 409;
                            RestUtil.processSysLog(requestMsg,
                                responseCode,
                                "divert ip exist. divert ip is " + zoneIp);
                            
                            responseBuilder = responseBuilder.status(responseCode);
                            
                            String jsonResult = createJsonResult(responseCode, "");
                            
                            return responseBuilder.entity(jsonResult).build();
                        }
                    }
                    
                    // No conflict on this device, so it is selected. Putting the same list again
                    // under the same key keeps one growing list per zone IP.
                    cleanNes.add(cleanNe);
                    diverts.put(zoneIp, cleanNes);
                }
                else
                {
                    // Entries without "/" or with a bad address or mask, as judged by checkIpMark,
                    // answer 400 and name the offending zone IP in the JSON detail.
                    responseCode = 400;
                    RestUtil.processSysLog(requestMsg, responseCode, "the zone ip format is not correct. zoneIp is " + zoneIp);
                    responseBuilder = responseBuilder.status(responseCode);
                    String jsonResult = createJsonResult(responseCode, "the zone ip format is not correct. zoneIp is " + zoneIp);
                    return responseBuilder.entity(jsonResult).build();
                }
            }
        }
        
        // Deployment runs entry by entry in HashMap order. An exception in one entry stops the
        // loop, and entries already deployed stay deployed.
        try
        {
            for (Entry<String, List<AticDevice>> divert : diverts.entrySet())
            {
                deployDivesion(divert.getKey(), divert.getValue(), divertTacticsService, userName, terminalIp);
            }
        }
        catch (LegoCheckedException e)
        {
            String jsonResult = "";
            String curResponseMsg = "";
            // Error code 571211 maps to 409, the status used above for conflicts. Every other
            // checked error maps to 507, with a detail looked up from the resources by error code.
            // For example, the 571213 that deployDivesion throws gives status 507 and key
            // lego.error.rest.divert.571213.
            if (e.getErrorCode() == 571211L)
            {
                responseCode = 409;
                responseBuilder = responseBuilder.status(responseCode);
                jsonResult = createJsonResult(responseCode, "");
            }
            else
            {
                // 创建失败
                responseCode = 507;
                responseBuilder = responseBuilder.status(responseCode);
                curResponseMsg = createErrorDeatil(e);
                jsonResult = createJsonResult(responseCode, curResponseMsg);
            }
            RestUtil.processSysLog(requestMsg,
                responseCode,
                "deploy the diversion failed. zoneIps is " + zoneIps,
                e);
            
            // In both failure branches the operation log gets only the numeric code in slot 2.
            detailPara[2] = responseCode + "";
            String[] params = {terminalIp,
                userName,
                "atic.restful.create.divert.byzoneip",
                "atic.restful.device"};
            RestUtil.processOpeLogByTarget(detailPara, responseCode, params, true);
            
            return responseBuilder.entity(jsonResult).build();
        }
        catch (Exception e)
        {
            // Any unchecked failure during deployment answers 500, with the detail taken from the
            // resource key for 500.
            responseCode = 500;
            responseBuilder = responseBuilder.status(responseCode);
            RestUtil.processSysLog(requestMsg,
                responseCode,
                "unkown exception. deploy the diversion failed. zoneIps is " + zoneIps,
                e);
            
            detailPara[2] = responseCode + "";
            String[] params = {terminalIp,
                userName,
                "atic.restful.create.divert.byzoneip",
                "atic.restful.device"};
            RestUtil.processOpeLogByTarget(detailPara, responseCode, params, true);
            
            String jsonResult = createJsonResult(responseCode, "");
            return responseBuilder.entity(jsonResult).build();
        }
        
        // 创建成功
        responseCode = 201;
        // Reached only when every map entry deployed without an exception. The response is 201,
        // and both logs record it.
        RestUtil.processSysLog(requestMsg,
            responseCode,
            "createDivert by zoneip succeed");
        
        detailPara[2] = responseCode + "";
        String[] params = {terminalIp,
            userName,
            "atic.restful.create.divert.byzoneip",
            "atic.restful.device"};
        RestUtil.processOpeLogByTarget(detailPara, responseCode, params, true);
        responseBuilder = responseBuilder.status(responseCode);
        String jsonResult = createJsonResult(responseCode, "Create Divert by zoneip succeed");
        return responseBuilder.entity(jsonResult).build();
    }
    
    /**
     * Reads the English text for the exception's error code from the AticResources bundle, under
     * keys of the form lego.error.rest.divert.<errorCode>.
     */
    private String createErrorDeatil(LegoCheckedException e)
    {
        String curResponseMsg = ConstantUtil.getMessage("lego.error.rest.divert." + e.getErrorCode(),
            "AticResources",
            Locale.ENGLISH);
        return curResponseMsg;
    }
    
    /**
     * Builds the JSON error body as a map with errorCode and errorDetail, both as strings. For
     * example, code 409 with an empty message gives errorCode "409" and the detail looked up under
     * lego.error.rest.divert.409.
     */
    private String createJsonResult(int responseCode, String responseMsg)
    {
        Map<String, String> resultDetail = new HashMap<String, String>();
        resultDetail.put("errorCode", responseCode + "");
        // A null, empty or whitespace-only message is replaced by the resource text for the status
        // code.
        if (null == responseMsg || responseMsg.trim().length() == 0)
        {
            responseMsg = ConstantUtil.getMessage("lego.error.rest.divert." + responseCode,
                "AticResources",
                Locale.ENGLISH);
        }
        
        resultDetail.put("errorDetail", responseMsg);
        String jsonResult = "";
        try
        {
            jsonResult = JSONUtil.getInstance().toJSON(resultDetail);
        }
        catch (IOException ex)
        {
            LOG.error(ex.getMessage());
            // If serialisation fails the body becomes an empty JSON object, so callers always get
            // some JSON.
            jsonResult = "{}";
        }
        return jsonResult;
    }

    /**
     * 在可用的清洗设备上下发引流策略，一个都未下发时抛出异常
     */
    private void deployDivesion(String zoneIp,
        List<AticDevice> cleanNeList, IDivertTacticsService currentDivertBlackholeService,
        String userName, String terminalIp)
    {
        
        // The caller has already checked this entry with checkIpMark, so the split yields an
        // address and a numeric mask.
        String[] zoneIpDetails = zoneIp.split("/");
        
        DivertTacticsForm divertTacticsForm = initDivertTacticsForm(zoneIp, zoneIpDetails);
        
        // The zone is resolved once per zone IP from its address and mask. The result may be null,
        // which isDeliverTrafficDiversion handles per device.
        Long id = zoneService.getZoneIdByIpAndMask(zoneIpDetails[0],
            Integer.parseInt(zoneIpDetails[1]));
        
        boolean isDeploy = false;
        
        // The one form is reused for every device. Each call to isDeliverTrafficDiversion
        // overwrites its zone, device id and device name, so each deploy carries the current
        // device's values.
        for (AticDevice device : cleanNeList)
        {
            boolean dtdFlag = isDeliverTrafficDiversion(divertTacticsForm, device, id);
            if (dtdFlag)
            {
                divertTacticsForm.setOperator(userName);
                divertTacticsForm.setClientIp(terminalIp + "(restful)");
                // Deploys and saves the tactic for the current device. Devices without a usable
                // zone are skipped, not failed.
                currentDivertBlackholeService.deployAndSaveDivertTactics(divertTacticsForm,
                    1,
                    false);
                isDeploy = true;
            }
        }
        
        // The exception is thrown only when no device at all had a usable zone. In createDivert it
        // lands in the 507 branch.
        if (!isDeploy)
        {
            throw new LegoCheckedException(571213L);
        }
    }
    
    /**
     * Prepares the form for one device and reports whether it can be deployed there. The zone
     * stays on the form if it is deployed to the device; otherwise the device's default deployed
     * zone is used, and the device is skipped when that default lookup returns 0.
     */
    private boolean isDeliverTrafficDiversion(DivertTacticsForm btf, AticDevice d, Long id)
    {
        long zoneId = 0;
        // A null id leaves zoneId at 0. The next step then writes 0 to the form, because 0 is not
        // 1, so the deploy status lookup runs for zone 0.
        if (null != id)
        {
            zoneId = id;
        }
        else
        {
            btf.setZoneId(null);
            LOG.error("getZoneIdByIpAndMask(),zoneId is null!");
        }
        
        // Zone id 1 (the default zone) is not written to the form. The form's zone id is cleared
        // instead, so the device's default zone is used below rather than a zone id left from the
        // previous device in the loop.
        if (1L != zoneId)
        {
            btf.setZoneId(zoneId);
        }
        else
        {
            btf.setZoneId(null);
        }
        
        // Device identity is set before the zone checks, so even a skipped device leaves its id
        // and name on the shared form.
        btf.setDeviceId(d.getMoId());
        btf.setDeviceName(d.getName());
        
        if (null != btf.getZoneId())
        {
            // This lookup uses the local zoneId, which is the zone id now held by the form.
            ZoneDeviceDeployStatusForm zoneDeviceDeployStatusForm = zoneDeviceDeployStatusService.getByZoneIdAndDeviceId(zoneId,
                d.getMoId());
            
            // Zone未部署到该设备时，清空Zone ID
            if (null == zoneDeviceDeployStatusForm)
            {
                btf.setZoneId(null);
            }
        }
        
        // Zone ID为空时，获取设备默认部署的Zone ID
        if (null == btf.getZoneId())
        {
            // Reached when the zone was 1, or not deployed to this device. A default of 0 means
            // the device has no deployed zone.
            zoneId = zoneService.getDeployDefaultZoneByDeviceId(d.getMoId());
            
            // 未获取到Zone ID，跳过该设备
            if (0L == zoneId)
            {
                return false;
            }
            
            btf.setZoneId(zoneId);
        }
        return true;
    }
    
    private DivertTacticsForm initDivertTacticsForm(String zoneIp, String[] zoneIpDetails)
    {
        DivertTacticsForm divertTacticsForm = new DivertTacticsForm();
        divertTacticsForm.setDivertIp(zoneIpDetails[0]);
        
        divertTacticsForm.setMask(Integer.parseInt(zoneIpDetails[1]));
        
        divertTacticsForm.setDivertIpAndMask(zoneIp);
        
        // The creation time is stored in whole seconds since the epoch, not milliseconds.
        divertTacticsForm.setCreateTime(System.currentTimeMillis() / 1000L);
        
        // The subnet range is computed again here with the same address and mask used in the
        // conflict check, so the start and end IPs deployed match what was checked.
        String[] rangeIps = IPUtil.getSubnetRange(zoneIpDetails[0],
            Integer.parseInt(zoneIpDetails[1]));
        
        divertTacticsForm.setStartIp(rangeIps[0]);
        divertTacticsForm.setEndIp(rangeIps[1]);
        divertTacticsForm.setDivertMode(2);
        
        return divertTacticsForm;
    }
    
    /**
     * Deletes every divert tactic stored for an exact span. The path value is a single IPv4 or
     * IPv6 address, or address-mask with a dash in place of the slash. The user must be allowed on
     * every device involved. Any failed batch item answers 500.
     */
    @DELETE
    @Path("/{zone_ip}")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    @Override
    public Response deleteDivert(@PathParam("zone_ip") String zoneIp)
    {
        ResponseBuilder responseBuilder = Response.ok();
        HttpServletRequest request = ServletActionContext.getRequest();
        // The token check is given the path template, while the logged URL below uses the actual
        // zone IP.
        String userName = RestAuthUtil.isLegalToken(request, "ddos/divert/{zone_ip}");
        
        String requestMsg = "deleteDivert by zoneip. restful request is null.";
        String terminalIp = "127.0.0.1";
        String url = "null";
        if (null != request)
        {
            url = RestAuthUtil.getRequestURL(request, "ddos/divert/" + zoneIp);
            requestMsg = "deleteDivert by zoneip. restful request url : " + url + ".";
            terminalIp = request.getRemoteAddr();
        }
        
        int responseCode = 500;
        
        String[] detailPara = new String[3];
        detailPara[0] = url;
        // There is no request body for delete, so the operation log's JSON slot holds the text
        // "null".
        detailPara[1] = "null";
        
        // Unlike createDivert, the rejections in this method answer with plain-text bodies, not
        // JSON.
        if (AticUtil.isNull(userName))
        {
            responseCode = 412;
            
            RestUtil.processSysLog(requestMsg, responseCode, "illegal token.");

            responseBuilder = responseBuilder.status(responseCode);
            
            responseBuilder.entity("illegal token.");
            
            return responseBuilder.build();
        }
        
        LOG.info("is Legal Token,zoneIp: " + zoneIp);
        boolean isAdmin = "admin".equals(userName);
        
        if (!isAdmin)
        {
            // Delete needs both operation ids 2226 and 2223 for a user other than admin.
            List<Long> operationIds = permissionService.queryUserOperationId(userName);
            
            if (null == operationIds || !(operationIds.contains(2226L)
                && operationIds.contains(2223L)))
            {
                String responseMsg = "current user can not delete divert.";
                responseCode = 455;
                
                RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
                
                responseBuilder = responseBuilder.status(responseCode);

                responseBuilder.entity(responseMsg);
                
                return responseBuilder.build();
            }
        }
        
        String startIp = "";
        String endIp = "";
        // A bare address is treated as a one-address span, with start and end both equal to the
        // address.
        if (IPUtil.isIpv4(zoneIp) || IPUtil.isIpv6(zoneIp))
        {
            startIp = zoneIp;
            endIp = zoneIp;
        }
        else if (zoneIp.contains("-"))
        {
            try{
                String[] zoneIpDetails = zoneIp.split("-");
                String[] rangeIps = IPUtil.getSubnetRange(zoneIpDetails[0],
                        Integer.parseInt(zoneIpDetails[1]));
                startIp = rangeIps[0];
                endIp = rangeIps[1];
            } catch (Exception e) {
                responseCode = 400;
                RestUtil.processSysLog("error ", responseCode, "check IP failed.", e);
                
                RestUtil.processSysLog(requestMsg,
                    responseCode,
                    "delete diversion task failed. becuase the divert ip error.");
                
                responseBuilder = responseBuilder.status(responseCode);
                
                responseBuilder.entity("delete diversion task failed. becuase the divert ip error.");
                
                return responseBuilder.build();
            }
        }
        else
        {
            // A value that is neither a valid address nor contains a dash answers 400.
            responseCode = 400;
            
            RestUtil.processSysLog(requestMsg,
                responseCode,
                "delete diversion task failed. becuase the divert ip error.");
            
            responseBuilder = responseBuilder.status(responseCode);
            
            responseBuilder.entity("delete diversion task failed. becuase the divert ip error.");
            
            return responseBuilder.build();
        }
        
        // The tactics are fetched by the exact start and end IPs just derived.
        List<DivertTacticsForm> divertTacticsForms = divertTacticsService.getDivertTacticsByIp(startIp, endIp);
        
        // No stored tactic for the span answers 404.
        if (divertTacticsForms.isEmpty())
        {
            responseCode = 404;
            
            RestUtil.processSysLog(requestMsg,
                responseCode,
                "delete diversion task failed. becuase the divert ip not exist.");
            
            responseBuilder = responseBuilder.status(responseCode);
            
            responseBuilder.entity("delete diversion task failed. becuase the divert ip not exist.");
            
            return responseBuilder.build();
        }
        
        // 权限过滤
        Response response = checkDevicePermission(userName, divertTacticsForms);
        
        // The permission check covers the devices of every matching tactic. Any status other than
        // 200 from that check is answered as 455.
        if (200 != response.getStatus())
        {
            responseCode = 455;
            String responseMsg = "The current user does not have the resources for this zone.";
            
            RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
            
            responseBuilder = responseBuilder.status(responseCode);

            responseBuilder.entity(responseMsg);
            
            return responseBuilder.build();
        }
        

        
        List<BatchOperation> boList = new ArrayList<BatchOperation>();
        
        for (DivertTacticsForm divertTacticsForm : divertTacticsForms)
        {
            BatchOperation bo = new BatchOperation();
            bo.setTargetId(divertTacticsForm.getId());
            bo.setTargetName("(" + divertTacticsForm.getDeviceName() + ", IP :" + zoneIp + ")");
            boList.add(bo);
        }
        
        // The delete runs as one batch under the caller's name, with the client address tagged
        // "(restful)".
        BatchOperationResult boResult = divertTacticsService.deleteDivertTactics(boList,
            true,
            userName,
            terminalIp + "(restful)");
        
        // A single failed item makes the whole request answer 500, even when other items were
        // deleted. Both outcomes write the operation log.
        if (boResult.getFailCount() > 0)
        {
            responseCode = 500;
            RestUtil.processSysLog(requestMsg,
                responseCode,
                "delete diversion task failed.");
            
            detailPara[2] = responseCode + "";
            String[] params = {terminalIp,
                userName,
                "atic.restful.delete.divert.byzoneip",
                "atic.restful.device"};
            RestUtil.processOpeLogByTarget(detailPara, responseCode, params, true);
            
            responseBuilder = responseBuilder.status(responseCode);
            responseBuilder.entity("delete diversion task failed.");
        }
        else
        {
            responseCode = 200;
            RestUtil.processSysLog(requestMsg,
                responseCode,
                "delete diversion succeed.");
            
            detailPara[2] = responseCode + "";
            String[] params = {terminalIp,
                userName,
                "atic.restful.delete.divert.byzoneip",
                "atic.restful.device"};
            RestUtil.processOpeLogByTarget(detailPara, responseCode, params, true);
            
            responseBuilder = responseBuilder.status(responseCode);
            responseBuilder.entity("delete diversion succeed.");
        }
        return responseBuilder.build();
    }
    
    /**
     * Reports diversion status for one address, not a subnet. The answer is 200 when all relevant
     * tactics are enabled, 507 when none are, and 508 with a per-device JSON list for partial
     * diversion. It is 404 when no tactic covers the address.
     */
    @GET
    @Path("/divertstatus/{divert_ip}")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    @Override
    public Response querydivertstatus(@PathParam("divert_ip") String divertIp)
    {
        ResponseBuilder responseBuilder = Response.ok();
        HttpServletRequest request = ServletActionContext.getRequest();
        // As in the other endpoints, an illegal token answers 412 with a plain-text body.
        String userName = RestAuthUtil.isLegalToken(request, "ddos/divert/divertstatus/{divert_ip}");
        
        String requestMsg = "querydivertstatus by divertIp. restful request is null.";
        String url = "null";
        if (null != request)
        {
            url = RestAuthUtil.getRequestURL(request, "ddos/divert/divertstatus/" + divertIp);
            requestMsg = "querydivertstatus by divertIp. restful request url : " + url + ".";
        }
        
        int responseCode = 500;
        
        if (AticUtil.isNull(userName))
        {
            responseCode = 412;
            
            RestUtil.processSysLog(requestMsg, responseCode, "illegal token.");

            responseBuilder = responseBuilder.status(responseCode);
            
            responseBuilder.entity("illegal token.");
            
            return responseBuilder.build();
        }
        
        boolean isAdmin = "admin".equals(userName);
        
        if (!isAdmin)
        {
            List<Long> operationIds = permissionService.queryUserOperationId(userName);
            
            // Querying status needs only operation id 2221 for a user other than admin.
            if (null == operationIds || !(operationIds.contains(2221L)))
            {
                String responseMsg = "current user can not query divert status.";
                responseCode = 455;
                
                RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
                
                responseBuilder = responseBuilder.status(responseCode);

                responseBuilder.entity(responseMsg);
                
                return responseBuilder.build();
            }
        }
        
        String startIp = "";
        String endIp = "";
        try
        {
            int subnetmask = 32;
            if (null != divertIp && (divertIp.contains(":")))
            {
                subnetmask = 128;
            }
            String[] rangeIps = IPUtil.getSubnetRange(divertIp, subnetmask);
            startIp = rangeIps[0];
            endIp = rangeIps[1];
        }
        catch (RuntimeException e)
        {
            // Only runtime exceptions from the range computation are caught here, and they answer
            // 400.
            responseCode = 400;
            
            RestUtil.processSysLog(requestMsg,
                responseCode,
                "query divert status failed. becuase the divert ip is error.");
            
            responseBuilder = responseBuilder.status(responseCode);
            
            responseBuilder.entity("query divert status failed. becuase the divert ip is error.");
            
            return responseBuilder.build();
        }

        // A null or empty list skips to the 404 at the end.
        List<DivertTacticsForm> divertTacticsForms = divertTacticsService.getDivertTacticsStatusByIp(startIp, endIp);
        if (null != divertTacticsForms && !divertTacticsForms.isEmpty())
        {
            // 权限过滤
            Response response = checkDevicePermission(userName, divertTacticsForms);
            
            // The devices of all found tactics must pass the user's permission check, or the
            // request answers 455.
            if (200 != response.getStatus())
            {
                responseCode = 455;
                String responseMsg = "The current user does not have the resources for this zone.";
                
                RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
                
                responseBuilder = responseBuilder.status(responseCode);

                responseBuilder.entity(responseMsg);
                
                return responseBuilder.build();
            }

            // The status report is built per clean device visible to the user, not per tactic.
            IUserMgr userMgr = ZoneReferUtil.getUserMgr();
            long userId = userMgr.getUserInfoByName(userName).getId();
            List<AticDevice> devices = aticDeviceService.getCleanDevice(userId);
            List<DivertTacticsForm> zeroDivert = new ArrayList<DivertTacticsForm>();
            List<DivertTacticsForm> oneDivert = new ArrayList<DivertTacticsForm>();
            RestDivertStatusResult result = new RestDivertStatusResult();
            List<RestfuDivertStatusInfo> divertStatus= new ArrayList<RestfuDivertStatusInfo>();
            RestfuDivertStatusInfo info = null;
            
            // When the user has more clean devices than there are tactics, some device has no
            // tactic. The result is 508 if at least one tactic is enabled, even if every found
            // tactic is enabled. For example, 3 devices and 2 enabled tactics give 508, with the
            // third device reported as not existing.
            if (devices.size() > divertTacticsForms.size()){
                boolean oneFlag = false;
                for (AticDevice device:devices){
                    boolean flag = false;
                    info = new RestfuDivertStatusInfo();
                    for (DivertTacticsForm divertTacticsForm:divertTacticsForms){
                        // The first tactic whose device id equals the device's id decides that
                        // device's message. Status 0 reads as disabled, and any other status as
                        // enabled.
                        if (device.getMoId() == divertTacticsForm.getDeviceId().longValue()){
                            info.setDeviceName(device.getName());
                            if (0 == divertTacticsForm.getDivertStatus().intValue()){
                                info.setMessage("diversion task disable!");
                            }else{
                                info.setMessage("diversion task enable!");
                                oneFlag = true;
                            }
                            flag = true;
                            break;
                        }
                    }
                    // A device with no tactic is still listed, with the message "diversion task is
                    // not exist!".
                    if (!flag){
                        info.setDeviceName(device.getName());
                        info.setMessage("diversion task is not exist!");
                    }
                    divertStatus.add(info);
                }
                
                // No enabled tactic on any device answers 507 with no body.
                if (!oneFlag){
                    responseCode = 507;
                    RestUtil.processSysLog(requestMsg, responseCode, "Not diverted. ");
                    responseBuilder.status(responseCode);
                    return responseBuilder.build();
                }
                
                // Reached when at least one tactic is enabled. The per-device list is returned as
                // JSON under result "Partial Diversion".
                responseCode = 508;
                result.setResult("Partial Diversion");
                result.setDivertStatus(divertStatus);
                String jsonResult = formatDivertStatusResult(result);
                RestUtil.processSysLog(requestMsg, responseCode, "Partial Diversion. " + jsonResult);
                responseBuilder.status(responseCode);
                responseBuilder.entity(jsonResult);
                return responseBuilder.build();
                
            }
            
            // Otherwise the tactics are split by status: 0 means disabled and any other value
            // means enabled. For example, statuses 0 and 1 give 508, two 1s give 200, and two 0s
            // give 507.
            for (DivertTacticsForm divertTacticsForm : divertTacticsForms)
            {
                if (0 == divertTacticsForm.getDivertStatus().intValue())
                {
                    zeroDivert.add(divertTacticsForm);
                    continue;
                }
                
                oneDivert.add(divertTacticsForm);
            }
            
            // 存在部分分流的情况
            if (!oneDivert.isEmpty() && !zeroDivert.isEmpty())
            {
                // A device with no matching tactic is still added to the list, but with its name
                // and message left unset.
                for (AticDevice device:devices){
                    info = new RestfuDivertStatusInfo();
                    for (DivertTacticsForm divertTacticsForm:divertTacticsForms){
                        if (device.getMoId() == divertTacticsForm.getDeviceId().longValue()){
                            info.setDeviceName(device.getName());
                            if (0 == divertTacticsForm.getDivertStatus().intValue()){
                                info.setMessage("diversion task disable!");
                            }else{
                                info.setMessage("diversion task enable!");
                            }
                            break;
                        }
                    }
                    divertStatus.add(info);
                }
                
                responseCode = 508;
                
                result.setResult("Partial Diversion");
                result.setDivertStatus(divertStatus);
                
                String jsonResult = formatDivertStatusResult(result);
                
                RestUtil.processSysLog(requestMsg, responseCode, "Partial Diversion. " + jsonResult);
                
                responseBuilder.status(responseCode);
                responseBuilder.entity(jsonResult);
                return responseBuilder.build();
                
            }
            
            // All found tactics are disabled, so the answer is 507 with no body.
            if (oneDivert.isEmpty())
            {
                responseCode = 507;
                
                RestUtil.processSysLog(requestMsg, responseCode, "Not diverted. ");
                
                responseBuilder.status(responseCode);
                
                return responseBuilder.build();
            }
            
            // Every tactic is enabled, so the answer is 200 with no body.
            responseCode = 200;
            
            RestUtil.processSysLog(requestMsg, responseCode, "In diverting. ");
            
            responseBuilder.status(responseCode);
            
            return responseBuilder.build();
        }
        
        // No tactic covers the address, so the answer is 404 with a plain-text message.
        responseCode = 404;
        RestUtil.processSysLog(requestMsg,
            responseCode,
            "the divert ip is not exist in diversion task!");
        
        responseBuilder = responseBuilder.status(responseCode);
        
        responseBuilder.entity("the divert ip is not exist in diversion task!");
        
        return responseBuilder.build();
        
    }
    
    /**
     * Collects the device id of every tactic, duplicates included, and delegates to
     * PermissionCheckUtil. The returned Response is read only for its status.
     */
    private Response checkDevicePermission(String userName,
        List<DivertTacticsForm> divertTacticsForms)
    {
        List<Long> moIdlist = new ArrayList<Long>();
        for (DivertTacticsForm divertTacticsForm : divertTacticsForms)
        {
            moIdlist.add(divertTacticsForm.getDeviceId());
        }
        return PermissionCheckUtil.checkRestfulUserSecurity(userName, moIdlist);
    }
    
    /**
     * Serialises the status result. On failure it writes a system log with code 500 and returns an
     * empty string, so the 508 body is empty.
     */
    private String formatDivertStatusResult(RestDivertStatusResult result)
    {
        String jsonResult = "";
        try
        {
            jsonResult = JSONUtil.getInstance().toJSON(result);
        }
        catch (Exception e)
        {
            RestUtil.processSysLog("divert",
                500,
                "convert the format from java to json  failed.",
                e);
        }
        
        return jsonResult;
    }

    /**
     * Rejects bodies longer than 5000 characters after trimming. A null body passes this check.
     */
    private void checkJson(String json){
        if (null != json && json.trim().length() > 5000){
            throw new IllegalArgumentException("the parameters of json is more than 5000.");
        }
    }
    
    private boolean checkIpMark(String zoneIpCheck){
        try{            
            if (!zoneIpCheck.contains("/")){
                return false;
            }
            
            String[] zoneIpDetails = zoneIpCheck.split("/");
            IPUtil.getSubnetRange(zoneIpDetails[0], Integer
                    .parseInt(zoneIpDetails[1]));
        } catch (Exception ew) {
            return false;
        }
        return true;
    }
}
