/*
 * Checks database monitoring against canned answers. DbResourceDao runs native SQL through a
 * HibernateTemplate whose session is a proxy. DBMonitorImpl turns the rows into per-schema sizes,
 * percentage, version and data directory. A database type with no SQL yields null from the DAO,
 * and a monitor without a DAO yields an empty list.
 */
package com.hs.lego.core.system.sysmonitor.service.dbmoniservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hs.lego.core.system.sysmonitor.sdk.model.DataBaseInfo;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.PropertyConfigurator;
import org.hibernate.Session;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.orm.hibernate5.HibernateCallback;
import org.springframework.orm.hibernate5.HibernateTemplate;

/** Database monitoring: the sizes of the application's schemas, read from the database's own tables. */
public class DBMonitorImplTest {

    @BeforeClass
    public static void logs() {
        // configured once a run: a second configuration would close the appenders the modules copy
        if (!org.apache.log4j.LogManager.getRootLogger().getAllAppenders().hasMoreElements()) {
            System.setProperty("web.log.dir", "target/log-test");
            PropertyConfigurator.configure("001_com/config/log4j.properties");
        }
    }

    /** Answers the DAO's native queries with the rows a MySQL server gives. */
    private static HibernateTemplate database(Map<String, List<?>> answers) {
        // Only createSQLQuery is answered; any other session call throws, so a DAO that starts
        // using other session calls fails here.
        Session session = (Session) Proxy.newProxyInstance(Session.class.getClassLoader(),
                new Class<?>[] {Session.class}, (s, m, a) -> {
                    if (!"createSQLQuery".equals(m.getName())) {
                        throw new UnsupportedOperationException(m.getName());
                    }
                    // Rows are looked up by the exact SQL text, so a query differing in spacing or
                    // case gets null rows.
                    List<?> rows = answers.get(a[0]);
                    // The query proxy implements the type createSQLQuery declares and answers list
                    // with the canned rows; every other query method returns null.
                    return Proxy.newProxyInstance(Session.class.getClassLoader(), new Class<?>[] {m.getReturnType()},
                            (q, qm, qa) -> "list".equals(qm.getName()) ? rows : null);
                });
        // execute runs the callback straight on the proxy session, with no session factory or
        // transaction involved.
        return new HibernateTemplate() {
            @Override
            public <T> T execute(HibernateCallback<T> action) {
                return action.doInHibernate(session);
            }
        };
    }

    @Test
    public void reportsApplicationSchemasInMegabytes() throws Exception {
        Map<String, List<?>> answers = new HashMap<String, List<?>>();
        answers.put("SELECT VERSION()", Collections.singletonList("5.7.20-log"));
        answers.put("select table_schema, sum(`DATA_LENGTH`),sum(`DATA_FREE`) from information_schema.`TABLES`"
                + " group by table_schema", Arrays.asList(
                        new Object[] {"mysql", "1048576", "0"},
                        new Object[] {"information_schema", "0", "0"},
                        new Object[] {"atic", String.valueOf(30L << 20), String.valueOf(10L << 20)}));
        answers.put("SELECT * from performance_schema.GLOBAL_VARIABLES where VARIABLE_NAME = 'datadir'",
                Collections.singletonList(new Object[] {"datadir", "/var/lib/mysql/"}));

        DbResourceDao dao = new DbResourceDao();
        dao.setHibernateTemplate(database(answers));
        dao.setSqlTypeName("MySQL");
        DBMonitorImpl monitor = new DBMonitorImpl();
        monitor.setDbResourceDao(dao);

        List<DataBaseInfo> infos = monitor.getDbInfo();
        // system schemas are left out
        assertEquals(1, infos.size());
        DataBaseInfo atic = infos.get(0);
        assertEquals("atic", atic.getDataBaseName());
        // Total is data plus free, 30 + 10 = 40 MB; the percent is used over total, 30 / 40 =
        // 75.0%.
        assertEquals("40.0 MB", atic.getTotal());
        assertEquals("30.0 MB", atic.getUsed());
        assertEquals("10.0 MB", atic.getRemain());
        assertEquals("75.0%", atic.getPercent());
        // The type name set on the DAO is joined to the version string the server reports.
        assertEquals("MySQL 5.7.20-log", atic.getSqlTypeName());
        assertEquals("/var/lib/mysql/", atic.getBaseFileInfo().getFileName());
        assertTrue(atic.getAutoIncrease());
    }

    @Test
    public void noSqlForUnknownDatabaseTypeAndNoDao() throws Exception {
        DbResourceDao dao = new DbResourceDao();
        dao.setSqlTypeName("ORACLE");
        // With a type that has no SQL the DAO returns null, and a monitor with no DAO set still
        // answers an empty list.
        assertEquals(null, dao.getDbInfo());
        assertTrue(new DBMonitorImpl().getDbInfo().isEmpty());
    }
}
