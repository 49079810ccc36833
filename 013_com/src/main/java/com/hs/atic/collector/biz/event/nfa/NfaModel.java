/*
 * Lazily created singleton that wires the NFA receive path. A UDP listener thread is given the
 * type processor, which carries the accept-all filter, the decrypt flag and the packet buffer that
 * the dispatch consumer thread reads. The constructor makes the processor and the consumer share
 * one buffer, reusing the consumer's own buffer if it already has one. start runs the consumer if
 * it is not alive and then starts a listener on the configured port; stop does nothing.
 */
package com.hs.atic.collector.biz.event.nfa;

import com.hs.atic.collector.biz.Buffer;
import com.hs.atic.collector.biz.DefaultConsumerFactory;
import com.hs.atic.collector.biz.event.process.EventTypeProcessor;
import com.hs.atic.collector.biz.event.process.PacketsDispatchConsumer;
import com.hs.atic.collector.biz.event.process.TimeDatagramPacket;
import com.hs.atic.collector.init.ModelInterface;
import com.hs.atic.collector.init.UdpManagerThread;
import com.hs.atic.collector.util.CrashThreadHandler;
import com.hs.atic.collector.util.EventUtil;
import com.hs.atic.collector.util.LogManager;

import org.apache.log4j.Logger;

public final class NfaModel implements ModelInterface{
	private static EventTypeProcessor typeProcessor = new EventTypeProcessor();

	private static Buffer<TimeDatagramPacket> parseBuffer = new Buffer<TimeDatagramPacket>();

	private static PacketsDispatchConsumer consumer = DefaultConsumerFactory.getInstance().getNfaEventConsumer();

	private static UdpManagerThread nfaManagerThread;
	
	private static NfaModel instance = null;
	private static final Logger LOGGER = LogManager.getInstance().getReceiveLog();
	
	private NfaModel() {
		// Sharing one buffer means whatever the processor writes is what the consumer drains.
		if(null == consumer.getBuffer()) {
			consumer.setBuffer(parseBuffer);
			typeProcessor.setBuffer(parseBuffer);
		} else {
			typeProcessor.setBuffer(consumer.getBuffer());
		}

		typeProcessor.setFilter(new NfaPacketFilter());
		boolean isNeedDecrypt = true;
		try {
			// Boolean.valueOf gives true only for "true" in any letter case; any other text, null
			// included, turns decryption off.
			isNeedDecrypt = Boolean.valueOf(EventUtil.getEventConfigProperty("isNeedDecrypt"));
		} catch (NumberFormatException e) {
			LOGGER.error("Get isNeedDecrypt error");
		}
		typeProcessor.setNeedDecrypt(isNeedDecrypt);
	}
	
	/**
	 * Synchronized so that concurrent first calls build only one instance.
	 */
	public static synchronized NfaModel getInstance() {
		if (instance == null) {
			instance = new NfaModel();
		}
		return instance;
	}
	
	@Override
	public Buffer getBuffer() {
		return parseBuffer;
	}
	
	@Override
	public EventTypeProcessor getProcessor() {
		return typeProcessor;
	}
	
	@Override
	public void start() {
		if (!consumer.isAlive()) {
			consumer.start();
		}
		startUdpManagers();
	}
	
	private void startUdpManagers() {
		// If the property is missing or not an integer, parseInt throws NumberFormatException and
		// this default stays.
		int nfaPort = 9114;

		try {
			nfaPort = Integer.parseInt(EventUtil.getEventConfigProperty("NfaPort"));
		} catch(NumberFormatException e) {
			LOGGER.error("Get NfaPort error");
		}
		// Each call creates a new listener thread and overwrites the static reference.
		setNfaManagerThread(new UdpManagerThread(nfaPort));
		nfaManagerThread.addTypeProcessor(typeProcessor);
		
		//CrashThreadHandler
		CrashThreadHandler crashThreadHandler = CrashThreadHandler.getInstance();
		// Uncaught exceptions from the listener thread go to the shared crash handler.
		nfaManagerThread.setUncaughtExceptionHandler(crashThreadHandler);
		nfaManagerThread.start();
	}

	@Override
	public void stop() {
	}
	
	public static UdpManagerThread getNfaManagerThread() {
		return nfaManagerThread;
	}

	public static void setNfaManagerThread(UdpManagerThread nfaManagerThread) {
		NfaModel.nfaManagerThread = nfaManagerThread;
	}

}
