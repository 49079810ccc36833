package standin;

import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import sun.misc.Signal;

/**
 * Stands in for the BGP speaker with flow specification that the web application's FlowSpec rules go
 * to (the outbound diversions); the machines here have no such speaker and no BGP peers. As the
 * speaker of an install it runs as a process of its own: it writes its process id into its pid file,
 * and at each signal USR1 reads its configuration file again (FlowSpecThread writes it: one
 * {@code neighbor <address> { ... peer-as <n>; ... flow { route <name> { match { ... } then { ... } } } }}
 * a BGP peer) and tells each peer what changed, as updates to it would: one line a change,
 * {@code up <peer> as <n>}, {@code announce <peer> <route> match <...> then <...>} (a route new or changed),
 * {@code withdraw <peer> <route>}, {@code down <peer>}, appended to its log file and written to its
 * standard output. At the end (signal TERM) it removes its pid file.
 *
 * Usage: java standin.BgpSpeaker configurationFile pidFile logFile
 */
public final class BgpSpeaker {

    private final File configuration;

    private final File log;

    /** the routes announced to each peer: peer, then route name, then its match and action */
    private Map<String, Map<String, String>> announced = new LinkedHashMap<>();

    private BgpSpeaker(File configuration, File log) {
        this.configuration = configuration;
        this.log = log;
    }

    public static void main(String[] args) throws Exception {
        File pid = new File(args[1]);
        BgpSpeaker speaker = new BgpSpeaker(new File(args[0]), new File(args[2]));
        Signal.handle(new Signal("USR1"), signal -> speaker.reload());
        Runtime.getRuntime().addShutdownHook(new Thread(() -> pid.delete()));
        Files.write(pid.toPath(), String.valueOf(ProcessHandle.current().pid()).getBytes(StandardCharsets.US_ASCII));
        speaker.tell("ready, pid " + ProcessHandle.current().pid());
        Thread.currentThread().join();
    }

    private synchronized void reload() {
        Map<String, Map<String, String>> routes = new LinkedHashMap<>();
        Map<String, String> peerAs = new LinkedHashMap<>();
        try {
            read(routes, peerAs);
        } catch (IOException e) {
            tell("error " + e.getMessage());
            return;
        }
        for (Map.Entry<String, Map<String, String>> peer : routes.entrySet()) {
            Map<String, String> before = announced.get(peer.getKey());
            if (null == before) {
                // A peer is reported up as soon as the file names it, unlike a real BGP speaker,
                // which reports a peer up only once its session is established.
                tell("up " + peer.getKey() + " as " + peerAs.get(peer.getKey()));
                before = new LinkedHashMap<>();
            }
            for (Map.Entry<String, String> route : peer.getValue().entrySet()) {
                if (!route.getValue().equals(before.get(route.getKey()))) {
                    tell("announce " + peer.getKey() + " " + route.getKey() + " " + route.getValue());
                }
            }
            for (String route : before.keySet()) {
                if (!peer.getValue().containsKey(route)) {
                    tell("withdraw " + peer.getKey() + " " + route);
                }
            }
        }
        for (String peer : announced.keySet()) {
            if (!routes.containsKey(peer)) {
                tell("down " + peer);
            }
        }
        announced = routes;
    }

    /** the neighbors and their flow routes of the configuration file */
    private void read(Map<String, Map<String, String>> routes, Map<String, String> peerAs) throws IOException {
        List<String> path = new ArrayList<>();
        String peer = null;
        String route = null;
        StringBuilder spec = null;
        for (String raw : Files.readAllLines(configuration.toPath(), StandardCharsets.UTF_8)) {
            String line = raw.trim();
            if (line.endsWith("{")) {
                String[] words = line.substring(0, line.length() - 1).trim().split("\\s+");
                path.add(words[0]);
                if ("neighbor".equals(words[0])) {
                    peer = words[1];
                    routes.put(peer, new LinkedHashMap<>());
                } else if ("route".equals(words[0])) {
                    route = words[1];
                    spec = new StringBuilder();
                } else if (null != spec) {
                    spec.append(spec.length() == 0 ? "" : " ").append(words[0]);
                }
            } else if (line.equals("}")) {
                String closed = path.remove(path.size() - 1);
                if ("route".equals(closed)) {
                    routes.get(peer).put(route, spec.toString());
                    spec = null;
                }
            } else if (line.endsWith(";")) {
                String value = line.substring(0, line.length() - 1).trim();
                if (null != spec) {
                    spec.append(" <").append(value).append('>');
                } else if (value.startsWith("peer-as ")) {
                    peerAs.put(peer, value.substring("peer-as ".length()));
                }
            }
        }
    }

    /**
     * Changes are only printed and logged, unlike a real speaker, which sends each one to the peer
     * as a BGP UPDATE message.
     */
    private void tell(String line) {
        PrintStream out = System.out;
        out.println(line);
        try {
            Files.write(log.toPath(), (line + System.lineSeparator()).getBytes(StandardCharsets.UTF_8),
                    StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        } catch (IOException e) {
            out.println("error " + e.getMessage());
        }
    }
}
