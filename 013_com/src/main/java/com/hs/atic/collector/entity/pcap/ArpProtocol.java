package com.hs.atic.collector.entity.pcap;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 功能描述：Arp协议
 */
public class ArpProtocol implements Protocol, Serializable
{

    /**
     * arp 请求方式
     */
    private static final int ARP_REQUEST = 1;
    /**
     * arp 响应方式
     */
    private static final int ARP_REPLY = 2;
    /**
     * 反向arp 请求方式
     */
    private static final int RARP_REQUEST = 3;
    /**
     * 反向arp 响应方式
     */
    private static final int RARP_REPLY = 4;
    private static final long serialVersionUID = -9198455186747778690L;

    /**
     * ARP 负载信息
     */
    private byte[] loadData = new byte[0];

    /**
     * ARP头数据
     */
    private byte[] headData;

    /**
     * 硬件接口地址类型，1 表示 Ethernet
     */
    private int hardwareType;

    /**
     * 上层协议类型，0x0800 表示 IP 协议
     */
    private int embedProtocolType;

    /**
     * 硬件地址长度
     */
    private int hardwareSize;

    /**
     * 上层协议地址长度
     */
    private int protocolSize;

    /**
     * 此报文操作代码， 1=请求 2=回复 3=反向请求 4=反向回复
     */
    private int opCode;

    /**
     * 发送方 MAC地址
     */
    private String senderMacAddress;

    /**
     * 发送方 IP地址
     */
    private String senderIpAddress;

    /**
     * 目标MAC地址
     */
    private String targetMacAddress;

    /**
     * 目标IP地址
     */
    private String targetIpAddress;

    /**
     * 获取getHardwareType
     * 
     * @return hardwareType 返回属性设置
     */
    public int getHardwareType()
    {
        return hardwareType;
    }

    /**
     * 获取getEmbedProtocolType
     * 
     * @return embedProtocolType 返回属性设置
     */
    public int getEmbedProtocolType()
    {
        return embedProtocolType;
    }

    /**
     * 获取getHardwareSize
     * 
     * @return hardwareSize 返回属性设置
     */
    public int getHardwareSize()
    {
        return hardwareSize;
    }

    /**
     * 获取getProtocolSize
     * 
     * @return protocolSize 返回属性设置
     */
    public int getProtocolSize()
    {
        return protocolSize;
    }

    /**
     * 获取getOpCode
     * 
     * @return opCode 返回属性设置
     */
    public int getOpCode()
    {
        return opCode;
    }

    /**
     * 获取getSenderMacAddress
     * 
     * @return senderMacAddress 返回属性设置
     */
    public String getSenderMacAddress()
    {
        return senderMacAddress;
    }

    /**
     * 获取getSenderIpAddress
     * 
     * @return senderIpAddress 返回属性设置
     */
    public String getSenderIpAddress()
    {
        return senderIpAddress;
    }

    /**
     * 获取getTargetMacAddress
     * 
     * @return targetMacAddress 返回属性设置
     */
    public String getTargetMacAddress()
    {
        return targetMacAddress;
    }

    /**
     * 获取getTargetIpAddress
     * 
     * @return targetIpAddress 返回属性设置
     */
    public String getTargetIpAddress()
    {
        return targetIpAddress;
    }

    // setLoadData
    public void setLoadData(byte[] loadData)
    {
        if(loadData!=null)
        {
            // Stores a copy, so later changes to the caller's array do not alter this record.
            this.loadData = (byte[])(loadData.clone());
        }
        else
        {
            this.loadData = null;
        }
    }

    /**
     * 设置headData
     * 
     * @param headData
     *              headData to set
     */
    public void setHeadData(byte[] headData)
    {
        if(headData!=null)
        {
            this.headData = (byte[])headData.clone();
        }
        else
        {
            this.headData = null;
        }
    }

    /**
     * 设置hardwareType
     * 
     * @param hardwareType
     *              hardwareType to set
     */
    public void setHardwareType(int hardwareType)
    {
        this.hardwareType = hardwareType;
    }

    /**
     * 设置embedProtocolType
     * 
     * @param embedProtocolType
     *              embedProtocolType to set
     */
    public void setEmbedProtocolType(int embedProtocolType)
    {
        this.embedProtocolType = embedProtocolType;
    }

    /**
     * 设置hardwareSize
     * 
     * @param hardwareSize
     *            hardwareSize to set
     */
    public void setHardwareSize(int hardwareSize)
    {
        this.hardwareSize = hardwareSize;
    }

    /**
     * 设置protocolSize
     * 
     * @param protocolSize
     *            protocolSize to set
     */
    public void setProtocolSize(int protocolSize)
    {
        this.protocolSize = protocolSize;
    }

    /**
     * 设置opCode
     * 
     * @param opCode
     *            opCode to set
     */
    public void setOpCode(int opCode)
    {
        this.opCode = opCode;
    }

    /**
     * 设置senderMacAddress
     * 
     * @param senderMacAddress
     *            senderMacAddress to set
     */
    public void setSenderMacAddress(String senderMacAddress)
    {
        this.senderMacAddress = senderMacAddress;
    }

    /**
     * 设置senderIpAddress
     * 
     * @param senderIpAddress
     *            senderIpAddress to set
     */
    public void setSenderIpAddress(String senderIpAddress)
    {
        this.senderIpAddress = senderIpAddress;
    }

    /**
     * 设置targetMacAddress
     * 
     * @param targetMacAddress
     *            targetMacAddress to set
     */
    public void setTargetMacAddress(String targetMacAddress)
    {
        this.targetMacAddress = targetMacAddress;
    }

    /**
     * 设置targetIpAddress
     * 
     * @param targetIpAddress
     *            targetIpAddress to set
     */
    public void setTargetIpAddress(String targetIpAddress)
    {
        this.targetIpAddress = targetIpAddress;
    }

    /**
     * getDescription
     * 
     * @return
     * @see com.hs.atic.collector.entity.pcap.Protocol#getDescription()
     */
    @Override
    public String getDescription()
    {
        // Operations 2 and 4 share the "is at" text. An unknown code prints as its bare number.
        switch(opCode)
        {
            case ARP_REQUEST: // Request
                return "Who has " + targetIpAddress + "? Tell " + senderIpAddress;
            case ARP_REPLY: // Reply
            case RARP_REPLY: // Reply
                return senderIpAddress + " is at " + senderMacAddress;
            case RARP_REQUEST: // Request
                return "Who know " + targetMacAddress + "? Tell " + senderIpAddress;
            default:
                return opCode + "";
        }
    }

    /**
     * getHeadContent
     * 
     * @return
     * @see com.hs.atic.collector.entity.pcap.Protocol#getHeadContent()
     */
    @Override
    public Map<String, String> getHeadContent()
    {
        // LinkedHashMap keeps the insertion order, so fields display in header order.
        Map<String,String> content =new LinkedHashMap<String,String>();
        // 1 is shown as Ethernet and 0x0800 as IP. Other values appear as decimal numbers.
        content.put("Hardware Type", hardwareType == 1 ? "Ethernet" : hardwareType+"");
        content.put("Protocol Type",  embedProtocolType == 0x0800 ? "IP" : embedProtocolType+"");
        content.put("Hardware Size",  hardwareSize+"");
        content.put("Protocol Size",  protocolSize+"");
        content.put("OpCode",  opCode+"");
        content.put("Sender Mac Address",  senderMacAddress);
        content.put("Sender Ip Address",  senderIpAddress);
        content.put("Target Mac Address",  targetMacAddress);
        content.put("Target Ip Address",  targetIpAddress);
        return content;
    }

    /**
     * getHeadData
     * 
     * @return
     * @see com.hs.atic.collector.entity.pcap.Protocol#getHeadData()
     */
    @Override
    public byte[] getHeadData()
    {
        if(headData!=null)
        {
            // Returns a copy each time, so callers cannot modify the stored header. An absent
            // header comes back as an empty array, never null.
            return (byte[])(headData.clone());
        }
        return new byte[0];
    }

    /**
     * getLoadData
     * 
     * @return
     * @see com.hs.atic.collector.entity.pcap.Protocol#getLoadData()
     */
    @Override
    public byte[] getLoadData()
    {
        if(loadData!=null)
        {
            return (byte[])(loadData.clone());
        }
        return new byte[0];
    }

    /**
     * getProtocolName
     * 
     * @return
     * @see com.hs.atic.collector.entity.pcap.Protocol#getProtocolName()
     */
    @Override
    public String getProtocolName()
    {
        // Operation codes 3 and 4 are reverse ARP. All other codes, including unknown ones, are
        // named ARP.
        if(opCode == RARP_REQUEST || opCode == RARP_REPLY)
        {
            return "RARP";
        }
        return "ARP";
    }

    /**
     * getSubProtocol
     * 
     * @return
     * @see com.hs.atic.collector.entity.pcap.Protocol#getSubProtocol()
     */
    @Override
    public Protocol getSubProtocol()
    {
        // ARP carries nothing above it, so callers get an empty unresolved protocol rather than
        // null.
        return new UnresolvedProtocol(new byte[0]);
    }

    /**
     * getSubProtocolType
     * 
     * @return
     * @see com.hs.atic.collector.entity.pcap.Protocol#getSubProtocolType()
     */
    @Override
    public SubProtocolType getSubProtocolType()
    {
        // A null type means no child parser matches, so parsing stops at ARP.
        return null;
    }

    /**
     * ARP 无子协议，忽略设置
     * 
     * @param subProtocol
     * @see com.hs.atic.collector.entity.pcap.Protocol#setSubProtocol(com.hs.atic.collector.entity.pcap.Protocol)
     */
    @Override
    public void setSubProtocol(Protocol subProtocol)
    {
    }

}
