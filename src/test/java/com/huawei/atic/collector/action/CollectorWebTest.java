package com.huawei.atic.collector.action;

import static org.junit.Assert.assertTrue;

import com.hs.lego.core.base.startup.WebApp;

import org.junit.Test;

/**
 * The collectors' jobs (SysLogCollectorAction, CheckTimeOutAction): the local collector, which the
 * web application registers at its start (AddCollectorThread), is listed.
 */
public class CollectorWebTest {

    @Test
    public void localCollectorIsRegisteredAndListed() throws Exception {
        WebApp app = WebApp.get();
        String page = "";
        for (int i = 0; i < 60 && !page.contains("DDoSCollector"); i++) {
            page = app.get("/common/queryLogCollector.do").body;
            Thread.sleep(250);
        }
        assertTrue(page, page.contains("DDoSCollector"));
        // the collector pages' check of the session
        String session = app.post("/common/checkTimeOut.do").body;
        assertTrue(session, session.contains("\"data\":\"0\""));
    }
}
