/*
 * Exposes REST endpoints under ddos/blackhole that create, query and delete blackhole diversions
 * on cleaning devices and NP blackhole entries, by turning request JSON or path IPs into "ip/mask"
 * strings and handing them to the injected services. Every endpoint runs the same chain: a
 * RestAuthUtil token check, an operation-id check for users other than "admin", input validation,
 * the service calls, then a RestUtil syslog entry and, for the changing calls, usually an
 * operation log. The services are set once through setters and shared by all requests.
 * createBlackholeDivert and deleteBlackholeDivert also hold a VsmUtil API slot, taken with
 * acquireApiInvoke and given back with releaseApiInvoke on each normal return.
 */
package com.torvirio.impl;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.hs.atic.permission.service.IPermissionService;
import com.hs.atic.sdk.bis.form.BlackholeNpForm;
import com.hs.atic.sdk.bis.form.DivertBlackholeForm;
import com.hs.atic.sdk.bis.service.IBlackHoleWhiteTimeService;
import com.hs.atic.sdk.bis.service.IBlackholeNpService;
import com.hs.atic.sdk.bis.service.IDivertBlackholeService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.cbb.user.sdk.service.IUserMgr;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.vsm.common.sdk.util.IPUtil4Atic;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.sdk.common.util.VsmUtil;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.torvirio.model.BlackholeNpInfo;
import com.torvirio.model.RestBlackholeInfo;
import com.torvirio.model.RestBlackholeNPInfo;
import com.torvirio.model.RestZoneIpInfo;
import com.torvirio.service.RestBlackholeDivertService;
import com.torvirio.util.JSONUtil;
import com.torvirio.util.PermissionCheckUtil;
import com.torvirio.util.RestAuthUtil;
import com.torvirio.util.RestLogInfo;
import com.torvirio.util.RestUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.apache.struts2.ServletActionContext;

/**
 * Resource class mapped to ddos/blackhole; every method re-declares JSON for consumes and
 * produces. Outcomes travel in the HTTP status, and codes outside the standard set mark special
 * cases: 423 for the concurrent-call limit, 455 for missing rights or resources, 444 for flow
 * still above threshold, 466 and 467 for per-device create and delete failures.
 */
@Path("ddos/blackhole")
@Produces(MediaType.APPLICATION_JSON)
public class RestBlackholeDivertServiceImpl implements RestBlackholeDivertService {
    /**
     * Logger for token acceptance and list-length messages; request outcomes themselves are
     * written through RestUtil.processSysLog and RestUtil.processOpeLogByTarget.
     */
    private static final Log LOG = LogFactory.getInstance(Module.ATIC_CBB_DIVERSION);

    /**
     * Reads and changes diversion records; lookups go through queryByPage with a string condition
     * map using the keys blackIP, blackMask, deviceId and blackholeMode, and a page of 0 to
     * Integer.MAX_VALUE so that all matches come back at once.
     */
    private IDivertBlackholeService divertBlackholeService;

    /**
     * Supplies the cleaning devices visible to a user id; both create-diversion endpoints fan out
     * over this list.
     */
    private IAticDeviceService aticDeviceService;

    private IBlackHoleWhiteTimeService blackHoleWhiteTimeService;

    /**
     * Stores NP blackhole entries keyed by "ip/32" strings and answers the threshold question
     * asked by deleteBlackholeNPDivert.
     */
    private IBlackholeNpService blackholeNpService;
    
    /**
     * Returns the operation ids of a user; each endpoint compares them with fixed ids for every
     * caller other than "admin".
     */
    private IPermissionService permissionService;

    public IBlackholeNpService getBlackholeNpService() {
        return blackholeNpService;
    }

    /**
     * Setters are how the services arrive; the endpoints dereference these fields directly, so the
     * wiring has to set them before the first request is served.
     */
    public void setBlackholeNpService(IBlackholeNpService blackholeNpService) {
        this.blackholeNpService = blackholeNpService;
    }

    public void setDivertBlackholeService(IDivertBlackholeService divertBlackholeService) {
        this.divertBlackholeService = divertBlackholeService;
    }

    public void setAticDeviceService(IAticDeviceService aticDeviceService) {
        this.aticDeviceService = aticDeviceService;
    }

    public IDivertBlackholeService getDivertBlackholeService() {
        return divertBlackholeService;
    }

    public IAticDeviceService getAticDeviceService() {
        return aticDeviceService;
    }

    public IBlackHoleWhiteTimeService getBlackHoleWhiteTimeService() {
        return blackHoleWhiteTimeService;
    }

    public void setBlackHoleWhiteTimeService(
            IBlackHoleWhiteTimeService blackHoleWhiteTimeService) {
        this.blackHoleWhiteTimeService = blackHoleWhiteTimeService;
    }
    
    public void setPermissionService(IPermissionService permissionService) {
        this.permissionService = permissionService;
    }

    @Override
    @POST
    @Path("/")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Response createBlackholeDivert(String json) {
        // Starts as 200 and has its status replaced before each return; the early error paths
        // build fresh builders instead.
        Response.ResponseBuilder responseBuilder = Response.ok();
        RestLogInfo logInfo = new RestLogInfo();

        HttpServletRequest request = ServletActionContext.getRequest();
        // The returned user name doubles as the authentication result: the AticUtil.isNull test
        // below turns a missing name into 412, and a present one is used for permissions and
        // device lookup.
        String userName = RestAuthUtil.isLegalToken(request, "ddos/blackhole");
        String requestMsg = "createBlackholeDivert by zoneip. restful request is null. json :" + json;
        String terminalIp = "127.0.0.1";
        String url = "null";
        if (null != request) {
            url = RestAuthUtil.getRequestURL(request, "ddos/blackhole");
            requestMsg =
                    "createBlackholeDivert by zoneip. restful request url : " + url + ". json :"
                            + json;
            terminalIp = request.getRemoteAddr();
        }
        String responseMsg = "";
        int responseCode = 500;
        // Slots of the operation log detail: 0 is the url, 1 the request body, 2 the result text
        // filled in just before each processOpeLogByTarget call.
        String[] detailPara = new String[3];
        detailPara[0] = url;
        detailPara[1] = json;

        logInfo.setUrl(url);
        logInfo.setJson(json);
        logInfo.setUserName(userName);
        logInfo.setTerminalIp(terminalIp);
        logInfo.setOperation("atic.restful.create.blackholedivert.byzoneip");
        // The token is checked before any API slot is taken, so this 412 path has nothing to
        // release.
        if (AticUtil.isNull(userName)) {
            responseCode = 412;
            RestUtil.processSysLog(requestMsg, responseCode, "illegal token.");
            responseBuilder = responseBuilder.status(responseCode);
            responseBuilder.entity("illegal token.");
            return responseBuilder.build();
        }
        LOG.info("is Legal Token,json: " + json);
        String apiName = "createBlackholeDivert";
        logInfo.setApiName(apiName);

        // From this acquire on, each return path below calls releaseApiInvoke with the same api
        // name to give the slot back.
        if (!(VsmUtil.getInstance().acquireApiInvoke(apiName))) {
            return handleOverAPInvokeLimit(logInfo);
        }
 
        // Only the literal user "admin" skips this check; anyone else needs both operation ids
        // 2412 and 2414, and a null id list is treated as having neither.
        if (!"admin".equals(userName)) {
            List<Long> operationIds = permissionService.queryUserOperationId(userName);
            if (null == operationIds
                    || !operationIds.contains(2412L)
                    || !operationIds.contains(2414L)) {
                responseMsg = "current user can not create blackhole divert.";
                responseCode = 455;
                RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
                VsmUtil.getInstance().releaseApiInvoke(logInfo.getApiName());
                Response.ResponseBuilder builder = Response.status(responseCode);
                builder.entity(responseMsg);
                return builder.build();
            }
        }

        RestZoneIpInfo restZoneIpInfo = null;
        // Size check, parse and address check share one catch, so an oversize body (over 5000
        // trimmed characters), bad JSON, a null list or an entry whose address part is neither
        // IPv4 nor IPv6 all become the same 400 "json format error".
        try {
            checkJson(json);
            restZoneIpInfo =
                    JSONUtil.getInstance().fromJSON(json, RestZoneIpInfo.class);
            checkIpMask(restZoneIpInfo);
        } catch (Exception e) {
            VsmUtil.getInstance().releaseApiInvoke(logInfo.getApiName());
            responseMsg = "json format error";
            responseCode = 400;
            RestUtil.processSysLog(requestMsg, responseCode,
                    "convert the format from java to pojo bean failed.", e);
            Response.ResponseBuilder builder = Response.status(responseCode);
            builder.entity(responseMsg);
            return builder.build();
        }

        // An empty list passes checkIpMask because its loop never runs, so it is rejected here
        // instead.
        List<String> requestZoneIps = restZoneIpInfo.getZoneIp();
        if (null == requestZoneIps || requestZoneIps.size() < 1) {
            responseMsg = "json format error";
            responseCode = 400;
            RestUtil.processSysLog(requestMsg, responseCode, "json format error.");
            VsmUtil.getInstance().releaseApiInvoke(logInfo.getApiName());
            Response.ResponseBuilder builder = Response.status(responseCode);
            builder.entity(responseMsg);
            return builder.build();
        }
        // Caps one request at 50 addresses; with N cleaning devices the loop below makes up to 50
        // × N service queries.
        if (requestZoneIps.size() > 50) {
            LOG.error("createblackhole zoneIps length exceeds the 50 limit.");
            responseMsg = "createblackhole zoneIps length exceeds the 50 limit.";
            responseCode = 413;
            VsmUtil.getInstance().releaseApiInvoke(logInfo.getApiName());
            Response.ResponseBuilder builder = Response.status(responseCode);
            builder.entity(responseMsg);
            return builder.build();
        }
        
        // Holds the normalised "ip/mask" strings; nothing is changed on any device until every
        // entry has passed validation, so a single bad entry rejects the whole request.
        List<String> zoneIps = new ArrayList<String>();
        for (String zoneIpTemp : requestZoneIps) {
            String zoneIp = zoneIpTemp;
            String mask = null;
            // Text after a second "/" is ignored, because only indexes 0 and 1 are read. "ip/" has
            // no index 1 and gets an empty mask, which is rejected with 400 below.
            if (zoneIp.contains("/")) {
                String[] zoneIpDetails = zoneIp.split("/");
                zoneIp = zoneIpDetails[0].trim();
                mask = zoneIpDetails.length > 1 ? zoneIpDetails[1].trim() : "";
            } else {
                zoneIp = zoneIp.trim();
            }

            if (IPUtil.isIpv4(zoneIp) && (null == mask || "32".equals(mask))) {
                zoneIps.add(zoneIp + "/32");
            } else if (IPUtil.isIpv6(zoneIp) && (null == mask || "128".equals(mask))) {
                // IPv6 addresses are rewritten by IPUtil4Atic.convert2CompleteIp before "/128" is
                // appended, so stored records carry that form; deleteBlackholeDivert relies on
                // this when it retries its lookup.
                zoneIp = IPUtil4Atic.convert2CompleteIp(zoneIp);
                zoneIps.add(zoneIp + "/128");
            } else {
                VsmUtil.getInstance().releaseApiInvoke(logInfo.getApiName());
                responseMsg = "json format error";
                responseCode = 400;
                RestUtil.processSysLog(requestMsg, responseCode,
                        "the blackhole ip format is not correct. blackhole ip is " + zoneIp);
                Response.ResponseBuilder builder = Response.status(responseCode);
                builder.entity(responseMsg);
                return builder.build();
            }
        }

        // The devices are looked up by the caller's user id, so the diversion is applied to the
        // cleaning devices this user can see, not to all devices.
        try {
            IUserMgr userMgr = ZoneReferUtil.getUserMgr();
            long userId = userMgr.getUserInfoByName(userName).getId();
            List<AticDevice> cleanNeList = aticDeviceService.getCleanDevice(userId);
            // No cleaning devices means nothing can be deployed; this is answered with 455 and,
            // unlike the input errors above, also written to the operation log.
            if (cleanNeList.isEmpty()) {
                responseMsg = "The current user does not have the resources for this";
                responseCode = 455;
                RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
                detailPara[2] = responseCode + ", " + responseMsg;
                String[] params = {terminalIp, userName, "atic.restful.create.blackholedivert.byzoneip",
                    "atic.restful.device"};
                RestUtil.processOpeLogByTarget(detailPara, responseCode, params, true);
                VsmUtil.getInstance().releaseApiInvoke(logInfo.getApiName());
                Response.ResponseBuilder builder = Response.status(responseCode);
                builder.entity(responseMsg);
                return builder.build();
            }
            // For 2 zone ips and 3 devices this makes 6 lookups; each looks for the address on one
            // device without a mask condition, and only the first record returned is inspected.
            for (String zoneIp : zoneIps) {
                for (AticDevice cleanNe : cleanNeList) {
                    Map<String, String> conditionMap = new HashMap<String, String>();
                    // Drops the "/32" or "/128" suffix because the lookup compares the bare
                    // address in blackIP.
                    String[] zoneIpDetails = zoneIp.split("/");
                    conditionMap.put("blackIP", zoneIpDetails[0]);
                    conditionMap.put("deviceId", String.valueOf(cleanNe.getMoId()));
                    Paging page = divertBlackholeService.queryByPage(conditionMap, 0, Integer.MAX_VALUE);
                    List<DivertBlackholeForm> divertBlackholes = page.getData();
                    if (null != divertBlackholes && !divertBlackholes.isEmpty()) {
                        // An enable status of 0 means the record exists but is off, so it is
                        // started again; an already enabled record is left as it is.
                        if (0 == divertBlackholes.get(0).getEnableStatus()) {
                            divertBlackholeService.startDivertBlackholeVty(divertBlackholes.get(0));
                        }
                    } else {
                        // When no record exists for this address on this device, a new enabled one
                        // is built and deployed by the helper below.
                        createAndDeployBlackholeDivert(zoneIp, cleanNe, divertBlackholeService);
                    }
                }
            }

        } catch (LegoCheckedException e) {
            // A LegoCheckedException from any lookup or deploy ends the whole loop; pairs handled
            // before it keep their changes.
            VsmUtil.getInstance().releaseApiInvoke(logInfo.getApiName());
            // The service error code 571211 is reported as 409; every other LegoCheckedException
            // code becomes 500.
            if (e.getErrorCode() == 571211L) {
                responseCode = 409;
                responseBuilder = responseBuilder.status(responseCode);
            } else {
                responseCode = 500;
                responseBuilder = responseBuilder.status(responseCode);
            }

            RestUtil.processSysLog(requestMsg, responseCode,
                    "deploy the blackhole diversion failed. zoneIps is " + requestZoneIps, e);

            detailPara[2] = responseCode + "";
            String[] params = {terminalIp, userName, "atic.restful.create.blackholedivert.byzoneip",
                "atic.restful.device"};
            RestUtil.processOpeLogByTarget(detailPara, responseCode, params, true);

            return responseBuilder.build();
        }
        // Reached only when every pair was handled; the slot is released before logging and the
        // reply is 201 without a body.
        VsmUtil.getInstance().releaseApiInvoke(logInfo.getApiName());
        responseCode = 201;
        RestUtil.processSysLog(requestMsg, responseCode, "createBlackholeDivert by zoneip succeed");

        detailPara[2] = responseCode + "";
        String[] params = {terminalIp, userName, "atic.restful.create.blackholedivert.byzoneip",
            "atic.restful.device"};
        RestUtil.processOpeLogByTarget(detailPara, responseCode, params, true);

        responseBuilder = responseBuilder.status(responseCode);
        return responseBuilder.build();
    }

    // Builds an enabled "NULL 0" blackhole diversion for the ip/mask on the device and deploys it.
    private void createAndDeployBlackholeDivert(String blackIP, AticDevice device,
            IDivertBlackholeService currentDivertBlackholeService) {
        DivertBlackholeForm divertBlackholeForm = new DivertBlackholeForm();
        divertBlackholeForm.setBlackIPAndMask(blackIP);
        // The argument is one of the normalised "ip/32" or "ip/128" strings, so index 1 exists; a
        // bare address here would throw ArrayIndexOutOfBoundsException.
        String[] zoneIpDetails = blackIP.split("/");
        divertBlackholeForm.setBlackIP(zoneIpDetails[0]);
        divertBlackholeForm.setBlackMask(zoneIpDetails[1]);
        // The record is created already enabled with the current time, which is what the
        // enable-status test in createBlackholeDivert reads on the next call for the same address
        // and device.
        divertBlackholeForm.setEnableStatus(1);
        divertBlackholeForm.setEnableTime(System.currentTimeMillis());
        divertBlackholeForm.setDetail("1");
        divertBlackholeForm.setMode(0);
        divertBlackholeForm.setNexthopIP("NULL 0");
        // The device id, name and ip copied here are what later lookups filter on through deviceId
        // and what checkDevicePermission gathers on delete.
        divertBlackholeForm.setDeviceId(device.getMoId());
        divertBlackholeForm.setDeviceName(device.getName());
        divertBlackholeForm.setDeviceIP(device.getIpAddress());

        currentDivertBlackholeService.createAndDeployDivertBlackholeVty(divertBlackholeForm);
    }

    /**
     * DELETE ddos/blackhole/{zone_ip} with a bare IPv4 or IPv6 address in the path. It finds the
     * blackholeMode 0 diversions for that address with its host mask on all devices, checks that
     * the caller may manage every device involved, then stops and deletes each one. Answers 200 on
     * success, 412 bad token, 423 over the call limit, 455 missing rights, 400 bad address, 404 no
     * record, 500 on service errors.
     */
    @Override
    @DELETE
    @Path("/{zone_ip}")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Response deleteBlackholeDivert(@PathParam(value = "zone_ip") String zoneIp) {
        Response.ResponseBuilder responseBuilder = Response.ok();
        RestLogInfo logInfo = new RestLogInfo();

        HttpServletRequest request = ServletActionContext.getRequest();
        String userName = RestAuthUtil.isLegalToken(request, "ddos/blackhole/{zone_ip}");
        String requestMsg = "deleteBlackholeDivert by zoneip. restful request is null.";
        String terminalIp = "127.0.0.1";
        String url = "null";
        if (null != request) {
            // The logged url is built with the real path value rather than the template used for
            // the token check.
            url = RestAuthUtil.getRequestURL(request, "ddos/blackhole/" + zoneIp);
            requestMsg = "deleteBlackholeDivert by zoneip. restful request url : " + url + ".";
            terminalIp = request.getRemoteAddr();
        }
        int responseCode = 500;
        String[] detailPara = new String[3];
        detailPara[0] = url;
        // A DELETE by path has no body, so the operation log records the text "null" in the body
        // slot.
        detailPara[1] = "null";

        logInfo.setUrl(url);
        logInfo.setJson(zoneIp);
        logInfo.setUserName(userName);
        logInfo.setTerminalIp(terminalIp);
        logInfo.setOperation("atic.restful.delete.blackholedivert.byzoneip");
        if (AticUtil.isNull(userName)) {
            responseCode = 412;
            RestUtil.processSysLog(requestMsg, responseCode, "illegal token.");
            responseBuilder = responseBuilder.status(responseCode);
            responseBuilder.entity("illegal token.");
            return responseBuilder.build();
        }
        LOG.info("is Legal Token,zoneIp: " + zoneIp);
        String apiName = "deleteBlackholeDivert";
        logInfo.setApiName(apiName);

        if (!(VsmUtil.getInstance().acquireApiInvoke(apiName))) {
            return handleOverAPInvokeLimit(logInfo);
        }
 
        // Deleting needs both operation ids 2415 and 2413 for users other than "admin".
        if (!"admin".equals(userName)) {
            List<Long> operationIds = permissionService.queryUserOperationId(userName);
            if (null == operationIds
                    || !operationIds.contains(2415L)
                    || !operationIds.contains(2413L)) {
                String responseMsg = "current user can not delete blackhole divert.";
                responseCode = 455;
                RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
                VsmUtil.getInstance().releaseApiInvoke(logInfo.getApiName());
                responseBuilder = responseBuilder.status(responseCode);
                responseBuilder.entity(responseMsg);
                return responseBuilder.build();
            }
        }

        Map<String, String> conditionMap = new HashMap<String, String>();
        try {
            // Both catch blocks give the same 400 reply; the first handles
            // IllegalArgumentException and the second any other RuntimeException from the IPUtil
            // checks, and each one releases the slot first.
            if (!(IPUtil.isIpv4(zoneIp) || IPUtil.isIpv6(zoneIp))) {
                VsmUtil.getInstance().releaseApiInvoke(logInfo.getApiName());
                responseCode = 400;
                RestUtil.processSysLog(requestMsg, responseCode, "illegal parameter.");
                responseBuilder = responseBuilder.status(responseCode);
                responseBuilder.entity("illegal parameter.");
                return responseBuilder.build();
            }
        } catch (IllegalArgumentException e) {
            VsmUtil.getInstance().releaseApiInvoke(logInfo.getApiName());
            responseCode = 400;
            RestUtil.processSysLog(requestMsg, responseCode, "illegal parameter.");
            responseBuilder = responseBuilder.status(responseCode);
            responseBuilder.entity("illegal parameter.");
            return responseBuilder.build();
        } catch (RuntimeException e) {
            VsmUtil.getInstance().releaseApiInvoke(logInfo.getApiName());
            responseCode = 400;
            RestUtil.processSysLog(requestMsg, responseCode, "illegal parameter.");
            responseBuilder = responseBuilder.status(responseCode);
            responseBuilder.entity("illegal parameter.");
            return responseBuilder.build();
        }

        // The mask is inferred from the address family, "32" for IPv4 and "128" for IPv6, and
        // blackholeMode "0" asks only for ordinary diversions, so the mode 2 records made by
        // createBlackholeNPDivert are not selected here.
        String blackMask = "";
        String blackholeMode = "0";
        if (IPUtil.isIpv4(zoneIp)) {
            blackMask = "32";
        }
        if (IPUtil.isIpv6(zoneIp)) {
            blackMask = "128";
        }
        conditionMap.put("blackIP", zoneIp);
        conditionMap.put("blackMask", blackMask);
        conditionMap.put("blackholeMode", blackholeMode);
        Paging page = divertBlackholeService.queryByPage(conditionMap, 0, Integer.MAX_VALUE);
        // createBlackholeDivert stores IPv6 addresses in the form produced by convert2CompleteIp,
        // so when the caller's spelling finds nothing, the lookup is repeated once with that
        // converted address.
        if (IPUtil.isIpv6(zoneIp) && page.getData().isEmpty()) {
            String completeIp = IPUtil4Atic.convert2CompleteIp(zoneIp);
            conditionMap.put("blackIP", completeIp);
            page = divertBlackholeService.queryByPage(conditionMap, 0, Integer.MAX_VALUE);
        }
        List<DivertBlackholeForm> divertBlackholeForms = page.getData();
        // No match after both attempts is answered with 404 and the slot released; nothing has
        // been changed at this point.
        if (page.getData().isEmpty()) {
            VsmUtil.getInstance().releaseApiInvoke(logInfo.getApiName());
            responseCode = 404;
            RestUtil.processSysLog(requestMsg, responseCode,
                    "delete diversion task failed. becuase the divert ip not exist.");
            responseBuilder = responseBuilder.status(responseCode);
            responseBuilder
                    .entity("delete diversion task failed. becuase the divert ip not exist.");
            return responseBuilder.build();
        }
        try {
            // All matched devices are checked together; any status other than 200 from
            // checkDevicePermission rejects the whole delete with 455, before a single record is
            // touched.
            Response response = checkDevicePermission(userName, divertBlackholeForms);
            if (200 != response.getStatus()) {
                responseCode = 455;
                String responseMsg = "The current user does not have the resources for this zone.";
                RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
                VsmUtil.getInstance().releaseApiInvoke(logInfo.getApiName());
                responseBuilder = responseBuilder.status(responseCode);
                return responseBuilder.build();
            }
            // Records are deleted one by one; a LegoCheckedException stops the loop, records
            // deleted before it stay deleted, and the catch below answers 500.
            for (DivertBlackholeForm divertBlackholeForm : divertBlackholeForms) {
                divertBlackholeService.stopAndDeleteDivertBlackholeVty(divertBlackholeForm);
            }
        } catch (LegoCheckedException e) {
            VsmUtil.getInstance().releaseApiInvoke(logInfo.getApiName());
            responseCode = 500;
            RestUtil.processSysLog(requestMsg, responseCode, "delete the blackhole diversion failed.", e);

            detailPara[2] = responseCode + "";
            String[] params = {terminalIp, userName, "atic.restful.delete.blackholedivert.byzoneip",
                "atic.restful.device"};
            RestUtil.processOpeLogByTarget(detailPara, responseCode, params, true);

            responseBuilder = responseBuilder.status(responseCode);
            responseBuilder.entity("delete the blackhole diversion failed.");
            return responseBuilder.build();
        }
        // The slot is released before logging; the reply is 200 with a fixed success text.
        VsmUtil.getInstance().releaseApiInvoke(logInfo.getApiName());
        responseCode = 200;
        RestUtil.processSysLog(requestMsg, responseCode, "deleteBlackholeDivert by zoneip succeed.");

        detailPara[2] = responseCode + "";
        String[] params = {terminalIp, userName, "atic.restful.delete.blackholedivert.byzoneip",
            "atic.restful.device"};
        RestUtil.processOpeLogByTarget(detailPara, responseCode, params, true);

        responseBuilder = responseBuilder.status(responseCode);
        responseBuilder.entity("delete blackhole divert by zone ip succeed.");
        return responseBuilder.build();
    }

    /**
     * Rejects bodies whose trimmed length is over 5000 characters by throwing
     * IllegalArgumentException, which the callers' catch blocks turn into 400; a null body is let
     * through to the parser.
     */
    private void checkJson(String json) {
        if (null != json && json.trim().length() > 5000) {
            throw new IllegalArgumentException("the parameters of json is more than 5000.");
        }
    }
    
    
    /**
     * Checks only the address part of each entry, the text before the first "/", for IPv4 or IPv6
     * and throws IllegalArgumentException otherwise; masks are checked later by the caller's
     * normalising loop. A null list makes the loop throw NullPointerException, which the caller's
     * catch of Exception also maps to 400.
     */
    public void checkIpMask(RestZoneIpInfo zoneIpInfo){
        List<String> requestZoneIps = zoneIpInfo.getZoneIp();
        for (String zoneIpTemp : requestZoneIps) {
            String zoneIp = zoneIpTemp;
            if (zoneIp.contains("/")) {
                String[] zoneIpDetails = zoneIp.split("/");
                zoneIp = zoneIpDetails[0].trim();
            } else {
                zoneIp = zoneIp.trim();
            }

            if (!(IPUtil.isIpv4(zoneIp) || IPUtil.isIpv6(zoneIp))) {
                throw new IllegalArgumentException("illegal parameter.");
            }
        }
    }

    @Override
    @POST
    @Path(value = "/createnp")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Response createBlackholeNp(String json) {

        Response.ResponseBuilder responseBuilder = Response.ok();

        HttpServletRequest request = ServletActionContext.getRequest();
        String userName = RestAuthUtil.isLegalToken(request, "ddos/blackhole/createnp");
        String requestMsg =
                "createBlackholeNp . restful request is null. json :" + json;
        String terminalIp = "127.0.0.1";
        String url = "null";

        if (null != request) {
            url = RestAuthUtil.getRequestURL(request, "ddos/blackhole/createnp");
            requestMsg =
                    "createBlackholeNp. restful request url : " + url + ". json :" + json;
            terminalIp = request.getRemoteAddr();
        }
        String responseMsg = "";
        int responseCode = 500;

        String[] detailPara = new String[3];
        detailPara[0] = url;
        detailPara[1] = json.replace(" ", ""); // 空格替换掉

        if (AticUtil.isNull(userName)) {
            responseCode = 412;
            RestUtil.processSysLog(requestMsg, responseCode, "illegal token.");
            responseBuilder = responseBuilder.status(responseCode);
            responseBuilder.entity("illegal token.");
            return responseBuilder.build();
        }
        LOG.info("is Legal Token,json: " + json);

        if (!"admin".equals(userName)) {
            List<Long> operationIds = permissionService.queryUserOperationId(userName);
            if (null == operationIds || !operationIds.contains(2412L)) {
                responseMsg = "current user can not create blackhole Np.";
                responseCode = 455;
                RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
                Response.ResponseBuilder builder = Response.status(responseCode);
                builder.entity(responseMsg);
                return builder.build();
            }
        }

        List<BlackholeNpForm> blackholeNpForms = new ArrayList<BlackholeNpForm>();

        RestBlackholeNPInfo restNpInfo = null;
        try {
        	// A false result from RestUtil.checkJsonLen is turned into an exception so that it
        	// reaches the same 400 handler as a parse error.
        	if(!RestUtil.checkJsonLen(json)){
            	throw new IllegalArgumentException("the parameters of json is more than 30000.");
        	}
            restNpInfo =
                    JSONUtil.getInstance().fromJSON(json,
                            RestBlackholeNPInfo.class);
            // The 300-entry cap returns 413 from inside the try block, before any entry is
            // validated; a missing npIps list throws NullPointerException here and ends as 400.
            if (restNpInfo.getNpIps().size() > 300) {
                LOG.error("npIps length exceeds the 300 limit.");
                responseMsg = "npIps length exceeds the 300 limit.";
                responseCode = 413;
                Response.ResponseBuilder builder = Response.status(responseCode);
                builder.entity(responseMsg);
                return builder.build();
            }
            if (restNpInfo.getNpIps().size() > 0) {
                for (BlackholeNpInfo bInfo : restNpInfo.getNpIps()) {
                    String zoneIp = bInfo.getNpIp();
                    int timeLong = bInfo.getTime();
                    int threshold = bInfo.getThreshold();

                    // Zero is accepted for both time and threshold; only negative values throw,
                    // which turns the whole request into 400.
                    if (timeLong < 0 || threshold < 0) {
                        throw new IllegalArgumentException("illegal parameter.");
                    }
                    BlackholeNpForm blackholeNpForm = new BlackholeNpForm();
                    // The address is stored as "ip/32", the same key form that
                    // queryBlackholeNpByIp and deleteBlackholeNP build, so records written here
                    // can be found by them.
                    blackholeNpForm.setNpIp(checkBlackholeIpAndSalt(zoneIp));
                    blackholeNpForm.setTimeLong(timeLong);
                    blackholeNpForm.setBlackholeThreshold(threshold);
                    blackholeNpForms.add(blackholeNpForm);
                }
            }
            if (blackholeNpForms.size() > 1000) {
                throw new IllegalArgumentException("illegal parameter.");
            }
        } catch (Exception e) {
            responseMsg = "json format error";
            responseCode = 400;
            RestUtil.processSysLog(requestMsg, responseCode,
                    "convert the format from java to pojo bean failed.", e);
            Response.ResponseBuilder builder = Response.status(responseCode);
            builder.entity(responseMsg);
            return builder.build();
        }

        try {
            // The whole list goes to the service in one call; on LegoCheckedException the reply is
            // 500 and the failure is written to the operation log.
            blackholeNpService.batchSaveNP(blackholeNpForms);
        } catch (LegoCheckedException e) {
            responseMsg = "create or update blackhole NP faild";
            responseCode = 500;
            RestUtil.processSysLog(requestMsg, responseCode,
                    "convert the format from java to pojo bean failed.");
            detailPara[2] = responseCode + "," + responseMsg;
            String[] params = {terminalIp, userName, "atic.restful.create.blackholeNp",
                "atic.restful.np.blackhole.ban"};
            RestUtil.processOpeLogByTarget(detailPara, responseCode, params, true);
            Response.ResponseBuilder builder = Response.status(responseCode);
            builder.entity(responseMsg);
            return builder.build();
        }
        responseCode = 200;
        RestUtil.processSysLog(requestMsg, responseCode, "create blackholeNp succeed");
        detailPara[2] = responseCode + "";
        String[] params = {terminalIp, userName, "atic.restful.create.blackholeNp",
            "atic.restful.np.blackhole.ban"};
        RestUtil.processOpeLogByTarget(detailPara, responseCode, params, true);

        responseBuilder = responseBuilder.status(responseCode);
        return responseBuilder.build();
    }

    @Override
    @POST
    @Path(value = "/getnp")
    @Produces(MediaType.APPLICATION_JSON)
    @Consumes(MediaType.APPLICATION_JSON)
    public Response queryBlackholeNpByIp(String json) {
        Response.ResponseBuilder responseBuilder = Response.ok();

        HttpServletRequest request = ServletActionContext.getRequest();
        String userName = RestAuthUtil.isLegalToken(request, "ddos/blackhole/getnp");
        String requestMsg = "query blackholeNP by zoneip. restful request is null. json :" + json;
        String url = "null";
        if (null != request) {
            url = RestAuthUtil.getRequestURL(request, "ddos/blackhole/getnp");
            requestMsg =
                    "query blackholeNP by zoneip. restful request url : " + url + ". json :"
                            + json;
        }
        String responseMsg = "";
        int responseCode = 500;
        if (AticUtil.isNull(userName)) {
            responseCode = 412;
            RestUtil.processSysLog(requestMsg, responseCode, "illegal token.");
            responseBuilder = responseBuilder.status(responseCode);
            responseBuilder.entity("illegal token.");
            return responseBuilder.build();
        }
        LOG.info("is Legal Token,json: " + json);

        if (!"admin".equals(userName)) {
            List<Long> operationIds = permissionService.queryUserOperationId(userName);
            if (null == operationIds || !operationIds.contains(2411L)) {
                responseMsg = "current user can not query blackhole np by ip.";
                responseCode = 455;
                RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
                Response.ResponseBuilder builder = Response.status(responseCode);
                builder.entity(responseMsg);
                return builder.build();
            }
        }
        RestZoneIpInfo restZoneIpInfo = null;
        try {
        	if(!RestUtil.checkJsonLen(json)){
            	throw new IllegalArgumentException("the parameters of json is more than 30000.");
        	}
            restZoneIpInfo = JSONUtil.getInstance().fromJSON(json,
                    RestZoneIpInfo.class);
        } catch (Exception e) {
            responseMsg = "json format error";
            responseCode = 400;
            RestUtil.processSysLog(requestMsg, responseCode,
                    "convert the format from java to pojo bean failed.", e);
            Response.ResponseBuilder builder = Response.status(responseCode);
            builder.entity(responseMsg);
            return builder.build();
        }
        List<String> zoneIps = new ArrayList<String>();
        try {
            // An empty or missing list is rejected with 400 before any address is checked.
            List<String> requestZoneIps = restZoneIpInfo.getZoneIp();
            if (null == requestZoneIps || requestZoneIps.size() < 1) {
                responseMsg = "json format error";
                responseCode = 400;
                RestUtil.processSysLog(requestMsg, responseCode, "json format error.");
                Response.ResponseBuilder builder = Response.status(responseCode);
                builder.entity(responseMsg);
                return builder.build();
            }
            // Every address is normalised before the count is checked, so a list with one bad
            // entry gets 400 even when it is also longer than 300.
            for (String zoneIpTemp : requestZoneIps) {
                zoneIps.add(checkBlackholeIpAndSalt(zoneIpTemp));
            }
            // The 300 cap is measured on the normalised list, which has the same length as the
            // request list.
            if (zoneIps.size() > 300) {
                LOG.info("zoneIps length exceeds the 300 limit.");
                responseMsg = "zoneIps length exceeds the 300 limit.";
                responseCode = 413;
                Response.ResponseBuilder builder = Response.status(responseCode);
                builder.entity(responseMsg);
                return builder.build();
            }
        } catch (IllegalArgumentException e) {
            responseMsg = "json format error";
            responseCode = 400;
            RestUtil.processSysLog(requestMsg, responseCode,
                    "convert the format from java to pojo bean failed.", e);
            Response.ResponseBuilder builder = Response.status(responseCode);
            builder.entity(responseMsg);
            return builder.build();
        }

        try {
            List<BlackholeNpForm> tempList = new ArrayList<BlackholeNpForm>();
            List<BlackholeNpForm> blackholeNpForms =
                    blackholeNpService.queryBlackholeNPFormByIps(zoneIps);
            // Records without an npIp are dropped, and the others have the "/32" suffix cut off so
            // the caller sees the address in the form it sent.
            if (blackholeNpForms != null && blackholeNpForms.size() > 0) {
                for (BlackholeNpForm blackholeNpForm : blackholeNpForms) {
                    if (null != blackholeNpForm.getNpIp()) {
                        String[] ipAndMask = blackholeNpForm.getNpIp().split("/");
                        blackholeNpForm.setNpIp(ipAndMask[0]);
                        tempList.add(blackholeNpForm);
                    }
                }
            }
            StringBuilder sb = new StringBuilder("{\"npIps\":[");
            for (int i = 0; i < tempList.size(); i++) {
                sb.append("{\"npIp\": \"").append(tempList.get(i).getNpIp())
                        .append("\" ,\"time\": \"").append(tempList.get(i).getTimeLong())
                        .append("\" ,\"threshold\": \"")
                        .append(tempList.get(i).getBlackholeThreshold()).append("\"}");
                // A comma is written after every element except the last, so the array stays valid
                // JSON.
                if (i != tempList.size() - 1)
                    sb.append(',');
            }
            sb.append("]}");
            responseMsg = sb.toString();
        } catch (LegoCheckedException e) {
            responseCode = 500;
            RestUtil.processSysLog(requestMsg, responseCode,
                    "query Blackhole NP by zoneip failed.", e);
            responseBuilder = responseBuilder.status(responseCode);
            responseBuilder.entity("query Blackhole NP by zoneip failed.");
            return responseBuilder.build();
        }
        responseCode = 200;
        RestUtil.processSysLog(requestMsg, responseCode, "query Blackhole NP by zoneip succeed");

        // A fresh ok response carries the built JSON; the responseBuilder created at the start is
        // not used on this path.
        return Response.ok(responseMsg).build();
    }

    /**
     * DELETE ddos/blackhole/deletenp/{zone_ip} with an IPv4 host address. If an NP record exists
     * for "ip/32", the diversions for that address and mask on all devices are stopped and deleted
     * after a device permission check, and then the NP record is removed. Needs operation ids 2415
     * and 2413 for users other than "admin" and takes no API slot. Answers 200, 412, 455, 400 on a
     * bad address, 500 on service errors.
     */
    @Override
    @DELETE
    @Path("/deletenp/{zone_ip}")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Response deleteBlackholeNP(@PathParam(value = "zone_ip") String zoneIp) {
        Response.ResponseBuilder responseBuilder = Response.ok();

        HttpServletRequest request = ServletActionContext.getRequest();
        String userName = RestAuthUtil.isLegalToken(request, "ddos/blackhole/deletenp/{zone_ip}");
        String requestMsg = "deleteBlackholeNp by zoneip. restful request is null";
        String terminalIp = "127.0.0.1";
        String url = "null";
        if (null != request) {
            url = RestAuthUtil.getRequestURL(request, "ddos/blackhole/deletenp/" + zoneIp);
            requestMsg = "deleteBlackholeNp by zoneip. restful request url : " + url + ".";
            terminalIp = request.getRemoteAddr();
        }
        String responseMsg = "";
        int responseCode = 500;
        String[] detailPara = new String[3];
        detailPara[0] = url;
        detailPara[1] = "null";

        if (AticUtil.isNull(userName)) {
            responseCode = 412;
            RestUtil.processSysLog(requestMsg, responseCode, "illegal token.");
            responseBuilder = responseBuilder.status(responseCode);
            responseBuilder.entity("illegal token.");
            return responseBuilder.build();
        }
        LOG.info("is Legal Token,zoneIp: " + zoneIp);

        if (!"admin".equals(userName)) {
            List<Long> operationIds = permissionService.queryUserOperationId(userName);
            if (null == operationIds || !operationIds.contains(2415L)
                    || !operationIds.contains(2413L)) {
                responseMsg = "current user can not delete blackhole Np.";
                responseCode = 455;
                RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
                Response.ResponseBuilder builder = Response.status(responseCode);
                builder.entity(responseMsg);
                return builder.build();
            }
        }

        try {
            // From here on zoneIp holds the normalised "ip/32" form, used for the NP lookup, the
            // diversion query and the error log.
            zoneIp = checkBlackholeIpAndSalt(zoneIp);
        } catch (IllegalArgumentException e) {
            responseMsg = "json format error";
            responseCode = 400;
            RestUtil.processSysLog(requestMsg, responseCode, "deleteBlackholeNp by zoneip");
            responseBuilder = responseBuilder.status(responseCode);
            responseBuilder.entity(responseMsg);
            return responseBuilder.build();
        }

        try {
            BlackholeNpForm blackholeNpForm = blackholeNpService.getBlackholeNPFormByIp(zoneIp);
            // A record whose npIp is null leaves everything unchanged, and the request still ends
            // with 200.
            if (null != blackholeNpForm.getNpIp()) {
                Map<String, String> conditionMap = new HashMap<String, String>();
                // Index 1 is present because the address was normalised to "ip/32" above.
                String[] zoneIpDetails = zoneIp.split("/");
                conditionMap.put("blackIP", zoneIpDetails[0]);
                conditionMap.put("blackMask", zoneIpDetails[1]);
                Paging page =
                        divertBlackholeService.queryByPage(conditionMap, 0, Integer.MAX_VALUE);
                List<DivertBlackholeForm> divertBlackholeForms = page.getData();
                // With no matching diversion there is no device to check, so only the NP record is
                // deleted.
                if (divertBlackholeForms.isEmpty()) {
                    blackholeNpService.deleteBlackholeNpByIp(zoneIp);
                } else {
                    // Every device that holds a diversion for this address must pass the
                    // permission check; otherwise nothing is deleted and the reply is 455.
                    Response response = checkDevicePermission(userName, divertBlackholeForms);
                    if (200 != response.getStatus()) {
                        responseCode = 455;
                        responseMsg =
                                "The current user does not have the resources for this zone.";
                        RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
                        Response.ResponseBuilder builder = Response.status(responseCode);
                        builder.entity(responseMsg);
                        return builder.build();
                    }
                    // The NP record is removed only after all its diversions were stopped and
                    // deleted; a LegoCheckedException on the way skips that removal and ends as
                    // 500.
                    for (DivertBlackholeForm divertBlackholeForm : divertBlackholeForms) {
                        divertBlackholeService.stopAndDeleteDivertBlackhole(divertBlackholeForm,
                                true);
                    }
                    blackholeNpService.deleteBlackholeNpByIp(zoneIp);
                }
            }
        } catch (LegoCheckedException e) {
            responseMsg = "deleteBlackholeNp by zoneip faild";
            responseCode = 500;
            RestUtil.processSysLog(requestMsg, responseCode, "deleteBlackholeNp by zoneip ="
                    + zoneIp, e);
            detailPara[2] = responseCode + "";
            String[] params =
                    {terminalIp, userName, "atic.restful.delete.blackholenp.byzoneip",
                        "atic.restful.np.blackhole.ban"};
            RestUtil.processOpeLogByTarget(detailPara, responseCode, params, true);
            responseBuilder = responseBuilder.status(responseCode);
            responseBuilder.entity(responseMsg);
            return responseBuilder.build();
        }
        responseCode = 200;
        RestUtil.processSysLog(requestMsg, responseCode, "deleteBlackholenp by zoneip succeed.");

        detailPara[2] = responseCode + "";
        String[] params = {terminalIp, userName, "atic.restful.delete.blackholenp.byzoneip",
            "atic.restful.np.blackhole.ban"};
        RestUtil.processOpeLogByTarget(detailPara, responseCode, params, true);

        responseBuilder = responseBuilder.status(responseCode);
        responseBuilder.entity("delete blackhole np by zone ip succeed.");
        return responseBuilder.build();
    }
    
    /**
     * Gathers the device id of every record, duplicates included, and lets PermissionCheckUtil
     * decide for the user; callers only compare the returned status with 200 and never use its
     * body.
     */
    private Response checkDevicePermission(String userName, List<DivertBlackholeForm> divertBlackholeForms)
    {
        List<Long> moIdlist = new ArrayList<Long>();
        for (DivertBlackholeForm divertBlackholeForm : divertBlackholeForms) {
            moIdlist.add(divertBlackholeForm.getDeviceId());
        }

        return PermissionCheckUtil.checkRestfulUserSecurity(userName, moIdlist);
    }
    
    @Override
    @POST
    @Path("/createnpdivert")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Response createBlackholeNPDivert(String json) {
        Response.ResponseBuilder responseBuilder = Response.ok();

        HttpServletRequest request = ServletActionContext.getRequest();
        String userName = RestAuthUtil.isLegalToken(request, "ddos/blackhole/createnpdivert");
        String requestMsg =
                "createBlackholeNPDivert by zoneip. restful request is null. json :" + json;
        String terminalIp = "127.0.0.1";
        String url = "null";
        if (null != request) {
            url = RestAuthUtil.getRequestURL(request, "ddos/blackhole/createnpdivert");
            requestMsg =
                    "createBlackholeNPDivert by zoneip. restful request url : " + url + ". json :"
                            + json;
            terminalIp = request.getRemoteAddr();
        }
        String responseMsg = "";
        int responseCode = 500;

        String[] detailPara = new String[3];
        detailPara[0] = url;
        detailPara[1] = json;

        if (AticUtil.isNull(userName)) {
            responseCode = 412;
            RestUtil.processSysLog(requestMsg, responseCode, "illegal token.");
            responseBuilder = responseBuilder.status(responseCode);
            responseBuilder.entity("illegal token.");
            return responseBuilder.build();
        }
        LOG.info("is Legal Token,json: " + json);

        if (!"admin".equals(userName)) {
            List<Long> operationIds = permissionService.queryUserOperationId(userName);
            // Same rights as createBlackholeDivert: both operation ids 2412 and 2414 unless the
            // user is "admin".
            if (null == operationIds
                    || !operationIds.contains(2412L)
                    || !operationIds.contains(2414L)) {
                responseMsg = "current user can not create blackhole Np divert.";
                responseCode = 455;
                RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
                Response.ResponseBuilder builder = Response.status(responseCode);
                builder.entity(responseMsg);
                return builder.build();
            }
        }

        String zoneIp = "";
        try {
            checkJson(json);
            RestBlackholeInfo restZoneIpInfo = JSONUtil.getInstance().fromJSON(json, RestBlackholeInfo.class);
            zoneIp = checkIpAndSalt(restZoneIpInfo.getZoneIp());            
        } catch (Exception e) {
            responseMsg = "json format error";
            responseCode = 400;
            RestUtil.processSysLog(requestMsg, responseCode,
                    "convert the format from java to pojo bean failed.", e);
            Response.ResponseBuilder builder = Response.status(responseCode);
            builder.entity(responseMsg);
            return builder.build();
        }

        // Collects "name," entries for each device whose start or deploy failed; the trailing
        // comma is cut off when the reply is built.
        StringBuilder faildDeviceName = new StringBuilder();
        try {
            IUserMgr userMgr = ZoneReferUtil.getUserMgr();
            long userId = userMgr.getUserInfoByName(userName).getId();
            List<AticDevice> cleanNeList = aticDeviceService.getCleanDevice(userId);
            if (cleanNeList.isEmpty()) {
                responseMsg = "The current user does not have the resources for this";
                responseCode = 455;
                RestUtil.processSysLog(requestMsg, responseCode, "The current user does not have the resources for this");
                detailPara[2] = responseCode + ", " + responseMsg;
                String[] params = {terminalIp, userName, "atic.restful.create.blackholeNPDivert.byzoneip",
                    "atic.restful.device"};
                RestUtil.processOpeLogByTarget(detailPara, responseCode, params, true);
                responseBuilder.status(responseCode);
                responseBuilder.entity(responseMsg);
                return responseBuilder.build();
            }
            for (AticDevice cleanNe : cleanNeList) {
                Map<String, String> conditionMap = new HashMap<String, String>();
                // The split gives the same address and mask on each pass; only the deviceId
                // condition differs between devices.
                String[] zoneIpDetails = zoneIp.split("/");
                conditionMap.put("blackIP", zoneIpDetails[0]);
                conditionMap.put("blackMask", zoneIpDetails[1]);
                conditionMap.put("deviceId", String.valueOf(cleanNe.getMoId()));
                DivertBlackholeForm divertBlackholeForm = queryDivertBlackholeForm(divertBlackholeService, conditionMap);
                if (null != divertBlackholeForm) {
                    // Only mode 2 records are considered; an existing record with another mode on
                    // this device is left untouched and is not counted as a failure.
                    if (divertBlackholeForm.getBlackholeMode() == 2) {
                        if (0 == divertBlackholeForm.getEnableStatus()) {
                            try {
                                // A start failure is recorded against this device and the loop
                                // goes on to the next device.
                                divertBlackholeService.startDivertBlackhole(divertBlackholeForm);
                            } catch (LegoCheckedException e) {
                                faildDeviceName.append(cleanNe.getName()).append(",");
                                LOG.error(e.getMessage());
                            }
                        }
                    }                            
                } else {
                    divertBlackholeForm = new DivertBlackholeForm();
                    divertBlackholeForm.setBlackIPAndMask(zoneIp);                    
                    divertBlackholeForm.setBlackIP(zoneIpDetails[0]);
                    divertBlackholeForm.setBlackMask(zoneIpDetails[1]);
                    // The new record starts with enable status 0 and blackholeMode 2, unlike the
                    // enabled record built by createAndDeployBlackholeDivert; the check in the
                    // finally block decides whether the deployment took effect.
                    divertBlackholeForm.setEnableStatus(0);
                    divertBlackholeForm.setEnableTime(System.currentTimeMillis());
                    divertBlackholeForm.setDetail("1");
                    divertBlackholeForm.setMode(0);
                    divertBlackholeForm.setNexthopIP("NULL 0");
                    divertBlackholeForm.setBlackholeMode(2);
                    divertBlackholeForm.setDeviceId(cleanNe.getMoId());
                    divertBlackholeForm.setDeviceName(cleanNe.getName());
                    divertBlackholeForm.setDeviceIP(cleanNe.getIpAddress());
                    // An exception from deployment is only logged; success or failure on this
                    // device is judged afterwards from the stored record.
                    try {
                        divertBlackholeService.createAndDeployDivertBlackhole(divertBlackholeForm);
                    } catch (LegoCheckedException e) {
                        LOG.error(e.getMessage());
                    } finally {
                        // a missing or still disabled record means the deployment on this device failed
                        divertBlackholeForm = queryDivertBlackholeForm(divertBlackholeService, conditionMap);
                        if(null == divertBlackholeForm){
                            faildDeviceName.append(cleanNe.getName()).append(",");
                        }
                        if (null != divertBlackholeForm && (divertBlackholeForm.getEnableStatus() == 0)) {
                            faildDeviceName.append(cleanNe.getName()).append(",");
                            // A record that exists but stayed disabled is passed to
                            // removeBlackholeNpOfDeployFail after the device is named as failed; a
                            // missing record has nothing to pass on.
                            divertBlackholeService.removeBlackholeNpOfDeployFail(divertBlackholeForm);
                        }
                    }
                }
            }
        } catch (RuntimeException e) {
            responseCode = 500;
            responseBuilder = responseBuilder.status(responseCode);
            RestUtil.processSysLog(requestMsg, responseCode,
                    "deploy the blackholedivertnp diversion failed. zoneIps is " + zoneIp, e);

            detailPara[2] = responseCode + "";
            String[] params = {terminalIp, userName, "atic.restful.create.blackholeNPDivert.byzoneip",
                "atic.restful.device"};
            RestUtil.processOpeLogByTarget(detailPara, responseCode, params, true);
            return responseBuilder.build();
        } catch (Exception e) {
            responseCode = 500;
            responseBuilder = responseBuilder.status(responseCode);
            RestUtil.processSysLog(requestMsg, responseCode,
                    "deploy the blackholedivertnp diversion failed. zoneIps is " + zoneIp, e);

            detailPara[2] = responseCode + "";
            String[] params = {terminalIp, userName, "atic.restful.create.blackholeNPDivert.byzoneip",
                "atic.restful.device"};
            RestUtil.processOpeLogByTarget(detailPara, responseCode, params, true);
            return responseBuilder.build();
        }
        // Any failed device turns the result into 466 with the list, for example "dev1,dev2,"
        // becomes "failedDeviceNames:dev1,dev2"; the syslog text below is the same for 200 and
        // 466.
        if (faildDeviceName.length() > 0) {
            responseCode = 466;
            responseMsg = "create blackholedivertnp faild.faildDeviceNames:" + faildDeviceName.substring(0, faildDeviceName.length() - 1);
            responseBuilder.entity(responseMsg);
        } else {
            responseCode = 200;
        }
        RestUtil.processSysLog(requestMsg, responseCode, "createBlackholeNpDivert by zoneip succeed");

        detailPara[2] = responseCode + "";
        String[] params = {terminalIp, userName, "atic.restful.create.blackholeNPDivert.byzoneip",
            "atic.restful.device"};
        RestUtil.processOpeLogByTarget(detailPara, responseCode, params, true);

        responseBuilder = responseBuilder.status(responseCode);
        return responseBuilder.build();
    }
    
    @Override
    @DELETE
    @Path("/delnpdivert")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Response deleteBlackholeNPDivert(String json) {
        Response.ResponseBuilder responseBuilder = Response.ok();

        HttpServletRequest request = ServletActionContext.getRequest();
        String userName = RestAuthUtil.isLegalToken(request, "ddos/blackhole/delnpdivert");
        String requestMsg = "delete blackholeNPDivert. restful request is null. json :" + json;
        String terminalIp = "127.0.0.1";
        String url = "null";
        if (null != request) {
            url = RestAuthUtil.getRequestURL(request, "ddos/blackhole/delnpdivert");
            requestMsg =
                    "delete blackholeNPDivert. restful request url : " + url + ". json :"
                            + json;
            terminalIp = request.getRemoteAddr();
        }
        String responseMsg = "";
        int responseCode = 500;

        String[] detailPara = new String[3];
        detailPara[0] = url;
        detailPara[1] = json;

        if (AticUtil.isNull(userName)) {
            responseCode = 412;
            RestUtil.processSysLog(requestMsg, responseCode, "illegal token.");
            responseBuilder = responseBuilder.status(responseCode);
            responseBuilder.entity("illegal token.");
            return responseBuilder.build();
        }
        LOG.info("is Legal Token,json: " + json);

        if (!"admin".equals(userName)) {
            List<Long> operationIds = permissionService.queryUserOperationId(userName);
            if (null == operationIds
                    || !operationIds.contains(2415L)
                    || !operationIds.contains(2413L)) {
                responseMsg = "current user can not delete blackhole Np divert.";
                responseCode = 455;
                RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
                responseBuilder = responseBuilder.status(responseCode);
                responseBuilder.entity(responseMsg);
                return responseBuilder.build();
            }
        }

        String zoneIp = "";
        int inforce = -1;
        try {
            checkJson(json);
            // A plain Jackson ObjectMapper reads the body into an untyped Map; single quotes and
            // unescaped control characters in strings are accepted, and default typing is switched
            // off for this mapper.
            ObjectMapper mapper = new ObjectMapper();
            mapper.configure(JsonParser.Feature.ALLOW_SINGLE_QUOTES, true);
            mapper.configure(JsonParser.Feature.ALLOW_UNQUOTED_CONTROL_CHARS, true);
            mapper.disableDefaultTyping();

            Map<?, ?> jsonObject = mapper.readValue(json, Map.class);

            // zone_ip goes through the same 8 to 32 mask rule as createBlackholeNPDivert; a
            // missing key gives a null string and ends as 400.
            zoneIp = checkIpAndSalt((String) jsonObject.get("zone_ip"));
            // Jackson maps a small JSON integer to Integer, so "inforce":1 works, while
            // "inforce":"1" or 5000000000 fail the cast and a missing key fails unboxing, all
            // ending as 400.
            inforce = (Integer) jsonObject.get("inforce");

            if(inforce != 0 && inforce != 1){
                throw new IllegalArgumentException("illegal parameter.");
            }
        } catch (Exception e) {
            responseMsg = "json format error";
            responseCode = 400;
            RestUtil.processSysLog(requestMsg, responseCode,
                    "convert the format from java to pojo bean failed.", e);
            Response.ResponseBuilder builder = Response.status(responseCode);
            builder.entity(responseMsg);
            return builder.build();
        }

        StringBuilder deivceName = new StringBuilder();
        StringBuilder deleteFailed = new StringBuilder();
        try {
            String[] zoneIpDetails = zoneIp.split("/");
            Map<String, String> conditionMap = new HashMap<String, String>();
            conditionMap.put("blackIP", zoneIpDetails[0]);
            conditionMap.put("blackMask", zoneIpDetails[1]);
            // The query has no deviceId or blackholeMode condition, so records of every mode on
            // every device are found and all of them go through the permission check.
            Paging page = divertBlackholeService.queryByPage(conditionMap, 0, Integer.MAX_VALUE);
            List<DivertBlackholeForm> divertBlackholeForms = page.getData();
            // An empty result deletes nothing and still ends with 200 and an empty body.
            if (!divertBlackholeForms.isEmpty()) {
                Response response = checkDevicePermission(userName, divertBlackholeForms);
                if (200 != response.getStatus()) {
                    responseCode = 455;
                    responseMsg =
                            "The current user does not have the resources for this zone.";
                    RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
                    Response.ResponseBuilder builder = Response.status(responseCode);
                    builder.entity(responseMsg);
                    return builder.build();
                }
                for (DivertBlackholeForm divertBlackholeForm : divertBlackholeForms) {
                    // Records of any other mode only took part in the permission check; just mode
                    // 2 diversions are deleted here.
                    if (divertBlackholeForm.getBlackholeMode() != 2) {
                        continue;
                    }
                    try{
                        // With inforce 1 the record is deleted whatever its current flow; the flag
                        // passed with it is the same true used by deleteBlackholeNP.
                        if (inforce == 1) {
                            divertBlackholeService.stopAndDeleteDivertBlackhole(
                                    divertBlackholeForm, true);
                        } else {
                            // without inforce, diversions whose flow still exceeds the threshold are kept
                            if(blackholeNpService.isBlackholeThresholdTransfinite(divertBlackholeForm)){
                                deivceName.append(divertBlackholeForm.getDeviceName()).append(",");
                                continue;
                            }
                            divertBlackholeService.stopAndDeleteDivertBlackhole(
                                    divertBlackholeForm, true);
                        }
                    }catch (LegoCheckedException e) {
                        // A failed delete is recorded against the device name and the loop goes
                        // on, so one device failing does not block the rest.
                        deleteFailed.append(divertBlackholeForm.getDeviceName()).append(",");
                        LOG.error(e.getMessage());
                    }
                }
            }
        } catch (Exception e) {
            responseCode = 500;
            RestUtil.processSysLog(requestMsg, responseCode,
                    "delete the blackholenpdivert failed.", e);

            detailPara[2] = responseCode + "";
            String[] params = {terminalIp, userName, "atic.restful.delete.blackholeNPDivert.byzoneIp",
                "atic.restful.device"};
            RestUtil.processOpeLogByTarget(detailPara, responseCode, params, true);
            responseBuilder = responseBuilder.status(responseCode);
            return responseBuilder.build();
        }
        // Delete failures take precedence: when some records failed and others were skipped for
        // threshold, the reply is 467 and the skipped devices are not listed.
        if (deleteFailed.length() > 0 ) {
            responseCode = 467;
            responseMsg = "deleteBlackholeNpDivert by zoneip.failed deviceNames:" 
                + deleteFailed.substring(0, deleteFailed.length() - 1);
        } else if (deivceName.length() > 0) {
            responseCode = 444;
            responseMsg = "current flow exceed threshold.deviceNames:" 
                + deivceName.substring(0, deivceName.length() - 1);
        } else {
            responseCode = 200;
        }
        
        // The entity is set on every path here; on 200 it is the empty responseMsg.
        responseBuilder.entity(responseMsg);
        RestUtil.processSysLog(requestMsg, responseCode, "deleteBlackholeNpDivert by zoneip succeed.");

        detailPara[2] = responseCode + "";
        String[] params = {terminalIp, userName, "atic.restful.delete.blackholeNPDivert.byzoneIp",
            "atic.restful.device"};
        RestUtil.processOpeLogByTarget(detailPara, responseCode, params, true);
        responseBuilder = responseBuilder.status(responseCode);
        return responseBuilder.build();
    }

    // Accepts an IPv4 address with a mask of 8..32 (0 when absent, which is rejected) and returns "ip/mask".
    private String checkIpAndSalt(String zoneIp) {
        // A null argument throws NullPointerException here; every caller catches Exception and
        // answers 400.
        if (zoneIp.isEmpty()) {
            throw new IllegalArgumentException("illegal parameter.");
        }
        int mask = 0;
        if (zoneIp.contains("/")) {
            String[] zoneIpDetails = zoneIp.split("/");
            zoneIp = zoneIpDetails[0].trim();
            // "ip/" has no index 1 and throws ArrayIndexOutOfBoundsException, and a non-numeric
            // mask throws NumberFormatException; both reach the callers' 400 handling.
            mask = Integer.parseInt(zoneIpDetails[1].trim());
        } else {
            zoneIp = zoneIp.trim();
        }
        if (IPUtil.isIpv4(zoneIp) && (mask >= 8 && mask <= 32)) {
            zoneIp = zoneIp + "/" + mask;
        } else {
            throw new IllegalArgumentException("illegal parameter.");
        }
        return zoneIp;
    }

    // Accepts an IPv4 host address (no mask or /32) and returns "ip/32".
    private String checkBlackholeIpAndSalt(String zoneIp) {
        // A null argument throws NullPointerException instead; createBlackholeNp catches it as
        // 400, while the other two callers catch only IllegalArgumentException.
        if (zoneIp.isEmpty()) {
            throw new IllegalArgumentException("illegal parameter.");
        }
        String mask = null;
        if (zoneIp.contains("/")) {
            String[] zoneIpDetails = zoneIp.split("/");
            zoneIp = zoneIpDetails[0].trim();
            // Text after a second "/" is ignored, and "ip/" gives an empty mask that is then
            // rejected.
            mask = zoneIpDetails.length > 1 ? zoneIpDetails[1].trim() : "";
        } else {
            zoneIp = zoneIp.trim();
        }
        if (IPUtil.isIpv4(zoneIp) && (null == mask || "32".equals(mask))) {
            zoneIp = zoneIp + "/32";
        } else {
            throw new IllegalArgumentException("illegal parameter.");
        }
        return zoneIp;
    }

    /**
     * Returns the first record matching the condition map, or null when the page data is null or
     * empty; createBlackholeNPDivert uses it both to look for an existing diversion and to check
     * the outcome of a deployment.
     */
    private DivertBlackholeForm queryDivertBlackholeForm(IDivertBlackholeService blackholeService,
            Map<String, String> conditionMap) {
        DivertBlackholeForm divertBlackholeForm = null;
        Paging page = blackholeService.queryByPage(conditionMap, 0, Integer.MAX_VALUE);
        List<DivertBlackholeForm> divertBlackholes = page.getData();
        if (null != divertBlackholes && !divertBlackholes.isEmpty()) {
            divertBlackholeForm = divertBlackholes.get(0);
        }
        return divertBlackholeForm;
    }
    
    /**
     * Builds the 423 reply for callers whose acquireApiInvoke returned false; it calls
     * releaseApiInvoke for the same api name first and logs with the request message read from
     * logInfo.
     */
    private Response handleOverAPInvokeLimit(RestLogInfo logInfo)
    {
        int responseCode = 423; 
        String responseMsg = "exceed concurrent api call limit.";          
        
        VsmUtil.getInstance().releaseApiInvoke(logInfo.getApiName());
        
        RestUtil.processSysLog(logInfo.getRequestMsg(), responseCode, responseMsg);
        
        
        Response.ResponseBuilder responseBuilder = Response.ok();
        responseBuilder = responseBuilder.status(responseCode);
        responseBuilder.entity(responseMsg);
        
        return responseBuilder.build();
        
    }
    
}
