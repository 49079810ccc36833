/*
 * Checks that IpAttackRepository.queryObject turns each of two result rows into one IpAttackEvent
 * with that row's DEVICE_TYPE, and that isEverAttacked is true only for type 0. getConnection is
 * overridden to return a proxy chain: the Connection's prepareStatement gives a PreparedStatement,
 * and its executeQuery gives a ResultSet that walks DEVICE_TYPES. The row cursor is an int array
 * so that the lambda can change it.
 */
package com.hs.atic.collector.db.event;

import static org.junit.Assert.assertEquals;

import com.hs.atic.collector.db.condition.AllCondition;
import com.hs.atic.collector.entity.event.IpAttackEvent;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.List;

import org.junit.Test;

/** What the IP attack log gives back of its stored rows. */
public class IpAttackRepositoryTest {

    /** Stand-in rows of ATIC_IP_ATTACK_LOG: one of a cleaning device (type 0), one of a detecting device (type 1). */
    private static final long[] DEVICE_TYPES = {0, 1};

    private static <T> T standIn(Class<T> type, InvocationHandler handler) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, handler));
    }

    @Test
    public void eachStoredAttackIsReadBackOnceWithItsOwnDeviceType() {
        IpAttackRepository repository = new IpAttackRepository() {
            @Override
            protected Connection getConnection() {
                // The cursor starts at -1, so the first next() moves to row 0; next() is true for
                // rows 0 and 1 and false at 2.
                int[] row = {-1};
                ResultSet rows = standIn(ResultSet.class, (p, m, a) -> {
                    switch (m.getName()) {
                        case "next":
                            return ++row[0] < DEVICE_TYPES.length;
                        case "getInt":
                            // Only the DEVICE_TYPE column gives the row's own type; every other
                            // int column reads 1.
                            return "DEVICE_TYPE".equals(a[0]) ? (int) DEVICE_TYPES[row[0]] : 1;
                        case "getLong":
                            return 1L;
                        case "getString":
                            return "  "; // no types and no attackers, as the repository writes them
                        default:
                            // Any other ResultSet method returns null, which would throw
                            // NullPointerException for a primitive return type.
                            return null;
                    }
                });
                PreparedStatement query = standIn(PreparedStatement.class,
                    (p, m, a) -> "executeQuery".equals(m.getName()) ? rows : null);
                // Every SQL string gets the same statement, so the test does not depend on the
                // query text.
                return standIn(Connection.class, (p, m, a) -> "prepareStatement".equals(m.getName()) ? query : null);
            }
        };
        List<IpAttackEvent> events = repository.queryObject(new AllCondition());
        // The events' text is the failure message, so a wrong count shows what was read.
        assertEquals(events.toString(), 2, events.size());
        for (int i = 0; i < DEVICE_TYPES.length; i++) {
            assertEquals(DEVICE_TYPES[i], events.get(i).getDeviceType());
            // isEverAttacked is expected true only for the row of type 0.
            assertEquals(DEVICE_TYPES[i] == 0, events.get(i).isIsEverAttacked());
        }
    }
}
