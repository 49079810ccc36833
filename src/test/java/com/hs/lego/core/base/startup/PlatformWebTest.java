/*
 * Runs against the whole web application that WebApp.get() provides and exercises it over HTTP and
 * through its beans. Sign-in with Basic authentication yields a session cookie and a REST token,
 * and logout must end both. Other tests check the action white list and the CSRF guard. They also
 * add a task type and task through the task service, watching the Quartz trigger appear, fire and
 * disappear, send messages to a subscriber filtered by topic and code, and round-trip a value
 * through data protection.
 */
package com.hs.lego.core.base.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.hs.lego.cbb.task.sdk.model.Task;
import com.hs.lego.cbb.task.sdk.model.TaskType;
import com.hs.lego.cbb.task.sdk.service.ITaskService;
import com.hs.lego.cbb.task.sdk.service.TaskExecuteType;
import com.hs.lego.cbb.task.sdk.service.TaskPeriodType;
import com.hs.lego.cbb.task.sdk.service.TaskStatus;
import com.hs.lego.comm.internal.jms.IMessageCenter;
import com.hs.lego.comm.internal.jms.MessageRegister;
import com.hs.lego.comm.internal.jms.MessageTaskManager;
import com.hs.lego.comm.internal.jms.MessageTopic;
import com.hs.lego.comm.internal.jms.MessageUnit;
import com.hs.lego.core.sdk.base.dataprotect.service.IDataProtectService;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Date;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.quartz.Job;
import org.quartz.JobExecutionContext;
import org.quartz.Scheduler;
import org.quartz.TriggerKey;

/**
 * The platform under the web jobs: sign-in with its session and REST tokens, the platform's own
 * actions, the task manager, the message bus and the data protection.
 */
public class PlatformWebTest {

    /** a task type's job: counts its runs */
    public static class CountingJob implements Job {
        /**
         * Static so the job instance the scheduler creates and the test share it; the count
         * reaches zero on the first run, which is all the test waits for.
         */
        static final CountDownLatch RUNS = new CountDownLatch(1);

        @Override
        public void execute(JobExecutionContext context) {
            RUNS.countDown();
        }
    }

    @Test
    public void signInGivesTheTokensAndLogoutEndsThem() throws Exception {
        WebApp app = WebApp.get();
        String base = "http://localhost:" + app.port();
        HttpURLConnection signIn = (HttpURLConnection) new URL(base + "/index.do").openConnection();
        signIn.setRequestProperty("Authorization", "Basic "
                + Base64.getEncoder().encodeToString("admin:Security@123".getBytes(StandardCharsets.UTF_8)));
        assertEquals(200, signIn.getResponseCode());
        // Keeps only the name=value part of the cookie; the token header carries the REST token
        // used later after logout.
        String cookie = signIn.getHeaderField("Set-Cookie").split(";")[0];
        String token = signIn.getHeaderField("X-Auth-Token");
        assertNotNull(signIn.getHeaderField("cfNameHF"));

        // the REST token passes the resources' token check: the call fails later, on its parameter
        WebApp.Response call = app.restForm("/unicom/cleanEqStats", "Content", "{\"command\":\"other\"}");
        // The body is the assertion message, so an unexpected status shows the server's answer.
        assertEquals(call.body, 400, call.status);
        assertEquals("illegal parameter.", call.body);

        HttpURLConnection logout = (HttpURLConnection) new URL(base + "/logout.do").openConnection();
        // Redirects are not followed, so the 302 of logout itself is seen.
        logout.setInstanceFollowRedirects(false);
        logout.setRequestProperty("Cookie", cookie);
        assertEquals(302, logout.getResponseCode());
        HttpURLConnection after = (HttpURLConnection) new URL(base + "/index.do").openConnection();
        after.setRequestProperty("Cookie", cookie);
        // The old session cookie no longer signs in.
        assertEquals(401, after.getResponseCode());
        HttpURLConnection rest = (HttpURLConnection) new URL(base + "/rest/openapi/unicom/cleanEqStats").openConnection();
        rest.setRequestMethod("POST");
        rest.setRequestProperty("X-Auth-Token", token);
        rest.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        rest.setDoOutput(true);
        rest.getOutputStream().write("Content=%7B%7D".getBytes(StandardCharsets.UTF_8));
        // After logout the same token is refused with 412, before the parameter check that
        // answered 400 above.
        assertEquals(412, rest.getResponseCode());
    }

    @Test
    public void platformActionsAnswerAndGuardsHold() throws Exception {
        WebApp app = WebApp.get();
        // Both pages answer 200: the batch page with its list element, the exception page with its
        // error heading.
        WebApp.Response batch = app.get("/batchOper.do");
        assertEquals(200, batch.status);
        assertTrue(batch.body, batch.body.contains("id=\"batchOpeList\""));
        WebApp.Response error = app.get("/exceptionexecute.do");
        assertEquals(200, error.status);
        assertTrue(error.body, error.body.contains("<h1>Error</h1>"));
        // an action URL that the white list doesn't name is refused
        assertEquals(400, app.get("/nowhere.do").status);
        // a POST without the session's CSRF token ends the session (LoginMgrUtil.redirectLogin)
        HttpURLConnection post = (HttpURLConnection) new URL("http://localhost:" + app.port() + "/batchOper.do")
                .openConnection();
        post.setInstanceFollowRedirects(false);
        post.setRequestMethod("POST");
        // Uses a separate signed-in session, because the guard ends the session it belongs to.
        post.setRequestProperty("Cookie", "JSESSIONID=" + newSession(app));
        post.setDoOutput(true);
        post.getOutputStream().write("a=b".getBytes(StandardCharsets.UTF_8));
        assertEquals(302, post.getResponseCode());
        // The refused POST is redirected to the exception page with timeout=true.
        assertTrue(post.getHeaderField("Location").contains("/pages/common/exception.jsp?timeout=true"));
    }

    /** a session of its own, signed in, so that the one of WebApp stays */
    private static String newSession(WebApp app) throws Exception {
        HttpURLConnection signIn = (HttpURLConnection) new URL("http://localhost:" + app.port() + "/index.do")
                .openConnection();
        signIn.setRequestProperty("Authorization", "Basic "
                + Base64.getEncoder().encodeToString("admin:Security@123".getBytes(StandardCharsets.UTF_8)));
        assertEquals(200, signIn.getResponseCode());
        // Strips the cookie name, returning the bare session id; this relies on JSESSIONID being
        // the first cookie set.
        return signIn.getHeaderField("Set-Cookie").split(";")[0].substring("JSESSIONID=".length());
    }

    @Test
    public void tasksAreScheduledRunAtOnceAndStopped() throws Exception {
        WebApp app = WebApp.get();
        ITaskService tasks = app.bean("taskService", ITaskService.class);
        Scheduler scheduler = app.bean("quartzScheduler", Scheduler.class);
        TaskType type = new TaskType();
        type.setTaskType("platformTest");
        type.setTaskTypeName("platformTest");
        type.setTaskTypeClassName(CountingJob.class.getName());
        // The type is added only when missing, so repeated runs against the same data don't add it
        // twice.
        if (null == app.inApplication(() -> tasks.readTaskType("platformTest"))) {
            app.inApplication(() -> tasks.addTaskType(type));
        }
        Task task = new Task();
        task.setTaskName("daily");
        task.setTaskType(type);
        task.setTaskStatus(TaskStatus.idle.getValue());
        task.setExecuteType(TaskExecuteType.period.getValue());
        task.setPeriodType(TaskPeriodType.date.getValue());
        task.setBaseTime(new Date());
        // repeated without end, as the system's own tasks are
        task.setPeriod(1);
        task.setPeriodtimes(-1);
        // addTask returns the new id and schedules at once. The trigger is named "<job
        // class>-<id>" in Quartz's default group, the same job name TaskManagerTest checks.
        long id = app.inApplication(() -> tasks.addTask(task));
        TriggerKey trigger = new TriggerKey(CountingJob.class.getName() + "-" + id, Scheduler.DEFAULT_GROUP);
        assertNotNull(scheduler.getTrigger(trigger));

        app.inApplication(() -> {
            // runTask fires the job right away, so the latch drops within seconds instead of
            // waiting for the daily time.
            tasks.runTask(id);
            return null;
        });
        assertTrue(CountingJob.RUNS.await(10, TimeUnit.SECONDS));

        app.inApplication(() -> {
            tasks.deleteTask(id);
            return null;
        });
        // Deleting the task also removes its trigger.
        assertNull(scheduler.getTrigger(trigger));
    }

    @Test
    public void messagesReachTheirSubscribersOnly() throws Exception {
        WebApp app = WebApp.get();
        IMessageCenter center = app.bean("messageCenter", IMessageCenter.class);
        // A capacity of four holds all three messages sent, so add can't fail on a full queue.
        BlockingQueue<MessageUnit> received = new ArrayBlockingQueue<MessageUnit>(4);
        center.addSubscriberTo(new MessageTaskManager() {
            @Override
            public MessageRegister[] getTypes() {
                // Subscribes to the DATA topic with code 901 only.
                MessageRegister[] registers = MessageRegister.getMessageRegisters(1);
                registers[0].setMessageTopic(MessageTopic.DATA);
                registers[0].addMessageCode(901L);
                return registers;
            }

            @Override
            public void onMessage(MessageUnit message) {
                received.add(message);
            }
        });
        // The first two differ in code or topic and are sent first. Had either been delivered, the
        // first poll would return it instead of "mine".
        center.sendMessage(message(MessageTopic.DATA, 902L, "other code"));
        center.sendMessage(message(MessageTopic.COMMAND, 901L, "other topic"));
        center.sendMessage(message(MessageTopic.DATA, 901L, "mine"));
        assertEquals("mine", received.poll(10, TimeUnit.SECONDS).getObj());
        // A further short poll must find nothing, so no other message arrived later.
        assertNull(received.poll(200, TimeUnit.MILLISECONDS));
    }

    private static MessageUnit message(MessageTopic topic, long code, String payload) {
        MessageUnit message = new MessageUnit();
        message.setMt(topic);
        message.setCmdcode(code);
        message.setObj(payload);
        return message;
    }

    @Test
    public void dataProtectionDecryptsWhatItEncrypted() throws Exception {
        WebApp app = WebApp.get();
        IDataProtectService protect = app.bean("dataProtectService", IDataProtectService.class);
        // Uses key id 0. The cipher text must differ from the plain text and decrypt back to it
        // exactly.
        String cipher = app.inApplication(() -> protect.sdpEncrypt(0L, "Device@pass1"));
        assertNotEquals("Device@pass1", cipher);
        assertEquals("Device@pass1", app.inApplication(() -> protect.sdpDecrypt(0L, cipher)));
    }
}
