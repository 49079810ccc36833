/*
 * Parses source TOPN records of subtype 8 from a byte array and attaches to the IpSuitEvent each
 * record whose source IP passes IpTransformer.checkIpInvaild. dataBodyLength counts records, not
 * bytes. Each record is read in a fixed layout by readDnsSrcTopnEvent. Any exception ends parsing,
 * is logged, and the stream is closed.
 */
package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.entity.event.IpSuitEvent;
import com.hs.atic.collector.entity.event.SrcTopnEvent;
import com.hs.atic.collector.util.IpTransformer;
import com.hs.atic.collector.util.LogManager;
import com.hs.atic.collector.util.UnsignedDataInputStream;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.apache.log4j.Logger;

/**
 * 源TOPN数据解析
 */
public class SrcTopnEventParserV4 implements EventDataParser {
	private static final int SRC_TOPN = 8;

	private static final Logger LOGGER = LogManager.getInstance()
			.getReceiveLog();

	@Override
	public void parseData(byte[] datas, IpSuitEvent ipEvent, int subType,
			int dataBodyLength) throws IOException {
		// Other subtypes return at once, so one buffer can be offered to several parsers.
		if (subType != SRC_TOPN) {
			return;
		}
		UnsignedDataInputStream dataInput = null;

		try {
			dataInput = new UnsignedDataInputStream(
					new ByteArrayInputStream(datas));
			for (int i = 0; i < dataBodyLength; i++) {
				parse(dataInput, ipEvent);
			}

		} catch (Exception e) {
			// Records added before the failure remain on ipEvent.
			LOGGER.error("when close stram error!" + e.getMessage());
		} finally {
			if (null != dataInput) {
				dataInput.close();
			}
		}

	}

	private void parse(UnsignedDataInputStream dataInput, IpSuitEvent ipEvent)
			throws  IOException {
		SrcTopnEvent dnsSrcTopnEvent = new SrcTopnEvent(
				ipEvent.getIdentifier());
		readDnsSrcTopnEvent(dataInput, dnsSrcTopnEvent);
		// Records for which checkIpInvaild returns false are logged and not added.
		if (!IpTransformer.checkIpInvaild(dnsSrcTopnEvent.getSrcIp())) {
			LOGGER.info("I drop a DnsSrcTopnEvent .src ip is 0. "
					+ dnsSrcTopnEvent);
		} else {
			ipEvent.addDnsSrcTopnEvent(dnsSrcTopnEvent);
		}
	}

	private void readDnsSrcTopnEvent(UnsignedDataInputStream dataInput,
                                     SrcTopnEvent event) throws IOException {
		// The layout is two skipped unsigned shorts, pps and kbps as unsigned ints, another
		// skipped short, then one byte of TOPN type and one byte of IP type.
		dataInput.readUnsignedShort();
		dataInput.readUnsignedShort();
		event.setRequestPps(dataInput.readUnsignedInt());
		event.setRequestKbps(dataInput.readUnsignedInt());
		dataInput.readUnsignedShort();
		event.setTopnType(dataInput.readUnsignedByte());

		int ucSrcIpType = dataInput.readUnsignedByte();

		// For type 100, a 4-byte address is followed by two destination values and one skipped
		// int; any other type reads a 16-byte address decoded with the IP type byte.
		if (100 == event.getTopnType()) {
			byte[] ipSrc = new byte[4];
			if (dataInput.read(ipSrc) != 4) {
				LOGGER.error("stream read error");
				return;
			}
			// Masking with 0xff turns signed bytes into 0–255; for example, byte -64 becomes 192.
			String ipSrcAddress = (ipSrc[0] & 0xff) + "." + (ipSrc[1] & 0xff)
					+ "." + (ipSrc[2] & 0xff) + "." + (ipSrc[3] & 0xff);
			event.setSrcIp(ipSrcAddress);
			event.setAttackDstIp(dataInput.readUnsignedInt());
			event.setUnAttackDstIp(dataInput.readUnsignedInt());
			dataInput.readUnsignedInt();
		} else {
			byte[] ipSrc = new byte[16];
			if (dataInput.read(ipSrc) != 16) {
				LOGGER.error("stream read error");

			}
			event.setSrcIp(IpTransformer.byte2String(ipSrc, ucSrcIpType));
		}
	}
}
