/*
 * Remote interface a collector exposes for zone packet data, obtained through
 * PacketCollectorRMIProxy.getZonePacketService. It covers fingerprint analysis results for a zone
 * IP and protocol, paged and filtered lists of ZonePacketInfoObj, a name check for a pcap file and
 * the download of a file's bytes. Each method can throw RemoteException.
 */
package com.hs.atic.rmi;

import com.hs.atic.bis.model.PcapAnalysisResult;
import com.hs.atic.collector.entity.log.RmiTuple;
import com.hs.atic.collector.entity.pcap.PcapFileQueryObj;
import com.hs.atic.collector.entity.pcap.ZonePacket;
import com.hs.atic.collector.entity.zonepacket.ZonePacketInfoObj;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;

public abstract interface ZonePacketService extends Remote {

    List<PcapAnalysisResult> getZoneFingerPrint(String zoneIp, String protocol) throws RemoteException;

    /**
     * 获取所有情报列表信息.
     *
     * @param pageNo   页码
     * @param pageSize 每页记录数
     * @return 要返回的页面列表
     * @throws RemoteException 抛出异常
     */
    RmiTuple<List<ZonePacketInfoObj>, Long> findAllZonePacketList(int pageNo, int pageSize, String protocol) throws RemoteException;

    RmiTuple<List<ZonePacketInfoObj>, Long> findAttackZonePacketList(ZonePacket zonePacket) throws RemoteException;

    List<ZonePacketInfoObj> findZonePacketList(PcapFileQueryObj queryObj) throws RemoteException;

    /***
     * 获取 ZonePacket列表总数
     *
     * @param queryObj
     * @return
     * @throws RemoteException
     */
    public int findZonePacketSize(PcapFileQueryObj queryObj) throws RemoteException;


    Boolean findPcapFileByName(String pcapName) throws RemoteException;

    /**
     * The whole file comes back as one array, so its full size is held in memory on both ends of
     * the call.
     */
    byte[] downloadPcapFile(String filePath) throws RemoteException;

}
