/*
 * Keeps a single plugin instance that pings monitored devices in batches and reports each one as
 * online or offline. getInstance builds the plugin and reads tuning values from poll.properties,
 * and an InitPollThread started with the data explorer service fills the device list. PingPoll
 * entries, keyed by moId, are spread across PollTask batches of at most batchCount entries, all
 * guarded by the static SLOCK. Each PollTask adds itself to pollTaskCache from its constructor and
 * is scheduled through ThreadPoolManager. A run waits until interval seconds have passed, pings
 * every IP in one batch, then pings the failures again up to failedRetry times before sending an
 * offline message.
 */
package com.hs.lego.core.mediation.nepoll;

import com.hs.atic.util.CrashThreadHandler;
import com.hs.lego.cbb.resource.sdk.service.IDataExplore;
import com.hs.lego.com.south.sdk.ping.PingServiceImpl;
import com.hs.lego.comm.internal.jms.IMessageCenter;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.base.thread.RunnableTask;
import com.hs.lego.core.base.thread.ThreadPoolManager;
import com.hs.lego.core.mediation.IPlugin;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.base.event.ServiceStatusChangedListener;
import com.hs.lego.core.sdk.base.event.StatusChangedEvent;
import com.hs.lego.core.sdk.base.model.Status;
import com.hs.lego.core.sdk.exception.LegoUncheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.nem.webnms.sdk.service.IPingService;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.TimeUnit;

public class PollPlugin implements IPlugin, ServiceStatusChangedListener {

	/**
	 * SLOCK guards pollTaskCache and every task's pingPollList; LOCK is used only to create the
	 * singleton.
	 */
	private final static Object SLOCK = new Object();
	private final static Object LOCK = new Object();
	private final static Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_SECNE);

	private static PollPlugin sInstance = null;

	/**
	 * These initializers apply only when poll.properties can't be read. When the file exists but a
	 * key is missing, init falls back to different values (timeout 3, retries 3, batch_count 100).
	 */
	private long interval = 30;
	private int timeout = 5;
	private int retries = 1;
	private int batchCount = 10;
	private int failedRetry = 3;

	private IMessageCenter mc;

	/**
	 * Entries are added only by the PollTask constructor through cacheTask, and removed by
	 * removePingPoll once a task holds no entries.
	 */
	private List<PollTask> pollTaskCache = new ArrayList<PollTask>();

	private IDataExplore dateExplorer = null;

	private IPingService pingService = new PingServiceImpl();

	private PollPlugin() {

	}

	/**
	 * 获取单例
	 * @return PollPlugin
	 */
	public static PollPlugin getInstance() {
		// sInstance is assigned before init runs, so if init throws, later calls get the same
		// instance with whatever field values were set before the failure.
		synchronized (LOCK) {
			if (null == sInstance) {
				sInstance = new PollPlugin();
				sInstance.init();
			}
			return sInstance;
		}

	}

	/**
	 * 初始化探测列表
	 */
	public void initDevicePingList() {

		// local service com.hs.lego.cbb.resource
		dateExplorer = ServiceContext.getInstance().getService("deviceDataExplore", IDataExplore.class);

		// InitPollThread runs on its own thread so the caller isn't blocked, and its uncaught
		// exceptions go to CrashThreadHandler.
		Thread thread = new Thread(new InitPollThread(dateExplorer));
		thread.setUncaughtExceptionHandler(CrashThreadHandler.getInstance());
		thread.start();
	}

	@Override
	public void onStatusChangedEvent(StatusChangedEvent event) {
		try {
			// Only a STATUS_STARTED event from an IDataExplore target is handled, and each such
			// event starts another InitPollThread.
			if (event.getStatus() == Status.STATUS_STARTED && event.getEventTarget() instanceof IDataExplore) {
				// local service com.hs.lego.cbb.resource
				dateExplorer = ServiceContext.getInstance().getService("deviceDataExplore", IDataExplore.class);
				Thread thread = new Thread(new InitPollThread(dateExplorer));
				thread.setUncaughtExceptionHandler(CrashThreadHandler.getInstance());
				thread.start();
			}
		} catch (Exception e) {
			LOGGER.error("look up ResourceApplication/DeviceDataExplore failed in InitPollThread." + e.getMessage());
		}
	}

	@Override
	public void init() {
		Properties props = new Properties();
		InputStream instream = null;
		try {
			ClassLoader loader = getClass().getClassLoader();
			// Returning here skips both loading and the startup log line, so every field keeps its
			// initializer value.
			if (null == loader) {
				return;
			}
			instream = loader.getResourceAsStream("poll.properties");
			if (null == instream) {
				return;
			}
			props.load(instream);

			// interval is in seconds; PollTask.run divides the elapsed milliseconds by 1000 before
			// comparing against it.
			interval = Long.parseLong(props.getProperty("poll_interval", "30"));

			timeout = Integer.parseInt(props.getProperty("poll_timeout", "3"));

			retries = Integer.parseInt(props.getProperty("poll_retries", "3"));

			batchCount = Integer.parseInt(props.getProperty("batch_count", "100"));

			failedRetry = Integer.parseInt(props.getProperty("failed_retry", "3"));
		} catch (NumberFormatException e) {
			LOGGER.error("read poll.properties error." + e.getMessage());
			throw new LegoUncheckedException(e);
		} catch (IOException e) {
			LOGGER.error("read poll.properties error.");
			throw new LegoUncheckedException(e);
		} catch (Exception e) {
			LOGGER.error("read poll.properties error." + e.getMessage());
			throw new LegoUncheckedException(e);
		} finally {
			if (null != instream) {
				try {
					instream.close();
				} catch (IOException e) {
					LOGGER.error("close InputStream of poll.properties error.");
				}
			}
		}
		LOGGER.info("PollPlugin in Mediation has started.");
	}

	@Override
	public void destroy() {

	}

	/**
	 * @return the interval
	 */
	public long getInterval() {
		return interval;
	}

	/**
	 * @return the timeout
	 */
	public int getTimeout() {
		return timeout;
	}

	/**
	 * @return the retries
	 */
	public int getRetries() {
		return retries;
	}

	/**
	 * @return the batchCount
	 */
	public int getBatchCount() {
		return batchCount;
	}

	/**
	 * @return the mc
	 */
	public IMessageCenter getMc() {
		return mc;
	}

	/**
	 * @param mc
	 *            the mc to set
	 */
	public void setMc(IMessageCenter mc) {
		this.mc = mc;
	}

	/**
	 * @return the failedRetry
	 */
	public int getFailedRetry() {
		return failedRetry;
	}

	/**
	 * @return the pingService
	 */
	public IPingService getPingService() {
		return pingService;
	}

	/**
	 * 缓存PollTask
	 * @param task PollTask
	 */
	public void cacheTask(PollTask task) {
		// A null task is ignored.
		synchronized (SLOCK) {
			if (null != task) {
				pollTaskCache.add(task);
			}
		}
	}

	/**
	 * 添加诊断任务
	 * @param pingPoll PingPoll
	 */
	public void addPingPoll(final PingPoll pingPoll) {
		synchronized (SLOCK) {
			try {
				boolean result = false;

				// The first pass sends a known moId to the task that already holds it, where
				// PollTask.addPingPoll either moves it to a new IP or logs it as a duplicate.
				for (PollTask task : pollTaskCache) {
					if (!result && null != task.getPingPoll(pingPoll.getMoId())) {
						task.addPingPoll(pingPoll);
						result = true;
					}
				}

				for (PollTask task : pollTaskCache) {

					// A known moId goes to the task that already holds it; any other entry goes
					// into the first task with room, and only one task receives it. When none has
					// room, the new PollTask registers itself in pollTaskCache through its
					// constructor.
					if (!result && task.hasSpace()) {
						task.addPingPoll(pingPoll);
						result = true;
					}
				}
				// The new task is created only after both loops end, because its constructor
				// appends to pollTaskCache. The 50 ms sleep that follows happens while SLOCK is
				// held, so every other add, update or remove waits behind it.
				if (!result) {
					PollTask newTask = new PollTask();
					newTask.addPingPoll(pingPoll);
				}
				// 防止短时间内大量新增事件被相同时间戳冲掉
				TimeUnit.MILLISECONDS.sleep(50);
			} catch (Exception e) {
				// Any failure is only logged, including an interrupted sleep, so the caller can't
				// tell whether the entry was placed.
				LOGGER.error(e.getMessage());
			}
		}
	}

	/**
	 * 更新诊断任务
	 * @param pingPoll PingPoll
	 */
	public void updatePingPoll(final PingPoll pingPoll) {
		synchronized (SLOCK) {
			PingPoll oldPoll = null;
			// Every task holding the moId gets the update. An unknown moId is not added.
			for (PollTask task : pollTaskCache) {
				oldPoll = task.getPingPoll(pingPoll.getMoId());
				if (null != oldPoll) {
					task.updatePingPoll(pingPoll);
				}
			}
		}
	}

	/**
	 * 移除诊断任务
	 * @param moId 资源id
	 */
	public void removePingPoll(long moId) {
		synchronized (SLOCK) {
			// The timestamp is read before deletePingPoll, and ThreadPoolManager.deleteTask uses
			// it to drop the schedule of a task left empty.
			Iterator<PollTask> itor = pollTaskCache.iterator();
			while (itor.hasNext()) {
				PollTask task = itor.next();
				long taskTimeStamp = task.getTimeStamp();
				task.deletePingPoll(moId);
				if (task.isEmpty()) {
					itor.remove();

					ThreadPoolManager.deleteTask(taskTimeStamp);
				}
			}
		}
	}

	/**
	 * A periodic RunnableTask that holds one batch of PingPoll entries. Two tasks are treated as
	 * equal when their RunnableTask timestamps are equal.
	 */
	static class PollTask extends RunnableTask {

		private final Log logger = LogFactory.getInstance(Module.ATIC_CBB_SECNE);

		private final Object lock = new Object();

		private List<PingPoll> pingPollList = Collections.synchronizedList(new ArrayList<PingPoll>());

		/** 第n次失败的moIP和次数map. */
		private Map<String, Integer> failedPollMap = new HashMap<String, Integer>();

		/**
		 * Starting at 0 means the first run always passes the interval check.
		 */
		private long lastExcuteTime = 0;

		public PollTask() {
			this.setPeriodTask(true);
			// Every PollTask, wherever it is constructed, becomes visible to the plugin's add,
			// update and remove methods.
			PollPlugin.getInstance().cacheTask(this);
		}

		/**
		 * 添加新设备到轮询列表
		 * @param pingPoll PingPoll
		 */
		public void addPingPoll(final PingPoll pingPoll) {
			synchronized (PollPlugin.SLOCK) {
				long moId = pingPoll.getMoId();
				String moIP = pingPoll.getMoIP();
				String moName = pingPoll.getMoName();

				PingPoll oldPoll = getPingPoll(moId);

				// A known moId with a new IP is changed in place and the task is rescheduled. It
				// returns without adding a second entry.
				if (null != oldPoll && !oldPoll.getMoIP().equals(moIP)) {
					String oldIP = oldPoll.getMoIP();
					oldPoll.setMoIP(moIP);

					// 添加轮询任务到线程池
					ThreadPoolManager.addTask(this, false);

					logger.info("update a polltask success, moId: " + moId + ", moName: " + moName + ", moIP: " + moIP
							+ ", oldIP: " + oldIP);

					return;
				}
				// Duplicates are detected with PingPoll's equals. Only the first entry added
				// schedules the task; later entries are picked up by that schedule.
				if (pingPollList.contains(pingPoll)) {
					logger.info("find a duplicate polltask, moId: " + moId + ", moName: " + moName + ", moIP: " + moIP);
					return;
				}
				pingPollList.add(pingPoll);

				// 首次新增节点时，将此轮询任务添加至线程池
				if (pingPollList.size() == 1) {
					ThreadPoolManager.addTask(this, false);
				}

				logger.info("add a new polltask success, moId: " + moId + ", moName: " + moName + ", moIP: " + moIP);
			}
		}

		/**
		 * 更新轮询设备列表
		 * @param pingPoll PingPoll
		 */
		public void updatePingPoll(final PingPoll pingPoll) {
			synchronized (PollPlugin.SLOCK) {
				long moId = pingPoll.getMoId();
				String moIP = pingPoll.getMoIP();
				String moName = pingPoll.getMoName();

				PingPoll oldPoll = getPingPoll(moId);

				// An update whose IP is unchanged, or whose moId this task doesn't hold, does
				// nothing.
				if (null != oldPoll && !oldPoll.getMoIP().equals(moIP)) {
					String oldIP = oldPoll.getMoIP();
					oldPoll.setMoIP(moIP);

					// 添加轮询任务到线程池
					ThreadPoolManager.addTask(this, false);

					logger.info("update a polltask success, moId: " + moId + ", moName: " + moName + ", moIP: " + moIP
							+ ", oldIP: " + oldIP);
				}
			}
		}

		/**
		 * 删除轮询设备
		 * @param moId 资源ID
		 */
		public void deletePingPoll(long moId) {
			synchronized (PollPlugin.SLOCK) {
				// Every entry with the moId is removed, not just the first, and the task is
				// rescheduled only if something was removed.
				boolean flag = false;
				Iterator<PingPoll> itor = pingPollList.iterator();
				while (itor.hasNext()) {
					PingPoll poll = itor.next();
					if (poll.getMoId() == moId) {
						itor.remove();
						flag = true;

						logger.info("delete a polltask success, moId: " + moId + ", moName: " + poll.getMoName());
					}
				}
				if (flag) {
					// 有设备被删除时，重新添加此任务到线程池
					ThreadPoolManager.addTask(this, false);
				}
			}
		}

		/**
		 * 根据moId获取轮询对象
		 * @param moId 资源ID
		 * @return  PingPoll
		 */
		public PingPoll getPingPoll(long moId) {
			synchronized (PollPlugin.SLOCK) {
				for (PingPoll poll : pingPollList) {
					if (moId == poll.getMoId()) {
						return poll;
					}
				}
			}
			return null;
		}

		public boolean isEmpty() {
			synchronized (PollPlugin.SLOCK) {
				return pingPollList.isEmpty();
			}
		}

		/**
		 * The limit is read on each call. With batchCount 100, a task holding 99 entries has space
		 * and one holding 100 does not.
		 */
		public boolean hasSpace() {
			synchronized (PollPlugin.SLOCK) {
				return pingPollList.size() < PollPlugin.getInstance().getBatchCount();
			}
		}

		@Override
		public void run() {

			// lock belongs to this task, so two runs of the same task don't overlap while
			// different tasks may run in parallel. Example with interval 30: if the last run began
			// 29,900 ms ago, 29900/1000 = 29 < 30, so the task is resubmitted with addTask(this,
			// true) and returns.
			synchronized (lock) {
				try {
					// 未到达轮询时间间隔，则不执行任务
					if ((System.currentTimeMillis() - lastExcuteTime) / 1000 >= PollPlugin.getInstance().getInterval()) {
						lastExcuteTime = System.currentTimeMillis();

					} else {
						ThreadPoolManager.addTask(this, true);
						return;
					}
					doPingTask();
				} catch (Exception e) {
					this.logger.error("Throwable occured when ping " + getIpList() + ". " + e.getMessage());
				}
			}

		}

		/**
		 * 批量ping设备
		 */
		private void doPingTask() {
			try {
				// An empty list returns before doRetryPingTask, so removeWorkTask is not called on
				// this path.
				if (pingPollList.isEmpty()) {
					return;
				}
				List<String> ipList = new ArrayList<String>();
				List<PingPoll> tmpList = new ArrayList<PingPoll>();
				// Each run restarts failure counting, so a device must fail again in this run to
				// reach offline.
				failedPollMap.clear();
				for (PingPoll pingPoll : pingPollList) {
					tmpList.add(pingPoll);
					ipList.add(pingPoll.getMoIP());
					logger.debug("ping device ip:" + pingPoll.getMoIP());
				}

				// result[i] is read as the outcome for tmpList.get(i), so the array order is taken
				// to follow ipList.
				Boolean[] result = PollPlugin.getInstance().getPingService()
						.batchPing(ipList, PollPlugin.getInstance().getRetries(), PollPlugin.getInstance().getTimeout());
				for (int i = 0; i < result.length; i++) {
					PingPoll pingPoll = tmpList.get(i);
					if (result[i]) {
						pingPoll.sendOnLineMsg();
					} else {
						logger.info("ping device failed, device ip:" + pingPoll.getMoIP() + ",failedTime in Map: 1");
						// Counts are keyed by IP, so entries that share an IP share one counter.
						failedPollMap.put(pingPoll.getMoIP(), 1);
					}
				}
				doRetryPingTask();
			} catch (Exception e) {
				this.logger.error("Exception occured when ping " + getIpList() + ". " + e.getMessage());
			}
		}

		/**
		 * 获取匹配devIP的PingPoll
		 * @param devIP  devIP
		 * @return PingPoll
		 */
		private PingPoll getCorrectPingPoll(String devIP) {
			if (null == devIP) {
				return null;
			}
			if (pingPollList.isEmpty()) {
				return null;
			}
			for (PingPoll pingPoll : pingPollList) {
				if (devIP.equals(pingPoll.getMoIP())) {
					return pingPoll;
				}
			}
			return null;
		}

		/**
		 * 对Ping不通的再发起探测
		 */
		private void doRetryPingTask() {
			// Calls itself until no failure needs another try. With failedRetry 3, a device
			// failing every time goes 1→2→3 over two retries, and on the third retry 3 is not
			// below 3, so the offline message is sent after four batch pings in all.
			if (failedPollMap.isEmpty()) {
				ThreadPoolManager.removeWorkTask(this.getTimeStamp(), this);
				return;
			}
			List<String> ipList = new ArrayList<String>();
			List<PingPoll> tmpList = new ArrayList<PingPoll>();

			for (String devIP : failedPollMap.keySet()) {
				// The IP is mapped back to the first entry carrying it. IPs with no current entry
				// are skipped.
				PingPoll correctPoll = this.getCorrectPingPoll(devIP);
				if (null != correctPoll) {
					tmpList.add(correctPoll);
					ipList.add(devIP);
				}
			}
			if (ipList.isEmpty()) {
				ThreadPoolManager.removeWorkTask(this.getTimeStamp(), this);
				return;
			}

			Boolean[] result = PollPlugin.getInstance().getPingService()
					.batchPing(ipList, PollPlugin.getInstance().getRetries(), PollPlugin.getInstance().getTimeout());
			boolean needRetry = false;
			for (int i = 0; i < result.length; i++) {
				PingPoll pingPoll = tmpList.get(i);
				if (result[i]) {
					failedPollMap.remove(pingPoll.getMoIP());
					logger.debug("ping device ip removed:" + pingPoll.getMoIP());
					pingPoll.sendOnLineMsg();
				} else {
					Integer failedTime = failedPollMap.get(pingPoll.getMoIP());
					logger.info("ping device failed, device ip:" + pingPoll.getMoIP() + ",failedTime in Map:"
							+ failedTime);
					// Every path out of this method (no failures, nothing left to ping, or no
					// further retries) ends with removeWorkTask for this task's timestamp.
					if (failedTime < PollPlugin.getInstance().getFailedRetry()) {
						failedPollMap.put(pingPoll.getMoIP(), ++failedTime);
						needRetry = true;
					} else {
						failedTime++;
						failedPollMap.remove(pingPoll.getMoIP());
						logger.info("ping device failed, device ip:" + pingPoll.getMoIP() + ",failedTime in Map:"
								+ failedTime + ", send offline alarm.");
						pingPoll.sendOffLineMsg();
					}
				}
			}
			if (needRetry) {
				doRetryPingTask();
			} else {
				ThreadPoolManager.removeWorkTask(this.getTimeStamp(), this);
			}
		}

		/**
		 * 获取探测ip列表
		 * @return 逗号分隔的ip列表
		 */
		private String getIpList() {
			// Used only in error logs, and leaves a trailing comma after the last IP.
			StringBuffer buf = new StringBuffer();
			for (PingPoll pingPoll : pingPollList) {
				buf.append(pingPoll.getMoIP());
				buf.append(',');
			}
			return buf.toString();
		}

		@Override
		public boolean equals(Object obj) {
			if (null == obj) {
				return false;
			}
			// The class check already rules out non-PollTask objects, so the instanceof test that
			// follows never rejects anything new.
			if (obj.getClass() != this.getClass()) {
				return false;
			}
			if (!(obj instanceof PollTask)) {
				return false;
			}
			PollTask other = (PollTask) obj;
			return other.getTimeStamp() == this.getTimeStamp();
		}

		@Override
		public int hashCode() {
			// Folds the 64-bit timestamp into an int with the high-half XOR, so it agrees with
			// equals. For example, a timestamp of 5 gives 31 + 5 = 36.
			final int prime = 31;
			int result = 1;
			result = prime * result + (int) (super.getTimeStamp() ^ (super.getTimeStamp() >>> 32));
			return result;
		}
	}

}
