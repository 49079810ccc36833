/*
 * Runs as a background thread that, while started, repeatedly reads the NP blackhole forms held by
 * the IpStateDataBuffer singleton and asks the NP blackhole service to start a diversion for each
 * one, logging its parameters. Each pass ends with a 10 ms pause.
 */
package com.hs.atic.bis.scheduler;

import com.hs.atic.sdk.bis.form.BlackholeNpForm;
import com.hs.atic.sdk.bis.service.IBlackholeNpService;
import com.hs.atic.util.IpStateDataBuffer;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.util.List;

public class BlackholeTransformThread extends Thread {
	/**
	 * Pause in milliseconds after every pass, whether the pass succeeded or failed.
	 */
	private static final long SLEEP_TIME = 10L;
	private boolean start = false;
	private final Log logger = LogFactory.getInstance(Module.ATIC_CBB_DIVERSION_BLACKHOLE);
	private IBlackholeNpService blackholeNpService;

	@Override
	public void run() {
		logger.info("blackhole np alarm thread start");
		while (start) {
			try {
				IpStateDataBuffer ipStateDataBuffer = IpStateDataBuffer.getInstance();
				List<BlackholeNpForm> blackholeNpFormList = ipStateDataBuffer
						.getBlackholeNpFormList();
				// An exception from one form jumps to the outer catch, so the remaining forms of
				// that list are not started on this pass.
				for(BlackholeNpForm blackholeNp : blackholeNpFormList){
					blackholeNpService.startDivertBlackholeNp(blackholeNp);
					logger.info("BlackholeTransformThread BlackholeNpForm [npIp="+blackholeNp.getNpIp()+", timeLong=" +
							blackholeNp.getTimeLong()+ ", blackholeThreshold=" + blackholeNp.getBlackholeThreshold()+ ", deviceIp=" + blackholeNp.getDeviceIp()+"]");
				}
				
				try {
					Thread.sleep(SLEEP_TIME);
				} catch (InterruptedException e) {
					logger.error("Blackhole np thread.sleep error."
							+ e.getMessage());
				}
			} catch (Exception e) {
				logger.error("blackhole np alarm data error." + e.getMessage());
				try {
					Thread.sleep(SLEEP_TIME);
				} catch (InterruptedException e1) {
					logger.error("Blackhole np thread.sleep error."
							+ e1.getMessage());
				}
			}
		}
	}

	public IBlackholeNpService getBlackholeNpService() {
		return blackholeNpService;
	}

	public void setBlackholeNpService(IBlackholeNpService blackholeNpService) {
		this.blackholeNpService = blackholeNpService;
	}

	public boolean isStart() {
		return start;
	}

	/**
	 * Must be true before start(); setting it false ends the loop after the current pass.
	 */
	public void setStart(boolean start) {
		this.start = start;
	}

}
