package com.hs.vsm.secservice.ddos.policy.action;

import static org.junit.Assert.assertTrue;

import com.hs.lego.core.base.startup.WebApp;

import org.junit.Test;

/**
 * The parameter checks of the filters, NP filters and service learning of 007_com (EditFilterAction,
 * SaveFilterFormAction, NpFilterAction, ServiceLearningAction), called by their validation descriptors, through
 * HTTP on the running web application: a mistake typed into a page's form as rendered is refused as a security
 * event (206, the session ended) and nothing of it is saved: a filter item's address without its mask, a filter's
 * devices that are no ids, an NP filter's destination mask past 32, a service learning's stop time that is no
 * date.
 */
public class ZoneFilterChecksWebTest {

    private static final String DDOS = ZonePolicyWebTest.DDOS;

    private static final String NP = "/vsm/policy/np/";

    @Test
    public void filterItemAndFilterWithMistakesAreRefused() throws Exception {
        WebApp app = WebApp.get();
        // the item added to a new filter: an address item is "address/mask"
        app.get(DDOS + "createFilter.do");
        // The refusal ends the session. The finally block signs in again whether or not the
        // assertion holds, so the steps after it run signed in.
        try {
            // An address item given without "/mask".
            assertTrue(app.form(DDOS + "addFilterKey.do", null).set("filterKeyVlue", "source-ip")
                    .set("filterContent", "10.52.0.0").submit().body.contains("lego.err.206"));
        } finally {
            app.signIn();
        }
        // The refused item was not saved.
        assertTrue(app.rows("select * from t_vsm_http_filter where filter_content = ?", "10.52.0.0").isEmpty());

        // the filter saved with its devices' ids
        String name = ZoneWebTest.unique("fc");
        try {
            // "dev1," is not a list of ids.
            assertTrue(app.form(DDOS + "createFilter.do", null).set("filterForm.filterName", name)
                    .set("deviceIds", "dev1,").submit().body.contains("lego.err.206"));
        } finally {
            app.signIn();
        }
        assertTrue(app.rows("select * from t_vsm_filter where filter_name = ?", name).isEmpty());
    }

    @Test
    public void npFilterWithAWrongMaskIsRefused() throws Exception {
        WebApp app = WebApp.get();
        String name = ZoneWebTest.unique("npc");
        try {
            // A destination mask of 40, beyond 32.
            assertTrue(app.form(NP + "openCreateNpFilter.do?newPage=true", null).set("npFilterForm.filterName", name)
                    .set("npFilterForm.npFilterRuleForm.destinationIp", "10.53.0.0/40").submit().body
                    .contains("lego.err.206"));
        } finally {
            app.signIn();
        }
        assertTrue(app.rows("select * from t_vsm_np_filter where filter_name = ?", name).isEmpty());
    }

    @Test
    public void serviceLearningWithAWrongStopTimeIsRefused() throws Exception {
        WebApp app = WebApp.get();
        long zoneId = ZoneWebTest.zone(app, ZoneWebTest.unique("zlc"), ZoneWebTest.net(app));
        try {
            // February 30 is not a date.
            assertTrue(app.form(DDOS + "showServiceLearning.do?zoneId=" + zoneId, null)
                    .set("serviceLearningParamForm.stopTime", "2099-02-30 00:00:00").submit().body
                    .contains("lego.err.206"));
        } finally {
            app.signIn();
        }
        assertTrue(app.rows("select * from t_vsm_service_learning_param where zone_id = ?", "" + zoneId).isEmpty());
    }
}
