/*
 * Decodes DNS defence records of type 14 from a byte array and attaches each record that has a
 * domain name to the given suit event. parseData wraps the bytes in one unsigned stream and calls
 * parse once per record. Records are therefore read back to back, and each must consume exactly
 * its own bytes for the next one to line up. The first exception ends the loop and is only logged.
 */
package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.entity.event.DnsDefendEvent;
import com.hs.atic.collector.entity.event.IpSuitEvent;
import com.hs.atic.collector.util.IpTransformer;
import com.hs.atic.collector.util.LogManager;
import com.hs.atic.collector.util.UnsignedDataInputStream;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.apache.log4j.Logger;

/**
 * 功能 DNS防御事件解析〈〉
 */

public class DnsDefendParserV3 implements EventDataParser {
    private static final Logger LOGGER = LogManager.getInstance().getBizEventLog();
    private static final int STATIC_DNS_DEFEND = 14;

    @Override
    public void parseData(byte[] data, IpSuitEvent event, int type, int number) throws IOException {
        // Any other type code leaves the suit untouched.
        if (type == STATIC_DNS_DEFEND) {
            UnsignedDataInputStream stream = null;
            try {
                stream = new UnsignedDataInputStream(new ByteArrayInputStream(data));
                for(int i=0; i<number; i++) {
                    parse(stream, event);
                }
            } catch (Exception e) {
                LOGGER.error("when close stram error!" + e.getMessage());;
            }finally {
                if (null != stream) {
                    stream.close();
                }
            }
        }
    }

    private void parse(UnsignedDataInputStream stream, IpSuitEvent event) throws IOException {
       DnsDefendEvent dnsDefendEvent = new DnsDefendEvent(event.getIdentifier());
        // The record starts with a fixed 12-byte header: a 4-byte count, a 2-byte domain length, 2
        // skipped bytes, a 1-byte address count and 3 skipped bytes. For example, a domain length
        // of 11 with two addresses makes a 12+11+34 = 57-byte record.
        dnsDefendEvent.setRequestNum(stream.readUnsignedInt());
        int domainLen = stream.readUnsignedShort();
        //跳过保留
        if (stream.skip(2) != 2) {
            LOGGER.error("stream read error");
        }
        int ipNum = stream.readUnsignedByte();
        // A failed skip is only logged, so the reads that follow may no longer line up with the
        // record.
        if (stream.skip(3) != 3) {
            LOGGER.error("stream read error");
        }

        if (domainLen > 0) {
            byte[] domain = new byte[domainLen];
            if (stream.read(domain) != domainLen) {
                LOGGER.error("stream read error");
            }
            dnsDefendEvent.setDomaiName(new String(domain, "utf-8"));
        }
        // Each address takes 17 bytes: a type byte, then a 16-byte field that IpTransformer
        // converts according to that type.
        for(int i=0; i<ipNum; i++) {
            int ipType = stream.readUnsignedByte();
            byte[] ipByte = new byte[16];
            if (stream.read(ipByte) != ipByte.length) {
                LOGGER.error("stream read error");
            }
            dnsDefendEvent.addSrcIp(IpTransformer.byte2String(ipByte,ipType));
        }
        // A record with no name is still read through and its addresses are collected, but the
        // record is not kept.
        if (null != dnsDefendEvent.getDomaiName() && !"".equals(dnsDefendEvent.getDomaiName())) {
            event.addDnsDefendEvent(dnsDefendEvent);
        }
    }
}
