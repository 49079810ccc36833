/*
 * Runs as a singleton background thread that, until stopIt sets the stop flag, repeatedly asks
 * every capture task of the attached builder to check itself and then sleeps for the period. The
 * period is read from the pcap config key CheckPcapThreadPeriod at construction and stays at 60000
 * ms if reading or parsing fails. Nothing is checked until setBuilder supplies a builder.
 */
package com.hs.atic.collector.biz.pcap.task;

import com.hs.atic.collector.biz.pcap.PcapBuilder;
import com.hs.atic.collector.entity.pcap.CaptureTask;
import com.hs.atic.collector.util.LogManager;
import com.hs.atic.collector.util.PcapUtil;

import org.apache.log4j.Logger;

/**
 * 定时检查抓包任务,默认是一分钟检查一次
 * 
 */
public final class CheckFileWriterTask extends Thread {
	private static final Logger LOGGER = LogManager.getInstance().getPcapLogger();

	private static CheckFileWriterTask instance = new CheckFileWriterTask();
	private boolean isStop;

	private PcapBuilder builder;
	
	/**
	 * Milliseconds, because the value is passed straight to Thread.sleep.
	 */
	private static final long DEFAULT_CHECK_PCAP_PEROID = 60000; 
	
	private long period = DEFAULT_CHECK_PCAP_PEROID;
	
	private CheckFileWriterTask(){
		initCheckPcapPeriod();
	}
	
	public static CheckFileWriterTask getInstance() {
		return instance;
	}
	
	@Override
	public void run() {
		while (!isStop) {
			try {
				check();
				Thread.sleep(period);
			} catch (Exception e) {
				// Sleeping here as well means a check that keeps throwing still waits a full
				// period before the next try instead of looping without pause.
				try {
					Thread.sleep(period);
				} catch (InterruptedException e1) {
					LOGGER.error("when sleep ,interupted");
				}
				LOGGER.error("when sleep ,interupted");
			}
		}
	}

	public void setBuilder(PcapBuilder builder) {
		this.builder = builder;
	}

	public void stopIt() {
		this.isStop = true;
	}

	/**
	 * 逐个检查所有抓包任务
	 */
	private void check() {
		if (null == builder) {
			return;
		}
		for (CaptureTask task : builder.getCaptureTasks()) {
			task.check();
		}
	}
	
	/**
	 * 从配置中读取检查间隔
	 */
	private void initCheckPcapPeriod(){
		try{
			period = Long.parseLong(PcapUtil.getPcapConfigProperty("CheckPcapThreadPeriod"));
		}catch (Exception e){
			LOGGER.error("read config error content error,key is CheckPcapThreadPeriod");
		}
	}
}
