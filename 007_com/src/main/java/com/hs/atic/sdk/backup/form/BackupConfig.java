/*
 * Serializable settings describing one database backup or restore: connection details,
 * directories, the databases to back up and the tables to ignore, the produced file with its
 * fingerprint and version, and display and check options. The copy constructor builds a config
 * from another by copying the scalar fields and copying both lists into fresh lists. The list
 * getters and setters hand over the stored list itself. The defaults set at declaration hold only
 * for configs built with the no-argument constructor or from a null source.
 */
package com.hs.atic.sdk.backup.form;

import com.hs.atic.sdk.backup.BackupConstants;
import com.hs.atic.sdk.backup.util.BackupConfigUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BackupConfig implements Serializable {

	private static final long serialVersionUID = -5871919818368886123L;
	/**
	 * Defaults to BACKUP_TYPE_COMMON; BACKUP_TYPE_FOR_RECOVERY is the other type code in
	 * BackupConstants.
	 */
	private int backupType = BackupConstants.BACKUP_TYPE_COMMON;
	private String userName;
	private String password;
	private String host;
	private String dbDriverClass;
	private String backupDir;
	private String backupBatDir;
	private String installPath;
	private Long backupTime;
	private String backupInfoDBName;
	private String backupInfoTableName;
	/**
	 * Both lists start empty rather than null, so callers can add to them without a null check
	 * unless a setter later stores null.
	 */
	private List<BackupDB> databases = new ArrayList<BackupDB>();
	private List<String> ignoreTables = new ArrayList<String>();
	private String backupFile;
	private String fileFingerprint;
	private String fileVersion;
	private Integer dbPort;
	private String fileSource;
	private String fpid;
	private String slaveMoTable;
	/**
	 * These defaults apply only until overwritten; the copy constructor takes the source's values
	 * even when those are null.
	 */
	private String charSet= "UTF-8";
	private String uiMsgLocale = "zh_CN";
	private String moCheckMode;//strict/loose
	

	public BackupConfig() {
	}

	/**
	 * A null source returns early and leaves every field at its default. Otherwise both lists are
	 * copied entry by entry into this object's own lists, so later adds or removes on either
	 * config do not affect the other, though both configs share the same BackupDB and String
	 * elements. Empty source lists leave the fresh empty lists untouched.
	 */
	public BackupConfig(BackupConfig dbBackupConfig) {
		if (null == dbBackupConfig) {
			return;
		}

		this.backupBatDir = dbBackupConfig.getBackupBatDir();
		this.backupDir = dbBackupConfig.getBackupDir();
		this.backupFile = dbBackupConfig.getBackupFile();
		this.backupInfoDBName = dbBackupConfig.getBackupInfoDBName();
		this.backupInfoTableName = dbBackupConfig.getBackupInfoTableName();
		this.backupTime = dbBackupConfig.getBackupTime();
		this.backupType = dbBackupConfig.getBackupType();

		if (!BackupConfigUtil.isCollectionEmpty(dbBackupConfig.getDatabases())) {
			this.databases.addAll(dbBackupConfig.getDatabases());
		}

		this.dbDriverClass = dbBackupConfig.getDbDriverClass();
		this.dbPort = dbBackupConfig.getDbPort();
		this.fileFingerprint = dbBackupConfig.getFileFingerprint();
		this.fileSource = dbBackupConfig.getFileSource();
		this.fileVersion = dbBackupConfig.getFileVersion();
		this.host = dbBackupConfig.getHost();

		if (!BackupConfigUtil.isCollectionEmpty(dbBackupConfig.getIgnoreTables())) {
			this.ignoreTables.addAll(dbBackupConfig.getIgnoreTables());
		}

		this.installPath = dbBackupConfig.getInstallPath();
		this.password = dbBackupConfig.getPassword();
		this.userName = dbBackupConfig.getUserName();
		fpid = dbBackupConfig.getFpid();
		slaveMoTable = dbBackupConfig.getSlaveMoTable();
		moCheckMode = dbBackupConfig.getMoCheckMode();
		// Copied last, overwriting the UTF-8 and zh_CN defaults even when the source holds null.
		charSet = dbBackupConfig.getCharSet();
		uiMsgLocale = dbBackupConfig.getUiMsgLocale();
	}
	
	public String getCharSet() {
		return charSet;
	}

	public void setCharSet(String charSet) {
		this.charSet = charSet;
	}

	public String getFpid() {
		return fpid;
	}

	public void setFpid(String fpid) {
		this.fpid = fpid;
	}

	public String getMoCheckMode() {
		return moCheckMode;
	}

	public void setMoCheckMode(String moCheckMode) {
		this.moCheckMode = moCheckMode;
	}

	public String getSlaveMoTable() {
		return slaveMoTable;
	}

	public void setSlaveMoTable(String slaveMoTable) {
		this.slaveMoTable = slaveMoTable;
	}

	public String getDbDriverClass() {
		return dbDriverClass;
	}

	public void setDbDriverClass(String dbDriverClass) {
		this.dbDriverClass = dbDriverClass;
	}

	public Integer getDbPort() {
		return dbPort;
	}

	public void setDbPort(Integer dbPort) {
		this.dbPort = dbPort;
	}

	public String getBackupInfoDBName() {
		return backupInfoDBName;
	}

	public void setBackupInfoDBName(String backupInfoDBName) {
		this.backupInfoDBName = backupInfoDBName;
	}

	public void setBackupType(int backupType) {
		this.backupType = backupType;
	}

	public String getBackupInfoTableName() {
		return backupInfoTableName;
	}

	public void setBackupInfoTableName(String backupInfoTableName) {
		this.backupInfoTableName = backupInfoTableName;
	}

	public String getFileFingerprint() {
		return fileFingerprint;
	}

	public void setFileFingerprint(String fileFingerprint) {
		this.fileFingerprint = fileFingerprint;
	}

	public String getFileVersion() {
		return fileVersion;
	}

	public void setFileVersion(String fileVersion) {
		this.fileVersion = fileVersion;
	}

	public String getFileSource() {
		return fileSource;
	}

	public void setFileSource(String fileSource) {
		this.fileSource = fileSource;
	}

	public Long getBackupTime() {
		return backupTime;
	}

	public void setBackupTime(Long backupTime) {
		this.backupTime = backupTime;
	}

	public String getInstallPath() {
		return installPath;
	}

	

	public String getBackupFile() {
		return backupFile;
	}

	public void setBackupFile(String backupFile) {
		this.backupFile = backupFile;
	}

	public void setInstallPath(String installPath) {
		this.installPath = installPath;
	}

	public String getBackupDir() {
		return backupDir;
	}

	public void setBackupDir(String backupDir) {
		this.backupDir = backupDir;
	}

	public String getHost() {
		return host;
	}

	public void setHost(String host) {
		this.host = host;
	}

	/**
	 * Returns the stored list, not a copy, so changes made through it change this config.
	 */
	public List<String> getIgnoreTables() {
		return ignoreTables;
	}

	/**
	 * Stores the given reference as is; passing null makes getIgnoreTables return null.
	 */
	public void setIgnoreTables(List<String> ignoreTables) {
		this.ignoreTables = ignoreTables;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	/**
	 * Like getIgnoreTables, this returns the live list.
	 */
	public List<BackupDB> getDatabases() {
		return databases;
	}

	public void setDatabases(List<BackupDB> databases) {
		this.databases = databases;
	}

	public int getBackupType() {
		return backupType;
	}

	/**
	 * Unboxes into the int field, so a null Integer throws NullPointerException; the int overload
	 * takes primitive values directly.
	 */
	public void setBackupType(Integer backupType) {
		this.backupType = backupType;
	}

	public String getBackupBatDir() {
		return backupBatDir;
	}

	public void setBackupBatDir(String backupBatDir) {
		this.backupBatDir = backupBatDir;
	}

	public String getUiMsgLocale() {
		return uiMsgLocale;
	}

	public void setUiMsgLocale(String uiMsgLocale) {
		this.uiMsgLocale = uiMsgLocale;
	}
	
	

}
