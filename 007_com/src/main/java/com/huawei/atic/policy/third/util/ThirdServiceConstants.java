/*
 * Holds seven public string constants, each naming one service interface of the sibling service
 * package. They are plain String values, the same type ThirdServiceFactory takes as registry
 * names.
 */
package com.huawei.atic.policy.third.util;

public class ThirdServiceConstants {
	public static final String DIVERTFORPOLICY = "DivertForPolicy";
	public static final String OUTBOUNDDIVERTFORPOLICY = "OutboundDivertForPolicy";
	public static final String SYNCHRONIZDIVERTSERVICE = "SynchronizDivertService";
	public static final String DEL_BLACKHOLE_SCHEDULER = "DelBlackHoleScheduler";
	public static final String DELDIVERTSCHEDULER = "DelDivertScheduler";
	public static final String PACKETTASKSERVICE =  "PacketTaskService" ;
	public static final String HOMEPAGEFORPOLICYSERVICE =  "HomePageForPolicyService";
}
