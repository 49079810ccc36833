package com.hs.atic.rmi;

import com.hs.atic.bis.model.PcapAnalysisResult;
import com.hs.atic.collector.entity.log.RmiTuple;
import com.hs.atic.collector.entity.pcap.PcapFileQueryObj;
import com.hs.atic.collector.entity.pcap.ZonePacket;
import com.hs.atic.collector.entity.zonepacket.ZonePacketInfoObj;

import java.io.IOException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;

/**
 * <p>
 * <b>Title:</b> <i>区域报文接口类</i>
 * </p>
 * <p>
 * <b>Description:</b><br/>
 * 区域报文下载、查看、删除、指纹确认 <br/>
 * </p>
 */
public interface ZonePacketService extends Remote
{

    /**
     * 提取个零散的TCP包里的载荷内容，用于指纹匹配，满足一个真实的攻击载荷
     * 
     * @param pcapFilePath 攻击包，零散TCP包所在的地址
     * @param tempPath 存储零散TCP包合并形成的真实攻击载荷
     * @return
     * @throws RemoteException
     */
    public List<PcapAnalysisResult> getZoneFingerPrint(String pcapFilePath, String tempPath) throws RemoteException;

    /**
     * 提取给定区域所有区域报文
     * 
     * @param pageNum 页码
     * @param pageSize 每页大小
     * @param orderTerm 排序字段
     * @return
     * @throws RemoteException
     */
    public RmiTuple<List<ZonePacketInfoObj>, Long> findAllZonePacketList(int pageNum, int pageSize, String orderTerm) throws RemoteException;

    /**
     * 根据告警信息，目的ip, 目的端口，告警开始时间，告警结束时间，告警协议 过滤相应的区域报文
     * 
     * @param condition ZonePacket
     * @return List<ZonePacketInfoObj>
     */
    public RmiTuple<List<ZonePacketInfoObj>, Long> findAttackZonePacketList(ZonePacket condition) throws RemoteException;
    
    /**
     * 提取采集器按页显示除去SV/WS类型的包列表
     * @param condition
     * @return
     * @throws RemoteException
     */
    public List<ZonePacketInfoObj> findZonePacketList(PcapFileQueryObj condition) throws RemoteException;
    
    /**
     * 提取采集器按页显示除去SV/WS类型的包总条数
     * @param condition
     * @return
     * @throws RemoteException
     */
    public int findZonePacketSize(PcapFileQueryObj condition) throws RemoteException;
    /**
     * 采集器收到查看攻击报文请求检测文件存在否
     * 
     * @param pcapFilePath
     * @return Boolean true/false是否存在此文件
     * @throws RemoteException
     */
    public Boolean findPcapFileByName(String pcapFilePath) throws RemoteException;

    /**
     * 下载区域报文，根据传入的文件名称，查询对应的区域报文，对区域报文文件进行打包下载。
     * 
     * @param fileName 区域报文名称
     * @return 区域报文文件内容
     */
    public byte[] downloadPcapFile(String fileName) throws IOException;

}
