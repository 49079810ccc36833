/*
 * Parses anomaly log records (logType 1) into OriginalExceptionEvent objects. Each record starts
 * with attack-type, status, TLV-count and reserved bytes. Its TLVs then go through
 * NfaUtil.parsePayloadMap and are copied by reflection onto the event's realValue, normalValue,
 * realValue1 and normalValue1 fields using the anomaly key map. The attack type can be replaced by
 * a filter id, and the rate pair that meets its threshold is moved into the primary fields.
 * Records in which no pair qualifies are dropped unless their status is 2.
 */
package com.hs.atic.collector.biz.event.nfa;

import com.hs.atic.collector.entity.event.AttackType;
import com.hs.atic.collector.entity.event.AttackTypeFactory;
import com.hs.atic.collector.entity.event.IpSuitEvent;
import com.hs.atic.collector.entity.event.OriginalExceptionEvent;
import com.hs.atic.collector.util.AttackEventUtil;
import com.hs.atic.collector.util.LogManager;
import com.hs.atic.collector.util.UnsignedDataInputStream;

import java.io.IOException;
import java.util.Map;

import org.apache.log4j.Logger;

public class NfaParserExceptionEventV1 implements NfaEventDataParser{
	private static final Logger LOGGER = LogManager.getInstance()
			.getReceiveLog();

	/**
	 * Turns CR and LF into underscores so the event text is logged on one line; null becomes an
	 * empty string.
	 */
	private String getcleanedMessage(String message){
		if(message == null){
			return "";
		}
		message = message.replace('\n', '_').replace('\r', '_');;
		return message;
	}
	
	@Override
	public void parseData(IpSuitEvent suitEvent, UnsignedDataInputStream stream, int logType, int logNum) 
			throws IOException {
		if(1==logType){ 
			for (int i = 0; i < logNum; i++) {
				OriginalExceptionEvent event = new OriginalExceptionEvent(suitEvent.getIdentifier());
				// 读字段1 攻击类型 attack type
				int iAtckType = stream.readUnsignedByte();
				// 读字段2 攻击状态 attack status
				int attackStatus = stream.readUnsignedByte();
				// 读字段3 k-v
				int tlvNum = stream.readUnsignedByte();
				// 读字段4 reserve
				stream.readUnsignedByte();
				// Must follow the four header reads, because the TLVs begin right after them.
				Map<Integer, Object> payloadMap = NfaUtil.getInstance().parsePayloadMap(stream, tlvNum);
				// Per the key map, realValue/normalValue get current and threshold kbps (types 4
				// and 2), and realValue1/normalValue1 get current and threshold pps (types 3 and
				// 1).
				NfaUtil.getInstance().transPayload2Params(event, payloadMap, NfaPayloadConstants.getAbnomalParamsKeyMap());
				//Filter Policy 攻击事件处理
				if(62 == iAtckType){
					LOGGER.debug("get a filter attack log");
					Long filterId = (Long)payloadMap.get(NfaPayloadConstants.TYPE_ABN_FILTER_ID);
					if(null != filterId){
						iAtckType = filterId.intValue();
						iAtckType += 2000;
						LOGGER.debug("filter id="+filterId);
					}
				}
				AttackType attackType = AttackTypeFactory.getInstance()
						.getAttackType(iAtckType, 0, 0);
				event.setAttackType(attackType);
				AttackEventUtil.setExceptionEventType(event, attackStatus);
				
				//pps 和 kbps数据处理
				if(event.getRealValue() > 0 && event.getNormalValue() > 0 && 
						event.getRealValue() >= event.getNormalValue()){
					
					// Primary kbps pair met its threshold (e.g. 150 against 100), so the primary
					// slot is flagged 1 and the secondary slot 0.
					event.setPpsOrKbps(1);
					event.setPpsOrKbps1(0);
				}else if(event.getRealValue1() > 0 && event.getNormalValue1() > 0 && 
						event.getRealValue1() >= event.getNormalValue1()){
					
					// Swaps the pairs so the pps pair becomes primary, e.g. kbps 50/100 with pps
					// 900/500 gives realValue 900, normalValue 500, flag 0, and realValue1 50,
					// normalValue1 100, flag 1.
					long kbpsLimit = event.getNormalValue();
					long kbpsCurr = event.getRealValue();
							
					event.setNormalValue(event.getNormalValue1());
					event.setRealValue(event.getRealValue1());
					event.setPpsOrKbps(0);
					
					event.setNormalValue1(kbpsLimit);
					event.setRealValue1(kbpsCurr);
					event.setPpsOrKbps1(1);
					
				}else if(attackStatus==2){
					event.setPpsOrKbps(1);
					event.setPpsOrKbps1(0);
				}else{
					LOGGER.error("Drop a excetion log of current and realValue error: "+getcleanedMessage(event.toString()));
					// The record's bytes are already consumed, so skipping it leaves the next
					// record aligned.
					continue;
				}
				
				event.setAlertStartTime(event.getLogTime());
				event.setAlertEndTime(event.getLogTime());
				suitEvent.addOriginalExceptionEvent(event);
			}
		}
	}
}
