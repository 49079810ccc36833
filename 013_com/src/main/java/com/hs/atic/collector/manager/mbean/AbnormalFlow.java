/*
 * Reports the sizes of event caches that are handed in through its setters, and exposes them
 * through AbnormalFlowMBean. Each count getter treats an unset (null) cache as empty and returns
 * zero. getMemorySpaceMillis multiplies those counts by fixed byte estimates per record and
 * divides by 1024, and getMemorySpace adds the "KB" suffix. Getters return the stored references
 * themselves, so counts follow whatever the cache owners add or remove.
 */
package com.hs.atic.collector.manager.mbean;

import com.hs.atic.collector.biz.event.process.SumCycEvent;
import com.hs.atic.collector.biz.event.process.Type;
import com.hs.atic.collector.entity.event.AttackTypeEvent;
import com.hs.atic.collector.entity.event.ExceptionEvent;
import com.hs.atic.collector.entity.event.IpAttackEvent;
import com.hs.atic.rmi.IpStateData;

import java.util.List;
import java.util.Map;

public class AbnormalFlow implements AbnormalFlowMBean {

	/**
	 * Returned by every count getter whose cache reference has not been set.
	 */
	private static final int ZERO = 0;

	/**
	 * Summed with detectExceptionRecords in getIpAndTypeAbnormalNum.
	 */
	private Map<Type, ExceptionEvent> cleanExceptionRecords;

	private Map<Type, ExceptionEvent> detectExceptionRecords;

	/**
	 * Summed with detectIpAttackRecords in getIpAbnormalNum.
	 */
	private Map<Type, IpAttackEvent> cleanIpAttackRecords;

	private Map<Type, IpAttackEvent> detectIpAttackRecords;

	private Map<Type, SumCycEvent<AttackTypeEvent>> ipEventMaps;

	private Map<Type, AttackTypeEvent> attackTypeEventCache;

	private List<IpStateData> startData;

	/**
	 * Counted as waiting-to-stop entries, and charged 24 extra bytes each in the memory estimate.
	 */
	private Map<IpStateData, Long> endData;

	public Map<Type, ExceptionEvent> getCleanExceptionRecords() {
		return cleanExceptionRecords;
	}

	public void setCleanExceptionRecords(
			Map<Type, ExceptionEvent> cleanExceptionRecords) {
		this.cleanExceptionRecords = cleanExceptionRecords;
	}

	public Map<Type, ExceptionEvent> getDetectExceptionRecords() {
		return detectExceptionRecords;
	}

	public void setDetectExceptionRecords(
			Map<Type, ExceptionEvent> detectExceptionRecords) {
		this.detectExceptionRecords = detectExceptionRecords;
	}

	public Map<Type, IpAttackEvent> getCleanIpAttackRecords() {
		return cleanIpAttackRecords;
	}

	public void setCleanIpAttackRecords(
			Map<Type, IpAttackEvent> cleanIpAttackRecords) {
		this.cleanIpAttackRecords = cleanIpAttackRecords;
	}

	public Map<Type, IpAttackEvent> getDetectIpAttackRecords() {
		return detectIpAttackRecords;
	}

	public void setDetectIpAttackRecords(
			Map<Type, IpAttackEvent> detectIpAttackRecords) {
		this.detectIpAttackRecords = detectIpAttackRecords;
	}

	public Map<Type, SumCycEvent<AttackTypeEvent>> getIpEventMaps() {
		return ipEventMaps;
	}

	public void setIpEventMaps(
			Map<Type, SumCycEvent<AttackTypeEvent>> ipEventMaps) {
		this.ipEventMaps = ipEventMaps;
	}

	public Map<Type, AttackTypeEvent> getAttackTypeEventCache() {
		return attackTypeEventCache;
	}

	public void setAttackTypeEventCache(
			Map<Type, AttackTypeEvent> attackTypeEventCache) {
		this.attackTypeEventCache = attackTypeEventCache;
	}

	public List<IpStateData> getStartData() {
		return startData;
	}

	public void setStartData(List<IpStateData> startData) {
		this.startData = startData;
	}

	public Map<IpStateData, Long> getEndData() {
		return endData;
	}

	public void setEndData(Map<IpStateData, Long> endData) {
		this.endData = endData;
	}

	@Override
	public int getIpAndTypeAbnormalNum() {
		// Adds both map sizes, and a null map counts as zero; for example 3 clean records with
		// detect unset returns 3.
		if (null != cleanExceptionRecords && null != detectExceptionRecords) {
			return cleanExceptionRecords.size() + detectExceptionRecords.size();
		} else if (null == cleanExceptionRecords
				&& null != detectExceptionRecords) {
			return detectExceptionRecords.size();
		} else if (null != cleanExceptionRecords
				&& null == detectExceptionRecords) {
			return cleanExceptionRecords.size();
		} else {
			return ZERO;
		}
	}

	@Override
	public int getIpAbnormalNum() {
		// Same null handling as getIpAndTypeAbnormalNum; for example 2 clean and 5 detect records
		// return 7.
		if (null != cleanIpAttackRecords && null != detectIpAttackRecords) {
			return cleanIpAttackRecords.size() + detectIpAttackRecords.size();
		} else if (null == cleanIpAttackRecords
				&& null != detectIpAttackRecords) {
			return detectIpAttackRecords.size();
		} else if (null != cleanIpAttackRecords
				&& null == detectIpAttackRecords) {
			return cleanIpAttackRecords.size();
		} else {
			return ZERO;
		}
	}

	@Override
	public int getIpAttackFlow5minNum() {
		if (null != ipEventMaps) {
			return ipEventMaps.size();
		} else {
			return ZERO;
		}
	}

	@Override
	public int getIpAttackFlow1hourNum() {
		if (null != attackTypeEventCache) {
			return attackTypeEventCache.size();
		} else {
			return ZERO;
		}
	}

	@Override
	public int getWaitStartDivertIpNum() {
		if (null == startData) {
			return ZERO;
		}
		return startData.size();
	}

	@Override
	public int getWaitStopDivertIpNum() {
		if (null == endData) {
			return ZERO;
		}
		return endData.size();
	}

	@Override
	public String getMemorySpace() {
		// The estimate is recomputed from the live cache sizes on each call.
		return getMemorySpaceMillis() + "KB";
	}

	/**
	 * 按各缓存记录数乘以每条估算字节数，计算占用内存，单位KB
	 * 
	 * @return
	 */
	public int getMemorySpaceMillis() {
		// 异常事件占用内存
		int exceptionEventSpace = 1550 * getIpAndTypeAbnormalNum();
		// 异常事件类型对象占用内存
		int exceptionEventTypeSpace = 288 * getIpAndTypeAbnormalNum();
		// IP攻击事件占用内存
		int ipAttackEventSpace = 2000 * getIpAbnormalNum();
		// IP攻击事件类型对象占用内存
		int ipAttackEventTypeSpace = 184 * getIpAbnormalNum();
		// 源IP占用内存
		int srcIpSpace = (getIpAndTypeAbnormalNum() + getIpAbnormalNum())
				* 15 * 8 * 16;
		// ipAttack5min占用内存
		int ipAttack5minSpace = 528 * getIpAttackFlow5minNum() * 2 + 288
				* getIpAttackFlow5minNum() + 100
				* getIpAttackFlow5minNum();

		// ipAttack1hour占用内存
		int ipAttack1hourSpace = 528 * getIpAttackFlow1hourNum() + 184
				* getIpAttackFlow1hourNum();
		// WaitStartWaitStop占用内存
		int divertSpace = 184 * (getWaitStartDivertIpNum() + getWaitStopDivertIpNum()) + 24 * getWaitStopDivertIpNum();

		// Bytes per entry: ip-and-type record 1838 plus 1920 source-IP share, ip record 2184 plus
		// 1920, 5min entry 1444, 1hour entry 712, start divert 184, stop divert 208; for example
		// one ip-and-type record alone gives 1550+288+1920=3758 bytes.
		int totalSpace = exceptionEventSpace + exceptionEventTypeSpace
				+ ipAttackEventSpace + ipAttackEventTypeSpace + srcIpSpace
				+ ipAttack5minSpace + ipAttack1hourSpace + divertSpace;

		// Integer division truncates, so 3758 bytes reports 3 KB and any total below 1024 bytes
		// reports 0.
		return totalSpace / 1024;
	}

	/**
	 * Weights each ip-and-type record as 3 events and each ip record as 4, and counts cache
	 * entries once; for example 2, 1, 0, 0 gives 10.
	 */
	public int getEventCount() {
		return getIpAndTypeAbnormalNum() * 3 + getIpAbnormalNum() * 4
				+ getIpAttackFlow1hourNum() + getIpAttackFlow5minNum();
	}

	@Override
	public String toString() {
		// Lists only four counts; divert counts and memory are left out.
		return "AbnormalFlow [getIpAbnormalNum()=" + getIpAbnormalNum()
				+ ", getIpAndTypeAbnormalNum()=" + getIpAndTypeAbnormalNum()
				+ ", getIpAttackFlow1hourNum()=" + getIpAttackFlow1hourNum()
				+ ", getIpAttackFlow5minNum()=" + getIpAttackFlow5minNum()
				+ "]";
	}

}
