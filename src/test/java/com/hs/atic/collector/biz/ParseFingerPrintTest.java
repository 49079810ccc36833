package com.hs.atic.collector.biz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;

/**
 * The fingerprint of a capture file, which the native analysis library (dll/libfinger.so of the
 * collector's install folder) fills in. Its stand-in here, built with gcc, fails every analysis
 * without filling the result; the parse runs in a JVM of its own whose install folder
 * (LOGCENTER_ROOT) holds the stand-in.
 */
public class ParseFingerPrintTest {

    @Test
    public void aFailedAnalysisGivesNoFingerprint() throws Exception {
        File home = new File("target/finger-standin").getAbsoluteFile();
        File dll = new File(home, "antiddos_collector/dll");
        assertTrue(dll.isDirectory() || dll.mkdirs());
        File source = new File(home, "finger.c");
        Files.write(source.toPath(), "int startFingerAnalysis(const char *f, void *info) { return 1; }\n"
                .getBytes(StandardCharsets.UTF_8));
        Process gcc = new ProcessBuilder("gcc", "-shared", "-fPIC", "-o", new File(dll, "libfinger.so").getPath(),
                source.getPath()).inheritIO().start();
        assertEquals(0, gcc.waitFor());

        ProcessBuilder parse = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp",
                System.getProperty("java.class.path"), ParseFingerPrintTest.class.getName()).redirectErrorStream(true);
        parse.environment().put("LOGCENTER_ROOT", home.getPath());
        Process child = parse.start();
        String out = new String(child.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertEquals(out, 0, child.waitFor());
        assertTrue(out, out.contains("fingerprints: 0"));
    }

    /** The parse, in the JVM whose install folder holds the stand-in. */
    public static void main(String[] args) {
        System.out.println("fingerprints: " + ParseFingerPrint.parse("udp", "capture").size());
    }
}
