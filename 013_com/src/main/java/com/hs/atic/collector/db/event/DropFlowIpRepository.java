/*
 * Builds table names and value strings for IP-level discard-flow events. It reuses
 * BasicFlowRepository for the leading flow fields and adds drop-specific fields only for non-max
 * events. Max events go to the max table with just the basic fields; all others go to
 * ATIC_IP_DROP.
 */
package com.hs.atic.collector.db.event;

import com.hs.atic.collector.entity.event.DiscardFlowEvent;
import com.hs.atic.collector.entity.event.FlowEvent;

public class DropFlowIpRepository extends EventFileRepository<DiscardFlowEvent> {
    private static final String PREFIX = "ATIC_IP_DROP";
    private static final String DROP_MAX_TABLE_NAME = "ATIC_IP_DROP_MAX";
    /**
     * The delegate is handed the discard event directly, so DiscardFlowEvent must be usable as a
     * FlowEvent.
     */
    private EventFileRepository<FlowEvent> flowReposity = new BasicFlowRepository();

    @Override
    protected String getDbString(DiscardFlowEvent event) {
        StringBuffer buffer = new StringBuffer();
        String basicString = flowReposity.getDbString(event);
        buffer.append(basicString);
        // Non-max events gain 16 fields: four fragment rates, four SYN, SYN-ACK, ACK and FIN/RST
        // packet rates, six rebound rates, and the SYN and SYN-ACK rebound rates.
        if (!event.isIsMaxEvent()) {
            buffer.append( ";" );
            buffer.append( event.getTcpFragPps() );
            buffer.append( ";" );
            buffer.append( event.getTcpFragKbps() );
            buffer.append( ";" );
            buffer.append( event.getUdpFragPps() );
            buffer.append( ";" );
            buffer.append( event.getUdpFragKbps() );
            buffer.append( ";" );
            buffer.append( event.getSynPps() );
            buffer.append( ";" );
            buffer.append( event.getSynAckPps() );
            buffer.append( ";" );
            buffer.append( event.getAckPps() );
            buffer.append( ";" );
            buffer.append( event.getFinRstPps() );
            buffer.append( ";" );
            buffer.append( event.getAllReboundPps() );
            buffer.append( ";" );
            buffer.append( event.getAllReboundKbps() );
            buffer.append( ";" );
            buffer.append( event.getTcpReboundPps() );
            buffer.append( ";" );
            buffer.append( event.getTcpReboundKbps() );
            buffer.append( ";" );
            buffer.append( event.getUdpReboundPps() );
            buffer.append( ";" );
            buffer.append( event.getUdpReboundKbps() );
            buffer.append( ";" );
            buffer.append( event.getSynReboundPps() );
            buffer.append( ";" );
            buffer.append( event.getSynAckReboundPps() );
        }
        return buffer.toString();
    }

    @Override
    protected String getTableName(DiscardFlowEvent event) {
        if (event.isIsMaxEvent()) {
            return DROP_MAX_TABLE_NAME;
        } else {
            // PREFIX serves as the complete table name for non-max events.
            return PREFIX;
        }
    }
}
