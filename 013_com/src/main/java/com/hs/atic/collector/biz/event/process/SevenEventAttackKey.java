/*
 * Identifies an event by the parent EventIdentifier's fields plus an attack value.
 */
package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.entity.event.EventIdentifier;

public class SevenEventAttackKey extends EventIdentifier {
	private int attackValue;

	public int getAttackValue() {
		return attackValue;
	}

	public void setAttackValue(int attackValue) {
		this.attackValue = attackValue;
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result += 19 * attackValue; // result集成了父类的hashcode值
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		// Returns false for anything that is not a SevenEventAttackKey, even a parent identifier
		// with equal fields.
		if (obj instanceof SevenEventAttackKey) {
			SevenEventAttackKey sevenEventAttackKey = (SevenEventAttackKey) obj;
			return super.equals(obj)
					&& (sevenEventAttackKey.getAttackValue() == attackValue);
		}
		return false;
	}

}
