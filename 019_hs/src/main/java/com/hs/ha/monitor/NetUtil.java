/*
 * Static helpers that look up a local network interface by address and validate address and port
 * strings.
 */
package com.hs.ha.monitor;

import com.hs.ha.LogManager;

import java.net.Inet4Address;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;

import org.apache.log4j.Logger;

public class NetUtil {
	private static Logger logger = LogManager.getInstance().getHaLog();
	
	/**
	 * Returns null when the address cannot be resolved, is not bound to any local interface, or
	 * the lookup fails. Errors are only logged.
	 */
	public static NetworkInterface getNetworkInterface(String ip){
		NetworkInterface nif = null;
		try {
			nif = NetworkInterface.getByInetAddress(Inet4Address.getByName(ip));
		} catch (UnknownHostException e) {
			logger.error("getNetworkInterface  UnknownHostException error");
		} catch (SocketException e) {
			logger.error("getNetworkInterface SocketException error");
		}
		return nif;
	}
	
	/**
	 * Validation goes through getByName, so a resolvable host name also passes. A null or empty
	 * input sets false, and later steps never set it back to true.
	 */
	public static boolean checkIpv4(String ip) {
		boolean result = true;
		
		if (ip == null || ip.equals("")){
			result = false;
		}
		try {
			Inet4Address.getByName(ip);
		} catch (UnknownHostException e) {
			result = false;
		}
		return result;
	}


	/**
	 * Accepts 1 through 65535 inclusive: "0" and "65536" give false, and non-numeric input is
	 * logged and gives false.
	 */
	public static boolean checkPort(String port){
		boolean result = false;
		try {
			int iPort = Integer.parseInt(port);
			if (iPort>0 && iPort<=65535){
				result = true;
			}
		} catch (NumberFormatException e) {
			logger.error("error:"+e.getMessage());
		}
		return result;
	}
}
