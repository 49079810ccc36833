/*
 * Checks IPv4 and IPv6 address arithmetic: subnet ranges from an address and prefix, range
 * membership, next and previous addresses, numeric ordering, IPv6 compression and mask
 * conversions. It also covers subtracting one range from another and refusing malformed input.
 * Ranges are two-element start/end arrays built by r.
 */
package com.hs.lego.core.sdk.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.hs.vsm.common.sdk.util.IPUtil4Atic;

import java.util.List;

import org.junit.Test;

/** Address arithmetic that the zones, lists and diversion build on. */
public class IPUtilTest {

    private static String[] r(String start, String end) {
        return new String[] {start, end};
    }

    @Test
    public void subnetsAndRanges() {
        assertArrayEquals(r("10.1.2.0", "10.1.2.255"), IPUtil.getSubnetRange("10.1.2.77", 24));
        assertArrayEquals(r("10.1.0.0", "10.1.15.255"), IPUtil.getSubnetRange("10.1.2.77", 20));
        assertArrayEquals(r("2001:db8::", "2001:db8::ffff:ffff:ffff:ffff"), IPUtil.getSubnetRange("2001:db8::5", 64));
        // Both ends of the range count as inside it.
        assertTrue(IPUtil.isInIpRange(r("10.0.0.1", "10.0.0.9"), "10.0.0.9"));
        assertFalse(IPUtil.isInIpRange(r("10.0.0.1", "10.0.0.9"), "10.0.0.10"));
        // Incrementing carries across octets: .255 wraps to .0 and the next octet grows by one.
        assertEquals("10.0.1.0", IPUtil.ipNext("10.0.0.255"));
        assertEquals("10.0.0.255", IPUtil.ipPrevious("10.0.1.0"));
        assertEquals(-1, IPUtil.compareTo("10.0.0.9", "10.0.0.10"));
        assertEquals("2001:db8::1", IPUtil.compressIPv6("2001:0db8:0000:0000:0000:0000:0000:0001"));
        assertTrue(IPUtil4Atic.ipEquals("2001:db8::1", "2001:0db8:0:0:0:0:0:1"));
        // mask forms
        assertEquals("255.255.240.0", IPUtil4Atic.mask2ipMask("20"));
        assertEquals("255.255.255.255", IPUtil4Atic.mask2ipMask("32"));
        assertEquals(20, IPUtil4Atic.maskStr2InetMask("255.255.240.0"));
        // Equal start and end make a valid one-address range; a start above the end does not.
        assertTrue(IPUtil4Atic.checkStartEndIpArray(r("10.0.0.1", "10.0.0.1")));
        assertFalse(IPUtil4Atic.checkStartEndIpArray(r("10.0.0.2", "10.0.0.1")));
    }

    private static void assertRanges(List<String[]> ranges, String[]... expected) {
        // Both the count and the order are checked, so the order the pieces come back in matters.
        assertEquals(expected.length, ranges.size());
        for (int i = 0; i < expected.length; i++) {
            assertArrayEquals(expected[i], ranges.get(i));
        }
    }

    @Test
    public void rangeLessAnother() {
        // apart, overlapping at either end, inside, covering, touching
        assertRanges(IPUtil.getIpRangeExceptOther(r("10.0.0.1", "10.0.0.10"), r("10.0.0.20", "10.0.0.30")),
                r("10.0.0.1", "10.0.0.10"));
        assertRanges(IPUtil.getIpRangeExceptOther(r("10.0.0.1", "10.0.0.10"), r("10.0.0.5", "10.0.0.20")),
                r("10.0.0.1", "10.0.0.4"));
        assertRanges(IPUtil.getIpRangeExceptOther(r("10.0.0.5", "10.0.0.10"), r("10.0.0.1", "10.0.0.7")),
                r("10.0.0.8", "10.0.0.10"));
        // Cutting a hole from the middle leaves two pieces, the upper one listed first.
        assertRanges(IPUtil.getIpRangeExceptOther(r("10.0.0.1", "10.0.0.10"), r("10.0.0.3", "10.0.0.5")),
                r("10.0.0.6", "10.0.0.10"), r("10.0.0.1", "10.0.0.2"));
        // A range wholly covered by the other leaves an empty list.
        assertRanges(IPUtil.getIpRangeExceptOther(r("10.0.0.5", "10.0.0.7"), r("10.0.0.1", "10.0.0.10")));
        assertRanges(IPUtil.getIpRangeExceptOther(r("10.0.0.5", "10.0.0.10"), r("10.0.0.1", "10.0.0.5")),
                r("10.0.0.6", "10.0.0.10"));
        assertRanges(IPUtil.getIpRangeExceptOther(r("2001:db8::1", "2001:db8::ff"), r("2001:db8::10", "2001:db8::ff")),
                r("2001:db8::1", "2001:db8::f"));
    }

    @Test
    public void malformedInputIsRefused() {
        // Each pair has a bad first range: start above end, mixed IPv4 and IPv6 ends, and a
        // one-element array.
        String[][][] bad = {
            {r("10.0.0.9", "10.0.0.1"), r("10.0.0.1", "10.0.0.2")},
            {r("10.0.0.1", "2001:db8::1"), r("10.0.0.1", "10.0.0.2")},
            {new String[] {"10.0.0.1"}, r("10.0.0.1", "10.0.0.2")},
        };
        for (String[][] pair : bad) {
            try {
                IPUtil.getIpRangeExceptOther(pair[0], pair[1]);
                // Reaching fail means the input was accepted; the catch below is the expected
                // path.
                fail("accepted " + pair[0].length);
            } catch (IllegalArgumentException expected) {
                // refused
            }
        }
        try {
            // An octet over 255 is refused with the same exception type.
            IPUtil.getSubnetRange("10.0.0.300", 24);
            fail("accepted a bad address");
        } catch (IllegalArgumentException expected) {
            // refused
        }
    }
}
