/*
 * Schedules a task's job through SchedulerServiceImpl with a proxy Scheduler. The proxy reports
 * that no job exists yet and records the trigger of each scheduleJob call. The test checks the
 * name the service returns and the repeat count on the recorded SimpleTrigger.
 */
package com.hs.lego.cbb.task.manager.service;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.log4j.PropertyConfigurator;
import org.junit.BeforeClass;
import org.junit.Test;
import org.quartz.Job;
import org.quartz.JobDataMap;
import org.quartz.JobExecutionContext;
import org.quartz.Scheduler;
import org.quartz.SimpleTrigger;
import org.quartz.impl.JobDetailImpl;

/** A task's job handed to Quartz with the trigger its schedule asks for. */
public class SchedulerServiceImplTest {

    /** The job a task runs. */
    public static class ReportJob implements Job {
        /**
         * An empty body is enough: the job class is only handed to Quartz, never run here.
         */
        @Override
        public void execute(JobExecutionContext context) {
        }
    }

    /**
     * Holds the triggers the proxy records. JUnit makes a new instance for each test, so the list
     * starts empty.
     */
    private final List<Object> triggers = new ArrayList<Object>();

    @BeforeClass
    public static void logs() {
        // configured once a run: a second configuration would close the appenders the modules copy
        if (!org.apache.log4j.LogManager.getRootLogger().getAllAppenders().hasMoreElements()) {
            System.setProperty("web.log.dir", "target/log-test");
            PropertyConfigurator.configure("001_com/config/log4j.properties");
        }
    }

    private SchedulerServiceImpl service() {
        SchedulerServiceImpl service = new SchedulerServiceImpl();
        service.setScheduler((Scheduler) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {Scheduler.class}, (p, m, a) -> {
                    // false makes the service find nothing already scheduled under the key.
                    if ("checkExists".equals(m.getName())) {
                        return false;
                    }
                    if ("scheduleJob".equals(m.getName())) {
                        triggers.add(a[0]);
                        // Quartz's scheduleJob returns a date, the first fire time; any date
                        // serves the stub.
                        return new Date();
                    }
                    return null;
                }));
        return service;
    }

    @Test
    public void namedTaskKeepsItsRepeatCount() {
        JobDetailImpl job = new JobDetailImpl();
        job.setName("report");
        job.setJobClass(ReportJob.class);
        // The service returns the task name as given, "report-42", not the job detail's name
        // "report".
        assertEquals("report-42", service().schedule(job, "report-42", new Date(), null, 3, new JobDataMap()));
        // The first trigger recorded by the proxy is a SimpleTrigger that keeps the repeat count
        // of 3 passed in.
        assertEquals(3, ((SimpleTrigger) triggers.get(0)).getRepeatCount());
    }
}
