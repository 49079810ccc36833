/*
 * Defines dotted string keys that name operation-log entries for cloud-clean actions: enabling,
 * disabling, creating and deleting policies, the outcomes of automatic creation and removal, and
 * deploying or undoing divert. The class holds only constants, and callers pass the strings on, so
 * the value rather than the field name is what must stay stable.
 */
package com.hs.atic.cloudclean.constant;

public class OprationLogConstant {
	 public static final String ENABLE_CLOUDCLEAN ="atic.bis.cloud.clean.operation.enable";
	 public static final String DISABLED_CLOUDCLEAN ="atic.bis.cloud.clean.operation.disable";
	 public static final String CREATE_CLOUDCLEAN = "atic.bis.cloud.clean.operation.create";
	 public static final String DELETE_CLOUDCLEAN ="atic.bis.cloud.clean.operation.delete";
	 public static final String ENABLE_CLOUDCLEAN_AUTOCREATE_SUCESS="atic.bis.cloud.clean.enable.alter.success";
	 public static final String ENABLE_CLOUDCLEAN_AUTOCREATE_FAILED ="atic.bis.cloud.clean.enable.alter.fail";
	 
	 /**
	  * Failure variants of automatic enabling that single out the HW provider, the divert step and
	  * the divert-removal step, each as its own key under the enable.alter.fail prefix.
	  */
	 public static final String ENABLE_CLOUDCLEAN_AUTOCREATE_FAILED_HW ="atic.bis.cloud.clean.enable.alter.fail.hw";
	 public static final String ENABLE_CLOUDCLEAN_AUTOCREATE_FAILED_DIVERT ="atic.bis.cloud.clean.enable.alter.fail.divert";
	 public static final String ENABLE_CLOUDCLEAN_AUTOCREATE_FAILED_DELETEDRVERT ="atic.bis.cloud.clean.enable.alter.fail.delete.divert";
	 /**
	  * Most keys from here on use the atic.bis.cloudclean prefix with success or failed segments,
	  * while the last two return to the atic.bis.cloud.clean.operation form.
	  */
	 public static final String DISABLE_CLOUDCLEAN_AUTOCREATE_SUCESS="atic.bis.cloudclean.disable.policy.success.oplog.autocreate";
	 public static final String DISABLE_CLOUDCLEAN_AUTOCREATE_FAILED ="atic.bis.cloudclean.disable.policy.failed.oplog.autocreate";
	 public static final String  CREATE_CLOUDCLEAN_AUTO_SUCESSED="atic.bis.cloudclean.create.policy.success.oplog.autocreate";
	 public static final String  CREATE_CLOUDCLEAN_AUTO_FAILED="atic.bis.cloudclean.create.policy.failed.oplog.autocreate";
	 public static final String  DELETE_CLOUDCLEAN_AUTO_SUCESSED="atic.bis.cloudclean.delete.policy.success.oplog.autocreate";
	 public static final String  DELETE_CLOUDCLEAN_SUCESSED="atic.bis.cloudclean.delete.policy.success.oplog";
	 public static final String  DEPLOY_DIVERT_SUCESSED="atic.bis.cloudclean.disable.policy.success.oplog.deployDivert";
	 public static final String  DEPLOY_DIVERT_FAILED="atic.bis.cloudclean.disable.policy.failed.oplog.deployDivert";
	 public static final String  UNDO_DEPLOY_DIVERT_SUCESSED="atic.bis.cloudclean.disable.policy.success.oplog.undoDeployDivert";
	 public static final String  UNDO_DEPLOY_DIVERT_FAILED="atic.bis.cloudclean.disable.policy.failed.oplog.undoDeployDivert";
	 public static final String DEPLOY_DIVERT ="atic.bis.cloud.clean.operation.deploy";
	 public static final String UNDO_DEPLOY_DIVERT ="atic.bis.cloud.clean.operation.undoDeploy";
}
