/*
 * Registers three RMI services, once, with the shared register utility. The first call to
 * getInstance loads the holder class, whose static field runs the private constructor and so init.
 * Init builds one wrapper per service and adds it to the utility. Each wrapper subclasses
 * AbstractAticRmiService and keeps the same utility instance. Its createService builds the remote
 * object on the utility's service port, client socket factory and server socket factory. Each
 * wrapper also reports a fixed service name through getServiceName.
 */
package com.huawei.atic.start;

import com.hs.atic.rmi.impl.HeartBeatServiceImpl;
import com.huawei.atic.rmi.AbstractAticRmiService;
import com.huawei.atic.rmi.AticRmiService;
import com.huawei.atic.rmi.AticRmiServiceRegisterUtil;
import com.huawei.atic.rmi.impl.SecneNotifyAlarmServiceImpl;
import com.huawei.atic.system.service.DatabaseStatusServiceImpl;

public class PublishSecneRMIService {
    
    /**
     * Private, so construction, and with it service registration, happens only through the
     * holder's static field.
     */
    private PublishSecneRMIService() {
        init();
    }
    
    private void init() {
        // The one utility instance is both the registry the wrappers are added to and the source
        // of the port and socket factories each wrapper reads later.
        AticRmiServiceRegisterUtil rmiServiceRegisterUtil = AticRmiServiceRegisterUtil.getInstance();
        AticRmiService<DatabaseStatusServiceImpl> ipStateRmiService = 
                new DatebaseAticRmiService(rmiServiceRegisterUtil);
        
        AticRmiService<HeartBeatServiceImpl> heartBeatService = 
                new HeartBeatAticRmiService(rmiServiceRegisterUtil);
        
        AticRmiService<SecneNotifyAlarmServiceImpl> secneNotifyAlarmService =
                new SecneNotifyAlarmAticRmiService(rmiServiceRegisterUtil);
        
        // Services are added in this order: database status, heartbeat, then alarm notification.
        rmiServiceRegisterUtil.addService(ipStateRmiService);
        rmiServiceRegisterUtil.addService(heartBeatService);
        rmiServiceRegisterUtil.addService(secneNotifyAlarmService);
    }
    
    /**
     * The JVM initialises this holder class lazily and only once, so the first getInstance call
     * does the registration and later calls return the same instance.
     */
    private static class PublishDiversionRMIServiceHolder {
        
        private static PublishSecneRMIService publishDiversionRMIService = new PublishSecneRMIService();
    }
    
    public static PublishSecneRMIService getInstance() {
        return PublishDiversionRMIServiceHolder.publishDiversionRMIService;
    }
    
    private static class DatebaseAticRmiService extends AbstractAticRmiService<DatabaseStatusServiceImpl> {
        
        private final AticRmiServiceRegisterUtil rmiServiceRegisterUtil;
        
        private DatebaseAticRmiService(AticRmiServiceRegisterUtil rmiServiceRegisterUtil) {
            this.rmiServiceRegisterUtil = rmiServiceRegisterUtil;
        }
        
        public String getServiceName() {
            return "databaseStatusService";
        }
        
        @Override
        protected DatabaseStatusServiceImpl createService() throws Exception {
            // Port and factories are read from the utility when createService runs, not when the
            // wrapper is built, so they reflect the utility's state at that moment.
            return new DatabaseStatusServiceImpl(rmiServiceRegisterUtil.getAticRmiServicePort(),
                            rmiServiceRegisterUtil.getClientSocketFactory(),
                            rmiServiceRegisterUtil.getServerSocketFactory());
        }
    }
    
    private static class HeartBeatAticRmiService extends AbstractAticRmiService<HeartBeatServiceImpl>{
        
        private final AticRmiServiceRegisterUtil rmiServiceRegisterUtil;
        
        private HeartBeatAticRmiService(AticRmiServiceRegisterUtil rmiServiceRegisterUtil) {
            this.rmiServiceRegisterUtil = rmiServiceRegisterUtil;
        }

        public String getServiceName() {
            return "HeartBeatService";
        }

        @Override
        protected HeartBeatServiceImpl createService() throws Exception {
            return new HeartBeatServiceImpl(rmiServiceRegisterUtil.getAticRmiServicePort(),
                    rmiServiceRegisterUtil.getClientSocketFactory(),
                    rmiServiceRegisterUtil.getServerSocketFactory());
        }
        
    }
    
    private static class SecneNotifyAlarmAticRmiService extends AbstractAticRmiService<SecneNotifyAlarmServiceImpl>{
        
        private final AticRmiServiceRegisterUtil rmiServiceRegisterUtil;
        
        private SecneNotifyAlarmAticRmiService(AticRmiServiceRegisterUtil rmiServiceRegisterUtil) {
            this.rmiServiceRegisterUtil = rmiServiceRegisterUtil;
        }

        public String getServiceName() {
            return "SecneNotifyAlarmService";
        }

        @Override
        protected SecneNotifyAlarmServiceImpl createService() throws Exception {
            return new SecneNotifyAlarmServiceImpl(rmiServiceRegisterUtil.getAticRmiServicePort(),
                    rmiServiceRegisterUtil.getClientSocketFactory(),
                    rmiServiceRegisterUtil.getServerSocketFactory());
        }
        
    }
}
