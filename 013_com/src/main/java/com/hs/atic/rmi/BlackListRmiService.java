package com.hs.atic.rmi;

import com.hs.atic.collector.entity.BlackListData;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;
import java.util.Map;

/**
 * Remote blacklist query and listening control, keyed by device IP.
 */
public interface BlackListRmiService extends Remote
{
          /**
          * 描述: 获取黑名单数据
          *
          * @param conditions 查询条件
          * @return
          */
         List<BlackListData> getBlackListData(Map<String, String> conditions)throws RemoteException;

         /**
         * 描述: 获取查询的行数
         *
         * @return
         */
        Integer getQueryAllCount(Map<String, String> conditions) throws RemoteException;

        /**
         * 描述:开始监听攻击日志
         *
         * @param sourceIP
         */
        void startupService(String sourceIP) throws RemoteException;

        /**
         * 描述: 停止监听攻击日志
         *
         * @param blackListdatas
         * @throws RemoteException
         */
        void stopService(List<BlackListData> blackListdatas) throws RemoteException;
        
        /**
		 * 描述:停止监听设备上所有的黑名单
		 *
		 * @param sourceIP
		 * @throws RemoteException
		 */
		public void stopAllService(String sourceIP) throws RemoteException;
		
		/**
		 * 描述:查询某设备上所有的黑名单
		 *
		 * @param sourceIP    设备IP
		 * @param zoneId      防护对象ID
		 * @return
		 * @throws RemoteException
		 */
		public List<BlackListData> getBlackListByDeviceIp(String sourceIP,long zoneId)throws RemoteException;
}
