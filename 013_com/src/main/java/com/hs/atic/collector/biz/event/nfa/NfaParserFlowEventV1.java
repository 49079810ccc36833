/*
 * Parses flow log records (logType 0), each made of a reserved short, a TLV count and a reserved
 * byte followed by the TLVs. The TLVs are mapped by reflection onto a new InFlowEvent through the
 * flow key map. A second event built by merging a one-element list is marked as the max event.
 * Each record sets both events on the suit event.
 */
package com.hs.atic.collector.biz.event.nfa;

import com.hs.atic.collector.entity.event.InFlowEvent;
import com.hs.atic.collector.entity.event.IpSuitEvent;
import com.hs.atic.collector.util.UnsignedDataInputStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NfaParserFlowEventV1 implements NfaEventDataParser{

	@Override
	public void parseData(IpSuitEvent suitEvent, UnsignedDataInputStream stream, int logType, int logNum) 
			throws IOException {
		if(0==logType){
			for (int i = 0; i < logNum; i++) {
				parseFlowData(suitEvent, stream);
			}
		}
	}
	
	private void parseFlowData(IpSuitEvent suitEvent, UnsignedDataInputStream stream)
			throws IOException {
		//保留
		stream.readUnsignedShort();
		//读字段2
		int tlvNum = stream.readUnsignedByte();
		//保留 读字段3
		stream.readUnsignedByte();
		//读payload
		Map<Integer, Object> payloadMap = NfaUtil.getInstance().parsePayloadMap(stream, tlvNum);
		InFlowEvent inFlowEvent = new InFlowEvent(suitEvent.getIdentifier());
		NfaUtil.getInstance().transPayload2Params(inFlowEvent, payloadMap, NfaPayloadConstants.getFlowParamsKeyMap());
		String zoneIp = suitEvent.getIdentifier().getZoneIp();
		if(null==zoneIp || zoneIp.isEmpty() || "0.0.0.0".equals(zoneIp)){
			inFlowEvent.getIdentifier().setZoneType();
		}
		List<InFlowEvent> events = new ArrayList<InFlowEvent>();
		events.add(inFlowEvent);
		// Built from the suit identifier and merged from a list holding only this record's event.
		InFlowEvent maxInFlowEvent = new InFlowEvent(suitEvent.getIdentifier());
		maxInFlowEvent.merge(events);
		maxInFlowEvent.setMaxEvent(true);
		suitEvent.setInFlowEvent(inFlowEvent);
		suitEvent.setMaxInFlowEvent(maxInFlowEvent);
	}
}
