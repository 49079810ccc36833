/*
 * Checks that ZoneDao.getPageDeployZoneInfo, for a device type that has no devices, sends a single
 * query restricted with "zoneStatus.deviceId in". The HibernateTemplate runs the callback directly
 * on a Session proxy. That proxy records the first argument of every call as query text and
 * returns a Query proxy. The Query proxy's list gives an empty list, and its other methods return
 * the query itself so chained calls work. The AticDeviceDao returns no devices for any type, and
 * queries collects the text for the assertions.
 */
package com.hs.atic.zone.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hs.lego.core.log.LogUtil;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.resource.dao.AticDeviceDao;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.PropertyConfigurator;
import org.hibernate.query.Query;
import org.hibernate.Session;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.orm.hibernate5.HibernateCallback;
import org.springframework.orm.hibernate5.HibernateTemplate;

/** The zone pages as the zone DAO queries them. */
public class ZoneDaoTest {

    @BeforeClass
    public static void configureLogs() {
        // once per JVM, as the web application does: the modules' logs copy its default appender
        if (null == LogUtil.getInstance().getAticDefaultAppender()) {
            System.setProperty("web.log.dir", new File("target/log-test").getAbsolutePath());
            PropertyConfigurator.configure("001_com/config/log4j.properties");
        }
    }

    /** The queries the page asked the database for. */
    private final List<String> queries = new ArrayList<String>();

    private Session session() {
        return (Session) Proxy.newProxyInstance(Session.class.getClassLoader(), new Class<?>[] {Session.class},
                (proxy, method, args) -> {
                    // Every Session call is recorded, and a call whose first argument is not a
                    // String, or that has no arguments, throws here.
                    queries.add((String) args[0]);
                    return Proxy.newProxyInstance(Query.class.getClassLoader(), new Class<?>[] {Query.class},
                            (query, m, a) -> "list".equals(m.getName()) ? new ArrayList<Object>() : query);
                });
    }

    /** Job: the deployed zones of a device type that has no device are none, not every device's. */
    @Test
    public void deployedZonesOfADeviceTypeWithoutDevicesAreNone() {
        ZoneDao dao = new ZoneDao();
        dao.setAticDeviceDao(new AticDeviceDao() {
            @Override
            public List<AticDevice> queryDevice(int ddosType) {
                return new ArrayList<AticDevice>();
            }
        });
        dao.setHibernateTemplate(new HibernateTemplate() {
            @Override
            public <T> T execute(HibernateCallback<T> action) {
                // The callback runs at once on the proxy session, with no transaction around it.
                return action.doInHibernate(session());
            }
        });
        Map<String, String> condition = new HashMap<String, String>();
        condition.put("deviceType", "0");
        dao.getPageDeployZoneInfo(condition, 0, 10, true);
        // Exactly one query must be sent for the page.
        assertEquals(1, queries.size());
        // The query text is the failure message.
        assertTrue(queries.get(0), queries.get(0).contains("zoneStatus.deviceId in"));
    }
}
