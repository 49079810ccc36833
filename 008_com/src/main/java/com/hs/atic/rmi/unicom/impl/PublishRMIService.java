/*
 * Lazy singleton that registers the clean-log RMI endpoint with the AticRmiServiceRegisterUtil
 * singleton. The first getInstance call initializes the holder class, which runs the private
 * constructor and then init. init wraps the endpoint in an AticCleanLogRmiService and adds it to
 * the utility. That wrapper supplies the name "aticCleanLogService" and builds an
 * AticCleanLogServiceImpl using the utility's port and socket factories. Later calls return the
 * same instance without registering again.
 */
package com.hs.atic.rmi.unicom.impl;

import com.hs.atic.rmi.unicom.AticCleanLogService;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.rmi.AbstractAticRmiService;
import com.huawei.atic.rmi.AticRmiService;
import com.huawei.atic.rmi.AticRmiServiceRegisterUtil;

public class PublishRMIService
{
    
    private Log logger = LogFactory.getInstance(Module.ATIC_UNICOM_SOC);
    
    /**
     * Private, so registration runs only through the holder.
     */
    private PublishRMIService()
    {
        init();
    }
    
    private void init()
    {
        AticRmiServiceRegisterUtil aticRmiServiceRegisterUtil = AticRmiServiceRegisterUtil.getInstance();
        
        AticRmiService<AticCleanLogService> aticCleanLogService =
            new AticCleanLogRmiService(aticRmiServiceRegisterUtil);
        aticRmiServiceRegisterUtil.addService(aticCleanLogService);
        logger.info(" registry.bind aticCleanLogService");
        
    }
    
    private static class AticCleanLogRmiService
        extends AbstractAticRmiService<AticCleanLogService>
    {
        
        private final AticRmiServiceRegisterUtil aticRmiServiceRegisterUtil;
        
        /**
         * Keeps the utility so that createService can read the port and socket factories from it.
         */
        private AticCleanLogRmiService(AticRmiServiceRegisterUtil aticRmiServiceRegisterUtil)
        {
            this.aticRmiServiceRegisterUtil = aticRmiServiceRegisterUtil;
        }
        
        public String getServiceName()
        {
            // Fixed name reported for this endpoint to the registration utility.
            return "aticCleanLogService";
        }
        
        @Override
        protected AticCleanLogServiceImpl createService()
            throws Exception
        {
            // Uses the exporting constructor, which also looks up the buffer, so that lookup has
            // to succeed when this runs.
            return new AticCleanLogServiceImpl(aticRmiServiceRegisterUtil.getAticRmiServicePort(),
                aticRmiServiceRegisterUtil.getClientSocketFactory(),
                aticRmiServiceRegisterUtil.getServerSocketFactory());
        }
    }
    
    private static class PublishRMIServiceHolder
    {
        /**
         * JVM class initialization creates this exactly once and in a thread-safe way, on the
         * first getInstance call.
         */
        private static PublishRMIService publishRMIService = new PublishRMIService();
    }
    
    public static PublishRMIService getInstance()
    {
        return PublishRMIServiceHolder.publishRMIService;
    }
    
}
