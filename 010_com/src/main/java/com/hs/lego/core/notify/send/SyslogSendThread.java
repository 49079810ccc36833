/*
 * Runs one background thread that groups syslog records by server key and hands them to a
 * SysLogClient about once a second. Producers call addSyslog, which fills a pending map under
 * lockSysLog. Each pass of the loop merges that pending map into the unsent map and swaps in a
 * fresh pending map, so producers never touch the map being sent. Server lists given to
 * setLogServers are staged under lockLogServer and picked up on the next pass. Records go out only
 * when a server list is non-empty and a client has been set.
 */
package com.hs.lego.core.notify.send;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.log.CrashThreadHandler;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.system.notify.sdk.model.SyslogBean;
import com.huawei.secsyslog.SysLogClient;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.TimeUnit;

/**
 * Syslog发送线程。
 */
public final class SyslogSendThread extends Thread {
	public static final Log LOG = LogFactory.getInstance(Module.ATIC_CBB_LOG);
	private static SyslogSendThread instance = new SyslogSendThread();
	private final Object lockSysLog = new Object();
	private final Object lockLogServer = new Object();
	private List<SyslogServer> logServerList = new ArrayList<SyslogServer>();
	private List<SyslogServer> logServerListTmp = new ArrayList<SyslogServer>();
	private SysLogClient sysLogClient = null;

	/**
	 * Maps a server key (ip and port) to records not yet handed to the client; only the run loop
	 * reads or writes it.
	 */
	private ConcurrentMap<String, List<SyslogBean>> syslogMap = new ConcurrentHashMap<>();
	private ConcurrentMap<String, List<SyslogBean>> syslogMapTmp = new ConcurrentHashMap<>();
	/**
	 * 无参构造.
	 */
	private SyslogSendThread() {
		setName("SyslogThread");
	}

	/**
	 * 获取单例，线程未运行时启动.
	 * 
	 * @return the syslog send thread
	 */
	public static SyslogSendThread getInstance() {
		if (!instance.isAlive()) {
			// The crash handler is installed before start, so an exception escaping run is logged
			// through CrashThreadHandler.
			instance.setUncaughtExceptionHandler(CrashThreadHandler.getInstance());
			instance.start();
		}
		return instance;
	}

	/**
	 * 线程任务.
	 */
	@Override
	public void run() {
		while (true) {
			try {
				synchronized (lockSysLog) {
					if (!syslogMapTmp.isEmpty()) {
						// If pending logs arrive while earlier ones are still unsent, they are
						// merged into the unsent map so the earlier entries are kept.
						for (Map.Entry<String, List<SyslogBean>> pending : syslogMapTmp.entrySet()) {
							List<SyslogBean> unsent = syslogMap.get(pending.getKey());
							if (null == unsent) {
								syslogMap.put(pending.getKey(), pending.getValue());
							} else {
								unsent.addAll(pending.getValue());
							}
						}
						// The map is replaced rather than cleared, so later addSyslog calls cannot
						// add to the lists that syslogMap now holds.
						syslogMapTmp = new ConcurrentHashMap<>();
					}
				}

				synchronized (lockLogServer) {
					logServerList = logServerListTmp;
				}

				if (!logServerList.isEmpty() && !syslogMap.isEmpty()) {
					LOG.info("syslogList.size():" + syslogMap.size());
					List<byte[]> dataList=null;
					Set<String> IPPort2Remove = new HashSet<String>();
					for(Map.Entry<String, List<SyslogBean>> serverEntry:syslogMap.entrySet()) {
						dataList = new ArrayList<>();
						//发送syslog
						//一个syslog一个syslog服务器发送
						String ipPort = serverEntry.getKey();
						for(SyslogBean sysLog : serverEntry.getValue()) {
							dataList.add(sysLog.getBytes());
						}
						// Without a client, entries stay in syslogMap and are retried on the next
						// pass.
						if(null != sysLogClient) {
							sysLogClient.addSysLogList(ipPort, dataList);
							IPPort2Remove.add(ipPort);
						}
					}
					// Only keys that were handed to the client are removed, and only after the
					// whole map has been walked.
					for(String toRemoveipPort : IPPort2Remove) {
						syslogMap.remove(toRemoveipPort);
					}
				}

				// This sleep sets the batching interval: records added while it lasts go out
				// together on the next pass.
				TimeUnit.MILLISECONDS.sleep(1000);
			} catch (InterruptedException e) {
				// Both catches log and fall back into the loop, so a failed pass does not end the
				// thread.
				LOG.error("syslogsend catch Exception: " + e.getMessage());
			} catch (RuntimeException e) {
				LOG.error("syslogsend catch Exception: " + e.getMessage());
			}
		}
	}

	/**
	 * 设置服务器信息.
	 * 
	 * @param syslogServerList
	 *            the new log servers
	 */
	public void setLogServers(final List<SyslogServer> syslogServerList) {
		if (syslogServerList != null) {
			synchronized (lockLogServer) {
				logServerListTmp.clear();
				logServerListTmp.addAll(syslogServerList);
			}
		}
	}

	/**
	 * 添加Syslog数据
	 * @param keyIpPort
	 * 		syslog服务器的ip和端口
	 * @param logBean
	 * 		syslog数据
	 */
	public void addSyslog(String keyIpPort, final SyslogBean logBean) {
		if (logBean != null) {
			synchronized (lockSysLog) {
				// The first record for a key creates its list and later records append, so each
				// key keeps the order in which calls took the lock.
				if(null == syslogMapTmp.get(keyIpPort)) {
					List<SyslogBean> lst = new ArrayList<SyslogBean>();
					lst.add(logBean);
					syslogMapTmp.put(keyIpPort, lst);
				} else {
					syslogMapTmp.get(keyIpPort).add(logBean);
				}
			}
		}
	}

	public SysLogClient getSysLogClient() {
		return sysLogClient;
	}

	public void setSysLogClient(SysLogClient sysLogClient) {
		this.sysLogClient = sysLogClient;
	}
	
}
