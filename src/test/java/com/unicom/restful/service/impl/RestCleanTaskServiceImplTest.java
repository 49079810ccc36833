/*
 * Drives the start and stop calls of RestCleanTaskServiceImpl through a fake servlet request and
 * proxy services whose answers come from this test's fields, then checks the HTTP status, the
 * response text, the start or stop queue of a real CleanTaskBuffer and the tasks, operations and
 * operation logs the service saved. Each call first enters a fresh ActionContext holding a request
 * with the given token header. setUp builds a new service and Spring context before each test, and
 * tearDown clears both contexts so no test sees another's state. Tests set existingTask and
 * storedOperations before a call to steer what the lookups return.
 */
package com.unicom.restful.service.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hs.atic.permission.service.IPermissionService;
import com.hs.atic.sdk.bis.unicom.entity.RestCleanStartTaskInfo;
import com.hs.atic.sdk.bis.unicom.entity.RestCleanStopTaskInfo;
import com.hs.atic.sdk.bis.unicom.entity.TaskOperateUnicomEntity;
import com.hs.atic.sdk.bis.unicom.entity.TaskUnicomEntity;
import com.hs.atic.sdk.bis.unicom.service.OperateTaskUnicomService;
import com.hs.atic.sdk.bis.unicom.service.TaskUnicomService;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.lego.cbb.user.sdk.hibernate.model.UserInfo;
import com.hs.lego.cbb.user.service.IUserService;
import com.hs.lego.core.log.LogUtil;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.vsm.secservice.unicom.model.CleanTaskBuffer;
import com.hs.vsm.secservice.unicom.restful.service.impl.CleanTaskBufferServiceImpl;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.opensymphony.xwork2.ActionContext;
import com.torvirio.util.RestAuthUtil;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.ws.rs.core.Response;

import org.apache.log4j.PropertyConfigurator;
import org.apache.struts2.ServletActionContext;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.web.context.support.StaticWebApplicationContext;

/**
 * The REST interface through which the partner starts and stops diversion (clean) tasks:
 * authentication, the checks of a task, the queue for the diversion daemon and the task records.
 */
public class RestCleanTaskServiceImplTest {

    private static final String DETAIL = "\"protect_detail\":[{\"clean_eq_ips\":[\"10.9.9.9\"],"
            + "\"strategy_name\":\"shop\",\"clean_type\":\"JYQX\"}]";

    /**
     * These three lists are filled only by the fake's saveTaskUnicom, saveOperateTaskUnicom and
     * writeOptLog calls. JUnit 4 makes a new instance for each test method, so each test starts
     * with them empty.
     */
    private final List<TaskUnicomEntity> savedTasks = new ArrayList<>();
    private final List<TaskOperateUnicomEntity> savedOperations = new ArrayList<>();
    private final List<SysOptLog> operationLogs = new ArrayList<>();
    /** stored operations by command, as the operation table answers */
    private final Map<String, List<TaskOperateUnicomEntity>> storedOperations = new HashMap<>();
    /**
     * getTaskUnicomById returns this object only when its id equals the requested id, so null
     * means no task exists. The service changes it in place, which lets the stop tests read its
     * status afterwards.
     */
    private TaskUnicomEntity existingTask;
    /**
     * A real queue the service pushes accepted requests into; tests poll it directly to see what
     * was queued.
     */
    private CleanTaskBuffer buffer;
    private RestCleanTaskServiceImpl service;

    @BeforeClass
    public static void configureLogs() {
        // once per JVM, as the web application does: the modules' logs copy its default appender
        if (null == LogUtil.getInstance().getAticDefaultAppender()) {
            System.setProperty("web.log.dir", new File("target/log-test").getAbsolutePath());
            PropertyConfigurator.configure("001_com/config/log4j.properties");
        }
        // Registered once for the class, and every test's requests reuse them. In the tests below,
        // admin-token is allowed while guest-token is refused with 455; the third argument is
        // passed as is.
        RestAuthUtil.registerToken("admin-token", "admin", 0);
        RestAuthUtil.registerToken("guest-token", "guest", 0);
    }

    @Before
    public void setUp() {
        // A new service and a new empty buffer for each test, so the queues start empty.
        service = new RestCleanTaskServiceImpl();
        service.setTaskUnicomService(fake(TaskUnicomService.class));
        service.setOperateTaskService(fake(OperateTaskUnicomService.class));
        service.setPermissionService(fake(IPermissionService.class));
        service.setAticDeviceService(fake(IAticDeviceService.class));
        service.setZoneService(fake(IZoneService.class));
        // The real buffer service wraps this test's buffer, so whatever the service queues can be
        // polled from buffer.
        CleanTaskBufferServiceImpl bufferService = new CleanTaskBufferServiceImpl();
        buffer = new CleanTaskBuffer();
        bufferService.setCleanTaskBuffer(buffer);
        service.setCleanTaskBufferService(bufferService);
        // the web application's context holds the services that the permission check and the
        // operation log look up by name
        ServiceContext.getInstance();
        StaticWebApplicationContext context = new StaticWebApplicationContext();
        context.getBeanFactory().registerSingleton("sysLogService", fake(ISysOptLog.class));
        context.getBeanFactory().registerSingleton("userService", fake(IUserService.class));
        context.getBeanFactory().registerSingleton("aticDeviceService", fake(IAticDeviceService.class));
        context.getBeanFactory().registerSingleton("zoneService", fake(IZoneService.class));
        // A StaticWebApplicationContext must be refreshed before its beans can be fetched, so
        // refresh comes after the registrations and before it is handed to ServiceContext.
        context.refresh();
        ServiceContext.setWebApplicationContext(context);
    }

    @After
    public void tearDown() {
        // ActionContext is thread-local and the web context is held statically, so both are
        // cleared or they would leak into the next test on the same thread.
        ActionContext.setContext(null);
        ServiceContext.setWebApplicationContext(null);
    }

    /** Job: a valid start request is queued for the diversion daemon and recorded with its next hop. */
    @Test
    public void validStartIsQueuedAndRecorded() {
        Response r = start("admin-token", "{\"command\":\"cleanStart\",\"task_id\":\"11\","
                + "\"protect_ips\":[\"10.1.1.0/24\"]," + DETAIL + "}");
        assertEquals(body(r), 200, r.getStatus());
        assertTrue(body(r).contains("\"error_code\":\"0\""));
        RestCleanStartTaskInfo queued = buffer.getStartQueue().poll();
        assertEquals("11", queued.getTaskId());
        assertEquals("admin", queued.getUserName());
        assertEquals("127.0.0.1", queued.getClientIp());
        assertEquals("shop", queued.getProtectDetail().get(0).getStrategyName());
        // Success is stored as task status "0", operation status 0 and operation log result 1. The
        // refused start below expects "1", error code 2 and result 0.
        assertEquals("0", savedTasks.get(0).getStatus());
        assertEquals("[10.1.1.0/24]", savedTasks.get(0).getProtectIps());
        assertEquals("192.168.0.1", savedTasks.get(0).getNextHop());
        assertEquals(0, savedOperations.get(0).getStatus());
        assertEquals(1, operationLogs.get(0).getResult());
    }

    /** Job: a start request whose task fails the checks is refused with 400 and recorded as failed. */
    @Test
    public void refusedStartIsRecordedAsFailed() {
        // A /7 mask is below the allowed 8, so the request is refused with error code 2. The task
        // is still saved, with status "1", and nothing is queued.
        Response r = start("admin-token", "{\"command\":\"cleanStart\",\"task_id\":\"7\",\"protect_ips\":[\"10.1.1.0/7\"]}");
        assertEquals(400, r.getStatus());
        assertTrue(body(r).contains("\"error_code\":\"2\""));
        assertTrue(body(r).contains("mask must be a number ranging from 8 to 32"));
        assertTrue(buffer.getStartQueue().isEmpty());
        assertEquals(1, savedTasks.size());
        assertEquals("7", savedTasks.get(0).getTaskId());
        assertEquals("1", savedTasks.get(0).getStatus());
        assertEquals(2, savedOperations.get(0).getErrorCode());
        assertEquals("cleanStart", savedOperations.get(0).getCommand());
        // the refusal is written to the operation log as a failed REST operation of the caller
        assertEquals(1, operationLogs.size());
        assertEquals("admin", operationLogs.get(0).getOperator());
        assertEquals(0, operationLogs.get(0).getResult());
    }

    /** Error paths: no token, no operation rights, bad JSON; none of them records a task. */
    @Test
    public void unauthenticatedUnauthorisedOrMalformedRequestsAreRefused() {
        // A missing header and an unregistered token both give 412, the guest gives 455, and a
        // malformed body gives 400. No task is saved for any of them.
        assertEquals(412, start(null, "{}").getStatus());
        assertEquals(412, start("forged", "{}").getStatus());
        assertEquals(455, start("guest-token", "{}").getStatus());
        assertEquals(412, stop(null, "{}").getStatus());
        assertEquals(455, stop("guest-token", "{}").getStatus());
        Response bad = start("admin-token", "{not json");
        assertEquals(400, bad.getStatus());
        assertTrue(body(bad).contains("json format error"));
        assertTrue(savedTasks.isEmpty());
    }

    /** Rules of the start body, checked in order; a repeated task id has its own error code 1. */
    @Test
    public void startBodyRules() {
        // Each body passes every rule checked before the one it targets. For example, "stop" is
        // sent with the valid task id 1, so that the command is the first thing to fail.
        assertStartRefused("task_id value is illegal!", "{\"command\":\"cleanStart\",\"task_id\":\"-1\"}");
        assertStartRefused("command is error!", "{\"command\":\"stop\",\"task_id\":\"1\"}");
        assertStartRefused("protect_ips is null!", "{\"command\":\"cleanStart\",\"task_id\":\"1\"}");
        // A protect IP without a prefix length is refused.
        assertStartRefused("protect_ips format error!", startJson("\"10.1.1.1\"", DETAIL));
        assertStartRefused("protect_detail is null!", "{\"command\":\"cleanStart\",\"task_id\":\"1\",\"protect_ips\":[\"10.1.1.0/24\"]}");
        // 101 entries is one more than the 100 allowed.
        List<String> many = new ArrayList<>(Collections.nCopies(101, "\"10.1.1.1/32\""));
        assertStartRefused("protect_ips number more than 100!", startJson(String.join(",", many), DETAIL));
        // The fake's getDeviceByIp returns null only for 10.8.8.8.
        assertStartRefused("device_ips: 10.8.8.8 device not exist!", startJson("\"10.1.1.0/24\"", DETAIL.replace("10.9.9.9", "10.8.8.8")));
        assertStartRefused("device not clean device!", startJson("\"10.1.1.0/24\"", DETAIL.replace("10.9.9.9", "10.7.7.7")));
        // "sigshop" is refused as a name, a different message from the lookup failure that "other"
        // gets on the next line, where the fake zone lookup returns null.
        assertStartRefused("strategy_name is illegal!", startJson("\"10.1.1.0/24\"", DETAIL.replace("shop", "sigshop")));
        assertStartRefused("strategy_name:other not exist!", startJson("\"10.1.1.0/24\"", DETAIL.replace("shop", "other")));
        // The fake gives zone "dflt" type 1, which the service refuses as the default zone.
        assertStartRefused("is default zone", startJson("\"10.1.1.0/24\"", DETAIL.replace("shop", "dflt")));
        assertStartRefused("clean_type format error!", startJson("\"10.1.1.0/24\"", DETAIL.replace("JYQX", "XX")));
        // For an IPv6 range the fake returns no next hop, so the start is refused.
        assertStartRefused("JYQX  nexthop ipv6 address not exist!", startJson("\"2001:db8::/64\"", DETAIL));
        // Task 9 already exists. The body has no protect_ips, yet the reply is the resend error
        // rather than "protect_ips is null!", so the duplicate check comes before the protect_ips
        // check.
        existingTask = new TaskUnicomEntity();
        existingTask.setTaskId("9");
        Response resent = start("admin-token", "{\"command\":\"cleanStart\",\"task_id\":\"9\"}");
        assertTrue(body(resent), body(resent).contains("\"error_code\":\"1\""));
        assertTrue(body(resent).contains("is resend!"));
    }

    /** Job: a stop request for a started task is queued for the daemon and recorded on the task. */
    @Test
    public void validStopIsQueuedAndRecorded() {
        // Stored cleanStart operations with statuses 1 then 0 are accepted, while stopRules shows
        // that a list holding only status 1 is refused. No cleanStop operations are stored, so
        // that lookup returns null.
        existingTask = new TaskUnicomEntity();
        existingTask.setTaskId("5");
        storedOperations.put("cleanStart", Arrays.asList(operation(1), operation(0)));
        Response r = stop("admin-token", "{\"command\":\"cleanStop\",\"task_id\":\"5\"}");
        assertEquals(body(r), 200, r.getStatus());
        RestCleanStopTaskInfo queued = buffer.getStopQueue().poll();
        assertEquals("5", queued.getTaskId());
        assertEquals("cleanStop", queued.getCommand());
        // The service sets the status on the very object the fake returned.
        assertEquals("0", existingTask.getStatus());
        assertEquals("cleanStop", savedOperations.get(0).getCommand());
        assertEquals(0, savedOperations.get(0).getErrorCode());
    }

    /** Rules of a stop: the task must exist, the command match, no earlier stop, a start that passed. */
    @Test
    public void stopRules() {
        // A task id of "x" is refused with the "value is null" message.
        assertStopRefused("task_id value is null!", "{\"command\":\"cleanStop\",\"task_id\":\"x\"}");
        // existingTask is still null here, so the lookup finds nothing.
        assertStopRefused("task_id is not exist!", "{\"command\":\"cleanStop\",\"task_id\":\"5\"}");
        existingTask = new TaskUnicomEntity();
        existingTask.setTaskId("5");
        assertStopRefused("command is error!", "{\"command\":\"cleanStart\",\"task_id\":\"5\"}");
        // Only a failed start is stored, so the stop is refused and the service marks the task
        // with status "1".
        storedOperations.put("cleanStart", Arrays.asList(operation(1)));
        assertStopRefused("when cleanStart fail to pass check", "{\"command\":\"cleanStop\",\"task_id\":\"5\"}");
        assertEquals("1", existingTask.getStatus());
        // A stored cleanStop with status 0 makes this request a resend, with error code 1 and
        // nothing queued.
        storedOperations.put("cleanStop", Arrays.asList(operation(0)));
        Response resent = stop("admin-token", "{\"command\":\"cleanStop\",\"task_id\":\"5\"}");
        assertTrue(body(resent), body(resent).contains("\"error_code\":\"1\""));
        assertTrue(buffer.getStopQueue().isEmpty());
    }

    /** Job: a stop recorded earlier as failed does not block a later valid stop of the task. */
    @Test
    public void failedStopDoesNotBlockALaterStop() {
        existingTask = new TaskUnicomEntity();
        existingTask.setTaskId("5");
        // Only a failed stop is stored, and no cleanStart operations are stored at all, so that
        // lookup returns null; the stop is still accepted.
        storedOperations.put("cleanStop", Arrays.asList(operation(1)));
        Response r = stop("admin-token", "{\"command\":\"cleanStop\",\"task_id\":\"5\"}");
        assertEquals(body(r), 200, r.getStatus());
        assertEquals("5", buffer.getStopQueue().poll().getTaskId());
    }

    /**
     * Always task id 1 and command cleanStart; the caller supplies the array items and the detail
     * fragment, including its leading key.
     */
    private static String startJson(String protectIps, String detail) {
        return "{\"command\":\"cleanStart\",\"task_id\":\"1\",\"protect_ips\":[" + protectIps + "]," + detail + "}";
    }

    /**
     * Only the status is set, since that is the field the tests steer the service with.
     */
    private static TaskOperateUnicomEntity operation(int status) {
        TaskOperateUnicomEntity e = new TaskOperateUnicomEntity();
        e.setStatus(status);
        return e;
    }

    /**
     * Also checks that nothing was queued. The JSON is used as the assertion message so a failing
     * case can be told apart.
     */
    private void assertStartRefused(String message, String json) {
        Response r = start("admin-token", json);
        assertEquals(json, 400, r.getStatus());
        assertTrue(body(r), body(r).contains(message));
        assertTrue(buffer.getStartQueue().isEmpty());
    }

    /**
     * Unlike the start helper, this one does not check the stop queue.
     */
    private void assertStopRefused(String message, String json) {
        Response r = stop("admin-token", json);
        assertEquals(json, 400, r.getStatus());
        assertTrue(body(r), body(r).contains(message));
    }

    private Response start(String token, String json) {
        enterRequest(token);
        return service.startCleanTask(json);
    }

    private Response stop(String token, String json) {
        enterRequest(token);
        return service.stopCleanTask(json);
    }

    /**
     * ServletActionContext stores the request in the current ActionContext, so a fresh context
     * must be set before setRequest. A new one per call also drops anything left by the previous
     * call.
     */
    private static void enterRequest(String token) {
        ActionContext.setContext(new ActionContext(new HashMap<String, Object>()));
        ServletActionContext.setRequest(request(token));
    }

    /**
     * String.valueOf turns a null entity into "null" instead of throwing.
     */
    private static String body(Response r) {
        return String.valueOf(r.getEntity());
    }

    private static HttpServletRequest request(String token) {
        // The request answers getHeader only for X-Auth-Token, which is null when no token is
        // given. The URL and remote address are fixed, and every other method returns null.
        return (HttpServletRequest) Proxy.newProxyInstance(HttpServletRequest.class.getClassLoader(),
                new Class<?>[] {HttpServletRequest.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getHeader":
                            return "X-Auth-Token".equals(args[0]) ? token : null;
                        case "getRequestURL":
                            return new StringBuffer("https://127.0.0.1/rest/unicom/divert");
                        case "getRemoteAddr":
                            return "127.0.0.1";
                        default:
                            return null;
                    }
                });
    }

    /** Stand-ins of the services the REST interface calls, answering from this test's fields. */
    @SuppressWarnings("unchecked")
    private <T> T fake(Class<T> type) {
        // One handler serves every faked interface and dispatches on the method name alone, so the
        // same name on different interfaces gets the same answer.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            switch (method.getName()) {
                case "saveTaskUnicom":
                    savedTasks.add((TaskUnicomEntity) args[0]);
                    return null;
                case "saveOperateTaskUnicom":
                    savedOperations.add((TaskOperateUnicomEntity) args[0]);
                    return null;
                case "getTaskUnicomById":
                    // The id is compared with equals against the first argument.
                    return existingTask != null && existingTask.getTaskId().equals(args[0]) ? existingTask : null;
                case "getOperateTaskUnicom":
                    // Returns null for a command with no stored operations.
                    return storedOperations.get(args[0]);
                case "writeOptLog":
                    operationLogs.add((SysOptLog) args[0]);
                    return null;
                // Every user gets operation id 2222 and is an administrator, whatever the name.
                case "queryUserOperationId":
                    return Arrays.asList(2222L);
                case "getUserInfoByName":
                    UserInfo user = new UserInfo();
                    user.setIsAdmin(true);
                    return user;
                case "getDeviceByIp":
                    return device((String) args[0]);
                case "getNexthopIpByDeviceIpAndCleanType":
                    return (Boolean) args[2] ? "192.168.0.1" : null;
                case "getZoneByName":
                    return zone((String) args[0]);
                default:
                    // A proxy cannot return null for a primitive boolean, so boolean methods
                    // answer false; all others answer null.
                    return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
            }
        });
    }

    private static AticDevice device(String ip) {
        // Only this address has no device; every other address gets one with moId 3.
        if ("10.8.8.8".equals(ip)) {
            return null;
        }
        AticDevice d = new AticDevice();
        d.setIpAddress(ip);
        d.setMoId(3L);
        // a cleaning device, or a detecting one
        d.setDdosType("10.7.7.7".equals(ip) ? 1 : 0);
        return d;
    }

    private static ZoneInfoForm zone(String name) {
        // Only "shop" and "dflt" exist; "dflt" gets zone type 1.
        if (!"shop".equals(name) && !"dflt".equals(name)) {
            return null;
        }
        ZoneInfoForm z = new ZoneInfoForm();
        z.setZoneName(name);
        z.setZoneType("dflt".equals(name) ? 1 : 0);
        return z;
    }
}
