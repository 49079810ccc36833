/*
 * Remote RMI interface exposing three lookups: default zone IDs by string key, zone descriptions
 * by ID, and filters by integer.
 */
package com.hs.atic.rmi;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Map;

public interface DevZoneMapService extends Remote{
	Map<String, Long> getAllDefaultZoneId() throws RemoteException ;
	Map<Long, String> getAllZoneDesc()  throws RemoteException ;
	Map<Integer, String> getAllFilters() throws RemoteException;
}
