/*
 * Runs one device's dst-ip filter deploy or undeploy as a task, in the direction chosen at
 * construction. It takes the device lock and sends every pending dst-ip feature for the device.
 * Each command's output becomes a list of error codes stored in FilterDstIpDeployInfo's result
 * maps. It returns "success" when it finishes or when nothing is pending, and it rethrows any
 * failure after logging it. The device lock is released whenever it was taken.
 */
package com.hs.vsm.secservice.ddos.service.function.deploy;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.ddos.common.ErrorMsg2ResKey;
import com.hs.vsm.secservice.ddos.common.FilterDstIpPair;
import com.hs.vsm.secservice.ddos.model.HttpFilterInfo;
import com.hs.vsm.secservice.ddos.service.data.FilterToDeployData;
import com.hs.vsm.secservice.ddos.service.data.feature.FilterDstIpData;
import com.hs.vsm.secservice.sdk.common.util.Locker;
import com.hs.vsm.secservice.sdk.common.util.VsmUtil;
import com.hs.vsm.secservice.sdk.frame.model.IFeature;
import com.hs.vsm.secservice.sdk.frame.model.LogicDev;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * dst-ip下发和去下发过滤器线程
 */
public class FilterDstIpDeployThread implements Callable<String> {
	private Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

	private FilterDstIpDeployInfo filterDstIpDeployInfo;
	private LogicDev logicDev;
	/**
	 * Set by call and read in finally, so unlocking happens only when the lock was actually
	 * obtained.
	 */
	private boolean isLock;
	private boolean isDeploy;
	
	private Map<String, String> errorMapping = ErrorMsg2ResKey.getInstance().getErrorMsgKeyMapping();

	public FilterDstIpDeployThread(LogicDev logicDev,
			FilterDstIpDeployInfo filterDstIpDeployInfo, boolean isDeploy) {
		this.logicDev = logicDev;
		this.filterDstIpDeployInfo = filterDstIpDeployInfo;
		this.isDeploy = isDeploy;
	}

	@Override
	public String call() throws Exception {
		// Locking goes through VsmUtil, while unlocking in finally goes through Locker with the
		// device id and 1.
		isLock = VsmUtil.getInstance().lock(logicDev.getDeviceId());
		
		try {
			logger.info("deploy filter dst-ip thread run."+filterDstIpDeployInfo.toString());
			if (!isLock) {
				// If the lock is not obtained, the error is thrown into the catch below, logged
				// and passed on to the caller.
				throw new LegoCheckedException(630007L);
			}
			
			FilterToDeployData filterToDeployData = filterDstIpDeployInfo.getFilterToDeployData();
			Map<Long, List<IFeature>> filterInfoToDeployData = filterToDeployData.getFilterInfoToDeployData();

			// A missing or empty deploy map means nothing to do for any device.
			if (null == filterInfoToDeployData || filterInfoToDeployData.isEmpty()) {
				return "success";
			}
			
			// Uses the deploy-data map for both deploy and undeploy. If there is no entry for this
			// device, the loop throws and the exception is logged and passed on to the caller.
			List<IFeature> list = filterInfoToDeployData.get(logicDev.getDeviceId());

			for (IFeature iFeature : list) {
				FilterDstIpData filterDstIpData = (FilterDstIpData) iFeature;
				List<String> cmdResultList = null;
				
				// Each feature is sent and its result recorded before the next one, so a throw
				// leaves later features unsent and unrecorded.
				if(isDeploy){
					cmdResultList = (List<String>) filterDstIpData.doDeploy(logicDev, null);
				}
				else{
					cmdResultList = (List<String>) filterDstIpData.doUndeploy(logicDev, null);
				}
				
				// One entry per command line, so positions line up with the command outputs.
				List< String> errorCode = checkCmdResultList(cmdResultList);
				logger.info("errorCode : " + errorCode);
				
				checkFilterResult(filterDstIpData, errorCode);

			}// end for each filter dst-ip IFEATURE
		} catch (Exception e) {
			// Every failure is logged and passed on to the caller; command results are still
			// recorded in the result maps.
			logger.error("wooo..." + e.getMessage());
			throw e;
		} finally {
			if (isLock) {
				Locker.getInstance().unlock(logicDev.getDeviceId(),1);
			}
		}

		return "success";
	}
	
	private void checkFilterResult(FilterDstIpData filterDstIpData,
			List<String> errorCode) {
		
		List<HttpFilterInfo> httpFilterInfos = filterDstIpData.getFilterPolicyInfoList();
		Long filterId = filterDstIpData.getFeatureId();
		// Keyed by filter id, device id and the feature's HTTP filter infos; a put with an equal
		// key replaces the earlier list.
		FilterDstIpPair filterDstIpPair = new FilterDstIpPair(filterId,logicDev.getDeviceId(), httpFilterInfos);
		
		if (isDeploy) {
			filterDstIpDeployInfo.getFilterDstIpDeployResult().put(filterDstIpPair, errorCode);
		} else {
			filterDstIpDeployInfo.getFilterDstIpUnDeployResult().put(filterDstIpPair, errorCode);
		}
	}
	
	/**
	 * 检查返回执行结果
	 */
	private List<String> checkCmdResultList(List<String> cmdResultList) {
		List<String> resultList = new ArrayList<String>();
		
		// A null command list makes this loop throw, and call then logs and rethrows the
		// exception.
		for (String resultStringTemp : cmdResultList) {
			String resultString = resultStringTemp;
			boolean isFailed = false;
			
			resultString = resultString.toLowerCase(Locale.ENGLISH);

			// An empty line counts as success. A non-empty line gets the value of the first
			// lower-cased mapping key, used as a regex, found in it; for example, outputs "" and a
			// matching line give "" and the mapped code. There is no third-line special case here.
			if (!"".equals(resultString)) {
				for (Map.Entry<String, String> entry : errorMapping.entrySet()) {
					String key = entry.getKey();

					key = key.toLowerCase(Locale.ENGLISH);
					Pattern p = Pattern.compile(key);
					Matcher matcher = p.matcher(resultString);

					if (matcher.find()) {
						resultList.add(entry.getValue());
						isFailed = true;
						break;
					}
				}
			}
			
			if(!isFailed){//执行成功
				resultList.add("");
			}
		}
		
		return resultList;
	}

}
