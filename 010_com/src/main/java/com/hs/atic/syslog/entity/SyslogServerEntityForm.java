/*
 * Extends the syslog server bean with a protocol display string and a second, separately held
 * SyslogServerEntity.
 */
package com.hs.atic.syslog.entity;

public class SyslogServerEntityForm extends SyslogServerEntity  {
	private static final long serialVersionUID = 8768493751747852901L;

	/**
	 *  传输协议对应的名字
	 */
	private String showTransmitType;
	
	/**
	 * Independent of the inherited fields: setting one does not change the other, and it is
	 * serialized along with this object.
	 */
	private SyslogServerEntity syslogServerEntity;
	
	
	
	public String getShowTransmitType() {
		return showTransmitType;
	}
	public void setShowTransmitType(String showTransmitType) {
		this.showTransmitType = showTransmitType;
	}

	
	public SyslogServerEntity getSyslogServerEntity() {
		return syslogServerEntity;
	}
	public void setSyslogServerEntity(SyslogServerEntity syslogServerEntity) {
		this.syslogServerEntity = syslogServerEntity;
	}
}
