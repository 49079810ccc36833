package com.hs.atic.collector.init;

import com.hs.atic.collector.biz.Buffer;
import com.hs.atic.collector.biz.event.process.EventTypeProcessor;

/**
 * 
 * Description: <br>
 * 模块接口定义
 *
 */
public interface ModelInterface {

    /**
     * Description: 
     * @return EventTypeProcessor 事件策略处理类
     */
    public EventTypeProcessor getProcessor();
    
    /**
     * Description: 
     * @return Buffer 模块主要收包buffer
     */
    public Buffer getBuffer();
    
    
    /**
     * Description: 事件模块启动各线程
     */
    public void start();
    
    
    /**
     * Description: 事件模块停止各处理线程
     */
    public void stop();
    
}
