/*
 * Tracks how often one source IP was seen against one destination port and protocol; the count
 * starts at 1 and addCount raises it. Equality and hashing use the IP, destination port and
 * protocol name but not the count. compareTo orders by count alone, so sorting a list puts the
 * busiest entries first.
 */
package com.hs.atic.collector.entity.pcap;

import java.io.Serializable;
import java.util.Objects;

public class AttackerCount implements Comparable<AttackerCount>,Serializable{

    private static final long serialVersionUID = -8814234142326648816L;

    private String ip;

    private int count = 1;

    private int destinationPort;

    private String protocolName;

    public AttackerCount() {
    }

    public AttackerCount(String ip) {
        this.ip = ip;
    }

    @Override
    public String toString(){
        StringBuffer sb = new StringBuffer();

        sb.append("Attack Ip is :" + ip);
        sb.append(" Target port is :" + destinationPort);
        sb.append(" Protocol is :" + protocolName);
        sb.append(" Attack Count is :" + count + "\n");

        return sb.toString();
    }

    public String getIp() {
        return ip;
    }

    public void addCount(){
        count++;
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

    @Override
    public int hashCode() {
        // Worked example: port 80 with a null protocol gives 23 + 80*17 + 17*ip.hashCode(). The IP
        // is dereferenced without a check, so it must be set before hashing.
        int result = 23;
        result += this.destinationPort * 17;
        if(null != this.protocolName){
            result += this.protocolName.hashCode() * 17;
        }
        result += this.ip.hashCode() * 17;
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if(o instanceof AttackerCount){
            AttackerCount counts = (AttackerCount)o;
            // This compares the same fields hashCode uses, so equal objects hash alike. Either
            // protocol name may be null because Objects.equals handles it, but the other entry's
            // IP must not be null.
            return counts.getIp().equals(this.getIp())
                    && Objects.equals(counts.getProtocolName(), this.getProtocolName())
                    && this.destinationPort == counts.getDestinationPort();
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
     * Orders by count, highest first.
     */
    @Override
    public int compareTo(AttackerCount oo) {
        // Counts 5 and 3 give -1, which puts 5 first; equal counts give 0.
        int thisVal = this.count;
        int anotherVal = oo.getCount();
        return (thisVal>anotherVal ? -1 : (thisVal==anotherVal ? 0 : 1));
    }

    public void setProtocolName(String protocolName) {
        this.protocolName = protocolName;
    }
}
