/*
 * Parses the blacklist section (type 5) of a device report into ZoneBlackListEvent objects. It
 * reads the given number of fixed 28-byte records: type, status, reserved, protocol, port, 2
 * skipped bytes, a 16-byte address, address type and 3 trailing bytes. Records whose IP string is
 * null or empty are logged and dropped, and the remaining list replaces the suit's blacklist
 * events. If parsing throws, the error is logged and setZoneBlackEvents is not called, so the suit
 * keeps its previous list.
 */
package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.entity.event.IpSuitEvent;
import com.hs.atic.collector.entity.event.ZoneBlackListEvent;
import com.hs.atic.collector.util.IpTransformer;
import com.hs.atic.collector.util.LogManager;
import com.hs.atic.collector.util.UnsignedDataInputStream;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class BlackListEventParserV3 implements EventDataParser {
	private static final int BLACK_TYPE = 5; // 黑名单



	private static final Logger LOGGER = LogManager.getInstance().getReceiveLog();

	@Override
	public void parseData(byte[] data,IpSuitEvent event, final int type, int number)
			throws IOException {
		UnsignedDataInputStream stream = null;
		ZoneBlackListEvent black =null;
		switch (type) {
		case BLACK_TYPE:
			try {
				stream = new UnsignedDataInputStream(new ByteArrayInputStream(data));
				List<ZoneBlackListEvent> events = new ArrayList<ZoneBlackListEvent>();
				for (int i = 0; i < number; i++) {
					// Each record starts from the suit's identifier.
					black = new ZoneBlackListEvent(event.getIdentifier());
					parse(black,stream);
					if(null == black.getBlackIp() || black.getBlackIp().isEmpty()) {
						LOGGER.error("Drop a log for the black IP is null.");
						LOGGER.info("Black event="+black.toString());
						continue;
					}
					events.add(black);
				}
				event.setZoneBlackEvents(events);

			}catch(Exception e) {
				LOGGER.error("when close stram error!"+e.getMessage());
			}finally{
				if(null !=stream) {
					stream.close();
				}
			}
			break;
		default:
			//drop other type event
		}
	}

	private void parse(ZoneBlackListEvent black, UnsignedDataInputStream stream) throws IOException {

		black.setBlackListType(stream.readUnsignedByte());
		int status = stream.readUnsignedByte();
		black.setStatus(status);
		// Status sets enable and mode: 1 gives enable 2 with mode 0, 3 gives enable 1 with mode 1,
		// and 6 gives enable 2 with mode 1. Statuses 5 and 7 mark the record invalid; any other
		// status leaves these fields at their defaults.
		if(status == 1) {
			black.setEnable(2);
			black.setBlackListMode(0);
		} else if(status == 3) {
			black.setEnable(1);
			black.setBlackListMode(1);
		} else if(status == 6) {
			black.setEnable(2);
			black.setBlackListMode(1);
		} else if(status == 5) {
			black.setInvalid(true);
		} else if(status == 7) {
			black.setInvalid(true);
		}
		// reserved 1
		stream.readUnsignedByte();

		black.setProtocol(stream.readUnsignedByte());
		black.setPort(stream.readUnsignedShort());

		stream.readUnsignedShort();

		// The address field is always 16 bytes; the type byte after it tells IpTransformer how to
		// render it, and a short read is only logged.
		byte [] address = new byte[16];
		if(stream.read(address) != 16)
			LOGGER.error("stream read error"); 
		int ipType = stream.readUnsignedByte();
		black.setBlackIp(IpTransformer.byte2String(address,ipType));

		// The trailing bytes are consumed so the next record starts on its boundary.
		stream.readUnsignedByte();

		stream.readUnsignedShort();

	}
}
