package com.hs.atic.collector.entity.pcap;

import java.util.Map;

/**
 * 所有协议的超类。
 */
public abstract interface Protocol {
    /**
     * 获得协议的描述
     * @return 返回该协议描述或者空字符串("")
     */
    public abstract String getDescription();

    /**
     * 获得该协议头各域值，如果该协议头的某域值在描述中出现过，请使用与描述相同的域说明，便于描述比对。
     * @return 返回协议头中各域值和说明
     */
    public abstract Map<String, String> getHeadContent();

    /**
     * 获得该协议的头内容的字节数据
     * @return 返回该协议头内容的字节数据
     */
    public abstract byte[] getHeadData();

    /**
     * 获得该协议的负载数据内容
     * @return 返回该协议的负载数据字节
     */
    public abstract byte[] getLoadData();

    /**
     * 获得该协议的官方名字
     * @return 返回该协议的名字
     */
    public abstract String getProtocolName();

    /**
     * 获得该协议承载的高层协议
     * @return 返回该协议的子协议、未解析数据的协议(UnresolvedProtocol)或者null
     */
    public abstract Protocol getSubProtocol();

    /**
     * 获得子协议的类型标识
     */
    public abstract SubProtocolType getSubProtocolType();

    /**
     * 设置该协议的子协议
     * @param protocol 子协议
     */
    public abstract void setSubProtocol(Protocol protocol);
}
