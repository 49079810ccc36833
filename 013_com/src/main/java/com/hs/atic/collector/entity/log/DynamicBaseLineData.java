/*
 * Serializable bundle of per-zone, per-task traffic counters: packet and bit rates, protocol
 * request counts, connections, a rate and a URL count. max merges another instance into this one
 * by keeping the larger value field by field, so repeated calls over a series of samples leave
 * each counter at its peak. toString prints every field in multi-line form.
 */
package com.hs.atic.collector.entity.log;

import java.io.Serializable;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

public class DynamicBaseLineData implements Serializable {

    private static final long serialVersionUID = -5308040214339661288L;
    /**
     * Codes 1 to 6 name the request kinds that also have their own counters below: https, httpGet,
     * httpPost, dnsQuery, dnsReply and sipInvite.
     */
    public static final int HTTPS = 1;
    public static final int HTTP_GET = 2;
    public static final int HTTP_POST = 3;
    public static final int DNS_QUERY = 4;
    public static final int DNS_REPLY = 5;
    public static final int SIP_INVITE = 6;

    /**
     * max overwrites zoneId from its argument instead of comparing it, and it never changes
     * taskId.
     */
    private long zoneId;
    private long taskId;

    // 以下是原子数据指标
    private long ackPps;
    private long dnsQuery;
    private long dnsReply;
    private long finRstPps;
    private long httpGet;
    private long httpPost;
    private long https;
    private long icmpPps;
    private long otherPps;
    private long sipInvite;
    private long synAckPps;
    private long synPps;
    private long tcpFragMpps;
    private long tcpStream;
    private long udpFragMbps;
    private long udpMbps;

    /**
     * These three fields are merged by max just like the counters above, through their getters.
     */
    private long dstUrl;
    private long currentConnections;
    private long increaseRate;

    public long getCurrentConnections() {
        return currentConnections;
    }

    public void setCurrentConnections(long currentConnections) {
        this.currentConnections = currentConnections;
    }

    public long getIncreaseRate() {
        return increaseRate;
    }

    public void setIncreaseRate(long increaseRate) {
        this.increaseRate = increaseRate;
    }

    public void setUdpFragMbps(long udpFragMbps) {
        this.udpFragMbps = udpFragMbps;
    }

    public long getDstUrl() {
        return dstUrl;
    }

    public void setDstUrl(long dstUrl) {
        this.dstUrl = dstUrl;
    }

    public long getAckPps() {
        return ackPps;
    }

    public long getDnsQuery() {
        return dnsQuery;
    }

    public long getDnsReply() {
        return dnsReply;
    }

    public long getFinRstPps() {
        return finRstPps;
    }

    public long getHttpGet() {
        return httpGet;
    }

    public long getHttpPost() {
        return httpPost;
    }

    public long getHttps() {
        return https;
    }

    public long getIcmpPps() {
        return icmpPps;
    }

    public long getOtherPps() {
        return otherPps;
    }

    public long getSipInvite() {
        return sipInvite;
    }

    public long getSynAckPps() {
        return synAckPps;
    }

    public long getSynPps() {
        return synPps;
    }

    public long getTaskId() {
        return taskId;
    }

    public long getTcpFragMpps() {
        return tcpFragMpps;
    }

    /**
     * Returns synPps, the same field that getSynPps returns; toString likewise prints synPps a
     * second time under the label tcpAgentPps.
     */
    public long getTcpPps() {
        return synPps;
    }

    public long getTcpStream() {
        return tcpStream;
    }

    public long getUdpFragMbps() {
        return udpFragMbps;
    }

    public long getUdpMbps() {
        return udpMbps;
    }

    public long getZoneId() {
        return zoneId;
    }

    /**
     * Each counter takes the argument's value only when that value is strictly greater, so ties
     * and smaller values keep this instance's value. For example, ackPps 10 merged with 25 becomes
     * 25, and a later merge with 7 keeps 25. A fresh instance starts every counter at 0, so
     * negative inputs never replace them. The argument must not be null.
     */
    public void max(DynamicBaseLineData dynamicBaseLineData) {
        // Runs before any comparison, so after a merge the zone always comes from the last
        // argument, even if none of its counters won.
        this.zoneId = dynamicBaseLineData.getZoneId();
        if (dynamicBaseLineData.getAckPps() > this.ackPps) {
            this.ackPps = dynamicBaseLineData.getAckPps();
        }

        if (dynamicBaseLineData.getTcpFragMpps() > this.tcpFragMpps) {
            this.tcpFragMpps = dynamicBaseLineData.getTcpFragMpps();
        }

        if (dynamicBaseLineData.getTcpStream() > this.tcpStream) {
            this.tcpStream = dynamicBaseLineData.getTcpStream();
        }

        if (dynamicBaseLineData.getUdpMbps() > this.udpMbps) {
            this.udpMbps = dynamicBaseLineData.getUdpMbps();
        }

        if (dynamicBaseLineData.getUdpFragMbps() > this.udpFragMbps) {
            this.udpFragMbps = dynamicBaseLineData.getUdpFragMbps();
        }

        if (dynamicBaseLineData.getIcmpPps() > this.icmpPps) {
            this.icmpPps = dynamicBaseLineData.getIcmpPps();
        }

        if (dynamicBaseLineData.getOtherPps() > this.otherPps) {
            this.otherPps = dynamicBaseLineData.getOtherPps();
        }

        if (dynamicBaseLineData.getSynPps() > this.synPps) {
            this.synPps = dynamicBaseLineData.getSynPps();
        }

        if (dynamicBaseLineData.getSynAckPps() > this.synAckPps) {
            this.synAckPps = dynamicBaseLineData.getSynAckPps();
        }

        if (dynamicBaseLineData.getFinRstPps() > this.finRstPps) {
            this.finRstPps = dynamicBaseLineData.getFinRstPps();
        }

        if (dynamicBaseLineData.getHttps() > this.https) {
            this.https = dynamicBaseLineData.getHttps();
        }

        if (dynamicBaseLineData.getHttpGet() > this.httpGet) {
            this.httpGet = dynamicBaseLineData.getHttpGet();
        }

        if (dynamicBaseLineData.getHttpPost() > this.httpPost) {
            this.httpPost = dynamicBaseLineData.getHttpPost();
        }

        if (dynamicBaseLineData.getDnsQuery() > this.dnsQuery) {
            this.dnsQuery = dynamicBaseLineData.getDnsQuery();
        }

        if (dynamicBaseLineData.getDnsReply() > this.dnsReply) {
            this.dnsReply = dynamicBaseLineData.getDnsReply();
        }

        if (dynamicBaseLineData.getSipInvite() > this.sipInvite) {
            this.sipInvite = dynamicBaseLineData.getSipInvite();
        }

        // The last three comparisons read this instance through its getters rather than its
        // fields; both read the same fields, so the result is the same.
        if (dynamicBaseLineData.getCurrentConnections() > this.getCurrentConnections()) {
            this.currentConnections = dynamicBaseLineData.getCurrentConnections();
        }

        if (dynamicBaseLineData.getIncreaseRate() > this.getIncreaseRate()) {
            this.increaseRate = dynamicBaseLineData.getIncreaseRate();
        }

        if (dynamicBaseLineData.getDstUrl() > this.getDstUrl()) {
            this.dstUrl = dynamicBaseLineData.getDstUrl();
        }
    }

    public void setAckPps(long ackPps) {
        this.ackPps = ackPps;
    }

    public void setDnsQuery(long dnsQuery) {
        this.dnsQuery = dnsQuery;
    }

    public void setDnsReply(long dnsReply) {
        this.dnsReply = dnsReply;
    }

    public void setFinRstPps(long finRstPps) {
        this.finRstPps = finRstPps;
    }

    public void setHttpGet(long httpGet) {
        this.httpGet = httpGet;
    }

    public void setHttpPost(long httpPost) {
        this.httpPost = httpPost;
    }

    public void setHttps(long https) {
        this.https = https;
    }

    public void setIcmpPps(long icmpPps) {
        this.icmpPps = icmpPps;
    }

    public void setOtherPps(long otherPps) {
        this.otherPps = otherPps;
    }

    public void setSipInvite(long sipInvite) {
        this.sipInvite = sipInvite;
    }

    public void setSynAckPps(long synAckPps) {
        this.synAckPps = synAckPps;
    }

    public void setSynPps(long synPps) {
        this.synPps = synPps;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public void setTcpFragMpps(long tcpFragMpps) {
        this.tcpFragMpps = tcpFragMpps;
    }

    public void setTcpStream(long tcpStream) {
        this.tcpStream = tcpStream;
    }

    /**
     * Writes udpFragMbps under a Kbps name with no unit conversion; setUdpFragMbps writes the same
     * field.
     */
    public void setUdpFragKbps(long udpFragMbp) {
        this.udpFragMbps = udpFragMbp;
    }

    public void setUdpMbps(long udpMbps) {
        this.udpMbps = udpMbps;
    }

    public void setZoneId(long zoneId) {
        this.zoneId = zoneId;
    }

    @Override
    public String toString() {
        // appendSuper folds in Object's toString output first. Some labels differ from the field
        // names: tcpFragMpps prints as tcpFragPps, and increaseRate prints as increaseRete.
        return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE).appendSuper(super.toString()).append("taskId", this.taskId)
                .append("zoneId", this.zoneId).append("ackPps", this.ackPps).append("dnsQuery", this.dnsQuery)
                .append("dnsReply", this.dnsReply).append("finRstPps", this.finRstPps).append("httpGet", this.httpGet)
                .append("httpPost", this.httpPost).append("https", this.https).append("icmpPps", this.icmpPps)
                .append("otherPps", this.otherPps).append("sipInvite", this.sipInvite).append("synAckPps", this.synAckPps)
                .append("synPps", this.synPps).append("tcpFragPps", this.tcpFragMpps).append("tcpAgentPps", this.synPps)
                .append("udpFragMbps", this.udpFragMbps).append("udpMbps", this.udpMbps)
                .append("current connection",this.getCurrentConnections())
                .append("increaseRete",getIncreaseRate())
                .append("url",this.getDstUrl())
                .toString();
    }
}
