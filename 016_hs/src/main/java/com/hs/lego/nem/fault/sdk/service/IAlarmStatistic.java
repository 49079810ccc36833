/*
 * Contract for alarm statistics scoped to a managed object id: an overall tally by severity, and
 * per severity a top-n list of alarm counts.
 */
package com.hs.lego.nem.fault.sdk.service;

import com.hs.lego.nem.fault.sdk.model.AlarmCount;
import com.hs.lego.nem.fault.sdk.model.FaultEnum;
import com.hs.lego.nem.fault.sdk.model.OverAllStatistic;

import java.util.List;
import java.util.Map;

public interface IAlarmStatistic {
	OverAllStatistic getStatisticBySeverity(long moId);
	Map<FaultEnum.AlarmSeverity, List<AlarmCount>> getTopnMo(int topn, long moId);
}
