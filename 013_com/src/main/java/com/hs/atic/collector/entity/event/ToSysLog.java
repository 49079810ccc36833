/*
 * Contract for objects that supply a time, a host name and text lines for a syslog record.
 */
package com.hs.atic.collector.entity.event;

import java.util.List;

public interface ToSysLog {
	public long getTime();

	public List<String> getSysLogInfo();
	
	public String getHostName();
}
