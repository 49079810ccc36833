package com.huawei.atic.flowspec.bgp.model;

import java.io.Serializable;

/**
 * flowspec模型对象
 */
public class FlowSpecDivert implements Serializable
{
    /**
     * Changing this value makes instances serialized under the old value fail to deserialize.
     */
    private static final long serialVersionUID = -6065134368255244397L;
    
    /**
     * flowspec模型主键
     */
    private Long ruleId;
    
    /**
     * flowspec模型源ip
     */
    private String sourceIp;
    
    /**
     * flowspec模型目标ip
     */
    private String destinationIp;
    
    /**
     * flowspec模型匹配的协议
     */
    private int protocol;
    
    /**
     * flowspec模型匹配的源端口
     */
    private String[] sourcePort;
    
    /**
     * flowspec模型匹配的目标端口
     */
    private String[] destinationPort;
    
    /**
     * flowspec模型匹配规则动作
     */
    private int action;
    
    /**
     * flowspec模型限速参数
     */
    private Long limitRate = 0l;
    
    /**
     * flowspec模型动作为修改转发地址时的下一跳地址
     */
    private String nextHop = "";
    
    /**
     * 得到源ip
     * 
     * @return String 源ip
     */
    public String getSourceIp()
    {
        // The address strings are stored as given, with no format check in this class.
        return this.sourceIp;
    }
    
    /**
     * 设置源ip地址
     * 
     * @param sourceIp 源ip地址
     * @return void 无返回值
     */
    public void setSourceIp(String sourceIp)
    {
        this.sourceIp = sourceIp;
    }
    
    /**
     * 获取目标地址
     * 
     * @return String 目标地址
     */
    public String getDestinationIp()
    {
        return this.destinationIp;
    }
    
    /**
     * 设置目标地址
     * 
     * @param destinationIp 目标地址
     * @return void 无返回值
     */
    public void setDestinationIp(String destinationIp)
    {
        this.destinationIp = destinationIp;
    }
    
    /**
     * 获取flowspec应用的协议，如6（TCP）或17（UDP）
     * 
     * @return int flowspec应用的协议，如6（TCP）或17（UDP）
     */
    public int getProtocol()
    {
        return this.protocol;
    }
    
    /**
     * 设置flowspec应用的协议，如6（TCP）或17（UDP）
     * 
     * @param protocol flowspec应用的协议，如6（TCP）或17（UDP）
     * @return void 无返回值
     */
    public void setProtocol(int protocol)
    {
        this.protocol = protocol;
    }
    
    /**
     * 获取flowspec模型匹配规则动作
     * 
     * @return int flowspec模型匹配规则动作
     */
    public int getAction()
    {
        return action;
    }
    
    /**
     * 设置flowspec模型匹配规则动作
     * 
     * @param action flowspec模型匹配规则动作
     * @return void 无返回值
     */
    public void setAction(int action)
    {
        this.action = action;
    }
    
    /**
     * 获取flowspec模型限速参数
     * 
     * @return Long flowspec模型限速参数
     */
    public Long getLimitRate()
    {
        // Starts at 0 rather than null, so reading it without a set never unboxes null; a setter
        // call with null still can.
        return limitRate;
    }
    
    /**
     * 设置flowspec模型限速参数
     * 
     * @param limitRate flowspec模型限速参数
     * @return void 无返回值
     */
    public void setLimitRate(Long limitRate)
    {
        this.limitRate = limitRate;
    }
    
    /**
     * 获取flowspec模型主键
     * 
     * @return Long flowspec模型主键
     */
    public Long getRuleId()
    {
        return ruleId;
    }
    
    /**
     * 设置flowspec模型主键
     * 
     * @param ruleId flowspec模型主键
     * @return void 无返回值
     */
    public void setRuleId(Long ruleId)
    {
        this.ruleId = ruleId;
    }
    
    /**
     * 获取flowspec模型匹配的源端口
     * 
     * @return String[] 源端口
     */
    public String[] getSourcePort()
    {
        // A copy is returned so callers cannot change the stored ports; an unset array reads as
        // empty, never null.
        if (null != sourcePort)
        {
            return sourcePort.clone();
        }
        
        return new String[0];
    }
    
    /**
     * 设置flowspec模型匹配的源端口
     * 
     * @param sourcePort 源端口
     * @return void 无返回值
     */
    public void setSourcePort(String[] sourcePort)
    {
        // The array is copied on the way in so later edits to the caller's array do not reach this
        // object; null stays null and still reads back as an empty array.
        if (null != sourcePort)
        {
            this.sourcePort = sourcePort.clone();
        }
        else
        {
            this.sourcePort = null;
        }
    }
    
    /**
     * 获取flowspec模型匹配的目标端口
     * 
     * @return String[] 目标端口
     */
    public String[] getDestinationPort()
    {
        // Same rule as the source ports: a copy when set, an empty array when null.
        if (null != destinationPort)
        {
            return destinationPort.clone();
        }
        
        return new String[0];
    }
    
    /**
     * 设置flowspec模型匹配的目标端口
     * 
     * @param destinationPort 目标端口
     * @return void 无返回值
     */
    public void setDestinationPort(String[] destinationPort)
    {
        // Copied for the same reason as the source ports; null is kept as null.
        if (null != destinationPort)
        {
            this.destinationPort = destinationPort.clone();
        }
        else
        {
            this.destinationPort = null;
        }
    }
    
    /**
     * 获取flowspec模型动作为修改转发地址时的下一跳地址
     * 
     * @return String flowspec模型动作为修改转发地址时的下一跳地址
     */
    public String getNextHop()
    {
        // Starts as an empty string, so it is non-null until a setter stores null.
        return nextHop;
    }
    
    /**
     * 设置flowspec模型动作为修改转发地址时的下一跳地址
     * 
     * @param nextHop flowspec模型动作为修改转发地址时的下一跳地址
     * @return void 无返回值
     */
    public void setNextHop(String nextHop)
    {
        this.nextHop = nextHop;
    }
    
}
