/*
 * Writes one business attack and one zone attack for each of two device types into a zone kept for
 * these tests, through BizAttackRepository and ZoneAttackRepository. It then queries each
 * repository by that zone and checks what comes back. The zone's rows are first deleted with plain
 * JDBC, so earlier runs cannot change the count of two per repository.
 */
package com.hs.atic.collector.init;

import static org.junit.Assert.assertEquals;

import com.hs.atic.collector.db.DBConnPool;
import com.hs.atic.collector.db.condition.ConditionClause;
import com.hs.atic.collector.db.condition.ConditionSeparatorFactory;
import com.hs.atic.collector.db.condition.ZoneAttackField;
import com.hs.atic.collector.db.event.BizAttackRepository;
import com.hs.atic.collector.db.event.ZoneAttackRepository;
import com.hs.atic.collector.entity.event.AbnormalEvent;
import com.hs.atic.collector.entity.event.BizAttackEvent;
import com.hs.atic.collector.entity.event.EventIdentifier;
import com.hs.atic.collector.entity.event.ZoneAttackEvent;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * The collector's attack log repositories (conf/RepositoryMapping.properties) on the database of
 * setup.sh: what they read back of the rows that they wrote.
 */
public class CollectorRepositoryTest {

    /** A zone of these tests alone. */
    private static final long ZONE = 9042;

    /**
     * The business and zone attacks of a cleaning device and of a detecting device, written by their
     * repositories, are each read back once, as attacked only when the cleaning device's.
     */
    @Test
    public void attackLogsAreReadBackOnceEachAndAttackedOnlyOfTheCleaningDevice() throws Exception {
        // Both tables are emptied for ZONE before writing; without this a rerun would read four or
        // more rows and fail the size check.
        sql("DELETE FROM ATIC_BIZ_ATTACK_LOG WHERE ZONE_ID = ?", ZONE);
        sql("DELETE FROM ATIC_ZONE_ATTACK_LOG WHERE ZONE_ID = ?", ZONE);
        List<BizAttackEvent> bizAttacks = new ArrayList<BizAttackEvent>();
        List<ZoneAttackEvent> zoneAttacks = new ArrayList<ZoneAttackEvent>();
        // Device types 0 and 1 give one event of each kind per device, so each list ends up
        // holding two events.
        for (int deviceType = 0; deviceType <= 1; deviceType++) {
            bizAttacks.add(attack(new BizAttackEvent(identifier(deviceType))));
            zoneAttacks.add(attack(new ZoneAttackEvent(identifier(deviceType))));
        }
        BizAttackRepository bizRepository = new BizAttackRepository();
        bizRepository.createObjects(bizAttacks);
        ZoneAttackRepository zoneRepository = new ZoneAttackRepository();
        zoneRepository.createObjects(zoneAttacks);

        // The same zoneId equality clause is given to both repositories; each result must hold
        // exactly the two rows just written.
        checkReadBack(bizRepository.queryObject(ofZone()));
        checkReadBack(zoneRepository.queryObject(ofZone()));
    }

    private static void checkReadBack(List<? extends AbnormalEvent> events) {
        // The list's own text is the failure message, so a wrong count shows which rows came back.
        assertEquals(events.toString(), 2, events.size());
        for (AbnormalEvent event : events) {
            // For each row the attacked flag must equal the cleaning-device flag: true for the
            // cleaning device's row, false for the other one.
            assertEquals(event.isFromCleanDevice(), event.isIsEverAttacked());
        }
    }

    private static EventIdentifier identifier(int deviceType) {
        EventIdentifier identifier = new EventIdentifier();
        identifier.setDeviceIp("127.0.0.1");
        identifier.setDirection(1);
        identifier.setDeviceType(deviceType);
        identifier.setZoneId(ZONE);
        identifier.setBizId(7);
        return identifier;
    }

    /** An attack of a minute, as the attack sums write it. */
    private static <T extends AbnormalEvent> T attack(T event) {
        // End minus start is 60000 ms, which is the one minute of the attack.
        event.setAlertStartTime(1700000000000L);
        event.setAlertEndTime(1700000060000L);
        event.setAttackCount(1);
        return event;
    }

    private static ConditionClause ofZone() {
        ConditionClause clause = new ConditionClause();
        clause.setField(new ZoneAttackField("zoneId"));
        clause.setSeparator(ConditionSeparatorFactory.getInstance().equal());
        // ZONE is bound as the single value that zoneId is compared with.
        clause.addValueList(ZONE);
        return clause;
    }

    private static void sql(String statement, Object... params) throws Exception {
        // Try-with-resources closes the statement and then the connection, even when execute
        // throws.
        try (Connection con = DBConnPool.getConnection(); PreparedStatement st = con.prepareStatement(statement)) {
            for (int i = 0; i < params.length; i++) {
                // JDBC parameters are numbered from 1, so params[0] fills the first question mark.
                st.setObject(i + 1, params[i]);
            }
            st.execute();
        }
    }
}
