/*
 * Extends the CpuType key with the AttackType taken from an AttackTypeEvent, or null for any other
 * event. equals and hashCode include the attack type only when this object has one.
 */
package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.entity.event.AttackType;
import com.hs.atic.collector.entity.event.AttackTypeEvent;
import com.hs.atic.collector.entity.event.Event;

public class CpuAttackType extends CpuType {
	
	private AttackType attackType;

	public CpuAttackType(Event event) {
		super(event, false);
		
		if (event instanceof AttackTypeEvent) {
			AttackTypeEvent e = (AttackTypeEvent) event;
			this.attackType = e.getAttackType();
		} else {
			this.attackType = null;
		}
	}
	
	public AttackType getAttackType() {
		return attackType;
	}
	
	public void setAttackType(AttackType attackType) {
		this.attackType = attackType;
	}
	
	@Override
	public boolean equals(Object o) {
		if(o instanceof CpuAttackType) {
			CpuAttackType e = (CpuAttackType) o;

			if (null != this.attackType)
				return super.equals(e) && this.attackType.equals(e.getAttackType());
			else
				return super.equals(e);
		}
		return false;
	}
	
	@Override
	public int hashCode() {
		if (null != this.attackType)
			return super.hashCode() + this.attackType.hashCode();
		else
			return super.hashCode();
	}
}
