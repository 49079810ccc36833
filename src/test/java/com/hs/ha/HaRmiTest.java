package com.hs.ha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;

/**
 * The heartbeat pairs that are up decide where the HA service sends its messages: the first pair
 * still up is the message endpoint, and none is left when every pair is down.
 */
public class HaRmiTest {

    /**
     * A singleton shared with every other test in the JVM, so its state is reset after each test.
     */
    private final HaRmi haRmi = HaRmi.getInstance();

    @After
    public void noPairsLeft() {
        haRmi.setHeartUpRmiList(new ArrayList<HaRmi.RmiConfig>());
        // Recomputes the endpoint from the now empty list, so the next test starts without one.
        haRmi.setMessageRmiConfig();
    }

    private void assertEndpoint(String localIp, String remoteIp, int port) {
        HaRmi.RmiConfig message = haRmi.getMessageRmiConfig();
        assertEquals(localIp, message.getLocalIp());
        assertEquals(remoteIp, message.getRemoteIp());
        assertEquals(port, message.getPort());
    }

    @Test
    public void messageEndpointFollowsPairsGoingUpAndDown() {
        // Cleared first, since the singleton may hold pairs from other code run in this JVM.
        haRmi.setHeartUpRmiList(new ArrayList<HaRmi.RmiConfig>());

        haRmi.resetHeartUpRmiList("10.0.0.1", "10.0.0.2", 11089, "up");
        assertEndpoint("10.0.0.1", "10.0.0.2", 11089);

        // a second pair and a repeated "up" leave the first pair as endpoint
        haRmi.resetHeartUpRmiList("10.1.0.1", "10.1.0.2", 11089, "up");
        // The first "down" of this pair removes it (below), so the repeated "up" leaves no second
        // entry that still counts.
        haRmi.resetHeartUpRmiList("10.0.0.1", "10.0.0.2", 11089, "up");
        assertEndpoint("10.0.0.1", "10.0.0.2", 11089);

        // "down" of an unknown pair (other port) changes nothing
        haRmi.resetHeartUpRmiList("10.0.0.1", "10.0.0.2", 11090, "down");
        assertEndpoint("10.0.0.1", "10.0.0.2", 11089);

        // the first pair going down hands over to the next one
        haRmi.resetHeartUpRmiList("10.0.0.1", "10.0.0.2", 11089, "down");
        assertEndpoint("10.1.0.1", "10.1.0.2", 11089);

        haRmi.resetHeartUpRmiList("10.1.0.1", "10.1.0.2", 11089, "down");
        assertNull(haRmi.getMessageRmiConfig());

        // back up again after all were down
        haRmi.resetHeartUpRmiList("10.1.0.1", "10.1.0.2", 11089, "up");
        assertEndpoint("10.1.0.1", "10.1.0.2", 11089);
    }
}
