/*
 * Registers one RMI service, named PacketNotifyAlarmService, with the shared RMI register utility.
 * This happens the first time getInstance() is called, because the holder class builds the single
 * instance and its constructor runs init(). The registered wrapper builds the
 * PacketNotifyAlarmServiceImpl only when createService() is invoked.
 */
package com.huawei.atic.start;

import com.hs.atic.rmi.impl.PacketNotifyAlarmServiceImpl;
import com.huawei.atic.rmi.AbstractAticRmiService;
import com.huawei.atic.rmi.AticRmiService;
import com.huawei.atic.rmi.AticRmiServiceRegisterUtil;

public class PublishPacketRMIService {

    /**
     * Registration runs inside construction, so it happens once, when the holder creates the
     * instance.
     */
    private PublishPacketRMIService() {
        init();
    }

    private void init() {
        AticRmiServiceRegisterUtil rmiServiceRegisterUtil = AticRmiServiceRegisterUtil.getInstance();
        AticRmiService<PacketNotifyAlarmServiceImpl> packetNotifyAlarmService = new AbstractAticRmiServiceImpl(
                rmiServiceRegisterUtil);

        rmiServiceRegisterUtil.addService(packetNotifyAlarmService);
    }

    public static PublishPacketRMIService getInstance() {
        return PublishPacketRMIServiceHolder.publishPacketRMIService;
    }

    /**
     * Keeps the utility so that createService() reads the port and the client and server socket
     * factories when the service is created, not when it is registered.
     */
    private static class AbstractAticRmiServiceImpl extends AbstractAticRmiService<PacketNotifyAlarmServiceImpl> {
        private final AticRmiServiceRegisterUtil rmiServiceRegisterUtil;

        private AbstractAticRmiServiceImpl(
                AticRmiServiceRegisterUtil rmiServiceRegisterUtil) {
            this.rmiServiceRegisterUtil = rmiServiceRegisterUtil;
        }

        /**
         * The name the service is registered under.
         */
        public String getServiceName() {
            return "PacketNotifyAlarmService";
        }

        @Override
        protected PacketNotifyAlarmServiceImpl createService() throws Exception {
            return new PacketNotifyAlarmServiceImpl(rmiServiceRegisterUtil.getAticRmiServicePort(),
                    rmiServiceRegisterUtil.getClientSocketFactory(),
                    rmiServiceRegisterUtil.getServerSocketFactory());
        }
    }

    private static class PublishPacketRMIServiceHolder {
        private static PublishPacketRMIService publishPacketRMIService = new PublishPacketRMIService();
    }
}
