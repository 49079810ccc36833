/*
 * Holds the live zone blacklist as a singleton whose cache is loaded from the repository when the
 * class initialises. Batches arrive through processMetaData or handelEvents. sumEvents sorts each
 * event under lock into a removal, a new or replaced entry, or a timeout. It then deletes, alarms
 * and records history for removals, and alarms and stores creates in the database. Every sumEvents
 * call ends with processTimeOut, which ends entries that have timed out. deleteBlacklistsByZone
 * and deleteBlacklists remove entries on request and send them to the history thread.
 */
package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.biz.Processor;
import com.hs.atic.collector.biz.alarm.AlarmThread;
import com.hs.atic.collector.biz.event.process.IntelligentDefense.IntelligentDefenseThread;
import com.hs.atic.collector.db.DefaultRepositoryFactory;
import com.hs.atic.collector.db.Repository;
import com.hs.atic.collector.db.condition.AllCondition;
import com.hs.atic.collector.db.condition.Condition;
import com.hs.atic.collector.db.condition.ConditionClause;
import com.hs.atic.collector.db.condition.ConditionSeparator;
import com.hs.atic.collector.db.condition.ConditionSeparatorFactory;
import com.hs.atic.collector.db.event.ZoneBlackConditionField;
import com.hs.atic.collector.entity.BlackListData;
import com.hs.atic.collector.entity.event.ZoneBlackListEvent;
import com.hs.atic.collector.util.LogManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

public final class ZoneBlackListEventHandler extends EventHandler<ZoneBlackListEvent, ZoneBlackListEvent>
		implements Processor<ZoneBlackListEvent> {

	private static final ZoneBlackListEventHandler INSTANCE = new ZoneBlackListEventHandler();

	/**
	 * Replaced in the constructor by the repository contents; every change to it in this class is
	 * made while holding lock.
	 */
	private List<ZoneBlackListEvent> cache = new ArrayList<ZoneBlackListEvent>();

	private ReentrantLock lock = new ReentrantLock();

	private Repository<ZoneBlackListEvent> repository = DefaultRepositoryFactory.getInstance()
			.getRepository(ZoneBlackListEvent.class.getName());

	/**
	 * Used without a null check when events end or time out, so it must be set through
	 * setHistoryRepositoryThread before any events or deletions arrive.
	 */
	private ZoneBlacklistHistoryRepositoryThread historyRepositoryThread;

	private ZoneBlackListEventHandler() {
		cache = repository.queryObject(new AllCondition());
		super.setLogger(LogManager.getInstance().getBlackLog());
	}

	public static ZoneBlackListEventHandler getInstance() {
		return INSTANCE;
	}

	/**
	 * Returns the live list itself, not a copy.
	 */
	public List<ZoneBlackListEvent> getCache() {
		return cache;
	}

	public ZoneBlacklistHistoryRepositoryThread getHistoryRepositoryThread() {
		return historyRepositoryThread;
	}

	public void setHistoryRepositoryThread(ZoneBlacklistHistoryRepositoryThread historyRepositoryThread) {
		this.historyRepositoryThread = historyRepositoryThread;
	}

	@Override
	protected List<ZoneBlackListEvent> handelEvents(List<ZoneBlackListEvent> events) {
		// An empty batch still runs sumEvents, which then only does the timeout sweep, so empty
		// calls act as a periodic expiry check.
		if (events.isEmpty()) {
			sumEvents(events);
			return events;
		}
		logger.info("handelEvents proess blackEvent.size=" + events.size());

		int startPosition = 0;
		int endPosition = 0;
		boolean isHasValidEvent = false;

		for (int i = 0; i < events.size(); i++) {

			if (events.get(i).isInvalid()) {
				if (isHasValidEvent) {
					sumEvents(events.subList(startPosition, endPosition));
					startPosition = endPosition;
					isHasValidEvent = false;
				}
			} else {
				isHasValidEvent = true;
			}
			endPosition++;
		}

		sumEvents(events.subList(startPosition, endPosition));
		// The slices are views of the caller's list, which is emptied here and returned.
		events.clear();
		return events;
	}

	/**
	 * 该方法events列表为空的情况下，会删除时间过期的黑名单事件，events列表不空的情况下，
	 * 会对黑名单事件的开始和过期时间做处理。 为了不影响逻辑的处理，该方法没有做拆分。
	 * 
	 * @param events
	 */
	private void sumEvents(List<ZoneBlackListEvent> events) {
		List<ZoneBlackListEvent> deletes = new ArrayList<ZoneBlackListEvent>();
		List<ZoneBlackListEvent> creates = new ArrayList<ZoneBlackListEvent>();

		if (!events.isEmpty()) {
			logger.info("sumEvents begin proess blackList.size: " + events.size());

			lock.lock();

			try {
				for (ZoneBlackListEvent event : events) {

					// Valid but already timed-out events skip the cache and database and go
					// straight to history with end time now.
					if (event.isInvalid()) {
						processInvalidBlacklist(event, deletes);
					} else if (!event.isTimeOut()) {
						processNormalBlacklist(event, creates, deletes);
					} else {
						event.setEndTime(System.currentTimeMillis());
						historyRepositoryThread.addOneBlacklist(event);
						logger.debug("delete a blackEvent for timeout before add to db." + event.toString());
					}
				}
			} finally {
				lock.unlock();
			}

			if (!deletes.isEmpty()) {
				List<Condition> conditionList = new ArrayList<Condition>();
				for (ZoneBlackListEvent event : deletes) {
					conditionList.add(getCondition(event));
				}
				// Database deletion, end alarms and history run outside the lock, after the cache
				// change. A failed deletion is logged, and the end alarms, history and creates below
				// still run.
				try {
					repository.deleteObjectList(conditionList);
				} catch (RuntimeException e) {
					logger.error("delete blacklists from DB error: " + e.getMessage());
				}
				AlarmThread.getInstance().addDynBlistAlarmEntityEnd(deletes);

				historyRepositoryThread.addBlacklists(deletes);

			}

			// Runs after the deletions above, so a replaced entry's old row, matched by
			// getCondition without the blacklist type, is removed before the new one is written.
			AlarmThread.getInstance().addDynBlistAlarmEntityStart(creates);
			repository.createObjects(creates);

			logger.debug("after sum and befor timeout, cache.size=" + cache.size() + ", creates=" + creates.size()
					+ ", deletes=" + deletes.size());
		}
		// processTimeOut clears and reuses deletes; addBlacklists has already copied its elements,
		// so the queued history is not affected.
		processTimeOut(deletes);

	}

	/**
	 * The cache lookup uses ZoneBlackListEvent equality. When an entry is cached, the event takes
	 * its status, mode and type, ends at the event's own logTime and keeps the cached logTime as
	 * its start. When nothing is cached, only the end time is set. In both cases the event is
	 * queued for deletion.
	 */
	private void processInvalidBlacklist(ZoneBlackListEvent event, List<ZoneBlackListEvent> deletes) {
		if (cache.contains(event)) {
			ZoneBlackListEvent e = cache.remove(cache.indexOf(event));
			event.setStatus(e.getStatus());
			event.setBlackListMode(e.getBlackListMode());
			event.setBlackListType(e.getBlackListType());
			event.setEndTime(event.getLogTime());
			event.setLogTime(e.getLogTime());
		} else {
			event.setEndTime(event.getLogTime());
		}

		deletes.add(event);

		IntelligentDefenseThread.getInstance().removeIpBlackInfo(event);
	}

	private void processNormalBlacklist(ZoneBlackListEvent event, List<ZoneBlackListEvent> creates,
			List<ZoneBlackListEvent> deletes) {
		// There are three cases. A new key is cached and created. A cached key with a different
		// blacklist type ends at the new logTime and is replaced. The same type only refreshes the
		// cached logTime and writes nothing to the database.
		if (!cache.contains(event)) {
			cache.add(event);
			creates.add(event);

			IntelligentDefenseThread.getInstance().addIpBlackInfo(event);
		} else if (cache.get(cache.indexOf(event)).getBlackListType() != event.getBlackListType()) {
			ZoneBlackListEvent deleteEvent = cache.remove(cache.indexOf(event));
			deleteEvent.setEndTime(event.getLogTime());
			deletes.add(deleteEvent);

			cache.add(event);
			creates.add(event);
			IntelligentDefenseThread.getInstance().addIpBlackInfo(event);
		} else {
			// 更新缓存中相同黑名单的logTime
			cache.get(cache.indexOf(event)).setLogTime(event.getLogTime());
		}
	}

	/**
	 * Timed-out entries are only collected under lock; they leave the cache after the database
	 * delete and end alarms, and are then recorded in history.
	 */
	private void processTimeOut(List<ZoneBlackListEvent> deletes) {
		deletes.clear();

		lock.lock();
		try {
			// 找出已超时的黑名单事件
			Iterator<ZoneBlackListEvent> it = cache.iterator();
			while (it.hasNext()) {
				ZoneBlackListEvent event = it.next();
				if (event.isTimeOut()) {
					event.setEndTime(System.currentTimeMillis());
					deletes.add(event);
				}
			}
		} finally {
			lock.unlock();
		}

		if (!deletes.isEmpty()) {

			List<Condition> conditionList = new ArrayList<Condition>();
			for (ZoneBlackListEvent event : deletes) {
				conditionList.add(getCondition(event));
			}
			repository.deleteObjectList(conditionList);
			AlarmThread.getInstance().addDynBlistAlarmEntityEnd(deletes);

			// Removal happens under the lock, after the database delete.
			lock.lock();
			try {
				cache.removeAll(deletes);
			} finally {
				lock.unlock();
			}

			historyRepositoryThread.addBlacklists(deletes);

			logger.debug("after processTimeout, cache.size=" + cache.size() + ", deletes.size=" + deletes.size());
		}
	}

	/**
	 * Builds one clause on zoneId joined by AND to blackIp, port, protocol and device clauses.
	 * Every value is also appended to the zoneId clause's value list in that order.
	 */
	private Condition getCondition(ZoneBlackListEvent event) {
		ConditionSeparator equalSeparator = ConditionSeparatorFactory.getInstance().equal();

		ConditionClause zoneId = new ConditionClause();
		zoneId.setField(new ZoneBlackConditionField("zoneId"));
		zoneId.setSeparator(equalSeparator);
		zoneId.setValue(event.getZoneId());
		zoneId.addValueList(zoneId.getValue());

		ConditionClause blackIp = new ConditionClause();
		blackIp.setField(new ZoneBlackConditionField("blackIp"));
		blackIp.setSeparator(equalSeparator);
		blackIp.setValue(event.getBlackIp());
		zoneId.addValueList(blackIp.getValue());

		ConditionClause port = new ConditionClause();
		port.setField(new ZoneBlackConditionField("port"));
		port.setSeparator(equalSeparator);
		port.setValue(event.getPort());
		zoneId.addValueList(port.getValue());

		ConditionClause type = new ConditionClause();
		type.setField(new ZoneBlackConditionField("protocol"));
		type.setSeparator(equalSeparator);
		type.setValue(event.getProtocol());
		zoneId.addValueList(type.getValue());

		// 这里添加deviceIp查询,只有设备IP相同才能根据端口查询黑名单
		ConditionClause device = new ConditionClause();
		device.setField(new ZoneBlackConditionField("device"));
		device.setSeparator(equalSeparator);
		device.setValue(event.getDeviceIp());
		zoneId.addValueList(device.getValue());

		zoneId.andCondtion(blackIp);
		zoneId.andCondtion(port);
		zoneId.andCondtion(type);
		zoneId.andCondtion(device);

		return zoneId;
	}

	@Override
	public void processMetaData(List<ZoneBlackListEvent> datas) {
		handelEvents(datas);

	}

	/**
	 * 删除区域相关的所有黑名单
	 * @param zoneId
	 */
	public void deleteBlacklistsByZone(long zoneId) {
		logger.debug("start to delete all blacklist from cache of zoneId=" + zoneId + ", cache.size=" + cache.size());
		List<ZoneBlackListEvent> deletes = new ArrayList<ZoneBlackListEvent>();
		lock.lock();
		try {
			Iterator<ZoneBlackListEvent> iterator = cache.iterator();
			while (iterator.hasNext()) {
				ZoneBlackListEvent event = iterator.next();
				if (zoneId == event.getZoneId()) {
					event.setEndTime(System.currentTimeMillis());
					deletes.add(event);
					iterator.remove();
				}
			}
		} finally {
			lock.unlock();
		}

		logger.debug("end to delete all blacklist from cache of zoneId=" + zoneId + ", cache.size=" + cache.size());

		logger.debug("delete blacklist size=" + deletes.size() + " from zoneId=" + zoneId);
		historyRepositoryThread.addBlacklists(deletes);
	}

	/**
	 * 删除接收的黑名单数据对应的黑名单
	 * @param blacklists
	 */
	public void deleteBlacklists(List<BlackListData> blacklists) {
		if (null != blacklists && !blacklists.isEmpty()) {
			logger.debug("start to delete blacklists from cache, blacklists.size=" + blacklists.size() + ", cache.size=" + cache.size());
			List<ZoneBlackListEvent> deletes = new ArrayList<ZoneBlackListEvent>();
			//遍历cache
			lock.lock();
			try {
				// Each BlackListData removes at most the first matching cache entry because of the
				// break. A null or empty input only logs an error.
				for(BlackListData data : blacklists) {
					Iterator<ZoneBlackListEvent> iterator = cache.iterator();
					while (iterator.hasNext()) {
						ZoneBlackListEvent event = iterator.next();
						if (event.isSameBlacklist(data)) {
							event.setEndTime(System.currentTimeMillis());
							deletes.add(event);
							iterator.remove();
							break;
						}
					}
				}
			} finally {
				lock.unlock();
			}

			logger.debug("end to delete blacklist cache.size=" + cache.size());
			logger.debug("delete blacklist size=" + deletes.size());
			historyRepositoryThread.addBlacklists(deletes);
		}
		else {
			logger.error("input blacklists is empty.");
		}
	}
}
