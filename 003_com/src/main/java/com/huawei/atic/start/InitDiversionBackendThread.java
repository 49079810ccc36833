/*
 * Holds one instance each of eight background tasks, and in init it flags, names and hands each of
 * them to the AticBackendThreadUtil registry. The single instance comes from getInstance, and its
 * fields start null. All of them must be filled through the setters before init runs, since init
 * dereferences every one without a check. Within init each task gets its flag and name before it
 * is registered. Five tasks get setStart(true), the log holder gets setAlive(true), and
 * DelDivertScheduler and FlowSpecThread get only a name.
 */
package com.huawei.atic.start;

import com.hs.atic.bis.scheduler.BlackholeScheduler;
import com.hs.atic.bis.scheduler.BlackholeTimeoutScheduler;
import com.hs.atic.bis.scheduler.BlackholeTransformThread;
import com.hs.atic.bis.scheduler.DelDivertScheduler;
import com.hs.atic.bis.scheduler.IpStateScheduler;
import com.hs.atic.bis.util.DivertLogHoldManager;
import com.hs.atic.util.BlackholeWhiteThread;
import com.huawei.atic.flowspec.bgp.FlowSpecThread;
import com.huawei.atic.schedule.AticBackendThreadUtil;

/**
 * 启动后台线程工具
 */
public class InitDiversionBackendThread
{
    
    /**
     * ip状态检查定时任务
     */
    IpStateScheduler ipStateThread = null;
    
    /**
     * 黑洞ip定时任务
     */
    BlackholeScheduler blackholeThread = null;
    
    /**
     * 黑洞ip回收定时任务
     */
    BlackholeTimeoutScheduler blackholeTimeoutThread = null;
    
    /**
     * 黑洞定时加白任务
     */
    BlackholeWhiteThread blackholeWhiteThread = null;
    
    /**
     * 删除过期规则定时任务
     */
    DelDivertScheduler delDivertScheduler = null;
    
    /**
     * 清除引流log定时任务
     */
    DivertLogHoldManager delDivertLogScheduler = null;
    
    /**
     * sd黑洞转换给np下发任务
     */
    BlackholeTransformThread blackholeTransformThread = null;
    
    /**
     * 与flowspec设备交互任务
     */
    FlowSpecThread flowSpecThread = null;
    
    /**
     * Private, so the holder's instance is the only one; it sets nothing and leaves every task
     * field null.
     */
    private InitDiversionBackendThread()
    {
        
    }
    
    /**
     * The getters and setters below are plain field access with no null checks; a setter called
     * after init replaces the field but not the object reference the registry already received.
     */
    public DivertLogHoldManager getDelDivertLogScheduler()
    {
        return delDivertLogScheduler;
    }
    
    public void setDelDivertLogScheduler(DivertLogHoldManager delDivertLogScheduler)
    {
        this.delDivertLogScheduler = delDivertLogScheduler;
    }
    
    public IpStateScheduler getIpStateThread()
    {
        return ipStateThread;
    }
    
    public void setIpStateThread(IpStateScheduler ipStateThread)
    {
        this.ipStateThread = ipStateThread;
    }
    
    public BlackholeScheduler getBlackholeThread()
    {
        return blackholeThread;
    }
    
    public void setBlackholeThread(BlackholeScheduler blackholeThread)
    {
        this.blackholeThread = blackholeThread;
    }
    
    public BlackholeTimeoutScheduler getBlackholeTimeoutThread()
    {
        return blackholeTimeoutThread;
    }
    
    public void setBlackholeTimeoutThread(BlackholeTimeoutScheduler blackholeTimeoutThread)
    {
        this.blackholeTimeoutThread = blackholeTimeoutThread;
    }
    
    public DelDivertScheduler getDelDivertScheduler()
    {
        return delDivertScheduler;
    }
    
    public void setDelDivertScheduler(DelDivertScheduler delDivertScheduler)
    {
        this.delDivertScheduler = delDivertScheduler;
    }
    
    public BlackholeWhiteThread getBlackholeWhiteThread()
    {
        return blackholeWhiteThread;
    }
    
    public void setBlackholeWhiteThread(BlackholeWhiteThread blackholeWhiteThread)
    {
        this.blackholeWhiteThread = blackholeWhiteThread;
    }
    
    public BlackholeTransformThread getBlackholeTransformThread()
    {
        return blackholeTransformThread;
    }
    
    public void setBlackholeTransformThread(BlackholeTransformThread blackholeTransformThread)
    {
        this.blackholeTransformThread = blackholeTransformThread;
    }
    
    public FlowSpecThread getFlowSpecThread()
    {
        return flowSpecThread;
    }
    
    public void setFlowSpecThread(FlowSpecThread flowSpecThread)
    {
        this.flowSpecThread = flowSpecThread;
    }
    
    /**
     * 启动各个任务连接
     * 
     * @return void 无返回值
     */
    protected void init()
    {
        // The registry is itself a singleton, so every task below goes into the same shared
        // registry. A null field fails with NullPointerException at its first use, after the
        // earlier tasks were already registered, so a partial set of registrations remains.
        AticBackendThreadUtil aticBackendThreadUtil = AticBackendThreadUtil.getInstance();
        // 设置ip后台线程
        ipStateThread.setStart(true);
        ipStateThread.setName("IpStateScheduler");
        // 增加到线程Map中
        aticBackendThreadUtil.addAticBackendThread(ipStateThread);
        // 设置 黑洞下发np后台线程
        blackholeThread.setStart(true);
        blackholeThread.setName("BlackholeScheduler");
        // 增加到线程Map中
        aticBackendThreadUtil.addAticBackendThread(blackholeThread);
        // 设置 黑洞处理回收处理的后台线程
        blackholeTimeoutThread.setStart(true);
        blackholeTimeoutThread.setName("blackholeTimeoutScheduler");
        // 增加到线程Map中
        aticBackendThreadUtil.addAticBackendThread(blackholeTimeoutThread);
        // 设置 黑洞定时加白的后台线程
        blackholeWhiteThread.setStart(true);
        blackholeWhiteThread.setName("blackholeWhiteTimeScheduler");
        // 增加到线程Map中
        aticBackendThreadUtil.addAticBackendThread(blackholeWhiteThread);
        // 设置 删除引流回收处理的后台线程
        delDivertScheduler.setName("DelDivertScheduler");
        // 增加到线程Map中
        aticBackendThreadUtil.addAticBackendThread(delDivertScheduler);
        // 设置 清除引流log的后台线程
        delDivertLogScheduler.setAlive(true);
        // This task is the only one here flagged through setAlive instead of setStart.
        delDivertLogScheduler.setName("delDivertLogScheduler");
        // 增加到线程Map中
        aticBackendThreadUtil.addAticBackendThread(delDivertLogScheduler);
        // 设置flowspec黑洞转换线程
        blackholeTransformThread.setStart(true);
        blackholeTransformThread.setName("blackholeTransformThread");
        aticBackendThreadUtil.addAticBackendThread(blackholeTransformThread);
        // Like DelDivertScheduler, this task gets no start or alive flag here; it is named and
        // registered with whatever state it held before init.
        flowSpecThread.setName("flowSpecThread");
        aticBackendThreadUtil.addAticBackendThread(flowSpecThread);
    }
    
    /**
     * 得到此类的单例实现
     * 
     * @return InitDiversionBackendThread
     */
    public static InitDiversionBackendThread getInstance()
    {
        // The JVM initializes the holder class on this first access and only once, so the instance
        // is built lazily and every caller gets the same object.
        return InitBackendThreadHolder.instance;
    }
    
    /**
     * 只有第一次用到时才初始化
     */
    private static class InitBackendThreadHolder
    {
        /**
         * 此类的单例
         */
        private static InitDiversionBackendThread instance = new InitDiversionBackendThread();
    }
}
