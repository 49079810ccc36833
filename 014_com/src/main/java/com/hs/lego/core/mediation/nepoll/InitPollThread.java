/*
 * Seeds ping tasks at startup by querying every managed topo object. It adds a PingPoll to the
 * PollPlugin singleton for each object that supports ping, has an IP, and has a main type outside
 * the two skipped prefixes. A RuntimeException from the query is logged and the query is retried
 * every two seconds until one succeeds. After one full pass the thread returns.
 */
package com.hs.lego.core.mediation.nepoll;

import com.hs.lego.cbb.resource.sdk.model.TopoObject;
import com.hs.lego.cbb.resource.sdk.model.TopoObjectQueryCondition;
import com.hs.lego.cbb.resource.sdk.service.IDataExplore;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.util.List;

/**
 * when system starts, need initialize all task belong to poll thread.
 */

class InitPollThread implements Runnable
{

    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_SECNE); 
    /**
     * Source of the topo object query; set once by the constructor.
     */
    private IDataExplore dateExplorer = null;
    
    /**
     * init poll thread. 
     */
    public InitPollThread(IDataExplore dateExplorer)
    {
       this.dateExplorer = dateExplorer;
        
    }
    
    @Override
    /**
     * recover poll task when system starts 
     */
    public void run()
    {
        // The loop only serves the retry; the break after the first successful pass ends it.
        while (true)
        {
            List<TopoObject> topoObjects = null;
            TopoObjectQueryCondition condition = new TopoObjectQueryCondition();
            condition.setUserId(null);
            condition.setIsManaged(true);
            try
            {
                //query all managed topoObject
                topoObjects = dateExplorer.getDataList(condition);
            }
            catch (RuntimeException e)
            {
                LOGGER.error("get topoOject with error" + e.getMessage());
                // An interrupt during this sleep is logged and the retry still goes on.
                try
                {
                    //if query error , sleep 2 seconds a loop again
                    Thread.sleep(2 * 1000);
                }
                catch (InterruptedException ex)
                {
                    LOGGER.error("sleep error." + ex.getMessage());
                }
                continue;
            }
            
            for (TopoObject topoMo : topoObjects)
            {
                long moId = topoMo.getMoId();
                String moIP = topoMo.getIpAddress(); 
                String moName = topoMo.getName();
                /**
                 * if not support ping, no need to add a ping poll task. 
                 */
                if (!topoMo.getSupportPing())
                {
                    LOGGER.error("no support ping,ip:" + moIP + ",moId:" + moId + ",moName:" + moName);
                    continue;
                }

                // The checks run in order: ping support, the two main type prefixes, then IP. Each
                // skip moves on to the next object. NeAddSubscriber also skips the first prefix;
                // the second is skipped only here.
                if (topoMo.getMainType().startsWith("AntiDDoS1820NCluster"))
                {
                    LOGGER.info("Skip the AntiDDoS1820NCluster device "
                            + topoMo.getName() + " at the beginning");
                    continue;
                }
                
                 if (topoMo.getMainType().startsWith("lego.dic.legosystem.maintype"))
                {
                    LOGGER.info("Skip the man maintype "
                            + topoMo.getName() + " at the beginning");
                    continue;
                }

                if (null == moIP)
                {
                    LOGGER.error("moIP is null, can not add a poll task while starting, moId:" + moId);
                    continue;
                }
                // Tasks are keyed by moId, since PingPoll equality compares moId alone.
                PollPlugin.getInstance().addPingPoll(new PingPoll(moId, moIP, moName));
            }
            
            break;

        }
        
    }

}
