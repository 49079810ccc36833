/*
 * Checks that summing IP attack events into a copy of a business record does not change the record
 * it was copied from.
 */
package com.hs.atic.collector.entity.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Collections;

import org.junit.Test;

/** A business's attack record sums the attack state of its protected addresses. */
public class BizAttackEventTest {

    private static IpAttackEvent ipEvent(String zoneIp, int state) {
        EventIdentifier id = new EventIdentifier();
        id.setDeviceIp("10.2.2.2");
        id.setZoneId(5);
        id.setZoneIp(zoneIp);
        IpAttackEvent e = new IpAttackEvent(id);
        e.setCurrentState(state);
        return e;
    }

    @Test
    public void summingACopyLeavesTheRecordItWasCopiedFrom() {
        BizAttackEvent biz = new BizAttackEvent(new EventIdentifier());
        biz.sumElement(Collections.singletonList(ipEvent("10.1.1.1", AbnormalEvent.ATTACK)));

        BizAttackEvent copy = biz.getCopyEvent();
        copy.sumElement(Collections.singletonList(ipEvent("10.1.1.1", AbnormalEvent.NORMAL)));
        copy.sumElement(Collections.singletonList(ipEvent("10.1.1.2", AbnormalEvent.ALERT)));

        assertEquals(0, copy.getAttackingZoneIps().size());
        assertTrue(biz.getAttackingZoneIps().contains("10.1.1.1"));
        assertEquals(0, biz.getAlertZoneIps().size());
        assertEquals(1, biz.getAttackedZoneIps().size());
    }
}
