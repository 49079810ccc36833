/*
 * Collects per-zone peak flow values for dynamic baseline tasks and turns them into baseline data
 * that updates the tasks and is sent to NotifyDynamicBaseLineHanlder. Tasks live in tasksIdMap,
 * keyed by task id; they are loaded from the repository at construction and changed by the add,
 * cancel and delete methods, which also write to the repository. handelEvents drops attack events
 * and folds each event into a per-zone running maximum held in cache. It then flushes the zones of
 * tasks that report completion, and once an hour has passed since the last hour mark it flushes
 * the whole cache for tasks whose isShowTime is true. A flush groups the cached maxima by zone,
 * turns each group into one DynamicBaseLineData, lets the matching task compute the value to
 * report, saves the task and notifies. The public entry points that change tasks or the cache are
 * synchronized on the single shared instance, and the private flush steps run only inside
 * handelEvents.
 */
package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.db.Repository;
import com.hs.atic.collector.db.RepositoryFactory;
import com.hs.atic.collector.db.condition.ConditionClause;
import com.hs.atic.collector.db.condition.ConditionSeparator;
import com.hs.atic.collector.db.condition.ConditionSeparatorFactory;
import com.hs.atic.collector.db.condition.DynamicBaselineField;
import com.hs.atic.collector.entity.event.AppFlowEvent;
import com.hs.atic.collector.entity.event.DynamicBaseLineTask;
import com.hs.atic.collector.entity.event.Event;
import com.hs.atic.collector.entity.event.InFlowEvent;
import com.hs.atic.collector.entity.log.DynamicBaseLineData;
import com.hs.atic.collector.util.EventUtil;
import com.hs.atic.collector.util.LogManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Input and output types are the same T, but handelEvents returns null, so follow handlers receive
 * null.
 */
public final class DynamicBaselineHandler<T extends Event> extends EventHandler<T, T> {
    /**
     * Logs go to the hour-task log, not the flow log inherited from EventHandler.
     */
    private static final Logger LOGGER = LogManager.getInstance().getHourTaskLog();
    /**
     * Created eagerly when the class loads, which runs the constructor and so the database load at
     * that moment.
     */
    private static DynamicBaselineHandler instance = new DynamicBaselineHandler();
    /**
     * Start of the hour, in milliseconds, that the next hourly flush is measured from; set only by
     * refreshTime.
     */
    private long previousTime;
    /**
     * Running per-zone maximum: one event per ZoneType key, merged with max and emptied when
     * flushed.
     */
    private Map<Type, T> cache = new HashMap<Type, T>();
    private NotifyDynamicBaseLineHanlder notify = NotifyDynamicBaseLineHanlder.getInstance();
    /**
     * Active tasks by id; completed tasks are removed by getCompletedTask, cancelled and deleted
     * ones by their own methods.
     */
    private Map<Long, DynamicBaseLineTask> tasksIdMap = new HashMap<Long, DynamicBaseLineTask>();
    private Repository<DynamicBaseLineTask> repository;

    private DynamicBaselineHandler() {
        // The repository must be set before loadBaseLineFromDb, which queries through
        // getRepository.
        setRepository(RepositoryFactory.getInstance().getRepository(DynamicBaseLineTask.class.getName()));
        loadBaseLineFromDb();
        // previousTime becomes the top of the current hour, so after a start at 10:40 the first
        // hourly flush comes at 11:00, not 11:40.
        refreshTime();
    }

    public static DynamicBaselineHandler getInstance() {
        return instance;
    }

    /**
     * add the DynamicBaseLineTask and save it to the DB,
     * if no task with the same id exists yet
     */
    public synchronized void addDynamicBaseLineTask(DynamicBaseLineTask task) {
        long taskId = task.getTaskId();
        // A task whose id is already present is ignored entirely: it is neither replaced nor
        // written again.
        if (!tasksIdMap.containsKey(taskId)) {
            tasksIdMap.put(taskId, task);
            // Creates the row, or updates it if the task is already marked saved.
            saveBaseLineToDb(task);
            LOGGER.info("Add base line task,and Save it to DB :" + task);
        }
    }

    /**
     * filter inFlowEvent, appFlowEvent for Analysis
     *
     * @param events
     * @return newList
     */
    public synchronized List<T> filterEvents(List<T> events) {
        // Each result element is getCopyEvent() of a kept input combined with that input by max;
        // the input itself is never added.
        List<T> result = new ArrayList<T>();
        T copy;
        for (T each : events) {
            if (each instanceof InFlowEvent) {
                InFlowEvent in = (InFlowEvent) each;
                // Kept only if some task for this zone currently reports isShowTime.
                if (containsZoneId(tasksIdMap.values(), in.getZoneId())) {
                    copy = (T) each.getCopyEvent();
                    copy.max(in);
                    result.add(copy);
                }
            }
            if (each instanceof AppFlowEvent) {
                AppFlowEvent app = (AppFlowEvent) each;
                // Custom application flows are never kept, whatever their zone.
                if (!app.isCustomFlowEvent() && containsZoneId(tasksIdMap.values(), app.getZoneId())) {
                    copy = (T) each.getCopyEvent();
                    copy.max(app);
                    result.add(copy);
                }
            }
        }
        if (!result.isEmpty() && LOGGER.isDebugEnabled()) {
            LOGGER.debug("after filter ,events are " + result);
        }
        return result;
    }

    /**
     * cancel this DynamicBaseLineTask, remove from the map
     */
    public synchronized void cancelDynamicBaseLineTask(long taskId) {
        // Unknown ids are ignored. The cancel flag is written to the repository before the task
        // leaves the map.
        if (tasksIdMap.containsKey(taskId)) {
            DynamicBaseLineTask taskInMap = tasksIdMap.get(taskId);
            taskInMap.setCancel(true);
            getRepository().updateObject(taskInMap);
            tasksIdMap.remove(taskId);
            LOGGER.info("This task is canceled " + taskInMap);
        }
    }

    /**
     * delete this DynamicBaseLineTask, delete from the DB
     */
    public synchronized void deleteDynamicBaseLineTask(long taskId) {
        // Deletes by a taskId equality condition; the repository call runs even when the id is not
        // in the map.
        DynamicBaselineField field = new DynamicBaselineField("taskId");
        ConditionSeparator separator = ConditionSeparatorFactory.getInstance().equal();
        ConditionClause clause = new ConditionClause();
        clause.setField(field);
        clause.setSeparator(separator);
        clause.setValue(taskId);
        clause.addValueList(clause.getValue());
        getRepository().deleteObject(clause);

        // Null if the id was not in the map, in which case the log shows null.
        DynamicBaseLineTask task = tasksIdMap.get(taskId);
        tasksIdMap.remove(taskId);
        LOGGER.info("Delete base line task:" + task);
    }


    /**
     * update the task's max value with the hour value
     * notify result
     */
    private void doHourCheckAndNotify() {
        //one hour
        if (System.currentTimeMillis() - previousTime >= 1000 * 60 * 60) {
            // Runs once the clock is at least 3,600,000 ms past previousTime, e.g. previousTime
            // 10:00:00.000 fires at 11:00:00.000 or on the first call after it. The cache is
            // copied, then cleared, so the next hour starts empty.
            List<T> sums = new ArrayList<T>();
            sums.addAll(cache.values());
            cache.clear();
            Collection<DynamicBaseLineTask> tasks = new ArrayList<DynamicBaseLineTask>();
            // Only tasks showing now are passed on; maxima of other zones are dropped in
            // updateTask, and the cache is already cleared, so they are lost.
            for (DynamicBaseLineTask task : tasksIdMap.values()) {
                if (task.isShowTime()) {
                    tasks.add(task);
                }
            }
            createDynamicDataAndNotify(sums, tasks);
            // Resets to the top of the current hour, so a late flush at 11:20 still aims the next
            // one at 12:00.
            refreshTime();
        }
    }

    private void createDynamicDataAndNotify(List<T> sums, Collection<DynamicBaseLineTask> tasks) {
        // Cached events are grouped per zone by EventUtil; each group becomes one data record.
        Map<Type, List<T>> events = EventUtil.groupEventsByZone(sums, true);
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("the events to be  statistics are" + events);
        }
        List<DynamicBaseLineData> dynamicDataList = createDynamicData(events);
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("There are dynamicDatas " + dynamicDataList);
        }
        // Data for zones with no task in tasks is discarded here, so only matched zones are
        // notified.
        List<DynamicBaseLineData> hourData = updateTask(dynamicDataList, tasks);
        notify.notifyDynamicBaseLineData(hourData);
    }

    /**
     * filter the event , and cache inFlowEvent, appFilowEvent for analysis
     */
    @Override
    protected synchronized List<T> handelEvents(List<T> events) {
        // Attack events are removed from the list passed in, not from a copy.
        filterAttackEvents(events);
        for (T t : events) {
            // Events whose ZoneType keys are equal share one running maximum.
            Type type = new ZoneType(t);
            if (cache.containsKey(type)) {
                cache.get(type).max(t);
            } else {
                // First event for a key: the cache holds the getCopyEvent() result merged with the
                // event, not the event itself.
                T max = (T) t.getCopyEvent();
                max.max(t);
                cache.put(type, max);
            }
        }
        // Completed tasks are flushed before the hourly check, so their zones' entries are taken
        // out of cache and are not reported again in the hourly batch.
        doCompletedTaskCheckAndNotify();
        doHourCheckAndNotify();
        return null;
    }

    /**
     * remove attack events
     *
     * @param events
     */
    private void filterAttackEvents(List<T> events) {
        // Iterator.remove is used because removing from the list inside a for-each loop would
        // throw ConcurrentModificationException.
        Iterator<T> itor = events.iterator();
        while (itor.hasNext()) {
            T event = itor.next();
            if (event instanceof AppFlowEvent) {
                AppFlowEvent app = (AppFlowEvent) event;
                if (app.isIsAttack()) {
                    itor.remove();
                }
            }
        }
    }

    private void doCompletedTaskCheckAndNotify() {
        // Also removes completed tasks from tasksIdMap, so each completion is handled once.
        List<DynamicBaseLineTask> tasks = getCompletedTask();
        if (!tasks.isEmpty()) {
            List<T> events = new ArrayList<T>();
            // Each cache entry whose zone matches a completed task is moved into events and
            // removed from cache; break stops at the first match, so an entry is added only once.
            Iterator<Map.Entry<Type, T>> itor = cache.entrySet().iterator();
            while (itor.hasNext()) {
                T event = itor.next().getValue();
                long zoneId = event.getZoneId();
                for (DynamicBaseLineTask task : tasks) {
                    if (task.getZoneId() == zoneId) {
                        events.add(event);
                        itor.remove();
                        break;
                    }
                }
            }
            createDynamicDataAndNotify(events, tasks);
        }
    }

    private List<DynamicBaseLineTask> getCompletedTask() {
        List<DynamicBaseLineTask> completedTasks = new ArrayList<DynamicBaseLineTask>();
        Iterator<Map.Entry<Long, DynamicBaseLineTask>> itor = tasksIdMap.entrySet().iterator();
        while (itor.hasNext()) {
            DynamicBaseLineTask task = itor.next().getValue();
            if (task.isCompleted()) {
                completedTasks.add(task);
                LOGGER.info("this task is completed " + task);
                itor.remove();
            }
        }
        return completedTasks;
    }

    /**
     * refresh the time to save data
     */
    private void refreshTime() {
        // Truncates the current local time to the hour, e.g. 10:47:12.345 gives 10:00:00.000.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        previousTime = calendar.getTimeInMillis();

    }

    /**
     * according to the subType add the pps to  DynamicBaseLineData
     */
    private void addAppFlowEvent(AppFlowEvent app, DynamicBaseLineData dynamic) {
        dynamic.setZoneId(app.getZoneId());
        // Only inbound pps is recorded; subtypes 1 to 6 select the field, and any other subtype
        // sets only the zone id.
        long value = app.getInPps();
        switch (app.getSubType()) {
            case 1:
                dynamic.setHttps(value);
                break;
            case 2:
                dynamic.setHttpGet(value);
                break;
            case 3:
                dynamic.setHttpPost(value);
                break;
            case 4:
                dynamic.setDnsQuery(value);
                break;
            case 5:
                dynamic.setDnsReply(value);
                break;
            case 6:
                dynamic.setSipInvite(value);
                break;
            default:
                break;
        }

    }

    public boolean containsZoneId(Collection<DynamicBaseLineTask> tasks, long zoneId) {
        for (DynamicBaseLineTask task : tasks) {
            // A task counts only while isShowTime is true, so a matching zone whose task is not
            // showing gives false; an empty collection gives false.
            if (task.getZoneId() == zoneId && task.isShowTime()) {
                return true;
            }
        }
        return false;
    }

    /**
     * create the DynamicBaseLineData according the Map<Type, List<T> events
     *
     * @param events
     * @return List<DynamicBaseLineData>
     */
    private List<DynamicBaseLineData> createDynamicData(Map<Type, List<T>> events) {
        List<DynamicBaseLineData> dynamicList = new ArrayList<DynamicBaseLineData>();
        for (Map.Entry<Type, List<T>> entry : events.entrySet()) {
            List<T> group = entry.getValue();
            DynamicBaseLineData dynamic = new DynamicBaseLineData();
            // Every event of a group writes into the same record, so where several events set a
            // field, the last one wins.
            for (T t : group) {
                if (t instanceof InFlowEvent) {
                    setInFlowEvent((InFlowEvent) t, dynamic);
                } else {
                    addAppFlowEvent((AppFlowEvent) t, dynamic);
                }
            }
            dynamicList.add(dynamic);
        }
        return dynamicList;
    }

    private DynamicBaseLineTask getCurrentDynaBaseLineTask(long zoneId, Collection<DynamicBaseLineTask> tasks) {
        for (DynamicBaseLineTask task : tasks) {
            // The first match wins if several tasks share a zone; returns null when none does.
            if (task.getZoneId() == zoneId) {
                return task;
            }
        }
        return null;
    }

    private void loadBaseLineFromDb() {
        // Loads every row whose isCancel is not equal to 0 into the map, keyed by task id; for a
        // repeated id the last row is kept.
        DynamicBaselineField field = new DynamicBaselineField("isCancel");
        ConditionSeparator separator = ConditionSeparatorFactory.getInstance().notEqual();
        ConditionClause clause = new ConditionClause();
        clause.setField(field);
        clause.setSeparator(separator);
        clause.setValue(0);
        clause.addValueList(clause.getValue());
        List<DynamicBaseLineTask> baseLineTasks = getRepository().queryObject(clause);
        for (DynamicBaseLineTask baseLineTask : baseLineTasks) {
            tasksIdMap.put(baseLineTask.getTaskId(), baseLineTask);
        }
        LOGGER.info("Load dynamic task form db" + tasksIdMap);
    }

    private void saveBaseLineToDb(DynamicBaseLineTask task) {
        // With no repository nothing is written and the saved flag stays unchanged.
        if (null != getRepository()) {
            if (task.isIsSaved()) {
                getRepository().updateObject(task);
            } else {
                getRepository().createObject(task);
                // Marked after create, so later saves of the same task take the update path.
                task.setSaved(true);
            }
        }
    }

    private void setInFlowEvent(InFlowEvent in, DynamicBaseLineData dynamic) {
        // Copied as is, with no unit conversion.
        dynamic.setTcpFragMpps(in.getTcpFragPps());
        //the unit is Mbps
        long udpFragMbps = in.getUdpFragKbps() / 1024;
        // Ceiling division from Kbps to Mbps: 2049 Kbps gives 2 with remainder 1, so 3; exactly
        // 1024 gives 1; 0 gives 0.
        if (in.getUdpFragKbps() % 1024 > 0) {
            udpFragMbps += 1;
        }
        dynamic.setUdpFragKbps(udpFragMbps);
        //the unit is Mbps
        long udpMbps = in.getUdpKbps() / 1024;
        // Same rounding up, applied to total UDP traffic.
        if (in.getUdpKbps() % 1024 > 0) {
            udpMbps += 1;
        }
        dynamic.setUdpMbps(udpMbps);

        dynamic.setIcmpPps(in.getIcmpPps());
        dynamic.setOtherPps(in.getOtherPps());
        dynamic.setSynPps(in.getSynPps());
        dynamic.setSynAckPps(in.getSynAckPps());
        dynamic.setFinRstPps(in.getFinRstPps());
        dynamic.setAckPps(in.getAckPps());

        dynamic.setDstUrl(in.getUrl());
        dynamic.setCurrentConnections(in.getTcpConcurCon());
        dynamic.setIncreaseRate(in.getIncreaseRate());
        dynamic.setZoneId(in.getZoneId());
    }

    /**
     * update each zone's task with the data, save the task and collect the hour data
     */
    private List<DynamicBaseLineData> updateTask(List<DynamicBaseLineData> dynamicData,
                                                 Collection<DynamicBaseLineTask> tasks) {
        List<DynamicBaseLineData> hourData = new ArrayList<DynamicBaseLineData>();
        Iterator<DynamicBaseLineData> itor = dynamicData.iterator();
        while (itor.hasNext()) {
            DynamicBaseLineData data = itor.next();
            long zoneId = data.getZoneId();
            // The task is looked up in the passed collection, not tasksIdMap, so completed tasks
            // already removed from the map still match.
            DynamicBaseLineTask task = getCurrentDynaBaseLineTask(zoneId, tasks);
            if (task == null) {
                LOGGER.info("this task has been deleted " + data);
                // Removed from dynamicData itself, which the callers do not use after this call.
                itor.remove();
                continue;
            }
            if (LOGGER.isDebugEnabled()) {
                LOGGER.debug("before update , task is " + task);
            }
            // The task computes the reported value from data, then the task is saved to the
            // repository.
            hourData.add(task.getMaxValue(data));
            saveBaseLineToDb(task);
            LOGGER.debug("after update , task is " + task);
        }
        return hourData;
    }

    public Repository<DynamicBaseLineTask> getRepository() {
        return repository;
    }

    public void setRepository(Repository<DynamicBaseLineTask> repository) {
        this.repository = repository;
    }
}
