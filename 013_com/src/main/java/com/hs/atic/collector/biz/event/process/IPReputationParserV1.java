/*
 * Decodes binary IP reputation records from a payload of type 17 and attaches each one to the
 * given IpSuitEvent. parseData wraps the bytes in an UnsignedDataInputStream and reads number
 * records back to back through parseEvent. Each record's fields are read in a fixed order: report
 * time, IP type, skipped padding, a guarded 16-byte source address, time values, counts, service
 * types, four guarded 16-byte destination addresses and two attack type values. Any exception
 * during parsing is logged and stops the loop, and the stream is closed in finally.
 */
package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.entity.event.IPReputationEvent;
import com.hs.atic.collector.entity.event.IpSuitEvent;
import com.hs.atic.collector.util.IpTransformer;
import com.hs.atic.collector.util.LogManager;
import com.hs.atic.collector.util.UnsignedDataInputStream;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.apache.log4j.Logger;

public class IPReputationParserV1 implements EventDataParser {

    private static final Logger LOGGER = LogManager.getInstance().getReceiveLog();

    private static final int IP_REPUTATION_EVENT = 17;

    @Override
    public void parseData(byte[] data, IpSuitEvent suitEvent, int type, int number) throws IOException {
        // For any other type value, the method returns without reading.
        if (IP_REPUTATION_EVENT == type) {
            UnsignedDataInputStream stream = null;
            try {
                stream = new UnsignedDataInputStream(new ByteArrayInputStream(
                        data));
                // Records are read back to back from one stream. Failing to read part of a record
                // ends the loop through the catch below, but earlier records were already
                // attached.
                for (int i = 0; i < number; i++) {
                    parseEvent(stream, suitEvent);
                }
            } catch (Exception e) {
                // The exception is logged and not rethrown. Only close in finally can still throw
                // the declared IOException.
                LOGGER.error("when close stram error!" + e.getMessage());
            } finally {
                if (null != stream) {
                    stream.close();
                }
            }
        }
    }

    private void parseEvent(UnsignedDataInputStream stream, IpSuitEvent event) throws IOException {
        IPReputationEvent ipReputationEvent = new IPReputationEvent(event.getIdentifier());
        ipReputationEvent.setReportTime(stream.readInt());
        ipReputationEvent.setSrcIpType((char) stream.readUnsignedByte());
        // Three bytes are read and discarded so the following 16-byte address starts at the
        // expected position.
        stream.readUnsignedByte();
        stream.readUnsignedByte();
        stream.readUnsignedByte();
        byte[] srcIpByte = new byte[16];
        // The address is read only if at least 16 bytes remain. Otherwise the source IP stays
        // unset and the next read starts at the same position.
        if (stream.available() >= 16) {
            // A short read is only logged, and the buffer is still converted.
            if (stream.read(srcIpByte) != 16) {
                LOGGER.error("stream read error");
            }
            String srcIpString = IpTransformer.byte2String(srcIpByte, 4);
            ipReputationEvent.setSrcIp(srcIpString);
        }
        // Eight time values, three int counts and four single-byte service types follow, in that
        // order.
        ipReputationEvent.setZoneIpRptnEnableTime1(stream.readUnsignedLong());
        ipReputationEvent.setZoneIpRptnEnableTime2(stream.readUnsignedLong());
        ipReputationEvent.setAtkHitTime1(stream.readUnsignedLong());
        ipReputationEvent.setAtkHitTime2(stream.readUnsignedLong());
        ipReputationEvent.setAtkBlockTime1(stream.readUnsignedLong());
        ipReputationEvent.setAtkBlockTime2(stream.readUnsignedLong());
        ipReputationEvent.setPeaceHitTime1(stream.readUnsignedLong());
        ipReputationEvent.setPeaceHitTime2(stream.readUnsignedLong());
        ipReputationEvent.setAtkHitCount(stream.readInt());
        ipReputationEvent.setAtkBlockCount(stream.readInt());
        ipReputationEvent.setPeaceHitCount(stream.readInt());
        ipReputationEvent.setAtkSvcType1((char) stream.readUnsignedByte());
        ipReputationEvent.setAtkSvcType2((char) stream.readUnsignedByte());
        ipReputationEvent.setPeaceSvcType1((char) stream.readUnsignedByte());
        ipReputationEvent.setPeaceSvcType2((char) stream.readUnsignedByte());
        byte[] atkDestIp1Byte = new byte[16];
        // Each destination address uses the same guard: 16 bytes are read and converted only while
        // enough bytes remain.
        if (stream.available() >= 16) {
            if (stream.read(atkDestIp1Byte) != 16) {
                LOGGER.error("stream read error");
            }
            String atkDestIp1String = IpTransformer.byte2String(atkDestIp1Byte, 4);
            ipReputationEvent.setAtkDestIp1(atkDestIp1String);
        }
        byte[] atkDestIp2Byte = new byte[16];
        if (stream.available() >= 16) {
            if (stream.read(atkDestIp2Byte) != 16) {
                LOGGER.error("stream read error");
            }
            String atkDestIp2String = IpTransformer.byte2String(atkDestIp2Byte, 4);
            ipReputationEvent.setAtkDestIp2(atkDestIp2String);
        }
        byte[] peaceDestIp1Byte = new byte[16];
        if (stream.available() >= 16) {
            if (stream.read(peaceDestIp1Byte) != 16) {
                LOGGER.error("stream read error");
            }
            String peaceDestIp1Strig = IpTransformer.byte2String(peaceDestIp1Byte, 4);
            ipReputationEvent.setPeaceDestIp1(peaceDestIp1Strig);
        }
        byte[] peaceDestIp2Byte = new byte[16];
        if (stream.available() >= 16) {
            if (stream.read(peaceDestIp2Byte) != 16) {
                LOGGER.error("stream read error");
            }
            String peaceDestIp2String = IpTransformer.byte2String(peaceDestIp2Byte, 4);
            ipReputationEvent.setPeaceDestIp2(peaceDestIp2String);
        }
        // Two attack type values end the record.
        ipReputationEvent.setAtkType1(stream.readUnsignedLong());
        ipReputationEvent.setAtkType2(stream.readUnsignedLong());
        // The record is attached to the suit event given to parseData.
        event.setIpReputationEvent(ipReputationEvent);
    }

}
