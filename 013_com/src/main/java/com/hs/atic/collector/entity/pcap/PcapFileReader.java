/*
 * Reads a pcap file record by record and turns each record into a parsed protocol tree. The
 * constructor counts records once by skipping through the file. readPcapData reopens the file,
 * skips the 24-byte global header and any leading records, then reads each record's time and bytes
 * and hands them to the root parser. getAttackerInfo walks those trees to pick an IP, port and
 * protocol name per packet and merges repeats. I/O errors end reading and return what was
 * collected.
 */
package com.hs.atic.collector.entity.pcap;

import com.hs.atic.collector.util.LogManager;
import com.hs.atic.collector.util.PcapUtil;
import com.hs.atic.collector.util.UnsignedDataInputStream;

import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * 查询PCAP文件（*.cap文件），获取PCAP文件中的数据内容.
 */
public class PcapFileReader {

    /**
     * 56 表示DNS_No_such_name攻击.
     */
    private static final int ATTACK_TYPE_56_DNS_NO_SUCH_NAME = 56;

    /** PCAP文件头长度. */
    private static final int PCAP_FILE_HEAD_LENGTH = 24;

    /** 日志输出. */
    private static final Logger LOGGER = LogManager.getInstance().getPcapLogger();

    /** PCAP文件的文件名（含全路径）. */
    private String fileName;

    /** 文件包含的PCAP内容块的个数. */
    private int unitNumbers;

    /**
     * 构造函数，用来指定PCAP文件.
     *
     * @param fileName PCAP文件全路径
     */
    public PcapFileReader(String fileName) {
        this.fileName = fileName;
        // The count is fixed here, so records appended to the file later are not seen by getSize,
        // getAllProtocolList or the bounds check in getProtocolList.
        this.unitNumbers = getPacketSize();
    }

    /**
     * 获取更新攻击者的IP的DNS数据包的基本信息。攻击IP，目的协议,目的端口;目前未知攻击者以其他方式确定。<br/>
     * 当攻击为DNSnoSuchname时，为指定目的IP 源端口，否则为指定源IP 目的端口.
     *
     * @param attackType 攻击类型
     * @return 解析包结果集合
     */
    public List<AttackerCount> getAttackerInfo(Integer attackType) {

        List<AttackerCount> result = new ArrayList<AttackerCount>();

        try {
            List<ProtocolItem> items = getAllProtocolList();
            for (ProtocolItem item : items) {
                Protocol subProtocol = item.getProtocol();
                String attackIp = null;
                int port = -1;
                String protoclName = "OTHER";

                // Moves one layer down before each check, so the root itself is never inspected;
                // the walk stops at a null child or at the node whose child is unresolved, and
                // deeper layers overwrite what earlier ones set.
                while (subProtocol != null
                        && !(subProtocol.getSubProtocol() instanceof UnresolvedProtocol)) {

                    subProtocol = subProtocol.getSubProtocol();

                    if (subProtocol instanceof NetProtocol) {
                        // For type 56 the attacker is the destination IP with the source port,
                        // otherwise the source IP with the destination port: a packet from host A
                        // port 1234 to host B port 53 gives B and 1234 for type 56, and A and 53
                        // otherwise.
                        if (ATTACK_TYPE_56_DNS_NO_SUCH_NAME == attackType) {
                            attackIp = ((NetProtocol) subProtocol).getDestination();
                        } else {
                            attackIp = ((NetProtocol) subProtocol).getSource();
                        }

                        // Resetting at each network layer means only a transport or ICMP layer
                        // below it decides the final name.
                        protoclName = "OTHER";
                    }

                    if (subProtocol instanceof TransforProtocol) {
                        if (ATTACK_TYPE_56_DNS_NO_SUCH_NAME == attackType) {
                            port = ((TransforProtocol) subProtocol).getSourcePort();
                        } else {
                            port = ((TransforProtocol) subProtocol).getDestinationPort();
                        }

                        if (subProtocol instanceof TcpProtocol) {
                            protoclName = "TCP";
                        }

                        if (subProtocol instanceof UdpProtocol) {
                            protoclName = "UDP";
                        }
                    }

                    if (subProtocol instanceof IcmpProtocol) {
                        protoclName = "ICMP";
                    }
                    
                    // Checked after IcmpProtocol, so a node matching both is named ICMPV6.
                    if (subProtocol instanceof IcmpProtocol4IpV6) {
                        protoclName = "ICMPV6";
                    }
                }

                // Packets with no network layer are dropped; one with a network layer but no
                // transport layer is kept with port -1.
                if (attackIp != null) {
                    AttackerCount attackerCount = new AttackerCount(attackIp);
                    attackerCount.setProtocolName(protoclName);
                    attackerCount.setDestinationPort(port);
                    add2Result(result, attackerCount);
                }

            }
        } catch (IOException e) {
            LOGGER.error("When getAttackerInfo  ,error happend:" + e.getMessage());
        }

        return result;
    }

    /**
     * 转换AttackerCount以便接口调用.
     *
     * @param result AttackerCount集合
     * @param attackerCount 解析后的IP协议
     */
    private void add2Result(List<AttackerCount> result, AttackerCount attackerCount) {
        // A match by AttackerCount.equals increments the stored entry's count and the new object
        // is dropped, so each distinct entry appears once.
        if (result.contains(attackerCount)) {
            for (AttackerCount each : result) {
                if (each.equals(attackerCount)) {
                    each.addCount();
                }
            }
        } else {
            result.add(attackerCount);
        }
    }

    /**
     * 获取全部的Pcap文件内容.
     *
     * @return Pcap全部条目内容的协议树列表
     * @throws IOException 文件操作异常
     */
    public List<ProtocolItem> getAllProtocolList() throws IOException {
        return readPcapData(0, this.unitNumbers);
    }

    /**
     * 获取从offset开始的size个PCAP包的解析内容.
     *
     * @param offset 读取的起始位置
     * @param size 读取的长度（PCAP包数量）
     * @return Pcap部分条目内容的协议树列表
     * @throws IOException 解析异常
     */
    public List<ProtocolItem> getProtocolList(int offset, int size) throws IOException {
        // The range end may equal the count: with 4 records, offset 1 and size 3 passes, while
        // offset 2 and size 3 throws.
        if (offset < 0 || (offset + size) > this.unitNumbers) {
            throw new IndexOutOfBoundsException("Offset is : " + offset + " size is " + size
                    + "Real Size: " + this.unitNumbers);
        }
        return readPcapData(offset, size);
    }

    /**
     * 获取文件包含的PCAP包的数量.
     *
     * @return 文件包含的PCAP包(UNIT)的个数
     * @throws IOException 计算大小时异常
     */
    public int getSize() throws IOException {
        return this.unitNumbers;
    }

    /**
     * 操作完毕吼，关闭pcap文件流.
     *
     * @param in 关闭的文件句柄
     */
    private void closeFile(FileInputStream in) {
        if (in != null) {
            try {
                in.close();
            } catch (IOException e) {
                LOGGER.error("When close pcap file ");
            }
        }
    }

    /**
     * 操作完毕后，关闭数据流.
     *
     * @param stream 关闭的数据流
     */
    private void closeStream(DataInputStream stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                LOGGER.error("When close DataInputStream");
            }
        }
    }

    /**
     * 获取单位数据的长度，为内容长度
     *
     * @param stream 文件操作流，其位置为PCAP包头的长度字段起始位置；完成读取后，文件偏移动到内容数据起始位置
     * @return 内容数据长度
     * @throws IOException 读取异常
     */
    private int getItemLength(DataInputStream stream) throws IOException {
        // 按小端序计算一个Pcap Unit的长度
        byte c1 = stream.readByte();
        byte c2 = stream.readByte();
        byte c3 = stream.readByte();
        byte c4 = stream.readByte();

        // Builds the value little-endian, masking each byte to undo sign extension: 0x3C 0x00 0x00
        // 0x00 gives 60, and 0xDC 0x05 0x00 0x00 gives 1500. A last byte of 0x80 or more makes it
        // negative.
        int length1 = c4 << 24 & 0xFF000000 | c3 << 16 & 0x00FF0000;
        int length2 = c2 << 8 & 0x0000FF00 | c1 << 0 & 0x000000FF;
        int length = length1 | length2;

        // Discards the next 4-byte field, leaving the stream at the packet bytes.
        stream.readInt();
        return length;
    }

    /**
     * 获取Pcap分行数，即Unit的个数.
     *
     * @return PCAP包的的个数
     */
    private int getPacketSize() {
        int size = 0;
        FileInputStream in = null;
        DataInputStream stream = null;

        try {
            in = new FileInputStream(fileName);
            stream = new DataInputStream(in);
            if (stream.skip(PCAP_FILE_HEAD_LENGTH) != PCAP_FILE_HEAD_LENGTH) {// 跳过pcap文件头部的无用字节
                LOGGER.error("stream read error");
            }

            // Ends only by exception: at end of file readLong throws EOFException, caught below. A
            // final record cut short still counts, since a short skip only logs.
            while (true) {
                skipAUnit(stream);

                size++;
            }
        } catch (FileNotFoundException e) {
            // A missing file counts as 0 records, so every later read returns an empty list.
            LOGGER.info("Pcap file  has " + size + " line.");
            return size;
        } catch (IOException e) {
            // 读到文件末尾时结束计数
            LOGGER.info("Pcap file  has " + size + " line.");
            return size;
        } finally {
            closeStream(stream);
            closeFile(in);
        }
    }

    /**
     * 读取单个Pcap数据包，包含其时刻和除去时刻前的PCAP数据内容。.
     *
     * 转换之后每个item分为两部分，第一部分为Unit的时间（秒），第二部分则为解码以后的Unit内容数据，包含head和loaddate.
     *
     * @param offset 读取起始位置
     * @param size 读取的数量
     * @return 从起始位置开始读取的size个数据协议树的列表
     */
    private List<ProtocolItem> readPcapData(long offset, long size) {
        List<ProtocolItem> list = new ArrayList<ProtocolItem>();
        FileInputStream in = null;
        UnsignedDataInputStream stream = null;

        try {
            in = new FileInputStream(fileName);
            stream = new UnsignedDataInputStream(in);
            if (stream.skip(PCAP_FILE_HEAD_LENGTH) != PCAP_FILE_HEAD_LENGTH) {// 跳过pcap文件头部的无用字节
                LOGGER.error("stream read error");
            }

            skipUnits(stream, offset); // 跳过开始的n个单位

            DefaultProtocolParseFactory factory = new DefaultProtocolParseFactory();
            ProtocolParser parser = factory.getRootProtocolParser();

            for (long i = 0; i < size; i++) {
                // 日志记录时间戳
                long majorTime = PcapUtil.transformInt2LittleEnd(stream.readInt());
                // Only seconds are kept; the microseconds field is read and discarded, so item
                // times have one-second resolution.
                stream.readInt();
                long currentTime = majorTime;

                // 获取PCAP内容数据
                byte[] content = readPcapUnit(stream);

                // 解析PCAP数据内容
                ProtocolItem item = new ProtocolItem();
                Protocol protocol = parser.parseProtocol(content);
                item.setProtocol(protocol);
                item.setTime(currentTime);

                list.add(item);
            }

            return list;
        } catch (FileNotFoundException e) {
            // A missing file gives an empty list; any other I/O error, such as a negative length
            // or a file shorter than the count, returns the items parsed so far.
            return list;
        } catch (IOException e) {
            // 文件未读取完毕，直接退出
            return list;
        } finally {
            closeStream(stream);
            closeFile(in);
        }
    }

    /**
     * 读取数据包内容.
     *
     * @param stream 文件数据流，位置为包头长度字段的开始。
     * @return 内容数据
     * @throws IOException 读取时异常
     */
    private byte[] readPcapUnit(DataInputStream stream) throws IOException {
        // 获取包头中的内容长度
        int length = getItemLength(stream);
        if (length < 0) {
            throw new IOException("Invalid pcap packet length: " + length);
        }

        // 分配的缓冲区不超过文件中剩余的字节数
        int capacity = Math.min(length, Math.max(stream.available(), 0));
        // Caps the buffer at the bytes reported as available, so a length of 1500 with 600 bytes
        // left allocates 600.
        byte[] data = new byte[capacity];
        // One read call is made and its count used as is; -1 at end of stream becomes 0.
        int realLength = capacity == 0 ? 0 : stream.read(data);
        if (realLength < 0) {
            realLength = 0;
        }
        // In the example above, 600 of 1500 bytes read returns a 600-byte array, and the stream is
        // then at end of file, so the next record read throws.
        if (realLength < length) { // 读取不完整时只返回实际读到的部分
            byte[] realData = new byte[realLength];
            System.arraycopy(data, 0, realData, 0, realLength);
            return realData;
        } else {
            return data;
        }
    }

    /**
     * 跳过数据包.
     *
     * @param stream 文件数据流，位置为时刻数据开始
     * @throws IOException 跳过读取时异常
     */
    private void skipAUnit(DataInputStream stream) throws IOException {
        // Skips the 8 time bytes in front of the length field.
        stream.readLong();
        int length = getItemLength(stream);

        if (stream.skip(length) != length) {
            LOGGER.error("stream read error");
        }
    }

    /**
     * 跳过指定个数的数据包.
     *
     * @param stream 文件数据流，位置为时刻数据开始
     * @param size 跳过的数量
     * @throws IOException 跳过读取时异常
     */
    private void skipUnits(DataInputStream stream, long size) throws IOException {
        for (long i = 0; i < size; i++) {
            skipAUnit(stream);
        }
    }
}
