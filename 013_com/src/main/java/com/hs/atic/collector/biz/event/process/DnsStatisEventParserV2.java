/*
 * Decodes DNS traffic statistics records of type 7 and adds one DnsStatisEvent per record to the
 * suit. parseData reads number records back to back from a single stream. An exception stops the
 * loop and is logged, and any records already added stay on the suit.
 */
package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.entity.event.DnsStatisEvent;
import com.hs.atic.collector.entity.event.IpSuitEvent;
import com.hs.atic.collector.util.LogManager;
import com.hs.atic.collector.util.UnsignedDataInputStream;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.apache.log4j.Logger;

/**
 * DNS流量统计事件解析
 */
public class DnsStatisEventParserV2 implements EventDataParser {
    private static final Logger LOGGER = LogManager.getInstance().getReceiveLog();
    private static final int DNS_STATIS = 7;

    @Override
    public void parseData(byte[] data, IpSuitEvent event, int type, int number) throws IOException {
        // Other type codes are ignored.
        if (type == DNS_STATIS) {
            UnsignedDataInputStream stream = null;
            try {
                stream = new UnsignedDataInputStream(new ByteArrayInputStream(data));
                for (int i = 0; i < number; i++) {
                    parse(stream, event);
                }
            } catch (Exception e) {
                LOGGER.error("when close stram error!" + e.getMessage());;
            } finally {
                if (null != stream) {
                    stream.close();
                }
            }
        }
    }

    private void parse(UnsignedDataInputStream stream, IpSuitEvent suit) throws IOException {
        DnsStatisEvent dnsStatisEvent = new DnsStatisEvent(suit.getIdentifier());
        readDnsStatisEvent(stream, dnsStatisEvent);
        // Every record is kept, including one whose name is empty.
        suit.addDnsStatisEvent(dnsStatisEvent);
    }

    /**
     * Reads a fixed 40-byte header, then the name. The header holds nine 4-byte values (the first
     * is discarded), a 2-byte name length and 2 discarded bytes. For example, a name length of 7
     * gives a 47-byte record.
     */
    private void readDnsStatisEvent(UnsignedDataInputStream stream, DnsStatisEvent dnsStatisEvent) throws IOException {

        //DNS请求协议，当前没有使用
        stream.readUnsignedInt();
        //DNS查询流量，包数/s
        dnsStatisEvent.setRequestPps(stream.readUnsignedInt());
        //DNS查询流量，kbps
        dnsStatisEvent.setRequestKbps(stream.readUnsignedInt());
        //DNS响应流量，包数/s
        dnsStatisEvent.setReplyPps(stream.readUnsignedInt());
        //DNS响应流量，kbps
        dnsStatisEvent.setReplyKbps(stream.readUnsignedInt());
        //DNS查询阈值，包数/s
        dnsStatisEvent.setRequestThresholdPps(stream.readUnsignedInt());
        //DNS查询阈值，kbps
        dnsStatisEvent.setRequsetThresholdKbps(stream.readUnsignedInt());
        //DNS响应阈值，包数/s
        dnsStatisEvent.setReplyThresholdPps(stream.readUnsignedInt());
        //DNS响应阈值，kbps
        dnsStatisEvent.setReplyThresholdKbps(stream.readUnsignedInt());
        //DNS请求协议的Value长度
        int dnsNameLen = stream.readUnsignedShort();

        //DNS请求协议对应的请求类型，当前没有使用
        stream.readUnsignedShort();
        // The request type is fixed at 0 because the wire value was just discarded.
        dnsStatisEvent.setRequestType(0);
        byte[] dnsName = new byte[dnsNameLen];
        // A short read is only logged; the name then keeps the zero bytes of the unfilled tail.
        if (stream.read(dnsName) != dnsNameLen) {
            LOGGER.error("stream read error");
        }
        String name = new String(dnsName, "utf-8");
        dnsStatisEvent.setDnsName(name);
    }
}
