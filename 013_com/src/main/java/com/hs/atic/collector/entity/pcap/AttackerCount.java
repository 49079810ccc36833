/*
 * Tallies how many times one source address hit one destination port over one protocol. A record
 * starts at a count of 1, and addCount raises it by one per further hit. equals and hashCode key
 * on ip, protocolName and destinationPort, so a record can be found again in a hash collection.
 * compareTo orders records by count alone, highest first.
 */
package com.hs.atic.collector.entity.pcap;

import java.io.Serializable;

/**
 * 统计攻击源攻击次数
 */
public class AttackerCount implements Comparable<AttackerCount>, Serializable
{
    private static final long serialVersionUID = -8814234142326648816L;

    /**
     * Stays 0 until set, and is part of the identity key.
     */
    private int destinationPort;
    
    /**
     * 二层协议名
     */
    private String protocolName = "";
    
    /**
     * 攻击源ip
     */
    private String ip;

    /**
     * 攻击次数
     */
    private int count = 1;

    /**
     * Leaves ip null. equals and hashCode dereference ip, so it must be set before the object is
     * used as a key.
     */
    public AttackerCount()
    {
    }

    /**
     * @param ip
     */
    public AttackerCount(String ip)
    {
        super();
        this.ip = ip;
    }

    /**
     * 打印输出
     * 
     * @return
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString()
    {
        StringBuffer buffer = new StringBuffer();
        buffer.append("Attack Ip is :" + ip);
        buffer.append(" ");
        buffer.append("Target port is :" + destinationPort);
        buffer.append(" ");
        buffer.append("Protocol is :" + protocolName);
        buffer.append(" ");
        // Each record ends with a newline, so several records can be appended one per line.
        buffer.append("Attack Count is :" + count + "\n");
        return buffer.toString();
    }

    /**
     * 获取getIp
     * 
     * @return ip 返回属性设置
     */
    public String getIp()
    {
        return ip;
    }

    /**
     * 攻击次数加一
     */
    public void addCount()
    {
        count++;
    }

    /**
     * 设置ip
     * 
     * @param ip
     *            ip to set
     */
    public void setIp(String ip)
    {
        this.ip = ip;
    }

    /**
     * 获取getCount
     * 
     * @return count 返回属性设置
     */
    public int getCount()
    {
        return count;
    }

    /**
     * 设置count
     * 
     * @param count
     *            count to set
     */
    public void setCount(int count)
    {
        this.count = count;
    }

    /**
     * 重载hashCode值
     * 
     * @return
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode()
    {
        // Each key field's value is multiplied by 17 and added to a base of 23; for
        // destinationPort 80, that part is 1360. protocolName starts as an empty string, so it is
        // non-null unless setProtocolName is given null.
        int result = 23;
        result += destinationPort * 17;
        result += protocolName.hashCode() * 17;
        result += ip.hashCode() * 17;
        return result;
    }

    /**
     * equals
     * 
     * @param o
     * @return
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object o)
    {

        if (o instanceof AttackerCount)
        {
            AttackerCount counts = (AttackerCount)o;
            // count is not compared, so records with the same key but different counts are equal.
            return counts.getIp().equals(getIp())
                   && counts.getProtocolName().equals(getProtocolName()) && destinationPort==counts.getDestinationPort();
        }
        return false;
    }

    
    /**
     * <p>功能描述：获取destinationPort</p>
     * @return
     */
    
    public int getDestinationPort()
    {
        return destinationPort;
    }

    
    /**
     * <p>功能描述：设置destinationPort</p>
     * @param destinationPort
     */
    
    public void setDestinationPort(int destinationPort)
    {
        this.destinationPort = destinationPort;
    }

    
    /**
     * <p>功能描述：获取protocolName</p>
     * @return
     */
    
    public String getProtocolName()
    {
        return protocolName;
    }

    /**
     * 按攻击次数降序比较
     *
     * @param o
     * @return
     * @see java.lang.Comparable#compareTo(java.lang.Object)
     */
    @Override
    public int compareTo(AttackerCount o)
    {
        int thisVal = this.count;
        int anotherVal = o.getCount();
        // The reversed comparison gives descending order: counts 5 and 3 return -1, so 5 sorts
        // first. Equal counts return 0 even when ip, port or protocol differ.
        return (thisVal>anotherVal ? -1 : (thisVal==anotherVal ? 0 : 1));
    }

    
    /**
     * <p>功能描述：设置protocolName</p>
     * @param protocolName
     */
    
    public void setProtocolName(String protocolName)
    {
        this.protocolName = protocolName;
    }
}
