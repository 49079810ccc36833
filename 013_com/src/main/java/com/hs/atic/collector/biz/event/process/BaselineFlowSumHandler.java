/*
 * Singleton handler that feeds incoming events into baseline task wrappers and periodically emits
 * their changed records. The synchronized handelEvents runs a fixed sequence. It first fills
 * missing study ids from an RMI service and applies task changes queued by modifyBaseLineTask. It
 * then collects changed records every PERIOD and clears the wrappers' sub records every
 * DEFALUT_SAVE_DETAIL_TIME. Last, it merges the current batch per business type and raises each
 * wrapper's maxima with it. Because collection happens before the new batch is applied, a call
 * emits changes made by earlier calls. Task definitions are loaded from and persisted to a task
 * repository.
 */
package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.db.Repository;
import com.hs.atic.collector.db.RepositoryFactory;
import com.hs.atic.collector.db.baseline.BaseLineDBUtil;
import com.hs.atic.collector.db.condition.AllCondition;
import com.hs.atic.collector.db.condition.BaseLineConditionField;
import com.hs.atic.collector.db.condition.Condition;
import com.hs.atic.collector.db.condition.ConditionClause;
import com.hs.atic.collector.db.condition.ConditionSeparator;
import com.hs.atic.collector.db.condition.ConditionSeparatorFactory;
import com.hs.atic.collector.entity.baseline.BaseLineTask;
import com.hs.atic.collector.entity.event.BaseLineEvent;
import com.hs.atic.collector.entity.event.BaseLineNfaEvent;
import com.hs.atic.collector.entity.event.Event;
import com.hs.atic.collector.entity.event.EventIdentifier;
import com.hs.atic.collector.util.CommonUtil;
import com.hs.atic.collector.util.EventUtil;
import com.hs.atic.collector.util.LogManager;
import com.hs.atic.rmi.BaseLineTaskRmiService;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.apache.log4j.Logger;

public final class BaselineFlowSumHandler<T extends Event> extends
		EventHandler<T, T> {
	private final static Logger LOGGER = LogManager.getInstance()
			.getBaseLineLog();
	/**
	 * Emission interval in milliseconds. previousTime advances by exactly this much on each
	 * emission.
	 */
	private static final int PERIOD = 64000;// 64s
	private static final int DEFALUT_SAVE_DETAIL_TIME = 300000;// 300s
	/**
	 * Static flag shared by all callers. It is cleared once pkids are known or the RMI map was
	 * fetched, and set back to true only on a RemoteException.
	 */
	private static boolean isNeedUdpatePkid=true;
	private static BaselineFlowSumHandler instance;
	private static final String SERVICE_NAME = "BaseLineTaskRmiService";
	private long previousTime;
	private long previous5minTime;// 5分钟流量集合上次时间
	private Set<BaseLineTaskWrapper> wrappers = new HashSet<BaseLineTaskWrapper>();
	private List<BaseLineTaskWrapper> waitWrappers = new ArrayList<BaseLineTaskWrapper>();
	private Repository<BaseLineEvent> resultRepository;
	private Repository<BaseLineNfaEvent> nfaResultRepository;
	private Repository<BaseLineTaskWrapper> taskRepository;
	private BaseLineTaskRmiService baselineTaskRmiService;
	private int loopCount = 5;
	private long failureSleepTime = 10 * 1000L;
	private long lastLookupFailureTime;
	/**
	 * Zone id to study id, as returned by the RMI service. A value of zero or null means no study
	 * id.
	 */
	private Map<Long, Long> baselineMap = new HashMap<Long, Long>();

	@SuppressWarnings("unchecked")
	private BaselineFlowSumHandler() {
		try {
			refreshLastTime();
			refreshLast5minTime();
			resultRepository = RepositoryFactory.getInstance().getRepository(
					BaseLineEvent.class.getName());
			nfaResultRepository = RepositoryFactory.getInstance()
					.getRepository(BaseLineNfaEvent.class.getName());
			taskRepository = RepositoryFactory.getInstance().getRepository(
					BaseLineTaskWrapper.class.getName());
			List<BaseLineTaskWrapper> taskList = taskRepository
					.queryObject(new AllCondition());
			this.wrappers.addAll(taskList);
		} catch (RuntimeException e) {
			logger.error("BaselineFlowSumHandler init error");
		} catch (Exception e) {
			logger.error("BaselineFlowSumHandler init error");
		}
	}

	/**
	 * Lazy creation under the class lock, so only one instance is built even with concurrent first
	 * calls.
	 */
	public synchronized static BaselineFlowSumHandler getInstance() {
		if (null == instance){
			instance = new BaselineFlowSumHandler();
		}
		return instance;
	}
	
	/**
	 * Only the first wrapper's pkid, in set iteration order, is checked. If it is nonzero, all are
	 * assumed set. Otherwise each wrapper whose zone maps to a nonzero study id takes it as pkid,
	 * and the list is written back through BaseLineDBUtil. If no service is available, the flag
	 * stays true and the next call retries.
	 */
	private void updateBaselineTaskPkid(Set<BaseLineTaskWrapper> taskSet){
		try{
			if(null!=taskSet && !taskSet.isEmpty() && BaselineFlowSumHandler.isNeedUdpatePkid()){
				List<BaseLineTaskWrapper> taskList= new ArrayList<BaseLineTaskWrapper>();
				taskList.addAll(taskSet);
				Long pkId=taskList.get(0).getPkid();
				if(null!=pkId && pkId !=0){
					this.setNeedUdpatePkid(false);
				}else{
					if (null!=getBaseLineTaskRmiService()){
						try{
							baselineMap = baselineTaskRmiService.getBaseLineTask();
							if(null!=baselineMap && !baselineMap.isEmpty()){
								for(BaseLineTaskWrapper taskWrapper:taskSet){
									Long studyId=baselineMap.get(taskWrapper.getZoneId());
									if(null != studyId && studyId!=0){
										taskWrapper.setPkid(studyId);
									}
								}
								BaseLineDBUtil.updateBaselineStudyId(taskList);
							}
							this.setNeedUdpatePkid(false);
						}catch (RemoteException e){
							LOGGER.error("getBaseLineTaskRmiService error");
							this.setNeedUdpatePkid(true);
						}
					}
				}
			}
		}catch(Exception e){
			LOGGER.error("updateBaselineTaskPkid error!"+e.getMessage());
		}
	}

	/**
	 * Up to loopCount tries without sleeping; after a failure, further lookups wait until
	 * failureSleepTime (10 s) has passed, so the synchronized handelEvents is not blocked.
	 */
	private BaseLineTaskRmiService getBaseLineTaskRmiService() {
		// A stub, once obtained, is cached and not looked up again.
		if (null == baselineTaskRmiService
				&& System.currentTimeMillis() - lastLookupFailureTime >= failureSleepTime) {
			for (int i = 0; i < loopCount; i++) {
				try {
					baselineTaskRmiService = (BaseLineTaskRmiService) CommonUtil
							.retreiveAticRmiService(SERVICE_NAME);
					LOGGER.info("getBaseLineTaskRmiService success");
					break;
				} catch (Exception e) {
					LOGGER.error("get getBaseLineTaskRmiService failed! "+e.getMessage());
					LOGGER.info("getBaseLineTaskRmiService failureSleepTime="+failureSleepTime);
					lastLookupFailureTime = System.currentTimeMillis();
				}
			}
		}
		return baselineTaskRmiService;
	}

	/**
	 * Events are stamped with the current five-minute slot time rather than the emission time.
	 */
	protected void refreshLogTime(List<T> events) {
		for (Event e : events) {
			e.setLogTime(getPrevious5minTime());
		}
	}

	/**
	 * Only queues the change, under the waitWrappers lock. It is applied inside the next
	 * handelEvents, so callers never touch the wrapper set directly. Always returns true.
	 */
	public boolean modifyBaseLineTask(BaseLineTask task) {
		BaseLineTaskWrapper wrapper = new BaseLineTaskWrapper(task);
		synchronized (waitWrappers) {
			waitWrappers.add(wrapper);
		}
		return true;
	}

	protected Condition getCondition(BaseLineTaskWrapper wrapper) {
		ConditionClause idCondition = new ConditionClause();
		idCondition.setField(new BaseLineConditionField("pkid"));
		ConditionSeparator separator = ConditionSeparatorFactory.getInstance()
				.equal();
		idCondition.setSeparator(separator);
		idCondition.setValue(wrapper.getPkid());
		// The pkid is added to the value list as well as set as the single value.
		idCondition.addValueList(idCondition.getValue());
		return idCondition;
	}

	/**
	 * An equal wrapper (same pkid and zone) must be removed before adding, because HashSet.add
	 * keeps the existing element. The old wrapper's accumulated records are dropped, and stored
	 * results for that pkid are deleted from both result repositories.
	 */
	protected void addWrapper(BaseLineTaskWrapper wrapper) {
		Condition condition = getCondition(wrapper);
		if (this.wrappers.contains(wrapper)) {
			this.wrappers.remove(wrapper);
			taskRepository.deleteObject(condition);
		}
		taskRepository.createObject(wrapper);
		this.wrappers.add(wrapper);
		resultRepository.deleteObject(condition);
		nfaResultRepository.deleteObject(condition);
		LOGGER.debug("add task: " + wrapper.toString());
	}

	protected void removeWrapper(BaseLineTaskWrapper wrapper) {
		Condition condition = getCondition(wrapper);
		this.wrappers.remove(wrapper);
		taskRepository.deleteObject(condition);
		LOGGER.debug("delete task: "
				+ getcleanedMessage(wrapper.toString()));
	}
	
	private String getcleanedMessage(String message) {
		if (message == null) {
			return "";
		}
		// CR and LF become underscores so the entry stays on one log line.
		message = message.replace('\n', '_').replace('\r', '_');
		return message;
	}

	/**
	 * Queue order matters: for the same task, a later entry overrides an earlier one. startup=true
	 * adds or replaces, and false removes.
	 */
	protected void refreshWrappers() {
		synchronized (waitWrappers) {
			for (BaseLineTaskWrapper wrapper : waitWrappers) {
				if (wrapper.isStartup()) {
					addWrapper(wrapper);
				} else {
					removeWrapper(wrapper);
				}
			}
			waitWrappers.clear();
		}
	}

	@Override
	protected synchronized List<T> handelEvents(List<T> events) {
		// Pkids are settled and queued tasks applied before any wrapper is read or updated in this
		// call.
		updateBaselineTaskPkid(this.wrappers);
		refreshWrappers();
		List<T> changes = new ArrayList<T>();
		// previousTime starts at construction time and moves by PERIOD per emission, so after a delay this fires
		// on consecutive calls until it catches up; e.g. 200 s late gives 3 extra emissions.
		if (System.currentTimeMillis() - previousTime >= PERIOD) {
			for (BaseLineTaskWrapper wrapper : wrappers) {
				changes.addAll((Collection<? extends T>) wrapper
						.getAllEvents());
			}
			refreshLogTime(changes);
			refreshLastTime();
			if (LOGGER.isDebugEnabled() && !changes.isEmpty()) {
				LOGGER.debug("baselineFlowHanlder:" + changes);
			}
		}

		// Sub records are cleared once DEFALUT_SAVE_DETAIL_TIME has passed since the value last
		// returned by EventUtil.getIntegralTime. This runs after emission, so changed sub records
		// from earlier calls have already been reported in this call.
		if (System.currentTimeMillis() - getPrevious5minTime() >= DEFALUT_SAVE_DETAIL_TIME) {
			for (BaseLineTaskWrapper wrapper : wrappers) {
				wrapper.clearSubRrecords();
			}
			refreshLast5minTime();
		}

		// Merging first means each wrapper receives at most one event per business type per call.
		List<T> filterEvents = filter(events);
		for (BaseLineTaskWrapper wrapper : wrappers) {
			wrapper.maxEvents(filterEvents);
		}

		return changes;
	}

	/**
	 * Events are grouped by EventUtil.groupEventsByBiz. The first event's device type name decides
	 * between an NFA and a non-NFA merge record. The record is built from the first event's
	 * identifier copy and raised over the whole group. Empty groups yield nothing.
	 */
	protected List<T> filter(List<T> events) {
		Map<Type, List<T>> map = EventUtil.groupEventsByBiz(events);
		List<T> result = new ArrayList<T>();
		for (Entry<Type, List<T>> entry : map.entrySet()) {
			List<T> list = entry.getValue();
			if (!list.isEmpty()) {
				Event first = list.get(0);
				EventIdentifier header = first.getIdentifierCopy();
				if ("NFA".equals(first.getDeviceTypeName())) {
					BaseLineNfaEvent nfaEvent = new BaseLineNfaEvent(header);
					nfaEvent.maxWithOtherEvent(list);
					result.add((T) nfaEvent);
				} else {
					BaseLineEvent event = new BaseLineEvent(header);
					event.maxWithOtherEvent(list);
					result.add((T) event);
				}
			}
		}
		return result;
	}

	/**
	 * Synchronized with handelEvents, so counts are not read while wrappers are being changed.
	 */
	public synchronized int getBaseLineTaskNum() {
		return this.wrappers.size();
	}

	public synchronized int getBaseLineRecodeNum() {
		int num = 0;
		for (BaseLineTaskWrapper wrapper : wrappers) {
			num += wrapper.getRecordSize();
		}
		return num;
	}

	/**
	 * The first call sets the current time; later calls step by a fixed PERIOD from the old value.
	 */
	protected void refreshLastTime() {
		// The value is zero only before the first call, which the constructor makes.
		if (previousTime == 0) {
			previousTime = System.currentTimeMillis();
		} else {
			previousTime += PERIOD;
		}
	}

	protected void refreshLast5minTime() {
		this.previous5minTime = EventUtil
				.getIntegralTime(DEFALUT_SAVE_DETAIL_TIME);

	}

	@Override
	protected List<T> debugEvents(List<T> events) {
		List<T> list = new ArrayList<T>();
		for (T t : events) {
			// Keeps events that are not IP-location events, have a zone-IP identifier and are max
			// events. Such events must also be forward flow, or else come neither from a cleaning
			// device nor be drop flow.
			if (!t.isIpLocationEvent() && t.getIdentifier().isZoneIp()
					&& t.isIsMaxEvent()
					&& (t.isIsForwardFlow() || (!t.isFromCleanDevice() && !t
							.isIsDropFlow()))) {
				list.add(t);
			}
		}
		return list;
	}

	public static boolean isNeedUdpatePkid() {
		return isNeedUdpatePkid;
	}

	public static void setNeedUdpatePkid(boolean isNeedUdpatePkids) {
		isNeedUdpatePkid = isNeedUdpatePkids;
	}

	public long getPrevious5minTime() {
		return previous5minTime;
	}

	public void setPrevious5minTime(long previous5minTime) {
		this.previous5minTime = previous5minTime;
	}

}
