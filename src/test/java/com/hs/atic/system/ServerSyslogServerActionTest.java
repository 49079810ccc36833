/*
 * Calls validateParams directly on ServerSyslogServerAction objects, with no web application
 * running, and asserts which combinations of protocol, address list, port, log-kind string and
 * truststore password pass. action() always sets a non-empty checkbox string so only the field
 * under test varies. tcpWithStore adds a keystore file and password to a TCP action.
 */
package com.hs.atic.system;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.hs.atic.syslog.entity.SyslogServerEntity;

import java.io.File;

import org.apache.log4j.PropertyConfigurator;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Syslog forwarding settings: the checks the settings page's save runs on the server addresses,
 * port, protocol, chosen log kinds and, for TCP with an uploaded truststore, its password.
 */
public class ServerSyslogServerActionTest {

    @BeforeClass
    public static void configureLog() {
        // once per JVM, as WebMain does: the modules' logs copy the default appender it makes
        if (null == com.hs.lego.core.log.LogUtil.getInstance().getAticDefaultAppender()) {
            System.setProperty("web.log.dir", new File("target/log-test").getAbsolutePath());
            PropertyConfigurator.configure("001_com/config/log4j.properties");
        }
    }

    /**
     * Protocols 0 and 1 are the accepted ones in these tests; 2 is refused.
     */
    private static ServerSyslogServerAction action(int protocol, String ips, int port) {
        SyslogServerEntity entity = new SyslogServerEntity();
        entity.setTransferProtocol(protocol);
        entity.setServerIp(ips);
        entity.setServerPort(port);
        ServerSyslogServerAction action = new ServerSyslogServerAction();
        action.setSyslogServerEntity(entity);
        action.setCheckboxParams("1,0,1");
        return action;
    }

    @Test
    public void udpAndTcpServersNeedValidAddressesPortAndLogKinds() {
        assertTrue(action(0, "192.0.2.10", 514).validateParams());
        assertTrue(action(1, "192.0.2.10,2001:db8::1", 65535).validateParams());
        // With ports 0 and 65536 refused, ports 1 and 65535 passing show the accepted range is 1
        // to 65535.
        assertTrue(action(0, "192.0.2.10", 1).validateParams());

        assertFalse("port 0", action(0, "192.0.2.10", 0).validateParams());
        assertFalse("port 65536", action(1, "192.0.2.10", 65536).validateParams());
        // One bad entry in a comma-separated list refuses the whole list.
        assertFalse("bad address in list", action(0, "192.0.2.10,300.1.1.1", 514).validateParams());
        assertFalse("host name", action(1, "syslog.local", 514).validateParams());
        assertFalse("blank address", action(0, "  ", 514).validateParams());
        assertFalse("no address", action(1, null, 514).validateParams());
        assertFalse("unknown protocol", action(2, "192.0.2.10", 514).validateParams());

        ServerSyslogServerAction noKinds = action(0, "192.0.2.10", 514);
        noKinds.setCheckboxParams("");
        assertFalse("no log kind chosen", noKinds.validateParams());
    }

    @Test
    public void addressFieldOf255CharsOrMoreIsRefused() {
        // syslog.local is 12 characters and each append adds 13, so the loop stops at 12 + 13 * 19
        // = 259 characters.
        StringBuilder names = new StringBuilder("syslog.local");
        while (names.length() < 255) {
            names.append(",syslog.local");
        }
        assertFalse("udp", action(0, names.toString(), 514).validateParams());
        assertFalse("tcp", action(1, names.toString(), 6514).validateParams());
    }

    @Test
    public void uploadedTruststorePasswordMustMixLettersDigitsAndSymbols() {
        String[] good = {"abc12#", "Store-2026.pass"};
        // Null, too short at three characters, no digit, no letter, no symbol, a space, and an &
        // that the accepted '#', '-' and '.' do not cover.
        String[] bad = {null, "a1#", "abcdef#", "123456#", "abc123", "abc 12#", "abc12#&"};
        for (String pwd : good) {
            assertTrue(pwd, tcpWithStore(pwd).validateParams());
        }
        for (String pwd : bad) {
            assertFalse(String.valueOf(pwd), tcpWithStore(pwd).validateParams());
        }
        StringBuilder longPwd = new StringBuilder("a1#");
        // Stops at 65 characters: "a1#" plus 62 'x'.
        while (longPwd.length() <= 64) {
            longPwd.append('x');
        }
        assertFalse("65 chars", tcpWithStore(longPwd.toString()).validateParams());
    }

    /**
     * TCP actions without a keystore pass with no password at all, so these password rules apply
     * once a keystore file is set.
     */
    private static ServerSyslogServerAction tcpWithStore(String pwd) {
        ServerSyslogServerAction action = action(1, "192.0.2.10", 6514);
        action.getSyslogServerEntity().setCerStorePwd(pwd);
        action.setSyslogServerKeystore(new File("truststore.jks"));
        return action;
    }
}
