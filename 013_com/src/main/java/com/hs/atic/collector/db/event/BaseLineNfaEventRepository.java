/*
 * Stores baseline NFA traffic statistics through JDBC batches in two tables: a main table keyed by
 * device, direction, zone and business id, and a detail table that adds a log time and an alert
 * flag. createObjects and updateObjects pick the table from the first event's isIsHourEvent flag:
 * hourly events go to the detail table and all others to the main table. Every statement shares
 * the same 30 protocol columns, which setProtocolFlow binds and then returns the next free
 * parameter index so callers can keep binding. Inserts mark events saved and only log failures,
 * while updates rethrow failures. deleteObject clears main rows matching the caller's condition
 * and then purges detail rows older than 365 days.
 */
package com.hs.atic.collector.db.event;

import com.hs.atic.collector.db.DBConnPool;
import com.hs.atic.collector.db.condition.BaseLineConditionField;
import com.hs.atic.collector.db.condition.Condition;
import com.hs.atic.collector.db.condition.ConditionClause;
import com.hs.atic.collector.db.condition.ConditionSeparator;
import com.hs.atic.collector.db.condition.ConditionSeparatorFactory;
import com.hs.atic.collector.entity.event.BaseLineNfaEvent;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.List;

public class BaseLineNfaEventRepository extends RepositoryAdaptor<BaseLineNfaEvent> {
    /**
     * Retention for detail rows, counted in days; deleteObject turns it into 365*24*3600 =
     * 31,536,000 seconds.
     */
    private final static long YEAR = 365;
    private static final String NFA_MAIN_TABLE_NAME   = "ATIC_BASELINE_NFA_DATA";
    private static final String NFA_DETAIL_TABLE_NAME = "ATIC_BASELINE_NFA_DETAIL";

    /**
     * 36 placeholders: six key columns, then the 30 protocol columns in setProtocolFlow order;
     * createMainObjects binds them in this same sequence.
     */
    private static final String INSERT_MAIN_SQL = "INSERT INTO " + NFA_MAIN_TABLE_NAME + "(PKID,DEVICE_IP,DIRECTION,DEVICE_TYPE,ZONE_ID,BIZ_ID,SYN_PPS,SYN_KBPS,ACK_PPS,ACK_KBPS,FINRST_PPS,FINRST_KBPS,TCPFRAG_PPS,TCPFRAG_KBPS,TCP_PPS,TCP_KBPS,UDP_PPS,UDP_KBPS,UDPFRAG_PPS,UDPFRAG_KBPS,ICMP_PPS,ICMP_KBPS,OTHER_PPS,OTHER_KBPS,HTTP_PPS,HTTP_KBPS,HTTPS_PPS,HTTPS_KBPS,DNS_REQUSET_PPS,DNS_REQUSET_KBPS,DNS_REPLY_PPS,DNS_REPLY_KBPS,SIP_INVITE_PPS,SIP_INVITE_KBPS,TOTAL_PPS,TOTAL_KBPS) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    /**
     * The SET list comes first, so the protocol values take parameters 1..30 and the keys take
     * 31..36. DEVICE_TYPE precedes DEVICE_IP here, unlike the insert.
     */
    private static final String UPDATE_MAIN_SQL = "UPDATE " + NFA_MAIN_TABLE_NAME + " SET SYN_PPS = ?,SYN_KBPS = ?,ACK_PPS = ?,ACK_KBPS = ?,FINRST_PPS = ?,FINRST_KBPS = ?,TCPFRAG_PPS = ?,TCPFRAG_KBPS = ?,TCP_PPS = ?,TCP_KBPS = ?,UDP_PPS = ?,UDP_KBPS = ?,UDPFRAG_PPS = ?,UDPFRAG_KBPS = ?,ICMP_PPS = ?,ICMP_KBPS = ?,OTHER_PPS = ?,OTHER_KBPS = ?,HTTP_PPS = ?,HTTP_KBPS = ?,HTTPS_PPS = ?,HTTPS_KBPS = ?,DNS_REQUSET_PPS = ?,DNS_REQUSET_KBPS = ?,DNS_REPLY_PPS = ?,DNS_REPLY_KBPS = ?,SIP_INVITE_PPS = ?,SIP_INVITE_KBPS = ?,TOTAL_PPS = ?,TOTAL_KBPS = ?"
            + " WHERE PKID = ? AND DEVICE_TYPE = ? AND DEVICE_IP = ? AND DIRECTION = ? AND ZONE_ID  = ? AND BIZ_ID = ?";

    /**
     * 38 placeholders: the insert layout with LOG_TIME after PKID and IS_ALERT appended after the
     * protocol columns.
     */
    private static final String INSERT_DETAIL_SQL = "INSERT INTO " + NFA_DETAIL_TABLE_NAME + "(PKID,LOG_TIME,DEVICE_IP,DIRECTION,DEVICE_TYPE,ZONE_ID,BIZ_ID,SYN_PPS,SYN_KBPS,ACK_PPS,ACK_KBPS,FINRST_PPS,FINRST_KBPS,TCPFRAG_PPS,TCPFRAG_KBPS,TCP_PPS,TCP_KBPS,UDP_PPS,UDP_KBPS,UDPFRAG_PPS,UDPFRAG_KBPS,ICMP_PPS,ICMP_KBPS,OTHER_PPS,OTHER_KBPS,HTTP_PPS,HTTP_KBPS,HTTPS_PPS,HTTPS_KBPS,DNS_REQUSET_PPS,DNS_REQUSET_KBPS,DNS_REPLY_PPS,DNS_REPLY_KBPS,SIP_INVITE_PPS,SIP_INVITE_KBPS,TOTAL_PPS,TOTAL_KBPS,IS_ALERT) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    /**
     * The 30 protocol columns plus IS_ALERT fill parameters 1..31, and the seven key columns,
     * including LOG_TIME, fill 32..38.
     */
    private static final String UPDATE_DETAIL_SQL = "UPDATE " + NFA_DETAIL_TABLE_NAME + " SET SYN_PPS = ?,SYN_KBPS = ?,ACK_PPS = ?,ACK_KBPS = ?,FINRST_PPS = ?,FINRST_KBPS = ?,TCPFRAG_PPS = ?,TCPFRAG_KBPS = ?,TCP_PPS = ?,TCP_KBPS = ?,UDP_PPS = ?,UDP_KBPS = ?,UDPFRAG_PPS = ?,UDPFRAG_KBPS = ?,ICMP_PPS = ?,ICMP_KBPS = ?,OTHER_PPS = ?,OTHER_KBPS = ?,HTTP_PPS = ?,HTTP_KBPS = ?,HTTPS_PPS = ?,HTTPS_KBPS = ?,DNS_REQUSET_PPS = ?,DNS_REQUSET_KBPS = ?,DNS_REPLY_PPS = ?,DNS_REPLY_KBPS = ?,SIP_INVITE_PPS = ?,SIP_INVITE_KBPS = ?,TOTAL_PPS = ?,TOTAL_KBPS = ?,IS_ALERT = ?"
            + " WHERE PKID = ? AND LOG_TIME = ? AND DEVICE_TYPE = ? AND DEVICE_IP = ? AND DIRECTION = ? AND ZONE_ID  = ? AND BIZ_ID = ?";


    @Override
    public void deleteObject(Condition condition) {
        // The caller's condition applies only to the main table; the detail purge below builds its
        // own age-based condition.
        deleteObjectByJdbc(condition,NFA_MAIN_TABLE_NAME);

        Long currentTimeMillis = System.currentTimeMillis();
        Long yearTimeMillis = 1l;
        ConditionClause cc = new ConditionClause();
        cc.setField(new BaseLineConditionField("logTime"));
        ConditionSeparator cs = ConditionSeparatorFactory.getInstance().lessThan();
        cc.setSeparator(cs);
        yearTimeMillis = YEAR*24*3600;
        // The cutoff is in epoch seconds, for example 1,700,000,000 - 31,536,000 = 1,668,464,000,
        // so detail rows with logTime below it are deleted.
        cc.setValue(currentTimeMillis /1000 - yearTimeMillis);
        cc.addValueList(cc.getValue());
        // The incoming condition is replaced, so the detail delete ignores whatever the caller
        // passed.
        condition = cc;

        deleteObjectByJdbc(condition,NFA_DETAIL_TABLE_NAME);
    }

    @Override
    public void createObjects(List<BaseLineNfaEvent> objs) {
        // An empty list returns before any connection is taken and before get(0) would throw.
        if(objs.isEmpty()) {
            return;
        }

        // Only the first element's flag is checked, so the whole list goes to one table, and a
        // mixed list would put every event in that table.
        if(objs.get(0).isIsHourEvent()) {
            createDetailObjects(objs);
        } else {
            createMainObjects(objs);
        }
    }

    @Override
    public void updateObjects(List<BaseLineNfaEvent> objs) {
        if(objs.isEmpty()) {
            return;
        }

        if(objs.get(0).isIsHourEvent()) {
            updateDetailObjects(objs);
        } else {
            updateMainObjects(objs);
        }
    }

    protected void createMainObjects(List<BaseLineNfaEvent> objs) {
        Connection con = null;
        PreparedStatement ps = null;

        try {
            //新增数据
            con = getConnection();

            ps = con.prepareStatement(INSERT_MAIN_SQL);
            int index = 1;
            for(BaseLineNfaEvent e : objs) {
                // Parameters are bound per batch entry, so numbering restarts at 1 for each event.
                index = 1;
                ps.setLong(index++, e.getPkid());
                ps.setString(index++, e.getDeviceIp());
                ps. setLong(index++, e.getDirection());
                ps. setLong(index++, e.getDeviceType());
                ps. setLong(index++, e.getZoneId());
                ps. setLong(index++, e.getBizId());
                // The six keys take 1..6, the protocol values take 7..36, and the returned index
                // is 37.
                index = this.setProtocolFlow(e, ps, index);
                ps.addBatch();
            }

            ps.executeBatch();
            // Events are flagged saved only after the whole batch has executed without an
            // SQLException.
            for(BaseLineNfaEvent e : objs) {
                e.setSaved(true);
            }
        } catch (SQLException e) {
            LOGGER.error("createObjects error!");
        } finally {
            freeDbResource(con, ps);
        }
    }

    /**
     * Binds the 15 pps/kbps pairs (30 parameters) from index onward in the column order used by
     * all four SQL strings and returns index + 30; a change here must be mirrored in every column
     * list.
     */
    private int setProtocolFlow(BaseLineNfaEvent e,PreparedStatement ps, int index) throws  SQLException{
        ps.setLong(index++, e.getSynPps());
        ps.setLong(index++, e.getSynKbps());

        ps.setLong(index++, e.getAckPps());
        ps.setLong(index++, e.getAckKbps());

        ps.setLong(index++, e.getFinRstPps());
        ps.setLong(index++, e.getFinRstKbps());

        ps.setLong(index++, e.getTcpFragPps());
        ps.setLong(index++, e.getTcpFragKbps());

        ps.setLong(index++, e.getTcpPps());
        ps.setLong(index++, e.getTcpKbps());

        ps.setLong(index++, e.getUdpPps());
        ps.setLong(index++, e.getUdpKbps());

        ps.setLong(index++, e.getUdpFragPps());
        ps.setLong(index++, e.getUdpFragKbps());

        ps.setLong(index++, e.getIcmpPps());
        ps.setLong(index++, e.getIcmpKbps());

        ps.setLong(index++, e.getOtherPps());
        ps.setLong(index++, e.getOtherKbps());

        ps.setLong(index++, e.getHttpPps());
        ps.setLong(index++, e.getHttpKbps());

        ps.setLong(index++, e.getHttpsPps());
        ps.setLong(index++, e.getHttpsKbps());

        ps.setLong(index++, e.getDnsRequestPps());
        ps.setLong(index++, e.getDnsRequestKbps());

        ps.setLong(index++, e.getDnsReplyPps());
        ps.setLong(index++, e.getDnsReplyKbps());

        ps.setLong(index++, e.getSipInvitePps());
        ps.setLong(index++, e.getSipInviteKbps());

        ps.setLong(index++, e.getTotalPps());
        ps.setLong(index++, e.getTotalKbps());

        return index;
    }

    protected void createDetailObjects(List<BaseLineNfaEvent> objs) {
        Connection con = null;
        PreparedStatement ps = null;

        try {
            //新增数据
            con = DBConnPool.getConnection();

            ps = con.prepareStatement(INSERT_DETAIL_SQL);
            int index = 1;
            for(BaseLineNfaEvent e : objs) {
                index = 1;
                ps.setLong(index++, e.getPkid());
                // The log time is divided by 1000 so it is stored on the same second scale as the
                // cutoff in deleteObject.
                ps. setLong(index++, e.getLogTime()/1000);
                ps.setString(index++, e.getDeviceIp());
                ps. setLong(index++, e.getDirection());
                ps. setLong(index++, e.getDeviceType());
                ps. setLong(index++, e.getZoneId());
                ps. setLong(index++, e.getBizId());

                index = this.setProtocolFlow(e, ps, index);
                // IS_ALERT is bound last, at parameter 38.
                ps.setBoolean(index++,e.isAlert());
                ps.addBatch();
            }

            ps.executeBatch();
            for(BaseLineNfaEvent e : objs) {
                e.setSaved(true);
            }
        } catch (SQLException e) {
            LOGGER.error("createDetailObjects error!");
        } finally {
            freeDbResource(con, ps);
        }
    }

    protected void updateMainObjects(List<BaseLineNfaEvent> objs) {
        Connection con = null;
        PreparedStatement ps = null;

        try {
            //更新数据
            con = DBConnPool.getConnection();

            ps = con.prepareStatement(UPDATE_MAIN_SQL);
            int index = 1;
            for(BaseLineNfaEvent e : objs) {
                index = 1;
                // Protocol values go first because SET precedes WHERE, and the keys follow in
                // WHERE order, not insert order.
                index = setProtocolFlow(e,ps,index);
                ps.setLong(index++, e.getPkid());
                ps. setLong(index++, e.getDeviceType());
                ps.setString(index++, e.getDeviceIp());
                ps. setLong(index++, e.getDirection());
                ps. setLong(index++, e.getZoneId());
                ps. setLong(index++, e.getBizId());
                ps.addBatch();
            }
            // Updated rows are not marked saved, and failures are logged and rethrown.
            ps.executeBatch();
        } catch (SQLException e) {
            // Unlike the insert methods, failures are logged with the cause and also surfaced to
            // the caller.
            LOGGER.error("updateMainObjects error!", e);
            throw new RuntimeException(e);
        } finally {
            freeDbResource(con, ps);
        }
    }

    protected void updateDetailObjects(List<BaseLineNfaEvent> objs) {
        Connection con = null;
        PreparedStatement ps = null;

        try {
            //更新数据
            con = DBConnPool.getConnection();

            ps = con.prepareStatement(UPDATE_DETAIL_SQL);
            int index = 1;
            for(BaseLineNfaEvent e : objs) {
                index = 1;
                index = setProtocolFlow(e,ps,index);
                // IS_ALERT sits at 31, right after the protocol columns, matching the end of the
                // SET list.
                ps.setBoolean(index++, e.isAlert());
                ps.setLong(index++, e.getPkid());
                // The key must equal the stored seconds value exactly, or the update matches no
                // row.
                ps.setLong(index++, e.getLogTime()/1000);
                ps. setLong(index++, e.getDeviceType());
                ps.setString(index++, e.getDeviceIp());
                ps. setLong(index++, e.getDirection());
                ps. setLong(index++, e.getZoneId());
                ps. setLong(index++, e.getBizId());
                ps.addBatch();
            }
            // Rows that match nothing are not reported; the batch result is not inspected.
            ps.executeBatch();
        } catch (SQLException e) {
            LOGGER.error("updateDetailObjects error!", e);
            throw new RuntimeException(e);
        } finally {
            freeDbResource(con, ps);
        }
    }

}
