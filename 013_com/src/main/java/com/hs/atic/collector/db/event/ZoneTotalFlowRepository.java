/*
 * Maps zone flow-summary events to one of fifteen summary tables and renders each event as
 * semicolon-separated text for the generic event-file repository it extends. getTableName picks
 * the table from the drop, forward, minute-sum, hour and max flags. getEventHeader gives the time
 * and identity fields, and getDbString gives the measured values. The number of values depends on
 * the same flags, so the chosen table and the row text both follow from one event state.
 */
package com.hs.atic.collector.db.event;

import com.hs.atic.collector.entity.event.ZoneTotalFlowEvent;

public class ZoneTotalFlowRepository extends
        EventFileRepository<ZoneTotalFlowEvent> {
    private static final String MIN_ZONE_SUM_TABLE = "ATIC_MIN_ZONE_FLOW_SUM";
    private static final String MIN_ZONE_SUM_DROP_TABLE = "ATIC_MIN_ZONE_FLOW_SUM_DROP";
    private static final String MIN_ZONE_SUM_MAX_TABLE = "ATIC_MIN_ZONE_FLOW_SUM_MAX";
    private static final String MIN_ZONE_SUM_DROP_MAX_TABLE = "ATIC_MIN_ZONE_FLOW_SUM_DROP_MAX";
    
    private static final String ZONE_SUM_TABLE = "ATIC_ZONE_FLOW_SUM";
    private static final String ZONE_SUM_H_TABLE = "ATIC_ZONE_FLOW_SUM_H ";
    private static final String ZONE_SUM_MAX_H_TABLE = "ATIC_ZONE_FLOW_SUM_MAX_H ";
    
    private static final String ZONE_DROP_SUM_TABLE = "ATIC_ZONE_FLOW_SUM_DROP";
    private static final String ZONE_DROP_SUM_H_TABLE = "ATIC_ZONE_FLOW_SUM_DROP_H ";
    private static final String ZONE_DROP_SUM_MAX_H_TABLE = "ATIC_ZONE_FLOW_SUM_DROP_MAX_H ";
    
    private static final String ZONE_SUM_TABLE_MAX = "ATIC_ZONE_FLOW_SUM_MAX";
    
    private static final String ZONE_DROP_SUM_TABLE_MAX = "ATIC_ZONE_FLOW_SUM_DROP_MAX";
    
    private static final String MIN_ZONE_SUM_FOWWARD_MAX_TABLE = "ATIC_MIN_ZONE_FLOW_SUM_FORWARD_MAX";
    
    private static final String ZONE_SUM_FOWWARD_MAX_TABLE =  "ATIC_ZONE_FLOW_SUM_FORWARD_MAX";
    
    private static final String ZONE_SUM_FOWWARD_MAX_H_TABLE =  "ATIC_ZONE_FLOW_SUM_FORWARD_MAX_H";

    /**
     * Drop flow is checked first, so an event flagged as both drop and forward goes to a drop
     * table. Within each branch the minute-sum flag beats the hour flag, and the max flag then
     * picks the _MAX variant. For example, drop, hour and max give ATIC_ZONE_FLOW_SUM_DROP_MAX_H,
     * while drop with no other flag gives ATIC_ZONE_FLOW_SUM_DROP.
     */
    @Override
    protected String getTableName(ZoneTotalFlowEvent o) {
        if (o.isIsDropFlow()) {
            if (o.isIsMinSumEvent()) {
                if (o.isIsMaxEvent()) {
                    return MIN_ZONE_SUM_DROP_MAX_TABLE;
                }
                return MIN_ZONE_SUM_DROP_TABLE;
            }

            if (o.isIsHourEvent()) {
                if (o.isIsMaxEvent()) {
                    return ZONE_DROP_SUM_MAX_H_TABLE;
                }
                return ZONE_DROP_SUM_H_TABLE;
            }

            if (o.isIsMaxEvent()) {
                return ZONE_DROP_SUM_TABLE_MAX;
            }
            return ZONE_DROP_SUM_TABLE;
        }else if (o.isIsForwardFlow()) {

			
			// Forward flow has only max tables, so the max flag is not consulted here: minute-sum
			// is checked first, then hour, then the plain forward max table.
			if (o.isIsMinSumEvent()) {
				return MIN_ZONE_SUM_FOWWARD_MAX_TABLE;

			}

			if (o.isIsHourEvent()) {
				return ZONE_SUM_FOWWARD_MAX_H_TABLE;
			}

			return ZONE_SUM_FOWWARD_MAX_TABLE;
			

		} else {
            // Plain flow, neither drop nor forward, uses the same minute-sum, hour and max
            // precedence as the drop branch.
            if (o.isIsMinSumEvent()) {
                if (o.isIsMaxEvent()) {
                    return MIN_ZONE_SUM_MAX_TABLE;
                }
                return MIN_ZONE_SUM_TABLE;
            }
            
            if (o.isIsHourEvent()) {
                if (o.isIsMaxEvent()) {
                    return ZONE_SUM_MAX_H_TABLE;
                }
                return ZONE_SUM_H_TABLE;
            }
            
            if (o.isIsMaxEvent()) {
                return ZONE_SUM_TABLE_MAX;
            }
            
            return ZONE_SUM_TABLE;
        }
    }

    /**
     * Builds the five leading fields: log time converted from milliseconds to whole seconds,
     * device IP, direction, device type and zone ID. Each is followed by a semicolon, so the
     * header ends with a separator and any text appended after it starts a new field.
     */
    @Override
    protected String getEventHeader(ZoneTotalFlowEvent event) {
        StringBuffer buffer = new StringBuffer();
        // log time (seconds), device ip, direction, device type, zone id

        buffer.append(event.getLogTime() / 1000);
        buffer.append(";");
        buffer.append(event.getDeviceIp());
        buffer.append(";");
        buffer.append(event.getDirection());
        buffer.append(";");
        buffer.append(event.getDeviceType());
        buffer.append(";");
        buffer.append(event.getZoneId());
        buffer.append(";");
        return buffer.toString();
    }

    /**
     * Fields are appended in a fixed order with a semicolon between them but none after the last
     * one. Ten protocol pairs of pps and kbps plus SIP invite qps give 21 values, the session
     * block adds 8, and then come four fragment values and four TCP flag rates. That makes 37
     * values for ordinary events, 29 for forward flow, and 45 for drop events that are not max
     * events.
     */
    @Override
    protected String getDbString(ZoneTotalFlowEvent event) {
        StringBuffer buffer = new StringBuffer();
        // total pps
        buffer.append(event.getAllPps());
        buffer.append(";");
        // total flow
        buffer.append(event.getAllKbps());
        buffer.append(";");

        // tcp pps
        buffer.append(event.getTcpPps());
        buffer.append(";");
        // tcp flow
        buffer.append(event.getTcpKbps());
        buffer.append(";");

        // udp pps
        buffer.append(event.getUdpPps());
        buffer.append(";");
        // udp flow
        buffer.append(event.getUdpKbps());
        buffer.append(";");

        // icmp pps
        buffer.append(event.getIcmpPps());
        buffer.append(";");
        // icmp flow
        buffer.append(event.getIcmpKbps());
        buffer.append(";");

        // other pps
        buffer.append(event.getOtherPps());
        buffer.append(";");
        // other flow
        buffer.append(event.getOtherKbps());
        buffer.append(";");

        // http pps
        buffer.append(event.getHttpPps());
        buffer.append(";");
        // http flow
        buffer.append(event.getHttpKbps());
        buffer.append(";");

        // https pps
        buffer.append(event.getHttpsPps());
        buffer.append(";");
        // https flow
        buffer.append(event.getHttpsKbps());
        buffer.append(";");

        // dns request pps
        buffer.append(event.getDnsRequestPps());
        buffer.append(";");
        // dns request flow
        buffer.append(event.getDnsRequestKbps());
        buffer.append(";");

        // dns reply pps
        buffer.append(event.getDnsReplyPps());
        buffer.append(";");
        // dns reply flow
        buffer.append(event.getDnsReplyKbps());
        buffer.append(";");

        // sip invite pps
        buffer.append(event.getSipInvitePps());
        buffer.append(";");
        // sip invite flow
        buffer.append(event.getSipInviteKbps());
        buffer.append(";");

        // sip invite qps
        buffer.append(event.getSipInviteQps());
        buffer.append(";");
        
        // Forward flow carries no session counts, so the eight increase and concurrent session
        // values are left out and every following field moves eight places earlier.
        if(!event.isIsForwardFlow()){
            // tcp increase session
            buffer.append(event.getTcpIncreaseCon());
            buffer.append(";");
            
            // udp increase session
            buffer.append(event.getUdpIncreaseCon());
            buffer.append(";");

            // icmp increase session
            buffer.append(event.getIcmpIncreaseCon());
            buffer.append(";");
            
            // other increase session
            buffer.append(event.getOtherIncreaseCon());
            buffer.append(";");
            
            // tcp concur session
            buffer.append(event.getTcpConcurCon());
            buffer.append(";");
            
            // udp concur session
            buffer.append(event.getUdpConcurCon());
            buffer.append(";");
            
            // icmp concur session
            buffer.append(event.getIcmpConcurCon());
            buffer.append(";");
            
            // other concur session
            buffer.append(event.getOtherConcurCon());
            buffer.append(";");
        }
        

        // tcp frag packet
        buffer.append(event.getTcpFragPps());
        buffer.append(";");
        // tcp frag packet flow
        buffer.append(event.getTcpFragKbps());
        buffer.append(";");
        // udp frag packet
        buffer.append(event.getUdpFragPps());
        buffer.append(";");
        // udp frag packet flow
        buffer.append(event.getUdpFragKbps());
        buffer.append(";");

        buffer.append(event.getSynPps());
        buffer.append(";");

        buffer.append(event.getSynAckPps());
        buffer.append(";");

        buffer.append(event.getAckPps());
        buffer.append(";");

        // For most events the FIN/RST rate is the last field, so it gets no trailing separator.
        buffer.append(event.getFinRstPps());
        
        // The rebound block exists only for drop events that are neither forward nor max events;
        // every other combination returns here.
        if (event.isIsForwardFlow() ||event.isIsMaxEvent()  || (!event.isIsDropFlow())) {
			return buffer.toString();
		}

        // rebound values, only for non-max drop flow
        // total pps
        buffer.append(";");
        // Each rebound value is preceded, not followed, by a separator, because the value before
        // it was written without one.
        buffer.append(event.getAllReboundPps());

        // total flow
        buffer.append(";");
        buffer.append(event.getAllReboundKbps());

        // tcp pps
        buffer.append(";");
        buffer.append(event.getTcpReboundPps());
        // tcp flow
        buffer.append(";");
        buffer.append(event.getTcpReboundKbps());

        // udp pps
        buffer.append(";");
        buffer.append(event.getUdpReboundPps());
        // udp flow
        buffer.append(";");
        buffer.append(event.getUdpReboundKbps());

        buffer.append(";");
        buffer.append(event.getSynReboundPps());

        buffer.append(";");
        buffer.append(event.getSynAckReboundPps());

        return buffer.toString();
    }
}
