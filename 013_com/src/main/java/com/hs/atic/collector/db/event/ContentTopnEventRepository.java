/*
 * Stores content top-N DNS events in a minute table and an hour table. createObjects splits the
 * input by the hour flag into two instance lists. Each non-empty list then goes to
 * createDnsTopnBatch, which binds every event to one parameterised insert and commits the whole
 * batch in a single transaction.
 */
package com.hs.atic.collector.db.event;

import com.hs.atic.collector.entity.event.ContentTopnEvent;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class ContentTopnEventRepository extends RepositoryAdaptor<ContentTopnEvent> {

    private static final String DNS_TOPN_INSERT_SQL = " (LOG_TIME, DEVICE_IP ,DEVICE_TYPE,ZONE_ID,BIZ_ID,TOPN_TYPE,DNS_NAME," +
            "REQUEST_TYPE,REQUEST_PPS,REQUEST_KBPS) Values(?,?,?,?,?,?,?,?,?,?)";
    private static final String INSERT_PREFIX = "INSERT INTO ";
    private static final String DNS_TOPN_TABLE_NAME = "ATIC_DNS_TOPN";
    private static final String DNS_TOPN_TABLE_NAME_H = "ATIC_DNS_TOPN_H";

    /**
     * Both lists are emptied at the start of each createObjects call, so events from an earlier
     * call are never inserted again.
     */
    private List<ContentTopnEvent> dnsTopnList = new ArrayList<>();
    private List<ContentTopnEvent> dnsTopnHourList = new ArrayList<>();

    @Override
    public void createObjects(List<ContentTopnEvent> eventList) {
        dnsTopnList.clear();
        dnsTopnHourList.clear();
        dividEvents(eventList);
        // An empty group opens no connection.
        if (!dnsTopnList.isEmpty()) {
            createDnsTopnBatch(dnsTopnList, DNS_TOPN_TABLE_NAME);
        }
        if (!dnsTopnHourList.isEmpty()) {
            createDnsTopnBatch(dnsTopnHourList, DNS_TOPN_TABLE_NAME_H);
        }
    }

    private void dividEvents(List<ContentTopnEvent> eventList) {
        if (!eventList.isEmpty()) {
            for (ContentTopnEvent each : eventList) {
                if (each.isIsHourEvent()) {
                    dnsTopnHourList.add(each);
                } else {
                    dnsTopnList.add(each);
                }
            }
        }
    }

    private void createDnsTopnBatch(List<ContentTopnEvent> dnsStatisList, String tableName) {
        Connection con = null;
        PreparedStatement insert = null;
        try {
            con = getConnection();
            con.setAutoCommit(false);
            // The column list begins with a space, giving "INSERT INTO ATIC_DNS_TOPN (LOG_TIME,
            // ...".
            insert = con.prepareStatement(INSERT_PREFIX + tableName + DNS_TOPN_INSERT_SQL);
            for (ContentTopnEvent each : dnsStatisList) {
                // Integer division truncates: a log time of 5999 is stored as 5.
                insert.setLong(1, each.getLogTime() / 1000L);
                insert.setString(2, each.getDeviceIp());
                insert.setLong(3, each.getDeviceType());
                insert.setLong(4, each.getZoneId());
                insert.setLong(5, each.getBizId());
                insert.setLong(6, each.getTopnType());
                insert.setString(7, each.getDomianName());
                // The numeric request type is stored as its record-type text, or "-" when it is
                // not mapped.
                insert.setString(8, DnsRequestType2Str.int2Str(each.getRequestType()));
                insert.setLong(9, each.getRequestPps());
                insert.setLong(10, each.getRequsetKbps());
                insert.addBatch();
            }
            // Auto-commit is off, so no row is visible until the commit below. An SQLException
            // skips the commit, is logged without its details and is not rethrown.
            insert.executeBatch();
            con.commit();
        } catch (SQLException e) {
            LOGGER.error("insert DnsTopnEvent to DB error");
        } finally {
            freeDbResource(con, insert);
        }
    }
}
