package com.hs.atic.bis.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.hs.atic.bis.dao.FaultSeverityRuleDao;
import com.hs.atic.sdk.bis.form.FaultSeverityRuleForm;
import com.hs.atic.sdk.bis.model.FaultSeverityRule;
import com.hs.lego.core.log.LogUtil;
import com.huawei.atic.collector.service.dao.CollectorDao;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.log4j.PropertyConfigurator;
import org.junit.BeforeClass;
import org.junit.Test;

/** A zone's alarm severity rules, stored here and handed on to the collectors. */
public class FaultSeverityRuleServiceImplTest {

    @BeforeClass
    public static void configureLogs() {
        // once per JVM, as the web application does: the modules' logs copy its default appender
        if (null == LogUtil.getInstance().getAticDefaultAppender()) {
            System.setProperty("web.log.dir", new File("target/log-test").getAbsolutePath());
            PropertyConfigurator.configure("001_com/config/log4j.properties");
        }
    }

    /**
     * Job: while no collector is registered a rule is neither stored nor deleted, and the save and the
     * delete say they failed.
     */
    @Test
    public void aRuleSavedOrDeletedWithoutCollectorsIsReportedNotDone() throws Exception {
        final List<String> writes = new ArrayList<String>();
        FaultSeverityRuleServiceImpl service = new FaultSeverityRuleServiceImpl();
        service.setCollectorDao(new CollectorDao() {
            @Override
            public String[] getAllCollectorIP() {
                return new String[0];
            }
        });
        service.setDao(new FaultSeverityRuleDao() {
            @Override
            public void saveOrUpdateRule(FaultSeverityRuleForm form) {
                writes.add("save " + form.getCriticalRule().getZoneId());
            }

            @Override
            public void deleteAllByZoneId(List<Long> zoneIds) {
                writes.add("delete " + zoneIds);
            }
        });
        FaultSeverityRule critical = new FaultSeverityRule();
        critical.setZoneId(5L);
        critical.setDirection(1);
        critical.setInTrafficMbps(900);
        FaultSeverityRuleForm form = new FaultSeverityRuleForm();
        form.setCriticalRule(critical);
        form.setNewRule(true);
        assertFalse(service.saveRule(form));
        assertFalse(service.deleteRule(Arrays.asList(5L)));
        assertEquals("[]", writes.toString());
    }
}
