/*
 * Gives callers access to a shared packet alarm buffer.
 */
package com.hs.atic.bis.service;

import com.hs.atic.alarm.entity.PacketAlarmEntityBuffer;

public interface IPacketCollectorRmiProxyService {

    public PacketAlarmEntityBuffer getPacketAlarmEntityBuffer();
}
