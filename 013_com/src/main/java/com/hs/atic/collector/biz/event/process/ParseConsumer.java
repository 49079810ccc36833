/*
 * Takes batches of timestamped datagram packets, skips any older than the timeout, parses the rest
 * with the injected parser and routes each event by its runtime type into one of several injected
 * buffers. Exception and zone-blacklist events go into two sort buffers created fresh for every
 * non-empty batch, tagged with keys from the two key generators and then appended under lock to
 * the shared lists. Plain flow events are capped per batch: default-zone ones by wildIpLimit, all
 * others by zoneIpLimit, using counters that clearFlag zeroes at the end of each batch. The key
 * generators and sort-buffer lists must be set before the first non-empty batch, and each typed
 * buffer before an event of its type arrives.
 */
package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.biz.Buffer;
import com.hs.atic.collector.biz.Consumer;
import com.hs.atic.collector.biz.PacketParser;
import com.hs.atic.collector.biz.SortBuffer;
import com.hs.atic.collector.entity.event.BizEvent;
import com.hs.atic.collector.entity.event.ContentTopnEvent;
import com.hs.atic.collector.entity.event.DnsDefendEvent;
import com.hs.atic.collector.entity.event.DnsStatisEvent;
import com.hs.atic.collector.entity.event.Event;
import com.hs.atic.collector.entity.event.IPReputationEvent;
import com.hs.atic.collector.entity.event.OriginalExceptionEvent;
import com.hs.atic.collector.entity.event.SecondFlowEvent;
import com.hs.atic.collector.entity.event.SrcTopnEvent;
import com.hs.atic.collector.entity.event.ZoneBlackListEvent;
import com.hs.atic.collector.util.EventUtil;
import com.hs.atic.collector.util.LogManager;

import java.util.Collection;
import java.util.List;

/**
 * packet 解析log
 */
public class ParseConsumer extends Consumer<TimeDatagramPacket>{
	//流量buff
	private Buffer<Event> flowBuff;
	/**
	 * Reassigned to a new instance at the start of every non-empty batch and handed to
	 * exceptionBufferSortList at its end, so each batch publishes its own buffer.
	 */
	private SortBuffer<OriginalExceptionEvent> sortExceptionBuffer;
	private SortBuffer<ZoneBlackListEvent> sortBlackIpBuffer;
	/**
	 * Supplied from outside through the setters; appends synchronize on the list object itself.
	 */
	private List<SortBuffer<OriginalExceptionEvent>> exceptionBufferSortList;
	private List<SortBuffer<ZoneBlackListEvent>> blackIpBufferSortList;
	// biz
	private Buffer<BizEvent> bizEventBuffer;
	// dns Event
	private Buffer<Event> dnsEventBuffer;
	
	// dns defend Event
	private Buffer<DnsDefendEvent> dnsDefendEventBuffer;

	// second flow event buffer
	private Buffer<SecondFlowEvent> secondFlowBuffer;

	// IP Reputation event buffer
	private Buffer<IPReputationEvent> ipReputationFlowBuffer;

	private PacketParser<Event> packetParser;
	
	//一批处理中wild ip 达到此数量后不会再收了
	private int wildIpLimit = 1000;
	
	//一批处理中zone ip 达到此数量后不会再收了
	private int zoneIpLimit = 4000;

	//wild ip 大小
	private int wildIpSize = 0;
	
	//zone ip 大小
	private int zoneIpSize = 0;

	//丢包数
	private int dropWildIpSize = 0;
	
	private int dropZoneIpSize = 0;

	//超时时间
	private long timeOutPeroid = 300000;
	private GeneratePacketsKey generatePacketsKey;
	private GeneratePacketsKey generateBlacksKey;

	
	/**
	 * The three properties are parsed in order inside one try, so the first failure keeps defaults
	 * for it and the rest: if MostWildIpSize is not a number, zoneIpLimit is already set from
	 * config but wildIpLimit and timeOutPeroid keep 1000 and 300000.
	 */
	public ParseConsumer(PacketParser<Event> packetParser) {
		logger = LogManager.getInstance().getReceiveLog();
		this.packetParser = packetParser;
		try {
			zoneIpLimit = Integer.parseInt(EventUtil.getEventConfigProperty("MostZoneIpSize"));
			wildIpLimit = Integer.parseInt(EventUtil.getEventConfigProperty("MostWildIpSize"));
			timeOutPeroid = Long.parseLong(EventUtil.getEventConfigProperty("TimeOutLength"));
		} catch (Exception e) {
			logger.warn("read config value fail!"+e.getMessage());
		}
	}
	
	/**
	 * Type checks run in order and the first match wins, so an event that is an instance of two
	 * checked types goes to the earlier buffer. Null events match nothing and are skipped. Only
	 * events of none of the listed types reach the flow branch, where the flags decide between
	 * adding and counting a drop; device events are logged at warn either way.
	 */
	private void addEvents(Collection<Event> all, boolean wildInBound, boolean zoneInBound) {
		for(Event event:all)
			 if (event instanceof OriginalExceptionEvent) {
				sortExceptionBuffer.addPacket((OriginalExceptionEvent)event);
				 logger.info("event instanceof OriginalExceptionEvent");
			} else if(event instanceof ZoneBlackListEvent) {
				sortBlackIpBuffer.addPacket((ZoneBlackListEvent)event);
			} else if (event instanceof BizEvent) {
				bizEventBuffer.addPacket((BizEvent)event);
			} else if (event instanceof DnsStatisEvent) {
				// DNS statistic, source top-N and content top-N events all share dnsEventBuffer.
				dnsEventBuffer.addPacket((DnsStatisEvent)event);
			} else if (event instanceof SrcTopnEvent) {
				dnsEventBuffer.addPacket((SrcTopnEvent)event);
			} else if (event instanceof ContentTopnEvent) {
				dnsEventBuffer.addPacket((ContentTopnEvent)event);
			} else if (event instanceof DnsDefendEvent) {
				dnsDefendEventBuffer.addPacket((DnsDefendEvent)event);
			} else if (event instanceof SecondFlowEvent) {
				secondFlowBuffer.addPacket((SecondFlowEvent)event);
			} else if (event instanceof IPReputationEvent){
				ipReputationFlowBuffer.addPacket((IPReputationEvent)event);
			} else if (event != null){
				// Default-zone events use the wild counters and flag; events in any other zone use
				// the zone ones.
				if(event.isDefaultZone()){
					if(wildInBound){
						wildIpSize ++ ;
						flowBuff.addPacket(event);	
						if(event.isDeviceEvent()) {
							logger.warn("addEvent isDeviceEvent maxType = " + event.isIsMaxEvent()
									+ " dropType = " + event.isIsDropFlow() + event.toString());
						}
					}else{
						dropWildIpSize ++;
						logger.error("drop a flow packet for wildInBound, "
								+ "dropWildIpSize=" + dropWildIpSize);
						if(event.isDeviceEvent()) {
							logger.warn("addEvent isDeviceEvent maxType = " + event.isIsMaxEvent()
									+ " dropType = " + event.isIsDropFlow()+event.toString());
						}
					}
				}else{
					if(zoneInBound){
						zoneIpSize ++;
						flowBuff.addPacket(event);	
						if(event.isDeviceEvent()) {
							logger.warn("addEvent isDeviceEvent maxType = " + event.isIsMaxEvent()
									+ " dropType = " + event.isIsDropFlow()+event.toString());
						}
					}else{
						dropZoneIpSize ++ ;
						logger.error("drop a flow packet for zoneInBound, "
								+ "dropZoneIpSize=" + dropZoneIpSize);
						if(event.isDeviceEvent()) {
							logger.warn("addEvent isDeviceEvent maxType = " + event.isIsMaxEvent()
									+ " dropType = " + event.isIsDropFlow()+event.toString());
						}
					}
				}
			}
	}

	/**
	 * Logs the batch's drop totals and zone count, then zeroes all four counters so the limits for
	 * the next batch start from zero; proceedPacket calls it last.
	 */
	private void clearFlag() {
		if (dropWildIpSize+dropZoneIpSize>0)
		{
			logger.warn("Drop wild ip size is "+dropWildIpSize);
			logger.warn("Drop zone ip size is "+dropZoneIpSize);
		}
		if (zoneIpSize > 0) {
			logger.info("zone ip size is: " + zoneIpSize);
		}
		wildIpSize = 0;
		zoneIpSize = 0;
		dropWildIpSize = 0;
		dropZoneIpSize = 0;
	}
	
	public Buffer<BizEvent> getBizEventBuffer() {
		return bizEventBuffer;
	}

	public Buffer<Event> getDnsEventBuffer() {
		return dnsEventBuffer;
	}

	public Buffer<Event> getFlowBuff() {
		return flowBuff;
	}	

	@Override
	protected void proceedPacket(List<TimeDatagramPacket> packets) {
		// An empty batch returns before keys are taken and before any sort buffer is created, so
		// nothing is published for it.
		if(packets.isEmpty()){
			return;
		}
		// Both keys are drawn once per batch, before parsing, and become the tags of this batch's
		// two sort buffers.
		long currentNum = generatePacketsKey.getKey();
		long currentBlackNum = generateBlacksKey.getKey();
		sortExceptionBuffer = new SortBuffer<OriginalExceptionEvent>();

		sortBlackIpBuffer = new SortBuffer<ZoneBlackListEvent>();
		//将静态告警和流量放入缓存
		for (TimeDatagramPacket packet : packets) {
			// A timed-out packet is logged with its source address and never parsed.
			if (!isTimeOut(packet)) {
				Collection<Event> all = packetParser.parsePacket(packet);
				if (!all.isEmpty())
				{
					// Flags are computed before each packet: with wildIpLimit 1000 and wildIpSize
					// 999, a packet holding 50 default-zone flow events is accepted whole and
					// wildIpSize becomes 1049, after which later packets in the batch have their
					// default-zone flow events dropped.
					addEvents(all, wildIpSize<wildIpLimit, zoneIpSize<zoneIpLimit);
				}
			} else {
				logger.error("Drop a packet for timeout from device " + packet.getAddress());
			}
		}
		// Tags are set only after every packet is parsed; the blacklist buffer is then published
		// before the exception buffer.
		sortExceptionBuffer.setTag(currentNum);
		sortBlackIpBuffer.setTag(currentBlackNum);
		addBlackIpBuffer(sortBlackIpBuffer);
		addExcptionBuffer(sortExceptionBuffer);
		clearFlag();
	}
	
	protected void addBlackIpBuffer(SortBuffer<ZoneBlackListEvent> sortBuffer) {
		synchronized(blackIpBufferSortList) {
			blackIpBufferSortList.add(sortBuffer);
			logger.info("blackIpBufferSortList.size(): " + blackIpBufferSortList.size());
		}
	}
	
	protected void addExcptionBuffer(SortBuffer<OriginalExceptionEvent> sort) {
		synchronized(exceptionBufferSortList) {
			exceptionBufferSortList.add(sort);
			logger.info("exceptionBufferSortList.size(): " + exceptionBufferSortList.size());
		}
	}

	/**
	 * Packet time and current time are both in milliseconds; with the default, a packet exactly
	 * 300000 ms old already counts as timed out because the test is >=.
	 */
	public boolean isTimeOut(TimeDatagramPacket packet){
		return (System.currentTimeMillis() - packet.getTime())>=timeOutPeroid;
	}

	public void setBizEventBuffer(Buffer<BizEvent> bizEventBuffer) {
		this.bizEventBuffer = bizEventBuffer;
	}

	public void setDnsEventBuffer(Buffer<Event> dnsEventBuffer) {
		this.dnsEventBuffer = dnsEventBuffer;
	}

	public void setFlowBuff(Buffer<Event> flowBuff) {
		this.flowBuff = flowBuff;
	}

	/**
	 * @return the dnsDefendEventBuffer
	 */
	public Buffer<DnsDefendEvent> getDnsDefendEventBuffer() {
		return dnsDefendEventBuffer;
	}

	/**
	 * @param dnsDefendEventBuffer the dnsDefendEventBuffer to set
	 */
	public void setDnsDefendEventBuffer(Buffer<DnsDefendEvent> dnsDefendEventBuffer) {
		this.dnsDefendEventBuffer = dnsDefendEventBuffer;
	}

	public void setExceptionBufferSortList(List<SortBuffer<OriginalExceptionEvent>> exceptionBufferSortList) {
		this.exceptionBufferSortList = exceptionBufferSortList;
	}
	
	public void setBlackIpBufferSortList(List<SortBuffer<ZoneBlackListEvent>> blackIpBufferSortList) {
		this.blackIpBufferSortList = blackIpBufferSortList;
	}

	public GeneratePacketsKey getGeneratePacketsKey() {
		return generatePacketsKey;
	}

	public void setGeneratePacketsKey(GeneratePacketsKey generatePacketsKey) {
		this.generatePacketsKey = generatePacketsKey;
	}

	public GeneratePacketsKey getGenerateBlacksKey() {
		return generateBlacksKey;
	}

	public void setGenerateBlacksKey(GeneratePacketsKey generateBlackKey) {
		this.generateBlacksKey = generateBlackKey;
	}

	public void setSecondFlowBuffer(Buffer<SecondFlowEvent> secondFlowBuffer) {
		this.secondFlowBuffer = secondFlowBuffer;
	}
	
	public Buffer<SecondFlowEvent> getSecondFlowBuffer() {
		return secondFlowBuffer;
	}

	public Buffer<IPReputationEvent> getIpReputationFlowBuffer() {
		return ipReputationFlowBuffer;
	}

	public void setIpReputationFlowBuffer(Buffer<IPReputationEvent> ipReputationFlowBuffer) {
		this.ipReputationFlowBuffer = ipReputationFlowBuffer;
	}
}
