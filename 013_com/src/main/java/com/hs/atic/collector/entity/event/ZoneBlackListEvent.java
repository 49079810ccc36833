/*
 * Holds one blacklist entry reported for a zone: the blacklisted IP, port, protocol, type, mode,
 * status and enable flag. Its identity is the zone id, black IP, device IP, port and protocol,
 * shared by equals, hashCode and isSameBlacklist, while merge folds later reports into status,
 * type and enable. Expiry is measured from the log time against a period read once from the event
 * configuration.
 */
package com.hs.atic.collector.entity.event;

import com.hs.atic.collector.entity.BlackListData;
import com.hs.atic.collector.util.EventUtil;

import java.util.List;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * the internal model of a zone black list event.
 *
 */
public class ZoneBlackListEvent extends Event {

    // black list effective period, its default value is one hour and a half.
    private static final long DEFAULT_BLACKLIST_TIME_OUT = (long) (5400 * 1000 + 1);

    // 从事件配置中获取自定义的黑名单过期时间, 以毫秒为单位
    private static long TIME_OUT_PERIOD;

    static {
        // Runs once at class load; any exception while reading or parsing the property falls back
        // to the default of 5,400,001 ms, and a later change to the property is not picked up.
        try {
            TIME_OUT_PERIOD = Long.parseLong(EventUtil.getEventConfigProperty("BlacklistTimeOut"));
        } catch (Exception e) {
            TIME_OUT_PERIOD = DEFAULT_BLACKLIST_TIME_OUT;
        }
    }

    private String blackIp;

    private int    blackListType;

    /** the blacklist mode. */
    private int    blackListMode;

    private int    enable;

    private int    port;

    private int    status;

    private int    protocol;

    private int    reason;

    private boolean invalid;

    private long  endTime;

    public void setEndTime(long endtime) {
        this.endTime = endtime;
    }

    public long getEndTime() {
        return this.endTime;
    }

    /**
     * check if this blacklist event is expired which is determined by
     * its log time.
     */
    public boolean isTimeOut() {
        // Expired once at least TIME_OUT_PERIOD ms have passed since the log time; with the
        // default, an event logged 5,400,000 ms ago is still live and one logged 5,400,001 ms ago
        // has expired.
        return System.currentTimeMillis() - getLogTime() >= TIME_OUT_PERIOD;
    }

    public boolean isInvalid() {
        return this.invalid;
    }

    public void setInvalid(boolean invalid) {
        this.invalid = invalid;
    }

    public ZoneBlackListEvent(EventIdentifier identifer) {
        super(identifer);
        identifer.setZoneType();
    }

    public int getBlackListMode() {
        return this.blackListMode;
    }

    public void setBlackListMode(int mode) {
        this.blackListMode = mode;
    }

    @Override
    public void average(int number) {
    }

    @Override
    // we filter the blacklist event responding to the device ip
    public boolean equals(Object o) {
        // Status, type, mode, enable and reason are not compared, so two reports of the same entry
        // in different states are equal.
        if (o instanceof ZoneBlackListEvent) {
            ZoneBlackListEvent event = (ZoneBlackListEvent) o;
            return getZoneId() == event.getZoneId()
                    && getBlackIp().equals(event.getBlackIp())
                    && getDeviceIp().equals(event.getDeviceIp())
                    && getPort() == event.getPort()
                    && getProtocol() == event.getProtocol();

        } else {
            return false;
        }

    }

    public String getBlackIp() {
        return this.blackIp;
    }

    public int getBlackListType() {
        return this.blackListType;
    }

    public int getEnable() {
        return this.enable;
    }

    public int getPort() {
        return this.port;
    }

    public int getProtocol() {
        return this.protocol;
    }

    public int getReason() {
        return this.reason;
    }

    public int getStatus() {
        return this.status;
    }

    @Override
    public int hashCode() {
        // Mixes exactly the fields that equals compares, so equal events always share a hash code.
        int result = 17;
        result += 19 * getDeviceIp().hashCode();
        result += 19 * this.blackIp.hashCode();
        result += 19 * this.port;
        result += 19 * (int) (getZoneId() ^ (getZoneId() >>> 32));
        result += 19 * getProtocol();
        return result;
    }

    @Override
    public void merge(List<? extends Event> events)   {
        // Each event in the list is cast to ZoneBlackListEvent, so any other Event type raises
        // ClassCastException. Status and type end as the last event's values, while enable is set
        // to 2 for status 1 or 6, to 1 for status 3, and kept for any other status; for statuses 1
        // then 5, status ends as 5 and enable stays 2.
        for (Event e : events) {
            ZoneBlackListEvent each = (ZoneBlackListEvent) e;
            setStatus(each.getStatus());
            int blackListTypes = each.getBlackListType();
            setBlackListType(blackListTypes);
            int eventStatus = each.getStatus();
            if (eventStatus == 1
                    || eventStatus == 6) {
                setEnable(2);
            } else if (eventStatus == 3) {
                setEnable(1);
            }
        }

    }

    public void setBlackIp(String blackIp) {
        this.blackIp = blackIp;
    }

    public void setBlackListType(int blackListType) {
        this.blackListType = blackListType;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public void setProtocol(int protocol) {
        this.protocol = protocol;
    }

    public void setReason(int reason) {
        this.reason = reason;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE)
                .appendSuper(super.toString())
                .appendSuper("super")
                .append("zoneId", getZoneId())
                .append("blackIp", getBlackIp())
                .append("type", getBlackListType())
                .append("port", getPort())
                .append("status", getStatus())
                .append("protocol", protocol)
                .append("blackListMode", blackListMode)
                .toString();
    }

    /**
     * Matches a BlackListData record on the same five fields as equals; a null record never
     * matches, and the boxed zone id, port and protocol are unboxed through longValue.
     */
    public boolean isSameBlacklist(BlackListData event) {
        if(null == event) {
            return false;
        } else {
            return  this.getZoneId() == event.getZoneId().longValue()
                    && this.getBlackIp().equals(event.getBlackIp())
                    && this.getDeviceIp().equals(event.getDeviceIp())
                    && this.getPort() == event.getPort().longValue()
                    && this.getProtocol() == event.getProtocol().longValue();
        }
    }

}
