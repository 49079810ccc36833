package com.hs.atic.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.apache.log4j.PropertyConfigurator;
import org.junit.BeforeClass;
import org.junit.Test;

/** The system monitor's memory figures, read from this machine's free. */
public class LinuxSystemToolTest {

    /**
     * Only the first test class in the JVM configures log4j; later ones find the root logger's
     * appenders already there.
     */
    @BeforeClass
    public static void logs() {
        // configured once a run: a second configuration would close the appenders the modules copy
        if (!org.apache.log4j.LogManager.getRootLogger().getAllAppenders().hasMoreElements()) {
            System.setProperty("web.log.dir", "target/log-test");
            PropertyConfigurator.configure("001_com/config/log4j.properties");
        }
    }

    @Test
    public void memoryIsThatOfThisMachine() throws Exception {
        // On Linux the first line of /proc/meminfo is MemTotal in kB. Stripping the non-digits
        // from "MemTotal:  16318480 kB" leaves 16318480, so getTotalMemInfo must also report kB.
        String memTotal = Files.readAllLines(Paths.get("/proc/meminfo")).get(0);
        LinuxSystemTool tool = new LinuxSystemTool();
        long total = tool.getTotalMemInfo();
        assertEquals(memTotal, Long.parseLong(memTotal.replaceAll("\\D", "")), total);
        long avail = tool.getAvailMemInfo();
        // Available memory must be strictly between 0 and the total.
        assertTrue(avail + " of " + total, avail > 0 && avail < total);
    }
}
