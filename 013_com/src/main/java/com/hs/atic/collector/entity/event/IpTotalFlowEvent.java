/*
 * Holds per-IP traffic totals as 45 long counters and combines them across events. The counters
 * are packet and kilobit rates per protocol, application rates, TCP flag rates, connection counts
 * and rebound rates. They are summed from peer events of this class, or from discard, inbound,
 * forward, TCP, UDP and other business flow events, and each merge writes its own subset of
 * counters. max keeps each counter's peak and average divides each counter by a count. A nested
 * Type records the drop and forward flags and the runtime class name, and the flag setters keep it
 * in step with the superclass.
 */
package com.hs.atic.collector.entity.event;

import com.hs.atic.collector.biz.event.process.Type;
import com.hs.atic.collector.util.EventUtil;

import java.util.List;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;
import org.dom4j.Element;

public class IpTotalFlowEvent extends TotalFlowEvent
{
    /**
     * Identity object returned by getType. Two instances are equal only when both flags and the
     * class name match. A drop event and a non-drop event of the same class therefore compare
     * unequal. The outer constructor stores getClass().getName(), so an instance of a subclass
     * gets a different name and never equals one of this class.
     */
    private static class IpTotalFlowType implements Type
    {

        /**
         * Package-private flags, written by the outer class only through setDrop and setForward;
         * equals reads the other instance's copies through its isIs accessors.
         */
        boolean         isDrop;
        boolean         isForward;
        /**
         * Filled in by the outer constructor before the Type can be handed out. equals and
         * hashCode both dereference it, so a Type whose name was never set would throw
         * NullPointerException in either.
         */
        private String  clazzName;

        @Override
        public boolean equals (Object o)
        {
            // instanceof is false for null, so equals(null) returns false instead of throwing.
            if (o instanceof IpTotalFlowType)
            {
                IpTotalFlowType type = (IpTotalFlowType) o;
                // All three fields must match; the flags are compared first, so the string
                // comparison runs only when both flags agree.
                return isDrop == type.isIsDrop () && isForward == type.isIsForward ()
                        && clazzName.equals (type.getClazzName ());
            }
            else
            {
                return false;
            }
        }

        public String getClazzName ()
        {
            return clazzName;
        }

        @Override
        public int hashCode ()
        {
            // Built from the same three fields that equals compares, so equal types always produce
            // equal hashes.
            int result = 0;
            // A false flag adds its weight and a true flag adds nothing. For example, isDrop=false
            // and isForward=true give 17 + 0 + clazzName.hashCode(). Any int overflow in the sum
            // wraps, which keeps the result deterministic.
            result += 17 * (isDrop ? 0 : 1);
            result += 19 * (isForward ? 0 : 1);
            result += clazzName.hashCode ();
            return result;
        }

        public boolean isIsDrop ()
        {
            return isDrop;
        }

        public boolean isIsForward ()
        {
            return isForward;
        }

        public void setClazzName (String clazzName)
        {
            this.clazzName = clazzName;
        }

        /**
         * Called from the outer constructor and from the outer setDropFlow override. Changing a
         * flag changes hashCode, so a Type already stored as a key in a hash-based collection
         * would no longer be found under its new value.
         */
        public void setDrop (boolean isDrops)
        {
            this.isDrop = isDrops;
        }

        public void setForward (boolean isForwards)
        {
            this.isForward = isForwards;
        }
    }
    /**
     * Output keys shared by getSysLogInfo and toXml, so each key names the same counter in both
     * outputs and renaming one changes both formats. TIME is used only for the XML timestamp
     * attribute.
     */
    private static final String TOTALPPS         = "total_pps";
    private static final String TOTALKBPS        = "total_kbps";
    private static final String TCPPPS           = "tcp_pps";
    private static final String TCPKBPS          = "tcp_kbps";
    private static final String TCPFRAGPPS       = "tcpfrag_pps";
    private static final String TCPFRAGKBPS      = "tcpfrag_kbps";
    private static final String UDPPPS           = "udp_pps";
    private static final String UDPKBPS          = "udp_kbps";
    private static final String UDPFRAGPPS       = "udpfrag_pps";
    private static final String UDPFRAGKBPS      = "udpfrag_kbps";
    private static final String ICMPPPS          = "icmp_pps";
    private static final String ICMPKBPS         = "icmp_kbps";
    private static final String OTHERPPS         = "other_pps";
    private static final String OTHERKBPS        = "other_kbps";
    private static final String SYNPPS           = "syn_pps";
    private static final String SYNACKPPS        = "synack_pps";
    private static final String ACKPPS           = "ack_pps";
    private static final String FINRSTPPS        = "finrst_pps";
    private static final String TIME             = "log_time";
    /**
     * Per-instance identity returned by getType. The constructors set its class name and flags,
     * and the setDropFlow and setForwardFlow overrides keep its flags matching the superclass
     * flags afterwards.
     */
    private IpTotalFlowType     type             = new IpTotalFlowType ();
    /**
     * Totals across all protocols. The TCP, UDP and other business merges add their totals both
     * here and into their protocol counters, so these fields hold the grand sum of what was
     * merged.
     */
    private long                allPps;
    private long                allKbps;
    /**
     * Per-protocol packet and kilobit rates. They are filled by peer, discard, inbound and forward
     * merges and by the business merge for the matching protocol; ICMP has no business merge of
     * its own.
     */
    private long                tcpKbps;
    private long                tcpPps;
    private long                udpKbps;
    private long                udpPps;
    private long                icmpKbps;
    private long                icmpPps;
    private long                otherKbps;
    private long                otherPps;
    /**
     * Application-level rates. They are merged, maxed and averaged like the other counters, but
     * none of them appears in the syslog lines, the XML attributes or toString.
     */
    private long                httpPps;
    private long                httpKbps;
    private long                httpsPps;
    private long                httpsKbps;
    private long                dnsRequestPps;
    private long                dnsRequestKbps;
    private long                dnsReplyPps;
    private long                dnsReplyKbps;
    private long                sipInvitePps;
    private long                sipInviteKbps;
    private long                sipInviteQps;
    /**
     * Connection counters. mergeInFlowEvent and peer merges fill all four protocols, the TCP and
     * UDP business merges fill only their own, and the discard, forward and other business merges
     * leave them unchanged.
     */
    private long                tcpIncreaseCon;
    private long                udpIncreaseCon;
    private long                icmpIncreaseCon;
    private long                otherIncreaseCon;
    private long                tcpConcurCon;
    private long                udpConcurCon;
    private long                icmpConcurCon;
    private long                otherConcurCon;
    /**
     * Fragment rates. Only peer, discard, inbound and forward merges add to these; none of the
     * business merges touch them.
     */
    private long                tcpFragKbps;
    private long                tcpFragPps;
    private long                udpFragKbps;
    private long                udpFragPps;
    /**
     * TCP flag rates. They are fed by every merge except the UDP and other business merges, and
     * all four are emitted to syslog and XML.
     */
    private long                synPps;
    private long                synAckPps;
    private long                ackPps;
    private long                finRstPps;
    /**
     * Rebound counters. Peer merges, the discard merge and the TCP and UDP business merges add to
     * them, while the inbound, forward and other business merges do not. toString lists them, but
     * syslog and XML omit them.
     */
    private long                allReboundPps;
    private long                allReboundKbps;
    private long                tcpReboundPps;
    private long                tcpReboundKbps;
    private long                udpReboundPps;
    private long                udpReboundKbps;
    private long                synReboundPps;
    private long                synAckReboundPps;

    /**
     * Records the runtime class name in the type so that subclasses get a distinct identity. The
     * type's two flags start false from their field defaults.
     */
    public IpTotalFlowEvent (EventIdentifier identifer)
    {
        super (identifer);
        type.setClazzName (this.getClass ().getName ());
    }

    /**
     * Reuses the single-argument constructor for the class name, then sets each flag on the
     * superclass and on the type separately. This leaves both in the state that calling the
     * overridden setters would produce.
     */
    public IpTotalFlowEvent (EventIdentifier identifer, boolean isDrop, boolean isForward)
    {
        this (identifer);
        super.setDropFlow (isDrop);
        super.setForwardFlow (isForward);
        type.setDrop (isDrop);
        type.setForward (isForward);
    }

    /**
     * Replaces every counter with devideUp of its current value and size. Each counter is
     * rewritten in place, so calling average twice divides twice. How size zero behaves is left to
     * devideUp.
     */
    @Override
    public void average (int size)
    {
        // Order between lines does not matter here, because each line reads and writes only its
        // own counter.
        setAllPps (devideUp (getAllPps (), size));
        setAllKbps (devideUp (getAllKbps (), size));
        setTcpPps (devideUp (getTcpPps (), size));
        setTcpKbps (devideUp (getTcpKbps (), size));
        setUdpPps (devideUp (getUdpPps (), size));
        setUdpKbps (devideUp (getUdpKbps (), size));
        setIcmpKbps (devideUp (getIcmpKbps (), size));
        setIcmpPps (devideUp (getIcmpPps (), size));
        setOtherKbps (devideUp (getOtherKbps (), size));
        setOtherPps (devideUp (getOtherPps (), size));
        setHttpPps (devideUp (getHttpPps (), size));
        setHttpKbps (devideUp (getHttpKbps (), size));
        setHttpsPps (devideUp (getHttpsPps (), size));
        setHttpsKbps (devideUp (getHttpsKbps (), size));
        setDnsRequestPps (devideUp (getDnsRequestPps (), size));
        setDnsRequestKbps (devideUp (getDnsRequestKbps (), size));
        setDnsReplyPps (devideUp (getDnsReplyPps (), size));
        setDnsReplyKbps (devideUp (getDnsReplyKbps (), size));
        setSipInvitePps (devideUp (getSipInvitePps (), size));
        setSipInviteKbps (devideUp (getSipInviteKbps (), size));
        setSipInviteQps (devideUp (getSipInviteQps (), size));
        setTcpIncreaseCon (devideUp (getTcpIncreaseCon (), size));
        setTcpConcurCon (devideUp (getTcpConcurCon (), size));
        setUdpIncreaseCon (devideUp (getUdpIncreaseCon (), size));
        setUdpConcurCon (devideUp (getUdpConcurCon (), size));
        setIcmpIncreaseCon (devideUp (getIcmpIncreaseCon (), size));
        setIcmpConcurCon (devideUp (getIcmpConcurCon (), size));
        setOtherIncreaseCon (devideUp (getOtherIncreaseCon (), size));
        setOtherConcurCon (devideUp (getOtherConcurCon (), size));
        setTcpFragPps (devideUp (getTcpFragPps (), size));
        setTcpFragKbps (devideUp (getTcpFragKbps (), size));
        setUdpFragPps (devideUp (getUdpFragPps (), size));
        setUdpFragKbps (devideUp (getUdpFragKbps (), size));
        setSynPps (devideUp (getSynPps (), size));
        setSynAckPps (devideUp (getSynAckPps (), size));
        setAckPps (devideUp (getAckPps (), size));
        setFinRstPps (devideUp (getFinRstPps (), size));
        // The rebound counters are read straight from the fields. The getters return the same
        // values, so these lines behave like the ones above.
        setAllReboundPps (devideUp (allReboundPps, size));
        setAllReboundKbps (devideUp (allReboundKbps, size));
        setTcpReboundPps (devideUp (tcpReboundPps, size));
        setTcpReboundKbps (devideUp (tcpReboundKbps, size));
        setUdpReboundPps (devideUp (udpReboundPps, size));
        setUdpReboundKbps (devideUp (udpReboundKbps, size));
        setSynReboundPps (devideUp (synReboundPps, size));
        setSynAckReboundPps (devideUp (synAckReboundPps, size));
    }

    public long getAckPps ()
    {
        return ackPps;
    }

    public long getAllKbps ()
    {
        return allKbps;
    }

    public long getAllPps ()
    {
        return allPps;
    }

    public long getDnsReplyKbps ()
    {
        return dnsReplyKbps;
    }

    public long getDnsReplyPps ()
    {
        return dnsReplyPps;
    }

    public long getDnsRequestKbps ()
    {
        return dnsRequestKbps;
    }

    public long getDnsRequestPps ()
    {
        return dnsRequestPps;
    }

    public long getFinRstPps ()
    {
        return finRstPps;
    }

    public long getHttpKbps ()
    {
        return httpKbps;
    }

    public long getHttpPps ()
    {
        return httpPps;
    }

    public long getHttpsKbps ()
    {
        return httpsKbps;
    }

    public long getHttpsPps ()
    {
        return httpsPps;
    }

    public long getIcmpConcurCon ()
    {
        return icmpConcurCon;
    }

    public long getIcmpIncreaseCon ()
    {
        return icmpIncreaseCon;
    }

    public long getIcmpKbps ()
    {
        return icmpKbps;
    }

    public long getIcmpPps ()
    {
        return icmpPps;
    }

    public long getOtherConcurCon ()
    {
        return otherConcurCon;
    }

    public long getOtherIncreaseCon ()
    {
        return otherIncreaseCon;
    }

    public long getOtherKbps ()
    {
        return otherKbps;
    }

    public long getOtherPps ()
    {
        return otherPps;
    }

    public long getSipInviteKbps ()
    {
        return sipInviteKbps;
    }

    public long getSipInvitePps ()
    {
        return sipInvitePps;
    }

    public long getSynAckPps ()
    {
        return synAckPps;
    }

    public long getSynPps ()
    {
        return synPps;
    }

    /**
     * Appends 18 key=value entries in a fixed order to the list returned by the superclass; for
     * example, an allPps of 1200 yields total_pps=1200. Only totals, per-protocol, fragment and
     * TCP flag rates are emitted. Application, connection and rebound counters are left out.
     */
    @Override
    public List<String> getSysLogInfo ()
    {
        List<String> info = super.getSysLogInfo ();
        info.add (TOTALPPS + "=" + getAllPps ());
        info.add (TOTALKBPS + "=" + getAllKbps ());
        info.add (TCPPPS + "=" + getTcpPps ());
        info.add (TCPKBPS + "=" + getTcpKbps ());
        info.add (TCPFRAGPPS + "=" + getTcpFragPps ());
        info.add (TCPFRAGKBPS + "=" + getTcpFragKbps ());
        info.add (UDPPPS + "=" + getUdpPps ());
        info.add (UDPKBPS + "=" + getUdpKbps ());
        info.add (UDPFRAGPPS + "=" + getUdpFragPps ());
        info.add (UDPFRAGKBPS + "=" + getUdpFragKbps ());
        info.add (ICMPPPS + "=" + getIcmpPps ());
        info.add (ICMPKBPS + "=" + getIcmpKbps ());
        info.add (OTHERPPS + "=" + getOtherPps ());
        info.add (OTHERKBPS + "=" + getOtherKbps ());
        info.add (SYNPPS + "=" + getSynPps ());
        info.add (SYNACKPPS + "=" + getSynAckPps ());
        info.add (ACKPPS + "=" + getAckPps ());
        info.add (FINRSTPPS + "=" + getFinRstPps ());
        return info;
    }

    public long getTcpConcurCon ()
    {
        return tcpConcurCon;
    }

    public long getTcpFragKbps ()
    {
        return tcpFragKbps;
    }

    public long getTcpFragPps ()
    {
        return tcpFragPps;
    }

    public long getTcpIncreaseCon ()
    {
        return tcpIncreaseCon;
    }

    public long getTcpKbps ()
    {
        return tcpKbps;
    }

    public long getTcpPps ()
    {
        return tcpPps;
    }

    /**
     * Returns the live type instance held by this event, so any later flag change through
     * setDropFlow or setForwardFlow is seen by every holder of it.
     */
    @Override
    public Type getType ()
    {
        return type;
    }

    public long getUdpConcurCon ()
    {
        return udpConcurCon;
    }

    public long getUdpFragKbps ()
    {
        return udpFragKbps;
    }

    public long getUdpFragPps ()
    {
        return udpFragPps;
    }

    public long getUdpIncreaseCon ()
    {
        return udpIncreaseCon;
    }

    public long getUdpKbps ()
    {
        return udpKbps;
    }

    public long getUdpPps ()
    {
        return udpPps;
    }

    /**
     * Keeps, for each counter, the larger of this event's value and e's value. For example, tcpPps
     * of 5 here and 8 in e leaves 8, and a tie keeps the current value, which is the same number.
     * A null argument or one that is not an IpTotalFlowEvent is ignored without error. Only the
     * counters change, not the flags or the type.
     */
    @Override
    public void max (Event e)
    {

        if (null != e && e instanceof IpTotalFlowEvent)
        {
            IpTotalFlowEvent iptotal = (IpTotalFlowEvent) e;
            // Each line rewrites one counter from that same counter alone, so the lines are
            // independent of each other's order.
            setAllPps (getAllPps () > iptotal.getAllPps () ? getAllPps () : iptotal.getAllPps ());
            setAllKbps (getAllKbps () > iptotal.getAllKbps () ? getAllKbps () : iptotal.getAllKbps ());
            setTcpPps (getTcpPps () > iptotal.getTcpPps () ? getTcpPps () : iptotal.getTcpPps ());
            setTcpKbps (getTcpKbps () > iptotal.getTcpKbps () ? getTcpKbps () : iptotal.getTcpKbps ());
            setUdpPps (getUdpPps () > iptotal.getUdpPps () ? getUdpPps () : iptotal.getUdpPps ());
            setUdpKbps (getUdpKbps () > iptotal.getUdpKbps () ? getUdpKbps () : iptotal.getUdpKbps ());
            setIcmpPps (getIcmpPps () > iptotal.getIcmpPps () ? getIcmpPps () : iptotal.getIcmpPps ());
            setIcmpKbps (getIcmpKbps () > iptotal.getIcmpKbps () ? getIcmpKbps () : iptotal.getIcmpKbps ());
            setOtherPps (getOtherPps () > iptotal.getOtherPps () ? getOtherPps () : iptotal.getOtherPps ());
            setOtherKbps (getOtherKbps () > iptotal.getOtherKbps () ? getOtherKbps () : iptotal.getOtherKbps ());
            setHttpPps (getHttpPps () > iptotal.getHttpPps () ? getHttpPps () : iptotal.getHttpPps ());
            setHttpKbps (getHttpKbps () > iptotal.getHttpKbps () ? getHttpKbps () : iptotal.getHttpKbps ());
            setHttpsPps (getHttpsPps () > iptotal.getHttpsPps () ? getHttpsPps () : iptotal.getHttpsPps ());
            setHttpsKbps (getHttpsKbps () > iptotal.getHttpsKbps () ? getHttpsKbps () : iptotal.getHttpsKbps ());
            setDnsRequestPps (getDnsRequestPps () > iptotal.getDnsRequestPps () ? getDnsRequestPps () : iptotal
                    .getDnsRequestPps ());
            setDnsRequestKbps (getDnsRequestKbps () > iptotal.getDnsRequestKbps () ? getDnsRequestKbps () : iptotal
                    .getDnsRequestKbps ());
            setDnsReplyPps (getDnsReplyPps () > iptotal.getDnsReplyPps () ? getDnsReplyPps () : iptotal
                    .getDnsReplyPps ());
            setDnsReplyKbps (getDnsReplyKbps () > iptotal.getDnsReplyKbps () ? getDnsReplyKbps () : iptotal
                    .getDnsReplyKbps ());
            setSipInvitePps (getSipInvitePps () > iptotal.getSipInvitePps () ? getSipInvitePps () : iptotal
                    .getSipInvitePps ());
            setSipInviteKbps (getSipInviteKbps () > iptotal.getSipInviteKbps () ? getSipInviteKbps () : iptotal
                    .getSipInviteKbps ());
            setSipInviteQps (getSipInviteQps () > iptotal.getSipInviteQps () ? getSipInviteQps () : iptotal
                    .getSipInviteQps ());
            setTcpIncreaseCon (getTcpIncreaseCon () > iptotal.getTcpIncreaseCon () ? getTcpIncreaseCon () : iptotal
                    .getTcpIncreaseCon ());
            setUdpIncreaseCon (getUdpIncreaseCon () > iptotal.getUdpIncreaseCon () ? getUdpIncreaseCon () : iptotal
                    .getUdpIncreaseCon ());
            setIcmpIncreaseCon (getIcmpIncreaseCon () > iptotal.getIcmpIncreaseCon () ? getIcmpIncreaseCon () : iptotal
                    .getIcmpIncreaseCon ());
            setOtherIncreaseCon (getOtherIncreaseCon () > iptotal.getOtherIncreaseCon () ? getOtherIncreaseCon ()
                    : iptotal.getOtherIncreaseCon ());
            setTcpConcurCon (getTcpConcurCon () > iptotal.getTcpConcurCon () ? getTcpConcurCon () : iptotal
                    .getTcpConcurCon ());
            setUdpConcurCon (getUdpConcurCon () > iptotal.getUdpConcurCon () ? getUdpConcurCon () : iptotal
                    .getUdpConcurCon ());
            setIcmpConcurCon (getIcmpConcurCon () > iptotal.getIcmpConcurCon () ? getIcmpConcurCon () : iptotal
                    .getIcmpConcurCon ());
            setOtherConcurCon (getOtherConcurCon () > iptotal.getOtherConcurCon () ? getOtherConcurCon () : iptotal
                    .getOtherConcurCon ());
            setTcpFragPps (getTcpFragPps () > iptotal.getTcpFragPps () ? getTcpFragPps () : iptotal.getTcpFragPps ());
            setTcpFragKbps (getTcpFragKbps () > iptotal.getTcpFragKbps () ? getTcpFragKbps () : iptotal.getTcpFragKbps ());
            setUdpFragPps (getUdpFragPps () > iptotal.getUdpFragPps () ? getUdpFragPps () : iptotal.getUdpFragPps ());
            setUdpFragKbps (getUdpFragKbps () > iptotal.getUdpFragKbps () ? getUdpFragKbps () : iptotal.getUdpFragKbps ());
            setSynPps (getSynPps () > iptotal.getSynPps () ? getSynPps () : iptotal.getSynPps ());
            setSynAckPps (getSynAckPps () > iptotal.getSynAckPps () ? getSynAckPps () : iptotal.getSynAckPps ());
            setAckPps (getAckPps () > iptotal.getAckPps () ? getAckPps () : iptotal.getAckPps ());
            setFinRstPps (getFinRstPps () > iptotal.getFinRstPps () ? getFinRstPps () : iptotal.getFinRstPps ());
            // The rebound counters are compared through direct field access on both events, which
            // works because both objects are of this class.
            setAllReboundPps (allReboundPps > iptotal.allReboundPps ? allReboundPps : iptotal.allReboundPps);
            setAllReboundKbps (allReboundKbps > iptotal.allReboundKbps ? allReboundKbps : iptotal.allReboundKbps);
            setTcpReboundPps (tcpReboundPps > iptotal.tcpReboundPps ? tcpReboundPps : iptotal.tcpReboundPps);
            setTcpReboundKbps (tcpReboundKbps > iptotal.tcpReboundKbps ? tcpReboundKbps : iptotal.tcpReboundKbps);
            setUdpReboundPps (udpReboundPps > iptotal.udpReboundPps ? udpReboundPps : iptotal.udpReboundPps);
            setUdpReboundKbps (udpReboundKbps > iptotal.udpReboundKbps ? udpReboundKbps : iptotal.udpReboundKbps);
            setSynReboundPps (synReboundPps > iptotal.synReboundPps ? synReboundPps : iptotal.synReboundPps);
            setSynAckReboundPps (synAckReboundPps > iptotal.synAckReboundPps ? synAckReboundPps
                    : iptotal.synAckReboundPps);
        }
    }

    /**
     * Adds every counter of the given event into this one, including connection and rebound
     * counters. The cast is unchecked, so any other event type throws ClassCastException and null
     * throws NullPointerException. Sums are plain long additions that wrap on overflow, and the
     * flags and type are not touched.
     */
    protected void merge (Event event)
    {
        // The argument is only read; its counters stay as they were.
        IpTotalFlowEvent ipTotal = (IpTotalFlowEvent) event;
        setAllPps (allPps + ipTotal.getAllPps ());
        setAllKbps (allKbps + ipTotal.getAllKbps ());
        setTcpPps (tcpPps + ipTotal.getTcpPps ());
        setTcpKbps (tcpKbps + ipTotal.getTcpKbps ());
        setUdpPps (udpPps + ipTotal.getUdpPps ());
        setUdpKbps (udpKbps + ipTotal.getUdpKbps ());
        setIcmpPps (icmpPps + ipTotal.getIcmpPps ());
        setIcmpKbps (icmpKbps + ipTotal.getIcmpKbps ());
        setOtherPps (otherPps + ipTotal.getOtherPps ());
        setOtherKbps (otherKbps + ipTotal.getOtherKbps ());
        setHttpPps (httpPps + ipTotal.getHttpPps ());
        setHttpKbps (httpKbps + ipTotal.getHttpKbps ());
        setHttpsPps (httpsPps + ipTotal.getHttpsPps ());
        setHttpsKbps (httpsKbps + ipTotal.getHttpsKbps ());
        setDnsRequestPps (dnsRequestPps + ipTotal.getDnsRequestPps ());
        setDnsRequestKbps (dnsRequestKbps + ipTotal.getDnsRequestKbps ());
        setDnsReplyPps (dnsReplyPps + ipTotal.getDnsReplyPps ());
        setDnsReplyKbps (dnsReplyKbps + ipTotal.getDnsReplyKbps ());
        setSipInvitePps (sipInvitePps + ipTotal.getSipInvitePps ());
        setSipInviteKbps (sipInviteKbps + ipTotal.getSipInviteKbps ());
        setSipInviteQps (sipInviteQps + ipTotal.getSipInviteQps ());
        setTcpIncreaseCon (tcpIncreaseCon + ipTotal.getTcpIncreaseCon ());
        setUdpIncreaseCon (udpIncreaseCon + ipTotal.getUdpIncreaseCon ());
        setIcmpIncreaseCon (icmpIncreaseCon + ipTotal.getIcmpIncreaseCon ());
        setOtherIncreaseCon (otherIncreaseCon + ipTotal.getOtherIncreaseCon ());
        setTcpConcurCon (tcpConcurCon + ipTotal.getTcpConcurCon ());
        setUdpConcurCon (udpConcurCon + ipTotal.getUdpConcurCon ());
        setIcmpConcurCon (icmpConcurCon + ipTotal.getIcmpConcurCon ());
        setOtherConcurCon (otherConcurCon + ipTotal.getOtherConcurCon ());
        setTcpFragPps (tcpFragPps + ipTotal.getTcpFragPps ());
        setTcpFragKbps (tcpFragKbps + ipTotal.getTcpFragKbps ());
        setUdpFragPps (udpFragPps + ipTotal.getUdpFragPps ());
        setUdpFragKbps (udpFragKbps + ipTotal.getUdpFragKbps ());
        setSynPps (synPps + ipTotal.getSynPps ());
        setSynAckPps (synAckPps + ipTotal.getSynAckPps ());
        setAckPps (ackPps + ipTotal.getAckPps ());
        setFinRstPps (finRstPps + ipTotal.getFinRstPps ());
        setAllReboundPps (allReboundPps + ipTotal.allReboundPps);
        setAllReboundKbps (allReboundKbps + ipTotal.allReboundKbps);
        setTcpReboundPps (tcpReboundPps + ipTotal.tcpReboundPps);
        setTcpReboundKbps (tcpReboundKbps + ipTotal.tcpReboundKbps);
        setUdpReboundPps (udpReboundPps + ipTotal.udpReboundPps);
        setUdpReboundKbps (udpReboundKbps + ipTotal.udpReboundKbps);
        setSynReboundPps (synReboundPps + ipTotal.synReboundPps);
        setSynAckReboundPps (synAckReboundPps + ipTotal.synAckReboundPps);
    }

    /**
     * Folds the events in list order through the single-event merge, and an empty list leaves the
     * counters unchanged. For a mean, average can follow with the number of events summed. Merging
     * events with allPps 100 and 300 into an event at zero gives 400, and average(2) then stores
     * devideUp(400, 2).
     */
    @Override
    public void merge (List<? extends Event> events)
    {
        for (Event event : events)
        {
            merge (event);
        }

    }

    /**
     * Adds the discard event's traffic, application, fragment and TCP flag counters and all eight
     * rebound counters. The eight connection counters are left as they are.
     */
    @Override
    public void mergeDiscardFlowEvent (DiscardFlowEvent discardFlow)
    {
        setAllPps (allPps + discardFlow.getAllPps ());
        setAllKbps (allKbps + discardFlow.getAllKbps ());
        setTcpPps (tcpPps + discardFlow.getTcpPps ());
        setTcpKbps (tcpKbps + discardFlow.getTcpKbps ());
        setUdpPps (udpPps + discardFlow.getUdpPps ());
        setUdpKbps (udpKbps + discardFlow.getUdpKbps ());
        setIcmpPps (icmpPps + discardFlow.getIcmpPps ());
        setIcmpKbps (icmpKbps + discardFlow.getIcmpKbps ());
        setOtherPps (otherPps + discardFlow.getOtherPps ());
        setOtherKbps (otherKbps + discardFlow.getOtherKbps ());
        setHttpPps (httpPps + discardFlow.getHttpPps ());
        setHttpKbps (httpKbps + discardFlow.getHttpKbps ());
        setHttpsPps (httpsPps + discardFlow.getHttpsPps ());
        setHttpsKbps (httpsKbps + discardFlow.getHttpsKbps ());
        setDnsRequestPps (dnsRequestPps + discardFlow.getDnsRequestPps ());
        setDnsRequestKbps (dnsRequestKbps + discardFlow.getDnsRequestKbps ());
        setDnsReplyPps (dnsReplyPps + discardFlow.getDnsReplyPps ());
        setDnsReplyKbps (dnsReplyKbps + discardFlow.getDnsReplyKbps ());
        setSipInvitePps (sipInvitePps + discardFlow.getSipInvitePps ());
        setSipInviteKbps (sipInviteKbps + discardFlow.getSipInviteKbps ());
        setSipInviteQps (sipInviteQps + discardFlow.getSipInviteQps ());
        setTcpFragPps (tcpFragPps + discardFlow.getTcpFragPps ());
        setTcpFragKbps (tcpFragKbps + discardFlow.getTcpFragKbps ());
        setUdpFragPps (udpFragPps + discardFlow.getUdpFragPps ());
        setUdpFragKbps (udpFragKbps + discardFlow.getUdpFragKbps ());
        setSynPps (synPps + discardFlow.getSynPps ());
        setSynAckPps (synAckPps + discardFlow.getSynAckPps ());
        setAckPps (ackPps + discardFlow.getAckPps ());
        setFinRstPps (finRstPps + discardFlow.getFinRstPps ());
        setAllReboundPps (allReboundPps + discardFlow.getAllReboundPps ());
        setAllReboundKbps (allReboundKbps + discardFlow.getAllReboundKbps ());
        setTcpReboundPps (tcpReboundPps + discardFlow.getTcpReboundPps ());
        setTcpReboundKbps (tcpReboundKbps + discardFlow.getTcpReboundKbps ());
        setUdpReboundPps (udpReboundPps + discardFlow.getUdpReboundPps ());
        setUdpReboundKbps (udpReboundKbps + discardFlow.getUdpReboundKbps ());
        setSynReboundPps (synReboundPps + discardFlow.getSynReboundPps ());
        setSynAckReboundPps (synAckReboundPps + discardFlow.getSynAckReboundPps ());
    }

    /**
     * Adds the inbound event's traffic, application, connection, fragment and TCP flag counters.
     * None of the rebound counters are added.
     */
    @Override
    public void mergeInFlowEvent (InFlowEvent inFlow)
    {
        setAllPps (allPps + inFlow.getAllPps ());
        setAllKbps (allKbps + inFlow.getAllKbps ());
        setTcpPps (tcpPps + inFlow.getTcpPps ());
        setTcpKbps (tcpKbps + inFlow.getTcpKbps ());
        setUdpPps (udpPps + inFlow.getUdpPps ());
        setUdpKbps (udpKbps + inFlow.getUdpKbps ());
        setIcmpPps (icmpPps + inFlow.getIcmpPps ());
        setIcmpKbps (icmpKbps + inFlow.getIcmpKbps ());
        setOtherPps (otherPps + inFlow.getOtherPps ());
        setOtherKbps (otherKbps + inFlow.getOtherKbps ());
        setHttpPps (httpPps + inFlow.getHttpPps ());
        setHttpKbps (httpKbps + inFlow.getHttpKbps ());
        setHttpsPps (httpsPps + inFlow.getHttpsPps ());
        setHttpsKbps (httpsKbps + inFlow.getHttpsKbps ());
        setDnsRequestPps (dnsRequestPps + inFlow.getDnsRequestPps ());
        setDnsRequestKbps (dnsRequestKbps + inFlow.getDnsRequestKbps ());
        setDnsReplyPps (dnsReplyPps + inFlow.getDnsReplyPps ());
        setDnsReplyKbps (dnsReplyKbps + inFlow.getDnsReplyKbps ());
        setSipInvitePps (sipInvitePps + inFlow.getSipInvitePps ());
        setSipInviteKbps (sipInviteKbps + inFlow.getSipInviteKbps ());
        setSipInviteQps (sipInviteQps + inFlow.getSipInviteQps ());
        setTcpIncreaseCon (tcpIncreaseCon + inFlow.getTcpIncreaseCon ());
        setUdpIncreaseCon (udpIncreaseCon + inFlow.getUdpIncreaseCon ());
        setIcmpIncreaseCon (icmpIncreaseCon + inFlow.getIcmpIncreaseCon ());
        setOtherIncreaseCon (otherIncreaseCon + inFlow.getOtherIncreaseCon ());
        setTcpConcurCon (tcpConcurCon + inFlow.getTcpConcurCon ());
        setUdpConcurCon (udpConcurCon + inFlow.getUdpConcurCon ());
        setIcmpConcurCon (icmpConcurCon + inFlow.getIcmpConcurCon ());
        setOtherConcurCon (otherConcurCon + inFlow.getOtherConcurCon ());
        setTcpFragPps (tcpFragPps + inFlow.getTcpFragPps ());
        setTcpFragKbps (tcpFragKbps + inFlow.getTcpFragKbps ());
        setUdpFragPps (udpFragPps + inFlow.getUdpFragPps ());
        setUdpFragKbps (udpFragKbps + inFlow.getUdpFragKbps ());
        setSynPps (synPps + inFlow.getSynPps ());
        setSynAckPps (synAckPps + inFlow.getSynAckPps ());
        setAckPps (ackPps + inFlow.getAckPps ());
        setFinRstPps (finRstPps + inFlow.getFinRstPps ());
    }

    /**
     * Covers the same traffic, application, fragment and TCP flag counters as the inbound merge,
     * but neither connection nor rebound counters.
     */
    public void mergeForwardFlowEvent (ForwardFlowEvent forwardFlow)
    {
        setAllPps (allPps + forwardFlow.getAllPps ());
        setAllKbps (allKbps + forwardFlow.getAllKbps ());
        setTcpPps (tcpPps + forwardFlow.getTcpPps ());
        setTcpKbps (tcpKbps + forwardFlow.getTcpKbps ());
        setUdpPps (udpPps + forwardFlow.getUdpPps ());
        setUdpKbps (udpKbps + forwardFlow.getUdpKbps ());
        setIcmpPps (icmpPps + forwardFlow.getIcmpPps ());
        setIcmpKbps (icmpKbps + forwardFlow.getIcmpKbps ());
        setOtherPps (otherPps + forwardFlow.getOtherPps ());
        setOtherKbps (otherKbps + forwardFlow.getOtherKbps ());
        setHttpPps (httpPps + forwardFlow.getHttpPps ());
        setHttpKbps (httpKbps + forwardFlow.getHttpKbps ());
        setHttpsPps (httpsPps + forwardFlow.getHttpsPps ());
        setHttpsKbps (httpsKbps + forwardFlow.getHttpsKbps ());
        setDnsRequestPps (dnsRequestPps + forwardFlow.getDnsRequestPps ());
        setDnsRequestKbps (dnsRequestKbps + forwardFlow.getDnsRequestKbps ());
        setDnsReplyPps (dnsReplyPps + forwardFlow.getDnsReplyPps ());
        setDnsReplyKbps (dnsReplyKbps + forwardFlow.getDnsReplyKbps ());
        setSipInvitePps (sipInvitePps + forwardFlow.getSipInvitePps ());
        setSipInviteKbps (sipInviteKbps + forwardFlow.getSipInviteKbps ());
        setSipInviteQps (sipInviteQps + forwardFlow.getSipInviteQps ());
        setTcpFragPps (tcpFragPps + forwardFlow.getTcpFragPps ());
        setTcpFragKbps (tcpFragKbps + forwardFlow.getTcpFragKbps ());
        setUdpFragPps (udpFragPps + forwardFlow.getUdpFragPps ());
        setUdpFragKbps (udpFragKbps + forwardFlow.getUdpFragKbps ());
        setSynPps (synPps + forwardFlow.getSynPps ());
        setSynAckPps (synAckPps + forwardFlow.getSynAckPps ());
        setAckPps (ackPps + forwardFlow.getAckPps ());
        setFinRstPps (finRstPps + forwardFlow.getFinRstPps ());
    }

    /**
     * Adds the TCP business totals into both the overall and the TCP counters, so a totalPps of
     * 100 raises allPps and tcpPps by 100 each. The business increase and current connection rates
     * feed tcpIncreaseCon and tcpConcurCon. The fragment, UDP, ICMP and other counters are
     * untouched.
     */
    @Override
    public void mergeTcpBizFlowEvent (TcpBizFlowEvent tcpBizFlow)
    {
        setAllKbps (allKbps + tcpBizFlow.getTotalKbps ());
        setAllPps (allPps + tcpBizFlow.getTotalPps ());
        setTcpPps (tcpPps + tcpBizFlow.getTotalPps ());
        setTcpKbps (tcpKbps + tcpBizFlow.getTotalKbps ());
        setSynPps (synPps + tcpBizFlow.getSynPps ());
        setAckPps (ackPps + tcpBizFlow.getAckPps ());
        setSynAckPps (synAckPps + tcpBizFlow.getSynAckPps ());
        setFinRstPps (finRstPps + tcpBizFlow.getFinRstPps ());
        setTcpIncreaseCon (tcpIncreaseCon + tcpBizFlow.getIncreaseConPps ());
        setTcpConcurCon (tcpConcurCon + tcpBizFlow.getCurConPps ());

        // The rebound totals are likewise counted in both the overall and the TCP rebound
        // counters, and the SYN and SYN-ACK rebound rates go to their own fields.
        setAllReboundPps (allReboundPps + tcpBizFlow.getTotalReboundPps ());
        setAllReboundKbps (allReboundKbps + tcpBizFlow.getTotalReboundKbps ());
        setTcpReboundPps (tcpReboundPps + tcpBizFlow.getTotalReboundPps ());
        setTcpReboundKbps (tcpReboundKbps + tcpBizFlow.getTotalReboundKbps ());
        setSynReboundPps (synReboundPps + tcpBizFlow.getSynReboundPps ());
        setSynAckReboundPps (synAckReboundPps + tcpBizFlow.getSynAckReboundPps ());

    }

    /**
     * Follows the TCP business pattern for UDP. Totals go into the overall and UDP counters,
     * connection rates into the UDP connection counters, and rebound totals into both allRebound
     * and udpRebound. No TCP flag counters are written.
     */
    @Override
    public void mergeUdpBizFlowEvent (UdpBizFlowEvent udpBizFlow)
    {
        setAllKbps (allKbps + udpBizFlow.getTotalKbps ());
        setAllPps (allPps + udpBizFlow.getTotalPps ());
        setUdpKbps (udpKbps + udpBizFlow.getTotalKbps ());
        setUdpPps (udpPps + udpBizFlow.getTotalPps ());
        setUdpConcurCon (udpConcurCon + udpBizFlow.getCurConPps ());
        setUdpIncreaseCon (udpIncreaseCon + udpBizFlow.getIncreaseConPps ());

        setAllReboundPps (allReboundPps + udpBizFlow.getTotalReboundPps ());
        setAllReboundKbps (allReboundKbps + udpBizFlow.getTotalReboundKbps ());
        setUdpReboundPps (udpReboundPps + udpBizFlow.getTotalReboundPps ());
        setUdpReboundKbps (udpReboundKbps + udpBizFlow.getTotalReboundKbps ());
    }

    /**
     * Adds the totals only to the overall and other-protocol counters. The connection and rebound
     * counters are unchanged.
     */
    @Override
    public void mergeOtherBizFlowEvent (OtherBizFlowEvent otherBizFlow)
    {
        setAllKbps (allKbps + otherBizFlow.getTotalKbps ());
        setAllPps (allPps + otherBizFlow.getTotalPps ());
        setOtherKbps (otherKbps + otherBizFlow.getTotalKbps ());
        setOtherPps (otherPps + otherBizFlow.getTotalPps ());
    }

    /**
     * The plain setters below overwrite their field without checks. The merge, max and average
     * methods all write through them, so any side effect added to a setter would run for every
     * combined counter.
     */
    public void setAckPps (long ackPps)
    {
        this.ackPps = ackPps;
    }

    public void setAllKbps (long allKbps)
    {
        this.allKbps = allKbps;
    }

    public void setAllPps (long allPps)
    {
        this.allPps = allPps;
    }

    public void setDnsReplyKbps (long dnsReplyKbps)
    {
        this.dnsReplyKbps = dnsReplyKbps;
    }

    public void setDnsReplyPps (long dnsReplyPps)
    {
        this.dnsReplyPps = dnsReplyPps;
    }

    public void setDnsRequestKbps (long dnsRequestKbps)
    {
        this.dnsRequestKbps = dnsRequestKbps;
    }

    public void setDnsRequestPps (long dnsRequestPps)
    {
        this.dnsRequestPps = dnsRequestPps;
    }

    /**
     * Overrides the superclass setter so that the type's drop flag follows the superclass flag,
     * and getType equality then reflects the current value.
     */
    @Override
    public void setDropFlow (boolean isDropFlow)
    {
        super.setDropFlow (isDropFlow);
        type.setDrop (isDropFlow);
    }

    /**
     * Does the same for the forward flag: it writes the superclass first, then the type, so both
     * agree once the call returns.
     */
    @Override
    public void setForwardFlow (boolean isForwardFlow)
    {
        super.setForwardFlow (isForwardFlow);
        type.setForward (isForwardFlow);
    }

    public void setFinRstPps (long finPps)
    {
        this.finRstPps = finPps;
    }

    public void setHttpKbps (long httpKbps)
    {
        this.httpKbps = httpKbps;
    }

    public void setHttpPps (long httpPps)
    {
        this.httpPps = httpPps;
    }

    public void setHttpsKbps (long httpsKbps)
    {
        this.httpsKbps = httpsKbps;
    }

    public void setHttpsPps (long httpsPps)
    {
        this.httpsPps = httpsPps;
    }

    public void setIcmpConcurCon (long icmpConcurCon)
    {
        this.icmpConcurCon = icmpConcurCon;
    }

    public void setIcmpIncreaseCon (long icmpIncreaseCon)
    {
        this.icmpIncreaseCon = icmpIncreaseCon;
    }

    public void setIcmpKbps (long icmpKbps)
    {
        this.icmpKbps = icmpKbps;
    }

    public void setIcmpPps (long icmpPps)
    {
        this.icmpPps = icmpPps;
    }

    public void setOtherConcurCon (long otherConcurCon)
    {
        this.otherConcurCon = otherConcurCon;
    }

    public void setOtherIncreaseCon (long otherIncreaseCon)
    {
        this.otherIncreaseCon = otherIncreaseCon;
    }

    public void setOtherKbps (long otherKbps)
    {
        this.otherKbps = otherKbps;
    }

    public void setOtherPps (long otherPps)
    {
        this.otherPps = otherPps;
    }

    public void setSipInviteKbps (long sipInviteKbps)
    {
        this.sipInviteKbps = sipInviteKbps;
    }

    public void setSipInvitePps (long sipInvitePps)
    {
        this.sipInvitePps = sipInvitePps;
    }

    public void setSynAckPps (long synAckPps)
    {
        this.synAckPps = synAckPps;
    }

    public void setSynPps (long synPps)
    {
        this.synPps = synPps;
    }

    public void setTcpConcurCon (long tcpConcurCon)
    {
        this.tcpConcurCon = tcpConcurCon;
    }

    public void setTcpFragKbps (long tcpFragKbps)
    {
        this.tcpFragKbps = tcpFragKbps;
    }

    public void setTcpFragPps (long tcpFragPps)
    {
        this.tcpFragPps = tcpFragPps;
    }

    public void setTcpIncreaseCon (long tcpIncreaseCon)
    {
        this.tcpIncreaseCon = tcpIncreaseCon;
    }

    public void setTcpKbps (long tcpKbps)
    {
        this.tcpKbps = tcpKbps;
    }

    public void setTcpPps (long tcpPps)
    {
        this.tcpPps = tcpPps;
    }

    public void setUdpConcurCon (long udpConcurCon)
    {
        this.udpConcurCon = udpConcurCon;
    }

    public void setUdpFragKbps (long udpFragKbps)
    {
        this.udpFragKbps = udpFragKbps;
    }

    public void setUdpFragPps (long udpFragPps)
    {
        this.udpFragPps = udpFragPps;
    }

    public void setUdpIncreaseCon (long udpIncreaseCon)
    {
        this.udpIncreaseCon = udpIncreaseCon;
    }

    public void setUdpKbps (long udpKbps)
    {
        this.udpKbps = udpKbps;
    }

    public void setUdpPps (long udpPps)
    {
        this.udpPps = udpPps;
    }

    /**
     * Rebound accessors. Inside this class, average, max and merge bypass them and read the fields
     * directly.
     */
    public long getAllReboundPps ()
    {
        return allReboundPps;
    }

    public void setAllReboundPps (long allReboundPps)
    {
        this.allReboundPps = allReboundPps;
    }

    public long getAllReboundKbps ()
    {
        return allReboundKbps;
    }

    public void setAllReboundKbps (long allReboundKbps)
    {
        this.allReboundKbps = allReboundKbps;
    }

    public long getTcpReboundPps ()
    {
        return tcpReboundPps;
    }

    public void setTcpReboundPps (long tcpReboundPps)
    {
        this.tcpReboundPps = tcpReboundPps;
    }

    public long getTcpReboundKbps ()
    {
        return tcpReboundKbps;
    }

    public void setTcpReboundKbps (long tcpReboundKbps)
    {
        this.tcpReboundKbps = tcpReboundKbps;
    }

    public long getUdpReboundPps ()
    {
        return udpReboundPps;
    }

    public void setUdpReboundPps (long udpReboundPps)
    {
        this.udpReboundPps = udpReboundPps;
    }

    public long getUdpReboundKbps ()
    {
        return udpReboundKbps;
    }

    public void setUdpReboundKbps (long udpReboundKbps)
    {
        this.udpReboundKbps = udpReboundKbps;
    }

    public long getSynReboundPps ()
    {
        return synReboundPps;
    }

    public void setSynReboundPps (long synReboundPps)
    {
        this.synReboundPps = synReboundPps;
    }

    public long getSynAckReboundPps ()
    {
        return synAckReboundPps;
    }

    public void setSynAckReboundPps (long synAckReboundPps)
    {
        this.synAckReboundPps = synAckReboundPps;
    }

    /**
     * Returns a fixed text without any counters when isValid() is false. Otherwise it builds a
     * multi-line listing that starts from the superclass text, then adds the drop, hour and max
     * flags and the counters. The application-level counters are omitted.
     */
    @Override
    public String toString ()
    {
        if (isValid ())
        {
            // The labels here are free text and independent of the syslog and XML keys, so
            // changing a label affects only this output.
            ToStringBuilder builder = new ToStringBuilder (this, ToStringStyle.MULTI_LINE_STYLE)
                    .appendSuper (super.toString ()).append ("is dorp flow: ", this.isIsDropFlow ())
                    .append ("is hour event: ", this.isIsHourEvent ()).append ("is max event: ", this.isIsMaxEvent ())
                    .append ("totolPps", this.getAllPps ()).append ("totolKbps", this.getAllKbps ())
                    .append ("tcpKbps", tcpKbps).append ("tcpPps", tcpPps).append ("udpPps", udpPps)
                    .append ("udpKbps", udpKbps).append ("icmpKbps", icmpKbps).append ("icmpPps", icmpPps)
                    .append ("otherKbps", otherKbps).append ("otherPps", otherPps).append ("tcpFragPps", tcpFragPps)
                    .append ("tcpFragKbps", tcpFragKbps).append ("udpFragPps", udpFragPps)
                    .append ("udpFragKbps", udpFragKbps).append ("ack", ackPps).append ("finRst", finRstPps)
                    .append ("syn", synPps).append ("synack", synAckPps).append ("tcpIncreaseCon", tcpIncreaseCon)
                    .append ("tcpConcurCon", tcpConcurCon).append ("udpConcurCon", udpConcurCon)
                    .append ("udpIncreaseCon", udpIncreaseCon).append ("icmpIncreaseCon", icmpIncreaseCon)
                    .append ("icmpConcurCon", icmpConcurCon).append ("otherIncreaseCon", otherIncreaseCon)
                    .append ("otherConcurCon", otherConcurCon).append ("allReboundPps", allReboundPps)
                    .append ("allReboundKbps", allReboundKbps).append ("tcpReboundPps", tcpReboundPps)
                    .append ("tcpReboundKbps", tcpReboundKbps).append ("udpReboundPps", udpReboundPps)
                    .append ("udpReboundKbps", udpReboundKbps).append ("synReboundPps", synReboundPps)
                    .append ("synAckReboundPps", synAckReboundPps);
            return builder.toString ();
        }
        else
        {
            // A fixed message is returned in place of the counters.
            return "invalide flow event";
        }
    }

    /**
     * Writes the log time through EventUtil.getTimeStamp, then the same 18 counters as
     * getSysLogInfo as attributes on the given element, each as decimal text, for example
     * tcp_pps="42". Within each protocol the kbps attribute is written before the pps one, unlike
     * the syslog order.
     */
    public void toXml (Element element)
    {

        // The timestamp attribute uses the TIME key, which no other output uses.
        element.addAttribute (TIME, EventUtil.getTimeStamp (getLogTime ()));
        element.addAttribute (TOTALPPS, getAllPps () + "");
        element.addAttribute (TOTALKBPS, getAllKbps () + "");
        element.addAttribute (TCPKBPS, getTcpKbps () + "");
        element.addAttribute (TCPPPS, getTcpPps () + "");
        element.addAttribute (TCPFRAGKBPS, getTcpFragKbps () + "");
        element.addAttribute (TCPFRAGPPS, getTcpFragPps () + "");
        element.addAttribute (UDPKBPS, getUdpKbps () + "");
        element.addAttribute (UDPPPS, getUdpPps () + "");
        element.addAttribute (UDPFRAGKBPS, getUdpFragKbps () + "");
        element.addAttribute (UDPFRAGPPS, getUdpFragPps () + "");
        element.addAttribute (ICMPKBPS, getIcmpKbps () + "");
        element.addAttribute (ICMPPPS, getIcmpPps () + "");
        element.addAttribute (OTHERPPS, getOtherPps () + "");
        element.addAttribute (OTHERKBPS, getOtherKbps () + "");
        element.addAttribute (SYNPPS, getSynPps () + "");
        element.addAttribute (SYNACKPPS, getSynAckPps () + "");
        element.addAttribute (ACKPPS, getAckPps () + "");
        element.addAttribute (FINRSTPPS, getFinRstPps () + "");
    }

    /**
     * Query rate for the SIP invite group. Like the other application counters, it is combined by
     * merge, max and average but appears in none of the outputs.
     */
    public long getSipInviteQps ()
    {
        return sipInviteQps;
    }

    public void setSipInviteQps (long sipInviteQps)
    {
        this.sipInviteQps = sipInviteQps;
    }

}
