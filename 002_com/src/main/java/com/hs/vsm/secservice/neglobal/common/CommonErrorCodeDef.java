/*
 * Numeric error codes for the policy deploy steps and for the black, white, proxy and domain list
 * checks, all public static constants. They are a mix of int and long. An int code widens to long
 * on its own, but a long code needs a cast wherever an int is required.
 */
package com.hs.vsm.secservice.neglobal.common;

public class CommonErrorCodeDef {

	/**
	 * The 6300xx codes cover deploy-stage failures. CommonUtil.execSaveCmds wraps any command
	 * execution error in the telnet config code.
	 */
	public static final int VSM_POLICY_DEPLOY_BAD_TELNET_CONFIG = 630005;

	public static final int VSM_POLICY_DEPLOY_BAD_POLICY_PARAMS = 630006;

	public static final int VSM_POLICY_LOCK_DEVICE_FAILED = 630007;

	public static final int VSM_POLICY_TASK_CANCLEED = 630008;

	/**
	 * The list codes are not in declaration order; for example, 570699 comes after 570703. Check
	 * the whole class for a clash before adding a new value.
	 */
	public static final int VSM_NEGLOBAL_BLACKLIST_IP_EXIST_WHITELIST = 570702;

	public static final long VSM_NEGLOBAL_BLACKLIST_IP_EXIST = 570703;

	public static final int VSM_NEGLOBAL_BLACKLIST_IP_NOT_EXIT = 570699;

	public static final int VSM_NEGLOBAL_PARAM_ERROR = 570700;

	public static final long VSM_NEGLOBAL_BLACKLIST_IP_FORMAT_ERROR = 570701;

	public static final long VSM_NEGLOBAL_IP_CONFLICT = 570710;

	public static final int VSM_NEGLOBAL_BWLIST_IMPORT_EXCEED = 731043;

	public static final long VSM_NEGLOBAL_MASK_INVALID_IPV4 = 570708;

	public static final long VSM_NEGLOBAL_MASK_INVALID_IPV6 = 570709;

	public static final long VSM_NEGLOBAL_IP_STARTIPOVERENDIP = 570711;

	public static final long VSM_NEGLOBAL_PROXY_IP_FORMAT_ERROR = 570811;

	public static final long VSM_NEGLOBAL_PROXY_IP_MASK_ERROR = 570812;

	public static final long VSM_NEGLOBAL_PROXY_IP_MAXNUM_ERROR = 570815;

	public static final long VSM_NEGLOBAL_PROXY_IP_INVALID_ERROR = 570813;

	public static final long VSM_NEGLOBAL_PROXY_IP_ENDIP_ERROR = 570814;

	public static final int VSM_NEGLOBAL_WHITELIST_IP_NOT_EXIT = 570704;

	public static final long VSM_NEGLOBAL_WHITELIST_IP_FORMAT_ERROR = 570705;

	public static final int VSM_NEGLOBAL_WHITELIST_IP_EXIST_BLACKLIST = 570706;

	public static final long VSM_NEGLOBAL_WHITELIST_IP_EXIST = 570707;

	/**
	 * The domain codes 570816 to 570819 carry on directly after the proxy codes, which end at
	 * 570815.
	 */
	public static final int VSM_NEGLOBAL_DOMAIN_WHITELIST_NOT_EXIT = 570816;
	
	public static final int VSM_NEGLOBAL_DOMAIN_PARAM_ERROR = 570817;
	
	public static final long VSM_NEGLOBAL_DOMAIN_WHITELIST_FORMAT_ERROR = 570818;
	
	public static final long VSM_NEGLOBAL_DOMAIN_WHITELIST_IMPORT_EXCEED = 570819;

}
