package com.hs.atic.collector.init;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.hs.atic.collector.db.DBConnPool;
import com.hs.atic.collector.db.monitor.DBDevice;
import com.hs.atic.collector.entity.monitor.DeviceObj;
import com.hs.atic.collector.entity.pcap.PcapTask;
import com.hs.atic.collector.entity.pcap.ZonePacket;
import com.hs.atic.collector.entity.log.AttackExactLog;
import com.hs.atic.collector.entity.log.DataStatCondition;
import com.hs.atic.collector.entity.log.DeviceStopTime;
import com.hs.atic.collector.entity.log.DeviceStopTimeQueryForm;
import com.hs.atic.collector.entity.log.RmiTuple;
import com.hs.atic.collector.entity.zonepacket.ZonePacketInfoObj;
import com.hs.atic.collector.util.CommonUtil;
import com.hs.atic.rmi.AttackData;
import com.hs.atic.rmi.AttackDataRmiService;
import com.hs.atic.rmi.CapturePcapService;
import com.hs.atic.rmi.ClientSocketFactory;
import com.hs.atic.rmi.CollectorSendSyslogService;
import com.hs.atic.rmi.DataStatService;
import com.hs.atic.rmi.FileTransService;
import com.hs.atic.rmi.NotifyFaultSeverityRuleService;
import com.hs.atic.rmi.ZonePacketService;
import com.hs.atic.sdk.bis.form.BlackholeNpForm;
import com.hs.atic.sdk.bis.form.FaultSeverityRuleForm;
import com.hs.atic.sdk.bis.model.FaultSeverityRule;
import com.hs.atic.syslog.entity.SyslogServerEntity;

import java.io.File;
import java.io.InputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Callable;

import javax.management.ObjectName;
import javax.management.remote.JMXConnector;
import javax.management.remote.JMXConnectorFactory;
import javax.management.remote.JMXServiceURL;
import javax.net.ssl.SSLServerSocket;
import javax.net.ssl.SSLServerSocketFactory;

import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.DeviceStandIn;

/**
 * Starts the collector once on its shipped configuration (013_com/antiddos_collector, the working
 * folder of this test, against the database that setup.sh made) and has the device stand-in send
 * it its logs; each test finds what the collector's consumers made of them: rows, files, syslog
 * lines. Before the start the database holds what the web application would have written: the
 * default business of zone 5 (for NFA logs), a second device that encrypts its logs, and the hour
 * rows of yesterday with the daily summary's state at yesterday.
 */
public class CollectorMainTest {

	private static final long DAY = 24 * 3600;

	/** The device that encrypts its logs (ENCRYPT_TYPE 1) under its log password, made here. */
	private static final String ENCRYPTING = "127.0.0.5";

	private static final String LOG_PASSWORD = (UUID.randomUUID().toString() + UUID.randomUUID()).replace("-", "");

	private static long yesterday;

	@BeforeClass
	public static void startCollector() throws Exception {
		yesterday = CommonUtil.time4TodayBeginning() - DAY;
		sql("DELETE FROM ATIC_DEFAULT_BIZ_RELATION");
		sql("INSERT INTO ATIC_DEFAULT_BIZ_RELATION (DEVICE_IP, ZONE_ID, DIRECTION, BIZ_ID) VALUES (?, ?, ?, ?)",
				"127.0.0.1", 5, 1, 7);
		sql("DELETE FROM ATIC_SYSLOG_SERVER");
		sql("DELETE FROM ATIC_IP_FLOW_SUM_H WHERE LOG_TIME >= ?", yesterday);
		sql("DELETE FROM ATIC_IP_FLOW_SUM_D WHERE LOG_TIME >= ?", yesterday);
		for (String table : new String[] {"ATIC_IP_BIZ_HTTP_H", "ATIC_IP_BIZ_HTTP_D", "ATIC_IP_FORWARD_H", "ATIC_IP_FORWARD_D"}) {
			sql("DELETE FROM " + table + " WHERE LOG_TIME >= ?", yesterday);
		}
		for (long hour = 0; hour < 2; hour++) {
			sql("INSERT INTO ATIC_IP_FLOW_SUM_H (LOG_TIME, DEVICE_IP, DIRECTION, DEVICE_TYPE, ZONE_ID, ZONE_IP, TOTAL_PPS,"
					+ " TOTAL_KBPS) VALUES (?, '127.0.0.1', 1, 1, 5, '10.1.1.1', ?, ?)", yesterday + hour * 3600,
					100 + hour * 200, 10);
			sql("INSERT INTO ATIC_IP_BIZ_HTTP_H (LOG_TIME, DEVICE_IP, DEVICE_TYPE, ZONE_ID, BIZ_ID, ZONE_IP, TOTAL_PPS,"
					+ " GET_PPS) VALUES (?, '127.0.0.1', 1, 5, 7, '10.1.1.1', ?, 10)", yesterday + hour * 3600, 100 + hour * 200);
			sql("INSERT INTO ATIC_IP_FORWARD_H (LOG_TIME, DEVICE_IP, DIRECTION, DEVICE_TYPE, ZONE_ID, BIZ_ID, ZONE_IP,"
					+ " TOTAL_PPS, MAX_PPS) VALUES (?, '127.0.0.1', 1, 1, 5, 7, '10.1.1.1', 10, ?)", yesterday + hour * 3600,
					100 + hour * 200);
		}
		sql("DELETE FROM ATIC_DEV_WORK_TIME WHERE DEVICE_IP = '127.0.0.1'");
		sql("INSERT INTO ATIC_DEV_WORK_TIME (DEVICE_IP, DEVICE_TYPE, STOP_TIME, START_TIME) VALUES ('127.0.0.1', 1, ?, 0)",
				yesterday);
		Files.write(new File("conf/DailySummary.conf").toPath(), (yesterday + ",0").getBytes(StandardCharsets.UTF_8));
		sql("DELETE FROM ATIC_DEVICE WHERE LOG_IP = ?", ENCRYPTING);
		DeviceObj device = new DeviceObj();
		device.setMoId(5);
		device.setDeviceIp(ENCRYPTING);
		device.setLogIp(ENCRYPTING);
		device.setDeviceType(1);
		device.setEncryptType(1);
		device.setLogPwd(LOG_PASSWORD);
		assertTrue(new DBDevice().add(device));
		sql("CREATE TABLE IF NOT EXISTS ATIC_IP_FORWARD_D_67500 (LOG_TIME BIGINT)");
		Main.main(new String[0]);
	}

	@Test
	public void deviceAlertLogIsStoredAndAnsweredOverRmi() throws Exception {
		AttackDataRmiService service = (AttackDataRmiService) registry().lookup("attackDataService");
		Map<String, Object> query = new HashMap<String, Object>();
		query.put("interActive", "-1");
		query.put("start", "0");
		query.put("pageSize", "10");
		query.put("zoneId", "5");
		query.put("deviceIp", "[127.0.0.1]");
		List<AttackData> attacks = service.getAttackData(query);
		attacks.removeIf(a -> !"10.1.1.1".equals(a.getZoneIp()));
		// The device repeats its log until the collector has stored it, as a device under attack does.
		for (int i = 0; i < 60 && attacks.isEmpty(); i++) {
			DeviceStandIn.send("127.0.0.1", 9110, DeviceStandIn.alertLog(5, 7, "10.1.1.1", 35));
			Thread.sleep(1000);
			attacks = service.getAttackData(query);
			attacks.removeIf(a -> !"10.1.1.1".equals(a.getZoneIp()));
		}
		assertFalse(attacks.isEmpty());
		AttackData attack = attacks.stream().filter(a -> "10.1.1.1".equals(a.getZoneIp())).findFirst().get();
		assertEquals(Integer.valueOf(35), attack.getAttackType());
	}

	/** The query for all devices ("all" instead of a device list) is answered, not failed. */
	@Test
	public void attackDataOfAllDevicesIsAnswered() throws Exception {
		AttackDataRmiService service = (AttackDataRmiService) registry().lookup("attackDataService");
		Map<String, Object> query = new HashMap<String, Object>();
		query.put("interActive", "-1");
		query.put("start", "0");
		query.put("pageSize", "10");
		query.put("zoneId", "5");
		query.put("deviceIp", "all");
		assertNotNull(service.getAttackData(query));
	}

	/**
	 * Alerts of versions 6 and 8, an attack log, an alert behind a static fingerprint block (read
	 * and passed over) and an NFA exception each end as an attack of their address; the same
	 * alert from an address that is no managed device is dropped.
	 */
	@Test
	public void attackLogsOfEachKindAreStoredAndUnmanagedSendersDropped() throws Exception {
		DeviceStandIn.send("127.0.0.3", "127.0.0.1", 9110, alert(7, DeviceStandIn.LOG_ALERT, "10.1.9.9"));
		DeviceStandIn.send("127.0.0.1", 9110, alert(6, DeviceStandIn.LOG_ALERT, "10.1.6.6"));
		DeviceStandIn.send("127.0.0.1", 9110, alert(8, DeviceStandIn.LOG_ALERT, "10.1.8.8"));
		DeviceStandIn.send("127.0.0.1", 9110, alert(7, DeviceStandIn.LOG_ATTACK, "10.1.1.2"));
		DeviceStandIn.send("127.0.0.1", 9110, DeviceStandIn.packet(7, DeviceStandIn.record(5, "10.1.1.3",
				DeviceStandIn.RECORD_BIZ, 7, DeviceStandIn.block(DeviceStandIn.LOG_STATIC_FINGER, 1, new byte[8]),
				DeviceStandIn.block(DeviceStandIn.LOG_ALERT, 1, DeviceStandIn.alert(7, 35, 1)))));
		DeviceStandIn.send("127.0.0.1", 9114, DeviceStandIn.nfa(1, 5, "10.1.1.4", 1,
				DeviceStandIn.nfaException(35, 1, 5000, 100)));
		for (String address : new String[] {"10.1.6.6", "10.1.8.8", "10.1.1.2", "10.1.1.3", "10.1.1.4"}) {
			assertTrue(address, poll(() -> count("SELECT COUNT(*) FROM ATIC_IP_ATTACK_EXACT_LOG WHERE ZONE_IP = ?",
					address) > 0));
		}
		assertEquals(0, count("SELECT COUNT(*) FROM ATIC_IP_ATTACK_EXACT_LOG WHERE ZONE_IP = '10.1.9.9'"));
	}

	/**
	 * The sources of an NFA attack source log, which the NFA device reports while its attack lasts,
	 * are added to the attack that the NFA exception of the address started (stored as the attack
	 * goes on: every 25 s).
	 */
	@Test
	public void nfaAttackSourcesAreAddedToTheirAttack() throws Exception {
		sql("DELETE FROM ATIC_IP_ATTACK_EXACT_LOG WHERE ZONE_IP = '10.1.1.5'");
		DeviceStandIn.send("127.0.0.1", 9114, DeviceStandIn.nfa(1, 5, "10.1.1.5", 1,
				DeviceStandIn.nfaException(35, 1, 5000, 100)));
		byte[] sources = DeviceStandIn.nfa(2, 5, "10.1.1.5", 1, DeviceStandIn.nfaAttackSource(35, "192.0.2.77",
				"192.0.2.78", "192.0.2.79", "192.0.2.80", "192.0.2.81", "192.0.2.82"));
		assertTrue(poll(60, () -> {
			DeviceStandIn.send("127.0.0.1", 9114, sources);
			return count("SELECT COUNT(*) FROM ATIC_IP_ATTACK_EXACT_LOG WHERE ZONE_IP = '10.1.1.5'"
					+ " AND SRC_IP LIKE '%192.0.2.82%'") > 0;
		}));
	}

	@Test
	public void blacklistEntryIsStored() throws Exception {
		DeviceStandIn.send("127.0.0.1", 9110, DeviceStandIn.log("blacklist", 7));
		assertTrue(poll(() -> count("SELECT COUNT(*) FROM ATIC_ZONE_BLACKLIST WHERE BLACK_IP = '192.0.2.7'"
				+ " AND ZONE_IP = '10.1.1.1'") > 0));
	}

	@Test
	public void ipReputationIsWrittenToItsFile() throws Exception {
		DeviceStandIn.send("127.0.0.1", 9110, DeviceStandIn.log("ipreputation", 8));
		File file = new File("ipReputation/ipReputation_1.log");
		assertTrue(poll(() -> file.exists()
				&& new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).contains("192.0.2.66")));
	}

	/**
	 * Two syslog servers on this machine, one over UDP and one over TLS (trusted through
	 * cert/third_truststore, the web application's third-party trust store that it hands over
	 * first), are added the way the web application adds them; the per-second flow of the
	 * protected address reaches both.
	 */
	@Test
	public void perSecondFlowIsForwardedOverUdpAndTls() throws Exception {
		assertTrue(((FileTransService) registry().lookup("fileTransService"))
				.saveFile(Files.readAllBytes(new File("../Runtime/LegoRuntime/cert/third_truststore").toPath())));
		try (DatagramSocket udp = new DatagramSocket(0, InetAddress.getByName("127.0.0.1"));
				SSLServerSocket tls = (SSLServerSocket) SSLServerSocketFactory.getDefault().createServerSocket(0, 5,
						InetAddress.getByName("127.0.0.1"))) {
			CollectorSendSyslogService syslog = (CollectorSendSyslogService) registry()
					.lookup("collectorSendSyslogService");
			assertTrue(syslog.modifySyslogConfigs(server(udp.getLocalPort(), 0)));
			udp.setSoTimeout(1000);
			String udpLine = null;
			for (int i = 0; i < 30 && udpLine == null; i++) {
				DeviceStandIn.send("127.0.0.1", 9110, DeviceStandIn.log("secondflow", 7));
				try {
					DatagramPacket packet = new DatagramPacket(new byte[4096], 4096);
					udp.receive(packet);
					udpLine = new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8);
				} catch (java.net.SocketTimeoutException e) {
					// the client starts on the syslog thread's next round
				}
			}
			assertTrue(udpLine, udpLine != null && udpLine.contains("zone_ip=10.1.1.1"));
			// the header of conf/Syslog.conf before the time, then after the host
			assertTrue(udpLine, udpLine.startsWith("<189>")
					&& udpLine.contains(" 127.0.0.1 %%01SEC/5/LOG(l):log_type=ip_flow_seconds "));
			// the second server is added once the syslog thread has taken the first
			assertTrue(syslog.modifySyslogConfigs(server(tls.getLocalPort(), 1)));
			String[] tlsLine = new String[1];
			Thread accept = new Thread(() -> {
				try (Socket socket = tls.accept(); InputStream in = socket.getInputStream()) {
					byte[] buf = new byte[4096];
					tlsLine[0] = new String(buf, 0, in.read(buf), StandardCharsets.UTF_8);
				} catch (Exception e) {
					tlsLine[0] = e.toString();
				}
			});
			accept.start();
			for (int i = 0; i < 30 && accept.isAlive(); i++) {
				DeviceStandIn.send("127.0.0.1", 9110, DeviceStandIn.log("secondflow", 7));
				accept.join(1000);
			}
			assertTrue(tlsLine[0], tlsLine[0] != null && tlsLine[0].contains("zone_ip=10.1.1.1"));
		}
	}

	@Test
	public void mbeansAreListedOverJmx() throws Exception {
		JMXServiceURL url = new JMXServiceURL("service:jmx:rmi:///jndi/rmi://127.0.0.1:11096/jmxrmi");
		try (JMXConnector connector = JMXConnectorFactory.connect(url)) {
			Set<ObjectName> names = connector.getMBeanServerConnection().queryNames(new ObjectName("Collector:*"), null);
			assertTrue(names.toString(), names.contains(new ObjectName("Collector:name=JVMInfo")));
			assertTrue(names.toString(), names.contains(new ObjectName("Collector:name=FlowMessage5min")));
			assertEquals(14, names.size());
		}
	}

	/** The daily summary, started with the collector, sums yesterday's hour rows into the day table. */
	@Test
	public void dailySummaryWritesTheDayTableFromHourRows() throws Exception {
		Assume.assumeTrue("the summary waits for the hour after midnight",
				Calendar.getInstance().get(Calendar.HOUR_OF_DAY) != 0);
		assertTrue(poll(() -> count("SELECT COUNT(*) FROM ATIC_IP_FLOW_SUM_D WHERE LOG_TIME = ? AND ZONE_IP = '10.1.1.1'"
				+ " AND TOTAL_PPS = 200 AND TOTAL_KBPS = 10", yesterday) == 1));
		// a business's and the forwarded flow's day (average, and the peak of the forwarded flow)
		assertEquals(1, count("SELECT COUNT(*) FROM ATIC_IP_BIZ_HTTP_D WHERE LOG_TIME = ? AND ZONE_IP = '10.1.1.1'"
				+ " AND BIZ_ID = 7 AND TOTAL_PPS = 200 AND GET_PPS = 10", yesterday));
		assertEquals(1, count("SELECT COUNT(*) FROM ATIC_IP_FORWARD_D WHERE LOG_TIME = ? AND ZONE_IP = '10.1.1.1'"
				+ " AND TOTAL_PPS = 10 AND MAX_PPS = 300", yesterday));
	}

	/** The daily table check (after 03:00), started with the collector, drops an old forwarded table holding nothing. */
	@Test
	public void dailyTableCheckDropsAnEmptyOldForwardedTable() throws Exception {
		Assume.assumeTrue("the check waits for 03:00", Calendar.getInstance().get(Calendar.HOUR_OF_DAY) >= 3);
		assertTrue(poll(60, () -> count("SELECT COUNT(*) FROM information_schema.TABLES WHERE TABLE_NAME = ?",
				"ATIC_IP_FORWARD_D_67500") == 0));
	}

	/**
	 * The captured packets of a device that encrypts its logs, sent to 9112, go into the file of the
	 * capture task that the web application gave for that device (a row of ATIC_PCAP_FILE); the same
	 * packets in the clear, from a device that does not encrypt, are dropped there.
	 */
	@Test
	public void encryptedCaptureIsWrittenIntoItsTaskFile() throws Exception {
		CapturePcapService capture = (CapturePcapService) registry().lookup("capturePcapService");
		long taskId = System.currentTimeMillis();
		capture.addPcapTask(captureTask(taskId, ENCRYPTING));
		capture.addPcapTask(captureTask(taskId + 1, "127.0.0.1"));
		byte[] pcap = DeviceStandIn.log("pcap", 7);
		assertTrue(poll(() -> {
			DeviceStandIn.send(ENCRYPTING, "127.0.0.1", 9112, DeviceStandIn.encrypt(pcap, LOG_PASSWORD));
			DeviceStandIn.send("127.0.0.1", 9112, pcap);
			return count("SELECT COUNT(*) FROM ATIC_PCAP_FILE WHERE PCAP_ID = ?", taskId) > 0;
		}));
		assertEquals(0, count("SELECT COUNT(*) FROM ATIC_PCAP_FILE WHERE PCAP_ID = ?", taskId + 1));
	}

	/**
	 * The severity rules of a zone and a black-hole NP's settings that the web application pushes
	 * are kept in the collector's tables (where its alarm thread takes them at each start).
	 */
	@Test
	public void severityRulesAndBlackholeSettingsPushedByTheWebAreKept() throws Exception {
		NotifyFaultSeverityRuleService service = (NotifyFaultSeverityRuleService) registry()
				.lookup("notifyFaultSeverityRuleService");
		long id = System.currentTimeMillis();
		FaultSeverityRuleForm form = new FaultSeverityRuleForm();
		form.setNewRule(true);
		for (FaultSeverityRule rule : new FaultSeverityRule[] {form.getCriticalRule(), form.getMajorRule(),
				form.getMinorRule(), form.getWarningRule()}) {
			rule.setId(id + rule.getSeverity());
			rule.setZoneId(5L);
			rule.setInTrafficpps(1000 * rule.getSeverity());
		}
		assertTrue(service.notifySeverityRule(form));
		assertEquals(4, count("SELECT COUNT(*) FROM atic_fault_severity_rule WHERE id > ? AND zone_id = 5"
				+ " AND in_traffic_pps = 1000 * severity", id));
		BlackholeNpForm np = new BlackholeNpForm();
		np.setNpIp("192.0.2.200");
		np.setTimeLong(30);
		np.setBlackholeThreshold(80000);
		assertTrue(service.bathSaveOrUpate(Collections.singletonList(np)));
		assertEquals(1, count("SELECT COUNT(*) FROM atic_blackhole_np_config WHERE np_ip = '192.0.2.200'"
				+ " AND time_long = 30 AND black_hole_threshold = 80000"));
	}

	/**
	 * A device that the collector took for stopped (a row without its start, as the device check
	 * writes after ten minutes without logs) is started again by its next log, and the device stop
	 * time analysis answers the period.
	 */
	@Test
	public void deviceStopEndsWithItsNextLog() throws Exception {
		DataStatService service = (DataStatService) registry().lookup("dataStatService");
		assertTrue(poll(() -> {
			DeviceStandIn.send("127.0.0.1", 9110, DeviceStandIn.log("alert", 7));
			return count("SELECT COUNT(*) FROM ATIC_DEV_WORK_TIME WHERE DEVICE_IP = '127.0.0.1' AND STOP_TIME = ?"
					+ " AND START_TIME > STOP_TIME", yesterday) == 1;
		}));
		DeviceStopTimeQueryForm form = new DeviceStopTimeQueryForm();
		form.setDeviceIpList(Collections.singletonList("127.0.0.1"));
		form.setDevSerType(1);
		form.setStartTime(yesterday - DAY);
		form.setEndTime(System.currentTimeMillis() / 1000);
		DeviceStopTime stop = service.getDeviceStopTimeList(form).get("127.0.0.1").get(0);
		assertEquals(Long.valueOf(yesterday), stop.getStopTime());
		assertTrue(stop.getStartTime() > yesterday);
	}

	/**
	 * The attack of a cleaning device that the web application's capture list looks up (the
	 * captures of an attack) is answered with its protocol and its port.
	 */
	@Test
	public void attackOfACleaningDeviceForItsCapturesKeepsProtocolAndPort() throws Exception {
		long now = System.currentTimeMillis() / 1000;
		sql("DELETE FROM ATIC_IP_ATTACK_EXACT_LOG WHERE ZONE_IP = '10.1.4.5'");
		// a key below the collector's own, which count up from the greatest
		sql("INSERT INTO ATIC_IP_ATTACK_EXACT_LOG (PKID, DEVICE_IP, DIRECTION, DEVICE_TYPE, ZONE_ID, BIZ_ID, ZONE_IP,"
				+ " START_TIME_ALERT, START_TIME_ATTACK, END_TIME, ATTACK_TYPE, PROTOCOL, PORT) VALUES (-45, '127.0.0.1', 1, 0,"
				+ " 5, 7, '10.1.4.5', ?, ?, ?, 1, 17, 53)", now - 60, now - 60, now);
		DataStatCondition condition = new DataStatCondition();
		condition.setDeviceIp("127.0.0.1");
		condition.setDevSerType(0);
		condition.setZoneId(5L);
		condition.setZoneIp("10.1.4.5");
		condition.setStartTime(now - 120);
		condition.setEndTime(now);
		List<AttackExactLog> attacks = ((DataStatService) registry().lookup("dataStatService"))
				.getAttackExactLogToPcap(condition);
		assertEquals(1, attacks.size());
		assertEquals(Integer.valueOf(17), attacks.get(0).getProtocol());
		assertEquals(Integer.valueOf(53), attacks.get(0).getPort());
	}

	/**
	 * The captures of an attack type below 10 (a flood of a protocol) on a protocol and a port are
	 * those of that protocol and port.
	 */
	@Test
	public void capturesOfAFloodAreThoseOfItsProtocol() throws Exception {
		sql("DELETE FROM ATIC_PCAP_FILE WHERE ZONE_ID = 9046");
		for (int protocol : new int[] {6, 17}) {
			sql("INSERT INTO ATIC_PCAP_FILE (PCAP_ID, DEVICE_IP, DEVICE_TYPE, ZONE_ID, ZONE_IP, ATTACK_TYPE, PROTOCOL, PORT,"
					+ " PCAP_TYPE, FILE_NAME, START_TIME, END_TIME, STATUS) VALUES (1, '127.0.0.1', 0, 9046, '10.1.4.6', 1, ?, 80, 0,"
					+ " ?, 1700000000, 1700000060, 0)", protocol, "flood_" + protocol);
		}
		ZonePacket query = new ZonePacket();
		query.setDeviceIp("127.0.0.1");
		query.setDeviceType(0);
		query.setZoneId(9046);
		query.setZoneIp("10.1.4.6");
		query.setBegintime(0L);
		query.setEndtime(0L);
		query.setAttackType(1);
		query.setProtocol(17);
		query.setPort(80);
		query.setLimit(10);
		RmiTuple<List<ZonePacketInfoObj>, Long> captures = ((ZonePacketService) registry().lookup("zonePacketService"))
				.findAttackZonePacketList(query);
		assertEquals(Long.valueOf(1), captures.getTotal());
		assertEquals("flood_17", captures.getObjs().get(0).getFileName());
	}

	/** A capture task of the dropped packets of a cleaning device, of one packet, as the web application adds it. */
	private static PcapTask captureTask(long id, String deviceIp) {
		PcapTask task = new PcapTask();
		task.setPcapId(id);
		task.setDeviceIp(deviceIp);
		task.setDeviceType(0);
		task.setPcapType(0);
		task.setZoneId(5L);
		task.setCaptureNum(1);
		task.setFileName("capture_" + id);
		return task;
	}

	private static byte[] alert(int version, int logType, String address) throws Exception {
		return DeviceStandIn.packet(version, DeviceStandIn.record(5, address, DeviceStandIn.RECORD_BIZ, 7,
				DeviceStandIn.block(logType, 1, DeviceStandIn.alert(version, 35, 1))));
	}

	private static SyslogServerEntity server(int port, int protocol) {
		SyslogServerEntity server = new SyslogServerEntity();
		server.setServerIp("127.0.0.1");
		server.setServerPort(port);
		server.setIpFlowSecondsSyslog(1);
		server.setTransferProtocol(protocol);
		return server;
	}

	private static Registry registry() throws Exception {
		return LocateRegistry.getRegistry("127.0.0.1", 11099, new ClientSocketFactory(true));
	}

	/** Polls for up to 30 s. */
	private static boolean poll(Callable<Boolean> check) throws Exception {
		return poll(30, check);
	}

	private static boolean poll(int seconds, Callable<Boolean> check) throws Exception {
		for (int i = 0; i < 2 * seconds; i++) {
			if (check.call()) {
				return true;
			}
			Thread.sleep(500);
		}
		return false;
	}

	private static long count(String query, Object... params) throws Exception {
		try (Connection con = DBConnPool.getConnection(); PreparedStatement st = prepare(con, query, params);
				ResultSet rs = st.executeQuery()) {
			rs.next();
			return rs.getLong(1);
		}
	}

	private static void sql(String statement, Object... params) throws Exception {
		try (Connection con = DBConnPool.getConnection(); PreparedStatement st = prepare(con, statement, params)) {
			st.execute();
		}
	}

	private static PreparedStatement prepare(Connection con, String sql, Object... params) throws Exception {
		PreparedStatement st = con.prepareStatement(sql);
		for (int i = 0; i < params.length; i++) {
			st.setObject(i + 1, params[i]);
		}
		return st;
	}
}
