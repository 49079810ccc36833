/*
 * Seeds default resource threshold rows when the system reports that it has started.
 * onStatusChangedEvent reacts only to STATUS_STARTED and runs afterPropertiesSet, which reads the
 * stored thresholds through the threshold service. When fewer than five exist, it loads the
 * sysmtreshold.properties defaults and saves, through the dao, each of the cpu, mem, disk, db and
 * installdisk entries not already in the list. The loaded properties and the loaded flag are
 * static, so all instances share them and the file is read at most once. The threshold service and
 * dao must be set before the event arrives.
 */
package com.hs.lego.core.system.sysmonitor.service.treshold;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.base.persistance.dao.ICommonDao;
import com.hs.lego.core.sdk.base.event.StatusChangedEvent;
import com.hs.lego.core.sdk.base.event.SystemStatusChangedListener;
import com.hs.lego.core.sdk.base.model.Status;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.system.sysmonitor.sdk.model.SysmTreshold;
import com.hs.lego.core.system.sysmonitor.sdk.model.SysmTresholdType;
import com.hs.lego.nem.fault.sdk.model.FaultEnum;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;
import java.util.List;
import java.util.Properties;

/**
 * 系统初始化阀值信息
 * 
 */

public class SystemInitializeHold implements SystemStatusChangedListener {
    /**
     * 初始化属性
     */
    private final static Properties PROPS = new Properties();
    
    /**
     * 默认属性文件
     */
	private final static String DEFAULT_PROPERTIES = "sysmtreshold.properties";
	
    /**
     * 初始化标志
     */
	private static boolean propertyInit = false;
	
    private Log log = LogFactory.getInstance(Module.ATIC_SYSTEM_COMMON);

	private ISysmTresholdService sysTresholdService;
	
	 /** Common database access interface */
	private ICommonDao dao;
	
	/**
	 * Public entry point, also reached from onStatusChangedEvent.
	 */
	public void afterPropertiesSet() {
		this.initSysHold();
	}
	
	/**
	 * 初始化系统基本阀值
	 * init system's threshold of system resource
	 */
    private void initSysHold() {
		List<SysmTreshold> list = sysTresholdService.getSysmTreshold();

		// Defaults are seeded only when fewer than 5 rows exist, one per type built
		// below. With 5 or more rows nothing is written.
		if(null==list||list.size()<5) {
			initProperty();
			// list may be null here; initFaultHold handles that case separately.
			initFaultHold(list);
		}
    }

    /**
     * 初始化告警等级
     * @param list
     */
	private void initFaultHold(List<SysmTreshold> list) {
		// Each entry's percent comes from the property of the same name, or 0 when it is missing;
		// for example cpu=80 gives a percent of 80.
		SysmTreshold cpuTreshold = new SysmTreshold();
		cpuTreshold.setPercent(getInt("cpu"));
		// All five entries share the MAJOR alarm level.
		long level = FaultEnum.AlarmSeverity.MAJOR.getValue();
		cpuTreshold.setAlarmLevel(level);
		cpuTreshold.setId(SysmTresholdType.cpu.getValue());
		
		SysmTreshold memTreshold = new SysmTreshold();
		memTreshold.setPercent(getInt("mem"));
		memTreshold.setAlarmLevel(level);
		memTreshold.setId(SysmTresholdType.mem.getValue());
		
		SysmTreshold diskTreshold = new SysmTreshold();
		diskTreshold.setPercent(getInt("disk"));
		diskTreshold.setAlarmLevel(level);
		diskTreshold.setId(SysmTresholdType.disk.getValue());

		SysmTreshold dbTreshold = new SysmTreshold();
		dbTreshold.setPercent(getInt("db"));
		dbTreshold.setAlarmLevel(level);
		dbTreshold.setId(SysmTresholdType.db.getValue());
		
		SysmTreshold installDiskTreshold = new SysmTreshold();
		installDiskTreshold.setPercent(getInt("installdisk"));
		installDiskTreshold.setAlarmLevel(level);
		installDiskTreshold.setId(SysmTresholdType.installdisk.getValue());
		// With no stored list, all five entries are saved without comparison.
		if (list == null) {
			dao.save(cpuTreshold);
			dao.save(memTreshold);
			dao.save(diskTreshold);
			dao.save(dbTreshold);
			dao.save(installDiskTreshold);
			return;
		}	
		
		// contains compares using SysmTreshold.equals, so which stored rows count as present
		// depends on that method.
		if(!list.contains(cpuTreshold)) {
			dao.save(cpuTreshold);
		}
		if(!list.contains(memTreshold)) {
			dao.save(memTreshold);
		}
		if(!list.contains(diskTreshold)) {
			dao.save(diskTreshold);
		}
		if(!list.contains(dbTreshold)) {
			dao.save(dbTreshold);
		}
		if(!list.contains(installDiskTreshold)){
			dao.save(installDiskTreshold);
		}
	}

	/**
	 * 初始化系统资源阀值属性
	 */
	private void initProperty()
	{
		// The flag is static, so once it is set no instance reads the file again.
		if(propertyInit)
			return ;
		InputStream stream = null;
		try
		{
			Enumeration<?> enums = null ;  
			enums = this.getClass().getClassLoader().getResources(DEFAULT_PROPERTIES);
			// stream ends up as the last URL opened, so when several resources of this name are on
			// the classpath, only the last one listed is loaded.
			while (enums.hasMoreElements()) 
			{  
				URL url = (URL) enums.nextElement();   
				stream = url.openStream();   
			}
			// With no resource found, PROPS stays empty and every getInt call yields 0.
			if (null != stream)
			{
				PROPS.load(stream);
			}
		} catch (IOException e)
		{
			this.log.error("read default.properties fail.");
		} catch(RuntimeException e)
		{
			log.error(e.getMessage());
		}finally
		{
			try
			{
				if (null != stream)
				{
					stream.close();
				}
			} catch (IOException e)
			{
				log.error("IOException");
			}
		}	
        // Copies every loaded key into the JVM system properties, replacing system entries with
        // the same name.
        Properties sysProps = System.getProperties();   
        sysProps.putAll(PROPS);  
        System.setProperties(sysProps);    
        this.log.debug(PROPS);
		// Set even after a failed read, so the read is not retried.
		propertyInit = true;
	}

	public String getProperty(String key, String defaultValue) {
		String value = PROPS.getProperty(key);
		// An empty string counts as missing and gets the default.
		if (null == value || value.length() <= 0) {
			value = defaultValue;
		}
		return value;
	}

	public int getInt(String key) {
		String value = PROPS.getProperty(key);
		// An empty or missing value gives 0; a non-numeric value such as "80%" makes
		// Integer.parseInt throw NumberFormatException, which is caught neither here nor in
		// initFaultHold.
		if (null == value || value.length() <= 0) {
			return 0;
		} else {
			return Integer.parseInt(value);
		}
	}

	public void setSysTresholdService(ISysmTresholdService sysTresholdService) {
		this.sysTresholdService = sysTresholdService;
	}
	
	public void setDao(ICommonDao dao) {
		this.dao = dao;
	}

	public void onStatusChangedEvent(StatusChangedEvent event) {
		// Other statuses are ignored; seeding runs each time a started status arrives, held back
		// by the row-count check.
		if (event.getStatus()==Status.STATUS_STARTED) {
			this.afterPropertiesSet();
		}
	}
}
