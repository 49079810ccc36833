/*
 * Builds and starts the collector's whole event pipeline once, when the class is first loaded. The
 * static `instance` initializer runs the private constructor, which runs `createEventConsumer`.
 * That method creates typed `Buffer`s, one consumer thread per buffer with a handler tree wired
 * through `addFollowHandle`, a sort thread, and a pool of parser threads. The parser threads poll
 * two packet queues and fill the buffers. Callers reach the two queues through
 * `PacketsDispatchConsumer` objects. Periods and counts come from `EventUtil` config keys, with
 * fixed defaults when a key can't be read, and several handler caches and buffers are handed to
 * `MBeanResourceFactory` entries.
 */
package com.hs.atic.collector.biz;

import com.hs.atic.collector.biz.event.nfa.NfaEventConsumer;
import com.hs.atic.collector.biz.event.nfa.NfaPacketParser;
import com.hs.atic.collector.biz.event.process.Alarm70secFlowHandler;
import com.hs.atic.collector.biz.event.process.AllCpu5minSumHandler;
import com.hs.atic.collector.biz.event.process.AllCpuCycleSumHandler;
import com.hs.atic.collector.biz.event.process.AllCpuMinSumHandler;
import com.hs.atic.collector.biz.event.process.AttackTypeEventHandler;
import com.hs.atic.collector.biz.event.process.BaselineFlowSumHandler;
import com.hs.atic.collector.biz.event.process.BaselineRepositoryHandlerThread;
import com.hs.atic.collector.biz.event.process.BizAttackLifeHandler;
import com.hs.atic.collector.biz.event.process.BizEventConsumer;
import com.hs.atic.collector.biz.event.process.DashboardEventHandler;
import com.hs.atic.collector.biz.event.process.DeviceFlowEventHandler;
import com.hs.atic.collector.biz.event.process.DnsDefendConsumer;
import com.hs.atic.collector.biz.event.process.DnsDefendEventHandler;
import com.hs.atic.collector.biz.event.process.DnsDefendEventHourHandler;
import com.hs.atic.collector.biz.event.process.DnsEventConsumer;
import com.hs.atic.collector.biz.event.process.DnsEventHandler;
import com.hs.atic.collector.biz.event.process.DynamicBaselineHandler;
import com.hs.atic.collector.biz.event.process.EventPacketParser;
import com.hs.atic.collector.biz.event.process.ExceptionAndBlackIpSortConsumer;
import com.hs.atic.collector.biz.event.process.ExceptionEventConsumer;
import com.hs.atic.collector.biz.event.process.ExceptionEventHandler;
import com.hs.atic.collector.biz.event.process.ExceptionEventRepositoryThread;
import com.hs.atic.collector.biz.event.process.ExceptionEventSumRepositoryThread;
import com.hs.atic.collector.biz.event.process.ExceptionLifeHandler;
import com.hs.atic.collector.biz.event.process.FlowEventConsumer;
import com.hs.atic.collector.biz.event.process.FlowEventHandler;
import com.hs.atic.collector.biz.event.process.GeneratePacketsKey;
import com.hs.atic.collector.biz.event.process.HourAverAllFlowHandler;
import com.hs.atic.collector.biz.event.process.HourAverageBizIpFlowHandler;
import com.hs.atic.collector.biz.event.process.HourAverageBizZoneFlowHandler;
import com.hs.atic.collector.biz.event.process.HourDnsEventHandler;
import com.hs.atic.collector.biz.event.process.HourDnsTypeEventIpHandler;
import com.hs.atic.collector.biz.event.process.HourDnsTypeEventZoneHandler;
import com.hs.atic.collector.biz.event.process.HourMaxAllFlowHandler;
import com.hs.atic.collector.biz.event.process.HourMaxBizIpFlowHandler;
import com.hs.atic.collector.biz.event.process.HourMaxBizZoneFlowHandler;
import com.hs.atic.collector.biz.event.process.IPReputationConsumer;
import com.hs.atic.collector.biz.event.process.IPReputationHandler;
import com.hs.atic.collector.biz.event.process.IpAttackLifeHandler;
import com.hs.atic.collector.biz.event.process.IpAttackTypeHandler;
import com.hs.atic.collector.biz.event.process.IpAttackTypeOriginalHandler;
import com.hs.atic.collector.biz.event.process.IpAverageEventHandler;
import com.hs.atic.collector.biz.event.process.IpLocation5minSumHandler;
import com.hs.atic.collector.biz.event.process.IpStateHandler;
import com.hs.atic.collector.biz.event.process.NotifyZoneHandler;
import com.hs.atic.collector.biz.event.process.PacketsDispatchConsumer;
import com.hs.atic.collector.biz.event.process.ParseConsumer;
import com.hs.atic.collector.biz.event.process.SecondFLowHandler;
import com.hs.atic.collector.biz.event.process.SecondFlowConsumer;
import com.hs.atic.collector.biz.event.process.SlotSumHandler;
import com.hs.atic.collector.biz.event.process.ServiceLearningEvnetHanlder;
import com.hs.atic.collector.biz.event.process.ServiceLearningRepositoryThread;
import com.hs.atic.collector.biz.event.process.SumAllFlowHandler;
import com.hs.atic.collector.biz.event.process.SumIpFlowHandler;
import com.hs.atic.collector.biz.event.process.SumMinFlowHandler;
import com.hs.atic.collector.biz.event.process.SumZoneFlowHandler;
import com.hs.atic.collector.biz.event.process.SysLogHandler;
import com.hs.atic.collector.biz.event.process.TimeDatagramPacket;
import com.hs.atic.collector.biz.event.process.ZoneAttackLifeHandler;
import com.hs.atic.collector.biz.event.process.ZoneAttackTypeHandler;
import com.hs.atic.collector.biz.event.process.ZoneAttackTypeOriginalHandler;
import com.hs.atic.collector.biz.event.process.ZoneBlackListEventHandler;
import com.hs.atic.collector.biz.event.process.ZoneBlacklistHistoryRepositoryThread;
import com.hs.atic.collector.biz.event.process.ZoneFlowEventHandler;
import com.hs.atic.collector.biz.pcap.PcapBuilder;
import com.hs.atic.collector.biz.pcap.PcapConsumer;
import com.hs.atic.collector.biz.pcap.PcapPacketParser;
import com.hs.atic.collector.entity.event.BizEvent;
import com.hs.atic.collector.entity.event.DnsDefendEvent;
import com.hs.atic.collector.entity.event.Event;
import com.hs.atic.collector.entity.event.IPReputationEvent;
import com.hs.atic.collector.entity.event.OriginalExceptionEvent;
import com.hs.atic.collector.entity.event.SecondFlowEvent;
import com.hs.atic.collector.entity.event.ZoneBlackListEvent;
import com.hs.atic.collector.manager.agent.resource.MBeanResourceFactory;
import com.hs.atic.collector.manager.control.MemoryControl;
import com.hs.atic.collector.util.CrashThreadHandler;
import com.hs.atic.collector.util.EventUtil;
import com.hs.atic.collector.util.LogManager;

import java.lang.management.ManagementFactory;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.apache.log4j.Logger;

/**
 * Final, with a private constructor, so `getInstance` is the only way in and the pipeline is built
 * by exactly one object.
 */
public final class DefaultConsumerFactory {

	private static final Logger LOGGER = LogManager.getInstance()
			.getSystemLog();

	/**
	 * Default for `FlowThreadPeriod`, in milliseconds: 5 * 60 * 1000 = 300000.
	 */
	private static final int DEFAULT_FLOW_PERIOD = 5 * 60 * 1000;

	/**
	 * 60000 ms; `getCycleFlowPeroid` always returns this, and the flow branch compares the device
	 * report cycle against it.
	 */
	private static final int DEFAULT_CYCLE_FLOW_PERIOD = 60 * 1000;

	/**
	 * Default for the `threadCyclePacketNum` key, passed to each `ParseConsumer` when it is
	 * positive.
	 */
	private static final int DEFAULT_THREAD_CYCLE_PACKET_NUM = 100;

	/**
	 * Default for `DnsThreadPeriod`, also 300000 ms.
	 */
	private static final int DEFAULT_DNS_PERIOD = 5 * 60 * 1000;

	/**
	 * Declared before the two consumer fields below, so the constructor assigns them while this
	 * initializer runs.
	 */
	private static DefaultConsumerFactory instance = new DefaultConsumerFactory();

	/**
	 * Must stay without an initializer: static initializers run in text order after `instance`, so
	 * an explicit `= null` here or below would wipe out the values the constructor just set.
	 */
	private static PacketsDispatchConsumer eventConsumer;

	private static PacketsDispatchConsumer nfaEventConsumer;

	/**
	 * Runs the full build and all thread starts exactly once, during class initialization.
	 */
	private DefaultConsumerFactory() {
		createEventConsumer();
	}

	public static DefaultConsumerFactory getInstance() {
		return instance;
	}

	/**
	 * Returns the dispatcher that owns the general packet queue read by the `ParseConsumer`
	 * threads.
	 */
	public PacketsDispatchConsumer getEventConsumer() {
		return eventConsumer;
	}

	/**
	 * Returns the dispatcher that owns the queue read by the `NfaEventConsumer` threads.
	 */
	public PacketsDispatchConsumer getNfaEventConsumer() {
		return nfaEventConsumer;
	}

	/**
	 * Order matters here. Buffers are created first, then the buffer consumers are bound and
	 * started, then the sort thread and the parser threads that fill the buffers. The dispatchers
	 * are assigned last. All eight type strings used below match a branch of `getConsumer`, so
	 * none of the consumers is null.
	 */
	private static void createEventConsumer() {

		// Each buffer links the producers created below to the one consumer thread bound to it
		// further down.
		Buffer<OriginalExceptionEvent> exceptionBuffer = new Buffer<OriginalExceptionEvent>();
		Buffer<Event> flowBuffer = new Buffer<Event>();
		Buffer<ZoneBlackListEvent> blackBuffer = new Buffer<ZoneBlackListEvent>();
		Buffer<BizEvent> bizBuffer = new Buffer<BizEvent>();
		Buffer<Event> dnsBuffer = new Buffer<Event>();
		Buffer<DnsDefendEvent> dnsDefendBuffer = new Buffer<DnsDefendEvent>();
		Buffer<SecondFlowEvent> secondFlowBuffer = new Buffer<SecondFlowEvent>();
		Buffer<IPReputationEvent> ipReputationBuffer = new Buffer<IPReputationEvent>();

		// Unbounded non-blocking queues. `packetQueue` is polled by every `ParseConsumer` and
		// `nfaPacketQueue` by every `NfaEventConsumer`.
		ConcurrentLinkedQueue<TimeDatagramPacket> packetQueue = new ConcurrentLinkedQueue<TimeDatagramPacket>();
		ConcurrentLinkedQueue<TimeDatagramPacket> nfaPacketQueue = new ConcurrentLinkedQueue<TimeDatagramPacket>();

		// `getConsumer` returns a raw `Consumer` with its handler tree wired but not started;
		// binding a buffer and calling `start` happens here.
		Consumer<Event> flowConsumer = getConsumer("C30FlowEvent");
		Consumer<OriginalExceptionEvent> exConsumer = getConsumer("ExceptionEvent");

		Consumer<ZoneBlackListEvent> blackEventConsumer = getConsumer("ZoneBlackEvent");
		Consumer<BizEvent> bizEventConsumer = getConsumer("BizEvent");
		Consumer<Event> dnsEventConsumer = getConsumer("DnsEvent");
		Consumer<DnsDefendEvent> dnsDefendEventConsumer = getConsumer("dnsdefend");
		Consumer<SecondFlowEvent> secondFlowCounsumer = getConsumer("SecondFlowEvent");
		Consumer<IPReputationEvent> ipReputationCounsumer = getConsumer("IPReputationEvent");

		flowConsumer.setBuffer(flowBuffer);
		exConsumer.setBuffer(exceptionBuffer);
		blackEventConsumer.setBuffer(blackBuffer);
		// The same black-list buffer object is also exposed through the `BLACKLIST_FLOW` MBean
		// resource.
		MBeanResourceFactory.BLACKLIST_FLOW.setBlackBuffer(blackBuffer);
		bizEventConsumer.setBuffer(bizBuffer);
		dnsEventConsumer.setBuffer(dnsBuffer);
		dnsDefendEventConsumer.setBuffer(dnsDefendBuffer);
		secondFlowCounsumer.setBuffer(secondFlowBuffer);
		ipReputationCounsumer.setBuffer(ipReputationBuffer);
		
		// The buffer consumers start before any parser thread exists.
		flowConsumer.start();
		exConsumer.start();
		blackEventConsumer.start();
		bizEventConsumer.start();
		dnsEventConsumer.start();
		dnsDefendEventConsumer.start();
		secondFlowCounsumer.start();
		ipReputationCounsumer.start();

		// 异常事件和黑名单缓存排序
		ExceptionAndBlackIpSortConsumer exceptionAndBlackIpSortConsumer = new ExceptionAndBlackIpSortConsumer();
        // The parsers never receive `exceptionBuffer` or `blackBuffer` directly. They get the two
        // sort-buffer lists created below, and this thread is the one given both the lists and the
        // target buffers.
        exceptionAndBlackIpSortConsumer.setExceptionsBuff(exceptionBuffer);
        exceptionAndBlackIpSortConsumer.setBlackIpBuffer(blackBuffer);
        // Both lists start empty, and the same list objects are passed to the sort thread and to
        // every parser in the loop.
        List<SortBuffer<ZoneBlackListEvent>> blackIpBufferSortList = new ArrayList<SortBuffer<ZoneBlackListEvent>>();
        List<SortBuffer<OriginalExceptionEvent>> exceptionBufferSortList = new ArrayList<SortBuffer<OriginalExceptionEvent>>();
        exceptionAndBlackIpSortConsumer.setBlackIpBufferList(blackIpBufferSortList);
        exceptionAndBlackIpSortConsumer.setExceptionBufferList(exceptionBufferSortList);
        exceptionAndBlackIpSortConsumer.setName("exceptionAndBlackIpSort consumer");
        exceptionAndBlackIpSortConsumer
                .setUncaughtExceptionHandler(CrashThreadHandler
                        .getInstance());
        exceptionAndBlackIpSortConsumer.start();
        LOGGER.info("ExceptionAndBlackIpSortConsumer start");

		// Config default is 100. A value of zero or below is ignored in the loop, leaving each
		// `ParseConsumer`'s own setting.
		int cycleNum = getThreadCyclePacketNum();
		// Worker count is half the processors, with a floor of 2. For example, 8 processors give
		// 4, and 3 processors give 1, raised to 2. Each loop pass starts one general parser and
		// one NFA parser, so 4 workers mean 8 parser threads.
		int canUsedCpuSize = ManagementFactory.getOperatingSystemMXBean()
				.getAvailableProcessors() / 2;
		canUsedCpuSize = canUsedCpuSize > 2 ? canUsedCpuSize : 2;

		// Only the general packet queue is exposed to MBeans; the NFA queue is not.
		MBeanResourceFactory.UNRESOLVED_BINARY_PACKET.setFlowQueue(packetQueue);

		// One `generatePacketsKey` is shared by all parser threads of both kinds, while
		// `generateBlacksKey` goes only to the general parsers.
		GeneratePacketsKey generatePacketsKey = new GeneratePacketsKey();
		GeneratePacketsKey generateBlacksKey = new GeneratePacketsKey();

		// Collects only the `EventPacketParser` instances, for `MemoryControl`; the NFA parsers
		// are not included.
		List<EventPacketParser> parsers = new ArrayList<EventPacketParser>();
		for (int i = 0; i < canUsedCpuSize; i++) {
			EventPacketParser packetParser = new EventPacketParser();
			parsers.add(packetParser);

			// Each thread gets its own parser object, but all of them share the queues, buffers,
			// key generators and sort lists.
			ParseConsumer parseConsumer = new ParseConsumer(packetParser);
			if (cycleNum > 0) {
				parseConsumer.setCycleNum(cycleNum);
			}
			parseConsumer.setPacketQueue(packetQueue);
			parseConsumer.setGeneratePacketsKey(generatePacketsKey);
			parseConsumer.setGenerateBlacksKey(generateBlacksKey);
			parseConsumer.setFlowBuff(flowBuffer);
			parseConsumer.setBizEventBuffer(bizBuffer);
			parseConsumer.setDnsEventBuffer(dnsBuffer);
			parseConsumer.setDnsDefendEventBuffer(dnsDefendBuffer);
			parseConsumer.setExceptionBufferSortList(exceptionBufferSortList);
			parseConsumer.setBlackIpBufferSortList(blackIpBufferSortList);
			parseConsumer.setSecondFlowBuffer(secondFlowBuffer);
			parseConsumer.setIpReputationFlowBuffer(ipReputationBuffer);
			
			parseConsumer.setName("parse consumer " + i);
			parseConsumer.setUncaughtExceptionHandler(CrashThreadHandler
					.getInstance());
			parseConsumer.start();

			// NFA parsers are wired only to the flow buffer and the exception sort list, so this
			// path feeds just those two streams.
			NfaPacketParser nfaPacketParser = new NfaPacketParser();
			NfaEventConsumer nfaParseConsumer = new NfaEventConsumer(
					nfaPacketParser);
			nfaParseConsumer.setPacketQueue(nfaPacketQueue);
			nfaParseConsumer.setGeneratePacketsKey(generatePacketsKey);
			nfaParseConsumer.setFlowBuff(flowBuffer);
			nfaParseConsumer.setExceptionBufferSortList(exceptionBufferSortList);
			nfaParseConsumer.setName("nfa parse consumer " + i);

			nfaParseConsumer
					.setUncaughtExceptionHandler(CrashThreadHandler
							.getInstance());
			nfaParseConsumer.start();

		}

		// Hands over the list of general parsers once all of them have been built and started.
		MemoryControl.getInstance().setParser(parsers);

		// The dispatchers are created last and receive only their queue. What they do with it is
		// outside this file; callers get them through the getters.
		eventConsumer = new PacketsDispatchConsumer();
		eventConsumer.setPacketQueue(packetQueue);

		nfaEventConsumer = new PacketsDispatchConsumer();
		nfaEventConsumer.setPacketQueue(nfaPacketQueue);
	}

	/**
	 * Independent of the pipeline above. Each call makes a new parser, shares the `PcapBuilder`
	 * singleton, and returns the consumer without starting it.
	 */
	public static PcapConsumer createPcapConsumer() {
		PcapBuilder builder = PcapBuilder.getInstance();
		PcapPacketParser packetParser = new PcapPacketParser();
		return new PcapConsumer(packetParser, builder);
	}

	/**
	 * Matches `type` without regard to case and builds a new handler tree for it. Any persistence
	 * threads the tree needs are started at once, but the returned consumer is not started. An
	 * unknown type returns null.
	 */
	private static Consumer getConsumer(String type) {

		if (type.equalsIgnoreCase("ExceptionEvent")) {
			ExceptionEventRepositoryThread exceptionEventRepositoryThread = new ExceptionEventRepositoryThread();
			// Codes 1, 2 and 3 select the IP, biz and zone sum-repository variants in
			// `getAbnormalPersistentHandlerThread`.
			ExceptionEventSumRepositoryThread ipAttackEventRepositoryThead = getAbnormalPersistentHandlerThread(1);
			ExceptionEventSumRepositoryThread bizAttackEventRepositoryThead = getAbnormalPersistentHandlerThread(2);
			ExceptionEventSumRepositoryThread zoneAttackEventRepositoryThead = getAbnormalPersistentHandlerThread(3);
			NotifyZoneHandler notifyZoneHandler = NotifyZoneHandler
					.getInstance();
			ExceptionEventHandler builder = new ExceptionEventHandler();
			AttackTypeEventHandler attackTypeEventHandler = new AttackTypeEventHandler();
			// `FlowThreadPeriod`, default 300000 ms, passed to the IP attack-type original
			// handler.
			int peroid = getFlowPeroid();
			IpAttackTypeOriginalHandler ipAttackTypeOriginalHandler = new IpAttackTypeOriginalHandler(
					peroid);
			ZoneAttackTypeOriginalHandler zoneAttackTypeOriginalHandler = new ZoneAttackTypeOriginalHandler();
			IpAttackTypeHandler ipAttackTypeHandler = new IpAttackTypeHandler();
			ZoneAttackTypeHandler zoneAttackTypeHandler = new ZoneAttackTypeHandler();
			// Exposes internal caches of the attack-type handlers to the `ABNORMAL_FLOW` MBean
			// resource.
			MBeanResourceFactory.ABNORMAL_FLOW.setAttackTypeEventCache(ipAttackTypeHandler.getAttackTypeEventCache());
			MBeanResourceFactory.ABNORMAL_FLOW.setIpEventMaps(ipAttackTypeOriginalHandler.getIpEventMaps());
			
			
			// The instance built with `true` sits on the clean branch and the one built with
			// `false` on the detect branch; the records of each are registered under the matching
			// MBean setter.
			ExceptionLifeHandler cleanDeviceExceptionHandler = new ExceptionLifeHandler(
					true);
			ExceptionLifeHandler detectDeviceExceptionHandler = new ExceptionLifeHandler(
					false);
			MBeanResourceFactory.ABNORMAL_FLOW.setDetectExceptionRecords(detectDeviceExceptionHandler.getExceptionRecords());
			MBeanResourceFactory.ABNORMAL_FLOW.setCleanExceptionRecords(cleanDeviceExceptionHandler.getExceptionRecords());

			
			// Two separate instances: the first follows the detect branch and the second the clean
			// branch, and their records are registered as detect and clean respectively.
			IpAttackLifeHandler ipExceptionLifeHandler = new IpAttackLifeHandler();
			IpAttackLifeHandler ipAttackLifeHandler = new IpAttackLifeHandler();
			
			MBeanResourceFactory.ABNORMAL_FLOW.setDetectIpAttackRecords(ipExceptionLifeHandler.getIpAttackRecords());
			MBeanResourceFactory.ABNORMAL_FLOW.setCleanIpAttackRecords(ipAttackLifeHandler.getIpAttackRecords());
			
			IpStateHandler ipStateHandler = new IpStateHandler();
			BizAttackLifeHandler bizAttackLifeHandler = new BizAttackLifeHandler();
			BizAttackLifeHandler bizExceptionLifeHandler = new BizAttackLifeHandler();
			ZoneAttackLifeHandler zoneExceptionLifeHandler = new ZoneAttackLifeHandler();
			ZoneAttackLifeHandler zoneAttackLifeHandler = new ZoneAttackLifeHandler();
			// The tree is: root → detect, clean and attack-type handlers; attack-type → IP
			// original → IP type and zone original → zone type. The detect and clean branches each
			// have the same shape: repository, then an IP life handler that fans out to the IP sum
			// repository, the state handler, and a biz and a zone life handler.
			builder.addFollowHandle(detectDeviceExceptionHandler);
			builder.addFollowHandle(cleanDeviceExceptionHandler);
			builder.addFollowHandle(attackTypeEventHandler);
			attackTypeEventHandler.addFollowHandle(ipAttackTypeOriginalHandler);
			ipAttackTypeOriginalHandler.addFollowHandle(ipAttackTypeHandler);
			ipAttackTypeOriginalHandler
					.addFollowHandle(zoneAttackTypeOriginalHandler);
			zoneAttackTypeOriginalHandler
					.addFollowHandle(zoneAttackTypeHandler);

			// The exception repository, the IP/biz/zone sum repositories, `ipStateHandler` and
			// `notifyZoneHandler` are each shared by both branches, so each receives events from
			// detect and clean paths alike.
			detectDeviceExceptionHandler
					.addFollowHandle(exceptionEventRepositoryThread);
			detectDeviceExceptionHandler
					.addFollowHandle(ipExceptionLifeHandler);

			ipExceptionLifeHandler.addFollowHandle(ipAttackEventRepositoryThead);
			ipExceptionLifeHandler.addFollowHandle(ipStateHandler);
			ipExceptionLifeHandler.addFollowHandle(bizExceptionLifeHandler);
			ipExceptionLifeHandler.addFollowHandle(zoneExceptionLifeHandler);

			bizExceptionLifeHandler
					.addFollowHandle(bizAttackEventRepositoryThead);
			zoneExceptionLifeHandler
					.addFollowHandle(zoneAttackEventRepositoryThead);
			zoneExceptionLifeHandler.addFollowHandle(notifyZoneHandler);

			cleanDeviceExceptionHandler
					.addFollowHandle(exceptionEventRepositoryThread);
			cleanDeviceExceptionHandler.addFollowHandle(ipAttackLifeHandler);

			ipAttackLifeHandler.addFollowHandle(ipAttackEventRepositoryThead);
			ipAttackLifeHandler.addFollowHandle(ipStateHandler);
			ipAttackLifeHandler.addFollowHandle(bizAttackLifeHandler);
			ipAttackLifeHandler.addFollowHandle(zoneAttackLifeHandler);

			bizAttackLifeHandler.addFollowHandle(bizAttackEventRepositoryThead);
			zoneAttackLifeHandler
					.addFollowHandle(zoneAttackEventRepositoryThead);
			zoneAttackLifeHandler.addFollowHandle(notifyZoneHandler);

			// The repository objects serve two roles: they are follow handlers that receive
			// events, and they are `Runnable`s run on their own named threads.
			Thread persistent = new Thread(exceptionEventRepositoryThread,
					"exception db persistent thread");
			persistent.setUncaughtExceptionHandler(CrashThreadHandler
					.getInstance());
			persistent.start();

			Thread ipPersistent = new Thread(ipAttackEventRepositoryThead,
					"ipattack db persistent thread");
			ipPersistent.setUncaughtExceptionHandler(CrashThreadHandler
					.getInstance());
			ipPersistent.start();
			Thread bizPersistent = new Thread(bizAttackEventRepositoryThead,
					"bizattack db persistent thread");
			bizPersistent.setUncaughtExceptionHandler(CrashThreadHandler
					.getInstance());
			bizPersistent.start();
			Thread zonePersistent = new Thread(zoneAttackEventRepositoryThead,
					"zoneattack db persistent thread");
			zonePersistent.setUncaughtExceptionHandler(CrashThreadHandler
					.getInstance());
			zonePersistent.start();

			// Only the root `builder` is given to the consumer; every other handler is reached
			// through the follow links built above.
			ExceptionEventConsumer consumer = new ExceptionEventConsumer(
					builder);
			consumer.setName("attack consumer");
			consumer.setUncaughtExceptionHandler(CrashThreadHandler
					.getInstance());
			return consumer;
		} else if (type.equalsIgnoreCase("C30FlowEvent")) {
			// Any `RuntimeException` while building this tree falls to the catch below. By then
			// the baseline thread may already be running.
			try {
				int peroid = getFlowPeroid();
				int cyclePeriod = getCycleFlowPeroid();
				// The `deviceLogReportCycle` value in seconds, converted to milliseconds. With the
				// fallback of 64 it is 64000, which is not below 60000, so the cycle-sum branch is
				// skipped. A value of 30 gives 30000, and that branch is added.
				int reportCycle = getReportCyclePeroid();
				FlowEventHandler flowEventHandler = new FlowEventHandler();
				AllCpuMinSumHandler allCpuMinSumHandler = new AllCpuMinSumHandler();
				AllCpu5minSumHandler allCpu5minSumHandler = new AllCpu5minSumHandler(
						peroid);
				SumMinFlowHandler sumMinFlowHandler = new SumMinFlowHandler();
				AllCpuCycleSumHandler allCpuCycleSumHandler = new AllCpuCycleSumHandler(
						cyclePeriod);
				LOGGER.info("Get C30 flow consumer: allCpuMinSumHandler new");
				IpAverageEventHandler ipAverageEventHandler = new IpAverageEventHandler();
				ZoneFlowEventHandler zoneFlowEventHandler = new ZoneFlowEventHandler();
				SumZoneFlowHandler sumZoneFlowHandler = new SumZoneFlowHandler();
				SumIpFlowHandler sumIpFlowHandler = new SumIpFlowHandler();
				HourAverageBizIpFlowHandler hourAveBizIpFlowHandler = new HourAverageBizIpFlowHandler();
				HourMaxBizIpFlowHandler hourMaxBizIpFlowHandler = new HourMaxBizIpFlowHandler();
				HourAverageBizZoneFlowHandler hourAveBizZoneFlowHandler = new HourAverageBizZoneFlowHandler();
				HourMaxBizZoneFlowHandler hourMaxBizZoneFlowHandler = new HourMaxBizZoneFlowHandler();
				HourDnsTypeEventIpHandler hourDnsTypeIpHandler = new HourDnsTypeEventIpHandler();
				HourDnsTypeEventZoneHandler hourDnsTypeZoneHandler = new HourDnsTypeEventZoneHandler();
				SumAllFlowHandler sumAllFlowHandler = new SumAllFlowHandler();
				HourAverAllFlowHandler hourAverAllFlowHandler = new HourAverAllFlowHandler();
				HourMaxAllFlowHandler hourMaxAllFlowHandler = new HourMaxAllFlowHandler();
				IpLocation5minSumHandler ipLocation5minSumHandler = new IpLocation5minSumHandler();
				// A second `HourAverAllFlowHandler` instance, fed only by the IP-location 5-minute
				// sums, and separate from `hourAverAllFlowHandler`.
				HourAverAllFlowHandler totalIpLocationAver = new HourAverAllFlowHandler();

				
				// `SysLogHandler`, `BaselineFlowSumHandler`, `DashboardEventHandler`,
				// `Alarm70secFlowHandler` and `DynamicBaselineHandler` are singletons. Each call
				// of this branch adds followers to the same objects, and `createEventConsumer`
				// makes that call once.
				SysLogHandler sysLogHandler = SysLogHandler.getInstance();
				BaselineRepositoryHandlerThread baselineRepositoryHandlerThread = new BaselineRepositoryHandlerThread();
				// Started before the tree is linked; it receives events only after
				// `baselineFlowSumHandler` adds it as a follower below.
				Thread baseline = new Thread(baselineRepositoryHandlerThread, "NfaBaselinePersistenHandlerThread");
				baseline.setUncaughtExceptionHandler(CrashThreadHandler.getInstance());
				baseline.start();
				BaselineFlowSumHandler baselineFlowSumHandler = BaselineFlowSumHandler.getInstance();
				
				
				LOGGER.info("Get C30 flow consumer: flowEventHandler addfollowhandle allCpuMinSumHandler");
				// The root `flowEventHandler` feeds only the per-minute all-CPU handler, and
				// everything else hangs off that handler or its followers.
				flowEventHandler.addFollowHandle(allCpuMinSumHandler);
				allCpuMinSumHandler.addFollowHandle(allCpu5minSumHandler);
				allCpuMinSumHandler.addFollowHandle(sysLogHandler);
				
				// dashboard实时统计
				allCpuMinSumHandler.addFollowHandle(DashboardEventHandler.getInstance());
				allCpuMinSumHandler.addFollowHandle(Alarm70secFlowHandler.getInstance());
				// cyclePeriod is 60000, from getCycleFlowPeroid. The per-minute sums are made
				// only when the devices report more often than once a minute.
				if (reportCycle < cyclePeriod) {
					allCpuMinSumHandler.addFollowHandle(allCpuCycleSumHandler);
					allCpuCycleSumHandler.addFollowHandle(sumMinFlowHandler);
					LOGGER.info("Get C30 flow consumer:  allCpuMinSumHandler addfollowhandle ok");
				}
				
				allCpuMinSumHandler.addFollowHandle(baselineFlowSumHandler);
				// per-slot sums of the zone flows, over the same period as the 5-minute sums
				allCpuMinSumHandler.addFollowHandle(new SlotSumHandler(peroid));
				
				// The 5-minute sums fan out to the zone, per-IP, all-flow, IP-location and
				// device-flow handlers.
				allCpu5minSumHandler.addFollowHandle(zoneFlowEventHandler);
				allCpu5minSumHandler.addFollowHandle(ipAverageEventHandler);
				allCpu5minSumHandler.addFollowHandle(sumAllFlowHandler);
				allCpu5minSumHandler.addFollowHandle(ipLocation5minSumHandler);
				allCpu5minSumHandler.addFollowHandle(new DeviceFlowEventHandler());
				ipLocation5minSumHandler.addFollowHandle(totalIpLocationAver);
				
				// Baseline sums go to the persistence runnable started above.
				baselineFlowSumHandler.addFollowHandle(baselineRepositoryHandlerThread);

				// The per-IP average results feed the IP total, hourly average, hourly max and
				// hourly DNS-type handlers.
				ipAverageEventHandler.addFollowHandle(sumIpFlowHandler);
				ipAverageEventHandler.addFollowHandle(hourAveBizIpFlowHandler);
				ipAverageEventHandler.addFollowHandle(hourMaxBizIpFlowHandler);
				ipAverageEventHandler.addFollowHandle(hourDnsTypeIpHandler);

				// The all-flow sums feed the hourly average and hourly max aggregations.
				sumAllFlowHandler.addFollowHandle(hourAverAllFlowHandler);
				sumAllFlowHandler.addFollowHandle(hourMaxAllFlowHandler);

				// The zone flow results feed the zone total, hourly DNS-type, and hourly biz
				// average and max handlers.
				zoneFlowEventHandler.addFollowHandle(sumZoneFlowHandler);
				zoneFlowEventHandler.addFollowHandle(hourDnsTypeZoneHandler);
				zoneFlowEventHandler.addFollowHandle(hourAveBizZoneFlowHandler);
				zoneFlowEventHandler.addFollowHandle(hourMaxBizZoneFlowHandler);
				// last: it takes the attack flows out of the list it is given
				zoneFlowEventHandler.addFollowHandle(DynamicBaselineHandler.getInstance());

				FlowEventConsumer consumer = new FlowEventConsumer(
						flowEventHandler);
				consumer.setName("C30 flow consumer");
				consumer.setUncaughtExceptionHandler(CrashThreadHandler
						.getInstance());
				LOGGER.info("Get C30 flow consumer success");
				return consumer;
			} catch (RuntimeException e) {
				LOGGER.error("Get C30 flow consumer error," + e.getMessage());
				FlowEventHandler flowEventHandler = new FlowEventHandler();
				FlowEventConsumer consumer = new FlowEventConsumer(
						flowEventHandler);
				consumer.setName("C30 flow consumer error");
				consumer.setUncaughtExceptionHandler(CrashThreadHandler
						.getInstance());
				return consumer;
			}
		} else if (type.equalsIgnoreCase("BizEvent")) {
			// The handler is a singleton; the repository runnable is started on its own thread and
			// then linked as the handler's only follower here.
			ServiceLearningEvnetHanlder serviceLearningEvnetHanlder = ServiceLearningEvnetHanlder
					.getInstance();
			ServiceLearningRepositoryThread serviceLearningRepositoryThread = new ServiceLearningRepositoryThread();
			Thread serviceLearningThread = new Thread(
					serviceLearningRepositoryThread,
					"ServiceLearningPersistentThread");
			serviceLearningThread.setUncaughtExceptionHandler(CrashThreadHandler.getInstance());
			serviceLearningThread.start();
			serviceLearningEvnetHanlder
					.addFollowHandle(serviceLearningRepositoryThread);
			BizEventConsumer bizEventConsumer = new BizEventConsumer(
					serviceLearningEvnetHanlder);
			bizEventConsumer.setName("biz event consumer");
			bizEventConsumer.setUncaughtExceptionHandler(CrashThreadHandler
					.getInstance());
			return bizEventConsumer;
		} else if (type.equalsIgnoreCase("DnsEvent")) {
			// Uses `DnsThreadPeriod`, default 300000 ms, and links hourly DNS aggregation after
			// the periodic handler.
			int peroid = getDnsPeroid();
			DnsEventHandler dnsEventHandler = new DnsEventHandler(peroid);
			HourDnsEventHandler dnsHourHandler = new HourDnsEventHandler();
			dnsEventHandler.addFollowHandle(dnsHourHandler);
			DnsEventConsumer consumer = new DnsEventConsumer(dnsEventHandler);
			consumer.setName("dns event consumer");
			consumer.setUncaughtExceptionHandler(CrashThreadHandler
					.getInstance());
			return consumer;
		} else if (type.equalsIgnoreCase("ZoneBlackEvent")) {
			// Unlike the other repositories this object is itself a thread, named and started
			// here, then handed to the singleton black-list handler.
			ZoneBlacklistHistoryRepositoryThread historyRepositoryThread = new ZoneBlacklistHistoryRepositoryThread();
			historyRepositoryThread.setName("ZoneBlacklistHistoryRepositoryThread");
			historyRepositoryThread.setUncaughtExceptionHandler(CrashThreadHandler
					.getInstance());
			historyRepositoryThread.start();
			ZoneBlackListEventHandler zoneBlackListEventHandler = ZoneBlackListEventHandler
					.getInstance();
			zoneBlackListEventHandler
					.setHistoryRepositoryThread(historyRepositoryThread);
			// The handler's dynamic black-list cache is exposed to the same MBean resource that
			// also holds the black buffer.
			MBeanResourceFactory.BLACKLIST_FLOW.setDyBlackListCache(zoneBlackListEventHandler
					.getCache());
			// Black-list events reuse the `FlowEventConsumer` class, wrapped around the black-list
			// handler.
			FlowEventConsumer consumer = new FlowEventConsumer(
					zoneBlackListEventHandler);
			consumer.setName("black event consumer");
			consumer.setUncaughtExceptionHandler(CrashThreadHandler
					.getInstance());
			return consumer;
		} else if (type.equalsIgnoreCase("dnsdefend")) {
			// DNS-defend uses the flow period key `FlowThreadPeriod`, not `DnsThreadPeriod`. Its
			// 5-minute and hourly lists are exposed to the `DNS_DEFEND_FLOW` MBean resource.
			int peroid = getFlowPeroid();
			DnsDefendEventHandler handler = new DnsDefendEventHandler(peroid);
			DnsDefendEventHourHandler hourHandler = new DnsDefendEventHourHandler();
			handler.addFollowHandle(hourHandler);
			DnsDefendConsumer comsumer = new DnsDefendConsumer(handler);
			MBeanResourceFactory.DNS_DEFEND_FLOW.setCacheList5min(handler.getCacheList());
			MBeanResourceFactory.DNS_DEFEND_FLOW.setCacheList1hour(hourHandler.getEventList());
			comsumer.setName("dnsdefend");
			comsumer.setUncaughtExceptionHandler(CrashThreadHandler
					.getInstance());
			return comsumer;
		} else if("SecondFlowEvent".equalsIgnoreCase(type)){
			// The second-flow and IP-reputation branches have no follow chain: each wraps a
			// singleton handler directly.
			SecondFLowHandler secondFlowHandler = SecondFLowHandler.getInstance();
			SecondFlowConsumer consumer = new SecondFlowConsumer<>(secondFlowHandler);
			consumer.setName("SecondFlowConsumer");
			consumer.setUncaughtExceptionHandler(CrashThreadHandler.getInstance());
			return consumer;
		} else if("IPReputationEvent".equalsIgnoreCase(type)){
			IPReputationHandler ipReputationHandler = IPReputationHandler.getInstance();
			IPReputationConsumer consumer = new IPReputationConsumer(ipReputationHandler);
			consumer.setName("IPReputationConsumer");
			consumer.setUncaughtExceptionHandler(CrashThreadHandler.getInstance());
			return consumer;
		}
		// Reached only for a type string no branch matches.
		return null;
	}

	/**
	 * A missing key makes `parseInt` throw, as does a non-numeric value. Either exception is
	 * caught and logged, and the default of 100 is kept.
	 */
	private static int getThreadCyclePacketNum() {
		int period = DEFAULT_THREAD_CYCLE_PACKET_NUM;
		try {
			period = Integer.parseInt(EventUtil
					.getEventConfigProperty("threadCyclePacketNum"));
		} catch (Exception e) {
			LOGGER.error("read config error content error,key is FlowThreadPeriod! "
					+ e.getMessage());
		}
		return period;
	}

	/**
	 * Not configurable; always 60000 ms.
	 */
	private static int getCycleFlowPeroid() {
		return DEFAULT_CYCLE_FLOW_PERIOD;
	}
	
	/**
	 * The key is read in seconds and returned in milliseconds. On any read or parse failure it
	 * falls back to 64 seconds, giving 64000. A configured value above 2147483 overflows `int`
	 * when multiplied by 1000.
	 */
	private static int getReportCyclePeroid() {
		int intervalTime = 0;
		try {
			intervalTime = Integer.parseInt(EventUtil
					.getEventConfigProperty("deviceLogReportCycle"));
		} catch (Exception e) {
			intervalTime = 64;
			LOGGER.error("read config error content error,key is FlowThreadPeriod! "
					+ e.getMessage());
		}
		intervalTime = intervalTime *1000;
		return intervalTime;
	}

	/**
	 * Read as milliseconds with no scaling, so a configured 60000 means one minute. On failure the
	 * 300000 default is kept.
	 */
	private static int getFlowPeroid() {
		int period = DEFAULT_FLOW_PERIOD;
		try {
			period = Integer.parseInt(EventUtil
					.getEventConfigProperty("FlowThreadPeriod"));
		} catch (Exception e) {
			LOGGER.error("read config error content error,key is FlowThreadPeriod! "
					+ e.getMessage());
		}
		return period;
	}

	/**
	 * Same pattern as the flow period, reading the `DnsThreadPeriod` key with a 300000 ms default.
	 */
	private static int getDnsPeroid() {
		int period = DEFAULT_DNS_PERIOD;
		try {
			period = Integer.parseInt(EventUtil
					.getEventConfigProperty("DnsThreadPeriod"));
		} catch (Exception e) {
			LOGGER.error("read config error content error,key is DnsThreadPeriod! "
					+ e.getMessage());
		}
		return period;
	}

	/**
	 * Maps codes 1, 2 and 3 to the IP, biz and zone attack-event class names given to the
	 * repository. Any other code falls back to the IP attack-event name.
	 */
	private static ExceptionEventSumRepositoryThread getAbnormalPersistentHandlerThread(
			int eventType) {
		switch (eventType) {
		case 1:
			return new ExceptionEventSumRepositoryThread(
					"com.hs.atic.collector.entity.event.IpAttackEvent");
		case 2:
			return new ExceptionEventSumRepositoryThread(
					"com.hs.atic.collector.entity.event.BizAttackEvent");
		case 3:
			return new ExceptionEventSumRepositoryThread(
					"com.hs.atic.collector.entity.event.ZoneAttackEvent");
		default:
			return new ExceptionEventSumRepositoryThread(
					"com.hs.atic.collector.entity.event.IpAttackEvent");
		}
	}

}
