/*
 * RMI callback through which a caller delivers alarm entities for pcap files that have already
 * been cleaned.
 */
package com.hs.atic.rmi;

import com.hs.atic.collector.entity.alarm.CleanPcapAlarmEntity;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;

public interface PacketNotifyAlarmService  extends Remote{
    /**
     * 告警信息：数据清除
     * @param cleanPcapAlarmEntity 已清除的pcap文件告警对象列表
     * @throws RemoteException
     */
void notifyPcapFileCleaned(List<CleanPcapAlarmEntity> cleanPcapAlarmEntity) throws RemoteException;

}
