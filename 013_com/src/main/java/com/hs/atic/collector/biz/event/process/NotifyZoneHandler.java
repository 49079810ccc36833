/*
 * Tracks attack state per zone from zone attack change events and pushes each changed zone state
 * to a remote zone configuration service from a background thread. handelEvents and init pass
 * events to proceedStateChange, which merges them into the static zoneStatus list and queues the
 * zone's resulting ZoneState on NotifyThread. The thread starts when the singleton is built and
 * sends queued states once it holds a listener. getAllZoneStatus and getZoneStatus read zoneStatus
 * under its lock.
 */
package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.conn.ConnectionRmiThread;
import com.hs.atic.collector.entity.event.AbnormalEvent;
import com.hs.atic.collector.entity.event.ZoneAttackEvent;
import com.hs.atic.collector.util.CommonUtil;
import com.hs.atic.collector.util.CrashThreadHandler;
import com.hs.atic.collector.util.LogManager;
import com.hs.atic.rmi.ZoneConfService;
import com.hs.atic.rmi.ZoneState;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

public final class NotifyZoneHandler extends
		EventHandler<ChangeEvent<ZoneAttackEvent>, ZoneAttackEvent> {

	/**
	 * Static list shared by all callers; reads and proceedStateChange lock on it.
	 */
	private static List<ZoneStateData> zoneStatus = new ArrayList<ZoneStateData>();
	/**
	 * Eager singleton, so the notify thread starts as soon as this class initializes.
	 */
	private static NotifyZoneHandler handler = new NotifyZoneHandler();
	private NotifyThread thread = new NotifyThread();

	private NotifyZoneHandler() {
		thread.setName("notify zone thread");
		thread.setUncaughtExceptionHandler(CrashThreadHandler.getInstance());
		thread.start();

		super.setLogger(LogManager.getInstance().getAttackLog());

	}

	public static NotifyZoneHandler getInstance() {
		return handler;
	}

	private static class NotifyThread extends Thread {
		private static final Logger SYSLOGGER = LogManager.getInstance().getSystemLog();
		private static final String SERVICE_NAME = "ZoneConfService";
		private static final long SLEEP_TIME = 10 * 1000;
		private static final String COLLECTORIP = System.getProperty("java.rmi.server.hostname");

		private List<ZoneState> states = new ArrayList<ZoneState>();
		private ZoneConfService listener;
		
		/**
		 * The remove and add pair keeps one entry per equal state. The newest object replaces the
		 * older one and moves to the end of the queue.
		 */
		public synchronized void refreshNotifyMap(ZoneState state) {
			 if (states.contains(state)) {
				 states.remove(state);
			 } 
			 states.add(state);
			 if (SYSLOGGER.isDebugEnabled()) {
			 SYSLOGGER.debug("  states is fu :" + states + " current stat is " + state);
			 }
		}
		
		@Override
		public void run() {
			while (true) {
				if(null == listener){
					if (ConnectionRmiThread.getInstance().getRmiConnection()) {
						listener = (ZoneConfService) CommonUtil.retreiveAticRmiService(SERVICE_NAME);
					}
				}
				try {
					if (listener != null) {
						notifyZoneState();
					} else {
						// About 11 s between lookups while no listener is held, counting the 1 s
						// sleep below.
						sleep(SLEEP_TIME);
					}
				} catch (Exception e) {
					SYSLOGGER.error("when notify zone state ,error happend!" + e.getMessage());

					listener = null;
				}

				try {
					sleep(1000);
				} catch (InterruptedException e) {
					SYSLOGGER.error("when sleep ,interrupted by unknow reason!" + e.getMessage());
				}
			}
		}
		/**
		 * The thread lock is held during the remote calls, so refreshNotifyMap callers wait for
		 * the whole send. Each state is removed only after its send succeeds. On RemoteException
		 * it and the states after it stay queued, and run clears the listener.
		 */
		private synchronized void notifyZoneState() throws RemoteException {
			if (states.isEmpty()) {
				return;
			}
			for (Iterator<ZoneState> itor = states.iterator(); itor.hasNext();) {
				ZoneState state = itor.next();
				listener.notifyZoneStateChanged(state, COLLECTORIP);
				itor.remove();
				SYSLOGGER.info("notify zone  ,zone state is " + state + ";collectorIp:" + COLLECTORIP);
			}
		}
		
		/**
		 * Takes the same lock as refreshNotifyMap, and skips states already queued so pending
		 * changes are not overwritten.
		 */
		public synchronized void addInitZoneStateStatus(List<ZoneState> list) {
			// When nothing is pending, the whole list is copied, including any duplicates within
			// it.
			if(this.states.isEmpty()){
				this.states.addAll(list);
			}else{
		        for(ZoneState initState:list){
		        	if(!states.contains(initState)){
		        		states.add(initState);
		        	}
		        }
		    }
	   }
	}

	public Thread getThread() {
		return this.thread;
	}

	public List<ZoneState> getAllZoneStatus() {
		List<ZoneState> results = new ArrayList<ZoneState>();
		if (!zoneStatus.isEmpty()) {
			synchronized (zoneStatus) {
				for (ZoneStateData each : zoneStatus) {
					results.add(each.getZoneState());
				}
			}
		}
		return results;
	}

	/**
	 * Returns the state of the first tracked entry whose ZoneState equals the argument. An
	 * untracked zone gives 1, the same value at which proceedStateChange stops tracking a zone.
	 */
	public int getZoneStatus(ZoneState state) {
		if (!zoneStatus.isEmpty()) {
			synchronized (zoneStatus) {
				for (Iterator iterator = zoneStatus.iterator(); iterator.hasNext();) {
					ZoneStateData each = (ZoneStateData) iterator.next();
					ZoneState zoneState =each.getZoneState(); 
					if (zoneState.equals(state)) {
						return zoneState.getState();
					}
				}
			}
		}
		return 1;
	}

	/**
	 * Replays the given events through proceedStateChange without the state-changed check that
	 * handelEvents applies.
	 */
	public void init(List<ZoneAttackEvent> zoneEvents) {
		for (ZoneAttackEvent each : zoneEvents) {
			this.proceedStateChange(each);
		}
	}

	@Override
	protected List<ZoneAttackEvent> handelEvents(
			List<ChangeEvent<ZoneAttackEvent>> events) {

		if (!events.isEmpty()) {
			if(logger.isDebugEnabled()){
			  logger.debug("get events:" + events);
			}
			for (ChangeEvent<ZoneAttackEvent> event : events) {
				ZoneAttackEvent attackEvent = event.getSource();
				// Only events flagged as state-changed update tracking. The method always returns
				// an empty list.
				if (attackEvent.isIsStateChanged()) {
					proceedStateChange(attackEvent);
					if(logger.isDebugEnabled()){
						logger.debug("zone state on " + (event.isFromCleanDevice()?"Clean Device ":"Detect Device ")+  event.getDeviceIp()
	                    + " changed ,Id is "+attackEvent.getZoneId()+ " state is :"
	                    + AbnormalEvent.getStateDescription(attackEvent.getCurrentState()));
					}
				}		
					
			}
		}
		return new ArrayList<ZoneAttackEvent>();
	}

	public void notifyInitZoneStateStatus(List<ZoneState> list) {
		thread.addInitZoneStateStatus(list);
	}

	/**
	 * The event's state is shifted up by one before it is stored, so event state 0 is recorded as
	 * 1. A probe ZoneStateData built from the zone id and device IP is matched against tracked
	 * entries with equals.
	 */
	private void proceedStateChange(ZoneAttackEvent event) {
		// This stays 0 when every matching entry rejects the update (addStateData returns false).
		// In that case nothing is queued and the entry is kept.
		int currentState = 0;
		int partState = event.getCurrentState() + 1;
		long zoneId = event.getZoneId();
		String deviceIp = event.getDeviceIp();
		ZoneStateData data = new ZoneStateData(zoneId);
		data.setDeviceIp(deviceIp);
		if (logger.isDebugEnabled()) {
		logger.debug(" current zone state is :" + zoneStatus + " current stat is "
				+ currentState);
		}
		// The list lock is taken before the thread lock inside refreshNotifyMap. Keep that order
		// when adding code that takes both locks.
		synchronized (zoneStatus) {
		if (zoneStatus.contains(data)) {
			for (ZoneStateData each : zoneStatus) {
				// Every equal entry that accepts the update is queued, not only the first one.
				if (each.equals(data) && each.addStateData(event.getIdentifierCopy(), partState)) {
					currentState = each.getCurrentState();
					thread.refreshNotifyMap(each.getZoneState());
				}
			}
		} else {
			data.addStateData(event.getIdentifierCopy(), partState);
			zoneStatus.add(data);
			currentState = data.getCurrentState();
			thread.refreshNotifyMap(data.getZoneState());
		}
		if (logger.isDebugEnabled()) {
		logger.debug(" current zone state is fu:" + zoneStatus + " current stat is "
				+ currentState);
		}
		// a zone whose combined state is back to 1 is no longer tracked
		if (currentState == 1) {
			// This removes the first tracked entry equal to the probe.
			zoneStatus.remove(data);
		}
		}
	}
}
