/*
 * Holds fixed values shared by the cloud-clean code: defend actions, service-provider codes,
 * defend scopes 1 to 4, policy modes, enable/disable status, IP versions and blackhole API
 * provider codes; it has no behaviour.
 */
package com.hs.atic.cloudclean.constant;

public class AticSdkConstants {
	public final static String CLOUDCLEAN_DEFEND_CLEAN = "clean";
	public final static String CLOUDCLEAN_DEFEND_BLOCK = "block";
	public final static String CLOUDCLEAN_SP_CTCC = "CTCC";
	public final static String CLOUDCLEAN_SP_HW = "HW";
	public final static Integer CLOUDCLEAN_DEFENDSCOPE_ONE = 1;
	public final static Integer CLOUDCLEAN_DEFENDSCOPE_TWO = 2;
	public final static Integer CLOUDCLEAN_DEFENDSCOPE_THREE = 3;
	public final static Integer CLOUDCLEAN_DEFENDSCOPE_FOUR = 4;
	/**
	 * The literals "static" and "disable" are also written directly into the HQL in CloudCleanDao,
	 * so changing these values here does not change those queries.
	 */
	public final static String CLOUDCLEAN_AUTO = "auto";
	public final static String CLOUDCLEAN_MANUAL = "manual";
	public final static String CLOUDCLEAN_STATIC = "static";
	public final static String CLOUDCLEAN_STATUS_ENABLE = "enable";
	public final static String CLOUDCLEAN_STATUS_DISABLE = "disable";
	public final static String IPVERSION_IPV4 = "ipv4";
	public final static String IPVERSION_IPV6 = "ipv6";
	public final static String BLACKHOLE_API_SP_CC = "CTCC";
	public final static String BLACKHOLE_API_SP_BJ = "BJCT";
	public final static String BLACKHOLE_API_SP_SH = "SHCT";
}
