/*
 * Wraps the outermost layer of a decoded packet with an id and a time, and answers questions about
 * the chain of layers beneath it. Each query starts at the stored protocol and follows
 * getSubProtocol links downward. It stops at a null link or just before a layer that is an
 * UnresolvedProtocol, so results come from the deepest decoded layer.
 */
package com.hs.atic.collector.entity.pcap;

import java.io.Serializable;

public class ProtocolItem implements Serializable{
	private static final long serialVersionUID = -4859800920708236562L;
	
	private int id;
	private Protocol protocol;
	private long time;
	
	public ProtocolItem(){}
	
	/**
	 * Returns the payload of the outermost layer, not of the deepest one, and an empty array when
	 * no protocol is set.
	 */
	public byte[] getBytes(){
		if(null==protocol)
			return new byte[0];
		return protocol.getLoadData();
	}
	
	/**
	 * 获取最底层协议的描述
	 */
	public String getDescription(){
		// Example: for a chain of TCP, then SNMP, then null, the loop moves to SNMP and takes its
		// description, then breaks at the null link. For TCP followed by an UnresolvedProtocol it
		// keeps the TCP description.
		Protocol temp = protocol;
		String rel = "";
		if(null!=temp)
			rel = temp.getDescription();
		while(temp != null && !(temp.getSubProtocol() instanceof UnresolvedProtocol)){
			temp = temp.getSubProtocol();
			if(temp==null) break;
			try {
				rel = temp.getDescription();
			} catch (Exception e) {
				// A description that throws makes the whole result null rather than the last good
				// value.
				return null;
			}
		}
		return rel;
	}
	
	/**
	 * 得到目的IP
	 */
	public String getDestinationIp(){
		Protocol temp = protocol;
		String rel =null;
		// The outermost layer itself is never checked. Each sub-layer that is a NetProtocol
		// overwrites the result, so the deepest one wins, and null comes back when there is none.
		while(temp!=null && !(temp.getSubProtocol() instanceof UnresolvedProtocol)){
			temp = temp.getSubProtocol();
			if(temp instanceof NetProtocol){
				String destination = ((NetProtocol) temp).getDestination();
				rel = destination;
			}
		}
		return rel;
	}
	
	public int getId(){
		return id;
	}
	
	public Protocol getProtocol(){
		return protocol;
	}
	
	/**
	 * 获取最底层协议的名称
	 */
	public String getProtocolName(){
		Protocol temp = protocol;
		String rel = "";
		if(null!=protocol)
			rel = protocol.getProtocolName();
		while(null!=temp && !(temp.getSubProtocol() instanceof UnresolvedProtocol)){
			temp = temp.getSubProtocol();
			if(temp==null) break;
			rel = temp.getProtocolName();
		}
		return rel;
	}

	/**
	 * 获得源IP
	 */
	public String getSourceIp(){
		Protocol temp = protocol;
		String rel =null;
		while(temp!=null && !(temp.getSubProtocol() instanceof UnresolvedProtocol)){
			temp = temp.getSubProtocol();
			if(temp instanceof NetProtocol){
				String source = ((NetProtocol) temp).getSource();
				rel = source;
			}
		}
		return rel;
	}
	
	public long getTime(){
		return time;
	}
	
	public void setId(int id){
		this.id = id;
	}
	
	public void setProtocol(Protocol protocol) {
		this.protocol = protocol;
	}
	
	public void setTime(long time){
		this.time = time;
	}
	
	
}
