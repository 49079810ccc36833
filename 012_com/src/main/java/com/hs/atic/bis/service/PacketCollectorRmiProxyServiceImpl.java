/*
 * Implements the buffer interface by returning the buffer injected through the setter, or null if
 * none was set.
 */
package com.hs.atic.bis.service;

import com.hs.atic.alarm.entity.PacketAlarmEntityBuffer;

public class PacketCollectorRmiProxyServiceImpl implements IPacketCollectorRmiProxyService {
	private PacketAlarmEntityBuffer packetAlarmEntityBuffer;

	@Override
	public PacketAlarmEntityBuffer getPacketAlarmEntityBuffer() {
		return packetAlarmEntityBuffer;
	}

	public void setPacketAlarmEntityBuffer(PacketAlarmEntityBuffer packetAlarmEntityBuffer) {
		this.packetAlarmEntityBuffer = packetAlarmEntityBuffer;
	}
}
