/*
 * Keeps one in-memory learning task per zone ID and device IP, feeds each batch of business events
 * to those tasks, and at each merge period passes their aggregated results to the following
 * handlers. Add and remove requests are queued under the waitWrapperLearn lock and applied at the
 * start of the next handelEvents call. Applying them also updates TASK_REPOSITORY and clears
 * earlier results in RESULT_REPOSITORY. handelEvents holds the instance lock, so it serializes
 * with the two count methods, while the queue methods take only the queue lock and do not wait for
 * a running batch.
 */
package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.biz.Processor;
import com.hs.atic.collector.db.Repository;
import com.hs.atic.collector.db.RepositoryFactory;
import com.hs.atic.collector.db.condition.AllCondition;
import com.hs.atic.collector.db.condition.Condition;
import com.hs.atic.collector.db.condition.ConditionClause;
import com.hs.atic.collector.db.condition.ConditionSeparator;
import com.hs.atic.collector.db.condition.ConditionSeparatorFactory;
import com.hs.atic.collector.db.condition.ServiceLearningConditionField;
import com.hs.atic.collector.entity.ServiceLearningTask;
import com.hs.atic.collector.entity.event.BizEvent;
import com.hs.atic.collector.entity.event.Event;
import com.hs.atic.collector.util.EventUtil;
import com.hs.atic.collector.util.LogManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;

public final class ServiceLearningEvnetHanlder extends
        EventHandler<BizEvent, BizEvent> implements Processor<BizEvent> {
    private static final Logger LOGGER = LogManager.getInstance()
            .getBizEventLog();
    private static final Repository<BizEvent> RESULT_REPOSITORY = RepositoryFactory
            .getInstance().getRepository(BizEvent.class.getName());
    private static final Repository<ServiceLearningTaskWrapper> TASK_REPOSITORY = RepositoryFactory
            .getInstance().getRepository(
                    ServiceLearningTaskWrapper.class.getName());
    private static final int DEFAULT_BIZ_PERIOD = 300000;
    /**
     * The singleton is built during class initialization, after LOGGER and both repositories; its
     * constructor uses them, so this field must stay below them.
     */
    private static ServiceLearningEvnetHanlder instance = new ServiceLearningEvnetHanlder();

    /**
     * Slot length in seconds, compared against the clock divided by 1000.
     */
    private static final long CYC = 70;
    /**
     * Merge period in milliseconds, from config key BizThreadPeriod or 300000.
     */
    private final int period;
    private long lastTime;

    private long lastCycTime;
    /**
     * Active tasks; equality is by zone ID and device IP, so there is at most one task per pair.
     */
    private Set<ServiceLearningTaskWrapper> wrappers = new HashSet<ServiceLearningTaskWrapper>();
    /**
     * Pending requests, each marked by startUpLearn as add (true) or remove (false), applied in
     * arrival order.
     */
    private List<ServiceLearningTaskWrapper> waitWrapperLearn = new ArrayList<ServiceLearningTaskWrapper>();

    private ServiceLearningEvnetHanlder() {
        this.period = getBizPeroid();
        refreshLastTime();
        lastCycTime = System.currentTimeMillis() / 1000;
        wrappers.addAll(TASK_REPOSITORY
                .queryObject(new AllCondition()));
    }

    public static ServiceLearningEvnetHanlder getInstance() {
        if (null == instance) {
            instance = new ServiceLearningEvnetHanlder();
        }
        return instance;
    }

    /**
     * Queues the start instead of touching wrappers, so the caller never waits for a batch in
     * progress; it takes effect at the next handelEvents call.
     */
    public void addServicelearningEvnetTask(ServiceLearningTask taskEvnet) {
        synchronized (waitWrapperLearn) {
            ServiceLearningTaskWrapper wrapper = new ServiceLearningTaskWrapper(
                    taskEvnet);
            wrapper.setStartUpLearn(true);
            waitWrapperLearn.add(wrapper);
        }
    }

    /**
     * The wrapper built here is new, but because equality uses only zone ID and device IP,
     * removeWrapper still finds the active one for the pair.
     */
    public void removeServicelearningEvnetTask(ServiceLearningTask taskEvnet) {
        synchronized (waitWrapperLearn) {
            ServiceLearningTaskWrapper wrapper = new ServiceLearningTaskWrapper(
                    taskEvnet);
            wrapper.setStartUpLearn(false);
            waitWrapperLearn.add(wrapper);
        }
    }

    /**
     * Builds zoneId = task zone AND devIp = task device IP with the equal separator; one condition
     * selects both a task's stored row and its stored results.
     */
    protected Condition getCondition(ServiceLearningTaskWrapper wrapper) {
        ConditionClause idCondition = new ConditionClause();
        idCondition.setField(new ServiceLearningConditionField("zoneId"));
        ConditionSeparator separator = ConditionSeparatorFactory.getInstance()
                .equal();
        idCondition.setSeparator(separator);
        idCondition.setValue(wrapper.getZoneId());
        idCondition.addValueList(idCondition.getValue());
        ConditionClause ipCondition = new ConditionClause();
        ipCondition.setField(new ServiceLearningConditionField("devIp"));
        ipCondition.setSeparator(separator);
        ipCondition.setValue(wrapper.getDeviceIp());
        idCondition.addValueList(ipCondition.getValue());
        idCondition.andCondtion(ipCondition);
        return idCondition;
    }

    /**
     * Replaces any task for the same pair. HashSet.add keeps an existing equal element, so the old
     * one and its stored row are removed first. The new wrapper starts with empty aggregates and
     * the pair's stored results are deleted, so learning starts over.
     */
    protected void addWrapper(ServiceLearningTaskWrapper wrapper) {
        Condition condition = getCondition(wrapper);
        if (wrappers.contains(wrapper)) {
            wrappers.remove(wrapper);
            TASK_REPOSITORY.deleteObject(condition);
        }
        TASK_REPOSITORY.createObject(wrapper);
        wrappers.add(wrapper);
        RESULT_REPOSITORY.deleteObject(condition);
    }

    protected void removeWrapper(ServiceLearningTaskWrapper wrapper) {
        Condition condition = getCondition(wrapper);
        wrappers.remove(wrapper);
        TASK_REPOSITORY.deleteObject(condition);
    }

    /**
     * Requests apply in order, so an add followed by a remove for one pair ends with no task;
     * clearing under the same lock makes each request apply exactly once.
     */
    protected void refreshWrappers() {
        synchronized (waitWrapperLearn) {
            for (ServiceLearningTaskWrapper wrapper : waitWrapperLearn) {
                if (wrapper.isStartUpLearn()) {
                    addWrapper(wrapper);
                } else {
                    removeWrapper(wrapper);
                }
            }
            waitWrapperLearn.clear();
        }
    }

    @Override
    protected synchronized List<BizEvent> handelEvents(List<BizEvent> events) {
        try {
            // Runs first so a task added since the last batch already receives this batch's
            // events.
            refreshWrappers();
            if (isTimeToSumOnCyc()) {
                lastCycTime = System.currentTimeMillis() / 1000;
                for (ServiceLearningTaskWrapper wrapper : wrappers) {
                    wrapper.sumOnOneCyc();
                }
            }
            if (isTimeToMerge()) {
                List<BizEvent> list = new ArrayList<BizEvent>();
                for (ServiceLearningTaskWrapper wrapper : wrappers) {
                    list.addAll(wrapper.getEvent());
                }
                refreshLastTime();
                notifyFollowHandlers(list);
            }
            // Expired tasks are dropped through the iterator to avoid a
            // ConcurrentModificationException; the others get the batch, which each task filters
            // with isMatch.
            Iterator<ServiceLearningTaskWrapper> it = wrappers.iterator();
            while (it.hasNext()) {
                ServiceLearningTaskWrapper wrapper = it.next();
                if (wrapper.isTimeOut()) {
                    Condition condition = getCondition(wrapper);
                    TASK_REPOSITORY.deleteObject(condition);
                    it.remove();
                } else {
                    if (!events.isEmpty()) {
                        wrapper.sumEvent(events);
                    }
                }
            }

        } catch (OutOfMemoryError error) {
            LOGGER.error("out of memory ,then I clear the  data");

        }

        // Always empty: results reach later handlers only through notifyFollowHandlers in the
        // merge step.
        return new ArrayList<BizEvent>();
    }

    public synchronized int getAllTaskNum() {
        return wrappers.size();
    }

    public synchronized int getAllResultSize() {
        int num = 0;
        for (ServiceLearningTaskWrapper wrapper : wrappers) {
            num += wrapper.getResultSize();
        }
        return num;
    }

    /**
     * Uses whole seconds; lastCycTime 1000 and a clock of 1069999 ms gives 1069 - 1000 = 69, so
     * not yet due.
     */
    protected boolean isTimeToSumOnCyc() {
        return (System.currentTimeMillis() / 1000 - lastCycTime) >= CYC;
    }

    /**
     * 更改日志的入库时间，整数时刻
     * 
     * @param eventsAfterMergeByIp
     */
    protected void refreshLogTime(List<Event> eventsAfterMergeByIp) {

        // Each event gets one period before what getIntegralTime(period) returns; a return of T
        // with the default period gives T - 300000.
        long time = EventUtil.getIntegralTime(period);
        time -= period;
        for (Event event : eventsAfterMergeByIp) {
            event.setLogTime(time);
        }
    }

    protected void refreshLastTime() {
        this.lastTime = EventUtil.getIntegralTime(period);
    }

    private boolean isTimeToMerge() {

        return System.currentTimeMillis() - lastTime >= period;

    }

    @Override
    public void processMetaData(List<BizEvent> datas) {
        handelEvents(datas);

    }

    /**
     * Any exception while reading or parsing the property keeps the 300000 default.
     */
    protected int getBizPeroid() {
        int periods = DEFAULT_BIZ_PERIOD;
        try {
            periods = Integer.parseInt(EventUtil
                    .getEventConfigProperty("BizThreadPeriod"));
        } catch (Exception e) {

            LOGGER.error("read config error content error,key is BizThreadPeriod");
        }

        return periods;
    }
}
