/*
 * Base for flow-event handlers that installs the flow log and can collapse events reported by
 * several CPUs into one. mergeByMultiCpu groups events through EventUtil and takes the newest
 * event of each group as a template. It copies that event, gives the copy a zone-IP identifier,
 * merges the whole group into it and returns only the copies that are valid.
 */
package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.entity.event.Event;
import com.hs.atic.collector.entity.event.EventIdentifier;
import com.hs.atic.collector.util.EventUtil;
import com.hs.atic.collector.util.LogManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public abstract class IpFlowEventHandler<T extends Event> extends EventHandler<T, T> {

	public IpFlowEventHandler() {
		super.setLogger(LogManager.getInstance().getFlowLog());
	}

	public List<T> mergeByMultiCpu(List<T> list) {

		Map<Type, List<T>> groupsByIp = EventUtil.groupEventsByZoneIpAndBizIdIgnoreZoneId(list);

		List<T> merge = new ArrayList<T>();
		for (Map.Entry<Type, List<T>> entry : groupsByIp.entrySet()) {
			List<T> each = entry.getValue();
			if (each.isEmpty()) {
				continue;
			}
			// recently time first
			Collections.sort(each,new Comparator<T>() {
				@Override
				public int compare(T o1, T o2) {
					long thisVal = o1.getLogTime();
					long anotherVal = o2.getLogTime();
					// Sorts newest first: for log times 200 and 100, compare returns -1, so the
					// 200 event comes first and becomes the template.
					return (thisVal > anotherVal ? -1 : (thisVal == anotherVal ? 0 : 1));
				}});
			T first = each.get(0);

			Event copy = first.getCopyEvent();
			EventIdentifier identifier = copy.getIdentifierCopy();
			// The identifier is a copy, so retyping it leaves the source event's identifier
			// untouched; identifiers that are already zone events keep their type.
			if (!identifier.isZoneEvent()) {
				identifier.setZoneIpType();
			}
			copy.setIdentifer(identifier);
			copy.merge(each);

			if(copy.isValid()) {
				merge.add((T) copy);
			}
		}
		return merge;
	}
}
