/*
 * Starts the event-collecting side of the collector and exposes its shared packet buffer and type
 * processor. The constructor hands parseBuffer to both the PacketsDispatchConsumer and the
 * EventTypeProcessor, so the two share one queue. start creates the working directories, launches
 * the database import thread, then runs cleanUp, which drains the dynamic blacklist and
 * ATIC_ATTACK_LOG tables into the alarm queues as ended events, reports zones still under attack,
 * and spawns threads that reset stale attack statuses; only then does it start the consumer and
 * the UDP listener. One eager instance exists and stop does nothing.
 */
package com.hs.atic.collector.biz.event;

import com.hs.atic.collector.biz.Buffer;
import com.hs.atic.collector.biz.DefaultConsumerFactory;
import com.hs.atic.collector.biz.alarm.AlarmThread;
import com.hs.atic.collector.biz.event.process.EventPacketFilter;
import com.hs.atic.collector.biz.event.process.EventTypeProcessor;
import com.hs.atic.collector.biz.event.process.NotifyZoneHandler;
import com.hs.atic.collector.biz.event.process.PacketsDispatchConsumer;
import com.hs.atic.collector.biz.event.process.TimeDatagramPacket;
import com.hs.atic.collector.db.DBConnPool;
import com.hs.atic.collector.db.DbImportTool;
import com.hs.atic.collector.entity.Collector;
import com.hs.atic.collector.entity.alarm.AbnormalAlarmEntity;
import com.hs.atic.collector.entity.alarm.DynBlistAlarmEntity;
import com.hs.atic.collector.entity.event.AttackType;
import com.hs.atic.collector.entity.event.AttackTypeFactory;
import com.hs.atic.collector.init.ModelInterface;
import com.hs.atic.collector.init.UdpManagerThread;
import com.hs.atic.collector.util.CommonUtil;
import com.hs.atic.collector.util.CrashThreadHandler;
import com.hs.atic.collector.util.EventUtil;
import com.hs.atic.collector.util.LogManager;
import com.hs.atic.rmi.ZoneConfService;
import com.hs.atic.rmi.ZoneState;

import java.io.File;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public final class EventModel implements ModelInterface {

    /**
     * Static and shared: getProcessor returns it and startUdpManagers registers it with the UDP
     * listener, so both see the filter and buffer set in the constructor.
     */
    private static EventTypeProcessor typeProcessor = new EventTypeProcessor();

    /**
     * Stays null until start reaches startUdpManagers.
     */
    private static UdpManagerThread eventManagerThread;

    private static final Logger LOGGER = LogManager.getInstance().getReceiveLog();

    /**
     * Must stay declared after typeProcessor and LOGGER: static fields initialize in textual
     * order, and the constructor calls typeProcessor, which would still be null if this came
     * first.
     */
    private static EventModel eventModelInstance = new EventModel();

    private static final String IP_CLEAN_ATTACK_TABLE = "ATIC_IP_ATTACK_LOG";

    private static final String ONLY_ATTACK_TABLE = "ATIC_ATTACK_LOG";

    private static final String ZONE_CLEAN_ATTACK_TABLE = "ATIC_ZONE_ATTACK_LOG";

    private static final String BIZ_ATTACK_TABLE = "ATIC_BIZ_ATTACK_LOG";

    // 动态阻断
    private static final String ZONE_BLACKLIST_TABLE = "ATIC_ZONE_BLACKLIST";

    private static final String SERVICE_NAME = "ZoneConfService";

    // 解析包队列
    Buffer<TimeDatagramPacket> parseBuffer = new Buffer<TimeDatagramPacket>();

    /**
     * Instance field initializers run before the constructor body, so both this and parseBuffer
     * exist when the constructor links them.
     */
    PacketsDispatchConsumer packetsDispatchConsumer = DefaultConsumerFactory.getInstance().getEventConsumer();

    private EventModel() {

        packetsDispatchConsumer.setBuffer(parseBuffer);
        typeProcessor.setFilter(new EventPacketFilter());
        typeProcessor.setBuffer(parseBuffer);
    }

    public static EventModel getInstance() {
        return eventModelInstance;
    }

    @Override
    public void start() {

        // 创建所需的目录
        createDirectory(EventUtil.XML_DIRECTORY);
        createDirectory(EventUtil.EVENT_FILE_DIRECTORY);
        createDirectory(EventUtil.ERROR_EVENT_FILE_DIRECTORY);

        // 数据库导入线程
        Thread thread = new Thread(DbImportTool.getInstance());
        // The import thread is started before cleanUp and gets the same crash handler as the
        // consumer and listener threads.
        thread.setName("DB Import Thread");
        CrashThreadHandler crashThreadHandler = CrashThreadHandler.getInstance();
        thread.setUncaughtExceptionHandler(crashThreadHandler);
        thread.start();

        // 初始化
        Collector.getInstance();
        // Cleanup runs synchronously for the blacklist, attack log and zone report, so packets are
        // neither received nor consumed until those finish; the table-reset threads it spawns may
        // still be running afterwards.
        cleanUp();

        // start consumer
        packetsDispatchConsumer.setUncaughtExceptionHandler(crashThreadHandler);
        packetsDispatchConsumer.start();
        startUdpManagers(crashThreadHandler);
    }

    @Override
    public EventTypeProcessor getProcessor() {
        return typeProcessor;
    }

    /**
     * File.mkdir creates only the last path element, so a missing parent makes it fail; the
     * failure is only logged and start carries on.
     */
    private void createDirectory(String dir) {
        File file = new File(dir);
        if (!file.exists()) {
            boolean flag = file.mkdir();
            if (!flag) {
                LOGGER.error("when create xml directory,fail.");
            }
        }
    }

    /**
     * Threads launched by start are not stopped or signalled here.
     */
    @Override
    public void stop() {
    }

    /**
     * Any argument may be null. Each close has its own try so one failure does not skip the rest,
     * and auto-commit is set back to true before the connection is closed.
     */
    protected static void freeDbResource(ResultSet rs, Connection con, PreparedStatement stmt) {

        if (null != rs) {
            try {
                rs.close();
            } catch (SQLException e) {
                LOGGER.error("rs.close() error SQLException");
            }
        }
        try {
            if (null != stmt) {
                stmt.close();
            }
        } catch (SQLException e) {
            LOGGER.error("when close statement error");
        }
        try {
            if (null != con) {
                con.setAutoCommit(true);
                con.close();
            }
        } catch (SQLException e) {
            LOGGER.error("when close connection error");
        }
    }

    /**
     * Reads every dynamic blacklist row into a DynBlistAlarmEntity, deletes all rows, and hands
     * the list to AlarmThread. On SQLException the list keeps the rows read so far and is still
     * handed over, though the delete may not have run.
     */
    private void cleanBlackList() {

        String querySql = "SELECT DEVICE_IP,ZONE_ID,BLACK_IP,STATUS,BLACK_TYPE,PROTOCOL,PORT,ZONE_IP FROM "
                + ZONE_BLACKLIST_TABLE;
        String deleteSql = "DELETE FROM " + ZONE_BLACKLIST_TABLE;
        Connection con = null;
        PreparedStatement query = null;
        PreparedStatement delete = null;
        ResultSet rs = null;
        List<DynBlistAlarmEntity> resume = new ArrayList<DynBlistAlarmEntity>();

        try {
            con = DBConnPool.getConnection();
            if (null != con) {
                query = con.prepareStatement(querySql);
                delete = con.prepareStatement(deleteSql);
                rs = query.executeQuery();
                while (rs.next()) {
                    DynBlistAlarmEntity alarm = new DynBlistAlarmEntity(rs.getString(1), rs.getLong(2), "",
                            rs.getString(3), rs.getInt(4));
                    alarm.setBlackListType(rs.getInt(5));
                    alarm.setProtocol(rs.getInt(6));
                    alarm.setPort(rs.getInt(7));
                    // 表示阻断
                    alarm.setIsAlarm(false);
                    alarm.setAlertTime(System.currentTimeMillis());
                    alarm.setZoneIp(rs.getString(8));
                    resume.add(alarm);
                }
                // The delete runs only after the whole result set has been read, so a failure
                // while reading leaves the table untouched.
                delete.executeUpdate();
            }
        } catch (SQLException e) {
            LOGGER.error("cleanBlackList error!!");
        } finally {
            // The delete statement is closed alone first; the second call closes result set, query
            // and connection, so the connection goes last.
            this.freeDbResource(null, null, delete);
            this.freeDbResource(rs, con, query);
        }
        // 动态阻断事件添加到阻断告警内存队列里去
        AlarmThread.getInstance().addDynBlistAlarm(resume);
    }

    /**
     * Moves every row of ATIC_ATTACK_LOG into the alarm queue as an ended event, then empties the
     * table. Returns the smallest value in column 11, or Long.MAX_VALUE if no row was read or the
     * connection failed.
     */
    private Long cleanExceptionEvents() {

        String querySql = " SELECT PKID,DEVICE_IP,DIRECTION,DEVICE_TYPE,ZONE_ID,ZONE_IP,ATTACK_TYPE,PROTOCOL,PORT,ATTACK_STATUS,START_TIME_ALERT,END_TIME, LIMIT_VALUE,CURRENT_VALUE,PPS_OR_KBPS,LIMIT_VALUE_1,CURRENT_VALUE_1,PPS_OR_KBPS_1,DROP_PACKETS, IP_MAX_DROP_PPS,IP_MAX_DROP_KBPS,IP_MAX_IN_PPS,IP_MAX_IN_KBPS,IP_TCP_NEW_CONN,IP_TCP_CONCUR_CONN,PORTS FROM "
                + ONLY_ATTACK_TABLE;
        String deleteSql = "DELETE FROM " + ONLY_ATTACK_TABLE;
        Connection con = null;
        PreparedStatement query = null;
        PreparedStatement delete = null;
        ResultSet rs = null;
        List<AbnormalAlarmEntity> resume = new ArrayList<AbnormalAlarmEntity>();
        // Kept as Long.MAX_VALUE when no row is read; CleanIpAttackExactLogThread checks for
        // exactly that value and skips its update. With START_TIME_ALERT values 1700000500 and
        // 1700000100 the result is 1700000100.
        long minStartTime = Long.MAX_VALUE;

        try {
            con = DBConnPool.getConnection();
            if (null != con) {
                query = con.prepareStatement(querySql);
                delete = con.prepareStatement(deleteSql);
                rs = query.executeQuery();
                while (rs.next()) {

                    // Column 11 is START_TIME_ALERT in the select list, so the minimum is taken over
                    // that column.
                    minStartTime = minStartTime < rs.getLong(11) ? minStartTime : rs.getLong(11);
                    AbnormalAlarmEntity alarm = new AbnormalAlarmEntity();
                    alarm.setPkId(rs.getLong(1));
                    alarm.setDeviceIp(rs.getString(2));
                    alarm.setDirection(rs.getInt(3));
                    alarm.setDeviceType(rs.getInt(4));
                    alarm.setZoneId(rs.getLong(5));

                    // When CommonUtil.isNull reports ZONE_IP empty, a dash is stored instead.
                    if (CommonUtil.isNull(rs.getString(6))) {
                        alarm.setZoneIp("-");
                    } else {
                        alarm.setZoneIp(rs.getString(6));
                    }

                    alarm.setAlertTypeValue(rs.getInt(7));
                    alarm.setProtocol(rs.getInt(8));
                    alarm.setPort(rs.getInt(9));
                    // A stored START_TIME_ALERT of 0 means none was recorded, and the current time is used
                    // instead. Otherwise the seconds are scaled to milliseconds, so 1700000000
                    // becomes 1700000000000.
                    if (rs.getLong(11) == 0) {
                        alarm.setStartTime(System.currentTimeMillis());
                    } else {
                        alarm.setStartTime(rs.getLong(11) * 1000l);
                    }
                    // END_TIME (column 12) is selected but not read; the event is closed at the
                    // current time in milliseconds.
                    alarm.setEndTime(System.currentTimeMillis());
                    alarm.setLimitValue(rs.getLong(13));
                    alarm.setCurrentValue(rs.getLong(14));
                    alarm.setPpsOrKbps(rs.getInt(15));
                    alarm.setLimitValue1(rs.getLong(16));
                    alarm.setCurrentValue1(rs.getLong(17));
                    alarm.setPpsOrKbps1(rs.getInt(18));
                    alarm.setDropPacket(rs.getLong(19));
                    alarm.setIpAttackPeakPps(rs.getLong(20));
                    alarm.setIpAttackPeakKbps(rs.getLong(21));
                    alarm.setIpInPeakPps(rs.getLong(22));
                    alarm.setIpInPeakKbps(rs.getLong(23));
                    alarm.setTcpNewConnNum(rs.getLong(24));
                    alarm.setTcpCurConnNum(rs.getLong(25));
                    alarm.setPorts(rs.getString(26));
                    // The connection-flood check is keyed on the attack type, protocol and port
                    // just copied into the alarm.
                    alarm.setMultiCurrent(AttackTypeFactory.getInstance().isConnectionFlood(
                            new AttackType(alarm.getAlertTypeValue(), alarm.getProtocol(), alarm.getPort())));
                    alarm.setAlarm(false);
                    resume.add(alarm);

                }
                delete.executeUpdate();
                LOGGER.error("clean atic_attack_log ok");
            }
        } catch (SQLException e) {
            LOGGER.error("clean event error!!");
        } finally {
            this.freeDbResource(null, null, delete);
            this.freeDbResource(rs, con, query);
        }
        // Runs even after an SQLException, with whatever rows were read; any exception from the
        // queue is logged so cleanUp still gets the minimum back.
        try {
            AlarmThread.getInstance().addAbnormalAlarm(resume);
        } catch (Exception e) {
            LOGGER.error("init alarm events error!!" + e.getMessage());
        }
        return minStartTime;
    }

    /**
     * Each table gets its own CleanAttackEventThread instance and thread, so the three resets of
     * this kind run concurrently and cleanUp does not wait for them.
     */
    private void cleanIpAttackEvents(Long maxEndTime) {

        CleanAttackEventThread ipAttackEvent = new CleanAttackEventThread();
        ipAttackEvent.setTableName(IP_CLEAN_ATTACK_TABLE);
        ipAttackEvent.setMaxEndTime(maxEndTime);
        Thread cleanIpAttackEventThread = new Thread(ipAttackEvent);
        cleanIpAttackEventThread.setName("cleanIpAttackEventThread");
        cleanIpAttackEventThread.setUncaughtExceptionHandler(CrashThreadHandler.getInstance());
        cleanIpAttackEventThread.start();
    }

    private void cleanBizAttackEvents(Long maxEndTime) {

        CleanAttackEventThread bizAttackEvent = new CleanAttackEventThread();
        bizAttackEvent.setTableName(BIZ_ATTACK_TABLE);
        bizAttackEvent.setMaxEndTime(maxEndTime);
        Thread cleanBizAttackEventThread = new Thread(bizAttackEvent);
        cleanBizAttackEventThread.setName("cleanBizAttackEventThread");
        cleanBizAttackEventThread.setUncaughtExceptionHandler(CrashThreadHandler.getInstance());
        cleanBizAttackEventThread.start();
    }

    /**
     * The order matters: sendZoneStateStatus reads zones with nonzero ATTACK_STATUS before
     * cleanZoneAttackEvents resets them, and cleanExceptionEvents must finish to supply the lower
     * bound for cleanIpAttackExactLog. The upper bound is in seconds, so a clock of 1700000000123
     * ms gives 1700000000, and the same value is passed to every reset.
     */
    private void cleanUp() {
        this.cleanBlackList();
        sendZoneStateStatus();
        Long minStartTime = this.cleanExceptionEvents();
        // 结束时间
        Long maxEndTime = System.currentTimeMillis() / 1000l;
        this.cleanIpAttackExactLog(minStartTime, maxEndTime);
        this.cleanIpAttackEvents(maxEndTime);
        this.cleanBizAttackEvents(maxEndTime);
        this.cleanZoneAttackEvents(maxEndTime);
    }

    /**
     * Reuses the shared CleanIpAttackExactLogThread, so the bounds are written into its fields
     * before its thread is started.
     */
    private void cleanIpAttackExactLog(Long minStartTime, Long maxEndTime) {

        CleanIpAttackExactLogThread cleanAttackEventThread = CleanIpAttackExactLogThread.getInstance();
        cleanAttackEventThread.setMinStartTime(minStartTime);
        cleanAttackEventThread.setMaxEndTime(maxEndTime);
        Thread cleanIpAttackExactLogThread = new Thread(cleanAttackEventThread);
        cleanIpAttackExactLogThread.setName("cleanIpAttackExactLogThread");
        cleanIpAttackExactLogThread.setUncaughtExceptionHandler(CrashThreadHandler.getInstance());
        cleanIpAttackExactLogThread.start();
    }

    private void cleanZoneAttackEvents(Long maxEndTime) {

        CleanAttackEventThread zoneAttackEvent = new CleanAttackEventThread();
        zoneAttackEvent.setTableName(ZONE_CLEAN_ATTACK_TABLE);
        zoneAttackEvent.setMaxEndTime(maxEndTime);
        Thread cleanZoneAttackEventThread = new Thread(zoneAttackEvent);
        cleanZoneAttackEventThread.setName("cleanZoneAttackEventThread");
        cleanZoneAttackEventThread.setUncaughtExceptionHandler(CrashThreadHandler.getInstance());
        cleanZoneAttackEventThread.start();
    }

    /**
     * When the RMI lookup yields no ZoneConfService, the states are queued on NotifyZoneHandler;
     * otherwise they go straight to the service with this host's java.rmi.server.hostname
     * property, which is null if unset. Any exception, including one from the lookup, is logged
     * and swallowed so cleanUp continues.
     */
    private void sendZoneStateStatus() {

        try {
            ZoneConfService listener = (ZoneConfService) CommonUtil.retreiveAticRmiService(SERVICE_NAME);
            List<ZoneState> list = getAbnormalZoneState();
            if (null == listener) {
                NotifyZoneHandler zonehandler = NotifyZoneHandler.getInstance();
                LOGGER.info("add initZoneState to NotifyZoneHandler");
                zonehandler.notifyInitZoneStateStatus(list);
            } else {
                String collectorIp = System.getProperty("java.rmi.server.hostname");
                listener.notifyZoneStateInList(list, collectorIp);
            }
        } catch (Exception e) {
            LOGGER.error("GET ZONESTATESTATUS SERVICE ERROR!!!! sendZoneStateStatus failure!!" + e.getMessage());
            return;
        }
    }

    /**
     * Returns one ZoneState per distinct device_ip, device_type and zone_id whose status is
     * nonzero, always with state 1: two rows for one zone with statuses 1 and 2 give a single
     * entry with state 1. The device_type and MAX(ATTACK_STATUS) columns are selected but not
     * read.
     */
    private List<ZoneState> getAbnormalZoneState() {

        String sql = "SELECT device_ip,device_type,zone_id,MAX(ATTACK_STATUS) FROM ATIC_ZONE_ATTACK_LOG WHERE ATTACK_STATUS<>0 GROUP BY device_ip,device_type,zone_id";
        Connection con = null;
        PreparedStatement statement = null;
        ResultSet rs = null;
        List<ZoneState> list = new ArrayList<ZoneState>();

        try {
            con = DBConnPool.getConnection();
            if (null != con) {
                statement = con.prepareStatement(sql);
                rs = statement.executeQuery();
            }
            // With no pooled connection rs stays null and an empty list is returned.
            if (null != rs) {
                while (rs.next()) {
                    ZoneState zoneState = new ZoneState();
                    zoneState.setDeviceIp(rs.getString(1));
                    zoneState.setZoneId(rs.getLong(3));
                    zoneState.setState(1);
                    list.add(zoneState);
                }
            }
        } catch (SQLException e) {
            LOGGER.error("getAbnormalZoneState clean event error");
            // On SQLException the rows gathered so far are returned; the finally block still
            // closes resources.
            return list;
        } finally {
            this.freeDbResource(rs, con, statement);
        }
        return list;
    }

    private void startUdpManagers(CrashThreadHandler crashThreadHandler) {
        // 事件接收端口
        int enevtPort = 9110;
        try {
            enevtPort = Integer.parseInt(EventUtil.getEventConfigProperty("Port"));
        } catch (NumberFormatException e) {
            LOGGER.error("NumberFormatException error ");
        }
        // The listener is stored in the static field before it is configured, so
        // getEventManagerThread returns it from here on; the processor is added before the thread
        // starts.
        setEventManagerThread(new UdpManagerThread(enevtPort));
        eventManagerThread.addTypeProcessor(typeProcessor);
        eventManagerThread.setUncaughtExceptionHandler(crashThreadHandler);
        eventManagerThread.start();
    }

    @Override
    public Buffer<TimeDatagramPacket> getBuffer() {
        return parseBuffer;
    }

    /**
     * Null before start has run.
     */
    public static UdpManagerThread getEventManagerThread() {
        return eventManagerThread;
    }

    public static void setEventManagerThread(UdpManagerThread eventManagerThread) {
        EventModel.eventManagerThread = eventManagerThread;
    }

}
