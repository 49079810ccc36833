/*
 * Serializable holder gathering the outcome of a backup: a ConfigBackupDBBean record, an Integer
 * result code, a message, the BackupConfig used, and two command results, one of them kept
 * separately for a dump command.
 */
package com.hs.atic.sdk.backup.form;

import java.io.Serializable;

public class BackupResult implements Serializable {
	private static final long serialVersionUID = 2979832185843656989L;
	
	
	private ConfigBackupDBBean configBackup;
	/**
	 * Boxed, so it stays null until set, and a caller that unboxes it before then gets a
	 * NullPointerException.
	 */
	private Integer reuslt;
	private String message;
	
	private BackupConfig backupConfig;
	private CmdResult cmdResult;
	private CmdResult dumpCmdResult;
	
	public CmdResult getDumpCmdResult() {
		return dumpCmdResult;
	}

	public void setDumpCmdResult(CmdResult dumpCmdResult) {
		this.dumpCmdResult = dumpCmdResult;
	}

	public BackupConfig getBackupConfig() {
		return backupConfig;
	}

	public void setBackupConfig(BackupConfig backupConfig) {
		this.backupConfig = backupConfig;
	}

	public CmdResult getCmdResult() {
		return cmdResult;
	}

	public void setCmdResult(CmdResult cmdResult) {
		this.cmdResult = cmdResult;
	}

	public ConfigBackupDBBean getConfigBackup() {
		return configBackup;
	}

	public void setConfigBackup(ConfigBackupDBBean configBackup) {
		this.configBackup = configBackup;
	}

	public Integer getReuslt() {
		return reuslt;
	}

	public void setReuslt(Integer reuslt) {
		this.reuslt = reuslt;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
	
	
}
