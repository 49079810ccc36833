/*
 * Collects the request count for one DNS domain, together with a capped list of distinct source
 * IPs. The IPs are kept twice: as a set, which is used to check for duplicates, and as a
 * comma-joined text. merge adds request counts and copies in new IPs until the set holds
 * SRC_IP_SIZE entries, while mergeWithOutIp adds only the count. Equality and hashing depend on
 * device IP, device type and domain name.
 */
package com.hs.atic.collector.entity.event;

import com.hs.atic.collector.entity.event.xml.ToXml;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;
import org.dom4j.Element;

public class DnsDefendEvent extends Event implements ToXml {
	private String domaiName = "";
	private long requestNum;
	/**
	 * addSrcIp keeps this text in step with ipCollections; setIpCollections replaces the set
	 * without rebuilding the text.
	 */
	private StringBuffer srcIp = new StringBuffer();
	private Set<String> ipCollections = new HashSet<String>();
	private static final int SRC_IP_SIZE = 20;
	
	public String getDomaiName() {
		return domaiName;
	}

	public void setDomaiName(String domaiName) {
		this.domaiName = domaiName;
	}

	public long getRequestNum() {
		return requestNum;
	}

	public void setRequestNum(long requestNum) {
		this.requestNum = requestNum;
	}

	public String getSrcIp() {
		return srcIp.toString();
	}

	public Set<String> getIpCollections() {
		return ipCollections;
	}

	public void setIpCollections(Set<String> ipCollections) {
		this.ipCollections = ipCollections;
	}

	public void addSrcIp(String ip){
	     // The first IP is added without a leading comma and repeated IPs are skipped; for
	     // example, adding a, b, a gives "a,b".
	     if(ipCollections.isEmpty()){
	         srcIp.append(ip);
	         ipCollections.add(ip);
	     }else if(!ipCollections.contains(ip)){
	         ipCollections.add(ip);
	         srcIp.append(',').append(ip);
	     }
	}
	
	public DnsDefendEvent(EventIdentifier identifer) {
		super(identifer);
	}

	/**
	 * Nothing is divided here, so requestNum stays the summed count after aggregation.
	 */
	@Override
	public void average(int number) {
		// nothing to do 
	}


	public void merge(Event e) {
		if(e instanceof DnsDefendEvent){
			DnsDefendEvent o = (DnsDefendEvent)e;
			this.requestNum += o.requestNum;
			if(!o.getIpCollections().isEmpty()){
				Set<String> set = o.getIpCollections();
				for(String ip:set){
					// The size is checked before each addition, so merge stops once 20 distinct
					// IPs are held. The return also ends the whole merge, but requestNum has
					// already been added by then.
					if(ipCollections.size() >= SRC_IP_SIZE){
						return;
					}
					addSrcIp(ip);
				}
			}
		}
	}
	

	public void mergeWithOutIp(Event e) {
		if(e instanceof DnsDefendEvent){
			DnsDefendEvent o = (DnsDefendEvent)e;
			this.requestNum += o.requestNum;
		}
	}
	
	@Override
	public void merge(List<? extends Event> events) {
		for(Event e:events){
			this.merge(e);
		}
	}

	@Override
	public void toXml(Element element) {
	}
	
	@Override
    public boolean equals(Object o){
        if(o instanceof DnsDefendEvent){
            DnsDefendEvent event = (DnsDefendEvent)o;
            return event.getDeviceIp().equals(this.getDeviceIp()) && 
            		event.getDeviceType() == this.getDeviceType() &&
            		event.domaiName.equals(this.domaiName);                                         
        }else{
            return false;
        }
    }
	
	@Override
    public int hashCode(){
        // Only the fields compared in equals are summed, so equal events get equal hashes.
        int result = 19;
        result += this.getDeviceIp().hashCode();
        result += this.getDeviceType();
        result += this.domaiName.hashCode();
        return result;
    }

	
    @Override
    public String toString(){
    	return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE)
    	.appendSuper(super.toString())
    	.append("domaiName", this.domaiName)
    	.toString();
}

    
}
