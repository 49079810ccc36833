/*
 * An end-to-end test through the running web application with two device agents. One agent is
 * added as a type 6 router whose flow row is polled for. The router is then linked as flow source
 * of the second agent, added as type 1, and the test checks the flow-source line in that device's
 * configuration. The router's sample ratio is changed and the new value is seen on the device, and
 * finally a type 9 cluster is added and given the router. The finally block deletes each created
 * row and closes both agents.
 */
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
 * A router (a flow source, reached over SNMP only) added through the add page, and made a flow source of an
 * Anti-DDoS device through its flow page (saveFlow.do), which configures the device, as the router's own flow
 * page (saveRouterFlow.do) does: both are device stand-ins; the router then joins a cluster (saveNfaCluster.do).
 */
public class RouterFlowWebTest {

    @Test
    public void routerBecomesTheDevicesFlowSource() throws Exception {
        WebApp app = WebApp.get();
        DeviceAgent router = StandInDevices.start();
        DeviceAgent device = StandInDevices.start();
        // The ids stay null until each add succeeds, so the finally block deletes only what was
        // actually created before a failure.
        Object routerId = null;
        Object deviceId = null;
        Object clusterId = null;
        try {
            String routerIp = router.setting("host");
            // The flow source address is the router's own address, which the router's flow row
            // must carry afterwards; the port 6343, ratio 1000 and age 30 set here reappear in the
            // device's command.
            WebApp.Response added = app.form("/addDdosDevice.do", null).set("deviceName", router.name())
                    .set("devIp", routerIp).set("ipList", routerIp + "," + routerIp).set("deviceType", "6")
                    .set("snmpTempate.port", String.valueOf(router.snmpPort()))
                    .set("snmpTempate.readComm", StandInDevices.COMMUNITY)
                    .set("snmpTempate.timeout", "2").set("flowSrcIp", routerIp).set("flowDstPort", "6343")
                    .set("sampleRatio", "1000").set("ageTime", "30")
                    .set("cpuOid", "1.3.6.1.4.1.2011.5.25.31.1.1.1.1.5.603979777")
                    .set("memeryOid", "1.3.6.1.4.1.2011.5.25.31.1.1.1.1.7.603979777").submit();
            // An accepted add answers with a body starting with "success,"; the whole response is
            // the failure message otherwise.
            assertTrue(added.toString(), added.body.startsWith("success,"));
            Map<String, Object> row = StandInDevices.row(app, router);
            assertNotNull(row);
            routerId = row.get("moid");
            assertEquals(6, row.get("device_type"));
            Map<String, Object> flow = null;
            // The router row is written after the add returns, so this polls every 250 ms at most
            // 40 times, about 10 seconds, stopping at the first row found.
            for (int i = 0; i < 40 && null == flow; i++) {
                Thread.sleep(250);
                flow = app.rows("select * from t_atic_device_router where moid = ?", routerId).stream().findFirst()
                        .orElse(null);
            }
            assertNotNull(flow);
            assertEquals(routerIp, flow.get("flow_src_ip"));

            assertTrue(StandInDevices.add(app, device, 1, StandInDevices.PASSWORD).body.startsWith("success,"));
            deviceId = StandInDevices.row(app, device).get("moid");
            String flows = "/secne/NEProtocol/secNEEditFlowFra.do?moid=" + deviceId;
            assertEquals("success", app.form(flows, null).set("flowIdList", String.valueOf(routerId)).submit().body);
            // The expected line joins the router address with the destination port 6343, age time
            // 30 and sample ratio 1000 entered at the add.
            assertTrue(device.currentConfiguration().toString(), device.currentConfiguration().contains(
                    "anti-ddos flow-src-info " + routerIp + " port 6343 aging-time 30 sample-rate 1000"));
            // the link is shown again, and a save as shown keeps it
            assertEquals("success", app.form(flows, null).submit().body);
            // After the save without a flowIdList, the link row of device and router must still
            // exist.
            assertFalse(app.rows("select * from t_atic_device_nfa_router where nfa_id = ? and router_id = ?", deviceId,
                    routerId).isEmpty());

            // the router's own flow settings (its page posts saveRouterFlow.do) reach the device it feeds
            assertEquals("success", app.form("/secne/NEProtocol/editFlowRouter.do?moid=" + routerId, null)
                    .set("aticDeviceRouter.sampleRatio", "2000").submit().body);
            // Only the sample ratio was posted, so the same line must now end in 2000 instead of
            // 1000.
            assertTrue(device.currentConfiguration().toString(), device.currentConfiguration().contains(
                    "anti-ddos flow-src-info " + routerIp + " port 6343 aging-time 30 sample-rate 2000"));

            // a cluster added through the add page takes the router through its cluster page, which shows it again
            String clusterIp = "198.19." + (routerIp.hashCode() & 255) + "." + (1 + (int) (System.nanoTime() % 254));
            assertTrue(app.form("/addDdosDevice.do", null).set("deviceName", "c" + router.name()).set("devIp", clusterIp)
                    .set("ipList", clusterIp + "," + clusterIp).set("deviceType", "9").submit().body.startsWith("success,"));
            // The cluster is found by its address in t_atic_device, polled with the same bound of
            // 40 tries 250 ms apart.
            for (int i = 0; i < 40 && null == clusterId; i++) {
                Thread.sleep(250);
                clusterId = app.rows("select moid from t_atic_device where ip_address = ?", clusterIp).stream()
                        .map(found -> found.get("moid")).findFirst().orElse(null);
            }
            String cluster = "/secne/NEProtocol/secNeEditNfaCluster.do?neIDsStr=" + clusterId;
            assertEquals("success", app.form(cluster, null).set("deviceIdList", String.valueOf(routerId)).submit().body);
            // Reading the cluster form again must show the router id in deviceIdList, which proves
            // the assignment was stored.
            assertEquals(String.valueOf(routerId), app.form(cluster, null).value("deviceIdList"));
        } finally {
            // Rows are deleted in the reverse order of their creation, skipping any id that was
            // never set.
            if (null != clusterId) {
                StandInDevices.delete(app, clusterId);
            }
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
