package standin;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One command-line session of the device stand-in ({@link DeviceAgent}), over Telnet or an SSH shell:
 * the login (Telnet only; SSH has signed in already), the user view {@code <name>}, the system view
 * {@code [name]} and its sub-views {@code [name-view]}, the display commands that the web application
 * parses, and the configuration lines, which the device keeps (shared by all sessions) so that a later
 * display shows them. Output lines end in CRLF; a reply is the echo of the line, its output and the next
 * prompt, written at once. Output longer than a page stops at {@code ---- More ----} until a key is sent.
 */
final class DeviceCli implements Runnable {

    private static final String CRLF = "\r\n";

    private static final String MORE = "  ---- More ----";

    /** what the terminal gets after a key at the paging prompt: the prompt wiped out */
    private static final String MORE_ERASE = "\u001b[42D" + String.format("%42s", "") + "\u001b[42D";

    private static final int PAGE_LINES = 24;

    private static final String UNRECOGNIZED = "Error: Unrecognized command found at '^' position.";

    private static final String WRONG_PARAMETER = "Error: Wrong parameter found at '^' position.";

    /** the first words of the system view's commands that open a view of their own */
    private static final List<String> VIEW_COMMANDS = Arrays.asList("aaa", "interface", "acl", "ddos-zone",
            "anti-ddos zone", "location", "ip vpn-instance", "user-interface", "firewall zone", "bgp",
            "anti-ddos filter", "anti-ddos flow-statistic");

    /** the commands that open a view within a view (the view's first word, then the command's) */
    private static final String[][] NESTED_VIEWS = {{"aaa", "manager-user"}, {"location", "geo-location user-defined"}};

    /** the ids that each device gives its user-defined geo-locations, from 2048 on, by name (kept once given) */
    private static final Map<DeviceAgent, Map<String, Integer>> GEO_LOCATION_IDS = new WeakHashMap<>();

    private static final Pattern IPV4 = Pattern.compile("(?<![\\w.:])(\\d{1,3})\\.(\\d{1,3})\\.(\\d{1,3})\\.(\\d{1,3})(?![\\w.])");

    private final DeviceAgent device;

    private final InputStream in;

    private final OutputStream out;

    /** false for an SSH shell, whose user has signed in already */
    private final boolean login;

    /** the views entered from the system view down (empty: user view) */
    private final List<DeviceAgent.ConfigLine> views = new ArrayList<>();

    private boolean systemView;

    /** a command that waits for Y or N before it runs */
    private String pendingConfirm;

    private int lastByte = -1;

    DeviceCli(DeviceAgent device, InputStream in, OutputStream out, boolean login) {
        this.device = device;
        this.in = in;
        this.out = out;
        this.login = login;
    }

    @Override
    public void run() {
        try {
            if (login && !signIn()) {
                return;
            }
            write(CRLF + "Info: The device stand-in " + device.name() + " is ready." + CRLF + prompt());
            String line;
            while (null != (line = readLine())) {
                if (!execute(line.trim())) {
                    break;
                }
            }
        } catch (IOException e) {
            // the peer went away
        } finally {
            try {
                out.close();
            } catch (IOException e) {
                // closed already
            }
        }
    }

    /** Telnet login: user name, then password (not echoed); three tries. */
    private boolean signIn() throws IOException {
        write(CRLF + "Login authentication" + CRLF + CRLF + "Username:");
        for (int tries = 0; tries < 3; tries++) {
            String user = readLine();
            if (null == user) {
                return false;
            }
            write(CRLF + "Password:");
            String password = readLine();
            if (null == password) {
                return false;
            }
            if (device.checkPassword(user.trim(), password.trim())) {
                return true;
            }
            write(CRLF + "Error: Failed to authenticate." + CRLF + CRLF + "Username:");
        }
        return false;
    }

    /** Runs one line; false ends the session. */
    private boolean execute(String line) throws IOException {
        device.received(line);
        StringBuilder reply = new StringBuilder(line).append(CRLF);
        List<String> output = new ArrayList<>();
        if (null != pendingConfirm) {
            String command = pendingConfirm;
            pendingConfirm = null;
            if (line.toLowerCase(Locale.ROOT).startsWith("y")) {
                configure(command, output);
            }
        } else if (line.isEmpty()) {
            // an empty line shows the prompt again
        } else if ("return".equals(line)) {
            views.clear();
            systemView = false;
        } else if ("quit".equals(line)) {
            if (!views.isEmpty()) {
                views.remove(views.size() - 1);
            } else if (systemView) {
                systemView = false;
            } else {
                write(reply.toString());
                return false;
            }
        } else if (line.startsWith("display ") || line.startsWith("dis ")) {
            display(line.substring(line.indexOf(' ') + 1).trim(), output);
        } else if ("system-view".equals(line) || "system".equals(line) || "sys".equals(line) || "sy".equals(line)) {
            if (!systemView) {
                systemView = true;
                output.add("Enter system view, return user view with Ctrl+Z.");
            }
        } else if (line.startsWith("update local")) {
            output.add("Info: Updating the database, please wait...");
            output.add("Info: " + line.substring("update local".length()).trim() + " update succeeded.");
        } else if (!systemView || line.startsWith("_")) {
            output.add(caret(line));
            output.add(UNRECOGNIZED);
        } else if (line.startsWith("undo ") && line.endsWith(" all") && !inFilterView()) {
            pendingConfirm = line;
            reply.append("Warning: All the configured items will be deleted. Continue? [Y/N]:");
            write(reply.toString());
            return true;
        } else {
            configure(line, output);
        }
        send(reply, output);
        return true;
    }

    /**
     * A configuration line in the current view: remembered, removed (undo) or refused. The device reads
     * its words, so the line is kept with single spaces between them.
     */
    private void configure(String typed, List<String> output) {
        String line = typed.replaceAll("\\s+", " ");
        Matcher ip = IPV4.matcher(line);
        while (ip.find()) {
            for (int i = 1; i <= 4; i++) {
                if (Integer.parseInt(ip.group(i)) > 255) {
                    output.add(caret(line));
                    output.add(WRONG_PARAMETER);
                    return;
                }
            }
        }
        boolean nested = false;
        for (String[] view : NESTED_VIEWS) {
            nested |= !views.isEmpty() && views.get(views.size() - 1).text().startsWith(view[0])
                    && isCommand(line, view[1]);
        }
        boolean opensView = nested;
        for (String view : VIEW_COMMANDS) {
            opensView |= isCommand(line, view);
        }
        if (opensView && !nested) {
            // a view of the system view, entered from a sub-view: the device goes up first
            views.clear();
        }
        DeviceAgent.ConfigLine parent = views.isEmpty() ? null : views.get(views.size() - 1);
        if (line.startsWith("undo ")) {
            String item = line.substring("undo ".length()).trim();
            if (item.endsWith(" all")) {
                device.unconfigure(parent, item.substring(0, item.length() - " all".length()), true);
            } else {
                device.unconfigure(parent, item, false);
            }
            return;
        }
        if (line.startsWith("info-center loghost ") && null == parent
                && !device.canAddLoghost(line)) {
            output.add("Error: Failed to open logging host, the logging host list is full.");
            return;
        }
        DeviceAgent.ConfigLine added = device.configure(parent, line);
        if (nested && isCommand(line, "geo-location user-defined")) {
            synchronized (GEO_LOCATION_IDS) {
                Map<String, Integer> ids = GEO_LOCATION_IDS.computeIfAbsent(device, d -> new HashMap<>());
                output.add("Info: geo-location-id " + ids.computeIfAbsent(line, l -> 2048 + ids.size())
                        + " geo-location-maskid 0");
            }
        }
        if (opensView) {
            views.add(added);
        }
    }

    /** a filter's view: its match conditions' "undo <key> all" run at once, with no question */
    private boolean inFilterView() {
        return !views.isEmpty() && isCommand(views.get(0).text(), "anti-ddos filter");
    }

    private static boolean isCommand(String line, String command) {
        return line.equals(command) || line.startsWith(command + " ");
    }

    private void display(String what, List<String> output) {
        if (what.startsWith("current-configuration")) {
            output.addAll(device.currentConfiguration());
        } else if ("this".equals(what)) {
            output.addAll(device.configurationOf(views.isEmpty() ? null : views.get(views.size() - 1)));
        } else if (what.startsWith("anti-ddos divert ")) {
            // the diversions of the configuration for the address and mask asked (the last two words)
            String[] asked = what.split("\\s+");
            int count = 0;
            for (String item : device.currentConfiguration()) {
                List<String> words = Arrays.asList(item.trim().split("\\s+"));
                if (item.trim().startsWith("anti-ddos divert ") && words.contains(asked[asked.length - 2])
                        && words.contains(asked[asked.length - 1])) {
                    output.add(item.trim());
                    count++;
                }
            }
            output.add("Summary Count : " + count);
        } else if (what.startsWith("ddos-zone ")) {
            List<String> zone = device.zone(what.substring("ddos-zone ".length()).replace(" verbose", "").trim());
            if (zone.isEmpty()) {
                output.add("Error: The zone does not exist.");
            } else {
                output.addAll(zone);
            }
        } else {
            List<String> answer = device.displayAnswer(what);
            if (null == answer) {
                output.add(caret("display " + what));
                output.add(UNRECOGNIZED);
            } else {
                output.addAll(answer);
            }
        }
    }

    /**
     * Writes the reply (the echo), the output lines with CRLF and the prompt. After each page of output
     * a paging prompt waits for a key: a space shows the next page, q ends the output.
     */
    private void send(StringBuilder reply, List<String> output) throws IOException {
        for (int i = 0; i < output.size(); i++) {
            if (i > 0 && i % PAGE_LINES == 0) {
                reply.append(MORE);
                write(reply.toString());
                reply.setLength(0);
                int key = readByte();
                lastByte = key;
                reply.append(MORE_ERASE);
                if (key < 0 || 'q' == key) {
                    reply.append(CRLF);
                    break;
                }
            }
            reply.append(output.get(i)).append(CRLF);
        }
        reply.append(prompt());
        write(reply.toString());
    }

    private String prompt() {
        if (!systemView) {
            return "<" + device.name() + ">";
        }
        if (views.isEmpty()) {
            return "[" + device.name() + "]";
        }
        return "[" + device.name() + "-" + views.get(views.size() - 1).viewName() + "]";
    }

    private static String caret(String line) {
        int space = line.indexOf(' ');
        return String.format("%" + (space < 0 ? 1 : space + 1) + "s", "^");
    }

    /**
     * A line ended by CR, LF, CRLF or CR NUL (Telnet's terminals send any of them); Telnet commands (IAC)
     * are skipped. null at the end of the stream.
     */
    private String readLine() throws IOException {
        StringBuilder line = new StringBuilder();
        while (true) {
            int b = readByte();
            if (b < 0) {
                return line.length() > 0 ? line.toString() : null;
            }
            if ('\n' == b && '\r' == lastByte) {
                lastByte = b;
                continue;
            }
            if (0 == b && '\r' == lastByte) {
                continue;
            }
            lastByte = b;
            if ('\r' == b || '\n' == b) {
                return line.toString();
            }
            line.append((char) b);
        }
    }

    /** one data byte; Telnet's option negotiation (IAC ...) is read and refused silently */
    private int readByte() throws IOException {
        while (true) {
            int b = in.read();
            if (0xFF != b || !login) {
                return b;
            }
            int command = in.read();
            if (0xFF == command) {
                return command;
            }
            if (0xFA == command) {
                // sub-negotiation: up to IAC SE
                int previous = 0;
                int c;
                while ((c = in.read()) >= 0 && !(0xFF == previous && 0xF0 == c)) {
                    previous = c;
                }
            } else if (command >= 0xFB && command <= 0xFE) {
                in.read();
            }
        }
    }

    private void write(String text) throws IOException {
        synchronized (out) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
            out.flush();
        }
    }
}
