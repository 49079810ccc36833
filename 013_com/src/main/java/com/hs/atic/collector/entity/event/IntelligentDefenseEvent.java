/*
 * Builds a snapshot of traffic rates for intelligent-defense self-learning. It is filled either
 * straight from an InFlowEvent or as the difference between an InFlowEvent and a DiscardFlowEvent.
 * The two ratio fields are integer percentages, and 100 is used whenever the divisor is zero.
 * average and merge do nothing, so each instance keeps the values it was built with. eventsToCheck
 * flattens every field into a string map, with the two integer sets joined by commas.
 */
package com.hs.atic.collector.entity.event;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * 智能防御自学习事件
 *
 * 包括SYN、ACK、HTTP、UDP、DNS请求速率，源IP的SYN和ACK速率，TCP及源IP的并发连接数和每秒增加连接数，以及ACK和SYN的比例
 *
 */
public class IntelligentDefenseEvent extends Event {
    /**
     * SYN包速率
     */
    private long synPps;
    /**
     * SRC SYN包速率
     */
    private long srcSynPps;
    /**
     * ACK包速率
     */
    private long ackPps;
    /**
     * ACK包速率比例(过滤前/过滤后)
     */
    private long ackPpsRatio;
    /**
     * 源ACK流量速率
     */
    private long srcAckKbps;
    /**
     * ACK包与SYN包的比例
     */
    private long synAckRatio;
    /**
     * TCP每秒增长连接数
     */
    private long tcpIncreaseCon;
    /**
     * TCP并发连接数
     */
    private long tcpConcurCon;
    /**
     * 源端每秒增长连接数
     */
    private long srcIncreaseCon;
    /**
     * 源端并发连接数
     */
    private long srcConcurCon;
    /**
     * http的当前速率,qps
     */
    private long httpQps;

    /**
     * UDP速率
     */
    private long udpKbps;
    /**
     * DNS Request Pps
     */
    private long dnsRequestPps;

    /**
     *  攻击类型
     */
    private Set<Integer> attackTypeSet = new HashSet<>();

    /**
     * 黑名单类型
     */
    private Set<Integer> blackTypeSet = new HashSet<>();


    /**
     * Leaves every rate and ratio at zero and both type sets empty; callers fill them through the
     * setters.
     */
    public IntelligentDefenseEvent(EventIdentifier identifer) {
        super(identifer);
    }

    /**
     * Subtracts dropped traffic from incoming traffic for SYN, ACK, HTTP, UDP and DNS; a result is
     * stored even when negative. Fields without a discard counterpart (source rates and connection
     * counts) are copied from inFlow unchanged.
     */
    public IntelligentDefenseEvent(InFlowEvent inFlow,DiscardFlowEvent dropFlow) {
        super(inFlow.getIdentifierCopy());
        this.synPps = inFlow.getSynPps()-dropFlow.getSynPps();
        this.ackPps = inFlow.getAckPps()-dropFlow.getAckPps();
        // A zero SYN rate yields 100 instead of dividing by zero; otherwise, e.g. ackPps 50 and
        // synPps 200, the ratio is 50*100/200 = 25, truncated by integer division (1*100/3 = 33).
        if (0L == this.synPps) {
            this.synAckRatio = 100L;
        } else {
            this.synAckRatio = this.ackPps * 100 / this.synPps;
        }
        // Compares the incoming ACK rate with what is left after dropping. For example, 300
        // incoming with 200 dropped gives ackPps 100 and a ratio of 300*100/100 = 300. Zero
        // remaining ACK falls back to 100.
        if (0L == this.ackPps) {
            this.ackPpsRatio = 100L;
        } else {
            this.ackPpsRatio = inFlow.getAckPps() * 100 / this.ackPps;
        }

        // Integer division drops the remainder, so a packet count of 57 gives 5.
        this.srcSynPps = inFlow.getSynPktNum() / 10;
        this.srcAckKbps = inFlow.getSrcAckKbps();
        this.tcpConcurCon = inFlow.getTcpConcurCon();
        this.tcpIncreaseCon = inFlow.getTcpIncreaseCon();
        this.srcConcurCon = inFlow.getTcpSrcConcurCon();
        this.srcIncreaseCon = inFlow.getTcpSrcIncreaseCon();
        this.httpQps = inFlow.getHttpGetPps()-dropFlow.getHttpGetPps();
        this.udpKbps = inFlow.getUdpKbps()-dropFlow.getUdpKbps();
        this.dnsRequestPps = inFlow.getDnsRequestPps()-dropFlow.getDnsRequestPps();
    }


    /**
     * Without discard data nothing is subtracted, so ackPpsRatio is fixed at 100, the same value
     * the formula inFlow ack*100/ack would give. The other fields follow the two-argument
     * constructor's rules.
     */
    public IntelligentDefenseEvent(InFlowEvent inFlow) {
        super(inFlow.getIdentifierCopy());
        this.synPps = inFlow.getSynPps();
        this.ackPps = inFlow.getAckPps();
        if (0L == this.synPps) {
            this.synAckRatio = 100L;
        } else {
            this.synAckRatio = this.ackPps * 100 / this.synPps;
        }
        this.ackPpsRatio = 100L;

        this.srcSynPps = inFlow.getSynPktNum() / 10;
        this.srcAckKbps = inFlow.getSrcAckKbps();
        this.tcpConcurCon = inFlow.getTcpConcurCon();
        this.tcpIncreaseCon = inFlow.getTcpIncreaseCon();
        this.srcConcurCon = inFlow.getTcpSrcConcurCon();
        this.srcIncreaseCon = inFlow.getTcpSrcIncreaseCon();
        this.httpQps = inFlow.getHttpGetPps();
        this.udpKbps = inFlow.getUdpKbps();
        this.dnsRequestPps = inFlow.getDnsRequestPps();
    }

    /**
     * 智能防御事件不进行平均算法
     * @param number
     */
    @Override
    public void average(int number) {

    }

    /**
     * Left empty, so a list of events never changes this one.
     */
    @Override
    public void merge(List<? extends Event> events) {

    }

    public long getSynPps() {
        return synPps;
    }

    public void setSynPps(long synPps) {
        this.synPps = synPps;
    }

    public long getSrcSynPps() {
        return srcSynPps;
    }

    public void setSrcSynPps(long srcSynPps) {
        this.srcSynPps = srcSynPps;
    }

    public long getAckPps() {
        return ackPps;
    }

    public void setAckPps(long ackPps) {
        this.ackPps = ackPps;
    }

    /**
     * Reads the same field as getSrcAckKbps; the two names are interchangeable.
     */
    public long getSrcAckPps() {
        return srcAckKbps;
    }

    /**
     * Writes the same field as setSrcAckKbps, so the last call of either wins.
     */
    public void setSrcAckPps(long srcAckPps) {
        this.srcAckKbps = srcAckPps;
    }

    public long getTcpIncreaseCon() {
        return tcpIncreaseCon;
    }

    public void setTcpIncreaseCon(long tcpIncreaseCon) {
        this.tcpIncreaseCon = tcpIncreaseCon;
    }

    public long getTcpConcurCon() {
        return tcpConcurCon;
    }

    public void setTcpConcurCon(long tcpConcurCon) {
        this.tcpConcurCon = tcpConcurCon;
    }

    public long getSrcIncreaseCon() {
        return srcIncreaseCon;
    }

    public void setSrcIncreaseCon(long srcIncreaseCon) {
        this.srcIncreaseCon = srcIncreaseCon;
    }

    public long getSrcConcurCon() {
        return srcConcurCon;
    }

    public void setSrcConcurCon(long srcConcurCon) {
        this.srcConcurCon = srcConcurCon;
    }

    public long getHttpQps() {
        return httpQps;
    }

    public void setHttpQps(long httpQps) {
        this.httpQps = httpQps;
    }

    public long getUdpKbps() {
        return udpKbps;
    }

    public void setUdpKbps(long udpKbps) {
        this.udpKbps = udpKbps;
    }

    public long getDnsRequestPps() {
        return dnsRequestPps;
    }

    public void setDnsRequestPps(long dnsRequestPps) {
        this.dnsRequestPps = dnsRequestPps;
    }

    public long getSrcAckKbps() {
        return srcAckKbps;
    }

    public void setSrcAckKbps(long srcAckKbps) {
        this.srcAckKbps = srcAckKbps;
    }

    public long getSynAckRatio() {
        return synAckRatio;
    }

    public void setSynAckRatio(long synAckRatio) {
        this.synAckRatio = synAckRatio;
    }

    /**
     * Returns the live set, so adding to it changes this event.
     */
    public Set<Integer> getAttackTypeSet() {
        return attackTypeSet;
    }

    /**
     * Stores the reference as given. A null set makes toString and eventsToCheck throw
     * NullPointerException.
     */
    public void setAttackTypeSet(Set<Integer> attackTypeSet) {
        this.attackTypeSet = attackTypeSet;
    }

    public Set<Integer> getBlackTypeSet() {
        return blackTypeSet;
    }

    public void setBlackTypeSet(Set<Integer> blackTypeSet) {
        this.blackTypeSet = blackTypeSet;
    }

    public long getAckPpsRatio() {
        return ackPpsRatio;
    }

    public void setAckPpsRatio(long ackPpsRatio) {
        this.ackPpsRatio = ackPpsRatio;
    }

    @Override
    public String toString() {
        // Prints the superclass output first, then each field in multi-line style, under the same
        // key names eventsToCheck uses.
        return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE)
                .appendSuper(super.toString())
                .append("synPps", synPps)
                .append("srcSynPps",  srcSynPps)
                .append("ackPps",  ackPps)
                .append("ackPpsRatio", ackPpsRatio)
                .append("srcAckKbps",  srcAckKbps)
                .append("synAckRatio", synAckRatio)
                .append("tcpIncreaseCon",  tcpIncreaseCon)
                .append("tcpConcurCon",  tcpConcurCon)
                .append("srcIncreaseCon",  srcIncreaseCon)
                .append("srcConcurCon",  srcConcurCon)
                .append("httpQps", httpQps)
                .append("udpKbps", udpKbps)
                .append("dnsRequestPps", dnsRequestPps)
                .append("attackTypeSet", attackTypeSet.toString())
                .append("blackTypeSet", blackTypeSet.toString())
                .toString();
    }

    /**
     * Every value is a decimal string. The sets are joined by "," without spaces, in HashSet
     * iteration order, so the order is not stable. An empty set becomes "".
     */
    public Map<String,String> eventsToCheck(){
        Map<String,String> events = new HashMap<>();
        events.put("synPps", String.valueOf(this.getSynPps()));
        events.put("srcSynPps",  String.valueOf(this.getSrcSynPps()));
        events.put("ackPps",  String.valueOf(this.getAckPps()));
        events.put("ackPpsRatio", String.valueOf(this.getAckPpsRatio()));
        events.put("srcAckKbps",  String.valueOf(this.getSrcAckKbps()));
        events.put("synAckRatio", String.valueOf(this.getSynAckRatio()));
        events.put("tcpIncreaseCon",  String.valueOf(this.getTcpIncreaseCon()));
        events.put("tcpConcurCon",  String.valueOf(this.getTcpConcurCon()));
        events.put("srcIncreaseCon",  String.valueOf(this.getSrcIncreaseCon()));
        events.put("srcConcurCon",  String.valueOf(this.getSrcConcurCon()));
        events.put("httpQps", String.valueOf(this.getHttpQps()));
        events.put("udpKbps", String.valueOf(this.getUdpKbps()));
        events.put("dnsRequestPps", String.valueOf(this.getDnsRequestPps()));
        List<String> attackTypeList = convertToStringList(new ArrayList<>(getAttackTypeSet()));
        List<String> blackTypeList = convertToStringList(new ArrayList<>(getBlackTypeSet()));
        events.put("attackTypeSet", String.join(",", attackTypeList));
        events.put("blackTypeSet", String.join(",", blackTypeList));
        return events;
    }

    /**
     * Accepts null and returns an empty list. A null element becomes the text "null" through
     * String.valueOf(Object).
     */
    private List<String> convertToStringList(List<Integer> integerList) {
        List<String> stringList = new ArrayList<>();
        if (integerList != null) {
            for (Integer item : integerList) {
                String strItem = String.valueOf(item);
                stringList.add(strItem);
            }
        }
        return stringList;
    }
}
