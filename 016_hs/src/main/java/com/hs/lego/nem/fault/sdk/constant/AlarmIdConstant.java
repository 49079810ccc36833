/*
 * Holds five fixed alarm ID strings as public constants, named for CPU, memory, database, disk and
 * offline alarms.
 */
package com.hs.lego.nem.fault.sdk.constant;

public class AlarmIdConstant {
	public final static String ALARM_ID_CPU = "0x000803220001";
	public final static String ALARM_ID_MEMORY = "0x000803220002";
	public final static String ALARM_ID_DB = "0x000803220003";
	public final static String ALARM_ID_DISK = "0x000803220004";
	public final static String ALARM_ID_OFFLINE = "0x000803220005";
}
