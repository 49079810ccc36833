/*
 * Runs forever, sweeping the shared map of discovery threads for ones that were cancelled and
 * whose policy end time lies at least 30 minutes back. It then drops them from the map and drops
 * their policy entries from the cache. Ids are gathered in one pass and removed in a second, so
 * the map is not changed while it is being iterated. An exception in a sweep is logged and
 * followed by a wait before the next one.
 */
package com.huawei.atic.nem.discover.service.impl;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ICacheService;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.nem.discover.model.DiscoveryPolicy;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * periodically removes cancelled discovery threads and their cached policies
 * once they have ended long enough ago
 * 
 */
public class CleanDiscoveryCacheThread implements Runnable
{
    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_SECNE);
    
    /**
     * Keyed by policy id and shared with the code that registers discovery threads; this thread
     * removes entries from it.
     */
    private Map<Long, AbstractDiscoveryThread> activeDiscoveryThreadMap;
    
    private ICacheService<String, Object> cacheService = null;
    
    /**
     * Scratch list reused by every sweep and cleared at its start.
     */
    private List<Long> policyIdList = new ArrayList<Long>();
    
    /**
     * Minutes a stopped policy stays cached after its end time.
     */
    private static final long MAX_WAIT_TIME = 30;
    
    public CleanDiscoveryCacheThread(Map<Long, AbstractDiscoveryThread> activeDiscoveryThreadMap,
                                     ICacheService<String, Object> cacheService)
    {
        this.activeDiscoveryThreadMap = activeDiscoveryThreadMap;
        this.cacheService = cacheService;
    }
    @Override
    public void run()
    {
        while(true)
        {
            policyIdList.clear();
            long currentTimeLong = System.currentTimeMillis();
            try
            {
                for (Map.Entry<Long, AbstractDiscoveryThread> entry : activeDiscoveryThreadMap.entrySet()) 
                {
                    AbstractDiscoveryThread discoveryThread = entry.getValue();
                    // Only threads whose cancel flag is set, as stop() does, are candidates.
                    if(!discoveryThread.isCancel())
                    {
                        continue;
                    }
                    
                    DiscoveryPolicy policy = discoveryThread.getPolicy();
                    Timestamp endDiscoveryTime = policy.getEndDiscoveryTime();
                    // Without an end time the age cannot be measured, so the entry is kept.
                    if(endDiscoveryTime == null)
                    {
                        continue;
                    }
                    
                    long endTimeLong = endDiscoveryTime.getTime();
                    // Integer division rounds down: 29 min 59 s gives 29 and is kept, exactly 30
                    // min gives 30 and is removed.
                    long timeIntervalInMinutes = (currentTimeLong - endTimeLong) / 1000 / 60;
                    if(timeIntervalInMinutes >= MAX_WAIT_TIME)
                    {
                        policyIdList.add(policy.getDiscoveryPolicyId());
                    }
                }
                
                for(Long policyId : policyIdList)
                {
                  LOGGER.info("the discovery caceh will be cleaned, policyId is : " + policyId);
                  
                  activeDiscoveryThreadMap.remove(policyId);
                  // The cache key is the prefix followed by the id, e.g. discoveryPolicyId_7.
                  cacheService.remove("discoveryPolicyId_"+policyId);
                }
                
                TimeUnit.SECONDS.sleep(30000);
            }
            catch(Exception e)
            {
                // A failure ends the sweep early; ids not yet removed are found again by a later
                // pass, since the list is rebuilt each time.
                LOGGER.error("exception in CleanDiscoveryCacheThread!" + e.getMessage());
                
                try
                {
                    TimeUnit.SECONDS.sleep(10000);
                }
                catch (InterruptedException e1)
                {        
                    LOGGER.error("exception when sleep!" + e.getMessage());
                }
            }
        }
    }
}
