/*
 * Decodes one pcap report datagram into PcapEntity objects. parsePacket reads a header and a count
 * of zone blocks, then passes each block to parseEvent (versions 1 and 2, four-byte zone IP) or
 * parseEventV3 (versions 3 to 8, sixteen-byte zone IP). Each block lists log-type groups whose
 * payloads parseData splits into records only for type 3, and parse plus getPcapEntityByPcapData
 * build one entity per record. The datagram's device IP, device type and version live in instance
 * fields that parsePacket writes first and the helpers read.
 */
package com.hs.atic.collector.biz.pcap;

import com.hs.atic.collector.biz.PacketParser;
import com.hs.atic.collector.biz.event.process.FoundIDUtil;
import com.hs.atic.collector.biz.event.process.TimeDatagramPacket;
import com.hs.atic.collector.entity.event.AttackTypeFactory;
import com.hs.atic.collector.entity.event.EventIdentifier;
import com.hs.atic.collector.entity.pcap.PcapEntity;
import com.hs.atic.collector.util.CommonUtil;
import com.hs.atic.collector.util.IpTransformer;
import com.hs.atic.collector.util.LogManager;
import com.hs.atic.collector.util.UnsignedDataInputStream;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Description: this packet for parse
 */
public class PcapPacketParser implements PacketParser<PcapEntity> {

    private static final int FILTER_ATTACK_VALUE = 62;

    private static final int TWO_THOUSAND = 2000;
    
    /**
     * TCP Bandwidth Overflow
     */
    private static final int ATTACK_TYPE_TCP_BANDWIDTH_OVERFLOW = 18;
    /**
     * TCP PKT Abnormal
     */
    private static final int ATTACK_TYPE_GLOBAL_TCP_ABNORMAL = 35;    
    /**
     * UDP Bandwidth Overflow
     */
    private static final int ATTACK_TYPE_UDP_BANDWIDTH_OVERFLOW = 22;
    /**
     * UDP PKT Abnormal
     */
    private static final int ATTACK_TYPE_GLOBAL_UDP_ABNORMAL = 37;
    /**
     * ICMP Flood Attack
     */
    private static final int ATTACK_TYPE_ICMP_FLOOD = 23;
    /**
     * ICMP PKT Abnormal
     */
    private static final int ATTACK_TYPE_GLOBAL_ICMP_ABNORMAL = 38;   
    /**
     * Other Bandwidth Overflow
     */
    private static final int ATTACK_TYPE_OTHER_BANDWIDTH_OVERFLOW = 24;
    /**
     * Other PKT Abnormal
     */
    private static final int ATTACK_TYPE_GLOBAL_OTHER_ABNORMAL = 39; 
    /**
     * ozymandns tunnel response attack
     */
    private static final int ATTACK_TYPE_OZYMANDNS_DNS_TUNNELING_RESPONSE = 128;

    private static final Logger LOGGER = LogManager.getInstance().getPcapLogger();

    private static final int PCAP = 3;

    private static final long DEFAULT_ZONE_ID = 1;

    /**
     * These fields describe the datagram currently being parsed and are overwritten by every
     * parsePacket call.
     */
    private int deviceType;

    private String deviceIp;

    private int version;

    /**
     * Header layout is version, subversion, type and device type (one byte each), then port and
     * zone-block count (two bytes each), plus two extra bytes for version 8. Blocks of any other
     * version are not read, so such a datagram yields an empty list. An IOException, such as one
     * from a truncated datagram, discards everything parsed so far and returns an empty list.
     */
    @Override
    public Collection<PcapEntity> parsePacket(TimeDatagramPacket packet) {
        byte[] allData = packet.getData();
        deviceIp = IpTransformer.formatIpAddress(packet.getAddress());
        UnsignedDataInputStream stream = null;
        List<PcapEntity> result = new ArrayList<PcapEntity>();
        try {
            stream = new UnsignedDataInputStream(new ByteArrayInputStream(allData));
            // Version
            version = stream.readUnsignedByte();
            // Subversion, not used
            stream.readUnsignedByte();
            // Type
            stream.readUnsignedByte();
            // Device Type
            deviceType = stream.readUnsignedByte();
            // Port
            stream.readUnsignedShort();
            if (LOGGER.isDebugEnabled()) {
                LOGGER.debug("this packet data is " + CommonUtil.getByteArrayStr(allData));
            }
            int number = stream.readUnsignedShort();

            if (version == 8) {
                stream.readUnsignedShort();
            }

            for (int i = 0; i < number; i++) {
                // each loop is for one serious zones
                if (version == 1 || version == 2) {
                    parseEvent(stream, result, version);
                } else if (version == 3 ||
                        version == 4 ||
                        version == 5 ||
                        version == 6 ||
                        version == 7 ||
                        version == 8) {
                    parseEventV3(stream, result);
                }
            }
        } catch (IOException e) {
            LOGGER.error("when parse packet ,error happens and packet is  "
                    + CommonUtil.getByteArrayStr(allData) + ". " + e.getMessage());
            return new ArrayList<PcapEntity>();
        } finally {
            if (null != stream) {
                try {
                    stream.close();
                } catch (IOException e) {
                    LOGGER.error("when parse packet close stream error");
                }
            }
        }
        // Logs the total and at most the first four entities at debug level. The list itself is
        // returned unchanged.
        int i = 0;
        LOGGER.debug("after parse ,the pcap events size=" + result.size());
        for (PcapEntity entity : result) {
            if (i++ < 4) {
                LOGGER.debug("the first " + i + " pcap event= " + entity.toString());
            }
        }
        return result;
    }

    /**
     * @param stream the stream that has most message
     * @param result the result
     * @throws IOException the IO exception
     */
    private void parseEventV3(UnsignedDataInputStream stream, List<PcapEntity> result) throws IOException {
        // After the zone id come a 16-byte zone IP, an IP type byte, another type byte, two
        // reserved bytes, type and event counts, event length, a repeated four-byte zone id,
        // subbus type, log-type count and two reserved bytes: 36 bytes before the log groups. A
        // short read of the zone IP is only logged. This identifier gets no version, so it stays 0
        // and parse applies no version-1 remapping.
        long zoneId = stream.readUnsignedInt();
        zoneId = getDefaultZoneId(zoneId);
        // Zone IP(IPV6 uses 16 byte)
        byte[] b = new byte[16];
        if (stream.read(b) != 16) {
            LOGGER.error("stream read error");
        }
        int ucZoneIpType = stream.readUnsignedByte();
        String zoneIp = IpTransformer.byte2String(b, ucZoneIpType);
        // usZoneIpType
        stream.readUnsignedByte();
        // usZoneIpReserved
        stream.readUnsignedShort();
        // TypeNum
        stream.readUnsignedByte();
        // EventNum
        stream.readUnsignedByte();
        // Event Length
        stream.readUnsignedShort();
        // ZoneID
        stream.readUnsignedInt();
        // NsSubbusType
        stream.readUnsignedByte();
        // LogTypeNum
        int logTypeNumber = stream.readUnsignedByte();
        // Reserved
        stream.readUnsignedShort();
        PcapIdentifier identifer = new PcapIdentifier(PcapIdentifier.DROP, deviceIp, zoneId);
        identifer.setDeviceType(deviceType);
        identifer.setZoneIp(zoneIp);
        // Each group is a type byte, a record count, a two-byte payload length and the payload.
        // The payload is read even when parseData ignores its type, which keeps the stream aligned
        // on the next group.
        for (int i = 0; i < logTypeNumber; i++) {
            int type = stream.readUnsignedByte();
            int numberOfSameType = stream.readUnsignedByte();
            // two byte length
            int lengthOfSameType = stream.readUnsignedShort();
            byte[] logContent = new byte[lengthOfSameType];
            if (-1 != stream.read(logContent)) {
                result.addAll(parseData(logContent, identifer, type, numberOfSameType));
            }
        }
    }

    /**
     * Same block structure as parseEventV3, but with a four-byte zone IP converted from a long,
     * giving 16 bytes before the log groups. The datagram version is stored on the identifier so
     * that parse can remap version-1 attack types.
     */
    private void parseEvent(UnsignedDataInputStream stream, List<PcapEntity> result, int newVersion) throws IOException {
        long zoneId = stream.readUnsignedInt();
        zoneId = getDefaultZoneId(zoneId);
        // Zone IP
        long zoneIp = stream.readUnsignedInt();
        // TypeNum
        stream.readUnsignedByte();
        // EventNum
        stream.readUnsignedByte();
        // Event Length
        stream.readUnsignedShort();
        // NsSubbusType
        stream.readUnsignedByte();
        // LogTypeNum
        int logTypeNumber = stream.readUnsignedByte();
        // Reserved
        stream.readUnsignedShort();

        PcapIdentifier identifer = new PcapIdentifier(PcapIdentifier.DROP, deviceIp, zoneId);
        identifer.setDeviceType(deviceType);
        identifer.setVersion(newVersion);
        identifer.setZoneIp(IpTransformer.long2StringFormat(zoneIp));
        for (int i = 0; i < logTypeNumber; i++) {
            int type = stream.readUnsignedByte();
            int numberOfSameType = stream.readUnsignedByte();
            // two byte length
            int lengthOfSameType = stream.readUnsignedShort();
            byte[] logContent = new byte[lengthOfSameType];
            if (-1 != stream.read(logContent)) {
                result.addAll(parseData(logContent, identifer, type, numberOfSameType));
            }
        }
    }

    /**
     * A zone id of 1 is replaced by the default zone looked up for the sending device's IP. If
     * that lookup throws, the error is logged and 1 is kept.
     */
    private long getDefaultZoneId(long zoneId) {
        if (zoneId == DEFAULT_ZONE_ID) {
            try {
                zoneId = FoundIDUtil.getInstance().getDefaultZoneIdByDevIp(deviceIp);
                LOGGER.info("deviceIp: " + deviceIp + ".mapping default zone id is : " + zoneId);
            } catch (Exception e) {
                LOGGER.error("get default zone id error!" + e.getMessage());
            }
        }
        return zoneId;
    }

    protected IpSuitPcap createIpSuitEntity(EventIdentifier identifier) {
        return new IpSuitPcap(identifier);
    }

    /**
     * Returns an empty list for any type other than 3. Any exception while reading records is
     * logged, and the entities built before it are still returned. For example, an event type
     * outside 0..3 makes the PcapIdentifier constructor throw and ends the loop there.
     */
    protected List<PcapEntity> parseData(byte[] logContent, PcapIdentifier identifier, int type, int numberOfSameType) throws IOException {
        List<PcapEntity> entity = new ArrayList<PcapEntity>();
        if (type == PCAP) {
            UnsignedDataInputStream stream = null;
            try {
                stream = new UnsignedDataInputStream(new ByteArrayInputStream(logContent));
                for (int i = 0; i < numberOfSameType; i++) {
                    PcapEntity pcapEntity = parse(stream, identifier);
                    if (pcapEntity != null) {
                        entity.add(pcapEntity);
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
        return entity;
    }


    /**
     * Record layout is event type, attack type, port, protocol (ignored), payload length and
     * payload. A zero length yields null, which parseData drops. Each record gets its own
     * identifier, using the record's event type as category and copying device and zone fields but
     * not the version.
     */
    private PcapEntity parse(UnsignedDataInputStream stream, PcapIdentifier identifier) throws IOException {
        // 事件类型
        int type = stream.readUnsignedByte();
        // 攻击类型
        int attackType = stream.readUnsignedByte();

        // Only block identifiers from parseEvent carry a version, so only records in version-1
        // datagrams are remapped.
        attackType = getAttackTypeByVersion(identifier.getVersion(), attackType);

        // 端口
        int port = stream.readUnsignedShort();
        // 协议号
        stream.readUnsignedShort();
        // 错包长度
        int length = stream.readUnsignedShort();
        if (length == 0) {
            return null;
        }
        // 错包
        byte[] data = new byte[length];
        // A short read is only logged, and the entity still records the declared length.
        if (stream.read(data) != length) {
            LOGGER.error("stream read error");
        }

        PcapIdentifier newIdentifier = new PcapIdentifier(type, identifier.getPcapDeviceIP(), identifier.getZoneId());
        newIdentifier.setDeviceType(identifier.getDeviceType());
        newIdentifier.setZoneIp(identifier.getZoneIp());
        return getPcapEntityByPcapData(attackType, port, length, data, newIdentifier);
    }

    /**
     * An attack type of 128 or more carries a protocol as the excess and becomes type 0 with the
     * port kept; for example, 130 gives protocol 2. Otherwise, when the datagram version held in
     * the field is 5 or later, attack type 62 with a non-zero port becomes port + 2000, so port 15
     * gives 2015. In the last two branches the port passed on is 0.
     */
    private PcapEntity getPcapEntityByPcapData(int attackTypeTemp, int portTemp, int length, byte[] data, PcapIdentifier newIdentifier) {
        PcapEntity entity = new PcapEntity(newIdentifier);
        entity.setData(data);
        entity.setLength(length);
        int attackType = attackTypeTemp;
        int port = portTemp;
        int protocol = 0;
        if (attackType >= ATTACK_TYPE_OZYMANDNS_DNS_TUNNELING_RESPONSE) {
            protocol = attackType - ATTACK_TYPE_OZYMANDNS_DNS_TUNNELING_RESPONSE;
            attackType = 0;
        } else if (version >= 5 &&
                attackType == FILTER_ATTACK_VALUE && port > 0) {
            // from version 5 on, l7 attack types are carried in the port, offset by 2000
            attackType = port + TWO_THOUSAND;
            port = 0;
        } else {
            port = 0;
        }
        entity.setAttackType(AttackTypeFactory.getInstance().getAttackType(attackType, protocol, port));
        return entity;
    }
    
    /**
     * Only version 1 is translated: 18 becomes 35, 22 becomes 37, 23 becomes 38 and 24 becomes 39.
     * Every other value, and every other version, passes through unchanged.
     */
    private int getAttackTypeByVersion(int version, int attackTypeByVersion) {
        int attackType = attackTypeByVersion;
        // 攻击类型
        if (version == 1) {
            switch (attackType) {
                case ATTACK_TYPE_TCP_BANDWIDTH_OVERFLOW:
                    attackType = ATTACK_TYPE_GLOBAL_TCP_ABNORMAL;
                    break;
                case ATTACK_TYPE_UDP_BANDWIDTH_OVERFLOW:
                    attackType = ATTACK_TYPE_GLOBAL_UDP_ABNORMAL;
                    break;
                case ATTACK_TYPE_ICMP_FLOOD:
                    attackType = ATTACK_TYPE_GLOBAL_ICMP_ABNORMAL;
                    break;
                case ATTACK_TYPE_OTHER_BANDWIDTH_OVERFLOW:
                    attackType = ATTACK_TYPE_GLOBAL_OTHER_ABNORMAL;
                    break;
                default:
                    break;
            }
        }
        return attackType;
    }
}
