/*
 * Serves three JSON-over-POST REST endpoints that add, delete and query global black or white IP
 * lists on managed devices, one list type per request. Each endpoint runs the same sequence: check
 * the caller's token, take a per-API concurrency slot, parse the body, check the user's operation
 * rights, resolve the target devices, act, and release the slot in a finally block. Add and delete
 * write entries through the list services, mark each device's deploy state, push one deployment
 * per device, and then read back the stored deploy state to build the reply. Checks fail by
 * throwing LegoCheckedException with the numeric HTTP status as its message, and a non-numeric
 * message becomes 500.
 */
package com.torvirio.service.impl;

import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.permission.service.IPermissionService;
import com.hs.atic.util.AticUtil;
import com.hs.atic.util.StringUtils;
import com.hs.lego.cbb.user.sdk.hibernate.model.UserInfo;
import com.hs.lego.cbb.user.service.IUserService;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.vsm.common.sdk.util.IPUtil4Atic;
import com.hs.vsm.neglobal.util.UpdateDeployState;
import com.hs.vsm.secservice.neglobal.model.GloBlackListInfo;
import com.hs.vsm.secservice.neglobal.model.GloBlackListIpInfo;
import com.hs.vsm.secservice.neglobal.model.GloWhiteListInfo;
import com.hs.vsm.secservice.neglobal.model.GloWhiteListIpInfo;
import com.hs.vsm.secservice.sdk.common.util.VsmUtil;
import com.hs.vsm.secservice.sdk.module.neglobal.form.FWDefenceAbnormalForm;
import com.hs.vsm.secservice.sdk.module.neglobal.form.GloBlackListForm;
import com.hs.vsm.secservice.sdk.module.neglobal.form.GloBlackListIpForm;
import com.hs.vsm.secservice.sdk.module.neglobal.form.GloWhiteListForm;
import com.hs.vsm.secservice.sdk.module.neglobal.form.GloWhiteListIpForm;
import com.hs.vsm.secservice.sdk.module.neglobal.service.IGloBlackListService;
import com.hs.vsm.secservice.sdk.module.neglobal.service.IGloWhiteListService;
import com.hs.vsm.secservice.sdk.module.neglobal.service.IGlobalDeployService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.atic.util.JSONUtil;
import com.torvirio.model.RestGlobalBlackWhiteInfo;
import com.torvirio.service.RestGlobalBlackWhiteListService;
import com.torvirio.util.RestAuthUtil;
import com.torvirio.util.RestUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.ws.rs.Consumes;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Response;

import org.apache.commons.collections.CollectionUtils;
import org.apache.struts2.ServletActionContext;

/**
 * Every endpoint path below is appended to this prefix. Each handler also repeats its full path as
 * a string for RestAuthUtil's token check and URL rebuild, so renaming a path means changing both
 * the annotation and those strings.
 */
@Path("aticmgmt/policymgmt/v1/neglobal")
public class RestGlobalBlackWhiteListServiceImpl implements RestGlobalBlackWhiteListService{

    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_NEGLOBAL);
    private static final int DELETE_ALL = 1;
    private static final int DELETE_IPS = 2;
    /**
     * Injected through its setter and used without null checks. It reads, counts, saves and
     * deletes blacklist entries keyed by device id.
     */
    private IGloBlackListService gloBlackListService;

    /**
     * Injected through its setter. It is the white-list counterpart of gloBlackListService and is
     * also read by the add path to reject overlaps with blacklist input.
     */
    private IGloWhiteListService gloWhiteListService;

    /**
     * Resolves target devices, either by a single device IP or as the lists of devices tied to a
     * user id.
     */
    private IAticDeviceService aticDeviceService;

    /**
     * Pushes the stored global configuration to one device per call. The outcome is judged later
     * from stored deploy state, not from this call's result maps.
     */
    private IGlobalDeployService globalDeployService;

    /**
     * Supplies the operation ids that the config and query rights checks look for.
     */
    private IPermissionService permissionService;

    /**
     * Adds every given IP or subnet to the black list (type 1) or white list (type 2) of one named
     * device, or of all the user's clean devices. The status is that of the first failed check.
     * Otherwise it is 200, or 500 with per-device detail when any device's deploy state is not
     * SUCCESS.
     */
    @Override
    @POST
    @Path("/blackwhitelist")
    @Produces("application/json")
    @Consumes({"application/json"})
    public Response addGlobalBlackWhiteList(String json){
        LOGGER.info("in addGlobalBlackWhiteList, json=" + json);
        int responseCode = 200;
        String responseMsg = "Add global blackWhiteList succeed.";
        String requestMsg = "addGlobalBlackWhiteList. restful request is json: "+json;
        // These defaults are used only when no servlet request is bound to the thread. The
        // terminal IP then falls back to the loopback address and the URL to the text "null", and
        // both still reach the logs.
        String terminalIp = "127.0.0.1";
        String url = "null";
        HttpServletRequest request = ServletActionContext.getRequest();
        // The returned user name is tested with AticUtil.isNull below. When that test holds, the
        // request ends with 412 before any slot is taken or operation log is written.
        String userName = RestAuthUtil.isLegalToken(request, "aticmgmt/policymgmt/v1/neglobal/blackwhitelist");
        if(null != request){
            url = RestAuthUtil.getRequestURL(request, "aticmgmt/policymgmt/v1/neglobal/blackwhitelist");
            requestMsg = "addGlobalBlackWhiteList. restful request url : "+url+". json :"+json;
            terminalIp = request.getRemoteAddr();
        }
        if(AticUtil.isNull(userName)){
            return handleResponse(requestMsg, 412, "illegal token.");
        }
        String apiName = "addGlobalBlackWhiteList";
        // The token failure returns before this point, so no slot needs releasing there. Once a
        // slot is acquired, the finally block releases it on every path, including unchecked
        // exceptions.
        if(!VsmUtil.getInstance().acquireApiInvoke(apiName)){
            return handleResponse(requestMsg, 423, "exceed concurrent api call limit.");
        }
        try {
            // Check order decides the reported status, because each check throws its own code. A
            // request failing several checks reports the first one: body, operation rights,
            // devices, type, IP syntax, then overlap and size limit.
            RestGlobalBlackWhiteInfo globalBlackWhiteInfo = this.checkGlobalBalckWhiteInfo(json);
            IUserService userService = ServiceContext.getInstance().getService("userService", IUserService.class);
            UserInfo userInfo = userService.getUserInfoByName(userName, false);
            this.checkPoerationPermission(userName, true);
            List<AticDevice> aticDeviceList = this.checkPermissionAndGetDevices(userInfo, globalBlackWhiteInfo, true);
            int type = this.getAndCheckType(globalBlackWhiteInfo.getBlackWhiteType());
            List<String> ipAddressList = this.checkAndTransIps(globalBlackWhiteInfo.getIps(), true);
            // This runs for every target device before anything is written. A conflict or limit
            // breach on any device rejects the whole request with nothing saved.
            this.checkIPsExistAndNum(aticDeviceList, ipAddressList);
            //if type=1 then it is blackList, else it is whiteList.
            if(1 == type){
                this.processAddGolbalBlackList(aticDeviceList, ipAddressList, userInfo);
            }else{
                this.processAddGlobalWhiteList(aticDeviceList, ipAddressList, userInfo);
            }
            Map<String, String> resultMap = new HashMap<String, String>();
            // Deployment already ran inside the process methods. Here, each device's stored deploy
            // state decides success, and resultMap is filled with one entry per device IP.
            boolean result = this.checkDeployResult(aticDeviceList, type, resultMap);
            if(!result){
                responseCode = 500;
                responseMsg = this.getDeployFailedResponseMsg(resultMap);
            }
        } catch (LegoCheckedException exception) {
            LOGGER.error("LegoCheckedException:" + exception.getMessage());
            try{
                // The exception message is the status, so "448" becomes 448. The null-form error
                // from checkDeployResult carries text instead, so parseInt fails and 500 is
                // returned.
                responseCode = Integer.parseInt(exception.getMessage());
                responseMsg = "add Global BlackWhiteList error";
            } catch (NumberFormatException numEx) {
                responseCode = 500;
                responseMsg = "add Global BlackWhiteList error";
            }
        }finally{
            VsmUtil.getInstance().releaseApiInvoke(apiName);
        }
        LOGGER.info("end addGlobalBlackWhiteList, responseCode="+ responseCode + ", responseMsg=" + responseMsg);
        // The operation log is written only for requests that passed the token and concurrency
        // checks, and it records the final status code.
        this.writeAddOptLog(url, json, responseCode, terminalIp, userName);
        return handleResponse(requestMsg, responseCode, responseMsg);
    }

    /**
     * Records an operation log entry for the add endpoint. The details are the URL, the body with
     * CR and LF removed so the entry stays on one line, and the status as text. The params carry
     * the terminal IP, the user name and the add message keys, and the status is also passed so
     * RestUtil can tell success from failure.
     */
    private void writeAddOptLog(String url, String json, int responseCode, String terminalIp, String userName) {
        String[] detailPara = new String[3];
        detailPara[0] = url;
        detailPara[1] = json.replace("\r","").replace("\n","");
        detailPara[2] = responseCode + "";
        String[] params = {terminalIp,userName,
                "atic.restful.global.blackwhite.add", "atic.restful.global.blackwhite"};
        RestUtil.processOpeLogByTarget(detailPara, responseCode, params, true);
    }

    /**
     * Uses the same layout as writeAddOptLog, with the delete message key. Keep the two in step
     * when changing the detail fields.
     */
    private void writeDeleteOptLog(String url, String json, int responseCode, String terminalIp, String userName) {
        String[] detailPara = new String[3];
        detailPara[0] = url;
        detailPara[1] = json.replace("\r","").replace("\n","");
        detailPara[2] = responseCode + "";
        String[] params = {terminalIp,userName,
                "atic.restful.global.blackwhite.delete", "atic.restful.global.blackwhite"};
        RestUtil.processOpeLogByTarget(detailPara, responseCode, params, true);
    }
    /**
     * A null deserialization result becomes status 412. The device IP, type, ips and delete flag
     * are validated later by their own checks, so a body that parses but sets nothing still passes
     * here.
     */
    private RestGlobalBlackWhiteInfo checkGlobalBalckWhiteInfo(String json){
        RestGlobalBlackWhiteInfo globalBlackWhiteInfo = JSONUtil.getInstance().fromJSON(json, RestGlobalBlackWhiteInfo.class);
        if(globalBlackWhiteInfo == null){
            LOGGER.error("Input  globalBlackWhiteInfo is Null");
            throw new LegoCheckedException(String.valueOf(412));
        }
        return globalBlackWhiteInfo;
    }

    /**
     * Every reply passes through here. The request, status and message go to the system log first,
     * then the builder's initial 200 is replaced by responseCode and the plain message string
     * becomes the body.
     */
    private Response handleResponse(String requestMsg,int responseCode,String responseMsg){
        RestUtil.processSysLog(requestMsg,responseCode,responseMsg);
        Response.ResponseBuilder responseBuilder = Response.ok();
        responseBuilder = responseBuilder.status(responseCode);
        responseBuilder.entity(responseMsg);
        return responseBuilder.build();
    }

    private String getDeployFailedResponseMsg(Map<String, String> resultMap) {
        StringBuffer resultBuffer = new StringBuffer();
        int index = 0;
        int size = resultMap.size();
        resultBuffer.append("{").append("deployResult").append(":[");
        for (Map.Entry<String, String> entry : resultMap.entrySet()) {
            resultBuffer.append("\"").append("device_ip: ").append(entry.getKey()).append(", deploy_result: ").append(entry.getValue()).append("\"");
            // The pre-increment puts a separator after every entry but the last. For size 2, index
            // becomes 1 (separator added), then 2 (none).
            if (++index < size) {
                resultBuffer.append(", ");
            }
        }
        resultBuffer.append("]}");
        return resultBuffer.toString();
    }

    /**
     * Saves one white-list entry per device per IP, then deploys each device once. The IPs were
     * already checked for syntax, overlap and count, so no check happens here.
     */
    private void processAddGlobalWhiteList(List<AticDevice> aticDeviceList, List<String> ipAddressList, UserInfo userInfo) {
        for(AticDevice aticDevice : aticDeviceList){
            long deviceId = aticDevice.getMoId();
            for(String ipAddress : ipAddressList){
                String[] zoneIpDetails = ipAddress.split("/");
                String ip = zoneIpDetails[0].trim();
                // Index 1 always exists and parses, because checkIpAndSalt appends a mask to every
                // entry it returns.
                int mask = Integer.parseInt(zoneIpDetails[1].trim());
                // Element 0 is used as the start of the subnet and element 1 as the end.
                String[] srcIpRange = IPUtil.getSubnetRange(ip,mask);
                // The list form stores the subnet start as its IP, while the IP form below keeps
                // the address exactly as the caller gave it. Delete matching compares against the
                // IP form's address and mask.
                GloWhiteListForm gloWhiteListForm = new GloWhiteListForm();
                gloWhiteListForm.setWhitelistIp(srcIpRange[0]);
                gloWhiteListForm.setStartIp(srcIpRange[0]);
                gloWhiteListForm.setEndIp(srcIpRange[1]);
                gloWhiteListForm.setMask(mask);
                gloWhiteListForm.setDeviceId(String.valueOf(deviceId));
                List<GloWhiteListForm> zifList = new ArrayList<GloWhiteListForm>();
                zifList.add(gloWhiteListForm);
                GloWhiteListIpForm gloWhiteListIpForm = new GloWhiteListIpForm();
                gloWhiteListIpForm.setWhitelistIp(ip);
                // Mask type 0 marks a mask-based row. checkIpInWhiteList recomputes the range from
                // the IP and integer mask for such rows instead of reading the stored start and
                // end.
                gloWhiteListIpForm.setMaskType(0);
                gloWhiteListIpForm.setIntMask(mask);
                gloWhiteListIpForm.setStartIp(srcIpRange[0]);
                gloWhiteListIpForm.setEndIp(srcIpRange[1]);
                gloWhiteListIpForm.setDeviceId(deviceId);
                gloWhiteListIpForm.setDeleteFlag(0);
                gloWhiteListIpForm.setGloWhiteListForms(zifList);
                gloWhiteListService.saveWhiteListIp(gloWhiteListIpForm);
                // Marks the device's bypass deploy state after each save. checkDeployResult reads
                // that bypass state for type 2, the white list.
                UpdateDeployState.setDeployBypassStateByRest(String.valueOf(deviceId));
            }
        }
        // Deployment runs once per device after all its entries are saved, so a single push
        // carries the whole batch.
        this.deployGlobalBlackWhiteList(aticDeviceList, userInfo.getId());
    }

    /**
     * Returns true only when every device has both its global policy deploy state and the chosen
     * list's deploy state equal to "SUCCESS". It records either "SUCCESS" or a combined
     * state-and-error message per device IP in resultMap.
     */
    private boolean checkDeployResult(List<AticDevice> aticDeviceList, int type, Map<String, String> resultMap) {
        boolean result = true;
        for(AticDevice aticDevice : aticDeviceList){
            long deviceId = aticDevice.getMoId();
            String deviceIp = aticDevice.getIpAddress();
            FWDefenceAbnormalForm form = UpdateDeployState.getFWDefenceAbnByDeviceId(deviceId).get();
            // A missing form aborts with a text message rather than a numeric one, which the
            // endpoints turn into 500.
            if(form == null){
                LOGGER.error("get FWDefenceAbnormalForm is null by deviceIp=" + deviceIp);
                throw new LegoCheckedException("get FWDefenceAbnormalForm is null by deviceIp=" + deviceIp);
            }
            String bwlistState = "";
            String errorMsg = "";
            if(1 == type){
                bwlistState = form.getBlistDeployState();
                errorMsg = form.getBlistErrorMsgKey();
            }else{
                bwlistState = form.getBypassDeployState();
                errorMsg = form.getBypassErrorMsgKey();
            }
            // Both states must match exactly. A global state of SUCCESS with a list state of
            // FAILED still marks the device failed and makes the endpoint return 500.
            if("SUCCESS".equals(bwlistState) && "SUCCESS".equals(form.getDeployState())){
                resultMap.put(deviceIp, "SUCCESS");
            }else{
                result = false;
                String msg = "GlobalNePolicy state: " + form.getDeployState()
                        + ", error message is: " + form.getErrorMsgKey();
                msg += ". BlackWhiteList state: " + bwlistState + ", error message is: " + errorMsg;
                resultMap.put(deviceIp, msg);
            }
        }
        return result;
    }

    /**
     * Mirrors processAddGlobalWhiteList, using the blacklist service and blacklist forms. The
     * per-save state mark uses the blacklist deploy state, which checkDeployResult reads for type
     * 1.
     */
    private void processAddGolbalBlackList(List<AticDevice> aticDeviceList, List<String> ipAddressList, UserInfo userInfo) {
        for(AticDevice aticDevice : aticDeviceList){
            long deviceId = aticDevice.getMoId();
            for(String ipAddress : ipAddressList){
                String[] zoneIpDetails = ipAddress.split("/");
                String ip = zoneIpDetails[0].trim();
                int mask = Integer.parseInt(zoneIpDetails[1].trim());
                String[] srcIpRange = IPUtil.getSubnetRange(ip,mask);
                GloBlackListForm gloBlackListForm = new GloBlackListForm();
                gloBlackListForm.setBlacklistIp(srcIpRange[0]);
                gloBlackListForm.setStartIp(srcIpRange[0]);
                gloBlackListForm.setEndIp(srcIpRange[1]);
                gloBlackListForm.setMask(mask);
                gloBlackListForm.setDeviceId(String.valueOf(deviceId));
                List<GloBlackListForm> zifList = new ArrayList<GloBlackListForm>();
                zifList.add(gloBlackListForm);
                GloBlackListIpForm gloBlackListIpForm = new GloBlackListIpForm();
                gloBlackListIpForm.setBlacklistIp(ip);
                gloBlackListIpForm.setMaskType(0);
                gloBlackListIpForm.setIntMask(mask);
                gloBlackListIpForm.setStartIp(srcIpRange[0]);
                gloBlackListIpForm.setEndIp(srcIpRange[1]);
                gloBlackListIpForm.setDeviceId(deviceId);
                gloBlackListIpForm.setDeleteFlag(0);
                gloBlackListIpForm.setGloBlackListForms(zifList);
                gloBlackListService.saveBlackListIp(gloBlackListIpForm);
                // This sets the blacklist deploy state, the counterpart of the bypass state set
                // for white-list saves.
                UpdateDeployState.setDeployBlistStateByRest(String.valueOf(deviceId));
            }
        }
        this.deployGlobalBlackWhiteList(aticDeviceList, userInfo.getId());
    }

    /**
     * Only a user named exactly "admin" skips these checks. Everyone else needs the config
     * operation set when isConfig is true (the add and delete endpoints) or the query set when it
     * is false. Each failure raises 455.
     */
    private void checkPoerationPermission(String userName, boolean isConfig) {
        boolean isAdmin = "admin".equals(userName);
        if(!isAdmin){
            if(isConfig){
                this.checkGlobalPolicyConfigOperation(userName);
            }else{
                this.checkGlobalPolicyQueryOperation(userName);
            }
        }
    }

    /**
     * Without a device IP, add targets the user's clean devices while delete and query target the
     * user's anti-DDoS devices, and an empty list raises 400. With a device IP, an unknown device
     * raises 470 and a non-admin without rights to it raises 455. The result always has at least
     * one device.
     */
    private List<AticDevice> checkPermissionAndGetDevices(UserInfo userInfo, RestGlobalBlackWhiteInfo globalBlackWhiteInfo, boolean isAdd) {
        List<AticDevice> aticDeviceList = new ArrayList<AticDevice>();
        String deviceIp = globalBlackWhiteInfo.getDeviceIp();
        if(StringUtils.isEmpty(deviceIp)){
            if(isAdd){
                aticDeviceList = aticDeviceService.getCleanDevice(userInfo.getId());
            }else{
                aticDeviceList = aticDeviceService.getAntiDDoSDevice(userInfo.getId());
            }
            if(CollectionUtils.isEmpty(aticDeviceList)){
                LOGGER.error("Input devieIp is Null and the current user has no clean device.");
                throw new LegoCheckedException(String.valueOf(400));
            }
        }else{
            AticDevice aticDevice = aticDeviceService.getDeviceByIp(deviceIp);
            if(null == aticDevice){
                LOGGER.error("device is not exsit of " + deviceIp);
                throw new LegoCheckedException(String.valueOf(470));
            }
            LOGGER.info("get device= " + aticDevice.toString());
            String userName = userInfo.getUserName();
            boolean isAdmin = "admin".equals(userName);
            if(!isAdmin){
                // The admin bypass compares the user name, not userInfo.isIsAdmin(), which is
                // passed on only inside checkDevicePermission.
                this.checkDevicePermission(deviceIp, aticDevice.getMoId(), userInfo);
            }
            aticDeviceList.add(aticDevice);
        }
        return aticDeviceList;
    }

    /**
     * For each device, every new range is compared against both existing lists, so an IP already
     * in either list, or overlapping an entry of either, raises 448. The device's total count is
     * then checked against the limit.
     */
    private void checkIPsExistAndNum(List<AticDevice> aticDeviceList, List<String> ipAddressList) {
        for(AticDevice aticDevice : aticDeviceList){
            long deviceId = aticDevice.getMoId();
            String deviceIp = aticDevice.getIpAddress();
            // Both lists are loaded once per device and reused for every new IP, rather than
            // queried per IP.
            List<GloWhiteListIpInfo> wIpList = gloWhiteListService.queryAllWhitelist(deviceId);
            List<GloBlackListIpInfo> bIpList = gloBlackListService.queryAllBlacklist(deviceId);
            for(String ipAddress : ipAddressList){
                String[] zoneIpDetails = ipAddress.split("/");
                String ip = zoneIpDetails[0].trim();
                int mask = Integer.parseInt(zoneIpDetails[1].trim());
                String[] srcIpRange = IPUtil.getSubnetRange(ip,mask);
                // verify IP is exist in white list.
                if(!CollectionUtils.isEmpty(wIpList) && this.checkIpInWhiteList(wIpList, srcIpRange)){
                    LOGGER.error("ip is exist in whiteList. deviceIp="+deviceIp+", whiteBlackIp="+ipAddress);
                    throw new LegoCheckedException(String.valueOf(448));
                }
                // verify IP is exist in black list.
                if(!CollectionUtils.isEmpty(bIpList) && this.checkIpInBlackList(bIpList, srcIpRange)){
                    LOGGER.error("ip is exist in blackList. deviceIp="+deviceIp+", whiteBlackIp="+ipAddress);
                    throw new LegoCheckedException(String.valueOf(448));
                }
            }
            // verify current IP numbers.
            int blistNums = gloBlackListService.queryAllBlackCount(deviceId);
            int wlistNums = gloWhiteListService.queryAllWhiteCount(deviceId);
            // The limit is 40*1024 = 40960 entries per device, new ones included, and reaching it
            // is rejected. For example, 40000 black plus 900 white plus 60 new equals 40960, which
            // raises 449.
            if((blistNums + wlistNums + ipAddressList.size()) >= 40*1024){
                LOGGER.error("new blackWhite IP list is over than 40960");
                throw  new LegoCheckedException(String.valueOf(449));
            }
        }
    }

    /**
     * Returns true as soon as any stored white-list row and the new range satisfy
     * IPUtil4Atic.isCrossIpRange. Mask-type-0 rows get their range from the stored IP and integer
     * mask; other rows use their stored start and end.
     */
    private boolean checkIpInWhiteList(List<GloWhiteListIpInfo> wIpList, String[] subNetRange) {
        for(GloWhiteListIpInfo gloListIpInfo : wIpList){
            if(gloListIpInfo.getMaskType() == 0){
                String[] destNetRange = IPUtil.getSubnetRange(gloListIpInfo.getWhitelistIp(), gloListIpInfo.getIntMask());
                if(IPUtil4Atic.isCrossIpRange(destNetRange, subNetRange)){
                    return true;
                }
            }else{
                String[] subNetRange2 ={gloListIpInfo.getStartIp(),gloListIpInfo.getEndIp()};
                if(IPUtil4Atic.isCrossIpRange(subNetRange2, subNetRange)){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same test as checkIpInWhiteList, over blacklist rows, reading getBlacklistIp for mask-type-0
     * rows.
     */
    private boolean checkIpInBlackList(List<GloBlackListIpInfo> bIpList, String[] subNetRange) {
        for(GloBlackListIpInfo gloListIpInfo : bIpList){
            if(gloListIpInfo.getMaskType() == 0){
                String[] destNetRange = IPUtil.getSubnetRange(gloListIpInfo.getBlacklistIp(), gloListIpInfo.getIntMask());
                if(IPUtil4Atic.isCrossIpRange(destNetRange, subNetRange)){
                    return true;
                }
            }else{
                String[] subNetRange2 ={gloListIpInfo.getStartIp(),gloListIpInfo.getEndIp()};
                if(IPUtil4Atic.isCrossIpRange(subNetRange2, subNetRange)){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * When isNeedCheck is false, it returns an empty list without reading ips, and the delete path
     * treats that empty list as "delete all". When true, null or empty ips raises 412, and each
     * entry is normalized to "ip/mask", with the first bad entry raising 400. Duplicate entries
     * are kept.
     */
    private List<String> checkAndTransIps(List<String> ips, boolean isNeedCheck) {
        List<String> ipAddressList = new ArrayList<String>();
        if(!isNeedCheck){
            return ipAddressList;
        }
        if(CollectionUtils.isEmpty(ips)){
            LOGGER.error("illegal parameter of ips is empty.");
            throw new LegoCheckedException(String.valueOf(412));
        }
        for(String ip : ips){
            ipAddressList.add(this.checkIpAndSalt(ip));
        }
        return ipAddressList;
    }

    // Validates an IPv4/IPv6 address with optional mask and returns it as "ip/mask".
    private String checkIpAndSalt(String checkIp){
        if(StringUtils.isEmpty(checkIp)){
            LOGGER.error("illegal parameter of ips has empty ip.");
            throw new LegoCheckedException(String.valueOf(400));
        }
        String ip = "";
        // Integer.MIN_VALUE marks "no mask given", since that value can never pass the range
        // checks below.
        int mask = Integer.MIN_VALUE;
        if(checkIp.contains("/")){
            String[] zoneIpDetails = checkIp.split("/");
            ip = zoneIpDetails[0].trim();
            try{
                mask = Integer.parseInt(zoneIpDetails[1].trim());
            } catch (NumberFormatException numEx) {
                throw new LegoCheckedException(String.valueOf(400));
            }
        }else{
            ip = checkIp.trim();
        }
        boolean isLegal = true;
        if(IPUtil.isIpv4(ip)){
            if(mask != Integer.MIN_VALUE && (mask < 8 || mask > 32)){
                isLegal = false;
            }
        }else if(IPUtil.isIpv6(ip)){
            if(mask != Integer.MIN_VALUE && (mask < 8 || mask > 128)){
                isLegal = false;
            }
        }else{
            isLegal = false;
        }
        if(isLegal){
            if(mask == Integer.MIN_VALUE && IPUtil.isIpv4(ip)){
                mask = 32;
            }
            if(mask == Integer.MIN_VALUE && IPUtil.isIpv6(ip)){
                mask = 128;
            }
            ip += "/"+mask;
        }else{
            LOGGER.error("input ips error: " + checkIp);
            throw new LegoCheckedException(String.valueOf(400));
        }
        return ip;
    }

    /**
     * Only 1 (black) and 2 (white) pass, and anything else raises 412. Callers treat every non-1
     * value as the white list and rely on this check to exclude other numbers.
     */
    private int getAndCheckType(int type) {
        if(type != 1 && type != 2){
            LOGGER.error("input blackwhite type is error:" + type);
            throw new LegoCheckedException(String.valueOf(412));
        }
        return type;
    }

    /**
     * All three operation ids must be present. A null id list also raises 455.
     */
    private void checkGlobalPolicyConfigOperation(String userName) {
        List<Long> operationIds = permissionService.queryUserOperationId(userName);
        if(null == operationIds || !operationIds.contains(2321L) || !operationIds.contains(2323L) || !operationIds.contains(2325L)){
            LOGGER.error("The current user does not have operation to config global blackwhite list. userName="+userName);
            throw new LegoCheckedException(String.valueOf(455));
        }
    }

    /**
     * Query rights need only the first of the three ids required for config.
     */
    private void checkGlobalPolicyQueryOperation(String userName) {
        List<Long> operationIds = permissionService.queryUserOperationId(userName);
        if(null == operationIds || !operationIds.contains(2321L)){
            LOGGER.error("The current user does not have operation to query global blackwhite list. userName="+userName);
            throw new LegoCheckedException(String.valueOf(455));
        }
    }

    /**
     * Any LegoCheckedException from BisUtil's check is replaced by one carrying 455. The original
     * message is therefore lost, and only the device IP is logged.
     */
    private  void checkDevicePermission(String deviceIp, Long deviceId, UserInfo userInfo){
        try{
            List<Long> moIdList = new ArrayList<Long>();
            moIdList.add(deviceId);
            BisUtil.checkRestfulUserSecurity(moIdList, userInfo.getId(), userInfo.isIsAdmin());
        }
        catch (LegoCheckedException e){
            LOGGER.error("The current user does not have the resources for this device " + deviceIp);
            throw new LegoCheckedException(String.valueOf(455));
        }
    }

    /**
     * Deletes from the black list (type 1) or white list (type 2) of one named device, or of all
     * the user's anti-DDoS devices. With delete_all 1, every entry of that type is removed; with
     * 2, only the listed IPs are removed, and each must exist exactly. No overlap or size checks
     * run here.
     */
    @Override
    @POST
    @Path("/blackwhitelist/batch-delete")
    @Produces("application/json")
    @Consumes({"application/json"})
    public Response deleteGlobalBlackWhiteList(String json) {
        LOGGER.info("in deleteGlobalBlackWhiteList, json=" + json);
        int responseCode = 200;
        String responseMsg = "Delete global blackWhiteList succeed";
        String requestMsg = "deleteGlobalBlackWhiteList. restful request is json: "+json;
        String terminalIp = "127.0.0.1";
        String url = "null";
        HttpServletRequest request = ServletActionContext.getRequest();
        String userName = RestAuthUtil.isLegalToken(request, "aticmgmt/policymgmt/v1/neglobal/blackwhitelist/batch-delete");
        if(null != request){
            url = RestAuthUtil.getRequestURL(request, "aticmgmt/policymgmt/v1/neglobal/blackwhitelist/batch-delete");
            requestMsg = "deleteGlobalBlackWhiteList. restful request url : "+url+". json :"+json;
            terminalIp = request.getRemoteAddr();
        }
        if(AticUtil.isNull(userName)){
            return handleResponse(requestMsg, 412, "illegal token.");
        }
        String apiName = "deleteGlobalBlackWhiteList";
        if(!VsmUtil.getInstance().acquireApiInvoke(apiName)){
            return handleResponse(requestMsg, 423, "exceed concurrent api call limit.");
        }
        try {
            RestGlobalBlackWhiteInfo globalBlackWhiteInfo = this.checkGlobalBalckWhiteInfo(json);
            IUserService userService = ServiceContext.getInstance().getService("userService", IUserService.class);
            UserInfo userInfo = userService.getUserInfoByName(userName, false);
            this.checkPoerationPermission(userName, true);
            List<AticDevice> aticDeviceList = this.checkPermissionAndGetDevices(userInfo, globalBlackWhiteInfo, false);
            int type = this.getAndCheckType(globalBlackWhiteInfo.getBlackWhiteType());
            int deleteAll = this.checkAndGetDeleteAll(globalBlackWhiteInfo.getDeleteAll());
            // ips are parsed and required only when deleteAll is 2. For 1, the empty list sent on
            // to the process methods selects their delete-all branch.
            List<String> ipAddressList = this.checkAndTransIps(globalBlackWhiteInfo.getIps(), 2 == deleteAll);
            //if type=1 then it is blackList, else it is whiteList.
            if(1 == type){
                this.processDeleteGolbalBlackList(aticDeviceList, ipAddressList, userInfo);
            }else{
                this.processDeleteGlobalWhiteList(aticDeviceList, ipAddressList, userInfo);
            }
            Map<String, String> resultMap = new HashMap<String, String>();
            boolean result = this.checkDeployResult(aticDeviceList, type, resultMap);
            if(!result){
                responseCode = 500;
                responseMsg = this.getDeployFailedResponseMsg(resultMap);
            }
        } catch (LegoCheckedException e1) {
            LOGGER.error("LegoCheckedException ", e1);
            try{
                responseCode = Integer.parseInt(e1.getMessage());
                responseMsg = "Delete Global BlackWhiteList error";
            } catch (NumberFormatException e2) {
                responseCode = 500;
                responseMsg = "Delete Global BlackWhiteList error";
            }
        }finally{
            VsmUtil.getInstance().releaseApiInvoke(apiName);
        }
        LOGGER.info("end deleteGlobalBlackWhiteList, responseCode="+ responseCode + ", responseMsg=" + responseMsg);
        this.writeDeleteOptLog(url, json, responseCode, terminalIp, userName);
        return handleResponse(requestMsg, responseCode, responseMsg);
    }

    /**
     * Only 1 (delete all) and 2 (delete listed IPs) pass, and any other value, including an absent
     * field read as 0, raises 412.
     */
    private int checkAndGetDeleteAll(int deleteAll) {
        if(deleteAll != 1 && deleteAll != 2){
            LOGGER.error("illegal parameter of delete_all:" + deleteAll);
            throw new LegoCheckedException(String.valueOf(412));
        }
        return deleteAll;
    }

    /**
     * An empty ipAddressList removes every blacklist entry device by device. A failure on a later
     * device raises 500 after earlier devices' deletions have already run. Otherwise, entries are
     * matched and removed in one batch, and both branches deploy afterwards.
     */
    private void processDeleteGolbalBlackList(List<AticDevice> aticDeviceList,List<String> ipAddressList, UserInfo userInfo){
        if(CollectionUtils.isEmpty(ipAddressList)){
            for(AticDevice aticDevice : aticDeviceList){
                Long deviceId = aticDevice.getMoId();
                String deviceIp = aticDevice.getIpAddress();
                try {
                    gloBlackListService.batchDelAllGloBlackList2(String.valueOf(deviceId));
                    LOGGER.info("delete AllIpBlackList sucess by Device: " + deviceIp);
                } catch (LegoCheckedException e) {
                    LOGGER.error("delete all blacklist is failed of device="+deviceIp+". error="+e.getMessage());
                    throw new LegoCheckedException(String.valueOf(500));
                }
            }
        }else{
            // The batch collects targets across all devices and is sent in a single call only
            // after every IP has been found on every device. Any miss raises 446 before anything
            // in this branch is deleted.
            List<BatchOperation> batchOpList = new ArrayList<BatchOperation>();
            for (AticDevice aticDevice : aticDeviceList) {
                String deviceIp = aticDevice.getIpAddress();
                List<GloBlackListIpInfo> bIpList = gloBlackListService.queryAllBlacklist(aticDevice.getMoId());
                // A device with no blacklist at all raises 446 even before its IPs are checked.
                if(CollectionUtils.isEmpty(bIpList)){
                    LOGGER.error("device " + deviceIp + " doesnot have globalBlackList ");
                    throw new LegoCheckedException(String.valueOf(446));
                }
                for(String ipAddress : ipAddressList){
                    boolean isExist = false;
                    String[] zoneIpDetails = ipAddress.split("/");
                    String ip = zoneIpDetails[0].trim();
                    int mask = Integer.parseInt(zoneIpDetails[1].trim());
                    for(GloBlackListIpInfo blackIpInfo : bIpList){
                        if(ip.equals(blackIpInfo.getBlacklistIp()) && mask == blackIpInfo.getIntMask()){
                            BatchOperation bo = new BatchOperation();
                            bo.setTargetId(blackIpInfo.getPkid());
                            bo.setTargetName(aticDevice.getName());
                            batchOpList.add(bo);
                            isExist = true;
                            break;
                        }
                    }
                    if(!isExist){
                        LOGGER.error("device " + deviceIp + " doesnot have ip " + ipAddress);
                        throw new LegoCheckedException(String.valueOf(446));
                    }
                }
            }
            try {
                gloBlackListService.batchDelGloBlackList2(batchOpList);
                LOGGER.info("delete IpBlackList sucess: ");
            } catch (LegoCheckedException e) {
                LOGGER.error("delete IpBlackList is failed. error="+e.getMessage());
                throw new LegoCheckedException(String.valueOf(500));
            }
        }
        // Deployment runs after either branch, so devices receive the reduced list.
        deployGlobalBlackWhiteList(aticDeviceList, userInfo.getId());
    }

    /**
     * Mirrors processDeleteGolbalBlackList over white-list entries and services, with the same
     * all-or-batch split and the same 446 and 500 codes.
     */
    private void processDeleteGlobalWhiteList(List<AticDevice> aticDeviceList,List<String> ipAddressList, UserInfo userInfo){
        if(CollectionUtils.isEmpty(ipAddressList)){
            for(AticDevice aticDevice : aticDeviceList){
                Long deviceId = aticDevice.getMoId();
                String deviceIp = aticDevice.getIpAddress();
                try {
                    gloWhiteListService.batchDelAllGloWhiteList2(String.valueOf(deviceId));
                    LOGGER.info("delete AllIpWhiteList sucess by Device: " + deviceIp);
                } catch (LegoCheckedException e) {
                    LOGGER.error("delete all Whitelist is failed of device="+deviceIp+". error="+e.getMessage());
                    throw new LegoCheckedException(String.valueOf(500));
                }
            }
        }else{
            List<BatchOperation> batchOpList = new ArrayList<BatchOperation>();
            for (AticDevice aticDevice : aticDeviceList) {
                String deviceIp = aticDevice.getIpAddress();
                List<GloWhiteListIpInfo> bIpList = gloWhiteListService.queryAllWhitelist(aticDevice.getMoId());
                if(CollectionUtils.isEmpty(bIpList)){
                    LOGGER.error("device " + deviceIp + " doesnot have globalWhiteList ");
                    throw new LegoCheckedException(String.valueOf(446));
                }
                for(String ipAddress : ipAddressList){
                    boolean isExist = false;
                    String[] zoneIpDetails = ipAddress.split("/");
                    String ip = zoneIpDetails[0].trim();
                    int mask = Integer.parseInt(zoneIpDetails[1].trim());
                    for(GloWhiteListIpInfo whiteListIpInfo : bIpList){
                        // The same exact address-and-mask match as the blacklist path, against the
                        // address the white-list entry was added with.
                        if(ip.equals(whiteListIpInfo.getWhitelistIp()) && mask == whiteListIpInfo.getIntMask()){
                            BatchOperation bo = new BatchOperation();
                            bo.setTargetId(whiteListIpInfo.getPkid());
                            bo.setTargetName(aticDevice.getName());
                            batchOpList.add(bo);
                            isExist = true;
                            break;
                        }
                    }
                    if(!isExist){
                        LOGGER.error("device " + deviceIp + " doesnot have ip " + ipAddress);
                        throw new LegoCheckedException(String.valueOf(446));
                    }
                }
            }
            try {
                gloWhiteListService.batchDelGloWhiteList2(batchOpList);
                LOGGER.info("delete IpWhiteList sucess.");
            } catch (LegoCheckedException e) {
                LOGGER.error("delete IpWhiteList is failed. error="+e.getMessage());
                throw new LegoCheckedException(String.valueOf(500));
            }
        }
        deployGlobalBlackWhiteList(aticDeviceList, userInfo.getId());
    }

    /**
     * Calls deploy once per device, with fresh result maps each time. Those maps are only logged,
     * and the real outcome is read afterwards from stored state by checkDeployResult.
     */
    private  void deployGlobalBlackWhiteList(List<AticDevice> aticDeviceList, Long userId){
        for(AticDevice aticDevice : aticDeviceList){
            long deviceId = aticDevice.getMoId();
            String deviceIp = aticDevice.getIpAddress();
            Map<Long, String> deployResult = new HashMap<Long, String>();
            Map<Long, String> errorDetail = new HashMap<Long, String>();
            globalDeployService.deploy(deviceId, userId, deployResult, errorDetail);
            LOGGER.info("doDeploy is success,Object is " + deviceIp+". deployResult="+deployResult.toString());
        }
    }

    /**
     * Returns the chosen list for one device or all the user's anti-DDoS devices as a hand-built
     * JSON string. It needs only query rights and writes no operation log, unlike add and delete.
     */
    @Override
    @POST
    @Path("/blackwhitelist/query")
    @Produces("application/json")
    @Consumes({"application/json"})
    public Response queryGlobalBlackWhiteList(String json) {
        LOGGER.info("in queryGlobalBlackWhiteList, json=" + json);
        HttpServletRequest request = ServletActionContext.getRequest();
        String userName = RestAuthUtil.isLegalToken(request, "aticmgmt/policymgmt/v1/neglobal/blackwhitelist/query");
        String requestMsg = "queryGlobalBlackWhiteList. restful request is json: "+json;
        String url = "null";
        if(null != request){
            url = RestAuthUtil.getRequestURL(request, "aticmgmt/policymgmt/v1/neglobal/blackwhitelist/query");
            requestMsg = "queryGlobalBlackWhiteList. restful request url : " + url + ". json :"+json;
        }
        int responseCode = 200;
        String responseMsg = "query global blackWhiteList succeed";
        if(AticUtil.isNull(userName)){
            return handleResponse(requestMsg, 412, "illegal token.");
        }
        String apiName = "queryGlobalBlackWhiteList";
        if(!VsmUtil.getInstance().acquireApiInvoke(apiName)){
            return handleResponse(requestMsg, 423, "exceed concurrent api call limit.");
        }
        try {
            RestGlobalBlackWhiteInfo globalBlackWhiteInfo = this.checkGlobalBalckWhiteInfo(json);
            IUserService userService = ServiceContext.getInstance().getService("userService", IUserService.class);
            UserInfo userInfo = userService.getUserInfoByName(userName, false);
            this.checkPoerationPermission(userName, false);
            List<AticDevice> aticDeviceList = this.checkPermissionAndGetDevices(userInfo, globalBlackWhiteInfo, false);
            int type = this.getAndCheckType(globalBlackWhiteInfo.getBlackWhiteType());
            StringBuilder resultStr = null;
            if(1 == type){
                resultStr = this.queryGlobalBlackList(aticDeviceList);
            }else{
                resultStr = this.queryGlobalWhiteList(aticDeviceList);
            }
            // resultStr is always set at this point, because getAndCheckType has already limited
            // type to 1 or 2 and each value has a branch.
            LOGGER.info("queryGlobalBlackWhiteList end, resultStr="+resultStr.toString());
            responseMsg =resultStr.toString();
        } catch (LegoCheckedException e) {
            LOGGER.error("LegoCheckedException" + e.getMessage());
            try{
                responseCode = Integer.parseInt(e.getMessage());
                responseMsg = "query Global BlackWhite List error";
            } catch (NumberFormatException e2) {
                responseCode = 500;
                responseMsg = e2.getMessage();
            }
        }finally{
            VsmUtil.getInstance().releaseApiInvoke(apiName);
        }
        return handleResponse(requestMsg, responseCode, responseMsg);
    }

    private StringBuilder queryGlobalWhiteList(List<AticDevice> aticDeviceList) {
        StringBuilder resultStr = new StringBuilder();
        resultStr.append("{\"device_ips\":[");
        boolean isStart = true;
        for (AticDevice aticDevice : aticDeviceList) {
            long deviceId = aticDevice.getMoId();
            List<GloWhiteListInfo> wIpList = gloWhiteListService.queryByDeviceId(deviceId);
            if(!CollectionUtils.isEmpty(wIpList)){
                LOGGER.info("get global whitelist sucess by deviceIp="+aticDevice.getIpAddress()+", wIpList.size="+wIpList.size());
                // isStart puts a comma before every included device except the first. Skipped
                // devices do not change it.
                if(!isStart){
                    resultStr.append(',');
                }
                resultStr.append("{\"device_ip\": \"").append(aticDevice.getIpAddress()).append("\",\"ips\":[");
                int index = 0;
                for(GloWhiteListInfo whiteIpInfo : wIpList){
                    LOGGER.info("get global whitelist index "+index+" whiteIpInfo=" + whiteIpInfo.toString());
                    // Entries are printed from the list rows as their stored IP followed by
                    // getMask, not from the IP rows that add and delete match on.
                    resultStr.append('"').append(whiteIpInfo.getWhitelistIp()).append("/").append(whiteIpInfo.getMask()).append('"');
                    index++;
                    if(index < wIpList.size()){
                        resultStr.append(',');
                    }
                }
                resultStr.append("]}");
                isStart = false;
            }else{
                LOGGER.info("get global whitelist is empty by deviceIp="+aticDevice.getIpAddress()+", deviceId="+deviceId);
            }
        }
        resultStr.append("]}");
        return resultStr;
    }

    /**
     * Mirrors queryGlobalWhiteList over blacklist rows, producing the same JSON shape.
     */
    private StringBuilder queryGlobalBlackList(List<AticDevice> aticDeviceList) {
        StringBuilder resultStr = new StringBuilder();
        resultStr.append("{\"device_ips\":[");
        boolean isStart = true;
        for (AticDevice aticDevice : aticDeviceList) {
            long deviceId = aticDevice.getMoId();
            List<GloBlackListInfo> bIpList = gloBlackListService.queryByDeviceId(deviceId);
            if(!CollectionUtils.isEmpty(bIpList)){
                LOGGER.info("get global blacklist sucess by deviceIp="+aticDevice.getIpAddress()+", bIpList.size="+bIpList.size());
                if(!isStart){
                    resultStr.append(',');
                }
                resultStr.append("{\"device_ip\": \"").append(aticDevice.getIpAddress()).append("\",\"ips\":[");
                int index = 0;
                for(GloBlackListInfo blackIpInfo : bIpList){
                    LOGGER.info("get global blacklist index "+index+" blackIpInfo=" + blackIpInfo.toString());
                    resultStr.append('"').append(blackIpInfo.getBlacklistIp()).append("/").append(blackIpInfo.getMask()).append('"');
                    index++;
                    if(index < bIpList.size()){
                        resultStr.append(',');
                    }
                }
                resultStr.append("]}");
                isStart = false;
            }else{
                LOGGER.info("get global blacklist is empty by deviceIp="+aticDevice.getIpAddress()+", deviceId="+deviceId);
            }
        }
        resultStr.append("]}");
        return resultStr;
    }

    /**
     * These accessors expose the five injected services. Every endpoint uses the services without
     * null checks, so all five setters must have run before the first request.
     */
    public IGloBlackListService getGloBlackListService() {
        return gloBlackListService;
    }

    public void setGloBlackListService(IGloBlackListService gloBlackListService) {
        this.gloBlackListService = gloBlackListService;
    }

    public IGloWhiteListService getGloWhiteListService() {
        return gloWhiteListService;
    }

    public void setGloWhiteListService(IGloWhiteListService gloWhiteListService) {
        this.gloWhiteListService = gloWhiteListService;
    }

    public IAticDeviceService getAticDeviceService() {
        return aticDeviceService;
    }

    public void setAticDeviceService(IAticDeviceService aticDeviceService) {
        this.aticDeviceService = aticDeviceService;
    }

    public IGlobalDeployService getGlobalDeployService() {
        return globalDeployService;
    }

    public void setGlobalDeployService(IGlobalDeployService globalDeployService) {
        this.globalDeployService = globalDeployService;
    }

    public IPermissionService getPermissionService() {
        return permissionService;
    }

    public void setPermissionService(IPermissionService permissionService) {
        this.permissionService = permissionService;
    }
}
