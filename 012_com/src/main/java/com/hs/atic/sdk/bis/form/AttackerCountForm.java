/*
 * Tallies how often one source ip was seen against one destination port and protocol. Equality and
 * hashing use ip, protocolName and destinationPort but not count, so an instance keeps the same
 * identity while addCount bumps its tally. compareTo orders by count, highest first.
 */
package com.hs.atic.sdk.bis.form;

import java.io.Serializable;
import java.util.Objects;

public class AttackerCountForm implements Serializable {

	private static final long serialVersionUID = -7124175928461752623L;

	private String ip;

	/**
	 * Starts at 1 so that a newly built record already counts one sighting.
	 */
	private int count = 1;

	private int destinationPort;

	private String protocolName;
	
	public AttackerCountForm(String ip) {
		super();
		this.ip = ip;
	}

	
	public AttackerCountForm() {
		super();
	}


	public String toString(){
		StringBuffer sb = new StringBuffer();
		sb.append("Attack Ip is :"+this.ip);
		sb.append(" Target port is :"+this.destinationPort);
		sb.append(" Protocol is :"+this.protocolName);
		sb.append(" Attack Count is :"+this.count+"\n");
		return sb.toString();
	}


	public String getIp() {
		return ip;
	}

	public void addCount() {
		this.count++;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	/**
	 * Example: port 80 with no protocol gives 23 + 1360 + 17 times the ip hash. ip must be
	 * non-null here and in equals, while a null protocolName is skipped.
	 */
	public int hashCode() {
		int result = 23;
		result = result + (17*this.destinationPort);
		if(null!=this.protocolName){
			result = result + (17*this.protocolName.hashCode());
		}
		
		result = result + (17*this.ip.hashCode());
		return result;
	}

	public boolean equals(Object obj) {
		if(obj instanceof AttackerCountForm){
			AttackerCountForm countInner =(AttackerCountForm)obj;
			return (countInner.getIp().equals(this.getIp())) && 
					(Objects.equals(countInner.getProtocolName(), this.getProtocolName())) && 
					(this.destinationPort == countInner.getDestinationPort());
		}
		return false;
	}

	public int getDestinationPort() {
		return destinationPort;
	}

	public void setDestinationPort(int destinationPort) {
		this.destinationPort = destinationPort;
	}

	public String getProtocolName() {
		return protocolName;
	}

	/**
	 * Reversed comparison: counts 5 and 3 give -1, so the larger count sorts first.
	 */
	public int compareTo(AttackerCountForm o) {
		
		int thisVal = this.count;
		int anotherVal = o.getCount();
		return (thisVal<anotherVal) ? 1: ((thisVal==anotherVal)?0:-1);
	}

	public void setProtocolName(String protocolName) {
		this.protocolName = protocolName;
	}

}
