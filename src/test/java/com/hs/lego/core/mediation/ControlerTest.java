/*
 * Starts a Controler as Spring would, with afterPropertiesSet. It finds the new manager thread by
 * name among threads that were not there before. A task run on the pool reports the worker thread
 * it ran on. After destroy, both threads are expected to end within ten seconds each. Module
 * logging is set up in memory only when LogUtil has no default appender yet.
 */
package com.hs.lego.core.mediation;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.hs.lego.core.base.thread.RunnableTask;
import com.hs.lego.core.base.thread.ThreadPoolManager;
import com.hs.lego.core.log.LogUtil;
import com.hs.lego.core.log.ZipRollingFileAppender;

import java.io.File;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.apache.log4j.PropertyConfigurator;
import org.junit.BeforeClass;
import org.junit.Test;

/** The mediation controller's thread pool manager, started and stopped with the Spring context. */
public class ControlerTest {

    @BeforeClass
    public static void moduleLogs() throws Exception {
        if (LogUtil.getInstance().getAticDefaultAppender() == null) {
            Properties p = new Properties();
            // The properties are built in memory: an ATIC_CORE_BASE zip-rolling appender writing
            // into a fresh temporary directory, attached to the logger test.setup.
            p.setProperty("log4j.logger.test.setup", "INFO, ATIC_CORE_BASE");
            p.setProperty("log4j.appender.ATIC_CORE_BASE", ZipRollingFileAppender.class.getName());
            p.setProperty("log4j.appender.ATIC_CORE_BASE.File",
                new File(Files.createTempDirectory("logs").toFile(), "ATIC_CORE_BASE.log").getPath());
            p.setProperty("log4j.appender.ATIC_CORE_BASE.layout", "org.apache.log4j.PatternLayout");
            PropertyConfigurator.configure(p);
        }
    }

    @Test
    public void destroyStopsTheManagerThreadAndThePoolThreads() throws Exception {
        // Threads alive before start-up. A manager thread with the same name left by earlier code
        // is therefore not picked.
        Set<Thread> before = new HashSet<>(Thread.getAllStackTraces().keySet());
        Controler controler = new Controler();
        controler.afterPropertiesSet();
        Thread manager = null;
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (!before.contains(t) && "Mediation ThreadPool MgrThread".equals(t.getName())) {
                manager = t;
            }
        }
        assertTrue(null != manager);
        // a task that the pool runs shows one of the pool's threads
        final BlockingQueue<Thread> worker = new ArrayBlockingQueue<>(1);
        ThreadPoolManager.addTask(new RunnableTask() {
            @Override
            public void run() {
                worker.offer(Thread.currentThread());
            }
        }, false);
        Thread poolThread = worker.poll(20, TimeUnit.SECONDS);
        assertTrue(null != poolThread);

        controler.destroy();
        // Bounded joins, so a thread that keeps running fails the isAlive checks instead of
        // hanging the test.
        manager.join(10000);
        poolThread.join(10000);
        assertFalse(manager.isAlive());
        assertFalse(poolThread.isAlive());
    }
}
