/*
 * Shared numeric codes for the NFA packet format: device type and name, the log type and version
 * packed into the header byte, the flow report types, and the byte lengths of IPv4, IPv6 and flow
 * fields.
 */
package com.hs.atic.collector.biz.event.nfa;

public class NfaConstants {
	public static final int NFA_DEVICE_TYPE = 1;//nfa类型数值
	public static final String NFA_DEVICE_TYPE_NAME = "NFA";//nfa类型名称
	//LogType字段,标示NFA报文类型(包含流量、攻击源、异常)
	public static final int NFA_LOG_TYPE_FLOW = 0;
	public static final int NFA_LOG_TYPE_EXCEPTION = 1;
	public static final int NFA_LOG_TYPE_ATTACK_SRC = 2;
	//nfa版本为一代
	public static final int NFA_VERSION_1 = 1;
	//nfa版本为二代
	public static final int NFA_VERSION_2 = 2;
	
	//nfa流量上报类型kbps
	public static final int FLOW_TYPE_KBPS = 1; 
	//nfa流量上报类型pps
	public static final int FLOW_TYPE_PPS = 0; 
	/**
	 * The packet parser also compares the ipType byte against this value, where 4 marks an IPv4
	 * zone address.
	 */
	public static final int IPV4_LENGTH = 4;
	public static final int IPV6_LENGTH = 16;
	public static final int FLOW_LENGTH = 8;
	
	public static final long FLOW_TIME = 64;
}
