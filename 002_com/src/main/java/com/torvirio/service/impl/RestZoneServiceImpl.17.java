package com.torvirio.service.impl;

import com.fasterxml.jackson.core.type.TypeReference;
import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.permission.service.IPermissionService;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.util.AticUtil;
import com.hs.lego.cbb.user.sdk.service.IUserMgr;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.ddos.service.data.ZoneUdpBlockInfo;
import com.hs.vsm.secservice.sdk.module.ddos.Constant;
import com.hs.vsm.secservice.sdk.module.ddos.form.UdpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceDeployStatusForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneServiceForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyMgrService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneServiceService;
import com.torvirio.model.CommonResult;
import com.torvirio.model.RestUdpPolicyInfo;
import com.torvirio.model.RestfuResult;
import com.torvirio.service.RestZoneService;
import com.torvirio.util.JSONUtil;
import com.torvirio.util.RestAuthUtil;
import com.torvirio.util.RestLogInfo;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.ws.rs.Consumes;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Response;
import org.apache.struts2.ServletActionContext;

@Path("ddos")
public class RestZoneServiceImpl implements RestZoneService {
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_REST);
    private IPermissionService permissionService;

    // Concrete subclass so the generic type is kept for JSON deserialization
    private static class MyTypeReference<T> extends TypeReference<T> {
        public MyTypeReference() {}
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

            paramsMap = (Map<String, String>) JSONUtil.getInstance().fromJSON(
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
}
