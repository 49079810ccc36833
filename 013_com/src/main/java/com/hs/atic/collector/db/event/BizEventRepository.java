/*
 * Keeps per-service business rows in ATIC_BIZ_INFO, keyed by a PKID that the caller supplies.
 * createObjects batch-inserts new rows, each counted as a first sample. updateObjects folds a new
 * pps/kbps sample into a running mean tracked by SUM_SIZE. deleteObject hands the condition and
 * table name to deleteObjectByJdbc. Null or empty input returns early, and SQL errors are rethrown
 * as IllegalStateException.
 */
package com.hs.atic.collector.db.event;

import com.hs.atic.collector.db.condition.Condition;
import com.hs.atic.collector.entity.event.BizEvent;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.List;

public class BizEventRepository extends RepositoryAdaptor<BizEvent>{

	private static final String TABLE_NAME = "ATIC_BIZ_INFO";

	/**
	 * 16 placeholders; SUM_SIZE starts at the literal 1 because the inserted pps/kbps counts as
	 * the first sample of the mean.
	 */
	private static final String INSERT_SQL =  "INSERT INTO ATIC_BIZ_INFO (" +
												"PKID," +
												"DEVICE_IP," +
												"DEVICE_TYPE," +
												"ZONE_ID," +
												"ZONE_IP," +
												"SERVICE_NAME," +
												"PROTOCOL," +
												"DST_PORT," +
												"DEEP_PROTOCOL_ID," +
												"DEEP_PROTOCOL_NAME," +
												"APPID," +
												"APPNAME," +
												"SRVID," +
												"SRVNAME," +
												"BIZ_PPS," +
												"BIZ_KBPS," +
												"SUM_SIZE" +
											") VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,1)";
	
	/**
	 * Running mean, e.g. BIZ_PPS 100 with SUM_SIZE 3 and a new sample of 200 gives (300+200)/4 =
	 * 125 and SUM_SIZE 4. SUM_SIZE is incremented last in the SET list, after both averages.
	 */
	private static final String UPDATE_SQL = "UPDATE  " + TABLE_NAME +
                                             " SET BIZ_PPS =(BIZ_PPS * SUM_SIZE + ?)/(SUM_SIZE +1) " +
                                             " ,BIZ_KBPS = (BIZ_KBPS * SUM_SIZE + ?)/(SUM_SIZE +1)," +
                                             "SUM_SIZE = SUM_SIZE +1 " +
                                             " WHERE PKID = ?";
	
	@Override
	public void deleteObject(Condition condition) {
		deleteObjectByJdbc(condition, TABLE_NAME);
	}

	@Override
	public void createObjects(List<BizEvent> objs) {
		Connection con = null;
		PreparedStatement ps = null;

		if (null == objs || objs.isEmpty()){
			LOGGER.debug("The input objs is empty to create.");
			return;
		}

		try {
			con = getConnection();
			ps = con.prepareStatement(INSERT_SQL);

			for (BizEvent e : objs){
				// Services named with the prefix "Other_" on IP protocol 1, 6 or 17 (ICMP, TCP,
				// UDP) are logged and not inserted. Other protocols pass through.
				if (e.getServiceName() != null && e.getServiceName().startsWith("Other_")){
				    if (e.getIpProtocol() == 1 || e.getIpProtocol() == 6 || e.getIpProtocol() == 17){
				        LOGGER.info("Other protocol for 1,6,17 service.The protocol is " + e.getIpProtocol());
				        continue;
                    }
                }

                LOGGER.info("The serviceName is " + e.getServiceName() + ", protocal is " + e.getIpProtocol());
				ps.setLong(1, e.getPkid());
				ps.setString(2, e.getDeviceIp());
				ps.setLong(3, e.getDeviceType());
				ps.setLong(4, e.getZoneId());
				ps.setString(5, e.getZoneIp());
				// Null text fields are stored as empty strings.
				ps.setString(6, e.getServiceName() == null?"":e.getServiceName());
				ps.setLong(7, e.getIpProtocol());
				ps.setLong(8, e.getBizDstPort());
				ps.setLong(9, e.getProtoId());
				ps.setString(10, e.getProtoName() == null?"":e.getProtoName());
				ps.setLong(11, e.getAppId());
				ps.setString(12, e.getAppnName() == null?"":e.getAppnName());
				ps.setLong(13, e.getSrvId());
				ps.setString(14, e.getSrvName() == null?"":e.getSrvName());
				ps.setLong(15, e.getSrvPps());
				ps.setLong(16, e.getSrvKbps());
				ps.addBatch();
			}
			// If every event was filtered out, an empty batch is executed.
			ps.executeBatch();
		}catch (SQLException e){
			LOGGER.error("createObjects error!!", e);
			// Rethrown so the caller learns of the failure, while the finally block still frees
			// the connection and statement.
			throw new IllegalStateException("createObjects error!!", e);
		}finally {
			freeDbResource(con, ps);
		}
	}

	@Override
	public void updateObjects(List<BizEvent> objs) {
		Connection con = null;
		PreparedStatement ps = null;

		if (null == objs || objs.isEmpty()){
			LOGGER.debug("The input objs is empty to update.");
			return;
		}

		try{
			con = getConnection();
			ps = con.prepareStatement(UPDATE_SQL);
			for (BizEvent e : objs){
				// Binding order follows UPDATE_SQL: the pps sample, the kbps sample, then the PKID
				// of the row to update.
				ps.setLong(1, e.getSrvPps());
				ps.setLong(2, e.getSrvKbps());
				ps.setLong(3, e.getPkid());
                ps.addBatch();
			}
			ps.executeBatch();
		}catch (SQLException e){
			LOGGER.error("updateObjects error!", e);
			throw new IllegalStateException("updateObjects error!", e);
		}finally {
			freeDbResource(con, ps);
		}
	}
}
