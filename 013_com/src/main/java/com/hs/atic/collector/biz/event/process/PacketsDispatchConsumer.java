/*
 * Consumer stage that forwards each received batch of timed datagram packets either to a
 * concurrent queue or to a dispatch buffer, whichever has been set.
 */
package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.biz.Buffer;
import com.hs.atic.collector.biz.Consumer;

import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

public class PacketsDispatchConsumer extends Consumer<TimeDatagramPacket> {

	private Buffer<TimeDatagramPacket> dispatchBuffer;
	private ConcurrentLinkedQueue<TimeDatagramPacket> packetQueue;
	
	public Buffer<TimeDatagramPacket> getDispatchBuffer() {
		return dispatchBuffer;
	}

	public void setDispatchBuffer(Buffer<TimeDatagramPacket> dispatchBuffer) {
		this.dispatchBuffer = dispatchBuffer;
	}
	
	@Override
	protected void proceedPacket(List<TimeDatagramPacket> packets) {
		
		// The queue wins when both targets are set, and packets are offered one by one. When
		// neither is set, the batch is silently dropped.
		if(null != packetQueue){
			for(TimeDatagramPacket each : packets) {
				packetQueue.offer(each);
			}
		}else if(null != dispatchBuffer)
		 dispatchBuffer.addPacketList(packets);

	}

	@Override
	public ConcurrentLinkedQueue<TimeDatagramPacket> getPacketQueue() {
		return packetQueue;
	}

	@Override
	public void setPacketQueue(
			ConcurrentLinkedQueue<TimeDatagramPacket> packetQueue) {
		this.packetQueue = packetQueue;
	}
}
