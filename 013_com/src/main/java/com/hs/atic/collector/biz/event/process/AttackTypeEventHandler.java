/*
 * Keeps only events flagged as attacks that did not come from a detection device, preserving their
 * order; the constructor sets the attack log as this handler's logger.
 */
package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.entity.event.OriginalExceptionEvent;
import com.hs.atic.collector.util.LogManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 攻击事件处理器
 */
public class AttackTypeEventHandler extends EventHandler<OriginalExceptionEvent, OriginalExceptionEvent>{

	public AttackTypeEventHandler() {
		super.setLogger(LogManager.getInstance().getAttackLog());
	}

	@Override
	protected List<OriginalExceptionEvent> handelEvents(List<OriginalExceptionEvent> events) {
		List<OriginalExceptionEvent> attackEvents = new ArrayList<OriginalExceptionEvent>();
		for (OriginalExceptionEvent event : events){
			if (event.isAttack()
					&& !event.getIdentifier().isFromDetectDevice()) {
				attackEvents.add(event);
			}
		}
		return attackEvents;
	}
}
