/*
 * Applies the same scheme at zone level. BasicFlowRepository supplies the base fields. Non-max
 * events add six rebound rates (total, TCP and UDP, each as packets and kbps) and go to
 * ATIC_ZONE_DROP; max events keep only the base fields and go to ATIC_ZONE_DROP_MAX.
 */
package com.hs.atic.collector.db.event;

import com.hs.atic.collector.entity.event.DiscardFlowEvent;
import com.hs.atic.collector.entity.event.FlowEvent;

public class DropFlowZoneRepository extends EventFileRepository<DiscardFlowEvent> {
    private static final String PREFIX = "ATIC_ZONE_DROP";
    private static final String ZONE_DROP_MAX_TABLE_NAME = "ATIC_ZONE_DROP_MAX";

    /**
     * Its protected getDbString can be called from here because this class is in the same package.
     */
    private EventFileRepository<FlowEvent> repository = new BasicFlowRepository();

    @Override
    protected String getDbString(DiscardFlowEvent o) {
        StringBuffer buffer = new StringBuffer();
        buffer.append(repository.getDbString(o));
        if (!o.isIsMaxEvent()) {
            buffer.append( ";" );
            buffer.append( o.getAllReboundPps() );
            buffer.append( ";" );
            buffer.append( o.getAllReboundKbps() );
            buffer.append( ";" );
            buffer.append( o.getTcpReboundPps() );
            buffer.append( ";" );
            buffer.append( o.getTcpReboundKbps() );
            buffer.append( ";" );
            buffer.append( o.getUdpReboundPps() );
            buffer.append( ";" );
            buffer.append( o.getUdpReboundKbps() );
        }
        return buffer.toString();
    }

    @Override
    protected String getTableName(DiscardFlowEvent event) {
        if (event.isIsMaxEvent()) {
            return ZONE_DROP_MAX_TABLE_NAME;
        } else {
            return PREFIX;
        }
    }
}
