/*
 * Holds what is known about one backup file: its path and name, version, backup time, size,
 * fingerprint and a BackupMoInfo with object counts. It is a plain serializable holder with no
 * checks.
 */
package com.hs.atic.sdk.backup.form;

import java.io.Serializable;

/**
 * A backup file: where it lies, its version, backup time, size, fingerprint and object counts.
 */
public class BackupFile implements Serializable {
    private static final long serialVersionUID = 1L;

    private String filePath;
    private String fileName;
    private String version;
    /**
     * A boxed Long, so an unknown backup time can be null, while size is a primitive that reads 0
     * when unset.
     */
    private Long backupTime;
    private long size;
    /**
     * Stored as given; this class never computes or compares it.
     */
    private String fingerprint;
    /**
     * Null until set, so readers must check it before reading the object counts.
     */
    private BackupMoInfo backupMoInfo;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public Long getBackupTime() {
        return backupTime;
    }

    public void setBackupTime(Long backupTime) {
        this.backupTime = backupTime;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getFingerprint() {
        return fingerprint;
    }

    public void setFingerprint(String fingerprint) {
        this.fingerprint = fingerprint;
    }

    public BackupMoInfo getBackupMoInfo() {
        return backupMoInfo;
    }

    public void setBackupMoInfo(BackupMoInfo backupMoInfo) {
        this.backupMoInfo = backupMoInfo;
    }
}
