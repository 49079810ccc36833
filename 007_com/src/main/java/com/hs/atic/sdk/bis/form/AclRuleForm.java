/*
 * Holds one ACL rule for a packet-capture task. It stores source and destination as combined
 * "ip/mask" strings, and its derived getters split those strings and map rule types for IPv6
 * rules.
 */
package com.hs.atic.sdk.bis.form;

import java.io.Serializable;

/**
 * ACL规则form
 */
public class AclRuleForm implements Serializable
{
    private static final long serialVersionUID = -1966271965854692772L;
    
    /**
     * ACL规则表自增主键
     */
    private Long id;
    
    /**
     * 抓包任务id
     */
    private Long packetTaskId;
    
    /**
     * 管控单位ACL规则id
     */
    private Long aclRuleId;
    
    /**
     * 源IP/子网掩码
     */
    private String sourceIpAndMask;
    
    /**
     * 源端口
     */
    private Integer sourcePort;
    
    /**
     * 目的IP/子网掩码
     */
    private String destIpAndMask;
    
    /**
     * 目的端口
     */
    private Integer destPort;
    
    /**
     * acl规则类型
     */
    private String aclRuleType;
    
    /**
     * acl规则IP类型
     */
    private String aclRuleIpType;
    
    public String getSourceIpAndMask()
    {
        return sourceIpAndMask;
    }
    
    public void setSourceIpAndMask(String sourceIpAndMask)
    {
        this.sourceIpAndMask = sourceIpAndMask;
    }
    
    public String getDestIpAndMask()
    {
        return destIpAndMask;
    }
    
    public void setDestIpAndMask(String destIpAndMask)
    {
        this.destIpAndMask = destIpAndMask;
    }
    
    public String getAclRuleIpType()
    {
        return aclRuleIpType;
    }
    
    public void setAclRuleIpType(String aclRuleIpType)
    {
        this.aclRuleIpType = aclRuleIpType;
    }
    
    public Long getId()
    {
        return id;
    }
    
    public void setId(Long id)
    {
        this.id = id;
    }
    
    public Integer getSourcePort()
    {
        return sourcePort;
    }
    
    public void setSourcePort(Integer sourcePort)
    {
        this.sourcePort = sourcePort;
    }
    
    public Integer getDestPort()
    {
        return destPort;
    }
    
    public void setDestPort(Integer destPort)
    {
        this.destPort = destPort;
    }
    
    /**
     * The stored type is returned unchanged unless aclRuleIpType is exactly "IPV6". Then "IP"
     * becomes "ipv6" and "ICMP" becomes "icmpv6", with case-sensitive matches. The setter stores
     * the raw value, so a set followed by a get need not round-trip.
     */
    public String getAclRuleType()
    {
        if ("IPV6".equals(getAclRuleIpType()))
        {
            // 若是IPV6规则，则转变成ipv6类型，若是ICMP，转变成icmpv6类型
            if ("IP".equals(aclRuleType))
            {
                return "ipv6";
            }
            else if ("ICMP".equals(aclRuleType))
            {
                return "icmpv6";
            }
        }
        
        return aclRuleType;
    }
    
    public void setAclRuleType(String aclRuleType)
    {
        this.aclRuleType = aclRuleType;
    }
    
    public Long getPacketTaskId()
    {
        return packetTaskId;
    }
    
    public void setPacketTaskId(Long packetTaskId)
    {
        this.packetTaskId = packetTaskId;
    }
    
    public Long getAclRuleId()
    {
        return aclRuleId;
    }
    
    public void setAclRuleId(Long aclRuleId)
    {
        this.aclRuleId = aclRuleId;
    }

    public String getSourceIp()
    {
        if (null != getSourceIpAndMask() && getSourceIpAndMask().contains("/"))
        {
            String[] ipMask = getSourceIpAndMask().split("/");
            return ipMask[0];
        }
        return null;
    }

    public Integer getSourceIpMask()
    {
        if (null != getSourceIpAndMask() && getSourceIpAndMask().contains("/"))
        {
            String[] ipMask = getSourceIpAndMask().split("/");
            return Integer.parseInt(ipMask[1]);
        }
        return null;
    }

    /**
     * Same splitting rule as getSourceIp, applied to destIpAndMask.
     */
    public String getDestIp()
    {
        if (null != getDestIpAndMask() && getDestIpAndMask().contains("/"))
        {
            String[] ipMask = getDestIpAndMask().split("/");
            return ipMask[0];
        }
        return null;
    }

    /**
     * Same parsing and failure cases as getSourceIpMask, applied to destIpAndMask.
     */
    public Integer getDestIpMask()
    {
        if (null != getDestIpAndMask() && getDestIpAndMask().contains("/"))
        {
            String[] ipMask = getDestIpAndMask().split("/");
            return Integer.parseInt(ipMask[1]);
        }
        return null;
    }
}
