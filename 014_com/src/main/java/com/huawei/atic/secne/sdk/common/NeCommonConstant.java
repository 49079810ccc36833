/*
 * Holds the link display labels "Layer 2 Link" and "Virtual Link", the main link type "Link", and
 * the subtypes L2Link, VirtualLink and L3Link, plus the PerfResType enum of performance resource
 * kinds. Interface fields are implicitly public static final, and the nested enum is implicitly
 * public and static. Enum name() returns each constant exactly as written, such as "DevCpuInfo".
 */
package com.huawei.atic.secne.sdk.common;

public interface NeCommonConstant {
    /** 二层链路显示名称 **/
    public static final String LAYER_2_LINK_DISPLAY = "Layer 2 Link";
    
    /** 虚拟链路显示名称 **/
    public static final String VIRTUAL_LINK_DISPLAY = "Virtual Link";
    
    /** 主链路类型为Link **/
    public static final String MAIN_TYPE_LINK = "Link";
    
    /** 子链路类型为L2Link **/
    public static final String SUB_TYPE_LAYER_2_LINK = "L2Link";
    
    /** 子链路类型为VirtualLink **/
    public static final String SUB_TYPE_VIRTUAL_LINK = "VirtualLink";
    
    /** 子链路类型为L3Link **/
    public static final String SUB_TYPE_LAYER_3_LINK = "L3Link";
    
    /**
     * NE性能资源类型
     *
     */
    enum PerfResType {
        /**防火墙NE设备*/
        Firewall,

        /** 槽位 **/
        Slot,

        /** 接口 **/
        Interface,

        /** 设备CPU **/
        DevCpuInfo
    };
    
}
