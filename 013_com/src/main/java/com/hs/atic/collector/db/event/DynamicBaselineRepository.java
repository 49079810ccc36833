/*
 * Stores dynamic baseline tasks as rows of ATIC_BASELINE_DATA over plain JDBC, one row per task
 * holding its time window, zone, status and the traffic-rate counters of its attached data object.
 * createObject inserts a row, and updateObject rewrites status and counters of the row matched by
 * task id. The list variants call these once per element. queryObject runs a caller-supplied
 * condition and rebuilds tasks flagged as saved. Every method takes a connection from
 * getConnection, hands it back through freeDbResource in a finally block, and logs SQL errors
 * instead of throwing them.
 */
package com.hs.atic.collector.db.event;

import com.hs.atic.collector.db.condition.Condition;
import com.hs.atic.collector.db.condition.ConditionClause;
import com.hs.atic.collector.entity.event.DynamicBaseLineTask;
import com.hs.atic.collector.entity.log.DynamicBaseLineData;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class DynamicBaselineRepository extends RepositoryAdaptor<DynamicBaseLineTask> {

	/**
	 * Column list and 25 placeholders for the insert; this order fixes the parameter indexes in
	 * createObject, so adding a column here needs a matching setter with shifted indexes.
	 */
	private static final String INSERATIC_ROW_INFO = " (START_TIME,END_TIME,TASK_ID,ZONE_ID,STATUS,TCP_PPS,"
			+ "TCP_FRAG_PPS,TCP_STREAMS,UDP_PPS,UDP_FRAG_PPS,ICMP_PPS,OTHER_PPS,SYN_PPS,SYN_ACK_PPS,ACK_PPS,FIN_RST_PPS,HTTPS,HTTP_GET,HTTP_POST,DNS_QUERY,DNS_REPLY,"
			+ "SIP,DST_URL,INCREASE_RATE,CURRENT_CONNECTIONS)" + " values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
	/**
	 * SET list for the update: status and 20 counters take parameters 1 to 21, and the TASK_ID key
	 * is parameter 22.
	 */
	private static final String UPDATE_ROW_INFO = "STATUS= ?,TCP_PPS= ?,"
			+ "TCP_FRAG_PPS= ?,TCP_STREAMS=?,UDP_PPS=?,UDP_FRAG_PPS=?,ICMP_PPS=?,OTHER_PPS=?,SYN_PPS=?,SYN_ACK_PPS=?,ACK_PPS=?,FIN_RST_PPS=?,HTTPS=?,HTTP_GET=?,HTTP_POST=?,DNS_QUERY=?,DNS_REPLY=?,"
			+ "SIP=?,DST_URL=?,INCREASE_RATE=?,CURRENT_CONNECTIONS=? where TASK_ID = ?";

	private static final String TABLE_NAME = "ATIC_BASELINE_DATA";

	@Override
	public void createObject(DynamicBaseLineTask event) {
		PreparedStatement pstmt = null;
		Connection con = null;
		try {
			con = getConnection();
			pstmt = con.prepareStatement(
					"insert into " + TABLE_NAME + INSERATIC_ROW_INFO);
			// START_TIME,END_TIME,TASK_ID,ZONE_ID,STATUS

			pstmt.setLong(1, event.getStartTime() / 1000);
			// Task times are kept in milliseconds and stored as whole seconds; the division
			// truncates, so 1500999 ms is stored as 1500 and reads back as 1500000.
			pstmt.setLong(2,  event.getEndTime() / 1000);
			pstmt.setLong(3, event.getTaskId());
			pstmt.setLong(4, event.getZoneId());
			// Status is the inverse of the cancel flag: 1 for an active task, 0 for a cancelled
			// one, and queryObject reads 0 back as cancelled.
			pstmt.setInt(5, event.isIsCancel() ? 0 : 1);

			// TCP_PPS

			pstmt.setLong(6, event.getData().getTcpPps());
			// getData() must be non-null here; a NullPointerException is not caught by the
			// SQLException handler and escapes once the finally block has freed the connection.
			pstmt.setLong(7, event.getData().getTcpFragMpps());
			pstmt.setLong(8, event.getData().getTcpStream());
			pstmt.setLong(9, event.getData().getUdpMbps());
			pstmt.setLong(10, event.getData().getUdpFragMbps());
			pstmt.setLong(11, event.getData().getIcmpPps());
			pstmt.setLong(12, event.getData().getOtherPps());
			pstmt.setLong(13, event.getData().getSynPps());
			pstmt.setLong(14, event.getData().getSynAckPps());
			pstmt.setLong(15, event.getData().getAckPps());
			pstmt.setLong(16, event.getData().getFinRstPps());
			pstmt.setLong(17, event.getData().getHttps());
			pstmt.setLong(18, event.getData().getHttpGet());
			pstmt.setLong(19, event.getData().getHttpPost());
			pstmt.setLong(20, event.getData().getDnsQuery());
			pstmt.setLong(21, event.getData().getDnsReply());
			pstmt.setLong(22, event.getData().getSipInvite());
			pstmt.setLong(23, event.getData().getDstUrl());
			pstmt.setLong(24, event.getData().getIncreaseRate());
			pstmt.setLong(25, event.getData().getCurrentConnections());
			pstmt.execute();
		} catch (SQLException e) {
			// Failure is only logged, so the caller gets no signal that the row is missing.
			LOGGER.error("create base line task to DB error,data is " + event);
		} finally {
			freeDbResource(con, pstmt);
		}
	}

	@Override
	public void createObjects(List<DynamicBaseLineTask> eventList) {
		// Each task is inserted on its own connection; a failed insert is logged and the loop goes
		// on, so the list is not written all-or-nothing.
		for (DynamicBaseLineTask task : eventList) {
			createObject(task);
		}
	}

	@Override
	public void deleteObject(Condition expression) {
		deleteObjectByJdbc(expression, TABLE_NAME);
	}

	@Override
	public List<DynamicBaseLineTask> queryObject(Condition expression) {
		PreparedStatement pstmt = null;
		Connection con = null;
		ResultSet resultSet = null;
		List<DynamicBaseLineTask> tasklineList = new ArrayList<DynamicBaseLineTask>();
		try {
			con = getConnection();
			// The condition renders the WHERE clause itself, and any placeholders in it are filled
			// below.
			String querySql = "select  *  from " + TABLE_NAME + " where " + expression.toSql();

			pstmt = con.prepareStatement(querySql);

			// 设置where条件参数
			if (expression instanceof ConditionClause) {
				ConditionClause clause = (ConditionClause) expression;
				List<Object> values = clause.getValueList();
				for (int i = 0; i < values.size(); i++) {
					pstmt.setObject(i + 1, values.get(i));
				}
			}

			resultSet = pstmt.executeQuery();
			while (resultSet.next()) {
				DynamicBaseLineData data = new DynamicBaseLineData();
				
				long taskId = resultSet.getLong(1);
				
				long zoneId = resultSet.getLong(4);
				
				data.setTaskId(taskId);
				data.setZoneId(zoneId);
				
				// Inverse of the status written by createObject: 0 means cancelled.
				boolean isCancel  = resultSet.getInt(5) == 0;
				
				data.setTcpFragMpps(resultSet.getLong(7));

				data.setTcpStream(resultSet.getLong(8));
				data.setUdpMbps(resultSet.getLong(9));
				data.setUdpFragKbps(resultSet.getLong(10));

				data.setIcmpPps(resultSet.getLong(11));
				data.setOtherPps(resultSet.getLong(12));

				data.setSynPps(resultSet.getLong(13));
				data.setSynAckPps(resultSet.getLong(14));
				data.setAckPps(resultSet.getLong(15));
				data.setFinRstPps(resultSet.getLong(16));

				data.setHttps(resultSet.getLong(17));
				data.setHttpGet(resultSet.getLong(18));
				data.setHttpPost(resultSet.getLong(19));

				data.setDnsQuery(resultSet.getLong(20));
				data.setDnsReply(resultSet.getLong(21));

				data.setSipInvite(resultSet.getLong(22));
				data.setDstUrl(resultSet.getInt(23));

				data.setIncreaseRate(resultSet.getInt(24));
				data.setCurrentConnections(resultSet.getInt(25));
			

				DynamicBaseLineTask  task = new DynamicBaseLineTask(taskId, zoneId);
				// Stored seconds become milliseconds again, e.g. 1500 turns into 1500000.
				task.setStartTime( resultSet.getLong(2) * 1000);
				task.setEndTime( resultSet.getLong(3) * 1000);
				task.setData(data);
				task.setSaved(true);
				task.setCancel(isCancel);
				
				tasklineList.add(task);
			}
		} catch (SQLException e) {
			// The list built so far is still returned, so on error it may be empty or partial.
			LOGGER.error("Query base line task  error, sql is " + expression);
		} finally {
			freeDbResource(con, pstmt, resultSet);
		}
		return tasklineList;
	}

	@Override
	public void updateObject(DynamicBaseLineTask event) {
		PreparedStatement pstmt = null;
		Connection con = null;
		try {
			con = getConnection();
			pstmt = con.prepareStatement("update " + TABLE_NAME + " set " + UPDATE_ROW_INFO);

			// Same status encoding as the insert: 0 when cancelled, otherwise 1.
			pstmt.setInt(1,event.isIsCancel() ? 0 : 1);
			// TCP_PPS
			pstmt.setLong(2, event.getData().getTcpPps());
			// TCP_FRAG_PPS
			pstmt.setLong(3, event.getData().getTcpFragMpps());
			pstmt.setLong(4, event.getData().getTcpStream());
			pstmt.setLong(5, event.getData().getUdpMbps());
			pstmt.setLong(6, event.getData().getUdpFragMbps());
			pstmt.setLong(7, event.getData().getIcmpPps());
			pstmt.setLong(8, event.getData().getOtherPps());
			pstmt.setLong(9, event.getData().getSynPps());
			pstmt.setLong(10, event.getData().getSynAckPps());
			pstmt.setLong(11, event.getData().getAckPps());
			pstmt.setLong(12, event.getData().getFinRstPps());
			pstmt.setLong(13, event.getData().getHttps());
			pstmt.setLong(14, event.getData().getHttpGet());
			pstmt.setLong(15, event.getData().getHttpPost());
			pstmt.setLong(16, event.getData().getDnsQuery());
			pstmt.setLong(17, event.getData().getDnsReply());

			pstmt.setLong(18, event.getData().getSipInvite());
			pstmt.setLong(19, event.getData().getDstUrl());

			pstmt.setLong(20, event.getData().getIncreaseRate());
			pstmt.setLong(21, event.getData().getCurrentConnections());

			// The WHERE key is the task id of the attached data object, not of the task itself, so
			// the two must agree for the right row to change.
			pstmt.setLong(22, event.getData().getTaskId());
			pstmt.executeUpdate();
		} catch (SQLException e) {
			LOGGER.error("Update dynammic base line  error,data is " + event);
			// The finally block still runs after this return, so the connection is freed on
			// failure too.
			return;
		} finally {
			freeDbResource(con, pstmt);
		}
	}

	@Override
	public void updateObjects(List<DynamicBaseLineTask> eventList) {
		// One update per task on its own connection; a failure is logged and the remaining tasks
		// are still updated.
		for (DynamicBaseLineTask task : eventList) {
			updateObject(task);
		}
	}

}
