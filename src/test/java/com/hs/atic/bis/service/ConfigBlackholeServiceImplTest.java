/*
 * Tests ConfigBlackholeServiceImpl against an in-memory DAO that records each save and update as
 * one line in a shared list, so the order and content of all writes are compared as a single
 * string. Each service(...) call builds a fresh service whose DAO hands back the given row. A row
 * without an id stands for a provider with nothing stored yet.
 */
package com.hs.atic.bis.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.hs.atic.bis.dao.ConfigBlackholeApiDao;
import com.hs.atic.bis.model.ConfigBlackholeApi;
import com.hs.atic.sdk.bis.form.ConfigBlackholeApiForm;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.log4j.PropertyConfigurator;
import org.junit.BeforeClass;
import org.junit.Test;

/** The blackhole API configuration of a service provider: created once, then updated in place. */
public class ConfigBlackholeServiceImplTest {

    @BeforeClass
    public static void logs() {
        // configured once a run: a second configuration would close the appenders the modules copy
        if (!org.apache.log4j.LogManager.getRootLogger().getAllAppenders().hasMoreElements()) {
            System.setProperty("web.log.dir", "target/log-test");
            PropertyConfigurator.configure("001_com/config/log4j.properties");
        }
    }

    /**
     * Shared by every service built in a test; JUnit makes a new instance per test method, so each
     * test starts with an empty list.
     */
    private final List<String> writes = new ArrayList<String>();

    private ConfigBlackholeServiceImpl service(ConfigBlackholeApi stored) {
        ConfigBlackholeServiceImpl service = new ConfigBlackholeServiceImpl();
        service.setConfigBlackholeApiDao(new ConfigBlackholeApiDao() {
            @Override
            public ConfigBlackholeApi getApiConfigBySp(String serviceProvider) {
                return stored;
            }

            @Override
            public List<ConfigBlackholeApi> getAll() {
                // With no id the row counts as absent, so getBlackHoleApiConfig on `none` sees an
                // empty list.
                return null == stored.getId() ? Collections.<ConfigBlackholeApi>emptyList()
                        : Collections.singletonList(stored);
            }

            @Override
            public Serializable save(Object entity) {
                ConfigBlackholeApi api = (ConfigBlackholeApi) entity;
                // A save records no unblock time, while an update does, so the expected string
                // also shows which path ran.
                writes.add("save " + api.getServiceProvider() + " " + api.getUserName() + " " + api.getPassword());
                return 1L;
            }

            @Override
            public void update(Object entity) {
                ConfigBlackholeApi api = (ConfigBlackholeApi) entity;
                writes.add("update " + api.getServiceProvider() + " " + api.getUserName() + " " + api.getPassword()
                        + " " + api.getUnblockTime());
            }
        });
        return service;
    }

    private static ConfigBlackholeApiForm form(String user, String password) {
        ConfigBlackholeApiForm form = new ConfigBlackholeApiForm();
        form.setServiceProvider("SP1");
        form.setUserName(user);
        form.setPassword(password);
        form.setUnblockTime(30);
        return form;
    }

    @Test
    public void firstSaveCreatesLaterSavesUpdate() {
        ConfigBlackholeApi none = new ConfigBlackholeApi();
        // The row has no id, so this first save is expected to give the "save" line.
        service(none).saveApi(form("ops", "enc1"));

        ConfigBlackholeApi stored = new ConfigBlackholeApi();
        stored.setId(4L);
        stored.setPassword("enc0");
        // The same `stored` object is handed to this and the next service, so whatever this save
        // writes into it is what the next save finds.
        service(stored).saveApi(form("ops2", "enc2"));
        // an edit without a password keeps the stored one
        service(stored).saveApi(form("ops3", null));
        // The third entry reads enc2, not the row's original enc0: the second save wrote enc2 into
        // `stored` in place, and the third save, lacking a password, kept that value.
        assertEquals("[save SP1 ops enc1, update SP1 ops2 enc2 30, update SP1 ops3 enc2 30]", writes.toString());
        assertEquals("ops3", service(stored).getBlackHoleApiConfig().getUserName());
        // with no row yet the page gets an empty form
        assertNull(service(none).getBlackHoleApiConfig().getPassword());
    }
}
