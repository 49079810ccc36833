/*
 * Caches enabled notify rules in memory and indexes them by fault id, so getNotifyRule finds the
 * rules for a fault without a database query. init loads the rules from notifyDao and builds the
 * index. add, update, delete and clearkExpired then keep the rules list and the data map in step
 * under one lock, and clearkExpired also writes the EXPIRED status back through the DAO. init must
 * run before the other methods, since data and rules are null until then. setAlarmService must run
 * before an init that can fail ten times.
 */
package com.hs.lego.cbb.fault.service;

import com.hs.lego.cbb.fault.dao.NotifyDao;
import com.hs.lego.cbb.fault.dao.impl.NotifyDaoImpl;
import com.hs.lego.cbb.fault.sdk.model.NotifyRule;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.service.IAlarmInitService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 通知规则监听器
 */
public final class NotifyListener {
    
    private static NotifyListener instance = new NotifyListener();
    private IAlarmInitService alarmService;
    
    private Log log = LogFactory.getInstance(Module.ATIC_CBB_FAULT);
    
    private final Object lock = new Object();
    
    /**
     * Maps each fault id to every cached rule that lists it. Sets emptied by removals stay in the
     * map.
     */
    private Map<String, Set<NotifyRule>> data;
    
    /**
     * Holds all rules currently cached; every method that changes it also updates data to match.
     */
    private List<NotifyRule> rules;
    
    /**
     * Default DAO, which setNotifyDao can replace.
     */
    private NotifyDao notifyDao = new NotifyDaoImpl();
    
    private NotifyListener() {
        
    }
    
    public static NotifyListener getInstance() {
        return instance;
    }
    
    /**
     * Retries the rule load up to 10 times with 2-second waits. After the tenth failure an init
     * alarm is raised and rules starts as an empty list.
     */
    public void init() {
        synchronized (lock) {
            data = new HashMap<String, Set<NotifyRule>>();
            int exceptionTimes = 0;
            while (true) {
                try {
                    rules = notifyDao.getEnableNotifyRule();
                    break;
                } catch (RuntimeException e) {
                    exceptionTimes++;
                    log.error("notifyDao getEnableNotifyRule with error" + e.getMessage());
                    if (exceptionTimes < 10) {
                        try {
                            // wait releases the monitor during each pause, so other synchronized
                            // methods can run before init finishes.
                            lock.wait(2000);
                        } catch (InterruptedException ex) {
                            log.error("wait with error." + ex.getMessage());
                        }
                    } else {
                        // This call needs alarmService to have been set beforehand.
                        alarmService.callinitAlarm("lego.event.notify.message", "T_alarm_notifyrule");
                        rules = new ArrayList<NotifyRule>();
                        break;
                    }
                }
            }
            
            // A rule that lists several fault ids goes into the set of each of them.
            for (NotifyRule rule : rules) {
                for (String faultId : rule.getFaultIds()) {
                    Set<NotifyRule> set = data.get(faultId);
                    if (set == null) {
                        set = new HashSet<NotifyRule>();
                        data.put(faultId, set);
                    }
                    set.add(rule);
                }
            }
            log.info("init NotifyListener success");
        }
    }
    
    /**
     * Indexes the rule under each of its fault ids and then appends it to the list.
     */
    public void add(NotifyRule rule) {
        synchronized (lock) {
            for (String faultId : rule.getFaultIds()) {
                Set<NotifyRule> set = data.get(faultId);
                if (set == null) {
                    set = new HashSet<NotifyRule>();
                    data.put(faultId, set);
                }
                set.add(rule);
            }
            
            rules.add(rule);
        }
    }
    
    /**
     * Matches the cached rule by id. When found, the old version is unhooked from all its old
     * fault ids and the new version is hooked under its current ids, so fault ids dropped by the
     * edit stop returning it. When not found, the rule is added only if its end time lies in the
     * future; a rule that ended yesterday is ignored.
     */
    public void update(NotifyRule rule) {
        synchronized (lock) {
            NotifyRule tmp = null;
            for (NotifyRule r : rules) {
                if (r.getId().equals(rule.getId())) {
                    tmp = r;
                    break;
                }
            }
            
            if (tmp != null) {
                for (String oldFaultId : tmp.getFaultIds()) {
                    if (data.keySet().contains(oldFaultId)) {
                        Set<NotifyRule> set = data.get(oldFaultId);
                        if (set != null && !set.isEmpty()) {
                            set.remove(tmp);
                        }
                    }
                }
                
                for (String faultId : rule.getFaultIds()) {
                    if (data.keySet().contains(faultId)) {
                        Set<NotifyRule> set = data.get(faultId);
                        set.add(rule);
                    } else {
                        Set<NotifyRule> set = new HashSet<NotifyRule>();
                        set.add(rule);
                        data.put(faultId, set);
                    }
                }
                
                rules.remove(tmp);
                rules.add(rule);
            } else {
                Date now = new Date();
                if (null != rule.getEndTime() && now.before(rule.getEndTime())) {
                    // add takes the same lock again, which Java allows because monitors are
                    // reentrant.
                    add(rule);
                }
            }
        }
    }
    
    /**
     * An id that matches no cached rule is ignored.
     */
    public void delete(Long ruleId) {
        synchronized (lock) {
            NotifyRule tmp = null;
            for (NotifyRule r : rules) {
                if (r.getId().equals(ruleId)) {
                    tmp = r;
                    break;
                }
            }
            
            if (tmp != null) {
                for (String faultId : tmp.getFaultIds()) {
                    Set<NotifyRule> set = data.get(faultId);
                    if (set != null) {
                        set.remove(tmp);
                    }
                }
                rules.remove(tmp);
            }
        }
    }
    
    /**
     * A rule counts as expired when it has no end time or now is after its end time; an end time
     * exactly equal to now keeps it. Expired rules are collected first and removed afterwards,
     * because removing from rules while iterating over it would throw
     * ConcurrentModificationException.
     */
    public void clearkExpired() {
        synchronized (lock) {
            Date now = new Date();
            List<NotifyRule> expired = new ArrayList<NotifyRule>();
            for (NotifyRule r : rules) {
                if (null != r.getEndTime() && !now.after(r.getEndTime())) {
                    continue;
                }
                expired.add(r);
            }
            
            for (NotifyRule r : expired) {
                for (String faultId : r.getFaultIds()) {
                    Set<NotifyRule> set = data.get(faultId);
                    if (set != null) {
                        set.remove(r);
                    }
                }
                rules.remove(r);
                // Persists the EXPIRED status for each removed rule, one DAO call per rule.
                notifyDao.updateStatus(r.getId(), NotifyRule.NotifyRuleStatus.EXPIRED.getValue());
            }
        }
        
    }
    
    /**
     * Reloads rules from the DAO and replaces the cached list. It returns a new list holding those
     * that are ENABLED and end strictly after now.
     */
    public List<NotifyRule> getAvalibleRules() {
        List<NotifyRule> avalibleRules;
        synchronized (lock) {
            rules = notifyDao.getEnableNotifyRule();
            avalibleRules = new ArrayList<NotifyRule>();
            Date now = new Date();
            for (NotifyRule notifyRule : rules) {
                if (notifyRule.getStatus().equals(NotifyRule.NotifyRuleStatus.ENABLED.getValue())
                        && null != notifyRule.getEndTime() && now.before(notifyRule.getEndTime())) {
                    avalibleRules.add(notifyRule);
                }
            }
        }
        return avalibleRules;
    }
    
    /**
     * Returns null for a fault id never indexed, and possibly an empty set once all its rules are
     * gone. The set is the map's own, not a copy, so later add, update or delete calls change it.
     */
    public Set<NotifyRule> getNotifyRule(String faultId) {
        Set<NotifyRule> set;
        synchronized (lock) {
            set = data.get(faultId);
        }
        return set;
    }
    
    public void setNotifyDao(NotifyDao notifyDao) {
        synchronized (lock) {
            this.notifyDao = notifyDao;
        }
    }

	/**
	 * Needed only when init runs out of retries.
	 */
	public void setAlarmService(IAlarmInitService alarmService) {
		this.alarmService = alarmService;
	}
	
}
