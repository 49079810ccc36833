/*
 * Decodes DNS TOPN records of type 9 into ContentTopnEvent objects with TOPN type 9, and adds
 * those with a non-blank domain name to the suit. Records are read back to back from one stream.
 * The first exception ends the loop and is logged.
 */
package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.entity.event.ContentTopnEvent;
import com.hs.atic.collector.entity.event.IpSuitEvent;
import com.hs.atic.collector.util.LogManager;
import com.hs.atic.collector.util.UnsignedDataInputStream;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.apache.log4j.Logger;

/**
 * DNS流量TOPN事件解析
 */
public class DnsTopnEventParserV2 implements EventDataParser {
    private static final Logger LOGGER = LogManager.getInstance().getReceiveLog();
    private static final int DNS_TOPN = 9;
    private static final int DNS_TOPN_TYPE  = 9;
    @Override
    public void parseData(byte[] data, IpSuitEvent event, int type, int number) throws IOException {
        // Other type codes leave the suit unchanged.
        if (type == DNS_TOPN) {
            UnsignedDataInputStream stream = null;
            try {
                stream = new UnsignedDataInputStream(new ByteArrayInputStream(data));
                for(int i=0; i<number; i++) {
                    parse(stream, event);
                }
            } catch (Exception e) {
               LOGGER.error("when close stram error!" + e.getMessage());
            }finally {
                if (null != stream) {
                    stream.close();
                }
            }
        }
    }

    private void parse(UnsignedDataInputStream stream, IpSuitEvent suit) throws IOException {
        ContentTopnEvent dnsTopnEvent = new ContentTopnEvent(suit.getIdentifier());
        readDnsTopnEvent(stream, dnsTopnEvent);
        // A blank record has still consumed its bytes, so dropping it keeps the following records
        // aligned.
        if (! dnsTopnEvent.getDomianName().trim().equals("")) {
            suit.addDnsTopnEvent(dnsTopnEvent);
        } else {
            LOGGER.info("I drop a DnsTopnEvent.Domian name is empty. "+ dnsTopnEvent);
        }

    }

    /**
     * Layout: 2 discarded bytes, 2 more discarded bytes, a 4-byte pps, a 4-byte kbps, a 2-byte
     * name length and 2 discarded bytes, then the name. A 12-byte name makes a 28-byte record.
     */
    private void readDnsTopnEvent(UnsignedDataInputStream stream, ContentTopnEvent dnsTopnEvent) throws IOException {
        //domainPorperty不使用
        stream.readUnsignedShort();
        //网站携带的DNS请求协议个数不使用
        stream.readUnsignedShort();
        //每个网站域名被dns请求包数/s
        dnsTopnEvent.setRequestPps(stream.readUnsignedInt());
        //每个网站域名被dns请求kbps
        dnsTopnEvent.setRequsetKbps(stream.readUnsignedInt());
        //该网站请求的domain长度
        int dnsLen = stream.readUnsignedShort();
        // The raw wire length is stored, before any trimming of the name.
        dnsTopnEvent.setDnsLen(dnsLen);
        //dns请求协议个数不使用
        stream.readUnsignedShort();
        dnsTopnEvent.setRequestType(0);

        byte[] name = new byte[dnsLen ];
        // A short read is only logged; the unfilled tail stays as zero bytes in the name.
        if (stream.read(name) != dnsLen) {
            LOGGER.error("stream read error");
        }
        // Trimming here means a name made only of whitespace arrives empty and is dropped by
        // parse.
        dnsTopnEvent.setDomianName(new String(name, "utf-8").trim());
        dnsTopnEvent.setTopnType(DNS_TOPN_TYPE);
    }
}
