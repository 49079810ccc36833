/*
 * Runs a background thread that keeps retrying a command list on queued devices until each one
 * reports success. A single shared instance comes from getInstance, which also reads the pause
 * between passes from /collector.conf. Devices are queued through addNeedDeployDev. Each pass of
 * run calls reDeployLogServerIp, which drops devices whose command run succeeded, and then sleeps.
 * When a pass empties the queue, isActive turns false and the loop ends. The command list is set
 * only by the public constructor.
 */
package com.ha.atic.ha.util;

import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * 重新下发collector ip线程（双机切换时旧主机启动重新下发collector ip信息）
 *
 */
public class CollectorIpThread extends Thread{
	/**
	 * Static and volatile, so the value parsed on the first getInstance call is seen by every
	 * instance's run loop. The default is 60000 ms.
	 */
	private static volatile int sleepTime = 1000 * 60;	
	private static final String CONFIGFILE = "/collector.conf";
	/**
	 * Lazily created singleton, guarded by the synchronized getInstance.
	 */
	private static CollectorIpThread thread = null;
	private List<String> cmds;
	/**
	 * Device ids still waiting for a successful command run. The synchronized wrapper makes each
	 * single add, contains and remove call atomic while other threads queue devices.
	 */
	private List<Long> nowProcessing = Collections.synchronizedList(new ArrayList<Long>());
	private IAticDeviceService aticDeviceService;
	private Log logger = LogFactory
			.getInstance(Module.ATIC_SYSTEM_COMMON);
	/**
	 * Loop flag for run. reDeployLogServerIp clears it once every queued device has succeeded.
	 */
	private Boolean isActive = true;
	
	
	public Boolean getIsActive() {
		return isActive;
	}

	public void setIsActive(Boolean isActive) {
		this.isActive = isActive;
	}

	public CollectorIpThread(List<String> cmd)
	{
		cmds = cmd;
	}
	
	private CollectorIpThread(IAticDeviceService aticDeviceService)
	{
		this.aticDeviceService = aticDeviceService;
	}
	
	/**
	 * Only the first call builds the instance and reads DualHostSwitchSleepTime. Later calls
	 * return that same instance and ignore their argument. A value of "30000" gives a 30-second
	 * pause, and text that does not parse falls back to 60000 ms.
	 */
	public static synchronized CollectorIpThread getInstance(IAticDeviceService aticDeviceService)
	{
		if(null == thread)
		{
			thread = new CollectorIpThread(aticDeviceService);
			InputStream inputStream = AticUtil.class.getResourceAsStream(CONFIGFILE);
			String propertyTime = AticUtil.getPropertyValue(inputStream ,"DualHostSwitchSleepTime");

			if (null != propertyTime)
			{
				try
				{
					sleepTime = Integer.parseInt(propertyTime);
				}
				catch (Exception e)
				{
					sleepTime = 1000 * 60;
				}
			}
		}
		return thread;
	}
	
	@Override
	public void run()
	{
		// An exception from a pass is logged so the loop keeps going, and an interrupt during
		// sleep is only logged, so the loop stops only through isActive.
		while(isActive)
		{
			try 
			{
				reDeployLogServerIp();
			}
			catch (RuntimeException e)
			{
				logger.error(getClass().getSimpleName() + "'s run method failed:" + e.getMessage());
			}

			try
			{
				Thread.sleep(sleepTime);
			}
			catch (InterruptedException e)
			{
				logger.error("sleep failed:" + e.getMessage());
			}
		}
	}
	
	/**
	 * Replaces CR and LF with underscores so logged command text stays on one line; null becomes
	 * an empty string.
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
	
	private void reDeployLogServerIp()
	{
		// Returns without clearing isActive, so a thread started before any device is queued keeps
		// polling.
		if(nowProcessing.isEmpty())
		{
			return;
		}
		
		Iterator<Long> iterator = nowProcessing.iterator();
		while(iterator.hasNext())
		{
			Long devId = iterator.next();
			List<String> results = null;
			
			try 
			{
				results = aticDeviceService.execCmd(cmds, devId);
			}
			catch (RuntimeException e)
			{
				logger.error("execCmd failed! cmds :" + (cmds == null ? "" : getcleanedMessage(cmds.toString()))
						+ " Exception:" + e.getMessage());
				// A device whose command call throws stays queued and is retried on the next pass.
				continue;
			}
			
			if (!AticUtil.isCmdSucess(results)) 
			{
				logger.error("execCmd failed!");
				// A device whose results fail AticUtil.isCmdSucess also stays queued for the next
				// pass.
				continue;
			}
			
			// Removing through the iterator lets the loop drop succeeded devices while it walks
			// the list. Only devices whose command run succeeded reach this line.
			iterator.remove();
		}
		
		if(nowProcessing.isEmpty())
		{
			// Ends the run loop once a pass leaves no device pending.
			setIsActive(false);
		}
	}
	
	/**
	 * A device id already queued is not added again; Long ids are compared with equals, so 5L
	 * matches 5L.
	 */
	public void addNeedDeployDev(Long devId)
	{
		logger.info("add redeploy device in queue! device id is " + devId);
		if (!nowProcessing.contains(devId)) 
		{
			nowProcessing.add(devId);
		}
	}

	public void setAticDeviceService(IAticDeviceService aticDeviceService) {
		this.aticDeviceService = aticDeviceService;
	}

	public IAticDeviceService getAticDeviceService() {
		return aticDeviceService;
	}
}
