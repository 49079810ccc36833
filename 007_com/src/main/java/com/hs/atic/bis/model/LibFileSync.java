package com.hs.atic.bis.model;

/**
 * the device analysis library server to synchronize the file information
 */
public class LibFileSync {
	/**
	 * lib file id
	 */
	private long libFileId;
	/**
	 * lib file type
	 */
	private String libFileType;
	/**
	 * lib file type for jsp(lib)
	 */
	private String libFileType4Jsp;
	/**
	 * current lib file name
	 */
	private String currentLibFileName;
	/**
	 * remote lib file name
	 */
	private String remoteLibFileName;
	/**
	 * last sync status
	 */
	private String remoteLibFileStatus;
	/** Last synchronization status,for jsp */
	private String remoteLibFileStatus4Jsp;

	/**
	 * @return the libFileId
	 */
	public long getLibFileId() {
		// A long defaults to 0 when never set, so 0 cannot be told apart from a missing id.
		return libFileId;
	}

	/**
	 * @param libFileId
	 *            the libFileId to set
	 */
	public void setLibFileId(long libFileId) {
		this.libFileId = libFileId;
	}

	/**
	 * @return the libFileType
	 */
	public String getLibFileType() {
		return libFileType;
	}

	/**
	 * @param libFileType
	 *            the libFileType to set
	 */
	public void setLibFileType(String libFileType) {
		this.libFileType = libFileType;
	}

	/**
	 * @return the currentLibFileName
	 */
	public String getCurrentLibFileName() {
		return currentLibFileName;
	}

	/**
	 * @param currentLibFileName
	 *            the currentLibFileName to set
	 */
	public void setCurrentLibFileName(String currentLibFileName) {
		// The current and remote names are separate fields, so comparing them to detect a needed
		// sync is left to the caller.
		this.currentLibFileName = currentLibFileName;
	}

	/**
	 * @return the remoteLibFileName
	 */
	public String getRemoteLibFileName() {
		return remoteLibFileName;
	}

	/**
	 * @param remoteLibFileName
	 *            the remoteLibFileName to set
	 */
	public void setRemoteLibFileName(String remoteLibFileName) {
		this.remoteLibFileName = remoteLibFileName;
	}

	/**
	 * @return the libFileType4Jsp
	 */
	public String getLibFileType4Jsp() {
		// This is a separate value from the plain lib file type and is never derived from it here.
		return libFileType4Jsp;
	}

	/**
	 * @param libFileType4Jsp the libFileType4Jsp to set
	 */
	public void setLibFileType4Jsp(String libFileType4Jsp) {
		this.libFileType4Jsp = libFileType4Jsp;
	}

	/**
	 * @return the remoteLibFileStatus
	 */
	public String getRemoteLibFileStatus() {
		return remoteLibFileStatus;
	}

	/**
	 * @param remoteLibFileStatus
	 *            the remoteLibFileStatus to set
	 */
	public void setRemoteLibFileStatus(String remoteLibFileStatus) {
		// The raw status and its page form are set independently, so keeping them in step is the
		// caller's job.
		this.remoteLibFileStatus = remoteLibFileStatus;
	}

	/**
	 * @return the remoteLibFileStatus4Jsp
	 */
	public String getRemoteLibFileStatus4Jsp() {
		// This returns only what the setter stored; it is never computed from the raw status.
		return remoteLibFileStatus4Jsp;
	}

	/**
	 * @param remoteLibFileStatus4Jsp the remoteLibFileStatus4Jsp to set
	 */
	public void setRemoteLibFileStatus4Jsp(String remoteLibFileStatus4Jsp) {
		this.remoteLibFileStatus4Jsp = remoteLibFileStatus4Jsp;
	}

}
