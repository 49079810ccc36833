/*
 * Turns one device datagram into Event objects. parsePacket reads the packet header into instance
 * fields: version, slot, cpu, device type, a record count and, for version 8, a sequence number.
 * For each record it calls parseEventV1V2 (versions 1 and 2) or parseEventV3, which read the
 * record header, resolve zone and biz ids, build an EventIdentifier and pass the record body to
 * parseEventsOfSameIp. Records that map to the same identifier share one IpSuitEvent, and
 * collectEvents flattens them at the end. The header fields are rewritten for each packet, so
 * parsePacket must finish before the same instance parses another packet.
 */
package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.biz.DevDontWorkBuffer;
import com.hs.atic.collector.biz.PacketParser;
import com.hs.atic.collector.entity.DefaultBizMappingEntity;
import com.hs.atic.collector.entity.DevFlagEntity;
import com.hs.atic.collector.entity.event.Event;
import com.hs.atic.collector.entity.event.EventIdentifier;
import com.hs.atic.collector.entity.event.IpSuitEvent;
import com.hs.atic.collector.entity.event.SecondFlowEvent;
import com.hs.atic.collector.init.CollectorVersionRepository;
import com.hs.atic.collector.util.CommonUtil;
import com.hs.atic.collector.util.IpLocationUitl;
import com.hs.atic.collector.util.IpTransformer;
import com.hs.atic.collector.util.LogManager;
import com.hs.atic.collector.util.UnsignedDataInputStream;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class EventPacketParser implements PacketParser<Event> {
	private static final long DEFAULT_ZONE_ID = 1L;
	/**
	 * A bizId of 0 means no business mapping was found. parseEventV3 derives the default-biz flag
	 * from it, and both record parsers compare against it when deciding whether to drop a record.
	 */
	private static final long DEFAULT_BIZ_ID = 0L;
	private static final Logger LOGGER = LogManager.getInstance().getReceiveLog();

	/**
	 * These are the values of the record-header type byte read in parseEventV3. The SECOND_HEAD
	 * codes decide how zone, location, direction and identifier kind are set, while BIZ, DOMAIN
	 * and TOPN take the biz id straight from the header.
	 */
	private static final int SECOND_HEAD_ZONE = 9;
	private static final int SECOND_HEAD_FIREWALL = 10;
	private static final int SECOND_HEAD_LOCATION = 11;
	private static final int SECOND_HEAD_ZONE_SUM = 12;
	private static final int SECOND_HEAD_OUTBOUND = 13;
	private static final int SECOND_HEAD_OUTBOUND_ZONESUM = 14;
	private static final int SECOND_HEAD_DEV_SUM = 15;
	private static final int SECOND_HEAD_OUTBOND_DEVSUM = 16;
	private static final int SECOND_HEAD_IPRUPETATION = 17;
	private static final int BIZ = 4;
	private static final int DOMAIN = 5;
	private static final int TOPN = 6;

	/**
	 * This counter is shared by all instances and is guarded by the class lock through the two
	 * synchronized static methods. parsePacket adds one for each SecondFlowEvent it returns while
	 * debug logging is off.
	 */
	private static long secondFlowNum = 0;

	public static synchronized void addSecondFlowNum() {
		++secondFlowNum;
	}

	public static synchronized long getSecondFlowNum() {
		return secondFlowNum;
	}

	/**
	 * Each of these flags is set from outside through its setter. isOverThreshold combines it with
	 * the matching level flag to decide whether a whole block of that event type is skipped.
	 */
	private boolean flowOverThreshold;
	private boolean abnormalOverThreshold;
	private boolean bizOverThreshold;
	private boolean zoneBlackListOverThreshold;
	private boolean srcAndContentOverThreshold;

	private boolean flowOverLevel;
	private boolean abnormalOverLevel;
	private boolean zoneBlackListOverLevel;
	private boolean srcAndContentOverLevel;

	
	public void setFlowOverThreshold(boolean flowOverThreshold) {
		this.flowOverThreshold = flowOverThreshold;
	}

	public void setAbnormalOverThreshold(boolean abnormalOverThreshold) {
		this.abnormalOverThreshold = abnormalOverThreshold;
	}

	
	public void setBizOverThreshold(boolean bizOverThreshold) {
		this.bizOverThreshold = bizOverThreshold;
	}

	public void setZoneBlackListOverThreshold(boolean zoneBlackListOverThreshold) {
		this.zoneBlackListOverThreshold = zoneBlackListOverThreshold;
	}

	public void setSrcAndContentOverThreshold(boolean srcAndContentOverThreshold) {
		this.srcAndContentOverThreshold = srcAndContentOverThreshold;
	}

	public boolean isFlowOverLevel() {
		return flowOverLevel;
	}

	public void setFlowOverLevel(boolean flowOverLevel) {
		this.flowOverLevel = flowOverLevel;
	}

	public boolean isAbnormalOverLevel() {
		return abnormalOverLevel;
	}

	public void setAbnormalOverLevel(boolean abnormalOverLevel) {
		this.abnormalOverLevel = abnormalOverLevel;
	}

	public boolean isZoneBlackListOverLevel() {
		return zoneBlackListOverLevel;
	}

	public void setZoneBlackListOverLevel(boolean zoneBlackListOverLevel) {
		this.zoneBlackListOverLevel = zoneBlackListOverLevel;
	}

	public boolean isSrcAndContentOverLevel() {
		return srcAndContentOverLevel;
	}

	public void setSrcAndContentOverLevel(boolean srcAndContentOverLevel) {
		this.srcAndContentOverLevel = srcAndContentOverLevel;
	}

	/**
	 * Maps a block type byte to its flag pair: 0 is flow, 1 and 4 are abnormal, 5 is zone
	 * blacklist, 6 is biz (threshold flag only, with no level flag), and 7 to 9 are source and
	 * content. Any other type returns false, so its block is always parsed. For example, type 4
	 * with abnormalOverLevel true returns true, and parseEventsOfSameIp skips that block's bytes.
	 */
	public boolean isOverThreshold(int type) {
		boolean value = false;
		switch (type) {
		case 0:
			if (flowOverThreshold || flowOverLevel) {
				value = true;
			}
			return value;
		case 1:
		case 4:
			if (abnormalOverThreshold || abnormalOverLevel) {
				value = true;
			}
			return value;
		case 5:
			if (zoneBlackListOverThreshold || zoneBlackListOverLevel) {
				value = true;
			}
			return value;
		case 6:
			return bizOverThreshold;
		case 7:
		case 8:
		case 9:
			if (srcAndContentOverThreshold || srcAndContentOverLevel) {
				value = true;
			}
			return value;
		}
		return false;
	}

	/**
	 * Per-packet header state. parsePacket writes these fields and the record parsers read them
	 * into every EventIdentifier they build.
	 */
	private String deviceIp;
	private long logTime;
	private int usSeqNum;
	private int cpu;
	private int slot;
	private int deviceType;
	int version;


	@Override
	public  Collection<Event> parsePacket(TimeDatagramPacket packet) {
		// Records that resolve to equal EventIdentifier keys are merged into one IpSuitEvent here,
		// and this map lives only for one packet.
		Map<EventIdentifier, IpSuitEvent> result = new HashMap<EventIdentifier, IpSuitEvent>();
		byte[] allData = packet.getData();
		deviceIp = IpTransformer.formatIpAddress(packet.getAddress());
		logTime = packet.getTime();

		UnsignedDataInputStream unsignedDataInputStream = new UnsignedDataInputStream(new ByteArrayInputStream(allData));
		try {
			/* 1.解析报文头 */
			version = unsignedDataInputStream.readUnsignedByte();
			// A null list, which the factory returns for versions 1 to 5, drops the whole packet.
			// For versions above 8 the factory returns an empty list, so records are still read
			// but no parser turns them into events.
			List<EventDataParser> typeParsers = EventPacketParserFactory.getInstance().getEventDataParsers(version);
			if (null == typeParsers) {
				LOGGER.error("Drop a packet for version is error:" + version + ", deviceIp=" + deviceIp);
				return new ArrayList<Event>();
			}
			slot = unsignedDataInputStream.readUnsignedByte();
			int cpuMain = unsignedDataInputStream.readUnsignedByte();
			// Puts slot in the high byte and the cpu byte in the low byte. For example, slot 2 and
			// cpuMain 5 give 0x205, which is 517.
			cpu = slot << 8 | cpuMain;
			deviceType = unsignedDataInputStream.readUnsignedByte();
			// handleDevWorkTime reads deviceIp, deviceType and logTime, so it must run after all
			// three are set above.
			handleDevWorkTime();
			unsignedDataInputStream.readUnsignedShort(); // skip usBootID

			if (LOGGER.isDebugEnabled()) {
				LOGGER.debug("this packet from deviceIp=" + deviceIp + ", data is " + CommonUtil.getByteArrayStr(allData));
			}

			// The header is read in a fixed order: version, slot, cpu, device type, a 2-byte boot
			// id and this 2-byte record count. Version 8 adds a 2-byte sequence number, which
			// makes its header 10 bytes instead of 8.
			int number = unsignedDataInputStream.readUnsignedShort();
			/* 版本号为8时,报文头中含消息序列号，其他版本置为0 */
			if (8 == version) {
				usSeqNum = unsignedDataInputStream.readUnsignedShort();
			} else {
				usSeqNum = 0;
			}
			/* 处理每条日志 */
			for (int i = 0; i < number; i++) {
				if ((1 == version) || (2 == version)) {// 老版本报文解析
					parseEventV1V2(unsignedDataInputStream, result, typeParsers);
				} else {
					parseEventV3(unsignedDataInputStream, result, typeParsers);
				}
			}
			Collection<Event> entity = collectEvents(result);
			if (LOGGER.isDebugEnabled()) {
				LOGGER.debug(entity);
			} else {
				// The counter only advances when debug logging is off. When debug is on, the whole
				// list is logged instead and second-flow events are not counted.
				for(Event event : entity){
					if (event instanceof SecondFlowEvent) {
						addSecondFlowNum();
						LOGGER.info("received second flow event number: " + getSecondFlowNum()
								+ ". event=" + event);
					}
				}
			}
			return entity;
		} catch (Exception e) {
			LOGGER.error("when parse packet ,error happens and packet from deviceIp=" + deviceIp + " is  "
					+ CommonUtil.getByteArrayStr(allData) + ". " + e.getMessage());
			return new ArrayList<Event>();
		} finally {
			try {
				unsignedDataInputStream.close();
			} catch (IOException e) {
				LOGGER.error("parsePacket close unsignedDataInputStream error");
			}
		}
	}

	/*
	 * v3 及以后版本
	 */
	private void parseEventV3(UnsignedDataInputStream unsignedDataInputStream,
			Map<EventIdentifier, IpSuitEvent> result, List<EventDataParser> typeParsers) throws IOException {
		// The v3 record header is 36 bytes: a 4-byte zone id, a 16-byte address, an address-type
		// byte, a protocol byte, a 2-byte port, a type byte, one skipped byte, a 2-byte vpn index,
		// a 4-byte value, a reserved byte, a block-count byte and a 2-byte body length.
		long zoneId = unsignedDataInputStream.readUnsignedInt();
		byte[] b = new byte[16];
		// A short read is only logged, and parsing carries on with whatever was filled in.
		if (unsignedDataInputStream.read(b) != 16) {
			LOGGER.debug("stream read error, deviceIp=" + deviceIp);
		}
		int ucZoneIpType = unsignedDataInputStream.readUnsignedByte();
		String zoneIp = IpTransformer.byte2String(b, ucZoneIpType);
		int ucProto = unsignedDataInputStream.readUnsignedByte();
		int usPort = unsignedDataInputStream.readUnsignedShort();
		int type = unsignedDataInputStream.readUnsignedByte();
		unsignedDataInputStream.readUnsignedByte();
		int vpnIndex = unsignedDataInputStream.readUnsignedShort();
		long temp = unsignedDataInputStream.readUnsignedInt();
		// v3,v6 偏移量
		unsignedDataInputStream.readUnsignedByte(); // skip unused field:ucReserved
		int logTypeNumber = unsignedDataInputStream.readUnsignedByte();
		long length = unsignedDataInputStream.readUnsignedShort();
		long bizId = -1;

		// 处理bizId
		if (type == BIZ || type == DOMAIN || type == TOPN) {
			bizId = temp;
		} else if ((SECOND_HEAD_ZONE == type && temp != 0) || (SECOND_HEAD_LOCATION == type)) {
			bizId = temp;
		} else if (SECOND_HEAD_ZONE == type && temp == 0) {
			// Skipping exactly the body length keeps the stream aligned on the next record's
			// header.
			if (unsignedDataInputStream.skip(length) != length) {
				LOGGER.debug("stream read error, deviceIp=" + deviceIp);
			}
			LOGGER.error("I drop a wangduan flow log, return. deviceIp=" + deviceIp);
			return;
		} else {
			bizId = DEFAULT_BIZ_ID;
		}

		EventIdentifier identifer = new EventIdentifier();
		// The flag is set from the bizId taken from the header, before getDefBizId below can
		// replace it.
		if (bizId == DEFAULT_BIZ_ID) {
			identifer.setIsDefaultBiz(true); // 区分传统疑似威胁,第二话统非传统疑似威胁
		} else {
			identifer.setIsDefaultBiz(false);
		}

		// 处理上下行标志
		int direction = 1; // 默认上行
		// Outbound and outbound device-sum records are marked direction 2. The outbound zone-sum
		// type is switched to 2 further down.
		if (SECOND_HEAD_OUTBOUND == type || SECOND_HEAD_OUTBOND_DEVSUM == type) {
			direction = 2;
		}
		// 处理zoneId
		boolean isZoneSumEvent = false;
		boolean isDevSumEvent = false;
		boolean isIPReputationEvent=false;
		// Zone resolution is skipped for firewall, IP reputation and both device-sum types. For
		// the other types the unsigned zone id 0 becomes 1, and 1 is then looked up as the
		// device's default zone. If the id is still 1 and dropping is enabled, the body is skipped
		// and the record is dropped.
		if (type != SECOND_HEAD_FIREWALL && type != SECOND_HEAD_IPRUPETATION && SECOND_HEAD_DEV_SUM != type
				&& SECOND_HEAD_OUTBOND_DEVSUM != type) {
			/* zoneId为0时取设备默认域，取不到且需要丢弃时跳过该条日志 */
			zoneId = zoneId <= 0 ? 1L : zoneId;
			zoneId = getDefaultZoneId(zoneId);
			if (1L == zoneId && CollectorVersionRepository.getInstance().isNeedDrop()) {
				if (unsignedDataInputStream.skip(length) != length) {
					LOGGER.debug("stream read error, deviceIp=" + deviceIp);
				}
				LOGGER.error("i drop a packet for get default zone id error!, ATIC has not defalut zone " + "of "
						+ "deviceIp=" + deviceIp);
				return;
			}
		}
		// Each type sets the zone, the location and the identifier kind. Types that match no
		// listed branch, such as BIZ or SECOND_HEAD_OUTBOUND, fall to the last branch. There bizId
		// is resolved from zone and direction, which only triggers a lookup when bizId is still 0.
		// For example, an outbound record calls getDefBizId(zoneId, 0, 2).
		if (SECOND_HEAD_FIREWALL == type) {
			zoneIp = "";
			zoneId = 0L;
		} else if (SECOND_HEAD_ZONE == type) {
			zoneIp = "";
			identifer.setIpLocation(true);
			identifer.setIpLocationId(IpLocationUitl.getInstance().getLocationCustomId(bizId, deviceIp));
		} else if (SECOND_HEAD_LOCATION == type) {
			zoneIp = "";
			identifer.setIpLocation(true);
			identifer.setIpLocationId(IpLocationUitl.getInstance().getLocationCustomId(bizId, deviceIp));
		} else if (SECOND_HEAD_ZONE_SUM == type) {
			isZoneSumEvent = true;
		} else if (SECOND_HEAD_OUTBOUND_ZONESUM == type) {
			direction = 2; // 置为下行
			isZoneSumEvent = true;
		} else if (SECOND_HEAD_DEV_SUM == type || SECOND_HEAD_OUTBOND_DEVSUM == type) {
			isDevSumEvent = true;
		} else if (SECOND_HEAD_IPRUPETATION==type) {
		   isIPReputationEvent=true;;
		} else {
			/* 根据zoneId,dir获得bizId */
			bizId = getDefBizId(zoneId, bizId, direction);
			if (DEFAULT_BIZ_ID == bizId && CollectorVersionRepository.getInstance().isNeedDrop()) {
				if (unsignedDataInputStream.skip(length) != length) {
					LOGGER.debug("stream read error, deviceIp=" + deviceIp);
				}
				LOGGER.error(
						"i drop a packet for get biz id error, the atic has no zone " + "of zoneId=" + zoneId + ", "
								+ "deviceIp=" + deviceIp);
				return;
			}
		}

		identifer.setCpu(cpu);
		identifer.setUsSeqNum(usSeqNum);

		identifer.setZoneId(zoneId);

		identifer.setZoneIp(zoneIp);
		identifer.setDeviceIp(deviceIp);
		identifer.setDeviceType(deviceType);
		identifer.setLogTime(logTime);
		// The identifier kind follows the type: zone-sum, device-sum, IP reputation, or zone-IP
		// for everything else.
		if (isZoneSumEvent) {
			identifer.setZoneType();
		} else if (isDevSumEvent) {
			identifer.setDeviceType();
		} else if (isIPReputationEvent) {
			identifer.setIPReputationType();
		} else {
			identifer.setZoneIpType();
		}
		identifer.setBizId(bizId);
		identifer.setProtocol(ucProto);
		identifer.setPort(usPort);
		identifer.setVpnIndex(vpnIndex);
		identifer.setSlotId(slot);
		identifer.setDirection(direction);
		IpSuitEvent ipEvent = getIpSuitEntity(result, identifer);
		parseEventsOfSameIp(unsignedDataInputStream, typeParsers, logTypeNumber, ipEvent);
	}

	/**
	 * This only applies to device type 1. It refreshes the not-working buffer with start and stop
	 * both set to the packet time divided by 1000, so a logTime of 5000 gives 5.
	 */
	private void handleDevWorkTime() {
		if (deviceType == 1) {
			DevFlagEntity devFlag = new DevFlagEntity(deviceIp, deviceType);
			devFlag.setStopWorkTime(logTime / 1000);
			devFlag.setStartWorkTime(logTime / 1000);
			DevDontWorkBuffer.getInstance().refresh(devFlag);
		}
	}

	private Collection<Event> collectEvents(Map<EventIdentifier, IpSuitEvent> result) {
		Collection<Event> entitys = new ArrayList<Event>();
		// Events come out in the map's iteration order, not in packet order.
		for (IpSuitEvent suit : result.values()) {
			entitys.addAll(suit.getEntitys());
		}
		return entitys;
	}

	/**
	 * Gets the suit for this identifier or creates and registers a new one, so later records with
	 * an equal identifier add to the same suit.
	 */
	private IpSuitEvent getIpSuitEntity(Map<EventIdentifier, IpSuitEvent> result, EventIdentifier identifier) {
		IpSuitEvent event = result.get(identifier);
		if (null == event) {
			event = new IpSuitEvent(identifier);
			result.put(identifier, event);
		}
		return event;
	}

	/*
	 * v1,v2
	 */
	private void parseEventV1V2(UnsignedDataInputStream unsignedDataInputStream,
			Map<EventIdentifier, IpSuitEvent> result, List<EventDataParser> typeParsers) throws IOException {
		// The v1/v2 record header is a 4-byte zone id, a 4-byte IPv4 zone address, five skipped
		// bytes, a block-count byte and a 2-byte body length.
		long zoneId = unsignedDataInputStream.readUnsignedInt();
		/* 获得默认zoneId */
		if (zoneId <= 0) {
			zoneId = 1;
		}

		zoneId = getDefaultZoneId(zoneId);

		if (1L == zoneId && CollectorVersionRepository.getInstance().isNeedDrop()) {
			/* 未取到默认域 */
			if (unsignedDataInputStream.skip(10) != 10) {
				LOGGER.debug("stream read error, deviceIp=" + deviceIp);
			}
			long length = unsignedDataInputStream.readUnsignedShort();
			if (unsignedDataInputStream.skip(length) != length) {
				LOGGER.debug("stream read error, deviceIp=" + deviceIp);
			}
			LOGGER.error("i drop a packet for get zone id error!, deviceIp=" + deviceIp);
			return;
		}

		long zoneIp = unsignedDataInputStream.readUnsignedInt();
		// v1,v2 packet have no ucReserved and unZoneIpv6;
		unsignedDataInputStream.readUnsignedByte(); // skip
		unsignedDataInputStream.readUnsignedByte(); // skip
		unsignedDataInputStream.readUnsignedShort(); // skip
		unsignedDataInputStream.readUnsignedByte(); // skip
		int logTypeNumber = unsignedDataInputStream.readUnsignedByte();
		long length = unsignedDataInputStream.readUnsignedShort();
		long bizId = 0;
		/* 根据zoneId,dir获得bizId */
		bizId = getDefBizId(zoneId, bizId, 1);
		/* 当bizId==DEFAULT_BIZ_ID时，认为未获得相应bizId，需要丢弃时跳过该条日志 */
		if (DEFAULT_BIZ_ID == bizId && CollectorVersionRepository.getInstance().isNeedDrop()) {
			if (unsignedDataInputStream.skip(length) != length) {
				LOGGER.debug("stream read error, deviceIp=" + deviceIp);
			}
			LOGGER.warn("i drop a packet for get biz id error!");
			return;
		}

		EventIdentifier identifer = new EventIdentifier();
		identifer.setCpu(cpu);
		identifer.setZoneId(zoneId);
		identifer.setZoneIp(IpTransformer.long2StringFormat(zoneIp));
		identifer.setDeviceIp(deviceIp);
		identifer.setDeviceType(deviceType);
		identifer.setLogTime(logTime);
		identifer.setCpuType();
		identifer.setBizId(bizId);
		identifer.setVersion(version);
		identifer.setSlotId(slot);
		IpSuitEvent ipEvent = getIpSuitEntity(result, identifer);
		parseEventsOfSameIp(unsignedDataInputStream, typeParsers, logTypeNumber, ipEvent);

	}

	/**
	 * Gets the def biz id.
	 *
	 * @param zoneId
	 * the zone id
	 * @param bizId
	 * the biz id
	 * @param direction
	 * the direction
	 * @return the def biz id
	 */
	private long getDefBizId(long zoneId, long bizId, int direction) {
		// The lookup only runs when bizId is 0. If it throws, the error is logged and 0 is
		// returned, and callers treat that as no business mapping.
		if (bizId == 0) {
			try {
				bizId = FoundIDUtil.getInstance()
						.getBizIDByDevIP(new DefaultBizMappingEntity(deviceIp, zoneId, direction));
				if (LOGGER.isDebugEnabled()) {
					LOGGER.debug("deviceIp is : " + deviceIp + ";zoneId is:" + zoneId
							+ ";default biz id is:" + bizId);
				}
			} catch (Exception e) {
				LOGGER.error("get default biz id error!" + e.getMessage());
			}
		}
		return bizId;
	}
	
	/**
	 * Gets the default zone id.
	 *
	 * @param zoneId the zone id
	 * @return the default zone id
	 */
	private long getDefaultZoneId(long zoneId){
		// Only zone id 1 triggers the lookup. If it throws, 1 is returned unchanged, and callers
		// treat that as no default zone.
		if (zoneId == 1) {
			try {
				zoneId = FoundIDUtil.getInstance().getDefaultZoneIdByDevIp(deviceIp);
				if (LOGGER.isDebugEnabled()) {
					LOGGER.debug("deviceIp: "+deviceIp+ ".mapping default zone id is : " + zoneId);
				}
			} catch (Exception e) {
				LOGGER.error("get default zone id error!" + e.getMessage());
			}
		}
		return zoneId;
	}

	private void parseEventsOfSameIp(UnsignedDataInputStream unsignedDataInputStream, List<EventDataParser> typeParsers,
			int logTypeNumber, IpSuitEvent ipEvent) throws IOException {

		// Each block is a type byte, a count byte and a 2-byte length, followed by that many
		// bytes. A block whose type is over threshold is skipped whole so that the next block
		// header lines up.
		for (int i = 0; i < logTypeNumber; i++) {
			int type = unsignedDataInputStream.readUnsignedByte();
			int numberOfSameType = unsignedDataInputStream.readUnsignedByte();
			int lengthOfSameType = unsignedDataInputStream.readUnsignedShort();
			// 依据流量报警渠道 过滤事件
			if (isOverThreshold(type)) {
				LOGGER.error("drop " + numberOfSameType + " events for over threshold," + "type is " + type);
				if (unsignedDataInputStream.skip(lengthOfSameType) != lengthOfSameType) {
					LOGGER.debug("stream read error, deviceIp=" + deviceIp);
				}
				continue;
			}
			byte[] logContent = new byte[lengthOfSameType];

			// Every parser in the list receives the same bytes, the block type and the count. Only
			// end of stream stops the parsers; a short read still hands the partly filled buffer
			// to them.
			if (-1 != unsignedDataInputStream.read(logContent)) {
				for (EventDataParser parser : typeParsers) {
					parser.parseData(logContent, ipEvent, type, numberOfSameType);
				}
			}
		}
	}
}
