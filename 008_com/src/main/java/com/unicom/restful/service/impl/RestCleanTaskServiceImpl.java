/*
 * Serves two POST endpoints under unicom/divert. Each takes a JSON clean-task start or stop
 * request in the form field "Content". Each endpoint checks the token, requires a fixed set of
 * operation ids for any user other than "admin", and parses and validates the request against
 * stored tasks, devices and zones. It then passes an accepted task to the clean-task buffer queue.
 * After a successful parse, the finally block writes a task row and an operation row through the
 * task services. Stop relies on what start stored: the task row, its protect detail JSON and the
 * earlier cleanStart and cleanStop operation rows.
 */
package com.unicom.restful.service.impl;

import com.hs.atic.permission.service.IPermissionService;
import com.hs.atic.sdk.bis.unicom.entity.RestCleanResult;
import com.hs.atic.sdk.bis.unicom.entity.RestCleanStartInfo;
import com.hs.atic.sdk.bis.unicom.entity.RestCleanStartProtectDetailInfo;
import com.hs.atic.sdk.bis.unicom.entity.RestCleanStartTaskInfo;
import com.hs.atic.sdk.bis.unicom.entity.RestCleanStopInfo;
import com.hs.atic.sdk.bis.unicom.entity.RestCleanStopTaskInfo;
import com.hs.atic.sdk.bis.unicom.entity.TaskOperateUnicomEntity;
import com.hs.atic.sdk.bis.unicom.entity.TaskUnicomEntity;
import com.hs.atic.sdk.bis.unicom.service.OperateTaskUnicomService;
import com.hs.atic.sdk.bis.unicom.service.TaskUnicomService;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.vsm.secservice.sdk.unicom.restful.service.CleanTaskBufferService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.torvirio.util.JSONUtil;
import com.torvirio.util.PermissionCheckUtil;
import com.torvirio.util.RestAuthUtil;
import com.torvirio.util.RestUtil;
import com.unicom.restful.service.RestCleanTaskService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.ws.rs.FormParam;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.Response.ResponseBuilder;

import org.apache.commons.lang3.StringUtils;
import org.apache.struts2.ServletActionContext;

/**
 * Both endpoints answer with a RestCleanResult serialized by formatResult. Its errorCode is "0"
 * for success, "1" for a repeated task id and "2" for any other rejection. The HTTP status is 200,
 * 400 (bad data or JSON), 412 (token), 455 (permission) or 500 (queue refused the task).
 */
@Path("unicom/divert")
public class RestCleanTaskServiceImpl implements RestCleanTaskService {
    /**
     * cleanStart.
     */
    private static final String CLEANSTART = "cleanStart";

    /**
     * cleanStop.
     */
    private static final String CLEANSTOP = "cleanStop";

    /**
     * logger
     */
    private Log logger = LogFactory.getInstance(Module.ATIC_UNICOM_SOC);

    /**
     * taskUnicomService
     */
    private TaskUnicomService taskUnicomService;

    /**
     * operateTaskService
     */
    private OperateTaskUnicomService operateTaskService;

    /**
     * aticDeviceService.
     */
    private IAticDeviceService aticDeviceService;

    /**
     * cleanTaskBufferService
     */
    private CleanTaskBufferService cleanTaskBufferService;

    /**
     * zone
     */
    private IZoneService zoneService;

    /**
     * permission service
     */
    private IPermissionService permissionService;

    /**
     * The device and zone permission messages built in the validators both begin with this text.
     * The endpoints test for it to turn those validation failures into 455 instead of 400.
     */
    private static final String PERMISSION_DENIED_MSG = "The current user does not have the resources";


    /**
     * Start the clean task and convert it to a bean for processing.
     * 
     * @param json String
     * @return the unified format of the response
     */
    @Override
    @POST
    @Path("/start")
    @Produces(MediaType.APPLICATION_JSON)
    public Response startCleanTask(@FormParam("Content") String json) {

        // The raw body is logged before any check, so oversized or malformed input also appears in
        // the log.
        logger.info("RestCleanTaskServiceImpl.startCleanTask start to do ...and json is:" + json);
        // initialize the result information.
        ResponseBuilder responseBuilder = Response.ok();
        // The result starts as "true". Every failing branch flips it, and checkCleanStartInfo
        // replaces the whole object. The finally block and formatResult read whichever object is
        // current at that point.
        RestCleanResult cleanTaskResult = new RestCleanResult();
        cleanTaskResult.setStatus("true");

        // log format request url
        HttpServletRequest request = ServletActionContext.getRequest();
        // These defaults apply when no servlet request is bound to the current Struts action
        // context. The log then says the request is null, the operator IP falls back to the
        // loopback literal and the URL to the text "null".
        String requestMsg = "restful request is null. json :" + json;
        String terminalIp = "127.0.0.1";
        String url = "null";
        if (null != request) {
            String uri = "unicom/divert/start";
            url = RestAuthUtil.getRequestURL(request, uri);
            requestMsg = "restful request url : " + url + ". json :" + json;
            terminalIp = request.getRemoteAddr();
        }
        this.logger.info("RestCleanTaskServiceImpl.startCleanTask request information:"
                + requestMsg);

        String responseMsg = "";
        int responseCode = 500;
        // Slot 0 holds the URL and slot 1 the request body. Slot 2 gets "code, message" from
        // whichever branch ends the request, and the array then goes to processOpeLogByTarget.
        String[] detailPara = new String[3];
        detailPara[0] = url;// 请求url
        detailPara[1] = json;// 请求内容
        // Authentication
        String userName = RestAuthUtil.isLegalToken(request,"unicom/divert/start");
        // 认证失败
        if (AticUtil.isNull(userName)) {
            // isLegalToken yields the caller's user name. A null or empty name ends the request
            // with 412 before any parsing, so nothing is written to the task tables.
            responseCode = 412;
            RestUtil.processSysLog(requestMsg, responseCode, "illegal token.");
            cleanTaskResult.setStatus("false");
            cleanTaskResult.setErrorCode("2");
            cleanTaskResult.setMsg("illegal token.");
            responseBuilder = responseBuilder.status(responseCode);
            responseBuilder.entity("illegal token.");
            return this.formatResult(responseBuilder, cleanTaskResult);
        }

        // Only the exact name "admin" skips this check. Any other user must hold all four
        // operation ids, and a null list from the permission service counts as holding none.
        boolean isAdmin = "admin".equals(userName);
        if (!isAdmin) {
            // authorized to certify
            List<Long> operationIds = permissionService.queryUserOperationId(userName);
            // the user needs every one of these operation ids
            if (operationIds == null
                    || !operationIds.contains(2222L)
                    || !operationIds.contains(2225L)
                    || !operationIds.contains(2423L)
                    || !operationIds.contains(2202L)) {
                // This branch returns before the try block, so as with the token failure no task
                // or operation row is saved.
                responseMsg = "current user can not start clean task";
                responseCode = 455;
                RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
                detailPara[2] = responseCode + ", " + responseMsg;
                String[] params =
                        {terminalIp, userName, "atic.restful.create.divert.StartUnicomCleanTask",
                                "atic.restful.unicom.task"};
                RestUtil.processOpeLogByTarget(detailPara, responseCode, params, true);
                responseBuilder = responseBuilder.status(responseCode);
                responseBuilder.entity(responseMsg);
                cleanTaskResult.setStatus("false");
                cleanTaskResult.setErrorCode("2");
                cleanTaskResult.setMsg(responseMsg);
                return this.formatResult(responseBuilder, cleanTaskResult);
            }
        }

        // This stays null unless JSON parsing succeeds. The finally block uses it as the signal
        // that there is a request worth recording.
        RestCleanStartInfo restCleanStartInfo = null;
        try {
            // format from json to java bean
            if (checkJson(json)) {
                // checkCleanStartInfo returns a new result that replaces the optimistic one. If
                // fromJSON throws IOException, the check is skipped and the catch block answers
                // instead.
                restCleanStartInfo =
                        JSONUtil.getInstance().fromJSON(json,
                                RestCleanStartInfo.class);
                // check parameters
                cleanTaskResult = this.checkCleanStartInfo(restCleanStartInfo, userName);

            } else {
                // check parameters fail
                cleanTaskResult.setStatus("false");
                // An oversized body never reaches the parser, so restCleanStartInfo stays null.
                // The branch below then answers 400 and the finally block saves nothing.
                cleanTaskResult.setErrorCode("2");
                cleanTaskResult.setMsg("the parameters of json is more than 10000.");
                logger.warn("the parameters of json is more than 10000.");
            }

            // when check successful and add to RestCleanTaskInfo to the start queue.
            if ("true".equals(cleanTaskResult.getStatus())) {
                // Only a fully validated request is queued. The conversion also stamps the
                // authenticated user name and the terminal IP on the queued task.
                RestCleanStartTaskInfo taskInfo =
                        RestCleanStartTaskInfo.convertRestCleanStartInfo(restCleanStartInfo,
                                userName, terminalIp);
                // The buffer's boolean decides between 200 and 500. A refused offer still leaves a
                // failed task row and operation row, because the finally block runs for it too.
                boolean flag = this.cleanTaskBufferService.offerCleanStartTask(taskInfo);

                if (flag) {
                    responseMsg = "RestCleanStartTaskInfo add to startQueue success";
                    responseCode = 200;
                    RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
                    detailPara[2] = responseCode + ", " + responseMsg;
                    String[] params =
                            {terminalIp, userName,
                                    "atic.restful.create.divert.StartUnicomCleanTask",
                                    "atic.restful.unicom.task"};
                    RestUtil.processOpeLogByTarget(detailPara, responseCode, params, true);
                    responseBuilder = responseBuilder.status(responseCode);
                    // The validator left errorCode "0" with the message "check success!". Success
                    // clears the message, so clients see an empty msg.
                    cleanTaskResult.setErrorCode("0");
                    cleanTaskResult.setMsg("");
                    this.logger.info("RestCleanStartTaskInfo add to startQueue success!");
                } else {
                    responseMsg = "RestCleanStartTaskInfo add to startQueue failure";
                    responseCode = 500;
                    RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
                    detailPara[2] = responseCode + ", " + responseMsg;
                    String[] params =
                            {terminalIp, userName,
                                    "atic.restful.create.divert.StartUnicomCleanTask",
                                    "atic.restful.unicom.task"};
                    RestUtil.processOpeLogByTarget(detailPara, responseCode, params, true);
                    this.logger.info("RestCleanStartTaskInfo add to startQueue failure!");
                    responseBuilder = responseBuilder.status(responseCode);
                    cleanTaskResult.setStatus("false");
                    cleanTaskResult.setErrorCode("2");
                    cleanTaskResult.setMsg("RestCleanStartTaskInfo add to startQueue failure");
                }
            } else {
                // Validation failures map to 400 unless the message contains
                // PERMISSION_DENIED_MSG. For example, "The current user does not have the
                // resources for zone." contains the prefix and gives 455, while "task_id value is
                // illegal!" stays 400.
                responseMsg = cleanTaskResult.getMsg();
                responseCode = 400;
                if (responseMsg.contains(PERMISSION_DENIED_MSG)) {
                    responseCode = 455;
                }
                RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
                detailPara[2] = responseCode + ", " + responseMsg;
                String[] params =
                        {terminalIp, userName, "atic.restful.create.divert.StartUnicomCleanTask",
                                "atic.restful.unicom.task"};
                RestUtil.processOpeLogByTarget(detailPara, responseCode, params, true);
                responseBuilder = responseBuilder.status(responseCode);
                this.logger.info("RestCleanStartTaskInfo add to data is not correct!");
            }

        } catch (IOException e) {
            // fromJSON threw before the assignment finished, so restCleanStartInfo is still null
            // and the finally block records nothing for malformed JSON.
            responseMsg = "json format error";
            responseCode = 400;
            RestUtil.processSysLog(requestMsg, responseCode, "convert the format from java to pojo bean failed.",
                    e);
            this.logger.error("RestCleanTaskServiceImpl.startCleanTask request json format error");
            detailPara[2] = responseCode + ", " + responseMsg;
            String[] params =
                    {terminalIp, userName, "atic.restful.create.divert.StartUnicomCleanTask",
                            "atic.restful.unicom.task"};
            RestUtil.processOpeLogByTarget(detailPara, responseCode, params, true);
            responseBuilder = responseBuilder.status(responseCode);
            cleanTaskResult.setStatus("false");
            cleanTaskResult.setErrorCode("2");
            cleanTaskResult.setMsg("json format error");
        } finally {
            // format the result
            this.logger.info("RestCleanTaskServiceImpl.startCleanTask response information:[status:"
                    + cleanTaskResult.getStatus() + ",errorCode:" + cleanTaskResult.getErrorCode()
                    + ",msg:" + cleanTaskResult.getMsg() + "]");

            // 将cleanStart方法传递进来的信息记录到数据库
            if (null != restCleanStartInfo) {
                // This runs for every parsed request, accepted or rejected. Each one therefore
                // leaves a cleanStart operation row and a task row whose status reflects the
                // outcome.
                TaskUnicomEntity taskEntity = this.convert2TaskUnicomEntity(restCleanStartInfo);
                TaskOperateUnicomEntity taskOperateEntity =
                        this.convert2TaskOperateUnicomEntity(restCleanStartInfo);
                boolean ipv4 = false;
                String protectIps = taskEntity.getProtectIps();
                List<String> protectIpList = new ArrayList<String>();
                if (protectIps != null) {
                    protectIps = protectIps.substring(1, protectIps.lastIndexOf("]"));
                    protectIpList = Arrays.asList(protectIps.split(","));
                }
                List<String> cleanTypes = new ArrayList<String>();
                // Only these two clean types yield next hops here. Details with an empty or other
                // type are skipped, which matches the validator: it skips an empty type and
                // rejects any other value.
                cleanTypes.add("JYQX");
                cleanTypes.add("JMDQX");
                List<String> nexthopList = new ArrayList<String>();
                List<RestCleanStartProtectDetailInfo> protectDetailInfos =
                        restCleanStartInfo.getProtectDetail();
                if (protectDetailInfos == null) {
                    protectDetailInfos = new ArrayList<RestCleanStartProtectDetailInfo>();
                }
                // One next-hop lookup runs per detail, device IP and protect IP, and the address
                // family of the protect IP selects IPv4 or IPv6. For example, one JYQX detail with
                // two devices and two protect prefixes makes four lookups. A next hop shared by
                // both devices is kept once, because of the contains test.
                for (int i = 0; i < protectDetailInfos.size(); i++) {
                    RestCleanStartProtectDetailInfo protectDetailInfo = protectDetailInfos.get(i);
                    String cleanType = protectDetailInfo.getCleanType();
                    List<String> deviceIps = protectDetailInfo.getDeviceIPs();
                    if (cleanType != null && !"".equals(cleanType) && cleanTypes.contains(cleanType)
                            && deviceIps != null) {
                        for (String deviceIp : deviceIps) {
                            for (String protectIp : protectIpList) {
                                String[] zoneIpDetails = protectIp.split("/");
                                ipv4 = IPUtil.isIpv4(zoneIpDetails[0].trim());
                                String nextHopip =
                                        aticDeviceService.getNexthopIpByDeviceIpAndCleanType(
                                                deviceIp, cleanType, ipv4);
                                if (nextHopip != null 
                                        && !"".equals(nextHopip)
                                        && !nexthopList.contains(nextHopip)) {
                                    nexthopList.add(nextHopip);
                                }
                            }
                        }
                    }
                }
                // If no lookup returns a non-empty value, for example when every detail has an
                // empty clean type, nextHop is left unset. Otherwise the distinct next hops are
                // stored comma-joined in lookup order.
                if (!nexthopList.isEmpty()) {
                    String nextHops = StringUtils.join(nexthopList.toArray(), ",");
                    logger.info("RestCleanTaskServiceImpl.startCleanTask nextHops :" + nextHops);
                    taskEntity.setNextHop(nextHops);
                }
                // 清洗任务状态为成功
                if ("true".equals(cleanTaskResult.getStatus())) {
                    // A success marks both rows with status 0. Any failure below marks them with
                    // status 1, on the string field of the task and the int field of the
                    // operation.
                    taskEntity.setStatus("0");
                    taskOperateEntity.setStatus(0);
                } else {
                    // 清洗任务状态为失败 code=1 表示 task_id 重复下发
                    if ("1".equals(cleanTaskResult.getErrorCode())) {
                        // 数据库单元存在respId=1的数据，只需要修改 status即可
                        taskEntity = this.taskUnicomService.getTaskUnicomById(restCleanStartInfo.getTaskId());
                    }
                    // 表中没有存在respId=1的数据，需要重新写入数据库
                    if (null == taskEntity) {
                        // Only the resend branch can leave taskEntity null, when the lookup by id
                        // finds no row. An empty entity with just status "1" is then saved.
                        taskEntity = new TaskUnicomEntity();
                    }
                    // For a resend (errorCode "1"), the stored row replaces the freshly converted
                    // one. Its original fields are kept and only its status becomes "1", so the
                    // next hops computed above are not applied to it.
                    taskEntity.setStatus("1");
                    taskOperateEntity.setStatus(1);
                }
                // The string code chosen by the branch that ran ("0", "1" or "2" on the paths
                // above) is stored as an int, and the message goes to the operation's detail
                // column.
                taskOperateEntity.setErrorCode(Integer.parseInt(cleanTaskResult.getErrorCode()));
                taskOperateEntity.setDetail(cleanTaskResult.getMsg());
                // The task row is saved first, then the cleanStart operation row built by
                // convert2TaskOperateUnicomEntity.
                this.taskUnicomService.saveTaskUnicom(taskEntity);
                logger.info("RestCleanTaskServiceImpl.startCleanTask save TaskUnicomEntity success!");
                this.operateTaskService.saveOperateTaskUnicom(taskOperateEntity);
                logger.info("RestCleanTaskServiceImpl.startCleanTask save TaskOperateUnicomEntity success!");
            }
        }
        // formatResult puts the JSON form of the result in the body and keeps the status already
        // set on the builder.
        return this.formatResult(responseBuilder, cleanTaskResult);
    }


    /**
     * Accepts null, or any body whose trimmed length is at most 10000 characters. For example,
     * 10001 non-blank characters are rejected, while 10000 characters wrapped in spaces pass
     * because the spaces are trimmed before counting.
     */
    private boolean checkJson(String json) {
        if (null != json && json.trim().length() > 10000) {
            return false;
        }
        return true;
    }
    
    /**
     * Stop the clean task and convert it to a bean for processing.
     * 
     * @param json String
     * @return the unified format of the response.
     */
    @Override
    @POST
    @Path("/stop")
    @Produces(MediaType.APPLICATION_JSON)
    public Response stopCleanTask(@FormParam("Content") String json) {

        // This mirrors startCleanTask for the stop path, with its own operation ids, no length
        // check on the body and the same logging of each outcome.
        logger.info("RestCleanTaskServiceImpl.stopCleanTask start to do ...and json is:" + json);
        // initialize the result information.
        ResponseBuilder responseBuilder = Response.ok();
        RestCleanResult cleanTaskResult = new RestCleanResult();
        cleanTaskResult.setStatus("true");

        // log format request url
        HttpServletRequest request = ServletActionContext.getRequest();
        String requestMsg = "restful request is null. json :" + json;
        String terminalIp = "127.0.0.1";
        String url = "null";
        if (null != request) {
            String uri = "unicom/divert/stop";
            url = RestAuthUtil.getRequestURL(request, uri);
            requestMsg = "restful request url : " + url + ". json :" + json;
            terminalIp = request.getRemoteAddr();
        }
        this.logger.info("RestCleanTaskServiceImpl.stopCleanTask request information:"
                + requestMsg);

        String responseMsg = "";
        int responseCode = 500;
        String[] detailPara = new String[3];
        detailPara[0] = url;// 请求url
        detailPara[1] = json;// 请求内容
        // Authentication
        String userName = RestAuthUtil.isLegalToken(request,"unicom/divert/stop");

        // 认证失败
        if (AticUtil.isNull(userName)) {
            // A bad token returns 412 before parsing, so no stored task row is touched.
            responseCode = 412;
            RestUtil.processSysLog(requestMsg, responseCode, "illegal token.");
            cleanTaskResult.setStatus("false");
            cleanTaskResult.setErrorCode("2");
            cleanTaskResult.setMsg("illegal token");
            responseBuilder = responseBuilder.status(responseCode);
            responseBuilder.entity("illegal token.");
            return this.formatResult(responseBuilder, cleanTaskResult);
        }

        // isAdmin is also passed to checkCleanStopInfo. There it skips the zone and device
        // permission checks on the protect detail stored with the task.
        boolean isAdmin = "admin".equals(userName);
        if (!isAdmin) {
            // authorized to certify
            List<Long> operationIds = permissionService.queryUserOperationId(userName);
            // the user needs every one of these operation ids
            if (operationIds == null
                    || !operationIds.contains(2226L)
                    || !operationIds.contains(2223L)
                    || !operationIds.contains(2423L)
                    || !operationIds.contains(2202L)) {
                // The user must hold all four stop ids; a null list fails. The early return means
                // nothing is written to the task tables.
                responseMsg = "current user can not stop clean task";
                responseCode = 455;
                RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
                detailPara[2] = responseCode + "," + responseMsg;
                String[] params =
                        {terminalIp, userName, "atic.restful.create.divert.StopUnicomCleanTask",
                                "atic.restful.unicom.task"};
                RestUtil.processOpeLogByTarget(detailPara, responseCode, params, true);
                responseBuilder = responseBuilder.status(responseCode);
                responseBuilder.entity("current user can not stop clean task");
                cleanTaskResult.setStatus("false");
                cleanTaskResult.setErrorCode("2");
                cleanTaskResult.setMsg(responseMsg);
                return this.formatResult(responseBuilder, cleanTaskResult);
            }
        }

        // This is null until parsing succeeds. The finally block needs it and a stored task row
        // for its id before it writes anything.
        RestCleanStopInfo restCleanStopInfo = null;
        try {
            // format from json to java bean
            restCleanStopInfo =
                    JSONUtil.getInstance().fromJSON(json,
                            RestCleanStopInfo.class);
            // check parameters
            cleanTaskResult = this.checkCleanStopInfo(restCleanStopInfo, isAdmin, userName);
            // when check correct add to RestCleanStopTaskInfo to the stop queue.
            if ("true".equals(cleanTaskResult.getStatus())) {
                // A validated stop request is converted with the user name and terminal IP and
                // offered to the stop queue. The returned boolean picks 200 or 500.
                RestCleanStopTaskInfo taskInfo =
                        RestCleanStopTaskInfo.convertRestCleanStopInfo(restCleanStopInfo,
                                userName, terminalIp);
                boolean flag = this.cleanTaskBufferService.offerCleanStopTask(taskInfo);

                if (flag) {
                    responseMsg = "RestCleanStopTaskInfo add to stopQueue success";
                    responseCode = 200;
                    RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
                    detailPara[2] = responseCode + "," + responseMsg;
                    String[] params =
                            {terminalIp, userName, "atic.restful.create.divert.StopUnicomCleanTask",
                                    "atic.restful.unicom.task"};
                    RestUtil.processOpeLogByTarget(detailPara, responseCode, params, true);
                    responseBuilder = responseBuilder.status(responseCode);
                    cleanTaskResult.setErrorCode("0");
                    cleanTaskResult.setMsg("");
                    this.logger.info("RestCleanStopTaskInfo add to stopQueue success!");
                } else {
                    responseMsg = "RestCleanStopTaskInfo add to stopQueue failure";
                    responseCode = 500;
                    RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
                    detailPara[2] = responseCode + "," + responseMsg;
                    String[] params =
                            {terminalIp, userName, "atic.restful.create.divert.StopUnicomCleanTask",
                                    "atic.restful.unicom.task"};
                    RestUtil.processOpeLogByTarget(detailPara, responseCode, params, true);
                    responseBuilder = responseBuilder.status(responseCode);
                    cleanTaskResult.setStatus("false");
                    cleanTaskResult.setErrorCode("2");
                    cleanTaskResult.setMsg(responseMsg);
                    this.logger.info("RestCleanStopTaskInfo add to stopQueue failure!");
                }
            } else {
                // The same mapping as start applies: 455 when the message carries the shared
                // permission prefix, otherwise 400. A repeated stop (errorCode "1") is answered
                // with 400.
                responseMsg = cleanTaskResult.getMsg();
                responseCode = 400;
                if (responseMsg.contains(PERMISSION_DENIED_MSG)) {
                    responseCode = 455;
                }
                RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
                detailPara[2] = responseCode + "," + responseMsg;
                String[] params =
                        {terminalIp, userName, "atic.restful.create.divert.StopUnicomCleanTask",
                                "atic.restful.unicom.task"};
                RestUtil.processOpeLogByTarget(detailPara, responseCode, params, true);
                responseBuilder = responseBuilder.status(responseCode);
                this.logger.info("RestCleanStopTaskInfo add to data is not correct, responseMsg = "
                        + responseMsg);
            }
        } catch (IOException e) {
            // A malformed body leaves restCleanStopInfo null, so the stored task keeps its status.
            responseMsg = "json format error";
            responseCode = 400;
            RestUtil.processSysLog(requestMsg, responseCode, "convert the format from java to pojo bean failed.",
                    e);
            this.logger.error("RestCleanTaskServiceImpl.stopCleanTask request json format error");
            detailPara[2] = responseCode + "," + responseMsg;
            String[] params =
                    {terminalIp, userName, "atic.restful.create.divert.StopUnicomCleanTask",
                            "atic.restful.unicom.task"};
            RestUtil.processOpeLogByTarget(detailPara, responseCode, params, true);
            responseBuilder = responseBuilder.status(responseCode);
            cleanTaskResult.setStatus("false");
            cleanTaskResult.setErrorCode("2");
            cleanTaskResult.setMsg("json format error");
        } finally {
            // format the result
            this.logger.info("RestCleanTaskServiceImpl.stopCleanTask response information:[status:"
                    + cleanTaskResult.getStatus() + ",errorCode:" + cleanTaskResult.getErrorCode()
                    + ",msg:" + cleanTaskResult.getMsg() + "]");

            // 将stop方法传递进来的数据写入到数据库中
            if (restCleanStopInfo != null) {
                // Unlike start, stop never creates a task row. It updates the row already stored
                // for this id and writes nothing when no such row exists, for example on a stop
                // for an unknown id.
                TaskUnicomEntity taskEntity =
                        this.taskUnicomService.getTaskUnicomById(restCleanStopInfo.getTaskId());
                if (taskEntity != null) {
                    TaskOperateUnicomEntity taskOperateEntity =
                            this.convert2TaskOperateUnicomEntity(taskEntity);
                    if ("true".equals(cleanTaskResult.getStatus())) {
                        // The stored task's status follows the latest stop request. A rejected
                        // stop sets it to "1" even if the earlier start succeeded, and an accepted
                        // stop sets it to "0".
                        taskEntity.setStatus("0");
                        taskOperateEntity.setStatus(0);
                    } else {
                        taskEntity.setStatus("1");
                        taskOperateEntity.setStatus(1);
                    }
                    // The overload built from a stored task sets no command, so cleanStop is set
                    // here. checkCleanStopInfo reads these rows back when it detects repeated
                    // stops.
                    taskOperateEntity.setCommand(RestCleanTaskServiceImpl.CLEANSTOP);
                    taskOperateEntity.setErrorCode(Integer.parseInt(cleanTaskResult.getErrorCode()));
                    taskOperateEntity.setDetail(cleanTaskResult.getMsg());
                    this.taskUnicomService.saveTaskUnicom(taskEntity);
                    logger.info("RestCleanTaskServiceImpl.stopCleanTask update TaskUnicomEntity success!");
                    this.operateTaskService.saveOperateTaskUnicom(taskOperateEntity);
                    logger.info("RestCleanTaskServiceImpl.stopCleanTask create TaskOperateUnicomEntity success!");
                }
            }
        }
        return this.formatResult(responseBuilder, cleanTaskResult);
    }

    /**
     * Check the RestCleanStartInfo.
     * 
     * @param restCleanTaskInfo RestCleanStartInfo
     * @return RestCleanResult
     */
    private RestCleanResult checkCleanStartInfo(RestCleanStartInfo restCleanTaskInfo, String userName) {
        // Checks run in a fixed order and the first failure returns. The order is: task id, not
        // already stored, command, protect IPs, then protect_detail, then per detail device IPs,
        // device permission, device type, strategy name, zone permission, zone, clean type and
        // next hops, and last the distinct device IP count. Only the stored-task case uses
        // errorCode "1"; every other failure uses "2".
        String taskId = restCleanTaskInfo.getTaskId();
        this.logger.info("task_id:" + taskId + " begin check!");
        // check result bean
        RestCleanResult cleanResult = new RestCleanResult();
        cleanResult.setStatus("true");

        // check the task id
        if (taskId == null || "".equals(taskId) || !this.validateTaskId(taskId)) {
            // The id must be present and pass validateTaskId, so text such as "12a" or "-3" fails
            // here with code "2".
            cleanResult.setStatus("false");
            cleanResult.setErrorCode("2");
            cleanResult.setMsg("task_id value is illegal!");
            logger.warn("task_id value is illegal!");
            return cleanResult;
        }

        // An existing row means this id was already sent. Code "1" tells startCleanTask to update
        // that row instead of writing the converted one.
        TaskUnicomEntity taskEntity = this.taskUnicomService.getTaskUnicomById(taskId);

        if (taskEntity != null) {
            // task already exists means resend.
            cleanResult.setStatus("false");
            cleanResult.setErrorCode("1");
            cleanResult.setMsg("task_id:" + taskId + " is resend!");
            logger.warn("task_id:" + taskId + " is resend!");
            return cleanResult;
        }

        // check command format
        String command = restCleanTaskInfo.getCommand();
        if (command == null || "".equals(command)) {
            cleanResult.setStatus("false");
            cleanResult.setErrorCode("2");
            cleanResult.setMsg("command is null!");
            logger.warn("command is null!");
            return cleanResult;
        }
        // The command must equal "cleanStart" exactly, case included.
        if (!RestCleanTaskServiceImpl.CLEANSTART.equals(command)) {
            cleanResult.setStatus("false");
            cleanResult.setErrorCode("2");
            cleanResult.setMsg("command is error!");
            logger.warn("command is error!");
            return cleanResult;
        }

        // check protect_ip format
        List<String> protectIPs = restCleanTaskInfo.getProtectIPs();
        // Between 1 and 100 protect IPs are required, each in address/mask form.
        if (protectIPs == null || protectIPs.isEmpty()) {
            cleanResult.setStatus("false");
            cleanResult.setErrorCode("2");
            cleanResult.setMsg("protect_ips is null!");
            logger.warn("protect_ips is null !");
            return cleanResult;
        }
        if (protectIPs.size() > 100) {
            cleanResult.setStatus("false");
            cleanResult.setErrorCode("2");
            cleanResult.setMsg("protect_ips number more than 100!");
            logger.warn("protect_ips number more than 100!");
            return cleanResult;
        }
        boolean flag = true;
        for (String ip : protectIPs) {
            // checkIpMark requires a '/' and an address and mask that IPUtil.getSubnetRange
            // accepts. The first bad entry rejects the whole request.
            flag = this.checkIpMark(ip);
            if (!flag) {
                cleanResult.setStatus("false");
                cleanResult.setErrorCode("2");
                cleanResult.setMsg("protect_ips format error!");
                logger.warn("protect_ips format error !");
                return cleanResult;
            }
            String[] split = ip.split("/");
            if (IPUtil.isIpv4(split[0])) {
                if (!(8 <= Integer.parseInt(split[1]) && 32 >= Integer.parseInt(split[1]))) {
                    cleanResult.setStatus("false");
                    cleanResult.setErrorCode("2");
                    cleanResult.setMsg("protect_ips mask must be a number ranging from 8 to 32 "
                            + "while inputing IPv4 address.");
                    logger.warn("protect_ips mask must be a number ranging from 8 to 32 "
                            + "while inputing IPv4 address. ip : " + ip);
                    return cleanResult;
                }
            } else {
                if (!(8 <= Integer.parseInt(split[1]) && 128 >= Integer.parseInt(split[1]))) {
                    cleanResult.setStatus("false");
                    cleanResult.setErrorCode("2");
                    cleanResult.setMsg("protect_ips mask must be a number ranging from 8 to 128 "
                            + "while inputing IPv6 address.");
                    logger.warn("protect_ips mask must be a number ranging from 8 to 128 "
                            + "while inputing IPv6 address. ip : " + ip);
                    return cleanResult;
                }
            }
        }

        // check protect_detail exist
        List<RestCleanStartProtectDetailInfo> protectDetailInfos =
                restCleanTaskInfo.getProtectDetail();
        // Only null is rejected. An empty list passes, the loop below then does nothing and the
        // request can succeed with no details.
        if (null == protectDetailInfos) {
            cleanResult.setStatus("false");
            cleanResult.setErrorCode("2");
            cleanResult.setMsg("protect_detail is null!");
            logger.warn("protect_detail is null!");
            return cleanResult;
        }

        // Device IPs are collected across all details without duplicates. The limit of 100 is
        // tested only after the loop, so any per-detail failure is reported first.
        Set<String> deviceIPNumber = new HashSet<String>();
        // check for protectDetail details one by one
        for (int i = 0; i < protectDetailInfos.size(); i++) {
            RestCleanStartProtectDetailInfo protectDetailInfo = protectDetailInfos.get(i);

            // check deviceIP format
            List<String> deviceIPs = protectDetailInfo.getDeviceIPs();
            if (deviceIPs == null || deviceIPs.isEmpty()) {
                cleanResult.setStatus("false");
                cleanResult.setErrorCode("2");
                cleanResult.setMsg("device_ips is null!");
                logger.warn("device_ips is null!");
                return cleanResult;
            }

            // Permission is checked for the detail's whole device list before each IP's format. A
            // user without the devices is therefore rejected even when the IPs are malformed.
            Response response = PermissionCheckUtil.checkPermissionByDeviceIp(userName, deviceIPs);
            if (200 != response.getStatus()) {
                cleanResult.setStatus("false");
                cleanResult.setErrorCode("2");
                cleanResult.setMsg("The current user does not have the resources for devices.");
                logger.warn("The current user does not have the resources for devices.");
                return cleanResult;
            }

            AticDevice device = null;
            for (String ip : deviceIPs) {
                flag = this.checkIp(ip);
                if (!flag) {
                    cleanResult.setStatus("false");
                    cleanResult.setErrorCode("2");
                    cleanResult.setMsg("device_ips format error!");
                    logger.warn("device_ips format error!");
                    return cleanResult;
                }
                // Each device IP must be a valid IPv4 or IPv6 literal and must match a known
                // device.
                device = this.aticDeviceService.getDeviceByIp(ip);
                if (device == null) {
                    cleanResult.setStatus("false");
                    cleanResult.setErrorCode("2");
                    cleanResult.setMsg("device_ips: " + ip + " device not exist!");
                    logger.warn("device_ips: " + ip + " device not exist!");
                    return cleanResult;
                } else if (device.getDdosType() != 0 && device.getDdosType() != 2) {
                    cleanResult.setStatus("false");
                    cleanResult.setErrorCode("2");
                    cleanResult.setMsg("device_ips: " + ip + " device not clean device!");
                    logger.warn("device_ips: " + ip + " device not clean device!");
                    return cleanResult;
                } else {
                    this.logger.info("device_ips: " + ip + " device is clean device!");
                }
            }

            deviceIPNumber.addAll(deviceIPs);

            // check strategy_name format
            String strategyName = protectDetailInfo.getStrategyName();

            // The name must start with a letter, continue with word characters, and be at most 32
            // long. The exact names "default", "null" and "admin", and any name beginning with
            // lowercase "sig", are refused. For example, "zone_01" and "Default" pass, while
            // "1zone", "signal" and "my-zone" fail.
            if (strategyName == null
                    || "".equals(strategyName)
                    || !strategyName.matches("^(?!default$)(?!null$)"
                            + "(?!sig.*$)(?!admin$)[a-zA-Z]{1}\\w*$")
                    || strategyName.length() > 32) {
                cleanResult.setStatus("false");
                cleanResult.setErrorCode("2");
                cleanResult.setMsg("strategy_name is illegal!");
                logger.warn("strategy_name is illegal!");
                return cleanResult;
            }

            // Zone permission is checked by name before the zone is looked up. An unauthorized
            // user thus gets the permission message even for a zone that does not exist.
            response = PermissionCheckUtil.checkPermissionByZoneName(userName, strategyName);
            if (200 != response.getStatus()) {
                cleanResult.setStatus("false");
                cleanResult.setErrorCode("2");
                cleanResult.setMsg("The current user does not have the resources for zone.");
                logger.warn("The current user does not have the resources for zone.");
                return cleanResult;
            }

            // 查询策略是否存在。(1.根据策略名称判断策略存在，策略名称唯一)
            ZoneInfoForm zoneInfo = this.zoneService.getZoneByName(strategyName);
            // The strategy must exist as a zone. A zone of type 1 is refused as the default zone.
            if (zoneInfo == null) {
                cleanResult.setStatus("false");
                cleanResult.setErrorCode("2");
                cleanResult.setMsg("strategy_name:" + strategyName + " not exist!");
                logger.warn("strategy_name:" + strategyName + " not exist!");
                return cleanResult;
            } else if (zoneInfo.getZoneType() == 1) {
                cleanResult.setStatus("false");
                cleanResult.setErrorCode("2");
                cleanResult.setMsg("strategy_name:" + strategyName 
                        + " is default zone, not supported ip!");
                logger.warn("strategy_name:" + strategyName
                        + " is default zone, not supported ip!");
                return cleanResult;
            }

            // protect_ips截取掩码  获取nextHop时使用
            String cleanType = protectDetailInfo.getCleanType();
            // The address family of each protect IP decides whether an IPv4 or an IPv6 next hop is
            // required. Every device in the detail must have one for every protect IP.
            boolean ipv4 = false;
            for (String protectIP : protectIPs) {
                String[] zoneIpDetails = protectIP.split("/");
                ipv4 = IPUtil.isIpv4(zoneIpDetails[0]);

                // an empty cleanType skips the nexthop check
                if (cleanType == null || "".equals(cleanType)) {
                    // An empty clean type skips both the type check and the next-hop check for
                    // this detail.
                    continue;
                }
                // Any value other than "JYQX" or "JMDQX" is rejected. The check sits inside the
                // loop but fires on its first pass, since the protect IP list is not empty.
                if (!("JYQX".equals(cleanType) || "JMDQX".equals(cleanType))) {
                    cleanResult.setStatus("false");
                    cleanResult.setErrorCode("2");
                    cleanResult.setMsg("clean_type format error!");
                    logger.warn("clean_type format error!");
                    return cleanResult;
                }
                // 检查deviceIp和cleanType是否能拿到nexthop
                for (String ip : deviceIPs) {
                    // The first device lacking a next hop for this clean type and family fails the
                    // request.
                    String nextHop =
                            this.aticDeviceService
                                    .getNexthopIpByDeviceIpAndCleanType(ip, cleanType, ipv4);
                    if (nextHop == null || "".equals(nextHop)) {
                        cleanResult.setStatus("false");
                        cleanResult.setErrorCode("2");
                        // 针对四种不同情景id
                        StringBuffer message = new StringBuffer();
                        message.append("device_ips: " + ip);
                        if ("JYQX".equals(cleanType)) {
                            message.append(" JYQX ");
                        } else {
                            message.append(" JMDQX ");
                        }
                        if (ipv4) {
                            message.append(" nexthop ipv4 address not exist!");
                        } else {
                            message.append(" nexthop ipv6 address not exist!");
                        }
                        cleanResult.setMsg(message.toString());
                        logger.warn("device_ips: " + ip + " nexthop not exist!");
                        return cleanResult;
                    }

                }
            }
        }

        // The limit counts distinct device IPs across all details. For example, two details both
        // listing the same 60 devices count as 60 and pass.
        if (deviceIPNumber.size() > 100) {
            cleanResult.setStatus("false");
            cleanResult.setErrorCode("2");
            cleanResult.setMsg("device_ips number more than 100!");
            logger.warn("device_ips number more than 100!");
            return cleanResult;
        }

        // On success the code becomes "0" and the message "check success!". startCleanTask later
        // clears that message.
        if ("true".equals(cleanResult.getStatus())) {
            cleanResult.setErrorCode("0");
            cleanResult.setMsg("check success!");
            this.logger.info("task_id:" + taskId + "  is ok!");
        }
        return cleanResult;
    }

    /**
     * Check if task id is legal.
     * 
     * @param taskId String
     * @return boolean
     */
    private boolean validateTaskId(String taskId) {
        // The id must parse as a long and be non-negative. For example, "0" and "42" pass, while
        // "-1", "4.2", "" and "9223372036854775808" (one past Long.MAX_VALUE) fail; parse errors
        // are caught and return false.
        long id = 0;
        try {
            id = Long.parseLong(taskId);
        } catch (NumberFormatException e) {
            return false;
        }
        if (id < 0) {
            return false;
        }

        return true;
    }

    /**
     * Check the parameters of the RestCleanStopInfo.
     * 
     * @param restCleanStopInfo RestCleanStopInfo
     * @return RestCleanResult
     */
    private RestCleanResult checkCleanStopInfo(
            RestCleanStopInfo restCleanStopInfo,
            boolean isAdmin, String userName) {
        // check result bean
        RestCleanResult cleanResult = new RestCleanResult();
        // Stop checks also return on the first failure. The order is: valid id, stored task,
        // command "cleanStop", no earlier successful stop, a successful start if any start was
        // recorded, then for non-admins the permissions on the stored zones and devices.
        cleanResult.setStatus("true");

        String taskId = restCleanStopInfo.getTaskId();
        // A null, empty, non-numeric or negative id skips every check and falls to the else branch
        // at the end.
        if (taskId != null && !"".equals(taskId) && this.validateTaskId(taskId)) {
            TaskUnicomEntity taskEntity = this.taskUnicomService.getTaskUnicomById(taskId);

            // A stop is only accepted for a task already stored by a start, including a rejected
            // start, since start saves a row for those too.
            if (null == taskEntity) {
                cleanResult.setStatus("false");
                cleanResult.setErrorCode("2");
                cleanResult.setMsg("task_id is not exist!");
                return cleanResult;
            }

            // check command format
            String command = restCleanStopInfo.getCommand();
            if (command == null || "".equals(command)) {
                cleanResult.setStatus("false");
                cleanResult.setErrorCode("2");
                cleanResult.setMsg("command is null!");
                logger.warn("command is null!");
                return cleanResult;
            }
            // The command must equal "cleanStop" exactly.
            if (!RestCleanTaskServiceImpl.CLEANSTOP.equals(command)) {
                cleanResult.setStatus("false");
                cleanResult.setErrorCode("2");
                cleanResult.setMsg("command is error!");
                logger.warn("command is error!");
                return cleanResult;
            }

            // check the task state and operate stop operation table
            // whether the same task number has been sent repeatedly
            List<TaskOperateUnicomEntity> taskOperateEntitys =
                    this.operateTaskService.getOperateTaskUnicom(RestCleanTaskServiceImpl.CLEANSTOP,
                            taskId);
            // Only a stored cleanStop operation that succeeded (status 0) makes a new stop a
            // repeat with error code "1".
            boolean stopped = false;
            // A null list from the service counts as no earlier stop. Failed stops (status 1) do
            // not block a retry.
            if (taskOperateEntitys != null) {
                for (TaskOperateUnicomEntity operate : taskOperateEntitys) {
                    if (operate.getStatus() == 0) {
                        stopped = true;
                        break;
                    }
                }
            }
            if (stopped) {
                cleanResult.setStatus("false");
                cleanResult.setErrorCode("1");
                cleanResult.setMsg("task_id:" + taskId + " is resend");
                return cleanResult;
            }

            // start to get all the start information of the task
            taskOperateEntitys =
                    this.operateTaskService.getOperateTaskUnicom(RestCleanTaskServiceImpl.CLEANSTART,
                            taskId);
            // With no cleanStart rows at all, this check is skipped. Otherwise at least one must
            // have status 0. For example, start rows with statuses 1 and 1 reject the stop, while
            // 1 and 0 allow it.
            if (taskOperateEntitys != null && taskOperateEntitys.size() > 0) {
                // 如果cleanStart执行失败，cleanStop不执行
                boolean flag = false;
                for (TaskOperateUnicomEntity operate : taskOperateEntitys) {
                    if (operate.getStatus() == 0) {
                        flag = true;
                        break;
                    }
                }
                if (!flag) {
                    cleanResult.setStatus("false");
                    cleanResult.setErrorCode("2");
                    cleanResult.setMsg("task_id:" + taskId 
                            + " is fail\uff0cbecause when cleanStart fail to pass check!");
                    return cleanResult;
                }
            }
            // When the user is not an administrator, it is judged
            // whether the protected object of cleanStop is within the scope of jurisdiction. 
            if (!isAdmin) {
                // The stored protect detail is the JSON array written by convert2TaskUnicomEntity.
                // Wrapping it under "protect_detail" lets it parse into the same bean type as a
                // start request.
                String protectDetailInfosJson =
                        "{\"protect_detail\":" + taskEntity.getProtectDetail() + "}";
                RestCleanStartInfo startInfos = null;
                try {
                    startInfos =
                            JSONUtil.getInstance().fromJSON(protectDetailInfosJson,
                                    RestCleanStartInfo.class);
                } catch (IOException e) {
                    // A parse failure marks the result failed but does not return. With startInfos
                    // null, the list below stays empty and only the device permission check over
                    // an empty list runs.
                    cleanResult.setStatus("false");
                    cleanResult.setErrorCode("2");
                    cleanResult.setMsg("failed to get cleaning task!");
                    logger.error("failed to get cleaning task!");
                }
                List<RestCleanStartProtectDetailInfo> protectDetailInfos =
                        new ArrayList<RestCleanStartProtectDetailInfo>();
                if (startInfos != null) {
                    protectDetailInfos = startInfos.getProtectDetail();
                }
                // 这个taskId获取对应的clean任务的deviceIps
                List<String> deviceIps = new ArrayList<String>();
                Response response = null;
                // 判断当前用户是否拥有任务设备下的策略权限
                for (RestCleanStartProtectDetailInfo reStartProtectDetailInfo : protectDetailInfos) {
                    response =
                            PermissionCheckUtil.checkPermissionByZoneName(userName,
                                    reStartProtectDetailInfo.getStrategyName());
                    if (200 != response.getStatus()) {
                        cleanResult.setStatus("false");
                        cleanResult.setErrorCode("2");
                        cleanResult.setMsg("The current user does not have the resources for zone.");
                        logger.warn("The current user does not have the resources for zone.");
                        return cleanResult;
                    }
                    // Duplicate device IPs across details are kept in this list; it is handed
                    // unchanged to the permission check.
                    deviceIps.addAll(reStartProtectDetailInfo.getDeviceIPs());
                }
                // 判断当前用户是否拥有任务下的deviceIp的权限
                response = PermissionCheckUtil.checkPermissionByDeviceIp(userName, deviceIps);
                // The device permission check runs once over the gathered list, after all zone
                // checks have passed.
                if (200 != response.getStatus()) {
                    cleanResult.setStatus("false");
                    cleanResult.setErrorCode("2");
                    cleanResult.setMsg("The current user does not have the resources for devices.");
                    logger.warn("The current user does not have the resources for devices.");
                    return cleanResult;
                }
            }
        } else {
            // Non-numeric or negative ids land here too, reported with the same "task_id value is
            // null!" message as a missing id.
            cleanResult.setStatus("false");
            cleanResult.setErrorCode("2");
            cleanResult.setMsg("task_id value is null!");
            logger.warn("task_id value is null!");
        }
        // Any check that set status "false" also set its own code, so only a passing request is
        // given "0" and an empty message.
        if ("true".equals(cleanResult.getStatus())) {
            cleanResult.setErrorCode("0");
            cleanResult.setMsg("");
        }
        return cleanResult;
    }

    /**
     * Format the results.
     * 
     * @param responseBuilder ResponseBuilder
     * @param resultBean RestCleanResult
     * @return Response
     */
    private Response formatResult(ResponseBuilder responseBuilder, RestCleanResult resultBean) {
        // If serialization fails, the body stays an empty string and the HTTP status already
        // chosen is kept.
        String jsonResult = "";
        try {
            jsonResult = JSONUtil.getInstance().toJSON(resultBean);
            logger.info("RestCleanTaskServiceImpl response result :" + jsonResult);
        } catch (IOException e) {
            RestUtil.processSysLog("divert", 500, "response result convert the format from java to json  failed.", e);
            logger.error("(RestCleanResult) convert the format from java to json  failed.");
        }
        // This entity call replaces any body set earlier on the builder, so the JSON result is
        // always what the client receives.
        return responseBuilder.entity(jsonResult).build();
    }

    /**
     * Under processing class, java bean is converted to entity class.
     * 
     * @param cleanStartInfo RestCleanStartInfo
     * @return TaskUnicomEntity
     */
    private TaskUnicomEntity convert2TaskUnicomEntity(RestCleanStartInfo cleanStartInfo) {
        // Builds a new task row from the request; it does not read anything already stored.
        TaskUnicomEntity taskEntity = new TaskUnicomEntity();
        taskEntity.setTaskId(cleanStartInfo.getTaskId());
        if (null != cleanStartInfo.getProtectIPs()) {
            taskEntity.setProtectIps(cleanStartInfo.getProtectIPs().toString());
        }
        if (null != cleanStartInfo.getProtectDetail()) {
            List<String> cleanEqIps = new ArrayList<String>();
            for (RestCleanStartProtectDetailInfo protectDetailInfo : cleanStartInfo.getProtectDetail()) {
                if (null != protectDetailInfo.getDeviceIPs()) {
                    cleanEqIps.addAll(protectDetailInfo.getDeviceIPs());
                }
            }
            // The device IPs of all details are concatenated, with duplicates kept, and stored in
            // the same bracketed toString form.
            taskEntity.setCleanEqIps(cleanEqIps.toString());
            try {
                // The full protect detail list is stored as JSON. checkCleanStopInfo parses it
                // back for its permission checks, and a serialization error leaves the column
                // unset.
                taskEntity.setProtectDetail(JSONUtil.getInstance().toJSON(
                        cleanStartInfo.getProtectDetail()));
            } catch (IOException e) {
                logger.error("(RestCleanResult) protectDetail to json error. ");
            }
        }
        // Times are whole seconds since the epoch, truncated; for example, 123456789 ms becomes
        // 123456.
        taskEntity.setCreateTime(System.currentTimeMillis() / 1000);
        return taskEntity;
    }

    /**
     * Under processing class, java bean is converted to entity class.
     * 
     * @param cleanStartInfo RestCleanStartInfo
     * @return TaskOperateUnicomEntity
     */
    private TaskOperateUnicomEntity convert2TaskOperateUnicomEntity(RestCleanStartInfo cleanStartInfo) {
        // The operation row for a start uses "--" placeholders for protect IP and clean device and
        // is tagged cleanStart. Status, error code and detail are filled in by startCleanTask.
        TaskOperateUnicomEntity taskOperateEntity = new TaskOperateUnicomEntity();
        taskOperateEntity.setTaskId(cleanStartInfo.getTaskId());
        taskOperateEntity.setProtectIp("--");
        taskOperateEntity.setCleanEq("--");
        taskOperateEntity.setExecutTime(System.currentTimeMillis() / 1000);
        taskOperateEntity.setCommand(RestCleanTaskServiceImpl.CLEANSTART);
        return taskOperateEntity;
    }

    /**
     * Under processing class, java bean is converted to entity class.
     * 
     * @param taskEntity TaskUnicomEntity
     * @return TaskOperateUnicomEntity
     */
    private TaskOperateUnicomEntity convert2TaskOperateUnicomEntity(TaskUnicomEntity taskEntity) {
        // Unlike the start overload, this one sets no command; stopCleanTask sets cleanStop on the
        // returned row.
        TaskOperateUnicomEntity taskOperateEntity = new TaskOperateUnicomEntity();
        taskOperateEntity.setTaskId(taskEntity.getTaskId());
        taskOperateEntity.setProtectIp("--");
        taskOperateEntity.setCleanEq("--");
        taskOperateEntity.setExecutTime(System.currentTimeMillis() / 1000);
        return taskOperateEntity;
    }

    private boolean checkIpMark(String ipMark) {
        try {
            logger.info("check ipMark:" + ipMark);
            String[] zoneIpDetails = null;

            if (ipMark.contains("/")) {
                zoneIpDetails = ipMark.split("/");
            } else {
                logger.warn("check ipMark not contains '/'!");
                return false;
            }
            IPUtil.getSubnetRange(zoneIpDetails[0],
                    Integer.parseInt(zoneIpDetails[1]));

        } catch (RuntimeException ew) {
            logger.warn("getSubnetRange has error!");
            return false;
        }
        return true;
    }

    /**
     * Returns true only when IPUtil recognises the text as IPv4 or IPv6. Any exception from those
     * checks counts as invalid.
     */
    private boolean checkIp(String ip) {
        try {
            if (IPUtil.isIpv4(ip) || IPUtil.isIpv6(ip)) {
                return true;
            }
        } catch (Exception ew) {
            return false;
        }
        return false;
    }

    /**
     * These accessors supply the collaborators. The endpoints call the service fields without null
     * checks, so each one must be set before a request arrives.
     */
    public TaskUnicomService getTaskUnicomService() {
        return taskUnicomService;
    }

    public void setTaskUnicomService(TaskUnicomService taskUnicomService) {
        this.taskUnicomService = taskUnicomService;
    }

    public OperateTaskUnicomService getOperateTaskService() {
        return operateTaskService;
    }

    public void setOperateTaskService(OperateTaskUnicomService operateTaskService) {
        this.operateTaskService = operateTaskService;
    }

    public IAticDeviceService getAticDeviceService() {
        return aticDeviceService;
    }

    public void setAticDeviceService(IAticDeviceService aticDeviceService) {
        this.aticDeviceService = aticDeviceService;
    }

    public CleanTaskBufferService getCleanTaskBufferService() {
        return cleanTaskBufferService;
    }

    public void setCleanTaskBufferService(CleanTaskBufferService cleanTaskBufferService) {
        this.cleanTaskBufferService = cleanTaskBufferService;
    }

    public IZoneService getZoneService() {
        return zoneService;
    }

    public void setZoneService(IZoneService zoneService) {
        this.zoneService = zoneService;
    }

    /**
     * permissionService has only a setter. It is read in both endpoints for every user other than
     * "admin".
     */
    public void setPermissionService(IPermissionService permissionService) {
        this.permissionService = permissionService;
    }

}
