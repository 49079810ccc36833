/*
 * Keeps the configured syslog servers in a map keyed by ip and port and pushes them to the shared
 * SyslogSendThread. sendSyslog only queues a record on that thread. setSyslogServer rebuilds the
 * server list from the map, stops any existing client and starts a new SysLogClient for the same
 * servers. It then installs that client on the thread. Changes to the map therefore take effect
 * only after setSyslogServer is called.
 */
package com.hs.lego.core.notify.service;

import com.hs.atic.syslog.entity.SyslogServerEntity;
import com.hs.lego.core.log.CrashThreadHandler;
import com.hs.lego.core.notify.send.SyslogSendThread;
import com.hs.lego.core.notify.send.SyslogServer;
import com.hs.lego.core.system.notify.sdk.model.SyslogBean;
import com.hs.lego.core.system.notify.sdk.service.ISyslogSendService;
import com.huawei.secsyslog.ServerInfoObj;
import com.huawei.secsyslog.SysLogClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SyslogSendServiceImpl implements ISyslogSendService {
	private Map<String, SyslogServerEntity> syslogServerMap = new HashMap<String, SyslogServerEntity>();

	@Override
	public void sendSyslog(String keyIpPort, SyslogBean logBean) {
		SyslogSendThread.getInstance().addSyslog(keyIpPort, logBean);
	}
	
	@Override
	public void setSyslogServer() {
		List<SyslogServer> syslogServerList = new ArrayList<SyslogServer>();
		List<ServerInfoObj> serverInfoList = new ArrayList<ServerInfoObj>(); 
		// Each map entry yields two objects with the same ip and port: a ServerInfoObj for the
		// client and a SyslogServer for the thread's server list.
		for(Map.Entry<String, SyslogServerEntity> serverEntry:syslogServerMap.entrySet()) {
			SyslogServerEntity server = serverEntry.getValue();
			ServerInfoObj info = new ServerInfoObj();
			info.setIp(server.getServerIp());
			info.setPort(server.getServerPort());
			serverInfoList.add(info);
			SyslogServer syslog = new SyslogServer(server.getServerIp(),server.getServerPort());
			syslogServerList.add(syslog);
		}

		SyslogSendThread syslogSendThread = SyslogSendThread.getInstance();
		SysLogClient sysLogClientOld = syslogSendThread.getSysLogClient();
		// The previous client is stopped first, so after a reconfigure only the newly started
		// client keeps running.
		if(null != sysLogClientOld) {
			sysLogClientOld.stopClient();
		}
		syslogSendThread.setLogServers(syslogServerList);
		SysLogClient sysLogClient = new SysLogClient(null, serverInfoList,null,null);
		// Crashes in the client thread are logged by the same handler as the send thread.
		sysLogClient.setUncaughtExceptionHandler(CrashThreadHandler.getInstance());
		sysLogClient.start();
		syslogSendThread.setSysLogClient(sysLogClient);
	}
	
	/**
	 * 获取系统所有的syslog server数据
	 * @return
	 * 		key为键，value为值集合
	 */
	@Override
	public Map<String,Object> getSyslogServerMapKeysAndValues(){
		// Keys go under "keys" and entities under "values" as two lists filled in the same
		// iteration order, so index i in each list belongs to the same server.
		Map<String, Object> resultMap = new HashMap<String,Object>();
		List<String> keys = new ArrayList<String>();
		List<SyslogServerEntity> values = new ArrayList<SyslogServerEntity>();
		for(Map.Entry<String, SyslogServerEntity> serverEntry:syslogServerMap.entrySet()) {
			keys.add(serverEntry.getKey());
			values.add(serverEntry.getValue());
		}
		resultMap.put("keys", keys);
		resultMap.put("values", values);
		
		return resultMap;
	}
	
	@Override
	public SyslogServerEntity getSyslogServerMap(String keyIpPort) {
		return syslogServerMap.get(keyIpPort);
	}

	@Override
	public void putSyslogServerMap(String keyIpPort , SyslogServerEntity syslogServer) {
		synchronized (syslogServerMap) {
			syslogServerMap.put(keyIpPort, syslogServer);
		}
	}

	@Override
	public void removeSyslogServerMap(String keyIpPort) {
		synchronized (syslogServerMap) {
			syslogServerMap.remove(keyIpPort);
		}
	}
}
