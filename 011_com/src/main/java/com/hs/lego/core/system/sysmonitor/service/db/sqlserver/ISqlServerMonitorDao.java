package com.hs.lego.core.system.sysmonitor.service.db.sqlserver;

import java.util.List;

/**
 * 
 * <p>
 * description : SQL SERVER 数据监控接口 工厂
 * </p>
 */
public interface ISqlServerMonitorDao {
	
	/**
	 * 
	 * <p>
	 * description : 查询DB 信息列表
	 * </p>
	 * @return List<Object[]>
	 */
	public List<Object[]> getDbList();
	
	/**
	 * 
	 * <p>
	 * description : 查询DB文件信息列表
	 * </p>
	 * @param dbName DB名字
	 * @return List<Object[]>
	 */
	public List<Object[]> getDbFileInfo(String dbName);
	
	/**
	 * 
	 * <p>
	 * description : 查询DB空间使用信息
	 * </p>
	 * @param dbName db名字
	 * @return List<Object[]>
	 */
	public List<Object[]> getDbUsedInfo(String dbName);
}
