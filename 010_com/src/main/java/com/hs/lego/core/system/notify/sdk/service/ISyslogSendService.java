/*
 * Declares a service that sends a SyslogBean tagged with a MAC address, and keeps a string-keyed
 * map of SyslogServerEntity entries.
 */
package com.hs.lego.core.system.notify.sdk.service;

import com.hs.atic.syslog.entity.SyslogServerEntity;
import com.hs.lego.core.system.notify.sdk.model.SyslogBean;

import java.util.Map;

public interface ISyslogSendService {
	public abstract void setSyslogServer();
	
	/**
	 * Integer switch values: 1 means send syslog, 0 means do not.
	 */
	final static int SEND_SYSLOG = 1;
	final static int NO_SEND_SYSLOG = 0;
	
	/**
	 * 增加或更新key对应的value
	 * 
	 * @param value
	 *            需要添加/更新的对象
	 */
	public abstract void putSyslogServerMap(String key,SyslogServerEntity value);
	
	public void sendSyslog(String macAddress, SyslogBean syslog);
	
	public SyslogServerEntity getSyslogServerMap(String key);
	
	/**
	 * 移除key对应的value
	 * 
	 * @param key
	 *            需要移除的key
	 */
	public abstract void removeSyslogServerMap(String key);
	/**
	 * 取得所有key与value
	 */
	public abstract Map<String, Object> getSyslogServerMapKeysAndValues();
}
