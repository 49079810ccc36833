/*
 * Exposes JAX-RS endpoints that add, delete and query IP entries in a zone's black or white list.
 * Each endpoint runs the same pipeline: token check, operation-ID permission check, JSON parsing
 * and validation, a per-API concurrency slot from acquireApiInvoke, zone-name and zone/device
 * permission checks, then the list service call. Add and delete change stored entries and then
 * redeploy the zone's whole list of that type through deployZoneBlackWhite, turning per-device
 * deploy failures into a partial-failure response. Query groups the returned entries by zone and
 * builds the JSON body by hand. Each return after acquireApiInvoke releases the slot, directly or
 * through logExit or handleOverAPInvokeLimit.
 */
package com.torvirio.service.impl;

import com.hs.atic.permission.service.IPermissionService;
import com.hs.atic.util.AticUtil;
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
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneBlackWhiteForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceDeployStatusForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IBlackWhiteListService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyMgrService;
import com.huawei.atic.util.JSONUtil;
import com.torvirio.model.RestBlackWhiteListInfo;
import com.torvirio.service.RestBlackAndWhiteService;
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
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.apache.struts2.ServletActionContext;

/**
 * This class path combines with each method path to give ddos/blackwhite/add, /delete and /query.
 * The same strings are passed to RestAuthUtil for token checking and URL building.
 */
@Path("ddos/blackwhite")
public class RestBlackAndWhiteServiceImpl implements RestBlackAndWhiteService {

    /**
     * Logs each request body at info level once its token has been accepted, and logs parse or
     * deploy errors.
     */
    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_REST);
    /**
     * Set through setBlackWhiteListService and dereferenced without a null check by all three
     * endpoints for zone lookup, saving, deleting and querying.
     */
    private IBlackWhiteListService blackWhiteListService;
    /**
     * Set through setPermissionService and consulted only for users not named admin, to fetch
     * their operation IDs.
     */
    private IPermissionService permissionService;

    /**
     * Caches a deploy method name against its one-element feature list. initFeatures fills it
     * lazily and setFeatureMap can replace it; it is instance state shared by every request this
     * object handles.
     */
    private Map<String, List<String>> featureMap = new HashMap<String, List<String>>();

    /**
     * Adds entries to one zone's list from a body with zoneName, blackWhiteType (1 or 2) and at
     * most 300 ips. Result codes: 412 bad token, 455 missing rights, 400 parse or validation
     * failure, 413 over 300 ips, 423 concurrency limit, 445 invalid or unknown zone, 449 or 448
     * when a save is refused, 447 partial deploy failure, 500 LegoCheckedException, otherwise 200.
     */
    @Override
    @POST
    @Path("/add")
    @Produces(MediaType.APPLICATION_JSON)
    @Consumes(MediaType.APPLICATION_JSON)
    public Response addZoneBlackOrWhiteList(String json) {

        // Holds what logExit writes to the operation log. Its response fields are filled only on
        // the paths that end in logExit.
        RestLogInfo logInfo = new RestLogInfo();
        // 请求用户信息
        HttpServletRequest request = ServletActionContext.getRequest();

        // 权限认证，认证令牌是否合法
        String userName = RestAuthUtil.isLegalToken(request, "ddos/blackwhite/add");
        // These defaults are used when ServletActionContext supplies no request. With a request
        // they are replaced by the real URL and the caller's remote address.
        String requestMsg = "add BlackWhiteList. restful request is null. json :" + json;
        String terminalIp = "127.0.0.1";
        String url = "null";
        if (null != request ) {
            url = RestAuthUtil.getRequestURL( request, "ddos/blackwhite/add");
            requestMsg = "add BlackWhiteList. restful request url : " + url + ". json :" + json;
            terminalIp = request.getRemoteAddr();
        }
        // 定义接口名称
        String apiName = "addBlackWhiteList";
        logInfo.setApiName( apiName);
        logInfo.setUrl( url);
        // Strips all whitespace, line breaks included, before the body is stored for the operation
        // log, so a pretty-printed body is logged as one line.
        logInfo.setJson(json.replaceAll("\r|\n|\\s", ""));
        logInfo.setUserName( userName);
        logInfo.setTerminalIp( terminalIp);
        logInfo.setOperation( "atic.restful.blackwhite.add");

        // These are the success defaults; each failure branch overwrites code and message before
        // returning.
        int responseCode = 200;
        String responseMsg = "add blackWhiteList succeed";
        Response.ResponseBuilder responseBuilder = Response.ok();
        // isLegalToken yields the user name for an accepted token. A result that AticUtil.isNull
        // flags is answered with 412 and logged only to syslog, because no API slot is held yet.
        if (AticUtil.isNull(userName)) {
            responseMsg = "illegal token.";
            responseCode = 412;
            RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
            responseBuilder = responseBuilder.status(responseCode);
            responseBuilder.entity(responseMsg);
            return responseBuilder.build();
        }
        LOGGER.info("addZoneBlackOrWhiteList : " + requestMsg);

        // 用户权限认证
        boolean isAdmin = "admin".equals(userName);
        // The user named admin skips this check. Any other user needs both operation IDs 2206 and
        // 2202, and a null ID list counts as lacking them.
        if (!isAdmin) {
            List<Long> operationIds = permissionService.queryUserOperationId(userName);
            if (null == operationIds || !operationIds.contains(2206L)  || !operationIds.contains(2202L) ) {
                responseMsg = "current user can not add zone black or white list.";
                responseCode = 455;
                RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
                responseBuilder = responseBuilder.status(responseCode);
                responseBuilder.entity(responseMsg);
                return responseBuilder.build();
            }
        }

        RestBlackWhiteListInfo listInfo = null;
        // Receives the normalised "address/mask" strings from checkIpAndSalt, which the save loop
        // later splits apart again.
        List<String> ipAddressList = new ArrayList<String>();
        try {
            // The length is checked before parsing, so an oversized body never reaches the JSON
            // parser. Any exception thrown in this block becomes a 400 "json format error".
            if (!RestUtil.checkJsonLen(json)) {
                throw new IllegalArgumentException("the parameters of json is more than 30000.");
            }
            listInfo = JSONUtil.getInstance().fromJSON(json, RestBlackWhiteListInfo.class);
            if (listInfo == null) {
                throw new IllegalArgumentException("listInfo is Null");
            }

            // The type must be 1 or 2; checkJsonParam throws for anything else.
            checkJsonParam(listInfo.getBlackWhiteType());
            List<String> ips = listInfo.getIps();
            // A missing ips list makes size() throw here, and the catch turns that into a 400. The
            // 413 return comes before acquireApiInvoke, so it has no slot to release.
            if (ips.size() > 300) {
                LOGGER.error("add ips length exceeds the 300 limit.");
                responseBuilder = responseBuilder.status(413);
                responseBuilder.entity("add ips length exceeds the 300 limit.");
                return responseBuilder.build();
            }

            // Each raw entry is validated and normalised, so a single bad entry rejects the whole
            // request before anything is saved.
            for (String ip : ips) {
                ipAddressList.add(checkIpAndSalt(ip));
            }

        } catch (Exception e) {
            responseMsg = "json format error";
            responseCode = 400;
            LOGGER.error("Exception :" + e.getMessage());
            RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
            responseBuilder = responseBuilder.status(responseCode);
            responseBuilder.entity(responseMsg);
            return responseBuilder.build();
        }
        // 并发调用
        if (!VsmUtil.getInstance().acquireApiInvoke( apiName)) {
            // handleOverAPInvokeLimit calls releaseApiInvoke itself before answering 423.
            Response response = handleOverAPInvokeLimit( logInfo);
            return response;
        }
        // zoneName字符检查
        if (!ZoneUtil.isValidZoneName(listInfo.getZoneName())){
            responseMsg = "illegal zone name";
            responseCode = 445;
            VsmUtil.getInstance().releaseApiInvoke(logInfo.getApiName());
            RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
            responseBuilder = responseBuilder.status(responseCode);
            responseBuilder.entity(responseMsg);
            return responseBuilder.build();
        }
        // Sets the target recorded in the operation log that logExit writes.
        logInfo.setTarget( listInfo.getZoneName());
        logInfo.setTargetLocal( false);
        try {
            List<ZoneDeviceForm> zoneDeviceForms = blackWhiteListService.queryZoneDeviceByZoneName(listInfo.getZoneName());
            // An empty device list is treated as a nonexistent zone and answered by the else
            // branch with 445.
            if (zoneDeviceForms.size() > 0) {
                // 用户资源认证
                Response response = PermissionCheckUtil.checkPermissionByZoneName(userName, listInfo.getZoneName());
                //校验zone 下设备的权限
                Response response1 = checkPermissionByZoneDeviceForms(userName, zoneDeviceForms);
                // Both the zone-name check and the device-ID check must return status 200,
                // otherwise the request gets 455.
                if (200 != response.getStatus() || 200 != response1.getStatus()) {
                    responseCode = 455;
                    responseMsg = "The current user does not have the resources for this zone.";
                    VsmUtil.getInstance().releaseApiInvoke(logInfo.getApiName());
                    RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
                    responseBuilder = responseBuilder.status(responseCode);
                    responseBuilder.entity(responseMsg);
                    return responseBuilder.build();
                }

                // The zone ID is read from the first device form alone.
                Long zoneId = zoneDeviceForms.get(0).getZoneId();
                int blackWhiteType = listInfo.getBlackWhiteType();
                // This map is handed to the policy service before deployment, together with the
                // user and terminal recorded for this request.
                Map<String, String> requestUserMap = new HashMap<String, String>();
                requestUserMap.put("requestUserName", userName);
                requestUserMap.put("requestTerminalIp", terminalIp);

                // Entries are saved one at a time. A refused save ends the request, and entries
                // saved earlier in the loop stay stored.
                for (int i = 0; i < ipAddressList.size(); i++) {
                    //ipAndmask拆分处理。
                    String[] zoneIpDetails =  ipAddressList.get ( i).split("/");
                    // Every string here has the "address/mask" form from checkIpAndSalt, so index
                    // 1 always exists. For example, "a.b.c.d/24" gives address "a.b.c.d" and mask
                    // 24.
                    String ipAddress = zoneIpDetails[0].trim();
                    int mask = Integer.parseInt(zoneIpDetails[1].trim());

                    ZoneBlackWhiteForm blackWhiteForm = new ZoneBlackWhiteForm();
                    blackWhiteForm.setBlackWhiteType(blackWhiteType);
                    blackWhiteForm.setZoneId(zoneId);
                    blackWhiteForm.setIpAddress(ipAddress);
                    blackWhiteForm.setMask(mask);
                    blackWhiteForm.setZoneName(listInfo.getZoneName());
                    // New entries are stored with delete flag 0.
                    blackWhiteForm.setDeleteFlag(0);
                    int result = blackWhiteListService.saveZoneBlackWhiteList(blackWhiteForm);
                    // A nonzero result means the save was refused. The list is still redeployed so
                    // the devices receive what this request already saved. A result of 1000 maps
                    // to 449; any other nonzero value maps to 448, naming the rejected
                    // address/mask.
                    if (0 != result) {
                        deployZoneBlackWhite(zoneId, blackWhiteType, requestUserMap);
                        if (1000 == result) {
                            responseMsg = "The number of black and white lists of protection objects exceeds 1000";
                            responseCode = 449;
                        } else {
                            responseMsg = blackWhiteForm.getIpAddressAndMask() + ",already exists and cannot be delivered repeatedly.";
                            responseCode = 448;
                        }
                        logInfo.setResponseMsg( responseMsg);
                        logInfo.setResponseCode( responseCode);
                        logInfo.setResponseDetail( responseCode + "," + responseMsg);
                        return logExit(logInfo);
                    }
                }
                // Once every save succeeds, the zone's whole list of this type is pushed to its
                // devices. The returned map pairs each failed device name with its error key.
                Map<String, String> errorMsg = deployZoneBlackWhite(zoneId, blackWhiteType, requestUserMap);
                if (errorMsg.size() > 0) {
                    // Joins the device names with commas and cuts the trailing comma. Failures on
                    // devices A and B end the message with "A,B", in HashMap iteration order.
                    StringBuilder deviceName = new StringBuilder();
                    for (Map.Entry<String, String> entry : errorMsg.entrySet()) {
                        deviceName.append(entry.getKey()).append(",");
                    }
                    responseCode = 447;
                    responseMsg = "add blackWhiteList partial failure." +
                            "failure deviceName is :" + deviceName.substring(0, deviceName.length() - 1);
                }
                // Responses that pass through logExit release the slot and are written to both
                // syslog and the operation log.
                logInfo.setResponseMsg( responseMsg);
                logInfo.setResponseCode( responseCode);
                logInfo.setResponseDetail( responseCode + "," + responseMsg);
                return logExit( logInfo);
            } else {
                // A zone name with no devices is reported as not existing.
                responseMsg = listInfo.getZoneName() + " is not exist";
                responseCode = 445;
                VsmUtil.getInstance().releaseApiInvoke(logInfo.getApiName());
                RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
                responseBuilder = responseBuilder.status(responseCode);
                responseBuilder.entity(responseMsg);
                return responseBuilder.build();
            }
        } catch (LegoCheckedException e) {
            // Checked failures from the list or deploy services end as 500 through logExit, which
            // also releases the slot.
            LOGGER.error("deploy blackWhiteList failed," + e.getMessage());
            responseCode = 500;
            responseMsg = "add blackWhiteList filed";
            logInfo.setResponseMsg( responseMsg);
            logInfo.setResponseCode( responseCode);
            logInfo.setResponseDetail( responseCode + "," + responseMsg);
            return logExit( logInfo);
        }
    }

    /**
     * Removes entries from a zone's list. With deleteAll 1 every entry of the given type goes;
     * with deleteAll 2 only the listed ips go, at most 300 of them. It makes the same token,
     * permission, parse, slot and zone checks as add, then redeploys the list, answering 447 on
     * partial device failure and 500 on LegoCheckedException.
     */
    @Override
    @DELETE
    @Path("/delete")
    @Produces(MediaType.APPLICATION_JSON)
    @Consumes(MediaType.APPLICATION_JSON)
    public Response deleteZoneBlackOrWhiteList(String json) {
        RestLogInfo logInfo = new RestLogInfo();
        // 请求用户信息
        HttpServletRequest request = ServletActionContext.getRequest();
        // 权限认证，认证令牌是否合法
        String userName = RestAuthUtil.isLegalToken(request, "ddos/blackwhite/delete");
        String requestMsg = "delete blackWhiteList. restful request is null. json :" + json;
        String terminalIp =  "127.0.0.1";
        String url = "null";
        if ( null != request) {
            url = RestAuthUtil.getRequestURL( request, "ddos/blackwhite/delete");
            requestMsg = "delete blackWhiteList. restful request url : " + url + ". json :" + json;
            terminalIp = request.getRemoteAddr();
        }
        // 定义接口名称
        String apiName = "deleteBlackWhiteList";
        logInfo.setApiName( apiName);
        logInfo.setUrl( url);
        logInfo.setJson( json.replaceAll("\r|\n|\\s", ""));
        logInfo.setUserName( userName);
        logInfo.setTerminalIp( terminalIp);
        logInfo.setOperation( "atic.restful.blackwhite.delete");

        int responseCode = 200;
        String responseMsg = "delete blackWhiteList succeed";
        Response.ResponseBuilder responseBuilder = Response.ok();
        if (AticUtil.isNull(userName)) {
            responseMsg = "illegal token.";
            responseCode = 412;
            RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
            responseBuilder = responseBuilder.status(responseCode);
            responseBuilder.entity(responseMsg);
            return responseBuilder.build();
        }
        LOGGER.info("deleteZoneBlackOrWhiteList: " + requestMsg);

        // 用户权限认证
        boolean isAdmin = "admin".equals(userName);
        if (!isAdmin) {
            List<Long> operationIds = permissionService.queryUserOperationId(userName);
            // Delete requires the same two operation IDs as add.
            if (null == operationIds || !operationIds.contains(2206L)  || !operationIds.contains(2202L) ) {
                responseMsg = "current user can not delete zone black or white list";
                responseCode = 455;
                RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
                responseBuilder = responseBuilder.status(responseCode);
                responseBuilder.entity(responseMsg);
                return responseBuilder.build();
            }
        }

        RestBlackWhiteListInfo listInfo = null;
        List<String> ipAddressList = new ArrayList<String>();
        try {
            if (!RestUtil.checkJsonLen(json)) {
                throw new IllegalArgumentException("the parameters of json is more than 30000.");
            }
            listInfo = JSONUtil.getInstance().fromJSON(json, RestBlackWhiteListInfo.class);
            if (listInfo == null) {
                throw new IllegalArgumentException("listInfo is Null");
            }

            // blackWhiteType and deleteAll must each be 1 or 2; any other value leads to a 400.
            checkJsonParam(listInfo.getBlackWhiteType());
            checkJsonParam(listInfo.getDeleteAll());
            // checkJsonIpParam fails only for deleteAll 2 with a null or over-300 ips list. The
            // 413 is returned before a slot is taken.
            if (!checkJsonIpParam(listInfo)) {
                LOGGER.error("ips length exceeds the 300 limit.");
                responseBuilder = responseBuilder.status(413);
                responseBuilder.entity("ips length exceeds the 300 limit.");
                return responseBuilder.build();
            }

            // For a targeted delete the ips are normalised and written back, so the operation log
            // records "address/mask" forms. For delete-all the log records a placeholder list
            // instead of the body's ips.
            if (listInfo.getDeleteAll() != 1) {
                List<String> ips = listInfo.getIps();
                for (String ip : ips) {
                    ipAddressList.add(checkIpAndSalt(ip));
                }
                listInfo.setIps(ipAddressList);
                logInfo.setJson(JSONUtil.getInstance().toJSON(listInfo));
            } else {
                List<String> lists = new ArrayList<>();
                lists.add("Delete All IP Address");
                listInfo.setIps(lists);
                logInfo.setJson(JSONUtil.getInstance().toJSON(listInfo));
            }
        } catch (RuntimeException e) {
            // Only RuntimeExceptions reach here, including NumberFormatException from a
            // non-numeric mask and ArrayIndexOutOfBoundsException from an entry ending in a slash.
            responseMsg = "json format error";
            responseCode = 400;
            RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
            responseBuilder = responseBuilder.status(responseCode);
            responseBuilder.entity(responseMsg);
            return responseBuilder.build();
        }
        // 并发调用
        if (!VsmUtil.getInstance().acquireApiInvoke( apiName)) {
            Response response = handleOverAPInvokeLimit( logInfo);
            return response;
        }
        // zoneName字符检查
        if (!ZoneUtil.isValidZoneName(listInfo.getZoneName())){
            responseMsg = "illegal zone name";
            responseCode = 445;
            VsmUtil.getInstance().releaseApiInvoke(logInfo.getApiName());
            RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
            responseBuilder = responseBuilder.status(responseCode);
            responseBuilder.entity(responseMsg);
            return responseBuilder.build();
        }
        logInfo.setTarget( listInfo.getZoneName());
        logInfo.setTargetLocal( false);
        try {
            List<ZoneDeviceForm> zoneDeviceForms = blackWhiteListService.queryZoneDeviceByZoneName(listInfo.getZoneName());
            // Unlike add, delete returns early for a missing zone, before running the permission
            // checks.
            if (zoneDeviceForms.size() == 0) {
                responseMsg = listInfo.getZoneName() + " is not exist";
                responseCode = 445;
                VsmUtil.getInstance().releaseApiInvoke(logInfo.getApiName());
                RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
                responseBuilder = responseBuilder.status(responseCode);
                responseBuilder.entity(responseMsg);
                return responseBuilder.build();
            }
            // 用户资源认证
            Response response = PermissionCheckUtil.checkPermissionByZoneName(userName, listInfo.getZoneName());
            //校验zone 下设备的权限
            Response response1 = checkPermissionByZoneDeviceForms(userName, zoneDeviceForms);
            if (200 != response.getStatus() || 200 != response1.getStatus()) {
                responseCode = 455;
                responseMsg = "The current user does not have the resources for this zone.";
                VsmUtil.getInstance().releaseApiInvoke(logInfo.getApiName());
                RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
                responseBuilder = responseBuilder.status(responseCode);
                responseBuilder.entity(responseMsg);
                return responseBuilder.build();
            }
            // This list stays empty for delete-all, so deleteBlackWhiteByForm then receives an
            // empty list.
            List<ZoneBlackWhiteForm> needDeleteblackWhiteForms = new ArrayList<ZoneBlackWhiteForm>();
            Long zoneId = zoneDeviceForms.get(0).getZoneId();
            int blackWhiteType = listInfo.getBlackWhiteType();
            // Delete-all clears every entry of this type in the zone with one batch call keyed by
            // zone ID and type.
            if (listInfo.getDeleteAll() == 1) {
                ZoneBlackWhiteForm blackWhiteForm = new ZoneBlackWhiteForm();
                blackWhiteForm.setZoneId(zoneId);
                blackWhiteForm.setBlackWhiteType(blackWhiteType);
                blackWhiteListService.batchDelAllZoneBlackWhiteList(blackWhiteForm);
            } else {
                // Only requested entries found among the zone's configured entries of this type
                // are queued for deletion; unmatched ones are dropped without an error. The match
                // is a substring test on the stored "address/mask" text.
                List<ZoneBlackWhiteForm> zoneBlackWhiteForms = blackWhiteListService.queryConfigBlackWhiteListByZoneIdAndType(zoneId, blackWhiteType);
                for (int i = 0; i < ipAddressList.size(); i++) {
                    boolean isExist = false;
                    for (ZoneBlackWhiteForm form : zoneBlackWhiteForms) {
                        if (form.getIpAddressAndMask().contains(ipAddressList.get(i))) {
                            isExist = true;
                            break;
                        }
                    }
                    if (isExist) {
                        // Splits the normalised string back into address and mask for the deletion
                        // form.
                        String[] zoneIpDetails = ipAddressList.get(i).split("/");
                        String ipAddress = zoneIpDetails[0].trim();
                        int mask = Integer.parseInt(zoneIpDetails[1].trim());
                        ZoneBlackWhiteForm blackWhiteForm = new ZoneBlackWhiteForm();
                        blackWhiteForm.setBlackWhiteType(blackWhiteType);
                        blackWhiteForm.setZoneId(zoneId);
                        blackWhiteForm.setIpAddress(ipAddress);
                        blackWhiteForm.setMask(mask);
                        needDeleteblackWhiteForms.add(blackWhiteForm);
                    }
                }
            }
            // This runs in both branches, and the redeploy below then pushes the reduced list to
            // the devices.
            blackWhiteListService.deleteBlackWhiteByForm(needDeleteblackWhiteForms);
            Map<String, String> requestUserMap = new HashMap<String, String>();
            requestUserMap.put("requestUserName", userName);
            requestUserMap.put("requestTerminalIp", terminalIp);
            Map<String, String> errorMsg = deployZoneBlackWhite(zoneId, blackWhiteType, requestUserMap);
            if (errorMsg.size() > 0) {
                StringBuilder deviceName = new StringBuilder();
                for (Map.Entry<String, String> entry : errorMsg.entrySet()) {
                    deviceName.append(entry.getKey()).append(",");
                }
                responseCode = 447;
                responseMsg = "delete blackWhiteList partial failure." +
                        "failure deviceName is :" + deviceName.substring(0, deviceName.length() - 1);
            }
            logInfo.setResponseMsg( responseMsg);
            logInfo.setResponseCode( responseCode);
            logInfo.setResponseDetail( responseCode + "," + responseMsg);
            return logExit( logInfo);
        } catch (LegoCheckedException e) {
            // Checked failures end as 500 through logExit, which releases the slot.
            responseCode = 500;
            responseMsg = "delete blackWhiteList filed";
            logInfo.setResponseMsg( responseMsg);
            logInfo.setResponseCode( responseCode);
            logInfo.setResponseDetail( responseCode + "," + responseMsg);
            return logExit( logInfo);
        }
    }

    /**
     * Pushes one zone's current black or white list to its devices and reports which devices
     * failed. Type 2 selects the white-list feature and any other value the black-list feature,
     * both resolved through initFeatures. The request user map is set on the policy service before
     * deployInRest, then the zone's deploy results are read back. Each result with a false deploy
     * state adds its device name and error key to the returned map, so an empty map means no
     * reported device failed.
     */
    private Map<String, String> deployZoneBlackWhite(Long zoneId, int blackWhiteType,
                                                     Map<String, String> requestUserMap) {
        Map<String, String> errorMsg = new HashMap<String, String>();
        List<Long> zoneIdList = new ArrayList<Long>();
        zoneIdList.add(zoneId);
        // Type 1 gives "blackListData" and type 2 gives "whiteListData".
        String methodName = 2 == blackWhiteType ? "whiteListData"
                : "blackListData";
        IZonePolicyMgrService zonePolicyMgrService = ZoneReferUtil.getZonePolicyMgrService();
        zonePolicyMgrService.setRequestUserMap(requestUserMap);
        zonePolicyMgrService.deployInRest(zoneIdList, initFeatures(methodName), null);
        List<ZoneDeviceDeployStatusForm> zDeployStatusForms = zonePolicyMgrService
                .queryAllDeployResultByZoneId(zoneId);
        // Results are keyed by device name, so several failed results for the same device keep
        // only the last error key.
        for (ZoneDeviceDeployStatusForm zDeployStatusForm : zDeployStatusForms) {
            String errorKey = zDeployStatusForm.getErrorMsgKey();
            if (!zDeployStatusForm.getDeployState()) {
                errorMsg.put(zDeployStatusForm.getDeviceName(), errorKey);
            }
        }
        return errorMsg;
    }

    /**
     * Returns the cached feature list for a deploy method name, building it on first use.
     * "blackListData" maps to ZoneBlackListData and "whiteListData" to ZoneWhiteListData. Any
     * other name builds an empty list that is not cached, so the method returns null for it;
     * deployZoneBlackWhite passes only the two known names.
     */
    private List<String> initFeatures(String methodName) {
        if (!featureMap.containsKey(methodName)) {
            List<String> features = new ArrayList<String>();
            switch (methodName) {
                case "blackListData":
                    features.add(Constant.Feature.ZoneBlackListData.toString());
                    break;
                case "whiteListData":
                    features.add(Constant.Feature.ZoneWhiteListData.toString());
                    break;
                default:
            }
            // Only non-empty lists are cached.
            if (!features.isEmpty()) {
                featureMap.put(methodName, features);
            }
        }

        return featureMap.get(methodName);
    }

    /**
     * Returns entries of one type for every zone the user may see (queryAll 1) or for the listed
     * zoneNames, as a hand-built JSON body. Only operation ID 2201 is needed and the body is
     * capped by checkJson. Any invalid, unknown or unauthorised zone in the list aborts the whole
     * query with 445 or 455.
     */
    @Override
    @POST
    @Path("/query")
    @Produces(MediaType.APPLICATION_JSON)
    @Consumes(MediaType.APPLICATION_JSON)
    public Response queryZoneBlackOrWhiteList(String json) {
        RestLogInfo logInfo = new RestLogInfo();

        // 请求用户信息
        HttpServletRequest request = ServletActionContext.getRequest();
        // 权限认证，认证令牌是否合法
        String userName = RestAuthUtil.isLegalToken(request, "ddos/blackwhite/query");

        String requestMsg = "query BlackWhiteList. restful request is null. json :" + json;
        String terminalIp = "127.0.0.1";
        String url = "null";
        if ( null != request) {
            url = RestAuthUtil.getRequestURL( request, "ddos/blackwhite/query");
            requestMsg = "query BlackWhiteList. restful request url : " + url + ". json :" + json;
            terminalIp = request.getRemoteAddr();
        }
        // 定义接口名称
        String apiName = "queryBlackWhiteList";
        logInfo.setApiName( apiName);
        logInfo.setUrl( url);
        logInfo.setJson( json.replaceAll("\r|\n|\\s", ""));
        logInfo.setUserName(userName);
        logInfo.setTerminalIp( terminalIp);
        logInfo.setOperation( "atic.restful.blackwhite.query");

        int responseCode = 200;
        String responseMsg = "query blackWhiteList succeed";
        Response.ResponseBuilder responseBuilder = Response.ok();
        if (AticUtil.isNull(userName)) {
            responseMsg = "illegal token.";
            responseCode = 412;
            RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
            responseBuilder = responseBuilder.status(responseCode);
            responseBuilder.entity(responseMsg);
            return responseBuilder.build();
        }
        LOGGER.info("queryZoneBlackOrWhiteList :" + requestMsg);

        // 用户权限认证
        boolean isAdmin = "admin".equals(userName);
        // Query requires only operation ID 2201 for users other than admin.
        if (!isAdmin) {
            List<Long> operationIds = permissionService.queryUserOperationId(userName);
            if (null == operationIds || !operationIds.contains(2201L) ) {
                responseMsg = "current user can not query zone black or white list.";
                responseCode = 455;
                RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
                responseBuilder = responseBuilder.status(responseCode);
                responseBuilder.entity(responseMsg);
                return responseBuilder.build();
            }
        }

        RestBlackWhiteListInfo listInfo = null;
        try {
            // checkJson rejects a trimmed body over 5000 characters. Only IllegalArgumentException
            // is turned into 400 here.
            checkJson(json);
            listInfo = JSONUtil.getInstance().fromJSON(json, RestBlackWhiteListInfo.class);
            if (listInfo == null) {
                throw new IllegalArgumentException("listInfo is Null");
            }
            // queryAll and blackWhiteType must each be 1 or 2.
            checkJsonParam(listInfo.getQueryAll());
            checkJsonParam(listInfo.getBlackWhiteType());
        } catch (IllegalArgumentException e) {
            responseMsg = "json format error";
            responseCode = 400;
            RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
            responseBuilder = responseBuilder.status(responseCode);
            responseBuilder.entity(responseMsg);
            return responseBuilder.build();
        }
        // 并发调用
        if (!VsmUtil.getInstance().acquireApiInvoke( apiName)) {
            Response response = handleOverAPInvokeLimit( logInfo);
            return response;
        }
        List<ZoneBlackWhiteForm> blackWhiteForms = new ArrayList<ZoneBlackWhiteForm>();
        try {
            IUserMgr userMgr = ZoneReferUtil.getUserMgr();
            // The user ID, together with isAdmin, scopes the query-all call.
            long userId = userMgr.getUserInfoByName(userName).getId();
            if (listInfo.getQueryAll() == 1) {
                blackWhiteForms = blackWhiteListService.queryAllByType(listInfo.getBlackWhiteType(), userId, isAdmin);
            } else {
                // Zones are handled in order, and entries gathered for earlier zones are discarded
                // when a later zone fails.
                for (String zoneName : listInfo.getZoneNames()) {
                    // zoneName字符检查
                    if (!ZoneUtil.isValidZoneName(zoneName)){
                        responseMsg = "illegal zone name";
                        responseCode = 445;
                        VsmUtil.getInstance().releaseApiInvoke(logInfo.getApiName());
                        RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
                        responseBuilder = responseBuilder.status(responseCode);
                        responseBuilder.entity(responseMsg);
                        return responseBuilder.build();
                    }
                    List<ZoneDeviceForm> zoneDeviceForms = blackWhiteListService.queryZoneDeviceByZoneName(zoneName);
                    if (zoneDeviceForms.size() == 0) {
                        responseMsg = zoneName + " is not exist";
                        responseCode = 445;
                        VsmUtil.getInstance().releaseApiInvoke(logInfo.getApiName());
                        RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
                        responseBuilder = responseBuilder.status(responseCode);
                        responseBuilder.entity(responseMsg);
                        return responseBuilder.build();
                    }
                    Response response = PermissionCheckUtil.checkPermissionByZoneName(userName, zoneName);
                    //校验zone 下设备的权限
                    Response response1 = checkPermissionByZoneDeviceForms(userName, zoneDeviceForms);
                    // This zone's entries are added only when both permission checks return 200.
                    if (200 == response.getStatus() && 200 == response1.getStatus()) {
                        Long zoneId = zoneDeviceForms.get(0).getZoneId();
                        blackWhiteForms.addAll(blackWhiteListService.queryBlackWhiteListByZoneIdAndType(zoneId,
                                listInfo.getBlackWhiteType()));
                    } else {
                        responseCode = 455;
                        responseMsg = "The current user does not have the resources for this zone.";
                        VsmUtil.getInstance().releaseApiInvoke(logInfo.getApiName());
                        RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
                        responseBuilder = responseBuilder.status(responseCode);
                        responseBuilder.entity(responseMsg);
                        return responseBuilder.build();
                    }
                }
            }
        } catch (LegoCheckedException e) {
            responseCode = 500;
            responseMsg = "query blackWhiteList filed";
            VsmUtil.getInstance().releaseApiInvoke(logInfo.getApiName());
            RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
            responseBuilder = responseBuilder.status(responseCode);
            responseBuilder.entity(responseMsg);
            return responseBuilder.build();
        } catch (RuntimeException e) {
            // A runtime failure still frees the slot before it is rethrown.
            VsmUtil.getInstance().releaseApiInvoke(logInfo.getApiName());
            throw e;
        }
        LOGGER.info("query blackWhiteList size = " + blackWhiteForms.size());

        //组装返回数据
        Map<String, List<String>> tempMap = queryAssembleBlackWhite(blackWhiteForms);
        // Builds {"type":T,"zoneNames":[{"zoneName": "Z" ,"ips":["addr/mask",...]},...]} by
        // concatenating strings.
        StringBuilder resultStr = new StringBuilder();

        resultStr.append("{\"type\":").append(listInfo.getBlackWhiteType()).append(",")
                .append("\"zoneNames\":[");
        for (Map.Entry<String, List<String>> map : tempMap.entrySet()) {
            resultStr.append("{").append("\"zoneName\": \"").append(map.getKey()).append("\" ,");
            resultStr.append("\"ips\":");

            StringBuilder ipStr = new StringBuilder("[");
            List<String> ipAndMasks = map.getValue();
            for (int i = 0; i < ipAndMasks.size(); i++) {
                ipStr.append("\"").append(ipAndMasks.get(i)).append("\"");
                // Commas go between addresses only, never after the last one.
                if (i != ipAndMasks.size() - 1) {
                    ipStr.append(',');
                }
            }
            ipStr.append("]");
            resultStr.append(ipStr);
            resultStr.append("},");
        }

        // Each zone object ends with a comma, so with at least one zone the last comma is cut
        // before the closing brackets. With no zones the result is {"type":T,"zoneNames":[]}.
        if (tempMap.size() > 0) {
            responseMsg = resultStr.substring(0, resultStr.length() - 1) + "]}";
        } else {
            resultStr.append("]}");
            responseMsg = resultStr.toString();
        }
        // A successful query also releases the slot and writes to syslog, but unlike add and
        // delete it writes no operation-log entry.
        VsmUtil.getInstance().releaseApiInvoke(logInfo.getApiName());
        RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
        responseBuilder = responseBuilder.status(responseCode);
        responseBuilder.entity(responseMsg);
        return responseBuilder.build();
    }

    /**
     * 用户资源认证 for black or white list
     *
     * @param userName
     * @param zoneDeviceForms
     * @return
     */
    private Response checkPermissionByZoneDeviceForms(String userName, List<ZoneDeviceForm> zoneDeviceForms) {
        //校验zone 下设备的权限
        List<Long> moIdlist = new ArrayList<>();
        // Collects the device ID of every form in the zone and passes the list to
        // checkRestfulUserSecurity. Callers treat any status other than 200 as denial.
        for (ZoneDeviceForm zDeviceForm : zoneDeviceForms) {
            moIdlist.add(zDeviceForm.getDeviceId());
        }
        return PermissionCheckUtil.checkRestfulUserSecurity(userName, moIdlist);
    }

    /**
     * Throws IllegalArgumentException when the trimmed body is longer than 5000 characters; a null
     * body passes.
     */
    private void checkJson(String json) {
        if (null != json) {
            if (json.trim().length() > 5000) {
                throw new IllegalArgumentException("the parameters of json is more than 5000.");
            }
        }
    }

    /**
     * Builds the 423 answer for a refused concurrency slot. It calls releaseApiInvoke like the
     * other exits after acquiring, and writes only to syslog, using logInfo.getRequestMsg().
     */
    private Response handleOverAPInvokeLimit( RestLogInfo logInfo) {
        int responseCode = 423;
        String responseMsg = "exceed concurrent api call limit.";
        Response.ResponseBuilder responseBuilder = Response.ok();
        VsmUtil.getInstance().releaseApiInvoke( logInfo.getApiName());
        RestUtil.processSysLog(logInfo.getRequestMsg(), responseCode, responseMsg);
        responseBuilder = responseBuilder.status( responseCode);
        responseBuilder.entity( responseMsg);
        return responseBuilder.build();
    }

    /**
     * 黑白名单查询结果
     *
     * @param blackWhiteForms
     * @return
     */
    private Map<String, List<String>> queryAssembleBlackWhite(List<ZoneBlackWhiteForm> blackWhiteForms) {
        // Groups "address/mask" strings by zone name. Zones come out in HashMap order, while
        // addresses keep their input order within each zone.
        Map<String, List<String>> map = new HashMap<>();
        for (ZoneBlackWhiteForm form : blackWhiteForms) {
            // A string already listed under its zone is skipped, so duplicates never reach the
            // response.
            if (null != map.get(form.getZoneName()) && map.get(form.getZoneName()).contains(form.getIpAddressAndMask())) {
                continue;
            }
            if (map.containsKey(form.getZoneName())) {
                map.get(form.getZoneName()).add(form.getIpAddressAndMask());
            } else {
                List<String> list = new ArrayList<String>();
                list.add(form.getIpAddressAndMask());
                map.put(form.getZoneName(), list);
            }
        }
        return map;
    }

    /**
     * 1.ip前后空格告警排除；
     * 2.ip格式校验，掩码取值只能是8~32/8~128的整数；
     *
     * @param ip
     * @return
     */
    private String checkIpAndSalt(String ip) {
        // Empty input is rejected at once. A null ip throws NullPointerException here, which both
        // callers' catch blocks also turn into 400.
        if (ip.isEmpty()) {
            throw new IllegalArgumentException("illegal parameter.");
        }

        // MIN_VALUE serves as the marker for "no mask given".
        int mask = Integer.MIN_VALUE;
        if (ip.contains("/")) {
            // Only the parts before and after the first slash are used. A non-numeric mask throws
            // NumberFormatException, and input ending in a slash has no second part, so it throws
            // ArrayIndexOutOfBoundsException.
            String[] zoneIpDetails = ip.split("/");
            ip = zoneIpDetails[0].trim();
            mask = Integer.parseInt(zoneIpDetails[1].trim());
        } else {
            ip = ip.trim();
        }

        // IPv4 accepts masks 8 to 32 and defaults to 32; IPv6 accepts 8 to 128 and defaults to
        // 128. For example, "a.b.c.d" becomes "a.b.c.d/32", " a.b.c.d / 24 " becomes "a.b.c.d/24",
        // and an IPv4 mask of 33 or 4 is rejected.
        if (IPUtil.isIpv4(ip) && (mask == Integer.MIN_VALUE || (mask >= 8 && mask <= 32))) {
            if (mask == Integer.MIN_VALUE) {
                mask = 32;
            }
            ip = ip + "/" + mask;
        } else if (IPUtil.isIpv6(ip) && (mask == Integer.MIN_VALUE || (mask >= 8 && mask <= 128))) {
            if (mask == Integer.MIN_VALUE) {
                mask = 128;
            }
            ip = ip + "/" + mask;
        } else {
            throw new IllegalArgumentException("illegal parameter.");
        }

        return ip;
    }

    /**
     * Accepts only 1 or 2. It validates the blackWhiteType, deleteAll and queryAll flags.
     */
    private void checkJsonParam(int number) {
        if (number != 1 && number != 2) {
            throw new IllegalArgumentException("illegal parameter.");
        }
    }

    /**
     * Only deleteAll 2 requires an ips list, capped at 300 entries; with deleteAll 1 the ips are
     * not checked.
     */
    private boolean checkJsonIpParam(RestBlackWhiteListInfo listInfo) {
        if (listInfo.getDeleteAll() == 2) {
            if (listInfo.getIps() == null || listInfo.getIps().size() > 300) {
                return false;
            }
        }
        return true;
    }

    /**
     * 写响应日志，并退出函数
     * @param logInfo
     */
    private Response logExit(RestLogInfo logInfo) {
        // Releases the concurrency slot, so this method must be reached only after
        // acquireApiInvoke. It then writes syslog and the operation log, with terminal IP, user,
        // operation and zone as parameters and URL, logged JSON and "code,message" as detail, and
        // returns the logged code and message.
        VsmUtil.getInstance().releaseApiInvoke( logInfo.getApiName());
        RestUtil.processSysLog(logInfo.getRequestMsg(), logInfo.getResponseCode(), logInfo.getResponseMsg());
        String[] params = { logInfo.getTerminalIp(), logInfo.getUserName(), logInfo.getOperation(), logInfo.getTarget()};
        String[] detailPara = { logInfo.getUrl(), logInfo.getJson(), logInfo.getResponseDetail()};
        RestUtil.processOpeLogByTarget( detailPara, logInfo.getResponseCode(), params, logInfo.isTargetLocal());
        Response.ResponseBuilder responseBuilder = Response.ok();
        responseBuilder = responseBuilder.status(logInfo.getResponseCode());
        responseBuilder.entity(logInfo.getResponseMsg());
        return responseBuilder.build();
    }

    public IBlackWhiteListService getBlackWhiteListService() {
        return blackWhiteListService;
    }

    /**
     * This injection point must be set before any endpoint runs.
     */
    public void setBlackWhiteListService(IBlackWhiteListService blackWhiteListService) {
        this.blackWhiteListService = blackWhiteListService;
    }

    public Map<String, List<String>> getFeatureMap() {
        return featureMap;
    }

    /**
     * Replacing the map also replaces the lazily built feature cache that initFeatures reads.
     */
    public void setFeatureMap(Map<String, List<String>> featureMap) {
        this.featureMap = featureMap;
    }

    /**
     * This service is needed whenever a caller other than admin reaches an endpoint.
     */
    public void setPermissionService(IPermissionService permissionService) {
        this.permissionService = permissionService;
    }
}
