/*
 * Serves the v1/ddos REST reports on DDoS attacks and traffic for up to five devices per request,
 * plus a device listing. Every POST handler runs the same steps in order: token check, body length
 * check, parsing, field validation, device and operation permission checks, and an invocation slot
 * from VsmUtil under the API name. It then groups the requested devices by their online collector,
 * sends one data-statistics query per collector or per device, and builds a JSON body by hand or
 * through concatHeadJson. Exits go through logExit, which releases under the record's API name, or
 * logExitFailed, which releases only when one is set; both write the syslog entry. The
 * dataStatService field is shared: the distribution helpers overwrite it, while ipAattackEvent and
 * topNCleanFlow read it as they find it.
 */
package com.torvirio.service.impl;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.hs.atic.analysis.report.attack.attacktype.AtackTypeDistribute;
import com.hs.atic.analysis.report.attack.attacktype.AttackFormType;
import com.hs.atic.analysis.util.ReportAnalysisUtil;
import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.bis.util.ReportBisUtil;
import com.hs.atic.bis.util.ZoneBisUtil;
import com.hs.atic.permission.service.IPermissionService;
import com.hs.atic.res.util.ResActionUtil;
import com.hs.atic.sdk.analysis.form.AttackFlowPeakTopNForm;
import com.hs.atic.sdk.analysis.form.AttackLogForm;
import com.hs.atic.sdk.analysis.form.AttackTypeDistributeForm;
import com.hs.atic.sdk.analysis.form.DataStatConditionForm;
import com.hs.atic.sdk.analysis.form.DeviceAttackDataForm;
import com.hs.atic.sdk.analysis.form.FlowCompareConditionForm;
import com.hs.atic.sdk.analysis.form.FlowCompareForm;
import com.hs.atic.sdk.analysis.form.IpLocationTopNForm;
import com.hs.atic.sdk.analysis.service.IDataStatService;
import com.hs.atic.sdk.util.StringUtils;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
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
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.sdk.common.util.VsmUtil;
import com.hs.vsm.secservice.sdk.module.ddos.form.FilterForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.NPFilterForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IFilterService;
import com.hs.vsm.secservice.sdk.module.ddos.service.INpFilterService;
import com.huawei.atic.collector.service.ICollectorService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.torvirio.model.RestAttackTypeDistribution;
import com.torvirio.model.RestReportDevice;
import com.torvirio.model.RestReportDeviceAttackData;
import com.torvirio.model.RestReportDeviceFlow;
import com.torvirio.model.RestReportInfo;
import com.torvirio.model.RestReportLocationAttack;
import com.torvirio.service.RestReportService;
import com.torvirio.util.JSONUtil;
import com.torvirio.util.RestAuthUtil;
import com.torvirio.util.RestLogInfo;
import com.torvirio.util.RestUtil;
import com.security.ireport.util.ProductFaceUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Response;

import org.apache.struts2.ServletActionContext;

/**
 * Every endpoint below is mounted under v1/ddos and answers JSON. Each public handler except
 * deviceList is a POST that receives the raw request body as a string and parses it itself, so all
 * field validation and error codes are produced in this class rather than by JAX-RS binding.
 */
@Path("v1/ddos")
@Produces("application/json")
public class RestReportServiceImpl implements RestReportService {

    /**
     * Used by every handler and helper for diagnostic lines. The audit entry for a request is
     * written separately through RestUtil.processSysLog in logExit and logExitFailed.
     */
    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_RESTFUL);
    
    // 设备最多IP
    private static final int DEVICE_IP_LIST_MAX = 5;
    
    // TopN最大值
    private static final int TOPN_MAX = 50;
    
    private static final int NUMBER_0 = 0;
    
    /**
     * Used by formatCount to drop one comma when the digit count divides evenly by three.
     */
    private static final int NUMBER_1 = 1;
    
    private static final int NUMBER_2 = 2;
    
    /**
     * Group width for formatCount's thousands separators.
     */
    private static final int NUMBER_3 = 3;
    
    /**
     * Default topN that locationAttack writes back into the request object when the caller sent
     * none.
     */
    private static final int NUMBER_10 = 10;
    
    /**
     * Divisor applied to every logTime in joinDeviceFlowInfo before rows leave the API; a log time
     * of 5000 is reported as 5.
     */
    private static final int NUMBER_1000 = 1000;
    
    /**
     * Filled through setPermissionService. While it is null, checkPermissionOperation answers 500
     * for every user except admin, so the operation checks depend on this having been set.
     */
    private IPermissionService permissionService;
        
    /**
     * Called directly by ipAattackEvent and topNCleanFlow. Apart from the setter, getDeviceCounts
     * and the bandwidth and duration helpers overwrite it with
     * ReportAnalysisUtil.getDataStatService() on each call, so the instance those two handlers use
     * can depend on which requests ran before.
     */
    private IDataStatService dataStatService;
    
    /**
     * @param locationAttackJson 地区攻击请求信息
     * @return 设备攻击地区TopN
     *
     * @see com.torvirio.service.RestReportService#locationAttack(java.lang.String)
     */
    @Override
    @POST
    @Path("/location-attack")
    @Produces("application/json")
    @Consumes("application/json")
    public Response locationAttack(String locationAttackJson) {
        // Returns, per requested device, the top-N attack source locations with dropped packet
        // rate and traffic joined on location id. Validation failures leave before the API slot is
        // taken. Afterwards one shared DataStatConditionForm is reused for every device and
        // queried twice, once with unit 1 and once with unit 0. joinLocationTopN merges the two
        // result lists, and the reply is {"locationattackinfos":[...]} built by concatHeadJson.
        Response.ResponseBuilder responseBuilder = Response.ok();
        // Collects URL, body, user, terminal IP, operation, codes and messages for the audit entry
        // written at exit. Every exit path fills its response fields before handing the record on.
        RestLogInfo logInfo = new RestLogInfo();
        // Overwritten with 412, 400 or 200 on the paths below; it is left at 500 only where a
        // query fails.
        int responseCode = 500;
        
        HttpServletRequest request = ServletActionContext.getRequest();
        // The returned value is tested with AticUtil.isNull just below and then serves as the user
        // identity for the resource, operation and zone checks.
        final String userName = RestAuthUtil.isLegalToken(request, "v1/ddos/location-attack");
        String requestMsg = "get location attack flow topn. restful request is null. json string is :" + locationAttackJson + ". ";
        String terminalIp = "";
        String url = "null";
        // ServletActionContext may supply no request. In that case the URL stays the literal text
        // "null" and the terminal IP stays empty in the log record.
        if (null != request) {
            url = RestAuthUtil.getRequestURL(request, "v1/ddos/location-attack");
            requestMsg = "restful request url : " + url + ". json string is :" + locationAttackJson + ". ";
            terminalIp = request.getRemoteAddr();
        }
        String responseMsg = "";
        String operationKey = "report.manager";
        String resultJsonKey = "locationattackinfos";
        
        // String.valueOf keeps a null body from failing here, and stripping CR and LF keeps the
        // logged JSON on one line.
        String jsonOneLine = String.valueOf(locationAttackJson).replaceAll("\r|\n", "");
        logInfo.setUrl(url);
        logInfo.setJson(jsonOneLine);
        logInfo.setUserName(userName);
        logInfo.setTerminalIp(terminalIp);
        logInfo.setOperation(operationKey);
        
        // A rejected token answers 412 with a plain-text body and bypasses logExitFailed, so no
        // JSON error object is built and no API slot is involved yet.
        if (AticUtil.isNull(userName)) {
            responseCode = 412;
            RestUtil.processSysLog(requestMsg, responseCode, "illegal token.");
            responseBuilder = responseBuilder.status(responseCode);
            responseBuilder.entity("illegal token.");
            return responseBuilder.build();
        }
        LOGGER.info("is Legal Token " + requestMsg);
        RestReportInfo requestInfo = null;
        try {
            //检测json的长度
            checkJson(locationAttackJson);
            requestInfo =  JSONUtil.getInstance().fromJSON(locationAttackJson, RestReportInfo.class);
            // The device IP array is serialized back to JSON so that checkIpList can reparse it as
            // a generic list. A missing list serializes to null, reparses to null, and fails
            // inside checkIpList, ending in the catch below with 400.
            Response response = checkIpList(new ObjectMapper().writeValueAsString(requestInfo.getDeviceIpList()));
            // Each check returns a Response instead of throwing. A status other than 200 is copied
            // into the log record and ends the request through logExitFailed, so the order of the
            // checks decides which error a bad request reports.
            if (200 != response.getStatus()) {
                logInfo.setResponseCode(response.getStatus());
                logInfo.setResponseMsg(String.valueOf(response.getEntity()));
                logInfo.setResponseDetail(response.getStatus() + "," + response.getEntity());
                LOGGER.error("checkIpList: IpList is error!");
                return logExitFailed(logInfo);
            }
            
            // An absent or empty topN becomes 10 in the request object itself. Integer.parseInt
            // further down therefore only ever sees this default or a string that passed
            // checkTopN.
            if (StringUtils.isEmpty(requestInfo.getTopN())) {
                requestInfo.setTopN(String.valueOf(NUMBER_10));
            } else {
                response = checkTopN(requestInfo.getTopN());
                if (200 != response.getStatus()) {
                    logInfo.setResponseCode(response.getStatus());
                    logInfo.setResponseMsg(String.valueOf(response.getEntity()));
                    logInfo.setResponseDetail(response.getStatus() + "," + response.getEntity());
                    LOGGER.error("checkTopN: TopN  is error!");
                    return logExitFailed(logInfo);
                }
            }
            
            // Times are digit strings. checkStartEndTime rejects non-digits and a start after the
            // end, but an equal start and end pass.
            response = checkStartEndTime(requestInfo.getStartTime(), requestInfo.getEndTime());
            if (200 != response.getStatus()) {
                logInfo.setResponseCode(response.getStatus());
                logInfo.setResponseMsg(String.valueOf(response.getEntity()));
                logInfo.setResponseDetail(response.getStatus() + "," + response.getEntity());
                LOGGER.error("checkStartEndTime: StartTime or EndTime  is error!");
                return logExitFailed(logInfo);
            }
            
            // Every IP must resolve to a known device, and a non-admin user must hold those
            // devices, before the operation check runs.
            response = checkPermission(userName, Arrays.asList(requestInfo.getDeviceIpList()));
            if (200 != response.getStatus()) {
                logInfo.setResponseCode(response.getStatus());
                logInfo.setResponseMsg(String.valueOf(response.getEntity()));
                logInfo.setResponseDetail(response.getStatus() + "," + response.getEntity());
                LOGGER.error("checkPermission: The resource is illegal");
                return logExitFailed(logInfo);
            }
            // Operation id 2241 must be in the user's operation list unless the user name is
            // admin.
            response = checkPermissionOperation(userName, 2241L);
            if (200 != response.getStatus()) {
                logInfo.setResponseCode(response.getStatus());
                logInfo.setResponseMsg(String.valueOf(response.getEntity()));
                logInfo.setResponseDetail(response.getStatus() + "," + response.getEntity());
                LOGGER.error("checkPermissionOperation: Insufficient permissions");
                return logExitFailed(logInfo);
            }
        } catch (Exception e) {
            responseMsg = "json format error";
            responseCode = 400;
            logInfo.setResponseMsg(responseMsg);
            logInfo.setResponseCode(responseCode);
            logInfo.setResponseDetail(responseCode + "," + responseMsg);
            logInfo.setOperation(operationKey);
            LOGGER.error("locationAttack Exception :" + e.getMessage());
            return logExitFailed(logInfo);
        }
        
        // apiName is set on the record only at this point, so the validation exits above go
        // through logExitFailed without calling releaseApiInvoke.
        String apiName = "locationAttack";
        logInfo.setApiName(apiName);
        // A refused slot ends through handleOverAPInvokeLimit with 423. After a granted slot,
        // every exit goes through logExit or logExitFailed, which release by the API name on the
        // record.
        if (!VsmUtil.getInstance().acquireApiInvoke(apiName)) {
            Response response = handleOverAPInvokeLimit(logInfo);
            LOGGER.error("Concurrent is full!");
            return response;
        }
        IDataStatService statService;
        
        String errorMessage = "get location attack flow topn happen exception";
        try {
            List<String> deviceIpList = Arrays.asList(requestInfo.getDeviceIpList());
            // Devices that are unknown, have no collector, or whose collector is offline are
            // dropped here without an error, so they simply contribute no rows.
            Map<String, List<String>> collectDevMap = getCollectorDeviceIpMap(deviceIpList);
            
            statService = ReportAnalysisUtil.getDataStatService();
            List<RestReportLocationAttack> restLocationAttackList = new ArrayList<>();
            Map<String,List<IpLocationTopNForm>> ppsFormList;
            Map<String,List<IpLocationTopNForm>> kbpsFormList;
            
            DataStatConditionForm dsc = new DataStatConditionForm();
            // These parses repeat ones already done during validation, so they cannot throw here.
            dsc.setStartTime(Long.parseLong(requestInfo.getStartTime()));
            dsc.setEndTime(Long.parseLong(requestInfo.getEndTime()));
            dsc.setTopn(Integer.parseInt(requestInfo.getTopN()));
            // Direction 0 here, while the event and distribution queries elsewhere in this class
            // set 1.
            dsc.setDirection(0);
            dsc.initDataStatCondition();
            // Non-admin users are limited to their visible zones. An empty zone list is replaced
            // by the single id -1 so the query still runs filtered by that list, unlike the
            // handlers that answer 455 when the user has no zones.
            if (!"admin".equals(userName)) {
                List<Long> zoneIdList = getZoneIdList(userName);
                if (null == zoneIdList || zoneIdList.isEmpty()) {
                    zoneIdList = new ArrayList<Long>();
                    zoneIdList.add(Long.valueOf(-1L));
                }
                dsc.setZoneIdList(zoneIdList);
                
                // Only non-admin queries get a session id from ProductFaceUtil; the admin query
                // leaves it unset.
                dsc.setSessionId(ProductFaceUtil.getInstance().getNextSessionId());
            }
            List<String> deviceList;
            AticDevice device = null;
            String ip = null;
            List<RestReportLocationAttack> restLocationList = null;
            IAticDeviceService deviceService = ZoneBisUtil.getIFirewallService();
            // The outer loop walks collectors and the inner loop their devices. The same dsc
            // object is mutated for each device, so every per-device field is set again inside the
            // loop instead of carried over.
            for (Map.Entry<String, List<String>> map : collectDevMap.entrySet()) {
                deviceList = map.getValue();
                for (int i = 0; i < deviceList.size(); i++) {
                    ip = deviceList.get(i);        
                    // 先按包速率查询，再按流量查询
                    dsc.setUnit(1);
                    dsc.setDeviceIp(ip);
                    // There is no null check here because getCollectorDeviceIpMap already skipped
                    // the IPs it could not resolve to a device.
                    device = deviceService.getDeviceByIp(ip);
                    dsc.setDeviceId(device.getMoId());
                    dsc.setDevSerType(0);
                    // The collector IP from the map key selects which collector answers. The reply
                    // is keyed by device IP, and only the current IP's entry is read below.
                    Map<String,List<IpLocationTopNForm>> formList = statService.getIpLocationTopNTable(dsc, map.getKey());
                    ppsFormList = formList;
                    // The unit is switched to 0 for the second query on the same form; the next
                    // device sets it back to 1 first.
                    dsc.setUnit(0);
                    formList = statService.getIpLocationTopNTable(dsc, map.getKey());
                    kbpsFormList = formList;
                    // A device whose results are missing for either unit yields no rows, because
                    // joinLocationTopN needs both lists.
                    restLocationList = joinLocationTopN(ip, ppsFormList.get(ip), kbpsFormList.get(ip));
                    restLocationAttackList.addAll(restLocationList);
                }
            }
            responseCode = 200;
            // concatHeadJson serializes the list with JSONUtil. An IOException there is caught
            // below and reported as 500.
            responseMsg = concatHeadJson(resultJsonKey, restLocationAttackList);
            logInfo.setResponseMsg(responseMsg);
            logInfo.setResponseCode(responseCode);
            logInfo.setResponseDetail(String.valueOf(responseCode));
            logInfo.setOperation(operationKey);
            return logExit(logInfo);
        } catch (LegoCheckedException e) {
            responseCode = 500;
            responseMsg = errorMessage;
            logInfo.setResponseMsg(responseMsg);
            logInfo.setResponseCode(responseCode);
            logInfo.setResponseDetail(responseCode + "," + responseMsg);
            logInfo.setOperation(operationKey);
            LOGGER.error("locationAttack LegoCheckedException :" + e.getMessage());
            return logExitFailed(logInfo);
        } catch (IOException e) {
            responseCode = 500;
            responseMsg = errorMessage;
            logInfo.setResponseMsg(responseMsg);
            logInfo.setResponseCode(responseCode);
            logInfo.setResponseDetail(responseCode + "," + responseMsg);
            logInfo.setOperation(operationKey);
            LOGGER.error("locationAttack IOException :" + e.getMessage());
            return logExitFailed(logInfo);
        } catch (Exception e) {
            responseCode = 500;
            responseMsg = errorMessage;
            logInfo.setResponseMsg(responseMsg);
            logInfo.setResponseCode(responseCode);
            logInfo.setResponseDetail(responseCode + "," + responseMsg);
            logInfo.setOperation(operationKey);
            LOGGER.error("locationAttack Exception :" + e.getMessage());
            return logExitFailed(logInfo);
        }
    }
    
    /**
     * @Description 联合查询每个攻击地区的包和流量
     * @param deviceIp
     *            设备ip
     * @param ppsLocation
     *            包的地区临时数据
     * @param kbpsLocation
     *            流量的地区临时数据
     * @return List<RestReportLocationAttack>
     */
    private List<RestReportLocationAttack> joinLocationTopN(String deviceIp,
            List<IpLocationTopNForm> ppsLocation,
            List<IpLocationTopNForm> kbpsLocation) {
        // Inner-joins the packet-rate and traffic lists on location id. Each pps entry is paired
        // with the first kbps entry whose getIpLocationId compares equal with ==, and entries
        // without a partner on the other side are dropped; output follows pps order. Example: pps
        // locations 7 and 9 with kbps locations 9 and 4 give one row, location 9, with the pps
        // value as dropPps and the kbps value as dropKbps. A null list on either side returns an
        // empty list.
        List<RestReportLocationAttack> restreportLoctionList = new ArrayList<>();
        IpLocationTopNForm ppsForm = null;
        IpLocationTopNForm kbpsForm = null;
        RestReportLocationAttack restLocation = null;
        if (null != ppsLocation && null != kbpsLocation) {
            for (int i = 0; i < ppsLocation.size(); i++) {
                ppsForm = ppsLocation.get(i);
                for (int j = 0; j < kbpsLocation.size(); j++) {
                    kbpsForm = kbpsLocation.get(j);
                    if (ppsForm.getIpLocationId() == kbpsForm.getIpLocationId()) {
                        restLocation = new RestReportLocationAttack();
                        restLocation.setDeviceIp(deviceIp);
                        restLocation.setLocationId(kbpsForm.getIpLocationId());
                        restLocation.setDropPps(ppsForm.getFlowValue());
                        restLocation.setDropKbps(kbpsForm.getFlowValue());
                        restreportLoctionList.add(restLocation);
                        // break stops at the first match, so duplicate location ids in the kbps
                        // list never yield more than one row per pps entry.
                        break;
                    }
                }
            }
        }
        return restreportLoctionList;
    }

    /**
     * @param ipAttackEventJson IP攻击事件请求信息
     * @return IP攻击事件
     *
     * @see com.torvirio.service.RestReportService#ipAattackEvent(java.lang.String)
     */
    @Override
    @POST
    @Path("/ip-attack-event")
    @Produces("application/json")
    @Consumes("application/json")
    public Response ipAattackEvent(String ipAttackEventJson) {
        // Returns attack events for the requested devices as {"ipattackinfos":[...]}. After
        // validation, one DataStatConditionForm is built per collector, holding its whole device
        // group, the topN, unit 2 and the user's zones. Events from all collectors are
        // concatenated and rendered by hand. queryZoneName turns zone ids into names, and
        // queryAttackTypes turns comma-separated type codes into names.
        RestLogInfo logInfo = new RestLogInfo();
        HttpServletRequest request = ServletActionContext.getRequest();
        String userName = RestAuthUtil.isLegalToken(request, "v1/ddos/ip-attack-event");
        String requestMsg = "ipAattackEvent.json :"+ ipAttackEventJson;
        String terminalIp = "";
        String url = "null";
        if (null != request) {
            url = RestAuthUtil.getRequestURL(request,"v1/ddos/ip-attack-event");
            requestMsg = "ipAattackEvent. url : " + url + ". json :" + ipAttackEventJson;
            terminalIp = request.getRemoteAddr();
        }
        String apiName = "ipAattackEvent";
        // Here the API name is set before validation, so the validation exits below also pass it
        // to releaseApiInvoke through logExitFailed.
        logInfo.setApiName(apiName);
        logInfo.setUrl(url);
        // Unlike locationAttack, all whitespace is stripped, not only CR and LF, so spaces inside
        // string values disappear from the logged JSON too.
        logInfo.setJson(ipAttackEventJson.replaceAll("\r|\n|\\s", ""));
        logInfo.setUserName(userName);
        logInfo.setTerminalIp(terminalIp);
        logInfo.setOperation("atic.restful.report.ipAattackEvent");
        // Starts as the success code; only the error branches below change it.
        int responseCode = 200;
        String responseMsg = "query ipAattackEvent succeed";
        
        // Logged before the token check, so rejected requests are traced with their body as well.
        LOGGER.info("ipAattackEvent. json :" + requestMsg);
        if (AticUtil.isNull(userName)) {
            responseMsg = "ip-attack-event illegal token.";
            responseCode = 412;
            logInfo.setResponseMsg(responseMsg);
            logInfo.setResponseCode(responseCode);
            logInfo.setResponseDetail(responseCode + "," + responseMsg);
            LOGGER.error("userName is null!");
            return logExitFailed(logInfo);
        }
        RestReportInfo listInfo = null;
        // Defaults to 10 when the request carries no topN; otherwise the value is checked against
        // 1 to 50 and parsed.
        int topn = 10;
        try {
            //检测json的长度
            checkJson(ipAttackEventJson);
            listInfo =  JSONUtil.getInstance().fromJSON(ipAttackEventJson, RestReportInfo.class);
            // The same JSON round trip as in locationAttack, so checkIpList sees the array as
            // parsed JSON.
            Response response = checkIpList(new ObjectMapper().writeValueAsString(listInfo.getDeviceIpList()));
            if (200 != response.getStatus()) {
                logInfo.setResponseCode(response.getStatus());
                logInfo.setResponseMsg(String.valueOf(response.getEntity()));
                logInfo.setResponseDetail(response.getStatus() + "," + response.getEntity());
                LOGGER.error("ipAattackEvent checkIpList: IpList is error!");
                return logExitFailed(logInfo);
            }
            
            if (!AticUtil.isNull(listInfo.getTopN())) {
                response = checkTopN(listInfo.getTopN());
                if (200 != response.getStatus()) {
                    logInfo.setResponseCode(response.getStatus());
                    logInfo.setResponseMsg(String.valueOf(response.getEntity()));
                    logInfo.setResponseDetail(response.getStatus() + "," + response.getEntity());
                    LOGGER.error("ipAattackEvent checkTopN: TopN is error!");
                    return logExitFailed(logInfo);
                }
                
                topn = Integer.parseInt(listInfo.getTopN());
            }
            
            
            // No start or end time is validated for this endpoint; the condition forms below carry
            // no time range.
            response = checkPermission(userName, Arrays.asList(listInfo.getDeviceIpList()));
            if (200 != response.getStatus()) {
                logInfo.setResponseCode(response.getStatus());
                logInfo.setResponseMsg(String.valueOf(response.getEntity()));
                logInfo.setResponseDetail(response.getStatus() + "," + response.getEntity());
                LOGGER.error("ipAattackEvent checkPermission: The resource is illegal");
                return logExitFailed(logInfo);
            }
            // Operation id 2251 is required here, as for the distribution, clean-flow and
            // device-attack endpoints, while locationAttack and deviceFlowInfo require 2241.
            response = checkPermissionOperation(userName, 2251L);
            if (200 != response.getStatus()) {
                logInfo.setResponseCode(response.getStatus());
                logInfo.setResponseMsg(String.valueOf(response.getEntity()));
                logInfo.setResponseDetail(response.getStatus() + "," + response.getEntity());
                LOGGER.error("ipAattackEvent checkPermissionOperation: Insufficient permissions");
                return logExitFailed(logInfo);
            }
        } catch (Exception e) {
            responseMsg = "json format error";
            responseCode = 400;
            logInfo.setResponseMsg(responseMsg);
            logInfo.setResponseCode(responseCode);
            logInfo.setResponseDetail(responseCode + "," + responseMsg);
            LOGGER.error("ipAattackEvent Param Exception :" + e.getMessage());
            return logExitFailed(logInfo);
        }
        
        if (!VsmUtil.getInstance().acquireApiInvoke(apiName)) {
            Response response = handleOverAPInvokeLimit(logInfo);
            LOGGER.error("Concurrent is full!");
            return response;
        }
        try {
            // Admin keeps an empty zone list. A non-admin without visible zones gets 455, and no
            // query is sent.
            List<Long> zoneIdList = new ArrayList<Long>();
            if (!"admin".equals(userName)) {
                zoneIdList = getZoneIdList(userName);
                if (zoneIdList == null || zoneIdList.isEmpty()) {
                    responseMsg = "ipAattackEvent current user can zone info null, not query ip-attack-eventn info data.";
                    responseCode = 455;
                    logInfo.setResponseMsg(responseMsg);
                    logInfo.setResponseCode(responseCode);
                    logInfo.setResponseDetail(responseCode + "," + responseMsg);
                    LOGGER.warn("this user have not zone!");
                    return logExitFailed(logInfo);
                }
            }
            List<AttackLogForm> attackLogForms = new ArrayList<AttackLogForm>();
            DataStatConditionForm datastatConditionForm;
            Map<String, List<String>> collectDevMap = getCollectorDeviceIpMap(Arrays.asList(listInfo.getDeviceIpList()));
            // One query per collector covers every device that collector serves. Results are
            // appended in HashMap iteration order, which is not sorted.
            for (Map.Entry<String, List<String>> map : collectDevMap.entrySet()) {
                String collectorIp = map.getKey();
                datastatConditionForm = new DataStatConditionForm();
                // Unit 2, direction 1, the topN and devSerType 0 are the only query parameters
                // besides devices, zones and session.
                datastatConditionForm.setDirection(1);
                datastatConditionForm.setDeviceIpList(map.getValue());
                datastatConditionForm.setTopn(topn);
                datastatConditionForm.setUnit(2);
                datastatConditionForm.setDevSerType(0);
                datastatConditionForm.setZoneIdList(zoneIdList);
                // Each collector query gets its own session id.
                datastatConditionForm.setSessionId(ProductFaceUtil.getInstance().getNextSessionId());
                // Uses the dataStatService field as it stands, not
                // ReportAnalysisUtil.getDataStatService() as locationAttack does.
                List<AttackLogForm> attackLogFormList = dataStatService.ipAattackEvent(collectorIp, datastatConditionForm);
                attackLogForms.addAll(attackLogFormList);
            }
            
            // The body is assembled as text: zone_id is written unquoted and every other field
            // quoted, with one object per event, each followed by a comma.
            StringBuilder resultStr = new StringBuilder();
            resultStr.append("{\"ipattackinfos\":[");
            for (AttackLogForm attackLogForm : attackLogForms) {
                resultStr.append("{\"zone_id\": ").append(attackLogForm.getZoneId());
                // Each event costs one zone lookup, plus one filter lookup per filter-based code,
                // so the number of service calls grows with the event count.
                resultStr.append(",\"zone_name\":\"").append(queryZoneName(attackLogForm.getZoneId()));
                resultStr.append("\",\"attack_type\":\"").append(queryAttackTypes(attackLogForm.getAttackType()));
                resultStr.append("\",\"start_time\":\"").append(attackLogForm.getAttackTime());
                resultStr.append("\",\"device_ip\":\"").append(attackLogForm.getDeviceIp());
                resultStr.append("\",\"zone_ip\":\"").append(attackLogForm.getZoneIp());
                resultStr.append("\",\"port\":\"").append(attackLogForm.getPort());
                resultStr.append("\",\"ip_max_drop_kbps\":\"").append(attackLogForm.getIpAttackPeakKbps());
                resultStr.append("\"},");
            }
            
            // With at least one event, the trailing comma is cut before the array is closed; with
            // none, the empty array is closed directly. Example: two events give [{...},{...}].
            if (attackLogForms.size() > 0) {
                responseMsg = resultStr.substring(0, resultStr.length() - 1) + "]}";
            } else {
                resultStr.append("]}");
                responseMsg = resultStr.toString();
            }
            logInfo.setResponseMsg(responseMsg);
            logInfo.setResponseCode(responseCode);
            logInfo.setResponseDetail(responseCode + "," + responseMsg);
            return logExit(logInfo);
        } catch (LegoCheckedException e) {
            responseCode = 500;
            responseMsg = "query ipAattackEvent LegoCheckedException";
            logInfo.setResponseMsg(responseMsg);
            logInfo.setResponseCode(responseCode);
            logInfo.setResponseDetail(responseCode + "," + responseMsg);
            LOGGER.error("ipAattackEvent.LegoCheckedException :" + e.getMessage());
            return logExitFailed(logInfo);
        } catch (Exception e) {
            responseCode = 500;
            responseMsg = "query ipAattackEvent Exception";
            logInfo.setResponseMsg(responseMsg);
            logInfo.setResponseCode(responseCode);
            logInfo.setResponseDetail(responseCode + "," + responseMsg);
            LOGGER.error("ipAattackEvent.Exception :" + e.getMessage());
            return logExitFailed(logInfo);
        }
        
    }

    
    /**
     * 
     * @Description 获取用户可见的防护对象ID列表，admin返回null
     * @param userName
     * @return List<Long>
     */
    private List<Long> getZoneIdList(String userName) {
        // Returns null for the user named admin. For anyone else it returns the id of every zone
        // that the zone service lists for that user's id with the admin flag false. Callers treat
        // both null and an empty list as having no visible zones.
        boolean isAdmin = "admin".equals(userName);
        if (isAdmin) {
            return null;
        }
        List<Long> zoneIdList = new ArrayList<Long>();
        IUserMgr userMgr = ZoneReferUtil.getUserMgr();
        long userId = userMgr.getUserInfoByName(userName).getId();
        IZoneService zoneService = ReportBisUtil.getZoneService();
        // isAdmin is necessarily false here, since the admin case has already returned.
        List<ZoneInfoForm> zoneInfoForms = zoneService.getAll(userId, isAdmin);
        for (ZoneInfoForm infoForm : zoneInfoForms) {
            zoneIdList.add(infoForm.getZoneId());
        }
        return zoneIdList;
    }
    
    /**
     * 
     * @param zoneId
     * @return String
     */
    private String queryZoneName(Long zoneId) {
        // Maps a zone id to its description for the event rows. A missing zone, or a description
        // equal to the empty string, gives the localized unknown-zone text followed by the id; for
        // zone 42 that is the localized text with 42 appended.
        String zoneName = "";
        
        IZoneService zoneService = ReportBisUtil.getZoneService();
        
        ZoneInfoForm zoneForm = zoneService.getById(zoneId);
        
        if (null == zoneForm || "".equals(zoneForm.getZoneDesc())) {            
            LOGGER.info("the zone not exist,zoneId = " + zoneId);
            zoneName = LocaleUtil.getInstance().getText("atic.analysis.common.unknownZone") + zoneId;
        } else {
            zoneName = zoneForm.getZoneDesc();
        }
        
        return zoneName;
    }
    
    /**
     * 
     * @param attackTypes
     *            攻击类型
     * @return String
     */
    private String queryAttackTypes(String attackTypes) {
        // Turns a comma-separated list of numeric attack type codes into a comma-separated list of
        // names, and returns an empty string for empty input. Example: "2100,80005,3" looks up
        // filter 100, NP filter 5 and the localized key ending in .3, then joins the three names
        // with commas. The argument must not be null, and a code that is not an integer throws
        // NumberFormatException to the caller.
        if (attackTypes.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        
        String[] str = attackTypes.split(",");
        for (int i = 0; i < str.length; i++) {
            // parseInt accepts no spaces, so a list written as "2100, 3" fails on its second
            // element.
            int attackTypeValue = Integer.parseInt(str[i]);
            String attackType = "";
            long filterId = 0;
            // 2000~80000为过滤器攻击类型，80000及以上为NP过滤器攻击类型
            if (attackTypeValue > 2000 && attackTypeValue < 80000) {
                IFilterService filterService = ReportBisUtil.getFilterService();
                // Example: code 2100 gives filter id 100. If the filter service has no name for
                // it, the text becomes Unknown Filter 100.
                filterId = attackTypeValue - 2000;
                FilterForm filterTemp = filterService.queryFilterName(filterId);
                if (null != filterTemp && !AticUtil.isNull(filterTemp.getFilterName())) {
                    attackType = filterTemp.getFilterName();
                } else {
                    attackType = "Unknown Filter " + filterId;
                }
            } else if (attackTypeValue >= 80000) {
                // The NP filter service may be absent. That case and an NP filter without a name
                // both fall back to the localized text under the key ending in .80000.
                INpFilterService npFilterService = ReportBisUtil.getNpFilterService();
                if (npFilterService != null) {
                    filterId = attackTypeValue - 80000;
                    NPFilterForm npfilterTemp = npFilterService.queryNPFilterFormByfilterId(filterId);
                    if (null != npfilterTemp && !AticUtil.isNull(npfilterTemp.getFilterName())) {
                        attackType = npfilterTemp.getFilterName();
                    } else {
                        attackType = LocaleUtil.getInstance().getText("com.hs.atic.alart.attack.attackType.80000");
                    }
                    LOGGER.info("npfilterTemp attackTypeValue : " + attackTypeValue + ";attackType: " + attackType);
                } else {
                    LOGGER.error("npFilterService service is null!");
                    attackType = LocaleUtil.getInstance().getText("com.hs.atic.alart.attack.attackType.80000");
                }
            } else {
                // Codes of 2000 and below, including zero and negative ones, come here; the
                // localized lookup decides what an unknown key yields.
                attackType = LocaleUtil.getInstance().getText("com.hs.atic.alart.attack.attackType." + attackTypeValue);
            }
            sb.append(attackType).append(',');
        }
        // Drops the comma appended after the last name.
        return sb.substring(0, sb.length() - 1);
    }
    
    /**
     * 
     * @Description 根据设备IP获得所有的采集器IP
     * @param deviceIpList
     *            设备IP列表
     * @return Map<String,List<String>>
     */
    private Map<String,List<String>> getCollectorDeviceIpMap(
            List<String> deviceIpList) {
        // Groups the requested device IPs by the IP of the collector that serves them, so each
        // handler can send one query per collector. Example: devices A and B on collector X and
        // device C on collector Y give {X:[A,B], Y:[C]}. Devices that cannot be resolved, have no
        // collector, or whose collector has status 2 are left out without an error. If every
        // device is skipped, the map is empty and the handlers return an empty list with 200.
        Map<String,List<String>> returnMap = new HashMap<>();
        IAticDeviceService aticDeviceService = ZoneBisUtil.getIFirewallService();
        ICollectorService collectorService = ResActionUtil.getCollectorService();
        for (String deviceIp : deviceIpList) {
            AticDevice aticDevice = aticDeviceService.getDeviceByIp(deviceIp);
            if (null == aticDevice) {
                continue;
            }
            Long collectorId = ReportBisUtil.getICollectorDeviceService()
                    .getCollectorIdByDevId(aticDevice.getMoId());
            // The collector must exist both as an id for the device and as collector info.
            // getCollectorInfo is called twice more below for the IP and the status, and those
            // calls expect it to still return an object.
            if (null == collectorId || null == collectorService.getCollectorInfo(collectorId)) {
                LOGGER.warn("no collector found, device is : "
                        + aticDevice.getName());
                continue;
            }
            String collectorIp = collectorService.getCollectorInfo(collectorId).getIpAddress();
            
            // 状态2表示采集器离线
            if (2 == collectorService.getCollectorInfo(collectorId).getStatus()) {
                LOGGER.error("collector Status is offLine, collectorId: " + collectorId + ",collectorIp: " + collectorIp);
                continue;
            }
            // Input order is kept within each collector's list. Duplicates were already rejected
            // by the IP list checks.
            if (null != returnMap.get(collectorIp)) {
                returnMap.get(collectorIp).add(deviceIp);
            } else {
                List<String> tmpList = new ArrayList<>();
                tmpList.add(deviceIp);
                returnMap.put(collectorIp, tmpList);
            }
        }
        return returnMap;
    }

    /**
     * @Title attackCheckIpList
     * @Description 对设备列表进行整体的校验
     * @param deviceIpList 设备列表
     * @return
     * Response 
     */
    private Response attackCheckIpList(List<String> deviceIpList) {
        // Applies the same rules as checkIpList, but to an already-parsed List<String>: non-empty,
        // at most DEVICE_IP_LIST_MAX entries, each a valid IPv4 address, and no repeats. The
        // builder starts at 400 and switches to 200 only when every rule passes, so each early
        // return carries 400 and a message naming the failed rule. A null list throws at isEmpty,
        // and the calling handlers' catch turns that into 400.
        Response.ResponseBuilder responseBuilder = Response.ok();
        responseBuilder = responseBuilder.status(400);
        if (deviceIpList.isEmpty()) {
            responseBuilder.entity("deviceipList is null.");
            return  responseBuilder.build();
        }
        if (deviceIpList.size()>DEVICE_IP_LIST_MAX) {
            responseBuilder.entity("deviceipList is over than max count " + DEVICE_IP_LIST_MAX);
            return  responseBuilder.build();
        }
        List<String> deviceList = new ArrayList<String>();
        String ip = null;
        for (int i = 0; i < deviceIpList.size(); i++) {
            ip = deviceIpList.get(i);
            
            if (!IPUtil.isIpv4(ip)) {
                responseBuilder.entity("deviceipList ip " + ip + " is not a ip.");
                return  responseBuilder.build();
            }
            
            // contains on an ArrayList makes the duplicate check quadratic, which stays cheap
            // because the list is capped at five entries.
            if (deviceList.contains(ip)) {
                responseBuilder.entity("deviceipList ip " + ip + " is duplicate.");
                return  responseBuilder.build();
            }
            deviceList.add(ip);
        }
        
        responseBuilder = responseBuilder.status(200);
        responseBuilder.entity("");
        return  responseBuilder.build();
    }
    
    /**
     * Returns, per device, how many attacks of each type occurred in the time range, as
     * {"attacktypelist":[...]}. Validation covers the IP list, device permissions, the times, a
     * flow type of 1 or 2, and operation id 2251. Each collector then gets a condition form with
     * its devices, the flow type as abnormal type, and the user's zones. The per-device lists from
     * all collectors are merged, aggregated by getAttackTypeDisList, and written as device_ip,
     * attack type name and attack_times.
     */
    @Override
    @POST
    @Path("/attack-type-distribution")
    @Produces("application/json")
    @Consumes("application/json")
    public Response attackTypeDistribution(String attackTypeDistributionJson) {
        RestLogInfo logInfo = new RestLogInfo();
        HttpServletRequest request = ServletActionContext.getRequest();
        String userName = RestAuthUtil.isLegalToken(request, "v1/ddos/attack-type-distribution");
        String requestMsg = "add attackTypeDistribution. restful request is null. json :" + attackTypeDistributionJson;
        String terminalIp = "";
        String url = "null";
        if (null != request) {
            url = RestAuthUtil.getRequestURL(request,"v1/ddos/attack-type-distribution");
            requestMsg = "add attackTypeDistribution. restful request url : " + url + ". json :" + attackTypeDistributionJson;
            terminalIp = request.getRemoteAddr();
        }
        String apiName = "attackTypeDistribution";
        logInfo.setApiName(apiName);
        logInfo.setUrl(url);
        logInfo.setJson(attackTypeDistributionJson.replaceAll("\r|\n|\\s", ""));
        logInfo.setUserName(userName);
        logInfo.setTerminalIp(terminalIp);
        logInfo.setOperation("atic.restful.attack.type.distribution");
        int responseCode = 200;
        String responseMsg = "query attackTypeDistribution succeed";
        
        // A rejected token here goes through logExitFailed with 412 and a JSON error body, unlike
        // the plain-text reply in locationAttack.
        if (AticUtil.isNull(userName)) {
            responseMsg = "attack-type-distribution illegal token.";
            responseCode = 412;
            logInfo.setResponseMsg(responseMsg);
            logInfo.setResponseCode(responseCode);
            logInfo.setResponseDetail(responseCode + "," + responseMsg);
            return logExitFailed(logInfo);
        }
        LOGGER.info("attack-type-distribution is Legal Token " + requestMsg);
        RestAttackTypeDistribution attackTypeDistribution = null;
        try {
            //检测json的长度
            checkJson(attackTypeDistributionJson);
            attackTypeDistribution =  JSONUtil.getInstance().fromJSON(attackTypeDistributionJson, RestAttackTypeDistribution.class);
            // A null result from the parser is turned into an exception so that it reaches the
            // same 400 catch as any other parse failure.
            if (attackTypeDistribution == null) {
                throw new IllegalArgumentException("listInfo is Null");
            }
            
            // The list comes straight from the parsed object, so attackCheckIpList validates it
            // without the JSON round trip used for RestReportInfo.
            List<String> deviceIpList = attackTypeDistribution.getDeviceIpList();
            Response response = attackCheckIpList(deviceIpList);
            if (200 != response.getStatus()) {
                logInfo.setResponseCode(response.getStatus());
                logInfo.setResponseMsg(String.valueOf(response.getEntity()));
                logInfo.setResponseDetail(response.getStatus() + "," + response.getEntity());
                LOGGER.error("attackCheckIpList : ip is error");
                return logExitFailed(logInfo);
            }
            // This handler checks device permission before the times and flow type, so an
            // unauthorized device is reported ahead of a malformed time.
            response = checkPermission(userName, deviceIpList);
            if (200 != response.getStatus()) {
                logInfo.setResponseCode(response.getStatus());
                logInfo.setResponseMsg(String.valueOf(response.getEntity()));
                logInfo.setResponseDetail(response.getStatus() + "," + response.getEntity());
                LOGGER.error("attackTypeDistribution checkPermission : ip is error");
                return logExitFailed(logInfo);
            }
            
            response = checkStartEndTime(attackTypeDistribution.getStartTime(), attackTypeDistribution.getEndTime());
            if (200 != response.getStatus()) {
                logInfo.setResponseCode(response.getStatus());
                logInfo.setResponseMsg(String.valueOf(response.getEntity()));
                logInfo.setResponseDetail(response.getStatus() + "," + response.getEntity());
                LOGGER.error("StartTime or EndTime is error");
                return logExitFailed(logInfo);
            }
            
            // The accepted flow type is later copied unchanged into each collector's condition
            // form as the abnormal type.
            response = checkFlowType(attackTypeDistribution.getFlowType());
            if (200 != response.getStatus()) {
                logInfo.setResponseCode(response.getStatus());
                logInfo.setResponseMsg(String.valueOf(response.getEntity()));
                logInfo.setResponseDetail(response.getStatus() + "," + response.getEntity());
                LOGGER.error("checkFlowType : Type is error ");
                return logExitFailed(logInfo);
            }
            response = checkPermissionOperation(userName, 2251L);
            if (200 != response.getStatus()) {
                logInfo.setResponseCode(response.getStatus());
                logInfo.setResponseMsg(String.valueOf(response.getEntity()));
                logInfo.setResponseDetail(response.getStatus() + "," + response.getEntity());
                LOGGER.error("checkPermissionOperation: Insufficient permissions");
                return logExitFailed(logInfo);
            }
            
        } catch (Exception e) {
            responseMsg = "attack-type-distribution json format error";
            responseCode = 400;
            logInfo.setResponseMsg(responseMsg);
            logInfo.setResponseCode(responseCode);
            logInfo.setResponseDetail(responseCode + "," + responseMsg);
            LOGGER.error("attackTypeDistribution Exception :" + e.getMessage());
            return logExitFailed(logInfo);
        }
        
        // The slot is requested only after every validation step has passed.
        if (!VsmUtil.getInstance().acquireApiInvoke(apiName)) {
            Response response = handleOverAPInvokeLimit(logInfo);
            LOGGER.error("Concurrent is full!");
            return response;
        }
        
        try {
            Map<String, List<AttackTypeDistributeForm>> attackTypeDisFormList = new HashMap<String, List<AttackTypeDistributeForm>>();
            DataStatConditionForm datastatConditionForm;
            
            List<Long> zoneIdList = new ArrayList<Long>();
            if (!"admin".equals(userName)) {
                zoneIdList = getZoneIdList(userName);
                // A non-admin user without visible zones receives 455 and nothing is queried;
                // admin keeps the empty list.
                if (zoneIdList == null || zoneIdList.isEmpty()) {
                    responseMsg = "attackBandwidthDistribution current user can zone info null, not query attack-type-distribution info data.";
                    responseCode = 455;
                    logInfo.setResponseMsg(responseMsg);
                    logInfo.setResponseCode(responseCode);
                    logInfo.setResponseDetail(responseCode + "," + responseMsg);
                    LOGGER.warn("this user have not zone!");
                    return logExitFailed(logInfo);
                }
            }
            Map<String, List<String>> collectDevMap = getCollectorDeviceIpMap(attackTypeDistribution
                    .getDeviceIpList());
            for (Map.Entry<String, List<String>> map : collectDevMap.entrySet()) {
                // A fresh condition form for each collector, so no field carries over from one
                // collector's query to the next.
                datastatConditionForm = new DataStatConditionForm();
                datastatConditionForm
                        .setDirection(1);
                String collectorIp = map.getKey();
                List<String> deviceIps = map.getValue();
                datastatConditionForm.setDeviceIpList(deviceIps);
                // Service group off, bis id 0 and restful type 1 are passed as fixed values for
                // every collector.
                datastatConditionForm.setIsServiceGroup(false);
                datastatConditionForm.setBisId(0L);
                datastatConditionForm.setRestfulType(1);
                datastatConditionForm.setZoneIdList(zoneIdList);
                datastatConditionForm.setAbnormalType(attackTypeDistribution.getFlowType());
                // Long.valueOf cannot fail here, because checkStartEndTime already parsed both
                // strings.
                datastatConditionForm.setStartTime(Long.valueOf(attackTypeDistribution.getStartTime()));
                datastatConditionForm.setEndTime(Long.valueOf(attackTypeDistribution.getEndTime()));
                datastatConditionForm.setSessionId(ProductFaceUtil.getInstance().getNextSessionId());
                // getDeviceCounts swallows collector failures and returns an empty map. An
                // unreachable collector is therefore skipped, and the reply stays 200 with fewer
                // rows.
                Map<String, List<AttackTypeDistributeForm>> attackTypeDisFormMap = getDeviceCounts(datastatConditionForm, collectorIp);
                if (attackTypeDisFormMap.isEmpty()) {
                    continue;
                }
                
                // When a device key arrives from two collectors, the later list is appended to the
                // list stored first, which is the one the service returned for the earlier
                // collector.
                for (Map.Entry<String, List<AttackTypeDistributeForm>> attackTypeMap : attackTypeDisFormMap.entrySet()) {
                    if (attackTypeDisFormList.containsKey(attackTypeMap.getKey())) {
                        attackTypeDisFormList.get(attackTypeMap.getKey()).addAll(attackTypeMap.getValue());
                    } else {
                        attackTypeDisFormList.put(attackTypeMap.getKey(), attackTypeMap.getValue());
                    }
                }
            }
            
            StringBuilder resultStr = new StringBuilder();
            resultStr.append("{\"attacktypelist\":[");
            for (Map.Entry<String, List<AttackTypeDistributeForm>> attackTypeMap : attackTypeDisFormList.entrySet()) {
                // Aggregation is done per device, so sums and shares never mix devices. Only the
                // name and count are written out; the percent and formatted count computed there
                // are not emitted.
                List<AtackTypeDistribute> dataList = getAttackTypeDisList(attackTypeMap.getValue());
                for (AtackTypeDistribute atackTypeDistribute : dataList) {
                    // device_ip comes from the map key, attack_type from the display or custom
                    // name, and attack_times is written unquoted as a number.
                    resultStr.append("{\"device_ip\":\"").append(attackTypeMap.getKey()).append("\",");
                    resultStr.append("\"attack_type\":\"").append(atackTypeDistribute.getAttackTypeName()).append("\",");
                    resultStr.append("\"attack_times\":").append(atackTypeDistribute.getCount()).append("},");
                }
            }
            
            // Checks the output text, not the device map. A device whose forms total zero emits no
            // rows, so the trailing comma is trimmed only when the last character is a comma.
            if (resultStr.charAt(resultStr.length() - 1) != ',') {
                resultStr.append("]}");
                responseMsg = resultStr.toString();
            } else {
                responseMsg = resultStr.substring(0, resultStr.length() - 1) + "]}";
            }
        } catch (LegoCheckedException e) {
            if (e.getErrorCode() == 570512L) {
                responseMsg = "query attack-type-distribution info no collector exist error.";
                responseCode = 500;
                logInfo.setResponseMsg(responseMsg);
                logInfo.setResponseCode(responseCode);
                logInfo.setResponseDetail(responseCode + "," + responseMsg);
                LOGGER.error("attackTypeDistribution no collector exist error :" + e.getMessage());
                return logExitFailed(logInfo);
            } else {
                responseMsg = "query attack-type-distribution error.";
                responseCode = 500;
                logInfo.setResponseMsg(responseMsg);
                logInfo.setResponseCode(responseCode);
                logInfo.setResponseDetail(responseCode + "," + responseMsg);
                LOGGER.error("attackTypeDistribution query attack-type-distribution error:" + e.getMessage());
                return logExitFailed(logInfo);
            }
        } catch (Exception e) { 
            responseMsg = "query attack-type-distribution error.";
            responseCode = 500;
            logInfo.setResponseMsg(responseMsg);
            logInfo.setResponseCode(responseCode);
            logInfo.setResponseDetail(responseCode + "," + responseMsg);
            LOGGER.error("attackTypeDistribution Exception :" + e.getMessage());
            return logExitFailed(logInfo);
        }
        // The success path falls through to here after the try, with responseCode still 200 and
        // responseMsg holding the built body.
        logInfo.setResponseMsg(responseMsg);
        logInfo.setResponseCode(responseCode);
        logInfo.setResponseDetail(responseCode + "," + responseMsg);
        return logExit(logInfo);
    }
    
    /**
     * 
     * @param attackTypeDisFormList
     *            攻击类型分布信息
     * @return List<AtackTypeDistribute>
     */
    private List<AtackTypeDistribute> getAttackTypeDisList(
            List<AttackTypeDistributeForm> attackTypeDisFormList) {
        // Aggregates one device's attack type forms. Codes below 10 are passed to
        // getCustomAtackTypeList for grouping. Other codes are summed per code in a map, with
        // later counts added onto the first form seen for that code, which changes that form in
        // place. Example: (20,3), (20,2) and (5,5) give a total of 10, code 20 with count 5 and
        // share 0.5, and the custom entry with share 0.5. A total of zero returns an empty list
        // even when forms exist.
        List<AtackTypeDistribute> attackTypeDisList = new ArrayList<AtackTypeDistribute>();
        if(attackTypeDisFormList.isEmpty()) {
            return attackTypeDisList;
        }
        List<AttackTypeDistributeForm> customAttackList = new ArrayList<AttackTypeDistributeForm>();
        Map<Long, AttackTypeDistributeForm> attackTypeDisMap = new HashMap<>();
        // A float total keeps the later count divided by total in floating point; with integer
        // types the shares would truncate to 0.
        float totalCount = 0;
        
        for (AttackTypeDistributeForm attackForm : attackTypeDisFormList) {
            Long attackType = attackForm.getAttackType();
            totalCount += attackForm.getCount();
            AttackTypeDistributeForm tempForm = null;
            // 小于10的为自定义攻击类型
            if(attackType < 10) {
                customAttackList.add(attackForm);
            } else {
                if (attackTypeDisMap.containsKey(attackType)) {
                    tempForm = attackTypeDisMap.get(attackType);
                    long count = tempForm.getCount() + attackForm.getCount();
                    tempForm.setCount(count);
                    attackTypeDisMap.put(attackType, tempForm);
                } else {
                    attackTypeDisMap.put(attackType, attackForm);
                }
            }
        }
        if(totalCount == 0) {
            return attackTypeDisList;
        }
        // Custom entries come first in the result, followed by the others in HashMap order.
        attackTypeDisList.addAll(getCustomAtackTypeList(customAttackList, totalCount));
        attackTypeDisList.addAll(getCommonAtackTypeList(attackTypeDisMap, totalCount));
        
        return attackTypeDisList;
    }
    
    /**
     * 
     * @param attackTypeDisMap
     *            攻击类型分布信息
     * @param totalCount
     *            总计
     * @return List<AtackTypeDistribute>
     */
    private List<AtackTypeDistribute> getCommonAtackTypeList(
            Map<Long, AttackTypeDistributeForm> attackTypeDisMap,
            float totalCount) {
        // Builds one distribute entry per aggregated code, with its count, the count formatted
        // with thousands separators, its share of totalCount, and a display name from
        // ReportAnalysisUtil.getDisplayAttackType. Example: count 1500 out of a total of 6000
        // gives share 0.25 and count text 1,500.
        List<AtackTypeDistribute> attackTypeDisList = new ArrayList<AtackTypeDistribute>();
        
        if (null != attackTypeDisMap) {
            for (Map.Entry<Long, AttackTypeDistributeForm> attackTypeSet : attackTypeDisMap.entrySet()) {
                AtackTypeDistribute distribute = new AtackTypeDistribute();
                
                long counts = attackTypeSet.getValue().getCount();
                // A long divided by a float is computed in float, so the result is a fraction such
                // as 0.25, not a percentage.
                float percent = counts / totalCount;
                distribute.setAttackType(attackTypeSet.getKey().longValue());
                distribute.setCount(counts);
                distribute.setCountStr(formatCount(counts));
                distribute.setPercent(percent);
                
                if (distribute.getAttackType() >= 10) {
                    distribute.setAttackTypeName(ReportAnalysisUtil.getDisplayAttackType(String.valueOf(attackTypeSet.getKey())));
                } else {
                    distribute.setAttackTypeName(ReportAnalysisUtil.getCustomAttackTypeStr(attackTypeSet.getValue().getZoneId(), 
                                        attackTypeSet.getValue().getDeviceIp(), attackTypeSet.getValue().getProtocol(), 
                                        attackTypeSet.getValue().getPort()));
                }
                attackTypeDisList.add(distribute);
            }
        }
        return attackTypeDisList;
    }

    /**
     * 
     * @param customAttackList
     *            攻击类型列表
     * @param totalCount
     *            总计
     * @return List<AtackTypeDistribute>
     */
    private List<AtackTypeDistribute> getCustomAtackTypeList(
            List<AttackTypeDistributeForm> customAttackList, float totalCount) {
        // Groups the custom entries by an AttackFormType built from each form, adding the counts
        // of later forms onto the first form of the group. Each group becomes one entry named by
        // ReportAnalysisUtil.getCustomAttackTypeStr from zone id, device IP, protocol and port,
        // with its share of totalCount and its formatted count. Which forms share a group is
        // decided by AttackFormType's equals and hashCode, since they are HashMap keys.
        List<AtackTypeDistribute> attackTypeList = new ArrayList<AtackTypeDistribute>();
        Map<AttackFormType, AttackTypeDistributeForm> map = new HashMap<>();
        for (AttackTypeDistributeForm form : customAttackList) {
            AttackFormType attackFormType = new AttackFormType(form);
            if (map.containsKey(attackFormType)) {
                long count = map.get(attackFormType).getCount();
                map.get(attackFormType).setCount(count + form.getCount());
            } else {
                map.put(attackFormType, form);
            }
        }
        
        for (Map.Entry<AttackFormType, AttackTypeDistributeForm> set : map.entrySet()) {
            AtackTypeDistribute attack = new AtackTypeDistribute();
            attack.setAttackType(set.getValue().getAttackType());
            attack.setCount(set.getValue().getCount());
            attack.setAttackTypeName(ReportAnalysisUtil.getCustomAttackTypeStr(set.getValue().getZoneId(), set.getValue().getDeviceIp(), set.getValue().getProtocol(),set.getValue().getPort()));
            attack.setPercent(set.getValue().getCount() / totalCount);
            attack.setCountStr(formatCount(set.getValue().getCount()));
            attackTypeList.add(attack);
        }
        return attackTypeList;
    }

    /**
     * 
     * @Description 按千分位加逗号格式化数量
     * @param count
     *            数量
     * @return String
     */
    private String formatCount(long count) {
        // Inserts a comma every three digits from the right. The first group takes the leftover
        // digits, len = length minus 3 times comma, and each later group takes exactly three.
        // Example: 1234567 has 7 digits, so comma is 2 and len is 1, giving 1, then 234, then 567,
        // joined as 1,234,567. 123456 gives comma 1, len 3 and 123,456, and 0 gives 0.
        int comma = 0;
        String countStr = null;
        try {
            countStr = String.valueOf(count);
        } catch (Exception e) {
            return "";
        }
        StringBuffer buffer = new StringBuffer();
        int length = countStr.length();
        // When the digit count is a multiple of three the leading group is full, so one comma
        // fewer is needed: six digits need one comma, not two.
        if (length % NUMBER_3 == 0) {
            comma = length / NUMBER_3 - NUMBER_1;
        } else {
            comma = length / NUMBER_3;
        }
        int i;
        int len = length - comma * NUMBER_3;
        for (i = 0; i <= comma; i++) {
            if (i == 0) {
                buffer.append(countStr.substring(0, len));
                buffer.append(',');
            } else {
                buffer.append(countStr.substring(len + ((i - 1) * NUMBER_3),
                        len + i * NUMBER_3));
                buffer.append(',');
            }
        }
        // Removes the comma appended after the last group.
        countStr = buffer.substring(0, buffer.length() - 1);
        return countStr;
    }

    /**
     * 
     * @param datastatConditionForm
     *            分析信息
     * @param collectorIp
     *            采集器IP
     * @return Map<String,List<AttackTypeDistributeForm>>
     */
    private Map<String, List<AttackTypeDistributeForm>> getDeviceCounts(
            DataStatConditionForm datastatConditionForm, String collectorIp) {
        // Asks one collector for per-device attack type counts. The shared field is refreshed from
        // ReportAnalysisUtil first. Any exception is logged with the collector IP passed through
        // getcleanedMessage and then swallowed, so the caller receives an empty map instead of an
        // error.
        Map<String, List<AttackTypeDistributeForm>> formMap = new HashMap<String, List<AttackTypeDistributeForm>>();
        dataStatService = ReportAnalysisUtil.getDataStatService();
        try {
            formMap = dataStatService.restfulGetAttackCountsDis(
                    datastatConditionForm, collectorIp);
        } catch (Exception e) {
            LOGGER.error("attack-type-distribution rmi service error, Failed to connect to the collector,collectorIp = " + getcleanedMessage(collectorIp) + ". " + e.getMessage());
        }

        return formMap;
    }

    /**
     * 
     * @Description 将换行符替换为下划线，防止日志注入
     * @param message
     *            消息
     * @return String
     */
    private String getcleanedMessage(String message) {
        // Replaces CR and LF with underscores so a value cannot split a log line; for example "a",
        // a line break and "b" become a_b. Null becomes the empty string.
        if (null == message) {
            return "";
        }
        message = message.replace('\n', '_').replace('\r', '_');
        return message;
    }

    /**
     * @Title checkFlowType
     * @param flowType 流量类型
     * @return
     * Response 
     */
    private Response checkFlowType(int flowType) {
        // Accepts only 1 or 2, which the distribution handlers pass on as the abnormal type. Any
        // other value gives 400 with the value in the message.
        Response.ResponseBuilder responseBuilder = Response.ok();
        responseBuilder = responseBuilder.status(400);
        if (flowType != 1 && flowType != 2) {
            responseBuilder.entity("flow_type = " + flowType + " info error");
            return  responseBuilder.build();
        }
        
        responseBuilder = responseBuilder.status(200);
        responseBuilder.entity("");
        return  responseBuilder.build();
    }
    
    /**
     * Uses the same validation and per-collector querying as attackTypeDistribution, but writes
     * each returned form directly as device_ip, its getRestfulBandwidthName label as drop_bytes,
     * and attack_times, inside {"attackbandwidthlist":[...]}. There is no aggregation step, so a
     * device that appears on two collectors gets both lists appended.
     */
    @Override
    @POST
    @Path("/attack-bandwidth-distribution")
    @Produces("application/json")
    @Consumes("application/json")
    public Response attackBandwidthDistribution(String attackBandwidthDistributionJson) {
        RestLogInfo logInfo = new RestLogInfo();
        HttpServletRequest request = ServletActionContext.getRequest();
        String userName = RestAuthUtil.isLegalToken(request, "v1/ddos/attack-bandwidth-distribution");
        String requestMsg = "add attackBandwidthDistribution. restful request is null. json :" + attackBandwidthDistributionJson;
        String terminalIp = "";
        String url = "null";
        if (null != request) {
            url = RestAuthUtil.getRequestURL(request,"v1/ddos/attack-bandwidth-distribution");
            requestMsg = "add attackBandwidthDistribution. restful request url : " + url + ". json :" + attackBandwidthDistributionJson;
            terminalIp = request.getRemoteAddr();
        }
        String apiName = "attackBandwidthDistribution";
        logInfo.setApiName(apiName);
        logInfo.setUrl(url);
        logInfo.setJson(attackBandwidthDistributionJson.replaceAll("\r|\n|\\s", ""));
        logInfo.setUserName(userName);
        logInfo.setTerminalIp(terminalIp);
        logInfo.setOperation("atic.restful.attack.bandwidth.distribution");
        int responseCode = 200;
        String responseMsg = "query attackBandwidthDistribution succeed";

        if (AticUtil.isNull(userName)) {
            responseMsg = "attackBandwidthDistribution illegal token.";
            responseCode = 412;
            logInfo.setResponseMsg(responseMsg);
            logInfo.setResponseCode(responseCode);
            logInfo.setResponseDetail(responseCode + "," + responseMsg);
            return logExitFailed(logInfo);
        }
        LOGGER.info("attackBandwidthDistribution is Legal Token " + requestMsg);
        RestAttackTypeDistribution attackTypeDistribution = null;
        try {
            //检测json的长度
            checkJson(attackBandwidthDistributionJson);
            attackTypeDistribution =  JSONUtil.getInstance().fromJSON(attackBandwidthDistributionJson, RestAttackTypeDistribution.class);
            if (attackTypeDistribution == null) {
                throw new IllegalArgumentException("listInfo is Null");
            }
            
            List<String> deviceIpList = attackTypeDistribution.getDeviceIpList();
            // A failed IP list check exits here without a LOGGER line; only the audit entry
            // records it.
            Response response = attackCheckIpList(deviceIpList);
            if (200 != response.getStatus()) {
                logInfo.setResponseCode(response.getStatus());
                logInfo.setResponseMsg(String.valueOf(response.getEntity()));
                logInfo.setResponseDetail(response.getStatus() + "," + response.getEntity());
                return logExitFailed(logInfo);
            }
            
            response = checkPermission(userName, deviceIpList);
            if (200 != response.getStatus()) {
                logInfo.setResponseCode(response.getStatus());
                logInfo.setResponseMsg(String.valueOf(response.getEntity()));
                logInfo.setResponseDetail(response.getStatus() + "," + response.getEntity());
                LOGGER.error("checkPermission: The resource is illegal");
                return logExitFailed(logInfo);
            }
            
            response = checkStartEndTime(attackTypeDistribution.getStartTime(), attackTypeDistribution.getEndTime());
            if (200 != response.getStatus()) {
                logInfo.setResponseCode(response.getStatus());
                logInfo.setResponseMsg(String.valueOf(response.getEntity()));
                logInfo.setResponseDetail(response.getStatus() + "," + response.getEntity());
                LOGGER.error("StartTime or EndTime is error");
                return logExitFailed(logInfo);
            }
            
            response = checkFlowType(attackTypeDistribution.getFlowType());
            if (200 != response.getStatus()) {
                logInfo.setResponseCode(response.getStatus());
                logInfo.setResponseMsg(String.valueOf(response.getEntity()));
                logInfo.setResponseDetail(response.getStatus() + "," + response.getEntity());
                LOGGER.error("checkFlowType : Type is error ");
                return logExitFailed(logInfo);
            }
            response = checkPermissionOperation(userName, 2251L);
            if (200 != response.getStatus()) {
                logInfo.setResponseCode(response.getStatus());
                logInfo.setResponseMsg(String.valueOf(response.getEntity()));
                logInfo.setResponseDetail(response.getStatus() + "," + response.getEntity());
                LOGGER.error("checkPermissionOperation: Insufficient permissions");
                return logExitFailed(logInfo);
            }
        } catch (Exception e) {
            responseMsg = "attack-bandwidth-distribution json format error";
            responseCode = 400;
            logInfo.setResponseMsg(responseMsg);
            logInfo.setResponseCode(responseCode);
            logInfo.setResponseDetail(responseCode + "," + responseMsg);
            LOGGER.error("attackBandwidthDistribution json format error :" + e.getMessage());
            return logExitFailed(logInfo);
        }
        
        // The slot is taken after validation, as in the other distribution handlers.
        if (!VsmUtil.getInstance().acquireApiInvoke(apiName)) {
            Response response = handleOverAPInvokeLimit(logInfo);
            LOGGER.error("Concurrent is full!");
            return response;
        }
        
        try {
            Map<String, List<AttackTypeDistributeForm>> attackBandwidthDistributionFormMap = new HashMap<String, List<AttackTypeDistributeForm>>();
            DataStatConditionForm datastatConditionForm;
            // Here the collector map is built before the zone check, so a non-admin without zones
            // still triggers the device and collector lookups before the 455 reply.
            Map<String, List<String>> collectDevMap = getCollectorDeviceIpMap(attackTypeDistribution
                    .getDeviceIpList());
            List<Long> zoneIdList = new ArrayList<Long>();
            if (!"admin".equals(userName)) {
                zoneIdList = getZoneIdList(userName);
                if (zoneIdList == null || zoneIdList.isEmpty()) {
                    responseMsg = "attackBandwidthDistribution current user can zone info null, not query attack-bandwidth-distribution info data.";
                    responseCode = 455;
                    logInfo.setResponseMsg(responseMsg);
                    logInfo.setResponseCode(responseCode);
                    logInfo.setResponseDetail(responseCode + "," + responseMsg);
                    LOGGER.warn("this user have not zone!");
                    return logExitFailed(logInfo);
                }
            }
            // One fresh form per collector, filled with the same fixed values as in
            // attackTypeDistribution plus the flow type, times, zones and a new session id.
            for (Map.Entry<String, List<String>> map : collectDevMap.entrySet()) {
                datastatConditionForm = new DataStatConditionForm();
                datastatConditionForm.setDirection(1);
                
                String collectorIp = map.getKey();
                List<String> deviceIps = map.getValue();
                datastatConditionForm.setDeviceIpList(deviceIps);            
                datastatConditionForm.setIsServiceGroup(false);
                datastatConditionForm.setBisId(0L);
                datastatConditionForm.setRestfulType(1);
                datastatConditionForm.setAbnormalType(attackTypeDistribution.getFlowType());
                datastatConditionForm.setStartTime(Long.valueOf(attackTypeDistribution.getStartTime()));
                datastatConditionForm.setEndTime(Long.valueOf(attackTypeDistribution.getEndTime()));
                datastatConditionForm.setZoneIdList(zoneIdList);
                datastatConditionForm.setSessionId(ProductFaceUtil.getInstance().getNextSessionId());
                // This helper returns null when the collector call fails, hence the null test
                // below; that collector then contributes no rows.
                Map<String, List<AttackTypeDistributeForm>> attackBandwidthDistributionMap = getDeviceAttackBandwidthDistributionCounts(datastatConditionForm, collectorIp);
                if (null != attackBandwidthDistributionMap && !attackBandwidthDistributionMap.isEmpty()) {
                    for (Map.Entry<String, List<AttackTypeDistributeForm>> attackBandwidthSet : attackBandwidthDistributionMap.entrySet()) {
                        if (attackBandwidthDistributionFormMap.containsKey(attackBandwidthSet.getKey())) {
                            attackBandwidthDistributionFormMap.get(attackBandwidthSet.getKey()).addAll(attackBandwidthSet.getValue());
                        } else {
                            attackBandwidthDistributionFormMap.put(attackBandwidthSet.getKey(), attackBandwidthSet.getValue());
                        }
                    }
                }
            }
            
            StringBuilder resultStr = new StringBuilder();
            resultStr.append("{\"attackbandwidthlist\":[");
            // One output object per service form, without any grouping by label.
            for (Map.Entry<String, List<AttackTypeDistributeForm>> attackBandwidthSet : attackBandwidthDistributionFormMap.entrySet()) {
                List<AttackTypeDistributeForm> attackBandwidthDisList = attackBandwidthSet.getValue();
                for (AttackTypeDistributeForm attackBandwidthDistributeForm : attackBandwidthDisList) {
                    resultStr.append("{\"device_ip\":\"").append(attackBandwidthSet.getKey()).append("\",");
                    resultStr.append("\"drop_bytes\":\"").append(attackBandwidthDistributeForm.getRestfulBandwidthName()).append("\",");
                    resultStr.append("\"attack_times\":").append(attackBandwidthDistributeForm.getCount()).append("},");
                }
            }
            // With no rows written the array is closed without a trim. Otherwise the trailing
            // comma after the last object is cut.
            if (resultStr.charAt(resultStr.length() - 1) != ',') {
                resultStr.append("]}");
                responseMsg = resultStr.toString();
            } else {
                responseMsg = resultStr.substring(0, resultStr.length() - 1) + "]}";
            }
        } catch (LegoCheckedException e) {
            if (e.getErrorCode() == 570512L) {
                responseMsg = "query attack-bandwidth-distribution info no collector exist error.";
                responseCode = 500;
                logInfo.setResponseMsg(responseMsg);
                logInfo.setResponseCode(responseCode);
                logInfo.setResponseDetail(responseCode + "," + responseMsg);
                LOGGER.error("LegoCheckedException attack-bandwidth-distribution info no collector exist error :" + e.getMessage());
                return logExitFailed(logInfo);
            } else {
                responseMsg = "query attack-bandwidth-distribution info error.";
                responseCode = 500;
                logInfo.setResponseMsg(responseMsg);
                logInfo.setResponseCode(responseCode);
                logInfo.setResponseDetail(responseCode + "," + responseMsg);
                LOGGER.error("attack-bandwidth-distribution info error:" + e.getMessage());
                return logExitFailed(logInfo);
            }
        } catch (Exception e) {            
            responseMsg = "query attack-bandwidth-distribution info error.";
            responseCode = 500;
            logInfo.setResponseMsg(responseMsg);
            logInfo.setResponseCode(responseCode);
            logInfo.setResponseDetail(responseCode + "," + responseMsg);
            LOGGER.error("attack-bandwidth-distribution info error :" + e.getMessage());
            return logExitFailed(logInfo);
        }
        logInfo.setResponseMsg(responseMsg);
        logInfo.setResponseCode(responseCode);
        logInfo.setResponseDetail(responseCode + "," + responseMsg);
        return logExit(logInfo);
    }
    
    /**
     * 
     * @param datastatConditionForm
     *            分析条件
     * @param collectorIp
     *            采集器IP
     * @return Map<String,List<AttackTypeDistributeForm>>
     */
    private Map<String, List<AttackTypeDistributeForm>> getDeviceAttackBandwidthDistributionCounts(
            DataStatConditionForm datastatConditionForm, String collectorIp) {
        Map<String, List<AttackTypeDistributeForm>> formListMap = null;

        dataStatService = ReportAnalysisUtil.getDataStatService();
        try {
            formListMap = dataStatService.restfulGetAttackBandwidthCountsDis(
                    datastatConditionForm,collectorIp);
        } catch (Exception e) {
            LOGGER.error("attack-bandwidth-distribution rmi service error, Failed to connect to the collector,collectorIp = " + getcleanedMessage(collectorIp) + ". " + e.getMessage());
        }
        return formListMap;
    }

    /**
     * Duration counterpart of attackBandwidthDistribution, with the same validation, operation id
     * 2251 and per-collector conditions. Each form is written as device_ip, its
     * getRestfulDurationName label as duration, and attack_times, in {"attackdurationlist":[...]}.
     */
    @Override
    @POST
    @Path("/attack-duration-distribution")
    @Produces("application/json")
    @Consumes("application/json")
    public Response attactDurationDistribution(String attackDurationDistributionJson) {
        // The raw body, line breaks included, is logged before any check runs.
        LOGGER.info("attack-duration-distribution json: " + attackDurationDistributionJson);
        RestLogInfo logInfo = new RestLogInfo();
        HttpServletRequest request = ServletActionContext.getRequest();
        String userName = RestAuthUtil.isLegalToken(request, "v1/ddos/attack-duration-distribution");
        String requestMsg = "add attackDurationDistribution. restful request is null. json :" + attackDurationDistributionJson;
        String terminalIp = "";
        String url = "null";
        if (null != request) {
            url = RestAuthUtil.getRequestURL(request,"v1/ddos/attack-duration-distribution");
            requestMsg = "add attackDurationDistribution. restful request url : " + url + ". json :" + attackDurationDistributionJson;
            terminalIp = request.getRemoteAddr();
        }
        String apiName = "attackDurationDistribution";
        logInfo.setApiName(apiName);
        logInfo.setUrl(url);
        logInfo.setJson(attackDurationDistributionJson.replaceAll("\r|\n|\\s", ""));
        logInfo.setUserName(userName);
        logInfo.setTerminalIp(terminalIp);
        logInfo.setOperation("atic.restful.attack.duration.distribution");
        int responseCode = 200;
        String responseMsg = "query attackTypeDistribution succeed";

        if (AticUtil.isNull(userName)) {
            responseMsg = "attack-duration-distribution illegal token.";
            responseCode = 412;
            logInfo.setResponseMsg(responseMsg);
            logInfo.setResponseCode(responseCode);
            logInfo.setResponseDetail(responseCode + "," + responseMsg);
            return logExitFailed(logInfo);
        }
        LOGGER.info("attack-duration-distribution is Legal Token " + requestMsg);
        RestAttackTypeDistribution attackTypeDistribution = null;
        try {
            //检测json的长度
            checkJson(attackDurationDistributionJson);
            attackTypeDistribution =  JSONUtil.getInstance().fromJSON(attackDurationDistributionJson, RestAttackTypeDistribution.class);
            if (attackTypeDistribution == null) {
                throw new IllegalArgumentException("listInfo is Null");
            }
            
            List<String> deviceIpList = attackTypeDistribution.getDeviceIpList();
            Response response = attackCheckIpList(deviceIpList);
            if (200 != response.getStatus()) {
                logInfo.setResponseCode(response.getStatus());
                logInfo.setResponseMsg(String.valueOf(response.getEntity()));
                logInfo.setResponseDetail(response.getStatus() + "," + response.getEntity());
                return logExitFailed(logInfo);
            }
            
            response = checkPermission(userName, deviceIpList);
            if (200 != response.getStatus()) {
                logInfo.setResponseCode(response.getStatus());
                logInfo.setResponseMsg(String.valueOf(response.getEntity()));
                logInfo.setResponseDetail(response.getStatus() + "," + response.getEntity());
                LOGGER.error("checkPermission: The resource is illegal");
                return logExitFailed(logInfo);
            }
            
            response = checkStartEndTime(attackTypeDistribution.getStartTime(), attackTypeDistribution.getEndTime());
            if (200 != response.getStatus()) {
                logInfo.setResponseCode(response.getStatus());
                logInfo.setResponseMsg(String.valueOf(response.getEntity()));
                logInfo.setResponseDetail(response.getStatus() + "," + response.getEntity());
                LOGGER.error("StartTime or EndTime is error");
                return logExitFailed(logInfo);
            }
            
            response = checkFlowType(attackTypeDistribution.getFlowType());
            if (200 != response.getStatus()) {
                logInfo.setResponseCode(response.getStatus());
                logInfo.setResponseMsg(String.valueOf(response.getEntity()));
                logInfo.setResponseDetail(response.getStatus() + "," + response.getEntity());
                LOGGER.error("checkFlowType : Type is error ");
                return logExitFailed(logInfo);
            }
            response = checkPermissionOperation(userName, 2251L);
            if (200 != response.getStatus()) {
                logInfo.setResponseCode(response.getStatus());
                logInfo.setResponseMsg(String.valueOf(response.getEntity()));
                logInfo.setResponseDetail(response.getStatus() + "," + response.getEntity());
                LOGGER.error("checkPermissionOperation: Insufficient permissions");
                return logExitFailed(logInfo);
            }
        } catch (Exception e) {
            responseMsg = "attack-duration-distribution json format error";
            responseCode = 400;
            logInfo.setResponseMsg(responseMsg);
            logInfo.setResponseCode(responseCode);
            logInfo.setResponseDetail(responseCode + "," + responseMsg);
            LOGGER.error("attack-duration-distribution json format error :" + e.getMessage());
            return logExitFailed(logInfo);
        }
        if (!VsmUtil.getInstance().acquireApiInvoke(apiName)) {
            Response response = handleOverAPInvokeLimit(logInfo);
            LOGGER.error("Concurrent is full!");
            return response;
        }
        try {
            Map<String, List<AttackTypeDistributeForm>> attackDurationDistributionListMap = new HashMap<String, List<AttackTypeDistributeForm>>();
            List<Long> zoneIdList = new ArrayList<Long>();
            if (!"admin".equals(userName)) {
                zoneIdList = getZoneIdList(userName);
                if (zoneIdList == null || zoneIdList.isEmpty()) {
                    responseMsg = "attackDurationDistribution current user can zone info null, not query attack-duration-distribution info data.";
                    responseCode = 455;
                    logInfo.setResponseMsg(responseMsg);
                    logInfo.setResponseCode(responseCode);
                    logInfo.setResponseDetail(responseCode + "," + responseMsg);
                    LOGGER.warn("this user have not zone!");
                    return logExitFailed(logInfo);
                }
            }
            Map<String, List<String>> collectDevMap = getCollectorDeviceIpMap(attackTypeDistribution
                    .getDeviceIpList());
            // A new form per collector carries that collector's devices, the flow type, the time
            // range, the zones and its own session id.
            for (Map.Entry<String, List<String>> map : collectDevMap.entrySet()) {
                DataStatConditionForm datastatConditionForm = new DataStatConditionForm();
                datastatConditionForm
                        .setDirection(1);
                String collectorIp = map.getKey();
                List<String> deviceIps = map.getValue();
                datastatConditionForm.setDeviceIpList(deviceIps);
                datastatConditionForm.setIsServiceGroup(false);
                datastatConditionForm.setBisId(0L);
                datastatConditionForm.setRestfulType(1);
                datastatConditionForm.setAbnormalType(attackTypeDistribution.getFlowType());
                datastatConditionForm.setStartTime(Long.valueOf(attackTypeDistribution.getStartTime()));
                datastatConditionForm.setEndTime(Long.valueOf(attackTypeDistribution.getEndTime()));
                datastatConditionForm.setZoneIdList(zoneIdList);
                datastatConditionForm.setSessionId(ProductFaceUtil.getInstance().getNextSessionId());
                Map<String, List<AttackTypeDistributeForm>> attackDurationDistributionFormMap = getDeviceattAckDurationDistributionCounts(datastatConditionForm, collectorIp);
                if (null != attackDurationDistributionFormMap && !attackDurationDistributionFormMap.isEmpty()) {
                    for (Map.Entry<String, List<AttackTypeDistributeForm>> attackTypeSet : attackDurationDistributionFormMap.entrySet()) {
                        // Empty lists are skipped, so a device enters the merged map only when it
                        // has at least one row; the trim test below depends on this.
                        if (attackTypeSet.getValue().isEmpty()) {
                            continue;
                        }
                        if (attackDurationDistributionListMap.containsKey(attackTypeSet.getKey())) {
                            attackDurationDistributionListMap.get(attackTypeSet.getKey()).addAll(attackTypeSet.getValue());
                        } else {
                            attackDurationDistributionListMap.put(attackTypeSet.getKey(), attackTypeSet.getValue());
                        }
                    }
                }
            }
            
            StringBuilder resultStr = new StringBuilder();
            resultStr.append("{\"attackdurationlist\":[");
            // Rows are written in the merged map's HashMap order, one object per form.
            for (Map.Entry<String, List<AttackTypeDistributeForm>> attackDurationSet : attackDurationDistributionListMap.entrySet()) {
                List<AttackTypeDistributeForm> attackDurationList = attackDurationSet.getValue();
                for (AttackTypeDistributeForm attackDurationForm : attackDurationList) {
                    resultStr.append("{\"device_ip\":\"").append(attackDurationSet.getKey()).append("\",");
                    resultStr.append("\"duration\":\"").append(attackDurationForm.getRestfulDurationName()).append("\",");
                    resultStr.append("\"attack_times\":").append(attackDurationForm.getCount()).append("},");
                }
            }
            
            // Because empty lists never enter the map, a non-empty map means at least one object
            // and a trailing comma to cut, while an empty map closes the array as it is.
            if (attackDurationDistributionListMap.isEmpty()) {
                resultStr.append("]}");
                responseMsg = resultStr.toString();                
            } else {
                responseMsg = resultStr.substring(0, resultStr.length() - 1) + "]}";
            }
        } catch (LegoCheckedException e) {
            if (e.getErrorCode() == 570512L) {
                responseMsg = "query attack-duration-distribution info no collector exist error.";
                responseCode = 500;
                logInfo.setResponseMsg(responseMsg);
                logInfo.setResponseCode(responseCode);
                logInfo.setResponseDetail(responseCode + "," + responseMsg);
                LOGGER.error("LegoCheckedException attack-duration-distribution info no collector exist :" + e.getMessage());
                return logExitFailed(logInfo);
            } else {
                responseMsg = "query attack-duration-distribution info error.";
                responseCode = 500;
                logInfo.setResponseMsg(responseMsg);
                logInfo.setResponseCode(responseCode);
                logInfo.setResponseDetail(responseCode + "," + responseMsg);
                LOGGER.error("Exception :" + e.getMessage());
                return logExitFailed(logInfo);
            }
        } catch (Exception e) {
            responseMsg = "query attack-duration-distribution info error.";
            responseCode = 500;
            logInfo.setResponseMsg(responseMsg);
            logInfo.setResponseCode(responseCode);
            logInfo.setResponseDetail(responseCode + "," + responseMsg);
            LOGGER.error("attack-duration-distribution info error :" + e.getMessage());
            return logExitFailed(logInfo);
        }
        logInfo.setResponseMsg(responseMsg);
        logInfo.setResponseCode(responseCode);
        logInfo.setResponseDetail(responseCode + "," + responseMsg);
        return logExit(logInfo);
    }

    /**
     * 
     * @param datastatConditionForm
     *            分析情况
     * @param collectorIp
     *            采集器IP
     * @return Map<String,List<AttackTypeDistributeForm>>
     */
    private Map<String, List<AttackTypeDistributeForm>> getDeviceattAckDurationDistributionCounts(
            DataStatConditionForm datastatConditionForm, String collectorIp) {
        // Duration query for one collector. Like the bandwidth helper, it refreshes the shared
        // field, logs the sanitized collector IP on failure, and returns null in that case.
        Map<String, List<AttackTypeDistributeForm>> attAckDurationFormListMap = null;

        dataStatService = ReportAnalysisUtil.getDataStatService();
        try {
            attAckDurationFormListMap = dataStatService.restfulGetAttackDurationCountsDis(datastatConditionForm, collectorIp);
        } catch (Exception e) {
            LOGGER.error("getDeviceattAckDurationDistributionCounts rmi service error, Failed to connect to the collector,collectorIp = " + getcleanedMessage(collectorIp) + ". " + e.getMessage());
        }

        return attAckDurationFormListMap;
    }

    /**
     * Returns the top-N peak attack flows per device over the time range as
     * {"topndroplist":[...]}, with device_ip, the zone IP as ip, and the peak as drop_kbps. The
     * topN, defaulting to 10, is sent with unit 2 in each collector's condition form.
     * Per-collector result maps are flattened by getAttackFlowPeakTopnFormList and concatenated,
     * so the list is not re-ranked across collectors.
     */
    @Override
    @POST
    @Path("/topncleanflow")
    @Produces("application/json")
    @Consumes("application/json")
    public Response topNCleanFlow(String top5CleanFlowJson) {
        LOGGER.info("begin RestReportServiceImpl.topNCleanFlow()...");
        RestLogInfo logInfo = new RestLogInfo();
        HttpServletRequest request = ServletActionContext.getRequest();
        String userName = RestAuthUtil.isLegalToken(request, "v1/ddos/topncleanflow");
        String requestMsg = "topncleanflow. restful request is null. json :" + top5CleanFlowJson;
        String terminalIp = "";
        String url = "null";
        if (null != request) {
            url = RestAuthUtil.getRequestURL(request,"v1/ddos/topncleanflow");
            requestMsg = "topncleanflow. restful request url : " + url + ". json :" + top5CleanFlowJson;
            LOGGER.info("topNCleanFlow requestMsg:"+requestMsg);
            terminalIp = request.getRemoteAddr();
        }
        String apiName = "topNCleanFlow";
        logInfo.setApiName(apiName);
        logInfo.setUrl(url);
        // All whitespace is removed from the logged copy of the body, as in the distribution
        // handlers.
        logInfo.setJson(top5CleanFlowJson.replaceAll("\r|\n|\\s", ""));
        logInfo.setUserName(userName);
        logInfo.setTerminalIp(terminalIp);
        logInfo.setOperation("atic.restful.report.attack.topNCleanFlow");
        int responseCode = 200;
        String responseMsg = "query topNCleanFlow succeed";
        
        if (AticUtil.isNull(userName)) {
            responseMsg = "topNCleanFlow illegal token.";
            responseCode = 412;
            logInfo.setResponseMsg(responseMsg);
            logInfo.setResponseCode(responseCode);
            logInfo.setResponseDetail(responseCode + "," + responseMsg);
            return logExitFailed(logInfo);
        }
        LOGGER.info("topNCleanFlow is Legal Token " + requestMsg);
        RestReportInfo listInfo = null;
        int topn = 10;
        try {
            //检测json的长度
            checkJson(top5CleanFlowJson);
            listInfo =  JSONUtil.getInstance().fromJSON(top5CleanFlowJson, RestReportInfo.class);
            Response response = checkIpList(new ObjectMapper().writeValueAsString(listInfo.getDeviceIpList()));
            if (200 != response.getStatus()) {
                logInfo.setResponseCode(response.getStatus());
                logInfo.setResponseMsg(String.valueOf(response.getEntity()));
                logInfo.setResponseDetail(response.getStatus() + "," + response.getEntity());
                LOGGER.error("checkIpList: IpList is error!");
                return logExitFailed(logInfo);
            }
            
            // A missing topN keeps the default of 10; a present one must be digits in 1 to 50.
            if (!AticUtil.isNull(listInfo.getTopN())) {
                response = checkTopN(listInfo.getTopN());
                if (200 != response.getStatus()) {
                    logInfo.setResponseCode(response.getStatus());
                    logInfo.setResponseMsg(String.valueOf(response.getEntity()));
                    logInfo.setResponseDetail(response.getStatus() + "," + response.getEntity());
                    LOGGER.error("checkTopN: TopN is error!");
                    return logExitFailed(logInfo);
                }
                
                topn = Integer.parseInt(listInfo.getTopN());
            }
            
            
            response = checkStartEndTime(listInfo.getStartTime(), listInfo.getEndTime());
            if (200 != response.getStatus()) {
                logInfo.setResponseCode(response.getStatus());
                logInfo.setResponseMsg(String.valueOf(response.getEntity()));
                logInfo.setResponseDetail(response.getStatus() + "," + response.getEntity());
                LOGGER.error("StartTime or EndTime is error");
                return logExitFailed(logInfo);
            }
            
            response = checkPermission(userName, Arrays.asList(listInfo.getDeviceIpList()));
            if (200 != response.getStatus()) {
                logInfo.setResponseCode(response.getStatus());
                logInfo.setResponseMsg(String.valueOf(response.getEntity()));
                logInfo.setResponseDetail(response.getStatus() + "," + response.getEntity());
                LOGGER.error("checkPermission: The resource is illegal");
                return logExitFailed(logInfo);
            }
            response = checkPermissionOperation(userName, 2251L);
            if (200 != response.getStatus()) {
                logInfo.setResponseCode(response.getStatus());
                logInfo.setResponseMsg(String.valueOf(response.getEntity()));
                logInfo.setResponseDetail(response.getStatus() + "," + response.getEntity());
                LOGGER.error("checkPermissionOperation: Insufficient permissions");
                return logExitFailed(logInfo);
            }
            
        } catch (IOException e) {
            responseMsg = "topNCleanFlow json format error";
            responseCode = 400;
            logInfo.setResponseMsg(responseMsg);
            logInfo.setResponseCode(responseCode);
            logInfo.setResponseDetail(responseCode + "," + responseMsg);
            LOGGER.error("topNCleanFlow IOException :" + e.getMessage());
            return logExitFailed(logInfo);
        }
        
        if (!VsmUtil.getInstance().acquireApiInvoke(apiName)) {
            Response response = handleOverAPInvokeLimit(logInfo);
            LOGGER.error("Concurrent is full!");
            return response;
        }
        
        try {
            List<AttackFlowPeakTopNForm> dataList = new ArrayList<AttackFlowPeakTopNForm>();
            // Collectors are resolved before the zone check, so the lookups run even for a user
            // who is then refused with 455.
            Map<String, List<String>> collectDevMap = getCollectorDeviceIpMap(Arrays.asList(listInfo.getDeviceIpList()));
            
            List<Long> zoneIdList = new ArrayList<Long>();
            if (!"admin".equals(userName)) {
                zoneIdList = getZoneIdList(userName);
                if (null == zoneIdList || zoneIdList.isEmpty()) {
                    responseMsg = "topNCleanFlow current user can zone info null, not query topncleanflow info data.";
                    responseCode = 455;
                    logInfo.setResponseMsg(responseMsg);
                    logInfo.setResponseCode(responseCode);
                    logInfo.setResponseDetail(responseCode + "," + responseMsg);
                    LOGGER.warn("this user have not zone!");
                    return logExitFailed(logInfo);
                }
            }
            DataStatConditionForm datastatConditionForm = null;
            Map<String,List<AttackFlowPeakTopNForm>> attackTypeDisFormMap;
            for (Map.Entry<String, List<String>> map : collectDevMap.entrySet()) {
                String collectorIp = map.getKey();
                datastatConditionForm = new DataStatConditionForm();
                datastatConditionForm.setDirection(1);
                datastatConditionForm.setDeviceIpList(map.getValue());
                // The same topN goes to every collector, so the combined list can hold up to topN
                // entries per collector.
                datastatConditionForm.setTopn(topn);
                datastatConditionForm.setUnit(2);
                datastatConditionForm.setDevSerType(0);
                datastatConditionForm.setZoneIdList(zoneIdList);
                datastatConditionForm.setStartTime(Long.valueOf(listInfo.getStartTime()));
                datastatConditionForm.setEndTime(Long.valueOf(listInfo.getEndTime()));
                datastatConditionForm.setSessionId(ProductFaceUtil.getInstance().getNextSessionId());
                // Reads the dataStatService field directly, as ipAattackEvent does.
                attackTypeDisFormMap = dataStatService.getIpAttackFlowPeakTopN(
                        datastatConditionForm, collectorIp);
                dataList.addAll(getAttackFlowPeakTopnFormList(attackTypeDisFormMap));
            }
            
            StringBuilder resultStr = new StringBuilder();
            resultStr.append("{\"topndroplist\":[");
            // drop_kbps is written as a quoted string, not as a JSON number.
            for (AttackFlowPeakTopNForm atPeakTopNForm : dataList) {
                resultStr.append("{\"device_ip\": \"").append(atPeakTopNForm.getDeviceIp());
                resultStr.append("\",\"ip\":\"").append(atPeakTopNForm.getZoneIp());
                resultStr.append("\",\"drop_kbps\":\"").append(atPeakTopNForm.getAttackFlowPeak());
                resultStr.append("\"},");
            }
            LOGGER.info("topNCleanFlow  resultStr:" + resultStr);
            // Non-empty data means a trailing comma to cut before the array is closed.
            if (dataList.size() > 0) {
                responseMsg = resultStr.substring(0, resultStr.length() - 1) + "]}";
            } else {
                resultStr.append("]}");
                responseMsg = resultStr.toString();
            }
            LOGGER.info("topnCleanFlow responseMsg: "+responseMsg);
            logInfo.setResponseMsg(responseMsg);
            logInfo.setResponseCode(responseCode);
            logInfo.setResponseDetail(responseCode + "," + responseMsg);
            return logExit(logInfo);
        } catch (LegoCheckedException e) {
            responseCode = 500;
            responseMsg = "query topNCleanFlow LegoCheckedException";
            logInfo.setResponseMsg(responseMsg);
            logInfo.setResponseCode(responseCode);
            logInfo.setResponseDetail(responseCode + "," + responseMsg);
            LOGGER.error("topNCleanFlow.LegoCheckedException :" + e.getMessage());
            return logExitFailed(logInfo);
        } catch (Exception e) {
            responseCode = 500;
            responseMsg = "query topNCleanFlow Exception";
            logInfo.setResponseMsg(responseMsg);
            logInfo.setResponseCode(responseCode);
            logInfo.setResponseDetail(responseCode + "," + responseMsg);
            LOGGER.error("topNCleanFlow.Exception :" + e.getMessage());
            return logExitFailed(logInfo);
        }
        
    }
    
    /**
     * 
     * @param attackTypeDisFormMap
     *            topnDropFlow数据
     * @return List<AttackFlowPeakTopNForm>
     */
    private List<AttackFlowPeakTopNForm> getAttackFlowPeakTopnFormList(
            Map<String, List<AttackFlowPeakTopNForm>> attackTypeDisFormMap) {
        // Flattens the per-key lists of one collector's reply into a single list in map iteration
        // order; a null reply yields an empty list.
        List<AttackFlowPeakTopNForm> formList = new ArrayList<AttackFlowPeakTopNForm>();
        if (null != attackTypeDisFormMap) {
            for (Map.Entry<String, List<AttackFlowPeakTopNForm>> map : attackTypeDisFormMap.entrySet()) {
                formList.addAll(map.getValue());
            }
        }
        return formList;
    }

    /**
     * Returns time series that merge each device's in/out traffic with its attack traffic, as
     * {"deviceinflowlist":[...]}. processQueryCondition first clamps the time range. For every
     * device, the single FlowCompareConditionForm is then pointed at that device alone and queried
     * twice on its collector: device type 1 for in/out, then 0 for attack. joinDeviceFlowInfo
     * merges each pair by log time. Operation id 2241 is required.
     */
    @Override
    @POST
    @Path("/device-flow-info")
    @Produces("application/json")
    @Consumes("application/json")
    public Response deviceFlowInfo(String deviceFlowInfoJson) {
        LOGGER.info("begin deviceFlowInfo()");
        Response.ResponseBuilder responseBuilder = Response.ok();
        RestLogInfo logInfo = new RestLogInfo();
        int responseCode = 500;
        
        HttpServletRequest request = ServletActionContext.getRequest();
        final String userName = RestAuthUtil.isLegalToken(request, "v1/ddos/device-flow-info");
        String requestMsg = "get device flow info. restful request is null. json string is :" + deviceFlowInfoJson + ". ";
        String terminalIp = "";
        String url = "null";
        if (null != request) {
            url = RestAuthUtil.getRequestURL(request, "v1/ddos/device-flow-info");
            requestMsg = "restful request url : " + url + ". json string is :" + deviceFlowInfoJson + ". ";
            terminalIp = request.getRemoteAddr();
            LOGGER.info("deviceFlowInfo requestMsg: "+requestMsg);
        }
        String responseMsg = "";
        // The operation key report.manager is the same one locationAttack logs under.
        String operationKey = "report.manager";
        String resultJsonKey = "deviceinflowlist";
        
        String jsonOneLine = String.valueOf(deviceFlowInfoJson).replaceAll("\r|\n", "");
        logInfo.setUrl(url);
        logInfo.setJson(jsonOneLine);
        logInfo.setUserName(userName);
        logInfo.setTerminalIp(terminalIp);
        logInfo.setOperation(operationKey);
        
        if (AticUtil.isNull(userName)) {
            responseCode = 412;
            RestUtil.processSysLog(requestMsg, responseCode, "illegal token.");
            responseBuilder = responseBuilder.status(responseCode);
            responseBuilder.entity("illegal token.");
            return responseBuilder.build();
        }
        LOGGER.info("deviceFlowInfo is Legal Token " + requestMsg);
        RestReportInfo requestInfo = null;
        try {
            //检测json的长度
            checkJson(deviceFlowInfoJson);
            requestInfo =  JSONUtil.getInstance().fromJSON(deviceFlowInfoJson, RestReportInfo.class);
            Response response = checkIpList(new ObjectMapper().writeValueAsString(requestInfo.getDeviceIpList()));
            if (200 != response.getStatus()) {
                logInfo.setResponseCode(response.getStatus());
                logInfo.setResponseMsg(String.valueOf(response.getEntity()));
                logInfo.setResponseDetail(response.getStatus() + "," + response.getEntity());
                LOGGER.error("checkIpList: IpList is error!");
                return logExitFailed(logInfo);
            }
            
            response = checkStartEndTime(requestInfo.getStartTime(), requestInfo.getEndTime());
            if (200 != response.getStatus()) {
                logInfo.setResponseCode(response.getStatus());
                logInfo.setResponseMsg(String.valueOf(response.getEntity()));
                logInfo.setResponseDetail(response.getStatus() + "," + response.getEntity());
                LOGGER.error("StartTime or EndTime is error");
                return logExitFailed(logInfo);
            }
            
            response = checkPermission(userName, Arrays.asList(requestInfo.getDeviceIpList()));
            if (200 != response.getStatus()) {
                logInfo.setResponseCode(response.getStatus());
                logInfo.setResponseMsg(String.valueOf(response.getEntity()));
                logInfo.setResponseDetail(response.getStatus() + "," + response.getEntity());
                LOGGER.error("checkPermission: The resource is illegal");
                return logExitFailed(logInfo);
            }
            response = checkPermissionOperation(userName, 2241L);
            if (200 != response.getStatus()) {
                logInfo.setResponseCode(response.getStatus());
                logInfo.setResponseMsg(String.valueOf(response.getEntity()));
                logInfo.setResponseDetail(response.getStatus() + "," + response.getEntity());
                LOGGER.error("checkPermissionOperation: Insufficient permissions");
                return logExitFailed(logInfo);
            }
        } catch (IOException e) {
            responseMsg = "json format error";
            responseCode = 400;
            logInfo.setResponseMsg(responseMsg);
            logInfo.setResponseCode(responseCode);
            logInfo.setResponseDetail(responseCode + "," + responseMsg);
            logInfo.setOperation(operationKey);
            LOGGER.error("deviceFlowInfo IOException :" + e.getMessage());
            return logExitFailed(logInfo);
        }
        String apiName = "deviceFlowInfo";
        logInfo.setApiName(apiName);
        if (!VsmUtil.getInstance().acquireApiInvoke(apiName)) {
            Response response = handleOverAPInvokeLimit(logInfo);
            LOGGER.error("Concurrent is full!");
            return response;
        }
        String errorMessage = "get device flow info happen exception";
        try {
            List<String> deviceIpList = Arrays.asList(requestInfo.getDeviceIpList());
            Map<String, List<String>> collectDevMap = getCollectorDeviceIpMap(deviceIpList);
            IDataStatService statService = ReportAnalysisUtil.getDataStatService();
            List<RestReportDeviceFlow> deviceFlowList = new ArrayList<>();
            FlowCompareConditionForm flowCompareConditionForm = new FlowCompareConditionForm();
            // The initializer runs before the setters below, so the request's times and the unit
            // assigned afterwards take effect over anything it sets.
            flowCompareConditionForm.initFlowCompareCondition();
            flowCompareConditionForm.setStartTime(Long.parseLong(requestInfo.getStartTime()));
            flowCompareConditionForm.setEndTime(Long.parseLong(requestInfo.getEndTime()));
            // Must follow the two time setters, because it reads the raw times back from the form
            // and replaces them with clamped values and a time-span type.
            processQueryCondition(flowCompareConditionForm);
            // Unit 0 is fixed for both queries of every device.
            flowCompareConditionForm.setUnit(0);
            // As in locationAttack, a non-admin without zones queries with the single zone id -1
            // instead of being refused.
            if (!"admin".equals(userName)) {
                List<Long> zoneIdList = getZoneIdList(userName);
                if (null == zoneIdList || zoneIdList.isEmpty()) {
                    zoneIdList = new ArrayList<Long>();
                    zoneIdList.add(Long.valueOf(-1L));
                }
                flowCompareConditionForm.setZoneIdList(zoneIdList);
                flowCompareConditionForm.setSessionId(ProductFaceUtil.getInstance().getNextSessionId());
            }
            List<String> deviceList;
            String devIp = null;
            String collectorIp = null;
            List<FlowCompareForm> flowFormInOutList = null;
            List<FlowCompareForm> flowFormAttackList = null;
            List<RestReportDeviceFlow> flowList = null;
            List<String> iplist = new ArrayList<>();
            for (Map.Entry<String, List<String>> map : collectDevMap.entrySet()) {
                deviceList = map.getValue();
                for (int i = 0; i < deviceList.size(); i++) {
                    devIp = deviceList.get(i);
                    collectorIp = map.getKey();
                    // The same list object is cleared and refilled for each device, so the form
                    // holds exactly the current device when its two queries run.
                    iplist.clear();
                    iplist.add(devIp);
                    flowCompareConditionForm.setDeviceIpList(iplist);
                    // 先查询进出流量，再查询攻击流量
                    flowCompareConditionForm.setDeviceType(1);
                    flowFormInOutList = statService.queryFlowCompare(flowCompareConditionForm, collectorIp);
                    // Only the device type changes between the two calls, and the second reply is
                    // treated as attack data.
                    flowCompareConditionForm.setDeviceType(0);
                    flowFormAttackList = statService.queryFlowCompare(flowCompareConditionForm, collectorIp);
                    LOGGER.info("flowFormInOutList.size=" + flowFormInOutList.size() + "flowFormAttackList.size=" + flowFormAttackList.size());
                    flowList = joinDeviceFlowInfo(devIp, flowFormInOutList,flowFormAttackList);
                    deviceFlowList.addAll(flowList);
                }
            }
            responseCode = 200;
            responseMsg = concatHeadJson(resultJsonKey, deviceFlowList);
            logInfo.setResponseMsg(responseMsg);
            logInfo.setResponseCode(responseCode);
            logInfo.setResponseDetail(String.valueOf(responseCode));
            logInfo.setOperation(operationKey);
            LOGGER.info("end deviceFlowInfo().size=" + deviceFlowList.size());
            return logExit(logInfo);
        } catch (LegoCheckedException e) {
            responseCode = 500;
            responseMsg = errorMessage;
            logInfo.setResponseMsg(responseMsg);
            logInfo.setResponseCode(responseCode);
            logInfo.setResponseDetail(responseCode + "," + responseMsg);
            logInfo.setOperation(operationKey);
            LOGGER.error("deviceFlowInfo.LegoCheckedException :" + e.getMessage());
            return logExitFailed(logInfo);
        } catch (IOException e) {
            responseCode = 500;
            responseMsg = errorMessage;
            logInfo.setResponseMsg(responseMsg);
            logInfo.setResponseCode(responseCode);
            logInfo.setResponseDetail(responseCode + "," + responseMsg);
            logInfo.setOperation(operationKey);
            LOGGER.error("deviceFlowInfo.IOException :" + e.getMessage());
            return logExitFailed(logInfo);
        }
    }

    /**
     * Clamps both ends of the range to the current second and lowers the start to the end if it
     * lies after it. It then lets ReportAnalysisUtil choose the real start time and the time-span
     * type from the clamped pair. Example: an end one hour ahead becomes the current second, while
     * a start two hours back stays as it is before getRealStartTime runs.
     */
    private void processQueryCondition(FlowCompareConditionForm form) {
        Long endTime = compareSystemCurrentTime(form.getEndTime());
        Long startTimeTemp = compareSystemCurrentTime(form.getStartTime());
        startTimeTemp = startTimeTemp > endTime ? endTime : startTimeTemp;
        Long startTime = ReportAnalysisUtil.getRealStartTime(
                startTimeTemp, endTime);
        form.setStartTime(startTime);
        form.setEndTime(endTime);
        form.setTimeSpanType(ReportAnalysisUtil.getTimeSpanType(endTime, startTime));
    }
    
    /**
     * 
     * @Description 将时间与系统当前时间比较，如果大于系统当前时间，则返回系统当前时间，否则原样返回
     * @param time 时间（秒）
     * @return Long 原时间或者系统当前时间
     */
    private Long compareSystemCurrentTime(Long time) {
        // Both sides are in seconds: the current milliseconds are divided by 1000 before the
        // comparison, so a millisecond value passed in would count as future and be replaced by
        // now. A null argument throws NullPointerException on unboxing.
        Date date = new Date();
        Long currentTime = date.getTime() / 1000;
        if (time > currentTime) {
            return currentTime;
        } else {
            return time;
        }
    }

    /**
     * 
     * @Description 按时间合并进出流量与攻击流量
     * @param deviceIp
     *            设备IP
     * @param inOutFlowList
     *            流量信息
     * @param attackList
     *            攻击事件
     * @return List<RestReportDeviceFlow>
     */
    private List<RestReportDeviceFlow> joinDeviceFlowInfo(String deviceIp,
            List<FlowCompareForm> inOutFlowList,
            List<FlowCompareForm> attackList) {
        // Merges in/out rows with attack rows by log time. If only one side has rows, they are
        // copied as they are. Otherwise each in/out row takes maxAttackFlow from the attack row
        // with the same time, and attack rows without a partner are appended afterwards in HashMap
        // order. Every output time is divided by 1000. Example: in/out at 1000 and 2000 with
        // attack at 2000 and 3000 give times 1, 2 and 3, and only time 2 carries the attack peak.
        // Two empty lists give an empty result.
        List<RestReportDeviceFlow> resfult = new ArrayList<>();
        if (inOutFlowList.isEmpty() && !attackList.isEmpty()) {
            for (int i = 0; i < attackList.size(); i++) {
                RestReportDeviceFlow flow = new RestReportDeviceFlow();
                AticUtil.copyProperties(attackList.get(i), flow);
                flow.setLogTime(null == flow.getLogTime() ? null : flow.getLogTime() / NUMBER_1000);
                resfult.add(flow);
            }
            return resfult;
        }
        if (!inOutFlowList.isEmpty() && attackList.isEmpty()) {
            for (int i = 0; i < inOutFlowList.size(); i++) {
                RestReportDeviceFlow flow = new RestReportDeviceFlow();
                AticUtil.copyProperties(inOutFlowList.get(i), flow);
                flow.setLogTime(null == flow.getLogTime() ? null : flow.getLogTime() / NUMBER_1000);
                resfult.add(flow);
            }
            return resfult;
        }
        Map<Long, FlowCompareForm> attackTimeFormMap = new HashMap<>();
        for (FlowCompareForm flowForm : attackList) {
            // Attack rows that share a log time overwrite each other, so only the last one is
            // kept.
            attackTimeFormMap.put(flowForm.getLogTime(), flowForm);
        }
        for (int i = 0; i < inOutFlowList.size(); i++) {
            FlowCompareForm inOutForm = inOutFlowList.get(i);
            RestReportDeviceFlow deviceFlow = new RestReportDeviceFlow();
            AticUtil.copyProperties(inOutFlowList.get(i), deviceFlow);
            FlowCompareForm form = attackTimeFormMap.get(inOutForm.getLogTime());
            if (null != form) {
                deviceFlow.setMaxAttackFlow(form.getMaxAttackFlow());
                // Removing the matched entry leaves only unmatched attack rows for the loop below.
                attackTimeFormMap.remove(inOutForm.getLogTime());
            }
            deviceFlow.setLogTime(null == deviceFlow.getLogTime() ? null : deviceFlow.getLogTime() / NUMBER_1000);
            resfult.add(deviceFlow);
        }
        for (Map.Entry<Long, FlowCompareForm> attackTimeEntry : attackTimeFormMap.entrySet()) {
            FlowCompareForm form = attackTimeEntry.getValue();
            RestReportDeviceFlow deviceFlow = new RestReportDeviceFlow();
            deviceFlow.setDeviceIp(deviceIp);
            AticUtil.copyProperties(form, deviceFlow);
            deviceFlow.setLogTime(null == deviceFlow.getLogTime() ? null : deviceFlow.getLogTime() / NUMBER_1000);
            resfult.add(deviceFlow);
        }
        return resfult;
    }

    /**
     * Returns per-device attack statistics over the time range as {"attackinfolist":[...]}. For
     * each device on each collector, the shared condition form is set to that device and
     * getDeviceAttackData is called. Every returned form is then converted by reverseFormToData,
     * using the time-span type derived from the range. Non-admin users without zones get 455, and
     * operation id 2251 is required.
     */
    @Override
    @POST
    @Path("/device-attack-info")
    @Produces("application/json")
    @Consumes("application/json")
    public Response deviceAttackInfo(String deviceAttackInfoJson) {
        Response.ResponseBuilder responseBuilder = Response.ok();
        RestLogInfo logInfo = new RestLogInfo();
        int responseCode = 500;
        
        HttpServletRequest request = ServletActionContext.getRequest();
        final String userName = RestAuthUtil.isLegalToken(request, "v1/ddos/device-attack-info");
        String requestMsg = "get device attack info. restful request is null. json string is :" + deviceAttackInfoJson + ". ";
        String terminalIp = "";
        String url = "null";
        if (null != request) {
            url = RestAuthUtil.getRequestURL(request, "v1/ddos/device-attack-info");
            requestMsg = "restful request url : " + url + ". json string is :" + deviceAttackInfoJson + ". ";
            terminalIp = request.getRemoteAddr();
        }
        LOGGER.info("deviceAttackInfo requestMsg:" + requestMsg);
        
        String responseMsg = "";
        String operationKey = "atic.restful.report.attack.deviceAttackInfo";
        String resultJsonKey = "attackinfolist";
        
        String jsonOneLine = String.valueOf(deviceAttackInfoJson).replaceAll("\r|\n", "");
        logInfo.setUrl(url);
        logInfo.setJson(jsonOneLine);
        logInfo.setUserName(userName);
        logInfo.setTerminalIp(terminalIp);
        logInfo.setOperation(operationKey);
        
        if (AticUtil.isNull(userName)) {
            responseCode = 412;
            RestUtil.processSysLog(requestMsg, responseCode, "illegal token.");
            responseBuilder = responseBuilder.status(responseCode);
            responseBuilder.entity("illegal token.");
            return responseBuilder.build();
        }
        LOGGER.info("deviceAttackInfo is Legal Token " + requestMsg);
        RestReportInfo requestInfo = null;
        try {
            //检测json的长度
            checkJson(deviceAttackInfoJson);
            requestInfo =  JSONUtil.getInstance().fromJSON(deviceAttackInfoJson, RestReportInfo.class);
            Response response = checkIpList(new ObjectMapper().writeValueAsString(requestInfo.getDeviceIpList()));
            if (200 != response.getStatus()) {
                logInfo.setResponseCode(response.getStatus());
                logInfo.setResponseMsg(String.valueOf(response.getEntity()));
                logInfo.setResponseDetail(response.getStatus() + "," + response.getEntity());
                LOGGER.error("checkIpList: IpList is error!");
                return logExitFailed(logInfo);
            }
            
            response = checkStartEndTime(requestInfo.getStartTime(), requestInfo.getEndTime());
            if (200 != response.getStatus()) {
                logInfo.setResponseCode(response.getStatus());
                logInfo.setResponseMsg(String.valueOf(response.getEntity()));
                logInfo.setResponseDetail(response.getStatus() + "," + response.getEntity());
                LOGGER.error("StartTime or EndTime is error");
                return logExitFailed(logInfo);
            }
            response = checkPermission(userName, Arrays.asList(requestInfo.getDeviceIpList()));
            if (200 != response.getStatus()) {
                logInfo.setResponseCode(response.getStatus());
                logInfo.setResponseMsg(String.valueOf(response.getEntity()));
                logInfo.setResponseDetail(response.getStatus() + "," + response.getEntity());
                LOGGER.error("checkPermission: The resource is illegal");
                return logExitFailed(logInfo);
            }
            response = checkPermissionOperation(userName, 2251L);
            if (200 != response.getStatus()) {
                logInfo.setResponseCode(response.getStatus());
                logInfo.setResponseMsg(String.valueOf(response.getEntity()));
                logInfo.setResponseDetail(response.getStatus() + "," + response.getEntity());
                LOGGER.error("checkPermissionOperation: Insufficient permissions");
                return logExitFailed(logInfo);
            }
        } catch (Exception e) {
            responseMsg = "json format error";
            responseCode = 400;
            logInfo.setResponseMsg(responseMsg);
            logInfo.setResponseCode(responseCode);
            logInfo.setResponseDetail(responseCode + "," + responseMsg);
            logInfo.setOperation(operationKey);
            LOGGER.error("deviceAttackInfo exception :" + e.getMessage());
            return logExitFailed(logInfo);
        }
        String apiName = "deviceAttackInfo";
        logInfo.setApiName(apiName);
        if (!VsmUtil.getInstance().acquireApiInvoke(apiName)) {
            Response response = handleOverAPInvokeLimit(logInfo);
            LOGGER.error("Concurrent is full!");
            return response;
        }
        String errorMessage = "get device attack info happen exception";
        // Resolved before the try. The per-device lookup inside the loop relies on
        // getCollectorDeviceIpMap having already dropped unknown IPs.
        IAticDeviceService deviceService = ZoneBisUtil.getIFirewallService();
        try {
            List<String> deviceIpList = Arrays.asList(requestInfo.getDeviceIpList());
            Map<String, List<String>> collectDevMap = getCollectorDeviceIpMap(deviceIpList);
            List<Long> zoneIdList = new ArrayList<Long>();
            if (!"admin".equals(userName)) {
                zoneIdList = getZoneIdList(userName);
                if (zoneIdList == null || zoneIdList.isEmpty()) {
                    responseMsg = "deviceAttackInfo current user can zone info null, not query device attack info data.";
                    responseCode = 455;
                    logInfo.setResponseMsg(responseMsg);
                    logInfo.setResponseCode(responseCode);
                    logInfo.setResponseDetail(responseCode + "," + responseMsg);
                    LOGGER.warn("this user have not zone!");
                    return logExitFailed(logInfo);
                }
            }
            IDataStatService statService = ReportAnalysisUtil.getDataStatService();
            List<RestReportDeviceAttackData> deviceAttackDataList = new ArrayList<>();
            DataStatConditionForm attackLogConditionForm = new DataStatConditionForm();
            attackLogConditionForm.setStartTime(Long.parseLong(requestInfo.getStartTime()));
            attackLogConditionForm.setEndTime(Long.parseLong(requestInfo.getEndTime()));
            // The span type comes from the request times as given, not clamped ones as in
            // deviceFlowInfo. It is sent with the query and also drives the byte conversion in
            // reverseFormToData.
            attackLogConditionForm.setTimeSpanType(ReportAnalysisUtil.getTimeSpanType(Long.parseLong(requestInfo.getEndTime()),Long.parseLong(requestInfo.getStartTime())));
            attackLogConditionForm.setDirection(1);
            attackLogConditionForm.setZoneIdList(zoneIdList);
            attackLogConditionForm.setSessionId(ProductFaceUtil.getInstance().getNextSessionId());
            // Unit 0 and direction 1 are fixed for every device.
            attackLogConditionForm.setUnit(0);
            List<String> deviceList ;
            String devIp = null;
            String collectorIp = null;
            List<DeviceAttackDataForm> devAttackForms;
            AticDevice device = null;
            for (Map.Entry<String, List<String>> map : collectDevMap.entrySet()) {
                deviceList = map.getValue();
                for (int i = 0; i < deviceList.size(); i++) {
                    devIp = deviceList.get(i);
                    collectorIp = map.getKey();
                    // On each pass, the collector's full device list and the single device IP and
                    // id are all set. The list is the same for every device of one collector,
                    // while the single-device fields change every iteration.
                    attackLogConditionForm.setDeviceIpList(map.getValue());
                    attackLogConditionForm.setDeviceIp(devIp);
                    device = deviceService.getDeviceByIp(devIp);
                    attackLogConditionForm.setDeviceId(device.getMoId());
                    attackLogConditionForm.setDevSerType(0);
                    devAttackForms = statService.getDeviceAttackData(attackLogConditionForm, collectorIp);
                    // Each returned form becomes one output entry; nothing is merged across
                    // devices or collectors.
                    for (int j = 0; j < devAttackForms.size(); j++) {
                        RestReportDeviceAttackData devAttData = new RestReportDeviceAttackData();
                        reverseFormToData(devAttackForms.get(j), devAttData, attackLogConditionForm.getTimeSpanType());
                        deviceAttackDataList.add(devAttData);
                    }
                }
            }
            responseCode = 200;
            responseMsg = concatHeadJson(resultJsonKey, deviceAttackDataList);
            logInfo.setResponseMsg(responseMsg);
            logInfo.setResponseCode(responseCode);
            logInfo.setResponseDetail(String.valueOf(responseCode));
            logInfo.setOperation(operationKey);
            return logExit(logInfo);
        } catch (LegoCheckedException e) {
            responseCode = 500;
            responseMsg = errorMessage;
            logInfo.setResponseMsg(responseMsg);
            logInfo.setResponseCode(responseCode);
            logInfo.setResponseDetail(responseCode + "," + responseMsg);
            logInfo.setOperation(operationKey);
            LOGGER.error("deviceAttackInfo LegoCheckedException :" + e.getMessage());
            return logExitFailed(logInfo);
        } catch (IOException e) {
            responseCode = 500;
            responseMsg = errorMessage;
            logInfo.setResponseMsg(responseMsg);
            logInfo.setResponseCode(responseCode);
            logInfo.setResponseDetail(responseCode + "," + responseMsg);
            logInfo.setOperation(operationKey);
            LOGGER.error("deviceAttackInfo IOException:" + e.getMessage());
            return logExitFailed(logInfo);
        } catch (Exception e) {
            responseCode = 500;
            responseMsg = errorMessage;
            logInfo.setResponseMsg(responseMsg);
            logInfo.setResponseCode(responseCode);
            logInfo.setResponseDetail(responseCode + "," + responseMsg);
            logInfo.setOperation(operationKey);
            LOGGER.error("deviceAttackInfo Exception:" + e.getMessage());
            return logExitFailed(logInfo);
        }
    }

    /**
     * 
     * @Description 复制设备攻击事件，按时间跨度将攻击流量换算为字节数
     * @param deviceAttackData
     *            设备攻击事件数据
     * @param devAttData
     *            设备攻击详细数据
     * @param timeSpanType
     *            时间跨度
     */
    private void reverseFormToData(DeviceAttackDataForm deviceAttackData,
            RestReportDeviceAttackData devAttData,Integer timeSpanType) {
        // Copies IP, time, attack count and peak, then turns the attack flow into dropped bytes:
        // flow times 300, 3600 or 86400 for span 0, 1 or 2, divided by 8. Any other span uses 300.
        // Example: flow 80 with span 0 gives 80 times 300 divided by 8, which is 3000. A null
        // timeSpanType throws NullPointerException at the switch.
        devAttData.setDeviceIp(deviceAttackData.getDeviceIp());
        devAttData.setDateTime(deviceAttackData.getLogTime());
        devAttData.setAttackTimes(deviceAttackData.getAttackCount());
        devAttData.setDropKbps(deviceAttackData.getMaxAttackFlow());
        // The multiplication comes first, so the division by 8 truncates only once at the end, and
        // the L suffixes make the product a long.
        long bitToByte = 8;
        switch(timeSpanType){
        case 0:
            devAttData.setDropBytes((deviceAttackData.getAttackFlow() * 60L * 5L) / bitToByte);
            break;
        case 1:
            devAttData.setDropBytes((deviceAttackData.getAttackFlow() * 60L * 60L) / bitToByte);
            break;
        case 2:
            devAttData.setDropBytes((deviceAttackData.getAttackFlow() * 60L * 60L * 24L) / bitToByte);
            break;
        default:
            devAttData.setDropBytes(deviceAttackData.getAttackFlow()  * 300L / bitToByte);
        }
    }

    /**
     * @return 当前用户可见的设备列表
     *
     * @see com.torvirio.service.RestReportService#deviceList()
     */
    @Override
    @GET
    @Path("/devices")
    @Produces("application/json")
    @Consumes("application/json")
    public Response deviceList() {
        // GET endpoint that lists the devices visible to the caller as {"devicelist":[...]}. It
        // checks the token and operation id 2002, takes a slot, and loads the user. Each device
        // returned by getAllDevice for that user's id and admin flag is then copied into a
        // RestReportDevice. There is no request body, so nothing else is parsed or validated.
        LOGGER.info("deviceList begin!");
        Response.ResponseBuilder responseBuilder = Response.ok();
        RestLogInfo logInfo = new RestLogInfo();
        int responseCode = 500;
        
        HttpServletRequest request = ServletActionContext.getRequest();
        final String userName = RestAuthUtil.isLegalToken(request, "v1/ddos/devices");
        String requestMsg = "get device list. restful request is null. ";
        String terminalIp = "";
        String url = "null";
        if (null != request) {
            url = RestAuthUtil.getRequestURL(request, "v1/ddos/devices");
            requestMsg = "restful request url : " + url + ". ";
            terminalIp = request.getRemoteAddr();
        }
        String jsonOneLine = "";
        String responseMsg = "";
        
        logInfo.setUrl(url);
        logInfo.setJson(jsonOneLine);
        logInfo.setUserName(userName);
        logInfo.setTerminalIp(terminalIp);
        logInfo.setOperation("lego.dic.module.ResourceApplication");
        
        if (AticUtil.isNull(userName)) {
            responseCode = 412;
            RestUtil.processSysLog(requestMsg, responseCode, "illegal token.");
            responseBuilder = responseBuilder.status(responseCode);
            responseBuilder.entity("illegal token.");
            return responseBuilder.build();
        }
        LOGGER.info("is Legal Token " + requestMsg);
        // Listing devices requires operation id 2002, not the report ids used by the other
        // endpoints.
        Response response = checkPermissionOperation(userName, 2002L);
        if (200 != response.getStatus()) {
            logInfo.setResponseCode(response.getStatus());
            logInfo.setResponseMsg(String.valueOf(response.getEntity()));
            logInfo.setResponseDetail(response.getStatus() + "," + response.getEntity());
            LOGGER.error("checkPermissionOperation: Insufficient permissions");
            return logExitFailed(logInfo);
        }
        String apiName = "deviceList";
        // The API name is set just before the slot request, so the permission failure above
        // releases nothing.
        logInfo.setApiName(apiName);
        if (!VsmUtil.getInstance().acquireApiInvoke(apiName)) {
            response = handleOverAPInvokeLimit(logInfo);
            return response ;
        }
        String getdeviceError = "get device list happen exception";
        IAticDeviceService aticDeviceService = ZoneBisUtil.getIFirewallService();
        try {
            // The user record supplies both the id and the admin flag passed to getAllDevice, so
            // which devices an admin sees is decided by that service.
            IUserService userService = ServiceContext.getInstance().getService("userService", IUserService.class);
            UserInfo userInfoByName = userService.getUserInfoByName(userName,false);
            List<RestReportDevice> restReportDevices  = new ArrayList<>(); 
            List<AticDevice> deviceList = aticDeviceService.getAllDevice(userInfoByName.getId(),userInfoByName.isIsAdmin());
            AticDevice aticDevice = null;
            for (int i = 0; i < deviceList.size(); i++) {
                RestReportDevice restDevice = new RestReportDevice();
                aticDevice = deviceList.get(i);
                // copyProperties moves matching properties from the device model onto the REST
                // type, so only what RestReportDevice declares reaches the reply.
                AticUtil.copyProperties(aticDevice, restDevice);
                restReportDevices.add(restDevice);
            }
            responseCode = 200;
            responseMsg = concatHeadJson("devicelist", restReportDevices);
            logInfo.setResponseMsg(responseMsg);
            logInfo.setResponseCode(responseCode);
            logInfo.setResponseDetail(String.valueOf(responseCode));
            logInfo.setOperation("lego.dic.module.ResourceApplication");
            LOGGER.info("deviceList end!");
            return logExit(logInfo);
        } catch (LegoCheckedException e) {
            responseCode = 500;
            responseMsg = getdeviceError;
            logInfo.setResponseMsg(responseMsg);
            logInfo.setResponseCode(responseCode);
            logInfo.setResponseDetail(responseCode + "," + responseMsg);
            logInfo.setOperation("lego.dic.module.ResourceApplication");
            LOGGER.error("deviceList LegoCheckedException :" + e.getMessage());
            return logExitFailed(logInfo);
        } catch (Exception e) {
            responseCode = 500;
            responseMsg = getdeviceError;
            logInfo.setResponseMsg(responseMsg);
            logInfo.setResponseCode(responseCode);
            logInfo.setResponseDetail(responseCode + "," + responseMsg);
            logInfo.setOperation("lego.dic.module.ResourceApplication");
            LOGGER.error("deviceList Exception :" + e.getMessage());
            return logExitFailed(logInfo);
        }
    }
    
    /**
     * @param json
     * Description: 校验json长度，超过5000抛出异常<br>
     */
    private void checkJson(String json) {
        // Caps bodies at 5000 characters after trimming. A null body passes and is left to the
        // parser. The IllegalArgumentException propagates to the calling handler's catch.
        if (null != json && json.trim().length() > 5000) {
            throw new IllegalArgumentException("the parameters of json is more than 5000.");
        }
    }

    /**
     * @param resultKey json头部信息key
     * @param object json数据
     * @return
     * @throws IOException
     * String
     */
    private String concatHeadJson(String resultKey, Object object) throws IOException {
        // Wraps the serialized object under one key without reparsing it. Example: key devicelist
        // and an empty list give {"devicelist":[]}. The key is inserted as it is, so it must not
        // contain quotes.
        String objectJson = JSONUtil.getInstance().toJSON(object);
        return "{\"" + resultKey + "\":" + objectJson + "}";
    }
    /**
     * 
     * @Description 统一处理处于并发限制的处理
     * @param logInfo 日志信息
     * @return Response String
     */
    private Response handleOverAPInvokeLimit(RestLogInfo logInfo) {
        // Answers 423 with a plain-text body through logExit, the same exit as success, so
        // releaseApiInvoke is also called under the record's API name.
        int responseCode = 423;
        String responseMsg = "exceed concurrent api call limit.";
        logInfo.setResponseCode(responseCode);
        logInfo.setResponseMsg(responseMsg);
        logInfo.setResponseDetail(responseCode + "," + responseMsg);
        return logExit(logInfo) ;
    }
    
    /**
     * 
     * @Description 统一处理退出情况，写日志
     * @param logInfo Restful日志信息
     * @return Response 
     */
    private Response logExit(RestLogInfo logInfo) {
        // Success-style exit: releases the slot named on the record, writes the syslog entry, and
        // returns the record's code with its message as the raw entity. Handlers must therefore
        // put the finished JSON body into the record's message before calling this.
        VsmUtil.getInstance().releaseApiInvoke(logInfo.getApiName());
        
        RestUtil.processSysLog(logInfo.getRequestMsg(), logInfo.getResponseCode(), logInfo.getResponseMsg());

        Response.ResponseBuilder responseBuilder = Response.ok();
        responseBuilder = responseBuilder.status(logInfo.getResponseCode());
        responseBuilder.entity(logInfo.getResponseMsg());
        return responseBuilder.build();
    }
    
    /**
     * 
     * @Description 统一处理异常退出情况，写日志
     * @param logInfo 日志信息
     * @return Response 
     */
    private Response logExitFailed(RestLogInfo logInfo) {
        // Error exit: releases the slot only when an API name is set, writes the syslog entry, and
        // wraps code and message in a JSON object such as {"errorCode":"400","errorMsg":"json
        // format error"}, with the code as a string. If serialization fails, the response carries
        // the status and no entity.
        if (null != logInfo.getApiName()) {
            VsmUtil.getInstance().releaseApiInvoke(logInfo.getApiName());
        }
        
        RestUtil.processSysLog(logInfo.getRequestMsg(), logInfo.getResponseCode(), logInfo.getResponseMsg());

        Response.ResponseBuilder responseBuilder = Response.ok();
        responseBuilder = responseBuilder.status(logInfo.getResponseCode());
        Map<String,String> responseObj = new HashMap<String,String>();
        // The status code appears twice, as the HTTP status and as a string inside the body.
        responseObj.put( "errorCode", logInfo.getResponseCode() + "");
        responseObj.put("errorMsg", logInfo.getResponseMsg());
        try {
            responseBuilder.entity(JSONUtil.getInstance().toJSON(responseObj));
        } catch (IOException e) {
            LOGGER.error("logExitThird obj to json error obj : " + responseObj);
        }
        return responseBuilder.build();
    }

    /**
     * @Title checkIpList
     * @Description 对设备列表进行整体的校验
     * @param deviceIpList 设备列表
     * @return
     * Response 
     */
    private Response checkIpList(String deviceIpList) {
        // Validates a JSON array of device IPs, parsed with single quotes allowed and default
        // typing disabled. The array must be non-empty, hold at most DEVICE_IP_LIST_MAX entries,
        // and contain IPv4 strings without repeats. Example: the same IP listed twice fails as a
        // duplicate on its second occurrence, and six entries fail on size. The builder starts at
        // 400 and becomes 200 only after every entry has passed.
        Response.ResponseBuilder responseBuilder = Response.ok();
        responseBuilder = responseBuilder.status(400);
        ObjectMapper mapper = new ObjectMapper();
        mapper.configure(JsonParser.Feature.ALLOW_SINGLE_QUOTES, true); 
        mapper.disableDefaultTyping();
        List<?> array = null;
        try {
            // Read as a raw List, so element types are not checked here; the cast below expects
            // every element to be a string.
            array = mapper.readValue(deviceIpList, List.class);
        } catch (IOException io){
            responseBuilder.entity("json format error.");
            return  responseBuilder.build();
        }
        // A JSON null parses to null, and isEmpty then throws instead of returning a 400 response
        // from this method.
        if (array.isEmpty()) {
            responseBuilder.entity("deviceipList is null.");
            return  responseBuilder.build();
        }
        if (array.size()>DEVICE_IP_LIST_MAX) {
            responseBuilder.entity("deviceipList is over than max count " + DEVICE_IP_LIST_MAX);
            return  responseBuilder.build();
        }
        List<String> deviceList = new ArrayList<String>();
        String ip = null;
        for (int i = 0; i < array.size(); i++) {
            ip = (String)array.get(i);
            
            if (!IPUtil.isIpv4(ip)) {
                responseBuilder.entity("deviceipList ip " + ip + " is not a ip.");
                return  responseBuilder.build();
            }
            
            if (deviceList.contains(ip)) {
                responseBuilder.entity("deviceipList ip " + ip + " is duplicate.");
                return  responseBuilder.build();
            }
            deviceList.add(ip);
        }
        
        responseBuilder = responseBuilder.status(200);
        responseBuilder.entity("");
        return  responseBuilder.build();
    }
    /**
     * 
     * @param topN
     *            topN
     * @return Response
     */
    private Response checkTopN(String topN) {
        // Accepts a string made only of digits after trimming, whose value lies between 1 and
        // TOPN_MAX. Example: " 07 " becomes 7 and passes, 0 and 51 fail the range, and -3 or 5a
        // fail the pattern. A digit string too long for an int throws NumberFormatException out of
        // this method instead of yielding a 400 response.
        Response.ResponseBuilder responseBuilder = Response.ok();
        responseBuilder = responseBuilder.status(400);
        
        if (StringUtils.isEmpty(topN)) {
            responseBuilder.entity("topN is null.");
            return  responseBuilder.build();
        }
        
        topN = topN.trim();
        String regex = "^\\d+$";
        if (!topN.matches(regex)) {
            responseBuilder.entity("topN is not a number.");
            return  responseBuilder.build();
        }
        
        Integer number = Integer.parseInt(topN);
        if (!(1 <= number && number <= TOPN_MAX)) {
            responseBuilder.entity("topN is not range 1 to " + TOPN_MAX +".");
            return  responseBuilder.build();
        }
        
        responseBuilder = responseBuilder.status(200);
        responseBuilder.entity("");
        return  responseBuilder.build();
    }
    /**
     * 
     * @param currentTime
     *            当前时间
     * @return Response
     */
    private Response checkTimeLong(String currentTime) {
        // Checks that a time is non-empty and made only of digits after trimming, then parses it
        // as a long. A digit string too long for a long throws NumberFormatException to the
        // caller.
        Response.ResponseBuilder responseBuilder = Response.ok();
        
        responseBuilder = responseBuilder.status(400);
        
        if (StringUtils.isEmpty(currentTime)) {
            responseBuilder.entity("time is null.");
            return responseBuilder.build();
        }
        currentTime = currentTime.trim();
        String regex = "^\\d+$";
        if (!currentTime.matches(regex)) {
            responseBuilder.entity("time is not a number.");
            return  responseBuilder.build();
        }
        
        Long number = Long.parseLong(currentTime);
        if (0 > number) {
            responseBuilder.entity("time is samaller than zero.");
            return responseBuilder.build();
        }
        
        responseBuilder = responseBuilder.status(200);
        responseBuilder.entity("");
        return  responseBuilder.build();
    }
    /**
     * @param startTime 开始时间
     * @param endTime 结束时间
     * @return
     * Response
     */
    private Response checkStartEndTime(String startTime, String endTime) {
        // Validates both times with checkTimeLong, prefixing its message with start or end, then
        // rejects a start later than the end. Example: start 200 with end 100 fails, while 100
        // with 100 passes.
        Response.ResponseBuilder responseBuilder = Response.ok();
        responseBuilder = responseBuilder.status(400);
        Response startTimeResponse = checkTimeLong(startTime);
        if (200 != startTimeResponse.getStatus()) {
            responseBuilder.entity("start " + startTimeResponse.getEntity());
            return  responseBuilder.build();
        }
        Response endTimeResponse = checkTimeLong(endTime);
        if (200 != endTimeResponse.getStatus()) {
            responseBuilder.entity("end " + endTimeResponse.getEntity());
            return  responseBuilder.build();
        }
        
        if (Long.parseLong(startTime) > Long.parseLong(endTime)) {
            responseBuilder.entity("start time is bigger than end time");
            return  responseBuilder.build();
        }
        
        responseBuilder = responseBuilder.status(200);
        responseBuilder.entity("");
        return  responseBuilder.build();
    }
    
    /**
     * 
     * @Description 校验设备是否存在以及用户是否有设备资源权限
     * @param userName
     *            用户名
     * @param ipList
     *            IP列表
     * @return Response
     */
    private Response checkPermission(String userName, List<String> ipList) {
        // Resolves every IP to a device and stops at the first unknown one with 404 and that IP.
        // For a user whose record is not marked admin, BisUtil.checkRestfulUserSecurity receives
        // the collected device ids. A LegoCheckedException raised anywhere in the try becomes 455.
        // Admin status here comes from the user record, not from the user name as in
        // checkPermissionOperation.
        Response.ResponseBuilder responseBuilder = Response.ok();
        responseBuilder = responseBuilder.status(200);
        IAticDeviceService aticDeviceService = ZoneBisUtil.getIFirewallService();
        try {
            List<Long> moIdList = new ArrayList<>();
            AticDevice aticDevice = null;
            String ip = null;
            for (int i = 0; i < ipList.size(); i++) {
                ip = ipList.get(i);
                aticDevice = aticDeviceService.getDeviceByIp(ip);
                if (null == aticDevice) {
                    responseBuilder.status(404);
                    responseBuilder.entity("device " + ip + " is not existed.");
                    return responseBuilder.build();
                }
                moIdList.add(aticDevice.getMoId());
            }
            IUserService userService = ServiceContext.getInstance().getService("userService", IUserService.class);
            UserInfo userInfoByName = userService.getUserInfoByName(userName,false);
            if (!userInfoByName.isIsAdmin()) { 
                BisUtil.checkRestfulUserSecurity(moIdList, userInfoByName.getId(),userInfoByName.isIsAdmin());
            }
        } catch (LegoCheckedException e) {
            responseBuilder.status(455);
            responseBuilder.entity("The current user does not have the resources for this.");
            return responseBuilder.build();
        }
        return responseBuilder.build();
    }
    /**
     * 
     * @Description 操作权限校验
     * @param userName 用户名称
     * @param operationId 操作id
     * @return Response 
     */
    private Response checkPermissionOperation(String userName, Long operationId) {
        // The user named admin passes without any lookup. Anyone else needs the permission service
        // to be set, otherwise 500. The operation id must also appear in the list that
        // queryUserOperationId returns for the name, otherwise 455. Example: checking 2251 against
        // a list holding only 2241 fails.
        Response.ResponseBuilder responseBuilder = Response.ok();
        responseBuilder = responseBuilder.status(200);
        if (!"admin".equals(userName)) {
            if (null == permissionService) {
                responseBuilder.status(500);
                responseBuilder.entity("permission service null.");
                LOGGER.error("permission service null.");
                return responseBuilder.build(); 
            }
            List<Long> operationIds = permissionService.queryUserOperationId(userName);
            if (null == operationIds || !operationIds.contains(operationId)) {
                responseBuilder.status(455);
                responseBuilder.entity("current user can not permission query");
                LOGGER.error("current user can not permission query");
                return responseBuilder.build(); 
            }
        }
        return responseBuilder.build();
    }
    
    /**
     * Method getPermissionService
     * @return permissionService
     */
    public IPermissionService getPermissionService() {
        return permissionService;
    }
    /**
     * @param permissionService the permissionService to set
     */
    public void setPermissionService(IPermissionService permissionService) {
        // Setting null here makes every non-admin operation check answer 500.
        this.permissionService = permissionService;
    }
    /**
     * Method getDataStatService
     * @return dataStatService
     */
    public IDataStatService getDataStatService() {
        return dataStatService;
    }
    /**
     * @param dataStatService the dataStatService to set
     */
    public void setDataStatService(IDataStatService dataStatService) {
        // A value stored here is replaced the next time one of the distribution helpers runs.
        this.dataStatService = dataStatService;
    }
}
