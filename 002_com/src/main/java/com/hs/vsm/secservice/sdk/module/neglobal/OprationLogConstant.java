/*
 * Holds dotted string keys for operation logging: one module key plus name and detail keys for
 * modifying and deploying the abnormal-traffic defence, deploying black, bypass and
 * black-and-white lists, and confirming IP reputation. It has no methods or state.
 */
package com.hs.vsm.secservice.sdk.module.neglobal;

public class OprationLogConstant {
	public static final String MODEL_NE_CONFIG = "lego.dic.module.neGlobalApp";
	public static final String OPERATION_NAME_MODIFY_ABNORMAL_DEFEND = "com.hs.vsm.secservice.ddos.policy.operation.name.modifyabnormalcfg";
	
	public static final String OPERATION_DETAIL_MODIFY_ABNORMAL_DEFEND = "com.hs.vsm.secservice.ddos.policy.operation.detail.modifyabnormalcfg";

	/**
	 * DEFEND1 and DEFEND2 repeat the key above with a trailing 1 or 2, giving three distinct
	 * detail keys.
	 */
	public static final String OPERATION_DETAIL_MODIFY_ABNORMAL_DEFEND1 = "com.hs.vsm.secservice.ddos.policy.operation.detail.modifyabnormalcfg1";

	public static final String OPERATION_DETAIL_MODIFY_ABNORMAL_DEFEND2 = "com.hs.vsm.secservice.ddos.policy.operation.detail.modifyabnormalcfg2";

	
	public static final String OPERATION_NAME_DEPLOY_ABNORMAL_DEFEND = "com.hs.vsm.secservice.ddos.policy.operation.name.deployabnormalcfg";
	
	public static final String OPERATION_DETAIL_DEPLOY_ABNORMAL_DEFEND = "com.hs.vsm.secservice.ddos.policy.operation.detail.deployabnormalcfg";
	
	/**
	 * These three are named OPERATION_DETAIL but their values use the .operation.name. path, so
	 * match them by value.
	 */
	public static final String OPERATION_DETAIL_DEPLOY_BLACKLIST = "com.hs.vsm.secservice.ddos.policy.operation.name.deployblacklist";
	public static final String OPERATION_DETAIL_DEPLOY_BYPASS = "com.hs.vsm.secservice.ddos.policy.operation.name.deploybypass";
	public static final String OPERATION_DETAIL_DEPLOY_BLACKANDWHITE = "com.hs.vsm.secservice.ddos.policy.operation.name.deployblackandwhite";
	
	public static final String OPERATION_NAME_CONFIRM_IP_REPUTATION = "com.hs.vsm.secservice.ddos.policy.operation.name.confirmIPReputation";

}
