package com.hs.atic.collector.entity.pcap;

import com.hs.atic.collector.util.IpTransformer;
import com.hs.atic.collector.util.LogManager;
import com.hs.atic.collector.util.UnsignedDataInputStream;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.apache.log4j.Logger;

/**
 * IPv6 协议头解析.
 */
public class IpProtocolParser4IpV6 extends AbstractProtocolParser {

    private static final Logger LOGGER = LogManager.getInstance().getReceiveLog();

    private static SubProtocolType typeFlag = new SingleValueProtocolType(0x86DD);

    /**
     * udp协议号.
     */
    private static int udpCode = 17;

    /**
     * tcp协议号.
     */
    private static int tcpCode = 6;

    /**
     * icmp协议号.
     */
    private static int icmpCode = 58;

    /**
     * 该上层协议号是否为传输层协议.
     *
     * @param code 上层协议号.
     *
     * @return 是否是传输层协议号.
     */
    public boolean isTransmissionProtocolHeader(int code) {
        return udpCode == code
                || tcpCode == code
                || icmpCode == code;
    }

    /**
     * 该上层协议号是否为以8字节为单位的IPv6扩展头(逐跳选项、路由、分片、目的选项).
     *
     * @param code 上层协议号.
     *
     * @return 是否是扩展头.
     */
    private boolean isExpanderHeader(int code) {
        return code == 0 || code == 43 || code == 44 || code == 60;
    }

    /**
     * 解析协议头.
     *
     * @param data 数据
     *
     * @return 解析结果
     */
    @Override
    protected Protocol parseHead(byte[] data) {
        // Parses the fixed 40-byte IPv6 header, then walks extension headers until a next-header
        // value that is not a known extension header is met. A read failure returns whatever
        // fields were already set.
        IpProtocol4IpV6 protocol = new IpProtocol4IpV6();
        UnsignedDataInputStream stream = null;
        try {
            stream = new UnsignedDataInputStream(new ByteArrayInputStream(data));
            int value = stream.readUnsignedByte();
            protocol.setVersion(value >> 4);
            int trafficClass = stream.readUnsignedByte();

            // Traffic class spans two bytes: low nibble of byte 0 and high nibble of byte 1. For
            // example, bytes 0x6A and 0xB0 give (0xA << 4) | 0xB = 0xAB.
            protocol.setTrafficClass((value & 0xf) << 4 | ((trafficClass & 0xff) >> 4));

            int flowLable = stream.readUnsignedShort();
            // Flow label is 20 bits: the low nibble of byte 1 above the next 16 bits. For example,
            // 0x0B and 0x1234 give 0xB1234.
            protocol.setFlowLabel((long) (((trafficClass & 0x0f) << 16) | flowLable & 0xffff));

            int dataLength = stream.readUnsignedShort();
            protocol.setLength(dataLength);

            int nextHeader = stream.readUnsignedByte();
            protocol.setNextHeaderIp(nextHeader);
            protocol.setHopLimit(stream.readUnsignedByte());

            byte[] source = new byte[16];
            byte[] des = new byte[16];
            // An address is read only when 16 bytes remain. On a short buffer it stays unset, and
            // the extension loop below then reads past the gap.
            if (stream.available() >= 16) {
                if (stream.read(source) != 16) {
                    LOGGER.error("stream read error");
                }
                protocol.setSource(IpTransformer.compressIPv6(IpTransformer.byte2String(source, 6)));
            }
            if (stream.available() >= 16) {
                if (stream.read(des) != 16) {
                    LOGGER.error("stream read error");
                }
                protocol.setDestination(IpTransformer.compressIPv6(IpTransformer.byte2String(des, 6)));
            }

            // Running header length, starting from the fixed IPv6 header size. It decides where
            // the head data ends and the load data begins.
            int headLength = 40;

            // Each extension header starts with next-header and length bytes, so the loop
            // continues while a known extension header code is found. If the stream ends first,
            // readUnsignedByte throws and parsing stops there.
            while (isExpanderHeader(nextHeader)) {
                IpV6ExpanderHeader expanderHeader = new IpV6ExpanderHeader();

                expanderHeader.setHeader(nextHeader);

                nextHeader = stream.readUnsignedByte();
                expanderHeader.setNextheader(nextHeader);

                int expanderLength = stream.readUnsignedByte();
                expanderHeader.setLength(expanderLength);

                // Header length counts 8-byte units beyond the first. For example, a length of 1
                // means (1 + 1) * 8 = 16 bytes.
                headLength += (expanderLength + 1) * 8; // 扩展头长度以8字节为单位，不含首个8字节

                // Two bytes of this header have already been read, so only the rest is skipped.
                if (stream.skip((expanderLength + 1) * 8 - 2) != (expanderLength + 1) * 8 - 2) {// 去除已读取内容，减2
                    LOGGER.error("stream read error");
                }
                protocol.addExpandHeaders(expanderHeader);
            }

            // Both sizes are clamped to data.length, so a truncated packet yields a shorter head
            // and an empty load instead of an array overflow.
            byte[] headData = new byte[headLength < data.length ? headLength : data.length];
            System.arraycopy(data, 0, headData, 0, headLength < data.length ? headLength : data.length);
            protocol.setHeadData(headData);

            byte[] loadData = new byte[headLength < data.length ? data.length - headLength : 0];
            System.arraycopy(data, headLength < data.length ? headLength : data.length, loadData, 0, loadData.length);
            protocol.setLoadData(loadData);

            // 设置子协议标识
            protocol.setSubTypeFlag(new SingleValueProtocolType(nextHeader));
        } catch (IOException e) {
            // 返回已解析的部分
        } finally {
            if (null != stream) {
                try {
                    stream.close();
                } catch (IOException e) {
                    // 返回已解析的部分
                }
            }
        }

        return protocol;
    }

    /**
     * 该Parser能否解析指定协议类型.
     *
     * @param type 协议类型
     *
     * @return 可否
     */
    @Override
    public boolean canParse(SubProtocolType type) {
        // Matches only the IPv6 ethertype flag.
        return typeFlag.equals(type);
    }

}
