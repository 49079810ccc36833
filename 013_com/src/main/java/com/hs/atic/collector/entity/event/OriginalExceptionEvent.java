/*
 * Holds one abnormal-traffic alert and folds duplicate reports of the same alert into it. merge
 * casts each listed event and passes it to the private add, which sums the drop counters, keeps
 * the larger of each peak and connection metric, updates the times through the superclass, and
 * then adjusts the current state. The event also carries an attack type and two real/normal value
 * pairs, each with a unit field. getCopyEvent makes a light copy of identity, type, times and
 * state, while getNewCopyEvent copies nearly every field and builds a fresh AttackType.
 */
package com.hs.atic.collector.entity.event;

import com.hs.atic.collector.biz.event.process.Type;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

public class OriginalExceptionEvent extends AbnormalEvent {
	/**
	 * Starts false and is changed only through setAttackSrcEvent; neither copy method carries it
	 * over.
	 */
	private boolean attackSrcEvent = false;

	/**
	 * key,attack type.
	 */
	private AttackType attackType;

	/**
	 * The two value pairs are copied by getNewCopyEvent but are neither combined by add nor copied
	 * by getCopyEvent.
	 */
	private long realValue;
	private long normalValue;
	private long realValue1;
	private long normalValue1;

	// 支持detail event 攻击流量单位
	private int ppsOrKbps;
	private int ppsOrKbps1;

	/**
	 * Both alert times start at the moment of construction, so a new event spans zero time until
	 * updateTime or a setter moves them.
	 */
	public OriginalExceptionEvent(EventIdentifier identifer) {
		super(identifer);
		long currentTime = System.currentTimeMillis();
		this.setAlertStartTime(currentTime);
		this.setAlertEndTime(currentTime);
	}

	/*
	 * add send param. 1)Set loTime=alertEndTime; 2)Set value to max; 3)If
	 * equals normal, state is changed to normal. 4)If equals attack, state is
	 * changed to attack.
	 */
	private void add(OriginalExceptionEvent sames) {
		// Drop counters add up across duplicates; merging drops of 100 and 50 kbits leaves 150.
		this.setDropKbits(this.getDropKbits() + sames.getDropKbits());
		this.setDropPkgs(this.getDropPkgs() + sames.getDropPkgs());

		this.addAttackers(sames.getAttackers());

		// The port data is first replaced by the duplicate's and then handed to addPort, so the
		// duplicate's port data is what remains stored.
		this.setPortData(sames.getPortData());
		this.addPort(sames.getPortData());

		// Each peak keeps the larger value through the inherited queryMaxValue, compared one pair
		// at a time; a kbps peak of 300 against 500 becomes 500.
		this.setIpAttackPeakKbps(queryMaxValue(this.getIpAttackPeakKbps(),
				sames.getIpAttackPeakKbps()));
		this.setIpAttackPeakPps(queryMaxValue(this.getIpAttackPeakPps(),
				sames.getIpAttackPeakPps()));
		this.setIpInPeakKbps(queryMaxValue(this.getIpInPeakKbps(),
				sames.getIpInPeakKbps()));
		this.setIpInPeakPps(queryMaxValue(this.getIpInPeakPps(),
				sames.getIpInPeakPps()));
		this.setTcpCurConnNum(queryMaxValue(this.getTcpCurConnNum(),
				sames.getTcpCurConnNum()));
		this.setTcpNewConnNum(queryMaxValue(this.getTcpNewConnNum(),
				sames.getTcpNewConnNum()));
		this.setAttackPeakKbps(queryMaxValue(this.getAttackPeakKbps(),
				sames.getAttackPeakKbps()));
		this.setAttackPeakPpsOrQps(queryMaxValue(this.getAttackPeakPpsOrQps(),
				sames.getAttackPeakPpsOrQps()));

		// Times are merged before the state is touched, so the state rules below see the state
		// this event held before this duplicate.
		this.updateTime(sames);// 1.Call the method in the superclass:
								// updateTime().

		// 2.Judge the state of the duplicate event to modify the one of the
		// origin event.
		if (sames.isNormal()) {
			// A normal duplicate always imposes its own state, whatever this event held before.
			this.setCurrentState(sames.getCurrentState());
		}
		// An attack duplicate sets state 2 only when this event is not already normal, so a normal
		// state, including one just taken from the duplicate, is kept.
		if (sames.isAttack()) {
			if (!this.isNormal()) {
				// attack state
				this.setCurrentState(2);
			}
		}
	}

	public AttackType getAttackType() {
		return attackType;
	}

	/**
	 * Copies only the identifier copy, the same attack type reference, the alert times, the attack
	 * start time and the state; counters, peaks and values stay at their defaults.
	 */
	public OriginalExceptionEvent getCopyEvent() {
		OriginalExceptionEvent copy = new OriginalExceptionEvent(
				this.getIdentifierCopy());
		copy.setAttackType(this.getAttackType());
		copy.setAlertStartTime(this.getAlertStartTime());
		copy.setAlertEndTime(this.getAlertEndTime());
		copy.setAttackStartTime(this.getAttackStartTime());
		copy.setCurrentState(this.getCurrentState());
		return copy;
	}

	/**
	 * 复制一个原始告警事件的实例
	 */
	public OriginalExceptionEvent getNewCopyEvent() {
		// The attack type must be non-null, because its fields are read to build a new AttackType;
		// the other setters receive whatever the getters return.
		OriginalExceptionEvent o = new OriginalExceptionEvent(
				this.getIdentifierCopy());

		o.setDropFlow(this.isIsDropFlow());
		o.setMaxEvent(this.isIsMaxEvent());
		o.setHourEvent(this.isIsHourEvent());
		o.setNeedSum(this.isNeedSum());

		o.setAbnormalPkId(this.getAbnormalPkId());

		o.setCurrentState(this.getCurrentState());
		o.setOldState(this.getOldState());

		o.setAttackers(this.getAttackers());

		o.setAttackCount(this.getAttackCount());
		o.setAttackStartTime(this.getAttackStartTime());
		o.setAttackEndTime(this.getAttackEndTime());

		o.setAlertStartTime(this.getAlertStartTime());
		o.setAlertEndTime(this.getAlertEndTime());

		o.setEverAlerted(this.isIsEverAlerted());
		o.setStateChanged(this.isIsStateChanged());

		// A separate AttackType is built, so changing the copy's drop rate or description leaves
		// the source's type untouched.
		AttackType at = new AttackType(this.getAttackType().getTypeValue(),
				this.getAttackType().getProtocol(), this.getAttackType()
						.getPort());
		at.setDdosDrop(this.getAttackType().isIsDdosDrop());
		at.setDescription(this.getAttackType().getDescription());
		at.setDropRate(this.getAttackType().getDropRate());

		o.setAttackType(at);
		o.setPortData(this.getPortData());
		o.setPorts(this.getPorts());

		o.setAlertStartTime(this.getAlertStartTime());
		o.setAlertEndTime(this.getAlertEndTime());
		o.setAttackStartTime(this.getAttackStartTime());
		o.setCurrentState(this.getCurrentState());

		o.setDropKbits(this.getDropKbits());
		o.setDropPkgs(this.getDropPkgs());

		o.setRealValue(this.getRealValue());
		o.setNormalValue(this.getNormalValue());
		o.setRealValue1(this.getRealValue1());
		o.setNormalValue1(this.getNormalValue1());
		o.setPpsOrKbps(this.getPpsOrKbps());
		o.setPpsOrKbps1(this.getPpsOrKbps1());

		o.setAttackPeakKbps(this.getAttackPeakKbps());
		o.setAttackPeakPpsOrQps(this.getAttackPeakPpsOrQps());

		o.setIpAttackPeakKbps(this.getIpAttackPeakKbps());
		o.setIpAttackPeakPps(this.getIpAttackPeakPps());
		o.setIpInPeakKbps(this.getIpInPeakKbps());
		o.setIpInPeakPps(this.getIpInPeakPps());

		o.setTcpCurConnNum(this.getTcpCurConnNum());
		o.setTcpNewConnNum(this.getTcpNewConnNum());

		return o;
	}

	public boolean isConnectionFlood() {
		// Delegates the check to the AttackTypeFactory singleton, based on this event's attack
		// type.
		return AttackTypeFactory.getInstance().isConnectionFlood(attackType);
	}

	/**
	 * Gets the drop rate of the attack type.
	 */
	public int getDropRate() {
		// Throws NullPointerException if no attack type has been set.
		return getAttackType().getDropRate();
	}

	public long getNormalValue() {
		return normalValue;
	}

	public long getRealValue() {
		return realValue;
	}

	/**
	 * Gets the ppsOrKbps.
	 * 
	 * @return
	 */
	public int getPpsOrKbps() {
		return ppsOrKbps;
	}

	/**
	 * Sets the ppsOrKbps.
	 * 
	 * @param ppsOrKbps
	 */
	public void setPpsOrKbps(int ppsOrKbps) {
		this.ppsOrKbps = ppsOrKbps;
	}

	public List<String> getSysLogInfo() {
		// Returns a new empty list on each call, so this event adds no syslog entries of its own.
		return new ArrayList<String>();
	}

	public Type getType() {
		// The attack type serves as the event's Type.
		return attackType;
	}

	public void merge(List<? extends Event> events) {
		for (Event each : events) {
			// Every element must be an OriginalExceptionEvent or the cast throws
			// ClassCastException; elements are applied in list order, and an empty list leaves the
			// event unchanged.
			OriginalExceptionEvent event = (OriginalExceptionEvent) each;
			this.add(event);
		}
	}

	/**
	 * Sets the attackType.
	 * 
	 * @param type
	 */
	public void setAttackType(AttackType type) {
		this.attackType = type;
	}

	public void setNormalValue(long normalValue) {
		this.normalValue = normalValue;
	}

	public void setRealValue(long reslValue) {
		this.realValue = reslValue;
	}

	public long getRealValue1() {
		return realValue1;
	}

	public void setRealValue1(long reslValue1) {
		this.realValue1 = reslValue1;
	}

	public long getNormalValue1() {
		return normalValue1;
	}

	public void setNormalValue1(long normalValue1) {
		this.normalValue1 = normalValue1;
	}

	/**
	 * Gets the ppsOrKbps1.
	 * 
	 * @return
	 */
	public int getPpsOrKbps1() {
		return ppsOrKbps1;
	}

	/**
	 * Sets the ppsOrKbps1.
	 * 
	 * @param ppsOrKbps1
	 */
	public void setPpsOrKbps1(int ppsOrKbps1) {
		this.ppsOrKbps1 = ppsOrKbps1;
	}

	/**
	 * Whether this event is an attack source event.
	 * 
	 * @return
	 */
	public boolean isAttackSrcEvent() {
		return attackSrcEvent;
	}

	public void setAttackSrcEvent(boolean attackSrc) {
		this.attackSrcEvent = attackSrc;
	}

	@Override
	public String toString() {
		// Builds a multi-line form that starts with the superclass output and then lists this
		// class's fields.
		return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE)
				.appendSuper(super.toString())
				.append("isAttackSrcEvent", this.attackSrcEvent)
				.append("attckType", this.attackType)
				.append("normalValue", this.normalValue)
				.append("realvalue", this.realValue)
				.append("ppsOrKbps", this.ppsOrKbps)
				.append("normalValue1", this.normalValue1)
				.append("realValue1", this.realValue1)
				.append("ppsOrKbps1", this.ppsOrKbps1).toString();
	}

}
