/*
 * Removes deployed filters from devices, then updates the zone status tables to match the outcome.
 * Three public entry points gather the work: by zones, by devices within one zone, or by filters.
 * Each builds a device-to-filter-id map and a list of filter-device-zone pairs and passes them to
 * doUnDeploy. That method builds the config data, the payload and a thread pool, locks the filters
 * (and the zones in filter mode), and runs one undeploy thread per device and waits. It then
 * writes the per-pair results and the per-zone summary, and unlocks in a finally block. The shared
 * FilterUnDeployInfo carries the results: the threads fill its two result maps and the result
 * writers read them, where an empty string marks success and any other value is an error code.
 */
package com.hs.vsm.secservice.ddos.service.function.undeploy;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.ddos.common.FilterDevicePair;
import com.hs.vsm.secservice.ddos.common.FilterDeviceZonePair;
import com.hs.vsm.secservice.ddos.common.ZoneDevicePair;
import com.hs.vsm.secservice.ddos.dao.FilterDeviceDao;
import com.hs.vsm.secservice.ddos.dao.FilterDeviceZoneInfoDao;
import com.hs.vsm.secservice.ddos.dao.FilterDeviceZoneStatusDao;
import com.hs.vsm.secservice.ddos.dao.ZoneDeviceDeployStatusDao;
import com.hs.vsm.secservice.ddos.dao.ZoneFeatureStatusDao;
import com.hs.vsm.secservice.ddos.dao.ZonePolicyApplyDao;
import com.hs.vsm.secservice.ddos.model.FilterDeviceInfo;
import com.hs.vsm.secservice.ddos.model.FilterDeviceZoneInfo;
import com.hs.vsm.secservice.ddos.model.FilterDeviceZoneStatusInfo;
import com.hs.vsm.secservice.ddos.model.ZoneDeviceDeployStatusInfo;
import com.hs.vsm.secservice.ddos.model.ZoneFeatureStatusInfo;
import com.hs.vsm.secservice.ddos.model.ZonePolicyApplyInfo;
import com.hs.vsm.secservice.ddos.service.data.FilterConfigData;
import com.hs.vsm.secservice.ddos.service.data.FilterConfigDataTool;
import com.hs.vsm.secservice.ddos.service.data.FilterToDeployDataTool;
import com.hs.vsm.secservice.ddos.service.data.FilterToUnDeployData;
import com.huawei.atic.secservice.policyengine.commandutil.CrcUtil;
import com.hs.vsm.secservice.sdk.common.util.ProgressBar;
import com.hs.vsm.secservice.sdk.common.util.VsmUtil;
import com.hs.vsm.secservice.sdk.frame.model.LogicDev;
import com.hs.vsm.secservice.sdk.module.ddos.form.FilterForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceDeployStatusForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneModifyDetailForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyApplyService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyMgrService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 过滤器反部署，控制器 提供过滤器反部署的入口
 * 
 */
public class FilterUnDeployCtrl {

	private Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

	// 辅助类工具 - 初始化过滤器配置数据
	private FilterConfigDataTool filterConfigDataTool;

	// 辅助类工具 - 初始化过滤器下发数据
	private FilterToDeployDataTool filterToDeployDataTool = new FilterToDeployDataTool();

	// dao - 过滤器-区域-执行
	private FilterDeviceZoneInfoDao filterDeviceZoneInfoDao;

	// dao - 过滤器-区域-执行状态
	private FilterDeviceZoneStatusDao filterDeviceZoneStatusDao;

	// dao - 设备-过滤器
	private FilterDeviceDao filterDeviceDao;

	// dao - 功能状态
	private ZoneFeatureStatusDao zoneFeatureStatusDao;

	// dao -下发结果
	private ZoneDeviceDeployStatusDao zoneDeviceDeployStatusDao;

	// dao - 区域-策略状态
	private ZonePolicyApplyDao zonePolicyApplyDao;

	// service - 区域-策略状态
	private IZonePolicyApplyService zonePolicyApplyService;

	// service - 区域策略下发结果
	private IZonePolicyMgrService zonePolicyMgrService;

	/**
	 * 区域策略-整体变更-触发反部署--反部署多个区域
	 * 
	 * @param zoneIdList
	 * @param progressBarId
	 * @param progressBar
	 * @param adminId
	 */
	public void doUnDeployWithZone(List<Long> zoneIdList, Long progressBarId, ProgressBar progressBar, Long adminId) {
		// Zone-based undeploy leaves this pair list empty and fills only the device map below, so
		// the work is keyed purely by device id and filter id.
		List<FilterDeviceZonePair> undeployFilterDeviceZonePairTempList = new ArrayList<>();
		// Maps a device id to the filter ids to remove from it. Because the values are sets, a
		// filter deployed on one device in several of the listed zones is queued once.
		Map<Long, Set<Long>> deviceUnDeployFilterMap = new HashMap<>();
		for (Long zoneId : zoneIdList) {
			// 某区域下的所有已部署数据
			List<FilterDeviceZoneStatusInfo> filterDeviceZoneStatusInfoList = filterDeviceZoneStatusDao.getDeployedByZoneId(zoneId);
			// 反部署过滤器设置 与 预删除执行表记录
			for (FilterDeviceZoneStatusInfo filterDeviceZoneStatusInfo : filterDeviceZoneStatusInfoList) {

				// Creates the device's set the first time its id appears; later rows for the same
				// device add to that set.
				if (deviceUnDeployFilterMap.get(filterDeviceZoneStatusInfo.getDeviceId()) == null) {
					deviceUnDeployFilterMap.put(filterDeviceZoneStatusInfo.getDeviceId(), new HashSet<Long>());
				}
				deviceUnDeployFilterMap.get(filterDeviceZoneStatusInfo.getDeviceId()).add(filterDeviceZoneStatusInfo.getFilterId());

				logger.info("pre undeploy filter with zone, deviceId : " + filterDeviceZoneStatusInfo.getDeviceId() + ", filterId : " + filterDeviceZoneStatusInfo.getFilterId());
			}
			// Removes the zone's status rows only after they have been read and before doUnDeploy
			// runs; reading after this delete would collect nothing for the zone.
			filterDeviceZoneStatusDao.deleteListByZoneId(zoneId);
		}
		// Only the progress bar and its id are read from this object; doUnDeploy replaces it with
		// a fresh instance built from the collected data.
		FilterUnDeployInfo filterUnDeployInfo = new FilterUnDeployInfo();
		filterUnDeployInfo.setProgressBar(progressBar);
		filterUnDeployInfo.setProgressBarId(progressBarId);

		// Passing false selects zone mode: zones are not locked, both policy checks are skipped,
		// and zone feature rows are written only for failed pairs.
		doUnDeploy(undeployFilterDeviceZonePairTempList, deviceUnDeployFilterMap, filterUnDeployInfo, adminId, false);

	}

	/**
	 * 区域策略-设备删除变更-触发反部署, 反部署多个设备
	 * 
	 * @param zoneId
	 * @param deviceIdList
	 * @param progressBarId
	 * @param progressBar
	 * @param adminId
	 */
	public void doUnDeployWithZone(Long zoneId, List<Long> deviceIdList, Long progressBarId, ProgressBar progressBar, Long adminId) {

		// Same collection as the zone-list variant, limited to one zone and the given devices. For
		// example, zone 4 with devices [10, 11] gathers the deployed filters of (4, 10) and (4,
		// 11) and deletes each device's rows after reading them.
		List<FilterDeviceZonePair> undeployFilterDeviceZonePairTempList = new ArrayList<>();
		Map<Long, Set<Long>> deviceUnDeployFilterMap = new HashMap<>();

		for (Long deviceId : deviceIdList) {
			// 删除已下发数据，准备反部署
			List<FilterDeviceZoneStatusInfo> filterDeviceZoneStatusInfoList = filterDeviceZoneStatusDao.getDeployedByZoneIdAndDeviceId(zoneId, deviceId);
			for (FilterDeviceZoneStatusInfo filterDeviceZoneStatusInfo : filterDeviceZoneStatusInfoList) {

				// 预反部署 带区域的反部署
				if (deviceUnDeployFilterMap.get(filterDeviceZoneStatusInfo.getDeviceId()) == null) {
					// The key is the device id from the row, which for this query matches the
					// loop's deviceId.
					deviceUnDeployFilterMap.put(filterDeviceZoneStatusInfo.getDeviceId(), new HashSet<Long>());
				}
				deviceUnDeployFilterMap.get(filterDeviceZoneStatusInfo.getDeviceId()).add(filterDeviceZoneStatusInfo.getFilterId());

				logger.info("pre undeploy failter with zone, deviceId : " + filterDeviceZoneStatusInfo.getDeviceId() + ", filterId : " + filterDeviceZoneStatusInfo.getFilterId());

			}
			// The delete follows the read for each device, so a device listed twice finds no rows
			// the second time and adds nothing.
			filterDeviceZoneStatusDao.deleteByDeviceIdAndZoneId(deviceId, zoneId);
		}
		FilterUnDeployInfo filterUnDeployInfo = new FilterUnDeployInfo();
		filterUnDeployInfo.setProgressBar(progressBar);
		filterUnDeployInfo.setProgressBarId(progressBarId);

		doUnDeploy(undeployFilterDeviceZonePairTempList, deviceUnDeployFilterMap, filterUnDeployInfo, adminId, false);
	}

	/**
	 * 过滤器策略-删除变更-触过发反部署，反部署多个过滤器
	 * 
	 * @param filterIdList
	 * @param progressBarId
	 * @param progressBar
	 * @param adminId
	 */
	public void doUnDeployWithFilter(List<Long> filterIdList, Long progressBarId, ProgressBar progressBar, Long adminId) {

		// Filter mode fills both structures: the map comes from device-filter rows, and the pair
		// list comes from deployed zone status rows and zone-0 info rows.
		List<FilterDeviceZonePair> undeployFilterDeviceZonePairTempList = new ArrayList<>();
		Map<Long, Set<Long>> deviceUnDeployFilterMap = new HashMap<>();
		// 已部署的区域
		Set<Long> deployedZoneIdSet = new HashSet<>();

		// 收集待反部署的设备-过滤器数据与过滤器-区域数据
		for (Long filterId : filterIdList) {

			// 预反部署 不带区域的反部署
			List<FilterDeviceInfo> filterDeviceInfoList = filterDeviceDao.getByFilterId(filterId);
			// A null or empty result means no device-filter row exists for this filter; the two
			// zone passes below still run.
			if (filterDeviceInfoList != null && !filterDeviceInfoList.isEmpty()) {
				for (FilterDeviceInfo filterDeviceInfo : filterDeviceInfoList) {

					if (deviceUnDeployFilterMap.get(filterDeviceInfo.getDeviceId()) == null) {
						deviceUnDeployFilterMap.put(filterDeviceInfo.getDeviceId(), new HashSet<Long>());
					}
					deviceUnDeployFilterMap.get(filterDeviceInfo.getDeviceId()).add(filterDeviceInfo.getFilterId());

				}

			}

			// 获取已部署记录 取标识为SUCCESS的
			List<FilterDeviceZoneStatusInfo> filterDeviceZoneStatusInfoList = filterDeviceZoneStatusDao.getDeployedByFilterId(filterId);
			for (FilterDeviceZoneStatusInfo filterDeviceZoneStatusInfo : filterDeviceZoneStatusInfoList) {

				// Each pair keeps the row's direction along with zone, filter and device, so the
				// thread can address that exact binding.
				FilterDeviceZonePair filterDeviceZonePair = new FilterDeviceZonePair(filterDeviceZoneStatusInfo.getZoneId(), filterDeviceZoneStatusInfo.getFilterId(),
						filterDeviceZoneStatusInfo.getDeviceId(), filterDeviceZoneStatusInfo.getDirection());

				undeployFilterDeviceZonePairTempList.add(filterDeviceZonePair);

				// Zones with deployed rows get their policy state from saveZoneStatus. They are
				// subtracted from the not-deployed set later so their state is not written twice.
				deployedZoneIdSet.add(filterDeviceZoneStatusInfo.getZoneId());
				logger.info("pre undeploy failter with zone : " + filterDeviceZonePair.toString());
			}

			// 区域为0且已部署成功的执行记录也需反部署
			List<FilterDeviceZoneInfo> byFilterId = filterDeviceZoneInfoDao.getByFilterId(filterId);
			for (FilterDeviceZoneInfo filterDeviceZoneInfo : byFilterId) {
				// Rows with zone id 0 and deploy state SUCCESS come from the info table, not the
				// status table. These pairs are built with an extra argument of 1, which the pairs
				// above do not carry.
				if (0 == filterDeviceZoneInfo.getZoneId() && "SUCCESS".equals(filterDeviceZoneInfo.getDeployState())) {

					FilterDeviceZonePair filterDeviceZonePair = new FilterDeviceZonePair(filterDeviceZoneInfo.getZoneId(), filterId, filterDeviceZoneInfo.getDeviceId(),
							filterDeviceZoneInfo.getDirection(), 1);
					undeployFilterDeviceZonePairTempList.add(filterDeviceZonePair);

				}
			}
		}

		// Only progress data is set here; doUnDeploy builds the rest.
		FilterUnDeployInfo filterUnDeployInfo = new FilterUnDeployInfo();
		filterUnDeployInfo.setProgressBar(progressBar);
		filterUnDeployInfo.setProgressBarId(progressBarId);

		// Passing true selects filter mode, which also locks zones, checks for pending changes and
		// failed devices, and always rewrites zone feature rows.
		doUnDeploy(undeployFilterDeviceZonePairTempList, deviceUnDeployFilterMap, filterUnDeployInfo, adminId, true);

		// 反部署后收集过滤器关联的区域，并删除过滤器-区域执行记录
		Set<Long> notDeployZoneIdSet = new HashSet<>();
		// Runs after the undeploy, so it reads only the info rows that
		// dealFilterZoneUnDeployResult did not delete, then drops all remaining rows for each
		// filter.
		for (Long filterId : filterIdList) {
			List<FilterDeviceZoneInfo> filterDeviceZoneInfoList = filterDeviceZoneInfoDao.getByFilterId(filterId);
			if (filterDeviceZoneInfoList != null && !filterDeviceZoneInfoList.isEmpty()) {
				for (int i = 0, j = filterDeviceZoneInfoList.size(); i < j; i++) {
					notDeployZoneIdSet.add(filterDeviceZoneInfoList.get(i).getZoneId());
				}
			}
			filterDeviceZoneInfoDao.deleteByFilterId(filterId);
		}
		// 去除已部署的区域
		notDeployZoneIdSet.removeAll(deployedZoneIdSet);
		// 0L 不参与区域变更
		notDeployZoneIdSet.remove(0L);

		// 更新未部署区域的策略状态
		for (Long zoneId : notDeployZoneIdSet) {
			// The zone gets the CRC computed from 0 and an empty error code. With no pending
			// change and no failed device it ends as SUCCESS; if any device failed, nothing is
			// written.
			saveZonePolicyApply(zoneId, CrcUtil.getCrcValue(0), "", true);
		}

	}

	/**
	 * 反部署过滤器框架方法, 用于按区域、按设备和按过滤器反部署
	 * 
	 * @param undeployFilterDeviceZonePairList
	 * @param deviceUnDeployFilterMap
	 * @param filterUnDeployInfo
	 * @param adminId
	 * @param isDeployWithFilter
	 */
	public void doUnDeploy(List<FilterDeviceZonePair> undeployFilterDeviceZonePairList, Map<Long, Set<Long>> deviceUnDeployFilterMap, FilterUnDeployInfo filterUnDeployInfo, Long adminId,
			Boolean isDeployWithFilter) {

		Boolean isLockFilterOk = false;
		Boolean isLockZoneOk = true;

		// Both sets are captured before locking so the finally block unlocks exactly the ids that
		// were locked. If init throws, they stay null and no unlock call is made.
		Set<Long> filetrIdSet = null;
		Set<Long> zoneIdSet = null;
		try {
			// 初始化过滤器反部署数据
			filterUnDeployInfo = initFilterUnDeployInfo(undeployFilterDeviceZonePairList, deviceUnDeployFilterMap, filterUnDeployInfo.getProgressBarId(), filterUnDeployInfo.getProgressBar(),
					isDeployWithFilter);
			// 初始化缓存过滤器，区域，用于解锁
			filetrIdSet = filterUnDeployInfo.getFilterConfigData().getFilterInfoMap().keySet();
			// These key sets come from the config data built in init, not from the caller's
			// arguments.
			zoneIdSet = filterUnDeployInfo.getFilterConfigData().getZoneInfoMap().keySet();
			// 加锁
			isLockFilterOk = lockFilters(filterUnDeployInfo.getFilterConfigData().getFilterInfoMap().keySet());

			// Zone mode skips zone locking; filter mode locks every zone that appears in the
			// config data.
			if (isDeployWithFilter) {// 按过滤器反部署时才锁定区域
				isLockZoneOk = lockZones(filterUnDeployInfo.getFilterConfigData().getZoneInfoMap().keySet());
			}

			// 创建与启动过滤器反部署线程
			startFilterUnDeployThreads(filterUnDeployInfo);

			// 将反部署结果信息刷入数据库
			dealUnDeployResult(filterUnDeployInfo);

			// 存储区域最终状态
			saveZoneStatus(filterUnDeployInfo, isDeployWithFilter);

		} catch (Exception e) {
			// Only the message is logged here; the full cause stays attached to the exception
			// thrown below.
			logger.error("deploy filter error : " + e.getMessage());
			// Any failure during init, undeploy or result writing is logged and passed on to the
			// caller. The finally block still runs the unlocks.
			throw new IllegalStateException("undeploy filter error", e);
		} finally {
			// 操作完毕
			if (isLockFilterOk && filetrIdSet != null) {
				// The lock flag is set only after lockFilters returns, so an exception inside
				// lockFilters leaves the filters without an unlock call.
				unLockFilters(filetrIdSet);
			}

			if (isLockZoneOk && zoneIdSet != null) {
				unLockZones(zoneIdSet);
			}
		}
	}

	/**
	 * 将反部署结果写入数据库
	 * 
	 * @param filterUnDeployInfo
	 *            包含了反部署结果数据
	 */
	private void dealUnDeployResult(FilterUnDeployInfo filterUnDeployInfo) {

		// 对过滤器反部署结果进行处理
		dealFilterUnDeployResult(filterUnDeployInfo.getFilterUnDeployResult());

		// 对过滤器区域反部署结果进行处理
		dealFilterZoneUnDeployResult(filterUnDeployInfo.getFilterZoneUnDeployResult());
	}

	/**
	 * 过滤器-区域-反部署执行状态处理
	 * 
	 * @param filterZoneUnDeployResult
	 */
	private void dealFilterZoneUnDeployResult(Map<FilterDeviceZonePair, String> filterZoneUnDeployResult) {
		// For a successful pair, both its status row and its info row are deleted. A failed pair,
		// or one whose value is null, keeps both rows, and those rows are read again by the later
		// steps.
		for (Map.Entry<FilterDeviceZonePair, String> filterZoneUnDeployResultEntry : filterZoneUnDeployResult.entrySet()) {
			Long deviceId = filterZoneUnDeployResultEntry.getKey().getDeviceId();
			Long filterId = filterZoneUnDeployResultEntry.getKey().getFilterId();
			Long zoneId = filterZoneUnDeployResultEntry.getKey().getZoneId();

			String errorCode = filterZoneUnDeployResultEntry.getValue();

			if ("".equals(errorCode)) { // 表示反部署成功
				filterDeviceZoneStatusDao.deleteByFilterIdAndDeviceIdAndZoneId(filterId, deviceId, zoneId);
				filterDeviceZoneInfoDao.deleteByFilterIdAndDeviceIdAndZoneId(filterId, deviceId, zoneId);
			}
		}
	}

	/**
	 * 处理过滤器反部署结果
	 * 
	 * @param filterUnDeployResult
	 *            过滤器反部署结果
	 */
	private void dealFilterUnDeployResult(Map<FilterDevicePair, String> filterUnDeployResult) {
		// Only the empty-string result deletes the device-filter row; any error code or null value
		// keeps it.
		for (Map.Entry<FilterDevicePair, String> filterUnDeployResultEntry : filterUnDeployResult.entrySet()) {
			Long filterId = filterUnDeployResultEntry.getKey().getFilterId();
			Long deviceId = filterUnDeployResultEntry.getKey().getDeviceId();
			// 表示反部署成功
			if ("".equals(filterUnDeployResultEntry.getValue())) {
				filterDeviceDao.deleteByFilterIdAndDeviceId(filterId, deviceId);
			}
		}
	}

	/**
	 * 启动过滤器反部署线程，一设备一线程
	 * 
	 * @param filterUnDeployInfo
	 */
	private void startFilterUnDeployThreads(FilterUnDeployInfo filterUnDeployInfo) {
		// Starts one thread per device in the config data, not one per filter. Each thread
		// receives the whole undeploy payload and writes into the two result maps that all threads
		// share.
		Set<Long> deviceIdSet = filterUnDeployInfo.getFilterConfigData().getNeInfoMap().keySet();
		for (Long deviceId : deviceIdSet) {
			// 构建逻辑设备数据
			LogicDev logicDev = new LogicDev(deviceId, 1, "--");
			// 反部署线程实例
			FilterUnDeployThread filterUnDeployThread = new FilterUnDeployThread(logicDev, filterUnDeployInfo.getFilterToUnDeployData(), filterUnDeployInfo.getFilterUnDeployResult(),
					filterUnDeployInfo.getFilterZoneUnDeployResult());
			// 线程提交
			filterUnDeployInfo.getFilterUnDeployThreadPool().submit(filterUnDeployThread);
			logger.info("start filter undeploy thread , deviceId : " + deviceId);
		}
		// shutdown accepts no new tasks but lets submitted ones finish. awaitTermination then
		// blocks for up to 180 minutes. If that time runs out, the method returns without a log
		// line, and the result maps hold whatever the threads have written by then.
		filterUnDeployInfo.getFilterUnDeployThreadPool().shutdown();
		try {
			if (filterUnDeployInfo.getFilterUnDeployThreadPool().awaitTermination(180, TimeUnit.MINUTES)) {
				logger.info("filter undeploy thread execute finished.");
			}
		} catch (InterruptedException e1) {
			// An interrupt is logged and not rethrown, so result writing and zone status saving
			// still run afterwards.
			logger.error("filter undeploy thread execute timeout." + e1.getMessage());
		}

	}

	/**
	 * 解锁过滤器
	 * 
	 * @param filterIdSet
	 */
	private void unLockFilters(Set<Long> filterIdSet) {
		logger.info("unlock Filters by undeploy filter");
		// Releases the locks through the shared VsmUtil instance, using the same id set that was
		// passed to lockFilters.
		VsmUtil.getInstance().unlockFilters(filterIdSet);
	}

	/**
	 * 解锁区域
	 * 
	 * @param zoneIdSet
	 */
	private void unLockZones(Set<Long> zoneIdSet) {
		logger.info("unlock zones by undeploy filter");
		VsmUtil.getInstance().unlockZones(zoneIdSet);
	}

	/**
	 * 锁定过滤器
	 * 
	 * @param filterIdSet
	 * @return
	 */
	private Boolean lockFilters(Set<Long> filterIdSet) {
		logger.info("lock Filters by undeploy filter");
		// Always returns true once the call completes; the caller uses this value only to decide
		// whether to unlock.
		VsmUtil.getInstance().lockFilters(filterIdSet);
		return true;
	}

	/**
	 * 锁定区域
	 * 
	 * @param zoneIdSet
	 * @return
	 */
	private Boolean lockZones(Set<Long> zoneIdSet) {
		logger.info("lock zones by undeploy filter");
		// Like lockFilters, returns true whenever the VsmUtil call completes without throwing.
		VsmUtil.getInstance().lockZones(zoneIdSet);
		return true;
	}

	/**
	 * 初始化反部署过滤器数据类 ,将相关过滤器配置，过滤器反部署数据，和反部署线程池以及相关结果 封装成一个类对象
	 * 
	 * @param undeployFilterDeviceZonePairList
	 * @param deviceUnDeployFilterMap
	 * @param progressBarId
	 * @param progressBar
	 * @param isDeployWithFilter
	 * @return FilterUnDeployInfo
	 */
	private FilterUnDeployInfo initFilterUnDeployInfo(List<FilterDeviceZonePair> undeployFilterDeviceZonePairList, Map<Long, Set<Long>> deviceUnDeployFilterMap, Long progressBarId,
			ProgressBar progressBar, Boolean isDeployWithFilter) {

		logger.info("init filter undeploy info");
		FilterUnDeployInfo filterUnDeployInfo = new FilterUnDeployInfo();

		// initProgressBar returns null, so a null progress bar stays null.
		if (progressBar == null) {
			progressBar = initProgressBar();
		}

		// 设置初始化进度条
		filterUnDeployInfo.setProgressBar(progressBar);
		// 设置进度条ID
		filterUnDeployInfo.setProgressBarId(progressBarId);

		// 初始化过滤器反部署数据
		FilterConfigData filterConfigData = initFilterConfigData(undeployFilterDeviceZonePairList, deviceUnDeployFilterMap, isDeployWithFilter);
		// The payload built next is derived from this config data, so the config data must be set
		// first.
		filterUnDeployInfo.setFilterConfigData(filterConfigData);

		// 初始化过滤器反部署下发数据
		FilterToUnDeployData filterToUnDeployData = initFilterToUnDeployData(filterConfigData);
		// Each device thread reads this payload to know which filters to remove from its device.
		filterUnDeployInfo.setFilterToUnDeployData(filterToUnDeployData);

		// 初始化过滤器反部署线程池
		ThreadPoolExecutor filterUnDeployThreadPool = initFilterUnDeployThreadPool(5);
		// A new pool per run: startFilterUnDeployThreads shuts it down, so it cannot be reused by
		// a later call.
		filterUnDeployInfo.setFilterUnDeployThreadPool(filterUnDeployThreadPool);

		return filterUnDeployInfo;
	}

	/**
	 * 保存区域状态（执行区域-设备状态表，区域-特性状态表，区域-策略-状态表）
	 * 
	 * @param filterUnDeployInfo
	 * @param isDeployWithFilter
	 */
	private void saveZoneStatus(FilterUnDeployInfo filterUnDeployInfo, Boolean isDeployWithFilter) {
		// 提取区域结果
		Map<FilterDeviceZonePair, String> filterZoneUnDeployResult = filterUnDeployInfo.getFilterZoneUnDeployResult();

		// Reduces the per-filter results to one result per zone and device, then writes three
		// tables for each such pair.
		Map<ZoneDevicePair, String> zoneDeviceDeployMap = new HashMap<>();
		zoneDeviceDeployMap.putAll(getZoneDeviceDeployMap(filterZoneUnDeployResult));

		for (Map.Entry<ZoneDevicePair, String> zoneDeviceDeployMapEntry : zoneDeviceDeployMap.entrySet()) {
			ZoneDevicePair zoneDevicePair = zoneDeviceDeployMapEntry.getKey();
			String errorCode = zoneDeviceDeployMapEntry.getValue();
			// Computed after dealUnDeployResult has deleted the status rows of successful pairs,
			// so the CRC covers only filters still recorded as deployed there.
			Long crc = getZoneFilterDeployCrc(zoneDevicePair.getZoneId(), zoneDevicePair.getDeviceId());

			// 下发区域功能状态表处理
			saveZoneFeatureStatus(zoneDevicePair.getZoneId(), zoneDevicePair.getDeviceId(), crc, errorCode, isDeployWithFilter);

			// 下发区域设备状态表处理
			saveZoneDeviceDeployStatus(zoneDevicePair.getZoneId(), zoneDevicePair.getDeviceId(), errorCode);

			// 下发区域下的区域策略下发状态表
			saveZonePolicyApply(zoneDevicePair.getZoneId(), crc, errorCode, isDeployWithFilter);
		}
	}

	/**
	 * 获取每个区域及其中设备的下发结果（区域下每个设备下过滤器下发结果综合）
	 * 
	 * @param filterZoneDeployResult
	 *            每个过滤器在每个区域，每个设备的下发结果
	 * @return key->ZoneDevicePair, value 为""则都下发成功了,不为""则为错误码
	 */
	private Map<ZoneDevicePair, String> getZoneDeviceDeployMap(Map<FilterDeviceZonePair, String> filterZoneDeployResult) {
		// Example: (zone 5, device 9, filter 1) → "" and (zone 5, device 9, filter 2) → "E1"
		// reduce to (5, 9) → "E1".
		Map<ZoneDevicePair, String> tempResultMap = new HashMap<>();
		for (Map.Entry<FilterDeviceZonePair, String> filterZoneDeployResultEntry : filterZoneDeployResult.entrySet()) {
			Long deviceId = filterZoneDeployResultEntry.getKey().getDeviceId();
			Long zoneId = filterZoneDeployResultEntry.getKey().getZoneId();
			String errorCode = filterZoneDeployResultEntry.getValue();

			ZoneDevicePair zoneDevicePair = new ZoneDevicePair(zoneId, deviceId);
			// An empty string is put the first time a zone and device pair appears, meaning
			// success until an error shows up.
			if (tempResultMap.get(zoneDevicePair) == null) {
				tempResultMap.put(zoneDevicePair, "");
			}

			// Any non-empty code overwrites the entry. With several errors for one pair, the one
			// met last in the map's iteration order is kept.
			if (errorCode != null && !"".equals(errorCode)) {
				tempResultMap.put(zoneDevicePair, errorCode);
			}
		}
		return tempResultMap;
	}

	/**
	 * 计算指定区域和设备部署了过滤器的crc值
	 * 
	 * @param zoneId
	 * @param deviceId
	 * @return
	 */
	private Long getZoneFilterDeployCrc(Long zoneId, Long deviceId) {

		Long crc = null;

		// Lists the filters still deployed on this zone and device, then hashes that list.
		List<FilterDeviceZoneStatusInfo> filterDeviceZoneStatusInfoList = filterDeviceZoneStatusDao.getDeployedByZoneIdAndDeviceId(zoneId, deviceId);
		if (filterDeviceZoneStatusInfoList != null && !filterDeviceZoneStatusInfoList.isEmpty()) {
			List<Long> filterIdList = new ArrayList<>();
			for (int i = 0, j = filterDeviceZoneStatusInfoList.size(); i < j; i++) {
				filterIdList.add(filterDeviceZoneStatusInfoList.get(i).getFilterId());
			}
			// Sorting makes the CRC independent of row order. For example, ids 7 and 3 become the
			// string "[3, 7]" either way.
			Collections.sort(filterIdList);
			crc = CrcUtil.getCrcValue(filterIdList.toString());
		} else {
			// With no deployed rows, the CRC of 0 is used, which is the same value the
			// not-deployed zones get in doUnDeployWithFilter.
			crc = CrcUtil.getCrcValue(0);
		}
		return crc;
	}

	/**
	 * 更新区域变更状态
	 * 
	 * @param zoneId
	 * @param crc
	 * @param errorCode
	 * @param isDeployWithFilter
	 */
	private void saveZonePolicyApply(Long zoneId, Long crc, String errorCode, Boolean isDeployWithFilter) {

		// Both flags stay true in zone mode, so there the error code alone chooses between SUCCESS
		// and PART_SUCCESS.
		boolean isNoneModify = true;
		boolean isNoneDeployFailed = true;

		if (isDeployWithFilter) {
			// 检查区域策略是否没有变更
			isNoneModify = checkZoneIsNoneModify(zoneId);
			// 检查区域下所有设备是否没有下发失败
			isNoneDeployFailed = checkZoneIsNodeDeployFailed(zoneId);
		}

		boolean isUpdate = true;
		// An existing row is updated in place; otherwise a new row is saved.
		ZonePolicyApplyInfo zonePolicyApplyInfo = zonePolicyApplyDao.getByZoneId(zoneId);
		if (zonePolicyApplyInfo == null) {
			zonePolicyApplyInfo = new ZonePolicyApplyInfo();
			isUpdate = false;
		}

		// 无下发失败且无变更：SUCCESS / PART_SUCCESS；无下发失败但有变更：INCREAMENT_UNDEPLOY / PART_SUCCESS；存在下发失败则不更新
		if (isNoneDeployFailed && isNoneModify) {
			if (errorCode != null && !"".equals(errorCode)) {
				zonePolicyApplyInfo.setFilterState("PART_SUCCESS");
			} else {
				zonePolicyApplyInfo.setFilterState("SUCCESS");
			}
		} else if (isNoneDeployFailed && !isNoneModify) {
			// Example in filter mode: a zone with a pending change, no failed device and error
			// code "" becomes INCREAMENT_UNDEPLOY; with code "E1" it becomes PART_SUCCESS.
			if (errorCode != null && !"".equals(errorCode)) {
				zonePolicyApplyInfo.setFilterState("PART_SUCCESS");
			} else {
				zonePolicyApplyInfo.setFilterState("INCREAMENT_UNDEPLOY");
			}

		} else {// 存在下发失败时不更新状态
			// The existing row, if any, is left unchanged, including both of its CRCs.
			return;
		}

		// Deployed CRC and current CRC are given the same value.
		zonePolicyApplyInfo.setZoneId(zoneId);
		zonePolicyApplyInfo.setDeployedCrc(crc);
		zonePolicyApplyInfo.setCurrentCrc(crc);
		if (isUpdate) {
			zonePolicyApplyDao.update(zonePolicyApplyInfo);
		} else {
			zonePolicyApplyDao.save(zonePolicyApplyInfo);
		}
	}

	/**
	 * 检查是否所有设备下发成功
	 * 
	 * @param zoneId
	 * @return
	 */
	private boolean checkZoneIsNodeDeployFailed(Long zoneId) {
		// Returns false at the first device whose deploy state is false and whose error key is
		// none of the five listed keys. A null or empty list counts as no failure.
		List<ZoneDeviceDeployStatusForm> zoneDeviceDeployStatusFormList = zonePolicyMgrService.queryDeployResultByZoneId(zoneId);
		if (zoneDeviceDeployStatusFormList != null && !zoneDeviceDeployStatusFormList.isEmpty()) {
			for (int i = 0, j = zoneDeviceDeployStatusFormList.size(); i < j; i++) {
				ZoneDeviceDeployStatusForm zoneDeviceDeployStatusInfo = zoneDeviceDeployStatusFormList.get(i);

				// 下发失败且错误码不在例外列表中
				if (!zoneDeviceDeployStatusInfo.getDeployState() && !"lego.err.631035".equals(zoneDeviceDeployStatusInfo.getErrorMsgKey())
						&& !"lego.err.631036".equals(zoneDeviceDeployStatusInfo.getErrorMsgKey())
						&& !"lego.err.631037".equals(zoneDeviceDeployStatusInfo.getErrorMsgKey())
						&& !"lego.err.631042".equals(zoneDeviceDeployStatusInfo.getErrorMsgKey())
						&& !"lego.err.631044".equals(zoneDeviceDeployStatusInfo.getErrorMsgKey())) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * 检查区域策略是否没有变更
	 * 
	 * @param zoneId
	 * @return
	 */
	private boolean checkZoneIsNoneModify(Long zoneId) {
		// Returns true only when the service returns null or an empty list of modify details.
		List<ZoneModifyDetailForm> zoneModifyDetailFormList = zonePolicyApplyService.getZoneModifyDetail(zoneId);
		boolean isNoneModify = false;
		if (zoneModifyDetailFormList != null && !zoneModifyDetailFormList.isEmpty()) {
			isNoneModify = false;
		} else {
			isNoneModify = true;
		}
		return isNoneModify;
	}

	/**
	 * 保存区域和设备最终下发结果
	 * 
	 * @param zoneId
	 * @param deviceId
	 * @param errorCode
	 */
	private void saveZoneDeviceDeployStatus(Long zoneId, Long deviceId, String errorCode) {

		// Looks up the record with deploy type 2, the same type written on both paths below.
		ZoneDeviceDeployStatusInfo zoneDeviceDeployStatusInfo = zoneDeviceDeployStatusDao.getOneByZoneIdAndDeviceId(zoneId, deviceId, 2);
		if (zoneDeviceDeployStatusInfo != null) {

			// 仅在上次下发成功或错误码属于例外列表时更新
			if (zoneDeviceDeployStatusInfo.getDeployState() || "lego.err.631035".equals(zoneDeviceDeployStatusInfo.getErrorMsgKey())
					|| "lego.err.631036".equals(zoneDeviceDeployStatusInfo.getErrorMsgKey())
					|| "lego.err.631037".equals(zoneDeviceDeployStatusInfo.getErrorMsgKey())
					|| "lego.err.631042".equals(zoneDeviceDeployStatusInfo.getErrorMsgKey())
					|| "lego.err.631044".equals(zoneDeviceDeployStatusInfo.getErrorMsgKey())) {

				zoneDeviceDeployStatusInfo.setZoneId(zoneId);
				zoneDeviceDeployStatusInfo.setDeviceId(deviceId);
				// The state is true only for an exactly empty code; a null code is stored as a
				// failure here.
				zoneDeviceDeployStatusInfo.setDeployState("".equals(errorCode));
				zoneDeviceDeployStatusInfo.setDeployType(2);
				zoneDeviceDeployStatusInfo.setErrorMsgKey(errorCode);
				zoneDeviceDeployStatusInfo.setDeployTime(new Date());

				zoneDeviceDeployStatusDao.update(zoneDeviceDeployStatusInfo);
			} else {
				// The earlier failure record is kept as it is and is not replaced by this run's
				// result.
				return;
			}
		} else {
			// With no record yet, one is always created, whatever the error code.
			zoneDeviceDeployStatusInfo = new ZoneDeviceDeployStatusInfo();
			zoneDeviceDeployStatusInfo.setZoneId(zoneId);
			zoneDeviceDeployStatusInfo.setDeviceId(deviceId);
			zoneDeviceDeployStatusInfo.setDeployState("".equals(errorCode));
			zoneDeviceDeployStatusInfo.setDeployType(2);
			zoneDeviceDeployStatusInfo.setErrorMsgKey(errorCode);
			zoneDeviceDeployStatusInfo.setDeployTime(new Date());

			zoneDeviceDeployStatusDao.save(zoneDeviceDeployStatusInfo);
		}
	}

	/**
	 * 保存区域功能状态
	 * 
	 * @param zoneId
	 * @param deviceId
	 * @param crc
	 * @param errorCode
	 * @param isDeployWithFilter
	 */
	private void saveZoneFeatureStatus(Long zoneId, Long deviceId, Long crc, String errorCode, Boolean isDeployWithFilter) {

		// 按过滤器反部署时
		if (isDeployWithFilter) {
			// Read after dealUnDeployResult, so the remaining rows are those whose undeploy failed
			// or that were not part of this run.
			List<FilterDeviceZoneStatusInfo> filterDeviceZoneStatusInfoList = filterDeviceZoneStatusDao.getDeployedByZoneIdAndDeviceId(zoneId, deviceId);
			// The feature id is the zone id itself, and the type is FilterForm's simple class
			// name; both the save path and the update path write this same key.
			ZoneFeatureStatusInfo zoneFeatureStatusInfo = zoneFeatureStatusDao.getByZoneIdAndDeviceIdAndTypeAndFeatureId(zoneId, deviceId, FilterForm.class.getSimpleName(), zoneId);
			if (zoneFeatureStatusInfo == null) {
				zoneFeatureStatusInfo = new ZoneFeatureStatusInfo();
				zoneFeatureStatusInfo.setZoneId(zoneId);
				zoneFeatureStatusInfo.setDeviceId(deviceId);
				// Unlike saveZoneDeviceDeployStatus, a null error code counts as success here.
				zoneFeatureStatusInfo.setDeployState(errorCode == null || "".equals(errorCode));
				// If no deployed rows remain, the CRC of 0 is stored instead of the passed crc.
				zoneFeatureStatusInfo.setDeployCrc(filterDeviceZoneStatusInfoList != null && !filterDeviceZoneStatusInfoList.isEmpty() ? crc : CrcUtil.getCrcValue(0));
				zoneFeatureStatusInfo.setFeatureId(zoneId);
				zoneFeatureStatusInfo.setFeatureType(FilterForm.class.getSimpleName());
				zoneFeatureStatusDao.save(zoneFeatureStatusInfo);
			} else {
				zoneFeatureStatusInfo.setZoneId(zoneId);
				zoneFeatureStatusInfo.setDeviceId(deviceId);
				zoneFeatureStatusInfo.setDeployState(errorCode == null || "".equals(errorCode));
				Long crcV = CrcUtil.getCrcValue(0);
				zoneFeatureStatusInfo.setDeployCrc(filterDeviceZoneStatusInfoList != null && !filterDeviceZoneStatusInfoList.isEmpty() ? crc : crcV);
				zoneFeatureStatusInfo.setFeatureId(zoneId);
				zoneFeatureStatusInfo.setFeatureType(FilterForm.class.getSimpleName());
				zoneFeatureStatusDao.update(zoneFeatureStatusInfo);
			}
		} else if (errorCode != null && !"".equals(errorCode)) {// 按区域反部署时，仅在失败时记录
			// Zone mode always calls save for a new row on failure, without looking up an existing
			// row first.
			ZoneFeatureStatusInfo zoneFeatureStatusInfo = new ZoneFeatureStatusInfo();
			zoneFeatureStatusInfo.setZoneId(zoneId);
			zoneFeatureStatusInfo.setDeviceId(deviceId);
			// The state is fixed to false, because this branch runs only for a non-empty error
			// code.
			zoneFeatureStatusInfo.setDeployState(false);
			zoneFeatureStatusInfo.setDeployCrc(crc);
			zoneFeatureStatusInfo.setFeatureId(zoneId);
			zoneFeatureStatusInfo.setFeatureType(FilterForm.class.getSimpleName());
			zoneFeatureStatusDao.save(zoneFeatureStatusInfo);
		}

	}

	/**
	 * 初始化反部署下发数据
	 * 
	 * @param filterConfigData
	 * @return
	 */
	private FilterToUnDeployData initFilterToUnDeployData(FilterConfigData filterConfigData) {
		logger.info("init filter undeploy data");

		// The tool is initialised with the field, so it works without a setter call; the setter
		// can replace it.
		FilterToUnDeployData filterToUnDeployData = filterToDeployDataTool.initFilterToUnDeployData(filterConfigData);
		return filterToUnDeployData;
	}

	/**
	 * 初始化过滤器反部署线程池
	 * 
	 * @param threadPoolSize
	 *            线程池大小
	 * @return ThreadPoolExecutor 过滤器反部署线程池
	 */
	private ThreadPoolExecutor initFilterUnDeployThreadPool(int threadPoolSize) {
		logger.info("init filter undeploy thread pool");
		// A cached pool creates a thread whenever no idle one is free, so every submitted device
		// task can run at the same time.
		ThreadPoolExecutor filterUnDeployThreadPool = (ThreadPoolExecutor) Executors.newCachedThreadPool();
		return filterUnDeployThreadPool;
	}

	/**
	 * 
	 * @param undeployFilterDeviceZonePairList
	 * @param deviceUnDeployFilterMap
	 *            设备与待反部署过滤器的映射
	 * @param isDeployWithFilter
	 * @return FilterConfigData 初始化处理的过滤器配置数据
	 */
	private FilterConfigData initFilterConfigData(List<FilterDeviceZonePair> undeployFilterDeviceZonePairList, Map<Long, Set<Long>> deviceUnDeployFilterMap, Boolean isDeployWithFilter) {
		logger.info("init filter config data");
		// filterConfigDataTool has no default value and must be set through its setter before any
		// undeploy call; otherwise this line throws a NullPointerException.
		FilterConfigData filterConfigData = filterConfigDataTool.initUnDeployFilterConfigData(undeployFilterDeviceZonePairList, deviceUnDeployFilterMap, isDeployWithFilter);
		return filterConfigData;
	}

	/**
	 * 初始化过滤器反部署进度条
	 * 
	 * @return 始终返回null
	 */
	private ProgressBar initProgressBar() {
		// Always returns null.
		return null;
	}

	/**
	 * ================================================================================
	 * Getter&Setter
	 */

	public FilterConfigDataTool getFilterConfigDataTool() {
		return filterConfigDataTool;
	}

	/**
	 * Apart from filterToDeployDataTool, every collaborator this class uses is supplied only
	 * through these setters.
	 */
	public void setFilterConfigDataTool(FilterConfigDataTool filterConfigDataTool) {
		this.filterConfigDataTool = filterConfigDataTool;
	}

	public FilterToDeployDataTool getFilterToDeployDataTool() {
		return filterToDeployDataTool;
	}

	public void setFilterToDeployDataTool(FilterToDeployDataTool filterToDeployDataTool) {
		this.filterToDeployDataTool = filterToDeployDataTool;
	}

	public FilterDeviceZoneInfoDao getFilterDeviceZoneInfoDao() {
		return filterDeviceZoneInfoDao;
	}

	public void setFilterDeviceZoneInfoDao(FilterDeviceZoneInfoDao filterDeviceZoneInfoDao) {
		this.filterDeviceZoneInfoDao = filterDeviceZoneInfoDao;
	}

	public FilterDeviceZoneStatusDao getFilterDeviceZoneStatusDao() {
		return filterDeviceZoneStatusDao;
	}

	public void setFilterDeviceZoneStatusDao(FilterDeviceZoneStatusDao filterDeviceZoneStatusDao) {
		this.filterDeviceZoneStatusDao = filterDeviceZoneStatusDao;
	}

	public FilterDeviceDao getFilterDeviceDao() {
		return filterDeviceDao;
	}

	public void setFilterDeviceDao(FilterDeviceDao filterDeviceDao) {
		this.filterDeviceDao = filterDeviceDao;
	}

	public ZoneFeatureStatusDao getZoneFeatureStatusDao() {
		return zoneFeatureStatusDao;
	}

	public void setZoneFeatureStatusDao(ZoneFeatureStatusDao zoneFeatureStatusDao) {
		this.zoneFeatureStatusDao = zoneFeatureStatusDao;
	}

	public ZoneDeviceDeployStatusDao getZoneDeviceDeployStatusDao() {
		return zoneDeviceDeployStatusDao;
	}

	public void setZoneDeviceDeployStatusDao(ZoneDeviceDeployStatusDao zoneDeviceDeployStatusDao) {
		this.zoneDeviceDeployStatusDao = zoneDeviceDeployStatusDao;
	}

	public ZonePolicyApplyDao getZonePolicyApplyDao() {
		return zonePolicyApplyDao;
	}

	public void setZonePolicyApplyDao(ZonePolicyApplyDao zonePolicyApplyDao) {
		this.zonePolicyApplyDao = zonePolicyApplyDao;
	}

	public IZonePolicyApplyService getZonePolicyApplyService() {
		return zonePolicyApplyService;
	}

	public void setZonePolicyApplyService(IZonePolicyApplyService zonePolicyApplyService) {
		this.zonePolicyApplyService = zonePolicyApplyService;
	}

	public IZonePolicyMgrService getZonePolicyMgrService() {
		return zonePolicyMgrService;
	}

	public void setZonePolicyMgrService(IZonePolicyMgrService zonePolicyMgrService) {
		this.zonePolicyMgrService = zonePolicyMgrService;
	}

}
