/*
 * Shared string and int codes for the backup and restore flow: step names, per-step result
 * strings, numeric result codes, restore state keys, backup types and check modes. BackupProgress
 * keys its step map by step strings and compares each step's result against the RESULT_ strings.
 * BackupConfig takes BACKUP_TYPE_COMMON as its default type. Callers match these values by equals
 * or ==, so changing a string or number here changes how stored or exchanged codes match.
 */
package com.hs.atic.sdk.backup;

public class BackupConstants {
	public static final long ATIC_BACKUP_LOG_ID = 653110176259072L;
	
	public static final String SOURCE_DB_BACKUP = "db_backup";
	public static final String SOURCE_FILE_UPLOAD = "file_upload";
	public static final String SOURCE_FILE_RECOVERY = "file_recovery";
	public static final String BAKUP_DB_TYPE_INCLUDE_TABLE = "include";
	public static final String BAKUP_DB_TYPE_EXCLUDE_TABLE = "exclude";
	public static final String BAKUP_DB_TYPE_ALL = "all";

	public static final String CODE_LOG_BACKUP_CONFIG_LOG = "vsm_atic_backup";
	
	/**
	 * Step names for a restore run. An array of such names passed to BackupProgress becomes its
	 * ordered step list and its map keys, so the order of that array sets the step order, not the
	 * order of these declarations.
	 */
	public static final String STEP_RESTORE_CHECK_BEFORE = "STEP_RESTORE_CHECK";
	public static final String STEP_RESTORE_STOP_SERVICE = "STEP_RESTORE_STOP_SERVICE";
	public static final String STEP_RESTORE_SAVE_STATE = "STEP_RESTORE_SAVE_STATE";
	public static final String STEP_RESTORE_COFIG_RESTORE = "STEP_RESTORE_COFIG_RESTORE";
	public static final String STEP_RESTORE_CHECK_AFTER = "STEP_RESTORE_CHECK_AFTER";
	public static final String STEP_RESTORE_CLEAN_DATA = "STEP_RESTORE_CLEAN_DATA";
	public static final String STEP_RESTORE_START_SERVICE = "STEP_RESTORE_START_SERVICE";
	
	/**
	 * Step names for a backup run, used the same way as the restore step names above.
	 */
	public static final String STEP_BACKUP_COFIG_BACKUP = "STEP_BACKUP_COFIG_BACKUP";
	public static final String STEP_BACKUP_COFIG_CHECK = "STEP_BACKUP_COFIG_CHECK";
	public static final String STEP_BACKUP_RECORD = "STEP_BACKUP_RECORD";
	
	/**
	 * Per-step result strings held by StepResult. BackupProgress counts a step as completed only
	 * when its result is RESULT_SUCCEED, RESULT_FAILED, RESULT_COPLETE_WITH_ERROR or one of their
	 * _RESTORE_ROLLBACK counterparts. RESULT_DOING and every other value add nothing to the
	 * percent.
	 */
	public static final String RESULT_COPLETE_WITH_ERROR="RESULT_COPLETE_WITH_ERROR";
	public static final String RESULT_DOING ="RESULT_DOING";
	public static final String RESULT_SUCCEED = "RESULT_SUCCEED";
	public static final String RESULT_SAME_CFG_CANCEL = "RESULT_SAME_CFG_CANCEL";
	public static final String RESULT_FAILED = "RESULT_FAILED";
	//set system to last backup configure.
	public static final String RESULT_COPLETE_WITH_ERROR_RESTORE_ROLLBACK="RESULT_COPLETE_WITH_ERROR_RESTORE_ROLLBACK";
	public static final String RESULT_DOING_RESTORE_ROLLBACK ="RESULT_DOING_RESTORE_ROLLBACK";
	public static final String RESULT_SUCCEED_RESTORE_ROLLBACK = "RESULT_SUCCEED_RESTORE_ROLLBACK";
	public static final String RESULT_FAILED_RESTORE_ROLLBACK = "RESULT_FAILED_RESTORE_ROLLBACK";
	/**
	 * BackupProgress.setRunning(false) sets this on every step that is still RESULT_DOING or
	 * RESULT_WAIT_TO_DO. It is not counted as completed, but setRunning then forces the percent to
	 * 100 anyway.
	 */
	public static final String RESULT_CANCEL_WITH_EXCEPTION="RESULT_CANCEL_WITH_EXCEPTION";
	/**
	 * BackupProgress.reset gives every step this result at the start.
	 */
	public static final String RESULT_WAIT_TO_DO="RESULT_WAIT_TO_DO";
	
	//restore the same configure.
	public static final int RESTORE_RESULT_SAME_CFG = 0;
	//restore success.
	public static final int RESTORE_RESULT_SUCCESS =1;
	//restore success with error.
	public static final int RESTORE_RESULT_SUCCESS_WITH_ERROR =2;
	//restore failed
	public static final int RESTORE_RESULT_FAILED =3;
	
	public static final String RESTORE_OPERATE_ADMIN_RESTORE = "systemRestore";
	public static final String RESTORE_OPERATE_ADMIN_ROLLBACK = "systemRollback";
	
	public static final String RESTORE_STATE_DETAIL_START = "<BackupStateDetail>";
	public static final String RESTORE_STATE_DETAIL_LOCALE = "BackupStateDetailLocale_";
	//when we start an system restore.
	public static final String RESTORE_STATE_INIT = "backup.restore.state.init";
	//front web can show them finish the restore work, and start to restart system
	public static final String RESTORE_STATE_RESTORE_START = "backup.restore.state.start";
	//front web can show them start to make sure the data is correct.
	public static final String RESTORE_STATE_RESTORED_CHECK_START = "backup.restore.state.check.start";
	
	/**
	 * Restore state keys for the path where a failed restore is rolled back. They mirror the check
	 * and completion keys of the normal restore path.
	 */
	public static final String RESTORE_STATE_FAILED_ROLLBACK_START = "backup.restore.state.failed.rb.start";
	public static final String RESTORE_STATE_FAILED_ROLLBACKED_CHECK_START = "backup.restore.state.failed.rb.check.start";
	
	public static final String RESTORE_STATE_RESTORED_CHECK_ERROR = "backup.restore.state.check.error";
	public static final String RESTORE_STATE_COMPLETE_SUCCESS = "backup.restore.state.complete.success";
	public static final String RESTORE_STATE_COMPLETE_WITH_ERROR = "backup.restore.state.complete.with.error";
	public static final String RESTORE_STATE_COMPLETE_FAILED = "backup.restore.state.complete.failed";
	
	public static final String RESTORE_STATE_FAILED_ROLLBACKED_CHECK_ERROR = "backup.restore.state.failed.rb.check.error";
	public static final String RESTORE_STATE_FAILED_ROLLBACK_COMPLETE_SUCCESS = "backup.restore.state.failed.rb.complete.success";
	public static final String RESTORE_STATE_FAILED_ROLLBACK_COMPLETE_WITH_ERROR = "backup.restore.state.failed.rb.complete.with.error";
	public static final String RESTORE_STATE_FAILED_ROLLBACK_COMPLETE_FAILED = "backup.restore.state.failed.rb.complete.failed";
	
	//backup success.
	public static final int BACKUP_RESULT_SUCCESS =1;
	//backup success with error.
	public static final int BACKUP_RESULT_SUCCESS_WITH_ERROR =2;
	//backup failed.
	public static final int BACKUP_RESULT_FAILED =3;
	
	/**
	 * Backup type codes. BackupConfig starts with BACKUP_TYPE_COMMON until setBackupType is
	 * called.
	 */
	public static final int BACKUP_TYPE_COMMON = 1;
	public static final int BACKUP_TYPE_FOR_RECOVERY =2;
	
	//wait sysadmin to do something.
	public static final int SYSTEM_STATE_WAIT_CONFIRM = 0;
	//recovery complete, sysadmin can delele the recovery file. 
	public static final int SYSTEM_STATE_RECOVERY_COMPLETE =1;
	
	
	public static final int MO_CHECK_RESULT_LACK_MO =0;
	public static final int MO_CHECK_RESULT_MORE_MO =1;
	public static final int MO_CHECK_RESULT_EQUAL_MO =2;
	public static final int MO_CHECK_RESULT_UNKNOWN =3;
	
	
	public static final String MO_CHECK_MODE_STRICT ="strict";
	public static final String MO_CHECK_MODE_LOOSE ="loose";

	public static final int SQLMAP_TARGET_ALL =1;
	public static final int SQLMAP_TARGET_UPDATE_DESC =2;

	
}
