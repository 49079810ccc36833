package com.hs.atic.bis.lus;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the MAC addresses of this server from the output of the system's network command
 * ("ipconfig /all" on Windows, "ifconfig -a" elsewhere).
 */
public final class MacUtil {

    /**
     * Accepts either colon or hyphen between the six hex pairs, so addresses from both commands
     * match.
     */
    private static final Pattern MAC_PATTERN = Pattern.compile("([0-9A-Fa-f]{2}[:-]){5}[0-9A-Fa-f]{2}");

    private static final String ZERO_MAC = "00:00:00:00:00:00";

    private MacUtil() {
    }

    /**
     * Lists the MAC addresses of the local network interfaces, each once, in the order the
     * command prints them, leaving out the all-zero address.
     *
     * @return the MAC addresses as printed by the command
     * @throws IOException when the command cannot be run or read
     */
    public static List<String> getLocalMacsByCommand() throws IOException {
        // An empty default makes a missing os.name fall through to the ifconfig branch rather than
        // fail.
        String osName = System.getProperty("os.name", "");
        String[] command;
        if (osName.toLowerCase(Locale.ENGLISH).startsWith("windows")) {
            command = new String[] {"ipconfig", "/all"};
        } else {
            command = new String[] {"/sbin/ifconfig", "-a"};
        }
        // Merging stderr into stdout means one reader drains both streams, and error lines are
        // scanned for addresses too.
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        List<String> macs = new ArrayList<String>();
        try (BufferedReader reader = new BufferedReader(
            new InputStreamReader(process.getInputStream(), Charset.defaultCharset()))) {
            String line;
            while ((line = reader.readLine()) != null) {
                Matcher matcher = MAC_PATTERN.matcher(line);
                while (matcher.find()) {
                    String mac = matcher.group();
                    // The zero address is dropped in either separator form. Duplicates are
                    // compared on the printed text, so one address printed with different
                    // separators or letter case is listed twice.
                    if (!ZERO_MAC.equals(mac.replace('-', ':')) && !macs.contains(mac)) {
                        macs.add(mac);
                    }
                }
            }
        } finally {
            // Ends the process even when reading throws.
            process.destroy();
        }
        return macs;
    }
}
