/*
 * Tests two in-memory queues. The first is the singleton BlackholeDataBuffer, which hands IP
 * states out in arrival order in batches of at most 100 and holds at most 10000. The second is the
 * static DivertRetryDataMangement store, which keeps diversion retries per device address and per
 * action. Both keep their contents between tests, so the blackhole tests drain the buffer before
 * they start.
 */
package com.hs.atic.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.hs.atic.rmi.IpStateData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.apache.log4j.PropertyConfigurator;
import org.junit.BeforeClass;
import org.junit.Test;

/** The queues between the collector's IP states, the blackhole tasks and the diversion retries. */
public class DiversionQueuesTest {

    @BeforeClass
    public static void logs() {
        // configured once a run: a second configuration would close the appenders the modules copy
        if (!org.apache.log4j.LogManager.getRootLogger().getAllAppenders().hasMoreElements()) {
            System.setProperty("web.log.dir", "target/log-test");
            PropertyConfigurator.configure("001_com/config/log4j.properties");
        }
    }

    private static List<IpStateData> states(int count) {
        List<IpStateData> list = new ArrayList<IpStateData>();
        for (int i = 0; i < count; i++) {
            list.add(new IpStateData("192.0.2." + (i % 250), i, "198.51.100.1"));
        }
        return list;
    }

    @Test
    public void blackholeTasksLeaveInArrivalOrderInBatchesOf100() {
        BlackholeDataBuffer buffer = BlackholeDataBuffer.getInstance();
        // Drains whatever an earlier test left in the singleton before counting.
        buffer.getIpStateData();
        List<IpStateData> tasks = states(149);
        // 149 states plus one more make 150: the first batch takes 100, the second 50, with the
        // last one at index 49.
        buffer.addIpStateData(tasks);
        IpStateData last = new IpStateData("192.0.2.1", 999, "198.51.100.1");
        buffer.addIpStateData(last);

        List<IpStateData> first = buffer.getIpStateData();
        assertEquals(100, first.size());
        assertEquals(tasks.subList(0, 100), first);
        List<IpStateData> second = buffer.getIpStateData();
        assertEquals(50, second.size());
        assertSame(last, second.get(49));
        assertTrue(buffer.getIpStateData().isEmpty());
    }

    @Test
    public void blackholeQueueDropsTasksBeyond10000() {
        BlackholeDataBuffer buffer = BlackholeDataBuffer.getInstance();
        buffer.getIpStateData();
        // 10001 states plus one more are offered, but only 10000 ever leave the queue, so the
        // excess is dropped.
        buffer.addIpStateData(states(10001));
        buffer.addIpStateData(new IpStateData("192.0.2.1", 1, "198.51.100.1"));
        int total = 0;
        // Takes batch after batch until an empty list comes back, summing their sizes.
        for (List<IpStateData> batch = buffer.getIpStateData(); !batch.isEmpty(); batch = buffer.getIpStateData()) {
            total += batch.size();
        }
        assertEquals(10000, total);
    }

    @Test
    public void retriesAreKeptPerDeviceWithUndivertApart() {
        // Null means the store is empty; taking everything also empties it, as the last assertion
        // shows.
        assertNull(DivertRetryDataMangement.getRetryDivertData());
        // The second constructor argument is the action: actions 1 and 3 end up together under
        // action 1, while 9 is kept apart.
        DivertData add = new DivertData(null, 1, 0);
        DivertData other = new DivertData(null, 3, 0);
        DivertData undivert = new DivertData(null, 9, 0);
        DivertRetryDataMangement.addRetryDivertData("198.51.100.1", add);
        DivertRetryDataMangement.addRetryDivertData("198.51.100.1", other);
        DivertRetryDataMangement.addRetryDivertData("198.51.100.1", undivert);
        DivertRetryDataMangement.addRetryDivertDataList("198.51.100.2", new ArrayList<DivertData>(Arrays.asList(add)), 1);

        // every action but 9 is retried as action 1
        assertEquals(Arrays.asList(add, other), DivertRetryDataMangement.getRetryDivertDataByDevice("198.51.100.1", 1));
        // Taking a device's retries for an action removes them, so asking again returns null.
        assertNull(DivertRetryDataMangement.getRetryDivertDataByDevice("198.51.100.1", 1));
        // What is left after that removal: action 9 for the first device and action 1 for the
        // second.
        Map<String, Map<Integer, List<DivertData>>> rest = DivertRetryDataMangement.getRetryDivertData();
        assertEquals(Arrays.asList(undivert), rest.get("198.51.100.1").get(9));
        assertEquals(Arrays.asList(add), rest.get("198.51.100.2").get(1));
        // taking all leaves nothing behind
        assertNull(DivertRetryDataMangement.getRetryDivertData());
    }
}
