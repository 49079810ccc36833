/*
 * Drives TaskManager.start with proxies standing in for the scheduler service and the task DAO.
 * Every scheduler call's argument array is captured in `scheduled`, and each task passed to
 * updateTask is captured in `updated`. Tests read the job detail, job name, start date, end date
 * and cron text from fixed positions in those arguments. They check how the execute and period
 * types turn into a cron or one-shot trigger, and that a task already past its end is finished
 * through the DAO instead of being scheduled. The last test checks TaskTimeUtil's counted end
 * date.
 */
package com.hs.lego.cbb.task.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.hs.lego.cbb.task.dao.ITaskDAO;
import com.hs.lego.cbb.task.manager.service.ISchedulerService;
import com.hs.lego.cbb.task.sdk.TaskTimeUtil;
import com.hs.lego.cbb.task.sdk.model.Task;
import com.hs.lego.cbb.task.sdk.model.TaskType;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.log4j.PropertyConfigurator;
import org.junit.BeforeClass;
import org.junit.Test;
import org.quartz.Job;
import org.quartz.JobExecutionContext;
import org.quartz.impl.JobDetailImpl;

/** Starting a task: a cron trigger from its period, a one-shot trigger, or finished when past its end. */
public class TaskManagerTest {

    /** The job a task type names. */
    public static class ReportJob implements Job {
        /**
         * Does nothing; only its class name matters, as the task type's class, which the scheduled
         * job detail must carry.
         */
        @Override
        public void execute(JobExecutionContext context) {
        }
    }

    /**
     * Instance fields, so each test starts empty, since JUnit 4 creates a new instance for each
     * test method.
     */
    private final List<Object[]> scheduled = new ArrayList<Object[]>();
    private final List<Task> updated = new ArrayList<Task>();

    @BeforeClass
    public static void logs() {
        // configured once a run: a second configuration would close the appenders the modules copy
        if (!org.apache.log4j.LogManager.getRootLogger().getAllAppenders().hasMoreElements()) {
            System.setProperty("web.log.dir", "target/log-test");
            PropertyConfigurator.configure("001_com/config/log4j.properties");
        }
    }

    private TaskManager manager() {
        TaskManager manager = new TaskManager();
        // Any scheduler method records its arguments and answers "ok".
        manager.setScheduler((ISchedulerService) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {ISchedulerService.class}, (p, m, a) -> {
                    scheduled.add(a);
                    return "ok";
                }));
        manager.setTaskDao((ITaskDAO) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {ITaskDAO.class}, (p, m, a) -> {
                    if ("updateTask".equals(m.getName())) {
                        updated.add((Task) a[0]);
                    }
                    return null;
                }));
        return manager;
    }

    private static Date at(int year, int month, int day, int hour, int minute, int second) {
        Calendar cal = Calendar.getInstance();
        // clear() zeroes the milliseconds and other fields, so equal arguments give equal Dates;
        // the month parameter is 1-based while Calendar's is 0-based.
        cal.clear();
        cal.set(year, month - 1, day, hour, minute, second);
        return cal.getTime();
    }

    /**
     * Task id 42 makes the job name "<job class>-42". A times value of -1 means no repeat count,
     * so no end date is computed.
     */
    private static Task task(int executeType, int periodType, Date base, int times) {
        TaskType type = new TaskType();
        type.setTaskTypeName("report");
        type.setTaskTypeClassName(ReportJob.class.getName());
        Task task = new Task();
        task.setTaskId(42L);
        task.setTaskType(type);
        task.setExecuteType(executeType);
        task.setPeriodType(periodType);
        task.setPeriod(1);
        task.setPeriodtimes(times);
        task.setBaseTime(base);
        task.setTaskStatus(1);
        return task;
    }

    /**
     * Clears earlier calls and starts the task on a new manager. It checks that the first call
     * carries the job name, the job class and a durable job detail, then returns the cron text
     * found at argument 4.
     */
    private String cronOf(Task task) {
        scheduled.clear();
        manager().start(task);
        Object[] args = scheduled.get(0);
        assertEquals(ReportJob.class.getName() + "-42", args[1]);
        assertEquals(ReportJob.class, ((JobDetailImpl) args[0]).getJobClass());
        assertTrue(((JobDetailImpl) args[0]).isDurable());
        return (String) args[4];
    }

    @Test
    public void periodicTaskGetsCronFromItsBaseTime() {
        // 2030-01-09 is a Wednesday
        Date base = at(2030, 1, 9, 8, 30, 15);
        // Worked example from base time 08:30:15: seconds 15, minutes 30, hour 8. Period type 1
        // runs daily. Type 2 runs weekly on day-of-week 4, since Quartz numbers Sunday as 1 and
        // Wednesday as 4, with '?' in day-of-month because Quartz needs one of those two
        // unspecified. Type 3 runs monthly on day 9.
        assertEquals("15 30 8 * * ?", cronOf(task(2, 1, base, -1)));
        assertEquals("15 30 8 ? * 4", cronOf(task(2, 2, base, -1)));
        assertEquals("15 30 8 9 * ?", cronOf(task(2, 3, base, -1)));
        // no repeat count: no end date
        assertNull(scheduled.get(0)[3]);

        scheduled.clear();
        // Execute type 1 is a one-shot: the call carries the job name and the base time itself as
        // start date.
        Task once = task(1, 1, base, -1);
        manager().start(once);
        assertEquals(Arrays.asList(ReportJob.class.getName() + "-42", base),
                Arrays.asList(scheduled.get(0)[1], scheduled.get(0)[2]));
        // None of these tasks has ended, so none goes through the DAO.
        assertTrue(updated.isEmpty());
    }

    @Test
    public void taskPastItsEndIsFinishedNotScheduled() {
        // A daily task with two repeats that began long ago, and a one-shot whose time is past.
        // Both end before now, so both are expected to be handed to updateTask in that order and
        // not scheduled.
        Task counted = task(2, 1, at(2000, 1, 1, 0, 0, 0), 2);
        manager().start(counted);
        Task once = task(1, 1, at(2000, 1, 1, 0, 0, 0), -1);
        manager().start(once);
        assertTrue(scheduled.isEmpty());
        assertEquals(Arrays.asList(counted, once), updated);
        // A finished task gets status 4 and no next run time.
        assertEquals(Integer.valueOf(4), counted.getTaskStatus());
        assertNull(counted.getNextTime());

        // a task type whose job class is missing schedules nothing
        Task unknown = task(2, 1, at(2030, 1, 9, 8, 30, 15), -1);
        // The job class can't be loaded, so nothing must reach the scheduler.
        unknown.getTaskType().setTaskTypeClassName("no.such.Job");
        manager().start(unknown);
        assertTrue(scheduled.isEmpty());
    }

    @Test
    public void countedEndDateAddsRepeatsTimesPeriod() {
        Date base = at(2030, 1, 9, 8, 30, 15);
        Task weekly = task(2, 2, base, 2);
        weekly.setPeriod(3);
        // Worked example: two repeats of a three-week period add six weeks to the base time, and
        // the end is 100 ms past that instant.
        assertEquals(at(2030, 2, 20, 8, 30, 15).getTime() + 100, TaskTimeUtil.getEndDateWithCount(weekly).getTime());
        Task monthly = task(2, 3, base, 2);
        // Two monthly repeats of period 1 add two months, again plus 100 ms; a repeat count of -1
        // gives no end date.
        assertEquals(at(2030, 3, 9, 8, 30, 15).getTime() + 100, TaskTimeUtil.getEndDateWithCount(monthly).getTime());
        assertNull(TaskTimeUtil.getEndDateWithCount(task(2, 1, base, -1)));
    }
}
