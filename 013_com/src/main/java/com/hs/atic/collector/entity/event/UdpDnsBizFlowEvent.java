/*
 * Holds the DNS-over-UDP packet-rate counters for one flow event and adds eighteen long counters
 * to the inherited UDP flow event. average, merge and max first apply the super class version to
 * the inherited fields and then apply the same operation to each counter. merge and max do this
 * only when the argument is a UdpDnsBizFlowEvent. isFlowOverMax and isLess read all eighteen
 * counters. toXml and getSysLogInfo write the sixteen counters that have a key constant.
 * getFlowCopyEvent builds its copy by merging this event into a fresh instance whose counters
 * start at zero.
 */
package com.hs.atic.collector.entity.event;

import com.hs.atic.collector.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;
import org.dom4j.Element;

/**
 * Identifier access, the flags, the XML time and entity helpers, getSysLogEntry and devideUp are
 * all inherited and used here without qualification.
 */
public class UdpDnsBizFlowEvent extends UdpBizFlowEvent {

    /**
     * Each key serves as an XML attribute name in toXml and as the key of a key=value line in
     * getSysLogInfo, so renaming one changes both outputs.
     */
    private static final String REQUEST_PPS     = "request_pps";
    private static final String REPLY_PPS       = "reply_pps";
    private static final String DIS_SENDREPLY_PPS = "dis_sendreply_pps";
    private static final String A_REQUSET_PPS   = "a_requset_pps";
    private static final String PTR_REQUSET_PPS = "ptr_requset_pps";
    private static final String NS_REQUSET_PPS  = "ns_requset_pps";
    private static final String MX_REQUSET_PPS  = "mx_requset_pps";
    private static final String TXT_REQUSET_PPS = "txt_requset_pps";
    private static final String CNNAME_REQUEST_PPS = "cnname_request_pps";
    private static final String SOA_REQUEST_PPS = "soa_request_pps";
    private static final String AAAA_REQUST_PPS = "aaaa_requst_pps";
    private static final String OTHER_REQUSET_PPS = "other_requset_pps";
    private static final String FRAG_PPS        = "frag_pps";

    private static final String LARGE_PPS       = "large_pps";
    private static final String ILEGAL_PPS      = "ilegal_pps";
    private static final String TTL_DENIED_PPS      = "ttl_denied_pps";
    /**
     * The type attribute is written right after the time attributes, so a reader of the XML can
     * tell this event kind apart from other flow events.
     */
    private static final String TYPE            = "type";
    private static final String TYPE_VALUE      = "udp_dns";
    /**
     * Every counter starts at 0 as a long default. getFlowCopyEvent relies on that when it
     * rebuilds the values by adding this event onto a fresh one.
     */
    private long requestPps;
    private long replyPps;
    private long disSendReplyPps;
    private long aRequsetPps;
    private long ptrRequsetPps;
    private long nsRequsetPps;
    private long mxRequsetPps;
    private long txtRequsetPps;
    private long cnnameRequestPps;
    private long soaRequestPps;
    private long aaaaRequstPps;
    private long otherRequsetPps;
    private long fragPps;
    private long largePps;
    private long iLegalPps;
    private long ttlDeniedPps;
    /**
     * The two rebound counters take part in averaging, merging, max, isLess and isFlowOverMax like
     * the others. They have no key constant, so toXml and getSysLogInfo do not write them.
     */
    private long dnsQueryReboundPps;      //dns请求反射放大pps
    private long dnsReplyReboundPps;      //dns应答反射放大pps

    public UdpDnsBizFlowEvent(EventIdentifier identifer) {
        super(identifer);
    }

    @Override
    public void average(int size) {
        // The super class runs first so the inherited fields are averaged too. Each counter is
        // then replaced by devideUp(counter, size). If n events were merged into this one
        // beforehand, average(n) turns each summed counter into a per-event figure. size is passed
        // straight through, so any handling of zero is left to devideUp.
        super.average(size);
        setRequestPps(devideUp(requestPps, size));
        setReplyPps(devideUp(replyPps, size));
        setDisSendReplyPps(devideUp(disSendReplyPps, size));
        setaRequsetPps(devideUp(aRequsetPps, size));
        setPtrRequsetPps(devideUp(ptrRequsetPps, size));
        setNsRequsetPps(devideUp(nsRequsetPps, size));
        setMxRequsetPps(devideUp(mxRequsetPps, size));
        setTxtRequsetPps(devideUp(txtRequsetPps, size));
        setCnnameRequestPps(devideUp(cnnameRequestPps, size));
        setSoaRequestPps(devideUp(soaRequestPps, size));
        setAaaaRequstPps(devideUp(aaaaRequstPps, size));
        setOtherRequsetPps(devideUp(otherRequsetPps, size));
        setFragPps(devideUp(fragPps, size));
        setLargePps(devideUp(largePps, size));
        setiLegalPps(devideUp(iLegalPps, size));
        setTtlDeniedPps(devideUp(ttlDeniedPps, size));
        setDnsQueryReboundPps(devideUp(dnsQueryReboundPps, size));
        setDnsReplyReboundPps(devideUp(dnsReplyReboundPps, size));
    }

    @Override
    public boolean isFlowOverMax() {
        // The threshold is read once per call, and the int widens to long in each comparison. A
        // counter equal to the threshold does not trip the check: with a limit of 1000, requestPps
        // 1000 gives false and 1001 gives true.
        int aticFlowMaxNum = CommonUtil.getAticFlowMaxNum();
        Boolean flow = super.isFlowOverMax() || requestPps > aticFlowMaxNum
                || replyPps > aticFlowMaxNum || disSendReplyPps > aticFlowMaxNum
                || aRequsetPps > aticFlowMaxNum || ptrRequsetPps > aticFlowMaxNum;

        Boolean ns = nsRequsetPps > aticFlowMaxNum
                || mxRequsetPps > aticFlowMaxNum || txtRequsetPps > aticFlowMaxNum
                || cnnameRequestPps > aticFlowMaxNum || soaRequestPps > aticFlowMaxNum;

        Boolean aaa = aaaaRequstPps > aticFlowMaxNum
                || otherRequsetPps > aticFlowMaxNum || fragPps > aticFlowMaxNum
                || largePps > aticFlowMaxNum || iLegalPps > aticFlowMaxNum ;

        Boolean ttl =  ttlDeniedPps > aticFlowMaxNum || dnsQueryReboundPps > aticFlowMaxNum || dnsReplyReboundPps > aticFlowMaxNum;

        // The four groups exist only to split the long expression. The result is true when the
        // super class check or any single counter exceeds the limit.
        if (flow || ns || aaa || ttl) {
            return true;
        }
        return false;
    }

    public long getAaaaRequstPps() {
        return aaaaRequstPps;
    }

    public long getaRequsetPps() {
        return aRequsetPps;
    }

    public long getCnnameRequestPps() {
        return cnnameRequestPps;
    }

    public long getDisSendReplyPps() {
        return disSendReplyPps;
    }

    public long getFragPps() {
        return fragPps;
    }

    public long getiLegalPps() {
        return iLegalPps;
    }

    public long getLargePps() {
        return largePps;
    }

    public long getMxRequsetPps() {
        return mxRequsetPps;
    }
    public long getNsRequsetPps() {
        return nsRequsetPps;
    }
    public long getOtherRequsetPps() {
        return otherRequsetPps;
    }

    public long getPtrRequsetPps() {
        return ptrRequsetPps;
    }

    public long getReplyPps() {
        return replyPps;
    }

    public long getRequestPps() {
        return requestPps;
    }

    public long getSoaRequestPps() {
        return soaRequestPps;
    }

    public long getTtlDeniedPps() {
        return ttlDeniedPps;
    }

    public long getTxtRequsetPps() {
        return txtRequsetPps;
    }

    @Override
    public void max(Event e) {
        // A null or differently typed argument leaves this event unchanged, inherited fields
        // included, because super.max is reached only inside this branch.
        if (null != e && e instanceof UdpDnsBizFlowEvent) {
            UdpDnsBizFlowEvent event = (UdpDnsBizFlowEvent) e;
            super.max(event);
            // Each counter keeps the larger of the two values on its own, so the result can mix
            // counters from both events. Own requestPps 10 and replyPps 2 against the other's 4
            // and 8 gives 10 and 8. On a tie the value is the same either way.
            setRequestPps(getRequestPps() > event.getRequestPps() ? getRequestPps() : event
                    .getRequestPps());
            setReplyPps(getReplyPps() > event.getReplyPps() ? getReplyPps() : event.getReplyPps());
            setDisSendReplyPps(getDisSendReplyPps() > event.getDisSendReplyPps() ? getDisSendReplyPps()
                    : event.getDisSendReplyPps());
            setaRequsetPps(getaRequsetPps() > event.getaRequsetPps() ? getaRequsetPps() : event
                    .getaRequsetPps());
            setPtrRequsetPps(getPtrRequsetPps() > event.getPtrRequsetPps() ? getPtrRequsetPps()
                    : event.getPtrRequsetPps());
            setNsRequsetPps(getNsRequsetPps() > event.getNsRequsetPps() ? getNsRequsetPps()
                    : event.getNsRequsetPps());
            setMxRequsetPps(getMxRequsetPps() > event.getMxRequsetPps() ? getMxRequsetPps()
                    : event.getMxRequsetPps());
            setTxtRequsetPps(getTxtRequsetPps() > event.getTxtRequsetPps() ? getTxtRequsetPps()
                    : event.getTxtRequsetPps());
            setCnnameRequestPps(getCnnameRequestPps() > event.getCnnameRequestPps() ? getCnnameRequestPps()
                    : event.getCnnameRequestPps());
            setSoaRequestPps(getSoaRequestPps() > event.getSoaRequestPps() ? getSoaRequestPps()
                    : event.getSoaRequestPps());
            setAaaaRequstPps(getAaaaRequstPps() > event.getAaaaRequstPps() ? getAaaaRequstPps()
                    : event.getAaaaRequstPps());
            setOtherRequsetPps(getOtherRequsetPps() > event.getOtherRequsetPps() ? getOtherRequsetPps()
                    : event.getOtherRequsetPps());
            setFragPps(getFragPps() > event.getFragPps() ? getFragPps() : event
                    .getFragPps());
            setLargePps(getLargePps() > event.getLargePps() ? getLargePps() : event
                    .getLargePps());
            setiLegalPps(getiLegalPps() > event.getiLegalPps() ? getiLegalPps() : event
                    .getiLegalPps());

            setTtlDeniedPps(getTtlDeniedPps() > event.getTtlDeniedPps() ? getTtlDeniedPps()
                    : event.getTtlDeniedPps());

            // The rebound counters read the other event's fields directly rather than through
            // getters, which gives the same maximum.
            setDnsQueryReboundPps(dnsQueryReboundPps > event.dnsQueryReboundPps ? dnsQueryReboundPps : event.dnsQueryReboundPps);
            
            setDnsReplyReboundPps(dnsReplyReboundPps > event.dnsReplyReboundPps ? dnsReplyReboundPps : event.dnsReplyReboundPps);
        }
    }

    @Override
    public boolean isLess(Event t) {
        // A null or differently typed argument returns false without consulting super.isLess.
        if (t instanceof UdpDnsBizFlowEvent) {
            UdpDnsBizFlowEvent event = (UdpDnsBizFlowEvent) t;
            // The result is true as soon as the super class check or any single counter is smaller
            // than in the other event, so it is not an ordering. With requestPps 5 and replyPps 1
            // against 1 and 5, both a.isLess(b) and b.isLess(a) are true.
            Boolean less = super.isLess(t) || getRequestPps() < event.getRequestPps()
                    || getReplyPps() < event.getReplyPps()
                    || getDisSendReplyPps() < event.getDisSendReplyPps()
                    || getaRequsetPps() < event.getaRequsetPps();

            Boolean ptr = getPtrRequsetPps() < event.getPtrRequsetPps()
                    || getNsRequsetPps() < event.getNsRequsetPps()
                    || getMxRequsetPps() < event.getMxRequsetPps()
                    || getTxtRequsetPps() < event.getTxtRequsetPps()
                    || getCnnameRequestPps() < event.getCnnameRequestPps();

            Boolean soa = getSoaRequestPps() < event.getSoaRequestPps()
                    || getAaaaRequstPps() < event.getAaaaRequstPps()
                    || getOtherRequsetPps() < event.getOtherRequsetPps()
                    || getFragPps() < event.getFragPps()
                    || getLargePps() < event.getLargePps()
                    || getiLegalPps() < event.getiLegalPps();

            return less || ptr || soa || getTtlDeniedPps() < event.getTtlDeniedPps()
                    || getDnsQueryReboundPps() < event.getDnsQueryReboundPps()
                    || getDnsReplyReboundPps() < event.getDnsReplyReboundPps();
        }
        return false;
    }

    @Override
    public void merge(Event e) {
        // As in max, only a UdpDnsBizFlowEvent argument is merged. Anything else, including null,
        // is ignored without an error and leaves the inherited fields untouched.
        if (null != e && e instanceof UdpDnsBizFlowEvent) {
            UdpDnsBizFlowEvent event = (UdpDnsBizFlowEvent) e;
            super.merge(event);
            // Counters are added with plain long arithmetic and no saturation, so a sum past
            // Long.MAX_VALUE wraps to a negative value.
            setRequestPps(getRequestPps() + event.getRequestPps());
            setReplyPps(getReplyPps() + event.getReplyPps());
            setDisSendReplyPps(getDisSendReplyPps() + event.getDisSendReplyPps());
            setaRequsetPps(getaRequsetPps() + event.getaRequsetPps());
            setPtrRequsetPps(getPtrRequsetPps() + event.getPtrRequsetPps());
            setNsRequsetPps(getNsRequsetPps() + event.getNsRequsetPps());
            setMxRequsetPps(getMxRequsetPps() + event.getMxRequsetPps());
            setTxtRequsetPps(getTxtRequsetPps() + event.getTxtRequsetPps());
            setCnnameRequestPps(getCnnameRequestPps() + event.getCnnameRequestPps());
            setSoaRequestPps(getSoaRequestPps() + event.getSoaRequestPps());
            setAaaaRequstPps(getAaaaRequstPps() + event.getAaaaRequstPps());
            setOtherRequsetPps(getOtherRequsetPps() + event.getOtherRequsetPps());
            setFragPps(getFragPps() + event.getFragPps());
            setLargePps(getLargePps() + event.getLargePps());
            setiLegalPps(getiLegalPps() + event.getiLegalPps());

            setTtlDeniedPps(getTtlDeniedPps() + event.getTtlDeniedPps());
            
            setDnsQueryReboundPps(dnsQueryReboundPps + event.dnsQueryReboundPps);
            
            setDnsReplyReboundPps(dnsReplyReboundPps + event.dnsReplyReboundPps);
        }
    }

    public void setAaaaRequstPps(long aaaaRequstPps) {
        this.aaaaRequstPps = aaaaRequstPps;
    }

    public void setaRequsetPps(long aRequsetPpss) {
        this.aRequsetPps = aRequsetPpss;
    }

    public void setCnnameRequestPps(long cnnameRequestPps) {
        this.cnnameRequestPps = cnnameRequestPps;
    }

    public void setDisSendReplyPps(long disSendReplyPps) {
        this.disSendReplyPps = disSendReplyPps;
    }

    public void setFragPps(long fragPps) {
        this.fragPps = fragPps;
    }

    public void setiLegalPps(long iLegalPpss) {
        this.iLegalPps = iLegalPpss;
    }

    public void setLargePps(long largePps) {
        this.largePps = largePps;
    }

    public void setMxRequsetPps(long mxRequsetPps) {
        this.mxRequsetPps = mxRequsetPps;
    }
    public void setNsRequsetPps(long nsRequsetPps) {
        this.nsRequsetPps = nsRequsetPps;
    }
    public void setOtherRequsetPps(long otherRequsetPps) {
        this.otherRequsetPps = otherRequsetPps;
    }

    public void setPtrRequsetPps(long ptrRequsetPps) {
        this.ptrRequsetPps = ptrRequsetPps;
    }

    public void setReplyPps(long replyPps) {
        this.replyPps = replyPps;
    }

    public void setRequestPps(long requestPps) {
        this.requestPps = requestPps;
    }

    public void setSoaRequestPps(long soaRequestPps) {
        this.soaRequestPps = soaRequestPps;
    }

    public void setTtlDeniedPps(long ttlDeniedPps) {
        this.ttlDeniedPps = ttlDeniedPps;
    }

    public void setTxtRequsetPps(long txtRequsetPps) {
        this.txtRequsetPps = txtRequsetPps;
    }

    public long getDnsQueryReboundPps() {
        return dnsQueryReboundPps;
    }

    public void setDnsQueryReboundPps(long dnsQueryReboundPps) {
        this.dnsQueryReboundPps = dnsQueryReboundPps;
    }

    public long getDnsReplyReboundPps() {
        return dnsReplyReboundPps;
    }

    public void setDnsReplyReboundPps(long dnsReplyReboundPps) {
        this.dnsReplyReboundPps = dnsReplyReboundPps;
    }

    @Override
    public String toString() {
        // Produces a multi-line dump: the super class text, then the drop, hour and max flags,
        // then all eighteen counters in field order.
        return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE).appendSuper(
                super.toString()).append("is Dorp Flow: ", isIsDropFlow()).append("is hour event: ",
                isIsHourEvent()).append("is max event: ", isIsMaxEvent()).append(
                "requestPps: ", requestPps).append("replyPps: ", replyPps).append(
                "disSendReplyPps", disSendReplyPps).append("aRequsetPps: ", aRequsetPps)
                .append("ptrRequsetPps: ", ptrRequsetPps).append("nsRequsetPps: ",
                nsRequsetPps).append("mxRequsetPps: ", mxRequsetPps)
                .append("txtRequsetPps: ", txtRequsetPps).append("cnnameRequestPps: ",
                cnnameRequestPps).append("soaRequestPps: ", soaRequestPps).append(
                "aaaaRequstPps: ", aaaaRequstPps).append("otherRequsetPps: ",otherRequsetPps).append("fragPps: ", fragPps).append("largePps: ",
                largePps).append("iLegalPps: ", iLegalPps).append("ttlDeniedPps: ", ttlDeniedPps).append("dnsQueryReboundPps: ", dnsQueryReboundPps).append("dnsReplyReboundPps: ", dnsReplyReboundPps)
                .toString();
    }

    @Override
    public void toXml(Element element) {
        // The calls fix the attribute order: first the time attributes from the super class, then
        // type=udp_dns, then the entity attributes, then the counters.
        super.toXmlLoTime(element);
        element.addAttribute(TYPE, TYPE_VALUE);
        super.toXmlEntity(element);
        // Each long is written as its decimal text, for example a requestPps of 1200 becomes
        // request_pps="1200".
        element.addAttribute(REQUEST_PPS, getRequestPps() + "");
        element.addAttribute(REPLY_PPS, getReplyPps() + "");
        element.addAttribute(DIS_SENDREPLY_PPS, getDisSendReplyPps() + "");
        element.addAttribute(A_REQUSET_PPS, getaRequsetPps() + "");
        element.addAttribute(PTR_REQUSET_PPS, getPtrRequsetPps() + "");
        element.addAttribute(NS_REQUSET_PPS, getNsRequsetPps() + "");
        element.addAttribute(MX_REQUSET_PPS, getMxRequsetPps() + "");
        element.addAttribute(TXT_REQUSET_PPS, getTxtRequsetPps() + "");
        element.addAttribute(CNNAME_REQUEST_PPS, getCnnameRequestPps() + "");
        element.addAttribute(SOA_REQUEST_PPS, getSoaRequestPps() + "");
        element.addAttribute(AAAA_REQUST_PPS, getAaaaRequstPps() + "");
        element.addAttribute(OTHER_REQUSET_PPS, getOtherRequsetPps() + "");
        element.addAttribute(FRAG_PPS, getFragPps() + "");
        element.addAttribute(LARGE_PPS, getLargePps() + "");
        element.addAttribute(ILEGAL_PPS, getiLegalPps() + "");
        element.addAttribute(TTL_DENIED_PPS, getTtlDeniedPps() + "");
    }

    @Override
    public List<String> getSysLogInfo() {
        // A new list is built on every call. It starts with the fixed log_type line, then the
        // super class entries from getSysLogEntry, then one key=value line per counter with the
        // same keys as toXml, such as request_pps=1200.
        List<String> info = new ArrayList<String>();
        info.add("log_type=udp_dns_biz");
        info.addAll(getSysLogEntry());
        info.add(REQUEST_PPS + "=" + requestPps);
        info.add(REPLY_PPS + "=" + replyPps);
        info.add(DIS_SENDREPLY_PPS + "=" + disSendReplyPps);
        info.add(A_REQUSET_PPS + "=" + aRequsetPps);
        info.add(PTR_REQUSET_PPS + "=" + ptrRequsetPps);
        info.add(NS_REQUSET_PPS + "=" + nsRequsetPps);
        info.add(MX_REQUSET_PPS + "=" + mxRequsetPps);
        info.add(TXT_REQUSET_PPS + "=" + txtRequsetPps);
        info.add(CNNAME_REQUEST_PPS + "=" + cnnameRequestPps);
        info.add(SOA_REQUEST_PPS + "=" + soaRequestPps);
        info.add(AAAA_REQUST_PPS + "=" + aaaaRequstPps);
        info.add(OTHER_REQUSET_PPS + "=" + otherRequsetPps);
        info.add(FRAG_PPS + "=" + fragPps);
        info.add(LARGE_PPS + "=" + largePps);
        info.add(ILEGAL_PPS + "=" + iLegalPps);
        info.add(TTL_DENIED_PPS + "=" + ttlDeniedPps);
        return info;
    }

    @Override
    public UdpDnsBizFlowEvent getCopyEvent() {
        // This relies on the super class copy being an instance of this class; if it is not, the
        // cast throws ClassCastException.
        return (UdpDnsBizFlowEvent) super.getCopyEvent();
    }

    @Override
    public UdpDnsBizFlowEvent getFlowCopyEvent(){
        // The identifier and the four flags are copied first. merge(this) then adds this event's
        // values onto the zeroed counters, so each counter ends equal to this one's. The same call
        // combines the inherited fields through super.merge.
        UdpDnsBizFlowEvent copy = new UdpDnsBizFlowEvent(getIdentifierCopy());
        copy.setDropFlow(isIsDropFlow());
        copy.setMaxEvent(isIsMaxEvent());
        copy.setHourEvent(isIsHourEvent());
        copy.setNeedSum(isNeedSum());
        copy.merge(this);
        return copy;
    }
}
