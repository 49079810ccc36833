/*
 * Handles resource add messages. For each TopoObject in the map with a non-null IP, it builds a
 * PingPoll and adds it to the PollPlugin singleton, unless the object does not support ping or its
 * main type starts with the cluster prefix. Other ManagedObject types are ignored, and a null map
 * is logged and dropped.
 */
package com.hs.lego.core.mediation.nepoll;

import com.hs.atic.util.AticUtil;
import com.hs.lego.cbb.resource.sdk.model.ManagedObject;
import com.hs.lego.cbb.resource.sdk.model.TopoObject;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.util.Collection;
import java.util.Map;

public class NeAddSubscriber
{
    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_SECNE);

    public NeAddSubscriber()
    {
        
    }

    /**
     * construct a add poll task  
     */
    public void onMessage(Map<Long,ManagedObject> msgObj)
    {
        if (null == msgObj)
        {
            LOGGER.error("recv a null message object, message type: COMMAND_RES_ADD");
            return;
        }
        
        // One try covers the whole loop, so an exception on one object skips the objects after it.
        try
        {
            LOGGER.info("recv a COMMAND_RES_ADD message, moIds: " + msgObj.keySet());
            Collection<ManagedObject> moList = msgObj.values();
            for (ManagedObject mo : moList)
            {                    
                // Values that are not TopoObject carry no IP and are passed over.
                if (mo instanceof TopoObject)
                {
                    TopoObject topoMo = (TopoObject)mo;
                    String moIP = topoMo.getIpAddress();
    
                    if (null == moIP)
                    {
                        LOGGER.error("moIP is null, can not add a poll task.");
                        continue;
                    }
                    else
                    {
                        // The IP passes through AticUtil.getcleanedMessage before it is logged.
                        LOGGER.info("TopoObject contained in COMMAND_RES_ADD message which moId: "
                                + topoMo.getMoId() + ", moIP: " + AticUtil.getcleanedMessage(moIP));
                        constructPollTask(moIP, topoMo);
                    }
                }
            }
        }
        catch (Exception e)
        {
            LOGGER.error(e.getMessage());
        }
       
    }

    private void constructPollTask(String moIP, TopoObject topoMo)
    {
        long moId = topoMo.getMoId();
        String moName = topoMo.getName();

        if (!topoMo.getSupportPing())
        {
            LOGGER.error("no support ping,ip:" + moIP + ",moId:" + moId + ",moName:" + moName);
            return;
        }
        
        // Unlike the startup pass, the second main type prefix is not checked here, so such
        // objects get a task when added.
        if (topoMo.getMainType().startsWith("AntiDDoS1820NCluster"))
        {
            LOGGER.info("Skip the AntiDDoS1820NCluster device " + topoMo.getName() + "when add device");
            return;
        }
        else
        {
            PollPlugin.getInstance().addPingPoll(new PingPoll(moId, moIP, moName));
        }
    }

}
