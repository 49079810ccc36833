/*
 * Abstract base for collected events: it holds an EventIdentifier with device, zone, business,
 * direction and time, plus flag fields that steer later aggregation, and most getters read
 * straight through to that identifier. The constructor tags each instance with an EventType named
 * after its concrete class, so two events have equal types exactly when they share a class.
 * Subclasses supply merge and average. getCopyEvent rebuilds an event of the same class through
 * its public EventIdentifier constructor, and getSysLogInfo turns the identity into key=value
 * fields for syslog output.
 */
package com.hs.atic.collector.entity.event;

import com.hs.atic.collector.biz.event.process.Type;
import com.hs.atic.collector.util.CommonUtil;
import com.hs.atic.collector.util.EventUtil;
import com.hs.atic.collector.util.ZoneUitl;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * Event 抽象类，主要是事件需要实现的功能<br>
 * 主要有3大功能 ，一是事件通用属性，主要是zone/device/biz <br>
 * 二是，事件的基本操作，合并事件 过滤事件区分类型事件等 <br>
 * 三是，事件操作的类型每个事件都有一个类型标识，用于区分事件类型。多用于过滤，记录日志，自定义事件的归类；
 */
public abstract class Event implements ToSysLog {

    /**
     * 清洗设备和检测设备类型的名称
     */
    private static final String[] DEVICE_TYPE = { "CLEAN", "DETECT" };

    /**
     * Shared identity of the event; nearly every getter below reads from this object, so replacing
     * or mutating it changes what the event reports.
     */
    private EventIdentifier identifer;

    /**
     * 事件类型的描述
     */
    private EventType type;

    private boolean isHourEvent;

    private boolean isMaxEvent;

    private boolean isMinSumEvent;

    /**
     * Defaults to true, unlike the other flags, so an event counts as needing accumulation until a
     * caller clears it.
     */
    private boolean needSum = true;

    private boolean isDropFlow;

    private boolean isForwardFlow;

    /**
     * @param identifer
     */
    public Event(EventIdentifier identifer){
        this.identifer = identifer;
        // The type name is the runtime subclass, not Event, so EventType equality groups events by
        // concrete class.
        this.type = new EventType();
        this.type.setClazzName(this.getClass().getName());
    }

    /**
     * @param t 被平均的事件<br>
     *            事件平均。主要用于分钟事件导出之前的平均操作;不同事件的平均方式不同。
     */
    public abstract void average(int t);

    /**
     * Ceiling division: num=10, average=3 gives (3+10-1)/3 = 12/3 = 4, while plain division would
     * give 3. An average of 0 throws ArithmeticException.
     */
    public long devideUp(long num, int average) {
        return (average + num - 1) / average;
    }

    /**
     * @return bizId
     */
    public long getBizId() {
        return this.identifer.getBizId();
    }

    /**
     * @return 返回相同的副本事件
     */
    public Event getCopyEvent() {
        try {
            // Reflection needs every subclass to declare a public constructor taking one
            // EventIdentifier; without it the lookup fails and the error is rethrown below. The
            // copy holds only what that constructor sets plus the flags copied next, so subclass
            // fields are not carried over.
            Constructor<Event> constructor = (Constructor<Event>)(this.getClass().getConstructor(EventIdentifier.class));
            // The copy is built from this event's own identifier object rather than
            // getIdentifierCopy(), so whether both events share one identifier depends on the
            // subclass constructor.
            Event copy = constructor.newInstance(identifer);
            copy.setDropFlow(isDropFlow);
            copy.setForwardFlow(isForwardFlow);
            copy.setMaxEvent(isMaxEvent);
            copy.setHourEvent(isHourEvent);
            copy.setNeedSum(needSum);
            return copy;
        } catch (NoSuchMethodException e) {
            // Each reflective failure is wrapped in an unchecked UnsupportedOperationException
            // whose message includes this event's toString, so callers need no checked handling.
            throw new UnsupportedOperationException("when copy a event ,error hanpped,source event is " + this, e);
        } catch (InstantiationException e) {
            throw new UnsupportedOperationException("when copy a event ,error hanpped,source event is " + this, e);
        } catch (IllegalAccessException e) {
            throw new UnsupportedOperationException("when copy a event ,error hanpped,source event is " + this, e);
        } catch (InvocationTargetException e) {
            throw new UnsupportedOperationException("when copy a event ,error hanpped,source event is " + this, e);
        }
    }

    /**
     * @return cpu
     */
    public int getCpu() {
        return identifer.getCpu();
    }

    public int getUsSeqNum() {
        return identifer.getUsSeqNum();
    }

    public int getVpnIndex() {
        return identifer.getVpnIndex();
    }

    public String getDeviceIp() {
        return identifer.getDeviceIp();
    }

    public int getDeviceType() {
        return identifer.getDeviceType();
    }

    @Override
    public String getHostName() {
        // The host name reported for logging is the device IP.
        return identifer.getDeviceIp();
    }

    public EventIdentifier getIdentifierCopy() {
        // Builds a new identifier field by field, so changes to the result do not reach this
        // event's identifier. The level is copied with setTypeValue, which keeps the same equals
        // and hashCode grouping.
        EventIdentifier copy = new EventIdentifier();
        copy.setCpu(identifer.getCpu());
        copy.setUsSeqNum(identifer.getUsSeqNum());
        copy.setDeviceIp(identifer.getDeviceIp());
        copy.setDeviceType(identifer.getDeviceType());
        copy.setDirection(identifer.getDirection());
        copy.setLogTime(identifer.getLogTime());
        copy.setZoneId(identifer.getZoneId());
        copy.setBizId(identifer.getBizId());
        copy.setZoneIp(identifer.getZoneIp());
        copy.setTypeValue(identifer.getType());
        copy.setProtocol(identifer.getProtocol());
        copy.setPort(identifer.getPort());
        copy.setSlotId(identifer.getSlotId());
        copy.setIsDefaultBiz(identifer.getIsDefaultBiz());
        copy.setVersion(identifer.getVersion());
        copy.setDesZone(identifer.isDesZone());
        copy.setIpLocation(identifer.isIpLocation());
        copy.setIpLocationId(identifer.getIpLocationId());
        copy.setVpnIndex(identifer.getVpnIndex());
        copy.setDeviceTypeName(identifer.getDeviceTypeName());
        return copy;
    }

    public EventIdentifier getIdentifier() {
        return identifer;
    }

    public long getLogTime() {
        return identifer.getLogTime();
    }

    /**
     * @return 用于 syslog 输出的日志字段
     */
    @Override
    public List<String> getSysLogInfo() {
        List<String> info = new ArrayList<String>();

        // The timestamp is the current wall-clock time at output, not the event's log time.
        info.add("time=\"" + EventUtil.getTimeStamp(System.currentTimeMillis()) + "\"");
        info.add("device_ip=" + getDeviceIp());
        // deviceType indexes DEVICE_TYPE directly, so only 0 (CLEAN) and 1 (DETECT) are valid; any
        // other value throws ArrayIndexOutOfBoundsException.
        info.add("device_type=" + DEVICE_TYPE[getDeviceType()]);
        info.add("direction=" + CommonUtil.getDirectionStr(getDirection()));
        info.add("zone_id=" + getZoneId());
        info.add("zone_name=" + ZoneUitl.getInstance().getZoneNameById(getZoneId()));
        info.add("zone_ip=" + getZoneIp());
        info.add("biz_id=" + getBizId());
        // is_deszone comes from isZoneEvent(), the identifier's level, and is written as a literal
        // true or false.
        info.add("is_deszone=" + (isZoneEvent() ? "true" : "false"));
        info.add("is_ipLocation=" + (getIdentifier().isIpLocation() ? "true" : "false"));
        info.add("ipLocation_id=" + (getIdentifier().getIpLocationId()));
        return info;
    }

    /**
     * @param t 被比较的事件
     * @return 是否小于 传入的事件
     */
    public boolean isLess(Event t) {
        // The base version returns false for any argument.
        return false;
    }

    @Override
    public long getTime() {
        return identifer.getLogTime();
    }

    /**
     * @return 事件的类型，每个事件都有一个事件类型的标识，主要是区分事件的不同类型，方便之后的操作
     */
    public Type getType() {
        return type;
    }

    public long getZoneId() {
        return identifer.getZoneId();
    }

    public String getZoneIp() {
        return identifer.getZoneIp();
    }

    public int getSlotId() {
        return identifer.getSlotId();
    }

    public long getIpLocationId() {
        return identifer.getIpLocationId();
    }

    /**
     * @return 是否是业务事件
     */
    public boolean isBizEvent() {
        return identifer.isBizEvent();
    }

    /**
     * @return 是否是设备事件
     */
    public boolean isDeviceEvent() {
        return identifer.isDeviceEvent();
    }

    public boolean isSlotEvent() {
        return identifer.isSlotEvent();
    }

    public boolean isIpLocationEvent() {
        return identifer.isIpLocationEvent();
    }

    /**
     * @return 该条事件是否来自于清洗设备
     */
    public boolean isFromCleanDevice() {
        // 0 matches index 0 of DEVICE_TYPE, "CLEAN"; every other device type value counts as not
        // clean.
        return getDeviceType() == 0;
    }

    /**
     * @return the isHourEvent
     */
    public boolean isIsHourEvent() {
        return isHourEvent;
    }

    /**
     * @return the isMaxEvent
     */
    public boolean isIsMaxEvent() {
        return isMaxEvent;
    }

    /**
     * @return the isMinSumEvent
     */
    public boolean isIsMinSumEvent() {
        return isMinSumEvent;
    }

    public boolean isNeedSum() {
        return needSum;
    }

    /**
     * @return 检查事件是不是正确的事件，默认均为有效事件
     */
    public boolean isValid() {
        return true;
    }

    /**
     * @return 是否是缺省域
     */
    public boolean isDefaultZone() {
        // Zone ids 0 and 1, and any negative id, all count as the default zone.
        return identifer.getZoneId() <= 1L;
    }

    /**
     * @return 是否是域事件
     */
    public boolean isZoneEvent() {
        return identifer.isZoneEvent();
    }

    public boolean isZoneIp() {
        return identifer.isZoneIp();
    }

    /**
     * @param t 事件二
     */
    public void max(Event t) {

    }

    /**
     * @param events 需要合并的事件
     */
    public abstract void merge(List<? extends Event> events);

    /**
     * @param e 高级事件合并
     */
    public void mergeWithDesZone(Event e) {

    }

    /**
     * @param isHourEvent the isHourEvent to set
     */
    public void setHourEvent(boolean isHourEvent) {
        this.isHourEvent = isHourEvent;
    }

    /**
     * @param isMinSumEvent the isMinSumEvent to set
     */
    public void setMinSumEvent(boolean isMinSumEvent) {
        this.isMinSumEvent = isMinSumEvent;
    }

    public void setIdentifer(EventIdentifier identifier) {
        // Replaces the reference only; getters afterwards read the new identifier, and the
        // EventType set in the constructor stays as it was.
        this.identifer = identifier;

    }

    /**
     * @param time 设置日志记录时间
     */
    public void setLogTime(long time) {
        // Mutates the identifier in place, so the new time also shows through any other holder of
        // the same identifier object.
        this.identifer.setLogTime(time);

    }

    /**
     * @param isMaxEvent 是否设置为最大值事件
     */
    public void setMaxEvent(boolean isMaxEvent) {
        this.isMaxEvent = isMaxEvent;
    }

    /**
     * @param needSum 是否设置为需要累计的事件
     */
    public void setNeedSum(boolean needSum) {
        this.needSum = needSum;
    }

    /**
     * @return the isDropFlow
     */
    public boolean isIsDropFlow() {
        return isDropFlow;
    }

    /**
     * @return the isForwardFlow
     */
    public boolean isIsForwardFlow() {
        return isForwardFlow;
    }

    /**
     * @param isDropFlow the isDropFlow to set
     */
    public void setDropFlow(boolean isDropFlow) {
        this.isDropFlow = isDropFlow;
    }

    /**
     * @param isForwardFlow the isForwardFlow to set
     */
    public void setForwardFlow(boolean isForwardFlow) {
        this.isForwardFlow = isForwardFlow;
    }

    /**
     * Gives the same string that the constructor stores in the EventType.
     */
    public String getEventTypeString() {
        return this.getClass().getName();
    }

    /**
     * @return 设备类型名称
     */
    public String getDeviceTypeName() {
        return this.identifer.getDeviceTypeName();
    }

    /**
     * @return 字符串形式
     */
    @Override
    public String toString() {
        ToStringBuilder builder = new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE);
        // Appends Object's identity string and then the literal "super" before the event fields.
        builder.appendSuper(super.toString());
        builder.appendSuper("super");
        builder.append("head", this.identifer);
        builder.append("isMaxEvent", isMaxEvent);
        builder.append("isDropFlow", isDropFlow);
        builder.append("isForwardFlow", isForwardFlow);
        builder.append("isHourEvent", isHourEvent);
        builder.append("isMinSumEvent", isMinSumEvent);
        return builder.toString();
    }

    public boolean isFlowOverMax() {
        // Base default is false; it returns the same answer for every event.
        return false;
    }

    public Event getFlowCopyEvent() {
        // Base default returns null, so callers must handle a null result.
        return null;
    }

    public int getDirection() {
        return identifer.getDirection();
    }

    public boolean isInboundEvent() {
        // Direction 1 means inbound, which is also the identifier's default direction.
        return 1 == identifer.getDirection();
    }

}
