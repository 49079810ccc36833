package com.huawei.atic.defendgroup.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hs.lego.core.base.startup.WebApp;
import com.huawei.atic.sdk.bis.service.IDefendGroupService;

import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The defence groups of devices (DefendGroupAction): added, listed, configured from their page and deleted; a form
 * sent twice is refused, a cleaning mode outside the page's choices too; a group whose device is gone is deleted.
 */
public class DefendGroupWebTest {

    @Test
    public void groupIsAddedListedAndDeleted() throws Exception {
        WebApp app = WebApp.get();
        String name = "grp" + Long.toString(System.nanoTime(), 36);
        // The add page's token; a second post with the same token is answered isReSubmit.
        String token = "token-" + name;
        assertEquals("success", app.post("/atic/business/addDefendGroup.do", "defendGroupForm.groupName", name,
                "defendGroupForm.detectMode", "0", "defendGroupForm.cleanMode", "0", "defendGroupForm.remark", "test",
                "submitToken", token).body);
        // a form sent again with the same token is not saved (the add page always sends the remark, empty if none)
        assertEquals("isReSubmit", app.post("/atic/business/addDefendGroup.do", "defendGroupForm.groupName",
                name + "b", "defendGroupForm.remark", "", "submitToken", token).body);
        // The resubmitted form saved nothing under the second name.
        assertTrue(app.rows("select id from t_atic_defend_group where group_name = ?", name + "b").isEmpty());
        List<Map<String, Object>> rows = app.rows("select id from t_atic_defend_group where group_name = ?", name);
        assertEquals(1, rows.size());
        String id = String.valueOf(rows.get(0).get("id"));
        assertTrue(app.get("/atic/business/listDefendGroup.do").body.contains(name));
        assertTrue(app.get("/atic/business/viewDefendGroup.do?defendGroupId=" + id).body.contains(name));
        // its cleaning mode and upstream group (the other group) saved from the configuration page
        app.post("/atic/business/addDefendGroup.do", "defendGroupForm.groupName", name + "u", "defendGroupForm.detectMode",
                "0", "defendGroupForm.cleanMode", "0", "defendGroupForm.remark", "", "submitToken", token + "u");
        Object upstream = app.rows("select id from t_atic_defend_group where group_name = ?", name + "u").get(0).get("id");
        // The form carries the page's current fields; only the cleaning mode and the upstream
        // group are changed.
        assertEquals("success", app.form("/atic/business/configDefendGroup.do?configIds=" + id, null)
                .check("defendGroupForm.cleanMode", "1", true).set("defendGroupForm.upstreamGroupId", "" + upstream)
                .submit().body);
        Map<String, Object> row = app.rows("select * from t_atic_defend_group where id = ?", id).get(0);
        assertEquals(1, ((Number) row.get("clean_mode")).intValue());
        assertEquals(upstream, row.get("upstream_group_id"));
        // a cleaning mode that the page does not offer: the check refuses it as a security event (206), nothing saved
        try {
            // Mode 2 is posted directly, past the page that would not offer it.
            assertTrue(app.post("/atic/business/saveConfigDefendGroup.do", "configGroupId", id, "defendGroupForm.cleanMode",
                    "2", "defendGroupForm.upstreamGroupId", "" + upstream, "defendGroupForm.upstreamGroupName", name + "u")
                    .body.contains("lego.err.206"));
        } finally {
            // Signs in again whatever the outcome, so the requests that follow run in a session
            // after the security event.
            app.signIn();
        }
        // The refused request left the mode at 1.
        assertEquals(1, ((Number) app.rows("select clean_mode from t_atic_defend_group where id = ?", id).get(0)
                .get("clean_mode")).intValue());

        app.post("/atic/business/deleteDefendGroup.do", "ids", id, "names", name);
        app.post("/atic/business/deleteDefendGroup.do", "ids", "" + upstream, "names", name + "u");
        // The pattern name% covers the group, the refused name + "b" and the upstream name + "u".
        assertTrue(app.rows("select id from t_atic_defend_group where group_name like ?", name + "%").isEmpty());
    }

    /** A group whose stored devices name one that is gone (no device has its id) is deleted all the same. */
    @Test
    public void groupWithAGoneDeviceIsDeleted() throws Exception {
        WebApp app = WebApp.get();
        String name = "gone" + Long.toString(System.nanoTime(), 36);
        assertEquals("success", app.post("/atic/business/addDefendGroup.do", "defendGroupForm.groupName", name,
                "defendGroupForm.detectMode", "0", "defendGroupForm.cleanMode", "0", "defendGroupForm.remark", "",
                "submitToken", "token-" + name).body);
        String id = String.valueOf(app.rows("select id from t_atic_defend_group where group_name = ?", name).get(0)
                .get("id"));
        // The devices column is written directly with an id that no device has.
        new JdbcTemplate(app.bean("dataSource", DataSource.class)).update(
                "update t_atic_defend_group set devices = ? where id = ?", "987654321", id);
        assertEquals("success", app.post("/atic/business/deleteDefendGroup.do", "ids", id, "names", name).body);
        assertTrue(app.rows("select id from t_atic_defend_group where group_name = ?", name).isEmpty());
    }

    /** A group whose last device is taken out of it is deleted, and stays so. */
    @Test
    public void aGroupWithoutDevicesIsDeleted() throws Exception {
        WebApp app = WebApp.get();
        String name = "last" + Long.toString(System.nanoTime(), 36);
        assertEquals("success", app.post("/atic/business/addDefendGroup.do", "defendGroupForm.groupName", name,
                "defendGroupForm.detectMode", "0", "defendGroupForm.cleanMode", "0", "defendGroupForm.remark", "",
                "submitToken", "token-" + name).body);
        String id = String.valueOf(app.rows("select id from t_atic_defend_group where group_name = ?", name).get(0)
                .get("id"));
        // The group's only device is 987654311; taking it out leaves the group with none, so the
        // group is deleted.
        new JdbcTemplate(app.bean("dataSource", DataSource.class)).update(
                "update t_atic_defend_group set devices = ? where id = ?", "987654311", id);
        IDefendGroupService groups = app.bean("defendGroupService", IDefendGroupService.class);
        app.inApplication(() -> {
            groups.updateDefendGroupByDevId(Long.valueOf(id), 987654311L);
            return null;
        });
        assertTrue(app.rows("select id from t_atic_defend_group where id = ?", id).isEmpty());
    }
}
