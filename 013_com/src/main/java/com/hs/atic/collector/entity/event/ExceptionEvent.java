/*
 * Folds batches of OriginalExceptionEvent samples into one running aggregate and returns, for each
 * batch, a copy that carries only that batch's changes. sumElement handles each sample in list
 * order, skipping attack-source ones. For each sample it updates ports, peaks and times, adds drop
 * totals, and moves the sample's CPU between the alert and attack sets. It then feeds the sample
 * to caculateDropByCpuAndVpn, which tracks the highest combined drop rate across (CPU, VPN) pairs.
 * updateState turns the two CPU sets into the current state, and isTimeOut uses a static timeout
 * read once when the class loads. getSysLogInfo and toXml render the aggregate and both
 * dereference attackType, so it must be set first.
 */
package com.hs.atic.collector.entity.event;

import com.hs.atic.collector.biz.event.process.CpuAndVpnType;
import com.hs.atic.collector.biz.event.process.Type;
import com.hs.atic.collector.entity.event.xml.ToXml;
import com.hs.atic.collector.util.CommonUtil;
import com.hs.atic.collector.util.EventUtil;
import com.hs.atic.collector.util.ZoneUitl;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;
import org.dom4j.Element;

/**
 * 
 *         Exception 事件
 */
public class ExceptionEvent extends AbnormalEvent implements SumAbnormalEvent<OriginalExceptionEvent, ExceptionEvent>, ToXml {
	/**
	 * 检测设备标识
	 */
	private static final String DETECT_DEVICE = "DETECT";
	/**
	 * 清洗设备标识
	 */
	private static final String CLEAN_DEVICE = "CLEAN";
	/**
	 * 设备标识标量
	 */
	private static final int CLEAN_DEVICE_FLAG = 0;
	/**
	 * 开始告警时间标识
	 */
	private static final String ALERT_START_TIME = "start_time_alert";
	/**
	 * biz id标识
	 */
	private static final String BIZ_ID = "biz_id";
	/**
	 * 开始攻击时间标识
	 */
	private static final String ATTACK_START_TIME = "start_time_attack";
	/**
	 * 结束时间标识
	 */
	private static final String END_TIME = "end_time";
	/**
	 * 持续时间标识
	 */
	private static final String DURATION = "duration";
	/**
	 * 攻击状态标识
	 */
	private static final String ATTACK_STATUS = "attack_status";
	/**
	 * 攻击者标识
	 */
	private static final String ATTAKER = "attacker";
	/**
	 * 丢弃带宽(bits)标识
	 */
	private static final String DROP_KBITS = "drop_kbits";
	/**
	 * 丢包量标识
	 */
	private static final String DROP_PACKETS = "drop_packets";
	/**
	 * 攻击类型标识
	 */
	private static final String ATTACK_TYPE = "attack_type";
	/**
	 * 端口号标识
	 */
	private static final String PORT = "port";
	/**
	 * 协议标识
	 */
	private static final String PROTOCOL = "protocol";
	/**
	 * 端口集合标识
	 */
	private static final String PORTS = "ports";
	/**
	 * 默认的5分钟超时值
	 */
	private static final long FIVE_MINITUS = 300000L;
	
	/**
	 * Divisor that turns one sample's drop totals into rates, and, times 1000, the 64000 ms
	 * look-back window in caculateDropByCpuAndVpn; for example, 6400 dropped packets give 100.
	 */
	private static final int LOG_CYCLE = 64;
	/**
	 * Extra 120000 ms limit that isTimeOut applies only when the attack type value is 73, on top
	 * of the configured timeout.
	 */
	private static final long SECOND_BLACKHOLE_TIME_OUT = 120000L;
	
	/**
	 * 攻击CPU集合
	 */
	private Set<Integer> attackCpus = new HashSet<Integer>();
	/**
	 * CPUs whose latest sample was an alert; sumElement always removes a CPU from one set when
	 * adding it to the other, so this set and attackCpus never share a CPU.
	 */
	private Set<Integer> alertCpus = new HashSet<Integer>();
	/**
	 * 丢弃的报文流速，<cpu,vpn>表示这个cpu上面的这个vpn，在同一时间（cycle time的流量）
	 */
	private Map<CpuAndVpnType, ExceptionDropEntity> cpuAndVpnsDropFlow = new HashMap<CpuAndVpnType, ExceptionDropEntity>();
	/**
	 * 攻击类型
	 */
	private AttackType attackType;
	/**
	 * 当前值
	 */
	private long realValue;
	/**
	 * 基准值
	 */
	private long normalValue;
	/**
	 * 流速类型（pps或kbps）
	 */
	private int ppsOrKbps;
	/**
	 * 当前值 1
	 */
	private long realValue1;
	/**
	 * 基准值 1
	 */
	private long normalValue1;
	/**
	 * 流速类型 1（pps或kbps）
	 */
	private int ppsOrKbps1;
	private boolean isDefend;
	
	private boolean hasInserted;
	
	/**
	 * Highest combined drop rate over all live (CPU, VPN) entries; only caculateDropByCpuAndVpn
	 * raises it, and only the setters can lower it.
	 */
	private long maxDropPps;
	private long maxDropKbps;
	
	/**
	 * Overwritten with the peak of the most recent attack sample, so unlike maxDropPps it can go
	 * down.
	 */
	private long currMaxDropPps;
	private long currMaxDropKbps;
	
	private boolean sendAlarm;
	
	/**
	 * 超时周期
	 */
	private static long timeOutPeroid;
	static {
		// Any exception from the lookup or from parsing falls back to 300000 ms, so class loading
		// never fails on a bad TimeOutLength value.
		try {
			timeOutPeroid = Long.parseLong(EventUtil.getEventConfigProperty("TimeOutLength"));
		} catch (Exception e) {
			timeOutPeroid = FIVE_MINITUS;
		}
	}
	public ExceptionEvent(EventIdentifier identifer) {
		super(identifer);
	}
	/**
	 * 获取超时时间
	 * @return
	 */
	public static long getTimeOutPeroid() {
		return timeOutPeroid;
	}

	/**
	 * 设置超时时间
	 * @param timeOutPeroid
	 */
	public static void setTimeOutPeroid(long timeOutPeroid) {
		// The field is static, so this changes the timeout for every instance at once.
		ExceptionEvent.timeOutPeroid = timeOutPeroid;
	}
	
	/**
	 * Mutates this aggregate and returns a fresh copy whose drop, count, peak and current-drop
	 * fields are replaced by the batch values. Samples are handled in list order, so the last
	 * sample for a CPU decides which set holds it. An empty list changes no fields except the
	 * state, which is recomputed, and returns a copy with all those values at zero.
	 */
	@Override
	public ExceptionEvent sumElement(List<OriginalExceptionEvent> events) {
		// Drop counters are sums over this batch only, while each peak local holds the last value
		// computed for it. A peak that no sample reaches stays 0 on the returned copy.
		long changedPackets = 0;
		long changedKbits = 0;
		long attackCount = 0;
		long changedIpAttackPeakKbps = 0;
		long changedIpAttackPeakPps = 0;
		long changedIpInPeakKbps = 0;
		long changedIpInPeakPps = 0;
		long changedTcpCurConnNum = 0;
		long changedTcpNewConnNum = 0;
		long changedAttackPeakKbps = 0;
		long changedAttackPeakPpsOrQps = 0;
		long changedCurrMaxDropKbps = 0;
		long changedCurrMaxDropPps = 0;
		
		for (OriginalExceptionEvent event : events) {
			// Attack-source samples touch nothing: not ports, peaks, times, CPU sets nor the drop
			// map.
			if (event.isAttackSrcEvent()) {
				continue;
			}
			//端口数据要做更新
			this.setPortData(event.getPortData());
			this.addPort(event.getPortData());
			changedIpInPeakKbps = queryMaxValue(getIpInPeakKbps(), event.getIpInPeakKbps());
			changedIpInPeakPps = queryMaxValue(getIpInPeakPps(), event.getIpInPeakPps());
			changedTcpCurConnNum = queryMaxValue(getTcpCurConnNum(), event.getTcpCurConnNum());
			changedTcpNewConnNum = queryMaxValue(getTcpNewConnNum(), event.getTcpNewConnNum());
			this.setIpInPeakKbps(changedIpInPeakKbps);
			this.setIpInPeakPps(changedIpInPeakPps);
			this.setTcpCurConnNum(changedTcpCurConnNum);
			this.setTcpNewConnNum(changedTcpNewConnNum);
			
			// Example: if the stored unit is 1 with realValue 500, a unit-1 sample of 300 keeps
			// 500, while a unit-2 sample of 300 replaces it with 300. In both cases a zero normal
			// value in the sample leaves the stored one unchanged.
			if (!event.isNormal()) {
				//如果这次pps的流速是和原来一致的，那么需要取最大值，如果不是和原来一致，则取当前值，异常，不管bps和pps
				if (event.getPpsOrKbps() == this.ppsOrKbps) {
					realValue = event.getRealValue() > realValue ? event.getRealValue() : realValue;
					normalValue = event.getNormalValue() == 0 ? normalValue : event.getNormalValue();
					ppsOrKbps = event.getPpsOrKbps();
				} else {
					realValue = event.getRealValue();
					normalValue = event.getNormalValue() == 0 ? normalValue : event.getNormalValue();
					ppsOrKbps = event.getPpsOrKbps();
				}
				if (event.getPpsOrKbps1() == this.ppsOrKbps1) {
					realValue1 = event.getRealValue1() > realValue1 ? event.getRealValue1() : realValue1;
					normalValue1 = event.getNormalValue1() == 0 ? normalValue1 : event.getNormalValue1();
					ppsOrKbps1 = event.getPpsOrKbps1();
				} else {
					realValue1 = event.getRealValue1();
					normalValue1 = event.getNormalValue1() == 0 ? normalValue1 : event.getNormalValue1();
					ppsOrKbps1 = event.getPpsOrKbps1();
				}
			}
			// Times are updated for every sample that is kept, whatever its kind, before the
			// sample is classified.
			updateTime(event);
			if (event.isAttack()) {
				// Drops are added both to the running totals and to the batch counters reported on
				// the copy.
				changedPackets += event.getDropPkgs();
				this.setDropPkgs(this.getDropPkgs() + event.getDropPkgs());
				changedKbits += event.getDropKbits();
				this.setDropKbits(this.getDropKbits() + event.getDropKbits());
				alertCpus.remove(event.getCpu());
				attackCpus.add(event.getCpu());
				addAttackers(event.getAttackers());
				changedIpAttackPeakKbps = queryMaxValue(getIpAttackPeakKbps(), event.getIpAttackPeakKbps());
				changedIpAttackPeakPps = queryMaxValue(getIpAttackPeakPps(), event.getIpAttackPeakPps());
				changedAttackPeakKbps = queryMaxValue(getAttackPeakKbps(), event.getAttackPeakKbps());
				changedAttackPeakPpsOrQps = queryMaxValue(getAttackPeakPpsOrQps(), event.getAttackPeakPpsOrQps());
				this.setIpAttackPeakKbps(changedIpAttackPeakKbps);
				this.setIpAttackPeakPps(changedIpAttackPeakPps);
				this.setAttackPeakKbps(changedAttackPeakKbps);
				this.setAttackPeakPpsOrQps(changedAttackPeakPpsOrQps);
				// Taken from this sample alone, not compared with earlier ones; the last attack
				// sample in the batch wins.
				changedCurrMaxDropKbps = event.getAttackPeakKbps();
				currMaxDropKbps = changedCurrMaxDropKbps;
				changedCurrMaxDropPps = event.getAttackPeakPpsOrQps();
				currMaxDropPps = changedCurrMaxDropPps;
				// Counts attack samples seen while the aggregate is not yet marked as ever
				// attacked; once isIsEverAttacked turns true, later attack samples add nothing
				// here.
				if (!this.isIsEverAttacked()) {
					attackCount++;
				}
			}else if(event.isAlert()){
				alertCpus.add(event.getCpu());
				attackCpus.remove(event.getCpu());
			}else{
				alertCpus.remove(event.getCpu());
				attackCpus.remove(event.getCpu());
				
			}
			// Runs for every sample that is kept, so non-attack samples also clear their stale
			// (CPU, VPN) entry.
			caculateDropByCpuAndVpn(event);
		}
		// Runs after the loop so the state reflects the final set contents, not an intermediate
		// sample.
		updateState();
		// The copy is taken after updateState so it carries the new state; its totals and peaks
		// are then overwritten with batch-only values.
		ExceptionEvent changed = this.getCopyEvent();
		changed.setDropPkgs(changedPackets);
		changed.setDropKbits(changedKbits);
		changed.setAttackCount(attackCount);
		changed.setIpAttackPeakPps(changedIpAttackPeakPps);
		changed.setIpAttackPeakKbps(changedIpAttackPeakKbps);
		changed.setIpInPeakKbps(changedIpInPeakKbps);
		changed.setIpInPeakPps(changedIpInPeakPps);
		changed.setTcpCurConnNum(changedTcpCurConnNum);
		changed.setTcpNewConnNum(changedTcpNewConnNum);
		changed.setAttackPeakKbps(changedAttackPeakKbps);
		changed.setAttackPeakPpsOrQps(changedAttackPeakPpsOrQps);
		changed.setCurrMaxDropKbps(changedCurrMaxDropKbps);
		changed.setCurrMaxDropPps(changedCurrMaxDropPps);
		return changed;
	}
	/**
	 * Sums the sample's rate with the rates of other live (CPU, VPN) entries and raises the
	 * maxima. Example: alert start T and 6400 dropped packets give 100. An entry with stop time
	 * above T-64000 adds its rate; an older entry is evicted. Integer division makes totals below
	 * 64 count as 0.
	 */
	private void caculateDropByCpuAndVpn(OriginalExceptionEvent event){
		long dropPps = event.getDropPkgs()/LOG_CYCLE;
		long dropKbps = event.getDropKbits()/LOG_CYCLE;
		
		long startTime = event.getAlertStartTime()-LOG_CYCLE*1000L;
		
		CpuAndVpnType cpuAndVpn = new CpuAndVpnType(event.getCpu(),event.getVpnIndex());
		// The pair's previous entry is removed first, even for non-attack samples, so it is never
		// counted twice and stops contributing once the pair is no longer attacking.
		cpuAndVpnsDropFlow.remove(cpuAndVpn);
		if(!event.isAttack()){//如果不是攻击，直接丢弃
			return;
		}
		
		// Removal goes through the iterator so that evicting expired entries while summing does
		// not raise ConcurrentModificationException.
		for (Iterator<ExceptionDropEntity> it = cpuAndVpnsDropFlow.values().iterator();it.hasNext();) {
			ExceptionDropEntity entry = it.next();
			if (startTime < entry.getStopTime()) {
				dropPps += entry.getDropPps();
				dropKbps += entry.getDropKbps();
			} else {
				it.remove();
			}
		}
		// Stored after the loop, so the new entry is counted once, through the initial dropPps and
		// dropKbps.
		cpuAndVpnsDropFlow.put(cpuAndVpn, new ExceptionDropEntity(event));
		maxDropKbps = dropKbps > maxDropKbps ? dropKbps : maxDropKbps;
		maxDropPps = dropPps > maxDropPps ? dropPps : maxDropPps;
	}
	/**
	 * 是否是连接攻击
	 * @return true为连接攻击，否则，为非连接攻击
	 */
	public boolean isConnectionFlood() {
		return AttackTypeFactory.getInstance().isConnectionFlood(attackType);
	}
	
	/**
	 * Any attack CPU takes priority: attackCpus {1} with alertCpus {2} gives 2; only alert CPUs
	 * gives 1; both sets empty gives 0.
	 */
	private void updateState(){
		if(!attackCpus.isEmpty()){
			setCurrentState(2);
		}else if(!alertCpus.isEmpty()){
			setCurrentState(1);
		}else{
			setCurrentState(0);
		}
	}

	public boolean isSendAlarm() {
		return sendAlarm;
	}
	public void setSendAlarm(boolean sendAlarm) {
		this.sendAlarm = sendAlarm;
	}
	
	public boolean isHasInserted() {
		return hasInserted;
	}
	public void setHasInserted(boolean insert) {
		this.hasInserted = insert;
	}
	public long getMaxDropPps() {
		return maxDropPps;
	}
	public void setMaxDropPps(long maxDropPps) {
		this.maxDropPps = maxDropPps;
	}
	public long getMaxDropKbps() {
		return maxDropKbps;
	}
	public void setMaxDropKbps(long maxDropKbps) {
		this.maxDropKbps = maxDropKbps;
	}
	

	/**
	 * Scales only the drop packet and drop kbit totals by size; peak values, value fields and the
	 * drop maxima are left unchanged.
	 */
	@Override
	public void average(int size) {
		this.setDropPkgs(devideUp(this.getDropPkgs(), size));
		this.setDropKbits(devideUp(this.getDropKbits(), size));
	}
	public Set<Integer> getAbnormalCpus(){
		// Builds a new set on each call, so a caller changing the result does not touch the
		// internal CPU sets.
		Set<Integer> cpus = new HashSet<Integer>();
		cpus.addAll(alertCpus);
		cpus.addAll(attackCpus);
		return cpus;
	}
	public AttackType getAttackType() {
		return attackType;
	}
	
	@Override
	public ExceptionEvent getCopyEvent() {
		// The new instance gets a copy of the identifier and the same attackType reference before
		// the base copy step fills in the rest.
		ExceptionEvent copy = new ExceptionEvent(getIdentifierCopy());
		copy.setAttackType(this.getAttackType());
		copy(copy);
		return copy;
	}
	
	public long getNormalValue() {
		return normalValue;
	}
	public long getRealValue() {
		return realValue;
	}
	@Override
	public Type getType() {
		return attackType;
	}
	public boolean isIsDefend() {
		return isDefend;
	}
	/**
	 * 是否已经超时？即距离告警结束时间的时长超过了超时时间。
	 * @return true为已超时，否则，为未超时
	 */
	public boolean isTimeOut() {
		// Example: 150000 ms after alert end, type 73 is timed out through the 120000 ms limit,
		// while other types wait for the configured 300000 ms default.
		long durtionTime = System.currentTimeMillis() - this.getAlertEndTime();
		// The null check lets isTimeOut work before an attack type is assigned, unlike the two
		// renderers below.
		if(null!=attackType&&73==attackType.getTypeValue()){
			return durtionTime>=SECOND_BLACKHOLE_TIME_OUT||durtionTime >= ExceptionEvent.timeOutPeroid;
		}else{
			return durtionTime >= ExceptionEvent.timeOutPeroid;
		}
	}
	
	@Override
	public void merge(List<? extends Event> events) {
		super.merge(events);
	}

	public void setAttackType(AttackType attackType) {
		this.attackType = attackType;
	}
	public void setDefend(boolean isDefends) {
		this.isDefend = isDefends;
	}
	public void setNormalValue(long normalValue) {
		this.normalValue = normalValue;
	}
	public void setRealValue(long realValue) {
		this.realValue = realValue;
	}
	
	public int getPpsOrKbps() {
		return ppsOrKbps;
	}
	public void setPpsOrKbps(int ppsOrKbps) {
		this.ppsOrKbps = ppsOrKbps;
	}
	public long getRealValue1() {
		return realValue1;
	}
	public void setRealValue1(long realValue1) {
		this.realValue1 = realValue1;
	}
	public long getNormalValue1() {
		return normalValue1;
	}
	public void setNormalValue1(long normalValue1) {
		this.normalValue1 = normalValue1;
	}
	
	public int getPpsOrKbps1() {
		return ppsOrKbps1;
	}
	public void setPpsOrKbps1(int ppsOrKbps1) {
		this.ppsOrKbps1 = ppsOrKbps1;
	}
	
	public long getCurrMaxDropPps() {
		return currMaxDropPps;
	}
	public void setCurrMaxDropPps(long currMaxDropPps) {
		this.currMaxDropPps = currMaxDropPps;
	}
	public long getCurrMaxDropKbps() {
		return currMaxDropKbps;
	}
	public void setCurrMaxDropKbps(long currMaxDropKbps) {
		this.currMaxDropKbps = currMaxDropKbps;
	}
	/**
	 * 返回 syslog信息
	 * 
	 * @return 返回包括以下key,value 格式的字符串列表
	 * 
	 *         1. log_type=ip_attack 固定为ip_attack 2. device_ip=设备IP
	 *         3. device_type = CLEAN或DETECT 4.direction = 方向 5.zone_id=zone标识
	 *         6.zone_name=zone名称 7.biz_id=业务标识 8.zone_ip=zone ip
	 *         9.start_time_alert=开始报警时间 10.start_time_attack=开始攻击时间
	 *         11. end_time=结束时间 12.duration=持续时间
	 *         13.attack_type = 攻击类型 14.protocol: 协议号 15.port: 端口号
	 *         16.attack_status=攻击状态 17.如果zone曾被攻击包含以下字段,否则没有
	 *         drop_kbits=丢弃带宽 drop_packets=丢包量
	 *         18.有攻击者时包含 attacker=入侵者(有多个用,分隔)
	 */
	@Override
	public List<String> getSysLogInfo() {
		List<String> info = new ArrayList<String>();
		info.add("log_type=ip_attack");

		info.add("device_ip=" + this.getDeviceIp());

		// A device type of 0 renders as CLEAN, and any other value as DETECT.
		info.add("device_type=" + (this.getDeviceType() == CLEAN_DEVICE_FLAG ? CLEAN_DEVICE : DETECT_DEVICE));

		info.add("direction=" + CommonUtil.getDirectionStr(this.getDirection()));

		info.add("zone_id=" + this.getZoneId());

		info.add("zone_name=" + ZoneUitl.getInstance().getZoneNameById(Long.valueOf(this.getZoneId())));

		info.add("biz_id=" + this.getBizId());

		info.add("zone_ip=" + this.getZoneIp());

		info.add("start_time_alert=\"" + EventUtil.getTimeStamp(this.getAlertStartTime()) + "\"");
		// 此攻击的开始时间，即第一次攻击事件的开始时间
		if(this.isIsEverAttacked()){
			info.add("start_time_attack=\"" + EventUtil.getTimeStamp(this.getAttackStartTime()) + "\"");
		}else{
			info.add("start_time_attack=\"\"");
		}

		info.add("end_time=\"" + EventUtil.getTimeStamp(this.getAlertEndTime()) + "\"");

		info.add("duration=" + this.getDuration() + "");
		// 攻击类型
		info.add("attack_type=" + this.getAttackType().getTypeValue());
		// 协议标识
		info.add("protocol=" + this.getAttackType().getProtocol());
		// 端口号
		info.add("port=" + this.getAttackType().getPort());
		info.add("attack_status=" + this.getStateDescription(this.getCurrentState()));

		// //////////// 以下信息只有在被攻击时有效/////////////////////
		if (this.isIsEverAttacked()) {
			info.add("drop_kbits=" + this.getDropKbits());
			info.add("drop_packets=" + this.getDropPkgs());
		}

		// 有攻击者时才输出
		if (!this.getAttackers().isEmpty()) {
			info.add("attacker=" + CommonUtil.tansIpSet2String(this.getAttackers()));
		}
		return info;
	}
	/**
	 * 将有效信息填充到xml中
	 * @param element 需要填充的xml节点
	 */
	@Override
	public void toXml(Element element){
		// 业务标识
		element.addAttribute(BIZ_ID, this.getBizId() + "");
		// 开始报警时间
		element.addAttribute(ALERT_START_TIME, EventUtil.getTimeStamp(this.getAlertStartTime()));
		// 攻击时间
		if (this.isIsEverAttacked()) {
			element.addAttribute(ATTACK_START_TIME, EventUtil.getTimeStamp(this.getAttackStartTime()));
		} else {
			element.addAttribute(ATTACK_START_TIME, "");
		}
		// 结束时间
		element.addAttribute(END_TIME,EventUtil.getTimeStamp(this.getAlertEndTime()));
		// 持续时间
		element.addAttribute(DURATION, this.getDuration()+"");
		// 攻击类型
		element.addAttribute(ATTACK_TYPE, this.getAttackType().getTypeValue() + "");
		// 自定义服务攻击才会有端口和协议
		if (this.getAttackType().isCustomServiceAttack()) {
			// Protocol and port are filled in only for custom service attacks; otherwise both are
			// empty strings, whereas the syslog output always writes them.
			element.addAttribute(PROTOCOL, this.getAttackType().getProtocol() + "");
			element.addAttribute(PORT, this.getAttackType().getPort() + "");
		} else {
			element.addAttribute(PROTOCOL, "");
			element.addAttribute(PORT, "");
		}
		// 攻击状态
		element.addAttribute(ATTACK_STATUS, this.getStateDescription(this.getCurrentState()));
		// Unlike the syslog output, the XML always writes drop packets and attackers, even when
		// never attacked, and has no drop kbits attribute.
		element.addAttribute(DROP_PACKETS, this.getDropPkgs() + "");
		element.addAttribute(ATTAKER, CommonUtil.tansIpSet2String(this.getAttackers()));
		// 将端口攻击端口集合填充到xml里面
		element.addAttribute(PORTS, CommonUtil.tansPortsSet2String(this.getPorts()));
	}
	@Override
	public String toString (){
		// The attack start is shown as a Date whether or not the aggregate was ever attacked.
		return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE).appendSuper(super.toString()).append("attckType", this.attackType).append("attackStartTime", new Date(this.getAttackStartTime())).toString();
	}
}
