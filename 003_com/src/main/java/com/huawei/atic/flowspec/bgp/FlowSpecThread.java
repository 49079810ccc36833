/*
 * Runs an endless loop that turns the FlowSpec diversion rules held in FlowSpecBuffer into a text
 * configuration for a BGP speaker process. About once a second it publishes when the buffer
 * reports a nonzero count or the previous file write failed: it builds the whole configuration
 * from the buffer's BGP settings, peer list and divert list, overwrites the configured file, and
 * signals the speaker only after that write succeeded. writeFailed is the only state carried
 * between passes, and it makes a failed write retry each second even when nothing new arrives.
 */
package com.huawei.atic.flowspec.bgp;

import com.hs.atic.bis.model.FlowSpecBGP;
import com.hs.atic.bis.model.FlowSpecBGPPeer;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.flowspec.bgp.model.FlowSpecDivert;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

/**
 * Publishes the FlowSpec state to the BGP speaker. It loads FlowSpecBuffer from the database,
 * then, each time the buffer has changed, writes the speaker configuration (one neighbor per BGP
 * peer, each carrying every FlowSpec rule) to the file FlowSpecCfg.getConfSampleFilePath() names
 * and asks the speaker, whose process id is in the pid file that FlowSpecCfg names,
 * to reload it (signal USR1).
 */
public class FlowSpecThread extends Thread {

    /**
     * Sleep between passes in milliseconds, so buffer changes are picked up at most once per
     * second.
     */
    private static final long CHECK_INTERVAL = 1000L;

    /**
     * Action codes compared with FlowSpecDivert.getAction(); any other value yields an empty then
     * block.
     */
    private static final int ACTION_BLOCK = 1;

    private static final int ACTION_LIMIT = 2;

    private static final int ACTION_REDIRECT = 3;

    /**
     * Platform separator, so the file uses CRLF on Windows and LF elsewhere.
     */
    private static final String LINE = System.getProperty("line.separator");

    private final Log logger = LogFactory.getInstance(Module.ATIC_CBB_DIVERSION_FLOWSPEC);

    /**
     * Set when the last configuration write failed, forcing a publish on the next pass even with a
     * zero count; cleared by the next successful write.
     */
    private boolean writeFailed;

    @Override
    public void run() {
        logger.info("flowspec thread start");
        FlowSpecBuffer buffer = FlowSpecBuffer.getInstance();
        buffer.init();
        // The initial load counts as a change, so the first pass publishes the loaded state.
        while (true) {
            try {
                // getCountAndSet comes first in the condition, so it is called on every pass
                // whatever writeFailed holds.
                if (buffer.getCountAndSet() > 0 || writeFailed) {
                    publish(buffer);
                }
            } catch (RuntimeException e) {
                logger.error("publish flowspec error." + e.getMessage());
            }
            try {
                Thread.sleep(CHECK_INTERVAL);
            } catch (InterruptedException e) {
                logger.error("flowspec thread sleep error." + e.getMessage());
            }
        }
    }

    private void publish(FlowSpecBuffer buffer) {
        String confPath = FlowSpecCfg.getConfSampleFilePath();
        // A missing path skips the pass without setting writeFailed, so nothing is retried until
        // the buffer changes again.
        if (null == confPath || confPath.trim().isEmpty()) {
            logger.error("flowspec configuration file is not set.");
            return;
        }
        String config = buildConfig(buffer.getFlowSpecBGP(), buffer.getFlowSpecBGPPeer(),
            buffer.getFlowSpecDivertList());
        try {
            // Files.write creates or truncates the file, so each publish replaces the whole
            // configuration.
            Files.write(new File(confPath.trim()).toPath(), config.getBytes(StandardCharsets.UTF_8));
            writeFailed = false;
        } catch (IOException e) {
            writeFailed = true;
            logger.error("write flowspec configuration error." + e.getMessage());
            return;
        }
        // Reached only after a successful write; an empty configuration is still written and
        // signalled.
        reloadSpeaker();
    }

    private String buildConfig(FlowSpecBGP bgp, List<FlowSpecBGPPeer> peers, List<FlowSpecDivert> diverts) {
        StringBuilder config = new StringBuilder();
        // Without BGP settings no neighbor can be set up, so the file is left without neighbors.
        if (null == bgp || null == bgp.getLocalAs() || null == peers) {
            return config.toString();
        }
        // Every peer gets its own neighbor block repeating the same local settings and the full
        // rule list, so 2 peers and 3 diverts give 6 route blocks.
        for (FlowSpecBGPPeer peer : peers) {
            config.append("neighbor ").append(peer.getPeerIp()).append(" {").append(LINE);
            appendValue(config, "    router-id ", bgp.getBgpRouterId());
            appendValue(config, "    local-address ", bgp.getLocalAddress());
            appendValue(config, "    local-as ", String.valueOf(bgp.getLocalAs()));
            // A null peer AS drops the peer-as line rather than writing "null".
            appendValue(config, "    peer-as ", null == peer.getPeerAs() ? null : String.valueOf(peer.getPeerAs()));
            config.append("    family {").append(LINE);
            config.append("        ipv4 flow;").append(LINE);
            config.append("    }").append(LINE);
            config.append("    flow {").append(LINE);
            if (null != diverts) {
                for (FlowSpecDivert divert : diverts) {
                    appendRoute(config, divert);
                }
            }
            config.append("    }").append(LINE);
            config.append('}').append(LINE);
        }
        return config.toString();
    }

    private void appendRoute(StringBuilder config, FlowSpecDivert divert) {
        // Route names come from the rule id: rule 7 becomes "route rule-7".
        config.append("        route rule-").append(divert.getRuleId()).append(" {").append(LINE);
        config.append("            match {").append(LINE);
        appendValue(config, "                source ", toPrefix(divert.getSourceIp()));
        appendValue(config, "                destination ", toPrefix(divert.getDestinationIp()));
        // Protocol 0 means any protocol, so no match on it is written.
        if (divert.getProtocol() > 0) {
            appendValue(config, "                protocol ", "=" + divert.getProtocol());
        }
        appendValue(config, "                source-port ", toPortMatch(divert.getSourcePort()));
        appendValue(config, "                destination-port ", toPortMatch(divert.getDestinationPort()));
        config.append("            }").append(LINE);
        config.append("            then {").append(LINE);
        // A rate-limit rule with no rate is written as "rate-limit 0;".
        if (ACTION_LIMIT == divert.getAction()) {
            appendValue(config, "                rate-limit ",
                String.valueOf(null == divert.getLimitRate() ? 0L : divert.getLimitRate()));
        } else if (ACTION_REDIRECT == divert.getAction()) {
            appendValue(config, "                redirect-to-nexthop-ietf ", divert.getNextHop());
        } else if (ACTION_BLOCK == divert.getAction()) {
            config.append("                discard;").append(LINE);
        }
        config.append("            }").append(LINE);
        config.append("        }").append(LINE);
    }

    private static void appendValue(StringBuilder config, String name, String value) {
        // Null or blank values drop the whole line, so no "name ;" entry is ever written.
        if (null != value && !value.trim().isEmpty()) {
            config.append(name).append(value.trim()).append(';').append(LINE);
        }
    }

    /**
     * An address without a prefix length stands for that host only.
     */
    private static String toPrefix(String ip) {
        if (null == ip || ip.trim().isEmpty()) {
            return null;
        }
        return ip.contains("/") ? ip.trim() : ip.trim() + "/32";
    }

    /**
     * Ports "80" and ranges "1000~2000" (as the outbound diversions keep them) become "[ =80 >=1000&<=2000 ]".
     */
    private static String toPortMatch(String[] ports) {
        if (null == ports || 0 == ports.length) {
            return null;
        }
        StringBuilder match = new StringBuilder("[");
        for (String port : ports) {
            if (null == port || port.trim().isEmpty()) {
                continue;
            }
            // "1000~2000" splits into two parts and becomes a range; "80" gives one part and an
            // exact match; text with two or more "~" also falls to the exact match as written.
            String[] range = port.trim().split("~");
            if (range.length == 2) {
                match.append(" >=").append(range[0].trim()).append("&<=").append(range[1].trim());
            } else {
                match.append(" =").append(port.trim());
            }
        }
        // Length 1 means only "[" was written because every entry was null or blank, so the port
        // match is left out.
        if (match.length() == 1) {
            return null;
        }
        return match.append(" ]").toString();
    }

    private void reloadSpeaker() {
        String pidPath = FlowSpecCfg.getExaBGPPidFilePath();
        // Without a pid file the reload is skipped; the new file waits for a later publish to be
        // signalled.
        if (null == pidPath || !new File(pidPath.trim()).isFile()) {
            logger.error("flowspec speaker pid file is not found.");
            return;
        }
        try {
            String pid = new String(Files.readAllBytes(new File(pidPath.trim()).toPath()),
                StandardCharsets.UTF_8).trim();
            // Only an all-digit pid reaches kill, so the argument can never be read as an option.
            if (!pid.matches("^[0-9]+$")) {
                logger.error("flowspec speaker pid is invalid.");
                return;
            }
            // waitFor blocks this thread until kill exits; stderr is merged into stdout, and a
            // nonzero exit code is only logged.
            Process process = new ProcessBuilder("kill", "-USR1", pid).redirectErrorStream(true).start();
            int exitCode = process.waitFor();
            if (0 != exitCode) {
                logger.error("reload flowspec speaker failed, exit code " + exitCode);
            }
        } catch (IOException e) {
            logger.error("reload flowspec speaker error." + e.getMessage());
        } catch (InterruptedException e) {
            logger.error("reload flowspec speaker interrupted." + e.getMessage());
        }
    }
}
