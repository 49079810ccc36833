/*
 * Registers the IpStateService RMI service with the shared AticRmiServiceRegisterUtil when
 * getInstance is first called. Building the singleton runs init, which adds an
 * IpStateATICRmiService. That wrapper supplies the service name and, through createService, builds
 * an IpStateServiceImpl from the port and socket factories held by the same register util.
 */
package com.huawei.atic.start;

import com.hs.atic.rmi.impl.IpStateServiceImpl;
import com.huawei.atic.rmi.AbstractAticRmiService;
import com.huawei.atic.rmi.AticRmiService;
import com.huawei.atic.rmi.AticRmiServiceRegisterUtil;

import java.rmi.Remote;

/**
 * RMI通信的服务
 */
public class PublishDiversionRMIService
{
    /**
     * 单例创建工具类
     */
    static final AticRmiServiceRegisterUtil RMISERVICEREGISTERUTIL = AticRmiServiceRegisterUtil.getInstance();
    
    /**
     * 构造函数，初始化
     */
    private PublishDiversionRMIService()
    {
        // Registration happens during construction, so it runs once per holder initialization.
        // RMISERVICEREGISTERUTIL is already set here because the outer class is initialized before
        // getInstance touches the holder.
        init();
    }
    
    /**
     * 初始化RMI服务，比如：增加对应的RMI服务类
     * <p>
     * 具体：增加IpStateServiceImpl类的RMI服务
     * </p>
     * 
     * @return void 无返回值
     */
    private void init()
    {
        // 增加IpStateServiceImpl类的RMI服务
        AticRmiService<IpStateServiceImpl> ipStateRmiService = new IpStateATICRmiService<IpStateServiceImpl>();
        RMISERVICEREGISTERUTIL.addService(ipStateRmiService);
        
    }
    
    /**
     * 得到此类的单例实现
     * 
     * @return PublishDiversionRMIService
     */
    public static PublishDiversionRMIService getInstance()
    {
        return PublishDiversionRMIServiceHolder.publishDiversionRMIService;
    }
    
    /**
     * <p> AticRMIservice接口的实现类，用于向外提供RMI服务 </p>
     */
    private static class IpStateATICRmiService<T extends Remote> extends AbstractAticRmiService<T>
    {
        
        /**
         * RMI服务名
         */
        private static final String SERVICENAME = "IpStateService";
        
        /**
         * 构造函数
         */
        IpStateATICRmiService()
        {
            super();
        }
        
        /**
         * 重写抽象类的getServiceName()方法
         * 
         * @return String 返回RMI服务名
         * @see com.huawei.atic.rmi.AbstractAticRmiService#getServiceName()
         */
        public String getServiceName()
        {
            return SERVICENAME;
        }
        
        /**
         * 重写抽象类的createService()方法
         * 
         * @return T 返回RMI对象
         * @throws Exception
         * @see com.huawei.atic.rmi.AbstractAticRmiService#createService()
         */
        protected T createService()
            throws Exception
        {
            // The unchecked cast to T matches because the only instantiation uses T =
            // IpStateServiceImpl. The port and both socket factories are read from the register
            // util on each call and are not cached here.
            return (T) new IpStateServiceImpl(RMISERVICEREGISTERUTIL.getAticRmiServicePort(),
                RMISERVICEREGISTERUTIL.getClientSocketFactory(), RMISERVICEREGISTERUTIL.getServerSocketFactory());
        }
    }
    
    /**
     * 只有第一次用到时才初始化
     */
    private static class PublishDiversionRMIServiceHolder
    {
        /**
         * 此类的单例
         */
        private static PublishDiversionRMIService publishDiversionRMIService = new PublishDiversionRMIService();
    }
    
}
