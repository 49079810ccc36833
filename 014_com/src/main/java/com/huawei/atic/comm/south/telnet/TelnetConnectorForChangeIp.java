/*
 * Drives an interactive telnet CLI session: it parses a dotted IPv4 host, logs in according to a
 * configured login mode, then sends command lines and collects their echoed output until a prompt,
 * a paging marker, an update result or a timeout ends the reply. The connect overloads store host,
 * port, credentials and timeouts in fields, then call a private retry loop that runs a single
 * attempt up to twice; each attempt opens the socket, builds the reader and writer, reads the
 * banner and answers the username and password prompts. Command methods split input on CRLF, write
 * each line through the shared writer and read back through the shared reader using one of two
 * collectors, which differ in how they end on timeout and clean paging text. The connected flag,
 * the streams and the prompt regex list are shared state; a successful connect must come before
 * any command, since the reader and writer are created only during a connect attempt.
 */
package com.huawei.atic.comm.south.telnet;

import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.huawei.atic.comm.south.util.SouthUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.apache.commons.net.telnet.TelnetClient;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * One instance holds one telnet session at a time, and its fields are overwritten by every connect
 * call, so it is not meant to be shared between concurrent callers.
 */
public class TelnetConnectorForChangeIp {
    public static final String CHARSET_NAME_GB2312 = "GB2312";

    /**
     * Error code thrown by the four-argument connect when the host string does not split into
     * exactly four dot-separated parts.
     */
    public static final int PARAM_ERROR = 570505;

    // 毫秒转换秒
    private static final int MILLISSECONDS2SECONDS = 1000;

    // 线程等待时间
    private static final int SLEEPTIME = 500;

    // 登录成功
    private static final String SUCCESS = "success";

    // 登录失败
    private static final String LOGIN_FAIL = "Login failed";

    // 登录失败
    private static final String LOGIN_FAIL_EXT = "Failed to authenticate";

    /**
     * The third failure text checked after the password is sent, together with LOGIN_FAIL and
     * LOGIN_FAIL_EXT.
     */
    private static final String LOGIN_FAIL_PASSWD_ERROR = "Authentication fail";

    // 超VTY用户登录最大值
    private static final String LOGIN_VTY_MAX = "All user interfaces are used, please try later!";

    // 登录模式不匹配
    private static final String LOGIN_MODE_ERROR = "No supported authentication methods available";

    // 登录密码没设置
    private static final String LOGIN_PASSKEY_NOT_SET = "Login password has not been set";

    // 更多文件的标志
    private static final String MORE = "---- More ----";

    /**
     * Paging marker left in the output after the device redraws the line; the collectors strip it,
     * and the text between pairs of it, once reading ends.
     */
    private static final String MORE_FLAG = "[42D";

    // 输出结果处理中，空一格出现的乱字符。
    private static final String DEVICE_WRAP_FLAG = "\u001b[1D";

    // 更多文件处理中，空格，还有空一格出现的乱字符。
    private static final String MORE_BLANK_WRAP_FLAG = " \u001b[1D";

    private static final Logger LOG = LoggerFactory.getLogger(TelnetConnectorForChangeIp.class);

    /**
     * 用户视图提示符
     */
    private String userViewEndPrompt = ">";

    /**
     * Second prompt ending that getPrompt accepts, alongside userViewEndPrompt.
     */
    private String systemViewEndPrompt = "]";

    /**
     * Caller-supplied prompt patterns for the current command; each executeCommand variant
     * replaces it, so it is null whenever the caller passes none, and SouthUtil.isRegexMatched
     * then decides with a null list.
     */
    private List<String> cliPromptRegexs = null;

    /**
     * 主机IP
     */
    private InetAddress hostAddress = null;

    /**
     * 主机端口
     */
    private int port = 23;

    /**
     * 用户名
     */
    private String username = "";

    /**
     * 密码
     */
    private StringBuffer passkey = new StringBuffer();

    /**
     * 是否登录标志
     */
    private boolean connected = false;

    /**
     * telnet连接
     */
    private TelnetClient tc = new TelnetClient();

    /**
     * printStream
     */
    private OutputStream out = null;

    /**
     * inputStream
     */
    private InputStream in = null;

    /**
     * BufferedReader
     */
    private BufferedReader reader = null;

    /**
     * PrintWriter
     */
    private PrintWriter writer = null;

    /* 连接超时时间 */
    private int connectTimeout = 4 * MILLISSECONDS2SECONDS;

    /**
     * Idle read limit in milliseconds, applied to the socket and to both output collectors; it is
     * measured from the last received chunk, not from when the command was sent.
     */
    private int soTimeout = 5 * MILLISSECONDS2SECONDS;

    // 登录模式：0 仅提示符，1 用户名和密码，2 仅密码
    private int loginMode = 1;

    /**
     * 当前字符集
     */
    private String currentCharsetName = null;

    /**
     * @param hostIp 主机ip
     * @param userAccount 用户名
     * @param userPassword 密码
     * @throws Exception
     */
    public void connect(String hostIp, String userAccount, StringBuffer userPassword)
            throws LegoCheckedException, Exception {
        // Uses whatever port is already in the field, which is 23 unless an earlier connect call
        // changed it.
        try {
            connect(hostIp, this.port, userAccount, userPassword);
        } catch (SocketTimeoutException ste) {
            // 超时, 返回连接错误
            LOG.error("SocketTimeoutException:" + ste.getMessage());
            throw new LegoCheckedException(517L);
        } catch (Exception e) {
            LOG.error("Exception:" + e.getMessage());
            throw e;
        }
    }

    /**
     * Timeouts are given in seconds and converted to milliseconds, e.g. loginTimeOut 4 and
     * respTimeout 10 give 4000 ms and 10000 ms; they stay in the fields for later reconnects and
     * commands.
     */
    public void connect(String hostIp, int hostPort, String userAccount, StringBuffer userPassword, long loginTimeOut,
            long respTimeout) throws LegoCheckedException, Exception {
        connectTimeout =
                (int) loginTimeOut
                        * TelnetConnectorForChangeIp.MILLISSECONDS2SECONDS;
        soTimeout =
                (int) respTimeout
                        * TelnetConnectorForChangeIp.MILLISSECONDS2SECONDS;
        connect(hostIp, hostPort, userAccount, userPassword);
    }

    public void connect(String hostIp, int hostPort, int loginModes, String userAccount, StringBuffer userPassword,
            long loginTimeOut, long respTimeout) throws LegoCheckedException, Exception {
        // Sets the login mode that connectOneTime compares with the banner, so a wrong mode makes
        // every attempt end with LOGIN_MODE_ERROR and code 526.
        loginMode = loginModes;
        connectTimeout =
                (int) loginTimeOut
                        * TelnetConnectorForChangeIp.MILLISSECONDS2SECONDS;
        soTimeout =
                (int) respTimeout
                        * TelnetConnectorForChangeIp.MILLISSECONDS2SECONDS;
        connect(hostIp, hostPort, userAccount, userPassword);
    }

    /**
     * @param hostIp 主机ip
     * @param hostPort 端口
     * @param userAccount 用户名
     * @param userPassword 密码
     * @throws Exception
     */
    public void connect(String hostIp, int hostPort, String userAccount, StringBuffer userPassword)
            throws LegoCheckedException, Exception {

        // Cleared first so that, while the login runs, getResult treats login failure text in the
        // banner as the end of the reply.
        this.connected = false;
        String[] ips = hostIp.split("\\.");

        if (ips.length != 4) {
            throw new LegoCheckedException(PARAM_ERROR);
        }

        byte[] ipb = new byte[4];
        for (int i = 0; i < ips.length; i++) {
            try {
                // Each part is parsed as a decimal integer and cut down to one byte; a non-numeric
                // part is rethrown with a fixed message instead of the parser's own.
                ipb[i] = Integer.valueOf(ips[i]).byteValue();
            } catch (NumberFormatException e) {
                throw new NumberFormatException("parameter host is invalid");
            }
        }

        // getByAddress builds the address from the bytes and keeps hostIp only as its name, so no
        // DNS lookup happens here.
        this.hostAddress = InetAddress.getByAddress(hostIp, ipb);

        this.port = hostPort;
        this.username = userAccount;
        this.passkey = userPassword;
        // Runs up to two login attempts; the returned text is matched below in a fixed order, and
        // any text that matches none of the known messages, such as a timeout or I/O error
        // message, becomes code 517.
        String result = connect();
        if (!result.equals(SUCCESS)) {
            this.connected = false;

            // LOGIN_FAIL is returned both for an empty banner and for rejected credentials, so
            // both cases end here with code 514.
            if (result.contains(LOGIN_FAIL)) {
                throw new LegoCheckedException(514L);
            }

            if (result.contains(LOGIN_VTY_MAX)) {
                throw new LegoCheckedException(518L);
            }

            if (result.contains(LOGIN_MODE_ERROR)) {
                throw new LegoCheckedException(526L);
            }

            if (result.contains(LOGIN_PASSKEY_NOT_SET)) {
                throw new LegoCheckedException(528L);
            }

            if (result.contains("The password needs to be changed")) {
                throw new LegoCheckedException(529L);
            }

            throw new LegoCheckedException(517L);
        }

        this.connected = true;
    }

    /**
     * Reuses the host, port, credentials and timeouts stored by the last connect; it closes only
     * when the flag says a session is open, then retries the login up to twice.
     */
    public void reConnect() throws LegoCheckedException {

        if (this.connected) {

            this.close();
            this.connected = false;
        }

        String result = connect();
        if (!result.equals(SUCCESS)) {
            throw new LegoCheckedException(517L);
        }

        this.connected = true;
        return;
    }

    /**
     * Same as reConnect, except that close is always called first, even when the connected flag is
     * already false.
     */
    public void reConnectOneKeyCollect() throws LegoCheckedException {
        LOG.info("step in reConnectOneKeyCollect.");

        this.close();
        this.connected = false;

        String result = connect();
        if (!result.equals(SUCCESS)) {
            throw new LegoCheckedException(517L);
        }

        this.connected = true;
        return;
    }

    /**
     * At most two attempts; success and the definite outcomes (login failure, wrong login mode, no
     * free VTY, password change needed) stop at once, while other results such as timeout or I/O
     * messages get one more try after a 500 ms pause.
     */
    private String connect() {
        String result = "";
        for (int i = 0; i < 2; i++) {
            result = this.connectOneTime();
            if (result.equals(SUCCESS) || (result.equals(LOGIN_FAIL))
                    || (result.equals(LOGIN_MODE_ERROR)) || (result.equals(LOGIN_VTY_MAX))
                    || (result.equals("The password needs to be changed"))) {
                break;
            }

            try {
                TimeUnit.MILLISECONDS.sleep(SLEEPTIME);
            } catch (InterruptedException e) {
                LOG.error("InterruptedException:" + e.getMessage());
            }
        }

        return result;

    }

    /**
     * Returns a status text instead of throwing: SUCCESS, one of the known failure strings, or the
     * message of a caught I/O exception, which the caller treats as a retryable error.
     */
    private String connectOneTime() {
        try {

            // The connect timeout must be set before connect to take effect, and the read timeout
            // only after connect, once the socket exists.
            this.tc.setConnectTimeout(this.connectTimeout);
            this.tc.connect(this.hostAddress, this.port);
            this.tc.setTcpNoDelay(true);
            this.tc.setSoTimeout(this.soTimeout);
            this.in = this.tc.getInputStream();
            // Both the output stream and the writer use the JVM default encoding, while the reader
            // may use a charset chosen with setCurrentCharsetName.
            this.out = new PrintStream(this.tc.getOutputStream(), false,
                    System.getProperty("file.encoding"));

            if (null != this.currentCharsetName) {
                this.reader = new BufferedReader(new InputStreamReader(this.in,
                        this.currentCharsetName));
            } else {
                this.reader = new BufferedReader(new InputStreamReader(this.in,
                        System.getProperty("file.encoding")));
            }

            this.writer = new PrintWriter(new OutputStreamWriter(this.out, System
                    .getProperty("file.encoding")));

            // 登录方式检验
            String result = getResult(false);
            if ("".equals(result)) {
                return LOGIN_FAIL;
            }

            // Checks that the banner ending fits the configured mode: ">" needs mode 0,
            // "username:" needs mode 1 and "password:" needs mode 2; a banner ending in none of
            // these skips the check and the credential exchange, and the attempt counts as a
            // success.
            if (result.endsWith(this.userViewEndPrompt)) {
                if (this.loginMode == 0) {
                    // 正确
                } else {
                    return LOGIN_MODE_ERROR;
                }
            } else if (result.toLowerCase(Locale.getDefault()).endsWith("username:")) {
                if (this.loginMode == 1) {
                    // 正确
                } else {
                    return LOGIN_MODE_ERROR;
                }
            } else if (result.toLowerCase(Locale.getDefault()).endsWith("password:")) {
                if (this.loginMode == 2) {
                    // 正确
                } else {
                    return LOGIN_MODE_ERROR;
                }
            }

            if (result.toLowerCase(Locale.getDefault()).endsWith("username:")) {
                // The reply to the username line is not examined; only the reply to the password
                // decides whether the login failed.
                this.executeCommand(this.username);
                // The password goes through the connect path, which logs asterisks instead of the
                // command text.
                result = this.executeConnectCommandExt(this.passkey.toString());
                if (result.indexOf(LOGIN_FAIL) > -1 || result.indexOf(LOGIN_FAIL_EXT) > -1
                        || result.indexOf(LOGIN_FAIL_PASSWD_ERROR) > -1) {
                    this.close();
                    return LOGIN_FAIL;
                }
            } else if (result.toLowerCase(Locale.getDefault()).endsWith("password:")) {
                result = this.executeConnectCommandExt(this.passkey.toString());
                if (result.indexOf(LOGIN_FAIL) > -1 || result.indexOf(LOGIN_FAIL_EXT) > -1
                    || result.indexOf(LOGIN_FAIL_PASSWD_ERROR) > -1) {
                    this.close();
                    return LOGIN_FAIL;
                }
            }

            // Only an exact match counts, which getResult produces when SouthUtil.getEndTag
            // returns 2 for the last line.
            if (result.equals("The password needs to be changed")) {
                return "The password needs to be changed";
            }

            return SUCCESS;
        } catch (SocketTimeoutException ste) {
            // The timeout message, e.g. "Connect timed out" from getResult, is returned as the
            // status, so connect retries once and then maps it to code 517.
            LOG.error("Exception:" + ste.getMessage());
            this.close();
            return ste.getMessage();
        } catch (IOException ioe) {
            LOG.error("connectOneTime Exception");
            this.close();
            return ioe.getMessage();
        }

    }

    /**
     * Writes the command and only waits 500 ms; its echo stays unread in the stream and is picked
     * up at the front of the next command's result.
     */
    public void executeNoResultCommand(String command) {

        this.writer.print(command + "\n");
        this.writer.flush();
        // 发送命令后等待一段时间再返回
        try {
            TimeUnit.MILLISECONDS.sleep(SLEEPTIME);
        } catch (InterruptedException e) {
            LOG.error("InterruptedException:" + e.getMessage());
        } catch (Exception e) {
            LOG.error("Exception:" + e.getMessage());
        }
    }

    /**
     * @param command 单个命令
     * @return 返回信息
     * @throws IOException
     */
    public String executeCommand(String command) throws IOException {
        // Passing null clears any prompt patterns left over from an earlier call.
        return this.executeCommand(command, null);
    }

    /**
     * @param command 单个命令
     * @param cliPromptRegexss
     * @return 返回信息
     * @throws IOException
     */
    public String executeCommand(String command, List<String> cliPromptRegexss)
            throws IOException {

        setCliPromptRegexs(cliPromptRegexss);

        // A multi-line command is sent one line at a time, e.g. "display a\r\ndisplay b" becomes
        // two writes, each read back before the next is sent.
        String[] commands = command.split("\r\n");

        return this.executeCommand(commands);
    }

    /**
     * @param command 单个命令
     * @param cliPromptRegexss
     * @return 返回信息
     * @throws IOException
     */
    public String executeCommand4OneKeyCollect(String command, List<String> cliPromptRegexss)
            throws IOException {
        setCliPromptRegexs(cliPromptRegexss);

        String[] commands = command.split("\r\n");

        return this.executeCommand4OneKeyCollect(commands);
    }

    /**
     * @param command 单个命令
     * @param cliPromptRegexss
     * @return 返回信息
     * @throws IOException
     */
    public String executeConnectCommand(String command, List<String> cliPromptRegexss)
            throws IOException {

        setCliPromptRegexs(cliPromptRegexss);

        String[] commands = command.split("\r\n");

        return this.executeConnectCommand(commands);
    }

    /**
     * @param commands 多个命令
     * @return 返回信息
     * @throws IOException
     */
    private String executeCommand(String[] commands) throws IOException {
        // Replies are joined with no separator, each already trimmed by executeOneCommand, so line
        // breaks between the replies of separate commands are lost.
        StringBuilder result = new StringBuilder();
        for (String commandTemp : commands) {
            String command = commandTemp;
            command = command.trim();
            String resp = "";
            resp = this.executeOneCommand(command);
            result.append(resp);
        }
        return result.toString();
    }

    /**
     * @param commands 多个命令
     * @return 返回信息
     * @throws IOException
     */
    private String executeCommand4OneKeyCollect(String[] commands) throws IOException {
        // Same loop as executeCommand, but each line is read back by getResult4Onekey, which
        // returns partial output on timeout instead of throwing.
        StringBuilder result = new StringBuilder();
        for (String commandTemp : commands) {
            String command = commandTemp;
            command = command.trim();
            String resp = "";
            resp = this.executeOneCommand4OneKeyCollect(command);
            result.append(resp);
        }
        return result.toString();
    }

    /**
     * @param commands 多个命令
     * @return 返回信息
     * @throws IOException
     */
    private String executeConnectCommand(String[] commands) throws IOException {
        // Used for the password during login; each line goes through executeOneConnect, so no part
        // of it reaches the log.
        StringBuilder result = new StringBuilder();
        for (String commandTemp : commands) {
            String command = commandTemp;
            command = command.trim();
            String resp = "";
            resp = this.executeOneConnect(command);
            result.append(resp);
        }
        return result.toString();
    }

    /**
     * Identical to executeCommand(String); it also clears the prompt patterns.
     */
    public String executeCommandExt(String command) throws IOException {
        return this.executeCommand(command, null);
    }

    /**
     * Sends the text with logging masked; connectOneTime uses it for the password.
     */
    public String executeConnectCommandExt(String command) throws IOException {
        return this.executeConnectCommand(command, null);
    }

    /**
     * 清理日志信息
     * 
     * @param message 原始日志信息
     * @return 将 \r 和 \n 替换为下划线后的值
     */
    private String getcleanedMessage(String message) {
        // Null becomes an empty string, so the log line prints nothing instead of "null".
        if (message == null) {
            return "";
        }

        // LOG不允许换行
        message = message.replace('\n', '_').replace('\r', '_');
        return message;
    }

    /**
     * @param command 系列命令
     * @return 返回信息
     * @throws IOException
     */
    private String executeOneCommand(String command) throws IOException {
        String result = "";

        String reComd = "";
        try {
            command = command.trim();

            // Everything from the capture-key keyword onward is masked in the log, e.g. "x
            // anti-ddos packet-capture key abc" is logged as "x anti-ddos packet-capture key ***";
            // the full command is still sent to the device.
            if (command.contains("anti-ddos packet-capture key")) {
                reComd = this.getcleanedMessage(command.substring(0,
                        command.indexOf("anti-ddos packet-capture key")))
                        + "anti-ddos packet-capture key ***";
            } else {

                reComd = this.getcleanedMessage(command);
            }

            LOG.debug("hostAddress=" + this.hostAddress + "; command=" + reComd);
            this.writer.print(command + "\n");
            this.writer.flush();

            boolean isUpdateLoc = false;
            // A feature-library update runs for a long time, so getResult then waits for explicit
            // success or failure text instead of a prompt.
            if (command.contains("update local")) {
                isUpdateLoc = true;
            }
            result = this.getResult(isUpdateLoc);


        } catch (IOException ioe) {
            LOG.error("hostAddress=" + this.hostAddress + "; port=" + this.port + "; command="
                    + reComd);
            // Any read or write failure closes the streams before rethrowing, so the caller must
            // reconnect before sending further commands.
            this.close();
            throw ioe;
        }
        return result.trim();
    }

    /**
     * @param command 系列命令
     * @return 返回信息
     * @throws IOException
     */
    private String executeOneCommand4OneKeyCollect(String command) throws IOException {
        String result = "";

        String reComd = "";
        try {
            command = command.trim();

            if (command.contains("anti-ddos packet-capture key")) {
                reComd = this.getcleanedMessage(command.substring(0,
                        command.indexOf("anti-ddos packet-capture key")))
                        + "anti-ddos packet-capture key ***";
            } else {

                reComd = this.getcleanedMessage(command);
            }

            LOG.debug("hostAddress=" + this.hostAddress + "; command=" + reComd);
            this.writer.print(command + "\n");
            this.writer.flush();

            boolean isUpdateLoc = false;
            if (command.contains("update local")) {
                isUpdateLoc = true;
            }
            // This variant reads through getResult4Onekey, which, unlike getResult, returns what
            // it has when the idle timeout passes with output already received.
            result = this.getResult4Onekey(isUpdateLoc);


        } catch (IOException ioe) {
            LOG.error("hostAddress=" + this.hostAddress + "; port=" + this.port + "; command="
                    + reComd);
            this.close();
            throw ioe;
        }

        return result.trim();

    }

    /**
     * @param command 系列命令
     * @return 返回信息
     * @throws IOException
     */
    private String executeOneConnect(String command) throws IOException {
        String result = "";

        try {
            command = command.trim();

            // The command is never logged, not even in masked form, because this path carries the
            // password.
            LOG.debug("hostAddress=" + this.hostAddress + "; command= ******");
            this.writer.print(command + "\n");
            this.writer.flush();

            // 判断是否是升级特征库命令
            boolean isUpdateLoc = false;
            if (command.contains("update local")) {
                isUpdateLoc = true;
            }
            result = this.getResult(isUpdateLoc);

        } catch (IOException ioe) {
            LOG.error("hostAddress=" + this.hostAddress + "; port=" + this.port
                    + "; command=******");
            this.close();
            throw ioe;
        }

        return result.trim();

    }

    /**
     * @param command 单个命令
     * @param timeout 执行命令的超时时间
     * @return 返回信息
     * @throws IOException
     */
    public String executeCommand(String command, long timeout) throws IOException {
        // Timeout is in seconds and is written to both the field and the live socket, e.g. 30
        // becomes 30000 ms; it stays in effect for later commands and reconnects.
        this.setSoTimeout((int) timeout * MILLISSECONDS2SECONDS);
        tc.setSoTimeout(this.soTimeout);
        return this.executeCommand(command);
    }

    /**
     * @param command 单个命令
     * @param cliPromptRegexss
     * @param timeout 执行命令的超时时间
     * @return 返回信息
     * @throws IOException
     */
    public String executeCommand(String command, List<String> cliPromptRegexss, long timeout)
            throws IOException {
        // Same as the two-argument overload, but it also installs the prompt patterns for this
        // call.
        this.setSoTimeout((int) timeout * MILLISSECONDS2SECONDS);
        tc.setSoTimeout(this.soTimeout);
        return this.executeCommand(command, cliPromptRegexss);
    }

    /**
     * @param timeout 连接超时时间
     */
    public void setConnectTimeout(int timeout) {
        // A negative value is ignored and the previous timeout is kept; the new value applies from
        // the next connect attempt.
        if (timeout >= 0) {
            this.connectTimeout = timeout;
        }
    }

    /**
     * @param timeout sotimeout
     */
    public void setSoTimeout(int timeout) {
        // A negative value is ignored; this only updates the field, so callers that want the live
        // socket changed must also call tc.setSoTimeout, as executeCommand with a timeout does.
        if (timeout >= 0) {
            this.soTimeout = timeout;
        }
    }

    /**
     * 获取回显结果，从Stream中获取，并分块加以拼接
     * 
     * @return Response
     * @throws IOException
     */
    private String getResult4Onekey(boolean isUpdateLoc) throws IOException {

        // Loops on a non-blocking ready check: data is read in chunks of up to 1024 chars and
        // appended, and each pass decides from the last non-empty line whether the reply is
        // complete; with no data it sleeps 100 ms and checks the idle timeout.
        String result = "";
        StringBuffer buffer = new StringBuffer();
        char[] buf = new char[1024];

        String tmp = "";
        boolean isMore = false;

        long startTime = System.currentTimeMillis();

        while (true) {
            if (this.reader.ready()) {

                // Resetting the clock on every chunk makes soTimeout an idle limit, e.g. with 5000
                // ms output arriving every 3 seconds never times out.
                startTime = System.currentTimeMillis();
                int read = this.reader.read(buf);
                if (read != -1) {
                    // Only the first read chars are new; the rest of buf may still hold text from
                    // an earlier chunk.
                    tmp = new String(buf).substring(0, read);
                    // 处理更多文件命令的内容。
                    buffer.append(tmp);

                    // result is refreshed only while the buffer stays under 1,000,000 chars, so
                    // once the limit is crossed the returned text is the output as of the previous
                    // chunk.
                    if (buffer.length() < 1000000) {

                        result = buffer.toString();
                        String lastLine = SouthUtil.getLastNotEmptyLine(result);

                        // No complete non-empty line yet, so keep reading instead of testing for a
                        // prompt.
                        if (null == lastLine) {
                            continue;
                        }

                        if (isUpdateLoc) {
                            // 升级特征库命令，等待出现升级成功或失败的标志

                            LOG.info("isUpdateLoc result : " + result);

                            // Update status is judged on the last two lines for most markers, but
                            // some failure texts are searched in the whole output.
                            String lastTwoLines = SouthUtil.getLastTwoLine(result);

                            if (lastTwoLines.toLowerCase(Locale.getDefault()).contains(
                                    "the target version is in use")) {
                                // result is rebuilt from the buffer on every pass, so this rewrite
                                // of "Error" to "Info" survives only if this pass ends the loop.
                                result = result.replace("Error", "Info");
                            }
                            // 升级成功标志
                            boolean sucMark =
                                    (lastTwoLines.toLowerCase(Locale.getDefault())
                                            .contains("update succeeded"))
                                            || (result.contains("Update location identification "
                                                    + "signature database success"));

                            // 升级失败标志
                            boolean failMark =
                                    (lastTwoLines.toLowerCase(Locale.getDefault()).startsWith(
                                            "error"))
                                            || (result.contains("no need update"))
                                            || (result.contains("the same as current database"))
                                            || (result
                                                    .contains("remain space of CF card is less than"))
                                            || (result.contains("the target version is in use"));

                            if (!(sucMark || failMark)) {
                                LOG.info("waiting for update finished : " + result);
                                continue;
                            } else {
                                // 升级结束
                                LOG.info("update finished : " + result);

                                break;
                            }
                        } else if (SouthUtil.getEndTag(lastLine) == 0 && isEndSpec(lastLine)) {
                            LOG.info("getOnekeyResult  lastLine : " + lastLine);
                            break;
                        } else if (SouthUtil.getEndTag(lastLine) == 2) {
                            result = "The password needs to be changed";
                            LOG.info("getOnekeyResult ");
                            break;

                        } else if (!isConnected()
                                && (result.contains(LOGIN_FAIL) || result
                                        .contains(LOGIN_FAIL_EXT))) {
                            LOG.info("getOnekeyResult  LOGIN_FAIL : " + LOGIN_FAIL);
                            break;
                        } else if (result.trim().endsWith(MORE)) {
                            isMore = true;
                            result = cutLastLine(result);
                            // 暂停后发送空格翻页
                            try {
                                TimeUnit.MILLISECONDS.sleep(100);
                            } catch (InterruptedException e) {
                                LOG.error("Exception error:" + e.getMessage());
                            }
                            this.writer.print(" ");
                            this.writer.flush();

                            LOG.info("getOnekeyResult  flush : ");

                        } else if (SouthUtil.isRegexMatched(lastLine, this.cliPromptRegexs)
                                && isEndSpec(lastLine)) {
                            // 由cliPromptRegexs判定结束符
                            LOG.info("getOnekeyResult  cliPromptRegexs end : "
                                    + this.cliPromptRegexs);
                            break;
                        }
                    } else {
                        // 结果大于1M后，退出。
                        try {
                            // Paging text is stripped here, but the final cleanup below runs as
                            // well once the loop exits.
                            result = result.replace(MORE_FLAG, "");
                            result = result.replace(MORE, "");
                        } catch (Exception e) {
                            LOG.error("Exception error:" + e.getMessage());
                        }

                        LOG.info("collect command output length too long : " + buffer.length());
                        break;
                    }

                } else {
                    // End of stream: the output collected so far becomes the exception message.
                    throw new IOException(result);
                }
            } else {
                // 判断是否超时
                // 超时退出
                if (System.currentTimeMillis() - startTime > this.soTimeout) {
                    // Only a reply with no text at all is an error; any partial output is
                    // returned, e.g. a 40,000-char listing that stalls is kept instead of lost.
                    if (result.trim().equals("")) {
                        throw new SocketTimeoutException("Connect timed out");
                    }
                    LOG.info("collect command output timeout, the result length :"
                            + result.length() + "soTimeout is :" + this.soTimeout);
                    break;
                }
                try {
                    TimeUnit.MILLISECONDS.sleep(100);
                } catch (InterruptedException e) {
                    LOG.error("Exception error:" + e.getMessage());
                }
            }
        }

        // 处理更多的情况。
        if (isMore) {
            // Pairs of MORE_FLAG are removed together with the text between them and the character
            // just before the first flag; the loop stops at a flag with no partner or one at
            // position 0.
            int index1 = result.indexOf(MORE_FLAG);
            try {
                while (index1 > 0) {
                    tmp = result.substring(0, index1 - 1);
                    int index2 = result.indexOf(MORE_FLAG, index1 + MORE_FLAG.length());
                    if (index2 > index1) {
                        result = tmp + result.substring(index2 + MORE_FLAG.length());
                    } else {
                        break;
                    }
                    index1 = result.indexOf(MORE_FLAG);
                }
            } catch (Exception e) {
                LOG.error("Exception error:" + e.getMessage());
            }
        }

        // Final cleanup also removes the cursor-back escape sequences, the one preceded by a space
        // first so the space goes with it.
        try {
            result = result.replace(MORE_FLAG, "");
            result = result.replace(MORE, "");
            result = result.replace(MORE_BLANK_WRAP_FLAG, "");
            result = result.replace(DEVICE_WRAP_FLAG, "");
        } catch (Exception e) {
            LOG.error("Exception error:" + e.getMessage());
        }

        LOG.info("getOnekeyResult end!");

        return result;
    }

    /**
     * Returns false for any line containing "-->", "<--", "->" or "<-", so such a line never
     * counts as a prompt even if its ending matches.
     */
    private boolean isEndSpec(String lastLine) {
        return ((!lastLine.contains("-->")) && (!lastLine.contains("<--"))
                && (!lastLine.contains("->")) && (!lastLine.contains("<-")));
    }

    /**
     * 获取回显结果，从Stream中获取，并分块加以拼接
     * 
     * @return Response
     * @throws IOException
     */
    private String getResult(boolean isUpdateLoc) throws IOException {

        // Same reading loop as getResult4Onekey, with two differences: any idle timeout throws,
        // even after partial output, and once the connected flag is set, login failure text no
        // longer ends the read.
        String result = "";
        StringBuffer buffer = new StringBuffer();
        char[] buf = new char[1024];

        String tmp = "";
        boolean isMore = false;

        long startTime = System.currentTimeMillis();

        while (true) {
            if (this.reader.ready()) {

                // The idle clock restarts on every chunk, so a slow but steady stream of output is
                // read to the end.
                startTime = System.currentTimeMillis();
                int read = this.reader.read(buf);
                if (read != -1) {
                    tmp = new String(buf).substring(0, read);

                    // 处理更多文件命令的内容。
                    buffer.append(tmp);

                    // Past 1,000,000 chars the loop stops, keeping the text as of the previous
                    // chunk.
                    if (buffer.length() < 1000000) {
                        result = buffer.toString();
                        String lastLine = SouthUtil.getLastNotEmptyLine(result);

                        if (null == lastLine) {
                            continue;
                        }

                        if (isUpdateLoc) {
                            // 升级特征库命令，等待出现升级成功或失败的标志

                            LOG.info("isUpdateLoc result : " + result);

                            String lastTwoLines = SouthUtil.getLastTwoLine(result);
                            // Only the final pass's copy of result is returned, because the next
                            // chunk rebuilds result from the buffer.
                            if (lastTwoLines.toLowerCase(Locale.getDefault()).contains(
                                    "the target version is in use")) {
                                result = result.replace("Error", "Info");
                            }

                            // 升级成功标志
                            boolean sucMark =
                                    (lastTwoLines.toLowerCase(Locale.getDefault())
                                            .contains("update succeeded"))
                                            || (result.contains("Update location identification "
                                                    + "signature database success"));

                            // 升级失败标志
                            boolean failMark =
                                    (lastTwoLines.toLowerCase(Locale.getDefault()).startsWith(
                                            "error"))
                                            || (result.contains("no need update"))
                                            || (result.contains("the same as current database"))
                                            || (result
                                                    .contains("remain space of CF card is less than"))
                                            || (result.contains("the target version is in use"));

                            if (!(sucMark || failMark)) {
                                LOG.info("waiting for update finished : " + result);
                                continue;
                            } else {
                                // 升级结束
                                LOG.info("update finished : " + result);

                                break;
                            }
                        } else if (SouthUtil.getEndTag(lastLine) == 0 && isEndSpec(lastLine)) {
                            LOG.info("getResult  lastLine : " + lastLine);

                            break;

                        } else if (SouthUtil.getEndTag(lastLine) == 2) {
                            // The whole output is replaced by this exact text, which
                            // connectOneTime compares by equality.
                            result = "The password needs to be changed";

                            break;
                        } else if (this.isConnected()
                                || (!result.contains(LOGIN_FAIL) && !result
                                        .contains(LOGIN_FAIL_EXT))) {
                            if (result.trim().endsWith(MORE)) {
                                isMore = true;
                                result = cutLastLine(result);
                                // 暂停后发送空格翻页
                                try {
                                    TimeUnit.MILLISECONDS.sleep(100);
                                } catch (InterruptedException e) {
                                    LOG.error("Exception error:" + e.getMessage());

                                }

                                // A single space requests the next page; the following chunks are
                                // appended and the page marker line was already cut from result.
                                this.writer.print(" ");
                                this.writer.flush();
                            } else if (SouthUtil.isRegexMatched(lastLine, this.cliPromptRegexs)
                                    && isEndSpec(lastLine)) {
                                // 由cliPromptRegexs判定结束符
                                break;
                            }
                        } else {
                            // 未登录且回显为登录失败
                            break;
                        }
                    } else {
                        // 结果大于1M后，退出。
                        try {
                            result = result.replace(MORE_FLAG, "");
                            result = result.replace(MORE, "");
                        } catch (Exception e) {
                            LOG.error("Exception error:" + e.getMessage());
                        }

                        LOG.info("getResult : collect command output length too long : " + buffer.length());
                        break;
                    }

                } else {
                    throw new IOException(result);
                }
            } else {
                // 判断是否超时
                // 超时退出
                if (System.currentTimeMillis() - startTime > this.soTimeout) {
                    if (!result.trim().equals("")) {
                        LOG.info("getResult : collect command output soTimeout : "
                                + buffer.length() + " length :" + this.soTimeout);
                    }
                    // Unlike getResult4Onekey, partial output is only logged and the call still
                    // fails, so executeOneCommand closes the session.
                    throw new SocketTimeoutException("Connect timed out");
                }
                try {
                    TimeUnit.MILLISECONDS.sleep(100);
                } catch (InterruptedException e) {
                    LOG.error("Exception error:" + e.getMessage());
                }
            }
        }

        // 处理更多的情况。
        if (isMore) {
            // Only run when a page was turned; pairs of MORE_FLAG are removed together with the
            // text between them and the character just before the first.
            int index1 = result.indexOf(MORE_FLAG);
            while (index1 > 0) {
                tmp = result.substring(0, index1 - 1);
                int index2 = result.indexOf(MORE_FLAG, index1 + MORE_FLAG.length());
                if (index2 > index1) {
                    result = tmp + result.substring(index2 + MORE_FLAG.length());
                } else {
                    break;
                }
                index1 = result.indexOf(MORE_FLAG);
            }

            try {
                // The marker followed by two spaces is removed first, so its padding goes with it;
                // any bare marker left is removed next.
                result = result.replace(MORE + "  ", "");
                result = result.replace(MORE, "");
            } catch (Exception e) {
                LOG.error("Exception error:" + e.getMessage());
            }
        }

        return result;
    }

    /**
     * 去掉更多最后以行。
     * 
     * @param input
     * @return
     */
    private String cutLastLine(String input) {
        // Keeps everything up to and including the last newline, e.g. "a\nb\n---- More ----"
        // becomes "a\nb\n"; text with no newline is returned unchanged.
        int index = input.lastIndexOf("\n");
        if (index != -1) {
            input = input.substring(0, index + 1);
        }
        return input;
    }

    /**
     * True only after a connect or reconnect succeeded and until close runs.
     */
    public boolean isConnected() {
        return this.connected;
    }

    /**
     * @return 提示符
     */
    public String getPrompt() {

        // Sends an empty line and reads until the output contains ">" or "]"; each chunk is
        // trimmed before it is added.
        char[] buf = new char[1024];
        String result = "";

        this.writer.print("\n");
        this.writer.flush();
        do {
            try {
                TimeUnit.MILLISECONDS.sleep(100);
            } catch (InterruptedException e) {
                LOG.error("InterruptedException:" + e.getMessage());
            }

            int read = 0;
            try {
                // A failed read leaves read at 0, which makes the method return null below.
                read = reader.read(buf);
            } catch (IOException e) {
                LOG.error("IOException error");

            }

            if (read > 0) {
                result += new String(buf).substring(0, read).trim();
            } else {
                // Zero or end-of-stream ends the loop with null, so callers must handle a null
                // prompt.
                result = null;
            }

        } while ((result != null)
                && ((result.indexOf(this.userViewEndPrompt) == -1) && (result
                        .indexOf(this.systemViewEndPrompt) == -1)));

        return result;
    }

    /**
     * @param cliPromptRegexs
     */
    private void setCliPromptRegexs(List<String> cliPromptRegexs) {
        // Stored for the next read only; every executeCommand variant overwrites it, including
        // with null.
        this.cliPromptRegexs = cliPromptRegexs;
    }

    /**
     * 关闭TELNET连接
     */
    public void close() {
        // Each stream is closed in its own try, so a failure on one does not stop the other or the
        // disconnect.
        try {
            if (null != in) {
                in.close();
            }
        } catch (IOException e) {
            LOG.error("IOException error");
        }

        try {
            if (null != out) {
                out.close();
            }
        } catch (IOException e) {
            LOG.error("IOException error");
        }

        try {
            // The telnet client is disconnected only when the flag says a login succeeded.
            if (this.connected) {
                this.tc.disconnect();
            }
        } catch (IOException e) {
            LOG.error("disconnect Exception");
        }

        // Cleared even if closing failed, so isConnected reports false afterwards.
        this.connected = false;
    }

    /**
     * @param charsetName 字符集
     */
    public void setCurrentCharsetName(String charsetName) {
        // Takes effect at the next connect attempt, when the reader is rebuilt; it changes only
        // how replies are decoded, not how commands are encoded.
        this.currentCharsetName = charsetName;
    }

    /**
     * @return 字符集
     */
    public String getCurrentCharsetName() {
        return this.currentCharsetName;
    }

    /**
     * @return 用户名
     */
    public String getUsername() {
        return this.username;
    }

    /**
     * @return 密码
     */
    public StringBuffer getPasskey() {
        // Returns the same buffer that was passed to connect, not a copy.
        return this.passkey;
    }

    public InetAddress getHostAddress() {
        return this.hostAddress;
    }

    public void setHostAddress(InetAddress hostAddress) {
        // Overrides the address used by later reconnects; the four-argument connect replaces it
        // again.
        this.hostAddress = hostAddress;
    }

}
