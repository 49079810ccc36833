/*
 * Runs batches of CLI commands on one device over Telnet (protocol type 0) or SSH (any other type)
 * and returns one output string per command. It keeps one cached connection per protocol and
 * reuses it while the stored login parameters still match. A public exec call takes the instance
 * lock, chooses the protocol, gets or reopens the connector, and can apply a temporary socket
 * timeout given in seconds. It then runs the commands, restores the configured response timeout,
 * and maps failures to LegoCheckedException codes. The parameter and occupy-flag accessors use the
 * same lock, so they wait while a batch is running.
 */
package com.huawei.atic.secne.service.impl;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.dataprotect.util.DataProtectServiceConst;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.comm.south.ssh.Ssh2Connector;
import com.huawei.atic.comm.south.telnet.TelnetConnector;
import com.huawei.atic.south.model.TelnetPara;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

public final class ExcmdConnectUtil {
	private static transient Log logger = LogFactory.getInstance(Module.ATIC_CBB_SECNE);
	/**
	 * Read afresh on each exec call; replacing it with setTelnetPara affects the next batch, and a
	 * changed login then forces a new login.
	 */
	private TelnetPara telnetPara;
	/**
	 * Cached Telnet session, replaced whenever getTelnetConnect sees different user, password or
	 * IP, or the "return" probe fails.
	 */
	private TelnetConnector connector;
	/**
	 * Cached SSH session; sshHost records the host of its last successful login, and getSshConnect
	 * uses it to decide whether to reuse the session.
	 */
	private Ssh2Connector ssh2Connector;
	private String sshHost;
	/**
	 * Converts the second-based timeouts to the milliseconds the connectors take, e.g. soTimeout
	 * 30 becomes 30000.
	 */
	private final static int NUMBER_ONETHOUSAND = 1000;  
	/**
	 * Serialises command batches and the accessors below, so two threads never drive the same
	 * connector at once.
	 */
	private ReentrantLock lock = new ReentrantLock(); 
	/**
	 * 设备占用标志
	 */
	private boolean occupyFlag;

	/**
	 * No connection is opened here; the first exec call logs in.
	 */
	public ExcmdConnectUtil(TelnetPara telPara) {
		this.telnetPara = telPara;
	}
	
	/**
	 * For soTimeout > 0 the value is a temporary timeout in seconds applied around the batch; 0
	 * keeps the current timeout; a negative value runs the commands without reading output and
	 * returns an empty list. isExeReturn first sends "return" to check that a reused session still
	 * works.
	 */
	public List<String> execCmdWithRegex(List<String> cmds, List<String> regexs, int soTimeout, boolean isExeReturn){
		lock.lock();
		try {
			try 
			{
				// A 20 ms pause before each batch; if the sleep is interrupted, the interruption
				// is only logged and the batch still runs.
				Thread.sleep(20);
			} catch (InterruptedException e1) {
				logger.info("@ExecCmd, InterruptedException :" + e1.getMessage());
			}
			List<String> retCmdVal = null;
			try {
				String host = this.telnetPara.getNode().getIpAddress();
				int protocolType = this.telnetPara.getProtocolType();
				if (0 == protocolType) {
					retCmdVal = execTelnetCmdWithRegex(cmds, regexs, telnetPara, host, soTimeout, isExeReturn);
					logger.info("@ExecCmd,prepare use TELNET exec");
				} else {
					retCmdVal = execSshCmdWithRegex(cmds, regexs, telnetPara, host, soTimeout, isExeReturn);
				}

			} catch (LegoCheckedException e) {
				// throwException always throws, so the return below is reached only when the
				// commands succeeded.
				throwException(telnetPara, e);
			}

			return retCmdVal;
		} finally {
			// Released in finally so a failed batch cannot leave the lock held.
			lock.unlock();
		}
	}
	
	/**
	 * Same flow as execCmdWithRegex but uses the one-key-collect connector calls; isReConnect
	 * decides whether the response timeout is restored afterwards.
	 */
	public List<String> execCmdWithRegex4OneKeyCollect(List<String> cmds, List<String> regexs, int soTimeout, boolean isExeReturn,boolean isReConnect){
		lock.lock();
		try {
			try {
				Thread.sleep(20);
			}
			catch (InterruptedException e1) {
				logger.info("@ExecCmd, InterruptedException :" + e1.getMessage());
			}
			List<String> retCmdVal = null;
			try {
				String host = telnetPara.getNode().getIpAddress();

				int protocolType = telnetPara.getProtocolType();
				if (0 == protocolType) {
					retCmdVal = execTelnetCmdWithRegex4OneKeyCollect(cmds, regexs, telnetPara, host, soTimeout, isExeReturn,isReConnect);
					logger.info("@ExecCmd,prepare use TELNET exec");
				}
				else {
					retCmdVal = execSshCmdWithRegex4OnekeyCollect(cmds, regexs, telnetPara, host, soTimeout, isExeReturn,isReConnect);
				}
			}
			catch (LegoCheckedException e) {
				throwException(telnetPara, e);
			}

			return retCmdVal;
		} finally {
			lock.unlock();
		}
	}

	/**
	 * Reuses the cached Telnet connector only if its user, decrypted password and IP all equal the
	 * current parameters; any difference triggers a new login. If the cached connector reports a
	 * null user, password or IP, the comparison is skipped and the connector is kept.
	 */
	private TelnetConnector getTelnetConnect(TelnetPara telPoto, String host, boolean isExeReturn){
		
		if (null != this.connector) {
			String connUser = connector.getUsername();
			
			StringBuffer connPwd = connector.getPasskey();

			String connIp = connector.getHostAddress().getHostAddress();
			String loginUser = telPoto.getLoginUser();
			
			// The stored password is decrypted on each call so it can be compared as plain text
			// with the connector's passkey.
			StringBuffer loginPwd = DataProtectServiceConst.sdpDecryptLocalBuffer(telPoto.getLoginPwd());
			if(null != connUser && null != connPwd&& null != connIp)
			{
				if (!connUser.equals(loginUser) || (!connPwd.toString().equals(loginPwd.toString())) || (!connIp.equals(host))) 
				{
					this.connector = createTelnetLoginConnect(telPoto, host);
				}
			}
			if( isExeReturn )
			{
				try
				{
					// The output is discarded; any exception from this probe is treated as a dead
					// session, and a fresh login is returned at once.
					connector.executeCommand("return");
				}
				catch (Exception e)
				{
					
					this.connector = createTelnetLoginConnect(telPoto, host);
					return this.connector;
				}
			}
		}
		else {
			this.connector = createTelnetLoginConnect(telPoto, host);
		}
		return this.connector;
	}
	
	
	/**
	 * Example: soTimeout 10 sets a 10000 ms timeout and reconnects, runs each command against the
	 * regex list, then in finally restores responseTimeout*1000 and reconnects again. Errors keep
	 * their LegoCheckedException code; a socket timeout becomes 660038 and any other error becomes
	 * 660019.
	 */
	private List<String> execTelnetCmdWithRegex(List<String> cmds,List<String> regexs, TelnetPara telPoto,String host, int soTimeout, boolean isExeReturn) {
		String res = "";
		List<String> retCmdVal = new ArrayList<String>();
		connector = getTelnetConnect(telPoto,host,isExeReturn);
		try{
			if(soTimeout > 0)
			{		
				connector.setSoTimeout(soTimeout*NUMBER_ONETHOUSAND);	
				connector.reConnect();
			}		
			
			// soTimeout 0 reaches this loop without the timeout change or the reconnect above.
			if(soTimeout >= 0)
			{	
				for (String cmd : cmds) {
					res = connector.executeCommand(cmd,regexs);
					retCmdVal.add(res);
				}
			}
			else
			{
				// Negative soTimeout: outputs are not collected, so the caller gets an empty list.
				for (String cmd : cmds) {
					connector.executeNoResultCommand(cmd);
					
				}
			}	
			
		}
		catch (LegoCheckedException e)
		{
			logger.warn("@execSsh,EXE CLI ERROR, LegoCheckedException:" + e.getMessage());
			throw new LegoCheckedException(e.getErrorCode(),e.getMessage());
		}
		catch (SocketTimeoutException timeout)
		{
			logger.warn("@execSsh,EXE CLI time out:" + timeout.getMessage());
			throw new LegoCheckedException(660038L,timeout);
		}
		catch ( Exception e)
		{
			logger.warn("@execSsh,EXE CLI ERROR:" + e.getMessage());
			throw new LegoCheckedException(660019L,e.getMessage());
		}
		finally
		{		
			// Runs even when a command failed; a reconnect error here is only logged, so the
			// original exception still propagates.
			if(soTimeout > 0)
			{							
				// The cast binds before the multiplication, e.g. a response timeout of 60 gives
				// 60000 ms.
				connector.setSoTimeout((int)telPoto.getResponseTimeout()*NUMBER_ONETHOUSAND);
				try
				{					
					connector.reConnect();					
				}
				catch(Exception e )
				{
					logger.warn("connector.reConnect() ERROR:" + e.getMessage());
				}
			}
			
			
		}
		logger.info("@ExecCmd out !,prepare use SSH exec");
		return retCmdVal;
	}
	
	/**
	 * Differs from execTelnetCmdWithRegex in using the one-key-collect connector calls and in
	 * restoring the timeout only when isReConnect is true; otherwise the connector keeps the
	 * temporary timeout for later batches.
	 */
	private List<String> execTelnetCmdWithRegex4OneKeyCollect(List<String> cmds,List<String> regexs, TelnetPara telPoto,String host, int soTimeout, boolean isExeReturn,boolean isReConnect) {
		String res = "";
		List<String> retCmdVal = new ArrayList<String>();
		connector = getTelnetConnect(telPoto,host,isExeReturn);
		try{
			if(soTimeout > 0)
			{		
				connector.setSoTimeout(soTimeout*NUMBER_ONETHOUSAND);	
				connector.reConnectOneKeyCollect();
			}		
			
			if(soTimeout >= 0)
			{	
				for (String cmd : cmds) {
					res = connector.executeCommand4OneKeyCollect(cmd,regexs);
					retCmdVal.add(res);
				}
			}
			else
			{
				for (String cmd : cmds) {
					connector.executeNoResultCommand(cmd);
					
				}
			}	
			
		}
		catch (LegoCheckedException e)
		{
			logger.warn("@execSsh,EXE CLI ERROR, LegoCheckedException:" + e.getMessage());
			throw new LegoCheckedException(e.getErrorCode(),e.getMessage());
		}
		catch (SocketTimeoutException timeout)
		{
			logger.warn("@execSsh,EXE CLI time out:" + timeout.getMessage());
			throw new LegoCheckedException(660038L,timeout);
		}
		catch ( Exception e)
		{
			logger.warn("@execSsh,EXE CLI ERROR:" + e.getMessage());
			throw new LegoCheckedException(660019L,e.getMessage());
		}
		finally
		{		
			if(soTimeout > 0 && isReConnect)
			{							
				connector.setSoTimeout((int)telPoto.getResponseTimeout()*NUMBER_ONETHOUSAND);
				try
				{					
					connector.reConnectOneKeyCollect();					
				}
				catch(Exception e )
				{
					logger.warn("connector.reConnect() ERROR:" + e.getMessage());
				}
			}
		}
		logger.info("@ExecCmd out !,prepare use SSH exec");
		return retCmdVal;
	}
	
	
	 
	
	/**
	 * Builds a new Telnet connector from the parameters on every call. A LegoCheckedException
	 * keeps its code, and any other failure becomes 660010.
	 */
	private TelnetConnector createTelnetLoginConnect(TelnetPara telPoto,
			String host) {
		TelnetConnector conn = new TelnetConnector();
		String username = telPoto.getLoginUser();
		StringBuffer password = DataProtectServiceConst.sdpDecryptLocalBuffer(telPoto.getLoginPwd());
		int authMode = telPoto.getAuthMode();
		long loginTimeOut = telPoto.getLoginTimeout();
		int port = telPoto.getPort();
		long timeOut = telPoto.getResponseTimeout();
		try {
			conn.connect(host, port, authMode, username, password,
					loginTimeOut, timeOut);
			logger.info("@execCmd,Telnet connect success");
		} catch (LegoCheckedException e) {
			logger.error("@execCmd,Can not connected by Telnet!\n"
					+ e.getMessage());
			throw new LegoCheckedException(e.getErrorCode(), e.getMessage());
		} catch (Exception e) {
			logger.error("@execCmd,Can not connect device by Telnet!"
					+ e.getMessage());
			throw new LegoCheckedException(660010L, e.getMessage());
		}
		return conn;
	}
	
	/**
	 * The cached session is considered only if it exists, is connected and was opened to the same
	 * host; otherwise the else branch logs in again. A changed user or password triggers a new
	 * login, and so does a host key that differs from the configured one. If the session has no
	 * user or password but the parameters do, a new login is made as well.
	 */
	private Ssh2Connector getSshConnect(TelnetPara telPoto,String host, boolean isExeReturn)
	{
		
		if (null != this.ssh2Connector && this.ssh2Connector.isConnected() && null != this.sshHost && this.sshHost.equals(host)) {
			String connUser = ssh2Connector.getUserName();

			StringBuffer connPwd = ssh2Connector.getPasskey();

			String connHostKey = ssh2Connector.getHostKey();
			String loginUser = telPoto.getLoginUser();

			StringBuffer loginPwd = DataProtectServiceConst.sdpDecryptLocalBuffer(telPoto.getLoginPwd());
			String hostKey = telPoto.getHostKey();
			if(null != connUser && null != connPwd)
			{
				if (!connUser.equals(loginUser)|| (!connPwd.toString().equals(loginPwd.toString())) ) {
					this.ssh2Connector = createSTelnetLoginConnect(telPoto, host);
				}
				if (null != connHostKey&& !connHostKey.equals(hostKey)) {
					this.ssh2Connector = createSTelnetLoginConnect(telPoto, host);
				}
			}
			else if(null != loginUser && null != loginPwd )
			{
				
				this.ssh2Connector = createSTelnetLoginConnect(telPoto, host);
			}
			
			if( isExeReturn )
			{
				try
				{
					// Probe command; only an IOException counts as a dead session and triggers a
					// fresh login.
					ssh2Connector.executeCommand("return");
				}
				catch (IOException e)
				{
					
					this.ssh2Connector = createSTelnetLoginConnect(telPoto, host);
					return this.ssh2Connector;
				}
			}
		} 
		else
		{
			// If there is no connector yet, the old one is disconnected, or the host differs, a new login is made.
			this.ssh2Connector = createSTelnetLoginConnect(telPoto, host);
		}
		
		return this.ssh2Connector;
	}
	
	/**
	 * Same as execSshCmdWithRegex except for the one-key-collect connector calls and the
	 * isReConnect condition on restoring the timeout.
	 */
	private List<String> execSshCmdWithRegex4OnekeyCollect(List<String> cmds,List<String> regexs, TelnetPara telPoto,String host, int soTimeout, boolean isExeReturn,boolean isReConnect) {
		logger.info("@ExecCmd come in,prepare use SSH exec");
		List<String> retCmdValx = new ArrayList<String>();
		String res = "";
		this.ssh2Connector = getSshConnect(telPoto,host,isExeReturn);
		try{
			if(soTimeout > 0)
			{		
				ssh2Connector.setSoTimeout(soTimeout*NUMBER_ONETHOUSAND);	
				ssh2Connector.reConnectOneKeyCollect();
			}		
			
			if(soTimeout >= 0)
			{	
				for (String cmd : cmds) {
					res = ssh2Connector.executeCommandOnekeyCollect(cmd,regexs);
					retCmdValx.add(res);
				}
			}
			else
			{
				for (String cmd : cmds) {
					ssh2Connector.executeNoResultCommand(cmd);
					
				}
			}	
			
		}
		catch (LegoCheckedException e)
		{
			logger.error("@execSsh,EXE CLI ERROR, LegoCheckedException:" + e.getMessage());
			throw new LegoCheckedException(e.getErrorCode(),e.getMessage());
		}
		catch (SocketTimeoutException timeout)
		{
			logger.error("@execSsh,EXE CLI time out:" + timeout.getMessage());
			throw new LegoCheckedException(660038L,timeout);
		}
		catch ( Exception e)
		{
			logger.error("@execSsh,EXE CLI ERROR:" + e.getMessage());
			throw new LegoCheckedException(660019L,e.getMessage());
		}
		finally
		{		
			if(soTimeout > 0 && isReConnect)
			{							
				ssh2Connector.setSoTimeout((int)telPoto.getResponseTimeout()*NUMBER_ONETHOUSAND);
				try
				{					
					ssh2Connector.reConnectOneKeyCollect();					
				}
				catch(Exception e )
				{
					logger.error("ssh2Connector.reConnect() ERROR:" + e.getMessage());
				}
			}
			
			// After a no-output batch (negative soTimeout) the SSH session is closed.
			if( soTimeout < 0 )
			{
				try
				{
					ssh2Connector.close();
				}
				catch(Exception e )
				{
					logger.error("ssh2Connector NoResultCommand close ERROR:" + e.getMessage());
				}
			}
		}
		logger.info("@ExecCmd out !,prepare use SSH exec");
		return retCmdValx;
	}
	
	/**
	 * Same timeout and error-code handling as the Telnet path: temporary seconds timeout plus
	 * reconnect, per-command output, restore in finally, and codes 660038 for socket timeouts and
	 * 660019 for other errors.
	 */
	private List<String> execSshCmdWithRegex(List<String> cmds,List<String> regexs, TelnetPara telPoto,String host, int soTimeout, boolean isExeReturn) {
		logger.info("@ExecCmd come in,prepare use SSH exec");
		List<String> retCmdVal = new ArrayList<String>();
		String res = "";
		this.ssh2Connector = getSshConnect(telPoto,host,isExeReturn);
		try{
			if(soTimeout > 0)
			{		
				ssh2Connector.setSoTimeout(soTimeout*NUMBER_ONETHOUSAND);	
				ssh2Connector.reConnect();
			}		
			
			if(soTimeout >= 0)
			{	
				for (String cmd : cmds) {
					res = ssh2Connector.executeCommand(cmd,regexs);
					retCmdVal.add(res);
				}
			}
			else
			{
				for (String cmd : cmds) 
				{
					ssh2Connector.executeNoResultCommand(cmd);
				}
			}	
			
		}
		catch (LegoCheckedException e)
		{
			logger.error("@execSsh,EXE CLI ERROR, LegoCheckedException:" + e.getMessage());
			throw new LegoCheckedException(e.getErrorCode(),e.getMessage());
		}
		catch (SocketTimeoutException timeout)
		{
			logger.error("@execSsh,EXE CLI time out:" + timeout.getMessage());
			throw new LegoCheckedException(660038L,timeout);
		}
		catch ( Exception e)
		{
			logger.error("@execSsh,EXE CLI ERROR:" + e.getMessage());
			throw new LegoCheckedException(660019L,e.getMessage());
		}
		finally
		{
			if(soTimeout > 0)
			{							
				ssh2Connector.setSoTimeout((int)telPoto.getResponseTimeout()*NUMBER_ONETHOUSAND);
				try
				{					
					ssh2Connector.reConnect();					
				}
				catch(Exception e )
				{
					logger.error("ssh2Connector.reConnect() ERROR:" + e.getMessage());
				}
			}	
		
			// A negative soTimeout closes the session after its no-output commands; close errors
			// are only logged.
			if( soTimeout < 0 )
			{
				try
				{
					ssh2Connector.close();
				}
				catch(Exception e )
				{
					logger.error("ssh2Connector NoResultCommand close ERROR:" + e.getMessage());
				}
			}
		}
		logger.info("@ExecCmd out !,prepare use SSH exec");
		return retCmdVal;
	}
	

	/**
	 * Always throws. Code 517 maps to 660050 for Telnet and 660051 for SSH, code 527 maps to
	 * 660051, and any other code is rethrown as is but without the original message.
	 */
	private static void throwException(TelnetPara telPoto,
			LegoCheckedException e) {
		if (e.getErrorCode() == 517) {
			if (telPoto.getProtocolType() != 0) {
				throw new LegoCheckedException(660051L);
			}
			throw new LegoCheckedException(660050L);
		}
		if (e.getErrorCode() == 527) {
			throw new LegoCheckedException(660051L);
		}
		throw new LegoCheckedException(e.getErrorCode());
	}

	/**
	 * Opens a new SSH connection to the host with the given login parameters.
	 */
	private Ssh2Connector createSTelnetLoginConnect(TelnetPara telPoto,
			String host) {

		String username = telPoto.getLoginUser();
		StringBuffer password = DataProtectServiceConst.sdpDecryptLocalBuffer(telPoto.getLoginPwd());
		// Auth mode 0 is passed through; every other configured value is sent as 2, e.g. 1 becomes
		// 2.
		int authMode = 0;
		if(telPoto.getAuthMode() == 0)
		{
			authMode = 0;
		}
		else
		{
			authMode = 2;
		}
		String sshRSAKey = telPoto.getUserPrivateKey();
		
		StringBuffer keyPassword = DataProtectServiceConst.sdpDecryptLocalBuffer(telPoto.getPrivateKeyPwd());
		long loginTimeOut = telPoto.getLoginTimeout();
		int port = telPoto.getPort();
		long timeOut = telPoto.getResponseTimeout();
		logger.info("@execCmd,SSH paras : " + telPoto.toString());
		try {
				
			
				// The field is replaced before connect runs; sshHost changes only after connect
				// returns, so it always names the host of the last successful login.
				this.ssh2Connector = new Ssh2Connector();
				this.ssh2Connector.setHostKey(telPoto.getHostKey());
				this.ssh2Connector.connect(host, port, username, password, sshRSAKey, keyPassword, loginTimeOut, timeOut, authMode);
				this.sshHost = host;
				logger.info("@execCmd,SSH connect sueccess");
			
		} catch (LegoCheckedException e) {
			logger.error("@execCmd,Can not connect device by SSH! \n LegoCheckedException:" + e.getMessage());
			throw new LegoCheckedException(e.getErrorCode(), e.getMessage());
			
		} catch (Exception e) {
			logger.error("@execCmd,Can not connect device by SSH! \n" + e.getMessage());
			throw new LegoCheckedException(660010L, e.getMessage());
		}

		return this.ssh2Connector;
	}

	/**
	 * Uses the batch lock, so it waits until a running batch finishes.
	 */
	public TelnetPara getTelnetPara() {
		lock.lock();
		try {
			return telnetPara;
		} finally {
			lock.unlock();
		}
	}

	public void setTelnetPara(TelnetPara telnetPara) {
		lock.lock();
		try {
			this.telnetPara = telnetPara;
		} finally {
			lock.unlock();
		}
	}

	/**
	 * The flag is only stored and returned here; nothing else in this class reads it.
	 */
	public boolean getOccupyFlag() {
		lock.lock();
		try {
			return occupyFlag;
		} finally {
			lock.unlock();
		}
	}

	/**
	 * Takes the batch lock, so setting the flag waits for any running batch.
	 */
	public void setOccupyFlag(boolean occupyFlag) {
		lock.lock();
		try {
			this.occupyFlag = occupyFlag;
		} finally {
			lock.unlock();
		}
	}
}
