/*
 * Holds the syslog receiving settings as plain bean properties: whether TCP and UDP reception are
 * on and which port each uses.
 */
package com.hs.atic.syslog.entity;

import java.io.Serializable;

/**
 * A new instance has TCP reception enabled, UDP reception disabled and both ports at 0 until the
 * setters assign them.
 */
public class SyslogReceiveConfEntity implements Serializable {

	private static final long serialVersionUID = -8842997857606464933L;
	//tcp接收开启状态
	private boolean enableTcpReceive = true;
	//tcp接收端口
	private int tcpReceivePort;
	//udp接收开启状态
	private boolean enableUdpReceive = false;
	//udp接收端口
	private int udpReceivePort;


	public boolean isEnableTcpReceive() {
		return enableTcpReceive;
	}
	public void setEnableTcpReceive(boolean enableTcpReceive) {
		this.enableTcpReceive = enableTcpReceive;
	}
	public int getTcpReceivePort() {
		return tcpReceivePort;
	}
	public void setTcpReceivePort(int tcpReceivePort) {
		this.tcpReceivePort = tcpReceivePort;
	}
	public boolean isEnableUdpReceive() {
		return enableUdpReceive;
	}
	public void setEnableUdpReceive(boolean enableUdpReceive) {
		this.enableUdpReceive = enableUdpReceive;
	}
	public int getUdpReceivePort() {
		return udpReceivePort;
	}
	public void setUdpReceivePort(int udpReceivePort) {
		this.udpReceivePort = udpReceivePort;
	}

}
