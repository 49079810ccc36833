/*
 * Decodes attacker lists from a binary stream into an OriginalExceptionEvent, and sets the event's
 * state from a status code. Both readers expect three blocks of count entries each: all addresses
 * first, then all destination ports, then all source ports, each port as an unsigned short. Only
 * after all three blocks are read does each reader join the i-th entries into one
 * "address(src->dst)" string per attacker. Callers must pass the exact count, because where the
 * stream stands after the call depends on it.
 */
package com.hs.atic.collector.util;

import com.hs.atic.collector.entity.event.OriginalExceptionEvent;

import java.io.EOFException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * 攻击事件工具类.
 */
public final class AttackEventUtil {

    private static final Logger LOGGER = LogManager.getInstance()
            .getReceiveLog();

    /**
     * 私有构造函数.
     */
    private AttackEventUtil() {

    }

    /**
     * 从流中读取IPv4地址，并转换为字符串.
     * 
     * @param inputStream
     *            inputStream
     * @param event
     *            event
     * @param count
     *            count
     * @throws IOException
     *             IO流失败
     */
    public static void readIpv4AddrAndPort(UnsignedDataInputStream inputStream,
            OriginalExceptionEvent event, long count) throws IOException {
        // Going through String.valueOf makes Integer.parseInt reject a count beyond int range with
        // NumberFormatException instead of silently cutting it down.
        int ipCount = Integer.parseInt(String.valueOf(count));
        List<String> ipv4Addrs = new ArrayList<String>();
        List<Integer> dstPorts = new ArrayList<Integer>();// 目的端口
        List<Integer> srcPorts = new ArrayList<Integer>();// 源端口
        String ipStr = null;
        // Holds the indexes of rejected addresses; the address list gets a null placeholder so its
        // positions stay aligned with the port lists.
        List<Integer> errorIps = new ArrayList<Integer>();
        for (int i = 0; i < ipCount; i++) {
            // Each IPv4 address is four bytes, read as an unsigned int.
            long ip = inputStream.readUnsignedInt();
            ipStr = IpTransformer.long2StringFormat(ip);
            if (IPUtil.isIpv4(ipStr)) {
                ipv4Addrs.add(ipStr);
            } else {
                LOGGER.error("drop source ip cause not ipv4:" + ipStr);
                ipv4Addrs.add(null);
                errorIps.add(i);
            }
        }
        // 读取目的端口
        for (int i = 0; i < ipCount; i++) {
            // Ports are read for every index, including rejected addresses, so the stream stays
            // aligned for the next block.
            int dstPort = inputStream.readUnsignedShort();
            dstPorts.add(dstPort);
        }
        // 读取源端口
        for (int i = 0; i < ipCount; i++) {
            int srcPort = inputStream.readUnsignedShort();
            srcPorts.add(srcPort);
        }
        StringBuffer buffer = null;
        for (int i = 0; i < ipCount; i++) {
            if (!errorIps.contains(i)) {
                buffer = new StringBuffer();
                buffer.append(ipv4Addrs.get(i)).append('(');
                buffer.append(srcPorts.get(i).intValue()).append("->");
                buffer.append(dstPorts.get(i).intValue()).append(')');
                event.addAttacker(buffer.toString());
            }
        }
    }

    /**
     * 从流中读取IPv6地址，并转换为字符串.
     *
     * @param inputStream
     *            inputStream
     * @param event
     *            event
     * @param count
     *            count
     * @throws IOException
     *             IO流失败
     */
    public static void readIpv6AddrAndPort(UnsignedDataInputStream inputStream,
            OriginalExceptionEvent event, long count) throws IOException {
        int ipCount = Integer.parseInt(String.valueOf(count));
        List<String> ipv6Addrs = new ArrayList<String>();
        List<Integer> dstPorts = new ArrayList<Integer>();// 目的端口
        List<Integer> srcPorts = new ArrayList<Integer>();// 源端口
        byte[] b = null;
        long readIpLen = 0;
        for (int i = 0; i < ipCount; i++) {
            // A new array for each address keeps the strings built earlier from sharing one
            // buffer.
            b = new byte[16];// ipv6地址长度为16
            // Reads until 16 bytes arrive; a short address at end of stream is only logged and
            // the partly filled 16-byte address is still used.
            readIpLen = 0;
            int readLen = 0;
            // read may return fewer bytes than asked for, so the loop keeps filling from the
            // current offset until 16 bytes have arrived or read returns 0 or less.
            while (readIpLen < 16
                    && (readLen = inputStream.read(b, (int) readIpLen, 16 - (int) readIpLen)) > 0) {
                readIpLen += readLen;
            }
            // EOFException is thrown only when not a single byte of this address could be read.
            if (readIpLen == 0 && readLen < 0) {
                throw new EOFException();
            }
            if (readIpLen != 16) {
                LOGGER.error("stream read error");
            }
            ipv6Addrs.add(IpTransformer.byte2String(b, 6));
        }
        // 读取目的端口
        for (int i = 0; i < ipCount; i++) {
            int dstPort = inputStream.readUnsignedShort();
            dstPorts.add(dstPort);
        }
        // 读取源端口
        for (int i = 0; i < ipCount; i++) {
            int srcPort = inputStream.readUnsignedShort();
            srcPorts.add(srcPort);
        }
        StringBuffer buffer = null;
        // Unlike the IPv4 reader, every address is added without any check.
        for (int i = 0; i < ipCount; i++) {
            buffer = new StringBuffer();
            buffer.append(ipv6Addrs.get(i)).append('(');
            buffer.append(srcPorts.get(i).intValue()).append("->");
            buffer.append(dstPorts.get(i).intValue()).append(')');
            event.addAttacker(buffer.toString());
        }
    }

    /**
     * 根据状态设置为攻击事件或防护事件.
     *
     * @param event
     *            event
     * @param state
     *            state
     */
    public static void setExceptionEventType(OriginalExceptionEvent event,
            int state) {
        // Maps status 1 to state 1, status 2 to state 0, status 3 to state 2, and any other code
        // to state 1.
        switch (state) {
        case 1:// 检测到攻击
            event.setCurrentState(1);
            break;
        case 2:// 攻击结束
            event.setCurrentState(0);
            break;
        case 3:// 单条攻击事件
            event.setCurrentState(2);
            // Start and end are both set to the event's log time, not to the current clock.
            long currentTimeMillis = event.getLogTime();
            event.setAttackStartTime(currentTimeMillis);
            event.setAttackEndTime(currentTimeMillis);
            break;
        default:
            event.setCurrentState(1);
            break;
        }
    }

}
