/*
 * Unit tests of IpTransformer's static helpers: IPv4 conversions between text, long and bytes,
 * IPv6 expansion to full form, compression and comparison, and the address format checks. Logging
 * is configured once per class as in the other module tests.
 */
package com.huawei.secsyslog;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.hs.lego.core.log.LogUtil;
import com.hs.lego.core.log.ZipRollingFileAppender;

import java.io.File;
import java.net.InetAddress;
import java.nio.file.Files;
import java.util.Properties;

import org.apache.log4j.PropertyConfigurator;
import org.junit.BeforeClass;
import org.junit.Test;

/** Address conversions and checks used for syslog sources and white lists. */
public class IpTransformerTest {

    @BeforeClass
    public static void moduleLogs() throws Exception {
        // The appender is configured only when no default appender exists yet; its file goes to a
        // new temporary directory.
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

    @Test
    public void ipv4TextLongAndBytesConvertBothWays() throws Exception {
        assertEquals(3232235786L, IpTransformer.string2LongFormat("192.168.1.10"));
        assertEquals("192.168.1.10", IpTransformer.long2StringFormat(3232235786L));
        assertEquals(4294967295L, IpTransformer.address2LongFormat(InetAddress.getByName("255.255.255.255")));
        // 167823361 = 10·16777216 + 200·256 + 1, which is printed back as 10.0.200.1.
        assertEquals("10.0.200.1", IpTransformer.byte2String(IpTransformer.long2Bytes(167823361L)));
        // string2Bytes returns 16 bytes even for IPv4, with the four octets first and the rest
        // zero; 200 is stored as the signed byte (byte) 200.
        byte[] v4 = new byte[16];
        v4[0] = 10;
        v4[3] = (byte) 200;
        assertArrayEquals(v4, IpTransformer.string2Bytes("10.0.0.200"));
        // not IPv4: the unknown value 0
        assertEquals(0L, IpTransformer.string2LongFormat("2001:db8::1"));
    }

    @Test
    public void ipv6IsExpandedCompressedAndComparedInFullForm() {
        // Each group is padded to four lowercase hex digits and "::" is filled with zero groups up
        // to eight; IPv4 text comes back unchanged.
        assertEquals("0001:0000:0000:0000:0000:0000:0000:00ab", IpTransformer.formatIpAddress("1::AB"));
        assertEquals("0000:0000:0000:0000:0000:0000:0000:0001", IpTransformer.formatIpAddress("::1"));
        assertEquals("1.2.3.4", IpTransformer.formatIpAddress("1.2.3.4"));
        // Compared in full form, case, leading zeros and "::" make no difference.
        assertTrue(IpTransformer.ipEquals("2001:db8::1", "2001:0DB8:0:0:0:0:0:0001"));
        assertFalse(IpTransformer.ipEquals("2001:db8::1", "2001:db8::2"));

        // only the longest run of zero groups is compressed, wherever it stands
        assertEquals("1:0:0:2::3", IpTransformer.compressIPv6("1:0:0:2:0:0:0:3"));
        // A zero run at the start gives a leading "::", one at the end a trailing "::", the
        // leading zeros of groups are dropped, and all zeros give "::" alone.
        assertEquals("::1", IpTransformer.compressIPv6("0:0:0:0:0:0:0:1"));
        assertEquals("1:2::", IpTransformer.compressIPv6("0001:0002:0:0:0:0:0:0"));
        assertEquals("::", IpTransformer.compressIPv6("0:0:0:0:0:0:0:0"));

        byte[] v6 = IpTransformer.string2Bytes("2001:db8::1");
        // "2001" splits into bytes 0x20 and 0x01, and "db8" is padded to "0db8", so byte 3 is
        // 0xb8; that exceeds the byte range and is compared as (byte) 0xb8.
        assertEquals(0x20, v6[0]);
        assertEquals(0x01, v6[1]);
        assertEquals((byte) 0xb8, v6[3]);
        assertEquals(1, v6[15]);
    }

    @Test
    public void addressChecksAcceptOnlyWellFormedAddresses() {
        // Octets with leading zeros pass, while an octet over 255, three octets or null fail.
        assertTrue(IpTransformer.isIpV4("255.255.255.255"));
        assertTrue(IpTransformer.isIpV4("010.001.0.9"));
        assertFalse(IpTransformer.isIpV4("256.1.1.1"));
        assertFalse(IpTransformer.isIpV4("1.2.3"));
        assertFalse(IpTransformer.isIpV4(null));

        // "::" may appear only once and only where groups are missing: eight groups plus "::",
        // seven groups without it, or a five-digit group all fail.
        assertTrue(IpTransformer.isIpv6("1:2:3:4:5:6:7:8"));
        assertTrue(IpTransformer.isIpv6("fe80::1"));
        assertFalse(IpTransformer.isIpv6("1::2::3"));
        assertFalse(IpTransformer.isIpv6("1:2:3:4::5:6:7:8"));
        assertFalse(IpTransformer.isIpv6("1:2:3:4:5:6:7"));
        assertFalse(IpTransformer.isIpv6("12345::1"));

        // "::" gives true and a host name gives false.
        assertTrue(IpTransformer.checkIpInvaild("::"));
        assertFalse(IpTransformer.checkIpInvaild("host.example"));
    }
}
