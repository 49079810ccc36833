package com.huawei.atic.secne.ddos;

import com.hs.lego.core.base.startup.WebApp;

import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ThreadLocalRandom;

import standin.DeviceAgent;

/**
 * Devices of the web tests: a device stand-in on an address of its own of this machine (the database outlives a
 * run, and an address belongs to one device), added through the add page and deleted through the device jobs' URLs.
 * The add refuses a device's address of 127.0.0.0/8: the devices stand in 198.18.0.0/15, which is routed to lo.
 */
public final class StandInDevices {

    /** the account of the stand-in's command line and REST interface */
    public static final String USER = "standin";

    public static final String PASSWORD = "Standin@123";

    /** the read community of its SNMP agent: letters, digits and a sign, as the add's check asks */
    public static final String COMMUNITY = "Standin@161";

    private StandInDevices() {
    }

    /** a device on a new address of 198.18.0.0/15 (routed to lo), its ports free ones */
    public static DeviceAgent start() throws Exception {
        // "replace" also succeeds when the route is already there from an earlier run. A non-zero
        // exit, for instance without the right to change routes, stops the run before any device
        // starts.
        if (0 != new ProcessBuilder("ip", "route", "replace", "local", "198.18.0.0/15", "dev", "lo", "table", "local")
                .inheritIO().start().waitFor()) {
            throw new IllegalStateException("198.18.0.0/15 is not routed to lo");
        }
        ThreadLocalRandom random = ThreadLocalRandom.current();
        Properties settings = new Properties();
        settings.setProperty("host", "198." + random.nextInt(18, 20) + "." + random.nextInt(0, 256) + "."
                + random.nextInt(1, 255));
        for (String port : new String[] {"telnet.port", "ssh.port", "snmp.port", "http.port"}) {
            // Port 0 asks for free ports; the tests read the chosen ones back through sshPort(),
            // snmpPort() and the like.
            settings.setProperty(port, "0");
        }
        // System.nanoTime in base 36 gives each start its own name, because rows of earlier runs
        // stay in the database.
        settings.setProperty("name", "dev" + Long.toString(System.nanoTime(), 36));
        settings.setProperty("community", COMMUNITY);
        return DeviceAgent.start(settings);
    }

    /**
     * Adds the device as an Anti-DDoS device through the add page (addDdosDevice.do, its form posted to
     * saveDdosDevice.do): its command line over SSH (protocol type 1) or Telnet (0, user name and password), its
     * SNMP v2c agent, a log password; more fields that a user types (name, value) may follow.
     */
    public static WebApp.Response add(WebApp app, DeviceAgent device, int protocolType, String password, String... more)
            throws Exception {
        String ip = device.setting("host");
        WebApp.Form form = app.form("/addDdosDevice.do", null).set("deviceName", device.name()).set("devIp", ip)
                .set("ipList", ip + "," + ip).set("deviceType", "1")
                .set("snmpTempate.port", String.valueOf(device.snmpPort())).set("snmpTempate.readComm", COMMUNITY)
                .set("logPwd", "Log@pass123").set("snmpTempate.timeout", "2")
                .set("telnetTemplate.prototolType", String.valueOf(protocolType))
                .set("telnetTemplate.authMode", 0 == protocolType ? "1" : "0")
                .set("telnetTemplate.port", String.valueOf(0 == protocolType ? device.telnetPort() : device.sshPort()))
                .set("telnetTemplate.loginUser", USER).set("telnetTemplate.loginPwd", password)
                .set("telnetTemplate.responseTimeout", "10");
        // Fields are taken in name, value pairs and are set after the defaults above; a last name
        // without a value is dropped.
        for (int i = 0; i + 1 < more.length; i += 2) {
            form.set(more[i], more[i + 1]);
        }
        return form.submit();
    }

    /** the device's row (t_atic_device), once the add job has written it; null when it does not come */
    public static Map<String, Object> row(WebApp app, DeviceAgent device) throws Exception {
        // Tries up to 120 times, 250 ms apart, so about 30 s for the add job to write the row.
        for (int i = 0; i < 120; i++) {
            List<Map<String, Object>> rows = app.rows("select * from t_atic_device where ip_address = ?",
                    device.setting("host"));
            if (!rows.isEmpty()) {
                return rows.get(0);
            }
            Thread.sleep(250);
        }
        return null;
    }

    /** Deletes the device through the device list's delete job (deleteNE.do). */
    public static WebApp.Response delete(WebApp app, Object moid) throws Exception {
        return app.post("/deleteNE.do", "listContaner", String.valueOf(moid));
    }
}
