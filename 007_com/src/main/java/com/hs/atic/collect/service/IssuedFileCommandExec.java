/*
 * Runs a chain of file-command steps for one device: each link does its work in execStep, then
 * exec hands the shared SFTP channel and step count to the next link. A link stops the chain by
 * setting interrupt and errorCode inside execStep. The failure is then recorded in
 * IssuedCommandResults under the progress bar ID and the device moId, and the bar skips over the
 * steps that remain. When the last link finishes, success is recorded the same way. Either end
 * closes the SFTP channel.
 */
package com.hs.atic.collect.service;

import com.hs.atic.util.LocalizedTextUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.sdk.common.util.ProgressBar;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.south.model.FtpPara;
import com.jcraft.jsch.ChannelSftp;

import java.util.Locale;

public abstract class IssuedFileCommandExec {
	
	private Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

	private FtpPara ftpPara;
	
	private String webPath;
	
	private AticDevice aticDevice;
	
	private ChannelSftp sftpChannel;

	
	private ProgressBar progressBar;
	
	/**
	 * Next link in the chain. Null marks the last link, whose exec records the final result.
	 */
	private IssuedFileCommandExec next;
	
	private boolean interrupt = false;
	
	private long errorCode;
	
	private int step = 0;
	
	private Locale locale;
	
	protected abstract void execStep();

	/**
	 * Only sftpChannel and step are passed on to the next link. So progressBar, aticDevice and
	 * locale must already be set on every link before the first exec call.
	 */
	public void exec() {
		logger.info(this.getClass().getSimpleName() + " exec start!");
		
		execStep();
		
		if (interrupt) {
			logger.info(this.getClass().getSimpleName() + " exec interrupt!");
			IssuedCommandResults.getInstance().putStatus(progressBar.getProgressBarID(), aticDevice.getMoId(), false);
			IssuedCommandResults.getInstance().putCfcardResult(progressBar.getProgressBarID(), 
					aticDevice.getMoId(), LocalizedTextUtil.findDefaultText("atic.bis.onekeyCollection.error." + errorCode, locale));
			IssuedCommandResults.getInstance().putCfcard(progressBar.getProgressBarID(), aticDevice.getMoId(), "atic.bis.onekeyCollection.error." + errorCode);
			// Moves the bar forward by the steps not yet done, so it still reaches its end. For
			// example, with five enum constants and a failure at step 2, it moves forward 3.
			progressBar.next(EnumFileCommandOrder.values().length - step);
			
			disconnectSFtpClient();
			return ;
		}
		logger.info("step ---------------------- " + step);
		
		logger.info("progressBar ---------------------- " + progressBar.getCurrentStep());
		// Incremented only on success. If the chain starts at 0, an interrupted link sees the
		// number of links that completed before it.
		step ++;
		
		if (null == next) {
			logger.info(this.getClass().getSimpleName() + " exec end!");
			IssuedCommandResults.getInstance().putStatus(progressBar.getProgressBarID(), aticDevice.getMoId(), true);
			// The success path also stores the text for errorCode, which holds whatever value it
			// was given, or 0 if it was never set.
			IssuedCommandResults.getInstance().putCfcardResult(progressBar.getProgressBarID(), 
					aticDevice.getMoId(), LocalizedTextUtil.findDefaultText("atic.bis.onekeyCollection.error." + errorCode, locale));
			IssuedCommandResults.getInstance().putCfcard(progressBar.getProgressBarID(), aticDevice.getMoId(), "atic.bis.onekeyCollection.error." + errorCode);
			progressBar.next();
			disconnectSFtpClient();
			return ;
		}
		progressBar.next();
		// The channel opened by an earlier link is reused. Only the last link or an interrupted
		// one closes it.
		next.setSftpChannel(sftpChannel);
		next.setStep(step);
		next.exec();
	}

	private void disconnectSFtpClient() {
		if (null != sftpChannel) {
			try {
				sftpChannel.disconnect();
			} catch (Exception e) {
				logger.error("sftpChannel.disconnect() error! " + e.getMessage());
			}
		}
	}
	
	/**
	 * Returns the given flag unchanged unless the model is known and does not start with
	 * AntiDDoS8; in that case it returns false.
	 */
	public boolean isHighDevice(boolean isHighDevice) {
		if (null != aticDevice.getDeviceModel()) {
			if (!aticDevice.getDeviceModel().startsWith("AntiDDoS8")) {
				isHighDevice = false;
			}
		}
		return isHighDevice;
	}
	
	/**
	 * A null device model counts as a match and yields true.
	 */
	public boolean isHigh12Device() {
		if (null != aticDevice.getDeviceModel()) {
			if (!aticDevice.getDeviceModel().startsWith("AntiDDoS12")) {
				return false;
			}
		}
		return true;
	}

	public IssuedFileCommandExec getNext() {
		return next;
	}

	public void setNext(IssuedFileCommandExec next) {
		this.next = next;
	}

	public FtpPara getFtpPara() {
		return ftpPara;
	}

	public void setFtpPara(FtpPara ftpPara) {
		this.ftpPara = ftpPara;
	}
	
	public boolean isInterrupt() {
		return interrupt;
	}

	public void setInterrupt(boolean interrupt) {
		this.interrupt = interrupt;
	}

	public String getWebPath() {
		return webPath;
	}

	public void setWebPath(String webPath) {
		this.webPath = webPath;
	}

	public AticDevice getAticDevice() {
		return aticDevice;
	}

	public void setAticDevice(AticDevice aticDevice) {
		this.aticDevice = aticDevice;
	}

	public ProgressBar getProgressBar() {
		return progressBar;
	}

	public void setProgressBar(ProgressBar progressBar) {
		this.progressBar = progressBar;
	}

	public long getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(long errorCode) {
		this.errorCode = errorCode;
	}

	public int getStep() {
		return step;
	}

	public void setStep(int step) {
		this.step = step;
	}

	public Locale getLocale() {
		return locale;
	}

	public void setLocale(Locale locale) {
		this.locale = locale;
	}

	public ChannelSftp getSftpChannel() {
		return sftpChannel;
	}

	public void setSftpChannel(ChannelSftp sftpChannel) {
		this.sftpChannel = sftpChannel;
	}
}
