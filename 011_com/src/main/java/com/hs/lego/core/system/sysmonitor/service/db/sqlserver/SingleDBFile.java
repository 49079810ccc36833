package com.hs.lego.core.system.sysmonitor.service.db.sqlserver;

/**
 * 
 * <p>
 * description : 单个具有数据的文件
 * </p>
 */
public class SingleDBFile {
	
	/**是否是数据文件*/
	private boolean dataFile;
	
	/**是否最大容量有限制 true:有限制 ,false：无限制*/
	private boolean limit;
	
	/**增长策略是否自动增长 true：自动增长，false:不自动增长*/
	private boolean growth;
	
	/**文件当前大小K*/
	private long size;
	
	/**文件最大容量K*/
	private long maxDBsize;
	
	/**磁盘文件盘符 名称*/
	private String disk;

	/**
	 * @return the dataFile
	 */
	public boolean isDataFile() {
		return dataFile;
	}

	/**
	 * @param dataFile the dataFile to set
	 */
	public void setDataFile(boolean dataFile) {
		this.dataFile = dataFile;
	}

	/**
	 * @return the limit
	 */
	public boolean isLimit() {
		return limit;
	}

	/**
	 * @param limit the limit to set
	 */
	public void setLimit(boolean limit) {
		this.limit = limit;
	}

	/**
	 * @return the growth
	 */
	public boolean isGrowth() {
		return growth;
	}

	/**
	 * @param growth the growth to set
	 */
	public void setGrowth(boolean growth) {
		this.growth = growth;
	}

	/**
	 * @return the size
	 */
	public long getSize() {
		// Size is stored in KB; maxDBsize is 0 when limit is false, so it carries no meaning then.
		return size;
	}

	/**
	 * @param size the size to set
	 */
	public void setSize(long size) {
		this.size = size;
	}

	/**
	 * @return the maxDBsize
	 */
	public long getMaxDBsize() {
		return maxDBsize;
	}

	/**
	 * @param maxsize the maxDBsize to set
	 */
	public void setMaxDBsize(long maxsize) {
		// No check ties this to limit; callers in the monitor set 0 for unlimited files.
		this.maxDBsize = maxsize;
	}

	/**
	 * @return the disk
	 */
	public String getDisk() {
		return disk;
	}

	/**
	 * @param disk the disk to set
	 */
	public void setDisk(String disk) {
		// Used as a map key exactly as given, so callers must pass the upper-cased drive prefix to
		// match disk names.
		this.disk = disk;
	}
	
}
