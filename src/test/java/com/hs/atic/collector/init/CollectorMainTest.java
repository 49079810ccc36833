package com.hs.atic.collector.init;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.hs.atic.rmi.AttackData;
import com.hs.atic.rmi.AttackDataRmiService;
import com.hs.atic.rmi.ClientSocketFactory;

import java.rmi.registry.LocateRegistry;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import standin.DeviceStandIn;

/**
 * Starts the collector on its shipped configuration (013_com/antiddos_collector, the working folder
 * of this test, against the database that setup.sh made), has the device stand-in send an alert
 * log, and asks the collector's attack data RMI service for it the way the web application's proxy
 * (ZoneCollectorRMIProxy.getAttackDataService) looks it up.
 */
public class CollectorMainTest {

	@Test
	public void deviceAlertLogIsStoredAndAnsweredOverRmi() throws Exception {
		Main.main(new String[0]);
		AttackDataRmiService service = (AttackDataRmiService) LocateRegistry
				.getRegistry("127.0.0.1", 11099, new ClientSocketFactory(true)).lookup("attackDataService");
		Map<String, Object> query = new HashMap<String, Object>();
		query.put("interActive", "-1");
		query.put("start", "0");
		query.put("pageSize", "10");
		query.put("zoneId", "5");
		query.put("deviceIp", "[127.0.0.1]");
		List<AttackData> attacks = service.getAttackData(query);
		// The device repeats its log until the collector has stored it, as a device under attack does.
		for (int i = 0; i < 60 && attacks.isEmpty(); i++) {
			DeviceStandIn.send("127.0.0.1", 9110, DeviceStandIn.alertLog(5, 7, "10.1.1.1", 35));
			Thread.sleep(1000);
			attacks = service.getAttackData(query);
		}
		assertFalse(attacks.isEmpty());
		assertEquals("10.1.1.1", attacks.get(0).getZoneIp());
		assertEquals(Integer.valueOf(35), attacks.get(0).getAttackType());
	}
}
