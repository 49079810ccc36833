/*
 * Builds parameterized SQL over the atic_pcap_file table from a PcapFileQueryObj, runs it on
 * pooled JDBC connections and maps each row into a ZonePacketInfoObj. createSql produces the
 * table-and-WHERE tail and fills a map from placeholder position to bound value. The public list
 * and count methods prepend their own SELECT, and the list path also appends ORDER BY and LIMIT.
 * The private executors bind the map with setObject, read the rows and release resources in a
 * finally block. SQL failures are logged and turned into an empty list, zero or null rather than
 * thrown.
 */
package com.hs.atic.collector.db.zonepacket;

import com.hs.atic.collector.db.DBConnPool;
import com.hs.atic.collector.entity.log.RmiTuple;
import com.hs.atic.collector.entity.pcap.PcapFileQueryObj;
import com.hs.atic.collector.entity.pcap.PcapObj;
import com.hs.atic.collector.entity.zonepacket.ZonePacketInfoObj;
import com.hs.atic.collector.util.CollectorConstants;
import com.hs.atic.collector.util.IpTransformer;
import com.hs.atic.collector.util.LogManager;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * zonePacket信息
 *
 */
public class DBZonePacketInfo implements Serializable {

	/**
	 * Every failure in this class is logged here with a fixed message, and the exception is not
	 * rethrown.
	 */
	protected static final Logger LOGGER = LogManager
			.getInstance().getReportLogger();
	private static final long serialVersionUID = 1L;

	/**
	 * 排序字段
	 */
	private static Map<String, String> sortFieldMap = new HashMap<String, String>();
	static {
		// 文件名
		sortFieldMap.put("fileName", "FILE_NAME");
		// 数据包批次号
		sortFieldMap.put("pcapId", "PCAP_ID");
		// 设备名称
		sortFieldMap.put("deviceName", "DEVICE_IP");
		// 分流器IP
		sortFieldMap.put("zoneIp", "ZONE_IP");
		// 类型
		sortFieldMap.put("pcapType", "PCAP_TYPE");
		// 状态
		sortFieldMap.put("status", "STATUS");
		// 包数
		sortFieldMap.put("pcapNumber", "PCAP_NUMBER");
		// 包大小
		sortFieldMap.put("fileSize", "FILE_SIZE");
		// 开始时间
		sortFieldMap.put("startTime", "START_TIME");
		// 攻击类型
		sortFieldMap.put("attackType", "ATTACK_TYPE");

	}
	
	/**
	 * NGE攻击类型对应的值
	 */
	private final static int NGE_ATTACK_VALUE = 65 ;

	/**
	 * 获取数据库连接
	 */
	private static Connection getConnection() {
		// The pooled connection may be null; every caller checks for that and returns its empty
		// result without querying.
		return DBConnPool.getConnection();
	}

	/**
	 * 返回zonePacket包信息列表
	 */
	public List<ZonePacketInfoObj> findZonePacketList(
			PcapFileQueryObj pcapFileQueryObj) {
		// A null query object yields an empty list with no database access.
		if (pcapFileQueryObj != null) {
			String sortType = pcapFileQueryObj.getSortType();
			int startPage = pcapFileQueryObj.getStartPage();
			int pageSize = pcapFileQueryObj.getPageSize();
			String sortField = pcapFileQueryObj.getSortField();
		    Map<Integer, Object> queryMap = new HashMap<Integer, Object>();
			// createSql fills queryMap as a side effect, with keys that are placeholder positions,
			// so the map must reach the executor unchanged together with this SQL.
			String sql = "SELECT * from " + createSql(pcapFileQueryObj, queryMap);
			LOGGER.info("queryMap:" + queryMap.toString());
			
			// 排序
			if (null != getSortColumn(sortField)) {
				// The column name is concatenated into the SQL, so only names mapped in
				// sortFieldMap are used, and a direction is added only when it is desc or asc
				// ignoring case; for example fileSize with desc appends "order by FILE_SIZE desc",
				// while any other pair adds no ORDER BY.
				if (sortType.trim().equalsIgnoreCase("desc")
						|| sortType.trim().equalsIgnoreCase("asc")) {
					sql += " order by " + getSortColumn(sortField) + " "
							+ sortType;
				}
			}
			// 分页
			sql += " limit " + startPage + ',' + pageSize;
			LOGGER.info("sql: zoneId is" + pcapFileQueryObj.getZoneId());
			// LIMIT is in offset,count form with startPage used directly as the row offset; for
			// example startPage 20 and pageSize 10 give "limit 20,10", which is rows 21 to 30.
			return findZonePacketList(sql, queryMap);
		}
		return new ArrayList<ZonePacketInfoObj>();
	}

	/**
	 * 返回zonePacket总条数
	 */
	public int findZonePacketSize(PcapFileQueryObj pcapFileQueryObj) {
	    // Uses the same WHERE tail as the list query but without ORDER BY or LIMIT, so the count
	    // covers all pages; the alias "number" is read by name in the executor.
	    Map<Integer, Object> queryMap = new HashMap<Integer, Object>();
		if(pcapFileQueryObj !=  null){
			String sql = "SELECT count(*) number from "
					+ createSql(pcapFileQueryObj, queryMap);
		   return findZonePacketSize(sql, queryMap);
		}
		return 0;
	}

	/**
	 * 生成查询条件
	 */
	private String createSql(PcapFileQueryObj pcapFileQueryObj,  Map<Integer, Object> queryMap) {
		// 任务批次号列表
		List<String> taskIdList = pcapFileQueryObj.getTaskIdList();
		Long zoneId = pcapFileQueryObj.getZoneId();
		long begintime = pcapFileQueryObj.getBeginTime();
		long endtime = pcapFileQueryObj.getEndTime();
		String filename = pcapFileQueryObj.getFileName();
	    String zoneStat= pcapFileQueryObj.getFileState();
		String pcapType= pcapFileQueryObj.getPcapType();
		Integer attackType = pcapFileQueryObj.getAttackType();
		//设备类型
		Integer deviceType = pcapFileQueryObj.getDeviceType();
		
		
		String queryPacketIp = pcapFileQueryObj.getQueryPacketIp();
		String queryDeviceIp = pcapFileQueryObj.getQueryDeviceIp();
		// 五元组信息 协议 ，端口
		Integer protocol = pcapFileQueryObj.getProtocol();
		Integer port = pcapFileQueryObj.getPort();
		
		// "WHERE 1=1" lets each optional filter below start with AND. index starts at 1 to match
		// JDBC's 1-based parameter positions, and each appended ? is paired with one put in the
		// same order so positions and keys stay in step.
		StringBuffer sb = new StringBuffer("atic_pcap_file WHERE 1=1");
		int index = 1;
		if (null != zoneId) {
			sb.append(" AND ZONE_ID = ?");
			queryMap.put(index++, zoneId);
		}
		
		if (null != queryDeviceIp && !"".equals(queryDeviceIp)) {
			sb.append(" AND DEVICE_IP = ?");
			// IP filters bind the value returned by IpTransformer.formatIpAddress rather than the
			// raw input, and a null or empty string skips the filter.
			queryMap.put(index++, IpTransformer.formatIpAddress(queryDeviceIp));
		}
		
		if (null != queryPacketIp && !"".equals(queryPacketIp)) {
			sb.append(" AND ZONE_IP = ?");
			queryMap.put(index++, IpTransformer.formatIpAddress(queryPacketIp));
		}
		
		//流型
		if(null != pcapType && !"".equals(pcapType) && !"4".equals(pcapType)){
			// A pcapType of "4" is treated like no value and adds no type filter.
			sb.append(" AND PCAP_TYPE = ?");
			queryMap.put(index++, pcapType);
		}
		
		// 设备类型
		if (null != deviceType) {
			sb.append(" AND DEVICE_TYPE= ?");
			queryMap.put(index++, deviceType);
		}
		
		
		//状态
		if(null != zoneStat && !"".equals(zoneStat) && !"2".equals(zoneStat)){
			// A status of "2" is treated like no value and adds no status filter.
			sb.append(" AND STATUS = ?");
			queryMap.put(index++, zoneStat);
		}
		
		// 区间查询
		if (endtime == CollectorConstants.ZONE_PACKET_TIME
				&& begintime != CollectorConstants.ZONE_PACKET_TIME) {
			//截止为空，开始不为空，查询大于该时间的流型
			sb.append(" AND start_time >= ?");
			// ZONE_PACKET_TIME marks an unset bound; with only a begin time, rows starting at or
			// after it are kept.
			queryMap.put(index++, begintime);
		}
		if (endtime != CollectorConstants.ZONE_PACKET_TIME
				&& begintime == CollectorConstants.ZONE_PACKET_TIME) {
			//截止不为空，开始为空，查询小于该时间的流型
			sb.append(" AND end_time <= ?");
			// With only an end time, end_time rather than start_time is compared.
			queryMap.put(index++, endtime);
		}
		// With both bounds set, only start_time is tested, inclusive at both ends; for example
		// begin 100 and end 200 keep a row starting at 150 even if it ends at 300. The three
		// conditions exclude each other, so at most one range clause is added.
		if (endtime != CollectorConstants.ZONE_PACKET_TIME
				&& begintime != CollectorConstants.ZONE_PACKET_TIME) {
			//在这段时间内的流型
			sb.append(" AND (start_time BETWEEN ? AND ?) ");
			queryMap.put(index++, begintime);
			queryMap.put(index++, endtime);
		}
			
		//攻击事件
	    if(attackType !=null){
	       // Below 10, PROTOCOL and PORT are each filtered when given, not attack_type. For example,
	       // attackType 3 with protocol null and port 80 adds only "PORT = ?" bound to 80.
	       if(attackType < 10){
	    	   if(protocol != null){
	    		   sb.append(" AND PROTOCOL = ?");
	    		   queryMap.put(index++, protocol);
	    	   }
	    	   if(port != null){
	    		   sb.append(" AND PORT = ?");
	    		   queryMap.put(index++, port);  		   
	    	   }
	       }else if( (attackType > 1007 && attackType <= 1011) || attackType == 1000 ){
	    	   //NGE事件
	    	   sb.append(" AND attack_type = ?");
	    	   // Attack types 1000 and 1008 to 1011 all bind the single stored value
	    	   // NGE_ATTACK_VALUE, so they match the same rows; for example 1009 binds 65.
	    	   queryMap.put(index++, NGE_ATTACK_VALUE);  
	       }else{
	           // Any other value of 10 or above, including 1001 to 1007, is matched on attack_type
	           // as given.
	           sb.append(" AND attack_type = ?");
	           queryMap.put(index++, attackType);
	       }
		}
		
		if (filename != null && !"".equals(filename)) {
			// 取得filename的所有含有filename参数的字段
			sb.append(" AND file_name like ?");
			// The name is wrapped in % wildcards for a substring match, so a % or _ inside it
			// keeps its LIKE meaning.
			queryMap.put(index++, "%" + filename + "%");
		}

		
		if (null != taskIdList && !taskIdList.isEmpty()) {
			// One placeholder per task id is added; for example three ids give "pcap_id IN ( ?,?,?
			// )" bound at three consecutive positions.
			sb.append(" AND pcap_id IN ( ");
			for (int i = 0; i < taskIdList.size(); i++) {
				if (i == 0) {
					sb.append('?');
					queryMap.put(index++, taskIdList.get(i));
				} else {
					sb.append(',');
					sb.append('?');
					queryMap.put(index++, taskIdList.get(i));
				}
			}
			sb.append(" )");
		}

		LOGGER.info(queryMap.toString());

		// Only the table name and conditions are returned, so the same tail serves both the row
		// query and the count query.
		return sb.toString();
	}
	
	/**
	 * 根据pkid查询pcap信息
	 */
	public PcapObj findZonePacketPcapList(long pkid) {
		// Looks up atic_pcap by primary key and reads only pcap_name and pcap_type, taking the id
		// from the argument; null means no row, no connection or an SQL error.
		String sql = "SELECT * FROM atic_pcap WHERE pkid= ?";
		Connection conn = getConnection();
		ResultSet rs = null;
		PreparedStatement stmt = null;
		if (conn != null) {
			try {
				stmt = conn.prepareStatement(sql);
				stmt.setLong(1, pkid);			
				rs = stmt.executeQuery();
				if (rs.next()) {
					PcapObj pcapObj = new PcapObj();
					pcapObj.setId(pkid);
					pcapObj.setPcapName(rs.getString("pcap_name"));
					pcapObj.setPcapType(rs.getLong("pcap_type"));
					return pcapObj;
				}
			} catch (SQLException e) {
				LOGGER.error("findZonePacketPcapList SQLException");
			} finally {
				close(rs, stmt, conn);
			}
		}
		return null;
	}


	/**
	 * 返回zonePacket列表和总条数
	 */
	public RmiTuple<List<ZonePacketInfoObj>, Long> findZonePacketPage(
			PcapFileQueryObj pcapFileQueryObj) {
		List<ZonePacketInfoObj> list = findZonePacketList(pcapFileQueryObj);
		// The page and the total come from two separate queries, each on its own connection; the
		// int count is widened to long for the tuple.
		long total = findZonePacketSize(pcapFileQueryObj);
		RmiTuple<List<ZonePacketInfoObj>, Long> result = new RmiTuple<List<ZonePacketInfoObj>, Long>(
				list, total);
		return result;
	}

	/**
	 * Matches file_name exactly with no LIMIT, so when several rows share the name the first one
	 * returned is used; null means no match or a failed query.
	 */
	public ZonePacketInfoObj findZonePacketByFileName(String fileName) {
	    Map<Integer, Object> queryMap = new HashMap<Integer, Object>();
		StringBuffer sb = new StringBuffer();
		sb.append("SELECT * FROM atic_pcap_file WHERE file_name = ?");
		queryMap.put(1, fileName);
		List<ZonePacketInfoObj> list = findZonePacketList(sb.toString(), queryMap);
		if (!list.isEmpty()) {
			return list.get(0);
		} else {
			return null;
		}
	}

	/**
	 * 返回zonePacket包信息列表
	 */
	private List<ZonePacketInfoObj> findZonePacketList(String sql, Map<Integer, Object> queryMap) {
		Connection conn = getConnection();
		ResultSet rs = null;
		PreparedStatement stmt = null;
		List<ZonePacketInfoObj> list = new ArrayList<ZonePacketInfoObj>();
		if (conn != null) {
			try {
				StringBuffer temSql = new StringBuffer(sql);
				temSql.append("");
				stmt = conn.prepareStatement(temSql.toString());
				// Each value is bound at its own map key, so HashMap iteration order does not
				// matter, and setObject lets the driver choose the SQL type for the Long, Integer
				// or String values.
				Iterator<Map.Entry<Integer, Object>> it = queryMap.entrySet().iterator();
				while(it.hasNext()){
					 Map.Entry<Integer, Object> entry = it.next();
					 //时间的赋值 ，Integer，字符串，用setObject
					 stmt.setObject(entry.getKey(), entry.getValue());
				}
				rs = stmt.executeQuery();
				while (rs.next()) {
					ZonePacketInfoObj zonePacketInfoObj = new ZonePacketInfoObj();
					// pkid is read as a string and parsed with Long.valueOf.
					zonePacketInfoObj.setZonePacketId(Long.valueOf(rs
							.getString("pkid")));
					zonePacketInfoObj.setFileName(rs.getString("file_Name"));
					zonePacketInfoObj.setStatus(rs.getString("status"));
					zonePacketInfoObj.setDeviceIp(rs.getString("device_ip"));
					zonePacketInfoObj.setZoneId(rs.getLong("zone_id"));
					zonePacketInfoObj.setPcapNumber(rs.getLong("pcap_number"));
					zonePacketInfoObj.setFileSize(rs.getLong("file_size"));
					zonePacketInfoObj.setStartTime(rs.getLong("start_time"));
					zonePacketInfoObj.setEndTime(rs.getLong("end_time"));
					zonePacketInfoObj.setPcapId((rs.getLong("pcap_id")));
					zonePacketInfoObj.setPcapType((rs.getInt("pcap_type")));
					zonePacketInfoObj.setDeviceType((rs.getInt("device_type")));
					zonePacketInfoObj.setAttackType((rs.getInt("attack_type")));
					zonePacketInfoObj.setProtocol((rs.getInt("protocol")));
					zonePacketInfoObj.setPort((rs.getInt("port")));
					zonePacketInfoObj.setZoneIp(rs.getString("ZONE_IP"));
					list.add(zonePacketInfoObj);
				}
				// Returning inside try still runs the finally block, so the connection is closed
				// on success as well.
				return list;
			} catch (SQLException e) {
				LOGGER.error("findZonePacketList SQLException ");
			} finally {
				close(rs, stmt, conn);
			}
		}
		// This point is reached on a null connection or an SQLException, so callers cannot tell a
		// failure from no matches.
		return new ArrayList<ZonePacketInfoObj>();
	}

	/**
	 * 返回zonePacket返回总条数
	 */
	private int findZonePacketSize(String sql,  Map<Integer, Object> queryMap) {
		Connection conn = getConnection();
		ResultSet rs = null;
		PreparedStatement stmt = null;
		if (conn != null) {
			try {
				StringBuffer temSql = new StringBuffer(sql);
				temSql.append("");
				    stmt = conn.prepareStatement(temSql
							.toString());
				    Iterator<Map.Entry<Integer, Object>> it = queryMap.entrySet().iterator();
					while(it.hasNext()){
						 Map.Entry<Integer, Object> entry = it.next();
						// 时间的赋值 ，Integer，字符串，用setObject
						 stmt.setObject(entry.getKey(), entry.getValue());
					}
				rs = stmt.executeQuery();
				if (rs.next()) {
					// The count SQL must alias its column as "number"; zero is returned when there
					// is no row, no connection or an error.
					return rs.getInt("number");
				}
			} catch (SQLException e) {
				LOGGER.error("findZonePacketSize SQLException");
			} finally {
				close(rs, stmt, conn);
			}
		}
		return 0;
	}

	private String getSortColumn(String sortField) {
		// Returns null for unknown field names, and also for a null field, since HashMap accepts a
		// null key.
		return sortFieldMap.get(sortField);
	}

	/**
	 * Closes the result set, then the statement, then the connection, each in its own try, so a
	 * failure closing one still lets the rest be closed.
	 */
	private static void close(ResultSet rs, PreparedStatement stmt,
			Connection conn) {
		if (rs != null) {
			try {
				rs.close();
			} catch (SQLException e1) {
				LOGGER.error("close rs error");
			}
		}
		if (stmt != null) {
			try {
				stmt.close();
			} catch (SQLException e2) {
				LOGGER.error("close stmt error");
			}
		}
		if (conn != null) {
			try {
				conn.close();
			} catch (SQLException e3) {
				LOGGER.error("close rs error");
			}
		}
	}
}
