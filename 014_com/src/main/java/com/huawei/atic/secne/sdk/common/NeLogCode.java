package com.huawei.atic.secne.sdk.common;

/**
 * VSM日志分类编码
 */

public interface NeLogCode {

    /**
     * NE日志基础编码
     */
    public final static long VSM_SECNE_LOG_BASE_CODE = 653110178217984l;
    
    /**
     * NE Adapter同步日志码
     */
    public final static long VSM_SECNE_ADAPTER_SYNCHRONIZE_LOG_CODE =
            VSM_SECNE_LOG_BASE_CODE;
    
    /**
     * NE Adapter 过程日志码
     */
    public final static long VSM_SECNE_ADAPTER_CAPA_LOG_CODE = VSM_SECNE_LOG_BASE_CODE + 0x01L; 
    
    /**
     * NE Adapter 框架日志码
     */
    public final static long VSM_SECNE_ADAPTER_FRAME_LOG_CODE = VSM_SECNE_LOG_BASE_CODE + 0x02L; 
    
    /**
     * NE Adapter SDK日志码
     */
    public final static long VSM_SECNE_SDK_LOG_CODE = VSM_SECNE_LOG_BASE_CODE + 0x03L; 
    
    /**
     * NE Adapter Resource 日志码
     */
    public final static long VSM_SECNE_RESOURCE_LOG_CODE = VSM_SECNE_LOG_BASE_CODE + 0x04L; 
    
    /**
     * NE性能 日志码
     */
    public final static long VSM_SECNE_PERF_LOG_CODE = VSM_SECNE_LOG_BASE_CODE + 0x05L; 
    
    /**
     * 防火墙NE告警故障 日志码
     */
    public final static long VSM_FAULT_LOG_CODE = VSM_SECNE_LOG_BASE_CODE + 0x06L; 
    
    /**
     * 防火墙NE 拓扑相关日志码
     */
    public final static long VSM_TOPO_LOG_CODE = VSM_SECNE_LOG_BASE_CODE + 0x07L; 
    
    /**
     * RADIUS 日志码
     */
    public final static long VSM_RADIUS_LOG_CODE = VSM_SECNE_LOG_BASE_CODE + 0x08L; 
    
    /**
     * NetStream Client程序 日志码
     */
    public final static long VSM_CLIENT_LOG_CODE = VSM_SECNE_LOG_BASE_CODE + 0x09L; 
    
    /**
     * 下发命令过程相关 日志码
     */
    public final static long VSM_CMD_LOG_CODE = VSM_SECNE_LOG_BASE_CODE + 0x0AL; 
    
    /**
     * NE设备 日志码
     */
    public final static long VSM_SECNE_NE_LOG_CODE = VSM_SECNE_LOG_BASE_CODE + 0x0BL;
    
    /**
     * 交换机NE设备
     **/
    public final static long VSM_SECNE_SWITCH_LOG_CODE = VSM_SECNE_LOG_BASE_CODE + 0x0CL;
    
    /**
     * 路由器NE设备
     **/
    public final static long VSM_SECNE_ROUTE_LOG_CODE = VSM_SECNE_LOG_BASE_CODE + 0x0CL;
    
    /**
     * 批量部署资源模块
     */
    public final static long VSM_SECNE_BATCH_DEPLOY_LOG_CODE =
            VSM_SECNE_LOG_BASE_CODE + 0x0EL;
    /**
     * NE设备发现及拓扑获取资源模块
     */
    public final static long VSM_SECNE_DISCOVERY_LOG_CODE = VSM_SECNE_LOG_BASE_CODE + 0x0FL;
    /**
     * DDOS设备接口模块
     */
    public final static long VSM_SECNE_NIP_LOG_CODE = VSM_SECNE_LOG_BASE_CODE + 0x10L;
}
