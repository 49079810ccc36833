/*
 * Builds per-database capacity figures for SQL Server from raw rows supplied by an
 * ISqlServerMonitorDao, with all sizes carried in KB. getDbInfo lists the databases and groups
 * each database's files by drive through getDBFile. It sizes each drive's group with one of the
 * countDiskFileSize overloads, which summarize the files via countSingleDiskDBFile. It then
 * subtracts the unallocated data space and formats the results as MB strings in DataBaseInfo
 * objects. The dao must be injected with setMonitorDao first, and the remoteDB flag, once set by
 * the no-argument getDbInfo, stays set for this instance.
 */
package com.hs.lego.core.system.sysmonitor.service.db.sqlserver;

import com.hs.lego.core.system.sysmonitor.sdk.model.DataBaseInfo;
import com.hs.atic.ui.model.DiskResouceUse;
import com.hs.lego.core.system.sysmonitor.service.db.Monitor;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * 
 * <p>
 * description : Sql Server监控器
 * </p>
 */
public class SqlServerMonitor implements Monitor {
	
	/**数据库监控数据dao*/
	private ISqlServerMonitorDao monitorDao;
	
	/**是否配置了远程数据库 或是远程机搜集数据*/
	private boolean remoteDB = false;

	@Override
	public String getDBType() {
		// Also copied into each DataBaseInfo as its version text.
		return "Microsoft SQL Server";
	}

	/**
	 * 远程
	 */
	@Override
	public List<DataBaseInfo> getDbInfo() {
		// Marks the instance as remote before delegating with no disk list, so figures come
		// without free disk space and auto-growing unlimited databases show N/A as percent; the
		// flag is not cleared afterwards.
		remoteDB = true;
		return getDbInfo(null);
	}
	
	/**
	 * 结合磁盘剩余空间统计数据库容量（diskList为null时不计算磁盘剩余空间）
	 */
	@Override
	public List<DataBaseInfo> getDbInfo(List<DiskResouceUse> diskList) {
		// A missing dao or a null database list yields an empty list rather than null.
		List<DataBaseInfo> databaseList = new ArrayList<DataBaseInfo>();
		if(null == monitorDao){
			return databaseList;
		}
		List<Object[]> dblist = monitorDao.getDbList();
		if(null == dblist){
			return databaseList;
		}
		for (Object[] db : dblist) {
			// An empty map leaves maxSize at 0, and then usedCapacity is reported as 0.
			Map<String, List<SingleDBFile>> fileMap =  getDBFile(db);
			//需要计算的DB最大容量和数据库文件总容量 
			Set<Map.Entry<String, List<SingleDBFile>>> entries = fileMap.entrySet();
			long maxSize = 0;//最大容量
			long dataSize = 0;//数据文件大小
			long logSize = 0;//日志文件大小
			boolean autoIncreaseAndNoLimit = false;
			SqlServerDBFile dbfile = null;
			//同一个磁盘 的数据库文件 ，数据文件总容量 数据文件增长有上限 取直设置总容量
			//数据文件增加无上限    取 数据文件大小+ 磁盘文件所有数据文件大小 
			//日志文件总容量
			for (Map.Entry<String, List<SingleDBFile>> entry : entries) {
				//data和log 其中一个有自动增长策略或 其中一个无限制
				String disk = entry.getKey();
				List<SingleDBFile> files = entry.getValue();
				// Without disk data the per-drive size ignores free space; with it, unlimited
				// growth adds that drive's free space.
				if(diskList == null){
					dbfile = countDiskFileSize(files);
				}else{
					dbfile = countDiskFileSize(disk,files,diskList);
				}
				maxSize += dbfile.getMaxSize();
				dataSize += dbfile.getDataSize();
				logSize += dbfile.getLogSize();
				if(dbfile.isCountDiskSpace()){
					// One drive with auto-growth and no ceiling is enough to flag the whole
					// database.
					autoIncreaseAndNoLimit = true;
				}
			}
			String dbName = db[0].toString();
			double dataUnallocatedSize = getDataUnallocatedSize(dbName);
			// Worked example: dataSize 8192, unallocated 2048, logSize 1024 and maxSize 10240 KB
			// give allUsed 7168, remain 3072 and usedCapacity 70.0, shown as "70.0%" with total
			// "10.0 MB".
			double allUsed = dataSize - dataUnallocatedSize + logSize;
			double remain = maxSize - allUsed;
			// Division in double; maxSize 0 gives 0 here rather than NaN or Infinity.
			double usedCapacity = maxSize == 0 ? 0 : allUsed / maxSize * 100;
			// new BigDecimal throws NumberFormatException on NaN or Infinity.
			usedCapacity = new BigDecimal(usedCapacity).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
			DataBaseInfo dataBaseInfo = new DataBaseInfo();
			dataBaseInfo.setDataBaseName(dbName);
			dataBaseInfo.setTotal(corventReadable(maxSize));
			dataBaseInfo.setRemain(corventReadable(remain));
			dataBaseInfo.setUsed(corventReadable(allUsed));
			dataBaseInfo.setPercent(usedCapacity + "%");
			dataBaseInfo.setVersion(getDBType());
			dataBaseInfo.setAutoIncrease(autoIncreaseAndNoLimit);
			// Percent is replaced only when remote mode is on and some drive grows without a
			// ceiling; the MB figures stay as computed.
			if(remoteDB && autoIncreaseAndNoLimit){
				dataBaseInfo.setPercent("N/A");//监控 远程机上数据库 的空间使用率 
			}
			databaseList.add(dataBaseInfo);
		}
		return databaseList;
	}
	
	/**
	 * 
	 * <p>
	 * description : 统计DB文件容量大小 
	 * </p>
	 * @param disk
	 * @param files
	 * @param diskList DiskResouceUse
	 * @return SqlServerDBFile
	 */
	private SqlServerDBFile countDiskFileSize(String disk,List<SingleDBFile> files,List<DiskResouceUse> diskList){
		// Disk names from diskList are upper-cased before an exact match with the key made by
		// getDisk; with no match the free space stays 0.
		long diskFreeSpace = 0;
		for (DiskResouceUse diskUse : diskList) {
			if(disk.equals(diskUse.getDiskName().toUpperCase(Locale.US))){
				diskFreeSpace = diskCorventKB(diskUse.getAvail());
				break;
			}
		}
		SingleDiskDBFile sDiskFile = countSingleDiskDBFile(files);
		long maxSize = 0;
		// Worked example: data 1000 KB growing without ceiling, log 200 KB limited to 500, drive
		// free space 5000 KB; growth exists and data is unlimited, so the third branch gives 1000
		// + 200 + 5000 = 6200. A drive holding only data files keeps logLimit true from
		// countSingleDiskDBFile.
		if(!sDiskFile.isDataIncrease() && !sDiskFile.isLogIncrease()){
			//全部手动挡  文件管理
			maxSize = sDiskFile.getDataSize() + sDiskFile.getLogSize();
		}else if(sDiskFile.isDataLimit() && sDiskFile.isLogLimit()){
			//都有 资源总量上限
			maxSize = sDiskFile.getDataMaxSize() + sDiskFile.getLogMaxSize();
		}else{
			//DB 文件 最大容量无限定  计算可用磁盘空间 
			maxSize = sDiskFile.getDataSize() + sDiskFile.getLogSize() + diskFreeSpace;
		}
		boolean autoIncreaseAndNoLimit = (sDiskFile.isDataIncrease() && !sDiskFile.isDataLimit()) || (sDiskFile.isLogIncrease() && !sDiskFile.isLogLimit());
		return new SqlServerDBFile(maxSize, sDiskFile.getDataSize(), sDiskFile.getLogSize(), autoIncreaseAndNoLimit );
	}
	
	
	/**
	 * 
	 * <p>
	 * description : 计算 磁盘上数据文件 日志文件容量 （无磁盘信息时使用）
	 * </p>
	 * @param files
	 * @return SqlServerDBFile
	 */
	private SqlServerDBFile countDiskFileSize(List<SingleDBFile> files){
		SingleDiskDBFile sDiskFile = countSingleDiskDBFile(files);
		long maxSize = 0;
		// Each file kind counts its summed maximum only if it both grows and is limited, otherwise
		// its current size, so unlimited growth never adds space here. Example: data growing with
		// max 4000 and size 1000, log not growing at 200, gives 4000 + 200 = 4200.
		if(!sDiskFile.isDataIncrease() && !sDiskFile.isLogIncrease()){
			//全部手动挡  文件管理
			maxSize = sDiskFile.getDataSize() + sDiskFile.getLogSize();
		}else{
			if(sDiskFile.isDataIncrease() && sDiskFile.isDataLimit()){
				//数据文件有自动增长策略  且 有资源总量上限
				maxSize += sDiskFile.getDataMaxSize();
			}else{
				//数据文件没有自动增长策略 或无资源总量上限
				maxSize += sDiskFile.getDataSize();
			}
			
			if(sDiskFile.isLogIncrease() && sDiskFile.isLogLimit()){
				//日志文件都有 资源总量上限
				maxSize += sDiskFile.getLogMaxSize();
			}else{
				//日志文件没有自动增长策略 或无资源总量上限
				maxSize += sDiskFile.getLogSize();
			}
		}
		boolean autoIncreaseAndNoLimit = (sDiskFile.isDataIncrease() && !sDiskFile.isDataLimit()) || (sDiskFile.isLogIncrease() && !sDiskFile.isLogLimit());
		return new SqlServerDBFile(maxSize, sDiskFile.getDataSize(), sDiskFile.getLogSize(), autoIncreaseAndNoLimit );
	}
	
	/**
	 * 
	 * <p>
	 * description : 统计单个 磁盘下DB文件所有文件容量
	 * </p>
	 * @param files List<SingleDBFile>
	 * @return SingleDiskDBFile
	 */
	private SingleDiskDBFile countSingleDiskDBFile(List<SingleDBFile> files){
		// Flags are aggregated across files: increase flags start false and become true if any
		// file grows, while limit flags start true and become false if any file is unlimited. An
		// unlimited file adds its current size to the max total, so the max sums never hold an
		// unbounded value.
		long dataSize = 0; //数据文件大小
		long logSize = 0;//日志文件大小
		long dataMaxSize = 0;//数据文件最大容量
		long logMaxSize = 0;//日志文件最大容量
		boolean dataIncrease = false; //数据文件是否有自动增长策略
		boolean logIncrease = false;//日志文件是否有自动增长策略
		boolean dataLimit = true; //数据文件是否有自动增长限制
		boolean logLimit = true;//日志文件是否有自动增长限制
		for (SingleDBFile file : files) {
			if(file.isDataFile()){
				dataSize += file.getSize();
				if(file.isLimit()){
					dataMaxSize += file.getMaxDBsize();
				}else{
					dataMaxSize += file.getSize();//无限制时取当前大小
					dataLimit = false;
				}
				if(file.isGrowth()){
					dataIncrease = true;;
				}
			}else{
				logSize += file.getSize();
				if(file.isLimit())
					logMaxSize += file.getMaxDBsize();
				else{
					logMaxSize += file.getSize();//无限制时取当前大小
					logLimit = false;
				}
				if(file.isGrowth()){
					logIncrease = true;;
				}
			}
		}
		SingleDiskDBFile singleDiskDBFile = new SingleDiskDBFile();
		singleDiskDBFile.setDataIncrease(dataIncrease);
		singleDiskDBFile.setDataLimit(dataLimit);
		singleDiskDBFile.setDataMaxSize(dataMaxSize);
		singleDiskDBFile.setDataSize(dataSize);
		singleDiskDBFile.setLogIncrease(logIncrease);
		singleDiskDBFile.setLogLimit(logLimit);
		singleDiskDBFile.setLogMaxSize(logMaxSize);
		singleDiskDBFile.setLogSize(logSize);
		return singleDiskDBFile;
	}
	
	/**
	 * 
	 * <p>
	 * description : 获取数据库文件信息
	 * </p>
	 * @param dbs 数据库信息（第一列为数据库名字）
	 * @return Map<String,List<SingleDBFile>> 
	 */
	private Map<String,List<SingleDBFile>> getDBFile(Object[] dbs){
		// Each file row is read by index as groupid, size, maxsize, growth, filename; the DAO
		// query must keep that column order.
		Map<String,List<SingleDBFile>> fileMap = new HashMap<String,List<SingleDBFile>>();
		String dbName = dbs[0].toString();
		if(null == monitorDao){
			return fileMap;
		}
		List<Object[]> dbFileList = monitorDao.getDbFileInfo(dbName);
		if(null == dbFileList){
			return fileMap;
		}
		for (Object[] obj : dbFileList) {
			SingleDBFile file = new SingleDBFile();
			//groupid,size,maxsize，growth 自动增长0禁止自增长）
			setLimit(obj,file);
			// Any growth value other than the text "0" counts as auto-growth.
			if("0".equals(obj[3].toString())){
				file.setGrowth(false);
			}else{
				file.setGrowth(true);
			}
			// Sizes are counted in 8 KB pages, so a size of 128 becomes 1024 KB.
			file.setSize(Long.parseLong(obj[1].toString()) * 8);//8K 
			if(file.isLimit())
				file.setMaxDBsize(Long.parseLong(obj[2].toString()) * 8);
			else
				file.setMaxDBsize(0);//表示文件最大容量未受限制
			file.setDisk(getDisk(obj[4].toString()));
			// Files are grouped by drive prefix so each drive is sized once in getDbInfo.
			if(fileMap.containsKey(file.getDisk())){
				fileMap.get(file.getDisk()).add(file);
			}else{
				List<SingleDBFile> fileList = new ArrayList<SingleDBFile>();
				fileList.add(file);
				fileMap.put(file.getDisk(), fileList);
			}
		}
		
		return fileMap;
	}
	
	private void setLimit(Object[] obj,SingleDBFile file){
		// Group 0 rows are log files; a log file is unlimited only when maxsize equals the literal
		// below, a data file only when maxsize is -1, and any other value means a fixed ceiling.
		if("0".equals(obj[0].toString())){//日志文件 groupid 为0
			file.setDataFile(false);
			if("268435456".equals(obj[2].toString())){//maxsize 
				file.setLimit(false);
			}else{
				file.setLimit(true);
			}
		}else{
			file.setDataFile(true);
			if("-1".equals(obj[2].toString())){
				file.setLimit(false);
			}else{
				file.setLimit(true);
			}
		}
	}
	
	/**
	 * 
	 * <p>
	 * description : 查询文件所在 磁盘文件盘符名字 （C:\）
	 * </p>
	 * @param path
	 * @return String
	 */
	private String getDisk(String path){
		// Keeps text up to and including the first backslash, so "d:\data\a.mdf" becomes "D:\"; a
		// path without a backslash gives an empty key.
		return path.substring(0, path.indexOf("\\") + 1).toUpperCase(Locale.US);
	}
	
	/**
	 * 
	 * <p>
	 * description : 统计数据文件中未分配空间容量（Data Unallocated）
	 * </p>
	 * @param dbName 数据库名字
	 * @return double 已分配数据空间未使用的容量 K
	 */
	private double getDataUnallocatedSize(String dbName){
		double dataUnallocatedSize = 0;
		if(null != monitorDao){
			// Sums column 2 of every returned row through corventKB.
			List<Object[]> dbUsedList = monitorDao.getDbUsedInfo(dbName);
			if(null != dbUsedList){
				for (Object[] obj : dbUsedList) {
					dataUnallocatedSize += corventKB(obj[2].toString());//data
				}
			}
		}
		return dataUnallocatedSize;
	}
	
	
	private String corventReadable(double space){
		// Converts KB to MB rounded half up to two places: 3000 KB gives 2.9296875, shown as "2.93
		// MB".
		return new BigDecimal(space/1024).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + " MB";
	}
	
	/**
	 * 
	 * <p>
	 * description : 将Sql Server的容量表示转化成KB
	 * </p>
	 * @param space 
	 * @return 容量量（K单位）
	 */
	private double corventKB(String space){
		double size = 0;
		// A value such as "12.5 MB" becomes 12800 KB; text without MB is parsed whole as a KB
		// number.
		if(space.contains("MB")){
			size = Double.parseDouble(space.replace("MB", "").trim());
			size = size * 1024;//M
		}else{
			size = Double.parseDouble(space.trim());//k
		}
		return size ;
	}
	
	/**
	 * 
	 * <p>
	 * description : 将磁盘容量表示转化成KB
	 * </p>
	 * @param disk
	 * @return 容量量（K单位）
	 */
	private long diskCorventKB(String disk){
		double size = 0;
		//部分统计 磁盘上有 文件空间限制
		if(disk.contains("K")){
			size = Double.parseDouble(disk.replace("K", "").trim());//KB
			size = size * 1024;
		}else if(disk.contains("M")){
			size = Double.parseDouble(disk.replace("M", "").trim());//MB
			size = size * 1024 * 1024;
		}else if(disk.contains("G")){
			size = Double.parseDouble(disk.replace("G", "").trim());//GB
			size = size * 1024 * 1024 * 1024;
		}else if(disk.contains("T")){
			size = Double.parseDouble(disk.replace("T", "").trim());//TB
			size = size * 1024 * 1024 * 1024 * 1024;
		}else{//默认 字节（B）
			size = Double.parseDouble(disk.trim().substring(0,disk.length()-1));//B
		}
		return Math.round(size / 1024);
	}


	/**
	 * @param monitorDao the monitorDao to set
	 */
	public void setMonitorDao(ISqlServerMonitorDao monitorDao) {
		// Until this is called, getDbInfo returns an empty list.
		this.monitorDao = monitorDao;
	}

}
