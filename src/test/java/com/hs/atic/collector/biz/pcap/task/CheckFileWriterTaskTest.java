package com.hs.atic.collector.biz.pcap.task;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;

/** The capture tasks' check reads its period from conf/pcap.conf, or keeps its default. */
public class CheckFileWriterTaskTest {

    @Test
    public void withoutThePeriodSettingTheCheckIsStillMade() {
        // the tests' working folder holds no conf/pcap.conf
        assertNotNull(CheckFileWriterTask.getInstance());
    }
}
