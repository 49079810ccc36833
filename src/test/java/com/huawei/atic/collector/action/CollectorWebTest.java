/*
 * Drives the running web application through WebApp: one test polls the collector list until the
 * local collector appears and checks the session page, the other adds a collector by form, deletes
 * it by its database id, then renames the online local collector and restores its name.
 */
package com.huawei.atic.collector.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hs.lego.core.base.startup.WebApp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/**
 * The collectors' jobs (SysLogCollectorAction, CheckTimeOutAction): the local collector, which the
 * web application registers at its start (AddCollectorThread), is listed; a collector added and renamed
 * through its page (showAddLogCollector.do, showSetLogCollector.do).
 */
public class CollectorWebTest {

    @Test
    public void localCollectorIsRegisteredAndListed() throws Exception {
        WebApp app = WebApp.get();
        String page = "";
        // Registration happens after start-up, so the list is fetched up to 60 times with 250 ms
        // pauses, about 15 seconds, before the check fails.
        for (int i = 0; i < 60 && !page.contains("DDoSCollector"); i++) {
            page = app.get("/common/queryLogCollector.do").body;
            Thread.sleep(250);
        }
        assertTrue(page, page.contains("DDoSCollector"));
        // the collector pages' check of the session
        String session = app.post("/common/checkTimeOut.do").body;
        assertTrue(session, session.contains("\"data\":\"0\""));
    }

    @Test
    public void collectorIsAddedAndRenamedThroughItsPage() throws Exception {
        WebApp app = WebApp.get();
        // nanoTime in base 36 keeps names unique between runs, so rows left by earlier runs never
        // match the queries.
        String name = "col" + Long.toString(System.nanoTime(), 36);
        String added = app.form("/common/showAddLogCollector.do?isAdd=true", null).set("collInfo.name", name)
                .set("collInfo.ipAddress", "127.69.0." + (1 + System.nanoTime() % 250))
                .set("collInfo.encrypKey", "Key@12345").submit().body;
        assertTrue(added, added.contains("\"success\":true"));
        Object id = app.rows("select moid from t_atic_collector where collector_name = ?", name).get(0).get("moid");
        // Removes the added collector right away; only the form's success and the stored row are
        // checked.
        app.post("/common/deleteLogCollector.do", "collInfo.id", String.valueOf(id));

        // a collector is renamed while it is online: the local one, once its collector runs
        Process collector = WebApp.startCollector();
        List<Map<String, Object>> online = new ArrayList<Map<String, Object>>();
        // Waits up to 120 seconds for a row with collector_status 1, which the started collector
        // process brings about.
        for (int i = 0; i < 120 && online.isEmpty(); i++) {
            Thread.sleep(1000);
            online = app.rows("select moid, collector_name from t_atic_collector where collector_status = 1");
        }
        String page = "/common/showSetLogCollector.do?isAdd=false&collInfo.id=" + online.get(0).get("moid");
        String local = (String) online.get(0).get("collector_name");
        try {
            String renamed = app.form(page, null).set("colName", name).submit().body;
            assertTrue(renamed, renamed.contains("\"success\":true"));
            assertEquals(name, app.form(page, null).value("colName"));
        } finally {
            app.form(page, null).set("colName", local).submit();
            WebApp.stopCollector(collector);
        }
    }
}
