/*
 * Runs a telnet command-line session with a network device through the Apache Commons Net
 * TelnetClient. connect checks a dotted IPv4 address, stores the credentials and logs in through
 * connectOneTime, which answers the device's first prompt according to loginMode. Commands are
 * written as lines on the shared writer. Their output is collected by polling the shared reader in
 * getResult or getResult4Onekey; both page through "---- More ----" screens, watch for an end
 * prompt and strip terminal control sequences. The connected flag, the streams, the timeouts and
 * the prompt regex list are instance state that nothing here synchronizes, so a connect must
 * succeed before any execute method is called. Failures close the streams and clear connected.
 */
package com.huawei.atic.comm.south.telnet;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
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

public class TelnetConnector
{
  public static final String CHARSET_NAME_GB2312 = "GB2312";

  /**
   * Same value as the code connect throws for a malformed address.
   */
  public static final int PARAM_ERROR = 570505;

  /**
   * Used only as a factor: MILLISSECOND2SECOND * 1000 gives the 1,000,000-character cap on
   * collected output in both result readers.
   */
  private static final int MILLISSECOND2SECOND = 1000;

  /**
   * Pause in milliseconds between login attempts and after each executeNoResultCommand write.
   */
  private static final int SLEEPTIME = 500;

  private static final String SUCCESS = "success";

  private static final String LOGIN_FAIL = "Login failed";

  private static final String LOGIN_FAIL_EXT = "Failed to authenticate";

  private static final String LOGIN_FAIL_PASSWD_ERROR = "Authentication fail";

  private static final String LOGIN_VTY_MAX = "All user interfaces are used, please try later!";

  private static final String LOGIN_MODE_ERROR = "No supported authentication methods available";

  private static final String LOGIN_PASSKEY_NOT_SET = "Login password has not been set";

  /**
   * Paging prompt: when output ends with it, the readers drop that line and send a space to get
   * the next page.
   */
  private static final String MORE = "---- More ----";

  private static final String MORE_FLAG = "[42D";

  /**
   * ESC [ 1 D is the ANSI cursor-left-one-column sequence. MORE_BLANK_WRAP_FLAG is the same
   * sequence with a space before it, so it must be removed before this one.
   */
  private static final String DEVICE_WRAP_FLAG = "\u001b[1D";

  private static final String MORE_BLANK_WRAP_FLAG = " \u001b[1D";

  private static final String DEVICE_WRAP_FLAG2 = "\u001b[16D";

  private static final String DEVICE_WRAP_FLAG3 = "[16D";

  private static final Log LOG = LogFactory.getInstance(Module.ATIC_CBB_SECNE);

  /**
   * Prompt endings that getPrompt waits for; userViewEndPrompt also marks a device that shows its
   * prompt with no login in connectOneTime.
   */
  private String userViewEndPrompt = ">";

  private String systemViewEndPrompt = "]";

  /**
   * Each public execute method sets this from its argument, and null clears it; both readers use
   * it to recognise the end of output.
   */
  private List<String> cliPromptRegexs = null;

  private InetAddress hostAddress = null;

  private int port = 23;

  private String username = "";

  /**
   * Holds the caller's buffer itself, not a copy, so changes the caller makes later also affect
   * reconnects.
   */
  private StringBuffer passkey = new StringBuffer();

  /**
   * True only between a successful login and close. The readers use it to decide whether login
   * failure texts matter, and close uses it to decide whether to disconnect.
   */
  private boolean connected = false;

  /**
   * One client reused by every attempt and every reconnect.
   */
  private TelnetClient tc = new TelnetClient();

  private OutputStream out = null;

  private InputStream in = null;

  private BufferedReader reader = null;

  private PrintWriter writer = null;

  /**
   * Milliseconds. soTimeout is both the socket read timeout and the idle window the readers allow
   * after the last data received.
   */
  private int connectTimeout = 4000;

  private int soTimeout = 5000;

  /**
   * Expected first prompt: 0 means the device shows its user prompt with no login, 1 a Username:
   * prompt, 2 a Password: prompt. A different first prompt fails with the no-supported-methods
   * text.
   */
  private int loginMode = 1;

  /**
   * When null, the reader decodes with the platform file.encoding; a new value takes effect at the
   * next connect attempt.
   */
  private String currentCharsetName = null;

  /**
   * Uses the current port, 23 unless an earlier connect changed it. A socket timeout becomes code
   * 517; other exceptions are logged and rethrown unchanged.
   */
  public void connect(String hostIp, String userAccount, StringBuffer userPassword)
    throws LegoCheckedException, Exception
  {
    try
    {
      connect(hostIp, this.port, userAccount, userPassword);
    }
    catch (SocketTimeoutException e)
    {
      LOG.error("SocketTimeoutException:" + e.getMessage());
      throw new LegoCheckedException(517L);
    }
    catch (Exception e)
    {
      LOG.error("Exception:" + e.getMessage());
      throw e;
    }
  }

  public void connect(String hostIp, int hostPort, String userAccount, StringBuffer userPassword, long loginTimeOut, long respTimeout)
    throws LegoCheckedException, Exception
  {
    // Both arguments are in seconds; each is stored as milliseconds and stays in effect for later
    // connects.
    this.connectTimeout = (int)loginTimeOut * 1000;
    this.soTimeout = (int)respTimeout * 1000;
    connect(hostIp, hostPort, userAccount, userPassword);
  }

  /**
   * Also replaces loginMode, which stays in effect for every later connect and reconnect.
   */
  public void connect(String hostIp, int hostPort, int loginModes, String userAccount, StringBuffer userPassword, long loginTimeOut, long respTimeout)
    throws LegoCheckedException, Exception
  {
    this.loginMode = loginModes;
    this.connectTimeout = (int)loginTimeOut * 1000;
    this.soTimeout = (int)respTimeout * 1000;
    connect(hostIp, hostPort, userAccount, userPassword);
  }

  public void connect(String hostIp, int hostPort, String userAccount, StringBuffer userPassword)
    throws LegoCheckedException, Exception
  {
    this.connected = false;
    // Only a four-part dotted IPv4 text is accepted; anything else, including a host name, raises
    // code 570505.
    String[] ips = hostIp.split("\\.");
    if (ips.length != 4) {
      throw new LegoCheckedException(570505L);
    }

    byte[] ipb = new byte[4];
    for (int i = 0; i < ips.length; ++i)
    {
      try {
        // byteValue keeps the low eight bits, so "192" becomes byte -64, which is the bit pattern
        // the address needs.
        ipb[i] = Integer.valueOf(ips[i]).byteValue();
      }
      catch (NumberFormatException e)
      {
        throw new NumberFormatException("parameter host is invalid");
      }
    }
    // With an explicit address array no name lookup is done; hostIp is only kept as the host name.
    this.hostAddress = InetAddress.getByAddress(hostIp, ipb);
    this.port = hostPort;
    this.username = userAccount;
    // reConnect and reConnectOneKeyCollect reuse these fields as they are.
    this.passkey = userPassword;

    String result = connect();

    // Failure texts are checked in this order, and the first one contained picks the code. For
    // example, a result containing "Login failed" gives 514, and any text not listed, such as an
    // exception message, gives 517.
    if (!(result.equals("success")))
    {
      this.connected = false;
      if (result.contains("Login failed"))
        throw new LegoCheckedException(514L);
      if (result.contains("All user interfaces are used, please try later!")){
        throw new LegoCheckedException(518L);
      }
      if (result.contains("No supported authentication methods available")){
        throw new LegoCheckedException(526L);
      }
      if (result.contains("Login password has not been set")){
        throw new LegoCheckedException(528L);
      }
      if (result.contains("The password needs to be changed"))
      {
        throw new LegoCheckedException(529L);
      }

      throw new LegoCheckedException(517L);
    }
    this.connected = true;
  }

  /**
   * Reuses the address, port, credentials and timeouts from the last connect call. Any failure,
   * whatever its text, is reported as code 517.
   */
  public void reConnect() throws LegoCheckedException
  {
    if (this.connected) {
      close();
      this.connected = false;
    }

    String result = connect();

    if (!(result.equals("success"))) {
      throw new LegoCheckedException(517L);
    }
    this.connected = true;
  }

  /**
   * Unlike reConnect, this closes the streams even when connected is already false, for example
   * after a command failed and closed the session.
   */
  public void reConnectOneKeyCollect()throws LegoCheckedException
  {
    LOG.info("step in reConnectOneKeyCollect.");
    close();
    this.connected = false;

    String result = connect();

    if (!(result.equals("success"))) {
      throw new LegoCheckedException(517L);
    }
    this.connected = true;
  }

  /**
   * Returns the last attempt's text. For example, a read timeout on the first try waits 500 ms and
   * tries again, while "Login failed" returns at once without a second try.
   */
  private String connect() {
    String result = "";
    // up to two attempts; stop early on success or a definitive login answer
    for (int i = 0; i < 2; ++i) {
      result = connectOneTime();
      if ((result.equals("success")) || (result.equals("Login failed")) || (result.equals("No supported authentication methods available")) || (result.equals("All user interfaces are used, please try later!")) || result.equals("The password needs to be changed"))
      {
        break;
      }
      try {
        TimeUnit.MILLISECONDS.sleep(SLEEPTIME);
      }
      catch (InterruptedException e) {
        LOG.error("InterruptedException:" + e.getMessage());
      }
    }
    return result;
  }

  /**
   * Opens the socket, builds the reader and writer, reads the banner up to a prompt and answers
   * it. Returns "success" or a failure text. The finally block closes the streams on any other
   * outcome, so a retry starts fresh.
   */
  private String connectOneTime()
  {
    boolean connectSuccess = false;
    try {
      this.tc.setConnectTimeout(this.connectTimeout);
      this.tc.connect(this.hostAddress, this.port);
      this.tc.setTcpNoDelay(true);
      this.tc.setSoTimeout(this.soTimeout);
      this.in = this.tc.getInputStream();

      // Output is always encoded with the platform file.encoding; currentCharsetName only affects
      // decoding.
      this.out = new PrintStream(this.tc.getOutputStream(), false, System.getProperty("file.encoding"));
      if (null != this.currentCharsetName)
      {
        this.reader = new BufferedReader(new InputStreamReader(this.in, this.currentCharsetName));
      }
      else {
        this.reader = new BufferedReader(new InputStreamReader(this.in, System.getProperty("file.encoding")));
      }
      this.writer = new PrintWriter(new OutputStreamWriter(this.out, System.getProperty("file.encoding")));
      // connected is still false here, so a login failure text also ends the read, besides a
      // prompt.
      String result = getResult(false);

      // An empty banner counts as a login failure.
      if ("".equals(result)) {
        String str = "Login failed";
        return str;
      }
      // These checks only reject a mode mismatch. A banner ending in none of the three prompts
      // passes through and is treated as logged in.
      if (result.endsWith(this.userViewEndPrompt)) {
        if (0 != this.loginMode) {
          String str = "No supported authentication methods available";
          return str;
        }

      }
      else if (result.toLowerCase(Locale.getDefault()).endsWith("username:")) {
        if (1 != this.loginMode) {
          String str = "No supported authentication methods available";
          return str;
        }

      }
      else if (result.toLowerCase(Locale.getDefault()).endsWith("password:")) {
        if (2 != this.loginMode) {
          String str = "No supported authentication methods available";
          return str;
        }
      }

      // The username goes through executeCommand, so it appears in the debug log; the password
      // goes through executeConnectCommandExt, which masks it.
      if (result.toLowerCase(Locale.getDefault()).endsWith("username:"))
      {
        executeCommand(this.username);
        result = executeConnectCommandExt(this.passkey.toString());
        if ((result.indexOf("Login failed") > -1) ||
          (result.indexOf("Failed to authenticate") > -1) || (result.indexOf("Authentication fail") > -1)) {
          String str = "Login failed";
          return str;
        }
      }
      else if (result.toLowerCase(Locale.getDefault()).endsWith("password:")) {
        result = executeConnectCommandExt(this.passkey.toString());
        if ((result.indexOf("Login failed") > -1) ||
          (result.indexOf("Failed to authenticate") > -1) || (result.indexOf("Authentication fail") > -1)) {
          String str = "Login failed";
          return str;
        }
      }

      // getResult replaces the whole output with this text when SouthUtil.getEndTag returns 2 for
      // the last line.
      if (result.equals("The password needs to be changed"))
      {
        String str = "The password needs to be changed";
        return str;
      }
      connectSuccess = true;
      return "success";
    }
    catch (SocketTimeoutException e) {
      // Exception messages are returned as the result, so connect retries them and then reports
      // code 517 unless they contain a known failure text.
      LOG.error("Exception:" + e.getMessage());
      String str = e.getMessage();
      return str;
    } catch (IOException e) {
      LOG.error("connectOneTime IOException");
      String str = e.getMessage();
      return str;
    } finally {
      if (!(connectSuccess))
      {
        close();
      }
    }
  }

  /**
   * Sends a line without reading any reply, then waits 500 ms. Unread output stays in the reader,
   * and the next command's read picks it up.
   */
  public void executeNoResultCommand(String command) {
    this.writer.print(command + "\n");
    this.writer.flush();
    try {
      TimeUnit.MILLISECONDS.sleep(SLEEPTIME);
    } catch (InterruptedException e) {
      LOG.error("InterruptedException:" + e.getMessage());
    } catch (Exception e) {
      LOG.error("Exception:" + e.getMessage());
    }
  }

  public String executeCommand(String command)
    throws IOException
  {
    return executeCommand(command, null);
  }

  /**
   * Each CRLF-separated line is sent and read on its own. The trimmed outputs are joined with no
   * separator, so "a\r\nb" returns output(a) directly followed by output(b).
   */
  public String executeCommand(String command, List<String> cliPromptRegexss)
    throws IOException
  {
    setCliPromptRegexs(cliPromptRegexss);

    String[] commands = command.split("\r\n");
    return executeCommand(commands);
  }

  /**
   * Uses getResult4Onekey, which returns partial output on a timeout instead of throwing.
   */
  public String executeCommand4OneKeyCollect(String command, List<String> cliPromptRegexss)
    throws IOException
  {
    setCliPromptRegexs(cliPromptRegexss);

    String[] commands = command.split("\r\n");
    return executeCommand4OneKeyCollect(commands);
  }

  /**
   * Same splitting, but the commands are masked in the log; login uses this path for the password.
   */
  public String executeConnectCommand(String command, List<String> cliPromptRegexss)
    throws IOException
  {
    setCliPromptRegexs(cliPromptRegexss);

    String[] commands = command.split("\r\n");
    return executeConnectCommand(commands);
  }

  private String executeCommand(String[] commands)
    throws IOException
  {
    StringBuilder result = new StringBuilder();
    for (String commandTemp : commands)
    {
      String command = commandTemp;
      command = command.trim();
      String resp = "";

      resp = executeOneCommand(command);
      result.append(resp);
    }

    return result.toString();
  }

  private String executeCommand4OneKeyCollect(String[] commands)
    throws IOException
  {
    StringBuilder result = new StringBuilder();
    for (String commandTemp : commands)
    {
      String command = commandTemp;
      command = command.trim();
      String resp = "";

      resp = executeOneCommand4OneKeyCollect(command);
      result.append(resp);
    }

    return result.toString();
  }

  private String executeConnectCommand(String[] commands)
    throws IOException
  {
    StringBuilder result = new StringBuilder();
    for (String commandTemp : commands)
    {
      String command = commandTemp;
      command = command.trim();
      String resp = "";

      resp = executeOneConnect(command);
      result.append(resp);
    }

    return result.toString();
  }

  /**
   * Same as executeCommand(command): the prompt regex list is cleared before sending.
   */
  public String executeCommandExt(String command)
    throws IOException
  {
    return executeCommand(command, null);
  }

  public String executeConnectCommandExt(String command)
    throws IOException
  {
    return executeConnectCommand(command, null);
  }

  /**
   * Replaces CR and LF with underscores so a logged command stays on one log line; null becomes an
   * empty string.
   */
  private String getcleanedMessage(String message)
  {
    if (message == null)
    {
      return "";
    }

    message = message.replace('\n', '_').replace('\r', '_');
    return message;
  }

  /**
   * Sends one trimmed line and returns its trimmed output. connected is not checked, so the writer
   * must already exist from an earlier connect.
   */
  private String executeOneCommand(String command)
    throws IOException
  {
    String result = "";
    String reComd = "";
    try {
      command = command.trim();
      // In the log, everything after the capture key keyword is replaced by ***, but the full
      // command is still sent.
      if (command.contains("anti-ddos packet-capture key"))
        reComd = getcleanedMessage(command.substring(0, command.indexOf("anti-ddos packet-capture key"))) + "anti-ddos packet-capture key ***";
      else {
        reComd = getcleanedMessage(command);
      }
      LOG.debug("hostAddress=" + this.hostAddress + "; command=" + reComd);
      this.writer.print(command + "\n");
      this.writer.flush();
      boolean isUpdateLoc = false;
      // A command containing "update local" makes the reader wait for an update result instead of
      // a prompt.
      if (command.contains("update local")) {
        isUpdateLoc = true;
      }
      result = getResult(isUpdateLoc);
    } catch (IOException e) {
      LOG.error("hostAddress=" + this.hostAddress + "; port=" + this.port + "; command=" + reComd);

      // Any read or write failure closes the session before rethrowing, so the caller must
      // reconnect.
      close();
      throw e;
    }
    return result.trim();
  }

  private String executeOneCommand4OneKeyCollect(String command)
    throws IOException
  {
    String result = "";
    try {
      command = command.trim();
      // The elapsed time and output length are logged at info level; the command text itself is
      // not logged.
      long start = System.currentTimeMillis();
      LOG.debug("hostAddress=" + this.hostAddress + "; command");
      this.writer.print(command + "\n");
      this.writer.flush();
      boolean isUpdateLoc = false;
      if (command.contains("update local")) {
        isUpdateLoc = true;
      }
      result = getResult4Onekey(isUpdateLoc);

      LOG.info("====exec command use" + (System.currentTimeMillis() - start));

      LOG.info("====exec command sotimeout : " + this.soTimeout + " , result length : " + result.length());
    } catch (IOException e) {
      LOG.error("hostAddress=" + this.hostAddress + "; port=" + this.port + "; command");

      close();
      throw e;
    }
    return result.trim();
  }

  private String executeOneConnect(String command)
    throws IOException
  {
    String result = "";
    try {
      command = command.trim();
      LOG.debug("hostAddress=" + this.hostAddress + "; command=" + " ******");
      this.writer.print(command + "\n");
      this.writer.flush();
      boolean isUpdateLoc = false;
      if (command.contains("update local")) {
        isUpdateLoc = true;
      }
      result = getResult(isUpdateLoc);
    } catch (IOException e) {
      LOG.error("hostAddress=" + this.hostAddress + "; port=" + this.port + "; command=" + "******");

      close();
      throw e;
    }
    return result.trim();
  }

  /**
   * timeout is in seconds. The new value replaces soTimeout for all later calls, not only this
   * command.
   */
  public String executeCommand(String command, long timeout)
    throws IOException
  {
    setSoTimeout((int)timeout * 1000);
    this.tc.setSoTimeout(this.soTimeout);
    return executeCommand(command);
  }

  public String executeCommand(String command, List<String> cliPromptRegexss, long timeout)
    throws IOException
  {
    setSoTimeout((int)timeout * 1000);
    this.tc.setSoTimeout(this.soTimeout);
    String resp = executeCommand(command, cliPromptRegexss);
    return resp;
  }

  /**
   * Negative values are ignored; the value is applied at the next connect attempt.
   */
  public void setConnectTimeout(int timeout)
  {
    if (timeout >= 0)
      this.connectTimeout = timeout;
  }

  /**
   * Changes only the stored value. The socket picks it up at the next connect or through the timed
   * executeCommand overloads.
   */
  public void setSoTimeout(int timeout)
  {
    if (timeout >= 0)
      this.soTimeout = timeout;
  }

  /**
   * Uses the same end checks as getResult but leaves the loop with break and always applies the
   * cleanup. When output stops for longer than soTimeout, it returns what was read and fails only
   * if nothing was read.
   */
  private String getResult4Onekey(boolean isUpdateLoc)
    throws IOException
  {
    String result = "";
    StringBuffer buffer = new StringBuffer();
    char[] buf = new char[1024];

    int read = 0;
    String tmp = "";
    boolean isMore = false;

    long startTime = System.currentTimeMillis();
    String lastLine = "";
    boolean sucMark = false;
    boolean failMark = false;
    while (true)
    {
      // ready() avoids blocking, so the loop tracks idleness itself. Each chunk resets startTime,
      // which makes soTimeout a limit on silence, not on total time: with 5000 ms and 100 ms
      // sleeps, about 50 empty polls follow the last data.
      if (this.reader.ready())
      {
        startTime = System.currentTimeMillis();
        read = this.reader.read(buf);
        if (read == -1) {
          throw new IOException(result);
        }

        // Only the first read characters are new; the rest of buf may still hold earlier data.
        tmp = new String(buf).substring(0, read);

        buffer.append(tmp);

        // At 1,000,000 characters reading stops. result still holds the text up to the previous
        // chunk, because it is refreshed from buffer only below.
        if (buffer.length() >= MILLISSECOND2SECOND * 1000) {
          try {
            result = result.replace(MORE_FLAG, "");
            result = result.replace(MORE, "");
          }
          catch (Exception e) {
            LOG.error("Exception error:" + e.getMessage());
          }

          LOG.info("collect command output length too long : " + buffer.length());
          break;
        }

        result = buffer.toString();

        lastLine = SouthUtil.getLastNotEmptyLine(result);

        // Only blank lines so far: keep reading.
        if (null == lastLine) {
          continue;
        }
        if (isUpdateLoc) {
          LOG.info("isUpdateLoc result : " + result);
          // In update mode only success or failure texts end the read, and prompts are ignored.
          // "the target version is in use" both rewrites Error to Info and counts as finished.
          String lastTwoLines = SouthUtil.getLastTwoLine(result);
          if (lastTwoLines.toLowerCase(Locale.getDefault()).contains("the target version is in use"))
          {
            result = result.replace("Error", "Info");
          }

          sucMark = (lastTwoLines.toLowerCase(Locale.getDefault()).contains("update succeeded")) || (result.contains("Update location identification signature database success"));

          failMark = (lastTwoLines.toLowerCase(Locale.getDefault()).startsWith("error")) || (result.contains("no need update")) || (result.contains("the same as current database")) || (result.contains("remain space of CF card is less than")) || (result.contains("the target version is in use"));

          if ((!sucMark) && (!failMark)) {
            LOG.info("waiting for update finished : " + result);
            continue;
          }

          LOG.info("update finished : " + result);
          break;
        }

        // The end checks run in this order: end tag 0 with no arrow text, end tag 2 for a required
        // password change, a login failure before connecting, a More page, then a prompt regex
        // match.
        if ((0 == SouthUtil.getEndTag(lastLine)) && (isEndSpec(lastLine))) {
          LOG.info("getOnekeyResult  lastLine : " + lastLine);
          break;
        }

        if (2 == SouthUtil.getEndTag(lastLine)) {
          result = "The password needs to be changed";
          LOG.info("getOnekeyResult  PASSWORD_IS_EXPIRE : 2");
          break;
        }

        if ((!(isConnected())) && ((result.contains("Login failed")) || (result.contains("Failed to authenticate")))) {
          LOG.info("getOnekeyResult  LOGIN_FAIL : Login failed");
          break;
        }

        if (result.trim().endsWith(MORE)) {
          isMore = true;
          // Drops the partial line holding the More prompt before asking for the next page.
          result = cutLastLine(result);

          try {
            TimeUnit.MILLISECONDS.sleep(100L);
          }
          catch (InterruptedException e)
          {
            LOG.error("Exception error:" + e.getMessage());
          }
          // a space asks the device for the next page
          this.writer.print(" ");
          this.writer.flush();

          LOG.info("getOnekeyResult  flush : ");
          continue;
        }

        // If the last line does not match a prompt regex or contains arrows, reading continues.
        if ((SouthUtil.isRegexMatched(lastLine, this.cliPromptRegexs)) && (isEndSpec(lastLine)))
        {
          LOG.info("getOnekeyResult  cliPromptRegexs end : " + this.cliPromptRegexs);
          break;
        }
        continue;
      }

      if (System.currentTimeMillis() - startTime <= this.soTimeout)
      {
        try
        {
          TimeUnit.MILLISECONDS.sleep(100L);
        }
        catch (InterruptedException e)
        {
          LOG.error("Exception error:" + e.getMessage());
        }
        continue;
      }

      // Only a timeout with no output at all is an error here.
      if (result.trim().equals("")) {
        throw new SocketTimeoutException("Connect timed out");
      }

      LOG.info("collect command output timeout, the result length :" + result.length() + "soTimeout is :" + this.soTimeout);
      break;
    }

    // Removes the text between each pair of MORE_FLAG, including the one character just before the
    // first flag. For example, "ab " + MORE_FLAG + "XY" + MORE_FLAG + "cd" gives index1 3 and
    // index2 9, so result becomes "ab" + "cd" = "abcd". A flag at index 0 or without a partner
    // stops the loop.
    if (isMore) {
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

      }
      catch (Exception e)
      {
        LOG.error("Exception error:" + e.getMessage());
      }

    }

    // MORE_BLANK_WRAP_FLAG must go before DEVICE_WRAP_FLAG; in the other order, the space before
    // each sequence would remain.
    try
    {
      result = result.replace(MORE_FLAG, "");
      result = result.replace(MORE, "");
      result = result.replace(MORE_BLANK_WRAP_FLAG, "");
      result = result.replace(DEVICE_WRAP_FLAG, "");
    }
    catch (Exception e) {
      LOG.error("Exception error:" + e.getMessage());
    }
    LOG.info("getOnekeyResult end!");

    return result;
  }

  /**
   * False when the line contains any arrow, so text like "a -> b" at the end of output is not
   * taken as a prompt.
   */
  private boolean isEndSpec(String lastLine) {
    return ((!(lastLine.contains("-->"))) && (!(lastLine.contains("<--"))) && (!(lastLine.contains("->"))) && (!(lastLine.contains("<-"))));
  }

  /**
   * Reads until a prompt, an update result or a login answer appears, then returns the text.
   * Unlike getResult4Onekey, silence longer than soTimeout always throws SocketTimeoutException,
   * even after partial output.
   */
  private String getResult(boolean isUpdateLoc)
    throws IOException
  {
    String result = "";
    StringBuffer buffer = new StringBuffer();
    char[] buf = new char[1024];
    int read = 0;
    String tmp = "";
    boolean isMore = false;

    long startTime = System.currentTimeMillis();
    while (true)
    {
      if (this.reader.ready())
      {
        startTime = System.currentTimeMillis();
        read = this.reader.read(buf);

        if (read == -1) {
          throw new IOException(result);
        }

        tmp = new String(buf).substring(0, read);

        buffer.append(tmp);

        // Past 1,000,000 characters, no end check runs and the method falls through to return
        // result, which was last set from the previous chunk.
        if (buffer.length() >= MILLISSECOND2SECOND * 1000) {
          try {
            result = result.replace(MORE_FLAG, "");
            result = result.replace(MORE, "");
          }
          catch (Exception e) {
            LOG.error("Exception error:" + e.getMessage());
          }

          LOG.info("getResult : collect command output length too long : " + buffer.length());
        }
        else
        {
          result = buffer.toString();

          String lastLine = SouthUtil.getLastNotEmptyLine(result);
          if (lastLine == null) {
            continue;
          }
          // Same update rules as getResult4Onekey. Once finished, it falls through to the cleanup
          // and return, as do the end-tag branches below.
          if (isUpdateLoc) {
            LOG.info("isUpdateLoc result : " + result);
            String lastTwoLines = SouthUtil.getLastTwoLine(result);
            if (lastTwoLines.toLowerCase(Locale.getDefault()).contains("the target version is in use"))
            {
              result = result.replace("Error", "Info");
            }

            boolean sucMark = (lastTwoLines.toLowerCase(Locale.getDefault()).contains("update succeeded")) || (result.contains("Update location identification signature database success"));

            boolean failMark = (lastTwoLines.toLowerCase(Locale.getDefault()).startsWith("error")) || (result.contains("no need update")) || (result.contains("the same as current database")) || (result.contains("remain space of CF card is less than")) || (result.contains("the target version is in use"));

            if ((!sucMark) && (!failMark)) {
              LOG.info("waiting for update finished : " + result);
              continue;
            }

            LOG.info("update finished : " + result);
          }
          else if ((0 == SouthUtil.getEndTag(lastLine)) && (isEndSpec(lastLine))) {
            LOG.info("getResult  lastLine : " + lastLine);
          }
          else if (2 == SouthUtil.getEndTag(lastLine)) {
            result = "The password needs to be changed";
          }
          else if ((isConnected()) || ((!(result.contains("Login failed"))) && (!(result.contains("Failed to authenticate")))))
          {
            // Reached only when connected is true or no login failure text is present. Otherwise
            // the text is returned for connectOneTime to inspect.
            if (result.trim().endsWith(MORE)) {
              isMore = true;
              result = cutLastLine(result);
              try {
                TimeUnit.MILLISECONDS.sleep(100L);
              }
              catch (InterruptedException e)
              {
                LOG.error("Exception error:" + e.getMessage());
              }
              // a space asks the device for the next page
              this.writer.print(" ");
              this.writer.flush();
              continue;
            }

            // Returns only when the prompt regex matches and the line has no arrows; otherwise
            // reading continues.
            if ((!(SouthUtil.isRegexMatched(lastLine, this.cliPromptRegexs))) || (!(isEndSpec(lastLine)))) {
              continue;
            }
          }
        }

        // Cleanup runs only if at least one More page was seen; output without paging is returned
        // as read.
        if (isMore) {
          for (int index1 = result.indexOf(MORE_FLAG); index1 > 0; index1 = result
            .indexOf(MORE_FLAG)) {
            tmp = result.substring(0, index1 - 1);
            int index2 = result.indexOf(MORE_FLAG, index1 + MORE_FLAG.length());
            if (index2 > index1) {
              result = tmp + result.substring(index2 + MORE_FLAG.length());
            } else {
              break;
            }

          }

          try
          {
            // MORE plus two spaces is removed first so the padding goes with it. The ESC [ 16 D
            // sequence is removed before its form without ESC.
            result = result.replace(MORE + "  ", "");
            result = result.replace(MORE, "");
            result = result.replace(DEVICE_WRAP_FLAG2, "");
            result = result.replace(DEVICE_WRAP_FLAG3, "");
          }
          catch (Exception e) {
            LOG.error("Exception error:" + e.getMessage());
          }

        }
        return result;
      }

      // The partial output is only logged; the exception discards it.
      if (System.currentTimeMillis() - startTime > this.soTimeout) {
        if (!(result.trim().equals(""))) {
          LOG.info("getResult : collect command output soTimeout : " + buffer.length() + " length :" + this.soTimeout);
        }

        throw new SocketTimeoutException("Connect timed out");
      }
      try {
        TimeUnit.MILLISECONDS.sleep(100L);
      } catch (InterruptedException e) {
        LOG.error("Exception error:" + e.getMessage());
      }
    }
  }

  /**
   * Keeps the text up to and including the last newline; text with no newline is returned
   * unchanged.
   */
  private String cutLastLine(String input)
  {
    int index = input.lastIndexOf("\n");
    if (index != -1) {
      input = input.substring(0, index + 1);
    }
    return input;
  }

  public boolean isConnected() {
    return this.connected;
  }

  /**
   * Sends an empty line, then makes blocking reads until the text contains ">" or "]". Returns
   * null if a read returns nothing, fails or hits the stream end. Each chunk is trimmed before it
   * is appended, so line breaks between chunks are lost.
   */
  public String getPrompt() {
    char[] buf = new char[1024];
    this.writer.print("\n");
    this.writer.flush();
    int read = 0;
    String result = "";
    do
    {
      try {
        TimeUnit.MILLISECONDS.sleep(100L);
      } catch (InterruptedException e) {
        LOG.error("InterruptedException:" + e.getMessage());
      }

      read = 0;
      try {
        read = this.reader.read(buf);
      }
      catch (IOException e) {
        LOG.error("IOException error");
      }

      if (read > 0) {
        result = result + new String(buf).substring(0, read)
          .trim();
      }
      else {
        result = null;
      }

    }
    while ((result != null) && (result.indexOf(this.userViewEndPrompt) == -1) && (result.indexOf(this.systemViewEndPrompt) == -1));

    return result;
  }

  private void setCliPromptRegexs(List<String> cliPromptRegexs)
  {
    this.cliPromptRegexs = cliPromptRegexs;
  }

  /**
   * The streams are closed whatever the state, but the client disconnects only when connected is
   * true; connected is false afterwards.
   */
  public void close()
  {
    try
    {
      if (this.in != null)
        this.in.close();
    }
    catch (IOException e) {
      LOG.error("IOException error");
    }
    try
    {
      if (this.out != null)
        this.out.close();
    }
    catch (IOException e) {
      LOG.error("IOException error");
    }
    try
    {
      if (this.connected)
        this.tc.disconnect();
    }
    catch (Exception e) {
      LOG.error("disconnect Exception");
    }

    this.connected = false;
  }

  /**
   * Takes effect when the next connection builds its reader.
   */
  public void setCurrentCharsetName(String charsetName)
  {
    this.currentCharsetName = charsetName;
  }

  public String getCurrentCharsetName() {
    return this.currentCharsetName;
  }

  public String getUsername() {
    return this.username;
  }

  /**
   * Returns the stored buffer itself.
   */
  public StringBuffer getPasskey() {
    return this.passkey;
  }

  public InetAddress getHostAddress() {
    return this.hostAddress;
  }

  public void setHostAddress(InetAddress hostAddress) {
    this.hostAddress = hostAddress;
  }
}
