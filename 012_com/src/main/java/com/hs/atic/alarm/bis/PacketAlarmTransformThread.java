/*
 * Runs an endless background loop that drains the pending clean-pcap alarm batch from a
 * PacketAlarmEntityBuffer and passes it to a PacketAlarmHandler, pausing 100 ms between passes.
 * Both collaborators come in through setters and must be set before start().
 */
package com.hs.atic.alarm.bis;

import com.hs.atic.alarm.entity.PacketAlarmEntityBuffer;
import com.hs.atic.bis.service.PacketAlarmHandler;
import com.hs.atic.collector.entity.alarm.CleanPcapAlarmEntity;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.util.List;

public class PacketAlarmTransformThread extends Thread {
	
	/**
	 * Milliseconds between passes, also used as the back-off after a failed pass.
	 */
	private static final long SLEEP_TIME = 100L;
    
    private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_PACKETCAPTURE);
    
    private PacketAlarmEntityBuffer packetAlarmEntityBuffer = null;
    
    private PacketAlarmHandler packetAlarmHandler = null;

	@Override
	public void run() {
        while (true) {
            List<CleanPcapAlarmEntity> cleanPacpEntity;
            try {
                // The handler is called on every pass, even when the drained batch is empty.
                cleanPacpEntity = packetAlarmEntityBuffer.getCleanPacpAlarmList();
                packetAlarmHandler.cleanPcapFileAlarm(cleanPacpEntity);
                try {
                    Thread.sleep(SLEEP_TIME);
                } catch (InterruptedException e) {
                    // An interrupt is only logged, so the loop carries on with the next pass.
                    logger.error("Thread.sleep error." + e.getMessage());
                }
            } catch (Exception e) {
                // Any failure, including a NullPointerException when a collaborator is unset, is
                // logged and followed by the same pause; the batch drained on that pass is not put
                // back into the buffer.
                logger.error("transform alarm data error." + e.getMessage());
                try {
                    Thread.sleep(SLEEP_TIME);
                } catch (InterruptedException ie) {
                    logger.error("Thread.sleep error." + ie.getMessage());
                }
            }
        }
	}

	public PacketAlarmEntityBuffer getPacketAlarmEntityBuffer() {
		return packetAlarmEntityBuffer;
	}

	public void setPacketAlarmEntityBuffer(
			PacketAlarmEntityBuffer packetAlarmEntityBuffer) {
		this.packetAlarmEntityBuffer = packetAlarmEntityBuffer;
	}

	public PacketAlarmHandler getPacketAlarmHandler() {
		return packetAlarmHandler;
	}

	public void setPacketAlarmHandler(PacketAlarmHandler packetAlarmHandler) {
		this.packetAlarmHandler = packetAlarmHandler;
	}

	
	
}
