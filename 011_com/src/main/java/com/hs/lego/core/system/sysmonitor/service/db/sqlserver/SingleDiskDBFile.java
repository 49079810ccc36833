package com.hs.lego.core.system.sysmonitor.service.db.sqlserver;

/**
 * 
 * <p>
 * description : 单个磁盘上DB文件容量统计
 * </p>
 */
public class SingleDiskDBFile {
	/**单个磁盘文件所有数据文件总容量 K*/
	private long dataSize = 0L;
	
	/**单个磁盘文件所有日志文件总容量 K*/
	private long logSize = 0L;
	
	/**单个磁盘文件所有数据文件最大容量  K*/
	private long dataMaxSize = 0L;
	
	/**单个磁盘文件所有日志文件最大容量  K*/
	private long logMaxSize = 0L;
	
	/**单个数据文件是否有自动增长策略*/
	private boolean dataIncrease = false;
	
	/**单个磁盘文件所有日志文件是否有自动增长策略*/
	private boolean logIncrease = false;
	
	/**单个数据文件是否有自动增长上限*/
	private boolean dataLimit = true;
	
	/**单个日志文件是否有自动增长上限*/
	private boolean logLimit = true;

	/**
	 * @return the dataSize
	 */
	public long getDataSize() {
		return dataSize;
	}

	/**
	 * @param dataSize the dataSize to set
	 */
	public void setDataSize(long dataSize) {
		this.dataSize = dataSize;
	}

	/**
	 * @return the logSize
	 */
	public long getLogSize() {
		return logSize;
	}

	/**
	 * @param logSize the logSize to set
	 */
	public void setLogSize(long logSize) {
		this.logSize = logSize;
	}

	/**
	 * @return the dataMaxSize
	 */
	public long getDataMaxSize() {
		// Files without a limit add their current size here, so this is a lower bound once
		// dataLimit is false.
		return dataMaxSize;
	}

	/**
	 * @param dataMaxSize the dataMaxSize to set
	 */
	public void setDataMaxSize(long dataMaxSize) {
		this.dataMaxSize = dataMaxSize;
	}

	/**
	 * @return the logMaxSize
	 */
	public long getLogMaxSize() {
		// As with data, unlimited log files add their current size rather than a cap.
		return logMaxSize;
	}

	/**
	 * @param logMaxSize the logMaxSize to set
	 */
	public void setLogMaxSize(long logMaxSize) {
		this.logMaxSize = logMaxSize;
	}

	/**
	 * @return the dataIncrease
	 */
	public boolean isDataIncrease() {
		return dataIncrease;
	}

	/**
	 * @param dataIncrease the dataIncrease to set
	 */
	public void setDataIncrease(boolean dataIncrease) {
		this.dataIncrease = dataIncrease;
	}

	/**
	 * @return the logIncrease
	 */
	public boolean isLogIncrease() {
		return logIncrease;
	}

	/**
	 * @param logIncrease the logIncrease to set
	 */
	public void setLogIncrease(boolean logIncrease) {
		this.logIncrease = logIncrease;
	}

	/**
	 * @return the dataLimit
	 */
	public boolean isDataLimit() {
		// Starts true and only turns false when some data file has no limit; an empty file list
		// keeps it true.
		return dataLimit;
	}

	/**
	 * @param dataLimit the dataLimit to set
	 */
	public void setDataLimit(boolean dataLimit) {
		this.dataLimit = dataLimit;
	}

	/**
	 * @return the logLimit
	 */
	public boolean isLogLimit() {
		// Starts true and only turns false when some log file has no limit.
		return logLimit;
	}

	/**
	 * @param logLimit the logLimit to set
	 */
	public void setLogLimit(boolean logLimit) {
		this.logLimit = logLimit;
	}
}
