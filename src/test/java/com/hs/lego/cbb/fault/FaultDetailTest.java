/*
 * Checks that a FaultDetail keeps what getBriefParams needs through Java serialization. A detail
 * with a define id and a "###"-separated parameter string is written to bytes and read back. The
 * copy must still split out the two parameters. Logging is configured once first.
 */
package com.hs.lego.cbb.fault;

import static org.junit.Assert.assertArrayEquals;

import com.hs.lego.cbb.fault.sdk.model.FaultDetail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.apache.log4j.PropertyConfigurator;
import org.junit.BeforeClass;
import org.junit.Test;

/** An alarm's detail: its short parameters, taken from the ### separated parameters by its define id. */
public class FaultDetailTest {

    @BeforeClass
    public static void configureLog() {
        // once per JVM, as WebMain does: the modules' logs copy the default appender it makes
        if (null == com.hs.lego.core.log.LogUtil.getInstance().getAticDefaultAppender()) {
            System.setProperty("web.log.dir", new java.io.File("target/log-test").getAbsolutePath());
            PropertyConfigurator.configure("001_com/config/log4j.properties");
        }
    }

    @Test
    public void detailReadBackFromItsSerializedFormGivesItsBriefParams() throws Exception {
        FaultDetail detail = new FaultDetail(7L);
        detail.setFaultDefineId("0x0000000803240802");
        // Split on "###", this gives the two brief parameters the assertion expects.
        detail.setFaultParam("10.1.1.1###eth0");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Closing the stream flushes its buffer into bytes before toByteArray reads them.
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(detail);
        }
        FaultDetail back;
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            back = (FaultDetail) in.readObject();
        }
        assertArrayEquals(new String[] {"10.1.1.1", "eth0"}, back.getBriefParams("0x0000000803240802"));
    }
}
