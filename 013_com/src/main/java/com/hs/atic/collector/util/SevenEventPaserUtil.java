/*
 * Turns a parent attack event that carries several sub-attack records into one event per
 * sub-attack, and remembers which sub-attack types were seen on which CPU so they can be replayed
 * when the parent ends. A caller checks needPaserSevenPacket first, then calls the parse method
 * that matches the packet layout. Each parse method reads sevenHeadLogNum records in fixed order
 * and merges the (sub-type, CPU) pairs into the shared static map, under a key built from the
 * parent's identifier and attack value. processAbnormalOrEndSubAttackEvent later rebuilds the same
 * key to emit one copy per remembered pair, and drops the entry on an end event.
 */
package com.hs.atic.collector.util;

import com.hs.atic.collector.biz.event.process.SevenEventAttackKey;
import com.hs.atic.collector.entity.event.EventIdentifier;
import com.hs.atic.collector.entity.event.OriginalExceptionEvent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 解析七级攻击报文，并记录子攻击事件所属的CPU
 */
public final class SevenEventPaserUtil {

    /**
     * Created lazily by getInstance on its first call; the constructor is private, so callers
     * outside this class can only get an instance through getInstance.
     */
    private static SevenEventPaserUtil instance = null;

    /**
     * Shared by every caller for the life of the class: each entry maps a parent event key to
     * every (sub-type, CPU) pair parsed for it so far, and an entry leaves the map only when
     * processAbnormalOrEndSubAttackEvent is called with type 2.
     */
    private static ConcurrentHashMap<SevenEventAttackKey, HashSet<SubAttackTypeAtCpu>> subAttackMap = new ConcurrentHashMap();

    /**
     * Parent attack type values that carry sub-attack records; needPaserSevenPacket accepts
     * exactly these three values, 62, 77 and 65.
     */
    private static final int FILTER_ATTACK_VALUE = 62;

    private static final int FILTER_NG_ATTACK_VALUE = 77;

    private static final int NGE_ATTACK_VALUE = 65;

    /**
     * Offsets added to a raw sub-type according to the parent type: 2000 for parent 62, 1000 for
     * parent 65, and 80000 for parent 77, the last one in the two V7 parsers only.
     */
    private static final int TWO_THOUSAND = 2000;

    private static final int ONE_THOUSAND = 1000;

    private static final int EIGHTY_THOUSAND = 80000;

    private SevenEventPaserUtil() {
    }

    public static SevenEventPaserUtil getInstance() {

        if (null == instance) {
            instance = new SevenEventPaserUtil();
        }

        return instance;
    }

    /**
     * 判断事件的子事件是否需要进一步解析
     *
     * @param event
     * @return
     */
    public boolean needPaserSevenPacket(OriginalExceptionEvent event) {
        int attackType = event.getAttackType().getTypeValue();
        // Example: a parent of type 65 fails all three inequalities and yields true, while a
        // parent of type 10 yields false.
        if ((FILTER_ATTACK_VALUE != attackType) && (NGE_ATTACK_VALUE != attackType) && (FILTER_NG_ATTACK_VALUE != attackType)) {
            return false;
        }
        return true;

    }

    /**
     * 根据原事件里获取子攻击事件，子攻击事件数量为sevenHeadLogNum， 子攻击事件主要是子攻击类别、时间戳、攻击量
     * 生成若干子攻击事件后放到 List<OriginalExceptionEvent> subAttackEventList 并返回
     *
     * @param in
     * @param event
     * @param sevenHeadLogNum
     * @param isV5 true 时按带流量字段的报文格式解析
     * @return
     * @throws IOException
     */
    public List<OriginalExceptionEvent> parseSevenPacket(UnsignedDataInputStream in, OriginalExceptionEvent event, final int sevenHeadLogNum, boolean isV5) throws IOException {
        List<OriginalExceptionEvent> subAttackEventList = new ArrayList();
        OriginalExceptionEvent subAttackEvent = null;
        int attackType = event.getAttackType().getTypeValue();
        int size = 0;
        // Collects the pairs for this packet only; since every pair here uses the parent's CPU, a
        // sub-type repeated within one packet collapses to a single pair.
        HashSet<SubAttackTypeAtCpu> subAttackTypeAtCpuSet = new HashSet();
        SubAttackTypeAtCpu subAttackAtCpu = null;
        // Reads exactly sevenHeadLogNum records in order; a count of zero or less reads nothing,
        // yet an empty set is still registered under the parent key below.
        while (size < sevenHeadLogNum) {
            subAttackEvent = event.getNewCopyEvent();

            // 子类型攻击值
            int subAttackType = in.readUnsignedShort();
            // 占位
            in.readUnsignedByte();
            long dropPks = 0;
            long dropFlow = 0;
            // The V5 layout reads one more pad byte and a skipped int, then two long counters:
            // dropped packets, then dropped traffic. The other layout reads a pad byte and a
            // single int packet count, and leaves drop kbits unset.
            if (isV5) {
                in.readUnsignedByte();
                in.readUnsignedInt();
                dropPks = in.readUnsignedLong();
                dropFlow = in.readUnsignedLong();
                subAttackEvent.setDropKbits(dropFlow);
            } else {

                in.readUnsignedByte();
                dropPks = in.readUnsignedInt();
            }
            // 按父攻击类型偏移子攻击类型值
            if (FILTER_ATTACK_VALUE == attackType) {
                // Example: raw sub-type 5 becomes 2005 under parent 62 and 1005 under parent 65;
                // in this parser a parent of 77 keeps the raw value, while the V7 parsers add
                // 80000.
                subAttackType = subAttackType + TWO_THOUSAND;
            }

            if (NGE_ATTACK_VALUE == attackType) {
                subAttackType = subAttackType + ONE_THOUSAND;
            }

            subAttackEvent.getAttackType().setTypeValue(subAttackType);
            // 丢包数设置,这里丢包数不可能为负值
            subAttackEvent.setDropPkgs(dropPks);
            // 处理CPUid
            subAttackEvent.getIdentifier().setCpu(event.getCpu());

            subAttackEventList.add(subAttackEvent);
            // 攻击子类型
            subAttackAtCpu = new SubAttackTypeAtCpu(subAttackType, event.getCpu());
            // The pair records the already-offset sub-type, so the values replayed later match the
            // ones returned here.
            subAttackTypeAtCpuSet.add(subAttackAtCpu);
            size++;
        }
        // 处理报文攻击包的CPU事件与子攻击事件属于的CPU
        SevenEventAttackKey sevenEventAttackKey = processSevenEventAttackKey(event);
        // The first packet for a key stores this local set itself in the map; later packets with
        // an equal key add their pairs into that stored set, so pairs accumulate across packets
        // until an end event removes them. Keys are matched through SevenEventAttackKey's own
        // equals and hashCode.
        if (subAttackMap.containsKey(sevenEventAttackKey)) {
            subAttackMap.get(sevenEventAttackKey).addAll(subAttackTypeAtCpuSet);
        } else {
            subAttackMap.put(sevenEventAttackKey, subAttackTypeAtCpuSet);
        }
        return subAttackEventList;
    }

    /**
     * 根据原事件里获取子攻击事件，子攻击事件数量为sevenHeadLogNum， 子攻击事件主要是子攻击类别、时间戳、攻击量
     * 生成若干子攻击事件后放到 List<OriginalExceptionEvent> subAttackEventList 并返回
     *
     * @param in
     * @param event
     * @param sevenHeadLogNum
     * @return
     * @throws IOException
     */
    public List<OriginalExceptionEvent> parseSevenPacketV7(UnsignedDataInputStream in, OriginalExceptionEvent event, final int sevenHeadLogNum, boolean isV7) throws IOException {
        List<OriginalExceptionEvent> subAttackEventList = new ArrayList();
        OriginalExceptionEvent subAttackEvent = null;
        int attackType = event.getAttackType().getTypeValue();
        int size = 0;
        HashSet<SubAttackTypeAtCpu> subAttackTypeAtCpuSet = new HashSet();
        SubAttackTypeAtCpu subAttackAtCpu = null;
        // Every record in this parser has one layout: sub-type, two pad bytes, a skipped int, then
        // four unsigned longs in the order dropped packets, dropped traffic, peak packet rate and
        // peak traffic.
        while (size < sevenHeadLogNum) {
            subAttackEvent = event.getNewCopyEvent();

            // 子类型攻击值
            int subAttackType = in.readUnsignedShort();
            // 占位
            in.readUnsignedByte();
            // 丢包数量
            long dropPks = 0;
            // 丢包流量
            long dropFlow = 0;
            // 峰值丢包带宽
            long dropFlowMax = 0;
            // 峰值丢包率
            long dropPksMax = 0;
            // 占位
            in.readUnsignedByte();
            in.readUnsignedInt();

            // 丢包数量 单位为 包
            dropPks = in.readUnsignedLong();
            // 丢包流量
            dropFlow = in.readUnsignedLong();
            // 峰值丢包率
            dropPksMax = in.readUnsignedLong();
            // 峰值丢包带宽
            dropFlowMax = in.readUnsignedLong();
            subAttackEvent.setDropKbits(dropFlow);// 丢包流量

            subAttackEvent.setAttackPeakPpsOrQps(dropPksMax);// 峰值丢包率
            subAttackEvent.setAttackPeakKbps(dropFlowMax);// 峰值丢包带宽，

            // 按父攻击类型偏移子攻击类型值
            if (FILTER_ATTACK_VALUE == attackType) {
                subAttackType = subAttackType + TWO_THOUSAND;
            }

            if (NGE_ATTACK_VALUE == attackType) {
                subAttackType = subAttackType + ONE_THOUSAND;
            }

            // Parent 77 shifts its sub-types here by 80000, so raw 3 becomes 80003.
            if (FILTER_NG_ATTACK_VALUE == attackType) {

                subAttackType = subAttackType + EIGHTY_THOUSAND;
            }

            subAttackEvent.getAttackType().setTypeValue(subAttackType);
            // 丢包数设置,这里丢包数不可能为负值
            subAttackEvent.setDropPkgs(dropPks);
            // 处理CPUid
            subAttackEvent.getIdentifier().setCpu(event.getCpu());

            subAttackEventList.add(subAttackEvent);
            // 攻击子类型
            subAttackAtCpu = new SubAttackTypeAtCpu(subAttackType, event.getCpu());
            subAttackTypeAtCpuSet.add(subAttackAtCpu);
            size++;
        }
        // 处理报文攻击包的CPU事件与子攻击事件属于的CPU
        SevenEventAttackKey sevenEventAttackKey = processSevenEventAttackKey(event);
        // This is the same merge into the shared map as in parseSevenPacket, so pairs from
        // differently laid out packets of one parent end up in one set when their keys are equal.
        if (subAttackMap.containsKey(sevenEventAttackKey)) {
            subAttackMap.get(sevenEventAttackKey).addAll(subAttackTypeAtCpuSet);
        } else {
            subAttackMap.put(sevenEventAttackKey, subAttackTypeAtCpuSet);
        }
        return subAttackEventList;
    }

    /**
     * 根据原事件里获取子攻击事件，子攻击事件数量为sevenHeadLogNum， 子攻击事件主要是子攻击类别、时间戳、攻击量
     * 生成若干子攻击事件后放到 List<OriginalExceptionEvent> subAttackEventList 并返回
     *
     * @param in 输入的字节流
     * @param event    原始异常事件
     * @param sevenHeadLogNum 七级攻击头日志编号
     * @param isV6R20 true 表示报文额外带有端口和占位字段，并记录端口与协议号
     * @return
     * @throws IOException
     */
    public List<OriginalExceptionEvent> parseSevenPacketV7New(UnsignedDataInputStream in, OriginalExceptionEvent event, final int sevenHeadLogNum, boolean isV6R20) throws IOException {
        List<OriginalExceptionEvent> subAttackEventList = new ArrayList();
        OriginalExceptionEvent subAttackEvent = null;
        int attackType = event.getAttackType().getTypeValue();
        int size = 0;
        HashSet<SubAttackTypeAtCpu> subAttackTypeAtCpuSet = new HashSet();
        SubAttackTypeAtCpu subAttackAtCpu = null;
        // Record layout read here: sub-type, a pad byte, a protocol byte, and four unsigned ints
        // (dropped packets, dropped traffic, peak packet rate, peak traffic). When isV6R20 is
        // true, a port short and a pad short follow; choosing the wrong flag misaligns every later
        // record.
        while (size < sevenHeadLogNum) {
            subAttackEvent = event.getNewCopyEvent();

            // 子类型攻击值
            int subAttackType = in.readUnsignedShort();
            // 占位
            in.readUnsignedByte();
            // 丢包数量
            long dropPks = 0;
            // 丢包流量
            long dropFlow = 0;
            // 峰值丢包带宽
            long dropFlowMax = 0;
            // 峰值丢包率
            long dropPksMax = 0;
            // 端口
            int port = 0;

            // 协议号
            int protocol = in.readUnsignedByte();
            dropPks = in.readUnsignedInt();
            dropFlow = in.readUnsignedInt();
            // Both drop totals are multiplied by 64 after reading, so a raw 10 becomes 640, while
            // the two peak values read next are kept as read.
            dropPks = dropPks * 64;
            dropFlow = dropFlow * 64;
            dropPksMax = in.readUnsignedInt();
            dropFlowMax = in.readUnsignedInt();

            // Port and protocol are stored only in this layout; otherwise the protocol byte is
            // read and discarded, and the port is left untouched.
            if (isV6R20) { // 标准版本6R20版本
                port = in.readUnsignedShort();
                // 占位
                in.readUnsignedShort();
                // 端口
                subAttackEvent.setPortData(port);
                // 协议号
                subAttackEvent.getAttackType().setFilterProtocol(protocol);
            }

            subAttackEvent.setDropKbits(dropFlow);// 丢包流量

            subAttackEvent.setAttackPeakPpsOrQps(dropPksMax);// 峰值丢包率
            subAttackEvent.setAttackPeakKbps(dropFlowMax);// 峰值丢包带宽，

            // 按父攻击类型偏移子攻击类型值
            if (FILTER_ATTACK_VALUE == attackType) {
                subAttackType = subAttackType + TWO_THOUSAND;
            }

            if (NGE_ATTACK_VALUE == attackType) {
                subAttackType = subAttackType + ONE_THOUSAND;
            }

            if (FILTER_NG_ATTACK_VALUE == attackType) {

                subAttackType = subAttackType + EIGHTY_THOUSAND;
            }

            subAttackEvent.getAttackType().setTypeValue(subAttackType);
            // 丢包数设置,这里丢包数不可能为负值
            subAttackEvent.setDropPkgs(dropPks);
            // 处理CPUid
            subAttackEvent.getIdentifier().setCpu(event.getCpu());

            subAttackEventList.add(subAttackEvent);
            // 攻击子类型
            subAttackAtCpu = new SubAttackTypeAtCpu(subAttackType, event.getCpu());
            subAttackTypeAtCpuSet.add(subAttackAtCpu);
            size++;
        }
        // 处理报文攻击包的CPU事件与子攻击事件属于的CPU
        SevenEventAttackKey sevenEventAttackKey = processSevenEventAttackKey(event);
        if (subAttackMap.containsKey(sevenEventAttackKey)) {
            subAttackMap.get(sevenEventAttackKey).addAll(subAttackTypeAtCpuSet);
        } else {
            subAttackMap.put(sevenEventAttackKey, subAttackTypeAtCpuSet);
        }
        return subAttackEventList;
    }

    /**
     * 根据原始事件生成子攻击事件所属CPU的键
     *
     * @param event
     * @return
     */
    private SevenEventAttackKey processSevenEventAttackKey(OriginalExceptionEvent event) {
        // The key combines the parent's identifier fields with its attack type value. A parse call
        // and a later end or abnormal call therefore find the same entry only when the events they
        // pass have equal identifiers and the same parent type; a sub-event, whose type has been
        // offset, would build a different key.
        SevenEventAttackKey sevenEventAttackKey = new SevenEventAttackKey();
        EventIdentifier identifer = event.getIdentifierCopy();
        sevenEventAttackKey.setCpu(identifer.getCpu());
        sevenEventAttackKey.setDeviceIp(identifer.getDeviceIp());
        sevenEventAttackKey.setDeviceType(identifer.getDeviceType());
        sevenEventAttackKey.setLogTime(identifer.getLogTime());
        sevenEventAttackKey.setZoneId(identifer.getZoneId());
        sevenEventAttackKey.setBizId(identifer.getBizId());
        sevenEventAttackKey.setZoneIp(identifer.getZoneIp());
        sevenEventAttackKey.setTypeValue(identifer.getType());
        sevenEventAttackKey.setProtocol(identifer.getProtocol());
        sevenEventAttackKey.setPort(identifer.getPort());
        sevenEventAttackKey.setSlotId(identifer.getSlotId());
        sevenEventAttackKey.setIsDefaultBiz(identifer.getIsDefaultBiz());
        sevenEventAttackKey.setVersion(identifer.getVersion());
        sevenEventAttackKey.setDesZone(identifer.isDesZone());
        sevenEventAttackKey.setIpLocation(identifer.isIpLocation());
        sevenEventAttackKey.setIpLocationId(identifer.getIpLocationId());
        sevenEventAttackKey.setAttackValue(event.getAttackType().getTypeValue());

        return sevenEventAttackKey;
    }

    /**
     * 当攻击事件结束或异常(结束)的时候，根据原事件的信息解析出此事件涉及的子事件， 子事件里主要包含，子攻击类别、 攻击拷贝事件的状态(结束或异常)
     *
     * @param event
     * @param abnormalType 1: 表示异常 2:表示结束
     * @return
     */
    public List<OriginalExceptionEvent> processAbnormalOrEndSubAttackEvent(OriginalExceptionEvent event, int abnormalType) {
        List<OriginalExceptionEvent> subAttackEventList = new ArrayList();
        SevenEventAttackKey sevenEventAttackKey = processSevenEventAttackKey(event);
        HashSet<SubAttackTypeAtCpu> subAttackTypeAtCpuSet = new HashSet();
        // The lookup happens before the removal below, so an end event (type 2) still emits the
        // stored pairs; when nothing was stored, the returned list is empty.
        if (subAttackMap.containsKey(sevenEventAttackKey)) {
            subAttackTypeAtCpuSet = subAttackMap.get(sevenEventAttackKey);
        }
        // Type 1 (abnormal) and any other value keep the entry, so a later end event for the same
        // parent can replay the same sub-attacks; only type 2 frees it.
        if (2 == abnormalType) {
            subAttackMap.remove(sevenEventAttackKey);
        }

        // 根据原事件信息组装出有哪些子类型攻击
        if (null != subAttackTypeAtCpuSet && !subAttackTypeAtCpuSet.isEmpty()) {
            OriginalExceptionEvent subAttackEvent = null;
            for (SubAttackTypeAtCpu subAttackAtCpu : subAttackTypeAtCpuSet) {
                subAttackEvent = event.getNewCopyEvent();
                subAttackEvent.getAttackType().setTypeValue((subAttackAtCpu.getSubAttackType()));
                subAttackEvent.getIdentifier().setCpu(subAttackAtCpu.getCpu());
                subAttackEventList.add(subAttackEvent);
            }
        }

        return subAttackEventList;

    }

    /**
     * subAttackType 7级攻击子类别 cpu 事件的CPU
     */
    private class SubAttackTypeAtCpu {
        /**
         * A value pair naming one sub-attack type seen on one CPU; equals and hashCode use both
         * fields, so the per-packet sets and the shared map merge duplicate pairs.
         */
        private int subAttackType;
        private int cpu;

        public SubAttackTypeAtCpu(int attack, int cpu) {
            this.subAttackType = attack;
            this.cpu = cpu;
        }

        public int getSubAttackType() {
            return subAttackType;
        }

        public int getCpu() {
            return cpu;
        }

        /**
         * Example: cpu 2 and sub-type 2005 give 31 × (31 × 1 + 2) + 2005 = 3028.
         */
        @Override
        public int hashCode() {
            final int prime = 31;
            int result = 1;
            result = prime * result + cpu;
            result = prime * result + subAttackType;
            return result;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj)
                return true;
            if (obj == null)
                return false;
            if (getClass() != obj.getClass())
                return false;
            SubAttackTypeAtCpu other = (SubAttackTypeAtCpu) obj;
            // The enclosing instance is compared as well, so pairs built under different outer
            // instances never compare equal, even when their fields match.
            if (!getOuterType().equals(other.getOuterType()))
                return false;
            if (cpu != other.cpu)
                return false;
            if (subAttackType != other.subAttackType)
                return false;
            return true;
        }

        private SevenEventPaserUtil getOuterType() {
            return SevenEventPaserUtil.this;
        }

    }
}
