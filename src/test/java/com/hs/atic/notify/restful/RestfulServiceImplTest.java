/*
 * Tests how RestfulServiceImpl saves and reads notify server settings, with two JDK dynamic
 * proxies in place of its collaborators. The DAO proxy keeps rows in the rows list. It returns
 * that list for getRestfulConfig, finds a row by type, and on save replaces the row with the same
 * id. The first argument of any other DAO call goes into evicted. The data-protect proxy turns
 * text into enc(text) on sdpEncrypt and strips that wrapping on any other method, so the test can
 * check both directions.
 */
package com.hs.atic.notify.restful;

import static org.junit.Assert.assertEquals;

import com.hs.atic.notify.restful.dao.RestfulConfigDao;
import com.hs.atic.notify.restful.model.RestfulConfigForm;
import com.hs.atic.notify.restful.service.impl.RestfulServiceImpl;
import com.hs.lego.core.sdk.base.dataprotect.service.IDataProtectService;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.log4j.PropertyConfigurator;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The cloud notify server settings: saved with the password protected (a blank password keeps the
 * stored one, a type keeps its row) and read back readable.
 */
public class RestfulServiceImplTest {

    @BeforeClass
    public static void configureLog() {
        // once per JVM, as WebMain does: the modules' logs copy the default appender it makes
        if (null == com.hs.lego.core.log.LogUtil.getInstance().getAticDefaultAppender()) {
            System.setProperty("web.log.dir", new java.io.File("target/log-test").getAbsolutePath());
            PropertyConfigurator.configure("001_com/config/log4j.properties");
        }
    }

    /**
     * The DAO proxy's stored rows, shared by every service() built within one test.
     */
    private final List<RestfulConfigForm> rows = new ArrayList<RestfulConfigForm>();
    /**
     * First arguments of DAO calls outside the three handled names, counted to check how many such
     * calls the saves make.
     */
    private final List<Object> evicted = new ArrayList<Object>();

    private RestfulServiceImpl service() {
        RestfulServiceImpl service = new RestfulServiceImpl();
        service.setRestfulConfigDao((RestfulConfigDao) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {RestfulConfigDao.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getRestfulConfig":
                            return rows;
                        case "getRestfulConfigByType":
                            for (RestfulConfigForm row : rows) {
                                if (row.getType() == (Integer) args[0]) {
                                    return row;
                                }
                            }
                            return null;
                        case "saveRestfulConfig":
                            // Drops the stored row with the same id before adding, so saving a
                            // known id replaces it; a null id on the saved form matches nothing.
                            rows.removeIf(r -> r.getId().equals(((RestfulConfigForm) args[0]).getId()));
                            rows.add((RestfulConfigForm) args[0]);
                            return null;
                        default:
                            evicted.add(args[0]);
                            return null;
                    }
                }));
        service.setDataProtectService((IDataProtectService) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {IDataProtectService.class}, (proxy, method, args) -> {
                    String text = (String) args[1];
                    // The text is taken from args[1] in both branches. Decrypting cuts the four
                    // characters of enc( and the closing bracket: "enc(Secret#1)" has length 13,
                    // and substring(4, 12) gives "Secret#1".
                    return "sdpEncrypt".equals(method.getName()) ? "enc(" + text + ")" : text.substring(4, text.length() - 1);
                }));
        return service;
    }

    private static RestfulConfigForm form(Integer id, int type, String password) {
        RestfulConfigForm form = new RestfulConfigForm();
        form.setId(id);
        form.setType(type);
        form.setUserName("notify");
        form.setPassword(password);
        return form;
    }

    @Test
    public void settingsAreSavedWithProtectedPasswordPerType() {
        RestfulServiceImpl service = service();
        service.saveRestfulConfig(form(5, 1, "Secret#1"));
        assertEquals("enc(Secret#1)", rows.get(0).getPassword());

        // saving the same type again keeps its row; a blank password keeps the stored one
        RestfulConfigForm again = form(null, 1, "");
        service.saveRestfulConfig(again);
        assertEquals(1, rows.size());
        assertEquals(Integer.valueOf(5), rows.get(0).getId());
        assertEquals("enc(Secret#1)", rows.get(0).getPassword());
        // Across both saves, exactly one call reached a DAO method outside the handled names.
        assertEquals(1, evicted.size());

        List<RestfulConfigForm> read = service.getRestfulConfig();
        // The read decrypts the stored value, so the plain password comes back.
        assertEquals("Secret#1", read.get(0).getPassword());

        rows.clear();
        // With no stored rows, a new service over the emptied list reads an empty list.
        assertEquals(Collections.emptyList(), service().getRestfulConfig());
    }
}
