/*
 * Checks that the local interfaces named in monitorInfoList exist and are up, and manages the
 * float IP that belongs to the primary node. monitorHaIndex returns the percentage of interfaces
 * that are up, and getActionType asks for action 3 once failures reach the limit on the primary.
 * changeFloatIp adds or removes the float IP with OS commands depending on whether this node is
 * primary, and verifies the result with isHaveFloatIP. On the primary it also refreshes ARP.
 * checkFloatIp calls changeFloatIp only when the current binding disagrees with the role.
 */
package com.hs.ha.monitor;

import com.hs.ha.AticInstallUtil;
import com.hs.ha.CmdUtil;
import com.hs.ha.Configer;
import com.hs.ha.LogManager;
import com.hs.ha.LogUtil;
import com.hs.ha.Manager;
import com.hs.ha.vo.MonitorInfo;

import java.io.File;
import java.io.IOException;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;

public class NetInterfaceMonitor extends BasicMonitor {
  private static final int NETINTERFACE_THRESHOLD = 100;
  
  private static Logger logger = LogManager.getInstance().getHaLog();
  
  public NetInterfaceMonitor(){
  	super();
  	setMonitorThreshold(NETINTERFACE_THRESHOLD);
  	setName("netinterface");
  }
  
	@Override
	public int monitorHaIndex() {
		return checkNetInterface();
	}

	@Override
	public void start() throws Exception {
		
	}

	@Override
	public void stop() throws Exception {
		
	}
	
	/**
	 * Counts interfaces that exist and report up: two of four up gives 100*2/4 = 50, and an empty
	 * list gives 100. A SocketException from isUp ends the loop, so later entries go unchecked
	 * this round and the count stays as reached.
	 */
	private int checkNetInterface(){
		int index = 100;
		int sucessed=0;
		try{
			for (int i =0;i<monitorInfoList.size();i++){
				MonitorInfo monitorInfo = monitorInfoList.get(i);
				String ip = monitorInfo.getLocalConfig();
				NetworkInterface nif = NetUtil.getNetworkInterface(ip);
				if (nif!=null && nif.isUp()){
					sucessed++;
					monitorInfo.setLocalStatus("up");
					logger.info(LogUtil.getInfoMessage(Configer.getInstance().getLogMessage(9),"success",monitorInfoList.get(i).getName(),ip));
				}else{
					monitorInfo.setLocalStatus("down");
					logger.info(LogUtil.getInfoMessage(Configer.getInstance().getLogMessage(9),"failure",monitorInfoList.get(i).getName(),ip));
				}
				monitorInfo.setTime(System.currentTimeMillis());
			}
		}catch(RuntimeException e){
			logger.error("NetInterfaceMonitor-checkNetInterface error");
		} catch (SocketException e) {
			logger.error("NetInterfaceMonitor-checkNetInterface socket error");
		}
		if (monitorInfoList.size()>0){
			index = 100*sucessed/monitorInfoList.size();
		}
		return index;
	}

	/**
	 * Unlike the heartbeat monitor, this acts only on the primary, whose own interfaces have
	 * failed.
	 */
	private boolean needAction(){
		return getFailedTimes() >=getMaxFaileTimes() 
				&&Manager.getInstance().isAutoSwitch() 
				&& Manager.getInstance().isHaPair() 
				&& Manager.getInstance().isCurrHaPrimary() ;
	}

	/**
	 * 使用命令来实现Float IP 的切换
	 * @return whether the float IP ended up in the expected state
	 */
	public boolean changeFloatIp(){
		boolean is = false;
		
		String cmd = "";
		String ip = Configer.getInstance().getFloatIP();
		// 34 selects the message for bringing the float IP up and 35 the one for removing it. An
		// IOException is always logged with 34.
		int messageId = 34;
		String addCmd = "";
		String deleteCmd = "";
		
		// 1 means Linux; anything else is handled with Windows netsh
		if(AticInstallUtil.getInstance().getAticInstallOS() == 1) {
			addCmd = "sudo ifconfig "+Configer.getInstance().getFloatInterface()+":flo "+Configer.getInstance().getFloatIP()+" netmask "+Configer.getInstance().getFloatSubmask();
			deleteCmd = "sudo ifconfig "+Configer.getInstance().getFloatInterface()+":flo "+Configer.getInstance().getFloatIP()+" down";
		}
		else {
			addCmd = "netsh interface ip add address name=\""+Configer.getInstance().getFloatInterface()+"\" addr="+ip+" mask="+Configer.getInstance().getFloatSubmask();
			deleteCmd = "netsh interface ip delete address name=\""+Configer.getInstance().getFloatInterface()+"\" addr="+ip;
			// Only the Windows path adds a gateway. On Linux cmd stays empty.
			cmd = "netsh interface ip add address name=\""+Configer.getInstance().getFloatInterface()+"\" gateway="+Configer.getInstance().getFloatGateway()+" gwmetric=0";
		}
		try {
			logger.info(cmd + " dfs0:"+Manager.getInstance().isCurrHaPrimary());
			// On the primary the address is deleted first and re-added after a pause, so an
			// existing binding is replaced. The pauses give the OS time before the gateway step
			// and before the presence check.
			if (Manager.getInstance().isCurrHaPrimary()){
				CmdUtil.execCmd(deleteCmd);
				try {
					Thread.sleep(5000);
				} catch (InterruptedException e) {
					logger.error("changeFloatIp sleep error!"+e.getMessage());
				}
				CmdUtil.execCmdResult(addCmd);
				messageId = 34;
				CmdUtil.execCmd(cmd);
				try {
					Thread.sleep(5000);
				} catch (InterruptedException e) {
					logger.error("changeFloatIp sleep error!"+e.getMessage());
				}
				is = isHaveFloatIP();
				refreshArp(ip);
			}else{
				messageId = 35;
				// On a non-primary node, success means the float IP is no longer found.
				CmdUtil.execCmdResult(deleteCmd);
				is = !isHaveFloatIP();
			}
			if (is){
				logger.info(LogUtil.getInfoMessage(Configer.getInstance().getLogMessage(messageId), "success", Configer.getInstance().getFloatInterface(),ip));
			}else{
				logger.info(LogUtil.getInfoMessage(Configer.getInstance().getLogMessage(messageId), "failure", Configer.getInstance().getFloatInterface(),ip));
			}
		} catch (IOException e) {
			logger.info(LogUtil.getInfoMessage(Configer.getInstance().getLogMessage(34), "failure", Configer.getInstance().getFloatInterface(),ip));
		}
		return is;
	}
	
	/**
	 * Runs the ddos-arp helper from the HA install directory with the float IP as its argument,
	 * under sudo on Linux. Success is judged only by the word success appearing in the output.
	 */
	private void refreshArp(String ip) throws IOException
	{
		String exeFilePath;
		String arpCmd = "";
		String userDir = AticInstallUtil.getInstance().getHAInstallPath();
		if(AticInstallUtil.getInstance().getAticInstallOS() == 1) {
			exeFilePath = "sudo " + userDir + File.separator + "ddos-arp ";
		}
		else {
			exeFilePath = userDir + File.separator + "ddos-arp.exe ";
		}
		
		arpCmd = exeFilePath + ip;
		logger.info("refresh arp cmd and ip is: " + ip);
		
		StringBuffer sb=CmdUtil.execCmdResult(arpCmd);
		logger.info(sb.toString());
		if(sb.toString().contains("success"))
		{
			logger.info("refresh arp success!");
		}
		else
		{
			logger.error("refresh arp failed!");
		}
	}
	
	/**
	 * Brings the float IP in line with the current role: present on the primary, absent otherwise.
	 */
	public void checkFloatIp(){
		// changeFloatIp chooses add or delete from the same primary flag, so each call here moves
		// the binding toward what the role expects.
		if (Manager.getInstance().isCurrHaPrimary() ){
			if (!isHaveFloatIP()){
				changeFloatIp();
			}
		}else{
			if (isHaveFloatIP()){
				changeFloatIp();
			}
		}
	}

	/**
	 * Checks whether the configured float IP is currently bound on this host.
	 * @return true if the float IP shows up in the interface listing
	 */
	public static boolean isHaveFloatIP(){
		boolean is = false;
		String ip = Configer.getInstance().getFloatIP();
		// Windows listing; replaced on Linux. The filter is a substring match, so the output is
		// checked below for the float IP as a whole address.
		String cmd = "ipconfig | findstr "+ip;
		
		if(AticInstallUtil.getInstance().getAticInstallOS() == 1) {
			cmd = "sudo ifconfig | grep "+ip;
		}
		String result = "";
		try {
			result = CmdUtil.execCmdResult(cmd).toString();
		} catch (IOException e) {
			logger.error("NetInterfaceMonitor isHaveFloatIP execCmd error");
		}
		// The lookarounds reject a match that touches another digit or dot, so a longer address
		// containing the float IP as a prefix or suffix doesn't count. An empty float IP or a
		// failed command gives false.
		if (!"".equals(ip) && Pattern.compile("(?<![0-9.])" + Pattern.quote(ip) + "(?![0-9.])").matcher(result).find()){
			is = true;
		}
		return is;
	}
	@Override
	public int getActionType() {
		if (needAction()){
			return 3;
		}else{
				return 0;
		}
	}
}
