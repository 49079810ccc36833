/*
 * Tracks the life of exception events. Raw events from one class of device, clean or not, are
 * folded into cached open records keyed by type. Records that turn normal or time out leave the
 * cache, and the resulting changes are merged so each zone IP yields one change. handelEvents
 * filters the batch; proceedOriginalExceptionEvent then applies updates before the timeout scan,
 * groups the changes and merges them. The exceptionRecords map is the shared state, and seeding it
 * through init lets a batch continue records loaded from the database instead of opening new ones.
 */
package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.biz.event.nfa.NfaAttackSrcFlow;
import com.hs.atic.collector.entity.event.EventIdentifier;
import com.hs.atic.collector.entity.event.ExceptionEvent;
import com.hs.atic.collector.entity.event.OriginalExceptionEvent;
import com.hs.atic.collector.util.EventUtil;
import com.hs.atic.collector.util.GeneratePrimalKey;
import com.hs.atic.collector.util.LogManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ExceptionLifeHandler extends
        EventHandler<OriginalExceptionEvent, ChangeEvent<ExceptionEvent>> {

    /**
     * 数据库缓存 查询后缓存
     *
     */
    private Map<Type, ExceptionEvent> exceptionRecords = new HashMap<Type, ExceptionEvent>();
    
    /**
     * Chooses which device class this handler accepts; it is fixed at construction.
     */
    private boolean clean;
    
    public ExceptionLifeHandler(boolean isFromCleanDevice) {
    	clean = isFromCleanDevice;
        super.setLogger(LogManager.getInstance().getAttackLog());
    }

    /**
     * 初始化 数据库数据
     *
     * @param events 数据库查询数据 数组
     */
    public void init(List<ExceptionEvent> events) {
        // Loaded records are keyed exactly as updateExceptionEvents keys raw events, an IpType of
        // type and identifier, so later events find them.
        for (ExceptionEvent event : events) {
            IpType type = new IpType(event.getType(), event.getIdentifier());
            exceptionRecords.put(type, event);
        }
        logger.info("init ok, cache data are " + exceptionRecords);
    }

    /**
     * 处理原始流量报文
     *
     * @param events 原始流量报文队列
     * @return 异常事件的变化队列
     */
    private List<ChangeEvent<ExceptionEvent>> proceedOriginalExceptionEvent(
            List<OriginalExceptionEvent> events) {
    	// Updates run before the timeout scan, so the scan sees records opened or refreshed by
    	// this batch and no longer sees those the batch closed. Both debug dumps are skipped for
    	// empty batches so idle calls do not log the whole cache.
    	if(!events.isEmpty() && logger.isDebugEnabled()) {
    		/* 处理前缓存的异常数据 */
            logger.debug(" before proceed cache exception events :" + LogManager.NEXT_LINE + exceptionRecords);
        }

        /* 异常变化列表 */
        List<ChangeEvent<ExceptionEvent>> changed = new ArrayList<ChangeEvent<ExceptionEvent>>();

        /* 更新异常记录 */
        changed.addAll(updateExceptionEvents(events));

        /* 停止且超时异常 */
        changed.addAll(updateTimeOutExceptionEvents());
        
        if(!events.isEmpty() && logger.isDebugEnabled()) {
        	/* 更新后缓存的异常数据 */
            logger.debug(" after update exception  events :cache is "
                    + LogManager.NEXT_LINE + exceptionRecords);
        }

        /* 按分区IP对变化事件分组 */
        Map<Type, List<ChangeEvent<ExceptionEvent>>> groupEventsByIp =
                EventUtil.groupEventsByZoneIp(changed);

        /* 合并同一IP的变化事件 */
        return mergeByIp(groupEventsByIp);
    }

    /**
     * 设置未处理异常事件
     *
     * @param exceptionRecords the exceptionRecords to set
     */
    public void setExceptionRecords(Map<Type, ExceptionEvent> exceptionRecords) {
        // Replaces the cache reference itself, so the caller's map becomes the live state this
        // handler mutates.
        this.exceptionRecords = exceptionRecords;
    }

    /**
     * 获取未处理异常事件
     *
     * @return the exceptionRecords
     */
    public Map<Type, ExceptionEvent> getExceptionRecords() {
        // Returns the live map, not a copy; changes made by the caller affect later batches.
        return exceptionRecords;
    }

    /**
     * Even an empty filtered batch still goes through processing, because the timeout scan must
     * run on every call.
     */
    @Override
    protected List<ChangeEvent<ExceptionEvent>> handelEvents(List<OriginalExceptionEvent> events) {
    	List<OriginalExceptionEvent> list = new ArrayList<OriginalExceptionEvent>();
    	for(OriginalExceptionEvent event : events) {
    		// An event is kept by exactly one flag value: with clean true only clean-device events
    		// pass, with clean false only the rest.
    		if (clean) {
	    		if(event.isFromCleanDevice()) {
	    			list.add(event);
	    		}
    		} else if (!event.isFromCleanDevice()) {
    			list.add(event);
    		}
    	}
        return proceedOriginalExceptionEvent(list);
    }

    /**
     * 创建结束异常事件
     *
     * @param each 原始异常时间
     * @return 结束异常事件
     */
    private List<OriginalExceptionEvent> createEndOriginalEvent(ExceptionEvent each) {
        List<OriginalExceptionEvent> normalOriginalEvents = new ArrayList<OriginalExceptionEvent>();
        // The synthetic end time lies one timeout period after the last alert; for example,
        // alertEndTime 1000 and period 300 give 1300.
        long timeOutPoint = each.getAlertEndTime() + ExceptionEvent.getTimeOutPeroid();

        /* 每个CPU的异常都结束一次 */
        for (Integer integer : each.getAbnormalCpus()) {
            // One normal event is built per abnormal CPU, so summing them ends the exception on
            // every CPU the record still lists.
            int cpu = integer;
            /* 拷贝index */
            EventIdentifier identifier = each.getIdentifierCopy();

            /* 设置cpu */
            identifier.setCpu(cpu);

            /* 创建原始事件 */
            OriginalExceptionEvent event = new OriginalExceptionEvent(identifier);
            event.setAttackType(each.getAttackType());
            /* 设置为正常 */
            event.setCurrentState(0);

            /* 可选 属性 */
            event.setDropPkgs(0L);

            /* 时间 */
            event.setAlertStartTime(timeOutPoint);
            // Start and end are equal, marking a single instant at the timeout point.
            event.setAlertEndTime(timeOutPoint);

            /* 添加正常事件 */
            normalOriginalEvents.add(event);
        }
        return normalOriginalEvents;
    }

    /**
     * 获取异常事件
     *
     * @param type 异常类型
     * @param originalExceptionEvent 原始异常事件
     * @return 缓存或新建的异常事件，无则为null
     */
    private ExceptionEvent getExceptionEvents(Type type, OriginalExceptionEvent originalExceptionEvent) {
        /* 含有此异常 */
        if (exceptionRecords.containsKey(type)) {
            return exceptionRecords.get(type);
        } else {
            /* 异常事件不存在，且是异常事件 */
            if (!originalExceptionEvent.isNormal() && !originalExceptionEvent.isAttackSrcEvent()) {
                /* 设置异常 */
                EventIdentifier identifier = originalExceptionEvent.getIdentifierCopy();
                // The copy is switched to zone-IP form, leaving the raw event's identifier
                // unchanged.
                identifier.setZoneIpType();

                /* 生成异常事件 */
                ExceptionEvent event = new ExceptionEvent(identifier);
                event.setAttackType(originalExceptionEvent.getAttackType());

                /* 设置 DB id */
                event.setAbnormalPkId(GeneratePrimalKey.getInstance().getOriginalKey());

                /* 添加缓存 */
                exceptionRecords.put(type, event);
                return event;
            }
            // Returning null makes the caller ignore normal or attack-source events that have no
            // open record, so they never open one.
            return null;
        }
    }

    /**
     * 更新异常事件
     *
     * @param events 异常事件
     * @return 更新的异常事件
     */
    private List<ChangeEvent<ExceptionEvent>> updateExceptionEvents(List<OriginalExceptionEvent> events) {
        List<ChangeEvent<ExceptionEvent>> changed = new ArrayList<ChangeEvent<ExceptionEvent>>();
        for (OriginalExceptionEvent original : events) {
            IpType type = new IpType(original.getType(), original.getIdentifier());
            ExceptionEvent exceptionEvent = getExceptionEvents(type, original);

            /* 获得异常事件 */
            if (null != exceptionEvent) {
                /* 取的二者之差 */
                List<OriginalExceptionEvent> temp = new ArrayList<OriginalExceptionEvent>();
                temp.add(original);
                // The record sums in the single raw event, and the returned value is the change
                // that event caused.
                ExceptionEvent changeEvent = exceptionEvent.sumElement(temp);

                // Attack-source events also merge their per-source flow data into the record.
                if(original.isAttackSrcEvent()) {
                	processAttackSrcTopnFlowData(original, exceptionEvent);
                }
                
                ChangeEvent<ExceptionEvent> change = new ChangeEvent<ExceptionEvent>(
                        exceptionEvent, changeEvent);

                // A record that became normal leaves the cache, but its change is still reported
                // so the end is published.
                if (exceptionEvent.isNormal()) {
                    exceptionRecords.remove(type);
                }
                changed.add(change);
            }
        }
        return changed;
    }

    /**
     * Merges the raw event's flow data with the record's, keeping the top sources, then rebuilds
     * the attacker set from the result.
     */
    private void processAttackSrcTopnFlowData(OriginalExceptionEvent original, ExceptionEvent exceptionEvent) {
		List<NfaAttackSrcFlow> allAttakcFlow = new ArrayList<NfaAttackSrcFlow>();					
    	allAttakcFlow.addAll(original.getAttackerFlowData());
    	allAttakcFlow.addAll(exceptionEvent.getAttackerFlowData());
    	
	   	if(allAttakcFlow.isEmpty()) {
	   		// With no flow data on either side, attackers are only accumulated and nothing is
	   		// deduplicated or capped.
	   		exceptionEvent.addAttackers(original.getAttackers());
	   		return;
	   	}
	   	/* 同一攻击源IP去重，保留最大流量 */
		for (int i = 0; i < allAttakcFlow.size(); i++) { 
	       	// j runs from the end downward, so removing index j never shifts an entry that is
	       	// still to be compared against i.
	       	for (int j = allAttakcFlow.size() - 1; j > i; j--) { 
	       		if (allAttakcFlow.get(i).getAttackSrcIp().equals(allAttakcFlow.get(j).getAttackSrcIp())) {
	       			// For duplicates of one IP, the entry at i keeps the higher kbps and that
	       			// entry's pps. For example, A at 10 and A at 30 leave one A with 30 and the
	       			// pps of the second.
	       			if(allAttakcFlow.get(i).getKbps() < allAttakcFlow.get(j).getKbps()) {
		       			allAttakcFlow.get(i).setKbps(allAttakcFlow.get(j).getKbps());
		       			allAttakcFlow.get(i).setPps(allAttakcFlow.get(j).getPps());
	       			}
	       			allAttakcFlow.remove(j); 
	       			} 
	       		} 
	       	} 
		// Sorting uses NfaAttackSrcFlow's natural order, and the cut below keeps the first 100 in
		// that order.
		Collections.sort(allAttakcFlow);
		/* 只保留前100个攻击源 */
		if(allAttakcFlow.size() > 100) {
			// Removing from the end keeps the indexes of the entries still to be removed valid.
			for (int i = allAttakcFlow.size() - 1; i >= 100; i--) {
				allAttakcFlow.remove(i); 
			}
		}
		
		// The attacker set is replaced, not added to, so it holds exactly the IPs of the flows
		// kept.
		Set<String> attackers = new HashSet<String> ();
		for (NfaAttackSrcFlow nfaAttackSrcFlowItem : allAttakcFlow) {						
			attackers.add(nfaAttackSrcFlowItem.getAttackSrcIp());		
		}	      
		exceptionEvent.setAttackers(attackers);	    		
		exceptionEvent.setAttackerFlowData(allAttakcFlow);
	}

	/**
     * 对每个业务进行合并
     *
     * @param groupsByIp 根据业务分组的变化事件单元
     * @return 合并的状态
     */
    private List<ChangeEvent<ExceptionEvent>> mergeByIp(
            Map<Type, List<ChangeEvent<ExceptionEvent>>> groupsByIp) {
        List<ChangeEvent<ExceptionEvent>> afterMerge = new ArrayList<ChangeEvent<ExceptionEvent>>();
        for (Map.Entry<Type, List<ChangeEvent<ExceptionEvent>>> entry : groupsByIp
                .entrySet()) {
            List<ChangeEvent<ExceptionEvent>> eventsOfSameIp = entry.getValue();
            // Groups with no changes produce no output.
            if (!eventsOfSameIp.isEmpty()) {
                ChangeEvent<ExceptionEvent> first = eventsOfSameIp.get(0);
                // The first change is taken off the list so it is not merged into itself; this
                // mutates the grouped lists.
                eventsOfSameIp.remove(0);
                first.merge(eventsOfSameIp);
                afterMerge.add(first);
            }
        }
        return afterMerge;
    }

    /**
     * 判定是否超时
     *
     * @return 超时的事件
     */
    private List<ChangeEvent<ExceptionEvent>> updateTimeOutExceptionEvents() {
        List<ChangeEvent<ExceptionEvent>> changedEvents = new ArrayList<ChangeEvent<ExceptionEvent>>();
        // An explicit iterator is used because entries are removed during the loop, which a
        // for-each over the map would reject.
        Iterator<Map.Entry<Type, ExceptionEvent>> itor = exceptionRecords.entrySet()
                .iterator();
        List<OriginalExceptionEvent> endEvents = null;
        while (itor.hasNext()) {
            Map.Entry<Type, ExceptionEvent> entry = itor.next();
            ExceptionEvent each = entry.getValue();
            if (each.isTimeOut()) {
                /* 获得结束事件 */
                endEvents = createEndOriginalEvent(each);

                /* 求停止的异常 */
                ExceptionEvent changeEvent = each.sumElement(endEvents);
                ChangeEvent<ExceptionEvent> changed
                        = new ChangeEvent<ExceptionEvent>(each, changeEvent);
                // A timed-out record leaves the cache whatever state the sum left it in.
                itor.remove();
                logger.info("exception is stop because timeout!" + LogManager.NEXT_LINE + each);
                changedEvents.add(changed);
            }
        }
        return changedEvents;
    }

}
