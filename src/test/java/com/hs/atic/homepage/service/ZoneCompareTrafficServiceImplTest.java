/*
 * Tests how ZoneCompareTrafficServiceImpl reads traffic rows that cache() puts into the
 * ZoneCompareData4CompareFlow singleton, one list per key. A device IP of "-1" (type 0) or "-2"
 * (type 1) asks for the sum over every cached device of that type, direction and zone, one row per
 * log time; a zone IP narrows the sum to that address. Any other device IP looks up that key's own
 * list. Because the singleton lives for the whole run, emptyCache clears it after each test, and
 * query sorts results by log time so positions can be asserted.
 */
package com.hs.atic.homepage.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.hs.atic.homepage.util.ZoneCompareData4CompareFlow;
import com.hs.atic.sdk.homepage.model.ZoneCompareMemoryDataKey;
import com.hs.atic.sdk.homepage.model.ZoneCompareTrafficObj;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import org.apache.log4j.PropertyConfigurator;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

/** Home page zone comparison: one device's traffic, or the sum over all devices of a type per time slot. */
public class ZoneCompareTrafficServiceImplTest {

    @BeforeClass
    public static void logs() {
        // configured once a run: a second configuration would close the appenders the modules copy
        if (!org.apache.log4j.LogManager.getRootLogger().getAllAppenders().hasMoreElements()) {
            System.setProperty("web.log.dir", "target/log-test");
            PropertyConfigurator.configure("001_com/config/log4j.properties");
        }
    }

    @After
    public void emptyCache() {
        // The cache is process-wide; without this, one test's rows would join another test's sums.
        ZoneCompareData4CompareFlow.getInstance().getAllZoneCompareDataMap().clear();
    }

    /**
     * Zone id is fixed at 3 to match row(), so keys differ only by device IP, type, zone IP and
     * direction; an empty zone IP means the whole zone.
     */
    private static ZoneCompareMemoryDataKey key(String deviceIp, int deviceType, String zoneIp, int direction) {
        ZoneCompareMemoryDataKey key = new ZoneCompareMemoryDataKey();
        key.setDeviceIp(deviceIp);
        key.setDeviceType(deviceType);
        key.setZoneId(3L);
        key.setZoneIp(zoneIp);
        key.setDirection(direction);
        return key;
    }

    private static ZoneCompareTrafficObj row(int deviceType, String zoneIp, long logTime, long inKbps, long tcpInPps) {
        ZoneCompareTrafficObj row = new ZoneCompareTrafficObj();
        row.setDeviceType(deviceType);
        row.setZoneId(3L);
        row.setZoneIp(zoneIp);
        row.setLogTime(logTime);
        row.setInKbps(inKbps);
        row.setTcpInFlowPps(tcpInPps);
        return row;
    }

    private static void cache(ZoneCompareMemoryDataKey key, ZoneCompareTrafficObj... rows) {
        // Copies into a new ArrayList so the cache gets a resizable list rather than the
        // fixed-size view Arrays.asList returns.
        ZoneCompareData4CompareFlow.getInstance().addDataList(new ArrayList<ZoneCompareTrafficObj>(Arrays.asList(rows)), key);
    }

    private static List<ZoneCompareTrafficObj> query(ZoneCompareMemoryDataKey key) {
        List<ZoneCompareTrafficObj> rows = new ZoneCompareTrafficServiceImpl().getZoneCompareTrafficData(key);
        // Null is passed through unsorted, since a single-device key with nothing cached gives
        // null.
        if (null != rows) {
            // Sorting fixes the order of the summed slots, whatever order the service builds them
            // in.
            rows.sort(Comparator.comparingLong(ZoneCompareTrafficObj::getLogTime));
        }
        return rows;
    }

    @Test
    public void allDevicesOfATypeAreSummedPerTimeSlot() {
        // Devices .1 and .2 are type 0 inbound, .3 is type 1, and the second .2 key is outbound
        // (direction 1), so neither .3 nor that last row belongs in the type 0 inbound sum.
        cache(key("198.51.100.1", 0, "", 0), row(0, "192.0.2.1", 60, 100, 1), row(0, "192.0.2.2", 120, 5, 0));
        cache(key("198.51.100.2", 0, "", 0), row(0, "192.0.2.1", 60, 250, 2));
        cache(key("198.51.100.3", 1, "", 0), row(1, "192.0.2.1", 60, 7000, 9));
        cache(key("198.51.100.2", 0, "", 1), row(0, "192.0.2.1", 60, 8000, 9));

        // "-1": every detecting device (type 0), inbound direction, whole zone
        List<ZoneCompareTrafficObj> zone = query(key("-1", 0, "", 0));
        // At time 60: 100 + 250 = 350 kbps and 1 + 2 = 3 TCP pps; time 120 has only the 5 kbps
        // row, so there are two slots.
        assertEquals(2, zone.size());
        assertEquals(350, zone.get(0).getInKbps());
        assertEquals(3, zone.get(0).getTcpInFlowPps());
        assertEquals(5, zone.get(1).getInKbps());
        // read again: the same sums (the memory's rows are left as they are)
        assertEquals(350, query(key("-1", 0, "", 0)).get(0).getInKbps());

        // with a zone IP only that address's rows count; "-2" takes the cleaning devices (type 1)
        List<ZoneCompareTrafficObj> address = query(key("-1", 0, "192.0.2.2", 0));
        assertEquals(1, address.size());
        assertEquals(5, address.get(0).getInKbps());
        assertEquals(7000, query(key("-2", 1, "", 0)).get(0).getInKbps());
    }

    @Test
    public void oneDeviceIsLookedUpByItsKey() {
        ZoneCompareTrafficObj row = row(0, "192.0.2.1", 60, 100, 1);
        cache(key("198.51.100.1", 0, "", 0), row);
        // A single-device key returns the cached row object itself, not a summed copy.
        assertSame(row, query(key("198.51.100.1", 0, "", 0)).get(0));
        // That device was never cached with direction 1, so the lookup gives null rather than an
        // empty list.
        assertNull(query(key("198.51.100.1", 0, "", 1)));
        // An aggregate key with no matching device gives an empty list, not null.
        assertTrue(query(key("-2", 1, "", 0)).isEmpty());
    }
}
