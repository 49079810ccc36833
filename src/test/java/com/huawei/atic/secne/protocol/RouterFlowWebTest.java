package com.huawei.atic.secne.protocol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.hs.lego.core.base.startup.WebApp;
import com.huawei.atic.secne.ddos.StandInDevices;

import java.util.Map;

import org.junit.Test;

import standin.DeviceAgent;

/**
 * A router (a flow source, reached over SNMP only) added through the add job, and made a flow source of an
 * Anti-DDoS device (saveFlow.do), which configures the device: both are device stand-ins.
 */
public class RouterFlowWebTest {

    @Test
    public void routerBecomesTheDevicesFlowSource() throws Exception {
        WebApp app = WebApp.get();
        DeviceAgent router = StandInDevices.start();
        DeviceAgent device = StandInDevices.start();
        Object routerId = null;
        Object deviceId = null;
        try {
            String routerIp = router.setting("host");
            WebApp.Response added = app.post("/saveDdosDevice.do", "deviceName", router.name(), "devIp", routerIp,
                    "ipList", routerIp + "," + routerIp, "deviceType", "6", "snmpTempate.version", "1",
                    "snmpTempate.port", String.valueOf(router.snmpPort()), "snmpTempate.readComm", "public",
                    "snmpTempate.timeout", "2", "snmpTempate.retries", "1", "flowSrcIp", routerIp, "flowDstPort", "6343",
                    "sampleMode", "0", "sampleRatio", "1000", "ageTime", "30",
                    "cpuOid", "1.3.6.1.4.1.2011.5.25.31.1.1.1.1.5.603979777",
                    "memeryOid", "1.3.6.1.4.1.2011.5.25.31.1.1.1.1.7.603979777");
            assertTrue(added.toString(), added.body.startsWith("success,"));
            Map<String, Object> row = StandInDevices.row(app, router);
            assertNotNull(row);
            routerId = row.get("moid");
            assertEquals(6, row.get("device_type"));
            Map<String, Object> flow = null;
            for (int i = 0; i < 40 && null == flow; i++) {
                Thread.sleep(250);
                flow = app.rows("select * from t_atic_device_router where moid = ?", routerId).stream().findFirst()
                        .orElse(null);
            }
            assertNotNull(flow);
            assertEquals(routerIp, flow.get("flow_src_ip"));

            assertTrue(StandInDevices.add(app, device, 1, StandInDevices.PASSWORD).body.startsWith("success,"));
            deviceId = StandInDevices.row(app, device).get("moid");
            assertEquals("success", app.post("/secne/NEProtocol/saveFlow.do", "moid", String.valueOf(deviceId),
                    "flowIdList", String.valueOf(routerId)).body);
            assertTrue(device.currentConfiguration().toString(), device.currentConfiguration().contains(
                    "anti-ddos flow-src-info " + routerIp + " port 6343 aging-time 30 sample-rate 1000"));
            assertFalse(app.rows("select * from t_atic_device_nfa_router where nfa_id = ? and router_id = ?", deviceId,
                    routerId).isEmpty());
        } finally {
            if (null != deviceId) {
                StandInDevices.delete(app, deviceId);
            }
            if (null != routerId) {
                StandInDevices.delete(app, routerId);
            }
            router.close();
            device.close();
        }
    }
}
