/*
 * Runs native SQL Server queries through the Hibernate session provided by HibernateDaoSupport and
 * hands back raw rows as Object arrays. getDbList calls sp_helpdb and drops the system and
 * report-server names. getDbFileInfo and getDbUsedInfo embed a bracket-quoted database name into a
 * sysfiles select or an sp_spaceused call. Every query goes through findBySql and a
 * FindBySqlCallBack, and each method returns null when the query result is null.
 */
package com.hs.lego.core.system.sysmonitor.service.db.sqlserver;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.Session;
import org.springframework.orm.hibernate5.HibernateCallback;
import org.springframework.orm.hibernate5.support.HibernateDaoSupport;

/**
 * 
 * <p>
 * description : SQL SERVER 数据监控接口 工厂
 * </p>
 */
public class SqlServerMonitorDao extends HibernateDaoSupport  implements  ISqlServerMonitorDao {
	
	public static final String LIST_DB_SQL = "sp_helpdb";
	
	public static final String LIST_FILE_SQL1 = "select groupid,size,maxsize,growth,filename from";
	
	public static final String LIST_FILE_SQL2 = ".dbo.sysfiles";
	
	public static final String DB_USED_SQL = ".dbo.sp_spaceused";
	
	//过滤掉系统库
	public static final String DBMS_MASTER = "master";
	
	public static final String DBMS_TEMPDB = "tempdb";
	
	public static final String DBMS_MODEL = "model";
	
	public static final String DBMS_MSDB = "msdb";
	
	public static final String REPORT_MSDB = "ReportServer";
	
	public static final String REPORT_TEMP_MSDB = "public static final String REPORT_MSDB";
	
	public static final String REPORT_TEMP_MSDB_EXT = "ReportServerTempDB";

	@Override
	public List<Object[]> getDbList() {
		List<Object[]> dbList = null;
		List<?> rs = findBySql(LIST_DB_SQL);
		if(null == rs){
			return dbList;
		}
		dbList = new ArrayList<Object[]>(); 
		for (Object obj : rs) {
			Object[] objs = (Object[]) obj;
			String dbName = objs[0].toString();
			// Column 0 of each sp_helpdb row is the database name; a row is kept unless that name
			// is empty or matches one of the constants exactly, case included.
			if(!dbName.isEmpty() && !DBMS_MASTER.equals(dbName) 
					&& !DBMS_TEMPDB.equals(dbName) 
					&& !DBMS_MODEL.equals(dbName)
					&& !DBMS_MSDB.equals(dbName)
					&& !REPORT_TEMP_MSDB.equals(dbName) 
					&& !REPORT_MSDB.equals(dbName) 
					&& !REPORT_TEMP_MSDB_EXT.equals(dbName)
					){
				dbList.add(objs);
			}
		}
		return dbList;
	}

	@Override
	public List<Object[]> getDbFileInfo(String dbName) {
		List<Object[]> fileList = null;
		// For a database named Sales this runs "select groupid,size,maxsize,growth,filename from
		// [Sales].dbo.sysfiles", whose column order SqlServerMonitor reads by index.
		List<?> rs = findBySql(LIST_FILE_SQL1 + " " + quoteName(dbName) + LIST_FILE_SQL2);
		if(null == rs){
			return fileList;
		}
		fileList = new ArrayList<Object[]>(); 
		for (Object obj : rs) {
			fileList.add((Object[]) obj);
		}
		return fileList;
	}

	@Override
	public List<Object[]> getDbUsedInfo(String dbName) {
		List<Object[]> dbUsedList = null;
		List<?> rs = findBySql(quoteName(dbName) + DB_USED_SQL);
		if(null == rs){
			return dbUsedList;
		}
		dbUsedList = new ArrayList<Object[]>(); 
		for (Object obj : rs) {
			dbUsedList.add((Object[]) obj);
		}
		return dbUsedList;
	}
	
	/**
	 * 以方括号转义数据库名，防止SQL注入
	 */
	private static String quoteName(String name){
		// Doubling each closing bracket keeps the name inside one identifier: a]b becomes [a]]b].
		return "[" + name.replace("]", "]]") + "]";
	}
	
	/**
	 * 
	 * <p>
	 * description : 执行SQL查询
	 * </p>
	 * @param sql
	 * @return List<?>
	 */
	private List<?> findBySql(String sql){
		FindBySqlCallBack callback = new FindBySqlCallBack(sql);
		return (List<?>) super.getHibernateTemplate().execute(callback);
	}
	
	private static final class FindBySqlCallBack implements HibernateCallback{
		
		private String sql;
		
		public FindBySqlCallBack(String sql){
			this.sql = sql;
		}

		@Override
		public Object doInHibernate(Session session) {
			// The callers cast every row to Object[], which holds for these multi-column results.
			List<?> list = session.createNativeQuery(sql).getResultList();
			return list;
		}
	}

}
