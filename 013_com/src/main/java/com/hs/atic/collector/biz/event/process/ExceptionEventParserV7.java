/*
 * Decodes a binary alert report into exception events and adds them to the given suit event.
 * parseData reads number fixed-layout records in order from one stream and hands each to
 * parseAlert. parseAlert fills one event from the record's header and counters, takes attacker
 * addresses from an optional extension block, and may expand the event into sub-attack events
 * through SevenEventPaserUtil. It returns the record's state, which parseData sets as the event
 * type on the event or on every sub-event before adding them. Every field's position depends on
 * all earlier bytes being consumed, so records must be read strictly in order.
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

public class ExceptionEventParserV7 implements EventDataParser {
  /**
   * Report type code this parser handles; parseData ignores every other type.
   */
  private static final int ALERT = 4;
  private static final long DEFAULT_BIZ_ID = 0;
  private static final Logger LOGGER = LogManager.getInstance().getReceiveLog();


  /**
   * Any exception, including one from a truncated buffer, is caught and logged, and the remaining
   * records are not read. Events already added to suitEvent stay there, and the stream is closed
   * in every case.
   */
  @Override
  public void parseData(final byte[] data, final IpSuitEvent suitEvent, final int type, final int number)
      throws IOException {
    if (type == ALERT) {
      UnsignedDataInputStream stream = null;

      try {
        stream = new UnsignedDataInputStream(new ByteArrayInputStream(data));
        for (int i = 0; i < number; i++) {
          // Each record starts from the suit event's identifier; parseAlert changes it only for
          // custom service attacks.
          OriginalExceptionEvent event = new OriginalExceptionEvent(suitEvent.getIdentifier());
          List<OriginalExceptionEvent> subAttackEventList = new ArrayList<OriginalExceptionEvent>();
          int abnormalType = parseAlert(stream, event, subAttackEventList);
          // An alert is dropped only when all three hold at once: biz id 0, an identifier not
          // marked as destination zone, and the version repository asking to drop.
          if (event.getIdentifier().getBizId() == DEFAULT_BIZ_ID && !event.getIdentifier().isDesZone()
              && CollectorVersionRepository.getInstance().isNeedDrop()) {
            LOGGER.info("Drop a alert log by bidId=0 or isDesZone or isNeedDrop: " + event.toString());
          } else if (subAttackEventList.isEmpty()) {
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
        if (null != stream) {
          stream.close();
        }
      }
    }

  }

  /**
   * Fills event from one record and appends any sub-attack events to subAttackEventList. Fields
   * the code does not use are still read, to move past them.
   */
  private int parseAlert(final UnsignedDataInputStream stream, final OriginalExceptionEvent event,
      final List<OriginalExceptionEvent> subAttackEventList) throws IOException {
    int type = stream.readUnsignedByte();
    int state = stream.readUnsignedByte();
    stream.readUnsignedShort();
    int protocol = stream.readUnsignedByte();
    int ppsOrKbps = stream.readUnsignedByte();
    int port = stream.readUnsignedShort();
    // The real port is kept on the event; only the attack type lookup below sees the zeroed port.
    event.setPortData(port);
    // 所有类型的端口号都置为0
    port = 0;
    AttackType attackType = AttackTypeFactory.getInstance().getAttackType(type, protocol, port);
    // Custom service attacks get a biz id looked up by zone, protocol string, port 0 and device
    // IP. The id is written into the identifier from getIdentifierCopy, which is then set on the
    // event.
    if (attackType.isCustomServiceAttack()) {
      long bizId = FoundIDUtil.getInstance().getBizId(event.getIdentifier().getZoneId(),
          EventUtil.getCustomProtocolStr(attackType.getProtocol()), port, event.getIdentifier().getDeviceIp());
      EventIdentifier identifer = event.getIdentifierCopy();
      identifer.setBizId(bizId);
      event.setIdentifer(identifer);
    }
    event.setAttackType(attackType);
    stream.readUnsignedInt();
    // Drop counters are stored only for state 3; for any other state both values are read and
    // discarded.
    if (state == 3) {
      event.setDropKbits(stream.readUnsignedLong());
      event.setDropPkgs(stream.readUnsignedLong());
    } else {
      stream.readUnsignedLong();
      stream.readUnsignedLong();
    }
    long normalKbps = stream.readUnsignedLong();
    long normalPps = stream.readUnsignedLong();
    long realKbps = stream.readUnsignedLong();
    long realPps = stream.readUnsignedLong();
    // Picks the primary and secondary value pairs and their unit codes. Connection floods use kbps
    // as primary with code 3 and pps as secondary with code 4. Attack type 27 uses pps only, with
    // code 2. All others follow the record's byte: ppsOrKbps 1 gives primary kbps and secondary
    // pps with code 0, and any other value gives primary pps and secondary kbps with code 1.
    if (event.isConnectionFlood()) {
      event.setNormalValue(normalKbps);
      event.setRealValue(realKbps);
      event.setPpsOrKbps(3);
      event.setNormalValue1(normalPps);
      event.setRealValue1(realPps);
      event.setPpsOrKbps1(4);
    } else if (27 == type) {
      event.setNormalValue(normalPps);
      event.setRealValue(realPps);
      event.setPpsOrKbps(2);
    } else {
      if (ppsOrKbps == 1) {
        event.setNormalValue(normalKbps);
        event.setRealValue(realKbps);
        event.setNormalValue1(normalPps);
        event.setRealValue1(realPps);
        event.setPpsOrKbps1(0);
      } else {
        event.setNormalValue(normalPps);
        event.setRealValue(realPps);
        event.setNormalValue1(normalKbps);
        event.setRealValue1(realKbps);
        event.setPpsOrKbps1(1);
      }
      event.setPpsOrKbps(ppsOrKbps);
    }
    long attackKbps = stream.readUnsignedLong();
    long attackPpsOrQps = stream.readUnsignedLong();
    long ipCurKbps = stream.readUnsignedLong();
    long ipCurPps = stream.readUnsignedLong();
    long ipAttackKbps = stream.readUnsignedLong();
    long ipAttackPps = stream.readUnsignedLong();
    long tcpNewConnNum = stream.readUnsignedLong();
    long tcpCurConnNum = stream.readUnsignedLong();
    event.setAttackPeakKbps(attackKbps);
    event.setAttackPeakPpsOrQps(attackPpsOrQps);
    event.setIpInPeakKbps(ipCurKbps);
    event.setIpInPeakPps(ipCurPps);
    event.setIpAttackPeakKbps(ipAttackKbps);
    event.setIpAttackPeakPps(ipAttackPps);
    event.setTcpNewConnNum(tcpNewConnNum);
    event.setTcpCurConnNum(tcpCurConnNum);
    // Start and end time both take the log time.
    event.setAlertStartTime(event.getLogTime());
    event.setAlertEndTime(event.getLogTime());
    int ucExtInfoType = stream.readUnsignedByte();
    // 保留字段
    stream.readUnsignedByte();
    int expandLen = stream.readUnsignedShort();
    // 保留字段
    stream.readUnsignedInt();
    // Only extension type 0 with a non-empty block is parsed; every other case skips expandLen
    // bytes in the else branch.
    if (0 == ucExtInfoType && expandLen > 0) {
      // Remaining byte count before the extension, used after parsing to measure how much of the
      // block was read.
      int extStart = stream.available();
      int ucExtInfoType7 = stream.readUnsignedByte();
      // One byte holds two values: the high nibble selects the sub-attack parser and the low
      // nibble the address format. For example, 0x21 gives parser type 2 and format 1.
      int devenEventPaserType = ucExtInfoType7 >> 4;
      ucExtInfoType7 = ucExtInfoType7 & 0xf;

      int sevenHeadLogNum = stream.readUnsignedByte();
      stream.readUnsignedShort();
      // Formats 0 and 1 list bare addresses, IPv4 first and then IPv6. Formats 2 and 3 are read
      // with ports by AttackEventUtil. Any other format reads no address lists.
      if (((ucExtInfoType7 == 0) || (ucExtInfoType7 == 1))) {
        long ipv4Count = stream.readUnsignedInt();
        for (int i = 0; i < ipv4Count; i++) {
          long ip = stream.readUnsignedInt();
          String ipStr = IpTransformer.long2StringFormat(ip);
          if (IPUtil.isIpv4(ipStr)) {
            event.addAttacker(ipStr);
          }
        }
        long ipv6Count = stream.readUnsignedInt();
        for (int i = 0; i < ipv6Count; i++) {
          byte[] b = new byte[16];
          // A short read is only logged; the buffer is still converted and added.
          if (stream.read(b) != 16) {
            LOGGER.error("stream read error");
          }
          event.addAttacker(IpTransformer.byte2String(b, 6));
        }
      } else if ((ucExtInfoType7 == 2) || (ucExtInfoType7 == 3)) {
        long ipv4Count = stream.readUnsignedInt();
        if (ipv4Count != 0) {
          AttackEventUtil.readIpv4AddrAndPort(stream, event, ipv4Count);
        }
        long ipv6Count = stream.readUnsignedInt();
        if (ipv6Count != 0) {
          AttackEventUtil.readIpv6AddrAndPort(stream, event, ipv6Count);
        }
      }
      // 按7层包解析类型解析出子攻击事件
      if (SevenEventPaserUtil.getInstance().needPaserSevenPacket(event)) {
        // Parser type 0 uses the older reader. Types 1 and 2 use the newer one, and only type 2
        // passes true. With no head logs, or with any other parser type, sub-events are built from
        // the event and its state alone.
        if ((sevenHeadLogNum > 0) && (devenEventPaserType == 0)) {
          List<OriginalExceptionEvent> tempSubAttackEventList = SevenEventPaserUtil.getInstance()
              .parseSevenPacketV7(stream, event, sevenHeadLogNum, true);
          if (!tempSubAttackEventList.isEmpty()) {
            subAttackEventList.addAll(tempSubAttackEventList);
          }
        } else if ((sevenHeadLogNum > 0) && ((devenEventPaserType == 1) || (devenEventPaserType == 2))) {
          List<OriginalExceptionEvent> tempSubAttackEventList = SevenEventPaserUtil.getInstance()
              .parseSevenPacketV7New(stream, event, sevenHeadLogNum, (devenEventPaserType == 2));
          if (!tempSubAttackEventList.isEmpty()) {
            subAttackEventList.addAll(tempSubAttackEventList);
          }
        } else {

          if ((state == 1) || (state == 3)) {
            LOGGER.info("the attackType=" + type + "; event=" + event.toString());
          }
          List<OriginalExceptionEvent> tempSubAttackEventList = SevenEventPaserUtil.getInstance()
              .processAbnormalOrEndSubAttackEvent(event, state);
          if (!tempSubAttackEventList.isEmpty()) {
            subAttackEventList.addAll(tempSubAttackEventList);
          }
        }
      }
      // Any extension bytes left unread are skipped so the next record stays aligned.
      int extLeft = expandLen - (extStart - stream.available());
      if ((extLeft > 0) && (stream.skip(extLeft) != extLeft)) {
        LOGGER.error("stream read error");
      }
    } else {
      if ((expandLen > 0) && (stream.skip(expandLen) != expandLen)) {
        LOGGER.error("stream read error");
      }
      // Sub-events can still be built from the event and state even though the extension was
      // skipped.
      if (SevenEventPaserUtil.getInstance().needPaserSevenPacket(event)) {
        List<OriginalExceptionEvent> tempSubAttackEventList = SevenEventPaserUtil.getInstance()
            .processAbnormalOrEndSubAttackEvent(event, state);
        if (!tempSubAttackEventList.isEmpty()) {
          subAttackEventList.addAll(tempSubAttackEventList);
        }
      }
    }
    return state;
  }
}
