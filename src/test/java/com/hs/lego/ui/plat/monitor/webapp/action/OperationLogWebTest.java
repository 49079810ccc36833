/*
 * Drives the running application from WebApp.get() over HTTP and checks the returned pages,
 * headers and database rows. The query and export tests first take the current second as a lower
 * time bound. They then post syslog receiving settings with two equal ports, which the server
 * answers with PORT_EQUAL and logs as a failed operation. The detail tests write a detail row
 * straight into t_opt_log_detail through a JdbcTemplate on the application's dataSource bean,
 * attached to the newest t_opt_log row, and read it back through the pages.
 */
package com.hs.lego.ui.plat.monitor.webapp.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.hs.lego.core.base.startup.WebApp;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.sql.DataSource;

import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The operation log: the operations that the jobs log are queried by time and result and exported, an
 * entry's detail shown, and the modules it is filtered by listed.
 */
public class OperationLogWebTest {

    @Test
    public void anOperationOfAnotherJobIsFoundByItsTimeAndResult() throws Exception {
        WebApp app = WebApp.get();
        // The bound is cut to whole seconds before the refused post, so the entry that post logs
        // is never earlier than it. URL encoding turns the space into "+" and each colon into
        // "%3A".
        String from = URLEncoder.encode(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()), "UTF-8");
        // a job that logs its refusal: the syslog receiving settings with two equal ports
        assertEquals("PORT_EQUAL", app.post("/atic/system/setSyslogReceiveConf.do", "checkboxParams", "1,1",
                "syslogReceiveConfEntity.tcpReceivePort", "7515", "syslogReceiveConfEntity.udpReceivePort", "7515").body);
        // With cmbResult=0 the list shows failed entries: the operation's key, its detail key and
        // the signed-in user in a cell of its own.
        WebApp.Response failed = app.get("/core/system/sysLogQueryList.do?isComp=true&cmbResult=0&dataFrom=" + from);
        assertEquals(200, failed.status);
        assertTrue(failed.body, failed.body.contains("atic.sys.log.syslogreceiveconfig"));
        assertTrue(failed.body, failed.body.contains("atic.lab.com.receivePort.notequal"));
        assertTrue(failed.body, failed.body.contains("<td>" + WebApp.USER + "</td>"));
        // the successful operations of the same time are others
        WebApp.Response succeeded = app.get("/core/system/sysLogQueryList.do?isComp=true&cmbResult=1&dataFrom=" + from);
        // With cmbResult=1 the same time window holds only successful entries, so the refusal's
        // detail key must be absent.
        assertEquals(200, succeeded.status);
        assertFalse(succeeded.body, succeeded.body.contains("atic.lab.com.receivePort.notequal"));

        // The query form's result select, named cmbResult1, must offer an option with the value
        // -1.
        WebApp.Response query = app.get("/core/system/sysLogQuery.do");
        assertTrue(query.body, query.body.contains("name=\"cmbResult1\"") && query.body.contains("<option value=\"-1\">"));
    }

    @Test
    public void theOperationsFoundAreExported() throws Exception {
        WebApp app = WebApp.get();
        String from = URLEncoder.encode(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()), "UTF-8");
        assertEquals("PORT_EQUAL", app.post("/atic/system/setSyslogReceiveConf.do", "checkboxParams", "1,1",
                "syslogReceiveConfEntity.tcpReceivePort", "7515", "syslogReceiveConfEntity.udpReceivePort", "7515").body);
        // the export needs the signed-in account's authority; its workbook keeps its strings as text
        WebApp.Response export = app.get("/core/system/logExport.do?isComp=true&cmbResult=0&dataFrom=" + from);
        // String.valueOf turns a missing header into "null", so the check fails with the response
        // printed instead of throwing a NullPointerException.
        assertTrue(export.toString(), String.valueOf(export.header("Content-Disposition")).endsWith(".xls"));
        assertTrue(export.body, export.body.contains("atic.lab.com.receivePort.notequal"));
    }

    @Test
    public void anEntrysDetailIsShown() throws Exception {
        WebApp app = WebApp.get();
        // MAX(id) picks the newest log entry. Its old detail rows are deleted before the insert,
        // so exactly one detail belongs to it.
        long logId = ((Number) app.rows("SELECT MAX(id) AS id FROM t_opt_log").get(0).get("id")).longValue();
        // nanoTime makes the text unique, so a detail left by an earlier run cannot pass the
        // check.
        String text = "detail-" + System.nanoTime();
        JdbcTemplate jdbc = new JdbcTemplate(app.bean("dataSource", DataSource.class));
        jdbc.update("DELETE FROM t_opt_log_detail WHERE log_id = ?", logId);
        jdbc.update("INSERT INTO t_opt_log_detail (log_id, op_log_detail) VALUES (?, ?)", logId,
                text.getBytes(StandardCharsets.UTF_8));
        WebApp.Response detail = app.get("/core/system/sysLogDetail.do?id=" + logId);
        assertTrue(detail.body, detail.body.contains("<pre id=\"logDetail\">" + text + "</pre>"));
    }

    @Test
    public void theDetailOfAnExportedEntryIsZippedWithIt() throws Exception {
        WebApp app = WebApp.get();
        long logId = ((Number) app.rows("SELECT MAX(id) AS id FROM t_opt_log").get(0).get("id")).longValue();
        JdbcTemplate jdbc = new JdbcTemplate(app.bean("dataSource", DataSource.class));
        jdbc.update("DELETE FROM t_opt_log_detail WHERE log_id = ?", logId);
        jdbc.update("INSERT INTO t_opt_log_detail (log_id, op_log_detail) VALUES (?, ?)", logId,
                ("detail-" + System.nanoTime()).getBytes(StandardCharsets.UTF_8));
        // Besides writing the detail row, the entry is flagged with has_detail = 1. The export
        // below is then expected to add detail/<id>.txt.
        jdbc.update("UPDATE t_opt_log SET has_detail = 1 WHERE id = ?", logId);
        // the list's export of the checked entries (their ids, each followed by a comma): the workbook and
        // the entries' details, zipped together (the folder's entries once stopped the zip, left empty)
        WebApp.Response export = app.get("/core/system/logExport.do?idStr=" + logId + ",");
        assertTrue(export.toString(), String.valueOf(export.header("Content-Disposition")).endsWith(".zip"));
        // A zip archive begins with the signature "PK" and stores entry names uncompressed in its
        // headers, so the detail's path shows up in the body as text.
        assertTrue(export.body, export.body.startsWith("PK") && export.body.contains("detail/" + logId + ".txt"));
    }

    @Test
    public void theModulesAreListedWithTheChosenOnes() throws Exception {
        WebApp app = WebApp.get();
        // selmod names the chosen modules, separated by a semicolon; both chosen labels must
        // appear in the list.
        WebApp.Response list = app.get("/core/system/moduleList.do?selmod=AticBis;restful");
        assertEquals(200, list.status);
        assertTrue(list.body, list.body.contains("lego.dic.module.AticBis") && list.body.contains("lego.dic.module.restful"));
        WebApp.Response choice = app.get("/core/system/moduleSelList.do");
        assertTrue(choice.body, choice.body.contains("name=\"selmod\""));
    }
}
