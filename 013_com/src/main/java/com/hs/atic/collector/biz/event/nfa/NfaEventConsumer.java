/*
 * Consumes batches of timestamped datagrams and parses each fresh packet into events. Exception
 * events go into a sort buffer made for that batch, and all other events go into the shared flow
 * buffer. After the batch, the sort buffer is tagged with the key read at the batch's start and
 * appended to a shared list while holding that list's lock. Packets older than the timeout are
 * dropped with a warning. The list, flow buffer and key generator come in through setters. The
 * list must be set before any non-empty batch arrives.
 */
package com.hs.atic.collector.biz.event.nfa;

import com.hs.atic.collector.biz.Buffer;
import com.hs.atic.collector.biz.Consumer;
import com.hs.atic.collector.biz.PacketParser;
import com.hs.atic.collector.biz.SortBuffer;
import com.hs.atic.collector.biz.event.process.GeneratePacketsKey;
import com.hs.atic.collector.biz.event.process.TimeDatagramPacket;
import com.hs.atic.collector.entity.event.Event;
import com.hs.atic.collector.entity.event.OriginalExceptionEvent;

import java.util.Collection;
import java.util.List;

public class NfaEventConsumer extends Consumer<TimeDatagramPacket> {
	private Buffer<Event> flowBuff;
	private SortBuffer<OriginalExceptionEvent> sortExceptionBuffer;
	private List<SortBuffer<OriginalExceptionEvent>> exceptionBufferSortList;
	private PacketParser<Event> packetParser;
	/**
	 * 300000 ms is five minutes.
	 */
	private long timeOutPeroid = 300000l;
	private GeneratePacketsKey generatePacketsKey;
	
	public NfaEventConsumer(NfaPacketParser nfaPacketParser) {
		this.packetParser = nfaPacketParser;
	}
	
	@Override
	protected void proceedPacket(List<TimeDatagramPacket> packets) {
		if(!packets.isEmpty()) {
			long currentNum = 0l;
			// With no key generator, the batch tag stays 0.
			if(null != generatePacketsKey) {
				currentNum = generatePacketsKey.getKey();
			}
			// A fresh buffer is made for every batch, replacing any buffer given through
			// setSortExceptionBuffer.
			sortExceptionBuffer = new SortBuffer<OriginalExceptionEvent>();
			for(TimeDatagramPacket packet : packets) {
				if(!isTimeOut(packet)) {
					Collection<Event> all = packetParser.parsePacket(packet);
					if(!all.isEmpty()) {
						addEvents(all);
					}
				} else {
					logger.warn("Drop one packets for timeout.");
				}
			}
			sortExceptionBuffer.setTag(currentNum);
			addExcptionBuffer(sortExceptionBuffer);
		}
	}

	private void addEvents(Collection<Event> all) {
		for(Event event : all) {
			if(event instanceof OriginalExceptionEvent) {
				if(null != this.sortExceptionBuffer) {
					sortExceptionBuffer.addPacket((OriginalExceptionEvent)event);
				}
				logger.info("event instanceof OriginalExceptionEvent");
			} else if(null != this.flowBuff) {
				this.flowBuff.addPacket(event);
			}
		}
	}
	
	protected void addExcptionBuffer(SortBuffer<OriginalExceptionEvent> sortExceptionBuffers) {
		synchronized (this.exceptionBufferSortList) {
			this.exceptionBufferSortList.add(sortExceptionBuffers);
			logger.info("exceptionBufferSortList.size(): " + exceptionBufferSortList.size());
		}
	}
	
	public boolean isTimeOut(TimeDatagramPacket packet) {
		// Example: a packet time of 1,000,000 and a current time of 1,300,000 give 300,000, which
		// reaches the timeout, so the packet is dropped.
		return (System.currentTimeMillis() - packet.getTime()) >= timeOutPeroid;
	}

	public GeneratePacketsKey getGeneratePacketsKey() {
		return generatePacketsKey;
	}

	public void setGeneratePacketsKey(GeneratePacketsKey generatePacketsKey) {
		this.generatePacketsKey = generatePacketsKey;
	}

	public void setFlowBuff(Buffer<Event> flowBuff) {
		this.flowBuff = flowBuff;
	}
	
	public void setSortExceptionBuffer(SortBuffer<OriginalExceptionEvent> sortExceptionBuffer) {
		this.sortExceptionBuffer = sortExceptionBuffer;
	}
	
	public void setExceptionBufferSortList(List<SortBuffer<OriginalExceptionEvent>> exceptionBufferSortList) {
		this.exceptionBufferSortList = exceptionBufferSortList;
	}
}
