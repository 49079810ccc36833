/*
 * Keeps one shared set of dashboard tasks that query beans register and that each event batch is
 * merged into. The constructor starts a thread that calls check every minute and drops tasks whose
 * isValid is true. Each batch also records the time a task last matched an event, and it clears
 * the data of tasks that match nothing for three check intervals. The public query and event
 * methods are synchronized on the singleton, so the checker thread, callers and event handling
 * take turns on processors and map.
 */
package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.biz.report.homepage.DashboradTask;
import com.hs.atic.collector.entity.event.Event;
import com.hs.atic.collector.entity.event.FirstPageEvent;
import com.hs.atic.collector.entity.homepage.DashboardQueryBean;
import com.hs.atic.collector.util.CrashThreadHandler;
import com.hs.atic.collector.util.LogManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 *  仪表板额外处理，包含针对实时数据排序, 以及最大值等的筛选
 * 
 * 
 */
public final class DashboardEventHandler<T extends Event> extends EventHandler<T, T> {

    /**
     * 单例
     */
    public static final DashboardEventHandler<Event> HANDLER = new DashboardEventHandler<Event>();

    /**
     * 任务检查间隔
     */
    public static final long CHECK_TIME = 60 * 1000;

    private final static Logger LOGGER = LogManager.getInstance().getReportLogger();

    /**
     * 超过该时间没有数据则清理任务数据
     */
    private static final long OVER_MINITUS = 3 * CHECK_TIME;

    /**
     *  任务最近一次收到数据的时间
     */
    private Map<DashboradTask, Long> map = new HashMap<DashboradTask, Long>();

    /**
     * Membership uses DashboradTask's equals and hashCode, so a bean that builds an equal task is
     * not added a second time.
     */
    private Set<DashboradTask> processors = new HashSet<DashboradTask>();

    /**
     * The loop has no exit, and an interrupt is only logged before the next check, so the thread
     * keeps running for as long as the process does.
     */
    private DashboardEventHandler() {
        Thread t = new Thread(new Runnable() {

            @Override
            public void run() {
                while (true) {

                    check();

                    try {
                        Thread.sleep(CHECK_TIME);
                    } catch (InterruptedException e) {
                        LOGGER.error("InterruptedException error!" + e.getMessage());
                    }
                }
            }
        });
        t.setName("dashborad cheack thread");
        t.setUncaughtExceptionHandler(CrashThreadHandler.getInstance());
        t.start();
    }

    public static DashboardEventHandler<Event> getInstance() {
        return HANDLER;
    }

    public synchronized int getProcessorsSize() {
        return processors.size();
    }

    /**
     * 
     * 移除isValid为true的任务
     * 
     */
    public synchronized void check() {
        Iterator<DashboradTask> it = processors.iterator();
        while (it.hasNext()) {
            DashboradTask t = it.next();
            if (t.isValid()) {
                it.remove();
                LOGGER.info("a task remove from processors." + "task is " + t);
            }
        }

    }


    /**
     * Returns the same input list with beans appended. A direction-3 bean is changed in place to
     * direction 1 and a copy with direction 2 is added, e.g. [A(3), B(1)] becomes [A(1), B(1),
     * A'(2)].
     */
    public synchronized List<DashboardQueryBean> queryAllData(List<DashboardQueryBean> queryBeans) {
        List<DashboardQueryBean> newqueryBeans = new ArrayList<DashboardQueryBean>();
        for (DashboardQueryBean bean : queryBeans) {
            if (3 == bean.getDirection()) {
                bean.setDirection(1);
                addAndQureyTask(bean);
                DashboardQueryBean outboundBean = new DashboardQueryBean(bean);
                outboundBean.setDirection(2);
                addAndQureyTask(outboundBean);
                newqueryBeans.add(outboundBean);
            } else {
                addAndQureyTask(bean);
            }
        }
        LOGGER.debug("dashboad query data is :" + queryBeans);
        queryBeans.addAll(newqueryBeans);
        return queryBeans;
    }


    /**
     *  添加新任务，并执行查询
     * 
     *
     */
    private void addAndQureyTask(DashboardQueryBean bean) {
        DashboradTask task = new DashboradTask(bean);
        // When an equal task already exists, the bean goes to queryData of every registered task,
        // not only the equal one.
        if (!processors.add(task)) {
            for (DashboradTask t : processors) {
                t.queryData(bean);
            }
        } else {
            LOGGER.info("add a new task ." + task);
        }
    }


    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    protected synchronized List<T> handelEvents(List<T> events) {
        // Runs first so timestamps are refreshed and stale task data cleared before the batch is
        // merged.
        checkDevHasData(events);
        for (DashboradTask t : processors) {
            t.merge((List) events);
        }
        return events;
    }

    /**
     * 设备检查
     *
     */
    private void checkDevHasData(List<T> events) {
        for (Event e : events) {
            // An event stamps only the first matching task found in set order.
            for (DashboradTask t : processors) {
                if (t.isMatch(e)) {
                    map.put(t, System.currentTimeMillis());
                    break;
                }
            }
        }
        List<DashboradTask> removeDevList = new ArrayList<DashboradTask>();
        //清理超时没有数据的任务
        for (DashboradTask t : processors) {
            Long devHasDataTime = map.get(t);
            // A task that has never matched an event has no timestamp, so it is never cleared
            // here.
            if (null == devHasDataTime) {
                continue;
            }
            // OVER_MINITUS is 180000 ms, so a task last matched 179 s ago is kept and one matched
            // 180 s ago is cleared.
            if ((System.currentTimeMillis() - devHasDataTime) < OVER_MINITUS) {
                continue;
            }
            t.clearDashboradData();
            if (!removeDevList.contains(t)) {
                removeDevList.add(t);
            }
        }
        // The task stays registered; dropping its timestamp stops repeat clears until a new event
        // matches it.
        for (DashboradTask t : removeDevList) {
            map.remove(t);
        }
    }
 
    @Override
    protected List<T> debugEvents(List<T> events) {
        List<T> r = new ArrayList<T>();
        for (T t : events) {
            // Keeps only FirstPageEvents that need summing and are neither des-zone nor
            // IP-location.
            if (!t.isNeedSum()) {
                continue;
            }
            if (t instanceof FirstPageEvent) {
                if (t.getIdentifier().isDesZone()) {
                    continue;
                }
                if (t.getIdentifier().isIpLocation()) {
                    continue;
                }
                r.add(t);
            }
        }
        return r;
    }

}
