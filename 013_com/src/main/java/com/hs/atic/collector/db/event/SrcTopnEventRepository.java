/*
 * Writes source top-N DNS request events straight to the database through JDBC batches instead of
 * building a row string. createObjects empties two instance lists, splits the incoming events into
 * hourly and non-hourly ones, then sends each non-empty list to createDnsTopnBatch together with
 * its own table name. The lists are fields reused across calls, so their contents only last for
 * one call.
 */
package com.hs.atic.collector.db.event;

import com.hs.atic.collector.entity.event.SrcTopnEvent;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class SrcTopnEventRepository extends RepositoryAdaptor<SrcTopnEvent> {
    private static final String DNS_SRC_TOPN_TABLE_NAME = "ATIC_SRC_DNS_TOPN";
    private static final String DNS_SRC_TOPN_TABLE_NAME_H = "ATIC_SRC_DNS_TOPN_H";

    private static final String DNS_SRC_TOPN_INSERT_SQL = " ("
        + "LOG_TIME, "
        + "DEVICE_IP ,"
        + "DEVICE_TYPE,"
        + "ZONE_ID,"
        + "BIZ_ID,"
        + "SRC_IP,"
        + "TOPN_TYPE,"
        + "REQUEST_PPS,"
        + "REQUEST_KBPS) Values(?,?,?,?,?,?,?,?,?)";
    private static final String INSERT_PREFIX = "INSERT INTO ";

    private List<SrcTopnEvent> dnsSrcTopnList = new ArrayList<>();
    private List<SrcTopnEvent> dnsSrcTopnHourList = new ArrayList<>();

    @Override
    public void createObjects(List<SrcTopnEvent> eventList) {
        // Clearing first keeps events from an earlier call from being inserted a second time.
        dnsSrcTopnList.clear();
        dnsSrcTopnHourList.clear();
        dividEvents(eventList);

        if (!dnsSrcTopnList.isEmpty()) {
            createDnsTopnBatch(dnsSrcTopnList, DNS_SRC_TOPN_TABLE_NAME);
        }
        if (!dnsSrcTopnHourList.isEmpty()) {
            createDnsTopnBatch(dnsSrcTopnHourList, DNS_SRC_TOPN_TABLE_NAME_H);
        }
    }
    
    private void dividEvents(List<SrcTopnEvent> eventList) {
    	// An empty input leaves both lists empty, so createObjects then issues no insert at all.
    	if (!eventList.isEmpty()) {
    		for (SrcTopnEvent each : eventList) {
    			if (each.isIsHourEvent()) {
    				dnsSrcTopnHourList.add(each);
    			} else {
    				dnsSrcTopnList.add(each);
    			}
    		}
    	}
    }
    
    private void createDnsTopnBatch(List<SrcTopnEvent> dnsStatisList, String tableName) {
    	  Connection con = null;
          PreparedStatement insert = null;
          try {
              con = getConnection();
              // Auto-commit is turned off so the whole batch is committed in one step after
              // executeBatch.
              con.setAutoCommit(false);
              insert = con.prepareStatement(INSERT_PREFIX + tableName + DNS_SRC_TOPN_INSERT_SQL);
              for (SrcTopnEvent each : dnsStatisList) {
                  // Log time goes through integer division by 1000, so for example 90500 is stored
                  // as 90.
                  insert.setLong(1, each.getLogTime() / 1000);
                  insert.setString(2, each.getDeviceIp());
                  insert.setInt(3, each.getDeviceType());
                  insert.setLong(4, each.getZoneId());
                  insert.setLong(5, each.getBizId());
                  insert.setString(6, each.getSrcIp());
                  insert.setLong(7, each.getTopnType());

                  insert.setLong(8, each.getRequestPps());
                  insert.setLong(9, each.getRequestKbps());


                  insert.addBatch();
              }
              insert.executeBatch();
              con.commit();
          } catch (SQLException e) {
              // On any SQL error only a fixed message is logged and the exception is not rethrown,
              // so the caller gets no sign that the batch was not written.
              LOGGER.error("insert DnsSrcTopnEvent to DB error");
          } finally {
              freeDbResource(con, insert);
          }
    }
}
