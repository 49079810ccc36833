package com.hs.atic.system;

import com.hs.atic.system.model.SysConfig;

import java.util.List;

/**
 * Interface to specify operations related to system configurations.
 * 
 */
public interface SysConfigManager {
	/**
	 * Get a system configuration value.
	 * 
	 * @param systemVar
	 * @return the value of the configuration
	 */
	String getSystemValue(String systemVar);
	/**
	 * Returns the rows for the TCP and UDP syslog receive switches and ports; a key missing from
	 * storage is simply absent from the list.
	 */
	List<SysConfig> getSyslogReceiveConf();
	void replaceSystemValue(String sysValue,String systemVar);
	
}
