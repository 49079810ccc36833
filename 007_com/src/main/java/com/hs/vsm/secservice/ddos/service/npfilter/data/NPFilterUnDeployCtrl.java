/*
 * Removes NP filters from devices in three stages. First it sorts each filter's device-info
 * records into pairs that have a deployed status row, which need commands sent to the device, and
 * pairs without one, whose device-info rows are deleted at once. For the deployed pairs it builds
 * per-device NPFilterData lists in an NPFilterDeployInfo, locks the filter ids, runs an
 * NPFilterDeployThread per id in the info's device set on a fresh pool and waits for it. It then
 * deletes device-info and status rows only for pairs whose undeploy result has an empty error key,
 * and unlocks the filters.
 */
package com.hs.vsm.secservice.ddos.service.npfilter.data;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.ddos.common.FilterDevicePair;
import com.hs.vsm.secservice.ddos.dao.NPFilterDao;
import com.hs.vsm.secservice.ddos.dao.NPFilterDeviceInfoDao;
import com.hs.vsm.secservice.ddos.dao.NPFilterDeviceStatusDao;
import com.hs.vsm.secservice.ddos.dao.NPFilterRuleDao;
import com.hs.vsm.secservice.ddos.model.NPFilterDeviceInfo;
import com.hs.vsm.secservice.ddos.model.NPFilterDeviceStatusInfo;
import com.hs.vsm.secservice.ddos.model.NPFilterInfo;
import com.hs.vsm.secservice.ddos.service.data.feature.NPFilterData;
import com.hs.vsm.secservice.sdk.common.util.ProgressBar;
import com.hs.vsm.secservice.sdk.common.util.VsmUtil;
import com.hs.vsm.secservice.sdk.frame.model.IFeature;
import com.hs.vsm.secservice.sdk.frame.model.LogicDev;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Undeploys NP filters from the devices they are deployed on.
 */
public class NPFilterUnDeployCtrl
{
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);
    private NPFilterDao npFilterDao;
    private NPFilterRuleDao npFilterRuleDao;
    private NPFilterDeviceInfoDao npFilterDeviceInfoDao;
    private NPFilterDeviceStatusDao npFilterDeviceStatusDao;

    public void doUnDeployWithFilter(List<Long> filterIdList, Long progressBarId, ProgressBar progressBar, Long adminId)
    {
        logger.info("NPFilter-> into doUnDeployWithFilter, filterIdList : " + filterIdList.toString());
        List<FilterDevicePair> undeployFilterDevicePairTempList = new ArrayList<FilterDevicePair>();
        List<FilterDevicePair> undeployedFilterDevicePairTempList = new ArrayList<FilterDevicePair>();
        NPFilterDeployInfo filterUnDeployInfo = new NPFilterDeployInfo();
        filterUnDeployInfo.setProgressBar(progressBar);
        filterUnDeployInfo.setProgressBarId(progressBarId);
       
        // Both temp lists accumulate over all filter ids and are never cleared, so each
        // iteration's removeAll and delete also revisit pairs from earlier filters.
        for (Long filterId : filterIdList)
        {
            List<NPFilterDeviceInfo> filterDeviceInfoList = 
                npFilterDeviceInfoDao.getByFilterId(filterId);
            for (NPFilterDeviceInfo filterDeviceInfo : filterDeviceInfoList)
            {
                FilterDevicePair filterDevicePair = new FilterDevicePair(filterDeviceInfo.getFilterId(),
                    filterDeviceInfo.getDeviceId());
                undeployFilterDevicePairTempList.add(filterDevicePair);
                logger.info("NPFilter-> pre to undeploy info : " + filterDevicePair.toString());
            }
            
            // Status rows mark pairs that are actually deployed; their device ids go into the
            // info's device set, which decides which device threads start.
            List<NPFilterDeviceStatusInfo> filterDeviceStatusInfoList = 
                npFilterDeviceStatusDao.getInfoByFilterId(filterId);
            for (NPFilterDeviceStatusInfo filterDeviceStatusInfo : filterDeviceStatusInfoList)
            {
                FilterDevicePair filterDevicePair = new FilterDevicePair(filterDeviceStatusInfo.getFilterId(),
                    filterDeviceStatusInfo.getDeviceId());
                undeployedFilterDevicePairTempList.add(filterDevicePair);
                filterUnDeployInfo.addDeviceId4Set(filterDeviceStatusInfo.getDeviceId());
                logger.info("NPFilter-> pre undo deployed info : " + filterDevicePair.toString());
            }
            
            // removeAll relies on FilterDevicePair equality. Example: filter 7 has info rows on
            // devices 1 and 2 but a status row only on device 1; pair (7,2) has its info row
            // deleted now, and (7,1) is kept for undeploy.
            undeployFilterDevicePairTempList.removeAll(undeployedFilterDevicePairTempList);
            deleteNPFilterDeviceData(undeployFilterDevicePairTempList);
        }
        
        // Runs once, after all filters, with the accumulated deployed pairs.
        doUnDeploy(undeployedFilterDevicePairTempList, filterUnDeployInfo);
        
        logger.info("NPFilter-> leave doUnDeployWithFilter.");
    }
    
    private void doUnDeploy(List<FilterDevicePair> undeployFilterDevicePairList, NPFilterDeployInfo filterUnDeployInfo)
    {
        // Tracks whether unlock is needed; a failure before locking leaves it false, so finally
        // does not unlock.
        Boolean isLockFilterOk = false;
        Set<Long> filetrIdSet = new HashSet<Long>();
        try
        {
            initFilterUnDeployInfo(undeployFilterDevicePairList, filterUnDeployInfo, filetrIdSet);
            // Locking is skipped when no pair survived initFilterUnDeployInfo, but threads are
            // still started for every id in the device set.
            if (!filetrIdSet.isEmpty())
            {
                isLockFilterOk = lockFilters(filetrIdSet);
            }
            startFilterUnDeployThreads(filterUnDeployInfo);
            dealUnDeployResult(filterUnDeployInfo);
        }
        catch (Exception e)
        {
            // Any failure is logged and swallowed, so the caller gets no signal; finally still
            // releases the locks when they were taken.
            logger.error("NPFilter-> deploy NPFilter error : " + e.getMessage());
            return;
        }
        finally
        {
            if (isLockFilterOk)
            {
                if (!filetrIdSet.isEmpty())
                {
                    unLockFilters(filetrIdSet);
                }
            }
        }
    }

    private void dealUnDeployResult(NPFilterDeployInfo filterUnDeployInfo)
    {
        // Read after startFilterUnDeployThreads has waited on the pool, so it holds the entries
        // the device threads wrote.
        for (Map.Entry<FilterDevicePair, NPFilterDeployResult> filterUnDeployResultEntry : 
                filterUnDeployInfo.getFilterUnDeployResult().entrySet())
        {
            Long filterId = filterUnDeployResultEntry.getKey().getFilterId();
            Long deviceId = filterUnDeployResultEntry.getKey().getDeviceId();
            // Only successful pairs lose both their device-info and status rows; failed pairs and
            // pairs with no entry keep them.
            if ("".equals(filterUnDeployResultEntry.getValue().getErrorMsgKey()))
            {
                npFilterDeviceInfoDao.deleteByFilterIdAndDeviceId(filterId, deviceId);
                npFilterDeviceStatusDao.deleteByFilterIdAndDeviceId(filterId, deviceId);
            }
        }
    }

    private void startFilterUnDeployThreads(NPFilterDeployInfo filterUnDeployInfo)
    {
        Set<Long> deviceIdSet = filterUnDeployInfo.getDeviceIdSet();
        // One thread per device id; each thread undeploys all filters listed for its device.
        for (Long deviceId : deviceIdSet)
        {
            LogicDev logicDev = new LogicDev(deviceId, 1, "--");
            NPFilterDeployThread filterUnDeployThread = 
                new NPFilterDeployThread(logicDev, filterUnDeployInfo);
            // NPFilterDeployThread is submitted as a Runnable, so its run executes on a pool
            // thread rather than as a separately started Thread.
            filterUnDeployInfo.getFilterDeployThreadPool().submit(filterUnDeployThread);
            logger.info("NPFilter-> start NPFilter undeploy thread , deviceId : " + deviceId);
        }
        
        // shutdown lets submitted tasks finish but accepts no new ones; awaitTermination then
        // blocks up to 180 minutes, and if that time passes this method still returns and the
        // result map holds only what was written by then.
        filterUnDeployInfo.getFilterDeployThreadPool().shutdown();
        try
        {
            if (filterUnDeployInfo.getFilterDeployThreadPool().
                awaitTermination(180L, TimeUnit.MINUTES))
            {
                logger.info("NPFilter-> NPFilter undeploy thread execute finished.");
            }
        }
        catch (InterruptedException e1)
        {
            // Interruption is logged and the method returns without waiting further.
            logger.error("NPFilter-> NPFilter undeploy thread execute timeout." + e1.getMessage());
        }
    }

    private void unLockFilters(Set<Long> filterIdSet)
    {
        logger.info("NPFilter-> unlock NPFilters by undeploy filter");
        VsmUtil.getInstance().unlockFilters(filterIdSet);
    }

    private Boolean lockFilters(Set<Long> filterIdSet)
    {
        logger.info("NPFilter-> lock NPFilters by undeploy filter");
        // Returns true once the lock call returns; an exception from it propagates to doUnDeploy,
        // leaving the unlock flag false.
        VsmUtil.getInstance().lockFilters(filterIdSet);
        return true;
    }

    private void initFilterUnDeployInfo(List<FilterDevicePair> undeployFilterDevicePairList, 
            NPFilterDeployInfo filterUnDeployInfo, Set<Long> filetrIdSet)
    {
        logger.info("NPFilter-> init NPFilter undeploy info");
        Map<Long, List<IFeature>> deviceUnDeployFilterMap = new HashMap<Long, List<IFeature>>();
        // Only pairs that still have a status row and an existing filter row are grouped for
        // undeploy.
        if (!undeployFilterDevicePairList.isEmpty())
        {
            
            for (FilterDevicePair filterDevicePair : undeployFilterDevicePairList)
            {
                Long filterId = filterDevicePair.getFilterId();
                Long deviceId = filterDevicePair.getDeviceId();
                NPFilterDeviceStatusInfo npFilterDeviceStatusInfo = 
                    npFilterDeviceStatusDao.getInfoByFilterIdAndDeviceId(filterId, deviceId);
                
                NPFilterInfo npFilterInfo = npFilterDao.getById(filterId);
                // A missing filter row removes every status row for that filter id, not only this
                // device's, and the pair is skipped.
                if (null == npFilterInfo)
                {
                    npFilterDeviceStatusDao.deleteByFilterId(filterId);
                    logger.warn("NPFilter-> NPFilterInfo filterId : " 
                        + filterId + " is not exist.");
                    continue;
                }
                
                // Each pair gets its own NPFilterData, grouped by device id, and its filter id is
                // added to the lock set.
                if (null != npFilterDeviceStatusInfo)
                {
                    NPFilterData npFilterData = new NPFilterData(npFilterInfo);
                    
                    if (null == deviceUnDeployFilterMap.get(deviceId))
                    {
                        deviceUnDeployFilterMap.put(deviceId, new ArrayList<IFeature>());
                    }
                    deviceUnDeployFilterMap.get(deviceId).add(npFilterData);
                    filetrIdSet.add(filterId);
                }
            }
            filterUnDeployInfo.addFilterInfoToUnDeployData(deviceUnDeployFilterMap);
        }
        
        // The pool is created even when the list is empty, because startFilterUnDeployThreads
        // always shuts it down and waits on it.
        ThreadPoolExecutor filterUnDeployThreadPool = initFilterUnDeployThreadPool();
        filterUnDeployInfo.setFilterDeployThreadPool(filterUnDeployThreadPool);
    }
    
    private void deleteNPFilterDeviceData(List<FilterDevicePair> needDelFilterDevicePairList)
    {
        // Removes only device-info rows; these pairs were taken out of the deployed list, so no
        // status rows are involved.
        if (null != needDelFilterDevicePairList && !needDelFilterDevicePairList.isEmpty())
        {
            for (FilterDevicePair filterDevicePair : needDelFilterDevicePairList)
            {
                Long filterId = filterDevicePair.getFilterId();
                Long deviceId = filterDevicePair.getDeviceId();
                npFilterDeviceInfoDao.deleteByFilterIdAndDeviceId(filterId, deviceId);
            }
        }
    }

    private ThreadPoolExecutor initFilterUnDeployThreadPool()
    {
        logger.info("NPFilter-> init NPFilter undeploy thread pool");
        // A cached pool creates threads on demand, so every device thread can run at once; the
        // cast holds because Executors.newCachedThreadPool returns a ThreadPoolExecutor.
        ThreadPoolExecutor filterUnDeployThreadPool = 
            (ThreadPoolExecutor)Executors.newCachedThreadPool();
        return filterUnDeployThreadPool;
    }

    public NPFilterDao getNpFilterDao()
    {
        return npFilterDao;
    }

    public void setNpFilterDao(NPFilterDao npFilterDao)
    {
        this.npFilterDao = npFilterDao;
    }

    public NPFilterRuleDao getNpFilterRuleDao()
    {
        return npFilterRuleDao;
    }

    public void setNpFilterRuleDao(NPFilterRuleDao npFilterRuleDao)
    {
        this.npFilterRuleDao = npFilterRuleDao;
    }

    public NPFilterDeviceInfoDao getNpFilterDeviceInfoDao()
    {
        return npFilterDeviceInfoDao;
    }

    public void setNpFilterDeviceInfoDao(NPFilterDeviceInfoDao npFilterDeviceInfoDao)
    {
        this.npFilterDeviceInfoDao = npFilterDeviceInfoDao;
    }

    public NPFilterDeviceStatusDao getNpFilterDeviceStatusDao()
    {
        return npFilterDeviceStatusDao;
    }

    public void setNpFilterDeviceStatusDao(
            NPFilterDeviceStatusDao npFilterDeviceStatusDao)
    {
        this.npFilterDeviceStatusDao = npFilterDeviceStatusDao;
    }

}
