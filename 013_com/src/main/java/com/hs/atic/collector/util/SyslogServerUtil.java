/*
 * Keeps syslog server settings from the atic_syslog_server table in a singleton whose cache maps
 * "ip,port" keys to entities. The cache is filled once when the instance is built. Saves and
 * deletes write to the database first or alongside and then adjust the cache and the matching
 * clients held by SyslogThread. Lookups by ip and port query the table each time instead of
 * reading the cache. Row reads and parameter binding both depend on the column order in
 * INSERT_SELECT_FILED.
 */
package com.hs.atic.collector.util;

import com.hs.atic.collector.biz.alarm.SyslogThread;
import com.hs.atic.collector.db.DBConnPool;
import com.hs.atic.syslog.entity.SyslogServerEntity;
import com.huawei.secsyslog.SyslogClientAbstrat;

import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public final class SyslogServerUtil {
	private static final Logger LOGGER = LogManager.getInstance().getRMILog();
	private static final String TABLE_NAME = "atic_syslog_server";
	/**
	 * Binds the 21 non-id columns in the same order as INSERT_SELECT_FILED, with id as parameter
	 * 22 for the where clause; setUpdateSqlPrepared depends on this layout.
	 */
	private static final String UPDATE_SQL = "UPDATE "
			+ TABLE_NAME
			+ " set server_ip = ?,server_port = ?,default_zone_syslog = ?,atic_optlog = ?,"
			+ "device_syslog = ?,third_syslog = ?,flow_syslog = ?,flow_syslog_outbound = ?,ip_flow_seconds_syslog = ?,"
			+ "alarm_syslog = ?,alarm_min_level = ?,alarm_abnormity_log = ?,alarm_attack_log = ?,alarm_refresh_log = ?,"
			+ "alarm_detail_log = ?,alarm_abnormity_log_outbound = ?,alarm_attack_log_outbound = ?,alarm_refresh_log_outbound = ?,"
			+ "alarm_detail_log_outbound = ?,transfer_protocol = ?,certificate_name = ? where id = ? ";
	
	/**
	 * Shared by the selects and the insert, so the read sequence in getInDatabase and
	 * getSyslogServerInDatabase and the binding order in addSyslogServerThreadPrepared must follow
	 * this exact order: id first, certificate_name last, 22 columns in all.
	 */
	private static final String INSERT_SELECT_FILED = "id,server_ip,server_port,default_zone_syslog,atic_optlog,"
			+ "device_syslog,third_syslog,flow_syslog,flow_syslog_outbound,ip_flow_seconds_syslog,alarm_syslog,"
			+ "alarm_min_level,alarm_abnormity_log,alarm_attack_log,alarm_refresh_log,alarm_detail_log,"
			+ "alarm_abnormity_log_outbound,alarm_attack_log_outbound,alarm_refresh_log_outbound,"
			+ "alarm_detail_log_outbound,transfer_protocol,certificate_name";
	
	private static final String QUERY_ALL = "SELECT " + INSERT_SELECT_FILED + " FROM " + TABLE_NAME;
	private static final String QUERY_BY_IP_PORT = "select " + INSERT_SELECT_FILED + " FROM " + TABLE_NAME
			+ " where server_ip = ? and server_port = ?";
	private static final String INSERT_SQL = "insert into "
			+ TABLE_NAME
			+ "("
			+ INSERT_SELECT_FILED
			+ ") values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
	
	/**
	 * Takes a single parameter, so deleteSysLogServers runs it once per id rather than passing the
	 * whole list.
	 */
	private static final String DELETE_SYSLOG_SERVER_BY_ID = "delete from " + TABLE_NAME + " where id in (?)";

	/**
	 * Created by the first getInstance call and reused after that.
	 */
	private static SyslogServerUtil instance;
	
	/**
	 * key为"ip,port",value为SyslogServerEntity
	 */
	private Map<String, SyslogServerEntity> serverFormMap = new HashMap<String, SyslogServerEntity>();

	/**
	 * The map is still empty here, so building the instance always loads every row; if the
	 * database cannot be reached the cache starts empty.
	 */
	private SyslogServerUtil() {
		if (serverFormMap.size() == 0) {
			serverFormMap = getSyslogServerInDatabase();
			LOGGER.info("Init serverFormMap, get from db, serverFormMap=" + serverFormMap.toString());
		}
	}

	/**
	 * The first call builds the instance and loads the cache; every later call returns that same
	 * object.
	 */
	public static SyslogServerUtil getInstance() {
		if (null == instance) {
			instance = new SyslogServerUtil();
		}
		return instance;
	}

	/**
	 * 根据IP和端口获取syslog服务器
	 */
	public SyslogServerEntity getSyslogServerByIpPort(String ip, Integer port) {
		// Reads the table rather than serverFormMap, so it also sees rows saved outside this
		// cache.
		return getInDatabase(ip,port);
	}

	/**
	 * 根据ip和端口获取SyslogServer信息
	 */
	private SyslogServerEntity getInDatabase(String ip, Integer port){
		// Returns null when no row matches, the last matching row when several match, and a new
		// empty entity when there is no connection or the query throws SQLException.
		Connection conn = DBConnPool.getConnection();
		PreparedStatement st = null;
		SyslogServerEntity server = null;
		ResultSet rs = null;
		if (conn == null) {
			LOGGER.error("DBConnPool.getConnection() retrun null.");
			return new SyslogServerEntity();
		}
		try {
			st = conn.prepareStatement(QUERY_BY_IP_PORT);
			int paramIndex = 1;
			st.setString(paramIndex++, ip);
			// The Integer port is unboxed here, so a null port throws NullPointerException, which
			// the SQLException handler below does not catch.
			st.setInt(paramIndex, port);
			rs = st.executeQuery();
			int index = 0;
			// Each matching row replaces server, so only the last row read is kept.
			while (rs.next()) {
				index = 1;
				server = new SyslogServerEntity();
				// Columns are read by position starting at 1, in the order of INSERT_SELECT_FILED.
				server.setId(rs.getInt(index++));
				server.setServerIp(rs.getString(index++));
				server.setServerPort(rs.getInt(index++));
				server.setDefaultZoneSyslog(rs.getInt(index++));
				server.setAticOptlog(rs.getInt(index++));
				server.setDeviceSyslog(rs.getInt(index++));
				server.setThirdSyslog(rs.getInt(index++));
				server.setFlowSyslog(rs.getInt(index++));
				server.setFlowSyslogOutbound(rs.getInt(index++));
				server.setIpFlowSecondsSyslog(rs.getInt(index++));
				server.setAlarmSyslog(rs.getInt(index++));
				server.setAlarmMinLevel(rs.getInt(index++));
				server.setAlarmAbnormityLog(rs.getInt(index++));
				server.setAlarmAttackLog(rs.getInt(index++));
				server.setAlarmRefreshLog(rs.getInt(index++));
				server.setAlarmDetailLog(rs.getInt(index++));
				server.setAlarmAbnormityLogOutbound(rs.getInt(index++));
				server.setAlarmAttackLogOutbound(rs.getInt(index++));
				server.setAlarmRefreshLogOutbound(rs.getInt(index++));
				server.setAlarmDetailLogOutbound(rs.getInt(index++));
				server.setTransferProtocol(rs.getInt(index++));
				server.setCertificateName(rs.getString(index++));
				
			}
			LOGGER.info("get SyslogServerEntity OK!!");
			return server;
		} catch (SQLException e) {
			LOGGER.error("save SyslogServerEntity error");
			return new SyslogServerEntity();
		} finally {
			closeResultSet(rs);
			closePreparedStatement(st);
			closeConnection(conn);
		}
	}
	
	/**
	 * 保存syslog服务器信息
	 */
	public boolean saveSyslogServer(SyslogServerEntity server) {
		if (null == server) {
			LOGGER.info("syslog server is null.");
			return false;
		}
		SyslogServerEntity oldServer = null;
		// A non-zero id marks an update, so the cached entry with the same id is found in order to
		// drop its old key if the address changed. For example, id 3 cached under "hostA,514" and
		// saved with port 601 loses "hostA,514" and is stored under "hostA,601".
		if (0 != server.getId()) {
			for (Map.Entry<String, SyslogServerEntity> servermap : serverFormMap.entrySet()) {
				if (server.getId() == servermap.getValue().getId()) {
					oldServer = servermap.getValue();
					break;
				}
			}
		}
		// The database write comes first, so a failed write returns false and leaves the cache and
		// the clients unchanged.
		if (!saveInDatabase(server)) {
			return false;
		}
		String ipPort = server.getServerIp() + "," + server.getServerPort();
		// Cache edits and client updates happen while holding the lock on serverFormMap.
		synchronized (serverFormMap) {
			if (null != oldServer) {
				String oldIpPort = oldServer.getServerIp() + "," + oldServer.getServerPort();
				serverFormMap.remove(oldIpPort);
			} else {
				// For a new server, or one whose id is not cached, the row is read back by ip and
				// port and its stored id is copied onto the entity that goes into the cache.
				SyslogServerEntity savedServer = this
						.getSyslogServerByIpPort(server.getServerIp(), server
								.getServerPort());
				if (savedServer != null) {
					server.setId(savedServer.getId());
				}
			}
			serverFormMap.put(ipPort, server);
			// SyslogThread returns its clients as parallel "keys" and "values" lists, which are
			// paired here by index, so both lists must have the same order and length.
			Map<String, Object> keysAndValuesMap = SyslogThread.getInstance().getSyslogClienMapKeysAndValues();
			List<String> keys = (List<String>)keysAndValuesMap.get("keys");
			List<SyslogClientAbstrat> values = (List<SyslogClientAbstrat>)keysAndValuesMap.get("values");
			Map<String, SyslogClientAbstrat> syslogClienMap = new HashMap<>();
			
			// A null or empty key list means no client can be updated.
			if (null == keys || keys.size() == 0) {
				syslogClienMap = null;
			} else {
				for (int i = 0; i < keys.size(); i++) {
					syslogClienMap.put(keys.get(i), values.get(i));
				}
			}
			SyslogClientAbstrat client = null;
			if (null != syslogClienMap && !syslogClienMap.isEmpty()) {
				client = syslogClienMap.get(ipPort);
			}
			// Only a client registered under the new ip,port key receives the saved entity.
			if (null != client) {
				client.setSyslogServerEntity(server);
			}
		}
		LOGGER.info("save syslog server success!");
		return true;
	}

	/**
	 * 保存syslog到数据库
	 */
	private boolean saveInDatabase(SyslogServerEntity syslogServer) {
		// Returns false when no connection is available or the write throws SQLException, and true
		// once the commit succeeds.
		Connection conn = DBConnPool.getConnection();
		PreparedStatement ps = null;
		if (conn == null) {
			LOGGER.error("DBConnPool.getConnection() retrun null.");
			return false;
		}
		try {
			// Auto-commit is turned off so that the single statement is committed explicitly, or
			// rolled back below if it fails.
			conn.setAutoCommit(false);
			// An id of 0 selects the insert, which binds 0 as the id value; any other id updates
			// the row with that id.
			if (0 == syslogServer.getId()) {
				LOGGER.info("create a new syslog server,serverId="+syslogServer.getId());
				ps = conn.prepareStatement(INSERT_SQL);
				setInsertSqlPrepared(ps, syslogServer);
				// The batch holds exactly the one statement queued by the binding helper.
				ps.executeBatch();
				conn.commit();
			} else {
				LOGGER.info("update syslog server,serverId="+syslogServer.getId());
				ps = conn.prepareStatement(UPDATE_SQL);
				setUpdateSqlPrepared(ps, syslogServer);
				ps.executeBatch();
				conn.commit();
			}
			LOGGER.info("update SyslogServerEntity OK!!");
		} catch (SQLException e) {
			try {
				conn.rollback();
			} catch (SQLException e2) {
				LOGGER.error("rollback error");
			}
			LOGGER.error("save SyslogServerEntity error");
			return false;
		} finally {
			closePreparedStatement(ps);
			closeConnection(conn);
		}
		return true;
	}

	/**
	 * 设置插入语句的参数并加入批处理
	 */
	private void setInsertSqlPrepared(PreparedStatement ps, SyslogServerEntity syslogServer) throws SQLException{
		// The insert places id at parameter 1 and the remaining fields at 2 through 22.
		int paramIndex = 1;
		ps.setLong(paramIndex++, syslogServer.getId());
		addSyslogServerThreadPrepared(ps, syslogServer, paramIndex);
		ps.addBatch();
	}
	
	/**
	 * 从paramIndex开始设置syslog服务器各字段参数,返回下一个参数位置
	 */
	private static int addSyslogServerThreadPrepared(PreparedStatement ps,
			SyslogServerEntity syslogServer,
			int paramIndex) throws SQLException {
		// Binds the 21 non-id fields starting at paramIndex and returns the next free position:
		// starting at 1 it returns 22, which the update uses for id; starting at 2 it returns 23,
		// which the insert ignores.
		ps.setString(paramIndex++, syslogServer.getServerIp());
		ps.setInt(paramIndex++, syslogServer.getServerPort());
		ps.setInt(paramIndex++, syslogServer.getDefaultZoneSyslog());
		ps.setInt(paramIndex++, syslogServer.getAticOptlog());
		ps.setInt(paramIndex++, syslogServer.getDeviceSyslog());
		ps.setInt(paramIndex++, syslogServer.getThirdSyslog());
		ps.setInt(paramIndex++, syslogServer.getFlowSyslog());
		ps.setInt(paramIndex++, syslogServer.getFlowSyslogOutbound());
		ps.setInt(paramIndex++, syslogServer.getIpFlowSecondsSyslog());
		ps.setInt(paramIndex++, syslogServer.getAlarmSyslog());
		ps.setInt(paramIndex++, syslogServer.getAlarmMinLevel());
		ps.setInt(paramIndex++, syslogServer.getAlarmAbnormityLog());
		ps.setInt(paramIndex++, syslogServer.getAlarmAttackLog());
		ps.setInt(paramIndex++, syslogServer.getAlarmRefreshLog());
		ps.setInt(paramIndex++, syslogServer.getAlarmDetailLog());
		ps.setInt(paramIndex++, syslogServer.getAlarmAbnormityLogOutbound());
		ps.setInt(paramIndex++, syslogServer.getAlarmAttackLogOutbound());
		ps.setInt(paramIndex++, syslogServer.getAlarmRefreshLogOutbound());
		ps.setInt(paramIndex++, syslogServer.getAlarmDetailLogOutbound());
		ps.setInt(paramIndex++, syslogServer.getTransferProtocol());
		ps.setString(paramIndex++, syslogServer.getCertificateName());
		return paramIndex;
	}
	
	/**
	 * 设置更新语句的参数并加入批处理
	 */
	private static void setUpdateSqlPrepared(PreparedStatement ps,
			SyslogServerEntity syslogServer) throws SQLException {
		int paramIndex = 1;
		paramIndex = addSyslogServerThreadPrepared(ps, syslogServer, paramIndex);
		// After the fields take parameters 1 to 21, the returned index is 22, the where-clause id.
		ps.setLong(paramIndex, syslogServer.getId());
		ps.addBatch();
	}
	
	/**
	 * 从数据库获取所有syslog服务器信息
	 */
	private Map<String,SyslogServerEntity> getSyslogServerInDatabase(){
		// When there is no connection or SQLException is thrown, the rows read up to that point
		// are returned, so the result may be empty or partial.
		Map<String,SyslogServerEntity> serverFormMaps = new HashMap<String,SyslogServerEntity>();
		SyslogServerEntity server = null;
		Connection conn = DBConnPool.getConnection();
		PreparedStatement st = null;
		ResultSet rs = null;
		if (conn == null) {
			LOGGER.error("DBConnPool.getConnection() retrun null.");
			return serverFormMaps;
		}
		String sql = QUERY_ALL;
		try {
			st = conn.prepareStatement(sql);
			rs = st.executeQuery();
			int index = 0;
			while (rs.next()) {
				index = 1;
				server = new SyslogServerEntity();
				server.setId(rs.getInt(index++));
				server.setServerIp(rs.getString(index++));
				server.setServerPort(rs.getInt(index++));
				server.setDefaultZoneSyslog(rs.getInt(index++));
				server.setAticOptlog(rs.getInt(index++));
				server.setDeviceSyslog(rs.getInt(index++));
				server.setThirdSyslog(rs.getInt(index++));
				server.setFlowSyslog(rs.getInt(index++));
				server.setFlowSyslogOutbound(rs.getInt(index++));
				server.setIpFlowSecondsSyslog(rs.getInt(index++));
				server.setAlarmSyslog(rs.getInt(index++));
				server.setAlarmMinLevel(rs.getInt(index++));
				server.setAlarmAbnormityLog(rs.getInt(index++));
				server.setAlarmAttackLog(rs.getInt(index++));
				server.setAlarmRefreshLog(rs.getInt(index++));
				server.setAlarmDetailLog(rs.getInt(index++));
				server.setAlarmAbnormityLogOutbound(rs.getInt(index++));
				server.setAlarmAttackLogOutbound(rs.getInt(index++));
				server.setAlarmRefreshLogOutbound(rs.getInt(index++));
				server.setAlarmDetailLogOutbound(rs.getInt(index++));
				server.setTransferProtocol(rs.getInt(index++));
				server.setCertificateName(rs.getString(index++));
				String ipPort = server.getServerIp() + "," + server.getServerPort();
				// Rows sharing an ip and port go under the same key, so the later row replaces the
				// earlier one.
				serverFormMaps.put(ipPort, server);
			}
		} catch (SQLException e) {
			LOGGER.error("getSyslogServerInDatabase SQLException");
			return serverFormMaps;
		} finally {
			closeResultSet(rs);
			closePreparedStatement(st);
			closeConnection(conn);
		}
		return serverFormMaps;
	}

	/**
	 * Close failures are logged and swallowed, so a finally block still goes on to close the
	 * remaining resources.
	 */
	private void closeResultSet(ResultSet rs){
		if ((null != rs)) {
			try {
				rs.close();
			} catch (SQLException e) {
				LOGGER.error("when resultSet close is error");
			}
		}
	}
	
	private void closeConnection(Connection conn){
		try {
			if ((null != conn)) {
				conn.close();
			}
		} catch (SQLException e) {
			LOGGER.error("db connection close faile");
		}
	}
	
	private void closePreparedStatement(PreparedStatement ps){
		try {
			if ((null != ps)) {
				ps.close();
			}
		} catch (SQLException e) {
			LOGGER.error("db statement close faile");
		}
		
	}

	/**
	 * 批量删除syslog服务器
	 */
	public boolean deleteSysLogServers(String syslogServerIds)
			throws RemoteException {
		// Expects comma-separated numeric ids such as "3,7"; a null or empty string returns false
		// without touching the database.
		if (null == syslogServerIds || syslogServerIds.isEmpty()) {
			LOGGER.error("input syslog server ids is empty");
			return false;
		}
		Connection conn = DBConnPool.getConnection();
		PreparedStatement psDelete = null;
		if (conn == null) {
			LOGGER.error("DBConnPool.getConnection() retrun null.");
			return false;
		}
		try {
			List<String> deleteList = new ArrayList<>(); 
			String[] ids = syslogServerIds.split(",");

			for (Map.Entry<String, SyslogServerEntity> map : serverFormMap.entrySet()) {
				for (int i = 0; i < ids.length; i++) {
					// A token that is not a number makes Integer.parseInt throw
					// NumberFormatException, which is not caught here. With "3,7", every cached
					// entry whose id is 3 or 7 has its key queued for removal.
					if (Integer.parseInt(ids[i]) == map.getValue().getId()) {
						deleteList.add(map.getKey());
					}
				}
			}
			// Clients are looked up only when at least one cached entry matched an id.
			if (!deleteList.isEmpty()) {
				Map<String, Object> keysAndValuesMap = SyslogThread.getInstance().getSyslogClienMapKeysAndValues();
				List<String> keys = (List<String>)keysAndValuesMap.get("keys");
				List<SyslogClientAbstrat> values = (List<SyslogClientAbstrat>)keysAndValuesMap.get("values");
				Map<String, SyslogClientAbstrat> clientMap = new HashMap<>();
				if (null == keys || keys.size() == 0) {
					clientMap = null;
				} else {
					for (int i = 0; i < keys.size(); i++) {
						clientMap.put(keys.get(i), values.get(i));
					}
				}
				// Cached entries are removed before the rows are deleted, under the same lock that
				// saveSyslogServer uses.
				synchronized (serverFormMap) {
					for (String key : deleteList) {
						serverFormMap.remove(key);
						if (null != clientMap && !clientMap.isEmpty()) {
							SyslogClientAbstrat serverThread = clientMap.get(key);
							if (null != serverThread) {
								//停止线程并从客户端列表中删除
								serverThread.stopClient();
								// clientMap is built inside this method, so this removal changes
								// only that local map.
								clientMap.remove(key);
							}
						}
					}
				}
			}
			// Each id gets its own statement; the previous statement is closed before the next one
			// is prepared, and the last one is closed in finally.
			for (int i=0; i < ids.length; i++) {
				closePreparedStatement(psDelete);
				psDelete = conn.prepareStatement(DELETE_SYSLOG_SERVER_BY_ID);
				// The id is bound as a string against the id column.
				psDelete.setString(1, ids[i]);
				psDelete.execute();
			}
		} catch (SQLException e) {
			try {
				conn.rollback();
			} catch (SQLException e2) {
				LOGGER.error("rollback error");
			}
			LOGGER.error("deleteSysLogServers error.syslogServerIds="+syslogServerIds);
			return false;
		} finally {
			closePreparedStatement(psDelete);
			closeConnection(conn);
		}
		return true;
	}
	
	/**
	 * 获取syslog服务器信息
	 */
	public Map<String, Object> getSyslogServerMapKeysAndValues() {
		// Returns parallel "keys" and "values" lists filled in the same iteration, so index i of
		// each list belongs to the same cache entry; this has the same shape that the save and
		// delete code reads from SyslogThread.
		Map<String, Object> resultMap = new HashMap<>();
		List<String> keys = new ArrayList<>();
		List<SyslogServerEntity> values = new ArrayList<>();
		for (Map.Entry<String, SyslogServerEntity> serverMap : serverFormMap.entrySet()) {
			keys.add(serverMap.getKey());
			values.add(serverMap.getValue());
		}
		resultMap.put("keys", keys);
		resultMap.put("values", values);
		return resultMap;
	}
	
	/**
	 * Treats two servers as the same destination when their ip, port and transfer protocol match
	 * and ignores the other fields; a null ip on server1 throws NullPointerException.
	 */
	public static boolean compareSyslogServer(SyslogServerEntity server1,
			SyslogServerEntity server2) {
		if (server1.getServerIp().equals(server2.getServerIp())
				&& server1.getServerPort() == server2.getServerPort()
				&& server1.getTransferProtocol() == server2.getTransferProtocol()) {
			return true;
		} else {
			return false;
		}
	}

}
