/*
 * Inserts DNS statistics events into a minute table and an hour table. createObjects clears two
 * instance lists, dividEvents fills them by the hour flag, and createDnsCacheBatch writes each
 * non-empty list as one JDBC batch committed in one transaction. The table name is spliced between
 * a fixed prefix and the shared column list, so the ten placeholders follow the same column order
 * for both tables.
 */
package com.hs.atic.collector.db.event;

import com.hs.atic.collector.entity.event.DnsStatisEvent;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class DnsStatisEventRepository extends RepositoryAdaptor<DnsStatisEvent> {

    private static final String DNS_CACHE_INSERT_SQL = " (LOG_TIME, DEVICE_IP ,DEVICE_TYPE,ZONE_ID,BIZ_ID,DNS_ID,DNS_NAME," +
            "REQUEST_TYPE,REQUEST_PPS,REQUEST_KBPS) Values(?,?,?,?,?,?,?,?,?,?)";
    private static final String INSERT_PREFIX = "INSERT INTO ";
    private static final String STATIC_CACHE_TABLE_NAME = "ATIC_STATIC_DNS_CACHE";
    private static final String STATIC_CACHE_TABLE_NAME_H = "ATIC_STATIC_DNS_CACHE_H";

    /**
     * Instance state reused across calls; the clears in createObjects stop rows from an earlier
     * call from being written again.
     */
    private List<DnsStatisEvent> dnsStatisList = new ArrayList<>();
    private List<DnsStatisEvent> dnsStatisHourList = new ArrayList<>();

    @Override
    public void createObjects(List<DnsStatisEvent> eventList) {
        dnsStatisList.clear();
        dnsStatisHourList.clear();
        dividEvents(eventList);

        // Skipping an empty list avoids opening a connection when all events fall into one group.
        if (!dnsStatisList.isEmpty()) {
            createDnsCacheBatch(dnsStatisList, STATIC_CACHE_TABLE_NAME);
        }

        if (!dnsStatisHourList.isEmpty()) {
            createDnsCacheBatch(dnsStatisHourList, STATIC_CACHE_TABLE_NAME_H);
         }
    }

    private void dividEvents(List<DnsStatisEvent> eventList){
        if(!eventList.isEmpty()){
            for(DnsStatisEvent each : eventList){
                if(each.isIsHourEvent()){
                    dnsStatisHourList.add(each);
                }else{
                    dnsStatisList.add(each);
                }
            }
        }
    }

    private void createDnsCacheBatch(List<DnsStatisEvent> dnsCacheList, String tableName) {

        Connection con = null;
        PreparedStatement insert = null;
        try {
            con = getConnection();
            con.setAutoCommit(false);
            insert = con.prepareStatement(INSERT_PREFIX +tableName + DNS_CACHE_INSERT_SQL);

            for (DnsStatisEvent each : dnsCacheList) {
                // Truncating division: a log time of 12345 is stored as 12.
                insert.setLong(1, each.getLogTime() / 1000L);
                insert.setString(2, each.getDeviceIp());
                insert.setInt(3, each.getDeviceType());
                insert.setLong(4, each.getZoneId());
                insert.setLong(5, each.getBizId());
                insert.setLong(6, each.getDnsId());
                insert.setString(7, each.getDnsName());
                // Request types that are not mapped are stored as "-".
                insert.setString(8, DnsRequestType2Str.int2Str(each.getRequestType()));
                insert.setLong(9, each.getRequestPps());
                insert.setLong(10, each.getRequestKbps());
                insert.addBatch();
            }
            // With auto-commit off, either the commit below makes all rows visible at once, or an
            // SQLException skips it. The exception is logged and not rethrown, so the caller
            // returns normally.
            insert.executeBatch();
            con.commit();
        } catch (SQLException e) {
            LOGGER.error("insert Dns Static cache to DB error");
        } finally {
            freeDbResource(con, insert);
        }
    }
}
