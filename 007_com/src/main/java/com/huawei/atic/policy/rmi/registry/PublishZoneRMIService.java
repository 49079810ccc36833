/*
 * Registers eight RMI service wrappers with the shared AticRmiServiceRegisterUtil the first time
 * getInstance is called. Each private nested class extends AbstractAticRmiService for one
 * implementation type and reports a fixed service name. In createService it builds its
 * implementation from the util's service port and its client and server socket factories. The
 * constructor runs init, and the holder class creates the only instance, so registration happens
 * once per class loader. All wrappers keep the util instance that init passed them, so port and
 * factories come from one place.
 */
package com.huawei.atic.policy.rmi.registry;

import com.hs.atic.rmi.impl.BizInfoServiceImpl;
import com.hs.atic.rmi.impl.DevZoneMapServiceImpl;
import com.hs.atic.rmi.impl.DevcBizMapServiceImpl;
import com.hs.atic.rmi.impl.GetLocationDevServiceImpl;
import com.hs.atic.rmi.impl.StreamMonitorAlarmHandlerServiceImpl;
import com.hs.atic.rmi.impl.StreamMonitorRuleManagementServiceImpl;
import com.hs.atic.rmi.impl.ZoneConfServiceRmiImpl;
import com.hs.atic.rmi.impl.ZoneNotifyAlarmServiceImpl;
import com.huawei.atic.rmi.AbstractAticRmiService;
import com.huawei.atic.rmi.AticRmiService;
import com.huawei.atic.rmi.AticRmiServiceRegisterUtil;

public class PublishZoneRMIService
{

    /**
     * Private so that only the holder creates the instance. Construction does all the registration
     * work, so callers need no separate start step.
     */
    private PublishZoneRMIService()
    {
        init();
    }

    private void init()
    {

        // Fetched once and passed to every wrapper, so the wrappers and the addService calls all
        // use the same util object.
        AticRmiServiceRegisterUtil rmiServiceRegisterUtil = AticRmiServiceRegisterUtil.getInstance();

        // Each wrapper is handed to addService as soon as it is created. The order is BizInfo,
        // DevcBizMap, DevZoneMap, GetLocationDev, ZoneConf, ZoneNotifyAlarm,
        // StreamMonitorRuleManagement, then StreamMonitorAlarm. If any step throws, the later
        // services are not added and the holder's static initializer fails. The first getInstance
        // call then throws ExceptionInInitializerError, and later calls throw
        // NoClassDefFoundError.
        AticRmiService<BizInfoServiceImpl> bizInfoService = new BizInfoRMIService(rmiServiceRegisterUtil);
        rmiServiceRegisterUtil.addService(bizInfoService);

        AticRmiService<DevcBizMapServiceImpl> devcBizMapService = new DevcBizMapRMIService(rmiServiceRegisterUtil);
        rmiServiceRegisterUtil.addService(devcBizMapService);

        AticRmiService<DevZoneMapServiceImpl> devZoneMapService = new DevZoneMapRMIService(rmiServiceRegisterUtil);
        rmiServiceRegisterUtil.addService(devZoneMapService);

        AticRmiService<GetLocationDevServiceImpl> getLocationDevService = new GetLocationDevRMIService(
                rmiServiceRegisterUtil);
        rmiServiceRegisterUtil.addService(getLocationDevService);

        AticRmiService<ZoneConfServiceRmiImpl> zoneConfService = new ZoneConfRMIService(rmiServiceRegisterUtil);
        rmiServiceRegisterUtil.addService(zoneConfService);
        
        AticRmiService<ZoneNotifyAlarmServiceImpl> zoneNotifyAlarmService = new ZoneNotifyAlarmRMIService(rmiServiceRegisterUtil);
        rmiServiceRegisterUtil.addService(zoneNotifyAlarmService);
        
        AticRmiService<StreamMonitorRuleManagementServiceImpl> streamMonitorRuleManagementServiceImpl = new StreamMonitorRuleManagementRMIService(
                rmiServiceRegisterUtil);
        rmiServiceRegisterUtil.addService(streamMonitorRuleManagementServiceImpl);

        AticRmiService<StreamMonitorAlarmHandlerServiceImpl> streamMonitorAlarmRMIServiceImpl = new StreamMonitorAlarmRMIService(
                rmiServiceRegisterUtil);
        rmiServiceRegisterUtil.addService(streamMonitorAlarmRMIServiceImpl);

    }

    /**
     * Reading the holder's field triggers the holder's class initialization. The JVM runs it once,
     * even under concurrent calls, so the first caller constructs and registers, and later callers
     * get the same object.
     */
    public static PublishZoneRMIService getInstance()
    {
        return PublishZoneRMIServiceHolder.publishZoneRMIService;
    }

    /**
     * Stores the util it was given and builds its implementation only when createService is
     * called; the wrappers below follow the same pattern.
     */
    private static class StreamMonitorAlarmRMIService extends AbstractAticRmiService<StreamMonitorAlarmHandlerServiceImpl>
    {

        /**
         * Read in createService rather than copied at construction, so the port and factories used
         * are whatever the getters return at that moment.
         */
        private final AticRmiServiceRegisterUtil rmiServiceRegisterUtil;

        private StreamMonitorAlarmRMIService(AticRmiServiceRegisterUtil rmiServiceRegisterUtil)
        {
            this.rmiServiceRegisterUtil = rmiServiceRegisterUtil;
        }

        /**
         * Fixed per wrapper; the eight wrappers each return a different name.
         */
        public String getServiceName()
        {
            return "StreamMonitorAlarmHandlerService";
        }

        /**
         * Builds a new implementation object on every call. Because it is declared to throw
         * Exception, any failure in the implementation constructor passes unchanged to the caller
         * of createService.
         */
        @Override
        protected StreamMonitorAlarmHandlerServiceImpl createService() throws Exception
        {
            // All three arguments come from the same util, so every service in this class is built
            // with the same port and the same pair of socket factories.
            return new StreamMonitorAlarmHandlerServiceImpl(this.rmiServiceRegisterUtil.getAticRmiServicePort(),
                    this.rmiServiceRegisterUtil.getClientSocketFactory(),
                    this.rmiServiceRegisterUtil.getServerSocketFactory());
        }

    }

    /**
     * Wrapper for ZoneNotifyAlarmServiceImpl, reported under the name ZoneNotifyAlarmService.
     */
    private static class ZoneNotifyAlarmRMIService extends AbstractAticRmiService<ZoneNotifyAlarmServiceImpl>
    {

        private final AticRmiServiceRegisterUtil rmiServiceRegisterUtil;

        private ZoneNotifyAlarmRMIService(AticRmiServiceRegisterUtil rmiServiceRegisterUtil)
        {
            this.rmiServiceRegisterUtil = rmiServiceRegisterUtil;
        }

        public String getServiceName()
        {
            return "ZoneNotifyAlarmService";
        }

        @Override
        protected ZoneNotifyAlarmServiceImpl createService() throws Exception
        {
            return new ZoneNotifyAlarmServiceImpl(this.rmiServiceRegisterUtil.getAticRmiServicePort(),
                    this.rmiServiceRegisterUtil.getClientSocketFactory(),
                    this.rmiServiceRegisterUtil.getServerSocketFactory());
        }

    }

    /**
     * Wrapper for ZoneConfServiceRmiImpl; its reported name leaves out the Rmi part of the
     * implementation class name.
     */
    private static class ZoneConfRMIService extends AbstractAticRmiService<ZoneConfServiceRmiImpl>
    {

        private final AticRmiServiceRegisterUtil rmiServiceRegisterUtil;

        private ZoneConfRMIService(AticRmiServiceRegisterUtil rmiServiceRegisterUtil)
        {
            this.rmiServiceRegisterUtil = rmiServiceRegisterUtil;
        }

        public String getServiceName()
        {
            return "ZoneConfService";
        }

        @Override
        protected ZoneConfServiceRmiImpl createService() throws Exception
        {
            return new ZoneConfServiceRmiImpl(this.rmiServiceRegisterUtil.getAticRmiServicePort(),
                    this.rmiServiceRegisterUtil.getClientSocketFactory(),
                    this.rmiServiceRegisterUtil.getServerSocketFactory());
        }

    }

    /**
     * Wrapper for DevcBizMapServiceImpl, reported under the name DevcBizMapService.
     */
    private static class DevcBizMapRMIService extends AbstractAticRmiService<DevcBizMapServiceImpl>
    {

        private final AticRmiServiceRegisterUtil rmiServiceRegisterUtil;

        private DevcBizMapRMIService(AticRmiServiceRegisterUtil rmiServiceRegisterUtil)
        {
            this.rmiServiceRegisterUtil = rmiServiceRegisterUtil;
        }

        public String getServiceName()
        {
            return "DevcBizMapService";
        }

        @Override
        protected DevcBizMapServiceImpl createService() throws Exception
        {
            return new DevcBizMapServiceImpl(this.rmiServiceRegisterUtil.getAticRmiServicePort(),
                    this.rmiServiceRegisterUtil.getClientSocketFactory(),
                    this.rmiServiceRegisterUtil.getServerSocketFactory());
        }

    }

    /**
     * Wrapper for GetLocationDevServiceImpl, reported under the name GetLocationDevService.
     */
    private static class GetLocationDevRMIService extends AbstractAticRmiService<GetLocationDevServiceImpl>
    {

        private final AticRmiServiceRegisterUtil rmiServiceRegisterUtil;

        private GetLocationDevRMIService(AticRmiServiceRegisterUtil rmiServiceRegisterUtil)
        {
            this.rmiServiceRegisterUtil = rmiServiceRegisterUtil;
        }

        public String getServiceName()
        {
            return "GetLocationDevService";
        }

        @Override
        protected GetLocationDevServiceImpl createService() throws Exception
        {
            return new GetLocationDevServiceImpl(this.rmiServiceRegisterUtil.getAticRmiServicePort(),
                    this.rmiServiceRegisterUtil.getClientSocketFactory(),
                    this.rmiServiceRegisterUtil.getServerSocketFactory());
        }

    }

    /**
     * Wrapper for DevZoneMapServiceImpl, reported under the name DevZoneMapService.
     */
    private static class DevZoneMapRMIService extends AbstractAticRmiService<DevZoneMapServiceImpl>
    {

        private final AticRmiServiceRegisterUtil rmiServiceRegisterUtil;

        private DevZoneMapRMIService(AticRmiServiceRegisterUtil rmiServiceRegisterUtil)
        {
            this.rmiServiceRegisterUtil = rmiServiceRegisterUtil;
        }

        public String getServiceName()
        {
            return "DevZoneMapService";
        }

        @Override
        protected DevZoneMapServiceImpl createService() throws Exception
        {
            return new DevZoneMapServiceImpl(this.rmiServiceRegisterUtil.getAticRmiServicePort(),
                    this.rmiServiceRegisterUtil.getClientSocketFactory(),
                    this.rmiServiceRegisterUtil.getServerSocketFactory());
        }

    }

    /**
     * Wrapper for BizInfoServiceImpl; init creates and adds it first.
     */
    private static class BizInfoRMIService extends AbstractAticRmiService<BizInfoServiceImpl>
    {

        private final AticRmiServiceRegisterUtil rmiServiceRegisterUtil;

        private BizInfoRMIService(AticRmiServiceRegisterUtil rmiServiceRegisterUtil)
        {
            this.rmiServiceRegisterUtil = rmiServiceRegisterUtil;
        }

        public String getServiceName()
        {
            return "BizInfoService";
        }

        @Override
        protected BizInfoServiceImpl createService() throws Exception
        {
            return new BizInfoServiceImpl(this.rmiServiceRegisterUtil.getAticRmiServicePort(),
                    this.rmiServiceRegisterUtil.getClientSocketFactory(),
                    this.rmiServiceRegisterUtil.getServerSocketFactory());
        }

    }

    /**
     * Wrapper for StreamMonitorRuleManagementServiceImpl; init adds it seventh, just before the
     * stream monitor alarm wrapper.
     */
    private static class StreamMonitorRuleManagementRMIService
            extends AbstractAticRmiService<StreamMonitorRuleManagementServiceImpl>
    {

        private final AticRmiServiceRegisterUtil rmiServiceRegisterUtil;

        private StreamMonitorRuleManagementRMIService(AticRmiServiceRegisterUtil rmiServiceRegisterUtil)
        {
            this.rmiServiceRegisterUtil = rmiServiceRegisterUtil;
        }

        public String getServiceName()
        {
            return "StreamMonitorRuleManagementService";
        }

        @Override
        protected StreamMonitorRuleManagementServiceImpl createService() throws Exception
        {
            return new StreamMonitorRuleManagementServiceImpl(this.rmiServiceRegisterUtil.getAticRmiServicePort(),
                    this.rmiServiceRegisterUtil.getClientSocketFactory(),
                    this.rmiServiceRegisterUtil.getServerSocketFactory());
        }

    }

    /**
     * This nested class is not initialized until getInstance first reads its field. Construction
     * and registration therefore wait until that first call, rather than happening when
     * PublishZoneRMIService itself loads.
     */
    private static class PublishZoneRMIServiceHolder
    {

        /**
         * The only instance; creating it runs init and so registers all eight services.
         */
        private static PublishZoneRMIService publishZoneRMIService = new PublishZoneRMIService();

    }
}
