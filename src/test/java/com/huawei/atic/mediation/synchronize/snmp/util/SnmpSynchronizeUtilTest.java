/*
 * Starts an SNMP4J agent on a free loopback UDP port before each test and swaps the data
 * protection service for a proxy that strips an "enc:" prefix, so stored communities are written
 * as "enc:" plus the text. The device helper builds a SnmpSynchronizeParameter pointing at that
 * port with no retries and a short timeout; the tests read values and reachability through
 * SnmpSynchronizeUtil and check its mapping of protocol names to SNMP4J ids. After each test the
 * earlier protection service is put back and the agent closed.
 */
package com.huawei.atic.mediation.synchronize.snmp.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.hs.lego.core.log.LogUtil;
import com.hs.lego.core.log.ZipRollingFileAppender;
import com.hs.lego.core.sdk.base.dataprotect.service.IDataProtectService;
import com.hs.lego.core.sdk.base.dataprotect.util.DataProtectServiceConst;
import com.huawei.atic.mediation.synchronize.snmp.model.SnmpSynchronizeParameter;
import com.huawei.atic.south.model.SnmpPara;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import org.apache.log4j.PropertyConfigurator;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.snmp4j.PDU;
import org.snmp4j.Snmp;
import org.snmp4j.mp.StatusInformation;
import org.snmp4j.security.AuthMD5;
import org.snmp4j.security.AuthSHA;
import org.snmp4j.security.PrivAES128;
import org.snmp4j.security.PrivAES256;
import org.snmp4j.security.PrivDES;
import org.snmp4j.smi.Null;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.transport.DefaultUdpTransportMapping;

/** Reading a device's MIB over SNMP v1/v2c, against a small agent on the loopback address. */
public class SnmpSynchronizeUtilTest {

    /**
     * Standard MIB-II sysObjectID.0, which the agent answers with a fixed OID.
     */
    private static final String SYS_OBJECT_ID = "1.3.6.1.2.1.1.2.0";

    /**
     * Standard MIB-II sysName.0, which the agent answers with "fw01".
     */
    private static final String SYS_NAME = "1.3.6.1.2.1.1.5.0";

    @BeforeClass
    public static void moduleLogs() throws Exception {
        // Sets up the module's default appender only when LogUtil has none, writing a zip-rolling
        // log file into a new temporary directory, so nothing is written to the working tree.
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

    private Snmp agent;

    /**
     * The service in place before the test, put back in stopAgent so the proxy never outlives the
     * test.
     */
    private IDataProtectService realProtector;

    private int port;

    /** answers the community "public" with the device type and name; other objects are missing */
    @Before
    public void startAgent() throws Exception {
        // stored secrets are read back through the data protection service; here "enc:" + text
        realProtector = DataProtectServiceConst.getDataProtectService();
        DataProtectServiceConst.setDataProtectService((IDataProtectService) Proxy.newProxyInstance(
            getClass().getClassLoader(), new Class<?>[] {IDataProtectService.class}, (proxy, method, args) -> {
                // "enc:" has four characters, so substring(4) turns "enc:public" into "public";
                // any other method throws, so an unexpected call fails the test instead of passing
                // quietly.
                if (method.getName().equals("sdpDecrypt") && args[0] instanceof String) {
                    return new StringBuffer(((String) args[0]).substring(4));
                }
                throw new UnsupportedOperationException(method.getName());
            }));
        // Port 0 lets the system pick a free port, read back after listen.
        DefaultUdpTransportMapping transport = new DefaultUdpTransportMapping(new UdpAddress("127.0.0.1/0"));
        agent = new Snmp(transport);
        agent.addCommandResponder(event -> {
            // Any other community gets no reply at all, so the caller sees a timeout.
            if (!"public".equals(new String(event.getSecurityName()))) {
                return;
            }
            PDU request = event.getPDU();
            PDU response = new PDU();
            response.setType(PDU.RESPONSE);
            // The response keeps the request's ID, which the manager needs to match it to its
            // request.
            response.setRequestID(request.getRequestID());
            for (VariableBinding vb : request.getVariableBindings()) {
                if (vb.getOid().equals(new OID(SYS_OBJECT_ID))) {
                    response.add(new VariableBinding(vb.getOid(), new OID("1.3.6.1.4.1.9999.1.7")));
                } else if (vb.getOid().equals(new OID(SYS_NAME))) {
                    response.add(new VariableBinding(vb.getOid(), new OctetString("fw01")));
                } else {
                    // Unknown objects are answered with noSuchObject rather than omitted, so the
                    // response has one binding per requested OID.
                    response.add(new VariableBinding(vb.getOid(), Null.noSuchObject));
                }
            }
            try {
                event.getMessageDispatcher().returnResponsePdu(event.getMessageProcessingModel(),
                    event.getSecurityModel(), event.getSecurityName(), event.getSecurityLevel(), response,
                    event.getMaxSizeResponsePDU(), event.getStateReference(), new StatusInformation());
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            // Marks the request handled so no other responder answers it.
            event.setProcessed(true);
        });
        agent.listen();
        port = transport.getListenAddress().getPort();
    }

    @After
    public void stopAgent() throws Exception {
        DataProtectServiceConst.setDataProtectService(realProtector);
        agent.close();
    }

    private SnmpSynchronizeParameter device(String community, int version) {
        SnmpPara p = new SnmpPara();
        p.setVersion(version);
        p.setPort(port);
        p.setRetries(0);
        // No retries and a timeout of 1 keep the unanswered case to a single short wait.
        p.setTimeout(1);
        p.setReadComm("enc:" + community);
        SnmpSynchronizeParameter s = new SnmpSynchronizeParameter();
        s.setDeviceIp("127.0.0.1");
        s.setSnmpPara(p);
        return s;
    }

    @Test
    public void valuesAreReadFromTheDeviceWithItsStoredCommunity() {
        SnmpSynchronizeParameter dev = device("public", 1);
        List<String> values = SnmpSynchronizeUtil.getInstance()
            .getMibResponseFromAgent(Arrays.asList(SYS_NAME, SYS_OBJECT_ID), dev);
        // Values come back in the order the OIDs were asked, not the order the constants are
        // declared.
        assertEquals(Arrays.asList("fw01", "1.3.6.1.4.1.9999.1.7"), values);
        // the timeout is given in seconds and left as it was
        assertEquals(1, dev.getSnmpPara().getTimeout());
        // The same agent answers both version values, 1 above and 0 here.
        assertTrue(SnmpSynchronizeUtil.getInstance().isSnmpReachable("127.0.0.1", device("public", 0).getSnmpPara()));
    }

    @Test
    public void wrongCommunityMeansUnreachableAndProtocolNamesMapToTheirIds() {
        // The wrong community gets no response, which counts as unreachable.
        assertFalse(SnmpSynchronizeUtil.getInstance().isSnmpReachable("127.0.0.1", device("private", 1).getSnmpPara()));

        SnmpSynchronizeUtil u = SnmpSynchronizeUtil.getInstance();
        SnmpPara p = new SnmpPara();
        p.setAuthProtocol("HMACMD5");
        assertEquals(AuthMD5.ID, u.getSnmpAuthProtocolOID(p));
        p.setAuthProtocol("HMACSHA");
        assertEquals(AuthSHA.ID, u.getSnmpAuthProtocolOID(p));
        p.setAuthProtocol("NONE");
        assertNull(u.getSnmpAuthProtocolOID(p));
        p.setEncryptProtocol("DES");
        assertEquals(PrivDES.ID, u.getSnmpPrivateProtocolOID(p));
        p.setEncryptProtocol("AES128");
        assertEquals(PrivAES128.ID, u.getSnmpPrivateProtocolOID(p));
        // A bare "AES" maps to the 256-bit AES id, while AES128 has its own name.
        p.setEncryptProtocol("AES");
        assertEquals(PrivAES256.ID, u.getSnmpPrivateProtocolOID(p));
        p.setEncryptProtocol("3DES");
        // Names with no mapping, such as 3DES here and NONE above, give null.
        assertNull(u.getSnmpPrivateProtocolOID(p));
    }
}
