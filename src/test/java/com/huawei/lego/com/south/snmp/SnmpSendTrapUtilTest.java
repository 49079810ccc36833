/*
 * Sends SNMPv1 traps through SnmpSendTrapUtil to a manager listening on a free loopback UDP port,
 * then checks the enterprise, generic and specific fields of what arrives. receivedV1Trap swaps in
 * a proxy data protection service for one send and restores the previous one afterwards. Because
 * that setting is shared and static, calls must not overlap.
 */
package com.huawei.lego.com.south.snmp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.hs.lego.core.log.LogUtil;
import com.hs.lego.core.log.ZipRollingFileAppender;
import com.hs.lego.core.sdk.base.dataprotect.service.IDataProtectService;
import com.hs.lego.core.sdk.base.dataprotect.util.DataProtectServiceConst;
import com.huawei.atic.mediation.synchronize.snmp.model.SnmpSynchronizeParameter;
import com.huawei.atic.south.model.SnmpPara;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.Properties;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.apache.log4j.PropertyConfigurator;
import org.junit.BeforeClass;
import org.junit.Test;
import org.snmp4j.PDU;
import org.snmp4j.PDUv1;
import org.snmp4j.Snmp;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.transport.DefaultUdpTransportMapping;

/** Traps sent to a manager, received on the loopback address. */
public class SnmpSendTrapUtilTest {

    @BeforeClass
    public static void moduleLogs() throws Exception {
        // Skipped when a default appender already exists, so the setup runs at most once per JVM
        // whichever test class starts first.
        if (LogUtil.getInstance().getAticDefaultAppender() == null) {
            Properties p = new Properties();
            p.setProperty("log4j.logger.test.setup", "INFO, ATIC_CORE_BASE");
            p.setProperty("log4j.appender.ATIC_CORE_BASE", ZipRollingFileAppender.class.getName());
            p.setProperty("log4j.appender.ATIC_CORE_BASE.File",
                new File(Files.createTempDirectory("logs").toFile(), "ATIC_CORE_BASE.log").getPath());
            p.setProperty("log4j.appender.ATIC_CORE_BASE.layout", "org.apache.log4j.PatternLayout");
            PropertyConfigurator.configure(p);
        }
    }

    /** the v1 trap that a manager gets for a trap OID */
    private static PDUv1 receivedV1Trap(String trapOid) throws Exception {
        // The current service is restored in the finally block, since the setter changes a shared
        // static setting.
        IDataProtectService realProtector = DataProtectServiceConst.getDataProtectService();
        // stored communities are read back through the data protection service; here "enc:" + text
        DataProtectServiceConst.setDataProtectService((IDataProtectService) Proxy.newProxyInstance(
            SnmpSendTrapUtilTest.class.getClassLoader(), new Class<?>[] {IDataProtectService.class},
            (proxy, method, args) -> new StringBuffer(((String) args[0]).substring(4))));
        // Port 0 lets the system pick a free port; getListenAddress later gives the real one to
        // the sender.
        DefaultUdpTransportMapping transport = new DefaultUdpTransportMapping(new UdpAddress("127.0.0.1/0"));
        Snmp manager = new Snmp(transport);
        // With capacity one, offer drops any further PDU instead of blocking the listener thread.
        BlockingQueue<PDU> received = new ArrayBlockingQueue<>(1);
        manager.addCommandResponder(event -> received.offer(event.getPDU()));
        try {
            manager.listen();
            SnmpPara p = new SnmpPara();
            // Version 0 is SNMPv1 in SNMP4J, so the received PDU is a PDUv1.
            p.setVersion(0);
            p.setPort(transport.getListenAddress().getPort());
            // Every call on the proxy answers with its first argument minus the first four
            // characters, so enc:public is sent as the community public.
            p.setReadComm("enc:public");
            SnmpSynchronizeParameter s = new SnmpSynchronizeParameter();
            s.setDeviceIp("127.0.0.1");
            s.setSnmpPara(p);
            // The single varbind is sysName.0 with the value fw01; only the trap OID decides the
            // v1 header fields.
            SnmpSendTrapUtil.getInstance().sendSnmpTrap(s, trapOid, new String[] {"1.3.6.1.2.1.1.5.0"},
                new String[] {"fw01"});
            // Waits at most five seconds; null means nothing arrived and fails the assertion.
            PDU pdu = received.poll(5, TimeUnit.SECONDS);
            assertNotNull("no trap received", pdu);
            return (PDUv1) pdu;
        } finally {
            // Closing frees the port and the listener thread before the data protection service is
            // put back.
            manager.close();
            DataProtectServiceConst.setDataProtectService(realProtector);
        }
    }

    @Test
    public void v1TrapCarriesTheIdentityOfItsTrapOid() throws Exception {
        // For an enterprise-specific OID ending in .0.5, the part before .0 becomes the enterprise
        // (1.3.6.1.4.1.9999.1), the last number becomes the specific trap (5), and the generic
        // trap is ENTERPRISE_SPECIFIC.
        PDUv1 trap = receivedV1Trap("1.3.6.1.4.1.9999.1.0.5");
        assertEquals(new OID("1.3.6.1.4.1.9999.1"), trap.getEnterprise());
        assertEquals(PDUv1.ENTERPRISE_SPECIFIC, trap.getGenericTrap());
        assertEquals(5, trap.getSpecificTrap());
        // a standard trap (linkDown) is its generic trap
        trap = receivedV1Trap("1.3.6.1.6.3.1.1.5.3");
        assertEquals(PDUv1.LINKDOWN, trap.getGenericTrap());
        // A standard trap carries no specific code, so the specific field stays 0.
        assertEquals(0, trap.getSpecificTrap());
    }
}
