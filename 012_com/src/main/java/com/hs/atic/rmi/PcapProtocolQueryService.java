package com.hs.atic.rmi;

import com.hs.atic.collector.entity.pcap.AttackerCount;
import com.hs.atic.collector.entity.pcap.ProtocolItem;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;

public abstract interface PcapProtocolQueryService extends Remote {
	/**
	 * Returns a page of protocol items: size items of the named file, starting at offset.
	 */
	public abstract List<ProtocolItem> queryPcapItemContens(String fileName, int offset, int size)
			throws RemoteException;

	public abstract int queryPcapItemSize(String fileName) throws RemoteException;

	/**
	 * Attacker statistics for a named pcap, optionally filtered by attack type.
	 */
	public abstract List<AttackerCount> getPcapAttackerInfo(String pcapName, Integer attackType)
			throws RemoteException;
	
}
