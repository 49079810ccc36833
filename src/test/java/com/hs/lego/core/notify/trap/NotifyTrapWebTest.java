/*
 * Checks end to end, in a running web app, that a mail sent through the message center also goes
 * as a trap to a registered north NMS when the notify path set sends mails by the upper path. The
 * test registers a north NMS with a fresh address and saves the path set. It then posts an
 * EmailBean on the DATA topic and polls the server log for the trap line. The finally block
 * removes both settings again.
 */
package com.hs.lego.core.notify.trap;

import static org.junit.Assert.assertTrue;

import com.hs.lego.comm.internal.jms.IMessageCenter;
import com.hs.lego.comm.internal.jms.MessageTopic;
import com.hs.lego.comm.internal.jms.MessageUnit;
import com.hs.lego.core.base.startup.WebApp;
import com.hs.lego.core.system.notify.sdk.model.EmailBean;
import com.hs.lego.nem.fault.sdk.model.NotifyPathSet;
import com.hs.lego.nem.fault.sdk.service.INotifySetService;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

import javax.sql.DataSource;

import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The notify trap sender (NotifyTrapSender): where the notify path set sends mails by the upper path,
 * a mail that the message center brings the mail sender goes as a trap to each north NMS of the north
 * NMS page (its masters, slaveService).
 */
public class NotifyTrapWebTest {

    @Test
    public void aMailByTheUpperPathGoesAsATrapToTheNorthNms() throws Exception {
        WebApp app = WebApp.get();
        long n = System.nanoTime();
        // Two bytes of nanoTime make the address differ between runs; shift binds before &, so a
        // time ending in 0x1234 gives 198.18.18.52.
        String ip = "198.18." + (n >> 8 & 0xff) + "." + (n & 0xff);
        app.post("/core/system/saveNorthNms.do", "northNms.northIp", ip, "northNms.port", "162", "northNms.version", "1");
        // The saved row is found by its address, so the id deleted later is the one just created;
        // get(0) throws here if the post stored nothing, before the try is entered.
        Object id = app.rows("SELECT id FROM t_north_nms WHERE north_ip = ?", ip).get(0).get("id");
        // mails (notify mode 1) by the upper path (1); no page sets it
        NotifyPathSet upper = new NotifyPathSet();
        upper.setNotifyMode(1);
        upper.setNotifyPath(1);
        INotifySetService paths = app.bean("notifySetService", INotifySetService.class);
        app.inApplication(() -> paths.saveNotifyPathSet(Collections.singletonList(upper)));
        File log = new File(System.getProperty("project.root"), "target/log-test/ATIC_CBB_SERVER.log");
        // The expected line carries the address, then the mail's recipient, title key, content key
        // and language, so a trap for another run's mail cannot match.
        String sent = "try to send notify trap to: " + ip + ", var: (3, ops" + n + "@example.com, alarm raised, collector offline, 2, )";
        try {
            EmailBean mail = new EmailBean();
            mail.setEmailTo(new String[] {"ops" + n + "@example.com"});
            mail.setTitleKey("alarm raised");
            mail.setContentKey("collector offline");
            mail.setLanguage(2);
            MessageUnit message = new MessageUnit();
            message.setMt(MessageTopic.DATA);
            message.setCmdcode(5007L);
            message.setObj(mail);
            app.bean("messageCenter", IMessageCenter.class).sendMessage(message);
            String text = "";
            // Polls at most 100 times at 100 ms, about ten seconds, rereading the whole log each
            // time, since the trap line may be written after sendMessage returns.
            for (int i = 0; i < 100 && !text.contains(sent); i++) {
                Thread.sleep(100);
                text = log.exists() ? new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8) : "";
            }
            assertTrue("no trap logged to " + ip, text.contains(sent));
        } finally {
            // Cleanup runs even when the assertion fails: path set rows with mode 1 and path 1 are
            // deleted directly through JDBC, and the north NMS through the page's delete action by
            // id.
            new JdbcTemplate(app.bean("dataSource", DataSource.class)).update("DELETE FROM t_notify_path_set WHERE notify_mode = 1 AND notify_path = 1");
            app.post("/core/system/deleteNorthNms.do", "ids", "" + id);
        }
    }
}
