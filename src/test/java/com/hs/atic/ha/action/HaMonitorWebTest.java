package com.hs.atic.ha.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hs.lego.core.base.startup.WebApp;

import java.io.File;
import java.io.IOException;
import java.lang.management.ManagementFactory;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.commons.io.FileUtils;
import org.junit.Assume;
import org.junit.Test;

/**
 * The HA screen (HaMonitorAction), which reaches the HA service of this machine at 127.0.0.1:11088 (the
 * port of atic.conf): while none runs, it says the service is not started and a switch-over answers
 * error; with one running (HaMain started as README starts it, in target/ha-web with a copy of
 * 019_hs/config, alone: no pair), it shows the service running and its monitors.
 */
public class HaMonitorWebTest {

    private static final File HA = new File(System.getProperty("project.root", "."), "target/ha-web");

    private static boolean answers() {
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress("127.0.0.1", 11088), 500);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** HaMain in target/ha-web; its ps sees only its own session, so its service monitor finds and stops nothing else */
    private static Process startHaService() throws IOException {
        FileUtils.deleteDirectory(HA);
        FileUtils.copyDirectory(new File(System.getProperty("project.root"), "019_hs/config"), new File(HA, "config"));
        File config = new File(HA, "config/config.txt");
        String settings = FileUtils.readFileToString(config, StandardCharsets.UTF_8);
        FileUtils.writeStringToFile(config, settings.replaceAll("(?m)^install.path=.*$", "install.path=./")
                .replaceAll("(?m)^service.maxFailedTimes=.*$", "service.maxFailedTimes=100"), StandardCharsets.UTF_8);
        File ps = new File(HA, "bin/ps");
        String realPs = new File("/usr/bin/ps").canExecute() ? "/usr/bin/ps" : "/bin/ps";
        // $$ is the wrapper shell's own pid. Its session is the session of whoever ran ps, so only
        // that session's processes are listed.
        FileUtils.writeStringToFile(ps, "#!/bin/sh\nexec " + realPs + " -f -s \"$(" + realPs + " -o sess= -p $$ | tr -d ' ')\"\n",
                StandardCharsets.UTF_8);
        ps.setExecutable(true);
        List<String> command = new ArrayList<String>();
        // setsid puts HaMain in a session of its own, the one the ps wrapper lists, and that
        // session does not include this test's JVM.
        command.add("setsid");
        command.add(System.getProperty("java.home") + "/bin/java");
        // Only this JVM's --add- options are passed on to HaMain.
        for (String option : ManagementFactory.getRuntimeMXBean().getInputArguments()) {
            if (option.startsWith("--add-")) {
                command.add(option);
            }
        }
        command.add("-cp");
        command.add(System.getProperty("java.class.path"));
        command.add("com.hs.ha.HaMain");
        ProcessBuilder builder = new ProcessBuilder(command).directory(HA).redirectErrorStream(true)
                .redirectOutput(new File(HA, "console.log"));
        builder.environment().put("SEC_HOME", HA.getCanonicalPath());
        // bin comes first, so HaMain's "ps" resolves to the wrapper.
        builder.environment().put("PATH", new File(HA, "bin").getCanonicalPath() + ":" + System.getenv("PATH"));
        return builder.start();
    }

    @Test
    public void theScreenShowsWhetherTheHaServiceRunsAndItsMonitors() throws Exception {
        // A service already answering on 11088 would fail the not-started checks, so the test is
        // skipped.
        Assume.assumeFalse("an HA service runs on this machine already", answers());
        WebApp app = WebApp.get();
        String page = app.get("/atic/system/getHAInfo.do").body;
        assertTrue(page, page.contains("<td id=\"isServiceNull\">true</td>") && page.contains("<td id=\"isHARunning\">false</td>"));
        assertEquals("error", app.post("/atic/system/switchHA.do").body);
        assertEquals("success", app.post("/atic/system/synchronizationHA.do").body);

        Process service = startHaService();
        try {
            long deadline = System.currentTimeMillis() + 15000;
            // The page is reassigned on each turn, so the last page read appears in the
            // assertion's message.
            while (!(page = app.get("/atic/system/getHAInfo.do").body).contains("<td id=\"isHARunning\">true</td>")
                    && System.currentTimeMillis() < deadline) {
                Thread.sleep(300);
            }
            assertTrue(page, page.contains("<td id=\"isServiceNull\">false</td>") && page.contains("<td id=\"isHARunning\">true</td>"));
            // alone, it is the primary, with no peer to switch to; its monitors of the databases and the services
            assertTrue(page, page.contains("<td id=\"isAbleToSwitch\">false</td>"));
            assertTrue(page, page.matches("(?s).*<td>haRole</td>\\s*<td>primary</td>.*<td>database.1</td>\\s*<td>lego</td>.*"));
        } finally {
            // Stopping in finally keeps a failed assertion from leaving the service on 11088 for
            // later runs.
            service.destroy();
            assertTrue(service.waitFor(10, TimeUnit.SECONDS));
        }
        assertTrue(Files.readAllLines(new File(HA, "console.log").toPath()).toString().contains("ha service start success"));
    }
}
