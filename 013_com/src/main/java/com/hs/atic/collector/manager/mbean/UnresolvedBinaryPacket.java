/*
 * Reports receive and parse statistics for captured binary packets to a management bean. It reads
 * the live backlog from a CounterBuffer and a ConcurrentLinkedQueue handed in through setters. It
 * also keeps the latest receive snapshot pushed in by addPacketReceivedInfo. The flow-side memory,
 * the flow parse rate and the parse thread count are fixed values.
 */
package com.hs.atic.collector.manager.mbean;

import com.hs.atic.collector.biz.CounterBuffer;
import com.hs.atic.collector.biz.event.process.TimeDatagramPacket;

import java.util.concurrent.ConcurrentLinkedQueue;

public class UnresolvedBinaryPacket implements UnresolvedBinaryPacketMBean{
	
	private int packetReceivedRate;
	
	private long packetReceivedLastTime;

	private ConcurrentLinkedQueue<TimeDatagramPacket> flowQueue;

	/**
	 * Must be set before any capture getter or toString runs, because those methods call it
	 * without a null check.
	 */
	private CounterBuffer<?> captureBuffer;
	
	private int receiveCount;
	
	private long beginCountTime;


	public ConcurrentLinkedQueue<TimeDatagramPacket> getFlowQueue() {
		return flowQueue;
	}

	public void setFlowQueue(ConcurrentLinkedQueue<TimeDatagramPacket> flowQueue) {
		this.flowQueue = flowQueue;
	}

	public CounterBuffer<?> getCaptureBuffer() {
		return captureBuffer;
	}

	public void setCaptureBuffer(CounterBuffer<?> captureBuffer) {
		this.captureBuffer = captureBuffer;
	}


	/**
	 * Overwrites the whole previous snapshot; the received time drives the staleness check in
	 * getPacketReceivedRate.
	 */
	public void addPacketReceivedInfo(long receivedTime, int rate,int count,long recentStaticsTime) {
            packetReceivedLastTime = receivedTime;
            packetReceivedRate = rate;
            receiveCount = count;
            beginCountTime = recentStaticsTime;
    }
	
	public long getPacketReceivedLastTime(){
		return packetReceivedLastTime;
	}
	
	public int getReceiveCount(){
		return receiveCount;
	}
	
	public long getBeginCountTime(){
		return beginCountTime;
	}
	


    @Override
    public int getCapturePacketResolvedThreadCount() {
        return 1;
    }



	@Override
	public String getPacketReceivedRate() {
		// If no snapshot arrived in the last 10000 ms, the stored rate is treated as stale and
		// reported as zero. Before any snapshot the stored time is 0, so this branch also yields
		// 0pps.
		if (System.currentTimeMillis() - packetReceivedLastTime > 10000){
			return "0pps";
		}else {
			return packetReceivedRate + "pps";
		}
	}


	@Override
	public int getUnresolvedCapturePacketCount() {
		return captureBuffer.getUnresolvedPacketCount();
	}
	
	
	@Override
	public String getUnresolvedCapturePacketMemory() {
		// Above 5 * 1024 * 1024 = 5242880 bytes the value is shown in whole MB, otherwise in KB,
		// both truncated: 6000000 bytes shows 5M and 3000000 bytes shows 2929KB.
		if (captureBuffer.getUnresolvedPacketMemory() > ( 5 * 1024 * 1024)) {
			return captureBuffer.getUnresolvedPacketMemory() / 1024 / 1024 + "M";
		} else
			return captureBuffer.getUnresolvedPacketMemory() / 1024 + "KB";
	}


	@Override
	public int getUnresolvedFlowPacketCount() {
        int retValue = 0;
		// A queue that was never set counts as zero instead of failing.
		if (flowQueue != null){
			retValue = flowQueue.size();
		}
		return retValue;
	}


	@Override
	public String getUnresolvedFlowPacketMemory() {
		return "0KB";
	}


	@Override
	public String getFlowPacketResolvedRate() {
		return "0pps";
	}
	
	@Override
	public String getCapturePacketResolvedRate() {
		return captureBuffer.getPacketResolvedRate() + "pps";
	}

    public int getUnresolvedMemory() {
        // Same byte value as the capture-memory string, but always converted to KB and returned as
        // a number.
        return (int) (captureBuffer.getUnresolvedPacketMemory() / 1024);
    }

	@Override
	public String toString() {
		return "UnresolvedBinaryPacket [getCapturePacketResolvedRate()=" + getCapturePacketResolvedRate()
				+ ", getCapturePacketResolvedThreadCount()=" + getCapturePacketResolvedThreadCount()
				+ ", getFlowPacketResolvedRate()=" + getFlowPacketResolvedRate() + ", getPacketReceivedRate()="
				+ getPacketReceivedRate() + ", getUnresolvedCapturePacketCount()=" + getUnresolvedCapturePacketCount()
				+ ", getUnresolvedCapturePacketMemory()=" + getUnresolvedCapturePacketMemory()
				+ ", getUnresolvedFlowPacketCount()=" + getUnresolvedFlowPacketCount()
				+ ", getUnresolvedFlowPacketMemory()=" + getUnresolvedFlowPacketMemory() + ", getUnresolvedMemory()="
				+ getUnresolvedMemory() + "]";
	}
	
	
	
}
