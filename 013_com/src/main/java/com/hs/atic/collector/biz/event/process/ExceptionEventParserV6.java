/*
 * Decodes alert records from a device log payload into OriginalExceptionEvent objects and attaches
 * them to the IpSuitEvent. parseData acts only when type is 0x04, reading attackLen records back
 * to back from one stream. parseAlert consumes one record and fills the event with attack type,
 * drop counters, normal and real rates, and attacker addresses. It may also expand the event into
 * sub-events via SevenEventPaserUtil. Because records are packed, each call must consume exactly
 * its record's bytes, which is why unread extension bytes are skipped. An exception stops the rest
 * of the batch.
 */
package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.entity.event.AttackType;
import com.hs.atic.collector.entity.event.AttackTypeFactory;
import com.hs.atic.collector.entity.event.EventIdentifier;
import com.hs.atic.collector.entity.event.IpSuitEvent;
import com.hs.atic.collector.entity.event.OriginalExceptionEvent;
import com.hs.atic.collector.init.CollectorVersionRepository;
import com.hs.atic.collector.util.AttackEventUtil;
import com.hs.atic.collector.util.EventUtil;
import com.hs.atic.collector.util.IPUtil;
import com.hs.atic.collector.util.IpTransformer;
import com.hs.atic.collector.util.LogManager;
import com.hs.atic.collector.util.SevenEventPaserUtil;
import com.hs.atic.collector.util.UnsignedDataInputStream;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class ExceptionEventParserV6 implements EventDataParser {

    /**
     * Other type values are ignored without reading any data.
     */
    private static final int ALERT = 0x04;

    private static final Logger LOGGER = LogManager.getInstance()
            .getReceiveLog();

    private static final long DEFAULT_BIZ_ID = 0;

    @Override
    public void parseData(byte[] data, IpSuitEvent suitEvent, int type,
                          int attackLen) throws IOException {
        if (type == ALERT) {
            UnsignedDataInputStream unsignedDataInputStream = null;
            try {
                unsignedDataInputStream = new UnsignedDataInputStream(
                        new ByteArrayInputStream(data));
                for (int i = 0; i < attackLen; i++) {
                    // Each event starts from the suit's identifier. parseAlert may replace it with
                    // a copy that carries a custom biz id.
                    OriginalExceptionEvent event = new OriginalExceptionEvent(
                            suitEvent.getIdentifier());
                    List<OriginalExceptionEvent> subAttackEventList = new ArrayList<OriginalExceptionEvent>();
                    int abnormalType = parseAlert(unsignedDataInputStream,
                            event, subAttackEventList);
                    // The record has already been read in full, so skipping it keeps the stream
                    // aligned. An event is dropped only when all three conditions hold: biz id is
                    // 0, the identifier is not a destination zone, and the version repository asks
                    // for dropping.
                    if (DEFAULT_BIZ_ID == event.getIdentifier().getBizId() &&
                            !event.getIdentifier().isDesZone() && CollectorVersionRepository.getInstance().isNeedDrop()) {
                        LOGGER.info("Drop a alert log by bidId=0 or isDesZone or isNeedDrop: " + event.toString());
                        //直接丢弃攻击事件日志
                        continue;
                    }
                    // When parseAlert produced sub-events, they are added instead of the parent.
                    // Each sub-event gets the type derived from the returned state.
                    if (subAttackEventList.isEmpty()) {
                        AttackEventUtil.setExceptionEventType(event, abnormalType);
                        suitEvent.addOriginalExceptionEvent(event);
                    } else {
                        for (OriginalExceptionEvent subAttackEvent : subAttackEventList) {
                            AttackEventUtil.setExceptionEventType(subAttackEvent, abnormalType);
                            suitEvent.addOriginalExceptionEvent(subAttackEvent);
                        }
                    }
                }

            } catch (Exception e) {
                LOGGER.error("when close stream error!" + e.getMessage());
            } finally {
                if (null != unsignedDataInputStream) {
                    unsignedDataInputStream.close();
                }
            }
        }
    }

    /**
     * Reads one alert record and returns its state byte, which the caller turns into the event
     * type. The layout is: type, state, subtype, four type-dependent bytes, GMT, two drop
     * counters, four rate counters, an eight-byte extension header, then expandLen extension
     * bytes.
     */
    private int parseAlert(UnsignedDataInputStream unsignedDataInputStream,
                           OriginalExceptionEvent event,
                           List<OriginalExceptionEvent> subAttackEventList) throws IOException {
        // alert
        int type = unsignedDataInputStream.readUnsignedByte();
        int ppsOrKbps = 0;
        int protocol = 0;
        int port = 0;
        int state = unsignedDataInputStream.readUnsignedByte();
        // SubType
        unsignedDataInputStream.readUnsignedShort();
        // Types below 10 carry protocol, rate unit and port in the record. For other types only
        // the unit byte is kept, and protocol and port come from the identifier so the biz id can
        // still be looked up.
        if (type < 10) {
            protocol = unsignedDataInputStream.readUnsignedByte();
            ppsOrKbps = unsignedDataInputStream.readUnsignedByte();
            port = unsignedDataInputStream.readUnsignedShort();
        } else {
            // ic type
            unsignedDataInputStream.readUnsignedByte();
            // kbps or pps
            ppsOrKbps = unsignedDataInputStream.readUnsignedByte();
            // bindtype
            unsignedDataInputStream.readUnsignedShort();
            //使用标识中的协议和端口，以便下面获取业务id
            protocol = event.getIdentifier().getProtocol();
            port = event.getIdentifier().getPort();
        }
        AttackType attackType = AttackTypeFactory.getInstance()
                .getAttackType(type, protocol, port);
        // 如果是自定义协议，使用自定义ID
        if (attackType.isCustomServiceAttack()) {
            // Custom-service attacks get a biz id looked up by zone, protocol string, port and
            // device IP. The change goes on a copy, not on the object returned by getIdentifier.
            long bizId = FoundIDUtil
                    .getInstance()
                    .getBizId(
                            event.getIdentifier().getZoneId(),
                            EventUtil.getCustomProtocolStr(attackType
                                    .getProtocol()), port,event.getIdentifier().getDeviceIp());
            EventIdentifier identifer = event.getIdentifierCopy();
            identifer.setBizId(bizId);
            event.setIdentifer(identifer);
        }
        event.setAttackType(attackType);
        // Gmt
        unsignedDataInputStream.readUnsignedInt();
        // The drop counters are kept only in state 3. Otherwise their 16 bytes are read and
        // discarded to keep the stream aligned.
        if (state == 3) {
            event.setDropKbits(unsignedDataInputStream.readUnsignedLong());
            event.setDropPkgs(unsignedDataInputStream.readUnsignedLong());
        } else {
            unsignedDataInputStream.readUnsignedLong();
            unsignedDataInputStream.readUnsignedLong();
        }
        long normalKbps = unsignedDataInputStream.readUnsignedLong();
        long normalPps = unsignedDataInputStream.readUnsignedLong();
        long realKbps = unsignedDataInputStream.readUnsignedLong();
        long realPps = unsignedDataInputStream.readUnsignedLong();
        // Connection floods and type 27 keep both pairs of values, with unit codes 3/4 and 0/2
        // respectively. Other types keep a single pair: unit byte 1 selects the kbps values, and
        // any other value selects pps.
        if (event.isConnectionFlood()) {
            // bit
            event.setNormalValue(normalKbps);
            event.setRealValue(realKbps);
            event.setPpsOrKbps(3);
            event.setNormalValue1(normalPps);
            event.setRealValue1(realPps);
            event.setPpsOrKbps1(4);
        } else if (27 == type) {
            event.setNormalValue(normalKbps);
            event.setRealValue(realKbps);
            event.setPpsOrKbps(0);
            event.setNormalValue1(normalPps);
            event.setRealValue1(realPps);
            event.setPpsOrKbps1(2);
        } else {
            if (ppsOrKbps == 1) {
                // bit
                event.setNormalValue(normalKbps);
                event.setRealValue(realKbps);
            } else {
                event.setNormalValue(normalPps);
                event.setRealValue(realPps);
            }
            event.setPpsOrKbps(ppsOrKbps);
        }
        // A single record gives no duration, so start and end both take the log time.
        event.setAlertStartTime(event.getLogTime());
        event.setAlertEndTime(event.getLogTime());
        // extendInfo
        int ucExtInfoType = unsignedDataInputStream.readUnsignedByte();
        // ic type
        unsignedDataInputStream.readUnsignedByte();
        int expandLen = unsignedDataInputStream.readUnsignedShort();
        // ic type 内部版本号
        unsignedDataInputStream.readUnsignedInt();
        // Only extension type 0 with a non-empty body is decoded. available() measured here and
        // again afterwards shows how many extension bytes were consumed.
        if (0 == ucExtInfoType && expandLen > 0) {
            int extStart = unsignedDataInputStream.available();
            // head
            int ucExtInfoType7 = unsignedDataInputStream.readUnsignedByte();
            // alert_num
            int sevenHeadLogNum = unsignedDataInputStream.readUnsignedByte();
            // alert_number
            unsignedDataInputStream.readUnsignedShort();
            // Subtypes 0 and 1 list bare addresses: 4-byte IPv4 entries, where strings that fail
            // the IPv4 check are skipped, then 16-byte IPv6 entries. Subtypes 2 and 3 list
            // addresses with ports via AttackEventUtil. Any other subtype reads no address list.
            if (ucExtInfoType7 == 0 || ucExtInfoType7 == 1) {
                // ipv4
                long ipv4Count = unsignedDataInputStream.readUnsignedInt();
                for (int i = 0; i < ipv4Count; i++) {
                    long ip = unsignedDataInputStream.readUnsignedInt();
                    String ipStr = IpTransformer.long2StringFormat(ip);
                    if (IPUtil.isIpv4(ipStr)) {
                        event.addAttacker(ipStr);
                    }
                }
                // ipv6
                long ipv6Count = unsignedDataInputStream.readUnsignedInt();
                for (int i = 0; i < ipv6Count; i++) {
                    byte[] b = new byte[16];
                    // A short IPv6 read ends the address list but not the record.
                    if (unsignedDataInputStream.read(b) != 16) {
                        LOGGER.error("stream read error");
                        break;
                    }
                    event.addAttacker(IpTransformer.byte2String(b, 6));
                }
            } else if (ucExtInfoType7 == 2 || ucExtInfoType7 == 3) {
                long ipv4Count = unsignedDataInputStream.readUnsignedInt();
                if (ipv4Count != 0) {
                    AttackEventUtil.readIpv4AddrAndPort(
                            unsignedDataInputStream, event, ipv4Count);
                }
                long ipv6Count = unsignedDataInputStream.readUnsignedInt();
                if (ipv6Count != 0) {
                    AttackEventUtil.readIpv6AddrAndPort(
                            unsignedDataInputStream, event, ipv6Count);
                }
            }
            // When the extension header counts entries, sub-events are parsed from the extension.
            // Otherwise they are derived from the event and its state.
            if (SevenEventPaserUtil.getInstance().needPaserSevenPacket(event)) {
                if (sevenHeadLogNum > 0) {
                    List<OriginalExceptionEvent> tempSubAttackEventList = SevenEventPaserUtil
                            .getInstance().parseSevenPacket(
                                    unsignedDataInputStream, event,
                                    sevenHeadLogNum, true);
                    if (!tempSubAttackEventList.isEmpty()) {
                        subAttackEventList.addAll(tempSubAttackEventList);
                    }
                } else {
                    if (state == 1 || state == 3) {
                        LOGGER.info("the attackType=" + type
                                + "; event=" + event.toString());
                    }
                    List<OriginalExceptionEvent> tempSubAttackEventList = SevenEventPaserUtil
                            .getInstance()
                            .processAbnormalOrEndSubAttackEvent(event, state);
                    if (!tempSubAttackEventList.isEmpty()) {
                        subAttackEventList.addAll(tempSubAttackEventList);
                    }
                }
            }
            // Any extension bytes left unread are skipped so the next record stays aligned.
            int extLeft = expandLen - (extStart - unsignedDataInputStream.available());
            // For example, with expandLen 40, available() at 100 before and 76 now, 24 bytes were
            // consumed and 16 are skipped. A zero or negative remainder skips nothing.
            if (extLeft > 0 && unsignedDataInputStream.skip(extLeft) != extLeft) {
                LOGGER.error("stream read error");
            }
        } else {
            // Other extension types are skipped whole, and sub-events can still be derived from
            // the event and its state.
            if (expandLen > 0
                    && unsignedDataInputStream.skip((expandLen)) != expandLen) {
                LOGGER.error("stream read error");
            }
            if (SevenEventPaserUtil.getInstance().needPaserSevenPacket(event)) {
                List<OriginalExceptionEvent> tempSubAttackEventList = SevenEventPaserUtil
                        .getInstance().processAbnormalOrEndSubAttackEvent(
                                event, state);
                if (!tempSubAttackEventList.isEmpty()) {
                    subAttackEventList.addAll(tempSubAttackEventList);
                }
            }
        }
        return state;
    }
}
