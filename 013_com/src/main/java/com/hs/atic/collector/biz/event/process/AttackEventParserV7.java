/*
 * Decodes packed binary attack and alert records into OriginalExceptionEvent objects and adds them
 * to an IpSuitEvent. parseData reads `number` records back to back from one stream. For each
 * record, parse reads an 8-byte header and then hands off on the state byte: 1 or 2 goes to
 * parseAlert, and 3 goes to parseAttack. Each of those reads the rest of the record and returns
 * layer-7 sub-events. The fields carry no markers, so each parser must consume exactly its
 * record's bytes or every later record is read out of place. Kept records then get a current state
 * from the state byte before being added to the suit.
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

/**
 * 告警解析策略(带七层数据)
 */
public class AttackEventParserV7 implements EventDataParser {
    /**
     * Shared receive-side logger; drops and read errors from every record go here.
     */
    private static final Logger LOGGER = LogManager.getInstance().getReceiveLog();
    /**
     * Business id value that, together with the other drop conditions, causes a record to be
     * discarded.
     */
    private static final long DEFAULT_BIZ_ID = 0L;
    /**
     * Only this message type is decoded; for any other type parseData reads nothing and leaves
     * suitEvent unchanged.
     */
    private static final int ATTACK = 1;
    
    /**
     * IP地域类型攻击
     */
    private static final int ATTACK_TYPE_IP_LOCATION = 67; 

    @Override
    public void parseData(byte[] data, IpSuitEvent suitEvent, int type,
            int number) throws IOException {
        if (type == ATTACK) {
            UnsignedDataInputStream stream = null;
            // Any exception, including a truncated record, is caught and logged here instead of
            // propagating. Events from earlier records stay in suitEvent, and the remaining
            // records in the loop are not read.
            try {
                stream = new UnsignedDataInputStream(new ByteArrayInputStream(data));
                for (int i = 0; i < number; i++) {
                	// 初始化攻击事件
                    OriginalExceptionEvent event = new OriginalExceptionEvent(
                            suitEvent.getIdentifier());
                    //初始化七层攻击子事件列表
                    List<OriginalExceptionEvent> subAttackEventList = new ArrayList<>();
                    
                    // The returned value is the record's state byte, which later selects the
                    // event's current state in processAbnormalType.
                    int abnormalType = parse(stream, event, subAttackEventList);
                    //某种条件下, 需要抛弃0的业务
                    if(event.getIdentifier().getBizId(
                            ) == DEFAULT_BIZ_ID && !event.getIdentifier().isDesZone() && CollectorVersionRepository.getInstance().isNeedDrop()){
                        // A record is dropped only when all three hold: business id 0, identifier
                        // not marked as destination zone, and the repository's drop flag set. The
                        // sub-events collected for that record are dropped with it.
                        LOGGER.info("Drop a attack log by bidId=0 or isDesZone or isNeedDrop: " + event.toString());
                    } else {
                        // 给事件设置状态,并放入异常事件到Suit报文结构中
                        addOriginalExceptionEventToSuitEvent(suitEvent,
                            event,subAttackEventList,abnormalType);
                    }
                }               
            } catch (Exception e) {
                LOGGER.error(
                        "when close stram error!" + e.getMessage());
            } finally {
                if (null != stream) {
                    stream.close();
                }
            }
        }
    }

    /**
     * When sub-events exist, only they are added and the parent event is not. With no sub-events,
     * the parent itself is added. Either way, each added event first gets its state from
     * abnormalType.
     */
    private void addOriginalExceptionEventToSuitEvent(IpSuitEvent suitEvent,
            OriginalExceptionEvent event,List<OriginalExceptionEvent> subAttackEventList,int abnormalType) {

    	// 处理子事件
		if (null != subAttackEventList && !subAttackEventList.isEmpty()) {
			for (OriginalExceptionEvent subAttackEvent : subAttackEventList) {
				processAbnormalType(subAttackEvent, abnormalType);
				suitEvent.addOriginalExceptionEvent(subAttackEvent);
			}
		} else {
			// 给事件设置状态
			processAbnormalType(event, abnormalType);
			suitEvent.addOriginalExceptionEvent(event);
		}
    }
    
    /**
     * Maps the record state to currentState: 3 becomes 2, 1 stays 1, and 2 becomes 0; any other
     * value leaves the state as it was. For state 3 with logTime T, attack start and end are both
     * set to T.
     */
    private void processAbnormalType(OriginalExceptionEvent event, int abnormalType) {
    	// 给事件打上事件终止标志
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
     * <pre>
     * 解析告警的各个字段值到事件中去
     * 注意事项：必须按照顺序解析
     * </pre>
     * 
     *
     * @throws IOException IO异常
     */
    private int parse(UnsignedDataInputStream stream,
            OriginalExceptionEvent event,List<OriginalExceptionEvent> subAttackEventList)
            throws IOException {
        // Header order: type byte, state byte, a skipped 2-byte field, protocol byte, pps/kbps
        // flag byte, 2-byte port, 8 bytes in all. Reading out of this order would shift every
        // later field.
        int type = stream.readUnsignedByte();
        int state = stream.readUnsignedByte();
        stream.readUnsignedShort();
        int protocol = stream.readUnsignedByte();
        
		// This flag is read back through getPpsOrKbps in both body parsers to decide whether kbps
		// or pps becomes the primary value, unless a connection flood or type 27 overrides it.
		event.setPpsOrKbps(stream.readUnsignedByte());		
		int port = stream.readUnsignedShort();
		
        // 下发给7层攻击处理事件
		if (state == 1
				|| state == 2) {
            // Packed by position as type, protocol, port, state; parseAlert unpacks them in the
            // same order.
            int[] params = {type,protocol,port,state};
            subAttackEventList.addAll(parseAlert(
                stream, event,params));
		}		
		//针对7层攻击,只有attack时才会解析这个
		if(state == 3)
		{
		    subAttackEventList.addAll(parseAttack(
		        stream, event, type, protocol, port));
		}
        // For a state outside 1 to 3, only the header is consumed, so the next record is read
        // starting right after it.
        return state;
    }

	private List<OriginalExceptionEvent> parseAlert(
        UnsignedDataInputStream stream,
        OriginalExceptionEvent event, int[] params) throws IOException {
	    int type = params[0];
	    int protocol = params[1];
	    int port = params[2];
	    int state = params[3];
        // The real port is kept on the event, then port is zeroed. Both the attack type lookup and
        // the business id lookup below are therefore keyed with port 0.
        event.setPortData(port);
        //Port已经处理了，这里置为0，并不是实际的端口
        port = 0;
        // 事件类型
        AttackType attackType = AttackTypeFactory.getInstance().getAttackType(
                type, protocol, port);
        // 自定义服务攻击需要计算业务ID
        if (attackType.isCustomServiceAttack()) {
            // For custom-service attacks, the business id is looked up from zone id, protocol
            // string, port 0 and device IP. It is then written into the object returned by
            // getIdentifierCopy, which is set back on the event.
            long bizId = FoundIDUtil.getInstance().getBizId(
                    event.getIdentifier().getZoneId(), 
                    EventUtil
                            .getCustomProtocolStr(attackType.getProtocol()),
                    port,event.getIdentifier().getDeviceIp());
            EventIdentifier identifer = event.getIdentifierCopy();
            identifer.setBizId(bizId);
            event.setIdentifer(identifer);
        }
        event.setAttackType(attackType);
        // 告警所属内容持续时间
		stream.readUnsignedInt();
        // 掉包数据,预留 无意义
        stream.readUnsignedLong();
        // This and the previous 8-byte field are read only to advance the stream; alert records
        // store no drop counters.
        stream.readUnsignedLong();
        long normalKbps = stream.readUnsignedLong();
        long normalPps = stream.readUnsignedLong();
        // 对于连接型攻击 cur*** 为实际连接数
        long currentKbps = stream.readUnsignedLong();
        long currentPps = stream.readUnsignedLong();
        // Connection floods put kbps-slot values first with code 3 and pps-slot values second with
        // code 4. Type 27 sets only the pps pair with code 2. Flag 1 gives kbps first and pps
        // second with code 0; otherwise pps is first and kbps second with code 1. For example,
        // flag 0, type 5, not a flood: realValue takes currentPps and realValue1 takes
        // currentKbps.
        if (event.isConnectionFlood()) {
            event.setNormalValue(normalKbps);
            event.setRealValue(currentKbps);
            event.setPpsOrKbps(3);
            event.setNormalValue1(normalPps);
            event.setRealValue1(currentPps);
            event.setPpsOrKbps1(4);
        } else if (27 == type) {
            event.setNormalValue(normalPps);
            event.setRealValue(currentPps);
            event.setPpsOrKbps(2);
        } else if (event.getPpsOrKbps() == 1) {
            event.setNormalValue(normalKbps);
            event.setRealValue(currentKbps);
            event.setNormalValue1(normalPps);
            event.setRealValue1(currentPps);
            event.setPpsOrKbps1(0);
        } else {
            event.setNormalValue(normalPps);
            event.setRealValue(currentPps);
            event.setNormalValue1(normalKbps);
            event.setRealValue1(currentKbps);
            event.setPpsOrKbps1(1);
        }
        // 流量峰值
        long attackKbps = stream.readUnsignedLong();
        // Eight consecutive 8-byte counters follow: attack peaks, per-IP inbound and attack peaks,
        // and TCP connection counts, stored unchanged below.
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
        
        // An alert has no window of its own, so start and end both take the record's log time.
        event.setAlertStartTime(event.getLogTime());
        event.setAlertEndTime(event.getLogTime());
		
        // After the counters come two skipped bytes, a 2-byte extension length, a skipped 4-byte
        // field, and then that many extension bytes. For example, an expandLen of 12 skips 12
        // bytes so the next record starts after them.
        stream.readUnsignedByte();
        stream.readUnsignedByte();
        long expandLen = stream.readUnsignedShort();
        
        stream.readUnsignedInt();
        if(expandLen > 0){
        	//跳过扩展数据
        	if(stream.skip(expandLen) != expandLen) {
        		LOGGER.error("stream read error");
        	}
        }
        List<OriginalExceptionEvent> subAttackEventList = new ArrayList<>();
        // Sub-events are built only when the utility accepts this event; otherwise an empty list
        // is returned and the parent event is added to the suit instead.
        if (SevenEventPaserUtil.getInstance().needPaserSevenPacket(event)) {
            subAttackEventList = SevenEventPaserUtil.getInstance().processAbnormalOrEndSubAttackEvent(
                event, state);
        }
        return subAttackEventList;
    }    
    
	/**
	 * Decodes an attack-state body: the same type and business id handling as parseAlert, a fixed
	 * counter block, then a counted series of extension blocks that can carry attacker addresses
	 * and layer-7 data.
	 */
	private List<OriginalExceptionEvent> parseAttack(UnsignedDataInputStream stream,
            OriginalExceptionEvent event,int type,int protocol,int port) throws IOException {
        event.setPortData(port);
        port = 0;
        // 事件类型
        AttackType attackType = AttackTypeFactory.getInstance().getAttackType(
                type, protocol, port);
        // 自定义服务攻击需要计算业务ID
        if (attackType.isCustomServiceAttack()) {
            String deviceIp = event.getIdentifier().getDeviceIp();
            long bizId = FoundIDUtil.getInstance().getBizId(
                    event.getIdentifier().getZoneId(), 
                    EventUtil
                            .getCustomProtocolStr(attackType.getProtocol()),
                    port,deviceIp);
            
            LOGGER.info("AttackEventParserV2 deviceIp is: "+ deviceIp + ";protocol is : "+ EventUtil
                    .getCustomProtocolStr(attackType.getProtocol())+ ";port is : "+ port + ";bizId is : "+ bizId);
            
            EventIdentifier identifer = event.getIdentifierCopy();
            identifer.setBizId(bizId);
            event.setIdentifer(identifer);
        }
        event.setAttackType(attackType);
        // 告警所属内容持续时间
		stream.readUnsignedInt();
		// 攻击数据
		long dropKbps = stream.readUnsignedLong();
		// Unlike alert records, the first two counters after the duration are drop kbits and
		// packets, and they are stored on the event.
		long dropPps = stream.readUnsignedLong();
		// 对于连接型攻击 cur*** 为实际连接数
		long normalKbps = stream.readUnsignedLong();
		long normalPps = stream.readUnsignedLong();
		long currentKbps = stream.readUnsignedLong();
		long currentPps = stream.readUnsignedLong();
		// 流量峰值
		long attackKbps = stream.readUnsignedLong();
		long attackPpsOrQps = stream.readUnsignedLong();
		long ipCurKbps = stream.readUnsignedLong();
		long ipCurPps = stream.readUnsignedLong();
		long ipAttackKbps = stream.readUnsignedLong();
		long ipAttackPps = stream.readUnsignedLong();
		long tcpNewConnNum = stream.readUnsignedLong();
		long tcpCurConnNum = stream.readUnsignedLong();

		event.setDropKbits(dropKbps);
		event.setDropPkgs(dropPps);

		event.setAttackPeakKbps(attackKbps);
		event.setAttackPeakPpsOrQps(attackPpsOrQps);
		event.setIpInPeakKbps(ipCurKbps);
		event.setIpInPeakPps(ipCurPps);
		event.setIpAttackPeakKbps(ipAttackKbps);
		event.setIpAttackPeakPps(ipAttackPps);
		event.setTcpNewConnNum(tcpNewConnNum);
		event.setTcpCurConnNum(tcpCurConnNum);
		// Same primary/secondary selection as in parseAlert, applied after the peaks are stored.
		if (event.isConnectionFlood()) {
			event.setNormalValue(normalKbps);
			event.setRealValue(currentKbps);
			event.setPpsOrKbps(3);
			event.setNormalValue1(normalPps);
			event.setRealValue1(currentPps);
			event.setPpsOrKbps1(4);
		} else if (27 == type) {
			event.setNormalValue(normalPps);
			event.setRealValue(currentPps);
			event.setPpsOrKbps(2);
		} else if (event.getPpsOrKbps() == 1) {
			event.setNormalValue(normalKbps);
			event.setRealValue(currentKbps);
			event.setNormalValue1(normalPps);
			event.setRealValue1(currentPps);
			event.setPpsOrKbps1(0);
		} else {
			event.setNormalValue(normalPps);
			event.setRealValue(currentPps);
			event.setNormalValue1(normalKbps);
			event.setRealValue1(currentKbps);
			event.setPpsOrKbps1(1);
		}
        event.setAlertStartTime(event.getLogTime());
        event.setAlertEndTime(event.getLogTime());
        
        // After the counters come a skipped 2-byte field, the block count as a signed short, and a
        // skipped 4-byte field. A count of zero or less means no extension blocks are read.
        stream.readShort();
        List<OriginalExceptionEvent> subAttackEventList = new ArrayList<>();
        
        int sixHeadLogNum = stream.readShort();
		stream.readUnsignedInt();
        //解析详细攻击信息
        for(int size = 0;size < sixHeadLogNum;size++)
        {
            // 高4位为七层解析方式，低4位为扩展信息类型
            int ucExtInfoType=stream.readUnsignedByte();
            // The high nibble selects the layer-7 parse mode and the low nibble selects the block
            // type. For example, byte 0x13 gives mode 1 and type 3.
            int devenEventPaserType = ucExtInfoType >> 4;
            ucExtInfoType &= 0x0F;
            int sevenHeadLogNum = stream.readUnsignedByte();

            // The length is used only by the default branch; for types 0, 1, 3 and 4 the block's
            // size follows from its counts.
            int ucLength = stream.readUnsignedShort();
            
            switch(ucExtInfoType)
            {
                case 0:
                case 1:
                    long ipv4Count = stream.readUnsignedInt();
                    for(int i = 0; i < ipv4Count; i++) {
                        long ip = stream.readUnsignedInt();
                        // For the IP-location attack type, the raw 32-bit value is kept as a
                        // decimal string. Otherwise it is formatted as an address and kept only if
                        // it passes the IPv4 check.
                        if (ATTACK_TYPE_IP_LOCATION == attackType.getTypeValue()) {
                            // IP地域类型攻击直接记录原始数值
                            event.addAttacker(String.valueOf(ip));
                        } else {
                            String ipStr = IpTransformer.long2StringFormat(ip);
                            if (IPUtil.isIpv4(ipStr))
                            {
                                event.addAttacker(ipStr);
                            }
                        }
                    }

                    long ipv6Count = stream.readUnsignedInt();
                    for(int i = 0; i < ipv6Count; i++) {
                        // Each IPv6 attacker address is 16 raw bytes, converted to text by
                        // IpTransformer.
                        byte[] b = new byte[16];
                        if(stream.read(b) != 16) {
                        	LOGGER.error("stream read error");
                        }
                        event.addAttacker(IpTransformer.byte2String(b, 6));
                    }
                    // Mode 0 uses parseSevenPacketV7. Modes 1 and 2 use parseSevenPacketV7New,
                    // with the flag true only for mode 2. Other modes read no layer-7 data for
                    // this block.
                    if (SevenEventPaserUtil.getInstance().needPaserSevenPacket(event)) {
                        if (devenEventPaserType == 0) {
                            List<OriginalExceptionEvent> tempSubAttackEventList = 
                                SevenEventPaserUtil.getInstance().parseSevenPacketV7(
                                    stream, event, sevenHeadLogNum, true);
                            if (!tempSubAttackEventList.isEmpty()) {
                                subAttackEventList.addAll(tempSubAttackEventList);
                            }
                        } else if (devenEventPaserType == 1 || devenEventPaserType == 2) {
                            List<OriginalExceptionEvent> tempSubAttackEventList = 
                                SevenEventPaserUtil.getInstance().parseSevenPacketV7New(
                                    stream, event, sevenHeadLogNum, 
                                    devenEventPaserType == 2);
                            if (!tempSubAttackEventList.isEmpty()) {
                                subAttackEventList.addAll(tempSubAttackEventList);
                            }
                        }
                    }
                    break;
                case 3:
                case 4:
                    // Types 3 and 4 carry address-and-port lists, IPv4 first and then IPv6; a
                    // count of 0 skips the read for that family.
                    long ipv4AddrCount = stream.readUnsignedInt();
                    if (ipv4AddrCount != 0) {
                        AttackEventUtil.readIpv4AddrAndPort(stream,event,ipv4AddrCount);
                    }
                    long ipv6AddrCount = stream.readUnsignedInt();
                    if (ipv6AddrCount != 0) {
                        AttackEventUtil.readIpv6AddrAndPort(stream,event,ipv6AddrCount);    
                    }
                    if (SevenEventPaserUtil.getInstance().needPaserSevenPacket(event)) {
                        List<OriginalExceptionEvent> tempSubAttackEventList = 
                            SevenEventPaserUtil.getInstance().parseSevenPacketV7(
                                stream, event, sevenHeadLogNum, true);
                        if (!tempSubAttackEventList.isEmpty()) {
                            subAttackEventList.addAll(tempSubAttackEventList);
                        }
                    }
                    break;
                default:
                    // For any other type, ucLength bytes are read and not used further, then
                    // layer-7 data is parsed as in mode 0.
                    byte[] dnsByte = new byte[ucLength];
                    if (stream.read(dnsByte) != ucLength) {
                        LOGGER.debug("stream read error");
                    }
                    if (SevenEventPaserUtil.getInstance().needPaserSevenPacket(
                        event)) {
                        List<OriginalExceptionEvent> tempSubAttackEventList = 
                            SevenEventPaserUtil.getInstance().parseSevenPacketV7(
                                stream, event, sevenHeadLogNum, true);
                        if (!tempSubAttackEventList.isEmpty()) {
                            subAttackEventList.addAll(tempSubAttackEventList);
                        }
                    }
                    break;
            }
        }
        return subAttackEventList;
    } 
}
