/*
 * Runs a shell command string in a child process, using /bin/sh -c when the install variant is the
 * Linux one and cmd /c otherwise. Standard error goes to a background thread that logs each line
 * at error level, while the calling thread reads standard output as UTF-8. execCmdResult returns
 * the collected output; execCmd discards it and waits for the process to end. I/O failures inside
 * either method are logged rather than thrown; only closing the reader can throw.
 */
package com.hs.ha;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.commons.io.LineIterator;
import org.apache.log4j.Logger;

public final class CmdUtil {
    private static Logger logger = LogManager.getInstance().getHaLog();

    /**
     * Default Constructor
     */
    private CmdUtil() {
        super();

    }

    /**
     * Lines are appended with no separator, so output "a" then "b" comes back as "ab". The method
     * returns once standard output reaches end of stream, without waiting for the exit status; on
     * an I/O error the output read so far is returned.
     */
    public static StringBuffer execCmdResult(String cmd) throws IOException {
        Process p = null;
        BufferedReader br = null;
        StringBuffer result = new StringBuffer();
        try {
            if (AticInstallUtil.getInstance().getAticInstallOS() == AticInstallUtil.VERSION_LINUX) {
                String[] cmdPara = { "/bin/sh", "-c", cmd };
                p = Runtime.getRuntime().exec(cmdPara);
            }
            else {
                // The whole string is handed to the interpreter, so its quoting and metacharacters
                // are handled by the shell.
                p = Runtime.getRuntime().exec("cmd /c  " + cmd);

            }
            // Stderr is drained on a separate thread while stdout is read.
            threadDealStream(p.getErrorStream(), true);
            br = new BufferedReader(new InputStreamReader(p.getInputStream(), "utf-8"));
            String line = null;

            while (null != (line = br.readLine())) {
                result.append(line);

            }

        }
        catch (IOException e) {
            logger.error("execCmdResult join() error");
        }

        finally

        {
            if (null != br) {
                br.close();

            }
        }

        // Logged at debug level with the joined output and the command.
        logger.debug(LogUtil.getInfoMessage(Configer.getInstance().getLogMessage(13), result.toString(), cmd));

        return result;
    }

    public static void execCmd(String cmd) throws IOException {
        Process p = null;
        BufferedReader br = null;
        try {
            if (AticInstallUtil.getInstance().getAticInstallOS() == AticInstallUtil.VERSION_LINUX) {
                String[] cmdPara = { "/bin/sh", "-c", cmd };
                p = Runtime.getRuntime().exec(cmdPara);
            }
            else {
                p = Runtime.getRuntime().exec("cmd /c  " + cmd);

            }
            // Stderr is drained on a separate thread while stdout is read to end of stream and
            // the process is awaited.
            threadDealStream(p.getErrorStream(), true);
            br = new BufferedReader(new InputStreamReader(p.getInputStream(), "utf-8"));
            // Reading standard output to its end before waitFor keeps the child from blocking on a
            // full output pipe.
            while (null != br.readLine()) {
                // output is discarded
            }
            try {
                p.waitFor();
            }
            catch (InterruptedException ie) {
                // Restores the interrupt status so callers can still see it; the debug log below
                // still runs.
                Thread.currentThread().interrupt();
            }

            logger.debug(LogUtil.getInfoMessage(Configer.getInstance().getLogMessage(13), "", cmd));

        }
        catch (IOException ioe) {
            logger.error("execCmd error");
        }

        finally

        {
            if (null != br) {
                br.close();

            }
        }
    }

    /**
     * A new thread is started per call and never joined; it ends when the stream reaches end of
     * file. This stream is decoded with the platform file.encoding, unlike standard output, which
     * is read as UTF-8. errLevel picks error or info logging; both callers pass true.
     */
    private static void threadDealStream(final InputStream input, final boolean errLevel) {

        new Thread(new Runnable() {
            public void run() {

                try {
                    BufferedReader bf = new BufferedReader(new InputStreamReader(input, System.getProperty("file.encoding")));
                    String line = null;
                    logger.info("readStreamBufferLine");

                    LineIterator lineIterator = new LineIterator(bf);
                    while (lineIterator.hasNext()) {
                        line = lineIterator.next();
                        if (errLevel) {
                            logger.error(line);
                        }
                        else {
                            logger.info(line);
                        }
                    }

                }
                catch (IOException e) {
                    logger.error("threadDealStream Exception! " + e.getMessage());

                }

            }
        }).start();
    }

}
