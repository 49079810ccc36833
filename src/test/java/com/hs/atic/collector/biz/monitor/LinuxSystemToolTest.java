/*
 * Checks LinuxSystemTool against this machine: the total memory against /proc/meminfo, and the
 * used percentage only as lying strictly between 0 and 100.
 */
package com.hs.atic.collector.biz.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;

/** The collector monitor's memory figures, read from this machine's free. */
public class LinuxSystemToolTest {

    @Test
    public void memoryIsThatOfThisMachine() throws Exception {
        String memTotal = Files.readAllLines(Paths.get("/proc/meminfo")).get(0);
        LinuxSystemTool tool = new LinuxSystemTool();
        // Strips every non-digit from the first line, so "MemTotal: 16314204 kB" gives 16314204.
        assertEquals(memTotal, Long.parseLong(memTotal.replaceAll("\\D", "")), tool.getTotalMemInfo());
        int percent = tool.getPercentMemInfo();
        assertTrue("" + percent, percent > 0 && percent < 100);
    }
}
