/*
 * Holds DNS request and reply rates, with their thresholds, for one DNS id and request type. A
 * private DnsStatisType object, returned by getType, serves as the grouping key; setDnsId,
 * setDnsName and setRequestType write through to it so the key always matches the fields. merge
 * sums all eight counters across events, average then divides them, and getCopyEvent carries the
 * name and request type over to the copy.
 */
package com.hs.atic.collector.entity.event;

import com.hs.atic.collector.biz.event.process.Type;
import com.hs.atic.collector.db.event.DnsRequestType2Str;

import java.util.List;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

public class DnsStatisEvent extends Event {

	
    /**
     * Two keys are equal only when DNS id, class name, DNS name and request type all match.
     * clazzName and dnsName must be non-null before equals is called, because it calls equals on
     * them.
     */
    private static class DnsStatisType implements Type {
        private long dnsId;
        private String dnsName;
        private String clazzName;
        private int requestType;
        
        public int getRequestType() {
			return requestType;
		}

		public void setRequestType(int requestType) {
			this.requestType = requestType;
		}

		@Override
        public boolean equals(Object o){
            if(o instanceof DnsStatisType){
                DnsStatisType type = (DnsStatisType)o;
                return this.dnsId == type.getDnsId() && 
                       this.clazzName.equals(type.getClazzName()) && 
                       this.dnsName.equals(type.getDnsName()) &&
                       this.requestType == type.getRequestType();
            }
            return false;
        }
        
        public String getClazzName() {
            return clazzName;
        }

        public long getDnsId() {
            return dnsId;
        }

        public String getDnsName() {
            return dnsName;
        }

        @Override
        public int hashCode(){
            // The hash uses only the DNS id and request type, which is consistent with equals. The
            // id is cast to int before multiplying; for example, id 3 with type 1 gives 3*17+19+1
            // = 71.
            return (int)this.dnsId * 17 + 19 + this.requestType;
        }
        
        public void setClazzName(String clazzName) {
            this.clazzName = clazzName;
        }

        public void setDnsId(long dnsId) {
            this.dnsId = dnsId;
        }

        public void setDnsName(String dnsName) {
            this.dnsName = dnsName;
        }
    }
    
    private DnsStatisType type;
    
    
    /**
     * The DNS id is stored both here and in the key; setDnsId updates both, while setType swaps
     * the key without touching these fields.
     */
    private long dnsId;
    private long requestPps;
    private long requestKbps;
    private long replyPps;
    private long replyKbps;
    private long requestThresholdPps;
    private long requsetThresholdKbps;
    private long replyThresholdPps;
    private long replyThresholdKbps;
    private String dnsName;
    /**
     * This flag is read and written only through isIsHour and setHour; toString reports the base
     * class's isIsHourEvent instead.
     */
    private boolean isHour;
    
    public DnsStatisEvent(EventIdentifier identifer){
        super(identifer);
        // getClass() returns the runtime class, so a subclass gets its own class name in the key
        // and never equals a DnsStatisEvent key.
        this.type = new DnsStatisType();
        this.type.setClazzName(this.getClass().getName());
    }
    
    
    @Override
    public void average(int size) {
        // The thresholds are summed by merge just like the rates, so they are divided here too,
        // giving the mean threshold.
        this.setRequestPps(devideUp(requestPps, size));
        this.setRequestKbps(devideUp(requestKbps, size));
        this.setRequestThresholdPps(devideUp(requestThresholdPps, size));
        this.setRequsetThresholdKbps(devideUp(requsetThresholdKbps, size));
        this.setReplyPps(devideUp(replyPps,size));
        this.setReplyKbps(devideUp(replyKbps,size));
        this.setReplyThresholdPps(devideUp(replyThresholdPps,size));
        this.setReplyThresholdKbps(devideUp(replyThresholdKbps,size));
        
    }

    @Override
    public DnsStatisEvent getCopyEvent() {
    	// This relies on super.getCopyEvent returning a DnsStatisEvent. Only the name and request
    	// type are set here, and both go through setters that also update the copy's key.
    	DnsStatisEvent copy = (DnsStatisEvent)super.getCopyEvent();
    	copy.setDnsName(this.getDnsName());
    	copy.setRequestType(this.getRequestType());
        return copy;
    }

    public long getDnsId() {
        return dnsId;
    }

    public String getDnsName() {
        return dnsName;
    }

    public long getReplyKbps() {
        return replyKbps;
    }

    public long getReplyPps() {
        return replyPps;
    }

    public long getReplyThresholdKbps() {
        return replyThresholdKbps;
    }

    public long getReplyThresholdPps() {
        return replyThresholdPps;
    }

    public long getRequestKbps() {
        return requestKbps;
    }

    public long getRequestPps() {
        return requestPps;
    }

    public long getRequestThresholdPps() {
        return requestThresholdPps;
    }

    public long getRequsetThresholdKbps() {
        return requsetThresholdKbps;
    }

    
    @Override
    public DnsStatisType getType() {
        return this.type;
    }
    
    public int getRequestType(){
    	return this.type.getRequestType();
    }
    
    public void setRequestType(int requestType){
    	this.type.setRequestType(requestType);
    }

    public boolean isIsHour() {
        return isHour;
    }
    
    protected void merge(Event e) {
        // The cast has no instanceof check, so passing any other Event type throws
        // ClassCastException. Unlike the other events, this merge does not call the base merge.
        DnsStatisEvent event = (DnsStatisEvent)e;
        this.setRequestPps(this.requestPps + event.getRequestPps());
        this.setRequestKbps(this.requestKbps + event.getRequestKbps());
        this.setRequestThresholdPps(this.requestThresholdPps + event.getRequestThresholdPps());
        this.setRequsetThresholdKbps(this.requsetThresholdKbps + event.getRequsetThresholdKbps());
        this.setReplyPps(this.replyPps + event.getReplyPps());
        this.setReplyKbps(this.replyKbps + event.getReplyKbps());
        this.setReplyThresholdPps(this.replyThresholdPps + event.getReplyThresholdPps());
        this.setReplyThresholdKbps(this.replyThresholdKbps + event.getReplyThresholdKbps());
        
    }

    @Override
    public void merge(List<? extends Event> events) {
        
        // Counts start from this event's own values and are only summed; for example, 100 merged
        // with 300 and 200 gives 600, and average(3) then divides that to 200.
        for(Event each : events){
            this.merge(each);
        }
    }


    public void setDnsId(long dnsId) {
        this.dnsId = dnsId;
        this.type.setDnsId(dnsId);
    }


    public void setDnsName(String dnsName) {
        this.dnsName = dnsName;
        this.type.setDnsName(dnsName);
    }


    public void setHour(boolean isHour) {
        this.isHour = isHour;
    }


    public void setReplyKbps(long replyKbps) {
        this.replyKbps = replyKbps;
    }


    public void setReplyPps(long replyPps) {
        this.replyPps = replyPps;
    }


    public void setReplyThresholdKbps(long replyThresholdKbps) {
        this.replyThresholdKbps = replyThresholdKbps;
    }


    public void setReplyThresholdPps(long replyThresholdPps) {
        this.replyThresholdPps = replyThresholdPps;
    }


    public void setRequestKbps(long requestKbps) {
        this.requestKbps = requestKbps;
    }


    public void setRequestPps(long requestPps) {
        this.requestPps = requestPps;
    }


    public void setRequestThresholdPps(long requestThresholdPps) {
        this.requestThresholdPps = requestThresholdPps;
    }


    public void setRequsetThresholdKbps(long requsetThresholdKbps) {
        this.requsetThresholdKbps = requsetThresholdKbps;
    }


    public void setType(DnsStatisType type) {
        this.type = type;
    }


    
    @Override
    public String toString(){
    	return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE)
    	   .appendSuper(super.toString())
    	   .append("is dorp event: ", this.isIsDropFlow())
    	   .append("is hour event: ", this.isIsHourEvent())
    	   .append("is max event: ", this.isIsMaxEvent())
    	   .append("dnsId: ", this.dnsId)
    	   .append("dnsName: ", this.dnsName)
    	   .append("requestPps: ", this.requestPps)
    	   .append("requestKbps: ", this.requestKbps)
    	   .append("replyPps: ", this.replyPps)
    	   .append("replyKbps: ", this.replyKbps)
    	   .append("requestThresholdPps: ", this.requestThresholdPps)
    	   .append("requsetThresholdKbps: ", this.requsetThresholdKbps)
    	   .append("replyThresholdPps: ", this.replyThresholdPps)
    	   .append("replyThresholdKbps: ", this.replyThresholdKbps)
    	   .append("requestType", DnsRequestType2Str.int2Str(this.getRequestType()))
    	   .toString();
    }
}
