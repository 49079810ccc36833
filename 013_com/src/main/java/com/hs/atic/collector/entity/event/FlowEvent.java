/*
 * Holds one set of traffic rate counters, packets per second and kilobits per second, split by
 * protocol (TCP, UDP, ICMP, other), TCP flags, fragments and HTTP, HTTPS, DNS and SIP traffic, and
 * combines several such sets. merge sums events into this one, max keeps the larger value per
 * field, isLess pushes the smaller value per field into another event, and average divides each
 * counter by a count, so a caller can sum then average, or fold peaks and troughs across samples.
 * Results leave as syslog key=value strings, XML attributes or a multi-line text dump. Totals live
 * in allPps and allKbps, which caculateTotal rebuilds from four protocol buckets and the biz-flow
 * merge methods grow alongside those buckets.
 */
package com.hs.atic.collector.entity.event;

import com.hs.atic.collector.entity.event.xml.ToXml;
import com.hs.atic.collector.util.CommonUtil;
import com.hs.atic.collector.util.EventUtil;

import java.util.List;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;
import org.dom4j.Element;

/**
 * Every counter is a long that starts at zero, so a freshly built event reads as invalid until its
 * totals are set, computed or merged in.
 */
public class FlowEvent extends Event implements ToXml,FirstPageEvent {
    
    /**
     * Protected so subclasses and the package can reuse these keys; the methods in this class
     * build their avg_ keys from TOTALPPS and TOTALKBPS instead.
     */
    protected static final String TOTAL_AVERAGE_PPS = "total_average_pps";
    protected static final String TOTAL_AVERAGE_KBPS = "total_average_kbps";

    /**
     * Key names shared by getSysLogInfo, getDeviceAvgSyslogInfo, getDeviceMaxSyslogInfo and toXml,
     * so renaming one changes the syslog key and the XML attribute together.
     */
    private static final String TOTALPPS = "total_pps";
    private static final String TOTALKBPS = "total_kbps";
    private static final String TCPPPS = "tcp_pps";
    private static final String TCPKBPS = "tcp_kbps";
    private static final String TCPFRAGPPS = "tcpfrag_pps";
    private static final String TCPFRAGKBPS = "tcpfrag_kbps";
    private static final String UDPPPS = "udp_pps";
    private static final String UDPKBPS = "udp_kbps";
    private static final String UDPFRAGPPS = "udpfrag_pps";
    private static final String UDPFRAGKBPS = "udpfrag_kbps";
    private static final String ICMPPPS = "icmp_pps";
    private static final String ICMPKBPS = "icmp_kbps";
    private static final String OTHERPPS = "other_pps";
    private static final String OTHERKBPS = "other_kbps";
    private static final String SYNPPS = "syn_pps";
    private static final String SYNACKPPS = "synack_pps";
    private static final String ACKPPS = "ack_pps";
    private static final String FINRSTPPS = "finrst_pps";
    /**
     * TIME and BIZ_ID are used only by toXml in this class.
     */
    private static final String TIME = "log_time";
    private static final String BIZ_ID = "biz_id";
    private static final String HTTPPPS = "http_pps";
    private static final String HTTPKBPS = "http_kbps";
    private static final String HTTPSPPS = "https_pps";
    private static final String HTTPSKBPS = "https_kbps";
    private static final String DNSREQUESTPPS = "dns_request_pps";
    private static final String DNSREQUESTKBPS = "dns_request_kbps";
    private static final String DNSREPLYPPS = "dns_reply_pps";
    private static final String DNSREPLYKBPS = "dns_reply_kbps";
    private static final String SIPINVITEPPS = "sip_invite_pps";
    private static final String SIPINVITEKBPS = "sip_invite_kbps";
    private static final String HTTPGETPPS = "http_get_pps";
    private static final String SIPINVITEQPS = "sip_invite_qps";

    /**
     * Summed by merge, raised by max, lowered by isLess and shown by toString, but not divided by
     * average.
     */
    private long url;
    
    /**
     * Rate counters; each one below is summed by merge, raised by max and divided by average, so a
     * new counter has to be added to each of these, and to the output methods, to take part.
     */
    private long ackKbps;
    private long ackPps;
    private long finRstKbps;
    private long finRstPps;
    private long icmpKbps;
    private long icmpPps;
    private long otherKbps;
    private long otherPps;
    private long synKbps;
    private long synPps;
    private long synAckPps;
    private long tcpFragKbps;
    private long tcpFragPps;
    private long tcpKbps;
    private long tcpPps;
    private long udpFragKbps;
    private long udpFragPps;
    private long udpKbps;
    private long udpPps;

    private long httpPps;
    private long httpKbps;
    private long httpGetPps;
    private long httpsPps;
    private long httpsKbps;

    private long dnsRequestPps;
    private long dnsRequestKbps;
    private long dnsReplyPps;
    private long dnsReplyKbps;

    private long sipInvitePps;
    private long sipInviteKbps;

    private long sipInviteQps;   //SIP INVITE Qps值

    /**
     * Totals returned by getTotalPps and getTotalKbps and tested by isValid; caculateTotal
     * rebuilds them from the four protocol buckets, and the merge*BizFlowEvent methods raise them
     * together with one bucket.
     */
    private long allPps;
    private long allKbps;

    /**
     * The identifier is handed to the parent; no counter is set here.
     */
    public FlowEvent(EventIdentifier id) {
        super(id);
    }

    /**
     * Passes every rate counter, totals included, with size to the inherited devideUp and stores
     * the result; url is not touched. Pairs with merge: summing three samples with tcpPps 10, 20
     * and 30 gives 60, and average(3) then hands 60 and 3 to devideUp.
     */
    @Override
    public void average(int size) {
        setAllPps(devideUp(allPps, size));
        setAllKbps(devideUp(allKbps, size));
        setTcpPps(devideUp(getTcpPps(), size));
        setTcpKbps(devideUp(getTcpKbps(), size));
        setUdpPps(devideUp(getUdpPps(), size));
        setUdpKbps(devideUp(getUdpKbps(), size));
        setIcmpPps(devideUp(getIcmpPps(), size));
        setIcmpKbps(devideUp(getIcmpKbps(), size));
        setOtherPps(devideUp(getOtherPps(), size));
        setOtherKbps(devideUp(getOtherKbps(), size));

        setHttpPps(devideUp(httpPps, size));
        setHttpKbps(devideUp(httpKbps, size));
        setHttpGetPps(devideUp(httpGetPps, size));
        setHttpsPps(devideUp(httpsPps, size));
        setHttpsKbps(devideUp(httpsKbps, size));

        setDnsRequestPps( devideUp(dnsRequestPps, size));
        setDnsRequestKbps(devideUp(dnsRequestKbps, size));
        setDnsReplyPps( devideUp(dnsReplyPps, size));
        setDnsReplyKbps(devideUp(dnsReplyKbps, size));

        setSipInvitePps( devideUp(sipInvitePps, size));
        setSipInviteKbps(devideUp(sipInviteKbps, size));

        setSipInviteQps(devideUp(sipInviteQps,size));

        setTcpFragPps(devideUp(tcpFragPps,size));
        setTcpFragKbps(devideUp(tcpFragKbps,size));
        setUdpFragPps(devideUp(udpFragPps,size));
        setUdpFragKbps(devideUp(udpFragKbps,size));

        setSynPps(devideUp(synPps,size));
        setSynKbps(devideUp(synKbps,size));
        setSynAckPps(devideUp(synAckPps,size));
        setAckPps(devideUp(ackPps,size));
        setAckKbps(devideUp(ackKbps,size));
        setFinRstPps(devideUp(finRstPps,size));
        setFinRstKbps(devideUp(finRstKbps,size));
    }

    /**
     * Overwrites allKbps and allPps with the sum of the TCP, UDP, ICMP and other buckets only;
     * fragment, flag and application counters are not added. Example: tcpPps 100, udpPps 50,
     * icmpPps 5 and otherPps 0 give allPps 155. Call it after the buckets are filled and before
     * isValid or any output, since both read the totals.
     */
    public void caculateTotal() {
        this.allKbps = tcpKbps + udpKbps + icmpKbps + otherKbps;
        this.allPps = tcpPps + udpPps + icmpPps + otherPps;
    }

    public long getAckPps() {
        return ackPps;
    }

    public long getAllKbps() {
        return allKbps;
    }

    public long getAllPps() {
        return allPps;
    }

    public long getDnsReplyKbps() {
        return dnsReplyKbps;
    }

    public long getDnsReplyPps() {
        return dnsReplyPps;
    }

    public long getDnsRequestKbps() {
        return dnsRequestKbps;
    }

    public long getDnsRequestPps() {
        return dnsRequestPps;
    }

    public long getFinRstPps() {
        return finRstPps;
    }

    public long getHttpKbps() {
        return httpKbps;
    }

    public long getHttpPps() {
        return httpPps;
    }

    public long getHttpsKbps() {
        return httpsKbps;
    }

    public long getHttpsPps() {
        return httpsPps;
    }
    
    public long getHttpGetPps() {
		return httpGetPps;
	}

    public long getIcmpKbps() {
        return icmpKbps;
    }

    public long getIcmpPps() {
        return icmpPps;
    }

    public long getOtherKbps() {
        return otherKbps;
    }

    public long getOtherPps() {
        return otherPps;
    }

    public long getSipInviteKbps() {
        return sipInviteKbps;
    }

    public long getSipInvitePps() {
        return sipInvitePps;
    }

    public long getSynAckPps() {
        return synAckPps;
    }

    public long getSynPps() {
        return synPps;
    }

    /**
     * Appends key=value strings to the list returned by the parent, totals first, then protocol,
     * fragment, TCP flag, HTTP, HTTPS, DNS and SIP counters; the order here is the order in which
     * they appear in the log line. sip_invite_qps is written only by toXml.
     */
    @Override
    public List<String> getSysLogInfo() {
        List<String> info = super.getSysLogInfo();
        info.add(TOTALPPS + "=" + getAllPps());
        info.add(TOTALKBPS + "=" + getAllKbps());
        info.add(TCPPPS + "=" + getTcpPps());
        info.add(TCPKBPS + "=" + getTcpKbps());
        info.add(TCPFRAGPPS + "=" + getTcpFragPps());
        info.add(TCPFRAGKBPS + "=" + getTcpFragKbps());
        info.add(UDPPPS + "=" + getUdpPps());
        info.add(UDPKBPS + "=" + getUdpKbps());
        info.add(UDPFRAGPPS + "=" + getUdpFragPps());
        info.add(UDPFRAGKBPS + "=" + getUdpFragKbps());
        info.add(ICMPPPS + "=" + getIcmpPps());
        info.add(ICMPKBPS + "=" + getIcmpKbps());
        info.add(OTHERPPS + "=" + getOtherPps());
        info.add(OTHERKBPS + "=" + getOtherKbps());
        info.add(SYNPPS  + "=" + getSynPps());
        info.add(SYNACKPPS  + "=" + getSynAckPps());
        info.add(ACKPPS  + "=" + getAckPps());
        info.add(FINRSTPPS  + "=" + getFinRstPps());

        info.add(HTTPPPS + "=" + getHttpPps());
        info.add(HTTPKBPS + "=" + getHttpKbps());
        
        info.add(HTTPGETPPS + "=" + getHttpGetPps());
        
        info.add(HTTPSPPS + "=" + getHttpsPps());
        info.add(HTTPSKBPS + "=" + getHttpsKbps());

        info.add(DNSREQUESTPPS + "=" + getDnsRequestPps());
        info.add(DNSREQUESTKBPS + "=" + getDnsRequestKbps());
        info.add(DNSREPLYPPS + "=" + getDnsReplyPps());
        info.add(DNSREPLYKBPS + "=" + getDnsReplyKbps());

        info.add(SIPINVITEPPS + "=" + getSipInvitePps());
        info.add(SIPINVITEKBPS + "=" + getSipInviteKbps());
        return info;
    }

    /**
     * Adds avg_-prefixed total, TCP, UDP, ICMP and other entries to the caller's list; the values
     * are read as currently stored, so the prefix matches the numbers only when the caller has
     * already run average. Totals go through getTotalPps and getTotalKbps, which return allPps and
     * allKbps.
     */
    public void getDeviceAvgSyslogInfo(List<String> info) {
        info.add("avg_" + TOTALPPS + "=" + getTotalPps());
        info.add("avg_" + TOTALKBPS + "=" + getTotalKbps());
        info.add("avg_" + TCPPPS + "=" + getTcpPps());
        info.add("avg_" + TCPKBPS + "=" + getTcpKbps());

        info.add("avg_" + UDPPPS + "=" + getUdpPps());
        info.add("avg_" + UDPKBPS + "=" + getUdpKbps());

        info.add("avg_" + ICMPPPS + "=" + getIcmpPps());
        info.add("avg_" + ICMPKBPS + "=" + getIcmpKbps());

        info.add("avg_" + OTHERPPS + "=" + getOtherPps());
        info.add("avg_" + OTHERKBPS + "=" + getOtherKbps());

    }

    /**
     * Fills the caller's list with a quoted stamp of the current wall-clock time, not the event's
     * log time, then device address, type and direction from the parent, then the same counters as
     * the avg variant under a max_ prefix; the values are whatever max has left in this event.
     */
    public void getDeviceMaxSyslogInfo(List<String> info) {
        info.add("time=\"" + EventUtil.getTimeStamp(System.currentTimeMillis()) + "\"");
        info.add("device_ip=" + getDeviceIp());
        info.add("device_type=" + getDeviceType());
        info.add("direction=" + getDirection());
        info.add("max_" + TOTALPPS + "=" + getTotalPps());
        info.add("max_" + TOTALKBPS + "=" + getTotalKbps());
        info.add("max_" + TCPPPS + "=" + getTcpPps());
        info.add("max_" + TCPKBPS + "=" + getTcpKbps());

        info.add("max_" + UDPPPS + "=" + getUdpPps());
        info.add("max_" + UDPKBPS + "=" + getUdpKbps());

        info.add("max_" + ICMPPPS + "=" + getIcmpPps());
        info.add("max_" + ICMPKBPS + "=" + getIcmpKbps());

        info.add("max_" + OTHERPPS + "=" + getOtherPps());
        info.add("max_" + OTHERKBPS + "=" + getOtherKbps());

    }

    public long getTcpFragKbps() {
        return tcpFragKbps;
    }

    public long getTcpFragPps() {
        return tcpFragPps;
    }

    public long getTcpKbps() {
        return tcpKbps;
    }

    public long getTcpPps() {
        return tcpPps;
    }

    public long getUdpFragKbps() {
        return udpFragKbps;
    }

    public long getUdpFragPps() {
        return udpFragPps;
    }

    public long getUdpKbps() {
        return udpKbps;
    }

    public long getUdpPps() {
        return udpPps;
    }

    public long getUrl() {
        return url;
    }

    /**
     * Valid when either total is nonzero, so an event whose buckets were set without caculateTotal
     * or a merge that fills the totals still reads as invalid; toString relies on this test.
     */
    @Override
    public boolean isValid() {
        return (getAllPps() != 0) || (getAllKbps() != 0);
    }

    /**
     * Raises each counter, url included, to the larger of this event and e; on a tie the value
     * stays as it was. A null e or an Event of another type leaves this unchanged. Example: this
     * tcpPps 40 and e tcpPps 70 give 70, while this udpPps 90 and e udpPps 10 keep 90.
     */
    @Override
    public void max(Event e) {
        if (null != e && e instanceof FlowEvent) {
            FlowEvent flowEvent = (FlowEvent) e;
            setAllPps(getAllPps() > flowEvent.getAllPps() ? getAllPps() : flowEvent.getAllPps());
            setAllKbps(getAllKbps() > flowEvent.getAllKbps() ? getAllKbps() : flowEvent.getAllKbps());
            setTcpPps(getTcpPps() > flowEvent.getTcpPps() ? getTcpPps() : flowEvent.getTcpPps());
            setTcpKbps(getTcpKbps() > flowEvent.getTcpKbps() ? getTcpKbps() : flowEvent.getTcpKbps());
            setUdpPps(getUdpPps() > flowEvent.getUdpPps() ? getUdpPps() : flowEvent.getUdpPps());
            setUdpKbps(getUdpKbps() > flowEvent.getUdpKbps() ? getUdpKbps() : flowEvent.getUdpKbps());
            setIcmpPps(getIcmpPps() > flowEvent.getIcmpPps() ? getIcmpPps() : flowEvent.getIcmpPps());
            setIcmpKbps(getIcmpKbps() > flowEvent.getIcmpKbps() ? getIcmpKbps() : flowEvent.getIcmpKbps());
            setOtherPps(getOtherPps() > flowEvent.getOtherPps() ? getOtherPps() : flowEvent.getOtherPps());
            setOtherKbps(getOtherKbps() > flowEvent.getOtherKbps() ? getOtherKbps() : flowEvent.getOtherKbps());

            setHttpPps(getHttpPps() > flowEvent.getHttpPps() ? getHttpPps() : flowEvent.getHttpPps());
            setHttpKbps(getHttpKbps() > flowEvent.getHttpKbps() ? getHttpKbps() : flowEvent.getHttpKbps());
            setHttpGetPps(getHttpGetPps() > flowEvent.getHttpGetPps() ? getHttpGetPps() : flowEvent.getHttpGetPps());
            setHttpsPps(getHttpsPps() > flowEvent.getHttpsPps() ? getHttpsPps() : flowEvent.getHttpsPps());
            setHttpsKbps(getHttpsKbps() > flowEvent.getHttpsKbps() ? getHttpsKbps() : flowEvent.getHttpsKbps());

            setDnsRequestPps(getDnsRequestPps() > flowEvent.getDnsRequestPps() ? getDnsRequestPps() : flowEvent.getDnsRequestPps());
            setDnsRequestKbps(getDnsRequestKbps() > flowEvent.getDnsRequestKbps() ? getDnsRequestKbps() : flowEvent.getDnsRequestKbps());
            setDnsReplyPps(getDnsReplyPps() > flowEvent.getDnsReplyPps() ? getDnsReplyPps() : flowEvent.getDnsReplyPps());
            setDnsReplyKbps(getDnsReplyKbps() > flowEvent.getDnsReplyKbps() ? getDnsReplyKbps() : flowEvent.getDnsReplyKbps());

            setSipInvitePps(getSipInvitePps() > flowEvent.getSipInvitePps() ? getSipInvitePps() : flowEvent.getSipInvitePps());
            setSipInviteKbps(getSipInviteKbps() > flowEvent.getSipInviteKbps() ? getSipInviteKbps() : flowEvent.getSipInviteKbps());
            setSipInviteQps(getSipInviteQps() > flowEvent.getSipInviteQps() ? getSipInviteQps() : flowEvent.getSipInviteQps());
            
            setTcpFragPps(getTcpFragPps() > flowEvent.getTcpFragPps() ? getTcpFragPps() : flowEvent.getTcpFragPps());
            setTcpFragKbps(getTcpFragKbps() > flowEvent.getTcpFragKbps() ? getTcpFragKbps() : flowEvent.getTcpFragKbps());
            setUdpFragPps(getUdpFragPps() > flowEvent.getUdpFragPps() ? getUdpFragPps() : flowEvent.getUdpFragPps());
            setUdpFragKbps(getUdpFragKbps() > flowEvent.getUdpFragKbps() ? getUdpFragKbps() : flowEvent.getUdpFragKbps());
            setSynPps(getSynPps() > flowEvent.getSynPps() ? getSynPps() : flowEvent.getSynPps());
            setSynKbps(getSynKbps() > flowEvent.getSynKbps() ? getSynKbps() : flowEvent.getSynKbps());
            setSynAckPps(getSynAckPps() > flowEvent.getSynAckPps() ? getSynAckPps() : flowEvent.getSynAckPps());
            setAckPps(getAckPps() > flowEvent.getAckPps() ? getAckPps() : flowEvent.getAckPps());
            setAckKbps(getAckKbps()>flowEvent.getAckKbps()?getAckKbps():flowEvent.getAckKbps());
            setFinRstPps(getFinRstPps() > flowEvent.getFinRstPps() ? getFinRstPps() : flowEvent.getFinRstPps());
            setFinRstKbps(getFinRstKbps()>flowEvent.getFinRstKbps()?getFinRstKbps():flowEvent.getFinRstKbps());
            setUrl(getUrl() > flowEvent.getUrl() ? getUrl() : flowEvent.getUrl());
        }
    }

    /**
     * Adds each counter of event, url included, to this one. The cast requires a FlowEvent, so any
     * other Event type throws ClassCastException, and long sums past Long.MAX_VALUE wrap to
     * negative values.
     */
    protected void merge(Event event) {
        FlowEvent flowEvent = (FlowEvent) event;
        setUrl(this.url + flowEvent.getUrl());
        setAllPps(this.allPps + flowEvent.getAllPps());
        setAllKbps(this.allKbps + flowEvent.getAllKbps());
        setTcpPps(this.tcpPps + flowEvent.getTcpPps());
        setTcpKbps(this.tcpKbps + flowEvent.getTcpKbps());
        setUdpPps(this.udpPps + flowEvent.getUdpPps());
        setUdpKbps(this.udpKbps + flowEvent.getUdpKbps());
        setIcmpPps(this.icmpPps + flowEvent.getIcmpPps());
        setIcmpKbps(this.icmpKbps + flowEvent.getIcmpKbps());
        setOtherPps(this.otherPps + flowEvent.getOtherPps());
        setOtherKbps(this.otherKbps + flowEvent.getOtherKbps());

        setHttpPps(this.httpPps + flowEvent.getHttpPps());
        setHttpKbps(this.httpKbps + flowEvent.getHttpKbps());
        setHttpGetPps(this.httpGetPps + flowEvent.getHttpGetPps());
        
        setHttpsPps(this.httpsPps + flowEvent.getHttpsPps());
        setHttpsKbps(this.httpsKbps + flowEvent.getHttpsKbps());

        setDnsRequestPps(this.dnsRequestPps + flowEvent.getDnsRequestPps());
        setDnsRequestKbps(this.dnsRequestKbps + flowEvent.getDnsRequestKbps());
        setDnsReplyPps(this.dnsReplyPps + flowEvent.getDnsReplyPps());
        setDnsReplyKbps(this.dnsReplyKbps + flowEvent.getDnsReplyKbps());

        setSipInvitePps(this.sipInvitePps + flowEvent.getSipInvitePps());
        setSipInviteKbps(this.sipInviteKbps + flowEvent.getSipInviteKbps());
        setSipInviteQps(this.sipInviteQps + flowEvent.getSipInviteQps());
        
        setTcpFragPps(this.tcpFragPps+flowEvent.getTcpFragPps());
        setTcpFragKbps(this.tcpFragKbps+flowEvent.getTcpFragKbps());
        setUdpFragPps(this.udpFragPps+flowEvent.getUdpFragPps());
        setUdpFragKbps(this.udpFragKbps+flowEvent.getUdpFragKbps());
        setSynPps(this.synPps+flowEvent.getSynPps());
        setSynKbps(this.synKbps+flowEvent.getSynKbps());
        setSynAckPps(this.synAckPps+flowEvent.getSynAckPps());
        setAckPps(this.ackPps+flowEvent.getAckPps());
        setAckKbps(this.ackKbps+flowEvent.getAckKbps());
        setFinRstPps(this.finRstPps+flowEvent.getFinRstPps());
        setFinRstKbps(this.finRstKbps+flowEvent.getFinRstKbps());
    }

    /**
     * Sums each event into this one in list order, keeping this event's own values as the starting
     * point, so a list that already holds this event counts it twice. An empty list leaves this
     * unchanged; the list itself must be non-null and every element must be a FlowEvent for the
     * cast in merge(Event).
     */
    @Override
    public void merge(List<? extends Event> events) {
        for( Event event : events ){
            merge(event);
        }
    }

    public void setAckPps(long ackPps) {
        this.ackPps = ackPps;
    }

    public void setAllKbps(long allKbps) {
        this.allKbps = allKbps;
    }

    public void setAllPps(long allPps) {
        this.allPps = allPps;
    }

    public void setDnsReplyKbps(long dnsReplyKbps) {
        this.dnsReplyKbps = dnsReplyKbps;
    }

    public void setDnsReplyPps(long dnsReplyPps) {
        this.dnsReplyPps = dnsReplyPps;
    }

    public void setDnsRequestKbps(long dnsRequestKbps) {
        this.dnsRequestKbps = dnsRequestKbps;
    }

    public void setDnsRequestPps(long dnsRequestPps) {
        this.dnsRequestPps = dnsRequestPps;
    }

    public void setFinRstPps(long finPps) {
        this.finRstPps = finPps;
    }

    public void setHttpKbps(long httpKbps) {
        this.httpKbps = httpKbps;
    }

    public void setHttpPps(long httpPps) {
        this.httpPps = httpPps;
    }

    public void setHttpsKbps(long httpsKbps) {
        this.httpsKbps = httpsKbps;
    }

    public void setHttpGetPps(long httpGetPps) {
		this.httpGetPps = httpGetPps;
	}
    
    public void setHttpsPps(long httpsPps) {
        this.httpsPps = httpsPps;
    }

    public void setIcmpKbps(long icmpKbps) {
        this.icmpKbps = icmpKbps;
    }

    public void setIcmpPps(long icmpPps) {
        this.icmpPps = icmpPps;
    }

    public void setOtherKbps(long otherKbps) {
        this.otherKbps = otherKbps;
    }

    public void setOtherPps(long otherPps) {
        this.otherPps = otherPps;
    }

    public void setSipInviteKbps(long sipInviteKbps) {
        this.sipInviteKbps = sipInviteKbps;
    }

    public void setSipInvitePps(long sipInvitePps) {
        this.sipInvitePps = sipInvitePps;
    }

    public void setSynAckPps(long synAckPps) {
        this.synAckPps = synAckPps;
    }

    public void setSynPps(long synPps) {
        this.synPps = synPps;
    }

    public void setTcpFragKbps(long tcpFragKbps) {
        this.tcpFragKbps = tcpFragKbps;
    }

    public void setTcpFragPps(long tcpFragPps) {
        this.tcpFragPps = tcpFragPps;
    }

    public void setTcpKbps(long tcpKbps) {
        this.tcpKbps = tcpKbps;
    }

    public void setTcpPps(long tcpPps) {
        this.tcpPps = tcpPps;
    }

    public void setUdpFragKbps(long udpFragKbps) {
        this.udpFragKbps = udpFragKbps;
    }

    public void setUdpFragPps(long udpFragPps) {
        this.udpFragPps = udpFragPps;
    }

    public void setUdpKbps(long udpKbps) {
        this.udpKbps = udpKbps;
    }

    public void setUdpPps(long udpPps) {
        this.udpPps = udpPps;
    }

    public void setUrl(long url) {
        this.url = url;
    }

    public long getAckKbps() {
        return ackKbps;
    }

    public void setAckKbps(long ackKbps) {
        this.ackKbps = ackKbps;
    }

    public long getFinRstKbps() {
        return finRstKbps;
    }

    public void setFinRstKbps(long finRstKbps) {
        this.finRstKbps = finRstKbps;
    }

    public long getSynKbps() {
        return synKbps;
    }

    public void setSynKbps(long synKbps) {
        this.synKbps = synKbps;
    }

    /**
     * Writes this event's value into flowEvent wherever this is smaller and leaves flowEvent's
     * value otherwise, so each field of flowEvent ends as the minimum of the two; covers totals,
     * TCP and UDP.
     */
    private void isLessPartOne(FlowEvent flowEvent){
    	if (getAllPps() < flowEvent.getAllPps()) {
            flowEvent.setAllPps(getAllPps());
        }
        if (getAllKbps() < flowEvent.getAllKbps()) {
            flowEvent.setAllKbps(getAllKbps());
        }
        if (getTcpPps() < flowEvent.getTcpPps()) {
            flowEvent.setTcpPps(getTcpPps());
        }
        if (getTcpKbps() < flowEvent.getTcpKbps()) {
            flowEvent.setTcpKbps(getTcpKbps());
        }
        if (getUdpPps() < flowEvent.getUdpPps()) {
            flowEvent.setUdpPps(getUdpPps());
        }
        if (getUdpKbps() < flowEvent.getUdpKbps()) {
            flowEvent.setUdpKbps(getUdpKbps());
        }
    }
    
    
    /**
     * Same minimum rule for the ICMP, other and HTTP counters.
     */
    private void isLessPartTwo(FlowEvent flowEvent){
    	if (getIcmpPps() < flowEvent.getIcmpPps()) {
            flowEvent.setIcmpPps(getIcmpPps());
        }
        if (getIcmpKbps() < flowEvent.getIcmpKbps()) {
            flowEvent.setIcmpKbps(getIcmpKbps());
        }
        if (getOtherPps() < flowEvent.getOtherPps()) {
            flowEvent.setOtherPps(getOtherPps());
        }
        if (getOtherKbps() < flowEvent.getOtherKbps()) {
            flowEvent.setOtherKbps(getOtherKbps());
        }

        if (getHttpPps() < flowEvent.getHttpPps()) {
            flowEvent.setHttpPps(getHttpPps());
        }
        if (getHttpKbps() < flowEvent.getHttpKbps()) {
            flowEvent.setHttpKbps(getHttpKbps());
        }
        if (getHttpGetPps() < flowEvent.getHttpGetPps()) {
            flowEvent.setHttpGetPps(getHttpGetPps());
        }
    }
    
    
    /**
     * Same minimum rule for the HTTPS and DNS counters.
     */
    private void isLessPartThree(FlowEvent flowEvent){
    	if (getHttpsPps() < flowEvent.getHttpsPps()) {
            flowEvent.setHttpsPps(getHttpsPps());
        }
        if (getHttpsKbps() < flowEvent.getHttpsKbps()) {
            flowEvent.setHttpsKbps(getHttpsKbps());
        }
        if (getDnsRequestPps() < flowEvent.getDnsRequestPps()) {
            flowEvent.setDnsRequestPps(getDnsRequestPps());
        }
        if (getDnsRequestKbps() < flowEvent.getDnsRequestKbps()) {
            flowEvent.setDnsRequestKbps(getDnsRequestKbps());
        }
        if (getDnsReplyPps() < flowEvent.getDnsReplyPps()) {
            flowEvent.setDnsReplyPps(getDnsReplyPps());
        }
        if (getDnsReplyKbps() < flowEvent.getDnsReplyKbps()) {
            flowEvent.setDnsReplyKbps(getDnsReplyKbps());
        }
    }
    
    
    /**
     * Same minimum rule for the SIP and fragment counters.
     */
    private void isLessPartFour(FlowEvent flowEvent){
    	if (getSipInvitePps() < flowEvent.getSipInvitePps()) {
            flowEvent.setSipInvitePps(getSipInvitePps());
        }
        if (getSipInviteKbps() < flowEvent.getSipInviteKbps()) {
            flowEvent.setSipInviteKbps(getSipInviteKbps());
        }
        if (getSipInviteQps() < flowEvent.getSipInviteQps()) {
            flowEvent.setSipInviteQps(getSipInviteQps());
        }
        if (getTcpFragPps() < flowEvent.getTcpFragPps()) {
            flowEvent.setTcpFragPps(getTcpFragPps());
        }
        if (getTcpFragKbps() < flowEvent.getTcpFragKbps()) {
            flowEvent.setTcpFragKbps(getTcpFragKbps());
        }
        if (getUdpFragPps() < flowEvent.getUdpFragPps()) {
            flowEvent.setUdpFragPps(getUdpFragPps());
        }
        if (getUdpFragKbps() < flowEvent.getUdpFragKbps()) {
            flowEvent.setUdpFragKbps(getUdpFragKbps());
        }
    }
    /**
     * Same minimum rule for the TCP flag packet rates and url.
     */
    private void isLessPartFive(FlowEvent flowEvent){
    	if (getSynPps() < flowEvent.getSynPps()) {
            flowEvent.setSynPps(getSynPps());
        }
        if (getSynAckPps() < flowEvent.getSynAckPps()) {
            flowEvent.setSynAckPps(getSynAckPps());
        }
        if (getAckPps() < flowEvent.getAckPps()) {
            flowEvent.setAckPps(getAckPps());
        }
        if (getFinRstPps() < flowEvent.getFinRstPps()) {
            flowEvent.setFinRstPps(getFinRstPps());
        }
        if (getUrl() < flowEvent.getUrl()) {
            flowEvent.setUrl(getUrl());
        }
    }

    /**
     * The result is always false; the work is the side effect on t, whose counters drop to the
     * per-field minimum of t and this, while this event stays unchanged. Example: this tcpPps 30
     * and t tcpPps 50 leave t at 30; this 80 and t 50 leave t at 50. A null t, or one that is not
     * a FlowEvent, fails the instanceof test and is left alone.
     */
    @Override
    public boolean isLess(Event t) {
        if( t instanceof FlowEvent ){
            FlowEvent flowEvent = (FlowEvent) t;
            isLessPartOne(flowEvent);
            isLessPartTwo(flowEvent);
            isLessPartThree(flowEvent);
            isLessPartFour(flowEvent);
            isLessPartFive(flowEvent);
        }
        return false;
    }

    /**
     * A valid event renders as a multi-line dump that starts with the parent's toString output and
     * lists each counter by field; when both totals are zero a fixed marker text is returned
     * instead, so none of the other counters show even if some are nonzero.
     */
    @Override
    public String toString() {
        if( isValid() ){
            return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE)
                .appendSuper(super.toString())
                .append("url", url)
                .append("allPps",getAllPps())
                .append("allBkps",getAllKbps())
                .append("tcpPps", tcpPps )
                .append("tcpKbps", tcpKbps)
                .append("udpPps", udpPps)
                .append("udpKbps", udpKbps)
                .append("icmpPps", icmpPps)
                .append("icmpKbps", icmpKbps)
                .append("otherPps", otherPps)
                .append("otherKbps", otherKbps)
                .append("httpPps", httpPps)
                .append("httpKbps", httpKbps)
                .append("httpGetPps", httpGetPps)
                .append("httpsPps", httpsPps)
                .append("httpsKbps", httpsKbps)

                .append("sipPps",sipInvitePps)
                .append("sipKbps",sipInviteKbps)
                .append("sipQps",sipInviteQps)
                
                .append("tcpFragPps",tcpFragPps)
                .append("tcpFragKbps",tcpFragKbps)
                
                .append("udpFragPps",udpFragPps)
                .append("udpFragKbps",udpFragKbps)
                
                .append("dnsRequestPps", dnsRequestPps)
                .append("dnsRequestKbps", dnsRequestKbps)
                .append("dnsReplyPps", dnsReplyPps)
                .append("dnsReplyKbps", dnsReplyKbps)
                
                .append("ackPps",ackPps)
                .append("ackKbps",ackKbps)
               
                .append("finRstPps",finRstPps)
                .append("finRstKbps",finRstKbps)
                
                .append("synPps",synPps)
                .append("synKbps",synKbps)
                .append("synackPps", synAckPps).toString();
        } else {
            return "invalide flow event";
        }

    }

    /**
     * Writes the log time, formatted by EventUtil.getTimeStamp, the business id and the counters
     * as attributes of element, with the same key names as the syslog list plus sip_invite_qps;
     * each number is turned into decimal text by string concatenation.
     */
    @Override
    public void toXml(Element element) {
        // getLogTime comes from the parent; the attribute holds the formatted stamp rather than
        // the raw value.
        element.addAttribute(TIME,EventUtil.getTimeStamp(getLogTime()));
        element.addAttribute(BIZ_ID,getBizId() + "");
        element.addAttribute(TOTALPPS,getAllPps()+"");
        element.addAttribute(TOTALKBPS,getAllKbps()+"");
        element.addAttribute(TCPKBPS, getTcpKbps() + "");
        element.addAttribute(TCPPPS, getTcpPps() + "");
        element.addAttribute(TCPFRAGKBPS,getTcpFragKbps()+"");
        element.addAttribute(TCPFRAGPPS,getTcpFragPps()+"");
        element.addAttribute(UDPKBPS, getUdpKbps() + "");
        element.addAttribute(UDPPPS,getUdpPps()+"");
        element.addAttribute(UDPFRAGKBPS,getUdpFragKbps()+"");
        element.addAttribute(UDPFRAGPPS,getUdpFragPps()+"");
        element.addAttribute(ICMPKBPS, getIcmpKbps() + "");
        element.addAttribute(ICMPPPS,getIcmpPps()+"");
        element.addAttribute(OTHERPPS,getOtherPps()+"");
        element.addAttribute(OTHERKBPS, getOtherKbps() + "");

        // The syn_pps attribute is filled from getSynPps(), as in the syslog list.
        element.addAttribute(SYNPPS, getSynPps() + "");
        element.addAttribute(SYNACKPPS, getSynAckPps() + "");
        element.addAttribute(ACKPPS, getAckPps() + "");
        element.addAttribute(FINRSTPPS, getFinRstPps() + "");

        element.addAttribute(HTTPPPS, getHttpPps() + "");
        element.addAttribute(HTTPKBPS, getHttpKbps() + "");
        element.addAttribute(HTTPGETPPS, getHttpGetPps() + "");
        
        element.addAttribute(HTTPSPPS, getHttpsPps() + "");
        element.addAttribute(HTTPSKBPS, getHttpsKbps() + "");

        element.addAttribute(DNSREQUESTPPS, getDnsRequestPps() + "");
        element.addAttribute(DNSREQUESTKBPS, getDnsRequestKbps() + "");
        element.addAttribute(DNSREPLYPPS, getDnsReplyPps() + "");
        element.addAttribute(DNSREPLYKBPS, getDnsReplyKbps() + "");

        element.addAttribute(SIPINVITEPPS, getSipInvitePps() + "");
        element.addAttribute(SIPINVITEKBPS, getSipInviteKbps() + "");
        element.addAttribute(SIPINVITEQPS, getSipInviteQps() + "");
    }

    /**
     * Alias for allKbps, read by the device avg and max syslog methods.
     */
    @Override
    public long getTotalKbps() {
        return this.getAllKbps();
    }

    /**
     * Alias for allPps, read by the device avg and max syslog methods.
     */
    @Override
    public long getTotalPps() {
        return this.getAllPps();
    }

    /**
     * A flow event carries no connection counts, so this and getNewConn both return 0.
     */
    @Override
	public long getCurrConn() {
    	return 0L;
	}
	
    @Override
	public long getNewConn() {
    	return 0L;
	}

    /**
     * True when any one of the tested counters exceeds the limit from
     * CommonUtil.getAticFlowMaxNum, read once per call; the int limit is widened to long for each
     * comparison. The Boolean variables only group the tests, and since all are joined with OR
     * their grouping and names do not change the result. Example: with limit 1000, dnsReplyPps
     * 1200 alone gives true, while all counters at exactly 1000 give false because the test is
     * strictly greater.
     */
    @Override
    public boolean isFlowOverMax() {
        int aticFlowMaxNum = CommonUtil.getAticFlowMaxNum();
        Boolean allPpsKpbs = allPps > aticFlowMaxNum || allKbps > aticFlowMaxNum || ackPps > aticFlowMaxNum || finRstPps > aticFlowMaxNum;
        Boolean icmpPpsKpbs = icmpKbps > aticFlowMaxNum || icmpPps > aticFlowMaxNum || otherKbps > aticFlowMaxNum || otherPps > aticFlowMaxNum;
        Boolean synPpsKpbs = synPps > aticFlowMaxNum || synAckPps > aticFlowMaxNum || tcpFragKbps > aticFlowMaxNum || tcpFragPps > aticFlowMaxNum;
        Boolean tcpPpsKpbs = tcpKbps > aticFlowMaxNum || tcpPps > aticFlowMaxNum || udpFragKbps > aticFlowMaxNum || udpFragPps > aticFlowMaxNum;
        Boolean udpPpsKpbs = udpKbps > aticFlowMaxNum || udpPps > aticFlowMaxNum || httpPps > aticFlowMaxNum  || httpKbps > aticFlowMaxNum || httpGetPps > aticFlowMaxNum;
        Boolean httpsPpsKpbs = httpsPps > aticFlowMaxNum || httpsKbps > aticFlowMaxNum || dnsRequestPps > aticFlowMaxNum || dnsRequestKbps > aticFlowMaxNum;
        Boolean dnsPpsKpbs = dnsReplyPps > aticFlowMaxNum || dnsReplyKbps > aticFlowMaxNum || sipInvitePps >aticFlowMaxNum ||
                sipInviteKbps > aticFlowMaxNum || sipInviteQps > aticFlowMaxNum;
        Boolean otherPpsKpbs = tcpPpsKpbs || udpPpsKpbs || httpsPpsKpbs || dnsPpsKpbs;

        if(allPpsKpbs || icmpPpsKpbs || synPpsKpbs || otherPpsKpbs){
            return true;
        }
        else return false;
    }
    /**
     * Adds a TCP biz flow's totals to both the overall totals and the TCP bucket, so the sum that
     * caculateTotal would compute is kept; its SYN, ACK, SYN-ACK and FIN/RST packet rates go to
     * the matching flag counters. Example: allPps 500 and tcpPps 300 plus a biz flow with total
     * pps 200 give 700 and 500.
     */
    public void mergeTcpBizFlowEvent(TcpBizFlowEvent tcpBizFlow){
        setAllKbps(allKbps+tcpBizFlow.getTotalKbps());
        setAllPps(allPps+tcpBizFlow.getTotalPps());
        setTcpPps(tcpPps+tcpBizFlow.getTotalPps());
        setTcpKbps(tcpKbps+tcpBizFlow.getTotalKbps());
        setSynPps(synPps+tcpBizFlow.getSynPps());
        setAckPps(ackPps+tcpBizFlow.getAckPps());
        setSynAckPps(synAckPps + tcpBizFlow.getSynAckPps());
        setFinRstPps(finRstPps + tcpBizFlow.getFinRstPps());
    }

    /**
     * Same pattern for UDP: the biz flow's totals go into the overall totals and the UDP bucket,
     * and no flag counters change.
     */
    public void mergeUdpBizFlowEvent(UdpBizFlowEvent udpBizFlow){
        setAllKbps(allKbps+udpBizFlow.getTotalKbps());
        setAllPps(allPps+udpBizFlow.getTotalPps());
        setUdpKbps(udpKbps+udpBizFlow.getTotalKbps());
        setUdpPps(udpPps+udpBizFlow.getTotalPps());
    }

    /**
     * Same pattern for the other bucket: the biz flow's totals go into the overall totals and into
     * otherKbps and otherPps.
     */
    public void mergeOtherBizFlowEvent(OtherBizFlowEvent otherBizFlow){
        setAllKbps(allKbps+otherBizFlow.getTotalKbps());
        setAllPps(allPps+otherBizFlow.getTotalPps());
        setOtherKbps(otherKbps+otherBizFlow.getTotalKbps());
        setOtherPps(otherPps+otherBizFlow.getTotalPps());
    }

    /**
     * Read by max, isLess, isFlowOverMax and toXml; getSysLogInfo does not write it.
     */
    public long getSipInviteQps() {
        return sipInviteQps;
    }

    public void setSipInviteQps(long sipInviteQps) {
        this.sipInviteQps = sipInviteQps;
    }
}
