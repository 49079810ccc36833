/*
 * Resolves default zone IDs, default business IDs and user-defined business IDs from three
 * in-memory maps held by one shared instance. The maps are loaded from repositories at
 * construction and replaced wholesale whenever the query service returns data. A lookup miss
 * triggers a re-query, but repeated misses for the same key re-query only after INTERVAL
 * (1,800,000 ms), or RMI_DIFF (15,000 ms) after a failed query. A successful refresh more than
 * INTERVAL after the previous one also starts a thread that writes the data to its table. Keys
 * still unknown fall back to zone 1 or business 0.
 */
package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.db.DefaultBizMappingRepository;
import com.hs.atic.collector.db.DefaultZoneMappingRepository;
import com.hs.atic.collector.db.UserDefBizMappingRepository;
import com.hs.atic.collector.db.daemon.RefeshDefBizIdThread;
import com.hs.atic.collector.db.daemon.RefeshUserDefBizIdThread;
import com.hs.atic.collector.db.daemon.RefeshZoneIdThread;
import com.hs.atic.collector.entity.BizInfoEntity;
import com.hs.atic.collector.entity.DefaultBizMappingEntity;
import com.hs.atic.collector.util.FilterNameUtil;
import com.hs.atic.collector.util.FoundDefaultIdService;
import com.hs.atic.collector.util.LogManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public final class FoundIDUtil {
	
	/**
	 * Created when the class loads, so the null check in getInstance finds it already set.
	 */
	private static FoundIDUtil instance = new FoundIDUtil(); 
	/** 查询失败后重试的等待时间（毫秒） */
	private static final long RMI_DIFF = 30000 / 2;
	/** 重新查询及刷新数据表的最小间隔（毫秒） */
	private static final long INTERVAL = 300000 * 6;
	
	private static final Logger LOGGER = LogManager.getInstance().getReceiveLog();
	
	/**
	 * Returned when no user-defined or default business ID can be found.
	 */
	private static final long DEFAULT_BIZ_ID = 0;
	/**
	 * Returned when a device IP has no known default zone.
	 */
	private static final int  DEFAULT_ZONE_ID = 1;	
	
	/** 默认分区和默认分区id进行缓存 */
	private Map<String, Long> devZoneCache = new HashMap<String, Long>();
	/** 默认业务和默认业务id进行缓存 */
	private Map<DefaultBizMappingEntity, Long> devBizCache = new HashMap<DefaultBizMappingEntity, Long>();
	/** 用户自定义业务查询 */
	private Map<BizInfoEntity, Long>  bizInfoCache = new HashMap<BizInfoEntity, Long>();
	
	/** 从数据库获取默认分区数据 */
	private DefaultZoneMappingRepository zoneMapping;
	/** 从数据库获取默认业务数据  */
	private DefaultBizMappingRepository bizMapping; 
	/** 从数据库获取用户自定义业务数据  */
	private UserDefBizMappingRepository userDefMapping;

	/** 默认分区及业务查询服务 */
	private final FoundDefaultIdService queryService;

	/** 未获取到的默认分区数据 */
	private Set<String> notFoundDevice = Collections.synchronizedSet(new HashSet<String>());
	/** 未获取到默认业务数据  */	
	private Set<DefaultBizMappingEntity> notFoundZone = new HashSet<DefaultBizMappingEntity>();
	/** 未获取到用户自定义业务数据  */	
	private Set<BizInfoEntity> notFoundUserDefBiz = new HashSet<BizInfoEntity>();

	/**
	 * 上次更新默认分区的时间
	 */
	private long foundDefaultZoneLastTime = 0;

	/**
	 * 上次更新默认业务的时间
	 */
	private long foudDefaultBizLastTime = 0;
	
	/**
	 * 上次更新用户自定义业务的时间
	 */
	private long foudUserDefineBizLastTime = 0;
	
	private FoundIDUtil() {
		zoneMapping = new DefaultZoneMappingRepository();
		bizMapping = new DefaultBizMappingRepository(); 
		userDefMapping = new UserDefBizMappingRepository();
		queryService = new FoundDefaultIdService();
		
		// The caches start from repository data, so lookups work before the first query-service
		// refresh.
		devZoneCache.putAll(zoneMapping.initCache());
		devBizCache.putAll(bizMapping.initCache());
		bizInfoCache.putAll(userDefMapping.initCache());
	}
	
	/**
	 * Synchronized so that only one instance is ever created.
	 */
	public synchronized static FoundIDUtil getInstance() {
		if(null == instance) {
			instance = new FoundIDUtil();
		}
		return instance;
	}
	
	/**
	 * 设备查询初始化
	 */
	public void initQuery() {
		// Each refresh starts at time 0, so the first call also starts the matching table-refresh
		// thread.
		refeshDefaultZoneData(queryService.queryDefaultZone());
		refeshDefaultBizData(queryService.queryDefaultBiz());
		refreshUserDefBizData(queryService.queryUserDefBiz());
		FilterNameUtil.getInstance().initAllFilgerNames();
	}
	
	/**
	 * 查询默认分区
	 * 
	 * @param devIp 设备IP 地址
	 */
	private void queryAllDefaultZoneId(String devIp) {
		// Queries on the first miss for a device, or when INTERVAL has passed since the last
		// refresh. Adding the IP before querying stops later misses from re-querying until then.
		if (!notFoundDevice.contains(devIp) 
				|| (System.currentTimeMillis() - foundDefaultZoneLastTime) > INTERVAL) {
			notFoundDevice.add(devIp);
			refeshDefaultZoneData(queryService.queryDefaultZone());
		}
	}
	
	public void refeshDefaultZoneTable(Map<String, Long> allDefZoneIds) {
		try {
			RefeshZoneIdThread refeshZoneId  = new RefeshZoneIdThread(allDefZoneIds);
			Thread refeshZoneIdThread = new Thread(refeshZoneId,"RefeshZoneIdThread");
			refeshZoneIdThread.start();
		} catch (Exception e) {
			LOGGER.error("RefeshZoneIdThread start failed ! Program exit !" + e.getMessage());
		}
	}
	
	/**
	 * Synchronized with the lookups so a reader never sees the cache between clear and putAll.
	 */
	public synchronized void refeshDefaultZoneData(Map<String, Long> allDefZoneIds) {
		if (null != allDefZoneIds) {
			devZoneCache.clear();
			devZoneCache.putAll(allDefZoneIds);
			// The table thread runs only when more than INTERVAL separates this refresh from the
			// last successful one.
			if(System.currentTimeMillis() - foundDefaultZoneLastTime > INTERVAL) {
				refeshDefaultZoneTable(allDefZoneIds);
			}
			// Devices the query found are cleared from the not-found set, so a later miss for them
			// queries at once.
			notFoundDevice.removeAll(allDefZoneIds.keySet());
			foundDefaultZoneLastTime = System.currentTimeMillis();			
		} else {
			// On failure the last time is back-dated: with INTERVAL 1,800,000 and RMI_DIFF 15,000,
			// a retry is allowed 15,000 ms later instead of 30 minutes later.
			foundDefaultZoneLastTime = System.currentTimeMillis() - INTERVAL + RMI_DIFF;
			LOGGER.error("get allDefZoneIds is null !");
		}		
	}
	
	/**
	 * 根据设备IP地址获取默认分区ID
	 * 
	 * @param devIp 设备IP 地址
	 * @return 默认分区ID
	 */
	public synchronized long getDefaultZoneIdByDevIp(String devIp) {
		// A miss may refresh the cache, so it is checked again below.
		if (!devZoneCache.containsKey(devIp)) {
			queryAllDefaultZoneId(devIp);
		}
		if(devZoneCache.containsKey(devIp)) {
			return devZoneCache.get(devIp);
		}
		LOGGER.info("not found the default zoneId of device Ip : " + devIp);
		return DEFAULT_ZONE_ID;
	}
	
	public void refeshDefaultBizTable(Map<DefaultBizMappingEntity, Long> allDefBizIds) {
		try {
			RefeshDefBizIdThread refeshDefBizId  = new RefeshDefBizIdThread(allDefBizIds);
			Thread refeshDefBizIdThread = new Thread(refeshDefBizId,"RefeshDefBizIdThread");
			refeshDefBizIdThread.start();
		} catch (Exception e) {
			LOGGER.error("RefeshDefBizIdThread start failed ! Program exit !" + e.getMessage());
		}
	}
	
	/**
	 * 刷新默认业务缓存
	 * 
	 * @param allDefBizIds
	 *            查询到的默认业务数据
	 */
	public synchronized void refeshDefaultBizData(Map<DefaultBizMappingEntity, Long> allDefBizIds) {
		// Same replace, table-refresh and back-dating rules as the default-zone refresh, applied
		// to default-business data.
		if (null != allDefBizIds) {
			devBizCache.clear();
			devBizCache.putAll(allDefBizIds);
			if(System.currentTimeMillis() - foudDefaultBizLastTime > INTERVAL) {
				refeshDefaultBizTable(allDefBizIds);
			}
			notFoundZone.removeAll(allDefBizIds.keySet());
			foudDefaultBizLastTime = System.currentTimeMillis();
		} else {
			foudDefaultBizLastTime = System.currentTimeMillis() - INTERVAL + RMI_DIFF;
			LOGGER.error("get allDefBizIds is null !");
		}
	}
	
	/**
	 * 查询默认业务
	 * 
	 * @param entity 默认业务映射
	 */
	private void queryAllBizIDByDevIP(DefaultBizMappingEntity entity) {
		// Same rate limit as the default-zone query, tracked per mapping entity.
		if (!notFoundZone.contains(entity)
				|| (System.currentTimeMillis() - foudDefaultBizLastTime) > INTERVAL) {
			notFoundZone.add(entity);
			refeshDefaultBizData(queryService.queryDefaultBiz());
		}
	}

	public synchronized long getBizIDByDevIP(DefaultBizMappingEntity entity) {
		if (!devBizCache.containsKey(entity)) {
			queryAllBizIDByDevIP(entity);
		}
		if(devBizCache.containsKey(entity)) {
			return devBizCache.get(entity);
		}
		LOGGER.info("not found put device Ip : " + entity);
		return DEFAULT_BIZ_ID;
	}
	
	/**
	 * Same rate limit as the default-zone query, tracked per user-defined business entity.
	 */
	private void queryAllUserDefBizID(BizInfoEntity entity) {
		if (!notFoundUserDefBiz.contains(entity)
				|| (System.currentTimeMillis() - foudUserDefineBizLastTime) > INTERVAL) {
			notFoundUserDefBiz.add(entity);
			refreshUserDefBizData(queryService.queryUserDefBiz());
		}
	}

	/**
	 * 刷新自定义IP
	 * 
	 * @param bizLis 用户自定义业务数据
	 */
	public void refreshUserDefBizTable(Map<BizInfoEntity, Long> bizLis){
			try {
				RefeshUserDefBizIdThread refeshUserDefBizId = new RefeshUserDefBizIdThread(bizLis);
				Thread refeshUserDefBizIdThread = new Thread(refeshUserDefBizId, "RefeshUserDefBizIdThread");
				refeshUserDefBizIdThread.start();
			} catch (Exception e) {
				LOGGER.error("refeshUserDefBizIdThread start failed ! Program exit !" + e.getMessage());
			}
	}
	
	/**
	 * 刷新自定义业务缓存
	 * 
	 * @param bizList
	 *            查询到的用户自定义业务数据
	 */
	public synchronized void refreshUserDefBizData(Map<BizInfoEntity, Long> bizList) {
		// Same replace, table-refresh and back-dating rules as the default-zone refresh, applied
		// to user-defined business data.
		if (null != bizList) {
			bizInfoCache.clear();
			bizInfoCache.putAll(bizList);
			if(System.currentTimeMillis() - foudUserDefineBizLastTime > INTERVAL) {
				refreshUserDefBizTable(bizList);
			}
			notFoundUserDefBiz.removeAll(bizList.keySet());
			foudUserDefineBizLastTime = System.currentTimeMillis();
		} else {
			foudUserDefineBizLastTime = System.currentTimeMillis() - INTERVAL + RMI_DIFF;
			LOGGER.error("get userbizList is null !");
		}
	}
	
	/**
	 * 根据分区ID、协议、端口号、设备IP获取自定义业务ID
	 * 
	 * @param zoneId 分区ID
	 * @param protocolStr 协议
	 * @param port 端口号
	 * @param deviceIp 设备IP 地址
	 * @return 自定义业务ID
	 */
	public synchronized long getBizId(long zoneId, String protocolStr, int port, String deviceIp) {
		// The entity built from the four arguments is the cache key, so the lookup depends on
		// BizInfoEntity's equality.
		BizInfoEntity entity = new BizInfoEntity(zoneId, protocolStr, port, deviceIp);
		if (!bizInfoCache.containsKey(entity)) {
			queryAllUserDefBizID(entity);
		}
		if (bizInfoCache.containsKey(entity)) {
			return bizInfoCache.get(entity);
		}
		LOGGER.info("not found put device Ip : " + entity);
		return DEFAULT_BIZ_ID;
	}
	
	/**
	 * 获取所有默认分区IDs
	 * 
	 * @return 所有默认分区IDs
	 */
	 public synchronized List<Long> getAllDefaultZoneIds() {
		// Values are copied into a new list; several devices that share a zone give repeated IDs.
		if (!devZoneCache.isEmpty()) {
			List<Long> listIds = new ArrayList<Long>();
			for (Map.Entry<String, Long> cache : devZoneCache.entrySet()) {
				listIds.add(cache.getValue());
			}
			return listIds;
		} else {
			return new ArrayList<Long>();
		}
	}
	 
	 /*
	  * 判断该zoneid是否为默认分区
	  * 是则返回true
	  * 否则返回false
	  */
	public boolean isDefaultZone(Long id) {
		// Builds a fresh list of all default zone IDs on each call and checks it linearly.
		List<Long> listIds = getAllDefaultZoneIds();
		if (listIds.contains(id)) {
			return true;
		} else {
			return false;
		}
	}
	
}
