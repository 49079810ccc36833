/*
 * Decodes one NFA datagram into events. A four-byte header gives the version (high nibble), the
 * log type (low nibble) and the number of extended logs. Each extended log carries a zone id, IP
 * type, direction, record count and zone address, from which an EventIdentifier is built once zone
 * and business ids are resolved. Every version-specific parser then reads from the same stream
 * into an IpSuitEvent, whose events are collected. deviceIp, logTime and version are overwritten
 * on each call, so one instance must not parse two packets at once.
 */
package com.hs.atic.collector.biz.event.nfa;

import com.hs.atic.collector.biz.PacketParser;
import com.hs.atic.collector.biz.event.process.EventPacketParserFactory;
import com.hs.atic.collector.biz.event.process.FoundIDUtil;
import com.hs.atic.collector.biz.event.process.TimeDatagramPacket;
import com.hs.atic.collector.entity.DefaultBizMappingEntity;
import com.hs.atic.collector.entity.event.Event;
import com.hs.atic.collector.entity.event.EventIdentifier;
import com.hs.atic.collector.entity.event.IpSuitEvent;
import com.hs.atic.collector.util.CommonUtil;
import com.hs.atic.collector.util.IpTransformer;
import com.hs.atic.collector.util.LogManager;
import com.hs.atic.collector.util.UnsignedDataInputStream;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.log4j.Logger;

public class NfaPacketParser implements PacketParser<Event> {
	private static final Logger LOGGER = LogManager.getInstance().getReceiveLog();
	private static final long DEFAULT_ZONE_ID = 1l;
	private static final long DEFAULT_BIZ_ID = 0l;
	private String deviceIp;
	private long logTime;
	private int version;

	@Override
	public Collection<Event> parsePacket(TimeDatagramPacket packet) {
		Collection<Event> entitys = new ArrayList<Event>();
		deviceIp = IpTransformer.formatIpAddress(packet.getAddress());
		logTime = packet.getTime();
		byte[] allData = packet.getData();
		UnsignedDataInputStream stream = new UnsignedDataInputStream(new ByteArrayInputStream(allData));
		try {
			int header = stream.readUnsignedByte();
			// Example: header 0x12 gives version 1 and logType 2, the attack-source type.
			version = (header >> 4) & 0x0000000F;
			int logType = header & 0x0000000F;

			int extLogNum = stream.readUnsignedByte();
			// The last two header bytes are read and ignored to reach the first extended log.
			stream.readUnsignedShort();
			
			LOGGER.debug("This nfa packet from deviceIp=" + deviceIp + ", data is " + CommonUtil.getByteArrayStr(allData));
			
			List<NfaEventDataParser> typeParsers = EventPacketParserFactory.getInstance().getNfaEventParsers(version);

			//Parser every extLog info 
			for(int i = 0 ; i < extLogNum ; i++) {
				long zoneId = stream.readUnsignedInt();
				int ipType = stream.readUnsignedByte();
				int direction = stream.readUnsignedByte();
				LOGGER.debug("Nfa packet direction : " + direction);
				int thirdLogNum = stream.readUnsignedByte();
				stream.readUnsignedByte();
				
				String zoneIp = "";
				boolean isZoneEvent = false;
				// ipType 4 is followed by a 4-byte address, 6 by 16 bytes, and 0 by 4 ignored
				// bytes that mark a zone-wide event. Any other value abandons the rest of the
				// packet but returns the events from earlier logs.
				if(NfaConstants.IPV4_LENGTH == ipType) {
					zoneIp = IpTransformer.long2StringFormat(stream.readUnsignedInt());
				} else if(6 == ipType) {
					byte [] b = new byte[16];
					// A short read is only logged; parsing goes on with whatever bytes were
					// filled.
					if (stream.read(b) != 16) {
						LOGGER.debug("stream read error");
					}
					zoneIp = IpTransformer.byte2String(b, 6);
				} else if(0 == ipType){
					isZoneEvent = true;
					stream.readUnsignedInt();
				} else {
					LOGGER.error("Drop a log of error ipType=" + ipType + ", deviceIp=" + deviceIp + ", zoneId=" + zoneId);
					return entitys;
				}
				
				// Zone id 1 is swapped for the device's default zone. If that lookup fails, the
				// rest of the packet is dropped.
				if(DEFAULT_ZONE_ID == zoneId) {
					try {
						zoneId = FoundIDUtil.getInstance().getDefaultZoneIdByDevIp(deviceIp);
					} catch(Exception e) {
						LOGGER.error("i drop a packet for get default zone id error! The ATIC has not default zone of deviceIp=" + deviceIp + ". " + e.getMessage());
						return entitys;
					}
				}
				long bizId = getDefBizId(zoneId, direction);
				// getDefBizId returns 0 when the lookup fails, so 0 means no mapping was found.
				if(DEFAULT_BIZ_ID == bizId) {
					LOGGER.error("i drop a packet for get biz id error! The ATIC has not zone of zoneId=" + zoneId + ", deviceIp=" + deviceIp);
					return entitys;
				}
				
				//set identify info
				EventIdentifier identifer = new EventIdentifier();
				identifer.setLogTime(logTime);
				identifer.setDeviceIp(deviceIp);
				identifer.setZoneId(zoneId);
				identifer.setZoneIp(zoneIp);
				identifer.setBizId(bizId);
				identifer.setDeviceType(NfaConstants.NFA_DEVICE_TYPE);
				identifer.setDeviceTypeName(NfaConstants.NFA_DEVICE_TYPE_NAME);
				identifer.setDirection(direction);
				if(isZoneEvent) {
					identifer.setZoneType();
				} else {
					identifer.setZoneIpType();
				}
				
				IpSuitEvent ipEvent = new IpSuitEvent(identifer);
				
				//Parse event info
				for(NfaEventDataParser parser : typeParsers) {
					parser.parseData(ipEvent, stream, logType, thirdLogNum);
				}
				
				entitys.addAll(ipEvent.getEntitys());
			}
			LOGGER.debug("The receive packtes is: " + getcleanedMessage(entitys.toString()));
			return entitys;
		} catch (IOException e) {
			LOGGER.error("When parse packet, error happens and packet is " + CommonUtil.getByteArrayStr(allData));
			return new ArrayList<Event>();
		}finally{
			try {
				stream.close();
			} catch (IOException e) {
				LOGGER.error("Close stream error.");
			}
		}
	}
	
	private String getcleanedMessage(String message) {
        if(message==null) {
        	return "";
        }
        // Replacing line breaks keeps the event dump on one log line.
        message = message.replace('\n', '_').replace('\r', '_');
        return message;
    }
	
	/**
	 * The mapping key is the current packet's device IP, the zone and the direction. Any exception
	 * is logged and leaves the result at 0.
	 */
	private long getDefBizId(long zoneId, int direction) {
		long bizId = 0;

		try {
			bizId = FoundIDUtil.getInstance().getBizIDByDevIP(new DefaultBizMappingEntity(deviceIp, zoneId, direction));
		} catch (Exception e) {
			LOGGER.error("get default biz id error!" + e.getMessage());
		}
		return bizId;
	}

}
