package com.hs.atic.rmi;

import com.hs.atic.collector.entity.pcap.PcapTask;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;

/**
 * Remote control of packet-capture tasks and their pcap files.
 */
public interface CapturePcapService extends Remote {
    /**
     *
     * 描述:添加任务
     *
     * @param taskBeanFromMid
     * @throws RemoteException
     */
    public void addPcapTask(PcapTask taskBeanFromMid)
            throws RemoteException;
    /**
    *
    * 描述:删除任务相关的pcap文件
    *
    * @param taskId
    * @throws RemoteException
    */
    public void deletePcapFilesByTaskId( String taskId)
            throws RemoteException;
    
    /**
     *
     * 描述: 抓包文件删除接口
     * @param pcapFiles
     * @throws RemoteException
     */
    public void deletePcapFiles(List<String> pcapFiles) throws RemoteException;

    /**
     *
     * 描述: 依据pcap文件名称查询pcap文件是否存在
     * @param pcapFiles
     * @return
     * @throws RemoteException
     */
    public boolean queryPcapFiles(List<String> pcapFiles) throws RemoteException;

    /**
     * 描述: 依据告警的时间节点查询pcap文件
     * @param timeStamp
     * @return
     * @throws RemoteException
     */
    public List<String> queryPcapFilesByTime(long timeStamp)throws RemoteException;
    /**
     * 取消任务
     * @param id
     * @throws RemoteException
     */
    public void cancelPcapTask(long id) throws RemoteException;

}
