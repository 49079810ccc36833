/*
 * Remote RMI interface that returns a list of DnsTopNInfo records chosen by a string-to-string
 * query map supplied by the caller.
 */
package com.hs.atic.rmi;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;
import java.util.Map;

public interface DnsTopNRmiService extends Remote{
	/**
	 * 获取page页中的totalNum个DNS_TOPN条信息
	 * @param topNQueryMap
	 * @return
	 * @throws RemoteException
	 */
	List<DnsTopNInfo>  getDnsTopN(Map<String, String> topNQueryMap) throws RemoteException;
}
