/*
 * Singleton that maps a packet version to the list of parsers applied to each event block, and an
 * NFA version to its NFA parser list. The lists for versions 6 to 8 (event) and 1 and 2 (NFA) are
 * built on first request and kept in static maps, so later calls return the same list instance.
 * Event versions 1 to 5 return null, which parsePacket treats as a reason to drop the packet. Any
 * other version gets a new empty list that is not cached.
 */
package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.biz.event.nfa.NfaEventDataParser;
import com.hs.atic.collector.biz.event.nfa.NfaParserAttackSrcEventV1;
import com.hs.atic.collector.biz.event.nfa.NfaParserAttackSrcEventV2;
import com.hs.atic.collector.biz.event.nfa.NfaParserExceptionEventV1;
import com.hs.atic.collector.biz.event.nfa.NfaParserFlowEventV1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventPacketParserFactory {
	private static EventPacketParserFactory instance = new EventPacketParserFactory();

	public static EventPacketParserFactory getInstance() {
		return instance;
	}

	/**
	 * Both maps are keyed by version number and filled lazily by the two getter methods.
	 */
	private static Map<Integer, List<EventDataParser>> cache;
	private static Map<Integer, List<NfaEventDataParser>> nfaCache;
	static {
		cache = new HashMap<Integer, List<EventDataParser>>();
		nfaCache = new HashMap<Integer, List<NfaEventDataParser>>();
	}

	/*
	 * 针对不同的版本返回不同的解析类
	 */
	public List<EventDataParser> getEventDataParsers(int version) {
		if (cache.containsKey(version)) {
			return cache.get(version);
		}
		// These versions are never cached, so every call repeats this check and returns null
		// again.
		if (1 == version || 2 == version || 3 == version || 4 == version || 5 == version) {
			return null;/* 1 ~ 5 版本号的报文已舍弃，不能解析传统事件 */
		}
		List<EventDataParser> dataParsers = new ArrayList<EventDataParser>();
		if (6 == version) {
			dataParsers.add(new FlowEventParserV6());
			dataParsers.add(new ExceptionEventParserV6());
			dataParsers.add(new AttackEventParserV6());
			dataParsers.add(new BlackListEventParserV3());
			dataParsers.add(new BizEventParserV3());
			dataParsers.add(new DnsStatisEventParserV2());
			dataParsers.add(new SrcTopnEventParserV4());
			dataParsers.add(new ContentTopnEventParserV4());
			dataParsers.add(new StaticFingerParserV3());
			dataParsers.add(new DnsDefendParserV3());
			dataParsers.add(new SecondFlowParserV1());
			cache.put(version, dataParsers);
		} else if (7 == version) {
			dataParsers.add(new FlowEventParserV7());
			dataParsers.add(new ExceptionEventParserV7());
			dataParsers.add(new AttackEventParserV7());
			dataParsers.add(new BlackListEventParserV3());
			dataParsers.add(new BizEventParserV3());
			dataParsers.add(new DnsStatisEventParserV2());
			dataParsers.add(new SrcTopnEventParserV4());
			dataParsers.add(new ContentTopnEventParserV4());
			dataParsers.add(new StaticFingerParserV3());
			dataParsers.add(new DnsDefendParserV3());
			dataParsers.add(new SecondFlowParserV1());
			dataParsers.add(new IPReputationParserV1());
			cache.put(version, dataParsers);
		} else if (8 == version) {
			dataParsers.add(new FlowEventParserV7());
			dataParsers.add(new ExceptionEventParserV7());
			dataParsers.add(new AttackEventParserV7());
			dataParsers.add(new BlackListEventParserV3());
			dataParsers.add(new BizEventParserV3());
			dataParsers.add(new DnsStatisEventParserV2());
			dataParsers.add(new SrcTopnEventParserV4());
			dataParsers.add(new ContentTopnEventParserV4());
			dataParsers.add(new StaticFingerParserV3());
			dataParsers.add(new DnsDefendParserV3());
			dataParsers.add(new SecondFlowParserV1());
			dataParsers.add(new IPReputationParserV1());
			cache.put(version, dataParsers);
		}
		// For an unknown version this is a new empty list that is never cached, so parsePacket
		// reads the records but no parser runs on them.
		return dataParsers;
	}

	/**
	 * NFA versions 1 and 2 share the flow and exception parsers and differ only in the
	 * attack-source parser. Any other version returns a new, uncached empty list.
	 */
	public List<NfaEventDataParser> getNfaEventParsers(int version) {
		if (nfaCache.containsKey(version)) {
			return nfaCache.get(version);
		}
		List<NfaEventDataParser> parserList = new ArrayList<>();
		if (1 == version) {
			parserList.add(new NfaParserFlowEventV1());
			parserList.add(new NfaParserExceptionEventV1());
			parserList.add(new NfaParserAttackSrcEventV1());
			nfaCache.put(version, parserList);
		}
		if (2 == version) {
			parserList.add(new NfaParserFlowEventV1());
			parserList.add(new NfaParserExceptionEventV1());
			parserList.add(new NfaParserAttackSrcEventV2());
			nfaCache.put(version, parserList);
		}
		return parserList;
	}

}
