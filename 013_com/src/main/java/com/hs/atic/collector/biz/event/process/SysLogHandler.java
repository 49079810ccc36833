/*
 * Pairs each flow's max event with its average event and queues the merged syslog for the
 * configured servers. One eagerly created instance loads server settings from SyslogServerUtil in
 * its constructor, and loadLogServersFromDb can be called again to reload them. debugEvents keeps
 * summed, non-forward events whose direction is enabled. handelEvents matches max and average
 * events by IpType through two maps that persist across calls, groups complete logs by zone and
 * direction, and asks SyslogThread to send each group to every client whose flags allow it. The
 * input list is returned unchanged.
 */
package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.biz.alarm.SyslogThread;
import com.hs.atic.collector.entity.event.Event;
import com.hs.atic.collector.entity.event.SysLog;
import com.hs.atic.collector.entity.event.UdpDnsUserDefTypeEvent;
import com.hs.atic.collector.util.EventUtil;
import com.hs.atic.collector.util.LogManager;
import com.hs.atic.collector.util.SyslogServerUtil;
import com.hs.atic.syslog.entity.SyslogServerEntity;
import com.huawei.secsyslog.SyslogClientAbstrat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 日志处理器
 */
public final class SysLogHandler<T extends Event> extends EventHandler<T, T> {
	// ---------------------基础和统计指标的日志处理参数--------------------------//

	private final static int CHECKED_FLAG = 1;// 是否启用标志

	/**
	 * Created when the class is initialized, so the constructor's server loading has run before
	 * getInstance first returns.
	 */
	private static SysLogHandler instance = new SysLogHandler();

	/**
	 * 日志服务器地址列表
	 */
	private List<String> logServers = new ArrayList<String>();

	//---about flow logs-----//
	private Map<IpType, SysLog> maxSyslogMap = new HashMap<IpType, SysLog>();

	/**
	 * Holds the content of an average event waiting for its max event under the same key.
	 * maxSyslogMap is the counterpart, holding max logs that are waiting for an average.
	 */
	private Map<IpType, List<String>> avgSyslogMap = new HashMap<IpType, List<String>>();

	/**
	 * Direction 1 events pass debugEvents only while syslogFlowEnabled is true, and direction 2
	 * events only while syslogOutboundFlowEnabled is true.
	 */
	private boolean syslogFlowEnabled = true;
	private boolean syslogOutboundFlowEnabled= false;

	private SyslogThread syslogThread=SyslogThread.getInstance();
	//------------------------------------//

	private SysLogHandler() {
		super.setLogger(LogManager.getInstance().getSysLogLogger());
		loadLogServersFromDb();
	}

	public static SysLogHandler getInstance() {
		return instance;
	}



	/**
	 * The util returns parallel lists under "keys" and "values", which are paired by index. With
	 * no keys, nothing is passed to syslogThread and logServers stays empty. Server flags can only
	 * switch the two enable fields on here.
	 */
	public void loadLogServersFromDb() {
		logger.info("begin loadLogServersFromDb");
		logServers.clear();
		Map<String,SyslogServerEntity> serverMap = null;
		Map<String, Object> keysAndValuesMap = SyslogServerUtil.getInstance().getSyslogServerMapKeysAndValues();
		List<String> keys = (List<String>) keysAndValuesMap.get("keys");
		List<SyslogServerEntity> values = (List<SyslogServerEntity>) keysAndValuesMap.get("values");
		serverMap = new HashMap<String,SyslogServerEntity>();
		if(null == keys || keys.size() == 0){
			serverMap = null;
		}else{
			for(int i=0; i < keys.size(); i++){
				serverMap.put(keys.get(i),values.get(i));
			}
		}
		if(null!=serverMap&&!serverMap.isEmpty()){

			syslogThread.setLogServers(serverMap);
			//check if any IP need to be send log
			for (Map.Entry<String, SyslogServerEntity> map : serverMap.entrySet()) {
				// Only the part of the key before the first comma is recorded; e.g. a key "a,b"
				// adds "a".
				logServers.add(map.getKey().split(",")[0]);
				SyslogServerEntity server= map.getValue();
				if(CHECKED_FLAG==server.getFlowSyslog()){
					syslogFlowEnabled=true;
				}
				if(CHECKED_FLAG==server.getFlowSyslogOutbound()){
					syslogOutboundFlowEnabled=true;
				}
			}
		}
		

	}

	@Override
	protected List<T> debugEvents(List<T> events) {
		List<T> result = new ArrayList<T>();
		// With both directions off or no servers loaded, nothing passes, and handelEvents receives
		// an empty batch.
		if((!syslogFlowEnabled && !syslogOutboundFlowEnabled) || logServers.isEmpty() ) {
			return result;
		}

		for (T t : events) {
			if(t instanceof UdpDnsUserDefTypeEvent){
				continue;
			}
			// Events not needing a sum and forward flows are dropped. Directions other than 1 and
			// 2 never pass.
			if(!t.isNeedSum()||t.isIsForwardFlow()) continue;
			int direction = t.getDirection();
			if(CHECKED_FLAG == direction && syslogFlowEnabled) {
				result.add(t);
			}
			if(2 == direction && syslogOutboundFlowEnabled) {
				result.add(t);
			}
		}
		if(!result.isEmpty()) {
			logger.debug("* debugEvents * result.size:" +result.size());
		}
		return result;
	}

	@Override
	protected List<T> handelEvents(List<T> events) {
		if(!events.isEmpty()){
			Map<String, List<SysLog>> logListMap = new HashMap<String, List<SysLog>>();
			// One timestamp, taken when the batch is handled, is stamped on every log completed in
			// that batch.
			String timeStamp = EventUtil.getTimeStamp(System.currentTimeMillis());
			for(int i = 0; i < events.size(); i++){
				T event = (T)events.get(i);
				//发送流量日志
				processFlowSyslog(event, timeStamp, logListMap);
			}
			if(!logListMap.isEmpty()){
				for(Map.Entry<String, List<SysLog>> map : logListMap.entrySet()){
					//逐个遍历获取区域id和流向
					String key = map.getKey();
					// Keys have the form zoneId,direction as built in addSyslogToSendMap; e.g.
					// "12,2" gives zone 12 and direction 2.
					String[] keys = key.split(",");
					Long zoneId = Long.parseLong(keys[0]);
					Integer direction = Integer.parseInt(keys[1]);
					//从syslog线程获取客户端映射
					Map<String, SyslogClientAbstrat> syslogClienMap = null;
					// The client map is rebuilt from SyslogThread's parallel lists for every
					// bucket, so each bucket sees the clients present at that moment.
					Map<String, Object> keysAndValuesMap = syslogThread.getSyslogClienMapKeysAndValues();
					List<String> keys1 = (List<String>) keysAndValuesMap.get("keys");
					List<SyslogClientAbstrat> values = (List<SyslogClientAbstrat>) keysAndValuesMap.get("values");
					syslogClienMap = new HashMap<String,SyslogClientAbstrat>();
					if(null != keys1 &&  keys1.size() != 0){
						for(int i=0; i < keys1.size(); i++){
							syslogClienMap.put(keys1.get(i),values.get(i));
						}
					}					

					if(!syslogClienMap.isEmpty()){
						//逐个遍历所有的syslog服务器
						for(Map.Entry<String, SyslogClientAbstrat> syslogClientEntry : syslogClienMap.entrySet()){
							//获取该syslog服务器的参数
							SyslogServerEntity server = syslogClientEntry.getValue().getSyslogServerEntity();
							//如果开启默认区域，或者不是默认区域则发送；否则不发送
							if(1 == server.getDefaultZoneSyslog() || ! (FoundIDUtil.getInstance().isDefaultZone(zoneId) )){
								//根据流向和该服务器开启标志添加到队列中
								if(1 == direction && 1 == server.getFlowSyslog()){
									// The same SysLog list is queued for each matching client.
									syslogThread.addSyslog(syslogClientEntry.getKey(), map.getValue());
								}
								if(2 == direction && 1 == server.getFlowSyslogOutbound()){
									syslogThread.addSyslog(syslogClientEntry.getKey(), map.getValue());
								}
							}
						}
					}

				}
			}
		}
		return events;
	}

	/**
	 * 处理流量日志
	 * @param event
	 * @param timeStamp
	 * @param logListMap
	 */
	private void processFlowSyslog(T event , String timeStamp, Map<String, List<SysLog>> logListMap) {
		// The key is an IpType built from the identifier, with the event's device flag set on it.
		// Example: a max event arrives and is parked in maxSyslogMap. A later average event with
		// the same key appends its content to that log, stamps the batch time, buckets it under
		// the average event's zone and direction, and removes the parked entry. A second event of
		// the same kind arriving before its partner replaces the parked one.
		IpType ipType = new IpType(event.getIdentifier());
		ipType.setDeviceEvent(event.isDeviceEvent());
		if(event.isIsMaxEvent()){
			SysLog sysLog=new SysLog(event);
			List<String> avgFlows = avgSyslogMap.get(ipType);
			if(null==avgFlows){
				maxSyslogMap.put(ipType, sysLog);
			}else{
				sysLog.getContent().addAll(avgFlows);
				sysLog.setTimeStamp(timeStamp);
				addSyslogToSendMap(sysLog, event, logListMap);
				avgSyslogMap.remove(ipType);
			}
		}
		else{
			SysLog avgSysLog=new SysLog(event);
			List<String> avgFlows = avgSysLog.getContent();
			SysLog sysLog = maxSyslogMap.get(ipType);
			if(null==sysLog){
				avgSyslogMap.put(ipType, avgFlows);
			}else{
				sysLog.getContent().addAll(avgFlows);
				sysLog.setTimeStamp(timeStamp);
				addSyslogToSendMap(sysLog, event, logListMap);
				maxSyslogMap.remove(ipType);
			}
		}
	}

	/**
	 * 按区域id与事件方向分别存放到相应队列中，后面按区域id与方向进行syslog服务器循环，发送相应的日志
	 * @param sysLog
	 * @param event
	 * @param logListMap
	 */
	private void addSyslogToSendMap(SysLog sysLog, T event , Map<String, List<SysLog>> logListMap ){
		// Within each zoneId,direction bucket, logs stay in the order they were completed.
		long zoneId = event.getZoneId();
		int direction = event.getDirection();
		String key = zoneId+","+direction;
		if(null == logListMap.get(key)){
			List<SysLog> lst = new ArrayList<SysLog>();
			lst.add(sysLog);
			logListMap.put(key , lst);
		}else{
			logListMap.get(key).add(sysLog);
		}
	}
}
