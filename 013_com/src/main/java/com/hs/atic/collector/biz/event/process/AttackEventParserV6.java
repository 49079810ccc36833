/*
 * Decodes a device's binary buffer of attack and alert records into OriginalExceptionEvent objects
 * and adds them to an IpSuitEvent. parseData walks one shared stream record by record. parse reads
 * a short header and sends state 1 and 2 records to parseAlert and state 3 records to parseAttack,
 * which fill in the attack type, traffic values and attacker addresses and may return sub-events
 * built by SevenEventPaserUtil. Because every record is read from the same stream, each step must
 * consume exactly its record's bytes or all later records are misread. The state returned by parse
 * then sets the current state of each event before it is stored.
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

public class AttackEventParserV6 implements EventDataParser {
    private static final Logger LOGGER = LogManager.getInstance().getReceiveLog();

    /**
     * A bizId equal to this, together with the zone and version checks in parseData, marks a
     * record to be dropped instead of stored.
     */
    private static final long DEFAULT_BIZ_ID = 0L;

    /**
     * The only buffer type this parser decodes; parseData ignores all others.
     */
    private static final int ATTACK = 1;

    /**
     * When the attack type's value equals this, IPv4 attackers are stored as the raw decimal
     * number instead of dotted text.
     */
    private static final int ATTACK_TYPE_IP_LOCATION = 67;

    @Override
    public void parseData(byte[] data, IpSuitEvent suitEvent, int type, int number) throws IOException {
        // Other types return before a stream is opened, so the buffer is left unread.
        if (type != ATTACK) {
            return;
        }
        UnsignedDataInputStream stream = null;
        try {
            stream = new UnsignedDataInputStream(new ByteArrayInputStream(data));
            // number is the record count; records are read back to back, so the loop relies on
            // each parse leaving the stream at the start of the next record.
            for (int i = 0; i < number; i++) {
                OriginalExceptionEvent event = new OriginalExceptionEvent(suitEvent.getIdentifier());
                List<OriginalExceptionEvent> subAttackEventList = new ArrayList<OriginalExceptionEvent>();
                int abnormalType = parse(stream, event, subAttackEventList);
                // The drop needs all three conditions: a bizId of 0 (possibly set by the
                // custom-service lookup in parseAlert or parseAttack), a non-destination zone, and
                // the repository's drop flag.
                if (event.getIdentifier().getBizId() == DEFAULT_BIZ_ID && !event.getIdentifier().isDesZone()
                        && CollectorVersionRepository.getInstance().isNeedDrop()) {
                    LOGGER.info("Drop a attack log by bidId=0 or isDesZone or isNeedDrop: " + event.toString());
                } else {
                    addOriginalExceptionEventToSuitEvent(suitEvent, event, subAttackEventList, abnormalType);
                }
            }
        } catch (Exception e) {
            LOGGER.error("when close stram error!" + e.getMessage());
        } finally {
            if (null != stream) {
                stream.close();
            }
        }
    }

    /**
     * When sub-events were produced, only they are stored and the parent event is not; otherwise
     * the parent itself is stored.
     */
    private void addOriginalExceptionEventToSuitEvent(IpSuitEvent suitEvent, OriginalExceptionEvent event,
            List<OriginalExceptionEvent> subAttackEventList, int abnormalType) {
        if (null == subAttackEventList || subAttackEventList.isEmpty()) {
            processAbnormalType(event, abnormalType);
            suitEvent.addOriginalExceptionEvent(event);
        } else {
            for (OriginalExceptionEvent subAttackEvent : subAttackEventList) {
                processAbnormalType(subAttackEvent, abnormalType);
                suitEvent.addOriginalExceptionEvent(subAttackEvent);
            }
        }
    }

    /**
     * Maps the record state onto the event: state 3 (attack) gives current state 2 and collapses
     * the attack window to the log time, 1 gives 1, 2 gives 0, and any other state leaves the
     * event unchanged.
     */
    private void processAbnormalType(OriginalExceptionEvent event, int abnormalType) {
        if (abnormalType == 3) {
            event.setCurrentState(2);
            long currentTimeMillis = event.getLogTime();
            event.setAttackStartTime(currentTimeMillis);
            event.setAttackEndTime(currentTimeMillis);
        }
        if (abnormalType == 1) {
            event.setCurrentState(1);
        }
        if (abnormalType == 2) {
            event.setCurrentState(0);
        }
    }

    /**
     * Reads the header and returns its state byte. The first byte is the type, the second the
     * state, and a skipped short follows. The next four bytes depend on the type.
     */
    private int parse(UnsignedDataInputStream stream, OriginalExceptionEvent event,
            List<OriginalExceptionEvent> subAttackEventList) throws IOException {
        int type = stream.readUnsignedByte();
        int protocol = 0;
        int port = 0;
        int state = stream.readUnsignedByte();
        // bizid
        stream.readUnsignedShort();
        // For types of 10 and above, the header holds no protocol or port, so these come from the
        // event identifier and two fields are skipped. Example: type 27 takes protocol and port
        // from the identifier.
        if (type >= 10) {
            stream.readUnsignedByte();
            event.setPpsOrKbps(stream.readUnsignedByte());
            // bid
            stream.readUnsignedShort();
            protocol = event.getIdentifier().getProtocol();
            port = event.getIdentifier().getPort();
        } else {
            // Below type 10, protocol, the pps/kbps flag and port are read straight from the
            // header.
            protocol = stream.readUnsignedByte();
            event.setPpsOrKbps(stream.readUnsignedByte());
            port = stream.readUnsignedShort();
        }
        // Only states 1, 2 and 3 read a body. Any other state leaves the body unread, so the next
        // record would start at the wrong offset.
        if (state == 1 || state == 2) {
            int[] params = {type, protocol, port, state};
            subAttackEventList.addAll(parseAlert(stream, event, params));
        }
        if (state == 3) {
            subAttackEventList.addAll(parseAttack(stream, event, type, protocol, port));
        }
        return state;
    }

    /**
     * Decodes the body of an alert. The params array carries type, protocol, port and state in
     * that order, as packed by parse.
     */
    private List<OriginalExceptionEvent> parseAlert(UnsignedDataInputStream stream, OriginalExceptionEvent event,
            int[] params) throws IOException {    // 6.0的异常上报
        int type = params[0];
        int protocol = params[1];
        int port = params[2];
        int state = params[3];
        AttackType attackType = AttackTypeFactory.getInstance().getAttackType(type, protocol, port);
        // For custom-service attacks, the bizId is looked up by zone, protocol string, port and
        // device IP, and set on the identifier returned by getIdentifierCopy, which then replaces
        // the event's identifier.
        if (attackType.isCustomServiceAttack()) {
            long bizId = FoundIDUtil.getInstance().getBizId(event.getIdentifier().getZoneId(),
                    EventUtil.getCustomProtocolStr(attackType.getProtocol()), port, event.getIdentifier().getDeviceIp());
            EventIdentifier identifer = event.getIdentifierCopy();
            identifer.setBizId(bizId);
            event.setIdentifer(identifer);
        }
        event.setAttackType(attackType);

        // 下发的id,暂时无用
        stream.readUnsignedInt();
        // 最大带宽值
        stream.readUnsignedLong();
        // 当前限制值
        stream.readUnsignedLong();
        // 正常流量
        long normalKbps = stream.readUnsignedLong();
        long normalPps = stream.readUnsignedLong();
        // 当前流量
        long currentKbps = stream.readUnsignedLong();
        long currentPps = stream.readUnsignedLong();
        // Connection floods keep both pairs, kbps fields with unit code 3 and pps fields with code
        // 4; type 27 keeps both with codes 0 and 2. Both cases overwrite the flag read in the
        // header. All other types keep one pair, chosen by that flag: 1 selects the kbps fields
        // and any other value selects pps.
        if (event.isConnectionFlood()) {
            event.setNormalValue(normalKbps);
            event.setRealValue(currentKbps);
            event.setPpsOrKbps(3);
            event.setNormalValue1(normalPps);
            event.setRealValue1(currentPps);
            event.setPpsOrKbps1(4);
        } else if (27 == type) {
            event.setNormalValue(normalKbps);
            event.setRealValue(currentKbps);
            event.setPpsOrKbps(0);
            event.setNormalValue1(normalPps);
            event.setRealValue1(currentPps);
            event.setPpsOrKbps1(2);
        } else {
            if (event.getPpsOrKbps() == 1) {
                event.setNormalValue(normalKbps);
                event.setRealValue(currentKbps);
            } else {
                event.setNormalValue(normalPps);
                event.setRealValue(currentPps);
            }
        }

        // An alert carries no separate time range, so start and end are both the log time.
        event.setAlertStartTime(event.getLogTime());
        event.setAlertEndTime(event.getLogTime());
        // 攻击子类型
        stream.readUnsignedByte();
        // 攻击频率，暂无
        stream.readUnsignedByte();
        // port app_data
        long expandLen = stream.readUnsignedShort();
        // feature_id
        stream.readUnsignedInt();
        // Skips the variable-length extension so the next record starts in the right place. A
        // short skip is only logged, and later records may then be misread.
        if (expandLen > 0 && stream.skip(expandLen) != expandLen) {
            LOGGER.error("stream read error");
        }

        List<OriginalExceptionEvent> subAttackEventList = new ArrayList<OriginalExceptionEvent>();
        // When SevenEventPaserUtil takes this event, its result replaces the empty list and
        // becomes the events that are stored; otherwise the parent event is stored alone.
        if (SevenEventPaserUtil.getInstance().needPaserSevenPacket(event)) {
            subAttackEventList = SevenEventPaserUtil.getInstance().processAbnormalOrEndSubAttackEvent(event, state);
        }
        return subAttackEventList;
    }

    /**
     * Decodes the body of an attack: identifier and type as in parseAlert, then dropped and
     * traffic counters, then a list of extension blocks holding attacker addresses and inputs for
     * sub-events.
     */
    private List<OriginalExceptionEvent> parseAttack(UnsignedDataInputStream stream, OriginalExceptionEvent event,
            int type, int protocol, int port) throws IOException {
        AttackType attackType = AttackTypeFactory.getInstance().getAttackType(type, protocol, port);
        if (attackType.isCustomServiceAttack()) {
            String deviceIp = event.getIdentifier().getDeviceIp();
            long bizId = FoundIDUtil.getInstance().getBizId(event.getIdentifier().getZoneId(),
                    EventUtil.getCustomProtocolStr(attackType.getProtocol()), port, deviceIp);
            LOGGER.info("AttackEventParserV2 deviceIp is: " + deviceIp + ";protocol is : "
                    + EventUtil.getCustomProtocolStr(attackType.getProtocol()) + ";port is : " + port + ";bizId is : " + bizId);
            EventIdentifier identifer = event.getIdentifierCopy();
            identifer.setBizId(bizId);
            event.setIdentifer(identifer);
        }
        event.setAttackType(attackType);

        // 下发的id,暂时无用
        stream.readUnsignedInt();
        long dropKbps = stream.readUnsignedLong();
        long dropPps = stream.readUnsignedLong();
        long normalKbps = stream.readUnsignedLong();
        long normalPps = stream.readUnsignedLong();
        long currentKbps = stream.readUnsignedLong();
        long currentPps = stream.readUnsignedLong();
        // The dropped counters are always stored in both units, whatever the pps/kbps flag says.
        event.setDropKbits(dropKbps);
        event.setDropPkgs(dropPps);

        if (event.isConnectionFlood()) {
            event.setNormalValue(normalKbps);
            event.setRealValue(currentKbps);
            event.setPpsOrKbps(3);
            event.setNormalValue1(normalPps);
            event.setRealValue1(currentPps);
            event.setPpsOrKbps1(4);
        } else if (27 == type) {
            event.setNormalValue(normalKbps);
            event.setRealValue(currentKbps);
            event.setPpsOrKbps(0);
            event.setNormalValue1(normalPps);
            event.setRealValue1(currentPps);
            event.setPpsOrKbps1(2);
        } else {
            if (event.getPpsOrKbps() == 1) {
                event.setNormalValue(normalKbps);
                event.setRealValue(currentKbps);
            } else {
                event.setNormalValue(normalPps);
                event.setRealValue(currentPps);
            }
        }

        event.setAlertStartTime(event.getLogTime());
        event.setAlertEndTime(event.getLogTime());
        // 攻击频率，暂无
        stream.readShort();
        List<OriginalExceptionEvent> subAttackEventList = new ArrayList<OriginalExceptionEvent>();
        // Count of extension blocks, read as a signed short; a negative value makes the loop below
        // run zero times.
        int sixHeadLogNum = stream.readShort();
        stream.readUnsignedInt();
        int sevenHeadLogNum = 0;
        // Each block opens with an extension type byte, a count passed to parseSevenPacket, and a
        // length; the length is used only by the last branch.
        for (int size = 0; size < sixHeadLogNum; size++) {
            int ucExtInfoType = stream.readUnsignedByte();
            sevenHeadLogNum = stream.readUnsignedByte();
            int ucLength = stream.readUnsignedShort();
            if (ucExtInfoType == 0 || ucExtInfoType == 1) {
                long ipv4Count = stream.readUnsignedInt();
                // Checks the count before the loop so a corrupt count cannot drive reads past the
                // end of the buffer.
                checkCount(stream, ipv4Count, 4);
                for (int i = 0; i < ipv4Count; i++) {
                    long ip = stream.readUnsignedInt();
                    // Other types convert each address to dotted text and keep it only if IPUtil
                    // accepts it as IPv4. Type 67 keeps every value unfiltered as its decimal
                    // string, so 3232235777 is stored as "3232235777".
                    if (ATTACK_TYPE_IP_LOCATION == attackType.getTypeValue()) {
                        event.addAttacker(String.valueOf(ip));
                    } else {
                        String ipStr = IpTransformer.long2StringFormat(ip);
                        if (IPUtil.isIpv4(ipStr)) {
                            event.addAttacker(ipStr);
                        }
                    }
                }
                long ipv6Count = stream.readUnsignedInt();
                checkCount(stream, ipv6Count, 16);
                for (int i = 0; i < ipv6Count; i++) {
                    byte[] b = new byte[16];
                    // A short read is only logged; the partly filled array is still turned into an
                    // attacker string.
                    if (stream.read(b) != 16) {
                        LOGGER.error("stream read error");
                    }
                    event.addAttacker(IpTransformer.byte2String(b, 6));
                }
                if (SevenEventPaserUtil.getInstance().needPaserSevenPacket(event)) {
                    List<OriginalExceptionEvent> tempSubAttackEventList = SevenEventPaserUtil.getInstance()
                            .parseSevenPacket(stream, event, sevenHeadLogNum, true);
                    if (!tempSubAttackEventList.isEmpty()) {
                        subAttackEventList.addAll(tempSubAttackEventList);
                    }
                }
            } else if (ucExtInfoType == 3 || ucExtInfoType == 4) {
                //IPV4地址数量
                long ipv4Count = stream.readUnsignedInt();
                // Counts are checked only when non-zero; AttackEventUtil reads the addresses and
                // ports and must consume exactly count entries.
                if (0 != ipv4Count) {
                    checkCount(stream, ipv4Count, 4);
                    AttackEventUtil.readIpv4AddrAndPort(stream, event, ipv4Count);
                }
                //IPV6地址数量
                long ipv6Count = stream.readUnsignedInt();
                if (0 != ipv6Count) {
                    checkCount(stream, ipv6Count, 16);
                    AttackEventUtil.readIpv6AddrAndPort(stream, event, ipv6Count);
                }
                if (SevenEventPaserUtil.getInstance().needPaserSevenPacket(event)) {
                    List<OriginalExceptionEvent> tempSubAttackEventList = SevenEventPaserUtil.getInstance()
                            .parseSevenPacket(stream, event, sevenHeadLogNum, true);
                    if (!tempSubAttackEventList.isEmpty()) {
                        subAttackEventList.addAll(tempSubAttackEventList);
                    }
                }
            } else {
                // Other extension types carry an opaque payload of ucLength bytes, which is read
                // and discarded to keep the stream aligned.
                byte[] dnsByte = new byte[ucLength];
                if (stream.read(dnsByte) != ucLength) {
                    LOGGER.debug("stream read error");
                }
                // Sub-events from every block build up in one list, so a record with several
                // blocks can return sub-events from each.
                if (SevenEventPaserUtil.getInstance().needPaserSevenPacket(event)) {
                    List<OriginalExceptionEvent> tempSubAttackEventList = SevenEventPaserUtil.getInstance()
                            .parseSevenPacket(stream, event, sevenHeadLogNum, true);
                    if (!tempSubAttackEventList.isEmpty()) {
                        subAttackEventList.addAll(tempSubAttackEventList);
                    }
                }
            }
        }
        return subAttackEventList;
    }

    /**
     * Rejects a count whose items cannot fit in the bytes left, for example 10 IPv4 entries
     * needing 40 bytes when only 30 remain. The exception ends parsing of the whole buffer in
     * parseData.
     */
    private static void checkCount(UnsignedDataInputStream stream, long count, int itemSize) throws IOException {
        if (count < 0 || count * itemSize > stream.available()) {
            throw new IOException("address count exceeds remaining data: " + count);
        }
    }
}
