/*
 * Receives lists of cleaned-pcap alarm entities over RMI and appends them to a
 * PacketAlarmEntityBuffer taken from the collector proxy service at construction. Null, empty and
 * oversized lists are only logged, and buffer errors are caught and logged, so nothing propagates
 * to the remote caller.
 */
package com.hs.atic.rmi.impl;

import com.hs.atic.alarm.entity.PacketAlarmEntityBuffer;
import com.hs.atic.bis.service.IPacketCollectorRmiProxyService;
import com.hs.atic.collector.entity.alarm.CleanPcapAlarmEntity;
import com.hs.atic.rmi.ClientSocketFactory;
import com.hs.atic.rmi.PacketNotifyAlarmService;
import com.hs.atic.rmi.ServerSocketFactory;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.List;

public class PacketNotifyAlarmServiceImpl extends UnicastRemoteObject implements PacketNotifyAlarmService {

    private static final long serialVersionUID = 7311956924104990848L;

    private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_PACKETCAPTURE);

    /**
     * Transient, so it is not serialized with the remote object; only the port constructor and the
     * setter assign it.
     */
    transient PacketAlarmEntityBuffer packetAlarmEntityBuffer;

    protected PacketNotifyAlarmServiceImpl() throws RemoteException {

    }

    /**
     * After export, it fetches the buffer from the proxy service, which must already be registered
     * in ServiceContext when this constructor runs.
     */
    public PacketNotifyAlarmServiceImpl(int port, ClientSocketFactory csf, ServerSocketFactory ssf)
            throws RemoteException {
        super(port, csf, ssf);
        IPacketCollectorRmiProxyService proxyService = ServiceContext.getInstance()
                .getService("packetCollectorRmiProxyServiceImpl", IPacketCollectorRmiProxyService.class);
        packetAlarmEntityBuffer = proxyService.getPacketAlarmEntityBuffer();
    }

    public PacketAlarmEntityBuffer getPacketAlarmEntityBuffer() {
        return packetAlarmEntityBuffer;
    }

    public void setPacketAlarmEntityBuffer(PacketAlarmEntityBuffer packetAlarmEntityBuffer) {
        this.packetAlarmEntityBuffer = packetAlarmEntityBuffer;
    }

    @Override
    public void notifyPcapFileCleaned(List<CleanPcapAlarmEntity> entities) throws RemoteException {
        if (null == entities || entities.isEmpty()) {
            logger.info("notifyPcapFileCleaned entities is null");
            return;
        }
        logger.info("notifyPcapFileCleaned data size : " + entities.size());
        // A list of exactly 10000 entities is accepted, while 10001 is dropped entirely rather
        // than truncated.
        if (entities.size() > 10000) {
            logger.info("notifyPcapFileCleaned data size to long");
            return;
        }
        try {
            // Any exception from the buffer is logged and not rethrown to the remote caller.
            packetAlarmEntityBuffer.addCleanPcapList(entities);
        } catch (Exception e) {
            logger.error("notifyPcapFileCleaned error. " + e.getMessage());
        }
    }

}
