package com.hs.atic.collector.init;

import static org.junit.Assert.assertEquals;

import com.hs.atic.collector.biz.report.AppFlowDisUtil;
import com.hs.atic.collector.biz.report.AttackCountTrendUtil;
import com.hs.atic.collector.biz.report.AttackTrendUtil;
import com.hs.atic.collector.biz.report.DropTrendUtil;
import com.hs.atic.collector.biz.report.RequestTrendUtil;
import com.hs.atic.collector.biz.report.TopNUtil;
import com.hs.atic.collector.db.DBConnPool;
import com.hs.atic.collector.entity.log.BizTypePoJo;
import com.hs.atic.collector.entity.log.DataStatCondition;
import com.hs.atic.collector.entity.log.FlowCompareCondition;
import com.hs.atic.rmi.FlowCompareQueryType;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.stream.Stream;

import org.junit.Test;

/**
 * The collector's schema (sql/collector.sql, as setup.sh made the database) against the collector's
 * own statements, which the server prepares: every error (syntax, table, column, index hint) fails.
 * Statements that are only parts (completed at run time) are passed over; the
 * tables that no schema holds are the one the collector makes itself (atic_zone_security) and those
 * of classes that nothing calls (the CAR, per-minute sum and in-attack tables).
 */
public class CollectorSchemaTest {

    /** A whole statement: its table named (and an UPDATE's SET), not ending where the rest is appended. */
    private static final String WHOLE = "(?s)(select\\b.*\\bfrom\\s+\\S.*|insert\\s+into\\s+\\S.*|update\\s+\\S+\\s+set\\b.*"
            + "|delete\\s+from\\s+\\S.*)(?<!\\b(from|where|and|or|set|values|in)|[(,=])";

    private static final String NOT_IN_SCHEMA =
            "(?s).*\\b(?i:atic_zone_security|atic_(dev|ip|zone)_car(_h)?|atic_min_sum_\\w+|atic_(ip|zone)_in_attack)\\b.*";

    /**
     * Every whole SELECT (with its FROM), INSERT, UPDATE or DELETE that a class of the collector or
     * of its services holds as a constant.
     */
    @Test
    public void statementsOfTheCollectorFindTheirTablesAndColumns() throws Exception {
        Path classes = new File(Main.class.getProtectionDomain().getCodeSource().getLocation().toURI()).toPath()
                .resolve("com/hs/atic");
        Path collector = classes.resolve("collector");
        Path services = classes.resolve("rmi/impl");
        List<String> failures = new ArrayList<String>();
        try (Connection con = DBConnPool.getConnection(); Statement st = con.createStatement();
                PreparedStatement set = con.prepareStatement("SET @q = ?");
                Stream<Path> files = Files.walk(classes)) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class")
                    && (f.startsWith(collector) || f.startsWith(services)))::iterator) {
                for (String sql : strings(file.toFile())) {
                    String head = sql.trim().toLowerCase(Locale.ROOT);
                    if (!head.matches(WHOLE) || sql.indexOf('\u0001') >= 0 || sql.matches(NOT_IN_SCHEMA)
                            || head.chars().filter(c -> c == '(').count() != head.chars().filter(c -> c == ')').count()) {
                        continue;
                    }
                    prepare(st, set, failures, sql);
                }
            }
        }
        assertEquals(String.join("\n", failures), 0, failures.size());
    }

    /**
     * The statements that the analysis services build for the web application (app flow, flow
     * compare, DNS request trend, attack and drop trend, attack type analysis, attack count trend,
     * zone and address top-N), for each table they choose: 5-minute, peak, hour and day tables of the
     * business, whole, dropped and forwarded flows, zone and address, by the pps and the peak.
     */
    @Test
    public void analysisStatementsFindTheirTablesAndColumns() throws Exception {
        List<String> failures = new ArrayList<String>();
        try (Connection con = DBConnPool.getConnection(); Statement st = con.createStatement();
                PreparedStatement set = con.prepareStatement("SET @q = ?")) {
            for (long span : new long[] {3600, 2 * 86400, 10 * 86400}) {
                for (String zoneIp : new String[] {null, "10.1.1.1"}) {
                    for (int type = 1; type <= 3; type++) {
                        for (int appType = 0; appType <= 1; appType++) {
                            DataStatCondition cds = condition(span, zoneIp, type, appType);
                            for (String biz : new String[] {"7 TCP", "7 UDP_DNS", "7 HTTP", "-1 HTTP", "-1 SIP", "-1 UDP_DNS"}) {
                                BizTypePoJo bizType = new BizTypePoJo();
                                bizType.setBizId(Long.valueOf(biz.split(" ")[0]));
                                bizType.setBizType(biz.split(" ")[1]);
                                AppFlowDisUtil appFlow = new AppFlowDisUtil();
                                prepare(st, set, failures, appFlow.getAppFlowDisEachType(cds, bizType, new HashMap<>(),
                                        appFlow.getTableName(cds, bizType)));
                            }
                            TopNUtil topN = new TopNUtil();
                            if (appType == 0) {
                                continue; // the zone and address top-N have their SELECT only for the peak (1)
                            }
                            prepare(st, set, failures, topN.getZoneFluxSql(cds, new HashMap<>(), topN.getZoneTopNTableName(cds)));
                            prepare(st, set, failures, topN.getIpFluxSql(cds, new HashMap<>(),
                                    "ATIC_IP_FLOW_SUM" + topN.getTopNSuffixTableName(cds)));
                        }
                    }
                    // flow compare: the whole flow (by address, zone or device) by protocol, and the
                    // flow of a protected address or zone with its application flows
                    for (int unit = 0; unit <= 1; unit++) {
                        for (long protocolOrBiz : new long[] {0, 1, 2, 3, 4, 5, 6, 7, -2, -3, -4, -5}) {
                            FlowCompareCondition compare = compare(span, zoneIp, unit, protocolOrBiz);
                            prepare(st, set, failures,
                                    FlowCompareQueryType.getInstance(compare).getFlowCompareSQL(compare, new HashMap<>()));
                        }
                    }
                    DataStatCondition cds = condition(span, zoneIp, 1, 0);
                    for (String request : new String[] {"Total", "TCP", "UDP", "A", "2015"}) {
                        prepare(st, set, failures, new RequestTrendUtil().getRequestTrendEachType(cds, request, new HashMap<>()));
                    }
                    prepare(st, set, failures, new AttackTrendUtil().getAttackTrendUtilNoAttackType(cds, new HashMap<>()));
                    prepare(st, set, failures, new AttackTrendUtil().getAttackTypeAnalysis(cds, new HashMap<>()));
                    prepare(st, set, failures, new DropTrendUtil().getDropTrendUtil(cds, new HashMap<>()));
                    prepare(st, set, failures, new AttackCountTrendUtil().getAttackTrendUtilNoAttackType(cds, new HashMap<>()));
                    prepare(st, set, failures, new AttackCountTrendUtil().getAttackCountCompareUtil(cds, new HashMap<>()));
                }
            }
        }
        assertEquals(String.join("\n", failures), 0, failures.size());
    }

    /** A query of the stand-in's device, zone 5 and the given address over the span up to now. */
    private static DataStatCondition condition(long span, String zoneIp, int type, int appType) {
        DataStatCondition cds = new DataStatCondition();
        cds.setEndTime(System.currentTimeMillis() / 1000);
        cds.setStartTime(cds.getEndTime() - span);
        cds.setDeviceIp("127.0.0.1");
        cds.setDeviceIpList(Arrays.asList("127.0.0.1"));
        cds.setDeviceId(1L);
        cds.setZoneId(5L);
        cds.setZoneIp(zoneIp);
        cds.setZoneIdList(new ArrayList<Long>());
        cds.setDirection(1);
        cds.setUnit(1);
        cds.setAttackType(type);
        cds.setAppType(appType);
        cds.setTopn(10);
        cds.setProtocol(-1);
        cds.setSchedule("day");
        cds.setDevSerType(1);
        cds.setIsClean(1);
        cds.setAttackTypeKey(new ArrayList<String>());
        cds.setAttackTypeValue(new ArrayList<String>());
        return cds;
    }

    /**
     * A flow compare of the stand-in's device, zone 5 and the given address over the span up to now:
     * by protocol (0 to 6, the whole flow) or of an application flow (a negative business id).
     */
    private static FlowCompareCondition compare(long span, String zoneIp, int unit, long protocolOrBiz) {
        FlowCompareCondition compare = new FlowCompareCondition();
        compare.setEndTime(System.currentTimeMillis() / 1000);
        compare.setStartTime(compare.getEndTime() - span);
        compare.setTimeSpanType(span < 86400 ? 0 : span <= 7 * 86400 ? 1 : 2);
        compare.setTablesPostfixList("");
        compare.setDeviceIpList(Arrays.asList("127.0.0.1"));
        compare.setDeviceType(1);
        compare.setDirection(1);
        compare.setZoneId(5L);
        compare.setZoneIp(zoneIp);
        compare.setUnit(unit);
        compare.setBizType(protocolOrBiz < 0 || protocolOrBiz == 7 ? 0 : -1);
        compare.setProtocol((int) Math.max(protocolOrBiz, 0));
        compare.setBizId(protocolOrBiz < 0 ? protocolOrBiz : 7L);
        return compare;
    }

    /** Has the server prepare the statement; any error is a failure. */
    private static void prepare(Statement st, PreparedStatement set, List<String> failures, String sql) throws SQLException {
        set.setString(1, sql);
        set.execute();
        try {
            st.execute("PREPARE s FROM @q");
        } catch (SQLException e) {
            failures.add(sql + " -> " + e.getErrorCode() + " " + e.getMessage());
        }
    }

    /** The string constants of a class file (its constant pool's CONSTANT_String entries). */
    private static List<String> strings(File classFile) throws IOException {
        try (DataInputStream in = new DataInputStream(new FileInputStream(classFile))) {
            in.readLong();
            int count = in.readUnsignedShort();
            String[] utf8 = new String[count];
            List<Integer> strings = new ArrayList<Integer>();
            for (int i = 1; i < count; i++) {
                int tag = in.readUnsignedByte();
                switch (tag) {
                    case 1:
                        utf8[i] = in.readUTF();
                        break;
                    case 8:
                        strings.add(in.readUnsignedShort());
                        break;
                    case 7: case 16: case 19: case 20:
                        in.readUnsignedShort();
                        break;
                    case 15:
                        in.readUnsignedByte();
                        in.readUnsignedShort();
                        break;
                    case 5: case 6:
                        in.readLong();
                        i++;
                        break;
                    default:
                        in.readInt();
                }
            }
            List<String> result = new ArrayList<String>();
            for (int index : strings) {
                result.add(utf8[index]);
            }
            return result;
        }
    }
}
