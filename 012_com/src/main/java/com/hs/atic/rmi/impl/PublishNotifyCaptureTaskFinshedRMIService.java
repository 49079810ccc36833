/*
 * Registers the capture-finished RMI service once, through a lazily created singleton. The first
 * getInstance call initializes the holder class, whose constructor wraps a factory in an
 * AticRmiService and adds it to the shared AticRmiServiceRegisterUtil. The factory names the
 * service and builds NotifyCaptureTaskFinshedServiceImpl on the util's port and socket factories.
 */
package com.hs.atic.rmi.impl;

import com.huawei.atic.rmi.AbstractAticRmiService;
import com.huawei.atic.rmi.AticRmiService;
import com.huawei.atic.rmi.AticRmiServiceRegisterUtil;

import java.rmi.RemoteException;

public class PublishNotifyCaptureTaskFinshedRMIService {

    /**
     * Private, so only the holder creates an instance; init therefore runs once per class loader.
     */
    private PublishNotifyCaptureTaskFinshedRMIService() {
        init();
    }

    private void init() {
        AticRmiServiceRegisterUtil rmiServiceRegisterUtil = AticRmiServiceRegisterUtil.getInstance();
        AticRmiService<NotifyCaptureTaskFinshedServiceImpl> aticPortalRmiImpl = new AbstractAticRmiServiceImpl(
                rmiServiceRegisterUtil);
        rmiServiceRegisterUtil.addService(aticPortalRmiImpl);
    }

    /**
     * JVM class initialization guarantees that this field is created once and safely even under
     * concurrent getInstance calls.
     */
    private static class PublishNotifyCaptureTaskFinshedRMIServiceHolder {
        private static PublishNotifyCaptureTaskFinshedRMIService publishNotifyCaptureTaskFinshedRMIService = new PublishNotifyCaptureTaskFinshedRMIService();
    }

    public static PublishNotifyCaptureTaskFinshedRMIService getInstance() {
        return PublishNotifyCaptureTaskFinshedRMIServiceHolder.publishNotifyCaptureTaskFinshedRMIService;
    }

    /**
     * Supplies the service name and builds the remote object with settings read from the register
     * util at the time createService is called.
     */
    private static class AbstractAticRmiServiceImpl extends AbstractAticRmiService<NotifyCaptureTaskFinshedServiceImpl> {

        private final AticRmiServiceRegisterUtil rmiServiceRegisterUtil;


        private AbstractAticRmiServiceImpl(AticRmiServiceRegisterUtil rmiServiceRegisterUtil) {
            this.rmiServiceRegisterUtil = rmiServiceRegisterUtil;
        }

        public String getServiceName() {
            return "notifyCaptureTaskFinshedService";
        }

        @Override
        protected NotifyCaptureTaskFinshedServiceImpl createService() throws RemoteException {
            // Port and factories are read on each call, so they reflect the util's state at that
            // moment rather than at construction.
            return new NotifyCaptureTaskFinshedServiceImpl(rmiServiceRegisterUtil.getAticRmiServicePort(),
                    rmiServiceRegisterUtil.getClientSocketFactory(), rmiServiceRegisterUtil.getServerSocketFactory());
        }
    }
}
