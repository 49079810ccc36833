package com.hs.vsm.secservice.ddos.policy.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hs.lego.core.base.startup.WebApp;

import java.util.List;

import org.junit.Test;

/**
 * The defence confirmed on an attack of a zone (AttackDataAction.doDefence, zoneMgrNorthSerice.manualDefend)
 * through HTTP on the running web application: the zone's device is told to confirm the attack on the address.
 */
public class AttackDefenceWebTest {

    @Test
    public void aConfirmedDefenceReachesTheZonesDevice() throws Exception {
        WebApp app = WebApp.get();
        ZoneBaselineWebTest.onCollector(app, (zoneId, device) -> {
            String net = (String) app.rows("select start_ip from t_atic_zone_list_ip where zone_id = ?", zoneId).get(0)
                    .get("start_ip");
            String ip = net.substring(0, net.lastIndexOf('.')) + ".7";
            // pkId;zoneIp;deviceIp;zoneId;attackType;bizId;port, as the attack list posts it
            String attack = "1;" + ip + ";" + device.setting("host") + ";" + zoneId + ";35;0;0";
            assertEquals("success", app.post(ZonePolicyWebTest.DDOS + "doDefence.do", "zoneId", "" + zoneId,
                    "attackDataList", attack).body);
            // in the zone's view on the device
            Object zone = app.rows("select zone_name from t_atic_zone_info where zone_id = ?", zoneId).get(0)
                    .get("zone_name");
            List<String> commands = device.receivedCommands();
            // The search runs back to the last confirm-attack for the address. It stops above
            // index 0 because the command before the match must exist.
            int at = commands.size() - 1;
            while (at > 0 && !commands.get(at).startsWith("confirm-attack " + ip)) {
                at--;
            }
            // The zone's view must be entered right before the confirm. Note the two spaces after
            // ddos-zone.
            assertTrue(commands.toString(), at > 0 && commands.get(at - 1).equals("ddos-zone  name " + zone));
        });
    }
}
