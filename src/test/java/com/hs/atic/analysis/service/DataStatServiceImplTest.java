package com.hs.atic.analysis.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.hs.atic.analysis.dao.ReportConfigDAO;
import com.hs.lego.cbb.fault.service.NotifyScheduler;
import com.hs.lego.core.log.LogUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.PropertyConfigurator;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.dao.DataAccessResourceFailureException;

/** The report settings the report pages save through the data statistics service. */
public class DataStatServiceImplTest {

    @BeforeClass
    public static void configureLogs() {
        // once per JVM, as the web application does: the modules' logs copy its default appender
        if (null == LogUtil.getInstance().getAticDefaultAppender()) {
            System.setProperty("web.log.dir", new File("target/log-test").getAbsolutePath());
            PropertyConfigurator.configure("001_com/config/log4j.properties");
        }
    }

    /**
     * Job: report settings the database refuses fail the save (and the alarm mails keep their company
     * name) or the delete.
     */
    @Test
    public void reportSettingsTheDatabaseRefusesFailTheSaveOrTheDelete() {
        DataStatServiceImpl service = new DataStatServiceImpl();
        service.setReportConfigDAO(new ReportConfigDAO() {
            @Override
            public void saveReportConf(Map<String, String> parameter) {
                throw new DataAccessResourceFailureException("connection lost");
            }

            @Override
            public void deleteAll() {
                throw new DataAccessResourceFailureException("connection lost");
            }
        });
        String companyName = NotifyScheduler.getCompanyName();
        Map<String, String> parameter = new HashMap<String, String>();
        parameter.put("companyName", "Example Networks");
        try {
            service.saveReportConfig(parameter);
            fail("a refused save came back as done");
        } catch (DataAccessResourceFailureException e) {
            // the refusal reaches the report page
        }
        assertEquals(companyName, NotifyScheduler.getCompanyName());
        try {
            service.deleteReportConfig();
            fail("a refused delete came back as done");
        } catch (DataAccessResourceFailureException e) {
            // the refusal reaches the report page
        }
    }
}
