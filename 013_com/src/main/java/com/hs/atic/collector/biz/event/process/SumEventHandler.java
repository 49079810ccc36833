/*
 * Hourly archive. handelEvents groups incoming events by a subclass-defined Type and merges each
 * group into a cached sum event. Each sum event is created reflectively from a fixed map of event
 * class to sum class. When a batch arrives an hour or more after the start of the current hour,
 * doHourTask drains the cache, sets each sum's log time, averages it by 12, calls createEvents and
 * notifies the follow handlers. handelEvents itself always returns an empty list. Subclasses
 * supply the identifier, the grouping key and the JMX IP-count hooks.
 */
package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.entity.event.DiscardFlowEvent;
import com.hs.atic.collector.entity.event.Event;
import com.hs.atic.collector.entity.event.EventIdentifier;
import com.hs.atic.collector.entity.event.ForwardFlowEvent;
import com.hs.atic.collector.entity.event.InFlowEvent;
import com.hs.atic.collector.entity.event.SumDiscardEvent;
import com.hs.atic.collector.entity.event.SumEvent;
import com.hs.atic.collector.entity.event.SumForwardFlowEvent;
import com.hs.atic.collector.entity.event.SumInFlowEvent;
import com.hs.atic.collector.util.EventUtil;
import com.hs.atic.collector.util.LogManager;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class SumEventHandler<S extends Event & SumEvent<E>, E extends Event> extends EventHandler<E, S> {

	/**
	 * Only these three event classes have sum classes. For any other class the lookup returns
	 * null, Class.forName(null) throws, the error is logged, and that group is skipped.
	 */
	private static Map<String, String> sumClassNames = new HashMap<String, String>();
	
	static {
		sumClassNames.put(InFlowEvent.class.getName(), SumInFlowEvent.class.getName());
		sumClassNames.put(DiscardFlowEvent.class.getName(), SumDiscardEvent.class.getName());
		sumClassNames.put(ForwardFlowEvent.class.getName(), SumForwardFlowEvent.class.getName());
	}

	/**
	 * 采集周期
	 */
    private static final int COUNT = 12;

	/**
	 * 上一个开始时间
	 */
	private long previousTime;

	/**
	 * 按事件类型缓存的累加事件
	 */
	private Map<Type, S> cache = new HashMap<Type, S>();


	
	public SumEventHandler(){
		// The logger is set before initStartTime runs.
		super.setLogger(LogManager.getInstance().getHourTaskLog());
		this.initStartTime();
	}
	
	
	/**
	 * 定时任务处理器
	 */
	public synchronized void doHourTask(){
		// The cache is snapshotted and then cleared, so events arriving later start fresh sums;
		// synchronized with handelEvents.
		List<S> sums = new ArrayList<S>();
		sums.addAll(cache.values());
		cache.clear();
		this.clearIpNum2JmxMonitor();
		// Sums are refreshed (log time and average) before they are created and passed on.
		this.refreshSumEvents(sums);
		
		EventUtil.createEvents(sums);
		this.notifyFollowHandlers(sums);
	}
	
	
	/**
	 * 进行刷新时间
	 */
	private void refreshTime(){
		// Truncates to the start of the current hour; for example, 14:37:12.500 becomes
		// 14:00:00.000.
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		previousTime = calendar.getTimeInMillis();
	}

	public void initStartTime(){
		this.refreshTime();
	}
	
	public Map<Type, S> getCache() {
		return cache;
	}

	/**
	 * 在debug模式下需要导出不需要合并累加的事件
	 * @param events 事件列表
	 */
	@Override
	public void handel(List<E> events) {
		// The list returned by handelEvents is discarded here; output leaves only through
		// doHourTask.
		List<E> e = debugEvents(events);
		handelEvents(e);
	}

	/**
	 * 将相同事件进行累加
	 * @param events 事件列表
	 */
	public void sumEvents(List<E> events){
		Map<? extends Type,List<E>> groups = groupEvents(events);
		for(Map.Entry<? extends Type, List<E>> entry:groups.entrySet()){
			List<E> sameTypeEvents = entry.getValue();
			if(sameTypeEvents.isEmpty()){
				continue;
			}
			E event = sameTypeEvents.get(0);
			// A null sum means no sum class could be built, so the whole group is dropped.
			S sum = this.getSumSuitEvent(event);
			if(sum == null){
				continue;
			}
			sum.sumElement(sameTypeEvents);
		}
		if(!events.isEmpty()){
			logger.info("add events to sum cache completed ");
		}
	}
	
	/**
	 * 创建需要进行累加的事件
	 * @param event 一个单次事件
	 */
	@SuppressWarnings("unchecked")
	protected S createSumEvent(E event){
		EventIdentifier identifer = this.getEventIdentifer(event);
		String clazzName = this.getSumClassName(event.getClass().getName());
		try {
			Class<S> clazz = (Class<S>) Class.forName(clazzName);
			// Every sum class must have a public constructor that takes an EventIdentifier.
			Constructor<S> constructor = clazz.getConstructor(EventIdentifier.class);
			return constructor.newInstance(identifer);
		} catch (InstantiationException e) {
			logger.error("createSumEvent "+clazzName+" is error :"+e.getMessage());
		} catch (IllegalAccessException e) {
			logger.error("createSumEvent "+clazzName+" is error :"+e.getMessage());
		} catch (InvocationTargetException e) {
			logger.error("createSumEvent "+clazzName+" is error :"+e.getMessage());
		} catch (ClassNotFoundException e) {
			logger.error("createSumEvent "+clazzName+" is error :"+e.getMessage());
		} catch (NoSuchMethodException e) {
			logger.error("createSumEvent "+clazzName+" is error :"+e.getMessage());
		} catch (Exception e){
			logger.error("createSumEvent "+clazzName+" is error :"+e.getMessage());
		}
		return null;
	}
	
	/**
	 * 获取事件的唯一标识
	 * @param e 源事件
	 * @return 事件标识
	 */
	protected abstract EventIdentifier getEventIdentifer(E e);
	
	/**
	 * 获取事件的类型
	 * @param e 源事件
	 * @return 事件类型
	 */
	protected abstract Type getEventType(E e);
	
	/**
	 * 添加各业务维度源IP到网管资源
	 * @param e 单事件
	 */
	protected abstract void addIpNum2JmxMonitor(E e);
	
	/**
	 * 清除各业务维度源IP网管资源数据
	 */
	protected abstract void clearIpNum2JmxMonitor();
	
	/**
	 * 归档处理事件
	 */
	@Override
	protected synchronized List<S> handelEvents(List<E> events){

		// On OutOfMemoryError the whole hour's cache is discarded, not just the current batch.
		if(! events.isEmpty()) {
			try {
				this.sumEvents(events);
			}catch(OutOfMemoryError error) {
				cache.clear();
				logger.error("out of memory ,then I clear the hour cache data");
			}
		}

		// The check runs only when a batch arrives, even an empty one. For example, with
		// previousTime 14:00 and a batch at 15:00:05, the flush happens then and previousTime
		// becomes 15:00.
		long now = System.currentTimeMillis();
		//一个小时批量进行处理
		if ((now - previousTime) >= 60 * 60 * 1000) {
			this.doHourTask();
			this.refreshTime();
		}
		return new ArrayList<S>();
	}

	/**
	 * 获取当前累加周期的开始时间
	 * @return 返回之前的开始时间
	 */
	public long getPreviousTime() {
		return previousTime;
	}


	/**
	 * 事件在进行发送和批量聚合之前，进行刷新所有需要的相关属性.
	 * @param sums 待刷新的事件列表
	 */
	protected void refreshSumEvents(List<S> sums) {
		for (S t : sums) {
			// Every sum is stamped with the hour's start and divided by COUNT, whatever the number
			// of batches received.
			t.setLogTime(previousTime);
			t.average(COUNT);
		}
	}
	/**
	 * 通过事件类型名获取对应累加类名
	 * 
	 * @param clazzName 事件类型名
	 * @return 返回累加事件类名
	 */
	private String getSumClassName(String clazzName){
		return sumClassNames.get(clazzName);
	}
	/**
	 * 根据经过分类之后，快速找到相似的累加事件
	 * @param event 单元事件
	 * @return 返回相似的事件，如果没有则新建一个
	 */
	private S getSumSuitEvent(E event){
		// A new sum is created and reported to addIpNum2JmxMonitor only the first time a Type key
		// appears within the hour.
		Type eventType = this.getEventType(event);
		if(cache.containsKey(eventType)){
			return cache.get(eventType);
		}
		
		S sum = this.createSumEvent(event);
		if(null!=sum){
			cache.put(eventType, sum);
			addIpNum2JmxMonitor(event);
		}
	    return sum;
	}
	
	/**
	 * 根据相同属性事件进行分类
	 * @param events 事件列表
	 * @return 返回分类后的事件
	 */
	private Map<Type, List<E>> groupEvents(List<E> events){
		Map<Type, List<E>> map = new HashMap<Type, List<E>>();
		for(E e:events){
			// Grouping uses the same key as the cache, so each group maps to one cached sum.
			Type type = this.getEventType(e);
			if(map.containsKey(type)){
				map.get(type).add(e);
			}else{
				List<E> array = new ArrayList<E>();
				array.add(e);
				map.put(type, array);
			}
		}
		return map;
	}
}
