/*
 * Thread singleton that queues finished capture task ids and reports them one at a time to a
 * remote service. refreshNotifyList and notifyCaptureTaskOver are both synchronized, so the queue
 * is guarded by the instance lock. run looks up the service only while no listener is held and the
 * RMI connection is reported up, drains the queue, and drops the listener on failure so the next
 * pass looks it up again. Nothing in this class starts the thread.
 */
package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.conn.ConnectionRmiThread;
import com.hs.atic.collector.util.CommonUtil;
import com.hs.atic.collector.util.LogManager;
import com.hs.atic.rmi.NotifyCaptureTaskFinshedService;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

public final class NotifyPcapTaskFinishedHanlder extends Thread {

	private static NotifyPcapTaskFinishedHanlder handler = new NotifyPcapTaskFinishedHanlder();
	private static final String SERVICE_NAME = "notifyCaptureTaskFinshedService";
	private static final long SLEEP_TIME = 10 * 1000;

	private NotifyCaptureTaskFinshedService listener;
	/**
	 * Pending ids in arrival order. Duplicates are kept and each one is reported separately.
	 */
	private List<Long> pcapTaskStates = new ArrayList<Long>();
	private Logger logger;

	private NotifyPcapTaskFinishedHanlder() {
		logger = LogManager.getInstance().getPcapLogger();
	}

	public static NotifyPcapTaskFinishedHanlder getInstance() {
		return handler;
	}

	public synchronized void refreshNotifyList(long pcapTaskId) {
		pcapTaskStates.add(pcapTaskId);
	}

	@Override
	public void run() {
		while (true) {
			if(null == listener){
				if (ConnectionRmiThread.getInstance().getRmiConnection()) {
					listener = (NotifyCaptureTaskFinshedService) CommonUtil
							.retreiveAticRmiService(SERVICE_NAME);
				}
			}
			try {
				if (null != listener) {
					notifyCaptureTaskOver();
				} else {
					// With no listener a pass waits 10 s plus the 1 s below, about 11 s before the
					// next lookup. With a listener the queue is polled every second.
					sleep(SLEEP_TIME);
				}
			} catch (Exception e) {
				logger.error("when notify capture task over ,error happend!"
						+ e.getMessage());
				// Any exception other than the RemoteException handled inside the send also clears
				// the listener.
				listener = null;
			}

			try {
				sleep(1000);
			} catch (InterruptedException e) {
				logger.error("when sleep ,interrupted by unknow reason!"
						+ e.getMessage());
			}
		}
	}

	private synchronized void notifyCaptureTaskOver() {

		if (pcapTaskStates.isEmpty()) {
			return ;
		}

		Iterator<Long> itor = pcapTaskStates.iterator();
		while (itor.hasNext()) {
			long pcapTaskId = itor.next();
			// This logs the whole pending list on every iteration, not just the current id.
			logger.info("Capture task is finished !" + pcapTaskStates+" listener is "+listener);
			try {
				listener.notifyCaptureTaskFinshed(pcapTaskId);
			} catch (RemoteException e) {
				logger.error("listener.notifyCaptureTaskFinshed() RemoteException, pcapTaskId:"+pcapTaskId+". " + e.getMessage());
				listener = null;
				return;
			}
			// The id is removed only after a successful send; after a RemoteException it stays
			// queued and the listener is looked up again.
			itor.remove();
			logger.info("Notify capture task over success!" +"Task id is"
					+ pcapTaskId);
		}
	}

}
