/*
 * Sends syslog records as UDP datagrams to one remote host, on port 514 unless another port is
 * given. The socket is created on the first send and reused after that. A failed send sets the
 * reachability flag to false, and only setReachable sets it back. Equality and hashing use the IP
 * alone, so two instances that differ only in port compare equal.
 */
package com.hs.atic.collector.entity.event;

import com.hs.atic.collector.util.LogManager;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;
import org.apache.log4j.Logger;

public class ThirdPartLogServer {
	private static final Logger LOGGER = LogManager.getInstance()
			.getSysLogLogger();
	private String ip;
	private int port = 514;
	private boolean isReachable = true;

	private DatagramSocket socket;

	public ThirdPartLogServer(String ip) {
		this.ip = ip;
	}

	public ThirdPartLogServer(String ip, int port) {
		this.ip = ip;
		this.port = port;
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (o instanceof ThirdPartLogServer) {
			ThirdPartLogServer server = (ThirdPartLogServer) o;
			return server.getIp().equals(ip);
		}
		return false;
	}

	public String getIp() {
		return ip;
	}

	@Override
	public int hashCode() {
		return ip.hashCode();
	}

	public void sendSyslog(SysLog log) {
		try {
			// The socket field starts null, so it must be created here before send can use it.
			initSocket();
			socket.send(getPacket(log));
			LOGGER.info("send sys log succeed.log:" );
		} catch (IOException e) {
			// The exception is logged and not rethrown, so callers learn of the failure only
			// through isIsReachable.
			isReachable = false;
			LOGGER.error("send sys log error!" + e.getMessage());
		}
	}
	
	public boolean isIsReachable() {
		return isReachable;
	}

	public void setReachable(boolean isReachables) {
		this.isReachable = isReachables;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	@Override
	public String toString() {
		return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE)
				.appendSuper(super.toString()).append("ip", ip)
				.append("socket", socket).toString();
	}

	private DatagramPacket getPacket(SysLog log) throws IOException {
		byte[] content = log.getSyslogBytes();
		// InetAddress.getByName resolves the host on every send; an unresolvable name throws
		// UnknownHostException, an IOException, which sendSyslog also catches.
		DatagramPacket packet = new DatagramPacket(content, content.length,
				InetAddress.getByName(ip), port);
		return packet;
	}

	private void initSocket() throws IOException {
		if (socket == null) {
			socket = new DatagramSocket();
		}
	}

	public int getPort() {
		return port;
	}

	public void setPort(int port) {
		this.port = port;
	}
}
