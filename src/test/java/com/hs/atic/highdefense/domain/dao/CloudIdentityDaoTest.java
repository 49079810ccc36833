package com.hs.atic.highdefense.domain.dao;

import static org.junit.Assert.fail;

import com.hs.atic.highdefense.domain.model.HuaweiCloudIdentity;
import com.hs.lego.core.log.LogUtil;

import java.io.File;

import org.apache.log4j.PropertyConfigurator;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.orm.hibernate5.HibernateTemplate;

/** The cloud accounts of the high defence as their DAO stores them. */
public class CloudIdentityDaoTest {

    @BeforeClass
    public static void configureLogs() {
        // once per JVM, as the web application does: the modules' logs copy its default appender
        if (null == LogUtil.getInstance().getAticDefaultAppender()) {
            System.setProperty("web.log.dir", new File("target/log-test").getAbsolutePath());
            PropertyConfigurator.configure("001_com/config/log4j.properties");
        }
    }

    /** Job: an account the database refuses to store fails the save, so the account page reports it. */
    @Test
    public void anAccountTheDatabaseRefusesFailsTheSave() {
        HuaweiCloudIdentityDAOImpl dao = new HuaweiCloudIdentityDAOImpl();
        dao.setHibernateTemplate(new HibernateTemplate() {
            @Override
            public void flush() {
            }

            @Override
            public void clear() {
            }

            @Override
            public void saveOrUpdate(Object entity) {
                throw new DataIntegrityViolationException("duplicate account");
            }
        });
        HuaweiCloudIdentity identity = new HuaweiCloudIdentity();
        identity.setHuaweiCloudBandWidth(100);
        identity.setIsAadAccount(0);
        try {
            dao.saveIdentity(identity);
            fail("a refused account came back as stored");
        } catch (DataIntegrityViolationException e) {
            // the service answers the page with its save failure
        }
    }
}
