/*
 * End-to-end tests of reports sent by mail through the running web application. Each test starts a
 * GreenMail SMTP server on a free loopback port and points the notifications' mail settings at it
 * through setEmailServer.do. The first test builds a flow report session with the ReportWebTest
 * helpers, checks the send form, shows an invalid address refused and then mails a PDF. The second
 * creates a timed report task with one condition and one stored address inside the application,
 * runs it once, and compares the logged zip file with the mailed attachment. Each test stops its
 * mail server in finally.
 */
package com.security.ireport.action;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hs.lego.core.base.startup.WebApp;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.base.dataprotect.util.LegoDataProtectorWrapper;
import com.hs.vsm.common.sdk.ireport.form.ReportEmailInfoForm;
import com.hs.vsm.common.sdk.ireport.service.IReportEmailInfoService;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;
import com.security.ireport.model.vo.TaskCondition;
import com.security.ireport.model.vo.TimeTask;
import com.security.ireport.service.impl.TimeTaskServiceImpl;
import com.security.ireport.task.ThreadPoolTask;
import com.security.ireport.util.IReportMgrUtil;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.mail.Message;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import org.junit.Test;

/**
 * The reports that go by mail, through the notifications' mail server (a mail server of this machine):
 * a report of the report view, and the file of a timed report task.
 */
public class ReportMailWebTest {

    /** a mail server of this machine, set as the notifications' mail server */
    private static GreenMail mailServer(WebApp app) throws Exception {
        // Port 0 with dynamicPort lets GreenMail pick a free port, read back with
        // getSmtp().getPort(); the user and password match those posted below so the validated
        // sending can log in.
        GreenMail mailServer = new GreenMail(new ServerSetup(0, "127.0.0.1", ServerSetup.PROTOCOL_SMTP).dynamicPort());
        mailServer.setUser("reports@security.test", "reports", "Mail-Pass1");
        mailServer.start();
        // A status of 200 only shows that the settings request was served; the mails received
        // later show that the settings took effect.
        assertEquals(200, app.post("/cbb/fault/setEmailServer.do", "remoteNotifyServerPO.server", "127.0.0.1",
                "remoteNotifyServerPO.port", String.valueOf(mailServer.getSmtp().getPort()),
                "remoteNotifyServerPO.emailFrom", "reports@security.test", "remoteNotifyServerPO.testEmail",
                "reports@security.test", "remoteNotifyServerPO.transMode", "0", "remoteNotifyServerPO.isValidateEnable",
                "true", "remoteNotifyServerPO.userName", "reports", "remoteNotifyServerPO.password", "Mail-Pass1").status);
        return mailServer;
    }

    /** Job: the report goes by mail as a file of the asked type; the addresses are checked first. */
    @Test
    public void reportIsSentByMail() throws Exception {
        WebApp app = WebApp.get();
        long from = ReportWebTest.window();
        ReportWebTest.flowRows(from, 1);
        // The report is queried over 60 seconds from the window start, and its session id is what
        // the mail form and sendMail.do refer to.
        String session = ReportWebTest.sessionOf(ReportWebTest.query(app, "flowTotalData", from, from + 59));
        WebApp.Response form = app.get("/atic/ireport/sendMailPage.do?type=pdf&sessionId=" + session);
        // The form must carry the session as a hidden field and post to sendMail.do, as the calls
        // below do directly.
        assertTrue(form.body, form.body.contains("<input type=\"hidden\" name=\"sessionId\" value=\"" + session + "\"/>"));
        assertTrue(form.body, form.body.contains("action=\"/atic/ireport/sendMail.do\""));

        GreenMail mailServer = mailServer(app);
        try {
            // A cc value that is not an address is refused with "success":false in the body.
            WebApp.Response refused = app.post("/atic/ireport/sendMail.do", "type", "pdf", "sessionId", session,
                    "ccAddressee", "not an address", "theme", "Flow", "content", "the report");
            assertTrue(refused.body, refused.body.contains("\"success\":false"));

            // The two addresses are separated by a semicolon; two mails are awaited, and the first
            // received one has only the first address as its To recipient.
            WebApp.Response sent = app.post("/atic/ireport/sendMail.do", "type", "pdf", "sessionId", session,
                    "ccAddressee", "boss@security.test;ops@security.test", "theme", "Flow of the day", "content", "the flow");
            assertTrue(sent.body, sent.body.contains("\"success\":true"));
            assertTrue(mailServer.waitForIncomingEmail(5000, 2));
            MimeMessage mail = mailServer.getReceivedMessages()[0];
            assertEquals("Flow of the day", mail.getSubject());
            assertArrayEquals(new InternetAddress[] {new InternetAddress("boss@security.test")},
                    mail.getRecipients(Message.RecipientType.TO));
            MimeMultipart parts = (MimeMultipart) mail.getContent();
            // The second body part is the attachment: its name must match "Total flow(...).pdf"
            // and its content must start with "%PDF", read as ISO-8859-1 so that each byte is one
            // character.
            assertTrue(parts.getBodyPart(1).getFileName(), parts.getBodyPart(1).getFileName().matches("Total flow\\(.*\\)\\.pdf"));
            assertTrue(new String(parts.getBodyPart(1).getInputStream().readAllBytes(), StandardCharsets.ISO_8859_1)
                    .startsWith("%PDF"));
        } finally {
            mailServer.stop();
        }
    }

    /** Job: a timed report task makes its report of the last day as a file, logs it and mails it. */
    @Test
    public void timedReportTaskWritesAndMailsItsFile() throws Exception {
        WebApp app = WebApp.get();
        // The flow rows are placed at noon of the day before, in seconds, inside the day the task
        // reports on; the returned address is looked for in the file later.
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DATE, -1);
        yesterday.set(Calendar.HOUR_OF_DAY, 12);
        String ip = ReportWebTest.flowRows(yesterday.getTimeInMillis() / 1000, 1);
        String name = "flowTask" + ReportWebTest.RANDOM.nextInt(1000000);
        GreenMail mailServer = mailServer(app);
        try {
            // inApplication runs the block inside the application so its services and
            // ServiceContext can be used, and returns the block's result.
            String taskId = app.inApplication(() -> {
                TimeTask task = new TimeTask();
                task.setTaskName(name);
                task.setSchedule(1);
                task.setState(0);
                task.setRunTime("00:00:00");
                task.setStartDate(0L);
                task.setEndDate(4102444800L);
                task.setResultType("csv");
                task.setLocale("en");
                task.setUserName("admin");
                task.setAuthId("VSM_ATIC");
                TimeTaskServiceImpl tasks = new TimeTaskServiceImpl();
                // addTimeTask returns the new id, which is set back on the task so that the
                // condition, the address and the log query all refer to it.
                task.setTaskId(tasks.addTimeTask(task));
                TaskCondition condition = new TaskCondition();
                condition.setTaskId(task.getTaskId());
                condition.setTemplateId(0);
                condition.setReportId("flowTotalData");
                // the task's day replaces the times of the stored conditions
                condition.setReportCondition("[{\"id\":\"startTime_atic\",\"value\":{\"value\":\"1\"}},"
                        + "{\"id\":\"endTime_atic\",\"value\":{\"value\":\"2\"}}]");
                // addTaskCondition returns the condition id as text, turned into an Integer for
                // the address record.
                String conditionId = tasks.addTaskCondition(Collections.singletonList(condition));
                // the addresses that the report task keeps for its condition
                ReportEmailInfoForm email = new ReportEmailInfoForm();
                email.setTaskId(task.getTaskId());
                email.setConditionId(Integer.valueOf(conditionId));
                email.setAuthId("VSM_ATIC");
                email.setZoneId(0L);
                // The address is stored encrypted with sdpEncryptLocal rather than as plain text.
                email.setEmailInfo(LegoDataProtectorWrapper.sdpEncryptLocal("noc@security.test"));
                ServiceContext.getInstance().getService("reportEmailInfoService", IReportEmailInfoService.class)
                        .saveReportEmailInfo(Collections.singletonList(email));
                // The task is run directly on this thread, with the current time, instead of
                // waiting for a schedule, so its log row exists when queried below.
                new ThreadPoolTask(task, Calendar.getInstance()).run();
                return String.valueOf(task.getTaskId());
            });
            List<Map<String, Object>> rows = app.rows(
                    "SELECT RESULT_INFO, RESULT_FILE FROM IREPORT_TASK_LOG WHERE TASK_ID = ?", taskId);
            // A single run must leave exactly one log row, with "0" as its result.
            assertEquals(1, rows.size());
            assertEquals("0", rows.get(0).get("RESULT_INFO"));
            String file = String.valueOf(rows.get(0).get("RESULT_FILE"));
            // RESULT_FILE names a file inside the application's export path.
            byte[] zip = Files.readAllBytes(new File(app.inApplication(IReportMgrUtil::getExportPath), file).toPath());
            // The unpacked text, nested zips included, must contain the flow address directly
            // followed by "0".
            assertTrue(file, unzip(zip).contains(ip + "0"));

            assertTrue(mailServer.waitForIncomingEmail(5000, 1));
            MimeMessage mail = mailServer.getReceivedMessages()[0];
            assertArrayEquals(new InternetAddress[] {new InternetAddress("noc@security.test")},
                    mail.getRecipients(Message.RecipientType.TO));
            // The mailed attachment must be byte for byte the zip file that the task logged.
            assertArrayEquals(zip, ((MimeMultipart) mail.getContent()).getBodyPart(1).getInputStream().readAllBytes());
        } finally {
            mailServer.stop();
        }
    }

    /** the text of the files in a zip, and in the zips in it */
    private static String unzip(byte[] zip) throws Exception {
        // Entries are read in order: an entry ending in ".zip" is unpacked again by recursion, and
        // any other entry is decoded as UTF-8 and appended; readAllBytes reads only the current
        // entry.
        StringBuilder text = new StringBuilder();
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip))) {
            for (ZipEntry e = in.getNextEntry(); null != e; e = in.getNextEntry()) {
                byte[] content = in.readAllBytes();
                text.append(e.getName().endsWith(".zip") ? unzip(content) : new String(content, StandardCharsets.UTF_8));
            }
        }
        return text.toString();
    }
}
