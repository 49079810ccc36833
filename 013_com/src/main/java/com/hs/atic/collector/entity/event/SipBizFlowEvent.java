/*
 * Extends the UDP business flow event with SIP invite and reply packet rates. Each combining step
 * first calls the superclass and then applies the same rule to the two SIP fields: merge sums, max
 * keeps the larger value of each field, average divides, and isLess is true if any field is
 * smaller. The XML, syslog and over-limit checks append the SIP fields after the parent's output
 * or check, and the XML TYPE is written as SIP.
 */
package com.hs.atic.collector.entity.event;

import com.hs.atic.collector.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;
import org.dom4j.Element;

public class SipBizFlowEvent extends UdpBizFlowEvent {

    private long invitePps;
    private long replyPps;

    /**
     * constructor of this event.
     * @param identifer the identifier of this event.
     */
    public SipBizFlowEvent(EventIdentifier identifer) {
        super(identifer);
    }
    
    /**
     * The parent's fields are averaged first, then both SIP rates are divided by the same size
     * with devideUp.
     */
    public void average(int size) {
        super.average(size);
        
        this.setInvitePps(devideUp(this.invitePps, size));
        this.setReplyPps(devideUp(this.replyPps, size));
    }
    
    public long getInvitePps() {
        return invitePps;
    }

    public long getReplyPps() {
        return replyPps;
    }
    
    public void merge(Event e) {
        // A null or non-SIP event is ignored entirely, so neither the parent's fields nor the SIP
        // fields change.
        if(null != e && e instanceof SipBizFlowEvent) {
            SipBizFlowEvent event = (SipBizFlowEvent) e;
            
            super.merge(event);
            
            this.setInvitePps(this.invitePps + event.getInvitePps());
            this.setReplyPps(this.replyPps + event.getReplyPps());
        }
    }
    
    public void max(Event e) {
        if(null != e && e instanceof SipBizFlowEvent) {
            SipBizFlowEvent event = (SipBizFlowEvent) e;
            
            // The parent's fields take their maximum first; then invite and reply each keep their
            // own larger value, so invite 5 against 8 becomes 8.
            super.max(event);
            
            this.setInvitePps(this.getInvitePps() > event.getInvitePps() 
                            ? this.getInvitePps():event.getInvitePps());
            this.setReplyPps(this.getReplyPps() > event.getReplyPps() 
                            ? this.getReplyPps():event.getReplyPps());
        }
    }
    
    public boolean isLess(Event t) {
        if(t instanceof SipBizFlowEvent) {
            SipBizFlowEvent event = (SipBizFlowEvent) t;
            
            // True if the parent reports less or either SIP rate is smaller.
            return super.isLess(t) 
                    || this.invitePps < event.invitePps 
                    || this.replyPps < event.replyPps;
        }
        return false;
    }

    public void setInvitePps(long invitePps) {
        this.invitePps = invitePps;
    }

    public void setReplyPps(long replyPps) {
        this.replyPps = replyPps;
    }

    public String toString(){
        return new ToStringBuilder(this,ToStringStyle.MULTI_LINE_STYLE)
        .appendSuper(super.toString())
        .append("is dorp flow: ", this.isIsDropFlow())
        .append("is hour event: ", this.isIsHourEvent())
        .append("is max event: ", this.isIsMaxEvent())
        .append("invitePps: ", this.invitePps)
        .append("replyPps: ", this.replyPps)
        .toString();
    }
    
    private static final String INVITE_PPS = "INVITE_PPS";
    private static final String REPLY_PPS = "REPLY_PPS";
    

    private static final String TYPE = "TYPE";
    private static final String TYPE_VALUE = "SIP";
	
	/**
	 * Reuses the parent's time and entity writers but writes its own TYPE of SIP, then adds the
	 * two SIP rates.
	 */
	public void toXml(Element element) {
	    super.toXmlLoTime(element);
	    
        element.addAttribute(TYPE, SipBizFlowEvent.TYPE_VALUE);
        
        super.toXmlEntity(element);
        
        element.addAttribute(INVITE_PPS, this.getInvitePps() + "");
        element.addAttribute(REPLY_PPS, this.getReplyPps() + "");
	}
	
    public List<String> getSysLogInfo() {
        List<String> info = new ArrayList<String>();	
        info.add("log_type=sip_biz");
        // Shares the parent's entries, with the SIP rates appended after them.
        info.addAll(this.getSysLogEntry());
		info.add("invite_pps=" + this.invitePps);
		info.add("reply_pps=" + this.replyPps);
		return info;
    }

    
    public boolean isFlowOverMax() {
        // 通过flowMax来判断是否是异常上报的数据
        if (super.isFlowOverMax() || this.invitePps > CommonUtil.getAticFlowMaxNum() || this.replyPps > CommonUtil.getAticFlowMaxNum()) {
            return true;
        } else {
            return false;
        }
    }

	public SipBizFlowEvent getCopyEvent() {
		// The cast throws ClassCastException if the superclass returns another class.
		return (SipBizFlowEvent)super.getCopyEvent();
	}

	public SipBizFlowEvent getFlowCopyEvent() {
		// The flags are copied first; merge(this) then runs this class's merge, which calls the
		// parent's merge before summing the SIP rates into the zero copy.
		SipBizFlowEvent copy = new SipBizFlowEvent(this.getIdentifierCopy());

		copy.setDropFlow(this.isIsDropFlow());
		copy.setMaxEvent(this.isIsMaxEvent());
		copy.setHourEvent(this.isIsHourEvent());
		copy.setNeedSum(this.isNeedSum());
		copy.merge(this);
		
		return copy;
	}
}
