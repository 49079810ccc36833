/*
 * Reads attack-source records, and only when the log type is attack source; otherwise the stream
 * is untouched. Each record becomes an OriginalExceptionEvent flagged as an attack source with
 * state 1. A record holds a one-byte attack type, a one-byte TLV count and two ignored bytes. Each
 * TLV then has a type byte, an ignored byte and a two-byte length, followed by attacker addresses.
 * The addresses are added to the event, which is finally attached to the suit event.
 */
package com.hs.atic.collector.biz.event.nfa;

import com.hs.atic.collector.entity.event.AttackType;
import com.hs.atic.collector.entity.event.AttackTypeFactory;
import com.hs.atic.collector.entity.event.IpSuitEvent;
import com.hs.atic.collector.entity.event.OriginalExceptionEvent;
import com.hs.atic.collector.util.IpTransformer;
import com.hs.atic.collector.util.LogManager;
import com.hs.atic.collector.util.UnsignedDataInputStream;

import java.io.IOException;

import org.apache.log4j.Logger;

public class NfaParserAttackSrcEventV1 implements NfaEventDataParser {
	private static final Logger LOGGER = LogManager.getInstance().getReceiveLog();
	public NfaParserAttackSrcEventV1() {
	}

	@Override
	public void parseData(IpSuitEvent suitEvent, UnsignedDataInputStream stream, int logType, int logNum) throws IOException {
		if(NfaConstants.NFA_LOG_TYPE_ATTACK_SRC == logType) {
			for(int i = 0 ; i < logNum ; i++) {
				parseAttackSrcData(suitEvent, stream);
			}
		} 
	}

	//Parse attack src event
	private void parseAttackSrcData(IpSuitEvent suitEvent, UnsignedDataInputStream stream) throws IOException {
		OriginalExceptionEvent event = new OriginalExceptionEvent(suitEvent.getIdentifier());
			
		event.setAttackSrcEvent(true);
		
		event.setCurrentState(1);
		
		int iAtckType = stream.readUnsignedByte();
		
		// The attack code read from the record is passed with its two other arguments set to 0.
		AttackType attackType = AttackTypeFactory.getInstance().getAttackType(iAtckType, 0,0);
		
		event.setAttackType(attackType);
		
		int tlvNum = stream.readUnsignedByte();
		stream.readUnsignedShort();

		for(int i = 0 ; i < tlvNum ; i++) {
			int ipType = stream.readUnsignedByte();
			stream.readUnsignedByte();
			int length = stream.readUnsignedShort();
			int ipNum = 0;
			
			// 41: IPv4 attacker list, 42: IPv6 attacker list
			if(41 == ipType) {
				// Example: length 12 gives three 4-byte IPv4 attackers.
				ipNum = length / NfaConstants.IPV4_LENGTH;
				for(int j = 0 ; j < ipNum ; j++) {
					String srcIp = IpTransformer.long2StringFormat(stream.readUnsignedInt());
					event.addAttacker(srcIp);
				}
			} else if(42 == ipType) {
				// Example: length 32 gives two 16-byte IPv6 attackers.
				ipNum = length / NfaConstants.IPV6_LENGTH;
				for(int j = 0 ; j < ipNum ; j++) {
					byte [] b = new byte[16];
					if (stream.read(b) != 16) {
						LOGGER.debug("stream read error");
					}
					String srcIp = IpTransformer.byte2String(b, 6);
					event.addAttacker(srcIp);
				}
			} else {
				// Other TLV types are only logged, and no attacker is added for them.
				LOGGER.error("error ipType=" + ipType + " from device " + event.getDeviceIp());
			}
		}
		
		// The event is attached even when no attacker address was read.
		suitEvent.addOriginalExceptionEvent(event);
	}
}
