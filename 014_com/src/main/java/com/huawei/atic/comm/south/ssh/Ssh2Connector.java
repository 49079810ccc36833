/*
 * Keeps one interactive SSH shell session to a network device through JSch and runs CLI commands
 * over it, returning the text each command prints. A connect overload stores host, port, account
 * and password, opens the session with pinned algorithms and a vt102 shell channel, then wraps the
 * channel streams in a reader and a writer that every later call shares. Commands are split on
 * CRLF, and each line is written before a polling loop reads its output until a prompt, paging
 * marker, update-result text or idle timeout ends it. The one-key-collect variants use a looser
 * loop that can return partial output. The host key and charset must be set before connect to take
 * effect, and close tears down streams, session and channel together.
 */
package com.huawei.atic.comm.south.ssh;

import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.comm.south.util.SouthUtil;
import com.jcraft.jsch.Channel;
import com.jcraft.jsch.ChannelShell;
import com.jcraft.jsch.JSch;
import com.jcraft.jsch.JSchException;
import com.jcraft.jsch.Session;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * ssh登录类
 * 
 */
public class Ssh2Connector
{
    private static final Log LOG = LogFactory.getInstance(Module.ATIC_CBB_SECNE);
    
    /**
     * 分页标志
     */
    private static final String MORE = "---- More ----";
    
    /**
     * Paging control fragment. After a paged read, these are removed in pairs together with the
     * text between them and the one character just before the first of each pair.
     */
    private static final String MORE_FLAG = "[42D";
    
    /**
     * Stripped only from one-key-collect output, after the paging markers.
     */
    private static final String DEVICE_WRAP_FLAG = "\u001B[1D";
    
    /**
     * Replaced before DEVICE_WRAP_FLAG so the space in front of the wrap sequence goes with it; in
     * the reverse order the bare sequence would be removed first and the space would stay.
     */
    private static final String MORE_BLANK_WRAP_FLAG = " \u001B[1D";
    
    /**
     * Either failure text ends a one-key-collect read early, but only while the connected flag is
     * false.
     */
    private static final String LOGIN_FAIL = "Login failed";

    private static final String LOGIN_FAIL_EXT = "Failed to authenticate";
    
    /**
     * Equals the code connect throws when the login read times out, which is the only failure
     * tryAgain retries.
     */
    private static final int NUMBER_FIVE_HUNDRED_AND_SEVENTEEN = 517;
    
    /**
     * Retry cap for tryAgain. The counter starts at 1 and is raised before each retry, so at most
     * eight reconnects follow the first attempt.
     */
    private static final int NUMBER_EIGHT = 8;

    private static final int SLEEPTIME = 500;

    private static final int NUMBER_HUNDRED = 100;

    /**
     * Turns the second-based timeout arguments of the overloads into the milliseconds held in
     * connectTimeout and soTimeout.
     */
    private static final int MILLISSECONDS2SECONDS = 1000;
    
    /**
     * 提示符号 例如<xx>
     */
    private List<String> cliPromptRegexs = null;

    /**
     * 状态字符集
     */
    private String currentCharsetName = null;

    /**
     * 标志符号是否已连接设备
     */
    private boolean connected = false;

    /**
     * jsch会话通道
     */
    private Channel channel = null;

    /**
     * jsch会话
     */
    private Session session = null;

    /**
     * 真正写入输出流
     */
    private OutputStream out = null;

    /**
     * 读取设备输入流
     */
    private InputStream in = null;

    /**
     * 设备回显读取流
     */
    private BufferedReader reader = null;

    /**
     * 写入流
     */
    private PrintWriter writer = null;

    /**
     * 响应超时时间
     */
    private int soTimeout = 5 * 1000;

    /**
     * 连接超时时间
     */
    private int connectTimeout = 5 * 1000;

    /**
     * 设备IP
     */
    private String host = "";

    /**
     * When this is null or empty, initJsch loads no known host and connect turns strict host key
     * checking off. Otherwise the server must present this RSA key. It is read at connect time, so
     * setHostKey has to come first.
     */
    private String hostKey = null;

    /**
     * 端口号
     */
    private int port = 22;

    /**
     * 登录账号
     */
    private String userName = "";

    /**
     * 登录密码
     */
    private StringBuffer passkey = new StringBuffer();

    /**
     * 登录模式，用户预留字段，现没用
     */
    private int loginMode = 0;

    /**
     * 登录到设备
     * @param connectInfo String
     * @param userAccounts String
     * @param userPassword StringBuffer
     * @throws LegoCheckedException LegoCheckedException
     */
    public void connect(String connectInfo, String userAccounts,
        StringBuffer userPassword)
        throws LegoCheckedException
    {
        // Uses the port field, which is 22 until a port-taking overload stores another value, so
        // this call reuses the port of the previous connect.
        this.connect(connectInfo, this.port, userAccounts, userPassword);
    }

    /**
     * Sets both timeouts from seconds, then connects with the password. Each long is narrowed to
     * int before it is multiplied, so 30 and 10 become 30000 ms and 10000 ms. The new response
     * timeout stays in force for later commands.
     */
    public void connect(String host, int port, String userAccount,
        StringBuffer userPassword, long loginTimeOut, long respTimeOut)
        throws LegoCheckedException
    {
        this.connectTimeout = (int) loginTimeOut * MILLISSECONDS2SECONDS;
        this.soTimeout = (int) respTimeOut * MILLISSECONDS2SECONDS;
        this.connect(host, port, userAccount, userPassword);
    }
    
    /**
     * 登录到设备
     * @param host     String
     * @param port     int
     * @param userAccount String
     * @param rsaPrivateKey String
     * @param keyFilePass String
     * @throws LegoCheckedException LegoCheckedException
     */
    public void connect(String host, int port, String userAccount,
        String rsaPrivateKey, String keyFilePass)
        throws LegoCheckedException
    {
       // Connects with whatever password the passkey field holds now, and with the current
       // timeouts.
       this.connect(host, port, userAccount, this.passkey);
    }

    /**
     * 登录到设备
     * @param host     String
     * @param port     int
     * @param userAccount String
     * @param userPassword  StringBuffer
     * @param rsaPrivateKey String
     * @param loginTimeOut long
     * @param respTimeOut  long
     * @throws LegoCheckedException LegoCheckedException
     */
    public void connect(String host, int port, String userAccount,
        StringBuffer userPassword, String rsaPrivateKey, long loginTimeOut,
        long respTimeOut)
        throws LegoCheckedException
    {
        // Same seconds-to-milliseconds step as the other timed overloads. Both values remain for
        // later connects and commands until they are set again.
        this.connectTimeout = (int) loginTimeOut * MILLISSECONDS2SECONDS;
        this.soTimeout = (int) respTimeOut * MILLISSECONDS2SECONDS;
        this.connect(host, port, userAccount, userPassword);
    }

    /**
     * 登录到设备
     * @param host     String
     * @param port     int
     * @param userAccount String
     * @param userPassword  StringBuffer
     * @param rsaPrivateKey String
     * @param keyFilePass StringBuffer
     * @param loginTimeOut long
     * @param respTimeOut  long
     * @param loginModes int
     * @throws LegoCheckedException LegoCheckedException
     */
    public void connect(String host, int port, String userAccount,
        StringBuffer userPassword, String rsaPrivateKey, StringBuffer keyFilePass,
        long loginTimeOut, long respTimeOut, int loginModes)
        throws LegoCheckedException
    {
        this.connectTimeout = (int) loginTimeOut * MILLISSECONDS2SECONDS;
        this.soTimeout = (int) respTimeOut * MILLISSECONDS2SECONDS;
        // Stored so getLoginMode can return it.
        this.loginMode = loginModes;
        this.connect(host, port, userAccount, userPassword);
    }
    
    /**
     * 初始化
     * @param ip
     * @param hostKey
     * @return JSch
     * @throws LegoCheckedException
     */
    private static JSch initJsch(String ip, String hostKey)
    {
        // A fresh JSch is built on every call, so no known host from an earlier connect carries
        // over.
        JSch jsch = new JSch();
        InputStream in = null;
        // Nothing is loaded here; connect then sets StrictHostKeyChecking to no, so an unknown
        // server key does not stop the handshake.
        if (null == hostKey || "".equals(hostKey))
        {
            LOG.info("hostKey is null, hostKey will not be validate");
            return jsch;
        }
        LOG.info("hostKey will be validate hostKey=" + AticUtil.getcleanedMessage(hostKey)
                + " ,ip=" + AticUtil.getcleanedMessage(ip));
        // Builds one known_hosts line of the form "<ip> ssh-rsa <key>". The key is bound to the
        // address string exactly as it was passed to connect.
        StringBuffer buffer = new StringBuffer();
        buffer.append(ip);
        buffer.append(" ");
        buffer.append("ssh-rsa");
        buffer.append(" ");
        buffer.append(hostKey);

        try
        {
            in = new ByteArrayInputStream(buffer.toString().getBytes("UTF-8"));
            // An encoding failure and a rejected known-hosts line both surface as error 571904.
            jsch.setKnownHosts(in);
        }
        catch (UnsupportedEncodingException e)
        {
            LOG.error("get hostkey info error" + e.getMessage());
            throw new LegoCheckedException(571904L);
        }
        catch (JSchException e)
        {
            LOG.error(ip + "-The sftp server hostkey was not accepted by the verifier callback!");
            throw new LegoCheckedException(571904L);
        }
        finally
        {
            // The stream only wraps a byte array, so a failure on close is just logged.
            if (null != in)
            {
                try
                {
                    in.close();
                }
                catch (IOException e)
                {
                    LOG.error("IOException error");
                }
            }
        }
        return jsch;
    }
    
    /**
     * 登录到设备
     * @param host     String
     * @param port     int
     * @param userAccounts String
     * @param userPassword StringBuffer
     */
    public void connect(String host, int port, String userAccounts, StringBuffer userPassword)
        throws LegoCheckedException
    {
        // Cleared first so a failed attempt never leaves the flag from an earlier session. It
        // becomes true only after a non-empty login banner has been read.
        this.connected = false;
        this.host = host;
        this.port = port;
        this.userName = userAccounts;
        // The caller's buffer reference is kept, so later changes to that buffer affect
        // reconnects.
        this.passkey = userPassword;
        try
        {
            LOG.info("hostKey will be validate host=" + host + " ,port=" + port);
            // Whether the host key is checked depends on hostKey as it stands now.
            JSch jsch = initJsch(host, hostKey);
            session = jsch.getSession(userName, host, port);
            if (session == null)
            {
                LOG.error("jsch get session error. session is null");
                throw new LegoCheckedException(571904L);
            }
            // Both directions are limited to one cipher and one MAC, and the key exchange and host
            // key type are fixed. A device that offers none of these fails inside session.connect,
            // and the catch blocks below report it.
            session.setConfig("cipher.c2s",
                "aes256-ctr");
            session.setConfig("mac.c2s",
                "hmac-sha2-256");
            session.setConfig("cipher.s2c",
                "aes256-ctr");
            session.setConfig("mac.s2c",
                "hmac-sha2-256");
            session.setConfig("CheckCiphers",
                "aes256-ctr");
            session.setConfig("CheckKexes",
                "diffie-hellman-group14-sha1");
            session.setConfig("kex", "diffie-hellman-group14-sha1");
            session.setConfig("server_host_key", "ssh-rsa");
            session.setPassword(this.passkey.toString());
            // Uses the same null-or-empty test as initJsch, so strict checking is on exactly when
            // a known host was loaded.
            if (null == hostKey || "".equals(hostKey))
            {
                session.setConfig("StrictHostKeyChecking", "no");
            }
            else
            {
                session.setConfig("StrictHostKeyChecking", "yes");
            }
            // connectTimeout is in milliseconds. A JSchException from this call is a checked
            // Exception but not an IOException, so it reaches the last catch and becomes 660010
            // after close.
            session.connect(this.connectTimeout);

            // 创建shell通信通道
            channel = session.openChannel("shell");
            ((ChannelShell) channel).setPtyType("vt102");
            // The terminal type is set before the channel connects, so it goes into the channel's
            // terminal request.
            channel.connect();

            // 登录是否成功
            boolean isAuthenticated = session.isConnected() && channel.isConnected();
            // This 527 passes through the LegoCheckedException catch unchanged.
            if (!isAuthenticated)
            {
                // 登录失败
                throw new LegoCheckedException(527L);
            }
            LOG.info("hostKey will be validate session.isConnected()=" + session.isConnected() + " ,channel.isConnected()=" + channel.isConnected());
            in = ((ChannelShell) channel).getInputStream();
            out = ((ChannelShell) channel).getOutputStream();
            // The reader decodes with currentCharsetName when one is set and with the JVM
            // file.encoding otherwise, while the writer always uses file.encoding.
            // setCurrentCharsetName therefore changes only decoding, and only for connects made
            // after it.
            if (null != currentCharsetName)
            {
                reader = new BufferedReader(new InputStreamReader(in,
                    currentCharsetName));
            }
            else
            {
                reader = new BufferedReader(new InputStreamReader(in,
                    System.getProperty("file.encoding")));
            }
            writer = new PrintWriter(new OutputStreamWriter(out,
                System.getProperty("file.encoding")));
            // Reads the login banner up to the first prompt with the same loop used for commands,
            // so the first command's output does not include the banner. An empty banner leaves
            // connected false even though the session is open. An expired password surfaces here
            // as 530.
            String reString = this.getResult(false);
            if ("".equals(reString))
            {
                this.connected = false;
            }
            else
            {
                this.connected = true;
            }
        }
        catch (SocketTimeoutException e)
        {
            // getResult throws SocketTimeoutException when the banner does not arrive within
            // soTimeout or the channel drops. It is reported as 517, the code tryAgain retries.
            this.close();
            // 连接超时
            throw new LegoCheckedException(517L);
        }
        catch (LegoCheckedException e)
        {
            // tryAgain and initJsch throw this type without a throws clause, so it is unchecked.
            // This catch must stay ahead of the RuntimeException catch so codes such as 571904,
            // 527 and 530 keep their value. This path does not call close.
            throw new LegoCheckedException(e.getErrorCode());
        }
        catch (RuntimeException e)
        {
            // Any other unchecked failure is closed and reported as 527.
            this.close();
            // 连接拒绝
            throw new LegoCheckedException(527L);
        }
        catch (IOException e)
        {
            // Other IO errors end here as 660010 without close. These include a failed stream
            // fetch and an UnsupportedEncodingException for a bad charset name.
            this.connected = false;
            LOG.error(host + "-The ssh server hostkey was not accepted by the verifier callback!");
            throw new LegoCheckedException(660010L);
        }
        catch (Exception e)
        {
            this.close();
            LOG.error(host + "-The ssh server hostkey was not accepted by the verifier callback!" + e.getMessage());
            throw new LegoCheckedException(660010L);
        }
    }

    /**
     * 重新登录
     * @throws LegoCheckedException LegoCheckedException
     */
    public void reConnect()
        throws LegoCheckedException
    {
        // close runs only when the flag is set. The three-argument connect then reuses the stored
        // host, account and password together with the current port field.
        if (this.connected)
        {
            this.close();
            this.connected = false;
        }
        this.connect(this.host, this.userName, this.passkey);
    }

    /**
     * 重新登录ssh设备
     * @throws LegoCheckedException LegoCheckedException
     */
    public void reConnectOneKeyCollect() throws LegoCheckedException
    {
        LOG.info("step in ssh reConnectOneKeyCollect.");
        // Unlike reConnect, this closes unconditionally. It makes one attempt, then passes a
        // failure to tryAgain with the counter at 1.
        close();
        connected = false;
        int times = 1;
        try
        {
            connect(host, userName, passkey);
        }
        catch (LegoCheckedException e)
        {
            tryAgain(e,times);
        }
    }
    
    /**
     * 尝试登陆
     * @param e 异常
     * @param times 尝试次数
     */
    private void tryAgain(LegoCheckedException e,int times)
    {
    	// Any code other than 517 is rethrown at once.
    	if (e.getErrorCode() != NUMBER_FIVE_HUNDRED_AND_SEVENTEEN)
    	{
    		throw e;
    	}
    	else
    	{
    		// Counter trace: 1 becomes 2 before the first retry, and the call that receives 9
    		// rethrows, so there are eight retries at most.
    		if(times > NUMBER_EIGHT)
    		{
    			throw e;	
    		}
    		times++;
    		try
    		{
    		    LOG.error("stelnet : reConnectOneKeyCollect try again times " + times);
    			close();
    			connected = false;
			    // A failed retry recurses with the raised counter. Each level pauses once on the
			    // way out, so a success on the third retry is followed by three one-second pauses
			    // as the calls unwind.
			    connect(host, userName, passkey);
    			
    		}
    		catch (LegoCheckedException sub)
    		{
    			tryAgain(sub,times);
    		}
    		// sleep one second
    		try
    		{
                // An interrupt ends the pause early and is only logged.
                TimeUnit.SECONDS.sleep(1);
            }
            catch (InterruptedException e1)
            {
                LOG.error("stelnet : reConnectOneKeyCollect! " + e.getMessage());
            }        
    	}
    }

    /**
     * 执行无回显的命令
     * @param command String
     */
    public void executeNoResultCommand(String command)
    {
        // 逐条执行指令
        writer.print(command + "\n");
        // The writer exists only after connect. Output from this command is not read here; it
        // stays in the stream and becomes the start of the next command's result.
        writer.flush();
        // 休眠0.5s
        try
        {
            // The caller is held for a fixed 500 ms rather than waiting for a prompt.
            TimeUnit.MILLISECONDS.sleep(500);
        }
        catch (InterruptedException e)
        {
            LOG.error("InterruptedException: " + e.getMessage());
        }
    }

    /**
     * 执行命令
     * @param command String command
     * @return String
     * @throws IOException IOException
     */
    public String executeCommand(String command)
        throws IOException
    {
        // Passes null, which replaces any prompt patterns stored by an earlier call.
        return executeCommand(command, null);
    }

    /**
     * @param command
     * @param cliPromptRegexss
     * @return
     * @throws IOException
     */
    public String executeCommand(String command, List<String> cliPromptRegexss)
        throws IOException
    {
        // The patterns go into a field that the read loops use, so they stay in force for later
        // commands until replaced. Only CRLF pairs split the input: "a\r\nb" runs "a" and then "b"
        // and returns both outputs joined, while a lone "\n" stays inside one command.
        setCliPromptRegexs(cliPromptRegexss);
        String[] commands = command.split("\r\n");
        return executeCommand(commands);
    }

    /**
     * Same splitting as executeCommand, but output goes through getResult4OnekeyCollect. On an
     * idle timeout that loop returns the text received so far instead of throwing, provided some
     * text arrived.
     */
    public String executeCommandOnekeyCollect(String command, List<String> cliPromptRegexss)
        throws IOException
    {
        setCliPromptRegexs(cliPromptRegexss);
        String[] commands = command.split("\r\n");
        return executeCommand4OnekeyCollect(commands);
    }

    /**
     * The seconds are narrowed and multiplied, so 20 gives 20000 ms. The new soTimeout stays for
     * later commands, and the prompt patterns are cleared.
     */
    public String executeCommand(String command, long respTimeOut)
        throws IOException
    {
        this.setSoTimeout((int) respTimeOut * MILLISSECONDS2SECONDS);
        return executeCommand(command, null);
    }

    /**
     * The timeout applies to every line of this batch and to later commands. The patterns are
     * stored here and again by the delegated call.
     */
    public String executeCommand(String command, List<String> cliPromptRegexss, long respTimeOuts)
        throws IOException
    {
        setCliPromptRegexs(cliPromptRegexss);
        this.setSoTimeout((int) respTimeOuts * MILLISSECONDS2SECONDS);
        return executeCommand(command, cliPromptRegexss);
    }

    /**
     * Each CRLF-separated line is trimmed and run in order. An IOException on any line ends the
     * whole batch, and the output of earlier lines is not returned.
     */
    private String executeCommand4OnekeyCollect(String[] commands)
        throws IOException
    {
        StringBuilder result = new StringBuilder();
        for (String commandtemp : commands)
        {
            String command = commandtemp;
            command = command.trim();
            String resp = "";
            resp = executeOneCommand4OnekeyCollect(command);
            result.append(resp);
        }
        return result.toString();
    }

    /**
     * Concatenates per-line results with no separator; each one is already trimmed by
     * executeOneCommand.
     */
    private String executeCommand(String[] commands)
        throws IOException
    {
        StringBuilder result = new StringBuilder();
        for (String commandtemp : commands)
        {
            String command = commandtemp;
            command = command.trim();
            String resp = "";
            resp = executeOneCommand(command);
            result.append(resp);

        }
        return result.toString();
    }

    /**
     * String参数中的'\r'和'\n'用'_'替换    . 
     * @param message
     * @return
     */
    private String getcleanedMessage(String message)
    {
      // Null becomes an empty string. "a\r\nb" becomes "a__b", which keeps a logged command on one
      // log line.
      if (message == null)
      {
        return "";
      } 
      message = message.replace('\n', '_').replace('\r', '_');
      return message;
    }

    /**
     * Only the host is logged at debug here, not the command text.
     */
    private String executeOneCommand4OnekeyCollect(String command)
        throws IOException
    {
        String result = "";
        try
        {
            command = command.trim();
            final long start = System.currentTimeMillis();
            LOG.debug("hostAddress=" + host + "; command");
            writer.print(command + "\n");
            writer.flush();
            boolean isUpdateLoc = false;
            // Any command containing "update local" makes the read wait for an update success or
            // failure message instead of a prompt.
            if (command.contains("update local"))
            {
                isUpdateLoc = true;
            }
            result = getResult4OnekeyCollect(isUpdateLoc);
            LOG.info("==ssh==exec command use"
                + (System.currentTimeMillis() - start));
            LOG.info("==ssh==exec command sotimeout : " + soTimeout + " , result length : "
                + result.length());
        }
        catch (IOException e)
        {
            LOG.error("hostAddress=" + host + "; port=" + port + "; command");
            // The connection is closed before the rethrow, so a reconnect is needed before the
            // next command.
            close();
            throw e;
        }
        return result.trim();
    }

    private String executeOneCommand(String command)
        throws IOException
    {
        String result = "";
        String reComd = "";
        try
        {
        	command = command.trim();
        	// Only the log copy is masked: "x anti-ddos packet-capture key abc" is logged as "x
        	// anti-ddos packet-capture key ***", while the device still gets the full command
        	// below.
        	if (command.contains("anti-ddos packet-capture key"))
        	{
        	    reComd = getcleanedMessage(command.substring(0, command.indexOf("anti-ddos packet-capture key")))
                        + "anti-ddos packet-capture key ***";
        	}
        	else
        	{
        		reComd = getcleanedMessage(command);
        	}
        	LOG.debug("hostAddress=" + host + "; command=" + getcleanedMessage(reComd));
            writer.print(command + "\n");

            writer.flush();
            boolean isUpdateLoc = false;
            if (command.contains("update local"))
            {
                isUpdateLoc = true;
            }
            // A 530 from getResult is not an IOException, so it passes this catch without closing
            // the connection.
            result = getResult(isUpdateLoc);
        }
        catch (IOException e)
        {
        	
            LOG.error("hostAddress=" + host + "; port=" + port + "; command=" + getcleanedMessage(reComd));
            // Also reached for SocketTimeoutException, which extends IOException, so a timed-out
            // command closes the session.
            close();
            throw e;
        }
        return result.trim();
    }

    /**
     * 执行命令
     * @param command String
     * @return  String 响应
     * @throws IOException IOException
     */
    public String executeCommandExt(String command)
        throws IOException
    {
        return executeCommand(command, null);
    }

    /**
     * 设置连接超时时间
     * @param timeout int default 5 * 1000(ms)
     */
    public void setConnectTimeout(int timeout)
    {
        // Negative values are ignored and zero is stored. The value is in milliseconds and is read
        // only by the next connect.
        if (timeout >= 0)
        {
            this.connectTimeout = timeout;
        }
    }

    /**
     * 设置响应超时时间
     * @param timeout int default 5 * 1000(ms)
     */
    public void setSoTimeout(int timeout)
    {
        // Negative values are ignored. The value is used as the idle limit by each later read
        // loop.
        if (timeout >= 0)
        {
            this.soTimeout = timeout;
        }
    }

    /**
     * 获取执行结果
     * @return String
     * @throws IOException IOException
     */
    private String getResult(boolean isUpdateLoc)
        throws IOException
    {
        String result = "";
        StringBuffer buffer = new StringBuffer();
        // Reads up to 8192 chars per call. Only the first `read` chars of the array are used,
        // because the array keeps stale data from earlier reads.
        char[] buf = new char[8192];
        String tmp = "";
        boolean isMore = false;
        // The timer is reset after every successful read, so soTimeout limits silence between
        // chunks, not total time. With 5000 ms, a command that prints once a second for a minute
        // still completes.
        long startTime = System.currentTimeMillis();
        while (true)
        {
            // A dropped channel is reported as a read timeout, so callers handle it the same way.
            if (!channel.isConnected())
            {
                throw new SocketTimeoutException("Read timed out");
            }
            // Checking ready() keeps read from blocking, which lets the timeout branch below run.
            if (reader.ready())
            {
                startTime = System.currentTimeMillis();
                int read = reader.read(buf);
                if (read == -1)
                {
                    // End of stream carries the text gathered so far as the exception message.
                    throw new IOException(result);
                }
                tmp = new String(buf).substring(0, read);
                buffer.append(tmp);
                // At 1,000,000 buffered chars the loop stops. result still holds the text built
                // after the previous read, so the chunk that crossed the limit is not in it. That
                // earlier text is stripped of paging markers and returned.
                if (buffer.length() >= 1000000)
                {
                    try
                    {
                        result = result.replace(MORE_FLAG, "");
                        result = result.replace(MORE, "");
                    }
                    catch(Exception e)
                    {
                        LOG.error("Exception error:" + e.getMessage());
                    }
                    LOG.info("getResult : collect command output length too long : "
                        + buffer.length());
                }
                else
                {
                    result = buffer.toString();
                    // 提取返回结果中的最后非空行，如果为null表明还不是一个完整的结果
                    String lastLine = SouthUtil.getLastNotEmptyLine(result);
                    // Null means no non-empty line has arrived yet. The loop reads again without
                    // sleeping.
                    if (null == lastLine)
                    {
                        continue;
                    }
                    if (isUpdateLoc)
                    {
                        LOG.info("isUpdateLoc result : " + result);
                        // The status words are checked only in the last two lines, but the fixed
                        // phrases are searched in the whole output.
                        String lastTwoLines = SouthUtil.getLastTwoLine(result);
                        // This phrase rewrites every "Error" in the output as "Info", and it also
                        // counts as a finished update below.
                        if (lastTwoLines.toLowerCase(Locale.getDefault()).contains("the target version is in use"))
                        {
                            result = result.replace("Error", "Info");
                        }
                        boolean sucMark = lastTwoLines.toLowerCase(Locale.getDefault()).contains("update succeeded")
                        || result.contains("Update location identification signature database success");
                        boolean failMark = lastTwoLines.toLowerCase(Locale.getDefault()).startsWith("error")
                        || result.contains("no need update")
                        || result.contains("the same as current database")
                        || result.contains("remain space of CF card is less than")
                        || result.contains("the target version is in use");
                        if (!(sucMark || failMark))
                        {
                            LOG.info("waiting for update finished : " + result);
                            continue;
                        }
                        else
                        {
                            LOG.info("update finished : " + result);
                        }
                    }
                    else if(0 != SouthUtil.getEndTag(lastLine))
                    {
                        // 2表示密码已过期
                        if(2 == SouthUtil.getEndTag(lastLine))
                        {
                            // Raised inside the loop, this stops the command. During login,
                            // connect passes it on as 530.
                            throw new LegoCheckedException(530L);
                        }
                        if (result.trim().endsWith(MORE))
                        {
                            // The marker line is cut off, and after 100 ms a space is sent to
                            // request the next page. isMore then triggers the marker cleanup after
                            // the loop.
                            isMore = true;
                            result = cutLastLine(result);
                            try
                            {
                                TimeUnit.MILLISECONDS.sleep(100);
                            }
                            catch (InterruptedException e)
                            {
                                LOG.error("Exception error: " + e.getMessage());
                            }
                            writer.print(" ");
                            writer.flush();
                            continue;
                        }
                        // A nonzero end tag ends the read only when the last line matches a prompt
                        // pattern. A tag of 0 skips all of these checks and ends the read as soon
                        // as a non-empty last line exists.
                        if (!SouthUtil.isRegexMatched(lastLine, this.cliPromptRegexs))
                        {
                            continue;
                        }
                    }
                }
                // Reached when an update has finished, when the end tag is 0, when the prompt
                // matched, or after the size limit.
                break;
            }
            else if (System.currentTimeMillis() - startTime > soTimeout)
            {
                // Checked only when nothing is ready, and measured from the last successful read.
                throw new SocketTimeoutException("Read timed out startTime : "
                    + startTime + ", soTimeout : " + soTimeout + ", cur time : "
                    + System.currentTimeMillis());
            }
            try
            {
                // Polls every 100 ms while the device is silent.
                TimeUnit.MILLISECONDS.sleep(100);
            }
            catch (InterruptedException e)
            {
                LOG.error("Exception error:" + e.getMessage());
            }
        }

        if (isMore)
        {
            int index1 = result.indexOf(MORE_FLAG);
            // The test is greater than 0, so a flag at the very start is not removed.
            while (index1 > 0)
            {
                // Trace: in "ab#[42Dzz[42Dcd" the first flag is at 3, tmp is "ab", the second flag
                // is at 9, and the result becomes "abcd". This drops '#', both flags and the text
                // between them.
                tmp = result.substring(0, index1 - 1);
                int index2 = result.indexOf(MORE_FLAG, index1 + MORE_FLAG.length());
                if (index2 > index1)
                {
                    result = tmp + result.substring(index2 + MORE_FLAG.length());
                }
                else
                {
                    // An unpaired flag stays in the text. Only the "---- More ----" markers are
                    // removed next.
                    break;
                }
                index1 = result.indexOf(MORE_FLAG);
            }
            try
            {
                // Removing the marker with its two trailing spaces first takes that padding too.
                // The second replace catches any remaining markers.
                result = result.replace(MORE + "  ", "");
                result = result.replace(MORE, "");
            }
            catch(Exception e)
            {
                LOG.error("Exception error:" + e.getMessage());
            }
        }
        return result;
    }

    /**
     * 剪切掉最后一行
     * @param input String
     * @return String
     */
    private String cutLastLine(String input)
    {
        // Keeps everything up to and including the last "\n". "a\r\n---- More ----" becomes
        // "a\r\n", and text without a newline comes back unchanged.
        int index = input.lastIndexOf("\n");
        if (index != -1)
        {
            input = input.substring(0, index + 1);
        }
        return input;
    }

    /**
     * 查看是否已经连接上
     * @return boolean
     */
    public boolean isConnected()
    {
        return connected;
    }

    /**
     * 获取设备登录提示符
     * @return String prompt
     */
    public String getPrompt()
    {
        String prompt = null;
        // Sends an empty line, waits 100 ms, then reads once without checking ready(), so the call
        // blocks until something arrives.
        writer.print("\n");
        writer.flush();

        try
        {
            TimeUnit.MILLISECONDS.sleep(100);
        }
        catch (InterruptedException e)
        {
            LOG.error("InterruptedException error:" + e.getMessage());
        }

        int read = 0;
        // At most 50 chars are read, so a longer reply is cut. The result is null when read
        // returns 0 or -1.
        char[] buf = new char[50];
        try
        {
            read = reader.read(buf);
        }
        catch (IOException e)
        {
            // A read failure is reported as error 103.
            throw new LegoCheckedException(103L);
        }
        if (read > 0)
        {
            prompt = new String(buf).substring(0, read).trim();
        }
        return prompt;
    }

    /**
     * 关闭所有资源
     */
    public void close()
    {
        // Each resource has its own try, so one failure does not skip the others. The fields keep
        // their references after close.
        try
        {
            if (in != null)
            {
                in.close();
            }
        }
        catch (IOException e)
        {
            LOG.error("Exception error");
        }
        try
        {
            if (out != null)
            {
                out.close();
            }
        }
        catch (IOException e)
        {
            LOG.error("Exception error");
        }

        try
        {
            if (session != null)
            {
                session.disconnect();
            }
        }
        catch (IllegalStateException e)
        {
            LOG.error("Exception error:" + e.getMessage());
        }

        try
        {
            if (channel != null)
            {
                channel.disconnect();
            }
        }
        catch (RuntimeException e)
        {
            LOG.error("Exception error");
        }
        // Set even when a step above failed.
        connected = false;
    }

    /**
     * 获取执行结果 onekeycollect
     * @return String
     * @throws IOException IOException
     */
    private String getResult4OnekeyCollect(boolean isUpdateLoc)
        throws IOException
    {
        String result = "";
        StringBuffer buffer = new StringBuffer();
        char[] buf = new char[8192];
        String tmp = "";
        boolean isMore = false;
        long startTime = System.currentTimeMillis();
        while (true)
        {
            // Unlike getResult, this loop does not test the channel state. It ends through read
            // returning -1, the size limit, a match below, or the idle timeout.
            if (reader.ready())
            {
                startTime = System.currentTimeMillis();
                int read = reader.read(buf);
                if (read == -1)
                {
                    throw new IOException(result);
                }
                tmp = new String(buf).substring(0, read);
                buffer.append(tmp);
                // Same 1,000,000-char limit as getResult, with the previous snapshot returned, but
                // this loop breaks right here.
                if (buffer.length() >= 1000000)
                {
                    try
                    {
                        result = result.replace(MORE_FLAG, "");
                        result = result.replace(MORE, "");
                    }
                    catch(Exception e)
                    {
                        LOG.error("Exception error:" + e.getMessage());
                    }
                    LOG.info("collect command output length too long : "
                        + buffer.length());
                    break;
                }
                else
                {
                    result = buffer.toString();
                    String lastLine = SouthUtil.getLastNotEmptyLine(result);
                    if (null == lastLine)
                    {
                        continue;
                    }
                    if (isUpdateLoc)
                    {
                        LOG.info("isUpdateLoc result : " + result);
                        String lastTwoLines = SouthUtil.getLastTwoLine(result);
                        if (lastTwoLines.toLowerCase(Locale.getDefault()).contains("the target version is in use"))
                        {
                            result = result.replace("Error", "Info");
                        }
                        boolean sucMark = lastTwoLines.toLowerCase(Locale.getDefault()).contains("update succeeded")
                        || result.contains("Update location identification signature database success");
                        boolean failMark = lastTwoLines.toLowerCase(Locale.getDefault()).startsWith("error")
                        || result.contains("no need update")
                        || result.contains("the same as current database")
                        || result.contains("remain space of CF card is less than")
                        || result.contains("the target version is in use");
                        if (!(sucMark || failMark))
                        {
                            LOG.info("waiting for update finished : " + result);
                            continue;
                        }
                        else
                        {
                            LOG.info("update finished : " + result);
                            // A finished update ends the read directly, whether it succeeded or
                            // failed.
                            break;
                        }
                    }                    
                    else if(0 == SouthUtil.getEndTag(lastLine) && isEndSpec(lastLine))
                    {
                        // A tag of 0 ends the read only when the last line has no arrow token.
                        // Otherwise the branch below is tried and reading goes on.
                        LOG.info("getOnekeyResult  lastLine : " + lastLine);
                        break;
                    }
                    else
                    {
                        // 2表示密码已过期
                        if(2 == SouthUtil.getEndTag(lastLine))
                        {
                            LOG.info("getOnekeyResult  PASSWORD_IS_EXPIRE : 2");
                            throw new LegoCheckedException(530L);
                        }
                        else if (!this.isConnected()
                            && (result.contains(LOGIN_FAIL) || result.contains(LOGIN_FAIL_EXT)))
                        {
                            // Returns the text with the failure message instead of throwing, so
                            // the caller must inspect the output.
                            LOG.info("getOnekeyResult  LOGIN_FAIL : " + LOGIN_FAIL);
                            break;
                        }
                        else
                        {
                            if (result.trim().endsWith(MORE))
                            {
                                isMore = true;
                                result = cutLastLine(result);
                                try
                                {
                                    TimeUnit.MILLISECONDS.sleep(100);
                                }
                                catch (InterruptedException e)
                                {
                                    LOG.error("Exception error:" + e.getMessage());
                                }
                                writer.print(" ");
                                writer.flush();
                                continue;
                            }
                            // A prompt match counts only if the line also passes isEndSpec. When
                            // nothing ends the read, the loop returns to ready() without sleeping.
                            if (SouthUtil.isRegexMatched(lastLine, this.cliPromptRegexs) && isEndSpec(lastLine))
                            {
                                LOG.info("getOnekeyResult  cliPromptRegexs end : "
                                    + this.cliPromptRegexs);
                                break;
                            }
                        }
                    }
                }
            }
            else if (System.currentTimeMillis() - startTime > soTimeout)
            {
                // Output that is empty after trimming becomes a SocketTimeoutException. Otherwise
                // the partial output is returned, so a device that goes silent mid-output gives a
                // shorter result instead of an error.
                if(result.trim().equals(""))
                {
                    throw new SocketTimeoutException("Connect timed out");
                }
                else
                {
                    LOG.info("collect command output timeout, the result length :"
                        + result.length() + "soTimeout is :" + soTimeout);
                    break;
                }
            }
            else
            {
                try
                {
                    // The sleep happens only on the idle branch, so back-to-back chunks are read
                    // without delay.
                    TimeUnit.MILLISECONDS.sleep(100);
                }
                catch (InterruptedException e)
                {
                    LOG.error("Exception error:" + e.getMessage());
                }
            }
        }

        if (isMore)
        {
            // Same pairwise flag removal as getResult, wrapped so that a bad index is only logged.
            int indexOne = result.indexOf(MORE_FLAG);
            try
            {
                while (indexOne > 0)
                {
                    tmp = result.substring(0, indexOne - 1);
                    int index2 = result.indexOf(MORE_FLAG, indexOne + MORE_FLAG.length());
                    if (index2 > indexOne)
                    {
                        result = tmp + result.substring(index2 + MORE_FLAG.length());
                    }
                    else
                    {
                        break;
                    }
                    indexOne = result.indexOf(MORE_FLAG);
                }
            }
            catch (Exception e)
            {
                LOG.error("Exception error:" + e.getMessage());
            }
        }
        try
        {
            // Unlike getResult, leftover flags, markers and wrap sequences are removed whether or
            // not paging happened. The blank-wrap form goes before the bare one.
            result = result.replace(MORE_FLAG, "");
            result = result.replace(MORE, "");
            //清理分页之后回车错位产生的空格以及清理最后的\
            result = result.replace(MORE_BLANK_WRAP_FLAG, "");
            result = result.replace(DEVICE_WRAP_FLAG, "");
        }
        catch(Exception e)
        {
            LOG.error("Exception error:" + e.getMessage());
        }
        LOG.info("getOnekeyResult end!");
        return result;
    }

    /**
     * 判断最后一行不含箭头符号
     * @param lastLine String
     * @return boolean
     */
    private boolean isEndSpec(String lastLine)
    {
        // "<dev>" gives true and "a -> b" gives false. Both read loops use it to keep a line
        // containing an arrow from counting as a prompt.
        return !lastLine.contains("-->") && !lastLine.contains("<--") && !lastLine.contains("->")
            && !lastLine.contains("<-");
    }
    /**
     * 设置登录模式
     * @param loginMode int
     */
    public void setLoginMode(int loginMode)
    {
        // Stored only; the connect path shown does not read it.
        this.loginMode = loginMode;
    }

    /**
     * 获取登录模式
     * @return int
     */
    public int getLoginMode()
    {
        return this.loginMode;
    }

    /**
     * 设置字符集
     * @param charsetName String
     */
    public void setCurrentCharsetName(String charsetName)
    {
        // Takes effect at the next connect, where the reader is built; the writer is unaffected.
        currentCharsetName = charsetName;
    }
    
    /**
     * 获取字符集
     * @return String
     */
    public String getCurrentCharsetName()
    {
        return this.currentCharsetName;
    }
    
    /**
     * 设置提示结束的符号
     * @param cliPromptRegexs
     */
    private void setCliPromptRegexs(List<String> cliPromptRegexs)
    {
        // Both read loops use this field. Null is stored as given and stays until the next command
        // call replaces it.
        this.cliPromptRegexs = cliPromptRegexs;
    }

    /**
     * 获取设备账号
     * @return String
     */
    public String getUserName()
    {
    	return userName;
    }
    
    /**
     * Returns the same buffer that connect stored, so changes to it alter the password that
     * reconnects use.
     */
    public StringBuffer getPasskey()
    {
    	return passkey;
    }
    
    /**
     * Read by initJsch and connect, so it applies from the next connect on.
     */
    public void setHostKey(String hostKey)
    {
        this.hostKey = hostKey;
    }
    
    public String getHostKey()
    {
        return hostKey;
    }
}
