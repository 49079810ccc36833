/*
 * Starts the collector side of the application. On framework initialization it runs the parent
 * setup, reads a hostname from a configuration resource on the classpath, publishes it as the RMI
 * server hostname system property, and then asks the injected DAO to process collector managed
 * objects. The DAO must be set through the setter before initialize or init runs, because both
 * reach it without a null check; init repeats only the DAO step.
 */
package com.hs.atic.res;

import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.structure.AbsApplication;
import com.hs.lego.core.sdk.base.structure.ICallback;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.collector.service.dao.CollectorDao;

import java.io.InputStream;
import java.util.List;

/**
 * <p>
 * [功能描述]:采集器应用初始化.
 */
public class CollectorApplication extends AbsApplication {
    /** CONFIG_FILE. */
    private static final String CONFIG_FILE = "/collector.conf";

    /** Log */
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_SECNE);
    
    CollectorDao collectorDao;

    
    /** Getter method */
	public CollectorDao getCollectorDao() {
		return collectorDao;
	}

	/** Setter method */
	public void setCollectorDao(CollectorDao collectorDao) {
		this.collectorDao = collectorDao;
	}

	@Override
	public void initialize(List callback) {
		super.initialize(callback);
		setHostname();
		processCollectorMO();
	}

    public void init() {
    	processCollectorMO();
	}

	public void initialize(ICallback[] callback) {
	}
    /**
     * 设置主机名
     */
    private void setHostname() {
        InputStream inputStream = AticUtil.class
                .getResourceAsStream(CONFIG_FILE);
        String hostname = AticUtil.getPropertyValue(inputStream, "hostname");
        logger.info("hostname is:" + getcleanedMessage(hostname));
        // RMI reads this property when it exports remote objects, so objects exported before this
        // call keep the address they were given.
        System.setProperty("java.rmi.server.hostname", hostname);
    }
    
    private String getcleanedMessage(final String message) {
    	if (message == null) {
    		return "";
    	}
    	// Replaces CR and LF so a hostname containing line breaks cannot split the log entry into
    	// extra lines; null logs as an empty string.
    	return message.replace('\n','_').replace('\r', '_');
    }
    
    private void processCollectorMO(){
    	collectorDao.processCollectorMO();
    }

}
