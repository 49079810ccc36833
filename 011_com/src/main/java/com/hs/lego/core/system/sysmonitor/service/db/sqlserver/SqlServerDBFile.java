package com.hs.lego.core.system.sysmonitor.service.db.sqlserver;

/**
 * 
 * <p>
 * description : 单个磁盘上DB文件的容量统计结果
 * </p>
 */
public class SqlServerDBFile {
	
	/**
	 * All sizes are in KB; countDiskSpace is true when some file grows automatically with no cap.
	 */
	public SqlServerDBFile(long maxSize,long dataSize,long logSize,boolean countDiskSpace){
		this.maxSize = maxSize;
		this.dataSize = dataSize;
		this.logSize = logSize;
		this.countDiskSpace = countDiskSpace;
	}
	
	/**最大容量 K（数据文件 + 日志文件）*/
	private long maxSize;
	
	/**数据文件容量 K  */
	private long dataSize;
	
	/**日志文件容量  K*/
	private long logSize;
	
	/**是否是统计磁盘剩余空间（文件最大容量无限，相自动管理磁盘文件）*/
	private boolean countDiskSpace;

	/**
	 * @return the maxSize
	 */
	public long getMaxSize() {
		return maxSize;
	}

	/**
	 * @return the dataSize
	 */
	public long getDataSize() {
		return dataSize;
	}

	/**
	 * @return the logSize
	 */
	public long getLogSize() {
		return logSize;
	}

	/**
	 * @return the countDiskSpace
	 */
	public boolean isCountDiskSpace() {
		return countDiskSpace;
	}
}
