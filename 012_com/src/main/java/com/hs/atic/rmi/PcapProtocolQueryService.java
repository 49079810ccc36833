package com.hs.atic.rmi;

import com.hs.atic.collector.entity.pcap.AttackerCount;
import com.hs.atic.collector.entity.pcap.ProtocolItem;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;

public abstract interface PcapProtocolQueryService extends Remote {
	/**
	 * Returns a page of protocol items; the meaning of both int arguments is not visible in this
	 * interface.
	 */
	public abstract List<ProtocolItem> queryPcapItemContens(String paramString, int paramInt1, int paramInt2)
			throws RemoteException;

	public abstract int queryPcapItemSize(String paramString) throws RemoteException;

	/**
	 * Attacker statistics for a named pcap, optionally filtered by attack type.
	 */
	public abstract List<AttackerCount> getPcapAttackerInfo(String pcapName, Integer attackType)
			throws RemoteException;
	
}
