package com.hs.atic.rmi.impl;

import com.hs.atic.system.util.AticConstants;
import com.huawei.atic.rmi.AbstractAticRmiService;
import com.huawei.atic.rmi.AticRmiService;
import com.huawei.atic.rmi.AticRmiServiceRegisterUtil;

/**
 * Singleton that adds the system's RMI services to the shared register util once, when first requested:
 * the switch-over service that the HA service calls ("DualHostSwitchService") and the collectors' notice of
 * their dynamic baselines (AticConstants.NOTIFY_BASELINE_SERVICE).
 */
public class PublishSystemRMIService {

    /**
     * Private: the only instance comes from the holder, so init runs once per class loader.
     */
    private PublishSystemRMIService() {
        init();
    }

    private void init() {
        AticRmiServiceRegisterUtil rmiServiceRegisterUtil = AticRmiServiceRegisterUtil.getInstance();
        // Each wrapper keeps the util so that createService can read its port and socket
        // factories.
        rmiServiceRegisterUtil.addService(new DualHostSwitchRMIService(rmiServiceRegisterUtil));
        rmiServiceRegisterUtil.addService(new NotifyDynamicBaseLineRMIService(rmiServiceRegisterUtil));
    }

    public static PublishSystemRMIService getInstance() {
        return PublishSystemRMIServiceHolder.publishSystemRMIService;
    }

    private static class DualHostSwitchRMIService extends AbstractAticRmiService<DualHostSwitchServiceImpl> {

        private final AticRmiServiceRegisterUtil rmiServiceRegisterUtil;

        private DualHostSwitchRMIService(AticRmiServiceRegisterUtil rmiServiceRegisterUtil) {
            this.rmiServiceRegisterUtil = rmiServiceRegisterUtil;
        }

        /**
         * The name the HA service looks up (RmiServiceUtil.getVSMDualHostSwitchService).
         */
        public String getServiceName() {
            // The lookup is by this exact string; changing it alone makes the lookup fail.
            return "DualHostSwitchService";
        }

        @Override
        protected DualHostSwitchServiceImpl createService() throws Exception {
            // Both services share the util's one RMI port and socket factories.
            return new DualHostSwitchServiceImpl(rmiServiceRegisterUtil.getAticRmiServicePort(),
                    rmiServiceRegisterUtil.getClientSocketFactory(), rmiServiceRegisterUtil.getServerSocketFactory());
        }
    }

    private static class NotifyDynamicBaseLineRMIService
            extends AbstractAticRmiService<NotifyDynamicBaseLineServiceImpl> {

        private final AticRmiServiceRegisterUtil rmiServiceRegisterUtil;

        private NotifyDynamicBaseLineRMIService(AticRmiServiceRegisterUtil rmiServiceRegisterUtil) {
            this.rmiServiceRegisterUtil = rmiServiceRegisterUtil;
        }

        /**
         * The name the collector looks up (NotifyDynamicBaseLineHanlder).
         */
        public String getServiceName() {
            return AticConstants.NOTIFY_BASELINE_SERVICE;
        }

        @Override
        protected NotifyDynamicBaseLineServiceImpl createService() throws Exception {
            return new NotifyDynamicBaseLineServiceImpl(rmiServiceRegisterUtil.getAticRmiServicePort(),
                    rmiServiceRegisterUtil.getClientSocketFactory(), rmiServiceRegisterUtil.getServerSocketFactory());
        }
    }

    /**
     * Holder idiom: the instance, and so the registration, is created at the first getInstance call.
     */
    private static class PublishSystemRMIServiceHolder {
        /**
         * Class initialisation is thread-safe, so concurrent first calls still register only once.
         */
        private static PublishSystemRMIService publishSystemRMIService = new PublishSystemRMIService();
    }
}
