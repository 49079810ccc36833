/*
 * Holds the settings for one SSH session, such as host, port, user, passkey, prompt, terminal
 * type, key file and timeouts, along with connected and logged-in flags. Every connect overload
 * first writes its arguments into these fields and then passes the host, user, passkey and port to
 * the four-argument connect, whose result it returns. reConnect rebuilds a session from the stored
 * fields. Prompt lists and the terminal type go through deepClone, a serialization round trip, so
 * the object kept in a field is not the one the caller passed.
 */
package com.huawei.atic.comm.south.ssh;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class Ssh1Connector {
    /**
     * Used to turn seconds into milliseconds, for example 30 seconds times 1000 gives 30000.
     */
    private static final int MILLISSECOND2SECOND = 1000;
    private static final Log LOG = LogFactory.getInstance(Module.ATIC_CBB_SECNE);

    private boolean connected = false;
    private boolean logined = false;
    private String host = "";
    private int port = 22;
    private String userName = "";
    private StringBuffer passkey = new StringBuffer();
    /**
     * Both timeouts are in milliseconds, so the default 5000 is five seconds; setLoginTimeout
     * stores its value unchanged, so it expects milliseconds.
     */
    private int loginTimeout = 5000;
    private int respTimeout = 5000;
    /**
     * Kept for the later overloads and for reConnect, which passes it back into connect.
     */
    private String prompt = ":";
    private String terminalType = "dumb";
    private File privateKeyFile = null;
    private String initialMessage = null;
    private String[] promptList = null;

    public int getRespTimeout() {
        return this.respTimeout;
    }

    public void setRespTimeout(int respTimeout) {
        this.respTimeout = respTimeout;
    }

    /**
     * Only host, user and passkey change here; the stored port (22 until changed) and the prompt
     * stay as they were.
     */
    public boolean connect(String hosts, String userNames, StringBuffer passWord) {
        this.userName = userNames;
        // The caller's buffer is stored by reference, so the caller and this object see the same
        // passkey contents.
        this.passkey = passWord;
        this.host = hosts;
        return connect(hosts, userNames, passWord, this.port);
    }

    public boolean connect(String hosts, String userNames, StringBuffer passWord, String prompts) {
        this.userName = userNames;
        this.passkey = passWord;
        this.host = hosts;
        this.prompt = prompts;
        return connect(hosts, userNames, passWord, this.port);
    }

    public boolean connect(String hosts, String userNames, StringBuffer passWord, String prompts, int ports) {
        this.userName = userNames;
        this.passkey = passWord;
        this.host = hosts;
        this.prompt = prompts;
        this.port = ports;
        return connect(hosts, userNames, passWord, ports);
    }

    /**
     * The key file is stored, but the port passed on is the current field value, not a new
     * argument.
     */
    public boolean connect(String hosts, String userNames, StringBuffer passWord, String prompts,
        File privateKeyFiles) {
        this.userName = userNames;
        this.passkey = passWord;
        this.host = hosts;
        this.prompt = prompts;
        this.privateKeyFile = privateKeyFiles;
        return connect(hosts, userNames, passWord, this.port);
    }

    public boolean connect(String hosts, String userNames, StringBuffer passWord, String prompts,
        File privateKeyFiles, int ports) {
        this.userName = userNames;
        this.passkey = passWord;
        this.host = hosts;
        this.prompt = prompts;
        this.privateKeyFile = privateKeyFiles;
        this.port = ports;
        return connect(hosts, userNames, passWord, ports);
    }

    /**
     * @param loginTimeouts login timeout in seconds
     */
    public boolean connect(String hosts, String userNames, StringBuffer passWords, String prompts,
        File privateKeyFiles, int ports, int loginTimeouts) {
        this.userName = userNames;
        this.passkey = passWords;
        this.host = hosts;
        this.prompt = prompts;
        this.privateKeyFile = privateKeyFiles;
        this.port = ports;
        // Seconds become milliseconds here, for example 10 becomes 10000; an input above 2147483
        // overflows int and wraps to a wrong value.
        this.loginTimeout = loginTimeouts * MILLISSECOND2SECOND;
        return connect(hosts, userNames, passWords, ports);
    }

    /**
     * @param loginTimeouts login timeout in seconds
     */
    public boolean connect(String hosts, String userNames, StringBuffer passWord, String prompts, String terminalTypes,
        String initialMessages, String[] promptLists, File privateKeyFiles, int ports, int loginTimeouts) {
        this.userName = userNames;
        this.passkey = passWord;
        this.host = hosts;
        this.prompt = prompts;
        this.terminalType = terminalTypes;
        this.initialMessage = initialMessages;
        // A null list stays null, because deepClone returns null for null, so passing null clears
        // any earlier list.
        this.promptList = (String[]) deepClone(promptLists);

        this.privateKeyFile = privateKeyFiles;
        this.port = ports;
        this.loginTimeout = loginTimeouts * MILLISSECOND2SECOND;
        return connect(hosts, userNames, passWord, ports);
    }

    public boolean connect(String hosts, String userNames, StringBuffer passWord, int ports) {
        return false;
    }

    /**
     * Closes only while the connected flag is true, then connects again with the stored host,
     * user, passkey and prompt; port, key file and timeouts are not touched, so their stored
     * values stay in effect.
     */
    public void reConnect() {
        if (this.connected) {
            close();
        }
        connect(this.host, this.userName, this.passkey, this.prompt);
    }

    public void executeCommand(String command) {

    }

    public String executeCommandResp(String str) {
        return "";
    }

    public String executeCommandRespExt(String str, int parameterTimeOut, String parameterEndStr) {
        return "";
    }

    public void close() {

    }

    public boolean isConnected() {
        return connected;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    public boolean isLogined() {
        return logined;
    }

    public void setLogined(boolean logined) {
        this.logined = logined;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Returns the stored buffer itself, not a copy.
     */
    public StringBuffer getPasskey() {
        return passkey;
    }

    public void setPasskey(StringBuffer passkey) {
        this.passkey = passkey;
    }

    public int getLoginTimeout() {
        return loginTimeout;
    }

    /**
     * Unlike the connect overloads, this does not convert from seconds.
     */
    public void setLoginTimeout(int loginTimeout) {
        this.loginTimeout = loginTimeout;
    }

    public String getInitialMessage() {
        return initialMessage;
    }

    public void setInitialMessage(String initialMessage) {
        this.initialMessage = initialMessage;
    }

    /**
     * Hands back a fresh copy on every call, so changing the returned array leaves the stored list
     * as it is; this gives null when no list is set.
     */
    public String[] getPromptList() {
        return (String[]) deepClone(promptList);
    }

    public void setPromptList(String[] promptList) {
        // If the array holds something that cannot be serialized, deepClone fails and stores null.
        this.promptList = (String[]) deepClone(promptList);
    }

    public String getTerminalType() {
        return terminalType;
    }

    public void setTerminalType(String terminalType) {
        // A String survives serialization as an equal value, so this stores the same text or null;
        // the getter returns the field directly.
        this.terminalType = (String) deepClone(terminalType);
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    public String getPrompt() {
        return prompt;
    }

    public void setPrivateKeyFile(File privateKey) {
        this.privateKeyFile = privateKey;
    }

    public File getPrivateKeyFile() {
        return privateKeyFile;
    }

    /**
     * Copies an object through Java serialization.
     *
     * @param obj object to copy
     * @return the copy, or null if obj is null or copying fails
     */
    public static Object deepClone(Object obj) {
        // Both streams are declared outside the try block so the finally block can close whichever
        // of them was created.
        ObjectOutputStream oos = null;
        ObjectInputStream ois = null;
        Object o = null;
        try {
            // A null input skips the round trip entirely, and o stays null.
            if (obj != null) {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                oos = new ObjectOutputStream(baos);
                // A value that is not Serializable makes writeObject throw
                // NotSerializableException, an IOException, which is logged, and null is returned.
                oos.writeObject(obj);
                // The bytes that were just written are read back into a new object graph that
                // shares no mutable parts with obj.
                ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray());
                ois = new ObjectInputStream(bais);
                o = ois.readObject();
            }
        } catch (IOException e) {
            LOG.error("deepClone IOException error");
        } catch (ClassNotFoundException e) {
            LOG.error("deepClone ClassNotFoundException error");
        } finally {
            if (oos != null) {
                try {
                    oos.close();
                } catch (IOException e) {
                    LOG.error("IOException error");
                }
            }
            if (ois != null) {
                try {
                    ois.close();
                } catch (IOException e) {
                    LOG.error("IOException error");
                }
            }
        }
        // Is null after any failure, so callers cannot tell a failed copy from a null input.
        return o;
    }
}
